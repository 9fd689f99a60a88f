package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.element.interfaces.IContainer;

/**
 * The one catalog or hierarchy a page works on whose versions are chosen from (hierarchy delete and
 * rollback); null while none is chosen.
 */
public class UniqueBean
{
    private IContainer bean;

    public UniqueBean(IContainer bean)
    {
        // May be null, meaning nothing is chosen yet; setBean accepts null too.
        this.bean = bean;
    }

    public IContainer getBean()
    {
        return bean;
    }

    public void setBean(IContainer bean)
    {
        this.bean = bean;
    }
}
