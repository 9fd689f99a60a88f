package com.ibm.ccd.content.interfaces;

/**
 * An item of a catalog.
 */
public interface IItem extends com.ibm.ccd.element.interfaces.IEntry
{
    /**
     * The id the item is stored under. setId changes it, and an unused id makes the next store add
     * the item as a new one rather than save over an old one.
     */
    int getId();

    /** The value of the catalog spec's primary key node. */
    String getPrimaryKey();

    /**
     * The catalog the item belongs to. getOrderedAttributeList reads this catalog's spec, and
     * getDisplayValueForLocale reads its display attribute, falling back to the primary key.
     */
    ICatalog getCatalog();

    // the item model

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

    /** Sets the value at the exact entry path. */
    void setAttributeValue(String path, String value);

    /** Same as setAttributeValue (the value every locale sees). */
    void setGlobalAttribute(String path, String value);

    /** Sets the value at the exact entry path; an AustinException when it is not of its node's type. */
    void setAttributeValueUsingPathAndThrowExceptionForInvalidTypeConversion(String path, String value) throws com.ibm.ccd.common.error.AustinException;

    /** The ids (String) of the nodes of the catalog's spec, in order (ISpec.getOrderedAttributeList). */
    java.util.ArrayList getOrderedAttributeList();

    /** The value of the catalog's display attribute (the primary key when none). */
    String getDisplayValueForLocale();

    /** The item's value tree, whose nodes set its values. */
    com.ibm.ccd.serialized.common.EntryNode getMasterNode();

    // locations: the categories of the catalog's location hierarchies

    /** True when the item is available in the category (of a location hierarchy). */
    boolean isAvailableInLocation(int catId);

    /** The item's value tree in the location (see Item); null when it has none there (or none can be made). */
    com.ibm.ccd.serialized.common.EntryNode getLocationRootEntryNode(ICategory cat, boolean create) throws com.ibm.ccd.common.error.AustinException;

    // collaboration areas

    /** True when the item is checked out into a collaboration area. */
    boolean isCheckedOut();

    /** Reads again which collaboration areas the item is checked out into. */
    void updateColAreaInfoFromDb();

    /** The item was stored or not. */
    void notifySaved(boolean saved);
}
