package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tsec_scu_user.
 */
public class GenSecScuUserTable
{
    /** The company id of no company. */
    public static final int COMPANY_ID_DEFAULT_VALUE = -1;

    private static final String COLUMNS = "SELECT scu_id, scu_company_id, scu_username, scu_password, "
        + "scu_first_name, scu_last_name, scu_email, scu_notify_email, scu_log_flag FROM tsec_scu_user";

    /** The user of the company with the given name, or null. */
    public static GenSecScuUser getByUsername(AustinContext ctx, int companyId, String username) throws SQLException
    {
        return first(ctx.getDBContext().query(COLUMNS + " WHERE scu_company_id = ? AND scu_username = ?",
            new Object[] { Integer.valueOf(companyId), username }));
    }

    /** The user with the given id, or null. */
    public static GenSecScuUser getById(AustinContext ctx, int userId) throws SQLException
    {
        return first(ctx.getDBContext().query(COLUMNS + " WHERE scu_id = ?", new Object[] { Integer.valueOf(userId) }));
    }

    private static GenSecScuUser first(ArrayList rows)
    {
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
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
        return u;
    }

    /** The users of the company, by user name. */
    public static GenSecScuUser[] getByCompanyOrderedUsername(AustinContext ctx, int companyId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(COLUMNS + " WHERE scu_company_id = ? ORDER BY scu_username",
            new Object[] { Integer.valueOf(companyId) });
        GenSecScuUser[] users = new GenSecScuUser[rows.size()];
        for (int i = 0; i < users.length; i++)
        {
            ArrayList one = new ArrayList();
            one.add(rows.get(i));
            users[i] = first(one);
        }
        return users;
    }
}
