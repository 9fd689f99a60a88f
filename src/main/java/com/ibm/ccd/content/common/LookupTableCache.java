package com.ibm.ccd.content.common;

import com.ibm.ccd.common.cache.ObjectCache;

/**
 * The lookup tables read recently: each one's rows by key (LookupTableMgr.lookup reads through it).
 */
public class LookupTableCache extends ObjectCache
{
    private static final LookupTableCache INSTANCE = new LookupTableCache();

    private LookupTableCache()
    {
        // One instance shared by all requests. LookupTableMgr keys it by table id.
        super("lookup_table");
    }

    public static LookupTableCache getInstance()
    {
        return INSTANCE;
    }
}
