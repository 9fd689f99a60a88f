/*
 * Deletes, enables or disables one user or the checked users in a single transaction. doAction
 * takes the ids from userIDField or the user_cb boxes and skips users that are missing, belong to
 * another company, or are the caller himself (unless enabling). It then commits and reports in
 * showMessage how many changed.
 */
package com.ibm.ccd.common.security.gui;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The user console's actions (user_view and the console post them through sec_user_role_map):
 * delete a user (ok_delete_user) or the users checked (delete_users, boxes user_cb), enable or
 * disable one (enable_user, disable_user) or the users checked (enable_users, disable_users).
 * A user who may not modify users changes none, and nobody deletes or disables himself.
 */
public class UsersTable
{
    public void doAction(HttpServletRequest request, AustinContext ctx) throws SQLException
    {
        String doit = UserView.value(request, "doit");
        String[] ids;
        if ("ok_delete_user".equals(doit) || "enable_user".equals(doit) || "disable_user".equals(doit))
        {
            ids = new String[] { UserView.value(request, "userIDField") };
        }
        else if ("delete_users".equals(doit) || "enable_users".equals(doit) || "disable_users".equals(doit))
        {
            ids = request.getParameterValues("user_cb");
        }
        else
        {
            return;
        }
        // With no box checked (null ids) or without the modify right, it returns with no message
        // and no transaction.
        if (ids == null || !ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_users))
        {
            return;
        }
        // ok_delete_user and delete_users delete. The other actions set the enabled flag to Y for
        // enable_* and to N for disable_*.
        boolean delete = doit.startsWith("ok_delete") || doit.startsWith("delete");
        ctx.getDBContext().useTransaction();
        try
        {
            int n = 0;
            for (int i = 0; i < ids.length; i++)
            {
                int id = Checks.checkUserId(ids[i]);
                GenSecScuUser u = GenSecScuUserTable.getById(ctx, id);
                // Example: caller 7 posts disable_users with boxes 7 and 9. User 7 is skipped and
                // only 9 is disabled.
                if (u == null || u.getCompanyId() != ctx.getCompanyId()
                    || (id == ctx.getSecurityContext().getUserId() && !doit.startsWith("enable")))
                {
                    continue;
                }
                // n adds up what delById or updEnabled return, and the message shows that total.
                n += delete ? GenSecScuUserTable.delById(ctx, id) : GenSecScuUserTable.updEnabled(ctx, id, doit.startsWith("enable") ? "Y" : "N");
            }
            ctx.getDBContext().commit();
            request.setAttribute("showMessage", UtilBean.showResult(ctx, (delete ? ctx.getMessage(ResourceList.GENERAL_INFO_DELETE_USER)
                : ctx.getMessage(ResourceList.GENERAL_INFO_ENABLED)) + ": " + n));
        }
        finally
        {
            ctx.getDBContext().rollback();
        }
    }
}
