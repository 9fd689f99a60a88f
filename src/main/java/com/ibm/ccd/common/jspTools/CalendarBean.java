package com.ibm.ccd.common.jspTools;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A month as a calendar table (weeks as rows, the session locale's first day of the week first),
 * each day showing what happens on it.
 */
public class CalendarBean
{
    private final AustinContext ctx;

    /** A calendar of the page subMenu. */
    public CalendarBean(AustinContext ctx, int subMenu)
    {
        this.ctx = ctx;
    }

    /**
     * The month (0 = January; one outside 0..11 counts on from the year) as a table; activity
     * holds one line per event, "day text" (e.g. "14 09:30 Nightly import"), shown in the day's
     * cell.
     */
    public String CalendarTableDetail(int month, int year, String activity)
    {
        HashMap byDay = new HashMap();
        // Lines are split on "\n" only; the trim drops a trailing "\r" and the spaces around a
        // line, so blank lines come out empty and are skipped.
        StringTokenizer lines = new StringTokenizer(StringUtils.checkString(activity, ""), "\n");
        while (lines.hasMoreTokens())
        {
            String line = lines.nextToken().trim();
            int space = line.indexOf(' ');
            // A line that is only a number is a day with no text. A first word that is not a
            // number reads as -1, so the line is dropped.
            int day = StringUtils.checkInt((space < 0) ? line : line.substring(0, space), -1);
            // There is no upper bound here: a day past the month's last day is stored but never
            // drawn, since the drawing loop stops at the month's length.
            if (day > 0)
            {
                Integer key = Integer.valueOf(day);
                String text = (space < 0) ? "" : StringUtils.escapeForHTML(line.substring(space + 1));
                // Several lines for the same day end up in one cell, in the order given, separated
                // by <br>.
                byDay.put(key, byDay.containsKey(key) ? byDay.get(key) + "<br>" + text : text);
            }
        }

        Calendar cal = Calendar.getInstance(ctx.getLocaleContext().getLocale());
        // Clearing first keeps the current time of day out of the date. The lenient Calendar turns
        // month 12 into January of year + 1, and month -1 into December of year - 1.
        cal.clear();
        cal.set(year, month, 1);
        int firstDay = cal.getFirstDayOfWeek();
        String[] weekdays = new DateFormatSymbols(ctx.getLocaleContext().getLocale()).getShortWeekdays();
        StringBuffer sb = new StringBuffer();
        sb.append("<table class=\"calendar\" border=\"1\" cellspacing=\"0\" cellpadding=\"3\" width=\"100%\">\n<tr>");
        for (int i = 0; i < 7; i++)
        {
            // Short weekday names sit at 1..7 (SUNDAY = 1). With firstDay = 2 (Monday), i = 0
            // gives (2 - 1 + 0) % 7 + 1 = 2 (Monday) and i = 6 gives 7 % 7 + 1 = 1 (Sunday).
            sb.append("<th width=\"14%\">").append(weekdays[(firstDay - 1 + i) % 7 + 1]).append("</th>");
        }
        sb.append("</tr>\n<tr>");
        // This is the column of the 1st, counted from the locale's first weekday. For a month
        // starting on Sunday (1) with Monday first (2): (1 - 2 + 7) % 7 = 6, so six blank cells
        // come before it.
        int column = (cal.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        for (int i = 0; i < column; i++)
        {
            sb.append("<td>&nbsp;</td>");
        }
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++)
        {
            // A new row opens only when a day still has to be drawn, so a month ending on a full
            // week leaves no empty row.
            if (column == 7)
            {
                sb.append("</tr>\n<tr>");
                column = 0;
            }
            String text = (String) byDay.get(Integer.valueOf(day));
            sb.append("<td valign=\"top\" height=\"50\"").append((text == null) ? "" : " bgcolor=\"#fff3c0\"").append("><b>")
                .append(day).append("</b>");
            if (text != null)
            {
                sb.append("<br><font size=\"1\">").append(text).append("</font>");
            }
            sb.append("</td>");
            column++;
        }
        // Pads the last week to seven cells. If the month ended in column 7, nothing is added.
        for (; column < 7; column++)
        {
            sb.append("<td>&nbsp;</td>");
        }
        sb.append("</tr>\n</table>\n");
        return sb.toString();
    }
}
