package com.ibm.ccd.scheduler.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * The runs in progress on this server's scheduler, and the HTML that leads from a job to its
 * status pages.
 */
public class JobStatus
{
    /**
     * Holds RunningInfoPlus entries in the order they were added, so the oldest run comes first.
     * Every access goes through the static synchronized methods here, which all lock on the class.
     */
    private static final ArrayList running = new ArrayList();

    /**
     * Nothing stops the same run from being added twice; it would then be listed twice until
     * removed twice.
     */
    static synchronized void add(RunningInfoPlus run)
    {
        running.add(run);
    }

    /**
     * RunningInfo does not override equals, so only the entry that is this very object is dropped;
     * only the first such entry goes.
     */
    static synchronized void remove(RunningInfoPlus run)
    {
        running.remove(run);
    }

    /** The runs of the job in progress, oldest first (none: an empty array). */
    public static synchronized RunningInfo[] getRunningByJobId(int jobId)
    {
        // Copying the matches into a fresh array lets callers read the result outside the lock
        // while runs are added and removed.
        ArrayList found = new ArrayList();
        for (int i = 0; i < running.size(); i++)
        {
            RunningInfo r = (RunningInfo) running.get(i);
            if (r.getJobId() == jobId)
            {
                found.add(r);
            }
        }
        return (RunningInfo[]) found.toArray(new RunningInfo[0]);
    }

    /** The runs of the schedule in progress. */
    public static synchronized RunningInfo[] getRunningBySchId(int scheduleId)
    {
        ArrayList found = new ArrayList();
        for (int i = 0; i < running.size(); i++)
        {
            RunningInfo r = (RunningInfo) running.get(i);
            if (r.getScheduleId() == scheduleId)
            {
                found.add(r);
            }
        }
        return (RunningInfo[]) found.toArray(new RunningInfo[0]);
    }

    /** The runs in progress of the user's jobs in the company; of every user's when userId &lt; 1. */
    public static synchronized RunningInfo[] getRunningByUserCmpId(int userId, int companyId)
    {
        ArrayList found = new ArrayList();
        for (int i = 0; i < running.size(); i++)
        {
            RunningInfo r = (RunningInfo) running.get(i);
            // The company must always match. A userId of 0 or below drops the user condition.
            if (r.getCompanyId() == companyId && (userId < 1 || r.getUserId() == userId))
            {
                found.add(r);
            }
        }
        return (RunningInfo[]) found.toArray(new RunningInfo[0]);
    }

    /** The oldest run of the job in progress with what it recorded so far, or null. */
    public static synchronized RunningInfoPlus getRunningInfoPlusByJobId(int jobId)
    {
        // The list keeps insertion order, so the first match is the job's oldest run in progress.
        for (int i = 0; i < running.size(); i++)
        {
            RunningInfoPlus r = (RunningInfoPlus) running.get(i);
            if (r.getJobId() == jobId)
            {
                return r;
            }
        }
        return null;
    }

    /**
     * A button that opens the job's schedule status (labelled with the schedule-view image, label
     * as its tool tip), marked while the job runs.
     */
    public static String getHTMLforJob(AustinContext ctx, int jobId, String label, RunningInfo[] runningInfos)
    {
        // The onClick opens the schedule popup page for the job and returns false, so the button
        // does not also submit its form.
        String button = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_SCHEDULE_VIEW),
            "onClick=\"openTrigoPopupWin('" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP) + "?job_id=" + jobId
            + "'); return false;\"", true, label);
        // Null and an empty array both mean the job is not running and give the plain button.
        if (runningInfos != null && runningInfos.length > 0)
        {
            return button + "&nbsp;<b>" + ScheduleStatusEnum.RUNNING_ENUM.toString(ctx) + "</b>";
        }
        return button;
    }

    /**
     * The hidden form and the scripts that lead from a job, schedule or run to its pages:
     * submit_job_detail_form(job), submit_job_run_form(job), submit_schedule_run_info,
     * submit_schedule_run_debug_info, submit_schedule_run_perf_info and
     * submit_schedule_run_progress_info (job, schedule, run index; a run in progress when the
     * index is not valid), and submit_schedule_stop(schedule); each carries the back link.
     */
    public static String getJobForm(AustinContext ctx, BackLink backLink)
    {
        StringBuffer sb = new StringBuffer();
        // The schedule id is written to both sch_id and schedule_id, so a target page can read it
        // under either name. The back link travels in the same form.
        sb.append("<form name=job_status_form method=post action=\"\">\n")
            .append("<input type=hidden name=job_id value=\"\">\n<input type=hidden name=sch_id value=\"\">\n")
            .append("<input type=hidden name=sch_index value=\"\">\n<input type=hidden name=schedule_id value=\"\">\n")
            .append(backLink.getIntoForm()).append("\n</form>\n");
        // Each generated function sets the form's action to its page and submits. It returns false
        // so an onclick that returns it cancels the element's own action.
        sb.append("<script language=\"JavaScript\">\n")
            .append("function submit_job_status_form(url, job_id, sch_id, sch_index)\n{\n")
            .append("    var f = document.job_status_form;\n    f.action = url;\n    f.job_id.value = job_id;\n")
            .append("    f.sch_id.value = sch_id;\n    f.schedule_id.value = sch_id;\n    f.sch_index.value = sch_index;\n")
            .append("    f.submit();\n    return false;\n}\n");
        function(sb, "submit_job_detail_form(job_id)", ctx, ResourceList.PAGE_OBJ_JOB_DETAILS, "job_id, \"\", \"\"");
        function(sb, "submit_job_run_form(job_id)", ctx, ResourceList.PAGE_OBJ_COMPLETE_STATUS, "job_id, \"\", \"\"");
        function(sb, "submit_schedule_run_info(job_id, sch_id, sch_index)", ctx, ResourceList.PAGE_OBJ_SCHEDULE_RUN_INFO,
            "job_id, sch_id, sch_index");
        function(sb, "submit_schedule_run_debug_info(job_id, sch_id, sch_index)", ctx, ResourceList.PAGE_OBJ_SCHEDULE_RUN_DEBUG_INFO,
            "job_id, sch_id, sch_index");
        function(sb, "submit_schedule_run_perf_info(job_id, sch_id, sch_index)", ctx, ResourceList.PAGE_OBJ_SCHEDULE_RUN_PERF_INFO,
            "job_id, sch_id, sch_index");
        function(sb, "submit_schedule_run_progress_info(job_id, sch_id, sch_index)", ctx,
            ResourceList.PAGE_OBJ_SCHEDULE_RUN_PROGRESS_INFO, "job_id, sch_id, sch_index");
        // Stopping needs only the schedule, so the job id and index are sent empty.
        function(sb, "submit_schedule_stop(sch_id)", ctx, ResourceList.PAGE_OBJ_SCHEDULE_STOP, "\"\", sch_id, \"\"");
        sb.append("</script>\n");
        return sb.toString();
    }

    /**
     * Writes a script function with the given signature that forwards to submit_job_status_form.
     * args must be three script expressions in the order job id, schedule id, run index.
     */
    private static void function(StringBuffer sb, String signature, AustinContext ctx, int page, String args)
    {
        sb.append("function ").append(signature).append("\n{\n    return submit_job_status_form(\"")
            .append(Tools.getURL(ctx, page)).append("\", ").append(args).append(");\n}\n");
    }
}
