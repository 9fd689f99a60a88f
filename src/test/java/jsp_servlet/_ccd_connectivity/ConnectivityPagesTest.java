/*
 * Drives the connectivity administration pages over HTTP with PageClient, building fixtures
 * directly through the model classes and the database. Other tests reuse the static helpers. fresh
 * returns names that are unique within a run, and distribution and stagingArea store
 * distributions. delivered and returnValue poll for asynchronous results, making up to fifty tries
 * at 200 ms each. Each test builds what it needs and posts the page's doit actions. It reads the
 * ids it needs out of the page HTML with regular expressions, then posts them back to edit or
 * delete.
 */
package jsp_servlet._ccd_connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DataSourceEnum;
import com.ibm.ccd.common.enums.gen.DataSourceTypeEnum;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.WebService;

import jsp_servlet.PageClient;

/**
 * The connectivity pages as the administrator uses them: distributions and groups, staging areas,
 * data sources, message types of queues, web services and an import's browser upload.
 */
public class ConnectivityPagesTest
{
    /**
     * The counter starts from nanoTime mod 100000, so names differ between runs; it is static and
     * unsynchronized, shared by every caller in the JVM. Example: a seed of 4217 gives dist4217,
     * then group4218.
     */
    private static int seq = (int) (System.nanoTime() % 100000);

    public static String fresh(String prefix)
    {
        // Returns the prefix plus the current counter value, then increments the counter.
        return prefix + (seq++);
    }

    /** A stored distribution of the demo company. */
    public static Distribution distribution(AustinContext ctx, String type) throws Exception
    {
        // Commits the distribution with a placeholder host and the path "in"; callers that need
        // another path set it and commit again. The DB context is cleaned after the commit, so
        // later calls get fresh connections.
        Distribution d = new Distribution();
        d.setCompanyId(ctx.getCompanyId());
        d.setName(fresh("dist"));
        d.setDistributionType(type);
        d.setHostname("partner.example");
        d.setPath("in");
        d.commitToDb(ctx);
        ctx.getDBContext().cleanUp();
        return d;
    }

    /** A stored staging area distribution of the demo company, delivering into its document store folder. */
    public static Distribution stagingArea(AustinContext ctx) throws Exception
    {
        Distribution area = distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
        // The path becomes a document store folder named after the distribution; the trailing
        // slash lets getSubTree list the files under it.
        area.setPath("/staging_area/" + area.getName() + "/");
        area.commitToDb(ctx);
        return area;
    }

    /** The files in the document store folder, waited for (up to ten seconds) until there is one. */
    public static String[] delivered(AustinContext ctx, String folder) throws Exception
    {
        // Starts empty so the loop runs at least once. It stops at the first non-empty listing or
        // after 50 tries of 200 ms, about ten seconds. On timeout it returns an empty array, which
        // callers must check.
        String[] files = new String[0];
        for (int i = 0; i < 50 && files.length == 0; i++)
        {
            Thread.sleep(200);
            files = ctx.getDocStoreMgr().getSubTree(folder);
            ctx.getDBContext().cleanUp();
        }
        return files;
    }

    /** The return value of the job's run, waited for (up to ten seconds) until it holds the text. */
    public static String returnValue(AustinContext ctx, int jobId, String awaited) throws Exception
    {
        // Starts empty so the first check fails and the loop polls. A missing completion row
        // counts as empty; the loop stops once the text contains awaited or after 50 tries. It
        // returns the last value seen, possibly empty, so callers can print it in their
        // assertions.
        String status = "";
        for (int i = 0; i < 50 && status.indexOf(awaited) < 0; i++)
        {
            Thread.sleep(200);
            java.util.ArrayList rows = ctx.getDBContext().query("SELECT scc_return_value FROM tsch_scc_schedule_completion"
                + " WHERE scc_job_id = ?", new Object[] { Integer.valueOf(jobId) });
            // Reads only the first column of the first row returned for the job.
            status = rows.isEmpty() ? "" : String.valueOf(((Object[]) rows.get(0))[0]);
            ctx.getDBContext().cleanUp();
        }
        return status;
    }

    @Test
    public void aGroupIsSavedWithItsDistributionsListedAndDeleted() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        Distribution d = distribution(ctx, LocModeEnum.FTP_ENUM.db);
        // The incoming FTP distribution exists only to show that the picker leaves it out.
        Distribution incoming = distribution(ctx, LocModeEnum.INCOMING_FTP_ENUM.db);
        PageClient c = PageClient.newUser(1);
        String group = fresh("group");
        // The distributions parameter lists ids, each followed by "|".
        assertTrue(c.post("/ccd_connectivity/distribution_group.jsp", "doit", "save", "group_name", group, "distributions",
            d.getDistributionId() + "|").contains("Commit successful"));
        String table = c.get("/ccd_connectivity/distribution_table.jsp");
        assertTrue(table.contains(group) && table.contains(d.getName()));
        String pick = c.get("/ccd_content/select_distribution.jsp");
        // Options whose value starts with G are groups.
        assertTrue("groups and distributions are offered", pick.contains("value='G") && pick.contains(d.getName()));
        assertFalse("incoming FTP distributions are not", pick.contains(incoming.getName()));

        // The greedy leading .* makes this capture the last editGroup call on the page; if nothing
        // matches, replaceAll returns the whole table and parseInt throws.
        int groupId = Integer.parseInt(table.replaceAll("(?s).*editGroup\\(\"(\\d+)\"\\).*", "$1"));
        // The group is deleted before its member distribution.
        c.post("/ccd_connectivity/distribution_table.jsp", "doitGroup", "deleteGroup", "selected_distribution_group_id", String.valueOf(groupId));
        table = c.post("/ccd_connectivity/distribution_table.jsp", "doit", "delete", "selected_distribution_id",
            String.valueOf(d.getDistributionId()));
        assertFalse(table.contains(group));
        // The trailing "<" matches the name as whole cell text, so a longer name that starts with
        // it does not count.
        assertFalse(table.contains(d.getName() + "<"));
    }

    @Test
    public void theDistributionPickerIsRefusedToAUserWithoutItsViewPrivilege() throws Exception
    {
        Distribution d = distribution(EnqueueTest.session(), LocModeEnum.FTP_ENUM.db);
        // A user in a new role made by PageClient.newRole; the picker must refuse the user and
        // must not show the distribution's name.
        PageClient stranger = PageClient.newUser(PageClient.newRole("PAGE_OBJ_DISTRIBUTION_TABLE__view"));
        String pick = stranger.get("/ccd_content/select_distribution.jsp");
        assertTrue(pick, pick.contains("You do not have privilege to access this page.") && !pick.contains(d.getName()));
    }

    @Test
    public void aStagingAreaIsADistributionAndADataSourceAndItsNameIsTakenOnce() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String name = fresh("area");
        // The same step is posted twice: the first post creates the staging area, and the second
        // must fail because the name is taken.
        String[] step = { "sequence", "1", "doit", "sel_SelectStringBean_Staging_Area_Name", "sbm_value", name };
        assertTrue(c.post("/ccd_connectivity/staging_area_create.jsp", step).contains("Staging area created"));
        // The new staging area shows up both as a distribution and as a data source.
        assertTrue(c.get("/ccd_connectivity/distribution_table.jsp").contains(name));
        assertTrue(c.get("/ccd_connectivity/data_src_console.jsp").contains(name));
        assertTrue(c.post("/ccd_connectivity/staging_area_create.jsp", step).contains("Problem creating staging area"));
    }

    @Test
    public void theDataSourceWizardAddsEditsAndTheConsoleDeletes() throws Exception
    {
        PageClient c = PageClient.newUser(1);
        String name = fresh("source");
        String page = "/ccd_connectivity/data_source_create.jsp";
        // new_source starts the wizard before step one.
        c.post(page, "doit", "new_source");
        c.post(page, "sequence", "1", "doit", "sel_SelectDataSourceName_Data_Source", "sbm_value", name);
        c.post(page, "sequence", "2", "doit", "sel_SelectDataSourceType_Type", "sbm_value", DataSourceTypeEnum.DOC_STORE_ENUM.db);
        // Step three without SOURCE_PATH must not add a document store source.
        String missing = c.post(page, "sequence", "3", "doit", "sel_SelectDataSourceDetails_Provide_the_details", "sbm_value", "details");
        assertFalse("a document store source needs its path", missing.contains("Data source added"));
        assertTrue(c.post(page, "sequence", "3", "doit", "sel_SelectDataSourceDetails_Provide_the_details", "sbm_value", "details",
            "SOURCE_PATH", "/in/a.csv").contains("Data source added: " + name));

        String console = c.get("/ccd_connectivity/data_src_console.jsp");
        // Captures the last edit_data_src(n) call that is followed, before the next tag, by the
        // source's name.
        String id = console.replaceAll("(?s).*edit_data_src\\((\\d+)\\)[^<]*" + name + ".*", "$1");
        // Editing loads the stored path back into the wizard; posting step three again then
        // updates the source.
        assertTrue(c.post(page, "doit", "edit_source", "source_id", id).contains("/in/a.csv"));
        assertTrue(c.post(page, "sequence", "3", "doit", "sel_SelectDataSourceDetails_Provide_the_details", "sbm_value", "details",
            "SOURCE_PATH", "/in/b.csv").contains("Data source updated: " + name));
        assertTrue(c.post("/ccd_connectivity/data_src_console.jsp", "doit", "delete_data_src", "data_src_id", id)
            .contains("Data source deleted: " + name));
        assertFalse(c.get("/ccd_connectivity/data_src_console.jsp").contains(name));
    }

    @Test
    public void aQueueTakesMessageTypesOnceAndDropsThem() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        String queue = fresh("queue");
        // The queue is made directly through the queue manager, and its id is read back by name.
        ctx.getQueueMgr().createMsgQueue(queue, "", MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM, "");
        int queueId = ctx.getQueueMgr().getMsgQueueByName(queue).getQueueId();
        ctx.getDBContext().cleanUp();
        PageClient c = PageClient.newUser(1);
        assertTrue(c.get("/ccd_connectivity/queue_console.jsp").contains(queue));
        String type = fresh("ORDER");
        String page = "/ccd_connectivity/queue_msg_list.jsp";
        assertTrue(c.post(page, "doit", "add_msg", "queue_id", String.valueOf(queueId), "new_message", type).contains(type));
        // Adding the same type again must be refused with a message containing "already".
        assertTrue(c.post(page, "doit", "add_msg", "queue_id", String.valueOf(queueId), "new_message", type)
            .contains("already"));
        String list = c.post(page, "queue_id", String.valueOf(queueId));
        // The greedy match takes the last delete id on the list; only one type was added, so it is
        // this one.
        String typeId = list.replaceAll("(?s).*submit_delete_message_type\\((\\d+)\\).*", "$1");
        assertFalse(c.post(page, "doit", "delete", "queue_id", String.valueOf(queueId), "message_type_id", typeId).contains(type + "<"));
        assertFalse(c.post("/ccd_connectivity/queue_console.jsp", "doit", "delete", "queue_id", String.valueOf(queueId)).contains(queue));
    }

    @Test
    public void theWebServiceConsoleListsAndDeletes() throws Exception
    {
        PageClient.port();
        String name = fresh("service");
        WebService ws = WebService.createWebService(name, "", "prices", "SOAP_HTTP", "DOCUMENT_LITERAL", false, false, true, Boolean.FALSE,
            false, false);
        ws.getContext().getDBContext().cleanUp();
        PageClient c = PageClient.newUser(1);
        assertTrue(c.get("/ccd_connectivity/wbs_console.jsp").contains(name));
        assertFalse(c.post("/ccd_connectivity/wbs_console.jsp", "doit", "delete", "wbs_id", String.valueOf(ws.getId())).contains(name));
    }

    @Test
    public void aFileUploadedForAnImportIsStoredAndItsJobLoadsIt() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        // A push WWW data source and an item import that uses it; the file for this import arrives
        // by browser upload.
        DataSourceBean source = new DataSourceBean(ctx, ctx.getCompanyId());
        source.set(DataSourceEnum.SOURCE_NAME_ENUM.db, fresh("upload"));
        source.set(DataSourceEnum.SOURCE_TYPE_ENUM.db, DataSourceTypeEnum.PUSH_WWW_ENUM.db);
        source.insert();
        Feed feed = new Feed(ctx, -1, fresh("import"), FeedTypeEnum.ITEM_FEED_ENUM.db, "", source.sourceId, -1, "", -1, -1, -1,
            ctx.getSecurityContext().getUserId(), "", -1, "UTF-8", null, -1);
        feed.setDataSource(source);
        feed.insert(ctx);
        ctx.getDBContext().cleanUp();

        PageClient c = PageClient.newUser(1);
        // The fetch handler answers an import on this source type with the push WWW upload page.
        assertTrue(c.post("/ccd_connectivity/feed_fetch_handler.jsp", "feed_id", String.valueOf(feed.getFeedId()), "ds_id",
            String.valueOf(source.sourceId), "job_id", String.valueOf(feed.getJobId())).contains("fetch_process_push_www.jsp"));
        // The boundary reuses the current counter value.
        String boundary = "b" + seq;
        // A multipart body with a feed_id field and a two-line CSV named items.csv; parts are
        // separated by CRLF, and the closing boundary ends with "--".
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"feed_id\"\r\n\r\n" + feed.getFeedId() + "\r\n--" + boundary
            + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"items.csv\"\r\nContent-Type: text/csv\r\n\r\na,1\nb,2\n\r\n--"
            + boundary + "--\r\n";
        // A separate HttpClient with its own CookieManager logs in as admin, so the session cookie
        // goes with the multipart upload.
        HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
        String login = "doit=chk_login&username=admin&password=admin&company_code=demo";
        http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + PageClient.port() + "/utils/enterLogin.jsp"))
            .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(login)).build(),
            HttpResponse.BodyHandlers.ofString());
        HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + PageClient.port()
            + "/ccd_connectivity/fetch_process_push_www.jsp")).header("Content-Type", "multipart/form-data; boundary=" + boundary)
            .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build(), HttpResponse.BodyHandlers.ofString());
        assertFalse(r.body().contains("Problem with file upload"));
        // The upload is expected under the import's folder, with the file's own name.
        String path = feed.getFolder() + "items.csv";
        assertNotNull(ctx.getDocStoreMgr().get(path, false));
        // Waits for the import's job to record a return value containing "rows read"; the value
        // must also name the file.
        String status = returnValue(ctx, feed.getJobId(), "rows read");
        assertTrue("the import's job ran on the upload: " + status, status.contains("items.csv"));
        // The path is URL-encoded but keeps its slashes as they are.
        assertTrue(c.post("/ccd_connectivity/load_process.jsp", "feed_id", String.valueOf(feed.getFeedId()), "job_id",
            String.valueOf(feed.getJobId()), "doc_store_path", URLEncoder.encode(path, "UTF-8").replace("%2F", "/")).contains("items.csv"));
    }
}
