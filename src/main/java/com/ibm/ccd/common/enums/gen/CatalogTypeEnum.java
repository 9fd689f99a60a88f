package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of catalog: a catalog of items, or a lookup table.
 */
public class CatalogTypeEnum extends DbEnum
{
    /**
     * Same db name as ContainerTypeEnum.CATALOG_ENUM, yet a separate object; compare only
     * constants of one class.
     */
    public static final CatalogTypeEnum CATALOG_ENUM = new CatalogTypeEnum(1, "CATALOG", ResourceList.GENERAL_INFO_CATALOG);
    /**
     * The shown name comes from the resource list through ctx unless the id is -1.
     */
    public static final CatalogTypeEnum LOOKUP_TABLE_ENUM = new CatalogTypeEnum(2, "LOOKUP_TABLE", ResourceList.CATEGORY_INFO_LOOKUP);

    private static final CatalogTypeEnum[] ALL = { CATALOG_ENUM, LOOKUP_TABLE_ENUM };

    private CatalogTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static CatalogTypeEnum getEnumFromDbName(String name)
    {
        return (CatalogTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static CatalogTypeEnum[] getValues()
    {
        return (CatalogTypeEnum[]) ALL.clone();
    }
}
