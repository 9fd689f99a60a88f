/*
 * Reads every column of every row as ints and returns the rows, in order, as an int[][], one int[]
 * per row; inst() hands out one shared instance.
 */
package com.ibm.ccd.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Every column of every row as an int[][].
 */
public class Int2DProcessor extends RsProcessor
{
    private static final Int2DProcessor INSTANCE = new Int2DProcessor();

    public static Int2DProcessor inst()
    {
        return INSTANCE;
    }

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        // The column count is read once, so every row array has the same length.
        int n = rs.getMetaData().getColumnCount();
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            int[] row = new int[n];
            for (int i = 0; i < n; i++)
            {
                // JDBC columns start at 1, so array index i reads column i + 1; a SQL NULL gives
                // 0.
                row[i] = rs.getInt(i + 1);
            }
            list.add(row);
        }
        // No rows gives an empty int[0][].
        return (int[][]) list.toArray(new int[list.size()][]);
    }
}
