/*
 * Renders an HTML form for stepping through a catalog's items one at a time, and handles that
 * form's own postbacks. plug resolves the catalog, builds the list of item ids, and loads the item
 * to show, or a new one. When asked it saves or deletes through act, then publishes a
 * WorkListHolder and calls draw. Between requests the list, position and shown item live only in
 * hidden fields that draw writes and plug reads back. The fields catalog, ids, index, item,
 * messages and errors are filled during plug and read by draw, so draw must run last. Subclasses
 * hook in through newWorkList, locationParams, extraFields and extraButtons.
 */
package com.ibm.ccd.content.widgets;

import java.io.IOException;
import java.io.Writer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategorySelection;
import com.ibm.ccd.content.common.EntryDataGatherer;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.Selection;
import com.ibm.ccd.element.common.CatIdCtrId;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.rendering.common.StandAloneWidget;

/**
 * The item data entry screen (kind content/ItemDataEntryScreen, item_data_entry.jsp): the items
 * it is given one at a time (catalog_id and item_ids; the items of a category, of a selection, or
 * found by a search; or a new item of a category), each with a field per value of the catalog's
 * spec and the categories it is filed in, saved, deleted, or a new one added. Its form posts back
 * to the page: ide_doit = save | delete | next | prev | new | search, the list (ide_ids, ide_index,
 * ide_item: -1 for a new item), the values (ide_v_[entry path]) and categories (ide_cat ticked,
 * ide_add_cat added, each "hierarchy id:category id").
 */
public class ItemDataEntryWidget extends StandAloneWidget
{
    public static final String TYPE = "content/ItemDataEntryScreen";
    /** The widget's property that holds the entries it works on (a WorkListHolder, the item shown its active one). */
    public static final String PROPERTY_WORKLIST_HOLDER = "WORKLIST_HOLDER";

    /**
     * Prefix of the request parameters that carry values; the rest of the name is the entry path,
     * which field writes and takeValues strips off before setAttributeValue.
     */
    private static final String VALUE = "ide_v_";

    /**
     * Resolved in plug at the requested version; plug returns before act or draw when it is null,
     * so they can use it freely.
     */
    private Catalog catalog;
    /**
     * Ids of the items stepped through, in order; empty when nothing was given or found.
     */
    private int[] ids = new int[0];
    /**
     * Position in ids of the item shown; after clamping it is 0 when ids is empty, since max(0,
     * min(index, -1)) = 0.
     */
    private int index;
    /**
     * The item shown: id -1 while it is not yet stored, null when there is no list and no new
     * item.
     */
    private Item item;
    /**
     * Notes drawn in bold above the form; filled by plug and act.
     */
    private final ArrayList messages = new ArrayList();
    /**
     * Errors drawn in red above the form; any newline in them becomes a line break.
     */
    private final ArrayList errors = new ArrayList();

    public void plug(HttpServletRequest request, Writer out) throws AustinException, IOException
    {
        // catalog_id wins, then ctg_id, else -1.
        int catalogId = StringUtils.checkInt(request.getParameter("catalog_id"), StringUtils.checkInt(request.getParameter("ctg_id"), -1));
        String doit = StringUtils.checkString(request.getParameter("doit"), "");
        int selectionId = StringUtils.checkInt(request.getParameter("selection_id"), GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE);
        // Given only a selection, the catalog is the selection's container.
        if (catalogId == -1 && selectionId != GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE)
        {
            catalogId = ctx.getCatalogMgr().getSelectionById(selectionId).getContainer().getId();
        }
        int versionId = StringUtils.checkInt(request.getParameter("version_id"), Item.CURRENT_VERSION);
        // Only a version other than the current one goes through the versioned lookup.
        catalog = (Catalog) ((versionId == Item.CURRENT_VERSION) ? ctx.getCatalogMgr().getCatalogById(catalogId)
            : ctx.getCatalogMgr().getCatalogByIdVersion(catalogId, versionId));
        if (catalog == null)
        {
            out.write("<p>" + esc(text("ITEM_WIDGET_NO_CATALOG", String.valueOf(catalogId))) + "</p>\n");
            return;
        }
        int ctrId = StringUtils.checkInt(request.getParameter("category_tree_id"), -1);
        int catId = StringUtils.checkInt(request.getParameter("category_id"), -1);
        String action = StringUtils.checkString(request.getParameter("ide_doit"), "");
        // Where the list comes from, in order: the list the form posted (unless a search was
        // asked), the items of a category, a selection, a search, then item_ids. Only the posted
        // list also restores ide_index; every other source starts at index 0.
        if (request.getParameter("ide_ids") != null && !"search".equals(action))
        {
            ids = toIds(request.getParameter("ide_ids"));
            index = StringUtils.checkInt(request.getParameter("ide_index"), 0);
        }
        else if ("edit_category_selection".equals(doit))
        {
            ids = new CategorySelection(ctx, catalog, ctrId, catId).getItemIds();
        }
        else if (selectionId != GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE)
        {
            ids = new Selection(ctx, catalog, selectionId).getItemIds();
        }
        else if ("search_catalog_in_data_entry".equals(doit) || "search".equals(action))
        {
            String text = StringUtils.checkString(request.getParameter("ide_search"), "");
            // An empty search text finds nothing and adds no message.
            Item[] found = (text.length() == 0) ? new Item[0]
                : EntryDataGatherer.findItems(ctx, catalog, text, EntryDataGatherer.DEFAULT_MAX_ITEM_ROW_LIMIT);
            ids = new int[found.length];
            for (int i = 0; i < found.length; i++)
            {
                ids[i] = found[i].getId();
            }
            if (text.length() > 0 && found.length == 0)
            {
                messages.add(text("ITEM_WIDGET_NOTHING_FOUND", text));
            }
            // Clearing the action keeps the later next, prev, save or delete steps from running on
            // a request that asked for a search.
            action = "";
        }
        else if (!"add_item".equals(doit))
        {
            // item_ids, else item_id, parsed by toIds; for add_item the list stays empty.
            ids = toIds(StringUtils.checkString(request.getParameter("item_ids"), StringUtils.checkString(request.getParameter("item_id"), "")));
        }
        // Saving, deleting and the new button all need a catalog that can be changed and the right
        // to change its items.
        boolean editable = catalog.isModifiable() && allowed(ObjectActionInfo.Catalog__modify_items);
        // -1 asks for a new item, -2 asks for the item at ids[index], and any other value is the
        // id of the item the form showed.
        int current = StringUtils.checkInt(request.getParameter("ide_item"), "add_item".equals(doit) ? -1 : -2);
        if ("next".equals(action) || "prev".equals(action))
        {
            // Stepping drops the posted item so the item comes from the list; index may step out
            // of range here and is clamped below.
            index += "next".equals(action) ? 1 : -1;
            current = -2;
        }
        else if ("new".equals(action))
        {
            current = -1;
        }
        // Clamp into the list, e.g. 3 ids and index 5 give 2, and index -1 gives 0.
        index = Math.max(0, Math.min(index, ids.length - 1));
        if (current == -1)
        {
            item = (Item) catalog.newItem();
            // The category from the request is filed only for a new item from add_item, not for
            // one from the new button.
            if (catId > 0 && ctrId > 0 && !"new".equals(action))
            {
                item.addCategory(ctrId, catId);
            }
        }
        else if (ids.length > 0)
        {
            // A posted item id wins, so a newly stored item stays shown even when the list was
            // rebuilt.
            item = (Item) catalog.getItemById(current >= 0 ? current : ids[index]);
        }
        // Delete needs one more right, checked in act.
        if (item != null && editable && ("save".equals(action) || "delete".equals(action)))
        {
            act(request, action);
        }
        WorkListHolder list = newWorkList();
        if (item != null)
        {
            list.setProperty(WorkListHolder.PROPERTY_ACTIVE_HOLDER, new WorkEntryHolder(item));
        }
        setProperty(PROPERTY_WORKLIST_HOLDER, list);
        // Runs after act so its messages, errors and the new position are drawn.
        draw(request, out, editable, doit);
    }

    /** Saves or deletes the item shown, as the request posted it. */
    private void act(HttpServletRequest request, String action) throws AustinException
    {
        EntryValidationErrors found = new EntryValidationErrors();
        // An id of -1 means the item was never stored, so saving inserts it.
        boolean isNew = item.getId() == -1;
        if ("delete".equals(action))
        {
            if (!allowed(ObjectActionInfo.Catalog__delete_items))
            {
                errors.add(text("ITEM_WIDGET_NOT_ALLOWED", null));
                return;
            }
        }
        else
        {
            // Only a save reads the posted values and categories; a delete stores the item as it
            // is.
            takeValues(request);
        }
        try
        {
            ctx.getDBContext().useTransaction();
            // The mode is 1 on delete, 0 for an item never stored, and 2 otherwise; problems are
            // gathered in found, not thrown.
            item.toDB("delete".equals(action) ? 1 : (isNew ? 0 : 2), found);
            if (found.hasErrors())
            {
                // On validation errors the item keeps the posted values, so the form is drawn
                // again with what was typed.
                ctx.getDBContext().rollback();
                errors.add(EntryValidationErrors.formatErrors(found));
                return;
            }
            ctx.getDBContext().commit();
        }
        catch (AustinException e)
        {
            // A failure is rolled back and shown as an error, not rethrown, so the page still
            // draws.
            ctx.getDBContext().rollback();
            errors.add(e.getMessage());
            return;
        }
        if ("delete".equals(action))
        {
            messages.add(text("ITEM_WIDGET_DELETED", item.getPrimaryKey()));
            // Drop the id and keep the slot, e.g. ids [4,7,9] at index 1 deleting 7 gives [4,9]
            // still at index 1, showing 9; deleting 9 at index 2 clamps index to 1.
            ids = remove(ids, item.getId());
            index = Math.max(0, Math.min(index, ids.length - 1));
            // With the list now empty nothing is shown, and draw offers the search box.
            item = (ids.length == 0) ? null : (Item) catalog.getItemById(ids[index]);
        }
        else
        {
            messages.add(text("ITEM_WIDGET_SAVED", item.getPrimaryKey()));
            if (isNew)
            {
                // A newly stored item is appended to the list and becomes the shown one, so next
                // and prev work from it.
                int[] more = new int[ids.length + 1];
                System.arraycopy(ids, 0, more, 0, ids.length);
                more[ids.length] = item.getId();
                ids = more;
                index = ids.length - 1;
            }
        }
    }

    /** Takes the values and categories the form posted into the item: it is in the categories ticked and the one added. */
    private void takeValues(HttpServletRequest request)
    {
        // Every posted parameter with the value prefix sets the value at its path, trimmed, with
        // an absent value read as "".
        for (Enumeration e = request.getParameterNames(); e.hasMoreElements();)
        {
            String name = (String) e.nextElement();
            if (name.startsWith(VALUE))
            {
                item.setAttributeValue(name.substring(VALUE.length()), StringUtils.checkString(request.getParameter(name), "").trim());
            }
        }
        // Categories the item is in before the form is applied.
        List before = item.getCategoryIds();
        String[] kept = request.getParameterValues("ide_cat");
        ArrayList keep = new ArrayList();
        for (int i = 0; kept != null && i < kept.length; i++)
        {
            keep.add(kept[i]);
        }
        // Each category the item was in whose key is not among the ticked boxes is removed; the
        // keys match because writeCategories writes each box's value from the same key's toString.
        for (int i = 0; i < before.size(); i++)
        {
            CatIdCtrId c = (CatIdCtrId) before.get(i);
            if (!keep.contains(c.toString()))
            {
                item.removeCategory(c.ctrId, c.catId);
            }
        }
        // The category chosen in the add list joins the ticked ones; an empty choice is skipped
        // below because it has no colon.
        keep.add(StringUtils.checkString(request.getParameter("ide_add_cat"), ""));
        for (int i = 0; i < keep.size(); i++)
        {
            String added = (String) keep.get(i);
            int colon = added.indexOf(':');
            if (colon > 0)
            {
                // The part before the colon goes in as the first argument of addCategory, the rest
                // as the second; a part that is not a number becomes -1. Ticked categories are
                // added again as well.
                item.addCategory(StringUtils.checkInt(added.substring(0, colon), -1), StringUtils.checkInt(added.substring(colon + 1), -1));
            }
        }
    }

    private void draw(HttpServletRequest request, Writer out, boolean editable, String doit) throws AustinException, IOException
    {
        // The form posts back to the page it came from.
        String action = esc(request.getRequestURI());
        // Heading: the catalog name, the item's display value or the new-item text, and a position
        // such as "(2 / 5)" only for a stored item in a list longer than one.
        out.write("<h3>" + esc(catalog.getName()) + (item == null ? "" : ": " + esc(item.getId() == -1 ? text("ITEM_WIDGET_NEW", null)
            : item.getDisplayValue())) + (ids.length > 1 && item != null && item.getId() != -1 ? " (" + (index + 1) + " / " + ids.length + ")" : "")
            + "</h3>\n");
        for (int i = 0; i < messages.size(); i++)
        {
            out.write("<p><b>" + esc((String) messages.get(i)) + "</b></p>\n");
        }
        for (int i = 0; i < errors.size(); i++)
        {
            // Escaping comes before the replace, so only the inserted line breaks are markup.
            out.write("<p><font color=red><b>" + esc((String) errors.get(i)).replaceAll("\n", "<br>") + "</b></font></p>\n");
        }
        if (!editable)
        {
            out.write("<p>" + esc(text("ITEM_WIDGET_READ_ONLY", null)) + "</p>\n");
        }
        // Hidden state for the next request: version_id is the current-version value when the
        // catalog is latest, ide_ids is joined with "|" for toIds, ide_item -2 lets the list
        // decide, and the buttons fill ide_doit.
        out.write("<form name=item_data_entry_form method=post action='" + action + "'>\n"
            + "<input type=hidden name=catalog_id value='" + catalog.getId() + "'>\n"
            + "<input type=hidden name=version_id value='" + (catalog.isLatest() ? Item.CURRENT_VERSION : catalog.getVersionId()) + "'>\n"
            + "<input type=hidden name=ide_ids value='" + join(ids) + "'>\n<input type=hidden name=ide_index value='" + index + "'>\n"
            + "<input type=hidden name=ide_item value='" + (item == null ? -2 : item.getId()) + "'>\n<input type=hidden name=ide_doit value=''>\n"
            + extraFields());
        // The search box is shown after a search, or whenever no item is shown.
        if ("search_catalog_in_data_entry".equals(doit) || item == null)
        {
            out.write("<p>" + esc(text("ITEM_WIDGET_SEARCH", null)) + " <input type=text name=ide_search value='"
                + esc(StringUtils.checkString(request.getParameter("ide_search"), "")) + "'> " + button("search", text("ITEM_WIDGET_FIND", null))
                + "</p>\n");
        }
        if (item != null)
        {
            out.write("<table border=0 cellspacing=1 cellpadding=3>\n");
            INode root = catalog.getSpec().getRootNode();
            // Fields start at the spec root's children, with paths built on the root's path.
            writeNodes(out, root.getChildren(), root.getPath(), 0, editable);
            out.write("</table>\n");
            writeCategories(out, editable);
        }
        out.write("<p>");
        // Save needs an item, delete a stored one; new is offered whenever the screen is editable.
        if (editable && item != null)
        {
            out.write(button("save", text("ITEM_WIDGET_SAVE", null)) + " ");
            if (item.getId() != -1)
            {
                out.write(button("delete", text("ITEM_WIDGET_DELETE", null)) + " ");
            }
        }
        if (editable)
        {
            out.write(button("new", text("ITEM_WIDGET_NEW", null)) + " ");
        }
        if (item != null && item.getId() != -1 && ids.length > 1)
        {
            // Prev is hidden on the first item and next on the last.
            out.write((index > 0 ? button("prev", "&lt;&lt;") + " " : "") + (index < ids.length - 1 ? button("next", "&gt;&gt;") : ""));
        }
        out.write(extraButtons(item));
        out.write("</p>\n</form>\n");
        // Logs and version links need a stored item's id.
        if (item != null && item.getId() != -1)
        {
            out.write("<p>" + link(Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_FOR_ENTRY) + "?udl_container_id=" + catalog.getId()
                + "&udl_container_type=CATALOG&entry_type=ITEM&entry_id=" + item.getId() + "&entry_display=" + enc(item.getDisplayValue()),
                text("ITEM_WIDGET_LOGS", null)) + " | " + link(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ITEM_ROLLBACK) + "?catalog_id=" + catalog.getId()
                + "&item_id=" + item.getId(), text("ITEM_WIDGET_VERSIONS", null)) + otherLinks() + "</p>\n");
        }
    }

    /**
     * The location editor of the item (when the catalog has location attributes) and its previews
     * (each entry preview script the catalog may use).
     */
    private String otherLinks() throws AustinException
    {
        StringBuffer sb = new StringBuffer();
        // Shown only when the catalog defines location attributes; the empty href and return false
        // keep the page where it is while a window opens.
        if (Item.getLocationDefinitions(ctx, catalog).length > 0)
        {
            String url = "/ccd_content/edit_mapping_attributes.jsp?itmId=" + item.getId() + "&ctgId=" + catalog.getId() + "&ctgName="
                + enc(catalog.getName()) + "&display=" + enc(item.getDisplayValue()) + "&key=" + enc(item.getPrimaryKey()) + "&sTopWidgetName="
                + enc(getName()) + "&sTopWidgetType=" + enc(getType()) + locationParams();
            sb.append(" | <a href='' onclick=\"window.open('").append(esc(url)).append("', 'locations', 'width=900,height=600,resizable=yes');"
                + " return false;\">").append(esc(text("ITEM_WIDGET_LOCATIONS", null))).append("</a>");
        }
        String dir = DirectoriesEnum.ENTRY_PREVIEW_SCRIPTS_DIR_ENUM.str;
        ArrayList paths = new ArrayList();
        HashMap names = new HashMap();
        // A TreeMap, so the preview links come out sorted by key; each key is sent as
        // preview_script_path and each value names the link.
        TreeMap scripts = new TreeMap();
        MacroButton.getScripts(ctx, paths, names, dir);
        MacroButton.getDocPaths(ctx, catalog, dir, scripts, paths, names);
        for (Iterator i = scripts.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            sb.append(" | <a target=_blank href='").append(esc(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTRY_PREVIEW) + "?catalog_id=" + catalog.getId()
                + "&item_id=" + item.getId() + "&preview_script_path=" + enc((String) e.getKey()))).append("'>")
                .append(esc(text("ITEM_WIDGET_PREVIEW", (String) e.getValue()))).append("</a>");
        }
        return sb.toString();
    }

    /** The entries the screen works on. */
    protected WorkListHolder newWorkList()
    {
        return new WorkListHolder();
    }

    /** The workflow step (stepId, caId) the location editor of the item shown opens in: none here. */
    protected String locationParams()
    {
        // -1 for both the step and the value after it.
        return "&stepId=-1&caId=-1";
    }

    /** A row per node: a heading for a group, a field (several for a node that occurs several times) for a value. */
    private void writeNodes(Writer out, INode[] nodes, String prefix, int depth, boolean editable) throws IOException
    {
        for (int i = 0; i < nodes.length; i++)
        {
            INode n = nodes[i];
            String path = prefix + "/" + n.getName();
            // 16 px of indent per level; a star marks a node with a minimum occurrence above zero,
            // or the primary key node.
            String label = "<td style='padding-left:" + (depth * 16) + "px' valign=top nowrap>" + esc(n.getEntryNodeDisplayName(ctx))
                + (n.getMinOccurrence() > 0 || n.getId() == catalog.getSpec().getPrimaryKeyNodeId() ? " *" : "") + "</td>";
            // Stored occurrences plus one blank one when editable, capped at the maximum
            // occurrence but never below 1; e.g. 2 stored, editable and max 5 give 3, max 2 gives
            // 2, max 0 gives 1.
            int count = n.isMultiOccurrence() ? Math.min(item.occurrences(path) + (editable ? 1 : 0), Math.max(n.getMaxOccurrence(), 1)) : 1;
            for (int k = 0; k < count; k++)
            {
                // Each occurrence is addressed as path#k, and a group's children are built on that
                // path.
                String exact = n.isMultiOccurrence() ? path + "#" + k : path;
                if (n.isGrouping())
                {
                    out.write("<tr>" + label + "<td></td></tr>\n");
                    writeNodes(out, n.getChildren(), exact, depth + 1, editable);
                }
                else
                {
                    // Only an occurrence's first row carries the label.
                    out.write("<tr>" + (k == 0 ? label : "<td></td>") + "<td>" + field(n, exact, editable) + "</td></tr>\n");
                }
            }
        }
    }

    private String field(INode n, String exact, boolean editable)
    {
        // An absent value shows as empty; an editable field is named with the value prefix so
        // takeValues reads it back.
        String v = StringUtils.checkString(item.getAttributeValue(exact), "");
        return editable ? field(n, VALUE + exact, v) : esc(v);
    }

    /** The field of a value of the node: a list of the values it allows (an enumeration, a flag), else a text field. */
    public static String field(INode n, String name, String v)
    {
        // The enumeration facet, when a list, gives the choices; a flag node always gets true and
        // false instead.
        Object choices = n.getAttributes().get(SchemaFacetEnum.STRING_ENUMERATION_ENUM.db);
        if (n.getBasicType() == BasicTypeEnum.FLAG_ENUM)
        {
            ArrayList flags = new ArrayList();
            flags.add("true");
            flags.add("false");
            choices = flags;
        }
        // An empty first option allows no value; the option equal to the current value is
        // selected; anything else is a text field.
        if (choices instanceof List && !((List) choices).isEmpty())
        {
            StringBuffer sb = new StringBuffer("<select name='" + esc(name) + "'><option value=''></option>");
            List list = (List) choices;
            for (int i = 0; i < list.size(); i++)
            {
                String c = (String) list.get(i);
                sb.append("<option value='").append(esc(c)).append("'").append(c.equals(v) ? " selected" : "").append(">").append(esc(c)).append("</option>");
            }
            return sb.append("</select>").toString();
        }
        return "<input type=text size=40 name='" + esc(name) + "' value='" + esc(v) + "'>";
    }

    /** The categories the item is filed in (each kept while checked) and a list to file it in one more. */
    private void writeCategories(Writer out, boolean editable) throws AustinException, IOException
    {
        out.write("<p><b>" + esc(text("ITEM_WIDGET_CATEGORIES", null)) + "</b><br>\n");
        ArrayList trees = catalog.getCategoryTreeListIds();
        StringBuffer options = new StringBuffer();
        List filed = item.getCategoryIds();
        for (int t = 0; t < trees.size(); t++)
        {
            // Tree ids are held as strings here.
            int ctrId = Integer.parseInt((String) trees.get(t));
            String treeName = ctx.getCatalogMgr().getCategoryTreeNameById(ctrId);
            ArrayList all = new ArrayList();
            // Listing starts below the root, so the root category itself is never offered.
            collect(ctrId, ctx.getCatalogMgr().getCategoryTreeById(ctrId).getRootCategory().getId(), treeName, all);
            for (int i = 0; i < all.size(); i++)
            {
                Object[] c = (Object[]) all.get(i);
                CatIdCtrId key = new CatIdCtrId(((Integer) c[0]).intValue(), ctrId);
                // Categories the item is in become ticked boxes, disabled when read-only; every
                // other one becomes an option in the add list.
                if (filed.contains(key))
                {
                    out.write("<input type=checkbox name=ide_cat value='" + key + "' checked" + (editable ? "" : " disabled") + "> " + esc((String) c[1]) + "<br>\n");
                }
                else
                {
                    options.append("<option value='").append(key).append("'>").append(esc((String) c[1])).append("</option>");
                }
            }
        }
        if (filed.isEmpty())
        {
            out.write(esc(text("ITEM_WIDGET_UNASSIGNED", null)) + "<br>\n");
        }
        // The add list is drawn only when editable and some category is left to add.
        if (editable && options.length() > 0)
        {
            out.write(esc(text("ITEM_WIDGET_ADD_CATEGORY", null)) + " <select name=ide_add_cat><option value=''></option>" + options + "</select>\n");
        }
        out.write("</p>\n");
    }

    /** Every category below the category, each {id, path from the hierarchy's name}. */
    private void collect(int ctrId, int parentId, String parentPath, ArrayList into) throws AustinException
    {
        ArrayList children = EntryDataGatherer.getChildCategories(ctx, ctrId, parentId);
        for (int i = 0; i < children.size(); i++)
        {
            Object[] c = (Object[]) children.get(i);
            // A path such as "Tree / A / B"; it is depth-first, so each parent comes right before
            // its children.
            String path = parentPath + " / " + c[1];
            into.add(new Object[] { c[0], path });
            collect(ctrId, ((Integer) c[0]).intValue(), path, into);
        }
    }

    private boolean allowed(int objectActionId) throws AustinException
    {
        try
        {
            return ctx.getSecurityContext().hasAccess(objectActionId, catalog.getObjectGroupId());
        }
        catch (SQLException e)
        {
            // A database failure in the access check surfaces as an AustinException.
            throw TableAccess.wrap(e);
        }
    }

    /** Hidden fields a kind of screen adds to the form (none here). */
    protected String extraFields()
    {
        return "";
    }

    /** Buttons a kind of screen adds for the item shown (none here). */
    protected String extraButtons(Item shown) throws AustinException
    {
        return "";
    }

    /** A button that posts the form with ide_doit set to doit. */
    protected static String button(String doit, String label)
    {
        return "<input type=button value='" + label + "' onclick=\"var f = this.form; f.ide_doit.value='" + doit + "'; f.submit();\">";
    }

    private static String link(String url, String label)
    {
        return "<a href='" + esc(url) + "'>" + esc(label) + "</a>";
    }

    private static int[] toIds(String list)
    {
        // Splits on "|" or ","; blank or non-number parts read as -1 and are dropped, so "4|x|7"
        // gives [4, 7] and "" gives an empty list.
        String[] parts = list.split("[|,]");
        ArrayList ids = new ArrayList();
        for (int i = 0; i < parts.length; i++)
        {
            int id = StringUtils.checkInt(parts[i].trim(), -1);
            if (id != -1)
            {
                ids.add(Integer.valueOf(id));
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) ids.get(i)).intValue();
        }
        return result;
    }

    private static int[] remove(int[] ids, int id)
    {
        // Keeps order and removes every copy of the id, e.g. [3,5,3] without 3 gives [5].
        int n = 0;
        int[] kept = new int[ids.length];
        for (int i = 0; i < ids.length; i++)
        {
            if (ids[i] != id)
            {
                kept[n++] = ids[i];
            }
        }
        int[] result = new int[n];
        System.arraycopy(kept, 0, result, 0, n);
        return result;
    }

    static String join(int[] ids)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ids.length; i++)
        {
            // "|" goes between ids only, so an empty list gives "" and toIds reads the result
            // back.
            sb.append(i == 0 ? "" : "|").append(ids[i]);
        }
        return sb.toString();
    }

    String text(String key, String arg)
    {
        // The key's message, with arg as its only filler, or none when null.
        return ctx.getMessage(ResourceList.getId(key), arg == null ? null : new Object[] { arg });
    }

    private static String esc(String s)
    {
        return StringUtils.escapeForHTML(s);
    }

    private static String enc(String s)
    {
        return StringUtils.packQueryString(s);
    }
}
