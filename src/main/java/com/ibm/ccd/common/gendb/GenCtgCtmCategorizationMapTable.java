/*
 * Maps rows of tctg_ctm_categorization_map to GenCtgCtmCategorizationMap objects and back, through
 * TableAccess. Each read builds its SELECT from the shared COLUMNS prefix plus a WHERE clause. It
 * hands the statement to rows, which turns each Object[] result row into a map by column position.
 * Writes pass bound parameters. insertAll takes the map id from the row, so a caller that needs a
 * fresh id draws it from getSequence first.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_ctm_categorization_map, the company's categorization maps.
 */
public class GenCtgCtmCategorizationMapTable
{
    /**
     * This column order fixes the positions rows reads: 0 is company, 1 ctm_categmap_id, 2 name, 3
     * ctm_filespec_id, 4 ctm_cattree_id, 5 ctm_deffile_attr and 6 version. Any reordering here
     * must also be made in rows.
     */
    private static final String COLUMNS = "SELECT ctm_company_id, ctm_categmap_id, ctm_categmap_name, ctm_filespec_id, ctm_cattree_id,"
        + " ctm_deffile_attr, ctm_version FROM tctg_ctm_categorization_map";

    /** A new map id. */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "ctm_seq");
    }

    public static void insertAll(AustinContext ctx, GenCtgCtmCategorizationMap row) throws AustinException
    {
        // The value array follows the column list one to one. The int fields are boxed with
        // Integer.valueOf because the parameters travel as an Object[].
        TableAccess.update(ctx, "INSERT INTO tctg_ctm_categorization_map (ctm_company_id, ctm_categmap_id, ctm_categmap_name, ctm_filespec_id,"
            + " ctm_cattree_id, ctm_deffile_attr, ctm_version) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(row.getCompanyId()),
                Integer.valueOf(row.getCategmapId()), row.getCategmapName(), Integer.valueOf(row.getFilespecId()),
                Integer.valueOf(row.getCattreeId()), row.getDeffileAttr(), Integer.valueOf(row.getVersion()) });
    }

    public static int delByCategoryMapId(AustinContext ctx, int companyId, int categmapId) throws AustinException
    {
        // Both keys are matched, so a map id is removed only within the given company. The result
        // of TableAccess.update is returned unchanged.
        return TableAccess.update(ctx, "DELETE FROM tctg_ctm_categorization_map WHERE ctm_company_id = ? AND ctm_categmap_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(categmapId) });
    }

    /** The company's map of the id; an AustinException when it has none. */
    public static GenCtgCtmCategorizationMap getByCategoryMapId(AustinContext ctx, int companyId, int categmapId) throws AustinException
    {
        GenCtgCtmCategorizationMap[] rows = rows(ctx, COLUMNS + " WHERE ctm_company_id = ? AND ctm_categmap_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(categmapId) });
        // An empty result becomes an exception rather than null, so callers need no null check.
        if (rows.length == 0)
        {
            throw TableAccess.notFound("tctg_ctm_categorization_map", categmapId);
        }
        // If more than one row matched, the first row in query order is used.
        return rows[0];
    }

    /** The company's maps, by name. */
    public static GenCtgCtmCategorizationMap[] getByCompanyId(AustinContext ctx, int companyId) throws AustinException
    {
        // ctm_categmap_id breaks ties between names that differ only in case, which keeps the
        // order fixed. For example, 'Alpha' with id 7 and 'ALPHA' with id 3 come out as 3, then 7.
        return rows(ctx, COLUMNS + " WHERE ctm_company_id = ? ORDER BY UPPER(ctm_categmap_name), ctm_categmap_id",
            new Object[] { Integer.valueOf(companyId) });
    }

    private static GenCtgCtmCategorizationMap[] rows(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        // The array is sized to the result count, so a query with no matches yields a zero-length
        // array rather than null.
        GenCtgCtmCategorizationMap[] result = new GenCtgCtmCategorizationMap[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Numeric columns go through TableAccess.toInt and text columns are cast to String, at
            // the positions COLUMNS sets.
            result[i] = new GenCtgCtmCategorizationMap(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2], TableAccess.toInt(r[3]),
                TableAccess.toInt(r[4]), (String) r[5], TableAccess.toInt(r[6]));
        }
        return result;
    }
}
