package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.LookupTableBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the lookup table wizard where the user names the table (field
 * sel_lookup_table_name, which lkp_add.jsp reads too): not blank and without the characters names
 * may not hold.
 */
public class SelectLookupTableName extends AbstractSelectBean
{
    public static final String FIELD = "sel_lookup_table_name";

    private final LookupTableBean bean;

    public SelectLookupTableName(AustinContext ctx, LookupTableBean bean, String title)
    {
        super(ctx, title);
        this.bean = bean;
    }

    public String getInput()
    {
        // The name is escaped so that a quote in it cannot end the value attribute.
        return "<input class=\"form\" type=text name=" + FIELD + " size=60 value=\"" + StringUtils.escapeForHTML(bean.getName()) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }

    public boolean select(HttpServletRequest request)
    {
        // Trimmed before both the check and the store, so the stored name never has surrounding
        // blanks.
        String value = StringUtils.checkString(request.getParameter(FIELD), "").trim();
        // nameError gives null for an acceptable name, otherwise the message to show. On error the
        // bean keeps its earlier name.
        if (SelectDataSourceName.nameError(ctx, value) != null)
        {
            setError(SelectDataSourceName.nameError(ctx, value));
            return false;
        }
        bean.setName(value);
        setError(null);
        return true;
    }
}
