package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads the performance profiles: tpfm_ppr_profile, the parts of each profile, and
 * tpfm_ppi_profile_info, whose profile it is.
 */
public class GenPfmPprProfileTable
{
    /** The id of no profile. */
    public static final int PROFILE_ID_DEFAULT_VALUE = -1;

    /**
     * The parts of the profile in order, each Object[] { name, depth, milliseconds, number of
     * runs } as PerfLog.getEntries gives them.
     */
    public static ArrayList getByProfileId(AustinContext ctx, int profileId) throws SQLException
    {
        // ORDER BY ppr_seq gives the parts in their stored sequence. An unknown profile id gives
        // an empty list.
        ArrayList rows = ctx.getDBContext().query("SELECT ppr_name, ppr_depth, ppr_elapsed_time, ppr_count_iterations"
            + " FROM tpfm_ppr_profile WHERE ppr_profile_id = ? ORDER BY ppr_seq", new Object[] { Integer.valueOf(profileId) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Each row is replaced in place so the numbers have fixed boxed types (Integer, Long,
            // Integer) whatever numeric type the driver returns. Elapsed time stays a long. A NULL
            // numeric column throws NullPointerException.
            rows.set(i, new Object[] { r[0], Integer.valueOf(((Number) r[1]).intValue()), Long.valueOf(((Number) r[2]).longValue()),
                Integer.valueOf(((Number) r[3]).intValue()) });
        }
        return rows;
    }

    /**
     * Whose profile it is: { profile name, user name, start (milliseconds since 1970),
     * milliseconds } of the profile of the company, or null.
     */
    public static Object[] getInfo(AustinContext ctx, int companyId, int profileId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT ppi_profile_name, ppi_username, ppi_start_time, ppi_elapsed_time"
            + " FROM tpfm_ppi_profile_info WHERE ppi_profile_id = ? AND ppi_company_id = ?",
            new Object[] { Integer.valueOf(profileId), Integer.valueOf(companyId) });
        // Only the first row is returned. A profile id of another company reads as null. The
        // values are left as the driver gives them, with no conversion.
        return rows.isEmpty() ? null : (Object[]) rows.get(0);
    }
}
