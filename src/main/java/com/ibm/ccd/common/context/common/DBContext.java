package com.ibm.ccd.common.context.common;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.h2.jdbcx.JdbcConnectionPool;

import com.ibm.ccd.common.db.IQuery;
import com.ibm.ccd.common.db.Query;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.perf.common.AustinPerformance;

/**
 * The database as a page sees it: one connection per request thread (shared by the contexts the
 * thread works for), taken from the pool when first needed, in auto-commit mode unless the page asks for a transaction, and handed back by
 * cleanUp(). The first use creates the schema and the seed data when the tables are missing.
 */
public class DBContext
{
    /**
     * Shared by every context on every thread; set only after the schema check succeeded.
     */
    private static JdbcConnectionPool pool;

    /** The connection of each request thread; a thread holds at most one. */
    private static final ThreadLocal current = new ThreadLocal();

    /** The pool, opened on first use (setting db_url). */
    private static synchronized JdbcConnectionPool getPool()
    {
        if (pool == null)
        {
            String url = Configuration.getValue("db_url", "jdbc:h2:file:./data/catalog;MODE=Oracle");
            JdbcConnectionPool p = JdbcConnectionPool.create(url,
                Configuration.getValue("db_user", "sa"), Configuration.getValue("db_password", ""));
            try
            {
                createSchemaIfMissing(p);
            }
            catch (Exception e)
            {
                // The half-made pool is closed and pool stays null, so the next call tries again
                // from the start.
                p.dispose();
                throw new RuntimeException("cannot create the database schema", e);
            }
            pool = p;
        }
        return pool;
    }

    /** Runs schema.sql then seed.sql when the user table does not exist yet. */
    private static void createSchemaIfMissing(JdbcConnectionPool p) throws SQLException, IOException
    {
        Connection c = p.getConnection();
        try
        {
            DatabaseMetaData md = c.getMetaData();
            // Upper case because H2 keeps unquoted table names that way in its metadata.
            ResultSet rs = md.getTables(null, null, "TSEC_SCU_USER", null);
            boolean exists = rs.next();
            rs.close();
            if (!exists)
            {
                // Schema before seed: the seed rows need the tables to exist.
                runScript(c, "/schema.sql");
                runScript(c, "/seed.sql");
            }
        }
        finally
        {
            c.close();
        }
    }

    /** Runs the statements of a script from the class path; each ends with ';' at a line end. */
    private static void runScript(Connection c, String resource) throws SQLException, IOException
    {
        InputStream in = DBContext.class.getResourceAsStream(resource);
        if (in == null)
        {
            throw new IOException("missing " + resource);
        }
        String text = new String(in.readAllBytes(), "UTF-8");
        in.close();
        StringBuffer stmt = new StringBuffer();
        String[] lines = text.split("\n");
        Statement st = c.createStatement();
        for (int i = 0; i < lines.length; i++)
        {
            String line = lines[i];
            // Only whole comment lines are skipped; a "--" after SQL on the same line stays in the
            // statement.
            if (line.trim().startsWith("--") || line.trim().length() == 0)
            {
                continue;
            }
            stmt.append(line).append('\n');
            // A statement may span lines and ends at a line whose last non-blank character is ';'.
            // Text after the last ';' is never run.
            if (line.trim().endsWith(";"))
            {
                String sql = stmt.toString().trim();
                // The ';' is cut off before the statement is run.
                st.execute(sql.substring(0, sql.length() - 1));
                stmt.setLength(0);
            }
        }
        st.close();
    }

    /** The connection of the current thread, taken from the pool when needed. */
    public Connection getConnection() throws SQLException
    {
        // All DBContext objects on one thread share this connection, since current is static.
        Connection c = (Connection) current.get();
        if (c == null)
        {
            c = getPool().getConnection();
            // Each connection starts in auto-commit; only useTransaction turns it off.
            c.setAutoCommit(true);
            current.set(c);
        }
        return c;
    }

    /** Hands the connection back; same as cleanUp(). */
    public void releaseConnection(Connection c)
    {
        // The argument is not used; the thread's own connection is handed back.
        cleanUp();
    }

    /**
     * Starts a transaction on the current connection: nothing is stored before commit(), which ends it. The
     * pages call it and commit() outside their handlers of checked exceptions, so a database
     * failure here is unchecked.
     */
    public void useTransaction()
    {
        try
        {
            getConnection().setAutoCommit(false);
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e.toString(), e);
        }
    }

    /** Groups the updates that follow into one unit that commit() stores (a transaction). */
    public void useBatch()
    {
        useTransaction();
    }

    public void commit()
    {
        Connection c = (Connection) current.get();
        try
        {
            // With no connection, or none in a transaction, commit does nothing.
            if (c != null && !c.getAutoCommit())
            {
                long start = System.currentTimeMillis();
                c.commit();
                // the transaction ends with its commit: what follows (an event the page queues) is stored at once
                c.setAutoCommit(true);
                AustinPerformance.recordQuery(null, null, true, start);
            }
        }
        catch (SQLException e)
        {
            throw new IllegalStateException(e.toString(), e);
        }
    }

    public void rollback()
    {
        Connection c = (Connection) current.get();
        try
        {
            if (c != null && !c.getAutoCommit())
            {
                // Auto-commit stays off, so the next updates join a new transaction until commit
                // or cleanUp.
                c.rollback();
            }
        }
        catch (SQLException e)
        {
            // the connection is dropped by cleanUp
        }
    }

    /** Drops what was not committed, releases the locks the thread took (LockMgr) and hands the connection back to the pool. */
    public void cleanUp()
    {
        // Locks are released first, even when the thread has no connection.
        com.ibm.ccd.content.common.LockMgr.releaseThreadLocks();
        Connection c = (Connection) current.get();
        if (c == null)
        {
            return;
        }
        // Cleared before closing, so a failed close cannot leave the thread holding this
        // connection.
        current.set(null);
        try
        {
            if (!c.getAutoCommit())
            {
                c.rollback();
                // Auto-commit is set back so the connection goes to the pool in its normal state.
                c.setAutoCommit(true);
            }
        }
        catch (SQLException e)
        {
            // closing below still returns it
        }
        try
        {
            c.close();
        }
        catch (SQLException e)
        {
            // nothing more to do
        }
    }

    /** Runs a query; each row's columns as text (null stays null). */
    public String[][] executeQuery(String sql) throws SQLException
    {
        ArrayList rows = query(sql, null);
        // With no rows the column count is 0.
        return com.ibm.ccd.common.db.QueryExec.texts(rows, rows.isEmpty() ? 0 : ((Object[]) rows.get(0)).length);
    }

    /** Runs an update; the number of rows changed. A failure comes back as an AustinException, which its callers catch. */
    public int executeUpdate(String sql) throws com.ibm.ccd.common.error.AustinException
    {
        try
        {
            return update(sql, null);
        }
        catch (SQLException e)
        {
            com.ibm.ccd.common.error.AustinException ae = new com.ibm.ccd.common.error.AustinException(e.getMessage());
            ae.initCause(e);
            throw ae;
        }
    }

    /** Runs a query with parameters; each row is an Object[] of its columns. */
    public ArrayList query(String sql, Object[] params) throws SQLException
    {
        long start = System.currentTimeMillis();
        PreparedStatement ps = prepare(sql, params);
        try
        {
            ResultSet rs = ps.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            ArrayList rows = new ArrayList();
            while (rs.next())
            {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++)
                {
                    row[i] = rs.getObject(i + 1);
                }
                rows.add(row);
            }
            rs.close();
            return rows;
        }
        finally
        {
            ps.close();
            // Recorded in finally, so failed queries are timed too.
            AustinPerformance.recordQuery(sql, params, false, start);
        }
    }

    /** Runs an update with parameters; the number of rows changed. */
    public int update(String sql, Object[] params) throws SQLException
    {
        long start = System.currentTimeMillis();
        PreparedStatement ps = prepare(sql, params);
        try
        {
            return ps.executeUpdate();
        }
        finally
        {
            ps.close();
            AustinPerformance.recordQuery(sql, params, true, start);
        }
    }

    /** The next value of a sequence. */
    public int nextValue(String sequence) throws SQLException
    {
        // The name goes into the SQL text as written, so it must be a sequence name and never user
        // input.
        ArrayList rows = query("SELECT NEXT VALUE FOR " + sequence + " FROM DUAL", null);
        return ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    /** A query of this connection, to be run with a processor (common.db). */
    public IQuery newQuery(String sql)
    {
        return new Query(this, sql, null);
    }

    /** Same, with parameters. */
    public IQuery newQuery(String sql, Object[] params)
    {
        return new Query(this, sql, params);
    }

    private PreparedStatement prepare(String sql, Object[] params) throws SQLException
    {
        PreparedStatement ps = getConnection().prepareStatement(sql);
        if (params != null)
        {
            for (int i = 0; i < params.length; i++)
            {
                Object p = params[i];
                // Any java.util.Date, java.sql.Date included, is bound as a Timestamp of the same
                // millisecond, so the time of day is kept: 10:30 stays 10:30.
                if (p instanceof java.util.Date && !(p instanceof Timestamp))
                {
                    p = new Timestamp(((java.util.Date) p).getTime());
                }
                ps.setObject(i + 1, p);
            }
        }
        return ps;
    }
}
