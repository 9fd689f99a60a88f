/*
 * Keeps the links between queues and the message types they accept in tque_qmm_queue_message_map.
 * The calls here work by queue or type id with no company filter. getByQueueId joins the type
 * table to sort by type name.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tque_qmm_queue_message_map: the message types of each queue.
 */
public class GenQueQmmQueueMessageMapTable
{
    public static void insert(AustinContext ctx, GenQueQmmQueueMessageMap m) throws AustinException
    {
        TableAccess.update(ctx, "INSERT INTO tque_qmm_queue_message_map (qmm_queue_id, qmm_msg_type_id) VALUES (?, ?)",
            new Object[] { Integer.valueOf(m.getQueueId()), Integer.valueOf(m.getMsgTypeId()) });
    }

    /** The row that gives the queue the message type, or null. */
    public static GenQueQmmQueueMessageMap getByMsgTypeIdAndQueue(AustinContext ctx, int queueId, int msgTypeId) throws AustinException
    {
        // Only whether a row exists matters: the returned object is built from the arguments, not
        // from the selected column.
        ArrayList rows = TableAccess.query(ctx, "SELECT qmm_queue_id FROM tque_qmm_queue_message_map WHERE qmm_queue_id = ? AND qmm_msg_type_id = ?",
            new Object[] { Integer.valueOf(queueId), Integer.valueOf(msgTypeId) });
        return rows.isEmpty() ? null : new GenQueQmmQueueMessageMap(queueId, msgTypeId);
    }

    /** The message types of the queue, by name. */
    public static GenQueQmmQueueMessageMap[] getByQueueId(AustinContext ctx, int queueId) throws AustinException
    {
        // The inner join drops links whose type id has no row in tque_msd_message_definition, so
        // such links are not returned.
        ArrayList rows = TableAccess.query(ctx, "SELECT qmm_msg_type_id FROM tque_qmm_queue_message_map, tque_msd_message_definition"
            + " WHERE msd_type_id = qmm_msg_type_id AND qmm_queue_id = ? ORDER BY UPPER(msd_message_type)", new Object[] { Integer.valueOf(queueId) });
        GenQueQmmQueueMessageMap[] result = new GenQueQmmQueueMessageMap[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new GenQueQmmQueueMessageMap(queueId, TableAccess.toInt(((Object[]) rows.get(i))[0]));
        }
        return result;
    }

    /**
     * Removes the type from every queue at once, across companies, because the match is on type id
     * only.
     */
    public static int delByMsgTypeId(AustinContext ctx, int msgTypeId) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tque_qmm_queue_message_map WHERE qmm_msg_type_id = ?", new Object[] { Integer.valueOf(msgTypeId) });
    }
}
