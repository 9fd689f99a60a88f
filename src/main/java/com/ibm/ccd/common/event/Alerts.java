package com.ibm.ccd.common.event;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.StringTokenizer;

import com.ibm.ccd.common.audit.AuditLog;
import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ActionableStatusEnum;
import com.ibm.ccd.common.enums.gen.ActionableTypeEnum;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.enums.gen.RecipientTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenEvtActActionables;
import com.ibm.ccd.common.gendb.GenEvtActActionablesTable;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscription;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscriptionTable;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescription;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescriptionTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;
import com.ibm.ccd.connectivity.common.DistributionGroup;

/**
 * Alerts: what an event raises for the users subscribed to its type. A subscription's condition
 * and an event's values are kept alike, as name=value pairs joined by '&' (names and values URL
 * encoded: DataSourceBean.encode and decode); an event meets a condition when it carries each
 * value the condition names (letter case aside). An empty condition is met by every event of
 * the type. Each alert also goes, as a text file, to the distributions the subscription names.
 */
public class Alerts
{
    /** The pairs as they are stored; empty values are left out. */
    public static String encode(String[] names, String[] values)
    {
        // LinkedHashMap keeps the pairs in the order of names. A repeated name keeps its first
        // place but takes its last value.
        LinkedHashMap pairs = new LinkedHashMap();
        // Stops at the shorter array, so names beyond the values' length are dropped.
        for (int i = 0; i < names.length && i < values.length; i++)
        {
            // An empty value left in would become a condition demanding an empty value. Left out,
            // that name is not checked at all.
            if (values[i] != null && values[i].length() > 0)
            {
                pairs.put(names[i], values[i]);
            }
        }
        return DataSourceBean.encode(pairs);
    }

    /** True when the event's values meet the condition. */
    static boolean matches(String condition, HashMap values)
    {
        HashMap wanted = DataSourceBean.decode(condition);
        // An empty condition has no pairs, so the loop never runs and every event of the type
        // matches.
        for (Iterator it = wanted.keySet().iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            String value = (String) values.get(name);
            // A name the event lacks fails the match. Values compare regardless of case: "Ctg1"
            // meets "ctg1". Values the event carries beyond those named do not matter.
            if (value == null || !value.equalsIgnoreCase((String) wanted.get(name)))
            {
                return false;
            }
        }
        return true;
    }

    /** The condition as the user reads it: one line per value it names. */
    public static String displayCondition(AustinContext ctx, String condition)
    {
        HashMap wanted = DataSourceBean.decode(condition);
        // No pairs means every event matches, and the message says so.
        if (wanted.isEmpty())
        {
            return ctx.getMessage(ResourceList.getId("ALERTS_INFO_EVERY_EVENT_OF_THE_TYPE"));
        }
        StringBuffer sb = new StringBuffer();
        for (Iterator it = wanted.keySet().iterator(); it.hasNext();)
        {
            String name = (String) it.next();
            // Only the value is HTML-escaped; the title is a program message. Lines are joined by
            // <br>, with none before the first.
            sb.append(sb.length() == 0 ? "" : "<br>").append(paramTitle(ctx, name)).append(" = ")
                .append(StringUtils.escapeForHTML((String) wanted.get(name)));
        }
        return sb.toString();
    }

    /** The title of an event value's name. */
    static String paramTitle(AustinContext ctx, String name)
    {
        // The key is built from the name upper-cased: "ctg_name" looks up
        // EVENTS_INFO_PARAM_CTG_NAME.
        return ctx.getMessage(ResourceList.getId("EVENTS_INFO_PARAM_" + name.toUpperCase()));
    }

    /** The number of the session user's alerts raised under the subscription that are not deleted. */
    public static int checkAlertForDescriptionID(AustinContext ctx, int descId) throws AustinException
    {
        // Counts only alerts still in status NEW, for the session's company and user, whoever owns
        // the subscription.
        return GenEvtActActionablesTable.getByRecipientDescIdStatus(ctx, ctx.getCompanyId(), RecipientTypeEnum.USER_ENUM.db,
            ctx.getSecurityContext().getUserId(), ActionableTypeEnum.TRIGO_EVENT_ALERT_ENUM.db, descId,
            ActionableStatusEnum.NEW_ENUM.db).length;
    }

    /**
     * Raises the alerts of a stored event: for each enabled subscription of its company to its type
     * whose condition it meets, one alert to the subscription's owner and one to each user the
     * subscription names.
     */
    static void raise(AustinContext ctx, AuditLog event) throws AustinException
    {
        // id indexes EventXML's group and level tables for every alert below.
        int id = EventXML.getEventId(event.getEventName());
        GenEvtAldAlertDescription[] subscriptions = GenEvtAldAlertDescriptionTable.getEnabledByEvent(ctx,
            event.getCompanyId(), event.getEventName(), AlertEnum.ENABLED_ENUM.db);
        // Decoded once and shared by every subscription's check.
        HashMap values = DataSourceBean.decode(event.getArgs());
        for (int i = 0; i < subscriptions.length; i++)
        {
            if (!matches(subscriptions[i].getCondition(), values))
            {
                continue;
            }
            // The recipient list and the distributions come from here, keyed by the subscription's
            // id and company.
            GenEvtAdsAlertSubscription ads = GenEvtAdsAlertSubscriptionTable.getById(ctx, subscriptions[i].getArlDescId(),
                event.getCompanyId());
            // A set keeps the owner first and gives a user named twice, or the owner also listed,
            // one alert only.
            LinkedHashSet recipients = new LinkedHashSet();
            recipients.add(String.valueOf(subscriptions[i].getUserId()));
            // Ids are separated by '|'. Empty fields between delimiters are skipped, and blanks
            // around an id are trimmed.
            StringTokenizer st = new StringTokenizer(ads.getUserIdList(), "|");
            while (st.hasMoreTokens())
            {
                recipients.add(st.nextToken().trim());
            }
            for (Iterator it = recipients.iterator(); it.hasNext();)
            {
                GenEvtActActionables alert = new GenEvtActActionables();
                alert.setCmpId(event.getCompanyId());
                alert.setType(ActionableTypeEnum.TRIGO_EVENT_ALERT_ENUM.db);
                alert.setRecipientType(RecipientTypeEnum.USER_ENUM.db);
                // A token that is not a number, blanks alone included, throws here. The alerts
                // inserted before it stay, and no delivery is made for this subscription.
                alert.setRecipientId(Integer.parseInt((String) it.next()));
                alert.setDescSubId(subscriptions[i].getArlDescId());
                alert.setEventId(event.getId());
                alert.setEventGroupName(EventXML.eventGroup[id]);
                alert.setLevel(EventXML.eventLevel[id]);
                alert.setText(event.getDescription());
                alert.setStatus(ActionableStatusEnum.NEW_ENUM.db);
                alert.setTimeStamp(new Date());
                GenEvtActActionablesTable.insert(ctx, alert);
            }
            // Delivered once per matching subscription, after all of its alerts are inserted.
            deliver(ctx, ads, event, subscriptions[i].getAlertDescription());
        }
    }

    /**
     * Sends the alert as a text file to the subscription's distributions and to those of its
     * distribution groups, each once. A delivery that fails is logged: it does not undo the event.
     */
    private static void deliver(AustinContext ctx, GenEvtAdsAlertSubscription ads, AuditLog event, String title)
        throws AustinException
    {
        // A set of ids, so a distribution named directly and through a group, or in two groups, is
        // sent once, in first-seen order.
        LinkedHashSet ids = new LinkedHashSet();
        StringTokenizer st = new StringTokenizer(ads.getDists(), "|");
        while (st.hasMoreTokens())
        {
            // A token that is not a number throws before anything is sent.
            ids.add(Integer.valueOf(st.nextToken().trim()));
        }
        st = new StringTokenizer(ads.getDistGrps(), "|");
        while (st.hasMoreTokens())
        {
            DistributionGroup group = DistributionGroup.getById(ctx, Integer.parseInt(st.nextToken().trim()));
            // An unknown group adds nothing.
            Distribution[] members = group == null ? new Distribution[0] : group.getDistributions(ctx);
            for (int i = 0; i < members.length; i++)
            {
                ids.add(Integer.valueOf(members[i].getDistributionId()));
            }
        }
        byte[] text;
        try
        {
            // Three lines: the subscription's title, the event name and time, then the
            // description.
            text = (title + "\n" + event.getEventName() + " " + event.getTimestamp() + "\n" + event.getDescription() + "\n")
                .getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            // Java always supports UTF-8, so this is not reached.
            throw new IllegalStateException(e.toString());
        }
        for (Iterator it = ids.iterator(); it.hasNext();)
        {
            Distribution d = Distribution.getById(ctx, ((Integer) it.next()).intValue());
            try
            {
                // An unknown distribution is skipped without a log entry.
                if (d != null)
                {
                    // One file per event: event 42 is sent as "alert_42.txt".
                    d.distribute(ctx, "alert_" + event.getId() + ".txt", text);
                }
            }
            catch (AustinException e)
            {
                // Only AustinException is caught, so the remaining distributions are still tried.
                // Other exceptions escape and end raise.
                Logger.getLogger("event.Alerts").error("cannot send the alert of event " + event.getId(), e);
            }
        }
    }

    /** {text, link} of each of the user's alerts that are not deleted, newest first (My Page). */
    public static String[][] getModuleEntries(AustinContext ctx, int companyId, int userId) throws AustinException
    {
        GenEvtActActionables[] alerts = GenEvtActActionablesTable.getByRecipientStatus(ctx, companyId,
            RecipientTypeEnum.USER_ENUM.db, userId, ActionableStatusEnum.NEW_ENUM.db);
        String[][] entries = new String[alerts.length][];
        for (int i = 0; i < alerts.length; i++)
        {
            // The link is the alert detail page with the alert's id, for example "...?alert_id=7".
            entries[i] = new String[] { alerts[i].getText(),
                ctx.getPageURL(ResourceList.PAGE_OBJ_ALERT_DETAIL) + "?alert_id=" + alerts[i].getId() };
        }
        return entries;
    }
}
