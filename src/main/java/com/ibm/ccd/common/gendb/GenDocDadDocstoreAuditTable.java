/*
 * Lists a document's audit entries by querying the context's database context directly and
 * building one GenDocDadDocstoreAudit per row.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tdoc_dad_docstore_audit.
 */
public class GenDocDadDocstoreAuditTable
{
    /** The audit trail of the company's document of the path, the latest first. */
    public static GenDocDadDocstoreAudit[] getByDocPath(AustinContext ctx, int companyId, String path) throws SQLException
    {
        // dad_date DESC puts the newest entry first; entries with equal dates have no fixed order
        // among themselves.
        ArrayList rows = ctx.getDBContext().query("SELECT dad_user_id, dad_type, dad_date FROM tdoc_dad_docstore_audit"
            + " WHERE dad_company_id = ? AND dad_doc_path = ? ORDER BY dad_date DESC", new Object[] { Integer.valueOf(companyId), path });
        GenDocDadDocstoreAudit[] result = new GenDocDadDocstoreAudit[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Company and path are the arguments, since the query selects only user, type and
            // date; a null dad_user_id would raise NullPointerException on intValue.
            result[i] = new GenDocDadDocstoreAudit(companyId, path, ((Number) r[0]).intValue(), (String) r[1], (Date) r[2]);
        }
        return result;
    }
}
