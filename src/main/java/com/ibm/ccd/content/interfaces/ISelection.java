package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A selection: a named set of items of a catalog (its members picked by hand, by category or by a
 * rule), guarded by an access control group.
 */
public interface ISelection
{
    int getId();

    String getName();

    /** The kind of selection (SelectionTypeEnum db); null for a selection derived from others. */
    String getType();

    /**
     * The access control group guarding the selection. setObjectGroupId changes it, and the change
     * is kept only once toDB stores it.
     */
    int getObjectGroupId();

    /** Puts the selection in the access control group (stored by toDB). */
    void setObjectGroupId(int objectGroupId);

    /** The catalog the selection picks from. */
    ICatalog getContainer() throws AustinException;

    /** Stores the selection. */
    void toDB() throws AustinException;

    /** The ids of the items the selection holds. */
    int[] getItemIds() throws AustinException;
}
