/*
 * Names one node of one spec by the two ids, with value equality so that it can serve as a key in
 * hash maps and sets.
 */
package com.ibm.ccd.element.common;

/**
 * A node of a spec, by the ids of both.
 */
public class SpecNodeId
{
    public final int specId;
    public final int nodeId;

    public SpecNodeId(int specId, int nodeId)
    {
        this.specId = specId;
        this.nodeId = nodeId;
    }

    public int getSpecId()
    {
        return specId;
    }

    public int getNodeId()
    {
        return nodeId;
    }

    public boolean equals(Object o)
    {
        return (o instanceof SpecNodeId) && ((SpecNodeId) o).specId == specId && ((SpecNodeId) o).nodeId == nodeId;
    }

    public int hashCode()
    {
        // Example: spec 2, node 5 gives 2 * 31 + 5 = 67.
        return specId * 31 + nodeId;
    }
}
