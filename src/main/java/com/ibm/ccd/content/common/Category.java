package com.ibm.ccd.content.common;

import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * A category of a hierarchy (a row of tctg_cat_category).
 */
public class Category implements ICategory
{
    private final CategoryTree tree;
    private final int id;
    private final int parentId;
    private final String name;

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
            return (parentId == -1) ? null : tree.getCategory(parentId);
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
