package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Categories (ICategory) of a hierarchy, in the order they were read.
 */
public class CategorySet
{
    private final ArrayList categories;

    public CategorySet(List categories)
    {
        // The list is copied, so later changes to the caller's list do not show here.
        this.categories = new ArrayList(categories);
    }

    public int size()
    {
        return categories.size();
    }

    /** Walks the categories. */
    public Iterator getIterator()
    {
        return categories.iterator();
    }
}
