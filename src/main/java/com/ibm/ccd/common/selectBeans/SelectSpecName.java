package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.SpecTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the spec wizard where the user names the new spec: not blank and without the
 * characters names may not hold; kept as the spec type bean's name.
 */
public class SelectSpecName extends AbstractSelectBean
{
    private final SpecTypeBean bean;

    public SelectSpecName(AustinContext ctx, SpecTypeBean bean, String title)
    {
        super(ctx, title);
        this.bean = bean;
    }

    public String getInput()
    {
        // This step draws its own text box instead of a list of options.
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\"" + StringUtils.escapeForHTML(bean.name) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.name);
    }

    public boolean select(HttpServletRequest request)
    {
        // A missing parameter counts as "". The text is trimmed before it is validated, using the
        // same rules as data source names.
        String value = StringUtils.checkString(request.getParameter(VALUE), "").trim();
        if (SelectDataSourceName.nameError(ctx, value) != null)
        {
            setError(SelectDataSourceName.nameError(ctx, value));
            return false;
        }
        // The name is stored only when valid; on an error, the previous name is kept.
        bean.name = value;
        setError(null);
        return true;
    }
}
