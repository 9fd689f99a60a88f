/*
 * Runs the posts of the user form. doAction reads doit and the user id, checks that the caller may
 * modify users or is that user himself, and sends the action to addUser, saveProfile, setRoles or
 * password inside one transaction. These helpers return an error message or null. doAction commits
 * only on null; otherwise it shows the escaped error in showMessage.
 */
package com.ibm.ccd.common.security.gui;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.SecurityContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The user form's actions and parts (user_view): doAction makes a user (add_new_user), saves a
 * user's profile and roles (save_usr_info), a profile (modify_usr_profile, or the user's own on
 * usr_profile), roles (modify_user_roles) or a new password (reset_password), and says what came
 * of it in the request attribute showMessage; the new user's id goes to the attribute userIDField.
 * Only a user who may modify users changes another user.
 */
public class UserView
{
    /**
     * Each table part exists once per UserView and the getters return these same objects, so the
     * hasARole that UserRoleTable's getHTML sets can be read back through getUserRoleTable.
     */
    private final UserProfileTable userProfileTable = new UserProfileTable();
    private final PasswordTable passwordTable = new PasswordTable();
    private final UserRoleTable userRoleTable = new UserRoleTable();
    private final UserParentOrganizationsTable userParentOrganizationsTable = new UserParentOrganizationsTable();

    public UserProfileTable getUserProfileTable()
    {
        return userProfileTable;
    }

    public PasswordTable getPasswordTable()
    {
        return passwordTable;
    }

    public UserRoleTable getUserRoleTable()
    {
        return userRoleTable;
    }

    public UserParentOrganizationsTable getUserParentOrganizationsTable()
    {
        return userParentOrganizationsTable;
    }

    public void doAction(HttpServletRequest request, AustinContext ctx) throws SQLException
    {
        // value falls back to request attributes, so a page that passes doit or userIDField as
        // attributes reaches the same branches.
        String doit = value(request, "doit");
        int userId = Checks.checkUserId(value(request, "userIDField"));
        // self lets a user without the modify right save his own profile and password or reset his
        // own password, but never change roles or touch another user.
        boolean self = userId == ctx.getSecurityContext().getUserId();
        boolean mayModify = ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_users);
        String error = null;
        // The finally rollback drops anything left uncommitted, such as work done before an error
        // message or an exception.
        ctx.getDBContext().useTransaction();
        try
        {
            if ("add_new_user".equals(doit) && mayModify)
            {
                error = addUser(request, ctx);
            }
            else if (("save_usr_info".equals(doit) || "modify_usr_profile".equals(doit)) && (mayModify || self))
            {
                error = saveProfile(request, ctx, userId);
                // Roles change only on save_usr_info, only for a caller with the modify right, and
                // only after the profile and password were stored without error.
                // modify_usr_profile leaves the roles as they are.
                if (error == null && "save_usr_info".equals(doit) && mayModify)
                {
                    GenSecScuUserTable.setRoles(ctx, userId, ctx.getCompanyId(), roles(request));
                }
            }
            else if ("usr_profile".equals(doit) && self && request.getParameter("user_name") != null)
            {
                // usr_profile saves only when user_name was posted and the user is the caller;
                // otherwise control falls to the final else and nothing is stored.
                error = saveProfile(request, ctx, userId);
            }
            else if ("modify_user_roles".equals(doit) && mayModify)
            {
                GenSecScuUser u = GenSecScuUserTable.getById(ctx, userId);
                // The user must exist and belong to the caller's company. Ids of another company's
                // users get the could-not-get-user message before any role changes.
                error = (u == null || u.getCompanyId() != ctx.getCompanyId())
                    ? ctx.getMessage(ResourceList.SECURITY_INFO_COULD_NOT_GET_USER_INFO, new Object[] { String.valueOf(userId) }) : null;
                if (error == null)
                {
                    GenSecScuUserTable.setRoles(ctx, userId, ctx.getCompanyId(), roles(request));
                }
            }
            else if ("reset_password".equals(doit) && (mayModify || self))
            {
                GenSecScuUser u = GenSecScuUserTable.getById(ctx, userId);
                // Here the password is required: an empty new_password gives an error, and a
                // confirmation that differs stops the store.
                error = (u == null || u.getCompanyId() != ctx.getCompanyId())
                    ? ctx.getMessage(ResourceList.SECURITY_INFO_COULD_NOT_GET_USER_INFO, new Object[] { String.valueOf(userId) })
                    : password(request, ctx, userId, true);
                if (error == null)
                {
                    request.setAttribute("showMessage", UtilBean.showResult(ctx, ctx.getMessage(ResourceList.getId("SECURITY_INFO_PASSWORD_RESET"))));
                }
            }
            else
            {
                return;
            }
            if (error == null)
            {
                ctx.getDBContext().commit();
            }
            else
            {
                // The error can contain posted text such as a taken user name, so it is
                // HTML-escaped before it is shown.
                request.setAttribute("showMessage", UtilBean.showError(ctx, StringUtils.escapeForHTML(error)));
            }
        }
        finally
        {
            ctx.getDBContext().rollback();
        }
    }

    /**
     * All checks run before the insert: the profile, a required and confirmed password, and at
     * least one role. Only then is the user inserted with the hashed password, given the roles,
     * and linked to an organization when both of its ids are valid.
     */
    private String addUser(HttpServletRequest request, AustinContext ctx) throws SQLException
    {
        GenSecScuUser u = new GenSecScuUser();
        u.setCompanyId(ctx.getCompanyId());
        String error = profile(request, ctx, u);
        if (error == null)
        {
            error = checkPassword(request, true);
        }
        // When no role_stat box is checked, roles returns an empty array, which the next check
        // rejects.
        int[] roles = roles(request);
        if (error == null && roles.length == 0)
        {
            error = ctx.getMessage(ResourceList.SECURITY_INFO_ATLEAST_ONE_ROLE);
        }
        if (error != null)
        {
            return error;
        }
        u.setPassword(SecurityContext.hash(request.getParameter("new_password")));
        int id = GenSecScuUserTable.insert(ctx, u);
        GenSecScuUserTable.setRoles(ctx, id, ctx.getCompanyId(), roles);
        int org = Checks.checkCategoryId(request.getParameter("organization_id"));
        int tree = Checks.checkCategoryTreeId(request.getParameter("organization_tree_id"));
        if (Checks.isCategoryIdValid(org) && Checks.isCategoryTreeIdValid(tree))
        {
            GenSecScuUserTable.addOrganization(ctx, id, ctx.getCompanyId(), tree, org);
        }
        // The new id and name go into request attributes; value reads userIDField back from there
        // on a later call.
        request.setAttribute("userIDField", String.valueOf(id));
        request.setAttribute("userNameField", u.getUsername());
        request.setAttribute("showMessage", UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_NEW_USER) + ": "
            + StringUtils.escapeForHTML(u.getUsername())));
        return null;
    }

    private String saveProfile(HttpServletRequest request, AustinContext ctx, int userId) throws SQLException
    {
        GenSecScuUser u = GenSecScuUserTable.getById(ctx, userId);
        if (u == null || u.getCompanyId() != ctx.getCompanyId())
        {
            return ctx.getMessage(ResourceList.SECURITY_INFO_COULD_NOT_GET_USER_INFO, new Object[] { String.valueOf(userId) });
        }
        String error = profile(request, ctx, u);
        if (error == null)
        {
            GenSecScuUserTable.updateProfile(ctx, u);
            // Passing required false keeps the stored password when new_password is empty.
            error = password(request, ctx, userId, false);
        }
        return error;
    }

    /** Takes the posted profile into the user; what is wrong with it, or null. */
    private static String profile(HttpServletRequest request, AustinContext ctx, GenSecScuUser u) throws SQLException
    {
        String name = StringUtils.checkString(request.getParameter("user_name"), null);
        if (name == null)
        {
            return "Type the user name.";
        }
        // The user name must be unique within the company. A user who keeps his own name passes
        // because the ids match.
        GenSecScuUser other = GenSecScuUserTable.getByUsername(ctx, u.getCompanyId(), name);
        if (other != null && other.getUserId() != u.getUserId())
        {
            return "The user name " + name + " is taken.";
        }
        u.setUsername(name);
        // Each optional field takes checkString's result. A field that gives null is null in the
        // object that updateProfile or insert then writes.
        u.setLastName(StringUtils.checkString(request.getParameter("last_name"), null));
        u.setFirstName(StringUtils.checkString(request.getParameter("first_name"), null));
        u.setUserTitle(StringUtils.checkString(request.getParameter("title"), null));
        u.setUserEmail(StringUtils.checkString(request.getParameter("email"), null));
        u.setUserAddress(StringUtils.checkString(request.getParameter("address"), null));
        u.setUserPhone(StringUtils.checkString(request.getParameter("phone"), null));
        u.setUserFax(StringUtils.checkString(request.getParameter("fax"), null));
        return null;
    }

    /** Stores the posted new password (when one is typed, or always when required); what is wrong, or null. */
    private static String password(HttpServletRequest request, AustinContext ctx, int userId, boolean required) throws SQLException
    {
        String p = StringUtils.checkString(request.getParameter("new_password"), "");
        // Worked cases: an empty password that is not required gives null and stores nothing. An
        // empty required one gives the type-the-password message. "abc" confirmed as "abc" stores
        // hash("abc"). "abc" confirmed as "abd" gives the differ message and stores nothing.
        String error = (p.length() == 0 && !required) ? null : checkPassword(request, required);
        if (error == null && p.length() > 0)
        {
            GenSecScuUserTable.updPassword(ctx, userId, SecurityContext.hash(p));
        }
        return error;
    }

    /** What is wrong with the posted new password, or null. */
    private static String checkPassword(HttpServletRequest request, boolean required)
    {
        String p = StringUtils.checkString(request.getParameter("new_password"), "");
        if (p.length() == 0)
        {
            return required ? "Type the new password." : null;
        }
        // A missing confirm_password never equals a typed password, so it counts as differing.
        return p.equals(request.getParameter("confirm_password")) ? null : "The new password and its confirmation differ.";
    }

    private static int[] roles(HttpServletRequest request)
    {
        String[] v = request.getParameterValues("role_stat");
        // Each role_stat value becomes an int, with -1 as checkInt's default; for example, "3" and
        // "x" give {3, -1}.
        int[] ids = new int[(v == null) ? 0 : v.length];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = StringUtils.checkInt(v[i], -1);
        }
        return ids;
    }

    /** A parameter of the request, else the attribute of that name (usr_profile passes them so). */
    static String value(HttpServletRequest request, String name)
    {
        // Example: with no doit parameter but an attribute doit=usr_profile, this returns
        // usr_profile. With neither, it returns "", which matches no action.
        String v = StringUtils.checkString(request.getParameter(name), null);
        return (v != null) ? v : StringUtils.checkString((String) request.getAttribute(name), "");
    }
}
