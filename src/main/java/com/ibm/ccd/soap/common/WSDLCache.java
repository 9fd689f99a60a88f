package com.ibm.ccd.soap.common;

import com.ibm.ccd.common.cache.ObjectCache;
import com.ibm.ccd.element.interfaces.ICacheable;

/**
 * The WSDL documents of the web services read recently, by web service name.
 */
public class WSDLCache extends ObjectCache
{
    /**
     * The one instance, made when the class loads. The constructor is private.
     */
    private static final WSDLCache INSTANCE = new WSDLCache();

    private WSDLCache()
    {
        super("wsdl");
    }

    public static WSDLCache getInstance()
    {
        return INSTANCE;
    }

    /** A web service's WSDL document. */
    public static class Wsdl implements ICacheable
    {
        /**
         * All fields are final, so a cached Wsdl never changes. A new document needs a new Wsdl.
         */
        private final int id;
        private final String name;
        private final String text;

        public Wsdl(int id, String name, String text)
        {
            this.id = id;
            this.name = name;
            this.text = text;
        }

        /** The web service's id. */
        public int getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        public String getText()
        {
            return text;
        }
    }
}
