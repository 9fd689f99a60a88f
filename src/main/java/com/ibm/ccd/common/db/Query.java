/*
 * Runs one SQL text with its parameters on the connection of a DBContext and hands the open result
 * set to an RsProcessor, returning what the processor builds. The no-argument execute uses
 * String2DProcessor. Data sources in this package call run directly with their own wrapped SQL and
 * parameter list. The statement and result set are closed before run returns, and once the
 * statement is prepared the query's time is recorded, whether or not it fails.
 */
package com.ibm.ccd.common.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.perf.common.AustinPerformance;

/**
 * A query run on the connection of a DBContext.
 */
public class Query implements IQuery
{
    private final DBContext db;
    private final String sql;
    private final Object[] params;

    public Query(DBContext db, String sql, Object[] params)
    {
        this.db = db;
        this.sql = sql;
        // A null parameter array becomes an empty one, so run's loop needs no null check.
        this.params = (params == null) ? new Object[0] : params;
    }

    public String getSQL()
    {
        return sql;
    }

    public Object[] getParameters()
    {
        return params;
    }

    public Object execute() throws AustinException
    {
        return execute(null, String2DProcessor.inst());
    }

    public Object execute(RsProcessor processor) throws AustinException
    {
        return execute(null, processor);
    }

    public Object execute(AustinContext ctx, RsProcessor processor) throws AustinException
    {
        return run(ctx, sql, params, processor);
    }

    /** Runs other SQL on the same connection (data sources wrap the query in a count or a sort). */
    Object run(AustinContext ctx, String text, Object[] values, RsProcessor processor) throws AustinException
    {
        long start = System.currentTimeMillis();
        try
        {
            PreparedStatement ps = db.getConnection().prepareStatement(text);
            try
            {
                for (int i = 0; i < values.length; i++)
                {
                    Object p = values[i];
                    // A java.util.Date that is not already a Timestamp is bound as a Timestamp
                    // with the same milliseconds, so its time of day is kept.
                    if (p instanceof java.util.Date && !(p instanceof Timestamp))
                    {
                        p = new Timestamp(((java.util.Date) p).getTime());
                    }
                    ps.setObject(i + 1, p);
                }
                ResultSet rs = ps.executeQuery();
                try
                {
                    // The processor must finish with rs here, because rs is closed in the finally
                    // below.
                    return processor.process(ctx, rs);
                }
                finally
                {
                    rs.close();
                }
            }
            finally
            {
                ps.close();
                AustinPerformance.recordQuery(text, values, false, start);
            }
        }
        catch (SQLException e)
        {
            // Any SQLException from preparing, binding, running or processing is rethrown as the
            // AustinException that TableAccess.wrap returns.
            throw TableAccess.wrap(e);
        }
    }
}
