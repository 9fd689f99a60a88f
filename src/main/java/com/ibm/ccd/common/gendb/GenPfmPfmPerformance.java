package com.ibm.ccd.common.gendb;

/**
 * A row of tpfm_pfm_performance: one page's builds in one flush of the page statistics.
 */
public class GenPfmPfmPerformance
{
    /**
     * The flush the row came from. -1 (GenPfmPfmPerformanceTable.INDEX_DEFAULT_VALUE) stands for
     * the statistics still in memory, not a stored flush.
     */
    private int index;
    private int nref;
    private int count;
    private int total;
    private int min;
    private int max;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    /** The page number. */
    public int getNref() { return nref; }
    public void setNref(int nref) { this.nref = nref; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /** Milliseconds of all the builds. */
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }
    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }
}
