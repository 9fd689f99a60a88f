/*
 * Holds one entry processor run. Its identity fields are final. Only status, entry count, digest
 * and completion time can change, and these are exactly the columns
 * GenCtgEprEntryProcessorRunTable.update writes.
 */
package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tctg_epr_entry_processor_run: one run of an entry processor over the entries of a
 * container (status R running, C completed, E error).
 */
public class GenCtgEprEntryProcessorRun
{
    /**
     * This field is final, so the id GenCtgEprEntryProcessorRunTable.insert draws from epr_seq is
     * returned to the caller, not placed here. To update that run, build an object with the
     * returned id.
     */
    private final int runId;
    private final int companyId;
    private final int userId;
    private final String type;
    /**
     * Stored as a one-character string in epr_status and read back from its first character.
     */
    private char status;
    private final int containerId;
    private final String containerType;
    private int entryCnt;
    private String digest;
    private final Date startTime;
    /**
     * Settable after construction, so a run can be created with null here and given its end time
     * when it finishes.
     */
    private Date completionTime;

    public GenCtgEprEntryProcessorRun(int runId, int companyId, int userId, String type, char status, int containerId, String containerType,
        int entryCnt, String digest, Date startTime, Date completionTime)
    {
        this.runId = runId;
        this.companyId = companyId;
        this.userId = userId;
        this.type = type;
        this.status = status;
        this.containerId = containerId;
        this.containerType = containerType;
        this.entryCnt = entryCnt;
        this.digest = digest;
        this.startTime = startTime;
        this.completionTime = completionTime;
    }

    public int getRunId() { return runId; }
    public int getCompanyId() { return companyId; }
    public int getUserId() { return userId; }
    public String getType() { return type; }
    public char getStatus() { return status; }
    public void setStatus(char status) { this.status = status; }
    public int getContainerId() { return containerId; }
    public String getContainerType() { return containerType; }
    public int getEntryCnt() { return entryCnt; }
    public void setEntryCnt(int entryCnt) { this.entryCnt = entryCnt; }
    public String getDigest() { return digest; }
    public void setDigest(String digest) { this.digest = digest; }
    public Date getStartTime() { return startTime; }
    public Date getCompletionTime() { return completionTime; }
    public void setCompletionTime(Date completionTime) { this.completionTime = completionTime; }
}
