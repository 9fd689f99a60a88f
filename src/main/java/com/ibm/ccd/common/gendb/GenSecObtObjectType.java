package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_obt_object_type: a kind of object whose actions roles are granted (Catalog,
 * Hierarchy, Screen, each page...). An object action "Type__action" belongs to the type named by
 * its prefix. defaultObg "Y": the type's actions are granted system-wide (the company's default
 * group); "N": per access control group.
 */
public class GenSecObtObjectType
{
    private int id = -1;
    private String name = "";
    private String desc = "";
    /**
     * Only Y and N carry meaning. Unlike name and desc, the setter neither checks nor replaces
     * null.
     */
    private String defaultObg = "N";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = (name == null) ? "" : name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = (desc == null) ? "" : desc; }
    public String getDefaultObg() { return defaultObg; }
    public void setDefaultObg(String defaultObg) { this.defaultObg = defaultObg; }
}
