/*
 * Carries a company's catalog definitions between the catalog manager and XML elements for
 * environment export and import, without their items. Lookups by name go through catalog(), which
 * hides lookup tables, so exists, getDependencies, write and delete treat a lookup table as
 * absent. write stores the spec name, the primary hierarchy name and the display attribute's
 * relative path as attributes. read builds or updates the catalog from those attributes and saves
 * it with toDB.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * Catalogs (their definition, not their items): the spec, the primary hierarchy and the display
 * attribute.
 */
public class CatalogType extends EnvObjectType
{
    public String getType()
    {
        return ExportTypeEnum.CATALOG_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        ICatalog[] catalogs = ctx.getCatalogMgr().getCatalogs();
        ArrayList names = new ArrayList();
        for (int i = 0; i < catalogs.length; i++)
        {
            names.add(catalogs[i].getName());
        }
        return names;
    }

    private static ICatalog catalog(AustinContext ctx, String name) throws Exception
    {
        ICatalog c = ctx.getCatalogMgr().getCatalogByName(name);
        // A lookup table registered under the name counts as no catalog, so exists answers false
        // for it.
        return (c == null || c.isLookupTable()) ? null : c;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return catalog(ctx, name) != null;
    }

    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        // Expects the name to be an existing catalog, since the spec is read without a null check;
        // the hierarchy is needed only when a primary one is set.
        ICatalog c = catalog(ctx, name);
        ArrayList deps = new ArrayList();
        deps.add(needs(ExportTypeEnum.SPEC_ENUM, c.getSpec().getName()));
        if (c.getPrimaryCategoryTree() != null)
        {
            deps.add(needs(ExportTypeEnum.HIERARCHY_ENUM, c.getPrimaryCategoryTree().getName()));
        }
        return deps;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        ICatalog c = catalog(ctx, name);
        e.setAttribute("spec", c.getSpec().getName());
        if (c.getPrimaryCategoryTree() != null)
        {
            e.setAttribute("hierarchy", c.getPrimaryCategoryTree().getName());
        }
        INode display = c.getDisplayAttribute();
        if (display != null)
        {
            // Only the path relative to the spec is stored; read puts the spec name back in front
            // of it.
            e.setAttribute("display", display.getRelativePath());
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        // An update keeps the found catalog object, and a new one starts empty from newCatalog
        // before name, spec and hierarchy are set.
        ICatalog c = exists ? catalog(ctx, name) : ctx.getCatalogMgr().newCatalog();
        ISpec spec = ctx.getCatalogMgr().getMutableSpecByName(e.getAttribute("spec"), ctx.getCompanyId());
        c.setName(name);
        c.setSpec(spec);
        // A missing hierarchy attribute sets the primary tree to null, so an update also clears a
        // hierarchy the element lacks.
        ICategoryTree tree = (attr(e, "hierarchy") == null) ? null : ctx.getCatalogMgr().getCategoryTreeByName(attr(e, "hierarchy"));
        c.setPrimaryCategoryTree(tree);
        // Rebuilds the full path from the spec: spec "Products" with display "Name" gives
        // "Products/Name"; it is cleared when either is missing.
        c.setDisplayAttribute((spec == null || attr(e, "display") == null) ? null : spec.getName() + "/" + attr(e, "display"));
        if (!exists)
        {
            // Only new catalogs get the security context's default object group; updates keep
            // theirs.
            c.setObjectGroupId(ctx.getSecurityContext().getDefaultObjectGroupId());
        }
        // Mode 2 saves an update and 0 a new catalog; delete below passes 1.
        c.toDB(exists ? 2 : 0);
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        catalog(ctx, name).toDB(1);
    }
}
