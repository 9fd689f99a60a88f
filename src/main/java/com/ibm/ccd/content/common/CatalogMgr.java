package com.ibm.ccd.content.common;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.AbstractContainer;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.common.SpecLoader;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.content.interfaces.ICatalogDifferences;
import com.ibm.ccd.content.interfaces.IItemSet;

/**
 * The session's way to the content model: it finds, reads and makes the company's specs, catalogs
 * and hierarchies, and their versions.
 */
public class CatalogMgr
{
    private final AustinContext ctx;

    public CatalogMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    // specs

    /** The company's (or a system) spec of the id, as stored; null when there is none. */
    public ISpec getSpecById(int specId) throws AustinException
    {
        try
        {
            // A spec of another company is treated like a missing one and gives null.
            Spec spec = SpecLoader.getInstance().getSpec(specId);
            return visible(spec) ? spec : null;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** A copy of the spec of the id to edit; null when there is none. */
    public IMutableSpec getMutableSpecById(int specId) throws AustinException
    {
        try
        {
            Spec spec = SpecLoader.getInstance().getMutableSpec(specId);
            return visible(spec) ? spec : null;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** A copy of the company's spec of the name to edit; null when there is none. */
    public IMutableSpec getMutableSpecByName(String name, int companyId) throws AustinException
    {
        try
        {
            // getSpecId answers -1 when the name is not found. The lookup uses the company passed
            // in, but getMutableSpecById still applies the session's company, so another company's
            // spec comes back null.
            int id = SpecLoader.getInstance().getSpecId(companyId, name);
            return (id == -1) ? null : getMutableSpecById(id);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    public String getSpecNameById(int specId) throws AustinException
    {
        ISpec spec = getSpecById(specId);
        return (spec == null) ? null : spec.getName();
    }

    /** A new spec of the company, not stored yet. */
    public IMutableSpec newSpec()
    {
        Spec spec = new Spec();
        spec.setCompanyId(ctx.getCompanyId());
        return spec;
    }

    /** The spec tree editor of the spec (read-only: to look at it). */
    public com.ibm.ccd.element.interfaces.ISpecView getSpecView(IMutableSpec spec, boolean readOnly)
    {
        return new com.ibm.ccd.element.view.SpecView(ctx, spec, readOnly);
    }

    private boolean visible(Spec spec)
    {
        // Specs of company -2 are visible to every company.
        return spec != null && (spec.getCompanyId() == ctx.getCompanyId() || spec.getCompanyId() == -2);
    }

    // catalogs

    public ICatalog getCatalogById(int catalogId) throws AustinException
    {
        try
        {
            return Catalog.load(ctx, catalogId);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The catalog as it was in a version (the current version when it is the latest). */
    public ICatalog getCatalogByIdVersion(int catalogId, int versionId) throws AustinException
    {
        // The cast assumes that Catalog.load returns a Catalog. Setting the version changes only
        // this freshly loaded instance; null passes through unchanged.
        Catalog c = (Catalog) getCatalogById(catalogId);
        if (c != null)
        {
            c.setVersionId(versionId);
        }
        return c;
    }

    /** The company's catalog or lookup table of the name; null when there is none. */
    public ICatalog getCatalogByName(String name) throws AustinException
    {
        // The name is trimmed (null becomes ""). When several rows match, the first id returned
        // wins.
        int id = idByName("SELECT ctg_id FROM tctg_ctg_catalog WHERE ctg_company_id = ? AND ctg_name = ?", name);
        return (id == -1) ? null : getCatalogById(id);
    }

    public String getCatalogNameById(int catalogId) throws AustinException
    {
        ICatalog c = getCatalogById(catalogId);
        return (c == null) ? null : c.getName();
    }

    /** The company's catalogs (not lookup tables), by name. */
    public ICatalog[] getCatalogs() throws AustinException
    {
        // Each catalog is loaded separately, one after another, in the same name order.
        ArrayList ids = DbAccess.ids(ctx, "SELECT ctg_id FROM tctg_ctg_catalog WHERE ctg_company_id = ? AND ctg_type = 'CATALOG' ORDER BY ctg_name",
            new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        ICatalog[] result = new ICatalog[ids.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = getCatalogById(((Integer) ids.get(i)).intValue());
        }
        return result;
    }

    /** A new catalog of the company, not stored yet. */
    public ICatalog newCatalog()
    {
        return new Catalog(ctx);
    }

    // hierarchies

    public ICategoryTree getCategoryTreeById(int treeId) throws AustinException
    {
        try
        {
            return CategoryTree.load(ctx, treeId);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    public ICategoryTree getCategoryTreeByIdVersion(int treeId, int versionId) throws AustinException
    {
        CategoryTree t = (CategoryTree) getCategoryTreeById(treeId);
        if (t != null)
        {
            t.setVersionId(versionId);
        }
        return t;
    }

    public ICategoryTree getCategoryTreeByName(String name) throws AustinException
    {
        int id = idByName("SELECT ctr_id FROM tctg_ctr_category_tree WHERE ctr_company_id = ? AND ctr_name = ?", name);
        return (id == -1) ? null : getCategoryTreeById(id);
    }

    public String getCategoryTreeNameById(int treeId) throws AustinException
    {
        ICategoryTree t = getCategoryTreeById(treeId);
        return (t == null) ? null : t.getName();
    }

    /** The company's hierarchies of the type, by name. */
    public ICategoryTree[] getCategoryTreesByType(CategoryTreeTypeEnum type) throws AustinException
    {
        ArrayList ids = DbAccess.ids(ctx, "SELECT ctr_id FROM tctg_ctr_category_tree WHERE ctr_company_id = ? AND ctr_type = ? ORDER BY ctr_name",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), type.db });
        ICategoryTree[] result = new ICategoryTree[ids.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = getCategoryTreeById(((Integer) ids.get(i)).intValue());
        }
        return result;
    }

    /**
     * The company's hierarchies by name: those of the category kind, and of the organization kind
     * too when asked; with listable, only those the user may list.
     */
    public ArrayList getCategoryTreeSummary(boolean withOrganizations, boolean listable) throws AustinException
    {
        // Without organizations, the second placeholder repeats the category type, so the
        // statement keeps its two placeholders either way.
        ArrayList ids = DbAccess.ids(ctx, "SELECT ctr_id FROM tctg_ctr_category_tree WHERE ctr_company_id = ? AND (ctr_type = ? OR ctr_type = ?)"
            + " ORDER BY ctr_name", new Object[] { Integer.valueOf(ctx.getCompanyId()), CategoryTreeTypeEnum.CATEGORY_TREE_ENUM.db,
                withOrganizations ? CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM.db : CategoryTreeTypeEnum.CATEGORY_TREE_ENUM.db });
        ArrayList result = new ArrayList();
        try
        {
            for (int i = 0; i < ids.size(); i++)
            {
                ICategoryTree t = getCategoryTreeById(((Integer) ids.get(i)).intValue());
                // The access check applies only when listable is set. Otherwise every hierarchy of
                // the company is returned.
                if (!listable || ctx.getSecurityContext().hasAccess(ObjectActionInfo.Hierarchy__list, t.getObjectGroupId()))
                {
                    result.add(t);
                }
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
        return result;
    }

    /** A new hierarchy of the company, not stored yet (id -1). */
    public ICategoryTree newCategoryTree()
    {
        return new CategoryTree(ctx);
    }

    /** A new hierarchy with its name, type, spec, display and path attributes and access control group. */
    public ICategoryTree newCategoryTree(String name, String type, ISpec spec, String displayAttribute, String pathAttribute, int objectGroupId)
    {
        CategoryTree t = new CategoryTree(ctx);
        t.setName(name);
        t.setType(type);
        t.setSpec(spec);
        t.setDisplayAttribute(displayAttribute);
        t.setPathAttribute(pathAttribute);
        t.setObjectGroupId(objectGroupId);
        return t;
    }

    /**
     * {id, company id, name, type, access control group id} of each hierarchy of the company whose
     * group is one of the groups (ids separated by ','), all of them for an administrator; by name.
     */
    public static String[][] getHierarchiesAccessible(AustinContext ctx, int companyId, String objectGroupIds, boolean isAdmin)
        throws SQLException
    {
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(companyId));
        StringBuffer sql = new StringBuffer("SELECT ctr_id, ctr_company_id, ctr_name, ctr_type, ctr_object_group_id FROM tctg_ctr_category_tree"
            + " WHERE ctr_company_id = ?");
        if (!isAdmin)
        {
            sql.append(" AND ctr_object_group_id IN (");
            // A null or blank list leaves no group. Each entry is trimmed, and a non-numeric entry
            // throws NumberFormatException.
            String[] groups = (objectGroupIds == null || objectGroupIds.trim().length() == 0) ? new String[0] : objectGroupIds.split(",");
            for (int i = 0; i < groups.length; i++)
            {
                // For example, "3, 7" becomes "IN (?, ?)" with the values 3 and 7.
                sql.append(i == 0 ? "?" : ", ?");
                params.add(Integer.valueOf(groups[i].trim()));
            }
            // With no groups the clause is "IN (NULL)". That matches no row, so a
            // non-administrator with no groups gets nothing.
            sql.append(groups.length == 0 ? "NULL)" : ")");
        }
        // Names are sorted without regard to case. Each row gives five texts.
        sql.append(" ORDER BY UPPER(ctr_name)");
        return QueryExec.texts(ctx.getDBContext().query(sql.toString(), params.toArray()), 5);
    }

    // spec maps

    /** The company's spec map of the id; null when there is none. */
    public ISpecMap getSpecMapById(int mapId) throws AustinException
    {
        return SpecMap.load(ctx, mapId);
    }

    /** A new spec map of the kind (SpecMapType db name) from a spec onto a spec, not stored yet. */
    public ISpecMap newSpecMap(String type, ISpec src, ISpec dst)
    {
        return new SpecMap(ctx, SpecMapType.getEnumFromDbName(type), src, dst);
    }

    /** A new spec map from a spec onto a catalog. */
    public ISpecMap newSpecMap(String type, ISpec src, ICatalog dst)
    {
        return new SpecMap(ctx, SpecMapType.getEnumFromDbName(type), src, dst);
    }

    /** A new spec map from a catalog onto a spec. */
    public ISpecMap newSpecMap(String type, ICatalog src, ISpec dst)
    {
        return new SpecMap(ctx, SpecMapType.getEnumFromDbName(type), src, dst);
    }

    /** A new spec map from a catalog onto a catalog. */
    public ISpecMap newSpecMap(String type, ICatalog src, ICatalog dst)
    {
        return new SpecMap(ctx, SpecMapType.getEnumFromDbName(type), src, dst);
    }

    /** The spec that holds the node (as stored: specs keep no older versions); null when none does. */
    public ISpec getSpecByNodeIdVersion(int nodeId, int versionId)
    {
        try
        {
            // versionId is not used here, because the node's spec is read as currently stored.
            ArrayList rows = ctx.getDBContext().query("SELECT nod_spec_id FROM tctg_nod_node WHERE nod_id = ?", new Object[] { Integer.valueOf(nodeId) });
            return rows.isEmpty() ? null : getSpecById(((Number) ((Object[]) rows.get(0))[0]).intValue());
        }
        catch (SQLException e)
        {
            // Both kinds of failure become an unchecked IllegalStateException that keeps only the
            // message.
            throw new IllegalStateException(e.getMessage());
        }
        catch (AustinException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    // both

    /** The catalog or hierarchy of the id. */
    public IContainer getContainerByIdType(int id, ContainerTypeEnum type) throws AustinException
    {
        // Any type other than the hierarchy type is loaded as a catalog.
        return (type == ContainerTypeEnum.CATEGORY_TREE_ENUM) ? (IContainer) getCategoryTreeById(id) : getCatalogById(id);
    }

    /** The versions of the catalog or hierarchy, the newest first. */
    public ArrayList getVersionSummaryForObject(IContainer container) throws AustinException
    {
        try
        {
            // The newest version comes first because the query orders by ver_id, descending.
            ArrayList rows = ctx.getDBContext().query("SELECT ver_id, ver_object_type, ver_object_id, ver_name, ver_type, ver_date FROM tctg_ver_version"
                + " WHERE ver_object_type = ? AND ver_object_id = ? ORDER BY ver_id DESC",
                new Object[] { container.getContainerType().db, Integer.valueOf(container.getId()) });
            ArrayList list = new ArrayList();
            for (int i = 0; i < rows.size(); i++)
            {
                Object[] r = (Object[]) rows.get(i);
                list.add(new GenCtgVerVersion(((Number) r[0]).intValue(), (String) r[1], ((Number) r[2]).intValue(), (String) r[3],
                    (String) r[4], (java.util.Date) r[5]));
            }
            return list;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The name of a version of the catalog or hierarchy; null when it has no such version. */
    public String getVersionDisplayName(IContainer container, int versionId) throws AustinException
    {
        // This reads every version of the container and scans them for the id.
        ArrayList versions = getVersionSummaryForObject(container);
        for (int i = 0; i < versions.size(); i++)
        {
            GenCtgVerVersion v = (GenCtgVerVersion) versions.get(i);
            if (v.getId() == versionId)
            {
                return v.getName();
            }
        }
        return null;
    }

    /** Adds a version (type: CtgVersionEnum db name) to the catalog or hierarchy; its id. */
    public int insertNewVersion(IContainer container, String type, String name) throws AustinException
    {
        try
        {
            return ((AbstractContainer) container).insertVersion(type, name);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    public void renameVersion(IContainer container, int versionId, String name) throws AustinException
    {
        try
        {
            // The object type and id are part of the match, so a version id that belongs to
            // another container changes nothing.
            ctx.getDBContext().update("UPDATE tctg_ver_version SET ver_name = ? WHERE ver_id = ? AND ver_object_type = ? AND ver_object_id = ?",
                new Object[] { name, Integer.valueOf(versionId), container.getContainerType().db, Integer.valueOf(container.getId()) });
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    private int idByName(String sql, String name) throws AustinException
    {
        ArrayList ids = DbAccess.ids(ctx, sql, new Object[] { Integer.valueOf(ctx.getCompanyId()), name == null ? "" : name.trim() });
        // -1 stands for no match, and callers test for it.
        return ids.isEmpty() ? -1 : ((Integer) ids.get(0)).intValue();
    }

    // items and selections

    /** The items of the catalog of the ids (the flag is kept for the callers' sake). */
    public IItemSet getItemSet(ICatalog catalog, int[] itemIds, boolean flag)
    {
        return new ItemSet(ctx, catalog, itemIds);
    }

    /** How the catalog's items differ from the older version to the newer one. */
    public ICatalogDifferences getCatalogDifferences(ICatalog catalog, CatalogVersionBean newer, CatalogVersionBean older)
    {
        // The constructor takes the older id first, which is the reverse of this method's
        // parameter order.
        return new CatalogDifferences(catalog, older.getId(), newer.getId());
    }

    /** The company's stored selection of the id; an AustinException when there is none. */
    public Selection getSelectionById(int selectionId) throws AustinException
    {
        return Selection.getById(ctx, selectionId);
    }

    /** The stored selection of the id picking from the catalog (in its version); the default id: the whole catalog. */
    public Selection getSelectionById(ICatalog catalog, int selectionId) throws AustinException
    {
        // The default id builds a selection of the whole catalog without reading any selection
        // row.
        return (selectionId == GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE) ? new EntireCatalogSelection(ctx, catalog)
            : new Selection(ctx, catalog, selectionId);
    }

    /** The company's selection of the name; null when there is none. */
    public Selection getSelectionByName(String name) throws AustinException
    {
        GenCtgSelSelection row = GenCtgSelSelectionTable.getByName(ctx, ctx.getCompanyId(), name == null ? "" : name.trim());
        return (row == null) ? null : Selection.getById(ctx, row.getSelectionId());
    }

    /** A new static selection of the catalog, in its primary hierarchy, not stored yet. */
    public StaticSelection buildStaticSelection(ICatalog catalog, String name) throws AustinException
    {
        return new StaticSelection(ctx, catalog, name);
    }

    /** A dynamic selection of the session's catalog (SessionBeanBasket.getCtg) that picks by the query, not yet stored. */
    public DynamicSelection buildDynamicSelection(String name, String query) throws AustinException
    {
        // The catalog comes from the session basket, not from a parameter. When none is chosen, an
        // AustinException with the localized message is thrown.
        ICatalog catalog = com.ibm.ccd.common.util.SessionBeanBasket.getCtg(ctx).getBean();
        if (catalog == null)
        {
            throw new AustinException(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_ERROR_SELECT_CATALOG));
        }
        return new DynamicSelection(ctx, catalog, name, query);
    }

    /**
     * {company id, catalog id, name} of the company's catalogs (not lookup tables nor collaboration
     * areas) by name: those of the access control groups of the list (ids joined by ',') unless
     * the user is an administrator.
     */
    public static String[][] getCtgAccessibleByCompany(AustinContext ctx, int companyId, String objectGroupIds, boolean isAdmin)
        throws SQLException
    {
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(companyId));
        params.add(CatalogTypeEnum.CATALOG_ENUM.db);
        StringBuffer sql = new StringBuffer("SELECT ctg_company_id, ctg_id, ctg_name FROM tctg_ctg_catalog WHERE ctg_company_id = ? AND ctg_type = ?");
        if (!isAdmin)
        {
            String[] groups = (objectGroupIds == null || objectGroupIds.trim().length() == 0) ? new String[0] : objectGroupIds.split(",");
            // With no groups the clause is "IN (NULL)", which matches no row. Otherwise the
            // placeholders follow, one per group.
            sql.append(" AND ctg_object_group_id IN (").append(groups.length == 0 ? "NULL" : "");
            for (int i = 0; i < groups.length; i++)
            {
                sql.append(i == 0 ? "?" : ", ?");
                params.add(Integer.valueOf(groups[i].trim()));
            }
            sql.append(")");
        }
        ArrayList rows = ctx.getDBContext().query(sql.append(" ORDER BY UPPER(ctg_name)").toString(), params.toArray());
        String[][] result = new String[rows.size()][];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The ids are turned into text with String.valueOf, so a null column becomes the text
            // "null".
            result[i] = new String[] { String.valueOf(r[0]), String.valueOf(r[1]), (String) r[2] };
        }
        return result;
    }
}
