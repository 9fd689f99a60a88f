/*
 * Reads column 1 of each row straight from the result set instead of going through a record
 * processor; one shared instance serves every caller, since it keeps no state.
 */
package com.ibm.ccd.common.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The first column of every row as a String[].
 */
public class String1DProcessor extends RsProcessor
{
    private static final String1DProcessor INSTANCE = new String1DProcessor();

    public static String1DProcessor inst()
    {
        return INSTANCE;
    }

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            // A SQL NULL comes back as null here.
            list.add(rs.getString(1));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
