package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of catalog: a catalog of items, or a lookup table.
 */
public class CatalogTypeEnum
{
    public static final CatalogTypeEnum CATALOG_ENUM = new CatalogTypeEnum(1, "CATALOG", ResourceList.GENERAL_INFO_CATALOG);
    public static final CatalogTypeEnum LOOKUP_TABLE_ENUM = new CatalogTypeEnum(2, "LOOKUP_TABLE", ResourceList.CATEGORY_INFO_LOOKUP);

    private static final CatalogTypeEnum[] ALL = { CATALOG_ENUM, LOOKUP_TABLE_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private CatalogTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static CatalogTypeEnum getEnumFromDbName(String name)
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
    public static CatalogTypeEnum[] getValues()
    {
        return (CatalogTypeEnum[]) ALL.clone();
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
