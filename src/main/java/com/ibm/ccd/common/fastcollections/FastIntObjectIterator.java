package com.ibm.ccd.common.fastcollections;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks a FastIntObjectHashMap: next() moves to the next entry, key() and value() read it.
 */
public class FastIntObjectIterator
{
    private final Iterator entries;
    private Map.Entry current;

    FastIntObjectIterator(Iterator entries)
    {
        this.entries = entries;
    }

    public boolean hasNext()
    {
        return entries.hasNext();
    }

    /**
     * Call this before key() or value(), for the first entry as well. Past the last entry it
     * throws NoSuchElementException.
     */
    public void next()
    {
        current = (Map.Entry) entries.next();
    }

    /**
     * Fails with a NullPointerException until next() has been called once.
     */
    public int key()
    {
        return ((Integer) current.getKey()).intValue();
    }

    public Object value()
    {
        return current.getValue();
    }
}
