/*
 * Rebuilds a role's action list from the posted screen check boxes. It keeps each held action
 * whose name does not start with PAGE_OBJ_ and adds the view action of each screen whose box came
 * with the request. The role's actions are then replaced with that list, and the change is
 * committed.
 */
package com.ibm.ccd.common.security.gui.common;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecOacObjectAction;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.gui.interfaces.ISecurityAccessInfoViewHandler;

/**
 * Stores the screens a ScreenAccessView form posted for a role: the role's page view actions
 * become the screens checked, its other actions stay. Parameters: the request, doit2, the role id
 * (Integer).
 */
public class ScreenAccessViewHandler implements ISecurityAccessInfoViewHandler
{
    public String handleSecurityAccessInfo(AustinContext ctx, Object[] parameters) throws Exception
    {
        HttpServletRequest request = (HttpServletRequest) parameters[0];
        int roleId = ((Integer) parameters[2]).intValue();
        GenSecRolRole role = ctx.getSecurityContext().getRoleInfo(roleId);
        // An unknown role id returns the invalid-role message and changes nothing.
        if (role == null)
        {
            return ctx.getMessage(ResourceList.SECURITY_ERROR_INVALID_ROLE);
        }
        ArrayList actions = new ArrayList();
        GenSecOacObjectAction[] held = ctx.getSecurityContext().getActionsForRole(roleId, -1);
        for (int i = 0; i < held.length; i++)
        {
            // Every held action named PAGE_OBJ_… is left out whatever its suffix, so afterwards
            // the only page actions are the checked screens' view actions.
            if (!held[i].getName().startsWith("PAGE_OBJ_"))
            {
                actions.add(held[i]);
            }
        }
        ArrayList screens = ScreenAccessView.getScreens(ctx);
        for (int i = 0; i < screens.size(); i++)
        {
            String id = ((String[]) screens.get(i))[0];
            // A browser sends a check box only when it is checked. Example: a role holding
            // non-page action A and view action 12 that posts only screen_15 ends with A and 15.
            if (request.getParameter(ScreenAccessView.SCREEN_PREFIX + id) != null)
            {
                // Only the id comes from the form; the name is left null.
                actions.add(new GenSecOacObjectAction(Integer.parseInt(id), null));
            }
        }
        ctx.getDBContext().useTransaction();
        // The role's own company id is used here, not the caller's.
        ctx.getSecurityContext().replaceObjectActionsForRole(role.getCompanyId(), roleId,
            (GenSecOacObjectAction[]) actions.toArray(new GenSecOacObjectAction[0]), -1);
        ctx.getDBContext().commit();
        return ctx.getMessage(ResourceList.ACG_INFO_PRIVILEGES_FOR_ROLE, new Object[] { role.getRoleName(),
            ctx.getMessage(ResourceList.ACG_INFO_SYSTEM_WIDE_ACCESS) }) + ": " + ctx.getMessage(ResourceList.ACG_INFO_SWA_SUCCESSFULLY_UPDATED);
    }
}
