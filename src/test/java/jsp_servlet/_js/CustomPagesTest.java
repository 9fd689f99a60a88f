package jsp_servlet._js;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;

import jsp_servlet.PageClient;

/**
 * The custom tools list of the left pane: an administrator sees every application script, another
 * role only the scripts mapped to it.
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
        assertTrue(all, all.contains("Mapped" + role) && all.contains("script_id=" + other + "\\'"));
    }

    private static int script(String name) throws Exception
    {
        DBContext db = new DBContext();
        try
        {
            int id = db.nextValue("doc_seq");
            db.update("INSERT INTO tdoc_doc_document (doc_id, doc_company_id, doc_path, doc_content) VALUES (?, 1, ?, 'out.println(1)')",
                new Object[] { Integer.valueOf(id), "/scripts/trigo_app/" + name });
            return id;
        }
        finally
        {
            db.cleanUp();
        }
    }
}
