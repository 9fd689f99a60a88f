package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * What was done to a document (its audit trail, tdoc_dad_docstore_audit).
 */
public class DocAuditTypeEnum
{
    public static final DocAuditTypeEnum CREATE_ENUM = new DocAuditTypeEnum(1, "CREATE", -1);
    public static final DocAuditTypeEnum READ_ENUM = new DocAuditTypeEnum(2, "READ", -1);
    public static final DocAuditTypeEnum WRITE_ENUM = new DocAuditTypeEnum(3, "WRITE", -1);
    public static final DocAuditTypeEnum DELETE_ENUM = new DocAuditTypeEnum(4, "DELETE", -1);

    private static final DocAuditTypeEnum[] ALL = { CREATE_ENUM, READ_ENUM, WRITE_ENUM, DELETE_ENUM };

    public final int num;
    public final String db;
    private final int message;

    private DocAuditTypeEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
    }

    /** The constant whose db is the name; null when none is. */
    public static DocAuditTypeEnum getEnumFromDbName(String name)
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
    public static DocAuditTypeEnum[] getValues()
    {
        return (DocAuditTypeEnum[]) ALL.clone();
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: STRING_ENUMERATION reads String enumeration. */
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
