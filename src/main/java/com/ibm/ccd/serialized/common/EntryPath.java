package com.ibm.ccd.serialized.common;

/**
 * Where a value of an entry (an item, a category) sits: the path of its spec node, with "#n" after
 * each node that occurs several times (the n-th occurrence, from 0), e.g. "Spec/address#1/street".
 */
public class EntryPath
{
    private final String exactPath;

    public EntryPath(String exactPath)
    {
        this.exactPath = exactPath;
    }

    /** The path with its occurrence numbers. */
    public String getExactPath()
    {
        return exactPath;
    }

    /** The path of the spec node (without occurrence numbers). */
    public String getNodePath()
    {
        return nodePath(exactPath);
    }

    /** The spec node path of an exact path. */
    public static String nodePath(String exactPath)
    {
        // Drops every "#" with its digits, e.g. "Spec/address#1/street" gives
        // "Spec/address/street".
        return exactPath.replaceAll("#\\d+", "");
    }

    public boolean equals(Object o)
    {
        // Equality goes by exact path, so two occurrences of one spec node are different paths.
        return (o instanceof EntryPath) && ((EntryPath) o).exactPath.equals(exactPath);
    }

    public int hashCode()
    {
        return exactPath.hashCode();
    }

    public String toString()
    {
        return exactPath;
    }
}
