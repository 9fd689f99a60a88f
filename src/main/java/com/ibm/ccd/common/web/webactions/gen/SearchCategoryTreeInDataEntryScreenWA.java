package com.ibm.ccd.common.web.webactions.gen;

/**
 * The search of a data entry screen (category_data_entry.jsp): the doit value that opens the screen on its
 * search; the consoles' forms post it.
 */
public class SearchCategoryTreeInDataEntryScreenWA
{
    /**
     * This is the same text as SearchCatalogInDataEntryScreenWA.DOIT; the target page tells the
     * two apart.
     */
    public static final String DOIT = "search";
}
