package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of selection: static (items and categories picked by hand), dynamic (a rule) and the
 * entire catalog (every item of the catalog, EntireCatalogSelection; never stored).
 */
public class SelectionTypeEnum extends DbEnum
{
    /**
     * nums start at 1. The message is a resource id looked up when the class loads, not text.
     */
    public static final SelectionTypeEnum STATICSELECTION_ENUM = new SelectionTypeEnum(1, "S", ResourceList.getId("SELECTION_INFO_STATIC"));
    public static final SelectionTypeEnum DYNAMICSELECTION_ENUM = new SelectionTypeEnum(2, "D", ResourceList.getId("SELECTION_INFO_DYNAMIC"));
    /**
     * Has db "E" like the others, though a selection of this kind is never stored.
     */
    public static final SelectionTypeEnum ENTIRECATALOG_ENUM = new SelectionTypeEnum(3, "E", ResourceList.getId("SELECTION_INFO_ENTIRE_CATALOG"));

    /**
     * Lookups and getValues search only this array.
     */
    private static final SelectionTypeEnum[] ALL = { STATICSELECTION_ENUM, DYNAMICSELECTION_ENUM, ENTIRECATALOG_ENUM };

    private SelectionTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static SelectionTypeEnum getEnumFromDbName(String name)
    {
        return (SelectionTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static SelectionTypeEnum[] getValues()
    {
        // A copy; changing it leaves ALL as it is.
        return (SelectionTypeEnum[]) ALL.clone();
    }
}
