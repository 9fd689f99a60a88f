/*
 * Sets up the comparison for an ended run of a job by reusing SchRunProgressForJobWA. Only the
 * form name, the fixed label and the doit differ from the plain job action.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Compares an ended run with the job's other runs (schedule_run_progress_compare.jsp, doit "job_historical").
 */
public class SchRunProgressForJobHistoricalCompareWA extends SchRunProgressForJobWA
{
    private static final String FORM = "sch_run_progress_job_historical_form";

    public SchRunProgressForJobHistoricalCompareWA(AustinContext ctx, int jobId, int scheduleId, int scheduleIndex)
    {
        super(ctx, jobId, scheduleId, scheduleIndex, FORM, "Compare with the job's runs");
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The base adds the compare page and the job, schedule and index parameters, and opens it
        // in the same window.
        return getFormAndJS(ctx, backLink, FORM, "job_historical");
    }
}
