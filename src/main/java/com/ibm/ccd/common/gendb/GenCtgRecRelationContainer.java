package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_rec_relation_container: the location attributes of a catalog on a hierarchy (a
 * secondary spec) and the id of the inheritance rule that names the collections locations inherit.
 */
public class GenCtgRecRelationContainer
{
    /**
     * All fields are final, so a changed row means a new object.
     */
    private final int id;
    private final int companyId;
    private final int catalogId;
    private final int ctrId;
    private final int specId;
    private final int ruleId;

    /**
     * Values are kept as given, with no check on 0 or negative ids.
     */
    public GenCtgRecRelationContainer(int id, int companyId, int catalogId, int ctrId, int specId, int ruleId)
    {
        this.id = id;
        this.companyId = companyId;
        this.catalogId = catalogId;
        this.ctrId = ctrId;
        this.specId = specId;
        this.ruleId = ruleId;
    }

    public int getId() { return id; }
    public int getCompanyId() { return companyId; }
    public int getCatalogId() { return catalogId; }
    public int getCtrId() { return ctrId; }
    public int getSpecId() { return specId; }
    public int getRuleId() { return ruleId; }
}
