package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.content.interfaces.ISpecMap;

/**
 * The spec map picked in a wizard step (an import's file spec to its catalog, an export's catalog
 * to its destination spec, a catalog to another catalog); null until one is picked (an import's: a
 * new map that is not stored, SessionBeanBasket).
 */
public class MapBean
{
    /**
     * Null until set; the bean holds no default map of its own.
     */
    private ISpecMap bean;

    public ISpecMap getBean()
    {
        return bean;
    }

    public void setBean(ISpecMap bean)
    {
        this.bean = bean;
    }
}
