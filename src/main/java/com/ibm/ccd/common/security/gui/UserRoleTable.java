package com.ibm.ccd.common.security.gui;

import java.sql.SQLException;
import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The roles part of the user form: a box (role_stat) per role of the company, checked for the
 * user's roles; only a user who may modify users changes them, and not on his own profile page.
 * Where they change for a stored user, the Save posts the form (save_usr_info).
 */
public class UserRoleTable
{
    /**
     * Set by every getHTML call, so getHasARole reports on the last user shown.
     */
    private boolean hasARole = false;

    public String getJS(AustinContext ctx)
    {
        return "";
    }

    /** "true" when the user last shown (getHTML) holds a role. */
    public String getHasARole()
    {
        return String.valueOf(hasARole);
    }

    public String getHTML(HttpServletRequest request, AustinContext ctx, int subMenu, String doit, String doit2, int userId,
        String userName) throws SQLException
    {
        // Role ids the user holds. For a user id that is not valid it stays empty, so no box is
        // checked.
        HashSet held = new HashSet();
        if (Checks.isUserIdValid(userId))
        {
            GenSecRolRole[] roles = GenSecRolRoleTable.getByUser(ctx, userId, ctx.getCompanyId());
            for (int i = 0; i < roles.length; i++)
            {
                held.add(Integer.valueOf(roles[i].getRoleId()));
            }
        }
        hasARole = !held.isEmpty();
        // Changing roles needs the modify-users right. The own profile page (usr_profile in doit
        // or doit2) and a delete confirmation are never editable.
        boolean editable = ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_users) && !"usr_profile".equals(doit2)
            && !"usr_profile".equals(doit) && !"delete_user".equals(doit);
        GenSecRolRole[] all = GenSecRolRoleTable.getByCompany(ctx, ctx.getCompanyId());
        TableBean table = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_ROLE), 2, null, null, "");
        for (int i = 0; i < all.length; i++)
        {
            boolean has = held.contains(Integer.valueOf(all[i].getRoleId()));
            // A read-only table lists only the roles held. Their boxes are disabled, so the
            // browser does not post them.
            if (!editable && !has)
            {
                continue;
            }
            // The box value is the role id, which UserView.roles reads back from role_stat.
            table.addRow(new String[] { "<input type=checkbox name=role_stat value=" + all[i].getRoleId() + (has ? " checked" : "")
                + (editable ? "" : " disabled") + ">", StringUtils.escapeForHTML(all[i].getRoleName()) });
        }
        // Only a stored user gets the Save row; for a new user (id not valid) there is none.
        if (editable && Checks.isUserIdValid(userId))
        {
            table.addRow(new String[] { "", saveButton(ctx, userId, userName) });
        }
        return table.displayTable();
    }

    /**
     * The Save of a stored user's form: the page's save_usr_info_form posts the profile, password
     * and roles (doit save_usr_info), or on the user's own profile page the profile and password
     * (doit usr_profile).
     */
    static String saveButton(AustinContext ctx, int userId, String userName)
    {
        // userName is escaped for JS first and then for HTML. It sits in a JS string inside an
        // HTML attribute, and the browser undoes the HTML escaping before the script reads the
        // string.
        return UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
            ctx.getMessage(ResourceList.SECURITY_INFO_SAVE_CURRENT_USER_INFO), "onclick='save_usr_info_form(\"" + userId + "\", \""
                + StringUtils.escapeForHTML(StringUtils.escapeForJS(StringUtils.checkString(userName, ""))) + "\"); return false'", true, null);
    }
}
