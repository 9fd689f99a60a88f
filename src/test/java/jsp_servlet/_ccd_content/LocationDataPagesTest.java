/*
 * Tests the location editor pages against one item. located() builds a catalog, a location
 * hierarchy with a secondary spec and shipping group, and a stored pear, then opens a data entry
 * screen for the admin. Each test calls located() first, because the fields are set only there.
 * editor(), edit() and explorerServer() turn name/value pairs into the flat form arrays that
 * PageClient.post takes, always with the data entry screen's widget fields. stored() reads the
 * item back in a fresh session, so asserts see what was saved rather than the page's edit state.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.HashMap;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.Item;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.common.SpecNodeId;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.modules.common.LocationExplorerServer;
import com.ibm.ccd.workflow.common.CollaborationAreaTest;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import jsp_servlet.PageClient;

/**
 * The location editor on an item of a catalog with location attributes: the locations it is
 * available in, its values there (a price, notes, the shipping group the locations inherit) edited
 * and stored, what is wrong with them; and an item's own values edited alone.
 */
public class LocationDataPagesTest
{
    /**
     * Set by located() and null before it runs.
     */
    private Catalog catalog;
    private Item item;
    private CategoryTree tree;
    private ICategory north;
    private ICategory oslo;
    /** The value paths of the item in North and in the root: "@ctr/cat/spec". */
    private String inNorth;
    private String inRoot;
    /**
     * The admin client that every page request in a test goes through.
     */
    private PageClient p;
    /**
     * The name of the opened data entry screen. Once the screen has been opened it carries a
     * leading "/", and editor() sends it in that form as sTopWidgetName.
     */
    private String widget;

    /**
     * A catalog of pears whose items have, in the locations of a hierarchy (root, North, Oslo under
     * it), a price (an integer that must be given), notes (up to 3) and a shipping group with days,
     * which locations inherit; the pear is available in the root with 5 days of shipping. The
     * administrator has the pear in a data entry screen.
     */
    private void located() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            catalog = ItemModelTest.catalog(ctx);
            // The hierarchy is stored before categories are added to it: root, then North, then
            // Oslo under North.
            tree = (CategoryTree) ctx.getCatalogMgr().newCategoryTree(ItemModelTest.fresh("zzloc"), "CATEGORY_TREE", null, null, null, 0);
            tree.toDB(0, new EntryValidationErrors());
            north = tree.addCategory(tree.getRootCategory(), "North");
            oslo = tree.addCategory(north, "Oslo");
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            spec.setName(ItemModelTest.fresh("zzlocspec"));
            // The location values are held in a secondary spec, not in the catalog's own spec.
            spec.setType(SpecTypeEnum.SECONDARY_SPEC_ENUM.db);
            IMutableNode price = spec.getMutableRootNode().addChild("price");
            price.setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, "INTEGER");
            // A minimum occurrence of 1 makes price required in every location the item is
            // available in.
            price.setAttributeValue(SchemaFacetEnum.MIN_OCCURRENCE_ENUM.db, "1");
            spec.getMutableRootNode().addChild("note").setAttributeValue(SchemaFacetEnum.MAX_OCCURRENCE_ENUM.db, "3");
            IMutableNode ship = spec.getMutableRootNode().addChild("ship");
            // ship is a grouping whose only child is days.
            ship.setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, "GROUPING");
            ship.addChild("days").setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, "INTEGER");
            spec.toDB(0);
            AttrGroup shipping = new AttrGroup(ctx.getCompanyId(), -1, ItemModelTest.fresh("zzship"), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            shipping.save(ctx);
            // Links the shipping attribute group to the spec's ship node, found by the path spec
            // name + "/ship".
            new AttrGroupDataGatherer(ctx).add(shipping.getId(), new SpecNodeId(spec.getId(), spec.getINode(spec.getName() + "/ship").getId()), true);
            // Ties the catalog to the hierarchy and spec, with the shipping group as the one group
            // id.
            RelationContainer.create(ctx, catalog, tree, spec, new int[] { shipping.getId() });
            item = ItemModelTest.item(ctx, catalog, "p1", "pear");
            // Paths have the form Item.locationKey(tree, category) + "/" + spec name. Attributes
            // hang below that, as in inRoot + "/price".
            inRoot = Item.locationKey(tree.getId(), tree.getRootCategory().getId()) + "/" + spec.getName();
            inNorth = Item.locationKey(tree.getId(), north.getId()) + "/" + spec.getName();
            item.setAvailableInLocation(tree.getId(), tree.getRootCategory().getId(), true);
            item.setAttributeValue(inRoot + "/price", "9");
            item.setAttributeValue(inRoot + "/ship/days", "5");
            // The pear is available only in the root, with price 9 and 5 days. toDB with 2 must
            // return 1.
            assertEquals(1, item.toDB(2, new EntryValidationErrors()));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        p = PageClient.loggedIn("admin", "admin");
        widget = ItemModelTest.fresh("loc");
        String screen = p.get("/ccd_content/item_data_entry.jsp?catalog_id=" + catalog.getId() + "&item_ids=" + item.getId() + "&name=" + widget);
        // The screen must link to the location editor for this item before the editor requests can
        // be made.
        assertTrue(screen, screen.contains("edit_mapping_attributes.jsp?itmId=" + item.getId()));
        widget = "/" + widget;
    }

    private String[] editor(String... more)
    {
        // Sends stepId and caId as -1 and ctrId as the hierarchy id. Caller pairs go after these
        // 18 base strings, so editor("method", "children") gives 20 strings. Callers must pass
        // complete name/value pairs.
        String[] base = { "sTopWidgetName", widget, "sTopWidgetType", "content/ItemDataEntryScreen", "stepId", "-1", "caId", "-1", "ctrId",
            "" + tree.getId(), "ro", "false", "tabName", "", "start", "0", "bStopUiSaveIntoItem", "false" };
        String[] all = new String[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    private String explorerServer(String... more) throws Exception
    {
        return p.post("/modules/locationExplorerServer", editor(more));
    }

    private Item stored() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // Reloads the catalog and item by id, so the result reflects what was saved and not
            // the item field.
            return (Item) ctx.getCatalogMgr().getCatalogById(catalog.getId()).getItemById(item.getId());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theExplorerListsTheLocationHierarchiesAndMakesTheItemAvailableBelowACategory() throws Exception
    {
        located();
        // The widget name is encoded because it begins with "/".
        String page = p.get("/ccd_content/relation_data_explorer.jsp?itmId=" + item.getId() + "&ctgId=" + catalog.getId() + "&display=pear&key=p1"
            + "&stepId=-1&caId=-1&sTopWidgetType=content/ItemDataEntryScreen&sTopWidgetName=" + URLEncoder.encode(widget, "UTF-8"));
        assertTrue(page, page.contains("var trees = [[" + tree.getId() + ",'" + tree.getName() + "', true]]"));
        assertTrue(page, page.contains("ctgName: '" + catalog.getName() + "'"));

        // catId -1 asks for the top level, which lists the root with 1 and true.
        String root = explorerServer("method", "children", "catId", "-1");
        assertTrue(root, root.contains("[" + tree.getRootCategory().getId() + ", '" + tree.getRootCategory().getName() + "', 1, true]"));
        // With recursive=true, North and every category below it become available, and the
        // response returns their ids: North, then Oslo.
        String made = explorerServer("method", "available", "catId", "" + north.getId(), "on", "true", "recursive", "true");
        assertTrue(made, made.contains("ids: [" + north.getId() + ", " + oslo.getId() + "]"));
        String below = explorerServer("method", "children", "catId", "" + north.getId());
        assertTrue(below, below.contains("[" + oslo.getId() + ", 'Oslo', 0, true]"));
        // Ancestors are listed from the root down, without the category asked for.
        assertTrue(explorerServer("method", "ancestors", "catId", "" + oslo.getId()).contains("ids: [" + tree.getRootCategory().getId() + ", "
            + north.getId() + "]"));
        // Without recursive, only Oslo is switched off, and its last flag turns false.
        explorerServer("method", "available", "catId", "" + oslo.getId(), "on", "false");
        assertTrue(explorerServer("method", "children", "catId", "" + north.getId()).contains("'Oslo', 0, false]"));
    }

    @Test
    public void inAWorkflowStepOnlyTheHierarchiesTheStepMakesAvailableAreShownAndChangedWhereItSays() throws Exception
    {
        located();
        AustinContext ctx = EnqueueTest.session();
        IWorkflowStep edit;
        try
        {
            edit = CollaborationAreaTest.workflow(ctx, ctx.getSecurityContext().getUserId()).getStep("Edit");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Inside the Edit step, the page lists no hierarchies, because the step has not made any
        // available.
        String page = p.get("/ccd_content/relation_data_explorer.jsp?itmId=" + item.getId() + "&ctgId=" + catalog.getId() + "&display=pear&key=p1"
            + "&stepId=" + edit.getId() + "&caId=-1");
        assertTrue(page, page.contains("Catalog has no relation data: " + catalog.getName()) && page.contains("var trees = [];"));

        HashMap availabilities = new HashMap();
        // Keys are hierarchy ids as strings, and the values "true" or "false" decide whether the
        // step may change availability.
        availabilities.put("" + tree.getId(), "true");
        edit.setLocationHierachyAvailabilities(availabilities);
        assertTrue(LocationExplorerServer.canModifyAvailability(ctx, catalog, tree.getId(), edit));
        availabilities.put("" + tree.getId(), "false");
        assertFalse(LocationExplorerServer.canModifyAvailability(ctx, catalog, tree.getId(), edit));
        // A hierarchy missing from the map cannot be changed.
        assertFalse(LocationExplorerServer.canModifyAvailability(ctx, catalog, tree.getId() + 1, edit));
        // With no step, the decision falls to the session's user. This session may change
        // availability, but a user holding only a new role may not.
        assertTrue(LocationExplorerServer.canModifyAvailability(ctx, catalog, tree.getId(), null));
        assertFalse(LocationExplorerServer.canModifyAvailability(EnqueueTest.sessionOf(PageClient.newUser(PageClient.newRole())), catalog,
            tree.getId(), null));
    }

    private String edit(String doit, String catId, String... more) throws Exception
    {
        // Adds doit, catId and lastCatId (set to the same category) in front of the caller's
        // pairs, then wraps them with editor(). For example, edit("save", "7") sends doit=save,
        // catId=7 and lastCatId=7 along with the 18 base strings.
        String[] all = new String[more.length + 6];
        System.arraycopy(new String[] { "doit", doit, "catId", catId, "lastCatId", catId }, 0, all, 0, 6);
        System.arraycopy(more, 0, all, 6, more.length);
        return p.post("/ccd_content/edit_mapping_attributes_html.jsp", editor(all));
    }

    @Test
    public void aLocationsValuesAreEditedAndStoredAndWhatIsWrongIsShown() throws Exception
    {
        located();
        String n = "" + north.getId();
        String page = edit("edit", n);
        // North is not yet available, so the editor says so instead of showing fields.
        assertTrue(page, page.contains("The item is not available in this location."));
        // Only North is made available, not recursively.
        explorerServer("method", "available", "catId", n, "on", "true");
        page = edit("edit", n);
        // North inherits the shipping days of the root, until it has its own
        assertTrue(page, page.contains("name='lv_" + inNorth + "/price' value=''") && page.contains("<i>5</i>"));
        // Inherited days are shown as text, not as a field North can edit.
        assertFalse(page, page.contains("name='lv_" + inNorth + "/ship/days'"));

        // grp_inh gives North its own days field, filled with the inherited value 5.
        page = edit("grp_inh", n, "enPath", inNorth + "/ship");
        assertTrue(page, page.contains("name='lv_" + inNorth + "/ship/days' value='5'"));
        // The days value 7 is posted with this request so that it is kept in the edit state along
        // with the added note.
        page = edit("add", n, "enPath", inNorth + "/note", "lv_" + inNorth + "/ship/days", "7");
        page = edit("add", n, "enPath", inNorth + "/note", "lv_" + inNorth + "/note#0", "fragile");
        // Filling note#0 and adding again shows an empty note#1.
        assertTrue(page, page.contains("name='lv_" + inNorth + "/note#1' value=''") && page.contains("value='fragile'"));
        page = edit("del", n, "enPath", inNorth + "/note#0", "start", "0");
        // Deleting note#0 drops "fragile" and moves the empty note up to #0.
        assertTrue(page, page.contains("name='lv_" + inNorth + "/note#0' value=''") && !page.contains("note#1"));

        page = edit("save", n, "lv_" + inNorth + "/price", "cheap", "lv_" + inNorth + "/note#0", "dry");
        // A non-integer price fails validation and shows a message for it.
        assertTrue(page, page.contains("setValidationErrs(true)") && page.contains("cheap is not a number"));
        // After the failed save, even North's availability set through the explorer is not stored.
        assertFalse(stored().isAvailableInLocation(north.getId()));
        page = edit("save", n, "lv_" + inNorth + "/price", "12");
        // This save keeps the days 7 and note "dry" from the earlier edits.
        assertTrue(page, page.contains("setValidationErrs(false)"));
        Item after = stored();
        assertEquals("12", after.getAttributeValue(inNorth + "/price"));
        assertEquals("7", after.getAttributeValue(inNorth + "/ship/days"));
        assertEquals("dry", after.getAttributeValue(inNorth + "/note#0"));

        // inheriting again drops North's own days
        edit("grp_inh", n, "enPath", inNorth + "/ship");
        // The save posts no values, so it stores the state left by grp_inh.
        edit("save", n);
        assertEquals(null, stored().getAttributeValue(inNorth + "/ship/days"));
    }

    @Test
    public void afterAFailedSaveTheErrorsFrameListsTheLocationsWithErrorsEachALinkToItsValue() throws Exception
    {
        located();
        String n = "" + north.getId();
        explorerServer("method", "available", "catId", n, "on", "true");
        // A failed save leaves errors that the errors frame then reads. The frame is sent only the
        // editor() fields.
        edit("save", n, "lv_" + inNorth + "/price", "cheap");
        String page = p.post("/ccd_content/entry_data_validation_errors.jsp", editor());
        assertTrue(page, page.contains("setVisible();") && page.contains("Save failed; a location failed validation"));
        // Each failing location is listed with its error count, here 1 for North.
        assertTrue(page, page.contains("North <span class=\"error-loc-cnt\">(1)</span>"));
        assertTrue(page, page.contains("catId=\"" + n + "\" ctrId=\"" + tree.getId() + "\""));
        // Each error links to its value by path and calls browseToError when clicked.
        assertTrue(page, page.contains("path=\"" + inNorth + "/price\" href=\"\" onclick=\"browseToError (this); return false;\">")
            && page.contains("cheap is not a number"));
    }

    @Test
    public void anItemsOwnValuesAreEditedAloneSavedAndReverted() throws Exception
    {
        located();
        String root;
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // tags (up to 5) is added to the catalog's own spec. Its name is the root of the
            // item's own value paths.
            IMutableSpec spec = ctx.getCatalogMgr().getMutableSpecById(catalog.getSpec().getId());
            spec.getMutableRootNode().addChild("tags").setAttributeValue(SchemaFacetEnum.MAX_OCCURRENCE_ENUM.db, "5");
            spec.toDB(2);
            root = spec.getName();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String url = "/ccd_content/edit_mapping_attributes_html2.jsp";
        // These fields carry the item and catalog ids and are sent with every post to this page.
        String[] ids = { "itmId", "" + item.getId(), "ctgId", "" + catalog.getId(), "ro", "false", "start", "0" };
        String page = p.get(url + "?itmId=" + item.getId() + "&ctgId=" + catalog.getId());
        assertTrue(page, page.contains("name='lv_" + root + "/name' value='pear'") && page.contains("'itmId','" + item.getId() + "'"));

        page = p.post(url, concat(ids, "doit", "add", "enPath", root + "/tags", "lv_" + root + "/name", "quince"));
        // Edits add up across posts: name quince, then tags#0 ripe with an empty tags#1.
        page = p.post(url, concat(ids, "doit", "add", "enPath", root + "/tags", "lv_" + root + "/tags#0", "ripe"));
        page = p.post(url, concat(ids, "doit", "del", "enPath", root + "/tags#0", "lv_" + root + "/tags#1", "green"));
        // Deleting tags#0 moves green up from tags#1, and the name quince is still kept.
        assertTrue(page, page.contains("name='lv_" + root + "/tags#0' value='green'") && !page.contains("tags#1")
            && page.contains("value='quince'"));
        page = p.post(url, concat(ids, "doit", "revert"));
        // Revert drops every unsaved change, leaving name pear and no tags.
        assertTrue(page, page.contains("Changes have been reverted") && page.contains("value='pear'") && !page.contains("tags#0"));

        page = p.post(url, concat(ids, "doit", "save", "lv_" + root + "/qty", "many"));
        // A non-number qty fails as a global error, shown in a table row of path and message.
        assertTrue(page, page.contains("Save failed global error occurred") && page.contains("<td>" + root + "/qty</td><td>many is not a number</td>"));
        page = p.post(url, concat(ids, "doit", "save", "lv_" + root + "/qty", "4", "lv_" + root + "/name", "nashi"));
        // The save with valid values succeeds, and the reloaded item shows both stored values.
        assertTrue(page, page.contains("Save successful"));
        assertEquals("nashi", stored().getAttributeValue(root + "/name"));
        assertEquals("4", stored().getAttributeValue(root + "/qty"));
        // a location's prices stay as they were
        assertEquals("9", stored().getAttributeValue(inRoot + "/price"));
    }

    private static String[] concat(String[] a, String... b)
    {
        // Returns a new array holding a's elements and then b's, in order.
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
