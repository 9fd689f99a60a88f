/*
 * Reads and writes report definition rows one company at a time. COLUMNS already ends in WHERE
 * rpi_company_id = ?, so each reader appends AND clauses or an ORDER BY and passes the company id
 * as its first parameter. select then reads the six columns by position. Updates and deletes match
 * the company as well as the id, so an id from another company changes nothing.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes trpt_rpi_report_instance, the report definitions of each company.
 */
public class GenRptRpiReportInstanceTable
{
    /**
     * For example, getById appends AND rpi_id = ? and binds { cmpId, id } in that order.
     */
    private static final String COLUMNS = "SELECT rpi_company_id, rpi_id, rpi_script_name, rpi_name, rpi_distribution_id,"
        + " rpi_job_id FROM trpt_rpi_report_instance WHERE rpi_company_id = ?";

    /** Stores a new definition under a new id, which is set on the row. */
    public static void insert(AustinContext ctx, GenRptRpiReportInstance r) throws AustinException
    {
        // The id comes from rpi_seq and is set on r before the insert, so r carries the stored id
        // afterwards.
        r.setId(TableAccess.nextValue(ctx, "rpi_seq"));
        TableAccess.update(ctx, "INSERT INTO trpt_rpi_report_instance (rpi_id, rpi_company_id, rpi_script_name, rpi_name,"
            + " rpi_distribution_id, rpi_job_id) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(r.getId()),
                Integer.valueOf(r.getCmpId()), r.getScriptName(), r.getName(), Integer.valueOf(r.getDistributionId()),
                Integer.valueOf(r.getJobId()) });
    }

    public static int updateJobId(AustinContext ctx, GenRptRpiReportInstance r) throws AustinException
    {
        // Only the job id is written; r's id and company serve to find the row, and its other
        // fields are ignored.
        return TableAccess.update(ctx, "UPDATE trpt_rpi_report_instance SET rpi_job_id = ? WHERE rpi_id = ? AND rpi_company_id = ?",
            new Object[] { Integer.valueOf(r.getJobId()), Integer.valueOf(r.getId()), Integer.valueOf(r.getCmpId()) });
    }

    public static int delete(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        // Returns 0 when no definition of that company has the id.
        return TableAccess.update(ctx, "DELETE FROM trpt_rpi_report_instance WHERE rpi_id = ? AND rpi_company_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(cmpId) });
    }

    /** The company's definitions by name. */
    public static GenRptRpiReportInstance[] getAll(AustinContext ctx, int cmpId) throws AustinException
    {
        // Unlike the queue lists, this ORDER BY has no UPPER, so case takes part in the order the
        // database gives.
        return select(ctx, COLUMNS + " ORDER BY rpi_name", new Object[] { Integer.valueOf(cmpId) });
    }

    /** The company's definition with the id, or null. */
    public static GenRptRpiReportInstance getById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenRptRpiReportInstance[] rows = select(ctx, COLUMNS + " AND rpi_id = ?", new Object[] { Integer.valueOf(cmpId),
            Integer.valueOf(id) });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's definition with the name, or null. */
    public static GenRptRpiReportInstance getByName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        GenRptRpiReportInstance[] rows = select(ctx, COLUMNS + " AND rpi_name = ?", new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's definition whose job is the one given, or null. */
    public static GenRptRpiReportInstance getByJobId(AustinContext ctx, int cmpId, int jobId) throws AustinException
    {
        GenRptRpiReportInstance[] rows = select(ctx, COLUMNS + " AND rpi_job_id = ?", new Object[] { Integer.valueOf(cmpId),
            Integer.valueOf(jobId) });
        // If several definitions share the job id, only the first row returned is used.
        return rows.length == 0 ? null : rows[0];
    }

    private static GenRptRpiReportInstance[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenRptRpiReportInstance[] result = new GenRptRpiReportInstance[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The numeric columns are cast to Number and narrowed with intValue here, where the
            // other tables use TableAccess.toInt.
            result[i] = new GenRptRpiReportInstance(((Number) r[0]).intValue(), ((Number) r[1]).intValue(), (String) r[2],
                (String) r[3], ((Number) r[4]).intValue(), ((Number) r[5]).intValue());
        }
        return result;
    }
}
