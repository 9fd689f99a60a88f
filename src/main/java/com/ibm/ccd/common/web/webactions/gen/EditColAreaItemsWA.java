package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the entries waiting in a step of a collaboration area on the items in step page
 * (item_workflow_step.jsp: caId, stepId, the step's id path, and mode). The page that offers it
 * calls editcolareaitems_webaction(form, caId, stepId, mode), which fills the action's form and
 * posts it.
 */
public class EditColAreaItemsWA
{
    public static final String NAME = "editcolareaitems_webaction";

    /** The action's hidden form and the script function that posts it. */
    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The script fills fields by name, so caId, stepId and mode must match the hidden inputs.
        // A null or omitted mode posts empty, while caId and stepId are posted as given. The back
        // link goes inside the form so that it posts with it.
        return "<form name=" + NAME + "_form method=post action=\"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) + "\">\n"
            + "<input type=hidden name=caId value=\"\">\n<input type=hidden name=stepId value=\"\">\n<input type=hidden name=mode value=\"\">\n"
            + (backLink == null ? "" : backLink.getIntoForm()) + "</form>\n"
            + "<script language=\"JavaScript\">\nfunction " + NAME + "(f, caId, stepId, mode)\n{\n"
            + "    f.caId.value = caId;\n    f.stepId.value = stepId;\n    f.mode.value = (mode == null) ? \"\" : mode;\n    f.submit();\n}\n</script>\n";
    }
}
