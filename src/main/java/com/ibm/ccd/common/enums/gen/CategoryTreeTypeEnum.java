package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of hierarchy.
 */
public class CategoryTreeTypeEnum extends DbEnum
{
    /**
     * Message -1: ORGANIZATION_TREE is shown as Organization tree, in any locale.
     */
    public static final CategoryTreeTypeEnum CATEGORY_TREE_ENUM = new CategoryTreeTypeEnum(1, "CATEGORY_TREE", -1);
    public static final CategoryTreeTypeEnum ORGANIZATION_TREE_ENUM = new CategoryTreeTypeEnum(2, "ORGANIZATION_TREE", -1);

    private static final CategoryTreeTypeEnum[] ALL = { CATEGORY_TREE_ENUM, ORGANIZATION_TREE_ENUM };

    private CategoryTreeTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static CategoryTreeTypeEnum getEnumFromDbName(String name)
    {
        // Match is exact and case-sensitive; null or organization_tree gives null.
        return (CategoryTreeTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static CategoryTreeTypeEnum[] getValues()
    {
        // The copy keeps callers from changing ALL.
        return (CategoryTreeTypeEnum[]) ALL.clone();
    }
}
