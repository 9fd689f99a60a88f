package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of hierarchy.
 */
public class CategoryTreeTypeEnum
{
    public static final CategoryTreeTypeEnum CATEGORY_TREE_ENUM = new CategoryTreeTypeEnum(1, "CATEGORY_TREE", -1);
    public static final CategoryTreeTypeEnum ORGANIZATION_TREE_ENUM = new CategoryTreeTypeEnum(2, "ORGANIZATION_TREE", -1);

    private static final CategoryTreeTypeEnum[] ALL = { CATEGORY_TREE_ENUM, ORGANIZATION_TREE_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private CategoryTreeTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static CategoryTreeTypeEnum getEnumFromDbName(String name)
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
    public static CategoryTreeTypeEnum[] getValues()
    {
        return (CategoryTreeTypeEnum[]) ALL.clone();
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: STRING_ENUMERATION reads String enumeration. */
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
