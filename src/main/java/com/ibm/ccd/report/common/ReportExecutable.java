/*
 * Finds, in the job context's company, the report whose row carries the job's id, logs the report
 * and script names to the run's debug log, and returns what Report.run returns as the run's value.
 */
package com.ibm.ccd.report.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The work of a report job (kind REPORT): runs the report the job belongs to.
 */
public class ReportExecutable implements Executable
{
    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        Report report = new ReportMgr(ctx).getReportByJobId(job.getJobId());
        if (report == null)
        {
            // A job with no report row ends the run with an error.
            throw new AustinException("No report runs as job " + job.getJobId());
        }
        run.debug("report " + report.getName() + ", script " + report.getType());
        return report.run();
    }
}
