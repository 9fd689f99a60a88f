/*
 * Carries one catalog-to-catalog export row as mutable fields. The all-arguments constructor takes
 * values in the same order as the SELECT columns of GenCtgCceCtlgCtlgExportTable, and that class
 * reads the getters to build its insert and update parameters. No field is checked or defaulted
 * here.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_cce_ctlg_ctlg_export: a catalog-to-catalog export.
 */
public class GenCtgCceCtlgCtlgExport
{
    /**
     * Company and id together identify the row: the table's update and delete match on both.
     */
    private int cmpId;
    /**
     * Values below 1 mean unassigned; GenCtgCceCtlgCtlgExportTable.insert then draws one from
     * cce_seq and sets it here.
     */
    private int id;
    /**
     * getByName looks exports up by this name within the company, and getByCompany sorts on its
     * upper-cased form.
     */
    private String name;
    private String type;
    private int srcCatalogId;
    private int selectionId;
    private int srcVersionId;
    private int otherVersionId;
    private int dstCatalogId;
    private int mapId;
    /**
     * Kept as one string; nothing here splits or checks it.
     */
    private String diffTypes;
    private int jobId;
    private int requestId;
    /**
     * Paths are stored as text and may be null when read back, since the table casts the columns
     * directly.
     */
    private String scriptPath;
    private String paramsDocPath;

    /**
     * Many arguments share the int type, so swapping two ids still compiles; keep the order
     * matching the SELECT column list.
     */
    public GenCtgCceCtlgCtlgExport(int cmpId, int id, String name, String type, int srcCatalogId, int selectionId, int srcVersionId, int otherVersionId, int dstCatalogId, int mapId, String diffTypes, int jobId, int requestId, String scriptPath, String paramsDocPath)
    {
        this.cmpId = cmpId;
        this.id = id;
        this.name = name;
        this.type = type;
        this.srcCatalogId = srcCatalogId;
        this.selectionId = selectionId;
        this.srcVersionId = srcVersionId;
        this.otherVersionId = otherVersionId;
        this.dstCatalogId = dstCatalogId;
        this.mapId = mapId;
        this.diffTypes = diffTypes;
        this.jobId = jobId;
        this.requestId = requestId;
        this.scriptPath = scriptPath;
        this.paramsDocPath = paramsDocPath;
    }

    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** CatalogCatalogExportTypeEnum db. */
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getSrcCatalogId() { return srcCatalogId; }
    public void setSrcCatalogId(int srcCatalogId) { this.srcCatalogId = srcCatalogId; }
    public int getSelectionId() { return selectionId; }
    public void setSelectionId(int selectionId) { this.selectionId = selectionId; }
    public int getSrcVersionId() { return srcVersionId; }
    public void setSrcVersionId(int srcVersionId) { this.srcVersionId = srcVersionId; }
    public int getOtherVersionId() { return otherVersionId; }
    public void setOtherVersionId(int otherVersionId) { this.otherVersionId = otherVersionId; }
    public int getDstCatalogId() { return dstCatalogId; }
    public void setDstCatalogId(int dstCatalogId) { this.dstCatalogId = dstCatalogId; }
    public int getMapId() { return mapId; }
    public void setMapId(int mapId) { this.mapId = mapId; }
    public String getDiffTypes() { return diffTypes; }
    public void setDiffTypes(String diffTypes) { this.diffTypes = diffTypes; }
    public int getJobId() { return jobId; }
    public void setJobId(int jobId) { this.jobId = jobId; }
    public int getRequestId() { return requestId; }
    public void setRequestId(int requestId) { this.requestId = requestId; }
    public String getScriptPath() { return scriptPath; }
    public void setScriptPath(String scriptPath) { this.scriptPath = scriptPath; }
    public String getParamsDocPath() { return paramsDocPath; }
    public void setParamsDocPath(String paramsDocPath) { this.paramsDocPath = paramsDocPath; }
}
