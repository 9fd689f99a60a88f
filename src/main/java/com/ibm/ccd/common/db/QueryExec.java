package com.ibm.ccd.common.db;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The named queries the pages run: each method runs one query of the program's tables with its
 * parameters and hands back its rows.
 */
public class QueryExec
{
    /**
     * The company's events of one name, oldest first (usg_dtls): each row holds the event name,
     * its time, its message, the id and the name of the user who raised it.
     */
    public static String[][] getFromUsgScu(AustinContext ctx, int companyId, String eventName) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT evq_event_name, evq_timestamp, evq_description, evq_user_id,"
            + " scu_username FROM tevt_evq_event_queue LEFT JOIN tsec_scu_user ON scu_id = evq_user_id"
            + " WHERE evq_company_id = ? AND evq_event_name = ? ORDER BY evq_timestamp, evq_id",
            new Object[] { Integer.valueOf(companyId), eventName });
        String[][] result = new String[rows.size()][5];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            for (int j = 0; j < 5; j++)
            {
                result[i][j] = r[j] == null ? null : String.valueOf(r[j]);
            }
        }
        return result;
    }

    /** The database's current time: one row, one column, as the database writes it. */
    public static String[][] getCurrentDbTime(AustinContext ctx) throws SQLException
    {
        return ctx.getDBContext().executeQuery("SELECT LOCALTIMESTAMP FROM DUAL");
    }

    /**
     * The company's performance profiles whose name is like profileNamePattern and not like
     * excludePattern and that took at least elapsedTime milliseconds, newest first; per row: user
     * name, profile name, profile id, start (milliseconds since 1970), milliseconds.
     */
    public static String[][] getPerfProfileList(AustinContext ctx, int companyId, int elapsedTime, String profileNamePattern,
        String excludePattern) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT ppi_username, ppi_profile_name, ppi_profile_id,"
            + " ppi_start_time, ppi_elapsed_time FROM tpfm_ppi_profile_info WHERE ppi_company_id = ?"
            + " AND ppi_profile_name LIKE ? AND ppi_profile_name NOT LIKE ? AND ppi_elapsed_time >= ?"
            + " ORDER BY ppi_profile_id DESC", new Object[] { Integer.valueOf(companyId), profileNamePattern, excludePattern,
            Integer.valueOf(elapsedTime) });
        String[][] result = new String[rows.size()][];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new String[r.length];
            for (int j = 0; j < r.length; j++)
            {
                result[i][j] = (r[j] == null) ? null : String.valueOf(r[j]);
            }
        }
        return result;
    }

    /** Removes the company's performance profiles whose name is like the pattern (their parts stay until purged). */
    public static int delPerfProfiles(AustinContext ctx, int companyId, String profileNamePattern) throws SQLException
    {
        return ctx.getDBContext().update("DELETE FROM tpfm_ppi_profile_info WHERE ppi_company_id = ? AND ppi_profile_name LIKE ?",
            new Object[] { Integer.valueOf(companyId), profileNamePattern });
    }

    /** Removes the parts of the performance profiles that no longer exist. */
    public static int purgePerfProfiles(AustinContext ctx) throws SQLException
    {
        return ctx.getDBContext().update("DELETE FROM tpfm_ppr_profile WHERE ppr_profile_id NOT IN"
            + " (SELECT ppi_profile_id FROM tpfm_ppi_profile_info)", new Object[0]);
    }
}
