package com.ibm.ccd.common.util;

/**
 * SQL fragments of dates that the pages put into the queries they build.
 */
public class DBConst
{
    /** The day of a timestamp column (its time of day dropped). */
    public static String getTimeStampDatePartStr(String column)
    {
        return "TRUNC(" + column + ")";
    }

    /** A date literal: the text read with the mask (e.g. DD-MM-YYYY). */
    public static String getDateFormatStr(String date, String mask)
    {
        // Each single quote is doubled so the text stays inside its SQL literal, e.g. O'Brien
        // becomes 'O''Brien'.
        return "TO_DATE('" + date.replace("'", "''") + "', '" + mask.replace("'", "''") + "')";
    }
}
