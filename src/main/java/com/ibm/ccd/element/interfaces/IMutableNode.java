package com.ibm.ccd.element.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A node of a spec being edited: its attributes, its children and its place among its siblings.
 */
public interface IMutableNode extends INode
{
    /**
     * A name that a sibling already has is refused with an AustinException.
     */
    void setName(String name) throws AustinException;

    /** Sets a single-valued attribute (null removes it). */
    void setAttributeValue(String name, String value);

    /**
     * Sets a single-valued attribute, or adds a value to an enumeration; false when the value is not
     * of the attribute's kind (a number enumeration takes numbers) or is already there.
     */
    boolean addToAttributeValues(String name, String value);

    void removeAttribute(String name);

    /** A new child node at the end of the children. */
    IMutableNode addChild(String name) throws AustinException;

    /**
     * This does nothing for the root or when the given node is not a sibling.
     */
    void moveBefore(IMutableNode sibling);

    void moveAfter(IMutableNode sibling);
}
