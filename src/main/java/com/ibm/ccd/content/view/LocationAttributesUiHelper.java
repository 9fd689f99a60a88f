package com.ibm.ccd.content.view;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMap;
import com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMapTable;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.content.common.CtgTab;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.widgets.ItemDataEntryWidget;
import com.ibm.ccd.content.widgets.WorkEntryHolder;
import com.ibm.ccd.content.widgets.WorkListHolder;
import com.ibm.ccd.element.common.CatIdCtrId;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.common.ValidationError;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.element.interfaces.IWorkEntry;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;
import com.ibm.ccd.serialized.common.EntryNode;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

/**
 * What the edit frames of the location editor do: edit_mapping_attributes_html.jsp shows the
 * values of the item a data entry screen holds (its work entry) in one location, and
 * edit_mapping_attributes_html2.jsp an item's own values. The values are a form (a field FIELD +
 * exact entry path per value; /js/light_ui.js and /js/rde.js post it with doit): the values posted
 * go into the item, occurrences are added and deleted, what a location inherits from the location
 * above is overridden or inherited again (grp_inh), and the item is stored with what is wrong with
 * it.
 */
public class LocationAttributesUiHelper
{
    /** The name of a value's field: FIELD and the value's exact entry path. */
    public static final String FIELD = "lv_";
    /** The top widget's property that keeps the hierarchy the editor shows and its categories read. */
    private static final String LIGHT_CTR = "LIGHT_CTR";

    /** The item edit_mapping_attributes_html2.jsp works on, kept in the session between requests. */
    public static class UIContext
    {
        public int itemId = -1;
        public IItem item;
        public EntryValidationErrors errs;
    }

    /** What a form of values is drawn with. */
    public static class Info
    {
        public boolean ro;
        /** The index of the view's tab shown; -1: no tabs. */
        public int iTab;
        final AustinContext ctx;
        final Map pathToError;
        final IItem item;
        final ICtgView view;
        final HttpServletRequest request;
        final String[] paths;
        final ICategory cat;
        final ISpec spec;

        public Info(AustinContext ctx, boolean ro, Map pathToError, int iTab, IItem item, ICtgView view, HttpServletRequest request, String[] paths,
            ICategory cat, ISpec spec)
        {
            this.ctx = ctx;
            this.ro = ro;
            // Rows look up errors by path without a null check, so a missing map becomes an empty
            // one.
            this.pathToError = (pathToError == null) ? new HashMap() : pathToError;
            this.iTab = iTab;
            this.item = item;
            this.view = view;
            this.request = request;
            this.paths = paths;
            this.cat = cat;
            this.spec = spec;
        }
    }

    // the entry

    /** The holder of the entry the widget's screen shows; null when there is no such widget or entry. */
    public static WorkEntryHolder getActiveHolder(AustinContext ctx, String widgetType, String widgetName)
    {
        IStandAloneWidget w = ctx.getRenderingMgr().getExistingStandAloneWidget(widgetType, widgetName, ResourceList.PAGE_OBJ_RENDERER);
        WorkListHolder list = (w == null) ? null : (WorkListHolder) w.getTopWidget().getProperty(ItemDataEntryWidget.PROPERTY_WORKLIST_HOLDER);
        return (list == null) ? null : (WorkEntryHolder) list.getProperty(WorkListHolder.PROPERTY_ACTIVE_HOLDER);
    }

    public static ICollaborationArea getCollaborationArea(AustinContext ctx, int caId) throws AustinException
    {
        // -1 stands for no collaboration area.
        return (caId == -1) ? null : ctx.getWorkflowMgr().getCollaborationAreaById(caId);
    }

    /**
     * The screen of the item's locations (ITEM_LOCATION) of the user's default view of the item's
     * catalog; the system default screen (no tabs) when the catalog has no view of that name.
     */
    public static ICtgView getView(AustinContext ctx, IItem item, IStepAtPath step, ICollaborationArea area, int ctrId) throws AustinException
    {
        ICatalog catalog = item.getCatalog();
        ICtgView view = ctx.getCtgViewMgr().getByName(catalog, ctx.getCtgViewMgr().getDefaultCtgViewName(catalog), CatalogViewEnum.ITEM_LOCATION_ENUM);
        return (view != null) ? view : ctx.getCtgViewMgr().getById(catalog, -1, new CtgSubView(CatalogViewEnum.ITEM_LOCATION_ENUM, ctrId), true);
    }

    /**
     * True when the user may not change the item: in a step of a collaboration area, unless he
     * performs the step or administers the area, the item waits in the step and no one else has
     * reserved it; elsewhere, when it is checked out into an area, its catalog is not the current
     * version or the user may not modify its items.
     */
    public static boolean checkEntryReadOnly(AustinContext ctx, ICollaborationArea area, IItem item, int caId, int stepId, IStepAtPath step)
        throws AustinException
    {
        if (item == null)
        {
            return true;
        }
        int userId = ctx.getSecurityContext().getUserId();
        // The workflow rules apply only when area and step are both given. A caId whose area is
        // not found falls through to the catalog's rules.
        if (caId != -1 && area != null && step != null)
        {
            boolean performs = ctx.getSecurityContext().isAdmin() || area.isUserAdmin(ctx.getSecurityContext().getUsername())
                || step.getStep().isPerformer(ctx, userId);
            int[] waiting = area.getEntryIds(step.getIdPath());
            boolean inStep = false;
            for (int i = 0; i < waiting.length; i++)
            {
                // The scan covers every entry id; one match is enough.
                inStep |= waiting[i] == item.getId();
            }
            int by = area.getReservedBy(item.getId(), step.getIdPath());
            // -1 means nobody has reserved the item. A reservation by the user himself does not
            // make it read-only.
            return !performs || !inStep || (by != -1 && by != userId);
        }
        ICatalog catalog = item.getCatalog();
        try
        {
            return item.isCheckedOut() || !catalog.isModifiable()
                || !ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__modify_items, catalog.getObjectGroupId());
        }
        catch (SQLException e)
        {
            // Callers handle only AustinException.
            throw TableAccess.wrap(e);
        }
    }

    // the hierarchy shown, kept in the top widget

    /** Keeps the categories read of the hierarchy shown; they are dropped when another hierarchy is shown. */
    public static void restoreLightCtr(AustinContext ctx, IStandAloneWidget topWidget, int ctrId)
    {
        Object[] kept = (Object[]) topWidget.getTopWidget().getProperty(LIGHT_CTR);
        // kept is {Integer hierarchy id, HashMap of category id to category}. The cache is
        // replaced only when there is none or it belongs to another hierarchy, so showing the same
        // hierarchy again keeps the categories already read.
        if (kept == null || ((Integer) kept[0]).intValue() != ctrId)
        {
            topWidget.getTopWidget().setProperty(LIGHT_CTR, new Object[] { Integer.valueOf(ctrId), new HashMap() });
        }
    }

    /** The category of the hierarchy, read once while the editor shows the hierarchy. */
    public static ICategory getCategory(ICategoryTree ctr, int catId, IStandAloneWidget topWidget) throws AustinException
    {
        Object[] kept = (Object[]) topWidget.getTopWidget().getProperty(LIGHT_CTR);
        // When the kept cache belongs to another hierarchy, a throwaway map is used. The category
        // is then read on every call until restoreLightCtr is called for this hierarchy.
        HashMap cats = (kept != null && ((Integer) kept[0]).intValue() == ctr.getId()) ? (HashMap) kept[1] : new HashMap();
        ICategory cat = (ICategory) cats.get(Integer.valueOf(catId));
        if (cat == null)
        {
            cat = ctr.getCategory(catId);
            cats.put(Integer.valueOf(catId), cat);
        }
        return cat;
    }

    /** Keeps the hierarchy shown in the top widget for the next request. */
    public static void widgetPersistLightCtr(AustinContext ctx, IStandAloneWidget topWidget, int ctrId)
    {
        // Same as restoreLightCtr: a cache for another hierarchy is replaced.
        restoreLightCtr(ctx, topWidget, ctrId);
    }

    // what the forms post

    /** Takes the values posted for the location (the category of the hierarchy shown before) into the item. */
    public static void saveIntoItem(AustinContext ctx, HttpServletRequest request, IItem item, int lastCatId, ICategoryTree ctr,
        IStandAloneWidget topWidget) throws AustinException
    {
        // Nothing is taken before a location has been shown.
        if (lastCatId != -1 && ctr != null && item != null)
        {
            take(request, item.getLocationRootEntryNode(getCategory(ctr, lastCatId, topWidget), false));
        }
    }

    /** Takes the values posted into the item's own values. */
    public static void saveIntoItem2(AustinContext ctx, HttpServletRequest request, IItem item)
    {
        take(request, item.getMasterNode());
    }

    /** Sets each value of the tree (not inherited) that the request posts a field of. */
    private static void take(HttpServletRequest request, EntryNode root)
    {
        List nodes = new ArrayList();
        if (root != null)
        {
            root.collect(nodes);
        }
        for (int i = 0; i < nodes.size(); i++)
        {
            EntryNode en = (EntryNode) nodes.get(i);
            String v = request.getParameter(FIELD + en.getExactPath());
            // A value missing from the request stays as it was. Inherited values are not fields
            // (see value), so they are never taken. A posted empty string clears the value.
            if (v != null && en.isValue() && !en.isInherited())
            {
                en.setValue(v.trim());
            }
        }
    }

    /** Stores the work entry's item; the errors found (none: stored) are kept with the work entry. */
    public static EntryValidationErrors saveToDB(AustinContext ctx, IWorkEntry workEntry, WorkListHolder worklist) throws AustinException
    {
        EntryValidationErrors errors = saveToDB2(ctx, (IItem) workEntry.getEntry());
        // The errors replace any kept before, even when there are none.
        workEntry.setValidationErrors(errors);
        return errors;
    }

    /** Stores the item, all or nothing; what is wrong with it. */
    public static EntryValidationErrors saveToDB2(AustinContext ctx, IItem item) throws AustinException
    {
        EntryValidationErrors errors = new EntryValidationErrors();
        // The transaction starts before toDB so that a rollback undoes whatever part of the item
        // was written.
        ctx.getDBContext().useTransaction();
        try
        {
            ((Item) item).toDB(2, errors);
        }
        catch (AustinException e)
        {
            // An exception becomes a global error. The caller then gets errors, not the exception,
            // and the rollback below runs.
            errors.addGlobal(e.getMessage());
        }
        if (errors.hasErrors())
        {
            ctx.getDBContext().rollback();
        }
        else
        {
            ctx.getDBContext().commit();
            // The item is told it was saved only after the commit.
            item.notifySaved(true);
        }
        return errors;
    }

    // actions on the values shown

    /** The path of the node that occurs several times that the path names (an occurrence's path without its number). */
    public static String getMultiValueBasePath(String enPath)
    {
        // Only a trailing occurrence number goes: "/a#1/b#2" gives "/a#1/b".
        return enPath.replaceFirst("#\\d+$", "");
    }

    /** Adds an occurrence to the node that occurs several times (up to the most it may have). */
    public static void actionAddOccurrences(Info info, ICategory cat, EntryNode multi) throws AustinException
    {
        int max = multi.getNode().getMaxOccurrence();
        // A maximum of 1 or less sets no limit here.
        if (max <= 1 || multi.getChildren().size() < max)
        {
            ((Item) multi.getItem()).addOccurrence(multi.getExactPath());
            ((Item) multi.getItem()).refresh(multi);
        }
    }

    /**
     * Deletes an occurrence of the node that occurs several times: the one the request's enPath
     * names, else the one of the index given. The number of occurrences left.
     */
    public static int actionDelOccurrences(Info info, ICategory cat, EntryNode multi, int index) throws AustinException
    {
        String enPath = (info == null || info.request == null) ? "" : StringUtils.checkString(info.request.getParameter("enPath"), "");
        int hash = enPath.lastIndexOf('#');
        // The occurrence named by enPath is used only when its base path is this node's. A number
        // that cannot be read falls back on index. For the node "/a/b", "/a/b#3" gives 3.
        int k = (hash > 0 && getMultiValueBasePath(enPath).equals(multi.getExactPath())) ? StringUtils.checkInt(enPath.substring(hash + 1), index)
            : index;
        int left = ((Item) multi.getItem()).deleteOccurrence(multi.getExactPath(), k);
        ((Item) multi.getItem()).refresh(multi);
        if (info != null && info.request != null)
        {
            // The start shown stays within the occurrences left: deleting #4 with 2 left starts at
            // 1, and with none left at 0.
            info.request.setAttribute("startIdx", String.valueOf(Math.max(0, Math.min(k, left - 1))));
        }
        return left;
    }

    /**
     * Overrides what the location inherits at the node (its values become the location's own, as
     * they are shown), or inherits it again (the location's own values there go). Nothing for a
     * node no location inherits.
     */
    public static void actionToggleGroupInh(EntryNode en) throws AustinException
    {
        Item item = (Item) en.getItem();
        if (!en.isInheritable())
        {
            return;
        }
        // An overridden node: its own values are removed, so the location inherits again.
        if (!en.isInherited())
        {
            item.removeValuesAt(en.getExactPath());
            item.refresh(en);
            return;
        }
        // An inherited node: each value shown is copied into the location's own values, null as
        // "".
        List nodes = new ArrayList();
        en.collect(nodes);
        for (int i = 0; i < nodes.size(); i++)
        {
            EntryNode n = (EntryNode) nodes.get(i);
            if (n.isValue())
            {
                item.setAttributeValue(n.getExactPath(), StringUtils.checkString(n.getValue(), ""));
            }
        }
        // A node with no value under it still gets an empty one at its own path, so the location
        // holds a value there.
        if (!item.hasValuesAt(en.getExactPath()))
        {
            item.setAttributeValue(en.getExactPath(), "");
        }
        item.refresh(en);
    }

    // errors

    /** The errors of the location (of the item's own values when cat is null): exact path to description. */
    public static Map buildPathToErrorMap(ICategory cat, EntryValidationErrors errors)
    {
        HashMap map = new HashMap();
        // A null cat reads the global errors; otherwise the location's list, keyed by category and
        // hierarchy id. No list gives an empty map.
        List list = (errors == null) ? null : (cat == null) ? errors.getGlobals()
            : (List) errors.getLocals().get(new CatIdCtrId(cat.getId(), cat.getCategoryTree().getId()));
        for (int i = 0; list != null && i < list.size(); i++)
        {
            // Plain messages have no entry node, so they are left out. For two errors at one path,
            // the later one stays.
            if (list.get(i) instanceof ValidationError)
            {
                ValidationError e = (ValidationError) list.get(i);
                map.put(e.getEntryNode().getExactPath(), e.getError());
            }
        }
        return map;
    }

    /** "Save failed" with the number of errors. */
    public static String getErrorSummaryString(AustinContext ctx, EntryValidationErrors errors)
    {
        return StringUtils.escapeForHTML(ctx.getMessage(ResourceList.CONTENT_INFO_SAVE_FAILED)
            + ctx.getMessage(ResourceList.CONTENT_INFO_ATTRIBUTES_FAILED_VALIDATION, new Object[] { String.valueOf(errors.size()) }));
    }

    /** A row per error of the item's own values and per error of a location. */
    public static void renderGlobalErrors(AustinContext ctx, Writer out, ICtgView view, EntryValidationErrors errors) throws IOException
    {
        // A copy, so the errors' own global list is not extended.
        List all = new ArrayList(errors.getGlobals());
        for (Iterator i = errors.getLocals().values().iterator(); i.hasNext();)
        {
            all.addAll((List) i.next());
        }
        for (int i = 0; i < all.size(); i++)
        {
            Object e = all.get(i);
            // A plain message has no path; its text is its string value.
            String where = (e instanceof ValidationError) ? ((ValidationError) e).getEntryNode().getExactPath() : "";
            String what = (e instanceof ValidationError) ? ((ValidationError) e).getError() : String.valueOf(e);
            out.write("<tr><td>" + esc(where) + "</td><td>" + esc(what) + "</td></tr>\n");
        }
    }

    /** The message of the error code: 1, the item is not available in the location. */
    public static void renderError(AustinContext ctx, Writer out, int code) throws IOException
    {
        if (code == 1)
        {
            // Other codes write nothing.
            out.write(esc(ctx.getMessage(ResourceList.getId("LOCATION_ITEM_NOT_AVAILABLE"))));
        }
    }

    /** The names of the catalogs the catalog links to (posted back as they came). */
    public static String renderInputForCatalogs(AustinContext ctx, HttpServletRequest request) throws AustinException
    {
        String posted = request.getParameter("rel_ctg_names");
        if (posted != null)
        {
            // Names already posted are returned as they came, without reading the links again.
            return esc(posted);
        }
        int ctgId = StringUtils.checkInt(request.getParameter("ctgId"), -1);
        StringBuffer names = new StringBuffer();
        GenCtgCgmCatalogCatalogMap[] links = (ctgId == -1) ? new GenCtgCgmCatalogCatalogMap[0]
            : GenCtgCgmCatalogCatalogMapTable.getBySrcCtgId(ctx, ctx.getCompanyId(), ctgId, Item.CURRENT_VERSION, Item.CURRENT_VERSION);
        for (int i = 0; i < links.length; i++)
        {
            String name = ctx.getCatalogMgr().getCatalogNameById(links[i].getDstCtgId());
            if (name != null && names.indexOf(name) < 0)
            {
                // A comma goes only between names.
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
        }
        return esc(names.toString());
    }

    // the form

    /** The index of the view's tab of the name (the first when it has none of that name). */
    public static void setTabIndex(String tabName, ICtgView view, Info info) throws AustinException
    {
        ArrayList tabs = view.getTabs();
        // Defaults to the first tab. When several tabs share the name, the last one wins.
        info.iTab = 0;
        for (int i = 0; tabs != null && i < tabs.size(); i++)
        {
            if (((CtgTab) tabs.get(i)).getTabName().equals(tabName))
            {
                info.iTab = i;
            }
        }
    }

    /**
     * Writes the values of the tree as a form's rows: a field per value (shown only when it is
     * read-only or inherited), occurrences added and deleted, the nodes the location inherits
     * overridden or inherited again; then hands the nodes to the entry explorer frame.
     */
    public static void renderView(AustinContext ctx, Writer out, ICtgView view, EntryNode root, Info info, boolean withTabs, String enPath,
        ArrayList cats, IStepAtPath step, ICollaborationArea area) throws IOException, AustinException
    {
        if (root == null || info == null)
        {
            return;
        }
        if (info.request != null && info.request.getAttribute("startIdx") == null)
        {
            // A startIdx set by actionDelOccurrences in this request takes precedence over the
            // posted start.
            info.request.setAttribute("startIdx", String.valueOf(StringUtils.checkInt(info.request.getParameter("start"), 0)));
        }
        StringBuffer heading = new StringBuffer();
        for (int i = 0; cats != null && i < cats.size(); i++)
        {
            // Null categories are left out of the heading.
            if (cats.get(i) != null)
            {
                heading.append(heading.length() == 0 ? "" : ", ").append(((ICategory) cats.get(i)).getName());
            }
        }
        if (area != null && step != null)
        {
            heading.append(heading.length() == 0 ? "" : " - ").append(area.getName()).append(": ").append(step.getPath());
        }
        out.write("<div class='ui-location'><b>" + esc(heading.toString()) + "</b></div>\n");
        // iTab -1 or no view means no tab bar and no filtering of nodes.
        ArrayList tabs = (withTabs && view != null && info.iTab >= 0) ? view.getTabs() : null;
        // An iTab past the end shows the last tab.
        CtgTab shown = (tabs == null) ? null : (CtgTab) tabs.get(Math.min(info.iTab, tabs.size() - 1));
        for (int i = 0; tabs != null && i < tabs.size(); i++)
        {
            String name = ((CtgTab) tabs.get(i)).getTabName();
            // The name is escaped for JavaScript and then for HTML, since it sits in a quoted
            // string inside an attribute.
            out.write(name.equals(shown.getTabName()) ? " <b>[" + esc(name) + "]</b>" : " <a href='' onclick=\"app.showTab('" + esc(StringUtils.escapeForJS(name))
                + "'); return false;\">[" + esc(name) + "]</a>");
        }
        out.write("\n<table class='ui-values' cellspacing=1 cellpadding=3>\n");
        StringBuffer nodes = new StringBuffer();
        rows(ctx, out, root, info, 0, nodes, view, shown);
        // The explorer frame gets every node written, in the order of the rows.
        out.write("</table>\n<script>app.showEntry([" + nodes + "], '" + StringUtils.escapeForJS(enPath) + "');</script>\n");
    }

    /** The rows of the nodes below the parent; at the top, of the nodes the tab shown (if any) shows or no tab does. */
    private static void rows(AustinContext ctx, Writer out, EntryNode parent, Info info, int depth, StringBuffer nodes, ICtgView view, CtgTab shown)
        throws IOException, AustinException
    {
        List children = parent.getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            EntryNode en = (EntryNode) children.get(i);
            INode n = en.getNode();
            // Only top-level nodes are filtered by tab; deeper ones follow their parent. A node no
            // tab claims shows on every tab.
            CtgTab tab = (shown == null || depth > 0) ? null : view.getTabForNodeId(n.getId());
            if (tab != null && !tab.getTabName().equals(shown.getTabName()))
            {
                continue;
            }
            String path = en.getExactPath();
            // Occurrences of a multi-occurrence parent are numbered from 1.
            String label = esc(n.getEntryNodeDisplayName(ctx)) + (parent.isMultiDir() ? " " + (i + 1) : "");
            StringBuffer links = new StringBuffer();
            if (!info.ro && en.isInheritable())
            {
                links.append(link("grp_inh", path, -1, ctx.getMessage(ResourceList.getId(en.isInherited() ? "LOCATION_OVERRIDE" : "LOCATION_INHERIT"))));
            }
            if (!info.ro && !en.isInherited() && en.isMultiDir())
            {
                links.append(link("add", path, -1, ctx.getMessage(ResourceList.getId("LOCATION_ADD_OCCURRENCE"))));
            }
            if (!info.ro && !en.isInherited() && parent.isMultiDir())
            {
                // i is passed as start: the index actionDelOccurrences uses when enPath does not
                // name an occurrence.
                links.append(link("del", path, i, ctx.getMessage(ResourceList.getId("LOCATION_DELETE_OCCURRENCE"))));
            }
            String indent = "<td valign=top nowrap style='padding-left:" + (depth * 16) + "px'>";
            if (en.isValue())
            {
                String error = (String) info.pathToError.get(path);
                out.write("<tr id='row_" + esc(path) + "'>" + indent + label + "</td><td>" + value(en, info) + links
                    + (error == null ? "" : " <font color=red>" + esc(error) + "</font>") + "</td></tr>\n");
            }
            else
            {
                out.write("<tr>" + indent + "<b>" + label + "</b>" + links + "</td><td></td></tr>\n");
            }
            // Each node is ['display name', 'exact path', depth], escaped for JavaScript since it
            // sits in quotes.
            nodes.append(nodes.length() == 0 ? "" : ",").append("['").append(StringUtils.escapeForJS(n.getEntryNodeDisplayName(ctx)))
                .append("','").append(StringUtils.escapeForJS(path)).append("',").append(depth).append("]");
            // Depth first: each row is followed by its descendants' rows.
            rows(ctx, out, en, info, depth + 1, nodes, view, shown);
        }
    }

    /** The value's field, or the value alone when it cannot be changed here. */
    private static String value(EntryNode en, Info info)
    {
        String v = StringUtils.checkString(en.getValue(), "");
        if (info.ro || en.isInherited())
        {
            // Inherited values show in italics, whether or not the form is read-only.
            return en.isInherited() ? "<i>" + esc(v) + "</i>" : esc(v);
        }
        // The trailing space separates the field from the links after it.
        return ItemDataEntryWidget.field(en.getNode(), FIELD + en.getExactPath(), v) + " ";
    }

    private static String link(String doit, String path, int start, String label)
    {
        // The path is escaped for JavaScript and then for HTML, since it sits in a quoted string
        // inside onclick.
        return " <a href='' onclick=\"app.act('" + doit + "', '" + esc(StringUtils.escapeForJS(path)) + "', " + start + "); return false;\">["
            + esc(label) + "]</a>";
    }

    private static String esc(String s)
    {
        return StringUtils.escapeForHTML(s);
    }
}
