package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Who performs a workflow step or administers a collaboration area: a user, or every user of a role.
 */
public class WorkflowPerformerTypeEnum
{
    public static final WorkflowPerformerTypeEnum USER_ENUM = new WorkflowPerformerTypeEnum(1, "USER", -1);
    public static final WorkflowPerformerTypeEnum ROLE_ENUM = new WorkflowPerformerTypeEnum(2, "ROLE", -1);

    private static final WorkflowPerformerTypeEnum[] ALL = { USER_ENUM, ROLE_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private WorkflowPerformerTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static WorkflowPerformerTypeEnum getEnumFromDbName(String name)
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
    public static WorkflowPerformerTypeEnum[] getValues()
    {
        return (WorkflowPerformerTypeEnum[]) ALL.clone();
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
