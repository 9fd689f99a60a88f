/*
 * Holds one import as a mutable bean of eighteen fields. The constructor order follows the column
 * order GenCtgFeeFeedTable reads. The ids of linked rows, such as data source, file spec, catalog,
 * map and hierarchy, are kept as plain ints.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_fee_feed: an import.
 */
public class GenCtgFeeFeed
{
    /**
     * Stored in fee_id. GenCtgFeeFeedTable.insert writes it as given, so it must be set before
     * inserting, for example from GenCtgFeeFeedTable.getSequence.
     */
    private int feedId;
    /**
     * Stored in fee_company_id; getByName, getByCompany and getByDataSrcId all filter on it.
     */
    private int cmpId;
    private String name;
    private String type;
    private String semantics;
    /**
     * Matches a GenCtgDsoDataSource id; GenCtgFeeFeedTable.getByDataSrcId finds imports by this
     * value.
     */
    private int dataSourceId;
    private int fileSpecId;
    private String docStorePath;
    /**
     * Together with categoryTreeId, this forms the pair GenCtgFeeFeedTable.delByCtgIdCatTreeId
     * matches when deleting imports.
     */
    private int catalogId;
    private int mapId;
    private int categoryTreeId;
    private int userId;
    private String scriptPath;
    private int requestId;
    private String charset;
    private String attributes;
    private int objectGroupId;
    /**
     * Stored in fee_job_id and written by both insert and update, so setting it and calling update
     * records the job on an existing import.
     */
    private int jobId;

    /**
     * The arguments follow the table's column order, fee_id first, so GenCtgFeeFeedTable.select
     * can pass result positions 0 to 17 straight through.
     */
    public GenCtgFeeFeed(int feedId, int cmpId, String name, String type, String semantics, int dataSourceId, int fileSpecId, String docStorePath, int catalogId, int mapId, int categoryTreeId, int userId, String scriptPath, int requestId, String charset, String attributes, int objectGroupId, int jobId)
    {
        this.feedId = feedId;
        this.cmpId = cmpId;
        this.name = name;
        this.type = type;
        this.semantics = semantics;
        this.dataSourceId = dataSourceId;
        this.fileSpecId = fileSpecId;
        this.docStorePath = docStorePath;
        this.catalogId = catalogId;
        this.mapId = mapId;
        this.categoryTreeId = categoryTreeId;
        this.userId = userId;
        this.scriptPath = scriptPath;
        this.requestId = requestId;
        this.charset = charset;
        this.attributes = attributes;
        this.objectGroupId = objectGroupId;
        this.jobId = jobId;
    }

    public int getFeedId() { return feedId; }
    public void setFeedId(int feedId) { this.feedId = feedId; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /** FeedTypeEnum db. */
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    /** ItmFeedSemanticsEnum db. */
    public String getSemantics() { return semantics; }
    public void setSemantics(String semantics) { this.semantics = semantics; }
    public int getDataSourceId() { return dataSourceId; }
    public void setDataSourceId(int dataSourceId) { this.dataSourceId = dataSourceId; }
    public int getFileSpecId() { return fileSpecId; }
    public void setFileSpecId(int fileSpecId) { this.fileSpecId = fileSpecId; }
    public String getDocStorePath() { return docStorePath; }
    public void setDocStorePath(String docStorePath) { this.docStorePath = docStorePath; }
    public int getCatalogId() { return catalogId; }
    public void setCatalogId(int catalogId) { this.catalogId = catalogId; }
    public int getMapId() { return mapId; }
    public void setMapId(int mapId) { this.mapId = mapId; }
    public int getCategoryTreeId() { return categoryTreeId; }
    public void setCategoryTreeId(int categoryTreeId) { this.categoryTreeId = categoryTreeId; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getScriptPath() { return scriptPath; }
    public void setScriptPath(String scriptPath) { this.scriptPath = scriptPath; }
    public int getRequestId() { return requestId; }
    public void setRequestId(int requestId) { this.requestId = requestId; }
    public String getCharset() { return charset; }
    public void setCharset(String charset) { this.charset = charset; }
    /** Extra attributes as a query string. */
    public String getAttributes() { return attributes; }
    public void setAttributes(String attributes) { this.attributes = attributes; }
    public int getObjectGroupId() { return objectGroupId; }
    public void setObjectGroupId(int objectGroupId) { this.objectGroupId = objectGroupId; }
    /** The scheduler job that runs the import; -1 before it has one. */
    public int getJobId() { return jobId; }
    public void setJobId(int jobId) { this.jobId = jobId; }
}
