/*
 * Drives the activity log pages over HTTP as the administrator and as users made fresh through
 * PageClient, and checks the effect in the database with direct queries through scalar. Logging
 * must be turned on for a user before that user's visits for them to be recorded, so the user logs
 * in again after the flag is set. The notice test reads the messages received by the mail server
 * EmailNotification exposes. The login history tests count open sessions by how often a phrase
 * appears in the page.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;

import com.ibm.ccd.common.util.EmailNotification;

import jsp_servlet.PageClient;

/**
 * The activity log: which users are logged, the pages a logged user visited, their summary, the
 * login history, the brief profile, and the notice sent to the users.
 */
public class ActivityLogPagesTest
{
    private static final String MAIN = "/administration/activitylog_main.jsp";

    /**
     * Returns the first column of the first row as text; an empty result throws on get(0), so each
     * query here names a row the test has just created, and String.valueOf lets numbers be
     * compared as strings.
     */
    private static String scalar(String sql, Object id) throws Exception
    {
        return String.valueOf(((Object[]) PageClient.query(sql, id).get(0))[0]);
    }

    @Test
    public void aLoggedUsersVisitsAreListedSummedAndDeleted() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        PageClient user = PageClient.newUser(1);
        String id = String.valueOf(user.userId);
        // The field "cb" is posted twice, once with 1 and once with the new user's id, so the form
        // carries both values for it.
        admin.post(MAIN, "update", "1", "cb", "1", "cb", id);
        assertTrue(admin.last.body().contains("Changes have been saved"));
        // The stored flag is read back directly rather than inferred from the success message.
        assertEquals("1", scalar("SELECT scu_log_flag FROM tsec_scu_user WHERE scu_id = ?", Integer.valueOf(user.userId)));

        // A fresh login by the same user after the flag is set; the visits below are made on this
        // session.
        PageClient logged = PageClient.loggedIn("user" + id, "pw");
        logged.get("/administration/user_brief_view.jsp?user_id=" + id);
        // The brief view is visited twice so the summary can show a count of 2 for it.
        logged.get("/administration/user_brief_view.jsp?user_id=" + id);
        logged.get("/administration/blob_size_dist.jsp");

        String visits = admin.get("/administration/activitylog_view.jsp?user_id=" + id);
        assertTrue(visits, visits.contains("/administration/user_brief_view.jsp"));
        assertTrue(visits.contains("/administration/blob_size_dist.jsp"));
        String summary = admin.get("/administration/activitylog_view.jsp?summary=1&user_id=" + id);
        // The summary must list the brief view path followed by a closing parenthesis, then a cell
        // holding 2 before the blob_size_dist entry; the ">2<" search starts at the brief view so
        // a 2 earlier on the page does not count.
        int brief = summary.indexOf("/administration/user_brief_view.jsp)");
        assertTrue(summary, brief > 0 && summary.indexOf(">2<", brief) > 0 && summary.indexOf(">2<", brief) < summary.indexOf("blob_size_dist"));

        // Deletes the user's history; the view afterwards must report no pages.
        admin.post(MAIN, "delete", "1", "del_cb", id);
        assertTrue(admin.get("/administration/activitylog_view.jsp?user_id=" + id).contains("No pages in history"));
    }

    @Test
    public void notifyFlagsAndAddressesAreStored() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        int user = PageClient.newUser(1).userId;
        admin.post(MAIN, "notify", "1", "nfy_cb", String.valueOf(user));
        // The stored flag is expected to read 3 after the notify post; only the number is checked.
        assertEquals("3", scalar("SELECT scu_log_flag FROM tsec_scu_user WHERE scu_id = ?", Integer.valueOf(user)));
        // The address field's name carries the user's id, so each user row has its own field; for
        // user 42 it is notify_email_42.
        admin.post(MAIN, "update_emails", "1", "upd_nfy_cb", String.valueOf(user), "notify_email_" + user, "n" + user + "@example.org");
        assertEquals("n" + user + "@example.org", scalar("SELECT scu_notify_email FROM tsec_scu_user WHERE scu_id = ?", Integer.valueOf(user)));
        // The main page must show the stored address in a single-quoted value attribute.
        assertTrue(admin.get(MAIN).contains("value='n" + user + "@example.org'"));
    }

    @Test
    public void aNoticeGoesToTheMailServerOfTheSettings() throws Exception
    {
        PageClient admin = PageClient.loggedIn("admin", "admin");
        // A unique subject picks out this test's message among any others the mail server has
        // received.
        String subject = "notice" + System.nanoTime();
        admin.post(MAIN, "EmailUser", "All", "subject", subject, "message", "Maintenance tonight");
        assertTrue(admin.last.body().contains("Email sent successfully"));
        MimeMessage[] received = EmailNotification.getMailServer().getReceivedMessages();
        boolean toAdmin = false;
        for (int i = 0; i < received.length; i++)
        {
            // Only the first recipient of each message is compared; each match on subject and
            // admin@localhost sets toAdmin from whether the trimmed content is the posted text, so
            // the last match decides.
            if (subject.equals(received[i].getSubject()) && received[i].getAllRecipients()[0].toString().equals("admin@localhost"))
            {
                toAdmin = String.valueOf(received[i].getContent()).trim().equals("Maintenance tonight");
            }
        }
        assertTrue(toAdmin);
    }

    @Test
    public void theLoginHistoryShowsOpenSessionsAndTheBriefViewTheProfile() throws Exception
    {
        // newUser logs in through the form, so this user has an open session when the history is
        // read.
        PageClient user = PageClient.newUser(1);
        String history = user.get("/administration/login_history_view.jsp");
        assertTrue(history, history.contains("Still logged in"));
        // The brief view of user 1 must show admin@localhost and Administrator.
        String brief = user.get("/administration/user_brief_view.jsp?user_id=1");
        assertTrue(brief.contains("admin@localhost"));
        assertTrue(brief.contains("Administrator"));
    }

    @Test
    public void theLoginHistoryListsOnlyTheSessionsOfTheUserItNames() throws Exception
    {
        PageClient user = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        String own = user.get("/administration/login_history_view.jsp");
        // user_id names another user, whose single session, not the caller's, must then be listed.
        String others = user.get("/administration/login_history_view.jsp?user_id=" + other.userId);
        // Splitting with limit -1 keeps trailing empty strings, so the piece count less one is the
        // number of occurrences even at the end of the page; "a Still logged in" gives two pieces,
        // a count of 1.
        assertEquals(1, own.split("Still logged in", -1).length - 1);
        assertEquals(1, others.split("Still logged in", -1).length - 1);
        assertTrue(others.contains("(user" + other.userId + ")"));
    }
}
