package com.ibm.ccd.element.interfaces;

import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * An attribute collection: a named set of spec nodes, optionally restricted to some locales.
 */
public interface IAttrGroup
{
    int getId();

    String getName();

    String getDescription();

    AttributeGroupTypeEnum getType();

    /** The locales (java.util.Locale) the collection is restricted to; empty: all. */
    Set getLocales();

    /**
     * An empty set lifts the restriction, as getLocales reads it.
     */
    void setLocales(Set locales);

    /** Adds the collection, or saves its name, description and locales. */
    void save(AustinContext ctx) throws AustinException;
}
