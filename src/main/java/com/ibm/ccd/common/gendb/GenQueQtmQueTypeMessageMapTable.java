/*
 * Keeps message types granted to a whole queue protocol rather than to one queue, as rows of
 * protocol code and type id. The protocol code is the string stored on a queue, such as JMS_P2P.
 * Lookups rebuild GenQueQtmQueTypeMessageMap objects from their arguments. getByQueueType joins
 * the type table to scope the result by company and sort it by type name.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tque_qtm_que_type_message_map: the message types every queue of a protocol
 * accepts.
 */
public class GenQueQtmQueTypeMessageMapTable
{
    public static void insert(AustinContext ctx, GenQueQtmQueTypeMessageMap m) throws AustinException
    {
        TableAccess.update(ctx, "INSERT INTO tque_qtm_que_type_message_map (qtm_queue_type, qtm_msg_type_id) VALUES (?, ?)",
            new Object[] { m.getQueueType(), Integer.valueOf(m.getMsgTypeId()) });
    }

    /** The row that gives the protocol's queues the message type, or null. */
    public static GenQueQtmQueTypeMessageMap getByMsgTypeIdAndQueueType(AustinContext ctx, String queueType, int msgTypeId) throws AustinException
    {
        // A match only proves the link exists; the returned object reuses the arguments.
        ArrayList rows = TableAccess.query(ctx, "SELECT qtm_queue_type FROM tque_qtm_que_type_message_map WHERE qtm_queue_type = ?"
            + " AND qtm_msg_type_id = ?", new Object[] { queueType, Integer.valueOf(msgTypeId) });
        return rows.isEmpty() ? null : new GenQueQtmQueTypeMessageMap(queueType, msgTypeId);
    }

    /** The message types of the protocol's queues of the company, by name. */
    public static GenQueQtmQueTypeMessageMap[] getByQueueType(AustinContext ctx, int cmpId, String queueType) throws AustinException
    {
        // The company filter applies to the joined type row, since the map rows are selected by
        // protocol alone. UPPER sorts the names without regard to case.
        ArrayList rows = TableAccess.query(ctx, "SELECT qtm_msg_type_id FROM tque_qtm_que_type_message_map, tque_msd_message_definition"
            + " WHERE msd_type_id = qtm_msg_type_id AND msd_company_id = ? AND qtm_queue_type = ? ORDER BY UPPER(msd_message_type)",
            new Object[] { Integer.valueOf(cmpId), queueType });
        GenQueQtmQueTypeMessageMap[] result = new GenQueQtmQueTypeMessageMap[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new GenQueQtmQueTypeMessageMap(queueType, TableAccess.toInt(((Object[]) rows.get(i))[0]));
        }
        return result;
    }

    /**
     * Removes the type from every protocol at once, because the match is on type id only.
     */
    public static int delByMsgTypeId(AustinContext ctx, int msgTypeId) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tque_qtm_que_type_message_map WHERE qtm_msg_type_id = ?", new Object[] { Integer.valueOf(msgTypeId) });
    }
}
