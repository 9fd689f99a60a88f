package com.ibm.ccd.common.security.gui;

import java.sql.SQLException;
import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The roles part of the user form: a box (role_stat) per role of the company, checked for the
 * user's roles; only a user who may modify users changes them, and not on his own profile page.
 */
public class UserRoleTable
{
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
        boolean editable = ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_users) && !"usr_profile".equals(doit2)
            && !"usr_profile".equals(doit) && !"delete_user".equals(doit);
        GenSecRolRole[] all = GenSecRolRoleTable.getByCompany(ctx, ctx.getCompanyId());
        TableBean table = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_ROLE), 2, null, null, "");
        for (int i = 0; i < all.length; i++)
        {
            boolean has = held.contains(Integer.valueOf(all[i].getRoleId()));
            if (!editable && !has)
            {
                continue;
            }
            table.addRow(new String[] { "<input type=checkbox name=role_stat value=" + all[i].getRoleId() + (has ? " checked" : "")
                + (editable ? "" : " disabled") + ">", StringUtils.escapeForHTML(all[i].getRoleName()) });
        }
        return table.displayTable();
    }
}
