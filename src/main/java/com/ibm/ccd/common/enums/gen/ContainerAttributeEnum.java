package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The attributes of a catalog or hierarchy that name its scripts and its core attribute collection.
 */
public class ContainerAttributeEnum extends DbEnum
{
    public static final ContainerAttributeEnum SCRIPT_NAME_ENUM = new ContainerAttributeEnum(1, "SCRIPT_NAME");
    public static final ContainerAttributeEnum PRE_SCRIPT_NAME_ENUM = new ContainerAttributeEnum(2, "PRE_SCRIPT_NAME");
    public static final ContainerAttributeEnum POST_SAVE_SCRIPT_NAME_ENUM = new ContainerAttributeEnum(3, "POST_SAVE_SCRIPT_NAME");
    public static final ContainerAttributeEnum ENTRY_BUILD_SCRIPT_ENUM = new ContainerAttributeEnum(4, "ENTRY_BUILD_SCRIPT");
    /**
     * Shown as User defined core attribute group: message is -1 for every constant here, so ctx is
     * never read.
     */
    public static final ContainerAttributeEnum USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM = new ContainerAttributeEnum(5, "USER_DEFINED_CORE_ATTRIBUTE_GROUP");

    /**
     * The order of ALL is the order of getDbNames and getStrValues, so the two arrays line up
     * index by index.
     */
    private static final ContainerAttributeEnum[] ALL = { SCRIPT_NAME_ENUM, PRE_SCRIPT_NAME_ENUM, POST_SAVE_SCRIPT_NAME_ENUM, ENTRY_BUILD_SCRIPT_ENUM, USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM };

    private ContainerAttributeEnum(int num, String db)
    {
        super(num, db);
    }

    /** The constant whose db is the name; null when none is. */
    public static ContainerAttributeEnum getEnumFromDbName(String name)
    {
        return (ContainerAttributeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static ContainerAttributeEnum[] getValues()
    {
        // Each call returns a new copy; ALL itself cannot be changed through it.
        return (ContainerAttributeEnum[]) ALL.clone();
    }

    /** The db names of all constants, in order. */
    public static String[] getDbNames()
    {
        return dbNames(ALL);
    }

    /** The names shown to the user, in order. */
    public static String[] getStrValues(AustinContext ctx)
    {
        return strValues(ALL, ctx);
    }
}
