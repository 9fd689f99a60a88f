/*
 * Maps twfl_coa_collaboration_area rows to GenWflCoaCollaborationArea values with final fields.
 * Every read goes through select, which adds the caller's WHERE fragment to a SELECT of COLUMNS,
 * sorts by coa_name and hands the result set to INSTANCE, whose process method builds the array.
 * save runs an UPDATE by id and, when that changes no row, an INSERT of the same values, so a new
 * area needs an id from nextId first. A null deadline date or a negative duration is stored as
 * NULL, and a NULL duration reads back as -1.
 */
package com.ibm.ccd.common.gendb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.RsProcessor;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes twfl_coa_collaboration_area. As a result set processor it makes the
 * GenWflCoaCollaborationArea[] of the rows of a query of all its columns.
 */
public class GenWflCoaCollaborationAreaTable extends RsProcessor
{
    /**
     * process reads these columns by position 1 to 13, so the order here and there must match.
     */
    public static final String COLUMNS = "coa_id, coa_company_id, coa_name, coa_desc, coa_wfd_id, coa_container_type, coa_src_container_id,"
        + " coa_container_id, coa_object_group_id, coa_delete_on_exit, coa_add_entries, coa_deadline_date, coa_deadline_duration";

    /**
     * The class declares no instance fields, so one instance serves every query.
     */
    private static final GenWflCoaCollaborationAreaTable INSTANCE = new GenWflCoaCollaborationAreaTable();

    public Object process(AustinContext ctx, ResultSet rs) throws SQLException
    {
        ArrayList list = new ArrayList();
        while (rs.next())
        {
            // getLong returns 0 for NULL, so wasNull must be asked right after it to tell an unset
            // duration from 0 ms.
            long duration = rs.getLong(13);
            duration = rs.wasNull() ? -1 : duration;
            // A flag is true only for the exact text Y; NULL or N gives false.
            list.add(new GenWflCoaCollaborationArea(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4), rs.getInt(5), rs.getString(6),
                rs.getInt(7), rs.getInt(8), rs.getInt(9), "Y".equals(rs.getString(10)), "Y".equals(rs.getString(11)), rs.getTimestamp(12),
                duration));
        }
        // Gives an empty array when no row matches; getById and getByName test its length.
        return (GenWflCoaCollaborationArea[]) list.toArray(new GenWflCoaCollaborationArea[list.size()]);
    }

    private static GenWflCoaCollaborationArea[] select(AustinContext ctx, String where, Object[] params) throws AustinException
    {
        // The where text is pasted in as SQL. Every caller here passes a fixed fragment and binds
        // its values as ? parameters.
        return (GenWflCoaCollaborationArea[]) ctx.getDBContext().newQuery("SELECT " + COLUMNS + " FROM twfl_coa_collaboration_area WHERE "
            + where + " ORDER BY coa_name", params).execute(ctx, INSTANCE);
    }

    public static GenWflCoaCollaborationArea[] getByCompany(AustinContext ctx, int companyId) throws AustinException
    {
        return select(ctx, "coa_company_id = ?", new Object[] { Integer.valueOf(companyId) });
    }

    /** The areas that run the workflow. */
    public static GenWflCoaCollaborationArea[] getByWflId(AustinContext ctx, int workflowId) throws AustinException
    {
        return select(ctx, "coa_wfd_id = ?", new Object[] { Integer.valueOf(workflowId) });
    }

    /** The areas whose source is the container (CATALOG or CATEGORY_TREE). */
    public static GenWflCoaCollaborationArea[] getBySrcContainer(AustinContext ctx, String containerType, int containerId) throws AustinException
    {
        // Differs from getByContainer only in the id column: this one matches the source container
        // rather than the one the area works in.
        return select(ctx, "coa_container_type = ? AND coa_src_container_id = ?", new Object[] { containerType, Integer.valueOf(containerId) });
    }

    /** The areas that work in the container (an area's own catalog, or a hierarchy). */
    public static GenWflCoaCollaborationArea[] getByContainer(AustinContext ctx, String containerType, int containerId) throws AustinException
    {
        return select(ctx, "coa_container_type = ? AND coa_container_id = ?", new Object[] { containerType, Integer.valueOf(containerId) });
    }

    /** The area of the id; null when there is none. */
    public static GenWflCoaCollaborationArea getById(AustinContext ctx, int id) throws AustinException
    {
        GenWflCoaCollaborationArea[] rows = select(ctx, "coa_id = ?", new Object[] { Integer.valueOf(id) });
        return (rows.length == 0) ? null : rows[0];
    }

    /** The company's area of the name; null when there is none. */
    public static GenWflCoaCollaborationArea getByName(AustinContext ctx, int companyId, String name) throws AustinException
    {
        GenWflCoaCollaborationArea[] rows = select(ctx, "coa_company_id = ? AND coa_name = ?", new Object[] { Integer.valueOf(companyId), name });
        return (rows.length == 0) ? null : rows[0];
    }

    /** Inserts the row, or updates it when its id is stored already. */
    public static void save(AustinContext ctx, GenWflCoaCollaborationArea row) throws AustinException
    {
        // coa_id is last for both statements. A null desc becomes an empty text through getDesc,
        // and the date goes in as a Timestamp.
        Object[] values = new Object[] { Integer.valueOf(row.getCompanyId()), row.getName(), row.getDesc(), Integer.valueOf(row.getWorkflowId()),
            row.getContainerType(), Integer.valueOf(row.getSrcContainerId()), Integer.valueOf(row.getContainerId()),
            Integer.valueOf(row.getObjectGroupId()), row.getDeleteOnExit() ? "Y" : "N", row.getAddEntries() ? "Y" : "N",
            row.getDeadlineDate() == null ? null : new Timestamp(row.getDeadlineDate().getTime()),
            row.getDeadlineDuration() < 0 ? null : Long.valueOf(row.getDeadlineDuration()), Integer.valueOf(row.getId()) };
        // An UPDATE that changes no row means the id is not stored yet, so the same values are
        // inserted with the id the caller set.
        if (TableAccess.update(ctx, "UPDATE twfl_coa_collaboration_area SET coa_company_id = ?, coa_name = ?, coa_desc = ?, coa_wfd_id = ?,"
            + " coa_container_type = ?, coa_src_container_id = ?, coa_container_id = ?, coa_object_group_id = ?, coa_delete_on_exit = ?,"
            + " coa_add_entries = ?, coa_deadline_date = ?, coa_deadline_duration = ? WHERE coa_id = ?", values) == 0)
        {
            TableAccess.update(ctx, "INSERT INTO twfl_coa_collaboration_area (coa_company_id, coa_name, coa_desc, coa_wfd_id, coa_container_type,"
                + " coa_src_container_id, coa_container_id, coa_object_group_id, coa_delete_on_exit, coa_add_entries, coa_deadline_date,"
                + " coa_deadline_duration, coa_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
        }
    }

    public static int delete(AustinContext ctx, int id) throws AustinException
    {
        // Returns the deleted row count; only the area row is removed.
        return TableAccess.update(ctx, "DELETE FROM twfl_coa_collaboration_area WHERE coa_id = ?", new Object[] { Integer.valueOf(id) });
    }

    public static int nextId(AustinContext ctx) throws AustinException
    {
        // Gives the next coa_seq value, to use as a new area's id before save.
        return TableAccess.nextValue(ctx, "coa_seq");
    }
}
