/*
 * Checks two My Page modules by posting a customization form to save_customize.jsp and reading the
 * page it returns. Fixture rows are written through a session first: an enqueued alert for the
 * user, or an approval request inserted straight into the request table with another user as
 * approver. The response is then searched for the module's link text and link target.
 */
package jsp_servlet._alerts;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;

import jsp_servlet.PageClient;

/**
 * My Page's modules "my alerts" and "requests awaiting my approval" show what this part keeps.
 */
public class MyPageModulesTest
{
    private static final String SAVE = "/ccd_customization/save_customize.jsp";

    @Test
    public void myAlertsListsTheUsersNewAlertsWithALinkToTheirDetail() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(c);
        EnqueueTest.subscribe(ctx, "ROLE_ADDED", "", AlertEnum.ENABLED_ENUM.db, "");
        Enqueue.enQueueRoleAdded(ctx, "Role buyers" + c.userId + " added", "buyers");
        ctx.getDBContext().cleanUp();

        // Only the add value differs from the approvals test; the reply is the rendered page, so
        // it is searched directly.
        String body = c.post(SAVE, "page_id", "0", "page_name", "Work", "remove", "", "move", "", "add", "2,0", "delete_page", "0");
        assertTrue(body, body.contains(">Role buyers" + c.userId + " added</a>"));
        assertTrue(body.contains("href=\"/alerts/alert_detail.jsp?alert_id="));
    }

    @Test
    public void approvalsListsTheRequestsWaitingForTheUser() throws Exception
    {
        PageClient approver = PageClient.newUser(1);
        PageClient requester = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(requester);
        try
        {
            // The request is built by hand with status NEW and the approver's id; its id is taken
            // from the table's sequence before insertAll.
            GenAppReqRequest r = new GenAppReqRequest();
            r.setApproverId(approver.userId);
            r.setStatus(RequestStatusEnum.NEW_ENUM.db);
            r.setType(RequestTypeEnum.SYNDICATION_ENUM.db);
            r.setCmpId(ctx.getCompanyId());
            r.setId(GenAppReqRequestTable.getSequence(ctx));
            GenAppReqRequestTable.insertAll(ctx, r);
        }
        finally
        {
            // Runs on the failure path too, so the session's database context is cleaned up
            // whether or not the insert succeeds.
            ctx.getDBContext().cleanUp();
        }

        String body = approver.post(SAVE, "page_id", "0", "page_name", "Work", "remove", "", "move", "", "add", "3,0", "delete_page", "0");
        // The link text carries the requester's user id, the user whose session inserted the row.
        assertTrue(body, body.contains(">Export request from user" + requester.userId + "</a>"));
        assertTrue(body.contains("/alerts/request_detail.jsp?doit=get_by_id&amp;request_id="));
        // The requester is not the approver, so the same module shows no requests for them.
        body = requester.post(SAVE, "page_id", "0", "page_name", "Work", "remove", "", "move", "", "add", "3,0", "delete_page", "0");
        assertTrue(body.contains("None available"));
    }
}
