/*
 * Keeps a user's page-visit log. insert writes one GenSecLogUseractivity as a row, getByUser reads
 * the user's rows back newest first, and delByUser removes all of that user's rows.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tsec_log_useractivity.
 */
public class GenSecLogUseractivityTable
{
    /**
     * Stores the row's Date as the fourth parameter unchanged, so the caller chooses the time that
     * is recorded.
     */
    public static void insert(AustinContext ctx, GenSecLogUseractivity row) throws SQLException
    {
        ctx.getDBContext().update("INSERT INTO tsec_log_useractivity (log_user_id, log_company_id, log_page_id, log_date)"
            + " VALUES (?, ?, ?, ?)", new Object[] { Integer.valueOf(row.getUserId()), Integer.valueOf(row.getCompanyId()),
            Integer.valueOf(row.getPageId()), row.getDate() });
    }

    /** The pages the user opened, the latest first. */
    public static GenSecLogUseractivity[] getByUser(AustinContext ctx, int userId) throws SQLException
    {
        // Filters only by user, so entries from every company the user worked in are returned.
        ArrayList rows = ctx.getDBContext().query("SELECT log_user_id, log_company_id, log_page_id, log_date FROM tsec_log_useractivity"
            + " WHERE log_user_id = ? ORDER BY log_date DESC", new Object[] { Integer.valueOf(userId) });
        GenSecLogUseractivity[] result = new GenSecLogUseractivity[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The timestamp column is read as java.sql.Timestamp and copied into a plain Date with
            // the same millisecond value.
            result[i] = new GenSecLogUseractivity(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), ((Number) r[2]).intValue(),
                new Date(((java.sql.Timestamp) r[3]).getTime()));
        }
        return result;
    }

    /** Forgets the pages the user opened. */
    public static int delByUser(AustinContext ctx, int userId) throws SQLException
    {
        // Deletes across all of the user's companies and returns the number of deleted rows, which
        // is zero when the user had no entries.
        return ctx.getDBContext().update("DELETE FROM tsec_log_useractivity WHERE log_user_id = ?", new Object[] { Integer.valueOf(userId) });
    }
}
