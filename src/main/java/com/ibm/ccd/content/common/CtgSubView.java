package com.ibm.ccd.content.common;

import com.ibm.ccd.common.enums.gen.CatalogViewEnum;

/**
 * One screen of a view: its kind, and a value that tells screens of one kind apart (the hierarchy
 * of an item location screen, the step of a workflow step's screen; 0 otherwise).
 */
public class CtgSubView
{
    private final CatalogViewEnum subView;
    private final int value;

    public CtgSubView(CatalogViewEnum subView, int value)
    {
        this.subView = subView;
        this.value = value;
    }

    public CatalogViewEnum getSubView()
    {
        return subView;
    }

    public int getValue()
    {
        return value;
    }

    public boolean equals(Object o)
    {
        // Equal when both the kind and the value match, which agrees with hashCode.
        return o instanceof CtgSubView && ((CtgSubView) o).subView == subView && ((CtgSubView) o).value == value;
    }

    public int hashCode()
    {
        // Example: a kind with num 3 and value 5 hashes to 3 * 31 + 5 = 98.
        return subView.num * 31 + value;
    }

    public String toString()
    {
        return subView.db + ":" + value;
    }
}
