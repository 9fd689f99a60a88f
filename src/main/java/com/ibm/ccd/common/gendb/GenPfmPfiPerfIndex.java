package com.ibm.ccd.common.gendb;

/**
 * A row of tpfm_pfi_perf_index: one flush of the page statistics and its description.
 */
public class GenPfmPfiPerfIndex
{
    /**
     * getAll returns the flushes in ascending order of this value.
     */
    private int index;
    private String info;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
}
