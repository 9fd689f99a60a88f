package com.ibm.ccd.element.common;

import java.util.HashMap;

/**
 * How far the entry processors that run now (in any session) are: for each run id, the entries
 * processed and the entries to process.
 */
public class EntryProcessorStatusMgr
{
    /**
     * Static and shared by every instance: run id to {processed, total}, read and written only
     * under its own lock.
     */
    private static final HashMap RUNNING = new HashMap();

    /** The run began with total entries. */
    public void start(int runId, int total)
    {
        synchronized (RUNNING)
        {
            RUNNING.put(Integer.valueOf(runId), new int[] { 0, total });
        }
    }

    /** The run has processed current entries. */
    public void setCurrentEntry(int runId, int current)
    {
        synchronized (RUNNING)
        {
            int[] s = (int[]) RUNNING.get(Integer.valueOf(runId));
            if (s != null)
            {
                s[0] = current;
            }
        }
    }

    /** The run ended. */
    public void end(int runId)
    {
        synchronized (RUNNING)
        {
            RUNNING.remove(Integer.valueOf(runId));
        }
    }

    public int getCurrentEntry(int runId)
    {
        return status(runId)[0];
    }

    public int getTotalEntries(int runId)
    {
        return status(runId)[1];
    }

    /** The part of the entries processed, in percent (0 when the run is not known here). */
    public int getPercentage(int runId)
    {
        int[] s = status(runId);
        // 100L keeps the product in long so large counts cannot overflow; 3 of 8 gives 37,
        // truncated.
        return (s[1] <= 0) ? 0 : (int) (100L * s[0] / s[1]);
    }

    private static int[] status(int runId)
    {
        synchronized (RUNNING)
        {
            int[] s = (int[]) RUNNING.get(Integer.valueOf(runId));
            // A copy, so callers read a fixed snapshot outside the lock; an unknown run reads as
            // {0, 0}.
            return (s == null) ? new int[] { 0, 0 } : (int[]) s.clone();
        }
    }
}
