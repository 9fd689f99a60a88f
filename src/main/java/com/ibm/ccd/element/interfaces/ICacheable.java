package com.ibm.ccd.element.interfaces;

/**
 * An object a cache keeps.
 */
public interface ICacheable
{
    String getName();
}
