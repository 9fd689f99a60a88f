package com.ibm.ccd.common.db;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;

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
        // The LEFT JOIN keeps events whose user has no user row; their name column is then null.
        // Ordering by evq_id after the time keeps events of the same time in a fixed order.
        ArrayList rows = ctx.getDBContext().query("SELECT evq_event_name, evq_timestamp, evq_description, evq_user_id,"
            + " scu_username FROM tevt_evq_event_queue LEFT JOIN tsec_scu_user ON scu_id = evq_user_id"
            + " WHERE evq_company_id = ? AND evq_event_name = ? ORDER BY evq_timestamp, evq_id",
            new Object[] { Integer.valueOf(companyId), eventName });
        return texts(rows, 5);
    }

    // specs and attribute collections (content model)

    /**
     * {id, name, company id} of each spec of the company or of the system company (the second id, -2)
     * whose spec attribute holds the value, by name.
     */
    public static String[][] getSpecsByCompanyAndType(AustinContext ctx, int companyId, int systemCompanyId, String attribute, String value)
        throws SQLException
    {
        // An empty condition adds no filter, so every spec of either company holding the attribute
        // value is returned.
        return specs(ctx, "", new Object[] { Integer.valueOf(companyId), Integer.valueOf(systemCompanyId), attribute, value });
    }

    /** The same, only the specs whose name starts with the pattern's text (pattern: "A%"), in any case. */
    public static String[][] getSpecsByCompanyTypeAndAlpha(AustinContext ctx, int companyId, int systemCompanyId, String attribute, String value,
        String pattern) throws SQLException
    {
        // UPPER on both sides makes the match ignore case, while the caller's own % and _ still
        // act as wildcards.
        return specs(ctx, " AND UPPER(spc_name) LIKE UPPER(?)", new Object[] { Integer.valueOf(companyId), Integer.valueOf(systemCompanyId),
            attribute, value, pattern });
    }

    /** The same, only the specs whose name does not start with a letter from A to Z. */
    public static String[][] getSpecsByCompanyTypeAndOther(AustinContext ctx, int companyId, int systemCompanyId, String attribute, String value)
        throws SQLException
    {
        // This keeps the names that begin with a digit, a sign or a letter outside A to Z.
        return specs(ctx, " AND NOT (UPPER(SUBSTR(spc_name, 1, 1)) BETWEEN 'A' AND 'Z')", new Object[] { Integer.valueOf(companyId),
            Integer.valueOf(systemCompanyId), attribute, value });
    }

    /**
     * The condition is appended after the four fixed placeholders, so params must hold the company
     * id, the system company id, the attribute and the value first, then the condition's own
     * values.
     */
    private static String[][] specs(AustinContext ctx, String condition, Object[] params) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT spc_id, spc_name, spc_company_id FROM tctg_spc_specification, tctg_spa_spec_attribute"
            + " WHERE spa_spec_id = spc_id AND spc_company_id IN (?, ?) AND spa_name = ? AND spa_value = ?" + condition
            + " ORDER BY UPPER(spc_name)", params);
        return texts(rows, 3);
    }

    /**
     * The attribute collections of the companies (the last two ids) with, for the spec node, how it is
     * in each: {agn_included (L: itself, P: with its parent, null: not in it), atg_name, atg_id}. The two
     * row limits are kept for the callers' sake.
     */
    public static IQuery getAttrGroupDataSourceQ(AustinContext ctx, int specId, int nodeId, int maxRows, int maxRows2, int companyId,
        int companyId2)
    {
        // The spec and node tests sit in the ON clause, not in WHERE, so a collection with no node
        // row is still returned, with agn_included null. The two row limits are not used in the
        // query.
        return ctx.getDBContext().newQuery("SELECT agn_included, atg_name, atg_id FROM tctg_atg_attr_group"
            + " LEFT JOIN tctg_agn_attr_group_node ON agn_group_id = atg_id AND agn_spec_id = ? AND agn_node_id = ?"
            + " WHERE atg_company_id IN (?, ?)", new Object[] { Integer.valueOf(specId), Integer.valueOf(nodeId), Integer.valueOf(companyId),
                Integer.valueOf(companyId2) });
    }

    // the left pane

    /**
     * The module windows of the user's left pane (the company and user twice), in order: his own,
     * or the company's default windows (user -1) while he has none.
     */
    public static IQuery getLeftNavWindowsQ(AustinContext ctx, int companyId, int userId, int companyId2, int userId2)
    {
        // The second pair must repeat the first. The company's default windows come back only
        // while the user has no row of his own, so once he saves one window none of the defaults
        // show. The window id orders windows of the same order.
        return ctx.getDBContext().newQuery("SELECT lft_company_id, lft_user_id, lft_window_id, lft_module_moniker, lft_window_maximized,"
            + " lft_module_state, lft_window_order FROM tper_lft_leftnav WHERE lft_company_id = ? AND (lft_user_id = ? OR (lft_user_id = -1"
            + " AND NOT EXISTS (SELECT 1 FROM tper_lft_leftnav x WHERE x.lft_company_id = ? AND x.lft_user_id = ?)))"
            + " ORDER BY lft_window_order, lft_window_id", new Object[] { Integer.valueOf(companyId), Integer.valueOf(userId),
                Integer.valueOf(companyId2), Integer.valueOf(userId2) });
    }

    /** The company's hierarchies of the two types, by name (rows for GenCtgCtrCategoryTreeTable.inst()). */
    public static IQuery getCategoryTreesByTypeQ(AustinContext ctx, int companyId, String type, String otherType)
    {
        // Passing the same type twice returns the hierarchies of that one type.
        return ctx.getDBContext().newQuery("SELECT ctr_id, ctr_company_id, ctr_name, ctr_type, ctr_object_group_id FROM tctg_ctr_category_tree"
            + " WHERE ctr_company_id = ? AND ctr_type IN (?, ?) ORDER BY UPPER(ctr_name)", new Object[] { Integer.valueOf(companyId), type,
                otherType });
    }

    /** The id of the company's document of the path (a custom page script, for the left pane). */
    public static IQuery getScriptIdFromNameQ(AustinContext ctx, int companyId, String path)
    {
        return ctx.getDBContext().newQuery("SELECT doc_id FROM tdoc_doc_document WHERE doc_company_id = ? AND doc_path = ?",
            new Object[] { Integer.valueOf(companyId), path });
    }

    // access control groups

    /**
     * The roles of a company in an access control group, by role name, one row each: {role id,
     * role name, the actions the role holds there as ":id:id:...:", role description}. The
     * default group holds every role of the company, with its system-wide actions; another group
     * the roles that hold an action in it; a group not stored yet (id below 1) none.
     */
    public static String[][] getOrmByObgId(AustinContext ctx, int obgId, int companyId) throws SQLException
    {
        // Returns without querying the database.
        if (obgId <= 0)
        {
            return new String[0][];
        }
        boolean isDefault = obgId == ctx.getSecurityContext().getDefaultObjectGroupId(companyId);
        // DISTINCT lists a role that is mapped to the group more than once only once.
        ArrayList roles = isDefault
            ? ctx.getDBContext().query("SELECT rol_id, rol_name, rol_desc FROM tsec_rol_role WHERE rol_company_id = ? ORDER BY rol_name",
                new Object[] { Integer.valueOf(companyId) })
            : ctx.getDBContext().query("SELECT DISTINCT r.rol_id, r.rol_name, r.rol_desc FROM tsec_rol_role r, tsec_orm_obg_role_map o"
                + " WHERE o.orm_role_id = r.rol_id AND o.orm_obg_id = ? AND r.rol_company_id = ? ORDER BY r.rol_name",
                new Object[] { Integer.valueOf(obgId), Integer.valueOf(companyId) });
        String[][] result = new String[roles.size()][];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) roles.get(i);
            int roleId = ((Number) r[0]).intValue();
            // Every id is enclosed by colons, so a search for ":3:" cannot match ":13:". For
            // example, actions 3 and 12 give ":3:12:", and a role with no action gives ":".
            StringBuffer code = new StringBuffer(":");
            // -1 asks for the role's system-wide actions, the ones the default group shows.
            com.ibm.ccd.common.gendb.GenSecOacObjectAction[] a = ctx.getSecurityContext().getActionsForRole(roleId, isDefault ? -1 : obgId);
            for (int j = 0; j < a.length; j++)
            {
                code.append(a[j].getId()).append(':');
            }
            // The action code goes between the name and the description, so the columns are not in
            // the query's order.
            result[i] = new String[] { String.valueOf(roleId), (String) r[1], code.toString(), (String) r[2] };
        }
        return result;
    }

    // hierarchy maps, categorization maps and spec maps

    /**
     * {source hierarchy id, destination hierarchy id} of each hierarchy map of the company, by the
     * source's and then the destination's name. The two row limits are kept for the callers' sake.
     */
    public static String[][] getCcmByCompany(AustinContext ctx, int companyId, int maxRows, int maxRows2) throws SQLException
    {
        // The names are selected only to order the rows. With the ids they decide, DISTINCT still
        // gives one row per pair, and texts keeps just the two ids.
        ArrayList rows = ctx.getDBContext().query("SELECT DISTINCT ccm_src_ctr_id, ccm_dst_ctr_id, s.ctr_name, d.ctr_name"
            + " FROM tctg_ccm_category_category_map, tctg_ctr_category_tree s, tctg_ctr_category_tree d"
            + " WHERE ccm_company_id = ? AND s.ctr_id = ccm_src_ctr_id AND d.ctr_id = ccm_dst_ctr_id ORDER BY s.ctr_name, d.ctr_name",
            new Object[] { Integer.valueOf(companyId) });
        return texts(rows, 2);
    }

    /** Takes every category out of every rule of the categorization map. */
    public static int delCmCategoriesByCategmapId(AustinContext ctx, int categmapId, int companyId) throws AustinException
    {
        try
        {
            // The company id is passed twice, once for the categories and once for the rules'
            // subquery. The rules themselves are kept. Returns how many categories were removed.
            return ctx.getDBContext().update("DELETE FROM tctg_cmc_categmap_categories WHERE cmc_company_id = ? AND cmc_detail_id IN"
                + " (SELECT cmd_detail_id FROM tctg_cmd_categmap_detail WHERE cmd_company_id = ? AND cmd_categmap_id = ?)",
                new Object[] { Integer.valueOf(companyId), Integer.valueOf(companyId), Integer.valueOf(categmapId) });
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /**
     * The company's spec maps, by name: {id, name, type (SpecMapType db name), source catalog id,
     * source label, destination catalog id, destination label, source spec id, source spec name,
     * destination spec id, destination spec name}; a catalog id is -1 where that side is a spec, and
     * a side's label is its catalog's or spec's name. The two row limits are kept for the callers' sake.
     */
    public static String[][] getSpecMapList(AustinContext ctx, int companyId, int maxRows, int maxRows2) throws SQLException
    {
        // Each condition appears twice in the SQL, once in a join and once in a CASE. So params
        // holds the source types twice, then the destination types twice, then the company:
        // 2+2+3+3+1 = 11 values in placeholder order.
        String src = "smp_type IN (?, ?)";
        String dst = "smp_type IN (?, ?, ?)";
        Object[] srcTypes = { SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM.db, SpecMapType.CATALOG_CATALOG_MAP_ENUM.db };
        Object[] dstTypes = { SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db, SpecMapType.CATALOG_CATALOG_MAP_ENUM.db, SpecMapType.FILE_CATALOG_MAP_ENUM.db };
        ArrayList params = new ArrayList();
        params.addAll(java.util.Arrays.asList(srcTypes));
        params.addAll(java.util.Arrays.asList(srcTypes));
        params.addAll(java.util.Arrays.asList(dstTypes));
        params.addAll(java.util.Arrays.asList(dstTypes));
        params.add(Integer.valueOf(companyId));
        // When the type says a side is a catalog, its spec is the catalog's spec. Otherwise the
        // side's id is itself a spec id, the catalog join finds nothing, and COALESCE gives -1 and
        // the spec's name.
        ArrayList rows = ctx.getDBContext().query("SELECT smp_id, smp_name, smp_type, COALESCE(sc.ctg_id, -1), COALESCE(sc.ctg_name, ss.spc_name),"
            + " COALESCE(dc.ctg_id, -1), COALESCE(dc.ctg_name, ds.spc_name), ss.spc_id, ss.spc_name, ds.spc_id, ds.spc_name FROM tctg_smp_spec_map"
            + " LEFT JOIN tctg_ctg_catalog sc ON sc.ctg_id = smp_src_id AND " + src
            + " LEFT JOIN tctg_spc_specification ss ON ss.spc_id = CASE WHEN " + src + " THEN sc.ctg_spec_id ELSE smp_src_id END"
            + " LEFT JOIN tctg_ctg_catalog dc ON dc.ctg_id = smp_dst_id AND " + dst
            + " LEFT JOIN tctg_spc_specification ds ON ds.spc_id = CASE WHEN " + dst + " THEN dc.ctg_spec_id ELSE smp_dst_id END"
            + " WHERE smp_company_id = ? ORDER BY UPPER(smp_name)", params.toArray());
        return texts(rows, 11);
    }

    /** The first columns of each row (Object[]) of a query's rows as text (null stays null). */
    public static String[][] texts(ArrayList rows, int columns)
    {
        // Every row must have at least that many columns; the extra ones are dropped. No rows give
        // an empty array.
        String[][] result = new String[rows.size()][columns];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            for (int j = 0; j < columns; j++)
            {
                // String.valueOf would turn null into the text "null".
                result[i][j] = r[j] == null ? null : String.valueOf(r[j]);
            }
        }
        return result;
    }

    // performance and scheduler

    /** The database's current time: one row, one column, as the database writes it. */
    public static String[][] getCurrentDbTime(AustinContext ctx) throws SQLException
    {
        // The select reads no table, hence FROM DUAL.
        return ctx.getDBContext().executeQuery("SELECT LOCALTIMESTAMP FROM DUAL");
    }

    /**
     * The company's performance profiles whose name is like profileNamePattern and not like
     * excludePattern and that took at least elapsedTime milliseconds, newest first; per row: user
     * name, profile name, profile id, start (milliseconds since 1970), milliseconds.
     */
    public static String[][] getPerfProfileList(AustinContext ctx, int companyId, int elapsedTime, String profileNamePattern,
        String excludePattern) throws AustinException
    {
        ArrayList rows;
        try
        {
            // Both patterns use SQL LIKE. A null excludePattern makes NOT LIKE unknown, so no
            // profile is returned; "" excludes only the empty name. Taking the highest profile id
            // first is what puts the newest first.
            rows = ctx.getDBContext().query("SELECT ppi_username, ppi_profile_name, ppi_profile_id,"
                + " ppi_start_time, ppi_elapsed_time FROM tpfm_ppi_profile_info WHERE ppi_company_id = ?"
                + " AND ppi_profile_name LIKE ? AND ppi_profile_name NOT LIKE ? AND ppi_elapsed_time >= ?"
                + " ORDER BY ppi_profile_id DESC", new Object[] { Integer.valueOf(companyId), profileNamePattern, excludePattern,
                Integer.valueOf(elapsedTime) });
        }
        catch (SQLException e)
        {
            throw new AustinException(e.toString());
        }
        return texts(rows, 5);
    }

    /** Removes the company's performance profiles whose name is like the pattern (their parts stay until purged). */
    public static int delPerfProfiles(AustinContext ctx, int companyId, String profileNamePattern) throws SQLException
    {
        // Returns how many profiles were removed. purgePerfProfiles then removes their parts.
        return ctx.getDBContext().update("DELETE FROM tpfm_ppi_profile_info WHERE ppi_company_id = ? AND ppi_profile_name LIKE ?",
            new Object[] { Integer.valueOf(companyId), profileNamePattern });
    }

    /** Removes the parts of the performance profiles that no longer exist. */
    public static int purgePerfProfiles(AustinContext ctx) throws SQLException
    {
        // By SQL NOT IN, a single null ppi_profile_id in the subquery makes the test unknown for
        // every row, so nothing is deleted.
        return ctx.getDBContext().update("DELETE FROM tpfm_ppr_profile WHERE ppr_profile_id NOT IN"
            + " (SELECT ppi_profile_id FROM tpfm_ppi_profile_info)", new Object[0]);
    }

    // imports, exports, queues and web services

    /** {name, id} of each of the company's imports that fetch from the data source, by name. */
    public static String[][] getFeedsUsingDataSrc(AustinContext ctx, int companyId, int dataSourceId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT fee_name, fee_id FROM tctg_fee_feed WHERE fee_company_id = ?"
            + " AND fee_data_source_id = ? ORDER BY UPPER(fee_name)", new Object[] { Integer.valueOf(companyId), Integer.valueOf(dataSourceId) });
        return texts(rows, 2);
    }

    /** How many messages the company's queue received. */
    public static int getMessageCountForQueue(AustinContext ctx, int queueId, int companyId) throws SQLException
    {
        return count(ctx, "SELECT COUNT(*) FROM tque_msg_message WHERE msg_queue_id = ? AND msg_company_id = ?", queueId, companyId);
    }

    /** How many calls the company's web service served. */
    public static int getTransactionCountForWbs(AustinContext ctx, int wbsId, int companyId) throws SQLException
    {
        return count(ctx, "SELECT COUNT(*) FROM twbs_wtr_transaction WHERE wtr_wbs_id = ? AND wtr_company_id = ?", wbsId, companyId);
    }

    /** The id of the company's web service of the name; an ArrayIndexOutOfBoundsException when there is none. */
    public static int getWbsIdForWbsName(AustinContext ctx, String name) throws SQLException
    {
        // The company comes from the session, not from a parameter. With several services of the
        // name, the first row the database returns wins.
        ArrayList rows = ctx.getDBContext().query("SELECT wbs_id FROM twbs_wbs_webservice WHERE wbs_company_id = ? AND wbs_name = ?",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), name });
        return ((Number) ((Object[]) rows.toArray()[0])[0]).intValue();
    }

    /**
     * The SQL must take the id first and the company second. COUNT(*) with no GROUP BY always
     * gives one row, so get(0) exists, holding 0 when nothing matches.
     */
    private static int count(AustinContext ctx, String sql, int id, int companyId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(sql, new Object[] { Integer.valueOf(id), Integer.valueOf(companyId) });
        return ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    // users and their activity (administration)

    /** {user id} of each user of any company with a session not ended, by id. */
    public static String[][] getLoggedinUsers(AustinContext ctx) throws SQLException
    {
        // DISTINCT lists a user with several open sessions once.
        return texts(ctx, "SELECT DISTINCT lot_user_id FROM tsec_lot_login_times WHERE lot_logout_time IS NULL ORDER BY lot_user_id", null);
    }

    /** The same, for the users of one company. */
    public static String[][] getLoggedinUsersCompany(AustinContext ctx, int companyId) throws SQLException
    {
        return texts(ctx, "SELECT DISTINCT lot_user_id FROM tsec_lot_login_times WHERE lot_logout_time IS NULL AND lot_company_id = ?"
            + " ORDER BY lot_user_id", new Object[] { Integer.valueOf(companyId) });
    }

    /**
     * {user id, company name, activity logging flag, e-mail, notification e-mail} of each user of any
     * company, by last name.
     */
    public static String[][] getAllUserOrderbyLastname(AustinContext ctx) throws SQLException
    {
        // The user name orders users with the same last name.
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

    /**
     * order is put into the SQL as text, so it takes only the fixed orderings of the methods
     * above. The join drops users whose company row is missing.
     */
    private static String[][] users(AustinContext ctx, String condition, String order, Object[] params) throws SQLException
    {
        return texts(ctx, "SELECT scu_id, cmp_name, scu_log_flag, scu_email, scu_notify_email FROM tsec_scu_user, tsec_cmp_company"
            + " WHERE cmp_id = scu_company_id" + condition + " ORDER BY " + order, params);
    }

    /** {page id, number of visits} of each page the user opened while logged, the most visited first. */
    public static String[][] getLogActivitySumm(AustinContext ctx, int userId) throws SQLException
    {
        // The page id orders pages with the same count.
        return texts(ctx, "SELECT log_page_id, COUNT(*) FROM tsec_log_useractivity WHERE log_user_id = ? GROUP BY log_page_id"
            + " ORDER BY COUNT(*) DESC, log_page_id", new Object[] { Integer.valueOf(userId) });
    }

    /**
     * {day (yyyy-MM-dd), company id, kind, count} of the events of the session's company of each
     * usage kind (UsageReportDataTypeEnum) from the first day to the last (yyyy-MM-dd, both included).
     */
    public static String[][] getBetweenDates(AustinContext ctx, String fromDay, String toDay) throws SQLException
    {
        // getDbNames must give at least one name: with none, the SQL reads IN (), which the
        // database rejects.
        String[] kinds = com.ibm.ccd.common.enums.gen.UsageReportDataTypeEnum.getDbNames();
        StringBuffer in = new StringBuffer();
        // The first three places hold the company and the two days, and the kinds follow from
        // index 3. For example, three kinds give "?, ?, ?" and six parameters.
        Object[] params = new Object[kinds.length + 3];
        params[0] = Integer.valueOf(ctx.getCompanyId());
        params[1] = fromDay;
        params[2] = toDay;
        for (int i = 0; i < kinds.length; i++)
        {
            in.append(i == 0 ? "?" : ", ?");
            params[i + 3] = kinds[i];
        }
        // Days are compared as YYYY-MM-DD text, which sorts the same as the dates, so BETWEEN
        // includes both ends. Rows are ordered by day, then by kind.
        return texts(ctx, "SELECT TO_CHAR(evq_timestamp, 'YYYY-MM-DD'), evq_company_id, evq_event_name, COUNT(*) FROM tevt_evq_event_queue"
            + " WHERE evq_company_id = ? AND TO_CHAR(evq_timestamp, 'YYYY-MM-DD') BETWEEN ? AND ? AND evq_event_name IN (" + in + ")"
            + " GROUP BY TO_CHAR(evq_timestamp, 'YYYY-MM-DD'), evq_company_id, evq_event_name ORDER BY 1, 3", params);
    }

    /** The rows of a query with parameters, each column as text (null stays null). */
    private static String[][] texts(AustinContext ctx, String sql, Object[] params) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(sql, params);
        // The column count comes from the first row. No rows give String[0][0].
        return texts(rows, rows.isEmpty() ? 0 : ((Object[]) rows.get(0)).length);
    }

    /**
     * Removes from the bookmarks of the company's users (the left pane's bookmarks windows) those
     * whose address matches the pattern (SQL like: % any text, _ one character), e.g.
     * "%ctg_id=12&%" for the pages of a catalog deleted; the number of windows changed.
     */
    public static int deleteBookmarkForCatalog(AustinContext ctx, int companyId, String likePattern) throws AustinException
    {
        // The pattern is quoted as literal text. Each % becomes \E.*\Q and each _ becomes \E.\Q,
        // so "%ctg_id=12&%" reads \Q\E.*\Qctg\E.\Qid=12&\E.*\Q\E. DOTALL lets % span line breaks.
        java.util.regex.Pattern like = java.util.regex.Pattern.compile(("\\Q" + likePattern + "\\E").replaceAll("%", "\\\\E.*\\\\Q")
            .replaceAll("_", "\\\\E.\\\\Q"), java.util.regex.Pattern.DOTALL);
        int changed = 0;
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT lft_user_id, lft_window_id, lft_module_state FROM tper_lft_leftnav"
                + " WHERE lft_company_id = ? AND lft_module_moniker = 'BookmarksModule'", new Object[] { Integer.valueOf(companyId) });
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // A null state is read as a window with no bookmarks.
                String state = (r[2] == null) ? "" : (String) r[2];
                StringBuffer kept = new StringBuffer();
                // Without this test, split would give one empty pair for an empty state.
                String[] pairs = state.length() == 0 ? new String[0] : state.split("&");
                for (int k = 0; k < pairs.length; k++)
                {
                    int eq = pairs[k].indexOf('=');
                    // A pair with no '=' is checked as an empty address. The address is unpacked
                    // before it is matched.
                    String url = com.ibm.ccd.common.util.StringUtils.unpackQueryString(eq < 0 ? "" : pairs[k].substring(eq + 1));
                    // The appended & lets a pattern ending in "&%" match the address's last
                    // parameter: "...ctg_id=12" then matches "%ctg_id=12&%", while "...ctg_id=123"
                    // does not.
                    if (!like.matcher(url + "&").matches())
                    {
                        // Kept pairs stay in their packed form and their order.
                        kept.append(kept.length() == 0 ? "" : "&").append(pairs[k]);
                    }
                }
                // Only windows that lost a bookmark are written and counted.
                if (!kept.toString().equals(state))
                {
                    changed += ctx.getDBContext().update("UPDATE tper_lft_leftnav SET lft_module_state = ? WHERE lft_company_id = ? AND lft_user_id = ?"
                        + " AND lft_window_id = ?", new Object[] { kept.toString(), Integer.valueOf(companyId), r[0], r[1] });
                }
            }
            return changed;
        }
        catch (SQLException e)
        {
            throw new AustinException(e);
        }
    }
}
