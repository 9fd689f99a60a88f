/*
 * Maps GenEvtAldAlertDescription objects to tevt_ald_alert_description through TableAccess. A new
 * id comes from getSequence and must be set on the object before insertAll, which writes the id as
 * given. Every read goes through select, which turns the rows of TableAccess.query into objects.
 * getById, updateEnabled and delById add the company of ctx to their WHERE clause, while
 * getByUserCmp and getEnabledByEvent take the company as an argument.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tevt_ald_alert_description, the alert subscriptions. Reads by id keep to the
 * user's company.
 */
public class GenEvtAldAlertDescriptionTable
{
    /**
     * select reads these columns by position, from r[0] the id to r[6] the description, so the
     * order here and there must change together.
     */
    private static final String COLUMNS = "SELECT ald_id, ald_enabled, ald_user_id, ald_company_id, ald_event_name,"
        + " ald_condition, ald_description FROM tevt_ald_alert_description";

    /** A new subscription id. */
    public static int getSequence(AustinContext ctx) throws AustinException
    {
        return TableAccess.nextValue(ctx, "ald_seq");
    }

    public static void insertAll(AustinContext ctx, GenEvtAldAlertDescription d) throws AustinException
    {
        TableAccess.update(ctx, "INSERT INTO tevt_ald_alert_description (ald_id, ald_company_id, ald_user_id, ald_event_name,"
            + " ald_condition, ald_description, ald_enabled) VALUES (?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(d.getArlDescId()), Integer.valueOf(d.getCmpId()), Integer.valueOf(d.getUserId()),
                d.getEventName(), d.getCondition(), d.getAlertDescription(), d.getEnabled() });
    }

    /** The subscription of the user's company with the id; AustinException when there is none. */
    public static GenEvtAldAlertDescription getById(AustinContext ctx, int id) throws AustinException
    {
        // Because the company of ctx is in the filter, an id of another company is reported as not
        // found, just like an id that does not exist.
        GenEvtAldAlertDescription[] rows = select(ctx, COLUMNS + " WHERE ald_id = ? AND ald_company_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()) });
        if (rows.length == 0)
        {
            throw TableAccess.notFound("tevt_ald_alert_description", id);
        }
        // Only the first row is returned; any further matches are ignored.
        return rows[0];
    }

    /** The subscriptions the user made in the company, oldest first. */
    public static GenEvtAldAlertDescription[] getByUserCmp(AustinContext ctx, int userId, int cmpId) throws AustinException
    {
        return select(ctx, COLUMNS + " WHERE ald_user_id = ? AND ald_company_id = ? ORDER BY ald_id",
            new Object[] { Integer.valueOf(userId), Integer.valueOf(cmpId) });
    }

    /** The company's enabled subscriptions to the event. */
    public static GenEvtAldAlertDescription[] getEnabledByEvent(AustinContext ctx, int cmpId, String eventName,
        String enabled) throws AustinException
    {
        // enabled is compared as stored text, so the caller must pass the same value that
        // insertAll and updateEnabled write.
        return select(ctx, COLUMNS + " WHERE ald_company_id = ? AND ald_event_name = ? AND ald_enabled = ? ORDER BY ald_id",
            new Object[] { Integer.valueOf(cmpId), eventName, enabled });
    }

    /** Sets whether the subscription with the row's id, in the user's company, is enabled. */
    public static int updateEnabled(AustinContext ctx, GenEvtAldAlertDescription d) throws AustinException
    {
        // Only ald_enabled changes; every other field of d except its id is ignored.
        return TableAccess.update(ctx, "UPDATE tevt_ald_alert_description SET ald_enabled = ? WHERE ald_id = ?"
            + " AND ald_company_id = ?", new Object[] { d.getEnabled(), Integer.valueOf(d.getArlDescId()),
                Integer.valueOf(ctx.getCompanyId()) });
    }

    /** Removes the subscription with the id from the user's company. */
    public static int delById(AustinContext ctx, int id) throws AustinException
    {
        // A matching id in another company is left in place, because the company of ctx is part of
        // the condition.
        return TableAccess.update(ctx, "DELETE FROM tevt_ald_alert_description WHERE ald_id = ? AND ald_company_id = ?",
            new Object[] { Integer.valueOf(id), Integer.valueOf(ctx.getCompanyId()) });
    }

    private static GenEvtAldAlertDescription[] select(AustinContext ctx, String sql, Object[] params) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, sql, params);
        GenEvtAldAlertDescription[] result = new GenEvtAldAlertDescription[rows.size()];
        for (int i = 0; i < result.length; i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // The id, user and company columns go through Number.intValue, so any numeric type the
            // driver returns works, but a null there throws. Null text columns stay null.
            result[i] = new GenEvtAldAlertDescription(((Number) r[0]).intValue(), (String) r[1], ((Number) r[2]).intValue(),
                ((Number) r[3]).intValue(), (String) r[4], (String) r[5], (String) r[6]);
        }
        return result;
    }
}
