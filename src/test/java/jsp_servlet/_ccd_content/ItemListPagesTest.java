/*
 * Exercises the content pages that list and act on items, all against small catalogs built
 * directly in a session. The helper filed() makes a catalog with three items and files the first
 * two under the root category. The tests then drive the pages with a logged-in page client:
 * listing, copying, moving, deleting, bulk editing, adding and cloning, previewing selections,
 * comparing versions, listing log entries and searching entry processor runs. After each step they
 * read the stored objects back through a fresh session to check what the page saved. Each session
 * is cleaned up in a finally block before or after the page requests.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenCtgEprEntryProcessorRun;
import com.ibm.ccd.common.gendb.GenCtgEprEntryProcessorRunTable;
import com.ibm.ccd.common.gendb.GenCtgUleUserLogEntry;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.StaticSelection;
import com.ibm.ccd.content.common.UserDefinedLog;
import com.ibm.ccd.element.common.EntryValidationErrors;

import jsp_servlet.PageClient;

/**
 * The item lists: a category's items (with the actions on the items checked), a selection's, the
 * popups, the items changed between two versions and the items a log has entries about.
 */
public class ItemListPagesTest
{
    /** A catalog with apple and banana in the root category and date in none. */
    private static Object[] filed() throws Exception
    {
        // The returned array is read by index in the tests: 0 is the catalog, 1 the three items, 2
        // the primary hierarchy id and 3 its root category id.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            int ctr = c.getPrimaryCategoryTree().getId();
            int root = c.getPrimaryCategoryTree().getRootCategory().getId();
            Item[] items = { ItemModelTest.item(ctx, c, "a1", "apple"), ItemModelTest.item(ctx, c, "b2", "banana"),
                ItemModelTest.item(ctx, c, "d4", "date") };
            // Only indexes 0 and 1 (apple and banana) get the root category; date is saved with no
            // category and is the item the tests expect among the unassigned.
            for (int i = 0; i < 2; i++)
            {
                items[i].addCategory(ctr, root);
                // Each item is written again after addCategory, so that the new category link is
                // stored.
                items[i].toDB(2, new EntryValidationErrors());
            }
            return new Object[] { c, items, Integer.valueOf(ctr), Integer.valueOf(root) };
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theCheckedItemsAreCopiedThenMovedIntoTheCategoriesPicked() throws Exception
    {
        Object[] made = filed();
        Catalog c = (Catalog) made[0];
        Item[] items = (Item[]) made[1];
        int ctr = ((Integer) made[2]).intValue();
        AustinContext ctx = EnqueueTest.session();
        int hats;
        int caps;
        try
        {
            // Two sibling categories under the root give the copy and the move distinct targets.
            com.ibm.ccd.content.common.CategoryTree tree = (com.ibm.ccd.content.common.CategoryTree) c.getPrimaryCategoryTree();
            hats = tree.addCategory(tree.getRootCategory(), "hats").getId();
            caps = tree.addCategory(tree.getRootCategory(), "caps").getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String list = "/ccd_content/cat_item_list.jsp";
        PageClient p = PageClient.loggedIn("admin", "admin");
        String page = p.get(list + "?doit=get_items&ctg_id=" + c.getId() + "&ctr_id=" + ctr + "&version_id=" + c.getVersionId()
            + "&selected_category=" + made[3]);
        // The list must offer copy, move and recategorize before the test posts any of them.
        assertTrue(page, page.contains("submit_mv_cp_items_form(\"copy\")") && page.contains("submit_mv_cp_items_form(\"move\")")
            && page.contains("submit_mv_cp_items_form(\"recategorize\")"));
        // as the item list's script posts the picker's answer: the hierarchy as its option (id|name)
        String[] form = { "action_doit", "cp_items", "category_id_list", "" + hats, "doit", "get_items", "ctg_id", "" + c.getId(), "ctr_id",
            "" + ctr, "version_id", "" + c.getVersionId(), "selected_category", "" + made[3], "catalog_id", "" + c.getId(), "category_tree_id",
            ctr + "|" + c.getPrimaryCategoryTree().getName(), "pipe_delim_item_ids", items[0].getId() + "|" + items[1].getId() };
        // A copy into hats leaves both items filed in root and hats; both items are counted, hence
        // "2 items filed".
        assertTrue(p.post(list, form).contains("2 items filed"));
        // The same form is reused: index 1 is the action_doit value and index 3 the
        // category_id_list value, so only the action and the target list change.
        form[1] = "mv_items";
        // The move targets caps and hats together as a pipe-separated list.
        form[3] = caps + "|" + hats;
        assertTrue(p.post(list, form).contains("2 items filed"));
        ctx = EnqueueTest.session();
        try
        {
            // The catalog is reloaded in a new session, so the check sees the stored categories
            // rather than the objects the test built.
            int[] filedIn = ((Item) ((Catalog) ctx.getCatalogMgr().getCatalogById(c.getId())).getItemById(items[1].getId())).getCategoryIds(ctr);
            // Sorted so the check does not depend on the stored order. The expected string puts
            // hats first, so it relies on hats getting the lower id, having been added before
            // caps.
            java.util.Arrays.sort(filedIn);
            // Root is gone after the move while hats and caps remain: the move took banana out of
            // the listed category and filed it in both targets.
            assertEquals("[" + hats + ", " + caps + "]", java.util.Arrays.toString(filedIn));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aCategorysItemsAreListedAndTheCheckedOnesDeleted() throws Exception
    {
        Object[] made = filed();
        Catalog c = (Catalog) made[0];
        Item[] items = (Item[]) made[1];
        String ids = "ctg_id=" + c.getId() + "&ctr_id=" + made[2] + "&version_id=" + c.getVersionId();
        PageClient p = PageClient.loggedIn("admin", "admin");
        p.get("/ccd_content/catalogExplorerServer.jsp?catalogType=CATALOG&doit=subtree&name=" + c.getName() + "&catId=" + made[3]);
        String list = p.get("/ccd_content/cat_item_list.jsp?doit=get_items&" + ids + "&selected_category=" + made[3]);
        // Date has no category, so the root's list must show apple and banana only.
        assertTrue(list, list.contains("<td>apple</td>") && list.contains("<td>banana</td>") && !list.contains("<td>date</td>"));
        assertTrue(list, list.contains("itm_chkbox value='" + items[0].getId() + "'") && list.contains("submit_rm_items_form()"));
        // Category -3 lists the unassigned items, where date appears as a field value rather than
        // a table cell.
        String unassigned = p.get("/ccd_content/cat_item_list.jsp?doit=get_items&" + ids + "&selected_category=-3");
        assertTrue(unassigned, unassigned.contains("value='date'"));

        // Removes apple only; the trailing pipe follows the pipe-delimited id format the list
        // posts.
        String after = p.post("/ccd_content/cat_item_list.jsp", "doit", "get_items", "ctg_id", "" + c.getId(), "ctr_id", "" + made[2],
            "version_id", "" + c.getVersionId(), "selected_category", "" + made[3], "action_doit", "rm_items", "catalog_id", "" + c.getId(),
            "pipe_delim_item_ids", items[0].getId() + "|");
        // one item left: the list opens it in the data entry screen
        assertTrue(after, after.contains(c.getName() + ": b2"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // A fresh session confirms that the deleted item no longer loads from the catalog.
            assertNull(((Catalog) ctx.getCatalogMgr().getCatalogById(c.getId())).getItemById(items[0].getId()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aSelectionAndACategoryAreShownInTheirPopups() throws Exception
    {
        Object[] made = filed();
        Catalog c = (Catalog) made[0];
        Item[] items = (Item[]) made[1];
        int selectionId;
        AustinContext ctx = EnqueueTest.session();
        try
        {
            StaticSelection s = ctx.getCatalogMgr().buildStaticSelection(c, ItemModelTest.fresh("sel"));
            // The selection holds only date, the item left out of the root category, so its
            // preview can be told apart from the category popup.
            s.addItemId(items[2].getId());
            s.toDB();
            selectionId = s.getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        String preview = p.get("/ccd_content/cat_preview_select.jsp?selection_id=" + selectionId);
        assertTrue(preview, preview.contains("<td>date</td>") && !preview.contains("<td>apple</td>"));
        // My Page's selections module leads to the preview
        PageClient user = PageClient.newUser(1);
        user.post("/ccd_customization/save_customize.jsp", "page_id", "0", "page_name", "Picks", "remove", "", "move", "", "add", "4,0", "delete_page", "0");
        // The module's link to the preview must carry this selection's id.
        assertTrue(user.last.body(), user.last.body().contains("cat_preview_select.jsp?selection_id=" + selectionId));

        String popup = p.get("/ccd_content/item_list_popup.jsp?cat_id=" + made[3] + "&ctr_id=" + made[2] + "&ctg_id=" + c.getId());
        // The popup counts the root's two filed items, apple and banana.
        assertTrue(popup, popup.contains("2 items in category") && popup.contains("<td>banana</td>"));

        p.get("/ccd_content/catalogExplorerServer.jsp?catalogType=CATALOG&doit=subtree&name=" + c.getName() + "&catId=" + made[3]);
        String picker = p.get("/ccd_content/cat_item_list_popup.jsp?selected_category=" + made[3] + "&ctg_id=" + c.getId() + "&ctr_id=" + made[2]
            + "&version_id=" + c.getVersionId() + "&pipe_delim_item_ids=" + items[1].getId());
        // Banana's id is passed as already picked, so its checkbox comes back checked while
        // apple's comes back unchecked.
        assertTrue(picker, picker.contains("itm_chkbox value='" + items[1].getId() + "' checked")
            && picker.contains("itm_chkbox value='" + items[0].getId() + "'>"));
    }

    @Test
    public void theItemsChangedBetweenTwoVersionsAreListed() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        Item apple;
        int first;
        int second;
        try
        {
            c = ItemModelTest.catalog(ctx);
            apple = ItemModelTest.item(ctx, c, "a1", "apple");
            ItemModelTest.item(ctx, c, "b2", "banana");
            // The first version id is taken before insertNewVersion, so it names the version
            // holding the original values.
            first = c.getVersionId();
            second = ctx.getCatalogMgr().insertNewVersion(c, CtgVersionEnum.NAMED_ENUM.db, "second");
            // The catalog is reloaded after the new version, so the change to apple is made on the
            // reloaded catalog.
            c = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
            Item changed = (Item) c.getItemById(apple.getId());
            // The attribute path is the spec name followed by /name, the same form the bulk edit
            // fields use.
            changed.setAttributeValue(c.getSpec().getName() + "/name", "pear");
            changed.toDB(2, new EntryValidationErrors());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        // The differences page is opened first, then stepped through by posting sequence 2 to 5 in
        // order.
        p.get("/ccd_content/cat_differences.jsp?catalog_id=" + c.getId());
        String newer = p.post("/ccd_content/cat_differences.jsp", "sequence", "2", "doit", "sel_SelectCtgVersion_Version_One", "sbm_value",
            "" + first);
        // With the first version picked as version one, the choices for version two offer the
        // second version but not the first.
        assertTrue(newer, newer.contains("<option value=\"" + second + "\"") && !newer.contains("<option value=\"" + first + "\""));
        p.post("/ccd_content/cat_differences.jsp", "sequence", "3", "doit", "sel_SelectCtgVersion_Version_Two", "sbm_value", "" + second);
        String summary = p.post("/ccd_content/cat_differences.jsp", "sequence", "4", "doit", "sel_SelectDiffType_Differences", "sbm_value",
            "ALL");
        String modified = p.post("/ccd_content/cat_differences.jsp", "sequence", "5", "diff_type_ids", "ALL", "diff_type_to_display",
            "MODIFIED");
        assertTrue(summary, summary.contains("submit_view_item_list_of_diff_type_form"));
        // Only apple changed, so the MODIFIED list has apple and not banana, and its item link
        // passes the second version as version_id2.
        assertTrue(modified, modified.contains("<td>apple</td>") && !modified.contains("<td>banana</td>")
            && modified.contains("version_id2.value = &quot;" + second + "&quot;"));
        // The item comparison shows the old and new names and the second version's name, "second".
        String item = p.post("/ccd_content/cat_item_differences.jsp", "item_id", "" + apple.getId(), "version_id1", "" + first, "version_id2",
            "" + second);
        assertTrue(item, item.contains("<b>apple</b>") && item.contains("<b>pear</b>") && item.contains(">second<"));
    }

    @Test
    public void theItemsALogHasEntriesAboutAreListed() throws Exception
    {
        Object[] made = filed();
        Catalog c = (Catalog) made[0];
        Item[] items = (Item[]) made[1];
        int logId;
        AustinContext ctx = EnqueueTest.session();
        try
        {
            UserDefinedLog log = new UserDefinedLog(ctx, ItemModelTest.fresh("log"), c.getId(), com.ibm.ccd.common.enums.gen.ContainerTypeEnum.CATALOG_ENUM.num, "", false);
            log.toDb(0);
            logId = log.getId();
            // One entry is written about banana only, so the log's item list must show banana and
            // leave apple out.
            log.insertLogEntry(new GenCtgUleUserLogEntry(log.getLogEntrySequence(), new java.util.Date(), c.getId(), items[1].getId(), "ripe", -1));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        p.get("/ccd_content/cat_user_defined_logs.jsp?catalog_id=" + c.getId());
        String logs = p.post("/ccd_content/cat_user_defined_logs.jsp", "sequence", "4", "logId", "" + logId);
        assertTrue(logs, logs.contains("<td>banana</td>") && !logs.contains("<td>apple</td>"));
        // This list offers no item checkboxes, unlike the category list.
        assertFalse(logs, logs.contains("itm_chkbox value="));
    }

    @Test
    public void itemsAreEditedAddedAndClonedInBulk() throws Exception
    {
        Object[] made = filed();
        Catalog c = (Catalog) made[0];
        Item[] items = (Item[]) made[1];
        String spec = c.getSpec().getName();
        String bulk = "/ccd_content/cat_bulk_edit.jsp";
        PageClient p = PageClient.loggedIn("admin", "admin");
        p.get("/ccd_content/catalogExplorerServer.jsp?catalogType=CATALOG&doit=subtree&name=" + c.getName() + "&catId=" + made[3]);
        // the list's bulk form (as its Add button posts it) opens a screen that files new items in the category listed
        String list = p.get("/ccd_content/cat_item_list.jsp?doit=get_items&ctg_id=" + c.getId() + "&ctr_id=" + made[2] + "&version_id="
            + c.getVersionId() + "&selected_category=" + made[3]);
        // The list starts with the bulk add action and one row; the hidden fields scraped below
        // are appended after it.
        java.util.ArrayList<String> form = new java.util.ArrayList<String>(java.util.Arrays.asList("doit", "bulk_add", "items_to_add", "1"));
        // The replaceAll keeps only the body of the bulk_edit_item_form, so hidden inputs of other
        // forms on the page are not matched.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<input type=hidden name=(\\w+) value='([^']*)'>")
            .matcher(list.replaceAll("(?s).*<form name=bulk_edit_item_form(.*?)</form>.*", "$1"));
        while (m.find())
        {
            // doit and items_to_add are skipped because the list above already sets them, and
            // posting them twice would send conflicting values.
            if (!m.group(1).equals("doit") && !m.group(1).equals("items_to_add"))
            {
                form.add(m.group(1));
                form.add(m.group(2));
            }
        }
        String adding = p.post(bulk, form.toArray(new String[0]));
        // The add screen must carry over the category the list showed, so new items are filed
        // there.
        assertTrue(adding, adding.contains("name=selected_category value=\"" + made[3] + "\""));
        String ids = items[0].getId() + "|" + items[1].getId();
        String screen = p.post(bulk, "doit", "bulk_edit", "catalog_id", "" + c.getId(), "pipe_delim_item_ids", ids, "selected_category", "" + made[3]);
        // Rows are numbered by their position in pipe_delim_item_ids, so row 2 is banana, the
        // second id.
        assertTrue(screen, screen.contains("name=\"bulk_2_" + spec + "/name\" value=\"banana\""));
        String bad = p.post(bulk, "doit", "bulk_edit_submit", "catalog_id", "" + c.getId(), "pipe_delim_item_ids", ids, "bulk_1_" + spec + "/sku",
            "a1", "bulk_1_" + spec + "/name", "red apple", "bulk_2_" + spec + "/sku", "b2", "bulk_2_" + spec + "/qty", "lots");
        // A non-numeric quantity is refused, and the screen comes back with the values entered,
        // such as "red apple", still in it.
        assertTrue(bad, bad.contains("lots is not a number") && bad.contains("value=\"red apple\""));
        String saved = p.post(bulk, "doit", "bulk_edit_submit", "catalog_id", "" + c.getId(), "pipe_delim_item_ids", ids, "bulk_1_" + spec + "/sku",
            "a1", "bulk_1_" + spec + "/name", "red apple", "bulk_2_" + spec + "/sku", "b2", "bulk_2_" + spec + "/qty", "3");
        // With the quantity numeric, both rows are stored, giving "2 items saved".
        assertTrue(saved, saved.contains("2 items saved"));
        // a row the database refuses (a value longer than its column) stores none of the rows
        p.post(bulk, "doit", "bulk_edit_submit", "catalog_id", "" + c.getId(), "pipe_delim_item_ids", ids, "bulk_1_" + spec + "/sku", "a1",
            "bulk_1_" + spec + "/name", "green apple", "bulk_2_" + spec + "/sku", "b2", "bulk_2_" + spec + "/name", new String(new char[5000]).replace('\0', 'x'),
            "bulk_2_" + spec + "/qty", "3");
        // The stored name is read straight from the attribute table; it is still "red apple", so
        // the accepted first row of the refused post was not written.
        assertEquals("red apple", ((Object[]) PageClient.query("SELECT ita_value FROM tctg_ita_item_attributes WHERE ita_item_id = ? AND ita_path = ?"
            + " AND ita_next_version_id = 999999999", items[0].getId(), spec + "/name").get(0))[0]);

        // Two rows are checked but only row 1 is given values, and one item is reported saved.
        String added = p.post(bulk, "doit", "bulk_add_submit", "catalog_id", "" + c.getId(), "selected_category", "" + made[3], "itm_chkbox", "1",
            "itm_chkbox", "2", "bulk_1_" + spec + "/sku", "e5", "bulk_1_" + spec + "/name", "elder");
        assertTrue(added, added.contains("1 items saved"));
        // Cloning date under a new sku and name yields one new item and leaves date itself
        // unchanged, as checked below.
        String cloned = p.post(bulk, "doit", "bulk_clone_submit", "catalog_id", "" + c.getId(), "pipe_delim_item_ids", "" + items[2].getId(),
            "bulk_1_" + spec + "/sku", "d5", "bulk_1_" + spec + "/name", "date palm");
        assertTrue(cloned, cloned.contains("1 items saved"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog now = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
            assertEquals("red apple", ((Item) now.getItemById(items[0].getId())).getAttributeValue(spec + "/name"));
            assertEquals("3", ((Item) now.getItemById(items[1].getId())).getAttributeValue(spec + "/qty"));
            assertEquals("date", ((Item) now.getItemById(items[2].getId())).getAttributeValue(spec + "/name"));
            // The root now holds apple, banana and the added elder: 3 items.
            int[] inRoot = new com.ibm.ccd.content.common.CategorySelection(ctx, now, ((Integer) made[2]).intValue(), ((Integer) made[3]).intValue())
                .getItemIds();
            assertEquals(3, inRoot.length);
            // The catalog holds 5 items: the three made by filed(), the added elder and the clone
            // of date.
            assertEquals(5, new com.ibm.ccd.content.common.EntireCatalogSelection(ctx, now).getItemIds().length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // each bulk save is a run of an entry processor, with its log in the document store; the runs of all users
        String runs = p.post("/ccd_content/item_processor_runs.jsp", "reload", "true", "srch_by_type", "ITEM_SAVE", "srch_by_userid", "-1");
        // The catalog's runs include two failed and two successful ones.
        assertTrue(runs, runs.contains("Catalog [" + c.getName() + "]") && runs.contains("2 " + c.getName() + " failed")
            && runs.contains("2 " + c.getName() + " ok"));
        // Takes the log path from the first run listed for this catalog; the check below expects
        // that log to be the clone's.
        String log = runs.replaceAll("(?s).*?Catalog \\[" + c.getName() + "\\].*?docstore_selected_path.value = &quot;([^&]*)&quot;.*", "$1");
        ctx = EnqueueTest.session();
        try
        {
            // The log is read from the document store by the path the page showed.
            assertTrue(log, ctx.getDocStoreMgr().get(log).getContent().startsWith("d5: saved"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aUserWhoMayNotSeeTheCompanysJobsSeesOnlyHisOwnEntryProcessorRuns() throws Exception
    {
        String digest = ItemModelTest.fresh("run");
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The run is recorded for the session's own user, with a fresh digest so the page
            // check can look for this run alone.
            GenCtgEprEntryProcessorRunTable.insert(ctx, new GenCtgEprEntryProcessorRun(-1, ctx.getCompanyId(), ctx.getSecurityContext().getUserId(),
                "ITEM_SAVE", 'C', 0, "NA", 1, digest, new java.util.Date(), new java.util.Date()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // A new user with only the view right of the runs page asks for every user's runs.
        PageClient other = PageClient.newUser(PageClient.newRole("PAGE_OBJ_ENTRY_PROCESSOR_RUNS__view"));
        String runs = other.post("/ccd_content/item_processor_runs.jsp", "reload", "true", "srch_by_userid", "-1");
        // The search form is shown, but the other user's run with its digest is not.
        assertTrue(runs, runs.contains("srch_form") && !runs.contains(digest));
    }

    @Test
    public void aStaticSelectionIsMadeFromItemsAndCategoriesPicked() throws Exception
    {
        Object[] made = filed();
        Catalog c = (Catalog) made[0];
        Item[] items = (Item[]) made[1];
        int root = ((Integer) made[3]).intValue();
        String page = "/ccd_content/cat_browse_select.jsp";
        PageClient p = PageClient.loggedIn("admin", "admin");
        // A selection is created holding date only, with a trailing pipe after the id.
        String created = p.post(page, "doit", "new", "catalog_id", "" + c.getId(), "version_id", "" + c.getVersionId(), "category_tree_id",
            "" + made[2], "selected_item_ids", items[2].getId() + "|");
        assertTrue(created, created.contains("Selection saved"));
        // The new selection's id is read from its hidden field on the reply.
        String id = created.replaceAll("(?s).*name=selection_id value='(\\d+)'.*", "$1");
        // the page's item picker of a category (here the unassigned items) lists the catalog's items
        String picker = p.get("/ccd_content/cat_item_list_popup.jsp?selected_category=-3"
            + created.replaceAll("(?s).*\"(&ctr_id=\\d+&version_id=\\d+&ctg_id=\\d+)&pipe_delim_item_ids=.*", "$1"));
        assertTrue(picker, picker.contains("<td>date</td>"));
        String name = ItemModelTest.fresh("picked");
        // Action add with cat_id set to the root adds that category's items: apple and banana join
        // date.
        String saved = p.post(page, "doit", "save", "sequence", "5", "selection_id", id, "selection_name", name, "action", "add", "cat_id", "" + root,
            "added_item_ids", "", "removed_item_ids", "");
        assertTrue(saved, saved.contains("Selection saved successfully"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            StaticSelection s = StaticSelection.getById(ctx, Integer.parseInt(id));
            assertEquals(name, s.getName());
            // Date plus the root's two items gives 3.
            assertEquals(3, s.getItemIds().length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // An empty action with date in removed_item_ids takes date out; the leading pipe follows
        // the format the page posts.
        String taken = p.post(page, "doit", "save", "sequence", "5", "selection_id", id, "selection_name", name, "action", "", "cat_id", "" + root,
            "added_item_ids", "", "removed_item_ids", "|" + items[2].getId());
        assertTrue(taken, taken.contains("Selection saved successfully"));
        String cleared = p.post(page, "doit", "clear_selection", "sequence", "5", "selection_id", id, "selection_name", name);
        assertTrue(cleared, cleared.contains("emptied"));
        ctx = EnqueueTest.session();
        try
        {
            // After the clear, the stored selection has no items.
            assertEquals(0, StaticSelection.getById(ctx, Integer.parseInt(id)).getItemIds().length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
