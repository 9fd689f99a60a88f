/*
 * Maps twfl_wfd_workflow_def rows to GenWflWfdWorkflowDef values the same way the collaboration
 * area table does. Reads go through select with a WHERE fragment and the shared INSTANCE, sorted
 * by wfd_name. save tries an UPDATE by id before an INSERT of the same values. The gui flag is one
 * char in the bean and text in the table.
 */
package com.ibm.ccd.common.gendb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.RsProcessor;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes twfl_wfd_workflow_def. As a result set processor it makes the
 * GenWflWfdWorkflowDef[] of the rows of a query of all its columns.
 */
public class GenWflWfdWorkflowDefTable extends RsProcessor
{
    /**
     * process reads these columns by position 1 to 7, so keep the two in the same order.
     */
    public static final String COLUMNS = "wfd_id, wfd_company_id, wfd_name, wfd_desc, wfd_container_type, wfd_object_group_id, wfd_gui_available";

    private static final GenWflWfdWorkflowDefTable INSTANCE = new GenWflWfdWorkflowDefTable();

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            // A NULL or empty column reads as F; otherwise only the first character is kept, so
            // TRUE would read as T.
            String gui = rs.getString(7);
            list.add(new GenWflWfdWorkflowDef(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getInt(6),
                (gui == null || gui.length() == 0) ? 'F' : gui.charAt(0)));
        }
        // Gives an empty array on no match, and getById and getByName then return null.
        return (GenWflWfdWorkflowDef[]) list.toArray(new GenWflWfdWorkflowDef[list.size()]);
    }

    private static GenWflWfdWorkflowDef[] select(AustinContext ctx, String where, Object[] params) throws AustinException
    {
        return (GenWflWfdWorkflowDef[]) ctx.getDBContext().newQuery("SELECT " + COLUMNS + " FROM twfl_wfd_workflow_def WHERE " + where
            + " ORDER BY wfd_name", params).execute(ctx, INSTANCE);
    }

    /** The company's workflows, by name. */
    public static GenWflWfdWorkflowDef[] getByCompany(AustinContext ctx, int companyId) throws AustinException
    {
        return select(ctx, "wfd_company_id = ?", new Object[] { Integer.valueOf(companyId) });
    }

    /** The workflow of the id; null when there is none. */
    public static GenWflWfdWorkflowDef getById(AustinContext ctx, int id) throws AustinException
    {
        GenWflWfdWorkflowDef[] rows = select(ctx, "wfd_id = ?", new Object[] { Integer.valueOf(id) });
        return (rows.length == 0) ? null : rows[0];
    }

    /** The company's workflow of the name; null when there is none. */
    public static GenWflWfdWorkflowDef getByName(AustinContext ctx, int companyId, String name) throws AustinException
    {
        GenWflWfdWorkflowDef[] rows = select(ctx, "wfd_company_id = ? AND wfd_name = ?", new Object[] { Integer.valueOf(companyId), name });
        return (rows.length == 0) ? null : rows[0];
    }

    /** Inserts the row, or updates it when its id is stored already. */
    public static void save(AustinContext ctx, GenWflWfdWorkflowDef row) throws AustinException
    {
        // wfd_id is last, filling the UPDATE's WHERE and the INSERT's last column. The char is
        // written as one-letter text, and a null desc as an empty text.
        Object[] values = new Object[] { Integer.valueOf(row.getCompanyId()), row.getName(), row.getDesc(), row.getContainerType(),
            Integer.valueOf(row.getObjectGroupId()), String.valueOf(row.getGuiAvailable()), Integer.valueOf(row.getId()) };
        // When no row is updated the id is new, so the same values are inserted; the caller sets
        // the id beforehand, for example from nextId.
        if (TableAccess.update(ctx, "UPDATE twfl_wfd_workflow_def SET wfd_company_id = ?, wfd_name = ?, wfd_desc = ?, wfd_container_type = ?,"
            + " wfd_object_group_id = ?, wfd_gui_available = ? WHERE wfd_id = ?", values) == 0)
        {
            TableAccess.update(ctx, "INSERT INTO twfl_wfd_workflow_def (wfd_company_id, wfd_name, wfd_desc, wfd_container_type,"
                + " wfd_object_group_id, wfd_gui_available, wfd_id) VALUES (?, ?, ?, ?, ?, ?, ?)", values);
        }
    }

    public static int delete(AustinContext ctx, int id) throws AustinException
    {
        // Removes only the workflow row. getByWflId in the area table finds areas that still name
        // it.
        return TableAccess.update(ctx, "DELETE FROM twfl_wfd_workflow_def WHERE wfd_id = ?", new Object[] { Integer.valueOf(id) });
    }

    public static int nextId(AustinContext ctx) throws AustinException
    {
        // Gives the next wfd_seq value, to use as a new workflow's id before save.
        return TableAccess.nextValue(ctx, "wfd_seq");
    }
}
