package com.ibm.ccd.content.interfaces;

/**
 * An item of a catalog.
 */
public interface IItem
{
    int getId();

    /** The value of the catalog spec's primary key node. */
    String getPrimaryKey();

    ICatalog getCatalog();
}
