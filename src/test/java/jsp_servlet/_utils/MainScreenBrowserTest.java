/*
 * Drives the application's pages in one headless browser shared by every test of the class. The
 * browser starts once before the tests and stops after them, and its cookies are dropped after
 * each test so every test logs in anew. Most tests first create catalogs, items, specs or
 * workflows through a database session cleaned up in a finally block, then log in and work the
 * pages, switching between opener and popup windows by handle. Checks poll JavaScript conditions
 * through waitFor, and several end by querying the database to see what a page stored. The browser
 * and performance logs the driver keeps feed ownScriptErrors and topWindowVisited.
 */
package jsp_servlet._utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.logging.LogEntry;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;

import jsp_servlet.PageClient;

/**
 * The main screen in a browser: headless Chromium driven through ChromeDriver (Debian's packages
 * chromium and chromium-driver, which .ci/run installs when they are missing). Logs in through
 * /index.html, uses the menu bar drawn by the main screen's script and signs out from it.
 */
public class MainScreenBrowserTest
{
    private static final String CHROMIUM = "/usr/bin/chromium";
    private static final String CHROMEDRIVER = "/usr/bin/chromedriver";
    /**
     * How long waitFor, awaitAdminSetting and the alert loop poll before giving up, in
     * milliseconds.
     */
    private static final long WAIT_MS = 20000;

    // Scripts of the main screen and of its files; an uncaught error in one of them fails the test.
    private static final String[] OWN_SCRIPTS = {
        "/index.html", "/utils/ccdMain.jsp", "/ccd_content/ccd_enterprise.jsp", "/js/tools.js",
        "/js/controller.js", "/js/modules/utils.js", "/js/coolbuttons.js", "/js/dockbar.js",
        "/menu4/js/", "/js/util/menu4_utils.js" };

    /**
     * One driver for the whole class; it is null only if startBrowser failed.
     */
    private static ChromeDriver driver;
    /**
     * The server's root URL, which every page address and every log-message prefix is built from.
     */
    private static String base;

    @BeforeClass
    public static void startBrowser() throws Exception
    {
        base = "http://localhost:" + PageClient.port();
        // Keeps Selenium's own logging down to severe messages.
        java.util.logging.Logger.getLogger("org.openqa.selenium").setLevel(Level.SEVERE);
        ChromeOptions options = new ChromeOptions();
        options.setBinary(CHROMIUM);
        // These switches run the browser headless, cut background traffic and fix the window size
        // so the layout the tests click on stays the same.
        options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-quic",
            "--no-first-run", "--disable-background-networking", "--disable-component-update",
            "--disable-sync", "--window-size=1280,900",
            "--user-data-dir=" + java.nio.file.Files.createTempDirectory("chromium").toString());
        LoggingPreferences logs = new LoggingPreferences();
        // The browser log is read by ownScriptErrors, and the performance log by topWindowVisited.
        logs.enable(LogType.BROWSER, Level.ALL);
        logs.enable(LogType.PERFORMANCE, Level.ALL);
        options.setCapability("goog:loggingPrefs", logs);
        // The driver executable listens on whatever port is free, so parallel runs do not collide.
        ChromeDriverService service = new ChromeDriverService.Builder()
            .usingDriverExecutable(new File(CHROMEDRIVER)).usingAnyFreePort().build();
        driver = new ChromeDriver(service, options);
    }

    @AfterClass
    public static void stopBrowser()
    {
        // Guards against startBrowser having thrown before the driver existed.
        if (driver != null)
        {
            driver.quit();
        }
    }

    /** Each test starts signed out. */
    @org.junit.After
    public void signOut()
    {
        // Drops the cookies of the document the driver is on. Since every page comes from base,
        // the next test's first request carries no session.
        driver.manage().deleteAllCookies();
    }

    private static void logIn() throws Exception
    {
        // The administrator account, which several checks and awaitAdminSetting assume is logged
        // in.
        logIn("admin", "admin");
    }

    private static void logIn(String user, String password) throws Exception
    {
        driver.get(base + "/utils/enterLogin.jsp");
        driver.findElement(By.name("username")).sendKeys(user);
        // Enter submits the login form.
        driver.findElement(By.name("password")).sendKeys(password, Keys.ENTER);
        // A logged-in top window holds frames, so this marks the main screen as loaded.
        waitFor("return top.frames.length > 0");
    }

    @Test
    public void logInChooseAMenuItemAndSignOutFromTheMenu() throws Exception
    {
        // Not logged in, the main screen in /index.html sends the user to the login page, which
        // takes the whole window.
        driver.get(base + "/index.html");
        // top == window means the login form fills the whole window instead of sitting inside a
        // frame.
        waitFor("return document.forms['chk_login_form'] != null && top == window");
        driver.findElement(By.name("username")).sendKeys("admin");
        WebElement password = driver.findElement(By.name("password"));
        password.sendKeys("admin");
        password.sendKeys(Keys.ENTER);

        // The main screen runs as top.frames[0] and draws one menu bar button per area that its
        // script declares.
        waitFor("return top.frames.length > 0 && top.frames[0].document.querySelector('.menu-bar .menu-button') != null"
            + " && top.frames[0].frames.length > 0 && top.frames[0].frames[0].frames.rightframe != null");
        String source = (String) js("return top.frames[0].document.documentElement.innerHTML");
        List declared = new ArrayList();
        // Captures the first single-quoted argument of each new MenuButton( call, letting
        // backslash escapes through; for instance, Item\'s is captured with its backslash.
        Matcher m = Pattern.compile("new MenuButton\\('((?:[^'\\\\]|\\\\.)*)'").matcher(source);
        while (m.find())
        {
            // Removes the escapes, so Item\'s becomes Item's, which matches the drawn label.
            declared.add(m.group(1).replaceAll("\\\\(.)", "$1"));
        }
        // The drawn labels come back in document order as a List.
        List drawn = (List) js("var r = []; var b = top.frames[0].document.querySelectorAll('.menu-bar .menu-button');"
            + " for (var i = 0; i < b.length; i++) { r.push(b[i].textContent); } return r;");
        // More than two buttons, so an almost empty page cannot pass by matching itself.
        assertTrue(declared.size() > 2);
        // Labels and order must both match the script's declarations.
        assertEquals(declared, drawn);

        // A menu item opens its page in the right frame.
        driver.switchTo().frame(0);
        // Any right-frame item other than sign-out and my_home will do.
        String page = openMenuAndClick("a.indexOf('/utils/signout.jsp') < 0 && a.indexOf('my_home') < 0");
        // The item's action must equal path plus query exactly, for instance /x.jsp?a=1, and the
        // right frame must have finished loading.
        waitFor("return top.frames[0].frames[0].frames.rightframe.location.pathname + top.frames[0].frames[0].frames.rightframe.location.search == '"
            + page + "' && top.frames[0].frames[0].frames.rightframe.document.readyState == 'complete'");
        // No open drop-down remains after the click.
        assertEquals(null, js("return top.frames[0].document.querySelector('.menu')"));

        // Window > hide the left pane folds the left column of the content frameset.
        driver.findElement(By.xpath("//span[contains(@class,'menu-button')][position()=last()-1]")).click();
        driver.findElement(By.xpath("//tr[contains(@class,'menu-item')][1]")).click();
        // The left column of the frameset is now zero wide.
        assertEquals("0,*", js("return top.frames[0].frames[0].document.getElementById('topframeset').cols"));
        // the choice is stored for the next login; shown again, the pane stays shown for the other tests
        awaitAdminSetting("HIDE_LEFT_NAV_PANE", "true");
        driver.findElement(By.xpath("//span[contains(@class,'menu-button')][position()=last()-1]")).click();
        driver.findElement(By.xpath("//tr[contains(@class,'menu-item')][1]")).click();
        // The same two clicks toggle the pane back, and that state is stored too.
        awaitAdminSetting("HIDE_LEFT_NAV_PANE", "false");

        // Sign out from the menu: the right frame is sent to /index.html, which takes the whole
        // window again and shows the login.
        driver.manage().logs().get(LogType.PERFORMANCE);
        // The performance log was read just above only to empty it, so topWindowVisited sees only
        // the navigations the sign-out causes.
        openMenuAndClick("a.indexOf('/utils/signout.jsp') >= 0");
        // The login page replaces the frames, so the check must run in the top document.
        driver.switchTo().defaultContent();
        waitFor("return document.forms['chk_login_form'] != null && top == window");
        assertTrue("the window went back to /index.html", topWindowVisited("/index.html"));

        // Covers the whole test, since the browser log is not read anywhere else unless a wait
        // timed out.
        assertEquals("", ownScriptErrors());
    }

    @Test
    public void theItemPickerPopupHandsThePickedItemToItsOpener() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        String catalog;
        try
        {
            // One catalog with the single item a1, committed before cleanUp releases the session.
            com.ibm.ccd.content.common.Catalog c = com.ibm.ccd.content.common.ItemModelTest.catalog(ctx);
            com.ibm.ccd.content.common.ItemModelTest.item(ctx, c, "a1", "apple");
            catalog = c.getName();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        logIn();
        // A page that defines openTrigoPopupWin, the function the script below calls.
        driver.get(base + "/ccd_content/selections_parent.jsp");
        String opener = driver.getWindowHandle();
        // as the relationship widget's item picker (renderingutils relEdit) opens it
        js("window.picked = null; openTrigoPopupWin('/ccd_content/cat_browse_select_popup.jsp?ctgName=" + catalog
            + "', 400, 350, null, null, '', null, null, null, true, {onItemSelected: function (pk) { window.picked = pk; }}, true);");
        // Switches to a window other than the opener; with more than two windows it ends on the
        // last one the set yields.
        for (Iterator i = driver.getWindowHandles().iterator(); i.hasNext();)
        {
            String handle = (String) i.next();
            if (!handle.equals(opener))
            {
                driver.switchTo().window(handle);
            }
        }
        // The tree is ready once its last row is the Unassigned node.
        waitFor("var r = document.querySelectorAll('.treeRow'); return r.length > 1 && r[r.length - 1].textContent.indexOf('Unassigned') >= 0");
        // Expanding the Unassigned node lists the item that has no category.
        js("var r = document.querySelectorAll('.treeRow'); r[r.length - 1].querySelector('a.treeSign').click();");
        waitFor("return document.querySelector(\"a[title='Key: a1']\") != null");
        js("document.querySelector(\"a[title='Key: a1']\").click();");
        driver.switchTo().window(opener);
        // The callback ran in the opener with the key of the clicked item.
        waitFor("return window.picked == 'a1'");
    }

    @Test
    public void aStepSavedOnTheStepSetupIsListedBackOnTheWorkflowSetup() throws Exception
    {
        logIn();
        driver.get(base + "/ccd_workflow/workflow_setup.jsp?doit=new_wfl");
        // Names the new workflow and submits through the page's own function, which opens the step
        // editor.
        js("document.wfl_edit.wfl_name.value = 'browser'; wfl_submit('add_wfl_step', '', '', '');");
        waitFor("return document.wfl_step_edit != null");
        driver.findElement(By.name("wfl_step_name")).sendKeys("Check");
        // its script checks the fields (the deadline date's check among them) and posts them
        js("submit_wfl_step();");
        waitFor("return document.body.innerText.indexOf('Step added to workflow') >= 0");
        driver.findElement(By.partialLinkText("[ Workflow setup ]")).click();
        waitFor("return document.wfl_edit != null && document.body.innerText.indexOf('Check') >= 0");
        // The workflow name typed before leaving for the step survives the round trip.
        assertEquals("browser", js("return document.wfl_edit.wfl_name.value;"));
    }

    @Test
    public void theCategoryPickerHandsTheCategoryPickedToTheItemListThatCopiesTheItemsThere() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        com.ibm.ccd.content.common.Catalog c;
        com.ibm.ccd.content.common.Item item;
        int hats;
        try
        {
            c = com.ibm.ccd.content.common.ItemModelTest.catalog(ctx);
            item = com.ibm.ccd.content.common.ItemModelTest.item(ctx, c, "a1", "apple");
            com.ibm.ccd.content.common.ItemModelTest.item(ctx, c, "b2", "banana");
            com.ibm.ccd.content.common.ItemModelTest.item(ctx, c, "c3", "cherry");
            com.ibm.ccd.content.common.CategoryTree tree = (com.ibm.ccd.content.common.CategoryTree) c.getPrimaryCategoryTree();
            // A child of the root category, to act as the target of the copy.
            hats = tree.addCategory(tree.getRootCategory(), "hats").getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        logIn();
        int ctr = c.getPrimaryCategoryTree().getId();
        // Lists the catalog's items; the item checkbox below is picked by the item's id.
        driver.get(base + "/ccd_content/cat_item_list.jsp?doit=get_items&ctg_id=" + c.getId() + "&ctr_id=" + ctr + "&version_id=" + c.getVersionId()
            + "&selected_category=-3");
        String list = driver.getWindowHandle();
        // Only a1 is checked, so exactly one item should be copied.
        driver.findElement(By.cssSelector("input[name='itm_chkbox'][value='" + item.getId() + "']")).click();
        driver.findElement(By.partialLinkText("Copy selected items")).click();
        toPopup(list);
        // The picker is ready once it lists two categories.
        waitFor("return document.getElementsByName('cat_id').length == 2");
        driver.findElement(By.cssSelector("input[name='cat_id'][value='" + hats + "']")).click();
        // its button closes it and the list asks before it copies, so the click runs after the call returns
        js("var a = document.querySelector(\"a[onclick^='return_categories']\"); setTimeout(function () { a.click(); }, 10);");
        driver.switchTo().window(list);
        // The alert can appear only after the delayed click, so this polls for it for up to
        // WAIT_MS. If none appears, the wait that follows fails.
        for (long end = System.currentTimeMillis() + WAIT_MS; !acceptAlert() && System.currentTimeMillis() < end;)
        {
            Thread.sleep(100);
        }
        waitFor("return document.body.innerText.indexOf('1 items filed') >= 0");
        // A new session reads the stored item, not the copy held in memory.
        ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        try
        {
            assertTrue(((com.ibm.ccd.content.common.Item) ((com.ibm.ccd.content.common.Catalog) ctx.getCatalogMgr().getCatalogById(c.getId()))
                .getItemById(item.getId())).isInCategory(ctr, hats));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theStaticSelectionEditorTakesTheItemsPickedInItsPopup() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        int selection;
        try
        {
            com.ibm.ccd.content.common.Catalog c = com.ibm.ccd.content.common.ItemModelTest.catalog(ctx);
            com.ibm.ccd.content.common.ItemModelTest.item(ctx, c, "a1", "apple");
            // A static selection named after the catalog, stored so that its id can open the
            // editor.
            com.ibm.ccd.content.common.StaticSelection s = ctx.getCatalogMgr().buildStaticSelection(c, c.getName());
            s.toDB();
            selection = s.getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        logIn();
        driver.get(base + "/ccd_content/cat_browse_select.jsp?doit=edit&selection_id=" + selection);
        String editor = driver.getWindowHandle();
        // the unassigned items' link opens the item popup; its commit button hands the items checked back
        driver.findElement(By.partialLinkText("1 item")).click();
        for (Iterator i = driver.getWindowHandles().iterator(); i.hasNext();)
        {
            String handle = (String) i.next();
            if (!handle.equals(editor))
            {
                driver.switchTo().window(handle);
            }
        }
        // The catalog holds one item, so one checkbox appears.
        waitFor("return document.getElementsByName('itm_chkbox').length == 1");
        // Checks it and hands it back through the popup's own function.
        js("document.getElementsByName('itm_chkbox')[0].checked = true; returnToParent();");
        driver.switchTo().window(editor);
        waitFor("return document.body.innerText.indexOf('Selection saved successfully') >= 0");
        // A separate HTTP session as admin previews the stored selection, which must now list the
        // item.
        assertTrue(PageClient.loggedIn("admin", "admin").get("/ccd_content/cat_preview_select.jsp?selection_id=" + selection)
            .contains("<td>apple</td>"));
    }

    @Test
    public void theBulkAddScreensCommitStoresTheRowsChecked() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        com.ibm.ccd.content.common.Catalog c;
        try
        {
            c = com.ibm.ccd.content.common.ItemModelTest.catalog(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        logIn();
        // the catalog the left pane opened
        driver.get(base + "/ccd_content/catalogExplorerServer.jsp?catalogType=CATALOG&doit=init&name=" + c.getName());
        // items_to_add=1 gives one row, whose fields are named bulk_1_ followed by the spec
        // attribute path.
        driver.get(base + "/ccd_content/cat_bulk_edit.jsp?doit=bulk_add&items_to_add=1&pipe_delim_item_ids=0&catalog_id=" + c.getId() + "&category_tree_id="
            + c.getPrimaryCategoryTree().getId() + "&selected_category=" + c.getPrimaryCategoryTree().getRootCategory().getId());
        driver.findElement(By.name("bulk_1_" + c.getSpec().getName() + "/sku")).sendKeys("n1");
        // The commit link, picked by its handler, checks the form and posts it.
        driver.findElement(By.cssSelector("a[onclick^='check_bulk_add_form']")).click();
        waitFor("return document.body.innerText.indexOf('1 items saved') >= 0");
    }

    @Test
    public void theCollaborationAreasPerformersPopupFillsItsList() throws Exception
    {
        logIn();
        driver.get(base + "/ccd_workflow/collaboration_area_setup.jsp?doit=new_col_area");
        String setup = driver.getWindowHandle();
        // Opens the performers popup from the setup page.
        js("add_performers();");
        for (Iterator i = driver.getWindowHandles().iterator(); i.hasNext();)
        {
            String handle = (String) i.next();
            if (!handle.equals(setup))
            {
                driver.switchTo().window(handle);
            }
        }
        waitFor("return document.getElementsByName('role_performers').length == 1");
        // Selects the first role listed and submits the popup's form.
        js("document.getElementsByName('role_performers')[0].options[0].selected = true; check_list_appr_form();");
        driver.switchTo().window(setup);
        // The opener's performer list now holds exactly the one entry.
        waitFor("var o = document.getElementById('col_area_performers').options; return o.length == 1 && o[0].value == 'role_1';");
    }

    @Test
    public void aCollaborationAreaOnAHierarchyWorkflowIsStoredOnTheHierarchyPicked() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        Object[] h;
        int catalogWorkflow;
        try
        {
            com.ibm.ccd.content.common.ItemModelTest.catalog(ctx);
            // A catalog workflow, so that the page opens with a catalog container list.
            catalogWorkflow = com.ibm.ccd.workflow.common.CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId()).getId();
            h = com.ibm.ccd.workflow.common.CollaborationAreaTest.hierarchy(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        com.ibm.ccd.content.interfaces.ICategoryTree tree = (com.ibm.ccd.content.interfaces.ICategoryTree) h[0];
        // A fresh name, so that the count below matches only this run's area.
        String name = com.ibm.ccd.content.common.ItemModelTest.fresh("harea");
        logIn();
        driver.get(base + "/ccd_workflow/collaboration_area_setup.jsp?doit=new_col_area&col_area_wfl=" + catalogWorkflow);
        driver.findElement(By.name("col_area_name")).sendKeys(name);
        // picking the hierarchy workflow lists the hierarchies in place of the catalogs
        driver.findElement(By.cssSelector("select[name='col_area_wfl'] option[value='" + ((com.ibm.ccd.workflow.interfaces.IWorkflow) h[3]).getId()
            + "']")).click();
        String picked = "select[name='col_area_container'] option[value='" + tree.getId() + "']";
        // The list is refilled by script, so the wait is for the tree's option with its label.
        waitFor("var o = document.querySelector(\"" + picked + "\"); return o != null && o.text == '" + tree.getName() + " (Hierarchy)';");
        driver.findElement(By.cssSelector(picked)).click();
        js("submit_col_area();");
        waitFor("return document.body.innerText.indexOf('Collaboration area successfully added') >= 0");
        // Exactly one stored area has this name, the category tree container type and the tree as
        // its source.
        assertEquals(1, PageClient.query("SELECT 1 FROM twfl_coa_collaboration_area WHERE coa_name = ? AND coa_container_type = ?"
            + " AND coa_src_container_id = ?", name, com.ibm.ccd.common.enums.gen.ContainerTypeEnum.CATEGORY_TREE_ENUM.db, Integer.valueOf(tree.getId()))
            .size());
    }

    @Test
    public void theWorkflowStepsCollectionsPopupMovesACollectionToTheChosenList() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        // Built with id -1; it gets its stored id when saved.
        com.ibm.ccd.element.common.AttrGroup group = new com.ibm.ccd.element.common.AttrGroup(ctx.getCompanyId(), -1,
            com.ibm.ccd.content.common.ItemModelTest.fresh("aagroup"), com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum.GENERAL_ENUM, "");
        try
        {
            group.save(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        logIn();
        // Opens the collection picker with no collections chosen yet.
        driver.get(base + "/ccd_workflow/select_attr_groups_for_wfl_step.jsp?attr_group_ids=,&sequence=1&step_name=Edit");
        // Selects only the option of the new group.
        js("var o = document.getElementsByName('attrib_groups_availableList')[0].options;"
            + " for (var i = 0; i < o.length; i++) { o[i].selected = o[i].value == '" + group.getId() + "'; }");
        // The button moves the selected options to the chosen list.
        driver.findElement(By.cssSelector("input[value='> (E)']")).click();
        waitFor("var o = document.getElementsByName('attrib_groups_userList')[0].options; return o.length == 1 && o[0].value == '"
            + group.getId() + "';");
    }

    @Test
    public void theAttributeCollectionEditorAddsMembersFromItsPickerAndRemovesThem() throws Exception
    {
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.session();
        com.ibm.ccd.element.common.AttrGroup group = new com.ibm.ccd.element.common.AttrGroup(ctx.getCompanyId(), -1,
            com.ibm.ccd.content.common.ItemModelTest.fresh("members"), com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum.GENERAL_ENUM, "");
        com.ibm.ccd.element.interfaces.ISpec spec;
        try
        {
            spec = com.ibm.ccd.content.common.ItemModelTest.catalog(ctx).getSpec();
            group.save(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Values in the picker take the form spec id, colon, attribute node id.
        String name = spec.getId() + ":" + spec.getINode(spec.getName() + "/name").getId();
        String qty = spec.getId() + ":" + spec.getINode(spec.getName() + "/qty").getId();
        logIn();
        driver.get(base + "/ccd_element/attribute_group.jsp?doit=edit&grp_id=" + group.getId());
        // the picker finds the spec's attributes by the spec's name; those checked join the collection
        driver.findElement(By.cssSelector("input[id$='_spec']")).sendKeys(spec.getName(), Keys.ENTER);
        // The picker lists three attribute nodes for this spec.
        waitFor("return document.querySelectorAll('.ap_node').length == 3");
        driver.findElement(By.cssSelector(".ap_node[value='" + name + "']")).click();
        driver.findElement(By.cssSelector(".ap_node[value='" + qty + "']")).click();
        driver.findElement(By.cssSelector("input[value='Add selected']")).click();
        // Both checked attributes joined the collection.
        waitFor("return document.querySelectorAll('.ag_node').length == 2");
        driver.findElement(By.cssSelector(".ag_node[value='" + name + "']")).click();
        driver.findElement(By.cssSelector("input[value='Remove selected']")).click();
        waitFor("var n = document.querySelectorAll('.ag_node'); return n.length == 1 && n[0].value == '" + qty + "';");
        // After a reload the page shows what was stored, so this checks that the removal reached
        // the database.
        driver.navigate().refresh();
        waitFor("var n = document.querySelectorAll('.ag_node'); return n.length == 1 && n[0].value == '" + qty + "';");
        driver.findElement(By.cssSelector("input[value='Remove all']")).click();
        // The Remove all button stays on the page even with no members.
        waitFor("return document.querySelectorAll('.ag_node').length == 0 && document.querySelector(\"input[value='Remove all']\") != null");
        // No member rows remain for the group in the database.
        assertEquals(0, PageClient.query("SELECT 1 FROM tctg_agn_attr_group_node WHERE agn_group_id = ?", Integer.valueOf(group.getId())).size());
    }

    @Test
    public void anItemIsCheckedOutIntoACollaborationAreaFromTheLeftPane() throws Exception
    {
        PageClient user = PageClient.newUser(1);
        // Creates the data as the new user, who owns the workflow of the area below.
        com.ibm.ccd.common.context.AustinContext ctx = com.ibm.ccd.common.event.EnqueueTest.sessionOf(user);
        com.ibm.ccd.content.common.Catalog c;
        com.ibm.ccd.workflow.interfaces.ICollaborationArea area;
        try
        {
            c = com.ibm.ccd.content.common.ItemModelTest.catalog(ctx);
            com.ibm.ccd.content.common.ItemModelTest.item(ctx, c, "a1", "apple");
            area = ctx.getWorkflowMgr().newCollaborationArea(com.ibm.ccd.content.common.ItemModelTest.fresh("area"),
                com.ibm.ccd.workflow.common.CollaborationAreaTest.workflow(ctx, user.userId), c);
            area.toDB(0);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Logs in as that user; it relies on the name and password newUser gives the account.
        logIn("user" + user.userId, "pw");
        driver.get(base + "/ccd_content/ctg_left_nav_pane.jsp");
        // The module list has been filled by the pane's script.
        waitFor("return LeftPane.getSelectModuleCtrl().options.length > 1");
        // the catalog's explorer picked in the module list and added
        driver.findElement(By.cssSelector("option[value='CatalogExplorer::" + c.getName() + "']")).click();
        driver.findElement(By.cssSelector("a[onclick*='addModule']")).click();
        waitFor("var r = document.querySelectorAll('.treeRow'); return r.length > 1 && r[r.length - 1].textContent.indexOf('Unassigned') >= 0");
        js("var r = document.querySelectorAll('.treeRow'); r[r.length - 1].querySelector('a.treeSign').click();");
        waitFor("return document.querySelector(\"a[title='Key: a1']\") != null");
        // the item's context menu: Checkout, then the area
        new org.openqa.selenium.interactions.Actions(driver).contextClick(driver.findElement(By.cssSelector("a[title='Key: a1']"))).perform();
        // The Checkout entry opens a submenu of areas, and the new area is then picked by its
        // name.
        driver.findElement(By.xpath("//tr[contains(@class,'menu-item')][contains(., 'Checkout')]")).click();
        driver.findElement(By.xpath("//tr[contains(@class,'menu-item')][contains(., '" + area.getName() + "')]")).click();
        waitFor("return document.body.innerText.indexOf('Checkout successful') >= 0");
        // The area now holds one entry.
        assertEquals(1, PageClient.query("SELECT 1 FROM twfl_cae_col_area_entry WHERE cae_coa_id = ?", Integer.valueOf(area.getId())).size());
    }

    /**
     * Opens the menu bar button whose drop-down holds an item whose URL a meets the JavaScript
     * condition, clicks that item and returns its URL.
     */
    private static String openMenuAndClick(String condition) throws Exception
    {
        // Walks the menu bar's script object held in menuBarOwner. The condition sees an item's
        // action as a, and only right-frame items with a non-empty string action count. Returns
        // the first match as button index, item index and action.
        Object found = js("var bar = document.querySelector('.menu-bar').menuBarOwner;"
            + " for (var i = 0; i < bar.buttons.length; i++) { var items = bar.buttons[i].subMenu ? bar.buttons[i].subMenu.items : [];"
            + "   for (var j = 0; j < items.length; j++) { var a = items[j].action;"
            + "     if (typeof a == 'string' && a != '' && items[j].target == 'rightframe' && (" + condition + ")) { return [i, j, a]; } } }"
            + " return null;");
        if (found == null)
        {
            fail("no menu item for " + condition);
        }
        List f = (List) found;
        // Selenium returns script numbers as Long, hence the cast to Number.
        int button = ((Number) f.get(0)).intValue();
        int item = ((Number) f.get(1)).intValue();
        // Relies on the drawn buttons being in the order of bar.buttons, and on the opened
        // drop-down having one row per item in order.
        driver.findElements(By.cssSelector(".menu-bar .menu-button")).get(button).click();
        driver.findElements(By.cssSelector(".menu .menu-table > tbody > tr")).get(item).click();
        return (String) f.get(2);
    }

    /** Waits until the administrator's setting holds the value. */
    private static void awaitAdminSetting(String name, String value) throws Exception
    {
        // Joins the settings table with the users table on user id to find admin's row with that
        // name and value, polling every 100 ms.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (PageClient.query("SELECT 1 FROM tsec_ust_user_setting u, tsec_scu_user s WHERE u.ust_user_id = s.scu_id"
            + " AND s.scu_username = 'admin' AND u.ust_name = ? AND u.ust_value = ?", name, value).isEmpty())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("the setting " + name + " is not " + value);
            }
            Thread.sleep(100);
        }
    }

    private static Object js(String script)
    {
        // Runs in the current frame or window. Selenium converts the result, so booleans come back
        // as Boolean, numbers as Long or Double, and arrays as List.
        return ((JavascriptExecutor) driver).executeScript(script);
    }

    /** Waits until the script returns true in the current frame. */
    private static void waitFor(String script) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true)
        {
            try
            {
                // Any value other than true, null included, keeps the wait going.
                if (Boolean.TRUE.equals(js(script)))
                {
                    return;
                }
            }
            catch (RuntimeException e)
            {
                // a frame is being replaced; try again
            }
            if (System.currentTimeMillis() > end)
            {
                // The failure lists the logged script errors, which often tell why the condition
                // never held.
                fail("timed out waiting for: " + script + "\nscript errors:\n" + ownScriptErrors());
            }
            Thread.sleep(100);
        }
    }

    /**
     * True when the top window was navigated to path since the performance log was last read.
     */
    private static boolean topWindowVisited(String path)
    {
        // Reading the performance log empties it, so each call sees only entries since the last
        // read.
        Iterator i = driver.manage().logs().get(LogType.PERFORMANCE).getAll().iterator();
        while (i.hasNext())
        {
            String message = ((LogEntry) i.next()).getMessage();
            // A frameNavigated event without a parentId is the top frame. The URL must end right
            // at the path, so a query string after it does not match.
            if (message.indexOf("\"Page.frameNavigated\"") >= 0 && message.indexOf("\"parentId\"") < 0
                && message.indexOf(base + path + "\"") >= 0)
            {
                return true;
            }
        }
        return false;
    }

    /** The uncaught script errors the browser logged for the main screen's own files. */
    private static String ownScriptErrors()
    {
        StringBuffer errors = new StringBuffer();
        Iterator i = driver.manage().logs().get(LogType.BROWSER).getAll().iterator();
        while (i.hasNext())
        {
            LogEntry entry = (LogEntry) i.next();
            String message = entry.getMessage();
            // Only severe entries count, and failed resource loads are skipped.
            if (entry.getLevel().intValue() < Level.SEVERE.intValue() || message.indexOf("Failed to load resource") >= 0)
            {
                continue;
            }
            for (int k = 0; k < OWN_SCRIPTS.length; k++)
            {
                // Messages begin with the source URL, and a prefix such as /menu4/js/ covers every
                // file under it.
                if (message.startsWith(base + OWN_SCRIPTS[k]))
                {
                    errors.append(message).append('\n');
                    break;
                }
            }
        }
        return errors.toString();
    }

    private static boolean acceptAlert()
    {
        try
        {
            // Accepts the alert or confirm that is showing; it returns false without waiting when
            // none is there.
            driver.switchTo().alert().accept();
            return true;
        }
        catch (org.openqa.selenium.NoAlertPresentException e)
        {
            return false;
        }
    }

    /** Switches to the popup the window opened. */
    private static void toPopup(String opener)
    {
        // With more than two windows open, it ends on the last other handle the set yields.
        for (Iterator i = driver.getWindowHandles().iterator(); i.hasNext();)
        {
            String handle = (String) i.next();
            if (!handle.equals(opener))
            {
                driver.switchTo().window(handle);
            }
        }
    }
}
