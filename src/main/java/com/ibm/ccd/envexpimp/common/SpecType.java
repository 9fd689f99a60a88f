/*
 * Exports, imports and deletes the company's specs. write stores every non-null attribute from
 * SpecAttributeEnum and the primary key's relative path; writeNodes adds the node tree as nested
 * Node elements. read clears the spec's attributes, rebuilds its nodes with readNodes, resolves
 * the primary key against the rebuilt tree and saves. delete reports the spec as in use when
 * toDB(1) returns 0.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.enums.gen.SpecAttributeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSpcSpecificationTable;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.element.interfaces.IMutableNode;
import com.ibm.ccd.element.interfaces.IMutableSpec;
import com.ibm.ccd.element.interfaces.INode;

/**
 * Specs: a spec's attributes, its primary key and its tree of nodes with their attributes (an
 * attribute with several values, such as an enumeration, is one element per value).
 */
public class SpecType extends EnvObjectType
{
    public String getType()
    {
        return ExportTypeEnum.SPEC_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        com.ibm.ccd.common.gendb.GenCtgSpcSpecification[] specs = GenCtgSpcSpecificationTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList names = new ArrayList();
        for (int i = 0; i < specs.length; i++)
        {
            names.add(specs[i].getName());
        }
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return ctx.getCatalogMgr().getMutableSpecByName(name, ctx.getCompanyId()) != null;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().getMutableSpecByName(name, ctx.getCompanyId());
        SpecAttributeEnum[] attrs = SpecAttributeEnum.getValues();
        for (int i = 0; i < attrs.length; i++)
        {
            String v = spec.getAttributeValue(attrs[i].db);
            if (v != null)
            {
                add(e, "Attribute", attrs[i].db, v);
            }
        }
        // The primaryKey attribute is written only when the key node id resolves to a node.
        INode pk = spec.getINode(spec.getPrimaryKeyNodeId());
        if (pk != null)
        {
            e.setAttribute("primaryKey", pk.getRelativePath());
        }
        writeNodes(spec.getRootNode(), e);
    }

    private static void writeNodes(INode parent, Element e)
    {
        INode[] children = parent.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            // Node elements nest as the spec's nodes do, mirroring the tree below the root.
            Element n = add(e, "Node", children[i].getName(), null);
            for (Iterator a = children[i].getAttributes().entrySet().iterator(); a.hasNext();)
            {
                Map.Entry attr = (Map.Entry) a.next();
                // A List value, such as an enumeration's values, becomes one Attribute element per
                // entry marked list=true; values X and Y give two elements with the same name.
                // Null values are dropped.
                if (attr.getValue() instanceof List)
                {
                    for (Iterator v = ((List) attr.getValue()).iterator(); v.hasNext();)
                    {
                        add(n, "Attribute", (String) attr.getKey(), String.valueOf(v.next())).setAttribute("list", "true");
                    }
                }
                else if (attr.getValue() != null)
                {
                    add(n, "Attribute", (String) attr.getKey(), String.valueOf(attr.getValue()));
                }
            }
            writeNodes(children[i], n);
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        IMutableSpec spec = exists ? ctx.getCatalogMgr().getMutableSpecByName(name, ctx.getCompanyId()) : ctx.getCatalogMgr().newSpec();
        spec.setName(name);
        SpecAttributeEnum[] attrs = SpecAttributeEnum.getValues();
        // Every known spec attribute is cleared first, so an attribute the element lacks does not
        // survive from the existing spec.
        for (int i = 0; i < attrs.length; i++)
        {
            spec.setAttributeValue(attrs[i].db, null);
        }
        List list = children(e, "Attribute");
        for (int i = 0; i < list.size(); i++)
        {
            Element a = (Element) list.get(i);
            spec.setAttributeValue(a.getAttribute("name"), a.getTextContent());
        }
        // Nodes are rebuilt before the primary key is set, because the key's path must resolve in
        // the new tree.
        readNodes(spec, spec.getMutableRootNode(), e);
        String pk = attr(e, "primaryKey");
        // The path is the spec name, a slash and the relative path, e.g. Item/id; without a
        // primaryKey attribute the id is -1.
        spec.setPrimaryKeyNodeId((pk == null) ? -1 : spec.getNodeIdFromPath(name + "/" + pk));
        // toDB gets 2 for an existing spec and 0 for a new one.
        spec.toDB(exists ? 2 : 0);
    }

    /** Makes the node's children those of the element: kept by name, added, or taken out. */
    private static void readNodes(IMutableSpec spec, IMutableNode parent, Element e) throws AustinException
    {
        // Children are matched by name: an existing child of that name is reused, otherwise one is
        // added.
        List wanted = children(e, "Node");
        ArrayList names = new ArrayList();
        for (int i = 0; i < wanted.size(); i++)
        {
            Element n = (Element) wanted.get(i);
            names.add(n.getAttribute("name"));
            IMutableNode node = null;
            INode[] have = parent.getChildren();
            for (int k = 0; k < have.length && node == null; k++)
            {
                if (have[k].getName().equals(n.getAttribute("name")))
                {
                    node = (IMutableNode) have[k];
                }
            }
            if (node == null)
            {
                node = parent.addChild(n.getAttribute("name"));
            }
            // The keys are copied so the loop walks a copy rather than the map it empties; every
            // old attribute goes before the element's are set.
            ArrayList old = new ArrayList(node.getAttributes().keySet());
            for (int k = 0; k < old.size(); k++)
            {
                node.removeAttribute((String) old.get(k));
            }
            List attrs = children(n, "Attribute");
            for (int k = 0; k < attrs.size(); k++)
            {
                Element a = (Element) attrs.get(k);
                // Attributes marked list are appended one by one, rebuilding each multi-valued
                // attribute from the per-value elements writeNodes makes.
                if ("true".equals(a.getAttribute("list")))
                {
                    node.addToAttributeValues(a.getAttribute("name"), a.getTextContent());
                }
                else
                {
                    node.setAttributeValue(a.getAttribute("name"), a.getTextContent());
                }
            }
            readNodes(spec, node, n);
        }
        // The children are read again after the additions, and any child whose name no Node
        // element gave is removed by its path.
        INode[] have = parent.getChildren();
        for (int k = 0; k < have.length; k++)
        {
            if (!names.contains(have[k].getName()))
            {
                spec.removeNode(have[k].getPath());
            }
        }
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        IMutableSpec spec = ctx.getCatalogMgr().getMutableSpecByName(name, ctx.getCompanyId());
        // A result of 0 is reported as the spec being in use, with its name in the message.
        if (spec.toDB(1) == 0)
        {
            throw new AustinException(MessageBundle.format(MessageBundle.getText("ENVEXPIMP_ERROR_IN_USE"), new Object[] { name }));
        }
    }
}
