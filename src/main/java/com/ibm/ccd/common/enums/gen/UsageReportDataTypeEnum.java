/*
 * Defines eight usage kinds, numbered 1 to 8, each with a stored name. The class exposes them to
 * other code only as those names, through getDbNames over ALL.
 */
package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of use the usage report adds up (QueryExec.getBetweenDates): each is an event name of
 * the event queue, counted per day.
 */
public class UsageReportDataTypeEnum extends DbEnum
{
    public static final UsageReportDataTypeEnum DB_TO_MKT_ENUM = new UsageReportDataTypeEnum(1, "DB_TO_MKT");
    public static final UsageReportDataTypeEnum CTG_FILE_TO_DB_UPLOADED_ENUM = new UsageReportDataTypeEnum(2, "CTG_FILE_TO_DB_UPLOADED");
    public static final UsageReportDataTypeEnum PO_STATUS_NEW_ENUM = new UsageReportDataTypeEnum(3, "PO_STATUS_NEW");
    public static final UsageReportDataTypeEnum PO_STATUS_CLOSED_ENUM = new UsageReportDataTypeEnum(4, "PO_STATUS_CLOSED");
    public static final UsageReportDataTypeEnum ITEM_ADDED_ENUM = new UsageReportDataTypeEnum(5, "ITEM_ADDED");
    public static final UsageReportDataTypeEnum ITEM_DELETED_ENUM = new UsageReportDataTypeEnum(6, "ITEM_DELETED");
    public static final UsageReportDataTypeEnum ITEM_MODIFIED_ENUM = new UsageReportDataTypeEnum(7, "ITEM_MODIFIED");
    public static final UsageReportDataTypeEnum CATALOG_ITEMS_ENUM = new UsageReportDataTypeEnum(8, "CATALOG_ITEMS");

    /**
     * getDbNames is given only this array, so a constant missing from it never shows up among the
     * names.
     */
    private static final UsageReportDataTypeEnum[] ALL = { DB_TO_MKT_ENUM, CTG_FILE_TO_DB_UPLOADED_ENUM, PO_STATUS_NEW_ENUM,
        PO_STATUS_CLOSED_ENUM, ITEM_ADDED_ENUM, ITEM_DELETED_ENUM, ITEM_MODIFIED_ENUM, CATALOG_ITEMS_ENUM };

    /**
     * Unlike the spec and step kinds, this constructor passes DbEnum only the number and the
     * stored name, with no message argument.
     */
    private UsageReportDataTypeEnum(int num, String db)
    {
        super(num, db);
    }

    /** The db names of all kinds. */
    public static String[] getDbNames()
    {
        // Callers get plain strings. This class has no lookup from a name back to its constant.
        return dbNames(ALL);
    }
}
