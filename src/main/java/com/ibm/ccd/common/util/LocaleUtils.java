package com.ibm.ccd.common.util;

import java.util.Locale;

/**
 * Locale helpers.
 */
public class LocaleUtils
{
    /** True for the locales written right to left (Arabic, Hebrew). */
    public static boolean isBidiRegion(Locale locale)
    {
        if (locale == null)
        {
            return false;
        }
        String lang = locale.getLanguage();
        return lang.equals("ar") || lang.equals("he") || lang.equals("iw");
    }

    /** True for the first group of translated languages, whose locale string is given. */
    public static boolean isG1Languages(String locale)
    {
        return locale != null && (locale.equals("en_US") || locale.startsWith("de") || locale.startsWith("fr")
            || locale.startsWith("es") || locale.startsWith("it") || locale.startsWith("ja")
            || locale.startsWith("ko") || locale.equals("zh_CN") || locale.equals("zh_TW") || locale.equals("pt_BR"));
    }
}
