/*
 * Holds one version row as six immutable values: its id, the kind and id of the object it belongs
 * to, and its name, type and date.
 */
package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tctg_ver_version: a version of a catalog or hierarchy.
 */
public class GenCtgVerVersion
{
    private final int id;
    private final String objectType;
    private final int objectId;
    private final String name;
    private final String type;
    /**
     * The constructor stores this Date reference and the getter returns the same reference, so a
     * caller that changes the returned Date changes this row's date.
     */
    private final Date date;

    public GenCtgVerVersion(int id, String objectType, int objectId, String name, String type, Date date)
    {
        this.id = id;
        this.objectType = objectType;
        this.objectId = objectId;
        this.name = name;
        this.type = type;
        this.date = date;
    }

    public int getId() { return id; }
    public String getObjectType() { return objectType; }
    public int getObjectId() { return objectId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public Date getDate() { return date; }
}
