package com.ibm.ccd.element.common;

/**
 * An attribute collection chosen for a workflow step, by id (the step setup's popup holds the
 * ones chosen so far).
 */
public class AttrGroupHolder
{
    /**
     * Only the id is kept; reading the collection is left to whoever holds this.
     */
    private final int attrGroupId;

    public AttrGroupHolder(int attrGroupId)
    {
        this.attrGroupId = attrGroupId;
    }

    public int getAttrGroupId()
    {
        return attrGroupId;
    }
}
