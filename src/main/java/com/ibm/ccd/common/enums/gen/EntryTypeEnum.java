package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of entry: items of catalogs and categories of hierarchies.
 */
public class EntryTypeEnum
{
    public static final EntryTypeEnum ITEM_ENUM = new EntryTypeEnum(1, "ITEM", -1);
    public static final EntryTypeEnum CATEGORY_ENUM = new EntryTypeEnum(2, "CATEGORY", -1);

    private static final EntryTypeEnum[] ALL = { ITEM_ENUM, CATEGORY_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private EntryTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static EntryTypeEnum getEnumFromDbName(String name)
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
    public static EntryTypeEnum[] getValues()
    {
        return (EntryTypeEnum[]) ALL.clone();
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: ITEM_SAVE reads Item save. */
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
