package com.ibm.ccd.element.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A spec being made or edited; toDB stores it.
 */
public interface IMutableSpec extends ISpec
{
    void setName(String name);

    void setCompanyId(int companyId);

    void setType(String type);

    void setAttributeValue(String name, String value);

    /**
     * This takes the id of a node of this spec.
     */
    void setPrimaryKeyNodeId(int nodeId);

    /**
     * This is the root of the spec's node tree, and addChild on it builds the tree.
     */
    IMutableNode getMutableRootNode();

    /**
     * Copies a node of another spec (a sub spec) under the node of this spec whose relative path is
     * the node's parent's; the copy remembers the node it came from. Returns the copy.
     */
    IMutableNode addSubNode(IMutableNode node) throws AustinException;

    /** Removes the node of the path with its children. */
    void removeNode(String path) throws AustinException;

    /**
     * Stores the spec: mode 0 adds it, 1 deletes it, 2 saves its changes. Returns the number of
     * specs changed (0 when a delete finds the spec in use).
     */
    int toDB(int mode) throws AustinException;
}
