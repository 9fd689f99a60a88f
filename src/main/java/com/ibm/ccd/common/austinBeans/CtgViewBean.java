package com.ibm.ccd.common.austinBeans;

/**
 * The view of a catalog or hierarchy a wizard works on: its id (-1 for a new one) and name.
 */
public class CtgViewBean
{
    /**
     * -1 until a stored view is chosen.
     */
    private int ctgViewId = -1;
    private String ctgViewName = "";

    public int getCtgViewId()
    {
        return ctgViewId;
    }

    public void setCtgViewId(int ctgViewId)
    {
        this.ctgViewId = ctgViewId;
    }

    public String getCtgViewName()
    {
        return ctgViewName;
    }

    public void setCtgViewName(String ctgViewName)
    {
        // A null is stored as "", so neither getter gives null.
        this.ctgViewName = (ctgViewName == null) ? "" : ctgViewName;
    }

    /** The view's name. */
    public String getName()
    {
        // The same value as getCtgViewName, under the name pages read.
        return ctgViewName;
    }
}
