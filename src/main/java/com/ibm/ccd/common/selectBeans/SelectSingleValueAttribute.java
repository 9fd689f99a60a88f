package com.ibm.ccd.common.selectBeans;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.SpecAttributeBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A wizard step where the user picks a node of the spec picked in the spec bean (a display or path
 * attribute), kept in the attribute bean by its path. Offered are the nodes that hold one value
 * (not groupings, not multi-occurrence); with stringsOnly, only string nodes. With allowNone the
 * user may pick none; a spec without such nodes passes the step with none.
 */
public class SelectSingleValueAttribute extends AbstractSelectBean
{
    /**
     * This is the option value meaning "no attribute". The bean holds null for it, and choose and
     * chosenValue convert between the two.
     */
    private static final String NONE = "";

    private final SpecAttributeBean bean;
    private final SpecBean specBean;
    private final boolean allowNone;
    private final boolean stringsOnly;

    public SelectSingleValueAttribute(AustinContext ctx, SpecAttributeBean bean, SpecBean specBean, boolean allowNone, boolean stringsOnly)
    {
        // The title depends on allowNone: a display attribute may be none, while a path attribute
        // may not.
        super(ctx, ctx.getMessage(allowNone ? ResourceList.CATEGORY_INFO_SELECTED_DISPLAY_ATTRIBUTE : ResourceList.CATEGORY_INFO_PATH_ATTRIBUTE));
        this.bean = bean;
        this.specBean = specBean;
        this.allowNone = allowNone;
        this.stringsOnly = stringsOnly;
    }

    protected String[][] getOptions()
    {
        ArrayList values = new ArrayList();
        ArrayList labels = new ArrayList();
        // When allowed, the none option always comes first.
        if (allowNone)
        {
            values.add(NONE);
            labels.add(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
        }
        ISpec spec = specBean.getBean();
        // With no spec picked yet, only the none option, if any, is offered.
        if (spec != null)
        {
            for (Iterator i = com.ibm.ccd.element.common.Spec.orderedNodes(spec).iterator(); i.hasNext();)
            {
                INode node = (INode) i.next();
                // Only nodes holding a single value qualify; stringsOnly also drops every node
                // whose basic type is not string.
                if (node.isGrouping() || node.isMultiOccurrence() || (stringsOnly && node.getBasicType() != BasicTypeEnum.STRING_ENUM))
                {
                    continue;
                }
                // A node's path is both its value and its label, in the order given by
                // orderedNodes.
                values.add(node.getPath());
                labels.add(node.getPath());
            }
        }
        return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
    }

    public boolean select(HttpServletRequest request)
    {
        // With nothing to offer (no none option and no eligible node), the step passes with no
        // attribute and no error, and the request is not read. getOptions is recomputed on every
        // call.
        if (getOptions()[0].length == 0)
        {
            bean.setAttribute(null);
            setError(null);
            return true;
        }
        return super.select(request);
    }

    protected void choose(String value, String label)
    {
        bean.setAttribute(NONE.equals(value) ? null : value);
    }

    protected String chosenValue()
    {
        return (bean.getAttribute() == null) ? NONE : bean.getAttribute();
    }

    public String getSelection()
    {
        return (bean.getAttribute() == null) ? ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED)
            : StringUtils.escapeForHTML(bean.getAttribute());
    }
}
