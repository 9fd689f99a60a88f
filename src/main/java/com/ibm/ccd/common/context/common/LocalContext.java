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
}
