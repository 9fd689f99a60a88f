/*
 * Drives the server's scheduler end to end against the database. Each test gets a context through
 * admin or context and stores a job with one schedule through newJob. It then polls with awaitRun
 * or awaitRunning until the scheduler, working in the background, has started or recorded a run.
 * Finally it checks the stored status, return value, debug log, progress, profile rows and queued
 * events. The helpers are static and public or package-visible so other tests can reuse them, and
 * the ctx field lets the @After method clean up after each test even when an assertion fails.
 */
package com.ibm.ccd.scheduler.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.util.common.Attributes;

import jsp_servlet.PageClient;

/**
 * The scheduler the server starts: it runs due schedules and records their runs (status, return
 * value, debug log, progress, profile), stops a run, moves a repeating schedule on, and leaves
 * alone what may not run here.
 */
public class SchedulerTest
{
    /**
     * Set by each test so cleanUp can release it; it stays null if admin() throws, which cleanUp
     * checks.
     */
    private AustinContext ctx;

    /** A context of the seeded administrator, with the server (and its scheduler) started. */
    static AustinContext admin() throws Exception
    {
        return context(1);
    }

    /** A context of the user of the demo company, with the server (and its scheduler) started. */
    public static AustinContext context(int userId) throws Exception
    {
        // Called only for its effect before a context is built; its result is discarded.
        PageClient.port();
        AustinContext ctx = new AustinContext();
        // Logs the new context in as userId, so jobs stored through it are owned by that user
        // (newJob reads the id back from here).
        ctx.getSecurityContext().validateAsUser(userId, 1);
        ctx.getDBContext().cleanUp();
        return ctx;
    }

    /**
     * Stores a job of the context's user of the test kind doing what (see CountingExecutable),
     * with one schedule of the type; the schedule.
     */
    public static Schedule newJob(AustinContext ctx, String what, ScheduleTypeEnum type, Date start, String runOnSvc) throws Exception
    {
        // The what text is the job's text, which the test executable reads: the tests show "3"
        // counting to 3, "fail" ending in error and "wait" running until stopped. The context's
        // user becomes the owner.
        Job job = new Job(ctx, ExecutableEnum.getEnumFromDbName("TEST_COUNT"), what, ctx.getSecurityContext().getUserId(), 1, 'R');
        // A null runOnSvc leaves the job unpinned; the last test passes "another" to pin a job to
        // a different scheduler and this scheduler's short name to pin one here.
        job.setRunOnSvc(runOnSvc);
        // The schedule is named from what, e.g. "test 3".
        Schedule s = new Schedule(ctx, -1, "test " + what, type);
        // With a null start the schedule keeps its own default start, as every IMMEDIATE schedule
        // here does.
        if (start != null)
        {
            s.setStartTime(start);
        }
        job.addSchedule(s);
        // The job and its added schedule are stored together; callers afterwards read the schedule
        // id, job id and next running time from s, so these are filled by this insert.
        job.insertToDb();
        ctx.getDBContext().cleanUp();
        return s;
    }

    /** The record of the schedule's last run, once there is one (20 seconds at most). */
    public static ScheduleStatus awaitRun(AustinContext ctx, int scheduleId) throws Exception
    {
        // Polls every 20 ms for up to 20 seconds, about 1000 reads at most.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end)
        {
            // Null until the scheduler has recorded a run of the schedule.
            ScheduleStatus s = ScheduleStatus.getLastRunByScheduleId(ctx, scheduleId);
            ctx.getDBContext().cleanUp();
            if (s != null)
            {
                return s;
            }
            Thread.sleep(20);
        }
        // Thrown rather than returning null, so a run that never happens fails the test with the
        // schedule id in the message.
        throw new AssertionError("schedule " + scheduleId + " did not run");
    }

    /** The schedule's runs in progress, once there is one (20 seconds at most). */
    public static RunningInfo[] awaitRunning(int scheduleId) throws Exception
    {
        long end = System.currentTimeMillis() + 20000;
        // Read once before the loop, so a run already in progress is returned without sleeping.
        RunningInfo[] running = JobStatus.getRunningBySchId(scheduleId);
        while (running.length == 0 && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
            running = JobStatus.getRunningBySchId(scheduleId);
        }
        // Exactly one run of the schedule must be in progress; after the 20 seconds with none,
        // this fails on a length of 0.
        assertEquals(1, running.length);
        return running;
    }

    /** The number of events of the name with the message. */
    static int events(AustinContext ctx, String name, String message) throws Exception
    {
        // Counts rows only, and both the event name and the description must match exactly.
        return ctx.getDBContext().query("SELECT 1 FROM tevt_evq_event_queue WHERE evq_event_name = ? AND evq_description = ?",
            new Object[] { name, message }).size();
    }

    @After
    public void cleanUp()
    {
        if (ctx != null)
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aScheduleForNowRunsItsJobAndTheRunIsRecorded() throws Exception
    {
        ctx = admin();
        // The text "3" makes the executable count three steps, which the following asserts trace
        // through every record of the run.
        Schedule s = newJob(ctx, "3", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        ScheduleStatus run = awaitRun(ctx, s.getScheduleId());
        assertEquals(ScheduleStatusEnum.COMPLETED_ENUM, run.getStatusEnum());
        assertEquals("counted to 3", run.getReturnValue());
        assertEquals(s.getJobId(), run.getJobId());
        // Written as not-before, so a completion in the same instant as the start passes.
        assertTrue(!run.getCompletionTime().before(run.getStartTime()));
        // One debug line per step, each ending in a newline.
        assertEquals("step 1\nstep 2\nstep 3\n", run.getDebugLog(ctx));
        long[][] progress = run.getProgress(ctx);
        assertEquals(3, progress.length);
        // Three progress rows, and the last row's second value is 3, the count reached.
        assertEquals(3, progress[2][1]);
        // An immediate schedule has no next running time once it has run.
        assertNull(Schedule.getById(ctx, s.getScheduleId()).getNextRunningTime());
        // The event message carries the job's text "3", not its id.
        assertEquals(1, events(ctx, "JOB_COMPLETED", "Job 3 completed: counted to 3"));

        // Reads the run's profile rows for the executable, the steps and the count queries
        // (matched by prefix), in recorded order.
        ArrayList profile = ctx.getDBContext().query("SELECT ppr_depth, ppr_count_iterations FROM tpfm_ppr_profile"
            + " WHERE ppr_profile_id = ? AND (ppr_name = ? OR ppr_name = ? OR ppr_name LIKE ?) ORDER BY ppr_seq",
            new Object[] { Integer.valueOf(run.getProfileId()), "Executable::TEST_COUNT", "step",
                "DB::Query::PreparedStatement::SELECT COUNT(*)%" });
        // Read by sequence: depth 0 counted once, then depth 1 and depth 2 each three times, one
        // per step, with the query nested under the step.
        assertEquals(3, profile.size());
        assertEquals("[0, 1]", java.util.Arrays.toString((Object[]) profile.get(0)));
        assertEquals("[1, 3]", java.util.Arrays.toString((Object[]) profile.get(1)));
        assertEquals("[2, 3]", java.util.Arrays.toString((Object[]) profile.get(2)));
    }

    @Test
    public void aJobsParametersReachItsExecutable() throws Exception
    {
        ctx = admin();
        Attributes params = new Attributes();
        // The value holds &, =, space and +, so any encoding or splitting on the way would change
        // the returned text.
        params.addToValues("for", "a&b=c d+e");
        Job job = new Job(ctx, ExecutableEnum.getEnumFromDbName("TEST_COUNT"), "0 params", 1, 1, params, 'N');
        Schedule s = new Schedule(ctx, -1, "test", ScheduleTypeEnum.IMMEDIATE_ENUM);
        job.addSchedule(s);
        job.insertToDb();
        ctx.getDBContext().cleanUp();
        // "0 params" counts no steps, and the "for" parameter is appended to the result unchanged.
        assertEquals("counted to 0 for a&b=c d+e", awaitRun(ctx, s.getScheduleId()).getReturnValue());
    }

    @Test
    public void aFailingJobEndsWithAnErrorAndItsTrace() throws Exception
    {
        ctx = admin();
        Schedule s = newJob(ctx, "fail", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        ScheduleStatus run = awaitRun(ctx, s.getScheduleId());
        assertEquals(ScheduleStatusEnum.ERROR_ENUM, run.getStatusEnum());
        assertEquals("asked to fail", run.getReturnValue());
        // The debug log holds the exception trace, not only the message that became the return
        // value.
        assertTrue(run.getDebugLog(ctx).contains("IllegalStateException"));
        // Checked as at least one event, not exactly one.
        assertTrue(events(ctx, "JOB_FAILED", "Job fail ended (Error): asked to fail") > 0);
    }

    @Test
    public void aJobOfAKindWithoutExecutableEndsWithAnError() throws Exception
    {
        ctx = admin();
        // A kind with no registered executable still gets a run record, ending in error with the
        // kind's name.
        Job job = new Job(ctx, ExecutableEnum.getEnumFromDbName("NO_SUCH_KIND"), "nothing does this yet", 1, 1, 'N');
        Schedule s = new Schedule(ctx, -1, "test", ScheduleTypeEnum.IMMEDIATE_ENUM);
        job.addSchedule(s);
        job.insertToDb();
        ctx.getDBContext().cleanUp();
        ScheduleStatus run = awaitRun(ctx, s.getScheduleId());
        assertEquals(ScheduleStatusEnum.ERROR_ENUM, run.getStatusEnum());
        assertEquals("No executable is registered for jobs of kind NO_SUCH_KIND", run.getReturnValue());
    }

    @Test
    public void aStoppedRunEndsAsStoppedByTheSystem() throws Exception
    {
        ctx = admin();
        // The text "wait" keeps the run going until it is stopped, so there is time to find it
        // while it runs.
        Schedule s = newJob(ctx, "wait", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        RunningInfo[] running = awaitRunning(s.getScheduleId());
        assertNotNull(JobStatus.getRunningInfoPlusByJobId(s.getJobId()));
        // The run in progress belongs to this server's scheduler.
        assertEquals(Scheduler.getSvcShortName(), running[0].getSvcShortName());
        // The run is stopped by the thread index its running info reports, and stopThread answers
        // true.
        assertTrue(Scheduler.stopThread(running[0].getThreadIndex()));
        ScheduleStatus run = awaitRun(ctx, s.getScheduleId());
        assertEquals(ScheduleStatusEnum.SYSTEM_ENUM, run.getStatusEnum());
        assertEquals("stopped", run.getReturnValue());
        // Once stopped, no run of the job is left in progress.
        assertEquals(0, JobStatus.getRunningByJobId(s.getJobId()).length);
    }

    @Test
    public void aRepeatingScheduleRunsWhenDueAndMovesOnByWholePeriods() throws Exception
    {
        ctx = admin();
        long day = 24L * 3600 * 1000;
        // The start is 25 hours ago, so start + 1 day was an hour ago and start + 2 days is 23
        // hours ahead.
        Date start = new Date(System.currentTimeMillis() - day - 3600 * 1000);
        Schedule s = newJob(ctx, "1", ScheduleTypeEnum.DAILY_ENUM, start, null);
        // stored with its next time still to come: the first whole day after the start not before now
        assertEquals(start.getTime() + 2 * day, s.getNextRunningTime().getTime());

        // due once moved back to its start
        ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_next_time = sch_start_time WHERE sch_id = ?",
            new Object[] { Integer.valueOf(s.getScheduleId()) });
        // The schedule is due only after this update; wakeUp follows it.
        ctx.getDBContext().cleanUp();
        Scheduler.wakeUp();
        assertEquals(ScheduleStatusEnum.COMPLETED_ENUM, awaitRun(ctx, s.getScheduleId()).getStatusEnum());
        // After the run the next time is start + 2 days again: it is moved from start by whole
        // days until not before now, so start + 1 day, an hour in the past, is skipped.
        assertEquals(start.getTime() + 2 * day, Schedule.getById(ctx, s.getScheduleId()).getNextRunningTime().getTime());
    }

    @Test
    public void disabledSchedulesAndJobsPinnedToAnotherSchedulerDoNotRun() throws Exception
    {
        ctx = admin();
        Schedule pinned = newJob(ctx, "1", ScheduleTypeEnum.IMMEDIATE_ENUM, null, "another");
        // One hour ahead, then disabled with 'D', then given a next time of the epoch, so only the
        // disabling keeps it from being due.
        Schedule disabled = newJob(ctx, "1", ScheduleTypeEnum.ONCE_ENUM, new Date(System.currentTimeMillis() + 3600 * 1000), null);
        Schedule.enableDisableSchedule(ctx, disabled.getScheduleId(), 'D');
        ctx.getDBContext().update("UPDATE tsch_sch_schedule SET sch_next_time = ? WHERE sch_id = ?",
            new Object[] { new Date(0), Integer.valueOf(disabled.getScheduleId()) });
        ctx.getDBContext().cleanUp();
        // a later schedule that may run: once it ran, the earlier ones were passed over
        Schedule later = newJob(ctx, "1", ScheduleTypeEnum.IMMEDIATE_ENUM, null, Scheduler.getSvcShortName());
        awaitRun(ctx, later.getScheduleId());
        // Neither the pinned nor the disabled schedule has any run record.
        assertNull(ScheduleStatus.getLastRunByScheduleId(ctx, pinned.getScheduleId()));
        assertNull(ScheduleStatus.getLastRunByScheduleId(ctx, disabled.getScheduleId()));
    }
}
