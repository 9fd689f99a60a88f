package com.ibm.ccd.common.context;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.GUIContext;
import com.ibm.ccd.common.context.common.LocalContext;
import com.ibm.ccd.common.context.common.LocaleContext;
import com.ibm.ccd.common.context.common.SecurityContext;
import com.ibm.ccd.common.context.common.SessionContext;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.perf.common.PerfLog;

/**
 * Everything a page needs about its session: the user (security), what is shown (GUI, locale),
 * the database, the session's objects and the performance log. One lives in each HTTP session
 * under the name "ctx".
 */
public class AustinContext
{
    private final DBContext dbContext = new DBContext();
    private final SecurityContext securityContext = new SecurityContext(this);
    private final GUIContext guiContext = new GUIContext();
    private final LocaleContext localeContext = new LocaleContext();
    private final SessionContext sessionContext = new SessionContext();
    private final LocalContext localContext = new LocalContext();
    private final PerfLog perfLog = new PerfLog();
    private boolean valid = true;

    public SecurityContext getSecurityContext()
    {
        return securityContext;
    }

    public GUIContext getGUIContext()
    {
        return guiContext;
    }

    public DBContext getDBContext()
    {
        return dbContext;
    }

    public LocaleContext getLocaleContext()
    {
        return localeContext;
    }

    public SessionContext getSessionContext()
    {
        return sessionContext;
    }

    public LocalContext getLocalContext()
    {
        return localContext;
    }

    public PerfLog getPerfLog()
    {
        return perfLog;
    }

    /** False once the page found the user may not see it. */
    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    /** True for users of the administering company. */
    public boolean isAustin()
    {
        return securityContext.getCompanyId() == SecurityContext.AUSTIN_COMPANY_ID;
    }

    /** The company the user works on. */
    public int getCompanyId()
    {
        return securityContext.getEffCmpId();
    }

    /**
     * Logs in with the credentials a link carries (username, password, company_code), so that a
     * link can open a page in one step.
     */
    public void initializeContextFromRequest(HttpServletRequest request) throws SQLException
    {
        String username = StringUtils.checkString(request.getParameter("username"), null);
        String password = StringUtils.checkString(request.getParameter("password"), null);
        if (username == null || password == null)
        {
            return;
        }
        String company = StringUtils.checkString(request.getParameter("company_code"),
            Configuration.getValue("default_company_code", ""));
        securityContext.validate(username, password, company);
    }

    // resources, pages and menus (TEMPORARY until the resources branch is merged)
    public String getMessage(String key) { return key; }
    public String getMessage(String key, Object[] args) { return key; }
    public String getJavaScriptMessage(String key) { return key; }
    public String getMessageByIdAndLocale(String key, java.util.Locale l) { return key; }
    public com.ibm.ccd.common.locale.MessageBundle.Image getImage(String key) { return new com.ibm.ccd.common.locale.MessageBundle.Image(key); }
    public String getImageString(String key, int w, int h, int b) { return key; }
    public String getPageURL(int p) { return "/x"; }
    public String getPageId(int p) { return "X"; }
    public String getPageTitle(int p) { return "X"; }
    public boolean getPageAustinOnlyFlag(int p) { return false; }
    public boolean getPageAustinOnlyFlag(String p) { return false; }
    public boolean getPageAddFlag(int p) { return false; }
    public boolean getPageBookmarkableFlag(int p) { return false; }
    public com.ibm.ccd.common.menu.TopMenu2 getMenu(int p) { return new com.ibm.ccd.common.menu.TopMenu2(); }
    public java.util.Vector getTopMenus() { return new java.util.Vector(); }
}
