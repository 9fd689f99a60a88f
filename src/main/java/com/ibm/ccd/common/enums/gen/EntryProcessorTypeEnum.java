package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of entry processor: saving items in bulk and running a macro on items.
 */
public class EntryProcessorTypeEnum extends DbEnum
{
    /**
     * Message -1: ITEM_MACRO is shown as Item macro, in any locale.
     */
    public static final EntryProcessorTypeEnum ITEM_SAVE_ENUM = new EntryProcessorTypeEnum(1, "ITEM_SAVE", -1);
    public static final EntryProcessorTypeEnum ITEM_MACRO_ENUM = new EntryProcessorTypeEnum(2, "ITEM_MACRO", -1);

    private static final EntryProcessorTypeEnum[] ALL = { ITEM_SAVE_ENUM, ITEM_MACRO_ENUM };

    private EntryProcessorTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static EntryProcessorTypeEnum getEnumFromDbName(String name)
    {
        // Only ITEM_SAVE or ITEM_MACRO match; other names and null give null.
        return (EntryProcessorTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static EntryProcessorTypeEnum[] getValues()
    {
        // The copy keeps ALL unchanged.
        return (EntryProcessorTypeEnum[]) ALL.clone();
    }
}
