package com.ibm.ccd.common.austinBeans;

/**
 * A choice shown by name and kept by value (e.g. a character set).
 */
public class NameValuePairBean
{
    private String name = "";
    private String value = "";

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // Null is kept as "", so the getters never return null; setValue does the same.
        this.name = (name == null) ? "" : name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = (value == null) ? "" : value;
    }
}
