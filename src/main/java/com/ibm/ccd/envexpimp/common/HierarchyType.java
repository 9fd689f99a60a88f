/*
 * Handles the hierarchy kind of the environment export: it lists the company's hierarchies, tells
 * whether one exists, names its spec as a dependency, writes a hierarchy into an Object element,
 * and reads one back or deletes it. write stores the hierarchy's type, its spec and its display
 * and path attributes relative to that spec, and nests one Category element per category with
 * Value children keyed by attribute path. read saves the hierarchy first, reloads it, then walks
 * the same nesting to add missing categories and set their values. Categories are matched by name
 * under their parent, and ids are not written to the file.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.EntryValidationErrors;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * Hierarchies: the type, the spec with the display and path attributes, and the tree of
 * categories with each category's values. An update adds the categories the hierarchy lacks and
 * sets the values; it takes none away.
 */
public class HierarchyType extends EnvObjectType
{
    public String getType()
    {
        // The kind name is the db value of HIERARCHY_ENUM, which export also uses as the folder
        // name in the zip.
        return ExportTypeEnum.HIERARCHY_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        // The third column of each returned row is taken as the hierarchy's name.
        String[][] trees = CatalogMgr.getHierarchiesAccessible(ctx, ctx.getCompanyId(), "", true);
        ArrayList names = new ArrayList();
        for (int i = 0; i < trees.length; i++)
        {
            names.add(trees[i][2]);
        }
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return ctx.getCatalogMgr().getCategoryTreeByName(name) != null;
    }

    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        ArrayList deps = new ArrayList();
        // Requires that a hierarchy of this name exists; its spec, when it has one, is the only
        // dependency.
        ISpec spec = ctx.getCatalogMgr().getCategoryTreeByName(name).getSpec();
        if (spec != null)
        {
            deps.add(needs(ExportTypeEnum.SPEC_ENUM, spec.getName()));
        }
        return deps;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        CategoryTree tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeByName(name);
        e.setAttribute("type", tree.getType());
        // display and path are written only when there is a spec, as paths relative to it; read
        // puts the spec's name back in front.
        if (tree.getSpec() != null)
        {
            e.setAttribute("spec", tree.getSpec().getName());
            if (tree.getDisplayAttribute() != null)
            {
                e.setAttribute("display", tree.getDisplayAttribute().getRelativePath());
            }
            if (tree.getPathAttribute() != null)
            {
                e.setAttribute("path", tree.getPathAttribute().getRelativePath());
            }
        }
        // Writing starts at the root's children; the root itself gets no element.
        writeCategories(tree, tree.getRootCategory(), e);
    }

    private static void writeCategories(CategoryTree tree, ICategory parent, Element e) throws AustinException
    {
        // Depth first: each child becomes a Category element inside its parent's element, and its
        // own children go inside it.
        List children = tree.getChildCategories(parent.getId());
        for (int i = 0; i < children.size(); i++)
        {
            ICategory c = (ICategory) children.get(i);
            Element ce = add(e, "Category", c.getName(), null);
            for (Iterator v = tree.getCategoryValues(c).entrySet().iterator(); v.hasNext();)
            {
                Map.Entry value = (Map.Entry) v.next();
                // Values are keyed by the Integer id of the spec node and written under its
                // relative path; a value whose id the spec does not resolve is left out.
                INode node = tree.getSpec().getINode(((Integer) value.getKey()).intValue());
                if (node != null)
                {
                    add(ce, "Value", node.getRelativePath(), (String) value.getValue());
                }
            }
            writeCategories(tree, c, ce);
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        String specName = attr(e, "spec");
        // When attr gives no spec name, the hierarchy gets no spec. Otherwise the spec is looked
        // up by name in this company, so it must already exist here.
        ISpec spec = (specName == null) ? null : ctx.getCatalogMgr().getMutableSpecByName(specName, ctx.getCompanyId());
        CategoryTree tree;
        if (exists)
        {
            tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeByName(name);
            tree.setType(e.getAttribute("type"));
            tree.setSpec(spec);
        }
        else
        {
            tree = (CategoryTree) ctx.getCatalogMgr().newCategoryTree(name, e.getAttribute("type"), spec, null, null,
                ctx.getSecurityContext().getDefaultObjectGroupId());
        }
        // Rebuilds the full attribute path from the spec's name: spec Product with display "name"
        // gives Product/name.
        tree.setDisplayAttribute((spec == null || attr(e, "display") == null) ? null : spec.getName() + "/" + attr(e, "display"));
        tree.setPathAttribute((spec == null || attr(e, "path") == null) ? null : spec.getName() + "/" + attr(e, "path"));
        EntryValidationErrors errors = new EntryValidationErrors();
        // The mode passed to toDB depends on exists. Validation errors are collected and joined
        // into one exception, which makes importArchive roll the object back.
        tree.toDB(exists ? 2 : 0, errors);
        if (errors.hasErrors())
        {
            throw new AustinException(EntryValidationErrors.formatErrors(errors).trim());
        }
        // Reloaded by name after the save; the category walk then works on this copy, which for a
        // new hierarchy is the stored one.
        tree = (CategoryTree) ctx.getCatalogMgr().getCategoryTreeByName(name);
        readCategories(tree, tree.getRootCategory(), e);
    }

    private static void readCategories(CategoryTree tree, ICategory parent, Element e) throws AustinException
    {
        // Adds each Category not found by name under its parent and sets its values; categories
        // and values that the file lacks stay as they are.
        List wanted = children(e, "Category");
        for (int i = 0; i < wanted.size(); i++)
        {
            Element ce = (Element) wanted.get(i);
            ICategory c = child(tree, parent, ce.getAttribute("name"));
            if (c == null)
            {
                c = tree.addCategory(parent, ce.getAttribute("name"));
            }
            List values = children(ce, "Value");
            // With no spec every value is skipped; a Value whose path the spec does not know (node
            // id -1) is skipped too.
            for (int k = 0; k < values.size() && tree.getSpec() != null; k++)
            {
                Element v = (Element) values.get(k);
                int nodeId = tree.getSpec().getNodeIdFromPath(tree.getSpec().getName() + "/" + v.getAttribute("name"));
                if (nodeId != -1)
                {
                    tree.setCategoryValue(c, nodeId, v.getTextContent());
                }
            }
            readCategories(tree, c, ce);
        }
    }

    /** The category of the name right under the parent; null when there is none. */
    static ICategory child(CategoryTree tree, ICategory parent, String name) throws AustinException
    {
        // Linear scan of the parent's children; when names repeat, the first match wins.
        List children = tree.getChildCategories(parent.getId());
        for (int i = 0; i < children.size(); i++)
        {
            if (((ICategory) children.get(i)).getName().equals(name))
            {
                return (ICategory) children.get(i);
            }
        }
        return null;
    }

    /** The category at the path of names under the root (joined by '/'); null when there is none. */
    static ICategory byPath(CategoryTree tree, String path) throws AustinException
    {
        ICategory c = tree.getRootCategory();
        // Example: "A/B" finds child A of the root, then child B of A; a missing part makes the
        // result null. A name that holds '/' is split apart.
        String[] names = path.split("/");
        for (int i = 0; i < names.length && c != null; i++)
        {
            c = child(tree, c, names[i]);
        }
        return c;
    }

    /** The path of names of the category under the root, joined by '/'. */
    static String pathOf(ICategory c)
    {
        StringBuffer sb = new StringBuffer(c.getName());
        // Walks up and stops before the root, the ancestor with no parent, so for root > A > B the
        // result is A/B, the form byPath takes.
        for (ICategory p = c.getParent(); p != null && p.getParent() != null; p = p.getParent())
        {
            sb.insert(0, p.getName() + "/");
        }
        return sb.toString();
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeByName(name);
        // Any non-empty reason from checkIfCanDelete stops the delete with that reason as the
        // exception's message.
        String why = tree.checkIfCanDelete(false);
        if (why != null && why.length() > 0)
        {
            throw new AustinException(why);
        }
        tree.toDB(1, new EntryValidationErrors());
    }
}
