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
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.ImportTest;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.EntireCatalogSelection;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.connectivity.common.ExportTest;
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
    private static final String IMPORT = "/ccd_connectivity/add_new_feed.jsp";
    private static final String EXPORT = "/ccd_connectivity/cat_ctg_to_mkt_upload.jsp";

    /** Posts the choice of the wizard step (numbered from 1) whose select bean string is doit. */
    private static String step(PageClient c, String page, int sequence, String doit, Object value) throws Exception
    {
        return c.post(page, "sequence", String.valueOf(sequence), "doit", doit, "sbm_value", String.valueOf(value));
    }

    /** A data source of the document store path. */
    private static DataSourceBean docStoreSource(AustinContext ctx, String path) throws Exception
    {
        DataSourceBean source = new DataSourceBean(ctx, ctx.getCompanyId());
        source.set(DataSourceEnum.SOURCE_NAME_ENUM.db, ConnectivityPagesTest.fresh("source"));
        source.set(DataSourceEnum.SOURCE_TYPE_ENUM.db, DataSourceTypeEnum.DOC_STORE_ENUM.db);
        source.set(DataSourceEnum.SOURCE_PATH_ENUM.db, path);
        source.insert();
        return source;
    }

    /** Fetches the import's file now (feeds_main's Go) and waits until its job has run. */
    private static String run(PageClient c, AustinContext ctx, String name) throws Exception
    {
        Feed feed = Feed.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        assertNotNull(name + " is stored", feed);
        c.post("/ccd_connectivity/feed_fetch_handler.jsp", "feed_id", String.valueOf(feed.getFeedId()), "feed_name", name, "ds_id",
            String.valueOf(feed.getDataSourceId()), "job_id", String.valueOf(feed.getJobId()));
        String status = "";
        for (int i = 0; i < 50 && status.indexOf("rows read") < 0; i++)
        {
            Thread.sleep(200);
            java.util.ArrayList rows = ctx.getDBContext().query("SELECT scc_return_value FROM tsch_scc_schedule_completion"
                + " WHERE scc_job_id = ?", new Object[] { Integer.valueOf(feed.getJobId()) });
            status = rows.isEmpty() ? "" : String.valueOf(((Object[]) rows.get(0))[0]);
            ctx.getDBContext().cleanUp();
        }
        return status;
    }

    @Test
    public void theImportWizardMakesAnItemImportOfTheMapPickedWhoseRunLoadsTheItems() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        Object[] fm = ImportTest.fileSpecAndMap(ctx, c, new String[] { "sku", "name" }, null);
        ISpec file = (ISpec) fm[0];
        ISpecMap otherMap = ctx.getCatalogMgr().newSpecMap(SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db, file, ItemModelTest.catalog(ctx));
        otherMap.setName(ConnectivityPagesTest.fresh("othermap"));
        otherMap.toDB(0);
        String path = "/incoming/" + ConnectivityPagesTest.fresh("items") + ".csv";
        ctx.getDocStoreMgr().create(path, true).setContent("k1,kiwi\nk2,kale\n");
        DataSourceBean source = docStoreSource(ctx, path);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("import");
        admin.post(IMPORT, "doit", "add_new_feed");
        step(admin, IMPORT, 1, "sel_SelectFeedName_Name", name);
        step(admin, IMPORT, 2, "sel_SelectObjectGroup_Access_control_group", 1);
        step(admin, IMPORT, 3, "sel_SelectDataFeedType_Type", "ITM");
        step(admin, IMPORT, 4, "sel_SelectFeedSemantics_Semantics", "U");
        step(admin, IMPORT, 5, "sel_SelectDataSource_Data_Source", source.sourceId);
        step(admin, IMPORT, 6, "sel_SelectCharset_Help__import_file_character_sets", "UTF-8");
        step(admin, IMPORT, 7, "sel_SelectSpec_File_Specification_file", file.getId());
        String maps = step(admin, IMPORT, 8, "sel_SelectCtg_Catalog", c.getId());
        ISpecMap map = (ISpecMap) fm[1];
        assertTrue("the map from the file spec onto the catalog is offered", maps.contains(">" + map.getName() + "</option>"));
        assertFalse("not one onto another catalog", maps.contains(otherMap.getName()));
        assertTrue(maps.contains("spec_map.jsp?doit=new_map_with_type_and_beans&amp;map_type=FILE_SPEC_CATALOG_MAP"));
        step(admin, IMPORT, 11, "sel_SelectSpecMap_Mapping", map.getId());
        assertTrue(step(admin, IMPORT, 16, "sel_SelectUserID_Authorized_User", -1).contains("Successfully added entry feed table"));
        assertTrue(admin.get("/ccd_connectivity/feeds_main.jsp").contains(map.getName()));

        assertTrue(run(admin, ctx, name).contains("Items added: 2"));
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
        ctx.getDocStoreMgr().create(path, true).setContent("Tools/Hammers\nTools/Saws,extra\n");
        DataSourceBean source = docStoreSource(ctx, path);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String script = ConnectivityPagesTest.fresh("tree") + ".js";
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", String.valueOf(ScriptTypeEnum.CATEGORY_TREE_IMPORT_ENUM.num),
            "new_script", "true", "script_name", script, "script_content", "out.println('rows ' + rows.size());");
        String name = ConnectivityPagesTest.fresh("import");
        admin.post(IMPORT, "doit", "add_new_feed");
        step(admin, IMPORT, 1, "sel_SelectFeedName_Name", name);
        step(admin, IMPORT, 2, "sel_SelectObjectGroup_Access_control_group", 1);
        step(admin, IMPORT, 3, "sel_SelectDataFeedType_Type", "CTR");
        step(admin, IMPORT, 4, "sel_SelectFeedSemantics_Semantics", "U");
        step(admin, IMPORT, 5, "sel_SelectDataSource_Data_Source", source.sourceId);
        step(admin, IMPORT, 6, "sel_SelectCharset_Help__import_file_character_sets", "UTF-8");
        step(admin, IMPORT, 9, "sel_SelectCategoryTree_Hierarchy", tree.getId());
        step(admin, IMPORT, 12, "sel_SelectScript_Script_14", script);
        assertTrue(step(admin, IMPORT, 16, "sel_SelectUserID_Authorized_User", -1).contains("Successfully added entry feed table"));

        String status = run(admin, ctx, name);
        assertTrue(status, status.contains("Categories added: 3") && status.contains("rows 2"));
    }

    @Test
    public void theExportWizardMakesAnExportWhoseRunWritesAndDeliversTheMappedItems() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        ItemModelTest.item(ctx, c, "a1", "apple");
        Object[] dst = ExportTest.destination(ctx, c);
        ISpec mkt = (ISpec) dst[0];
        Distribution area = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
        area.setPath("/staging_area/" + area.getName() + "/");
        area.commitToDb(ctx);
        // the script made from the wizard's new link, as it is stored with the spec it is for
        ScriptBean script = new ScriptBean();
        script.setScriptType(ScriptTypeEnum.CATALOG_EXPORT_ENUM.num);
        script.setName(ConnectivityPagesTest.fresh("export") + ".js");
        script.setContent("for (var i = 0; i < rows.size(); i++) out.println(rows.get(i).get('" + mkt.getName() + "/code'));");
        script.setSpecId(ctx, mkt.getId());
        script.toDB(ctx);
        ctx.getDBContext().commit();
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("export");
        admin.get(EXPORT);
        step(admin, EXPORT, 1, "sel_SelectExportName_Export_Name", name);
        step(admin, EXPORT, 2, "sel_SelectSpec_Destination_Specification_Destination", mkt.getId());
        step(admin, EXPORT, 3, "sel_SelectCtg_Catalog", c.getId());
        step(admin, EXPORT, 4, "sel_SelectCtgVersion_Version", c.getVersionId());
        step(admin, EXPORT, 5, "sel_SelectCtgSelection_Selection", -1);
        step(admin, EXPORT, 6, "sel_SelectCategoryTree_Hierarchy", -1);
        String maps = step(admin, EXPORT, 7, "sel_SelectSyndicationType_Syndication_Type", "ITM");
        assertTrue(maps.contains("map_type=CATALOG_MARKET_SPEC_MAP"));
        step(admin, EXPORT, 10, "sel_SelectSpecMap_Mapping", ((ISpecMap) dst[1]).getId());
        step(admin, EXPORT, 11, "sel_SelectCharset_Help__import_file_character_sets", "UTF-8");
        String scripts = step(admin, EXPORT, 12, "sel_SelectDistributionGroup_Selected_distributions", area.getDistributionId());
        assertTrue("the script for the destination spec is offered", scripts.contains(">" + script.getName() + "</option>"));
        step(admin, EXPORT, 13, "sel_SelectScript_Script_2", script.getName());
        assertTrue(step(admin, EXPORT, 15, "sel_SelectUserID_Approving_Authority_For_Generated_File_Distribution", -1)
            .contains("Profile add list exports"));

        Syndication s = Syndication.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        assertTrue(admin.post("/ccd_connectivity/syndication_main.jsp", "doit", "start_exports", "syn_checkbox", String.valueOf(s.getId()))
            .contains("Started now: " + name));
        String[] delivered = new String[0];
        for (int i = 0; i < 50 && delivered.length == 0; i++)
        {
            Thread.sleep(200);
            delivered = ctx.getDocStoreMgr().getSubTree(area.getPath());
            ctx.getDBContext().cleanUp();
        }
        assertEquals("the export's job delivered its file", 1, delivered.length);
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
        ISpec lkpSpec = CategoryMapsTest.spec(ctx, SpecTypeEnum.LKP_SPEC_ENUM.db, new String[] { "sku", "label" });
        Catalog table = ctx.getLkpMgr().newLookupTable(ConnectivityPagesTest.fresh("lkp"), lkpSpec, null);
        ISpec mkt = CategoryMapsTest.spec(ctx, SpecTypeEnum.MKT_SPEC_ENUM.db, new String[] { "code" });
        ISpecMap map = ctx.getCatalogMgr().newSpecMap(SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM.db, table, mkt);
        map.addMapping(table.getId(), lkpSpec.getINode(lkpSpec.getName() + "/sku").getId(), mkt.getId(),
            mkt.getINode(mkt.getName() + "/code").getId(), null);
        map.setName(ConnectivityPagesTest.fresh("map"));
        map.toDB(0);
        ScriptBean script = new ScriptBean();
        script.setScriptType(ScriptTypeEnum.CATALOG_EXPORT_ENUM.num);
        script.setName(ConnectivityPagesTest.fresh("export") + ".js");
        script.setSpecId(ctx, mkt.getId());
        script.toDB(ctx);
        ctx.getDBContext().commit();
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("export");
        admin.get(EXPORT);
        step(admin, EXPORT, 1, "sel_SelectExportName_Export_Name", name);
        step(admin, EXPORT, 2, "sel_SelectSpec_Destination_Specification_Destination", mkt.getId());
        step(admin, EXPORT, 3, "sel_SelectCtg_Catalog", table.getId());
        String next = step(admin, EXPORT, 4, "sel_SelectCtgVersion_Version", table.getVersionId());
        assertTrue("the selection and hierarchy steps are passed", next.contains("sel_SelectSyndicationType_Syndication_Type\""));
        step(admin, EXPORT, 7, "sel_SelectSyndicationType_Syndication_Type", "ITM");
        step(admin, EXPORT, 10, "sel_SelectSpecMap_Mapping", map.getId());
        step(admin, EXPORT, 11, "sel_SelectCharset_Help__import_file_character_sets", "UTF-8");
        step(admin, EXPORT, 12, "sel_SelectDistributionGroup_Selected_distributions", "");
        step(admin, EXPORT, 13, "sel_SelectScript_Script_2", script.getName());
        String done = step(admin, EXPORT, 15, "sel_SelectUserID_Approving_Authority_For_Generated_File_Distribution", -1);
        Syndication s = Syndication.getByName(ctx, name);
        ctx.getDBContext().cleanUp();
        assertTrue(done.replaceAll("(?s).*</table>", ""), s != null && s.getMapId() == map.getId() && s.getCategoryTreeId() == -1);

        admin.get(EXPORT);
        assertTrue(step(admin, EXPORT, 1, "sel_SelectExportName_Export_Name", name).contains("Existing export name error"));
    }
}
