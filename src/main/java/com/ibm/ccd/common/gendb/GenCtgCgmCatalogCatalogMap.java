package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_cgm_catalog_catalog_map: an attribute of a catalog's items (source node) whose
 * values name items of another catalog (by its destination node, the primary key).
 */
public class GenCtgCgmCatalogCatalogMap
{
    /**
     * All fields are final. A link is changed by saving a new row, which replaces the old link of
     * the same source node.
     */
    private final int companyId;
    private final int srcCtgId;
    private final int srcNodeId;
    private final int dstCtgId;
    private final int dstNodeId;

    /**
     * The parameters follow the order of the table's select columns, which it passes here by
     * position.
     */
    public GenCtgCgmCatalogCatalogMap(int companyId, int srcCtgId, int srcNodeId, int dstCtgId, int dstNodeId)
    {
        this.companyId = companyId;
        this.srcCtgId = srcCtgId;
        this.srcNodeId = srcNodeId;
        this.dstCtgId = dstCtgId;
        this.dstNodeId = dstNodeId;
    }

    public int getCompanyId() { return companyId; }
    public int getSrcCtgId() { return srcCtgId; }
    public int getSrcNodeId() { return srcNodeId; }
    public int getDstCtgId() { return dstCtgId; }
    public int getDstNodeId() { return dstNodeId; }
}
