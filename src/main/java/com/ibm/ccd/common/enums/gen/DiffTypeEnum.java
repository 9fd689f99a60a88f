package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of difference of an item between two versions of its catalog.
 */
public class DiffTypeEnum
{
    public static final DiffTypeEnum ADDED_ENUM = new DiffTypeEnum(0, "ADDED", -1);
    public static final DiffTypeEnum DELETED_ENUM = new DiffTypeEnum(1, "DELETED", -1);
    public static final DiffTypeEnum MODIFIED_ENUM = new DiffTypeEnum(2, "MODIFIED", -1);
    public static final DiffTypeEnum UNCHANGED_ENUM = new DiffTypeEnum(3, "UNCHANGED", -1);
    public static final DiffTypeEnum ALL_ENUM = new DiffTypeEnum(4, "ALL", -1);

    private static final DiffTypeEnum[] ALL = { ADDED_ENUM, DELETED_ENUM, MODIFIED_ENUM, UNCHANGED_ENUM, ALL_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private DiffTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static DiffTypeEnum getEnumFromDbName(String name)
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
    public static DiffTypeEnum[] getValues()
    {
        return (DiffTypeEnum[]) ALL.clone();
    }

    /** The constant of the number; null when none has it. */
    public static DiffTypeEnum getEnumFromIntValue(int num)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].num == num)
            {
                return ALL[i];
            }
        }
        return null;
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
