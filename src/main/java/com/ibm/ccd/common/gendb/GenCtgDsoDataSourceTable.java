/*
 * Moves GenCtgDsoDataSource objects to and from tctg_dso_data_source through TableAccess. Every
 * read appends a WHERE clause to COLUMNS and goes through select, which maps result rows by
 * position. Single-row lookups turn an empty result into null. insert assigns an id from dso_seq
 * when needed and writes it back into the object, so a later update or delById can address the
 * same row.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tctg_dso_data_source, the data sources of imports.
 */
public class GenCtgDsoDataSourceTable
{
    /**
     * Positions 0 to 4 of this list are the ones select reads.
     */
    private static final String COLUMNS = "SELECT dso_id, dso_company_id, dso_name, dso_protocol, dso_details FROM tctg_dso_data_source";

    /** The company's data sources, by name. */
    public static GenCtgDsoDataSource[] getDataSourcesList(AustinContext ctx, int cmpId) throws AustinException
    {
        // UPPER makes the sort ignore case; names that are equal apart from case have no further
        // sort key.
        return select(ctx, COLUMNS + " WHERE dso_company_id = ? ORDER BY UPPER(dso_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    /** The data source of the id, or null. */
    public static GenCtgDsoDataSource getById(AustinContext ctx, int id) throws AustinException
    {
        GenCtgDsoDataSource[] rows = select(ctx, COLUMNS + " WHERE dso_id = ?", new Object[] { Integer.valueOf(id) });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's data source of the name, or null. */
    public static GenCtgDsoDataSource getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        // The name is bound as a parameter and compared as given, with no case folding.
        GenCtgDsoDataSource[] rows = select(ctx, COLUMNS + " WHERE dso_company_id = ? AND dso_name = ?",
            new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores a new data source; gives it an id when it has none. */
    public static void insert(AustinContext ctx, GenCtgDsoDataSource d) throws AustinException
    {
        // An id of 0 or below counts as unset. For example, an object built with id 0 gets the
        // next dso_seq value, and that id stays on d after the call.
        if (d.getId() < 1)
        {
            d.setId(TableAccess.nextValue(ctx, "dso_seq"));
        }
        TableAccess.update(ctx, "INSERT INTO tctg_dso_data_source (dso_id, dso_company_id, dso_name, dso_protocol, dso_details)"
            + " VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(d.getId()), Integer.valueOf(d.getCmpId()), d.getName(),
                d.getProtocolId(), d.getDetails() });
    }

    /** Stores the name, type and settings of the data source. */
    public static int update(AustinContext ctx, GenCtgDsoDataSource d) throws AustinException
    {
        // dso_company_id is not in the SET list, so a data source keeps its company; the id only
        // picks the row.
        return TableAccess.update(ctx, "UPDATE tctg_dso_data_source SET dso_name = ?, dso_protocol = ?, dso_details = ? WHERE dso_id = ?",
            new Object[] { d.getName(), d.getProtocolId(), d.getDetails(), Integer.valueOf(d.getId()) });
    }

    public static int delById(AustinContext ctx, int id) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tctg_dso_data_source WHERE dso_id = ?", new Object[] { Integer.valueOf(id) });
    }

    private static GenCtgDsoDataSource[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenCtgDsoDataSource[] result = new GenCtgDsoDataSource[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Id and company go through TableAccess.toInt; name, protocol and details are cast to
            // String.
            result[i] = new GenCtgDsoDataSource(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2], (String) r[3], (String) r[4]);
        }
        return result;
    }
}
