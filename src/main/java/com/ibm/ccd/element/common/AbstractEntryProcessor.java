package com.ibm.ccd.element.common;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.EntryProcessorStatusEnum;
import com.ibm.ccd.common.enums.gen.EntryProcessorTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgEprEntryProcessorRun;
import com.ibm.ccd.common.gendb.GenCtgEprEntryProcessorRunTable;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A run of work over entries of a container (saving items in bulk...), recorded as it goes
 * (tctg_epr_entry_processor_run, item_processor_runs.jsp): running, then completed or in error,
 * with the entries processed and a digest; its log is a document of the document store
 * (buildDocPath). A kind of processor does the work in processEntries.
 */
public abstract class AbstractEntryProcessor
{
    protected final AustinContext ctx;
    private final EntryProcessorTypeEnum type;
    private final IContainer container;
    private GenCtgEprEntryProcessorRun run;

    protected AbstractEntryProcessor(AustinContext ctx, EntryProcessorTypeEnum type, IContainer container)
    {
        this.ctx = ctx;
        this.type = type;
        this.container = container;
    }

    /**
     * Does the work over the entries (null entries are left out), writing what it did to the log;
     * true when it succeeded. It reports its progress with progress().
     */
    protected abstract boolean processEntries(List entries, StringBuffer log) throws AustinException;

    /** The entries processed so far. */
    protected void progress(int done)
    {
        ctx.getEntryProcessorStatusMgr().setCurrentEntry(run.getRunId(), done);
    }

    /** Runs the processor over the entries, recording the run; true when the work succeeded. */
    public boolean run(List entries) throws AustinException
    {
        // Only non-null entries are counted, but processEntries gets the full list.
        int total = 0;
        for (int i = 0; i < entries.size(); i++)
        {
            total += (entries.get(i) == null) ? 0 : 1;
        }
        Date start = new Date();
        try
        {
            // The run record is committed in its own transaction before the work starts, so its
            // running status can be seen while the work goes on.
            ctx.getDBContext().useTransaction();
            run = new GenCtgEprEntryProcessorRun(-1, ctx.getCompanyId(), ctx.getSecurityContext().getUserId(), type.db,
                EntryProcessorStatusEnum.RUNNING_ENUM.db.charAt(0), container.getId(), container.getContainerType().db, total, "", start, null);
            // The record is rebuilt with the id the insert returned; -1 held the place until then.
            run = new GenCtgEprEntryProcessorRun(GenCtgEprEntryProcessorRunTable.insert(ctx, run), run.getCompanyId(), run.getUserId(), run.getType(),
                run.getStatus(), run.getContainerId(), run.getContainerType(), total, "", start, null);
            ctx.getDBContext().commit();
        }
        catch (SQLException e)
        {
            // When the record cannot be stored, nothing runs and no log is written.
            throw new AustinException(e);
        }
        // The status manager is keyed by run id, so it starts only once the record exists.
        ctx.getEntryProcessorStatusMgr().start(run.getRunId(), total);
        StringBuffer log = new StringBuffer();
        // ok stays false when processEntries throws, so finish records an error.
        boolean ok = false;
        try
        {
            ok = processEntries(entries, log);
        }
        catch (AustinException e)
        {
            // what the failed run stored is dropped before its record is committed
            ctx.getDBContext().rollback();
            // The failure's message ends up in the stored log.
            log.append(e.getMessage()).append('\n');
            throw e;
        }
        finally
        {
            // The status is ended and the run finished whether the work succeeded, failed or
            // threw.
            ctx.getEntryProcessorStatusMgr().end(run.getRunId());
            finish(ok, total, log);
        }
        return ok;
    }

    private void finish(boolean ok, int total, StringBuffer log) throws AustinException
    {
        // The status is stored as the first character of the enum's db value.
        run.setStatus((ok ? EntryProcessorStatusEnum.COMPLETED_ENUM : EntryProcessorStatusEnum.ERROR_ENUM).db.charAt(0));
        run.setCompletionTime(new Date());
        // For example, 12 entries in a container named Shoes give "12 Shoes ok".
        run.setDigest(total + " " + container.getName() + (ok ? " ok" : " failed"));
        try
        {
            ctx.getDBContext().useTransaction();
            GenCtgEprEntryProcessorRunTable.update(ctx, run);
            // With replace set, a log already at this path is emptied rather than appended to.
            ctx.getDocStoreMgr().create(buildDocPath(ctx, ctx.getSecurityContext().getUsername(), type.db, run.getStartTime(), run.getRunId()), true)
                .setContent(log.toString());
            ctx.getDBContext().commit();
        }
        catch (SQLException e)
        {
            throw new AustinException(e);
        }
    }

    /** The path of a run's log in the document store. */
    public static String buildDocPath(AustinContext ctx, String username, String type, Date start, int runId)
    {
        // The start is formatted to the second in this machine's time zone; the run id keeps two
        // runs of the same second apart.
        return "/entry_processors/" + username + "/" + type + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(start) + "_" + runId + ".log";
    }
}
