package com.ibm.ccd.common.security.interfaces;

/**
 * What the pages show of a user: his names, his profile and, for a user kept in a directory, his
 * entry there.
 */
public interface IUserData
{
    int getUserId();

    String getUsername();

    String getFirstName();

    String getLastName();

    String getUserTitle();

    String getUserEmail();

    String getUserAddress();

    String getUserPhone();

    String getUserFax();

    /** Y when the names come from the directory entry. */
    String getLdapFlag();

    /**
     * For a user kept in a directory, as is getLdapServerUrl.
     */
    String getLdapEntryDn();

    String getLdapServerUrl();
}
