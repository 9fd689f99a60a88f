package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A field for composing an expression, with a button that hands it on: the button runs the
 * control's action handlers (event 2), which read the expression through getValueExp().
 */
public class ExpressionBuilderCtrl extends InputCtrl
{
    public ExpressionBuilderCtrl(AustinContext ctx, String name, String value)
    {
        super(ctx, name, value);
    }

    /** A script expression of the expression composed. */
    public String getValueExp()
    {
        return getJSHandle() + ".value";
    }

    public String toString()
    {
        // Only the button carries a handler, running the ONACTION scripts escaped for the
        // attribute; the field is written without getCommonAttributes, so it gets no event
        // attributes.
        return "<input class=\"form\" type=text name=\"" + StringUtils.escapeForHTML(name) + "\" id=\""
            + StringUtils.escapeForHTML(getElementId()) + "\" size=60 value=\"" + StringUtils.escapeForHTML(value) + "\">"
            + "<input type=button value=\"&gt;&gt;\" onclick=\"" + StringUtils.escapeForHTML(getHandlerScript(ONACTION))
            + "\">";
    }
}
