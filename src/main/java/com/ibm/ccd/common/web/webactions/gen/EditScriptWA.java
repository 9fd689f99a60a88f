package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a script in the script editor, edit_script.jsp (doit edit, script_type: ScriptTypeEnum
 * num, script_name, the wizard step sequence, and the spec and container the script belongs to:
 * spec_id, container_id).
 */
public class EditScriptWA extends WebAction
{
    private static final String FORM = "edit_script_wa_form";

    public EditScriptWA(AustinContext ctx, int scriptType, String scriptName, int sequence, int specId, int containerId)
    {
        super(ctx);
        setParameter("script_type", String.valueOf(scriptType));
        setParameter("script_name", scriptName);
        setParameter("sequence", String.valueOf(sequence));
        setParameter("spec_id", String.valueOf(specId));
        setParameter("container_id", String.valueOf(containerId));
    }

    /** The script is the one a script expression gives (e.g. a drop down's value). */
    public void setSelScriptName(Exp scriptName)
    {
        // Only the script name can come from a script expression. Type, sequence, spec and
        // container stay as constructed.
        setParameter("script_name", scriptName);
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
        // The five names must match the parameters the constructor sets.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_SCRIPT, "edit",
            new String[] { "script_type", "script_name", "sequence", "spec_id", "container_id" }, false);
    }
}
