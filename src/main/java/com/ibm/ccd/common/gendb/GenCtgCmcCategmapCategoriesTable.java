/*
 * Stores which categories each categorization rule files into, keyed by company, rule (detail id)
 * and category. Reads go through rows, whose fixed WHERE on company and rule takes an optional
 * extra condition. Each params array therefore starts with company and detail id and then adds any
 * values the condition needs.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_cmc_categmap_categories, the categories of the categorization rules.
 */
public class GenCtgCmcCategmapCategoriesTable
{
    public static void insert(AustinContext ctx, GenCtgCmcCategmapCategories row) throws AustinException
    {
        TableAccess.update(ctx, "INSERT INTO tctg_cmc_categmap_categories (cmc_company_id, cmc_detail_id, cmc_category_id) VALUES (?, ?, ?)",
            new Object[] { Integer.valueOf(row.getCompanyId()), Integer.valueOf(row.getDetailId()), Integer.valueOf(row.getCategoryId()) });
    }

    /** The rule's row of the category; null when the rule does not file into it. */
    public static GenCtgCmcCategmapCategories getByCategoryId(AustinContext ctx, int companyId, int detailId, int categoryId) throws AustinException
    {
        // The extra condition starts with AND so it follows the fixed rule filter; its placeholder
        // takes the third parameter, categoryId.
        GenCtgCmcCategmapCategories[] rows = rows(ctx, " AND cmc_category_id = ?", new Object[] { Integer.valueOf(companyId),
            Integer.valueOf(detailId), Integer.valueOf(categoryId) });
        return rows.length == 0 ? null : rows[0];
    }

    /** The rule's categories, by id. */
    public static GenCtgCmcCategmapCategories[] getByDetailId(AustinContext ctx, int companyId, int detailId) throws AustinException
    {
        // An empty condition leaves just the company and rule filter, so params holds two values.
        return rows(ctx, "", new Object[] { Integer.valueOf(companyId), Integer.valueOf(detailId) });
    }

    public static int delByCategoryId(AustinContext ctx, int companyId, int detailId, int categoryId) throws AustinException
    {
        // Returns the number of rows deleted; 0 means the rule did not file into that category.
        return TableAccess.update(ctx, "DELETE FROM tctg_cmc_categmap_categories WHERE cmc_company_id = ? AND cmc_detail_id = ? AND cmc_category_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(detailId), Integer.valueOf(categoryId) });
    }

    public static int delByDetailId(AustinContext ctx, int companyId, int detailId) throws AustinException
    {
        // Removes all category rows of the rule at once and returns how many went.
        return TableAccess.update(ctx, "DELETE FROM tctg_cmc_categmap_categories WHERE cmc_company_id = ? AND cmc_detail_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(detailId) });
    }

    private static GenCtgCmcCategmapCategories[] rows(AustinContext ctx, String condition, Object[] params) throws AustinException
    {
        // Results are sorted by category id, so getByDetailId returns categories in ascending
        // order, for example 12 before 40.
        ArrayList rows = TableAccess.query(ctx, "SELECT cmc_company_id, cmc_detail_id, cmc_category_id FROM tctg_cmc_categmap_categories"
            + " WHERE cmc_company_id = ? AND cmc_detail_id = ?" + condition + " ORDER BY cmc_category_id", params);
        GenCtgCmcCategmapCategories[] result = new GenCtgCmcCategmapCategories[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Column indexes 0 to 2 follow the SELECT order: company, rule, category.
            result[i] = new GenCtgCmcCategmapCategories(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), TableAccess.toInt(r[2]));
        }
        return result;
    }
}
