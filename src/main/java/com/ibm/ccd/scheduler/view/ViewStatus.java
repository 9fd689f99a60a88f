package com.ibm.ccd.scheduler.view;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.scheduler.common.ExecutableCache;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfo;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

/**
 * Adds runs to a status table of five columns (job, schedule, running time, status, return
 * value): runs in progress with a button to stop them, and ended runs. Descriptions are HTML, as
 * the pages that make jobs write them. Each run links to its
 * pages (run information, debug log, performance, progress) through the scripts of
 * JobStatus.getJobForm, which the page writes.
 */
public class ViewStatus
{
    private final AustinContext ctx;
    /**
     * Jobs and schedules read for this view, keyed by id; an id that could not be read stays
     * cached as null.
     */
    private final HashMap jobs = new HashMap();
    private final HashMap schedules = new HashMap();

    public ViewStatus(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** A row per run in progress. */
    public void showRunningStatus(TableBean table, RunningInfo[] runs) throws SQLException
    {
        for (int i = 0; i < runs.length; i++)
        {
            RunningInfo r = runs[i];
            // Whole seconds since the start, truncated: 90,700 ms gives 90 s.
            long seconds = (System.currentTimeMillis() - r.getStartTime().getTime()) / 1000;
            // Each run given must be a RunningInfoPlus. The second value of the last progress row
            // is shown as the units done; with no rows that line is left out.
            long[][] progress = ((RunningInfoPlus) r).getSchDetail();
            String done = (progress.length == 0) ? "" : progress[progress.length - 1][1] + " units done<br>";
            // Index -1 points the run buttons at the run in progress rather than at an ended run.
            table.addRow(new String[] {
                job(r.getJobId(), r.getJobDescription(), r.getUserId(), ExecutableCache.getDescription(r.getExecutableEnum(), ctx)),
                r.getScheduleDescription(),
                format(r.getStartTime()) + "<br>" + seconds + " s",
                "<b>" + ScheduleStatusEnum.RUNNING_ENUM.toString(ctx) + "</b> "
                    + UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_STOP_SCHEDULE),
                        "onClick='submit_schedule_stop(\"" + r.getScheduleId() + "\"); return false;'", true, null),
                done + runButtons(r.getJobId(), r.getScheduleId(), -1) });
        }
    }

    /**
     * A row per ended run; the runs the system ended (stopped by a user or by the server
     * stopping) only with showSystemRuns.
     */
    public void showCompletedStatus(TableBean table, ScheduleStatus[] runs, boolean showSystemRuns) throws SQLException
    {
        for (int i = 0; i < runs.length; i++)
        {
            ScheduleStatus s = runs[i];
            // Runs the system ended are left out unless showSystemRuns is set.
            if (s.getStatusEnum() == ScheduleStatusEnum.SYSTEM_ENUM && !showSystemRuns)
            {
                continue;
            }
            Job j = job(s.getJobId());
            Schedule sch = schedule(s.getScheduleId());
            long seconds = (s.getCompletionTime().getTime() - s.getStartTime().getTime()) / 1000;
            // A job or schedule that could not be read shows as its id; the return value is
            // escaped, and a null one shows as empty.
            table.addRow(new String[] {
                (j == null) ? String.valueOf(s.getJobId())
                    : job(j.getJobId(), j.getDescription(), j.getUserId(), ExecutableCache.getDescription(j.getExecutableEnum(), ctx)),
                (sch == null) ? String.valueOf(s.getScheduleId()) : sch.getDescription(),
                format(s.getStartTime()) + " -<br>" + format(s.getCompletionTime()) + "<br>" + seconds + " s",
                s.getStatusEnum().toString(ctx),
                StringUtils.escapeForHTML(StringUtils.checkString(s.getReturnValue(), "")) + "<br>"
                    + runButtons(s.getJobId(), s.getScheduleId(), s.getScheduleIndex()) });
        }
    }

    private String job(int jobId, String description, int userId, String kind) throws SQLException
    {
        // The kind is escaped; the description is not, as it is HTML.
        return "<a href='' onClick='submit_job_detail_form(\"" + jobId + "\"); return false;'>" + description
            + "</a><br>" + StringUtils.escapeForHTML(kind) + "<br>" + UtilBean.displayUser(ctx, userId);
    }

    /** The buttons to the pages of a run (of the run in progress when index is not valid). */
    private String runButtons(int jobId, int scheduleId, int index)
    {
        // The trailing quote closes the onClick attribute that each button's text opens: job 4,
        // schedule 7, index -1 give ("4", "7", "-1"); return false;'.
        String args = "(\"" + jobId + "\", \"" + scheduleId + "\", \"" + index + "\"); return false;'";
        return UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_INFO),
                "onClick='submit_schedule_run_info" + args, true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_CHART))
            + UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PERF),
                "onClick='submit_schedule_run_perf_info" + args, true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PERFORMANCE))
            + UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_DEBUG),
                "onClick='submit_schedule_run_debug_info" + args, true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_DEBUG_REPORT))
            + UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PROG),
                "onClick='submit_schedule_run_progress_info" + args, true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_TABLE));
    }

    private Job job(int jobId)
    {
        return (Job) find(jobs, jobId);
    }

    private Schedule schedule(int scheduleId)
    {
        return (Schedule) find(schedules, scheduleId);
    }

    /** The job (in jobs) or the schedule (in schedules) with the id, read once; null when gone. */
    private Object find(HashMap cache, int id)
    {
        Integer key = Integer.valueOf(id);
        if (!cache.containsKey(key))
        {
            try
            {
                // Which loader runs depends on which map is passed, compared by identity.
                cache.put(key, (cache == jobs) ? (Object) Job.getById(ctx, id) : Schedule.getById(ctx, id));
            }
            catch (AustinException e)
            {
                // Kept as null so an entry that cannot be read is not asked for again.
                cache.put(key, null);
            }
        }
        return cache.get(key);
    }

    private String format(Date d)
    {
        return ctx.getDateContext().formatDateAsUserSpecified(d, true);
    }
}
