package com.ibm.ccd.common.austinBeans;

/**
 * The role picked in a wizard step; id -1 until picked.
 */
public class RoleBean
{
    /**
     * -1 means no role is picked yet; setRoleId stores any value without a check.
     */
    private int roleId = -1;
    private String roleName = "";

    public int getRoleId()
    {
        return roleId;
    }

    public void setRoleId(int roleId)
    {
        this.roleId = roleId;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = (roleName == null) ? "" : roleName;
    }
}
