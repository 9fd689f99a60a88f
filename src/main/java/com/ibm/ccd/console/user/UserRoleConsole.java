/*
 * Lists the users of one role by reusing the user console's table, buttons and scripts, with only
 * the user query and the carried parameters changed. role_id and role_name come from the request;
 * getUsers, getTitle and the hidden fields are built from them. getBackLinkParameters adds both to
 * the organization fields added by UserConsole, so any form built from it reopens the same role's
 * list.
 */
package com.ibm.ccd.console.user;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The users that hold a role (display_users_for_role, parameters role_id and role_name): the user
 * console's table and actions for them.
 */
public class UserRoleConsole extends UserConsole
{
    private final int roleId;
    private final String roleName;

    public UserRoleConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId) throws Exception
    {
        super(ctx, request, out, pageId);
        roleId = Checks.checkRoleId(request.getParameter("role_id"));
        // A missing role_name becomes the empty string, so the title and hidden field never show
        // null.
        roleName = StringUtils.checkString(request.getParameter("role_name"), "");
    }

    public int getRoleId()
    {
        return roleId;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getTitle()
    {
        // The name comes from the request, so it is HTML-escaped before it joins the localized
        // heading.
        return ctx.getMessage(ResourceList.GENERAL_INFO_USERS_FOR_ROLE) + ": " + StringUtils.escapeForHTML(roleName);
    }

    protected GenSecScuUser[] getUsers() throws SQLException
    {
        // Replaces the company-wide query of UserConsole; the rows and buttons built by loadRows
        // stay the same.
        return GenSecScuUserTable.getByRole(ctx, ctx.getCompanyId(), roleId);
    }

    public String getBackLinkParameters()
    {
        return super.getBackLinkParameters() + "<input type=hidden name=role_id value=\"" + roleId + "\">"
            + "<input type=hidden name=role_name value=\"" + StringUtils.escapeForHTML(roleName) + "\">";
    }

    public void displayReloadForm() throws IOException
    {
        // Unlike UserConsole.startReloadForm, this writes a closed form and calls the overriding
        // getBackLinkParameters, so the reload posts the organization and the role as well.
        out.print("<form method=post name=" + RELOAD_FORM + " action=\"" + ctx.getPageURL(pageId) + "\">\n"
            + "<input type=hidden name=doit value=\"\">\n" + getBackLinkParameters() + "</form>\n");
    }
}
