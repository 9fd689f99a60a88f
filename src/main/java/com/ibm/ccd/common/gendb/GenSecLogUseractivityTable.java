package com.ibm.ccd.common.gendb;

import java.sql.SQLException;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Writes tsec_log_useractivity.
 */
public class GenSecLogUseractivityTable
{
    public static void insert(AustinContext ctx, GenSecLogUseractivity row) throws SQLException
    {
        ctx.getDBContext().update("INSERT INTO tsec_log_useractivity (log_user_id, log_company_id, log_page_id, log_date)"
            + " VALUES (?, ?, ?, ?)", new Object[] { Integer.valueOf(row.getUserId()), Integer.valueOf(row.getCompanyId()),
            Integer.valueOf(row.getPageId()), row.getDate() });
    }
}
