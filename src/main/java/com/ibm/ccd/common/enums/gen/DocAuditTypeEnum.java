package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * What was done to a document (its audit trail, tdoc_dad_docstore_audit).
 */
public class DocAuditTypeEnum extends DbEnum
{
    /**
     * Message -1: the names shown are Create, Read, Write and Delete in any locale.
     */
    public static final DocAuditTypeEnum CREATE_ENUM = new DocAuditTypeEnum(1, "CREATE", -1);
    public static final DocAuditTypeEnum READ_ENUM = new DocAuditTypeEnum(2, "READ", -1);
    public static final DocAuditTypeEnum WRITE_ENUM = new DocAuditTypeEnum(3, "WRITE", -1);
    public static final DocAuditTypeEnum DELETE_ENUM = new DocAuditTypeEnum(4, "DELETE", -1);

    /**
     * Must follow the constants; a constant left out is never found by name.
     */
    private static final DocAuditTypeEnum[] ALL = { CREATE_ENUM, READ_ENUM, WRITE_ENUM, DELETE_ENUM };

    private DocAuditTypeEnum(int num, String db, int message)
    {
        super(num, db, message);
    }

    /** The constant whose db is the name; null when none is. */
    public static DocAuditTypeEnum getEnumFromDbName(String name)
    {
        return (DocAuditTypeEnum) fromDbName(ALL, name);
    }

    /** Every constant, in order. */
    public static DocAuditTypeEnum[] getValues()
    {
        // The copy keeps ALL unchanged.
        return (DocAuditTypeEnum[]) ALL.clone();
    }
}
