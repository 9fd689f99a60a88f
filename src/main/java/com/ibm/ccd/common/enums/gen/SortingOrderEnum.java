package com.ibm.ccd.common.enums.gen;

/**
 * The order a table is sorted in; db is the stored value.
 */
public class SortingOrderEnum
{
    public static final SortingOrderEnum ASCENDING_ENUM = new SortingOrderEnum("ASC");
    public static final SortingOrderEnum DESCENDING_ENUM = new SortingOrderEnum("DESC");

    /**
     * Only "ASC" or "DESC": the constructor is private.
     */
    public final String db;

    private SortingOrderEnum(String db)
    {
        this.db = db;
    }
}
