package com.ibm.ccd.scheduler.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;

/**
 * The runs in progress on this server's scheduler, and the HTML that leads from a job to its
 * status pages.
 */
public class JobStatus
{
    private static final ArrayList running = new ArrayList();

    static synchronized void add(RunningInfoPlus run)
    {
        running.add(run);
    }

    static synchronized void remove(RunningInfoPlus run)
    {
        running.remove(run);
    }

    /** The runs of the job in progress, oldest first (none: an empty array). */
    public static synchronized RunningInfo[] getRunningByJobId(int jobId)
    {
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
        String button = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_SCHEDULE_VIEW),
            "onClick=\"openTrigoPopupWin('" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP) + "?job_id=" + jobId
            + "'); return false;\"", true, label);
        if (runningInfos != null && runningInfos.length > 0)
        {
            return button + "&nbsp;<b>" + ctx.getMessage(ResourceList.CONSOLE_INFO_RUNNING) + "</b>";
        }
        return button;
    }
}
