/*
 * Holds one spec row as four immutable values, filled in by
 * GenCtgSpcSpecificationTable.getByCompany in column order (id, company, name, version) and read
 * back through the getters.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tctg_spc_specification: a spec's id, company, name and version.
 */
public class GenCtgSpcSpecification
{
    private final int id;
    private final int companyId;
    private final String name;
    private final int version;

    public GenCtgSpcSpecification(int id, int companyId, String name, int version)
    {
        this.id = id;
        this.companyId = companyId;
        this.name = name;
        this.version = version;
    }

    public int getId() { return id; }
    public int getCompanyId() { return companyId; }
    public String getName() { return name; }
    public int getVersion() { return version; }
}
