package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tsec_rol_role and the user-role map.
 */
public class GenSecRolRoleTable
{
    /** The roles of a user in a company. */
    public static GenSecRolRole[] getByUser(AustinContext ctx, int userId, int companyId) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(
            "SELECT r.rol_id, r.rol_company_id, r.rol_name, r.rol_desc FROM tsec_rol_role r, tsec_urm_user_role_map m"
            + " WHERE m.urm_role_id = r.rol_id AND m.urm_user_id = ? AND m.urm_company_id = ? ORDER BY r.rol_name",
            new Object[] { Integer.valueOf(userId), Integer.valueOf(companyId) });
        GenSecRolRole[] roles = new GenSecRolRole[rows.size()];
        for (int i = 0; i < roles.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            roles[i] = new GenSecRolRole();
            roles[i].setRoleId(((Number) r[0]).intValue());
            roles[i].setCompanyId(((Number) r[1]).intValue());
            roles[i].setRoleName((String) r[2]);
            roles[i].setRoleDesc((String) r[3]);
        }
        return roles;
    }
}
