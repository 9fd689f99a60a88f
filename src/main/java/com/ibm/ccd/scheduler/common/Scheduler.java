package com.ibm.ccd.scheduler.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The scheduler of this server, started and stopped with the web server (weblogic.Server). Every
 * scheduler_poll_interval milliseconds (sooner when a schedule is stored) it looks for the enabled
 * schedules whose next running time has come, of jobs that may run on it (no run_on_svc, or its
 * own name scheduler_svc_name), and runs each on one of its scheduler_threads threads: it moves
 * the schedule's next running time on, runs the job's executable in a context of the job's user,
 * and records the run (ScheduleStatus) when it ends. A schedule does not start again while it
 * runs.
 */
public class Scheduler
{
    private static final Logger log = Logger.getLogger("scheduler");
    private static final Object lock = new Object();
    private static Thread poller;
    private static boolean running = false;
    /** The run on each thread index, or null when the thread is free. */
    private static RunningInfoPlus[] slots = new RunningInfoPlus[0];
    private static final ArrayList threads = new ArrayList();

    /** The short name of this server's scheduler, which runs' records and run_on_svc name. */
    public static String getSvcShortName()
    {
        // Runs' records carry this name, and a job's run_on_svc must equal it for the job to run
        // here.
        return Configuration.getValue("scheduler_svc_name", "scheduler");
    }

    public static void start()
    {
        synchronized (lock)
        {
            if (running)
            {
                return;
            }
            running = true;
            // At least one thread even when scheduler_threads is 0 or less; the array length is
            // the thread count and each index is one thread's slot.
            slots = new RunningInfoPlus[Math.max(1, StringUtils.checkInt(Configuration.getValue("scheduler_threads"), 3))];
            poller = new Thread("scheduler")
            {
                public void run()
                {
                    poll();
                }
            };
            // A daemon thread, so the poller alone does not keep the JVM running.
            poller.setDaemon(true);
            poller.start();
        }
    }

    /** Stops looking for due schedules and stops the runs in progress (they end as stopped by the system). */
    public static void stop() throws InterruptedException
    {
        Thread[] workers;
        synchronized (lock)
        {
            if (!running)
            {
                return;
            }
            running = false;
            // Wakes the poller from its wait so it sees that running is false and returns.
            lock.notifyAll();
            for (int i = 0; i < slots.length; i++)
            {
                if (slots[i] != null)
                {
                    slots[i].requestStop();
                }
            }
            // Copied under the lock and joined outside it, because each worker takes the lock in
            // its last step to free its slot; joining while holding the lock would make every join
            // wait its full time.
            workers = (Thread[]) threads.toArray(new Thread[0]);
        }
        // Each join waits at most 10 seconds, so stop can return while runs are still ending.
        poller.join(10000);
        for (int i = 0; i < workers.length; i++)
        {
            workers[i].join(10000);
        }
    }

    /** Makes the scheduler look for due schedules now. */
    static void wakeUp()
    {
        synchronized (lock)
        {
            lock.notifyAll();
        }
    }

    /** Asks the run on the thread of the index to stop; false when no run is there. */
    public static boolean stopThread(int threadIndex)
    {
        synchronized (lock)
        {
            if (threadIndex < 0 || threadIndex >= slots.length || slots[threadIndex] == null)
            {
                return false;
            }
            slots[threadIndex].requestStop();
            return true;
        }
    }

    private static void poll()
    {
        // Read once, so a changed scheduler_poll_interval counts only from the next start.
        long interval = StringUtils.checkInt(Configuration.getValue("scheduler_poll_interval"), 2000);
        // One context serves all passes; its database context is cleaned up after each pass, also
        // after a failed one.
        AustinContext ctx = new AustinContext();
        while (true)
        {
            synchronized (lock)
            {
                if (!running)
                {
                    return;
                }
            }
            try
            {
                startDueSchedules(ctx);
            }
            catch (Throwable t)
            {
                log.error("cannot look for due schedules", t);
            }
            finally
            {
                ctx.getDBContext().cleanUp();
            }
            synchronized (lock)
            {
                // Checked again under the lock: a stop between the first check and here has
                // already notified, so waiting now would delay the return by a full interval.
                if (running)
                {
                    try
                    {
                        // Ends early on wakeUp, on stop, or when a run ends, since each of them
                        // notifies the lock.
                        lock.wait(interval);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
            }
        }
    }

    private static void startDueSchedules(AustinContext ctx) throws Exception
    {
        Date now = new Date();
        // Oldest due first, and only jobs bound to no server or to this one.
        ArrayList due = ctx.getDBContext().query("SELECT s.sch_id, s.sch_next_time FROM tsch_sch_schedule s, tsch_job_job j"
            + " WHERE s.sch_job_id = j.job_id AND s.sch_enabled = 'E' AND s.sch_next_time <= ?"
            + " AND (j.job_run_on_svc IS NULL OR j.job_run_on_svc = ?) ORDER BY s.sch_next_time, s.sch_id",
            new Object[] { now, getSvcShortName() });
        for (int i = 0; i < due.size(); i++)
        {
            Object[] r = (Object[]) due.get(i);
            int scheduleId = ((Number) r[0]).intValue();
            int slot = freeSlot();
            // With all threads busy the pass ends; the remaining schedules keep their next running
            // time and stay due for a later pass.
            if (slot < 0)
            {
                return;
            }
            // A schedule still running is skipped without moving its next running time, so it
            // stays due and starts once its run has ended.
            if (JobStatus.getRunningBySchId(scheduleId).length > 0)
            {
                continue;
            }
            // The new next running time follows now, not the due time r[1] that the claim compares
            // against.
            Schedule schedule = Schedule.getById(ctx, scheduleId);
            // claimed only if no one moved the next running time in the meantime
            if (ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_next_time = ? WHERE sch_id = ? AND sch_next_time = ?",
                new Object[] { schedule.nextRunningTimeAfter(now), Integer.valueOf(scheduleId), r[1] }) == 1)
            {
                Job job = Job.getById(ctx, schedule.getJobId());
                // The scc_seq value becomes the run's schedule index, the number its record and
                // its pages go by.
                startRun(job, schedule, ctx.getDBContext().nextValue("scc_seq"), slot);
            }
        }
    }

    private static int freeSlot()
    {
        synchronized (lock)
        {
            for (int i = 0; i < slots.length; i++)
            {
                if (slots[i] == null)
                {
                    return i;
                }
            }
            return -1;
        }
    }

    private static void startRun(Job job, Schedule schedule, int scheduleIndex, final int slot)
    {
        final AustinContext ctx = new AustinContext();
        final RunningInfoPlus run = new RunningInfoPlus(job, schedule, scheduleIndex, getSvcShortName(), slot, ctx.getPerfLog());
        Thread t = new Thread("scheduler-" + slot)
        {
            public void run()
            {
                execute(ctx, run);
            }
        };
        // Registered before the thread starts, so stop and stopThread can reach the run and the
        // slot is not handed out again.
        synchronized (lock)
        {
            slots[slot] = run;
            threads.add(t);
        }
        // Listed as in progress before the run can end and remove itself.
        JobStatus.add(run);
        t.start();
    }

    /** Runs the job of the run in its context and records how it ended. */
    private static void execute(AustinContext ctx, final RunningInfoPlus run)
    {
        String name = "Executable::" + run.getExecutableEnum().db;
        ScheduleStatusEnum status = ScheduleStatusEnum.COMPLETED_ENUM;
        String returnValue = null;
        try
        {
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin(name);
            // The job runs as its user in its company; a user that no longer validates ends the
            // run as an error.
            ctx.getSecurityContext().validateAsUser(run.getUserId(), run.getCompanyId());
            if (!ctx.getSecurityContext().isValid())
            {
                throw new IllegalStateException("The user " + run.getUserId() + " of the job no longer exists");
            }
            Job job = Job.getById(ctx, run.getJobId());
            Executable executable = ExecutableCache.getExecutable(job.getExecutableEnum());
            // the scripts the job runs end once a user asks the run to stop
            Script.stopWhen(new BooleanSupplier()
            {
                public boolean getAsBoolean()
                {
                    return run.isStopRequested();
                }
            });
            returnValue = executable.execute(ctx, job, run);
        }
        catch (Throwable t)
        {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            run.debug(trace.toString());
            // A failure's return value is its message, or the throwable as text when it has none.
            returnValue = t.getMessage() == null ? t.toString() : t.getMessage();
            status = ScheduleStatusEnum.ERROR_ENUM;
        }
        // A requested stop makes the status system-ended, whether the executable completed or
        // failed.
        if (run.isStopRequested())
        {
            status = ScheduleStatusEnum.SYSTEM_ENUM;
        }
        // what the executable left uncommitted is dropped; then the record is stored
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end(name);
        try
        {
            // The record, the end event and the removal from the runs in progress are committed
            // together.
            ctx.getDBContext().useTransaction();
            int profileId = ctx.getPerfLog().dump();
            ScheduleStatus.insert(ctx, run, status, returnValue, profileId);
            // the job's end is an event (alerts may wait for it), stored with the record
            String job = run.getJobDescription();
            // A failed event is only logged; it does not keep the record from being committed.
            try
            {
                if (status == ScheduleStatusEnum.COMPLETED_ENUM)
                {
                    Enqueue.enQueueJobCompleted(ctx, "Job " + job + " completed: " + returnValue, job);
                }
                else
                {
                    Enqueue.enQueueJobFailed(ctx, "Job " + job + " ended (" + status.toString(ctx) + "): " + returnValue, job);
                }
            }
            catch (RuntimeException e)
            {
                log.error("cannot raise the event of the end of run " + run.getScheduleIndex(), e);
            }
            // no longer in progress once its record shows
            JobStatus.remove(run);
            ctx.getDBContext().commit();
        }
        catch (SQLException e)
        {
            log.error("cannot record the run " + run.getScheduleIndex() + " of schedule " + run.getScheduleId(), e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
            // Removed here too, so a run whose record could not be stored no longer shows as in
            // progress.
            JobStatus.remove(run);
            synchronized (lock)
            {
                // Frees the slot and notifies, so the poller looks for due schedules again at once
                // instead of waiting out its interval.
                slots[run.getThreadIndex()] = null;
                threads.remove(Thread.currentThread());
                lock.notifyAll();
            }
        }
    }
}
