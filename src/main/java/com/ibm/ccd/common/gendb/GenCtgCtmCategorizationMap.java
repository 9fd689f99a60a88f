package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_ctm_categorization_map: a categorization map of a file spec onto a hierarchy, with
 * the file attributes its rules read by default (ids joined by '|').
 */
public class GenCtgCtmCategorizationMap
{
    /**
     * All fields are final, so a changed map is a new object.
     */
    private final int companyId;
    private final int categmapId;
    private final String categmapName;
    private final int filespecId;
    private final int cattreeId;
    /**
     * Ids joined by '|', in the same form as a rule's file attributes.
     */
    private final String deffileAttr;
    private final int version;

    /**
     * The parameters follow the table's column order, with the version last.
     */
    public GenCtgCtmCategorizationMap(int companyId, int categmapId, String categmapName, int filespecId, int cattreeId, String deffileAttr,
        int version)
    {
        this.companyId = companyId;
        this.categmapId = categmapId;
        this.categmapName = categmapName;
        this.filespecId = filespecId;
        this.cattreeId = cattreeId;
        this.deffileAttr = deffileAttr;
        this.version = version;
    }

    public int getCompanyId() { return companyId; }
    public int getCategmapId() { return categmapId; }
    public String getCategmapName() { return categmapName; }
    public int getFilespecId() { return filespecId; }
    public int getCattreeId() { return cattreeId; }
    public String getDeffileAttr() { return deffileAttr; }
    public int getVersion() { return version; }
}
