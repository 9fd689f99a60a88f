package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Runs the SQL of the alert, event, request and report tables, of the connectivity classes and
 * (through DbAccess) of the hierarchy maps, spec maps and location attributes, whose callers catch
 * AustinException: a database failure comes back as one.
 */
public class TableAccess
{
    /**
     * Runs a SELECT through the context's database connection and returns its rows; an
     * SQLException comes back as an AustinException that keeps it as the cause.
     */
    public static ArrayList query(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().query(sql, params);
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    /**
     * Runs an INSERT, UPDATE or DELETE and returns what the database context returns, with
     * failures wrapped as in query.
     */
    public static int update(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().update(sql, params);
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    /**
     * The next number of the named database sequence, with failures wrapped as in query.
     */
    public static int nextValue(AustinContext ctx, String sequence) throws AustinException
    {
        try
        {
            return ctx.getDBContext().nextValue(sequence);
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    /**
     * The message reads "table: no row id". The exception is returned rather than thrown, so the
     * caller writes the throw.
     */
    static AustinException notFound(String table, int id)
    {
        return new AustinException(table + ": no row " + id);
    }

    /** The end of a search's last day: a day typed without a time of day counts whole (to its next midnight). */
    static java.util.Date dayEnd(java.util.Date to)
    {
        // Calendar.getInstance works in the JVM's default time zone, so midnight is judged in that
        // zone.
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.setTime(to);
        // Only exactly 00:00:00.000 counts as a day typed without a time, and it moves to the next
        // midnight. 23:59 or any other time stays as given.
        if (end.get(java.util.Calendar.HOUR_OF_DAY) == 0 && end.get(java.util.Calendar.MINUTE) == 0 && end.get(java.util.Calendar.SECOND) == 0
            && end.get(java.util.Calendar.MILLISECOND) == 0)
        {
            end.add(java.util.Calendar.DATE, 1);
        }
        return end.getTime();
    }

    static int toInt(Object value)
    {
        // Null reads as 0. Any other value must be a Number or the cast throws ClassCastException.
        return value == null ? 0 : ((Number) value).intValue();
    }

    /** The database failure as an AustinException (its cause). */
    public static AustinException wrap(SQLException e)
    {
        AustinException ae = new AustinException(e.getMessage());
        // Keeps the SQLException as the cause so its SQL state and stack trace stay reachable.
        ae.initCause(e);
        return ae;
    }
}
