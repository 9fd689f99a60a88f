/*
 * Reads and writes the tabs of one screen through the context's DBContext, letting SQLException
 * propagate. A read selects only id, name and order. It fills the other fields of each
 * GenCtgEtpEntryTabbedPane from its own arguments, since the WHERE clause fixes them. insert gives
 * the tab a new id and stores it on the object; update and delById then address the row by that
 * id.
 */
package com.ibm.ccd.common.gendb;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Reads and writes tctg_etp_entry_tabbed_pane.
 */
public class GenCtgEtpEntryTabbedPaneTable
{
    /** The tabs of the screen of the view of the container, in order. */
    public static GenCtgEtpEntryTabbedPane[] getByViewIdContainerTypeId(AustinContext ctx, int companyId, int viewId, int subView,
        String containerType, int containerId) throws SQLException
    {
        // A screen with no value is looked up with etp_sub_view_value 0, so tabs stored for such a
        // screen must carry 0 too.
        return getByViewIdContainerTypeId(ctx, companyId, viewId, subView, 0, containerType, containerId);
    }

    /** The same, for a screen told apart by its value. */
    public static GenCtgEtpEntryTabbedPane[] getByViewIdContainerTypeId(AustinContext ctx, int companyId, int viewId, int subView,
        int subViewValue, String containerType, int containerId) throws SQLException
    {
        // etp_id breaks ties in etp_order, so tabs that share an order keep a fixed sequence. For
        // example, orders 1, 1, 2 with ids 9, 4, 5 come out as 4, 9, 5.
        ArrayList rows = ctx.getDBContext().query("SELECT etp_id, etp_name, etp_order FROM tctg_etp_entry_tabbed_pane"
            + " WHERE etp_company_id = ? AND etp_view_id = ? AND etp_sub_view = ? AND etp_sub_view_value = ? AND etp_container_type = ?"
            + " AND etp_container_id = ? ORDER BY etp_order, etp_id", new Object[] { Integer.valueOf(companyId), Integer.valueOf(viewId),
            Integer.valueOf(subView), Integer.valueOf(subViewValue), containerType, Integer.valueOf(containerId) });
        GenCtgEtpEntryTabbedPane[] result = new GenCtgEtpEntryTabbedPane[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Company, view, screen and container come from the arguments, which equal the matched
            // columns of every returned row.
            result[i] = new GenCtgEtpEntryTabbedPane(((Number) r[0]).intValue(), companyId, viewId, subView, subViewValue, containerType,
                containerId, (String) r[1], ((Number) r[2]).intValue());
        }
        return result;
    }

    /** Adds the tab, its id from etp_seq. */
    public static int insert(AustinContext ctx, GenCtgEtpEntryTabbedPane t) throws SQLException
    {
        // Any tabId already on t is overwritten, so insert adds a new row rather than reusing an
        // id.
        t.setTabId(ctx.getDBContext().nextValue("etp_seq"));
        ctx.getDBContext().update("INSERT INTO tctg_etp_entry_tabbed_pane (etp_id, etp_company_id, etp_view_id, etp_sub_view,"
            + " etp_sub_view_value, etp_container_type, etp_container_id, etp_name, etp_order) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(t.getTabId()), Integer.valueOf(t.getCompanyId()), Integer.valueOf(t.getViewId()),
                Integer.valueOf(t.getSubView()), Integer.valueOf(t.getSubViewValue()), t.getContainerType(),
                Integer.valueOf(t.getContainerId()), t.getTabName(), Integer.valueOf(t.getOrder()) });
        return t.getTabId();
    }

    /** Stores the tab's name and place. */
    public static int update(AustinContext ctx, GenCtgEtpEntryTabbedPane t) throws SQLException
    {
        // Only name and order change; the screen and container of a tab stay as inserted.
        return ctx.getDBContext().update("UPDATE tctg_etp_entry_tabbed_pane SET etp_name = ?, etp_order = ? WHERE etp_id = ?",
            new Object[] { t.getTabName(), Integer.valueOf(t.getOrder()), Integer.valueOf(t.getTabId()) });
    }

    /** Removes the tab with its attribute collections. */
    public static int delById(AustinContext ctx, int tabId) throws SQLException
    {
        // Deletes the tctg_etp_entry_tabbed_pane row with this etp_id and returns the result of
        // DBContext.update.
        return ctx.getDBContext().update("DELETE FROM tctg_etp_entry_tabbed_pane WHERE etp_id = ?", new Object[] { Integer.valueOf(tabId) });
    }
}
