/*
 * Maps exports between tctg_syn_syndication and GenCtgSynSyndication through TableAccess. Reads go
 * through select, which builds one object from each row of the shared COLUMNS query by column
 * position. Writes go through values(), whose array ends with company and id, so a single array
 * serves both the INSERT, which lists those two columns last, and the UPDATE, whose WHERE clause
 * binds them last. This class never assigns ids: a caller takes one from getSequence, sets it on
 * the row, and then calls insert.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_syn_syndication, the exports.
 */
public class GenCtgSynSyndicationTable
{
    /**
     * The column order must match the GenCtgSynSyndication constructor's parameters, because
     * select maps r[0] to the first parameter, r[1] to the second and so on; adding a column means
     * changing both.
     */
    private static final String COLUMNS = "SELECT syn_company_id, syn_id, syn_type, syn_mkt_spec_id, syn_script_path, syn_script_name,"
        + " syn_catalog_id, syn_map_id, syn_version_id, syn_category_tree_id, syn_version_id2, syn_diff_types, syn_selection_id,"
        + " syn_job_id, syn_distributions, syn_distribution_groups, syn_request_id, syn_charset, syn_params_doc_path, syn_name"
        + " FROM tctg_syn_syndication";

    /**
     * insert does not call this, so the id of a new export must be drawn here and set on the row
     * first.
     */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "syn_seq");
    }

    public static GenCtgSynSyndication getById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        // Returns null when nothing matches; if several rows match, the first one returned is
        // used.
        GenCtgSynSyndication[] rows = select(ctx, COLUMNS + " WHERE syn_company_id = ? AND syn_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        return rows.length == 0 ? null : rows[0];
    }

    public static GenCtgSynSyndication getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        // The name is compared exactly, while getByCompany sorts case-insensitively, so two names
        // that differ only in case are looked up separately.
        GenCtgSynSyndication[] rows = select(ctx, COLUMNS + " WHERE syn_company_id = ? AND syn_name = ?",
            new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's exports, by name. */
    public static GenCtgSynSyndication[] getByCompany(AustinContext ctx, int cmpId) throws AustinException
    {
        // An empty array, not null, when the company has no exports.
        return select(ctx, COLUMNS + " WHERE syn_company_id = ? ORDER BY UPPER(syn_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    public static void insert(AustinContext ctx, GenCtgSynSyndication s) throws AustinException
    {
        // syn_company_id and syn_id come last in the column list to line up with the last two
        // entries of values(s); there are twenty placeholders for twenty values.
        TableAccess.update(ctx, "INSERT INTO tctg_syn_syndication (syn_type, syn_mkt_spec_id, syn_script_path, syn_script_name,"
            + " syn_catalog_id, syn_map_id, syn_version_id, syn_category_tree_id, syn_version_id2, syn_diff_types, syn_selection_id,"
            + " syn_job_id, syn_distributions, syn_distribution_groups, syn_request_id, syn_charset, syn_params_doc_path, syn_name,"
            + " syn_company_id, syn_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values(s));
    }

    public static int update(AustinContext ctx, GenCtgSynSyndication s) throws AustinException
    {
        // The eighteen SET placeholders take entries 0 to 17 of values(s), and the WHERE clause
        // takes company and id from entries 18 and 19. The method returns what TableAccess.update
        // returns, the same value that GenCtgSelSelectionTable.save compares with zero to detect
        // that no row matched.
        return TableAccess.update(ctx, "UPDATE tctg_syn_syndication SET syn_type = ?, syn_mkt_spec_id = ?, syn_script_path = ?,"
            + " syn_script_name = ?, syn_catalog_id = ?, syn_map_id = ?, syn_version_id = ?, syn_category_tree_id = ?,"
            + " syn_version_id2 = ?, syn_diff_types = ?, syn_selection_id = ?, syn_job_id = ?, syn_distributions = ?,"
            + " syn_distribution_groups = ?, syn_request_id = ?, syn_charset = ?, syn_params_doc_path = ?, syn_name = ?"
            + " WHERE syn_company_id = ? AND syn_id = ?", values(s));
    }

    public static int delById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        // The company condition keeps the call from removing another company's export that has the
        // same id.
        return TableAccess.update(ctx, "DELETE FROM tctg_syn_syndication WHERE syn_company_id = ? AND syn_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
    }

    /** Deletes the company's exports of the catalog through the hierarchy. */
    public static int delByCtgIdCatTreeId(AustinContext ctx, int cmpId, int catalogId, int categoryTreeId) throws AustinException
    {
        // Removes all of the company's exports that name both this catalog and this hierarchy;
        // exports of the catalog with another hierarchy stay.
        return TableAccess.update(ctx, "DELETE FROM tctg_syn_syndication WHERE syn_company_id = ? AND syn_catalog_id = ?"
            + " AND syn_category_tree_id = ?", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(catalogId), Integer.valueOf(categoryTreeId) });
    }

    private static Object[] values(GenCtgSynSyndication s)
    {
        // Order matters: entries 0 to 17 follow both the SET list of update and the first eighteen
        // insert columns, then cmpId and id. Ints are boxed and strings are passed as they are, so
        // a string field that was never set is written as null.
        return new Object[] { s.getType(), Integer.valueOf(s.getMktSpecId()), s.getScriptPath(), s.getScriptName(),
            Integer.valueOf(s.getCatalogId()), Integer.valueOf(s.getMapId()), Integer.valueOf(s.getVersionId()),
            Integer.valueOf(s.getCategoryTreeId()), Integer.valueOf(s.getVersionId2()), s.getDiffTypes(), Integer.valueOf(s.getSelectionId()),
            Integer.valueOf(s.getJobId()), s.getDistributions(), s.getDistributionGroups(), Integer.valueOf(s.getRequestId()), s.getCharset(),
            s.getParamsDocPath(), s.getName(), Integer.valueOf(s.getCmpId()), Integer.valueOf(s.getId()) };
    }

    private static GenCtgSynSyndication[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenCtgSynSyndication[] result = new GenCtgSynSyndication[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Integer columns go through TableAccess.toInt and string columns are cast directly;
            // r[i] goes to the constructor parameter at the same position.
            result[i] = new GenCtgSynSyndication(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2], TableAccess.toInt(r[3]),
                (String) r[4], (String) r[5], TableAccess.toInt(r[6]), TableAccess.toInt(r[7]), TableAccess.toInt(r[8]),
                TableAccess.toInt(r[9]), TableAccess.toInt(r[10]), (String) r[11], TableAccess.toInt(r[12]), TableAccess.toInt(r[13]),
                (String) r[14], (String) r[15], TableAccess.toInt(r[16]), (String) r[17], (String) r[18], (String) r[19]);
        }
        return result;
    }
}
