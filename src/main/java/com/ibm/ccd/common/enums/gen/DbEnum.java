package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * What the constants of the numbered enums share: num, the db name they are stored under, and the
 * name shown to the user (a plain text, or a message of the resource list, or else the db name as
 * words); and the look-ups each enum makes over all its constants.
 */
public abstract class DbEnum
{
    public final int num;
    public final String db;
    /**
     * -1 means no message: the name shown is then worked out from db.
     */
    private final int message;
    /**
     * When set, it wins over both message and db.
     */
    private final String displayName;

    protected DbEnum(int num, String db)
    {
        this(num, db, -1);
    }

    protected DbEnum(int num, String db, int message)
    {
        this.num = num;
        this.db = db;
        this.message = message;
        this.displayName = null;
    }

    protected DbEnum(int num, String db, String displayName)
    {
        this.num = num;
        this.db = db;
        this.message = -1;
        this.displayName = displayName;
    }

    /** The constant of all whose db is the name; null when none is. */
    static DbEnum fromDbName(DbEnum[] all, String name)
    {
        for (int i = 0; i < all.length; i++)
        {
            // Exact, case-sensitive match; a null name gives null, and when two share a db the
            // first in all wins. all must hold no null entry or null db.
            if (all[i].db.equals(name))
            {
                return all[i];
            }
        }
        return null;
    }

    /** The db names of all, in order. */
    static String[] dbNames(DbEnum[] all)
    {
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++)
        {
            names[i] = all[i].db;
        }
        return names;
    }

    /** The names shown to the user of all, in order. */
    static String[] strValues(DbEnum[] all, AustinContext ctx)
    {
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++)
        {
            names[i] = all[i].toString(ctx);
        }
        return names;
    }

    /** A drop down of all (db values, names shown) named name, value selected. */
    static SelectInputCtrl dropDown(DbEnum[] all, AustinContext ctx, String name, String value)
    {
        String[] values = dbNames(all);
        SelectInputCtrl ctrl = new SelectInputCtrl(ctx, name, strValues(all, ctx), values);
        // Not sorted, so the options follow the order of all.
        ctrl.setSorted(false);
        ctrl.setValue(value);
        return ctrl;
    }

    /** The name shown to the user. */
    public String toString(AustinContext ctx)
    {
        if (displayName != null)
        {
            return displayName;
        }
        // ctx is read only here, so it may be null for constants with a display name or message
        // -1.
        return (message == -1) ? getNonLocalizedString() : ctx.getMessage(message);
    }

    /** The name as words: STRING_ENUMERATION reads String enumeration. */
    public String getNonLocalizedString()
    {
        // db must not be empty: charAt(0) would throw.
        String s = db.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public String toString()
    {
        // Gives the db name, so string concatenation shows the stored value, not the shown name.
        return db;
    }
}
