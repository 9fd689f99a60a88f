package com.ibm.ccd.element.interfaces;

import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * One node of a spec: an attribute of the entries of the spec, or a group of them. Its path is the
 * spec's name and the names of the nodes down to it, joined by '/'.
 */
public interface INode
{
    int getId();

    /**
     * For the root this is the spec's name.
     */
    String getName();

    /** Spec name/.../node name. */
    String getPath();

    /** The path below the spec's name (empty for the spec's root). */
    String getRelativePath();

    /** The parent node; null for the spec's root. */
    INode getParent();

    /** The child nodes, in order. */
    INode[] getChildren();

    ISpec getSpec();

    /**
     * The node's attributes (SchemaFacetEnum names): a String value, or a List of values for an
     * enumeration.
     */
    HashMap getAttributes();

    /** One attribute's value (an enumeration: its values joined by ','); null when not set. */
    String getAttributeValue(String name);

    /**
     * With no TYPE set, it is GROUPING for a node with children and STRING for a leaf.
     */
    BasicTypeEnum getBasicType();

    /** Digits after the decimal point of a number (PRECISION); 2 when not set. */
    int getPrecision();

    /** True for a date node whose dates have no time of day: its PATTERN (the form of its dates) shows none. */
    boolean isDateOnly();

    String getDefaultValue();

    /**
     * An unset minimum is 0, so the node is optional.
     */
    int getMinOccurrence();

    /**
     * An unset maximum is 1, so the node holds one value.
     */
    int getMaxOccurrence();

    /**
     * True when the maximum occurrence is above 1.
     */
    boolean isMultiOccurrence();

    /** True for a node that holds other nodes (GROUPING). */
    boolean isGrouping();

    /** The name the data entry screens show for the node. */
    String getEntryNodeDisplayName(AustinContext ctx);

    /** The node's path as shown to the user of a catalog or hierarchy of the spec. */
    String getFullLocalizedPath(IContainer container, AustinContext ctx) throws AustinException;
}
