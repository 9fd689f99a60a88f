/*
 * Serves the page that edits one categorization rule: it applies the change a post asks for, then
 * redraws the rule's input table, its hidden state fields and a drill-down category tree.
 * _jspService takes or creates the session's AustinContext and forwards to login when that context
 * is not valid. When the page privilege is missing, it shows a warning instead of the editor. The
 * doit parameter picks the action: submit_cmd stores attributes, keywords and the regexp flag,
 * while add_categ and del_categ change the rule's mapped categories. Static markup goes through
 * _writeText, which reuses bytes encoded at class load while the response charset allows it.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCmcCategmapCategories;
import com.ibm.ccd.common.gendb.GenCtgCmcCategmapCategoriesTable;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetail;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetailTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.CategoryTreeView;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * One instance answers every request for the page, so per-request data lives in locals and in the
 * session's context. The class's own fields are all static and are shared by every request.
 */
public final class __ctm_rule_detail extends JspBase
        implements StaleIndicator {
/**
 * Page identifier that keys everything page-specific below: the privilege and Austin-only checks,
 * menu and breadcrumb lookup, title, activity-log row, perf-log labels and the performance table.
 * It is static and not final, so an assignment anywhere would change it for every request at once.
 */
static int subMenu = ResourceList.PAGE_OBJ_CTM_RULE_DETAIL;


/**
 * Returns true if the underlying JSP source has been updated.
 */
public boolean _isStale() {
    // The servlet context is cast to the container's StaleChecker. In a context that does not
    // implement it, the cast throws ClassCastException before any check runs.
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
    long lastModified = 0;

    lastModified = 0;
    // Checks the page source first, then each included fragment in turn. The first stale resource
    // returns true at once and the rest are not asked. The other three arguments are passed
    // through to the checker unchanged.
    if (sci.isResourceStale("/ccd_content/ctm_rule_detail.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // Reached only when none of the six resources reports itself stale.
    return false;
}


/**
 * Runs the same six checks as _isStale against a checker the caller supplies, so it needs neither
 * an instance nor a servlet config. The two lists must be kept identical or the two methods will
 * disagree about staleness.
 */
public static boolean _staticIsStale(StaleChecker sci) {
    long lastModified = 0;

    lastModified = 0;
    if (sci.isResourceStale("/ccd_content/ctm_rule_detail.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    return false;
}


/**
 * Writes one static block. The pre-encoded bytes are used only while encoding at class load
 * succeeded and the response charset is one of the single-byte names that match them; in that case
 * bytes and text go to the container's ByteWriter, which skips re-encoding. In every other case
 * the String is printed and the writer encodes it for the response charset.
 */
private static void _writeText(ServletResponse _wl_resp, JspWriter out, String text, byte[] bytes)
    throws IOException
{
    // Both tests are needed. The flag is false after any encoding failure, when bytes may be null.
    // A charset such as UTF-8 would make the stored ISO-8859-1 bytes wrong for non-ASCII text. The
    // cast assumes the page writer is the container's ByteWriter.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(_wl_resp))
    {
        ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
    }
    else
    {

        // Fallback taken for every block once the flag is cleared, and for every block of a
        // response whose charset is outside the accepted list.
        out.print(text);
    }
}

/**
 * Charset in which every static block is encoded once, at class load, by _getBytes.
 */
private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
/**
 * Starts true and is only ever set to false, by _getBytes. Being static, one failure switches
 * every later write of every request to the text path.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;


/**
 * Returns false only for the four charset names listed, which _writeText treats as compatible with
 * the stored bytes. For example, ISO-8859-1 gives false and bytes are written, while UTF-8 gives
 * true and the text is printed. A null charset matches none of the equals calls and also gives
 * true.
 */
private static boolean _hasEncodingChanged(ServletResponse resp)
{
    String charset = resp.getCharacterEncoding();

    if (("ISO-8859-1".equals(charset) ||
         "Cp1252".equals(charset) ||
         "ISO8859_1".equals(charset) ||
         "ASCII".equals(charset)))
        return false;
    else if ("ISO8859_1".equals(charset))
        return false;
    else
        return true;
}

/**
 * Encodes one static block for _writeText. If the JVM lacks the charset, it returns null and
 * clears _WL_ENCODED_BYTES_OK, which keeps _writeText from ever handing that null array to the
 * writer.
 */
private static byte[] _getBytes(String s)
{
    try
    {
        // Among checked exceptions, getBytes with a charset name can only throw
        // UnsupportedEncodingException, which is the one caught below.
        return s.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (java.io.UnsupportedEncodingException u)
    {

        _WL_ENCODED_BYTES_OK = false;
        return null;
    }
}

// Escapes text for use in HTML content and attribute values
private static String escapeHtml(String s)
{
    // Null passes straight through, so a caller concatenating the result gets the four letters
    // null. Quotes are escaped as well as angle brackets because the results go into single-quoted
    // value attributes and a textarea. For example, it's becomes it&#39;s and cannot close
    // value='...' early.
    if (s == null)
        return null;
    // "&" is replaced first so the entities added afterwards are not escaped again: "<" becomes
    // "&lt;", not "&amp;lt;".
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
}



/**
 * Handles one request from start to end, in a fixed order: context, login check, privilege check,
 * header, doit action, form and tree, then footer and timing. The finally block then commits or
 * rolls back the database context's work and unregisters the thread. Only after that is a forward
 * requested through the GUI context followed. A Throwable escaping all of this reaches the outer
 * catch and the container's page exception handler.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws IOException, ServletException {

    // Gets a page context with a session and an 8192-character buffer that flushes itself when
    // full, creating the session if the request has none; the context lookup below relies on it.
    // _wl_writer remembers the top-level writer so the outer catch can unwind nested body writers
    // back to it.
    getServletConfig().getServletContext();    Object page = this;    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);    JspWriter out = pageContext.getOut();    JspWriter _wl_writer = out;    HttpSession session = request.getSession(true);

    try
    {
        _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
        _writeText(response, out, "\n", _wl_block1Bytes);
        _writeText(response, out, "\n", _wl_block2Bytes);
        _writeText(response, out, "\n", _wl_block3Bytes);
        _writeText(response, out, "\n", _wl_block4Bytes);
        _writeText(response, out, "\n", _wl_block5Bytes);
        _writeText(response, out, "\n", _wl_block6Bytes);
        _writeText(response, out, "\n", _wl_block7Bytes);
        _writeText(response, out, "\n", _wl_block8Bytes);
        _writeText(response, out, "\n", _wl_block9Bytes);
        _writeText(response, out, "\n", _wl_block10Bytes);
        _writeText(response, out, "\n", _wl_block11Bytes);
        _writeText(response, out, "\n\n", _wl_block12Bytes);
        _writeText(response, out, "\n", _wl_block13Bytes);
        _writeText(response, out, "\n\n", _wl_block14Bytes);
        _writeText(response, out, "\n\n\n", _wl_block15Bytes);
        _writeText(response, out, "\n", _wl_block16Bytes);
        _writeText(response, out, "\n", _wl_block17Bytes);
        _writeText(response, out, "\n", _wl_block18Bytes);
        _writeText(response, out, "\n", _wl_block19Bytes);
        _writeText(response, out, "\n", _wl_block20Bytes);
        _writeText(response, out, "\n", _wl_block21Bytes);
        _writeText(response, out, "\n", _wl_block22Bytes);
        _writeText(response, out, "\n", _wl_block23Bytes);
        _writeText(response, out, "\n\n", _wl_block24Bytes);
    // Headers are set while the output is still only in the buffer. Once the buffer has been
    // flushed the response is committed, and the servlet API ignores later header changes.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        _writeText(response, out, "\n\n", _wl_block25Bytes);
        _writeText(response, out, "\n\n\n", _wl_block26Bytes);

        Object object = null;
        AustinContext ctx = null;
        // The construction of this AustinContext should be synchronized
        if (null == (ctx = (AustinContext)session.getAttribute("ctx")))
        {
            // Double-checked creation: the unlocked read above is the fast path. Re-reading under
            // the session lock means two first requests of one session arriving together end up
            // with the same stored context, instead of each creating and storing its own.
            synchronized( session )
            {
                ctx = (AustinContext)session.getAttribute("ctx");
                if (ctx == null)
                {
                    ctx = new AustinContext();
                    session.setAttribute("ctx", ctx);
                }
            }
        }
        _writeText(response, out, "\n<html ", _wl_block27Bytes);
        // Direction for this first html tag comes from the locale as it stands now. A locale
        // parameter is applied only further down, so it affects the second html tag and later
        // output but not this one.
        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
        {
            _writeText(response, out, " dir=\"RTL\" ", _wl_block28Bytes);
        }
        _writeText(response, out, ">\n", _wl_block29Bytes);

        // Wraps the request. Every parameter below, including trigo_login, locale and the rule
        // fields, is read through this wrapper instead of from the raw request.
        HttpServletRequest fozaoRequest = new FuzaoRequest( request );

        //by default, show Performance popup.
        boolean showPopup = true;
        String trigo_login = StringUtils.checkString(fozaoRequest.getParameter("trigo_login"), null);
        // A trigo_login parameter makes the context rebuild itself from the request before the
        // validity check, so a login post can pass that check within the same request.
        if (null != trigo_login)
        {
            ctx.initializeContextFromRequest(fozaoRequest);
        }
        // Without a valid security context the page ends here with a forward to the login page,
        // and none of the rule editor code below runs.
        if (!ctx.getSecurityContext().isValid())
        {
            // Remember the requested URL before forwarding to the login page
            String jspForwardUrl = null;
            // The return address is kept only for the secure-invoker page or a login attempt.
            // Otherwise null is stored, replacing any return address left by an earlier request.
            // Example: URI /page.jsp with query ctm_id=5 gives /page.jsp?ctm_id=5.
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
            {
                jspForwardUrl = fozaoRequest.getRequestURI() + "?" + fozaoRequest.getQueryString();
            }
            ctx.getGUIContext().setJSPForwardURL(jspForwardUrl);
            _writeText(response, out, "\n", _wl_block30Bytes);
            // Clearing drops the static text buffered so far so it is not sent ahead of the login
            // page. A forward after the buffer has been flushed fails with IllegalStateException.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf((Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))));
            // Returning here also skips the inner try and its finally block, so no perf log entry,
            // database commit or thread unregister happens on this path. registerJSP has not run
            // yet either.
            return;
        }
        try
        {
            // Paired with FuzaoThread.unregisterThread at the end of the finally block below,
            // which runs whatever the page throws.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
            // The perf log is reset for each request. Every begin label is later closed by an end
            // with exactly the same text: Page:: in the finally block, Page::Header:: and
            // Page::Body:: further down. Changing one side without the other leaves a label open.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
            // True when the page needs a view privilege the user does not have
            boolean bAuthRequired =
                ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                 && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                 && (!(ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))))
                 && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                 && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
                 && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                 && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));

            // True when the page is flagged for Austin users only and the current user is not an
            // Austin user. Either this or a missing view privilege hides the editor.
            boolean bNotAllowed = (ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin()));

            // If we don't have the appropriate access or if this is an
            // Austin only page and we are not Austin, then reset valid so
            // as to display the "no right to access" message below.
            // Help pages are not checked.
            if ((bAuthRequired || bNotAllowed)&& ctx.getPageId(subMenu).indexOf("HELP_")!= 0)
            {
                // Invalidating does not stop the request. The body branch below sees the flag,
                // prints the no-access warning instead of the editor and sets the flag back to
                // true. The indexOf(...) != 0 test exempts only ids that begin with HELP_, for
                // example HELP_RULE but not RULE_HELP_X.
                ctx.setValid(false);
            }
            ctx.getGUIContext().setCurrentSubMenu(subMenu);

            // Captured here and recorded in the activity-log row when the user is an Austin user.
            int oldCompanyId = ctx.getCompanyId();

            _writeText(response, out, "\n\n", _wl_block32Bytes);
            _writeText(response, out, "\n", _wl_block33Bytes);
            _writeText(response, out, "\n", _wl_block34Bytes);
            _writeText(response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n", _wl_block35Bytes);
            _writeText(response, out, "\n", _wl_block36Bytes);
            _writeText(response, out, "\n", _wl_block37Bytes);
            _writeText(response, out, "\n", _wl_block38Bytes);
            _writeText(response, out, "\n", _wl_block39Bytes);
            _writeText(response, out, "\n", _wl_block40Bytes);
            _writeText(response, out, "\n", _wl_block41Bytes);
            _writeText(response, out, "\n", _wl_block42Bytes);
            _writeText(response, out, "\n", _wl_block43Bytes);
            _writeText(response, out, "\n", _wl_block44Bytes);
            _writeText(response, out, "\n", _wl_block45Bytes);
            _writeText(response, out, "\n", _wl_block46Bytes);
            _writeText(response, out, "\n", _wl_block47Bytes);
            _writeText(response, out, "\n", _wl_block48Bytes);
            _writeText(response, out, "\n", _wl_block49Bytes);
            _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block50Bytes);
            _writeText(response, out, "\n", _wl_block51Bytes);
            _writeText(response, out, "\n", _wl_block52Bytes);

            String fontTag = "";
            // With the GB18030_enabled setting on, the popup cell in the show() script gets a
            // font-family style; otherwise fontTag stays empty and the cell keeps only its fixed
            // style. The value uses double quotes because it is printed inside a single-quoted
            // JavaScript string.
            if(com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on")){
                fontTag = "style=\"font-family:宋体-18030\"";
            }

            _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block53Bytes);
            out.print(String.valueOf(fontTag));
            _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block54Bytes);
            // Start performance measurement
            AustinTimer timer = new AustinTimer();

            // Allow a locale override parameter
            // To show normal pages in a particular locale (locale=fr)
            String localeParam = fozaoRequest.getParameter("locale");
            // Empty text and the literal text null both count as absent. The value is split on
            // underscores into at most three parts. For example, fr_CA gives language fr and
            // country CA, fr alone gives an empty country and variant, and any fourth part is
            // ignored.
            if (localeParam != null && !localeParam.equals("") && !localeParam.equals("null"))
            {
                String language = "";
                String country = "";
                String variant = "";
                java.util.StringTokenizer st = new java.util.StringTokenizer( localeParam, "_" );
                if( st.hasMoreTokens() )
                {
                    language = st.nextToken();
                    if( st.hasMoreTokens() )
                    {
                        country = st.nextToken();
                        if( st.hasMoreTokens() )
                        {
                            variant = st.nextToken();
                        }
                    }
                }
                java.util.Locale newLocale = new java.util.Locale( language, country, variant );
                // The locale is set on the context kept in the session rather than on this
                // request. Everything printed after this point, including the second html tag's
                // direction, uses it.
                ctx.getLocaleContext().setLocale( newLocale );
            }

             //log user activity to database
             //user activity tracking
             
            if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
            {
                // This block runs only when the lowest bit of the log flag is set: a flag of 3
                // logs the view, a flag of 2 does not.
                int iPersonID = ctx.getSecurityContext().getUserId();
                int iUserActivityCompanyID;
                // Austin users are logged under the company captured before processing began.
                // Other users are logged under the company of their own security context.
                if (ctx.isAustin())
                {
                    iUserActivityCompanyID = oldCompanyId;
                }
                else
                {
                    iUserActivityCompanyID  = ctx.getSecurityContext().getCompanyId();
                }
                // Writes one row per page view with the user, company, this page's id and the
                // current time. It is written before the doit action runs.
                GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(iPersonID,
                                                                                iUserActivityCompanyID,
                                                                                subMenu, new Date()));
            }
            

            ctx.getLocalContext().setPage(subMenu);
            // Opens the Header section of the perf log. Its end is called after the hidden page
            // fields are printed.
            ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
             // Enable runtime look and feel changes when given the parameter display_look
            String displayLook = fozaoRequest.getParameter("display_look");
            if (null != displayLook)
            {
                // The look is rebuilt before the header reads it, so the style sheet and the
                // bottom row printed later already use the requested look.
                ctx.getGUIContext().buildLook(fozaoRequest.getParameter("display_look"));
            }
            _writeText(response, out, "\n\n<html ", _wl_block55Bytes);
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {
                _writeText(response, out, " dir=\"RTL\" ", _wl_block56Bytes);
            }
            _writeText(response, out, ">\n<head>\n<title>", _wl_block57Bytes);
            out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
            _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block58Bytes);
            out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
            _writeText(response, out, "\">\n\n", _wl_block59Bytes);
            out.print(String.valueOf(UtilBean.getHeadFont()));
            _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block60Bytes);
            _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block61Bytes);
            _writeText(response, out, "\n\n", _wl_block62Bytes);
            out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
            _writeText(response, out, "\n\n", _wl_block63Bytes);
            out.print(String.valueOf(UtilBean.getAppFont(ctx)));
            _writeText(response, out, "\n\n", _wl_block64Bytes);

            // session timeout stuff
            int maxSessionInactiveInterval =
                com.ibm.ccd.common.util.StringUtils.checkInt( com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"),
                                                    1800);
            // With the default of 1800 seconds, the warning interval is 300. Every script below
            // then uses (1800 - 300) * 1000 = 1,500,000 ms after the last post as its threshold,
            // and the message says 300 / 60 = 5 minutes remain. Integer division truncates: a
            // 100-second timeout warns 16 seconds before expiry and reports 0 minutes.
            int sessionTimeOutWarnInterval = maxSessionInactiveInterval / 6;
            // Div by 6 finds 1/6th of the sessionTimeout value given in seconds, and
            // displays a warning 10 minutes prior to expiry, if the timeout is at 1 hour.

            _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block65Bytes);
            // The same threshold is printed into each comparison and setTimeout. The else branches
            // schedule the next check for the threshold minus the time already elapsed, so it
            // fires when the threshold is reached rather than a full interval later.
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, ")\n        {\n            if (window.confirm(\"", _wl_block66Bytes);
            // The minutes argument is the warning interval in whole minutes, passed as a string to
            // the localized message.
            out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(sessionTimeOutWarnInterval/60)+""})));
            _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block67Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block68Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block69Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block70Bytes);
            out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(sessionTimeOutWarnInterval/60)+""})));
            _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block71Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block72Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block73Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block74Bytes);
            out.print(String.valueOf((maxSessionInactiveInterval-sessionTimeOutWarnInterval) * 1000));
            _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block75Bytes);
            out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
            _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block76Bytes);


	    // Build the breadcrumb path of the active page
	    StringBuffer xBuf = new StringBuffer();
	    StringBuffer xBuf2 = new StringBuffer();
        // The breadcrumb starts at this page's menu and walks up the parent chain. Each step
        // builds the parent's link cell and a separator, then appends everything built so far
        // after them. The finished row therefore reads from the root down to the current page,
        // which is the only entry without a link.
        TopMenu2 tm = ctx.getMenu( subMenu );
        // The colour scheme is taken from the starting menu and used for every separator, even
        // after tm has moved up to ancestors with a different scheme name.
        IColorScheme cs = ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());
        xBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        xBuf2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        xBuf2.append("<b><font color='#111111'>");
        xBuf2.append(tm.getMainPageName(ctx));
        xBuf2.append("</font></b></td>");
        // Example with Root > Catalog > Rule: the first pass puts Catalog's main-page link and a
        // separator in front of Rule. The second pass puts Root in front, labelled with getName
        // because it has no parent, giving Root | Catalog | Rule.
        while (tm.getParentMenu() != null)
        {
            tm = tm.getParentMenu();
            String title = (null == tm.getParentMenu()) ? tm.getName() : tm.getMainPageName(ctx);

            // Holds the cells built so far. They are appended after the new parent's cells, which
            // is what puts ancestors to the left.
            StringBuffer xBuf2Old = xBuf2;
            xBuf2 = new StringBuffer();

            xBuf2.append("<td valign='middle' nowrap style='font-size:7pt'>");
            xBuf2.append("<a target=rightframe" + " href='" + ctx.getPageURL(tm.getMainPageId()));
            xBuf2.append("'><b><font color='#111111'>");

            xBuf2.append(title);
            xBuf2.append("</font></b></a>");
            xBuf2.append("</td>");

            xBuf2.append("<td valign='middle'>");
            xBuf2.append(cs.getSeparatorImgTag(ctx));
            xBuf2.append("</td>");

            xBuf2.append(xBuf2Old);
        }

        xBuf.append(xBuf2);

        xBuf.append( "</tr></table>" );


            _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block77Bytes);

                // Only pages flagged as addable or bookmarkable register a link with the left
                // frame's last-visited list. The script walks top.frames[0], its first frame and
                // that frame's first frame, and does nothing if any of them or the list instance
                // is missing.
                if (ctx.getPageAddFlag(subMenu) || ctx. getPageBookmarkableFlag(subMenu))
                {
                    // Built as HTML, then escaped for JavaScript when printed, because it becomes
                    // a single-quoted string argument to addLink.
                    String pageLinkHtml = "<a class=popupMenu target=rightframe" +
                                                 " href=\"" + ctx.getPageURL(subMenu)+ "\">" +
                        "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                        ctx.getPageTitle(subMenu)+"</td></a>";

            // The script receives both the page's string id and its numeric id; addLink is keyed
            // by the numeric one.
            _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block78Bytes);
            out.print(String.valueOf(ctx.getPageId(subMenu)));
            _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block79Bytes);
            out.print(String.valueOf(subMenu));
            _writeText(response, out, "', '", _wl_block80Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(pageLinkHtml)));
            _writeText(response, out, "');\n           }\n        }\n    }\n", _wl_block81Bytes);
                }

            _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block82Bytes);
            // The breadcrumb HTML uses single quotes in its attributes because it is printed
            // inside a double-quoted JavaScript string that fills path_of_active_page in the
            // parent frame.
            out.print(String.valueOf(xBuf.toString()));
            _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", _wl_block83Bytes);

            // Present a hidden form field with the pageId
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            // Hidden form field with the page id string
            out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

            ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
            ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
            // The flag set by the privilege check lands here. The user gets a warning paragraph,
            // no doit action runs, and no rule data is read or written. Setting valid back to true
            // makes the next request of the session start from a valid context.
            if (!ctx.isValid())
            {
                // No right to access this page
                out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(ctx.getGUIContext().getLook().endParagraph());
                ctx.setValid(true);
            }
            else
            {
            // Localized messages are escaped for JavaScript because they sit inside double-quoted
            // string literals of the smartrenderer object.
            _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block84Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block85Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block86Bytes);
            out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ?  "true" : "false"));
            _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block87Bytes);
            // Depends on the fixed default locale constant, not on the locale chosen for this user
            // or request.
            out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP")? "true" : "false"));
            _writeText(response, out, ";\n\n</script>\n", _wl_block88Bytes);
            _writeText(response, out, "\n\n<script src=\"/js/tree.js\"></script>\n\n\n", _wl_block89Bytes);

              //determine and validate parameters
              String doit = StringUtils.checkString(fozaoRequest.getParameter("doit"), "");
              // Each id falls back to -1 through checkInt, and -1 is how the rest of the page
              // marks an id as absent. A cmd_id of -1 is a rule not yet stored, a ctm_id of -1
              // means no rule map to store into, and a cat_mod_id of -1 means no category chosen.
              int ctmid = StringUtils.checkInt(fozaoRequest.getParameter("ctm_id"), -1);
              int cmdid = StringUtils.checkInt(fozaoRequest.getParameter("cmd_id"), -1);
              int cat_mod_id = StringUtils.checkInt(fozaoRequest.getParameter("cat_mod_id"), -1);
              int file_spec_id   = StringUtils.checkInt(fozaoRequest.getParameter("file_spec_id"), -1);
              int cat_tree_id = StringUtils.checkInt(fozaoRequest.getParameter("cat_tree_id"), -1);
              // file_attribute is an attribute list handed in by the caller. When it is set, the
              // attributes are shown read-only; otherwise checkboxes are built and their choices
              // come back as cmd_file_attributes.
              String file_attribute  = StringUtils.checkString(fozaoRequest.getParameter("file_attribute"), "");
              String expression  = StringUtils.checkString(fozaoRequest.getParameter("expr_entry"), "");
              // An unchecked checkbox sends no value, so a missing regexp_flag means FALSE, and a
              // checked box sends TRUE.
              String is_regexp = StringUtils.checkString(fozaoRequest.getParameter("regexp_flag"), "FALSE");
              // Null when no attribute checkbox was checked.
              String attrs[] = fozaoRequest.getParameterValues("cmd_file_attributes");
              String file_attributes = "";
              GenCtgCmdCategmapDetail command = null;

              // The category tree is looked up before any action because its root id is the
              // default for refocus_ids and recenter_on, and it later resolves the names of mapped
              // categories. Example: with root id 10 and neither parameter sent, both become 10
              // and the tree opens at its root.
              ICategoryTree ctree = ctx.getCatalogMgr().getCategoryTreeById(cat_tree_id);

              String refocus_ids = StringUtils.checkString(fozaoRequest.getParameter("refocus_ids"), ctree.getRootCategory().getId() + "");
              String recenter_on = StringUtils.checkString(fozaoRequest.getParameter("recenter_on"), ctree.getRootCategory().getId() + "");

              // Saving a rule: a cmd_id of -1 means a new rule, which takes a fresh id from the
              // sequence. An existing id with a known ctm_id has its stored row deleted first, so
              // the insert below replaces it rather than adding a second row with that id.
              if ("submit_cmd".equals(doit))
              {
                 boolean insert_new_cmd = false;
                 if (cmdid == -1)
                 {
                    insert_new_cmd = true;
                    // The id is drawn before the ctm_id check below, so it is taken even when
                    // nothing ends up stored.
                    cmdid = GenCtgCmdCategmapDetailTable.getSequence(ctx);
                 }
     
                 else if (ctmid != -1)
                    GenCtgCmdCategmapDetailTable.delByDetailId(ctx, ctx.getCompanyId(), cmdid);

                 // Nothing is stored without a rule map id; an error message is shown instead. A
                 // sequence value drawn for a new rule is then not stored, but it still fills the
                 // hidden cmd_id field below.
                 if (ctmid != -1)
                 {

                       if (null != attrs)
                       {
                          // Checked attributes are joined with pipes, so [3, 7, 12] becomes
                          // 3|7|12. With none checked, attrs is null and an empty list is stored.
                          file_attributes = file_attributes + attrs[0];
       
                          for (int count = 1; count < attrs.length; count++)
                          {
                             file_attributes += "|" + attrs[count];
                          }
                       }

                      // The company id comes from the context, not from the post, so the rule is
                      // stored under the user's current company.
                      command = new GenCtgCmdCategmapDetail(ctx.getCompanyId(),
                                                                ctmid,
                                                                cmdid,
                                                                file_attributes,
                                                                is_regexp,
                                                                expression);
                       GenCtgCmdCategmapDetailTable.insertAll(ctx, command);
                      // The rule is stored now, so continue in edit mode
                      out.println(UtilBean.showResult(ctx, "Categorization Rule successfully " +
                                                      (insert_new_cmd?"added.":"updated.")));
                      // edit_ctm matches none of the branches below and is not inse_cmd, so the
                      // form reloads the rule just stored and the page continues in edit mode.
                      doit = "edit_ctm";
                 }
                 else
                 {
                    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_INS_UPD_FOR_CATEGORIZATION_FAILED).toString()));
                 }
              }
              // After submit_cmd, this is reached only if that branch left doit unchanged, which
              // happens when nothing was stored. Both ids must be known, and a category already
              // mapped to this rule produces an error instead of a duplicate row.
              if ("add_categ".equals(doit))
              {
                 GenCtgCmcCategmapCategories cat_cmd_map = null;
                 if ((cmdid != -1)&& (cat_mod_id != -1))
                 {
                     // Looks for an existing mapping of this category to this rule within the
                     // current company; null means there is none yet.
                     cat_cmd_map = GenCtgCmcCategmapCategoriesTable.getByCategoryId(ctx, ctx.getCompanyId(), cmdid, cat_mod_id);
                     if (cat_cmd_map == null)
                     {
                        cat_cmd_map = new GenCtgCmcCategmapCategories(ctx.getCompanyId(), cmdid, cat_mod_id);
                        GenCtgCmcCategmapCategoriesTable.insert(ctx, cat_cmd_map);
                        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORY_SUCCESS_ADDED_TO_RULE).toString()));
      
                        // edit_cmd matches no later branch. It is the value the hidden doit field
                        // carries into the next post, unless the page's scripts overwrite it
                        // first.
                        doit = "edit_cmd";
                     }
                     else
                     {
                        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORY_ALREADY_EXIST).toString()));
                     }
                 }
                 else
                 {
                    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORY_INSERT_FAILED).toString()));
                 }
              }
              // The delete runs with whatever ids were posted, including -1. Any exception is
              // caught and shown with the error message, and doit then stays del_categ.
              if ("del_categ".equals(doit))
              {
                  try
                  {
                      GenCtgCmcCategmapCategoriesTable.delByCategoryId(ctx, ctx.getCompanyId(), cmdid, cat_mod_id);
                      out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORY_NOT_PRESENT_IN_RULE).toString()));
                      doit = "edit_cmd";
                  }
                  catch (Exception e)
                  {
                      out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATEGORY_ERROR_DELETE_CATEGORY_FAIL).toString(), e));
                  }
              }

              BackLink bl = new BackLink(fozaoRequest);
              ButtonList all_buttons = new ButtonList();
               // Back link always on the left
              all_buttons.addButton( ctx, bl );

              // The form posts back to this same page, so every action leads to another pass
              // through this code, with the hidden fields below as its state.
              out.println("<form method=post name=rule_detail_form action='" +
                          Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_RULE_DETAIL) + "'>");

              // Section to display the input fields

              if (!doit.equals("inse_cmd"))
              {
                   // Unless doit is inse_cmd, a known rule map id makes the stored rule, looked up
                   // by cmdid, overwrite the posted keywords, regexp flag and attribute list. The
                   // form then shows what the database holds after the actions above.
                   if(ctmid > -1)
                   {
                      command = GenCtgCmdCategmapDetailTable.getByDetailId(ctx, ctx.getCompanyId(), cmdid);
                      expression = command.getExpression();
                      is_regexp = command.getIsregexp();
                      file_attributes = command.getFileAttr();
                   }
              }
            
              // rowValues and cols are the same array. Each row below overwrites the header
              // strings and passes that array again to addRow, filled with its own three cells.
              String cols[] = { ctx.getMessage(ResourceList.GENERAL_INFO_NAME).toString(), ctx.getMessage(ResourceList.GENERAL_INFO_VALUE).toString(), "" };
              // The header array is reused for the row values
              String rowValues[] = cols;

              TableBean input_table = new TableBean(fozaoRequest, ctx, subMenu,  ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORIZATION_RULE_DETAIL).toString(), 
                                             cols.length, cols, null, "");

              // i counts cells in the first row. It is reused later as the loop index over mapped
              // categories.
              int i = 0;
              //File Attributes
              rowValues[i++] = "File Attributes";
              if (file_attribute != "")
              {
                // The caller's list is split on pipes, so 3|7 gives one row per token, 3 and 7. A
                // list made only of pipes has no tokens and shows the none-selected message
                // instead.
                StringTokenizer st = new StringTokenizer(file_attribute, "|");
                if (!st.hasMoreTokens())
                    rowValues[i++] = ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED).toString();
                else
                {
                    TableBean f_a = new TableBean(null, ctx, subMenu, "", 1, null, null, "width=\"60%\"");
                    f_a.setType(1);
                    while (st.hasMoreTokens())
                    {
                       f_a.addRow(new String[] { st.nextToken() });
                    }
                    rowValues[i++] = f_a.displayTable();
                }
                // The third cell is left blank; addRow receives exactly three values per row,
                // matching cols.length.
                rowValues[i] = "";
              }
              else
              {
                  // Collect the stored file attributes so their checkboxes are pre-checked
                  StringTokenizer st;
                  st = new StringTokenizer(file_attributes, "|");
                  // Collects the stored attribute ids as keys so that each checkbox whose id was
                  // saved is printed checked. Duplicates in the stored list collapse into one key.
                  HashMap map=new HashMap();
                  while(st.hasMoreTokens())
                  {
                     String key=st.nextToken();
                      map.put(key,key);
                  }
                  ISpec spec = ctx.getCatalogMgr().getSpecById(file_spec_id);
                  // Attributes come from the spec named by file_spec_id, in the spec's order. Each
                  // key must be the string form of a node id, since Integer.parseInt turns it into
                  // the id used to look up the display name.
                  ArrayList keys = spec.getOrderedAttributeList();
                  String cells[] = new String [keys.size()];
                  String cells2[] = new String [keys.size()];
                  TableBean check = new TableBean(null, ctx, subMenu, "", 6, null, null);
                  check.setType(1);
                  int ii = 0;
                  String checkRow[] = new String[6];
                  String code = "<table cellspacing=4>";
      
                  // Three attributes per row
                  for(int j=0; j<keys.size(); j++)
                  {
                     // Three checkbox cells per row. With 7 attributes, ii = 0, 3 and 6 open a row
                     // and ii = 2 and 5 close one, so the row holding the seventh attribute has no
                     // </tr> of its own before </table>.
                     if (ii % 3 == 0)
                     {
                         code += "<tr>";
                     }
                     code+= "<td>";
      
                     // The box value is the attribute id, so the posted cmd_file_attributes values
                     // are ids, the same form that submit_cmd joins and stores.
                     if(map.containsKey((String)keys.get(j)))
                                        code+="<input type=checkbox name=cmd_file_attributes value="+
                                        (String)keys.get(j)+" checked>";
                     else
                                        code+= "<input type=checkbox name=cmd_file_attributes value="
                                        +(String)keys.get(j)+">";
      
                     code+= "</td><td width=60>"+
                            spec.getINode(Integer.parseInt((String) keys.get(j))).getName()+
                            "</td>";
                     if ((ii + 1) % 3 == 0)
                     {
                         code += "</tr>";
                     }
                     ii++;
                  }
      
                  code += "</table>";
                  // The whole checkbox grid becomes one cell, followed by a blank third cell.
                  rowValues[i++] = code;
                  rowValues[i] = "";
              }
              // First row: label, attribute cell and a blank.
              input_table.addRow(rowValues);
      
              //Expression
              int j=0;
              rowValues[j++] = "Keywords";
              // The keywords are escaped because they sit inside a textarea. Stored text
              // containing </textarea> or an ampersand would otherwise end the field or be read as
              // markup.
              rowValues[j++] = "<textarea name=expr_entry rows=5 cols=50>" + escapeHtml(expression) + "</textarea>";
              rowValues[j] = "";
              input_table.addRow(rowValues);
      
              //Is Regexp
              j=0;
              rowValues[j++] = "Regular Expression";
              // Upper-casing first means true, True and TRUE all check the box. FALSE, the
              // default, and any other value leave it unchecked.
              if ("TRUE".equals(is_regexp.toUpperCase()))
                  {rowValues[j++] = "<input type=checkbox name=regexp_flag value='TRUE' checked>";}
              else
                  {rowValues[j++] = "<input type=checkbox name=regexp_flag value='TRUE'>";}
              rowValues[j] = "";
              input_table.addRow(rowValues);

               // Command is mapped to categories
              j=0;
              rowValues[j++] = ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORIES_MAPPED_TO).toString();
              // Read after the actions above, so a category added or deleted in this request
              // already appears in the list.
              GenCtgCmcCategmapCategories[] categories = GenCtgCmcCategmapCategoriesTable.getByDetailId(ctx, ctx.getCompanyId(), cmdid);
              if (categories.length < 1)
                   {rowValues[j++] = ctx.getMessage(ResourceList.GENERAL_INFO_NONE_SELECTED).toString();}
              else
              {
                   // List the names of the mapped categories
                   TableBean cats = new TableBean(null, ctx, subMenu, "", 1, null, null);
                   cats.setType(1);
                   for (i=0; i<categories.length; i++)
                   {
                       int categoryId = categories[i].getCategoryId();
                       // Each mapped id is resolved to a name through the tree chosen by
                       // cat_tree_id.
                       cats.addRow(new String[] { ctree.getCategory(categoryId).getName() });
                   }
                   rowValues[j++] = cats.displayTable();
              }

              // sel_category fills the hidden cat_mod input and the visible name box when a tree
              // node is clicked. add_category and del_category copy cat_mod into cat_mod_id before
              // posting.
              String category_selected_label =
                  ctx.getMessage(ResourceList.CATEGORY_INFO_SELECTED_CATEGORY).toString()+
                  "<br><input type=hidden name=cat_mod>" +
                  " <input name=cat_mod_name type=text width=40 value='' blur()" +
                  " onClick=blur()>";

              ButtonList buttons = new ButtonList();
              // Both buttons call page scripts and return false, so clicking them runs the client
              // checks instead of submitting the form directly.
              buttons.addFirstButton(UtilBean.getSubmitButtonJS(   ctx, 
                                                                   ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                                                                   "add category",
                                                                   "onClick='add_category(); return false'",
                                                                   true, null) );
              buttons.addSpace();
              buttons.addButton(  UtilBean.getSubmitButtonJS(  ctx, 
                                                               ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                                               "delete category",
                                                               "onClick='del_category(); return false'",
                                                               true,
                                                               null) );
              // The last cell of the categories row holds the selection box plus the add and
              // delete buttons.
              rowValues[j] = category_selected_label + "<br>" + buttons.toString();
              input_table.addRow(rowValues);

              // The table is printed only after its four rows are added: attributes, keywords,
              // regexp flag and mapped categories.
              out.println(input_table.displayTable());

               // Commit or add new command button.
              all_buttons.addButton(UtilBean.getSubmitButtonJS(ctx,
                                                               ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                                                               ctx.getMessage(ResourceList.CATEGORY_INFO_SAVE_RULE).toString(),
                                                               "onClick='submit_update_form(); return false'",
                                                               true, null) );
              //end section

              _writeText(response, out, "\n\n    ", _wl_block90Bytes);
              out.print(String.valueOf(bl.getIntoForm()));

              // Hidden fields carrying the page state
              _writeText(response, out, "\n        <input type=hidden name=doit value='", _wl_block91Bytes);
              // Text fields echoed into single-quoted value attributes are HTML-escaped, so a
              // quote in a posted value cannot end the attribute. The integer ids are printed as
              // numbers and need no escaping.
              out.print(String.valueOf(escapeHtml(doit)));
              _writeText(response, out, "'>\n        <input type=hidden name=cmd_id value='", _wl_block92Bytes);
              out.print(String.valueOf(cmdid));
              _writeText(response, out, "'>\n        <input type=hidden name=ctm_id value='", _wl_block93Bytes);
              out.print(String.valueOf(ctmid));
              _writeText(response, out, "'>\n        <input type=hidden name=file_attribute value='", _wl_block94Bytes);
              out.print(String.valueOf(escapeHtml(file_attribute)));
              // cat_mod_id is written empty and is filled by add_category or del_category right
              // before they submit.
              _writeText(response, out, "'>\n        <input type=hidden name=cat_mod_id>\n        <input type=hidden name=file_spec_id value='", _wl_block95Bytes);
              out.print(String.valueOf(file_spec_id));
              _writeText(response, out, "'>\n        <input type=hidden name=cat_tree_id value='", _wl_block96Bytes);
              out.print(String.valueOf(cat_tree_id));
              _writeText(response, out, "'>\n        <input type=hidden name=recenter_on value='", _wl_block97Bytes);
              out.print(String.valueOf(escapeHtml(recenter_on)));
              _writeText(response, out, "'>\n        <input type=hidden name=refocus_ids value='", _wl_block98Bytes);
              out.print(String.valueOf(escapeHtml(refocus_ids)));
              _writeText(response, out, "'>\n        </form>\n\n        ", _wl_block99Bytes);

             //Figure out which categories need refocusing
              
              StringTokenizer st2 = new StringTokenizer(refocus_ids, "|");

              // The array is sized by countTokens before any token is read, so it holds exactly
              // the ids in refocus_ids. For example, 10|15|22 gives three entries and an empty
              // string gives none.
              String []refocus_list = new String[st2.countTokens()];
              i = 0;
              if (st2.hasMoreTokens())
              {
                  while (st2.hasMoreTokens())
                  {
                     refocus_list[i] = st2.nextToken();
                     i++;
                  }
              }
              
              _writeText(response, out, "\n\n    <script language=\"JavaScript\">\n\n\n        //================================================================================\n        //\n        // CatNode\n        //\n        //================================================================================\n\n        var cnList = new Array();\n\nfunction CatNode_toString()\n{\n    var s;\n\n\n    if (this.id == ", _wl_block100Bytes);
              // recenter_on is printed as a number, or -1 if it is not one. The node with that id
              // renders with the selected_category anchor that submit_refocus_form appends to the
              // form action.
              out.print(String.valueOf(StringUtils.checkInt(recenter_on, -1)));
              _writeText(response, out, ")\n        s=\"<a href='' name=selected_category \"\n            else\n                s=\"<a href='' \";\n    s += \"onclick='sel_category(\\\"\"+this.id+\"\\\",\\\"\"+this.name+\"\\\"); return false'>\"+ this.name;\n    //alert(s);\n    return s;\n}\n\nfunction sel_category(id, name)\n{\n    var f = document.rule_detail_form;\n    f.cat_mod.value = id;\n    f.cat_mod_name.value = name;\n}\n\nfunction CatNode(flattened_attribs)\n{\n    var attribs_array = unflattenAttribs(flattened_attribs);\n\n    this.id               = attribs_array[\"id\"];\n    this.name             = attribs_array[\"name\"];\n    this.hasChildren      = attribs_array[\"hasChildren\"];\n    this.isLatest         = attribs_array[\"isLatest\"];\n\n    cnList[this.id] = this;\n\n    this.nbItems = 0;\n    this.parents = new Array();\n    this.children = new Array();\n    this.addChild = Node_addChild;\n    this.toString = CatNode_toString;\n    this.isLatest = (\"true\" == this.isLatest);\n    this.hasChildren = (\"true\" == this.hasChildren);\n}\n\n//\n//drill down category tree stuff\n//\nfunction submit_get_items_form(cnid)\n{\n    var f = document.rule_detail_form;\n    f.selected_category.value = cnid;\n    f.submit();\n}\n\nfunction submit_add_item_form(cnid)\n{\n    var cn = cnList[cnid];\n    var f = document.rule_detail_form;\n    f.add_item_to_category.value = cn.id;\n    f.submit();\n}\n\nfunction submit_refocus_form(cnId)\n{\n    var cn = cnList[cnId];\n    var f = document.rule_detail_form;\n\n    f.action+=\"#selected_category\";\n    f.recenter_on.value = cnId;\n    if (cn.hasChildren && (cn.children.length != 0))\n        deleteFromList(cnId);\n    else\n        addToList(cnId);\n    f.submit();\n}\n\n\nfunction addToList(cnId)\n{\n    var f = document.rule_detail_form;\n    var refocus_ids = f.refocus_ids.value;\n\n    f.refocus_ids.value = addToDelimited(refocus_ids, cnId);\n}\n\n\nfunction deleteFromList(cnId)\n{\n    var f = document.rule_detail_form;\n    var refocus_ids = f.refocus_ids.value;\n    f.refocus_ids.value = deleteFromDelimited(refocus_ids, cnId);\n\n    var cn = cnList[cnId];\n    for (var i = 0; i < cn.children.length; ++i)\n    {\n        deleteFromList(cn.children[i].id);\n    }\n}\n\n</script>\n\n\n    <p>\n    ", _wl_block101Bytes);
              out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(
                                           subMenu,
                                           ctx.getMessage(ResourceList.CATEGORY_INFO_HIERARCHY_NODE_LIST_FOR_HIERARCHY).toString() + "'" + ctree.getName()+ "'", -1)));
              _writeText(response, out, "\n    ", _wl_block102Bytes);
              out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
              _writeText(response, out, "\n\n    ", _wl_block103Bytes);
                 // displayDrillDown receives the refocus list and returns script text, which is
                 // printed into the next script block. The fixed script after it draws the tree
                 // from cnroot, so that text is where cnroot has to be defined.
                 String str = CategoryTreeView.displayDrillDown(ctx, ctree, refocus_list);

                  _writeText(response, out, "\n\n    <script language=\"JavaScript\">\n        ", _wl_block104Bytes);
                  out.print(String.valueOf(str));
                  _writeText(response, out, "\n        document.write(\"<table cellspacing=0 cellpadding=0 border=0>\");\ndocument.write(displayDrillDownNode(cnroot, \"\", true, true));\ndocument.write(\"</table>\");\n</script>\n    <p>\n\n\n\n\n    <p>\n    ", _wl_block105Bytes);
                  // Prints the back link first, then the save button added after the input table.
                  out.print(String.valueOf(all_buttons));
                  // doit is set to submit_cmd before the checks, which may return without posting.
                  // With no caller-fixed attribute list, at least one checkbox must be checked,
                  // and the keywords must not be empty.
                  _writeText(response, out, "\n\n\n\n    <script language=\"JavaScript\">\n    // checkbox related stuff\n    function submit_update_form()\n    {\n        var f = document.rule_detail_form;\n        f.doit.value = 'submit_cmd';\n        if (f.file_attribute.value == \"\" && !isAtLeastOneCheckBoxChecked(f.cmd_file_attributes))\n        {\n            showError('", _wl_block106Bytes);
                  out.print(String.valueOf(ctx.getMessage(ResourceList.CATEGORY_ERROR_ENTER_FILE_ATTRBS_FOR_RULE_APPLN).toString()));
                  _writeText(response, out, "');\n            return;\n        }\n        if (f.expr_entry.value == \"\")\n        {\n            showError('", _wl_block107Bytes);
                  out.print(String.valueOf(ctx.getMessage(ResourceList.CATEGORY_INFO_ENTER_EXPR_RULE).toString()));
                  // add_category refuses while cmd_id is still -1, that is before the rule has
                  // been saved once, and also when no node has been selected.
                  _writeText(response, out, "');\n            return;\n        }\n\n        f.submit();\n    }\n\nfunction add_category()\n{\n\n    var f = document.rule_detail_form;\n    if (f.cmd_id.value == -1)\n    {\n        showError('", _wl_block108Bytes);
                  out.print(String.valueOf(ctx.getMessage(ResourceList.CATALOG_ERROR_RULE_NOT_SAVED).toString()));
                  _writeText(response, out, "');\n        return;\n    }\n    if (f.cat_mod.value == \"\")\n    {\n        showError('", _wl_block109Bytes);
                  out.print(String.valueOf(ctx.getMessage(ResourceList.CATEGORY_INFO_MUST_SELECT_CATEGORY).toString()));
                  // del_category checks only that the rule has been saved. An empty selection is
                  // still posted and handled by the server's del_categ branch.
                  _writeText(response, out, "');\n        return;\n    }\n    f.doit.value = 'add_categ';\n    f.cat_mod_id.value = f.cat_mod.value;\n    f.submit();\n}\n\nfunction del_category()\n{\n\n    var f = document.rule_detail_form;\n    if (f.cmd_id.value == -1)\n    {\n        showError('", _wl_block110Bytes);
                  out.print(String.valueOf(ctx.getMessage(ResourceList.CATALOG_ERROR_RULE_NOT_SAVED).toString()));
                  _writeText(response, out, "');\n        return;\n    }\n    f.doit.value = 'del_categ';\n    f.cat_mod_id.value = f.cat_mod.value;\n    f.submit();\n}\n\n\n\n</script>\n\n    ", _wl_block111Bytes);
                  out.print(String.valueOf(TableBean.displayForm(ctx, fozaoRequest, subMenu)));
                  _writeText(response, out, "\n\n    ", _wl_block112Bytes);
        _writeText(response, out, "\n", _wl_block113Bytes);
        _writeText(response, out, "\n", _wl_block114Bytes);
        _writeText(response, out, "\n", _wl_block115Bytes);
        _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", _wl_block116Bytes);
            }
            // Reached on both branches, so the Body label is closed whenever no exception was
            // thrown.
            ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

        // Client time is measured from the initialTime set near the top of the page to the moment
        // this script runs.
        _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block117Bytes);
            // Present performance statistics
            try 
            {
                // Stop performance measurement
                timer.stop();                
                // Server time runs from the timer created after the header scripts up to this
                // point, and the same figure goes into the page performance table. A failure here
                // is only printed, so the page still finishes.
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                
                // Update the page performance table
                AustinPerformance.update(subMenu, timer.getDiff());
                
            } 
            catch( Throwable e )
            {
                // Performance reporting must not break the page
                e.printStackTrace();
            }
                
         _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", _wl_block118Bytes);

            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

         // Close up layout
        _writeText(response, out, "\n\n</body>\n</html>\n", _wl_block119Bytes);
        _writeText(response, out, "\n", _wl_block120Bytes);
        _writeText(response, out, "\n", _wl_block121Bytes);
        _writeText(response, out, "\n", _wl_block122Bytes);
        _writeText(response, out, "\n", _wl_block123Bytes);
        _writeText(response, out, "\n", _wl_block124Bytes);
        _writeText(response, out, "\n", _wl_block125Bytes);
        _writeText(response, out, "\n", _wl_block126Bytes);
        _writeText(response, out, "\n", _wl_block127Bytes);
        _writeText(response, out, "\n", _wl_block128Bytes);
        _writeText(response, out, "\n", _wl_block129Bytes);
        _writeText(response, out, "\n", _wl_block130Bytes);
        _writeText(response, out, "\n\n", _wl_block131Bytes);
        _writeText(response, out, "\n", _wl_block132Bytes);
      
      } // end try
      
      catch (Throwable t)
          {
              // Any failure in the page body ends up here. Output written before the failure stays
              // in place, and a script is appended that sends the top window to the static error
              // page, passing the user's locale setting as the locale parameter.
              String loginInfo = StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
              String html = "<script language=\"JavaScript\">" + 
                            "\ntop.document.location.href = \"" + Tools.getURL( ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                            "?locale=" + loginInfo + "\"" + "\n</script>\n";
              
              try
              {
                  // An AustinException is not logged here; any other throwable is logged with its
                  // stack trace.
                  if (!(t instanceof AustinException))
                      Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                  
                  // The redirect is replaced by the stack trace, shown as an error box, only when
                  // exception_visible is the text true and the user is an Austin user. A failure
                  // while building it is swallowed, and whichever html is set by then is printed.
                  if ("true".equals(Configuration.getValue("exception_visible", "")) &&
                      ctx.isAustin())
                  {
                      CharArrayWriter cw = new CharArrayWriter(1000);
                      PrintWriter pw = new PrintWriter(cw);
                      t.printStackTrace(pw);
                      html = UtilBean.showError(ctx, cw.toString());
                      pw.close();
                  }
              }
              catch (Throwable tt)
              {
              }
              finally
              {
                  // Printed from finally so the error script or trace reaches the output even if
                  // logging threw.
                  out.println(html);
              }
          }
          
      finally
          {
              
              try
              {
                  // The order is: clean up the page's database work, close the Page perf label,
                  // open a transaction for the perf dump, show the profile link if asked, then
                  // commit. Any failure rolls back, and the final cleanUp runs either way.
                  ctx.getDBContext().cleanUp();
                  ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                  ctx.getDBContext().useTransaction();
                  // dump stores this request's profile and returns its id, which the link below
                  // uses.
                  int pageProfileID = ctx.getPerfLog().dump();
                  
                  try
                  {
                      String ctx_id = "PERF_POPUP";
                      // The profile link appears only when the session holds a PERF_POPUP entry.
                      // showPopup is set to true earlier and never changed on this page.
                      if (ctx.getSessionContext().getFromSession(ctx_id) != null &&
                          showPopup)
                      {
                          String profileURL = Tools.getURL(ctx,
                                                           ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                              "?profile_id=" + pageProfileID;
                      // The profile URL is turned into a button whose click opens it in a popup
                      // window.
                      profileURL = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"",false,null);
                              
                      out.println(UtilBean.showResult(ctx, "Profile info for " + pageProfileID +
                                                              " ready at " + profileURL));
                      }
                  }
                  catch (Throwable t)
                  {
                      Logger.getLogger("jsp.footer").error("Could not display popup", t);
                  }
                  
                  ctx.getDBContext().commit();
              }
              catch (Throwable t)
              {
                  // A failure in the perf dump or commit is rolled back and logged. Page output
                  // already written is left as it is.
                  ctx.getDBContext().rollback();
                  t.printStackTrace();
                  Logger.getLogger("jsp.footer").error("Performance: rollback", t);
              }
              finally
              {
                  ctx.getDBContext().cleanUp();
              }
              
              // Runs after the database handling on both success and failure, undoing registerJSP.
              FuzaoThread.unregisterThread();
          }

        // A forward asked for through the GUI context while the page ran is carried out only now,
        // after the database work and the thread unregister. The buffer is cleared so none of this
        // page's output reaches the client.
        if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {
            StringBuffer parameters = new StringBuffer("");
            HashMap hashMap = ctx.getGUIContext().getJSPForwardParams();
            // With no parameters the stored forward address is used as it is.
            if ( null != hashMap && hashMap.size() > 0 )
            {
                Set set = hashMap.entrySet();
                int counter = 0;
                for ( Iterator i = set.iterator(); i.hasNext() ; )
                {
                    java.util.Map.Entry me = (Map.Entry)i.next();
                    String key =  (String) me.getKey();
                    String value =  (String)me.getValue();

                    // The first parameter gets ? and each later one gets &. HashMap order is
                    // unspecified, so {a=1, b=2} can yield ?a=1&b=2 or ?b=2&a=1. Keys and values
                    // are appended without URL encoding.
                    if (counter == 0)
                    {
                        parameters.append("?" + key + "=" + value + "");
                    }
                    else
                    {
                        parameters.append("&" + key + "=" + value + "");
                    }
                    counter ++;
                }
            }
            // The query text is turned into UTF-8 bytes and read back one byte per char as
            // ISO-8859-1. Each non-ASCII character therefore becomes the chars of its UTF-8 bytes,
            // so é becomes two.
            String url = ctx.getGUIContext().getJSPForwardURL() + new String(parameters.toString().getBytes("UTF-8"), "ISO8859-1");
            // Cleared before forwarding so later requests of the session do not repeat the
            // forward.
            ctx.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pageContext.forward(url);
            return;
        }
        _writeText(response, out, "\n", _wl_block133Bytes);
        _writeText(response, out, "\n", _wl_block134Bytes);
        _writeText(response, out, "\n", _wl_block135Bytes);

    }
    catch (Throwable t)
    {
        // Pops nested body writers until out is the page's top-level writer again, then hands the
        // throwable to the container's page context.
        for (; out != null && out != _wl_writer; out = pageContext.popBody()) ;
        ((PageContextImpl)pageContext).handlePageException(t);
    }
}
/**
 * Each static block is kept as a String and as bytes made from it in the static initialiser, and
 * _writeText chooses between the two on every write.
 */
private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
private static final byte[] _wl_block0Bytes;
private static final String _wl_block1 = "\n";
private static final byte[] _wl_block1Bytes;
private static final String _wl_block2 = "\n";
private static final byte[] _wl_block2Bytes;
private static final String _wl_block3 = "\n";
private static final byte[] _wl_block3Bytes;
private static final String _wl_block4 = "\n";
private static final byte[] _wl_block4Bytes;
private static final String _wl_block5 = "\n";
private static final byte[] _wl_block5Bytes;
private static final String _wl_block6 = "\n";
private static final byte[] _wl_block6Bytes;
private static final String _wl_block7 = "\n";
private static final byte[] _wl_block7Bytes;
private static final String _wl_block8 = "\n";
private static final byte[] _wl_block8Bytes;
private static final String _wl_block9 = "\n";
private static final byte[] _wl_block9Bytes;
private static final String _wl_block10 = "\n";
private static final byte[] _wl_block10Bytes;
private static final String _wl_block11 = "\n";
private static final byte[] _wl_block11Bytes;
private static final String _wl_block12 = "\n\n";
private static final byte[] _wl_block12Bytes;
private static final String _wl_block13 = "\n";
private static final byte[] _wl_block13Bytes;
private static final String _wl_block14 = "\n\n";
private static final byte[] _wl_block14Bytes;
private static final String _wl_block15 = "\n\n\n";
private static final byte[] _wl_block15Bytes;
private static final String _wl_block16 = "\n";
private static final byte[] _wl_block16Bytes;
private static final String _wl_block17 = "\n";
private static final byte[] _wl_block17Bytes;
private static final String _wl_block18 = "\n";
private static final byte[] _wl_block18Bytes;
private static final String _wl_block19 = "\n";
private static final byte[] _wl_block19Bytes;
private static final String _wl_block20 = "\n";
private static final byte[] _wl_block20Bytes;
private static final String _wl_block21 = "\n";
private static final byte[] _wl_block21Bytes;
private static final String _wl_block22 = "\n";
private static final byte[] _wl_block22Bytes;
private static final String _wl_block23 = "\n";
private static final byte[] _wl_block23Bytes;
private static final String _wl_block24 = "\n\n";
private static final byte[] _wl_block24Bytes;
private static final String _wl_block25 = "\n\n";
private static final byte[] _wl_block25Bytes;
private static final String _wl_block26 = "\n\n\n";
private static final byte[] _wl_block26Bytes;
private static final String _wl_block27 = "\n<html ";
private static final byte[] _wl_block27Bytes;
private static final String _wl_block28 = " dir=\"RTL\" ";
private static final byte[] _wl_block28Bytes;
private static final String _wl_block29 = ">\n";
private static final byte[] _wl_block29Bytes;
private static final String _wl_block30 = "\n";
private static final byte[] _wl_block30Bytes;
private static final String _wl_block31 = "\n";
private static final byte[] _wl_block31Bytes;
private static final String _wl_block32 = "\n\n";
private static final byte[] _wl_block32Bytes;
private static final String _wl_block33 = "\n";
private static final byte[] _wl_block33Bytes;
private static final String _wl_block34 = "\n";
private static final byte[] _wl_block34Bytes;
private static final String _wl_block35 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
private static final byte[] _wl_block35Bytes;
private static final String _wl_block36 = "\n";
private static final byte[] _wl_block36Bytes;
private static final String _wl_block37 = "\n";
private static final byte[] _wl_block37Bytes;
private static final String _wl_block38 = "\n";
private static final byte[] _wl_block38Bytes;
private static final String _wl_block39 = "\n";
private static final byte[] _wl_block39Bytes;
private static final String _wl_block40 = "\n";
private static final byte[] _wl_block40Bytes;
private static final String _wl_block41 = "\n";
private static final byte[] _wl_block41Bytes;
private static final String _wl_block42 = "\n";
private static final byte[] _wl_block42Bytes;
private static final String _wl_block43 = "\n";
private static final byte[] _wl_block43Bytes;
private static final String _wl_block44 = "\n";
private static final byte[] _wl_block44Bytes;
private static final String _wl_block45 = "\n";
private static final byte[] _wl_block45Bytes;
private static final String _wl_block46 = "\n";
private static final byte[] _wl_block46Bytes;
private static final String _wl_block47 = "\n";
private static final byte[] _wl_block47Bytes;
private static final String _wl_block48 = "\n";
private static final byte[] _wl_block48Bytes;
private static final String _wl_block49 = "\n";
private static final byte[] _wl_block49Bytes;
private static final String _wl_block50 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] _wl_block50Bytes;
private static final String _wl_block51 = "\n";
private static final byte[] _wl_block51Bytes;
private static final String _wl_block52 = "\n";
private static final byte[] _wl_block52Bytes;
/**
 * Ends inside a single-quoted JavaScript string. The font style printed after it and _wl_block54
 * complete the popup cell's opening tag.
 */
private static final String _wl_block53 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] _wl_block53Bytes;
private static final String _wl_block54 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] _wl_block54Bytes;
private static final String _wl_block55 = "\n\n<html ";
private static final byte[] _wl_block55Bytes;
private static final String _wl_block56 = " dir=\"RTL\" ";
private static final byte[] _wl_block56Bytes;
private static final String _wl_block57 = ">\n<head>\n<title>";
private static final byte[] _wl_block57Bytes;
private static final String _wl_block58 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] _wl_block58Bytes;
private static final String _wl_block59 = "\">\n\n";
private static final byte[] _wl_block59Bytes;
private static final String _wl_block60 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] _wl_block60Bytes;
private static final String _wl_block61 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] _wl_block61Bytes;
private static final String _wl_block62 = "\n\n";
private static final byte[] _wl_block62Bytes;
private static final String _wl_block63 = "\n\n";
private static final byte[] _wl_block63Bytes;
private static final String _wl_block64 = "\n\n";
private static final byte[] _wl_block64Bytes;
/**
 * Ends partway through a comparison. The millisecond threshold printed next completes it, and
 * _wl_block66 continues the script.
 */
private static final String _wl_block65 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block65Bytes;
private static final String _wl_block66 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] _wl_block66Bytes;
private static final String _wl_block67 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block67Bytes;
private static final String _wl_block68 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block68Bytes;
private static final String _wl_block69 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block69Bytes;
private static final String _wl_block70 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] _wl_block70Bytes;
private static final String _wl_block71 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block71Bytes;
private static final String _wl_block72 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block72Bytes;
private static final String _wl_block73 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block73Bytes;
private static final String _wl_block74 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block74Bytes;
private static final String _wl_block75 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] _wl_block75Bytes;
private static final String _wl_block76 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] _wl_block76Bytes;
private static final String _wl_block77 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] _wl_block77Bytes;
private static final String _wl_block78 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] _wl_block78Bytes;
private static final String _wl_block79 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] _wl_block79Bytes;
private static final String _wl_block80 = "', '";
private static final byte[] _wl_block80Bytes;
private static final String _wl_block81 = "');\n           }\n        }\n    }\n";
private static final byte[] _wl_block81Bytes;
private static final String _wl_block82 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] _wl_block82Bytes;
private static final String _wl_block83 = "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] _wl_block83Bytes;
private static final String _wl_block84 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] _wl_block84Bytes;
private static final String _wl_block85 = "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] _wl_block85Bytes;
private static final String _wl_block86 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] _wl_block86Bytes;
private static final String _wl_block87 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] _wl_block87Bytes;
private static final String _wl_block88 = ";\n\n</script>\n";
private static final byte[] _wl_block88Bytes;
private static final String _wl_block89 = "\n\n<script src=\"/js/tree.js\"></script>\n\n\n";
private static final byte[] _wl_block89Bytes;
private static final String _wl_block90 = "\n\n    ";
private static final byte[] _wl_block90Bytes;
private static final String _wl_block91 = "\n        <input type=hidden name=doit value='";
private static final byte[] _wl_block91Bytes;
private static final String _wl_block92 = "'>\n        <input type=hidden name=cmd_id value='";
private static final byte[] _wl_block92Bytes;
private static final String _wl_block93 = "'>\n        <input type=hidden name=ctm_id value='";
private static final byte[] _wl_block93Bytes;
private static final String _wl_block94 = "'>\n        <input type=hidden name=file_attribute value='";
private static final byte[] _wl_block94Bytes;
private static final String _wl_block95 = "'>\n        <input type=hidden name=cat_mod_id>\n        <input type=hidden name=file_spec_id value='";
private static final byte[] _wl_block95Bytes;
private static final String _wl_block96 = "'>\n        <input type=hidden name=cat_tree_id value='";
private static final byte[] _wl_block96Bytes;
private static final String _wl_block97 = "'>\n        <input type=hidden name=recenter_on value='";
private static final byte[] _wl_block97Bytes;
private static final String _wl_block98 = "'>\n        <input type=hidden name=refocus_ids value='";
private static final byte[] _wl_block98Bytes;
private static final String _wl_block99 = "'>\n        </form>\n\n        ";
private static final byte[] _wl_block99Bytes;
/**
 * Ends at this.id ==, and the recenter_on number printed next completes the comparison.
 */
private static final String _wl_block100 = "\n\n    <script language=\"JavaScript\">\n\n\n        //================================================================================\n        //\n        // CatNode\n        //\n        //================================================================================\n\n        var cnList = new Array();\n\nfunction CatNode_toString()\n{\n    var s;\n\n\n    if (this.id == ";
private static final byte[] _wl_block100Bytes;
private static final String _wl_block101 = ")\n        s=\"<a href='' name=selected_category \"\n            else\n                s=\"<a href='' \";\n    s += \"onclick='sel_category(\\\"\"+this.id+\"\\\",\\\"\"+this.name+\"\\\"); return false'>\"+ this.name;\n    //alert(s);\n    return s;\n}\n\nfunction sel_category(id, name)\n{\n    var f = document.rule_detail_form;\n    f.cat_mod.value = id;\n    f.cat_mod_name.value = name;\n}\n\nfunction CatNode(flattened_attribs)\n{\n    var attribs_array = unflattenAttribs(flattened_attribs);\n\n    this.id               = attribs_array[\"id\"];\n    this.name             = attribs_array[\"name\"];\n    this.hasChildren      = attribs_array[\"hasChildren\"];\n    this.isLatest         = attribs_array[\"isLatest\"];\n\n    cnList[this.id] = this;\n\n    this.nbItems = 0;\n    this.parents = new Array();\n    this.children = new Array();\n    this.addChild = Node_addChild;\n    this.toString = CatNode_toString;\n    this.isLatest = (\"true\" == this.isLatest);\n    this.hasChildren = (\"true\" == this.hasChildren);\n}\n\n//\n//drill down category tree stuff\n//\nfunction submit_get_items_form(cnid)\n{\n    var f = document.rule_detail_form;\n    f.selected_category.value = cnid;\n    f.submit();\n}\n\nfunction submit_add_item_form(cnid)\n{\n    var cn = cnList[cnid];\n    var f = document.rule_detail_form;\n    f.add_item_to_category.value = cn.id;\n    f.submit();\n}\n\nfunction submit_refocus_form(cnId)\n{\n    var cn = cnList[cnId];\n    var f = document.rule_detail_form;\n\n    f.action+=\"#selected_category\";\n    f.recenter_on.value = cnId;\n    if (cn.hasChildren && (cn.children.length != 0))\n        deleteFromList(cnId);\n    else\n        addToList(cnId);\n    f.submit();\n}\n\n\nfunction addToList(cnId)\n{\n    var f = document.rule_detail_form;\n    var refocus_ids = f.refocus_ids.value;\n\n    f.refocus_ids.value = addToDelimited(refocus_ids, cnId);\n}\n\n\nfunction deleteFromList(cnId)\n{\n    var f = document.rule_detail_form;\n    var refocus_ids = f.refocus_ids.value;\n    f.refocus_ids.value = deleteFromDelimited(refocus_ids, cnId);\n\n    var cn = cnList[cnId];\n    for (var i = 0; i < cn.children.length; ++i)\n    {\n        deleteFromList(cn.children[i].id);\n    }\n}\n\n</script>\n\n\n    <p>\n    ";
private static final byte[] _wl_block101Bytes;
private static final String _wl_block102 = "\n    ";
private static final byte[] _wl_block102Bytes;
private static final String _wl_block103 = "\n\n    ";
private static final byte[] _wl_block103Bytes;
private static final String _wl_block104 = "\n\n    <script language=\"JavaScript\">\n        ";
private static final byte[] _wl_block104Bytes;
private static final String _wl_block105 = "\n        document.write(\"<table cellspacing=0 cellpadding=0 border=0>\");\ndocument.write(displayDrillDownNode(cnroot, \"\", true, true));\ndocument.write(\"</table>\");\n</script>\n    <p>\n\n\n\n\n    <p>\n    ";
private static final byte[] _wl_block105Bytes;
private static final String _wl_block106 = "\n\n\n\n    <script language=\"JavaScript\">\n    // checkbox related stuff\n    function submit_update_form()\n    {\n        var f = document.rule_detail_form;\n        f.doit.value = 'submit_cmd';\n        if (f.file_attribute.value == \"\" && !isAtLeastOneCheckBoxChecked(f.cmd_file_attributes))\n        {\n            showError('";
private static final byte[] _wl_block106Bytes;
private static final String _wl_block107 = "');\n            return;\n        }\n        if (f.expr_entry.value == \"\")\n        {\n            showError('";
private static final byte[] _wl_block107Bytes;
private static final String _wl_block108 = "');\n            return;\n        }\n\n        f.submit();\n    }\n\nfunction add_category()\n{\n\n    var f = document.rule_detail_form;\n    if (f.cmd_id.value == -1)\n    {\n        showError('";
private static final byte[] _wl_block108Bytes;
private static final String _wl_block109 = "');\n        return;\n    }\n    if (f.cat_mod.value == \"\")\n    {\n        showError('";
private static final byte[] _wl_block109Bytes;
private static final String _wl_block110 = "');\n        return;\n    }\n    f.doit.value = 'add_categ';\n    f.cat_mod_id.value = f.cat_mod.value;\n    f.submit();\n}\n\nfunction del_category()\n{\n\n    var f = document.rule_detail_form;\n    if (f.cmd_id.value == -1)\n    {\n        showError('";
private static final byte[] _wl_block110Bytes;
private static final String _wl_block111 = "');\n        return;\n    }\n    f.doit.value = 'del_categ';\n    f.cat_mod_id.value = f.cat_mod.value;\n    f.submit();\n}\n\n\n\n</script>\n\n    ";
private static final byte[] _wl_block111Bytes;
private static final String _wl_block112 = "\n\n    ";
private static final byte[] _wl_block112Bytes;
private static final String _wl_block113 = "\n";
private static final byte[] _wl_block113Bytes;
private static final String _wl_block114 = "\n";
private static final byte[] _wl_block114Bytes;
private static final String _wl_block115 = "\n";
private static final byte[] _wl_block115Bytes;
private static final String _wl_block116 = "\n\n\n<!-- start footer -->\n\n";
private static final byte[] _wl_block116Bytes;
private static final String _wl_block117 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] _wl_block117Bytes;
private static final String _wl_block118 = "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] _wl_block118Bytes;
private static final String _wl_block119 = "\n\n</body>\n</html>\n";
private static final byte[] _wl_block119Bytes;
private static final String _wl_block120 = "\n";
private static final byte[] _wl_block120Bytes;
private static final String _wl_block121 = "\n";
private static final byte[] _wl_block121Bytes;
private static final String _wl_block122 = "\n";
private static final byte[] _wl_block122Bytes;
private static final String _wl_block123 = "\n";
private static final byte[] _wl_block123Bytes;
private static final String _wl_block124 = "\n";
private static final byte[] _wl_block124Bytes;
private static final String _wl_block125 = "\n";
private static final byte[] _wl_block125Bytes;
private static final String _wl_block126 = "\n";
private static final byte[] _wl_block126Bytes;
private static final String _wl_block127 = "\n";
private static final byte[] _wl_block127Bytes;
private static final String _wl_block128 = "\n";
private static final byte[] _wl_block128Bytes;
private static final String _wl_block129 = "\n";
private static final byte[] _wl_block129Bytes;
private static final String _wl_block130 = "\n";
private static final byte[] _wl_block130Bytes;
private static final String _wl_block131 = "\n\n";
private static final byte[] _wl_block131Bytes;
private static final String _wl_block132 = "\n";
private static final byte[] _wl_block132Bytes;
private static final String _wl_block133 = "\n";
private static final byte[] _wl_block133Bytes;
private static final String _wl_block134 = "\n";
private static final byte[] _wl_block134Bytes;
private static final String _wl_block135 = "\n";
private static final byte[] _wl_block135Bytes;
/**
 * Runs once when the class loads, after the String constants above are assigned. If any _getBytes
 * call clears the flag, it stays false, so even arrays encoded successfully are never written.
 */
static
{
    _wl_block0Bytes = _getBytes(_wl_block0);
    _wl_block1Bytes = _getBytes(_wl_block1);
    _wl_block2Bytes = _getBytes(_wl_block2);
    _wl_block3Bytes = _getBytes(_wl_block3);
    _wl_block4Bytes = _getBytes(_wl_block4);
    _wl_block5Bytes = _getBytes(_wl_block5);
    _wl_block6Bytes = _getBytes(_wl_block6);
    _wl_block7Bytes = _getBytes(_wl_block7);
    _wl_block8Bytes = _getBytes(_wl_block8);
    _wl_block9Bytes = _getBytes(_wl_block9);
    _wl_block10Bytes = _getBytes(_wl_block10);
    _wl_block11Bytes = _getBytes(_wl_block11);
    _wl_block12Bytes = _getBytes(_wl_block12);
    _wl_block13Bytes = _getBytes(_wl_block13);
    _wl_block14Bytes = _getBytes(_wl_block14);
    _wl_block15Bytes = _getBytes(_wl_block15);
    _wl_block16Bytes = _getBytes(_wl_block16);
    _wl_block17Bytes = _getBytes(_wl_block17);
    _wl_block18Bytes = _getBytes(_wl_block18);
    _wl_block19Bytes = _getBytes(_wl_block19);
    _wl_block20Bytes = _getBytes(_wl_block20);
    _wl_block21Bytes = _getBytes(_wl_block21);
    _wl_block22Bytes = _getBytes(_wl_block22);
    _wl_block23Bytes = _getBytes(_wl_block23);
    _wl_block24Bytes = _getBytes(_wl_block24);
    _wl_block25Bytes = _getBytes(_wl_block25);
    _wl_block26Bytes = _getBytes(_wl_block26);
    _wl_block27Bytes = _getBytes(_wl_block27);
    _wl_block28Bytes = _getBytes(_wl_block28);
    _wl_block29Bytes = _getBytes(_wl_block29);
    _wl_block30Bytes = _getBytes(_wl_block30);
    _wl_block31Bytes = _getBytes(_wl_block31);
    _wl_block32Bytes = _getBytes(_wl_block32);
    _wl_block33Bytes = _getBytes(_wl_block33);
    _wl_block34Bytes = _getBytes(_wl_block34);
    _wl_block35Bytes = _getBytes(_wl_block35);
    _wl_block36Bytes = _getBytes(_wl_block36);
    _wl_block37Bytes = _getBytes(_wl_block37);
    _wl_block38Bytes = _getBytes(_wl_block38);
    _wl_block39Bytes = _getBytes(_wl_block39);
    _wl_block40Bytes = _getBytes(_wl_block40);
    _wl_block41Bytes = _getBytes(_wl_block41);
    _wl_block42Bytes = _getBytes(_wl_block42);
    _wl_block43Bytes = _getBytes(_wl_block43);
    _wl_block44Bytes = _getBytes(_wl_block44);
    _wl_block45Bytes = _getBytes(_wl_block45);
    _wl_block46Bytes = _getBytes(_wl_block46);
    _wl_block47Bytes = _getBytes(_wl_block47);
    _wl_block48Bytes = _getBytes(_wl_block48);
    _wl_block49Bytes = _getBytes(_wl_block49);
    _wl_block50Bytes = _getBytes(_wl_block50);
    _wl_block51Bytes = _getBytes(_wl_block51);
    _wl_block52Bytes = _getBytes(_wl_block52);
    _wl_block53Bytes = _getBytes(_wl_block53);
    _wl_block54Bytes = _getBytes(_wl_block54);
    _wl_block55Bytes = _getBytes(_wl_block55);
    _wl_block56Bytes = _getBytes(_wl_block56);
    _wl_block57Bytes = _getBytes(_wl_block57);
    _wl_block58Bytes = _getBytes(_wl_block58);
    _wl_block59Bytes = _getBytes(_wl_block59);
    _wl_block60Bytes = _getBytes(_wl_block60);
    _wl_block61Bytes = _getBytes(_wl_block61);
    _wl_block62Bytes = _getBytes(_wl_block62);
    _wl_block63Bytes = _getBytes(_wl_block63);
    _wl_block64Bytes = _getBytes(_wl_block64);
    _wl_block65Bytes = _getBytes(_wl_block65);
    _wl_block66Bytes = _getBytes(_wl_block66);
    _wl_block67Bytes = _getBytes(_wl_block67);
    _wl_block68Bytes = _getBytes(_wl_block68);
    _wl_block69Bytes = _getBytes(_wl_block69);
    _wl_block70Bytes = _getBytes(_wl_block70);
    _wl_block71Bytes = _getBytes(_wl_block71);
    _wl_block72Bytes = _getBytes(_wl_block72);
    _wl_block73Bytes = _getBytes(_wl_block73);
    _wl_block74Bytes = _getBytes(_wl_block74);
    _wl_block75Bytes = _getBytes(_wl_block75);
    _wl_block76Bytes = _getBytes(_wl_block76);
    _wl_block77Bytes = _getBytes(_wl_block77);
    _wl_block78Bytes = _getBytes(_wl_block78);
    _wl_block79Bytes = _getBytes(_wl_block79);
    _wl_block80Bytes = _getBytes(_wl_block80);
    _wl_block81Bytes = _getBytes(_wl_block81);
    _wl_block82Bytes = _getBytes(_wl_block82);
    _wl_block83Bytes = _getBytes(_wl_block83);
    _wl_block84Bytes = _getBytes(_wl_block84);
    _wl_block85Bytes = _getBytes(_wl_block85);
    _wl_block86Bytes = _getBytes(_wl_block86);
    _wl_block87Bytes = _getBytes(_wl_block87);
    _wl_block88Bytes = _getBytes(_wl_block88);
    _wl_block89Bytes = _getBytes(_wl_block89);
    _wl_block90Bytes = _getBytes(_wl_block90);
    _wl_block91Bytes = _getBytes(_wl_block91);
    _wl_block92Bytes = _getBytes(_wl_block92);
    _wl_block93Bytes = _getBytes(_wl_block93);
    _wl_block94Bytes = _getBytes(_wl_block94);
    _wl_block95Bytes = _getBytes(_wl_block95);
    _wl_block96Bytes = _getBytes(_wl_block96);
    _wl_block97Bytes = _getBytes(_wl_block97);
    _wl_block98Bytes = _getBytes(_wl_block98);
    _wl_block99Bytes = _getBytes(_wl_block99);
    _wl_block100Bytes = _getBytes(_wl_block100);
    _wl_block101Bytes = _getBytes(_wl_block101);
    _wl_block102Bytes = _getBytes(_wl_block102);
    _wl_block103Bytes = _getBytes(_wl_block103);
    _wl_block104Bytes = _getBytes(_wl_block104);
    _wl_block105Bytes = _getBytes(_wl_block105);
    _wl_block106Bytes = _getBytes(_wl_block106);
    _wl_block107Bytes = _getBytes(_wl_block107);
    _wl_block108Bytes = _getBytes(_wl_block108);
    _wl_block109Bytes = _getBytes(_wl_block109);
    _wl_block110Bytes = _getBytes(_wl_block110);
    _wl_block111Bytes = _getBytes(_wl_block111);
    _wl_block112Bytes = _getBytes(_wl_block112);
    _wl_block113Bytes = _getBytes(_wl_block113);
    _wl_block114Bytes = _getBytes(_wl_block114);
    _wl_block115Bytes = _getBytes(_wl_block115);
    _wl_block116Bytes = _getBytes(_wl_block116);
    _wl_block117Bytes = _getBytes(_wl_block117);
    _wl_block118Bytes = _getBytes(_wl_block118);
    _wl_block119Bytes = _getBytes(_wl_block119);
    _wl_block120Bytes = _getBytes(_wl_block120);
    _wl_block121Bytes = _getBytes(_wl_block121);
    _wl_block122Bytes = _getBytes(_wl_block122);
    _wl_block123Bytes = _getBytes(_wl_block123);
    _wl_block124Bytes = _getBytes(_wl_block124);
    _wl_block125Bytes = _getBytes(_wl_block125);
    _wl_block126Bytes = _getBytes(_wl_block126);
    _wl_block127Bytes = _getBytes(_wl_block127);
    _wl_block128Bytes = _getBytes(_wl_block128);
    _wl_block129Bytes = _getBytes(_wl_block129);
    _wl_block130Bytes = _getBytes(_wl_block130);
    _wl_block131Bytes = _getBytes(_wl_block131);
    _wl_block132Bytes = _getBytes(_wl_block132);
    _wl_block133Bytes = _getBytes(_wl_block133);
    _wl_block134Bytes = _getBytes(_wl_block134);
    _wl_block135Bytes = _getBytes(_wl_block135);
}
}
