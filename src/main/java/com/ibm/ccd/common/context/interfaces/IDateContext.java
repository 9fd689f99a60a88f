package com.ibm.ccd.common.context.interfaces;

import java.util.Date;

/**
 * Dates as a session's user sees them: in the user's time zone and language, and in the forms
 * the database and file names take.
 */
public interface IDateContext
{
    /** The server time d as the user's clock shows it. */
    Date addDateForDisplay(Date d);

    /** A time d the user gave (user's clock) as server time. */
    Date addDateForJava(Date d);

    /** The date (with its time when withTime) as the user reads it. */
    String formatDateAsUserSpecified(Date d, boolean withTime);

    /** The date as the database writes a date: yyyy-MM-dd. */
    String formatJava4DBDate(Date d);

    /** The time as the database writes a time: yyyy-MM-dd HH:mm:ss. */
    String formatJava4DBDateTime(Date d);

    /** The time a database text holds (yyyy-MM-dd[ HH:mm:ss[.f]]), or null. */
    Date dateFromDB(String s);

    /** The time as a part of a file name: yyyyMMdd_HHmmss. */
    String formatAustinFilename(Date d);

    /** A date written MM-dd-yyyy, or null. */
    Date parseCurrentDate(String s);

    /** A date written as the database or Date.toString writes it, or null. */
    Date parseDate(String s);
}
