package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user types a text for an object the page works on (e.g. the name of a
 * parameters document); the text, kept in the session under the field's name, must not be blank
 * nor hold any of the invalid characters.
 */
public class SelectTextFieldBean extends AbstractSelectBean
{
    private final String field;
    private final String invalidChars;

    public SelectTextFieldBean(AustinContext ctx, Object bean, String field, String invalidChars)
    {
        super(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_NAME));
        this.field = field;
        this.invalidChars = (invalidChars == null) ? "" : invalidChars;
    }

    public String getSelectBeanString()
    {
        // The step key comes from the field, so text steps on one page differ by their field
        // names.
        return "sel_" + field;
    }

    /** The text typed, or "". */
    public String getElementValue()
    {
        // The text lives in the session under a key built from the field, so it persists across
        // requests. Before anything is typed, it reads as "".
        Object v = ctx.getSessionContext().getFromSession("SelectTextFieldBean:" + field);
        return (v == null) ? "" : (String) v;
    }

    public void setElementValue(String value)
    {
        ctx.getSessionContext().saveIntoSession("SelectTextFieldBean:" + field, value);
    }

    public String getInput()
    {
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\""
            + StringUtils.escapeForHTML(getElementValue()) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(getElementValue());
    }

    public boolean select(HttpServletRequest request)
    {
        String value = StringUtils.checkString(request.getParameter(VALUE), null);
        if (value == null)
        {
            setError(ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NO_NAME_PROVIDED));
            return false;
        }
        // Every character is checked as sent, surrounding whitespace included; only the stored
        // copy is trimmed.
        for (int i = 0; i < value.length(); i++)
        {
            if (invalidChars.indexOf(value.charAt(i)) >= 0)
            {
                setError(ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NAME_CANNOT_CONTAIN_CHARACTER, new Object[] { invalidChars }));
                return false;
            }
        }
        setElementValue(value.trim());
        setError(null);
        return true;
    }
}
