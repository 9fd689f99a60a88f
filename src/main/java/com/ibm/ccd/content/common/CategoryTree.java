/*
 * Keeps one hierarchy's row and its categories in the database. load reads the row, and the
 * private categories query turns tctg_cat_category rows into Category objects for every lookup
 * method. Each category edit (add, rename, delete, value change) writes its rows and then, through
 * logChange, a history row holding the action and what it replaced. rollbackToVersion replays
 * those history rows newest first to undo them. toDB writes the hierarchy row itself: it deletes
 * it, inserts it together with a root category and a creation version, or updates it.
 */
package com.ibm.ccd.content.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICategoryTreeMap;
import com.ibm.ccd.element.common.AbstractContainer;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A hierarchy (a row of tctg_ctr_category_tree) and its categories.
 */
public class CategoryTree extends AbstractContainer implements ICategoryTree
{
    /**
     * Starts as the category-tree db name and is replaced by load or setType.
     */
    private String type = CategoryTreeTypeEnum.CATEGORY_TREE_ENUM.db;
    private String displayAttribute;
    /**
     * A node path; when it resolves to no node, getPathAttribute falls back to the display
     * attribute.
     */
    private String pathAttribute;

    public CategoryTree(AustinContext ctx)
    {
        super(ctx);
    }

    /** The company's hierarchy of the id; null when there is none. */
    static CategoryTree load(AustinContext ctx, int treeId) throws SQLException
    {
        // Matches the id only among rows whose company is the context's or -2; a hierarchy of any
        // other company yields null.
        ArrayList rows = ctx.getDBContext().query("SELECT ctr_name, ctr_type, ctr_spec_id, ctr_display_attribute, ctr_path_attribute,"
            + " ctr_object_group_id, ctr_company_id FROM tctg_ctr_category_tree WHERE ctr_id = ? AND ctr_company_id IN (?, -2)",
            new Object[] { Integer.valueOf(treeId), Integer.valueOf(ctx.getCompanyId()) });
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
        CategoryTree t = new CategoryTree(ctx);
        t.id = treeId;
        t.name = (String) r[0];
        t.type = (String) r[1];
        // A null spec column becomes -1, the no-spec value that toDB writes back as null.
        t.specId = (r[2] == null) ? -1 : ((Number) r[2]).intValue();
        t.displayAttribute = (String) r[3];
        t.pathAttribute = (String) r[4];
        t.objectGroupId = ((Number) r[5]).intValue();
        t.companyId = ((Number) r[6]).intValue();
        t.loadAttributes();
        return t;
    }

    public ContainerTypeEnum getContainerType()
    {
        return ContainerTypeEnum.CATEGORY_TREE_ENUM;
    }

    protected LockObjectEnum getLockType()
    {
        return LockObjectEnum.CATEGORY_TREE_ENUM;
    }

    public boolean isCollaborationArea() throws AustinException
    {
        try
        {
            // True when a catalog of a type other than a plain catalog or lookup table uses this
            // hierarchy, or when a collaboration area row exists for this container type and id.
            // SQL failures come back wrapped as AustinException.
            return !ctx.getDBContext().query("SELECT 1 FROM tctg_ctg_catalog WHERE ctg_category_tree_id = ? AND ctg_type NOT IN (?, ?)",
                new Object[] { Integer.valueOf(getId()), com.ibm.ccd.common.enums.gen.CatalogTypeEnum.CATALOG_ENUM.db,
                    com.ibm.ccd.common.enums.gen.CatalogTypeEnum.LOOKUP_TABLE_ENUM.db }).isEmpty()
                || com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable.getByContainer(ctx, getContainerType().db, getId()).length > 0;
        }
        catch (java.sql.SQLException e)
        {
            throw wrap(e);
        }
    }

    /** Where the category of the id is checked out (CollaborationArea.getColAreaInfo). */
    com.ibm.ccd.common.util.interfaces.IAttributes getColAreaInfo(int categoryId) throws AustinException
    {
        return com.ibm.ccd.workflow.common.CollaborationArea.getColAreaInfo(ctx, getContainerType().db, getId(), categoryId);
    }

    public String getType()
    {
        return type;
    }

    /** CATEGORY_TREE or ORGANIZATION_TREE (CategoryTreeTypeEnum); anything else: CATEGORY_TREE. */
    public void setType(String type)
    {
        this.type = (CategoryTreeTypeEnum.getEnumFromDbName(type) == null) ? CategoryTreeTypeEnum.CATEGORY_TREE_ENUM.db : type;
    }

    public INode getDisplayAttribute()
    {
        ISpec spec = getSpec();
        if (spec == null)
        {
            return null;
        }
        INode node = spec.getINode(displayAttribute);
        int primaryKey = spec.getPrimaryKeyNodeId();
        // Falls back to the spec's primary key node only when the stored path resolves to no node
        // and the spec has a primary key (-1 means none); with no spec the result is null.
        // Example: with no display node found and primary key node 12, node 12 is returned.
        return (node != null || primaryKey == -1) ? node : spec.getINode(primaryKey);
    }

    public void setDisplayAttribute(String nodePath)
    {
        // An empty path is stored as null, meaning no display attribute is set.
        displayAttribute = (nodePath == null || nodePath.length() == 0) ? null : nodePath;
    }

    public void setDisplayAttributeId(String nodeId)
    {
        // The id is turned into the node's path; an id that resolves to no node clears the display
        // attribute.
        setDisplayAttribute(pathOf(nodeId));
    }

    public INode getPathAttribute()
    {
        INode node = (getSpec() == null) ? null : getSpec().getINode(pathAttribute);
        // With no spec or no matching node, the path attribute is whatever getDisplayAttribute
        // gives, including its primary key fallback.
        return (node != null) ? node : getDisplayAttribute();
    }

    public void setPathAttribute(String nodePath)
    {
        pathAttribute = (nodePath == null || nodePath.length() == 0) ? null : nodePath;
    }

    private String pathOf(String nodeId)
    {
        ISpec spec = getSpec();
        // The id must be a decimal integer, since other text makes Integer.parseInt throw
        // NumberFormatException. A null or empty id, or no spec, gives null.
        INode node = (spec == null || nodeId == null || nodeId.length() == 0) ? null : spec.getINode(Integer.parseInt(nodeId));
        return (node == null) ? null : node.getPath();
    }

    public ICategory getRootCategory() throws AustinException
    {
        // Rows come ordered by cat_id, so when more than one row has no parent, the one with the
        // lowest id is returned.
        ArrayList list = categories("cat_parent_id IS NULL", null);
        return list.isEmpty() ? null : (ICategory) list.get(0);
    }

    public ICategory getCategory(int categoryId) throws AustinException
    {
        ArrayList list = categories("cat_id = ?", Integer.valueOf(categoryId));
        return list.isEmpty() ? null : (ICategory) list.get(0);
    }

    public CategorySet getCategorySet() throws AustinException
    {
        // 1 = 1 fills the where slot of categories, so every category of the hierarchy is read, in
        // cat_id order.
        return new CategorySet(categories("1 = 1", null));
    }

    /** The children of the category of the id, by name. */
    public ArrayList getChildCategories(int categoryId) throws AustinException
    {
        ArrayList list = categories("cat_parent_id = ?", Integer.valueOf(categoryId));
        // categories returns a new list on each call, so sorting it in place touches no shared
        // state. Names compare ignoring case, and equal names keep their cat_id order because
        // Collections.sort is stable.
        java.util.Collections.sort(list, new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((Category) a).getName().compareToIgnoreCase(((Category) b).getName());
            }
        });
        return list;
    }

    // editing categories (category data entry) and rolling back to a version

    /**
     * Adds a category of the name under the parent, built by the hierarchy's entry build script when
     * it has one; an AustinException when the parent already has one of that name.
     */
    public ICategory addCategory(ICategory parent, String categoryName) throws AustinException
    {
        // A null name becomes empty, which checkName rejects; blanks are trimmed before both the
        // check and the insert.
        String n = (categoryName == null) ? "" : categoryName.trim();
        // An except value of -1 excludes no existing category from the duplicate check.
        checkName(parent.getId(), n, -1);
        int catId = DbAccess.nextValue(ctx, "cat_seq");
        DbAccess.update(ctx, "INSERT INTO tctg_cat_category (cat_id, cat_category_tree_id, cat_parent_id, cat_name) VALUES (?, ?, ?, ?)",
            new Object[] { Integer.valueOf(catId), Integer.valueOf(id), Integer.valueOf(parent.getId()), n });
        // The ADD history row is written before the script runs; rollback undoes ADD by deleting
        // the category and its map pairs.
        logChange(catId, "ADD", Integer.valueOf(parent.getId()), null, null);
        // The category is read back through categories, so the script and the caller get a
        // Category built like any other.
        ICategory added = getCategory(catId);
        runScript(ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM, added);
        return added;
    }

    /** Renames the category; an AustinException when its parent already has one of that name. */
    public void renameCategory(ICategory category, String categoryName) throws AustinException
    {
        String n = (categoryName == null) ? "" : categoryName.trim();
        // If the name is unchanged after trimming, nothing is written or logged.
        if (n.equals(category.getName()))
        {
            return;
        }
        ICategory parent = category.getParent();
        // The category's own id is excluded from the duplicate check, and a root, having no
        // parent, is checked with parent id -1.
        checkName(parent == null ? -1 : parent.getId(), n, category.getId());
        DbAccess.update(ctx, "UPDATE tctg_cat_category SET cat_name = ? WHERE cat_id = ?", new Object[] { n, Integer.valueOf(category.getId()) });
        // The history row keeps category.getName() as the old value, which REN rollback writes
        // back as the name.
        logChange(category.getId(), "REN", null, null, category.getName());
    }

    private void checkName(int parentId, String n, int except) throws AustinException
    {
        // This check runs before the query, so an empty name never reaches the database.
        if (n.length() == 0)
        {
            throw new AustinException(MessageBundle.getText("CATEGORY_NAME_EMPTY"));
        }
        // Only siblings under the same parent are compared, so a category of the same name
        // elsewhere in the hierarchy is allowed.
        if (!DbAccess.query(ctx, "SELECT 1 FROM tctg_cat_category WHERE cat_category_tree_id = ? AND cat_parent_id = ? AND cat_name = ? AND cat_id <> ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(parentId), n, Integer.valueOf(except) }).isEmpty())
        {
            throw new AustinException(MessageBundle.format(MessageBundle.getText("CATEGORY_NAME_TAKEN"), new Object[] { n }));
        }
    }

    /** Deletes a category without children (not the root) with its values and hierarchy map pairs. */
    public void deleteCategory(ICategory category) throws AustinException
    {
        // The root (no parent) and any category with children are refused before anything is
        // written.
        if (category.getParent() == null || !getChildCategories(category.getId()).isEmpty())
        {
            throw new AustinException(MessageBundle.format(MessageBundle.getText("CATEGORY_NOT_DELETABLE"), new Object[] { category.getName() }));
        }
        // Values are logged one by one before the DEL row. Because rollback works newest first, it
        // re-inserts the category from DEL before it restores these values.
        HashMap values = getCategoryValues(category);
        for (Iterator i = values.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            logChange(category.getId(), "VAL", null, (Integer) e.getKey(), (String) e.getValue());
        }
        Integer catId = Integer.valueOf(category.getId());
        // Map pairs where the category is source or target are removed first; they are not logged,
        // so rollback does not bring them back.
        DbAccess.update(ctx, "DELETE FROM tctg_ccm_category_category_map WHERE ccm_src_cat_id = ? OR ccm_dst_cat_id = ?", new Object[] { catId, catId });
        DbAccess.update(ctx, "DELETE FROM tctg_cat_category WHERE cat_id = ?", new Object[] { catId });
        logChange(category.getId(), "DEL", Integer.valueOf(category.getParent().getId()), null, category.getName());
    }

    /** The category's values: node id (Integer) to value. */
    public HashMap getCategoryValues(ICategory category) throws AustinException
    {
        ArrayList rows = DbAccess.query(ctx, "SELECT cav_node_id, cav_value FROM tctg_cav_category_value WHERE cav_category_id = ?",
            new Object[] { Integer.valueOf(category.getId()) });
        HashMap values = new HashMap();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Node ids become Integer whatever numeric type the driver returns, so lookups with
            // Integer.valueOf(nodeId) match.
            values.put(Integer.valueOf(((Number) r[0]).intValue()), r[1]);
        }
        return values;
    }

    /** Sets the category's value of the node (empty or null: none). */
    public void setCategoryValue(ICategory category, int nodeId, String value) throws AustinException
    {
        String old = (String) getCategoryValues(category).get(Integer.valueOf(nodeId));
        // Empty and null both mean no value, so with an old value of null and a new value of
        // empty, the method returns without writing.
        String v = (value == null || value.length() == 0) ? null : value;
        if ((old == null) ? v == null : old.equals(v))
        {
            return;
        }
        Object[] key = new Object[] { Integer.valueOf(category.getId()), Integer.valueOf(nodeId) };
        // Delete then insert replaces the value whether or not a row existed; with v null, only
        // the delete runs.
        DbAccess.update(ctx, "DELETE FROM tctg_cav_category_value WHERE cav_category_id = ? AND cav_node_id = ?", key);
        if (v != null)
        {
            DbAccess.update(ctx, "INSERT INTO tctg_cav_category_value (cav_category_id, cav_node_id, cav_value) VALUES (?, ?, ?)",
                new Object[] { key[0], key[1], v });
        }
        // old is null when the node had no value, and VAL rollback then only deletes the row.
        logChange(category.getId(), "VAL", null, Integer.valueOf(nodeId), old);
    }

    private void logChange(int catId, String action, Integer parentId, Integer nodeId, String oldValue) throws AustinException
    {
        // cah_date comes from the application clock, and rollbackToVersion compares it with
        // ver_date to choose the changes to undo; cah_id comes from cah_seq and sets their order.
        DbAccess.update(ctx, "INSERT INTO tctg_cah_category_history (cah_id, cah_ctr_id, cah_cat_id, cah_action, cah_parent_id, cah_node_id, cah_old_value,"
            + " cah_date) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(DbAccess.nextValue(ctx, "cah_seq")), Integer.valueOf(id),
                Integer.valueOf(catId), action, parentId, nodeId, oldValue, new java.sql.Timestamp(System.currentTimeMillis()) });
    }

    /**
     * Undoes, newest first, every change to the categories made after the version ended, when the
     * next version was taken (added categories go, deleted ones come back with their values, names
     * and values are as they were; nothing for the current version), then adds a version that says
     * so. Returns the number of changes undone.
     */
    public int rollbackToVersion(int versionId) throws AustinException
    {
        ArrayList when = DbAccess.query(ctx, "SELECT ver_date, ver_name FROM tctg_ver_version WHERE ver_id = ? AND ver_object_type = ? AND ver_object_id = ?",
            new Object[] { Integer.valueOf(versionId), getContainerType().db, Integer.valueOf(id) });
        if (when.isEmpty())
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.CATEGORY_ERROR_SELECT_VERSION_FOR_ROLLBACK, null));
        }
        Object[] version = (Object[]) when.get(0);
        // end is the earliest date among this hierarchy's versions with a larger id. With none, it
        // is null and no change is read. Example: with version 7 taken at T1 and version 8 at T2,
        // rolling back to 7 undoes every change logged at or after T2.
        Object end = ((Object[]) DbAccess.query(ctx, "SELECT MIN(ver_date) FROM tctg_ver_version WHERE ver_object_type = ? AND ver_object_id = ?"
            + " AND ver_id > ?", new Object[] { getContainerType().db, Integer.valueOf(id), Integer.valueOf(versionId) }).get(0))[0];
        // Ordering by cah_id DESC replays changes newest first, so each is undone against the
        // state its later changes left.
        ArrayList changes = (end == null) ? new ArrayList() : DbAccess.query(ctx, "SELECT cah_id, cah_cat_id, cah_action, cah_parent_id, cah_node_id,"
            + " cah_old_value FROM tctg_cah_category_history WHERE cah_ctr_id = ? AND cah_date >= ? ORDER BY cah_id DESC",
            new Object[] { Integer.valueOf(id), end });
        for (int i = 0; i < changes.size(); i++)
        {
            Object[] c = (Object[]) changes.get(i);
            Object catId = c[1];
            String action = (String) c[2];
            // c holds cah_id, cah_cat_id, cah_action, cah_parent_id, cah_node_id and
            // cah_old_value, in that order.
            if (action.equals("ADD"))
            {
                DbAccess.update(ctx, "DELETE FROM tctg_ccm_category_category_map WHERE ccm_src_cat_id = ? OR ccm_dst_cat_id = ?", new Object[] { catId, catId });
                DbAccess.update(ctx, "DELETE FROM tctg_cat_category WHERE cat_id = ?", new Object[] { catId });
            }
            else if (action.equals("DEL"))
            {
                // The category comes back with its old id, and with the parent and name taken from
                // the DEL history row.
                DbAccess.update(ctx, "INSERT INTO tctg_cat_category (cat_id, cat_category_tree_id, cat_parent_id, cat_name) VALUES (?, ?, ?, ?)",
                    new Object[] { catId, Integer.valueOf(id), c[3], c[5] });
            }
            else if (action.equals("REN"))
            {
                DbAccess.update(ctx, "UPDATE tctg_cat_category SET cat_name = ? WHERE cat_id = ?", new Object[] { c[5], catId });
            }
            else
            {
                // Any other action is treated as a value change: the current value row is removed,
                // and the old value is inserted again when it is not null.
                DbAccess.update(ctx, "DELETE FROM tctg_cav_category_value WHERE cav_category_id = ? AND cav_node_id = ?", new Object[] { catId, c[4] });
                if (c[5] != null)
                {
                    DbAccess.update(ctx, "INSERT INTO tctg_cav_category_value (cav_category_id, cav_node_id, cav_value) VALUES (?, ?, ?)",
                        new Object[] { catId, c[4], c[5] });
                }
            }
            // Each undone change is removed from the history, so a later rollback does not undo it
            // a second time.
            DbAccess.update(ctx, "DELETE FROM tctg_cah_category_history WHERE cah_id = ?", new Object[] { c[0] });
        }
        try
        {
            // The text of the new named version carries the name of the version rolled back to.
            insertVersion(CtgVersionEnum.NAMED_ENUM.db, MessageBundle.format(MessageBundle.getText("CATEGORY_TREE_ROLLED_BACK_TO"),
                new Object[] { version[1] }));
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
        // The count covers every history row read, and is zero when end was null.
        return changes.size();
    }

    private ArrayList categories(String where, Object param) throws AustinException
    {
        try
        {
            // where is pasted into the SQL text. A given param binds to its ?, and a null param
            // means there is no second parameter.
            ArrayList rows = ctx.getDBContext().query("SELECT cat_id, cat_parent_id, cat_name FROM tctg_cat_category WHERE cat_category_tree_id = ? AND "
                + where + " ORDER BY cat_id", (param == null) ? new Object[] { Integer.valueOf(id) } : new Object[] { Integer.valueOf(id), param });
            ArrayList list = new ArrayList();
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                // A null parent id becomes -1, as for the root.
                list.add(new Category(this, ((Number) r[0]).intValue(), (r[1] == null) ? -1 : ((Number) r[1]).intValue(), (String) r[2]));
            }
            return list;
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    public int toDB(int mode, EntryValidationErrors errors) throws AustinException
    {
        try
        {
            // Mode 1 deletes the hierarchy row after deleteCommon and returns the number of rows
            // deleted; no name checks run.
            if (mode == 1)
            {
                deleteCommon();
                return ctx.getDBContext().update("DELETE FROM tctg_ctr_category_tree WHERE ctr_id = ?", new Object[] { Integer.valueOf(id) });
            }
            // An empty name is reported through errors and nothing is written; the return value 0
            // is the only other sign of this to callers.
            if (name.length() == 0)
            {
                errors.addGlobal(MessageBundle.getMessage(ResourceList.CATEGORY_ERROR_HIERARCHY_NAME_IS_EMPTY, null));
                return 0;
            }
            // Names must be unique within the company; the hierarchy's own id is excluded, so an
            // update that keeps the name passes.
            if (!ctx.getDBContext().query("SELECT 1 FROM tctg_ctr_category_tree WHERE ctr_company_id = ? AND ctr_name = ? AND ctr_id <> ?",
                new Object[] { Integer.valueOf(companyId), name, Integer.valueOf(id) }).isEmpty())
            {
                throw new AustinException(MessageBundle.getMessage(ResourceList.CATALOG_ERROR_DUPLICATE_CATEGORY_TREE_NAME, null));
            }
            // Slots 0 to 5 are the columns, slot 6 is the id and slot 7 the company, so the same
            // array feeds the insert and, cut to seven slots, the update.
            Object[] values = new Object[] { name, type, (specId == -1) ? null : Integer.valueOf(specId), displayAttribute, pathAttribute,
                Integer.valueOf(objectGroupId), null, Integer.valueOf(companyId) };
            // Mode 0 takes a new id even when the object already has one, so mode 0 always inserts
            // a new row.
            if (mode == 0 || id == -1)
            {
                id = ctx.getDBContext().nextValue("ctr_seq");
                values[6] = Integer.valueOf(id);
                ctx.getDBContext().update("INSERT INTO tctg_ctr_category_tree (ctr_name, ctr_type, ctr_spec_id, ctr_display_attribute, ctr_path_attribute,"
                    + " ctr_object_group_id, ctr_id, ctr_company_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", values);
                // Every new hierarchy gets a root category, with parent NULL and the same name as
                // the hierarchy.
                ctx.getDBContext().update("INSERT INTO tctg_cat_category (cat_id, cat_category_tree_id, cat_parent_id, cat_name) VALUES (?, ?, NULL, ?)",
                    new Object[] { Integer.valueOf(ctx.getDBContext().nextValue("cat_seq")), Integer.valueOf(id), name });
                storeAttributes();
                insertVersion(CtgVersionEnum.CREATION_ENUM.db, name);
                return 1;
            }
            values[6] = Integer.valueOf(id);
            // The first seven slots match the UPDATE's placeholders, ending with ctr_id, so the
            // company is never changed by an update.
            Object[] update = new Object[7];
            System.arraycopy(values, 0, update, 0, 7);
            int n = ctx.getDBContext().update("UPDATE tctg_ctr_category_tree SET ctr_name = ?, ctr_type = ?, ctr_spec_id = ?, ctr_display_attribute = ?,"
                + " ctr_path_attribute = ?, ctr_object_group_id = ? WHERE ctr_id = ?", update);
            storeAttributes();
            return n;
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    // paths

    public List getDisplayPathsForCategories(List categoryIds, int versionId, String displayDelimiter, String rawDelimiter, String prefix)
        throws AustinException
    {
        ArrayList paths = new ArrayList();
        for (int i = 0; i < categoryIds.size(); i++)
        {
            // Each id is read through its trimmed string form, so Integer and String ids both
            // work; an id that names no category of this hierarchy adds nothing.
            ICategory c = getCategory(Integer.parseInt(String.valueOf(categoryIds.get(i)).trim()));
            if (c != null)
            {
                paths.addAll(c.getFullDisplayPathsAndRawPathsSorted(displayDelimiter, rawDelimiter, prefix));
            }
        }
        return paths;
    }

    /** The same for the categories of the ids, found in whichever of the company's hierarchies holds them. */
    public static List getDisplayPathsForCategories(AustinContext ctx, List categoryIds, int versionId, String displayDelimiter, String rawDelimiter,
        String prefix) throws AustinException
    {
        ArrayList paths = new ArrayList();
        for (int i = 0; i < categoryIds.size(); i++)
        {
            try
            {
                ArrayList rows = ctx.getDBContext().query("SELECT cat_category_tree_id FROM tctg_cat_category WHERE cat_id = ?",
                    new Object[] { Integer.valueOf(String.valueOf(categoryIds.get(i)).trim()) });
                // The hierarchy is loaded through load, so a category whose hierarchy belongs to
                // another company adds nothing.
                CategoryTree tree = rows.isEmpty() ? null : load(ctx, ((Number) ((Object[]) rows.get(0))[0]).intValue());
                if (tree != null)
                {
                    // A one-element list makes the instance method work only on the category that
                    // was just looked up.
                    ArrayList one = new ArrayList();
                    one.add(categoryIds.get(i));
                    paths.addAll(tree.getDisplayPathsForCategories(one, versionId, displayDelimiter, rawDelimiter, prefix));
                }
            }
            catch (SQLException e)
            {
                throw wrap(e);
            }
        }
        return paths;
    }

    // hierarchy maps, the items-only-on-leaves rule, attributes, delete checks

    /** The attribute that holds "true" while items may be filed only in leaf categories. */
    private static final String ITEMS_ONLY_ON_LEAVES = "ITEMS_ONLY_ON_LEAVES";

    public ICategoryTreeMap getCategoryTreeMap(ICategoryTree dstTree)
    {
        return new CategoryTreeMap(ctx, this, dstTree);
    }

    public boolean itemsOnlyOnLeaves()
    {
        return "true".equals(getAttributeValue(ITEMS_ONLY_ON_LEAVES));
    }

    public void itemsOnlyOnLeaves(boolean onlyOnLeaves)
    {
        // false stores an empty value, which setAttributeValue turns into removing the attribute,
        // so itemsOnlyOnLeaves then reads false.
        setAttributeValue(ITEMS_ONLY_ON_LEAVES, onlyOnLeaves ? "true" : "");
    }

    public void setAttributeValue(String attr, String value)
    {
        // The old value is always dropped first, so setting replaces the attribute's values rather
        // than adding to them.
        deleteAttribute(attr);
        if (value != null && value.length() > 0)
        {
            addToAttributeValues(attr, value);
        }
    }

    public boolean isSystemAttribute(String attr)
    {
        // Both the leaves flag and any name that is a ContainerAttributeEnum db name count as
        // system attributes.
        return ITEMS_ONLY_ON_LEAVES.equals(attr) || ContainerAttributeEnum.getEnumFromDbName(attr) != null;
    }

    public String checkIfCanDelete(boolean forDisplay) throws AustinException
    {
        try
        {
            Object[] key = new Object[] { Integer.valueOf(id) };
            // Uses are checked in this order: catalogs, categorization maps, then catalogs that
            // use the hierarchy for locations. reasons holds the message key at the same index.
            String[] uses = { "SELECT ctg_name FROM tctg_ctg_catalog WHERE ctg_category_tree_id = ? ORDER BY ctg_name",
                "SELECT ctm_categmap_name FROM tctg_ctm_categorization_map WHERE ctm_cattree_id = ? ORDER BY ctm_categmap_name",
                "SELECT ctg_name FROM tctg_rec_relation_container, tctg_ctg_catalog WHERE rec_ctr_id = ? AND ctg_id = rec_catalog_id ORDER BY ctg_name" };
            String[] reasons = { "CATEGORY_TREE_USED_BY_CATALOG", "CATEGORY_TREE_USED_BY_CATEGORIZATION_MAP", "CATEGORY_TREE_USED_FOR_LOCATIONS" };
            for (int i = 0; i < uses.length; i++)
            {
                ArrayList rows = ctx.getDBContext().query(uses[i], key);
                if (!rows.isEmpty())
                {
                    // Only the first name in alphabetical order is reported.
                    String user = (String) ((Object[]) rows.get(0))[0];
                    // With forDisplay, both names are HTML-escaped.
                    return MessageBundle.getMessage(ResourceList.getId(reasons[i]), new Object[] { forDisplay ? StringUtils.escapeForHTML(name) : name,
                        forDisplay ? StringUtils.escapeForHTML(user) : user });
                }
            }
            // null means nothing found uses the hierarchy, so it may be deleted.
            return null;
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }
}
