/*
 * Stores details of message types as rows of company, type, attribute name and value. No update is
 * offered, so a detail is changed by deleting it with delByIdAttrName and inserting it again.
 * delById removes all of a type's details at once.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tque_mtd_queue_msg_type_detail, the details of message types.
 */
public class GenQueMtdQueueMsgTypeDetailTable
{
    /** The detail of the message type, or null. */
    public static GenQueMtdQueueMsgTypeDetail getByIdAttrName(AustinContext ctx, int cmpId, int typeId, String attrName) throws AustinException
    {
        // Only mtd_value is selected; the other three fields are filled from the arguments, since
        // those are exactly what the query matched.
        ArrayList rows = TableAccess.query(ctx, "SELECT mtd_value FROM tque_mtd_queue_msg_type_detail WHERE mtd_company_id = ?"
            + " AND mtd_type_id = ? AND mtd_attr_name = ?", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(typeId), attrName });
        if (rows.isEmpty())
        {
            return null;
        }
        return new GenQueMtdQueueMsgTypeDetail(typeId, cmpId, attrName, (String) ((Object[]) rows.get(0))[0]);
    }

    public static void insert(AustinContext ctx, GenQueMtdQueueMsgTypeDetail d) throws AustinException
    {
        TableAccess.update(ctx, "INSERT INTO tque_mtd_queue_msg_type_detail (mtd_type_id, mtd_company_id, mtd_attr_name, mtd_value)"
            + " VALUES (?, ?, ?, ?)", new Object[] { Integer.valueOf(d.getTypeId()), Integer.valueOf(d.getCmpId()), d.getAttrName(), d.getValue() });
    }

    /**
     * Returns the number of deleted rows, which is 0 when the type has no such detail.
     */
    public static int delByIdAttrName(AustinContext ctx, int cmpId, int typeId, String attrName) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tque_mtd_queue_msg_type_detail WHERE mtd_company_id = ? AND mtd_type_id = ?"
            + " AND mtd_attr_name = ?", new Object[] { Integer.valueOf(cmpId), Integer.valueOf(typeId), attrName });
    }

    /** Deletes every detail of the message type. */
    public static int delById(AustinContext ctx, int cmpId, int typeId) throws AustinException
    {
        // Matches on company and type only, so every attribute name goes, for example both
        // MESSAGE_ACTIONS and ROLES.
        return TableAccess.update(ctx, "DELETE FROM tque_mtd_queue_msg_type_detail WHERE mtd_company_id = ? AND mtd_type_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(typeId) });
    }
}
