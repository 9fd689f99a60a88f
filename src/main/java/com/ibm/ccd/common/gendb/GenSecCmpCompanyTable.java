/*
 * Looks up companies in tsec_cmp_company. Each finder appends its WHERE or ORDER BY to the shared
 * COLUMNS select. The single-row finders pass the result to first, which builds the company from
 * row 0 or returns null when nothing matched.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tsec_cmp_company.
 */
public class GenSecCmpCompanyTable
{
    /** The id of no company. */
    public static final int COMPANY_ID_DEFAULT_VALUE = -1;

    /**
     * This column order fixes the indexes that first and getAllOrderByTypeName read: 0 is the id,
     * 1 the code and 2 the name.
     */
    private static final String COLUMNS = "SELECT cmp_id, cmp_code, cmp_name FROM tsec_cmp_company";

    /** The company with the given code, or null. */
    public static GenSecCmpCompany getByCode(AustinContext ctx, String code) throws SQLException
    {
        return first(ctx.getDBContext().query(COLUMNS + " WHERE cmp_code = ?", new Object[] { code }));
    }

    /** The company with the given id, or null. */
    public static GenSecCmpCompany getById(AustinContext ctx, int id) throws SQLException
    {
        return first(ctx.getDBContext().query(COLUMNS + " WHERE cmp_id = ?", new Object[] { Integer.valueOf(id) }));
    }

    /** Every company, by type then name. */
    public static GenSecCmpCompany[] getAllOrderByTypeName(AustinContext ctx) throws SQLException
    {
        // Sorts by cmp_type, which is not selected, and then by name.
        ArrayList rows = ctx.getDBContext().query(COLUMNS + " ORDER BY cmp_type, cmp_name", null);
        GenSecCmpCompany[] result = new GenSecCmpCompany[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new GenSecCmpCompany(((Number) r[0]).intValue(), (String) r[1], (String) r[2]);
        }
        return result;
    }

    private static GenSecCmpCompany first(ArrayList rows)
    {
        if (rows.isEmpty())
        {
            return null;
        }
        // When several rows match, only the first is used and the rest are ignored.
        Object[] r = (Object[]) rows.get(0);
        return new GenSecCmpCompany(((Number) r[0]).intValue(), (String) r[1], (String) r[2]);
    }
}
