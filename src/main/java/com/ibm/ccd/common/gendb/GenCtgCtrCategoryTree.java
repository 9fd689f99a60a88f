package com.ibm.ccd.common.gendb;

import com.ibm.ccd.element.common.DbContainer;

/**
 * A row of tctg_ctr_category_tree: a hierarchy's id, company, name, type and access control group.
 */
public class GenCtgCtrCategoryTree extends DbContainer
{
    /**
     * Id and name are held by DbContainer through super(id, name); this class adds only the
     * company, type and object group.
     */
    private final int companyId;
    private final String type;
    private final int objectGroupId;

    public GenCtgCtrCategoryTree(int id, int companyId, String name, String type, int objectGroupId)
    {
        super(id, name);
        this.companyId = companyId;
        this.type = type;
        this.objectGroupId = objectGroupId;
    }

    public int getCompanyId() { return companyId; }
    public String getType() { return type; }
    public int getObjectGroupId() { return objectGroupId; }
}
