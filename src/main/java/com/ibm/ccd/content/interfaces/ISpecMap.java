package com.ibm.ccd.content.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A spec map: how the nodes of a source (a spec or a catalog) map onto the nodes of a destination.
 */
public interface ISpecMap
{
    int getId();

    String getName();

    void setName(String name);

    /** The kind of map (SpecMapType db name). */
    String getType();

    /** What maps to what (source and destination kinds). */
    String getMapType();

    /** The source: an ISpec or an ICatalog. */
    Object getSrcObject();

    /** The destination: an ISpec or an ICatalog. */
    Object getDstObject();

    int getVersionId();

    /** Stores the map: 0 adds, 1 deletes, 2 saves. */
    int toDB(int mode) throws AustinException;
}
