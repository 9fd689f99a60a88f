/*
 * Stores GenCtgCceCtlgCtlgExport rows through TableAccess. Every read goes through select with the
 * shared column list. Both insert and update take their parameters from values, which puts company
 * and id last, so one array fits both the INSERT column list and the UPDATE's SET list followed by
 * its WHERE clause. insert assigns an id from cce_seq when the object has none.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_cce_ctlg_ctlg_export, the catalog-to-catalog exports.
 */
public class GenCtgCceCtlgCtlgExportTable
{
    /**
     * select reads these columns by position 0 to 14, matching the constructor's argument order.
     */
    private static final String COLUMNS = "SELECT cce_company_id, cce_id, cce_name, cce_type, cce_src_catalog_id, cce_selection_id,"
        + " cce_src_version_id, cce_other_version_id, cce_dst_catalog_id, cce_map_id, cce_diff_types, cce_job_id, cce_request_id,"
        + " cce_script_path, cce_params_doc_path FROM tctg_cce_ctlg_ctlg_export";

    /**
     * This is the same sequence insert draws from, so an id fetched here and set on the object
     * before insert is used as is.
     */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "cce_seq");
    }

    public static GenCtgCceCtlgCtlgExport getById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenCtgCceCtlgCtlgExport[] rows = select(ctx, COLUMNS + " WHERE cce_company_id = ? AND cce_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        // Null when nothing matched; if several rows match, the first one returned wins.
        return rows.length == 0 ? null : rows[0];
    }

    public static GenCtgCceCtlgCtlgExport getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        GenCtgCceCtlgCtlgExport[] rows = select(ctx, COLUMNS + " WHERE cce_company_id = ? AND cce_name = ?",
            new Object[] { Integer.valueOf(cmpId), name });
        // Name equality is left to the database's comparison; with several matches the first row
        // returned wins.
        return rows.length == 0 ? null : rows[0];
    }

    public static GenCtgCceCtlgCtlgExport[] getByCompany(AustinContext ctx, int cmpId) throws AustinException
    {
        // Sorted case-insensitively through UPPER, so 'beta' comes after 'Alpha'.
        return select(ctx, COLUMNS + " WHERE cce_company_id = ? ORDER BY UPPER(cce_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    /** Stores a new export; gives it an id when it has none. */
    public static void insert(AustinContext ctx, GenCtgCceCtlgCtlgExport e) throws AustinException
    {
        // Zero or negative ids count as unassigned. The new id is written back onto e before
        // values(e) is built, so both the insert and the caller see it.
        if (e.getId() < 1)
        {
            e.setId(TableAccess.nextValue(ctx, "cce_seq"));
        }
        TableAccess.update(ctx, "INSERT INTO tctg_cce_ctlg_ctlg_export (cce_name, cce_type, cce_src_catalog_id, cce_selection_id,"
            + " cce_src_version_id, cce_other_version_id, cce_dst_catalog_id, cce_map_id, cce_diff_types, cce_job_id, cce_request_id,"
            + " cce_script_path, cce_params_doc_path, cce_company_id, cce_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values(e));
    }

    public static int update(AustinContext ctx, GenCtgCceCtlgCtlgExport e) throws AustinException
    {
        // Returns the number of rows changed, 0 when no export has this company and id; company
        // and id themselves cannot change through this call.
        return TableAccess.update(ctx, "UPDATE tctg_cce_ctlg_ctlg_export SET cce_name = ?, cce_type = ?, cce_src_catalog_id = ?,"
            + " cce_selection_id = ?, cce_src_version_id = ?, cce_other_version_id = ?, cce_dst_catalog_id = ?, cce_map_id = ?,"
            + " cce_diff_types = ?, cce_job_id = ?, cce_request_id = ?, cce_script_path = ?, cce_params_doc_path = ?"
            + " WHERE cce_company_id = ? AND cce_id = ?", values(e));
    }

    public static int delById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        // Returns the number of rows deleted, 0 when none matched.
        return TableAccess.update(ctx, "DELETE FROM tctg_cce_ctlg_ctlg_export WHERE cce_company_id = ? AND cce_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
    }

    private static Object[] values(GenCtgCceCtlgCtlgExport e)
    {
        // The first thirteen values fill the data columns, then come company and id; both SQL
        // statements depend on this order.
        return new Object[] { e.getName(), e.getType(), Integer.valueOf(e.getSrcCatalogId()), Integer.valueOf(e.getSelectionId()),
            Integer.valueOf(e.getSrcVersionId()), Integer.valueOf(e.getOtherVersionId()), Integer.valueOf(e.getDstCatalogId()),
            Integer.valueOf(e.getMapId()), e.getDiffTypes(), Integer.valueOf(e.getJobId()), Integer.valueOf(e.getRequestId()),
            e.getScriptPath(), e.getParamsDocPath(), Integer.valueOf(e.getCmpId()), Integer.valueOf(e.getId()) };
    }

    private static GenCtgCceCtlgCtlgExport[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenCtgCceCtlgCtlgExport[] result = new GenCtgCceCtlgCtlgExport[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // toInt converts each numeric column; string columns are cast directly and may be
            // null.
            result[i] = new GenCtgCceCtlgCtlgExport(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2], (String) r[3],
                TableAccess.toInt(r[4]), TableAccess.toInt(r[5]), TableAccess.toInt(r[6]), TableAccess.toInt(r[7]), TableAccess.toInt(r[8]),
                TableAccess.toInt(r[9]), (String) r[10], TableAccess.toInt(r[11]), TableAccess.toInt(r[12]), (String) r[13], (String) r[14]);
        }
        return result;
    }
}
