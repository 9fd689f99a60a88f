package com.ibm.ccd.element.interfaces;

import com.ibm.ccd.common.enums.gen.ScriptContextEnum;
import com.ibm.ccd.common.util.interfaces.IAttributes;

/**
 * An entry of a catalog or hierarchy (an item or a category): its container, its nodes, the name
 * scripts know it by, and the attributes of its collaboration area.
 */
public interface IEntry
{
    /**
     * The container's spec describes the entry's nodes.
     */
    IContainer getContainer();

    /** The node of the entry of the spec node's id; null when the entry has none. */
    INode getNode(int nodeId);

    /** The binding scripts see the entry under (ScriptContextEnum). */
    ScriptContextEnum getScriptContextType();

    /** The attributes the entry's collaboration area keeps of it. */
    IAttributes getColAreaInfoNodes();
}
