/*
 * Builds an edit button for one collaboration area. The constructor puts the area's id into
 * col_area_id, and getFormAndJS renders the form posting doit edit_col_area with that field to the
 * collaboration area setup page.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a collaboration area on the collaboration area setup (doit edit_col_area, col_area_id).
 */
public class EditColAreaWA extends WebAction
{
    private static final String FORM = "edit_col_area_wa_form";

    public EditColAreaWA(AustinContext ctx, int colAreaId)
    {
        super(ctx);
        // The id is kept only as a parameter, and no getter exposes it.
        setParameter("col_area_id", String.valueOf(colAreaId));
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP, "edit_col_area", new String[] { "col_area_id" }, false);
    }
}
