package com.ibm.ccd.common.db;

/**
 * The database statements the program has run, by number: the text of each (with '?' for its
 * parameters) and its name. The database statistics number statements through getQueryId, and
 * the query page shows a statement by its number (query_id).
 */
public class QueryXML
{
    /**
     * Index i of both arrays belongs to the same statement. getQueryId replaces both arrays rather
     * than growing them in place.
     */
    public static String[] statements = new String[0];
    public static String[] QueryName = new String[0];

    /** The number of the statement, given one the first time it is seen. */
    public static synchronized int getQueryId(String sql)
    {
        // The texts must match exactly, so a difference of spacing or case gives a new number.
        for (int i = 0; i < statements.length; i++)
        {
            if (statements[i].equals(sql))
            {
                return i;
            }
        }
        String[] s = new String[statements.length + 1];
        String[] n = new String[s.length];
        System.arraycopy(statements, 0, s, 0, statements.length);
        System.arraycopy(QueryName, 0, n, 0, QueryName.length);
        s[statements.length] = sql;
        String trimmed = sql.trim();
        int end = trimmed.indexOf(' ');
        // The name is the first word in upper case and the number: "select a from b" as statement
        // 4 is "SELECT #4".
        n[statements.length] = (end < 0 ? trimmed : trimmed.substring(0, end)).toUpperCase() + " #" + statements.length;
        // The arrays are filled before they are assigned.
        statements = s;
        QueryName = n;
        return statements.length - 1;
    }
}
