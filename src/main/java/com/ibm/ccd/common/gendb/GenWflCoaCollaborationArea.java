package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of twfl_coa_collaboration_area: a collaboration area of a company.
 */
public class GenWflCoaCollaborationArea
{
    /**
     * All fields are final, so a change means a new instance passed to save.
     */
    private final int id;
    private final int companyId;
    private final String name;
    private final String desc;
    private final int workflowId;
    private final String containerType;
    private final int srcContainerId;
    private final int containerId;
    private final int objectGroupId;
    /**
     * Stored as "Y"/"N"; only "Y" reads as true.
     */
    private final boolean deleteOnExit;
    private final boolean addEntries;
    /**
     * null is stored as NULL and read back as null.
     */
    private final Date deadlineDate;
    /**
     * Stored as NULL when negative and read back as -1. For example, -5 is saved as NULL and
     * becomes -1, and 0 stays 0 ms.
     */
    private final long deadlineDuration;

    public GenWflCoaCollaborationArea(int id, int companyId, String name, String desc, int workflowId, String containerType, int srcContainerId,
        int containerId, int objectGroupId, boolean deleteOnExit, boolean addEntries, Date deadlineDate, long deadlineDuration)
    {
        this.id = id;
        this.companyId = companyId;
        this.name = name;
        this.desc = desc;
        this.workflowId = workflowId;
        this.containerType = containerType;
        this.srcContainerId = srcContainerId;
        this.containerId = containerId;
        this.objectGroupId = objectGroupId;
        this.deleteOnExit = deleteOnExit;
        this.addEntries = addEntries;
        this.deadlineDate = deadlineDate;
        this.deadlineDuration = deadlineDuration;
    }

    public int getId() { return id; }
    public int getCompanyId() { return companyId; }
    public String getName() { return name; }
    /**
     * NULL reads as "", so save writes "" for a missing description.
     */
    public String getDesc() { return desc == null ? "" : desc; }
    public int getWorkflowId() { return workflowId; }
    /** CATALOG or CATEGORY_TREE: the kind of the source container. */
    public String getContainerType() { return containerType; }
    public int getSrcContainerId() { return srcContainerId; }
    /** The container the area works in: its own catalog, or the source hierarchy. */
    public int getContainerId() { return containerId; }
    public int getObjectGroupId() { return objectGroupId; }
    public boolean getDeleteOnExit() { return deleteOnExit; }
    public boolean getAddEntries() { return addEntries; }
    /** The default deadline of the area's steps: a date (null: none) or a duration in ms (-1: none). */
    public Date getDeadlineDate() { return deadlineDate; }
    public long getDeadlineDuration() { return deadlineDuration; }
}
