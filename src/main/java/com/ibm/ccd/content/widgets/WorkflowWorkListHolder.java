package com.ibm.ccd.content.widgets;

import com.ibm.ccd.workflow.interfaces.ICollaborationArea;
import com.ibm.ccd.workflow.interfaces.IStepAtPath;

/**
 * The entries of a step of a collaboration area that a screen works on (WorkflowStepScreen).
 */
public class WorkflowWorkListHolder extends WorkListHolder
{
    private final ICollaborationArea area;
    private final IStepAtPath step;

    /**
     * Keeps the area and step as given; neither is checked here, so both getters can return null.
     */
    public WorkflowWorkListHolder(ICollaborationArea area, IStepAtPath step)
    {
        this.area = area;
        this.step = step;
    }

    public ICollaborationArea getCollaborationArea()
    {
        return area;
    }

    public IStepAtPath getWorkflowStep()
    {
        return step;
    }
}
