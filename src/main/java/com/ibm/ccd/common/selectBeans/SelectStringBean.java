package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user types a text (a name, a description); the text must not be blank
 * nor hold any of the invalid characters. It is kept as the string bean's name.
 */
public class SelectStringBean extends AbstractSelectBean
{
    private final StringBean bean;
    private final String invalidChars;

    /** type is what the text is, e.g. AvailableBeanTypes.TYPE_CATALOG_NAME; it titles the step. */
    public SelectStringBean(AustinContext ctx, StringBean bean, String invalidChars, String type)
    {
        super(ctx, type);
        this.bean = bean;
        // A null invalidChars rejects no character.
        this.invalidChars = (invalidChars == null) ? "" : invalidChars;
    }

    /** The text the step offers while none has been typed. */
    public void setInitialValue(String value)
    {
        // An initial value never overwrites text already typed. getName must not return null here.
        if (bean.getName().length() == 0)
        {
            bean.setName(value);
        }
    }

    /** The text typed. */
    public String getElementValue()
    {
        return bean.getName();
    }

    public String getInput()
    {
        return "<input class=\"form\" type=text name=\"" + VALUE + "\" size=60 value=\""
            + StringUtils.escapeForHTML(bean.getName()) + "\">";
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getName());
    }

    public boolean select(HttpServletRequest request)
    {
        // A null value means no usable text was sent.
        String value = StringUtils.checkString(request.getParameter(VALUE), null);
        if (value == null)
        {
            setError(ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NO_NAME_PROVIDED));
            return false;
        }
        // The text is trimmed before the character check, so surrounding whitespace never triggers
        // it.
        value = value.trim();
        for (int i = 0; i < value.length(); i++)
        {
            if (invalidChars.indexOf(value.charAt(i)) >= 0)
            {
                // The message lists every invalid character, not only the one found.
                setError(ctx.getMessage(ResourceList.ATTRIBUTE_INFO_NAME_CANNOT_CONTAIN_CHARACTER, new Object[] { invalidChars }));
                return false;
            }
        }
        bean.setName(value);
        setError(null);
        return true;
    }
}
