/*
 * The writer keeps no state: each public method builds a fresh DOM from newDocument, fills it by a
 * recursive, depth-first walk that starts at the spec's root node, and turns it into text with
 * write. toXML copies the stored values of the spec and its nodes one for one. toXSD turns the
 * same node attributes into schema occurrences, built-in types and facets. Calls may come in any
 * order. Parser and transformer failures reach the caller as AustinException.
 */
package com.ibm.ccd.content.impexp;

import java.io.StringWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * Writes a spec as the files XMLDBBridgeFactory reads back: the program's spec XML (the spec's
 * attributes, its nodes with all their attributes, the primary key node marked), or an XML schema
 * whose top-level element is the spec and whose nested elements are its nodes, with their types,
 * maximum lengths, enumerations and occurrences.
 */
public class SpecXMLWriter
{
    /**
     * Every schema element made through xs is created in this namespace with the prefix xs, which
     * toXSD binds on the schema root.
     */
    private static final String XS = "http://www.w3.org/2001/XMLSchema";

    /** The spec as spec XML. */
    public static String toXML(ISpec spec) throws AustinException
    {
        // The spec element carries name and type as XML attributes; every other spec attribute
        // becomes a child attribute element, one for each SpecAttributeEnum value.
        Document doc = newDocument();
        Element root = (Element) doc.appendChild(doc.createElement("spec"));
        root.setAttribute("name", spec.getName());
        root.setAttribute("type", spec.getType());
        SpecAttributeEnum[] attrs = SpecAttributeEnum.getValues();
        for (int i = 0; i < attrs.length; i++)
        {
            String v = spec.getAttributeValue(attrs[i].db);
            // Null values are skipped, so only the attributes the spec returns a value for are
            // written.
            if (v != null)
            {
                attribute(root, attrs[i].db, v);
            }
        }
        // The root node itself is not written; its children become the top-level node elements,
        // and their descendants nest inside them.
        addNodes(spec, spec.getRootNode(), root);
        return write(doc);
    }

    private static void addNodes(ISpec spec, INode parent, Element e)
    {
        // Each child becomes a node element inside its parent's element, so the XML nesting
        // mirrors the spec tree; the recursion stops at nodes without children.
        INode[] children = parent.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            Element n = (Element) e.appendChild(e.getOwnerDocument().createElement("node"));
            n.setAttribute("name", children[i].getName());
            // Only a node whose id equals the spec's primary key node id gets primaryKey="true",
            // which XMLDBBridgeFactory reads back as the key.
            if (children[i].getId() == spec.getPrimaryKeyNodeId())
            {
                n.setAttribute("primaryKey", "true");
            }
            // Copying into a TreeMap writes a node's attributes in key order, so one spec always
            // yields the same text whatever order the node's own map iterates in.
            for (Iterator a = new TreeMap(children[i].getAttributes()).entrySet().iterator(); a.hasNext();)
            {
                Map.Entry attr = (Map.Entry) a.next();
                // A List value gives one attribute element per entry, all with the same name; for
                // example, an enumeration [S, M, L] gives three attribute elements. Any other
                // value is treated as a one-entry list.
                List values = (attr.getValue() instanceof List) ? (List) attr.getValue() : Collections.singletonList(attr.getValue());
                for (Iterator v = values.iterator(); v.hasNext();)
                {
                    Object value = v.next();
                    // Null entries are dropped rather than written as the text "null".
                    if (value != null)
                    {
                        attribute(n, (String) attr.getKey(), String.valueOf(value));
                    }
                }
            }
            addNodes(spec, children[i], n);
        }
    }

    private static void attribute(Element parent, String name, String value)
    {
        Element a = (Element) parent.appendChild(parent.getOwnerDocument().createElement("attribute"));
        a.setAttribute("name", name);
        a.setAttribute("value", value);
    }

    /** The spec as an XML schema. */
    public static String toXSD(ISpec spec) throws AustinException
    {
        Document doc = newDocument();
        Element schema = (Element) doc.appendChild(doc.createElementNS(XS, "xs:schema"));
        // The xmlns:xs declaration is set in the XMLNS namespace so that the serialized schema
        // declares the prefix used by every xs element.
        schema.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xs", XS);
        Element top = xs(schema, "element");
        top.setAttribute("name", spec.getName());
        addElements(top, spec.getRootNode());
        return write(doc);
    }

    /** Gives the element a complex type: a sequence of the node's children. */
    private static void addElements(Element e, INode node)
    {
        // A complexType holding a sequence is created on every call, so a grouping node with no
        // children gets an empty sequence.
        Element sequence = xs(xs(e, "complexType"), "sequence");
        INode[] children = node.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            Element child = xs(sequence, "element");
            child.setAttribute("name", children[i].getName());
            String min = children[i].getAttributeValue(SchemaFacetEnum.MIN_OCCURRENCE_ENUM.db);
            String max = children[i].getAttributeValue(SchemaFacetEnum.MAX_OCCURRENCE_ENUM.db);
            if (min != null && min.length() > 0)
            {
                child.setAttribute("minOccurs", min);
            }
            if (max != null && max.length() > 0)
            {
                // The stored value 999999 is written as "unbounded";
                // XMLDBBridgeFactory.occurrences maps it back.
                child.setAttribute("maxOccurs", "999999".equals(max) ? "unbounded" : max);
            }
            // A node with children, or a grouping node even when it is empty, becomes a nested
            // complex type; any other node gets a simple type.
            if (children[i].getChildren().length > 0 || children[i].isGrouping())
            {
                addElements(child, children[i]);
            }
            else
            {
                simpleType(child, children[i]);
            }
        }
    }

    /** The node's type: a built-in type, or a restriction of it to a maximum length or to values. */
    private static void simpleType(Element e, INode node)
    {
        BasicTypeEnum type = node.getBasicType();
        String base;
        // Number and number enumeration map to xs:decimal, integer to xs:integer, date to xs:date
        // or xs:dateTime, flag to xs:boolean, and every other type, string enumeration included,
        // to xs:string.
        if (type == BasicTypeEnum.NUMBER_ENUM || type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM)
        {
            base = "xs:decimal";
        }
        else if (type == BasicTypeEnum.INTEGER_ENUM)
        {
            base = "xs:integer";
        }
        else if (type == BasicTypeEnum.DATE_ENUM)
        {
            base = node.isDateOnly() ? "xs:date" : "xs:dateTime";
        }
        else
        {
            base = (type == BasicTypeEnum.FLAG_ENUM) ? "xs:boolean" : "xs:string";
        }
        // Only number enumeration nodes look up the number enumeration key; all others look up the
        // string enumeration key. The values are used only when the node's type is an enumeration.
        Object values = node.getAttributes().get(type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM
            ? SchemaFacetEnum.NUMBER_ENUMERATION_ENUM.db : SchemaFacetEnum.STRING_ENUMERATION_ENUM.db);
        String maxLength = node.getAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db);
        // The values count only when they are a List; a single non-list value produces no
        // enumeration facets.
        boolean enumerated = (type == BasicTypeEnum.STRING_ENUMERATION_ENUM || type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM)
            && values instanceof List;
        if (!enumerated && (maxLength == null || maxLength.length() == 0))
        {
            e.setAttribute("type", base);
            return;
        }
        Element restriction = xs(xs(e, "simpleType"), "restriction");
        restriction.setAttribute("base", base);
        if (maxLength != null && maxLength.length() > 0)
        {
            xs(restriction, "maxLength").setAttribute("value", maxLength);
        }
        // For a string enumeration with values [A, B] and maximum length 2, this gives restriction
        // base xs:string, a maxLength of 2, then enumerations A and B. The empty iterator lets a
        // restriction that only sets a length get no enumeration facets.
        for (Iterator v = enumerated ? ((List) values).iterator() : Collections.EMPTY_LIST.iterator(); v.hasNext();)
        {
            xs(restriction, "enumeration").setAttribute("value", String.valueOf(v.next()));
        }
    }

    /** A new child element of the XML schema namespace. */
    private static Element xs(Element parent, String localName)
    {
        return (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(XS, "xs:" + localName));
    }

    /** A new empty XML document (also the environment export's). */
    public static Document newDocument() throws AustinException
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (Exception e)
        {
            throw new AustinException(e.getMessage());
        }
    }

    /** The document as indented UTF-8 XML text (also the environment export's files). */
    public static String write(Document doc) throws AustinException
    {
        try
        {
            StringWriter out = new StringWriter();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            // The output goes to a StringWriter, so the encoding property only names UTF-8 in the
            // XML declaration; the bytes depend on how the caller encodes the returned string.
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        }
        catch (Exception e)
        {
            throw new AustinException(e.getMessage());
        }
    }
}
