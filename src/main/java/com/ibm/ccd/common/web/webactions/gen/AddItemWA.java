package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Adds an entry to a lookup table in the item data entry screen (item_data_entry.jsp, doit=add_item),
 * filed in the category given (category_tree_id, category_id; none: -1).
 */
public class AddItemWA extends AddItemInDataEntryScreenWA
{
    /**
     * Its own form name lets this action's form and its parent's share a page.
     */
    private static final String FORM = "add_item_wa_form";

    public AddItemWA(AustinContext ctx, int catalogId, int categoryTreeId, int categoryId)
    {
        // Always one item.
        super(ctx, catalogId, categoryTreeId, categoryId, 1);
    }

    /**
     * Overridden so the submit script fills this class's form, not the parent's.
     */
    protected String getFormName()
    {
        return FORM;
    }

    /**
     * Hides the parent's static method. Pages must call it on this class to write the form this
     * action posts.
     */
    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY, "add_item",
            new String[] { "catalog_id", "category_tree_id", "category_id" }, false);
    }
}
