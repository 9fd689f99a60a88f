package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a step of a workflow on the workflow step setup (wfl_id, wfl_name, wfl_step_name; doit edit_wfl_step, or
 * view_wfl_step for one the user may only see).
 */
public class EditWorkflowStepWA extends WebAction
{
    private static final String FORM = "edit_wfl_step_wa_form";

    public EditWorkflowStepWA(AustinContext ctx, int wflId, String wflName, String stepName, boolean viewOnly)
    {
        super(ctx);
        // doit is chosen per action, so a view-only step posts view_wfl_step. The form below lists
        // doit=edit_wfl_step.
        setParameter("doit", viewOnly ? "view_wfl_step" : "edit_wfl_step");
        setParameter("wfl_id", String.valueOf(wflId));
        setParameter("wfl_name", wflName);
        setParameter("wfl_step_name", stepName);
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
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_WORKFLOW_STEP_SETUP, null, new String[] { "doit=edit_wfl_step", "wfl_id", "wfl_name", "wfl_step_name" }, false);
    }
}
