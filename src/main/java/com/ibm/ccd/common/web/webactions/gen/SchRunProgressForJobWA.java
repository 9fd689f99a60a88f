package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens the comparison of the progress of a job's runs (schedule_run_progress_compare.jsp, doit
 * "job"; parameters job_id, schedule_id, schedule_index). The other SchRunProgressFor...WA are the
 * same action for a schedule's runs, or with a run in progress or an ended run marked.
 */
public class SchRunProgressForJobWA extends WebAction
{
    /**
     * Every variant posts these three parameters. The constructor sets each of them, so the form
     * always has a value for all three.
     */
    private static final String[] PARAMETERS = { "job_id", "schedule_id", "schedule_index" };

    private final String formName;
    private final String label;

    public SchRunProgressForJobWA(AustinContext ctx, int jobId, int scheduleId, int scheduleIndex)
    {
        // A null label makes the button show the localized compare message.
        this(ctx, jobId, scheduleId, scheduleIndex, "sch_run_progress_job_form", null);
    }

    /** The action of the form formName, its button labelled label (null: the compare message). */
    protected SchRunProgressForJobWA(AustinContext ctx, int jobId, int scheduleId, int scheduleIndex, String formName, String label)
    {
        super(ctx);
        this.formName = formName;
        this.label = label;
        // The ids are posted as decimal text; for example, a scheduleIndex of 0 posts "0".
        setParameter("job_id", String.valueOf(jobId));
        setParameter("schedule_id", String.valueOf(scheduleId));
        setParameter("schedule_index", String.valueOf(scheduleIndex));
    }

    protected String getFormName()
    {
        return formName;
    }

    protected Object getDefaultLabel()
    {
        // A label given by a subclass takes precedence over the message.
        return (label != null) ? label : ctx.getMessage(ResourceList.SCHEDULER_INFO_COMPARE_PROGRESS_FOR_RUNS);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, "sch_run_progress_job_form", "job");
    }

    /** The hidden form formName posting doit to the comparison page. */
    protected static String getFormAndJS(AustinContext ctx, BackLink backLink, String formName, String doit)
    {
        // All variants share this page and parameter list; only the form name and doit differ.
        return getFormAndJS(ctx, backLink, formName, ResourceList.PAGE_OBJ_SCHEDULE_RUN_PROGRESS_COMPARE, doit, PARAMETERS, false);
    }
}
