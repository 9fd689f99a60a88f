package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.context.AustinContext;

/**
 * The state of a run of a schedule: running, ended normally, ended with an error, or ended by
 * the system (stopped by a user or cut off when the server stopped). db is the stored name
 * (tsch_scc_schedule_completion.scc_status).
 */
public class ScheduleStatusEnum
{
    public static final ScheduleStatusEnum COMPLETED_ENUM = new ScheduleStatusEnum("COMPLETED", "Completed");
    public static final ScheduleStatusEnum RUNNING_ENUM = new ScheduleStatusEnum("RUNNING", "Running");
    public static final ScheduleStatusEnum SYSTEM_ENUM = new ScheduleStatusEnum("SYSTEM", "Stopped by the system");
    public static final ScheduleStatusEnum ERROR_ENUM = new ScheduleStatusEnum("ERROR", "Error");

    private static final ScheduleStatusEnum[] ALL = { COMPLETED_ENUM, RUNNING_ENUM, SYSTEM_ENUM, ERROR_ENUM };

    public final String db;
    private final String displayName;

    private ScheduleStatusEnum(String db, String displayName)
    {
        this.db = db;
        this.displayName = displayName;
    }

    /** The state stored under the name, or null. */
    public static ScheduleStatusEnum getEnumFromDbName(String db)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].db.equals(db))
            {
                return ALL[i];
            }
        }
        return null;
    }

    /** The name the user sees. */
    public String toString(AustinContext ctx)
    {
        return displayName;
    }
}
