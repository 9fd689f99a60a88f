package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tevt_act_actionables: one alert that an event raised for one recipient, under the
 * alert subscription (description) that matched it.
 */
public class GenEvtActActionables
{
    private int id;
    private int cmpId;
    private String type;
    private String recipientType;
    private int recipientId;
    private int descSubId;
    private int eventId;
    private String eventGroupName;
    private String level;
    private String text;
    private String status;
    /**
     * The lists sort on this, newest first, and the id breaks ties.
     */
    private Date timeStamp;

    /**
     * Fields are filled by setters. Unset ints stay 0 and unset strings null, and insert writes
     * them as they are.
     */
    public GenEvtActActionables()
    {
    }

    public int getId() { return id; }
    /**
     * insert overwrites this with the next act_seq value.
     */
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRecipientType() { return recipientType; }
    public void setRecipientType(String recipientType) { this.recipientType = recipientType; }
    public int getRecipientId() { return recipientId; }
    public void setRecipientId(int recipientId) { this.recipientId = recipientId; }
    /** The alert description (subscription) the alert was raised under. */
    public int getDescSubId() { return descSubId; }
    public void setDescSubId(int descSubId) { this.descSubId = descSubId; }
    /** The event (a row of the event queue) that raised the alert. */
    public int getEventId() { return eventId; }
    public void setEventId(int eventId) { this.eventId = eventId; }
    public String getEventGroupName() { return eventGroupName; }
    public void setEventGroupName(String eventGroupName) { this.eventGroupName = eventGroupName; }
    /** The level (AlertLevelEnum db). */
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    /** The event's message. */
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    /** ActionableStatusEnum db. */
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public Date getTimeStamp() { return timeStamp; }
    public void setTimeStamp(Date timeStamp) { this.timeStamp = timeStamp; }
}
