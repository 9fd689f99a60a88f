package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens edit_access_control_group.jsp to create an access control group (doit2 new_obg).
 */
public class NewObjectGroupWA extends NewWA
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

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // Defaults to making the group in this window.
        return getFormAndJS(ctx, backLink, false);
    }

    /** The action's form; with newWindow the new group is made in a new window. */
    public static String getFormAndJS(AustinContext ctx, BackLink backLink, boolean newWindow)
    {
        // These entries carry their values with them (doit2=new_obg, obg_id=-1), unlike the bare
        // parameter names of the other actions.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP, null,
            new String[] { "doit2=new_obg", "obg_id=-1" }, newWindow);
    }
}
