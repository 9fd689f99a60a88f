package com.ibm.ccd.common.gendb;

/**
 * A row of tque_qtm_que_type_message_map: a message type every queue of a protocol accepts.
 */
public class GenQueQtmQueTypeMessageMap
{
    /**
     * A protocol value as stored in mqu_protocol, e.g. JMS_P2P, not a queue id.
     */
    private String queueType;
    private int msgTypeId;

    public GenQueQtmQueTypeMessageMap(String queueType, int msgTypeId)
    {
        this.queueType = queueType;
        this.msgTypeId = msgTypeId;
    }

    /** MsgQueueProtocolEnum db. */
    public String getQueueType() { return queueType; }
    public void setQueueType(String queueType) { this.queueType = queueType; }
    public int getMsgTypeId() { return msgTypeId; }
    public void setMsgTypeId(int msgTypeId) { this.msgTypeId = msgTypeId; }
}
