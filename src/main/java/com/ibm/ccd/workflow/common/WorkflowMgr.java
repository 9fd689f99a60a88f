package com.ibm.ccd.workflow.common;

import java.util.HashMap;

import com.ibm.ccd.common.cache.WorkflowQueryCacheManager;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationArea;
import com.ibm.ccd.common.gendb.GenWflCoaCollaborationAreaTable;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDefTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * The session's workflows and collaboration areas. A workflow is read through the workflow
 * cache, shared by all sessions, and each request gets a copy of its own; the areas read are kept
 * in the session until clearCollaborationAreaCache.
 */
public class WorkflowMgr
{
    private final AustinContext ctx;
    /** Area id (Integer) to area. */
    private final HashMap areas = new HashMap();

    public WorkflowMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** A new workflow of the company for entries of the container type (CATALOG or CATEGORY_TREE), not stored yet. */
    public IWorkflow newWorkflow(String name, String containerType) throws AustinException
    {
        try
        {
            return new Workflow(ctx, name, containerType, ctx.getSecurityContext().getDefaultObjectGroupId());
        }
        catch (java.sql.SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
    }

    /** The company's workflow of the id; null when there is none. */
    public IWorkflow getWorkflowById(int id) throws AustinException
    {
        WorkflowQueryCacheManager cache = WorkflowQueryCacheManager.getInstance();
        // The cache is shared by all sessions and companies, so the company check below follows
        // every read, from the cache or not.
        Workflow w = (Workflow) cache.get(Integer.valueOf(id));
        if (w == null)
        {
            w = Workflow.load(ctx, id);
            if (w == null)
            {
                return null;
            }
            // Only workflows that were found are cached; an unknown id goes to the database on
            // every call.
            cache.put(Integer.valueOf(id), w);
        }
        // The caller gets a copy, never the cached instance. A workflow of another company reads
        // as none.
        return (w.getCompanyId() == ctx.getCompanyId()) ? w.copy(ctx) : null;
    }

    /** The company's workflow of the name; null when there is none. */
    public IWorkflow getWorkflowByName(String name) throws AustinException
    {
        GenWflWfdWorkflowDef row = GenWflWfdWorkflowDefTable.getByName(ctx, ctx.getCompanyId(), name);
        return (row == null) ? null : getWorkflowById(row.getId());
    }

    /**
     * Deletes the workflow unless a collaboration area runs it or another workflow nests it, in its
     * own transaction; what was done, as a message.
     */
    public String cleanUpWorkflowById(int id) throws AustinException
    {
        // Going through getWorkflowById makes another company's id read as no workflow.
        Workflow w = (Workflow) getWorkflowById(id);
        if (w == null)
        {
            return ctx.getMessage(ResourceList.WORKFLOW_INFO_NO_WORKFLOWS_AVAILABLE);
        }
        // Both refusals return before the transaction starts, so nothing is written when the
        // workflow is in use.
        GenWflCoaCollaborationArea[] users = GenWflCoaCollaborationAreaTable.getByWflId(ctx, id);
        if (users.length > 0)
        {
            StringBuffer names = new StringBuffer();
            for (int i = 0; i < users.length; i++)
            {
                // Joins the area names with commas, e.g. "A, B", for the message.
                names.append(i == 0 ? "" : ", ").append(users[i].getName());
            }
            return ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_WORKFLOW_USED_BY_COLLABORATION_AREAS"), new Object[] { w.getName(), names });
        }
        java.util.ArrayList nesting = w.getNestingWorkflowNames();
        if (!nesting.isEmpty())
        {
            return ctx.getMessage(ResourceList.getId("WORKFLOW_ERROR_WORKFLOW_NESTED_IN"), new Object[] { w.getName(), nesting });
        }
        // The delete runs in its own transaction: committed when toDB succeeds, rolled back when
        // it throws AustinException.
        ctx.getDBContext().useTransaction();
        try
        {
            w.toDB(1);
            ctx.getDBContext().commit();
        }
        catch (AustinException e)
        {
            ctx.getDBContext().rollback();
            throw e;
        }
        return ctx.getMessage(ResourceList.getId("WORKFLOW_INFO_WORKFLOW_DELETED"), new Object[] { w.getName() });
    }

    // collaboration areas

    /** A new collaboration area of the company running the workflow on the container's entries, not stored yet. */
    public ICollaborationArea newCollaborationArea(String name, IWorkflow workflow, IContainer container)
    {
        CollaborationArea a = new CollaborationArea(ctx);
        a.setName(name);
        a.setWorkflow(workflow);
        a.setSrcContainer(container);
        return a;
    }

    /** The company's area of the id; null when there is none. */
    public ICollaborationArea getCollaborationAreaById(int id) throws AustinException
    {
        Integer key = Integer.valueOf(id);
        // Areas are kept per session and not copied. Each call returns the same instance until
        // clearCollaborationAreaCache or forget drops it.
        CollaborationArea a = (CollaborationArea) areas.get(key);
        if (a == null)
        {
            GenWflCoaCollaborationArea row = GenWflCoaCollaborationAreaTable.getById(ctx, id);
            // The company check comes before the put, so the session map only ever holds the
            // company's areas.
            if (row == null || row.getCompanyId() != ctx.getCompanyId())
            {
                return null;
            }
            a = CollaborationArea.load(ctx, row);
            areas.put(key, a);
        }
        return a;
    }

    /** The company's area of the name; null when there is none. */
    public ICollaborationArea getCollaborationAreaByName(String name) throws AustinException
    {
        GenWflCoaCollaborationArea row = GenWflCoaCollaborationAreaTable.getByName(ctx, ctx.getCompanyId(), name);
        return (row == null) ? null : getCollaborationAreaById(row.getId());
    }

    /** Forgets the areas read in the session (the next read reads them again). */
    public void clearCollaborationAreaCache()
    {
        areas.clear();
    }

    /**
     * Drops one area so its next read reloads it from the database.
     */
    void forget(int areaId)
    {
        areas.remove(Integer.valueOf(areaId));
    }
}
