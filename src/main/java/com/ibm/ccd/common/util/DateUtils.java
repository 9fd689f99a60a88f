package com.ibm.ccd.common.util;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;

/**
 * Dates as the user reads them: the month names of the session's locale, and dates formatted by
 * pattern.
 */
public class DateUtils
{
    /** The month names in the session's locale, January first. */
    public final String[] months;

    public DateUtils(AustinContext ctx)
    {
        String[] m = new DateFormatSymbols(ctx.getLocaleContext().getLocale()).getMonths();
        months = new String[12];
        // DateFormatSymbols gives thirteen month names, the last empty for twelve-month calendars,
        // so only the first twelve are kept.
        System.arraycopy(m, 0, months, 0, 12);
    }

    /** The date in the pattern (as SimpleDateFormat); empty for no date. */
    public static String formatDate(Date date, String pattern)
    {
        // A formatter per call, since a SimpleDateFormat keeps state while it formats.
        return (date == null) ? "" : new SimpleDateFormat(pattern).format(date);
    }
}
