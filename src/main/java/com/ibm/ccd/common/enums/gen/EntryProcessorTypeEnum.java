package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The kinds of entry processor: saving items in bulk and running a macro on items.
 */
public class EntryProcessorTypeEnum
{
    public static final EntryProcessorTypeEnum ITEM_SAVE_ENUM = new EntryProcessorTypeEnum(1, "ITEM_SAVE", -1);
    public static final EntryProcessorTypeEnum ITEM_MACRO_ENUM = new EntryProcessorTypeEnum(2, "ITEM_MACRO", -1);

    private static final EntryProcessorTypeEnum[] ALL = { ITEM_SAVE_ENUM, ITEM_MACRO_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private EntryProcessorTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static EntryProcessorTypeEnum getEnumFromDbName(String name)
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
    public static EntryProcessorTypeEnum[] getValues()
    {
        return (EntryProcessorTypeEnum[]) ALL.clone();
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
