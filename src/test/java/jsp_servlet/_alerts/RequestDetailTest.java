/*
 * Covers the approval request page across export jobs, import jobs and several users. The helpers
 * insert a NEW request into the request table for a given approver and read back a request's
 * status, each cleaning up the session's database context afterwards. Tests build catalogs, feeds
 * or exports tied to a request id, then drive the page as the approver, the requester or a third
 * user. No POST to the page carries a request id, so each acts on the request that same client
 * last opened with a get_by_id GET, which must come first. The status read from the table then
 * confirms what each reply claims.
 */
package jsp_servlet._alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.ccd.common.audit.AuditLog;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.FeedTypeEnum;
import com.ibm.ccd.common.enums.gen.ItmFeedSemanticsEnum;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.enums.gen.SyndicationTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.ExportTest;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.ImportTest;
import com.ibm.ccd.connectivity.common.Syndication;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.interfaces.ISpec;

import jsp_servlet.PageClient;
import jsp_servlet._ccd_connectivity.ConnectivityPagesTest;
import jsp_servlet._ccd_connectivity.ImportExportWizardsTest;

/**
 * A request awaiting approval: its approver approves or rejects it (an import's before its load),
 * its requester cancels it, anybody else may not.
 */
public class RequestDetailTest
{
    private static final String PAGE = "/alerts/request_detail.jsp";

    /** A new export request of the session's user for the approver; its id. */
    private static int request(AustinContext ctx, int approverId) throws Exception
    {
        // Export requests use the syndication request type.
        return request(ctx, approverId, RequestTypeEnum.SYNDICATION_ENUM.db);
    }

    /** A new request of the type (RequestTypeEnum) of the session's user for the approver; its id. */
    private static int request(AustinContext ctx, int approverId, String type) throws Exception
    {
        try
        {
            GenAppReqRequest r = new GenAppReqRequest();
            r.setApproverId(approverId);
            r.setStatus(RequestStatusEnum.NEW_ENUM.db);
            r.setType(type);
            r.setCmpId(ctx.getCompanyId());
            // The id is drawn from the table's sequence before the insert and returned so callers
            // can open the request page with it.
            r.setId(GenAppReqRequestTable.getSequence(ctx));
            GenAppReqRequestTable.insertAll(ctx, r);
            return r.getId();
        }
        finally
        {
            // Cleanup runs on success and failure alike, so callers need no cleanup of their own
            // after this helper.
            ctx.getDBContext().cleanUp();
        }
    }

    /**
     * Reads the stored status code of the request in the session's company, for comparison with
     * RequestStatusEnum values.
     */
    private static String status(AustinContext ctx, int id) throws Exception
    {
        try
        {
            return GenAppReqRequestTable.getById(ctx, ctx.getCompanyId(), id).getStatus();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theApproverApprovesAWaitingExportWhichIsThenDelivered() throws Exception
    {
        PageClient approver = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.session();
        String area;
        int id;
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, c, "a1", "apple");
            Distribution d = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
            // The distribution's path is set to a folder named after it, so the delivered file can
            // be counted under that folder after approval.
            area = "/staging_area/" + d.getName() + "/";
            d.setPath(area);
            d.commitToDb(ctx);
            id = request(ctx, approver.userId);
            // The last argument ties the export to the request, so running it before approval
            // returns a message that it waits for its approver.
            Syndication s = ExportTest.export(ctx, c, ExportTest.destination(ctx, c), SyndicationTypeEnum.ITEMS_ENUM.db, -1,
                String.valueOf(d.getDistributionId()), "", id);
            assertTrue(s.run(ctx).contains("waits for its approver"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }

        String body = approver.get(PAGE + "?doit=get_by_id&request_id=" + id);
        assertTrue(body, body.contains("submit_doit(\"approve_request\")"));
        assertTrue(body.contains("submit_doit(\"reject_request\")"));
        assertTrue(body.contains("<textarea name=response_txt"));
        // The approver is not the requester, so the cancel action is not offered.
        assertFalse(body.contains("submit_doit(\"cancel_request\")"));

        body = approver.post(PAGE, "doit", "approve_request", "response_txt", "looks right");
        assertTrue(body, body.contains("Request status changed"));
        assertTrue(body.contains("alt='Approved'"));
        assertTrue(body.contains("looks right"));
        assertFalse(body.contains("submit_doit(\"approve_request\")"));
        assertEquals(RequestStatusEnum.APPROVED_ENUM.db, status(ctx, id));
        try
        {
            // Exactly one entry in the staging folder shows that approval delivered the waiting
            // export.
            assertEquals(1, ctx.getDocStoreMgr().getSubTree(area).length);
            // The response text given on approval is stored as the description of the approver's
            // REQUEST_APPROVED audit event, and only one such event exists.
            AuditLog[] events = AuditLog.getAuditLogs(ctx, ctx.getCompanyId(), approver.userId, new String[] { "REQUEST_APPROVED" },
                null, null);
            assertEquals(1, events.length);
            assertEquals("looks right", events[0].getDescription());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void anExportWaitingForItsApproverIsDeliveredWhenApprovedAndTheConsoleShowsIt() throws Exception
    {
        PageClient approver = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.session();
        Distribution area;
        Syndication s;
        int id;
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            ItemModelTest.item(ctx, c, "a1", "apple");
            area = ConnectivityPagesTest.stagingArea(ctx);
            id = request(ctx, approver.userId);
            s = ExportTest.export(ctx, c, ExportTest.destination(ctx, c), SyndicationTypeEnum.ITEMS_ENUM.db, -1,
                String.valueOf(area.getDistributionId()), "", id);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        String console = "/ccd_connectivity/syndication_main.jsp";
        // Starts the export from the console as the approver; the job's return value then reports
        // that it is waiting.
        approver.post(console, "doit", "start_exports", "syn_checkbox", String.valueOf(s.getId()));
        assertTrue(ConnectivityPagesTest.returnValue(ctx, s.getJobId(), "waits").contains("waits for its approver"));
        approver.get(PAGE + "?doit=get_by_id&request_id=" + id);
        assertTrue(approver.post(PAGE, "doit", "approve_request", "response_txt", "go ahead").contains("Request status changed"));
        // Takes the console HTML after the first occurrence of the export's name, up to the end of
        // that table row, so the checks read only this export's row.
        String row = approver.get(console).split(s.getName(), 2)[1].split("</tr>")[0];
        assertTrue(row, row.contains("delivered to " + area.getName()));
        assertFalse(row.contains("waits for its approver"));
    }

    @Test
    public void anImportApprovedBeforeItsLoadLoadsAtOnceAndStaysApproved() throws Exception
    {
        PageClient approver = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.session();
        Feed feed;
        String file;
        int id;
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            // Returns the file spec at index 0 and its spec map at index 1, as the casts below
            // expect.
            Object[] fm = ImportTest.fileSpecAndMap(ctx, c, new String[] { "sku", "name" }, null);
            id = request(ctx, approver.userId, RequestTypeEnum.AGGREGATION_ENUM.db);
            // The feed is built with the request id, so its load depends on that request's
            // approval.
            feed = new Feed(ctx, -1, ConnectivityPagesTest.fresh("import"), FeedTypeEnum.ITEM_FEED_ENUM.db, ItmFeedSemanticsEnum.FEED_UPDATE_ENUM.db,
                -1, ((ISpec) fm[0]).getId(), "", c.getId(), ((ISpecMap) fm[1]).getId(), -1, ctx.getSecurityContext().getUserId(), "", id, "UTF-8",
                null, -1);
            feed.insert(ctx);
            file = feed.getFolder() + "items.csv";
            // Two CSV lines in the feed's folder are what give "Items added: 2" after the load.
            ctx.getDocStoreMgr().create(file, true).setContent("k1,kiwi\nk2,kale\n");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        approver.get(PAGE + "?doit=get_by_id&request_id=" + id);
        // Approval happens here, before any load of the feed is attempted.
        String body = approver.post(PAGE, "doit", "approve_request", "response_txt", "go ahead");
        assertTrue(body, body.contains("Request status changed"));
        // The load is posted with the already approved request id, so it runs at once; the status
        // must still be APPROVED after the load.
        String loaded = approver.post("/ccd_connectivity/load_process.jsp", "feed_id", String.valueOf(feed.getFeedId()), "job_id",
            String.valueOf(feed.getJobId()), "doc_store_path", file, "request_id", String.valueOf(id));
        assertTrue(loaded, loaded.contains("Items added: 2"));
        assertEquals(RequestStatusEnum.APPROVED_ENUM.db, status(ctx, id));
    }

    @Test
    public void anImportLoadWaitingForItsApproverRunsWhenApprovedAndTheConsoleShowsIt() throws Exception
    {
        PageClient approver = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.session();
        Feed feed;
        int id;
        try
        {
            Catalog c = ItemModelTest.catalog(ctx);
            Object[] fm = ImportTest.fileSpecAndMap(ctx, c, new String[] { "sku", "name" }, null);
            String file = "/in/" + ConnectivityPagesTest.fresh("items") + ".csv";
            // The file is placed in the document store and served to the feed through a
            // document-store data source.
            ctx.getDocStoreMgr().create(file, true).setContent("k1,kiwi\nk2,kale\n");
            id = request(ctx, approver.userId, RequestTypeEnum.AGGREGATION_ENUM.db);
            feed = new Feed(ctx, -1, ConnectivityPagesTest.fresh("import"), FeedTypeEnum.ITEM_FEED_ENUM.db, ItmFeedSemanticsEnum.FEED_UPDATE_ENUM.db,
                ImportExportWizardsTest.docStoreSource(ctx, file).sourceId, ((ISpec) fm[0]).getId(), "", c.getId(), ((ISpecMap) fm[1]).getId(), -1,
                ctx.getSecurityContext().getUserId(), "", id, "UTF-8", null, -1);
            feed.insert(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Fetching the feed before approval leaves its job waiting, as the next assertion reads
        // from the job's return value.
        approver.post("/ccd_connectivity/feed_fetch_handler.jsp", "feed_id", String.valueOf(feed.getFeedId()), "feed_name", feed.getName(),
            "ds_id", String.valueOf(feed.getDataSourceId()), "job_id", String.valueOf(feed.getJobId()));
        assertTrue(ConnectivityPagesTest.returnValue(ctx, feed.getJobId(), "waits").contains("waits for its approver"));
        approver.get(PAGE + "?doit=get_by_id&request_id=" + id);
        assertTrue(approver.post(PAGE, "doit", "approve_request", "response_txt", "go ahead").contains("Request status changed"));
        // Same row slicing as on the export console, applied to the feeds page.
        String row = approver.get("/ccd_connectivity/feeds_main.jsp").split(feed.getName(), 2)[1].split("</tr>")[0];
        assertTrue(row, row.contains("Items added: 2"));
        assertFalse(row.contains("waits for its approver"));
    }

    @Test
    public void theApproverRejectsTheRequesterCancelsAndNobodyElseDecides() throws Exception
    {
        PageClient requester = PageClient.newUser(1);
        PageClient approver = PageClient.newUser(1);
        PageClient other = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(requester);
        // Two requests for the same approver: one to be rejected, one to be cancelled.
        int rejected = request(ctx, approver.userId);
        int cancelled = request(ctx, approver.userId);

        other.get(PAGE + "?doit=get_by_id&request_id=" + rejected);
        // A user who is neither approver nor requester is refused, and the stored status stays
        // NEW.
        assertTrue(other.post(PAGE, "doit", "approve_request", "response_txt", "").contains("No sufficient privileges"));
        assertEquals(RequestStatusEnum.NEW_ENUM.db, status(ctx, rejected));

        approver.get(PAGE + "?doit=get_by_id&request_id=" + rejected);
        String body = approver.post(PAGE, "doit", "reject_request", "response_txt", "not now");
        assertTrue(body.contains("alt='Rejected'"));
        assertTrue(body.contains("not now"));
        assertEquals(RequestStatusEnum.REJECTED_ENUM.db, status(ctx, rejected));

        // The requester is offered cancel but not approve.
        body = requester.get(PAGE + "?doit=get_by_id&request_id=" + cancelled);
        assertTrue(body.contains("submit_doit(\"cancel_request\")"));
        assertFalse(body.contains("submit_doit(\"approve_request\")"));
        assertTrue(requester.post(PAGE, "doit", "cancel_request").contains("alt='Cancelled'"));
        assertEquals(RequestStatusEnum.CANCELED_ENUM.db, status(ctx, cancelled));

        // An id with no request behind it gives an error message.
        assertTrue(requester.get(PAGE + "?doit=get_by_id&request_id=999999").contains("Failed to retrieve information"));
    }

    @Test
    public void aRequestTheRequesterCancelledStaysCancelledWhenTheApproverRejectsIt() throws Exception
    {
        PageClient requester = PageClient.newUser(1);
        PageClient approver = PageClient.newUser(1);
        AustinContext ctx = EnqueueTest.sessionOf(requester);
        int id = request(ctx, approver.userId);

        // Both clients open the request before either acts, so the approver's reject arrives after
        // the cancel on a page opened earlier; the stored status must remain cancelled.
        approver.get(PAGE + "?doit=get_by_id&request_id=" + id);
        requester.get(PAGE + "?doit=get_by_id&request_id=" + id);
        assertTrue(requester.post(PAGE, "doit", "cancel_request").contains("alt='Cancelled'"));
        approver.post(PAGE, "doit", "reject_request", "response_txt", "not now");
        assertEquals(RequestStatusEnum.CANCELED_ENUM.db, status(ctx, id));
    }
}
