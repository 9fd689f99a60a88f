/*
 * The file is read and parsed when the bridge is made, and it is unzipped first when it begins
 * with the zip signature; nothing reaches the database until toDB. toDB fills a new mutable spec
 * from the spec XML or the schema, applies the caller's name and type, checks the type, resolves
 * the primary key path, and then stores the spec. For a schema, the top-level elements and named
 * types are first collected into maps keyed by name, so that ref and type attributes can be
 * resolved by local name; complex types are then walked recursively, down to maxAncestors levels.
 * SpecXMLWriter writes files of both kinds.
 */
package com.ibm.ccd.content.impexp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;

/**
 * Loads a spec from a file into the database. Two kinds of file are read:
 * <ul>
 * <li>the program's spec XML: a spec element (attributes name and type, SpecTypeEnum db) holding
 * attribute elements (name, value: the spec's attributes) and node elements (attribute name,
 * primaryKey="true" for the key node) that hold their own attribute elements (SchemaFacetEnum
 * names; an enumeration repeats its attribute element once per value) and child node elements;</li>
 * <li>an XML schema (XSD): the children of its top-level element become the spec's nodes, nested
 * elements grouping nodes; the element's simple type gives the node's type (string, number,
 * integer, date, flag, or an enumeration of its values), its maxLength facet and its minOccurs and
 * maxOccurs the node's attributes.</li>
 * </ul>
 * A zipped file is read from the entry named (archived_filename).
 */
public class XMLDBBridgeFactory
{
    /**
     * Schema elements must be in this namespace; spec XML elements are matched by local name in
     * any namespace.
     */
    private static final String XS = "http://www.w3.org/2001/XMLSchema";

    /** The bridge of a spec XML file, as enter_spec_to_db.jsp writes it. */
    public static Bridge getBridge(AustinContext ctx, String path) throws AustinException
    {
        // Every option is null here, so nothing from the file is overridden and the depth limit
        // falls back to 32.
        return getBridge(ctx, path, "XML", null, null, null, null, null, null, null);
    }

    /**
     * The bridge of an uploaded file: fileType XML or XSD (by the file's name when blank); the spec's
     * name and type (SpecTypeEnum db) replace the file's when given; primaryKeyPath names the key
     * node below the spec's name; maxAncestors limits how deep the nodes of an XSD nest;
     * topLevelNamespace and topLevelName choose the XSD's top-level element (its target namespace
     * must be the one given); archivedFileName is the entry to read from a zipped file.
     */
    public static Bridge getBridge(AustinContext ctx, String path, String fileType, String specName, String specType, String primaryKeyPath,
        String maxAncestors, String topLevelNamespace, String topLevelName, String archivedFileName) throws AustinException
    {
        // A fileType that is given wins and is compared upper-cased, so "xsd" counts as XSD.
        // Otherwise a name ending in .xsd (in any case) means XSD. Any other value is read as spec
        // XML.
        String type = StringUtils.checkString(fileType, path.toLowerCase().endsWith(".xsd") ? "XSD" : "XML").toUpperCase();
        // Reading and parsing happen here, so a missing or malformed file fails in getBridge,
        // before toDB runs.
        Bridge bridge = new Bridge(ctx, read(path, StringUtils.checkString(archivedFileName, null)), "XSD".equals(type));
        bridge.specName = StringUtils.checkString(specName, null);
        bridge.specType = StringUtils.checkString(specType, null);
        bridge.primaryKeyPath = StringUtils.checkString(primaryKeyPath, null);
        bridge.maxAncestors = StringUtils.checkInt(maxAncestors, 32);
        bridge.topLevelNamespace = StringUtils.checkString(topLevelNamespace, null);
        bridge.topLevelName = StringUtils.checkString(topLevelName, null);
        return bridge;
    }

    /** The file parsed (its zip entry when it is zipped). */
    private static Document read(String path, String entryName) throws AustinException
    {
        try
        {
            // The whole file is held in memory so its first two bytes can be checked and the same
            // bytes parsed afterwards.
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            InputStream in = new ByteArrayInputStream(bytes);
            // The two bytes "PK" begin a zip local file header; any file starting with them is
            // read as an archive.
            if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K')
            {
                ZipInputStream zip = new ZipInputStream(in);
                ZipEntry e;
                // The empty loop body is intended; the condition advances to the entry whose name
                // equals entryName or, when no entry was named, to the first entry that is not a
                // directory. For entries "a/" and "a/spec.xml" with no name given, it stops at
                // "a/spec.xml".
                while ((e = zip.getNextEntry()) != null && !(e.getName().equals(entryName) || (entryName == null && !e.isDirectory())))
                {
                }
                // Running out of entries without a match is reported with the entry's name and the
                // file's path.
                if (e == null)
                {
                    throw new AustinException("no entry " + entryName + " in " + path);
                }
                in = zip;
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            // Namespace awareness fills in getLocalName and getNamespaceURI, on which isElement
            // relies; without it, getLocalName returns null and no element would match.
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            // A file containing any DOCTYPE declaration fails to parse, and entity references are
            // not expanded.
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return f.newDocumentBuilder().parse(in);
        }
        catch (AustinException e)
        {
            // The program's own exceptions pass through unchanged; any other failure is rethrown
            // with the path prefixed and the original as its cause.
            throw e;
        }
        catch (Exception e)
        {
            AustinException ae = new AustinException(path + ": " + e.getMessage());
            ae.initCause(e);
            throw ae;
        }
    }

    /** A spec read from a file, stored by toDB. */
    public static class Bridge
    {
        private final AustinContext ctx;
        private final Document doc;
        private final boolean xsd;
        /**
         * The caller's overrides, set by getBridge after construction; null means the value comes
         * from the file.
         */
        private String specName;
        private String specType;
        private String primaryKeyPath;
        private int maxAncestors;
        private String topLevelNamespace;
        private String topLevelName;

        Bridge(AustinContext ctx, Document doc, boolean xsd)
        {
            this.ctx = ctx;
            this.doc = doc;
            this.xsd = xsd;
        }

        /** Stores the spec of the file as a new spec of the company; the spec stored. */
        public IMutableSpec toDB() throws AustinException
        {
            // The spec exists only in memory until spec.toDB at the end, so any exception before
            // that point stores nothing.
            IMutableSpec spec = ctx.getCatalogMgr().newSpec();
            if (xsd)
            {
                fromSchema(spec);
            }
            else
            {
                fromSpecXml(spec);
            }
            // The overrides are applied after parsing so they replace the file's values. The name
            // must be final before the key path is resolved, since the path is prefixed with it.
            if (specName != null)
            {
                spec.setName(specName);
            }
            if (specType != null)
            {
                spec.setType(specType);
            }
            // The check runs after the overrides, so a bad type from either the file or the caller
            // fails before anything is stored.
            if (SpecTypeEnum.getEnumFromDbName(spec.getType()) == null)
            {
                throw new AustinException("no spec type " + spec.getType());
            }
            if (primaryKeyPath != null)
            {
                // The key path may include the spec's name or not: for spec Item, both "id" and
                // "Item/id" look up "Item/id". A key found here is set after any primaryKey flag
                // read from the file.
                INode pk = spec.getINode(primaryKeyPath.startsWith(spec.getName() + "/") ? primaryKeyPath : spec.getName() + "/" + primaryKeyPath);
                if (pk == null)
                {
                    throw new AustinException("no node " + primaryKeyPath);
                }
                spec.setPrimaryKeyNodeId(pk.getId());
            }
            spec.toDB(0);
            return spec;
        }

        // the program's spec XML

        private void fromSpecXml(IMutableSpec spec) throws AustinException
        {
            Element root = doc.getDocumentElement();
            // The root must be named spec; its namespace is not checked.
            if (!"spec".equals(root.getLocalName()))
            {
                throw new AustinException("not a spec: " + root.getLocalName());
            }
            spec.setName(root.getAttribute("name"));
            // A missing type attribute reads as the empty string, so the type falls back to the
            // primary spec type.
            spec.setType(StringUtils.checkString(root.getAttribute("type"), SpecTypeEnum.PRIMARY_SPEC_ENUM.db));
            // Only direct children are read, in document order; text and other elements are
            // ignored.
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (isElement(n, null, "attribute"))
                {
                    spec.setAttributeValue(((Element) n).getAttribute("name"), ((Element) n).getAttribute("value"));
                }
                else if (isElement(n, null, "node"))
                {
                    addNode(spec, spec.getMutableRootNode(), (Element) n);
                }
            }
        }

        private void addNode(IMutableSpec spec, IMutableNode parent, Element e) throws AustinException
        {
            IMutableNode node = parent.addChild(e.getAttribute("name"));
            if ("true".equals(e.getAttribute("primaryKey")))
            {
                spec.setPrimaryKeyNodeId(node.getId());
            }
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (isElement(n, null, "attribute"))
                {
                    // Values accumulate under one name, so repeated attribute elements rebuild an
                    // enumeration's value list as SpecXMLWriter wrote it.
                    node.addToAttributeValues(((Element) n).getAttribute("name"), ((Element) n).getAttribute("value"));
                }
                else if (isElement(n, null, "node"))
                {
                    addNode(spec, node, (Element) n);
                }
            }
        }

        // XML schemas

        private void fromSchema(IMutableSpec spec) throws AustinException
        {
            Element schema = doc.getDocumentElement();
            if (!isElement(schema, XS, "schema"))
            {
                throw new AustinException("not an XML schema: " + schema.getLocalName());
            }
            // A schema without targetNamespace reads as the empty string, so it fails whenever a
            // namespace is given.
            if (topLevelNamespace != null && !topLevelNamespace.equals(schema.getAttribute("targetNamespace")))
            {
                throw new AustinException("the schema's namespace is not " + topLevelNamespace);
            }
            // Only top-level declarations are collected. When two share a name, HashMap.put keeps
            // the later one; complex and simple types share one map.
            HashMap elements = new HashMap();
            HashMap types = new HashMap();
            Element top = null;
            for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (isElement(n, XS, "element"))
                {
                    elements.put(((Element) n).getAttribute("name"), n);
                    // With no name given, the first top-level element becomes the top element;
                    // otherwise the first one with that name does.
                    if (top == null && (topLevelName == null || topLevelName.equals(((Element) n).getAttribute("name"))))
                    {
                        top = (Element) n;
                    }
                }
                else if (isElement(n, XS, "complexType") || isElement(n, XS, "simpleType"))
                {
                    types.put(((Element) n).getAttribute("name"), n);
                }
            }
            if (top == null)
            {
                throw new AustinException("no top-level element " + StringUtils.checkString(topLevelName, ""));
            }
            spec.setName(top.getAttribute("name"));
            // A schema always yields a primary spec unless toDB applies the caller's type.
            spec.setType(SpecTypeEnum.PRIMARY_SPEC_ENUM.db);
            addChildren(spec.getMutableRootNode(), top, elements, types, 0);
        }

        /** The nodes of the element's complex type's elements, under the node. */
        private void addChildren(IMutableNode parent, Element element, HashMap elements, HashMap types, int depth) throws AustinException
        {
            // At depth d this call adds the nodes of level d+1. With maxAncestors 32, levels 1 to
            // 32 are added and deeper elements are dropped; with 0, the spec gets no nodes at all.
            if (depth >= maxAncestors)
            {
                return;
            }
            // An inline complexType comes first; otherwise the type attribute's local name is
            // looked up, and the result is kept only if it is a complexType.
            Element complex = child(element, "complexType");
            if (complex == null)
            {
                complex = (Element) types.get(local(element.getAttribute("type")));
                complex = (complex != null && isElement(complex, XS, "complexType")) ? complex : null;
            }
            if (complex == null)
            {
                return;
            }
            // getElementsByTagNameNS returns every descendant element, including those of nested
            // anonymous types. The nearestComplexType test keeps only this type's own elements,
            // whether they sit in a sequence, choice or all. The inner elements are handled when
            // their own parent element is visited.
            NodeList all = complex.getElementsByTagNameNS(XS, "element");
            for (int i = 0; i < all.getLength(); i++)
            {
                Element e = (Element) all.item(i);
                if (nearestComplexType(e) != complex)
                {
                    continue;
                }
                // A ref is resolved by local name to a top-level element, which supplies the name
                // and type; occurrences are still read from the referencing element.
                Element def = e.getAttribute("ref").length() > 0 ? (Element) elements.get(local(e.getAttribute("ref"))) : e;
                if (def == null)
                {
                    throw new AustinException("no element " + e.getAttribute("ref"));
                }
                IMutableNode node = parent.addChild(def.getAttribute("name"));
                occurrences(node, e);
                // Elements that are not simple recurse one level deeper for their children.
                if (!simpleType(node, def, types))
                {
                    addChildren(node, def, elements, types, depth + 1);
                }
            }
        }

        private static void occurrences(IMutableNode node, Element e)
        {
            String min = e.getAttribute("minOccurs");
            String max = e.getAttribute("maxOccurs");
            if (min.length() > 0)
            {
                node.setAttributeValue(SchemaFacetEnum.MIN_OCCURRENCE_ENUM.db, min);
            }
            if (max.length() > 0)
            {
                // Values are copied as written, except "unbounded", which becomes 999999, the
                // value SpecXMLWriter turns back into "unbounded".
                node.setAttributeValue(SchemaFacetEnum.MAX_OCCURRENCE_ENUM.db, "unbounded".equals(max) ? "999999" : max);
            }
        }

        /** Gives the node the element's simple type; false when the element's type is complex. */
        private boolean simpleType(IMutableNode node, Element def, HashMap types)
        {
            // An inline simpleType comes first, then a named simpleType reached through the type
            // attribute.
            Element simple = child(def, "simpleType");
            String type = def.getAttribute("type");
            if (simple == null && types.get(local(type)) != null && isElement((Element) types.get(local(type)), XS, "simpleType"))
            {
                simple = (Element) types.get(local(type));
            }
            // Here any named type found must be complex, since the types map holds only complex
            // and simple types.
            if (simple == null && (child(def, "complexType") != null || types.get(local(type)) != null))
            {
                return false;
            }
            Element restriction = (simple == null) ? null : child(simple, "restriction");
            // Without a restriction the type attribute is the base: type="xs:int" gives "int",
            // which maps to integer. An element with neither gives "", which maps to string.
            String base = (restriction == null) ? type : restriction.getAttribute("base");
            BasicTypeEnum baseType = basicType(local(base));
            BasicTypeEnum basic = baseType;
            NodeList facets = (restriction == null) ? null : restriction.getChildNodes();
            boolean enumerated = false;
            for (int i = 0; facets != null && i < facets.getLength(); i++)
            {
                Node f = facets.item(i);
                if (isElement(f, XS, "enumeration"))
                {
                    enumerated = true;
                    // An enumeration over a number or integer base is stored under the number
                    // enumeration key, and any other under the string enumeration key, one value
                    // per facet. basic is then the BasicTypeEnum found by that facet's db name.
                    SchemaFacetEnum values = (baseType == BasicTypeEnum.NUMBER_ENUM || baseType == BasicTypeEnum.INTEGER_ENUM)
                        ? SchemaFacetEnum.NUMBER_ENUMERATION_ENUM : SchemaFacetEnum.STRING_ENUMERATION_ENUM;
                    node.addToAttributeValues(values.db, ((Element) f).getAttribute("value"));
                    basic = BasicTypeEnum.getEnumFromDbName(values.db);
                }
                else if (isElement(f, XS, "maxLength"))
                {
                    // Facets other than enumeration and maxLength, such as pattern or minLength,
                    // are ignored.
                    node.setAttributeValue(SchemaFacetEnum.MAX_LENGTH_ENUM.db, ((Element) f).getAttribute("value"));
                }
            }
            node.setAttributeValue(SchemaFacetEnum.TYPE_ENUM.db, (enumerated ? basic : baseType).db);
            return true;
        }

        private static BasicTypeEnum basicType(String xsType)
        {
            if ("decimal".equals(xsType) || "double".equals(xsType) || "float".equals(xsType))
            {
                return BasicTypeEnum.NUMBER_ENUM;
            }
            // The suffix "nteger" covers integer, positiveInteger, nonNegativeInteger and the
            // like. Types such as byte, unsignedInt or time fall through to string.
            if (xsType.endsWith("nteger") || "int".equals(xsType) || "long".equals(xsType) || "short".equals(xsType))
            {
                return BasicTypeEnum.INTEGER_ENUM;
            }
            if ("date".equals(xsType) || "dateTime".equals(xsType))
            {
                return BasicTypeEnum.DATE_ENUM;
            }
            if ("boolean".equals(xsType))
            {
                return BasicTypeEnum.FLAG_ENUM;
            }
            return BasicTypeEnum.STRING_ENUM;
        }

        private static Element nearestComplexType(Node n)
        {
            // Walks up the ancestors and returns null when no complexType encloses the node.
            Node p = n.getParentNode();
            while (p != null && !isElement(p, XS, "complexType"))
            {
                p = p.getParentNode();
            }
            return (Element) p;
        }

        private static Element child(Element e, String localName)
        {
            // Only direct children in the schema namespace are searched, and the first match is
            // returned.
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (isElement(n, XS, localName))
                {
                    return (Element) n;
                }
            }
            return null;
        }

        private static String local(String qname)
        {
            // The text after the first colon: "xs:string" gives "string", and a name without a
            // colon is returned whole.
            return qname.substring(qname.indexOf(':') + 1);
        }
    }

    private static boolean isElement(Node n, String namespace, String localName)
    {
        // A null namespace matches an element in any namespace or in none.
        return n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())
            && (namespace == null || namespace.equals(n.getNamespaceURI()));
    }
}
