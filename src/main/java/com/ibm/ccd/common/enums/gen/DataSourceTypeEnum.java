package com.ibm.ccd.common.enums.gen;

/**
 * How an import's file arrives: uploaded in the browser, fetched from an FTP server or from the
 * document store, or taken from a staging area.
 */
public class DataSourceTypeEnum extends DbEnum
{
    /**
     * Labels are plain text, returned as they are whatever the user's locale.
     */
    public static final DataSourceTypeEnum PUSH_WWW_ENUM = new DataSourceTypeEnum(0, "PUSH_WWW", "Upload through the browser");
    public static final DataSourceTypeEnum PULL_FTP_ENUM = new DataSourceTypeEnum(1, "PULL_FTP", "Fetch from an FTP server");
    public static final DataSourceTypeEnum DOC_STORE_ENUM = new DataSourceTypeEnum(2, "DOC_STORE", "Fetch from the document store");
    public static final DataSourceTypeEnum STAGING_AREA_ENUM = new DataSourceTypeEnum(3, "STAGING_AREA", "Staging area");

    private static final DataSourceTypeEnum[] ALL = { PUSH_WWW_ENUM, PULL_FTP_ENUM, DOC_STORE_ENUM, STAGING_AREA_ENUM };

    private DataSourceTypeEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static DataSourceTypeEnum getEnumFromDbName(String db)
    {
        // Stored names such as PULL_FTP match; labels and lower-case names give null.
        return (DataSourceTypeEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static DataSourceTypeEnum[] getValues()
    {
        // The copy keeps callers from changing ALL.
        return (DataSourceTypeEnum[]) ALL.clone();
    }
}
