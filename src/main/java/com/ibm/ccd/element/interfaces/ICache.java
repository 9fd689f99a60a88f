package com.ibm.ccd.element.interfaces;

/**
 * A cache of objects read from the database, with its counters.
 */
public interface ICache
{
    /**
     * Every cached object is dropped, so the next request for each one reads the database.
     */
    void flushCache();

    /** How many objects the cache keeps at most. */
    int getCacheSize();

    int getCachedObjectCount();

    /**
     * Hits out of getCacheRequests; the two give the cache's hit rate.
     */
    long getCacheHits();

    long getCacheRequests();

    /** The cached objects, the most recently used last. */
    ICacheable[] getCachedObjects();
}
