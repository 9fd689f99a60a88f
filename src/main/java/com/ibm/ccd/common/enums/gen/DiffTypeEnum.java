package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of difference of an item between two versions of its catalog.
 */
public class DiffTypeEnum extends DbEnum
{
    public static final DiffTypeEnum ADDED_ENUM = new DiffTypeEnum(0, "ADDED", -1);
    public static final DiffTypeEnum DELETED_ENUM = new DiffTypeEnum(1, "DELETED", -1);
    public static final DiffTypeEnum MODIFIED_ENUM = new DiffTypeEnum(2, "MODIFIED", -1);
    public static final DiffTypeEnum UNCHANGED_ENUM = new DiffTypeEnum(3, "UNCHANGED", -1);
    /**
     * ALL_ENUM is a constant in its own right, stored as ALL, and is listed in ALL like the
     * others.
     */
    public static final DiffTypeEnum ALL_ENUM = new DiffTypeEnum(4, "ALL", -1);

    private static final DiffTypeEnum[] ALL = { ADDED_ENUM, DELETED_ENUM, MODIFIED_ENUM, UNCHANGED_ENUM, ALL_ENUM };

    private DiffTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static DiffTypeEnum getEnumFromDbName(String name)
    {
        return (DiffTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static DiffTypeEnum[] getValues()
    {
        return (DiffTypeEnum[]) ALL.clone();
    }

    /** The constant of the number; null when none has it. */
    public static DiffTypeEnum getEnumFromIntValue(int num)
    {
        // Searches by num rather than indexing, so num need not match the place in ALL; an unused
        // num gives null.
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].num == num)
            {
                return ALL[i];
            }
        }
        return null;
    }
}
