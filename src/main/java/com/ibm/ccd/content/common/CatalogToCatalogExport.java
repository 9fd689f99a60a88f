package com.ibm.ccd.content.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogCatalogExportTypeEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgCceCtlgCtlgExport;
import com.ibm.ccd.common.gendb.GenCtgCceCtlgCtlgExportTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.connectivity.common.Aggregation;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * A catalog to catalog export: the items of a selection of a source catalog (in a version) are
 * mapped by a spec map onto a destination catalog's spec and saved there as its items, found by
 * their primary key (new keys make new items); the export's script, when it has one, then runs
 * with them. An export with an approver waits for the request to be approved. Storing one makes
 * its scheduler job (kind CTG_TO_CTG_EXPORT).
 */
public class CatalogToCatalogExport
{
    /** The kind of the scheduler jobs of catalog to catalog exports (executables.properties). */
    public static final String EXECUTABLE = "CTG_TO_CTG_EXPORT";

    private final GenCtgCceCtlgCtlgExport row;

    /**
     * The context is not kept; each method takes its own.
     */
    public CatalogToCatalogExport(AustinContext ctx, GenCtgCceCtlgCtlgExport row)
    {
        this.row = row;
    }

    /** The company's export of the name; null when there is none. */
    public static CatalogToCatalogExport getByName(AustinContext ctx, String name) throws AustinException
    {
        GenCtgCceCtlgCtlgExport r = GenCtgCceCtlgCtlgExportTable.getByName(ctx, ctx.getCompanyId(), name);
        return (r == null) ? null : new CatalogToCatalogExport(ctx, r);
    }

    /** The company's export of the id; null when there is none. */
    public static CatalogToCatalogExport getById(AustinContext ctx, int id) throws AustinException
    {
        GenCtgCceCtlgCtlgExport r = GenCtgCceCtlgCtlgExportTable.getById(ctx, ctx.getCompanyId(), id);
        return (r == null) ? null : new CatalogToCatalogExport(ctx, r);
    }

    /** The company's catalog to catalog exports, by name. */
    public static CatalogToCatalogExport[] getByCompany(AustinContext ctx) throws AustinException
    {
        GenCtgCceCtlgCtlgExport[] rows = GenCtgCceCtlgCtlgExportTable.getByCompany(ctx, ctx.getCompanyId());
        CatalogToCatalogExport[] e = new CatalogToCatalogExport[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            e[i] = new CatalogToCatalogExport(ctx, rows[i]);
        }
        return e;
    }

    /** The kind of script an export of the type runs. */
    public static ScriptTypeEnum mapExportTypeToScriptType(CatalogCatalogExportTypeEnum type)
    {
        // Every export type maps to the same script type.
        return ScriptTypeEnum.CATALOG_TO_CATALOG_EXPORT_ENUM;
    }

    /** Stores the new export with its scheduler job; its name is one no export of the company has. */
    public void insert(AustinContext ctx) throws AustinException
    {
        // The name check runs before anything is written. The job is created before the row so the
        // row can store the job's id.
        Syndication.checkName(ctx, row.getName());
        row.setCmpId(ctx.getCompanyId());
        row.setId(GenCtgCceCtlgCtlgExportTable.getSequence(ctx));
        row.setJobId(Syndication.newJob(ctx, EXECUTABLE, row.getName()));
        GenCtgCceCtlgCtlgExportTable.insert(ctx, row);
    }

    /** Deletes the export with its job. */
    public void delete(AustinContext ctx) throws AustinException
    {
        // The job is removed before the export row.
        Syndication.deleteJob(ctx, row.getJobId());
        GenCtgCceCtlgCtlgExportTable.delById(ctx, ctx.getCompanyId(), row.getId());
    }

    /** Copies the items, or keeps the copy for the approver when the export has one; what was done. */
    public String run(AustinContext ctx) throws AustinException
    {
        // When the request id is valid but has no row, the copy runs right away.
        if (Checks.isRequestIdValid(row.getRequestId()))
        {
            GenAppReqRequest request = GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), row.getRequestId());
            if (request != null)
            {
                // The request text records which export to copy once it is approved. Nothing is
                // copied now.
                request.setRequestTxt("cce_id=" + row.getId());
                request.setStatus(RequestStatusEnum.PENDING_ENUM.db);
                GenAppReqRequestTable.updateAll(ctx, request);
                return "The copy into the catalog waits for its approver.";
            }
        }
        return copy(ctx);
    }

    /** Copies the selection's items into the destination catalog and runs the script; what was done. */
    public String copy(AustinContext ctx) throws AustinException
    {
        // The source is read in its version only when that version id is valid; otherwise the
        // current catalog is used.
        ICatalog source = Checks.isVersionIdValid(row.getSrcVersionId())
            ? ctx.getCatalogMgr().getCatalogByIdVersion(row.getSrcCatalogId(), row.getSrcVersionId())
            : ctx.getCatalogMgr().getCatalogById(row.getSrcCatalogId());
        // The cast assumes that getCatalogById returns a Catalog.
        Catalog destination = (Catalog) ctx.getCatalogMgr().getCatalogById(row.getDstCatalogId());
        if (source == null || destination == null)
        {
            throw new AustinException("The export " + row.getName() + " has no source or destination catalog");
        }
        // A map id of 0 or less passes a null map to Syndication.values.
        SpecMap map = (row.getMapId() > 0) ? (SpecMap) ctx.getCatalogMgr().getSpecMapById(row.getMapId()) : null;
        int[] ids = ctx.getCatalogMgr().getSelectionById(source, row.getSelectionId()).getItemIds();
        ArrayList items = new ArrayList();
        ArrayList mapped = new ArrayList();
        // items and mapped are filled in the same order, so the script can pair them by index.
        for (int i = 0; i < ids.length; i++)
        {
            Item item = (Item) source.getItemById(ids[i]);
            items.add(item);
            mapped.add(Syndication.values(ctx, item, map));
        }
        String result = source.getName() + " to " + destination.getName() + ":"
            + Aggregation.writeItems(ctx, destination, ItmFeedSemanticsEnum.FEED_UPDATE_ENUM.db, mapped);
        // A null or empty script path skips the script; the items are already written either way.
        if (row.getScriptPath() != null && row.getScriptPath().length() > 0)
        {
            StringWriter log = new StringWriter();
            HashMap bindings = new HashMap();
            bindings.put("out", new PrintWriter(log, true));
            bindings.put("items", items);
            bindings.put("mapped", mapped);
            bindings.put("source", source);
            bindings.put("destination", destination);
            bindings.put("inputs", Syndication.inputs(ctx, row.getParamsDocPath()));
            // The script runs only after the items have been written.
            Script.getScriptFromDocstore(ctx, null, row.getScriptPath(), true).run(ctx, "export " + row.getName(), bindings);
            // Whatever the script printed to "out" is appended to the result.
            result += " " + log;
        }
        return result;
    }

    /** Runs the export of a job (kind CTG_TO_CTG_EXPORT). */
    public static class Run implements Executable
    {
        public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
        {
            // The export is found by scanning the company's exports for this job's id. A job with
            // no matching export throws.
            CatalogToCatalogExport[] all = getByCompany(ctx);
            for (int i = 0; i < all.length; i++)
            {
                if (all[i].getJobId() == job.getJobId())
                {
                    return all[i].run(ctx);
                }
            }
            throw new IllegalStateException("No catalog to catalog export runs as job " + job.getJobId());
        }
    }

    public int getId() { return row.getId(); }
    public String getName() { return row.getName(); }
    public String getType() { return row.getType(); }
    public int getSrcCatalogId() { return row.getSrcCatalogId(); }
    public int getSelectionId() { return row.getSelectionId(); }
    public int getSrcVersionId() { return row.getSrcVersionId(); }
    public int getDstCatalogId() { return row.getDstCatalogId(); }
    public int getMapId() { return row.getMapId(); }
    public int getJobId() { return row.getJobId(); }
    public int getRequestId() { return row.getRequestId(); }
    public String getScriptPath() { return row.getScriptPath(); }
    public String getParamsDocPath() { return row.getParamsDocPath(); }
}
