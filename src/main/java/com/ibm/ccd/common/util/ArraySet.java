package com.ibm.ccd.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set kept in the order its elements were added: each element once, iterated first come first.
 */
public class ArraySet
{
    /**
     * Kept as a list, so add and contains each take a pass over the elements.
     */
    private final ArrayList elements = new ArrayList();

    public ArraySet()
    {
    }

    public ArraySet(Collection c)
    {
        addAll(c);
    }

    /** Adds the element unless it is there already; true when it was added. */
    public boolean add(Object o)
    {
        // Compared with equals; null can be added once.
        if (elements.contains(o))
        {
            return false;
        }
        // ArrayList.add always returns true.
        return elements.add(o);
    }

    public void addAll(Collection c)
    {
        for (Iterator i = c.iterator(); i.hasNext();)
        {
            add(i.next());
        }
    }

    public boolean contains(Object o)
    {
        return elements.contains(o);
    }

    public int size()
    {
        return elements.size();
    }

    public Iterator iterator()
    {
        return elements.iterator();
    }
}
