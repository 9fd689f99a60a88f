/*
 * Edits a distribution's name in place. getInput and getSelection show the bean's current name.
 * select trims the posted text, applies the name rules of SelectDataSourceName, then looks the
 * name up among the company's distributions, and writes it to the bean only if no other
 * distribution holds it.
 */
package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Distribution;

/**
 * The step of the distribution wizard where the user names the distribution: not blank, without
 * the characters names may not hold, and no other distribution of the company's.
 */
public class SelectDistributionName extends AbstractSelectBean
{
    private final Distribution bean;

    public SelectDistributionName(AustinContext ctx, Distribution bean, String type)
    {
        super(ctx, type);
        this.bean = bean;
    }

    public String getInput()
    {
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\"" + StringUtils.escapeForHTML(bean.getName()) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }

    public boolean select(HttpServletRequest request)
    {
        String value = StringUtils.checkString(request.getParameter(VALUE), "").trim();
        // The check returns null when the name is acceptable, and is called again to get the
        // message to show.
        if (SelectDataSourceName.nameError(ctx, value) != null)
        {
            setError(SelectDataSourceName.nameError(ctx, value));
            return false;
        }
        try
        {
            Distribution same = Distribution.getByName(ctx, ctx.getCompanyId(), value);
            // Comparing ids lets a distribution being edited keep its own name, while any other
            // distribution with that name blocks it.
            if (same != null && same.getDistributionId() != bean.getDistributionId())
            {
                setError(ctx.getMessage(ResourceList.DISTRIBUTION_ERROR_FAILED_ADD_DISTRIBUTION) + ": " + StringUtils.escapeForHTML(value));
                return false;
            }
        }
        catch (AustinException e)
        {
            setError(e.getMessage());
            return false;
        }
        // Reached only after both checks pass, so a refused name never replaces the bean's current
        // one.
        bean.setName(value);
        setError(null);
        return true;
    }
}
