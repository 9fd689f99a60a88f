/*
 * Reads, adds and removes the rows that place attribute collections on a tab, going through the
 * context's database context directly. getByTabId selects only the group id and the order and
 * fills in tab and company from its own arguments. insert writes one row. delByTabId clears every
 * row of a tab, so a caller replaces a tab's contents by deleting them and then inserting each
 * collection with its order.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tctg_tpa_tabbed_pane_attr.
 */
public class GenCtgTpaTabbedPaneAttrTable
{
    /** The attribute collections of the tab, in order. */
    public static GenCtgTpaTabbedPaneAttr[] getByTabId(AustinContext ctx, int companyId, int tabId) throws SQLException
    {
        // ORDER BY tpa_order gives the display order; rows with equal order come back in no fixed
        // order.
        ArrayList rows = ctx.getDBContext().query("SELECT tpa_attr_group_id, tpa_order FROM tctg_tpa_tabbed_pane_attr"
            + " WHERE tpa_company_id = ? AND tpa_tab_id = ? ORDER BY tpa_order", new Object[] { Integer.valueOf(companyId), Integer.valueOf(tabId) });
        GenCtgTpaTabbedPaneAttr[] result = new GenCtgTpaTabbedPaneAttr[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Tab and company come from the arguments, which agree with the row because the WHERE
            // clause filtered on both.
            result[i] = new GenCtgTpaTabbedPaneAttr(tabId, companyId, ((Number) r[0]).intValue(), ((Number) r[1]).intValue());
        }
        return result;
    }

    public static int insert(AustinContext ctx, GenCtgTpaTabbedPaneAttr a) throws SQLException
    {
        return ctx.getDBContext().update("INSERT INTO tctg_tpa_tabbed_pane_attr (tpa_tab_id, tpa_company_id, tpa_attr_group_id, tpa_order)"
            + " VALUES (?, ?, ?, ?)", new Object[] { Integer.valueOf(a.getTabId()), Integer.valueOf(a.getCompanyId()),
            Integer.valueOf(a.getAttrGroupId()), Integer.valueOf(a.getOrder()) });
    }

    /** Removes the tab's attribute collections. */
    public static int delByTabId(AustinContext ctx, int tabId) throws SQLException
    {
        // Matches on tab id only, with no company condition.
        return ctx.getDBContext().update("DELETE FROM tctg_tpa_tabbed_pane_attr WHERE tpa_tab_id = ?", new Object[] { Integer.valueOf(tabId) });
    }
}
