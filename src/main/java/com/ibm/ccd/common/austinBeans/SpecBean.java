package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.element.interfaces.ISpec;

/**
 * The spec picked in a wizard step (SelectSpec); null until one is picked.
 */
public class SpecBean
{
    private ISpec bean = null;

    public ISpec getBean()
    {
        return bean;
    }

    public void setBean(ISpec bean)
    {
        this.bean = bean;
    }

    /** The id of the spec picked; -1 when none is. */
    public int getSpecId()
    {
        // -1 stands for no spec, so callers can compare ids without a null check.
        return (bean == null) ? -1 : bean.getId();
    }
}
