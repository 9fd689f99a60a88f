package com.ibm.ccd.common.gendb;

/**
 * Reads tctg_cat_category.
 */
public class GenCtgCatCategoryTable
{
    /** The id that stands for no category. */
    public static final int ID_DEFAULT_VALUE = -1;
}
