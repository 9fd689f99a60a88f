package com.ibm.ccd.common.security.gui.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;
import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.gui.interfaces.ISecurityAccessInfoView;
import com.ibm.ccd.common.util.StringUtils;

/**
 * The screens a role may open: one check box (named SCREEN_PREFIX + the view action's id) per page
 * of the program, checked for the pages whose view action the role holds, or all when every
 * screen is to be viewable. For a new role (id below 1) its name and description fields come
 * first. Parameters: doit2, the role id (Integer), view all screens (Boolean).
 */
public class ScreenAccessView implements ISecurityAccessInfoView
{
    /** The prefix of the screens' check boxes. */
    public static final String SCREEN_PREFIX = "screen_";

    public String getView(AustinContext ctx, Object[] parameters) throws Exception
    {
        // parameters[0] (doit2) is not read here. The role id is parameters[1], while the handler
        // reads it from parameters[2].
        int roleId = ((Integer) parameters[1]).intValue();
        // The view-all flag is optional; when absent, only the held screens are checked.
        boolean viewAll = parameters.length > 2 && Boolean.TRUE.equals(parameters[2]);
        StringBuffer sb = new StringBuffer();
        if (roleId <= 0)
        {
            sb.append("<table border=0 cellpadding=2><tr><td><b>").append(ctx.getMessage(ResourceList.ACG_INFO_ROLE_NAME))
                .append("</b></td><td><input class=\"form\" type=text name=mRoleName size=40></td></tr><tr><td><b>")
                .append(ctx.getMessage(ResourceList.ACG_INFO_ROLE_DESCRIPTION))
                .append("</b></td><td><input class=\"form\" type=text name=mRoleDesc size=80></td></tr></table>\n");
        }
        // Held ids as ":3:17:", so the lookup of ":" + id + ":" matches whole ids only: ":1:" is
        // not found in ":11:".
        String held = ":";
        if (roleId > 0)
        {
            GenSecOacObjectAction[] a = ctx.getSecurityContext().getScreenObjectTypeActionsForRole(roleId);
            for (int i = 0; i < a.length; i++)
            {
                held += a[i].getId() + ":";
            }
        }
        final ArrayList screens = getScreens(ctx);
        sb.append("<table border=0 cellpadding=1>\n");
        for (int i = 0; i < screens.size(); i++)
        {
            String[] s = (String[]) screens.get(i);
            boolean checked = viewAll || held.indexOf(":" + s[0] + ":") >= 0;
            // The box is named screen_<id>, which ScreenAccessViewHandler reads back.
            sb.append("<tr><td><input type=checkbox name=").append(SCREEN_PREFIX).append(s[0]).append(checked ? " checked" : "")
                .append("></td><td>").append(StringUtils.escapeForHTML(s[1])).append("</td></tr>\n");
        }
        sb.append("</table>\n");
        return sb.toString();
    }

    /** {view action id, page title} of each page, by title. */
    static ArrayList getScreens(AustinContext ctx)
    {
        GenSecOacObjectAction[] all = ObjectActionInfo.getObjectActions();
        ArrayList screens = new ArrayList();
        for (int i = 0; i < all.length; i++)
        {
            String name = all[i].getName();
            // Only page view actions count, named PAGE_OBJ_<page>__view.
            if (name.startsWith("PAGE_OBJ_") && name.endsWith("__view"))
            {
                // "PAGE_OBJ_X__view" gives the page "PAGE_OBJ_X".
                String page = name.substring(0, name.length() - "__view".length());
                String title = AustinPage.getPage(page).getTitle();
                // A page without a title is listed under its page name.
                screens.add(new String[] { String.valueOf(all[i].getId()), (title == null || title.length() == 0) ? page : title });
            }
        }
        // Sorted by title ignoring case.
        Collections.sort(screens, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((String[]) a)[1].compareToIgnoreCase(((String[]) b)[1]);
            }
        });
        return screens;
    }
}
