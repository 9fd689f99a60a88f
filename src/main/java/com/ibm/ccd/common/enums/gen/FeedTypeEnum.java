package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of import: items into a catalog, categories into a hierarchy, items filed into
 * categories, or files (a zip) into the document store.
 */
public class FeedTypeEnum extends DbEnum
{
    /**
     * db is a three-letter code. Only the codes listed in ALL are found; any other gives null.
     */
    public static final FeedTypeEnum ITEM_FEED_ENUM = new FeedTypeEnum(0, "ITM", "Items");
    public static final FeedTypeEnum CATEGORY_TREE_FEED_ENUM = new FeedTypeEnum(1, "CTR", "Hierarchy");
    public static final FeedTypeEnum ITEM_TO_CATEGORY_MAP_FEED_ENUM = new FeedTypeEnum(2, "ICM", "Item to category map");
    public static final FeedTypeEnum BINARY_FEED_ENUM = new FeedTypeEnum(3, "BIN", "Files");

    /**
     * Lookups and getValues go by this array and its order.
     */
    private static final FeedTypeEnum[] ALL = { ITEM_FEED_ENUM, CATEGORY_TREE_FEED_ENUM, ITEM_TO_CATEGORY_MAP_FEED_ENUM, BINARY_FEED_ENUM };

    private FeedTypeEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static FeedTypeEnum getEnumFromDbName(String db)
    {
        return (FeedTypeEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static FeedTypeEnum[] getValues()
    {
        // A copy; changing it leaves ALL as it is.
        return (FeedTypeEnum[]) ALL.clone();
    }
}
