package com.ibm.ccd.scheduler.common;

import java.util.Date;

import com.ibm.ccd.common.enums.gen.ExecutableEnum;

/**
 * A run of a schedule in progress: which job and schedule, whose, since when, and where it runs
 * (the scheduler's short name and its thread index, which stopping a run names).
 */
public class RunningInfo
{
    private final int jobId;
    private final int scheduleId;
    private final int scheduleIndex;
    private final int userId;
    private final int companyId;
    private final ExecutableEnum kind;
    private final String jobDescription;
    private final String scheduleDescription;
    /**
     * Set when the run is registered. The elapsed times in RunningInfoPlus progress reports are
     * measured from this instant.
     */
    private final Date startTime = new Date();
    private final String svcShortName;
    private final int threadIndex;

    /**
     * Fields are read once from the job and schedule and are final, so later edits to either do
     * not change what the running list shows. The index is given by the caller, not derived here.
     */
    RunningInfo(Job job, Schedule schedule, int scheduleIndex, String svcShortName, int threadIndex)
    {
        this.jobId = job.getJobId();
        this.scheduleId = schedule.getScheduleId();
        this.scheduleIndex = scheduleIndex;
        this.userId = job.getUserId();
        this.companyId = job.getCompanyId();
        this.kind = job.getExecutableEnum();
        this.jobDescription = job.getDescription();
        this.scheduleDescription = schedule.getDescription();
        this.svcShortName = svcShortName;
        this.threadIndex = threadIndex;
    }

    public int getJobId() { return jobId; }
    public int getScheduleId() { return scheduleId; }
    /** The index the run's record (ScheduleStatus) gets when it ends. */
    public int getScheduleIndex() { return scheduleIndex; }
    public int getUserId() { return userId; }
    public int getCompanyId() { return companyId; }
    public ExecutableEnum getExecutableEnum() { return kind; }
    public String getJobDescription() { return jobDescription; }
    public String getScheduleDescription() { return scheduleDescription; }
    public Date getStartTime() { return startTime; }
    public String getSvcShortName() { return svcShortName; }
    public int getThreadIndex() { return threadIndex; }
}
