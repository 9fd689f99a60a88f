package com.ibm.ccd.content.common;

import com.ibm.ccd.common.gendb.TableAccess;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.ibm.ccd.common.cache.ObjectCache;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPane;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPaneTable;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttr;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttrTable;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.interfaces.ICacheable;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * One screen of a view of a catalog or hierarchy (tsec_cvi_ctg_view): the attribute collections
 * the screen (CatalogViewEnum) shows, each viewed or edited (tsec_cvs_ctg_sub_view); the
 * collections are a map of ViewNodeHolder to permission ("V" or "E"). A view is stored screen by
 * screen: the first screen stored makes the view (id -1 until then). The collections of the
 * screens read are kept in a cache shared by the sessions (the selection cache), which the
 * program flushes when what it depends on changes.
 */
public class CtgView implements ICtgView
{
    /**
     * The cache is static, so one is shared by every view and session. Entries are keyed
     * "viewId:subView:value".
     */
    private static final ObjectCache SELECTION_CACHE = new ObjectCache("ctg_view_selection");

    private final AustinContext ctx;
    private int viewId;
    private final String name;
    private final IContainer container;
    private final CatalogViewEnum subView;
    private final HashMap hmAttrGroupHolder;
    /** The value that tells screens of one kind apart (see CtgSubView). */
    private int subViewValue = 0;
    /** The screen's tabs (CtgTab) in order, read when first asked for. */
    private ArrayList tabs = null;

    /** A screen of a new view (id -1). */
    public CtgView(AustinContext ctx, String name, IContainer container, CatalogViewEnum subView, Object parent, HashMap hmAttrGroupHolder)
    {
        this(ctx, -1, name, container, subView, parent, hmAttrGroupHolder, null, false);
    }

    public CtgView(AustinContext ctx, String name, IContainer container, CatalogViewEnum subView, Object parent, HashMap hmAttrGroupHolder,
        Object tabs, boolean load)
    {
        this(ctx, -1, name, container, subView, parent, hmAttrGroupHolder, tabs, load);
    }

    /**
     * A screen of the view of the id, showing the collections of the map; parent and tabs are kept
     * for the callers' sake; with load, the screen's stored collections are read instead.
     */
    public CtgView(AustinContext ctx, int viewId, String name, IContainer container, CatalogViewEnum subView, Object parent,
        HashMap hmAttrGroupHolder, Object tabs, boolean load)
    {
        this.ctx = ctx;
        this.viewId = viewId;
        this.name = name;
        this.container = container;
        this.subView = subView;
        // The given map is used as it is, not copied, so the caller and the screen share it.
        this.hmAttrGroupHolder = (hmAttrGroupHolder == null) ? new HashMap() : hmAttrGroupHolder;
        // A new view has nothing stored to read. The constructor always reads value 0, because
        // subViewValue can only be set after construction.
        if (load && viewId != -1)
        {
            // Stored entries are added to the given map's entries.
            this.hmAttrGroupHolder.putAll(getAttrGroupHolders(ctx, viewId, subView, 0));
        }
    }

    public int getViewId()
    {
        return viewId;
    }

    public String getName()
    {
        return name;
    }

    /** Each collection of the screen (ViewNodeHolder) to its permission. */
    public HashMap getHmAttrGroupHolder()
    {
        return hmAttrGroupHolder;
    }

    /** Stores the screen: 0 and 2 add the view when new and replace the screen's collections, 1 deletes the view. */
    public void toDB(int mode) throws AustinException
    {
        try
        {
            // Mode 1 deletes the whole view through its manager, not just this screen.
            if (mode == 1)
            {
                ctx.getCtgViewMgr().delById(viewId);
                return;
            }
            // Only the first screen stored for a new view inserts the view row. The id is kept, so
            // the view's later screens join the same view.
            if (viewId == -1)
            {
                viewId = ctx.getDBContext().nextValue("cvi_seq");
                // A catalog's view is stored with the catalog's session bean code; any other
                // container is stored as a hierarchy.
                String type = (container.getContainerType() == com.ibm.ccd.common.enums.gen.ContainerTypeEnum.CATALOG_ENUM)
                    ? SessionBeanEnum.CTG_ENUM.db : SessionBeanEnum.CATTREE_ENUM.db;
                ctx.getDBContext().update("INSERT INTO tsec_cvi_ctg_view (cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id, cvi_view_name)"
                    + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(viewId), Integer.valueOf(ctx.getCompanyId()), type,
                        Integer.valueOf(container.getId()), name });
            }
            // A screen is identified by its view, its kind and its value.
            Object[] key = new Object[] { Integer.valueOf(viewId), subView.db, Integer.valueOf(subViewValue) };
            // Only this screen's rows are replaced; the view's other screens are left as they are.
            ctx.getDBContext().update("DELETE FROM tsec_cvs_ctg_sub_view WHERE cvs_view_id = ? AND cvs_sub_view = ? AND cvs_sub_view_value = ?", key);
            // cvs_order follows the map's iteration order, which for a HashMap is not the order
            // entries were put in. Reads sort by cvs_order, so they return this stored order.
            int order = 0;
            for (Iterator i = hmAttrGroupHolder.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry) i.next();
                ViewNodeHolder h = (ViewNodeHolder) e.getKey();
                // Holders that are not collections are skipped and take no order number.
                if (h.isAttrGroup())
                {
                    ctx.getDBContext().update("INSERT INTO tsec_cvs_ctg_sub_view (cvs_view_id, cvs_sub_view, cvs_sub_view_value, cvs_attr_group_id,"
                        + " cvs_permission, cvs_order) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { key[0], key[1], key[2], Integer.valueOf(h.getAttrGroupId()),
                            String.valueOf(e.getValue()), Integer.valueOf(order++) });
                }
            }
            // The screen's cached entry is dropped after it is written, so the next read picks up
            // the stored rows. The key format must match the one in getAttrGroupHolders.
            SELECTION_CACHE.remove(viewId + ":" + subView.db + ":" + subViewValue);
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    // tabs

    /** The container the view is of. */
    public IContainer getContainer()
    {
        return container;
    }

    void setSubViewValue(int subViewValue)
    {
        this.subViewValue = subViewValue;
    }

    /** The collections of the screen (ViewNodeHolder) to their permissions. */
    public HashMap getHmHolderToValue()
    {
        return hmAttrGroupHolder;
    }

    /** The ids of the screen's attribute collections, in id order. */
    public int[] getListofAttrGroupIds()
    {
        // The ids are sorted ascending whatever the map's order is.
        ArrayList ids = new ArrayList();
        for (Iterator i = hmAttrGroupHolder.keySet().iterator(); i.hasNext();)
        {
            ViewNodeHolder h = (ViewNodeHolder) i.next();
            if (h.isAttrGroup())
            {
                ids.add(Integer.valueOf(h.getAttrGroupId()));
            }
        }
        java.util.Collections.sort(ids);
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) ids.get(i)).intValue();
        }
        return result;
    }

    /** The screen's tabs (CtgTab), in order; null when it has none. */
    public ArrayList getTabs() throws AustinException
    {
        ArrayList shown = shownTabs();
        // A screen with no shown tabs gives null rather than an empty list.
        return shown.isEmpty() ? null : shown;
    }

    /** The tab that shows a collection holding the spec node of the id; null when none does. */
    public CtgTab getTabForNodeId(int nodeId) throws AustinException
    {
        try
        {
            // A node may sit in several collections. The first tab, in tab order, that shows any
            // of them is returned.
            ArrayList rows = ctx.getDBContext().query("SELECT agn_group_id FROM tctg_agn_attr_group_node WHERE agn_node_id = ?",
                new Object[] { Integer.valueOf(nodeId) });
            for (Iterator i = shownTabs().iterator(); i.hasNext();)
            {
                CtgTab t = (CtgTab) i.next();
                for (int k = 0; k < rows.size(); k++)
                {
                    if (t.getAttrGroupIds().contains(Integer.valueOf(((Number) ((Object[]) rows.get(k))[0]).intValue())))
                    {
                        return t;
                    }
                }
            }
            return null;
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** The screen's tabs, in order (a tab deleted but not yet stored is left out). */
    private ArrayList shownTabs() throws AustinException
    {
        ArrayList result = new ArrayList();
        for (Iterator i = tabs().iterator(); i.hasNext();)
        {
            CtgTab t = (CtgTab) i.next();
            if (!t.isDeleted())
            {
                result.add(t);
            }
        }
        return result;
    }

    /** The tab of the name; null when the screen has none. */
    public CtgTab getTabByName(String tabName)
    {
        try
        {
            for (Iterator i = shownTabs().iterator(); i.hasNext();)
            {
                CtgTab t = (CtgTab) i.next();
                if (t.getTabName().equals(tabName))
                {
                    return t;
                }
            }
            return null;
        }
        catch (AustinException e)
        {
            // The exception is rethrown unchecked because this method declares none.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The tab of the id; null when the screen has none. */
    public CtgTab getTabById(int tabId) throws AustinException
    {
        for (Iterator i = shownTabs().iterator(); i.hasNext();)
        {
            CtgTab t = (CtgTab) i.next();
            if (t.getTabId() == tabId)
            {
                return t;
            }
        }
        return null;
    }

    /** Adds a tab after the others. */
    public void addCtgTab(CtgTab tab) throws AustinException
    {
        tabs().add(tab);
    }

    /** Moves a tab by places (-1: one to the front) among the tabs still there. */
    void moveTab(CtgTab tab, int by) throws AustinException
    {
        // Places are counted among the shown tabs, so a deleted tab in between is skipped over.
        // Example: with [A, B deleted, C], moving C up gives [C, B, A].
        ArrayList shown = shownTabs();
        int at = shown.indexOf(tab);
        int to = at + by;
        // Moving past either end, or moving a tab that is not shown here, does nothing.
        if (at == -1 || to < 0 || to >= shown.size())
        {
            return;
        }
        CtgTab other = (CtgTab) shown.get(to);
        // shownTabs has already filled tabs, so the field is not null here.
        int a = tabs.indexOf(tab);
        int b = tabs.indexOf(other);
        tabs.set(a, other);
        tabs.set(b, tab);
    }

    /** Stores the screen's tabs: their names, places and collections; the deleted ones are removed. */
    public void tabsToDB() throws AustinException
    {
        try
        {
            // Only kept tabs take a place, so the stored places run 0..n-1 with no gaps.
            int order = 0;
            for (Iterator i = tabs().iterator(); i.hasNext();)
            {
                CtgTab t = (CtgTab) i.next();
                if (t.isDeleted())
                {
                    // A deleted tab that was never stored just leaves the list.
                    if (t.getTabId() != -1)
                    {
                        // The tab's collection rows are deleted before the tab row itself.
                        GenCtgTpaTabbedPaneAttrTable.delByTabId(ctx, t.getTabId());
                        GenCtgEtpEntryTabbedPaneTable.delById(ctx, t.getTabId());
                    }
                    // Removed through the iterator, so the loop can go on over the same list.
                    i.remove();
                    continue;
                }
                GenCtgEtpEntryTabbedPane row = new GenCtgEtpEntryTabbedPane(t.getTabId(), ctx.getCompanyId(), viewId, subView.num,
                    subViewValue, container.getContainerType().db, container.getId(), t.getTabName(), order++);
                // A new tab takes the id its insert returns. A stored tab is updated, and its
                // collections are rewritten below.
                if (t.getTabId() == -1)
                {
                    t.setTabId(GenCtgEtpEntryTabbedPaneTable.insert(ctx, row));
                }
                else
                {
                    GenCtgEtpEntryTabbedPaneTable.update(ctx, row);
                    GenCtgTpaTabbedPaneAttrTable.delByTabId(ctx, t.getTabId());
                }
                ArrayList ids = t.getAttrGroupIds();
                for (int k = 0; k < ids.size(); k++)
                {
                    // Each collection's place is its index in the tab's list.
                    GenCtgTpaTabbedPaneAttrTable.insert(ctx, new GenCtgTpaTabbedPaneAttr(t.getTabId(), ctx.getCompanyId(),
                        ((Integer) ids.get(k)).intValue(), k));
                }
            }
        }
        catch (SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    private ArrayList tabs() throws AustinException
    {
        // The tabs are read only once. After that the list in memory, with its unstored changes,
        // is what all tab methods use.
        if (tabs == null)
        {
            tabs = new ArrayList();
            // A view that has no id yet has no stored tabs.
            if (viewId == -1)
            {
                return tabs;
            }
            try
            {
                GenCtgEtpEntryTabbedPane[] rows = GenCtgEtpEntryTabbedPaneTable.getByViewIdContainerTypeId(ctx, ctx.getCompanyId(), viewId,
                    subView.num, subViewValue, container.getContainerType().db, container.getId());
                for (int i = 0; i < rows.length; i++)
                {
                    GenCtgTpaTabbedPaneAttr[] attrs = GenCtgTpaTabbedPaneAttrTable.getByTabId(ctx, ctx.getCompanyId(), rows[i].getTabId());
                    ArrayList ids = new ArrayList();
                    for (int k = 0; k < attrs.length; k++)
                    {
                        ids.add(Integer.valueOf(attrs[k].getAttrGroupId()));
                    }
                    tabs.add(new CtgTab(ctx, this, rows[i].getTabId(), rows[i].getTabName(), ids));
                }
            }
            catch (SQLException e)
            {
                throw TableAccess.wrap(e);
            }
        }
        return tabs;
    }

    /** The collections of a screen of a view as stored (ViewNodeHolder to permission), through the selection cache. */
    public static HashMap getAttrGroupHolders(AustinContext ctx, int viewId, CatalogViewEnum subView, int value)
    {
        // This key format must match the one toDB uses to drop the entry.
        String key = viewId + ":" + subView.db + ":" + value;
        Selection cached = (Selection) SELECTION_CACHE.get(key);
        if (cached == null)
        {
            try
            {
                ArrayList rows = ctx.getDBContext().query("SELECT cvs_attr_group_id, cvs_permission FROM tsec_cvs_ctg_sub_view WHERE cvs_view_id = ?"
                    + " AND cvs_sub_view = ? AND cvs_sub_view_value = ? ORDER BY cvs_order", new Object[] { Integer.valueOf(viewId), subView.db,
                        Integer.valueOf(value) });
                // The rows are kept as a Selection named by its cache key.
                cached = new Selection(key);
                for (int i = 0; i < rows.size(); i++)
                {
                    Object[] r = (Object[]) rows.get(i);
                    cached.holders.put(new ViewNodeHolder(((Number) r[0]).intValue()), r[1]);
                }
                SELECTION_CACHE.put(key, cached);
            }
            catch (SQLException e)
            {
                // The exception is unchecked because this method declares none; nothing is cached
                // when the read fails.
                throw new IllegalStateException("cannot read the view " + viewId + ": " + e.getMessage());
            }
        }
        // A copy is returned, so callers can't change the cached collections.
        return new HashMap(cached.holders);
    }

    /** Drops the screens' collections the selection cache keeps (the access control groups they depend on changed). */
    public static void clearSelectionACGCache()
    {
        // Drops every screen of every view, not only those of one view.
        SELECTION_CACHE.flushCache();
    }

    /** The collections of a screen as the cache keeps them. */
    private static class Selection implements ICacheable
    {
        private final String name;
        final HashMap holders = new HashMap();

        Selection(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }
}
