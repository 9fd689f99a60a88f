package com.ibm.ccd.common.jspTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CategoryTree;
import com.ibm.ccd.content.interfaces.ICategory;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.content.interfaces.ISelection;

/**
 * Writes a hierarchy as a drill-down tree script: "cnroot = new CatNode(...)" and a CatNode for each
 * child of each opened category (the refocus ids), joined by addChild. Each CatNode gets its
 * attributes flattened (name=value joined by '&', URL-encoded; unflattenAttribs of /js/tree.js reads
 * them): id, name, hasChildren, isLatest, isLocalized, hasLocalizedName, and dst_ids (the extra
 * attributes of the category, unless they go as further CatNode arguments). The page defines
 * CatNode; /js/tree.js draws the nodes (displayDrillDownNode).
 */
public class CategoryTreeView
{
    /** The tree with the categories of the ids opened. */
    public static String displayDrillDown(AustinContext ctx, ICategoryTree tree, String[] refocusIds) throws AustinException
    {
        return displayDrillDown(ctx, tree, refocusIds, null, null);
    }

    /**
     * The tree with the categories of the ids opened; a category's extra attributes (its id as a
     * String to a List of Strings, joined) are its dst_ids (the categories of the destination
     * hierarchy it maps to).
     */
    public static String displayDrillDown(AustinContext ctx, ICategoryTree tree, String[] refocusIds, HashMap extraAttribs, ICategoryTree dstTree)
        throws AustinException
    {
        // Here the extra attributes become each category's dst_ids.
        return drillDown(tree, refocusIds, extraAttribs, false);
    }

    /**
     * The tree of a selection's catalog's hierarchy (category browsing), with the categories of the
     * ids opened; a category's extra attributes (its id as a String to a List of Strings: whether it
     * is picked by hand, the ids of the items picked in it) follow its attributes as arguments of
     * its CatNode. The selection, the category to center on, the destination hierarchy and the flags
     * are kept for the callers' sake.
     */
    public static String displayDrillDown(AustinContext ctx, ISelection selection, ICategoryTree tree, String[] refocusIds, int centerOnId,
        boolean withItemCounts, HashMap extraAttribs, ICategoryTree dstTree, boolean forceRefresh) throws AustinException
    {
        // Here the extra attributes become further CatNode arguments.
        return drillDown(tree, refocusIds, extraAttribs, true);
    }

    private static String drillDown(ICategoryTree tree, String[] refocusIds, HashMap extraAttribs, boolean extrasAsArguments) throws AustinException
    {
        HashSet open = new HashSet();
        // With null refocusIds nothing is opened, and only cnroot is written.
        for (int i = 0; refocusIds != null && i < refocusIds.length; i++)
        {
            // Each id goes through checkInt and back to a String so it matches
            // String.valueOf(getId()) in addChildren. An id that is not a number becomes "-1".
            open.add(String.valueOf(StringUtils.checkInt(refocusIds[i], -1)));
        }
        StringBuffer js = new StringBuffer();
        ICategory root = tree.getRootCategory();
        // The tree must be a CategoryTree, or the cast throws ClassCastException.
        js.append("var cnroot = ").append(node((CategoryTree) tree, root, extraAttribs, extrasAsArguments)).append(";\n");
        addChildren(js, (CategoryTree) tree, root, "cnroot", open, extraAttribs, extrasAsArguments);
        return js.toString();
    }

    private static void addChildren(StringBuffer js, CategoryTree tree, ICategory parent, String parentVar, HashSet open, HashMap extraAttribs,
        boolean extrasAsArguments) throws AustinException
    {
        // Only an opened category lists its children; this holds for the root too. A child that is
        // written but not opened stops the recursion.
        if (!open.contains(String.valueOf(parent.getId())))
        {
            return;
        }
        ArrayList children = tree.getChildCategories(parent.getId());
        for (int i = 0; i < children.size(); i++)
        {
            ICategory child = (ICategory) children.get(i);
            // Each child's JS variable is named after its id, e.g. id 42 gives cn42, so ids must
            // suit a JS identifier suffix.
            String var = "cn" + child.getId();
            js.append("var ").append(var).append(" = ").append(node(tree, child, extraAttribs, extrasAsArguments)).append(";\n");
            js.append(parentVar).append(".addChild(").append(var).append(");\n");
            // Recursion goes as deep as the opened ids reach down the tree.
            addChildren(js, tree, child, var, open, extraAttribs, extrasAsArguments);
        }
    }

    /** "new CatNode(...)" of the category. */
    private static String node(CategoryTree tree, ICategory c, HashMap extraAttribs, boolean extrasAsArguments) throws AustinException
    {
        StringBuffer dst = new StringBuffer();
        StringBuffer arguments = new StringBuffer();
        List extra = (extraAttribs == null) ? null : (List) extraAttribs.get(String.valueOf(c.getId()));
        for (int i = 0; extra != null && i < extra.size(); i++)
        {
            if (extrasAsArguments)
            {
                // Each extra becomes its own JS string argument, escaped for a double-quoted
                // literal.
                arguments.append(", \"").append(StringUtils.escapeForJS(String.valueOf(extra.get(i)))).append('"');
            }
            else
            {
                // As dst_ids, the extras are appended in list order and URL-encoded later with the
                // other attributes.
                dst.append(extra.get(i));
            }
        }
        // The attribute string is placed between double quotes without JS escaping. Of its parts,
        // only name and dst_ids are free text, and both go through encode.
        return "new CatNode(\"" + attributes(tree, c, dst.toString()) + "\"" + arguments + ")";
    }

    private static String attributes(CategoryTree tree, ICategory c, String dst) throws AustinException
    {
        StringBuffer sb = new StringBuffer();
        sb.append("id=").append(c.getId());
        sb.append("&name=").append(encode(c.getName()));
        // Children are fetched for every node written, opened or not, just to set hasChildren.
        sb.append("&hasChildren=").append(!tree.getChildCategories(c.getId()).isEmpty());
        // isLatest belongs to the tree, so every node gets the same value.
        sb.append("&isLatest=").append(tree.isLatest());
        sb.append("&isLocalized=false&hasLocalizedName=false");
        sb.append("&dst_ids=").append(encode(dst));
        return sb.toString();
    }

    private static String encode(String s)
    {
        // packQueryString writes a space as '+'. Turning that into %20 lets percent-decoding alone
        // restore the space, where '+' would stay a plus.
        return StringUtils.packQueryString(s).replace("+", "%20");
    }
}
