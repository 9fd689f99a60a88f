/*
 * Sets up the run-in-progress comparison for a schedule by reusing SchRunProgressForJobWA with its
 * own form, a fixed label in place of the base's message, and doit schedule_current. The base
 * still sets all three of job_id, schedule_id and schedule_index.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Compares the schedule's run in progress with its ended runs (schedule_run_progress_compare.jsp, doit "schedule_current").
 */
public class SchRunProgressForScheduleCurrentCompareWA extends SchRunProgressForJobWA
{
    private static final String FORM = "sch_run_progress_schedule_current_form";

    public SchRunProgressForScheduleCurrentCompareWA(AustinContext ctx, int jobId, int scheduleId, int scheduleIndex)
    {
        super(ctx, jobId, scheduleId, scheduleIndex, FORM, "Compare with the schedule's runs");
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The base supplies the compare page and the parameter names, and the page opens in the
        // same window.
        return getFormAndJS(ctx, backLink, FORM, "schedule_current");
    }
}
