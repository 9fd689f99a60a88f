package com.ibm.ccd.common.austinBeans;

/**
 * A text the user gives in a wizard step (a name, a description...), and its type: what the text
 * is (a label such as AvailableBeanTypes.TYPE_CATALOG_NAME), or, for a user picked from a list,
 * the user's id.
 */
public class StringBean
{
    private String name = "";
    private String type = "";

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = (name == null) ? "" : name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        // Null is stored as "", so getType never returns null; for a picked user it holds the id
        // as text.
        this.type = (type == null) ? "" : type;
    }
}
