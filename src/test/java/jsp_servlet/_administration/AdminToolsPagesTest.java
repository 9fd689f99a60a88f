/*
 * Exercises several administrator pages, each through its own logged-in PageClient, by posting
 * form fields and checking fragments of the returned HTML. Documents are added through the access
 * page under paths made unique with System.nanoTime, so runs sharing the in-memory database do not
 * see each other's files. The size distribution checks depend on the documents and script saved
 * earlier in the same test. The role mapping test makes new roles and users through PageClient to
 * compare a mapped role with an unmapped one.
 */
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
        // The script prints 'got ' plus the first line of its input, so posting "line one" as
        // input gives "got line one".
        String page = admin.post("/administration/adm_script_sandbox.jsp", "editor", "out.println('got ' + this['in'].readLine());",
            "script_input", "line one");
        assertTrue(page, page.contains("got line one"));
        // An unclosed call must fail before running and be reported as a compile time error.
        assertTrue(admin.post("/administration/adm_script_sandbox.jsp", "editor", "out.println(").contains("Compile time error"));
        // The first statement runs before the undefined name fails, so the page must show both the
        // runtime error and the earlier output "before".
        page = admin.post("/administration/adm_script_sandbox.jsp", "editor", "out.println('before'); undefinedThing.call();");
        assertTrue(page, page.contains("Runtime error"));
        assertTrue(page.contains("before"));
    }

    @Test
    public void aDocumentAddedGetsItsAccessGroupAndCountsInTheSizeDistribution() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String dir = "/sizes" + System.nanoTime();
        // one.txt and two.txt share the folder a under the unique directory, which the size
        // distribution below groups.
        assertTrue(admin.post("/administration/edit_doc_access.jsp", "doit", "submit_add", "doc_path", dir + "/a/one.txt")
            .contains("Docstore added"));
        admin.post("/administration/edit_doc_access.jsp", "doit", "submit_add", "doc_path", dir + "/a/two.txt");
        String page = admin.post("/administration/edit_doc_access.jsp", "doit", "view", "doc_path", dir + "/a/one.txt");
        assertTrue(page.contains(dir + "/a/one.txt"));
        // A document added without a chosen group must show Default as its group.
        assertTrue(page.contains("Default"));
        // With max_slash_levels 2 both files must fold into one row for dir + "/a", and no row may
        // name a full file path; the "<" after each path makes the match end at the cell's edge.
        page = admin.post("/administration/blob_size_dist.jsp", "doit", "list", "cmp", "1", "max_slash_levels", "2",
            "doc_path_like", dir);
        assertTrue(page, page.contains(dir + "/a<"));
        assertFalse(page.contains(dir + "/a/one.txt<"));

        // a document of 10 characters: its size, count and average size
        String app = "size" + System.nanoTime();
        // The query below expects a TRIGO_APP script to be stored under /scripts/trigo_app/ plus
        // its name.
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "TRIGO_APP", "script_name", app, "new_script", "true",
            "script_content", "var x = 1;");
        // Three slash levels reach the script's own path, so its row covers that single document.
        page = admin.post("/administration/blob_size_dist.jsp", "doit", "list", "cmp", "1", "max_slash_levels", "3", "doc_path_like",
            "/scripts/trigo_app/" + app);
        // "var x = 1;" has 10 characters, so the row must read total size 10, count 1 and average
        // 10 / 1 = 10, in that cell order.
        assertTrue(page, page.contains(app + "</td><td width=\"5%\">10</td><td width=\"5%\">1</td><td width=\"5%\">10</td>"));
    }

    @Test
    public void theCompanyCalendarKeepsTheEventTypesChosen() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // utl_events is posted twice to pick two event types; a type not posted, such as
        // JOB_COMPLETED, must come back unchecked.
        String page = admin.post("/administration/cal_company_preference.jsp", "doit", "submit_pref", "utl_events", "ROLE_ADDED",
            "utl_events", "JOB_FAILED");
        assertTrue(page, page.contains("value=ROLE_ADDED checked"));
        assertTrue(page.contains("value=JOB_FAILED checked"));
        assertFalse(page.contains("value=JOB_COMPLETED checked"));
        // A post with no utl_events clears the choices, which the fresh get then confirms for
        // ROLE_ADDED.
        admin.post("/administration/cal_company_preference.jsp", "doit", "submit_pref");
        assertFalse(admin.get("/administration/cal_company_preference.jsp").contains("value=ROLE_ADDED checked"));
    }

    @Test
    public void theQueryPageRunsAndExplainsTheQueryTypedAndTheUsageDetailsListIt() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // trace runs the typed query; the admin row must show its address and a count of one row.
        String page = admin.post("/administration/adm_db_query_detail.jsp", "doit", "trace", "selectString",
            "SELECT scu_username, scu_email FROM tsec_scu_user WHERE scu_id = 1");
        assertTrue(page, page.contains("admin@localhost"));
        assertTrue(page.contains("1 rows selected"));
        // explain must name the table in upper case in the plan it shows.
        page = admin.post("/administration/adm_db_query_detail.jsp", "doit", "explain", "selectString",
            "SELECT * FROM tsec_cmp_company WHERE cmp_code = 'demo'");
        assertTrue(page, page.contains("TSEC_CMP_COMPANY"));
        // A query on a table that does not exist must give the page's own message rather than an
        // error page.
        assertTrue(admin.post("/administration/adm_db_query_detail.jsp", "doit", "trace", "selectString", "SELECT nothing FROM nowhere")
            .contains("The query could not be traced."));
        // The usage details for database queries must list the query traced above, found by its
        // WHERE text.
        page = admin.get("/administration/usg_dtls.jsp?usage=Database+queries&company=demo");
        assertTrue(page, page.contains("WHERE scu_id = 1"));
    }

    @Test
    public void aScriptMappedToARoleShowsInItsUsersCustomApplications() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // The role has only the application view action, so whether its users see the app depends
        // on the mapping alone.
        int role = PageClient.newRole("PAGE_OBJ_TRIGO_APPLICATION__view");
        // The app's name is built from the role id, so it differs in each run.
        String app = "app" + role;
        admin.post("/administration/edit_doc_access.jsp", "doit", "submit_add", "doc_path", "/scripts/trigo_app/" + app);
        // Before saving, the new script must be among the choices offered for the role.
        assertTrue(admin.get("/administration/role_to_script_map.jsp?role_id=" + role + "&role_name=r").contains("value=\"" + app + "\""));
        admin.post("/administration/role_to_script_map.jsp", "doit", "save", "role_id", String.valueOf(role), "role_name", "r",
            "selected_script_names", app);
        String page = admin.last.body();
        assertTrue(page.contains("Mapping successfully updated"));
        assertTrue(page.contains("name=\"selected_apps\""));
        // A user made after the mapping has the role and must see the app on the main page.
        PageClient user = PageClient.newUser(role);
        assertTrue(user.get("/utils/ccdMain.jsp").contains(app));
        // A second role with the same action but no mapping must not see the app.
        assertFalse(PageClient.newUser(PageClient.newRole("PAGE_OBJ_TRIGO_APPLICATION__view")).get("/utils/ccdMain.jsp").contains(app));
        // Saving an empty selection removes the mapping, so a new user of the role no longer sees
        // the app.
        assertTrue(admin.post("/administration/role_to_script_map.jsp", "doit", "save", "role_id", String.valueOf(role), "role_name", "r",
            "selected_script_names", "").contains("Mapping successfully updated"));
        assertFalse(PageClient.newUser(role).get("/utils/ccdMain.jsp").contains(app));
    }
}
