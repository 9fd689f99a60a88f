/*
 * Lets int keys be used directly by boxing each key with Integer.valueOf before delegating to a
 * LinkedHashMap. getIterator passes the map's entry iterator to FastIntObjectIterator, which
 * unboxes keys again while walking them in first-insertion order.
 */
package com.ibm.ccd.common.fastcollections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map from int keys to objects, kept in the order the keys were first put.
 */
public class FastIntObjectHashMap
{
    private final LinkedHashMap map = new LinkedHashMap();

    public Object put(int key, Object value)
    {
        return map.put(Integer.valueOf(key), value);
    }

    public Object get(int key)
    {
        return map.get(Integer.valueOf(key));
    }

    public Object get(Integer key)
    {
        // A null Integer key returns null without touching the map.
        return (key == null) ? null : map.get(key);
    }

    public boolean containsKey(int key)
    {
        return map.containsKey(Integer.valueOf(key));
    }

    public Object remove(int key)
    {
        return map.remove(Integer.valueOf(key));
    }

    public int size()
    {
        return map.size();
    }

    public FastIntObjectIterator getIterator()
    {
        return new FastIntObjectIterator(map.entrySet().iterator());
    }
}
