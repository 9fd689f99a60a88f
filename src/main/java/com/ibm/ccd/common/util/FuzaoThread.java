package com.ibm.ccd.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Records which page each request thread is running, for the logs; a page registers at its start
 * and unregisters at its end.
 */
public class FuzaoThread
{
    private static final Map running = Collections.synchronizedMap(new HashMap());

    public static void registerJSP(String page)
    {
        running.put(Thread.currentThread(), page);
    }

    public static void unregisterThread()
    {
        running.remove(Thread.currentThread());
    }
}
