package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens an item in the item data entry screen (item_data_entry.jsp), from the explorers.
 */
public class ModifyItemInDataEntryScreenWA
{
    public static final String NAME = "modifyitemindataentryscreen_webaction";

    /** What the data entry screen does with the item: edit it. */
    public static final String DOIT = "edit_item";

    /**
     * This order is the order of the script function's arguments after the form. Reordering it
     * changes which field each caller's argument fills.
     */
    private static final String[] FIELDS = { "catalog_id", "item_ids", "category_tree_id", "version_id", "category_id" };

    /** The action's hidden form, posting to the target frame (the page's own when null). */
    public static String getForm(AustinContext ctx, BackLink backLink, String target)
    {
        // The target page and doit are the same as ModifyItemWA's; only the form and function
        // names differ.
        return ExplorerWebAction.getForm(ctx, backLink, target, NAME, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY, DOIT, FIELDS);
    }

    /** The script function the explorers call: modifyitemindataentryscreen_webaction(f, ctgId, itmId, ctrId, verId, catId). */
    public static String getJSAction()
    {
        return ExplorerWebAction.getJSAction(NAME, FIELDS);
    }
}
