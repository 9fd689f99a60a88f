package com.ibm.ccd.content.controls;

import java.util.ArrayList;
import java.util.Iterator;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.element.common.CategorySpecAttrib;
import com.ibm.ccd.element.common.Spec;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;

/**
 * A labelled drop-down of the attributes of a catalog (a spec map's source or destination): the
 * nodes of its spec and, unless only those are asked for (attribute group type 1), of the specs of
 * its location attributes. Each option's value is the attribute flattened (CategorySpecAttrib);
 * "-" is no attribute. With its button shown, the button runs the click scripts (event 3).
 */
public class AttributeSelectionCtrl
{
    private final AustinContext ctx;
    private final ICatalog catalog;
    private final String label;
    private final boolean noneIncluded;
    private final SelectInputCtrl select;
    /**
     * By default the button is shown, no types are shown and location attributes are included.
     */
    private boolean showButton = true;
    private boolean showTypes = false;
    private int groupType = 2;
    private final ArrayList clickHandlers = new ArrayList();

    /** The catalog's attributes; the flags: several choosable, sorted by name, a "none" option leads. */
    public AttributeSelectionCtrl(AustinContext ctx, String name, ICatalog catalog, Form form, String label, DynamicRuleTypeEnum ruleType,
        boolean multiple, boolean sorted, boolean noneIncluded)
    {
        this.ctx = ctx;
        this.catalog = catalog;
        this.label = label;
        this.noneIncluded = noneIncluded;
        // Starts without options; fill sets them each time the control is rendered.
        select = new SelectInputCtrl(ctx, name, new String[0], new String[0], sorted, multiple);
        select.setForm(form);
    }

    /** The same; with the last flag each attribute shows its type. */
    public AttributeSelectionCtrl(AustinContext ctx, String name, ICatalog catalog, Form form, String label, DynamicRuleTypeEnum ruleType,
        boolean multiple, boolean sorted, boolean noneIncluded, boolean showTypes)
    {
        this(ctx, name, catalog, form, label, ruleType, multiple, sorted, noneIncluded);
        this.showTypes = showTypes;
    }

    public void setShowButton(boolean showButton)
    {
        this.showButton = showButton;
    }

    /** 1: the attributes of the catalog's spec only; 2: with those of its location attributes. */
    public void setSelectAttributeGroupType(int groupType)
    {
        this.groupType = groupType;
    }

    /** The drop-down, for the form's checks. */
    public InputCtrl getCtrl()
    {
        return select;
    }

    public String getJSHandle()
    {
        return select.getJSHandle();
    }

    /** Event 3 (click) goes to the button; the others to the drop-down. */
    public void addJSEventHandler(int event, JSEventHandler handler)
    {
        // Click scripts are kept for the button and are rendered only while showButton is set.
        if (event == InputCtrl.ONCLICK)
        {
            clickHandlers.add(handler);
        }
        else
        {
            select.addJSEventHandler(event, handler);
        }
    }

    private void fill() throws AustinException
    {
        ArrayList labels = new ArrayList();
        ArrayList values = new ArrayList();
        // "-" is the value fill selects.
        if (noneIncluded)
        {
            labels.add("");
            values.add("-");
        }
        if (catalog != null)
        {
            ArrayList specs = new ArrayList();
            specs.add(catalog.getSpec());
            // Any group type other than 1 also takes in the specs of the location attributes.
            RelationContainer[] locations = (groupType == 1) ? new RelationContainer[0] : RelationContainer.getByCtg(ctx, catalog);
            for (int i = 0; i < locations.length; i++)
            {
                specs.add(locations[i].getSpec());
            }
            for (int s = 0; s < specs.size(); s++)
            {
                ISpec spec = (ISpec) specs.get(s);
                for (Iterator i = Spec.orderedNodes(spec).iterator(); spec != null && i.hasNext();)
                {
                    INode n = (INode) i.next();
                    // Grouping nodes get no option.
                    if (!n.isGrouping())
                    {
                        // Flattened with the catalog's id, also for nodes of a location's spec.
                        CategorySpecAttrib csa = new CategorySpecAttrib(n, catalog.getId());
                        labels.add(n.getPath() + (showTypes ? " (" + csa.getType() + ")" : ""));
                        values.add(csa.flatten());
                    }
                }
            }
        }
        select.setOptions((String[]) labels.toArray(new String[0]), (String[]) values.toArray(new String[0]));
        // Each render resets the choice to "-". Without the "none" option no option has that
        // value.
        select.setValue("-");
    }

    public String toString()
    {
        // Filling on each render picks up the catalog's current specs; a failure renders as an
        // error message in place of the control.
        try
        {
            fill();
        }
        catch (AustinException e)
        {
            return UtilBean.showError(ctx, e.getMessage());
        }
        StringBuffer sb = new StringBuffer();
        // The label is escaped because it goes into the page as HTML.
        sb.append("<b>").append(StringUtils.escapeForHTML(label)).append("</b><br>").append(select.toString());
        if (showButton)
        {
            StringBuffer js = new StringBuffer();
            for (int i = 0; i < clickHandlers.size(); i++)
            {
                // Scripts run in the order they were added, each ended by ';'.
                js.append(((JSEventHandler) clickHandlers.get(i)).getJavaScript()).append(';');
            }
            // Escaped to fit inside the single-quoted onclick; "return false" keeps the button
            // from submitting the form.
            sb.append("&nbsp;").append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                "onclick='" + StringUtils.escapeForHTML(js.toString()) + " return false;'", true, null));
        }
        return sb.toString();
    }
}
