/*
 * Lists a company's specs by querying the context's database context directly and turning each
 * returned row into a GenCtgSpcSpecification by column position.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tctg_spc_specification.
 */
public class GenCtgSpcSpecificationTable
{
    /** The specs of the company (-2: the system specs), by name. */
    public static GenCtgSpcSpecification[] getByCompany(AustinContext ctx, int companyId) throws SQLException
    {
        // UPPER(spc_name) makes the sort ignore case; a company with no specs yields an empty
        // array, never null.
        ArrayList rows = ctx.getDBContext().query("SELECT spc_id, spc_company_id, spc_name, spc_version FROM tctg_spc_specification"
            + " WHERE spc_company_id = ? ORDER BY UPPER(spc_name)", new Object[] { Integer.valueOf(companyId) });
        GenCtgSpcSpecification[] result = new GenCtgSpcSpecification[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Each number column is cast to Number and narrowed with intValue, so a null in any of
            // them raises NullPointerException instead of mapping to a default.
            result[i] = new GenCtgSpcSpecification(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), (String) r[2],
                ((Number) r[3]).intValue());
        }
        return result;
    }
}
