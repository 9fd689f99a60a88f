/*
 * Writes the HTML of the catalog item lists and of the bulk edit, clone and add screens into the
 * StringBuffers the pages pass in. The display methods share list, which draws one page of the
 * data source with a pager that posts repaginate_form, actionForms, which writes the forms the
 * page script fills and posts, and addButtons, which adds the buttons that call that script. The
 * bulk screens go through rows and bulk, which name each field by BULK_PREFIX, the row and the
 * attribute path from bulkPaths, the same names ItemAction's BulkSave reads back. Names and values
 * from the catalog are HTML-escaped with esc.
 */
package com.ibm.ccd.content.view;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.web.webactions.gen.ModifyItemsInDataEntryScreenWA;
import com.ibm.ccd.common.web.webactions.gen.ViewItemDiffsWA;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;

/**
 * The item lists of the catalog pages (cat_item_list, the selection preview, the differences, the
 * user-defined logs, the popups and the bulk screens): one page of a data source's items
 * (repaginate_start_at_row) with their key, display value and attribute values, a check box each,
 * and the forms the pages' shared item list script posts: itm_list_form (the check boxes
 * itm_chkbox), action_items_form (action_doit for ItemAction, back to the page), bulk_edit_item_form
 * (to cat_bulk_edit), category_tree_id_form (the hierarchy whose category picker the copy, move and
 * recategorize buttons open), save_as_static_selection_form and
 * append_selection_form (to cat_browse_select), view_edit_item_form (to the data entry screen) and
 * the add, edit and clone options. The page passes the hidden fields that show the same list again.
 */
public class ItemSetView
{
    /** The prefix of a bulk screen's fields: BULK_PREFIX, the row (from 1), '_' and the attribute's path (or "cat"). */
    public static final String BULK_PREFIX = "bulk_";

    /** The most attribute columns a list shows. */
    private static final int MAX_COLUMNS = 8;

    /** The items a list page shows: the user's rows per page, 20 when unset. */
    public static int getPageSize(AustinContext ctx, ICatalog catalog)
    {
        // Reads the user's TABLE_ROWS_PER_PAGE setting for DEFAULT_INSTANCE. A missing,
        // non-numeric, zero or negative value, or a failed lookup, gives 20.
        try
        {
            int size = StringUtils.checkInt(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.TABLE_ROWS_PER_PAGE_ENUM.db,
                "DEFAULT_INSTANCE"), 20);
            return (size > 0) ? size : 20;
        }
        catch (java.sql.SQLException e)
        {
            return 20;
        }
    }

    /**
     * The item list of a catalog page. With diffs, each item has a button that shows its
     * differences between the catalog's version and otherVersionId (cat_item_differences).
     */
    public static void displayItemListAttributes(HttpServletRequest request, ICatalog catalog, ICategoryTree tree, AustinContext ctx,
        ItemDataSource ds, ISelection selection, int subMenu, String title, boolean canView, boolean canModify, boolean canDelete,
        boolean checkBoxes, boolean lastItem, boolean diffs, int otherVersionId, ICategory category, ButtonList buttons, StringBuffer html,
        StringBuffer forms, StringBuffer hiddenFields, StringBuffer js) throws AustinException
    {
        // Without a tree the primary hierarchy is used, or -1 when the catalog has none; catId -1
        // means no category.
        int ctrId = (tree != null) ? tree.getId() : (catalog.getPrimaryCategoryTree() == null ? -1 : catalog.getPrimaryCategoryTree().getId());
        int catId = (category == null) ? -1 : category.getId();
        // Edit links are shown to users who may view or modify.
        html.append(list(request, catalog, ctx, ds, subMenu, title, canView || canModify, checkBoxes, diffs, otherVersionId, hiddenFields));
        forms.append(actionForms(request, catalog, ctx, ctrId, catId, hiddenFields));
        addButtons(ctx, catalog, ctrId, catId, canModify, canDelete, checkBoxes, buttons, forms);
    }

    /** The items of a selection (cat_preview_select), with the forms the page's edit script uses. */
    public static void displaySelectionListAttributes(HttpServletRequest request, ICatalog catalog, AustinContext ctx, ItemDataSource ds,
        ISelection selection, int subMenu, String title, boolean canView, boolean canModify, boolean canDelete, ButtonList buttons,
        StringBuffer html, StringBuffer forms, StringBuffer hiddenFields, StringBuffer js) throws AustinException
    {
        // The forms get no category (-1) and the catalog's primary hierarchy.
        int ctrId = (catalog.getPrimaryCategoryTree() == null) ? -1 : catalog.getPrimaryCategoryTree().getId();
        html.append(list(request, catalog, ctx, ds, subMenu, title, canView || canModify, true, false, -1, hiddenFields));
        forms.append(actionForms(request, catalog, ctx, ctrId, -1, hiddenFields));
        addButtons(ctx, catalog, ctrId, -1, canModify, canDelete, true, buttons, forms);
        // The edit button posts the checked items through ModifyItemsInDataEntryScreenWA's form,
        // passing the catalog id, its version and the primary hierarchy id.
        if (canView || canModify)
        {
            forms.append(ModifyItemsInDataEntryScreenWA.getForm(ctx, null, null)).append(ModifyItemsInDataEntryScreenWA.getJSAction());
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), "onclick='"
                + ModifyItemsInDataEntryScreenWA.NAME + "(document." + ModifyItemsInDataEntryScreenWA.NAME + "_form, " + catalog.getId()
                + ", -1, " + catalog.getVersionId() + ", " + ctrId + ", -1); return false;'", true, null));
        }
    }

    /**
     * The items of a category in a popup. With picking (cat_item_list_popup) the items posted in
     * pipe_delim_item_ids are checked and the page hands the checked ones back to its opener;
     * hiddenFields go into action_items_form.
     */
    public static void displayItemPopupAttributes(HttpServletRequest request, ICatalog catalog, AustinContext ctx, ItemDataSource ds,
        int subMenu, String title, boolean picking, ButtonList buttons, StringBuffer html, StringBuffer after, StringBuffer hiddenFields,
        StringBuffer js) throws AustinException
    {
        // A picking popup has check boxes and no edit links, a plain popup the reverse. addButtons
        // is not called, so buttons is left unchanged.
        html.append(list(request, catalog, ctx, ds, subMenu, title, !picking, picking, false, -1, hiddenFields));
        int ctrId = (catalog.getPrimaryCategoryTree() == null) ? -1 : catalog.getPrimaryCategoryTree().getId();
        after.append(actionForms(request, catalog, ctx, ctrId, -1, hiddenFields));
    }

    /** The table of one page of items, its pager and itm_list_form around the check boxes. */
    private static String list(HttpServletRequest request, ICatalog catalog, AustinContext ctx, ItemDataSource ds, int subMenu, String title,
        boolean editLinks, boolean checkBoxes, boolean diffs, int otherVersionId, StringBuffer hiddenFields) throws AustinException
    {
        int size = ds.size();
        int pageSize = getPageSize(ctx, catalog);
        // A start outside 0 to size - 1, which includes every start on an empty source, resets to
        // the first page. Example: size 45, page size 20, start 60 becomes 0.
        int start = StringUtils.checkInt(request.getParameter("repaginate_start_at_row"), 0);
        if (start < 0 || start >= size)
        {
            start = 0;
        }
        Item[] items = ds.getItems(start, pageSize);
        // Wrapped in | so each id is matched whole: with 3|17 posted, item 17 matches |17| but
        // item 7 does not.
        String checked = "|" + StringUtils.checkString(request.getParameter("pipe_delim_item_ids"), "") + "|";
        INode[] columns = columns(catalog);
        StringBuffer sb = new StringBuffer();
        // itm_list_form posts to cat_bulk_edit; its doit and pipe_delim_item_ids start empty for
        // the page script to fill.
        sb.append("<a name=results></a>\n<form name=itm_list_form method=post action=\"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_BULK_EDIT))
            .append("\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=pipe_delim_item_ids value=''>\n")
            .append(hidden("catalog_id", catalog.getId())).append(hidden("version_id", catalog.getVersionId()));
        // The title cell spans columns.length + 4 cells: the check box, id, key, attribute and
        // button columns.
        sb.append("<table class=itemList border=0 cellspacing=1 cellpadding=3 width='100%'>\n<tr><td class=tableTitle colspan=")
            .append(columns.length + 4).append('>').append(title).append(pager(ctx, start, pageSize, size)).append("</td></tr>\n<tr>");
        sb.append(checkBoxes ? "<th></th>" : "").append("<th>").append(esc(ctx.getMessage(ResourceList.ITEM_INFO_ID))).append("</th><th>")
            .append(esc(keyTitle(catalog))).append("</th>");
        for (int i = 0; i < columns.length; i++)
        {
            sb.append("<th>").append(esc(columns[i].getName())).append("</th>");
        }
        sb.append("<th></th></tr>\n");
        for (int r = 0; r < items.length; r++)
        {
            Item item = items[r];
            // Rows alternate the odd and even classes, starting with odd.
            sb.append("<tr class=").append(r % 2 == 0 ? "odd" : "even").append('>');
            if (checkBoxes)
            {
                sb.append("<td><input type=checkbox name=itm_chkbox value='").append(item.getId()).append('\'')
                    .append(checked.indexOf("|" + item.getId() + "|") >= 0 ? " checked" : "").append("></td>");
            }
            sb.append("<td>").append(item.getId()).append("</td><td>").append(esc(item.getPrimaryKey())).append("</td>");
            for (int i = 0; i < columns.length; i++)
            {
                // Each column's value is read by its path; a null value shows as empty through
                // esc.
                sb.append("<td>").append(esc(item.getAttributeValue(columns[i].getPath()))).append("</td>");
            }
            sb.append("<td nowrap>");
            if (editLinks)
            {
                // The edit link calls the shared script's submit_edit_view_item_form with the data
                // entry screen's doit, the item id and the catalog version.
                sb.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), "onclick=\"submit_edit_view_item_form('"
                    + ModifyItemsInDataEntryScreenWA.DOIT + "', '" + item.getId() + "', '" + catalog.getVersionId() + "'); return false;\"", false, null));
            }
            if (diffs)
            {
                // The differences button compares this item between the catalog's version and
                // otherVersionId.
                sb.append(new ViewItemDiffsWA(ctx, item.getId(), catalog.getVersionId(), otherVersionId).getSubmit(false));
            }
            sb.append("</td></tr>\n");
        }
        sb.append("</table>\n</form>\n");
        // repaginate_form posts back to the current page with the start row and the page's hidden
        // fields, so the pager's links show the same list at another page.
        sb.append("<form name=repaginate_form method=post action=\"").append(esc(request.getRequestURI()))
            .append("\">\n<input type=hidden name=repaginate_start_at_row value='").append(start).append("'>\n").append(hiddenFields)
            .append("</form>\n");
        if (diffs)
        {
            // The form and script the differences buttons need are written once, after the table.
            sb.append(ViewItemDiffsWA.getFormAndJS(ctx, null));
        }
        return sb.toString();
    }

    /** Links to the pages before and after this one (repaginate_form). */
    private static String pager(AustinContext ctx, int start, int pageSize, int size)
    {
        // Example: size 45 and page size 20. Start 0 shows only >> to 20, start 20 shows << to 0
        // and >> to 40, and start 40 shows only << to 20, since 60 is not below 45.
        StringBuffer sb = new StringBuffer();
        if (start > 0)
        {
            // Math.max keeps << from going below row 0 when start is not a multiple of the page
            // size; start 5 goes to 0.
            sb.append(" <a href='#' onclick='var f = document.repaginate_form; f.repaginate_start_at_row.value = ")
                .append(Math.max(0, start - pageSize)).append("; f.submit(); return false;'>&lt;&lt;</a>");
        }
        if (start + pageSize < size)
        {
            sb.append(" <a href='#' onclick='var f = document.repaginate_form; f.repaginate_start_at_row.value = ").append(start + pageSize)
                .append("; f.submit(); return false;'>&gt;&gt;</a>");
        }
        return sb.toString();
    }

    /** The forms the item list script posts, but itm_list_form. */
    private static String actionForms(HttpServletRequest request, ICatalog catalog, AustinContext ctx, int ctrId, int catId,
        StringBuffer hiddenFields) throws AustinException
    {
        StringBuffer sb = new StringBuffer();
        // action_items_form posts back to this page at #results with action_doit, which
        // ItemAction.doAction reads, and the checked ids; category_id_list is left empty for the
        // script to fill.
        sb.append("<form name=action_items_form method=post action=\"").append(esc(request.getRequestURI())).append("#results\">\n")
            .append("<input type=hidden name=action_doit value=''>\n<input type=hidden name=pipe_delim_item_ids value=\"")
            .append(esc(StringUtils.checkString(request.getParameter("pipe_delim_item_ids"), ""))).append("\">\n")
            .append("<input type=hidden name=category_id_list value=''>\n").append(hidden("category_tree_id", ctrId))
            .append(hidden("catalog_id", catalog.getId())).append(hidden("version_id", catalog.getVersionId())).append(hiddenFields)
            .append("</form>\n");
        // bulk_edit_item_form carries the checked ids, items_to_add, and the hierarchy and
        // category of the list to cat_bulk_edit, with its doit filled by the script.
        sb.append("<form name=bulk_edit_item_form method=post action=\"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_BULK_EDIT))
            .append("\">\n<input type=hidden name=doit value=''>\n<input type=hidden name=pipe_delim_item_ids value=''>\n")
            .append("<input type=hidden name=items_to_add value=''>\n").append(hidden("catalog_id", catalog.getId()))
            .append(hidden("category_tree_id", ctrId)).append(hidden("selected_category", catId)).append(hidden("version_id", catalog.getVersionId()))
            .append("</form>\n");
        // Each option's value is id|name, which ItemAction.doAction splits at the first | to get
        // the hierarchy id; the hierarchy shown is preselected.
        sb.append("<form name=category_tree_id_form><select name=category_tree_id style='display:none'>");
        ArrayList treeIds = catalog.getCategoryTreeListIds();
        for (int i = 0; i < treeIds.size(); i++)
        {
            // toString before the parse copes with ids held as strings or as numbers.
            int id = Integer.parseInt(treeIds.get(i).toString());
            sb.append("<option value='").append(id).append('|').append(esc(ctx.getCatalogMgr().getCategoryTreeNameById(id))).append('\'')
                .append(id == ctrId ? " selected" : "").append("></option>");
        }
        sb.append("</select></form>\n");
        sb.append("<form name=edit_category_tree_form method=post action=\"").append(esc(request.getRequestURI())).append("\">\n")
            .append("<input type=hidden name=ctr_id value=''>\n").append(hidden("ctg_id", catalog.getId())).append("</form>\n");
        // save_as_static_selection_form posts doit new to cat_browse_select with the default
        // selection id; its catalog, hierarchy, version and item ids are left for the script.
        sb.append("<form name=save_as_static_selection_form method=post action=\"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT))
            .append("\">\n<input type=hidden name=doit value='new'>\n").append(hidden("selection_id", GenCtgSelSelectionTable.SELECTION_ID_DEFAULT_VALUE))
            .append("<input type=hidden name=catalog_id value=''>\n<input type=hidden name=category_tree_id value=''>\n")
            .append("<input type=hidden name=version_id value=''>\n<input type=hidden name=selected_item_ids value=''>\n</form>\n");
        sb.append("<form name=view_edit_item_form method=post action=\"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY))
            .append("\">\n<input type=hidden name=doit value=''>\n<input type=hidden name=item_id value=''>\n")
            .append("<input type=hidden name=version_id value=''>\n").append(hidden("catalog_id", catalog.getId()))
            .append(hidden("category_tree_id", ctrId)).append(hidden("category_id", catId)).append("</form>\n");
        return sb.toString();
    }

    /** The buttons of the checked items, with the options they read. */
    private static void addButtons(AustinContext ctx, ICatalog catalog, int ctrId, int catId, boolean canModify, boolean canDelete,
        boolean checkBoxes, ButtonList buttons, StringBuffer forms) throws AustinException
    {
        // Without check boxes nothing can be chosen, so neither buttons nor option forms are
        // added.
        if (!checkBoxes)
        {
            return;
        }
        if (canDelete)
        {
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                "onclick='submit_rm_items_form(); return false;'", true, null));
        }
        if (canModify)
        {
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_BULK_EDIT),
                "onclick='submit_bulk_edit_items_form(); return false;'", true, null));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_BULK_CLONE),
                "onclick='submit_bulk_clone_items_form(); return false;'", true, null));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_BULK_ADD),
                "onclick='submit_bulk_add_items_form(); return false;'", true, null));
            // The three filing buttons share one script function, which is passed copy, move or
            // recategorize.
            String[] fileActions = { "copy", "move", "recategorize" };
            int[] fileLabels = { ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS, ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS,
                ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS };
            for (int i = 0; i < fileActions.length; i++)
            {
                buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(fileLabels[i]),
                    "onclick='submit_mv_cp_items_form(\"" + fileActions[i] + "\"); return false;'", true, null));
            }
            // edit_form and clone_form hold the with-categories check boxes the edit and clone
            // buttons read; add_form offers 1 to 10 new rows.
            forms.append("<form name=edit_form><input type=checkbox name=edit_option> ").append(esc(text(ctx, "ITEM_LIST_WITH_CATEGORIES")))
                .append("</form>\n<form name=clone_form><input type=checkbox name=clone_option> ").append(esc(text(ctx, "ITEM_LIST_WITH_CATEGORIES")))
                .append("</form>\n<form name=add_form>").append(esc(ctx.getMessage(ResourceList.CATEGORY_INFO_BULK_ADD)))
                .append(" <select name=add_option>");
            for (int n = 1; n <= 10; n++)
            {
                forms.append("<option>").append(n).append("</option>");
            }
            forms.append("</select></form>\n");
        }
        // Saving as a selection is offered whatever the user's modify or delete rights.
        buttons.addButton(UtilBean.getSubmitButtonJS(ctx, text(ctx, "ITEM_LIST_SAVE_AS_SELECTION"),
            "onclick='submit_save_selections_form(true); return false;'", true, null));
        forms.append("<form name=append_selection_form><input type=checkbox name=checkForAppend> ").append(esc(text(ctx, "ITEM_LIST_APPEND_TO")))
            .append(" <select name=selectionDropDown>");
        // Of the company's selections, only the static ones of this catalog are offered to append
        // to.
        GenCtgSelSelection[] selections = GenCtgSelSelectionTable.getByCompany(ctx, ctx.getCompanyId());
        for (int i = 0; i < selections.length; i++)
        {
            if (selections[i].getCatalogId() == catalog.getId() && SelectionTypeEnum.STATICSELECTION_ENUM.db.equals(selections[i].getType()))
            {
                forms.append("<option value='").append(selections[i].getSelectionId()).append("'>").append(esc(selections[i].getName()))
                    .append("</option>");
            }
        }
        forms.append("</select></form>\n");
    }

    // the bulk screens of cat_bulk_edit

    /** The items of the data source, each attribute a field (with icm: their categories, each a check box). */
    public static void displayBulkEdit(HttpServletRequest request, ICatalog catalog, ICategoryTree tree, AustinContext ctx, ItemDataSource ds,
        int subMenu, String title, boolean show, ICategory category, ButtonList buttons, StringBuffer btns, StringBuffer cont,
        StringBuffer hiddenFields, StringBuffer script, boolean icm) throws AustinException
    {
        // -1 asks rows for the data source's items, not new ones.
        bulk(request, catalog, ctx, rows(request, ds, -1), title, icm, false, hiddenFields, cont);
        buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "onclick=\"check_bulk_edit_form('"
            + (icm ? "bulk_edit_icm_submit" : "bulk_edit_submit") + "'); return false;\"", true, null));
    }

    /** New items with the values of the data source's items (with icm: in their categories too). */
    public static void displayBulkClone(HttpServletRequest request, ICatalog catalog, ICategoryTree tree, AustinContext ctx, ItemDataSource ds,
        int subMenu, String title, boolean show, ICategory category, ButtonList buttons, StringBuffer btns, StringBuffer cont,
        StringBuffer hiddenFields, StringBuffer script, boolean icm) throws AustinException
    {
        bulk(request, catalog, ctx, rows(request, ds, -1), title, icm, false, hiddenFields, cont);
        buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "onclick=\"check_bulk_clone_form('"
            + (icm ? "bulk_clone_icm_submit" : "bulk_clone_submit") + "'); return false;\"", true, null));
    }

    /** count empty rows, each with a check box: the rows checked are added, filed in the category. */
    public static void displayBulkAdd(HttpServletRequest request, ICatalog catalog, ICategoryTree tree, AustinContext ctx, ItemDataSource ds,
        int subMenu, String title, boolean show, ICategory category, ButtonList buttons, StringBuffer btns, StringBuffer cont,
        StringBuffer hiddenFields, StringBuffer script, int count) throws AustinException
    {
        // adding makes each row a checked box numbered from 1 and leaves out the item ids, since
        // the items are new.
        bulk(request, catalog, ctx, rows(request, ds, count), title, false, true, hiddenFields, cont);
        buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
            "onclick=\"check_bulk_add_form(); return false;\"", true, null));
        // Writes a check_item_by_row that returns '' for every row.
        script.append("function check_item_by_row(row)\n{\n    return '';\n}\n");
    }

    /** The rows of a bulk screen: the items that failed to store (request attribute error_items), else the source's or count new ones. */
    private static List rows(HttpServletRequest request, ItemDataSource ds, int count) throws AustinException
    {
        // After a failed store submit_bulk puts the rows back as error_items, so they show again
        // with the values typed rather than a fresh read.
        List failed = (List) request.getAttribute("error_items");
        if (failed != null)
        {
            return failed;
        }
        ArrayList rows = new ArrayList();
        // count >= 0 builds that many blank items of the data source's catalog; -1 reads all of
        // the source's items.
        if (count >= 0)
        {
            for (int i = 0; i < count; i++)
            {
                rows.add(ds.getCatalog().newItem());
            }
            return rows;
        }
        // All items are read at once; the bulk screens have no pages.
        Item[] items = ds.getItems(0, ds.size());
        for (int i = 0; i < items.length; i++)
        {
            rows.add(items[i]);
        }
        return rows;
    }

    /** The paths a bulk screen edits: the spec's attributes that occur once. */
    public static List bulkPaths(ICatalog catalog)
    {
        ArrayList paths = new ArrayList();
        // The nodes come in the spec's order; a catalog without a spec has no paths to edit.
        List nodes = (catalog.getSpec() == null) ? new ArrayList() : Spec.orderedNodes(catalog.getSpec());
        for (int i = 0; i < nodes.size(); i++)
        {
            INode n = (INode) nodes.get(i);
            // Grouping nodes and the root node (no parent) are left out.
            boolean once = !n.isGrouping() && n.getParent() != null;
            // A node is kept only if neither it nor any ancestor is multi-occurrence, since each
            // row has a single field per path. Example: a/b under a multi-occurrence a is dropped.
            for (INode up = n; once && up != null; up = up.getParent())
            {
                once = !up.isMultiOccurrence();
            }
            if (once)
            {
                paths.add(n.getPath());
            }
        }
        return paths;
    }

    /** itm_list_form (posting to cat_bulk_edit) with a row of fields for each item. */
    private static void bulk(HttpServletRequest request, ICatalog catalog, AustinContext ctx, List items, String title, boolean icm, boolean adding,
        StringBuffer hiddenFields, StringBuffer cont) throws AustinException
    {
        List paths = bulkPaths(catalog);
        // The item ids, joined by |, go into pipe_delim_item_ids for edits and clones; for adds
        // the field stays empty.
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < items.size(); i++)
        {
            int id = ((Item) items.get(i)).getId();
            ids.append(i == 0 ? "" : "|").append(id);
        }
        cont.append("<form name=itm_list_form method=post action=\"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_BULK_EDIT))
            .append("\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=pipe_delim_item_ids value='")
            .append(adding ? "" : ids.toString()).append("'>\n").append(hidden("catalog_id", catalog.getId())).append(hiddenFields);
        cont.append("<table class=itemList border=0 cellspacing=1 cellpadding=3>\n<tr><td class=tableTitle colspan=").append(paths.size() + 2)
            .append('>').append(esc(title)).append("</td></tr>\n<tr><th></th>");
        for (int k = 0; k < paths.size(); k++)
        {
            // paths is empty without a spec, so the spec is only read here when there is one.
            cont.append("<th>").append(esc(catalog.getSpec().getINode((String) paths.get(k)).getName())).append("</th>");
        }
        cont.append(icm ? "<th>" + esc(ctx.getMessage(ResourceList.getId("ITEM_WIDGET_CATEGORIES"))) + "</th>" : "").append("</tr>\n");
        for (int i = 0; i < items.size(); i++)
        {
            Item item = (Item) items.get(i);
            // These names must match what BulkSave reads: bulk_<row>_<path> and bulk_<row>_cat,
            // with rows numbered from 1.
            String row = BULK_PREFIX + (i + 1) + "_";
            cont.append("<tr><td>").append(adding ? "<input type=checkbox name=itm_chkbox value='" + (i + 1) + "' checked>" : String.valueOf(i + 1))
                .append("</td>");
            for (int k = 0; k < paths.size(); k++)
            {
                String path = (String) paths.get(k);
                cont.append("<td><input type=text name=\"").append(esc(row + path)).append("\" value=\"").append(esc(item.getAttributeValue(path)))
                    .append("\"></td>");
            }
            if (icm)
            {
                cont.append("<td>");
                List cats = item.getCategoryIds();
                for (int c = 0; c < cats.size(); c++)
                {
                    com.ibm.ccd.element.common.CatIdCtrId cc = (com.ibm.ccd.element.common.CatIdCtrId) cats.get(c);
                    ICategoryTree t = ctx.getCatalogMgr().getCategoryTreeById(cc.ctrId);
                    ICategory cat = (t == null) ? null : t.getCategory(cc.catId);
                    // Each category is a checked box valued ctrId:catId, the form BulkSave matches
                    // against; a box sent back unchecked removes that category from the item on
                    // store. A category that cannot be found shows its id.
                    cont.append("<input type=checkbox name=").append(row).append("cat value='").append(cc.ctrId).append(':').append(cc.catId)
                        .append("' checked> ").append(esc(cat == null ? String.valueOf(cc.catId) : cat.getName())).append("<br>");
                }
                cont.append("</td>");
            }
            cont.append("</tr>\n");
        }
        // For adds, a hidden itm_chkbox holding the row count follows the check boxes.
        cont.append("</table>\n").append(adding ? "<input type=hidden name=itm_chkbox value='" + items.size() + "'>\n" : "").append("</form>\n");
    }

    /** The attributes a list shows: the spec's first ones that hold values, but the primary key. */
    private static INode[] columns(ICatalog catalog)
    {
        // Takes up to MAX_COLUMNS non-grouping nodes in spec order, skipping the primary key node,
        // which has its own column; unlike bulkPaths, multi-occurrence nodes are included.
        ArrayList list = new ArrayList();
        if (catalog.getSpec() != null)
        {
            int key = catalog.getSpec().getPrimaryKeyNodeId();
            List nodes = Spec.orderedNodes(catalog.getSpec());
            for (int i = 0; i < nodes.size() && list.size() < MAX_COLUMNS; i++)
            {
                INode n = (INode) nodes.get(i);
                if (!n.isGrouping() && key != n.getId())
                {
                    list.add(n);
                }
            }
        }
        return (INode[]) list.toArray(new INode[0]);
    }

    private static String keyTitle(ICatalog catalog)
    {
        // Empty when there is no spec or no primary key node.
        INode key = (catalog.getSpec() == null) ? null : catalog.getSpec().getINode(catalog.getSpec().getPrimaryKeyNodeId());
        return (key == null) ? "" : key.getName();
    }

    private static String hidden(String name, int value)
    {
        // The values are ints, so they need no escaping.
        return "<input type=hidden name=" + name + " value='" + value + "'>\n";
    }

    private static String esc(String s)
    {
        // null shows as the empty string.
        return StringUtils.escapeForHTML(s == null ? "" : s);
    }

    private static String text(AustinContext ctx, String key)
    {
        return ctx.getMessage(ResourceList.getId(key));
    }
}
