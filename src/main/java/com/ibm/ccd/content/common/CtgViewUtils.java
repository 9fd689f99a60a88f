package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.IAttrGroup;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * Helpers of the view and access privilege editors.
 */
public class CtgViewUtils
{
    /**
     * {texts, ids} of the attribute collections a view or privilege of the container can give: the
     * company's general collections, by name; a text is the name, with the description after it
     * when showDesc. showHelp and generalAccess are kept for the callers' sake.
     */
    public static String[][] getSelectOptionsTextValues(AustinContext ctx, IContainer container, boolean showDesc, boolean showHelp,
        boolean generalAccess) throws AustinException
    {
        AttrGroupDataGatherer gatherer = new AttrGroupDataGatherer(ctx);
        HashMap byId = gatherer.getAllAttrGroupIdNameByType(AttributeGroupTypeEnum.GENERAL_ENUM);
        // Case-insensitive keys: collections whose names differ only in case collapse into one
        // entry, and which id remains depends on the HashMap's order.
        TreeMap byName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Iterator i = byId.keySet().iterator(); i.hasNext();)
        {
            String id = (String) i.next();
            byName.put(byId.get(id), id);
        }
        // Row 0 holds the texts and row 1 the ids, at the same index, sorted by name ignoring
        // case.
        String[][] result = new String[2][byName.size()];
        int n = 0;
        for (Iterator i = byName.keySet().iterator(); i.hasNext(); n++)
        {
            String name = (String) i.next();
            result[1][n] = (String) byName.get(name);
            result[0][n] = name;
            if (showDesc)
            {
                // The ids are the String keys of byId, parsed back to int for the lookup.
                IAttrGroup group = gatherer.getById(Integer.parseInt(result[1][n]));
                if (group != null && group.getDescription() != null && group.getDescription().length() > 0)
                {
                    // e.g. "Colors - Colors of a shirt". A missing or empty description leaves
                    // just the name.
                    result[0][n] = name + " - " + group.getDescription();
                }
            }
        }
        return result;
    }

    /** The attribute nodes of the nodes: a grouping node gives the attribute nodes under it, in order. */
    public static ArrayList splitNodes(List nodes)
    {
        ArrayList result = new ArrayList();
        for (int i = 0; i < nodes.size(); i++)
        {
            INode node = (INode) nodes.get(i);
            // The grouping node itself is left out; its children are flattened recursively, depth
            // first, so nested groupings also yield only attribute nodes.
            if (node.isGrouping())
            {
                INode[] children = node.getChildren();
                ArrayList list = new ArrayList(children.length);
                for (int j = 0; j < children.length; j++)
                {
                    list.add(children[j]);
                }
                result.addAll(splitNodes(list));
            }
            else
            {
                result.add(node);
            }
        }
        return result;
    }
}
