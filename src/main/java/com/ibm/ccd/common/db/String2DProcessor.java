/*
 * Copies each row into its own String array, sized by the column count read once from the result
 * set's metadata, and gathers the rows into one array; one shared instance serves every caller,
 * since it keeps no state.
 */
package com.ibm.ccd.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Every column of every row as a String[][] (SQL NULL stays null).
 */
public class String2DProcessor extends RsProcessor
{
    private static final String2DProcessor INSTANCE = new String2DProcessor();

    public static String2DProcessor inst()
    {
        return INSTANCE;
    }

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        int n = rs.getMetaData().getColumnCount();
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            String[] row = new String[n];
            for (int i = 0; i < n; i++)
            {
                // JDBC numbers columns from 1, hence i + 1.
                row[i] = rs.getString(i + 1);
            }
            list.add(row);
        }
        return (String[][]) list.toArray(new String[list.size()][]);
    }
}
