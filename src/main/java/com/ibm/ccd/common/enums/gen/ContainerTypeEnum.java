package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of container of entries: catalogs (of items) and hierarchies (of categories).
 */
public class ContainerTypeEnum
{
    public static final ContainerTypeEnum CATALOG_ENUM = new ContainerTypeEnum(0, "CATALOG", ResourceList.GENERAL_INFO_CATALOG);
    public static final ContainerTypeEnum CATEGORY_TREE_ENUM = new ContainerTypeEnum(1, "CATEGORY_TREE", -1);

    private static final ContainerTypeEnum[] ALL = { CATALOG_ENUM, CATEGORY_TREE_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private ContainerTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static ContainerTypeEnum getEnumFromDbName(String name)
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
    public static ContainerTypeEnum[] getValues()
    {
        return (ContainerTypeEnum[]) ALL.clone();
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
