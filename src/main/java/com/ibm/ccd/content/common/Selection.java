package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * A selection of items of a catalog, as they are in the catalog's version. Made with an id, it
 * stands for the stored selection of that id (static or dynamic; the default id: every item of
 * the catalog); the subclasses are the kinds of selection.
 */
public class Selection implements ISelection
{
    protected final AustinContext ctx;
    protected ICatalog catalog;
    /**
     * The default id stands for the whole catalog: no stored row behind it, so nothing can be
     * saved and getItemIds gives every item of the catalog.
     */
    protected int id = GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE;
    protected String name = "";
    protected int objectGroupId;
    /** The stored selection this one stands for; null for the whole catalog or a subclass. */
    private Selection stored;

    /**
     * The catalog may be null here; then objectGroupId stays 0 until a caller or getById sets it.
     */
    protected Selection(AustinContext ctx, ICatalog catalog)
    {
        this.ctx = ctx;
        this.catalog = catalog;
        if (catalog != null)
        {
            this.objectGroupId = catalog.getObjectGroupId();
        }
    }

    /** The stored selection of the id, picking from the catalog (in its version). */
    public Selection(AustinContext ctx, ICatalog catalog, int selectionId) throws AustinException
    {
        this(ctx, catalog);
        // With the default id, stored stays null, so getType gives null and getItemIds falls back
        // to every item of the catalog.
        if (selectionId != GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE)
        {
            stored = getById(ctx, selectionId);
            // The row's catalog is replaced by the given one, so the items are picked from that
            // catalog in its version.
            stored.catalog = catalog;
            // Copied so this wrapper reports the stored selection's id, name and group, and so
            // delete removes the stored row.
            id = stored.id;
            name = stored.name;
            objectGroupId = stored.objectGroupId;
        }
    }

    /** The stored selection of the id, of its own kind and catalog; an AustinException when there is none. */
    public static Selection getById(AustinContext ctx, int selectionId) throws AustinException
    {
        // Looked up within the context's company only; an id of another company counts as none.
        GenCtgSelSelection row = GenCtgSelSelectionTable.getById(ctx, ctx.getCompanyId(), selectionId);
        if (row == null)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATALOG_ERROR_NO_MATCHING_SELECTION));
        }
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(row.getCatalogId());
        // Any type other than the dynamic one's db value is read as a static selection.
        Selection s = SelectionTypeEnum.DYNAMICSELECTION_ENUM.db.equals(row.getType()) ? (Selection) new DynamicSelection(ctx, catalog, row)
            : new StaticSelection(ctx, catalog, row);
        // Set after construction because the subclass constructors take objectGroupId from the
        // catalog; the row's values win.
        s.id = row.getSelectionId();
        s.name = row.getName();
        s.objectGroupId = row.getObjectGroupId();
        return s;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // A null or blank name becomes empty, which storeRow rejects.
        this.name = (name == null) ? "" : name.trim();
    }

    public int getObjectGroupId()
    {
        return objectGroupId;
    }

    public void setObjectGroupId(int objectGroupId)
    {
        this.objectGroupId = objectGroupId;
    }

    public ICatalog getContainer()
    {
        return catalog;
    }

    /** The kind (SelectionTypeEnum db) of the stored selection this one stands for; null otherwise (EntireCatalogSelection tells its own). */
    public String getType()
    {
        return (stored == null) ? null : stored.getType();
    }

    /** The ids of the items the selection holds, by primary key. */
    public int[] getItemIds() throws AustinException
    {
        return (stored != null) ? stored.getItemIds() : EntireCatalogSelection.allItemIds(ctx, catalog);
    }

    /** The number of items the selection holds. */
    public int getSize() throws AustinException
    {
        return getItemIds().length;
    }

    public void toDB() throws AustinException
    {
        // The whole catalog has no row of its own, so there is nothing to store.
        if (stored == null)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATEGORY_ERROR_NO_SELECTION_CREATED));
        }
        stored.toDB();
    }

    /** Deletes the stored selection (the flag is kept for the callers' sake). */
    public void delete(boolean flag) throws AustinException
    {
        // The default id has no row, so deleting it does nothing.
        if (id != GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE)
        {
            GenCtgSelSelectionTable.delete(ctx, id);
        }
    }

    /** Stores the row of the selection, with a name no other selection of the company has; its id. */
    protected int storeRow(SelectionTypeEnum type, int categoryTreeId, String query) throws AustinException
    {
        if (name.length() == 0)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATEGORY_ERROR_NO_SELECTION_NAME));
        }
        GenCtgSelSelection other = GenCtgSelSelectionTable.getByName(ctx, ctx.getCompanyId(), name);
        // The same name on this selection's own id is allowed, so a stored selection can be saved
        // again.
        if (other != null && other.getSelectionId() != id)
        {
            throw new AustinException(ctx.getMessage(ResourceList.CATALOG_INFO_SELECTION_ALREADY_EXISTS, new Object[] { name }));
        }
        // The saved id replaces the current one, so a new selection takes its generated id and
        // later saves update that row.
        id = GenCtgSelSelectionTable.save(ctx, new GenCtgSelSelection(id, ctx.getCompanyId(), name, type.db, catalog.getId(), categoryTreeId,
            objectGroupId, query));
        return id;
    }

    public String toString()
    {
        return name;
    }

    /** {name, link to its preview} of the company's selections the user may see (My Page's selections module). */
    public static String[][] getModuleEntries(AustinContext ctx, int companyId) throws AustinException
    {
        GenCtgSelSelection[] rows = GenCtgSelSelectionTable.getByCompany(ctx, companyId);
        java.util.ArrayList entries = new java.util.ArrayList();
        for (int i = 0; i < rows.length; i++)
        {
            ICatalog catalog = ctx.getCatalogMgr().getCatalogById(rows[i].getCatalogId());
            try
            {
                // Either right is enough: viewing the catalog's items, or viewing the selection's
                // members. Rows whose catalog is not found are left out.
                if (catalog != null && (ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.Catalog__view_items,
                    catalog.getObjectGroupId()) || ctx.getSecurityContext().hasAccess(
                    com.ibm.ccd.common.security.ObjectActionInfo.SelectionMembers__view_items, rows[i].getObjectGroupId())))
                {
                    entries.add(new String[] { rows[i].getName(),
                        ctx.getPageURL(ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT) + "?selection_id=" + rows[i].getSelectionId() });
                }
            }
            catch (java.sql.SQLException e)
            {
                throw new AustinException(e);
            }
        }
        return (String[][]) entries.toArray(new String[entries.size()][]);
    }
}
