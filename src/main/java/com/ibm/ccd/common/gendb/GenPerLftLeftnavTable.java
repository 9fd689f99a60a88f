package com.ibm.ccd.common.gendb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.RsProcessor;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tper_lft_leftnav. As a result set processor it makes the GenPerLftLeftnav[] of
 * the rows of a query of all its columns. The windows of user -1 are the company's default left
 * pane, which a user has until he changes his.
 */
public class GenPerLftLeftnavTable extends RsProcessor
{
    /** The user whose windows are every user's first left pane. */
    public static final int DEFAULT_USER_ID = -1;

    /**
     * The order matters. process reads columns by position and insert binds values in this order.
     */
    public static final String COLUMNS = "lft_company_id, lft_user_id, lft_window_id, lft_module_moniker, lft_window_maximized,"
        + " lft_module_state, lft_window_order";

    /**
     * A single shared processor. process keeps no state between calls.
     */
    private static final GenPerLftLeftnavTable INSTANCE = new GenPerLftLeftnavTable();

    public static GenPerLftLeftnavTable inst()
    {
        return INSTANCE;
    }

    /**
     * Expects the columns in COLUMNS order. No rows gives an empty array.
     */
    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            // getInt gives 0 for a SQL NULL. getString gives null, which the row reads back as ""
            // for the state.
            list.add(new GenPerLftLeftnav(rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getInt(7)));
        }
        return (GenPerLftLeftnav[]) list.toArray(new GenPerLftLeftnav[list.size()]);
    }

    /** The user's own windows, in order (none: the user still has the default pane). */
    public static GenPerLftLeftnav[] getByUser(AustinContext ctx, int companyId, int userId) throws AustinException
    {
        // The window id breaks ties of equal order, so the order is stable. Pass DEFAULT_USER_ID
        // to read the company's default pane.
        return (GenPerLftLeftnav[]) ctx.getDBContext().newQuery("SELECT " + COLUMNS + " FROM tper_lft_leftnav WHERE lft_company_id = ?"
            + " AND lft_user_id = ? ORDER BY lft_window_order, lft_window_id", new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId) })
            .execute(ctx, INSTANCE);
    }

    public static void insert(AustinContext ctx, GenPerLftLeftnav row) throws AustinException
    {
        // The window id must already be set on the row, from nextWindowId.
        TableAccess.update(ctx, "INSERT INTO tper_lft_leftnav (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] {
            Integer.valueOf(row.getCompanyId()), Integer.valueOf(row.getUserId()), Integer.valueOf(row.getWindowId()), row.getModuleMoniker(),
            row.getWindowMaximized(), row.getModuleState(), Integer.valueOf(row.getWindowOrder()) });
    }

    /** Sets the window's maximized flag (Y/N), state and order. */
    public static int update(AustinContext ctx, GenPerLftLeftnav row) throws AustinException
    {
        // The moniker and the key columns are not changed. Returns 0 when no such window exists.
        return TableAccess.update(ctx, "UPDATE tper_lft_leftnav SET lft_window_maximized = ?, lft_module_state = ?, lft_window_order = ?"
            + " WHERE lft_company_id = ? AND lft_user_id = ? AND lft_window_id = ?", new Object[] { row.getWindowMaximized(), row.getModuleState(),
                Integer.valueOf(row.getWindowOrder()), Integer.valueOf(row.getCompanyId()), Integer.valueOf(row.getUserId()),
                Integer.valueOf(row.getWindowId()) });
    }

    public static int delete(AustinContext ctx, int companyId, int userId, int windowId) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tper_lft_leftnav WHERE lft_company_id = ? AND lft_user_id = ? AND lft_window_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId), Integer.valueOf(windowId) });
    }

    /** Removes the windows of every user that show the module (a catalog gone, for instance). */
    public static int deleteByMoniker(AustinContext ctx, int companyId, String moniker) throws AustinException
    {
        // Also reaches the rows of DEFAULT_USER_ID, so the default pane loses the module too.
        return TableAccess.update(ctx, "DELETE FROM tper_lft_leftnav WHERE lft_company_id = ? AND lft_module_moniker = ?",
            new Object[] { Integer.valueOf(companyId), moniker });
    }

    public static int nextWindowId(AustinContext ctx) throws AustinException
    {
        // Ids come from lft_seq, not from the user's own windows, so they need not be consecutive
        // per user.
        return TableAccess.nextValue(ctx, "lft_seq");
    }
}
