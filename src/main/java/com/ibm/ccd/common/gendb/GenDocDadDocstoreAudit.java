/*
 * Holds one audit entry as immutable values. GenDocDadDocstoreAuditTable fills in company and path
 * from its query arguments, and user, type and date from the row.
 */
package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tdoc_dad_docstore_audit: who did what (DocAuditTypeEnum) to a document, when.
 */
public class GenDocDadDocstoreAudit
{
    private final int companyId;
    private final String docPath;
    private final int userId;
    private final String type;
    /**
     * Stored and returned as the same Date reference; changing it through the getter changes this
     * entry.
     */
    private final Date date;

    public GenDocDadDocstoreAudit(int companyId, String docPath, int userId, String type, Date date)
    {
        this.companyId = companyId;
        this.docPath = docPath;
        this.userId = userId;
        this.type = type;
        this.date = date;
    }

    public int getCompanyId() { return companyId; }
    public String getDocPath() { return docPath; }
    public int getUserId() { return userId; }
    public String getType() { return type; }
    public Date getDate() { return date; }
}
