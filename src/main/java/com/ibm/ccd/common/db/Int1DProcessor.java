/*
 * Reads the first column of each row as an int and returns them, in row order, as an int[]; inst()
 * hands out one shared instance.
 */
package com.ibm.ccd.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The first column of every row as an int[].
 */
public class Int1DProcessor extends RsProcessor
{
    private static final Int1DProcessor INSTANCE = new Int1DProcessor();

    public static Int1DProcessor inst()
    {
        return INSTANCE;
    }

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        ArrayList list = new ArrayList();
        // The row count is only known after reading every row, so values go into a list first; no
        // rows gives an empty array, and a SQL NULL comes out as 0.
        while (rs.next())
        {
            list.add(Integer.valueOf(rs.getInt(1)));
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) list.get(i)).intValue();
        }
        return result;
    }
}
