/*
 * Serves a page that renders one stand-alone widget, picked by the request's "type" and "name"
 * parameters, inside a header, a session-timeout script, a breadcrumb trail and a footer. Each
 * request first makes sure the session holds an AustinContext. If that context's security check
 * fails, the request is forwarded to the URL that Tools gives for PAGE_OBJ_ENTER_LOGIN. Otherwise
 * the page checks view privilege, then streams fixed text blocks mixed with computed values, and
 * finally closes the performance log, commits or rolls back the database context and unregisters
 * the thread. Each fixed block is kept as a String plus bytes encoded once at class load;
 * writeText picks between them per response encoding. A forward queued on the GUI context during
 * the page replaces the page's output at the end.
 */
package jsp_servlet._ccd_rendering;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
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
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * One instance serves every request, so all per-request state lives in locals or in the session's
 * AustinContext. The static block strings, their byte arrays and subMenu are shared by all
 * requests.
 */
public final class __test_widgets extends JspBase implements StaleIndicator {
   /**
    * Page identifier passed to every context lookup: URL, page id, title, menu, access flags,
    * activity log and performance labels. Nothing in this class reassigns it, so each request
    * renders the same page.
    */
   static int subMenu = ResourceList.PAGE_OBJ_TEST_WIDGETS;
   Logger logger = Logger.getLogger("jsp.renderer");

   /**
    * Casts the servlet context to StaleChecker and checks the page resource first, then five
    * include files. It returns true at the first one reported stale and false only when all six
    * pass.
    */
   public boolean _isStale() {
      StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
      // Each check passes the same recorded timestamp, release string and time zone. The order
      // only changes how early the method can return, not its answer.
      if (checker.isResourceStale("/ccd_rendering/test_widgets.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      return false;
   }

   /**
    * Static form of _isStale that takes the checker as an argument. It lists the same six
    * resources with the same arguments, so a resource added to one method must also be added to
    * the other or the two answers will differ.
    */
   public static boolean _staticIsStale(StaleChecker checker) {
      if (checker.isResourceStale("/ccd_rendering/test_widgets.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         return true;
      }
      return false;
   }

   /**
    * Writes one fixed text block. The byte path hands both the pre-encoded bytes and the text to
    * the ByteWriter. It runs only while every block encoded at class load and the response charset
    * is one of the Latin names that hasEncodingChanged accepts, so the ISO8859_1 bytes match what
    * the client expects. Otherwise the JspWriter encodes the text itself. A failed getBytes is the
    * only way bytes can be null, and that failure also clears encodedBytesOk, so null never
    * reaches the ByteWriter. The cast needs out to really be a ByteWriter on that path.
    */
   private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
      if (encodedBytesOk && !hasEncodingChanged(response)) {
         ((ByteWriter)out).write(bytes, text);
      } else {
         // Fallback path: the writer converts the text with the response's current charset, so
         // output stays correct after the charset has changed.
         out.print(text);
      }

   }

   /**
    * Returns false for exactly four names, compared case-sensitively: "ISO-8859-1", "Cp1252",
    * "ISO8859_1" and "ASCII". Any other value, including null when no charset is set, enters the
    * first branch. There it cannot equal "ISO8859_1", so the result is true. For example, "UTF-8"
    * gives true and writeText prints text instead of bytes.
    */
   private static boolean hasEncodingChanged(ServletResponse res) {
      String currentEncoding = res.getCharacterEncoding();
      if (!"ISO-8859-1".equals(currentEncoding) && !"Cp1252".equals(currentEncoding) && !"ISO8859_1".equals(currentEncoding) && !"ASCII".equals(currentEncoding)) {
         return !"ISO8859_1".equals(currentEncoding);
      } else {
         return false;
      }
   }

   /**
    * Encodes one block with the Java charset name ISO8859_1. This runs only from the static
    * initializer, once per block, at class load.
    */
   private static byte[] getBytes(String s) {
      String javaEncoding = "ISO8859_1";

      try {
         byte[] result = s.getBytes(javaEncoding);
         return result;
      } catch (UnsupportedEncodingException e) {
         // Clearing this shared flag turns off the byte path for every block, not only the one
         // that failed. That is why writeText can ignore the null returned here.
         encodedBytesOk = false;
         return null;
      }
   }

   // Escapes HTML special characters so request values can be echoed into the page safely.
   private static String escapeHtml(String value) {
      // Null passes through unchanged. When this result is appended to a StringBuffer, as the
      // unknown-widget message does, StringBuffer writes the four characters "null".
      if (value == null) {
         return null;
      }
      // The buffer starts at the input length. Each replaced character adds 3 to 5 chars; "a<b"
      // becomes "a&lt;b".
      StringBuffer escaped = new StringBuffer(value.length());
      for (int i = 0; i < value.length(); i++) {
         char c = value.charAt(i);
         // Maps only the five characters below; every other char is copied as is. For example,
         // "x"&'y' with its quotes becomes &quot;x&quot;&amp;&#39;y&#39;.
         switch (c) {
            case '<':
               escaped.append("&lt;");
               break;
            case '>':
               escaped.append("&gt;");
               break;
            case '&':
               escaped.append("&amp;");
               break;
            case '"':
               escaped.append("&quot;");
               break;
            case '\'':
               escaped.append("&#39;");
               break;
            default:
               escaped.append(c);
         }
      }
      return escaped.toString();
   }

   /**
    * Order per request: page context, session context, security gate, then either a forward or the
    * page body. The body is followed by a finally for performance-log and database bookkeeping,
    * then by any queued forward. The outer catch sends any Throwable to handlePageException after
    * restoring the original writer.
    */
   public void _jspService(HttpServletRequest httpRequest, HttpServletResponse response) throws IOException, ServletException {
      this.getServletConfig().getServletContext();
      __test_widgets pageObj = this;
      // JspFactory arguments: no error-page URL, a session is required, an 8192-char buffer, and
      // autoflush on. The clear() calls before each forward drop only what is still in this
      // buffer; by the JSP API, clear() throws IOException once the buffer has been flushed.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, httpRequest, response, (String)null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Kept so the outer catch can pop nested body writers until out is the page's top-level
      // writer again.
      JspWriter originalOut = out;
      // getSession(true) creates a session when none exists, so httpsession is never null below
      // and can serve as the lock for creating the context.
      HttpSession httpsession = httpRequest.getSession(true);

      try {
         writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind\n- 5724-I68\n-\n- (C) Copyright Northwind Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
         writeText(response, out, "\n", block1Bytes);
         writeText(response, out, "\n", block2Bytes);
         writeText(response, out, "\n", block3Bytes);
         writeText(response, out, "\n", block4Bytes);
         writeText(response, out, "\n\n", block5Bytes);
         response.setHeader("Pragma", "No-Cache");
         response.setDateHeader("Expires", 0L);
         response.setHeader("Cache-Control", "no-Cache");
         writeText(response, out, "\n\n", block6Bytes);
         writeText(response, out, "\n\n", block7Bytes);
         writeText(response, out, "\n", block8Bytes);
         writeText(response, out, "\n", block9Bytes);
         writeText(response, out, "\n", block10Bytes);
         writeText(response, out, "\n", block11Bytes);
         writeText(response, out, "\n", block12Bytes);
         writeText(response, out, "\n", block13Bytes);
         writeText(response, out, "\n", block14Bytes);
         writeText(response, out, "\n", block15Bytes);
         writeText(response, out, "\n\n", block16Bytes);
         // Sets more HTML response headers through HTTPUtils. This call needs the same uncommitted
         // response as the no-cache headers above.
         HTTPUtils.setHttpServletResponseHeadersForHTML(response);
         writeText(response, out, "\n\n", block17Bytes);
         writeText(response, out, "\n\n\n", block18Bytes);
         AustinContext ctx = null;
         // Double-checked creation. The unlocked read avoids taking the session lock on every
         // request. The second read inside synchronized(httpsession) stops two concurrent requests
         // of one session from each storing their own AustinContext. Every later step, and later
         // pages of the session, share the ctx stored here.
         if ((ctx = (AustinContext)httpsession.getAttribute("ctx")) == null) {
            synchronized (httpsession) {
               if ((ctx = (AustinContext)httpsession.getAttribute("ctx")) == null) {
                  ctx = new AustinContext();
                  httpsession.setAttribute("ctx", ctx);
               }
            }
         }

         // Opening html tag. The dir="RTL" attribute is added only when LocaleUtils reports the
         // context locale as a bidi region.
         writeText(response, out, "\n<html ", block19Bytes);
         if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response, out, " dir=\"RTL\" ", block20Bytes);
         }

         writeText(response, out, ">\n", block21Bytes);
         // From here on, parameters are read through this wrapper rather than through httpRequest
         // directly.
         HttpServletRequest request = new FuzaoRequest(httpRequest);
         // Set to true and never changed, so the profile button in the finally depends only on the
         // PERF_POPUP session value.
         boolean newHeader = true;
         // checkString is given null as its default, so trigoLogin is null unless it yields a
         // value. When it is not null, the context is initialized from the request before the
         // validity check below, which therefore sees whatever that call set.
         String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);
         if (null != trigoLogin) {
            ctx.initializeContextFromRequest(request);
         }

         // With an invalid security context, the page stores a return URL and forwards. The
         // try/finally that handles the performance log and database context sits in the else
         // branch, so none of that runs on this path.
         if (!ctx.getSecurityContext().isValid()) {
            String jspForward = null;
            // A return URL is built only for the secure-invoker page or when trigo_login was sent.
            // Otherwise null is stored, which replaces any URL set earlier. Example: URI "/a.jsp"
            // with query "type=x" gives "/a.jsp?type=x".
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) {
               jspForward = (new StringBuffer()).append(request.getRequestURI()).append("?").append(request.getQueryString()).toString();
            }

            ctx.getGUIContext().setJSPForwardURL(jspForward);
            writeText(response, out, "\n", block22Bytes);
            // Drops the text buffered so far so the forwarded page starts with an empty body. A
            // forward also needs the response to be uncommitted.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
         } else {
            try {
               // Registration is paired with FuzaoThread.unregisterThread at the end of the
               // finally. The performance log is reset and the "Page::" plus page URL entry is
               // opened here. The finally closes it with the identical label, so the two strings
               // must stay the same.
               FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
               ctx.getPerfLog().reset();
               ctx.getPerfLog().begin(new StringBuffer("Page::").append(ctx.getPageURL(subMenu)).toString());
               boolean no_access = false;
               // The view right is looked up by page id plus "__view"; a page id "P" is checked as
               // object action "P__view". The no-privilege and sign-out pages are never marked as
               // lacking access by this test.
               if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId((new StringBuffer()).append(ctx.getPageId(subMenu)).append("__view").toString()))) {
                  no_access = true;
               }

               // These four page constants force access back on whatever the privilege check said.
               // Since subMenu is fixed, they only matter if it equals one of them.
               if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) {
                  no_access = false;
               }

               if (subMenu == ResourceList.PAGE_OBJ_RENDERER) {
                  no_access = false;
               }

               if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) {
                  no_access = false;
               }

               if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) {
                  no_access = false;
               }

               boolean austin_only = false;
               // Pages flagged Austin-only count as austin_only when the context is not isAustin.
               // Below, this is treated the same as missing access.
               if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) {
                  austin_only = true;
               }

               // indexOf(...) != 0 means the page id does not start with "HELP_", so pages with
               // that prefix are never marked invalid here. The invalid flag later makes the body
               // show a warning instead of the widget.
               if ((no_access || austin_only) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                  ctx.setValid(false);
               }

               // Stores the current page on the session's GUI context before any header content
               // that reads the context is built.
               ctx.getGUIContext().setCurrentSubMenu(subMenu);
               // Read once here; it becomes the logged company id when the context is Austin.
               int companyId = ctx.getCompanyId();
               writeText(response, out, "\n\n", block24Bytes);
               writeText(response, out, "\n", block25Bytes);
               writeText(response, out, "\n", block26Bytes);
               writeText(response, out, "<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n", block27Bytes);
               writeText(response, out, "\n", block28Bytes);
               writeText(response, out, "\n", block29Bytes);
               writeText(response, out, "\n", block30Bytes);
               writeText(response, out, "\n", block31Bytes);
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
               writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block42Bytes);
               writeText(response, out, "\n", block43Bytes);
               writeText(response, out, "\n", block44Bytes);
               // Empty by default. Only when the GB18030_enabled setting is exactly "on" (it
               // defaults to "off" when unset) does this style get printed into the popup cell
               // markup of the show() script.
               String gb18030_sytle = "";
               if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                  gb18030_sytle = "style=\"font-family:宋体-18030\"";
               }

               writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block45Bytes);
               // Printed between two static blocks, so the text lands inside the td tag of the
               // JavaScript display string.
               out.print(String.valueOf(gb18030_sytle));
               writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block46Bytes);
               // Stopped in the footer. Its difference is printed as the server milliseconds and
               // passed to AustinPerformance.update for this page.
               AustinTimer timer = new AustinTimer();
               String locale = request.getParameter("locale");
               // An absent or empty value, or the literal text "null", leaves the context's
               // existing locale unchanged.
               if (null != locale && !locale.equals("") && !locale.equals("null")) {
                  String language = "";
                  String country = "";
                  String variant = "";
                  // Splits on underscores: "en_US" gives Locale("en","US",""). StringTokenizer
                  // skips empty tokens, so "_US" gives language "US". Tokens after the third are
                  // ignored, so "a_b_c_d" gives ("a","b","c").
                  StringTokenizer tokens = new StringTokenizer(locale, "_");
                  if (tokens.hasMoreTokens()) {
                     language = tokens.nextToken();
                     if (tokens.hasMoreTokens()) {
                        country = tokens.nextToken();
                        if (tokens.hasMoreTokens()) {
                           variant = tokens.nextToken();
                        }
                     }
                  }

                  // Set on the session-held context, so the new locale stays in force for later
                  // pages of the same session.
                  ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
               }

               // Tests only the lowest bit of the log flag: a flag of 3 gives 1 and logs; a flag
               // of 2 gives 0 and skips.
               if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
                  int userId = ctx.getSecurityContext().getUserId();
                  int lCompanyId = 0;
                  // Austin contexts log the company id read from the context earlier; others log
                  // the security context's own company id.
                  if (ctx.isAustin()) {
                     lCompanyId = companyId;
                  } else {
                     lCompanyId = ctx.getSecurityContext().getCompanyId();
                  }

                  // Inserts one activity row per page view with user, company, page and the
                  // current time. This runs before the header, so the row is inserted even if
                  // rendering fails later.
                  GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, lCompanyId, subMenu, new Date()));
               }

               ctx.getLocalContext().setPage(subMenu);
               // Opens the header timing entry. It is closed after the hidden inputs, using the
               // same label string.
               ctx.getPerfLog().begin((new StringBuffer("Page::Header::")).append(ctx.getPageURL(subMenu)).toString());
               // Rebuilds the look from display_look before the stylesheet, paragraph and
               // bottom-row calls below read getLook().
               if (null != request.getParameter("display_look")) {
                  ctx.getGUIContext().buildLook(request.getParameter("display_look"));
               }

               writeText(response, out, "\n\n<html ", block47Bytes);
               if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                  writeText(response, out, " dir=\"RTL\" ", block48Bytes);
               }

               // Second html start, with the same bidi rule as the first. The title comes from
               // Tools.displayTitle for this page.
               writeText(response, out, ">\n<head>\n<title>", block49Bytes);
               out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
               writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block50Bytes);
               // The meta charset comes from Const.CHARSET_VALUE and not from the response's
               // encoding.
               out.print(String.valueOf(Const.CHARSET_VALUE));
               writeText(response, out, "\">\n\n", block51Bytes);
               out.print(String.valueOf(UtilBean.getHeadFont()));
               writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block52Bytes);
               writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block53Bytes);
               writeText(response, out, "\n\n", block54Bytes);
               out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
               writeText(response, out, "\n\n", block55Bytes);
               out.print(String.valueOf(UtilBean.getAppFont(ctx)));
               writeText(response, out, "\n\n", block56Bytes);
               // The -1 values are overwritten at once; only the computed values below are used.
               int warnInterval = -1;
               int actInterval = -1;
               // Seconds of inactivity from max_inactive_interval. 1800 is the default that
               // checkInt is given.
               actInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
               // The warning lead time is one sixth of the interval, by integer division: 1800
               // gives 300, so the client waits (1800-300)*1000 = 1500000 ms before asking.
               warnInterval = actInterval / 6;
               writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block57Bytes);
               // This threshold in milliseconds is printed eight times across the script and every
               // copy uses the same expression. The waits are shortened by timeSinceLastPost where
               // the script subtracts it, so a post made 600000 ms ago leaves 900000 ms.
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, ")\n        {\n            if (window.confirm(\"", block58Bytes);
               // The message argument is the lead time in whole minutes: 300 seconds gives "5",
               // and an interval of 100 gives 16/60, which prints "0".
               out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(new StringBuffer()).append(warnInterval / 60).append("").toString()})));
               writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block59Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block60Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block61Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block62Bytes);
               out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(new StringBuffer()).append(warnInterval / 60).append("").toString()})));
               writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block63Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block64Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               // IE4 browsers get a hidden iframe and form and schedule resetTrigoSessionIE4.
               // Other browsers schedule resetTrigoSessionPopup. Both start with the same
               // threshold printed below.
               writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block65Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block66Bytes);
               out.print(String.valueOf((actInterval - warnInterval) * 1000));
               writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block67Bytes);
               out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
               writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block68Bytes);
               // s1 holds the breadcrumb table and s2 the row cells. s2 starts with the current
               // page's name cell, which stays rightmost and is not a link.
               StringBuffer s1 = new StringBuffer();
               StringBuffer s2 = new StringBuffer();
               TopMenu2 searchMenu = ctx.getMenu(subMenu);
               // The color scheme named by the page's menu supplies the separator image placed
               // between crumbs.
               IColorScheme scheme = ctx.getGUIContext().getColorScheme(searchMenu.getColorSchemeName());
               s1.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
               s2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
               s2.append("<b><font color='#111111'>");
               s2.append(searchMenu.getMainPageName(ctx));
               s2.append("</font></b></td>");

               // Build the breadcrumb path by prepending each parent menu
               while(searchMenu.getParentMenu() != null) {
                  searchMenu = searchMenu.getParentMenu();
                  // A menu with no parent shows getName; any other ancestor shows getMainPageName.
                  String mainPageName = null == searchMenu.getParentMenu() ? searchMenu.getName() : searchMenu.getMainPageName(ctx);
                  // Prepends: the old s2 is kept, a new buffer gets the ancestor's link cell and a
                  // separator, and then the old content is appended. For a page C under B under A,
                  // the row reads A, sep, B, sep, C; n ancestors give n separators.
                  StringBuffer s2_temp = s2;
                  s2 = new StringBuffer();
                  s2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                  s2.append(ctx.getPageURL(searchMenu.getMainPageId()));
                  s2.append("'><b><font color='#111111'>");
                  s2.append(mainPageName);
                  s2.append("</font></b></a></td>");
                  s2.append((new StringBuffer()).append("<td valign='middle'>").append(scheme.getSeparatorImgTag(ctx)).append("</td>").toString());
                  s2.append(s2_temp);
               }

               // s1 now wraps every crumb cell in a single table row.
               s1.append(s2);
               s1.append("</tr></table>");
               writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block69Bytes);
               // The page registers a link only when it is flagged as addable or bookmarkable.
               if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
                  // The link markup is later printed inside a single-quoted JavaScript string, so
                  // it goes through StringUtils.escapeForJS before output.
                  String newLink = (new StringBuffer()).append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
                  writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block70Bytes);
                  // The string page id fills page_bookmark_mylinks_submenu_id, while addLink
                  // receives the numeric subMenu as its first argument.
                  out.print(String.valueOf(ctx.getPageId(subMenu)));
                  writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block71Bytes);
                  out.print(String.valueOf(subMenu));
                  writeText(response, out, "', '", block72Bytes);
                  out.print(String.valueOf(StringUtils.escapeForJS(newLink)));
                  writeText(response, out, "');\n           }\n        }\n    }\n", block73Bytes);
               }

               writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block74Bytes);
               // The breadcrumb HTML goes into a double-quoted JavaScript string that is assigned
               // to the parent document's path_of_active_page element, if that element exists.
               out.print(String.valueOf(s1.toString()));
               writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block75Bytes);
               // Hidden inputs carry the numeric page id and the page id string.
               out.println((new StringBuffer()).append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
               out.println((new StringBuffer()).append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
               ctx.getPerfLog().end((new StringBuffer()).append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
               ctx.getPerfLog().begin((new StringBuffer()).append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
               // When the access checks marked the context invalid, a warning paragraph replaces
               // the widget and its scripts.
               if (!ctx.isValid()) {
                  out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                  out.println((new StringBuffer()).append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
                  out.println(ctx.getGUIContext().getLook().endParagraph());
                  // The context lives in the session, so without this reset the invalid flag would
                  // carry over to the next request that uses it.
                  ctx.setValid(true);
               } else {
                  // Builds the SMARTRENDERER object whose two message strings are escaped for
                  // JavaScript string literals.
                  writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block76Bytes);
                  out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                  writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block77Bytes);
                  out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                  writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block78Bytes);
                  // Prints a JavaScript boolean literal from the same bidi test used for the html
                  // dir attribute.
                  out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
                  writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block79Bytes);
                  // True only when Const.DEFAULT_LOCALE equals "ja_JP" exactly.
                  out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                  writeText(response, out, ";\n\n</script>\n", block80Bytes);
                  writeText(response, out, "\n\n", block81Bytes);
                  writeText(response, out, "\n", block82Bytes);
                  // type may be null when absent and is passed unchanged to the rendering manager.
                  String widgetType = request.getParameter("type");
                  // A missing name becomes "" before concatPath joins it with "/".
                  String instanceName = StringUtils.checkString(request.getParameter("name"), "");
                  instanceName = StringUtils.concatPath("/", instanceName);
                  // The rendering manager builds a widget from the type, the instance name and the
                  // page. A null result means no widget for that type.
                  IStandAloneWidget w = ctx.getRenderingMgr().getNewStandAloneWidget(widgetType, instanceName, subMenu);
                  if (w != null) {
                     // Debug output is turned off before plug writes the widget's markup to out
                     // using this request.
                     w.getRenderer().setDebug(false);
                     w.plug(request, out);
                  } else {
                     // For an unknown type, the message is followed by the HTML-escaped type
                     // value, or by "null" when the parameter was absent.
                     out.write((new StringBuffer()).append(ctx.getMessage(ResourceList.RENDER_INFO_INVALID_WIDGET_TYPE).toString()).append(escapeHtml(widgetType)).toString());
                  }

                  writeText(response, out, "\n", block83Bytes);
                  writeText(response, out, "\n", block84Bytes);
                  writeText(response, out, "\n", block85Bytes);
                  writeText(response, out, "\n", block86Bytes);
                  writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block87Bytes);
               }

               // Closes the body timing entry with the same label that opened it, on both the
               // warning path and the widget path.
               ctx.getPerfLog().end((new StringBuffer()).append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
               writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block88Bytes);

               // Any Throwable from the timing step is only printed, so the script block is still
               // closed below and the page completes.
               try {
                  timer.stop();
                  // Appends the server time to the client-side sPerformance string that the script
                  // above starts.
                  out.println((new StringBuffer()).append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
                  AustinPerformance.update(subMenu, timer.getDiff());
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block89Bytes);
               // The look renders the bottom row for this page before the closing body and html
               // tags.
               out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
               writeText(response, out, "\n\n</body>\n</html>\n", block90Bytes);
               writeText(response, out, "\n", block91Bytes);
               writeText(response, out, "\n", block92Bytes);
               writeText(response, out, "\n", block93Bytes);
               writeText(response, out, "\n", block94Bytes);
               writeText(response, out, "\n", block95Bytes);
               writeText(response, out, "\n", block96Bytes);
               writeText(response, out, "\n", block97Bytes);
               writeText(response, out, "\n", block98Bytes);
               writeText(response, out, "\n", block99Bytes);
               writeText(response, out, "\n", block100Bytes);
               writeText(response, out, "\n", block101Bytes);
               writeText(response, out, "\n\n", block102Bytes);
               writeText(response, out, "\n", block103Bytes);
            } catch (Throwable e) {
               String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
               String errorOutput = (new StringBuffer()).append("<script language=\"JavaScript\">\ntop.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(userLocale).append("\"\n").append("</script>\n").toString();

               try {
                  // AustinException instances are not logged here; any other Throwable is logged
                  // with its stack to the jsp.footer logger.
                  if (!(e instanceof AustinException)) {
                     Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                  }

                  // Only when exception_visible is exactly "true" and the context is Austin does
                  // the stack trace, rendered through UtilBean.showError, replace the redirect
                  // script.
                  if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                     CharArrayWriter stackTrace = new CharArrayWriter(1000);
                     PrintWriter printWriter = new PrintWriter(stackTrace);
                     e.printStackTrace(printWriter);
                     errorOutput = UtilBean.showError(ctx, stackTrace.toString());
                     printWriter.close();
                  }
               } catch (Throwable ignored) {
               } finally {
                  out.println(errorOutput);
               }
            }
            finally {
               // Runs after both the normal and error paths, in this order: clean up the database
               // context, close the page timing entry, start a transaction, dump the performance
               // log, show the optional profile button, then commit.
               try {
                  ctx.getDBContext().cleanUp();
                  ctx.getPerfLog().end((new StringBuffer("Page::")).append(ctx.getPageURL(subMenu)).toString());
                  ctx.getDBContext().useTransaction();
                  // dump returns the id of the stored profile, which is then used in the profile
                  // link.
                  int myid = ctx.getPerfLog().dump();

                  try {
                     Object perfPopup = ctx.getSessionContext().getFromSession("PERF_POPUP");
                     // Any non-null PERF_POPUP session value shows a button that opens the profile
                     // analysis page; an id of 42 gives "?profile_id=42".
                     if (perfPopup != null && newHeader) {
                        String profileUrl = (new StringBuffer()).append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(myid).toString();
                        String buttonStr = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", (new StringBuffer()).append("onClick=\"openTrigoPopupWin('").append(profileUrl).append("'); return false;\"").toString(), false, (String)null);
                        out.println(UtilBean.showResult(ctx, (new StringBuffer("Profile info for ")).append(myid).append(" ready at ").append(buttonStr).toString()));
                     }
                  } catch (Throwable e) {
                     Logger logger = Logger.getLogger("jsp.footer");
                     logger.error("Could not display popup", e);
                  }

                  ctx.getDBContext().commit();
               } catch (Throwable e) {
                  ctx.getDBContext().rollback();
                  e.printStackTrace();
                  Logger logger = Logger.getLogger("jsp.footer");
                  logger.error("Performance: rollback", e);
               } finally {
                  ctx.getDBContext().cleanUp();
               }

               // Pairs with the registerJSP call made at the start of the page.
               FuzaoThread.unregisterThread();
            }

            // A forward URL queued on the GUI context during the page takes over the response
            // after all the bookkeeping above.
            if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
               StringBuffer s = new StringBuffer("");
               HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
               // Builds a query string: the first entry uses "?" and the rest "&", so {a=1, b=2}
               // gives "?a=1&b=2". HashMap order is unspecified, so parameter order can vary. Keys
               // and values are appended without URL encoding.
               if (null != jspForwardParams && jspForwardParams.size() > 0) {
                  int i = 0;

                  for (Map.Entry entry : (Set<Map.Entry>)jspForwardParams.entrySet()) {
                     String tempkey = (String)entry.getKey();
                     String tempval = (String)entry.getValue();
                     if (i == 0) {
                        s.append((new StringBuffer()).append("?").append(tempkey).append("=").append(tempval).append("").toString());
                     } else {
                        s.append((new StringBuffer()).append("&").append(tempkey).append("=").append(tempval).append("").toString());
                     }
                     ++i;
                  }
               }

               // Takes the UTF-8 bytes of the query and reads them back one char per byte. ASCII
               // is unchanged, and a character that needs two UTF-8 bytes becomes two chars.
               String forwardUrl = (new StringBuffer()).append(ctx.getGUIContext().getJSPForwardURL()).append(new String(s.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
               // Cleared before forwarding so a later request sharing this session's context does
               // not forward again.
               ctx.getGUIContext().setJSPForwardURL((String)null);
               // Drops this page's buffered output so only the forwarded page is sent.
               out.clear();
               pageContext.forward(forwardUrl);
            } else {
               // Trailing newlines, written only when no forward was queued.
               writeText(response, out, "\n", block104Bytes);
               writeText(response, out, "\n", block105Bytes);
               writeText(response, out, "\n\n\n", block106Bytes);
            }

         }
      } catch (Throwable e) {
         // Pops body writers until out is the writer taken at the start, so the page exception is
         // handled on the top-level writer.
         while(out != null && out != originalOut) {
            out = pageContext.popBody();
         }

         ((PageContextImpl)pageContext).handlePageException(e);
      }

   }

   private static final String originalEncoding = "ISO8859_1";
   /**
    * Declared above the static block. Java runs static initializers in text order, so this true is
    * assigned first and any false that getBytes sets during the static block is kept. Moving the
    * field below the static block would reset it to true.
    */
   private static boolean encodedBytesOk = true;
   /**
    * Each blockN String is paired with blockNBytes, holding its ISO8859_1 bytes. The writeText
    * call sites repeat each literal instead of naming the constant, so a change to one must be
    * made to the other; otherwise the byte path and the text path would send different output.
    */
   private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind\n- 5724-I68\n-\n- (C) Copyright Northwind Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n- {COPYRIGHT-END} -->\n\n";
   private static final byte[] block0Bytes;
   private static final String block1 = "\n";
   private static final byte[] block1Bytes;
   private static final String block2 = "\n";
   private static final byte[] block2Bytes;
   private static final String block3 = "\n";
   private static final byte[] block3Bytes;
   private static final String block4 = "\n";
   private static final byte[] block4Bytes;
   private static final String block5 = "\n\n";
   private static final byte[] block5Bytes;
   private static final String block6 = "\n\n";
   private static final byte[] block6Bytes;
   private static final String block7 = "\n\n";
   private static final byte[] block7Bytes;
   private static final String block8 = "\n";
   private static final byte[] block8Bytes;
   private static final String block9 = "\n";
   private static final byte[] block9Bytes;
   private static final String block10 = "\n";
   private static final byte[] block10Bytes;
   private static final String block11 = "\n";
   private static final byte[] block11Bytes;
   private static final String block12 = "\n";
   private static final byte[] block12Bytes;
   private static final String block13 = "\n";
   private static final byte[] block13Bytes;
   private static final String block14 = "\n";
   private static final byte[] block14Bytes;
   private static final String block15 = "\n";
   private static final byte[] block15Bytes;
   private static final String block16 = "\n\n";
   private static final byte[] block16Bytes;
   private static final String block17 = "\n\n";
   private static final byte[] block17Bytes;
   private static final String block18 = "\n\n\n";
   private static final byte[] block18Bytes;
   private static final String block19 = "\n<html ";
   private static final byte[] block19Bytes;
   private static final String block20 = " dir=\"RTL\" ";
   private static final byte[] block20Bytes;
   private static final String block21 = ">\n";
   private static final byte[] block21Bytes;
   private static final String block22 = "\n";
   private static final byte[] block22Bytes;
   private static final String block23 = "\n";
   private static final byte[] block23Bytes;
   private static final String block24 = "\n\n";
   private static final byte[] block24Bytes;
   private static final String block25 = "\n";
   private static final byte[] block25Bytes;
   private static final String block26 = "\n";
   private static final byte[] block26Bytes;
   private static final String block27 = "<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n";
   private static final byte[] block27Bytes;
   private static final String block28 = "\n";
   private static final byte[] block28Bytes;
   private static final String block29 = "\n";
   private static final byte[] block29Bytes;
   private static final String block30 = "\n";
   private static final byte[] block30Bytes;
   private static final String block31 = "\n";
   private static final byte[] block31Bytes;
   private static final String block32 = "\n";
   private static final byte[] block32Bytes;
   private static final String block33 = "\n";
   private static final byte[] block33Bytes;
   private static final String block34 = "\n";
   private static final byte[] block34Bytes;
   private static final String block35 = "\n";
   private static final byte[] block35Bytes;
   private static final String block36 = "\n";
   private static final byte[] block36Bytes;
   private static final String block37 = "\n";
   private static final byte[] block37Bytes;
   private static final String block38 = "\n";
   private static final byte[] block38Bytes;
   private static final String block39 = "\n";
   private static final byte[] block39Bytes;
   private static final String block40 = "\n";
   private static final byte[] block40Bytes;
   private static final String block41 = "\n";
   private static final byte[] block41Bytes;
   private static final String block42 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
   private static final byte[] block42Bytes;
   private static final String block43 = "\n";
   private static final byte[] block43Bytes;
   private static final String block44 = "\n";
   private static final byte[] block44Bytes;
   /**
    * Ends inside the td tag of a JavaScript string. The optional GB18030 style is printed next,
    * and block46 continues the same tag with its inline style.
    */
   private static final String block45 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
   private static final byte[] block45Bytes;
   private static final String block46 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
   private static final byte[] block46Bytes;
   private static final String block47 = "\n\n<html ";
   private static final byte[] block47Bytes;
   private static final String block48 = " dir=\"RTL\" ";
   private static final byte[] block48Bytes;
   private static final String block49 = ">\n<head>\n<title>";
   private static final byte[] block49Bytes;
   private static final String block50 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
   private static final byte[] block50Bytes;
   private static final String block51 = "\">\n\n";
   private static final byte[] block51Bytes;
   private static final String block52 = "\n<script src=\"/js/tools.js\"></script>\n\n";
   private static final byte[] block52Bytes;
   private static final String block53 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
   private static final byte[] block53Bytes;
   private static final String block54 = "\n\n";
   private static final byte[] block54Bytes;
   private static final String block55 = "\n\n";
   private static final byte[] block55Bytes;
   private static final String block56 = "\n\n";
   private static final byte[] block56Bytes;
   /**
    * Ends after ">= " so the threshold in milliseconds printed next completes the comparison.
    * Blocks 58 to 66 alternate with printed values in the same way.
    */
   private static final String block57 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte[] block57Bytes;
   private static final String block58 = ")\n        {\n            if (window.confirm(\"";
   private static final byte[] block58Bytes;
   private static final String block59 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] block59Bytes;
   private static final String block60 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] block60Bytes;
   private static final String block61 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte[] block61Bytes;
   /**
    * Builds the reset prompt inside a popup window through writeln calls. The timeout message
    * printed after this block lands inside a single-quoted writeln argument.
    */
   private static final String block62 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
   private static final byte[] block62Bytes;
   private static final String block63 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] block63Bytes;
   private static final String block64 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] block64Bytes;
   private static final String block65 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] block65Bytes;
   private static final String block66 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] block66Bytes;
   private static final String block67 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
   private static final byte[] block67Bytes;
   private static final String block68 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
   private static final byte[] block68Bytes;
   /**
    * Declares the bookmark variables empty. Only the submenu id is assigned later, and only for
    * addable or bookmarkable pages.
    */
   private static final String block69 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
   private static final byte[] block69Bytes;
   private static final String block70 = "\n   page_bookmark_mylinks_submenu_id = '";
   private static final byte[] block70Bytes;
   private static final String block71 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
   private static final byte[] block71Bytes;
   private static final String block72 = "', '";
   private static final byte[] block72Bytes;
   private static final String block73 = "');\n           }\n        }\n    }\n";
   private static final byte[] block73Bytes;
   private static final String block74 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
   private static final byte[] block74Bytes;
   private static final String block75 = "\";\n    }\n}\n\n</script>\n\n";
   private static final byte[] block75Bytes;
   private static final String block76 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
   private static final byte[] block76Bytes;
   private static final String block77 = "\";\n  this.ITEM_MODIFIED_JS = \"";
   private static final byte[] block77Bytes;
   private static final String block78 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
   private static final byte[] block78Bytes;
   private static final String block79 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
   private static final byte[] block79Bytes;
   private static final String block80 = ";\n\n</script>\n";
   private static final byte[] block80Bytes;
   private static final String block81 = "\n\n";
   private static final byte[] block81Bytes;
   private static final String block82 = "\n";
   private static final byte[] block82Bytes;
   private static final String block83 = "\n";
   private static final byte[] block83Bytes;
   private static final String block84 = "\n";
   private static final byte[] block84Bytes;
   private static final String block85 = "\n";
   private static final byte[] block85Bytes;
   private static final String block86 = "\n";
   private static final byte[] block86Bytes;
   private static final String block87 = "\n\n\n<!-- start footer -->\n\n";
   private static final byte[] block87Bytes;
   /**
    * Starts sPerformance with the client-side time since initialTime; the server time is appended
    * after this block.
    */
   private static final String block88 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
   private static final byte[] block88Bytes;
   private static final String block89 = "\n// alert(sPerformance);\n</script>\n\n";
   private static final byte[] block89Bytes;
   private static final String block90 = "\n\n</body>\n</html>\n";
   private static final byte[] block90Bytes;
   private static final String block91 = "\n";
   private static final byte[] block91Bytes;
   private static final String block92 = "\n";
   private static final byte[] block92Bytes;
   private static final String block93 = "\n";
   private static final byte[] block93Bytes;
   private static final String block94 = "\n";
   private static final byte[] block94Bytes;
   private static final String block95 = "\n";
   private static final byte[] block95Bytes;
   private static final String block96 = "\n";
   private static final byte[] block96Bytes;
   private static final String block97 = "\n";
   private static final byte[] block97Bytes;
   private static final String block98 = "\n";
   private static final byte[] block98Bytes;
   private static final String block99 = "\n";
   private static final byte[] block99Bytes;
   private static final String block100 = "\n";
   private static final byte[] block100Bytes;
   private static final String block101 = "\n";
   private static final byte[] block101Bytes;
   private static final String block102 = "\n\n";
   private static final byte[] block102Bytes;
   private static final String block103 = "\n";
   private static final byte[] block103Bytes;
   private static final String block104 = "\n";
   private static final byte[] block104Bytes;
   private static final String block105 = "\n";
   private static final byte[] block105Bytes;
   /**
    * Blocks 104 to 106 are written only when no forward was queued.
    */
   private static final String block106 = "\n\n\n";
   private static final byte[] block106Bytes;

   static {
      // Encodes every block once when the class loads. The null tests are on literal constants, so
      // each getBytes call runs. One unsupported-encoding failure clears encodedBytesOk for all
      // blocks.
      block0Bytes = block0 == null ? null : getBytes(block0);
      block1Bytes = block1 == null ? null : getBytes(block1);
      block2Bytes = block2 == null ? null : getBytes(block2);
      block3Bytes = block3 == null ? null : getBytes(block3);
      block4Bytes = block4 == null ? null : getBytes(block4);
      block5Bytes = block5 == null ? null : getBytes(block5);
      block6Bytes = block6 == null ? null : getBytes(block6);
      block7Bytes = block7 == null ? null : getBytes(block7);
      block8Bytes = block8 == null ? null : getBytes(block8);
      block9Bytes = block9 == null ? null : getBytes(block9);
      block10Bytes = block10 == null ? null : getBytes(block10);
      block11Bytes = block11 == null ? null : getBytes(block11);
      block12Bytes = block12 == null ? null : getBytes(block12);
      block13Bytes = block13 == null ? null : getBytes(block13);
      block14Bytes = block14 == null ? null : getBytes(block14);
      block15Bytes = block15 == null ? null : getBytes(block15);
      block16Bytes = block16 == null ? null : getBytes(block16);
      block17Bytes = block17 == null ? null : getBytes(block17);
      block18Bytes = block18 == null ? null : getBytes(block18);
      block19Bytes = block19 == null ? null : getBytes(block19);
      block20Bytes = block20 == null ? null : getBytes(block20);
      block21Bytes = block21 == null ? null : getBytes(block21);
      block22Bytes = block22 == null ? null : getBytes(block22);
      block23Bytes = block23 == null ? null : getBytes(block23);
      block24Bytes = block24 == null ? null : getBytes(block24);
      block25Bytes = block25 == null ? null : getBytes(block25);
      block26Bytes = block26 == null ? null : getBytes(block26);
      block27Bytes = block27 == null ? null : getBytes(block27);
      block28Bytes = block28 == null ? null : getBytes(block28);
      block29Bytes = block29 == null ? null : getBytes(block29);
      block30Bytes = block30 == null ? null : getBytes(block30);
      block31Bytes = block31 == null ? null : getBytes(block31);
      block32Bytes = block32 == null ? null : getBytes(block32);
      block33Bytes = block33 == null ? null : getBytes(block33);
      block34Bytes = block34 == null ? null : getBytes(block34);
      block35Bytes = block35 == null ? null : getBytes(block35);
      block36Bytes = block36 == null ? null : getBytes(block36);
      block37Bytes = block37 == null ? null : getBytes(block37);
      block38Bytes = block38 == null ? null : getBytes(block38);
      block39Bytes = block39 == null ? null : getBytes(block39);
      block40Bytes = block40 == null ? null : getBytes(block40);
      block41Bytes = block41 == null ? null : getBytes(block41);
      block42Bytes = block42 == null ? null : getBytes(block42);
      block43Bytes = block43 == null ? null : getBytes(block43);
      block44Bytes = block44 == null ? null : getBytes(block44);
      block45Bytes = block45 == null ? null : getBytes(block45);
      block46Bytes = block46 == null ? null : getBytes(block46);
      block47Bytes = block47 == null ? null : getBytes(block47);
      block48Bytes = block48 == null ? null : getBytes(block48);
      block49Bytes = block49 == null ? null : getBytes(block49);
      block50Bytes = block50 == null ? null : getBytes(block50);
      block51Bytes = block51 == null ? null : getBytes(block51);
      block52Bytes = block52 == null ? null : getBytes(block52);
      block53Bytes = block53 == null ? null : getBytes(block53);
      block54Bytes = block54 == null ? null : getBytes(block54);
      block55Bytes = block55 == null ? null : getBytes(block55);
      block56Bytes = block56 == null ? null : getBytes(block56);
      block57Bytes = block57 == null ? null : getBytes(block57);
      block58Bytes = block58 == null ? null : getBytes(block58);
      block59Bytes = block59 == null ? null : getBytes(block59);
      block60Bytes = block60 == null ? null : getBytes(block60);
      block61Bytes = block61 == null ? null : getBytes(block61);
      block62Bytes = block62 == null ? null : getBytes(block62);
      block63Bytes = block63 == null ? null : getBytes(block63);
      block64Bytes = block64 == null ? null : getBytes(block64);
      block65Bytes = block65 == null ? null : getBytes(block65);
      block66Bytes = block66 == null ? null : getBytes(block66);
      block67Bytes = block67 == null ? null : getBytes(block67);
      block68Bytes = block68 == null ? null : getBytes(block68);
      block69Bytes = block69 == null ? null : getBytes(block69);
      block70Bytes = block70 == null ? null : getBytes(block70);
      block71Bytes = block71 == null ? null : getBytes(block71);
      block72Bytes = block72 == null ? null : getBytes(block72);
      block73Bytes = block73 == null ? null : getBytes(block73);
      block74Bytes = block74 == null ? null : getBytes(block74);
      block75Bytes = block75 == null ? null : getBytes(block75);
      block76Bytes = block76 == null ? null : getBytes(block76);
      block77Bytes = block77 == null ? null : getBytes(block77);
      block78Bytes = block78 == null ? null : getBytes(block78);
      block79Bytes = block79 == null ? null : getBytes(block79);
      block80Bytes = block80 == null ? null : getBytes(block80);
      block81Bytes = block81 == null ? null : getBytes(block81);
      block82Bytes = block82 == null ? null : getBytes(block82);
      block83Bytes = block83 == null ? null : getBytes(block83);
      block84Bytes = block84 == null ? null : getBytes(block84);
      block85Bytes = block85 == null ? null : getBytes(block85);
      block86Bytes = block86 == null ? null : getBytes(block86);
      block87Bytes = block87 == null ? null : getBytes(block87);
      block88Bytes = block88 == null ? null : getBytes(block88);
      block89Bytes = block89 == null ? null : getBytes(block89);
      block90Bytes = block90 == null ? null : getBytes(block90);
      block91Bytes = block91 == null ? null : getBytes(block91);
      block92Bytes = block92 == null ? null : getBytes(block92);
      block93Bytes = block93 == null ? null : getBytes(block93);
      block94Bytes = block94 == null ? null : getBytes(block94);
      block95Bytes = block95 == null ? null : getBytes(block95);
      block96Bytes = block96 == null ? null : getBytes(block96);
      block97Bytes = block97 == null ? null : getBytes(block97);
      block98Bytes = block98 == null ? null : getBytes(block98);
      block99Bytes = block99 == null ? null : getBytes(block99);
      block100Bytes = block100 == null ? null : getBytes(block100);
      block101Bytes = block101 == null ? null : getBytes(block101);
      block102Bytes = block102 == null ? null : getBytes(block102);
      block103Bytes = block103 == null ? null : getBytes(block103);
      block104Bytes = block104 == null ? null : getBytes(block104);
      block105Bytes = block105 == null ? null : getBytes(block105);
      block106Bytes = block106 == null ? null : getBytes(block106);
   }
}
