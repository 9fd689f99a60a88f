package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * What an item import does with the catalog: add and update the file's items, make the catalog
 * hold the file's items only, or delete the file's items.
 */
public class ItmFeedSemanticsEnum
{
    public static final ItmFeedSemanticsEnum FEED_UPDATE_ENUM = new ItmFeedSemanticsEnum(0, "U", "Update");
    public static final ItmFeedSemanticsEnum FEED_REPLACE_ENUM = new ItmFeedSemanticsEnum(1, "R", "Replace");
    public static final ItmFeedSemanticsEnum FEED_DELETE_ENUM = new ItmFeedSemanticsEnum(2, "D", "Delete");

    private static final ItmFeedSemanticsEnum[] ALL = { FEED_UPDATE_ENUM, FEED_REPLACE_ENUM, FEED_DELETE_ENUM };

    public final int num;
    public final String db;
    private final String displayName;

    private ItmFeedSemanticsEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.displayName = displayName;
    }

    /** The constant stored as db; null when none is. */
    public static ItmFeedSemanticsEnum getEnumFromDbName(String db)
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
    public static ItmFeedSemanticsEnum[] getValues()
    {
        return (ItmFeedSemanticsEnum[]) ALL.clone();
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
