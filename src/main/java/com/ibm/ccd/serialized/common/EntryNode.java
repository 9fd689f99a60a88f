package com.ibm.ccd.serialized.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.element.interfaces.INode;

/**
 * A node of an entry's value tree: the place of one spec node in the entry. A value node holds a
 * value; a grouping node holds the nodes of its children; the node of a spec node that occurs
 * several times ("multi dir") holds one node per occurrence. A node of an item's live tree
 * (getMasterNode, getLocationRootEntryNode) writes the values set on it into the item, unless it
 * shows what a location inherits from the location above it.
 */
public class EntryNode
{
    private final INode node;
    private final EntryPath path;
    private final boolean multiDir;
    private String value;
    /**
     * The EntryNode children, in the order added. getChildren hands out this list itself.
     */
    private final ArrayList children = new ArrayList();
    private IItem item;
    private boolean inherited;
    private boolean inheritable;

    public EntryNode(INode node, String exactPath, boolean multiDir, String value)
    {
        this.node = node;
        this.path = new EntryPath(exactPath);
        this.multiDir = multiDir;
        this.value = value;
    }

    /** A node of the item's live tree; inherited: it shows the value of a location above. */
    public EntryNode(INode node, String exactPath, boolean multiDir, String value, IItem item, boolean inherited)
    {
        this(node, exactPath, multiDir, value);
        this.item = item;
        this.inherited = inherited;
    }

    /** The item whose live tree the node is of; null for a copy of the values. */
    public IItem getItem()
    {
        return item;
    }

    /** True when the node shows what its location inherits (its values are not the location's own). */
    public boolean isInherited()
    {
        return inherited;
    }

    /** True for the node of a spec node that a location inherits from the location above (its values can be inherited or the location's own). */
    public boolean isInheritable()
    {
        return inheritable;
    }

    public void setInheritable(boolean inheritable)
    {
        this.inheritable = inheritable;
    }

    /** Takes the value, state and children of the other node (the same node read again). */
    public void replace(EntryNode other)
    {
        // The children list is refilled in place, so a list taken earlier from getChildren sees
        // the new children. The node, path, item and multiDir are kept.
        value = other.value;
        inherited = other.inherited;
        inheritable = other.inheritable;
        children.clear();
        children.addAll(other.children);
    }

    public INode getNode()
    {
        return node;
    }

    public EntryPath getEntryPath()
    {
        return path;
    }

    public String getExactPath()
    {
        return path.getExactPath();
    }

    /** True for a node that holds a value (not a group, not the occurrences of a node). */
    public boolean isValue()
    {
        // A multi dir node never holds a value, even when its spec node is not a grouping.
        return !multiDir && !node.isGrouping();
    }

    /** True for the node that holds the occurrences of a spec node that occurs several times. */
    public boolean isMultiDir()
    {
        return multiDir;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
        // Only a live-tree node that holds the location's own value writes it into the item. An
        // inherited node or a copy (item null) changes only this node.
        if (item != null && !inherited)
        {
            item.setAttributeValue(getExactPath(), value);
        }
    }

    public List getChildren()
    {
        return children;
    }

    public void addChild(EntryNode child)
    {
        children.add(child);
    }

    /** The node of the exact path below this one (relative to it, or whole); null when none is. */
    public EntryNode getEntryNode(String exactPath)
    {
        // The path is taken as whole when it equals this node's path or goes on from it with "/"
        // or "#". Anything else is read as relative, e.g. "street" under "Spec/address#1" becomes
        // "Spec/address#1/street".
        String whole = exactPath.startsWith(getExactPath() + "/") || exactPath.startsWith(getExactPath() + "#")
            || exactPath.equals(getExactPath()) ? exactPath
            : getExactPath() + "/" + exactPath;
        if (whole.equals(getExactPath()))
        {
            return this;
        }
        for (int i = 0; i < children.size(); i++)
        {
            EntryNode c = (EntryNode) children.get(i);
            // The search descends only into a child whose path is the target or a prefix ending at
            // "/" or "#", so "Spec/a" is not searched for "Spec/ab". A child that gives nothing
            // does not end the search.
            if (whole.equals(c.getExactPath()) || whole.startsWith(c.getExactPath() + "/") || whole.startsWith(c.getExactPath() + "#"))
            {
                EntryNode found = c.getEntryNode(whole);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** This node and the nodes below it, parents before children. */
    public void collect(List into)
    {
        into.add(this);
        for (int i = 0; i < children.size(); i++)
        {
            ((EntryNode) children.get(i)).collect(into);
        }
    }

    public String toString()
    {
        return getExactPath() + (isValue() ? "=" + value : "");
    }
}
