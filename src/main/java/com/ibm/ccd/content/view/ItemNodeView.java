package com.ibm.ccd.content.view;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.web.webactions.gen.AddItemInDataEntryScreenWA;
import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * An item as the pages show it: the button that adds items to a catalog (or entries to a lookup
 * table) in a category, in the item data entry screen.
 */
public class ItemNodeView
{
    /** Adds the add button and its form, which leads back by the back link, to the buttons. */
    public static void displayAddBulkAddButton(AustinContext ctx, ButtonList buttons, BackLink backLink, ICatalog catalog, int categoryTreeId,
        int categoryId)
    {
        // The data entry screen opens for this catalog, hierarchy and category; the button works
        // only together with the form and script added below.
        buttons.addButton(new AddItemInDataEntryScreenWA(ctx, catalog.getId(), categoryTreeId, categoryId, 1)
            .getSubmit(ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON_LONG), true));
        // These go after the buttons; the back link is where the screen returns to.
        buttons.addFormOrJsAfterButtons(AddItemInDataEntryScreenWA.getFormAndJS(ctx, backLink));
    }
}
