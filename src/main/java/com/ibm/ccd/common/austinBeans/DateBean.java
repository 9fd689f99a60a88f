package com.ibm.ccd.common.austinBeans;

import java.util.Date;

/**
 * A date the user picked in a wizard step; null until picked.
 */
public class DateBean
{
    /**
     * Null means no date has been picked yet.
     */
    private Date date = null;

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }
}
