package com.ibm.ccd.common.db;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The named queries the pages run: each method runs one query of the program's tables with its
 * parameters and hands back its rows.
 */
public class QueryExec
{
    /**
     * The company's events of one name, oldest first (usg_dtls): each row holds the event name,
     * its time, its message, the id and the name of the user who raised it.
     */
    public static String[][] getFromUsgScu(AustinContext ctx, int companyId, String eventName) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT evq_event_name, evq_timestamp, evq_description, evq_user_id,"
            + " scu_username FROM tevt_evq_event_queue LEFT JOIN tsec_scu_user ON scu_id = evq_user_id"
            + " WHERE evq_company_id = ? AND evq_event_name = ? ORDER BY evq_timestamp, evq_id",
            new Object[] { Integer.valueOf(companyId), eventName });
        String[][] result = new String[rows.size()][5];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            for (int j = 0; j < 5; j++)
            {
                result[i][j] = r[j] == null ? null : String.valueOf(r[j]);
            }
        }
        return result;
    }

    // specs and attribute collections (content model)

    /**
     * {id, name, company id} of each spec of the company or of the system company (the second id, -2)
     * whose spec attribute holds the value, by name.
     */
    public static String[][] getSpecsByCompanyAndType(AustinContext ctx, int companyId, int systemCompanyId, String attribute, String value)
        throws SQLException
    {
        return specs(ctx, "", new Object[] { Integer.valueOf(companyId), Integer.valueOf(systemCompanyId), attribute, value });
    }

    /** The same, only the specs whose name starts with the pattern's text (pattern: "A%"), in any case. */
    public static String[][] getSpecsByCompanyTypeAndAlpha(AustinContext ctx, int companyId, int systemCompanyId, String attribute, String value,
        String pattern) throws SQLException
    {
        return specs(ctx, " AND UPPER(spc_name) LIKE UPPER(?)", new Object[] { Integer.valueOf(companyId), Integer.valueOf(systemCompanyId),
            attribute, value, pattern });
    }

    /** The same, only the specs whose name does not start with a letter from A to Z. */
    public static String[][] getSpecsByCompanyTypeAndOther(AustinContext ctx, int companyId, int systemCompanyId, String attribute, String value)
        throws SQLException
    {
        return specs(ctx, " AND NOT (UPPER(SUBSTR(spc_name, 1, 1)) BETWEEN 'A' AND 'Z')", new Object[] { Integer.valueOf(companyId),
            Integer.valueOf(systemCompanyId), attribute, value });
    }

    private static String[][] specs(AustinContext ctx, String condition, Object[] params) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT spc_id, spc_name, spc_company_id FROM tctg_spc_specification, tctg_spa_spec_attribute"
            + " WHERE spa_spec_id = spc_id AND spc_company_id IN (?, ?) AND spa_name = ? AND spa_value = ?" + condition
            + " ORDER BY UPPER(spc_name)", params);
        String[][] result = new String[rows.size()][3];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            for (int j = 0; j < 3; j++)
            {
                result[i][j] = String.valueOf(r[j]);
            }
        }
        return result;
    }

    /**
     * The attribute collections of the companies (the last two ids) with, for the spec node, how it is
     * in each: {agn_included (L: itself, P: with its parent, null: not in it), atg_name, atg_id}. The two
     * row limits are kept for the callers' sake.
     */
    public static IQuery getAttrGroupDataSourceQ(AustinContext ctx, int specId, int nodeId, int maxRows, int maxRows2, int companyId,
        int companyId2)
    {
        return ctx.getDBContext().newQuery("SELECT agn_included, atg_name, atg_id FROM tctg_atg_attr_group"
            + " LEFT JOIN tctg_agn_attr_group_node ON agn_group_id = atg_id AND agn_spec_id = ? AND agn_node_id = ?"
            + " WHERE atg_company_id IN (?, ?)", new Object[] { Integer.valueOf(specId), Integer.valueOf(nodeId), Integer.valueOf(companyId),
                Integer.valueOf(companyId2) });
    }

    // users and their activity (administration)

    /** {user id} of each user of any company with a session not ended, by id. */
    public static String[][] getLoggedinUsers(AustinContext ctx) throws SQLException
    {
        return rows(ctx, "SELECT DISTINCT lot_user_id FROM tsec_lot_login_times WHERE lot_logout_time IS NULL ORDER BY lot_user_id", null);
    }

    /** The same, for the users of one company. */
    public static String[][] getLoggedinUsersCompany(AustinContext ctx, int companyId) throws SQLException
    {
        return rows(ctx, "SELECT DISTINCT lot_user_id FROM tsec_lot_login_times WHERE lot_logout_time IS NULL AND lot_company_id = ?"
            + " ORDER BY lot_user_id", new Object[] { Integer.valueOf(companyId) });
    }

    /**
     * {user id, company name, activity logging flag, e-mail, notification e-mail} of each user of any
     * company, by last name.
     */
    public static String[][] getAllUserOrderbyLastname(AustinContext ctx) throws SQLException
    {
        return users(ctx, "", "UPPER(scu_last_name), UPPER(scu_username)", null);
    }

    /** The same, for the users of one company. */
    public static String[][] getCompanyUserOrderbyLastname(AustinContext ctx, int companyId) throws SQLException
    {
        return users(ctx, " AND scu_company_id = ?", "UPPER(scu_last_name), UPPER(scu_username)", new Object[] { Integer.valueOf(companyId) });
    }

    /** The same rows as getAllUserOrderbyLastname, by company name then last name. */
    public static String[][] getAllUserOrderbyCompany(AustinContext ctx) throws SQLException
    {
        return users(ctx, "", "UPPER(cmp_name), UPPER(scu_last_name), UPPER(scu_username)", null);
    }

    /** The same, for the users of one company. */
    public static String[][] getCompanyUserOrderbyCompany(AustinContext ctx, int companyId) throws SQLException
    {
        return users(ctx, " AND scu_company_id = ?", "UPPER(cmp_name), UPPER(scu_last_name), UPPER(scu_username)",
            new Object[] { Integer.valueOf(companyId) });
    }

    private static String[][] users(AustinContext ctx, String condition, String order, Object[] params) throws SQLException
    {
        return rows(ctx, "SELECT scu_id, cmp_name, scu_log_flag, scu_email, scu_notify_email FROM tsec_scu_user, tsec_cmp_company"
            + " WHERE cmp_id = scu_company_id" + condition + " ORDER BY " + order, params);
    }

    /** {page id, number of visits} of each page the user opened while logged, the most visited first. */
    public static String[][] getLogActivitySumm(AustinContext ctx, int userId) throws SQLException
    {
        return rows(ctx, "SELECT log_page_id, COUNT(*) FROM tsec_log_useractivity WHERE log_user_id = ? GROUP BY log_page_id"
            + " ORDER BY COUNT(*) DESC, log_page_id", new Object[] { Integer.valueOf(userId) });
    }

    /** The rows of a query, each column as text (null stays null). */
    private static String[][] rows(AustinContext ctx, String sql, Object[] params) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(sql, params);
        String[][] result = new String[rows.size()][];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new String[r.length];
            for (int j = 0; j < r.length; j++)
            {
                result[i][j] = r[j] == null ? null : String.valueOf(r[j]);
            }
        }
        return result;
    }
}
