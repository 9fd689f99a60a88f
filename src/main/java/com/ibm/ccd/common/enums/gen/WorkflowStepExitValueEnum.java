package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The exit values the step types have by default; a step of a kind that allows it has exit values
 * of its own besides.
 */
public class WorkflowStepExitValueEnum extends DbEnum
{
    /**
     * SUCCESS and FAILURE share their db names with step kinds of WorkflowStepTypeEnum. The
     * classes are separate, so an exit value and a step kind of the same name are never the same
     * object.
     */
    public static final WorkflowStepExitValueEnum SUCCESS_ENUM = new WorkflowStepExitValueEnum(1, "SUCCESS", -1);
    public static final WorkflowStepExitValueEnum FAILURE_ENUM = new WorkflowStepExitValueEnum(2, "FAILURE", -1);
    public static final WorkflowStepExitValueEnum CHECKIN_ENUM = new WorkflowStepExitValueEnum(3, "CHECKIN", -1);
    /**
     * The only exit value with a message key; the rest pass -1.
     */
    public static final WorkflowStepExitValueEnum REMOVE_ENUM = new WorkflowStepExitValueEnum(4, "REMOVE", ResourceList.WORKFLOW_INFO_REMOVE);
    public static final WorkflowStepExitValueEnum APPROVED_ENUM = new WorkflowStepExitValueEnum(5, "APPROVED", -1);
    public static final WorkflowStepExitValueEnum REJECTED_ENUM = new WorkflowStepExitValueEnum(6, "REJECTED", -1);
    public static final WorkflowStepExitValueEnum DONE_ENUM = new WorkflowStepExitValueEnum(7, "DONE", -1);
    public static final WorkflowStepExitValueEnum TIMEOUT_ENUM = new WorkflowStepExitValueEnum(8, "TIMEOUT", -1);

    /**
     * ALL fixes the order of getValues and getDbNames, num 1 to 8.
     */
    private static final WorkflowStepExitValueEnum[] ALL = { SUCCESS_ENUM, FAILURE_ENUM, CHECKIN_ENUM, REMOVE_ENUM, APPROVED_ENUM, REJECTED_ENUM, DONE_ENUM, TIMEOUT_ENUM };

    private WorkflowStepExitValueEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkflowStepExitValueEnum getEnumFromDbName(String name)
    {
        return (WorkflowStepExitValueEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static WorkflowStepExitValueEnum[] getValues()
    {
        return (WorkflowStepExitValueEnum[]) ALL.clone();
    }

    /** The db names of every constant, in order. */
    public static String[] getDbNames()
    {
        // Built from ALL on each call.
        return dbNames(ALL);
    }
}
