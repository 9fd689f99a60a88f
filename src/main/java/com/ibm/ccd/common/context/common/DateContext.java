/*
 * Converts dates between server time and the user's zone, formats them for display, database text
 * and file names, and parses strings from the database and user input. shift gives the zone
 * difference that addDateForDisplay adds and addDateForJava subtracts. Each call re-reads the
 * user's zone through the security context. Every parse goes through parse, which tries its
 * patterns in order and returns the first match or null.
 */
package com.ibm.ccd.common.context.common;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.interfaces.IDateContext;
import com.ibm.ccd.common.enums.gen.TimezoneEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;

/**
 * The dates of a session: the user's time zone is the user's setting TIMEZONE (the server's when
 * unset), the language the session's locale.
 */
public class DateContext implements IDateContext
{
    private final AustinContext ctx;

    public DateContext(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The user's time zone. */
    public TimeZone getTimeZone()
    {
        String id = null;
        try
        {
            id = ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.TIMEZONE_ENUM.db, "DEFAULT_INSTANCE");
        }
        catch (SQLException e)
        {
            // the server's zone
        }
        return TimezoneEnum.getEnumFromDbName(id).getTimeZone();
    }

    private long shift(Date d)
    {
        // Both offsets are taken at d's own instant, so daylight saving counts: with a user zone
        // of UTC+2 and a server at UTC, shift is 7,200,000 ms and display moves the date two hours
        // later.
        return getTimeZone().getOffset(d.getTime()) - TimeZone.getDefault().getOffset(d.getTime());
    }

    public Date addDateForDisplay(Date d)
    {
        return (d == null) ? null : new Date(d.getTime() + shift(d));
    }

    public Date addDateForJava(Date d)
    {
        return (d == null) ? null : new Date(d.getTime() - shift(d));
    }

    public String formatDateAsUserSpecified(Date d, boolean withTime)
    {
        if (d == null)
        {
            return "";
        }
        Locale l = ctx.getLocaleContext().getLocale();
        DateFormat f = withTime ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, l)
            : DateFormat.getDateInstance(DateFormat.MEDIUM, l);
        // The formatter converts to the user's zone itself, so a date already moved by
        // addDateForDisplay would be moved twice.
        f.setTimeZone(getTimeZone());
        return f.format(d);
    }

    public String formatJava4DBDate(Date d)
    {
        return (d == null) ? "" : new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    public String formatJava4DBDateTime(Date d)
    {
        return (d == null) ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public Date dateFromDB(String s)
    {
        // The longest pattern comes first because parse ignores trailing text: "yyyy-MM-dd" tried
        // first would accept a timestamp and drop its time.
        return parse(s, new String[] { "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }, Locale.US);
    }

    public String formatAustinFilename(Date d)
    {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(d);
    }

    public Date parseCurrentDate(String s)
    {
        return parse(s, new String[] { "MM-dd-yyyy" }, Locale.US);
    }

    public Date parseDate(String s)
    {
        Date d = dateFromDB(s);
        // The fallback pattern is the form Date.toString() prints.
        return (d != null) ? d : parse(s, new String[] { "EEE MMM dd HH:mm:ss zzz yyyy" }, Locale.US);
    }

    private static Date parse(String s, String[] patterns, Locale locale)
    {
        if (s == null || s.trim().length() == 0)
        {
            return null;
        }
        for (int i = 0; i < patterns.length; i++)
        {
            SimpleDateFormat f = new SimpleDateFormat(patterns[i], locale);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            f.setLenient(false);
            try
            {
                return f.parse(s.trim());
            }
            catch (ParseException e)
            {
                // try the next
            }
        }
        return null;
    }
}
