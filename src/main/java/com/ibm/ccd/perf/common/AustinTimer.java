package com.ibm.ccd.perf.common;

/**
 * Measures the time from its creation to stop().
 */
public class AustinTimer
{
    private final long start = System.currentTimeMillis();
    /**
     * -1 while not stopped. Calling stop() again moves the end.
     */
    private long stop = -1;

    public void stop()
    {
        stop = System.currentTimeMillis();
    }

    /** Milliseconds from creation to stop(), or to now when not stopped. */
    public int getDiff()
    {
        // Truncated to int milliseconds.
        return (int) (((stop < 0) ? System.currentTimeMillis() : stop) - start);
    }
}
