/*
 * Renders an HTML page where a logged-in user picks an arrival date range and lists web-service
 * transactions, each with controls to open its request and response documents. _jspService runs
 * the whole request. It gets or creates the session's AustinContext and forwards to the login page
 * when the security context is invalid. It then checks view access, writes the header, breadcrumb
 * path and session-timeout script, and then either the search form with its result table or an
 * access warning. Fixed markup goes out through writeText, which sends prebuilt byte arrays from
 * the static blockNBytes fields when the response charset allows it. A finally block closes the
 * performance log, commits or rolls back the database context and unregisters the thread, and then
 * any JSP forward left on the GUI context is followed.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.interfaces.IDateContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenWbsWtrTransaction;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.ViewDocStoreDocWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.common.WebService;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet for the transaction console. It implements StaleIndicator so the container can ask
 * whether the page or any of the fragments it includes have changed on disk.
 */
public final class __transaction_console extends JspBase implements StaleIndicator {


	/**
	 * Returns true at the first resource the container's StaleChecker reports as changed since the
	 * recorded timestamp, and false only when all six are current. The servlet context is cast to
	 * StaleChecker, so the container's context object must implement that interface or the cast
	 * throws ClassCastException.
	 */
	public boolean _isStale() {
    // The checker comes from the servlet context on each call; nothing is cached between calls.
    StaleChecker checker =
      (StaleChecker)getServletConfig().getServletContext();
    Object lock = null;
    long lastModified = 0;
    
		// The page itself is checked first, then the five included fragments: login, header,
		// menus, footer and login footer. This list and the one in _staticIsStale are identical
		// and must be kept in step.
		if (checker.isResourceStale("/ccd_connectivity/transaction_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    // Reached only when none of the six resources reported a change.
    return false;
  }
    
  /**
   * Same check as _isStale, but static and driven by a checker the caller supplies, so it can run
   * without an instance of this servlet.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    Object lock = null;
    long lastModified = 0;
    
		if (checker.isResourceStale("/ccd_connectivity/transaction_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    // False means every listed resource matches its recorded timestamp.
    return false;
  }
  /**
   * Page object id shared by every request to this servlet. It is the key for the page URL, page
   * id, menu, access checks, activity log, performance stats and the hidden pageId input. Because
   * it is static and not final, any assignment would change behaviour for all concurrent requests.
   */
  static int subMenu = ResourceList.PAGE_OBJ_TRANSACTION_CONSOLE;
  
    /**
     * Writes one fixed markup block. On the fast path it hands the precomputed bytes to the
     * container's ByteWriter, skipping character encoding for each request. It falls back to
     * printing the string when any block failed to encode or when the response charset is not one
     * that byte-compatible output can use. The cast assumes out is a ByteWriter whenever the fast
     * path is taken; the bytes and the string must hold the same text so both paths produce
     * identical output.
     */
    private static void writeText(ServletResponse response, JspWriter out,
        String str, byte[] utf8Bytes) throws IOException {
        // Both conditions are checked on every call, because the response charset can differ from
        // request to request while encodedBytesOk is a class-wide flag.
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((ByteWriter)out).write(utf8Bytes, str);
        } else {
            // Fallback path: the JspWriter encodes the characters itself using the response's
            // charset.
            out.print(str);
        }
    }
    
    /**
     * Returns false, meaning the prebuilt bytes can be sent unchanged, only for the four listed
     * Latin-1 style charset names. Any other value returns true, including null if
     * getCharacterEncoding yields none. Example: "Cp1252" gives false and the byte path is used;
     * "UTF-8" gives true and the string is printed instead.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        // The charset name is compared by exact string equality, so a name in different letter
        // case does not match and takes the printing path.
        String partialEnc = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(partialEnc) || "Cp1252".equals(partialEnc)
            || "ISO8859_1".equals(partialEnc) || "ASCII".equals(partialEnc)) {
            return false;
        } else if ("ISO8859_1".equals(partialEnc)) {
            return false;
        } else {
            // Every charset not listed above forces the printing path.
            return true;
        }
    }
    
    /**
     * Encodes a string with originalEncoding. On failure it clears the shared encodedBytesOk flag
     * and returns null, so every later writeText call takes the printing path rather than writing
     * a missing array.
     */
    private static byte[] getBytes(String str) {
        try {
            // The charset name is fixed, so the result is the same for a given string on a given
            // runtime.
            return str.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
            // Callers receive null on failure; the cleared flag is what stops writeText from using
            // it.
            return null;
        }
    }

    // Makes a request value safe to place inside a quoted HTML attribute.
    private static String escapeHtml(String value) {
        // value must not be null, because value.length() would throw NullPointerException. The
        // callers here pass request values that went through checkString with an empty-string
        // default.
        StringBuffer escaped = new StringBuffer(value.length());
        for (int index = 0; index < value.length(); index++) {
            char c = value.charAt(index);
            // Each input char is visited once, so an "&" produced by an earlier replacement is
            // never escaped again. For example, a<b"c becomes a&lt;b&quot;c. Both quote kinds are
            // replaced, so the result can go inside either single- or double-quoted attributes.
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        // An empty input gives an empty result, so an absent search field renders as value="".
        return escaped.toString();
    }
    
    /**
     * Class-wide flag that starts true and is set false by any static initializer or getBytes call
     * that cannot encode with originalEncoding. Nothing shown sets it back to true, so once
     * cleared every writeText call on every request prints strings.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to build every blockNBytes array. It has to be one of the names
     * hasEncodingChanged accepts; otherwise bytes and response would disagree on the fast path.
     */
    private static final String originalEncoding = "ISO8859_1";
    
  
/**
 * Handles one request from start to finish. The steps are session context setup, a login check
 * that may forward, and an access check that marks the context invalid instead of stopping. Then
 * come header and script output, the search and result body, and finally performance, database and
 * thread cleanup. A forward requested through the GUI context is performed last, and only then is
 * the trailing markup written.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
      {
        // The returned context is not used; the call has no effect on the output.
        getServletConfig().getServletContext();
        Object lock = null;
        __transaction_console _jspx_page = this;
		// Requests a page context with an 8192-character buffer, autoflush on and a session. While
		// no more than the buffer has been flushed, out.clear() can still discard written markup
		// before a forward. Once the buffer has been flushed, clear throws IOException.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
        // Keeps the original writer so the outermost catch can pop any nested body writers back to
        // it before handling the exception.
        JspWriter _jspx_out = out;
        // getSession(true) creates a session when none exists, so session is never null below.
        HttpSession session = request.getSession(true);
    
      try {
            // Static comment banner sent as the first bytes of the response.
            writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Systems\n- 5724-I68\n-\n- (C) Copyright Acme Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
            writeText(response, out, "\n", block1Bytes);
            writeText(response, out, "\n", block2Bytes);
            writeText(response, out, "\n", block3Bytes);
            writeText(response, out, "\n", block4Bytes);
            writeText(response, out, "\n", block5Bytes);
            writeText(response, out, "\n", block6Bytes);
            writeText(response, out, "\n", block7Bytes);
            writeText(response, out, "\n", block8Bytes);
            writeText(response, out, "\n", block9Bytes);
            writeText(response, out, "\n\n", block10Bytes);
            writeText(response, out, "\n\n", block11Bytes);
            writeText(response, out, "\n", block12Bytes);
            writeText(response, out, "\n", block13Bytes);
            writeText(response, out, "\n", block14Bytes);
            writeText(response, out, "\n", block15Bytes);
            writeText(response, out, "\n", block16Bytes);
            writeText(response, out, "\n", block17Bytes);
            writeText(response, out, "\n", block18Bytes);
            writeText(response, out, "\n", block19Bytes);
            writeText(response, out, "\n\n", block20Bytes);
  
	// Response headers are set here, before enough output exists to fill the buffer. Header
	// changes made after the response is committed are ignored by the servlet container.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response); 

            writeText(response, out, "\n\n", block21Bytes);
            writeText(response, out, "\n\n\n", block22Bytes);
  
	// The context lives in the session under "ctx" and is shared by every page this user opens, so
	// state set on it here persists into later requests.
	AustinContext ctx = (AustinContext) session.getAttribute("ctx");
	if (ctx == null) { // first time
                // Synchronize on the session object for this user so that no
                // other JSP can change this attribute at the same time.
                synchronized (session)
                {
                    // Check again inside this synchronized block to avoid
                    // the proverbial "double checked locking" bug. If we
                    // have waited for the lock on session then it is possible
                    // the object has changed while we were waiting.
                    ctx = (AustinContext) session.getAttribute("ctx");

                    if (ctx == null) { // Create the new ctx object
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    } // End if new user
                } // End synchronized block
	}
            // Opens the html element; the optional dir attribute and the closing bracket follow as
            // separate blocks.
            writeText(response, out, "\n<html ", block23Bytes);
	// For a bidi-region locale the html element gets dir="RTL" so the browser lays the page out
	// right to left.
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response, out, " dir=\"RTL\" ", block24Bytes);
	}
            writeText(response, out, ">\n", block25Bytes);

    // From here on, request parameters are read through this wrapper rather than the raw request,
    // including by the context, form and table helpers that receive it.
    HttpServletRequest wrappedRequest = new FuzaoRequest(request);
    // Stays true for the whole request. It is only read in the finally block, where it gates the
    // performance-profile link.
    boolean popup = true;
    // checkString with a null default leaves trigoLogin null when the parameter is absent. Only a
    // present value makes the context initialize itself from the request.
    String trigoLogin = StringUtils.checkString(wrappedRequest.getParameter("trigo_login"), null);
    if (null != trigoLogin)
    {
      ctx.initializeContextFromRequest(wrappedRequest);
    }
    // Without a valid security context the page renders nothing further and forwards to the login
    // page.
    if (!ctx.getSecurityContext().isValid())
    {
      // The return URL stays null unless this page is the secure invoker or the request carried
      // trigo_login. In that case it is the request URI plus "?" plus the query string. Example:
      // /ccd_connectivity/transaction_console.jsp with query trigo_login=x gives
      // "/ccd_connectivity/transaction_console.jsp?trigo_login=x".
      String forwardUrl = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin)
          ? null
          : wrappedRequest.getRequestURI() + "?" + wrappedRequest.getQueryString();
      ctx.getGUIContext().setJSPForwardURL(forwardUrl);
            writeText(response, out, "\n", block26Bytes);
      // Clearing discards the markup already buffered so the login page starts with an empty body;
      // this only works while nothing has been flushed.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      // This return comes before the try block below. The performance log, database cleanup and
      // thread unregistration in that block's finally do not run on this path.
      return;
    }

  try
  {
    // Registers this page's URL for the current thread; FuzaoThread.unregisterThread in the
    // finally block below is the matching call.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // The performance log is reset before the "Page::" section begins, so the dump in the finally
    // block covers only this request. The section is ended in that finally block.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

    // True only when the page is not one of the exempt page objects and the user lacks the
    // "<pageId>__view" action. Because of short-circuiting, hasAccess runs only when subMenu is
    // neither the no-privilege page nor the sign-out page.
    boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
        && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
        && subMenu != ResourceList.PAGE_OBJ_RENDERER
        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
    // True when the page is flagged Austin-only and the current context is not an Austin one.
    boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    // Denied pages are marked invalid rather than stopped, so header and footer still render and
    // the body shows a warning. Pages whose id starts with "HELP_" are never marked:
    // "HELP_X".indexOf("HELP_") is 0, which skips the branch.
    if ((noAccess || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
      ctx.setValid(false);
    }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    // Read once here and used later when the activity log row is written for an Austin context.
    int companyId = ctx.getCompanyId();

            writeText(response, out, "\n\n", block28Bytes);
            writeText(response, out, "\n", block29Bytes);
            writeText(response, out, "\n", block30Bytes);
            // Static comment banner written at the start of the header section.
            writeText(response, out, "<!-- \n-- Acme Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Systems.\n-->\n", block31Bytes);
            writeText(response, out, "\n", block32Bytes);
            writeText(response, out, "\n", block33Bytes);
            writeText(response, out, "\n", block34Bytes);
            writeText(response, out, "\n", block35Bytes);
            writeText(response, out, "\n", block36Bytes);
            writeText(response, out, "\n", block37Bytes);
            writeText(response, out, "\n", block38Bytes);
            writeText(response, out, "\n", block39Bytes);
            writeText(response, out, "\n", block40Bytes);
            writeText(response, out, "\n", block41Bytes);
            writeText(response, out, "\n", block42Bytes);
            writeText(response, out, "\n", block43Bytes);
            writeText(response, out, "\n", block44Bytes);
            writeText(response, out, "\n", block45Bytes);
            writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block46Bytes);
            writeText(response, out, "\n", block47Bytes);
            // Stays empty unless the GB18030_enabled setting is "on" (default "off"). When on, it
            // becomes a font-family style attribute placed inside the popup table cell built by
            // the show() script.
            writeText(response, out, "\n", block48Bytes); String gb18030AttrData = "";
  if (Configuration.getValue("GB18030_enabled","off").equals("on"))
  {
    gb18030AttrData = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }
            // The show() script is split around gb18030AttrData: this block ends inside the td
            // tag, the attribute is printed, and the next block finishes the tag and the function.
            writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block49Bytes);
		out.print( gb18030AttrData );
            // Rest of show(): it fills the popup with the selected option's text, measures its
            // width by showing it once at zero size, then reshows it at the event offset.
            writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block50Bytes);
    // Server-side timer for the page. It is stopped in the footer, so the reported server time
    // excludes the context setup and access checks done before this point.
    AustinTimer timer = new AustinTimer();

    // A locale parameter that is absent, empty or the literal text "null" leaves the context's
    // locale unchanged.
    String localeParam = wrappedRequest.getParameter("locale");
    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
    {
      String country = "";
      String language = "";
      String variant = "";
      // StringTokenizer treats consecutive underscores as a single delimiter and drops empty
      // tokens. Example: "fr_CA" gives language fr and country CA; "en__X" gives language en and
      // country X; "a_b_c_d" ignores d.
      StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
      if (tokenizer.hasMoreTokens())
      {
        language = tokenizer.nextToken();
        if (tokenizer.hasMoreTokens())
        {
          country = tokenizer.nextToken();
          if (tokenizer.hasMoreTokens())
          {
            variant = tokenizer.nextToken();
          }
        }
      }
      // Missing parts stay empty strings. Because the context is session-scoped, the new locale
      // also applies to later pages in this session.
      ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    // Only bit 0 of the log flag controls activity logging. Example: flag 3 gives 3 & 1 = 1 and a
    // row is written; flag 2 gives 0 and nothing is written.
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
      int userId = ctx.getSecurityContext().getUserId();
      // For an Austin context the row uses the company id read earlier from the context; otherwise
      // it uses the security context's company.
      int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
      // One row per page view, holding the user, company, this page's object id and the current
      // time.
      GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
    }

    ctx.getLocalContext().setPage(subMenu);
    // Header timing section; it ends just before the body section begins.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    // A display_look parameter rebuilds the GUI look before any look-dependent output, such as the
    // stylesheet below and the paragraph and bottom-row markup later.
    if (null != wrappedRequest.getParameter("display_look"))
    {
      ctx.getGUIContext().buildLook(wrappedRequest.getParameter("display_look"));
    }

            // Opens a second html element for the header section with the same bidi rule, then the
            // head and title elements.
            writeText(response, out, "\n\n<html ", block51Bytes);
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response, out, " dir=\"RTL\" ", block52Bytes);
	}
            writeText(response, out, ">\n<head>\n<title>", block53Bytes);
		// The title text comes from Tools.displayTitle for this page object.
		out.print( Tools.displayTitle(ctx, subMenu) );
            writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block54Bytes);
		// The meta content type reports Const.CHARSET_VALUE, which is independent of the charset
		// the fast byte path checks.
		out.print( Const.CHARSET_VALUE );
            writeText(response, out, "\">\n\n", block55Bytes);
		out.print( UtilBean.getHeadFont() );
            writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block56Bytes);
            writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block57Bytes);
            writeText(response, out, "\n\n", block58Bytes);
		out.print( ctx.getGUIContext().getLook().getStyleSheet() );
            writeText(response, out, "\n\n", block59Bytes);
		out.print( UtilBean.getAppFont(ctx) );
            // Session length in seconds from max_inactive_interval, defaulting to 1800 when the
            // setting is missing or not a number. warnInt is one sixth of it, using integer
            // division. Example: 1800 gives warnInt 300, so the timers fire at (1800 - 300) * 1000
            // = 1500000 ms after the last post, and the message says 300 / 60 = 5 minutes.
            writeText(response, out, "\n\n", block60Bytes); int checkInt = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
	int warnInt = checkInt / 6; // put a warning warnInt seconds before timeout
            writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block61Bytes);
		// Threshold in milliseconds: time since the last post at or above this shows the session
		// warning.
		out.print( (checkInt - warnInt) * 1000 );
            writeText(response, out, ")\n        {\n            if (window.confirm(\"", block62Bytes);
		// The warning message gets whole minutes. With warnInt below 60, for example a 100-second
		// session giving warnInt 16, the message shows 0.
		out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+(warnInt / 60)}) );
            writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block63Bytes);
		// After a confirmed reset the IE4 check re-arms with the full threshold.
		out.print( (checkInt - warnInt) * 1000 );
            writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block64Bytes);
		// When the threshold is not reached yet, the timer re-arms for the remaining time, because
		// the next block appends "-timeSinceLastPost".
		out.print( (checkInt - warnInt) * 1000 );
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block65Bytes);
		out.print( (checkInt - warnInt) * 1000 );
            // The popup variant opens a small centred window, writes a reset form and confirm
            // script into it, and schedules the next check through the opener.
            writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block66Bytes);
		out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+(warnInt / 60)}) );
            writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block67Bytes);
		out.print( (checkInt - warnInt) * 1000 );
            writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block68Bytes);
		out.print( (checkInt - warnInt) * 1000 );
            // In IE4 a hidden iframe and a GET form named reset_session_form are written so the
            // IE4 check can submit without leaving the page; other browsers use the popup check.
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block69Bytes);
		out.print( (checkInt - warnInt) * 1000 );
            writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block70Bytes);
		out.print( (checkInt - warnInt) * 1000 );
            writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block71Bytes);
		// Writes the toolbar position markup supplied by UtilBean for this context.
		out.print( UtilBean.getToolbarPos(ctx) );
            writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block72Bytes);

    // Builds the breadcrumb row. pathLevel starts as the current page's name in a bold cell 100%
    // wide. Each pass of the loop below prepends a linked cell and a separator cell for one parent
    // menu.
    StringBuffer path = new StringBuffer();
    StringBuffer pathLevel = new StringBuffer();
    TopMenu2 menu = ctx.getMenu(subMenu);
    // The separator image comes from the colour scheme of the starting menu and is reused for
    // every level.
    IColorScheme scheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
    // path
    path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    pathLevel.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    pathLevel.append("<b><font color='#111111'>");
    pathLevel.append(menu.getMainPageName(ctx));
    pathLevel.append("</font></b></td>");

    // Example with page C in menu B under root A. First pass: B has a parent, so its main page
    // name is used, giving [B][sep][C]. Second pass: A has no parent, so A.getName() is used,
    // giving [A][sep][B][sep][C]. The loop then stops.
    while (menu.getParentMenu() != null) {
        menu = menu.getParentMenu();
        String id = menu.getName();
        // Only the top menu shows its own name; every intermediate level shows the name of its
        // main page.
        if (menu.getParentMenu() != null) {
            id = menu.getMainPageName(ctx);
        }
        // Prepending is done by swapping in a fresh buffer and appending the previous one after
        // the new cells, so earlier levels end up on the right.
        StringBuffer pLevelTmp = pathLevel;
        pathLevel = new StringBuffer();
        pathLevel.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        // Each level links to that menu's main page and opens in the frame named rightframe.
        pathLevel.append(ctx.getPageURL(menu.getMainPageId()));
        pathLevel.append("'><b><font color='#111111'>");
        pathLevel.append(id);
        pathLevel.append("</font></b></a></td>"); 
        pathLevel.append("<td valign='middle'>"+scheme.getSeparatorImgTag(ctx)+"</td>");
        pathLevel.append(pLevelTmp);
    }

    path.append(pathLevel);
    path.append("</tr></table>");

            // Opens contentDiv and declares the bookmark variables as empty strings so later
            // scripts can read them even when this page is not bookmarkable.
            writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block73Bytes);
  // The link script is emitted only when the page may be added or bookmarked. addThis is an anchor
  // to this page's URL wrapping a cell with its title.
  if (ctx.getPageAddFlag(subMenu) 
        || ctx.getPageBookmarkableFlag(subMenu))
  {
    String addThis = "<a class=popupMenu target=rightframe href=\""
        + ctx.getPageURL(subMenu)
        + "\">"
        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
        + ctx.getPageTitle(subMenu) + "</td></a>";
            writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block74Bytes);
		out.print( ctx.getPageId(subMenu) );
            // The script walks top.frames[0].frames[0].frames[0] and calls addLink only when every
            // frame and LastVisitedModule.instance exists, so the page also works outside that
            // frameset.
            writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block75Bytes);
		out.print( subMenu );
            writeText(response, out, "', '", block76Bytes);
		// addThis contains quotes and markup; escapeForJS prepares it for the single-quoted
		// JavaScript argument it is placed in.
		out.print( StringUtils.escapeForJS(addThis) );
            writeText(response, out, "');\n           }\n        }\n    }\n", block77Bytes);
  }
  
            // When the parent window has an element with id path_of_active_page, the breadcrumb
            // markup becomes its innerHTML; otherwise the script does nothing.
            writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block78Bytes);
		out.print( path.toString() );
            writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block79Bytes);
    // These hidden inputs are written outside any form element, carrying the numeric page object
    // id and the page id string.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

    // Ends the header timing and begins the body timing under the same page URL.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

    // A context marked invalid by the access check gets only a warning paragraph instead of the
    // body.
    if (!ctx.isValid())
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        // The flag is reset because the context is shared across the session, so a denial on this
        // page must not carry over to the next one.
        ctx.setValid(true);
    }
    else
    {
            // Writes the smartrenderer constructor with two messages escaped for double-quoted
            // JavaScript strings, then creates SMARTRENDERER from it.
            writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block80Bytes);
		out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
            writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block81Bytes);
		out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
            writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block82Bytes);
		// isBidiUser follows the same bidi test used for the html dir attribute.
		out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ?  "true" :  "false" );
            writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block83Bytes);
		// ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
		out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ?  "true" :  "false" );
            writeText(response, out, ";\n\n</script>\n", block84Bytes);
            writeText(response, out, "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n\n", block85Bytes);
            writeText(response, out, "\n", block86Bytes);
  // ctc is the web-service context. An AustinException, a missing class or a failed class
  // initialization while getting it all leave it null. Any other Throwable goes to the page-level
  // catch below.
  AustinContext ctc=null;
  try
  {
    ctc = WebService.getContextForWebServices();
  }
  catch (AustinException e)
  {
    ctc=null;
  }
  catch (java.lang.NoClassDefFoundError e)
  {
    ctc=null;
  }
  catch (java.lang.ExceptionInInitializerError e)
  {
    ctc=null;
  }
  // With no web-service context the body is a single configuration message and no search form or
  // table is written.
  if (null==ctc)
  {
    //Short-circuit this page.
    out.println(ctx.getMessage(ResourceList.WBS_INFO_NEED_TO_CONFIG_SOAP));
  }
  else
  {
    // Search criteria come from the request and default to the empty string when absent.
    String srchByWBS_ID = StringUtils.checkString(wrappedRequest.getParameter("srch_by_wbs_id"), "");
    String fromDate      = StringUtils.checkString(wrappedRequest.getParameter("srch_from_date"),   "");
    String toDate        = StringUtils.checkString(wrappedRequest.getParameter("srch_to_date"),     "");
    StringUtils.checkString(wrappedRequest.getParameter("doit"), "");

    // An empty date field leaves its Date null so the defaults below apply. A field that fails to
    // parse becomes the current time rather than an error message.
    Date f_d = null;  
    Date t_d = null;

     try
    {
      f_d = fromDate.length() == 0? null: DateInputCtrl.parseDate(ctx, 2, fromDate);
    }
    catch (AustinException ae)
    {
      f_d = new Date();
    }

    try
    {
      t_d = toDate.length() == 0? null: DateInputCtrl.parseDate(ctx, 2, toDate);
    }
    catch (AustinException ae)
    {
      t_d= new Date();
    }

    // A query runs unless all three conditions hold: no from date, reload not "true", and no WBS
    // id. Example: a first visit with no parameters shows only the form. reload=true alone runs a
    // query with the default week. A to date alone does not trigger a query.
    boolean noRequests = fromDate.length() == 0;
    noRequests = noRequests && !"true".equals(wrappedRequest.getParameter("reload"));

    noRequests = noRequests && ("".equals(srchByWBS_ID));


    // Carries the current criteria, HTML-escaped, into TableBean.displayForm and into
    // local_action_form below, so both forms post the same search again.
    StringBuffer hiddenInputs = new StringBuffer();
    hiddenInputs.append("<input type=hidden name=srch_by_wbs_id value=\"").append(escapeHtml(srchByWBS_ID)).append("\">\n");
    hiddenInputs.append("<input type=hidden name=srch_from_date value=\"").append(escapeHtml(fromDate)).append("\">\n");
    hiddenInputs.append("<input type=hidden name=srch_to_date value=\"").append(escapeHtml(toDate)).append("\">\n");


    // Missing dates default to one week ending now. Example: on day D the from date becomes D
    // minus 7 days and the to date D, both keeping the current time of day and both passed through
    // addDateForDisplay.
    Calendar gcDate = Calendar.getInstance();
    //If there are no values, then default the dates to be the range of one week.
    if (null == f_d)
    {
      gcDate.setTime(new Date());
      gcDate.add(Calendar.DATE, -7);
      f_d = ctx.getDateContext().addDateForDisplay(gcDate.getTime());
    }

    if (null == t_d)
    {
      gcDate.setTime(new Date());
      t_d = ctx.getDateContext().addDateForDisplay(gcDate.getTime());
    }

	  // Both date controls belong to srch_form. populateCtrls runs after they are added, so
	  // request values for srch_from_date and srch_to_date can override the defaults.
	  Form form = new Form(ctx,"srch_form");

    // Both controls use DATES_PAST and the same format argument that parseDate was given above.
    DateInputCtrl dic1 = new DateInputCtrl(ctx,"srch_from_date" ,f_d,2,DateInputCtrl.DATES_PAST) ;
    form.addCtrl(dic1);
    DateInputCtrl dic2 = new DateInputCtrl(ctx,"srch_to_date" ,t_d,2,DateInputCtrl.DATES_PAST) ;
    form.addCtrl(dic2);

    form.populateCtrls(wrappedRequest);

            writeText(response, out, "\n\n<form method=post name=srch_form action=\"", block87Bytes);
		out.print( Tools.getURL(ctx, subMenu) );
            writeText(response, out, "\" onsubmit='return check_srch_form()'>\n\n", block88Bytes);

    // The table gets two columns from aValues.length. Each of the first two rows is a label and
    // the control's HTML, taken from its toString through string concatenation.
    String[] aValues = new String[2];
    TableBean tb = new TableBean(wrappedRequest, ctx, subMenu, ctx.getMessage(ResourceList.TRANSACTION_INFO_WEB_SERVICE_TRANSACTION_SEARCH).toString(), aValues.length, null, null, "");

    aValues[0] = ctx.getMessage(ResourceList.QUEUE_INFO_ARRIVAL_DATE_FROM).toString();
    aValues[1] = ""+ dic1 +"";
    tb.addRow(aValues);
    aValues[0] = ctx.getMessage(ResourceList.QUEUE_INFO_ARRIVAL_DATE_TO).toString();
    aValues[1] = ""+ dic2 +"";
    tb.addRow(aValues);
    // The last row uses a one-element array with colspan=2, so the search button spans both
    // columns.
    aValues = new String[1];
    aValues[0] = "<center>" + UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON),"srch_form",true,null) + "</center>";
    tb.addRow(aValues, new String[]{"colspan=2"});

    out.println(tb.displayTable());

    // srch_form has no visible field for the WBS id, so this hidden input keeps the filter when
    // the form is submitted again.
    out.println("<input type='hidden' name='srch_by_wbs_id' value=\""+ escapeHtml(srchByWBS_ID) +"\">");

    out.println("</form>");

    GenWbsWtrTransaction[] transactions;

    // Nothing is queried or listed for a bare first visit.
    if (!noRequests)
    {
      IDateContext dateContext=ctx.getDateContext();
      // The display dates go through addDateForJava before the query. The WBS id may be empty, in
      // which case it is passed on as an empty string.
      transactions=WebService.getTransactions(srchByWBS_ID,dateContext.addDateForJava(f_d), dateContext.addDateForJava(t_d));
     
      // Three column headings: arrival time, request and response.
      String[] aColumns = new String[] { ctx.getMessage(ResourceList.QUEUE_INFO_ARRIVAL_TIME).toString(),
                       ctx.getMessage(ResourceList.QUEUE_INFO_REQUEST).toString(),
                       ctx.getMessage(ResourceList.QUEUE_INFO_RESPONSE).toString() };

      // Only the arrival-time column is sortable, and it is the default sort column.
      boolean[] sortCols = new boolean[] { true, false, false };

      tb = new TableBean(wrappedRequest, ctx, subMenu, ctx.getMessage(ResourceList.TRANSACTION_INFO_WEB_SERVICE_TRANSACTIONS).toString(), aColumns.length, aColumns, null, "");
      tb.setSortColumns(sortCols);
      tb.setConfigurable(true);
      // When the query returns no transactions, the table shows this message instead of rows.
      tb.setMsgIfEmpty(ctx.getMessage(ResourceList.TRANSACTION_INFO_NO_TRANSACTIONS_FOUND).toString());
      tb.setDefaultSortColumn(0);
      String arrivalDateTime;
      // One row per transaction in the order the service returned them; the table's sort then
      // applies.
      for (int cnt = 0; cnt < transactions.length; cnt++)
      {
        GenWbsWtrTransaction trans = transactions[cnt];

        // Arrival time goes through addDateForDisplay before formatting, matching the conversion
        // used for the search defaults. An empty formatted string is replaced by the not-available
        // message.
        arrivalDateTime=ctx.getDateContext().formatJava4DBDateTime(ctx.getDateContext().addDateForDisplay(trans.getArrivalTime()));
        if (arrivalDateTime.length() == 0)
        {
          arrivalDateTime = ctx.getMessage(ResourceList.QUEUE_INFO_NOT_AVAILABLE).toString();
        }

        // Despite its name, outgoings holds the request column. It is built from getIncomingPath
        // and stays "not available" when the path is null or empty.
        String outgoings = ctx.getMessage(ResourceList.QUEUE_INFO_NOT_AVAILABLE).toString();
        String request_doc = trans.getIncomingPath();
        if (request_doc != null)
        {
          if (request_doc.length() > 0)
          {
            ViewDocStoreDocWA vsWA = new ViewDocStoreDocWA(ctx, request_doc);
            outgoings = vsWA.getSubmit(true);
          }
        }

        String response_doc = ctx.getMessage(ResourceList.QUEUE_INFO_NOT_AVAILABLE).toString();
        // The response column uses getOutgoingPath under the same null and empty rules.
        String responses = trans.getOutgoingPath();
        if (responses != null)
        {
          if (responses.length() > 0)
          {
            ViewDocStoreDocWA vsWA = new ViewDocStoreDocWA(ctx, trans.getOutgoingPath());
            response_doc = vsWA.getSubmit(true);
          }
        }
        // Cell order is arrival, request, response, matching aColumns.
        tb.addRow(new String[]{arrivalDateTime, outgoings, response_doc});
      }
      // end of transaction details form
      out.println(tb.displayTable());
    } // end of !noRequests

            writeText(response, out, "\n\n    ", block89Bytes);
		// TableBean.displayForm receives the hidden search criteria. It is written even when no
		// query ran.
		out.print( TableBean.displayForm(ctx, subMenu, hiddenInputs.toString()) );
            writeText(response, out, "\n    ", block90Bytes);
		// ViewDocStoreDocWA.getFormAndJS writes its form and script once after the table, whatever
		// the number of rows.
		out.print( ViewDocStoreDocWA.getFormAndJS(ctx, null) );
            // local_action_form posts back to this page. submit_request_response sets its doit and
            // message_id fields; check_srch_form always returns true, so srch_form is never
            // blocked by the browser.
            writeText(response, out, "\n\n    <form method=post name=local_action_form action='", block91Bytes);
		out.print( Tools.getURL(ctx, subMenu) );
            writeText(response, out, "'>\n        <input type=hidden name=doit>\n        <input type=hidden name=message_id>\n        ", block92Bytes);
		// The same hidden criteria as above, so a local action keeps the current search.
		out.print( hiddenInputs );
            writeText(response, out, "\n    </form>\n\n<script language=\"JavaScript\">\n\nfunction submit_request_response(message_id)\n{\n    document.local_action_form.doit.value = \"request_response\";\n    document.local_action_form.message_id.value = message_id;\n    document.local_action_form.submit();\n    return true;\n}\n\n\nfunction check_srch_form()\n{\n    return true;\n}\n</script>\n\n", block93Bytes);
  }
  
            writeText(response, out, "\n\n", block94Bytes);
            writeText(response, out, "\n", block95Bytes);
            writeText(response, out, "\n", block96Bytes);
            writeText(response, out, "\n", block97Bytes);
            writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block98Bytes);
    }
// Ends the body timing; this only runs when the body finished without an exception.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

            // The client time is measured from initialTime set at the top of the page; the server
            // time comes from the timer, which is also recorded per page object by
            // AustinPerformance.
            writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block99Bytes);
 // Any failure while stopping or recording the timer is printed and ignored so the footer is still
 // written.
 try{ 
        timer.stop();
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, timer.getDiff());
      } catch(Throwable temp) {temp.printStackTrace();}     
            writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block100Bytes);
		// Bottom row markup comes from the current look, which a display_look parameter may have
		// changed.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            writeText(response, out, "\n\n</body>\n</html>\n", block101Bytes);
            writeText(response, out, "\n", block102Bytes);
            writeText(response, out, "\n", block103Bytes);
            writeText(response, out, "\n", block104Bytes);
            writeText(response, out, "\n", block105Bytes);
            writeText(response, out, "\n", block106Bytes);
            writeText(response, out, "\n", block107Bytes);
            writeText(response, out, "\n", block108Bytes);
            writeText(response, out, "\n", block109Bytes);
            writeText(response, out, "\n", block110Bytes);
            writeText(response, out, "\n", block111Bytes);
            writeText(response, out, "\n", block112Bytes);
            writeText(response, out, "\n\n", block113Bytes);
            writeText(response, out, "\n", block114Bytes);

} // end of try
 catch (Throwable e)
  {
    // The locale comes from the user's setting and becomes an empty string when that setting is
    // absent.
    String location = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
    String st = "<script language=\"JavaScript\">\n" +
    "top.document.location.href = \"" +  Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+ location +"\"\n" +
    "</script>\n";
    // Logging and formatting failures are swallowed, and the finally prints st regardless, so the
    // client always gets either the redirect or the error display.
    try
    {
      // don't log AustinException
      if (!(e instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
      }
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
        {
            // The stack trace is captured in memory; 1000 is only the starting capacity of the
            // writer and it grows as needed.
            CharArrayWriter caw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(caw);
            e.printStackTrace(pw);
            st = UtilBean.showError(ctx, caw.toString());
            pw.close();
        
        }
      } catch(Throwable temp) {}
        finally {
        out.println(st);
      }
  } // end of try-catch
finally                                                  
  {                                                        
    // Runs after the page body whether or not it failed. It closes the "Page::" timing, dumps the
    // performance log and commits. Any Throwable here triggers a rollback and a log entry, and
    // cleanUp runs once more in the inner finally.
    try
    {
      // cleanUp runs before the timing ends and before the commit, and again in the inner finally,
      // so the database context is cleaned up on both the success and failure paths.
      ctx.getDBContext().cleanUp();
      ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
	  ctx.getDBContext().useTransaction();
      // dump returns a numeric reference that identifies the saved profile in the link below.
      int ref = ctx.getPerfLog().dump();

      try
      {
        // The profile link appears only when the session holds PERF_POPUP. Example: ref 42 gives a
        // link to the profile analysis page with "?profile_id=42".
        if ( ctx.getSessionContext().getFromSession( "PERF_POPUP" ) != null && popup)
        {
          	String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+ref;
          	out.println( UtilBean.showResult(ctx, "Profile info for " + ref + " ready at "
          							+ UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null) ));
        }
      }
      catch ( Throwable e1 )
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", e1);
      }

      // Commit happens only after the timing dump and the optional link succeed.
      ctx.getDBContext().commit();
    }
    catch(Throwable e)
    {
      ctx.getDBContext().rollback();
      e.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
      ctx.getDBContext().cleanUp();
    }

   // Matches registerJSP from the start of the try. It runs after the database work, whether that
   // work committed or rolled back.
   FuzaoThread.unregisterThread();


  }
  // A forward requested through the GUI context during this request is carried out after all
  // cleanup.
  if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {
    String urlForward = "";
    StringBuffer sb = new StringBuffer("");
    // Each map entry becomes key=value: "?" before the first and "&" before the rest. Keys and
    // values are appended as they are. The HashMap's iteration order decides the parameter order,
    // so {a=1, b=2} may give "?a=1&b=2" or "?b=2&a=1".
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if (null != params && params.size() > 0)
    {
      int count = 0;
      Iterator it = params.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry entry = (Map.Entry)it.next();
				String sKey = (String) entry.getKey();
				String sValue = (String) entry.getValue();
				if(count==0)
					sb.append("?").append(sKey).append("=").append(sValue).append("");//$NONSTR$
				else
					sb.append("&").append(sKey).append("=").append(sValue).append("");//$NONSTR$
				count++;
			}
    }
    // The query text is encoded as UTF-8 and those bytes are read back as ISO8859-1, which turns
    // each byte into one char. Example: "é" is two UTF-8 bytes and becomes two chars appended to
    // the forward URL.
    urlForward = ctx.getGUIContext().getJSPForwardURL() +(new String(sb.toString().getBytes("UTF-8"), "ISO8859-1"));//$NONSTR$
    // Clearing the stored URL stops the same forward from firing on a later request that shares
    // this session context.
    ctx.getGUIContext().setJSPForwardURL(null);
    // As with the login forward, clear discards the buffered page. It throws IOException if the
    // buffer has already been flushed, and that goes to the outer catch.
    out.clear();
    pageContext.forward(urlForward);
    return;
  }

            // Trailing newline blocks, written only when no forward happened.
            writeText(response, out, "\n", block115Bytes);
            writeText(response, out, "\n", block116Bytes);
            writeText(response, out, "\n", block117Bytes);
 } // end try
    catch(Throwable _jspx_ex) {
      while (out != null && out != _jspx_out) out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(_jspx_ex);
    }
}
  
    /**
     * Each blockNBytes array is built in its own static initializer by encoding its literal with
     * originalEncoding. A failure in any of them clears encodedBytesOk and switches all output to
     * printing. Every literal appears twice, in the byte initializer and in the matching blockN
     * constant, and writeText also receives it inline. All copies must hold the same text.
     */
    private static byte[] block0Bytes;
    static {
        try {
            block0Bytes = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Systems\n- 5724-I68\n-\n- (C) Copyright Acme Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n- {COPYRIGHT-END} -->\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    /**
     * String form of the banner; the text matches the encoded array above.
     */
    private static final String block0= "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Systems\n- 5724-I68\n-\n- (C) Copyright Acme Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n- {COPYRIGHT-END} -->\n\n"
    ;
    /**
     * Single newline block; the many one- and two-newline blocks each get their own array and
     * constant even when their text is identical.
     */
    private static byte[] block1Bytes;
    static {
        try {
            block1Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block1= "\n"
    ;
    private static byte[] block2Bytes;
    static {
        try {
            block2Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block2= "\n"
    ;
    private static byte[] block3Bytes;
    static {
        try {
            block3Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block3= "\n"
    ;
    private static byte[] block4Bytes;
    static {
        try {
            block4Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block4= "\n"
    ;
    private static byte[] block5Bytes;
    static {
        try {
            block5Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block5= "\n"
    ;
    private static byte[] block6Bytes;
    static {
        try {
            block6Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block6= "\n"
    ;
    private static byte[] block7Bytes;
    static {
        try {
            block7Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block7= "\n"
    ;
    private static byte[] block8Bytes;
    static {
        try {
            block8Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block8= "\n"
    ;
    private static byte[] block9Bytes;
    static {
        try {
            block9Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block9= "\n"
    ;
    private static byte[] block10Bytes;
    static {
        try {
            block10Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block10= "\n\n"
    ;
    private static byte[] block11Bytes;
    static {
        try {
            block11Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block11= "\n\n"
    ;
    private static byte[] block12Bytes;
    static {
        try {
            block12Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block12= "\n"
    ;
    private static byte[] block13Bytes;
    static {
        try {
            block13Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block13= "\n"
    ;
    private static byte[] block14Bytes;
    static {
        try {
            block14Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block14= "\n"
    ;
    private static byte[] block15Bytes;
    static {
        try {
            block15Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block15= "\n"
    ;
    private static byte[] block16Bytes;
    static {
        try {
            block16Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block16= "\n"
    ;
    private static byte[] block17Bytes;
    static {
        try {
            block17Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block17= "\n"
    ;
    private static byte[] block18Bytes;
    static {
        try {
            block18Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block18= "\n"
    ;
    private static byte[] block19Bytes;
    static {
        try {
            block19Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block19= "\n"
    ;
    private static byte[] block20Bytes;
    static {
        try {
            block20Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block20= "\n\n"
    ;
    private static byte[] block21Bytes;
    static {
        try {
            block21Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block21= "\n\n"
    ;
    private static byte[] block22Bytes;
    static {
        try {
            block22Bytes = "\n\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block22= "\n\n\n"
    ;
    /**
     * Start of the first html element; the optional dir attribute and the closing bracket follow
     * as separate blocks.
     */
    private static byte[] block23Bytes;
    static {
        try {
            block23Bytes = "\n<html ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block23= "\n<html "
    ;
    /**
     * Written only for bidi locales, between the html opening and its closing bracket.
     */
    private static byte[] block24Bytes;
    static {
        try {
            block24Bytes = " dir=\"RTL\" ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block24= " dir=\"RTL\" "
    ;
    /**
     * Closes the first html opening tag.
     */
    private static byte[] block25Bytes;
    static {
        try {
            block25Bytes = ">\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block25= ">\n"
    ;
    private static byte[] block26Bytes;
    static {
        try {
            block26Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block26= "\n"
    ;
    private static byte[] block27Bytes;
    static {
        try {
            block27Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block27= "\n"
    ;
    /**
     * The blocks from here to the confidential banner are written only after login and access
     * checks have passed.
     */
    private static byte[] block28Bytes;
    static {
        try {
            block28Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block28= "\n\n"
    ;
    private static byte[] block29Bytes;
    static {
        try {
            block29Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block29= "\n"
    ;
    private static byte[] block30Bytes;
    static {
        try {
            block30Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block30= "\n"
    ;
    /**
     * Confidential comment banner, written at the start of the header section.
     */
    private static byte[] block31Bytes;
    static {
        try {
            block31Bytes = "<!-- \n-- Acme Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Systems.\n-->\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block31= "<!-- \n-- Acme Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Systems.\n-->\n"
    ;
    private static byte[] block32Bytes;
    static {
        try {
            block32Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block32= "\n"
    ;
    private static byte[] block33Bytes;
    static {
        try {
            block33Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block33= "\n"
    ;
    private static byte[] block34Bytes;
    static {
        try {
            block34Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block34= "\n"
    ;
    private static byte[] block35Bytes;
    static {
        try {
            block35Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block35= "\n"
    ;
    private static byte[] block36Bytes;
    static {
        try {
            block36Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block36= "\n"
    ;
    private static byte[] block37Bytes;
    static {
        try {
            block37Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block37= "\n"
    ;
    private static byte[] block38Bytes;
    static {
        try {
            block38Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block38= "\n"
    ;
    private static byte[] block39Bytes;
    static {
        try {
            block39Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block39= "\n"
    ;
    private static byte[] block40Bytes;
    static {
        try {
            block40Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block40= "\n"
    ;
    private static byte[] block41Bytes;
    static {
        try {
            block41Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block41= "\n"
    ;
    private static byte[] block42Bytes;
    static {
        try {
            block42Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block42= "\n"
    ;
    private static byte[] block43Bytes;
    static {
        try {
            block43Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block43= "\n"
    ;
    private static byte[] block44Bytes;
    static {
        try {
            block44Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block44= "\n"
    ;
    private static byte[] block45Bytes;
    static {
        try {
            block45Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block45= "\n"
    ;
    /**
     * Loads the shared tools include script before the popup script.
     */
    private static byte[] block46Bytes;
    static {
        try {
            block46Bytes = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block46= "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"
    ;
    private static byte[] block47Bytes;
    static {
        try {
            block47Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block47= "\n"
    ;
    private static byte[] block48Bytes;
    static {
        try {
            block48Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block48= "\n"
    ;
    /**
     * Ends just after "td nowrap " inside a JavaScript string literal. The optional GB18030 style
     * attribute is printed right after it.
     */
    private static byte[] block49Bytes;
    static {
        try {
            block49Bytes = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block49= "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "
    ;
    /**
     * Continues the same td tag with its inline style and then completes the show() function. The
     * second initialTime assignment at its end is the last one before the page body.
     */
    private static byte[] block50Bytes;
    static {
        try {
            block50Bytes = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block50= " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
    ;
    /**
     * Opening of the second html element for the header section.
     */
    private static byte[] block51Bytes;
    static {
        try {
            block51Bytes = "\n\n<html ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block51= "\n\n<html "
    ;
    private static byte[] block52Bytes;
    static {
        try {
            block52Bytes = " dir=\"RTL\" ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block52= " dir=\"RTL\" "
    ;
    /**
     * Ends inside the title element, so the page title is printed next.
     */
    private static byte[] block53Bytes;
    static {
        try {
            block53Bytes = ">\n<head>\n<title>".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block53= ">\n<head>\n<title>"
    ;
    /**
     * Ends inside the meta content attribute, right where the charset value is printed.
     */
    private static byte[] block54Bytes;
    static {
        try {
            block54Bytes = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block54= "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
    ;
    private static byte[] block55Bytes;
    static {
        try {
            block55Bytes = "\">\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block55= "\">\n\n"
    ;
    private static byte[] block56Bytes;
    static {
        try {
            block56Bytes = "\n<script src=\"/js/tools.js\"></script>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block56= "\n<script src=\"/js/tools.js\"></script>\n\n"
    ;
    /**
     * Loads the menu scripts and skins and sets menu show and close delays of 250 ms.
     */
    private static byte[] block57Bytes;
    static {
        try {
            block57Bytes = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block57= "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"
    ;
    private static byte[] block58Bytes;
    static {
        try {
            block58Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block58= "\n\n"
    ;
    private static byte[] block59Bytes;
    static {
        try {
            block59Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block59= "\n\n"
    ;
    private static byte[] block60Bytes;
    static {
        try {
            block60Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block60= "\n\n"
    ;
    /**
     * Starts the session-timeout script. Every numeric gap in this block and the next several is
     * filled with the same threshold in milliseconds, and the two confirm texts carry the warning
     * message.
     */
    private static byte[] block61Bytes;
    static {
        try {
            block61Bytes = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block61= "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
    ;
    /**
     * Ends inside window.confirm's double-quoted argument, where the session warning text is
     * printed.
     */
    private static byte[] block62Bytes;
    static {
        try {
            block62Bytes = ")\n        {\n            if (window.confirm(\"".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block62= ")\n        {\n            if (window.confirm(\""
    ;
    /**
     * After a confirmed reset the IE4 check submits the hidden form and re-arms; the delay
     * follows.
     */
    private static byte[] block63Bytes;
    static {
        try {
            block63Bytes = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block63= "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "
    ;
    /**
     * The else branch re-arms the IE4 check; the printed threshold is followed by
     * "-timeSinceLastPost" from the next block.
     */
    private static byte[] block64Bytes;
    static {
        try {
            block64Bytes = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block64= ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "
    ;
    /**
     * Completes the IE4 function and starts the popup variant, ending just before its threshold.
     */
    private static byte[] block65Bytes;
    static {
        try {
            block65Bytes = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block65= "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
    ;
    /**
     * The popup variant writes its own reset form and confirm script into a new window; it ends
     * inside the confirm argument.
     */
    private static byte[] block66Bytes;
    static {
        try {
            block66Bytes = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block66= ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""
    ;
    /**
     * Ends before the opener re-arm delay inside the script written into the popup window.
     */
    private static byte[] block67Bytes;
    static {
        try {
            block67Bytes = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block67= "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "
    ;
    /**
     * Closes the popup window's script and window, then starts the re-arm for the not-yet-reached
     * case.
     */
    private static byte[] block68Bytes;
    static {
        try {
            block68Bytes = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block68= ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "
    ;
    /**
     * The IE4 path writes a hidden iframe and a GET form targeting it, then schedules the first
     * check.
     */
    private static byte[] block69Bytes;
    static {
        try {
            block69Bytes = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block69= "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "
    ;
    /**
     * The non-IE4 path schedules the popup check with the same threshold.
     */
    private static byte[] block70Bytes;
    static {
        try {
            block70Bytes = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block70= ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "
    ;
    /**
     * Closes the timeout script and loads coolbuttons.js; the toolbar position markup is printed
     * after it.
     */
    private static byte[] block71Bytes;
    static {
        try {
            block71Bytes = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block71= ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"
    ;
    /**
     * Closes the head and opens a body with no margins or scrolling, whose onload calls
     * doInitialStuff.
     */
    private static byte[] block72Bytes;
    static {
        try {
            block72Bytes = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block72= "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"
    ;
    /**
     * Opens contentDiv and the script that declares the bookmark variables.
     */
    private static byte[] block73Bytes;
    static {
        try {
            block73Bytes = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block73= "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"
    ;
    /**
     * Ends inside a single-quoted string that receives the page id.
     */
    private static byte[] block74Bytes;
    static {
        try {
            block74Bytes = "\n   page_bookmark_mylinks_submenu_id = '".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block74= "\n   page_bookmark_mylinks_submenu_id = '"
    ;
    /**
     * Ends inside addLink's first single-quoted argument, which receives the numeric page object
     * id.
     */
    private static byte[] block75Bytes;
    static {
        try {
            block75Bytes = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block75= "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"
    ;
    /**
     * Separates the page object id from the escaped link markup.
     */
    private static byte[] block76Bytes;
    static {
        try {
            block76Bytes = "', '".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block76= "', '"
    ;
    /**
     * Closes the addLink call and its nested frame checks.
     */
    private static byte[] block77Bytes;
    static {
        try {
            block77Bytes = "');\n           }\n        }\n    }\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block77= "');\n           }\n        }\n    }\n"
    ;
    /**
     * Ends inside a double-quoted string assigned to innerHTML, where the breadcrumb markup is
     * printed.
     */
    private static byte[] block78Bytes;
    static {
        try {
            block78Bytes = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block78= "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""
    ;
    /**
     * Closes the breadcrumb assignment and the script element.
     */
    private static byte[] block79Bytes;
    static {
        try {
            block79Bytes = "\";\n    }\n}\n\n</script>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block79= "\";\n    }\n}\n\n</script>\n\n"
    ;
    /**
     * Ends inside the double-quoted SYNC_FAIL_JS value, filled with a JavaScript-escaped message.
     */
    private static byte[] block80Bytes;
    static {
        try {
            block80Bytes = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block80= "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""
    ;
    /**
     * Separates the two smartrenderer messages; ITEM_MODIFIED_JS follows.
     */
    private static byte[] block81Bytes;
    static {
        try {
            block81Bytes = "\";\n  this.ITEM_MODIFIED_JS = \"".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block81= "\";\n  this.ITEM_MODIFIED_JS = \""
    ;
    /**
     * Completes smartrenderer, creates SMARTRENDERER and ends just before the isBidiUser value.
     */
    private static byte[] block82Bytes;
    static {
        try {
            block82Bytes = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block82= "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "
    ;
    /**
     * Ends just before the ignoreLengthCheck value, printed as true or false.
     */
    private static byte[] block83Bytes;
    static {
        try {
            block83Bytes = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block83= ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "
    ;
    private static byte[] block84Bytes;
    static {
        try {
            block84Bytes = ";\n\n</script>\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block84= ";\n\n</script>\n"
    ;
    /**
     * Loads the UI component scripts and runs Editor.writeFrames before the transaction search
     * form.
     */
    private static byte[] block85Bytes;
    static {
        try {
            block85Bytes = "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block85= "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n\n"
    ;
    private static byte[] block86Bytes;
    static {
        try {
            block86Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block86= "\n"
    ;
    /**
     * Ends inside srch_form's action attribute, where the page URL is printed.
     */
    private static byte[] block87Bytes;
    static {
        try {
            block87Bytes = "\n\n<form method=post name=srch_form action=\"".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block87= "\n\n<form method=post name=srch_form action=\""
    ;
    /**
     * Completes the srch_form tag; its onsubmit uses check_srch_form, defined later in the body.
     */
    private static byte[] block88Bytes;
    static {
        try {
            block88Bytes = "\" onsubmit='return check_srch_form()'>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block88= "\" onsubmit='return check_srch_form()'>\n\n"
    ;
    private static byte[] block89Bytes;
    static {
        try {
            block89Bytes = "\n\n    ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block89= "\n\n    "
    ;
    private static byte[] block90Bytes;
    static {
        try {
            block90Bytes = "\n    ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block90= "\n    "
    ;
    /**
     * Ends inside local_action_form's action attribute, filled with this page's URL.
     */
    private static byte[] block91Bytes;
    static {
        try {
            block91Bytes = "\n\n    <form method=post name=local_action_form action='".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block91= "\n\n    <form method=post name=local_action_form action='"
    ;
    /**
     * Declares the empty doit and message_id inputs; the hidden search criteria are printed after
     * them.
     */
    private static byte[] block92Bytes;
    static {
        try {
            block92Bytes = "'>\n        <input type=hidden name=doit>\n        <input type=hidden name=message_id>\n        ".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block92= "'>\n        <input type=hidden name=doit>\n        <input type=hidden name=message_id>\n        "
    ;
    /**
     * Closes local_action_form and defines submit_request_response and check_srch_form.
     */
    private static byte[] block93Bytes;
    static {
        try {
            block93Bytes = "\n    </form>\n\n<script language=\"JavaScript\">\n\nfunction submit_request_response(message_id)\n{\n    document.local_action_form.doit.value = \"request_response\";\n    document.local_action_form.message_id.value = message_id;\n    document.local_action_form.submit();\n    return true;\n}\n\n\nfunction check_srch_form()\n{\n    return true;\n}\n</script>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block93= "\n    </form>\n\n<script language=\"JavaScript\">\n\nfunction submit_request_response(message_id)\n{\n    document.local_action_form.doit.value = \"request_response\";\n    document.local_action_form.message_id.value = message_id;\n    document.local_action_form.submit();\n    return true;\n}\n\n\nfunction check_srch_form()\n{\n    return true;\n}\n</script>\n\n"
    ;
    private static byte[] block94Bytes;
    static {
        try {
            block94Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block94= "\n\n"
    ;
    private static byte[] block95Bytes;
    static {
        try {
            block95Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block95= "\n"
    ;
    private static byte[] block96Bytes;
    static {
        try {
            block96Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block96= "\n"
    ;
    private static byte[] block97Bytes;
    static {
        try {
            block97Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block97= "\n"
    ;
    /**
     * Marks the start of the footer section, inside the branch that runs only when access was
     * granted.
     */
    private static byte[] block98Bytes;
    static {
        try {
            block98Bytes = "\n\n\n<!-- start footer -->\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block98= "\n\n\n<!-- start footer -->\n\n"
    ;
    /**
     * Starts the performance script; the server-time line is printed by Java after it.
     */
    private static byte[] block99Bytes;
    static {
        try {
            block99Bytes = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block99= "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"
    ;
    /**
     * Closes the performance script; the sPerformance value is built but only shown through a
     * commented-out alert.
     */
    private static byte[] block100Bytes;
    static {
        try {
            block100Bytes = "\n// alert(sPerformance);\n</script>\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block100= "\n// alert(sPerformance);\n</script>\n\n"
    ;
    /**
     * Closes body and html; the look's bottom row is printed just before this block.
     */
    private static byte[] block101Bytes;
    static {
        try {
            block101Bytes = "\n\n</body>\n</html>\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block101= "\n\n</body>\n</html>\n"
    ;
    private static byte[] block102Bytes;
    static {
        try {
            block102Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block102= "\n"
    ;
    private static byte[] block103Bytes;
    static {
        try {
            block103Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block103= "\n"
    ;
    private static byte[] block104Bytes;
    static {
        try {
            block104Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block104= "\n"
    ;
    private static byte[] block105Bytes;
    static {
        try {
            block105Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block105= "\n"
    ;
    private static byte[] block106Bytes;
    static {
        try {
            block106Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block106= "\n"
    ;
    private static byte[] block107Bytes;
    static {
        try {
            block107Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block107= "\n"
    ;
    private static byte[] block108Bytes;
    static {
        try {
            block108Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block108= "\n"
    ;
    private static byte[] block109Bytes;
    static {
        try {
            block109Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block109= "\n"
    ;
    private static byte[] block110Bytes;
    static {
        try {
            block110Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block110= "\n"
    ;
    private static byte[] block111Bytes;
    static {
        try {
            block111Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block111= "\n"
    ;
    private static byte[] block112Bytes;
    static {
        try {
            block112Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block112= "\n"
    ;
    private static byte[] block113Bytes;
    static {
        try {
            block113Bytes = "\n\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block113= "\n\n"
    ;
    private static byte[] block114Bytes;
    static {
        try {
            block114Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block114= "\n"
    ;
    /**
     * The last three newline blocks are written after the forward check, so a forward discards
     * them along with the rest of the buffer.
     */
    private static byte[] block115Bytes;
    static {
        try {
            block115Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block115= "\n"
    ;
    private static byte[] block116Bytes;
    static {
        try {
            block116Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block116= "\n"
    ;
    private static byte[] block117Bytes;
    static {
        try {
            block117Bytes = "\n".getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
    }

    private static final String block117= "\n"
    ;
}
