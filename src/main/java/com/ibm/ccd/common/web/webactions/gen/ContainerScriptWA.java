package com.ibm.ccd.common.web.webactions.gen;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.WebAction;

/**
 * What the actions setting one of a catalog's or hierarchy's scripts share: the script
 * (script_name; empty: none) and its kind (script_type: a ContainerAttributeEnum db name).
 */
abstract class ContainerScriptWA extends WebAction
{
    final String scriptName;
    final String scriptType;

    ContainerScriptWA(AustinContext ctx, String scriptName, String scriptType)
    {
        super(ctx);
        this.scriptName = scriptName;
        this.scriptType = scriptType;
        // A null script name or type is posted as the text "null".
        setParameter("script_name", scriptName);
        setParameter("script_type", scriptType);
    }

    /** The action as the target page reads it from the request. */
    ContainerScriptWA(AustinContext ctx, HttpServletRequest request)
    {
        // Reads back under the names the constructor sets, so the target page sees what was
        // posted.
        this(ctx, StringUtils.checkString(readParameter(request, "script_name")), StringUtils.checkString(readParameter(request, "script_type")));
    }

    /** The script is the one a script expression gives (e.g. a drop down's value). */
    public void setScriptName(Exp scriptName)
    {
        // Replaces the posted value only; getScriptName still gives the constructor's name.
        setParameter("script_name", scriptName);
    }

    public String getScriptName()
    {
        return scriptName;
    }

    protected Object getDefaultLabel()
    {
        return ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON);
    }
}
