package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Adds an item to a catalog in the item data entry screen (item_data_entry.jsp, doit=add_item),
 * filed in the category given (category_tree_id, category_id; none: -1).
 */
public class AddItemInDataEntryScreenWA extends WebAction
{
    /**
     * Must differ from the other actions' form names, since the submit script finds the form by
     * name.
     */
    private static final String FORM = "add_item_in_data_entry_screen_wa_form";

    /** count: the items to add (the screen adds one after the other). */
    public AddItemInDataEntryScreenWA(AustinContext ctx, int catalogId, int categoryTreeId, int categoryId, int count)
    {
        super(ctx);
        setParameter("catalog_id", String.valueOf(catalogId));
        setParameter("category_tree_id", String.valueOf(categoryTreeId));
        // The ids are posted as decimal text. -1 means no category.
        setParameter("category_id", String.valueOf(categoryId));
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON_LONG);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The field names must match the constructor's parameters. The form name matches
        // getFormName so the submit script fills this form.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY, "add_item",
            new String[] { "catalog_id", "category_tree_id", "category_id" }, false);
    }
}
