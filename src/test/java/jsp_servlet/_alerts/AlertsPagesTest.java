/*
 * Exercises the alert pages through a logged-in PageClient. Each test subscribes the user's
 * session to an event type, enqueues events through Enqueue and cleans up the session's database
 * context. It then reads or posts to the JSP pages and checks the returned HTML. Alert ids are not
 * known in advance, so alertId pulls them out of the list page's links and later requests pass
 * them back. The last test adds a second client to check that its delete leaves the first user's
 * alert in place.
 */
package jsp_servlet._alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.event.EnqueueTest;

import jsp_servlet.PageClient;

/**
 * The alerts of a user: the list (all, or those of one subscription), deleting checked alerts,
 * and the detail of one alert.
 */
public class AlertsPagesTest
{
    private static final String DISPLAY = "/alerts/alerts_display.jsp";

    /** The alert id of the list row whose text is given. */
    private static String alertId(String body, String text)
    {
        // Finds the link with the given text, then searches backwards from it for the nearest
        // "detail_alert(" call. For a row like detail_alert(42)">Role buyers added</a> this yields
        // "42", since 13 is the length of "detail_alert(" and the id ends at the next ')'. The
        // text must appear as a list link for the result to mean anything.
        int at = body.lastIndexOf("detail_alert(", body.indexOf(">" + text + "</a>"));
        return body.substring(at + 13, body.indexOf(')', at));
    }

    @Test
    public void theListShowsTheUsersAlertsAndDeletesTheCheckedOne() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // The empty condition string subscribes to every ROLE_ADDED event; the returned
        // subscription id is not needed in this test.
        EnqueueTest.subscribe(ctx, "ROLE_ADDED", "", AlertEnum.ENABLED_ENUM.db, "");
        Enqueue.enQueueRoleAdded(ctx, "Role buyers added", "buyers");
        Enqueue.enQueueRoleAdded(ctx, "Role sellers added", "sellers");
        // Both alerts are enqueued through the test's own session, whose database context is
        // cleaned up before the first page request.
        ctx.getDBContext().cleanUp();

        String body = c.get(DISPLAY);
        assertTrue(body, body.contains(">Role buyers added</a>"));
        assertTrue(body.contains(">Role sellers added</a>"));
        assertTrue(body.contains("<td>Utilities</td>"));

        // Posts the delete with one checked id. The reply is the list again, so the deleted row
        // must be gone and the other one still there.
        body = c.post(DISPLAY, "doit", "delete_alert", "alert_level", "-1", "alert_group_id", "-1", "del_ids",
            alertId(body, "Role buyers added"));
        assertTrue(body.contains("One alert was deleted"));
        assertFalse(body.contains(">Role buyers added</a>"));
        assertTrue(body.contains(">Role sellers added</a>"));

        // Without del_ids nothing is checked, so the page answers with a prompt and the remaining
        // alert is still listed.
        body = c.post(DISPLAY, "doit", "delete_alert", "alert_level", "-1", "alert_group_id", "-1");
        assertTrue(body.contains("Check the alerts to delete."));
        assertTrue(body.contains(">Role sellers added</a>"));
    }

    @Test
    public void theAlertsOfOneSubscriptionAreListedAlone() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // The subscription id returned here is the value the list filters on through
        // alert_desc_id.
        int roles = EnqueueTest.subscribe(ctx, "ROLE_ADDED", "", AlertEnum.ENABLED_ENUM.db, "");
        EnqueueTest.subscribe(ctx, "DATA_SOURCE_ADDED", "", AlertEnum.ENABLED_ENUM.db, "");
        Enqueue.enQueueRoleAdded(ctx, "Role r1 added", "r1");
        Enqueue.enQueueDataSourceAdded(ctx, "Data source d1 added", "d1");
        ctx.getDBContext().cleanUp();

        // Filtering by the role subscription must hide the data-source alert, while a plain GET
        // afterwards still lists it.
        String body = c.post(DISPLAY, "alert_desc_id", String.valueOf(roles));
        assertTrue(body.contains(">Role r1 added</a>"));
        assertFalse(body.contains("Data source d1 added"));
        assertTrue(c.get(DISPLAY).contains(">Data source d1 added</a>"));
    }

    @Test
    public void theDetailShowsTheAlertsGroupTypeConditionAndMessage() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // Alerts.encode pairs the name array with the value array to form the subscription's
        // condition, which the detail page shows as "Catalog = shoes".
        EnqueueTest.subscribe(ctx, "CATALOG_ADDED", Alerts.encode(new String[] { "catalog" }, new String[] { "shoes" }),
            AlertEnum.ENABLED_ENUM.db, "");
        Enqueue.enQueueCatalogAdded(ctx, "Catalog shoes added", "shoes");
        ctx.getDBContext().cleanUp();

        String id = alertId(c.get(DISPLAY), "Catalog shoes added");
        String body = c.get("/alerts/alert_detail.jsp?alert_id=" + id);
        assertTrue(body, body.contains("<b><font size=3>Product manager</font></b>"));
        assertTrue(body.contains("<b><font>Catalog added</font></b>"));
        assertTrue(body.contains("<td>Alert conditions</td><td>Catalog = shoes</td>"));
        assertTrue(body.contains("<td>Event message</td><td>Catalog shoes added</td>"));
        assertTrue(body.contains("alt='Alert information new'"));

        // An id with no alert behind it gives an error message instead of a detail.
        assertTrue(c.get("/alerts/alert_detail.jsp?alert_id=999999").contains("Error reading the alert"));
    }

    @Test
    public void anotherUserDeletesNoneOfTheUsersAlerts() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        EnqueueTest.subscribe(ctx, "ROLE_ADDED", "", AlertEnum.ENABLED_ENUM.db, "");
        Enqueue.enQueueRoleAdded(ctx, "Role keepers added", "keepers");
        ctx.getDBContext().cleanUp();

        String id = alertId(c.get(DISPLAY), "Role keepers added");
        // The second client posts the owner's real alert id; the owner's list must still show the
        // alert afterwards.
        other.post(DISPLAY, "doit", "delete_alert", "alert_level", "-1", "alert_group_id", "-1", "del_ids", id);
        assertTrue(c.get(DISPLAY).contains(">Role keepers added</a>"));
    }
}
