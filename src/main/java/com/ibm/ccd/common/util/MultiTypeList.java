/*
 * Keeps ints boxed as Integers in one ArrayList and reads them back as ints, by index, as an
 * array, or through an inner iterator that walks the same live list.
 */
package com.ibm.ccd.common.util;

import java.util.ArrayList;

/**
 * A list of values; ints are kept as Integers and read back as ints.
 */
public class MultiTypeList
{
    private final ArrayList values = new ArrayList();

    public void addInt(int i)
    {
        values.add(Integer.valueOf(i));
    }

    public int getInt(int index)
    {
        return ((Number) values.get(index)).intValue();
    }

    public boolean containsInt(int i)
    {
        return values.contains(Integer.valueOf(i));
    }

    public void removeInt(int i)
    {
        // Boxing the argument picks remove(Object), so this drops the first element equal to i,
        // not the element at index i; a missing value leaves the list unchanged.
        values.remove(Integer.valueOf(i));
    }

    public int size()
    {
        return values.size();
    }

    public int[] toArrayInt()
    {
        int[] a = new int[values.size()];
        for (int i = 0; i < a.length; i++)
        {
            a[i] = getInt(i);
        }
        return a;
    }

    public IteratorInt iteratorInt()
    {
        return new IteratorInt();
    }

    /** Walks the list's ints in order. */
    public class IteratorInt
    {
        private int pos = 0;

        public boolean hasNext()
        {
            // The iterator reads the list's current size, so ints added during a walk are reached
            // too.
            return pos < values.size();
        }

        public int next()
        {
            return getInt(pos++);
        }
    }
}
