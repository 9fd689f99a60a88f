/*
 * Lists, finds and adds staging areas through TableAccess, and builds each GenDocStaStagingArea in
 * select from a row of the shared three-column query. insert draws the id from sta_seq, sets it on
 * the passed object, and only then writes the row. After a successful insert, the caller's object
 * therefore carries the stored id.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tdoc_sta_staging_area, the staging areas.
 */
public class GenDocStaStagingAreaTable
{
    /**
     * select reads the columns by position, so they must stay in this order: id, then company,
     * then name.
     */
    private static final String COLUMNS = "SELECT sta_id, sta_company_id, sta_name FROM tdoc_sta_staging_area";

    /** The company's staging areas, by name. */
    public static GenDocStaStagingArea[] getByCmpId(AustinContext ctx, int cmpId) throws AustinException
    {
        // UPPER makes the sort ignore case; the result is an empty array when the company has
        // none.
        return select(ctx, COLUMNS + " WHERE sta_company_id = ? ORDER BY UPPER(sta_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    public static GenDocStaStagingArea getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        // The name is matched exactly and case matters; returns null when nothing matches, and the
        // first row returned when several do.
        GenDocStaStagingArea[] rows = select(ctx, COLUMNS + " WHERE sta_company_id = ? AND sta_name = ?",
            new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores a new staging area; gives it an id. */
    public static void insert(AustinContext ctx, GenDocStaStagingArea a) throws AustinException
    {
        // The id is set before the INSERT runs, so if the insert throws, the object keeps an id
        // that was drawn but never stored.
        a.setId(TableAccess.nextValue(ctx, "sta_seq"));
        TableAccess.update(ctx, "INSERT INTO tdoc_sta_staging_area (sta_id, sta_company_id, sta_name) VALUES (?, ?, ?)",
            new Object[] { Integer.valueOf(a.getId()), Integer.valueOf(a.getCmpId()), a.getName() });
    }

    private static GenDocStaStagingArea[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenDocStaStagingArea[] result = new GenDocStaStagingArea[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Column 0 goes to id, column 1 to company and column 2 to name, following COLUMNS.
            result[i] = new GenDocStaStagingArea(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2]);
        }
        return result;
    }
}
