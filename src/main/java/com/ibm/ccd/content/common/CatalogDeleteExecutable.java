/*
 * Deletes a catalog and its dependent rows as a scheduled job, inside one transaction. It reads
 * catalog_id from the job's attributes and fails before any delete when no such catalog exists.
 * Each statement in DELETES runs in order, logging its table and row count and advancing progress;
 * then toDB(1) removes the catalog itself, the transaction commits and progress reaches 100.
 */
package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The work of a catalog delete's job (kind CATALOG_DELETE, cat_delete.jsp; parameter catalog_id):
 * the catalog's items in every version, its selections, user-defined logs, entry processor runs
 * and links to other catalogs go, then the catalog itself.
 */
public class CatalogDeleteExecutable implements Executable
{
    /**
     * Attributes and category maps of items go before the items; the map statement alone has two
     * placeholders.
     */
    private static final String[] DELETES = { "DELETE FROM tctg_ita_item_attributes WHERE ita_catalog_id = ?",
        "DELETE FROM tctg_icm_item_category_map WHERE icm_catalog_id = ?", "DELETE FROM tctg_itm_item WHERE itm_container_id = ?",
        "DELETE FROM tctg_sel_selection WHERE sel_catalog_id = ?",
        "DELETE FROM tctg_udl_user_defined_log WHERE udl_container_type = 'CATALOG' AND udl_container_id = ?",
        "DELETE FROM tctg_epr_entry_processor_run WHERE epr_container_type = 'CATALOG' AND epr_container_id = ?",
        "DELETE FROM tctg_cgm_catalog_catalog_map WHERE cgm_src_ctg_id = ? OR cgm_dst_ctg_id = ?" };

    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        // The value is trimmed first; a missing or non-numeric one makes the job fail.
        int catalogId = Integer.parseInt(job.getAttributes().getValue("catalog_id").trim());
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(catalogId);
        if (catalog == null)
        {
            throw new IllegalStateException("No catalog of id " + catalogId);
        }
        ctx.getDBContext().useTransaction();
        Integer id = Integer.valueOf(catalogId);
        for (int i = 0; i < DELETES.length; i++)
        {
            // " OR " marks the statement with two placeholders, and the same id is bound to both.
            int n = DbAccess.update(ctx, DELETES[i], DELETES[i].indexOf(" OR ") > 0 ? new Object[] { id, id } : new Object[] { id });
            // Offset 12 skips "DELETE FROM ", so the log reads like "tctg_sel_selection: 4 rows".
            run.debug(DELETES[i].substring(12, DELETES[i].indexOf(" WHERE")) + ": " + n + " rows");
            // Seven statements move progress from 10 to 70.
            run.setProgress((i + 1) * 10);
        }
        // Runs deleteCommon and removes the catalog row in the same transaction as the deletes
        // above.
        catalog.toDB(1);
        ctx.getDBContext().commit();
        run.setProgress(100);
        return catalog.getName() + " deleted";
    }
}
