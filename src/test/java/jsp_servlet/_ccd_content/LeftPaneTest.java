/*
 * Logs in through PageClient and checks the text of the left pane's explorer, module-window and
 * category-path responses. Catalogs, items and collaboration areas are built first in an
 * EnqueueTest session. That session's DB context is cleaned up in a finally block before any page
 * is requested. The explorer tests pass a catalog, then inspect the JavaScript calls the page
 * writes back, such as ctgExplorer.setModel, refreshCategories and showError.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;

import jsp_servlet.PageClient;

/**
 * The left pane's servers: the explorer server (catalogExplorerServer.jsp), the server of the
 * module windows (/modules/leftPaneServer), the category path server and the module scripts.
 */
public class LeftPaneTest
{
    /**
     * Sends ctgExplorerId=e, catalogType=CATALOG and debug=true on every call. Only the catalog
     * name is URL-encoded (as UTF-8). The params text is appended raw after "&", so callers must
     * pass values that are already safe in a URL.
     */
    private static String explore(PageClient c, Catalog catalog, String params) throws Exception
    {
        return c.get("/ccd_content/catalogExplorerServer.jsp?ctgExplorerId=e&catalogType=CATALOG&debug=true&name="
            + URLEncoder.encode(catalog.getName(), "UTF-8") + "&" + params);
    }

    /** A new catalog, made in a session of its own. */
    private static Catalog catalog() throws Exception
    {
        // The catalog is built in its own session, and that session is cleaned up whether or not
        // building it throws. Callers then use only the returned catalog's name, id and tree.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            return ItemModelTest.catalog(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theExplorerShowsCategoriesAndItemsAndMovesItems() throws Exception
    {
        // Setup happens in a session that is cleaned up before the first page request, even when
        // setup fails.
        AustinContext ctx = EnqueueTest.session();
        Catalog catalog;
        Item apple;
        int root;
        try
        {
            catalog = ItemModelTest.catalog(ctx);
            root = catalog.getPrimaryCategoryTree().getRootCategory().getId();
            apple = ItemModelTest.item(ctx, catalog, "a1", "apple");
            ItemModelTest.item(ctx, catalog, "b2", "banana");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient c = PageClient.loggedIn("admin", "admin");
        String init = explore(c, catalog, "doit=init");
        assertTrue(init, init.contains("ctgExplorer.setModel({ctgId: " + catalog.getId()));
        // The root category's id must appear in the setRoot call, and the response must also
        // contain the text "}, 2);".
        assertTrue(init, init.contains("ctgExplorer.setRoot({id: " + root + ", ") && init.contains("}, 2);"));
        // Items created without a category are listed under catId -3, so apple shows up there with
        // its pk as its name.
        String unassigned = explore(c, catalog, "doit=subtree&catId=-3");
        assertTrue(unassigned, unassigned.contains("[{id: " + apple.getId() + ", pk: 'a1', name: 'a1'}"));

        String moved = explore(c, catalog, "doit=move_item&itmId=" + apple.getId() + "&srcCatId=-3&dstCatId=" + root);
        // After a move, the refresh list names -3, the root and -3 again, in that order.
        assertTrue(moved, moved.contains("ctgExplorer.refreshCategories([-3, " + root + ", -3]);"));
        String under = explore(c, catalog, "doit=subtree&catId=" + root);
        assertTrue(under, under.contains("[{id: " + apple.getId() + ", pk: 'a1'"));
        // Once moved, apple is gone from -3.
        assertFalse(explore(c, catalog, "doit=subtree&catId=-3").contains("pk: 'a1'"));
        String again = explore(c, catalog, "doit=copy_item&itmId=" + apple.getId() + "&dstCatId=" + root);
        // Copying an item into a category it already belongs to is refused with a message that
        // names the item.
        assertTrue(again, again.contains("ctgExplorer.showError('Item a1 is already in the category');"));
        // Searching "B2" finds pk 'b2', so the search ignores case.
        String found = explore(c, catalog, "doit=search&searchStr=B2");
        assertTrue(found, found.contains("ctgExplorer.setSearchResults([{id: ") && found.contains("pk: 'b2'"));
        String deleted = explore(c, catalog, "doit=delete_item&itmId=" + apple.getId());
        assertTrue(deleted, deleted.contains("refreshCategories"));
        assertFalse(explore(c, catalog, "doit=subtree&catId=" + root).contains("pk: 'a1'"));
        // A second delete of the same item id is answered with showError.
        assertTrue(explore(c, catalog, "doit=delete_item&itmId=" + apple.getId()).contains("ctgExplorer.showError("));
    }

    @Test
    public void aUserWithoutTheExplorersViewPrivilegeGetsNoExplorerScript() throws Exception
    {
        Catalog catalog = catalog();
        // A new user whose only role is made from "Catalog%" gets a response without the setModel
        // call.
        String init = explore(PageClient.newUser(PageClient.newRole("Catalog%")), catalog, "doit=init");
        assertFalse(init, init.contains("ctgExplorer.setModel("));
    }

    @Test
    public void theLanguagePickedIsThePanesLocale() throws Exception
    {
        // The language parameter becomes the pane's CATALOGEXPLORER.LOCALE.
        String pane = PageClient.loggedIn("admin", "admin").get("/ccd_content/ctg_left_nav_pane.jsp?language=fr_CA");
        assertTrue(pane, pane.contains("CATALOGEXPLORER.LOCALE ='fr_CA'"));
    }

    @Test
    public void aRefusedCheckOutSaysWhy() throws Exception
    {
        PageClient user = PageClient.newUser(1);
        // The catalog, item and area are made in a session of the user who later checks out.
        AustinContext ctx = EnqueueTest.sessionOf(user);
        Catalog catalog;
        Item apple;
        com.ibm.ccd.workflow.interfaces.ICollaborationArea area;
        try
        {
            catalog = ItemModelTest.catalog(ctx);
            apple = ItemModelTest.item(ctx, catalog, "a1", "apple");
            area = ctx.getWorkflowMgr().newCollaborationArea(ItemModelTest.fresh("area"),
                com.ibm.ccd.workflow.common.CollaborationAreaTest.workflow(ctx, user.userId), catalog);
            area.toDB(0);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The area name goes into the query unencoded.
        String checkout = "doit=checkout_item&colAreaName=" + area.getName() + "&itmId=";
        assertTrue(explore(user, catalog, checkout + apple.getId()).contains("ctgExplorer.showMessage('Checkout successful');"));
        String again = explore(user, catalog, checkout + apple.getId());
        // Checking out the same item twice fails, and the message names the area the item is
        // already in.
        assertTrue(again, again.contains("ctgExplorer.showMessage('Checkout failed: The entry is in the collaboration area " + area.getName() + " already');"));
        String gone = explore(user, catalog, checkout + "-5");
        // An item id that does not exist (-5) fails with "Not found".
        assertTrue(gone, gone.contains("ctgExplorer.showMessage('Checkout failed: Not found: -5');"));
    }

    @Test
    public void aUserKeepsTheDefaultWindowsUntilHeChangesHisPane() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String modules = c.post("/modules/leftPaneServer", "method", "getModules");
        assertTrue(modules, modules.startsWith("{ok: true, modules: [") && modules.contains("['SelectionsModule', 'SELECTIONS', '']"));
        // A moniker that no module has is refused with ok: false.
        assertTrue(c.post("/modules/leftPaneServer", "method", "addWindow", "moniker", "NoSuchModule").startsWith("{ok: false"));
        String added = c.post("/modules/leftPaneServer", "method", "addWindow", "moniker", "BookmarksModule");
        assertTrue(added, added.startsWith("{ok: true, windowId: "));
        // Removing every non-digit leaves the new window's id, because that id is the only number
        // in "{ok: true, windowId: N}".
        String windowId = added.replaceAll("\\D", "");
        assertEquals("{ok: true}", c.post("/modules/leftPaneServer", "method", "saveWindow", "windowId", "1", "maximized", "false", "state", "x=1"));
        assertEquals("{ok: true}", c.post("/modules/leftPaneServer", "method", "moveWindow", "windowId", windowId, "up", "true"));
        assertEquals("{ok: true}", c.post("/modules/leftPaneServer", "method", "removeWindow", "windowId", "2"));
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // These are the rows stored for this user, read back with 1 as the second argument.
            com.ibm.ccd.common.gendb.GenPerLftLeftnav[] own = com.ibm.ccd.common.gendb.GenPerLftLeftnavTable.getByUser(ctx, 1, c.userId);
            StringBuffer seen = new StringBuffer();
            for (int i = 0; i < own.length; i++)
            {
                // Each row is flattened to moniker, maximized flag, state and ";", so order and
                // contents are checked in one string. For example, window 1 saved with state x=1
                // reads "SelectionsModuleNx=1;".
                seen.append(own[i].getModuleMoniker()).append(own[i].getWindowMaximized()).append(own[i].getModuleState()).append(';');
            }
            assertEquals("SelectionsModuleNx=1;BookmarksModuleY;LastVisitedModuleN;", seen.toString());
            // Rows stored under user -1 are the defaults, and other users still see three of them.
            assertEquals("the others still have the defaults", 3,
                com.ibm.ccd.common.gendb.GenPerLftLeftnavTable.getByUser(ctx, 1, -1).length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // A client that never logged in is answered with status 403.
        PageClient stranger = new PageClient();
        stranger.post("/modules/leftPaneServer", "method", "getModules");
        assertEquals(403, stranger.last.statusCode());
    }

    @Test
    public void theModuleScriptsAndTheCategoryPathServer() throws Exception
    {
        Catalog catalog = catalog();
        PageClient c = PageClient.loggedIn("admin", "admin");
        int root = catalog.getPrimaryCategoryTree().getRootCategory().getId();
        String xml = c.get("/ccd_content/entry_mappings_server.jsp?doit=GET_CATEGORY_INFO&catId=" + root + "&ctrId=1&verId=1");
        assertTrue(xml, xml.contains("<display><![CDATA[\uf8ff" + catalog.getPrimaryCategoryTree().getName() + "]]></display>"));
        // The _dyn.jsp module scripts write constants into the JavaScript they serve.
        assertTrue(c.get("/js/uicomponents/modules/SelectionsModule_dyn.jsp").contains("SelectionsModule.ENUM_STATICSELECTION = 'S';"));
        assertTrue(c.get("/js/uicomponents/modules/CatalogExplorer_dyn.jsp").contains("CatalogExplorer.MAX_RESULT_COUNT = 200;"));
    }
}
