package com.ibm.ccd.common.web.webactions.gen;

/**
 * The search of a data entry screen (item_data_entry.jsp): the doit value that opens the screen on its
 * search; the consoles' forms post it.
 */
public class SearchCatalogInDataEntryScreenWA
{
    /**
     * This is the same text as SearchCategoryTreeInDataEntryScreenWA.DOIT; the target page tells
     * the two apart.
     */
    public static final String DOIT = "search";
}
