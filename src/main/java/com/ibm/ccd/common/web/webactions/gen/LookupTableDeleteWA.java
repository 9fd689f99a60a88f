package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Deletes a lookup table: its form (lookuptabledelete_webaction_form) posts doit delete and the
 * table's id (lkp_id) to lkp_main.jsp, whose console deletes it; the script function
 * lookuptabledelete_webaction(form, id) posts it.
 */
public class LookupTableDeleteWA extends WebAction
{
    public static final String DOIT = "delete";
    private static final String FORM = "lookuptabledelete_webaction_form";

    public LookupTableDeleteWA(AustinContext ctx, int lookupTableId)
    {
        super(ctx);
        setParameter("lkp_id", String.valueOf(lookupTableId));
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, DOIT);
    }

    /** A form named formName posting doit and lkp_id to lkp_main.jsp, and the function of the same name that posts it for a table. */
    static String getFormAndJS(AustinContext ctx, BackLink backLink, String formName, String doit)
    {
        // formName must end in _form: lookuptabledelete_webaction_form gives the function
        // lookuptabledelete_webaction. A name shorter than five characters throws
        // StringIndexOutOfBoundsException.
        String function = formName.substring(0, formName.length() - "_form".length());
        // The function sets only lkp_id. doit is whatever the caller passed for this form.
        return getFormAndJS(ctx, backLink, formName, ResourceList.PAGE_OBJ_LKP_MAIN, doit, new String[] { "lkp_id" }, false)
            + "<script language=\"JavaScript\">\nfunction " + function + "(f, id)\n{\n    f.lkp_id.value = id;\n    f.submit();\n}\n</script>\n";
    }
}
