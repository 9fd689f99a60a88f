package com.ibm.ccd.common.enums.gen;

/**
 * What an item import does with the catalog: add and update the file's items, make the catalog
 * hold the file's items only, or delete the file's items.
 */
public class ItmFeedSemanticsEnum extends DbEnum
{
    /**
     * The single letters are the stored form. They must stay distinct, since a lookup tells the
     * constants apart only by them.
     */
    public static final ItmFeedSemanticsEnum FEED_UPDATE_ENUM = new ItmFeedSemanticsEnum(0, "U", "Update");
    public static final ItmFeedSemanticsEnum FEED_REPLACE_ENUM = new ItmFeedSemanticsEnum(1, "R", "Replace");
    public static final ItmFeedSemanticsEnum FEED_DELETE_ENUM = new ItmFeedSemanticsEnum(2, "D", "Delete");

    /**
     * Lookups search only this array.
     */
    private static final ItmFeedSemanticsEnum[] ALL = { FEED_UPDATE_ENUM, FEED_REPLACE_ENUM, FEED_DELETE_ENUM };

    private ItmFeedSemanticsEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static ItmFeedSemanticsEnum getEnumFromDbName(String db)
    {
        return (ItmFeedSemanticsEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static ItmFeedSemanticsEnum[] getValues()
    {
        // A copy; changing it leaves ALL as it is.
        return (ItmFeedSemanticsEnum[]) ALL.clone();
    }
}
