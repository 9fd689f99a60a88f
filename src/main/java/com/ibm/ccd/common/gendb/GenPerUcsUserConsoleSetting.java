package com.ibm.ccd.common.gendb;

/**
 * A row of tper_ucs_user_console_setting: how one user wants one console's table drawn (rows
 * per page, sort column and order as "column|order", hidden columns as "a|b|c").
 */
public class GenPerUcsUserConsoleSetting
{
    private int companyId;
    private int userId;
    private String console;
    private int pageSize;
    private String sortData;
    private String hideColumns;

    /**
     * companyId, userId and console form the key and have no setters. The other fields are what
     * updateUserConsoleSetting writes.
     */
    public GenPerUcsUserConsoleSetting(int companyId, int userId, String console, int pageSize,
        String sortData, String hideColumns)
    {
        this.companyId = companyId;
        this.userId = userId;
        this.console = console;
        this.pageSize = pageSize;
        this.sortData = sortData;
        this.hideColumns = hideColumns;
    }

    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public String getConsole() { return console; }
    public int getPageSize() { return pageSize; }
    /**
     * Not checked here. The table stores the value as given.
     */
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public String getSortData() { return sortData; }
    public void setSortData(String sortData) { this.sortData = sortData; }
    public String getHideColumns() { return hideColumns; }
    public void setHideColumns(String hideColumns) { this.hideColumns = hideColumns; }
}
