/*
 * Builds the New button for collaboration areas and the hidden form that posts doit new_col_area
 * to the collaboration area setup page. Both use FORM, and NewWA supplies the button's label.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the collaboration area setup to make an area (doit new_col_area).
 */
public class NewCollaborationAreaWA extends NewWA
{
    private static final String FORM = "new_col_area_wa_form";

    public NewCollaborationAreaWA(AustinContext ctx)
    {
        super(ctx);
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // No further parameters, and the page opens in the same window.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP, "new_col_area", new String[] {  }, false);
    }
}
