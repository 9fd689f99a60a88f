/*
 * Lists the company's roles with a checkbox, an edit link, a description and links to users and
 * custom tools. loadRows builds the cells, and getButtons adds new and delete buttons only for
 * users with the modify-roles right. The scripts from getJS fill forms written by the page and
 * post them; the row links call those functions with the role's id and name as JavaScript strings.
 */
package com.ibm.ccd.console.role;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.console.interfaces.AbstractConsole;

/**
 * The roles console (sec_roles.jsp): the roles of the company the user works on, each with a box
 * to pick it (role_chkbox "id#name"), its name opening its screens and privileges
 * (edit_screen_access_popup.jsp through the page's view_role_form), its description, and links to
 * its users and custom tools (the page's display_users_for_role_form and custom_tools_map_form).
 * Its buttons make a new role and delete the roles picked.
 */
public class RoleConsole extends AbstractConsole
{
    public RoleConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId)
    {
        super(ctx, request, out, pageId);
    }

    public String getTitle()
    {
        return ctx.getMessage(ResourceList.SECURITY_INFO_ADMINISTER_ROLES);
    }

    protected String[] getHeaders()
    {
        // The blank first header sits above the checkbox column.
        return new String[] { "&nbsp;", ctx.getMessage(ResourceList.ACG_INFO_ROLE_NAME), ctx.getMessage(ResourceList.ACG_INFO_ROLE_DESCRIPTION),
            ctx.getMessage(ResourceList.GENERAL_INFO_USERS), ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_CUSTOM_TOOLS) };
    }

    protected boolean[] getSortColumns()
    {
        // Only name and description can be sorted; the other columns hold a checkbox or links.
        return new boolean[] { false, true, true, false, false };
    }

    protected ArrayList loadRows() throws Exception
    {
        GenSecRolRole[] roles = GenSecRolRoleTable.getByCompany(ctx, ctx.getCompanyId());
        ArrayList rows = new ArrayList();
        for (int i = 0; i < roles.length; i++)
        {
            String id = String.valueOf(roles[i].getRoleId());
            // A null name or description becomes "", so the JavaScript and HTML built from them
            // never contain the text "null".
            String name = StringUtils.checkString(roles[i].getRoleName(), "");
            String desc = StringUtils.checkString(roles[i].getRoleDesc(), "");
            // The id and name, as quoted JavaScript strings, are the first two arguments of all
            // three link handlers.
            String args = js(id) + ", " + js(name);
            // The checkbox value "id#name" is escaped for use inside an HTML attribute;
            // deleteRoles copies these values into view_role_form as role_chkbox fields.
            rows.add(new String[] {
                "<input type=checkbox name=role_chkbox value=\"" + StringUtils.escapeForHTML(id + "#" + name) + "\">",
                "<a href=\"#\" onclick=\"" + StringUtils.escapeForHTML("editRole(" + args + ", " + js(desc) + "); return false;") + "\">"
                    + StringUtils.escapeForHTML(name) + "</a>",
                StringUtils.escapeForHTML(desc),
                "<a href=\"#\" onclick=\"" + StringUtils.escapeForHTML("displayUsersForRole(" + args + "); return false;") + "\">"
                    + ctx.getMessage(ResourceList.GENERAL_INFO_USERS) + "</a>",
                "<a href=\"#\" onclick=\"" + StringUtils.escapeForHTML("customToolsForRole(" + args + "); return false;") + "\">"
                    + ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_CUSTOM_TOOLS) + "</a>" });
        }
        return rows;
    }

    private static String js(String s)
    {
        // Wraps the JavaScript-escaped text in double quotes so that it can be passed as a string
        // argument.
        return "\"" + StringUtils.escapeForJS(s) + "\"";
    }

    /** New role and, for users who may change roles, delete the roles picked. */
    public ButtonList getButtons()
    {
        ButtonList buttons = new ButtonList();
        // Without the modify-roles right the list comes back empty, so neither button is drawn.
        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access))
        {
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
                "onclick='newRole(); return false;'", true, ctx.getMessage(ResourceList.ACG_INFO_SAVE_ROLE)));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
                "onclick='deleteRoles(); return false;'", true, null));
        }
        return buttons;
    }

    /**
     * The scripts of the rows and buttons: they fill the page's forms (adding the fields those
     * lack) and post them.
     */
    public String getJS()
    {
        // setRoleField adds a hidden input when the form lacks the field or the name refers to
        // several elements, which have a length; otherwise it sets the existing field. deleteRoles
        // copies each checked box into view_role_form, because the checkboxes are not in that
        // form. When none are checked it alerts and does not post. newRole sends role_id -1.
        return "<script type=\"text/javascript\">\n"
            + "function setRoleField(f, name, value)\n{\n"
            + "    if (f.elements[name] == null || f.elements[name].length != null)\n    {\n"
            + "        var e = document.createElement(\"input\");\n        e.type = \"hidden\";\n        e.name = name;\n"
            + "        f.appendChild(e);\n        e.value = value;\n    }\n"
            + "    else\n    {\n        f.elements[name].value = value;\n    }\n}\n"
            + "function editRole(id, name, desc)\n{\n    var f = document.view_role_form;\n    f.doit.value = \"edit_role\";\n"
            + "    setRoleField(f, \"role_id\", id);\n    setRoleField(f, \"role_name\", name);\n    setRoleField(f, \"role_desc\", desc);\n"
            + "    f.submit();\n}\n"
            + "function newRole()\n{\n    var f = document.view_role_form;\n    f.doit.value = \"new_role\";\n"
            + "    setRoleField(f, \"role_id\", \"-1\");\n    f.submit();\n}\n"
            + "function deleteRoles()\n{\n    var f = document.view_role_form;\n    var boxes = document.getElementsByName(\"role_chkbox\");\n"
            + "    var n = 0;\n    for (var i = 0; i < boxes.length; i++)\n    {\n"
            + "        if (boxes[i].type == \"checkbox\" && boxes[i].checked)\n        {\n"
            + "            var e = document.createElement(\"input\");\n            e.type = \"hidden\";\n            e.name = \"role_chkbox\";\n"
            + "            e.value = boxes[i].value;\n            f.appendChild(e);\n            n++;\n        }\n    }\n"
            + "    if (n == 0)\n    {\n        alert(\"" + StringUtils.escapeForJS(ctx.getMessage(ResourceList.SECURITY_INFO_ATLEAST_ONE_ROLE)) + "\");\n"
            + "        return;\n    }\n    f.doit.value = \"delete_roles\";\n    f.submit();\n}\n"
            + "function displayUsersForRole(id, name)\n{\n    var f = document.display_users_for_role_form;\n"
            + "    f.role_id.value = id;\n    f.role_name.value = name;\n    f.submit();\n}\n"
            + "function customToolsForRole(id, name)\n{\n    var f = document.custom_tools_map_form;\n"
            + "    f.role_id.value = id;\n    f.role_name.value = name;\n    f.submit();\n}\n"
            + "</script>\n";
    }
}
