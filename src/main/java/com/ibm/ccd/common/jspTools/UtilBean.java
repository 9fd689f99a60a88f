package com.ibm.ccd.common.jspTools;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;

/**
 * HTML pieces the pages share: fonts, message boxes and buttons.
 */
public class UtilBean
{
    /** The font of page headers. */
    public static String getHeadFont()
    {
        return "<style type=\"text/css\">body, td, th, input, select, textarea { font-family: Verdana, Arial, Helvetica,"
            + " sans-serif; font-size: 8pt; }</style>";
    }

    /** The font of the application's text; GB18030 text needs a font that has its characters. */
    public static String getAppFont(AustinContext ctx)
    {
        if ("on".equals(Configuration.getValue("GB18030_enabled", "off")))
        {
            return "<style type=\"text/css\">body, td, input, select, textarea { font-family: \"\u5b8b\u4f53-18030\"; }</style>";
        }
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
        return getSubmitButtonJS(ctx, label, "onclick=\"var f = document.forms['" + StringUtils.escapeForJS(formName)
            + "']; if (!f.onsubmit || f.onsubmit()) f.submit(); return false;\"", border, desc);
    }

    /** A button that runs the given event handler attributes (e.g. onClick="..."). */
    public static String getSubmitButtonJS(AustinContext ctx, Object label, String handler, boolean border, String desc)
    {
        String title = (desc == null) ? "" : " title=\"" + StringUtils.escapeForHTML(desc) + "\"";
        String style = border ? " style=\"border:1px solid #999999; padding:1px 4px;\"" : "";
        return "<a href=\"#\" class=\"button\"" + style + title + " " + handler + ">" + label + "</a>";
    }

    /** The numbers from..to in steps of step, as text, for a drop down. */
    public static ArrayList getNumberDropDownValues(int from, int to, int step)
    {
        ArrayList values = new ArrayList();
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
            sb.append("<option value=\"\"></option>");
        }
        for (int i = 0; i < values.length; i++)
        {
            sb.append("<option value=\"").append(StringUtils.escapeForHTML(values[i])).append("\"");
            if (values[i].equals(selected))
            {
                sb.append(" selected");
            }
            sb.append(">").append(labels[i]).append("</option>");
        }
        sb.append("</select>");
        return sb.toString();
    }

    /** A user's name (first and last, else user name) as a link to his brief profile; the id when unknown. */
    public static String displayUser(AustinContext ctx, int userId)
    {
        try
        {
            GenSecScuUser u = ctx.getLDAPMgr().populateLDAPUserData(GenSecScuUserTable.getById(ctx, userId));
            if (u != null)
            {
                return displayUser(ctx, userId, u.getFirstName(), u.getLastName(), u.getUsername());
            }
        }
        catch (SQLException e)
        {
            // shown by its id below
        }
        return String.valueOf(userId);
    }

    /** The same, with the names the caller has. */
    public static String displayUser(AustinContext ctx, int userId, String firstName, String lastName)
    {
        return displayUser(ctx, userId, firstName, lastName, String.valueOf(userId));
    }

    /** The same; the request is the page's. */
    public static String displayUser(AustinContext ctx, int userId, String firstName, String lastName, HttpServletRequest request)
    {
        return displayUser(ctx, userId, firstName, lastName);
    }

    private static String displayUser(AustinContext ctx, int userId, String firstName, String lastName, String username)
    {
        String name = (StringUtils.checkString(firstName, null) == null && StringUtils.checkString(lastName, null) == null) ? username
            : StringUtils.checkString(firstName, "") + " " + StringUtils.checkString(lastName, "");
        return "<a href='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_BRIEF_VIEW) + "?user_id=" + userId + "'>"
            + StringUtils.escapeForHTML(name.trim()) + "</a>";
    }
}
