/*
 * Reads catalog and hierarchy views. Both public finders go through views, which always filters by
 * company and sorts by view name. Each finder adds its own extra condition and the parameters that
 * match it.
 */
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
        // The empty condition leaves only the company filter, so the single parameter fills its
        // one placeholder.
        return views(ctx, "", new Object[] { Integer.valueOf(companyId) });
    }

    /** The company's views of one catalog or hierarchy (objectType: SessionBeanEnum CTG or CATTREE), by name. */
    public static GenSecCviCtgView[] getByCmpObject(AustinContext ctx, int companyId, int objectId, String objectType) throws SQLException
    {
        // Parameter order must match the placeholders: the company first, for the base filter,
        // then the object id, then the object type.
        return views(ctx, " AND cvi_object_id = ? AND cvi_object_type = ?", new Object[] { Integer.valueOf(companyId), Integer.valueOf(objectId),
            objectType });
    }

    private static GenSecCviCtgView[] views(AustinContext ctx, String condition, Object[] params) throws SQLException
    {
        // The condition text is spliced between the company filter and ORDER BY, so it must start
        // with AND.
        ArrayList rows = ctx.getDBContext().query("SELECT cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name"
            + " FROM tsec_cvi_ctg_view WHERE cvi_company_id = ?" + condition + " ORDER BY cvi_view_name", params);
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
