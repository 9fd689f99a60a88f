package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Sets one of the session's catalog's scripts (script_type: a ContainerAttributeEnum db name) to
 * the script named (script_name; empty: none), on catalog_detail.jsp.
 */
public class SetCatalogScriptWA extends ContainerScriptWA
{
    /** The doit of catalog_detail that sets the script. */
    public static final String DOIT = "set_catalog_script";

    private static final String FORM = "set_catalog_script_wa_form";

    public SetCatalogScriptWA(AustinContext ctx, String scriptName, String scriptType)
    {
        // The name and the kind go to the base; getScriptType returns the kind.
        super(ctx, scriptName, scriptType);
    }

    /** The action as the target page reads it from the request. */
    public SetCatalogScriptWA(AustinContext ctx, HttpServletRequest request)
    {
        super(ctx, request);
    }

    /**
     * Returns the kind as posted, a ContainerAttributeEnum db name.
     */
    public String getScriptType()
    {
        return scriptType;
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // The form carries script_name and script_type to catalog_detail.jsp with the doit
        // set_catalog_script.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CATALOG_DETAIL, DOIT, new String[] { "script_name", "script_type" }, false);
    }
}
