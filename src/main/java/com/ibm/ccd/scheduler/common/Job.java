package com.ibm.ccd.scheduler.common;

import java.sql.Clob;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.common.Attributes;

/**
 * A piece of work of one kind (tsch_job_job): what runs (its ExecutableEnum and parameters), for
 * whom, and whether it recurs ('R': it may have several schedules) or not ('N'). Its schedules say
 * when it runs. A part hands the scheduler work by making a job of its kind, adding a schedule
 * and storing the job: new Job(...); job.addSchedule(new Schedule(...)); job.insertToDb().
 */
public class Job
{
    /**
     * query reads these columns by index in this order: 0 id, 1 company, 2 user, 3 executable, 4
     * description, 5 recurring, 6 attributes, 7 run-on service.
     */
    private static final String COLUMNS = "SELECT job_id, job_company_id, job_user_id, job_executable, job_description,"
        + " job_recurring, job_attributes, job_run_on_svc FROM tsch_job_job";

    private final AustinContext ctx;
    /**
     * The id stays -1 until insertToDb draws one from job_seq. Any id below 1 means the job is not
     * stored.
     */
    private int jobId = -1;
    private int companyId;
    private int userId;
    private ExecutableEnum kind;
    private String description;
    private char recurring;
    private Attributes attributes = new Attributes();
    private String runOnSvc;
    /**
     * Schedules added but not stored yet. insertToDb stores them and then clears the list.
     */
    private final ArrayList newSchedules = new ArrayList();

    /** A new job of the kind for the user and company; recurring 'R' or 'N'. */
    public Job(AustinContext ctx, ExecutableEnum kind, String description, int userId, int companyId, char recurring)
    {
        this.ctx = ctx;
        this.kind = kind;
        this.description = description;
        this.userId = userId;
        this.companyId = companyId;
        this.recurring = recurring;
    }

    /** A new job of the kind with its parameters (what its executable works on). */
    public Job(AustinContext ctx, ExecutableEnum kind, String description, int userId, int companyId, Attributes attributes,
        char recurring)
    {
        this(ctx, kind, description, userId, companyId, recurring);
        // This replaces the empty Attributes. Null here would make flatten fail in insertToDb.
        this.attributes = attributes;
    }

    /** The stored job; an AustinException when there is none. */
    public static Job getById(AustinContext ctx, int jobId) throws AustinException
    {
        Job[] jobs = query(ctx, COLUMNS + " WHERE job_id = ?", new Object[] { Integer.valueOf(jobId) });
        if (jobs.length == 0)
        {
            throw new AustinException("No job " + jobId);
        }
        return jobs[0];
    }

    /** The jobs of the user in the company (every user's when userId &lt; 1), newest first. */
    public static Job[] getJobs(AustinContext ctx, int companyId, int userId) throws AustinException
    {
        // A userId of 0 or less lists every user's jobs.
        if (userId < 1)
        {
            return query(ctx, COLUMNS + " WHERE job_company_id = ? ORDER BY job_id DESC", new Object[] { Integer.valueOf(companyId) });
        }
        return query(ctx, COLUMNS + " WHERE job_company_id = ? AND job_user_id = ? ORDER BY job_id DESC",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId) });
    }

    /** Adds a schedule, stored with the job by insertToDb. */
    public void addSchedule(Schedule schedule)
    {
        newSchedules.add(schedule);
    }

    /** Stores the job (new, or its changes) and the schedules added to it. */
    public void insertToDb() throws AustinException
    {
        // Both statements take the values in this order, with job_id last at index 7. That slot is
        // the INSERT's last column and the UPDATE's WHERE value, so one array serves both.
        Object[] values = new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId), kind.db, description,
            String.valueOf(recurring), attributes.flatten(), runOnSvc, null };
        try
        {
            if (jobId < 1)
            {
                // The id is drawn before the INSERT so it is known when the schedules below are
                // stored.
                jobId = ctx.getDBContext().nextValue("job_seq");
                values[7] = Integer.valueOf(jobId);
                ctx.getDBContext().update("INSERT INTO tsch_job_job (job_company_id, job_user_id, job_executable,"
                    + " job_description, job_recurring, job_attributes, job_run_on_svc, job_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                    values);
            }
            else
            {
                values[7] = Integer.valueOf(jobId);
                ctx.getDBContext().update("UPDATE tsch_job_job SET job_company_id = ?, job_user_id = ?, job_executable = ?,"
                    + " job_description = ?, job_recurring = ?, job_attributes = ?, job_run_on_svc = ? WHERE job_id = ?", values);
            }
        }
        catch (SQLException e)
        {
            throw dbError(e);
        }
        // Schedules are stored after the job row so they carry its id. If one fails, the list is
        // kept, and the schedules before it are already stored.
        for (int i = 0; i < newSchedules.size(); i++)
        {
            Schedule s = (Schedule) newSchedules.get(i);
            s.setJobId(jobId);
            s.insertToDb();
        }
        // The list is cleared so a second insertToDb does not store the same schedules again.
        newSchedules.clear();
    }

    /** Removes the job, its schedules and the records of their runs. */
    public void delete() throws AustinException
    {
        // The schedules, with their run records, go before the job row, so a failure here never
        // leaves schedules pointing at a removed job.
        Schedule[] schedules = getSchedules();
        for (int i = 0; i < schedules.length; i++)
        {
            schedules[i].delete();
        }
        try
        {
            ctx.getDBContext().update("DELETE FROM tsch_job_job WHERE job_id = ?", new Object[] { Integer.valueOf(jobId) });
        }
        catch (SQLException e)
        {
            throw dbError(e);
        }
    }

    /** The job's stored schedules, oldest first. */
    public Schedule[] getSchedules() throws AustinException
    {
        return Schedule.getByJobId(ctx, jobId);
    }

    /** Disables every enabled schedule of the job; the number disabled. */
    public static int stopAllSchedules(AustinContext ctx, int jobId) throws AustinException
    {
        try
        {
            // Only enabled ('E') schedules change, so the count leaves out schedules that were
            // already disabled.
            return ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_enabled = 'D' WHERE sch_job_id = ? AND sch_enabled = 'E'",
                new Object[] { Integer.valueOf(jobId) });
        }
        catch (SQLException e)
        {
            throw dbError(e);
        }
    }

    /**
     * The times the job's schedules fall on in the month (0 = January) of the year, for the
     * calendar (CalendarBean): one line per time, "day HH:mm description", in time order.
     */
    public String getScheduledActivityString(int month, int year) throws AustinException
    {
        Calendar cal = Calendar.getInstance();
        // clear drops the current time of day, so the month starts at midnight on day 1. The
        // lenient calendar rolls an out-of-range month over: month 12 of year Y becomes month 0 of
        // Y+1, and -1 becomes month 11 of Y-1.
        cal.clear();
        cal.set(year, month, 1);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        ArrayList lines = new ArrayList();
        Schedule[] schedules = getSchedules();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the default time zone and gives lines such as "5 09:30 " followed by the schedule's
        // description.
        SimpleDateFormat format = new SimpleDateFormat("d HH:mm");
        for (int i = 0; i < schedules.length; i++)
        {
            Date[] times = schedules[i].getRunningTimesIn(month, year);
            for (int j = 0; j < times.length; j++)
            {
                lines.add(new Object[] { times[j], format.format(times[j]) + " " + schedules[i].getDescription() });
            }
        }
        // Lines are sorted on the Date kept beside each one, so lines from several schedules
        // interleave by time. The sort is stable, so equal times keep schedule order.
        Collections.sort(lines, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((Date) ((Object[]) a)[0]).compareTo((Date) ((Object[]) b)[0]);
            }
        });
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
        {
            sb.append(((Object[]) lines.get(i))[1]).append('\n');
        }
        return sb.toString();
    }

    private static Job[] query(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows;
        try
        {
            rows = ctx.getDBContext().query(sql, params);
        }
        catch (SQLException e)
        {
            throw dbError(e);
        }
        Job[] result = new Job[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The constructor takes the user (r[2]) before the company (r[1]).
            Job j = new Job(ctx, ExecutableEnum.getEnumFromDbName((String) r[3]), (String) r[4], ((Number) r[2]).intValue(),
                ((Number) r[1]).intValue(), ((String) r[5]).charAt(0));
            j.jobId = ((Number) r[0]).intValue();
            // The attributes column may come back as a CLOB, which text() turns into a String.
            j.attributes = parse(text(r[6]));
            j.runOnSvc = (String) r[7];
            result[i] = j;
        }
        return result;
    }

    /** The parameters as Attributes.flatten() wrote them (one value a name, as jobs hold them). */
    private static Attributes parse(String text)
    {
        Attributes a = new Attributes();
        HashMap pairs = DataSourceBean.decode(text);
        for (Iterator i = pairs.keySet().iterator(); i.hasNext();)
        {
            String name = (String) i.next();
            // Each name gets one value, as flatten wrote it.
            a.addToValues(name, (String) pairs.get(name));
        }
        return a;
    }

    /** The text of a CLOB column's value (null stays null). */
    static String text(Object value) throws AustinException
    {
        if (value instanceof Clob)
        {
            try
            {
                Clob c = (Clob) value;
                // CLOB positions count from 1, so this reads the value from its first character
                // through its full length.
                return c.getSubString(1, (int) c.length());
            }
            catch (SQLException e)
            {
                throw dbError(e);
            }
        }
        // Any value other than a CLOB must be a String or null, or the cast throws.
        return (String) value;
    }

    /** A database failure as the scheduler reports it. */
    static AustinException dbError(SQLException e)
    {
        AustinException ae = new AustinException("Database error: " + e.getMessage());
        // The SQLException stays attached as the cause, so its SQL state and stack travel with the
        // error.
        ae.initCause(e);
        return ae;
    }

    public int getJobId() { return jobId; }
    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public ExecutableEnum getExecutableEnum() { return kind; }
    public String getDescription() { return description; }
    /**
     * A changed description is stored only by the next insertToDb.
     */
    public void setDescription(String description) { this.description = description; }
    /** 'R' for a job that may have several schedules, 'N' for one that runs once. */
    public char getRecurring() { return recurring; }
    /** The name of the only scheduler that may run the job, or null for any. */
    public String getRunOnSvc() { return runOnSvc; }
    /**
     * A changed run-on service is stored only by the next insertToDb.
     */
    public void setRunOnSvc(String runOnSvc) { this.runOnSvc = runOnSvc; }
    /** The job's parameters, which its executable reads (e.g. getAttributes().getValue("catalog_id")). */
    public Attributes getAttributes() { return attributes; }
    /** Adds a parameter, stored with the job by insertToDb. */
    public void addParam(String name, String value) { attributes.addToValues(name, value); }
}
