/*
 * A category of a hierarchy, with its id, parent id and name. It finds its parent and the rest of
 * its ancestry through its tree, one lookup per step. From that walk it builds delimited name
 * paths and id paths. Spec nodes and collaboration area information also come from the tree.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;

import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * A category of a hierarchy (a row of tctg_cat_category).
 */
public class Category extends com.ibm.ccd.element.common.AbstractEntry implements ICategory
{
    private final CategoryTree tree;
    private final int id;
    private final int parentId;
    private final String name;

    /**
     * A parentId of -1 marks a root category, one with no parent.
     */
    Category(CategoryTree tree, int id, int parentId, String name)
    {
        this.tree = tree;
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public String getPrimaryKey()
    {
        return name;
    }

    public String getName()
    {
        return name;
    }

    public ICategoryTree getCategoryTree()
    {
        return tree;
    }

    public ICategory getParent()
    {
        try
        {
            // The parent is looked up in the tree on each call. An AustinException is rethrown
            // unchecked, keeping only its message.
            return (parentId == -1) ? null : tree.getCategory(parentId);
        }
        catch (com.ibm.ccd.common.error.AustinException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    // paths

    public ArrayList getFullDisplayPathsAndRawPathsSorted(String displayDelimiter, String rawDelimiter, String prefix)
    {
        ArrayList paths = new ArrayList();
        // Each ancestor's id is put in front while walking up. For category 12 under 5 under root
        // 1, this gives "1/5/12".
        StringBuffer ids = new StringBuffer(String.valueOf(id));
        for (ICategory c = getParent(); c != null; c = c.getParent())
        {
            ids.insert(0, c.getId() + "/");
        }
        // The list holds one entry, {display path, raw path, id path}. Both name paths include the
        // root and start with the prefix. They differ only in their delimiter, since getPrimaryKey
        // returns the name.
        paths.add(new String[] { prefix + path(displayDelimiter, true), prefix + path(rawDelimiter, true), ids.toString() });
        return paths;
    }

    public ArrayList getFullPaths(String delimiter, boolean withRoot)
    {
        ArrayList paths = new ArrayList();
        paths.add(path(delimiter, withRoot));
        return paths;
    }

    /** The names from the root down to this category, joined by the delimiter. */
    private String path(String delimiter, boolean withRoot)
    {
        StringBuffer sb = new StringBuffer(name);
        for (ICategory c = getParent(); c != null; c = c.getParent())
        {
            // Without withRoot, only the ancestor whose parent is null, the root, is skipped. For
            // R/A/B, that gives "A/B". A root category still yields its own name.
            if (withRoot || c.getParent() != null)
            {
                sb.insert(0, c.getPrimaryKey() + delimiter);
            }
        }
        return sb.toString();
    }

    // the category as an entry

    public com.ibm.ccd.element.interfaces.IContainer getContainer()
    {
        return tree;
    }

    /** The node of the hierarchy's spec of the id; null when it has none (or no spec). */
    public com.ibm.ccd.element.interfaces.INode getNode(int nodeId)
    {
        // The result is null when the tree has no spec.
        return (tree.getSpec() == null) ? null : tree.getSpec().getINode(nodeId);
    }

    public com.ibm.ccd.common.enums.gen.ScriptContextEnum getScriptContextType()
    {
        return com.ibm.ccd.common.enums.gen.ScriptContextEnum.CATEGORY_ENUM;
    }

    /** Where the category is checked out (CollaborationArea.getColAreaInfo). */
    public com.ibm.ccd.common.util.interfaces.IAttributes getColAreaInfoNodes()
    {
        try
        {
            // The lookup goes to the tree by this category's id. An AustinException is rethrown
            // unchecked with its message.
            return tree.getColAreaInfo(id);
        }
        catch (com.ibm.ccd.common.error.AustinException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public String toString()
    {
        return name;
    }
}
