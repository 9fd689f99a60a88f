/*
 * Offers two fixed options, MANUAL and IMPORT, each with a localized label, and stores the posted
 * one as the lookup table bean's input type. getOptions returns a pair of parallel arrays, values
 * first and labels second. getInput renders them with the bean's current type preselected.
 * doSelect checks the posted value against the values array before it writes the bean, and
 * getSelection maps the stored value back to its escaped label.
 */
package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.LookupTableBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * How the rows of a new lookup table come in: typed in the table's editor (MANUAL) or imported from
 * an uploaded file (IMPORT). The choice is posted as sel_lookup_table_input_type_value, which
 * lkp_add.jsp hands to doSelect.
 */
public class SelectLookupTableInputType extends AbstractSelectBean
{
    public static final String FIELD = "sel_lookup_table_input_type_value";
    public static final String MANUAL = "MANUAL";
    public static final String IMPORT = "IMPORT";

    private final LookupTableBean bean;

    public SelectLookupTableInputType(AustinContext ctx, LookupTableBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TYPE));
        this.bean = bean;
    }

    protected String[][] getOptions()
    {
        return new String[][] { new String[] { MANUAL, IMPORT },
            new String[] { ctx.getMessage(ResourceList.LOOKUP_INFO_CREATE_LOOKUP_TABLE), ctx.getMessage(ResourceList.LOOKUP_INFO_IMPORT_LOOKUP_TABLE) } };
    }

    public String getInput()
    {
        String[][] o = getOptions();
        // The list is rendered under the shared VALUE name, then the first name="VALUE" attribute
        // is rewritten to FIELD, so the browser posts the choice under the parameter doSelect
        // reads.
        return renderList(o[0], o[1], bean.getInputType()).replaceFirst("name=\"" + VALUE + "\"", "name=\"" + FIELD + "\"");
    }

    /** Takes the input type posted. */
    public boolean doSelect(HttpServletRequest request)
    {
        String value = request.getParameter(FIELD);
        // A value that is not among the option values is rejected, and the bean keeps its previous
        // input type.
        if (indexOf(getOptions()[0], value) < 0)
        {
            setError(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            return false;
        }
        bean.setInputType(value);
        setError(null);
        return true;
    }

    public boolean select(HttpServletRequest request)
    {
        // Delegating here makes both entry points run the same validation.
        return doSelect(request);
    }

    public String getSelection()
    {
        String[][] o = getOptions();
        int i = indexOf(o[0], bean.getInputType());
        // An unset or unknown input type shows as an empty string rather than a label.
        return (i < 0) ? "" : StringUtils.escapeForHTML(o[1][i]);
    }
}
