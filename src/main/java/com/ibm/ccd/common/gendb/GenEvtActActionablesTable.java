/*
 * Stores and queries alerts through TableAccess. Every query starts from COLUMNS, which already
 * binds the company as its first parameter. The recipient lists extend BY_RECIPIENT, which adds
 * three more parameters, then append their own filters and ORDER. Their parameter arrays therefore
 * run company, recipient type, recipient id, status, and then the extras. select maps each row by
 * position onto a new GenEvtActActionables through its setters, and insert assigns the id from
 * act_seq before writing.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tevt_act_actionables. Every access names the company; the lists name the
 * recipient too, newest first.
 */
public class GenEvtActActionablesTable
{
    /**
     * Ends with the company condition, so each caller appends clauses starting with AND and puts
     * cmpId first in its parameters.
     */
    private static final String COLUMNS = "SELECT act_id, act_company_id, act_type, act_recipient_type, act_recipient_id,"
        + " act_desc_id, act_event_id, act_event_group, act_level, act_text, act_status, act_timestamp"
        + " FROM tevt_act_actionables WHERE act_company_id = ?";

    /**
     * Adds three placeholders, so every recipient query binds recipient type, recipient id and
     * status right after the company.
     */
    private static final String BY_RECIPIENT = COLUMNS + " AND act_recipient_type = ? AND act_recipient_id = ?"
        + " AND act_status = ?";

    /**
     * act_id DESC breaks ties between alerts with the same timestamp, so the order repeats from
     * call to call, with the larger id first.
     */
    private static final String ORDER = " ORDER BY act_timestamp DESC, act_id DESC";

    /** The alert with the id; AustinException when the company has none. */
    public static GenEvtActActionables getById(AustinContext ctx, int cmpId, int id) throws AustinException
    {
        GenEvtActActionables[] rows = select(ctx, COLUMNS + " AND act_id = ?",
            new Object[] { Integer.valueOf(cmpId), Integer.valueOf(id) });
        if (rows.length == 0)
        {
            // An unknown id throws instead of returning null, unlike the getById methods of the
            // selection and export tables.
            throw TableAccess.notFound("tevt_act_actionables", id);
        }
        return rows[0];
    }

    /** The recipient's alerts in the status. */
    public static GenEvtActActionables[] getByRecipientStatus(AustinContext ctx, int cmpId, String recipientType,
        int recipientId, String status) throws AustinException
    {
        // With nothing appended, the four parameters match the four placeholders of BY_RECIPIENT
        // in order.
        return select(ctx, BY_RECIPIENT + ORDER,
            new Object[] { Integer.valueOf(cmpId), recipientType, Integer.valueOf(recipientId), status });
    }

    /** The recipient's alerts of the type raised under one alert description, in the status. */
    public static GenEvtActActionables[] getByRecipientDescIdStatus(AustinContext ctx, int cmpId, String recipientType,
        int recipientId, String actionableType, int descId, String status) throws AustinException
    {
        // The extras follow the appended clauses; for example company 5, recipient 12 and
        // description 40 bind as 5, recipientType, 12, status, actionableType, 40.
        return select(ctx, BY_RECIPIENT + " AND act_type = ? AND act_desc_id = ?" + ORDER,
            new Object[] { Integer.valueOf(cmpId), recipientType, Integer.valueOf(recipientId), status, actionableType,
                Integer.valueOf(descId) });
    }

    /** The recipient's alerts of one event group and level, in the status. */
    public static GenEvtActActionables[] getByRecipientGrpLvlStatus(AustinContext ctx, int cmpId, String recipientType,
        int recipientId, String grpName, String level, String status) throws AustinException
    {
        // Here the group name and the level fill the two appended placeholders, after status.
        return select(ctx, BY_RECIPIENT + " AND act_event_group = ? AND act_level = ?" + ORDER,
            new Object[] { Integer.valueOf(cmpId), recipientType, Integer.valueOf(recipientId), status, grpName, level });
    }

    /** Stores a new alert under a new id, which is set on the row. */
    public static void insert(AustinContext ctx, GenEvtActActionables a) throws AustinException
    {
        // The id is set before the INSERT runs, so if the insert throws, the object keeps an id
        // that was drawn but never stored.
        a.setId(TableAccess.nextValue(ctx, "act_seq"));
        TableAccess.update(ctx, "INSERT INTO tevt_act_actionables (act_id, act_company_id, act_type, act_recipient_type,"
            + " act_recipient_id, act_desc_id, act_event_id, act_event_group, act_level, act_text, act_status, act_timestamp)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(a.getId()), Integer.valueOf(a.getCmpId()), a.getType(), a.getRecipientType(),
                Integer.valueOf(a.getRecipientId()), Integer.valueOf(a.getDescSubId()), Integer.valueOf(a.getEventId()),
                a.getEventGroupName(), a.getLevel(), a.getText(), a.getStatus(), a.getTimeStamp() });
    }

    /** Sets the status of the alert with the row's id and company. */
    public static int updStatusById(AustinContext ctx, GenEvtActActionables a) throws AustinException
    {
        // Writes only the status column; other fields changed on the object are not saved. The
        // value returned is what TableAccess.update returns.
        return TableAccess.update(ctx, "UPDATE tevt_act_actionables SET act_status = ? WHERE act_id = ? AND act_company_id = ?",
            new Object[] { a.getStatus(), Integer.valueOf(a.getId()), Integer.valueOf(a.getCmpId()) });
    }

    /** Removes the alerts of the type raised under one alert description. */
    public static int delByTypeDescId(AustinContext ctx, int cmpId, String type, int descId) throws AustinException
    {
        // Removes every alert of the company with both this type and this description id, whatever
        // its recipient or status.
        return TableAccess.update(ctx, "DELETE FROM tevt_act_actionables WHERE act_company_id = ? AND act_type = ? AND act_desc_id = ?",
            new Object[] { Integer.valueOf(cmpId), type, Integer.valueOf(descId) });
    }

    private static GenEvtActActionables[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenEvtActActionables[] result = new GenEvtActActionables[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            GenEvtActActionables a = new GenEvtActActionables();
            // Columns 0, 1, 4 and 5 are cast to Number and narrowed, so a null there raises
            // NullPointerException; act_event_id alone goes through TableAccess.toInt.
            a.setId(((Number) r[0]).intValue());
            a.setCmpId(((Number) r[1]).intValue());
            a.setType((String) r[2]);
            a.setRecipientType((String) r[3]);
            a.setRecipientId(((Number) r[4]).intValue());
            a.setDescSubId(((Number) r[5]).intValue());
            a.setEventId(TableAccess.toInt(r[6]));
            a.setEventGroupName((String) r[7]);
            a.setLevel((String) r[8]);
            a.setText((String) r[9]);
            a.setStatus((String) r[10]);
            // The Date object from the row is stored as is.
            a.setTimeStamp((Date) r[11]);
            result[i] = a;
        }
        return result;
    }
}
