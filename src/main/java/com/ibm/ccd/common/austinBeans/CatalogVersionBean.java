package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.content.common.Item;

/**
 * A version of the chosen catalog, as one of the session's beans (the first or the second of a
 * comparison, AvailableBeanTypes): its id (999999999: the current version) and name.
 */
public class CatalogVersionBean
{
    private int id;
    /**
     * The name is null until setName; nothing derives it from the id.
     */
    private String name;
    private String whichBean;

    /** The current version, until one is picked. */
    public CatalogVersionBean()
    {
        // whichBean is "" until the bean is given its place among the session's beans.
        this(Item.CURRENT_VERSION, "");
    }

    public CatalogVersionBean(int id, String whichBean)
    {
        // The name is left null here.
        this.id = id;
        this.whichBean = whichBean;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /** Which of the session's version beans this is (AvailableBeanTypes.WHICHBEAN_...). */
    public String getWhichBean()
    {
        return whichBean;
    }

    public void setWhichBean(String whichBean)
    {
        this.whichBean = whichBean;
    }
}
