/*
 * Holds a staging area's id, company and name. The fields are mutable so that
 * GenDocStaStagingAreaTable.insert can set the id it draws from sta_seq back on the caller's
 * object.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tdoc_sta_staging_area: a staging area.
 */
public class GenDocStaStagingArea
{
    private int id;
    private int cmpId;
    private String name;

    public GenDocStaStagingArea(int id, int cmpId, String name)
    {
        this.id = id;
        this.cmpId = cmpId;
        this.name = name;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
