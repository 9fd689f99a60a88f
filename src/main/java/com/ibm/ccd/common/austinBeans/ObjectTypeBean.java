package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.gendb.GenSecObtObjectType;

/**
 * The object type a wizard works on (e.g. Catalog): set by the page or picked in a step; one of
 * id -1 until then.
 */
public class ObjectTypeBean
{
    /**
     * Starts as an empty type object, so getBean returns non-null until setBean is called.
     */
    private GenSecObtObjectType bean = new GenSecObtObjectType();

    public GenSecObtObjectType getBean()
    {
        return bean;
    }

    public void setBean(GenSecObtObjectType bean)
    {
        this.bean = bean;
    }
}
