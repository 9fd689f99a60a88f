/*
 * Maps GenEvtAdsAlertSubscription objects to and from tevt_ads_alert_subscription through
 * TableAccess, keying every read and delete on the description id and company id together. getById
 * rebuilds the object from the three list columns plus the ids it was called with, turning null
 * columns into "" through text. insert writes all five fields as they are, with no such
 * conversion.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads and writes tevt_ads_alert_subscription, one row per alert subscription. Empty lists are
 * read as "".
 */
public class GenEvtAdsAlertSubscriptionTable
{
    public static void insert(AustinContext ctx, GenEvtAdsAlertSubscription s) throws AustinException
    {
        TableAccess.update(ctx, "INSERT INTO tevt_ads_alert_subscription (ads_desc_id, ads_company_id, ads_user_ids,"
            + " ads_dist_grps, ads_dists) VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(s.getDescId()),
                Integer.valueOf(s.getCmpId()), s.getUserIdList(), s.getDistGrps(), s.getDists() });
    }

    /** The row of the subscription; AustinException when the company has none. */
    public static GenEvtAdsAlertSubscription getById(AustinContext ctx, int descId, int cmpId) throws AustinException
    {
        ArrayList rows = TableAccess.query(ctx, "SELECT ads_user_ids, ads_dist_grps, ads_dists FROM tevt_ads_alert_subscription"
            + " WHERE ads_desc_id = ? AND ads_company_id = ?", new Object[] { Integer.valueOf(descId), Integer.valueOf(cmpId) });
        if (rows.isEmpty())
        {
            // The not-found error carries only the description id, not the company id.
            throw TableAccess.notFound("tevt_ads_alert_subscription", descId);
        }
        // Only the first row is used; if the pair matched several rows, the rest are ignored.
        Object[] r = (Object[]) rows.get(0);
        return new GenEvtAdsAlertSubscription(descId, text(r[0]), cmpId, text(r[1]), text(r[2]));
    }

    public static int delById(AustinContext ctx, int descId, int cmpId) throws AustinException
    {
        return TableAccess.update(ctx, "DELETE FROM tevt_ads_alert_subscription WHERE ads_desc_id = ? AND ads_company_id = ?",
            new Object[] { Integer.valueOf(descId), Integer.valueOf(cmpId) });
    }

    private static String text(Object value)
    {
        // A non-null value must already be a String or the cast throws ClassCastException.
        return value == null ? "" : (String) value;
    }
}
