package com.ibm.ccd.report.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstance;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstanceTable;
import com.ibm.ccd.report.interfaces.IReport;

/**
 * The reports of the session's company (AustinContext.getReportMgr).
 */
public class ReportMgr
{
    private final AustinContext ctx;

    public ReportMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** A new report of the definition, not stored yet (insert stores it). */
    public IReport buildReport(GenRptRpiReportInstance definition)
    {
        // Nothing is stored here. insert on the returned report stores the job, the row and the
        // parameters document.
        return new Report(ctx, definition);
    }

    /** The company's reports by name. */
    public IReport[] getAllReports() throws AustinException
    {
        // An empty array when the company has no reports.
        GenRptRpiReportInstance[] rows = GenRptRpiReportInstanceTable.getAll(ctx, ctx.getCompanyId());
        IReport[] reports = new IReport[rows.length];
        for (int i = 0; i < rows.length; i++)
        {
            reports[i] = new Report(ctx, rows[i]);
        }
        return reports;
    }

    /** The company's report with the id, or null. */
    public IReport getReportById(int id) throws AustinException
    {
        return report(GenRptRpiReportInstanceTable.getById(ctx, ctx.getCompanyId(), id));
    }

    /** The company's report with the name, or null. */
    public IReport getReportByName(String name) throws AustinException
    {
        return report(GenRptRpiReportInstanceTable.getByName(ctx, ctx.getCompanyId(), name));
    }

    /** The company's report that the job runs, or null. */
    Report getReportByJobId(int jobId) throws AustinException
    {
        // The cast holds because report() makes only Report objects.
        return (Report) report(GenRptRpiReportInstanceTable.getByJobId(ctx, ctx.getCompanyId(), jobId));
    }

    /** Deletes the report, its job and its input parameters document; what its runs wrote stays. */
    public void delReportById(int id) throws AustinException
    {
        // An id that belongs to another company finds nothing here and fails like an unknown id.
        Report report = (Report) getReportById(id);
        if (report == null)
        {
            throw new AustinException("No report " + id);
        }
        report.delete();
    }

    private IReport report(GenRptRpiReportInstance row)
    {
        // A missing row gives null, so callers test for null instead of catching an exception.
        return row == null ? null : new Report(ctx, row);
    }
}
