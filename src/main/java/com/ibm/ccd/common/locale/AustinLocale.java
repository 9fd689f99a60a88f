package com.ibm.ccd.common.locale;

import java.util.Locale;

/**
 * A locale the program offers its users.
 */
public class AustinLocale
{
    /**
     * Kept as passed; the constructor does no null check.
     */
    private final Locale locale;

    public AustinLocale(Locale locale)
    {
        this.locale = locale;
    }

    public Locale getLocale()
    {
        return locale;
    }
}
