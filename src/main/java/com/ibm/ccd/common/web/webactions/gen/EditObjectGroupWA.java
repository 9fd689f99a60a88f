package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens an access control group on edit_access_control_group.jsp (parameter obg_id).
 */
public class EditObjectGroupWA extends WebAction
{
    private static final String FORM = "edit_obg_wa_form";
    private int obgId;

    public EditObjectGroupWA(AustinContext ctx, int obgId)
    {
        super(ctx);
        // Going through setObgId(int) sets the field and the obg_id parameter together.
        setObgId(obgId);
    }

    public int getObgId()
    {
        return obgId;
    }

    public void setObgId(int obgId)
    {
        this.obgId = obgId;
        setParameter("obg_id", String.valueOf(obgId));
    }

    /** The group is the one a script expression gives (e.g. a drop down's value). */
    public void setObgId(Exp obgId)
    {
        // This replaces only the posted parameter. getObgId still returns the last int given.
        setParameter("obg_id", obgId);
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
        // Opens the group in the same window.
        return getFormAndJS(ctx, backLink, false);
    }

    /** The action's form; with newWindow the group opens in a new window. */
    public static String getFormAndJS(AustinContext ctx, BackLink backLink, boolean newWindow)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP, null, new String[] { "obg_id" },
            newWindow);
    }
}
