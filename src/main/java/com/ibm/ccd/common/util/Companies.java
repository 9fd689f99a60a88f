package com.ibm.ccd.common.util;

/**
 * Company ids read from requests.
 */
public class Companies
{
    /** The company id the text holds, or -1 when it holds none. */
    public static int check(String s)
    {
        int id = StringUtils.checkInt(s, -1);
        // 0 and negative numbers fold into -1, so callers test a single value.
        return (id > 0) ? id : -1;
    }
}
