package com.ibm.ccd.content.view;

/**
 * A category as the pages show it: the doit that opens it in the category data entry screen.
 */
public class CategoryNodeView
{
    /** The category data entry screen's doit that shows a category (category_id, ctr_id, version_id). */
    public static final String DOIT_VIEW_CATEGORY = "view_category";
}
