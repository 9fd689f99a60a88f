package com.ibm.ccd.perf.common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The timings of the parts of the page being built: begin(name) and end(name) bracket a part.
 */
public class PerfLog
{
    private HashMap started = new HashMap();
    private ArrayList entries = new ArrayList();

    /** Forgets the timings of the previous page. */
    public synchronized void reset()
    {
        started = new HashMap();
        entries = new ArrayList();
    }

    public synchronized void begin(String name)
    {
        started.put(name, Long.valueOf(System.currentTimeMillis()));
    }

    public synchronized void end(String name)
    {
        Long start = (Long) started.remove(name);
        if (start != null)
        {
            entries.add(new Object[] { name, Long.valueOf(System.currentTimeMillis() - start.longValue()) });
        }
    }

    /**
     * Stores the timings as a profile and gives its id; 0 when nothing is stored (profiles are
     * stored by the performance part once it is in the build).
     */
    public synchronized int dump()
    {
        return 0;
    }
}
