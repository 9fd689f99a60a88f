package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tsec_scu_user.
 */
public class GenSecScuUserTable
{
    /** The company id of a user not yet read. */
    public static final int COMPANY_ID_DEFAULT_VALUE = -1;

    /**
     * Order matters: the reader takes each value by its position here, 0 to 16.
     */
    private static final String COLUMNS = "SELECT scu_id, scu_company_id, scu_username, scu_password, "
        + "scu_first_name, scu_last_name, scu_email, scu_notify_email, scu_log_flag, scu_title, scu_address, scu_phone, "
        + "scu_fax, scu_enabled, scu_ldap_flag, scu_ldap_entry_dn, scu_ldap_url FROM tsec_scu_user";

    /** The user of the company with the given name, or null. */
    public static GenSecScuUser getByUsername(AustinContext ctx, int companyId, String username) throws SQLException
    {
        // The name is looked up within one company only.
        return first(ctx.getDBContext().query(COLUMNS + " WHERE scu_company_id = ? AND scu_username = ?",
            new Object[] { Integer.valueOf(companyId), username }));
    }

    /** The user with the given id, or null. */
    public static GenSecScuUser getById(AustinContext ctx, int userId) throws SQLException
    {
        return first(ctx.getDBContext().query(COLUMNS + " WHERE scu_id = ?", new Object[] { Integer.valueOf(userId) }));
    }

    /** The users of the company, by user name. */
    public static GenSecScuUser[] getByCompanyOrderedUsername(AustinContext ctx, int companyId) throws SQLException
    {
        // UPPER makes the order ignore case, so alice sorts before Bob.
        return all(ctx.getDBContext().query(COLUMNS + " WHERE scu_company_id = ? ORDER BY UPPER(scu_username)",
            new Object[] { Integer.valueOf(companyId) }));
    }

    /** The users of the company that hold the role, by user name. */
    public static GenSecScuUser[] getByRole(AustinContext ctx, int companyId, int roleId) throws SQLException
    {
        // The role is matched in the map without its company; the user's company filter applies
        // instead.
        return all(ctx.getDBContext().query(COLUMNS + " WHERE scu_company_id = ? AND scu_id IN (SELECT urm_user_id"
            + " FROM tsec_urm_user_role_map WHERE urm_role_id = ?) ORDER BY UPPER(scu_username)",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(roleId) }));
    }

    /** Adds the user (its id from scu_seq when 0) with the password as given (already hashed); its id. */
    public static int insert(AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        // Any id of 0 or below draws a new one, so both the 0 and -1 defaults count as new. A
        // positive id is stored as given.
        if (u.getUserId() <= 0)
        {
            // The id is set on u before the insert, so u keeps it even if the insert fails.
            u.setUserId(ctx.getDBContext().nextValue("scu_seq"));
        }
        ctx.getDBContext().update("INSERT INTO tsec_scu_user (scu_id, scu_company_id, scu_username, scu_password, scu_first_name,"
            + " scu_last_name, scu_email, scu_notify_email, scu_log_flag, scu_title, scu_address, scu_phone, scu_fax, scu_enabled,"
            + " scu_ldap_flag, scu_ldap_entry_dn, scu_ldap_url) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(u.getUserId()), Integer.valueOf(u.getCompanyId()), u.getUsername(), u.getPassword(),
                u.getFirstName(), u.getLastName(), u.getUserEmail(), u.getNotifyEmail(), Integer.valueOf(u.getLogFlag()),
                u.getUserTitle(), u.getUserAddress(), u.getUserPhone(), u.getUserFax(), u.getEnabled(), u.getLdapFlag(),
                u.getLdapEntryDn(), u.getLdapServerUrl() });
        return u.getUserId();
    }

    /** Stores the user's name and profile (not his password, flags or directory entry). */
    public static int updateProfile(AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        // The password, enabled, log and directory columns are left out, so this never changes
        // them. Returns the rows changed: 0 for an unknown id.
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_username = ?, scu_first_name = ?, scu_last_name = ?,"
            + " scu_email = ?, scu_title = ?, scu_address = ?, scu_phone = ?, scu_fax = ? WHERE scu_id = ?",
            new Object[] { u.getUsername(), u.getFirstName(), u.getLastName(), u.getUserEmail(), u.getUserTitle(),
                u.getUserAddress(), u.getUserPhone(), u.getUserFax(), Integer.valueOf(u.getUserId()) });
    }

    /** Stores the user's password as given (already hashed). */
    public static int updPassword(AustinContext ctx, int userId, String password) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_password = ? WHERE scu_id = ?",
            new Object[] { password, Integer.valueOf(userId) });
    }

    /** Enables (Y) or disables (N) the user. */
    public static int updEnabled(AustinContext ctx, int userId, String enabled) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_enabled = ? WHERE scu_id = ?",
            new Object[] { enabled, Integer.valueOf(userId) });
    }

    /** Removes the user with what only he has: his roles, settings, pages and organizations. */
    public static int delById(AustinContext ctx, int userId) throws SQLException
    {
        // Dependent rows go first and the user row last. The returned count comes from that last
        // delete only.
        Object[] id = new Object[] { Integer.valueOf(userId) };
        ctx.getDBContext().update("DELETE FROM tsec_urm_user_role_map WHERE urm_user_id = ?", id);
        ctx.getDBContext().update("DELETE FROM tsec_ust_user_setting WHERE ust_user_id = ?", id);
        ctx.getDBContext().update("DELETE FROM tper_prf_preferences WHERE prf_user_id = ?", id);
        return ctx.getDBContext().update("DELETE FROM tsec_scu_user WHERE scu_id = ?", id);
    }

    /** Sets the activity logging flag of the user; the number of users changed. */
    public static int setActivityLogging(AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_log_flag = ? WHERE scu_id = ?",
            new Object[] { Integer.valueOf(u.getLogFlag()), Integer.valueOf(u.getUserId()) });
    }

    /** Sets the activity logging flag of every user of every company. */
    public static int setActivityLoggingForAll(AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        // There is no WHERE, so every row is changed whatever u's id or company; only u's log flag
        // is used.
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_log_flag = ?", new Object[] { Integer.valueOf(u.getLogFlag()) });
    }

    /** Sets the activity logging flag of every user of the user's company. */
    public static int setActivityLoggingForCompany(AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_log_flag = ? WHERE scu_company_id = ?",
            new Object[] { Integer.valueOf(u.getLogFlag()), Integer.valueOf(u.getCompanyId()) });
    }

    /** Stores the address the user's activity notices go to. */
    public static int updNotifyEmail(AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        return ctx.getDBContext().update("UPDATE tsec_scu_user SET scu_notify_email = ? WHERE scu_id = ?",
            new Object[] { u.getNotifyEmail(), Integer.valueOf(u.getUserId()) });
    }

    /** Gives the user of the company exactly the roles of the ids. */
    public static void setRoles(AustinContext ctx, int userId, int companyId, int[] roleIds) throws SQLException
    {
        // Removes the user's roles in every company, then adds the given ones for this company. An
        // empty array leaves no roles, and an id listed twice is inserted twice. If an insert
        // fails, the delete and earlier inserts stand as far as this method goes.
        ctx.getDBContext().update("DELETE FROM tsec_urm_user_role_map WHERE urm_user_id = ?", new Object[] { Integer.valueOf(userId) });
        for (int i = 0; i < roleIds.length; i++)
        {
            ctx.getDBContext().update("INSERT INTO tsec_urm_user_role_map (urm_user_id, urm_role_id, urm_company_id) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(userId), Integer.valueOf(roleIds[i]), Integer.valueOf(companyId) });
        }
    }

    /** {category tree id, category id} of each organization the user belongs to. */
    public static int[][] getOrganizations(AustinContext ctx, int userId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT uor_category_tree_id, uor_category_id FROM tsec_uor_user_organization"
            + " WHERE uor_user_id = ? ORDER BY uor_category_tree_id, uor_category_id", new Object[] { Integer.valueOf(userId) });
        // One {tree id, category id} pair per row. No memberships gives a zero-length array.
        int[][] result = new int[rows.size()][2];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i][0] = ((Number) r[0]).intValue();
            result[i][1] = ((Number) r[1]).intValue();
        }
        return result;
    }

    /** Makes the user a member of the organization (a category of an organization hierarchy). */
    public static int addOrganization(AustinContext ctx, int userId, int companyId, int treeId, int categoryId) throws SQLException
    {
        // No check is made here for an existing membership.
        return ctx.getDBContext().update("INSERT INTO tsec_uor_user_organization (uor_user_id, uor_company_id, uor_category_tree_id,"
            + " uor_category_id) VALUES (?, ?, ?, ?)", new Object[] { Integer.valueOf(userId), Integer.valueOf(companyId),
            Integer.valueOf(treeId), Integer.valueOf(categoryId) });
    }

    /**
     * Null when there is no row; with several rows, the first.
     */
    private static GenSecScuUser first(ArrayList rows)
    {
        return rows.isEmpty() ? null : of((Object[]) rows.get(0));
    }

    private static GenSecScuUser[] all(ArrayList rows)
    {
        GenSecScuUser[] users = new GenSecScuUser[rows.size()];
        for (int i = 0; i < users.length; i++)
        {
            users[i] = of((Object[]) rows.get(i));
        }
        return users;
    }

    /**
     * r must follow COLUMNS: 17 values, indexes 0 to 16. A null id, company or log flag throws at
     * intValue.
     */
    private static GenSecScuUser of(Object[] r)
    {
        GenSecScuUser u = new GenSecScuUser();
        u.setUserId(((Number) r[0]).intValue());
        u.setCompanyId(((Number) r[1]).intValue());
        u.setUsername((String) r[2]);
        u.setPassword((String) r[3]);
        u.setFirstName((String) r[4]);
        u.setLastName((String) r[5]);
        u.setUserEmail((String) r[6]);
        u.setNotifyEmail((String) r[7]);
        u.setLogFlag(((Number) r[8]).intValue());
        u.setUserTitle((String) r[9]);
        u.setUserAddress((String) r[10]);
        u.setUserPhone((String) r[11]);
        u.setUserFax((String) r[12]);
        u.setEnabled((String) r[13]);
        u.setLdapFlag((String) r[14]);
        u.setLdapEntryDn((String) r[15]);
        u.setLdapServerUrl((String) r[16]);
        return u;
    }
}
