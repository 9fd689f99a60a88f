package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The states of a run of an entry processor (stored as one letter).
 */
public class EntryProcessorStatusEnum
{
    public static final EntryProcessorStatusEnum RUNNING_ENUM = new EntryProcessorStatusEnum(1, "R", ResourceList.CONSOLE_INFO_RUNNING);
    public static final EntryProcessorStatusEnum COMPLETED_ENUM = new EntryProcessorStatusEnum(2, "C", ResourceList.getId("EVENTS_INFO_EVENT_JOB_COMPLETED"));
    public static final EntryProcessorStatusEnum ERROR_ENUM = new EntryProcessorStatusEnum(3, "E", ResourceList.getId("ALERTS_INFO_LEVEL_ERROR"));

    private static final EntryProcessorStatusEnum[] ALL = { RUNNING_ENUM, COMPLETED_ENUM, ERROR_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private EntryProcessorStatusEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static EntryProcessorStatusEnum getEnumFromDbName(String name)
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
    public static EntryProcessorStatusEnum[] getValues()
    {
        return (EntryProcessorStatusEnum[]) ALL.clone();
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
