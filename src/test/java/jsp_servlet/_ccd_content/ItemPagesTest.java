/*
 * Exercises the item data entry screen, item rollback, the user-defined logs pages and the
 * selections console through PageClient sessions. catalogWithItem builds a catalog holding item a1
 * in its own session and returns the catalog, the item and the root category id in an Object[],
 * which each test unpacks by position. reload reads an item back in a new session, so the
 * assertions see what the pages stored. Data entry fields are named ide_v_ followed by the spec
 * name, a slash and the attribute, and ide_item names the item saved, with -1 for a new one. Pages
 * are checked by the text they render, and the ids needed for the next request are cut out of that
 * text with regular expressions.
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
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.element.common.EntryValidationErrors;

import jsp_servlet.PageClient;

/**
 * The item data entry screen, item rollback and the user-defined logs of a catalog.
 */
public class ItemPagesTest
{
    private static final String ENTRY = "/ccd_content/item_data_entry.jsp";

    /** A catalog with one item (a1, apple) and the id of its hierarchy's root category. */
    private static Object[] catalogWithItem() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            Item a = ItemModelTest.item(ctx, c, "a1", "apple");
            // Index 0 is the catalog, 1 the item and 2 the root category id of the primary
            // hierarchy, boxed as an Integer.
            return new Object[] { c, a, Integer.valueOf(c.getPrimaryCategoryTree().getRootCategory().getId()) };
        }
        finally
        {
            // cleanUp runs even when building the catalog fails; the returned objects are still
            // used by the tests after it.
            ctx.getDBContext().cleanUp();
        }
    }

    /**
     * The delete check expects null from here once the item is gone.
     */
    private static Item reload(Catalog c, int itemId) throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // Each call opens a new session, so the value read is the one the page saved and not
            // the object held from setup.
            return (Item) ((Catalog) ctx.getCatalogMgr().getCatalogById(c.getId())).getItemById(itemId);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theDataEntryScreenSavesAddsAndDeletesItems() throws Exception
    {
        Object[] made = catalogWithItem();
        Catalog c = (Catalog) made[0];
        Item a = (Item) made[1];
        int root = ((Integer) made[2]).intValue();
        String spec = c.getSpec().getName();
        PageClient p = PageClient.loggedIn("admin", "admin");
        String shown = p.get(ENTRY + "?doit=edit_item&catalog_id=" + c.getId() + "&item_ids=" + a.getId());
        // The edit form shows the stored name apple in the field named for the spec's name
        // attribute.
        assertTrue(shown, shown.contains("name='ide_v_" + spec + "/name' value='apple'"));

        // qty set to many fails validation, and the page reports it instead of saving.
        String bad = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_ids", "" + a.getId(), "ide_item", "" + a.getId(), "ide_doit", "save",
            "ide_v_" + spec + "/sku", "a1", "ide_v_" + spec + "/qty", "many");
        assertTrue(bad, bad.contains("many is not a number"));
        // ide_add_cat is tree id, a colon and category id, here the root of the primary hierarchy,
        // so the save also files a1 under the root.
        String saved = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_ids", "" + a.getId(), "ide_item", "" + a.getId(), "ide_doit", "save",
            "ide_v_" + spec + "/sku", "a1", "ide_v_" + spec + "/name", "green apple", "ide_add_cat", c.getPrimaryCategoryTree().getId() + ":" + root);
        assertTrue(saved, saved.contains("Item a1 is saved"));
        assertEquals("green apple", reload(c, a.getId()).getAttributeValue(spec + "/name"));
        assertTrue(reload(c, a.getId()).isInCategory(c.getPrimaryCategoryTree().getId(), root));

        // ide_item -1 saves a new item b2 and adds it to the ide_ids list, so the counter reads (2
        // / 2), with b2 as the second of two.
        String added = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_ids", "" + a.getId(), "ide_item", "-1", "ide_doit", "save",
            "ide_v_" + spec + "/sku", "b2");
        assertTrue(added, added.contains("Item b2 is saved") && added.contains("(2 / 2)"));
        // A second new item with key b2 is refused because the primary key is a duplicate.
        String twin = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_item", "-1", "ide_doit", "save", "ide_v_" + spec + "/sku", "b2");
        assertTrue(twin, twin.contains("Another item of the catalog has the primary key b2"));

        String deleted = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_ids", "" + a.getId(), "ide_item", "" + a.getId(), "ide_doit", "delete");
        assertTrue(deleted, deleted.contains("Item a1 is deleted"));
        assertNull(reload(c, a.getId()));
        // The search text B2 is upper case, yet the test expects it to find b2.
        String found = p.get(ENTRY + "?doit=search_catalog_in_data_entry&ctg_id=" + c.getId() + "&ide_search=B2&ide_doit=search");
        assertTrue(found, found.contains("value='b2'"));
    }

    @Test
    public void theScreensOwnFindButtonSearchesTheCatalog() throws Exception
    {
        Object[] made = catalogWithItem();
        Catalog c = (Catalog) made[0];
        PageClient p = PageClient.loggedIn("admin", "admin");
        String empty = p.get(ENTRY + "?doit=search_catalog_in_data_entry&ctg_id=" + c.getId());
        // Opened for search with no query, the screen holds an empty id list and a search field.
        assertTrue(empty, empty.contains("name=ide_ids value=''") && empty.contains("name=ide_search"));
        // ide_doit search with ide_search A1 fills the list, and a1 is expected although A1 was
        // typed.
        String found = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_ids", "", "ide_index", "0", "ide_item", "-2", "ide_doit", "search",
            "ide_search", "A1");
        assertTrue(found, found.contains("value='a1'"));
    }

    @Test
    public void anItemAddedFromACategoryIsSavedInTheCategoriesTicked() throws Exception
    {
        Object[] made = catalogWithItem();
        Catalog c = (Catalog) made[0];
        String spec = c.getSpec().getName();
        String fruit;
        AustinContext ctx = EnqueueTest.session();
        try
        {
            CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(c.getPrimaryCategoryTree().getId());
            // The key is tree id and category id joined by a colon, the form that ide_cat values
            // take.
            fruit = tree.getId() + ":" + tree.addCategory(tree.getRootCategory(), "fruit").getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String[] key = fruit.split(":");
        PageClient p = PageClient.loggedIn("admin", "admin");
        // add_item with category_id and category_tree_id opens a new item with that category
        // already ticked.
        String shown = p.get(ENTRY + "?doit=add_item&category_id=" + key[1] + "&catalog_id=" + c.getId() + "&category_tree_id=" + key[0]
            + "&quantity=1");
        assertTrue(shown, shown.contains("name=ide_cat value='" + fruit + "' checked"));
        String saved = p.post(ENTRY, "catalog_id", "" + c.getId(), "ide_ids", "", "ide_index", "0", "ide_item", "-1", "ide_doit", "save",
            "ide_v_" + spec + "/sku", "n1", "ide_cat", fruit);
        assertTrue(saved, saved.contains("Item n1 is saved"));
        // (?s) lets the pattern span lines, and the whole page is replaced by the id captured from
        // the hidden ide_ids field; if that field is missing the page comes back unchanged and
        // parseInt throws.
        int id = Integer.parseInt(saved.replaceAll("(?s).*name=ide_ids value='(\\d+)'.*", "$1"));
        assertTrue(reload(c, id).isInCategory(Integer.parseInt(key[0]), Integer.parseInt(key[1])));
    }

    @Test
    public void anItemRollsBackToTheVersionBeforeItsChange() throws Exception
    {
        Object[] made = catalogWithItem();
        Catalog c = (Catalog) made[0];
        Item a = (Item) made[1];
        String spec = c.getSpec().getName();
        int v1;
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // v1 is the catalog's version before the named version second is added, so in v1 the
            // item's name is still apple.
            v1 = c.getVersionId();
            ctx.getCatalogMgr().insertNewVersion(c, CtgVersionEnum.NAMED_ENUM.db, "second");
            Item now = (Item) ((Catalog) ctx.getCatalogMgr().getCatalogById(c.getId())).getItemById(a.getId());
            now.setAttributeValue(spec + "/name", "changed");
            // The change to changed is saved after second exists, so it falls after v1.
            now.toDB(2, new EntryValidationErrors());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        String list = p.get("/ccd_content/item_rollback.jsp?catalog_id=" + c.getId() + "&item_id=" + a.getId());
        // The rollback page offers versions through selected_version, and v1 is among them.
        assertTrue(list, list.contains("name=\"selected_version\"") && list.contains("value=\"" + v1 + "\""));
        // doit ROLLBACK with version_id v1 restores the item as it was in v1.
        String done = p.post("/ccd_content/item_rollback.jsp", "catalog_id", "" + c.getId(), "item_id", "" + a.getId(), "doit", "ROLLBACK",
            "version_id", "" + v1);
        assertTrue(done, done.contains("Item rollback successful"));
        assertEquals("apple", reload(c, a.getId()).getAttributeValue(spec + "/name"));
    }

    @Test
    public void userDefinedLogsKeepEntriesAboutItems() throws Exception
    {
        Object[] made = catalogWithItem();
        Catalog c = (Catalog) made[0];
        Item a = (Item) made[1];
        PageClient p = PageClient.loggedIn("admin", "admin");
        String name = ItemModelTest.fresh("log");
        // save_new creates a running log on the catalog, identified by its container id and the
        // type CATALOG.
        String added = p.post("/ccd_content/user_defined_logs_detail.jsp", "doit", "save_new", "udl_container_id", "" + c.getId(),
            "udl_container_type", "CATALOG", "udl_name", name, "udl_running_log", "true");
        assertTrue(added, added.contains("New user defined log added"));
        // The same name on the same catalog is refused.
        String twin = p.post("/ccd_content/user_defined_logs_detail.jsp", "doit", "save_new", "udl_container_id", "" + c.getId(),
            "udl_container_type", "CATALOG", "udl_name", name);
        assertTrue(twin, twin.contains("The catalog already has a log named " + name));
        String console = p.get("/ccd_content/user_defined_logs_console.jsp?udl_container_id=" + c.getId() + "&udl_container_type=CATALOG");
        assertTrue(console, console.contains(name));
        // The log id is cut from the console's submitEditLogDetail call; if the pattern misses,
        // the whole console text is kept and the later requests send it as the id.
        String udlId = console.replaceAll("(?s).*submitEditLogDetail\\('(\\d+)'\\).*", "$1");

        // doit add writes one entry of type ITEM for item a on that log.
        String entry = p.post("/ccd_content/user_defined_logs_for_entry.jsp", "doit", "add", "udl_id", udlId, "udl_container_id", "" + c.getId(),
            "udl_container_type", "CATALOG", "entry_id", "" + a.getId(), "entry_type", "ITEM", "entry_log", "looks fresh");
        assertTrue(entry, entry.contains("looks fresh"));
        String detail = p.get("/ccd_content/user_defined_logs_detail.jsp?udl_id=" + udlId);
        // The detail row shows the item's key a1 next to the entry text.
        assertTrue(detail, detail.contains("<td>a1</td><td>looks fresh</td>"));
        // submitDeleteLogEntry carries the entry id first and the item id second; matching on the
        // item id picks this item's entry.
        String entryId = detail.replaceAll("(?s).*submitDeleteLogEntry\\('(\\d+)', '" + a.getId() + "'\\).*", "$1");
        String afterDelete = p.post("/ccd_content/user_defined_logs_detail.jsp", "doit", "delete", "udl_id", udlId, "log_entry_id", entryId,
            "entry_id", "" + a.getId());
        assertFalse(afterDelete, afterDelete.contains("looks fresh"));
        // An empty name makes the update fail.
        String unnamed = p.post("/ccd_content/user_defined_logs_detail.jsp", "doit", "save", "udl_id", udlId, "udl_name", "");
        assertTrue(unnamed, unnamed.contains("User defined log update failed"));
        // Deleting from the console removes the log, so its name no longer appears there.
        String gone = p.post("/ccd_content/user_defined_logs_console.jsp", "doit", "delete", "udl_id", udlId, "udl_container_id", "" + c.getId(),
            "udl_container_type", "CATALOG");
        assertTrue(gone, gone.contains("Deleted user defined logs") && !gone.contains(name));
    }

    @Test
    public void theSelectionsConsoleListsAndDeletesSelections() throws Exception
    {
        Object[] made = catalogWithItem();
        Catalog c = (Catalog) made[0];
        String name = ItemModelTest.fresh("sel");
        int id;
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The static selection is built on the catalog loaded in this session and holds item
            // a1; toDB stores it, and the id used below is read after that.
            com.ibm.ccd.content.common.StaticSelection s = ctx.getCatalogMgr().buildStaticSelection(
                ctx.getCatalogMgr().getCatalogById(c.getId()), name);
            s.addItemId(((Item) made[1]).getId());
            s.toDB();
            id = s.getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient p = PageClient.loggedIn("admin", "admin");
        String console = p.get("/ccd_content/selections_console.jsp");
        assertTrue(console, console.contains(name) && console.contains("Static"));
        // catPreviewForm with the selection id marks this selection's row.
        assertTrue(console, console.contains("catPreviewForm('" + id + "')"));
        // The viewer role holds only the view rights of the console and of catalog items, so its
        // delete post leaves the selection listed.
        PageClient viewer = PageClient.newUser(PageClient.newRole("PAGE_OBJ_SELECTIONS_CONSOLE__view", "Catalog__view_items"));
        assertTrue(viewer.post("/ccd_content/selections_console.jsp", "doit", "del_sel", "selection_id", "" + id).contains("catPreviewForm('" + id + "')"));
        String gone = p.post("/ccd_content/selections_console.jsp", "doit", "del_sel", "selection_id", "" + id);
        assertFalse(gone, gone.contains("catPreviewForm('" + id + "')"));
        AustinContext after = EnqueueTest.session();
        try
        {
            // After admin's delete, the selection table has no row with that id for the session's
            // company.
            assertNull(com.ibm.ccd.common.gendb.GenCtgSelSelectionTable.getById(after, after.getCompanyId(), id));
        }
        finally
        {
            after.getDBContext().cleanUp();
        }
    }
}
