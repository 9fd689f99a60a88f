/*
 * Offers every schedule type enum, keyed by its db code with a localized label, and sets the
 * chosen type on the schedule. choose maps the posted code back with getEnumFromDbName.
 * chosenValue and getSelection read the schedule's current type, giving null and an empty string
 * when there is no schedule.
 */
package com.ibm.ccd.common.selectBeans;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScheduleTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.scheduler.common.Schedule;

/**
 * The wizard step that picks a schedule's type (now, once, every hour, day, week or month); the
 * type picked is set on the schedule.
 */
public class SelectSchType extends AbstractSelectBean
{
    private final Schedule schedule;

    public SelectSchType(AustinContext ctx, Schedule schedule)
    {
        super(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_TYPE));
        this.schedule = schedule;
    }

    protected String[][] getOptions()
    {
        ScheduleTypeEnum[] types = ScheduleTypeEnum.getEnums();
        String[][] o = new String[][] { new String[types.length], new String[types.length] };
        for (int i = 0; i < types.length; i++)
        {
            // Values are the enums' db codes, the same form that choose parses and chosenValue
            // returns.
            o[0][i] = types[i].db;
            o[1][i] = types[i].toString(ctx);
        }
        return o;
    }

    protected void choose(String value, String label)
    {
        // The label is unused because the enum alone is stored on the schedule.
        schedule.setSchTypeEnum(ScheduleTypeEnum.getEnumFromDbName(value));
    }

    protected String chosenValue()
    {
        return (schedule == null) ? null : schedule.getSchTypeEnum().db;
    }

    public String getSelection()
    {
        return (schedule == null) ? "" : schedule.getSchTypeEnum().toString(ctx);
    }
}
