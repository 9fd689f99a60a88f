/*
 * Carries one activity-log entry between callers and GenSecLogUseractivityTable. The constructor
 * sets the user, company, page and time, and the getters expose them when the entry is inserted or
 * displayed.
 */
package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tsec_log_useractivity: a page a logged user opened, and when.
 */
public class GenSecLogUseractivity
{
    private int userId;
    private int companyId;
    private int pageId;
    private Date date;

    public GenSecLogUseractivity(int userId, int companyId, int pageId, Date date)
    {
        this.userId = userId;
        this.companyId = companyId;
        this.pageId = pageId;
        this.date = date;
    }

    public int getUserId() { return userId; }
    public int getCompanyId() { return companyId; }
    public int getPageId() { return pageId; }
    public Date getDate() { return date; }
}
