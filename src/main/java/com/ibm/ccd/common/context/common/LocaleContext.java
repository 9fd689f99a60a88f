package com.ibm.ccd.common.context.common;

import java.util.ArrayList;
import java.util.Locale;

import com.ibm.ccd.common.locale.AustinLocale;
import com.ibm.ccd.common.util.Const;

/**
 * The locale a session works in, and the locales the program offers.
 */
public class LocaleContext
{
    private Locale locale;

    public LocaleContext()
    {
        // A new context starts in the program's default locale.
        locale = getDefault();
    }

    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    /** Sets the locale from its name, such as "en_US"; an empty name keeps the current one. */
    public void setLocale(String name)
    {
        // A null name throws NullPointerException. "en_US" splits to ["en", "US"]; "" splits to
        // [""], which keeps the locale.
        String[] parts = name.split("_");
        if (parts[0].length() > 0)
        {
            // A third part becomes the variant; parts beyond the third are ignored.
            locale = new Locale(parts[0], (parts.length > 1) ? parts[1] : "", (parts.length > 2) ? parts[2] : "");
        }
    }

    /** The offered locales: the program's messages exist in its default locale only. */
    public ArrayList getLocales()
    {
        ArrayList list = new ArrayList();
        // Always exactly one entry.
        list.add(new AustinLocale(getDefault()));
        return list;
    }

    /** The program's default locale (setting default_locale). */
    public static Locale getDefaultLocale()
    {
        return getDefault();
    }

    private static Locale getDefault()
    {
        // "en_US" gives Locale("en", "US"). Unlike setLocale(String), a variant part is dropped.
        String[] parts = Const.DEFAULT_LOCALE.split("_");
        return new Locale(parts[0], (parts.length > 1) ? parts[1] : "");
    }
}
