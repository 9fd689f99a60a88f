/*
 * Links one queue id to one message type id; GenQueQmmQueueMessageMapTable stores it as a row and
 * rebuilds it from lookups.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tque_qmm_queue_message_map: a message type a queue accepts.
 */
public class GenQueQmmQueueMessageMap
{
    private int queueId;
    private int msgTypeId;

    public GenQueQmmQueueMessageMap(int queueId, int msgTypeId)
    {
        this.queueId = queueId;
        this.msgTypeId = msgTypeId;
    }

    public int getQueueId() { return queueId; }
    public void setQueueId(int queueId) { this.queueId = queueId; }
    public int getMsgTypeId() { return msgTypeId; }
    public void setMsgTypeId(int msgTypeId) { this.msgTypeId = msgTypeId; }
}
