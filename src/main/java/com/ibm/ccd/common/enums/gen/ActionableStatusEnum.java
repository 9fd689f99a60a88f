package com.ibm.ccd.common.enums.gen;

/**
 * The states of an actionable (an alert sent to a user); db is the stored value. An alert is new
 * until its recipient deletes it.
 */
public class ActionableStatusEnum
{
    public static final ActionableStatusEnum NEW_ENUM = new ActionableStatusEnum("N");
    public static final ActionableStatusEnum DELETED_ENUM = new ActionableStatusEnum("D");

    /**
     * This is the value written as an actionable's status and compared with it.
     */
    public final String db;

    private ActionableStatusEnum(String db)
    {
        this.db = db;
    }
}
