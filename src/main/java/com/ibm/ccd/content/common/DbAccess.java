package com.ibm.ccd.content.common;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Runs the SQL of the hierarchy maps, spec maps and location attributes, whose callers catch
 * AustinException: a database failure comes back as one.
 */
class DbAccess
{
    static ArrayList query(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().query(sql, params);
        }
        catch (SQLException e)
        {
            throw of(e);
        }
    }

    static int update(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().update(sql, params);
        }
        catch (SQLException e)
        {
            throw of(e);
        }
    }

    static int nextValue(AustinContext ctx, String sequence) throws AustinException
    {
        try
        {
            return ctx.getDBContext().nextValue(sequence);
        }
        catch (SQLException e)
        {
            throw of(e);
        }
    }

    /** The first column of each row, as Integers. */
    static ArrayList ids(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = query(ctx, sql, params);
        ArrayList ids = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            ids.add(Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue()));
        }
        return ids;
    }

    private static AustinException of(SQLException e)
    {
        AustinException ae = new AustinException(e.getMessage());
        ae.initCause(e);
        return ae;
    }
}
