/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.servlet.jsp;

/**
 * Implemented by every compiled page: tells whether the page's source has changed since it was
 * compiled.
 */
public interface StaleIndicator
{
    boolean _isStale();
}
