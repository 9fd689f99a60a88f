/*
 * Holds one export row as twenty mutable values that GenCtgSynSyndicationTable reads from and
 * writes to tctg_syn_syndication. The constructor takes them in the order of that table's COLUMNS
 * select, so its select passes r[0] to r[19] straight through. The table's values() builds an
 * array that lists company and id last for both its insert and its update. The setters let a
 * caller change a row it has read, or set a new id, before passing the row back to the table.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_syn_syndication: an export.
 */
public class GenCtgSynSyndication
{
    /**
     * Company id; together with id it forms the key that the table's getById, update and delById
     * match on.
     */
    private int cmpId;
    /**
     * Neither the constructor nor the table's insert assigns this; a caller takes a fresh value
     * from GenCtgSynSyndicationTable.getSequence and sets it before inserting.
     */
    private int id;
    private String type;
    private int mktSpecId;
    private String scriptPath;
    private String scriptName;
    private int catalogId;
    private int mapId;
    private int versionId;
    private int categoryTreeId;
    private int versionId2;
    private String diffTypes;
    private int selectionId;
    private int jobId;
    private String distributions;
    private String distributionGroups;
    private int requestId;
    private String charset;
    private String paramsDocPath;
    private String name;

    /**
     * The parameters follow the table's select column order, so select passes r[i] to the (i+1)-th
     * parameter. Many neighbouring parameters share a type, such as versionId, categoryTreeId and
     * versionId2, so passing two of them in the wrong order still compiles.
     */
    public GenCtgSynSyndication(int cmpId, int id, String type, int mktSpecId, String scriptPath, String scriptName, int catalogId, int mapId, int versionId, int categoryTreeId, int versionId2, String diffTypes, int selectionId, int jobId, String distributions, String distributionGroups, int requestId, String charset, String paramsDocPath, String name)
    {
        this.cmpId = cmpId;
        this.id = id;
        this.type = type;
        this.mktSpecId = mktSpecId;
        this.scriptPath = scriptPath;
        this.scriptName = scriptName;
        this.catalogId = catalogId;
        this.mapId = mapId;
        this.versionId = versionId;
        this.categoryTreeId = categoryTreeId;
        this.versionId2 = versionId2;
        this.diffTypes = diffTypes;
        this.selectionId = selectionId;
        this.jobId = jobId;
        this.distributions = distributions;
        this.distributionGroups = distributionGroups;
        this.requestId = requestId;
        this.charset = charset;
        this.paramsDocPath = paramsDocPath;
        this.name = name;
    }

    public int getCmpId() { return cmpId; }
    /**
     * The table's update matches on company and id, so changing either before calling update makes
     * it write to a different row, or to none.
     */
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public int getId() { return id; }
    /**
     * This also changes the key that the table's update and delete match on.
     */
    public void setId(int id) { this.id = id; }
    /** SyndicationTypeEnum db. */
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /** The destination spec. */
    public int getMktSpecId() { return mktSpecId; }
    public void setMktSpecId(int mktSpecId) { this.mktSpecId = mktSpecId; }
    public String getScriptPath() { return scriptPath; }
    public void setScriptPath(String scriptPath) { this.scriptPath = scriptPath; }
    public String getScriptName() { return scriptName; }
    public void setScriptName(String scriptName) { this.scriptName = scriptName; }
    public int getCatalogId() { return catalogId; }
    public void setCatalogId(int catalogId) { this.catalogId = catalogId; }
    public int getMapId() { return mapId; }
    public void setMapId(int mapId) { this.mapId = mapId; }
    public int getVersionId() { return versionId; }
    public void setVersionId(int versionId) { this.versionId = versionId; }
    public int getCategoryTreeId() { return categoryTreeId; }
    public void setCategoryTreeId(int categoryTreeId) { this.categoryTreeId = categoryTreeId; }
    /** The older version of a differences export. */
    public int getVersionId2() { return versionId2; }
    public void setVersionId2(int versionId2) { this.versionId2 = versionId2; }
    /**
     * Stored and read back as given; nothing here checks its format.
     */
    public String getDiffTypes() { return diffTypes; }
    public void setDiffTypes(String diffTypes) { this.diffTypes = diffTypes; }
    public int getSelectionId() { return selectionId; }
    public void setSelectionId(int selectionId) { this.selectionId = selectionId; }
    public int getJobId() { return jobId; }
    public void setJobId(int jobId) { this.jobId = jobId; }
    /** Distribution ids joined by '|'. */
    public String getDistributions() { return distributions; }
    public void setDistributions(String distributions) { this.distributions = distributions; }
    /** Distribution group ids joined by '|'. */
    public String getDistributionGroups() { return distributionGroups; }
    public void setDistributionGroups(String distributionGroups) { this.distributionGroups = distributionGroups; }
    /**
     * Boxed and written like every other int field; 0 is stored when the field is never set.
     */
    public int getRequestId() { return requestId; }
    public void setRequestId(int requestId) { this.requestId = requestId; }
    public String getCharset() { return charset; }
    public void setCharset(String charset) { this.charset = charset; }
    public String getParamsDocPath() { return paramsDocPath; }
    public void setParamsDocPath(String paramsDocPath) { this.paramsDocPath = paramsDocPath; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
