package com.ibm.ccd.element.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A spec: the named tree of nodes that describes the entries of catalogs, hierarchies, lookup tables,
 * files and script inputs, with the spec's own attributes (its type among them).
 */
public interface ISpec
{
    /**
     * -1 while the spec is not stored yet; SpecView treats that as a new spec.
     */
    int getId();

    String getName();

    /**
     * SpecView offers the edit button only when this matches the user's company.
     */
    int getCompanyId();

    /** The spec's type (SpecTypeEnum db name). */
    String getType();

    /** A spec attribute (SpecAttributeEnum); null when not set. */
    String getAttributeValue(String name);

    int getVersionId();

    /**
     * The root has no parent, and its path is the spec name. The other nodes' paths start with
     * that name.
     */
    INode getRootNode();

    /** The node of the id; null when the spec has none. */
    INode getINode(int nodeId);

    /** The node of the path (spec name/...); null when the spec has none. */
    INode getINode(String path);

    /** The id of the node of the path; -1 when the spec has none. */
    int getNodeIdFromPath(String path);

    /** Every node by its path. */
    HashMap getPathMap();

    /** The ids (as Strings) of every node below the root, parents before children, in the order the spec shows them. */
    ArrayList getOrderedAttributeList();

    /** The nodes (INode) whose attribute holds the value (an enumeration: among its values), in the spec's order. */
    java.util.ArrayList getNodesWithAttributeValue(com.ibm.ccd.common.enums.gen.SchemaFacetEnum attribute, String value);

    /** The id of the node whose value identifies an entry; -1 when none is chosen. */
    int getPrimaryKeyNodeId();
}
