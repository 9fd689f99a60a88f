/*
 * Rolls a catalog back to one of its versions. It checks the catalog and the version exist, then
 * for each item table deletes rows made after the version and makes current again the rows that
 * were superseded after it. It then drops the later version rows and commits, reporting progress
 * along the way.
 */
package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The work of a catalog rollback's job (kind ROLLBACK, cat_rollback.jsp; parameters catalog_id
 * and version_id): the catalog's items become again what they were in that version, with their
 * values and categories, and the versions after it are dropped, so that version is the current
 * one again.
 */
public class CatalogRollbackExecutable implements Executable
{
    /**
     * Each entry is {table, column prefix, catalog id column}. The prefix builds the version
     * columns, such as itm_version_id and itm_next_version_id.
     */
    private static final String[][] TABLES = { { "tctg_itm_item", "itm", "itm_container_id" },
        { "tctg_ita_item_attributes", "ita", "ita_catalog_id" }, { "tctg_icm_item_category_map", "icm", "icm_catalog_id" } };

    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        int catalogId = Integer.parseInt(job.getAttributes().getValue("catalog_id").trim());
        int versionId = Integer.parseInt(job.getAttributes().getValue("version_id").trim());
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(catalogId);
        if (catalog == null)
        {
            throw new IllegalStateException("No catalog of id " + catalogId);
        }
        // The version is checked before anything changes, so an unknown version id fails with no
        // rows touched.
        String versionName = ctx.getCatalogMgr().getVersionDisplayName(catalog, versionId);
        if (versionName == null)
        {
            throw new IllegalStateException("The catalog " + catalog.getName() + " has no version " + versionId);
        }
        // The deletes and updates share one transaction, committed only after the version rows are
        // gone.
        ctx.getDBContext().useTransaction();
        Object[] params = new Object[] { Integer.valueOf(catalogId), Integer.valueOf(versionId) };
        for (int i = 0; i < TABLES.length; i++)
        {
            String p = TABLES[i][1];
            // Rows of versions after the target are deleted first, so the update below touches
            // only rows that survive. For version 7, a row of version 8 is deleted, and a row of
            // version 5 with next version 9 is kept.
            int dropped = DbAccess.update(ctx, "DELETE FROM " + TABLES[i][0] + " WHERE " + TABLES[i][2] + " = ? AND " + p + "_version_id > ?", params);
            int restored = DbAccess.update(ctx, "UPDATE " + TABLES[i][0] + " SET " + p + "_next_version_id = " + Item.CURRENT_VERSION + " WHERE "
                + TABLES[i][2] + " = ? AND " + p + "_next_version_id >= ?", params);
            run.debug(TABLES[i][0] + ": " + dropped + " rows of later versions dropped, " + restored + " rows current again");
            // Progress is 30, 60 and 90 after the three tables, and 100 after the commit.
            run.setProgress((i + 1) * 30);
        }
        int versions = DbAccess.update(ctx, "DELETE FROM tctg_ver_version WHERE ver_object_type = 'CATALOG' AND ver_object_id = ? AND ver_id > ?", params);
        ctx.getDBContext().commit();
        run.setProgress(100);
        return catalog.getName() + " rolled back to " + versionName + " (" + versions + " later versions dropped)";
    }
}
