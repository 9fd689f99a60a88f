/*
 * Defines the web action that views a workflow: it gives the inherited action code its form name
 * and the view button image as its label, and a static helper passes that form name, the workflow
 * setup page, the view_wfl action and the wfl_id and wfl_name parameter names to the shared
 * getFormAndJS.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Shows a workflow on the workflow setup without changing it (doit view_wfl, wfl_id, wfl_name).
 */
public class ViewWorkflowWA extends WorkflowWA
{
    private static final String FORM = "view_wfl_wa_form";

    public ViewWorkflowWA(AustinContext ctx, int wflId, String wflName)
    {
        super(ctx, wflId, wflName);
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
        // These are the parameter names that the WorkflowWA constructor sets.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_WORKFLOW_SETUP, "view_wfl", new String[] { "wfl_id", "wfl_name" }, false);
    }
}
