package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of export: the items of a catalog version, their differences with an older version
 * (only the attributes the map names, or all), the hierarchy, or the items added or deleted since
 * an older version.
 */
public class SyndicationTypeEnum extends DbEnum
{
    /**
     * db is not the constant's name: ITEMS is stored as "ITM" and HIERARCHY as "CTR". Look
     * constants up with getEnumFromDbName, never by the constant's name.
     */
    public static final SyndicationTypeEnum ITEMS_ENUM = new SyndicationTypeEnum(0, "ITM", "Items of that version");
    public static final SyndicationTypeEnum DIFFERENCES_ENUM = new SyndicationTypeEnum(1, "DIFF", "Differences with an older version");
    public static final SyndicationTypeEnum DIFFERENCES_ALL_ENUM = new SyndicationTypeEnum(2, "DIFF_ALL", "Differences with an older version, all attributes");
    public static final SyndicationTypeEnum HIERARCHY_ENUM = new SyndicationTypeEnum(3, "CTR", "Hierarchy");
    public static final SyndicationTypeEnum ADDED_ENUM = new SyndicationTypeEnum(4, "ADDED", "Items added since an older version");
    public static final SyndicationTypeEnum DELETED_ENUM = new SyndicationTypeEnum(5, "DELETED", "Items deleted since an older version");

    /**
     * ALL sets the order of getValues and the names getEnumFromDbName knows.
     */
    private static final SyndicationTypeEnum[] ALL = { ITEMS_ENUM, DIFFERENCES_ENUM, DIFFERENCES_ALL_ENUM, HIERARCHY_ENUM, ADDED_ENUM, DELETED_ENUM };

    private SyndicationTypeEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static SyndicationTypeEnum getEnumFromDbName(String db)
    {
        return (SyndicationTypeEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static SyndicationTypeEnum[] getValues()
    {
        // A copy, so ALL stays as declared.
        return (SyndicationTypeEnum[]) ALL.clone();
    }
}
