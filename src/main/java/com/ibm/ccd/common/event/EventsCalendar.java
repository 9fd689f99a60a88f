package com.ibm.ccd.common.event;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;

import com.ibm.ccd.common.audit.AuditLog;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.TableAccess;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * The event calendar of a company (supplier_history) for one month: the form that picks the
 * month, the view and the event types, the month drawn as a calendar with the number of events of
 * each chosen type per day, and a summary of the month per type. The company chooses which event
 * types its calendar offers (cal_company_preference); while it has chosen none, it offers all.
 */
public class EventsCalendar
{
    /** The view that draws the month as a calendar, and the one that sums it up per event type. */
    public static final int VIEW_CALENDAR = 1;
    /**
     * The form posts these numbers as doit.
     */
    public static final int VIEW_SUMMARY = 3;

    /** Events that are defined but that nothing raises: the calendar does not offer them. */
    public static final HashSet non_fired_events = new HashSet();

    private final AustinContext ctx;
    private final int subMenu;
    private final int month;
    private final int year;

    /** The calendar of the current month. */
    public EventsCalendar(AustinContext ctx, int subMenu)
    {
        this(ctx, subMenu, new GregorianCalendar().get(Calendar.MONTH), new GregorianCalendar().get(Calendar.YEAR));
    }

    /** The calendar of a month (0 for January). */
    public EventsCalendar(AustinContext ctx, int subMenu, int month, int year)
    {
        this.ctx = ctx;
        this.subMenu = subMenu;
        this.month = month;
        this.year = year;
    }

    /** The names of the events the company's calendar offers, as the company chose them. */
    public ArrayList getCompanyPreference() throws AustinException
    {
        ArrayList names = new ArrayList();
        // Sorted by name.
        ArrayList rows = TableAccess.query(ctx, "SELECT ccp_event_name FROM tevt_ccp_calendar_pref"
            + " WHERE ccp_company_id = ? ORDER BY ccp_event_name", new Object[] { Integer.valueOf(ctx.getCompanyId()) });
        for (int i = 0; i < rows.size(); i++)
        {
            names.add(((Object[]) rows.get(i))[0]);
        }
        return names;
    }

    /** Replaces the company's choice; an empty choice offers every event again. */
    public void setCompanyPreference(String[] eventNames) throws AustinException
    {
        Integer company = Integer.valueOf(ctx.getCompanyId());
        // Everything is deleted first, so the choice is replaced rather than merged, and an empty
        // choice stores no rows.
        TableAccess.update(ctx, "DELETE FROM tevt_ccp_calendar_pref WHERE ccp_company_id = ?", new Object[] { company });
        HashSet stored = new HashSet();
        for (int i = 0; i < eventNames.length; i++)
        {
            // Unknown names and repeats are skipped; a repeat would otherwise store a second row.
            if (EventXML.getEventId(eventNames[i]) >= 0 && stored.add(eventNames[i]))
            {
                TableAccess.update(ctx, "INSERT INTO tevt_ccp_calendar_pref (ccp_company_id, ccp_event_name) VALUES (?, ?)",
                    new Object[] { company, eventNames[i] });
            }
        }
    }

    /**
     * The fields of the form formName: month, year, view (doit) and, group by group, a check box
     * per event type offered (name: the group's short name + "_events"), checked when in events.
     * Its script setupForSubmit lets the form go only with an event type checked.
     */
    public String getUserEventsSelectionForm(HashSet events, String formName, int doit) throws AustinException
    {
        // An empty list means every event is offered.
        ArrayList offered = getCompanyPreference();
        String[] months = new DateFormatSymbols(ctx.getLocaleContext().getLocale()).getMonths();
        StringBuffer sb = new StringBuffer();
        // Any checked check box in the form lets it be submitted.
        sb.append("<script language='JavaScript'>\nfunction setupForSubmit()\n{\n    var f = document.").append(formName)
            .append(";\n    for (var i = 0; i < f.elements.length; i++)\n    {\n")
            .append("        if (f.elements[i].type == 'checkbox' && f.elements[i].checked) return true;\n    }\n")
            .append("    alert('").append(ctx.getJavaScriptMessage(ResourceList.EVENTS_INFO_SELECT_EVENT_TYPES))
            .append("');\n    return false;\n}\n</script>\n");
        sb.append(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.EVENTS_INFO_SELECT_EVENT_TYPES), -1));
        sb.append("<table border=0 cellpadding=3><tr><td>").append(message("EVENTS_INFO_MONTH")).append("</td><td>");
        // The values 0..11 match Calendar.MONTH. getMonths returns 13 names, so only the first 12
        // are used as labels.
        ArrayList monthValues = UtilBean.getNumberDropDownValues(0, 11, 1);
        String[] values = (String[]) monthValues.toArray(new String[monthValues.size()]);
        String[] labels = new String[12];
        System.arraycopy(months, 0, labels, 0, 12);
        sb.append(UtilBean.dropDown(ctx, "month", values, labels, String.valueOf(month), null, false));
        sb.append("</td><td>").append(message("EVENTS_INFO_YEAR")).append("</td><td>");
        int thisYear = new GregorianCalendar().get(Calendar.YEAR);
        // The years run from five before this year to next year, reaching further back when the
        // shown year is earlier.
        ArrayList years = UtilBean.getNumberDropDownValues(Math.min(year, thisYear - 5), thisYear + 1, 1);
        values = (String[]) years.toArray(new String[years.size()]);
        sb.append(UtilBean.dropDown(ctx, "year", values, values, String.valueOf(year), null, false));
        sb.append("</td><td>").append(message("EVENTS_INFO_VIEW")).append("</td><td>");
        sb.append(UtilBean.dropDown(ctx, "doit", new String[] { String.valueOf(VIEW_CALENDAR), String.valueOf(VIEW_SUMMARY) },
            new String[] { message("EVENTS_INFO_VIEW_CALENDAR"), message("EVENTS_INFO_VIEW_SUMMARY") },
            String.valueOf(doit == VIEW_SUMMARY ? VIEW_SUMMARY : VIEW_CALENDAR), null, false));
        sb.append("</td></tr></table>\n");
        for (int g = 0; g < EventXML.groups.length; g++)
        {
            StringBuffer boxes = new StringBuffer();
            int n = 0;
            for (int e = 0; e < EventXML.eventName.length; e++)
            {
                String name = EventXML.eventName[e];
                // A type is skipped when it belongs to another group, is never raised, or is
                // outside a non-empty company choice.
                if (!EventXML.eventGroup[e].equals(EventXML.groups[g]) || non_fired_events.contains(name)
                    || (!offered.isEmpty() && !offered.contains(name)))
                {
                    continue;
                }
                // two event types a row
                boxes.append(n % 2 == 0 ? "<tr>" : "").append("<td><input type=checkbox name=").append(EventXML.groupsAbbr[g])
                    .append("_events value=").append(name).append(events.contains(name) ? " checked" : "")
                    .append("></td><td width=240>").append(ctx.getMessage(ResourceList.getId(EventXML.eventDesc[e])))
                    .append(n % 2 == 1 ? "</td></tr>" : "</td>");
                n++;
            }
            // A group with no offered type is left out, heading included.
            if (n > 0)
            {
                // An odd count leaves the last row open, so it is closed here.
                sb.append("<b>").append(ctx.getMessage(ResourceList.getId(EventXML.groupsIndex[g])))
                    .append("</b><table border=0 cellpadding=1>").append(boxes).append(n % 2 == 1 ? "</tr>" : "")
                    .append("</table>\n");
            }
        }
        sb.append(ctx.getGUIContext().getLook().endParagraph());
        return sb.toString();
    }

    /** The events of the chosen types in the month, by day (1..) and type: counts. */
    private HashMap[] countByDay(ArrayList eventList) throws AustinException
    {
        // The range runs from the first to the last millisecond of the month; adding a month and
        // taking 1 ms keeps 31 March out of April.
        GregorianCalendar start = new GregorianCalendar(year, month, 1);
        GregorianCalendar end = (GregorianCalendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        AuditLog[] logs = AuditLog.getAuditLogs(ctx, ctx.getCompanyId(), -1,
            (String[]) eventList.toArray(new String[eventList.size()]), start.getTime(), end.getTime());
        // Slot 0 is unused, so index = day of month; April gives 31 slots for 30 days. Days
        // without events stay null.
        HashMap[] days = new HashMap[start.getActualMaximum(Calendar.DAY_OF_MONTH) + 1];
        GregorianCalendar at = new GregorianCalendar();
        for (int i = 0; i < logs.length; i++)
        {
            at.setTime(logs[i].getTime());
            int day = at.get(Calendar.DAY_OF_MONTH);
            if (days[day] == null)
            {
                days[day] = new HashMap();
            }
            Integer n = (Integer) days[day].get(logs[i].getEventName());
            days[day].put(logs[i].getEventName(), Integer.valueOf(n == null ? 1 : n.intValue() + 1));
        }
        return days;
    }

    /** The month as a calendar: each day with the number of events of each chosen type. */
    public String displayEventsCalendar(ArrayList eventList) throws AustinException
    {
        HashMap[] days = countByDay(eventList);
        GregorianCalendar first = new GregorianCalendar(year, month, 1);
        String[] weekdays = new DateFormatSymbols(ctx.getLocaleContext().getLocale()).getShortWeekdays();
        String[] headers = new String[7];
        for (int i = 0; i < 7; i++)
        {
            // getShortWeekdays is indexed 1 (Sunday) to 7. With Monday first (2): i=0 gives 2, and
            // i=6 gives 7%7+1=1, Sunday.
            headers[i] = weekdays[(first.getFirstDayOfWeek() - 1 + i) % 7 + 1];
        }
        String title = new DateFormatSymbols(ctx.getLocaleContext().getLocale()).getMonths()[month] + " " + year;
        TableBean table = new TableBean(null, ctx, subMenu, title, 7, headers, null, "width='100%'");
        String[] row = new String[7];
        // Blank cells before day 1: a month starting on Wednesday (4) with Monday first gives
        // (4-2+7)%7=2.
        int cell = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
        for (int i = 0; i < cell; i++)
        {
            row[i] = "&nbsp;";
        }
        for (int day = 1; day < days.length; day++)
        {
            StringBuffer sb = new StringBuffer("<b>").append(day).append("</b>");
            for (int e = 0; e < eventList.size(); e++)
            {
                // Types are listed in eventList order, and a type with no events that day is not
                // shown.
                Integer n = days[day] == null ? null : (Integer) days[day].get(eventList.get(e));
                if (n != null)
                {
                    sb.append("<br>").append(describe((String) eventList.get(e))).append(": ").append(n);
                }
            }
            row[cell++] = sb.toString();
            if (cell == 7)
            {
                table.addRow(row);
                row = new String[7];
                cell = 0;
            }
        }
        // The last, partial week keeps null cells after its final day.
        if (cell > 0)
        {
            table.addRow(row);
        }
        return table.displayTable();
    }

    /**
     * The month summed up: per chosen event type its group and number of events, and with
     * withTotal a last row with the number of all.
     */
    public String getCalendarTableSummary(boolean withTotal, int doit, ArrayList eventList) throws AustinException
    {
        HashMap[] days = countByDay(eventList);
        String title = new DateFormatSymbols(ctx.getLocaleContext().getLocale()).getMonths()[month] + " " + year;
        TableBean table = new TableBean(null, ctx, subMenu, title, 3, new String[] {
            ctx.getMessage(ResourceList.EVENTS_INFO_EVENT_NAME), ctx.getMessage(ResourceList.ALERTS_INFO_EVENT_GROUP),
            message("EVENTS_INFO_NUMBER_OF_EVENTS") }, null, "");
        int total = 0;
        for (int e = 0; e < eventList.size(); e++)
        {
            int n = 0;
            for (int day = 1; day < days.length; day++)
            {
                Integer count = days[day] == null ? null : (Integer) days[day].get(eventList.get(e));
                n += count == null ? 0 : count.intValue();
            }
            int id = EventXML.getEventId((String) eventList.get(e));
            // An unknown name is counted but gets no row and stays out of the total.
            if (id < 0)
            {
                continue;
            }
            table.addRow(new String[] { describe(EventXML.eventName[id]),
                ctx.getMessage(ResourceList.getId(groupKey(EventXML.eventGroup[id]))), String.valueOf(n) });
            total += n;
        }
        if (withTotal)
        {
            // The total is the sum of the shown rows.
            table.addRow(new String[] { "<b>" + message("EVENTS_INFO_TOTAL") + "</b>", "", "<b>" + total + "</b>" });
        }
        return table.displayTable();
    }

    private String describe(String eventName)
    {
        int id = EventXML.getEventId(eventName);
        // An unknown event shows its raw name.
        return id < 0 ? eventName : ctx.getMessage(ResourceList.getId(EventXML.eventDesc[id]));
    }

    private static String groupKey(String group)
    {
        for (int g = 0; g < EventXML.groups.length; g++)
        {
            if (EventXML.groups[g].equals(group))
            {
                return EventXML.groupsIndex[g];
            }
        }
        // An unknown group is used as its own message key.
        return group;
    }

    private String message(String key)
    {
        return ctx.getMessage(ResourceList.getId(key));
    }
}
