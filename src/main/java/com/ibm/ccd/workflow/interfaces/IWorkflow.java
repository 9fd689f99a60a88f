package com.ibm.ccd.workflow.interfaces;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.workflow.common.WorkflowDeadline;

/**
 * A workflow: the steps the entries of a catalog or hierarchy go through in a collaboration area,
 * each step's exit values leading to the next steps. A workflow is edited in the session (the step
 * setup adds and replaces steps) and stored by toDB.
 */
public interface IWorkflow
{
    /**
     * The id of the workflow itself; getStepById answers only steps of this workflow, while
     * StepAtPath.getById finds the workflow from a step id alone.
     */
    int getId();

    /**
     * The workflow's own name; its steps lead to one another by step names, which getStep
     * resolves.
     */
    String getName();

    void setName(String name);

    String getDesc();

    void setDesc(String desc);

    /** CATALOG or CATEGORY_TREE (ContainerTypeEnum db): what its entries are. */
    String getContainerType();

    /** Sets what its entries are, while it is new (the workflow setup). */
    void setContainerType(String containerType);

    int getObjectGroupId();

    void setObjectGroupId(int objectGroupId);

    /** The step of the name; null when there is none. */
    IWorkflowStep getStep(String name);

    /** The step of the id; null when there is none. */
    IWorkflowStep getStepById(int id);

    /** The workflow's own steps (not those of the workflows its nested workflow steps run), in order. */
    Collection getOuterSteps();

    /** The spec nodes (INode) of the attribute collections of all its steps. */
    ArrayList getUnionOfAllNodes() throws AustinException;

    /** The script a step gets when one is added to it. */
    String getDefaultScriptForStep();

    /**
     * A step made with the values given, not added to the workflow (replaceStep puts it in place
     * of another). performers: WorkflowPerformer; exitValues: String; node ids: attribute
     * collection ids (Integer or String) the step edits, requires and edits once reserved.
     */
    IWorkflowStep createStep(String name, String desc, WorkflowStepTypeEnum type, ArrayList performers, Set exitValues,
        WorkflowDeadline deadline, ArrayList entryNodeIds, ArrayList allocateNodeIds, ArrayList reservationNodeIds, String scriptPath,
        String entryNotifications, String deadlineNotifications, boolean addEntries, boolean recategorize, boolean reserveEntries, int viewId,
        int stepId);

    /** Adds a new step made with the values given (see createStep). */
    IWorkflowStep addStep(String name, String desc, WorkflowStepTypeEnum type, ArrayList performers, Set exitValues, WorkflowDeadline deadline,
        ArrayList entryNodeIds, ArrayList allocateNodeIds, ArrayList reservationNodeIds, String scriptPath, String entryNotifications,
        String deadlineNotifications, boolean addEntries, boolean recategorize, boolean reserveEntries, int viewId);

    /** Puts the new step in the place of the old one; the steps leading to the old one lead to the new one. */
    void replaceStep(IWorkflowStep oldStep, IWorkflowStep newStep);

    /**
     * Stores the workflow: mode 0 adds it, 1 deletes it, 2 saves its changes. Returns the number
     * of workflows changed.
     */
    int toDB(int mode) throws AustinException;
}
