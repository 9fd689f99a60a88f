package com.ibm.ccd.common.enums.gen;

import java.util.TimeZone;

import com.ibm.ccd.common.context.AustinContext;

/**
 * A time zone a user may set (user setting TIMEZONE); db is the zone's id, such as
 * "Europe/Paris".
 */
public class TimezoneEnum
{
    public final String db;

    private TimezoneEnum(String db)
    {
        this.db = db;
    }

    /** The zone with the id; the server's zone for an empty or unknown id. */
    public static TimezoneEnum getEnumFromDbName(String db)
    {
        // An empty, null or unknown id falls back to the server's zone, so the result is never
        // null. The full id list is built on every call.
        if (db == null || db.length() == 0 || !java.util.Arrays.asList(TimeZone.getAvailableIDs()).contains(db))
        {
            return new TimezoneEnum(TimeZone.getDefault().getID());
        }
        return new TimezoneEnum(db);
    }

    public TimeZone getTimeZone()
    {
        // db is always the server's id or an available one, since getEnumFromDbName is the only
        // way in.
        return TimeZone.getTimeZone(db);
    }

    /** The zone's name in the session's language. */
    public String toString(AustinContext ctx)
    {
        // For example "Central European Time (Europe/Paris)": the localized name, then the id in
        // brackets.
        return getTimeZone().getDisplayName(ctx.getLocaleContext().getLocale()) + " (" + db + ")";
    }
}
