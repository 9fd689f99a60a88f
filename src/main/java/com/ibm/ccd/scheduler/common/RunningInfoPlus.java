package com.ibm.ccd.scheduler.common;

import java.util.ArrayList;

import com.ibm.ccd.perf.common.PerfLog;

/**
 * A run in progress with what it records as it goes: its progress, its debug log and its perf
 * log. The executable reports through it and asks it whether a user stopped the run.
 */
public class RunningInfoPlus extends RunningInfo
{
    /**
     * Appended to and read only in synchronized methods, so reports from the run and reads from
     * status pages do not interleave.
     */
    private final StringBuffer debugLog = new StringBuffer();
    /** long[] { milliseconds since the start, units done } per report. */
    private final ArrayList progress = new ArrayList();
    private final PerfLog perfLog;
    /**
     * Volatile and unsynchronized: a stop set on another thread becomes visible to the run's
     * thread without taking the object's lock.
     */
    private volatile boolean stopRequested = false;

    RunningInfoPlus(Job job, Schedule schedule, int scheduleIndex, String svcShortName, int threadIndex, PerfLog perfLog)
    {
        super(job, schedule, scheduleIndex, svcShortName, threadIndex);
        this.perfLog = perfLog;
    }

    /** Adds a line to the run's debug log. */
    public synchronized void debug(String line)
    {
        debugLog.append(line).append('\n');
    }

    public synchronized String getDebugLog()
    {
        return debugLog.toString();
    }

    /** Reports that the run has done so many units of its work by now. */
    public synchronized void setProgress(int done)
    {
        // Elapsed time is counted from getStartTime(). A report 2500 ms after the start with 40
        // units done is stored as { 2500, 40 }.
        progress.add(new long[] { System.currentTimeMillis() - getStartTime().getTime(), done });
    }

    /** The progress reported so far: { milliseconds since the start, units done } per report. */
    public synchronized long[][] getSchDetail()
    {
        // The outer array is new on each call. The inner arrays are the stored ones, which are
        // never changed after being added.
        return (long[][]) progress.toArray(new long[0][]);
    }

    /** The perf log of the run's context. */
    public PerfLog getPerfInfo()
    {
        return perfLog;
    }

    /** True once a user (or the server stopping) asked the run to stop. */
    public boolean isStopRequested()
    {
        return stopRequested;
    }

    /**
     * Asks the run to stop; the executable ends its work when it sees isStopRequested() (its
     * thread is not interrupted: an interrupt may close the database's files).
     */
    void requestStop()
    {
        stopRequested = true;
    }
}
