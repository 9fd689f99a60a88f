package com.ibm.ccd.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.ibm.ccd.common.context.common.DBContext;

/**
 * Records which page each request thread is running, for the logs; a page registers at its start
 * and unregisters at its end, which also hands the thread's database connection back (a page
 * without the standard footer, such as report_view, would otherwise leave its last transaction
 * open to the next request on the thread).
 */
public class FuzaoThread
{
    /**
     * Keyed by Thread and synchronized, since many request threads register and unregister at
     * once.
     */
    private static final Map running = Collections.synchronizedMap(new HashMap());

    public static void registerJSP(String page)
    {
        running.put(Thread.currentThread(), page);
    }

    public static void unregisterThread()
    {
        running.remove(Thread.currentThread());
        // The connection is handed back on every unregister, even for a thread that never
        // registered.
        new DBContext().cleanUp();
    }
}
