package com.ibm.ccd.common.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.element.interfaces.ICache;
import com.ibm.ccd.element.interfaces.ICacheable;

/**
 * A cache of objects by key that keeps the most recently used ones (at most the setting
 * <name>_cache_size, 100 by default) and counts its requests and hits. Shared by all sessions.
 */
public class ObjectCache implements ICache
{
    private final int size;
    private final LinkedHashMap map;
    private long hits;
    private long requests;

    public ObjectCache(String name)
    {
        // At least 1: a setting of 0 or less gives 1. A value that is not a number makes the
        // constructor throw NumberFormatException.
        size = Math.max(1, Integer.parseInt(Configuration.getValue(name + "_cache_size", "100")));
        // Access order (true): each get moves its entry to the newest end, so the eldest entry is
        // the least recently used.
        map = new LinkedHashMap(16, 0.75f, true)
        {
            protected boolean removeEldestEntry(Map.Entry eldest)
            {
                // Checked after each put; going one over the limit drops the least recently used
                // entry.
                return size() > size;
            }
        };
    }

    /** The object of the key, or null; counts the request. */
    public synchronized Object get(Object key)
    {
        // In access order get reorders the map, which is why it is synchronized like the writes.
        requests++;
        Object o = map.get(key);
        if (o != null)
        {
            hits++;
        }
        return o;
    }

    public synchronized void put(Object key, ICacheable value)
    {
        map.put(key, value);
    }

    public synchronized void remove(Object key)
    {
        map.remove(key);
    }

    /** Removes every key whose object is the given one. */
    public synchronized void removeValue(Object value)
    {
        for (Iterator i = map.values().iterator(); i.hasNext();)
        {
            // Compared by identity, not equals: only this very object goes, under every key it is
            // kept under.
            if (i.next() == value)
            {
                i.remove();
            }
        }
    }

    public synchronized void flushCache()
    {
        map.clear();
    }

    public int getCacheSize()
    {
        // Not synchronized: size is final.
        return size;
    }

    public synchronized int getCachedObjectCount()
    {
        return map.size();
    }

    public synchronized long getCacheHits()
    {
        return hits;
    }

    public synchronized long getCacheRequests()
    {
        return requests;
    }

    public synchronized ICacheable[] getCachedObjects()
    {
        ArrayList list = new ArrayList();
        for (Iterator i = map.values().iterator(); i.hasNext();)
        {
            Object o = i.next();
            // An object kept under several keys is listed once; contains compares with equals.
            if (!list.contains(o))
            {
                list.add(o);
            }
        }
        return (ICacheable[]) list.toArray(new ICacheable[list.size()]);
    }
}
