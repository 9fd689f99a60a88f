package com.ibm.ccd.common.gendb;

/**
 * A row of tper_prf_preferences: one module instance on one of a user's home pages.
 */
public class GenPerPrfPreferences
{
    /**
     * 0 until GenPerPrfPreferencesTable.insert sets it from prf_instance_seq.
     */
    private int instanceId;
    private int companyId;
    private int userId;
    private int pageId;
    /**
     * Repeated on every instance of the page. updatePageName changes all of them at once.
     */
    private String pageName;
    private int moduleId;
    private int order;
    /**
     * A new instance starts not minimized unless it is set otherwise.
     */
    private String minimized = "0";
    private String params;

    public int getInstanceId() { return instanceId; }
    public void setInstanceId(int instanceId) { this.instanceId = instanceId; }
    public int getCompanyId() { return companyId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getPageId() { return pageId; }
    public void setPageId(int pageId) { this.pageId = pageId; }
    public String getPageName() { return pageName; }
    public void setPageName(String pageName) { this.pageName = pageName; }
    public int getModuleId() { return moduleId; }
    public void setModuleId(int moduleId) { this.moduleId = moduleId; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    /** "1" when the module shows only its title bar. */
    public String getMinimized() { return minimized; }
    public void setMinimized(String minimized) { this.minimized = minimized; }
    /** The instance's parameters as a query string, or null. */
    public String getParams() { return params; }
    public void setParams(String params) { this.params = params; }
}
