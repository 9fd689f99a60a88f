/*
 * Drives the content-administration JSP pages through PageClient, as a logged-in user would, and
 * checks the returned HTML for expected markup and messages. Each test first builds its fixtures
 * (hierarchies, specs, catalogs) in a short-lived AustinContext session that is cleaned up in a
 * finally block before any page is requested. It then posts the form fields a page reads, with
 * "doit" choosing the action, and cuts ids out of the returned HTML to feed later requests. Some
 * tests open a second session afterwards to read back what the pages stored.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.AttrGroup;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.SpecNodeId;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.SchedulerTest;

import jsp_servlet.PageClient;

/**
 * The pages of categorization maps and their rules, hierarchy maps, spec maps, location inheritance
 * and category data entry, used as the administrator uses them.
 */
public class CategoryMapPagesTest
{
    /** {a new hierarchy, a new file spec with the node title}: what a categorization map is made of. */
    private static Object[] treeAndFileSpec() throws Exception
    {
        // The session exists only to create the fixtures; the pages run in their own server-side
        // context.
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // The array is untyped, so callers must cast index 0 to ICategoryTree and index 1 to
            // IMutableSpec; the spec's single node is named "title", and callers look it up as
            // spec name + "/title".
            return new Object[] { CategoryMapsTest.tree(ctx), CategoryMapsTest.spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, new String[] { "title" }) };
        }
        finally
        {
            // The finally runs after the array is built, so callers get the objects only after
            // their session has been cleaned up.
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aCategorizationMapIsMadeGivenRulesAndCategoriesAndDeleted() throws Exception
    {
        Object[] made = treeAndFileSpec();
        ICategoryTree tree = (ICategoryTree) made[0];
        IMutableSpec file = (IMutableSpec) made[1];
        // The console page is searched for this name to find the new map's id, so the name must
        // differ from every other map's name.
        String name = ItemModelTest.fresh("ctm");
        String root = "" + tree.getRootCategory().getId();
        // Every request below goes through this one client, so each step sees the state that
        // earlier posts left on the server.
        PageClient admin = PageClient.newUser(1);
        // inse_ctm opens the blank form; both fixtures must be offered as options before a map can
        // be submitted with their ids.
        String page = admin.post("/ccd_content/ctm_detail.jsp", "doit", "inse_ctm");
        assertTrue(page.indexOf("<option value=\"" + file.getId() + "\">" + file.getName()) >= 0);
        assertTrue(page.indexOf("<option value=\"" + tree.getId() + "\">" + tree.getName()) >= 0);
        // ctm_id -1 together with submit_ctm produces the add message checked below, so a new map
        // is created rather than an existing one updated.
        page = admin.post("/ccd_content/ctm_detail.jsp", "doit", "submit_ctm", "ctm_id", "-1", "ctm_map_name", name, "file_spec_id", "" + file.getId(),
            "cat_tree_id", "" + tree.getId(), "file_attribute", "");
        assertTrue(page.indexOf("Category map success add update") >= 0);
        String console = admin.get("/ccd_content/ctm_console.jsp");
        int at = console.indexOf(name);
        assertTrue(at >= 0);
        // Searching backward from the name finds the radio button just before it; 20 is the length
        // of "radio_ctm_id value='", and the replaceAll drops everything from the closing quote
        // on, so "radio_ctm_id value='42'>..." yields "42".
        String ctmId = console.substring(console.lastIndexOf("radio_ctm_id value='", at) + 20).replaceAll("'[\\s\\S]*", "");

        // The node is found by its path, spec name + "/title", and its id is what the rule form
        // posts as the attribute to match.
        String node = "" + file.getINode(file.getName() + "/title").getId();
        page = admin.post("/ccd_content/ctm_rule_detail.jsp", "doit", "submit_cmd", "ctm_id", ctmId, "cmd_id", "-1", "cat_tree_id", "" + tree.getId(),
            "file_spec_id", "" + file.getId(), "file_attribute", "", "cmd_file_attributes", node, "expr_entry", "boots?", "regexp_flag", "TRUE");
        assertTrue(page.indexOf("Categorization Rule successfully added.") >= 0);
        // The rule page echoes the chosen node back as a checked input, which shows the attribute
        // was stored with the rule.
        assertTrue(page.indexOf("value=" + node + " checked") >= 0);
        // 19 is the length of "name=cmd_id value='"; the new rule's id is read from the
        // re-rendered form the same way as the map id above.
        String cmdId = page.substring(page.indexOf("name=cmd_id value='") + 19).replaceAll("'[\\s\\S]*", "");
        // One parameter set is shared by the add and delete posts, so both act on the same rule
        // and the root category.
        String[] addRoot = { "ctm_id", ctmId, "cmd_id", cmdId, "cat_mod_id", root, "cat_tree_id", "" + tree.getId(), "file_spec_id", "" + file.getId(),
            "file_attribute", "" };
        assertTrue(admin.post("/ccd_content/ctm_rule_detail.jsp", with("doit", "add_categ", addRoot)).indexOf("Category added to the rule") >= 0);
        // The same add posted a second time must hit the duplicate check instead of adding the
        // category twice.
        assertTrue(admin.post("/ccd_content/ctm_rule_detail.jsp", with("doit", "add_categ", addRoot)).indexOf("The category is in the rule already.") >= 0);
        page = admin.post("/ccd_content/ctm_detail.jsp", "doit", "edit_ctm", "ctm_id", ctmId);
        assertTrue(page.indexOf("boots?") >= 0 && page.indexOf(tree.getName()) >= 0);
        // Removing the rule's only category leaves it with none, which the page shows as "None
        // selected".
        page = admin.post("/ccd_content/ctm_rule_detail.jsp", with("doit", "del_categ", addRoot));
        assertTrue(page.indexOf("None selected") >= 0);

        // The rule is deleted before its map; the final console check then confirms the map's name
        // is gone.
        page = admin.post("/ccd_content/ctm_detail.jsp", "doit", "dele_cmd", "ctm_id", ctmId, "cmd_id", cmdId);
        assertTrue(page.indexOf("No mapping rules found.") >= 0);
        page = admin.post("/ccd_content/ctm_console.jsp", "doit", "dele_ctm", "ctm_id", ctmId);
        assertTrue(page.indexOf("Categorization map deleted") >= 0);
        assertTrue(page.indexOf(name) < 0);
    }

    @Test
    public void aRuleSavedWithoutItsMapIsKept() throws Exception
    {
        Object[] made = treeAndFileSpec();
        ICategoryTree tree = (ICategoryTree) made[0];
        IMutableSpec file = (IMutableSpec) made[1];
        String name = ItemModelTest.fresh("ctm");
        PageClient admin = PageClient.newUser(1);
        admin.post("/ccd_content/ctm_detail.jsp", "doit", "submit_ctm", "ctm_id", "-1", "ctm_map_name", name, "file_spec_id", "" + file.getId(),
            "cat_tree_id", "" + tree.getId(), "file_attribute", "");
        String console = admin.get("/ccd_content/ctm_console.jsp");
        // Same id extraction as in the first test: the last radio value before the map's name.
        String ctmId = console.substring(console.lastIndexOf("radio_ctm_id value='", console.indexOf(name)) + 20).replaceAll("'[\\s\\S]*", "");
        String[] rule = { "cat_tree_id", "" + tree.getId(), "file_spec_id", "" + file.getId(), "file_attribute", "" };
        // The nested with calls produce doit, submit_cmd, ctm_id, ctmId, cmd_id, -1, expr_entry,
        // boots? followed by the three rule pairs.
        String page = admin.post("/ccd_content/ctm_rule_detail.jsp", with("doit", "submit_cmd", with("ctm_id", ctmId, with("cmd_id", "-1",
            with("expr_entry", "boots?", rule)))));
        String cmdId = page.substring(page.indexOf("name=cmd_id value='") + 19).replaceAll("'[\\s\\S]*", "");
        // This second save names the rule by cmd_id but sends no ctm_id, with a different
        // expression; the map's page must still show the first expression afterwards.
        admin.post("/ccd_content/ctm_rule_detail.jsp", with("doit", "submit_cmd", with("cmd_id", cmdId, with("expr_entry", "shoes?", rule))));
        page = admin.post("/ccd_content/ctm_detail.jsp", "doit", "edit_ctm", "ctm_id", ctmId);
        assertTrue(page, page.indexOf("boots?") >= 0);
    }

    /**
     * Returns a new array with one name/value pair in front of rest, leaving rest unchanged:
     * with("a", "1", {"b", "2"}) gives {"a", "1", "b", "2"}; a null rest throws
     * NullPointerException on rest.length.
     */
    private static String[] with(String name, String value, String[] rest)
    {
        String[] all = new String[rest.length + 2];
        all[0] = name;
        all[1] = value;
        System.arraycopy(rest, 0, all, 2, rest.length);
        return all;
    }

    /** Two new hierarchies, the first mapping its root onto the second's when mapped. */
    private static ICategoryTree[] twoTrees(boolean mapped) throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            ICategoryTree from = CategoryMapsTest.tree(ctx);
            ICategoryTree to = CategoryMapsTest.tree(ctx);
            if (mapped)
            {
                // Maps the source root to the target root; the ArrayList copy hands setMappings a
                // modifiable list rather than the fixed singleton list.
                from.getCategoryTreeMap(to).setMappings(from.getRootCategory(), new ArrayList(Collections.singletonList(to.getRootCategory())));
            }
            return new ICategoryTree[] { from, to };
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theNewCategorizationMapOpensForAUserWhoMayListNoHierarchy() throws Exception
    {
        // The role carries only the view permission for the map detail page, yet the new-map form
        // must still render its hierarchy field.
        PageClient user = PageClient.newUser(PageClient.newRole("PAGE_OBJ_CTM_DETAIL__view"));
        String page = user.post("/ccd_content/ctm_detail.jsp", "doit", "inse_ctm");
        assertTrue(page, page.contains("name=\"cat_tree_id\""));
    }

    @Test
    public void theHierarchyMapConsoleListsAMapAndDeletesIt() throws Exception
    {
        // twoTrees(true) stores a root-to-root mapping, so the console has one entry to list for
        // this pair.
        ICategoryTree[] trees = twoTrees(true);
        ICategoryTree from = trees[0];
        ICategoryTree to = trees[1];
        PageClient admin = PageClient.newUser(1);
        String page = admin.get("/ccd_content/category_tree_map_console.jsp");
        assertTrue(page.indexOf(">" + from.getName() + "</a>") >= 0 && page.indexOf(">" + to.getName() + "</a>") >= 0);
        // A hierarchy mapping is identified by its source and target tree ids, not by an id of its
        // own.
        page = admin.post("/ccd_content/category_tree_map_console.jsp", "doit", "delete_map", "src_ctr_id", "" + from.getId(), "dst_ctr_id",
            "" + to.getId());
        assertTrue(page.indexOf("Hierarchy mapping was deleted") >= 0);
        assertTrue(page.indexOf(">" + from.getName() + "</a>") < 0);
    }

    @Test
    public void theSpecMapConsoleListsAMapByTypeAndDeletesIt() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ISpecMap map;
        try
        {
            IMutableSpec file = CategoryMapsTest.spec(ctx, SpecTypeEnum.FILE_SPEC_ENUM.db, new String[] { "code" });
            ICatalog ctg = CategoryMapsTest.catalog(ctx, null);
            // A file spec to catalog map is created and saved here; only its name and id are used
            // once the session is cleaned up.
            map = ctx.getCatalogMgr().newSpecMap(SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db, file, ctg);
            map.setName(ItemModelTest.fresh("map"));
            map.toDB(0);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        String page = admin.get("/ccd_content/mapping_console.jsp");
        assertTrue(page.indexOf(map.getName()) >= 0);
        // Either markup form is accepted as long as the type label is followed directly by a tag.
        assertTrue(page.indexOf("File spec to catalog</td>") >= 0 || page.indexOf("File spec to catalog<") >= 0);
        page = admin.post("/ccd_content/mapping_console.jsp", "doit", "delete_map", "spec_map_id", "" + map.getId());
        assertTrue(page.indexOf("Spec map delete successful") >= 0);
        assertTrue(admin.get("/ccd_content/mapping_console.jsp").indexOf(map.getName()) < 0);
    }

    @Test
    public void theLocationInheritanceRuleSavesTheChosenCollections() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        RelationContainer rc;
        AttrGroup group;
        try
        {
            IMutableSpec secondary = CategoryMapsTest.spec(ctx, SpecTypeEnum.SECONDARY_SPEC_ENUM.db, new String[] { "stock" });
            // The group starts with id -1 and has a real id only after save, which the gatherer
            // and later assertions depend on.
            group = new AttrGroup(ctx.getCompanyId(), -1, ItemModelTest.fresh("stockGroup"), AttributeGroupTypeEnum.GENERAL_ENUM, "");
            group.save(ctx);
            // Puts the spec's stock node in the group, which makes the group available to the
            // relation container built on this spec.
            new AttrGroupDataGatherer(ctx).add(group.getId(), new SpecNodeId(secondary.getId(), secondary.getINode(secondary.getName() + "/stock").getId()),
                false);
            // The empty int array creates the container with no inherited groups, so the save
            // below is what sets the first one.
            rc = RelationContainer.create(ctx, CategoryMapsTest.catalog(ctx, null), CategoryMapsTest.tree(ctx), secondary, new int[0]);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        String page = admin.get("/ccd_content/relation_inh_rule.jsp?relCtgId=" + rc.getId());
        // The check is limited to the HTML between the available and the selected lists; this
        // relies on availableGroups appearing before selectedGroups, or substring throws.
        String available = page.substring(page.indexOf("name=\"availableGroups\""), page.indexOf("name=\"selectedGroups\""));
        assertTrue(available.indexOf(group.getName()) >= 0);
        // The group ids are posted as one string, here a leading comma followed by the single id.
        page = admin.post("/ccd_content/relation_inh_rule.jsp?relCtgId=" + rc.getId(), "doit", "save", "attr_groups", "," + group.getId());
        String selected = page.substring(page.indexOf("name=\"selectedGroups\""));
        assertTrue(selected.indexOf(group.getName()) >= 0);
        // A new session reads the stored container, so the check reflects what was saved and not
        // what the page shows.
        ctx = EnqueueTest.session();
        try
        {
            assertEquals(group.getId(), RelationContainer.getById(ctx, rc.getId()).getInhAttrGroupIds()[0]);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void categoryDataEntryAddsRenamesAndDeletesACategory() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        CategoryTree tree;
        try
        {
            tree = (CategoryTree) CategoryMapsTest.tree(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String root = "" + tree.getRootCategory().getId();
        String ctr = "" + tree.getId();
        PageClient admin = PageClient.newUser(1);
        // An empty name must be refused with a message rather than creating a nameless category.
        String page = admin.post("/ccd_content/category_data_entry.jsp", "ctr_id", ctr, "add_parent_id", root, "cde_doit", "save", "cde_name", "");
        assertTrue(page.indexOf("A category needs a name") >= 0);
        page = admin.post("/ccd_content/category_data_entry.jsp", "ctr_id", ctr, "add_parent_id", root, "cde_doit", "save", "cde_name", "Tools & parts");
        // The ampersand in the name comes back HTML-escaped as &amp;, both in the message and in
        // the tree link checked below.
        assertTrue(page.indexOf("The category Tools &amp; parts is saved") >= 0);
        // 24 is the length of "name=category_id value='"; the new category's id is cut from the
        // form the same way as the other ids.
        String id = page.substring(page.indexOf("name=category_id value='") + 24).replaceAll("'[\\s\\S]*", "");
        assertTrue(admin.get("/ccd_content/category_data_entry.jsp?ctr_id=" + ctr).indexOf("category_id=" + id + "'>Tools &amp; parts</a>") >= 0);

        // Posting with category_id instead of add_parent_id saves the existing category, renaming
        // it.
        admin.post("/ccd_content/category_data_entry.jsp", "ctr_id", ctr, "category_id", id, "cde_doit", "save", "cde_name", "Tools");
        // The rename is confirmed by reading the category back in a new session.
        ctx = EnqueueTest.session();
        try
        {
            ICategory c = ctx.getCatalogMgr().getCategoryTreeById(tree.getId()).getCategory(Integer.parseInt(id));
            assertEquals("Tools", c.getName());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        page = admin.post("/ccd_content/category_data_entry.jsp", "ctr_id", ctr, "category_id", id, "cde_doit", "delete");
        assertTrue(page.indexOf("The category Tools is deleted") >= 0);
        // The deleted category's link must no longer appear in the tree.
        assertTrue(page.indexOf("category_id=" + id + "'") < 0);

        // a new category that the processing script refuses stays a new category under its parent, with the error
        String script = ItemModelTest.fresh("scr");
        // The script rejects every category it processes by always throwing this message.
        admin.post("/administration/edit_script.jsp", "doit", "save", "new_script", "true", "script_type", "4", "script_name", script, "script_content",
            "throw 'A category needs a code'");
        // Attaches the script to this hierarchy by name, so saves in this tree from here on run
        // through it.
        admin.post("/ccd_content/category_tree_detail.jsp", "ctr_id", ctr, "doit", "set_category_tree_script", "script_type", "SCRIPT_NAME", "script_name", script);
        page = admin.post("/ccd_content/category_data_entry.jsp", "ctr_id", ctr, "add_parent_id", root, "cde_doit", "save", "cde_name", "Tools");
        assertTrue(page, page.contains("A category needs a code"));
        // The re-rendered form still carries add_parent_id, so it remains an add under the root
        // and not an edit.
        assertTrue(page, page.contains("name=add_parent_id value='" + root + "'"));
    }

    @Test
    public void aHierarchyMapIsMadeOnTheMapPageCategoryByCategory() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        CategoryTree from;
        ICategoryTree to;
        ICategory shoes;
        try
        {
            from = (CategoryTree) CategoryMapsTest.tree(ctx);
            to = CategoryMapsTest.tree(ctx);
            // The source gets one child, which the map page must show as a node with no children.
            shoes = from.addCategory(from.getRootCategory(), "shoes");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        String page = admin.post("/ccd_content/cat_map_cat_generic.jsp", "sequence", "1", "doit", "sel_SelectCategoryTree_Hierarchy_From",
            "sbm_value", "" + from.getId());
        // Once the source hierarchy is chosen it is no longer offered as an option for the other
        // side.
        assertTrue(page.indexOf("<option value=\"" + from.getId() + "\">") < 0);
        page = admin.post("/ccd_content/cat_map_cat_generic.jsp", "sequence", "2", "doit", "sel_SelectCategoryTree_Hierarchy_To", "sbm_value",
            "" + to.getId());
        // The target choice renders the source tree as script CatNode entries; shoes appears with
        // hasChildren=false.
        assertTrue(page.indexOf("new CatNode(\"id=" + shoes.getId() + "&name=shoes&hasChildren=false") >= 0);
        // dst_ids is a "|"-prefixed list of target category ids; it shows up URL-encoded as %7C in
        // the edit check below.
        page = admin.post("/ccd_content/cat_map_cat_generic.jsp", "sequence", "3", "doit", "submit_map", "update_src_id", "" + shoes.getId(),
            "dst_ids", "|" + to.getRootCategory().getId(), "src_ctr_id", "" + from.getId(), "dst_ctr_id", "" + to.getId());
        assertTrue(page.indexOf("Mapping was successfully saved") >= 0);
        assertTrue(admin.get("/ccd_content/category_tree_map_console.jsp").indexOf(">" + from.getName() + "</a>") >= 0);
        // Editing the saved pair must render shoes with its stored target, the target root, in its
        // node string.
        page = admin.post("/ccd_content/cat_map_cat_generic.jsp", "doit", "edit", "src_ctr_id", "" + from.getId(), "dst_ctr_id", "" + to.getId());
        assertTrue(page.indexOf("id=" + shoes.getId() + "&name=shoes&hasChildren=false&isLatest=true&isLocalized=false&hasLocalizedName=false&dst_ids=%7C"
            + to.getRootCategory().getId() + "\"") >= 0);
    }

    @Test
    public void aCategoryIsMappedToTheCategoriesThePickerHandsBack() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        CategoryTree from;
        CategoryTree to;
        ICategory shoes;
        ICategory boots;
        ICategory sale;
        try
        {
            from = (CategoryTree) CategoryMapsTest.tree(ctx);
            to = (CategoryTree) CategoryMapsTest.tree(ctx);
            shoes = from.addCategory(from.getRootCategory(), "shoes");
            boots = to.addCategory(to.getRootCategory(), "boots");
            sale = to.addCategory(to.getRootCategory(), "sale");
            // The target hierarchy only allows items on leaves, which the picker turns into
            // leavesOnly = true unless told to ignore it.
            to.itemsOnlyOnLeaves(true);
            to.toDB(2, new com.ibm.ccd.element.common.EntryValidationErrors());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        String picker = "/ccd_content/select_mkt_category.jsp?dst_ctr_id=" + to.getId();
        // the map icon opens it with the categories mapped so far; the whole tree is offered
        String page = admin.get(picker + "&src_id=" + shoes.getId() + "&dst_ids=%7C" + boots.getId() + "&ignoreItemsOnlyOnLeaf=true");
        assertTrue(page, page.contains("var leavesOnly = false;") && page.contains("new CatNode(\"id=" + sale.getId() + "&name=sale&hasChildren=false")
            && page.contains("name=src_id value=\"" + shoes.getId() + "\"") && page.contains("name=dst_ids value=\"|" + boots.getId() + "\"")
            && page.contains("window.opener.postRes(document.select_category_form.src_id.value, ids)"));
        // Without the flag, the hierarchy's leaves-only setting applies.
        assertTrue("an item list offers the leaves alone", admin.get(picker).contains("var leavesOnly = true;"));
    }

    @Test
    public void locationAttributesAreDefinedStepByStep() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICatalog ctg;
        ICategoryTree locations;
        IMutableSpec secondary;
        try
        {
            // The catalog gets a hierarchy of its own; locations is a second tree used only as the
            // location hierarchy.
            ctg = CategoryMapsTest.catalog(ctx, CategoryMapsTest.tree(ctx));
            locations = CategoryMapsTest.tree(ctx);
            secondary = CategoryMapsTest.spec(ctx, SpecTypeEnum.SECONDARY_SPEC_ENUM.db, new String[] { "stock" });
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        String page = admin.get("/ccd_content/relation_ctg_create.jsp?ctgId=" + ctg.getId());
        assertTrue(page.indexOf("<option value=\"" + locations.getId() + "\">") >= 0);
        // Step 2 picks the location hierarchy, and step 3 the access control group.
        admin.post("/ccd_content/relation_ctg_create.jsp", "sequence", "2", "doit", "sel_SelectLocationCategoryTree_Hierarchy", "sbm_value",
            "" + locations.getId());
        page = admin.post("/ccd_content/relation_ctg_create.jsp", "sequence", "3", "doit", "sel_SelectObjectGroup_Access_control_group",
            "sbm_value", "1");
        // The spec step's doit is read from the page; 17 is the length of 'name=doit value="', and
        // the replaceAll cuts at the closing double quote.
        String specStep = page.substring(page.indexOf("name=doit value=\"") + 17).replaceAll("\"[\\s\\S]*", "");
        page = admin.post("/ccd_content/relation_ctg_create.jsp", "sequence", "4", "doit", specStep, "sbm_value", "" + secondary.getId());
        assertTrue(page.indexOf("Setup completed successfully") >= 0);
        ctx = EnqueueTest.session();
        try
        {
            // Exactly one container must exist for the catalog, tied to the chosen hierarchy and
            // secondary spec.
            RelationContainer[] defined = RelationContainer.getByCtg(ctx, ctg);
            assertEquals(1, defined.length);
            assertEquals(locations.getId(), defined[0].getHierarchy().getId());
            assertEquals(secondary.getId(), defined[0].getSpec().getId());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        page = admin.get("/ccd_content/relation_ctg_create.jsp?ctgId=" + ctg.getId());
        // Once the container is defined, the hierarchy drops out of the options for this catalog.
        assertTrue("a hierarchy has the catalog's location attributes once", page.indexOf("<option value=\"" + locations.getId() + "\">") < 0);
    }

    @Test
    public void locationAttributesSkipNoStepForACatalogAndHierarchyTheUserIsNotOffered() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICatalog ctg;
        ICategoryTree locations;
        try
        {
            ctg = CategoryMapsTest.catalog(ctx, CategoryMapsTest.tree(ctx));
            locations = CategoryMapsTest.tree(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient user = PageClient.newUser(PageClient.newRole("PAGE_OBJ_RELATION_CTG_CREATE__view"));
        // Even with the catalog and hierarchy given in the URL, a user with only the view role
        // must start at step 1.
        String page = user.get("/ccd_content/relation_ctg_create.jsp?ctgId=" + ctg.getId() + "&ctrId=" + locations.getId());
        assertTrue(page, page.contains("name=sequence value=\"1\""));
    }

    @Test
    public void loadingAHierarchyMapIsScheduledAndRun() throws Exception
    {
        ICategoryTree[] trees = twoTrees(false);
        ICategoryTree from = trees[0];
        ICategoryTree to = trees[1];
        PageClient admin = PageClient.newUser(1);
        // The page schedules the load and returns a page whose last
        // submit_schedule_information_form( call holds the schedule id.
        String page = admin.post("/ccd_content/load_ccm_map.jsp", "src_ctr_id", "" + from.getId(), "dst_ctr_id", "" + to.getId());
        // 33 is the length of "submit_schedule_information_form("; everything from the first ")"
        // on is cut away, leaving the id.
        String schedule = page.substring(page.lastIndexOf("submit_schedule_information_form(") + 33).replaceAll("\\)[\\s\\S]*", "");
        // awaitRun waits for the scheduled run; its status and return message then show the load
        // finished for this pair.
        ScheduleStatus run = SchedulerTest.awaitRun(EnqueueTest.session(), Integer.parseInt(schedule));
        assertEquals(ScheduleStatusEnum.COMPLETED_ENUM, run.getStatusEnum());
        assertTrue(run.getReturnValue(), run.getReturnValue().endsWith(from.getName() + " map to in " + to.getName()));
    }

    /**
     * A catalog to catalog spec map through spec_map's wizard (its two catalog steps post one
     * doit, and the steps of the other map types are hidden), saved, then edited and viewed.
     */
    @Test
    public void aSpecMapIsMadeThroughItsWizardSavedEditedAndViewed() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICatalog src;
        ICatalog dst;
        try
        {
            src = CategoryMapsTest.catalog(ctx, null);
            dst = CategoryMapsTest.catalog(ctx, null);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String p = "/ccd_content/spec_map.jsp";
        PageClient admin = PageClient.newUser(1);
        String page = admin.post(p, "doit", "new_map_with_type", "sequence", "2", "map_type", SpecMapType.CATALOG_CATALOG_MAP_ENUM.db);
        // Choosing the catalog to catalog type moves the wizard from step 2 to step 3.
        assertTrue(page.indexOf("name=sequence value=\"3\"") >= 0);
        page = admin.post(p, "doit", "sel_SelectCtg_Catalog", "sequence", "3", "sbm_value", "" + src.getId());
        // After the source catalog the wizard jumps from step 3 to 5, and the source is no longer
        // offered as the target.
        assertTrue(page.indexOf("name=sequence value=\"5\"") >= 0 && page.indexOf("<option value=\"" + src.getId() + "\"") < 0);
        page = admin.post(p, "doit", "sel_SelectCtg_Catalog", "sequence", "5", "sbm_value", "" + dst.getId());
        // An option value for a source attribute has the form catalog id, -1, node id, joined by
        // "|", for example 7|-1|31.
        String srcSku = src.getId() + "|-1|" + src.getSpec().getINode(src.getSpec().getName() + "/sku").getId();
        int dstSku = dst.getSpec().getINode(dst.getSpec().getName() + "/sku").getId();
        // Each target attribute has a select named ita_ plus the node id; posting a source value
        // under that name maps the two.
        assertTrue(page.indexOf("<select name=ita_" + dstSku + ">") >= 0);
        String name = ItemModelTest.fresh("ccMap");
        // spec_map_id -1 with the spec_map action inserts a new map.
        page = admin.post(p, "doit", "spec_map", "spec_map_id", "-1", "sequence", "5", "map_name", name, "ita_" + dstSku, srcSku);
        assertTrue(page.indexOf("Mapping successfully inserted") >= 0);
        // 24 is the length of 'name=spec_map_id value="'; the stored map's id is read from the
        // re-rendered form.
        String id = page.substring(page.indexOf("name=spec_map_id value=\"") + 24).replaceAll("\"[\\s\\S]*", "");
        assertTrue(admin.get("/ccd_content/mapping_console.jsp").indexOf(name) >= 0);

        page = admin.post(p, "doit", "edit_map", "sequence", "5", "spec_map_id", id);
        assertTrue(page.indexOf("<option value=\"" + srcSku + "\" selected>") >= 0);
        // Posting "-" for the target attribute clears its mapping; the view below must then show
        // no selected source and no save button.
        page = admin.post(p, "doit", "spec_map", "spec_map_id", id, "sequence", "5", "map_name", name, "ita_" + dstSku, "-");
        assertTrue(page.indexOf("Mapping successfully updated") >= 0);
        page = admin.post(p, "doit", "view_map", "sequence", "5", "spec_map_id", id);
        assertTrue(page.indexOf("<option value=\"" + srcSku + "\" selected>") < 0 && page.indexOf("Save mapping") < 0);
    }
}
