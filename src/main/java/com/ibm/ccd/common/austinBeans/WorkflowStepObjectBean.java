package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.workflow.interfaces.IStepAtPath;

/**
 * The step of a collaboration area picked in a wizard step (SelectWorkflowStep); null until one
 * is picked.
 */
public class WorkflowStepObjectBean
{
    private IStepAtPath bean = null;

    public IStepAtPath getBean()
    {
        return bean;
    }

    public void setBean(IStepAtPath bean)
    {
        this.bean = bean;
    }

    /** The path of the step picked; "" when none is. */
    public String getName()
    {
        // Null gives "" rather than null, so a page can show the name without checking for a pick.
        return (bean == null) ? "" : bean.getPath();
    }
}
