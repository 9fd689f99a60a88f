/*
 * Tests the access privilege pages for hierarchies and catalogs through PageClient HTTP sessions.
 * Each test creates its containers and attribute collections in a session, cleans it up, and only
 * then posts to the consoles and editors. It reads the saved privileges back through
 * getCAPByCtgRole, where each collection id wrapped in a ViewNodeHolder maps to a permission
 * letter such as "V" or "E". Three tests cover the editors: a catalog wizard that saves, one that
 * saves nothing for a user it does not offer the catalog to, and a hierarchy editor that replaces
 * what a role held.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.CtgAccessPrv;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.EntryValidationErrors;

import jsp_servlet.PageClient;

/**
 * The access privileges of roles to hierarchies and catalogs: the consoles (each role's attribute
 * collections per container, the delete) and the editors that save them.
 */
public class AccessPrivilegesPagesTest
{
    /**
     * A privilege saved straight to the database shows on the hierarchy console, but not on the
     * catalog console, and goes away after a delete_access post.
     */
    @Test
    public void theHierarchyConsoleListsARolesPrivilegesAndDeletesThem() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        String name = "tree" + System.nanoTime();
        ICategoryTree tree;
        // Company 1 and id -1, which makes save create the collection.
        AttrGroup group = new AttrGroup(1, -1, "group" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
        int role = PageClient.newRole();
        try
        {
            tree = ctx.getCatalogMgr().newCategoryTree();
            tree.setName(name);
            tree.toDB(0, new EntryValidationErrors());
            group.save(ctx);
            HashMap held = new HashMap();
            // The role is given "E" on the collection, which the console shows as the collection's
            // name followed by " (E)".
            held.put(new ViewNodeHolder(group.getId()), "E");
            new CtgAccessPrv(ctx, tree, role, held, false).toDB(2);
        }
        finally
        {
            // Cleaned up before any page is requested, so the pages work against stored data.
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String page = admin.get("/administration/ctr_access_console.jsp");
        assertTrue(page, page.contains(name));
        assertTrue(page.contains(group.getName() + " (E)"));
        // The quotes around the tree id appear HTML-escaped in the page.
        assertTrue(page, page.contains("category_tree_id.value = &quot;" + tree.getId() + "&quot;"));
        assertFalse(admin.get("/administration/ctg_access_console.jsp").contains(name));
        page = admin.post("/administration/ctr_access_console.jsp", "doit", "delete_access", "category_tree_id", String.valueOf(tree.getId()),
            "roleid", String.valueOf(role));
        assertFalse(page.contains(name));
    }

    /** A collection of a fresh name; its id. */
    private static int collection(AustinContext ctx) throws Exception
    {
        // nanoTime keeps each collection's name distinct.
        AttrGroup group = new AttrGroup(1, -1, "zzgroup" + System.nanoTime(), AttributeGroupTypeEnum.GENERAL_ENUM, "");
        group.save(ctx);
        return group.getId();
    }

    /**
     * The catalog editor is a wizard: catalogid -1 starts it, step 1 picks the catalog, step 2 the
     * role, step 3 saves.
     */
    @Test
    public void theCatalogEditorSavesARolesCollectionsPickedInItsWizardAndOpensThemAgain() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICatalog catalog;
        int seen;
        int edited;
        try
        {
            catalog = ItemModelTest.catalog(ctx);
            seen = collection(ctx);
            edited = collection(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        int role = PageClient.newRole();
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String editor = "/administration/ctg_access_prv.jsp";
        admin.post(editor, "catalogid", "-1");
        admin.post(editor, "doit", "sel_SelectCtg_Catalog", "sequence", "1", "sbm_value", String.valueOf(catalog.getId()));
        String page = admin.post(editor, "doit", "sel_SelectRole_Role", "sequence", "2", "sbm_value", String.valueOf(role));
        assertTrue(page, page.contains("name=\"availableList\""));
        // attribs and permissions are parallel lists: seen gets "V" and edited gets "E".
        page = admin.post(editor, "doit", "save_access", "sequence", "3", "attribs", seen + "," + edited, "permissions", "V,E");
        assertTrue(page.contains("Catalog access privileges successfully created"));
        HashMap held = ctx.getCtgViewMgr().getCAPByCtgRole(catalog, role).getHmAttrGroupHolder();
        assertEquals("V", held.get(new ViewNodeHolder(seen)));
        assertEquals("E", held.get(new ViewNodeHolder(edited)));
        // A fresh login opens the saved privileges again, and the edited collection comes back
        // marked " (E)".
        page = PageClient.loggedIn("admin", "admin").post(editor, "doit", "edit_access", "catalogid", String.valueOf(catalog.getId()), "roleid",
            String.valueOf(role), "rolename", "role" + role);
        assertTrue(page.contains("<option value=\"" + edited + "\">"));
        assertTrue(page.contains(" (E)</option>"));
    }

    @Test
    public void theCatalogEditorSavesNothingOnACatalogItsWizardDoesNotOfferTheUser() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICatalog catalog;
        int seen;
        try
        {
            catalog = ItemModelTest.catalog(ctx);
            seen = collection(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        int role = PageClient.newRole();
        // This user's role carries only the view privilege for the editor page.
        PageClient user = PageClient.newUser(PageClient.newRole("PAGE_OBJ_CTG_ACCESS_PRV__view"));
        String editor = "/administration/ctg_access_prv.jsp";
        user.post(editor, "doit", "edit_access", "catalogid", String.valueOf(catalog.getId()), "roleid", String.valueOf(role), "rolename", "r");
        user.post(editor, "doit", "save_access", "sequence", "3", "attribs", String.valueOf(seen), "permissions", "E");
        // The save posted for a catalog the user was never offered leaves the role with no
        // collections.
        assertTrue(ctx.getCtgViewMgr().getCAPByCtgRole(catalog, role).getHmAttrGroupHolder().isEmpty());
    }

    /**
     * Saving a second time after reopening replaces the role's collections instead of adding to
     * them.
     */
    @Test
    public void theHierarchyEditorReplacesARolesCollections() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICategoryTree tree;
        int first;
        int second;
        try
        {
            tree = CategoryMapsTest.tree(ctx);
            first = collection(ctx);
            second = collection(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        int role = PageClient.newRole();
        PageClient admin = PageClient.loggedIn("admin", "admin");
        String editor = "/administration/ctr_access_prv.jsp";
        // The same open request is posted before each save, so both saves edit one role on one
        // hierarchy.
        String[] open = { "doit", "edit_access", "category_tree_id", String.valueOf(tree.getId()), "roleid", String.valueOf(role), "rolename",
            "role" + role };
        admin.post(editor, open);
        assertTrue(admin.post(editor, "doit", "save_access", "sequence", "3", "attribs", String.valueOf(first), "permissions", "E")
            .contains("Access privileges successfully created"));
        admin.post(editor, open);
        admin.post(editor, "doit", "save_access", "sequence", "3", "attribs", String.valueOf(second), "permissions", "V");
        HashMap held = ctx.getCtgViewMgr().getCAPByCtgRole(tree, role).getHmAttrGroupHolder();
        // After the second save only that collection remains, with "V".
        assertEquals(1, held.size());
        assertEquals("V", held.get(new ViewNodeHolder(second)));
    }
}
