package com.ibm.ccd.common.enums.gen;

/**
 * How a deadline is given: a date, or a duration from the time an entry enters the step.
 */
public class WorkflowDeadlineTypeEnum extends DbEnum
{
    public static final WorkflowDeadlineTypeEnum DATE_ENUM = new WorkflowDeadlineTypeEnum(1, "DATE", -1);
    public static final WorkflowDeadlineTypeEnum DURATION_ENUM = new WorkflowDeadlineTypeEnum(2, "DURATION", -1);

    /**
     * The two ways getEnumFromDbName knows; other names give null.
     */
    private static final WorkflowDeadlineTypeEnum[] ALL = { DATE_ENUM, DURATION_ENUM };

    private WorkflowDeadlineTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkflowDeadlineTypeEnum getEnumFromDbName(String name)
    {
        return (WorkflowDeadlineTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static WorkflowDeadlineTypeEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (WorkflowDeadlineTypeEnum[]) ALL.clone();
    }
}
