package com.ibm.ccd.common.context.common;

import java.util.HashMap;

/**
 * What the page being shown keeps for the back end: its page constant, and objects a page keeps
 * by name for its next post (the request shown by request_detail).
 */
public class LocalContext
{
    private int page;
    /**
     * HashMap is not thread-safe; it is reached only through the synchronized get and put.
     */
    private final HashMap values = new HashMap();

    public void setPage(int page)
    {
        this.page = page;
    }

    public int getPage()
    {
        return page;
    }

    public synchronized Object get(String key)
    {
        // Null for an unknown key and for a key stored with null.
        return values.get(key);
    }

    public synchronized void put(String key, Object value)
    {
        values.put(key, value);
    }
}
