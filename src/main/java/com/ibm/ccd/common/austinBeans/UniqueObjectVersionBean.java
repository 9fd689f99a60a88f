package com.ibm.ccd.common.austinBeans;

/**
 * The version chosen of the object of a UniqueBean (its id; -1 while none is chosen).
 */
public class UniqueObjectVersionBean
{
    /**
     * -1 means no version is chosen; set it back to -1 to clear.
     */
    private int id = -1;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }
}
