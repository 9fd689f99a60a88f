/*
 * Holds one stored default-view choice as an immutable value. The constructor sets all five fields
 * once and the getters only read them, so GenSecCduDefaultViewUserTable builds one per result row.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_cdu_default_view_user: the view a user opens a catalog or hierarchy with.
 */
public class GenSecCduDefaultViewUser
{
    private final int companyId;
    private final int userId;
    private final String objectType;
    private final int objectId;
    /**
     * The view chosen for the object that objectType and objectId name together.
     */
    private final int viewId;

    public GenSecCduDefaultViewUser(int companyId, int userId, String objectType, int objectId, int viewId)
    {
        this.companyId = companyId;
        this.userId = userId;
        this.objectType = objectType;
        this.objectId = objectId;
        this.viewId = viewId;
    }

    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public String getObjectType() { return objectType; }
    public int getObjectId() { return objectId; }
    public int getViewId() { return viewId; }
}
