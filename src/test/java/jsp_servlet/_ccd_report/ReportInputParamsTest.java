/*
 * Tests the editor for a report's input parameter values over HTTP. report builds an input spec of
 * four nodes, a report script linked to that spec by the script's spec id attribute, and a report
 * on that script. The tests open the editor with the report's params path and spec id, then post
 * values under field names made from node ids. The stored params document is read back as Java
 * properties. The save posts name neither path nor spec, so each one follows an edit post by the
 * same client.
 */
package jsp_servlet._ccd_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Properties;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenRptRpiReportInstance;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.report.interfaces.IReport;

import jsp_servlet.PageClient;

/**
 * The input parameter values of a report (edit_input_params, opened from the report console):
 * a text, a whole number, a date and a value that occurs twice filled in, saved and shown again;
 * a value not of its node's type leads to the error page.
 */
public class ReportInputParamsTest
{
    private static final String PAGE = "/administration/edit_input_params.jsp";

    /** A report whose script takes the input spec {who, count (INTEGER), since (DATE), tag (twice)}. */
    private static IReport report(AustinContext ctx, String name) throws Exception
    {
        try
        {
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            spec.setName("in_" + name);
            spec.setType(SpecTypeEnum.SCRIPT_INPUT_SPEC_ENUM.db);
            spec.getMutableRootNode().addChild("who");
            // count gets an INTEGER type facet and since a DATE facet; who has no type set.
            spec.getMutableRootNode().addChild("count").setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, "INTEGER");
            spec.getMutableRootNode().addChild("since").setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, "DATE");
            IMutableNode tag = spec.getMutableRootNode().addChild("tag");
            // A maximum occurrence of 2 makes tag a repeated value, drawn as two fields with the
            // suffixes _0 and _1.
            tag.setAttributeValue(SchemaFacetEnum.MAX_OCCURRENCE_ENUM.db, "2");
            spec.toDB(0);
            ctx.getDocStoreMgr().create("/scripts/report/greet_" + name, true).setContent("out.println(inputs.get('x'));");
            // The spec id attribute on the script document is what links the script to the input
            // spec built above.
            ctx.getDocStoreMgr().get("/scripts/report/greet_" + name).setAttribute(DocAttrsEnum.ATTR_SPEC_ID_ENUM, String.valueOf(spec.getId()));
            IReport report = ctx.getReportMgr().buildReport(new GenRptRpiReportInstance(ctx.getCompanyId(), -1, "greet_" + name, name, -1, -1));
            report.insert();
            return report;
        }
        finally
        {
            // cleanUp in finally ends the context's database work on both success and failure.
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void valuesFilledInAreSavedAndShownAgain() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        String name = "params" + c.userId;
        IReport report = report(ctx, name);
        String path = report.getParamsPath();
        String spec = report.getSpecId();
        // Stored keys are node paths under the spec's name; for user id 7 the who value is kept as
        // "in_params7/who".
        String in = "in_" + name + "/";

        assertTrue(c.get("/ccd_report/report_console.jsp").contains("submit_view_params_form(\"" + path + "\",\"" + spec + "\")"));
        String body = c.post(PAGE, "doit", "edit", "params_doc_path", path, "input_spec_id", spec);
        int who = ctx.getCatalogMgr().getSpecById(Integer.parseInt(spec)).getNodeIdFromPath(in + "who");
        // Fields are named "ita_" plus a node id, and the nodes are taken to have consecutive ids
        // in the order they were added. If who is 500, then count is 501, since is 502, and tag's
        // second field is ita_503_1.
        assertTrue(body, body.contains("name=\"ita_" + (who + 3) + "_1\""));
        // The date is entered as yyyy-MM-dd HH:mm.
        body = c.post(PAGE, "doit", "save", "ita_" + who, "world", "ita_" + (who + 1), "3", "ita_" + (who + 2), "2024-05-01 10:30",
            "ita_" + (who + 3) + "_0", "red", "ita_" + (who + 3) + "_1", "blue");
        assertTrue(body, body.contains("Successfully saved"));
        Properties p = new Properties();
        try
        {
            p.load(new StringReader(ctx.getDocStoreMgr().get(path).getContent()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        assertEquals("world", p.get(in + "who"));
        // The date is stored as dd-MMM-yyyy HH:mm:ss but shown again as "2024-05-01 10:30:00", as
        // the check on the reopened page shows.
        assertEquals("01-May-2024 10:30:00", p.get(in + "since"));
        // The second occurrence of tag is kept under "#1", counting from 0 as the field suffixes
        // do.
        assertEquals("blue", p.get(in + "tag#1"));

        body = c.post(PAGE, "doit", "edit", "params_doc_path", path, "input_spec_id", spec);
        assertTrue(body.contains("value=\"3\""));
        assertTrue(body.contains("value=\"2024-05-01 10:30:00\""));
        assertTrue(body.contains("value=\"red\""));
    }

    @Test
    public void storedValuesNotOfTheirTypeOpenTheErrorPage() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        IReport report = report(ctx, "wrong" + c.userId);
        String path = report.getParamsPath();
        String spec = report.getSpecId();
        int count = ctx.getCatalogMgr().getSpecById(Integer.parseInt(spec)).getNodeIdFromPath("in_wrong" + c.userId + "/count");
        c.post(PAGE, "doit", "edit", "params_doc_path", path, "input_spec_id", spec);
        // A word for the INTEGER node still saves without complaint.
        assertTrue(c.post(PAGE, "doit", "save", "ita_" + count, "three").contains("Successfully saved"));

        String body = c.post(PAGE, "doit", "edit", "params_doc_path", path, "input_spec_id", spec);
        // Reopening with that stored word makes the page send the browser to the error page by
        // script, and the count field is not drawn.
        assertTrue(body, body.contains("top.document.location.href = \"/utils/error.jsp"));
        assertFalse(body.contains("name=\"ita_" + count + "\""));
    }

    @Test
    public void aReportWhoseScriptTakesNoInputsOpensItsEmptyParameters() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        IReport report;
        try
        {
            // This script gets no spec id attribute, so the report has no input spec; the editor
            // must still draw its form.
            ctx.getDocStoreMgr().create("/scripts/report/plain" + c.userId, true).setContent("out.println('plain');");
            report = ctx.getReportMgr().buildReport(new GenRptRpiReportInstance(ctx.getCompanyId(), -1, "plain" + c.userId, "plain" + c.userId, -1, -1));
            report.insert();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String body = c.post(PAGE, "doit", "edit", "params_doc_path", report.getParamsPath(), "input_spec_id", report.getSpecId());
        assertTrue(body, body.contains("name=edit_input_params_form"));
        assertFalse(body.contains("/utils/error.jsp"));
    }
}
