package com.ibm.ccd.common.db;

import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Rows of a table that are read page by page from their source (a table drawn by TableBean
 * asks for the rows it shows): sorted by one column, optionally filtered on one column.
 */
public interface IRowDataSource
{
    /** Sorts by the column (0-based; -1: the source's order). */
    void setSortColumn(int column, boolean ascending);

    /**
     * Keeps only the rows whose column holds (negate: does not hold) the text; function is
     * "contains", "starts" or "equals" (anything else: contains). A null text drops the filter.
     */
    void setSearch(int column, String function, boolean negate, String text);

    /** The number of rows (after the filter). */
    int getRowCount(AustinContext ctx) throws AustinException;

    /** count rows from row start (0-based); each row is a String[] of its columns. */
    List getRows(AustinContext ctx, int start, int count) throws AustinException;
}
