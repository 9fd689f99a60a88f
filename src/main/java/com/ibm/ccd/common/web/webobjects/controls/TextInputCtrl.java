package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A text field (or, where allowed, a text area). A disabled field is not posted by the browser,
 * so a hidden value can be posted under the same name instead.
 */
public class TextInputCtrl extends InputCtrl
{
    private int length;
    /**
     * -1 leaves out the maxlength attribute. Only a positive value is written, so 0 leaves it out
     * too.
     */
    private int maxLength = -1;
    private boolean textAreaAllowed = false;
    private String hiddenValue = null;

    public TextInputCtrl(AustinContext ctx, String name, String value)
    {
        // Forty characters wide unless a length is given.
        this(ctx, name, value, 40);
    }

    /** A field length characters wide. */
    public TextInputCtrl(AustinContext ctx, String name, String value, int length)
    {
        super(ctx, name, value);
        this.length = length;
    }

    public void setLength(int length)
    {
        this.length = length;
    }

    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    /** Drawn as a text area, for long or several-line text. */
    public void setTextAreaAllowed(boolean allowed)
    {
        this.textAreaAllowed = allowed;
    }

    /** A value posted in a hidden field under the control's name (for a disabled field). */
    public void setHiddenValue(String hiddenValue)
    {
        this.hiddenValue = hiddenValue;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        if (textAreaAllowed)
        {
            // The text area always has three rows, with cols taken from length. maxLength is not
            // applied to it.
            sb.append("<textarea class=\"form\"").append(getCommonAttributes()).append(" cols=").append(length)
                .append(" rows=3>").append(StringUtils.escapeForHTML(value)).append("</textarea>");
        }
        else
        {
            sb.append("<input class=\"form\" type=text").append(getCommonAttributes()).append(" size=").append(length);
            if (maxLength > 0)
            {
                sb.append(" maxlength=").append(maxLength);
            }
            // The value is HTML-escaped, so quotes and angle brackets in it cannot end the
            // attribute.
            sb.append(" value=\"").append(StringUtils.escapeForHTML(value)).append("\">");
        }
        // Written right after the visible control, under the same escaped name. A null hiddenValue
        // writes no hidden field.
        if (hiddenValue != null)
        {
            sb.append("<input type=hidden name=\"").append(StringUtils.escapeForHTML(name)).append("\" value=\"")
                .append(StringUtils.escapeForHTML(hiddenValue)).append("\">");
        }
        return sb.toString();
    }
}
