/*
 * Immutable link of one rule, identified by company and detail id, to one category id;
 * GenCtgCmcCategmapCategoriesTable builds it from query rows and reads it back for inserts.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_cmc_categmap_categories: a category a categorization rule files into.
 */
public class GenCtgCmcCategmapCategories
{
    private final int companyId;
    private final int detailId;
    private final int categoryId;

    public GenCtgCmcCategmapCategories(int companyId, int detailId, int categoryId)
    {
        this.companyId = companyId;
        this.detailId = detailId;
        this.categoryId = categoryId;
    }

    public int getCompanyId() { return companyId; }
    public int getDetailId() { return detailId; }
    public int getCategoryId() { return categoryId; }
}
