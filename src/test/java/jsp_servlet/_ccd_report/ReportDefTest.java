/*
 * Drives the new report wizard over HTTP as a fresh user. It first seeds a report script and a
 * staging distribution through the user's session context. It then posts the wizard's three steps
 * (script, name, distribution), each with its sequence number, and checks the stored report and
 * the console listing. Last, it walks the same steps again with the same name to see that name
 * refused.
 */
package jsp_servlet._ccd_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.report.interfaces.IReport;

import jsp_servlet.PageClient;
import jsp_servlet._ccd_connectivity.ConnectivityPagesTest;

/**
 * A new report definition (report_def): its script, name and distribution; a name in use is
 * refused.
 */
public class ReportDefTest
{
    private static final String PAGE = "/ccd_report/report_def.jsp";

    @Test
    public void aReportMadeOnTheWizardIsListedAndItsNameCannotBeTakenAgain() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // The script name carries the user id, so each new user gets its own script, and the
        // report name is built from it.
        String script = "tally" + c.userId;
        Distribution d;
        try
        {
            ctx.getDocStoreMgr().create("/scripts/report/" + script, true).setContent("out.println('tally');");
            d = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
        }
        finally
        {
            // Ends the context's database work after seeding, whether or not the seeding threw,
            // before the pages read the script and distribution.
            ctx.getDBContext().cleanUp();
        }
        String name = "Daily " + script;

        String body = c.post(PAGE, "doit", "new_report");
        // Opening a new report offers every report script as an option, the one just seeded among
        // them.
        assertTrue(body, body.contains("<option value=\"" + script + "\">"));
        c.post(PAGE, "sequence", "1", "doit", "sel_SelectScript_Script_17", "sbm_value", script);
        body = c.post(PAGE, "sequence", "2", "doit", "sel_sel_params_doc_name", "sbm_value", name);
        // After the name step, the page asks for the distribution, as its doit value shows.
        assertTrue(body.contains("name=doit value=\"sel_SelectDistribution_Distribution\""));
        body = c.post(PAGE, "sequence", "3", "doit", "sel_SelectDistribution_Distribution", "sbm_value",
            String.valueOf(d.getDistributionId()));
        assertTrue(body, body.contains("Report created"));
        try
        {
            IReport report = ctx.getReportMgr().getReportByName(name);
            assertEquals(script, report.getType());
            assertEquals(String.valueOf(d.getDistributionId()), report.getDestinationId());
            // The report's params path must already hold a document.
            assertTrue(ctx.getDocStoreMgr().get(report.getParamsPath(), false) != null);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        assertTrue(c.get("/ccd_report/report_console.jsp").contains(">" + name + "</a>"));

        c.post(PAGE, "doit", "new_report");
        c.post(PAGE, "sequence", "1", "doit", "sel_SelectScript_Script_17", "sbm_value", script);
        body = c.post(PAGE, "sequence", "2", "doit", "sel_sel_params_doc_name", "sbm_value", name);
        // The taken name comes back with the page's message, and the wizard stays on the name
        // step.
        assertTrue(body.contains("Report name already exists"));
        assertTrue(body.contains("name=doit value=\"sel_sel_params_doc_name\""));
    }
}
