package com.ibm.ccd.content.interfaces;

import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * How the items of a catalog differ between two of its versions.
 */
public interface ICatalogDifferences
{
    /** The items of the kind of difference: item id (Integer) to its version id in the newer version (or the older, for deleted items). */
    HashMap getItems(AustinContext ctx, DiffTypeEnum type) throws AustinException;

    /**
     * The number of items of the kind of difference, that is, of the entries getItems gives.
     */
    int getItemsCount(AustinContext ctx, DiffTypeEnum type) throws AustinException;
}
