package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The states of an entry worked on in a collaboration area (checked out or not).
 */
public class WorkEntryStateEnum
{
    public static final WorkEntryStateEnum NOT_CHECKED_OUT_ENUM = new WorkEntryStateEnum(0, "NOT_CHECKED_OUT", -1);
    public static final WorkEntryStateEnum CHECKOUT_SUCCESSFUL_ENUM = new WorkEntryStateEnum(1, "CHECKOUT_SUCCESSFUL", -1);
    public static final WorkEntryStateEnum CHECKOUT_FAILED_ENUM = new WorkEntryStateEnum(2, "CHECKOUT_FAILED", -1);

    private static final WorkEntryStateEnum[] ALL = { NOT_CHECKED_OUT_ENUM, CHECKOUT_SUCCESSFUL_ENUM, CHECKOUT_FAILED_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private WorkEntryStateEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkEntryStateEnum getEnumFromDbName(String name)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(name))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** Every constant, in order. */
    public static WorkEntryStateEnum[] getValues()
    {
        return (WorkEntryStateEnum[]) ALL.clone();
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: ITEM_SAVE reads Item save. */
    public String getNonLocalizedString()
    {
        String s = db.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public String toString()
    {
        return db;
    }
}
