/*
 * Renders a help page that explains how alerts are set up. Fixed HTML is kept as string and
 * byte-array pairs, and the page writes the pre-encoded bytes whenever the response charset
 * matches the encoding used to build them. Each request finds or creates a session-scoped
 * AustinContext. Visitors who are not logged in are forwarded to the login page. For everyone else
 * the page checks access, writes the body inside a performance-log and database-transaction
 * bracket, and can finally forward to a URL the GUI context has stored. The static initializer
 * must fill every byte array and the encodedBytesOk flag before any request calls writeText.
 */
package jsp_servlet._help._admin;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

/**
 * A WebLogic JSP servlet whose whole output comes from _jspService. The staleness checks tell the
 * container when the page or one of its included files has changed.
 */
public final class __setup_alerts_admin_help extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
  /**
   * The page key for this servlet. It is passed to getPageURL, getPageId, getPageAustinOnlyFlag
   * and setCurrentSubMenu, and it labels the performance-log entry. Every access check below
   * compares it against the exempt page keys.
   */
  static int subMenu = ResourceList.HELP_SYSTEM_SETUP_ALERTS;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/admin/setup_alerts_admin_help.jsp#1 $";
  static final String cvsTagName = "$Name$";
  /**
   * Set to true in the static initializer. getBytes sets it to false when ISO8859_1 encoding is
   * not supported, and from then on writeText prints strings for every block instead of writing
   * bytes.
   */
  private static boolean encodedBytesOk;
  /**
   * The charset used to build every blockNBytes array. writeText only writes those bytes directly
   * when the response charset is one of the compatible single-byte names accepted by
   * hasEncodingChanged.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Each blockN string is paired with a blockNBytes array holding the same text encoded in
   * originalEncoding. writeText receives both, so it can write the bytes or fall back to the
   * string.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes;
  private static final String block1 = "\n";
  private static final byte[] block1Bytes;
  private static final String block2 = "\n";
  private static final byte[] block2Bytes;
  private static final String block3 = "\n";
  private static final byte[] block3Bytes;
  private static final String block4 = "\n";
  private static final byte[] block4Bytes;
  private static final String block5 = "\n";
  private static final byte[] block5Bytes;
  private static final String block6 = "\n";
  private static final byte[] block6Bytes;
  private static final String block7 = "\n\n";
  private static final byte[] block7Bytes;
  private static final String block8 = "\n";
  private static final byte[] block8Bytes;
  private static final String block9 = "\n\n\n";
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
  private static final String block16 = "\n";
  private static final byte[] block16Bytes;
  private static final String block17 = "\n";
  private static final byte[] block17Bytes;
  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes;
  private static final String block19 = "\n\n";
  private static final byte[] block19Bytes;
  private static final String block20 = "\n\n\n";
  private static final byte[] block20Bytes;
  private static final String block21 = "\n<html ";
  private static final byte[] block21Bytes;
  /**
   * Written only when the context locale is a bidi region, so the html tag gets a right-to-left
   * direction attribute.
   */
  private static final String block22 = " dir=\"RTL\" ";
  private static final byte[] block22Bytes;
  private static final String block23 = ">\n";
  private static final byte[] block23Bytes;
  private static final String block24 = "\n";
  private static final byte[] block24Bytes;
  private static final String block25 = "\n";
  private static final byte[] block25Bytes;
  private static final String block26 = "\n\n";
  private static final byte[] block26Bytes;
  private static final String block27 = "\n";
  private static final byte[] block27Bytes;
  private static final String block28 = "\n";
  private static final byte[] block28Bytes;
  /**
   * Ends inside the bold title cell. _jspService prints the localized help intro message right
   * after this block and then writes block30.
   */
  private static final String block29 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
  private static final byte[] block29Bytes;
  /**
   * Ends inside the form's action attribute, where the help-search URL is printed before block31
   * closes it. The form and its table sit inside an HTML comment, so the browser does not render
   * them.
   */
  private static final String block30 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
  private static final byte[] block30Bytes;
  private static final String block31 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
  private static final byte[] block31Bytes;
  /**
   * The static help text for the alert subscription steps. It contains no dynamic values.
   */
  private static final String block32 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Where can I setup alerts?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Alerts | Alerts Subscribe</b>.\n<br>\n<br>\nAlerts can be individually set up for each users through the Alerts Subscribe\nscreen. The steps involved in setting up an alert are outlined below.\n<br>\n<br>\nFirst, an event group must be selected. Groups available correspond to the\nfunctional areas of the application, including:\n<ul>\n<li>Aggregation\n<li>Catalog Management\n<li>Syndication\n<li>Order Management\n<li>Util\n</ul>\nSecond, an event type defines the precise nature of the alert to be configured.\nThe list of event types is dependent upon the group selected in the first step.\n<br>\n<br>\nThe third step allows to specify additional parameters that will make an alert\nbe triggered only under very specific circumstances. In this example, it is\npossible to alert on all items added, but it is also possible to alert only\nif a specific or a group of SKU is added, or only on those that are added\nto a specific or a group of catalogs, or only those whose price corresponds\nto the rule entered.\n<br>\n<br>\nOne or multiple rules can be used, and the entire step can also be skipped\nif no parameters are necessary.\n<br>\n<br>\nThe following steps is used to provide an easy to locate alert description.\nThis is useful when reviewing a long list of pre-configured alerts and\nallows to rapidly locate the desired alert.\n<br>\n<br>\nFinally, the last two step allow to complete the alert configuration by\nspecifying which groups of users or which specific users should be notified\nwhen the alert is triggered.\n<br><br>\nNote: The user setting up the alert is automatically subscribed for that alert,\nand therefore a user who selects their own name from the user list while\nsubscribing to an alert will get that alert twice!\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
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
  private static final String block40 = "\n\n\n\n            <p>&nbsp;</p>\n";
  private static final byte[] block40Bytes;
  private static final String block41 = "\n";
  private static final byte[] block41Bytes;
  private static final String block42 = "\n";
  private static final byte[] block42Bytes;
  private static final String block43 = "\n";
  private static final byte[] block43Bytes;
  private static final String block44 = "\n";
  private static final byte[] block44Bytes;
  private static final String block45 = "\n";
  private static final byte[] block45Bytes;
  private static final String block46 = "\n";
  private static final byte[] block46Bytes;
  private static final String block47 = "\n";
  private static final byte[] block47Bytes;
  private static final String block48 = "\n";
  private static final byte[] block48Bytes;
  private static final String block49 = "\n";
  private static final byte[] block49Bytes;
  private static final String block50 = "\n";
  private static final byte[] block50Bytes;
  private static final String block51 = "\n\n";
  private static final byte[] block51Bytes;
  private static final String block52 = "\n";
  private static final byte[] block52Bytes;
  private static final String block53 = "\n";
  private static final byte[] block53Bytes;
  private static final String block54 = "\n";
  private static final byte[] block54Bytes;
  private static final String block55 = "\n";
  private static final byte[] block55Bytes;

  /**
   * Casts the servlet context to a StaleChecker and asks about the page and its four included
   * files, each against a recorded timestamp. The first resource reported stale returns true. The
   * cast fails with ClassCastException if the context does not implement StaleChecker.
   */
  public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker staleChecker;
    Object servlet = null;
    long lastModified = 0L;
    staleChecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    if (staleChecker.isResourceStale("/help/admin/setup_alerts_admin_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Runs the same five checks as _isStale, using a checker the caller supplies. The two resource
   * lists must be kept identical.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker staleChecker) {
    Object servlet = null;
    long lastModified = 0L;
    if (staleChecker.isResourceStale("/help/admin/setup_alerts_admin_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (staleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Takes the fast path only while the byte arrays are valid and the response charset is
   * compatible. In that case out is cast to a ByteWriter and the pre-encoded bytes are written
   * with the text alongside them. Otherwise the string is printed and the writer does the
   * encoding.
   */
  private static void writeText(ServletResponse servletResponse, JspWriter out, String text, byte[] textBytes) throws IOException {
      if (encodedBytesOk && !hasEncodingChanged(servletResponse))
          ((weblogic.servlet.jsp.ByteWriter)out).write(textBytes, text);
      else
          out.print(text);
  }

  /**
   * Returns false only for the four names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name
   * gives true: "UTF-8" gives true, so text is printed, while "Cp1252" gives false, so bytes are
   * written. A null encoding matches none of the names and also gives true.
   */
  private static boolean hasEncodingChanged(ServletResponse servletResponse) {
      String encoding = servletResponse.getCharacterEncoding();
      boolean result = false;
      if (!"ISO-8859-1".equals(encoding) && !"Cp1252".equals(encoding) && !"ISO8859_1".equals(encoding) && !"ASCII".equals(encoding)) {
          if ("ISO8859_1".equals(encoding))
              result = false;
         else
              result = true;
      }
      return result;
  }

  /**
   * Encodes one block for the static initializer. On UnsupportedEncodingException it returns null
   * and clears encodedBytesOk for the whole class, so writeText never reaches a null array.
   */
  private static byte[] getBytes(String s) {
      try {
      return s.getBytes(originalEncoding);
      } catch(java.io.UnsupportedEncodingException uee) {
          encodedBytesOk = false;
          return null;
      }
  }

  /**
   * Handles every request. It sets up the page context and session, writes the leading whitespace
   * blocks, gets the context, and then either forwards to login or renders the body. The body is
   * rendered inside a try/finally that ends the performance log, commits it and then checks for a
   * pending forward.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletConfig sConfig = this.getServletConfig();
    javax.servlet.ServletContext sContext = sConfig.getServletContext();
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    java.lang.Object page = this;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _originalOut = null;
    JspFactory _jspxFactory = null;
    _jspxFactory = JspFactory.getDefaultFactory();
    // Arguments: no error page URL, a session is required, an 8192-character buffer, and autoflush
    // on. Because output stays buffered until 8192 characters are reached, out.clear and forward
    // further down still work on a small page.
    pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
    out = pageContext.getOut();
    _originalOut = out;
    // Creates the session if it is absent, because the context is stored there under "ctx".
    session = request.getSession(true);
    try {
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
      writeText(response, out, "\n", block1Bytes);
      writeText(response, out, "\n", block2Bytes);
      writeText(response, out, "\n", block3Bytes);
      writeText(response, out, "\n", block4Bytes);
      writeText(response, out, "\n", block5Bytes);
      writeText(response, out, "\n", block6Bytes);
      writeText(response, out, "\n\n", block7Bytes);
      writeText(response, out, "\n", block8Bytes);
      writeText(response, out, "\n\n\n", block9Bytes);
      writeText(response, out, "\n", block10Bytes);
      writeText(response, out, "\n", block11Bytes);
      writeText(response, out, "\n", block12Bytes);
      writeText(response, out, "\n", block13Bytes);
      writeText(response, out, "\n", block14Bytes);
      writeText(response, out, "\n", block15Bytes);
      writeText(response, out, "\n", block16Bytes);
      writeText(response, out, "\n", block17Bytes);
      writeText(response, out, "\n\n", block18Bytes);
      
	// Up to here only the comment block and newlines have been written, well under the
	// 8192-character buffer. The response is therefore not committed yet, and these headers still
	// take effect.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, "\n\n", block19Bytes);
      writeText(response, out, "\n\n\n", block20Bytes);
      
// Rechecks the attribute while holding the session lock. Two concurrent requests in the same
// session then end up sharing one AustinContext instead of each storing its own.
AustinContext ctx  = (AustinContext) session.getAttribute("ctx");
if (ctx == null) {
	synchronized (session) {
		ctx  = (AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
			ctx = new AustinContext();
			session.setAttribute("ctx", ctx);
		}
	}
}

      writeText(response, out, "\n<html ", block21Bytes);
      // The html tag is opened in pieces: the bidi check on the context locale decides whether the
      // dir attribute is inserted between block21 and block23.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
        writeText(response, out, " dir=\"RTL\" ", block22Bytes);
      }
      writeText(response, out, ">\n", block23Bytes);

// When the trigo_login parameter is present, the context is initialized from the wrapped request
// before the validity check. A login request can therefore become valid within this same request.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
boolean popupFlag = true;
String loginParam = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if (null != loginParam) {
	ctx.initializeContextFromRequest(fuzaoRequest);
}
// For an invalid security context, a return URL (request URI, "?", query string) is stored only
// when this page key is the secure-invoker page or trigo_login was sent. Otherwise null is stored.
// The page then forwards to the login page.
if (!ctx.getSecurityContext().isValid()) {
	/*
	 * Not logged in: remember the requested page when it must be reopened after login,
	 * then forward to the login page.
	 */
	String forwardURL = subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == loginParam ? null
			: new StringBuffer().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
	ctx.getGUIContext().setJSPForwardURL(forwardURL);

      writeText(response, out, "\n", block24Bytes);
	// Discards the buffered output, including the whitespace just written, so the forward sends
	// only the login page.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
}

try {
	// Registers the page URL with the current thread. The finally block unregisters it, so every
	// path that passes the login check runs both calls. The login forward above returns before
	// registration.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	/*
	 * Start logging for this Page.
	 */
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

	// pages other than the always-allowed ones need the "__view" privilege
	boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
			&& !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
			&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY && subMenu != ResourceList.PAGE_OBJ_RENDERER
			&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
			&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
	boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
	// help pages stay reachable
	if ((noAccess || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
		ctx.setValid(false);
	}
	// Records this page key as the current submenu in the GUI context.
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	ctx.getCompanyId();

      writeText(response, out, "\n\n", block26Bytes);
      writeText(response, out, "\n", block27Bytes);
      writeText(response, out, "\n", block28Bytes);
      writeText(response, out, "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>", block29Bytes);
      // The intro title comes from the localized message list and is printed as a string, so the
      // writer encodes it even when the fixed blocks are written as bytes.
      out.print( String.valueOf(ctx.getMessage( ResourceList.GENERAL_INFO_HELP_INTRO ).toString() ));
      writeText(response, out, "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='", block30Bytes);
      // Fills in the action of the search form that sits inside the HTML comment.
      out.print( String.valueOf(HelpTools.getURL( ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH )));
      writeText(response, out, "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>", block31Bytes);
      // The main help content, written after the title table.
      writeText(response, out, "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Where can I setup alerts?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nLook into <b>Management | Alerts | Alerts Subscribe</b>.\n<br>\n<br>\nAlerts can be individually set up for each users through the Alerts Subscribe\nscreen. The steps involved in setting up an alert are outlined below.\n<br>\n<br>\nFirst, an event group must be selected. Groups available correspond to the\nfunctional areas of the application, including:\n<ul>\n<li>Aggregation\n<li>Catalog Management\n<li>Syndication\n<li>Order Management\n<li>Util\n</ul>\nSecond, an event type defines the precise nature of the alert to be configured.\nThe list of event types is dependent upon the group selected in the first step.\n<br>\n<br>\nThe third step allows to specify additional parameters that will make an alert\nbe triggered only under very specific circumstances. In this example, it is\npossible to alert on all items added, but it is also possible to alert only\nif a specific or a group of SKU is added, or only on those that are added\nto a specific or a group of catalogs, or only those whose price corresponds\nto the rule entered.\n<br>\n<br>\nOne or multiple rules can be used, and the entire step can also be skipped\nif no parameters are necessary.\n<br>\n<br>\nThe following steps is used to provide an easy to locate alert description.\nThis is useful when reviewing a long list of pre-configured alerts and\nallows to rapidly locate the desired alert.\n<br>\n<br>\nFinally, the last two step allow to complete the alert configuration by\nspecifying which groups of users or which specific users should be notified\nwhen the alert is triggered.\n<br><br>\nNote: The user setting up the alert is automatically subscribed for that alert,\nand therefore a user who selects their own name from the user list while\nsubscribing to an alert will get that alert twice!\n      </p>\n    </td>\n  </tr>\n</table>\n\n", block32Bytes);
      writeText(response, out, "\n", block33Bytes);
      writeText(response, out, "\n", block34Bytes);
      writeText(response, out, "\n", block35Bytes);
      writeText(response, out, "\n", block36Bytes);
      writeText(response, out, "\n", block37Bytes);
      writeText(response, out, "\n", block38Bytes);
      writeText(response, out, "\n", block39Bytes);
      // Adds an empty spacer paragraph after the help table.
      writeText(response, out, "\n\n\n\n            <p>&nbsp;</p>\n", block40Bytes);
      writeText(response, out, "\n", block41Bytes);
      writeText(response, out, "\n", block42Bytes);
      writeText(response, out, "\n", block43Bytes);
      writeText(response, out, "\n", block44Bytes);
      writeText(response, out, "\n", block45Bytes);
      writeText(response, out, "\n", block46Bytes);
      writeText(response, out, "\n", block47Bytes);
      writeText(response, out, "\n", block48Bytes);
      writeText(response, out, "\n", block49Bytes);
      writeText(response, out, "\n", block50Bytes);
      writeText(response, out, "\n\n", block51Bytes);
      writeText(response, out, "\n", block52Bytes);
} catch (Throwable t) {
	/*
	 * Send the user to the static error page; the stack trace is shown instead
	 * only when exception_visible is set and the user is an Austin user.
	 */
	String localeSettingValue = StringUtils.checkString (ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"), "" );

	// The default error output is a script that sends the top window to the static error page,
	// with the user's locale setting as the locale parameter.
	String userError = new StringBuffer("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(localeSettingValue).append("\"\n").append("</script>\n").toString();

	try {
		// Logs only throwables that are not AustinException. An AustinException goes straight to
		// the error output without a log entry.
		if (!(t instanceof AustinException)) {
			Logger.getLogger("jsp.footer").error("Not an AustinException", t);
		}
		// Shows the stack trace only when the exception_visible setting is exactly "true" and the
		// context is Austin. Otherwise the redirect script built above stays in place.
		if (   "true".equals(Configuration.getValue("exception_visible", ""))
		    && ctx.isAustin()) {


			// Collects the trace in memory so showError can wrap it. The 1000-character capacity
			// is only a starting size, and the writer grows as needed.
			CharArrayWriter caw = new CharArrayWriter(1000);

			PrintWriter pw = new PrintWriter(caw);
			t.printStackTrace(pw);
			userError = UtilBean.showError(ctx, caw.toString());

			pw.close();


		}
	} catch (Throwable tIgnored) {
	} finally {
		// Printed in a finally block, so the output is the redirect script whenever formatting the
		// trace throws. The empty catch just above swallows that failure.
		out.println(userError);
	}
} finally {


		// Runs after both success and failure. The order is: clean up the database context, end
		// the page log, start a transaction, dump the log, optionally show the profile link, then
		// commit. Any failure rolls back, and cleanUp runs again in every case.
		try
		{
			ctx.getDBContext().cleanUp();
			/*
			 * Stop logging for this Page.
			 */
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));

			ctx.getDBContext().useTransaction();
			/*
			 * Dump logged information to the DB and get the profile id.
			 */
			int profileId = ctx.getPerfLog().dump();
			/**
			 * Show Profile popup link
			 */
			try {
				// popupFlag is set to true above and never changed, so only the PERF_POPUP session
				// entry decides whether the profile link is shown.
				if ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null && popupFlag) {
					StringBuffer popupURL = new StringBuffer()
										.append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
										.append("?profile_id=").append(profileId);
					// Builds a submit-style button whose onClick opens the profile analysis URL in
					// a popup window and returns false so no submit follows.
					String popup = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('")
										.append(popupURL.toString()).append("'); return false;\"").toString(), false, null);
					out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(popup).toString()));
				}
			} catch (Throwable t)
			{
				// A failure while showing the link is logged here and does not stop the commit
				// that follows.
				Logger.getLogger("jsp.footer").error("Could not display popup", t);
			}
			
			ctx.getDBContext().commit();
		} catch (Throwable t)
		{
			// Any failure in the dump, the commit or the cleanup before them undoes the
			// transaction. The error is printed to standard error and also logged.
			ctx.getDBContext().rollback();
			
			t.printStackTrace();
			
			Logger.getLogger("jsp.footer").error("Performance: rollback", t);
		} finally
		{
			// Cleans up the database context whether the commit succeeded or was rolled back.
			ctx.getDBContext().cleanUp();
		}
		

		// Pairs with registerJSP. It runs whether rendering succeeded or not.
		FuzaoThread.unregisterThread();
}
		
		// Handles a forward stored in the GUI context, for example by setJSPForwardURL. The
		// parameter map becomes a query string: the first pair gets "?" and the rest get "&". For
		// {a=1, b=2} the result is "?a=1&b=2", in HashMap iteration order rather than insertion
		// order.
		if (null != ctx) {
	        if (null != ctx.getGUIContext()) {
	        	if (ctx.getGUIContext().isJSPForwardSet()) {
        			StringBuffer requestURL = new StringBuffer("");
        			HashMap queryPairs      = ctx.getGUIContext().getJSPForwardParams();
        			if (null != queryPairs && queryPairs.size() > 0 ) {
        				int ctr = 0;
        				for (Iterator itr = queryPairs.entrySet().iterator(); itr.hasNext(); ) {
                                                Map.Entry entry = (Map.Entry)itr.next();
						String key   = (String)entry.getKey();
						String value = (String)entry.getValue();
						if (ctr == 0) {
							requestURL.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
						}
						else {
							requestURL.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
						}
						ctr++;
        				}
        			}
        			// The query string is encoded as UTF-8 bytes and read back as ISO8859-1. Each
        			// UTF-8 byte becomes one character, so a character stored in two UTF-8 bytes
        			// turns into two characters before being appended to the stored URL.
        			String ajaxURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(requestURL.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
	        		// The stored URL is cleared before forwarding, so the session-scoped context
	        		// does not repeat this forward on a later request.
	        		ctx.getGUIContext().setJSPForwardURL(null);
	        		// Discards the page output already buffered, so the forward target produces
	        		// the whole response.
	        		out.clear();
	        		pageContext.forward(ajaxURL);
	        		return;
	        	}
	        }
        }

      // The closing blocks are reached only when no forward was pending.
      writeText(response, out, "\n", block53Bytes);
      writeText(response, out, "\n", block54Bytes);
      writeText(response, out, "\n", block55Bytes);
    } catch (Throwable t) {
      while (out!=null && out!=_originalOut) out = pageContext.popBody();
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }


  static {
    // Must be set before the getBytes calls. Any of them may clear the flag, and setting it
    // afterwards would hide an encoding failure and leave null arrays in use.
    encodedBytesOk = true;
    // Builds every byte array once when the class loads. If the encoding is unsupported, each call
    // returns null and the flag stays false.
    block0Bytes = getBytes(block0);
    block1Bytes = getBytes(block1);
    block2Bytes = getBytes(block2);
    block3Bytes = getBytes(block3);
    block4Bytes = getBytes(block4);
    block5Bytes = getBytes(block5);
    block6Bytes = getBytes(block6);
    block7Bytes = getBytes(block7);
    block8Bytes = getBytes(block8);
    block9Bytes = getBytes(block9);
    block10Bytes = getBytes(block10);
    block11Bytes = getBytes(block11);
    block12Bytes = getBytes(block12);
    block13Bytes = getBytes(block13);
    block14Bytes = getBytes(block14);
    block15Bytes = getBytes(block15);
    block16Bytes = getBytes(block16);
    block17Bytes = getBytes(block17);
    block18Bytes = getBytes(block18);
    block19Bytes = getBytes(block19);
    block20Bytes = getBytes(block20);
    block21Bytes = getBytes(block21);
    block22Bytes = getBytes(block22);
    block23Bytes = getBytes(block23);
    block24Bytes = getBytes(block24);
    block25Bytes = getBytes(block25);
    block26Bytes = getBytes(block26);
    block27Bytes = getBytes(block27);
    block28Bytes = getBytes(block28);
    block29Bytes = getBytes(block29);
    block30Bytes = getBytes(block30);
    block31Bytes = getBytes(block31);
    block32Bytes = getBytes(block32);
    block33Bytes = getBytes(block33);
    block34Bytes = getBytes(block34);
    block35Bytes = getBytes(block35);
    block36Bytes = getBytes(block36);
    block37Bytes = getBytes(block37);
    block38Bytes = getBytes(block38);
    block39Bytes = getBytes(block39);
    block40Bytes = getBytes(block40);
    block41Bytes = getBytes(block41);
    block42Bytes = getBytes(block42);
    block43Bytes = getBytes(block43);
    block44Bytes = getBytes(block44);
    block45Bytes = getBytes(block45);
    block46Bytes = getBytes(block46);
    block47Bytes = getBytes(block47);
    block48Bytes = getBytes(block48);
    block49Bytes = getBytes(block49);
    block50Bytes = getBytes(block50);
    block51Bytes = getBytes(block51);
    block52Bytes = getBytes(block52);
    block53Bytes = getBytes(block53);
    block54Bytes = getBytes(block54);
    block55Bytes = getBytes(block55);
  }
}
