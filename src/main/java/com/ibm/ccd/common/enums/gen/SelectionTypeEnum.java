package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The kinds of selection: static (items and categories picked by hand), dynamic (a rule) and the
 * entire catalog (every item of the catalog, EntireCatalogSelection; never stored).
 */
public class SelectionTypeEnum
{
    public static final SelectionTypeEnum STATICSELECTION_ENUM = new SelectionTypeEnum(1, "S", ResourceList.getId("SELECTION_INFO_STATIC"));
    public static final SelectionTypeEnum DYNAMICSELECTION_ENUM = new SelectionTypeEnum(2, "D", ResourceList.getId("SELECTION_INFO_DYNAMIC"));
    public static final SelectionTypeEnum ENTIRECATALOG_ENUM = new SelectionTypeEnum(3, "E", ResourceList.getId("SELECTION_INFO_ENTIRE_CATALOG"));

    private static final SelectionTypeEnum[] ALL = { STATICSELECTION_ENUM, DYNAMICSELECTION_ENUM, ENTIRECATALOG_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private SelectionTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static SelectionTypeEnum getEnumFromDbName(String name)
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
    public static SelectionTypeEnum[] getValues()
    {
        return (SelectionTypeEnum[]) ALL.clone();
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
