/*
 * Builds an edit button for one workflow on the workflow setup page. The id and name are handed to
 * the WorkflowWA constructor. This class supplies the form name, the edit image and the page form,
 * which posts doit edit_wfl with wfl_id and wfl_name fields.
 */
package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens a workflow on the workflow setup (doit edit_wfl, wfl_id, wfl_name).
 */
public class EditWorkflowWA extends WorkflowWA
{
    private static final String FORM = "edit_wfl_wa_form";

    public EditWorkflowWA(AustinContext ctx, int wflId, String wflName)
    {
        // The form's wfl_id and wfl_name fields are filled from what WorkflowWA does with these
        // two arguments.
        super(ctx, wflId, wflName);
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
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_WORKFLOW_SETUP, "edit_wfl", new String[] { "wfl_id", "wfl_name" }, false);
    }
}
