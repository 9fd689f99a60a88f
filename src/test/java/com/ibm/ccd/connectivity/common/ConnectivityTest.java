/*
 * Tests what the program sends out and takes in, each against a live session from EnqueueTest. One
 * test delivers small payloads through FTP, email, staging-area and script distributions and reads
 * each back where it landed; another creates a queue, maps a message type to it and polls through
 * waitFor until the stored messages carry their script's answers. A third deploys a web service,
 * calls it over HTTP, then undeploys it; a fourth checks that a lookup by an unknown name leaves
 * its connection closed; the last parses delimited and fixed-width text by a file spec. Each test
 * that opens a session cleans up its DB context in a finally block.
 */
package com.ibm.ccd.connectivity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.enums.gen.LocModeEnum;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.enums.gen.SpecFileTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenQueMsdMessageDefinition;
import com.ibm.ccd.common.gendb.GenQueMsdMessageDefinitionTable;
import com.ibm.ccd.common.gendb.GenQueMsgMessage;
import com.ibm.ccd.common.gendb.GenQueMsgMessageTable;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMap;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMapTable;
import com.ibm.ccd.common.gendb.GenWbsWtrTransaction;
import com.ibm.ccd.common.util.EmailNotification;
import com.ibm.ccd.connectivity.interfaces.IMsgQueue;
import com.ibm.ccd.element.interfaces.IMutableSpec;

import jsp_servlet.PageClient;
import jsp_servlet._ccd_connectivity.ConnectivityPagesTest;

/**
 * What leaves the program and what arrives: deliveries of distributions, messages of queues,
 * calls of web services, and the reading of an import's file by its spec.
 */
public class ConnectivityTest
{
    /**
     * Each distribution type puts the same kind of payload somewhere different: a file under the
     * remote hosts directory, a mail on the test server, a doc store entry, or whatever its script
     * writes. The incoming FTP type refuses to send at all.
     */
    @Test
    public void distributionsDeliverByTheirType() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        // Set before any FTP delivery so the file lands on local disk under target, and cleared in
        // the finally block so later tests do not inherit it.
        System.setProperty("remote_hosts_dir", "target/remote_hosts_test/");
        try
        {
            Distribution ftp = ConnectivityPagesTest.distribution(ctx, LocModeEnum.FTP_ENUM.db);
            File f = new File(ftp.distribute(ctx, "out.csv", "x,y".getBytes("UTF-8")));
            // Canonical paths are compared so that a relative path and an absolute one naming the
            // same file still match; the expected path joins the property's directory, ftp, a host
            // folder and in.
            assertEquals(new File("target/remote_hosts_test/ftp/partner.example/in/out.csv").getCanonicalPath(), f.getCanonicalPath());
            assertEquals("x,y", new String(Files.readAllBytes(f.toPath()), "UTF-8"));

            Distribution mail = ConnectivityPagesTest.distribution(ctx, LocModeEnum.EMAIL_ENUM.db);
            // The recipient is built from the distribution's own name, so each run mails a
            // distinct address.
            mail.setEmail(mail.getName() + "@example.com");
            mail.distribute(ctx, "mail.csv", "1,2".getBytes("UTF-8"));
            MimeMessage[] received = EmailNotification.getMailServer().getReceivedMessages();
            // The test mail server keeps every message it has received, including ones from
            // earlier tests, so the newest one is the mail just sent.
            MimeMessage last = received[received.length - 1];
            assertEquals("mail.csv", last.getSubject());
            assertEquals(mail.getEmail(), last.getAllRecipients()[0].toString());
            // getContent returns an Object, hence String.valueOf; startsWith allows the body to
            // carry text after the payload.
            assertTrue(String.valueOf(last.getContent()).startsWith("1,2"));

            Distribution area = ConnectivityPagesTest.distribution(ctx, LocModeEnum.STAGING_AREA_ENUM.db);
            // The staging area path ends in a slash; distribute returns the doc store path of what
            // it wrote, which the next line reads back.
            area.setPath("/staging_area/" + area.getName() + "/");
            assertEquals("x,y", ctx.getDocStoreMgr().get(area.distribute(ctx, "out.csv", "x,y".getBytes("UTF-8"))).getContent());

            Distribution script = ConnectivityPagesTest.distribution(ctx, LocModeEnum.SCRIPT_ENUM.db);
            script.setPath("/scripts/" + script.getName() + ".js");
            // The script sees fileName and content: delivering "abc" as s.txt makes it write "ABC"
            // to /delivered/s.txt.
            ctx.getDocStoreMgr().create(script.getPath(), true)
                .setContent("ctx.getDocStoreMgr().create('/delivered/' + fileName, true).setContent(content.toUpperCase());");
            script.distribute(ctx, "s.txt", "abc".getBytes("UTF-8"));
            assertEquals("ABC", ctx.getDocStoreMgr().get("/delivered/s.txt").getContent());

            try
            {
                // An empty payload is enough, because an incoming FTP distribution must throw
                // before it sends anything.
                ConnectivityPagesTest.distribution(ctx, LocModeEnum.INCOMING_FTP_ENUM.db).distribute(ctx, "a", new byte[0]);
                fail("nothing is sent to an incoming FTP distribution");
            }
            catch (AustinException expected)
            {
            }
        }
        finally
        {
            System.clearProperty("remote_hosts_dir");
            // Runs even when an assertion fails, so the session's database work is never left
            // open.
            ctx.getDBContext().cleanUp();
        }
    }

    /**
     * A queue runs its script only on messages of a type mapped to it; a message of any other type
     * is kept with no answer until it is marked processable.
     */
    @Test
    public void aQueueKeepsItsMessagesAndAnswersTheTypesItAccepts() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            String name = ConnectivityPagesTest.fresh("q");
            // The answer script joins its inputs: type q1_ORDER with message <order/> gives "ack
            // q1_ORDER: <order/>".
            ctx.getDocStoreMgr().create("/scripts/" + name + ".js", true).setContent("'ack ' + messageType + ': ' + message");
            ctx.getQueueMgr().createMsgQueue(name, "", MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM, "/scripts/" + name + ".js");
            IMsgQueue queue = ctx.getQueueMgr().getMsgQueueByName(name);
            try
            {
                // The second create uses another protocol, so the refusal depends on the name
                // alone.
                ctx.getQueueMgr().createMsgQueue(name, "", MsgQueueProtocolEnum.HTTP_ENUM, "");
                fail("a queue's name is taken once");
            }
            catch (AustinException expected)
            {
            }
            // A new message definition named name_ORDER is mapped to the queue; UNKNOWN is never
            // mapped, so the second message stays unprocessable.
            int typeId = GenQueMsdMessageDefinitionTable.getSequence(ctx);
            GenQueMsdMessageDefinitionTable.insertAll(ctx, new GenQueMsdMessageDefinition(typeId, ctx.getCompanyId(), name + "_ORDER"));
            GenQueQmmQueueMessageMapTable.insert(ctx, new GenQueQmmQueueMessageMap(queue.getQueueId(), typeId));

            queue.send("<order/>", name + "_ORDER");
            queue.send("<other/>", "UNKNOWN");
            GenQueMsgMessage[] msgs = waitFor(ctx, queue, 2, true);
            // waitFor returns the messages in no assumed order, so the unmapped one is picked out
            // by its processable flag and the other is the order.
            GenQueMsgMessage other = "FALSE".equals(msgs[0].getProcessable()) ? msgs[0] : msgs[1];
            GenQueMsgMessage order = (other == msgs[0]) ? msgs[1] : msgs[0];
            assertEquals("<order/>", ctx.getDocStoreMgr().get(order.getDocPath()).getContent());
            assertEquals("ack " + name + "_ORDER: <order/>", ctx.getDocStoreMgr().get(order.getProtocolRspPath()).getContent());
            assertNull("a message of another type waits", other.getProtocolRspPath());

            // Marking the message processable and saving it lets the queue take it up.
            other.setProcessable("TRUE");
            GenQueMsgMessageTable.updateProcessed(ctx, other);
            ctx.getDBContext().cleanUp();
            // Polls up to 50 times, 200 ms apart (about 10 seconds), re-reading the message until
            // a response path appears.
            for (int i = 0; i < 50 && other.getProtocolRspPath() == null; i++)
            {
                Thread.sleep(200);
                other = GenQueMsgMessageTable.getByCompanyAndId(ctx, ctx.getCompanyId(), other.getId());
                ctx.getDBContext().cleanUp();
            }
            // The type comes through empty on this second pass, so the script yields "ack :
            // <other/>".
            assertEquals("ack : <other/>", ctx.getDocStoreMgr().get(other.getProtocolRspPath()).getContent());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** The queue's n messages once each was kept (and, with answered, answered when it could be). */
    private static GenQueMsgMessage[] waitFor(AustinContext ctx, IMsgQueue queue, int n, boolean answered) throws Exception
    {
        // Up to 50 reads, 200 ms apart, before giving up.
        for (int i = 0; i < 50; i++)
        {
            // The window runs from the epoch to one minute ahead, so it takes in every message
            // sent so far.
            GenQueMsgMessage[] msgs = QueueManager.getMessagesFromQueue(ctx, String.valueOf(queue.getQueueId()), new java.util.Date(0),
                new java.util.Date(System.currentTimeMillis() + 60000));
            ctx.getDBContext().cleanUp();
            boolean done = msgs.length == n;
            for (int j = 0; done && j < n; j++)
            {
                // A message counts once its document is stored and, if it is processable, once it
                // is also processed; an unprocessable one needs only the document.
                done = msgs[j].getDocPath() != null && (!"TRUE".equals(msgs[j].getProcessable()) || "TRUE".equals(msgs[j].getProcessed()));
            }
            if (done)
            {
                return msgs;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("the messages did not arrive");
    }

    /**
     * The service's script answers each POST and each call is recorded with its request and
     * answer. The WSDL comes back on ?wsdl, and once undeployed the URL answers 404.
     */
    @Test
    public void aDeployedWebServiceAnswersByItsScriptAndRecordsTheCall() throws Exception
    {
        PageClient.port();
        String name = ConnectivityPagesTest.fresh("ws");
        WebService ws = WebService.createWebService(name, "", "", "SOAP_HTTP", "DOCUMENT_LITERAL", true, true, true, Boolean.FALSE, false, false);
        AustinContext ctx = ws.getContext();
        try
        {
            // The script answers with the request's length: the body "<hi/>" has 5 characters,
            // giving "<answer>5</answer>".
            ctx.getDocStoreMgr().create(ws.getImplScriptPath(), true).setContent("'<answer>' + request.length + '</answer>'");
            // A WSDL whose root is definitions, served back by the ?wsdl request below.
            ctx.getDocStoreMgr().create(ws.getWsdlDocPath(), true).setContent("<definitions xmlns='http://schemas.xmlsoap.org/wsdl/'/>");
            try
            {
                WebService._validateWSDL("<notwsdl/>");
                fail("a WSDL's root is definitions");
            }
            catch (AustinException expected)
            {
            }
            ctx.getDBContext().cleanUp();
            // The URL joins the local server's port with the service's own path.
            String url = "http://localhost:" + PageClient.port() + ws.getUrl();
            HttpClient http = HttpClient.newHttpClient();
            HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString("<hi/>")).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals("<answer>5</answer>", r.body());
            assertTrue(http.send(HttpRequest.newBuilder(URI.create(url + "?wsdl")).build(), HttpResponse.BodyHandlers.ofString()).body()
                .contains("definitions"));
            // Two requests were made, but exactly one transaction is expected: the WSDL fetch is
            // not recorded.
            GenWbsWtrTransaction[] t = WebService.getTransactions(String.valueOf(ws.getId()), new java.util.Date(0),
                new java.util.Date(System.currentTimeMillis() + 60000));
            assertEquals(1, t.length);
            assertEquals("<hi/>", ctx.getDocStoreMgr().get(t[0].getIncomingPath()).getContent());
            assertEquals("<answer>5</answer>", ctx.getDocStoreMgr().get(t[0].getOutgoingPath()).getContent());

            ws.setDeployed(false);
            // The service is saved undeployed, so the same POST must now find nothing there.
            ws.save(false);
            ctx.getDBContext().cleanUp();
            assertEquals(404, http.send(HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString("<hi/>")).build(),
                HttpResponse.BodyHandlers.ofString()).statusCode());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aWebServiceThatIsNotThereHandsItsConnectionBack() throws Exception
    {
        // The test holds a connection from a fresh DBContext and expects it closed after the
        // lookup, so a lookup that finds nothing must still close that connection.
        Connection c = new DBContext().getConnection();
        assertNull(WebService.getWebServiceByName(ConnectivityPagesTest.fresh("none")));
        assertTrue("the connection went back to the pool", c.isClosed());
    }

    @Test
    public void anImportFileIsReadByItsFileSpec() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            spec.setName(ConnectivityPagesTest.fresh("file"));
            spec.setType(SpecTypeEnum.FILE_SPEC_ENUM.db);
            // The maximum lengths set the column widths for the fixed-width parse below: 3 for
            // sku, 4 for price.
            spec.getMutableRootNode().addChild("sku").setAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db, "3");
            spec.getMutableRootNode().addChild("price").setAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db, "4");
            spec.setAttributeValue(SpecAttributeEnum.DELIMITER_ENUM.db, ";");
            spec.setAttributeValue(SpecAttributeEnum.IGNORE_HEADER_ENUM.db, "true");
            // Parsed rows are keyed by spec name and node name joined with a slash.
            String sku = spec.getName() + "/sku";
            String price = spec.getName() + "/price";

            // The header line is dropped and the empty line skipped, leaving 2 rows; " 9.5" comes
            // back trimmed as "9.5".
            ArrayList rows = Aggregation.parse(spec, "sku;price\nA1; 9.5\n\nB2;3\n");
            assertEquals(2, rows.size());
            assertEquals("9.5", ((HashMap) rows.get(0)).get(price));
            assertEquals("B2", ((HashMap) rows.get(1)).get(sku));

            spec.setAttributeValue(SpecAttributeEnum.FILE_TYPE_ENUM.db, SpecFileTypeEnum.FIXED_WIDTH_ENUM.db);
            // With the header no longer ignored, the first line is data: "C3 12.5" gives sku from
            // characters 0–2 and price "12.5" from characters 3–6, and the short line "D4" gives
            // an empty price.
            spec.setAttributeValue(SpecAttributeEnum.IGNORE_HEADER_ENUM.db, "no");
            rows = Aggregation.parse(spec, "C3 12.5\nD4");
            assertEquals("12.5", ((HashMap) rows.get(0)).get(price));
            assertEquals("", ((HashMap) rows.get(1)).get(price));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
