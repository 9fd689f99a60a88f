package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.content.interfaces.ICatalog;

/**
 * The catalog picked in a wizard step (SelectCtg); null until one is picked.
 */
public class CatalogBean
{
    private ICatalog bean = null;

    public ICatalog getBean()
    {
        return bean;
    }

    public void setBean(ICatalog bean)
    {
        this.bean = bean;
    }

    /** The name of the catalog picked; "" when none is. */
    public String getName()
    {
        // Pages can print the name before a catalog is picked without checking for null.
        return (bean == null) ? "" : bean.getName();
    }
}
