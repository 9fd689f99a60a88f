/*
 * Carries one queue row between the database and callers: GenQueMquQueueTable.select fills it from
 * a query result, and insert and update read it back through the getters in a fixed column order.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tque_mqu_queue: a message queue.
 */
public class GenQueMquQueue
{
    private int queueId;
    private int cmpId;
    private String name;
    private String desc;
    private String protocol;
    private String syncScriptPath;
    /**
     * This field is not set by the constructor, so it stays 0 until setUserId runs. select sets it
     * right after construction from the last selected column.
     */
    private int userId;

    /**
     * GenQueMquQueueTable.insert replaces the id given here with the next mqu_seq value, so a new
     * queue can pass any id, such as -1.
     */
    public GenQueMquQueue(int queueId, int cmpId, String name, String desc, String protocol, String syncScriptPath)
    {
        this.queueId = queueId;
        this.cmpId = cmpId;
        this.name = name;
        this.desc = desc;
        this.protocol = protocol;
        this.syncScriptPath = syncScriptPath;
    }

    public int getQueueId() { return queueId; }
    public void setQueueId(int queueId) { this.queueId = queueId; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /** MsgQueueProtocolEnum db. */
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    /** The script that answers its messages. */
    public String getSyncScriptPath() { return syncScriptPath; }
    public void setSyncScriptPath(String syncScriptPath) { this.syncScriptPath = syncScriptPath; }
    /** The user who made the queue: its messages are answered as this user. */
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
}
