package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Opens a spec to edit on spec_tree.jsp (doit edit, specid, spec_type). Besides the button of a
 * spec, the script function edit_spec_wa(specId, specType) posts the action's form.
 */
public class EditSpecWA extends WebAction
{
    private static final String FORM = "edit_spec_wa_form";

    public EditSpecWA(AustinContext ctx, int specId, String specType)
    {
        super(ctx);
        setParameter("specid", String.valueOf(specId));
        setParameter("spec_type", specType);
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON);
    }

    /** The action's hidden form. */
    public static String getForm(AustinContext ctx, BackLink backLink)
    {
        // This goes through WebAction's getFormAndJS. The function edit_spec_wa comes separately,
        // from getJSAction.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_SPEC_TREE, "edit", new String[] { "specid", "spec_type" }, false);
    }

    /** The script function edit_spec_wa(specId, specType) that posts the form. */
    public static String getJSAction()
    {
        // The function finds the form as document.edit_spec_wa_form, so getForm's output must be
        // on the same page. Unlike the explorer functions, it takes no form argument.
        return "<script language=\"JavaScript\">\nfunction edit_spec_wa(specId, specType)\n{\n    var f = document." + FORM + ";\n"
            + "    f.specid.value = specId;\n    f.spec_type.value = specType;\n    f.submit();\n}\n</script>\n";
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The form is written before the script that refers to it.
        return getForm(ctx, backLink) + getJSAction();
    }
}
