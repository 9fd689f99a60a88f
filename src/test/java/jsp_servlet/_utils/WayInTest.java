/*
 * Exercises the way into the pages over HTTP through PageClient. Each test starts a client that is
 * logged in, fresh, or a new user, requests pages with get and post, and checks the body, status
 * or headers of the response kept in c.last. A client keeps its session between calls, so the
 * order of requests inside a test matters. The sign-out test also reads the login-times table
 * through PageClient.query.
 */
package jsp_servlet._utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jsp_servlet.PageClient;

/**
 * The way in: login, the main screen, sign out, and what a user without privileges gets.
 */
public class WayInTest
{
    /**
     * The login form's name attribute; the tests take its presence in a body to mean the request
     * landed on the login page.
     */
    private static final String LOGIN_FORM = "name=chk_login_form";

    @Test
    public void goodPasswordOpensTheMainScreen() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        // the outer window, whose frame holds the main screen
        assertTrue(c.last.body().contains("src=\"/utils/ccdMain.jsp\""));
        // The menus live in the frame's own page, so it is fetched separately on the same session.
        c.get("/utils/ccdMain.jsp");
        assertTrue(c.last.body().contains("new MenuBar"));
        assertTrue(c.last.body().contains("new MenuItem('My home', '/my_home.jsp'"));
        assertFalse(c.last.body().contains(LOGIN_FORM));
    }

    @Test
    public void wrongPasswordShowsTheLoginAgainWithItsMessage() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "nope");
        assertTrue(c.last.body().contains(LOGIN_FORM));
        assertTrue(c.last.body().contains("errorBox"));
        // A failed login leaves no usable session, so the main screen still answers with the login
        // form.
        c.get("/utils/ccdMain.jsp");
        assertTrue(c.last.body().contains(LOGIN_FORM));
    }

    @Test
    public void aRequestBeforeLoginIsSentToTheLogin() throws Exception
    {
        PageClient c = new PageClient();
        c.get("/utils/ccdMain.jsp");
        // Without a session the login form is served in place with status 200, not a redirect.
        assertEquals(200, c.last.statusCode());
        assertTrue(c.last.body().contains(LOGIN_FORM));
    }

    @Test
    public void aLinkThatAsksForLoginReturnsToItsPageAfterTheLogin() throws Exception
    {
        PageClient c = new PageClient();
        // With trigo_login=1 the login comes first, and posting the credentials then lands on this
        // page.
        c.get("/utils/noPrivilege.jsp?trigo_login=1");
        assertTrue(c.last.body().contains(LOGIN_FORM));
        c.post("/utils/enterLogin.jsp", "doit", "chk_login", "username", "admin", "password", "admin");
        assertTrue(c.last.body().contains("You do not have privilege to access this page."));
    }

    @Test
    public void signOutEndsTheSessionAndRecordsTheLogout() throws Exception
    {
        PageClient c = PageClient.loggedIn("admin", "admin");
        c.get("/utils/signout.jsp");
        assertEquals(302, c.last.statusCode());
        assertEquals("/index.html", c.last.headers().firstValue("Location").get());
        c.get("/utils/ccdMain.jsp");
        assertTrue(c.last.body().contains(LOGIN_FORM));
        // Passes when at least one row with logout method 'U' exists.
        assertFalse(PageClient.query("SELECT 1 FROM tsec_lot_login_times WHERE lot_logout_method = 'U'").isEmpty());
    }

    @Test
    public void theHiddenLeftPaneStaysHiddenAtTheNextLogin() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        assertFalse(c.get("/utils/ccdMain.jsp").contains("onLoad=\"hideLeftNavPane()\""));
        // what the main screen's Window menu sends when the left pane is hidden
        c.get("/utils/user_settings.jsp?doit=submit_just_one&property_to_submit=HIDE_LEFT_NAV_PANE&property_to_submit_value=true");
        // A second, fresh client shows the setting outlives the first session.
        PageClient again = PageClient.loggedIn("user" + c.userId, "pw");
        assertTrue(again.get("/utils/ccdMain.jsp").contains("onLoad=\"hideLeftNavPane()\""));
    }

    @Test
    public void aUserWithoutPrivilegesGetsNoMenusAndTheNoPrivilegePage() throws Exception
    {
        PageClient c = PageClient.newUser(PageClient.newRole());
        c.get("/utils/ccdMain.jsp");
        assertTrue(c.last.body().contains("new MenuBar"));
        assertFalse(c.last.body().contains("/my_home.jsp"));
        c.get("/utils/noPrivilege.jsp");
        // The body is the failure message, so a failing run shows the page received.
        assertTrue(c.last.body(), c.last.body().contains("You do not have privilege to access this page."));
    }
}
