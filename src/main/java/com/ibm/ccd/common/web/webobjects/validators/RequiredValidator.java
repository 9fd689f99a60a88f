package com.ibm.ccd.common.web.webobjects.validators;

import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;

/**
 * The control must hold a value that is not blank; otherwise the message is the error.
 */
public class RequiredValidator implements IInputValidator
{
    private final InputCtrl ctrl;
    private final String message;

    public RequiredValidator(InputCtrl ctrl, String message)
    {
        this.ctrl = ctrl;
        this.message = message;
    }

    public void render(StringBuffer sb)
    {
        // Double quotes in the handle become single ones, since the function holds single quotes
        // only. A missing element fails, and so does a value of only spaces.
        sb.append("function() { var e = ").append(ctrl.getJSHandle().replace('"', '\''))
            .append("; return (e == null || e.value.replace(/^\\s+|\\s+$/g, '') == '') ? '")
            .append(StringUtils.escapeForJS(message)).append("\\n' : ''; }");
    }
}
