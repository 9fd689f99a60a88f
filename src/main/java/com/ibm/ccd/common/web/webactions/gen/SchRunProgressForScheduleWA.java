/*
 * Opens the comparison across a whole schedule by reusing SchRunProgressForJobWA with its own form
 * name and doit schedule.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the comparison of the progress of a schedule's runs (schedule_run_progress_compare.jsp, doit "schedule").
 */
public class SchRunProgressForScheduleWA extends SchRunProgressForJobWA
{
    private static final String FORM = "sch_run_progress_schedule_form";

    public SchRunProgressForScheduleWA(AustinContext ctx, int jobId, int scheduleId, int scheduleIndex)
    {
        // A null label makes getDefaultLabel fall back to the compare-progress message from
        // ResourceList, unlike the compare variants, which pass fixed text.
        super(ctx, jobId, scheduleId, scheduleIndex, FORM, null);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, "schedule");
    }
}
