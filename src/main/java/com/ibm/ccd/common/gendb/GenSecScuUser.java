/*
 * Carries one user's record between the user table and security code that works through IUserData.
 * It has a no-argument constructor and getter and setter pairs, which GenSecScuUserTable fills
 * column by column when reading and reads back when inserting or updating. Nothing here checks
 * values. enabled starts as Y and ldapFlag as N, so a new object stands for an enabled,
 * non-directory user until these are set.
 */
package com.ibm.ccd.common.gendb;

import com.ibm.ccd.common.security.interfaces.IUserData;

/**
 * A row of tsec_scu_user: a user of one company, with his profile.
 */
public class GenSecScuUser implements IUserData
{
    /**
     * Stays 0 until set; an insert through the user table draws a new id from scu_seq when it is 0
     * or less.
     */
    private int userId;
    private int companyId;
    private String username;
    /**
     * Kept as stored in scu_password; this class neither hashes nor compares it.
     */
    private String password;
    private String firstName;
    private String lastName;
    private String userEmail;
    private String notifyEmail;
    /**
     * Written to scu_log_flag; the user table's setActivityLogging methods copy it to one user, to
     * one company or to all users.
     */
    private int logFlag;
    private String userTitle;
    private String userAddress;
    private String userPhone;
    private String userFax;
    private String enabled = "Y";
    private String ldapFlag = "N";
    private String ldapEntryDn;
    /**
     * Together with ldapEntryDn, only read from or written to the table; this class does not use
     * either one.
     */
    private String ldapServerUrl;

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
    public String getUserTitle() { return userTitle; }
    public void setUserTitle(String userTitle) { this.userTitle = userTitle; }
    public String getUserAddress() { return userAddress; }
    public void setUserAddress(String userAddress) { this.userAddress = userAddress; }
    public String getUserPhone() { return userPhone; }
    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }
    public String getUserFax() { return userFax; }
    public void setUserFax(String userFax) { this.userFax = userFax; }
    /** Y or N: a disabled user cannot log in. */
    public String getEnabled() { return enabled; }
    /**
     * Stored as given, with no check that the value is Y or N.
     */
    public void setEnabled(String enabled) { this.enabled = enabled; }
    /** Y when the user's names come from the directory. */
    public String getLdapFlag() { return ldapFlag; }
    public void setLdapFlag(String ldapFlag) { this.ldapFlag = ldapFlag; }
    public String getLdapEntryDn() { return ldapEntryDn; }
    public void setLdapEntryDn(String ldapEntryDn) { this.ldapEntryDn = ldapEntryDn; }
    public String getLdapServerUrl() { return ldapServerUrl; }
    public void setLdapServerUrl(String ldapServerUrl) { this.ldapServerUrl = ldapServerUrl; }
}
