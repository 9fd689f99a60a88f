/*
 * Stand-in for the application server's utility library (the host the pages were compiled for).
 * Written from the pages' calls only.
 */
package weblogic.utils;

/**
 * String helpers of the host.
 */
public final class StringUtils
{
    private StringUtils()
    {
    }

    /** The text of o, or "null" for null, as the JSP engine prints expressions. */
    public static String valueOf(Object o)
    {
        return String.valueOf(o);
    }
}
