/*
 * Tests the subscriptions console and the detail page against subscriptions made directly through
 * EnqueueTest.subscribe, so each test starts from a known row. The console must list a row with
 * its type, alert icon, description, additional user and alert link. It must also toggle the row
 * between disabled and enabled and delete it. The detail page must show the event type, the
 * conditions and the distribution links, and enable or disable the subscription. Two more tests
 * check that a disabled subscription raises no alert and that a second user's delete request
 * leaves another user's subscription in place.
 */
package jsp_servlet._alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.event.EnqueueTest;

import jsp_servlet.PageClient;

/**
 * The alert subscriptions of a user: the console (enable, disable, delete) and the detail of
 * one subscription.
 */
public class SubscriptionsPagesTest
{
    /**
     * Both pages read their action from doit; the console takes the subscription as alert_id and
     * the detail page as alert_desc_id.
     */
    private static final String CONSOLE = "/alerts/show_subscribed_alerts.jsp";
    private static final String DETAIL = "/alerts/alert_sub_detail.jsp";

    /** A distribution of the demo company in a new group of its own; {distribution id, group id}. */
    private static int[] distributionInGroup(String name) throws Exception
    {
        // A DBContext of its own, outside any session; it is cleaned in finally, so the connection
        // is released even if an insert fails.
        DBContext db = new DBContext();
        try
        {
            // Both ids come from their sequences, so they cannot clash with existing distribution
            // or group rows.
            int d = db.nextValue("dst_seq");
            int g = db.nextValue("dsg_seq");
            // Company 1 is the demo company; the e-mail address is derived from the name.
            db.update("INSERT INTO tdst_dst_distribution (dst_id, dst_company_id, dst_name, dst_type, dst_email)"
                + " VALUES (?, 1, ?, 'EMAIL', ?)", new Object[] { Integer.valueOf(d), name, name + "@example.com" });
            db.update("INSERT INTO tdst_dsg_distribution_group (dsg_id, dsg_company_id, dsg_name) VALUES (?, 1, ?)",
                new Object[] { Integer.valueOf(g), name + " group" });
            // The member row puts the distribution into the group, which the detail page needs to
            // show both a group link and a distribution link.
            db.update("INSERT INTO tdst_dgm_group_member (dgm_group_id, dgm_distribution_id) VALUES (?, ?)",
                new Object[] { Integer.valueOf(g), Integer.valueOf(d) });
            return new int[] { d, g };
        }
        finally
        {
            db.cleanUp();
        }
    }

    @Test
    public void theConsoleListsASubscriptionWithItsUsersAndAlertsAndDisablesEnablesAndDeletesIt() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        // Subscribes the first user to ROLE_DELETED with no conditions, enabled, with the other
        // user as an additional user; the returned id identifies the row on the console.
        int id = EnqueueTest.subscribe(ctx, "ROLE_DELETED", "", AlertEnum.ENABLED_ENUM.db, String.valueOf(other.userId));
        // The event is queued before the console is read, so the row carries the warning icon of a
        // raised alert.
        Enqueue.enQueueRoleDeleted(ctx, "Role gone", "gone");
        ctx.getDBContext().cleanUp();

        String body = c.get(CONSOLE);
        // Cuts out the text between the row's disable and delete links, so the checks below cannot
        // match another row; if either link is missing, indexOf returns -1 and substring throws.
        String row = body.substring(body.indexOf("disable_alert(" + id + ")"), body.indexOf("delete_alert(" + id + ")"));
        assertTrue(row, row.contains("<td>Role deleted</td>"));
        assertTrue(row.contains("alert_warning_icon.gif"));
        // The test expects the description to read "watch " followed by the subscription id.
        assertTrue(row.contains(">watch " + id + "</a>"));
        assertTrue(row.contains("user_brief_view.jsp?user_id=" + other.userId));
        assertTrue(row.contains("show_alert(" + id + ")"));

        // Disabling replaces the row's disable link with an enable link, and enabling brings the
        // disable link back.
        body = c.post(CONSOLE, "doit", "disable_alert", "alert_id", String.valueOf(id));
        assertTrue(body.contains("Alert subscription disabled successfully"));
        assertTrue(body.contains("enable_alert(" + id + ")"));
        body = c.post(CONSOLE, "doit", "enable_alert", "alert_id", String.valueOf(id));
        assertTrue(body.contains("disable_alert(" + id + ")"));

        body = c.post(CONSOLE, "doit", "delete_alert", "alert_id", String.valueOf(id));
        assertTrue(body.contains("Alert subscription deleted successfully"));
        assertFalse(body.contains("watch " + id));
        // Deleting the subscription also removes the alert it had raised for the additional user.
        assertFalse(other.get("/alerts/alerts_display.jsp").contains("Role gone"));
    }

    @Test
    public void theDetailShowsTheSubscriptionAndItsDistributionsAndEnablesAndDisablesIt() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        int[] dist = distributionInGroup("ops" + c.userId);
        int id;
        try
        {
            // The conditions encode catalog = hats, and no additional users are given.
            id = EnqueueTest.subscribe(ctx, "CATALOG_ADDED", Alerts.encode(new String[] { "catalog" }, new String[] { "hats" }),
                AlertEnum.ENABLED_ENUM.db, "");
            // subscribe takes no distributions, so the distribution id and group id are written
            // into the row directly, as strings.
            ctx.getDBContext().update("UPDATE tevt_ads_alert_subscription SET ads_dists = ?, ads_dist_grps = ? WHERE ads_desc_id = ?",
                new Object[] { String.valueOf(dist[0]), String.valueOf(dist[1]), Integer.valueOf(id) });
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }

        String body = c.post(DETAIL, "alert_desc_id", String.valueOf(id));
        assertTrue(body, body.contains("<td>Event type</td><td><b><font>Catalog added</font></b></td>"));
        assertTrue(body.contains("<b> Information</b>"));
        assertTrue(body.contains("<td>Alert conditions</td><td>Catalog = hats</td>"));
        // The group is linked by groupId with its name as the link text; the distribution is
        // linked by its own name.
        assertTrue(body.contains("groupId=" + dist[1] + "'>ops" + c.userId + " group</a>"));
        assertTrue(body.contains(">ops" + c.userId + "</a>"));

        body = c.post(DETAIL, "doit", "disable_alert", "alert_desc_id", String.valueOf(id));
        assertTrue(body.contains("Alert subscription disabled"));
        assertTrue(body.contains("Alert disabled"));
        body = c.post(DETAIL, "doit", "enable_alert", "alert_desc_id", String.valueOf(id));
        assertTrue(body.contains("Subscription enabled"));
        assertTrue(body.contains("Alert enabled"));

        // A non-numeric id produces the no-details message on the page instead of an error.
        assertTrue(c.post(DETAIL, "alert_desc_id", "x").contains("No description details available"));
    }

    @Test
    public void anEventRaisesNoAlertWhileItsSubscriptionIsDisabledOnTheConsole() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        int id = EnqueueTest.subscribe(ctx, "DATA_SOURCE_MODIFIED", "", AlertEnum.ENABLED_ENUM.db, "");
        // The subscription is disabled through the console page before an event of its type is
        // queued.
        c.post(CONSOLE, "doit", "disable_alert", "alert_id", String.valueOf(id));
        Enqueue.enQueueDataSourceModified(ctx, "Source s" + id + " changed", "s");
        ctx.getDBContext().cleanUp();
        assertFalse(c.get("/alerts/alerts_display.jsp").contains("Source s" + id + " changed"));
    }

    @Test
    public void anotherUserDeletesNotTheUsersSubscription() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        int id = EnqueueTest.subscribe(EnqueueTest.sessionOf(c), "ROLE_DELETED", "", AlertEnum.ENABLED_ENUM.db, "");

        // The second user posts a delete for the first user's id; the first user's console must
        // still list the subscription.
        other.post(CONSOLE, "doit", "delete_alert", "alert_id", String.valueOf(id));
        assertTrue(c.get(CONSOLE).contains(">watch " + id + "</a>"));
    }
}
