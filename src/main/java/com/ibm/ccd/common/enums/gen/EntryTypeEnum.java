package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of entry: items of catalogs and categories of hierarchies.
 */
public class EntryTypeEnum extends DbEnum
{
    /**
     * Message -1: shown as Item and Category, whatever the locale.
     */
    public static final EntryTypeEnum ITEM_ENUM = new EntryTypeEnum(1, "ITEM", -1);
    public static final EntryTypeEnum CATEGORY_ENUM = new EntryTypeEnum(2, "CATEGORY", -1);

    private static final EntryTypeEnum[] ALL = { ITEM_ENUM, CATEGORY_ENUM };

    private EntryTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static EntryTypeEnum getEnumFromDbName(String name)
    {
        // Case-sensitive; null or item gives null.
        return (EntryTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static EntryTypeEnum[] getValues()
    {
        // The copy keeps ALL unchanged.
        return (EntryTypeEnum[]) ALL.clone();
    }
}
