package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.AustinPage;

/** Page links and titles for the pages, from the page table. */
public class Tools
{
    /** The URL of a page constant. */
    public static String getURL(AustinContext ctx, int page)
    {
        return AustinPage.getPage(page).getURL();
    }

    /** The text of a page's title bar. */
    public static String displayTitle(AustinContext ctx, int page)
    {
        return AustinPage.getPage(page).getTitle();
    }
}
