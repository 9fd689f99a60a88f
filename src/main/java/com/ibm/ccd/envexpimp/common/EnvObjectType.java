package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;

/**
 * A kind of object an environment export writes and an environment import reads back (an
 * ExportTypeEnum db name): the company's objects of the kind by name, what each needs, and each
 * written into and read from an XML element of the archive. The work is done through the classes
 * of the part that keeps the objects.
 */
public abstract class EnvObjectType
{
    /** The kinds, in ExportTypeEnum's order. */
    private static final LinkedHashMap TYPES = new LinkedHashMap();

    /**
     * The order of registration does not decide the import order; getTypes follows ExportTypeEnum.
     * A kind with the same db name as an earlier one replaces it.
     */
    static
    {
        register(new MySettingsType());
        register(new DocStoreType());
        register(new SpecType());
        register(new LookupTableType());
        register(new HierarchyType());
        register(new CatalogType());
        register(new HierarchyMapType());
        register(new WorkflowType());
        register(new CollaborationAreaType());
    }

    private static void register(EnvObjectType t)
    {
        TYPES.put(t.getType(), t);
    }

    /** The kinds an export offers, in the order an import makes them. */
    public static ArrayList getTypes()
    {
        // Lists only kinds that are both in ExportTypeEnum and registered here.
        ArrayList list = new ArrayList();
        String[] all = ExportTypeEnum.getDbNames();
        for (int i = 0; i < all.length; i++)
        {
            if (TYPES.containsKey(all[i]))
            {
                list.add(all[i]);
            }
        }
        return list;
    }

    /** The kind of the name; null when there is none. */
    public static EnvObjectType get(String type)
    {
        return (EnvObjectType) TYPES.get(type);
    }

    /** The ExportTypeEnum db name. */
    public abstract String getType();

    /** The names of the company's objects of the kind, in order. */
    public abstract List getNames(AustinContext ctx) throws Exception;

    /** Whether the company has the object. */
    public abstract boolean exists(AustinContext ctx, String name) throws Exception;

    /** The objects the object needs (ObjTypeAndNames), as the company has it. */
    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        // By default a kind needs nothing.
        return new ArrayList();
    }

    /** Writes the company's object into the element. */
    public abstract void write(AustinContext ctx, String name, Element e) throws Exception;

    /** Makes the object from the element (exists: the company has one of the name, to update). */
    public abstract void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception;

    /** Deletes the company's object. */
    public abstract void delete(AustinContext ctx, String name) throws Exception;

    // XML helpers of the kinds

    /** A new child element of the tag. */
    protected static Element add(Element parent, String tag)
    {
        Element e = parent.getOwnerDocument().createElement(tag);
        parent.appendChild(e);
        return e;
    }

    /** A new child element of the tag with the name attribute and the text. */
    static Element add(Element parent, String tag, String name, String text)
    {
        Element e = add(parent, tag);
        e.setAttribute("name", name);
        // With no text the element stays empty, so getTextContent later reads "".
        if (text != null)
        {
            e.setTextContent(text);
        }
        return e;
    }

    /** The child elements of the tag, in order. */
    static List children(Element parent, String tag)
    {
        ArrayList list = new ArrayList();
        // Looks only at direct children, not at deeper descendants the way getElementsByTagName
        // does.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag))
            {
                list.add(n);
            }
        }
        return list;
    }

    /** The text of the first child element of the tag; null when there is none. */
    protected static String text(Element parent, String tag)
    {
        List list = children(parent, tag);
        return list.isEmpty() ? null : ((Element) list.get(0)).getTextContent();
    }

    /** The attribute's value; null when the element does not have it. */
    protected static String attr(Element e, String name)
    {
        // DOM's getAttribute returns "" for a missing attribute, so hasAttribute is what tells a
        // missing attribute from an empty one.
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    /** A dependency of one object. */
    protected static ObjTypeAndNames needs(ExportTypeEnum type, String name)
    {
        ObjTypeAndNames n = new ObjTypeAndNames(type.db);
        n.addName(name);
        return n;
    }
}
