package com.ibm.ccd.common.web.webactions.gen;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The web actions the left pane's explorers call by name: each is a hidden form posting to its
 * page in a target frame, and a script function NAME(f, arguments...) that fills the form's fields
 * with its arguments, in order, and posts it.
 */
class ExplorerWebAction
{
    /** The form NAME_form: doit (when not null) and the fields, posting to the page in the target frame (the page's own when null). */
    static String getForm(AustinContext ctx, BackLink backLink, String target, String name, int page, String doit, String[] fields)
    {
        // The target and doit go through escapeForHTML. The form name goes in as given.
        StringBuffer sb = new StringBuffer("<form name=" + name + "_form method=post action=\"" + Tools.getURL(ctx, page) + "\""
            + (target == null ? "" : " target=\"" + StringUtils.escapeForHTML(target) + "\"") + ">\n");
        if (doit != null)
        {
            sb.append("<input type=hidden name=doit value=\"").append(StringUtils.escapeForHTML(doit)).append("\">\n");
        }
        for (int i = 0; i < fields.length; i++)
        {
            // Field names go in unescaped and are read as f.NAME in the script, so each must be a
            // plain identifier.
            sb.append("<input type=hidden name=").append(fields[i]).append(" value=\"\">\n");
        }
        return sb.append(backLink == null ? "" : backLink.getIntoForm()).append("</form>\n").toString();
    }

    /** The function NAME(f, a0, a1...) that sets field i to argument i (null: empty) and posts f. */
    static String getJSAction(String name, String[] fields)
    {
        StringBuffer sb = new StringBuffer("<script language=\"JavaScript\">\nfunction " + name + "(f");
        for (int i = 0; i < fields.length; i++)
        {
            sb.append(", a").append(i);
        }
        sb.append(")\n{\n");
        for (int i = 0; i < fields.length; i++)
        {
            // "== null" is also true for an omitted argument, so a call with fewer arguments posts
            // the missing fields empty. For example, fields {ctr_id, category_id} give NAME(f, a0,
            // a1), setting f.ctr_id from a0.
            sb.append("    f.").append(fields[i]).append(".value = (a").append(i).append(" == null) ? \"\" : a").append(i).append(";\n");
        }
        return sb.append("    f.submit();\n}\n</script>\n").toString();
    }
}
