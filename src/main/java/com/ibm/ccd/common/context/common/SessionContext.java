package com.ibm.ccd.common.context.common;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Objects a session keeps between its pages.
 */
public class SessionContext
{
    /**
     * Every method locks this object, so the pages of one session can share it from several
     * threads.
     */
    private final HashMap values = new HashMap();

    public synchronized Object getFromSession(String key)
    {
        return values.get(key);
    }

    public synchronized void saveIntoSession(String key, Object value)
    {
        values.put(key, value);
    }

    /** Forgets every object the session kept. */
    public synchronized void clear()
    {
        values.clear();
    }

    /** Forgets what the session keeps under the type, and under the keys "type:...". */
    public synchronized void flushSessionCacheByType(String type)
    {
        values.remove(type);
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            if (((String) i.next()).startsWith(type + ":"))
            {
                // Removing through the iterator lets the loop go on; removing from the map here
                // would throw ConcurrentModificationException.
                i.remove();
            }
        }
    }
}
