package com.ibm.ccd.content.interfaces;

import java.util.ArrayList;

/**
 * A category of a hierarchy.
 */
public interface ICategory extends com.ibm.ccd.element.interfaces.IEntry
{
    /**
     * The category's id, the one ICategoryTree.getCategory takes.
     */
    int getId();

    /** The category's name (its primary key within its parent). */
    String getPrimaryKey();

    /**
     * The hierarchy the category belongs to; its root is reached through getParent.
     */
    ICategoryTree getCategoryTree();

    /** The category's name as shown (its primary key). */
    String getName();

    /** The parent category; null for the root. */
    ICategory getParent();

    // paths

    /**
     * The paths of the category from its hierarchy's root, each {display path, raw path, id path}:
     * names joined by the display and raw delimiters, after the prefix, and the ids joined by "/";
     * sorted by display path.
     */
    ArrayList getFullDisplayPathsAndRawPathsSorted(String displayDelimiter, String rawDelimiter, String prefix);

    /** The paths of the category from its hierarchy's root (with the root's name or not), names joined by the delimiter. */
    ArrayList getFullPaths(String delimiter, boolean withRoot);
}
