/*
 * Shows a DateInputCtrl prefilled with the bean's date and parses the posted VALUE back. Input,
 * summary and parsing each pass the same argument 1 to DateInputCtrl, so all three use one format.
 * The bean changes only when parsing succeeds.
 */
package com.ibm.ccd.common.selectBeans;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DateBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;

/**
 * A wizard step where the user gives a date (and time), kept in the date bean.
 */
public class SelectDate extends AbstractSelectBean
{
    private final DateBean bean;

    public SelectDate(AustinContext ctx, DateBean bean)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_DATE));
        this.bean = bean;
    }

    public String getSelectBeanString()
    {
        // Built from the bean's identity hash, so steps over different date beans get different
        // strings and steps over the same bean get the same one.
        return "sel_date_" + System.identityHashCode(bean);
    }

    public String getInput()
    {
        return new DateInputCtrl(ctx, VALUE, bean.getDate(), 1).toString();
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(DateInputCtrl.formatDate(ctx, 1, bean.getDate()));
    }

    public boolean select(HttpServletRequest request)
    {
        Date d;
        try
        {
            d = DateInputCtrl.parseDate(ctx, 1, request.getParameter(VALUE));
        }
        catch (AustinException e)
        {
            // A parse exception is folded into null so both kinds of failure share the one error
            // below.
            d = null;
        }
        if (d == null)
        {
            setError(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_INVALID_DATE_FORMAT));
            return false;
        }
        // Reached only with a parsed date, so a bad entry never overwrites the stored one.
        bean.setDate(d);
        setError(null);
        return true;
    }
}
