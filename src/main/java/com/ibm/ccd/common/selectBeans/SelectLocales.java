package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks some of the locales offered (texts such as en_US joined by
 * ','); those picked are kept, joined the same way, as the string bean's name.
 */
public class SelectLocales extends AbstractSelectBean
{
    private final String[] offered;
    private final StringBean bean;

    public SelectLocales(AustinContext ctx, String offeredLocales, StringBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.SECURITY_INFO_CONTAINER_TO_LOCALES_MAP));
        // A null or empty list offers nothing. Entries are split on ',' without trimming, so a
        // space next to a comma stays part of the locale.
        this.offered = StringUtils.checkString(offeredLocales, "").length() == 0 ? new String[0] : offeredLocales.split(",");
        this.bean = bean;
    }

    public String getInput()
    {
        // Wrapping in commas matches whole entries only. With "en_US,fr_FR" chosen, ",en," is not
        // found, so "en" stays unselected.
        String chosen = "," + bean.getName() + ",";
        // The list is at least two rows high, even when only one locale is offered.
        StringBuffer sb = new StringBuffer("<select class=\"form\" name=\"" + VALUE + "\" multiple size=" + Math.max(offered.length, 2) + ">");
        for (int i = 0; i < offered.length; i++)
        {
            String l = StringUtils.escapeForHTML(offered[i]);
            sb.append("<option value=\"").append(l).append('"').append(chosen.indexOf("," + offered[i] + ",") >= 0 ? " selected" : "")
                .append('>').append(l).append("</option>");
        }
        return sb.append("</select>").toString();
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }

    /** Takes the locales picked, each one of those offered. */
    public boolean select(HttpServletRequest request)
    {
        String[] picked = request.getParameterValues(VALUE);
        StringBuffer csv = new StringBuffer();
        for (int i = 0; picked != null && i < picked.length; i++)
        {
            // Values not offered are dropped silently. With none picked, "" is stored and the step
            // still passes.
            if (indexOf(offered, picked[i]) >= 0)
            {
                csv.append(csv.length() == 0 ? "" : ",").append(picked[i]);
            }
        }
        bean.setName(csv.toString());
        setError(null);
        return true;
    }
}
