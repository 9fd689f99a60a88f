package com.ibm.ccd.common.gendb;

/**
 * A row of tsec_scu_user: a user of one company.
 */
public class GenSecScuUser
{
    private int userId;
    private int companyId;
    private String username;
    private String password;
    private String firstName;
    private String lastName;
    private String userEmail;
    private String notifyEmail;
    private int logFlag;

    public GenSecScuUser()
    {
    }

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getCompanyId() { return companyId; }
    public void setCompanyId(int companyId) { this.companyId = companyId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getUserEmail() { return userEmail; }
    public void setUserEmail(String userEmail) { this.userEmail = userEmail; }
    public String getNotifyEmail() { return notifyEmail; }
    public void setNotifyEmail(String notifyEmail) { this.notifyEmail = notifyEmail; }
    public int getLogFlag() { return logFlag; }
    public void setLogFlag(int logFlag) { this.logFlag = logFlag; }
}
