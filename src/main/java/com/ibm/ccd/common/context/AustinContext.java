package com.ibm.ccd.common.context;

import java.sql.SQLException;

import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.context.common.DateContext;
import com.ibm.ccd.common.context.common.GUIContext;
import com.ibm.ccd.common.context.common.LocalContext;
import com.ibm.ccd.common.context.common.LocaleContext;
import com.ibm.ccd.common.context.common.SecurityContext;
import com.ibm.ccd.common.context.common.SessionContext;
import com.ibm.ccd.common.context.interfaces.IDateContext;
import com.ibm.ccd.common.locale.AustinPage;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.security.LDAPMgr;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.content.common.CtgViewMgr;
import com.ibm.ccd.content.common.LockMgr;
import com.ibm.ccd.content.common.LookupTableMgr;
import com.ibm.ccd.docstore.common.DocStoreMgr;
import com.ibm.ccd.rendering.common.RenderingMgr;
import com.ibm.ccd.report.common.ReportMgr;
import com.ibm.ccd.perf.common.PerfLog;

/**
 * Everything a page needs about its session: the user (security), what is shown (GUI, locale),
 * the database, the session's objects and the performance log. One lives in each HTTP session
 * under the name "ctx".
 */
public class AustinContext
{
    private final DBContext dbContext = new DBContext();
    /**
     * Fields are set in the order written and each manager gets this context while it is still
     * being built, so a constructor here sees null for any field declared after it.
     */
    private final SecurityContext securityContext = new SecurityContext(this);
    private final GUIContext guiContext = new GUIContext(this);
    private final LocaleContext localeContext = new LocaleContext();
    private final SessionContext sessionContext = new SessionContext();
    private final LocalContext localContext = new LocalContext();
    private final PerfLog perfLog = new PerfLog(this);
    private final CatalogMgr catalogMgr = new CatalogMgr(this);
    private final DocStoreMgr docStoreMgr = new DocStoreMgr(this);
    private final LockMgr lockMgr = new LockMgr(this);
    private final LookupTableMgr lkpMgr = new LookupTableMgr(this);
    private final RenderingMgr renderingMgr = new RenderingMgr(this);
    private final LDAPMgr ldapMgr = new LDAPMgr(this);
    private final CtgViewMgr ctgViewMgr = new CtgViewMgr(this);
    private final DateContext dateContext = new DateContext(this);
    private final ReportMgr reportMgr = new ReportMgr(this);
    private final com.ibm.ccd.element.common.EntryProcessorStatusMgr entryProcessorStatusMgr = new com.ibm.ccd.element.common.EntryProcessorStatusMgr();
    /**
     * Starts true; a page sets it false once it finds the user may not see it.
     */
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

    /** The session's dates: the user's time zone and language. */
    public IDateContext getDateContext()
    {
        return dateContext;
    }

    /**
     * Forgets what the session kept of the company the user worked on (wizard choices, objects
     * kept between pages), after the user switched to another company.
     */
    public void cleanContextForNewUser()
    {
        // Only the session context is cleared; the user, locale, database and managers stay as
        // they are.
        sessionContext.clear();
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
        // Compares the login company, not the effective one that getCompanyId returns, so
        // switching company does not change the answer.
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
        // Both username and password must be given; otherwise nothing is done and the session
        // stays as it was.
        if (username == null || password == null)
        {
            return;
        }
        // With no company_code in the link, the setting default_company_code is used.
        String company = StringUtils.checkString(request.getParameter("company_code"),
            Configuration.getValue("default_company_code", ""));
        securityContext.validate(username, password, company);
    }

    // the content model

    /** Specs, catalogs and hierarchies. */
    public CatalogMgr getCatalogMgr()
    {
        return catalogMgr;
    }

    /** The document store. */
    public DocStoreMgr getDocStoreMgr()
    {
        return docStoreMgr;
    }

    /** The locks of catalogs and hierarchies. */
    public LockMgr getLockMgr()
    {
        return lockMgr;
    }

    /** Lookup tables and their rows. */
    public LookupTableMgr getLkpMgr()
    {
        return lkpMgr;
    }

    /** The session's stand-alone widgets. */
    public RenderingMgr getRenderingMgr()
    {
        return renderingMgr;
    }

    // administration

    /** The profiles of users kept in a directory. */
    public LDAPMgr getLDAPMgr()
    {
        return ldapMgr;
    }

    /** What separates the categories of a category's path as shown (setting category_path_delimiter). */
    public String getCategoryDisplayPathDelimiter()
    {
        // Read from the configuration on each call; "/" when the setting is absent.
        return Configuration.getValue("category_path_delimiter", "/");
    }

    /** Views of catalogs and hierarchies, and the access privileges of roles to them. */
    public CtgViewMgr getCtgViewMgr()
    {
        return ctgViewMgr;
    }

    // reports

    /** The reports of the company. */
    public ReportMgr getReportMgr()
    {
        return reportMgr;
    }

    // items

    /** How far the entry processors running now are. */
    public com.ibm.ccd.element.common.EntryProcessorStatusMgr getEntryProcessorStatusMgr()
    {
        return entryProcessorStatusMgr;
    }

    // resources, pages and menus

    public String getMessage(int key)
    {
        // Null arguments: the message as it stands.
        return MessageBundle.getMessage(key, null);
    }

    public String getMessage(int key, Object[] args)
    {
        return MessageBundle.getMessage(key, args);
    }

    public String getJavaScriptMessage(int key)
    {
        return MessageBundle.getJavaScriptMessage(key);
    }

    public String getMessageByIdAndLocale(int key, Locale locale)
    {
        return MessageBundle.getMessage(key, null);
    }

    public MessageBundle.Image getImage(int key)
    {
        return MessageBundle.getImage(key);
    }

    public MessageBundle.Image getImage(int key, String name)
    {
        return MessageBundle.getImage(key, name);
    }

    public MessageBundle.Image getMap(int key)
    {
        // Same lookup as getImage(key).
        return MessageBundle.getImage(key);
    }

    public String getImageSrc(int key)
    {
        return MessageBundle.getImage(key).getSrc();
    }

    public String getImageString(int key)
    {
        return MessageBundle.getImage(key).toString();
    }

    public String getImageString(int key, int width, int height, int border)
    {
        return MessageBundle.getImage(key).toString(null, width, height, null, border, null);
    }

    public String getImageString(int key, int width, int height, String align)
    {
        return MessageBundle.getImage(key).toString(width, height, align);
    }

    public String getImageString(int key, String align, int border)
    {
        return MessageBundle.getImage(key).toString(null, -1, -1, align, border, null);
    }

    public String getImageString(int key, String align, String title, int border)
    {
        return MessageBundle.getImage(key).toString(title, -1, -1, align, border, null);
    }

    public String getImageString(int key, String alt, int width, int height, String align, int border)
    {
        return MessageBundle.getImage(key).toString(alt, width, height, align, border, null);
    }

    public String getImageString(int key, String alt, int width, int height, String align, String name)
    {
        return MessageBundle.getImage(key).toString(alt, width, height, align, 0, name);
    }

    public AustinPage getPage(int page)
    {
        return AustinPage.getPage(page);
    }

    public String getPageId(int page)
    {
        return AustinPage.getPage(page).getId();
    }

    public String getPageURL(int page)
    {
        return AustinPage.getPage(page).getURL();
    }

    public String getPageTitle(int page)
    {
        return AustinPage.getPage(page).getTitle();
    }

    public String getPageDescription(int page)
    {
        return AustinPage.getPage(page).getDescription();
    }

    /**
     * Same as getPageTitle.
     */
    public String getPageName(int page)
    {
        return AustinPage.getPage(page).getTitle();
    }

    public boolean getPageAustinOnlyFlag(int page)
    {
        return AustinPage.getPage(page).getAustinOnlyFlag();
    }

    public boolean getPageAustinOnlyFlag(String pageId)
    {
        return AustinPage.getPage(pageId).getAustinOnlyFlag();
    }

    public boolean getPageAddFlag(int page)
    {
        return AustinPage.getPage(page).getAddFlag();
    }

    public boolean getPageBookmarkableFlag(int page)
    {
        return AustinPage.getPage(page).getBookmarkableFlag();
    }

    public String getPageColorScheme(int page)
    {
        return TopMenu2.getMenu(page).getColorSchemeName();
    }

    public TopMenu2 getMenu(int page)
    {
        return TopMenu2.getMenu(page);
    }

    public Vector getTopMenus()
    {
        return TopMenu2.getTopMenus();
    }

    // imports, exports, queues and web services

    /** The message queues of the company. */
    public com.ibm.ccd.connectivity.common.QueueManager getQueueMgr()
    {
        // A new manager on each call, unlike the managers kept in fields, so nothing it holds
        // carries over between calls.
        return new com.ibm.ccd.connectivity.common.QueueManager(this);
    }

    /**
     * Set after every field above it, so their constructors would find getWorkflowMgr returning
     * null.
     */
    private final com.ibm.ccd.workflow.common.WorkflowMgr workflowMgr = new com.ibm.ccd.workflow.common.WorkflowMgr(this);

    // workflows

    /** Workflows and collaboration areas. */
    public com.ibm.ccd.workflow.common.WorkflowMgr getWorkflowMgr()
    {
        return workflowMgr;
    }
}
