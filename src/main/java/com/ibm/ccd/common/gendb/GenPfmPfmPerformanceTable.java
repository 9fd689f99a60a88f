package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tpfm_pfm_performance, the page statistics of each flush (AustinPerformance.flushToDb).
 */
public class GenPfmPfmPerformanceTable
{
    /** The index of no flush: the statistics still in memory. */
    public static final int INDEX_DEFAULT_VALUE = -1;

    /** The pages' rows of the flush with the index, by page number. */
    public static GenPfmPfmPerformance[] getById(AustinContext ctx, int index) throws SQLException
    {
        // Rows come back as Object[] in select-list order, so r[0]..r[5] below must follow the
        // column list. Ordering by pfm_nref gives the array in page-number order.
        ArrayList rows = ctx.getDBContext().query("SELECT pfm_index, pfm_nref, pfm_count, pfm_total, pfm_min, pfm_max"
            + " FROM tpfm_pfm_performance WHERE pfm_index = ? ORDER BY pfm_nref", new Object[] { Integer.valueOf(index) });
        // An index with no rows gives an empty array, never null.
        GenPfmPfmPerformance[] result = new GenPfmPfmPerformance[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            GenPfmPfmPerformance p = new GenPfmPfmPerformance();
            // Each column is read as Number, so any numeric JDBC type fits. intValue truncates
            // values outside the int range, and a NULL column throws NullPointerException.
            p.setIndex(((Number) r[0]).intValue());
            p.setNref(((Number) r[1]).intValue());
            p.setCount(((Number) r[2]).intValue());
            p.setTotal(((Number) r[3]).intValue());
            p.setMin(((Number) r[4]).intValue());
            p.setMax(((Number) r[5]).intValue());
            result[i] = p;
        }
        return result;
    }
}
