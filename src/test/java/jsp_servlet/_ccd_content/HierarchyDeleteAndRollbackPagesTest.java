/*
 * Drives the hierarchy delete and rollback wizards through PageClient and checks what the
 * scheduled job leaves in the catalog manager. Each test builds its hierarchies in an EnqueueTest
 * session and runs cleanUp on that session's database context before any page is requested. It
 * then posts the wizard steps in order: the pick (sequence 1 for a hierarchy to delete, 2 for a
 * rollback version) and the confirmed form (sequence 5). The confirmed form carries no id, so it
 * acts on whatever the page client picked last. scheduled turns a confirmation page into the
 * finished run, whose status and effects the tests then assert.
 */
package jsp_servlet._ccd_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.content.common.CategoryMapsTest;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.SchedulerTest;

import jsp_servlet.PageClient;

/**
 * ctr_delete and ctr_rollback as the administrator uses them: a hierarchy picked in the wizard,
 * the confirmation, and the job scheduled by the confirmed form (sequence 5), run by the scheduler.
 */
public class HierarchyDeleteAndRollbackPagesTest
{
    private static final String DELETE = "/ccd_content/ctr_delete.jsp";
    private static final String ROLLBACK = "/ccd_content/ctr_rollback.jsp";

    /** The run of the job the page says it scheduled. */
    private static ScheduleStatus scheduled(AustinContext ctx, String page) throws Exception
    {
        // The confirmation links its job as sch_id followed by digits, and only the first match is
        // read.
        Matcher m = Pattern.compile("sch_id=(\\d+)").matcher(page);
        // The page itself is the failure message, so a confirmation without a schedule shows what
        // was rendered instead.
        assertTrue(page, m.find());
        // The schedule id parsed from the page picks the run, and callers read its status, return
        // value and ids from the ScheduleStatus returned.
        return SchedulerTest.awaitRun(ctx, Integer.parseInt(m.group(1)));
    }

    @Test
    public void aHierarchyPickedAndConfirmedIsDeletedByItsJobButOneInUseOffersNoDelete() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICategoryTree free;
        ICategoryTree used;
        try
        {
            free = CategoryMapsTest.tree(ctx);
            used = CategoryMapsTest.tree(ctx);
            // Only used gets a catalog, which makes it the hierarchy in use.
            CategoryMapsTest.catalog(ctx, used);
        }
        finally
        {
            // cleanUp sits in finally so the setup context is cleaned up even when building a tree
            // throws, and always before the pages run.
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        // doit names the hierarchy chooser and sbm_value carries the id of the tree picked.
        String page = admin.post(DELETE, "sequence", "1", "doit", "sel_SelectCategoryTree_Hierarchy", "sbm_value", "" + used.getId());
        // Without the submit_delete_ctr_form button, a hierarchy that a catalog uses offers no
        // delete.
        assertTrue(page.indexOf("onClick='submit_delete_ctr_form(); return false'") < 0);
        // free is picked last, so it is the hierarchy the confirmed form below deletes.
        page = admin.post(DELETE, "sequence", "1", "doit", "sel_SelectCategoryTree_Hierarchy", "sbm_value", "" + free.getId());
        assertTrue(page.indexOf("onClick='submit_delete_ctr_form(); return false'") >= 0);
        ScheduleStatus done = scheduled(ctx, admin.post(DELETE, "sequence", "5"));
        // The run's return value is the failure message, shown when the status is not completed.
        assertEquals(done.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, done.getStatusEnum());
        // The progress page identifies one run by job id, schedule id and schedule index, all
        // taken from the status.
        String progress = admin.post("/ccd_scheduler/schedule_run_progress_info.jsp", "job_id", "" + done.getJobId(), "sch_id", ""
            + done.getScheduleId(), "sch_index", "" + done.getScheduleIndex());
        // A right-aligned cell of 100 and no empty-result text means the run reports full
        // progress.
        assertTrue(progress, progress.contains("<td align=right>100</td>") && !progress.contains("No results found"));
        assertNull(ctx.getCatalogMgr().getCategoryTreeById(free.getId()));
        // The tree in use outlives the job.
        assertTrue(ctx.getCatalogMgr().getCategoryTreeById(used.getId()) != null);
        ctx.getDBContext().cleanUp();
    }

    @Test
    public void theConfirmedFormSchedulesNoDeleteForAUserWithoutTheDeleteRight() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICategoryTree tree;
        try
        {
            tree = CategoryMapsTest.tree(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The role holds only the view right of the delete page, not the right to delete.
        PageClient user = PageClient.newUser(PageClient.newRole("PAGE_OBJ_CTR_DELETE__view"));
        assertTrue(user.get(DELETE + "?ctr_id=" + tree.getId()).indexOf("onClick='submit_delete_ctr_form(); return false'") < 0);
        // The confirmed form is posted directly without a pick, and it must not schedule anything,
        // which shows as no sch_id on the page.
        String page = user.post(DELETE, "sequence", "5");
        assertTrue(page, page.indexOf("sch_id=") < 0);
    }

    @Test
    public void aHierarchyIsRolledBackToTheVersionPicked() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        CategoryTree tree;
        int version;
        int winter;
        try
        {
            tree = (CategoryTree) CategoryMapsTest.tree(ctx);
            // The pauses place the tree's creation, the two named versions and the later change at
            // distinct times, so the version picked precedes winter.
            Thread.sleep(5);
            version = ctx.getCatalogMgr().insertNewVersion(tree, "NAMED", "before");
            Thread.sleep(5);
            ctx.getCatalogMgr().insertNewVersion(tree, "NAMED", "now");
            // winter is added after both versions, so rolling back to before must remove it.
            winter = tree.addCategory(tree.getRootCategory(), "winter").getId();
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        String page = admin.get(ROLLBACK + "?ctr_id=" + tree.getId());
        assertTrue(page.indexOf("<option value=\"" + version + "\">before") >= 0);
        // sequence 2 picks a version: the chooser name goes in doit and the version id in
        // sbm_value.
        page = admin.post(ROLLBACK, "sequence", "2", "doit", "sel_SelectUniqueObjectVersion_Version", "sbm_value", "" + version);
        assertTrue(page.indexOf("onClick='submit_rollback_ctr_form(); return false'") >= 0);
        ScheduleStatus done = scheduled(ctx, admin.post(ROLLBACK, "sequence", "5"));
        assertEquals(done.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, done.getStatusEnum());
        // Even the tree object held from setup no longer finds winter once the job has run.
        assertNull(tree.getCategory(winter));
        ctx.getDBContext().cleanUp();
    }

    @Test
    public void aHierarchyGivenByIdIsNotAvailableWhenGoneOrWithoutTheRollbackRight() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICategoryTree tree;
        try
        {
            tree = CategoryMapsTest.tree(ctx);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The role has only the view right of the rollback page, so an existing tree is reported
        // as not available, the same message admin gets for id 99999.
        PageClient user = PageClient.newUser(PageClient.newRole("PAGE_OBJ_CTR_ROLLBACK__view"));
        String page = user.get(ROLLBACK + "?ctr_id=" + tree.getId());
        assertTrue(page, page.contains("Category tree not available: " + tree.getId()));
        assertTrue(PageClient.newUser(1).get(ROLLBACK + "?ctr_id=99999").contains("Category tree not available: 99999"));
    }

    @Test
    public void aRollbackKeepsWhatWasDoneWhileThePickedVersionWasCurrent() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        CategoryTree tree;
        int initial;
        try
        {
            tree = (CategoryTree) CategoryMapsTest.tree(ctx);
            // The smallest ver_id stored for this tree under CATEGORY_TREE is its earliest
            // version; query returns rows as Object[], so row 0, column 0 holds the MIN. Alpha and
            // Beta are added while that version is current, spring is saved after them, and the
            // rename and Gamma follow.
            initial = ((Number) ((Object[]) ctx.getDBContext().query("SELECT MIN(ver_id) FROM tctg_ver_version WHERE ver_object_type = ?"
                + " AND ver_object_id = ?", new Object[] { "CATEGORY_TREE", Integer.valueOf(tree.getId()) }).get(0))[0]).intValue();
            Thread.sleep(5);
            tree.addCategory(tree.getRootCategory(), "Alpha");
            ICategory beta = tree.addCategory(tree.getRootCategory(), "Beta");
            Thread.sleep(5);
            ctx.getCatalogMgr().insertNewVersion(tree, "NAMED", "spring");
            Thread.sleep(5);
            tree.renameCategory(beta, "Beta2");
            tree.addCategory(tree.getRootCategory(), "Gamma");
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        PageClient admin = PageClient.newUser(1);
        // The GET with ctr_id opens the wizard on this tree before the version is picked.
        admin.get(ROLLBACK + "?ctr_id=" + tree.getId());
        admin.post(ROLLBACK, "sequence", "2", "doit", "sel_SelectUniqueObjectVersion_Version", "sbm_value", "" + initial);
        ScheduleStatus done = scheduled(ctx, admin.post(ROLLBACK, "sequence", "5"));
        assertEquals(done.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, done.getStatusEnum());
        ArrayList names = new ArrayList();
        ArrayList children = tree.getChildCategories(tree.getRootCategory().getId());
        for (int i = 0; i < children.size(); i++)
        {
            names.add(((ICategory) children.get(i)).getName());
        }
        // Rolling back to initial keeps Alpha and Beta, made while it was current, and drops Gamma
        // and the rename of Beta; the expected order is the order getChildCategories returns.
        assertEquals("[Alpha, Beta]", names.toString());
        ctx.getDBContext().cleanUp();
    }
}
