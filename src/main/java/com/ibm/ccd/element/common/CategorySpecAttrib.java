package com.ibm.ccd.element.common;

import com.ibm.ccd.element.interfaces.INode;

/**
 * A spec node offered as an attribute of a catalog or spec (the source or destination of a spec
 * map): its node id, spec, catalog (-1 for a spec's own node), basic type and the name shown. It
 * travels in forms flattened ("id|spec id|catalog id|type|name"; no '@').
 */
public class CategorySpecAttrib
{
    private final int id;
    private final int specId;
    private final int ctgId;
    private final String type;
    private final String displayName;

    public CategorySpecAttrib(int id, int specId, int ctgId, String type, String displayName)
    {
        this.id = id;
        this.specId = specId;
        this.ctgId = ctgId;
        this.type = type;
        this.displayName = displayName;
    }

    /** The node as an attribute of the catalog (-1: of its spec). */
    public CategorySpecAttrib(INode node, int ctgId)
    {
        // The node's full path becomes the name shown.
        this(node.getId(), node.getSpec().getId(), ctgId, node.getBasicType().db, node.getPath());
    }

    /** The attribute of a flattened text; a missing or unreadable part is -1 or empty. */
    public static CategorySpecAttrib unflatten(String flat)
    {
        // Limit 5 keeps any '|' inside the name in the last part: "7|3|-1|STRING|a|b" gives the
        // name "a|b".
        String[] p = flat.split("\\|", 5);
        return new CategorySpecAttrib(number(p, 0), number(p, 1), number(p, 2), p.length > 3 ? p[3] : "", p.length > 4 ? p[4] : "");
    }

    private static int number(String[] parts, int i)
    {
        try
        {
            return (i < parts.length) ? Integer.parseInt(parts[i].trim()) : -1;
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public String flatten()
    {
        // Each '@' becomes a space so the flattened text never holds one; a name read back then
        // differs from the one given.
        return id + "|" + specId + "|" + ctgId + "|" + type + "|" + displayName.replace('@', ' ');
    }

    public int getId()
    {
        return id;
    }

    public int getSpecId()
    {
        return specId;
    }

    public int getCtgId()
    {
        return ctgId;
    }

    /** The node's basic type (BasicTypeEnum db name). */
    public String getType()
    {
        return type;
    }

    /** The node's path. */
    public String getDisplayAttributeName()
    {
        return displayName;
    }

    public String toString()
    {
        return flatten();
    }
}
