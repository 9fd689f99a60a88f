package com.ibm.ccd.common.austinBeans;

/**
 * The spec node picked in a wizard step (SelectSingleValueAttribute): its path, or null for none.
 */
public class SpecAttributeBean
{
    private String attribute = null;

    /** The path of the node picked; null when none is. */
    public String getAttribute()
    {
        return attribute;
    }

    public void setAttribute(String attribute)
    {
        // Null clears the choice; the path is stored as given, without a check.
        this.attribute = attribute;
    }
}
