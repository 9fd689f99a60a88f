package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of catalog-to-catalog export.
 */
public class CatalogCatalogExportTypeEnum extends DbEnum
{
    /**
     * Stored as ITM and shown as the fixed text in any locale; look-ups take ITM, not ITEMS.
     */
    public static final CatalogCatalogExportTypeEnum ITEMS_ENUM = new CatalogCatalogExportTypeEnum(0, "ITM", "Items of the selection");

    private static final CatalogCatalogExportTypeEnum[] ALL = { ITEMS_ENUM };

    private CatalogCatalogExportTypeEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static CatalogCatalogExportTypeEnum getEnumFromDbName(String db)
    {
        return (CatalogCatalogExportTypeEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static CatalogCatalogExportTypeEnum[] getValues()
    {
        // The copy keeps callers from changing ALL.
        return (CatalogCatalogExportTypeEnum[]) ALL.clone();
    }
}
