package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens edit_access_control_group.jsp to create an access control group (doit2 new_obg).
 */
public class NewObjectGroupWA extends WebAction
{
    private static final String FORM = "new_obg_wa_form";

    public NewObjectGroupWA(AustinContext ctx)
    {
        super(ctx);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, false);
    }

    /** The action's form; with newWindow the new group is made in a new window. */
    public static String getFormAndJS(AustinContext ctx, BackLink backLink, boolean newWindow)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP, null,
            new String[] { "doit2=new_obg", "obg_id=-1" }, newWindow);
    }
}
