/*
 * Holds one request row as plain mutable fields with no validation; GenAppReqRequestTable fills it
 * from a query result and reads it back to build its INSERT and UPDATE parameters.
 */
package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tapp_req_request: a request (an export or an import load) that waits for, or got, the
 * decision of its approver.
 */
public class GenAppReqRequest
{
    /**
     * Request id; getSequence in GenAppReqRequestTable supplies new ones, and updateAll and
     * getById match on it together with cmpId.
     */
    private int id;
    private int cmpId;
    private String type;
    private String status;
    /**
     * Zero means unset: insertAll replaces it with the current user's id before storing.
     */
    private int requesterId;
    private int approverId;
    private String requestTxt;
    private String responseTxt;
    /**
     * Null means unset: insertAll fills in the current time before the insert.
     */
    private Date requestDate;
    /**
     * Not filled by insertAll; it is stored as given, null included.
     */
    private Date responseDate;

    public GenAppReqRequest()
    {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    /** RequestTypeEnum db. */
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /** RequestStatusEnum db. */
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public int getRequesterId() { return requesterId; }
    public void setRequesterId(int requesterId) { this.requesterId = requesterId; }
    public int getApproverId() { return approverId; }
    public void setApproverId(int approverId) { this.approverId = approverId; }
    public String getRequestTxt() { return requestTxt; }
    public void setRequestTxt(String requestTxt) { this.requestTxt = requestTxt; }
    public String getResponseTxt() { return responseTxt; }
    public void setResponseTxt(String responseTxt) { this.responseTxt = responseTxt; }
    public Date getRequestDate() { return requestDate; }
    public void setRequestDate(Date requestDate) { this.requestDate = requestDate; }
    public Date getResponseDate() { return responseDate; }
    public void setResponseDate(Date responseDate) { this.responseDate = responseDate; }
}
