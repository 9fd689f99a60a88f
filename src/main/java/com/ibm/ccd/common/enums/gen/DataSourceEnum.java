package com.ibm.ccd.common.enums.gen;

/**
 * The values a data source keeps (DataSourceBean): its name and type, and the settings its type
 * uses: host, user and password of an FTP server, and the path of the file (in the document store,
 * or on the server).
 */
public class DataSourceEnum extends DbEnum
{
    /**
     * Fixed English labels in place of messages: toString(ctx) returns them without reading ctx.
     */
    public static final DataSourceEnum SOURCE_NAME_ENUM = new DataSourceEnum(0, "SOURCE_NAME", "Name");
    public static final DataSourceEnum SOURCE_TYPE_ENUM = new DataSourceEnum(1, "SOURCE_TYPE", "Type");
    public static final DataSourceEnum SOURCE_HOST_ENUM = new DataSourceEnum(2, "SOURCE_HOST", "Host");
    public static final DataSourceEnum SOURCE_USER_ENUM = new DataSourceEnum(3, "SOURCE_USER", "User");
    public static final DataSourceEnum SOURCE_PASSWORD_ENUM = new DataSourceEnum(4, "SOURCE_PASSWORD", "Password");
    public static final DataSourceEnum SOURCE_PATH_ENUM = new DataSourceEnum(5, "SOURCE_PATH", "Path");

    /**
     * Look-up is by db name only; num, 0 to 5 here, is never searched.
     */
    private static final DataSourceEnum[] ALL = { SOURCE_NAME_ENUM, SOURCE_TYPE_ENUM, SOURCE_HOST_ENUM, SOURCE_USER_ENUM, SOURCE_PASSWORD_ENUM, SOURCE_PATH_ENUM };

    private DataSourceEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The constant stored as db; null when none is. */
    public static DataSourceEnum getEnumFromDbName(String db)
    {
        // SOURCE_PASSWORD matches; Password, the shown label, does not.
        return (DataSourceEnum) fromDbName(ALL, db);
    }

    /** Every constant, in order. */
    public static DataSourceEnum[] getValues()
    {
        return (DataSourceEnum[]) ALL.clone();
    }
}
