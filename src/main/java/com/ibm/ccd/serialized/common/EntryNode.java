package com.ibm.ccd.serialized.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.element.interfaces.INode;

/**
 * A node of an entry's value tree: the place of one spec node in the entry. A value node holds a
 * value; a grouping node holds the nodes of its children; the node of a spec node that occurs
 * several times ("multi dir") holds one node per occurrence.
 */
public class EntryNode
{
    private final INode node;
    private final EntryPath path;
    private final boolean multiDir;
    private String value;
    private final ArrayList children = new ArrayList();

    public EntryNode(INode node, String exactPath, boolean multiDir, String value)
    {
        this.node = node;
        this.path = new EntryPath(exactPath);
        this.multiDir = multiDir;
        this.value = value;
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
        String whole = exactPath.startsWith(getExactPath() + "/") || exactPath.equals(getExactPath()) ? exactPath
            : getExactPath() + "/" + exactPath;
        if (whole.equals(getExactPath()))
        {
            return this;
        }
        for (int i = 0; i < children.size(); i++)
        {
            EntryNode c = (EntryNode) children.get(i);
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
