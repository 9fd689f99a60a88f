package com.ibm.ccd.common.enums.gen;

import java.util.Calendar;

/**
 * When a schedule runs its job: now, once at a time, or repeating from a time every hour, day,
 * week or month. db is the stored name (tsch_sch_schedule.sch_type).
 */
public class ScheduleTypeEnum extends DbEnum
{
    /**
     * An amount of 0 marks a type that does not repeat. isRepeating reads only the amount.
     */
    public static final ScheduleTypeEnum IMMEDIATE_ENUM = new ScheduleTypeEnum(0, "IMMEDIATE", "Now", 0, 0);
    public static final ScheduleTypeEnum ONCE_ENUM = new ScheduleTypeEnum(1, "ONCE", "Once", 0, 0);
    public static final ScheduleTypeEnum HOURLY_ENUM = new ScheduleTypeEnum(2, "HOURLY", "Every hour", Calendar.HOUR_OF_DAY, 1);
    public static final ScheduleTypeEnum DAILY_ENUM = new ScheduleTypeEnum(3, "DAILY", "Every day", Calendar.DATE, 1);
    /**
     * A week is added as 7 on Calendar.DATE: a run on day 3 repeats on day 10, across month ends
     * too.
     */
    public static final ScheduleTypeEnum WEEKLY_ENUM = new ScheduleTypeEnum(4, "WEEKLY", "Every week", Calendar.DATE, 7);
    /**
     * Calendar.MONTH moves by calendar month. A run on the 31st falls on the last day of a shorter
     * month.
     */
    public static final ScheduleTypeEnum MONTHLY_ENUM = new ScheduleTypeEnum(5, "MONTHLY", "Every month", Calendar.MONTH, 1);

    private static final ScheduleTypeEnum[] ALL = { IMMEDIATE_ENUM, ONCE_ENUM, HOURLY_ENUM, DAILY_ENUM, WEEKLY_ENUM, MONTHLY_ENUM };

    private final int periodField;
    private final int periodAmount;

    private ScheduleTypeEnum(int num, String db, String displayName, int periodField, int periodAmount)
    {
        super(num, db, displayName);
        this.periodField = periodField;
        this.periodAmount = periodAmount;
    }

    /** Every type, in the order a user is offered them. */
    public static ScheduleTypeEnum[] getEnums()
    {
        return (ScheduleTypeEnum[]) ALL.clone();
    }

    /** The type stored under the name, or null. */
    public static ScheduleTypeEnum getEnumFromDbName(String db)
    {
        return (ScheduleTypeEnum) fromDbName(ALL, db);
    }

    /** True for the types that run again after each run. */
    public boolean isRepeating()
    {
        // Only hourly through monthly have an amount above 0.
        return periodAmount > 0;
    }

    /** Moves the calendar on by the period of a repeating type. */
    public void addPeriod(Calendar cal)
    {
        // Changes cal in place; a caller that needs the old time must copy it first. Larger fields
        // carry, so hourly from 23:00 gives 00:00 of the next day.
        cal.add(periodField, periodAmount);
    }
}
