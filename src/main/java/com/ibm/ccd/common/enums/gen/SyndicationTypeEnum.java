package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of export: the items of a catalog version, their differences with an older version
 * (only the attributes the map names, or all), the hierarchy, or the items added or deleted since
 * an older version.
 */
public class SyndicationTypeEnum
{
    public static final SyndicationTypeEnum ITEMS_ENUM = new SyndicationTypeEnum(0, "ITM", "Items of that version");
    public static final SyndicationTypeEnum DIFFERENCES_ENUM = new SyndicationTypeEnum(1, "DIFF", "Differences with an older version");
    public static final SyndicationTypeEnum DIFFERENCES_ALL_ENUM = new SyndicationTypeEnum(2, "DIFF_ALL", "Differences with an older version, all attributes");
    public static final SyndicationTypeEnum HIERARCHY_ENUM = new SyndicationTypeEnum(3, "CTR", "Hierarchy");
    public static final SyndicationTypeEnum ADDED_ENUM = new SyndicationTypeEnum(4, "ADDED", "Items added since an older version");
    public static final SyndicationTypeEnum DELETED_ENUM = new SyndicationTypeEnum(5, "DELETED", "Items deleted since an older version");

    private static final SyndicationTypeEnum[] ALL = { ITEMS_ENUM, DIFFERENCES_ENUM, DIFFERENCES_ALL_ENUM, HIERARCHY_ENUM, ADDED_ENUM, DELETED_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private SyndicationTypeEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static SyndicationTypeEnum getEnumFromDbName(String db)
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
    public static SyndicationTypeEnum[] getValues()
    {
        return (SyndicationTypeEnum[]) ALL.clone();
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
