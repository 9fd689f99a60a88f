/*
 * Holds one shared cache, named attr_group, of attribute collections keyed by id.
 */
package com.ibm.ccd.element.common;

import com.ibm.ccd.common.cache.ObjectCache;

/**
 * The attribute collections read recently, by id.
 */
public class AttrGroupCache extends ObjectCache
{
    private static final AttrGroupCache INSTANCE = new AttrGroupCache();

    private AttrGroupCache()
    {
        super("attr_group");
    }

    public static AttrGroupCache getInstance()
    {
        return INSTANCE;
    }
}
