package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of import: items into a catalog, categories into a hierarchy, items filed into
 * categories, or files (a zip) into the document store.
 */
public class FeedTypeEnum
{
    public static final FeedTypeEnum ITEM_FEED_ENUM = new FeedTypeEnum(0, "ITM", "Items");
    public static final FeedTypeEnum CATEGORY_TREE_FEED_ENUM = new FeedTypeEnum(1, "CTR", "Hierarchy");
    public static final FeedTypeEnum ITEM_TO_CATEGORY_MAP_FEED_ENUM = new FeedTypeEnum(2, "ICM", "Item to category map");
    public static final FeedTypeEnum BINARY_FEED_ENUM = new FeedTypeEnum(3, "BIN", "Files");

    private static final FeedTypeEnum[] ALL = { ITEM_FEED_ENUM, CATEGORY_TREE_FEED_ENUM, ITEM_TO_CATEGORY_MAP_FEED_ENUM, BINARY_FEED_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private FeedTypeEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static FeedTypeEnum getEnumFromDbName(String db)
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
    public static FeedTypeEnum[] getValues()
    {
        return (FeedTypeEnum[]) ALL.clone();
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
