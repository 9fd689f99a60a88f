/*
 * Reads and stores roles. Each finder runs a query and passes the rows to read, which fills a new
 * GenSecRolRole per row through its setters. The single-row finders return element 0 or null.
 * Inserting a role does not draw its id: a caller gets one from getSequence, sets it on the role
 * and then calls insertAll.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads tsec_rol_role and the user-role map.
 */
public class GenSecRolRoleTable
{
    /** The id of no role. */
    public static final int ROLE_ID_DEFAULT_VALUE = -1;

    /**
     * read expects this column order: id, company, name, description.
     */
    private static final String COLUMNS = "SELECT rol_id, rol_company_id, rol_name, rol_desc FROM tsec_rol_role";

    /** The roles of a user in a company. */
    public static GenSecRolRole[] getByUser(AustinContext ctx, int userId, int companyId) throws SQLException
    {
        // Joins the user-role map to the roles. The company filter applies to the map's company
        // column, and the result is sorted by role name.
        return read(ctx.getDBContext().query(
            "SELECT r.rol_id, r.rol_company_id, r.rol_name, r.rol_desc FROM tsec_rol_role r, tsec_urm_user_role_map m"
            + " WHERE m.urm_role_id = r.rol_id AND m.urm_user_id = ? AND m.urm_company_id = ? ORDER BY r.rol_name",
            new Object[] { Integer.valueOf(userId), Integer.valueOf(companyId) }));
    }

    /** The roles of a company, by name. */
    public static GenSecRolRole[] getByCompany(AustinContext ctx, int companyId) throws SQLException
    {
        return read(ctx.getDBContext().query(COLUMNS + " WHERE rol_company_id = ? ORDER BY rol_name",
            new Object[] { Integer.valueOf(companyId) }));
    }

    /** The company's role with the name, or null. */
    public static GenSecRolRole getByRoleName(AustinContext ctx, String name, int companyId) throws SQLException
    {
        GenSecRolRole[] r = read(ctx.getDBContext().query(COLUMNS + " WHERE rol_name = ? AND rol_company_id = ?",
            new Object[] { name, Integer.valueOf(companyId) }));
        // Only the first matching row is kept if a name repeats within a company.
        return (r.length == 0) ? null : r[0];
    }

    /** The role with the id, or null. */
    public static GenSecRolRole getById(AustinContext ctx, int roleId) throws SQLException
    {
        GenSecRolRole[] r = read(ctx.getDBContext().query(COLUMNS + " WHERE rol_id = ?", new Object[] { Integer.valueOf(roleId) }));
        return (r.length == 0) ? null : r[0];
    }

    /** A new role id. */
    public static int getSequence(AustinContext ctx) throws SQLException
    {
        // Only reads the next rol_seq value; nothing is stored until insertAll runs with a role
        // that carries this id.
        return ctx.getDBContext().nextValue("rol_seq");
    }

    /** Stores a new role with all its columns. */
    public static void insertAll(AustinContext ctx, GenSecRolRole role) throws SQLException
    {
        // Writes role.getRoleId() as it is, so a role built with the no-argument constructor and
        // no id set is stored with id 0.
        ctx.getDBContext().update("INSERT INTO tsec_rol_role (rol_id, rol_company_id, rol_name, rol_desc) VALUES (?, ?, ?, ?)",
            new Object[] { Integer.valueOf(role.getRoleId()), Integer.valueOf(role.getCompanyId()), role.getRoleName(), role.getRoleDesc() });
    }

    /** Stores a role's name and description. */
    public static void update(AustinContext ctx, GenSecRolRole role) throws SQLException
    {
        // The company id stays as stored; only the name and description change, matched by the
        // role id.
        ctx.getDBContext().update("UPDATE tsec_rol_role SET rol_name = ?, rol_desc = ? WHERE rol_id = ?",
            new Object[] { role.getRoleName(), role.getRoleDesc(), Integer.valueOf(role.getRoleId()) });
    }

    private static GenSecRolRole[] read(ArrayList rows)
    {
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
