package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Opens the script editor, edit_script.jsp, on a new script of a kind (doit new_script,
 * script_type: ScriptTypeEnum num), starting at the step sequence of its wizard.
 */
public class NewScriptWA extends NewWA
{
    private static final String FORM = "new_script_wa_form";

    public NewScriptWA(AustinContext ctx, int scriptType)
    {
        super(ctx);
        // The kind is posted as its number, so kind 3 posts script_type "3".
        setParameter("script_type", String.valueOf(scriptType));
        // The wizard starts at step 1 unless setSequence replaces it. The form must carry sequence
        // for the value to reach the editor.
        setParameter("sequence", "1");
    }

    /** The step of the editor's wizard to start at. */
    public void setSequence(int sequence)
    {
        setParameter("sequence", String.valueOf(sequence));
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_EDIT_SCRIPT, "new_script", new String[] { "script_type", "sequence" },
            false);
    }
}
