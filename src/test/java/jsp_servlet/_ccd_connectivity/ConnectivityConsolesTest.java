/*
 * Drives the connectivity administration pages through PageClient requests and checks the HTML
 * they send back. Several tests first store catalogs, specs, data sources, imports or exports
 * through an AustinContext session built by the helpers of other tests, and call cleanUp on its
 * database context before any page is requested. Other tests create their objects through the
 * pages alone and open a session afterwards with EnqueueTest.sessionOf only to look up the ids
 * that later requests need. Beyond the page text, the tests check delivered files, stored queue
 * messages, direct HTTP calls to deployed web services and uploaded files on disk.
 */
package jsp_servlet._ccd_connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogCatalogExportTypeEnum;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.FileEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenCtgCceCtlgCtlgExport;
import com.ibm.ccd.common.gendb.GenQueMsgMessage;
import com.ibm.ccd.common.gendb.GenQueMsgMessageTable;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.ExportTest;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.FileEntry;
import com.ibm.ccd.connectivity.common.ImportTest;
import com.ibm.ccd.connectivity.common.QueueManager;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.connectivity.interfaces.IMsgQueue;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CatalogToCatalogExport;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.interfaces.ISpec;

import jsp_servlet.PageClient;

/**
 * The consoles of imports and exports, the generated files, the distribution wizard, the queue and
 * web service detail pages and the searches of their messages and transactions, as the
 * administrator uses them.
 */
public class ConnectivityConsolesTest
{
    @Test
    public void theImportConsoleShowsAnImportsSourceLoadsItsFileAndDeletesIt() throws Exception
    {
        // The session stores the catalog, a file spec and map over two columns, a document-store
        // data source and the import that reads from it.
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        Object[] fm = ImportTest.fileSpecAndMap(ctx, c, new String[] { "sku", "name" }, null);
        DataSourceBean source = new DataSourceBean(ctx, ctx.getCompanyId());
        source.set(DataSourceEnum.SOURCE_NAME_ENUM.db, ConnectivityPagesTest.fresh("source"));
        source.set(DataSourceEnum.SOURCE_TYPE_ENUM.db, DataSourceTypeEnum.DOC_STORE_ENUM.db);
        source.set(DataSourceEnum.SOURCE_PATH_ENUM.db, "/incoming/items.csv");
        source.insert();
        Feed feed = new Feed(ctx, -1, ConnectivityPagesTest.fresh("import"), FeedTypeEnum.ITEM_FEED_ENUM.db, ItmFeedSemanticsEnum.FEED_UPDATE_ENUM.db,
            source.sourceId, ((ISpec) fm[0]).getId(), "", c.getId(), ((ISpecMap) fm[1]).getId(), -1, ctx.getSecurityContext().getUserId(), "", -1,
            "UTF-8", null, -1);
        feed.insert(ctx);
        // The file is written into the import's own folder, and the console is expected to offer
        // exactly this path in its load call.
        String file = feed.getFolder() + "items.csv";
        ctx.getDocStoreMgr().create(file, true).setContent("k1,kiwi\nk2,kale\n");
        // The setup is finished here, before the first page request.
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String page = "/ccd_connectivity/feeds_main.jsp";
        String console = admin.get(page);
        // The console must list the import by name and offer a go_load call whose arguments begin
        // with the import's id and the file's path.
        assertTrue(console.contains(feed.getName()) && console.contains("go_load(\"" + feed.getFeedId() + "\", \"" + file));
        // Choosing the data source in the console brings up the path the source was stored with.
        assertTrue(admin.post(page, "doit", "sel_data_source", "ds_id", String.valueOf(source.sourceId)).contains("/incoming/items.csv"));
        // Loading is posted with the import's id, its job id and the path of the file; the two CSV
        // lines, k1 and k2, give the expected count of 2 added items.
        String loaded = admin.post("/ccd_connectivity/load_process.jsp", "feed_id", String.valueOf(feed.getFeedId()), "job_id",
            String.valueOf(feed.getJobId()), "doc_store_path", file);
        assertTrue(loaded, loaded.contains("Items added: 2"));

        // Deleting reports the import's name, and the next console request no longer lists it.
        String deleted = admin.post(page, "doit", "delete_feed", "feed_id", String.valueOf(feed.getFeedId()));
        assertTrue(deleted.contains("Import deleted: " + feed.getName()));
        assertFalse(admin.get(page).contains(feed.getName()));
    }

    @Test
    public void theExportConsoleStartsAnExportWhoseFileGeneratedFilesFindsAndDeletesIt() throws Exception
    {
        // One item in the catalog gives the export something to write; the staging area is the
        // distribution that receives the file.
        AustinContext ctx = EnqueueTest.session();
        Catalog c = ItemModelTest.catalog(ctx);
        ItemModelTest.item(ctx, c, "a1", "apple");
        Object[] dst = ExportTest.destination(ctx, c);
        Distribution area = ConnectivityPagesTest.stagingArea(ctx);
        Syndication s = ExportTest.export(ctx, c, dst, SyndicationTypeEnum.ITEMS_ENUM.db, -1, String.valueOf(area.getDistributionId()), "", -1);
        // A catalog to catalog export from the catalog onto itself is stored next to the ordinary
        // export, so that the console has to list both kinds.
        CatalogToCatalogExport copy = new CatalogToCatalogExport(ctx, new GenCtgCceCtlgCtlgExport(ctx.getCompanyId(), -1,
            ConnectivityPagesTest.fresh("copy"), CatalogCatalogExportTypeEnum.ITEMS_ENUM.db, c.getId(), -1, -1, -1, c.getId(), -1, "", -1, -1, "", ""));
        copy.insert(ctx);
        ctx.getDBContext().cleanUp();

        PageClient admin = PageClient.newUser(1);
        String page = "/ccd_connectivity/syndication_main.jsp";
        String console = admin.get(page);
        assertTrue(console.contains(s.getName()) && console.contains(copy.getName()) && console.contains(area.getName()));
        // A second, newly made catalog is passed as ctg_id, and that console must not list an
        // export of the first catalog.
        assertFalse("the console of another catalog", admin.get(page + "?ctg_id=" + ItemModelTest.catalog(ctx).getId()).contains(s.getName()));
        // The text from the main export form's name up to its first closing form tag is cut out
        // for the count below.
        String form = console.substring(console.indexOf("name=main_export_form"), console.indexOf("</form>", console.indexOf("name=main_export_form")));
        // Splitting on a doit field name followed by a space or a closing bracket yields one piece
        // more than the number of matches, so one field gives two pieces and a count of 1; the
        // limit of -1 keeps a trailing empty piece, so a match at the very end is still counted.
        assertEquals("one doit, which the start and delete buttons fill", 1, form.split("name=doit[ >]", -1).length - 1);
        assertTrue(admin.post(page, "doit", "start_exports", "syn_checkbox", String.valueOf(s.getId())).contains("Started now: " + s.getName()));
        // Starting the export must have left exactly one file in the staging area's path.
        assertTrue("the export's job delivered its file", ConnectivityPagesTest.delivered(ctx, area.getPath()).length == 1);

        // Today's date in the database date format is used as both ends of the search.
        String today = ctx.getDateContext().formatJava4DBDate(new java.util.Date());
        String found = admin.post("/ccd_connectivity/generated_files.jsp", "doit", "display_results", "srch_from_date", today, "srch_to_date", today,
            "mktspec_id", String.valueOf(((ISpec) dst[0]).getId()));
        // The generated files search for the destination spec reports the export by name with its
        // one row.
        assertTrue(found.contains(s.getName() + ": 1 rows"));
        // Ordinary exports are ticked by their id and catalog to catalog exports by their id
        // behind a c, both in the same repeated syn_checkbox parameter.
        assertTrue(admin.post(page, "doit", "delete_exports", "syn_checkbox", String.valueOf(s.getId()), "syn_checkbox", "c" + copy.getId())
            .contains("Deleted: "));
        console = admin.get(page);
        assertFalse(console.contains(s.getName()) || console.contains(copy.getName()));
    }

    @Test
    public void generatedFilesSearchedWithNoDatesListsAFileOfToday() throws Exception
    {
        // A generated catalog file entry is added straight to the store, with no export behind it.
        AustinContext ctx = EnqueueTest.session();
        String summary = ConnectivityPagesTest.fresh("file");
        FileEntry.add(ctx, FileEnum.TYPE_GENERATED_CATALOG_ENUM.db, -1, "spec", summary, "/archives/" + summary);
        ctx.getDBContext().cleanUp();
        // The search is posted with no date fields at all, and the entry made just now must still
        // be listed.
        assertTrue(PageClient.newUser(1).post("/ccd_connectivity/generated_files.jsp", "doit", "display_results").contains(summary));
    }

    @Test
    public void theDistributionWizardRefusesBadSettingsCommitsEditsAndDeletes() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String page = "/ccd_connectivity/distribution.jsp";
        String name = ConnectivityPagesTest.fresh("partner");
        // The plain request opens the wizard; the later posts number their step with sequence and
        // carry the step's choice in sbm_value.
        admin.get(page);
        admin.post(page, "sequence", "1", "doit", "sel_SelectDistributionName_Distribution_Name", "sbm_value", name);
        admin.post(page, "sequence", "2", "doit", "sel_SelectDistributionType_Type", "sbm_value", LocModeEnum.EMAIL_ENUM.db);
        // An address without an at sign is refused, and no commit is reported.
        assertFalse(admin.post(page, "sequence", "3", "doit", "commit", "dist_email", "nobody").contains("Commit successful"));
        // A well-formed address at the same step commits the distribution.
        assertTrue(admin.post(page, "sequence", "3", "doit", "commit", "dist_email", "buyer@example.com").contains("Commit successful"));
        String table = admin.get("/ccd_connectivity/distribution_table.jsp");
        assertTrue(table.contains("buyer@example.com"));
        AustinContext ctx = EnqueueTest.sessionOf(admin);
        // The distribution's id is read back by name through a session of the same user, since the
        // pages do not report it.
        Distribution d = Distribution.getByName(ctx, ctx.getCompanyId(), name);
        ctx.getDBContext().cleanUp();
        // Posting step 3 with selected_distribution_id reopens the stored distribution with its
        // address filled in.
        assertTrue(admin.post(page, "sequence", "3", "selected_distribution_id", String.valueOf(d.getDistributionId())).contains("buyer@example.com"));
        assertTrue(admin.post(page, "sequence", "3", "doit", "commit", "dist_email", "seller@example.com").contains("Commit successful"));
        assertTrue(admin.get("/ccd_connectivity/distribution_table.jsp").contains("seller@example.com"));
        // Deleting by id takes the distribution's name out of the table.
        admin.post(page, "doit", "delete", "selected_distribution_id", String.valueOf(d.getDistributionId()));
        assertFalse(admin.get("/ccd_connectivity/distribution_table.jsp").contains(name));

        // The second half reuses the name freed by the delete for a distribution of the script
        // type.
        admin.get(page);
        // The script type number matches the number at the end of the select bean posted at step
        // 4, so the saved script is one that step can offer.
        admin.post("/administration/edit_script.jsp", "doit", "save", "script_type", "16", "new_script", "true", "script_name", name + ".js",
            "script_content", "out = fileName;");
        admin.post(page, "sequence", "1", "doit", "sel_SelectDistributionName_Distribution_Name", "sbm_value", name);
        admin.post(page, "sequence", "2", "doit", "sel_SelectDistributionType_Type", "sbm_value", LocModeEnum.SCRIPT_ENUM.db);
        // For a script distribution, picking the script at step 4 commits at once, with no
        // separate commit post.
        assertTrue(admin.post(page, "sequence", "4", "doit", "sel_SelectScript_Script_16", "sbm_value", name + ".js").contains("Commit successful"));
        // The table shows the script's path under the distribution scripts folder.
        assertTrue(admin.get("/ccd_connectivity/distribution_table.jsp").contains("/scripts/distribution/" + name + ".js"));
    }

    @Test
    public void aQueueIsAddedEditedAndItsMessageTypeTakesActionsAndRoles() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("queue");
        String page = "/ccd_connectivity/queue_detail.jsp";
        // The queue is added through the detail page with a description that the later edits
        // change.
        assertTrue(admin.post(page, "doit", "submit_add", "queueName", name, "queueDesc", "orders in", "queueProtocol",
            MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM.db).contains("successfully added"));
        AustinContext ctx = EnqueueTest.sessionOf(admin);
        // The new queue's id is found by its name, since the add response is only checked for its
        // message.
        IMsgQueue queue = ctx.getQueueMgr().getMsgQueueByName(name);
        ctx.getDBContext().cleanUp();
        String id = String.valueOf(queue.getQueueId());
        assertTrue(admin.post(page, "doit", "view", "queueId", id).contains("orders in"));
        admin.post(page, "doit", "submit_edit", "queueId", id, "queueName", name, "queueDesc", "orders out", "queueProtocol",
            MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM.db);
        assertTrue(admin.get("/ccd_connectivity/queue_console.jsp").contains("orders out"));
        // Editing the description to an empty string must leave the edit form's textarea empty.
        admin.post(page, "doit", "submit_edit", "queueId", id, "queueName", name, "queueDesc", "", "queueProtocol",
            MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM.db);
        assertTrue("an empty description stays empty", admin.post(page, "doit", "edit", "queueId", id).contains("rows=5 ></textarea>"));

        String type = ConnectivityPagesTest.fresh("ORDER");
        // The message type list page comes back with a delete call for the new type that carries
        // its numeric id.
        String list = admin.post("/ccd_connectivity/queue_msg_list.jsp", "doit", "add_msg", "queue_id", id, "new_message", type);
        // The greedy leading .* makes the capture take the digits of the last delete call on the
        // page; if there is none, replaceAll leaves the whole page unchanged.
        String typeId = list.replaceAll("(?s).*submit_delete_message_type\\((\\d+)\\).*", "$1");
        String detail = "/ccd_connectivity/queue_msg_type_detail.jsp";
        // After an action called create is added, the detail page offers an edit_script call for
        // it; deleting that action below takes the call away.
        assertTrue(admin.post(detail, "doit", "add_msg_type_action", "message_type_id", typeId, "queue_id", id, "new_message_action", "create")
            .contains("edit_script(\"create\")"));
        // Saving the roles has to put the role posted as 1 into the list of selected options.
        assertTrue(admin.post(detail, "doit", "save_roles", "message_type_id", typeId, "queue_id", id, "selected_roles", "1")
            .matches("(?s).*selectedList.*<option value=\"1\">.*"));
        assertFalse(admin.post(detail, "doit", "delete_action", "message_type_id", typeId, "queue_id", id, "action", "create")
            .contains("edit_script(\"create\")"));

        ctx = EnqueueTest.sessionOf(admin);
        // The message is sent with a type other than the one just added to the queue.
        ctx.getQueueMgr().getMsgQueueByName(name).send("<order/>", "OTHER");
        GenQueMsgMessage[] msgs = new GenQueMsgMessage[0];
        // The stored message is polled up to 50 times, 200 ms apart, so the wait lasts about 10
        // seconds at most; the range runs from the epoch to one minute ahead.
        for (int i = 0; i < 50 && msgs.length == 0; i++)
        {
            Thread.sleep(200);
            msgs = QueueManager.getMessagesFromQueue(ctx, id, new java.util.Date(0), new java.util.Date(System.currentTimeMillis() + 60000));
            ctx.getDBContext().cleanUp();
        }
        // Its processable flag stays FALSE because the queue has no message type of that name.
        assertTrue("a message of a type the queue does not accept waits", msgs.length == 1 && "FALSE".equals(msgs[0].getProcessable()));
        String search = "/ccd_connectivity/message_console.jsp";
        assertFalse(admin.post(search, "srch_by_queue_id", id, "reload", "true").contains("No queue messages found"));
        String today = ctx.getDateContext().formatJava4DBDate(new java.util.Date());
        // With today as both the from date and the to date, a message sent earlier today must
        // still be found.
        assertFalse("the day typed counts whole", admin.post(search, "srch_by_queue_id", id, "srch_from_date", today, "srch_to_date", today)
            .contains("No queue messages found"));
        // A request_response action on the message must turn its stored processable flag to TRUE.
        admin.post(search, "srch_by_queue_id", id, "reload", "true", "doit", "request_response", "message_id", String.valueOf(msgs[0].getId()));
        assertTrue(GenQueMsgMessageTable.getByCompanyAndId(ctx, ctx.getCompanyId(), msgs[0].getId()).getProcessable().equals("TRUE"));
        ctx.getDBContext().cleanUp();
    }

    @Test
    public void aQueuesNameAndDescriptionShowAsTyped() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        // The name holds an ampersand and the description an HTML tag, so that the console's
        // escaping can be checked.
        String name = ConnectivityPagesTest.fresh("R&Dqueue");
        assertTrue(admin.post("/ccd_connectivity/queue_detail.jsp", "doit", "submit_add", "queueName", name, "queueDesc", "orders <b>in",
            "queueProtocol", MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM.db).contains("successfully added"));
        String console = admin.get("/ccd_connectivity/queue_console.jsp");
        // The console must show both values escaped as HTML entities.
        assertTrue(console.contains(">R&amp;Dqueue") && console.contains("orders &lt;b&gt;in"));
    }

    @Test
    public void aWebServiceNeedsAWsdlAndItsCallsShowOnTheTransactionConsole() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("prices");
        String page = "/ccd_connectivity/wbs_detail.jsp";
        // The form array alternates field names and values, and the WSDL document is its last
        // value.
        String[] form = { "doit", "submit_add", "wbsName", name, "wbsProtocol", "SOAP_HTTP", "wbsStyle", "DOCUMENT_LITERAL", "wbsDeployed", "on",
            "wbsStoreIncoming", "on", "wbsStoreOutgoing", "on", "wbsImplScript", "'<price/>'", "wbsWsdlDoc", "<nowsdl/>" };
        // A document that is not a WSDL definitions element is refused.
        assertFalse(admin.post(page, form).contains("Successfully added"));
        // Only the last element, the WSDL value, is replaced, and the same form is posted again.
        form[form.length - 1] = "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'/>";
        assertTrue(admin.post(page, form).contains("Successfully added"));
        // A direct POST to the deployed service gives the transaction console a call to list; its
        // response is not checked.
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://localhost:" + PageClient.port()
            + "/services/" + name)).POST(java.net.http.HttpRequest.BodyPublishers.ofString("<q/>")).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString());
        com.ibm.ccd.connectivity.common.WebService ws = com.ibm.ccd.connectivity.common.WebService.getWebServiceByName(name);
        ws.getContext().getDBContext().cleanUp();
        String id = String.valueOf(ws.getId());
        // The edit form must carry the service's name as a quoted value.
        assertTrue("a script service opens for editing", admin.post(page, "doit", "edit", "wbsId", id).contains("value='" + name + "'"));
        String found = admin.post("/ccd_connectivity/transaction_console.jsp", "srch_by_wbs_id", id, "reload", "true");
        assertTrue(found, found.contains("Web service transactions") && !found.contains("No transactions found"));
        String today = ws.getContext().getDateContext().formatJava4DBDate(new java.util.Date());
        // As with the queue messages, a search from today to today must include a call made
        // earlier today.
        assertFalse("the day typed counts whole", admin.post("/ccd_connectivity/transaction_console.jsp", "srch_by_wbs_id", id,
            "srch_from_date", today, "srch_to_date", today).contains("No transactions found"));
    }

    @Test
    public void aWebServiceThatRequiresAuthenticationAnswersOnlyALoggedInCall() throws Exception
    {
        String name = ConnectivityPagesTest.fresh("auth");
        // The same service form as above, with authentication required by wbsAuthed.
        assertTrue(PageClient.newUser(1).post("/ccd_connectivity/wbs_detail.jsp", "doit", "submit_add", "wbsName", name, "wbsProtocol", "SOAP_HTTP",
            "wbsStyle", "DOCUMENT_LITERAL", "wbsDeployed", "on", "wbsAuthed", "on", "wbsImplScript", "'<price/>'", "wbsWsdlDoc",
            "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'/>").contains("Successfully added"));
        String url = "http://localhost:" + PageClient.port() + "/services/" + name;
        java.net.http.HttpClient http = java.net.http.HttpClient.newHttpClient();
        java.net.http.HttpResponse<String> anonymous = http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(url))
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString("<q/>")).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        // A call without credentials must get status 401, and the script's result must not appear
        // in the body.
        assertTrue(anonymous.body(), anonymous.statusCode() == 401 && !anonymous.body().contains("<price/>"));
        // With credentials and a company code in the query string, the body is exactly the
        // script's result.
        assertEquals("<price/>", http.send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(url + "?username=admin&password=admin&company_code=demo"))
            .POST(java.net.http.HttpRequest.BodyPublishers.ofString("<q/>")).build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body());
    }

    @Test
    public void theStagingAreaConsoleListsTheFilesOfEachArea() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String name = ConnectivityPagesTest.fresh("area");
        // The staging area is created through the first step of its wizard, and a file is then
        // written straight into its folder.
        admin.post("/ccd_connectivity/staging_area_create.jsp", "sequence", "1", "doit", "sel_SelectStringBean_Staging_Area_Name", "sbm_value", name);
        AustinContext ctx = EnqueueTest.sessionOf(admin);
        ctx.getDocStoreMgr().create("/staging_area/" + name + "/prices.csv", true).setContent("a,1");
        ctx.getDBContext().cleanUp();
        String console = admin.get("/ccd_connectivity/staging_area_console.jsp");
        // The console must show the area's name as a link and, somewhere after it, the file's
        // name.
        assertTrue(console.matches("(?s).*" + name + "</a>.*prices\\.csv.*"));
    }

    @Test
    public void theImageUploaderKeepsAnUploadedImageAndRefusesAUrlOfAnotherType() throws Exception
    {
        PageClient admin = PageClient.newUser(1);
        String page = "/ccd_connectivity/image_uploader.jsp";
        String name = ConnectivityPagesTest.fresh("logo") + ".gif";
        // The multipart post sends a GIF header as the file body under the fresh name.
        assertTrue(admin.postFile(page, "file", name, "GIF89a", "doit", "upload", "upload_type", "file", "file_type", "image", "localFile", name)
            .contains("Image uploaded"));
        // The upload must exist under the directory that FileUtils.getDirOffSupplierBase gives.
        assertTrue(new java.io.File(com.ibm.ccd.common.util.FileUtils.getDirOffSupplierBase(null, 1, "") + name).exists());
        // A URL naming a text file on the same server is refused as an unsupported image type.
        assertTrue(admin.post(page, "doit", "upload", "upload_type", "url", "file_type", "image", "url", "http://localhost:" + PageClient.port()
            + "/x.txt").contains("Unsupported image type"));
    }
}
