package com.ibm.ccd.common.event;

import java.util.Date;

import com.ibm.ccd.common.audit.AuditLog;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * Puts the program's events on the event queue: each enQueueXxx method records one event of its
 * kind, with the message and the objects it names, for the alerts and the audit trail.
 * The event is stored on the caller's connection, so it joins the caller's transaction, and it
 * raises the alerts of the subscriptions it meets at once. The pages call these methods outside
 * their handlers of checked exceptions: a failure to store the event is unchecked.
 */
public class Enqueue
{
    /**
     * Stores the event of the company by the session user, with its values (in the order of its
     * definition in events.xml), and raises its alerts.
     */
    private static void enQueue(AustinContext ctx, int companyId, String eventName, String message, String[] values)
    {
        // The name must be an event of events.xml. Its id picks the names that the values are
        // encoded under, so values must follow that order.
        int id = EventXML.getEventId(eventName);
        // The user is always the session's, even when the caller names another company.
        AuditLog event = new AuditLog(companyId, ctx.getSecurityContext().getUserId(), eventName, message,
            Alerts.encode(EventXML.eventParams[id], values), new Date());
        try
        {
            // The alerts are raised only after the insert succeeded, so a failed insert raises no
            // alert.
            event.insert(ctx);
            Alerts.raise(ctx, event);
        }
        catch (Exception e)
        {
            // The exception is wrapped unchecked because the pages call these methods outside
            // checked handlers. The cause is kept.
            throw new IllegalStateException("could not queue event " + eventName + ": " + e, e);
        }
    }

    public static void enQueueRoleAdded(AustinContext ctx, String message, String roleName)
    {
        enQueue(ctx, ctx.getCompanyId(), "ROLE_ADDED", message, new String[] { roleName });
    }

    public static void enQueueRoleDeleted(AustinContext ctx, String message, String roleName)
    {
        enQueue(ctx, ctx.getCompanyId(), "ROLE_DELETED", message, new String[] { roleName });
    }

    /** The access control groups of a role were removed. */
    public static void enQueueRoleObgsDeleted(AustinContext ctx, String message, String roleName)
    {
        enQueue(ctx, ctx.getCompanyId(), "ROLE_OBGS_DELETED", message, new String[] { roleName });
    }

    public static void enQueueCatalogAdded(AustinContext ctx, String message, String catalogName)
    {
        enQueue(ctx, ctx.getCompanyId(), "CATALOG_ADDED", message, new String[] { catalogName });
    }

    public static void enQueueDataSourceAdded(AustinContext ctx, String message, String sourceName)
    {
        enQueue(ctx, ctx.getCompanyId(), "DATA_SOURCE_ADDED", message, new String[] { sourceName });
    }

    public static void enQueueDataSourceModified(AustinContext ctx, String message, String sourceName)
    {
        enQueue(ctx, ctx.getCompanyId(), "DATA_SOURCE_MODIFIED", message, new String[] { sourceName });
    }

    /** A query was run on the database page; the message is the query. */
    public static void enQueueDbQueryExecuted(AustinContext ctx, String sql)
    {
        // This event carries no values; the query text travels as the message.
        enQueue(ctx, ctx.getCompanyId(), "DB_QUERY_EXECUTED", sql, new String[0]);
    }

    public static void enQueueCategoryTreeMapModified(AustinContext ctx, String message, String fromTreeId, String toTreeId,
        String fromTreeName, String toTreeName, String categoryId)
    {
        // The values are ids first, then names, then the category.
        enQueue(ctx, ctx.getCompanyId(), "CATEGORY_TREE_MAP_MODIFIED", message,
            new String[] { fromTreeId, toTreeId, fromTreeName, toTreeName, categoryId });
    }

    public static void enQueueCategoryTreeMapDeleted(AustinContext ctx, String message, String fromTreeName,
        String toTreeName, String fromTreeId, String toTreeId)
    {
        // Here the names come before the ids, unlike the modified event; each order must match its
        // own definition.
        enQueue(ctx, ctx.getCompanyId(), "CATEGORY_TREE_MAP_DELETED", message,
            new String[] { fromTreeName, toTreeName, fromTreeId, toTreeId });
    }

    /** A request now waits for its approver. */
    public static void enQueueRequestSubmitted(AustinContext ctx, String message, int companyId, String requestType,
        int approverId)
    {
        // The company is the caller's, not the session's. The approver id is carried as text.
        enQueue(ctx, companyId, "REQUEST_SUBMITTED", message, new String[] { requestType, String.valueOf(approverId) });
    }

    public static void enQueueRequestApproved(AustinContext ctx, String message, String companyId, String userId)
    {
        requestEvent(ctx, "REQUEST_APPROVED", message, companyId, userId);
    }

    public static void enQueueRequestRejected(AustinContext ctx, String message, String companyId, String userId)
    {
        requestEvent(ctx, "REQUEST_REJECTED", message, companyId, userId);
    }

    public static void enQueueRequestCancelled(AustinContext ctx, String message, String companyId, String userId)
    {
        requestEvent(ctx, "REQUEST_CANCELLED", message, companyId, userId);
    }

    /** A decision on a request, in the company named by its id (the session's when not a number). */
    private static void requestEvent(AustinContext ctx, String eventName, String message, String companyId, String userId)
    {
        // A company id that is not a number files the event under the session's company, but the
        // raw text is still stored as its value.
        enQueue(ctx, StringUtils.checkInt(companyId, ctx.getCompanyId()), eventName, message,
            new String[] { companyId, userId });
    }

    /** A scheduled job (a report run among them) ended. */
    public static void enQueueJobCompleted(AustinContext ctx, String message, String jobName)
    {
        enQueue(ctx, ctx.getCompanyId(), "JOB_COMPLETED", message, new String[] { jobName });
    }

    public static void enQueueJobFailed(AustinContext ctx, String message, String jobName)
    {
        enQueue(ctx, ctx.getCompanyId(), "JOB_FAILED", message, new String[] { jobName });
    }
}
