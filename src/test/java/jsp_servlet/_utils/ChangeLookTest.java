package jsp_servlet._utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.SecurityContext;

import jsp_servlet.PageClient;

/**
 * change_look.jsp: the look a user picks is kept as the user's setting and comes back at login.
 */
public class ChangeLookTest
{
    private static final String PROF_SHEET = "href=\"/css/prof_look.css\"";

    /** A user of the demo company with the administrator role; returns its id. */
    public static int user(int id, String name) throws Exception
    {
        PageClient.port();
        DBContext db = new DBContext();
        try
        {
            db.update("MERGE INTO tsec_scu_user (scu_id, scu_company_id, scu_username, scu_password) KEY (scu_id)"
                + " VALUES (?, 1, ?, ?)", new Object[] { Integer.valueOf(id), name, SecurityContext.hash("pw") });
            db.update("MERGE INTO tsec_urm_user_role_map (urm_user_id, urm_role_id, urm_company_id)"
                + " KEY (urm_user_id, urm_role_id) VALUES (?, 1, 1)", new Object[] { Integer.valueOf(id) });
        }
        finally
        {
            db.cleanUp();
        }
        return id;
    }

    private static String storedLook(int userId) throws Exception
    {
        DBContext db = new DBContext();
        try
        {
            ArrayList rows = db.query("SELECT ust_value FROM tsec_ust_user_setting WHERE ust_user_id = ?"
                + " AND ust_name = 'LOOK' AND ust_instance = 'DEFAULT_INSTANCE'", new Object[] { Integer.valueOf(userId) });
            return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
        }
        finally
        {
            db.cleanUp();
        }
    }

    @Test
    public void thePickedLookIsStoredUsedByTheNextPageAndAfterANewLogin() throws Exception
    {
        int id = user(910, "looker");
        PageClient c = PageClient.loggedIn("looker", "pw");
        c.get("/utils/change_look.jsp");
        assertTrue(c.last.body().contains("submit_change_look_form(\"prof\")"));
        assertTrue(c.last.body().contains("action=\"/my_home.jsp\""));

        // what the change_look form sends, posted to a page of the build that reads display_look
        c.post("/utils/noPrivilege.jsp", "display_look", "prof");
        assertEquals("prof", storedLook(id));
        c.get("/utils/change_look.jsp");
        assertTrue(c.last.body().contains(PROF_SHEET));
        assertTrue(c.last.body().contains("submit_change_look_form(\"prof\"); return false' checked"));

        PageClient again = PageClient.loggedIn("looker", "pw");
        again.get("/utils/change_look.jsp");
        assertTrue(again.last.body().contains(PROF_SHEET));
        assertTrue(again.last.body().contains("return false' checked"));
    }

    @Test
    public void aLookThatDoesNotExistIsNotStoredAndTheDefaultLookStays() throws Exception
    {
        int id = user(911, "looker2");
        PageClient c = PageClient.loggedIn("looker2", "pw");
        c.post("/utils/change_look.jsp", "display_look", "../../etc/passwd");
        assertEquals(null, storedLook(id));
        assertTrue(c.last.body().contains(PROF_SHEET));
        assertTrue(!c.last.body().contains("passwd"));
    }
}
