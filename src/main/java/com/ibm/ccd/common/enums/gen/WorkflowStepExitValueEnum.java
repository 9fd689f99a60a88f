package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The exit values the step types have by default; a step of a kind that allows it has exit values
 * of its own besides.
 */
public class WorkflowStepExitValueEnum
{
    public static final WorkflowStepExitValueEnum SUCCESS_ENUM = new WorkflowStepExitValueEnum(1, "SUCCESS", -1);
    public static final WorkflowStepExitValueEnum FAILURE_ENUM = new WorkflowStepExitValueEnum(2, "FAILURE", -1);
    public static final WorkflowStepExitValueEnum CHECKIN_ENUM = new WorkflowStepExitValueEnum(3, "CHECKIN", -1);
    public static final WorkflowStepExitValueEnum REMOVE_ENUM = new WorkflowStepExitValueEnum(4, "REMOVE", ResourceList.WORKFLOW_INFO_REMOVE);
    public static final WorkflowStepExitValueEnum APPROVED_ENUM = new WorkflowStepExitValueEnum(5, "APPROVED", -1);
    public static final WorkflowStepExitValueEnum REJECTED_ENUM = new WorkflowStepExitValueEnum(6, "REJECTED", -1);
    public static final WorkflowStepExitValueEnum DONE_ENUM = new WorkflowStepExitValueEnum(7, "DONE", -1);
    public static final WorkflowStepExitValueEnum TIMEOUT_ENUM = new WorkflowStepExitValueEnum(8, "TIMEOUT", -1);

    private static final WorkflowStepExitValueEnum[] ALL = { SUCCESS_ENUM, FAILURE_ENUM, CHECKIN_ENUM, REMOVE_ENUM, APPROVED_ENUM, REJECTED_ENUM, DONE_ENUM, TIMEOUT_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private WorkflowStepExitValueEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkflowStepExitValueEnum getEnumFromDbName(String name)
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
    public static WorkflowStepExitValueEnum[] getValues()
    {
        return (WorkflowStepExitValueEnum[]) ALL.clone();
    }

    /** The db names of every constant, in order. */
    public static String[] getDbNames()
    {
        String[] names = new String[ALL.length];
        for (int i = 0; i < ALL.length; i++)
        {
            names[i] = ALL[i].db;
        }
        return names;
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: AND_APPROVAL reads And approval. */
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
