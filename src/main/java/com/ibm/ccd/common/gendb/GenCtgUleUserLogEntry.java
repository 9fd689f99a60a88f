package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tctg_ule_user_log_entry: one entry of a user-defined log about an item (or a category)
 * of the log's container.
 */
public class GenCtgUleUserLogEntry
{
    private final int id;
    /**
     * The Date is kept as passed, not copied, so changing it from outside changes this entry.
     */
    private final Date date;
    private final int containerId;
    /**
     * The item or category of the container that this entry is about.
     */
    private final int entryId;
    private final String log;
    private final int categoryId;

    public GenCtgUleUserLogEntry(int id, Date date, int containerId, int entryId, String log, int categoryId)
    {
        this.id = id;
        this.date = date;
        this.containerId = containerId;
        this.entryId = entryId;
        this.log = log;
        this.categoryId = categoryId;
    }

    public int getId() { return id; }
    public Date getDate() { return date; }
    public int getContainerId() { return containerId; }
    public int getEntryId() { return entryId; }
    public String getLog() { return log; }
    public int getCategoryId() { return categoryId; }
}
