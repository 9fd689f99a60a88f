/*
 * Covers four administration pages over HTTP as the administrator: the script editor, locales per
 * role and container, the usage report, and the scripts console. The editor test chains saves on
 * one name: a broken new script, a duplicate new one, a plain overwrite, then a read-only view and
 * the document path. The console test saves three scripts and then marks one of them as generated
 * directly in the document store through a session. After that it checks which button each row
 * ends with and under which letter each name is listed.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.event.EnqueueTest;

import jsp_servlet.PageClient;

/**
 * The script editor, the scripts console, the locales of a role per container and the usage report.
 */
public class ScriptsLocalesUsagePagesTest
{
    @Test
    public void aScriptSavedInTheEditorIsStoredByTypeAndReportsItsCompileErrors() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String name = "report" + System.nanoTime();
        // The new_script action returns the form with the script name field.
        assertTrue(admin.post("/administration/edit_script.jsp", "doit", "new_script", "script_type", "17", "sequence", "1")
            .contains("type=text size=60 name=script_name"));
        // The content does not compile, and the page reports the compile error.
        String page = admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "REPORT", "script_name", name,
            "new_script", "true", "script_content", "out.println(");
        assertTrue(page, page.contains("Compile time error"));
        // The same name posted again as a new script is refused. The test treats script_type 17
        // and REPORT as the same kind here.
        page = admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "17", "script_name", name, "new_script",
            "true", "script_content", "out.println(1);");
        assertTrue(page.contains("already exists"));
        // Without new_script the save overwrites the existing script of that name.
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "17", "script_name", name, "script_content",
            "out.println('fixed');");
        page = admin.post("/administration/edit_script.jsp", "doit", "view", "script_type", "17", "script_name", name);
        // Accepts the apostrophes either HTML-escaped or raw.
        assertTrue(page.contains("out.println(&#39;fixed&#39;);") || page.contains("out.println('fixed');"));
        assertTrue(page.contains("readonly"));
        // The saved script is also reachable as a document under /scripts/report/ followed by its
        // name.
        assertTrue(admin.post("/administration/edit_doc_access.jsp", "doit", "view", "doc_path", "/scripts/report/" + name)
            .contains("/scripts/report/" + name));
    }

    @Test
    public void theLocalesChosenForARoleAndHierarchyAreStored() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        int role = PageClient.newRole();
        String page = "/administration/map_container_to_locales.jsp";
        // Each wizard step posts its sequence number and the selector that the step shows. The
        // order is role, object type, object, then locales.
        admin.post(page, "sequence", "1", "doit", "sel_SelectRole_Role", "sbm_value", String.valueOf(role));
        admin.post(page, "sequence", "2", "doit", "sel_SelectObjectType_Object_type", "sbm_value", "5");
        admin.post(page, "sequence", "3", "doit", "sel_SelectObject_Name", "sbm_value", "1");
        String done = admin.post(page, "sequence", "4", "doit", "sel_SelectLocales_Container_to_locales_map", "sbm_value", "en_US");
        assertTrue(done, done.contains("Mapped locales to role"));
        // Returning to the object step shows the stored locale again as selected.
        String again = admin.post(page, "sequence", "3", "doit", "sel_SelectObject_Name", "sbm_value", "1");
        assertTrue(again, again.contains("<option value=\"en_US\" selected>"));
    }

    @Test
    public void theUsageReportCountsTheUsersByRoleAndRefusesAReversedTimeframe() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        int role = PageClient.newRole();
        PageClient.newUser(role);
        // Both bounds are today's date, so the user made just before is counted.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String page = admin.post("/administration/usage_report.jsp", "doit", "submit_search", "usage_report_from_date", today,
            "usage_report_to_date", today);
        // (?s) lets .* cross line breaks. The role's cell must be followed directly by a cell
        // holding 1.
        assertTrue(page, page.matches("(?s).*>role" + role + "</td>\\s*<td[^>]*>1</td>.*"));
        // The from date is after the to date, so the page refuses it and shows no report.
        page = admin.post("/administration/usage_report.jsp", "doit", "submit_search", "usage_report_from_date", "2030-01-02",
            "usage_report_to_date", "2030-01-01");
        assertTrue(page.contains("prior to"));
        assertFalse(page.contains("By role"));
    }

    /** The row of the script in the page, up to its button's image. */
    private static String row(String page, String name)
    {
        // Returns the text from the name's cell to the next image, or null when the name is
        // absent. It throws if no image follows.
        int at = page.indexOf("<td>" + name + "</td>");
        return (at == -1) ? null : page.substring(at, page.indexOf("<img", at));
    }

    @Test
    public void theScriptsConsoleListsAKindsScriptsByFirstLetterAndOnlyShowsTheGeneratedOnes() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String mine = "q" + System.nanoTime();
        String made = "q" + System.nanoTime();
        // Two names start with q, which is listed under the letter Q, and one starts with a digit,
        // which is listed under Other. nanoTime keeps all three distinct.
        String numbered = "0" + System.nanoTime();
        String[] names = { mine, made, numbered };
        for (int i = 0; i < names.length; i++)
        {
            admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "REPORT", "script_name", names[i], "new_script", "true",
                "script_content", "out.println(1);");
        }
        // The session opened here lets the test set the generated attribute on one script's
        // document. cleanUp runs in finally even if that fails.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ctx.getDocStoreMgr().get("/scripts/report/" + made).setAttribute(DocAttrsEnum.GENERATED_ENUM, "yes");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String console = "/administration/scripts_console.jsp";
        String page = admin.post(console, "doit", "view", "script_type", "REPORT", "alpha", "Q");
        assertTrue(page.contains("submitScriptConsole(\"REPORT\", \"Q\"); return false;'><font color=#FF0000>Q</font>"));
        // The script the test saved itself opens through the form with "false" as its first
        // argument.
        assertTrue(row(page, mine), row(page, mine).contains("submitScriptForm(\"false\", \"" + mine + "\", \"17\")"));
        // The row must be followed directly by the edit button, whereas the generated script gets
        // the view button.
        assertTrue(page.substring(page.indexOf(row(page, mine))).startsWith(row(page, mine) + "<img src='/images/common/edit_button.gif'"));
        assertTrue(page.substring(page.indexOf(row(page, made))).startsWith(row(page, made) + "<img src='/images/common/view_button.gif'"));
        // A name starting with a digit is not listed under Q.
        assertTrue(row(page, numbered) == null);
        page = admin.post(console, "doit", "view", "script_type", "REPORT", "alpha", "Other");
        assertTrue(row(page, numbered) != null);
        assertTrue(row(page, mine) == null);
        // LOGIN has no scripts, so "All" shows the empty message.
        assertTrue(admin.post(console, "doit", "view", "script_type", "LOGIN", "alpha", "All").contains("No Login found"));
    }
}
