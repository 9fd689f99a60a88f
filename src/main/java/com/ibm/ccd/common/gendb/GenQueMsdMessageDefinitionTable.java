/*
 * Reads, inserts and deletes message type rows in tque_msd_message_definition through TableAccess.
 * Unlike the queue table, insertAll draws no id itself: the caller takes one from getSequence,
 * sets it on the definition, then inserts. Every lookup is scoped by company and goes through
 * select, which reads the three COLUMNS by position.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tque_msd_message_definition, the message types.
 */
public class GenQueMsdMessageDefinitionTable
{
    private static final String COLUMNS = "SELECT msd_type_id, msd_company_id, msd_message_type FROM tque_msd_message_definition";

    /**
     * Returns the next msd_seq value, which is meant to be set as the type id on a definition
     * before insertAll.
     */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "msd_seq");
    }

    public static GenQueMsdMessageDefinition getById(AustinContext ctx, int cmpId, int typeId) throws AustinException
    {
        GenQueMsdMessageDefinition[] rows = select(ctx, COLUMNS + " WHERE msd_company_id = ? AND msd_type_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(typeId) });
        return rows.length == 0 ? null : rows[0];
    }

    /** The company's message type of the name, or null. */
    public static GenQueMsdMessageDefinition getByMessageType(AustinContext ctx, int cmpId, String messageType) throws AustinException
    {
        GenQueMsdMessageDefinition[] rows = select(ctx, COLUMNS + " WHERE msd_company_id = ? AND msd_message_type = ?",
            new Object[] { Integer.valueOf(cmpId), messageType });
        return rows.length == 0 ? null : rows[0];
    }

    public static void insertAll(AustinContext ctx, GenQueMsdMessageDefinition d) throws AustinException
    {
        // The type id is stored exactly as given, so it must already hold a value from
        // getSequence.
        TableAccess.update(ctx, "INSERT INTO tque_msd_message_definition (msd_type_id, msd_company_id, msd_message_type) VALUES (?, ?, ?)",
            new Object[] { Integer.valueOf(d.getTypeId()), Integer.valueOf(d.getCmpId()), d.getMessageType() });
    }

    public static int delById(AustinContext ctx, int cmpId, int typeId) throws AustinException
    {
        // Only the type row is removed. Its details and its queue and protocol links live in other
        // tables, each with its own delete.
        return TableAccess.update(ctx, "DELETE FROM tque_msd_message_definition WHERE msd_company_id = ? AND msd_type_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(typeId) });
    }

    private static GenQueMsdMessageDefinition[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenQueMsdMessageDefinition[] result = new GenQueMsdMessageDefinition[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            result[i] = new GenQueMsdMessageDefinition(TableAccess.toInt(r[0]), TableAccess.toInt(r[1]), (String) r[2]);
        }
        return result;
    }
}
