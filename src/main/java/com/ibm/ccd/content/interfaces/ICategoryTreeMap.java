package com.ibm.ccd.content.interfaces;

import java.util.ArrayList;
import java.util.Set;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.MultiTypeList;

/**
 * A hierarchy map: which categories of a destination hierarchy each category of a source hierarchy
 * maps to. Changes are stored at once.
 */
public interface ICategoryTreeMap
{
    /** The source hierarchy's id. */
    int getSrcId();

    /** The destination hierarchy's id. */
    int getDstId();

    /** The ids (Integer) of the source categories that map to at least one category. */
    Set getSrcCategoryIdSet() throws AustinException;

    /** The ids of the destination categories the source category maps to, by id. */
    MultiTypeList getDstCategoryIdList(int srcCategoryId) throws AustinException;

    /** Maps the source category to the destination categories (ICategory) instead of the ones it mapped to. */
    void setMappings(ICategory srcCategory, ArrayList dstCategories) throws AustinException;

    /** Deletes every pair of the map. */
    void delete() throws AustinException;
}
