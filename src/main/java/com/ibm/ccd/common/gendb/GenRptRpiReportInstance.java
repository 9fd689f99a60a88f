package com.ibm.ccd.common.gendb;

/**
 * A row of trpt_rpi_report_instance: a report definition of a company, made of a report script
 * (its type), an input parameters document (whose name is the report's), the distribution its
 * output goes to and the scheduler job that runs it.
 */
public class GenRptRpiReportInstance
{
    private int cmpId;
    private int id;
    private String scriptName;
    private String name;
    private int distributionId;
    private int jobId;

    /**
     * The arguments follow select's column order: company first, then id.
     */
    public GenRptRpiReportInstance(int cmpId, int id, String scriptName, String name, int distributionId, int jobId)
    {
        this.cmpId = cmpId;
        this.id = id;
        this.scriptName = scriptName;
        this.name = name;
        this.distributionId = distributionId;
        this.jobId = jobId;
    }

    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /** The report script, whose name is the report's type. */
    public String getScriptName() { return scriptName; }
    public void setScriptName(String scriptName) { this.scriptName = scriptName; }
    /** The report's name, which is the name of its input parameters document. */
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getDistributionId() { return distributionId; }
    public void setDistributionId(int distributionId) { this.distributionId = distributionId; }
    /**
     * Written to the table only by GenRptRpiReportInstanceTable.updateJobId, and getByJobId looks
     * the definition up by it.
     */
    public int getJobId() { return jobId; }
    public void setJobId(int jobId) { this.jobId = jobId; }
}
