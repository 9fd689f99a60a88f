package com.ibm.ccd.common.gendb;

/**
 * A row of twfl_wfd_workflow_def: a workflow of a company.
 */
public class GenWflWfdWorkflowDef
{
    /**
     * All fields are final, so a change means a new instance passed to save.
     */
    private final int id;
    private final int companyId;
    private final String name;
    private final String desc;
    private final String containerType;
    private final int objectGroupId;
    /**
     * Read as 'F' when the column is NULL or empty, otherwise as its first character. save writes
     * it back as a one-character string.
     */
    private final char guiAvailable;

    public GenWflWfdWorkflowDef(int id, int companyId, String name, String desc, String containerType, int objectGroupId, char guiAvailable)
    {
        this.id = id;
        this.companyId = companyId;
        this.name = name;
        this.desc = desc;
        this.containerType = containerType;
        this.objectGroupId = objectGroupId;
        this.guiAvailable = guiAvailable;
    }

    public int getId() { return id; }
    public int getCompanyId() { return companyId; }
    public String getName() { return name; }
    /**
     * NULL reads as "", so save writes "" for a missing description.
     */
    public String getDesc() { return desc == null ? "" : desc; }
    /** CATALOG or CATEGORY_TREE (ContainerTypeEnum db): what the workflow's entries are. */
    public String getContainerType() { return containerType; }
    public int getObjectGroupId() { return objectGroupId; }
    /** T when the workflow has a drawing to show, F otherwise. */
    public char getGuiAvailable() { return guiAvailable; }
}
