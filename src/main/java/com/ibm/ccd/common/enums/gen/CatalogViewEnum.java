package com.ibm.ccd.common.enums.gen;

/**
 * The screens a view of a catalog (ITEM_...) or hierarchy (CATEGORY_...) sets up: each shows the
 * attribute collections the view gives it. num is the screen's position.
 */
public class CatalogViewEnum extends DbEnum
{
    public static final CatalogViewEnum ITEM_LIST_ENUM = new CatalogViewEnum(0, "ITEM_LIST");
    public static final CatalogViewEnum ITEM_EDIT_ENUM = new CatalogViewEnum(1, "ITEM_EDIT");
    public static final CatalogViewEnum ITEM_POPUP_ENUM = new CatalogViewEnum(2, "ITEM_POPUP");
    public static final CatalogViewEnum BULK_EDIT_ENUM = new CatalogViewEnum(3, "BULK_EDIT");
    public static final CatalogViewEnum ITEM_LOCATION_ENUM = new CatalogViewEnum(4, "ITEM_LOCATION");
    public static final CatalogViewEnum CATEGORY_EDIT_ENUM = new CatalogViewEnum(5, "CATEGORY_EDIT");
    public static final CatalogViewEnum CATEGORY_BULK_EDIT_ENUM = new CatalogViewEnum(6, "CATEGORY_BULK_EDIT");

    /**
     * getEnumFromIntValue indexes this array by num, so each screen's num must equal its place
     * here, counting from 0.
     */
    private static final CatalogViewEnum[] ALL = { ITEM_LIST_ENUM, ITEM_EDIT_ENUM, ITEM_POPUP_ENUM, BULK_EDIT_ENUM,
        ITEM_LOCATION_ENUM, CATEGORY_EDIT_ENUM, CATEGORY_BULK_EDIT_ENUM };

    /** The db names of all screens, in order. */
    public static final String[] dbNames = dbNames(ALL);

    private CatalogViewEnum(int num, String db)
    {
        super(num, db);
    }

    /** The screen whose db is the name; null when none is. */
    public static CatalogViewEnum getEnumFromDbName(String name)
    {
        return (CatalogViewEnum) fromDbName(ALL, name);
    }

    /** The screen at the position; null when there is none. */
    public static CatalogViewEnum getEnumFromIntValue(int num)
    {
        // A negative or too large num gives null rather than an exception.
        return (num >= 0 && num < ALL.length) ? ALL[num] : null;
    }

    /** Every screen, in order. */
    public static CatalogViewEnum[] getEnums()
    {
        return (CatalogViewEnum[]) ALL.clone();
    }

    /** True for the screens of a hierarchy's categories. */
    public boolean isCategoryView()
    {
        // BULK_EDIT lacks the ITEM_ prefix yet counts as an item screen; a hierarchy screen must
        // start with CATEGORY_.
        return db.startsWith("CATEGORY_");
    }
}
