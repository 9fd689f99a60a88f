package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_cmp_company: a company (organization) whose users work in the program.
 */
public class GenSecCmpCompany
{
    /**
     * These are set only by the constructor and there are no setters, so a company read from the
     * table does not change afterwards.
     */
    private int companyId;
    private String companyCode;
    private String companyName;

    public GenSecCmpCompany(int companyId, String companyCode, String companyName)
    {
        this.companyId = companyId;
        this.companyCode = companyCode;
        this.companyName = companyName;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public String getCompanyCode()
    {
        return companyCode;
    }

    public String getCompanyName()
    {
        return companyName;
    }
}
