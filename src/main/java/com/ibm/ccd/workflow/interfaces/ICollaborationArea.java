package com.ibm.ccd.workflow.interfaces;

import java.util.ArrayList;

import com.ibm.ccd.common.enums.gen.WorkEntryStateEnum;
import com.ibm.ccd.common.enums.gen.WorkflowPerformerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.common.WorkflowDeadline;

/**
 * A collaboration area: where entries of a catalog or hierarchy (its source) go through a
 * workflow. An entry checked out of the source into the area passes the initial step and waits in
 * the steps it leads to; a user who performs a step moves the entries waiting there on with one of
 * the step's exit values, until they reach the success step (their values go back to the source)
 * or the failure step (their changes are dropped).
 */
public interface ICollaborationArea
{
    /**
     * The stepIdPath arguments below are IStepAtPath.getIdPath values of this area's steps: a step
     * inside a nested workflow is named by the nested workflow step's id, '/', and its own id.
     */
    int getId();

    String getName();

    void setName(String name);

    String getDesc();

    void setDesc(String desc);

    IWorkflow getWorkflow() throws AustinException;

    /**
     * The workflow's container type says whether its entries are a catalog's or a hierarchy's, as
     * the area's source is.
     */
    void setWorkflow(IWorkflow workflow);

    /** The catalog or hierarchy whose entries go through the area. */
    IContainer getSrcContainer() throws AustinException;

    /**
     * The source decides getContainer: a catalog source gives the area a catalog of its own, and a
     * hierarchy source is used as it is.
     */
    void setSrcContainer(IContainer container);

    /** The container the area's entries are in: its own catalog, or the source hierarchy. */
    IContainer getContainer() throws AustinException;

    int getObjectGroupId();

    void setObjectGroupId(int objectGroupId);

    /** The administrators (WorkflowPerformer): users, then roles. */
    ArrayList getAdminPerformers();

    /** Replaces the administrators of the kind. */
    void setAdminPerformers(ArrayList performers, WorkflowPerformerTypeEnum type);

    /** True when the user (by name) administers the area, himself or through a role. */
    boolean isUserAdmin(String username) throws AustinException;

    /** The deadline of the steps that have none of their own; null when none. */
    WorkflowDeadline getDeadline();

    /**
     * A step's own deadline comes first; this one applies only to the steps that have none.
     */
    void setDeadline(WorkflowDeadline deadline);

    boolean getDeleteOnExitFlag();

    void setDeleteOnExitFlag(boolean flag);

    boolean getAddEntriesAllowedFlag();

    void setAddEntriesAllowedFlag(boolean flag);

    /**
     * True when any step holds an entry; deleting the area with toDB(1) drops those entries'
     * changes.
     */
    boolean hasEntries() throws AustinException;

    /** The number of entries waiting in the step (by its id path). */
    int getEntryCount(String stepIdPath) throws AustinException;

    /** The ids of the entries (in the area's container) waiting in the step (by its id path). */
    int[] getEntryIds(String stepIdPath) throws AustinException;

    /** The steps (IStepAtPath) entries can wait in: the workflow's steps, nested ones under their nested step. */
    ArrayList getStepsAtPath() throws AustinException;

    /** The step of the id path; null when the workflow has none. */
    IStepAtPath getStepAtPath(String stepIdPath) throws AustinException;

    /**
     * Checks the entry of the source out into the area: a catalog's item is copied into the area's
     * catalog; the entry passes the initial step. CHECKOUT_FAILED when it is in the area already,
     * the source has no such entry or the copy's values do not validate; getCheckOutFailure says which.
     */
    WorkEntryStateEnum checkOutEntry(int srcEntryId) throws AustinException;

    /** Why checkOutEntry last answered CHECKOUT_FAILED (a message). */
    String getCheckOutFailure();

    /** Adds an entry made in the area's container to the step (one whose add entries flag is set). */
    void addEntryToStep(int entryId, String stepIdPath) throws AustinException;

    /**
     * Moves the entries waiting in the step on with the exit value, as the user; the number moved.
     * A user who performs neither the step nor administers the area moves none; an entry reserved
     * by another user stays.
     */
    int moveEntriesToNextStep(int[] entryIds, String stepIdPath, String exitValue) throws AustinException;

    /** Reserves the entries waiting in the step for the user; the number reserved. */
    int reserveEntries(int[] entryIds, String stepIdPath) throws AustinException;

    /** Releases the user's reservation of the entries (an administrator's: anyone's); the number released. */
    int releaseEntries(int[] entryIds, String stepIdPath) throws AustinException;

    /** The id of the user who reserved the entry in the step; -1 when it is not reserved. */
    int getReservedBy(int entryId, String stepIdPath) throws AustinException;

    /** Moves on the entries whose time in a step is up (exit value TIMEOUT) and runs the waiting automated steps. */
    void refresh() throws AustinException;

    /**
     * Stores the area: mode 0 adds it (with its catalog), 1 deletes it (its entries' changes are
     * dropped), 2 saves its changes. Returns the number of areas changed.
     */
    int toDB(int mode) throws AustinException;
}
