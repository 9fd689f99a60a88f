/*
 * Builds the New button for attribute collections and the hidden form that posts doit new to the
 * attribute group page. Both use FORM, and NewWA supplies the button's label.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens attribute_group.jsp to create an attribute collection (doit new).
 */
public class NewAttributeGroupWA extends NewWA
{
    private static final String FORM = "new_atg_wa_form";

    public NewAttributeGroupWA(AustinContext ctx)
    {
        super(ctx);
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // No parameters beyond doit, and the page opens in the same window.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_ATTRIBUTE_GROUP, "new", new String[] {  }, false);
    }
}
