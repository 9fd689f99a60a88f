/*
 * Maintains the list of scripts a role may run. getByRoleId reads the script names for one company
 * and role, delByRoleId clears them and insert adds one. To replace the list, a caller deletes the
 * old entries and then inserts each script.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tsec_rsm_role_to_script_map.
 */
public class GenSecRsmRoleToScriptMapTable
{
    /** The scripts mapped to a role of the company. */
    public static GenSecRsmRoleToScriptMap[] getByRoleId(AustinContext ctx, int companyId, int roleId) throws SQLException
    {
        // Only the script name is selected; the company and role come from the arguments.
        ArrayList rows = ctx.getDBContext().query("SELECT rsm_script_name FROM tsec_rsm_role_to_script_map"
            + " WHERE rsm_company_id = ? AND rsm_role_id = ? ORDER BY rsm_script_name",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(roleId) });
        GenSecRsmRoleToScriptMap[] maps = new GenSecRsmRoleToScriptMap[rows.size()];
        for (int i = 0; i < maps.length; i++)
        {
            maps[i] = new GenSecRsmRoleToScriptMap(companyId, roleId, (String) ((Object[]) rows.get(i))[0]);
        }
        return maps;
    }

    /** Removes the scripts mapped to a role of the company. */
    public static int delByRoleId(AustinContext ctx, int companyId, int roleId) throws SQLException
    {
        // Returns how many mappings were removed, which is zero for a role with none.
        return ctx.getDBContext().update("DELETE FROM tsec_rsm_role_to_script_map WHERE rsm_company_id = ? AND rsm_role_id = ?",
            new Object[] { Integer.valueOf(companyId), Integer.valueOf(roleId) });
    }

    public static int insert(AustinContext ctx, GenSecRsmRoleToScriptMap map) throws SQLException
    {
        // Writes all three fields of the map and returns whatever count the update call reports.
        return ctx.getDBContext().update("INSERT INTO tsec_rsm_role_to_script_map (rsm_company_id, rsm_role_id, rsm_script_name)"
            + " VALUES (?, ?, ?)", new Object[] { Integer.valueOf(map.getCompanyId()), Integer.valueOf(map.getRoleId()), map.getScriptName() });
    }
}
