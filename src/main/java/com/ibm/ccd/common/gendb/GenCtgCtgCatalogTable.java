/*
 * Lists a company's catalogs as DbContainer id and name pairs, querying the DB context directly;
 * SQL errors reach the caller as SQLException rather than being wrapped.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.element.common.DbContainer;

/**
 * Reads tctg_ctg_catalog.
 */
public class GenCtgCtgCatalogTable
{
    /** The company's catalogs (not its lookup tables), by name. */
    public static DbContainer[] getByCompany(AustinContext ctx, int companyId) throws SQLException
    {
        // Keeps only rows whose type is exactly CATALOG, sorted by name as the database compares
        // it.
        ArrayList rows = ctx.getDBContext().query("SELECT ctg_id, ctg_name FROM tctg_ctg_catalog WHERE ctg_company_id = ? AND ctg_type = 'CATALOG'"
            + " ORDER BY ctg_name", new Object[] { Integer.valueOf(companyId) });
        DbContainer[] result = new DbContainer[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new DbContainer(((Number) r[0]).intValue(), (String) r[1]);
        }
        return result;
    }
}
