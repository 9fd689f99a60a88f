/*
 * Writes and lists twbs_wtr_transaction rows through TableAccess. A transaction is inserted with a
 * sequence id, and updatePaths can set its request and response locations later by matching on
 * that id alone.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes twbs_wtr_transaction, the calls web services served.
 */
public class GenWbsWtrTransactionTable
{
    /** Stores a new transaction; gives it an id. */
    public static void insert(AustinContext ctx, GenWbsWtrTransaction t) throws AustinException
    {
        // The bean gets its id before the INSERT, which binds it first, so the caller can use
        // t.getId() afterwards, for example in updatePaths.
        t.setId(TableAccess.nextValue(ctx, "wtr_seq"));
        TableAccess.update(ctx, "INSERT INTO twbs_wtr_transaction (wtr_id, wtr_company_id, wtr_wbs_id, wtr_arrival_time, wtr_incoming_path,"
            + " wtr_outgoing_path) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(t.getId()), Integer.valueOf(t.getCmpId()),
                Integer.valueOf(t.getWbsId()), t.getArrivalTime(), t.getIncomingPath(), t.getOutgoingPath() });
    }

    /** The company's transactions between the dates (of one web service, or of any when wbsId &lt; 1), newest first. */
    public static GenWbsWtrTransaction[] getByWbsAndDates(AustinContext ctx, int cmpId, int wbsId, Date from, Date to) throws AustinException
    {
        // wbsId is bound twice. With 0 the ? < 1 test is true and every service of the company
        // matches; with 5 only wtr_wbs_id 5 matches. The range includes from and excludes what
        // TableAccess.dayEnd gives for to, and rows with equal times put the higher id first.
        ArrayList rows = TableAccess.query(ctx, "SELECT wtr_id, wtr_company_id, wtr_wbs_id, wtr_arrival_time, wtr_incoming_path,"
            + " wtr_outgoing_path FROM twbs_wtr_transaction WHERE wtr_company_id = ? AND (? < 1 OR wtr_wbs_id = ?)"
            + " AND wtr_arrival_time >= ? AND wtr_arrival_time < ? ORDER BY wtr_arrival_time DESC, wtr_id DESC",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(wbsId), Integer.valueOf(wbsId), from, TableAccess.dayEnd(to) });
        GenWbsWtrTransaction[] result = new GenWbsWtrTransaction[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new GenWbsWtrTransaction(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), TableAccess.toInt(r[2]), (Date) r[3],
                (String) r[4], (String) r[5]);
        }
        return result;
    }

    /** Stores where the transaction's request and response are kept. */
    public static int updatePaths(AustinContext ctx, GenWbsWtrTransaction t) throws AustinException
    {
        // Returns the updated row count, which is 0 when the id is not stored.
        return TableAccess.update(ctx, "UPDATE twbs_wtr_transaction SET wtr_incoming_path = ?, wtr_outgoing_path = ? WHERE wtr_id = ?",
            new Object[] { t.getIncomingPath(), t.getOutgoingPath(), Integer.valueOf(t.getId()) });
    }
}
