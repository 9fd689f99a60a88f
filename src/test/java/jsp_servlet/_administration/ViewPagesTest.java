/*
 * Builds catalog and hierarchy views through the view wizards over HTTP and checks the pages and
 * the view table. The fixtures come from a direct session: a catalog with three fresh attribute
 * collections, or a fresh hierarchy. A collection is passed as "name#id", which name and id split
 * again. newCatalogView walks the catalog wizard's steps in order and returns the saved view's id.
 * The tab tests then address one screen of that view through a fixed set of parameters that with
 * prepends to each post.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.EntryValidationErrors;

import jsp_servlet.PageClient;

/**
 * Views of catalogs and hierarchies (ctg_view, ctr_view): the attribute collections each screen
 * shows, made through the wizard, edited, deleted; the tabs of a screen (ctg_tab_view).
 */
public class ViewPagesTest
{
    private static final String CTG_VIEW = "/administration/ctg_view.jsp";
    private static final String CTR_VIEW = "/administration/ctr_view.jsp";
    private static final String TABS = "/administration/ctg_tab_view.jsp";

    /** {catalog id, catalog name, collection names...}: a catalog and three collections of fresh names. */
    private static String[] catalogAndCollections() throws Exception
    {
        // Each fixture opens its own session and cleans it up in finally.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICatalog c = ItemModelTest.catalog(ctx);
            // Slot 0 is the catalog id, slot 1 its name, and slots 2 to 4 are filled with the
            // three collections below.
            String[] result = { String.valueOf(c.getId()), c.getName(), null, null, null };
            for (int i = 2; i < result.length; i++)
            {
                // The id -1 makes a new collection. The loop index in the prefix keeps the three
                // names apart.
                AttrGroup g = new AttrGroup(ctx.getCompanyId(), -1, ItemModelTest.fresh("zzview" + i + "_"), AttributeGroupTypeEnum.GENERAL_ENUM, "");
                g.save(ctx);
                // The name and id are joined with '#', and name and id split at the first '#'.
                result[i] = g.getName() + "#" + g.getId();
            }
            return result;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** A new hierarchy of a fresh name. */
    private static ICategoryTree hierarchy() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // toDB stores the new tree; the tree returned carries its id for the view posts.
            ICategoryTree tree = ctx.getCatalogMgr().newCategoryTree();
            tree.setName(ItemModelTest.fresh("zzviewtree"));
            tree.toDB(0, new EntryValidationErrors());
            return tree;
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    private static String name(String collection)
    {
        return collection.substring(0, collection.indexOf('#'));
    }

    private static String id(String collection)
    {
        return collection.substring(collection.indexOf('#') + 1);
    }

    private static String match(String page, String regex)
    {
        // Fails the test with the whole page when the pattern is absent, and otherwise returns the
        // first group.
        Matcher m = Pattern.compile(regex).matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** A catalog view of the name made from the catalog console's new view: ITEM_LIST shows a, b; ITEM_EDIT edits a and shows b, c; its id. */
    private static String newCatalogView(PageClient admin, String[] c, String view) throws Exception
    {
        // Step 2 starts a new view of the catalog and asks for the view's name.
        assertTrue(admin.post(CTG_VIEW, "doit", "new_view", "sequence", "2", "catalog_id", c[0]).contains("sel_SelectStringBean_Catalog_View_Name"));
        admin.post(CTG_VIEW, "doit", "sel_SelectStringBean_Catalog_View_Name", "sequence", "3", "sbm_value", view);
        // Each attribs list pairs by position with its permissions list: ITEM_LIST shows a and b
        // as V, and ITEM_EDIT makes a E and b and c V. The other screens are posted empty.
        String page = admin.post(CTG_VIEW, "doit", "ctg_view_save", "sequence", "4", "ITEM_LIST_attribs", id(c[2]) + "," + id(c[3]),
            "ITEM_LIST_permissions", "V,V", "ITEM_EDIT_attribs", id(c[2]) + "," + id(c[3]) + "," + id(c[4]), "ITEM_EDIT_permissions", "E,V,V",
            "ITEM_POPUP_attribs", "", "ITEM_POPUP_permissions", "", "BULK_EDIT_attribs", "", "BULK_EDIT_permissions", "", "ITEM_LOCATION_attribs",
            "", "ITEM_LOCATION_permissions", "");
        assertTrue(page, page.contains("Catalog view updated"));
        // The delete link of the saved page carries the new view's id.
        return match(page, "deleteView\\((\\d+)\\)");
    }

    @Test
    public void aCatalogViewIsMadeByNameEditedAndDeleted() throws Exception
    {
        String[] c = catalogAndCollections();
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String view = newCatalogView(admin, c, "Short");
        admin.post(CTG_VIEW, "doit", "new_view", "sequence", "2", "catalog_id", c[0]);
        // Naming a view that already exists switches the wizard to editing that view.
        assertTrue(admin.post(CTG_VIEW, "doit", "sel_SelectStringBean_Catalog_View_Name", "sequence", "3", "sbm_value", "Short")
            .contains("Editing existing view"));
        String page = admin.post(CTG_VIEW, "doit", "edit_view", "sequence", "3", "catalogname", c[1], "catalog_id", c[0], "viewname", "Short",
            "viewid", view);
        // An editable collection is listed with the suffix (E).
        assertTrue(page.contains("<option value=\"" + id(c[2]) + "\">" + name(c[2]) + " (E)</option>"));
        assertTrue(page.contains("name=\"ITEM_LIST_userList\" style=\"width:220px\"><option value=\"" + id(c[2]) + "\">" + name(c[2])));
        assertTrue(page.contains("name='ctg_view_id' value='" + view + "'"));
        page = admin.post(CTG_VIEW, "doit", "delete_view", "catalogname", c[1], "viewid", view, "viewname", "Short");
        assertTrue(page.contains("Catalog view deleted"));
        // The catalog step no longer offers the deleted view.
        assertFalse(admin.post(CTG_VIEW, "doit", "sel_SelectCtg_Catalog", "sequence", "1", "sbm_value", c[0]).contains(">Short</option>"));
    }

    @Test
    public void fromTheMenuTheWizardPicksACatalogThenOneOfItsViews() throws Exception
    {
        String[] c = catalogAndCollections();
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String view = newCatalogView(admin, c, "Menu");
        // A new login starts the wizard without the state the first client left.
        PageClient fresh = PageClient.loggedIn("admin", "admin");
        String page = fresh.get(CTG_VIEW);
        assertTrue(page, page.contains("sel_SelectCtg_Catalog"));
        page = fresh.post(CTG_VIEW, "doit", "sel_SelectCtg_Catalog", "sequence", "1", "sbm_value", c[0]);
        assertTrue(page, page.contains("<option value=\"" + view + "\">Menu</option>"));
        // picking "New" posts doit=new, which asks for the new view's name
        assertTrue(page.contains("this.form.doit.value = (this.value == '-1') ? 'new' : 'sel_SelectCtgView_Catalog_views'"));
        assertTrue(fresh.post(CTG_VIEW, "doit", "new", "sequence", "2", "sbm_value", "-1").contains("sel_SelectStringBean_Catalog_View_Name"));
        page = fresh.post(CTG_VIEW, "doit", "sel_SelectCtgView_Catalog_views", "sequence", "2", "sbm_value", view);
        // The view's edit screen shows c, as defined above, with V.
        assertTrue(page.contains("<option value=\"" + id(c[4]) + "\">" + name(c[4]) + " (V)</option>"));
    }

    @Test
    public void aScreensTabsAreAddedNamedOnceReorderedEditedAndDeleted() throws Exception
    {
        String[] c = catalogAndCollections();
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String view = newCatalogView(admin, c, "Tabbed");
        // These parameters pick one screen of the view inside the container; with prepends them to
        // every tab post.
        String[] screen = { "ctg_view_id", view, "ctg_sub_view_id", "1", "container_id", c[0], "container_type", "CATALOG" };
        String page = admin.post(TABS, with(screen, "doit", "new"));
        assertTrue(page.contains("<option value=\"" + name(c[4]) + "\">" + name(c[4]) + "</option>"));
        // A tab_id of -1 saves a new tab.
        page = admin.post(TABS, with(screen, "doit", "save", "tab_id", "-1", "tab_name", "Main", "selected_attribs", name(c[2]) + "," + name(c[4])));
        assertTrue(page.contains("Tab saved"));
        // The tab's id comes from its edit link.
        String main = match(page, "submitEdit2\\((\\d+)\\); return false'>Main<");
        assertTrue(admin.post(TABS, with(screen, "doit", "save", "tab_id", "-1", "tab_name", "Main", "selected_attribs", name(c[3])))
            .contains("Tab already exists by this name"));
        page = admin.post(TABS, with(screen, "doit", "save", "tab_id", "-1", "tab_name", "Extra", "selected_attribs", name(c[3])));
        String extra = match(page, "submitEdit2\\((\\d+)\\); return false'>Extra<");
        // Tabs are listed in the order they were made until they are reordered.
        assertTrue(page.indexOf(">Main<") < page.indexOf(">Extra<"));
        page = admin.post(TABS, with(screen, "doit", "up", "tab_id", extra));
        assertTrue(page.contains("Tabs reordered"));
        assertTrue(page.indexOf(">Extra<") < page.indexOf(">Main<"));
        page = admin.post(TABS, with(screen, "doit", "edit", "tab_id", main));
        assertTrue(page.contains("name=\"selectedList\" style=\"width:220px\"><option value=\"" + name(c[2]) + "\">"));
        // Renaming a tab to a name that another tab uses is refused like a duplicate new tab.
        assertTrue(admin.post(TABS, with(screen, "doit", "editSave", "tab_id", main, "tab_name", "Extra", "selected_attribs", name(c[4])))
            .contains("Tab already exists by this name"));
        page = admin.post(TABS, with(screen, "doit", "editSave", "tab_id", main, "tab_name", "Main2", "selected_attribs", name(c[4])));
        assertTrue(page.contains(">Main2<"));
        // split with limit -1 keeps empty trailing parts, so the number of parts minus one counts
        // the occurrences: exactly one cell of c.
        assertEquals(1, page.split("<td>" + name(c[4]), -1).length - 1);
        assertFalse(page.contains("<td>" + name(c[2])));
        page = admin.post(TABS, with(screen, "doit", "delete", "tab_id", extra));
        assertTrue(page.contains("Tab deleted"));
        assertFalse(page.contains(">Extra<"));
        // Moving a deleted tab reports that it is not found.
        assertTrue(admin.post(TABS, with(screen, "doit", "down", "tab_id", extra)).contains("Tab not found"));
    }

    @Test
    public void aHierarchyViewWithAnEmptyScreenIsSavedAndDeletedWithItsTabs() throws Exception
    {
        String[] c = catalogAndCollections();
        ICategoryTree tree = hierarchy();
        PageClient admin = PageClient.loggedIn("admin", "admin");
        admin.post(CTR_VIEW, "doit", "new_view", "sequence", "2", "container_id", String.valueOf(tree.getId()));
        admin.post(CTR_VIEW, "doit", "sel_SelectStringBean_Hierarchy_View_Name", "sequence", "3", "sbm_value", "Cats");
        // Only CATEGORY_EDIT gets a collection; the bulk edit screen is saved empty.
        String page = admin.post(CTR_VIEW, "doit", "ctr_view_save", "sequence", "4", "CATEGORY_EDIT_attribs", id(c[2]), "CATEGORY_EDIT_permissions",
            "E", "CATEGORY_BULK_EDIT_attribs", "", "CATEGORY_BULK_EDIT_permissions", "");
        assertTrue(page, page.contains("Hierarchy view successfully updated"));
        assertTrue(page.contains("<option value=\"" + id(c[2]) + "\">" + name(c[2]) + " (E)</option>"));
        String view = match(page, "deleteView\\((\\d+)\\)");
        // Same parameter layout as the catalog screen, with a hierarchy container type.
        String[] screen = { "ctg_view_id", view, "ctg_sub_view_id", "5", "container_id", String.valueOf(tree.getId()), "container_type",
            "CATEGORY_TREE" };
        assertTrue(admin.post(TABS, with(screen, "doit", "save", "tab_id", "-1", "tab_name", "General", "selected_attribs", name(c[2])))
            .contains(">General<"));
        assertTrue(admin.post(CTR_VIEW, "doit", "delete_view", "category_tree_name", tree.getName(), "viewid", view, "viewname", "Cats")
            .contains("Hierarchy view successfully deleted"));
        // Deleting the view also removed the tabs of its screen.
        assertTrue(admin.post(TABS, with(screen, "doit", "noop")).contains("No tabs defined"));
    }

    private static String[] with(String[] a, String... b)
    {
        // Returns a new array: a's items first, then b's.
        String[] r = new String[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    @Test
    public void aUserWhoMayNotEditHierarchyViewsSavesNone() throws Exception
    {
        ICategoryTree tree = hierarchy();
        // The role may open the hierarchy view page but holds no other privilege.
        PageClient user = PageClient.newUser(PageClient.newRole("PAGE_OBJ_CTR_VIEW__view"));
        user.post(CTR_VIEW, "doit", "new_view", "sequence", "2", "container_id", String.valueOf(tree.getId()));
        user.post(CTR_VIEW, "doit", "sel_SelectStringBean_Hierarchy_View_Name", "sequence", "3", "sbm_value", "Cats");
        user.post(CTR_VIEW, "doit", "ctr_view_save", "sequence", "4", "CATEGORY_EDIT_attribs", "", "CATEGORY_EDIT_permissions", "",
            "CATEGORY_BULK_EDIT_attribs", "", "CATEGORY_BULK_EDIT_permissions", "");
        // No view row exists for the tree, so none of the user's posts saved one.
        assertTrue(PageClient.query("SELECT 1 FROM tsec_cvi_ctg_view WHERE cvi_object_id = ?", Integer.valueOf(tree.getId())).isEmpty());
    }
}
