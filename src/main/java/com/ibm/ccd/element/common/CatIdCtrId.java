package com.ibm.ccd.element.common;

/**
 * A category by its id and the id of its hierarchy: a place an entry is filed in.
 */
public class CatIdCtrId
{
    public final int catId;
    public final int ctrId;

    public CatIdCtrId(int catId, int ctrId)
    {
        this.catId = catId;
        this.ctrId = ctrId;
    }

    public boolean equals(Object o)
    {
        return (o instanceof CatIdCtrId) && ((CatIdCtrId) o).catId == catId && ((CatIdCtrId) o).ctrId == ctrId;
    }

    public int hashCode()
    {
        // Equal pairs hash equally; for example, catId 2 and ctrId 5 give 2 * 31 + 5 = 67.
        return catId * 31 + ctrId;
    }

    public String toString()
    {
        // The hierarchy id comes first, then the category id, as in "5:2".
        return ctrId + ":" + catId;
    }
}
