package com.ibm.ccd.common.jspTools;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;

/**
 * HTML pieces the pages share: fonts, message boxes and buttons.
 */
public class UtilBean
{
    /** The font of page headers. */
    public static String getHeadFont()
    {
        // Fixed 8pt Verdana for body, cells, headers and form fields, so every page using it sets
        // the same text size.
        return "<style type=\"text/css\">body, td, th, input, select, textarea { font-family: Verdana, Arial, Helvetica,"
            + " sans-serif; font-size: 8pt; }</style>";
    }

    /** The font of the application's text; GB18030 text needs a font that has its characters. */
    public static String getAppFont(AustinContext ctx)
    {
        // Only the exact value "on" turns this on; an unset key reads as "off", and any other
        // value also gives no style.
        if ("on".equals(Configuration.getValue("GB18030_enabled", "off")))
        {
            return "<style type=\"text/css\">body, td, input, select, textarea { font-family: \"\u5b8b\u4f53-18030\"; }</style>";
        }
        // An empty string, so callers can print the result without a check.
        return "";
    }

    /** Where the page's tool bar stands, for the tool bar script. */
    public static String getToolbarPos(AustinContext ctx)
    {
        return "<script type=\"text/javascript\">var toolbarPosition = \"top\";</script>";
    }

    /** A red box with an error message. */
    public static String showError(AustinContext ctx, String message)
    {
        return "<table class=\"errorBox\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\"><tr>"
            + "<td style=\"color:#cc0000; border:1px solid #cc0000; background-color:#fff0f0\">" + message + "</td></tr></table>";
    }

    /** A box with the result of an action. */
    public static String showResult(AustinContext ctx, String message)
    {
        return "<table class=\"resultBox\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\"><tr>"
            + "<td style=\"color:#006600; border:1px solid #669966; background-color:#f0fff0\">" + message + "</td></tr></table>";
    }

    /**
     * A button that submits the named form as its submit button would: the form's onsubmit check
     * runs first and the form is sent only when it returns true. label is an image of the message
     * bundle or HTML; desc, when given, is its tool tip.
     */
    public static String getSubmitButton(AustinContext ctx, Object label, String formName, boolean border, String desc)
    {
        // The form's onsubmit is called first because f.submit() alone skips it. Returning false
        // keeps the browser from following href "#", which would jump to the page top. formName is
        // escaped for the single-quoted script literal.
        return getSubmitButtonJS(ctx, label, "onclick=\"var f = document.forms['" + StringUtils.escapeForJS(formName)
            + "']; if (!f.onsubmit || f.onsubmit()) f.submit(); return false;\"", border, desc);
    }

    /** A button that runs the given event handler attributes (e.g. onClick="..."). */
    public static String getSubmitButtonJS(AustinContext ctx, Object label, String handler, boolean border, String desc)
    {
        // Only desc is escaped here; label and handler go in as given, so callers pass finished
        // markup.
        String title = (desc == null) ? "" : " title=\"" + StringUtils.escapeForHTML(desc) + "\"";
        String style = border ? " style=\"border:1px solid #999999; padding:1px 4px;\"" : "";
        return "<a href=\"#\" class=\"button\"" + style + title + " " + handler + ">" + label + "</a>";
    }

    /** The numbers from..to in steps of step, as text, for a drop down. */
    public static ArrayList getNumberDropDownValues(int from, int to, int step)
    {
        ArrayList values = new ArrayList();
        // Both ends count: (0, 10, 5) gives "0", "5", "10"; from above to gives an empty list.
        for (int i = from; i <= to; i += step)
        {
            values.add(String.valueOf(i));
        }
        return values;
    }

    /**
     * A drop down (select) named name: one option per value, shown with its label; the option
     * equal to selected is chosen. extra holds attributes for the select (e.g. onChange); with
     * emptyOption the first option is an empty one.
     */
    public static String dropDown(AustinContext ctx, String name, String[] values, String[] labels, String selected,
        String extra, boolean emptyOption)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<select name=\"").append(StringUtils.escapeForHTML(name)).append("\"");
        if (extra != null && extra.length() > 0)
        {
            sb.append(' ').append(extra);
        }
        sb.append(">");
        if (emptyOption)
        {
            // Value "" so a submit with nothing chosen still sends the parameter, empty.
            sb.append("<option value=\"\"></option>");
        }
        for (int i = 0; i < values.length; i++)
        {
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(values[i])).append("\"");
            // A null selected marks no option, and the browser then shows the first one.
            if (values[i].equals(selected))
            {
                sb.append(" selected");
            }
            // labels is read with the index of values, so it must be at least as long; labels go
            // in unescaped.
            sb.append(">").append(labels[i]).append("</option>");
        }
        sb.append("</select>");
        return sb.toString();
    }

    /** A drop down as dropDown(ctx, name, values, labels, selected, extra, false). */
    public static String dropDown(AustinContext ctx, String name, String[] values, String[] labels, String selected,
        String extra)
    {
        return dropDown(ctx, name, values, labels, selected, extra, false);
    }

    /**
     * The drop down control named name (values shown as labels; null arrays give no option),
     * with selected chosen; extra holds attributes of its tag; with emptyOption an empty option
     * leads.
     */
    public static SelectInputCtrl dropDownCtrl(AustinContext ctx, String name, String[] values, String[] labels,
        String selected, String extra, boolean emptyOption)
    {
        // The control takes labels before values, the reverse of this method's parameters.
        SelectInputCtrl c = new SelectInputCtrl(ctx, name, labels, values);
        c.setValue(selected);
        c.setNoneOptionIncluded(emptyOption);
        // Unlike dropDown, an extra of only spaces adds nothing.
        if (extra != null && extra.trim().length() > 0)
        {
            c.setJs(0, extra);
        }
        return c;
    }

    /** A button (label with tool tip title) that submits the named form, as getSubmitButton. */
    public static String getSubmitButton(AustinContext ctx, Object label, String formName, boolean border)
    {
        return getSubmitButton(ctx, label, formName, border, null);
    }

    /** A button (label with tool tip title, or desc) that submits the named form. */
    public static String getSubmitButton(AustinContext ctx, Object label, String title, String formName, boolean border,
        String desc)
    {
        // Only a null title falls back to desc; an empty title is used as it is.
        return getSubmitButton(ctx, label, formName, border, (title != null) ? title : desc);
    }

    /** A button running the event handler attributes. */
    public static String getSubmitButtonJS(AustinContext ctx, Object label, String handler, boolean border)
    {
        return getSubmitButtonJS(ctx, label, handler, border, null);
    }

    /** A button (label with tool tip title, or desc) running the event handler attributes. */
    public static String getSubmitButtonJS(AustinContext ctx, Object label, String title, String handler, boolean border,
        String desc)
    {
        // Here an empty title also counts as none, so desc is used.
        return getSubmitButtonJS(ctx, label, handler, border, (title != null && title.length() > 0) ? title : desc);
    }

    /** An image button of the given size and alignment (alt its tool tip) running the handler. */
    public static String getSubmitButtonJS(AustinContext ctx, MessageBundle.Image image, String alt, int width, int height,
        String align, String handler, boolean border, String desc)
    {
        // The image becomes markup with its alt text, size and alignment, and that markup is the
        // label.
        return getSubmitButtonJS(ctx, image.toString(alt, width, height, align, 0, null), handler, border, desc);
    }

    /** A button that opens the URL. */
    public static String getURLButton(AustinContext ctx, MessageBundle.Image image, String url, boolean border)
    {
        // Escaped for the script string first, then for HTML. The browser undoes the HTML escaping
        // of the onclick attribute before the script runs, so the order matters.
        return getSubmitButtonJS(ctx, image, "onclick=\"document.location.href = '" + StringUtils.escapeForHTML(StringUtils.escapeForJS(url))
            + "'; return false;\"", border, null);
    }

    /** An error message with the failure's own message. */
    public static String showError(AustinContext ctx, String message, Throwable t)
    {
        // Only the failure's message is escaped; message is taken as markup. A null failure or
        // message adds nothing, not even the "<br>".
        return showError(ctx, message + ((t == null || t.getMessage() == null) ? "" : "<br>" + StringUtils.escapeForHTML(t.getMessage())));
    }

    /** A result message with a link, labelled by message linkMessage, to the page. */
    public static String showResultWithLink(AustinContext ctx, String message, int page, int linkMessage)
    {
        // message goes in as markup. The link text is the message numbered linkMessage.
        return showResult(ctx, message + " <a href=\"" + Tools.getURL(ctx, page) + "\">" + ctx.getMessage(linkMessage) + "</a>");
    }

    /** As showResultWithLink for the text of a message. */
    public static String showResultWithLink(AustinContext ctx, int message, int page, int linkMessage)
    {
        return showResultWithLink(ctx, ctx.getMessage(message), page, linkMessage);
    }

    /** A warning with the warning icon. */
    public static String displayHTMLWarningWithIcon(String message, AustinContext ctx)
    {
        return "<table border=0 cellpadding=4><tr><td valign=top>" + ctx.getImageString(ResourceList.COMMON_IMAGE_WARNING)
            + "</td><td>" + message + "</td></tr></table>";
    }

    /** A script that shows the message in an alert box. */
    public static String showAlert(String message)
    {
        // The message is escaped to stay inside the double-quoted script literal.
        return "<script type=\"text/javascript\">alert(\"" + StringUtils.escapeForJS(message) + "\");</script>";
    }

    /** A script that shows the message as the page's form error. */
    public static String showFormError(String message)
    {
        // showFormError must be defined by the page before this tag runs, or the call fails.
        return "<script type=\"text/javascript\">showFormError(\"" + StringUtils.escapeForJS(message) + "\");</script>";
    }

    /** A check box, labelled label, that checks or clears every check box named name. */
    public static String getAllCheckBox(String label, String name)
    {
        // The name is escaped twice, as in getURLButton, since it sits in a script string inside
        // an attribute. Disabled boxes keep their state. The label goes in unescaped.
        return "<input type=checkbox onclick=\"var c = document.getElementsByName('" + StringUtils.escapeForHTML(StringUtils.escapeForJS(name))
            + "'); for (var i = 0; i < c.length; i++) { if (!c[i].disabled) c[i].checked = this.checked; }\">" + label;
    }

    /** A user as the pages name one: first and last name and user name; the id when unknown. */
    public static String displayUser(AustinContext ctx, int userId) throws SQLException
    {
        // userId is bound as a parameter. Each row is an Object[] in the order of the selected
        // columns.
        ArrayList rows = ctx.getDBContext().query("SELECT scu_first_name, scu_last_name, scu_username FROM tsec_scu_user WHERE scu_id = ?",
            new Object[] { Integer.valueOf(userId) });
        if (rows.isEmpty())
        {
            // An unknown id shows as the number itself: 42 gives "42".
            return String.valueOf(userId);
        }
        Object[] r = (Object[]) rows.get(0);
        // Missing names drop out. With only a last name the result is "<last> (<user name>)"; with
        // neither, just "(<user name>)".
        String name = ((r[0] == null ? "" : r[0] + " ") + (r[1] == null ? "" : r[1])).trim();
        // Escaped once, after joining, so the user name is covered too.
        return StringUtils.escapeForHTML((name.length() == 0 ? "" : name + " ") + "(" + r[2] + ")");
    }

    /**
     * The user by the first and last name given (the alerts pages pass the names they read with
     * the users); the stored names and user name when both are null.
     */
    public static String displayUser(AustinContext ctx, int userId, String firstName, String lastName) throws SQLException
    {
        // The database is read only when both names are null. One name is enough, and the user
        // name then is not shown.
        if (firstName == null && lastName == null)
        {
            return displayUser(ctx, userId);
        }
        return StringUtils.escapeForHTML(((firstName == null ? "" : firstName + " ") + (lastName == null ? "" : lastName)).trim());
    }

    /** As displayUser(ctx, userId, firstName, lastName), linked to the user's brief view, which leads back to the request's page. */
    public static String displayUser(AustinContext ctx, int userId, String firstName, String lastName, HttpServletRequest request)
        throws SQLException
    {
        // The back link chain is passed on so the brief view can lead back. "&amp;" is the
        // separator as written inside an HTML attribute.
        String chain = request.getParameter(BackLink.PARAMETER);
        // userId is an int and needs no escaping.
        return "<a href=\"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_BRIEF_VIEW) + "?user_id=" + userId
            + (chain == null ? "" : "&amp;" + BackLink.PARAMETER + "=" + StringUtils.escapeForHTML(StringUtils.packQueryString(chain)))
            + "\">" + displayUser(ctx, userId, firstName, lastName) + "</a>";
    }

    /** A bar of the part done (0 to 100 percent) with the percentage. */
    public static String displayPercentComplete(int percent)
    {
        // Clamped: -5 gives 0 and 150 gives 100. The bar is 100px wide, so 37 fills 37px and reads
        // "37%".
        int p = Math.max(0, Math.min(100, percent));
        return "<table border=0 cellspacing=0 cellpadding=0 style=\"display:inline-table\"><tr><td style=\"width:100px; border:1px solid #999999\">"
            + "<div style=\"width:" + p + "px; height:8px; background-color:#6699cc\"></div></td><td>&nbsp;" + p + "%</td></tr></table>";
    }

    /**
     * The session's context ("ctx") of a logged-in user; null when nobody is logged in, the request
     * then forwarded to the login page.
     */
    public static AustinContext getLoggedInContext(HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        // getSession(true) creates a session when there is none. A first visit therefore finds no
        // "ctx" and goes to the login page.
        AustinContext ctx = (AustinContext) request.getSession(true).getAttribute("ctx");
        // A context whose security context is no longer valid counts as not logged in.
        if (ctx == null || !ctx.getSecurityContext().isValid())
        {
            // Forwarded, not redirected, so the browser keeps the requested URL. After a null
            // result the caller must write nothing more.
            request.getRequestDispatcher(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)).forward(request, response);
            return null;
        }
        return ctx;
    }
}
