/*
 * Scripts are written straight into the document table under /scripts/trigo_app/, and a mapping
 * row ties one script to a new role by name. The tests then fetch the left pane's tool lists and
 * the custom page runner as that role's user and as admin. The lists come back as script text, so
 * the expected markup is matched in escaped form: \x3E for >, \x3C for <, and \' for a quote.
 */
package jsp_servlet._js;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;

import jsp_servlet.PageClient;

/**
 * The custom tools list of the left pane: an administrator sees every application script, another
 * role only the scripts mapped to it; a custom tool runs its script.
 */
public class CustomPagesTest
{
    @Test
    public void aRoleSeesOnlyItsMappedScriptsAndTheAdministratorAll() throws Exception
    {
        int role = PageClient.newRole();
        PageClient user = PageClient.newUser(role);
        int mapped = script("Mapped" + role);
        int other = script("Other" + role);
        DBContext db = new DBContext();
        try
        {
            // The row maps role id and script name, not id, so only the "Mapped" script is visible
            // to the user; the "Other" script must stay hidden.
            db.update("INSERT INTO tsec_rsm_role_to_script_map (rsm_company_id, rsm_role_id, rsm_script_name) VALUES (1, ?, ?)",
                new Object[] { Integer.valueOf(role), "Mapped" + role });
        }
        finally
        {
            db.cleanUp();
        }
        String js = user.get("/js/customPages.jsp");
        assertTrue(js, js.contains("/utils/custom_page.jsp?script_id=" + mapped + "\\'\\x3E\\x3Ctd"));
        assertTrue(js, js.contains("\\x3EMapped" + role + "\\x3C/td\\x3E"));
        assertFalse(js, js.contains("Other" + role));
        String all = PageClient.loggedIn("admin", "admin").get("/js/customPages.jsp");
        // The administrator's list holds both scripts, the unmapped one too.
        assertTrue(all, all.contains("Mapped" + role) && all.contains("script_id=" + other + "\\'"));
    }

    @Test
    public void theLeftPanesWindowLinksEachToolInItsCell() throws Exception
    {
        String name = "Linked" + System.nanoTime();
        int tool = script(name);
        String js = PageClient.loggedIn("admin", "admin").get("/js/uicomponents/modules/CustomPagesModule_dyn.jsp");
        // a link between the row and its cell would be moved out of the table, empty
        assertTrue(js, js.contains("/utils/custom_page.jsp?script_id=" + tool + "\\'\\x3E" + name + "\\x3C/a\\x3E\\x3C/td\\x3E"));
    }

    @Test
    public void aCustomToolShowsItsScriptsOutputToTheRolesThatMayRunIt() throws Exception
    {
        int role = PageClient.newRole("PAGE_OBJ_CUSTOM_PAGE__view");
        PageClient user = PageClient.newUser(role);
        int tool = script("Tool" + role, "out.println('<p>Hello ' + request.getParameter('who') + '</p>');");
        // The script writes "before" and then throws; the page keeps that output and appends the
        // runtime error with its message.
        int broken = script("Broken" + role, "out.println('before'); null.x;");
        PageClient admin = PageClient.loggedIn("admin", "admin");
        assertTrue(admin.post("/utils/custom_page.jsp?script_id=" + tool, "who", "Ann").contains("<p>Hello Ann</p>"));
        String failed = admin.get("/utils/custom_page.jsp?script_id=" + broken);
        assertTrue(failed, failed.contains("before\n<b>Runtime error</b>") && failed.contains("Cannot read property"));
        // The role holds the page's view privilege but no mapping to this script, and the user is
        // still refused.
        assertTrue(user.get("/utils/custom_page.jsp?script_id=" + tool).contains("You do not have privilege to access this page."));
    }

    private static int script(String name) throws Exception
    {
        return script(name, "out.println(1)");
    }

    /**
     * Takes the next doc_seq value as the document id, stores the content at company 1 under the
     * application script path, and returns that id, which is the script_id the pages link to.
     */
    private static int script(String name, String content) throws Exception
    {
        DBContext db = new DBContext();
        try
        {
            int id = db.nextValue("doc_seq");
            db.update("INSERT INTO tdoc_doc_document (doc_id, doc_company_id, doc_path, doc_content) VALUES (?, 1, ?, ?)",
                new Object[] { Integer.valueOf(id), "/scripts/trigo_app/" + name, content });
            return id;
        }
        finally
        {
            db.cleanUp();
        }
    }
}
