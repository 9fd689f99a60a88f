package jsp_servlet._help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.SecurityContext;

import jsp_servlet.PageClient;

/**
 * The help pages: each opens with its text, also for a user who lacks the view privilege of a
 * HELP_ page.
 */
public class HelpPagesTest
{
    private static final String NO_PRIVILEGE = "You do not have privilege to access this page.";

    @Test
    public void aHelpPageOpensWithItsText() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        c.get("/help/home/home_help.jsp");
        String body = c.last.body();
        assertTrue(body, body.contains("This is a user's home page"));
        assertTrue(body, body.contains("<a href='/help/home/customize_home_help.jsp'>customize home section</a>"));
        assertTrue(body, body.contains("action='/help/help_search.jsp'"));
    }

    @Test
    public void aHelpPageStaysOpenWithoutItsViewPrivilegeAndLeavesTheSessionValid() throws Exception
    {
        PageClient.port();
        DBContext db = new DBContext();
        try
        {
            db.update("MERGE INTO tsec_rol_role (rol_id, rol_company_id, rol_name) KEY (rol_id) VALUES (910, 1, 'Help reader')", null);
            db.update("MERGE INTO tsec_rpv_role_privilege (rpv_role_id, rpv_oac_id) KEY (rpv_role_id, rpv_oac_id)"
                + " SELECT 910, oac_id FROM tsec_oac_object_action WHERE oac_name IN ('PAGE_OBJ_HELP_INTRO__view', 'PAGE_OBJ_MENU_RIGHT_PANE__view')", null);
            db.update("MERGE INTO tsec_scu_user (scu_id, scu_company_id, scu_username, scu_password) KEY (scu_id)"
                + " VALUES (910, 1, 'helpreader', ?)", new Object[] { SecurityContext.hash("pw") });
            db.update("MERGE INTO tsec_urm_user_role_map (urm_user_id, urm_role_id, urm_company_id) KEY (urm_user_id, urm_role_id)"
                + " VALUES (910, 910, 1)", null);
        }
        finally
        {
            db.cleanUp();
        }
        PageClient c = PageClient.loggedIn("helpreader", "pw");
        c.get("/help/admin/alerts_admin_help.jsp");
        assertTrue(c.last.body(), c.last.body().contains("What are alerts?"));
        // a denied page that is no HELP_ page would have marked the session invalid, and the next
        // page that checks it would show the warning instead of its text
        c.get("/help/help_release_notes_22.jsp");
        assertFalse(c.last.body(), c.last.body().contains(NO_PRIVILEGE));
        assertTrue(c.last.body(), c.last.body().contains("Version 2.2 Release Notes"));
    }
}
