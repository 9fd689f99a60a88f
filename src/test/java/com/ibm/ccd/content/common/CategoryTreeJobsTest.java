/*
 * Runs the hierarchy rollback and delete jobs through the scheduler and checks their outcome. run
 * builds a Job that carries the tree's id and one more parameter, gives it an immediate Schedule
 * and inserts it. It then ends the session's database work with cleanUp and waits on
 * SchedulerTest.awaitRun for that schedule's ScheduleStatus. The tests check the status, the
 * returned text, and the stored hierarchy and maps afterwards. Setup work is ended with cleanUp
 * before any job is awaited, and each test calls cleanUp again at its end.
 */
package com.ibm.ccd.content.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.ExecutableEnum;
import com.ibm.ccd.common.enums.gen.ScheduleStatusEnum;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.event.EnqueueTest;
import com.ibm.ccd.common.util.common.Attributes;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.Schedule;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.common.SchedulerTest;

/**
 * The hierarchy jobs as the scheduler runs them: delete and rollback.
 */
public class CategoryTreeJobsTest
{
    /** Runs a job of the kind on the hierarchy (with a second parameter) now; its run. */
    static ScheduleStatus run(AustinContext ctx, ExecutableEnum kind, String param, int treeId, String name2, int value2) throws Exception
    {
        Attributes a = new Attributes();
        // The tree's id is stored under param, and the second name and value go in beside it; jobs
        // that need no second value get "unused" and 0.
        a.addToValues(param, treeId);
        a.addToValues(name2, value2);
        // The job's description is the kind's db value, a space and the tree's id.
        Job job = new Job(ctx, kind, kind.db + " " + treeId, ctx.getSecurityContext().getUserId(), ctx.getCompanyId(), a, 'N');
        Schedule s = new Schedule(ctx, -1, kind.db, ScheduleTypeEnum.IMMEDIATE_ENUM);
        job.addSchedule(s);
        job.insertToDb();
        // The job is inserted, and the session's database work is ended before the wait starts.
        ctx.getDBContext().cleanUp();
        return SchedulerTest.awaitRun(ctx, s.getScheduleId());
    }

    @Test
    public void aRollbackJobUndoesTheChangesAfterTheVersion() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        CategoryTree t = (CategoryTree) CategoryMapsTest.tree(ctx);
        Thread.sleep(5);
        // The pauses keep the two versions and the change after them at different moments.
        int version = ctx.getCatalogMgr().insertNewVersion(t, "NAMED", "before");
        Thread.sleep(5);
        ctx.getCatalogMgr().insertNewVersion(t, "NAMED", "now");
        int winter = t.addCategory(t.getRootCategory(), "winter").getId();
        // The rollback job takes the tree as "ctr_id" and the version to return to as
        // "version_id".
        ScheduleStatus done = run(ctx, ExecutableEnum.CTR_ROLLBACK_ENUM, "ctr_id", t.getId(), "version_id", version);
        assertEquals(done.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, done.getStatusEnum());
        // Only one change, adding winter, came after the version, so one change is undone.
        assertTrue(done.getReturnValue(), done.getReturnValue().indexOf("1 changes undone") >= 0);
        assertNull(t.getCategory(winter));
        ctx.getDBContext().cleanUp();
    }

    @Test
    public void aDeleteJobDeletesAFreeHierarchyWithItsMapsButNotOneInUse() throws Exception
    {
        AustinContext ctx = EnqueueTest.session();
        ICategoryTree used = CategoryMapsTest.tree(ctx);
        CategoryMapsTest.catalog(ctx, used);
        ICategoryTree free = CategoryMapsTest.tree(ctx);
        ICategoryTree other = CategoryMapsTest.tree(ctx);
        // The map from free to other lets the test check that deleting free also removes the maps
        // that start from it.
        free.getCategoryTreeMap(other).setMappings(free.getRootCategory(), new ArrayList(Collections.singletonList(other.getRootCategory())));
        ctx.getDBContext().cleanUp();

        // used is a catalog's primary hierarchy, so the delete job ends in ERROR and the hierarchy
        // is still there.
        assertEquals(ScheduleStatusEnum.ERROR_ENUM, run(ctx, ExecutableEnum.CTR_DELETE_ENUM, "ctr_id", used.getId(), "unused", 0).getStatusEnum());
        assertTrue(ctx.getCatalogMgr().getCategoryTreeById(used.getId()) != null);
        ScheduleStatus done = run(ctx, ExecutableEnum.CTR_DELETE_ENUM, "ctr_id", free.getId(), "unused", 0);
        assertEquals(done.getReturnValue(), ScheduleStatusEnum.COMPLETED_ENUM, done.getStatusEnum());
        assertNull(ctx.getCatalogMgr().getCategoryTreeById(free.getId()));
        // After the delete, no hierarchy map listing row has free's id in its first column.
        String[][] maps = QueryExec.getCcmByCompany(ctx, ctx.getCompanyId(), 1, 1);
        for (int i = 0; i < maps.length; i++)
        {
            assertTrue(!maps[i][0].equals("" + free.getId()));
        }
        ctx.getDBContext().cleanUp();
    }
}
