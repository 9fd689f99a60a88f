/*
 * Drives the audit log search page by posting search forms for one user and a date range, after
 * enqueuing events through two users' sessions. The first test checks the user filter, the
 * event-name filter passed in the query string and a date range with no events. The second checks
 * that invalid dates stop the search. Event texts carry this test user's id so that rows from
 * other runs cannot match.
 */
package jsp_servlet._alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.event.EnqueueTest;

import jsp_servlet.PageClient;

/**
 * The audit log search: a user's events between two dates, of the events listed, and the
 * message for a date that is not one.
 */
public class AuditSearchTest
{
    private static final String PAGE = "/alerts/aud_search.jsp";

    @Test
    public void theSearchFindsTheUsersEventsBetweenTheDaysAndOfTheListedNames() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // Putting c.userId in the text makes the assertions match only rows written by this run.
        Enqueue.enQueueRoleAdded(ctx, "Role audited" + c.userId + " added", "audited");
        Enqueue.enQueueDataSourceAdded(ctx, "Source audited" + c.userId + " added", "s");
        AustinContext otherCtx = EnqueueTest.sessionOf(other);
        // This event belongs to the other user but carries this user's id in its text, so its
        // absence from the results shows the user filter at work.
        Enqueue.enQueueRoleAdded(otherCtx, "Role other" + c.userId + " added", "other");
        ctx.getDBContext().cleanUp();
        // Both bounds are today's date in yyyy-MM-dd, so the range covers the day the events were
        // just enqueued.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        String body = c.post(PAGE, "doit", "srch_audit_log", "srch_userid", String.valueOf(c.userId), "srch_from_date", today,
            "srch_to_date", today);
        assertTrue(body, body.contains("<td>Role added</td><td>Role audited" + c.userId + " added</td>"));
        assertTrue(body.contains("<td>Data source added</td><td>Source audited" + c.userId + " added</td>"));
        assertTrue(body.contains("user_brief_view.jsp?user_id=" + c.userId));
        assertFalse(body.contains("Role other" + c.userId));

        // evt_list in the query string is a comma list of quoted event names; with only role
        // events listed, the data-source event drops out.
        body = c.post(PAGE + "?evt_list='ROLE_ADDED','ROLE_DELETED'", "doit", "srch_audit_log", "srch_userid",
            String.valueOf(c.userId), "srch_from_date", today, "srch_to_date", today);
        assertTrue(body.contains("Role audited" + c.userId + " added"));
        assertFalse(body.contains("Source audited" + c.userId));

        // A range in 2001 holds none of the events just written, so the page reports that nothing
        // was found.
        body = c.post(PAGE, "doit", "srch_audit_log", "srch_userid", String.valueOf(c.userId), "srch_from_date", "2001-01-01",
            "srch_to_date", "2001-12-31");
        assertTrue(body.contains("No events found"));
    }

    @Test
    public void aDateThatIsNoDateIsReportedAndNothingIsSearched() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String body = c.post(PAGE, "doit", "srch_audit_log", "srch_userid", String.valueOf(c.userId), "srch_from_date", "2026-13-01",
            "srch_to_date", "x");
        // The messages are written inside a JavaScript string, so the quotes and the line break
        // appear escaped as \' and \n in the HTML. Month 13 is rejected as well as the non-date
        // "x".
        assertTrue(body, body.contains("- \\'date from\\' is not valid\\n- \\'date to\\' is not valid"));
        assertFalse(body.contains("Search results"));
        assertFalse(body.contains("No events found"));
    }
}
