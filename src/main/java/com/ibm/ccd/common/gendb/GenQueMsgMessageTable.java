package com.ibm.ccd.common.gendb;

import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tque_msg_message, the messages the queues received.
 */
public class GenQueMsgMessageTable
{
    /**
     * The column order fixes r[0]..r[8] in select.
     */
    private static final String COLUMNS = "SELECT msg_id, msg_company_id, msg_queue_id, msg_type_id, msg_arrival_time, msg_doc_path,"
        + " msg_protocol_rsp_path, msg_processable, msg_processed FROM tque_msg_message";

    /** Stores a new message; gives it an id. */
    public static void insert(AustinContext ctx, GenQueMsgMessage m) throws AustinException
    {
        // The new id is set on m first, since it is the first INSERT parameter.
        m.setId(TableAccess.nextValue(ctx, "msg_seq"));
        TableAccess.update(ctx, "INSERT INTO tque_msg_message (msg_id, msg_company_id, msg_queue_id, msg_type_id, msg_arrival_time,"
            + " msg_doc_path, msg_protocol_rsp_path, msg_processable, msg_processed) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(m.getId()), Integer.valueOf(m.getCmpId()), Integer.valueOf(m.getQueueId()),
                Integer.valueOf(m.getTypeId()), m.getArrivalTime(), m.getDocPath(), m.getProtocolRspPath(), m.getProcessable(),
                m.getProcessed() });
    }

    public static GenQueMsgMessage getByCompanyAndId(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenQueMsgMessage[] rows = select(ctx, COLUMNS + " WHERE msg_company_id = ? AND msg_id = ?", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        return rows.length == 0 ? null : rows[0];
    }

    /** Stores whether the message may be answered, whether it was, and its response. */
    public static int updateProcessed(AustinContext ctx, GenQueMsgMessage m) throws AustinException
    {
        // The message document path and the other columns are left as stored.
        return TableAccess.update(ctx, "UPDATE tque_msg_message SET msg_processable = ?, msg_processed = ?, msg_protocol_rsp_path = ?"
            + " WHERE msg_id = ?", new Object[] { m.getProcessable(), m.getProcessed(), m.getProtocolRspPath(), Integer.valueOf(m.getId()) });
    }

    /** The company's messages that arrived between the dates (a last day without a time counts whole; on one queue, or on any when queueId &lt; 1), newest first. */
    public static GenQueMsgMessage[] getByQueueAndDates(AustinContext ctx, int cmpId, int queueId, Date from, Date to) throws AustinException
    {
        // The queue id is bound twice. A value below 1 makes the first test true and drops the
        // queue filter: queueId 0 lists every queue, queueId 5 only queue 5. The upper bound is
        // exclusive against TableAccess.dayEnd(to). msg_id breaks ties between equal arrival
        // times.
        return select(ctx, COLUMNS + " WHERE msg_company_id = ? AND (? < 1 OR msg_queue_id = ?) AND msg_arrival_time >= ?"
            + " AND msg_arrival_time < ? ORDER BY msg_arrival_time DESC, msg_id DESC", new Object[] { Integer.valueOf(cmpId),
                Integer.valueOf(queueId), Integer.valueOf(queueId), from, TableAccess.dayEnd(to) });
    }

    /** Every company's messages that may be answered and were not. */
    public static GenQueMsgMessage[] getToProcess(AustinContext ctx) throws AustinException
    {
        // The literals are compared exactly. ORDER BY msg_id returns the lowest id first.
        return select(ctx, COLUMNS + " WHERE msg_processable = 'TRUE' AND msg_processed = 'FALSE' ORDER BY msg_id", null);
    }

    /**
     * params may be null for SQL without placeholders, as getToProcess passes.
     */
    private static GenQueMsgMessage[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenQueMsgMessage[] result = new GenQueMsgMessage[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // A NULL msg_arrival_time gives a null Date. r[4] is cast, so the driver must return a
            // java.util.Date or a subtype such as java.sql.Timestamp.
            result[i] = new GenQueMsgMessage(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), TableAccess.toInt(r[2]), TableAccess.toInt(r[3]),
                (Date) r[4], (String) r[5], (String) r[6], (String) r[7], (String) r[8]);
        }
        return result;
    }

    /** Stores where the message and its response are kept. */
    public static int updatePaths(AustinContext ctx, GenQueMsgMessage m) throws AustinException
    {
        // Leaves both flags alone. updateProcessed also writes the response path, but not the
        // document path.
        return TableAccess.update(ctx, "UPDATE tque_msg_message SET msg_doc_path = ?, msg_protocol_rsp_path = ? WHERE msg_id = ?",
            new Object[] { m.getDocPath(), m.getProtocolRspPath(), Integer.valueOf(m.getId()) });
    }
}
