/*
 * Moves GenCtgFeeFeed objects to and from tctg_fee_feed through TableAccess. Reads append a WHERE
 * clause to COLUMNS, plus an ORDER BY for lists, and map rows in select. Single lookups give null
 * when nothing matches. insert and update share the parameter array built by values, which ends
 * with the feed id so it fills the last placeholder of both statements. insert takes the id from
 * the object, so callers draw one from getSequence first.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_fee_feed, the imports.
 */
public class GenCtgFeeFeedTable
{
    /**
     * Positions 0 to 17 of this list are what select reads, in the order of the GenCtgFeeFeed
     * constructor.
     */
    private static final String COLUMNS = "SELECT fee_id, fee_company_id, fee_name, fee_type, fee_semantics, fee_data_source_id,"
        + " fee_file_spec_id, fee_doc_store_path, fee_catalog_id, fee_map_id, fee_category_tree_id, fee_user_id, fee_script_path,"
        + " fee_request_id, fee_charset, fee_attributes, fee_object_group_id, fee_job_id FROM tctg_fee_feed";

    /** A new import id. */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "fee_seq");
    }

    /** The import of the id, or null. */
    public static GenCtgFeeFeed getById(AustinContext ctx, int id) throws AustinException
    {
        GenCtgFeeFeed[] rows = select(ctx, COLUMNS + " WHERE fee_id = ?", new Object[] { Integer.valueOf(id) });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's import of the name, or null. */
    public static GenCtgFeeFeed getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        // Names are compared as given, with no case folding, unlike the sort in getByCompany.
        GenCtgFeeFeed[] rows = select(ctx, COLUMNS + " WHERE fee_company_id = ? AND fee_name = ?", new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's imports, by name. */
    public static GenCtgFeeFeed[] getByCompany(AustinContext ctx, int cmpId) throws AustinException
    {
        // UPPER makes the order ignore case; names that differ only in case have no further sort
        // key.
        return select(ctx, COLUMNS + " WHERE fee_company_id = ? ORDER BY UPPER(fee_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    /** The company's imports of the data source. */
    public static GenCtgFeeFeed[] getByDataSrcId(AustinContext ctx, int cmpId, int dataSourceId) throws AustinException
    {
        // Both filters apply, so a data source id that belongs to another company matches nothing.
        return select(ctx, COLUMNS + " WHERE fee_company_id = ? AND fee_data_source_id = ? ORDER BY UPPER(fee_name)",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(dataSourceId) });
    }

    public static void insert(AustinContext ctx, GenCtgFeeFeed f) throws AustinException
    {
        // fee_id comes last in the column list so the one values array lines up with this
        // statement as well as with update's, where the id fills WHERE fee_id = ?.
        TableAccess.update(ctx, "INSERT INTO tctg_fee_feed (fee_company_id, fee_name, fee_type, fee_semantics, fee_data_source_id,"
            + " fee_file_spec_id, fee_doc_store_path, fee_catalog_id, fee_map_id, fee_category_tree_id, fee_user_id, fee_script_path,"
            + " fee_request_id, fee_charset, fee_attributes, fee_object_group_id, fee_job_id, fee_id)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values(f));
    }

    /** Stores every column of the import but its id and company. */
    public static int update(AustinContext ctx, GenCtgFeeFeed f) throws AustinException
    {
        // All seventeen non-key columns are written, fee_company_id included, from the same array
        // insert uses; the eighteenth value picks the row.
        return TableAccess.update(ctx, "UPDATE tctg_fee_feed SET fee_company_id = ?, fee_name = ?, fee_type = ?, fee_semantics = ?,"
            + " fee_data_source_id = ?, fee_file_spec_id = ?, fee_doc_store_path = ?, fee_catalog_id = ?, fee_map_id = ?,"
            + " fee_category_tree_id = ?, fee_user_id = ?, fee_script_path = ?, fee_request_id = ?, fee_charset = ?,"
            + " fee_attributes = ?, fee_object_group_id = ?, fee_job_id = ? WHERE fee_id = ?", values(f));
    }

    public static int delById(AustinContext ctx, int id) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tctg_fee_feed WHERE fee_id = ?", new Object[] { Integer.valueOf(id) });
    }

    /**
     * Deletes the company's imports into the catalog or the hierarchy (a catalog leaving a
     * hierarchy takes the imports that load both with it).
     */
    public static int delByCtgIdCatTreeId(AustinContext ctx, int cmpId, int catalogId, int categoryTreeId) throws AustinException
    {
        // All three values must match for a row to be deleted, so an import of the same catalog
        // into another hierarchy is kept.
        return TableAccess.update(ctx, "DELETE FROM tctg_fee_feed WHERE fee_company_id = ? AND fee_catalog_id = ? AND fee_category_tree_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(catalogId), Integer.valueOf(categoryTreeId) });
    }

    private static Object[] values(GenCtgFeeFeed f)
    {
        // This order must match both the insert column list and the update SET list: eighteen
        // values, with the feed id last. A new column must be added at the same place in all
        // three.
        return new Object[] { Integer.valueOf(f.getCmpId()), f.getName(), f.getType(), f.getSemantics(), Integer.valueOf(f.getDataSourceId()),
            Integer.valueOf(f.getFileSpecId()), f.getDocStorePath(), Integer.valueOf(f.getCatalogId()), Integer.valueOf(f.getMapId()),
            Integer.valueOf(f.getCategoryTreeId()), Integer.valueOf(f.getUserId()), f.getScriptPath(), Integer.valueOf(f.getRequestId()),
            f.getCharset(), f.getAttributes(), Integer.valueOf(f.getObjectGroupId()), Integer.valueOf(f.getJobId()),
            Integer.valueOf(f.getFeedId()) };
    }

    private static GenCtgFeeFeed[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        // An empty result yields a zero-length array rather than null.
        GenCtgFeeFeed[] result = new GenCtgFeeFeed[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Int columns go through TableAccess.toInt and text columns are cast to String, by
            // their position in COLUMNS.
            result[i] = new GenCtgFeeFeed(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2], (String) r[3], (String) r[4],
                TableAccess.toInt(r[5]), TableAccess.toInt(r[6]), (String) r[7], TableAccess.toInt(r[8]), TableAccess.toInt(r[9]),
                TableAccess.toInt(r[10]), TableAccess.toInt(r[11]), (String) r[12], TableAccess.toInt(r[13]), (String) r[14], (String) r[15],
                TableAccess.toInt(r[16]), TableAccess.toInt(r[17]));
        }
        return result;
    }
}
