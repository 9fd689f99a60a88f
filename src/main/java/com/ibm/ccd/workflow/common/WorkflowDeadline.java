package com.ibm.ccd.workflow.common;

import java.util.Date;

import com.ibm.ccd.common.enums.gen.WorkflowDeadlineTypeEnum;

/**
 * When an entry's time in a step is up: at a date, or a duration (ms) after it entered the step.
 * A deadline made without a type is no deadline.
 */
public class WorkflowDeadline
{
    private final WorkflowDeadlineTypeEnum type;
    private Date date;
    /**
     * -1 means no duration. of() and isSet() count only a duration above 0, so 0 or any negative
     * value is no duration either.
     */
    private long duration = -1;

    /** No deadline. */
    public WorkflowDeadline()
    {
        this(null);
    }

    public WorkflowDeadline(WorkflowDeadlineTypeEnum type)
    {
        this.type = type;
    }

    /** A deadline of the date (null) or duration (-1) stored; null when neither is. */
    public static WorkflowDeadline of(Date date, long duration)
    {
        // The date wins when both are given; the duration is then dropped.
        if (date != null)
        {
            WorkflowDeadline d = new WorkflowDeadline(WorkflowDeadlineTypeEnum.DATE_ENUM);
            d.setDate(date);
            return d;
        }
        if (duration > 0)
        {
            WorkflowDeadline d = new WorkflowDeadline(WorkflowDeadlineTypeEnum.DURATION_ENUM);
            d.setDuration(duration);
            return d;
        }
        return null;
    }

    public WorkflowDeadlineTypeEnum getType()
    {
        return type;
    }

    /** The date of a date deadline; null otherwise. */
    public Date getDate()
    {
        // The getters go by the type fixed at construction. A date set on a duration deadline, or
        // a duration set on a date deadline, is stored but never read back.
        return (type == WorkflowDeadlineTypeEnum.DATE_ENUM) ? date : null;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    /** The duration (ms) of a duration deadline; -1 otherwise. */
    public long getDuration()
    {
        return (type == WorkflowDeadlineTypeEnum.DURATION_ENUM) ? duration : -1;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    /** True for a date, or a duration above 0. */
    public boolean isSet()
    {
        return getDate() != null || getDuration() > 0;
    }

    /** When an entry that enters at the time given is due; null for no deadline. */
    public Date getDueDate(Date entered)
    {
        if (getDate() != null)
        {
            return getDate();
        }
        // entered must not be null for a duration deadline. Example: entered at time t with a
        // duration of 3600000 gives t plus one hour.
        return (getDuration() > 0) ? new Date(entered.getTime() + getDuration()) : null;
    }
}
