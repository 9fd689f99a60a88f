package com.ibm.ccd.workflow.common.steps;

import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;

/**
 * A step of any kind other than a nested workflow step: what it does with the entries that enter
 * it follows from its kind (see the collaboration area).
 */
public class GenericStep extends AbstractStep
{
    /**
     * The kind is passed on as given; a nested workflow step has its own class with its kind
     * fixed.
     */
    public GenericStep(WorkflowStepTypeEnum type)
    {
        super(type);
    }
}
