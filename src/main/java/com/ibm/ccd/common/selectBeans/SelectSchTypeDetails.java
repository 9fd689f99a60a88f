package com.ibm.ccd.common.selectBeans;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.scheduler.common.Schedule;

/**
 * The wizard step that sets when a schedule starts: the time a schedule that runs once runs at,
 * or the first time of a repeating one (yyyy-MM-dd HH:mm). Unless allowPastStart, a schedule that
 * runs once must start later than now.
 */
public class SelectSchTypeDetails extends AbstractSelectBean
{
    private final Schedule schedule;
    private final boolean allowPastStart;

    public SelectSchTypeDetails(AustinContext ctx, Schedule schedule, boolean allowPastStart)
    {
        super(ctx, ctx.getMessage(ResourceList.ITEM_INFO_START_TIME));
        this.schedule = schedule;
        this.allowPastStart = allowPastStart;
    }

    public String getInput()
    {
        // Without a schedule the field starts at now. select passes the same 1 to parseDate; the
        // two must agree for a shown value to read back.
        return new DateInputCtrl(ctx, VALUE, (schedule == null) ? new Date() : schedule.getStartTime(), 1).toString();
    }

    public String getSelection()
    {
        return (schedule == null) ? "" : schedule.explainSchedule();
    }

    public boolean select(HttpServletRequest request)
    {
        Date start;
        try
        {
            start = DateInputCtrl.parseDate(ctx, 1, request.getParameter(VALUE));
        }
        catch (AustinException e)
        {
            // An unparseable date is handled like a missing one.
            start = null;
        }
        // A missing schedule is reported with the same date format message.
        if (schedule == null || start == null)
        {
            setError(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_DATE_FORMAT) + ": yyyy-MM-dd HH:mm");
            return false;
        }
        // Only a schedule that runs once is checked, so repeating ones may start in the past.
        // before is strict, so a start equal to now passes.
        if (!allowPastStart && schedule.getSchTypeEnum() == ScheduleTypeEnum.ONCE_ENUM && start.before(new Date()))
        {
            setError("The start time must be later than now");
            return false;
        }
        // On every error above, the schedule keeps its earlier start time.
        schedule.setStartTime(start);
        setError(null);
        return true;
    }
}
