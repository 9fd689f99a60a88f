package com.ibm.ccd.common.globalization;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import com.ibm.ccd.element.common.TypeConversionException;

/**
 * Numbers written and read the way a locale writes them (decimal and grouping separators).
 */
public class NumberGlobalizationHelper
{
    /** The number as the locale writes it, all its decimals kept. */
    public static String formatNumberToLocalizedString(BigDecimal n, Locale locale)
    {
        NumberFormat f = NumberFormat.getNumberInstance(locale);
        // The format's default maximum is three decimals. Raising it to the scale keeps 1.23456
        // whole. Trailing zeros still drop (1.50 prints as 1.5), and a negative scale (1E+3)
        // counts as 0.
        f.setMaximumFractionDigits(Math.max(n.scale(), 0));
        return f.format(n);
    }

    public static String formatNumberToLocalizedString(com.ibm.icu.math.BigDecimal n, Locale locale)
    {
        return formatNumberToLocalizedString(n.toBigDecimal(), locale);
    }

    public static String formatNumberToLocalizedString(Double n, Locale locale)
    {
        // BigDecimal.valueOf reads the double's shortest decimal text, so 0.1 stays 0.1. Stripping
        // the zeros makes 2.0 print as 2.
        return formatNumberToLocalizedString(BigDecimal.valueOf(n.doubleValue()).stripTrailingZeros(), locale);
    }

    /** The number with precision decimals, as the locale writes it. */
    public static String formatNumberToLocalizedString(Double n, int precision, Locale locale)
    {
        NumberFormat f = NumberFormat.getNumberInstance(locale);
        // Minimum and maximum are the same, so the decimals are fixed: with precision 2, 1 prints
        // as 1.00. A negative precision counts as 0.
        f.setMinimumFractionDigits(Math.max(precision, 0));
        f.setMaximumFractionDigits(Math.max(precision, 0));
        return f.format(n.doubleValue());
    }

    /**
     * Reads a number the locale's way; the whole text must be the number, else
     * TypeConversionException.
     */
    public static BigDecimal parseLocalizedNumberString(String s, Locale locale) throws TypeConversionException
    {
        DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        // Digits are read into a BigDecimal exactly, not through a double.
        f.setParseBigDecimal(true);
        String t = (s == null) ? "" : s.trim();
        ParsePosition pos = new ParsePosition(0);
        Number n = f.parse(t, pos);
        // Text that only begins with a number, such as "12abc", stops early and is refused rather
        // than read as 12. Null or blank text parses nothing and is refused too.
        if (n == null || pos.getIndex() != t.length())
        {
            throw new TypeConversionException("not a number: " + t);
        }
        return (BigDecimal) n;
    }
}
