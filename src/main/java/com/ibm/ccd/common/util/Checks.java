package com.ibm.ccd.common.util;

/**
 * Ids read from requests: checkXxxId turns the text into an id (an invalid id when it is no
 * number), isXxxIdValid tells whether an id names an object (ids start at 1).
 */
public class Checks
{
    /** The id of no object. */
    private static final int INVALID_ID = -1;

    public static int checkPageId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isPageIdValid(int id)
    {
        return id > 0;
    }

    public static int checkAlertDescId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isAlertDescIdValid(int id)
    {
        return id > 0;
    }

    public static int checkActionableId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static int checkRequestId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }

    public static boolean isRequestIdValid(int id)
    {
        return id > 0;
    }

    public static int checkReportInstanceId(String s)
    {
        return StringUtils.checkInt(s, INVALID_ID);
    }
}
