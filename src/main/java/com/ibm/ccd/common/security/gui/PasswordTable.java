/*
 * Builds the password rows of the user form and the script that checks them. getHTML and getTable
 * both start from the two empty password inputs made by fields, and only getHTML can add the reset
 * button. That button calls check_reset_password_form with submit true, which expects a form named
 * usr_info_form with new_password, confirm_password and doit fields. So getJS has to be on the
 * same page as getHTML.
 */
package com.ibm.ccd.common.security.gui;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The password part of the user form: the new password twice and, for a stored user, a button
 * that resets his password (doit reset_password). check_reset_password_form(submit, doit2) checks
 * that both entries agree (and, when submit, sends the reset).
 */
public class PasswordTable
{
    public String getJS(AustinContext ctx)
    {
        // Returns true without any check when the form or its new_password field is absent.
        // Unequal entries stop with an alert even when submit is false, while an empty password
        // blocks only the submit.
        return "<script language=\"JavaScript\">\n"
            + "function check_reset_password_form(submit, doit2)\n{\n"
            + "    var f = document.usr_info_form;\n"
            + "    if (f == null || f.new_password == null) return true;\n"
            + "    if (f.new_password.value != f.confirm_password.value)\n    {\n"
            + "        alert(\"" + StringUtils.escapeForJS("The new password and its confirmation differ.") + "\");\n"
            + "        return false;\n    }\n"
            + "    if (submit)\n    {\n"
            + "        if (f.new_password.value == \"\")\n        {\n"
            + "            alert(\"" + StringUtils.escapeForJS("Type the new password.") + "\");\n"
            + "            return false;\n        }\n"
            + "        f.doit.value = \"reset_password\";\n        f.submit();\n    }\n"
            + "    return true;\n}\n</script>\n";
    }

    /** The password fields in the user form; the reset button for a stored user. */
    public String getHTML(HttpServletRequest request, AustinContext ctx, int subMenu, String doit, String doit2, int userId)
    {
        TableBean table = fields(request, ctx, subMenu);
        // No reset button while a user is being added (doit2 add_new_user), or when the id is not
        // a valid user id.
        if (Checks.isUserIdValid(userId) && !"add_new_user".equals(doit2))
        {
            table.addRow(new String[] { "", UtilBean.getSubmitButtonJS(ctx, "Reset password",
                "onclick='check_reset_password_form(true, document.usr_info_form.doit2); return false'", true, null) });
        }
        return table.displayTable();
    }

    /** The password fields alone. */
    public String getTable(HttpServletRequest request, AustinContext ctx, int subMenu, int userId)
    {
        return fields(request, ctx, subMenu).displayTable();
    }

    private static TableBean fields(HttpServletRequest request, AustinContext ctx, int subMenu)
    {
        TableBean table = new TableBean(request, ctx, subMenu, "Password", 2, null, null, "");
        // Both inputs always start empty, since value is never filled from the request. A form
        // shown again therefore asks for the password anew.
        table.addRow(new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_NEW_PASSWORD_LOWERCASE),
            "<input class=\"form\" type=password size=40 name=new_password value=\"\">" });
        table.addRow(new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_CONFIRM_PASSWORD_LOWERCASE),
            "<input class=\"form\" type=password size=40 name=confirm_password value=\"\">" });
        return table;
    }
}
