package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_obg_object_group: an access control group of one company. Objects (catalogs,
 * hierarchies, documents...) belong to a group, and roles hold object actions within it. A new
 * group has id -1 until stored.
 */
public class GenSecObgObjectGroup
{
    /**
     * -1 marks a group not yet stored; insert replaces it.
     */
    private int id = -1;
    private int companyId = -1;
    private String name = "";
    private String description = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCompanyId() { return companyId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }
    public String getName() { return name; }
    /**
     * Null is stored as an empty string, so getName never returns null.
     */
    public void setName(String name) { this.name = (name == null) ? "" : name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = (description == null) ? "" : description; }
}
