package com.ibm.ccd.customization.common;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerPrfPreferences;
import com.ibm.ccd.common.gendb.GenPerPrfPreferencesTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The parameters of one module instance of a home page: the fields of the parameter form, and
 * storing what that form posts (__page_id__, __instance_id__ and the fields).
 */
public class EditParams
{
    /** The form fields of the session user's module instance. */
    public static String getScreenHTML(AustinContext ctx, int instanceId, int subMenu, int companyId, int userId)
        throws SQLException, AustinException
    {
        // Only the user's own instance is found. An unknown instance or a module id that names no
        // type gives the access error.
        GenPerPrfPreferences row = GenPerPrfPreferencesTable.getById(ctx, userId, instanceId);
        ModuleType type = (row == null) ? null : ModuleType.getById(row.getModuleId());
        if (type == null)
        {
            throw new AustinException(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS));
        }
        HashMap params = DataSourceBean.decode(row.getParams());
        StringBuffer sb = new StringBuffer();
        // the form's onSubmit calls it; the fields need no preparation
        sb.append("<script>function setupForSubmit() { return true; }</script>\n");
        sb.append("<table border=0 cellspacing=0 cellpadding=3>");
        sb.append("<tr><td colspan=2><b>").append(StringUtils.escapeForHTML(type.getName(ctx))).append("</b></td></tr>");
        sb.append("<tr><td>").append(ctx.getMessage(ResourceList.getId("CUSTOMIZATION_INFO_MODULE_TITLE")))
            .append("</td><td><input type=text name=\"").append(ModuleType.PARAM_TITLE).append("\" size=40 maxlength=100 value=\"")
            .append(StringUtils.escapeForHTML(StringUtils.checkString((String) params.get(ModuleType.PARAM_TITLE), type.getName(ctx))))
            .append("\"></td></tr>");
        // Shows the stored number of entries, or DEFAULT_ROWS (10) when none or no number is
        // stored.
        sb.append("<tr><td>").append(ctx.getMessage(ResourceList.getId("CUSTOMIZATION_INFO_MODULE_ROWS")))
            .append("</td><td><input type=text name=\"").append(ModuleType.PARAM_ROWS).append("\" size=5 maxlength=4 value=\"")
            .append(StringUtils.checkInt((String) params.get(ModuleType.PARAM_ROWS), ModuleType.DEFAULT_ROWS))
            .append("\"></td></tr>");
        sb.append("</table>");
        return sb.toString();
    }

    /**
     * Stores the parameters the form posted for an instance of the user's page; a request that
     * names no instance of that page changes nothing. An empty title gives back the module's
     * name; a number of entries below 1 is not taken.
     */
    static void saveParams(HttpServletRequest req, AustinContext ctx, int pageId, int userId) throws SQLException
    {
        // A missing or unreadable __instance_id__ falls back to INSTANCE_ID_DEFAULT_VALUE.
        int instanceId = StringUtils.checkInt(req.getParameter("__instance_id__"), GenPerPrfPreferencesTable.INSTANCE_ID_DEFAULT_VALUE);
        GenPerPrfPreferences row = GenPerPrfPreferencesTable.getById(ctx, userId, instanceId);
        // Runs on every home page request, so a request without the form, or one naming an
        // instance of another page, returns here unchanged.
        if (row == null || row.getPageId() != pageId)
        {
            return;
        }
        HashMap params = DataSourceBean.decode(row.getParams());
        // An empty title removes the stored one, so the module's name shows again. A given title
        // is stored trimmed.
        String title = StringUtils.checkString(req.getParameter(ModuleType.PARAM_TITLE), null);
        if (title == null)
        {
            params.remove(ModuleType.PARAM_TITLE);
        }
        else
        {
            params.put(ModuleType.PARAM_TITLE, title.trim());
        }
        // A missing, unreadable or non-positive number keeps the stored value; for example, "0" or
        // "-3" change nothing.
        int rows = StringUtils.checkInt(req.getParameter(ModuleType.PARAM_ROWS), 0);
        if (rows > 0)
        {
            params.put(ModuleType.PARAM_ROWS, String.valueOf(rows));
        }
        // The whole map is written back, so stored parameters other than these two are kept.
        GenPerPrfPreferencesTable.updateParams(ctx, userId, instanceId, DataSourceBean.encode(params));
    }
}
