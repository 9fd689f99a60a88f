package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Lists the items of a category (of a catalog, a selection, a hierarchy and a version) on cat_item_list.jsp, from the explorers.
 */
public class CatItemListWA
{
    /**
     * Names the script function; the form's name comes from it too.
     */
    public static final String NAME = "catitemlist_webaction";

    /**
     * The same array builds both the form and the function, so a field added here reaches both.
     */
    private static final String[] FIELDS = { "selected_category", "ctg_id", "selection_id", "ctr_id", "version_id" };

    /** The action's hidden form, posting to the target frame (the page's own when null). */
    public static String getForm(AustinContext ctx, BackLink backLink, String target)
    {
        return ExplorerWebAction.getForm(ctx, backLink, target, NAME, ResourceList.PAGE_OBJ_CAT_ITEM_LIST, "get_items", FIELDS);
    }

    /** The script function the explorers call: catitemlist_webaction(f, catId, ctgId, selId, ctrId, verId). */
    public static String getJSAction()
    {
        return ExplorerWebAction.getJSAction(NAME, FIELDS);
    }
}
