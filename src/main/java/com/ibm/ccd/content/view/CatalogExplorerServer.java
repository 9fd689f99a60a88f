/*
 * Answers the left-pane explorer's requests by writing JavaScript calls on ctgExplorer to the
 * given writer. genJavaScript finds the catalog (for a catalog explorer) and the hierarchy shown.
 * It may store both as the session's catalog and hierarchy, then dispatches: init, subtree and
 * search go to read, checkout_item to checkout, and any other doit to change, while a hierarchy
 * explorer's request always goes to read. read and writeModel build JS object literals through
 * category, items and itemList, escaping the strings they embed with js. change and checkout write
 * to the database and answer with a refresh, an error or a message call, and every security check
 * goes through allowed.
 */
package com.ibm.ccd.content.view;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.EntryDataGatherer;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.workflow.common.CollaborationArea;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;

/**
 * The server of an explorer of the left pane (catalogExplorerServer.jsp): it does what the
 * explorer asks (doit) and writes the script that hands the result to it (ctgExplorer). A catalog
 * explorer shows the catalog's items in the categories of one of its hierarchies; a hierarchy
 * explorer (catalog type CATEGORY_TREE or ORGANIZATION_TREE) shows only categories.
 *
 * Requests: name (the catalog or hierarchy), ctrId and verId (the hierarchy and version shown),
 * doit = init | subtree (catId) | search (searchStr) | delete_item (itmId) | remove_item (itmId,
 * catId) | move_item (itmId, srcCatId, dstCatId) | copy_item (itmId, dstCatId) | checkout_item (itmId,
 * colAreaName: one of the model's colAreas).
 */
public class CatalogExplorerServer
{
    /** When true the explorers do not count the items of each category. */
    public static final boolean CATEGORY_ITEM_COUNT_FEATURE_DISABLED = false;

    /**
     * Supplies the catalog and workflow managers, the security context, the messages and the
     * database transaction used by every request.
     */
    private final AustinContext ctx;
    private final HttpServletRequest request;
    /**
     * True for a catalog explorer. For a hierarchy explorer no catalog is ever looked up, so
     * catalog stays null through read, writeModel, category and items, and each of them falls back
     * to the hierarchy.
     */
    private final boolean catalogExplorer;

    public CatalogExplorerServer(AustinContext ctx, HttpServletRequest request, boolean catalogExplorer)
    {
        this.ctx = ctx;
        this.request = request;
        this.catalogExplorer = catalogExplorer;
    }

    /**
     * Writes the script for one request. A missing catalog or hierarchy is written as a showError
     * call and ends the request instead of throwing.
     */
    public void genJavaScript(Writer out) throws IOException, AustinException
    {
        // A missing name becomes the empty string and a missing doit means init, so a bare request
        // builds the whole model.
        String name = StringUtils.checkString(request.getParameter("name"), "");
        String doit = StringUtils.checkString(request.getParameter("doit"), "init");
        ICatalog catalog = null;
        ICategoryTree tree;
        // Without verId the current version is meant; any other id reloads the catalog at that
        // version just below.
        int verId = StringUtils.checkInt(request.getParameter("verId"), Item.CURRENT_VERSION);
        if (catalogExplorer)
        {
            catalog = ctx.getCatalogMgr().getCatalogByName(name);
            if (catalog == null)
            {
                error(out, "CATALOG_EXPLORER_NO_CATALOG", name);
                return;
            }
            if (verId != Item.CURRENT_VERSION)
            {
                // The id of the catalog found by name is kept, so a version id only switches to
                // that version of the same catalog.
                catalog = ctx.getCatalogMgr().getCatalogByIdVersion(catalog.getId(), verId);
            }
            // ctrId is -1 when it is absent or not a number, which selects the primary hierarchy.
            int ctrId = StringUtils.checkInt(request.getParameter("ctrId"), -1);
            tree = (ctrId == -1) ? catalog.getPrimaryCategoryTree() : catalog.getCategoryTree(ctrId);
            // An id that names none of the catalog's hierarchies also falls back to the primary
            // one. Example: ctrId 99 on a catalog without hierarchy 99 shows the primary
            // hierarchy.
            if (tree == null)
            {
                tree = catalog.getPrimaryCategoryTree();
            }
        }
        else
        {
            tree = ctx.getCatalogMgr().getCategoryTreeByName(name);
        }
        // Reached when a hierarchy name is unknown or the catalog has no primary hierarchy.
        if (tree == null)
        {
            error(out, "CATALOG_EXPLORER_NO_HIERARCHY", name);
            return;
        }
        // A subtree request always makes this catalog and hierarchy the session's, but init does
        // so only while no catalog is set. Example: an init with a session catalog already set
        // leaves it alone, and the first subtree request from this explorer then replaces it.
        if (catalogExplorer && ("subtree".equals(doit) || ("init".equals(doit) && SessionBeanBasket.getCtg(ctx).getBean() == null)))
        {
            // the catalog the user browses (at first: the first shown) is the session's catalog,
            // which the selection and preview pages work on
            SessionBeanBasket.getCtg(ctx).setBean(catalog);
            SessionBeanBasket.getCatTree(ctx).setBean(tree);
        }
        // Hierarchy explorers only read, so every doit they send, change requests included, is
        // answered by read, which writes nothing for doits it does not know.
        if (!catalogExplorer || "init".equals(doit) || "search".equals(doit) || "subtree".equals(doit))
        {
            read(out, doit, catalog, tree, verId);
            return;
        }
        if ("checkout_item".equals(doit))
        {
            checkout(out, catalog);
            return;
        }
        // Every remaining doit is treated as a change; change itself rejects the doits it does not
        // recognise with CATALOG_EXPLORER_NOT_ALLOWED.
        change(out, doit, catalog, tree);
    }

    /**
     * Handles the read-only doits. search needs a catalog, so in a hierarchy explorer a search,
     * like an unknown doit, writes nothing.
     */
    private void read(Writer out, String doit, ICatalog catalog, ICategoryTree tree, int verId) throws IOException, AustinException
    {
        if ("init".equals(doit))
        {
            // The model is written first, so the explorer has the catalog, hierarchy and
            // permissions before setRoot arrives.
            writeModel(out, catalog, tree, verId);
            ICategory root = tree.getRootCategory();
            // setRoot gets the root category with its number of children and, as its second
            // argument, the count of the catalog's items under UNASSIGNED_CATEGORY_ID in this
            // hierarchy (0 without a catalog).
            out.write("ctgExplorer.setRoot(" + category(catalog, tree, root.getId(), root.getPrimaryKey(),
                EntryDataGatherer.getChildCategories(ctx, tree.getId(), root.getId()).size()) + ", "
                + ((catalog == null) ? 0 : EntryDataGatherer.getItemCount(ctx, catalog, tree.getId(), Item.UNASSIGNED_CATEGORY_ID)) + ");\n");
        }
        else if ("subtree".equals(doit))
        {
            // catId is -1 when missing. The unassigned node has no child categories, so for it
            // only its items are listed.
            int catId = StringUtils.checkInt(request.getParameter("catId"), -1);
            StringBuffer cats = new StringBuffer();
            if (catId != Item.UNASSIGNED_CATEGORY_ID)
            {
                ArrayList children = EntryDataGatherer.getChildCategories(ctx, tree.getId(), catId);
                for (int i = 0; i < children.size(); i++)
                {
                    // Each child row is read as [id (Integer), name (String), child count
                    // (Integer)], the order category takes its arguments in.
                    Object[] c = (Object[]) children.get(i);
                    // No separator before the first entry, which gives a plain JS array such as
                    // [{...}, {...}].
                    cats.append(i == 0 ? "" : ", ").append(category(catalog, tree, ((Integer) c[0]).intValue(), (String) c[1], ((Integer) c[2]).intValue()));
                }
            }
            // Example: catId 12 with two children writes ctgExplorer.setChildren(12, [{...},
            // {...}], [{...}, ...], false); the last two arguments come from items.
            out.write("ctgExplorer.setChildren(" + catId + ", [" + cats + "], " + items(catalog, tree, catId) + ");\n");
        }
        else if ("search".equals(doit) && catalog != null)
        {
            // Search results are capped at DEFAULT_MAX_ITEM_ROW_LIMIT, and unlike items, no flag
            // tells the explorer whether more were found.
            Item[] found = EntryDataGatherer.findItems(ctx, catalog, StringUtils.checkString(request.getParameter("searchStr"), ""),
                EntryDataGatherer.DEFAULT_MAX_ITEM_ROW_LIMIT);
            out.write("ctgExplorer.setSearchResults(" + itemList(found) + ");\n");
        }
    }

    /**
     * Builds one object literal holding the container's ids and names, its hierarchies, its
     * versions, the user's rights and the collaboration areas, and passes it to setModel.
     */
    private void writeModel(Writer out, ICatalog catalog, ICategoryTree tree, int verId) throws IOException, AustinException
    {
        // ctgId -1 and an empty ctgName mark a hierarchy explorer, which has no catalog.
        StringBuffer model = new StringBuffer("{ctgId: ").append(catalog == null ? -1 : catalog.getId());
        model.append(", ctgName: '").append(js(catalog == null ? "" : catalog.getName())).append("', ctrId: ").append(tree.getId());
        // the current version by its id, so the pages the explorer opens see it as the latest
        int shown = (verId != Item.CURRENT_VERSION) ? verId : (catalog == null) ? tree.getVersionId() : catalog.getVersionId();
        // Example: with no verId and a catalog at version 7 the model says verId: 7; a request for
        // verId 5 gives verId: 5.
        model.append(", ctrName: '").append(js(tree.getName())).append("', verId: ").append(shown);
        // ordered is true only when the catalog's ORDERED attribute is exactly the string true.
        model.append(", ordered: ").append(catalog != null && "true".equals(catalog.getAttributeValue("ORDERED")));
        model.append(", trees: [");
        // The catalog lists its hierarchy ids as strings, hence the parse below; a non-numeric
        // entry would throw NumberFormatException.
        ArrayList treeIds = (catalog == null) ? new ArrayList() : catalog.getCategoryTreeListIds();
        for (int i = 0; i < treeIds.size(); i++)
        {
            int id = Integer.parseInt((String) treeIds.get(i));
            // Each hierarchy becomes a pair [id, 'name'], for example [3, 'Colors'].
            model.append(i == 0 ? "" : ", ").append("[").append(id).append(", '").append(js(ctx.getCatalogMgr().getCategoryTreeNameById(id)))
                .append("']");
        }
        model.append("], versions: [");
        // Lists the versions of the container shown: the catalog, or the hierarchy cast to
        // IContainer when there is no catalog.
        ArrayList versions = ctx.getCatalogMgr().getVersionSummaryForObject(catalog == null ? (com.ibm.ccd.element.interfaces.IContainer) tree : catalog);
        for (int i = 0; i < versions.size(); i++)
        {
            GenCtgVerVersion v = (GenCtgVerVersion) versions.get(i);
            model.append(i == 0 ? "" : ", ").append("[").append(v.getId()).append(", '").append(js(v.getName()))
                .append("']");
        }
        // A catalog that is not modifiable gets no add, modify or delete rights, whatever its
        // group allows; the view and attribute rights do not depend on this.
        boolean latest = (catalog == null) || catalog.isModifiable();
        // Catalog rights are checked against the catalog's object group, or the hierarchy's when
        // there is no catalog. The two hierarchy rights below always use the hierarchy's group.
        int group = (catalog == null) ? tree.getObjectGroupId() : catalog.getObjectGroupId();
        model.append("], security: {");
        model.append("addItems: ").append(latest && allowed(ObjectActionInfo.Catalog__add_items, group));
        model.append(", modifyItems: ").append(latest && allowed(ObjectActionInfo.Catalog__modify_items, group));
        model.append(", deleteItems: ").append(latest && allowed(ObjectActionInfo.Catalog__delete_items, group));
        model.append(", viewItems: ").append(allowed(ObjectActionInfo.Catalog__view_items, group));
        model.append(", catalogAttributes: ").append(catalog != null && allowed(ObjectActionInfo.Catalog__attributes, group));
        model.append(", hierarchyAttributes: ").append(allowed(ObjectActionInfo.Hierarchy__attributes, tree.getObjectGroupId()));
        model.append(", viewCategories: ").append(allowed(ObjectActionInfo.Hierarchy__view_hierarchy_nodes, tree.getObjectGroupId()));
        model.append("}, colAreas: [");
        // Only the areas whose source container is this catalog, as found for the user. They are
        // copied into a new list so that sorting leaves the returned collection untouched.
        ArrayList areas = (catalog == null) ? new ArrayList() : new ArrayList(CollaborationArea.getNamesBySrcContainerForUser(ctx, catalog));
        Collections.sort(areas);
        for (int i = 0; i < areas.size(); i++)
        {
            // Each name is quoted and escaped, giving for example ['Area A', 'Area B'].
            model.append(i == 0 ? "'" : ", '").append(js((String) areas.get(i))).append("'");
        }
        model.append("]}");
        out.write("ctgExplorer.setModel(" + model + ");\n");
    }

    /** Does a change the explorer asks for, then has it show the categories it changed again. */
    private void change(Writer out, String doit, ICatalog catalog, ICategoryTree tree) throws IOException, AustinException
    {
        // Only reached for a catalog explorer, so catalog is set. An itmId that names no item of
        // the catalog is reported with CATALOG_EXPLORER_NO_ITEM.
        int itmId = StringUtils.checkInt(request.getParameter("itmId"), -1);
        Item item = (Item) catalog.getItemById(itmId);
        if (item == null)
        {
            error(out, "CATALOG_EXPLORER_NO_ITEM", String.valueOf(itmId));
            return;
        }
        int group = catalog.getObjectGroupId();
        // srcCatId falls back to catId, so remove_item may name its category either way; both
        // default to -1.
        int srcCatId = StringUtils.checkInt(request.getParameter("srcCatId"), StringUtils.checkInt(request.getParameter("catId"), -1));
        int dstCatId = StringUtils.checkInt(request.getParameter("dstCatId"), -1);
        // toDB mode: 1 on the delete branch, 2 for the filing doits. Every other doit returns
        // before toDB is reached.
        int mode = 2;
        // Deleting needs a modifiable catalog and the delete right; the three filing doits need a
        // modifiable catalog and the modify right.
        if ("delete_item".equals(doit) && catalog.isModifiable() && allowed(ObjectActionInfo.Catalog__delete_items, group))
        {
            mode = 1;
        }
        else if (("remove_item".equals(doit) || "move_item".equals(doit) || "copy_item".equals(doit))
            && catalog.isModifiable() && allowed(ObjectActionInfo.Catalog__modify_items, group))
        {
            // remove_item and move_item take the item out of the source category; copy_item leaves
            // it there.
            if (!"copy_item".equals(doit))
            {
                item.removeCategory(tree.getId(), srcCatId);
            }
            if (!"remove_item".equals(doit))
            {
                // move_item and copy_item refuse a destination the item is already in and return
                // before storing. Example: move_item from 3 to 9 removes 3, checks 9, adds 9, then
                // stores once.
                if (item.isInCategory(tree.getId(), dstCatId))
                {
                    error(out, "CATALOG_EXPLORER_ALREADY_IN_CATEGORY", item.getDisplayValue());
                    return;
                }
                item.addCategory(tree.getId(), dstCatId);
            }
        }
        else
        {
            error(out, "CATALOG_EXPLORER_NOT_ALLOWED", doit);
            return;
        }
        EntryValidationErrors errors = new EntryValidationErrors();
        // The store runs in a transaction, so a validation failure can be rolled back.
        ctx.getDBContext().useTransaction();
        item.toDB(mode, errors);
        // toDB reports validation failures in errors instead of throwing; they are joined into one
        // message for showError.
        if (errors.hasErrors())
        {
            ctx.getDBContext().rollback();
            out.write("ctgExplorer.showError('" + js(EntryValidationErrors.formatErrors(errors)) + "');\n");
            return;
        }
        ctx.getDBContext().commit();
        // The explorer reloads the source, the destination and the unassigned node, whose item
        // lists and counts may all have changed; an id that was not given goes out as -1, for
        // example the destination of remove_item.
        out.write("ctgExplorer.refreshCategories([" + srcCatId + ", " + dstCatId + ", " + Item.UNASSIGNED_CATEGORY_ID + "]);\n");
    }

    /** Checks the item out into the collaboration area, as the item's location editor does (checkout:<area>). */
    private void checkout(Writer out, ICatalog catalog) throws IOException, AustinException
    {
        String name = StringUtils.checkString(request.getParameter("colAreaName"), "");
        // The area is looked up only when its name is one the user may check out to from this
        // catalog; any other name leaves area null.
        ICollaborationArea area = CollaborationArea.getNamesBySrcContainerForUser(ctx, catalog).contains(name)
            ? ctx.getWorkflowMgr().getCollaborationAreaByName(name) : null;
        // checkoutItem is called even with a null area; only CHECKOUT_SUCCESSFUL_ENUM counts as
        // success.
        WorkEntryStateEnum ret = Item.checkoutItem(ctx, StringUtils.checkInt(request.getParameter("itmId"), -1), area);
        // On failure the message carries the area's own checkout failure text, or the
        // not-exist-or-deleted text when no area was found.
        String message = (ret == WorkEntryStateEnum.CHECKOUT_SUCCESSFUL_ENUM) ? ctx.getMessage(ResourceList.CONTENT_INFO_CHECKOUT_SUCCESSFULL)
            : ctx.getMessage(ResourceList.CONTENT_INFO_CHECKOUT_FAILED, new Object[] { (area == null)
                ? ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_AREA_NOT_EXIST_OR_DELETED) : area.getCheckOutFailure() });
        out.write("ctgExplorer.showMessage('" + js(message) + "');\n");
    }

    /**
     * Security lookups can throw SQLException. TableAccess.wrap turns it into an AustinException,
     * so callers deal with one exception type.
     */
    private boolean allowed(int objectActionId, int objectGroupId) throws AustinException
    {
        try
        {
            return ctx.getSecurityContext().hasAccess(objectActionId, objectGroupId);
        }
        catch (java.sql.SQLException e)
        {
            throw TableAccess.wrap(e);
        }
    }

    /** A category for the explorer: {id, pk, name, path, children, items}. */
    private String category(ICatalog catalog, ICategoryTree tree, int id, String name, int children) throws AustinException
    {
        // Item counts are looked up only for a catalog and only while the count feature is
        // enabled, otherwise items is 0. That is one count lookup for each category written.
        int items = (catalog == null || CATEGORY_ITEM_COUNT_FEATURE_DISABLED) ? 0 : EntryDataGatherer.getItemCount(ctx, catalog, tree.getId(), id);
        return "{id: " + id + ", pk: '" + js(name) + "', name: '" + js(name) + "', path: '" + js(name) + "', children: " + children
            + ", items: " + items + "}";
    }

    /** The items of the category for the explorer: [list of {id, pk, name}, whether there are more]. */
    private String items(ICatalog catalog, ICategoryTree tree, int catId) throws AustinException
    {
        if (catalog == null)
        {
            return "[], false";
        }
        int limit = EntryDataGatherer.DEFAULT_MAX_ITEM_ROW_LIMIT;
        // One row more than the limit is fetched to learn whether more exist without counting them
        // all. Example: with a limit of N, N + 1 rows back means the first N are shown and more is
        // true; N or fewer are all shown with false.
        Item[] items = EntryDataGatherer.getItems(ctx, catalog, tree.getId(), catId, limit + 1);
        Item[] shown = items;
        if (items.length > limit)
        {
            shown = new Item[limit];
            System.arraycopy(items, 0, shown, 0, limit);
        }
        // Returns two JS values separated by a comma, which setChildren takes as its last two
        // arguments.
        return itemList(shown) + ", " + (items.length > limit);
    }

    /**
     * Each item becomes {id, pk, name} with its primary key and display value escaped; no items
     * gives [].
     */
    private String itemList(Item[] items)
    {
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < items.length; i++)
        {
            sb.append(i == 0 ? "" : ", ").append("{id: ").append(items[i].getId()).append(", pk: '").append(js(items[i].getPrimaryKey()))
                .append("', name: '").append(js(items[i].getDisplayValue())).append("'}");
        }
        return sb.append("]").toString();
    }

    /**
     * The key is turned into a message id and the message is formatted with arg as its only
     * parameter.
     */
    private void error(Writer out, String key, String arg) throws IOException
    {
        out.write("ctgExplorer.showError('" + js(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.getId(key), new Object[] { arg })) + "');\n");
    }

    /**
     * Escapes the strings the script places between single quotes, so names cannot end the JS
     * string literal.
     */
    private static String js(String s)
    {
        return StringUtils.escapeForJS(s);
    }
}
