/*
 * Builds a button that opens a selection's items in the item data entry screen. The constructor
 * sets the selection's id as selection_id, and getFormAndJS renders the form posting doit
 * edit_selection with that field.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens the items of a selection one after the other in the item data entry screen
 * (item_data_entry.jsp, parameter selection_id).
 */
public class EditSelectionItemsWA extends WebAction
{
    private static final String FORM = "edit_selection_items_wa_form";

    public EditSelectionItemsWA(AustinContext ctx, int selectionId)
    {
        super(ctx);
        setParameter("selection_id", String.valueOf(selectionId));
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        // The label is a localized text message, where the other edit buttons here use the edit
        // image.
        return ctx.getMessage(ResourceList.CATALOG_INFO_EDIT_ALL_TXT);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The doit edit_selection tells the data entry page that it gets a selection id rather
        // than a single item.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY, "edit_selection", new String[] { "selection_id" }, false);
    }
}
