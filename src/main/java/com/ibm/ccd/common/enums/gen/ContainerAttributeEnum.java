package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The attributes of a catalog or hierarchy that name its scripts and its core attribute collection.
 */
public class ContainerAttributeEnum
{
    public static final ContainerAttributeEnum SCRIPT_NAME_ENUM = new ContainerAttributeEnum(1, "SCRIPT_NAME");
    public static final ContainerAttributeEnum PRE_SCRIPT_NAME_ENUM = new ContainerAttributeEnum(2, "PRE_SCRIPT_NAME");
    public static final ContainerAttributeEnum POST_SAVE_SCRIPT_NAME_ENUM = new ContainerAttributeEnum(3, "POST_SAVE_SCRIPT_NAME");
    public static final ContainerAttributeEnum ENTRY_BUILD_SCRIPT_ENUM = new ContainerAttributeEnum(4, "ENTRY_BUILD_SCRIPT");
    public static final ContainerAttributeEnum USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM = new ContainerAttributeEnum(5, "USER_DEFINED_CORE_ATTRIBUTE_GROUP");

    private static final ContainerAttributeEnum[] ALL = { SCRIPT_NAME_ENUM, PRE_SCRIPT_NAME_ENUM, POST_SAVE_SCRIPT_NAME_ENUM, ENTRY_BUILD_SCRIPT_ENUM, USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM };

    public final int num;
    public final String db;

    private ContainerAttributeEnum(int num, String db)
    {
        this.num = num;
        this.db = db;
    }

    /** The constant whose db is the name; null when none is. */
    public static ContainerAttributeEnum getEnumFromDbName(String name)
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
    public static ContainerAttributeEnum[] getValues()
    {
        return (ContainerAttributeEnum[]) ALL.clone();
    }

    /** The db names of all constants, in order. */
    public static String[] getDbNames()
    {
        String[] names = new String[ALL.length];
        for (int i = 0; i < ALL.length; i++)
        {
            names[i] = ALL[i].db;
        }
        return names;
    }

    /** The names shown to the user, in order. */
    public static String[] getStrValues(AustinContext ctx)
    {
        String[] names = new String[ALL.length];
        for (int i = 0; i < ALL.length; i++)
        {
            names[i] = ALL[i].toString(ctx);
        }
        return names;
    }

    /** The name shown to the user: the db name as words (STRING_ENUMERATION reads String enumeration). */
    public String toString(AustinContext ctx)
    {
        String s = db.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public String toString()
    {
        return db;
    }
}
