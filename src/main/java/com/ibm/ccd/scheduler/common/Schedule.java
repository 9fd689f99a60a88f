package com.ibm.ccd.scheduler.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * When a job runs (tsch_sch_schedule): now, once at its start time, or repeating from its start
 * time every period of its type. The scheduler runs an enabled schedule when its next running
 * time has come, and then moves that time on by the period (a schedule that does not repeat has
 * no next running time after its run).
 */
public class Schedule
{
    private static final String COLUMNS = "SELECT sch_id, sch_job_id, sch_company_id, sch_user_id, sch_type,"
        + " sch_description, sch_start_time, sch_next_time, sch_enabled FROM tsch_sch_schedule";

    private final AustinContext ctx;
    /**
     * -1 marks a schedule not yet stored. insertToDb inserts for any id below 1 and updates
     * otherwise.
     */
    private int scheduleId = -1;
    private int jobId;
    private int companyId;
    private int userId;
    private ScheduleTypeEnum type;
    private String description;
    private Date startTime = new Date();
    private Date nextTime;
    /**
     * New schedules start enabled.
     */
    private char enabled = 'E';

    /**
     * A new schedule of the context's user for the job (-1 while the job is not stored: the job
     * gives its id when it stores its schedules), starting now.
     */
    public Schedule(AustinContext ctx, int jobId, String description, ScheduleTypeEnum type)
    {
        this.ctx = ctx;
        this.jobId = jobId;
        this.description = description;
        this.type = type;
        this.companyId = ctx.getCompanyId();
        this.userId = ctx.getSecurityContext().getUserId();
    }

    /** The stored schedule; an AustinException when there is none. */
    public static Schedule getById(AustinContext ctx, int scheduleId) throws AustinException
    {
        Schedule[] s = query(ctx, COLUMNS + " WHERE sch_id = ?", new Object[] { Integer.valueOf(scheduleId) });
        if (s.length == 0)
        {
            throw new AustinException("No schedule " + scheduleId);
        }
        return s[0];
    }

    /** The schedules of the job, oldest first. */
    static Schedule[] getByJobId(AustinContext ctx, int jobId) throws AustinException
    {
        return query(ctx, COLUMNS + " WHERE sch_job_id = ? ORDER BY sch_id", new Object[] { Integer.valueOf(jobId) });
    }

    /** Stores a new schedule, or the changes of a stored one; either way its next running time is set anew. */
    public void insertToDb() throws AustinException
    {
        Date now = new Date();
        // Every store recomputes the next running time from now, so editing a stored schedule
        // resets it.
        nextTime = firstRunningTime(now);
        Object[] values = new Object[] { Integer.valueOf(jobId), Integer.valueOf(companyId), Integer.valueOf(userId), type.db,
            description, startTime, nextTime, String.valueOf(enabled), null };
        try
        {
            // The id is taken from the sch_seq sequence before the insert, so the object carries
            // it even if the insert then fails.
            if (scheduleId < 1)
            {
                scheduleId = ctx.getDBContext().nextValue("sch_seq");
                // sch_id is the last value in both statements. That lets the INSERT and the UPDATE
                // share the same array.
                values[8] = Integer.valueOf(scheduleId);
                ctx.getDBContext().update("INSERT INTO tsch_sch_schedule (sch_job_id, sch_company_id, sch_user_id, sch_type,"
                    + " sch_description, sch_start_time, sch_next_time, sch_enabled, sch_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    values);
            }
            else
            {
                values[8] = Integer.valueOf(scheduleId);
                ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_job_id = ?, sch_company_id = ?, sch_user_id = ?,"
                    + " sch_type = ?, sch_description = ?, sch_start_time = ?, sch_next_time = ?, sch_enabled = ?"
                    + " WHERE sch_id = ?", values);
            }
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
        // Called only after the row is written, and not when the store throws.
        Scheduler.wakeUp();
    }

    /** Removes the schedule and the records of its runs. */
    public void delete() throws AustinException
    {
        Object[] id = new Object[] { Integer.valueOf(scheduleId) };
        try
        {
            // Progress rows are found through the completion rows, so they must go first. The
            // schedule row goes last.
            ctx.getDBContext().update("DELETE FROM tsch_scp_schedule_progress WHERE scp_index IN"
                + " (SELECT scc_index FROM tsch_scc_schedule_completion WHERE scc_sch_id = ?)", id);
            ctx.getDBContext().update("DELETE FROM tsch_scc_schedule_completion WHERE scc_sch_id = ?", id);
            // A count of zero means there was no such schedule. Any records of its runs have
            // already been deleted by then.
            if (ctx.getDBContext().update("DELETE FROM tsch_sch_schedule WHERE sch_id = ?", id) == 0)
            {
                throw new AustinException("No schedule " + scheduleId);
            }
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
    }

    /** Enables ('E') or disables ('D') the stored schedule: only an enabled one runs. */
    public static void enableDisableSchedule(AustinContext ctx, int scheduleId, char enabled) throws AustinException
    {
        try
        {
            // Zero rows updated means there is no such schedule; the scheduler is then not woken.
            if (ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_enabled = ? WHERE sch_id = ?",
                new Object[] { String.valueOf(enabled), Integer.valueOf(scheduleId) }) == 0)
            {
                throw new AustinException("No schedule " + scheduleId);
            }
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
        Scheduler.wakeUp();
    }

    /** Sets the next running time anew from now (as for a new schedule) and stores it. */
    public void updateNextRunningTime() throws AustinException
    {
        nextTime = firstRunningTime(new Date());
        try
        {
            ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_next_time = ? WHERE sch_id = ?",
                new Object[] { nextTime, Integer.valueOf(scheduleId) });
        }
        catch (SQLException e)
        {
            throw Job.dbError(e);
        }
    }

    /** The records of the schedule's runs, newest first; with lastOnly only the last one. */
    public ScheduleStatus[] getStatus(boolean lastOnly) throws AustinException
    {
        ScheduleStatus[] all = ScheduleStatus.getByScheduleId(ctx, scheduleId);
        // getByScheduleId returns newest first, so the first element is the last run. Zero or one
        // record is returned as is.
        if (lastOnly && all.length > 1)
        {
            return new ScheduleStatus[] { all[0] };
        }
        return all;
    }

    /**
     * The time the schedule is due first, seen at the given time: now for a schedule that runs
     * now, the start time for one that runs once, and for a repeating one the first of its start
     * time and the times a whole number of periods later that is not before now.
     */
    Date firstRunningTime(Date now)
    {
        if (type == ScheduleTypeEnum.IMMEDIATE_ENUM)
        {
            return now;
        }
        if (!type.isRepeating())
        {
            return startTime;
        }
        return repeatFrom(now, false);
    }

    /** The next running time after a run at the given time: a repeating schedule's next period, else none. */
    Date nextRunningTimeAfter(Date now)
    {
        return type.isRepeating() ? repeatFrom(now, true) : null;
    }

    private Date repeatFrom(Date now, boolean after)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        // Steps one period at a time from the start time, so the work grows with the number of
        // periods elapsed. Without after, a time equal to now is kept. With after, it is stepped
        // past. Example: start 09:00 daily and now 09:00 gives today 09:00, or tomorrow 09:00 with
        // after.
        while (cal.getTime().before(now) || (after && cal.getTime().equals(now)))
        {
            type.addPeriod(cal);
        }
        return cal.getTime();
    }

    /** The times the schedule falls on in the month (0 = January) of the year, in order. */
    Date[] getRunningTimesIn(int month, int year)
    {
        Calendar from = Calendar.getInstance();
        // Clearing zeroes the time of day and milliseconds. The range then runs from midnight on
        // the 1st up to, but not including, midnight on the 1st of the next month.
        from.clear();
        from.set(year, month, 1);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, 1);
        ArrayList times = new ArrayList();
        if (!type.isRepeating())
        {
            // A run-once schedule falls on its stored next time when it has one, otherwise on its
            // start time.
            Date t = (nextTime != null) ? nextTime : startTime;
            if (!t.before(from.getTime()) && t.before(to.getTime()))
            {
                times.add(t);
            }
        }
        else
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(startTime);
            while (cal.before(to))
            {
                // Times before the month are stepped over but not kept.
                if (!cal.before(from))
                {
                    times.add(cal.getTime());
                }
                type.addPeriod(cal);
            }
        }
        return (Date[]) times.toArray(new Date[0]);
    }

    /** When the schedule runs, in words. */
    public String explainSchedule()
    {
        String start = ctx.getDateContext().formatDateAsUserSpecified(startTime, true);
        if (type == ScheduleTypeEnum.IMMEDIATE_ENUM)
        {
            return "Runs once, as soon as it is saved";
        }
        if (!type.isRepeating())
        {
            return "Runs once at " + start;
        }
        return "Runs " + type.toString(ctx).toLowerCase() + " from " + start;
    }

    private static Schedule[] query(AustinContext ctx, String sql, Object[] params) throws AustinException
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
        Schedule[] result = new Schedule[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Column positions follow COLUMNS. The constructor takes company and user from the
            // context; the stored values then replace them.
            Schedule s = new Schedule(ctx, ((Number) r[1]).intValue(), (String) r[5], ScheduleTypeEnum.getEnumFromDbName((String) r[4]));
            s.scheduleId = ((Number) r[0]).intValue();
            s.companyId = ((Number) r[2]).intValue();
            s.userId = ((Number) r[3]).intValue();
            s.startTime = (Date) r[6];
            s.nextTime = (Date) r[7];
            // sch_enabled is stored as a one-character string.
            s.enabled = ((String) r[8]).charAt(0);
            result[i] = s;
        }
        return result;
    }

    public int getScheduleId() { return scheduleId; }
    public int getJobId() { return jobId; }
    void setJobId(int jobId) { this.jobId = jobId; }
    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public ScheduleTypeEnum getSchTypeEnum() { return type; }
    public void setSchTypeEnum(ScheduleTypeEnum type) { this.type = type; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    /** The time a schedule that runs once runs at, and a repeating one starts from. */
    public Date getStartTime() { return startTime; }
    public void setStartTime(Date startTime) { this.startTime = startTime; }
    /** The next time the schedule is due, or null when it will not run again. */
    public Date getNextRunningTime() { return nextTime; }
    /** 'E' enabled, 'D' disabled. */
    public char getEnabled() { return enabled; }
}
