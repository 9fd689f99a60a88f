/*
 * Lists the company's roles, optionally preceded by a "-1" none option and optionally without
 * roles that hold Admin__access, and stores the chosen role's id and name on the bean. getOptions
 * queries the roles on every call and, when filtering, asks the security context about each role.
 * choose parses the posted id and keeps the option label as the role name, which getSelection then
 * shows escaped.
 */
package com.ibm.ccd.common.selectBeans;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.austinBeans.RoleBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A wizard step where the user picks a role of the company, kept in the role bean. Roles holding
 * Admin__access (which may do all anyway) can be left out; a first option "none" can be offered.
 */
public class SelectRole extends AbstractSelectBean
{
    private final RoleBean bean;
    private final boolean excludeAdminRoles;
    private final boolean noneOption;

    public SelectRole(AustinContext ctx, RoleBean bean, boolean excludeAdminRoles, boolean noneOption)
    {
        super(ctx, ctx.getMessage(ResourceList.ACG_INFO_ROLE));
        this.bean = bean;
        this.excludeAdminRoles = excludeAdminRoles;
        this.noneOption = noneOption;
    }

    protected String[][] getOptions()
    {
        try
        {
            GenSecRolRole[] roles = GenSecRolRoleTable.getByCompany(ctx, ctx.getCompanyId());
            ArrayList values = new ArrayList();
            ArrayList labels = new ArrayList();
            if (noneOption)
            {
                values.add("-1");
                labels.add(ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED));
            }
            for (int i = 0; i < roles.length; i++)
            {
                // The security check runs once per role, and only when filtering is on. Filtered
                // roles are absent from the values, so a stored admin role id cannot match any
                // option.
                if (excludeAdminRoles
                    && ctx.getSecurityContext().hasAccessToObjectActionForRole(roles[i].getRoleId(), ObjectActionInfo.Admin__access))
                {
                    continue;
                }
                values.add(String.valueOf(roles[i].getRoleId()));
                labels.add(roles[i].getRoleName());
            }
            return new String[][] { (String[]) values.toArray(new String[0]), (String[]) labels.toArray(new String[0]) };
        }
        catch (SQLException e)
        {
            // The database failure is rethrown unchecked because getOptions declares no checked
            // exception.
            throw new RuntimeException("cannot read the roles", e);
        }
    }

    protected void choose(String value, String label)
    {
        // Picking the none option stores id -1 and the none label as the role name.
        bean.setRoleId(Integer.parseInt(value));
        bean.setRoleName(label);
    }

    protected String chosenValue()
    {
        // A role id of -1 maps back to "-1", the value of the none option.
        return String.valueOf(bean.getRoleId());
    }

    public String getSelection()
    {
        return StringUtils.escapeForHTML(bean.getRoleName());
    }
}
