/*
 * Holds the ids of a set of items of one catalog and, once known, the items themselves. The
 * constructor taking items fills both arrays at once; the id constructors keep only ids, and
 * getItems loads the items from the catalog on its first call and caches them. size and getIds
 * always report the ids, which can outnumber the loaded items when some are missing.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.content.interfaces.IItemSet;

/**
 * A set of items of one catalog: by their ids, or items in hand (not all of them stored yet); the
 * items a script or an entry processor works on.
 */
public class ItemSet implements IItemSet
{
    private final AustinContext ctx;
    private final ICatalog catalog;
    private final int[] ids;
    /**
     * Null until getItems loads it, unless the constructor was given items.
     */
    private IItem[] items;

    /** The items in hand (the flag is kept for the callers' sake). */
    public ItemSet(AustinContext ctx, ICatalog catalog, IItem[] items, boolean flag)
    {
        this.ctx = ctx;
        this.catalog = catalog;
        this.items = (IItem[]) items.clone();
        this.ids = new int[items.length];
        for (int i = 0; i < items.length; i++)
        {
            ids[i] = items[i].getId();
        }
    }

    /** The items of the ids (Integer or text). */
    public ItemSet(AustinContext ctx, ICatalog catalog, List ids, boolean flag)
    {
        this(ctx, catalog, toInts(ids));
    }

    public ItemSet(AustinContext ctx, ICatalog catalog, int[] ids)
    {
        this.ctx = ctx;
        this.catalog = catalog;
        // Cloned so that later changes to the caller's array do not alter the set.
        this.ids = (int[]) ids.clone();
    }

    private static int[] toInts(List ids)
    {
        ArrayList valid = new ArrayList();
        for (int i = 0; i < ids.size(); i++)
        {
            // String.valueOf lets an Integer and text go through the same parse; an entry for
            // which checkInt gives -1 is dropped, so the result can be shorter than the list.
            int id = StringUtils.checkInt(String.valueOf(ids.get(i)), -1);
            if (id != -1)
            {
                valid.add(Integer.valueOf(id));
            }
        }
        int[] result = new int[valid.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = ((Integer) valid.get(i)).intValue();
        }
        return result;
    }

    public ICatalog getCatalog()
    {
        return catalog;
    }

    public int size()
    {
        return ids.length;
    }

    public int[] getIds()
    {
        return (int[]) ids.clone();
    }

    public IItemSet getIdSource()
    {
        return this;
    }

    public IItem[] getItems() throws AustinException
    {
        if (items == null)
        {
            ArrayList found = new ArrayList();
            for (int i = 0; i < ids.length; i++)
            {
                // An id with no item in the catalog is skipped, so the array can be shorter than
                // ids.
                IItem item = catalog.getItemById(ids[i]);
                if (item != null)
                {
                    found.add(item);
                }
            }
            items = (IItem[]) found.toArray(new IItem[found.size()]);
        }
        return items;
    }
}
