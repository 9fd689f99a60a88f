package com.ibm.ccd.common.enums.gen;

/**
 * The states of an entry worked on in a collaboration area (checked out or not).
 */
public class WorkEntryStateEnum extends DbEnum
{
    /**
     * Numbering starts at 0 here, unlike most of these classes, so code must not take num 0 to
     * mean no state.
     */
    public static final WorkEntryStateEnum NOT_CHECKED_OUT_ENUM = new WorkEntryStateEnum(0, "NOT_CHECKED_OUT", -1);
    public static final WorkEntryStateEnum CHECKOUT_SUCCESSFUL_ENUM = new WorkEntryStateEnum(1, "CHECKOUT_SUCCESSFUL", -1);
    public static final WorkEntryStateEnum CHECKOUT_FAILED_ENUM = new WorkEntryStateEnum(2, "CHECKOUT_FAILED", -1);

    /**
     * The three states getEnumFromDbName knows; any other stored name gives null.
     */
    private static final WorkEntryStateEnum[] ALL = { NOT_CHECKED_OUT_ENUM, CHECKOUT_SUCCESSFUL_ENUM, CHECKOUT_FAILED_ENUM };

    private WorkEntryStateEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkEntryStateEnum getEnumFromDbName(String name)
    {
        return (WorkEntryStateEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static WorkEntryStateEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (WorkEntryStateEnum[]) ALL.clone();
    }
}
