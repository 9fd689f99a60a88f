package com.ibm.ccd.workflow.common.steps;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * A step where entries of a collaboration area wait: the step, and the ids (and names) of the steps
 * from the area's workflow down to it through nested workflow steps.
 */
public class StepAtPath implements IStepAtPath
{
    private final String idPath;
    private final String path;
    private final IWorkflowStep step;

    public StepAtPath(String idPath, String path, IWorkflowStep step)
    {
        this.idPath = idPath;
        this.path = path;
        this.step = step;
    }

    /** The step of the id (of a workflow of the company) at the top of its own workflow; null when there is none. */
    public static IStepAtPath getById(AustinContext ctx, int stepId) throws AustinException
    {
        ArrayList rows;
        try
        {
            // The join on the workflow definition with the context's company id limits the lookup
            // to that company, so a step of another company's workflow answers null like a missing
            // one.
            rows = ctx.getDBContext().query("SELECT wfs_wfd_id FROM twfl_wfs_workflow_step, twfl_wfd_workflow_def WHERE wfs_id = ?"
                + " AND wfd_id = wfs_wfd_id AND wfd_company_id = ?", new Object[] { Integer.valueOf(stepId), Integer.valueOf(ctx.getCompanyId()) });
        }
        catch (java.sql.SQLException e)
        {
            throw new AustinException(e.getMessage(), e);
        }
        if (rows.isEmpty())
        {
            return null;
        }
        // The first column of the first row is the workflow id; the step is then taken from the
        // workflow the manager loads, not built from the row.
        IWorkflow w = ctx.getWorkflowMgr().getWorkflowById(((Number) ((Object[]) rows.get(0))[0]).intValue());
        IWorkflowStep step = (w == null) ? null : w.getStepById(stepId);
        // The id path and path hold this step alone, so getDepth answers 0 for it.
        return (step == null) ? null : new StepAtPath(String.valueOf(stepId), step.getName(), step);
    }

    public int getId()
    {
        return step.getId();
    }

    public IWorkflowStep getStep()
    {
        return step;
    }

    public String getIdPath()
    {
        return idPath;
    }

    public String getPath()
    {
        return path;
    }

    /** The depth below the area's workflow: 0 for its own steps. */
    public int getDepth()
    {
        // Counts the '/' separators: "12/34/56" has two, so its depth is 2.
        int n = 0;
        for (int i = idPath.indexOf('/'); i >= 0; i = idPath.indexOf('/', i + 1))
        {
            n++;
        }
        return n;
    }

    public String toString()
    {
        return path;
    }
}
