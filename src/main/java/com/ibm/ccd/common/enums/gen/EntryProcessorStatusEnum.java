package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The states of a run of an entry processor (stored as one letter).
 */
public class EntryProcessorStatusEnum extends DbEnum
{
    /**
     * Stored as one letter: look-ups take R, C or E, never RUNNING.
     */
    public static final EntryProcessorStatusEnum RUNNING_ENUM = new EntryProcessorStatusEnum(1, "R", ResourceList.CONSOLE_INFO_RUNNING);
    /**
     * getId runs once, while the class loads; the shown name is then read through ctx, so toString
     * needs one unless the id is -1.
     */
    public static final EntryProcessorStatusEnum COMPLETED_ENUM = new EntryProcessorStatusEnum(2, "C", ResourceList.getId("EVENTS_INFO_EVENT_JOB_COMPLETED"));
    public static final EntryProcessorStatusEnum ERROR_ENUM = new EntryProcessorStatusEnum(3, "E", ResourceList.getId("ALERTS_INFO_LEVEL_ERROR"));

    private static final EntryProcessorStatusEnum[] ALL = { RUNNING_ENUM, COMPLETED_ENUM, ERROR_ENUM };

    private EntryProcessorStatusEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static EntryProcessorStatusEnum getEnumFromDbName(String name)
    {
        return (EntryProcessorStatusEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static EntryProcessorStatusEnum[] getValues()
    {
        return (EntryProcessorStatusEnum[]) ALL.clone();
    }
}
