/*
 * Reads and stores access control groups. Every finder hands its SQL to read, which maps each
 * result row onto a new GenSecObgObjectGroup through its setters. The single-row finders keep
 * element 0 or return null. insert draws the id from obg_seq and sets it on the group before the
 * INSERT, so the caller's object carries its stored id afterwards.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tsec_obg_object_group.
 */
public class GenSecObgObjectGroupTable
{
    /**
     * read depends on this column order: id, company, name, description.
     */
    private static final String COLUMNS = "SELECT obg_id, obg_company_id, obg_name, obg_desc FROM tsec_obg_object_group";

    /** The group with the id, or null. */
    public static GenSecObgObjectGroup getById(AustinContext ctx, int id) throws SQLException
    {
        GenSecObgObjectGroup[] g = read(ctx, COLUMNS + " WHERE obg_id = ?", new Object[] { Integer.valueOf(id) });
        return (g.length == 0) ? null : g[0];
    }

    /** The company's group with the name, or null. */
    public static GenSecObgObjectGroup getByName(AustinContext ctx, String name, int companyId) throws SQLException
    {
        GenSecObgObjectGroup[] g = read(ctx, COLUMNS + " WHERE obg_name = ? AND obg_company_id = ?",
            new Object[] { name, Integer.valueOf(companyId) });
        // If the same name occurs twice in a company, the first row returned is used.
        return (g.length == 0) ? null : g[0];
    }

    /** The company's groups by name. */
    public static GenSecObgObjectGroup[] getByCompany(AustinContext ctx, int companyId) throws SQLException
    {
        return read(ctx, COLUMNS + " WHERE obg_company_id = ? ORDER BY obg_name", new Object[] { Integer.valueOf(companyId) });
    }

    /** Stores a new group under a new id, which it is given. */
    public static void insert(AustinContext ctx, GenSecObgObjectGroup g) throws SQLException
    {
        // The group keeps this new id even if the INSERT below then throws.
        g.setId(ctx.getDBContext().nextValue("obg_seq"));
        ctx.getDBContext().update("INSERT INTO tsec_obg_object_group (obg_id, obg_company_id, obg_name, obg_desc) VALUES (?, ?, ?, ?)",
            new Object[] { Integer.valueOf(g.getId()), Integer.valueOf(g.getCompanyId()), g.getName(), g.getDescription() });
    }

    /** Stores a group's name and description. */
    public static void update(AustinContext ctx, GenSecObgObjectGroup g) throws SQLException
    {
        // This never changes obg_company_id: only the name and description are written, matched by
        // the group id.
        ctx.getDBContext().update("UPDATE tsec_obg_object_group SET obg_name = ?, obg_desc = ? WHERE obg_id = ?",
            new Object[] { g.getName(), g.getDescription(), Integer.valueOf(g.getId()) });
    }

    private static GenSecObgObjectGroup[] read(AustinContext ctx, String sql, Object[] params) throws SQLException
    {
        ArrayList rows = ctx.getDBContext().query(sql, params);
        GenSecObgObjectGroup[] groups = new GenSecObgObjectGroup[rows.size()];
        for (int i = 0; i < groups.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            groups[i] = new GenSecObgObjectGroup();
            groups[i].setId(((Number) r[0]).intValue());
            groups[i].setCompanyId(((Number) r[1]).intValue());
            // The setters turn null names and descriptions from the database into empty strings.
            groups[i].setName((String) r[2]);
            groups[i].setDescription((String) r[3]);
        }
        return groups;
    }
}
