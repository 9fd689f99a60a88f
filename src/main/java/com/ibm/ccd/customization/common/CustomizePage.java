/*
 * Builds the HTML of a home page's customize form as one string, relying on the surrounding page
 * for the per_form form, its onsubmit check and deletePage(). For a valid page id it loads the
 * user's preference rows for that page, returns an error screen when there are none, and takes the
 * page name from the first row, which a posted page_name overrides. Embedded JavaScript copies
 * module types into the page's module list, removes and reorders entries there, all in the
 * browser. Rows whose module id matches no known type are left out of the list.
 */
package com.ibm.ccd.customization.common;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.austinBeans.DataSourceBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenPerPrfPreferences;
import com.ibm.ccd.common.gendb.GenPerPrfPreferencesTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The customize screen of a home page, written inside the page's per_form: the page name, the
 * list of module types (availableList, values are module ids) and the page's module instances
 * (userList, values are instance ids), with buttons to add, remove and order them, to save and
 * to delete the page.
 */
public class CustomizePage
{
    /**
     * Returns the form markup, or the access error screen when a valid page id has no rows for
     * userId.
     */
    public static String getScreenHTML(HttpServletRequest req, AustinContext ctx, int pageId, int subMenu,
        int companyId, int userId) throws SQLException
    {
        // Stays empty for an invalid page id, so a new page lists no modules and gets no delete
        // button.
        GenPerPrfPreferences[] rows = new GenPerPrfPreferences[0];
        String pageName = ctx.getMessage(ResourceList.GENERAL_INFO_MY_PAGE);
        if (Checks.isPageIdValid(pageId))
        {
            rows = GenPerPrfPreferencesTable.getByPage(ctx, userId, pageId);
            // A valid page id with no rows for this user ends the screen with the access error.
            if (rows.length == 0)
            {
                return UtilBean.showError(ctx, ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS));
            }
            pageName = rows[0].getPageName();
        }
        // A posted page_name takes precedence so a redisplay keeps what the user typed; when it is
        // absent the stored or default name stays.
        pageName = StringUtils.checkString(req.getParameter("page_name"), pageName);

        StringBuffer sb = new StringBuffer();
        // perAddModules copies selected options, so availableList keeps them and a type can be
        // added twice; perRemoveModules walks backwards because clearing an option shifts the
        // later ones; perMoveModule swaps text and value with the neighbour and ignores moves past
        // either end.
        sb.append("<script language='JavaScript'>\n"
            + "function perAddModules(from, to) {\n"
            + "  for (var i = 0; i < from.options.length; i++) {\n"
            + "    if (from.options[i].selected) to.options[to.options.length] = new Option(from.options[i].text, from.options[i].value);\n"
            + "  }\n"
            + "}\n"
            + "function perRemoveModules(list) {\n"
            + "  for (var i = list.options.length - 1; i >= 0; i--) { if (list.options[i].selected) list.options[i] = null; }\n"
            + "}\n"
            + "function perMoveModule(list, step) {\n"
            + "  var i = list.selectedIndex, j = i + step;\n"
            + "  if (i < 0 || j < 0 || j >= list.options.length) return;\n"
            + "  var a = list.options[i], b = list.options[j], t = a.text, v = a.value;\n"
            + "  a.text = b.text; a.value = b.value; b.text = t; b.value = v; list.selectedIndex = j;\n"
            + "}\n"
            + "</script>\n");
        sb.append("<table border=0 cellspacing=0 cellpadding=3>");
        // The name is escaped since it may come straight from the request.
        sb.append("<tr><td colspan=3>").append(ctx.getMessage(ResourceList.getId("CUSTOMIZATION_INFO_PAGE_NAME")))
            .append(" <input type=text name=page_name size=40 maxlength=100 value=\"").append(StringUtils.escapeForHTML(pageName))
            .append("\"></td></tr>");
        sb.append("<tr><td valign=top><b>").append(ctx.getMessage(ResourceList.getId("CUSTOMIZATION_INFO_AVAILABLE_MODULES")))
            .append("</b><br><select name=availableList multiple size=8 style='width:220px'>");
        ModuleType[] types = ModuleType.getTypes();
        for (int i = 0; i < types.length; i++)
        {
            // Options here carry module type ids, so entries copied by perAddModules put type ids
            // into userList beside the instance ids of stored modules.
            sb.append("<option value=\"").append(types[i].getId()).append("\">")
                .append(StringUtils.escapeForHTML(types[i].getName(ctx))).append("</option>");
        }
        sb.append("</select></td><td align=center valign=middle>");
        sb.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
            "onClick='f=document.per_form;perAddModules(f.availableList,f.userList); return false'", true, null)).append("<br><br>");
        sb.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_MAP_REMOVE),
            "onClick='perRemoveModules(document.per_form.userList); return false'", true, null)).append("<br><br>");
        sb.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_UP_BUTTON),
            "onClick='perMoveModule(document.per_form.userList,-1); return false'", true, null)).append("<br><br>");
        sb.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DOWN_BUTTON),
            "onClick='perMoveModule(document.per_form.userList,1); return false'", true, null));
        sb.append("</td><td valign=top><b>").append(ctx.getMessage(ResourceList.getId("CUSTOMIZATION_INFO_MODULES_ON_PAGE")))
            .append("</b><br><select name=userList multiple size=8 style='width:220px'>");
        for (int i = 0; i < rows.length; i++)
        {
            ModuleType type = ModuleType.getById(rows[i].getModuleId());
            if (type == null)
            {
                continue;
            }
            // The title parameter decoded from the row's stored params labels the instance;
            // without one the module type's name is shown.
            HashMap params = DataSourceBean.decode(rows[i].getParams());
            String title = StringUtils.checkString((String) params.get(ModuleType.PARAM_TITLE), type.getName(ctx));
            sb.append("<option value=\"").append(rows[i].getInstanceId()).append("\">")
                .append(StringUtils.escapeForHTML(title)).append("</option>");
        }
        sb.append("</select></td></tr>");
        sb.append("<tr><td colspan=3 align=center>");
        // Saving submits per_form only when its onsubmit handler returns true.
        sb.append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
            "onClick='f=document.per_form;if (f.onsubmit()) f.submit(); return false'", true, null));
        // Delete is offered only for a page that already has stored rows.
        if (rows.length > 0)
        {
            sb.append("&nbsp;").append(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                "onClick='deletePage(); return false'", true, null));
        }
        sb.append("</td></tr></table>");
        return sb.toString();
    }
}
