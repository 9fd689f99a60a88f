/*
 * Renders what schedule runs recorded as HTML tables built with TableBean. A run's progress is a
 * long[][] of reports, each holding elapsed milliseconds and the cumulative number of units done.
 * Each ended-run variant looks the run up by its schedule index and passes the progress to the
 * matching array variant. The comparison page lists the runs of a job or schedule with their
 * duration, units done, rate and a bar scaled to the longest run, then appends the progress table
 * of the marked run. Private helpers format milliseconds as seconds with one decimal and compute
 * units per second.
 */
package com.ibm.ccd.perf.view;

import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;

/**
 * Shows what runs of schedules recorded: a run's debug log, its progress (the units of work done
 * after so many seconds) as a chart and as a table, and the runs of a job or schedule side by
 * side.
 */
public class ScheduleDetailViewer
{
    /** The debug log of the ended run with the index. */
    public static String getDebugLog(AustinContext ctx, int scheduleIndex) throws AustinException
    {
        ScheduleStatus run = ScheduleStatus.getByIndex(ctx, scheduleIndex);
        // An unknown index gives an empty pre block; the log text is escaped so it shows
        // literally.
        return "<pre>" + ((run == null) ? "" : StringUtils.escapeForHTML(run.getDebugLog(ctx))) + "</pre>";
    }

    /** The progress of a run in progress as a chart. */
    public static String getRunProgressInfoChart(AustinContext ctx, HttpServletRequest request, int subMenu, long[][] progress)
    {
        // These column headers are fixed English text, not looked up in the resource list.
        String[] headers = { "Seconds", "Progress", "Units done" };
        TableBean tb = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_CHART),
            headers.length, headers, new String[] { "align=right", "width=\"300\"", "align=right" });
        tb.setMsgIfEmpty(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_RESULTS_FOUND));
        // Starting from the last cumulative count and then taking the maximum of all reports keeps
        // every bar within 300 px even if the counts ever drop.
        long max = (progress.length == 0) ? 0 : progress[progress.length - 1][1];
        for (int i = 0; i < progress.length; i++)
        {
            max = Math.max(max, progress[i][1]);
        }
        for (int i = 0; i < progress.length; i++)
        {
            // Bars are scaled to the largest count: counts of 50 and 200 give widths of 75 and 300
            // px. When every count is 0, every width is 0.
            long width = (max > 0) ? progress[i][1] * 300 / max : 0;
            tb.addRow(new String[] { seconds(progress[i][0]), "<div style=\"background-color:#6688bb; height:10px; width:" + width
                + "px\"></div>", String.valueOf(progress[i][1]) });
        }
        return tb.displayTable();
    }

    /** The progress of the ended run with the index as a chart. */
    public static String getRunProgressInfoChart(AustinContext ctx, HttpServletRequest request, int subMenu, int scheduleIndex)
        throws AustinException
    {
        return getRunProgressInfoChart(ctx, request, subMenu, progressOf(ctx, scheduleIndex));
    }

    /** The progress of a run in progress of the job as a table, with the rate between reports. */
    public static String getRunProgressInfo(AustinContext ctx, HttpServletRequest request, int subMenu, int jobId, int scheduleId,
        long[][] progress)
    {
        String[] headers = { "Seconds", "Units done", "Since the last report", "Units per second" };
        TableBean tb = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_TABLE),
            headers.length, headers, new String[] { "align=right", "align=right", "align=right", "align=right" });
        tb.setMsgIfEmpty(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_RESULTS_FOUND));
        long lastTime = 0;
        long lastDone = 0;
        for (int i = 0; i < progress.length; i++)
        {
            // done is the increase since the previous report, and the rate uses the time since
            // that report; the first row is measured from 0.
            long done = progress[i][1] - lastDone;
            tb.addRow(new String[] { seconds(progress[i][0]), String.valueOf(progress[i][1]), String.valueOf(done),
                rate(done, progress[i][0] - lastTime) });
            lastTime = progress[i][0];
            lastDone = progress[i][1];
        }
        return tb.displayTable();
    }

    /** The progress of the ended run with the index as a table. */
    public static String getRunProgressInfo(AustinContext ctx, HttpServletRequest request, int subMenu, int jobId, int scheduleId,
        int scheduleIndex) throws AustinException
    {
        return getRunProgressInfo(ctx, request, subMenu, jobId, scheduleId, progressOf(ctx, scheduleIndex));
    }

    /**
     * The runs of a job (doit job...) or of a schedule (doit schedule...) side by side, newest
     * first: the run in progress (doit ..._current) or the run of schedule_index is marked and
     * its progress shown below. A run's start leads to it (submitDetailForm of the page).
     */
    public static String getRunProgressComparision(AustinContext ctx, HttpServletRequest request, int subMenu)
        throws AustinException
    {
        // doit defaults to "job". Its prefix chooses between grouping by job and by schedule, and
        // a "_current" suffix adds the run in progress.
        String doit = StringUtils.checkString(request.getParameter("doit"), "job");
        int jobId = Checks.checkJobId(request.getParameter("job_id"));
        int scheduleId = Checks.checkScheduleId(request.getParameter("schedule_id"));
        int scheduleIndex = Checks.checkScheduleIndex(request.getParameter("schedule_index"));
        // Grouping by schedule needs a valid schedule id; without one, the job's runs are listed
        // instead.
        boolean bySchedule = doit.startsWith("schedule") && Checks.isScheduleIdValid(scheduleId);
        ScheduleStatus[] runs;
        if (bySchedule)
        {
            runs = Schedule.getById(ctx, scheduleId).getStatus(false);
        }
        else
        {
            runs = ScheduleStatus.getByJobId(ctx, jobId);
        }
        // The running info is found by job id; in the schedule view it is dropped when it belongs
        // to a different schedule of the job.
        RunningInfoPlus current = doit.endsWith("_current") ? JobStatus.getRunningInfoPlusByJobId(jobId) : null;
        if (current != null && bySchedule && current.getScheduleId() != scheduleId)
        {
            current = null;
        }

        String[] headers = { "Run", "Status", "Seconds", "Units done", "Units per second", "" };
        TableBean tb = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.SCHEDULER_INFO_COMPARE_PROGRESS_FOR_RUNS),
            headers.length, headers, null);
        tb.setMsgIfEmpty(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_RESULTS_FOUND));
        ArrayList rows = new ArrayList();
        // Starting at 1 keeps the bar division below from dividing by zero when every run took 0
        // ms.
        long longest = 1;
        if (current != null)
        {
            long[][] p = current.getSchDetail();
            // The run in progress is timed up to now, so its row keeps growing between refreshes.
            long ms = System.currentTimeMillis() - current.getStartTime().getTime();
            rows.add(new Object[] { "<b>&gt; " + format(ctx, current.getStartTime()) + "</b>",
                ScheduleStatusEnum.RUNNING_ENUM.toString(ctx), Long.valueOf(ms), Long.valueOf(last(p)) });
            longest = Math.max(longest, ms);
        }
        // When a run is in progress, its progress is the one shown below, and no ended run gets
        // marked (see the check on current below).
        long[][] marked = (current != null) ? current.getSchDetail() : null;
        for (int i = 0; i < runs.length; i++)
        {
            ScheduleStatus s = runs[i];
            long[][] p = s.getProgress(ctx);
            // An ended run's duration is measured from its start to its completion.
            long ms = s.getCompletionTime().getTime() - s.getStartTime().getTime();
            // The start time links to the run's detail through the page's submitDetailForm,
            // passing the schedule id and schedule index.
            String start = "<a href='' onClick='submitDetailForm(\"" + s.getScheduleId() + "\", \"" + s.getScheduleIndex()
                + "\"); return false;'>" + format(ctx, s.getStartTime()) + "</a>";
            // An ended run is marked only when it is the requested index and no run in progress
            // took the mark.
            if (current == null && s.getScheduleIndex() == scheduleIndex)
            {
                start = "<b>&gt; " + start + "</b>";
                marked = p;
            }
            rows.add(new Object[] { start, s.getStatusEnum().toString(ctx), Long.valueOf(ms), Long.valueOf(last(p)) });
            longest = Math.max(longest, ms);
        }
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            long ms = ((Long) r[2]).longValue();
            long done = ((Long) r[3]).longValue();
            // The longest run gets a 200 px bar and the others scale to it: 30 s against a longest
            // run of 60 s gives 100 px.
            tb.addRow(new String[] { (String) r[0], (String) r[1], seconds(ms), String.valueOf(done), rate(done, ms),
                "<div style=\"background-color:#6688bb; height:10px; width:" + (ms * 200 / longest) + "px\"></div>" });
        }
        StringBuffer sb = new StringBuffer(tb.displayTable());
        if (marked != null)
        {
            // The marked run's progress is shown as the per-report table below the comparison.
            sb.append("<p>").append(getRunProgressInfo(ctx, request, subMenu, jobId, scheduleId, marked));
        }
        return sb.toString();
    }

    private static long[][] progressOf(AustinContext ctx, int scheduleIndex) throws AustinException
    {
        ScheduleStatus run = ScheduleStatus.getByIndex(ctx, scheduleIndex);
        // A missing run gives no reports, so the charts show their "no results" message instead of
        // failing.
        return (run == null) ? new long[0][] : run.getProgress(ctx);
    }

    private static long last(long[][] progress)
    {
        // The cumulative units done at the last report; 0 when there are no reports.
        return (progress.length == 0) ? 0 : progress[progress.length - 1][1];
    }

    private static String seconds(long millis)
    {
        // Truncates to tenths: 12345 ms gives "12.3", and 999 ms gives "0.9".
        return String.valueOf(millis / 1000) + "." + (millis % 1000) / 100;
    }

    private static String rate(long done, long millis)
    {
        // Units per second, in integer arithmetic: 300 units in 5000 ms gives "60". It gives "-"
        // when no time passed, so there is no division by zero.
        return (millis <= 0) ? "-" : String.valueOf(done * 1000 / millis);
    }

    private static String format(AustinContext ctx, Date d)
    {
        return ctx.getDateContext().formatDateAsUserSpecified(d, true);
    }
}
