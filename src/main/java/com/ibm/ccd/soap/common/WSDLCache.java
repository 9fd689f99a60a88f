package com.ibm.ccd.soap.common;

import com.ibm.ccd.common.cache.ObjectCache;

/**
 * The WSDL documents of the web services read recently, by web service name.
 */
public class WSDLCache extends ObjectCache
{
    private static final WSDLCache INSTANCE = new WSDLCache();

    private WSDLCache()
    {
        super("wsdl");
    }

    public static WSDLCache getInstance()
    {
        return INSTANCE;
    }
}
