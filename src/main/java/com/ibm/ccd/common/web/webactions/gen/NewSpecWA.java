package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the spec wizard of spec_tree.jsp on a spec type (doit new_with_type, spec_type); specid is -1.
 */
public class NewSpecWA extends SpecWA
{
    private static final String FORM = "new_spec_wa_form";

    public NewSpecWA(AustinContext ctx, int specId, String specType)
    {
        // A new spec is opened with specId -1, and specType chooses the spec type the wizard
        // starts with.
        super(ctx, specId, specType);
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
        // Defaults to making the spec in this window.
        return getFormAndJS(ctx, backLink, false);
    }

    /** The action's form; with newWindow the spec is made in a new window. */
    public static String getFormAndJS(AustinContext ctx, BackLink backLink, boolean newWindow)
    {
        // The doit new_with_type posts both specid and spec_type, so both parameters need a value.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_SPEC_TREE, "new_with_type", new String[] { "specid", "spec_type" }, newWindow);
    }
}
