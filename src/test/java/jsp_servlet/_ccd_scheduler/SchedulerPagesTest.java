/*
 * Tests the scheduler's pages through a client logged in as a new administrator. admin creates
 * that user and puts a scheduler context for him in ctx. The tests use ctx to create jobs and read
 * schedules and runs back, and the After method cleans it up. Job names set how the job behaves,
 * as the checks show: "3 pages" counts to 3, a "fail" job ends in an error, and a "wait" job runs
 * until it is stopped. The tests wait with awaitRun and awaitRunning. Any run a test leaves going
 * is stopped in a finally block so it cannot outlast the test.
 */
package jsp_servlet._ccd_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.Scheduler;
import com.ibm.ccd.scheduler.common.SchedulerTest;

import jsp_servlet.PageClient;

/**
 * The scheduler's pages, as a user reaches them: the jobs console, a job's schedules and details,
 * the schedule wizard, the status of runs and what each run recorded. The jobs are of the tests'
 * kind (CountingExecutable).
 */
public class SchedulerPagesTest
{
    private static final String DIR = "/ccd_scheduler/";

    /**
     * Set only by admin, so it stays null in a test that never calls it; the After method checks
     * for that.
     */
    private AustinContext ctx;

    @After
    public void cleanUp()
    {
        if (ctx != null)
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** Stops the schedule's run if it still runs. */
    private static void stop(int scheduleId)
    {
        // An empty result means the schedule has no running entry, and nothing is done; otherwise
        // only the first entry's thread is stopped.
        RunningInfo[] r = JobStatus.getRunningBySchId(scheduleId);
        if (r.length > 0)
        {
            Scheduler.stopThread(r[0].getThreadIndex());
        }
    }

    /** A new administrator, and a context of his for making jobs. */
    private PageClient admin() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        ctx = SchedulerTest.context(c.userId);
        return c;
    }

    @Test
    public void theJobsConsoleListsAJobAndDeletesOneThatIsNotRunning() throws Exception
    {
        PageClient c = admin();
        // The immediate schedule runs at once, and awaitRun waits for that run to end before the
        // console is read, so the job is not running when it is deleted.
        Schedule s = SchedulerTest.newJob(ctx, "2 console " + c.userId, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        SchedulerTest.awaitRun(ctx, s.getScheduleId());
        String body = c.get(DIR + "job_console.jsp");
        assertTrue(body.contains("<td>2 console " + c.userId + "</td><td>Counting (test)</td>"));
        // The console's link gives the job's number of schedules, one here.
        assertTrue(body.contains("submit_view_schedules_form(\"" + s.getJobId() + "\"); return false;'>Associated schedules: 1</a>"));
        assertTrue(body.contains("submit_delete_job(\"" + s.getJobId() + "\")"));

        body = c.post(DIR + "job_console.jsp", "doit", "delete", "job_id", String.valueOf(s.getJobId()));
        assertTrue(body.contains("Job deleted: 2 console " + c.userId));
        assertFalse(body.contains("<td>2 console " + c.userId + "</td>"));
        // Deleting the job also drops the status of its runs, so no last run is found.
        assertNull(ScheduleStatus.getLastRunByScheduleId(ctx, s.getScheduleId()));
    }

    @Test
    public void aRunningJobIsNotDeletedAndAnotherUsersJobIsNotListedWithoutTheCompanyPrivilege() throws Exception
    {
        PageClient c = admin();
        Schedule running = SchedulerTest.newJob(ctx, "wait console " + c.userId, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        // Waiting until the run is underway is what makes the page refuse the delete; the run is
        // stopped in finally whatever the checks do.
        SchedulerTest.awaitRunning(running.getScheduleId());
        try
        {
            String body = c.post(DIR + "job_console.jsp", "doit", "delete", "job_id", String.valueOf(running.getJobId()));
            assertTrue(body.contains("The job is running: stop it before deleting it."));
            assertTrue(body.contains("<b>Running</b>"));
        }
        finally
        {
            stop(running.getScheduleId());
        }

        // This user holds only the console's view privilege: the administrator's job is not listed
        // for him, and deleting it by id gets "No jobs were found".
        PageClient other = PageClient.newUser(PageClient.newRole("PAGE_OBJ_JOB_CONSOLE__view"));
        String body = other.get(DIR + "job_console.jsp");
        assertFalse(body.contains("wait console " + c.userId));
        body = other.post(DIR + "job_console.jsp", "doit", "delete", "job_id", String.valueOf(running.getJobId()));
        assertTrue(body.contains("No jobs were found"));
        Job.getById(ctx, running.getJobId());
    }

    @Test
    public void theWizardStoresANewScheduleThatTheJobsScheduleListShows() throws Exception
    {
        PageClient c = admin();
        Schedule s = SchedulerTest.newJob(ctx, "1 wizard", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        String page = DIR + "update_schedule.jsp";
        // Opens the wizard for a new schedule of the job; the steps follow with sequence 1 (type),
        // 2 (start time) and 3 (description).
        assertTrue(c.post(page, "edit", "new", "job_id", String.valueOf(s.getJobId())).contains("name=doit value=\"sel_SelectSchType_Type\""));
        c.post(page, "sequence", "1", "doit", "sel_SelectSchType_Type", "sbm_value", "WEEKLY");
        // a time that is no date is refused with the step's message
        assertTrue(c.post(page, "sequence", "2", "doit", "sel_SelectSchTypeDetails_Start_time", "sbm_value", "soon")
            .contains("Invalid date format: yyyy-MM-dd HH:mm"));
        // The valid time follows the format named in the refusal message.
        c.post(page, "sequence", "2", "doit", "sel_SelectSchTypeDetails_Start_time", "sbm_value", "2031-03-04 05:06");
        String body = c.post(page, "sequence", "3", "doit", "sel_SelectStringBean_Schedule_Description", "sbm_value", "weekly run");
        assertTrue(body.contains("Schedule information updated successfully"));

        Schedule[] stored = Job.getById(ctx, s.getJobId()).getSchedules();
        // The job's own immediate schedule comes first, so the wizard's schedule is at index 1.
        assertEquals(2, stored.length);
        assertEquals(ScheduleTypeEnum.WEEKLY_ENUM, stored[1].getSchTypeEnum());
        assertEquals("weekly run", stored[1].getDescription());
        Calendar start = Calendar.getInstance();
        start.setTime(stored[1].getNextRunningTime());
        assertEquals(2031, start.get(Calendar.YEAR));
        // The next run time falls on the entered start date, 4 March 2031.
        assertEquals(4, start.get(Calendar.DATE));

        body = c.post(DIR + "schedule.jsp", "job_id", String.valueOf(s.getJobId()));
        assertTrue(body.contains("<input type=radio name=sch_id value='" + stored[1].getScheduleId() + "'>"));
        assertTrue(body.contains("weekly run"));
        assertTrue(body.contains("Runs every week from "));
    }

    @Test
    public void aScheduleIsDisabledEnabledAndDeletedFromTheJobsScheduleList() throws Exception
    {
        PageClient c = admin();
        Date later = new Date(System.currentTimeMillis() + 3600 * 1000L);
        Schedule s = SchedulerTest.newJob(ctx, "1 list", ScheduleTypeEnum.ONCE_ENUM, later, null);
        String job = String.valueOf(s.getJobId());
        String sch = String.valueOf(s.getScheduleId());
        assertTrue(c.post(DIR + "schedule.jsp", "doit", "disable", "job_id", job, "sch_id", sch).contains("Schedule disabled successfully"));
        // getEnabled gives 'D' for a disabled schedule and 'E' for an enabled one; c.last holds
        // the latest response.
        assertEquals('D', Schedule.getById(ctx, s.getScheduleId()).getEnabled());
        assertTrue(c.last.body().contains("<b>(Disabled)</b>"));
        assertTrue(c.post(DIR + "schedule.jsp", "doit", "enable", "job_id", job, "sch_id", sch).contains("Schedule enabled successfully"));
        assertEquals('E', Schedule.getById(ctx, s.getScheduleId()).getEnabled());
        assertTrue(c.post(DIR + "schedule.jsp", "doit", "delete", "job_id", job, "sch_id", sch).contains("Schedule deleted successfully"));
        assertEquals(0, Job.getById(ctx, s.getJobId()).getSchedules().length);
        // After the only schedule is deleted, the list page shows its empty message.
        assertTrue(c.last.body().contains("No schedule information found for jobs"));

        // a schedule that runs now can't be enabled again
        Schedule now = SchedulerTest.newJob(ctx, "1 now", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        assertTrue(c.post(DIR + "schedule.jsp", "doit", "enable", "job_id", String.valueOf(now.getJobId()), "sch_id",
            String.valueOf(now.getScheduleId())).contains("Schedule status cannot be modified"));
    }

    @Test
    public void jobDetailsShowTheMonthsScheduledTimesStopTheSchedulesAndPinTheJob() throws Exception
    {
        PageClient c = admin();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 2);
        start.set(Calendar.DATE, 12);
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 15);
        Schedule s = SchedulerTest.newJob(ctx, "1 details", ScheduleTypeEnum.ONCE_ENUM, start.getTime(), null);
        String job = String.valueOf(s.getJobId());
        // the month counts on from January of this year
        int month = start.get(Calendar.MONTH) + 12 * (start.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
        String body = c.post(DIR + "job_details.jsp", "job_id", job, "month", String.valueOf(month));
        // The day-12 cell of that month shows the 09:15 time followed by "test 1 details".
        assertTrue(body.contains("<b>12</b><br><font size=\"1\">09:15 test 1 details</font>"));
        assertTrue(body.contains("Associated schedules: 1"));

        // The stop action disables each of the job's schedules and reports how many (one here);
        // the schedule is then 'D'.
        body = c.post(DIR + "job_details.jsp", "job_id", job, "doit", "stop");
        assertTrue(body.contains("Schedules for job successfully stopped: 1"));
        assertEquals('D', Schedule.getById(ctx, s.getScheduleId()).getEnabled());

        // A scheduler name pins the job to that scheduler; the empty name sent next resets it, and
        // it is then stored as null.
        body = c.post(DIR + "job_details.jsp", "job_id", job, "doit", "change_run_on_svc", "run_on_svc", "night");
        assertTrue(body.contains("Job set to only run on scheduler: night"));
        assertTrue(body.contains("name='run_on_svc' value='night'"));
        assertEquals("night", Job.getById(ctx, s.getJobId()).getRunOnSvc());
        c.post(DIR + "job_details.jsp", "job_id", job, "doit", "change_run_on_svc", "run_on_svc", "");
        assertTrue(c.last.body().contains("Job reset to run on any scheduler"));
        assertNull(Job.getById(ctx, s.getJobId()).getRunOnSvc());
    }

    @Test
    public void jobDetailsGoFromJanuaryOfNextYearOnToItsFebruary() throws Exception
    {
        PageClient c = admin();
        Calendar start = Calendar.getInstance();
        start.set(start.get(Calendar.YEAR) + 1, Calendar.FEBRUARY, 12, 9, 15);
        Schedule s = SchedulerTest.newJob(ctx, "1 february", ScheduleTypeEnum.ONCE_ENUM, start.getTime(), null);
        String body = c.post(DIR + "job_details.jsp", "job_id", String.valueOf(s.getJobId()), "month", "12");
        // Month 12 is January of next year, and the page offers 13, its February, as the next
        // month.
        assertTrue(body, body.contains("submit_change_month(\"13\")"));
    }

    @Test
    public void theStatusPagesShowARunThatEndedAndOneInProgress() throws Exception
    {
        PageClient c = admin();
        Schedule s = SchedulerTest.newJob(ctx, "fail status " + c.userId, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        ScheduleStatus run = SchedulerTest.awaitRun(ctx, s.getScheduleId());
        String failed = String.valueOf(s.getJobId());
        String popup = c.get(DIR + "schedule_popup.jsp?sch_id=" + s.getScheduleId());
        // The popup of an ended run has no refresh tag; the popup of a running one does, as
        // checked below.
        assertFalse(popup.contains("<META HTTP-EQUIV=\"refresh\""));
        assertTrue(popup.contains("<td>Error</td><td>asked to fail<br>"));
        assertTrue(popup.contains("submit_schedule_run_debug_info(\"" + failed + "\", \"" + s.getScheduleId() + "\", \""
            + run.getScheduleIndex() + "\")"));
        assertTrue(c.post(DIR + "complete_status.jsp", "job_id", failed).contains("<td>Error</td><td>asked to fail<br>"));

        Schedule waiting = SchedulerTest.newJob(ctx, "wait status " + c.userId, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        // Waits until the run is underway; stop in finally ends it if the stop page did not.
        SchedulerTest.awaitRunning(waiting.getScheduleId());
        try
        {
            popup = c.get(DIR + "schedule_popup.jsp?job_id=" + waiting.getJobId());
            assertTrue(popup.contains("<META HTTP-EQUIV=\"refresh\""));
            assertTrue(popup.contains("submit_schedule_stop(\"" + waiting.getScheduleId() + "\")"));
            // the run pages of a run in progress show it as it is now
            String job = String.valueOf(waiting.getJobId());
            assertTrue(c.post(DIR + "schedule_run_info.jsp", "job_id", job).contains("<b>Running</b>"));
            assertTrue(c.post(DIR + "schedule_run_perf_info.jsp", "job_id", job).contains("Executable::TEST_COUNT"));
            assertTrue(c.post(DIR + "schedule_run_progress_compare.jsp", "doit", "job_current", "job_id", job)
                .contains("<td>Running</td>"));
            // the stop button's page stops the run, which ends as stopped by the system
            assertTrue(c.post(DIR + "schedule_stop.jsp", "schedule_id", String.valueOf(waiting.getScheduleId())).contains("Stop schedule"));
            // A run stopped from the page ends with the status whose db value is SYSTEM.
            assertEquals("SYSTEM", SchedulerTest.awaitRun(ctx, waiting.getScheduleId()).getStatusEnum().db);
        }
        finally
        {
            stop(waiting.getScheduleId());
        }
        // Once the run has ended, the stop page no longer finds it running, and a non-numeric id
        // finds no schedule at all.
        assertTrue(c.post(DIR + "schedule_stop.jsp", "schedule_id", String.valueOf(waiting.getScheduleId()))
            .contains("Cannot find schedule in running schedules list"));
        assertTrue(c.post(DIR + "schedule_stop.jsp", "schedule_id", "x").contains("Cannot find schedule<"));
    }

    @Test
    public void theRunPagesShowWhatAnEndedRunRecorded() throws Exception
    {
        PageClient c = admin();
        Schedule s = SchedulerTest.newJob(ctx, "3 pages", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        ScheduleStatus run = SchedulerTest.awaitRun(ctx, s.getScheduleId());
        // Name and value pairs passed as the post's arguments, picking the run by job, schedule
        // and schedule index.
        String[] ids = { "job_id", String.valueOf(s.getJobId()), "sch_id", String.valueOf(s.getScheduleId()), "sch_index",
            String.valueOf(run.getScheduleIndex()) };
        String body = c.post(DIR + "schedule_run_info.jsp", ids);
        assertTrue(body.contains("<td>Completed</td><td>counted to 3<br>"));
        // The progress cell ends with the count 3.
        assertTrue(body.contains("px\"></div></td><td align=right>3</td>"));
        assertTrue(c.post(DIR + "schedule_run_debug_info.jsp", ids).contains("<pre>step 1\nstep 2\nstep 3\n</pre>"));
        body = c.post(DIR + "schedule_run_perf_info.jsp", ids);
        assertTrue(body.contains("Executable::TEST_COUNT"));
        // The perf table's step row has some time and a count of 3.
        assertTrue(body.matches("(?s).*\\[\\+\\]</a> step</td><td align=\"right\">\\d+</td><td align=\"right\">3</td>.*"));
        body = c.post(DIR + "schedule_run_progress_info.jsp", ids);
        // The progress row gives a decimal number, then 3, then 1.
        assertTrue(body.matches("(?s).*<td align=right>[0-9.]+</td><td align=right>3</td><td align=right>1</td>.*"));

        // the comparison lists the job's runs, the chosen one marked, its progress below
        SchedulerTest.newJob(ctx, "1 other", ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        // A second schedule on the same job, so the comparison has two runs to list, while the "1
        // other" job's run must not be listed.
        Schedule again = new Schedule(ctx, s.getJobId(), "again", ScheduleTypeEnum.IMMEDIATE_ENUM);
        again.insertToDb();
        // Ends the context's database work after the insert, before waiting for that schedule's
        // run.
        ctx.getDBContext().cleanUp();
        SchedulerTest.awaitRun(ctx, again.getScheduleId());
        body = c.post(DIR + "schedule_run_progress_compare.jsp", "doit", "job_historical", "job_id", String.valueOf(s.getJobId()),
            "schedule_id", String.valueOf(s.getScheduleId()), "schedule_index", String.valueOf(run.getScheduleIndex()));
        // Splitting on the detail form call and taking one away counts its occurrences: one per
        // listed run, two here.
        assertEquals(2, body.split("submitDetailForm\\(\\\"").length - 1);
        assertTrue(body.contains("<b>&gt; <a href='' onClick='submitDetailForm(\"" + s.getScheduleId() + "\", \"" + run.getScheduleIndex()));
        assertTrue(body.contains("Progress table"));
    }

    @Test
    public void theStatusSearchFindsRunsByStateAndShowsStoppedRunsOnlyWhenAsked() throws Exception
    {
        PageClient c = admin();
        String user = String.valueOf(c.userId);
        Schedule done = SchedulerTest.newJob(ctx, "1 search " + user, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        Schedule failed = SchedulerTest.newJob(ctx, "fail search " + user, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        Schedule stopped = SchedulerTest.newJob(ctx, "wait search " + user, ScheduleTypeEnum.IMMEDIATE_ENUM, null, null);
        // Stops the "wait" run as soon as it is running, so its run ends as stopped by the system.
        Scheduler.stopThread(SchedulerTest.awaitRunning(stopped.getScheduleId())[0].getThreadIndex());
        SchedulerTest.awaitRun(ctx, done.getScheduleId());
        SchedulerTest.awaitRun(ctx, failed.getScheduleId());
        SchedulerTest.awaitRun(ctx, stopped.getScheduleId());

        String page = DIR + "schedulestatus.jsp";
        // An empty state finds the completed run but not the failed one.
        String body = c.post(page, "doit", "srch_stat", "srch_by_state", "", "selected_user_id", user);
        assertTrue(body.contains("1 search " + user));
        assertFalse(body.contains("fail search " + user));
        body = c.post(page, "doit", "srch_stat", "srch_by_state", "ERROR", "selected_user_id", user);
        assertTrue(body.contains("fail search " + user));
        assertFalse(body.contains("1 search " + user));
        body = c.post(page, "doit", "srch_stat", "srch_by_state", "SYSTEM", "selected_user_id", user);
        // Without viewall, runs stopped by the system are not listed (or nothing is found at all);
        // with viewall=yes the stopped run is listed with its "stopped" return value.
        assertTrue(body.contains("No results found") || !body.contains("wait search " + user));
        body = c.post(page, "doit", "srch_stat", "srch_by_state", "SYSTEM", "selected_user_id", user, "viewall", "yes");
        assertTrue(body.contains("wait search " + user));
        assertTrue(body.contains("<td>Stopped by the system</td><td>stopped<br>"));
    }
}
