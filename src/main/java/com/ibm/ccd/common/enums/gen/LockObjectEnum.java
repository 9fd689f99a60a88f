package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of object that can be locked for a long operation.
 */
public class LockObjectEnum extends DbEnum
{
    /**
     * nums start at 1. Lookups match db exactly as stored, so keep the names unchanged.
     */
    public static final LockObjectEnum CATALOG_ENUM = new LockObjectEnum(1, "CATALOG", -1);
    public static final LockObjectEnum CATEGORY_TREE_ENUM = new LockObjectEnum(2, "CATEGORY_TREE", -1);

    /**
     * Lookups and getValues search only this array.
     */
    private static final LockObjectEnum[] ALL = { CATALOG_ENUM, CATEGORY_TREE_ENUM };

    private LockObjectEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static LockObjectEnum getEnumFromDbName(String name)
    {
        return (LockObjectEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static LockObjectEnum[] getValues()
    {
        return (LockObjectEnum[]) ALL.clone();
    }
}
