package com.ibm.ccd.common.web.webactions;

import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A link from one page to the page that does an action. The page that offers the action writes the
 * action's hidden form once (the subclass's static getFormAndJS: it posts doit and the action's
 * parameters, with the back link, to the target page), then a button or link per object
 * (getSubmit) whose script fills the form with that object's parameters and posts it
 * (getJsSubmit). The target page reads the parameters back (a constructor taking the request)
 * and says what shows next.
 */
public abstract class WebAction
{
    protected final AustinContext ctx;
    /**
     * Parameters are written into the script in the order first set. Setting a name again replaces
     * its value in place.
     */
    private final LinkedHashMap params = new LinkedHashMap();
    private String alt = null;
    private String btnStr = null;

    protected WebAction(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The name of the action's hidden form. */
    protected abstract String getFormName();

    /** What the action's button shows by default: an image of the message bundle or text. */
    protected abstract Object getDefaultLabel();

    /** Sets a parameter: a text or number, or an Exp the browser computes. */
    protected void setParameter(String name, Object value)
    {
        params.put(name, value);
    }

    protected Object getParameter(String name)
    {
        return params.get(name);
    }

    /** The button's tool tip. */
    public void setAlt(String alt)
    {
        this.alt = alt;
    }

    /** A text the button shows in place of its default label. */
    public void setBtnStr(String btnStr)
    {
        this.btnStr = btnStr;
    }

    /**
     * The script that fills the action's form with the parameters and posts it; it holds no
     * single quote, so it fits in a single-quoted attribute.
     */
    public String getJsSubmit()
    {
        StringBuffer sb = new StringBuffer();
        // Each parameter needs a hidden field of the same name in this form, or the script fails
        // at that line.
        String f = "document." + getFormName();
        for (Iterator i = params.keySet().iterator(); i.hasNext();)
        {
            String name = (String) i.next();
            Object v = params.get(name);
            sb.append(f).append('.').append(name).append(".value = ");
            if (v instanceof Exp)
            {
                // The browser works out the value when the script runs.
                sb.append(v);
            }
            else
            {
                // Each \' from escapeForJS becomes \x27, so the script holds no single quote. A
                // null value is posted as the text "null".
                sb.append('"').append(StringUtils.escapeForJS(String.valueOf(v)).replace("\\'", "\\x27")).append('"');
            }
            sb.append("; ");
        }
        sb.append(f).append(".submit();");
        return sb.toString();
    }

    private String getOnClick()
    {
        // Escaped to sit in the single-quoted attribute. Returning false stops the link from
        // following "#".
        return "onclick='" + StringUtils.escapeForHTML(getJsSubmit()) + " return false;'";
    }

    /** A button that runs the action (with border when border is true). */
    public String getSubmit(boolean border)
    {
        // A text set with setBtnStr wins over the default label.
        return UtilBean.getSubmitButtonJS(ctx, (btnStr != null) ? btnStr : getDefaultLabel(), getOnClick(), border, alt);
    }

    /** A button showing the image (or text) that runs the action. */
    public String getSubmit(MessageBundle.Image label, boolean border)
    {
        // setBtnStr wins over the label passed here too.
        return UtilBean.getSubmitButtonJS(ctx, (btnStr != null) ? btnStr : label, getOnClick(), border, alt);
    }

    /** A link with the text that runs the action. */
    public String getSubmit(String text)
    {
        // The link text is written as given, so it may hold markup.
        return "<a href=\"#\" " + getOnClick() + ((alt == null) ? "" : " title=\"" + StringUtils.escapeForHTML(alt) + "\"")
            + ">" + text + "</a>";
    }

    /**
     * The hidden form of an action: it posts doit (when not null), the parameters ("name", filled
     * by the submit script, or "name=value") and the back link to the page; in a new window when
     * newWindow is true.
     */
    protected static String getFormAndJS(AustinContext ctx, BackLink backLink, String formName, int page, String doit,
        String[] paramNames, boolean newWindow)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<form name=").append(formName).append(" method=post action=\"").append(Tools.getURL(ctx, page)).append('"');
        if (newWindow)
        {
            sb.append(" target=\"_blank\"");
        }
        sb.append(">\n");
        if (doit != null)
        {
            sb.append("<input type=hidden name=doit value=\"").append(StringUtils.escapeForHTML(doit)).append("\">\n");
        }
        for (int i = 0; i < paramNames.length; i++)
        {
            // Splits at the first '=', so a value may hold '='. For example, "mode=a=b" gives name
            // mode and value "a=b". A name alone starts empty and is filled by the submit script.
            int eq = paramNames[i].indexOf('=');
            String name = (eq < 0) ? paramNames[i] : paramNames[i].substring(0, eq);
            String value = (eq < 0) ? "" : paramNames[i].substring(eq + 1);
            sb.append("<input type=hidden name=").append(name).append(" value=\"").append(StringUtils.escapeForHTML(value))
                .append("\">\n");
        }
        // Goes in the same form, so the target page gets the back link with the action.
        if (backLink != null)
        {
            sb.append(backLink.getIntoForm());
        }
        sb.append("</form>\n");
        return sb.toString();
    }

    /** A parameter the action posted, read at the target page. */
    protected static String readParameter(HttpServletRequest request, String name)
    {
        return StringUtils.checkString(request.getParameter(name), null);
    }
}
