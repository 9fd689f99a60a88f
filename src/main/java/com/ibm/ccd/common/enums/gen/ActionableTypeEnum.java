package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of actionable a recipient receives; db is the stored value.
 */
public class ActionableTypeEnum
{
    /** An alert raised by an event the recipient subscribed to. */
    public static final ActionableTypeEnum TRIGO_EVENT_ALERT_ENUM = new ActionableTypeEnum("EVENT_ALERT");

    /**
     * This is the value stored as an actionable's type.
     */
    public final String db;

    private ActionableTypeEnum(String db)
    {
        this.db = db;
    }
}
