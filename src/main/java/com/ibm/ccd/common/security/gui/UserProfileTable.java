package com.ibm.ccd.common.security.gui;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The profile part of the user form (usr_info_form): user name, names, title, e-mail, address,
 * phone and fax of the user (empty for a new one); read only while the user is being deleted, with
 * the button that confirms the delete (ok_delete_user_roles_form of the page). On the user's own
 * profile page (usr_profile) it ends with the Save that posts it.
 */
public class UserProfileTable
{
    /** The profile fields: request parameter and label. */
    static final String[][] FIELDS = { { "user_name", "User name" }, { "last_name", "Last name" }, { "first_name", "First name" },
        { "title", "Title" }, { "email", "E-mail" }, { "address", "Address" }, { "phone", "Phone" }, { "fax", "Fax" } };

    /**
     * Empty: this part brings no script of its own.
     */
    public String getJS(AustinContext ctx)
    {
        return "";
    }

    public String getHTML(HttpServletRequest request, AustinContext ctx, int subMenu, String doit, int userId, String newUserName,
        String newFirstName, String newLastName) throws SQLException
    {
        GenSecScuUser u = Checks.isUserIdValid(userId) ? GenSecScuUserTable.getById(ctx, userId) : null;
        // The values follow FIELDS order, last name before first name. A new user gets only the
        // three names; the other fields show empty.
        String[] values = (u == null) ? new String[] { newUserName, newLastName, newFirstName, null, null, null, null, null }
            : new String[] { u.getUsername(), u.getLastName(), u.getFirstName(), u.getUserTitle(), u.getUserEmail(), u.getUserAddress(),
                u.getUserPhone(), u.getUserFax() };
        // Only doit "delete_user" turns the fields to plain text, so no profile field is posted
        // with the delete.
        boolean readOnly = "delete_user".equals(doit);
        TableBean table = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_USER_INFORMATION), 2, null, null, "");
        for (int i = 0; i < FIELDS.length; i++)
        {
            // A null value shows as empty. It is HTML-escaped because it lands in text or in a
            // quoted value attribute.
            String value = StringUtils.escapeForHTML(StringUtils.checkString(values[i], ""));
            table.addRow(new String[] { FIELDS[i][1], readOnly ? value
                : "<input class=\"form\" type=text size=40 name=" + FIELDS[i][0] + " value=\"" + value + "\">" });
        }
        if (u != null)
        {
            // Only "N" shows "No"; any other value, null included, shows "Yes".
            table.addRow(new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_ENABLED), "N".equals(u.getEnabled()) ? "No" : "Yes" });
        }
        // Save appears only on the user's own profile page, and only for a stored user.
        if ("usr_profile".equals(doit) && u != null)
        {
            table.addRow(new String[] { "", UserRoleTable.saveButton(ctx, userId, u.getUsername()) });
        }
        if (readOnly && u != null)
        {
            StringBuffer args = new StringBuffer("\"").append(userId).append('"');
            // After the user id, the values are passed as last name, first name, user name, title,
            // e-mail, address, phone, fax.
            int[] order = { 1, 2, 0, 3, 4, 5, 6, 7 };
            for (int i = 0; i < order.length; i++)
            {
                // JS escaping comes first, then HTML escaping. The browser decodes the
                // single-quoted onclick attribute before the script reads the string literal, so
                // reversing the order would break quotes in a value.
                args.append(", \"").append(StringUtils.escapeForHTML(StringUtils.escapeForJS(StringUtils.checkString(values[order[i]], ""))))
                    .append('"');
            }
            table.addRow(new String[] { "", UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_DELETE_USER),
                "onclick='ok_delete_user_roles_form(" + args + ", \"\"); return false'", true, null) });
        }
        return table.displayTable();
    }
}
