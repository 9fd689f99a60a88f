package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * Items of one catalog, by id, in order.
 */
public interface IItemSet
{
    ICatalog getCatalog();

    /**
     * The number of ids in the set. getItems can return fewer items when some of them are gone.
     */
    int size();

    /** The ids of the items, in order. */
    int[] getIds();

    /** The set that holds the ids of these items (a set of ids is its own source). */
    IItemSet getIdSource();

    /** The items, read from the catalog's version (one that is gone is left out). */
    IItem[] getItems() throws AustinException;
}
