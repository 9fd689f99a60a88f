package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tque_msg_message: a message a queue received.
 */
public class GenQueMsgMessage
{
    /**
     * Set by GenQueMsgMessageTable.insert from msg_seq.
     */
    private int id;
    private int cmpId;
    private int queueId;
    private int typeId;
    private Date arrivalTime;
    private String docPath;
    private String protocolRspPath;
    /**
     * Kept as strings. getToProcess picks a message only when processable is exactly 'TRUE' and
     * processed exactly 'FALSE', so other values, other case or NULL leave it out.
     */
    private String processable;
    private String processed;

    /**
     * Takes every column in the table's order, as GenQueMsgMessageTable.select reads them.
     */
    public GenQueMsgMessage(int id, int cmpId, int queueId, int typeId, Date arrivalTime, String docPath, String protocolRspPath, String processable, String processed)
    {
        this.id = id;
        this.cmpId = cmpId;
        this.queueId = queueId;
        this.typeId = typeId;
        this.arrivalTime = arrivalTime;
        this.docPath = docPath;
        this.protocolRspPath = protocolRspPath;
        this.processable = processable;
        this.processed = processed;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public int getQueueId() { return queueId; }
    public void setQueueId(int queueId) { this.queueId = queueId; }
    /** Its message type; -1 when the queue has none of its type. */
    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
    public Date getArrivalTime() { return arrivalTime; }
    public void setArrivalTime(Date arrivalTime) { this.arrivalTime = arrivalTime; }
    /** The message in the document store. */
    public String getDocPath() { return docPath; }
    public void setDocPath(String docPath) { this.docPath = docPath; }
    /** The response in the document store. */
    public String getProtocolRspPath() { return protocolRspPath; }
    public void setProtocolRspPath(String protocolRspPath) { this.protocolRspPath = protocolRspPath; }
    /** TRUE when it may be answered. */
    public String getProcessable() { return processable; }
    public void setProcessable(String processable) { this.processable = processable; }
    /** TRUE once answered. */
    public String getProcessed() { return processed; }
    public void setProcessed(String processed) { this.processed = processed; }
}
