package com.ibm.ccd.content.interfaces;

/**
 * An item of a catalog.
 */
public interface IItem extends com.ibm.ccd.element.interfaces.IEntry
{
    int getId();

    /** The value of the catalog spec's primary key node. */
    String getPrimaryKey();

    ICatalog getCatalog();

    // the item model (part C)

    /** The value at the exact entry path ("Spec/node", "#n" after each occurrence); null when none. */
    String getAttributeValue(String path);

    /** The value at the node's path, whatever the locale. */
    String getGlobalAttribute(String path);

    /** The value at the entry path. */
    String getValue(com.ibm.ccd.serialized.common.EntryPath path);

    /** What keeps the item's values by entry path (the item itself). */
    IItem getEntryNodeManager();

    /** The value nodes (EntryNode) of this item and those of the other item at paths this one has not. */
    com.ibm.ccd.common.util.ArraySet getUnionOfAttributes(IItem other, boolean flag);

    /** The categories the item is filed in (ICategory). */
    java.util.ArrayList getCategories() throws com.ibm.ccd.common.error.AustinException;

    /** Files the item in the category. */
    void addToCategoryMapAndCCMCategories(ICategory category);

    /** The id the item is stored under; an unused id makes the next store add it as a new item. */
    void setId(int id);
}
