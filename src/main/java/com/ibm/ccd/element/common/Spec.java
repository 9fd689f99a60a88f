/*
 * Holds one spec in memory and moves it to and from the database. load builds the tree in two
 * passes: it makes every node, then links each to its parent or the root. The nodes map and the
 * tree under root must agree, so addSubNode, addSubSpec, removeNode and copy change both together.
 * orderedNodes walks the tree parent before children, and most readers and storeNodes go through
 * it. toDB picks delete, insert or update, then makes SpecLoader forget the id so the next load
 * reads the new rows.
 */
package com.ibm.ccd.element.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.element.interfaces.ICacheable;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.IVersioned;

/**
 * A spec in memory: its row of tctg_spc_specification, its attributes and its tree of nodes
 * (tctg_nod_node, tctg_nat_node_attribute). The root node stands for the spec and is not stored.
 */
public class Spec implements IMutableSpec, ICacheable, IVersioned
{
    /**
     * Used by insert, update, delete, checkName and newNodeId; load is given its own context
     * instead.
     */
    private final DBContext db = new DBContext();
    /**
     * Stays -1 until insert takes a value from spc_seq; toDB treats -1 as a spec that is not
     * stored yet.
     */
    private int id = -1;
    private int companyId;
    private String name = "";
    /**
     * Starts at 0; insert sets it to 1 and each update adds one.
     */
    private int version = 0;
    /**
     * -1 means no primary key: pkParam stores it as NULL, and removeNode puts it back to -1 when
     * its node goes.
     */
    private int primaryKeyNodeId = -1;
    /**
     * Spec attribute name to value; setAttributeValue removes the key for null, so no null value
     * is ever kept.
     */
    private final HashMap attributes = new HashMap();
    /**
     * Id -1, empty name and no parent; getINode(-1) returns it, and storeNodes writes a NULL
     * parent for its children.
     */
    private final SpecNode root = new SpecNode(this, -1, "", null);
    /** Every node but the root, by id. */
    private final HashMap nodes = new HashMap();

    /** A new spec, not stored yet. */
    public Spec()
    {
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public void setCompanyId(int companyId)
    {
        this.companyId = companyId;
    }

    public String getType()
    {
        // Null when the type attribute was never set.
        return getAttributeValue(SpecAttributeEnum.TYPE_ENUM.db);
    }

    public void setType(String type)
    {
        setAttributeValue(SpecAttributeEnum.TYPE_ENUM.db, type);
    }

    public String getAttributeValue(String attr)
    {
        return (String) attributes.get(attr);
    }

    public void setAttributeValue(String attr, String value)
    {
        if (value == null)
        {
            attributes.remove(attr);
        }
        else
        {
            attributes.put(attr, value);
        }
    }

    public int getVersionId()
    {
        return version;
    }

    public INode getRootNode()
    {
        return root;
    }

    public IMutableNode getMutableRootNode()
    {
        return root;
    }

    public INode getINode(int nodeId)
    {
        // -1 gives the root; an id that is not in the map gives null.
        return (nodeId == -1) ? root : (INode) nodes.get(Integer.valueOf(nodeId));
    }

    public INode getINode(String path)
    {
        if (path == null)
        {
            return null;
        }
        // The path starts with the spec's name. For spec "Prod", "Prod/Dims/Width/" loses its
        // slash and gives parts "Dims" and "Width", found one level at a time.
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        if (p.equals(name))
        {
            return root;
        }
        // Checking name + "/" keeps spec "Prod" from matching "Products/x".
        if (!p.startsWith(name + "/"))
        {
            return null;
        }
        SpecNode node = root;
        String[] parts = p.substring(name.length() + 1).split("/");
        // A part with no matching child leaves node null, which ends the loop and is returned.
        for (int i = 0; i < parts.length && node != null; i++)
        {
            node = node.findChild(parts[i]);
        }
        return node;
    }

    public int getNodeIdFromPath(String path)
    {
        INode node = getINode(path);
        return (node == null) ? -1 : node.getId();
    }

    /**
     * Holds the root and every node by full path; a repeated path keeps the node that comes later
     * in order.
     */
    public HashMap getPathMap()
    {
        HashMap map = new HashMap();
        map.put(root.getPath(), root);
        for (Iterator i = orderedNodes(this).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            map.put(n.getPath(), n);
        }
        return map;
    }

    public ArrayList getOrderedAttributeList()
    {
        // Pre-order walk: each node comes before its children, and siblings keep childList order.
        // With root children A (holding A1) and B, the ids come out as A, A1, B, as strings.
        ArrayList nodes = new ArrayList();
        addDescendants(root, nodes);
        ArrayList ids = new ArrayList();
        for (int i = 0; i < nodes.size(); i++)
        {
            ids.add(String.valueOf(((INode) nodes.get(i)).getId()));
        }
        return ids;
    }

    /** The nodes of the spec's ordered attribute list (the nodes of its ids, in order). */
    public static List orderedNodes(com.ibm.ccd.element.interfaces.ISpec spec)
    {
        // Goes through the interface's id strings, so it works on any ISpec; an id the spec cannot
        // resolve adds null.
        ArrayList ids = spec.getOrderedAttributeList();
        ArrayList nodes = new ArrayList();
        for (int i = 0; i < ids.size(); i++)
        {
            nodes.add(spec.getINode(Integer.parseInt((String) ids.get(i))));
        }
        return nodes;
    }

    private static void addDescendants(SpecNode node, List list)
    {
        for (Iterator i = node.childList().iterator(); i.hasNext();)
        {
            SpecNode child = (SpecNode) i.next();
            list.add(child);
            addDescendants(child, list);
        }
    }

    public ArrayList getNodesWithAttributeValue(com.ibm.ccd.common.enums.gen.SchemaFacetEnum attribute, String value)
    {
        ArrayList found = new ArrayList();
        for (Iterator i = orderedNodes(this).iterator(); i.hasNext();)
        {
            SpecNode node = (SpecNode) i.next();
            Object v = node.getAttributes().get(attribute.db);
            // Multi-valued attributes hold a List (load collects them that way), so a node matches
            // when the list contains the value; single values must be equal.
            if (v != null && ((v instanceof List) ? ((List) v).contains(value) : v.equals(value)))
            {
                found.add(node);
            }
        }
        return found;
    }

    public int getPrimaryKeyNodeId()
    {
        return primaryKeyNodeId;
    }

    public void setPrimaryKeyNodeId(int nodeId)
    {
        primaryKeyNodeId = nodeId;
    }

    public IMutableNode addSubNode(IMutableNode node) throws AustinException
    {
        // The node comes from another spec. Its parent's relative path is looked up under this
        // spec's name, and a parent with no parent stands for the root.
        SpecNode source = (SpecNode) node;
        INode parent = source.getParent();
        // Example: a source parent at relative path "Dims" is looked up here as "Prod/Dims".
        SpecNode target = (parent == null) ? null : (SpecNode) getINode(parent.getParent() == null ? name : name + "/" + parent.getRelativePath());
        if (target == null)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.getId("SPEC_ERROR_NO_NODE"), new Object[] { parent == null ? node.getPath() : parent.getRelativePath() }));
        }
        // A child with the same name already there is returned as it is, so adding the same node
        // twice gives one copy.
        if (target.findChild(source.getName()) != null)
        {
            return target.findChild(source.getName());
        }
        // Only this node is copied, not its children, and it gets a fresh id from nod_seq.
        SpecNode copy = new SpecNode(this, newNodeId(), source.getName(), target);
        // Keeps the source node's id, stored as nod_subspec_node_id.
        copy.subSpecNodeId = source.getId();
        HashMap attrs = source.getAttributes();
        for (Iterator i = attrs.keySet().iterator(); i.hasNext();)
        {
            String key = (String) i.next();
            Object v = attrs.get(key);
            // List values are copied into new lists, so editing the copy's values leaves the
            // source's lists unchanged.
            copy.getAttributes().put(key, (v instanceof List) ? new ArrayList((List) v) : v);
        }
        target.childList().add(copy);
        // Registers only the copy; it has no children yet.
        nodeAdded(copy);
        return copy;
    }

    /** Copies every node of a sub spec under the node (spec_tree's "add sub spec"). */
    public void addSubSpec(Spec subSpec, IMutableNode under) throws AustinException
    {
        SpecNode target = (SpecNode) under;
        for (Iterator i = subSpec.root.childList().iterator(); i.hasNext();)
        {
            SpecNode child = (SpecNode) i.next();
            if (target.findChild(child.getName()) != null)
            {
                throw new AustinException(MessageBundle.getMessage(ResourceList.getId("SPEC_ERROR_NODE_NAME_EXISTS"), new Object[] { child.getName() }));
            }
            SpecNode copy = child.copyInto(this, target, false);
            target.childList().add(copy);
            // Puts the copy and all its descendants into the id map, which copyInto alone does not
            // do here.
            registerTree(copy);
        }
    }

    public void removeNode(String path) throws AustinException
    {
        SpecNode node = (SpecNode) getINode(path);
        // The root cannot be removed; neither can a path that is not in this spec.
        if (node == null || node == root)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.getId("SPEC_ERROR_NO_NODE"), new Object[] { path }));
        }
        ((SpecNode) node.getParent()).childList().remove(node);
        // Drops the whole subtree from the id map, not only the node, so lookups by id no longer
        // find its descendants.
        unregisterTree(node);
        // getINode(-1) returns the root, so a spec with no primary key stays at -1; only a key
        // node removed with this subtree resets it.
        if (getINode(primaryKeyNodeId) == null)
        {
            primaryKeyNodeId = -1;
        }
    }

    private void registerTree(SpecNode node)
    {
        nodeAdded(node);
        for (Iterator i = node.childList().iterator(); i.hasNext();)
        {
            registerTree((SpecNode) i.next());
        }
    }

    private void unregisterTree(SpecNode node)
    {
        nodes.remove(Integer.valueOf(node.getId()));
        for (Iterator i = node.childList().iterator(); i.hasNext();)
        {
            unregisterTree((SpecNode) i.next());
        }
    }

    /**
     * Registers the node by id only; the caller adds it to its parent's child list.
     */
    void nodeAdded(SpecNode node)
    {
        nodes.put(Integer.valueOf(node.getId()), node);
    }

    int newNodeId()
    {
        // Each call uses up a value from nod_seq; a failure becomes an unchecked
        // IllegalStateException, so callers need not declare SQLException.
        try
        {
            return db.nextValue("nod_seq");
        }
        catch (SQLException e)
        {
            throw new IllegalStateException("no node id: " + e.getMessage());
        }
    }

    /** A copy that can be edited without touching this one (the cached specs stay as stored). */
    public Spec copy()
    {
        // Keeps id and version, so toDB on the copy updates the stored row rather than inserting a
        // new one.
        Spec c = new Spec();
        c.id = id;
        c.companyId = companyId;
        c.name = name;
        c.version = version;
        c.primaryKeyNodeId = primaryKeyNodeId;
        c.attributes.putAll(attributes);
        for (Iterator i = root.childList().iterator(); i.hasNext();)
        {
            // Each top-level child is copied into the new spec's own tree, and registerTree fills
            // the new spec's id map.
            SpecNode copy = ((SpecNode) i.next()).copyInto(c, c.root, true);
            c.root.childList().add(copy);
            c.registerTree(copy);
        }
        return c;
    }

    // the database

    /** The stored spec of the id; null when there is none. */
    static Spec load(DBContext db, int specId) throws SQLException
    {
        ArrayList rows = db.query("SELECT spc_company_id, spc_name, spc_version, spc_primary_key_node_id"
            + " FROM tctg_spc_specification WHERE spc_id = ?", new Object[] { Integer.valueOf(specId) });
        // No row for the id: null, before any other query is run.
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
        Spec spec = new Spec();
        spec.id = specId;
        spec.companyId = ((Number) r[0]).intValue();
        spec.name = (String) r[1];
        spec.version = ((Number) r[2]).intValue();
        // A NULL primary key column becomes -1, the same mark pkParam writes back as NULL.
        spec.primaryKeyNodeId = (r[3] == null) ? -1 : ((Number) r[3]).intValue();
        Object[] idParam = new Object[] { Integer.valueOf(specId) };
        rows = db.query("SELECT spa_name, spa_value FROM tctg_spa_spec_attribute WHERE spa_spec_id = ?", idParam);
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] a = (Object[]) rows.get(i);
            spec.attributes.put(a[0], a[1]);
        }
        // Sorted by nod_order then nod_id, so each child list is built in stored sibling order.
        rows = db.query("SELECT nod_id, nod_parent_id, nod_name, nod_subspec_node_id FROM tctg_nod_node"
            + " WHERE nod_spec_id = ? ORDER BY nod_order, nod_id", idParam);
        HashMap parentOf = new HashMap();
        ArrayList ordered = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] n = (Object[]) rows.get(i);
            SpecNode node = new SpecNode(spec, ((Number) n[0]).intValue(), (String) n[2], null);
            node.subSpecNodeId = (n[3] == null) ? -1 : ((Number) n[3]).intValue();
            spec.nodes.put(Integer.valueOf(node.getId()), node);
            parentOf.put(node, n[1]);
            ordered.add(node);
        }
        // Second pass: every node already exists, so a child row read before its parent's row
        // still finds that parent. A NULL parent id means the root.
        for (int i = 0; i < ordered.size(); i++)
        {
            SpecNode node = (SpecNode) ordered.get(i);
            Number parentId = (Number) parentOf.get(node);
            SpecNode parent = (parentId == null) ? spec.root : (SpecNode) spec.nodes.get(Integer.valueOf(parentId.intValue()));
            node.setParentForLoad(parent);
            parent.childList().add(node);
        }
        // The join limits the rows to this spec's nodes, and nat_seq keeps the stored order of
        // multi-valued lists.
        rows = db.query("SELECT nat_node_id, nat_name, nat_value FROM tctg_nat_node_attribute, tctg_nod_node"
            + " WHERE nat_node_id = nod_id AND nod_spec_id = ? ORDER BY nat_node_id, nat_name, nat_seq", idParam);
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] a = (Object[]) rows.get(i);
            SpecNode node = (SpecNode) spec.nodes.get(Integer.valueOf(((Number) a[0]).intValue()));
            String attr = (String) a[1];
            if (SpecNode.isMultiValued(attr))
            {
                node.addToAttributeValues(attr, (String) a[2]);
            }
            else
            {
                // A single-valued name read twice keeps the last row read.
                node.getAttributes().put(attr, a[2]);
            }
        }
        return spec;
    }

    public int toDB(int mode) throws AustinException
    {
        try
        {
            int changed;
            // Mode 1 deletes; mode 0 always inserts; any other mode updates, or inserts when id is
            // -1. For example, mode 2 with id -1 inserts.
            if (mode == 1)
            {
                changed = delete();
            }
            else
            {
                changed = (mode == 0 || id == -1) ? insert() : update();
            }
            // Runs after each mode, including a delete that was refused; after an insert, id is
            // already the new one.
            SpecLoader.getInstance().forget(id);
            return changed;
        }
        catch (SQLException e)
        {
            // An SQL failure reaches callers as the exception TableAccess.wrap builds.
            throw TableAccess.wrap(e);
        }
    }

    private int insert() throws SQLException, AustinException
    {
        checkName();
        // Id and version are set before the row is written, so the attribute and node rows use the
        // new id. The empty set makes storeNodes insert every node.
        id = db.nextValue("spc_seq");
        version = 1;
        db.update("INSERT INTO tctg_spc_specification (spc_id, spc_company_id, spc_name, spc_version, spc_primary_key_node_id)"
            + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id), Integer.valueOf(companyId), name,
                Integer.valueOf(version), pkParam() });
        storeAttributes();
        storeNodes(new HashSet());
        return 1;
    }

    private int update() throws SQLException, AustinException
    {
        checkName();
        version++;
        db.update("UPDATE tctg_spc_specification SET spc_name = ?, spc_version = ?, spc_primary_key_node_id = ? WHERE spc_id = ?",
            new Object[] { name, Integer.valueOf(version), pkParam(), Integer.valueOf(id) });
        // Spec attributes are replaced as a whole: the old rows are deleted, then every current
        // pair is inserted.
        db.update("DELETE FROM tctg_spa_spec_attribute WHERE spa_spec_id = ?", new Object[] { Integer.valueOf(id) });
        storeAttributes();
        // Stored node ids still in the map are kept for update; rows for nodes no longer in the
        // map are deleted one by one.
        ArrayList rows = db.query("SELECT nod_id FROM tctg_nod_node WHERE nod_spec_id = ?", new Object[] { Integer.valueOf(id) });
        HashSet stored = new HashSet();
        for (int i = 0; i < rows.size(); i++)
        {
            Integer nodeId = Integer.valueOf(((Number) ((Object[]) rows.get(i))[0]).intValue());
            if (nodes.containsKey(nodeId))
            {
                stored.add(nodeId);
            }
            else
            {
                db.update("DELETE FROM tctg_nod_node WHERE nod_id = ?", new Object[] { nodeId });
            }
        }
        storeNodes(stored);
        return 1;
    }

    /** Deletes the spec unless a catalog or hierarchy uses it; 0 when one does. */
    private int delete() throws SQLException
    {
        Object[] idParam = new Object[] { Integer.valueOf(id) };
        // Any catalog or hierarchy that uses the spec stops the delete and gives 0.
        if (!db.query("SELECT 1 FROM tctg_ctg_catalog WHERE ctg_spec_id = ?", idParam).isEmpty()
            || !db.query("SELECT 1 FROM tctg_ctr_category_tree WHERE ctr_spec_id = ?", idParam).isEmpty())
        {
            return 0;
        }
        // Deletes only the spec row and returns the row count.
        return db.update("DELETE FROM tctg_spc_specification WHERE spc_id = ?", idParam);
    }

    private void checkName() throws SQLException, AustinException
    {
        // A null or blank name is refused before any query runs.
        if (name == null || name.trim().length() == 0)
        {
            throw new AustinException(MessageBundle.getText("SPEC_ERROR_NO_NAME"));
        }
        // Another spec of the same company with this exact name is refused; for a new spec the id
        // is -1, so every stored spec counts.
        if (!db.query("SELECT 1 FROM tctg_spc_specification WHERE spc_company_id = ? AND spc_name = ? AND spc_id <> ?",
            new Object[] { Integer.valueOf(companyId), name, Integer.valueOf(id) }).isEmpty())
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.getId("SPEC_ERROR_NAME_EXISTS"), new Object[] { name }));
        }
    }

    private Object pkParam()
    {
        return (primaryKeyNodeId == -1) ? null : Integer.valueOf(primaryKeyNodeId);
    }

    private void storeAttributes() throws SQLException
    {
        for (Iterator i = attributes.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            db.update("INSERT INTO tctg_spa_spec_attribute (spa_spec_id, spa_name, spa_value) VALUES (?, ?, ?)",
                new Object[] { Integer.valueOf(id), e.getKey(), e.getValue() });
        }
    }

    /** Writes every node: an update for the ids already stored, an insert for the others. */
    private void storeNodes(HashSet stored) throws SQLException
    {
        // Pre-order, so each parent is written before its children.
        List all = orderedNodes(this);
        for (int i = 0; i < all.size(); i++)
        {
            SpecNode node = (SpecNode) all.get(i);
            Integer nodeId = Integer.valueOf(node.getId());
            SpecNode parent = (SpecNode) node.getParent();
            // Top-level nodes get a NULL parent, which load reads back as the root.
            Object parentId = (parent == root) ? null : Integer.valueOf(parent.getId());
            // Order is the index among siblings, which load sorts by.
            Integer order = Integer.valueOf(parent.childList().indexOf(node));
            Object sub = (node.subSpecNodeId == -1) ? null : Integer.valueOf(node.subSpecNodeId);
            if (stored.contains(nodeId))
            {
                db.update("UPDATE tctg_nod_node SET nod_parent_id = ?, nod_name = ?, nod_order = ?, nod_subspec_node_id = ? WHERE nod_id = ?",
                    new Object[] { parentId, node.getName(), order, sub, nodeId });
                // The node's old attribute rows are deleted here, then every current value is
                // inserted below.
                db.update("DELETE FROM tctg_nat_node_attribute WHERE nat_node_id = ?", new Object[] { nodeId });
            }
            else
            {
                db.update("INSERT INTO tctg_nod_node (nod_id, nod_spec_id, nod_parent_id, nod_name, nod_order, nod_subspec_node_id)"
                    + " VALUES (?, ?, ?, ?, ?, ?)", new Object[] { nodeId, Integer.valueOf(id), parentId, node.getName(), order, sub });
            }
            for (Iterator a = node.getAttributes().entrySet().iterator(); a.hasNext();)
            {
                Map.Entry e = (Map.Entry) a.next();
                Object v = e.getValue();
                // A single value is wrapped as a one-item list, so every value gets one row; list
                // values get nat_seq 0, 1, 2 and so on in list order.
                List values = (v instanceof List) ? (List) v : java.util.Collections.singletonList(v);
                for (int k = 0; k < values.size(); k++)
                {
                    db.update("INSERT INTO tctg_nat_node_attribute (nat_node_id, nat_name, nat_seq, nat_value) VALUES (?, ?, ?, ?)",
                        new Object[] { nodeId, e.getKey(), Integer.valueOf(k), String.valueOf(values.get(k)) });
                }
            }
        }
    }

    public String toString()
    {
        // The name alone, with no id.
        return name;
    }
}
