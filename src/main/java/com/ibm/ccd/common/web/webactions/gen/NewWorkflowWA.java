/*
 * Builds the New button for workflows and the hidden form that posts doit new_wfl to the workflow
 * setup page. Both use FORM, and NewWA supplies the button's label.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the workflow setup to make a workflow (doit new_wfl).
 */
public class NewWorkflowWA extends NewWA
{
    private static final String FORM = "new_wfl_wa_form";

    public NewWorkflowWA(AustinContext ctx)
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
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_WORKFLOW_SETUP, "new_wfl", new String[] {  }, false);
    }
}
