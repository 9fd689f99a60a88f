/*
 * Checks that the look picked on change_look.jsp is saved as the user's LOOK setting and reused
 * later. storedLook reads that setting row straight from the database, and the tests compare it,
 * and the HTML the pages return, with what a post of display_look should produce. This covers the
 * next page, a new login, and a value that names no look.
 */
package jsp_servlet._utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * change_look.jsp: the look a user picks is kept as the user's setting and comes back at login.
 */
public class ChangeLookTest
{
    private static final String PROF_SHEET = "href=\"/css/prof_look.css\"";

    /**
     * Returns the first column of the first row, or null when the user has no LOOK row. The cast
     * relies on PageClient.query giving one Object[] per row.
     */
    private static String storedLook(int userId) throws Exception
    {
        ArrayList rows = PageClient.query("SELECT ust_value FROM tsec_ust_user_setting WHERE ust_user_id = ?"
            + " AND ust_name = 'LOOK' AND ust_instance = 'DEFAULT_INSTANCE'", Integer.valueOf(userId));
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }

    @Test
    public void thePickedLookIsStoredUsedByTheNextPageAndAfterANewLogin() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int id = c.userId;
        c.get("/utils/change_look.jsp");
        // Before any choice the page already offers the prof look through its script call, and its
        // form posts to my_home.jsp.
        assertTrue(c.last.body().contains("submit_change_look_form(\"prof\")"));
        assertTrue(c.last.body().contains("action=\"/my_home.jsp\""));

        // what the change_look form sends, posted to a page of the build that reads display_look
        c.post("/utils/noPrivilege.jsp", "display_look", "prof");
        // The setting is in the table as soon as the post returns, so no waiting is needed.
        assertEquals("prof", storedLook(id));
        c.get("/utils/change_look.jsp");
        assertTrue(c.last.body().contains(PROF_SHEET));
        // The radio button for prof is now the checked one.
        assertTrue(c.last.body().contains("submit_change_look_form(\"prof\"); return false' checked"));

        // A second, separate session under the same account; it relies on the account being named
        // user followed by its id, with password pw.
        PageClient again = PageClient.loggedIn("user" + id, "pw");
        again.get("/utils/change_look.jsp");
        assertTrue(again.last.body().contains(PROF_SHEET));
        assertTrue(again.last.body().contains("return false' checked"));
    }

    @Test
    public void aLookThatDoesNotExistIsNotStoredAndTheDefaultLookStays() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        int id = c.userId;
        // A path-like value that matches no look.
        c.post("/utils/change_look.jsp", "display_look", "../../etc/passwd");
        assertEquals(null, storedLook(id));
        // The page still links prof_look.css, and the posted text appears nowhere in it.
        assertTrue(c.last.body().contains(PROF_SHEET));
        assertTrue(!c.last.body().contains("passwd"));
    }
}
