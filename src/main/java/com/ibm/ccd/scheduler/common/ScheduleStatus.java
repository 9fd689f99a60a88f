package com.ibm.ccd.scheduler.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * The record of one ended run of a schedule (tsch_scc_schedule_completion), named by its index:
 * how it ended, when it ran, its return value, debug log, progress and performance profile.
 */
public class ScheduleStatus
{
    /**
     * A shared empty array; its length of zero means there is nothing to alter through it.
     */
    public static final ScheduleStatus[] EMPTY_ARRAY = new ScheduleStatus[0];

    private static final String COLUMNS = "SELECT scc_index, scc_sch_id, scc_job_id, scc_company_id, scc_user_id,"
        + " scc_status, scc_start_time, scc_end_time, scc_return_value, scc_svc_name, scc_thread_index, scc_profile_id"
        + " FROM tsch_scc_schedule_completion";

    private int scheduleIndex;
    private int scheduleId;
    private int jobId;
    private int companyId;
    private int userId;
    private ScheduleStatusEnum status;
    private Date startTime;
    private Date completionTime;
    private String returnValue;
    private String svcShortName;
    private int threadIndex;
    private int profileId;

    /** Stores the record of a run that ended, with its debug log and progress. */
    static void insert(AustinContext ctx, RunningInfoPlus run, ScheduleStatusEnum status, String returnValue, int profileId)
        throws SQLException
    {
        // The return value is cut to its first 4000 characters, the same limit setLastReturnValue
        // applies.
        if (returnValue != null && returnValue.length() > 4000)
        {
            returnValue = returnValue.substring(0, 4000);
        }
        // The index was fixed when the run started. It keys both the completion row and its
        // progress rows.
        Integer index = Integer.valueOf(run.getScheduleIndex());
        // A profileId of 0 or below is stored as null, which reads back as 0.
        ctx.getDBContext().update("INSERT INTO tsch_scc_schedule_completion (scc_index, scc_sch_id, scc_job_id,"
            + " scc_company_id, scc_user_id, scc_status, scc_start_time, scc_end_time, scc_return_value, scc_svc_name,"
            + " scc_thread_index, scc_debug_log, scc_profile_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] { index, Integer.valueOf(run.getScheduleId()), Integer.valueOf(run.getJobId()),
                Integer.valueOf(run.getCompanyId()), Integer.valueOf(run.getUserId()), status.db, run.getStartTime(), new Date(),
                returnValue, run.getSvcShortName(), Integer.valueOf(run.getThreadIndex()), run.getDebugLog(),
                (profileId > 0) ? Integer.valueOf(profileId) : null });
        // Progress rows are numbered 0, 1, … in report order. getProgress reads them back ordered
        // by that number.
        long[][] progress = run.getSchDetail();
        for (int i = 0; i < progress.length; i++)
        {
            ctx.getDBContext().update("INSERT INTO tsch_scp_schedule_progress (scp_index, scp_seq, scp_elapsed, scp_done)"
                + " VALUES (?, ?, ?, ?)", new Object[] { index, Integer.valueOf(i), Long.valueOf(progress[i][0]),
                Long.valueOf(progress[i][1]) });
        }
    }

    /** The record of the run of the schedule with the index, or null. */
    public static ScheduleStatus getByIdIndex(AustinContext ctx, int scheduleId, int scheduleIndex) throws AustinException
    {
        // Both the schedule and the index must match, so an index from another schedule gives
        // null.
        return first(query(ctx, COLUMNS + " WHERE scc_sch_id = ? AND scc_index = ?",
            new Object[] { Integer.valueOf(scheduleId), Integer.valueOf(scheduleIndex) }));
    }

    /** The record of the run with the index, or null. */
    public static ScheduleStatus getByIndex(AustinContext ctx, int scheduleIndex) throws AustinException
    {
        return first(query(ctx, COLUMNS + " WHERE scc_index = ?", new Object[] { Integer.valueOf(scheduleIndex) }));
    }

    /** The record of the schedule's last run, or null. */
    public static ScheduleStatus getLastRunByScheduleId(AustinContext ctx, int scheduleId) throws AustinException
    {
        // Records come newest first, so the first is the last run. No records gives null.
        return first(getByScheduleId(ctx, scheduleId));
    }

    /** The record of the job's last run, or null. */
    public static ScheduleStatus getLastRunByJobId(AustinContext ctx, int jobId) throws AustinException
    {
        return first(getByJobId(ctx, jobId));
    }

    /** The records of the schedule's runs, newest first. */
    static ScheduleStatus[] getByScheduleId(AustinContext ctx, int scheduleId) throws AustinException
    {
        return query(ctx, COLUMNS + " WHERE scc_sch_id = ? ORDER BY scc_index DESC", new Object[] { Integer.valueOf(scheduleId) });
    }

    /** The records of the job's runs, newest first. */
    public static ScheduleStatus[] getByJobId(AustinContext ctx, int jobId) throws AustinException
    {
        return query(ctx, COLUMNS + " WHERE scc_job_id = ? ORDER BY scc_index DESC", new Object[] { Integer.valueOf(jobId) });
    }

    /**
     * The records of the runs of the user's jobs in the company (every user's when userId &lt; 1)
     * that ended as status says (any, when null) and started from one date up to another, newest
     * first.
     */
    public static ScheduleStatus[] getScheduleStatus(AustinContext ctx, int userId, int companyId, ScheduleStatusEnum status,
        Date from, Date to) throws AustinException
    {
        // Both dates are inclusive and compared with the run's start time.
        StringBuffer sql = new StringBuffer(COLUMNS).append(" WHERE scc_company_id = ? AND scc_start_time >= ? AND scc_start_time <= ?");
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(companyId));
        params.add(from);
        params.add(to);
        // A userId of 0 or below adds no user condition.
        if (userId > 0)
        {
            sql.append(" AND scc_user_id = ?");
            params.add(Integer.valueOf(userId));
        }
        if (status != null)
        {
            sql.append(" AND scc_status = ?");
            params.add(status.db);
        }
        // Parameters are added in the same order their placeholders are appended.
        return query(ctx, sql.append(" ORDER BY scc_index DESC").toString(), params.toArray());
    }

    /**
     * Sets what the job's last run returned (an import's or export's run that waited for its
     * approver returns what the load or the delivery did once approved).
     */
    public static void setLastReturnValue(AustinContext ctx, int jobId, String returnValue) throws AustinException
    {
        try
        {
            // The last run is the job's record with the highest index. When the job has no record,
            // no row is updated.
            ctx.getDBContext().update("UPDATE tsch_scc_schedule_completion SET scc_return_value = ? WHERE scc_index ="
                + " (SELECT MAX(scc_index) FROM tsch_scc_schedule_completion WHERE scc_job_id = ?)",
                new Object[] { (returnValue.length() > 4000) ? returnValue.substring(0, 4000) : returnValue, Integer.valueOf(jobId) });
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
    }

    /** The run's debug log. */
    public String getDebugLog(AustinContext ctx) throws AustinException
    {
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT scc_debug_log FROM tsch_scc_schedule_completion WHERE scc_index = ?",
                new Object[] { Integer.valueOf(scheduleIndex) });
            // A missing record gives an empty log instead of an error.
            return rows.isEmpty() ? "" : Job.text(((Object[]) rows.get(0))[0]);
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
    }

    /** The progress the run reported: { milliseconds since the start, units done } per report. */
    public long[][] getProgress(AustinContext ctx) throws AustinException
    {
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT scp_elapsed, scp_done FROM tsch_scp_schedule_progress"
                + " WHERE scp_index = ? ORDER BY scp_seq", new Object[] { Integer.valueOf(scheduleIndex) });
            long[][] progress = new long[rows.size()][];
            for (int i = 0; i < progress.length; i++)
            {
                Object[] r = (Object[]) rows.get(i);
                progress[i] = new long[] { ((Number) r[0]).longValue(), ((Number) r[1]).longValue() };
            }
            return progress;
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
    }

    private static ScheduleStatus first(ScheduleStatus[] s)
    {
        return (s.length == 0) ? null : s[0];
    }

    private static ScheduleStatus[] query(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows;
        try
        {
            rows = ctx.getDBContext().query(sql, params);
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
        ScheduleStatus[] result = new ScheduleStatus[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            ScheduleStatus s = new ScheduleStatus();
            s.scheduleIndex = ((Number) r[0]).intValue();
            s.scheduleId = ((Number) r[1]).intValue();
            s.jobId = ((Number) r[2]).intValue();
            s.companyId = ((Number) r[3]).intValue();
            s.userId = ((Number) r[4]).intValue();
            s.status = ScheduleStatusEnum.getEnumFromDbName((String) r[5]);
            s.startTime = (Date) r[6];
            s.completionTime = (Date) r[7];
            s.returnValue = (String) r[8];
            s.svcShortName = (String) r[9];
            // A null thread index reads as -1 and a null profile as 0.
            s.threadIndex = (r[10] == null) ? -1 : ((Number) r[10]).intValue();
            s.profileId = (r[11] == null) ? 0 : ((Number) r[11]).intValue();
            result[i] = s;
        }
        return result;
    }

    public int getScheduleIndex() { return scheduleIndex; }
    public int getScheduleId() { return scheduleId; }
    public int getJobId() { return jobId; }
    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public ScheduleStatusEnum getStatusEnum() { return status; }
    public Date getStartTime() { return startTime; }
    public Date getCompletionTime() { return completionTime; }
    public String getReturnValue() { return returnValue; }
    public String getSvcShortName() { return svcShortName; }
    public int getThreadIndex() { return threadIndex; }
    /** The run's performance profile, or 0. */
    public int getProfileId() { return profileId; }
}
