package com.ibm.ccd.common.enums.gen;

/**
 * The state of a run of a schedule: running, ended normally, ended with an error, or ended by
 * the system (stopped by a user or cut off when the server stopped). db is the stored name
 * (tsch_scc_schedule_completion.scc_status).
 */
public class ScheduleStatusEnum extends DbEnum
{
    /**
     * nums do not follow a run's course: running is 1, after completed (0).
     */
    public static final ScheduleStatusEnum COMPLETED_ENUM = new ScheduleStatusEnum(0, "COMPLETED", "Completed");
    public static final ScheduleStatusEnum RUNNING_ENUM = new ScheduleStatusEnum(1, "RUNNING", "Running");
    public static final ScheduleStatusEnum SYSTEM_ENUM = new ScheduleStatusEnum(2, "SYSTEM", "Stopped by the system");
    public static final ScheduleStatusEnum ERROR_ENUM = new ScheduleStatusEnum(3, "ERROR", "Error");

    /**
     * Lookups search only this array.
     */
    private static final ScheduleStatusEnum[] ALL = { COMPLETED_ENUM, RUNNING_ENUM, SYSTEM_ENUM, ERROR_ENUM };

    private ScheduleStatusEnum(int num, String db, String displayName)
    {
        super(num, db, displayName);
    }

    /** The state stored under the name, or null. */
    public static ScheduleStatusEnum getEnumFromDbName(String db)
    {
        return (ScheduleStatusEnum) fromDbName(ALL, db);
    }
}
