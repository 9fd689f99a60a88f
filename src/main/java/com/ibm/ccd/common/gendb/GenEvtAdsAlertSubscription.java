/*
 * Holds one subscription row as a plain mutable bean. The no-argument constructor leaves the ints
 * at 0 and the strings null for setters to fill. The five-argument one sets every field at once,
 * as GenEvtAdsAlertSubscriptionTable.getById does when it reads a row.
 */
package com.ibm.ccd.common.gendb;

/**
 * A row of tevt_ads_alert_subscription: whom an alert subscription tells besides its owner. Each
 * list is joined by '|'.
 */
public class GenEvtAdsAlertSubscription
{
    private int descId;
    private String userIdList;
    private int cmpId;
    private String distGrps;
    private String dists;

    public GenEvtAdsAlertSubscription()
    {
    }

    /**
     * descId and cmpId together pick the row, and the table class matches on both of them in every
     * WHERE clause.
     */
    public GenEvtAdsAlertSubscription(int descId, String userIdList, int cmpId, String distGrps, String dists)
    {
        this.descId = descId;
        this.userIdList = userIdList;
        this.cmpId = cmpId;
        this.distGrps = distGrps;
        this.dists = dists;
    }

    public int getDescId() { return descId; }
    public void setDescId(int descId) { this.descId = descId; }
    /** User ids. */
    public String getUserIdList() { return userIdList; }
    public void setUserIdList(String userIdList) { this.userIdList = userIdList; }
    public int getCmpId() { return cmpId; }
    public void setCmpId(int cmpId) { this.cmpId = cmpId; }
    /** Distribution group ids. */
    public String getDistGrps() { return distGrps; }
    public void setDistGrps(String distGrps) { this.distGrps = distGrps; }
    /** Distribution ids. */
    public String getDists() { return dists; }
    public void setDists(String dists) { this.dists = dists; }
}
