/*
 * Applies the item lists' actions and the bulk screens' saves to catalog items. doAction parses
 * the posted item and category ids with ids, checks that the catalog is modifiable and that the
 * user holds the right, then changes each item's categories in memory and stores it with toDB in
 * one transaction, returning an HTML message. submit_bulk checks the add or modify right and gives
 * the rows to BulkSave, an AbstractEntryProcessor whose processEntries copies each row's posted
 * fields into its item, adjusts its categories, stores it, and commits or rolls back all rows
 * together. The caller reads the outcome from err, msg, the error_items request attribute and the
 * returned id list.
 */
package com.ibm.ccd.content.view;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.EntryProcessorTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemSet;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.IItemSet;
import com.ibm.ccd.element.common.AbstractEntryProcessor;
import com.ibm.ccd.element.common.CatIdCtrId;
import com.ibm.ccd.element.common.EntryValidationErrors;

/**
 * What the item lists do to the items checked (action_items_form): action_doit = rm_items
 * deletes them; cp_items files them also in the categories of category_id_list (ids joined by
 * '|', of the hierarchy category_tree_id), mv_items files them there instead of their categories
 * of that hierarchy, recategorize_items likewise; pipe_delim_item_ids names the items of catalog
 * catalog_id. The result is a message for the top of the list ("" when nothing was asked).
 */
public class ItemAction
{
    /**
     * Returns the HTML UtilBean builds for the message, or "" when nothing was asked; an unknown
     * action or catalog also gives "".
     */
    public static String doAction(HttpServletRequest request, AustinContext ctx) throws AustinException
    {
        String action = StringUtils.checkString(request.getParameter("action_doit"), "");
        if (action.length() == 0)
        {
            return "";
        }
        ICatalog catalog = ctx.getCatalogMgr().getCatalogById(StringUtils.checkInt(request.getParameter("catalog_id"), -1));
        // The ids are parsed before the action is checked; parts that are not numbers are dropped
        // by ids.
        int[] ids = ids(StringUtils.checkString(request.getParameter("pipe_delim_item_ids"), ""));
        boolean delete = "rm_items".equals(action);
        // mv_items and recategorize_items follow the same path: both clear the hierarchy's
        // categories before filing.
        boolean file = "cp_items".equals(action) || "mv_items".equals(action) || "recategorize_items".equals(action);
        if (catalog == null || (!delete && !file))
        {
            return "";
        }
        // A catalog that is not modifiable refuses every action, and so does a user without the
        // delete right (rm_items) or the modify right (filing).
        if (!catalog.isModifiable() || !allowed(ctx, delete ? ObjectActionInfo.Catalog__delete_items : ObjectActionInfo.Catalog__modify_items,
            catalog.getObjectGroupId()))
        {
            return UtilBean.showError(ctx, text(ctx, "ITEM_WIDGET_NOT_ALLOWED", null));
        }
        // the item lists' script posts the hierarchy as the option of category_tree_id_form: id|name
        int ctrId = StringUtils.checkInt(StringUtils.checkString(request.getParameter("category_tree_id"), "").split("\\|")[0], -1);
        // category_id_list may be empty. Then cp_items adds nothing, and mv_items leaves the items
        // in no category of that hierarchy.
        int[] categories = ids(StringUtils.checkString(request.getParameter("category_id_list"), ""));
        EntryValidationErrors errors = new EntryValidationErrors();
        // done sums what toDB returns for each item and is shown as the count in the result
        // message.
        int done = 0;
        // All items share one transaction, committed after the loop; an AustinException from any
        // item rolls the whole run back and is rethrown.
        ctx.getDBContext().useTransaction();
        try
        {
            for (int i = 0; i < ids.length; i++)
            {
                Item item = (Item) catalog.getItemById(ids[i]);
                // Ids that name no item of this catalog are skipped without a message.
                if (item == null)
                {
                    continue;
                }
                if (!delete)
                {
                    // Example: mv_items on an item in categories 4 and 5 with category_id_list 7|8
                    // leaves it in 7 and 8; cp_items leaves it in 4, 5, 7 and 8.
                    if (!"cp_items".equals(action))
                    {
                        item.removeCategories(ctrId);
                    }
                    for (int c = 0; c < categories.length; c++)
                    {
                        item.addCategory(ctrId, categories[c]);
                    }
                }
                // Mode 1 for rm_items and 2 for filing. Validation failures of all items collect
                // in the one errors object.
                done += item.toDB(delete ? 1 : 2, errors);
            }
            ctx.getDBContext().commit();
        }
        catch (AustinException e)
        {
            ctx.getDBContext().rollback();
            throw e;
        }
        // If any item failed validation, the formatted errors are shown in place of the count
        // message.
        if (errors.size() > 0)
        {
            return UtilBean.showError(ctx, StringUtils.escapeForHTML(EntryValidationErrors.formatErrors(errors)));
        }
        return UtilBean.showResult(ctx, text(ctx, delete ? "ITEM_LIST_DELETED" : "ITEM_LIST_FILED", String.valueOf(done)));
    }

    /** The items of the ids joined by '|' (none when null). */
    public static IItemSet buildItemSet(AustinContext ctx, ICatalog catalog, String pipeDelimitedIds)
    {
        return new ItemSet(ctx, catalog, ids(pipeDelimitedIds == null ? "" : pipeDelimitedIds));
    }

    /**
     * Stores the items of a bulk screen (cat_bulk_edit; doit bulk_add_submit, bulk_edit_submit,
     * bulk_clone_submit and their _icm forms): item i (null: a row not checked) takes the values of
     * row i + 1 (ItemSetView.BULK_PREFIX), its categories kept when their boxes are checked (the
     * _icm forms); added and cloned items are filed in the category shown, a clone without _icm
     * only there. All are stored or none: the ids stored, or null with the errors in err and the
     * items in the request attribute error_items. The saving is recorded as an entry processor run (ITEM_SAVE).
     */
    public static ArrayList submit_bulk(HttpServletRequest request, AustinContext ctx, ICatalog catalog, ICategoryTree tree, ICategory category,
        ArrayList items, String doit, StringBuffer err, StringBuffer msg) throws AustinException
    {
        // bulk_add and bulk_clone create items and so need the add right; bulk_edit needs the
        // modify right.
        boolean adding = doit.startsWith("bulk_add") || doit.startsWith("bulk_clone");
        if (!catalog.isModifiable() || !allowed(ctx, adding ? ObjectActionInfo.Catalog__add_items : ObjectActionInfo.Catalog__modify_items,
            catalog.getObjectGroupId()))
        {
            // On refusal every row, null ones included, goes back as error_items, so the screen
            // can draw the same rows again.
            err.append(text(ctx, "ITEM_WIDGET_NOT_ALLOWED", null));
            request.setAttribute("error_items", items);
            return null;
        }
        // BulkSave appends each row's errors to err, and that is how the outcome is read back
        // here.
        BulkSave save = new BulkSave(request, ctx, catalog, tree, category, doit, err);
        save.run(items);
        // Any text in err means the run was rolled back. The non-null items go back in
        // error_items, which ItemSetView.rows shows again with the values the user typed.
        if (err.length() > 0)
        {
            ArrayList failed = new ArrayList();
            for (int i = 0; i < items.size(); i++)
            {
                if (items.get(i) != null)
                {
                    failed.add(items.get(i));
                }
            }
            request.setAttribute("error_items", failed);
            return null;
        }
        // stored holds Integer ids in the order the rows were processed.
        ArrayList stored = save.stored;
        msg.append(text(ctx, "ITEM_LIST_SAVED", String.valueOf(stored.size())));
        return stored;
    }

    /**
     * The saving of a bulk screen's items as an entry processor run (ITEM_SAVE): all are stored or
     * none.
     */
    private static class BulkSave extends AbstractEntryProcessor
    {
        private final HttpServletRequest request;
        private final ICategoryTree tree;
        private final ICategory category;
        private final String doit;
        private final StringBuffer err;
        /**
         * True for the _icm_ doits, bulk_edit_icm_submit and bulk_clone_icm_submit, which keep
         * only the categories whose boxes came back checked.
         */
        private final boolean icm;
        private final boolean adding;
        /**
         * The attribute paths read from each row, taken from ItemSetView.bulkPaths, the same list
         * ItemSetView.bulk names the fields by.
         */
        private final List paths;
        /**
         * Ids of the rows that reached the store, read by submit_bulk after the run.
         */
        private final ArrayList stored = new ArrayList();

        BulkSave(HttpServletRequest request, AustinContext ctx, ICatalog catalog, ICategoryTree tree, ICategory category, String doit,
            StringBuffer err)
        {
            super(ctx, EntryProcessorTypeEnum.ITEM_SAVE_ENUM, catalog);
            this.request = request;
            this.tree = tree;
            this.category = category;
            this.doit = doit;
            this.err = err;
            this.icm = doit.indexOf("_icm_") >= 0;
            this.adding = doit.startsWith("bulk_add") || doit.startsWith("bulk_clone");
            this.paths = ItemSetView.bulkPaths(catalog);
        }

        /**
         * Runs once over all rows in one transaction: it returns true after the commit, or false
         * after the rollback when any row produced an error.
         */
        protected boolean processEntries(List items, StringBuffer log) throws AustinException
        {
            ctx.getDBContext().useTransaction();
            for (int i = 0; i < items.size(); i++)
            {
                Item item = (Item) items.get(i);
                if (item == null)
                {
                    continue;
                }
                // Rows are numbered by list index from 1, and null entries still take their index,
                // so positions line up with the screen. Example: the third entry reads
                // bulk_3_<path> and bulk_3_cat.
                String row = ItemSetView.BULK_PREFIX + (i + 1) + "_";
                boolean typed = false;
                for (int k = 0; k < paths.size(); k++)
                {
                    String path = (String) paths.get(k);
                    // A missing field sets the attribute to the empty string, and posted values
                    // are trimmed.
                    String value = StringUtils.checkString(request.getParameter(row + path), "").trim();
                    typed |= value.length() > 0;
                    item.setAttributeValue(path, value);
                }
                // typed is true when any field of the row was non-empty. Only bulk_add skips rows
                // with no typed value; edits store empty values.
                if (doit.startsWith("bulk_add") && !typed)
                {
                    // a new row left empty adds nothing
                    continue;
                }
                if (icm)
                {
                    String[] boxes = request.getParameterValues(row + "cat");
                    // The checked boxes are joined as |ctrId:catId|...| so each category can be
                    // tested with one indexOf. Example: boxes 2:10 and 2:11 give |2:10|2:11|, and
                    // category 3:5 is then removed; no boxes at all gives | and removes every
                    // category.
                    StringBuffer kept = new StringBuffer("|");
                    for (int b = 0; boxes != null && b < boxes.length; b++)
                    {
                        kept.append(boxes[b]).append('|');
                    }
                    List cats = item.getCategoryIds();
                    // The list is walked from its end, so a removal from this same list during the
                    // walk would not skip an entry.
                    for (int c = cats.size() - 1; c >= 0; c--)
                    {
                        CatIdCtrId cc = (CatIdCtrId) cats.get(c);
                        if (kept.indexOf("|" + cc.ctrId + ":" + cc.catId + "|") < 0)
                        {
                            item.removeCategory(cc.ctrId, cc.catId);
                        }
                    }
                }
                else if (doit.startsWith("bulk_clone") && tree != null)
                {
                    // A clone without _icm leaves every category of the shown hierarchy; its
                    // categories in other hierarchies stay.
                    item.removeCategories(tree.getId());
                }
                if (adding && category != null)
                {
                    // Added and cloned items join the shown category; edited items keep theirs.
                    item.addToCategoryMapAndCCMCategories(category);
                }
                EntryValidationErrors errors = new EntryValidationErrors();
                // An id of -1 marks an item not yet stored, which is written with mode 0; existing
                // items use mode 2.
                item.toDB(item.getId() == -1 ? 0 : 2, errors);
                if (errors.hasErrors())
                {
                    // Each failing row adds one HTML line led by its primary key; an item without
                    // a key shows only the colon.
                    err.append(StringUtils.escapeForHTML(item.getPrimaryKey() == null ? "" : item.getPrimaryKey())).append(": ")
                        .append(StringUtils.escapeForHTML(EntryValidationErrors.formatErrors(errors))).append("<br>");
                }
                // Every row that reaches the store is recorded and reported to progress, whether
                // or not it failed; the log gets one line per row.
                stored.add(Integer.valueOf(item.getId()));
                log.append(item.getPrimaryKey()).append(errors.hasErrors() ? ": " + EntryValidationErrors.formatErrors(errors) : ": saved").append('\n');
                progress(stored.size());
            }
            // One failing row rolls back every row of the run.
            if (err.length() > 0)
            {
                ctx.getDBContext().rollback();
                return false;
            }
            ctx.getDBContext().commit();
            return true;
        }
    }

    /**
     * Wraps a failed security lookup directly in AustinException.
     */
    private static boolean allowed(AustinContext ctx, int action, int groupId) throws AustinException
    {
        try
        {
            return ctx.getSecurityContext().hasAccess(action, groupId);
        }
        catch (java.sql.SQLException e)
        {
            throw new AustinException(e);
        }
    }

    /** The ids of a list joined by '|'. */
    static int[] ids(String list)
    {
        // Example: "4| 7 |x||9" splits into 4, " 7 ", x, empty and 9. The trimmed numbers are kept
        // and the rest (-1) dropped, giving [4, 7, 9]; an id of -1 itself is also dropped, and the
        // empty string gives [].
        String[] parts = list.split("\\|");
        int n = 0;
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
        {
            int id = StringUtils.checkInt(parts[i].trim(), -1);
            if (id != -1)
            {
                ids[n++] = id;
            }
        }
        // Only the filled prefix is copied out, so the result has no unused trailing slots.
        int[] result = new int[n];
        System.arraycopy(ids, 0, result, 0, n);
        return result;
    }

    private static String text(AustinContext ctx, String key, String arg)
    {
        // A null arg formats the message without parameters.
        return ctx.getMessage(ResourceList.getId(key), arg == null ? null : new Object[] { arg });
    }
}
