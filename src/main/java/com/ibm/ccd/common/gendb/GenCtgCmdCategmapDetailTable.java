/*
 * Stores the rules of categorization maps, each keyed by company and detail id and grouped under a
 * map id. Callers draw a detail id from getSequence and set it on the row before insertAll, which
 * writes it as given. Reads pass full SQL to rows, which builds the rule objects and replaces null
 * file-attribute and expression columns with empty strings.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_cmd_categmap_detail, the rules of the categorization maps.
 */
public class GenCtgCmdCategmapDetailTable
{
    /**
     * rows reads these columns by position 0 to 5.
     */
    private static final String COLUMNS = "SELECT cmd_company_id, cmd_categmap_id, cmd_detail_id, cmd_file_attr, cmd_isregexp, cmd_expression"
        + " FROM tctg_cmd_categmap_detail";

    /** A new rule id. */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "cmd_seq");
    }

    public static void insertAll(AustinContext ctx, GenCtgCmdCategmapDetail row) throws AustinException
    {
        // Values follow the INSERT column list: company, map, detail id, file attributes, regexp
        // flag, expression.
        TableAccess.update(ctx, "INSERT INTO tctg_cmd_categmap_detail (cmd_company_id, cmd_categmap_id, cmd_detail_id, cmd_file_attr, cmd_isregexp,"
            + " cmd_expression) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(row.getCompanyId()), Integer.valueOf(row.getCategmapId()),
                Integer.valueOf(row.getDetailId()), row.getFileAttr(), row.getIsregexp(), row.getExpression() });
    }

    public static int delByDetailId(AustinContext ctx, int companyId, int detailId) throws AustinException
    {
        // Deletes only the rule row; its category rows in tctg_cmc_categmap_categories are not
        // touched here.
        return TableAccess.update(ctx, "DELETE FROM tctg_cmd_categmap_detail WHERE cmd_company_id = ? AND cmd_detail_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(detailId) });
    }

    /** Deletes every rule of the map. */
    public static int delByMapId(AustinContext ctx, int companyId, int categmapId) throws AustinException
    {
        // Returns how many rules were removed, 0 for a map without rules.
        return TableAccess.update(ctx, "DELETE FROM tctg_cmd_categmap_detail WHERE cmd_company_id = ? AND cmd_categmap_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(categmapId) });
    }

    /** The company's rule of the id; an AustinException when it has none. */
    public static GenCtgCmdCategmapDetail getByDetailId(AustinContext ctx, int companyId, int detailId) throws AustinException
    {
        GenCtgCmdCategmapDetail[] rows = rows(ctx, COLUMNS + " WHERE cmd_company_id = ? AND cmd_detail_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(detailId) });
        if (rows.length == 0)
        {
            // Unlike the other lookups in these tables, a missing rule is an error rather than
            // null.
            throw TableAccess.notFound("tctg_cmd_categmap_detail", detailId);
        }
        return rows[0];
    }

    /** The map's rules, in the order they were made. */
    public static GenCtgCmdCategmapDetail[] getByMapId(AustinContext ctx, int companyId, int categmapId) throws AustinException
    {
        // Gives an empty array when the map has no rules.
        return rows(ctx, COLUMNS + " WHERE cmd_company_id = ? AND cmd_categmap_id = ? ORDER BY cmd_detail_id",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(categmapId) });
    }

    private static GenCtgCmdCategmapDetail[] rows(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenCtgCmdCategmapDetail[] result = new GenCtgCmdCategmapDetail[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Null file attributes and expression become empty strings, so callers can split or
            // match on them without a null check; the regexp flag is cast as is and may be null.
            result[i] = new GenCtgCmdCategmapDetail(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), TableAccess.toInt(r[2]),
                r[3] == null ? "" : (String) r[3], (String) r[4], r[5] == null ? "" : (String) r[5]);
        }
        return result;
    }
}
