/*
 * Defines seventeen workflow step kinds, numbered 1 to 17 in declaration order, each with a stored
 * name and a message argument passed to DbEnum. The name lookup, getValues and getEnums all reach
 * the constants through ALL. getEnums simply calls getValues, so the two always return the same
 * kinds in the same order.
 */
package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of workflow step: the system steps every workflow has (INITIAL, SUCCESS, FAILURE,
 * FIXIT), the steps users work in, the automated ones, and a step that runs a nested workflow.
 */
public class WorkflowStepTypeEnum extends DbEnum
{
    /**
     * Each number is one more than the constant's index in ALL. For example, MERGE_ENUM has number
     * 13 and sits at index 12.
     */
    public static final WorkflowStepTypeEnum INITIAL_ENUM = new WorkflowStepTypeEnum(1, "INITIAL", -1);
    public static final WorkflowStepTypeEnum SUCCESS_ENUM = new WorkflowStepTypeEnum(2, "SUCCESS", -1);
    public static final WorkflowStepTypeEnum FAILURE_ENUM = new WorkflowStepTypeEnum(3, "FAILURE", -1);
    public static final WorkflowStepTypeEnum FIXIT_ENUM = new WorkflowStepTypeEnum(4, "FIXIT", -1);
    public static final WorkflowStepTypeEnum AND_APPROVAL_ENUM = new WorkflowStepTypeEnum(5, "AND_APPROVAL", -1);
    public static final WorkflowStepTypeEnum OR_APPROVAL_ENUM = new WorkflowStepTypeEnum(6, "OR_APPROVAL", -1);
    public static final WorkflowStepTypeEnum DISPATCH_ENUM = new WorkflowStepTypeEnum(7, "DISPATCH", -1);
    public static final WorkflowStepTypeEnum MODIFY_ENUM = new WorkflowStepTypeEnum(8, "MODIFY", -1);
    public static final WorkflowStepTypeEnum GENERAL_ENUM = new WorkflowStepTypeEnum(9, "GENERAL", -1);
    public static final WorkflowStepTypeEnum WAIT_ENUM = new WorkflowStepTypeEnum(10, "WAIT", -1);
    /**
     * Only AUTOMATED and the three kinds at 645 to 647 pass a ResourceList key; every other kind
     * passes -1.
     */
    public static final WorkflowStepTypeEnum AUTOMATED_ENUM = new WorkflowStepTypeEnum(11, "AUTOMATED", ResourceList.WORKFLOW_INFO_AUTOMATED);
    public static final WorkflowStepTypeEnum MAKE_UNIQUE_ENUM = new WorkflowStepTypeEnum(12, "MAKE_UNIQUE", -1);
    public static final WorkflowStepTypeEnum MERGE_ENUM = new WorkflowStepTypeEnum(13, "MERGE", -1);
    public static final WorkflowStepTypeEnum CONDENSER_ENUM = new WorkflowStepTypeEnum(14, "CONDENSER", -1);
    public static final WorkflowStepTypeEnum INTERIM_CHECKOUT_ENUM = new WorkflowStepTypeEnum(15, "INTERIM_CHECKOUT", ResourceList.WORKFLOW_INFO_INTERIM_CHECKOUT);
    public static final WorkflowStepTypeEnum INTERIM_CHECKIN_ENUM = new WorkflowStepTypeEnum(16, "INTERIM_CHECKIN", ResourceList.WORKFLOW_INFO_INTERIM_CHECKIN);
    public static final WorkflowStepTypeEnum NESTED_WORKFLOW_ENUM = new WorkflowStepTypeEnum(17, "NESTED_WORKFLOW", ResourceList.WORKFLOW_INFO_NESTED_WORKFLOW);

    /**
     * There are seventeen entries, in the same order as the declarations above. Both getValues and
     * getEnums return copies in this order.
     */
    private static final WorkflowStepTypeEnum[] ALL = { INITIAL_ENUM, SUCCESS_ENUM, FAILURE_ENUM, FIXIT_ENUM, AND_APPROVAL_ENUM, OR_APPROVAL_ENUM, DISPATCH_ENUM, MODIFY_ENUM, GENERAL_ENUM, WAIT_ENUM, AUTOMATED_ENUM, MAKE_UNIQUE_ENUM, MERGE_ENUM, CONDENSER_ENUM, INTERIM_CHECKOUT_ENUM, INTERIM_CHECKIN_ENUM, NESTED_WORKFLOW_ENUM };

    /**
     * Private, so the seventeen constants are the only instances.
     */
    private WorkflowStepTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkflowStepTypeEnum getEnumFromDbName(String name)
    {
        // A stored name is the constant name without _ENUM, so "NESTED_WORKFLOW" yields
        // NESTED_WORKFLOW_ENUM.
        return (WorkflowStepTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static WorkflowStepTypeEnum[] getValues()
    {
        // The clone is a new array each call, so changing the returned array leaves ALL unchanged.
        return (WorkflowStepTypeEnum[]) ALL.clone();
    }

    /** Every kind, in order (the step setup lists them). */
    public static WorkflowStepTypeEnum[] getEnums()
    {
        // Because this delegates, it too returns a fresh copy, and its result cannot differ from
        // getValues.
        return getValues();
    }
}
