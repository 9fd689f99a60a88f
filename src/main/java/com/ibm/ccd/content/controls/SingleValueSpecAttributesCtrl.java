package com.ibm.ccd.content.controls;

import java.util.ArrayList;
import java.util.Iterator;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A drop-down of the attributes of a spec that hold one value each (not groupings, not multi-occurring):
 * the label is the node's path below the spec, the value its id (the display attribute of a
 * catalog or hierarchy is chosen from it).
 */
public class SingleValueSpecAttributesCtrl extends SelectInputCtrl
{
    /** The spec's single-valued attributes; with the flags, an empty option leads and the options are sorted. */
    public SingleValueSpecAttributesCtrl(AustinContext ctx, ISpec spec, String name, boolean noneIncluded, boolean sorted)
    {
        super(ctx, name);
        ArrayList labels = new ArrayList();
        ArrayList values = new ArrayList();
        for (Iterator i = Spec.orderedNodes(spec).iterator(); i.hasNext();)
        {
            INode n = (INode) i.next();
            // Grouping and multi-occurring nodes are left out; only attributes with one value each
            // are offered.
            if (!n.isGrouping() && !n.isMultiOccurrence())
            {
                labels.add(n.getRelativePath());
                // The value is the node's id as a string.
                values.add(String.valueOf(n.getId()));
            }
        }
        setOptions((String[]) labels.toArray(new String[0]), (String[]) values.toArray(new String[0]));
        // The empty option and sorting are set after the options.
        setNoneOptionIncluded(noneIncluded);
        setSorted(sorted);
    }
}
