/*
 * Stand-in for the application server's JSP runtime (the host the pages were compiled for).
 * The pages only declare local variables of this type and leave them null.
 */
package weblogic.servlet.jsp;

/**
 * Type named by the compiled pages' stale checks; it has no members they use.
 */
public interface DependencyInfo
{
}
