/*
 * Sets up the ended-run comparison for a schedule by reusing SchRunProgressForJobWA. It has its
 * own form name, a fixed English label where the base would use the compare message, and doit
 * schedule_historical.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Compares an ended run with the schedule's other runs (schedule_run_progress_compare.jsp, doit "schedule_historical").
 */
public class SchRunProgressForScheduleHistoricalCompareWA extends SchRunProgressForJobWA
{
    private static final String FORM = "sch_run_progress_schedule_historical_form";

    public SchRunProgressForScheduleHistoricalCompareWA(AustinContext ctx, int jobId, int scheduleId, int scheduleIndex)
    {
        // The label is literal text, not a ResourceList message, so it reads the same in every
        // locale.
        super(ctx, jobId, scheduleId, scheduleIndex, FORM, "Compare with the schedule's runs");
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, "schedule_historical");
    }
}
