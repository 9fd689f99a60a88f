/*
 * Maps GenAppReqRequest objects to and from tapp_req_request through TableAccess with positional
 * parameters. Reads share one column list and the private select, which turns each result row (an
 * Object array in column order) into a request. insertAll fills the requester and date defaults,
 * writes the row and, for statuses awaiting approval, enqueues a submitted-request event.
 * insertAll writes whatever id the object holds, so callers set it first, for example from
 * getSequence.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * Reads and writes tapp_req_request, the approval requests.
 */
public class GenAppReqRequestTable
{
    /**
     * This column order fixes the indexes select reads: 0 id, 1 company, 2 type, 3 status, 4
     * requester, 5 approver, 6 and 7 the texts, 8 and 9 the dates.
     */
    private static final String COLUMNS = "SELECT req_id, req_company_id, req_type, req_status, req_requester_id,"
        + " req_approver_id, req_request_txt, req_response_txt, req_request_date, req_response_date FROM tapp_req_request";

    /** A new request id. */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "req_seq");
    }

    /**
     * Stores a new request. The pages that make one set its approver, type and status: the user
     * who makes it is its requester, and it is requested now, unless the row says otherwise. A
     * request that waits for its approver raises the event REQUEST_SUBMITTED.
     */
    public static void insertAll(AustinContext ctx, GenAppReqRequest r) throws AustinException
    {
        // Defaults are set on the passed object itself, so the caller sees the filled requester
        // and date afterwards.
        if (r.getRequesterId() == 0)
        {
            r.setRequesterId(ctx.getSecurityContext().getUserId());
        }
        if (r.getRequestDate() == null)
        {
            r.setRequestDate(new Date());
        }
        TableAccess.update(ctx, "INSERT INTO tapp_req_request (req_id, req_company_id, req_type, req_status, req_requester_id,"
            + " req_approver_id, req_request_txt, req_response_txt, req_request_date, req_response_date)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(r.getId()), Integer.valueOf(r.getCmpId()),
                r.getType(), r.getStatus(), Integer.valueOf(r.getRequesterId()), Integer.valueOf(r.getApproverId()),
                r.getRequestTxt(), r.getResponseTxt(), r.getRequestDate(), r.getResponseDate() });
        // The event is raised only after the insert returns; a status string that matches no enum
        // yields null and raises no event.
        RequestStatusEnum status = RequestStatusEnum.getEnumFromDbName(r.getStatus());
        if (status != null && status.isAwaitingApproval())
        {
            RequestTypeEnum type = RequestTypeEnum.getEnumFromDbName(r.getType());
            // The message argument is the type's localized name in lower case; when the type
            // string matches no enum it falls back to the raw db value.
            Enqueue.enQueueRequestSubmitted(ctx, ctx.getMessage(ResourceList.getId("APPROVALS_INFO_REQUEST_SUBMITTED"),
                new Object[] { type == null ? r.getType() : type.toString(ctx).toLowerCase() }),
                r.getCmpId(), r.getType(), r.getApproverId());
        }
    }

    /** Stores every column of the request but its id and company. */
    public static int updateAll(AustinContext ctx, GenAppReqRequest r) throws AustinException
    {
        // Returns the affected row count; 0 means no row matched, since the WHERE clause needs
        // both the id and the company to match.
        return TableAccess.update(ctx, "UPDATE tapp_req_request SET req_type = ?, req_status = ?, req_requester_id = ?,"
            + " req_approver_id = ?, req_request_txt = ?, req_response_txt = ?, req_request_date = ?, req_response_date = ?"
            + " WHERE req_id = ? AND req_company_id = ?", new Object[] { r.getType(), r.getStatus(),
                Integer.valueOf(r.getRequesterId()), Integer.valueOf(r.getApproverId()), r.getRequestTxt(), r.getResponseTxt(),
                r.getRequestDate(), r.getResponseDate(), Integer.valueOf(r.getId()), Integer.valueOf(r.getCmpId()) });
    }

    /** The company's request with the id, or null. */
    public static GenAppReqRequest getById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenAppReqRequest[] rows = select(ctx, COLUMNS + " WHERE req_company_id = ? AND req_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        // An empty result gives null; when several rows match, the first is returned.
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's requests in one of the statuses whose approver is the user, oldest first. */
    public static GenAppReqRequest[] getByApproverStatus(AustinContext ctx, int cmpId, int approverId, String status1,
        String status2) throws AustinException
    {
        // The IN list has two slots, so pass the same value twice to filter on one status. Ties on
        // request date are broken by id, so the order is stable.
        return select(ctx, COLUMNS + " WHERE req_company_id = ? AND req_approver_id = ? AND req_status IN (?, ?)"
            + " ORDER BY req_request_date, req_id", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(approverId),
                status1, status2 });
    }

    private static GenAppReqRequest[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        // Id, company, requester and approver must be non-null numbers, since they are cast to
        // Number and unboxed; null texts and dates pass through.
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenAppReqRequest[] result = new GenAppReqRequest[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            GenAppReqRequest q = new GenAppReqRequest();
            q.setId(((Number) r[0]).intValue());
            q.setCmpId(((Number) r[1]).intValue());
            q.setType((String) r[2]);
            q.setStatus((String) r[3]);
            q.setRequesterId(((Number) r[4]).intValue());
            q.setApproverId(((Number) r[5]).intValue());
            q.setRequestTxt((String) r[6]);
            q.setResponseTxt((String) r[7]);
            q.setRequestDate((Date) r[8]);
            q.setResponseDate((Date) r[9]);
            result[i] = q;
        }
        return result;
    }
}
