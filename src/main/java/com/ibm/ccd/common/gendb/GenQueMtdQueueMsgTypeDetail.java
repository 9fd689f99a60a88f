/*
 * Carries one named detail of a message type: the type and company ids that locate it, an
 * attribute name, and a value string. GenQueMtdQueueMsgTypeDetailTable builds it from a lookup and
 * reads it back on insert.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tque_mtd_queue_msg_type_detail: a detail of a message type (MESSAGE_ACTIONS, ROLES).
 */
public class GenQueMtdQueueMsgTypeDetail
{
    /**
     * Together with cmpId and attrName, this is what the table's lookup and deletes match on.
     */
    private int typeId;
    private int cmpId;
    private String attrName;
    private String value;

    public GenQueMtdQueueMsgTypeDetail(int typeId, int cmpId, String attrName, String value)
    {
        this.typeId = typeId;
        this.cmpId = cmpId;
        this.attrName = attrName;
        this.value = value;
    }

    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getAttrName() { return attrName; }
    public void setAttrName(String attrName) { this.attrName = attrName; }
    /** A comma list. */
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
