package com.ibm.ccd.element.interfaces;

/**
 * An object that counts its stored versions.
 */
public interface IVersioned
{
    /**
     * The number of the object's current stored version.
     */
    int getVersionId();
}
