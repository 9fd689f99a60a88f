package com.ibm.ccd.content.interfaces;

/**
 * A category of a hierarchy.
 */
public interface ICategory
{
    int getId();

    /** The category's name (its primary key within its parent). */
    String getPrimaryKey();

    ICategoryTree getCategoryTree();

    /** The category's name as shown (its primary key). */
    String getName();

    /** The parent category; null for the root. */
    ICategory getParent();
}
