package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.AustinPage;

/** Page links and titles for the pages, from the page table. */
public class Tools
{
    /** The URL of a page constant. */
    public static String getURL(AustinContext ctx, int page)
    {
        // ctx plays no part in the result here or in displayTitle.
        return AustinPage.getPage(page).getURL();
    }

    /** The text of a page's title bar. */
    public static String displayTitle(AustinContext ctx, int page)
    {
        return AustinPage.getPage(page).getTitle();
    }

    /**
     * The link to a document of the document store: its content (adm_view_document_content.jsp), with
     * a query so callers may add parameters with '&'.
     */
    public static String getDocURL(AustinContext ctx, String docPath)
    {
        // The path goes through packQueryString to fit in a query value. Because the URL already
        // has its "?", added parameters must start with '&'.
        return getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_VIEW_DOCUMENT_CONTENT) + "?docstore_selected_path="
            + com.ibm.ccd.common.util.StringUtils.packQueryString(docPath);
    }
}
