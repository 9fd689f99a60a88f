/*
 * Defines the web action that views a spec: it gives the inherited action code its form name and
 * the view button image as its label, and a static helper passes that form name, the spec tree
 * page, the view action and the specid and spec_type parameter names to the shared getFormAndJS.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens a spec read-only on spec_tree.jsp (doit view, specid, spec_type).
 */
public class ViewSpecWA extends SpecWA
{
    /**
     * getFormName and getFormAndJS both use this one name, so the action and its form refer to the
     * same form.
     */
    private static final String FORM = "view_spec_wa_form";

    public ViewSpecWA(AustinContext ctx, int specId, String specType)
    {
        super(ctx, specId, specType);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_SPEC_TREE, "view", new String[] { "specid", "spec_type" }, false);
    }
}
