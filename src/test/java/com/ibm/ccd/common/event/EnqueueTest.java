/*
 * Checks what Enqueue's event methods leave behind. An event raises alerts in the actionables
 * table for the owner and the other users of a matching, enabled subscription. It also writes
 * audit log rows that can be found by user, event name and time. The static helpers session,
 * sessionOf and subscribe open a logged-in context and store a subscription, and ExportTest opens
 * its sessions through session. subscribe and alerts close their database work with cleanUp in a
 * finally block, and each test calls cleanUp after enqueuing and before reading back.
 */
package com.ibm.ccd.common.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import com.ibm.ccd.common.audit.AuditLog;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ActionableStatusEnum;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.enums.gen.AlertLevelEnum;
import com.ibm.ccd.common.enums.gen.RecipientTypeEnum;
import com.ibm.ccd.common.gendb.GenEvtActActionables;
import com.ibm.ccd.common.gendb.GenEvtActActionablesTable;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscription;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscriptionTable;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescription;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescriptionTable;

import jsp_servlet.PageClient;

/**
 * The event queue: an event is kept in the audit log and raises an alert for each user of each
 * subscription whose condition it meets.
 */
public class EnqueueTest
{
    /** The session of a new administrator. */
    public static AustinContext session() throws Exception
    {
        return sessionOf(PageClient.newUser(1));
    }

    /** A session of the client's user. */
    public static AustinContext sessionOf(PageClient c) throws Exception
    {
        AustinContext ctx = new AustinContext();
        // Logs in as user followed by the client's id, with password pw; getUserId and
        // getCompanyId, used by subscribe and the tests, are read from the context after this
        // login.
        ctx.getSecurityContext().validate("user" + c.userId, "pw", "demo");
        return ctx;
    }

    /** A subscription of the session user to the event, telling the other users too; its id. */
    public static int subscribe(AustinContext ctx, String eventName, String condition, String enabled, String otherUsers)
        throws Exception
    {
        try
        {
            // One sequence value serves as both the description id and the subscription id, and a
            // raised alert later reports it through getDescSubId.
            int id = GenEvtAldAlertDescriptionTable.getSequence(ctx);
            GenEvtAldAlertDescriptionTable.insertAll(ctx, new GenEvtAldAlertDescription(id, enabled,
                ctx.getSecurityContext().getUserId(), ctx.getCompanyId(), eventName, condition, "watch " + id));
            // otherUsers holds the ids of further users to alert, as String.valueOf(otherId) in
            // the first test, or is empty so that only the owner is alerted.
            GenEvtAdsAlertSubscriptionTable.insert(ctx, new GenEvtAdsAlertSubscription(id, otherUsers, ctx.getCompanyId(), "", ""));
            return id;
        }
        finally
        {
            // cleanUp sits in the finally block, so it runs even when an insert throws.
            ctx.getDBContext().cleanUp();
        }
    }

    /**
     * Reads only alerts addressed to a user recipient that are still NEW, within the session's
     * company; an empty array means none was raised.
     */
    static GenEvtActActionables[] alerts(AustinContext ctx, int userId) throws Exception
    {
        try
        {
            return GenEvtActActionablesTable.getByRecipientStatus(ctx, ctx.getCompanyId(), RecipientTypeEnum.USER_ENUM.db,
                userId, ActionableStatusEnum.NEW_ENUM.db);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void anEventRaisesAnAlertForTheOwnerAndTheUsersOfAMatchingSubscription() throws Exception
    {
        AustinContext owner = session();
        AustinContext other = session();
        int otherId = other.getSecurityContext().getUserId();
        String catalog = "cat" + otherId;
        // With otherId 17 the condition asks for catalog cat17, while the event below passes
        // CAT17, so the test expects the condition's value to match regardless of case.
        int sub = subscribe(owner, "CATALOG_ADDED", Alerts.encode(new String[] { "catalog" }, new String[] { catalog }),
            AlertEnum.ENABLED_ENUM.db, String.valueOf(otherId));

        Enqueue.enQueueCatalogAdded(owner, "Catalog " + catalog + " added", catalog.toUpperCase());
        // Closes the enqueuing work before alerts reads the table.
        owner.getDBContext().cleanUp();

        GenEvtActActionables[] mine = alerts(owner, owner.getSecurityContext().getUserId());
        assertEquals(1, mine.length);
        assertEquals(sub, mine[0].getDescSubId());
        assertEquals("Catalog " + catalog + " added", mine[0].getText());
        assertEquals(AlertLevelEnum.INFORMATION_ENUM.db, mine[0].getLevel());
        assertEquals("Product Manager", mine[0].getEventGroupName());
        // The other user named in the subscription gets one alert, like the owner.
        assertEquals(1, alerts(owner, otherId).length);
        assertEquals(1, Alerts.checkAlertForDescriptionID(owner, sub));
        owner.getDBContext().cleanUp();
    }

    @Test
    public void noAlertWhenTheConditionIsNotMetOrTheSubscriptionIsDisabled() throws Exception
    {
        AustinContext owner = session();
        int userId = owner.getSecurityContext().getUserId();
        subscribe(owner, "ROLE_ADDED", Alerts.encode(new String[] { "role" }, new String[] { "r" + userId }),
            AlertEnum.ENABLED_ENUM.db, "");
        // Disabled and without a condition, so only the enabled flag keeps this subscription from
        // firing on the delete below.
        subscribe(owner, "ROLE_DELETED", "", AlertEnum.DISABLE_ENUM.db, "");

        // The role added is other plus the id, not r plus the id, so the first subscription's
        // condition fails.
        Enqueue.enQueueRoleAdded(owner, "Role other added", "other" + userId);
        Enqueue.enQueueRoleDeleted(owner, "Role deleted", "r" + userId);
        owner.getDBContext().cleanUp();

        assertEquals(0, alerts(owner, userId).length);
    }

    @Test
    public void theAuditLogFindsEventsByUserNameAndTime() throws Exception
    {
        AustinContext one = session();
        AustinContext two = session();
        // A one-second margin on each side of the enqueue calls makes the window hold all three
        // events.
        Date before = new Date(System.currentTimeMillis() - 1000);
        Enqueue.enQueueDataSourceAdded(one, "Data source s1 added", "s1");
        Enqueue.enQueueDataSourceModified(two, "Data source s1 modified", "s1");
        Enqueue.enQueueRoleAdded(two, "Role x added", "x");
        one.getDBContext().cleanUp();
        Date after = new Date(System.currentTimeMillis() + 1000);
        try
        {
            int twoId = two.getSecurityContext().getUserId();
            // A null list of names keeps every event of user two, two of them; the next assertion
            // expects the first returned to be the one enqueued first.
            AuditLog[] logs = AuditLog.getAuditLogs(one, one.getCompanyId(), twoId, null, before, after);
            assertEquals(2, logs.length);
            assertEquals("DATA_SOURCE_MODIFIED", logs[0].getEventName());
            assertEquals(twoId, logs[1].getUserId());

            // With these names given, the role event drops out and one row remains.
            logs = AuditLog.getAuditLogs(one, one.getCompanyId(), twoId, new String[] { "DATA_SOURCE_ADDED", "DATA_SOURCE_MODIFIED" },
                before, after);
            assertEquals(1, logs.length);
            assertEquals("Data source s1 modified", logs[0].getDescription());
            assertTrue(logs[0].getTimestamp().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"));

            // User -1 with an empty name list matches nothing, and so does a window that starts
            // after the events and has no end.
            assertEquals(0, AuditLog.getAuditLogs(one, one.getCompanyId(), -1, new String[0], before, after).length);
            assertEquals(0, AuditLog.getAuditLogs(one, one.getCompanyId(), twoId, null, after, null).length);
        }
        finally
        {
            one.getDBContext().cleanUp();
        }
    }
}
