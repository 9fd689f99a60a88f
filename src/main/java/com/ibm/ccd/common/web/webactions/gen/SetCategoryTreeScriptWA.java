package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * Sets one of a hierarchy's scripts (script_type: a ContainerAttributeEnum name) to the script of
 * the name (empty: none) on the hierarchy attributes page, which reads it back (doit DOIT).
 */
public class SetCategoryTreeScriptWA extends ContainerScriptWA
{
    public static final String DOIT = "set_category_tree_script";
    private static final String FORM = "set_category_tree_script_wa_form";

    public SetCategoryTreeScriptWA(AustinContext ctx, String scriptName, String type)
    {
        // type is passed where the base takes the script kind.
        super(ctx, scriptName, type);
    }

    /** The action as the hierarchy attributes page received it. */
    public SetCategoryTreeScriptWA(AustinContext ctx, HttpServletRequest request)
    {
        super(ctx, request);
    }

    /** The kind of script (a ContainerAttributeEnum name). */
    public String getType()
    {
        // This returns the same field as SetCatalogScriptWA.getScriptType, under another name.
        return scriptType;
    }

    protected String getFormName()
    {
        return FORM;
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        // Posts script_name and script_type with the doit set_category_tree_script, which the
        // hierarchy attributes page reads to apply the change.
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL, DOIT, new String[] { "script_name", "script_type" },
            false);
    }
}
