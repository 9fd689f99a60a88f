/*
 * Holds one tab as a bean. The fields that say where the tab lives are final. The id, name and
 * order can change, matching what GenCtgEtpEntryTabbedPaneTable.insert and update write.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_etp_entry_tabbed_pane: a tab of one screen of a view (the screen's CatalogViewEnum
 * num and value) of a catalog or hierarchy, and its place among the screen's tabs.
 */
public class GenCtgEtpEntryTabbedPane
{
    /**
     * A shared zero-length array; it has no elements to change, so it can be handed to any caller.
     */
    public static final GenCtgEtpEntryTabbedPane[] EMPTY_ARRAY = new GenCtgEtpEntryTabbedPane[0];

    /**
     * Overwritten by GenCtgEtpEntryTabbedPaneTable.insert with the next etp_seq value.
     */
    private int tabId;
    private final int companyId;
    private final int viewId;
    private final int subView;
    private final int subViewValue;
    private final String containerType;
    private final int containerId;
    private String tabName;
    /**
     * The sort key among the screen's tabs; tabs with the same value are ordered by tabId when
     * read.
     */
    private int order;

    public GenCtgEtpEntryTabbedPane(int tabId, int companyId, int viewId, int subView, int subViewValue, String containerType,
        int containerId, String tabName, int order)
    {
        this.tabId = tabId;
        this.companyId = companyId;
        this.viewId = viewId;
        this.subView = subView;
        this.subViewValue = subViewValue;
        this.containerType = containerType;
        this.containerId = containerId;
        this.tabName = tabName;
        this.order = order;
    }

    public int getTabId() { return tabId; }
    public void setTabId(int tabId) { this.tabId = tabId; }
    public int getCompanyId() { return companyId; }
    public int getViewId() { return viewId; }
    public int getSubView() { return subView; }
    public int getSubViewValue() { return subViewValue; }
    public String getContainerType() { return containerType; }
    public int getContainerId() { return containerId; }
    public String getTabName() { return tabName; }
    public void setTabName(String tabName) { this.tabName = tabName; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
}
