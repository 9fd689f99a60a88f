package com.ibm.ccd.workflow.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.WorkflowStepTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.workflow.common.WorkflowDeadline;
import com.ibm.ccd.workflow.common.WorkflowPerformer;

/**
 * A step of a workflow: its kind, performers, exit values and the steps each leads to, deadline,
 * attribute collections, notifications and script.
 */
public interface IWorkflowStep
{
    int getId();

    /**
     * Exit values lead to next steps by this name, not by id; getDisplayName is only for showing.
     */
    String getName();

    /** The name shown: a system step's localized kind, the name for the others. */
    String getDisplayName();

    String getDesc();

    WorkflowStepTypeEnum getStepType();

    /**
     * For a step inside a nested workflow, this is that nested workflow, not the collaboration
     * area's.
     */
    IWorkflow getWorkflow();

    /** The step's performers (WorkflowPerformer). */
    ArrayList getPerformers();

    /** True when the user is a performer of the step, himself or through one of his roles. */
    boolean isPerformer(AustinContext ctx, int userId) throws AustinException;

    /** The step's exit values (String). */
    Set getExitValues();

    /**
     * setNextStepsForExitValue with add true also adds a new exit value, together with its next
     * steps.
     */
    void addExitValue(String exitValue);

    /** The names of the steps the exit value leads to. */
    ArrayList getNextStepsForExitValue(String exitValue);

    /** Sets the steps the exit value leads to (adding the exit value when add is true and it is new). */
    void setNextStepsForExitValue(String exitValue, ArrayList stepNames, boolean add);

    /**
     * When the step has none, the collaboration area's deadline applies.
     */
    WorkflowDeadline getDeadline();

    void setDeadline(WorkflowDeadline deadline);

    String getEntryNotifications();

    String getDeadlineNotifications();

    boolean getAddEntriesFlag();

    boolean getRecategorizeFlag();

    boolean getReserveEntriesFlag();

    int getViewId();

    /** The views of the step's entries (view id to view), kept with the step. */
    HashMap getViews();

    /**
     * Takes the same shape as getViews: view id to view.
     */
    void setViews(HashMap views);

    /**
     * The hierarchies whose locations the step's entries may use: each hierarchy's id (as text) to
     * "true" when the step may change the entries' availability there.
     */
    java.util.Map getLocationHierarchyAvailabilities();

    /**
     * Takes the same map shape as getLocationHierarchyAvailabilities: hierarchy id as text to
     * "true".
     */
    void setLocationHierachyAvailabilities(java.util.Map availabilities);

    /** Fills the maps (name to id, as text) with the step's attribute collections: edited, required, edited once reserved. */
    void getHashMapsOfAttrGroupsFromStepViews(HashMap entry, HashMap allocate, HashMap reservation) throws AustinException;

    /** Fills the lists with the ids of the step's attribute collections: edited, required, edited once reserved. */
    void getArrayListsOfAttrGroupsFromStepViews(ArrayList entry, ArrayList allocate, ArrayList reservation);

    /** The document store path of the step's script; "" when it has none. */
    String getScriptPath();

    /** Moves the step's script to the path. */
    void renameScript(String path) throws AustinException;
}
