/*
 * Serves one page that creates, edits or shows a workflow definition, which is kept in the session
 * under "workflow" between requests. Each request picks the mode from doit and doit2. It reloads
 * or creates the session workflow when the page is opened or when the posted wfl_id no longer
 * matches it. Unless only viewing, it then copies the posted fields into that workflow. Step
 * actions are forwarded to the step setup page with a back link to this page; any other request
 * renders the form through display, after optionally changing an exit value's next steps or saving
 * the workflow in a transaction.
 */
package jsp_servlet._ccd_workflow;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroup;
import com.ibm.ccd.common.gendb.GenSecObgObjectGroupTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ctrls.SecurityCtrls;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import weblogic.servlet.jsp.JspBase;

/**
 * Workflow setup: makes (doit new_wfl), edits (edit_wfl) or shows (view_wfl) a workflow: its name,
 * description, container type, access control group and steps. The workflow it works on is the
 * session's ("workflow"), which the step setup edits; the page's own posts (save_wfl, next_steps,
 * and the step actions, which go on to the step setup) apply the fields typed to it first. Saved,
 * it returns to the back link.
 */
public final class __workflow_setup extends JspBase
{
    /**
     * Page id of this page, used for its access check, title, URL, look and the back link that the
     * step setup returns through.
     */
    static int subMenu = ResourceList.PAGE_OBJ_WORKFLOW_SETUP;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        // With no logged-in context the page writes nothing and returns.
        AustinContext ctx = UtilBean.getLoggedInContext(request, response);
        if (ctx == null)
        {
            return;
        }
        HttpServletRequest req = new FuzaoRequest(request);
        try
        {
            // Without the page's view privilege nothing is loaded, changed or forwarded, and the
            // response is only the privilege warning.
            boolean allowed = ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"));
            // the title link of the workflows menu page sends none: a new workflow
            String doit = StringUtils.checkString(req.getParameter("doit"), "new_wfl");
            boolean open = doit.equals("new_wfl") || doit.equals("edit_wfl") || doit.equals("view_wfl");
            // doit2 keeps the action the page was opened with: view_wfl shows, the others edit
            boolean view = "view_wfl".equals(open ? doit : req.getParameter("doit2"));
            String doit2 = view ? "view_wfl" : "edit_wfl";
            BackLink backLink = new BackLink(req);
            IWorkflow wfl = (IWorkflow) ctx.getSessionContext().getFromSession("workflow");
            int wflId = StringUtils.checkInt(req.getParameter("wfl_id"), -1);
            // the form posts its workflow's id: another window may since have put another one into the session
            boolean other = !open && req.getParameter("wfl_id") != null && (wfl == null || wfl.getId() != wflId);
            String error = null;
            if (allowed && (open || wfl == null || other))
            {
                // Loads by id when opening for edit or view, or when the session workflow was
                // replaced and the post names a stored id. Otherwise it starts a blank catalog
                // workflow, which also covers a new workflow whose form posted wfl_id=-1 after the
                // session lost it.
                wfl = doit.equals("edit_wfl") || doit.equals("view_wfl") || other && wflId != -1
                    ? ctx.getWorkflowMgr().getWorkflowById(wflId)
                    : ctx.getWorkflowMgr().newWorkflow("", ContainerTypeEnum.CATALOG_ENUM.db);
                // Stored even when null, so the next request finds no workflow and looks it up
                // again.
                ctx.getSessionContext().saveIntoSession("workflow", wfl);
                if (wfl == null)
                {
                    error = ctx.getMessage(ResourceList.WORKFLOW_INFO_NO_WORKFLOWS_AVAILABLE);
                }
            }
            // Every post from the form, step actions included, first copies the typed fields in,
            // so unsaved edits survive the trip to the step setup and back. View mode never
            // changes the workflow.
            if (allowed && !open && !view && wfl != null)
            {
                applyFields(req, wfl);
            }
            String stepName = StringUtils.checkString(req.getParameter("wfl_step_name"), "");
            // The form's script sends add_wfl_step, edit_wfl_step and view_wfl_step. The back link
            // posts doit=show_wfl with the current mode, so the return redisplays the session
            // workflow in the same mode.
            if (allowed && wfl != null && doit.endsWith("_wfl_step"))
            {
                // the step setup works on the session's workflow and comes back here
                BackLink back = backLink.addNewLink(Tools.getURL(ctx, subMenu), ctx.getPageTitle(subMenu),
                    "<input type=hidden name=doit value=show_wfl><input type=hidden name=doit2 value=" + doit2 + ">");
                // The id, name, chosen step name and new back link chain travel as query
                // parameters, the text ones through packQueryString.
                request.getRequestDispatcher(Tools.getURL(ctx, ResourceList.PAGE_OBJ_WORKFLOW_STEP_SETUP) + "?doit=" + doit + "&wfl_id="
                    + wfl.getId() + "&wfl_name=" + StringUtils.packQueryString(wfl.getName()) + "&wfl_step_name=" + StringUtils.packQueryString(stepName) + "&"
                    + BackLink.PARAMETER + "=" + StringUtils.packQueryString(back.getChain())).forward(request, response);
                return;
            }

            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            PrintWriter out = response.getWriter();
            out.println("<html>\n<head>\n<title>" + Tools.displayTitle(ctx, subMenu) + "</title>\n" + ctx.getGUIContext().getLook().getStyleSheet()
                + "\n<script src=\"/js/tools.js\"></script>\n</head>\n<body><div id='contentDiv'>");
            if (!allowed)
            {
                out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING),
                    ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)));
            }
            else if (error != null)
            {
                out.println(UtilBean.showError(ctx, error));
                out.println(backLink.displayBackTable(ctx));
            }
            else
            {
                IWorkflowStep step = wfl.getStep(stepName);
                // Example: next_steps=A*B for exit value done sets that exit's next steps to [A,
                // B]. An empty value gives an empty list rather than the one empty name a plain
                // split would return.
                if (doit.equals("next_steps") && step != null && !view)
                {
                    String next = StringUtils.checkString(req.getParameter("next_steps"), "");
                    step.setNextStepsForExitValue(StringUtils.checkString(req.getParameter("exit_val"), ""),
                        new ArrayList(Arrays.asList(next.length() == 0 ? new String[0] : next.split("\\*"))), false);
                }
                if (doit.equals("save_wfl") && !view)
                {
                    ctx.getDBContext().useTransaction();
                    try
                    {
                        // An id of -1 marks a workflow not yet stored, the same test that keeps
                        // its container type editable; it selects toDB(0), and a stored workflow
                        // gets toDB(2).
                        wfl.toDB((wfl.getId() == -1) ? 0 : 2);
                        ctx.getDBContext().commit();
                        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.getId("WORKFLOW_INFO_WORKFLOW_SAVED"),
                            new Object[] { StringUtils.escapeForHTML(wfl.getName()) })));
                        if (backLink.hasLink())
                        {
                            // With a back link, the page submits the back form right after showing
                            // the result and so leaves this page; without one it stays on the form
                            // below.
                            out.println(backLink.displayBackTable(ctx) + "<script>document.back_link_form.submit();</script>");
                        }
                    }
                    catch (AustinException e)
                    {
                        // Only AustinException is rolled back and shown in the page. Any other
                        // exception reaches the outer catch, and cleanUp in finally still runs.
                        ctx.getDBContext().rollback();
                        out.println(UtilBean.showError(ctx, StringUtils.escapeForHTML(e.getMessage())));
                    }
                }
                // The form is rendered after a save too, so a failed save shows its error above
                // the unchanged fields.
                display(ctx, req, out, wfl, view, doit2, backLink);
            }
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            out.println("</body></html>");
        }
        catch (Exception e)
        {
            throw new ServletException(e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** Puts the fields posted into the workflow: name, description, access control group and, while it is new, container type. */
    private static void applyFields(HttpServletRequest req, IWorkflow wfl)
    {
        // A field absent from the post keeps its value, so a post made without the group drop-down
        // leaves the stored group alone.
        if (req.getParameter("wfl_name") != null)
        {
            wfl.setName(req.getParameter("wfl_name").trim());
        }
        if (req.getParameter("wfl_desc") != null)
        {
            wfl.setDesc(req.getParameter("wfl_desc"));
        }
        if (req.getParameter("object_group_id") != null)
        {
            wfl.setObjectGroupId(StringUtils.checkInt(req.getParameter("object_group_id"), wfl.getObjectGroupId()));
        }
        // Container type changes only while the workflow is unsaved (id -1), which is also the
        // only time display offers its drop-down.
        if (req.getParameter("wfl_container_type") != null && wfl.getId() == -1)
        {
            wfl.setContainerType(req.getParameter("wfl_container_type"));
        }
    }

    /** The workflow's fields and steps in the form wfl_edit, which posts back here, and its buttons. */
    private static void display(AustinContext ctx, HttpServletRequest req, PrintWriter out, IWorkflow wfl, boolean view, String doit2,
        BackLink backLink) throws Exception
    {
        String setup = Tools.getURL(ctx, subMenu);
        String name = StringUtils.escapeForHTML(StringUtils.checkString(wfl.getName(), ""));
        String desc = StringUtils.escapeForHTML(wfl.getDesc());
        String[] types = { ContainerTypeEnum.CATALOG_ENUM.db, ContainerTypeEnum.CATEGORY_TREE_ENUM.db };
        String[] typeNames = { ctx.getMessage(ResourceList.WORKFLOW_INFO_CATALOG), ctx.getMessage(ResourceList.WORKFLOW_INFO_HIERARCHY) };
        // Any container type other than the catalog's shows the hierarchy label.
        String type = typeNames[types[0].equals(wfl.getContainerType()) ? 0 : 1];
        GenSecObgObjectGroup group = GenSecObgObjectGroupTable.getById(ctx, wfl.getObjectGroupId());
        // A group id with no row shows as empty.
        String groupName = (group == null) ? "" : StringUtils.escapeForHTML(group.getName());
        // In view mode the values stay as escaped text; editing turns them into form fields whose
        // names applyFields reads back.
        if (!view)
        {
            name = "<input type=text name=wfl_name size=40 value=\"" + name + "\">";
            desc = "<textarea name=wfl_desc rows=3 cols=60>" + desc + "</textarea>";
            if (wfl.getId() == -1)
            {
                type = UtilBean.dropDown(ctx, "wfl_container_type", types, typeNames, wfl.getContainerType(), "");
            }
            // Without the role-modify privilege the group stays plain text and is never posted, so
            // applyFields leaves it unchanged.
            if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access))
            {
                groupName = SecurityCtrls.newDropDownObgs(ctx, "object_group_id", wfl.getObjectGroupId()).toString();
            }
        }
        String title = ctx.getMessage(view ? ResourceList.WORKFLOW_INFO_VIEW_WORKFLOW_DEFINITION : ResourceList.WORKFLOW_INFO_EDIT_WORKFLOW);
        TableBean fields = new TableBean(req, ctx, subMenu, title, 2, null, null, "");
        fields.addRow(new String[] { ctx.getMessage(ResourceList.WORKFLOW_INFO_NAME), name });
        fields.addRow(new String[] { ctx.getMessage(ResourceList.WORKFLOW_INFO_DESCRIPTION), desc });
        fields.addRow(new String[] { ctx.getMessage(ResourceList.WORKFLOW_INFO_CONTAINER), type });
        fields.addRow(new String[] { ctx.getMessage(ResourceList.WORKFLOW_INFO_ACCESS_CONTROL_GROUP), groupName });

        String[] headers = { ctx.getMessage(ResourceList.WORKFLOW_INFO_NAME), ctx.getMessage(ResourceList.WORKFLOW_INFO_STEP_TYPE),
            ctx.getMessage(ResourceList.WORKFLOW_INFO_EXIT_VALUES) };
        TableBean steps = new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.WORKFLOW_INFO_ALL_STEPS), 3, headers, null, "");
        StringBuffer js = new StringBuffer();
        int suffix = 0;
        // Each outer step gives one row: a link that opens it in the step setup, its type, and one
        // line per exit value listing that exit's next steps.
        for (Iterator i = wfl.getOuterSteps().iterator(); i.hasNext();)
        {
            IWorkflowStep step = (IWorkflowStep) i.next();
            // Escaped for JavaScript and then for HTML because it sits inside an onclick
            // attribute; the function bodies in js are only JS-escaped because they go into a
            // script element.
            String stepJs = StringUtils.escapeForHTML(StringUtils.escapeForJS(step.getName()));
            StringBuffer exits = new StringBuffer();
            for (Iterator e = step.getExitValues().iterator(); e.hasNext();)
            {
                String exit = (String) e.next();
                ArrayList next = step.getNextStepsForExitValue(exit);
                StringBuffer ids = new StringBuffer();
                for (int n = 0; n < next.size(); n++)
                {
                    // Next steps are joined with * just as the next_steps post splits them, and
                    // shown with commas: [A, B] gives A*B and displays A,B.
                    ids.append(n == 0 ? "" : "*").append(next.get(n));
                }
                exits.append(StringUtils.escapeForHTML(exit)).append(" -&gt; ").append(StringUtils.escapeForHTML(ids.toString().replace('*', ',')));
                if (!view)
                {
                    // suffix numbers the exit values across all steps from 1, so each popup button
                    // is tied to its own postNextStepsRes_ function. Example: with step S (exits
                    // ok, fail) and step T (exit ok), the buttons get 1, 2 and 3.
                    suffix++;
                    exits.append(' ').append(UtilBean.getSubmitButtonJS(ctx, "...", "onclick=\"wfl_next_steps(" + suffix + ", '" + stepJs + "', '"
                        + StringUtils.escapeForHTML(StringUtils.escapeForJS(exit)) + "', '" + StringUtils.escapeForHTML(StringUtils.escapeForJS(ids.toString()))
                        + "'); return false;\"", true, ctx.getMessage(ResourceList.getId("WORKFLOW_INFO_NEXT_STEPS"))));
                    // The callback posts the chosen ids as next_steps for this step and exit
                    // value; its names argument is not used.
                    js.append("function postNextStepsRes_").append(suffix).append("(ids, names) { wfl_submit('next_steps', '")
                        .append(StringUtils.escapeForJS(step.getName())).append("', '").append(StringUtils.escapeForJS(exit)).append("', ids); }\n");
                }
                exits.append("<br>");
            }
            // The link posts view_wfl_step or edit_wfl_step with the step's name, which
            // _jspService forwards to the step setup.
            String link = "<a href=\"#\" onclick=\"wfl_submit('" + (view ? "view" : "edit") + "_wfl_step', '" + stepJs + "', '', ''); return false;\">"
                + StringUtils.escapeForHTML(step.getDisplayName()) + "</a>";
            steps.addRow(new String[] { link, step.getStepType().toString(ctx), exits.toString() });
        }

        ButtonList buttons = new ButtonList();
        buttons.addButton(ctx, backLink);
        // Add and save appear only when editing; the back button always appears.
        if (!view)
        {
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                "onclick=\"wfl_submit('add_wfl_step', '', '', ''); return false;\"", true, ctx.getMessage(ResourceList.getId("WORKFLOW_INFO_ADD_STEP"))));
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                "onclick=\"wfl_submit('save_wfl', '', '', ''); return false;\"", true, null));
        }
        // wfl_submit closes any open next-steps popup, fills the hidden fields and posts the form.
        // wfl_next_steps opens the popup with the suffix, workflow id and name, step, exit value
        // and current ids.
        out.println("<script language='JavaScript'>\nvar next_steps_window = null;\n"
            + "function wfl_submit(doit, step, exitVal, nextSteps)\n{\n    if (next_steps_window != null && !next_steps_window.closed) next_steps_window.close();\n"
            + "    var f = document.wfl_edit;\n    f.doit.value = doit;\n    f.wfl_step_name.value = step;\n    f.exit_val.value = exitVal;\n"
            + "    f.next_steps.value = nextSteps;\n    f.submit();\n}\n"
            + "function wfl_next_steps(suffix, step, exitVal, ids)\n{\n    next_steps_window = openTrigoPopupWin('"
            + Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADD_NEXT_STEPS_FOR_WFL_EXIT_VALUES) + "?suffix=' + suffix + '&wfl_id=" + wfl.getId()
            + "&wfl_name=" + StringUtils.escapeForJS(StringUtils.packQueryString(StringUtils.checkString(wfl.getName(), "")))
            + "&step_name=' + encodeURIComponent(step) + '&exit_val=' + encodeURIComponent(exitVal) + '&ids=' + encodeURIComponent(ids));\n}\n"
            + js + "</script>");
        // A plain submit posts doit=show_wfl, which applies the fields and redisplays. doit2
        // carries the mode, and wfl_id lets the next request notice when the session holds another
        // workflow.
        out.println("<form name=wfl_edit method=post action=\"" + setup + "\">\n<input type=hidden name=doit value='show_wfl'>\n"
            + "<input type=hidden name=doit2 value='" + doit2 + "'>\n<input type=hidden name=wfl_id value='" + wfl.getId() + "'>\n"
            + "<input type=hidden name=wfl_step_name value=''>\n<input type=hidden name=exit_val value=''>\n"
            + "<input type=hidden name=next_steps value=''>\n" + backLink.getIntoForm());
        out.println(fields.displayTable());
        out.println(steps.displayTable());
        out.println("</form>");
        out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttons));
        out.println(buttons);
    }
}
