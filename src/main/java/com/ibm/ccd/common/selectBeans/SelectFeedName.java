package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DataFeedBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The step of the import wizard where the user names the import: not blank, without the
 * characters names may not hold (the page refuses a name another import has).
 */
public class SelectFeedName extends AbstractSelectBean
{
    private final DataFeedBean bean;

    public SelectFeedName(AustinContext ctx, DataFeedBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_NAME));
        this.bean = bean;
    }

    public String getInput()
    {
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\"" + StringUtils.escapeForHTML(bean.getFeedName()) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getFeedName());
    }

    public boolean select(HttpServletRequest request)
    {
        String value = StringUtils.checkString(request.getParameter(VALUE), "").trim();
        // nameError returns null for an acceptable name; it is called again only to fetch the
        // message. The value is trimmed first, so surrounding spaces never count.
        if (SelectDataSourceName.nameError(ctx, value) != null)
        {
            setError(SelectDataSourceName.nameError(ctx, value));
            return false;
        }
        // No uniqueness check is made here; the page does that.
        bean.setFeedName(value);
        setError(null);
        return true;
    }
}
