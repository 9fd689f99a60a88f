/*
 * Keeps one node of a spec tree in memory: its name, a parent link (null only for the root), an
 * ordered child list and an attribute map in which attributes whose names end in "_ENUMERATION"
 * hold a List of strings and all others a String. The typed getters read that map and fall back to
 * defaults when a value is absent. The editing methods keep sibling names unique, take new ids
 * from the owning spec and report added children to it. copyInto copies a whole subtree into
 * another spec, either keeping ids or recording where each copy came from.
 */
package com.ibm.ccd.element.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A node of a Spec, kept in memory with its attributes and children; the spec stores it.
 */
public class SpecNode implements IMutableNode
{
    /**
     * The owning spec, which gives the root its name and gives new children their ids.
     */
    private final Spec spec;
    private int id;
    private String name;
    private SpecNode parent;
    /**
     * The order of this list is the order the children are shown in; addChild appends to it and
     * move reorders it.
     */
    private final ArrayList children = new ArrayList();
    /**
     * Holds a String for a plain attribute, or a List of Strings for an enumeration.
     */
    private final HashMap attributes = new HashMap();
    /** The sub spec node this node was copied from; -1 when none. */
    int subSpecNodeId = -1;

    /**
     * The new node is not added to the parent's children here; addChild and copyInto do that.
     */
    SpecNode(Spec spec, int id, String name, SpecNode parent)
    {
        this.spec = spec;
        this.id = id;
        this.name = name;
        this.parent = parent;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Changes only this node's link, not the child list of either parent.
     */
    void setParentForLoad(SpecNode parent)
    {
        this.parent = parent;
    }

    public String getName()
    {
        // The root takes its name from the spec, not from its own name field.
        return (parent == null) ? spec.getName() : name;
    }

    public String getPath()
    {
        // Example: under spec "Prod", the node "Width" in group "Dims" has relative path
        // "Dims/Width" and path "Prod/Dims/Width".
        return (parent == null) ? spec.getName() : spec.getName() + "/" + getRelativePath();
    }

    public String getRelativePath()
    {
        if (parent == null)
        {
            // The root adds nothing, so first-level nodes get no leading '/'.
            return "";
        }
        String above = parent.getRelativePath();
        return (above.length() == 0) ? name : above + "/" + name;
    }

    public INode getParent()
    {
        return parent;
    }

    public INode[] getChildren()
    {
        // A new array on each call, so changing the array does not change the children.
        return (INode[]) children.toArray(new INode[children.size()]);
    }

    List childList()
    {
        // The live list, so changes made through it skip addChild's name check.
        return children;
    }

    public ISpec getSpec()
    {
        return spec;
    }

    public HashMap getAttributes()
    {
        // The live map: callers that write to it, as the spec editor does, change the node
        // directly.
        return attributes;
    }

    public String getAttributeValue(String attr)
    {
        Object v = attributes.get(attr);
        if (v instanceof List)
        {
            StringBuffer sb = new StringBuffer();
            for (Iterator i = ((List) v).iterator(); i.hasNext();)
            {
                // Values are joined with ',' and no spaces, so ["a", "b"] gives "a,b".
                sb.append(sb.length() == 0 ? "" : ",").append(i.next());
            }
            return sb.toString();
        }
        return (String) v;
    }

    public BasicTypeEnum getBasicType()
    {
        BasicTypeEnum t = BasicTypeEnum.getEnumFromDbName(getAttributeValue(SchemaFacetEnum.TYPE_ENUM.db));
        if (t == null)
        {
            // With no known TYPE, a leaf counts as STRING and a node with children as GROUPING.
            t = children.isEmpty() ? BasicTypeEnum.STRING_ENUM : BasicTypeEnum.GROUPING_ENUM;
        }
        return t;
    }

    public int getPrecision()
    {
        return StringUtils.checkInt(getAttributeValue(SchemaFacetEnum.PRECISION_ENUM.db), 2);
    }

    public boolean isDateOnly()
    {
        String pattern = getAttributeValue(SchemaFacetEnum.PATTERN_ENUM.db);
        // A date is date-only when its pattern has no hour, minute, second or am/pm letter, so
        // "yyyy-MM-dd" gives true and "yyyy-MM-dd HH:mm" false. With no pattern at all the result
        // is false.
        return getBasicType() == BasicTypeEnum.DATE_ENUM && pattern != null && !pattern.matches(".*[HhKkmsa].*");
    }

    public String getDefaultValue()
    {
        return getAttributeValue(SchemaFacetEnum.DEFAULT_VALUE_ENUM.db);
    }

    public int getMinOccurrence()
    {
        return StringUtils.checkInt(getAttributeValue(SchemaFacetEnum.MIN_OCCURRENCE_ENUM.db), 0);
    }

    public int getMaxOccurrence()
    {
        return StringUtils.checkInt(getAttributeValue(SchemaFacetEnum.MAX_OCCURRENCE_ENUM.db), 1);
    }

    public boolean isMultiOccurrence()
    {
        // With no MAX_OCCURRENCE set, the fallback of 1 makes the node single.
        return getMaxOccurrence() > 1;
    }

    public boolean isGrouping()
    {
        return getBasicType() == BasicTypeEnum.GROUPING_ENUM;
    }

    public String getEntryNodeDisplayName(AustinContext ctx)
    {
        return getName();
    }

    public String getFullLocalizedPath(IContainer container, AustinContext ctx)
    {
        return getPath();
    }

    /** True for the attributes that hold several values (the enumerations). */
    static boolean isMultiValued(String attr)
    {
        // Decided by the name suffix alone.
        return attr.endsWith("_ENUMERATION");
    }

    public void setName(String newName) throws AustinException
    {
        // Renaming a node to its own name passes, and the root is never checked because it has no
        // siblings.
        if (parent != null && parent.findChild(newName) != null && !newName.equals(name))
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.getId("SPEC_ERROR_NODE_NAME_EXISTS"), new Object[] { newName }));
        }
        name = newName;
    }

    public void setAttributeValue(String attr, String value)
    {
        if (value == null)
        {
            attributes.remove(attr);
        }
        else if (isMultiValued(attr))
        {
            ArrayList list = new ArrayList();
            // Example: " a, ,b " becomes ["a", "b"], because blank parts are dropped and the old
            // list is replaced.
            String[] parts = value.split(",");
            for (int i = 0; i < parts.length; i++)
            {
                if (parts[i].trim().length() > 0)
                {
                    list.add(parts[i].trim());
                }
            }
            attributes.put(attr, list);
        }
        else
        {
            attributes.put(attr, value);
        }
    }

    public boolean addToAttributeValues(String attr, String value)
    {
        if (!isMultiValued(attr))
        {
            // A single-valued attribute is simply overwritten, so the result is always true.
            attributes.put(attr, value);
            return true;
        }
        if (SchemaFacetEnum.NUMBER_ENUMERATION_ENUM.db.equals(attr))
        {
            try
            {
                // A number enumeration rejects anything Double cannot parse, such as "abc", but
                // accepts "1e3".
                Double.parseDouble(value);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
        }
        List list = (List) attributes.get(attr);
        if (list == null)
        {
            list = new ArrayList();
            attributes.put(attr, list);
        }
        // Duplicates are found by exact, case-sensitive string comparison.
        if (list.contains(value))
        {
            return false;
        }
        list.add(value);
        return true;
    }

    public void removeAttribute(String attr)
    {
        attributes.remove(attr);
    }

    public IMutableNode addChild(String childName) throws AustinException
    {
        if (findChild(childName) != null)
        {
            throw new AustinException(MessageBundle.getMessage(ResourceList.getId("SPEC_ERROR_NODE_NAME_EXISTS"), new Object[] { childName }));
        }
        // The new child gets a fresh id from the spec, goes last among the children and is then
        // reported to the spec.
        SpecNode child = new SpecNode(spec, spec.newNodeId(), childName, this);
        children.add(child);
        spec.nodeAdded(child);
        return child;
    }

    SpecNode findChild(String childName)
    {
        for (int i = 0; i < children.size(); i++)
        {
            SpecNode c = (SpecNode) children.get(i);
            if (c.name.equals(childName))
            {
                return c;
            }
        }
        return null;
    }

    public void moveBefore(IMutableNode sibling)
    {
        move(sibling, 0);
    }

    public void moveAfter(IMutableNode sibling)
    {
        move(sibling, 1);
    }

    private void move(IMutableNode sibling, int offset)
    {
        if (parent == null || sibling == this || !parent.children.contains(sibling))
        {
            return;
        }
        // The node is removed first so that indexOf gives the sibling's place without it. Example:
        // with [A, B, C], moving A after C gives [B, C] and index 1 + 1 = 2, so the list becomes
        // [B, C, A].
        parent.children.remove(this);
        parent.children.add(parent.children.indexOf(sibling) + offset, this);
    }

    /** A copy of this node and its children in another spec, under the given parent. */
    SpecNode copyInto(Spec other, SpecNode newParent, boolean sameIds)
    {
        // With sameIds the copy keeps this node's id and origin; otherwise it takes a new id from
        // the other spec and records this node's id as its origin.
        SpecNode copy = new SpecNode(other, sameIds ? id : other.newNodeId(), name, newParent);
        copy.subSpecNodeId = sameIds ? subSpecNodeId : id;
        for (Iterator i = attributes.keySet().iterator(); i.hasNext();)
        {
            Object key = i.next();
            Object v = attributes.get(key);
            // Lists are copied so that editing the copy's enumerations leaves this node's lists
            // alone.
            copy.attributes.put(key, (v instanceof List) ? new ArrayList((List) v) : v);
        }
        for (int i = 0; i < children.size(); i++)
        {
            // Children are copied recursively under the copy and added directly, without
            // addChild's name check or nodeAdded.
            copy.children.add(((SpecNode) children.get(i)).copyInto(other, copy, sameIds));
        }
        return copy;
    }

    public String toString()
    {
        return getPath();
    }
}
