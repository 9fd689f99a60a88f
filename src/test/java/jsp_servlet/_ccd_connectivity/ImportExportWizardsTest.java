/*
 * Walks the import wizard, the export wizard and the catalog to catalog export wizard step by step
 * through PageClient posts, then checks what they stored and what their runs do. Every post of a
 * step goes through step, which sends the step number as sequence, the select bean name as doit
 * and the choice as sbm_value; steps a test does not need are simply not posted. startImport and
 * startExport post the wizards' first steps and finishExport the export wizard's last ones, so
 * each test only adds the steps that differ. Data is prepared through an AustinContext session and
 * committed or cleaned up before the pages are used, and stored objects are read back by name
 * afterwards. Runs are started through the same pages the console uses, and their results are read
 * from the job's return value or the delivered files.
 */
package jsp_servlet._ccd_connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.ExportTest;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.ImportTest;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CatalogToCatalogExport;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.EntireCatalogSelection;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.StaticSelection;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.interfaces.ISpec;

import jsp_servlet.PageClient;

/**
 * The import wizard (add_new_feed) and the export wizard (cat_ctg_to_mkt_upload) walked step by
 * step as the administrator does, and the imports and exports they make run.
 */
public class ImportExportWizardsTest
{
    /**
     * Paths of the import wizard, the export wizard and the catalog to catalog export wizard.
     */
    private static final String IMPORT = "/ccd_connectivity/add_new_feed.jsp";
    private static final String EXPORT = "/ccd_connectivity/cat_ctg_to_mkt_upload.jsp";
    private static final String COPY = "/ccd_content/new_catalog_to_catalog_export.jsp";

    /** Posts the choice of the wizard step (numbered from 1) whose select bean string is doit. */
    private static String step(PageClient c, String page, int sequence, String doit, Object value) throws Exception
    {
        // The value goes through String.valueOf, so numeric ids and strings post the same way; a
        // value of -1 is sent as the text -1.
        return c.post(page, "sequence", String.valueOf(sequence), "doit", doit, "sbm_value", String.valueOf(value));
    }

    /** A data source of the document store path. */
    public static DataSourceBean docStoreSource(AustinContext ctx, String path) throws Exception
    {
        // The bean's sourceId is what the import wizard's step 5 posts.
        DataSourceBean source = new DataSourceBean(ctx, ctx.getCompanyId());
        source.set(DataSourceEnum.SOURCE_NAME_ENUM.db, ConnectivityPagesTest.fresh("source"));
        source.set(DataSourceEnum.SOURCE_TYPE_ENUM.db, DataSourceTypeEnum.DOC_STORE_ENUM.db);
        source.set(DataSourceEnum.SOURCE_PATH_ENUM.db, path);
        source.insert();
        return source;
    }

    /** The import wizard's first steps: a new update import of the name and type, from the source, in UTF-8. */
    private static void startImport(PageClient c, String name, String type, DataSourceBean source) throws Exception
    {
        // The add_new_feed post opens a new import, and steps 1 to 6 follow in order; the
        // semantics code U is the update the doc comment names.
        c.post(IMPORT, "doit", "add_new_feed");
        step(c, IMPORT, 1, "sel_SelectFeedName_Name", name);
        step(c, IMPORT, 2, "sel_SelectObjectGroup_Access_control_group", 1);
        step(c, IMPORT, 3, "sel_SelectDataFeedType_Type", type);
        step(c, IMPORT, 4, "sel_SelectFeedSemantics_Semantics", "U");
        step(c, IMPORT, 5, "sel_SelectDataSource_Data_Source", source.sourceId);
        step(c, IMPORT, 6, "sel_SelectCharset_Help__import_file_character_sets", "UTF-8");
    }

    /** Fetches the import's file now (feeds_main's Go) and waits until its job has run. */
    private static String run(PageClient c, AustinContext ctx, String name) throws Exception
    {
        // The import is read back by name, and a missing one fails here with its name rather than
        // further on.
        Feed feed = Feed.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        assertNotNull(name + " is stored", feed);
        // The fetch posts the import's id, name, data source id and job id, as the console's Go
        // does.
        c.post("/ccd_connectivity/feed_fetch_handler.jsp", "feed_id", String.valueOf(feed.getFeedId()), "feed_name", name, "ds_id",
            String.valueOf(feed.getDataSourceId()), "job_id", String.valueOf(feed.getJobId()));
        // The result is the text ConnectivityPagesTest.returnValue gives for the job and the
        // marker rows read.
        return ConnectivityPagesTest.returnValue(ctx, feed.getJobId(), "rows read");
    }

    /**
     * A catalog export script for the destination spec, stored with the spec as the script made
     * from the wizard's new link is.
     */
    private static ScriptBean exportScript(AustinContext ctx, ISpec mkt, String content) throws Exception
    {
        ScriptBean script = new ScriptBean();
        // The type is the catalog export type and the spec is the destination spec, which the
        // export wizard's script step looks for.
        script.setScriptType(ScriptTypeEnum.CATALOG_EXPORT_ENUM.num);
        script.setName(ConnectivityPagesTest.fresh("export") + ".js");
        script.setContent(content);
        script.setSpecId(ctx, mkt.getId());
        script.toDB(ctx);
        // The script is committed before any wizard page asks for it.
        ctx.getDBContext().commit();
        ctx.getDBContext().cleanUp();
        return script;
    }

    /** The export wizard's first steps: a new export of the name, to the destination spec, of the catalog's version. */
    private static String startExport(PageClient c, String name, ISpec mkt, Catalog catalog) throws Exception
    {
        // The plain request opens the wizard, steps 1 to 4 follow, and the page after the version
        // step is returned so a caller can see which step comes next.
        c.get(EXPORT);
        step(c, EXPORT, 1, "sel_SelectExportName_Export_Name", name);
        step(c, EXPORT, 2, "sel_SelectSpec_Destination_Specification_Destination", mkt.getId());
        step(c, EXPORT, 3, "sel_SelectCtg_Catalog", catalog.getId());
        return step(c, EXPORT, 4, "sel_SelectCtgVersion_Version", catalog.getVersionId());
    }

    /** The export wizard's last steps, from its kind (the items), with no approver; the page after the last. */
    private static String finishExport(PageClient c, int mapId, String distributions, String script) throws Exception
    {
        // Steps 7, 10 to 13 and 15 are posted; 8, 9 and 14 are left out, and the returned page is
        // the one after the approver step.
        step(c, EXPORT, 7, "sel_SelectSyndicationType_Syndication_Type", "ITM");
        step(c, EXPORT, 10, "sel_SelectSpecMap_Mapping", mapId);
        step(c, EXPORT, 11, "sel_SelectCharset_Help__import_file_character_sets", "UTF-8");
        step(c, EXPORT, 12, "sel_SelectDistributionGroup_Selected_distributions", distributions);
        step(c, EXPORT, 13, "sel_SelectScript_Script_2", script);
        return step(c, EXPORT, 15, "sel_SelectUserID_Approving_Authority_For_Generated_File_Distribution", -1);
    }

    @Test
    public void theImportWizardMakesAnItemImportOfTheMapPickedWhoseRunLoadsTheItems() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        Object[] fm = ImportTest.fileSpecAndMap(ctx, c, new String[] { "sku", "name" }, null);
        ISpec file = (ISpec) fm[0];
        // A second map from the same file spec onto another catalog is stored, so that step 8 can
        // be shown to leave it out.
        ISpecMap otherMap = ctx.getCatalogMgr().newSpecMap(SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db, file, ItemModelTest.catalog(ctx));
        otherMap.setName(ConnectivityPagesTest.fresh("othermap"));
        otherMap.toDB(0);
        String path = "/incoming/" + ConnectivityPagesTest.fresh("items") + ".csv";
        // The file's two lines give the two items counted after the run.
        ctx.getDocStoreMgr().create(path, true).setContent("k1,kiwi\nk2,kale\n");
        DataSourceBean source = docStoreSource(ctx, path);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("import");
        startImport(admin, name, "ITM", source);
        step(admin, IMPORT, 7, "sel_SelectSpec_File_Specification_file", file.getId());
        // Picking the catalog at step 8 returns the page that lists the maps for the file spec and
        // catalog.
        String maps = step(admin, IMPORT, 8, "sel_SelectCtg_Catalog", c.getId());
        ISpecMap map = (ISpecMap) fm[1];
        assertTrue("the map from the file spec onto the catalog is offered", maps.contains(">" + map.getName() + "</option>"));
        assertFalse("not one onto another catalog", maps.contains(otherMap.getName()));
        // The page must also offer a link to make a new file spec to catalog map.
        assertTrue(maps.contains("spec_map.jsp?doit=new_map_with_type_and_beans&amp;map_type=FILE_SPEC_CATALOG_MAP"));
        step(admin, IMPORT, 11, "sel_SelectSpecMap_Mapping", map.getId());
        // The jump from step 11 to step 16 stores the import, with -1 posted as the authorized
        // user.
        assertTrue(step(admin, IMPORT, 16, "sel_SelectUserID_Authorized_User", -1).contains("The import is added."));
        assertTrue(admin.get("/ccd_connectivity/feeds_main.jsp").contains(map.getName()));

        assertTrue(run(admin, ctx, name).contains("Items added: 2"));
        // The run must have put exactly two items into the catalog.
        assertEquals(2, new EntireCatalogSelection(ctx, c).getItemIds().length);
        ctx.getDBContext().cleanUp();
    }

    /**
     * A hierarchy import hides the file spec, catalog and map steps: in a session that never picked
     * a map it is stored with none, and its run adds the paths of the file's first column.
     */
    @Test
    public void aHierarchyImportOfANewSessionIsStoredWithoutAMapAndAddsTheFilesCategories() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICategoryTree tree = CategoryMapsTest.tree(ctx);
        String path = "/incoming/" + ConnectivityPagesTest.fresh("tree") + ".csv";
        // The first column holds two paths, and the extra column on the second line is ignored;
        // Tools, Hammers and Saws give the three categories added.
        ctx.getDocStoreMgr().create(path, true).setContent("Tools/Hammers\nTools/Saws,extra\n");
        DataSourceBean source = docStoreSource(ctx, path);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String script = ConnectivityPagesTest.fresh("tree") + ".js";
        // The script prints the number of rows, so the run's status carries rows 2 for the two
        // lines.
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", String.valueOf(ScriptTypeEnum.CATEGORY_TREE_IMPORT_ENUM.num),
            "new_script", "true", "script_name", script, "script_content", "out.println('rows ' + rows.size());");
        String name = ConnectivityPagesTest.fresh("import");
        // After step 6, only the hierarchy and the script are posted, at steps 9 and 12.
        startImport(admin, name, "CTR", source);
        step(admin, IMPORT, 9, "sel_SelectCategoryTree_Hierarchy", tree.getId());
        step(admin, IMPORT, 12, "sel_SelectScript_Script_14", script);
        assertTrue(step(admin, IMPORT, 16, "sel_SelectUserID_Authorized_User", -1).contains("The import is added."));

        String status = run(admin, ctx, name);
        assertTrue(status, status.contains("Categories added: 3") && status.contains("rows 2"));
    }

    /** An item to category map import may file the items in a secondary hierarchy of its catalog. */
    @Test
    public void anItemToCategoryMapImportTakesASecondaryHierarchyOfItsCatalog() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        ICategoryTree second = CategoryMapsTest.tree(ctx);
        // The new category tree is added to the catalog's list of trees and the catalog is stored
        // again, so step 9 can offer it.
        c.addToCategoryTreeList(second);
        c.toDB(2);
        Object[] fm = ImportTest.fileSpecAndMap(ctx, c, new String[] { "sku" }, null);
        DataSourceBean source = docStoreSource(ctx, "/incoming/" + ConnectivityPagesTest.fresh("filing") + ".csv");
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("import");
        startImport(admin, name, "ICM", source);
        step(admin, IMPORT, 7, "sel_SelectSpec_File_Specification_file", ((ISpec) fm[0]).getId());
        step(admin, IMPORT, 8, "sel_SelectCtg_Catalog", c.getId());
        // Step 9 takes the secondary tree rather than the catalog's first one.
        step(admin, IMPORT, 9, "sel_SelectCategoryTree_Hierarchy", second.getId());
        step(admin, IMPORT, 11, "sel_SelectSpecMap_Mapping", ((ISpecMap) fm[1]).getId());
        assertTrue(step(admin, IMPORT, 16, "sel_SelectUserID_Authorized_User", -1).contains("The import is added."));
        // The stored import must keep the secondary tree's id.
        assertEquals(second.getId(), Feed.getByName(ctx, name).getCategoryTreeId());
        ctx.getDBContext().cleanUp();
    }

    @Test
    public void theExportWizardMakesAnExportWhoseRunWritesAndDeliversTheMappedItems() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        ItemModelTest.item(ctx, c, "a1", "apple");
        Object[] dst = ExportTest.destination(ctx, c);
        ISpec mkt = (ISpec) dst[0];
        Distribution area = ConnectivityPagesTest.stagingArea(ctx);
        // The script prints the code field of each row, so the single item a1 becomes a file
        // holding a1.
        ScriptBean script = exportScript(ctx, mkt, "for (var i = 0; i < rows.size(); i++) out.println(rows.get(i).get('"
            + mkt.getName() + "/code'));");

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("export");
        startExport(admin, name, mkt, c);
        // Steps 5 and 6 are posted with -1, for the selection and the hierarchy.
        step(admin, EXPORT, 5, "sel_SelectCtgSelection_Selection", -1);
        step(admin, EXPORT, 6, "sel_SelectCategoryTree_Hierarchy", -1);
        assertTrue(finishExport(admin, ((ISpecMap) dst[1]).getId(), String.valueOf(area.getDistributionId()), script.getName())
            .contains("The export is added to the list of exports."));

        // The export is read back by name for the id that the console's start needs.
        Syndication s = Syndication.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        assertTrue(admin.post("/ccd_connectivity/syndication_main.jsp", "doit", "start_exports", "syn_checkbox", String.valueOf(s.getId()))
            .contains("Started now: " + name));
        String[] delivered = ConnectivityPagesTest.delivered(ctx, area.getPath());
        assertEquals("the export's job delivered its file", 1, delivered.length);
        // The delivered file's content, trimmed of the line break, is the item's code.
        assertEquals("a1", ctx.getDocStoreMgr().get(delivered[0]).getContent().trim());
        ctx.getDBContext().cleanUp();
    }

    /**
     * A lookup table has no selections or hierarchies: the export wizard hides those steps and
     * stores the export without them; a name taken is refused at the first step.
     */
    @Test
    public void aLookupTablesExportSkipsTheSelectionAndHierarchyStepsAndItsNameIsTakenOnce() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        // the session's selection, never picked, is the whole of the company's first catalog
        ItemModelTest.catalog(ctx);
        // The lookup spec has a sku and a label, and the destination spec a code; the map links
        // the table's sku to the code.
        ISpec lkpSpec = CategoryMapsTest.spec(ctx, SpecTypeEnum.LKP_SPEC_ENUM.db, new String[] { "sku", "label" });
        Catalog table = ctx.getLkpMgr().newLookupTable(ConnectivityPagesTest.fresh("lkp"), lkpSpec, null);
        ISpec mkt = CategoryMapsTest.spec(ctx, SpecTypeEnum.MKT_SPEC_ENUM.db, new String[] { "code" });
        ISpecMap map = ctx.getCatalogMgr().newSpecMap(SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM.db, table, mkt);
        map.addMapping(table.getId(), lkpSpec.getINode(lkpSpec.getName() + "/sku").getId(), mkt.getId(),
            mkt.getINode(mkt.getName() + "/code").getId(), null);
        map.setName(ConnectivityPagesTest.fresh("map"));
        map.toDB(0);
        ScriptBean script = exportScript(ctx, mkt, "");

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("export");
        // The table is given to startExport in place of a catalog, and the page after step 4 is
        // kept.
        String next = startExport(admin, name, mkt, table);
        // That page already holds the syndication type step, so no selection or hierarchy step was
        // shown.
        assertTrue("the selection and hierarchy steps are passed", next.contains("sel_SelectSyndicationType_Syndication_Type\""));
        // No distribution is posted at step 12.
        String done = finishExport(admin, map.getId(), "", script.getName());
        Syndication s = Syndication.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        // On failure, the message is the page text after its last closing table tag; the stored
        // export must have the map and a category tree id of -1.
        assertTrue(done.replaceAll("(?s).*</table>", ""), s != null && s.getMapId() == map.getId() && s.getCategoryTreeId() == -1);

        // A new run of the wizard with the same name is refused at step 1.
        admin.get(EXPORT);
        assertTrue(step(admin, EXPORT, 1, "sel_SelectExportName_Export_Name", name).contains("An export of that name exists."));
    }

    /**
     * The catalog to catalog export wizard on the whole source catalog (which asks what it copies),
     * with a script written from the script step's New: stored with the two catalogs, it is the
     * one the step offers; the export is started from the export console and copies the items.
     */
    @Test
    public void theCatalogToCatalogWizardMakesAnExportWhoseRunCopiesTheWholeCatalog() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog from = ItemModelTest.catalog(ctx);
        ItemModelTest.item(ctx, from, "a1", "apple");
        Catalog to = ItemModelTest.catalog(ctx);
        ISpecMap map = ExportTest.catalogMap(ctx, from, to);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        admin.get(COPY);
        step(admin, COPY, 1, "sel_SelectCtg_Catalog", from.getId());
        // With -1 posted as the selection, the next page asks for the export type.
        assertTrue(step(admin, COPY, 2, "sel_SelectCtgSelection_Selection", -1).contains("sel_SelectCatalogCatalogExportType_"));
        step(admin, COPY, 3, "sel_SelectCatalogCatalogExportType_Catalog_To_Catalog_Export_Type", "ITM");
        step(admin, COPY, 7, "sel_SelectCtg_Catalog", to.getId());
        String scripts = step(admin, COPY, 8, "sel_SelectSpecMap_Mapping", map.getId());
        // The script step offers a link to make a new script of type 9, the number that also ends
        // the script step's select bean.
        assertTrue(scripts.contains("edit_script.jsp?script_type=9&amp;doit=new_script"));
        String script = ConnectivityPagesTest.fresh("copy") + ".js";
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "9", "new_script", "true", "script_name", script,
            "script_content", "out.print('copied ' + items.size());");
        // Posting sequence 9 alone shows the script step again, and it must now list the script
        // saved just above.
        assertTrue(admin.post(COPY, "sequence", "9").contains(">" + script + "</option>"));
        step(admin, COPY, 9, "sel_SelectScript_Script_9", script);
        step(admin, COPY, 11, "sel_SelectUserID_Approving_Authority_For_Generated_File_Distribution", -1);
        String name = ConnectivityPagesTest.fresh("copy");
        // The name at step 12 is the last step, and the page that follows refers to the export
        // console.
        assertTrue(step(admin, COPY, 12, "sel_SelectStringBean_Catalog_Export_Name", name).contains("syndication_main.jsp"));

        CatalogToCatalogExport copy = CatalogToCatalogExport.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        // A catalog to catalog export is started through its id behind a c.
        assertTrue(admin.post("/ccd_connectivity/syndication_main.jsp", "doit", "start_exports", "syn_checkbox", "c" + copy.getId())
            .contains("Started now: " + name));
        String status = ConnectivityPagesTest.returnValue(ctx, copy.getJobId(), "copied");
        // The one item in the source gives Items added: 1, and the script prints copied 1.
        assertTrue(status, status.contains("Items added: 1") && status.contains("copied 1"));
    }

    /** The approver picked in the copy wizard, a step before the name, is the one its export's request asks. */
    @Test
    public void theCatalogToCatalogWizardKeepsTheApproverPickedBeforeTheName() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog from = ItemModelTest.catalog(ctx);
        Catalog to = ItemModelTest.catalog(ctx);
        ISpecMap map = ExportTest.catalogMap(ctx, from, to);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        admin.get(COPY);
        step(admin, COPY, 1, "sel_SelectCtg_Catalog", from.getId());
        step(admin, COPY, 2, "sel_SelectCtgSelection_Selection", -1);
        step(admin, COPY, 3, "sel_SelectCatalogCatalogExportType_Catalog_To_Catalog_Export_Type", "ITM");
        step(admin, COPY, 7, "sel_SelectCtg_Catalog", to.getId());
        step(admin, COPY, 8, "sel_SelectSpecMap_Mapping", map.getId());
        String script = ConnectivityPagesTest.fresh("copy") + ".js";
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "9", "new_script", "true", "script_name", script,
            "script_content", "");
        step(admin, COPY, 9, "sel_SelectScript_Script_9", script);
        // The approver is posted at step 11, before the name at step 12.
        step(admin, COPY, 11, "sel_SelectUserID_Approving_Authority_For_Generated_File_Distribution", admin.userId);
        String name = ConnectivityPagesTest.fresh("copy");
        assertTrue(step(admin, COPY, 12, "sel_SelectStringBean_Catalog_Export_Name", name).contains("syndication_main.jsp"));

        CatalogToCatalogExport copy = CatalogToCatalogExport.getByName(ctx, name);
        // The approver stored on the export's request must be that user.
        assertEquals(admin.userId, GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), copy.getRequestId()).getApproverId());
        ctx.getDBContext().cleanUp();
    }

    /** A stored selection is copied as it is: the wizard asks no export type and goes on to the destination. */
    @Test
    public void theCatalogToCatalogWizardAsksNoExportTypeForAStoredSelection() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog from = ItemModelTest.catalog(ctx);
        // A static selection of the source catalog is stored and posted at step 2 in place of -1.
        StaticSelection selection = ctx.getCatalogMgr().buildStaticSelection(from, ConnectivityPagesTest.fresh("sel"));
        selection.toDB();
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        admin.get(COPY);
        step(admin, COPY, 1, "sel_SelectCtg_Catalog", from.getId());
        String next = step(admin, COPY, 2, "sel_SelectCtgSelection_Selection", selection.getId());
        // With a stored selection, no export type step follows.
        assertFalse(next.contains("sel_SelectCatalogCatalogExportType_"));
        // The next page asks for the destination catalog instead.
        assertTrue(next.contains("name=doit value=\"sel_SelectCtg_Catalog\""));
    }
}
