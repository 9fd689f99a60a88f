package com.ibm.ccd.content.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.IItemSet;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * The items an item list shows, page by page: those of a selection, or of a list of ids.
 */
public class ItemDataSource
{
    private final AustinContext ctx;
    private final ICatalog catalog;
    private final Selection selection;
    private int[] ids;

    public ItemDataSource(AustinContext ctx, ISelection selection) throws AustinException
    {
        this.ctx = ctx;
        // Only a Selection works here: any other ISelection fails this cast.
        this.selection = (Selection) selection;
        this.catalog = selection.getContainer();
    }

    public ItemDataSource(AustinContext ctx, ICatalog catalog, int[] ids)
    {
        this.ctx = ctx;
        this.catalog = catalog;
        this.selection = null;
        // A copy, so later changes to the caller's array do not change the list.
        this.ids = (int[]) ids.clone();
    }

    public ICatalog getCatalog()
    {
        return catalog;
    }

    /** The selection the items come from; null for a list of ids. */
    public ISelection getSelection()
    {
        return selection;
    }

    /**
     * For a selection, the ids are read on first use and then kept, so later changes to the
     * selection are not seen. For a list of ids they are set from the start, so the selection is
     * never touched.
     */
    private int[] ids() throws AustinException
    {
        if (ids == null)
        {
            ids = selection.getItemIds();
        }
        return ids;
    }

    public int size() throws AustinException
    {
        return ids().length;
    }

    /** The ids of the items, in the list's order. */
    public IItemSet getIdSource() throws AustinException
    {
        return new ItemSet(ctx, catalog, ids());
    }

    /** count items from the start-th (from 0); an item gone from the catalog's version is left out. */
    public Item[] getItems(int start, int count) throws AustinException
    {
        int[] all = ids();
        ArrayList items = new ArrayList();
        // A negative start reads from 0 but still stops at start + count. For example, start -2
        // and count 5 gives items 0 to 2.
        for (int i = Math.max(start, 0); i < all.length && i < start + count; i++)
        {
            // The catalog must be a Catalog for this cast.
            Item item = Item.load(ctx, (Catalog) catalog, all[i]);
            if (item != null)
            {
                items.add(item);
            }
        }
        // This can hold fewer than count items, and none at all past the end.
        return (Item[]) items.toArray(new Item[items.size()]);
    }
}
