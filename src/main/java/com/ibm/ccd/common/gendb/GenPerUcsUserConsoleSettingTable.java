package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tper_ucs_user_console_setting.
 */
public class GenPerUcsUserConsoleSettingTable
{
    /** Rows per page of a console table the user has not configured. */
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * The user's setting for the console (a page id); one with the defaults (DEFAULT_PAGE_SIZE
     * rows, no sort, nothing hidden) when the user has stored none.
     */
    public static GenPerUcsUserConsoleSetting getUserConsoleSetting(AustinContext ctx, int companyId, int userId,
        String console) throws SQLException
    {
        // Read by position: r[0] is the page size, r[1] the sort, r[2] the hidden columns.
        ArrayList rows = ctx.getDBContext().query("SELECT ucs_page_size, ucs_sort_data, ucs_hide_columns"
            + " FROM tper_ucs_user_console_setting WHERE ucs_company_id = ? AND ucs_user_id = ? AND ucs_console = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId), console });
        if (rows.isEmpty())
        {
            return new GenPerUcsUserConsoleSetting(companyId, userId, console, DEFAULT_PAGE_SIZE, "", "");
        }
        Object[] r = (Object[]) rows.get(0);
        // A null sort or hidden list reads as "", the same as the defaults. A null page size
        // throws NullPointerException.
        return new GenPerUcsUserConsoleSetting(companyId, userId, console, ((Number) r[0]).intValue(),
            (r[1] == null) ? "" : (String) r[1], (r[2] == null) ? "" : (String) r[2]);
    }

    /** Stores the setting, replacing the user's earlier one for the console. */
    public static void updateUserConsoleSetting(AustinContext ctx, GenPerUcsUserConsoleSetting ucs) throws SQLException
    {
        // One array serves both statements, so the INSERT column list must keep the UPDATE's
        // parameter order.
        Object[] values = new Object[] { Integer.valueOf(ucs.getPageSize()), ucs.getSortData(), ucs.getHideColumns(),
            Integer.valueOf(ucs.getCompanyId()), Integer.valueOf(ucs.getUserId()), ucs.getConsole() };
        // Updates first and inserts only when no row matched. Two concurrent calls for the same
        // key can both see 0 and both insert.
        if (ctx.getDBContext().update("UPDATE tper_ucs_user_console_setting SET ucs_page_size = ?, ucs_sort_data = ?,"
            + " ucs_hide_columns = ? WHERE ucs_company_id = ? AND ucs_user_id = ? AND ucs_console = ?", values) == 0)
        {
            ctx.getDBContext().update("INSERT INTO tper_ucs_user_console_setting (ucs_page_size, ucs_sort_data,"
                + " ucs_hide_columns, ucs_company_id, ucs_user_id, ucs_console) VALUES (?, ?, ?, ?, ?, ?)", values);
        }
    }
}
