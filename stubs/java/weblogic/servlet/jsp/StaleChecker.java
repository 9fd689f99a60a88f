/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

/**
 * Implemented by the servlet context: the pages cast their ServletContext to it and ask whether
 * one of their source files has changed since it was compiled.
 */
public interface StaleChecker
{
    boolean isResourceStale(String resource, long compiledAt, String serverVersion, String timeZone);
}
