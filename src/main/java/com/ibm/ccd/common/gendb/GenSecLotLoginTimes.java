package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of tsec_lot_login_times: one session of a user, from login to logout (null while it
 * lasts), how it ended (U: the user signed out, T: it timed out) and the service that served it.
 */
public class GenSecLotLoginTimes
{
    /**
     * Immutable: there are no setters, so ending a session means building a new object with the
     * logout time and method.
     */
    private final int sessionId;
    private final int userId;
    private final int companyId;
    private final Date loginTime;
    private final Date logoutTime;
    private final String logoutMethod;
    private final String serviceName;

    public GenSecLotLoginTimes(int sessionId, int userId, int companyId, Date loginTime, Date logoutTime, String logoutMethod,
        String serviceName)
    {
        this.sessionId = sessionId;
        this.userId = userId;
        this.companyId = companyId;
        this.loginTime = loginTime;
        this.logoutTime = logoutTime;
        this.logoutMethod = logoutMethod;
        this.serviceName = serviceName;
    }

    public int getSessionId() { return sessionId; }
    public int getUserId() { return userId; }
    public int getCompanyId() { return companyId; }
    public Date getLoginTime() { return loginTime; }
    public Date getLogoutTime() { return logoutTime; }
    public String getLogoutMethod() { return logoutMethod; }
    public String getServiceName() { return serviceName; }
}
