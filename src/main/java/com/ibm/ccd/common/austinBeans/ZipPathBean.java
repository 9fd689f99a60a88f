package com.ibm.ccd.common.austinBeans;

/**
 * Where a files import puts the files it receives: the document store folder, and whether the
 * paths a zip holds are kept under it.
 */
public class ZipPathBean
{
    private String docStorePath = "";
    private boolean keepPath = false;

    public String getDocStorePath() { return docStorePath; }
    /**
     * Null becomes "", so getDocStorePath never returns null; keepPath starts false, so paths are
     * not kept unless set.
     */
    public void setDocStorePath(String docStorePath) { this.docStorePath = (docStorePath == null) ? "" : docStorePath; }
    public boolean getKeepPath() { return keepPath; }
    public void setKeepPath(boolean keepPath) { this.keepPath = keepPath; }
}
