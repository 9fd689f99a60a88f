package com.ibm.ccd.customization.common;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.Look;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenPerPrfPreferences;
import com.ibm.ccd.common.gendb.GenPerPrfPreferencesTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The user's home pages ("My Page"): the list of his pages and the module instances of one page,
 * each in a titled box with buttons to edit its parameters and to fold it. The boxes post to
 * the forms of the home page: my_home_form (instance_id, minimized) and edit_form (instance_id).
 */
public class MyHome
{
    /** {page id, page name} of each of the user's pages. */
    public static String[][] getUserPages(AustinContext ctx, int userId) throws SQLException
    {
        return GenPerPrfPreferencesTable.getPages(ctx, userId);
    }

    /** Folds ("1") or unfolds ("0") one of the session user's module instances. */
    public static void updateMinimizeValue(AustinContext ctx, String value, int instanceId) throws SQLException
    {
        // Uses the session user rather than a passed id, so only the session user's instances
        // change.
        GenPerPrfPreferencesTable.updateMinimized(ctx, ctx.getSecurityContext().getUserId(), instanceId, value);
    }

    /**
     * One table row per module instance of the page, in page order. The parameters that the
     * module parameter form posts here (PAGE_OBJ_SAVE_PARAMS) are stored first.
     */
    public static String getModulesHTML(HttpServletRequest req, AustinContext ctx, int pageId, int subMenu,
        int companyId, int userId) throws SQLException, AustinException
    {
        // An invalid page id gives no boxes and saves nothing that was posted.
        if (!Checks.isPageIdValid(pageId))
        {
            return "";
        }
        // Saved before the rows are read, so the boxes in this same response already show the new
        // title and number.
        EditParams.saveParams(req, ctx, pageId, userId);
        Look look = ctx.getGUIContext().getLook();
        GenPerPrfPreferences[] rows = GenPerPrfPreferencesTable.getByPage(ctx, userId, pageId);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < rows.length; i++)
        {
            ModuleType type = ModuleType.getById(rows[i].getModuleId());
            if (type == null)
            {
                continue;
            }
            HashMap params = DataSourceBean.decode(rows[i].getParams());
            String title = StringUtils.checkString((String) params.get(ModuleType.PARAM_TITLE), type.getName(ctx));
            // Only "1" counts as folded; null or any other value is open.
            boolean minimized = "1".equals(rows[i].getMinimized());
            int id = rows[i].getInstanceId();
            String edit = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON),
                "onClick='f=document.edit_form;f.instance_id.value=" + id + ";f.submit(); return false'", true, null);
            // Posts the box's current state ("1" folded, "0" open) with its instance id.
            String fold = UtilBean.getSubmitButtonJS(ctx,
                ctx.getMessage(ResourceList.getId(minimized ? "CUSTOMIZATION_INFO_RESTORE" : "CUSTOMIZATION_INFO_MINIMIZE")),
                "onClick='f=document.my_home_form;f.instance_id.value=" + id + ";f.minimized.value=\"" + (minimized ? "1" : "0")
                + "\";f.submit(); return false'", true, null);
            sb.append("<tr><td>");
            sb.append(look.startNamedParagraph(subMenu, StringUtils.escapeForHTML(title), -1,
                "<td align=right nowrap>" + edit + "&nbsp;" + fold + "</td>"));
            // A folded box fetches no entries, so the module's queries are skipped.
            if (!minimized)
            {
                // The stored number, or DEFAULT_ROWS when none is stored.
                int max = StringUtils.checkInt((String) params.get(ModuleType.PARAM_ROWS), ModuleType.DEFAULT_ROWS);
                sb.append(getEntriesHTML(ctx, type.getEntries(ctx, companyId, userId), max));
            }
            sb.append(look.endParagraph());
            sb.append("</td></tr>\n");
        }
        return sb.toString();
    }

    /** The first max entries as links, or the "none available" text. */
    private static String getEntriesHTML(AustinContext ctx, String[][] entries, int max)
    {
        // The "none available" text shows only when there are no entries at all. A max of 0 gives
        // an empty table.
        if (entries.length == 0)
        {
            return ctx.getMessage(ResourceList.GENERAL_INFO_NONE_AVAILABLE);
        }
        StringBuffer sb = new StringBuffer("<table border=0 cellspacing=0 cellpadding=2 width='100%'>");
        for (int i = 0; i < entries.length && i < max; i++)
        {
            // Both link and text are escaped, since entries come from scripts, alerts and
            // selections.
            sb.append("<tr><td><a href=\"").append(StringUtils.escapeForHTML(entries[i][1])).append("\">")
                .append(StringUtils.escapeForHTML(entries[i][0])).append("</a></td></tr>");
        }
        sb.append("</table>");
        return sb.toString();
    }
}
