/*
 * Runs a custom tool page. The script_id parameter is turned into this page's URL and matched
 * against the custom page entries listed for the user's company and user id. The matching entry's
 * name selects an application script in the document store. That script runs inside a transaction
 * with the page writer bound as out and the request as request, so its output becomes the page
 * body. A request without a match, or without the page's view privilege, is forwarded to the
 * no-privilege page.
 */
package jsp_servlet._utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.customization.common.ModuleType;

import weblogic.servlet.jsp.JspBase;

/**
 * A custom tool (custom_page.jsp?script_id=, the document id of an application script): runs the
 * script, when it is one the user's roles may run as the menus list them, with the request and the
 * page's writer (out), in a transaction; its output is the page, and it may post back here. Other
 * scripts get the no-privilege page.
 */
public final class __custom_page extends JspBase
{
    static int subMenu = ResourceList.PAGE_OBJ_CUSTOM_PAGE;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        AustinContext ctx = UtilBean.getLoggedInContext(request, response);
        if (ctx == null)
        {
            return;
        }
        HttpServletRequest req = new FuzaoRequest(request);
        try
        {
            // Built exactly as an entry's link column must read to match; a missing script_id
            // still yields a link ending in script_id=.
            String link = Tools.getURL(ctx, subMenu) + "?script_id=" + StringUtils.checkString(req.getParameter("script_id"), "");
            String name = null;
            if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
            {
                String[][] tools = ModuleType.CUSTOM_PAGES.getEntries(ctx, ctx.getCompanyId(), ctx.getSecurityContext().getUserId());
                for (int i = 0; i < tools.length; i++)
                {
                    // Example: with entries (A, link1) and (B, link2) and link equal to link2,
                    // name becomes B; when several entries match, the last one wins.
                    name = link.equals(tools[i][1]) ? tools[i][0] : name;
                }
            }
            if (name == null)
            {
                request.getRequestDispatcher(Tools.getURL(ctx, ResourceList.PAGE_OBJ_NO_PRIVILEGE)).forward(request, response);
                return;
            }

            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            PrintWriter out = response.getWriter();
            out.println("<html>\n<head>\n<title>" + StringUtils.escapeForHTML(name) + "</title>\n" + ctx.getGUIContext().getLook().getStyleSheet()
                + "\n<script src=\"/js/tools.js\"></script>\n</head>\n<body><div id='contentDiv'>");
            HashMap bindings = new HashMap();
            bindings.put("out", out);
            bindings.put("request", req);
            // stage picks the message shown on failure: compile-time until the script is loaded,
            // runtime once it is about to run.
            int stage = ResourceList.CONSOLE_INFO_COMPILE_TIME_ERROR;
            ctx.getDBContext().useTransaction();
            try
            {
                // The script path is the application-script directory plus the matched entry's
                // name.
                Script script = Script.getScriptFromDocstore(ctx, null, "/" + ScriptTypeEnum.TRIGO_APP_ENUM.dir + name, true);
                stage = ResourceList.CONSOLE_INFO_RUNTIME_ERROR;
                script.run(ctx, "custom tool " + name, bindings);
                ctx.getDBContext().commit();
            }
            catch (AustinException e)
            {
                // A failing script's writes are rolled back, and the escaped error text and stack
                // follow whatever the script already printed. Other exceptions go to the outer
                // catch.
                ctx.getDBContext().rollback();
                out.println("<b>" + ctx.getMessage(stage) + "</b><br><table border=1 width=\"100%\"><tr><td><b>"
                    + StringUtils.escapeForHTML(String.valueOf(e.getMessage())) + "</b><pre>"
                    + StringUtils.escapeForHTML(Logger.computeThrowableMessage("", e)) + "</pre></td></tr></table>");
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
}
