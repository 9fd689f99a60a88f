/*
 * Loads every row of tpfm_pfi_perf_index into GenPfmPfiPerfIndex beans, ordered by index. The
 * query passes null as its parameters because it has no placeholders.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tpfm_pfi_perf_index, the flushes of the page statistics.
 */
public class GenPfmPfiPerfIndexTable
{
    /** Every flush, oldest first. */
    public static GenPfmPfiPerfIndex[] getAll(AustinContext ctx) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT pfi_index, pfi_info FROM tpfm_pfi_perf_index ORDER BY pfi_index", null);
        GenPfmPfiPerfIndex[] result = new GenPfmPfiPerfIndex[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            GenPfmPfiPerfIndex p = new GenPfmPfiPerfIndex();
            // The index is read through Number, so a null index throws, while a null info stays
            // null.
            p.setIndex(((Number) r[0]).intValue());
            p.setInfo((String) r[1]);
            result[i] = p;
        }
        return result;
    }
}
