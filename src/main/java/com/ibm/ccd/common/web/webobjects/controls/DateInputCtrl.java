package com.ibm.ccd.common.web.webobjects.controls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.validators.IInputValidator;

/**
 * A date field. Type 1 holds a date and time (yyyy-MM-dd HH:mm:ss), type 2 a date only
 * (yyyy-MM-dd). A range limits the dates the browser accepts: all, past (up to today) or future
 * (from today on).
 */
public class DateInputCtrl extends InputCtrl
{
    public static final int DATES_ALL = 0;
    public static final int DATES_PAST = 1;
    public static final int DATES_FUTURE = 2;

    /** The format of a date without time. */
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private final int type;
    private final int range;

    public DateInputCtrl(AustinContext ctx, String name, Date date, int type)
    {
        this(ctx, name, date, type, DATES_ALL);
    }

    public DateInputCtrl(AustinContext ctx, String name, Date date, int type, int range)
    {
        // A null date gives an empty field.
        super(ctx, name, (date == null) ? "" : formatDate(ctx, type, date));
        this.type = type;
        this.range = range;
    }

    private static String pattern(int type)
    {
        // Any type other than 2 is treated as type 1, date and time.
        return (type == 2) ? DATE_PATTERN : DATE_TIME_PATTERN;
    }

    /** The date as the field shows it. */
    public static String formatDate(AustinContext ctx, int type, Date date)
    {
        return (date == null) ? "" : new SimpleDateFormat(pattern(type)).format(date);
    }

    /**
     * The date a field's text holds: a type 1 text may leave out the time (midnight) or the
     * seconds; null for an empty text, an AustinException for an unreadable one.
     */
    public static Date parseDate(AustinContext ctx, int type, String text) throws AustinException
    {
        String t = StringUtils.checkString(text, null);
        if (t == null)
        {
            return null;
        }
        String[] patterns = (type == 2) ? new String[] { DATE_PATTERN }
            : new String[] { DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN };
        for (int i = 0; i < patterns.length; i++)
        {
            SimpleDateFormat f = new SimpleDateFormat(patterns[i]);
            // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling over
            // into the next year.
            f.setLenient(false);
            try
            {
                return f.parse(t.trim());
            }
            catch (ParseException e)
            {
                // try the next
            }
        }
        throw new AustinException("not a date: " + t);
    }

    /** The date the field holds, or null. */
    public Date getDate()
    {
        try
        {
            // Unreadable text gives null, the same as an empty field.
            return parseDate(ctx, type, value);
        }
        catch (AustinException e)
        {
            return null;
        }
    }

    /**
     * The browser check of the field: its text must be a date of the field's type within its
     * range (an empty field passes).
     */
    public IInputValidator getCtrlValidator()
    {
        // Double quotes become single ones, so the rendered function contains no double quote.
        final String handle = getJSHandle().replace('"', '\'');
        // The field's name labels its error text.
        final String label = name;
        return new IInputValidator()
        {
            public void render(StringBuffer sb)
            {
                // written without backslashes: the step setup puts it in a double-quoted string it evaluates
                sb.append("function() { var v = ").append(handle).append(".value.replace(/^ +| +$/g, ''); ")
                    .append("if (v == '') return ''; ")
                    .append("var m = v.match(/^([0-9]{4})-([0-9]{1,2})-([0-9]{1,2})")
                    .append(type == 2 ? "$/" : "( ([0-9]{1,2}):([0-9]{2})(:([0-9]{2}))?)?$/").append("); ")
                    .append("if (!m) return '").append(StringUtils.escapeForJS(label)).append(": ")
                    .append(pattern(type)).append("' + String.fromCharCode(10); ");
                // Only the year, month and day groups are used for the range check, so any time
                // part is ignored.
                if (range != DATES_ALL)
                {
                    // The month is reduced by 1 because script months count from 0; today is cut
                    // to midnight, so today passes both the past and the future range.
                    sb.append("var d = new Date(m[1], m[2] - 1, m[3]); var t = new Date(); t.setHours(0, 0, 0, 0); ")
                        .append("if (d ").append(range == DATES_PAST ? "> t" : "< t").append(") return '")
                        .append(StringUtils.escapeForJS(label)).append("' + String.fromCharCode(10); ");
                }
                // Every check that passes ends here with an empty error text.
                sb.append("return ''; }");
            }
        };
    }

    public String toString()
    {
        // A date-only field gets size 12 and a date-time field 20; the title shows the expected
        // pattern.
        return "<input class=\"form\" type=text" + getCommonAttributes() + " size=" + (type == 2 ? 12 : 20)
            + " value=\"" + StringUtils.escapeForHTML(value) + "\" title=\"" + pattern(type) + "\">";
    }
}
