package com.ibm.ccd.common.gendb;

/**
 * A row of tevt_ald_alert_description: an alert subscription of a user, the event type it
 * watches, the condition the event's values must meet and the user's description of it.
 */
public class GenEvtAldAlertDescription
{
    /**
     * The row's id. It is drawn from ald_seq by the table's getSequence and written as ald_id.
     */
    private int arlDescId;
    /**
     * Matched for equality by getEnabledByEvent, so it must be stored in exactly the form callers
     * query with.
     */
    private String enabled;
    private int userId;
    private int cmpId;
    private String eventName;
    private String condition;
    private String alertDescription;

    /**
     * For filling field by field. Every int starts at 0 and every String at null.
     */
    public GenEvtAldAlertDescription()
    {
    }

    /**
     * The argument order differs from the insert's column order. The table binds each value
     * through its getter, not by position.
     */
    public GenEvtAldAlertDescription(int arlDescId, String enabled, int userId, int cmpId, String eventName,
        String condition, String alertDescription)
    {
        this.arlDescId = arlDescId;
        this.enabled = enabled;
        this.userId = userId;
        this.cmpId = cmpId;
        this.eventName = eventName;
        this.condition = condition;
        this.alertDescription = alertDescription;
    }

    public int getArlDescId() { return arlDescId; }
    public void setArlDescId(int arlDescId) { this.arlDescId = arlDescId; }
    /** AlertEnum db. */
    public String getEnabled() { return enabled; }
    public void setEnabled(String enabled) { this.enabled = enabled; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    /** The condition as Alerts keeps it (name=value pairs joined by '&'); empty for any event. */
    public String getCondition() { return condition; }
    public void setCondition(String condition) { this.condition = condition; }
    public String getAlertDescription() { return alertDescription; }
    public void setAlertDescription(String alertDescription) { this.alertDescription = alertDescription; }
}
