/*
 * Tests the report console, the report view and report runs from end to end. newReport seeds a
 * greeting script, a staging distribution row, a report tied to both, and the report's input value
 * "who". The tests then use the console to list, run, stop and delete. Runs happen on the
 * scheduler, apart from the request, so the tests poll. They read the last output up to 100 times
 * 200 ms apart, and the running list up to 100 times 100 ms apart.
 */
package jsp_servlet._ccd_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.austinBeans.InputParamsDocBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstance;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.report.interfaces.IReport;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.SchedulerTest;

import jsp_servlet.PageClient;

/**
 * Reports: the console lists them, runs one as a scheduler job and deletes one; the last output
 * of a report shows on report_view and goes to the report's distribution.
 */
public class ReportsTest
{
    private static final String CONSOLE = "/ccd_report/report_console.jsp";

    /**
     * A report of the session's company: a report script that greets the input "who" of the company
     * it runs in, its input value, and a distribution that keeps files in a staging folder of the
     * document store.
     */
    private static IReport newReport(AustinContext ctx, String name) throws Exception
    {
        try
        {
            ctx.getDocStoreMgr().create("/scripts/report/greet_" + name, true).setContent("out.println('Hello ' + inputs.get('who') + ' of '"
                + " + ctx.getSecurityContext().getCompanyCode());");
            // The distribution row is inserted directly: its id is the next value of dst_seq, its
            // company is 1, and its folder is "/staging/<name>/", where sent output lands.
            int dist = ctx.getDBContext().nextValue("dst_seq");
            ctx.getDBContext().update("INSERT INTO tdst_dst_distribution (dst_id, dst_company_id, dst_name, dst_type, dst_path)"
                + " VALUES (?, 1, ?, 'STAGING_AREA', ?)", new Object[] { Integer.valueOf(dist), "to " + name, "/staging/" + name + "/" });
            IReport report = ctx.getReportMgr().buildReport(new GenRptRpiReportInstance(ctx.getCompanyId(), -1, "greet_" + name, name,
                dist, -1));
            report.insert();
            InputParamsDocBean params = new InputParamsDocBean();
            // The params directory is the params path up to and including its last slash; "/a/b/x"
            // gives "/a/b/".
            params.setDir(report.getParamsPath().substring(0, report.getParamsPath().lastIndexOf('/') + 1));
            params.setName(name);
            // Loading first keeps what the document already holds; only "who" is then set to
            // "world" and written back.
            params.fromDb(ctx);
            params.setAttribute("who", "world");
            params.toDB(ctx);
            return report;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aReportRunFromTheConsoleShowsOnReportViewAndGoesToItsDistribution() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        String name = "sales" + c.userId;
        IReport report = newReport(ctx, name);

        String body = c.get(CONSOLE);
        assertTrue(body, body.contains(">" + name + "</a>"));
        assertTrue(body.contains(">greet_" + name + "</a>"));
        assertTrue(body.contains(">to " + name + "</a>"));
        // Before any run, the view page reports that the report has not been executed.
        assertTrue(c.get("/ccd_report/report_view.jsp?report_id=" + report.getId()).contains("Report not yet executed"));

        assertTrue(c.post(CONSOLE, "doit", "GO", "go_id", String.valueOf(report.getId())).contains("Job scheduled"));
        try
        {
            Object[] docs = new Object[0];
            // Polls at most 100 times, 200 ms apart (about 20 seconds), and stops once any output
            // document appears; cleanUp ends the context's database work between tries.
            for (int i = 0; i < 100 && docs.length == 0; i++)
            {
                Thread.sleep(200);
                docs = report.viewLastExecutedReport();
                ctx.getDBContext().cleanUp();
            }
            assertEquals(1, docs.length);
            // the job runs as its user in that user's company
            assertEquals("Hello world of demo\n", ((IDoc) docs[0]).getContent());
            String view = c.get("/ccd_report/report_view.jsp?report_id=" + report.getId());
            // The view page returns the output as plain text, with one more newline than the
            // stored document.
            assertEquals("Hello world of demo\n\n", view);
            assertEquals("text/plain;charset=utf-8", c.last.headers().firstValue("Content-Type").get().toLowerCase().replace(" ", ""));
            // The distribution has put the output into its staging folder as a single file, and
            // sent[0][0] is used as that file's path.
            String[][] sent = ctx.getDocStoreMgr().getFilesInDirWithPriv("/staging/" + name + "/");
            assertEquals(1, sent.length);
            assertEquals("Hello world of demo\n", ctx.getDocStoreMgr().get(sent[0][0]).getContent());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aRunningReportScriptEndsWhenItsRunIsStopped() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        String name = "loop" + c.userId;
        IReport report = newReport(ctx, name);
        // Replaces the script with a 60-second busy loop, so the run is still going when the stop
        // arrives.
        ctx.getDocStoreMgr().get("/scripts/report/greet_" + name, true).setContent("var end = Date.now() + 60000; while (Date.now() < end) {}");
        ctx.getDBContext().cleanUp();

        assertTrue(c.post(CONSOLE, "doit", "GO", "go_id", String.valueOf(report.getId())).contains("Job scheduled"));
        // Waits up to 100 × 100 ms for the job to be running; if it never starts, the [0] below
        // fails.
        for (int i = 0; i < 100 && JobStatus.getRunningByJobId(report.getJobId()).length == 0; i++)
        {
            Thread.sleep(100);
        }
        int scheduleId = JobStatus.getRunningByJobId(report.getJobId())[0].getScheduleId();
        assertTrue(c.post("/ccd_scheduler/schedule_stop.jsp", "schedule_id", String.valueOf(scheduleId)).contains("Stop schedule"));
        try
        {
            // ends long before its loop would (awaitRun waits 20 seconds at most)
            ScheduleStatus run = SchedulerTest.awaitRun(ctx, scheduleId);
            assertEquals(ScheduleStatusEnum.SYSTEM_ENUM, run.getStatusEnum());
            assertEquals("stopped", run.getReturnValue());
            // The stopped run wrote no output document.
            assertEquals(0, report.viewLastExecutedReport().length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void deletingAReportRemovesItWithItsJob() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        String name = "stock" + c.userId;
        IReport report = newReport(ctx, name);

        String body = c.post(CONSOLE, "doit", "DELETE", "delete_id", String.valueOf(report.getId()));
        assertTrue(body.contains("Report deleted"));
        assertFalse(body.contains(">" + name + "</a>"));
        try
        {
            // The delete removes the report and its job row but keeps the report's script
            // document.
            assertNull(ctx.getReportMgr().getReportById(report.getId()));
            assertTrue(ctx.getDBContext().query("SELECT job_id FROM tsch_job_job WHERE job_id = ?",
                new Object[] { Integer.valueOf(report.getJobId()) }).isEmpty());
            assertNotNull(ctx.getDocStoreMgr().get("/scripts/report/greet_" + name, false));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // A second delete of the same id gets the page's failure message.
        assertTrue(c.post(CONSOLE, "doit", "DELETE", "delete_id", String.valueOf(report.getId())).contains("Could not delete report"));
    }
}
