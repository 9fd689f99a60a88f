package com.ibm.ccd.common.austinBeans;

/**
 * The distributions and distribution groups picked in a wizard step (an export's, an alert
 * subscription's): their ids, each list joined by '|'.
 */
public class DistributionGroupBean
{
    private String dists = "";
    private String distGrps = "";

    /** The distributions' ids joined by '|'. */
    public String getDistsString() { return dists; }
    /**
     * A null is stored as "", meaning none picked, so callers can split without a null check.
     */
    public void setDistsString(String dists) { this.dists = (dists == null) ? "" : dists; }
    /** The groups' ids joined by '|'. */
    public String getDistGrpsString() { return distGrps; }
    public void setDistGrpsString(String distGrps) { this.distGrps = (distGrps == null) ? "" : distGrps; }
}
