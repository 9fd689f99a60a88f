package com.ibm.ccd.common.event;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Names of usages and events as the usage pages show them: a code such as DATA_SOURCE_ADDED reads
 * "Data source added", and that text gives the code back.
 */
public class CountUsage
{
    /** The pages make one for the page; what it gives needs no more than the names. */
    public CountUsage(AustinContext ctx)
    {
    }

    /** The code as text: words split at '_', the first capitalised. */
    public static String change(String code)
    {
        // DATA_SOURCE_ADDED becomes "data source added" here and "Data source added" once the
        // first letter is raised. An empty code comes back empty.
        String text = code.replace('_', ' ').toLowerCase();
        return text.length() == 0 ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** The code of a text made by change. */
    public static String reChangeName(String text)
    {
        // Upper-casing undoes the lower-casing of change, so "Data source added" gives
        // DATA_SOURCE_ADDED again.
        return text.trim().replace(' ', '_').toUpperCase();
    }
}
