package com.ibm.ccd.workflow.interfaces;

/**
 * A step where an entry of a collaboration area can wait: a step of the area's workflow, or of a
 * workflow a nested workflow step runs, named by the ids of the steps leading down to it.
 */
public interface IStepAtPath
{
    /** The id of the step itself. */
    int getId();

    /**
     * The same step reached through two nested workflow steps gives two values with different id
     * paths.
     */
    IWorkflowStep getStep();

    /** The ids of the steps from the outer workflow down to this one, joined by '/'. */
    String getIdPath();

    /** The names of those steps, joined by '/'. */
    String getPath();
}
