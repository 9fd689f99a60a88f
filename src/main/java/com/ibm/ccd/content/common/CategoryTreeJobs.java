package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.scheduler.common.Executable;
import com.ibm.ccd.scheduler.common.Job;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

/**
 * The jobs of hierarchies the scheduler runs (executables.properties): a hierarchy's delete
 * (CTR_DELETE, parameter ctr_id), its rollback to a version (CTR_ROLLBACK, ctr_id and version_id)
 * and the load of a hierarchy map into the items (CCMUPDATEITEMS, src_cat_tree_id and
 * dst_cat_tree_id). Each holds its hierarchy's lock while it works, in one transaction.
 */
public abstract class CategoryTreeJobs implements Executable
{
    /** The job's work on the hierarchy (locked, in a transaction); the run's return value. */
    protected abstract String work(AustinContext ctx, Job job, CategoryTree tree, RunningInfoPlus run) throws AustinException;

    /**
     * Runs the job's work while holding the hierarchy's lock, in one transaction; a missing
     * hierarchy or a lock held elsewhere fails the run before any work is done.
     */
    public String execute(AustinContext ctx, Job job, RunningInfoPlus run) throws Exception
    {
        // Delete and Rollback name their hierarchy in ctr_id; the map load has no ctr_id and names
        // its source hierarchy in src_cat_tree_id.
        String param = (job.getAttributes().getValue("ctr_id") != null) ? "ctr_id" : "src_cat_tree_id";
        // A missing or non-numeric id becomes -1.
        int treeId = StringUtils.checkInt(job.getAttributes().getValue(param), -1);
        CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(treeId);
        if (tree == null)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_NO_LONGER_EXISTS, null));
        }
        // The lock is taken only once the hierarchy is found, so a missing hierarchy never holds a
        // lock.
        if (!ctx.getLockMgr().acquireMasterLock(LockObjectEnum.CATEGORY_TREE_ENUM, treeId))
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.CATEGORY_ERROR_TREE_ALREADY_IN_USE, null));
        }
        try
        {
            ctx.getDBContext().useTransaction();
            String result = work(ctx, job, tree, run);
            ctx.getDBContext().commit();
            return result;
        }
        finally
        {
            // This runs on every exit; when work or the commit throws, the commit is skipped and
            // this rollback comes first. The lock is released only after it.
            ctx.getDBContext().rollback();
            ctx.getLockMgr().releaseMasterLock(LockObjectEnum.CATEGORY_TREE_ENUM, treeId);
        }
    }

    /** Deletes the hierarchy, unless it is in use, with its categories, their values and history, its maps and the items' places in it. */
    public static class Delete extends CategoryTreeJobs
    {
        protected String work(AustinContext ctx, Job job, CategoryTree tree, RunningInfoPlus run) throws AustinException
        {
            // A non-null answer is the message saying why the hierarchy can't go, and it becomes
            // the run's error.
            String inUse = tree.checkIfCanDelete(false);
            if (inUse != null)
            {
                throw new AustinException(inUse);
            }
            // The rows that refer to the hierarchy go first, then the hierarchy itself in toDB(1).
            // All of it is one transaction, so a failure in toDB keeps these rows too.
            Object[] key = new Object[] { Integer.valueOf(tree.getId()) };
            // The hierarchy may be either end of a map, so the same id is bound to both
            // placeholders.
            DbAccess.update(ctx, "DELETE FROM tctg_ccm_category_category_map WHERE ccm_src_ctr_id = ? OR ccm_dst_ctr_id = ?", new Object[] { key[0], key[0] });
            DbAccess.update(ctx, "DELETE FROM tctg_icm_item_category_map WHERE icm_category_tree_id = ?", key);
            DbAccess.update(ctx, "DELETE FROM tctg_cah_category_history WHERE cah_ctr_id = ?", key);
            run.debug("maps, item places and category history of " + tree.getName() + " deleted");
            // Half of the progress is the dependent rows; the rest is the hierarchy.
            run.setProgress(50);
            tree.toDB(1, new EntryValidationErrors());
            run.setProgress(100);
            return MessageBundle.format(MessageBundle.getText("CATEGORY_TREE_DELETED"), new Object[] { tree.getName() });
        }
    }

    /** Rolls the hierarchy's categories back to the version. */
    public static class Rollback extends CategoryTreeJobs
    {
        protected String work(AustinContext ctx, Job job, CategoryTree tree, RunningInfoPlus run) throws AustinException
        {
            // A missing or non-numeric version_id is passed as -1; the count it returns is
            // reported in the message.
            int undone = tree.rollbackToVersion(StringUtils.checkInt(job.getAttributes().getValue("version_id"), -1));
            return MessageBundle.format(MessageBundle.getText("CATEGORY_TREE_ROLLED_BACK"), new Object[] { tree.getName(), Integer.valueOf(undone) });
        }
    }

    /** Files the items of the source hierarchy's mapped categories in the categories they map to. */
    public static class LoadMap extends CategoryTreeJobs
    {
        protected String work(AustinContext ctx, Job job, CategoryTree tree, RunningInfoPlus run) throws AustinException
        {
            // A missing or non-numeric dst_cat_tree_id becomes -1.
            CategoryTree dst = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeById(StringUtils.checkInt(job.getAttributes().getValue("dst_cat_tree_id"), -1));
            if (dst == null)
            {
                throw new AustinException(MessageBundle.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_NO_LONGER_EXISTS, null));
            }
            // Reports the number of items actually saved, not the number of categories added.
            int changed = ((CategoryTreeMap) tree.getCategoryTreeMap(dst)).updateItems();
            return MessageBundle.format(MessageBundle.getText("CATEGORY_TREE_MAP_LOADED"), new Object[] { Integer.valueOf(changed), tree.getName(),
                dst.getName() });
        }
    }
}
