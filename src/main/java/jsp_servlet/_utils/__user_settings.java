/*
 * Stores one per-user setting. With the page's view privilege and doit=submit_just_one, the
 * setting named by property_to_submit is saved for instance DEFAULT_INSTANCE with the value
 * property_to_submit_value, and a saved message is shown.
 */
package jsp_servlet._utils;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;

/**
 * User settings (PAGE_OBJ_USER_SETTINGS): doit=submit_just_one stores the user's setting named
 * property_to_submit (e.g. HIDE_LEFT_NAV_PANE, which the main screen sends when the left pane is
 * hidden or shown) as property_to_submit_value.
 */
public final class __user_settings extends weblogic.servlet.jsp.JspBase
{
    /**
     * Page id used for the privilege check, the title and the look.
     */
    static int subMenu = ResourceList.PAGE_OBJ_USER_SETTINGS;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
        AustinContext ctx = UtilBean.getLoggedInContext(request, response);
        if (ctx == null)
        {
            return;
        }
        HttpServletRequest thisRequest = new FuzaoRequest(request);
        // Null when the parameter is missing, which makes the request store nothing.
        String name = StringUtils.checkString(thisRequest.getParameter("property_to_submit"), null);
        // The head is written before the privilege check, so both the warning and an empty result
        // come back as a page.
        response.setContentType("text/html; charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        PrintWriter out = response.getWriter();
        out.println("<html>\n<head>\n<title>" + Tools.displayTitle(ctx, subMenu) + "</title>\n"
            + ctx.getGUIContext().getLook().getStyleSheet() + "\n</head>\n<body>");
        try
        {
            // Without the privilege only the warning is shown and nothing is stored.
            if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
            {
                out.println(ctx.getGUIContext().getLook().displayParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING),
                    ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)));
            }
            else if ("submit_just_one".equals(thisRequest.getParameter("doit")) && name != null)
            {
                // A missing value is stored as an empty string rather than skipped.
                ctx.getSecurityContext().setUserSettingValue(name, "DEFAULT_INSTANCE",
                    StringUtils.checkString(thisRequest.getParameter("property_to_submit_value"), ""));
                out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_SAVED_SUCCESSFULLY)));
            }
        }
        catch (Exception e)
        {
            throw new ServletException(e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // The closing tags follow the finally block, so they are written after a stored setting
        // and after a warning alike.
        out.println("</body>\n</html>");
    }
}
