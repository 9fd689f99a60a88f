package com.ibm.ccd.common.austinBeans;

import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;

/**
 * The access control group picked in a wizard step; an empty group (id -1) until picked.
 */
public class ObjectGroupBean
{
    private GenSecObgObjectGroup bean = new GenSecObgObjectGroup();

    public GenSecObgObjectGroup getBean()
    {
        return bean;
    }

    public void setBean(GenSecObgObjectGroup bean)
    {
        // Null becomes a new empty group, so getName and setName below never work on a null bean.
        this.bean = (bean == null) ? new GenSecObgObjectGroup() : bean;
    }

    /** The name of the group picked. */
    public String getName()
    {
        // Delegates to the group held, so setBean changes the name as well.
        return bean.getName();
    }

    public void setName(String name)
    {
        bean.setName(name);
    }
}
