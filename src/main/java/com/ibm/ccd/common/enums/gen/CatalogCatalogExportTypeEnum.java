package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of catalog-to-catalog export.
 */
public class CatalogCatalogExportTypeEnum
{
    public static final CatalogCatalogExportTypeEnum ITEMS_ENUM = new CatalogCatalogExportTypeEnum(0, "ITM", "Items of the selection");

    private static final CatalogCatalogExportTypeEnum[] ALL = { ITEMS_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private CatalogCatalogExportTypeEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static CatalogCatalogExportTypeEnum getEnumFromDbName(String db)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(db))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** Every constant, in order. */
    public static CatalogCatalogExportTypeEnum[] getValues()
    {
        return (CatalogCatalogExportTypeEnum[]) ALL.clone();
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
