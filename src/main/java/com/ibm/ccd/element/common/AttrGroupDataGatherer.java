/*
 * Reads and changes the attribute collections of the context's company and the spec nodes placed
 * in them. Lookups by id go through AttrGroupCache first and fill it on a miss, and delete removes
 * the entry again. Nodes are kept in tctg_agn_attr_group_node with a flag: L for a node put in
 * directly, P for one brought in by an ancestor. add and remove use that flag to decide which
 * children to add or drop. query and update turn each SQLException into an AustinException.
 */
package com.ibm.ccd.element.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.element.interfaces.IAttrGroup;
import com.ibm.ccd.element.interfaces.INode;

/**
 * Reads and changes the attribute collections of the user's company and the spec nodes in them.
 */
public class AttrGroupDataGatherer
{
    private final AustinContext ctx;

    public AttrGroupDataGatherer(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The collection of the id; null when the company has none. */
    public IAttrGroup getById(int id) throws AustinException
    {
        Integer key = Integer.valueOf(id);
        AttrGroup group = (AttrGroup) AttrGroupCache.getInstance().get(key);
        // The cache is keyed by id alone, so a cached collection of another company is passed over
        // and the database asked instead, where atg_company_id limits the result.
        if (group != null && group.getCompanyId() == ctx.getCompanyId())
        {
            return group;
        }
        ArrayList rows = query("SELECT atg_name, atg_type, atg_description FROM tctg_atg_attr_group WHERE atg_id = ? AND atg_company_id = ?",
            new Object[] { key, Integer.valueOf(ctx.getCompanyId()) });
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
        // The company comes from the context, which the query just matched.
        group = new AttrGroup(ctx.getCompanyId(), id, (String) r[0], AttributeGroupTypeEnum.getEnumFromDbName((String) r[1]), (String) r[2]);
        group.setLocales(getLocalesFromDb(id, 0));
        AttrGroupCache.getInstance().put(key, group);
        return group;
    }

    /** The id of the company's collection of the name; -1 when there is none. */
    public int getIdByName(String name) throws AustinException
    {
        ArrayList rows = query("SELECT atg_id FROM tctg_atg_attr_group WHERE atg_company_id = ? AND atg_name = ?",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), name == null ? "" : name.trim() });
        return rows.isEmpty() ? -1 : ((Number) ((Object[]) rows.get(0))[0]).intValue();
    }

    public String getNameById(int id) throws AustinException
    {
        IAttrGroup group = getById(id);
        return (group == null) ? null : group.getName();
    }

    /** The names of the collections of the ids that exist, in the ids' order. */
    public ArrayList getNamesByIds(int[] ids) throws AustinException
    {
        ArrayList names = new ArrayList();
        // A null array gives an empty list; ids without a collection are skipped, so the list may
        // be shorter than the array and positions need not match.
        for (int i = 0; ids != null && i < ids.length; i++)
        {
            String name = getNameById(ids[i]);
            if (name != null)
            {
                names.add(name);
            }
        }
        return names;
    }

    /** The collections (AttrGroup) of the ids that exist, in the ids' order. */
    public Set bulkGetByIds(int[] ids) throws AustinException
    {
        // A LinkedHashSet keeps the order of the ids.
        Set groups = new java.util.LinkedHashSet();
        for (int i = 0; ids != null && i < ids.length; i++)
        {
            IAttrGroup group = getById(ids[i]);
            if (group != null)
            {
                groups.add(group);
            }
        }
        return groups;
    }

    /** The ids of the company's collections of the type that hold a node of the spec, by name. */
    public int[] getAttributeGroupIdsForSpec(int specId, AttributeGroupTypeEnum type) throws AustinException
    {
        // The upper-cased name is selected so the DISTINCT query can order by it, giving a
        // case-insensitive order; a collection holding several nodes of the spec appears once.
        ArrayList rows = query("SELECT DISTINCT atg_id, UPPER(atg_name) FROM tctg_atg_attr_group, tctg_agn_attr_group_node WHERE agn_group_id = atg_id"
            + " AND agn_spec_id = ? AND atg_company_id = ? AND atg_type = ? ORDER BY UPPER(atg_name)",
            new Object[] { Integer.valueOf(specId), Integer.valueOf(ctx.getCompanyId()), type.db });
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = ((Number) ((Object[]) rows.get(i))[0]).intValue();
        }
        return ids;
    }

    /** Id (String) to name of each of the company's collections of the type. */
    public HashMap getAllAttrGroupIdNameByType(AttributeGroupTypeEnum type) throws AustinException
    {
        ArrayList rows = query("SELECT atg_id, atg_name FROM tctg_atg_attr_group WHERE atg_company_id = ? AND atg_type = ?",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), type.db });
        HashMap map = new HashMap();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Ids become String keys, e.g. 12 is stored under "12".
            map.put(String.valueOf(r[0]), r[1]);
        }
        return map;
    }

    /** The locales (java.util.Locale) the collection is restricted to. */
    public Set getLocalesFromDb(int groupId, int unused) throws AustinException
    {
        ArrayList rows = query("SELECT agl_locale FROM tctg_agl_attr_group_locale WHERE agl_group_id = ?",
            new Object[] { Integer.valueOf(groupId) });
        HashSet set = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            // Stored values are split on underscores: "en_US" becomes Locale("en", "US", "") and
            // "fr" becomes Locale("fr", "", "").
            String[] parts = ((String) ((Object[]) rows.get(i))[0]).split("_");
            set.add(new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : ""));
        }
        return set;
    }

    /** Deletes the collection. */
    public void delete(int groupId) throws AustinException
    {
        // atg_company_id keeps another company's collection from being deleted; zero rows deleted
        // means there is no such collection here, and an exception is raised.
        if (update("DELETE FROM tctg_atg_attr_group WHERE atg_id = ? AND atg_company_id = ?",
            new Object[] { Integer.valueOf(groupId), Integer.valueOf(ctx.getCompanyId()) }) == 0)
        {
            throw new AustinException("no attribute collection " + groupId);
        }
        // The cached copy is dropped only after the delete succeeded.
        AttrGroupCache.getInstance().remove(Integer.valueOf(groupId));
    }

    /**
     * Puts the spec node in the collection; with children, the nodes under it come in too (marked as
     * brought by their parent).
     */
    public void add(int groupId, SpecNodeId node, boolean withChildren) throws AustinException
    {
        checkGroup(groupId);
        INode n = getNode(node);
        // The node itself is marked L, replacing any earlier P row for it.
        put(groupId, node.specId, n.getId(), "L");
        if (withChildren)
        {
            addChildren(groupId, node.specId, n);
        }
    }

    private void addChildren(int groupId, int specId, INode n) throws AustinException
    {
        INode[] children = n.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            // A child already in the collection keeps its row, so a child added directly stays L;
            // the walk still goes down into it, reaching every depth.
            if (query("SELECT 1 FROM tctg_agn_attr_group_node WHERE agn_group_id = ? AND agn_node_id = ?",
                new Object[] { Integer.valueOf(groupId), Integer.valueOf(children[i].getId()) }).isEmpty())
            {
                put(groupId, specId, children[i].getId(), "P");
            }
            addChildren(groupId, specId, children[i]);
        }
    }

    /** Takes the node out of the collection; with children, the nodes its parent brought in go too. */
    public void remove(int groupId, SpecNodeId node, boolean withChildren) throws AustinException
    {
        checkGroup(groupId);
        INode n = getNode(node);
        // The node's own row goes whatever its flag.
        update("DELETE FROM tctg_agn_attr_group_node WHERE agn_group_id = ? AND agn_node_id = ?",
            new Object[] { Integer.valueOf(groupId), Integer.valueOf(n.getId()) });
        if (withChildren)
        {
            removeChildren(groupId, n);
        }
    }

    private void removeChildren(int groupId, INode n) throws AustinException
    {
        INode[] children = n.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            // Only P rows are deleted, so descendants that were added directly stay in the
            // collection.
            update("DELETE FROM tctg_agn_attr_group_node WHERE agn_group_id = ? AND agn_node_id = ? AND agn_included = 'P'",
                new Object[] { Integer.valueOf(groupId), Integer.valueOf(children[i].getId()) });
            removeChildren(groupId, children[i]);
        }
    }

    private void put(int groupId, int specId, int nodeId, String included) throws AustinException
    {
        // Deleting first makes put replace an existing row for the node instead of adding a second
        // one.
        update("DELETE FROM tctg_agn_attr_group_node WHERE agn_group_id = ? AND agn_node_id = ?",
            new Object[] { Integer.valueOf(groupId), Integer.valueOf(nodeId) });
        update("INSERT INTO tctg_agn_attr_group_node (agn_group_id, agn_spec_id, agn_node_id, agn_included) VALUES (?, ?, ?, ?)",
            new Object[] { Integer.valueOf(groupId), Integer.valueOf(specId), Integer.valueOf(nodeId), included });
    }

    private void checkGroup(int groupId) throws AustinException
    {
        // Goes through getById, so a collection of another company counts as missing.
        if (getById(groupId) == null)
        {
            throw new AustinException("no attribute collection " + groupId);
        }
    }

    private INode getNode(SpecNodeId id) throws AustinException
    {
        try
        {
            Spec spec = SpecLoader.getInstance().getSpec(id.specId);
            INode n = (spec == null) ? null : spec.getINode(id.nodeId);
            // A node without a parent is refused just like a missing one, so neither add nor
            // remove can act on it.
            if (n == null || n.getParent() == null)
            {
                throw new AustinException("no spec node " + id.specId + "/" + id.nodeId);
            }
            return n;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    private ArrayList query(String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().query(sql, params);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    private int update(String sql, Object[] params) throws AustinException
    {
        try
        {
            return ctx.getDBContext().update(sql, params);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }
}
