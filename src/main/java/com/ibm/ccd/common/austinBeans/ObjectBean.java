package com.ibm.ccd.common.austinBeans;

/**
 * An object the user picked in a wizard step (a catalog, a hierarchy, a document...), with the
 * name it shows.
 */
public class ObjectBean
{
    private Object bean = null;
    private String name = "";

    public Object getBean()
    {
        return bean;
    }

    public void setBean(Object bean)
    {
        // Stored as given, null included; the name is set separately and is not derived from it.
        this.bean = bean;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = (name == null) ? "" : name;
    }
}
