package com.ibm.ccd.console.user;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.console.interfaces.AbstractConsole;
import com.ibm.ccd.content.interfaces.ICategoryTree;

/**
 * The user console (display_users): the users of the company (of one organization when the page
 * names one), each with a box (user_cb), a link to his form, names, e-mail, whether he is enabled
 * and his roles, and a button to delete him (user_view asks first). Its buttons make a new user in the
 * organization, and delete, enable or disable the users checked; its scripts post view_user_form
 * or the table's form to sec_user_role_map.
 */
public class UserConsole extends AbstractConsole
{
    private final int organizationTreeId;
    private final int organizationId;

    public UserConsole(AustinContext ctx, HttpServletRequest request, JspWriter out, int pageId) throws Exception
    {
        super(ctx, request, out, pageId);
        // Ids come from the request; when organization_id is not valid, the first organization
        // tree and its root take their place.
        int tree = Checks.checkCategoryTreeId(request.getParameter("organization_tree_id"));
        int org = Checks.checkCategoryId(request.getParameter("organization_id"));
        if (!Checks.isCategoryIdValid(org))
        {
            ICategoryTree[] trees = ctx.getCatalogMgr().getCategoryTreesByType(CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM);
            // With no organization tree at all, both ids stay as read from the request.
            if (trees.length > 0)
            {
                tree = trees[0].getId();
                org = trees[0].getRootCategory().getId();
            }
        }
        organizationTreeId = tree;
        organizationId = org;
    }

    public int getOrganizationTreeId()
    {
        return organizationTreeId;
    }

    public int getOrganizationId()
    {
        return organizationId;
    }

    /** The users listed. */
    protected GenSecScuUser[] getUsers() throws SQLException
    {
        return GenSecScuUserTable.getByCompanyOrderedUsername(ctx, ctx.getCompanyId());
    }

    protected String[] getHeaders()
    {
        return new String[] { "", ctx.getMessage(ResourceList.GENERAL_INFO_USERNAME), ctx.getMessage(ResourceList.GENERAL_INFO_USER_NAME),
            "E-mail", ctx.getMessage(ResourceList.GENERAL_INFO_ENABLED), ctx.getMessage(ResourceList.GENERAL_INFO_ROLE), "" };
    }

    protected ArrayList loadRows() throws Exception
    {
        GenSecScuUser[] users = getUsers();
        ArrayList rows = new ArrayList();
        for (int i = 0; i < users.length; i++)
        {
            GenSecScuUser u = users[i];
            String name = StringUtils.escapeForHTML(u.getUsername());
            // Roles are read once per user, so a table of n users makes n role queries.
            GenSecRolRole[] roles = ctx.getSecurityContext().getRolesForUser(u.getUserId(), ctx.getCompanyId());
            StringBuffer roleNames = new StringBuffer();
            for (int j = 0; j < roles.length; j++)
            {
                // Role names are escaped one by one and joined with ", ".
                roleNames.append(j == 0 ? "" : ", ").append(StringUtils.escapeForHTML(roles[j].getRoleName()));
            }
            // The checkbox value is the user id, read as user_cb by the action users_action posts.
            // The name is escaped for JavaScript, then for HTML, as it sits in a script string
            // inside an HTML attribute.
            rows.add(new String[] { "<input type=checkbox name=user_cb value=" + u.getUserId() + ">",
                "<a href=\"#\" onclick='view_user(\"" + u.getUserId() + "\", \"" + StringUtils.escapeForHTML(StringUtils.escapeForJS(u.getUsername()))
                    + "\"); return false'>" + name + "</a>",
                StringUtils.escapeForHTML((StringUtils.checkString(u.getFirstName(), "") + " " + StringUtils.checkString(u.getLastName(), "")).trim()),
                StringUtils.escapeForHTML(StringUtils.checkString(u.getUserEmail(), "")), "N".equals(u.getEnabled()) ? "No" : "Yes",
                roleNames.toString(), UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                    "onclick='delete_user(\"" + u.getUserId() + "\"); return false'", true, null) });
        }
        return rows;
    }

    /** Shows what the last action on the users came to (the request attribute showMessage), then the table. */
    public void display() throws Exception
    {
        String message = (String) request.getAttribute("showMessage");
        if (message != null)
        {
            // Printed as given, with no escaping, so the message may carry markup.
            out.print(message);
        }
        super.display();
    }

    /** The table's form: the page writes its doit and user fields into it. */
    public void startTableForm() throws IOException
    {
        // The action names this page, but users_action sets sec_user_role_map as the action before
        // it submits.
        out.print("<form method=post name=" + TABLE_FORM + " action=\"" + ctx.getPageURL(pageId) + "\">\n");
    }

    /** The reload form: the page writes the organization into it. */
    public void startReloadForm() throws IOException
    {
        // Uses the parent's back link fields, not this class's, since the page writes the
        // organization into the form itself.
        out.print("<form method=post name=" + RELOAD_FORM + " action=\"" + ctx.getPageURL(pageId) + "\">\n"
            + "<input type=hidden name=doit value=\"\">\n" + super.getBackLinkParameters());
    }

    public String getBackLinkParameters()
    {
        // Carries the organization so that coming back shows the same organization.
        return super.getBackLinkParameters() + "<input type=hidden name=organization_tree_id value=\"" + organizationTreeId + "\">"
            + "<input type=hidden name=organization_id value=\"" + organizationId + "\">";
    }

    /** New user, and delete, enable or disable the users checked (for a user who may modify users). */
    public ButtonList getButtons()
    {
        ButtonList buttons = new ButtonList();
        // A user without the modify-users right gets no buttons at all.
        if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_users))
        {
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON),
                "onclick='new_user(); return false'", true, null));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, "Enable", "onclick='users_action(\"enable_users\"); return false'", true, null));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, "Disable", "onclick='users_action(\"disable_users\"); return false'", true, null));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                "onclick='users_action(\"delete_users\"); return false'", true, null));
        }
        return buttons;
    }

    /** view_user(id, name), new_user() and users_action(doit), which post to sec_user_role_map, and delete_user(id). */
    public String getJS()
    {
        // view_user, new_user and users_action post to this page; delete_user sets user_view as
        // its action instead.
        String controller = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_SEC_USER_ROLE_MAP);
        // The page must hold view_user_form with doit, userIDField and userNameField fields.
        // new_user empties userIDField, and users_action posts the table form with its checked
        // user_cb boxes.
        return "<script language=\"JavaScript\">\n"
            + "function view_user(id, name)\n{\n    var f = document.view_user_form;\n    f.doit.value = \"view_user\";\n"
            + "    f.userIDField.value = id;\n    f.userNameField.value = name;\n    f.submit();\n}\n"
            + "function new_user()\n{\n    var f = document.view_user_form;\n    f.doit.value = \"new_user\";\n"
            + "    f.userIDField.value = \"\";\n    f.submit();\n}\n"
            + "function delete_user(id)\n{\n    var f = document.view_user_form;\n    f.action = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_USER_VIEW)
            + "\";\n    f.doit.value = \"delete_user\";\n    f.userIDField.value = id;\n    f.submit();\n}\n"
            + "function users_action(doit)\n{\n    var f = document." + TABLE_FORM + ";\n    f.action = \"" + controller + "\";\n"
            + "    f.doit.value = doit;\n    f.submit();\n}\n</script>\n";
    }
}
