package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * Sets one of a hierarchy's scripts (script_type: a ContainerAttributeEnum name) to the script of
 * the name (empty: none) on the hierarchy attributes page, which reads it back (doit DOIT).
 */
public class SetCategoryTreeScriptWA extends WebAction
{
    public static final String DOIT = "set_category_tree_script";
    private static final String FORM = "set_category_tree_script_wa_form";

    private String scriptName;
    private String type;

    public SetCategoryTreeScriptWA(AustinContext ctx, String scriptName, String type)
    {
        super(ctx);
        this.scriptName = scriptName;
        this.type = type;
        setParameter("script_name", scriptName);
        setParameter("script_type", type);
    }

    /** The action as the hierarchy attributes page received it. */
    public SetCategoryTreeScriptWA(AustinContext ctx, HttpServletRequest request)
    {
        this(ctx, nonNull(readParameter(request, "script_name")), nonNull(readParameter(request, "script_type")));
    }

    private static String nonNull(String s)
    {
        return (s == null) ? "" : s;
    }

    /** The script is the one a script expression gives (e.g. a drop down's value). */
    public void setScriptName(Exp scriptName)
    {
        setParameter("script_name", scriptName);
    }

    public String getScriptName()
    {
        return scriptName;
    }

    /** The kind of script (a ContainerAttributeEnum name). */
    public String getType()
    {
        return type;
    }

    protected String getFormName()
    {
        return FORM;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON);
    }

    public static String getFormAndJS(AustinContext ctx, BackLink backLink)
    {
        return getFormAndJS(ctx, backLink, FORM, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL, DOIT, new String[] { "script_name", "script_type" },
            false);
    }
}
