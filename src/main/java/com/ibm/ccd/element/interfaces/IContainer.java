package com.ibm.ccd.element.interfaces;

import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;

/**
 * What holds entries described by a spec: a catalog (items) or a hierarchy (categories).
 */
public interface IContainer
{
    int getId();

    String getName();

    ContainerTypeEnum getContainerType();

    /**
     * This is the primary spec, whose nodes describe the container's entries.
     */
    ISpec getSpec();

    int getObjectGroupId();

    /** The session bean kind of the container (CTG or CATTREE); null for what is neither. */
    com.ibm.ccd.common.enums.gen.SessionBeanEnum getTypeEnum();

    /** The nodes of the primary spec, attributes and groupings, in the spec's order (INode). */
    java.util.ArrayList getOrderedPrimaryAttributeAndGroupingNodes();

    /** The nodes of the secondary specs (those of a catalog's location attributes), in order (INode). */
    java.util.ArrayList getOrderedSecondaryAttributeAndGroupingNodes() throws com.ibm.ccd.common.error.AustinException;
}
