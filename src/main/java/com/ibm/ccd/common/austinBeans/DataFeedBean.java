package com.ibm.ccd.common.austinBeans;

/**
 * The import being defined on add_new_feed: its name, type (FeedTypeEnum db), semantics
 * (ItmFeedSemanticsEnum db) and the document store path of its file.
 */
public class DataFeedBean
{
    /**
     * No field is ever null: every setter stores null as "".
     */
    private String feedName = "";
    private String feedType = "";
    private String feedSemantics = "";
    private String docStorePath = "";

    /** Forgets the import defined before (a new one starts). */
    public void init()
    {
        // Every field goes back to "" as on a new bean, so nothing of the import defined before
        // carries over.
        feedName = "";
        feedType = "";
        feedSemantics = "";
        docStorePath = "";
    }

    public String getFeedName() { return feedName; }
    public void setFeedName(String feedName) { this.feedName = (feedName == null) ? "" : feedName; }
    public String getFeedType() { return feedType; }
    public void setFeedType(String feedType) { this.feedType = (feedType == null) ? "" : feedType; }
    public String getFeedSemantics() { return feedSemantics; }
    public void setFeedSemantics(String feedSemantics) { this.feedSemantics = (feedSemantics == null) ? "" : feedSemantics; }
    public String getDocStorePath() { return docStorePath; }
    public void setDocStorePath(String docStorePath) { this.docStorePath = (docStorePath == null) ? "" : docStorePath; }
}
