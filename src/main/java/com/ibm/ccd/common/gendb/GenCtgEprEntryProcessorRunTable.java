/*
 * Reads and writes entry processor runs directly through the context's DBContext. execDynQuery
 * wraps a caller-built query as a derived table and maps its rows to GenCtgEprEntryProcessorRun.
 * insert stores a run under a fresh epr_seq id and returns that id; update rewrites the four
 * changeable fields of the run its runId names. Only execDynQuery wraps SQLException in
 * AustinException; the other methods let it propagate.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_epr_entry_processor_run.
 */
public class GenCtgEprEntryProcessorRunTable
{
    /**
     * The rows a query of the table's columns (SELECT * FROM tctg_epr_entry_processor_run ...,
     * as item_processor_runs builds it) selects.
     */
    public static GenCtgEprEntryProcessorRun[] execDynQuery(AustinContext ctx, String query) throws AustinException
    {
        String sql = query.trim();
        // One outer pair of parentheses is dropped so the text can sit inside FROM ( ... ). For
        // example, '(SELECT * FROM tctg_epr_entry_processor_run WHERE epr_company_id = 3)' becomes
        // the inner SELECT without them.
        if (sql.startsWith("(") && sql.endsWith(")"))
        {
            sql = sql.substring(1, sql.length() - 1);
        }
        // Naming the eleven columns fixes the positions read below, whatever order the inner query
        // selects in, as long as it exposes these names.
        sql = "SELECT epr_run_id, epr_company_id, epr_user_id, epr_type, epr_status, epr_container_id, epr_container_type, epr_entry_cnt,"
            + " epr_digest, epr_start_time, epr_completion_time FROM (" + sql + ") runs";
        try
        {
            // The query text carries all its own values, so an empty parameter array is bound.
            ArrayList rows = ctx.getDBContext().query(sql, new Object[0]);
            GenCtgEprEntryProcessorRun[] runs = new GenCtgEprEntryProcessorRun[rows.size()];
            for (int i = 0; i < runs.length; i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // epr_status becomes its first character, and the two time columns are cast to
                // java.util.Date.
                runs[i] = new GenCtgEprEntryProcessorRun(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), ((Number) r[2]).intValue(),
                    (String) r[3], ((String) r[4]).charAt(0), ((Number) r[5]).intValue(), (String) r[6], ((Number) r[7]).intValue(), (String) r[8],
                    (Date) r[9], (Date) r[10]);
            }
            return runs;
        }
        catch (SQLException e)
        {
            throw new AustinException(e);
        }
    }

    /** Adds the row under a new id; the id. */
    public static int insert(AustinContext ctx, GenCtgEprEntryProcessorRun row) throws SQLException
    {
        // The row's own runId is ignored; the new sequence value is used for the insert and
        // returned.
        int id = ctx.getDBContext().nextValue("epr_seq");
        ctx.getDBContext().update("INSERT INTO tctg_epr_entry_processor_run (epr_run_id, epr_company_id, epr_user_id, epr_type, epr_status,"
            + " epr_container_id, epr_container_type, epr_entry_cnt, epr_digest, epr_start_time, epr_completion_time)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(row.getCompanyId()),
            Integer.valueOf(row.getUserId()), row.getType(), String.valueOf(row.getStatus()), Integer.valueOf(row.getContainerId()),
            row.getContainerType(), Integer.valueOf(row.getEntryCnt()), row.getDigest(), row.getStartTime(), row.getCompletionTime() });
        return id;
    }

    /** Stores the row's status, entry count, digest and completion time. */
    public static void update(AustinContext ctx, GenCtgEprEntryProcessorRun row) throws SQLException
    {
        // The row is found by its runId, so the object must carry the id that insert returned.
        ctx.getDBContext().update("UPDATE tctg_epr_entry_processor_run SET epr_status = ?, epr_entry_cnt = ?, epr_digest = ?, epr_completion_time = ?"
            + " WHERE epr_run_id = ?", new Object[] { String.valueOf(row.getStatus()), Integer.valueOf(row.getEntryCnt()), row.getDigest(),
            row.getCompletionTime(), Integer.valueOf(row.getRunId()) });
    }
}
