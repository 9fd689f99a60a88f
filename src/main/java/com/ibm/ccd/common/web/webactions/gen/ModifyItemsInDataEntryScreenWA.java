package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens items (item_ids, joined by '|') one after the other in the item data entry screen
 * (item_data_entry.jsp).
 */
public class ModifyItemsInDataEntryScreenWA
{
    /** What the data entry screen does with the items: edit them. */
    public static final String DOIT = "edit_items";

    public static final String NAME = "modifyitemsindataentryscreen_webaction";

    /**
     * Unlike in the single-item actions, version_id comes before category_tree_id here. Callers
     * pass the version id third and the hierarchy id fourth.
     */
    private static final String[] FIELDS = { "catalog_id", "item_ids", "version_id", "category_tree_id", "category_id" };

    /** The action's hidden form, posting to the target frame (the page's own when null). */
    public static String getForm(AustinContext ctx, BackLink backLink, String target)
    {
        // The doit is edit_items, not edit_item, so the screen takes the '|'-joined item_ids in
        // turn.
        return ExplorerWebAction.getForm(ctx, backLink, target, NAME, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY, DOIT, FIELDS);
    }

    /** The script function modifyitemsindataentryscreen_webaction(f, ctgId, itemIds, verId, ctrId, catId). */
    public static String getJSAction()
    {
        return ExplorerWebAction.getJSAction(NAME, FIELDS);
    }
}
