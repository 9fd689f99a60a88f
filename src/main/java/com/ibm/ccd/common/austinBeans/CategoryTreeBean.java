package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * The hierarchy picked in a wizard step (SelectCategoryTree); when the step was passed without a
 * pick, or before it (SessionBeanBasket), it holds a new hierarchy that is not stored (id -1).
 */
public class CategoryTreeBean
{
    private ICategoryTree bean = null;

    public ICategoryTree getBean()
    {
        return bean;
    }

    public void setBean(ICategoryTree bean)
    {
        this.bean = bean;
    }

    /** The name of the hierarchy picked; "" when none is. */
    public String getName()
    {
        // Pages can print the name before a hierarchy is picked without checking for null.
        return (bean == null) ? "" : bean.getName();
    }
}
