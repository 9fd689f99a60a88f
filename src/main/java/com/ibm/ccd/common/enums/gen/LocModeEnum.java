package com.ibm.ccd.common.enums.gen;

/**
 * The kinds of distribution: where generated files go. FTP and incoming FTP use host, user and
 * path; email an address; HTTP post a URL (hostname) and content type (userid); catalog upload a
 * catalog name (hostname), upload type (userid) and file type (email); script the script's path;
 * staging area the area's folder (path).
 */
public class LocModeEnum extends DbEnum
{
    /**
     * The stored fields hostname, userid, email and path mean different things per kind (see the
     * class comment). Read a stored field only once its kind is known.
     */
    public static final LocModeEnum FTP_ENUM = new LocModeEnum(0, "FTP", "Ftp");
    public static final LocModeEnum EMAIL_ENUM = new LocModeEnum(1, "EMAIL", "Email");
    public static final LocModeEnum HTTP_POST_ENUM = new LocModeEnum(2, "HTTP_POST", "Http Post");
    public static final LocModeEnum CATALOG_UPLOAD_ENUM = new LocModeEnum(3, "CATALOG_UPLOAD", "Catalog Upload");
    public static final LocModeEnum INCOMING_FTP_ENUM = new LocModeEnum(4, "INCOMING_FTP", "Incoming Ftp");
    public static final LocModeEnum SCRIPT_ENUM = new LocModeEnum(5, "SCRIPT", "Script");
    public static final LocModeEnum STAGING_AREA_ENUM = new LocModeEnum(6, "STAGING_AREA", "Staging Area");

    /**
     * Lookups and getValues search only this array.
     */
    private static final LocModeEnum[] ALL = { FTP_ENUM, EMAIL_ENUM, HTTP_POST_ENUM, CATALOG_UPLOAD_ENUM, INCOMING_FTP_ENUM, SCRIPT_ENUM, STAGING_AREA_ENUM };

    private LocModeEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static LocModeEnum getEnumFromDbName(String db)
    {
        return (LocModeEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static LocModeEnum[] getValues()
    {
        // A copy; changing it leaves ALL as it is.
        return (LocModeEnum[]) ALL.clone();
    }
}
