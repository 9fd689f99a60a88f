package jsp_servlet._administration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * The administrator's tools: the script sandbox, the document store's sizes and access, the
 * company calendar's event types and the usage details.
 */
public class AdminToolsPagesTest
{
    @Test
    public void theSandboxRunsAScriptWithItsInputAndShowsCompileAndRunErrors() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String page = admin.post("/administration/adm_script_sandbox.jsp", "editor", "out.println('got ' + this['in'].readLine());",
            "script_input", "line one");
        assertTrue(page, page.contains("got line one"));
        assertTrue(admin.post("/administration/adm_script_sandbox.jsp", "editor", "out.println(").contains("Compile time error"));
        page = admin.post("/administration/adm_script_sandbox.jsp", "editor", "out.println('before'); undefinedThing.call();");
        assertTrue(page, page.contains("Runtime error"));
        assertTrue(page.contains("before"));
    }

    @Test
    public void aDocumentAddedGetsItsAccessGroupAndCountsInTheSizeDistribution() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String dir = "/sizes" + System.nanoTime();
        assertTrue(admin.post("/administration/edit_doc_access.jsp", "doit", "submit_add", "doc_path", dir + "/a/one.txt")
            .contains("Docstore added"));
        admin.post("/administration/edit_doc_access.jsp", "doit", "submit_add", "doc_path", dir + "/a/two.txt");
        String page = admin.post("/administration/edit_doc_access.jsp", "doit", "view", "doc_path", dir + "/a/one.txt");
        assertTrue(page.contains(dir + "/a/one.txt"));
        assertTrue(page.contains("Default"));
        page = admin.post("/administration/blob_size_dist.jsp", "doit", "list", "cmp", "1", "max_slash_levels", "2",
            "doc_path_like", dir);
        assertTrue(page, page.contains(dir + "/a<"));
        assertFalse(page.contains(dir + "/a/one.txt<"));
    }

    @Test
    public void theCompanyCalendarKeepsTheEventTypesChosen() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String page = admin.post("/administration/cal_company_preference.jsp", "doit", "submit_pref", "utl_events", "ROLE_ADDED",
            "utl_events", "JOB_FAILED");
        assertTrue(page, page.contains("value=ROLE_ADDED checked"));
        assertTrue(page.contains("value=JOB_FAILED checked"));
        assertFalse(page.contains("value=JOB_COMPLETED checked"));
        admin.post("/administration/cal_company_preference.jsp", "doit", "submit_pref");
        assertFalse(admin.get("/administration/cal_company_preference.jsp").contains("value=ROLE_ADDED checked"));
    }
}
