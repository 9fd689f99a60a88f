/*
 * Tests the administration model directly against the database: logins after a password change and
 * after disabling, the per-page activity summary, e-mail notices sent to a semicolon list, the SQL
 * builders behind the database page, role privileges per container, and default container views.
 * All tests except the notice test release their database context in finally. newUser supplies a
 * fresh user and logsIn checks a login from a new context. Unique names from sequences and
 * System.nanoTime keep repeated runs apart.
 */
package com.ibm.ccd.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.HashMap;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.SecurityContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.EmailNotification;
import com.ibm.ccd.common.util.SQLConstJSP;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.CtgAccessPrv;
import com.ibm.ccd.content.common.CtgViewMgr;
import com.ibm.ccd.content.common.ItemModelTest;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * The administration's model without its pages: users and their passwords, the activity log's
 * queries, its e-mail notices, the SQL of the database page and the access privileges of roles.
 */
public class AdministrationModelTest
{
    /**
     * Usernames come from scu_seq, so every call makes a new user; the password is stored in the
     * form SecurityContext.hash gives it, as is the password update below.
     */
    private static GenSecScuUser newUser(AustinContext ctx, String password) throws Exception
    {
        GenSecScuUser u = new GenSecScuUser();
        u.setCompanyId(1);
        u.setUsername("u" + ctx.getDBContext().nextValue("scu_seq"));
        u.setPassword(SecurityContext.hash(password));
        u.setLastName("Last");
        GenSecScuUserTable.insert(ctx, u);
        return u;
    }

    private static boolean logsIn(String username, String password) throws Exception
    {
        // A new context per call, so a login check never carries state from an earlier one.
        AustinContext c = new AustinContext();
        c.getSecurityContext().validate(username, password, "demo");
        return c.getSecurityContext().isValid();
    }

    @Test
    public void aUserLogsInWithHisCurrentPasswordOnlyWhileEnabled() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            GenSecScuUser u = newUser(ctx, "first");
            assertTrue(logsIn(u.getUsername(), "first"));
            GenSecScuUserTable.updPassword(ctx, u.getUserId(), SecurityContext.hash("second"));
            // Once the stored hash is replaced, the old password fails and the new one works.
            assertFalse(logsIn(u.getUsername(), "first"));
            assertTrue(logsIn(u.getUsername(), "second"));
            // Setting enabled to N blocks even the current password.
            GenSecScuUserTable.updEnabled(ctx, u.getUserId(), "N");
            assertFalse(logsIn(u.getUsername(), "second"));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void theActivitySummaryCountsVisitsPerPageMostVisitedFirst() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            GenSecScuUser u = newUser(ctx, "pw");
            // MY_HOME is visited twice and the users page once, so the summary has two rows,
            // MY_HOME first with count 2, while the raw log holds 3 rows.
            int[] pages = { ResourceList.PAGE_OBJ_MY_HOME, ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS, ResourceList.PAGE_OBJ_MY_HOME };
            for (int i = 0; i < pages.length; i++)
            {
                GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(u.getUserId(), 1, pages[i], new Date()));
            }
            String[][] summary = QueryExec.getLogActivitySumm(ctx, u.getUserId());
            assertEquals(2, summary.length);
            assertEquals(String.valueOf(ResourceList.PAGE_OBJ_MY_HOME), summary[0][0]);
            assertEquals("2", summary[0][1]);
            assertEquals(3, GenSecLogUseractivityTable.getByUser(ctx, u.getUserId()).length);
            // After the user's rows are deleted the summary is empty.
            GenSecLogUseractivityTable.delByUser(ctx, u.getUserId());
            assertEquals(0, QueryExec.getLogActivitySumm(ctx, u.getUserId()).length);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aNoticeReachesEachAddressOfTheListAndNoneIsSentWithoutAddress() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        // A subject unique to this run picks out its messages among everything the shared mail
        // server has received.
        String subject = "notice " + System.nanoTime();
        // Empty entries in the list are skipped: two addresses remain and each gets one notice,
        // counted below. A list of only separators has no address and returns false.
        assertTrue(EmailNotification.sendNotification(ctx, "the text", ";one@example.org;;two@example.org", subject));
        assertFalse(EmailNotification.sendNotification(ctx, "the text", ";;", subject));
        MimeMessage[] received = EmailNotification.getMailServer().getReceivedMessages();
        int found = 0;
        for (int i = 0; i < received.length; i++)
        {
            if (subject.equals(received[i].getSubject()))
            {
                found++;
                assertEquals("the text", String.valueOf(received[i].getContent()).trim());
            }
        }
        assertEquals(2, found);
    }

    @Test
    public void theDatabasePageCountsExplainsAndMeasuresTheDocumentStore() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        try
        {
            // A fresh directory keeps the counts to the three documents created here: one of 5
            // bytes and one of 3 under a, and one of 1 byte at the top.
            String dir = "/sizes" + System.nanoTime();
            ctx.getDocStoreMgr().create(dir + "/a/one.txt", true).setContent("12345");
            ctx.getDocStoreMgr().create(dir + "/a/two.txt", true).setContent("123");
            ctx.getDocStoreMgr().create(dir + "/b.txt", true).setContent("1");
            // Counts documents whose path starts with dir and whose company row exists; the EXISTS
            // subquery compares cmp_id with the outer doc_company_id.
            String count = SQLConstJSP.getSelectQuery(null, "tdoc_doc_document", true, true, "*", new String[] {
                "doc_path LIKE '" + dir + "%'", "and exists" + SQLConstJSP.getSelectQuery(new String[] { "1" }, "tsec_cmp_company",
                    true, false, null, new String[] { "cmp_id = doc_company_id" }, false, null) }, false, null);
            assertEquals("3", ctx.getDBContext().executeQuery(count)[0][0]);

            // The plan stored under statement id s1 must name the queried table, and deleting its
            // rows from the plan table leaves none for s1.
            ctx.getDBContext().executeUpdate(SQLConstJSP.getExplainPlanSQL("statement_id", "s1", "SELECT * FROM tsec_cmp_company WHERE cmp_code = 'x'"));
            String[][] plan = ctx.getDBContext().executeQuery(SQLConstJSP.getExplainPlanQueryStmt("s1"));
            assertTrue(plan[0][1].toUpperCase().indexOf("TSEC_CMP_COMPANY") >= 0);
            ctx.getDBContext().executeUpdate(SQLConstJSP.getDeleteSQL(SQLConstJSP.PLAN_TABLE, "statement_id = 's1'"));
            assertEquals(0, ctx.getDBContext().executeQuery(SQLConstJSP.getExplainPlanQueryStmt("s1")).length);

            String query = SQLConstJSP.getBlobDistQueryString("@@", "1", dir);
            // Grouped below dir: a holds 5 + 3 = 8 bytes in 2 documents and comes before b.txt.
            String[][] level2 = ctx.getDBContext().executeQuery(SQLConstJSP.getBlobDistQueryToExecute("1", query, "@@", "2"));
            assertEquals(2, level2.length);
            assertEquals(dir + "/a", level2[0][0]);
            assertEquals("8", level2[0][1]);
            assertEquals("2", level2[0][2]);
            assertEquals(dir + "/b.txt", level2[1][0]);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void savedPrivilegesReplaceTheStoredOnesOfTheRoleAndContainerOnly() throws Exception
    {
        final AustinContext ctx = EnqueueTest.session();
        try
        {
            IContainer catalog = ItemModelTest.catalog(ctx);
            HashMap first = new HashMap();
            first.put(new ViewNodeHolder(10), "V");
            first.put(new ViewNodeHolder(11), "E");
            // Roles 1 and 2 get the same map {10: V, 11: E} on the catalog.
            new CtgAccessPrv(ctx, catalog, 1, first, true).toDB(2);
            new CtgAccessPrv(ctx, catalog, 2, first, true).toDB(2);
            HashMap second = new HashMap();
            second.put(new ViewNodeHolder(11), "V");
            // Saving role 1 again with only {11: V} replaces its whole map, dropping node 10, and
            // leaves role 2's map as it was.
            new CtgAccessPrv(ctx, catalog, 1, second, true).toDB(2);
            assertEquals(second, ctx.getCtgViewMgr().getCAPByCtgRole(catalog, 1).getHmAttrGroupHolder());
            assertEquals(first, ctx.getCtgViewMgr().getCAPByCtgRole(catalog, 2).getHmAttrGroupHolder());
            // After toDB(1) on role 2's privileges, that role's map reads back empty.
            ctx.getCtgViewMgr().getCAPByCtgRole(catalog, 2).toDB(1);
            assertTrue(ctx.getCtgViewMgr().getCAPByCtgRole(catalog, 2).getHmAttrGroupHolder().isEmpty());
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    @Test
    public void aUsersDefaultViewOfAContainerIsKeptUntilItOrItsViewIsGone() throws Exception
    {
        final AustinContext ctx = EnqueueTest.session();
        try
        {
            IContainer hierarchy = CategoryMapsTest.tree(ctx);
            final int tree = hierarchy.getId();
            int view = ctx.getDBContext().nextValue("cvi_seq");
            // A view named mine is inserted directly for the tree, so the default stays the system
            // one until setDefault picks it.
            ctx.getDBContext().update("INSERT INTO tsec_cvi_ctg_view (cvi_view_id, cvi_company_id, cvi_object_type, cvi_object_id,"
                + " cvi_view_name) VALUES (?, 1, 'CATTREE', ?, 'mine')", new Object[] { Integer.valueOf(view), Integer.valueOf(tree) });
            assertEquals(CtgViewMgr.SYSTEM_DEFAULT, ctx.getCtgViewMgr().getDefaultCtgViewName(hierarchy));
            ctx.getCtgViewMgr().setDefault(SessionBeanEnum.CATTREE_ENUM, tree, view);
            assertEquals("mine", ctx.getCtgViewMgr().getDefaultCtgViewName(hierarchy));
            assertEquals(view, ctx.getCtgViewMgr().getDefaultDbView(tree, SessionBeanEnum.CATTREE_ENUM).getViewId());
            // Deleting the view also drops it as the default, so the lookup gives null.
            ctx.getCtgViewMgr().delById(view);
            assertEquals(null, ctx.getCtgViewMgr().getDefaultDbView(tree, SessionBeanEnum.CATTREE_ENUM));
            // Setting -1 returns the name to the system default.
            ctx.getCtgViewMgr().setDefault(SessionBeanEnum.CATTREE_ENUM, tree, -1);
            assertEquals(CtgViewMgr.SYSTEM_DEFAULT, ctx.getCtgViewMgr().getDefaultCtgViewName(hierarchy));
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }
}
