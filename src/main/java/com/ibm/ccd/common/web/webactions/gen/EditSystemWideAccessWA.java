/*
 * Builds the button that opens the system-wide access page. It carries no parameters, so the same
 * action serves every place it is shown.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens edit_system_wide_access.jsp: the actions the company's roles hold system-wide.
 */
public class EditSystemWideAccessWA extends WebAction
{
    private static final String FORM = "edit_swa_wa_form";

    public EditSystemWideAccessWA(AustinContext ctx)
    {
        super(ctx);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        // The label is a localized message, not the edit image.
        return ctx.getMessage(ResourceList.ACG_INFO_EDIT_SYSTEM_WIDE_ACCESS);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // An empty field list and a null doit: the form names no particular object.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS, null, new String[0], false);
    }
}
