/*
 * Holds one data source row as a mutable bean. The constructor order matches the column order
 * GenCtgDsoDataSourceTable reads.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_dso_data_source: a data source of imports.
 */
public class GenCtgDsoDataSource
{
    /**
     * A value below 1 means the row is not yet stored; GenCtgDsoDataSourceTable.insert then fills
     * it from dso_seq through setId.
     */
    private int id;
    private int cmpId;
    private String name;
    /**
     * Stored in the dso_protocol column.
     */
    private String protocolId;
    private String details;

    public GenCtgDsoDataSource(int id, int cmpId, String name, String protocolId, String details)
    {
        this.id = id;
        this.cmpId = cmpId;
        this.name = name;
        this.protocolId = protocolId;
        this.details = details;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** DataSourceTypeEnum db. */
    public String getProtocolId() { return protocolId; }
    public void setProtocolId(String protocolId) { this.protocolId = protocolId; }
    /** The type's settings as a query string. */
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
}
