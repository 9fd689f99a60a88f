package com.ibm.ccd.common.per.modules;

import java.sql.SQLException;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The home page module of the requests that wait for the user's approval, and the picture of a
 * request's status.
 */
public class ApprovalModule
{
    /** The image of the status, labelled with its name (APPROVALS_IMAGE_STATUS_&lt;db&gt;). */
    public static MessageBundle.Image getStatusImage(AustinContext ctx, RequestStatusEnum status)
    {
        // The key name is built at run time, so every status's db name needs an
        // APPROVALS_IMAGE_STATUS_ key of its own.
        return ctx.getImage(ResourceList.getId("APPROVALS_IMAGE_STATUS_" + status.db));
    }

    /**
     * {text, link} of each request of the company that waits for the user's approval, oldest
     * first; the link opens it on request_detail.
     */
    public static String[][] getModuleEntries(AustinContext ctx, int companyId, int userId)
        throws AustinException, SQLException
    {
        // Both NEW and PENDING requests count as waiting for approval.
        GenAppReqRequest[] requests = GenAppReqRequestTable.getByApproverStatus(ctx, companyId, userId,
            RequestStatusEnum.NEW_ENUM.db, RequestStatusEnum.PENDING_ENUM.db);
        // With no waiting requests the result is an empty array, not null.
        String[][] entries = new String[requests.length][];
        for (int i = 0; i < requests.length; i++)
        {
            RequestTypeEnum type = RequestTypeEnum.getEnumFromDbName(requests[i].getType());
            // One user lookup per request.
            GenSecScuUser requester = GenSecScuUserTable.getById(ctx, requests[i].getRequesterId());
            // An unknown type shows its raw db value and a missing requester shows its id, so
            // every request still gets an entry.
            entries[i] = new String[] {
                ctx.getMessage(ResourceList.getId("APPROVALS_INFO_REQUEST_FROM"), new Object[] {
                    type == null ? requests[i].getType() : type.toString(ctx),
                    requester == null ? String.valueOf(requests[i].getRequesterId()) : requester.getUsername() }),
                ctx.getPageURL(ResourceList.PAGE_OBJ_REQUEST_DETAIL) + "?doit=get_by_id&request_id=" + requests[i].getId() };
        }
        return entries;
    }
}
