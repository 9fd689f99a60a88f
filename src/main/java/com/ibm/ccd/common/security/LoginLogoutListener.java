/*
 * Takes a new id from lot_seq when the listener is bound into a session, inserts the login row
 * under that id and keeps the id in the instance; on unbind it updates that same row with the
 * logout time and a method picked from the manual-logout flag. setUserLoggedOutManually(true) has
 * to run before the listener leaves the session for the logout to count as the user's own.
 * Database errors are logged, and the connection is cleaned up whether or not the statement fails.
 */
package com.ibm.ccd.common.security;

import java.sql.SQLException;
import java.util.Date;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.util.Configuration;

/**
 * Records a user's login and logout in tsec_lot_login_times: the login when it is put into the
 * session, the logout when the session ends, by the user ("U") or by timeout ("T").
 */
public class LoginLogoutListener implements HttpSessionBindingListener
{
    private final AustinContext ctx;
    /**
     * Stays -1 when nextValue throws, and valueUnbound then writes nothing.
     */
    private int sessionId = -1;
    /**
     * False means a timeout ("T") at unbind.
     */
    private boolean loggedOutManually = false;

    public LoginLogoutListener(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    public void setUserLoggedOutManually(boolean manually)
    {
        loggedOutManually = manually;
    }

    public void valueBound(HttpSessionBindingEvent event)
    {
        DBContext db = ctx.getDBContext();
        try
        {
            sessionId = db.nextValue("lot_seq");
            db.update("INSERT INTO tsec_lot_login_times (lot_session_id, lot_user_id, lot_company_id, lot_login_time,"
                + " lot_service_name) VALUES (?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(sessionId),
                Integer.valueOf(ctx.getSecurityContext().getUserId()), Integer.valueOf(ctx.getSecurityContext().getCompanyId()),
                new Date(), Configuration.getValue("service_name", "appsvr") });
        }
        catch (SQLException e)
        {
            Logger.getLogger("security").error("cannot record the login", e);
        }
        finally
        {
            db.cleanUp();
        }
    }

    public void valueUnbound(HttpSessionBindingEvent event)
    {
        if (sessionId < 0)
        {
            return;
        }
        DBContext db = ctx.getDBContext();
        try
        {
            db.update("UPDATE tsec_lot_login_times SET lot_logout_time = ?, lot_logout_method = ? WHERE lot_session_id = ?",
                new Object[] { new Date(), loggedOutManually ? "U" : "T", Integer.valueOf(sessionId) });
        }
        catch (SQLException e)
        {
            Logger.getLogger("security").error("cannot record the logout", e);
        }
        finally
        {
            db.cleanUp();
        }
    }
}
