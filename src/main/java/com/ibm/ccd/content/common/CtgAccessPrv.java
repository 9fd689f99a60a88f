package com.ibm.ccd.content.common;

import com.ibm.ccd.common.gendb.TableAccess;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICtgAccessPrv;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * The access privileges of a role to a catalog or hierarchy (tsec_cap_ctg_access_prv): the
 * attribute collections its users may see ("V") or edit ("E") there. A role with none stored for a
 * container is not restricted in it.
 */
public class CtgAccessPrv implements ICtgAccessPrv
{
    private final AustinContext ctx;
    private final IContainer container;
    private final int roleId;
    private final HashMap hmAttrGroupHolder;

    /**
     * The privileges of the role: hmAttrGroupHolder maps each attribute collection (a ViewNodeHolder)
     * to its permission; when it is null and load is set, the stored ones are read.
     */
    public CtgAccessPrv(AustinContext ctx, IContainer container, int roleId, HashMap hmAttrGroupHolder, boolean load)
        throws AustinException
    {
        this.ctx = ctx;
        this.container = container;
        this.roleId = roleId;
        // The privileges are held in a map of their own. The given map's entries are copied into
        // it, so later changes to the caller's map don't reach here.
        this.hmAttrGroupHolder = new HashMap();
        // A given map wins over load. With neither, the map starts empty.
        if (hmAttrGroupHolder != null)
        {
            this.hmAttrGroupHolder.putAll(hmAttrGroupHolder);
        }
        else if (load)
        {
            this.hmAttrGroupHolder.putAll(read());
        }
    }

    public int getRoleId()
    {
        return roleId;
    }

    /**
     * Returns the held map itself; changes to it are what toDB stores.
     */
    public HashMap getHmAttrGroupHolder()
    {
        return hmAttrGroupHolder;
    }

    public void toDB(int mode) throws AustinException
    {
        Object[] key = new Object[] { container.getContainerType().db, Integer.valueOf(container.getId()), Integer.valueOf(roleId) };
        try
        {
            // Mode 0 only inserts, on top of the stored rows. Mode 1 only deletes. Any other mode
            // replaces the role's rows for the container.
            if (mode != 0)
            {
                ctx.getDBContext().update("DELETE FROM tsec_cap_ctg_access_prv WHERE cap_object_type = ? AND cap_object_id = ?"
                    + " AND cap_role_id = ?", key);
            }
            if (mode == 1)
            {
                return;
            }
            for (Iterator i = hmAttrGroupHolder.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry) i.next();
                ViewNodeHolder holder = (ViewNodeHolder) e.getKey();
                // Only attribute collection holders are stored; other holders are skipped.
                if (holder.isAttrGroup())
                {
                    // The permission is stored as its text, such as "V" or "E".
                    ctx.getDBContext().update("INSERT INTO tsec_cap_ctg_access_prv (cap_company_id, cap_object_type, cap_object_id,"
                        + " cap_role_id, cap_attr_group_id, cap_permission) VALUES (?, ?, ?, ?, ?, ?)", new Object[] {
                        Integer.valueOf(ctx.getCompanyId()), key[0], key[1], key[2], Integer.valueOf(holder.getAttrGroupId()),
                        String.valueOf(e.getValue()) });
                }
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    private HashMap read() throws AustinException
    {
        HashMap map = new HashMap();
        try
        {
            ArrayList rows = ctx.getDBContext().query("SELECT cap_attr_group_id, cap_permission FROM tsec_cap_ctg_access_prv"
                + " WHERE cap_object_type = ? AND cap_object_id = ? AND cap_role_id = ?", new Object[] {
                container.getContainerType().db, Integer.valueOf(container.getId()), Integer.valueOf(roleId) });
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // Each key is rebuilt as a holder of the collection id; the permission is kept as
                // read.
                map.put(new ViewNodeHolder(((Number) r[0]).intValue()), r[1]);
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
        return map;
    }

    /**
     * {role id, role name, container id, container name} of each role with privileges to a
     * container of the type (CATALOG or CATEGORY_TREE) in the company, by container then role.
     */
    public static String[][] getRolesAndContainers(AustinContext ctx, String containerType) throws AustinException
    {
        // Any type other than "CATALOG" is read as a hierarchy.
        String table = "CATALOG".equals(containerType) ? "tctg_ctg_catalog" : "tctg_ctr_category_tree";
        String prefix = "CATALOG".equals(containerType) ? "ctg" : "ctr";
        try
        {
            // Only the two fixed table names and prefixes chosen above go into the SQL text.
            // containerType itself is bound as a parameter.
            ArrayList rows = ctx.getDBContext().query("SELECT DISTINCT rol_id, rol_name, " + prefix + "_id, " + prefix + "_name"
                + " FROM tsec_cap_ctg_access_prv, tsec_rol_role, " + table + " WHERE rol_id = cap_role_id AND " + prefix
                + "_id = cap_object_id AND cap_object_type = ? AND cap_company_id = ? ORDER BY " + prefix + "_name, rol_name",
                new Object[] { containerType, Integer.valueOf(ctx.getCompanyId()) });
            // Four text columns per row, in the order of the SELECT.
            return QueryExec.texts(rows, 4);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }
}
