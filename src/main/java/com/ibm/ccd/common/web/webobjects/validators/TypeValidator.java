package com.ibm.ccd.common.web.webobjects.validators;

import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.InputCtrl;

/**
 * A control's value, when given, must be of a type: a number (NUMBER, NUMBER_ENUMERATION), a whole
 * number (INTEGER) or a date yyyy-MM-dd (DATE); otherwise the message is the error. Other types
 * take any text.
 */
public class TypeValidator implements IInputValidator
{
    private final InputCtrl ctrl;
    private final BasicTypeEnum type;
    private final String message;

    public TypeValidator(InputCtrl ctrl, BasicTypeEnum type, String message)
    {
        this.ctrl = ctrl;
        this.type = type;
        this.message = message;
    }

    public void render(StringBuffer sb)
    {
        String pattern;
        if (type == BasicTypeEnum.NUMBER_ENUM || type == BasicTypeEnum.NUMBER_ENUMERATION_ENUM)
        {
            // Takes "12", "12.", ".5" and "-1.5e3"; takes neither "." nor "1e".
            pattern = "/^[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?$/";
        }
        else if (type == BasicTypeEnum.INTEGER_ENUM)
        {
            pattern = "/^[-+]?\\d+$/";
        }
        else if (type == BasicTypeEnum.DATE_ENUM)
        {
            // Four digits, a dash, one or two digits, a dash, one or two digits.
            pattern = "/^\\d{4}-\\d{1,2}-\\d{1,2}/";
        }
        else
        {
            // Matches any text, so other types never fail.
            pattern = "/.*/";
        }
        // The value is trimmed before the test. An empty value or a missing element passes;
        // RequiredValidator checks presence.
        sb.append("function() { var e = ").append(ctrl.getJSHandle().replace('"', '\''))
            .append("; var v = (e == null) ? '' : e.value.replace(/^\\s+|\\s+$/g, ''); return (v == '' || ").append(pattern)
            .append(".test(v)) ? '' : '").append(StringUtils.escapeForJS(message)).append("\\n'; }");
    }
}
