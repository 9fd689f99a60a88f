package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The attributes a catalog keeps besides its columns (tctg_cna_container_attribute); the LOOKUP_ ones are
 * the kinds of lookup table.
 */
public class CatalogAttributeEnum extends DbEnum
{
    public static final CatalogAttributeEnum ORDERED_ENUM = new CatalogAttributeEnum(1, "ORDERED");
    public static final CatalogAttributeEnum CHILD_CATALOG_IDS_ENUM = new CatalogAttributeEnum(2, "CHILD_CATALOG_IDS");
    public static final CatalogAttributeEnum MASTER_CATALOG_ID_ENUM = new CatalogAttributeEnum(3, "MASTER_CATALOG_ID");
    public static final CatalogAttributeEnum LOOKUP_SINGLE_KEY_ENUM = new CatalogAttributeEnum(4, "LOOKUP_SINGLE_KEY");
    public static final CatalogAttributeEnum LOOKUP_STRING_RANGE_ENUM = new CatalogAttributeEnum(5, "LOOKUP_STRING_RANGE");
    public static final CatalogAttributeEnum LOOKUP_NUMBER_RANGE_ENUM = new CatalogAttributeEnum(6, "LOOKUP_NUMBER_RANGE");

    private static final CatalogAttributeEnum[] ALL = { ORDERED_ENUM, CHILD_CATALOG_IDS_ENUM, MASTER_CATALOG_ID_ENUM, LOOKUP_SINGLE_KEY_ENUM, LOOKUP_STRING_RANGE_ENUM, LOOKUP_NUMBER_RANGE_ENUM };

    /**
     * The two-argument constructor leaves message -1, so every constant is shown as its db name in
     * words.
     */
    private CatalogAttributeEnum(int num, String db)
    {
        super(num, db);
    }

    /** The constant whose db is the name; null when none is. */
    public static CatalogAttributeEnum getEnumFromDbName(String name)
    {
        return (CatalogAttributeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static CatalogAttributeEnum[] getValues()
    {
        // The copy keeps callers from changing ALL.
        return (CatalogAttributeEnum[]) ALL.clone();
    }

    /** The db names of all constants, in order. */
    public static String[] getDbNames()
    {
        // A new array on each call; changing it leaves the constants alone.
        return dbNames(ALL);
    }

    /** The names shown to the user, in order. */
    public static String[] getStrValues(AustinContext ctx)
    {
        // ctx is never read here: LOOKUP_STRING_RANGE comes back as Lookup string range.
        return strValues(ALL, ctx);
    }
}
