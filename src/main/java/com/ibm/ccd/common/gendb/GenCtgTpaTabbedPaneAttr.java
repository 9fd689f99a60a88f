package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_tpa_tabbed_pane_attr: an attribute collection a tab shows, and its place there.
 */
public class GenCtgTpaTabbedPaneAttr
{
    private final int tabId;
    private final int companyId;
    private final int attrGroupId;
    /**
     * The sort key within the tab; getByTabId lists the rows by it, ascending.
     */
    private final int order;

    public GenCtgTpaTabbedPaneAttr(int tabId, int companyId, int attrGroupId, int order)
    {
        this.tabId = tabId;
        this.companyId = companyId;
        this.attrGroupId = attrGroupId;
        this.order = order;
    }

    public int getTabId() { return tabId; }
    public int getCompanyId() { return companyId; }
    public int getAttrGroupId() { return attrGroupId; }
    public int getOrder() { return order; }
}
