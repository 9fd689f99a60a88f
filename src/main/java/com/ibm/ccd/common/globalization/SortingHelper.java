package com.ibm.ccd.common.globalization;

import java.util.Locale;

import com.ibm.icu.text.Collator;
import com.ibm.icu.util.ULocale;

/**
 * Sorting text the way readers of a language expect.
 */
public class SortingHelper
{
    /** A collator of the locale that tells apart letters but not upper and lower case. */
    public static Collator getCollator(Locale locale)
    {
        Collator c = Collator.getInstance(ULocale.forLocale(locale));
        // At SECONDARY strength accents count but case does not: "a" equals "A" but differs from
        // "á".
        c.setStrength(Collator.SECONDARY);
        return c;
    }
}
