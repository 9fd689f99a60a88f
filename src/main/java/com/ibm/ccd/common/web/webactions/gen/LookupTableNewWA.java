/*
 * Builds the New button for lookup tables and the hidden form it posts to the lookup table add
 * page. Both use FORM, and NewWA supplies the button's label.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens lkp_add.jsp to create a lookup table.
 */
public class LookupTableNewWA extends NewWA
{
    private static final String FORM = "new_lkp_wa_form";

    public LookupTableNewWA(AustinContext ctx)
    {
        super(ctx);
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // No doit, no parameters, and the page opens in the same window.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_LKP_ADD, null, new String[] {  }, false);
    }
}
