package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_rsm_role_to_script_map: a custom application script a role may run.
 */
public class GenSecRsmRoleToScriptMap
{
    /**
     * There are no setters, and the table offers no update: a changed mapping is stored by
     * deleting and inserting.
     */
    private int companyId;
    private int roleId;
    private String scriptName;

    public GenSecRsmRoleToScriptMap(int companyId, int roleId, String scriptName)
    {
        this.companyId = companyId;
        this.roleId = roleId;
        this.scriptName = scriptName;
    }

    public int getCompanyId() { return companyId; }
    public int getRoleId() { return roleId; }
    public String getScriptName() { return scriptName; }
}
