/*
 * Builds the New button for catalogs and the hidden form it posts to the catalog create page, with
 * no doit. Both use FORM, and NewWA supplies the button's label.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens cat_create.jsp to create a catalog.
 */
public class NewCatalogWA extends NewWA
{
    private static final String FORM = "new_ctg_wa_form";

    public NewCatalogWA(AustinContext ctx)
    {
        super(ctx);
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // No parameters, and the page opens in the same window.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CAT_CREATE, null, new String[] {  }, false);
    }
}
