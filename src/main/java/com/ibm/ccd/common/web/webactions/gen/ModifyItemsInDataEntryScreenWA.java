package com.ibm.ccd.common.web.webactions.gen;

/**
 * Opens items (item_ids, joined by '|') one after the other in the item data entry screen
 * (item_data_entry.jsp).
 */
public class ModifyItemsInDataEntryScreenWA
{
    /** What the data entry screen does with the items: edit them. */
    public static final String DOIT = "edit_items";
}
