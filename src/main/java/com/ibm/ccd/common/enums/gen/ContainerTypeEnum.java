package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of container of entries: catalogs (of items) and hierarchies (of categories).
 */
public class ContainerTypeEnum extends DbEnum
{
    /**
     * num starts at 0 here but at 1 in CatalogTypeEnum; the two numbers are not interchangeable.
     */
    public static final ContainerTypeEnum CATALOG_ENUM = new ContainerTypeEnum(0, "CATALOG", ResourceList.GENERAL_INFO_CATALOG);
    /**
     * Message -1: shown as Category tree.
     */
    public static final ContainerTypeEnum CATEGORY_TREE_ENUM = new ContainerTypeEnum(1, "CATEGORY_TREE", -1);

    private static final ContainerTypeEnum[] ALL = { CATALOG_ENUM, CATEGORY_TREE_ENUM };

    private ContainerTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static ContainerTypeEnum getEnumFromDbName(String name)
    {
        // A null or unmatched name gives null.
        return (ContainerTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static ContainerTypeEnum[] getValues()
    {
        return (ContainerTypeEnum[]) ALL.clone();
    }
}
