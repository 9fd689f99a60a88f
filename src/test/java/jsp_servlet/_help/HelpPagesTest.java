package jsp_servlet._help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;


import jsp_servlet.PageClient;

/**
 * The help pages: each opens with its text, also for a user who lacks the view privilege of a
 * HELP_ page.
 */
public class HelpPagesTest
{
    /**
     * The warning a page shows in place of its text when the user lacks its privilege.
     */
    private static final String NO_PRIVILEGE = "You do not have privilege to access this page.";

    @Test
    public void aHelpPageOpensWithItsText() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        c.get("/help/home/home_help.jsp");
        // The text is checked through the last response kept by the client.
        String body = c.last.body();
        assertTrue(body, body.contains("This is a user's home page"));
        assertTrue(body, body.contains("<a href='/help/home/customize_home_help.jsp'>customize home section</a>"));
        assertTrue(body, body.contains("action='/help/help_search.jsp'"));
    }

    @Test
    public void aHelpPageStaysOpenWithoutItsViewPrivilegeAndLeavesTheSessionValid() throws Exception
    {
        // The role holds only these two view privileges, none for the alerts help page it opens
        // next.
        PageClient c = PageClient.newUser(PageClient.newRole("PAGE_OBJ_HELP_INTRO__view", "PAGE_OBJ_MENU_RIGHT_PANE__view"));
        c.get("/help/admin/alerts_admin_help.jsp");
        assertTrue(c.last.body(), c.last.body().contains("What are alerts?"));
        // a denied page that is no HELP_ page would have marked the session invalid, and the next
        // page that checks it would show the warning instead of its text
        c.get("/help/help_release_notes_22.jsp");
        assertFalse(c.last.body(), c.last.body().contains(NO_PRIVILEGE));
        assertTrue(c.last.body(), c.last.body().contains("Version 2.2 Release Notes"));
    }
}
