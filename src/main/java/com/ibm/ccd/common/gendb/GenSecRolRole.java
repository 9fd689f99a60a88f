package com.ibm.ccd.common.gendb;

import com.ibm.ccd.element.interfaces.ICacheable;

/**
 * A row of tsec_rol_role: a role of one company, which grants object actions to its users.
 */
public class GenSecRolRole implements ICacheable
{
    /**
     * Until set, the id and company are 0 and the name and description are null.
     */
    private int roleId;
    private int companyId;
    private String roleName;
    private String roleDesc;

    /**
     * The table reader uses this and then fills the role through the setters.
     */
    public GenSecRolRole()
    {
    }

    public int getRoleId() { return roleId; }
    public void setRoleId(int roleId) { this.roleId = roleId; }
    public int getCompanyId() { return companyId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleDesc() { return roleDesc; }
    public void setRoleDesc(String roleDesc) { this.roleDesc = roleDesc; }

    /** The role's name, as a cache names what it keeps. */
    public String getName() { return roleName; }
}
