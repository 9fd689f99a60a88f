/*
 * Builds the difference button for an item and two versions, and the hidden form that posts
 * item_id, version_id1 and version_id2 to the item differences page. The request constructor reads
 * the same three names back on that page.
 */
package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Shows the differences of an item between two versions of the session's catalog
 * (cat_item_differences.jsp: item_id, version_id1, version_id2).
 */
public class ViewItemDiffsWA extends WebAction
{
    private static final String FORM = "view_item_diffs_wa_form";

    /**
     * Only the request constructor fills these fields. The first constructor sets only form
     * parameters, so its getters return 0.
     */
    private int itemId;
    private int versionId1;
    private int versionId2;

    public ViewItemDiffsWA(AustinContext ctx, int itemId, int versionId1, int versionId2)
    {
        super(ctx);
        // These three names must match the array in getFormAndJS and the names the request
        // constructor reads.
        setParameter("item_id", String.valueOf(itemId));
        setParameter("version_id1", String.valueOf(versionId1));
        setParameter("version_id2", String.valueOf(versionId2));
    }

    /** The action as the target page reads it from the request. */
    public ViewItemDiffsWA(AustinContext ctx, HttpServletRequest request)
    {
        super(ctx);
        // Each read passes -1 to checkInt as its fallback value.
        itemId = StringUtils.checkInt(readParameter(request, "item_id"), -1);
        versionId1 = StringUtils.checkInt(readParameter(request, "version_id1"), -1);
        versionId2 = StringUtils.checkInt(readParameter(request, "version_id2"), -1);
    }

    public int getItemId()
    {
        return itemId;
    }

    public int getVersionId1()
    {
        return versionId1;
    }

    public int getVersionId2()
    {
        return versionId2;
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_DIFFERENCE_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // No doit is sent, and the page opens in the same window.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CAT_ITEM_DIFFERENCES, null,
            new String[] { "item_id", "version_id1", "version_id2" }, false);
    }
}
