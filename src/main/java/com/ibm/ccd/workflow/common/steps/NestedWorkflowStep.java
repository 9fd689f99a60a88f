package com.ibm.ccd.workflow.common.steps;

import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.gendb.GenWflWfdWorkflowDef;

/**
 * A step that runs another workflow: an entry that enters it goes through the nested workflow's
 * steps, and leaves it with SUCCESS or FAILURE as it reaches that workflow's success or failure step.
 */
public class NestedWorkflowStep extends AbstractStep
{
    private GenWflWfdWorkflowDef nested;

    /**
     * Every instance has the nested workflow kind, so no kind is taken here.
     */
    public NestedWorkflowStep()
    {
        super(WorkflowStepTypeEnum.NESTED_WORKFLOW_ENUM);
    }

    /** The workflow the step runs (its row); null while none is set. */
    public GenWflWfdWorkflowDef getNestedWorkflowDb()
    {
        return nested;
    }

    public void setNestedWorkflow(GenWflWfdWorkflowDef nested)
    {
        this.nested = nested;
    }

    /**
     * -1 stands for no nested workflow set, so callers can test the id instead of the row for
     * null.
     */
    public int getNestedWorkflowId()
    {
        return (nested == null) ? -1 : nested.getId();
    }
}
