/*
 * Exports, imports and deletes the mappings from categories of one hierarchy to categories of
 * another, naming each map by its two hierarchy names joined with SEPARATOR. split recovers the
 * two names and tree looks each hierarchy up. map combines the two hierarchies into their map, or
 * null. write stores each mapped source category as a Mapping element holding its path, with one
 * Dst element per destination path; read resolves those paths in the two hierarchies and sets the
 * mappings again.
 */
package com.ibm.ccd.envexpimp.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
import com.ibm.ccd.common.util.MultiTypeList;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTreeMap;

/**
 * Hierarchy maps: the categories of a source hierarchy each mapped to categories of a destination
 * hierarchy, by their paths. A map's name is its source's and its destination's names joined by
 * SEPARATOR (as the screens post it).
 */
public class HierarchyMapType extends EnvObjectType
{
    /**
     * Joins the source and destination hierarchy names, e.g. Products and Web into
     * Products------Web; split cuts at its first occurrence.
     */
    public static final String SEPARATOR = "------";

    public String getType()
    {
        return ExportTypeEnum.HIERARCHYMAPS_ENUM.db;
    }

    public List getNames(AustinContext ctx) throws Exception
    {
        // Each row holds the source hierarchy's id in column 0 and the destination's in column 1;
        // both are parsed as ints and turned into names.
        String[][] maps = QueryExec.getCcmByCompany(ctx, ctx.getCompanyId(), -1, -1);
        ArrayList names = new ArrayList();
        for (int i = 0; i < maps.length; i++)
        {
            names.add(ctx.getCatalogMgr().getCategoryTreeNameById(Integer.parseInt(maps[i][0])) + SEPARATOR
                + ctx.getCatalogMgr().getCategoryTreeNameById(Integer.parseInt(maps[i][1])));
        }
        return names;
    }

    /** {source hierarchy, destination hierarchy}. */
    public static String[] split(String name)
    {
        // With no separator, the whole name is the source and the destination is empty. For
        // Products------Web, i is 8 and the parts are Products and Web.
        int i = name.indexOf(SEPARATOR);
        return (i < 0) ? new String[] { name, "" } : new String[] { name.substring(0, i), name.substring(i + SEPARATOR.length()) };
    }

    private static CategoryTree tree(AustinContext ctx, String name) throws Exception
    {
        return (CategoryTree) ctx.getCatalogMgr().getCategoryTreeByName(name);
    }

    private static ICategoryTreeMap map(AustinContext ctx, String name) throws Exception
    {
        String[] trees = split(name);
        CategoryTree src = tree(ctx, trees[0]);
        CategoryTree dst = tree(ctx, trees[1]);
        // Null when either hierarchy is not found, so no map is asked of a missing tree.
        return (src == null || dst == null) ? null : src.getCategoryTreeMap(dst);
    }

    public boolean exists(AustinContext ctx, String name) throws Exception
    {
        ICategoryTreeMap map = map(ctx, name);
        // A map whose source set is empty counts as absent.
        return map != null && !map.getSrcCategoryIdSet().isEmpty();
    }

    public List getDependencies(AustinContext ctx, String name) throws Exception
    {
        String[] trees = split(name);
        ArrayList deps = new ArrayList();
        // Both hierarchies are declared as needed, since the mappings are stored as category paths
        // that resolve only inside them.
        deps.add(needs(ExportTypeEnum.HIERARCHY_ENUM, trees[0]));
        deps.add(needs(ExportTypeEnum.HIERARCHY_ENUM, trees[1]));
        return deps;
    }

    public void write(AustinContext ctx, String name, Element e) throws Exception
    {
        String[] trees = split(name);
        CategoryTree src = tree(ctx, trees[0]);
        CategoryTree dst = tree(ctx, trees[1]);
        ICategoryTreeMap map = src.getCategoryTreeMap(dst);
        for (Iterator i = map.getSrcCategoryIdSet().iterator(); i.hasNext();)
        {
            int srcId = ((Number) i.next()).intValue();
            Element m = add(e, "Mapping");
            m.setAttribute("src", HierarchyType.pathOf(src.getCategory(srcId)));
            MultiTypeList dsts = map.getDstCategoryIdList(srcId);
            for (int k = 0; k < dsts.size(); k++)
            {
                add(m, "Dst").setTextContent(HierarchyType.pathOf(dst.getCategory(dsts.getInt(k))));
            }
        }
    }

    public void read(AustinContext ctx, String name, Element e, boolean exists) throws Exception
    {
        String[] trees = split(name);
        CategoryTree src = tree(ctx, trees[0]);
        CategoryTree dst = tree(ctx, trees[1]);
        ICategoryTreeMap map = src.getCategoryTreeMap(dst);
        // Only the source categories named in Mapping elements are passed to setMappings.
        List mappings = children(e, "Mapping");
        for (int i = 0; i < mappings.size(); i++)
        {
            Element m = (Element) mappings.get(i);
            ICategory srcCategory = HierarchyType.byPath(src, m.getAttribute("src"));
            ArrayList dstCategories = new ArrayList();
            List ds = children(m, "Dst");
            for (int k = 0; k < ds.size(); k++)
            {
                // A destination path that resolves to no category is dropped, so only existing
                // destinations are kept.
                ICategory d = HierarchyType.byPath(dst, ((Element) ds.get(k)).getTextContent());
                if (d != null)
                {
                    dstCategories.add(d);
                }
            }
            // A mapping whose source path is not found is skipped, its destinations included.
            if (srcCategory != null)
            {
                map.setMappings(srcCategory, dstCategories);
            }
        }
    }

    public void delete(AustinContext ctx, String name) throws Exception
    {
        map(ctx, name).delete();
    }
}
