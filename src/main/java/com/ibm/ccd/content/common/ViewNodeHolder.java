package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * What a view or an access privilege gives a permission to: an attribute collection (by its id),
 * or a single spec node (by its spec and node ids). Holders are equal when they hold the same thing.
 */
public class ViewNodeHolder
{
    /** The permission to see the attributes. */
    public static final char VIEW = 'V';
    /** The permission to edit them. */
    public static final char EDIT = 'E';

    private final int attrGroupId;
    private final int specId;
    private final int nodeId;

    /** A holder of an attribute collection. */
    public ViewNodeHolder(int attrGroupId)
    {
        // -1 marks the ids the holder does not use. isAttrGroup tests attrGroupId >= 0, so a
        // negative collection id would read as a node.
        this(attrGroupId, -1, -1);
    }

    /** A holder of a spec node. */
    public ViewNodeHolder(int specId, int nodeId)
    {
        this(-1, specId, nodeId);
    }

    private ViewNodeHolder(int attrGroupId, int specId, int nodeId)
    {
        this.attrGroupId = attrGroupId;
        this.specId = specId;
        this.nodeId = nodeId;
    }

    public boolean isAttrGroup()
    {
        return attrGroupId >= 0;
    }

    /** The attribute collection's id; -1 for a node. */
    public int getAttrGroupId()
    {
        return attrGroupId;
    }

    /** The spec node held; null for an attribute collection, or when the spec has lost the node. */
    public INode getNode(AustinContext ctx)
    {
        if (isAttrGroup())
        {
            return null;
        }
        try
        {
            ISpec spec = ctx.getCatalogMgr().getSpecById(specId);
            return (spec == null) ? null : spec.getINode(nodeId);
        }
        catch (AustinException e)
        {
            // A failed spec lookup gives null, the same as a missing node.
            return null;
        }
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof ViewNodeHolder))
        {
            return false;
        }
        ViewNodeHolder h = (ViewNodeHolder) o;
        // All three ids are compared, so a collection never equals a node.
        return h.attrGroupId == attrGroupId && h.specId == specId && h.nodeId == nodeId;
    }

    public int hashCode()
    {
        // Equal holders hash alike; e.g. spec 2, node 5 gives 2 * 31 + 5 = 67.
        return isAttrGroup() ? attrGroupId : specId * 31 + nodeId;
    }

    public String toString()
    {
        return isAttrGroup() ? "attrgroup:" + attrGroupId : "node:" + specId + "/" + nodeId;
    }
}
