package com.ibm.ccd.common.security;

import java.sql.SQLException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.InitialDirContext;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.util.Configuration;

/**
 * Reads the profile of a user kept in a directory (ldap flag Y) from his entry (entry DN at the
 * LDAP URL of the user): names, e-mail, title, phone, fax and address. When the directory cannot
 * be reached the stored profile stands.
 */
public class LDAPMgr
{
    private final AustinContext ctx;

    public LDAPMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The user with his directory profile; the user himself when he is not kept in a directory. */
    public GenSecScuUser populateLDAPUserData(GenSecScuUser user)
    {
        // A null user comes back as null. A user not flagged "Y", or lacking a URL or an entry DN,
        // comes back unchanged without any directory call.
        if (user == null || !"Y".equals(user.getLdapFlag()) || user.getLdapServerUrl() == null || user.getLdapEntryDn() == null)
        {
            return user;
        }
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, user.getLdapServerUrl());
        // This is the JNDI connect timeout in milliseconds, default 3000. It is passed as a String
        // because the LDAP provider reads this property as one.
        env.put("com.sun.jndi.ldap.connect.timeout", Configuration.getValue("ldap_timeout", "3000"));
        try
        {
            InitialDirContext dir = new InitialDirContext(env);
            try
            {
                Attributes a = dir.getAttributes(user.getLdapEntryDn());
                // The profile is written onto a freshly read row, not onto the user passed in.
                // Attributes missing from the entry fall back to the passed user's values.
                GenSecScuUser u = GenSecScuUserTable.getById(ctx, user.getUserId());
                u.setFirstName(value(a, "givenName", user.getFirstName()));
                u.setLastName(value(a, "sn", user.getLastName()));
                u.setUserEmail(value(a, "mail", user.getUserEmail()));
                u.setUserTitle(value(a, "title", user.getUserTitle()));
                u.setUserPhone(value(a, "telephoneNumber", user.getUserPhone()));
                u.setUserFax(value(a, "facsimileTelephoneNumber", user.getUserFax()));
                u.setUserAddress(value(a, "postalAddress", user.getUserAddress()));
                return u;
            }
            finally
            {
                // Closing in finally frees the connection whether or not the read or the lookup
                // throws; the return of u still happens after it.
                dir.close();
            }
        }
        catch (NamingException e)
        {
            Logger.getLogger("security").warn("directory entry of " + user.getUsername() + " not read: " + e);
        }
        catch (SQLException e)
        {
            Logger.getLogger("security").warn("user " + user.getUserId() + " not read: " + e);
        }
        // Either failure, directory or database, leaves the passed user as it was.
        return user;
    }

    /** The user of the id with his directory profile; null when there is no such user. */
    public GenSecScuUser populateLDAPUserData(int userId) throws SQLException
    {
        // When no user has the id, the null reaches the first check and comes back as null.
        return populateLDAPUserData(GenSecScuUserTable.getById(ctx, userId));
    }

    private static String value(Attributes attributes, String name, String stored) throws NamingException
    {
        Attribute a = attributes.get(name);
        // Only the first value of a multi-valued attribute is used. An absent attribute, or one
        // whose first value is null, keeps the stored value.
        return (a == null || a.get() == null) ? stored : String.valueOf(a.get());
    }
}
