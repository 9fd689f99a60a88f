/*
 * Maps a tctg_ctg_catalog row to an object and back, and keeps the catalog's hierarchies, ordering
 * flag and links in its attribute map. load reads one row of the current company and fills the
 * inherited fields, then loads attributes. toDB deletes, inserts or updates that row after check
 * has validated the name and spec. The primary hierarchy is a column; secondary ones are string
 * ids under SECONDARY_CATEGORY_TREES. Linking catalogs writes a map row, then linkAttributes keeps
 * this catalog's MASTER_CATALOG_ID and the other's CHILD_CATALOG_IDS in step and stores the other
 * catalog.
 */
package com.ibm.ccd.content.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.element.common.AbstractContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A catalog (a row of tctg_ctg_catalog) or a lookup table.
 */
public class Catalog extends AbstractContainer implements ICatalog
{
    /**
     * Holds the database string of CatalogTypeEnum, not the enum; it starts as a plain catalog.
     */
    private String type = CatalogTypeEnum.CATALOG_ENUM.db;
    /**
     * -1 means no primary hierarchy; it is written as NULL and read back from NULL as -1.
     */
    private int categoryTreeId = -1;
    /**
     * Holds a node path in the spec, not a node id; null when unset.
     */
    private String displayAttribute;

    public Catalog(AustinContext ctx)
    {
        super(ctx);
    }

    /** The company's catalog of the id; null when there is none. */
    static Catalog load(AustinContext ctx, int catalogId) throws SQLException
    {
        // Filtering by the context's company makes another company's catalog id return null like
        // an unknown one.
        ArrayList rows = ctx.getDBContext().query("SELECT ctg_name, ctg_type, ctg_spec_id, ctg_category_tree_id, ctg_display_attribute,"
            + " ctg_object_group_id, ctg_company_id FROM tctg_ctg_catalog WHERE ctg_id = ? AND ctg_company_id = ?",
            new Object[] { Integer.valueOf(catalogId), Integer.valueOf(ctx.getCompanyId()) });
        if (rows.isEmpty())
        {
            return null;
        }
        Object[] r = (Object[]) rows.get(0);
        Catalog c = new Catalog(ctx);
        c.id = catalogId;
        c.name = (String) r[0];
        c.type = (String) r[1];
        c.specId = ((Number) r[2]).intValue();
        // A NULL tree column becomes -1, the value every tree method treats as having no primary
        // hierarchy.
        c.categoryTreeId = (r[3] == null) ? -1 : ((Number) r[3]).intValue();
        c.displayAttribute = (String) r[4];
        c.objectGroupId = ((Number) r[5]).intValue();
        c.companyId = ((Number) r[6]).intValue();
        c.loadAttributes();
        return c;
    }

    public ContainerTypeEnum getContainerType()
    {
        return ContainerTypeEnum.CATALOG_ENUM;
    }

    protected LockObjectEnum getLockType()
    {
        return LockObjectEnum.CATALOG_ENUM;
    }

    public String getType()
    {
        return type;
    }

    /** CATALOG or LOOKUP_TABLE (CatalogTypeEnum). */
    public void setType(String type)
    {
        this.type = type;
    }

    public CatalogTypeEnum getCatalogTypeEnum()
    {
        return CatalogTypeEnum.getEnumFromDbName(type);
    }

    public boolean isLookupTable()
    {
        return CatalogTypeEnum.LOOKUP_TABLE_ENUM.db.equals(type);
    }

    public boolean isCollaborationArea()
    {
        // Any type string that is neither a lookup table nor a catalog counts as a collaboration
        // area.
        return !isLookupTable() && !CatalogTypeEnum.CATALOG_ENUM.db.equals(type);
    }

    public boolean isModifiable()
    {
        // Requires both the latest version and no lock, as reported by the inherited isLatest and
        // isLocked.
        return isLatest() && !isLocked();
    }

    public ICategoryTree getPrimaryCategoryTree() throws AustinException
    {
        return (categoryTreeId == -1) ? null : ctx.getCatalogMgr().getCategoryTreeById(categoryTreeId);
    }

    public void setPrimaryCategoryTree(ICategoryTree tree)
    {
        categoryTreeId = (tree == null) ? -1 : tree.getId();
    }

    /** The node whose value names the items (the path kept); null when none is set. */
    public INode getDisplayAttribute()
    {
        ISpec spec = getSpec();
        // The spec node is found by the stored path; without a path or a spec the answer is null.
        return (displayAttribute == null || spec == null) ? null : spec.getINode(displayAttribute);
    }

    public void setDisplayAttribute(String nodePath)
    {
        // An empty path is stored as null, so it clears the display attribute like null does.
        displayAttribute = (nodePath == null || nodePath.length() == 0) ? null : nodePath;
    }

    public void setDisplayAttributeId(String nodeId)
    {
        ISpec spec = getSpec();
        // The node id is parsed as an int, so a non-numeric id throws NumberFormatException; an
        // unknown id or missing spec clears the attribute.
        INode node = (spec == null || nodeId == null || nodeId.length() == 0) ? null : spec.getINode(Integer.parseInt(nodeId));
        // The node's path is kept, not its id, so getDisplayAttribute looks it up by path.
        displayAttribute = (node == null) ? null : node.getPath();
    }

    public int toDB(int mode) throws AustinException
    {
        try
        {
            // Mode 1 deletes: deleteCommon runs first, then the row goes; the result is the number
            // of catalog rows deleted.
            if (mode == 1)
            {
                deleteCommon();
                return ctx.getDBContext().update("DELETE FROM tctg_ctg_catalog WHERE ctg_id = ?", new Object[] { Integer.valueOf(id) });
            }
            check();
            // The array matches the UPDATE placeholders, with the id last in slot 6 and a zero
            // placed there until the id is known.
            Object[] values = new Object[] { name, type, Integer.valueOf(specId), (categoryTreeId == -1) ? null : Integer.valueOf(categoryTreeId),
                displayAttribute, Integer.valueOf(objectGroupId), Integer.valueOf(0) };
            // Mode 0, or a catalog never saved (id -1), inserts with a fresh id from ctg_seq; any
            // other mode updates.
            if (mode == 0 || id == -1)
            {
                id = ctx.getDBContext().nextValue("ctg_seq");
                values[6] = Integer.valueOf(id);
                // The insert needs one more value: the first seven are copied and the company id
                // goes eighth.
                Object[] row = new Object[8];
                System.arraycopy(values, 0, row, 0, 7);
                row[7] = Integer.valueOf(companyId);
                ctx.getDBContext().update("INSERT INTO tctg_ctg_catalog (ctg_name, ctg_type, ctg_spec_id, ctg_category_tree_id, ctg_display_attribute,"
                    + " ctg_object_group_id, ctg_id, ctg_company_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", row);
                storeAttributes();
                // A creation version is recorded only on insert, and an insert always returns 1.
                insertVersion(CtgVersionEnum.CREATION_ENUM.db, name);
                return 1;
            }
            values[6] = Integer.valueOf(id);
            int n = ctx.getDBContext().update("UPDATE tctg_ctg_catalog SET ctg_name = ?, ctg_type = ?, ctg_spec_id = ?, ctg_category_tree_id = ?,"
                + " ctg_display_attribute = ?, ctg_object_group_id = ? WHERE ctg_id = ?", values);
            storeAttributes();
            // Returns the update count, so 0 means no row had this id.
            return n;
        }
        catch (SQLException e)
        {
            throw wrap(e);
        }
    }

    /** A catalog needs a name no other catalog or lookup table of the company has, and a spec. */
    private void check() throws SQLException, AustinException
    {
        // Checks run in order, so an empty name is reported before a missing spec or a clash.
        if (name.length() == 0)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.CATALOG_INFO_CATALOG_NAME, null));
        }
        if (specId == -1)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.LOOKUP_INFO_SELECT_VALID_SPECIFICATION, null));
        }
        // The own row is excluded by id, so saving under an unchanged name passes; ctg_type is not
        // filtered, so a lookup table's name clashes with a catalog's too.
        if (!ctx.getDBContext().query("SELECT 1 FROM tctg_ctg_catalog WHERE ctg_company_id = ? AND ctg_name = ? AND ctg_id <> ?",
            new Object[] { Integer.valueOf(companyId), name, Integer.valueOf(id) }).isEmpty())
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.CATALOG_INFO_SELECT_DIFF_NAME_CURRENT_IN_USE_BY_CATALOG_OR_LOOKUP_TABLE,
                new Object[] { getCatalogTypeEnum().getNonLocalizedString().toLowerCase() }));
        }
    }

    // items

    /** The container attribute that lists the ids of the catalog's secondary hierarchies. */
    public static final String SECONDARY_CATEGORY_TREES = "SECONDARY_CATEGORY_TREES";

    public IItem getItemById(int itemId) throws AustinException
    {
        return Item.load(ctx, this, itemId);
    }

    /** A new item of the catalog, built by the catalog's entry build script when it has one. */
    public IItem newItem()
    {
        Item item = new Item(ctx, this);
        try
        {
            // The entry build script may fill the new item; its checked AustinException is
            // rethrown unchecked with only the message kept.
            runScript(ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM, item);
        }
        catch (AustinException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
        return item;
    }

    public ICategoryTree getCategoryTree(int ctrId) throws AustinException
    {
        // Only a hierarchy in the catalog's own list is returned; the id is matched as a string.
        return getCategoryTreeListIds().contains(String.valueOf(ctrId)) ? ctx.getCatalogMgr().getCategoryTreeById(ctrId) : null;
    }

    public ArrayList getCategoryTreeListIds()
    {
        ArrayList ids = new ArrayList();
        if (categoryTreeId != -1)
        {
            ids.add(String.valueOf(categoryTreeId));
        }
        // Secondary ids are strings; one equal to the primary id, or repeated, is added once, and
        // the primary always comes first.
        List secondary = (List) attributes.get(SECONDARY_CATEGORY_TREES);
        for (int i = 0; secondary != null && i < secondary.size(); i++)
        {
            if (!ids.contains(secondary.get(i)))
            {
                ids.add(secondary.get(i));
            }
        }
        return ids;
    }

    public ArrayList getAttributeValues(String name)
    {
        List values = (List) attributes.get(name);
        // Returns a copy, so changes by the caller don't reach the attribute map.
        return (values == null) ? new ArrayList() : new ArrayList(values);
    }

    public void setAttributeValue(String name, String value)
    {
        // All earlier values go first; null or empty just leaves the attribute removed.
        deleteAttribute(name);
        if (value != null && value.length() > 0)
        {
            addToAttributeValues(name, value);
        }
    }

    public boolean isSystemAttribute(String name)
    {
        // A name is a system attribute when it is the secondary-hierarchy key or a database name
        // of either attribute enum.
        return SECONDARY_CATEGORY_TREES.equals(name) || CatalogAttributeEnum.getEnumFromDbName(name) != null
            || ContainerAttributeEnum.getEnumFromDbName(name) != null;
    }

    public boolean getOrdered()
    {
        // Only the exact string "true" counts; setOrdered(false) removes the attribute.
        return "true".equals(getAttributeValue(CatalogAttributeEnum.ORDERED_ENUM.db));
    }

    public void setOrdered(boolean ordered)
    {
        setAttributeValue(CatalogAttributeEnum.ORDERED_ENUM.db, ordered ? "true" : null);
    }

    public boolean isEmpty() throws AustinException
    {
        // Collects every item id of the catalog just to test for none.
        return EntireCatalogSelection.allItemIds(ctx, this).length == 0;
    }

    public void addToCategoryTreeList(ICategoryTree tree)
    {
        // The primary hierarchy is never added as a secondary one; null is ignored.
        if (tree != null && tree.getId() != categoryTreeId)
        {
            addToAttributeValues(SECONDARY_CATEGORY_TREES, String.valueOf(tree.getId()));
        }
    }

    public void removeFromCategoryTreeList(ICategoryTree tree)
    {
        List secondary = (List) attributes.get(SECONDARY_CATEGORY_TREES);
        if (tree != null && secondary != null)
        {
            // Removes by string id from the live attribute list; the primary hierarchy is
            // untouched.
            secondary.remove(String.valueOf(tree.getId()));
        }
    }

    /** {id, name} of the catalog's hierarchies (primary and secondary), by name. */
    public String[][] getCategoryTreeListIdsAndNamesOrderedByName() throws AustinException
    {
        ArrayList ids = getCategoryTreeListIds();
        String[][] rows = new String[ids.size()][];
        for (int i = 0; i < rows.length; i++)
        {
            rows[i] = new String[] { (String) ids.get(i), ctx.getCatalogMgr().getCategoryTreeNameById(Integer.parseInt((String) ids.get(i))) };
        }
        // Sorted on the name column case-insensitively; a null name sorts as the text "null".
        java.util.Arrays.sort(rows, new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                return String.valueOf(((String[]) a)[1]).compareToIgnoreCase(String.valueOf(((String[]) b)[1]));
            }
        });
        return rows;
    }

    public void addLinkedCatalog(int dstCatalogId, int srcNodeId, int dstNodeId) throws AustinException
    {
        com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMapTable.save(ctx, new com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMap(companyId, id,
            srcNodeId, dstCatalogId, dstNodeId));
        // The map row is saved before linkAttributes, which reads the links back to decide.
        linkAttributes(dstCatalogId);
    }

    public void deleteLinkedCatalog(int srcNodeId) throws AustinException
    {
        // The links are read before the delete so the destination catalogs of the removed node are
        // still known.
        com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMap[] links = com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMapTable.getBySrcCtgId(ctx,
            companyId, id, -1, -1);
        com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMapTable.delete(ctx, id, srcNodeId);
        for (int i = 0; i < links.length; i++)
        {
            if (links[i].getSrcNodeId() == srcNodeId)
            {
                linkAttributes(links[i].getDstCtgId());
            }
        }
    }

    /** Keeps MASTER_CATALOG_ID of this catalog and CHILD_CATALOG_IDS of the other as the links between them are. */
    private void linkAttributes(int otherId) throws AustinException
    {
        boolean linked = false;
        com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMap[] links = com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMapTable.getBySrcCtgId(ctx,
            companyId, id, -1, -1);
        for (int i = 0; i < links.length; i++)
        {
            // Stays true if any remaining link of this catalog points at the other one, so a
            // second link keeps both attributes.
            linked |= links[i].getDstCtgId() == otherId;
        }
        Catalog other = (Catalog) ctx.getCatalogMgr().getCatalogById(otherId);
        String otherKey = String.valueOf(otherId);
        String key = String.valueOf(id);
        List masters = (List) attributes.get(CatalogAttributeEnum.MASTER_CATALOG_ID_ENUM.db);
        // The other catalog's list is taken from its attribute map directly, so removing from it
        // changes that catalog.
        List children = (other == null) ? null : (List) other.attributes.get(CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db);
        if (linked)
        {
            addToAttributeValues(CatalogAttributeEnum.MASTER_CATALOG_ID_ENUM.db, otherKey);
            if (other != null)
            {
                other.addToAttributeValues(CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db, key);
            }
        }
        else
        {
            if (masters != null)
            {
                masters.remove(otherKey);
            }
            if (children != null)
            {
                children.remove(key);
            }
        }
        if (other != null)
        {
            // Only the other catalog is written here, through the update path; this catalog's
            // changed attribute is stored by its own toDB.
            other.toDB(2);
        }
    }

    public com.ibm.ccd.workflow.interfaces.ICollaborationArea[] getCollaborationAreas() throws AustinException
    {
        com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea[] rows = com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable.getBySrcContainer(ctx,
            getContainerType().db, id);
        ArrayList areas = new ArrayList();
        for (int i = 0; i < rows.length; i++)
        {
            Object area = ctx.getWorkflowMgr().getCollaborationAreaById(rows[i].getId());
            // Areas the workflow manager doesn't return are skipped, so the array may be shorter
            // than the rows.
            if (area != null)
            {
                areas.add(area);
            }
        }
        return (com.ibm.ccd.workflow.interfaces.ICollaborationArea[]) areas.toArray(new com.ibm.ccd.workflow.interfaces.ICollaborationArea[0]);
    }
}
