/*
 * Maps GenPerPrfPreferences rows of tper_prf_preferences through ctx.getDBContext() and passes
 * SQLException to the caller. A page has no table of its own. It is the set of instance rows that
 * share a prf_page_id, each row keeping a copy of the page name. So getPages groups rows to list
 * the pages, updatePageName rewrites the name on all of them, and deletePage drops them together.
 * New ids come from the two sequences read by insert and nextPageId. Reads that return rows go
 * through toRows, which converts by column position.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tper_prf_preferences, the module instances of the users' home pages. Every
 * access names the user, so a user reaches only the rows of his own pages.
 */
public class GenPerPrfPreferencesTable
{
    /** The instance id of no instance. */
    public static final int INSTANCE_ID_DEFAULT_VALUE = -1;

    /**
     * toRows reads these columns by position, from r[0] the instance id to r[8] the params, so the
     * two must stay in the same order.
     */
    private static final String COLUMNS = "SELECT prf_instance_id, prf_company_id, prf_user_id, prf_page_id,"
        + " prf_page_name, prf_module_id, prf_order, prf_minimized, prf_params FROM tper_prf_preferences";

    /** {page id, page name} of each page of the user, oldest first. */
    public static String[][] getPages(AustinContext ctx, int userId) throws SQLException
    {
        // MIN picks one name per page, because every row of the page carries its own copy. After
        // updatePageName the copies agree, so MIN only decides when they differ.
        ArrayList rows = ctx.getDBContext().query("SELECT prf_page_id, MIN(prf_page_name) FROM tper_prf_preferences"
            + " WHERE prf_user_id = ? GROUP BY prf_page_id ORDER BY prf_page_id", new Object[] { Integer.valueOf(userId) });
        String[][] pages = new String[rows.size()][];
        for (int i = 0; i < pages.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // String.valueOf turns the numeric id into text, so page 7 named Home becomes {"7",
            // "Home"}.
            pages[i] = new String[] { String.valueOf(r[0]), (String) r[1] };
        }
        return pages;
    }

    /** The module instances of one page of the user, in page order. */
    public static GenPerPrfPreferences[] getByPage(AustinContext ctx, int userId, int pageId) throws SQLException
    {
        // prf_instance_id breaks ties in prf_order, so instances with equal order come back in a
        // fixed sequence.
        return toRows(ctx.getDBContext().query(COLUMNS + " WHERE prf_user_id = ? AND prf_page_id = ?"
            + " ORDER BY prf_order, prf_instance_id", new Object[] { Integer.valueOf(userId), Integer.valueOf(pageId) }));
    }

    /** One instance of the user, or null. */
    public static GenPerPrfPreferences getById(AustinContext ctx, int userId, int instanceId) throws SQLException
    {
        GenPerPrfPreferences[] rows = toRows(ctx.getDBContext().query(COLUMNS
            + " WHERE prf_user_id = ? AND prf_instance_id = ?", new Object[] { Integer.valueOf(userId), Integer.valueOf(instanceId) }));
        // A missing instance, or one that belongs to another user, gives null here instead of an
        // exception.
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores a new instance under a new instance id, which is set on the row. */
    public static void insert(AustinContext ctx, GenPerPrfPreferences p) throws SQLException
    {
        // The id is drawn and set on p before the insert runs, so p holds the new id even if the
        // insert then throws.
        p.setInstanceId(ctx.getDBContext().nextValue("prf_instance_seq"));
        ctx.getDBContext().update("INSERT INTO tper_prf_preferences (prf_instance_id, prf_company_id, prf_user_id,"
            + " prf_page_id, prf_page_name, prf_module_id, prf_order, prf_minimized, prf_params)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(p.getInstanceId()), Integer.valueOf(p.getCompanyId()), Integer.valueOf(p.getUserId()),
                Integer.valueOf(p.getPageId()), p.getPageName(), Integer.valueOf(p.getModuleId()), Integer.valueOf(p.getOrder()),
                p.getMinimized(), p.getParams() });
    }

    /** A new page id. */
    public static int nextPageId(AustinContext ctx) throws SQLException
    {
        // Nothing is stored here. A page exists only once an instance is inserted with this id as
        // its page id.
        return ctx.getDBContext().nextValue("prf_page_seq");
    }

    /** Removes one instance of the user's page; the number of rows removed. */
    public static int delete(AustinContext ctx, int userId, int pageId, int instanceId) throws SQLException
    {
        return ctx.getDBContext().update("DELETE FROM tper_prf_preferences WHERE prf_user_id = ? AND prf_page_id = ?"
            + " AND prf_instance_id = ?", new Object[] { Integer.valueOf(userId), Integer.valueOf(pageId), Integer.valueOf(instanceId) });
    }

    /** Removes a whole page of the user. */
    public static int deletePage(AustinContext ctx, int userId, int pageId) throws SQLException
    {
        return ctx.getDBContext().update("DELETE FROM tper_prf_preferences WHERE prf_user_id = ? AND prf_page_id = ?",
            new Object[] { Integer.valueOf(userId), Integer.valueOf(pageId) });
    }

    public static int updateOrder(AustinContext ctx, int userId, int pageId, int instanceId, int order) throws SQLException
    {
        // Changes the order of one instance only, so reordering a page takes one call per
        // instance; equal values fall back to the instance id order in getByPage.
        return ctx.getDBContext().update("UPDATE tper_prf_preferences SET prf_order = ? WHERE prf_user_id = ?"
            + " AND prf_page_id = ? AND prf_instance_id = ?",
            new Object[] { Integer.valueOf(order), Integer.valueOf(userId), Integer.valueOf(pageId), Integer.valueOf(instanceId) });
    }

    public static int updatePageName(AustinContext ctx, int userId, int pageId, String pageName) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tper_prf_preferences SET prf_page_name = ? WHERE prf_user_id = ?"
            + " AND prf_page_id = ?", new Object[] { pageName, Integer.valueOf(userId), Integer.valueOf(pageId) });
    }

    /**
     * Unlike delete and updateOrder, this matches only on the user and the instance, so the caller
     * needs no page id.
     */
    public static int updateMinimized(AustinContext ctx, int userId, int instanceId, String minimized) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tper_prf_preferences SET prf_minimized = ? WHERE prf_user_id = ?"
            + " AND prf_instance_id = ?", new Object[] { minimized, Integer.valueOf(userId), Integer.valueOf(instanceId) });
    }

    public static int updateParams(AustinContext ctx, int userId, int instanceId, String params) throws SQLException
    {
        // A null params is written as given, which clears the instance's parameters.
        return ctx.getDBContext().update("UPDATE tper_prf_preferences SET prf_params = ? WHERE prf_user_id = ?"
            + " AND prf_instance_id = ?", new Object[] { params, Integer.valueOf(userId), Integer.valueOf(instanceId) });
    }

    private static GenPerPrfPreferences[] toRows(ArrayList rows)
    {
        GenPerPrfPreferences[] result = new GenPerPrfPreferences[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // A new bean starts with minimized "0", but the column value replaces it, including
            // when that value is null.
            GenPerPrfPreferences p = new GenPerPrfPreferences();
            // Numeric columns are cast to Number, so a null there throws; page name, minimized and
            // params may be null.
            p.setInstanceId(((Number) r[0]).intValue());
            p.setCompanyId(((Number) r[1]).intValue());
            p.setUserId(((Number) r[2]).intValue());
            p.setPageId(((Number) r[3]).intValue());
            p.setPageName((String) r[4]);
            p.setModuleId(((Number) r[5]).intValue());
            p.setOrder(((Number) r[6]).intValue());
            p.setMinimized((String) r[7]);
            p.setParams((String) r[8]);
            result[i] = p;
        }
        return result;
    }
}
