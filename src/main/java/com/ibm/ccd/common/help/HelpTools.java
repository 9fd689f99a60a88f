package com.ibm.ccd.common.help;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.menu.Tools;

/**
 * Addresses of the help pages: each HELP_SYSTEM_* constant is a row of the page table, so its
 * URL and a link to it come from there.
 */
public class HelpTools
{
    /** The URL of a help page. */
    public static String getURL(AustinContext ctx, int helpPage)
    {
        return Tools.getURL(ctx, helpPage);
    }

    /** A link to a help page, labelled with text. */
    public static String getLink(AustinContext ctx, int helpPage, String text)
    {
        // The URL goes between single quotes, and the text goes in as given.
        return "<a href='" + getURL(ctx, helpPage) + "'>" + text + "</a>";
    }
}
