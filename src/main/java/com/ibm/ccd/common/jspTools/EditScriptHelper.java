package com.ibm.ccd.common.jspTools;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

import com.ibm.ccd.common.austinBeans.ScriptBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.interpreter.engine.ScriptError;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;

/**
 * The script editor (edit_script): a script of a kind (script_type: its number or db name) is kept
 * in the document store under the kind's folder by its name (script_name, or sel_script_name).
 * doit view shows it; edit (the default) shows it in an editor whose form posts doit save, which
 * stores it (a new one, doit new_script or new_script=true, takes the name typed and may not
 * replace another; it is stored through the session's script bean of its kind, with the spec and
 * catalogs the wizard that opened the editor set there, so that wizard's script step offers it) and
 * tells its compile errors. Only a user who may create and modify scripts edits them.
 */
public class EditScriptHelper
{
    private final AustinContext ctx;
    private final HttpServletRequest request;
    private final JspWriter out;
    private final int subMenu;

    public EditScriptHelper(AustinContext ctx, HttpServletRequest request, JspWriter out, int subMenu)
    {
        this.ctx = ctx;
        this.request = request;
        this.out = out;
        this.subMenu = subMenu;
    }

    public void display() throws Exception
    {
        String typeParam = StringUtils.checkString(request.getParameter("script_type"), "");
        // The type is looked up by number first. A value that is not a number reads as -1, and
        // then the lookup is by db name.
        ScriptTypeEnum type = ScriptTypeEnum.getEnumFromNum(StringUtils.checkInt(typeParam, -1));
        if (type == null)
        {
            type = ScriptTypeEnum.getEnumFromDbName(typeParam);
        }
        // script_name wins over sel_script_name. With neither, the name is empty and nothing is
        // loaded.
        String name = StringUtils.checkString(request.getParameter("script_name"), StringUtils.checkString(request.getParameter("sel_script_name"), ""));
        String doit = StringUtils.checkString(request.getParameter("doit"), "edit");
        // Either new_script=true or doit new_script marks a new script.
        boolean isNew = "true".equals(request.getParameter("new_script")) || "new_script".equals(doit);
        // doit view is always read-only, even for a user with the permission. Without the
        // permission, a save post falls through to loading the stored script.
        boolean mayEdit = ctx.getSecurityContext().hasAccess(ObjectActionInfo.Script__create_modify_scripts) && !"view".equals(doit);
        BackLink back = new BackLink(request);
        if (type == null)
        {
            // typeParam is echoed from the request, so it is HTML-escaped.
            out.println(UtilBean.showError(ctx, "Unknown script type " + StringUtils.escapeForHTML(typeParam)));
            out.println(back.displayBackTable(ctx));
            return;
        }
        String content = null;
        if ("save".equals(doit) && mayEdit)
        {
            content = StringUtils.checkString(request.getParameter("script_content"), "");
            // On a refused save, content keeps what was typed, so the textarea shows it again
            // rather than the stored text.
            String error = save(type, name, content, isNew);
            if (error == null)
            {
                // After a save the form posts as an existing script. Saving again then overwrites,
                // where a new script would be refused because the name is taken.
                isNew = false;
            }
            else
            {
                out.println(UtilBean.showError(ctx, error));
            }
        }
        else if (!isNew && name.length() > 0)
        {
            // A missing document shows an error, and the editor opens empty.
            IDoc doc = ctx.getDocStoreMgr().get(path(type, name), false);
            if (doc == null)
            {
                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.DOCSTORE_ERROR_NO_DOC_DB)));
            }
            else
            {
                content = doc.getContent();
            }
        }
        out.println("<form method=post name=edit_script_form action=\"" + Tools.getURL(ctx, subMenu) + "\">");
        // The hidden doit=save makes any post of this form a save. new_script carries over whether
        // the script is new.
        out.println("<input type=hidden name=doit value=save><input type=hidden name=script_type value=\"" + type.num + "\">"
            + "<input type=hidden name=new_script value=\"" + isNew + "\">" + back.getIntoForm());
        TableBean table = new TableBean(request, ctx, subMenu, type.toString(ctx), 2, null, null, "");
        String escapedName = StringUtils.escapeForHTML(name);
        // The name can be typed only for a new script by an editor. Otherwise it is shown as text
        // and posted in a hidden field.
        table.addRow(new String[] { ctx.getMessage(ResourceList.GENERAL_INFO_NAME), (isNew && mayEdit)
            ? "<input class=\"form\" type=text size=60 name=script_name value=\"" + escapedName + "\">"
            : escapedName + "<input type=hidden name=script_name value=\"" + escapedName + "\">" });
        table.addRow(new String[] { "", "<textarea name=script_content rows=25 cols=100 wrap=off" + (mayEdit ? "" : " readonly") + ">"
            + StringUtils.escapeForHTML(StringUtils.checkString(content, "")) + "</textarea>" });
        out.println(table.displayTable());
        out.println("</form>");
        ButtonList buttons = new ButtonList();
        buttons.addButton(ctx, back);
        if (mayEdit)
        {
            buttons.addButton(UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "edit_script_form", true, null));
        }
        out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttons));
        out.println(buttons);
    }

    /** Stores the script; what went wrong, or null. A script that does not compile is stored and its errors shown. */
    private String save(ScriptTypeEnum type, String name, String content, boolean isNew) throws Exception
    {
        // The name becomes the last part of the document path, so it must be non-empty and free of
        // '/'.
        if (name.length() == 0 || name.indexOf('/') >= 0)
        {
            return "Type the script's name (without '/').";
        }
        String path = path(type, name);
        // A new script may not take the name of a stored one; an existing one is overwritten
        // without this check.
        if (isNew && ctx.getDocStoreMgr().get(path, false) != null)
        {
            return "A script named " + StringUtils.escapeForHTML(name) + " already exists.";
        }
        // If toDB or setContent throws before commit, the rollback in finally undoes the partial
        // write.
        ctx.getDBContext().useTransaction();
        try
        {
            if (isNew)
            {
                // A new script goes through the session's script bean of its kind, which carries
                // the spec and catalogs the opening wizard set there.
                ScriptBean bean = SessionBeanBasket.getScriptBean(ctx, type.num);
                bean.setName(name);
                bean.setContent(content);
                bean.toDB(ctx);
            }
            else
            {
                // An existing script's document at the path gets the new content directly.
                ctx.getDocStoreMgr().create(path, true).setContent(content);
            }
            ctx.getDBContext().commit();
        }
        finally
        {
            ctx.getDBContext().rollback();
        }
        ArrayList errors = new ArrayList();
        try
        {
            // Compiling happens only after the script is stored, so a script with errors is still
            // saved. buildScript fills errors as it fails.
            ScriptCache.getInstance().buildScript(ctx, content, false, errors, path, false);
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SELECTBEANS_INFO_SUCCESSFULLY_SAVED)));
        }
        catch (AustinException e)
        {
            StringBuffer sb = new StringBuffer(ctx.getMessage(ResourceList.CONSOLE_INFO_COMPILE_TIME_ERROR));
            for (int i = 0; i < errors.size(); i++)
            {
                // Compile messages are HTML-escaped before they are shown.
                sb.append("<br>").append(StringUtils.escapeForHTML(((ScriptError) errors.get(i)).toString(ctx)));
            }
            out.println(UtilBean.showError(ctx, sb.toString()));
        }
        // Null even when compiling failed, so the caller treats the script as saved and no longer
        // new.
        return null;
    }

    private static String path(ScriptTypeEnum type, String name)
    {
        // With '/' barred from name (checked in save), the script sits directly in type.dir under
        // the root.
        return "/" + type.dir + name;
    }
}
