/*
 * Loads every default-view row of one user in one company with a single parameterized query, and
 * turns each result row into a GenSecCduDefaultViewUser.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tsec_cdu_default_view_user.
 */
public class GenSecCduDefaultViewUserTable
{
    /** The user's default views. */
    public static GenSecCduDefaultViewUser[] getByUser(AustinContext ctx, int companyId, int userId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT cdu_object_type, cdu_object_id, cdu_view_id FROM tsec_cdu_default_view_user"
            + " WHERE cdu_company_id = ? AND cdu_user_id = ?", new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId) });
        GenSecCduDefaultViewUser[] result = new GenSecCduDefaultViewUser[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Company and user come from the arguments, not the row, because the query selects
            // only the three other columns. Casting the id columns to Number accepts any numeric
            // type the query returns.
            result[i] = new GenSecCduDefaultViewUser(companyId, userId, (String) r[0], ((Number) r[1]).intValue(), ((Number) r[2]).intValue());
        }
        return result;
    }
}
