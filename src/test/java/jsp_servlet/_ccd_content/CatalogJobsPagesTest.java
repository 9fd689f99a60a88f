/*
 * Tests work on a whole catalog through its pages. Rollback and delete are scheduled as jobs and
 * awaited with SchedulerTest.awaitRun. Dynamic selections are checked, saved and reopened. The
 * preview-script wizard lists the catalog's selections, and scripts set on the detail pages run
 * when entries are built and saved. The detail page keeps attributes, versions, hierarchies,
 * ordering, the display attribute and links. Fixtures are built in a session whose DB context is
 * cleaned in finally. The pages are then driven as admin, and the results are read back in a new
 * or cleaned session.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.SchedulerTest;

import jsp_servlet.PageClient;

/**
 * Work on a whole catalog: rolling it back to a version (a job), and the wizards that pick its
 * items (dynamic selections, the preview script's steps).
 */
public class CatalogJobsPagesTest
{
    @Test
    public void aCatalogIsRolledBackToAnEarlierVersionByAJob() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        Item apple;
        int first;
        int second;
        try
        {
            // The item apple belongs to the first version; a named second version is inserted, and
            // in it apple becomes pear and banana is added.
            c = ItemModelTest.catalog(ctx);
            apple = ItemModelTest.item(ctx, c, "a1", "apple");
            first = c.getVersionId();
            second = ctx.getCatalogMgr().insertNewVersion(c, CtgVersionEnum.NAMED_ENUM.db, "second");
            // The catalog is reloaded so that the changes below go to the new version.
            c = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
            Item changed = (Item) c.getItemById(apple.getId());
            changed.setAttributeValue(c.getSpec().getName() + "/name", "pear");
            changed.toDB(2, new EntryValidationErrors());
            ItemModelTest.item(ctx, c, "b2", "banana");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        String versions = p.get("/ccd_content/cat_rollback.jsp?catalog_id=" + c.getId());
        // The rollback page must offer the first version but not the current one.
        assertTrue(versions, versions.contains("<option value=\"" + first + "\"") && !versions.contains("<option value=\"" + second + "\""));
        String picked = p.post("/ccd_content/cat_rollback.jsp", "sequence", "2", "doit", "sel_SelectCtgVersion_Version", "sbm_value", "" + first);
        assertTrue(picked, picked.contains("submit_rollback_catalog_form(); return false"));
        // Step five schedules the rollback job; the greedy regex takes the last sch_id on the
        // page.
        String scheduled = p.post("/ccd_content/cat_rollback.jsp", "sequence", "5");
        String schedule = scheduled.replaceAll("(?s).*sch_id=(\\d+).*", "$1");
        ScheduleStatus run = SchedulerTest.awaitRun(ctx, Integer.parseInt(schedule));
        assertEquals(run.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, run.getStatusEnum());
        try
        {
            c = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
            // After the rollback the catalog is at the first version again: apple is restored,
            // banana is gone, so one item is left, and the second version has no display name any
            // more.
            assertEquals(first, c.getVersionId());
            assertEquals("apple", ((Item) c.getItemById(apple.getId())).getAttributeValue(c.getSpec().getName() + "/name"));
            assertEquals(1, new com.ibm.ccd.content.common.EntireCatalogSelection(ctx, c).getItemIds().length);
            assertNull(ctx.getCatalogMgr().getVersionDisplayName(c, second));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aDynamicSelectionIsCheckedSavedAndEdited() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        try
        {
            c = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, c, "a1", "apple");
            ItemModelTest.item(ctx, c, "b2", "banana");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        // Opens the catalog's root in the explorer first; the wizard posts that follow carry no
        // catalog id.
        p.get("/ccd_content/catalogExplorerServer.jsp?catalogType=CATALOG&name=" + c.getName() + "&doit=subtree&catId="
            + c.getPrimaryCategoryTree().getRootCategory().getId());
        String name = ItemModelTest.fresh("dyn");
        // The rule matches names containing "an": banana matches and apple does not, hence
        // "returns 1 items".
        String rule = "values['name'].indexOf('an') >= 0";
        String checked = p.post("/ccd_content/cat_item_sel_dynamic.jsp", "sequence", "3", "doit", "query_edit_form_validate", "query_name", name,
            "d_query", rule);
        assertTrue(checked, checked.contains("The query is valid and returns 1 items."));
        // Saving a malformed query must be refused.
        String bad = p.post("/ccd_content/cat_item_sel_dynamic.jsp", "sequence", "3", "doit", "query_edit_form_save", "query_name", name,
            "d_query", "values[");
        assertTrue(bad, bad.contains("Invalid query"));
        String saved = p.post("/ccd_content/cat_item_sel_dynamic.jsp", "sequence", "3", "doit", "query_edit_form_save", "query_name", name,
            "d_query", rule);
        assertTrue(saved, saved.contains(name));
        String console = p.get("/ccd_content/selections_console.jsp");
        // Takes the id from the edit call that names this catalog's id.
        String id = console.replaceAll("(?s).*submitSelectionsForm\\('edit', 'D', '(\\d+)', '" + c.getId() + "'.*", "$1");
        String edit = p.post("/ccd_content/cat_item_sel_dynamic.jsp", "doit", "edit", "selection_id", id);
        // The edit form shows the name, with the rule's apostrophes escaped as &#39;.
        assertTrue(edit, edit.contains("value=\"" + name + "\"") && edit.contains("indexOf(&#39;an&#39;)"));
    }

    @Test
    public void thePreviewScriptWizardOffersTheCatalogsSelections() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        String name = ItemModelTest.fresh("sel");
        try
        {
            c = ItemModelTest.catalog(ctx);
            ctx.getCatalogMgr().buildStaticSelection(c, name).toDB();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        p.get("/ccd_content/catalogExplorerServer.jsp?catalogType=CATALOG&name=" + c.getName() + "&doit=subtree&catId="
            + c.getPrimaryCategoryTree().getRootCategory().getId());
        String wizard = p.post("/ccd_content/cat_run_preview_script.jsp", "sequence", "1", "doit", "sel_SelectCtg_Catalog", "sbm_value", "" + c.getId());
        // The wizard offers the whole catalog as option -1, labelled with its name, next to the
        // static selection.
        assertTrue(wizard, wizard.contains("<option value=\"-1\">" + c.getName() + "</option>") && wizard.contains(">" + name + "</option>"));
    }

    @Test
    public void theCatalogWizardsOfTheMenuOpenBeforeACatalogIsPicked() throws Exception
    {
        // Each page is opened with a fresh login and no catalog picked, and must not point to the
        // error page.
        String[] pages = { "cat_delete", "cat_differences", "cat_user_defined_logs", "cat_run_preview_script", "cat_item_sel_dynamic" };
        for (int i = 0; i < pages.length; i++)
        {
            String page = PageClient.loggedIn("admin", "admin").get("/ccd_content/" + pages[i] + ".jsp");
            assertFalse(pages[i] + page, page.contains("/utils/error.jsp"));
        }
    }

    @Test
    public void aCatalogIsDeletedByAJobWithItsItemsAndBookmarks() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        int window;
        try
        {
            c = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, c, "a1", "apple");
            ctx.getCatalogMgr().buildStaticSelection(c, ItemModelTest.fresh("sel")).toDB();
            // A left-nav row with two bookmarks, one to the catalog's item list and one to Home;
            // the delete must leave only Home.
            window = com.ibm.ccd.common.gendb.GenPerLftLeftnavTable.nextWindowId(ctx);
            com.ibm.ccd.common.gendb.GenPerLftLeftnavTable.insert(ctx, new com.ibm.ccd.common.gendb.GenPerLftLeftnav(ctx.getCompanyId(), window, window,
                "BookmarksModule", "Y", "Items=" + java.net.URLEncoder.encode("/ccd_content/cat_item_list.jsp?ctg_id=" + c.getId() + "&x=1", "UTF-8")
                    + "&Home=%2Fmy_home.jsp", 0));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        String asked = p.get("/ccd_content/cat_delete.jsp?catalog_id=" + c.getId());
        assertTrue(asked, asked.contains("submit_delete_catalog_form(); return false"));
        // Step five schedules the delete job, and its id is read from the last sch_id on the page.
        String scheduled = p.post("/ccd_content/cat_delete.jsp", "sequence", "5");
        ScheduleStatus run = SchedulerTest.awaitRun(ctx, Integer.parseInt(scheduled.replaceAll("(?s).*sch_id=(\\d+).*", "$1")));
        assertEquals(run.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, run.getStatusEnum());
        try
        {
            // The catalog, its items and its selections must all be gone.
            assertNull(ctx.getCatalogMgr().getCatalogByName(c.getName()));
            assertEquals(0, ctx.getDBContext().query("SELECT 1 FROM tctg_itm_item WHERE itm_container_id = ?", new Object[] { Integer.valueOf(c.getId()) })
                .size());
            assertEquals(0, ctx.getDBContext().query("SELECT 1 FROM tctg_sel_selection WHERE sel_catalog_id = ?", new Object[] { Integer.valueOf(c.getId()) })
                .size());
            assertEquals("Home=%2Fmy_home.jsp", com.ibm.ccd.common.gendb.GenPerLftLeftnavTable.getByUser(ctx, ctx.getCompanyId(), window)[0].getModuleState());
        }
        finally
        {
            // The bookmark row is removed whether or not the assertions pass.
            com.ibm.ccd.common.gendb.GenPerLftLeftnavTable.delete(ctx, ctx.getCompanyId(), window, window);
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theScriptsSetOnTheDetailPagesRunWhenEntriesAreBuiltAndSaved() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        try
        {
            c = ItemModelTest.catalog(ctx);
            com.ibm.ccd.content.interfaces.ICategoryTree tree = c.getPrimaryCategoryTree();
            // The hierarchy gets a spec of its own with a code attribute, so it can take a
            // category script.
            tree.setSpec(com.ibm.ccd.content.common.CategoryMapsTest.spec(ctx, "PRIMARY_SPEC", new String[] { "code" }));
            tree.toDB(2, new EntryValidationErrors());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String spec = c.getSpec().getName();
        String id = "" + c.getId();
        String ctr = "" + c.getPrimaryCategoryTree().getId();
        // One name per run; the scripts are saved as this name plus their index.
        String n = ItemModelTest.fresh("scr");
        // {page, container parameter, container id, script attribute, script type, script}
        String[][] scripts = { { "catalog_detail", "catalog_id", id, "ENTRY_BUILD_SCRIPT", "7", "entry.setAttributeValue('" + spec + "/name', 'unnamed')" },
            { "catalog_detail", "catalog_id", id, "PRE_SCRIPT_NAME", "3", "if (isNaN(entry.getAttributeValue('" + spec + "/qty'))) entry.setAttributeValue('"
                + spec + "/qty', '0')" },
            { "catalog_detail", "catalog_id", id, "SCRIPT_NAME", "3", "entry.setAttributeValue('" + spec + "/name', ('' + entry.getAttributeValue('" + spec
                + "/name')).toUpperCase())" },
            { "category_tree_detail", "ctr_id", ctr, "SCRIPT_NAME", "4", "entry.getCategoryTree().renameCategory(entry, entry.getName().toUpperCase())" },
            { "catalog_detail", "catalog_id", id, "POST_SAVE_SCRIPT_NAME", "3", "throw 'stored ' + (entry.getId() > 0)" } };
        PageClient p = PageClient.loggedIn("admin", "admin");
        String entry = "/ccd_content/item_data_entry.jsp";
        // The scripts are added one by one: build, pre-save, save, hierarchy save, then post-save.
        for (int i = 0; i < scripts.length; i++)
        {
            String[] s = scripts[i];
            // Saves the script under the given type number and index name.
            p.post("/administration/edit_script.jsp", "doit", "save", "new_script", "true", "script_type", s[4], "script_name", n + i, "script_content", s[5]);
            // the detail page offers the container's scripts, not only those set already
            assertTrue(i == 0 || p.get("/ccd_content/" + s[0] + ".jsp?" + s[1] + "=" + s[2]).contains(">" + n + i + "<"));
            // The doit value is set_catalog_script or set_category_tree_script, depending on the
            // page.
            String set = p.post("/ccd_content/" + s[0] + ".jsp", s[1], s[2], "doit", "set_" + s[0].replace("_detail", "") + "_script", "script_type", s[3],
                "script_name", n + i);
            assertTrue(set, set.contains(n + i));
            // Runs once, after the first four scripts are set and before the post-save script,
            // which would refuse every save.
            if (i == 3)
            {
                // The build script fills in name as unnamed on a new item.
                assertTrue(p.get(entry + "?doit=add_item&catalog_id=" + id).contains("name='ide_v_" + spec + "/name' value='unnamed'"));
                // The pre-save script turns the non-numeric qty "many" into "0", and the save
                // script upper-cases pear; both are checked below.
                String saved = p.post(entry, "catalog_id", id, "ide_item", "-1", "ide_doit", "save", "ide_v_" + spec + "/sku", "b2", "ide_v_" + spec
                    + "/name", "pear", "ide_v_" + spec + "/qty", "many");
                assertTrue(saved, saved.contains("Item b2 is saved"));
                String added = p.post("/ccd_content/category_data_entry.jsp", "ctr_id", ctr, "add_parent_id", ""
                    + c.getPrimaryCategoryTree().getRootCategory().getId(), "cde_doit", "save", "cde_name", "fruit");
                // The hierarchy's script renames the new category fruit to FRUIT.
                assertTrue(added, added.contains(">FRUIT</a>"));
            }
        }
        String refused = p.post(entry, "catalog_id", id, "ide_item", "-1", "ide_doit", "save", "ide_v_" + spec + "/sku", "c3");
        // The post-save script throws "stored true", so the entry had an id when it ran; the check
        // below still finds only b2, so c3 is not kept.
        assertTrue(refused, refused.contains("stored true"));
        // A new session reads back what the pages stored.
        ctx = EnqueueTest.session();
        try
        {
            Catalog now = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
            int[] ids = new com.ibm.ccd.content.common.EntireCatalogSelection(ctx, now).getItemIds();
            assertEquals(1, ids.length);
            Item b2 = (Item) now.getItemById(ids[0]);
            assertEquals("PEAR", b2.getAttributeValue(spec + "/name"));
            assertEquals("0", b2.getAttributeValue(spec + "/qty"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theCatalogDetailKeepsItsAttributesVersionsHierarchiesAndLinks() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c;
        Catalog other;
        com.ibm.ccd.content.interfaces.ICategoryTree second;
        try
        {
            c = ItemModelTest.catalog(ctx);
            other = ItemModelTest.catalog(ctx);
            second = other.getPrimaryCategoryTree();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String page = "/ccd_content/catalog_detail.jsp";
        String id = "" + c.getId();
        PageClient p = PageClient.loggedIn("admin", "admin");
        // The detail page of an existing catalog shows the add attribute form.
        String shown = p.get(page + "?catalog_id=" + id);
        assertTrue(shown, shown.contains("name=add_attribute_form"));
        String added = p.post(page, "catalog_id", id, "doit", "add_attribute", "attribute_name", "season", "attribute_value", "summer");
        assertTrue(added, added.contains("summer<br>"));
        String version = p.post(page, "catalog_id", id, "doit", "insert_new_version", "attribute_value", "spring sale");
        // The version id is taken from the last radio_ver_id on the page.
        String verId = version.replaceAll("(?s).*name=radio_ver_id value='(\\d+)'.*", "$1");
        String renamed = p.post(page, "catalog_id", id, "doit", "rename_version", "radio_ver_id", verId, "new_version_name_" + verId, "summer sale");
        assertTrue(renamed, renamed.contains("value=\"summer sale\""));
        // The primary hierarchy of the other catalog becomes a secondary hierarchy of this one.
        String hierarchy = p.post(page, "catalog_id", id, "doit", "add_secondary_category_tree", "ctr_id", "" + second.getId());
        assertTrue(hierarchy, hierarchy.contains("category_tree_explore(\"" + second.getId() + "\")"));
        p.post(page, "catalog_id", id, "doit", "use_ordering", "use_ordering", "true");
        String spec = c.getSpec().getName();
        int nameNode = c.getSpec().getINode(spec + "/name").getId();
        p.post(page, "catalog_id", id, "doit", "set_display_attribute", "sel_node", "" + nameNode);
        // Links this catalog's sku to the other catalog's sku.
        String linked = p.post(page, "catalog_id", id, "doit", "add_link_attr", "src_node_id", "" + c.getSpec().getINode(spec + "/sku").getId(),
            "sel_dst_ctg", "" + other.getId(), "sel_dst_node", "" + other.getSpec().getINode(other.getSpec().getName() + "/sku").getId());
        assertTrue(linked, linked.contains("Link added"));
        String script = p.post(page, "catalog_id", id, "doit", "set_catalog_script", "script_type", "POST_SAVE_SCRIPT_NAME", "script_name", "check");
        assertTrue(script, script.contains("check"));
        String gone = p.post(page, "catalog_id", id, "doit", "delete_attribute", "attribute_name", "season");
        assertFalse(gone, gone.contains("summer<br>"));
        ctx = EnqueueTest.session();
        try
        {
            Catalog now = (Catalog) ctx.getCatalogMgr().getCatalogById(c.getId());
            assertTrue(now.getOrdered());
            assertEquals("check", now.getAttributeValue("POST_SAVE_SCRIPT_NAME"));
            assertEquals(spec + "/name", now.getDisplayAttribute().getPath());
            // The hierarchy list keeps the primary first, then the added one.
            assertEquals("[" + c.getPrimaryCategoryTree().getId() + ", " + second.getId() + "]", now.getCategoryTreeListIds().toString());
            assertEquals("summer sale", ctx.getCatalogMgr().getVersionDisplayName(now, Integer.parseInt(verId)));
            // After the link, the other catalog lists this catalog among its child catalog ids.
            assertEquals("[" + c.getId() + "]", ((Catalog) ctx.getCatalogMgr().getCatalogById(other.getId()))
                .getAttributeValues(com.ibm.ccd.common.enums.gen.CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db).toString());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // a catalog other catalogs link to is not deleted
        String refused = p.get("/ccd_content/cat_delete.jsp?catalog_id=" + other.getId());
        // A catalog that other catalogs link to is not offered the delete confirmation.
        assertFalse(refused, refused.contains("submit_delete_catalog_form(); return false"));
    }
}
