/*
 * Holds one transaction row as a mutable bean. GenWbsWtrTransactionTable sets its id from wtr_seq
 * on insert and fills it from queries, and updatePaths writes back only the two paths.
 */
package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of twbs_wtr_transaction: a call a web service served.
 */
public class GenWbsWtrTransaction
{
    private int id;
    private int cmpId;
    /**
     * The id of the web service the call went to. GenWbsWbsWebserviceTable.delById removes this
     * row along with that service.
     */
    private int wbsId;
    /**
     * Compared against the from and to range in getByWbsAndDates, and used there to sort the
     * newest first.
     */
    private Date arrivalTime;
    private String incomingPath;
    private String outgoingPath;

    public GenWbsWtrTransaction(int id, int cmpId, int wbsId, Date arrivalTime, String incomingPath, String outgoingPath)
    {
        this.id = id;
        this.cmpId = cmpId;
        this.wbsId = wbsId;
        this.arrivalTime = arrivalTime;
        this.incomingPath = incomingPath;
        this.outgoingPath = outgoingPath;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public int getWbsId() { return wbsId; }
    public void setWbsId(int wbsId) { this.wbsId = wbsId; }
    public Date getArrivalTime() { return arrivalTime; }
    public void setArrivalTime(Date arrivalTime) { this.arrivalTime = arrivalTime; }
    /** The request in the document store. */
    public String getIncomingPath() { return incomingPath; }
    public void setIncomingPath(String incomingPath) { this.incomingPath = incomingPath; }
    /** The response in the document store. */
    public String getOutgoingPath() { return outgoingPath; }
    public void setOutgoingPath(String outgoingPath) { this.outgoingPath = outgoingPath; }
}
