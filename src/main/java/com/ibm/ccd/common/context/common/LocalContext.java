package com.ibm.ccd.common.context.common;

/**
 * What the page being shown keeps for the back end: its page constant.
 */
public class LocalContext
{
    private int page;

    public void setPage(int page)
    {
        this.page = page;
    }

    public int getPage()
    {
        return page;
    }

    private final java.util.HashMap values = new java.util.HashMap();

    /** An object the page keeps under a name for the rest of its work. */
    public void put(String name, Object value)
    {
        values.put(name, value);
    }

    public Object get(String name)
    {
        return values.get(name);
    }
}
