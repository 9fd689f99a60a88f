package com.ibm.ccd.common.context.common;

import java.util.HashMap;

/**
 * Objects a session keeps between its pages.
 */
public class SessionContext
{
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
}
