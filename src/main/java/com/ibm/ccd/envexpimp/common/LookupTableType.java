/*
 * Exports, imports and deletes the company's lookup tables. write stores the table's spec name,
 * its LOOKUP_ kind attribute and one Row element per row, pairing row columns with the nodes of
 * Spec.orderedNodes by position. Each value is keyed by its node's relative path. read either
 * empties the existing table row by row or creates a new one with the spec and kind, then saves
 * each Row again.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * Lookup tables: the lookup spec, the kind of table and its rows (each row's values by the
 * spec's attribute paths). An update replaces the rows.
 */
public class LookupTableType extends EnvObjectType
{
    public String getType()
    {
        return ExportTypeEnum.LOOKUPTABLE_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        // Sorted by name; each result row is an Object array whose first column is the table name.
        ArrayList rows = ctx.getDBContext().query("SELECT ctg_name FROM tctg_ctg_catalog WHERE ctg_company_id = ? AND ctg_type = ? ORDER BY ctg_name",
            new Object[] { Integer.valueOf(ctx.getCompanyId()), CatalogTypeEnum.LOOKUP_TABLE_ENUM.db });
        ArrayList names = new ArrayList();
        for (int i = 0; i < rows.size(); i++)
        {
            names.add(((Object[]) rows.get(i))[0]);
        }
        return names;
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        return ctx.getLkpMgr().getLookupTable(name) != null;
    }

    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        ArrayList deps = new ArrayList();
        deps.add(needs(ExportTypeEnum.SPEC_ENUM, ctx.getLkpMgr().getLookupTable(name).getSpec().getName()));
        return deps;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        Catalog table = ctx.getLkpMgr().getLookupTable(name);
        e.setAttribute("spec", table.getSpec().getName());
        for (Iterator i = table.getAttributes().keySet().iterator(); i.hasNext();)
        {
            String attr = (String) i.next();
            // The kind is the table attribute key starting with LOOKUP_; if several match, the
            // last one iterated is kept.
            if (attr.startsWith("LOOKUP_"))
            {
                e.setAttribute("kind", attr);
            }
        }
        List nodes = Spec.orderedNodes(table.getSpec());
        List rows = ctx.getLkpMgr().getRows(table);
        for (int r = 0; r < rows.size(); r++)
        {
            String[] row = (String[]) rows.get(r);
            Element re = add(e, "Row");
            for (int k = 0; k < nodes.size(); k++)
            {
                // Column 0 is what read passes to deleteRow, so node k's value sits in column k +
                // 1; null columns are left out.
                if (row[k + 1] != null)
                {
                    add(re, "Value", ((INode) nodes.get(k)).getRelativePath(), row[k + 1]);
                }
            }
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        ISpec spec = ctx.getCatalogMgr().getMutableSpecByName(e.getAttribute("spec"), ctx.getCompanyId());
        Catalog table;
        if (exists)
        {
            table = ctx.getLkpMgr().getLookupTable(name);
            // The rows are copied into a new list before the deletions start, and each row is
            // deleted by the int in its column 0.
            List rows = new ArrayList(ctx.getLkpMgr().getRows(table));
            for (int r = 0; r < rows.size(); r++)
            {
                ctx.getLkpMgr().deleteRow(table, Integer.parseInt(((String[]) rows.get(r))[0]));
            }
        }
        else
        {
            // A new table takes the spec named in the element and the exported kind.
            table = ctx.getLkpMgr().newLookupTable(name, spec, attr(e, "kind"));
        }
        List rows = children(e, "Row");
        for (int r = 0; r < rows.size(); r++)
        {
            HashMap values = new HashMap();
            List vs = children((Element) rows.get(r), "Value");
            for (int k = 0; k < vs.size(); k++)
            {
                Element v = (Element) vs.get(k);
                // Keys are the spec name, a slash and the node's relative path, e.g. Colors/code
                // for spec Colors and path code.
                values.put(table.getSpec().getName() + "/" + v.getAttribute("name"), v.getTextContent());
            }
            ctx.getLkpMgr().saveRow(table, -1, values);
        }
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        ctx.getLkpMgr().delete(ctx.getLkpMgr().getLookupTable(name));
    }
}
