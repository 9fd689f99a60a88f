/*
 * Drives the new-subscription wizard one step at a time as one user, then queues two role-added
 * events and checks where alerts arrive. First a staging area distribution is stored, so that step
 * five can pick it. The subscription takes event group 3 and type 9, a condition on one role name,
 * and a second user in step six. After the commit, the console must list the description. Only the
 * event for the matching role should raise an alert, seen by both users, and it should leave one
 * file in the distribution's document store folder.
 */
package jsp_servlet._alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.connectivity.common.Distribution;

import jsp_servlet.PageClient;
import jsp_servlet._ccd_connectivity.ConnectivityPagesTest;

/**
 * The wizard of a new alert subscription (subs_alerts): event group, event type, condition,
 * description, distributions and further users; what it stores raises alerts.
 */
public class SubscribeTest
{
    /**
     * Every wizard step posts here, and each post names its own sequence and doit value.
     */
    private static final String PAGE = "/alerts/subs_alerts.jsp";

    @Test
    public void aSubscriptionMadeStepByStepShowsOnTheConsoleAndRaisesAlertsForItsUsersAndDistribution() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        // A server-side session of the same user, used to store the distribution and enqueue
        // events directly; its DB context is cleaned in each finally so no connection stays open.
        AustinContext ctx = EnqueueTest.sessionOf(c);
        Distribution d;
        try
        {
            d = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
            // The path is changed to a folder named after the distribution, so the alert delivered
            // there can be counted later, and the distribution is committed again.
            d.setPath("/staging_area/" + d.getName() + "/");
            d.commitToDb(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The role name carries the user id, so events from other users or runs cannot match this
        // subscription.
        String role = "buyers" + c.userId;

        String body = c.get("/alerts/show_subscribed_alerts.jsp");
        assertTrue(body.contains("add_alert(3)"));
        body = c.post(PAGE, "sel_event_group", "3");
        assertTrue(body, body.contains("<option value=\"9\">Role added</option>"));
        // The steps are posted in sequence order and each relies on the picks made before it, so
        // the type list offered here comes from group 3.
        body = c.post(PAGE, "sequence", "2", "doit", "sel_SelectEventType_Event_Type", "sbm_value", "9");
        assertTrue(body.contains("name=\"sbm_value_role\""));
        c.post(PAGE, "sequence", "3", "doit", "sel_SelectEventConditions_Event_Conditions", "sbm_value_role", role);
        body = c.post(PAGE, "sequence", "4", "doit", "sel_SelectStringBean_Alert_Description", "sbm_value", "watch " + role);
        assertTrue(body.contains("<td>Role = " + role + "</td>"));
        c.post(PAGE, "sequence", "5", "doit", "sel_SelectDistributionGroup_Selected_distributions", "sbm_value",
            String.valueOf(d.getDistributionId()));
        body = c.post(PAGE, "sequence", "6", "doit", "sel_SelectUserIds_Additional_users", "sbm_value", String.valueOf(other.userId));
        // The answer to step six, the last step, commits the subscription.
        assertTrue(body, body.contains("Subscription committed"));
        assertTrue(c.get("/alerts/show_subscribed_alerts.jsp").contains(">watch " + role + "</a>"));

        // Two events are queued: one for the subscribed role and one for a sellers role that the
        // condition does not match.
        Enqueue.enQueueRoleAdded(ctx, "Role " + role + " added", role);
        Enqueue.enQueueRoleAdded(ctx, "Role sellers" + c.userId + " added", "sellers" + c.userId);
        try
        {
            assertTrue(other.get("/alerts/alerts_display.jsp").contains(">Role " + role + " added</a>"));
            assertTrue(c.get("/alerts/alerts_display.jsp").contains(">Role " + role + " added</a>"));
            // c.last holds the alerts page just fetched, so this checks that the same page shows
            // nothing for the non-matching role.
            assertFalse(c.last.body().contains("Role sellers" + c.userId));
            // Exactly one file in the distribution's folder means only the matching alert was
            // delivered there.
            assertEquals(1, ctx.getDocStoreMgr().getSubTree(d.getPath()).length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
