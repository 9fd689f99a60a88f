/*
 * Carries one message type row (its id, owning company and name) between
 * GenQueMsdMessageDefinitionTable and callers. The constructor sets every field, and each can be
 * changed through its setter.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tque_msd_message_definition: a message type.
 */
public class GenQueMsdMessageDefinition
{
    private int typeId;
    private int cmpId;
    private String messageType;

    public GenQueMsdMessageDefinition(int typeId, int cmpId, String messageType)
    {
        this.typeId = typeId;
        this.cmpId = cmpId;
        this.messageType = messageType;
    }

    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getMessageType() { return messageType; }
    public void setMessageType(String messageType) { this.messageType = messageType; }
}
