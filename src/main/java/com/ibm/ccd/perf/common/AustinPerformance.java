package com.ibm.ccd.perf.common;

import java.util.HashMap;

/**
 * The server time each page takes: how often it was built and for how long in all.
 */
public class AustinPerformance
{
    private static final HashMap totals = new HashMap();

    /** Adds one build of the page that took the given milliseconds. */
    public static synchronized void update(int pageId, long millis)
    {
        Integer key = Integer.valueOf(pageId);
        long[] t = (long[]) totals.get(key);
        if (t == null)
        {
            t = new long[2];
            totals.put(key, t);
        }
        t[0]++;
        t[1] += millis;
    }
}
