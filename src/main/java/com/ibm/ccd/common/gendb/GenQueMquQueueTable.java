/*
 * Moves queue rows between tque_mqu_queue and GenQueMquQueue objects through TableAccess. Every
 * read goes through select with the COLUMNS prefix, and that prefix's column order must match the
 * positions select reads. insert and update both bind values(q), which puts the id last, so both
 * statements name mqu_id last. Deleting a queue also clears its message-type links and its
 * messages, but only when the queue row was found.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tque_mqu_queue, the message queues; the defaults are the values of a new queue.
 */
public class GenQueMquQueueTable
{
    public static final int QUEUE_ID_DEFAULT_VALUE = -1;
    public static final String NAME_DEFAULT_VALUE = "";
    public static final String DESC_DEFAULT_VALUE = "";
    public static final String PROTOCOL_DEFAULT_VALUE = "JMS_P2P";
    public static final String SYNC_SCRIPT_PATH_DEFAULT_VALUE = "";

    /**
     * Ends with the table name and no WHERE, so callers append their own filter or, as getAll
     * does, nothing.
     */
    private static final String COLUMNS = "SELECT mqu_id, mqu_company_id, mqu_name, mqu_desc, mqu_protocol, mqu_sync_script_path, mqu_user_id FROM tque_mqu_queue";

    /** The company's queues, by name. */
    public static GenQueMquQueue[] getByCompany(AustinContext ctx, int cmpId) throws AustinException
    {
        // UPPER makes the sort ignore case, so beta falls between Alpha and Gamma.
        return select(ctx, COLUMNS + " WHERE mqu_company_id = ? ORDER BY UPPER(mqu_name)", new Object[] { Integer.valueOf(cmpId) });
    }

    /** Every company's queues. */
    public static GenQueMquQueue[] getAll(AustinContext ctx) throws AustinException
    {
        return select(ctx, COLUMNS, null);
    }

    public static GenQueMquQueue getByCompanyAndId(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenQueMquQueue[] rows = select(ctx, COLUMNS + " WHERE mqu_company_id = ? AND mqu_id = ?", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        return rows.length == 0 ? null : rows[0];
    }

    public static GenQueMquQueue getByCompanyAndName(AustinContext ctx, int cmpId, String name) throws AustinException
    {
        GenQueMquQueue[] rows = select(ctx, COLUMNS + " WHERE mqu_company_id = ? AND mqu_name = ?", new Object[] { Integer.valueOf(cmpId), name });
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores a new queue; gives it an id. */
    public static void insert(AustinContext ctx, GenQueMquQueue q) throws AustinException
    {
        // The id is drawn from mqu_seq before the insert and written onto q, so the caller holds
        // the new id even though nothing is returned.
        q.setQueueId(TableAccess.nextValue(ctx, "mqu_seq"));
        TableAccess.update(ctx, "INSERT INTO tque_mqu_queue (mqu_company_id, mqu_name, mqu_desc, mqu_protocol, mqu_sync_script_path, mqu_user_id, mqu_id)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)", values(q));
    }

    public static int update(AustinContext ctx, GenQueMquQueue q) throws AustinException
    {
        // Matches on the id alone and overwrites mqu_company_id with q's value like the other
        // columns. Returns 0 when no queue has that id.
        return TableAccess.update(ctx, "UPDATE tque_mqu_queue SET mqu_company_id = ?, mqu_name = ?, mqu_desc = ?, mqu_protocol = ?,"
            + " mqu_sync_script_path = ?, mqu_user_id = ? WHERE mqu_id = ?", values(q));
    }

    /** Deletes the company's queue with its message types and messages. */
    public static int delByCompanyAndId(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        Object[] p = new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) };
        int n = TableAccess.update(ctx, "DELETE FROM tque_mqu_queue WHERE mqu_company_id = ? AND mqu_id = ?", p);
        // The links and messages are cleared only if this company's queue row was removed, so a
        // wrong company leaves them untouched.
        if (n > 0)
        {
            // Map rows are matched by queue id alone; the company was already checked by the
            // delete above.
            TableAccess.update(ctx, "DELETE FROM tque_qmm_queue_message_map WHERE qmm_queue_id = ?", new Object[] { Integer.valueOf(id) });
            TableAccess.update(ctx, "DELETE FROM tque_msg_message WHERE msg_company_id = ? AND msg_queue_id = ?", p);
        }
        return n;
    }

    /**
     * The order follows the placeholders of both insert and update: company, name, description,
     * protocol, script path, user, then id.
     */
    private static Object[] values(GenQueMquQueue q)
    {
        return new Object[] { Integer.valueOf(q.getCmpId()), q.getName(), q.getDesc(), q.getProtocol(), q.getSyncScriptPath(),
            Integer.valueOf(q.getUserId()), Integer.valueOf(q.getQueueId()) };
    }

    private static GenQueMquQueue[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenQueMquQueue[] result = new GenQueMquQueue[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // an empty description is stored as NULL (Oracle mode)
            result[i] = new GenQueMquQueue(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2],
                r[3] == null ? DESC_DEFAULT_VALUE : (String) r[3], (String) r[4],
                (String) r[5]);
            result[i].setUserId(TableAccess.toInt(r[6]));
        }
        return result;
    }
}
