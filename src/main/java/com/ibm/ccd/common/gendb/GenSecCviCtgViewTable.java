package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tsec_cvi_ctg_view.
 */
public class GenSecCviCtgViewTable
{
    /** The company's views, by name. */
    public static GenSecCviCtgView[] getByCmp(AustinContext ctx, int companyId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name"
            + " FROM tsec_cvi_ctg_view WHERE cvi_company_id = ? ORDER BY cvi_view_name", new Object[] { Integer.valueOf(companyId) });
        GenSecCviCtgView[] result = new GenSecCviCtgView[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new GenSecCviCtgView(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), (String) r[2],
                ((Number) r[3]).intValue(), (String) r[4]);
        }
        return result;
    }
}
