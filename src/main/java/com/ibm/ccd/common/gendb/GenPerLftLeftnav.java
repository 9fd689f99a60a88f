package com.ibm.ccd.common.gendb;

/**
 * A row of tper_lft_leftnav: one module window of a user's left pane.
 */
public class GenPerLftLeftnav
{
    /**
     * Immutable. A changed window is written through update with a new row object.
     */
    private final int companyId;
    private final int userId;
    private final int windowId;
    private final String moduleMoniker;
    private final String windowMaximized;
    private final String moduleState;
    private final int windowOrder;

    public GenPerLftLeftnav(int companyId, int userId, int windowId, String moduleMoniker, String windowMaximized, String moduleState,
        int windowOrder)
    {
        this.companyId = companyId;
        this.userId = userId;
        this.windowId = windowId;
        this.moduleMoniker = moduleMoniker;
        this.windowMaximized = windowMaximized;
        this.moduleState = moduleState;
        this.windowOrder = windowOrder;
    }

    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public int getWindowId() { return windowId; }
    public String getModuleMoniker() { return moduleMoniker; }
    /** Y when the window shows its module, N when it is folded. */
    public String getWindowMaximized() { return windowMaximized; }
    /**
     * A null state reads as "", so insert and update write "" rather than null.
     */
    public String getModuleState() { return moduleState == null ? "" : moduleState; }
    public int getWindowOrder() { return windowOrder; }
}
