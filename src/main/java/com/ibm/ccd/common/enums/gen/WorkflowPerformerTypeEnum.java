package com.ibm.ccd.common.enums.gen;

/**
 * Who performs a workflow step or administers a collaboration area: a user, or every user of a role.
 */
public class WorkflowPerformerTypeEnum extends DbEnum
{
    public static final WorkflowPerformerTypeEnum USER_ENUM = new WorkflowPerformerTypeEnum(1, "USER", -1);
    public static final WorkflowPerformerTypeEnum ROLE_ENUM = new WorkflowPerformerTypeEnum(2, "ROLE", -1);

    /**
     * The two performer kinds getEnumFromDbName knows; other names give null.
     */
    private static final WorkflowPerformerTypeEnum[] ALL = { USER_ENUM, ROLE_ENUM };

    private WorkflowPerformerTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkflowPerformerTypeEnum getEnumFromDbName(String name)
    {
        return (WorkflowPerformerTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static WorkflowPerformerTypeEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (WorkflowPerformerTypeEnum[]) ALL.clone();
    }
}
