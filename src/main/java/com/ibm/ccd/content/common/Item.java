package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.ArraySet;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.element.common.CatIdCtrId;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.common.ValidationError;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.serialized.common.EntryNode;
import com.ibm.ccd.serialized.common.EntryPath;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

/**
 * An item of a catalog (tctg_itm_item): its values by entry path (tctg_ita_item_attributes) and
 * the categories it is filed in (tctg_icm_item_category_map), as they are in the version of the
 * catalog it was read from. toDB stores a change in the catalog's current version: the rows that
 * change end in the version before and new ones start, so older versions keep what they held.
 * The item's data in the locations of the catalog's location hierarchies (RelationContainer) is
 * kept among its values: "@ctrId/catId" marks it available in the category, "@ctrId/catId/path"
 * (a path of the location spec) holds its value there; an empty one is the location's own too.
 */
public class Item extends com.ibm.ccd.element.common.AbstractEntry implements IItem
{
    /** The next version of a row that is still current. */
    public static final int CURRENT_VERSION = 999999999;
    /** The category of the items filed in none of a hierarchy's categories. */
    public static final int UNASSIGNED_CATEGORY_ID = -3;

    private final AustinContext ctx;
    private final Catalog catalog;
    private int id = -1;
    private String primaryKey;
    /** Exact entry path to value, in the order the values were set. */
    private final LinkedHashMap values = new LinkedHashMap();
    /** The categories (CatIdCtrId) the item is filed in. */
    private final ArrayList categories = new ArrayList();
    /** What is stored (null for a new item): values and categories. */
    private HashMap storedValues;
    private HashSet storedCategories;
    /** The collaboration areas the item is checked out into, as last read; null: not read. */
    private com.ibm.ccd.common.util.common.Attributes colAreaInfo;

    /** A new item of the catalog, not stored yet. */
    public Item(AustinContext ctx, Catalog catalog)
    {
        this.ctx = ctx;
        this.catalog = catalog;
    }

    /** The item of the id as it is in the version of the catalog read; null when it has none. */
    public static Item load(AustinContext ctx, Catalog catalog, int itemId) throws AustinException
    {
        int v = catalog.getVersionId();
        // The version is given twice. A row is visible when it started at or before v and ends at
        // or after it, so a row with next version 999999999 is still current.
        Object[] key = new Object[] { Integer.valueOf(itemId), Integer.valueOf(catalog.getId()), Integer.valueOf(v), Integer.valueOf(v) };
        ArrayList rows = DbAccess.query(ctx, "SELECT itm_primary_key FROM tctg_itm_item WHERE itm_id = ? AND itm_container_id = ?"
            + " AND itm_version_id <= ? AND itm_next_version_id >= ?", key);
        if (rows.isEmpty())
        {
            return null;
        }
        Item item = new Item(ctx, catalog);
        item.id = itemId;
        item.primaryKey = (String) ((Object[]) rows.get(0))[0];
        item.storedValues = new HashMap();
        item.storedCategories = new HashSet();
        ArrayList attrs = DbAccess.query(ctx, "SELECT ita_path, ita_value FROM tctg_ita_item_attributes WHERE ita_item_id = ? AND ita_catalog_id = ?"
            + " AND ita_version_id <= ? AND ita_next_version_id >= ? ORDER BY ita_path", key);
        for (int i = 0; i < attrs.size(); i++)
        {
            Object[] r = (Object[]) attrs.get(i);
            // A stored null is read as "", so an unchanged value compares equal to storedValues
            // when the item is next stored.
            Object value = (r[1] == null) ? "" : r[1];
            item.values.put(r[0], value);
            item.storedValues.put(r[0], value);
        }
        // The rows come back sorted by path string. They are put back in the spec's node order,
        // with occurrences in turn.
        item.sortValues();
        ArrayList cats = DbAccess.query(ctx, "SELECT icm_category_tree_id, icm_category_id FROM tctg_icm_item_category_map WHERE icm_item_id = ?"
            + " AND icm_catalog_id = ? AND icm_version_id <= ? AND icm_next_version_id >= ? ORDER BY icm_category_tree_id, icm_category_id", key);
        for (int i = 0; i < cats.size(); i++)
        {
            Object[] r = (Object[]) cats.get(i);
            CatIdCtrId c = new CatIdCtrId(((Number) r[1]).intValue(), ((Number) r[0]).intValue());
            item.categories.add(c);
            item.storedCategories.add(c);
        }
        return item;
    }

    public int getId()
    {
        return id;
    }

    /** The id the item is stored under; an unused one (-1) makes the next store add the item as a new one (a clone). */
    public void setId(int id)
    {
        // Setting a different id drops what is known to be stored.
        if (id != this.id)
        {
            this.id = id;
            storedValues = null;
            storedCategories = null;
        }
    }

    public String getPrimaryKey()
    {
        return primaryKey;
    }

    public ICatalog getCatalog()
    {
        return catalog;
    }

    /** The catalog the item belongs to. */
    public ICatalog getContainer()
    {
        return catalog;
    }

    /** The value of the catalog's display attribute; the primary key when it has none or no value. */
    public String getDisplayValue()
    {
        INode attr = catalog.getDisplayAttribute();
        String v = (attr == null) ? null : getAttributeValue(attr.getPath());
        // An empty display value falls back to the primary key, or to "" when there is none.
        return (v == null || v.length() == 0) ? StringUtils.checkString(primaryKey, "") : v;
    }

    public String getDisplayValueForLocale()
    {
        return getDisplayValue();
    }

    /** The value at the entry path (the first occurrence when the path names a node that occurs several times). */
    public String getAttributeValue(String path)
    {
        Object v = values.get(path);
        // Values never hold null, so a missing path falls back to the first occurrence. Example:
        // "/Root/Color" becomes "/Root/Color#0".
        if (v == null && !values.containsKey(path))
        {
            v = values.get(path + "#0");
        }
        return (String) v;
    }

    /** Same as getAttributeValue (the value every locale sees). */
    public String getGlobalAttribute(String path)
    {
        return getAttributeValue(path);
    }

    public String getValue(EntryPath path)
    {
        return getAttributeValue(path.getExactPath());
    }

    /**
     * Sets the value at the entry path (null or empty: no value; in a location an empty value is
     * the location's own); the primary key node's value is the key.
     */
    public void setAttributeValue(String path, String value)
    {
        // Empty values are kept under "@". That way hasValuesAt sees the location's own value, and
        // the node does not inherit from a location above.
        String v = (value == null || (value.length() == 0 && !path.startsWith(LOCATION))) ? null : value;
        if (v == null)
        {
            values.remove(path);
        }
        else
        {
            values.put(path, v);
        }
        INode pk = primaryKeyNode();
        // Clearing the primary key node's value also sets primaryKey to null.
        if (pk != null && pk.getPath().equals(EntryPath.nodePath(path)))
        {
            primaryKey = v;
        }
    }

    public void setGlobalAttribute(String path, String value)
    {
        setAttributeValue(path, value);
    }

    /** Sets the value at the entry path; an AustinException when it is not of its node's type. */
    public void setAttributeValueUsingPathAndThrowExceptionForInvalidTypeConversion(String path, String value) throws AustinException
    {
        INode n = catalog.getSpec().getINode(EntryPath.nodePath(path));
        // An empty or null value, or a path with no node in the spec, is not type-checked. Such a
        // value removes the value at the path.
        String error = (n == null || value == null || value.length() == 0) ? null : conversionError(n, value);
        if (error != null)
        {
            throw new AustinException(error);
        }
        setAttributeValue(path, value);
    }

    public ArrayList getOrderedAttributeList()
    {
        return catalog.getSpec().getOrderedAttributeList();
    }

    /** The values by exact entry path. */
    public Map getValues()
    {
        return new LinkedHashMap(values);
    }

    /** The item itself keeps its values by entry path. */
    public Item getEntryNodeManager()
    {
        return this;
    }

    /** The item's value tree: the spec's nodes in order, with the item's values and occurrences. */
    public EntryNode getRootEntryNode()
    {
        ISpec spec = catalog.getSpec();
        INode root = spec.getRootNode();
        EntryNode top = new EntryNode(root, root.getPath(), false, null, this, false);
        addEntryNodes(top, root, root.getPath(), root.getPath(), null);
        return top;
    }

    /** The item's value tree, whose nodes set the item's values. */
    public EntryNode getMasterNode()
    {
        return getRootEntryNode();
    }

    /**
     * Adds the nodes of the spec node's children below the entry node: own is the exact path of
     * the entry node, read the path its values are read from (a location above, for what a
     * location inherits).
     */
    private void addEntryNodes(EntryNode parent, INode node, String own, String read, Location location)
    {
        INode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            addEntryNode(parent, children[i], own, read, location);
        }
    }

    /** Adds the entry node of the spec node c below the parent (of the exact path own, read from read). */
    private void addEntryNode(EntryNode parent, INode c, String own, String read, Location location)
    {
        {
            String path = own + "/" + c.getName();
            String from = read + "/" + c.getName();
            boolean inherited = parent.isInherited();
            // A node inherits only when its parent does not already, a location is being read, and
            // the node is in one of the location's inherited attribute groups.
            boolean inheritable = !inherited && location != null && location.inheritable.contains(Integer.valueOf(c.getId()));
            // Own values win. The node inherits only when nothing is stored at or below its own
            // path.
            if (inheritable && !hasValuesAt(path))
            {
                inherited = true;
                // Example: with prefix "@4/17/", the path "@4/17/Root/Price" is looked up as
                // "Root/Price" in the locations above category 17.
                from = location.source(path.substring(location.prefix.length()));
            }
            if (c.isMultiOccurrence())
            {
                EntryNode dir = new EntryNode(c, path, true, null, this, inherited);
                dir.setInheritable(inheritable);
                parent.addChild(dir);
                // The occurrences are counted at the path the values are read from, but each one
                // keeps an exact path of this location.
                int n = occurrences(from);
                for (int k = 0; k < n; k++)
                {
                    EntryNode occ = new EntryNode(c, path + "#" + k, false, (String) values.get(from + "#" + k), this, inherited);
                    dir.addChild(occ);
                    addEntryNodes(occ, c, path + "#" + k, from + "#" + k, location);
                }
            }
            else
            {
                EntryNode en = new EntryNode(c, path, false, (String) values.get(from), this, inherited);
                en.setInheritable(inheritable);
                parent.addChild(en);
                addEntryNodes(en, c, path, from, location);
            }
        }
    }

    /** Takes the item's values at the exact path and below it away. */
    public void removeValuesAt(String path)
    {
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String p = (String) i.next();
            // The separators keep "/A/B" from taking "/A/BC" along with it.
            if (p.equals(path) || p.startsWith(path + "/") || p.startsWith(path + "#"))
            {
                i.remove();
            }
        }
    }

    /** Adds an occurrence, without a value yet, to the node of the path (ending without #n) that occurs several times; its index. */
    public int addOccurrence(String path)
    {
        int n = occurrences(path);
        // "" marks the new occurrence so that occurrences() counts it. Example: with #0 and #1
        // held, it adds #2 and returns 2.
        values.put(path + "#" + n, "");
        return n;
    }

    /** Deletes the occurrence of the index of the node of the path; the ones after it move up. The number of occurrences left. */
    public int deleteOccurrence(String path, int index)
    {
        int n = occurrences(path);
        // An index out of range changes nothing and returns the count as it was.
        if (index < 0 || index >= n)
        {
            return n;
        }
        removeValuesAt(path + "#" + index);
        LinkedHashMap moved = new LinkedHashMap();
        for (Iterator i = values.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            String p = (String) e.getKey();
            for (int k = index + 1; k < n; k++)
            {
                String from = path + "#" + k;
                // Matching the whole step keeps "#1" from catching "#10".
                if (p.equals(from) || p.startsWith(from + "/") || p.startsWith(from + "#"))
                {
                    // Example: deleting #1 of 3 moves "#2" to "#1" and "#2/x" to "#1/x". The order
                    // of the values is kept.
                    p = path + "#" + (k - 1) + p.substring(from.length());
                    break;
                }
            }
            moved.put(p, e.getValue());
        }
        values.clear();
        values.putAll(moved);
        return n - 1;
    }

    /**
     * Reads the node of the item's live tree (not an occurrence, under a node that is not inherited)
     * again from the item's values, after an action changed them.
     */
    public void refresh(EntryNode en) throws AustinException
    {
        String path = en.getExactPath();
        // The path must hold a '/', or substring fails.
        String parent = path.substring(0, path.lastIndexOf('/'));
        Location location = null;
        if (path.startsWith(LOCATION))
        {
            // A location path is "@ctr/cat/...". Non-numeric ids fail in parseInt.
            String[] ids = path.substring(1).split("/");
            ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(Integer.parseInt(ids[0]));
            location = new Location(tree.getCategory(Integer.parseInt(ids[1])), getLocationDefinition(tree.getId()));
        }
        // Only the node is rebuilt, under a throwaway parent. Its own path is also the path it
        // reads from.
        EntryNode holder = new EntryNode(en.getNode().getParent(), parent, false, null, this, false);
        addEntryNode(holder, en.getNode(), parent, parent, location);
        en.replace((EntryNode) holder.getChildren().get(0));
    }

    /** True when the item has a value at the exact path or below it. */
    public boolean hasValuesAt(String path)
    {
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String p = (String) i.next();
            if (p.equals(path) || p.startsWith(path + "/") || p.startsWith(path + "#"))
            {
                return true;
            }
        }
        return false;
    }

    // locations

    private static final String LOCATION = "@";
    private static final String AVAILABLE = "Y";

    /** The value path of the item's data in the category of the hierarchy. */
    public static String locationKey(int ctrId, int catId)
    {
        return LOCATION + ctrId + "/" + catId;
    }

    /** The locations (CatIdCtrId) the item is available in. */
    public List getLocations()
    {
        ArrayList found = new ArrayList();
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String p = (String) i.next();
            int slash = p.indexOf('/');
            // Only the availability marker "@ctr/cat", which has exactly one slash, counts. Value
            // keys "@ctr/cat/path" do not.
            if (p.startsWith(LOCATION) && slash > 0 && slash == p.lastIndexOf('/'))
            {
                // Ids that are not numbers are read as -1. CatIdCtrId takes the category id first.
                found.add(new CatIdCtrId(StringUtils.checkInt(p.substring(slash + 1), -1), StringUtils.checkInt(p.substring(1, slash), -1)));
            }
        }
        return found;
    }

    public boolean isAvailableInLocation(int catId)
    {
        // Only the category id is compared, in any hierarchy.
        List found = getLocations();
        for (int i = 0; i < found.size(); i++)
        {
            if (((CatIdCtrId) found.get(i)).catId == catId)
            {
                return true;
            }
        }
        return false;
    }

    /** Makes the item available in the category of the hierarchy, or not (its values there go with it). */
    public void setAvailableInLocation(int ctrId, int catId, boolean available)
    {
        String key = locationKey(ctrId, catId);
        if (available)
        {
            values.put(key, AVAILABLE);
            return;
        }
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String p = (String) i.next();
            // The "/" keeps "@4/1" from removing "@4/12".
            if (p.equals(key) || p.startsWith(key + "/"))
            {
                i.remove();
            }
        }
    }

    /** The catalog's location attributes on the hierarchy; null when it has none there. */
    public RelationContainer getLocationDefinition(int ctrId) throws AustinException
    {
        RelationContainer[] all = getLocationDefinitions(ctx, catalog);
        for (int i = 0; i < all.length; i++)
        {
            ICategoryTree tree = all[i].getHierarchy();
            if (tree != null && tree.getId() == ctrId)
            {
                return all[i];
            }
        }
        return null;
    }

    /** The catalog's location attributes; a collaboration area's catalog has those of the catalog its entries come from. */
    public static RelationContainer[] getLocationDefinitions(AustinContext ctx, ICatalog catalog) throws AustinException
    {
        RelationContainer[] all = RelationContainer.getByCtg(ctx, catalog);
        // A collaboration area is looked up only when the catalog has no location attributes of
        // its own.
        ICollaborationArea area = (all.length > 0) ? null : com.ibm.ccd.workflow.common.CollaborationArea.getByContainer(ctx, catalog);
        return (area != null && area.getSrcContainer() instanceof ICatalog) ? RelationContainer.getByCtg(ctx, (ICatalog) area.getSrcContainer()) : all;
    }

    /**
     * The item's value tree in the location: the nodes of the location spec with the item's values
     * there, or (for the nodes of the collections its locations inherit, where it has none of its
     * own) those of the nearest location above that has some. Null when the catalog has no location
     * attributes on the category's hierarchy, or (create false) the item is not available there.
     */
    public EntryNode getLocationRootEntryNode(ICategory cat, boolean create) throws AustinException
    {
        RelationContainer definition = (cat == null) ? null : getLocationDefinition(cat.getCategoryTree().getId());
        // With create true, the tree is built even where the item is not available yet.
        if (definition == null || (!create && !isAvailableInLocation(cat.getId())))
        {
            return null;
        }
        Location location = new Location(cat, definition);
        INode root = definition.getSpec().getRootNode();
        String own = location.prefix + root.getPath();
        EntryNode top = new EntryNode(root, own, false, null, this, false);
        addEntryNodes(top, root, own, own, location);
        return top;
    }

    /** A location being read: its value paths' start, the nodes it inherits, the category. */
    private class Location
    {
        final String prefix;
        final HashSet inheritable = new HashSet();
        final ICategory cat;

        Location(ICategory cat, RelationContainer definition) throws AustinException
        {
            this.cat = cat;
            prefix = locationKey(cat.getCategoryTree().getId(), cat.getId()) + "/";
            int[] groups = definition.getInhAttrGroupIds();
            for (int i = 0; i < groups.length; i++)
            {
                // The location inherits the nodes of every inherited attribute group.
                int[] nodes = ids(ctx, "SELECT agn_node_id FROM tctg_agn_attr_group_node WHERE agn_group_id = ?", new Object[] { Integer.valueOf(groups[i]) });
                for (int k = 0; k < nodes.length; k++)
                {
                    inheritable.add(Integer.valueOf(nodes[k]));
                }
            }
        }

        /** Where the path (below the location's start) is read from: the nearest location above with values there. */
        String source(String path)
        {
            for (ICategory up = cat.getParent(); up != null; up = up.getParent())
            {
                // The search runs from the parent category up to the root of the same hierarchy.
                String p = locationKey(cat.getCategoryTree().getId(), up.getId()) + "/" + path;
                if (hasValuesAt(p))
                {
                    return p;
                }
            }
            // No location key starts "@/", so a path found nowhere above reads no values.
            return LOCATION + "/" + path;
        }
    }

    /** How many occurrences of the node at the path (ending without #n) hold values. */
    public int occurrences(String path)
    {
        int n = 0;
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String p = (String) i.next();
            if (p.startsWith(path + "#"))
            {
                String rest = p.substring(path.length() + 1);
                int end = rest.indexOf('/');
                // The count is the highest index plus one, so a gap still counts. Example: #0 and
                // #3 give 4. An index that is not a number adds nothing.
                n = Math.max(n, StringUtils.checkInt(end < 0 ? rest : rest.substring(0, end), -1) + 1);
            }
        }
        return n;
    }

    /** The value nodes of the item, in the spec's order. */
    public List getEntryNodes()
    {
        ArrayList all = new ArrayList();
        getRootEntryNode().collect(all);
        ArrayList result = new ArrayList();
        for (int i = 0; i < all.size(); i++)
        {
            EntryNode n = (EntryNode) all.get(i);
            if (n.isValue() && n.getNode().getParent() != null)
            {
                result.add(n);
            }
        }
        return result;
    }

    /** The value nodes of this item and, after them, those of the other item at paths this one has not. */
    public ArraySet getUnionOfAttributes(IItem other, boolean flag)
    {
        ArraySet union = new ArraySet();
        HashSet paths = new HashSet();
        List[] both = { getEntryNodes(), (other == null) ? new ArrayList() : ((Item) other).getEntryNodes() };
        for (int k = 0; k < both.length; k++)
        {
            for (int i = 0; i < both[k].size(); i++)
            {
                EntryNode n = (EntryNode) both[k].get(i);
                // The first node seen at an exact path wins, so this item's nodes take precedence
                // over the other's.
                if (paths.add(n.getExactPath()))
                {
                    union.add(n);
                }
            }
        }
        return union;
    }

    // categories

    /** The categories the item is filed in (CatIdCtrId). */
    public List getCategoryIds()
    {
        return new ArrayList(categories);
    }

    /** The ids of the categories of the hierarchy the item is filed in. */
    public int[] getCategoryIds(int ctrId)
    {
        ArrayList ids = new ArrayList();
        for (int i = 0; i < categories.size(); i++)
        {
            CatIdCtrId c = (CatIdCtrId) categories.get(i);
            if (c.ctrId == ctrId)
            {
                ids.add(Integer.valueOf(c.catId));
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) ids.get(i)).intValue();
        }
        return result;
    }

    /** The categories the item is filed in (ICategory), of every hierarchy of the catalog. */
    public ArrayList getCategories() throws AustinException
    {
        ArrayList result = new ArrayList();
        // Each hierarchy is fetched once. Categories whose hierarchy or category is not found are
        // left out.
        HashMap trees = new HashMap();
        for (int i = 0; i < categories.size(); i++)
        {
            CatIdCtrId c = (CatIdCtrId) categories.get(i);
            ICategoryTree tree = (ICategoryTree) trees.get(Integer.valueOf(c.ctrId));
            if (tree == null)
            {
                tree = ctx.getCatalogMgr().getCategoryTreeById(c.ctrId);
                trees.put(Integer.valueOf(c.ctrId), tree);
            }
            ICategory cat = (tree == null) ? null : tree.getCategory(c.catId);
            if (cat != null)
            {
                result.add(cat);
            }
        }
        return result;
    }

    public boolean isInCategory(int ctrId, int catId)
    {
        return categories.contains(new CatIdCtrId(catId, ctrId));
    }

    /** Files the item in the category (of any hierarchy of the catalog). */
    public void addCategory(int ctrId, int catId)
    {
        CatIdCtrId c = new CatIdCtrId(catId, ctrId);
        // -3 is never stored as a filing, and a category already held is not added twice.
        if (catId != UNASSIGNED_CATEGORY_ID && !categories.contains(c))
        {
            categories.add(c);
        }
    }

    public void addToCategoryMapAndCCMCategories(ICategory category)
    {
        addCategory(category.getCategoryTree().getId(), category.getId());
    }

    public void removeCategory(int ctrId, int catId)
    {
        categories.remove(new CatIdCtrId(catId, ctrId));
    }

    /** Takes the item out of every category of the hierarchy. */
    public void removeCategories(int ctrId)
    {
        for (Iterator i = categories.iterator(); i.hasNext();)
        {
            if (((CatIdCtrId) i.next()).ctrId == ctrId)
            {
                i.remove();
            }
        }
    }

    /** A new item of the same catalog with this item's values and categories, not stored yet. */
    public Item copy()
    {
        // The id stays -1 and nothing is marked as stored, so toDB adds the copy as a new item.
        Item copy = new Item(ctx, catalog);
        copy.values.putAll(values);
        copy.primaryKey = primaryKey;
        copy.categories.addAll(categories);
        return copy;
    }

    // checks and storing

    private INode primaryKeyNode()
    {
        ISpec spec = catalog.getSpec();
        return (spec == null || spec.getPrimaryKeyNodeId() == -1) ? null : spec.getINode(spec.getPrimaryKeyNodeId());
    }

    /**
     * Checks the item against its spec: a primary key that no other item of the catalog has, a value
     * for each node that must occur, and each value of its node's type, length and enumeration.
     */
    public void validate(EntryValidationErrors errors) throws AustinException
    {
        // A blank primary key counts as none.
        if (primaryKey == null || primaryKey.trim().length() == 0)
        {
            INode pk = primaryKeyNode();
            errors.addGlobal(new ValidationError(new EntryNode(pk, pk == null ? "" : pk.getPath(), false, null), ValidationError.Type.REQUIRED,
                text("ITEM_ERROR_NO_PRIMARY_KEY", null)));
        }
        else if (!DbAccess.query(ctx, "SELECT 1 FROM tctg_itm_item WHERE itm_container_id = ? AND itm_primary_key = ? AND itm_id <> ?"
            + " AND itm_next_version_id = " + CURRENT_VERSION, new Object[] { Integer.valueOf(catalog.getId()), primaryKey, Integer.valueOf(id) })
            .isEmpty())
        {
            // Only the other current rows of the catalog are compared. A new item's id is -1, so
            // it is compared with every current row.
            errors.addGlobal(new ValidationError(new EntryNode(primaryKeyNode(), "", false, primaryKey), ValidationError.Type.NOT_UNIQUE,
                text("ITEM_ERROR_DUPLICATE_PRIMARY_KEY", primaryKey)));
        }
        List nodes = Spec.orderedNodes(catalog.getSpec());
        for (int i = 0; i < nodes.size(); i++)
        {
            INode n = (INode) nodes.get(i);
            // Only value nodes directly under the root must occur. A first occurrence (#0) counts
            // through getAttributeValue.
            if (n.getMinOccurrence() > 0 && !n.isGrouping() && n.getParent() != null && n.getParent().getParent() == null
                && getAttributeValue(n.getPath()) == null)
            {
                errors.addGlobal(new ValidationError(new EntryNode(n, n.getPath(), false, null), ValidationError.Type.REQUIRED,
                    text("ITEM_ERROR_VALUE_REQUIRED", n.getName())));
            }
        }
        for (Iterator i = values.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            INode n = catalog.getSpec().getINode(EntryPath.nodePath((String) e.getKey()));
            // Empty values, such as new occurrences, and paths not in the catalog's spec are not
            // checked here.
            if (n == null || ((String) e.getValue()).length() == 0)
            {
                continue;
            }
            String error = checkValue(n, (String) e.getValue());
            if (error != null)
            {
                errors.addGlobal(new ValidationError(new EntryNode(n, (String) e.getKey(), false, (String) e.getValue()), ValidationError.Type.INVALID,
                    error));
            }
        }
        validateLocations(errors);
    }

    /**
     * Checks the item's values in each location it is available in against the location spec: a
     * value (its own or inherited) for each node that must occur, each own value of its node's type.
     * The errors are the location's (CatIdCtrId).
     */
    private void validateLocations(EntryValidationErrors errors) throws AustinException
    {
        List locations = getLocations();
        for (int i = 0; i < locations.size(); i++)
        {
            CatIdCtrId loc = (CatIdCtrId) locations.get(i);
            ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(loc.ctrId);
            EntryNode root = (tree == null) ? null : getLocationRootEntryNode(tree.getCategory(loc.catId), false);
            ArrayList nodes = new ArrayList();
            if (root != null)
            {
                root.collect(nodes);
            }
            for (int k = 0; k < nodes.size(); k++)
            {
                EntryNode en = (EntryNode) nodes.get(k);
                INode n = en.getNode();
                String v = en.getValue();
                if (!en.isValue() || n.getParent() == null)
                {
                    continue;
                }
                if (v == null || v.length() == 0)
                {
                    // Inherited values count toward a required node, but only the item's own
                    // values are type-checked.
                    if (n.getMinOccurrence() > 0 && n.getParent().getParent() == null)
                    {
                        errors.addLocal(loc, new ValidationError(en, ValidationError.Type.REQUIRED, text("ITEM_ERROR_VALUE_REQUIRED", n.getName())));
                    }
                }
                else if (!en.isInherited() && checkValue(n, v) != null)
                {
                    errors.addLocal(loc, new ValidationError(en, ValidationError.Type.INVALID, checkValue(n, v)));
                }
            }
        }
    }

    /** What is wrong with the value as one of the node's (its type, length, choices); null when nothing. */
    String checkValue(INode n, String v)
    {
        String error = conversionError(n, v);
        if (error != null)
        {
            return error;
        }
        // A length that is missing or not a number reads as -1, and a length of 0 or less sets no
        // limit.
        int max = StringUtils.checkInt(n.getAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db), -1);
        if (max > 0 && v.length() > max)
        {
            return text("ITEM_ERROR_TOO_LONG", String.valueOf(max));
        }
        Object choices = n.getAttributes().get(SchemaFacetEnum.STRING_ENUMERATION_ENUM.db);
        // Choices apply only when they are a non-empty List, and the match is exact.
        if (choices instanceof List && !((List) choices).isEmpty() && !((List) choices).contains(v))
        {
            return text("ITEM_ERROR_NOT_IN_ENUMERATION", v);
        }
        return null;
    }

    /** What is wrong with the value as one of its node's type (a number, a whole number, a flag); null when nothing. */
    private String conversionError(INode n, String v)
    {
        BasicTypeEnum type = n.getBasicType();
        try
        {
            if (type == BasicTypeEnum.INTEGER_ENUM)
            {
                // Numbers are trimmed first. A whole number must fit in a long, and any number
                // Double.parseDouble accepts, such as "1e3", passes.
                Long.parseLong(v.trim());
            }
            else if (type == BasicTypeEnum.NUMBER_ENUM || type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM)
            {
                Double.parseDouble(v.trim());
            }
        }
        catch (NumberFormatException e)
        {
            return text("ITEM_ERROR_NOT_A_NUMBER", v);
        }
        // Flags must be exactly "true" or "false", in lower case.
        if (type == BasicTypeEnum.FLAG_ENUM && !"true".equals(v) && !"false".equals(v))
        {
            return text("ITEM_ERROR_NOT_A_FLAG", v);
        }
        return null;
    }

    /**
     * Stores the item in the catalog's current version: mode 0 adds it, 1 deletes it, 2 saves its
     * changes. What is wrong with it goes to the errors and nothing is stored. The catalog's
     * pre-processing script runs on it before the checks, its processing script after them and its
     * post-save script after the store. Returns the number of items changed.
     */
    public int toDB(int mode, EntryValidationErrors errors) throws AustinException
    {
        if (!catalog.isModifiable())
        {
            throw new AustinException(text("ITEM_ERROR_CATALOG_NOT_MODIFIABLE", catalog.getName()));
        }
        int vc = catalog.getVersionId();
        if (vc == CURRENT_VERSION)
        {
            // the current version named by the pages' id for it: its own id
            vc = previousVersion(ctx, catalog.getId(), CURRENT_VERSION);
        }
        // vp is the version before the one being written, and ended rows stay visible up to it. It
        // is -1 when the catalog has no earlier version.
        int vp = previousVersion(ctx, catalog.getId(), vc);
        Object[] key = new Object[] { Integer.valueOf(id), Integer.valueOf(catalog.getId()) };
        if (mode == 1)
        {
            // An item that was never stored has no rows to end.
            if (id == -1)
            {
                return 0;
            }
            endRows(ctx, "tctg_itm_item", "itm", "itm_id = ? AND itm_container_id = ?", key, vc, vp);
            endRows(ctx, "tctg_ita_item_attributes", "ita", "ita_item_id = ? AND ita_catalog_id = ?", key, vc, vp);
            endRows(ctx, "tctg_icm_item_category_map", "icm", "icm_item_id = ? AND icm_catalog_id = ?", key, vc, vp);
            return 1;
        }
        // The pre-processing script runs before the checks, so any values it sets are checked too.
        catalog.runScript(ContainerAttributeEnum.PRE_SCRIPT_NAME_ENUM, this);
        validate(errors);
        if (errors.hasErrors())
        {
            return 0;
        }
        catalog.runScript(ContainerAttributeEnum.SCRIPT_NAME_ENUM, this);
        // After setId or copy, storedValues is null, so the item is stored as a new one. It then
        // gets a fresh id from itm_seq, not the id that was set.
        boolean isNew = (mode == 0 || id == -1 || storedValues == null);
        if (isNew)
        {
            // With storedValues empty, every value and category below is inserted.
            id = DbAccess.nextValue(ctx, "itm_seq");
            key[0] = Integer.valueOf(id);
            storedValues = new HashMap();
            storedCategories = new HashSet();
        }
        else if (values.equals(storedValues) && new HashSet(categories).equals(storedCategories))
        {
            // Map and Set equality ignore order. When nothing changed, nothing is written and no
            // script runs.
            return 0;
        }
        else
        {
            // The item row is ended and written again on every change, with the primary key as it
            // is now.
            endRows(ctx, "tctg_itm_item", "itm", "itm_id = ? AND itm_container_id = ?", key, vc, vp);
        }
        DbAccess.update(ctx, "INSERT INTO tctg_itm_item (itm_id, itm_company_id, itm_container_id, itm_primary_key, itm_version_id) VALUES (?, ?, ?, ?, ?)",
            new Object[] { key[0], Integer.valueOf(ctx.getCompanyId()), key[1], primaryKey, Integer.valueOf(vc) });
        // Every path that was stored or is set now is compared. Paths whose value is equal are
        // skipped, a changed path ends its old row and inserts a new one, and a removed path only
        // ends its old row.
        HashSet paths = new HashSet(storedValues.keySet());
        paths.addAll(values.keySet());
        for (Iterator i = paths.iterator(); i.hasNext();)
        {
            String path = (String) i.next();
            Object now = values.get(path);
            Object before = storedValues.get(path);
            if (now == null ? before == null : now.equals(before))
            {
                continue;
            }
            if (before != null)
            {
                endRows(ctx, "tctg_ita_item_attributes", "ita", "ita_item_id = ? AND ita_catalog_id = ? AND ita_path = ?",
                    new Object[] { key[0], key[1], path }, vc, vp);
            }
            if (now != null)
            {
                // A path whose node is not in the spec, such as a location value, is stored with
                // node id -1.
                INode n = catalog.getSpec().getINode(EntryPath.nodePath(path));
                DbAccess.update(ctx, "INSERT INTO tctg_ita_item_attributes (ita_company_id, ita_catalog_id, ita_item_id, ita_path, ita_node_id, ita_value,"
                    + " ita_version_id) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(ctx.getCompanyId()), key[1], key[0], path,
                        Integer.valueOf(n == null ? -1 : n.getId()), now, Integer.valueOf(vc) });
            }
        }
        for (Iterator i = storedCategories.iterator(); i.hasNext();)
        {
            CatIdCtrId c = (CatIdCtrId) i.next();
            if (!categories.contains(c))
            {
                endRows(ctx, "tctg_icm_item_category_map", "icm", "icm_item_id = ? AND icm_catalog_id = ? AND icm_category_tree_id = ?"
                    + " AND icm_category_id = ?", new Object[] { key[0], key[1], Integer.valueOf(c.ctrId), Integer.valueOf(c.catId) }, vc, vp);
            }
        }
        for (int i = 0; i < categories.size(); i++)
        {
            CatIdCtrId c = (CatIdCtrId) categories.get(i);
            if (!storedCategories.contains(c))
            {
                DbAccess.update(ctx, "INSERT INTO tctg_icm_item_category_map (icm_company_id, icm_catalog_id, icm_item_id, icm_category_tree_id,"
                    + " icm_category_id, icm_version_id) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(ctx.getCompanyId()), key[1],
                        key[0], Integer.valueOf(c.ctrId), Integer.valueOf(c.catId), Integer.valueOf(vc) });
            }
        }
        // These copies become what the next store compares against.
        storedValues = new HashMap(values);
        storedCategories = new HashSet(categories);
        catalog.runScript(ContainerAttributeEnum.POST_SAVE_SCRIPT_NAME_ENUM, this);
        return 1;
    }

    /** Orders the values as the spec orders its nodes, occurrences in turn. */
    private void sortValues()
    {
        List nodes = catalog.getSpec() == null ? new ArrayList() : Spec.orderedNodes(catalog.getSpec());
        HashMap order = new HashMap();
        for (int i = 0; i < nodes.size(); i++)
        {
            order.put(((INode) nodes.get(i)).getPath(), Integer.valueOf(i));
        }
        ArrayList keys = new ArrayList(values.keySet());
        final HashMap rank = order;
        java.util.Collections.sort(keys, new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                Integer x = (Integer) rank.get(EntryPath.nodePath((String) a));
                Integer y = (Integer) rank.get(EntryPath.nodePath((String) b));
                // Both ranks lie between 0 and MAX_VALUE, so the difference cannot overflow. Paths
                // not in the spec, such as location values, sort last.
                int c = (x == null ? Integer.MAX_VALUE : x.intValue()) - (y == null ? Integer.MAX_VALUE : y.intValue());
                // Ties go by string order, so "#10" comes before "#2".
                return (c != 0) ? c : ((String) a).compareTo((String) b);
            }
        });
        LinkedHashMap sorted = new LinkedHashMap();
        for (int i = 0; i < keys.size(); i++)
        {
            sorted.put(keys.get(i), values.get(keys.get(i)));
        }
        values.clear();
        values.putAll(sorted);
    }

    // rows of versions

    /** The catalog's version before the version given; -1 when it has none. */
    static int previousVersion(AustinContext ctx, int catalogId, int versionId) throws AustinException
    {
        ArrayList rows = DbAccess.query(ctx, "SELECT MAX(ver_id) FROM tctg_ver_version WHERE ver_object_type = 'CATALOG' AND ver_object_id = ? AND ver_id < ?",
            new Object[] { Integer.valueOf(catalogId), Integer.valueOf(versionId) });
        Object v = ((Object[]) rows.get(0))[0];
        // MAX returns one row, which is null when there is no earlier version.
        return (v == null) ? -1 : ((Number) v).intValue();
    }

    /**
     * Ends the current rows of the table that the condition selects: the rows made in the current
     * version vc are dropped, the older ones end in the version before (vp).
     */
    static void endRows(AustinContext ctx, String table, String prefix, String where, Object[] params, int vc, int vp) throws AustinException
    {
        Object[] withVersion = new Object[params.length + 1];
        // Slot 0 holds the version and the condition's parameters follow it, in the order of the
        // placeholders.
        withVersion[0] = Integer.valueOf(vc);
        System.arraycopy(params, 0, withVersion, 1, params.length);
        // The DELETE has to run first. Otherwise the UPDATE would end a row made in vc at vp,
        // before its own start, and the DELETE would no longer find it.
        DbAccess.update(ctx, "DELETE FROM " + table + " WHERE " + prefix + "_version_id = ? AND " + prefix + "_next_version_id = " + CURRENT_VERSION
            + " AND " + where, withVersion);
        // The rows that survive stay visible up to vp. Example: with vc 12 and vp 9, a row started
        // in version 4 now covers versions 4 to 9.
        withVersion[0] = Integer.valueOf(vp);
        DbAccess.update(ctx, "UPDATE " + table + " SET " + prefix + "_next_version_id = ? WHERE " + prefix + "_next_version_id = " + CURRENT_VERSION
            + " AND " + where, withVersion);
    }

    /** The ids of the rows of a query's first column. */
    static int[] ids(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = DbAccess.query(ctx, sql, params);
        int[] ids = new int[rows.size()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = ((Number) ((Object[]) rows.get(i))[0]).intValue();
        }
        return ids;
    }

    private String text(String key, String arg)
    {
        return ctx.getMessage(ResourceList.getId(key), arg == null ? null : new Object[] { arg });
    }

    public String toString()
    {
        return getDisplayValue();
    }

    // the item as an entry

    /** The node of the catalog's spec of the id; null when the spec has none. */
    public INode getNode(int nodeId)
    {
        return catalog.getSpec().getINode(nodeId);
    }

    public com.ibm.ccd.common.enums.gen.ScriptContextEnum getScriptContextType()
    {
        return com.ibm.ccd.common.enums.gen.ScriptContextEnum.ITEM_ENUM;
    }

    /**
     * The collaboration areas the item is checked out into, under "-3" (the item as a whole): the
     * ids of the areas of its catalog that hold a copy of it.
     */
    public com.ibm.ccd.common.util.interfaces.IAttributes getColAreaInfoNodes()
    {
        if (colAreaInfo == null)
        {
            updateColAreaInfoFromDb();
        }
        return colAreaInfo;
    }

    /**
     * Reads again which collaboration areas the item is checked out into: per node id the steps it
     * waits in edit, "-3" for an area whose step edits it as a whole.
     */
    public void updateColAreaInfoFromDb()
    {
        try
        {
            // On error, the item is shown as checked out into no area, and this is not read again
            // until a successful notifySaved.
            colAreaInfo = (com.ibm.ccd.common.util.common.Attributes) com.ibm.ccd.workflow.common.CollaborationArea.getColAreaInfo(ctx, catalog.getContainerType().db, catalog.getId(), id);
        }
        catch (AustinException e)
        {
            // no areas to tell of
            colAreaInfo = new com.ibm.ccd.common.util.common.Attributes();
        }
    }

    /** True when the item is checked out into a collaboration area. */
    public boolean isCheckedOut()
    {
        return !getColAreaInfoNodes().getAllNames().isEmpty();
    }

    /** The item was stored (saved) or not: what was read of the areas it is in is read again when next asked for. */
    public void notifySaved(boolean saved)
    {
        if (saved)
        {
            // Clearing the value makes the next getColAreaInfoNodes read from the database again.
            colAreaInfo = null;
        }
    }

    /** Checks the item of the id out of its catalog into the collaboration area. */
    public static WorkEntryStateEnum checkoutItem(AustinContext ctx, int itemId, ICollaborationArea area) throws AustinException
    {
        if (area == null)
        {
            // A missing area fails without touching the database.
            return WorkEntryStateEnum.CHECKOUT_FAILED_ENUM;
        }
        // The checkout is committed as one transaction and rolled back when it throws.
        ctx.getDBContext().useTransaction();
        try
        {
            WorkEntryStateEnum state = area.checkOutEntry(itemId);
            ctx.getDBContext().commit();
            return state;
        }
        catch (AustinException e)
        {
            ctx.getDBContext().rollback();
            throw e;
        }
    }
}
