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

    ISpec getSpec();

    int getObjectGroupId();
}
