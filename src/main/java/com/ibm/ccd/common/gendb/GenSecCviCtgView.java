package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_cvi_ctg_view: a named view of a catalog or hierarchy (object type: SessionBeanEnum db
 * name of the container kind).
 */
public class GenSecCviCtgView
{
    /**
     * Immutable. objectId names the catalog or hierarchy of the kind given in objectType.
     */
    private final int viewId;
    private final int companyId;
    private final String objectType;
    private final int objectId;
    private final String viewName;

    public GenSecCviCtgView(int viewId, int companyId, String objectType, int objectId, String viewName)
    {
        this.viewId = viewId;
        this.companyId = companyId;
        this.objectType = objectType;
        this.objectId = objectId;
        this.viewName = viewName;
    }

    public int getViewId() { return viewId; }
    public int getCompanyId() { return companyId; }
    public String getObjectType() { return objectType; }
    public int getObjectId() { return objectId; }
    public String getViewName() { return viewName; }
}
