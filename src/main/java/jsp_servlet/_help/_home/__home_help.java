/*
 * Serves a help page describing the user home page: it writes fixed HTML text blocks in a set
 * order, interleaved with a few values computed from a per-session context object. Before any
 * page-specific content it ensures that context exists in the session, handles a login parameter,
 * sends users without a valid security context to the login page, and checks view permission.
 * Cleanup in finally blocks closes the database context, ends the performance trace, commits or
 * rolls back, and unregisters the thread. A pending forward URL left on the GUI context replaces
 * the whole page with a forward; otherwise the closing text blocks are written. The staleness
 * methods let the container ask whether any page resource has changed since the recorded
 * timestamps.
 */
package jsp_servlet._help._home;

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

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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

public final class __home_help extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Page key for this class. It is used for the page URL in the performance log label, for the
     * permission lookup, for the Austin-only flag, and is stored as the current submenu. It is
     * static and not final, so every instance and request shares one value, and the PAGE_OBJ
     * comparisons below depend on it.
     */
    static int subMenu = ResourceList.HELP_SYSTEM_HOME;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/home/home_help.jsp#1 $";
    static final String cvsTagName = "$Name$";

    /**
     * The initializer must run before the byte constants below are built. Static fields initialize
     * in textual order, so a failing _getBytes call can set this to false without a later "= true"
     * undoing it. Once it is false, _writeText always prints the String form.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    /**
     * Casts the servlet context to StaleChecker and asks about each listed resource against its
     * recorded timestamp, returning true at the first stale one. The cast throws
     * ClassCastException if the context does not implement StaleChecker.
     */
    public boolean _isStale() {
          ServletContext config = this.getServletConfig().getServletContext();
          weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) config;
          long lastModified = 0;
          long packageLastModified = 0;
          java.lang.Object compareWith = null;

          if (checker.isResourceStale("/help/home/home_help.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;

          if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

          if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;

          if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;

          if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
    }
    /**
     * Performs the same checks as _isStale with a checker supplied by the caller. The two resource
     * lists must be kept identical, or the instance and static answers will disagree.
     */
    static public boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        long lastModified;
        long packageLastModified;
        java.lang.Object compareWith = null;
        long check = 0;

        if (checker.isResourceStale("/help/home/home_help.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;

        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

        return false;
    }

    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each text block is paired with its ISO8859_1 bytes, computed once at class load. The byte
     * array is null if that encoding is unsupported, and in that case _writeText never touches it
     * because the flag is false.
     */
    private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

    private static final String _wl_block1 ="\n";
    private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

    private static final String _wl_block2 ="\n\n";
    private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

    private static final String _wl_block3 ="\n";
    private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

    private static final String _wl_block4 ="\n\n";
    private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

    private static final String _wl_block5 ="\n";
    private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

    private static final String _wl_block6 ="\n";
    private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

    private static final String _wl_block7 ="\n";
    private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

    private static final String _wl_block8 ="\n";
    private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

    private static final String _wl_block9 ="\n";
    private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

    private static final String _wl_block10 ="\n";
    private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

    private static final String _wl_block11 ="\n";
    private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

    private static final String _wl_block12 ="\n";
    private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

    private static final String _wl_block13 ="\n\n";
    private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

    private static final String _wl_block14 ="\n\n";
    private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

    private static final String _wl_block15 ="\n\n\n";
    private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

    private static final String _wl_block16 ="\n<html ";
    private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

    /**
     * The html start tag is split across three blocks. Block 16 opens "<html ", this block adds
     * the right-to-left dir attribute only for bidi locales, and block 18 closes the tag.
     */
    private static final String _wl_block17 =" dir=\"RTL\" ";
    private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

    private static final String _wl_block18 =">\n";
    private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

    private static final String _wl_block19 ="\n";
    private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

    private static final String _wl_block20 ="\n";
    private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

    private static final String _wl_block21 ="\n\n";
    private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

    private static final String _wl_block22 ="\n";
    private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

    private static final String _wl_block23 ="\n";
    private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

    /**
     * Ends inside an open <b> element. The localized intro message is printed between this block
     * and block 25, so the message becomes the bold page title.
     */
    private static final String _wl_block24 ="\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

    /**
     * Ends just after an opening action attribute quote. The help search URL is printed between
     * this block and block 26, and block 26 then begins by closing that quote.
     */
    private static final String _wl_block25 ="</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

    private static final String _wl_block26 ="'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

    /**
     * Ends in the middle of a sentence ("under the "). The customize-section link is printed
     * between this block and block 28 to complete it.
     */
    private static final String _wl_block27 ="\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\"><br>\n      <p>Home Page</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>This is a user's home page on the Trigo application. It is fully configurable,\n         and many versions of the home page might be saved to serve different information\n         to the user when s/he logs into the application.</p><br>\n      </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>The \"my pages\" list in the third left hand side navigation module on the application\n         interface provides the user instant access to any of the versions of the home page that\n         that user has configured and saved</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>Further help on how to configure the home page and the available options, can be found\n         under the ";
    private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

    private static final String _wl_block28 ="</p><br>\n    </td>\n  </tr>\n</table>\n\n";
    private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

    private static final String _wl_block29 ="\n";
    private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

    private static final String _wl_block30 ="\n";
    private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

    private static final String _wl_block31 ="\n";
    private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

    private static final String _wl_block32 ="\n";
    private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

    private static final String _wl_block33 ="\n";
    private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

    private static final String _wl_block34 ="\n";
    private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

    private static final String _wl_block35 ="\n";
    private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

    private static final String _wl_block36 ="\n\n\n\n            <p>&nbsp;</p>\n";
    private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

    private static final String _wl_block37 ="\n";
    private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

    private static final String _wl_block38 ="\n";
    private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

    private static final String _wl_block39 ="\n";
    private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

    private static final String _wl_block40 ="\n";
    private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

    private static final String _wl_block41 ="\n";
    private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

    private static final String _wl_block42 ="\n";
    private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

    private static final String _wl_block43 ="\n";
    private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

    private static final String _wl_block44 ="\n";
    private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

    private static final String _wl_block45 ="\n";
    private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

    private static final String _wl_block46 ="\n";
    private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

    private static final String _wl_block47 ="\n\n";
    private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

    private static final String _wl_block48 ="\n";
    private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

    private static final String _wl_block49 ="\n";
    private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

    private static final String _wl_block50 ="\n";
    private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

    private static final String _wl_block51 ="\n";
    private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

    /**
     * Takes the byte path only when every constant encoded cleanly and the response charset is one
     * of the single-byte names accepted by _hasEncodingChanged. Otherwise it prints the String so
     * the writer encodes it in the current charset. The byte path casts out to ByteWriter, so the
     * container's JspWriter must implement it.
     */
    private static void  _writeText( ServletResponse resp, JspWriter out, String text, byte[] textBytes)throws IOException{
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(resp))
           ((weblogic.servlet.jsp.ByteWriter)out).write(textBytes, text);
        else
	      out.print(text);
    }


    /**
     * Returns false only for the four listed charset names. For example, "Cp1252" gives false and
     * the cached bytes are used, while "UTF-8" or a null charset gives true and the text is
     * printed as a String.
     */
    private static boolean _hasEncodingChanged(ServletResponse resp) {
        String currentCharset = resp.getCharacterEncoding();
        if ("ISO-8859-1".equals(currentCharset) || "Cp1252".equals(currentCharset)
            || "ISO8859_1".equals(currentCharset) || "ASCII".equals(currentCharset)
	    ) return false;
	else if("ISO8859_1".equals(currentCharset))
	    return false;
	else
	    return true;
    }

    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    /**
     * Encodes with ISO8859_1. On UnsupportedEncodingException it clears the shared flag and
     * returns null, which disables the byte path for every later write.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes("ISO8859_1");
        } catch (java.io.UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException{
        ServletConfig config = this.getServletConfig();
        ServletContext context = config.getServletContext();
        Object page = this;
        PageContext pageContext = null;
        JspWriter out = null;
        HttpSession session = null;
        JspWriter _originalOut = null;
        Object _originalPage = null;

        // Requests a session, an 8192-character buffer and autoflush. Output stays in that buffer
        // until it fills, which is why the response headers set below and the out.clear() calls
        // before forwards still work while little has been written.
        pageContext = JspFactory.getDefaultFactory().getPageContext( this , request , response , null , true , 8192 , true );
        out = pageContext.getOut();
        _originalOut = out;
        // Passing true creates a session when none exists, so session is never null in the code
        // below.
        session = request.getSession(true);
        try{
            _writeText(response, out, _wl_block0, _wl_block0Bytes);
            _writeText(response, out, _wl_block1, _wl_block1Bytes);
            _writeText(response, out, _wl_block2, _wl_block2Bytes);
            _writeText(response, out, _wl_block3, _wl_block3Bytes);
            _writeText(response, out, _wl_block4, _wl_block4Bytes);
            _writeText(response, out, _wl_block5, _wl_block5Bytes);
            _writeText(response, out, _wl_block6, _wl_block6Bytes);
            _writeText(response, out, _wl_block7, _wl_block7Bytes);
            _writeText(response, out, _wl_block8, _wl_block8Bytes);
            _writeText(response, out, _wl_block9, _wl_block9Bytes);
            _writeText(response, out, _wl_block10, _wl_block10Bytes);
            _writeText(response, out, _wl_block11, _wl_block11Bytes);
            _writeText(response, out, _wl_block12, _wl_block12Bytes);
            _writeText(response, out, _wl_block13, _wl_block13Bytes);


  // Sets HTML response headers after only blank-line blocks have been written. This works because
  // those blocks are still in the unflushed buffer and the response is not yet committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText(response, out, _wl_block14, _wl_block14Bytes);
            _writeText(response, out, _wl_block15, _wl_block15Bytes);


  /* begin Context section */

  AustinContext ctx = null;
  // The first read is unlocked. If it finds nothing, the check is repeated while holding the
  // session lock, so two concurrent requests in the same session end up sharing one context
  // instead of each storing its own.
  ctx = (AustinContext)session.getAttribute("ctx");
  if (ctx == null) {
      synchronized (session) {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null) {
              ctx = new AustinContext();
              session.setAttribute("ctx", ctx);
          }
      }
  }
  /* end Context section */

            _writeText(response, out, _wl_block16, _wl_block16Bytes);
// The RTL attribute depends on the locale held in the session context's locale context.
if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            _writeText(response, out, _wl_block17, _wl_block17Bytes);
}

            _writeText(response, out, _wl_block18, _wl_block18Bytes);

  /* begin Security and URL checks */

  int anOpenFrameFlag = 1; // always set

  /* Logging in? If so initialize the context otherwise check permissions */

  FuzaoRequest wrapper = new FuzaoRequest(request);
  // When the trigo_login parameter yields a non-null value, the context is initialized from the
  // wrapped request before the validity check. This lets a login submission establish the security
  // context on this same request.
  String trigoLogin = StringUtils.checkString(wrapper.getParameter("trigo_login"), null);
  if (null != trigoLogin)
    ctx.initializeContextFromRequest(wrapper);

  /* First, see if the user is in a valid context -- checking for a valid security context */

  if (!ctx.getSecurityContext().isValid()) {

      String anRedirectURL = null;

	  // A return URL is kept only for the secure-invoker page or a login attempt. For example, URI
	  // /a with query x=1 gives "/a?x=1". In every other case null is stored, which clears any
	  // earlier forward URL.
	  if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
		  anRedirectURL = wrapper.getRequestURI() + "?" + wrapper.getQueryString();

      ctx.getGUIContext().setJSPForwardURL(anRedirectURL);

            _writeText(response, out, _wl_block19, _wl_block19Bytes);
  // Discards the buffered text so only the login page is sent. Returning here exits before the try
  // at 355, so no thread registration or perf trace has begun and no matching cleanup is needed.
  out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))); return;
  }

  // Everything from thread registration and perf-log begin onward is paired with the finally block
  // below, which ends the trace, settles the database context and unregisters the thread even when
  // rendering fails.
  try {
      /* Register page */
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      /* Perf traces at the page level */
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

  /* Now can we access this page? i.e., have we really validated the context? */

  boolean isPermissionFail = false;
  // The permission check is skipped for the no-privilege and sign-out pages. The action id is the
  // page id plus "__view", so a page id "P" is checked as "P__view". The following ifs then clear
  // the failure for specific exempt pages.
  if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
      if (!ctx.getSecurityContext().hasAccess(
              ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) {
          isPermissionFail = true;
      }
      if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) {
          isPermissionFail = false;
      }
      if (subMenu == ResourceList.PAGE_OBJ_RENDERER) {
          isPermissionFail = false;
      }
      if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) {
          isPermissionFail = false;
      }
      if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) {
          isPermissionFail = false;
      }
  }

  boolean isAustinOnly = false;

  // Marks the page as restricted when the page is flagged Austin-only and ctx.isAustin() is false
  // for this context.
  if (ctx.getPageAustinOnlyFlag(subMenu) && (!ctx.isAustin())) {
      isAustinOnly = true;
  }

  // indexOf(...) != 0 means the page id does not start with "HELP_". For example, "HELP_X" gives 0
  // and the context stays valid, while "X_HELP_" gives 2 and the context is marked invalid.
  // Rendering still continues below in either case.
  if ((isPermissionFail || isAustinOnly)
          &&
          ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
      ctx.setValid(false);
  }
  ctx.getGUIContext().setCurrentSubMenu(subMenu);
  /* end checks */

      /* begin Page */
      ctx.getCompanyId();

            _writeText(response, out, _wl_block21, _wl_block21Bytes);
            _writeText(response, out, _wl_block22, _wl_block22Bytes);
            _writeText(response, out, _wl_block23, _wl_block23Bytes);
            _writeText(response, out, _wl_block24, _wl_block24Bytes);
            // If getMessage returns null, toString throws. The catch below then prints the error
            // redirect script instead of the rest of the page.
            out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString() ));
            _writeText(response, out, _wl_block25, _wl_block25Bytes);
            out.print( String.valueOf( HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH) ));
            _writeText(response, out, _wl_block26, _wl_block26Bytes);
            _writeText(response, out, _wl_block27, _wl_block27Bytes);
            out.print( String.valueOf( HelpTools.getLink(ctx, ResourceList.HELP_SYSTEM_CUSTOMIZE,"customize home section" )));
            _writeText(response, out, _wl_block28, _wl_block28Bytes);
            _writeText(response, out, _wl_block29, _wl_block29Bytes);
            _writeText(response, out, _wl_block30, _wl_block30Bytes);
            _writeText(response, out, _wl_block31, _wl_block31Bytes);
            _writeText(response, out, _wl_block32, _wl_block32Bytes);
            _writeText(response, out, _wl_block33, _wl_block33Bytes);
            _writeText(response, out, _wl_block34, _wl_block34Bytes);
            _writeText(response, out, _wl_block35, _wl_block35Bytes);
            _writeText(response, out, _wl_block36, _wl_block36Bytes);
            _writeText(response, out, _wl_block37, _wl_block37Bytes);
            _writeText(response, out, _wl_block38, _wl_block38Bytes);
            _writeText(response, out, _wl_block39, _wl_block39Bytes);
            _writeText(response, out, _wl_block40, _wl_block40Bytes);
            _writeText(response, out, _wl_block41, _wl_block41Bytes);
            _writeText(response, out, _wl_block42, _wl_block42Bytes);
            _writeText(response, out, _wl_block43, _wl_block43Bytes);
            _writeText(response, out, _wl_block44, _wl_block44Bytes);
            _writeText(response, out, _wl_block45, _wl_block45Bytes);
            _writeText(response, out, _wl_block46, _wl_block46Bytes);
            _writeText(response, out, _wl_block47, _wl_block47Bytes);
            _writeText(response, out, _wl_block48, _wl_block48Bytes);

            /* End Page */
  } catch (Throwable t){
    // The default script sends the top window to the static error page with the user's locale
    // setting. When that setting is empty, checkString's "" default gives "?locale=".
    String errScript;
    String langCode = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,  "DEFAULT_INSTANCE"), "");
    errScript =   "<script language=\"JavaScript\">\n"
      + "top.document.location.href = \""        + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)  + "?locale=" + langCode + "\"\n"
      + "</script>\n";

    // Failures while logging or formatting the stack trace are swallowed, so the finally always
    // prints errScript: either the redirect or the detailed error.
    try {
         if ( !(t instanceof AustinException) ) {
              Logger.getLogger("jsp.footer").error("Not an AustinException", t);
         }

        // Detailed output requires both the exception_visible configuration value to be exactly
        // "true" and ctx.isAustin() to be true. The stack trace is then captured through a
        // PrintWriter into a CharArrayWriter and passed to UtilBean.showError.
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
             CharArrayWriter aCharWriter = new CharArrayWriter(1000);
             PrintWriter disablePr = new PrintWriter(aCharWriter);
             t.printStackTrace(disablePr);

             errScript = UtilBean.showError(ctx, aCharWriter.toString());
             disablePr.close();
        }
    } catch (Throwable ignore) {
    } finally {
         out.println(errScript);
    }
  } finally {
      // The order is: clean up, end the trace, switch to a transaction, dump the perf log and show
      // the popup, then commit. Any failure rolls back, and cleanUp runs again in the inner
      // finally whatever happened.
      try {
           // Clean up
           ctx.getDBContext().cleanUp();
           /* JSP Perf log */
           ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
           ctx.getDBContext().useTransaction();

           // The value returned by dump identifies the stored profile and is passed as profile_id
           // in the popup link.
           int perfLogDumpCounter = ctx.getPerfLog().dump();

           try {
                Object o = ctx.getSessionContext().getFromSession("PERF_POPUP");

                // anOpenFrameFlag is always 1 in this method, so the popup shows exactly when a
                // PERF_POPUP session entry exists.
                if (o != null && anOpenFrameFlag != 0) {
                     String  link = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfLogDumpCounter;
                     String aLink = UtilBean.getSubmitButtonJS( ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+link+"'); return false;\"", false, null);
                     out.println(UtilBean.showResult(ctx, "Profile info for "+perfLogDumpCounter+" ready at " + aLink));
                }
           } catch (Throwable ignore) {
                Logger.getLogger("jsp.footer").error("Could not display popup", ignore);
           }
           ctx.getDBContext().commit();
      } catch (Throwable t) {
           ctx.getDBContext().rollback();
           t.printStackTrace();
           Logger.getLogger("jsp.footer").error("Performance: rollback", t);
      }  finally {
           ctx.getDBContext().cleanUp();
      }
      // Pairs with registerJSP at the start of the try at 355.
      FuzaoThread.unregisterThread();
  }
  /* end Page */


  /* begin breath of life */

    if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {

		// Builds the query string from the forward parameters: the first entry is prefixed with
		// "?" and the rest with "&". For example, {a=1, b=2} gives "?a=1&b=2", with entry order
		// set by HashMap iteration.
		StringBuffer aParamBuffer = new StringBuffer("");

		java.util.HashMap aParamHashMap = ctx.getGUIContext().getJSPForwardParams();

		if(null != aParamHashMap && aParamHashMap.size() > 0) {

			int counter = 0;

			java.util.Set aSet = aParamHashMap.entrySet();
			for(java.util.Iterator aIterator = aSet.iterator(); aIterator.hasNext();) {
				java.util.Map.Entry aEntry = (java.util.Map.Entry)aIterator.next();
				String    key = (String)aEntry.getKey();
				String    value = (String)aEntry.getValue();
				if(counter == 0) {
					aParamBuffer.append( "?" + key + "=" + value   + "" );
				} else {
					aParamBuffer.append( "&" + key + "=" + value   + "" );
				}
				counter++;
			}

		}

        // The parameter text is encoded as UTF-8 and those bytes are read back as ISO8859-1, so
        // each UTF-8 byte becomes one character. For example, "é" becomes two characters. The
        // stored URL is cleared next so the forward happens only once.
        String theForwardURL = ctx.getGUIContext().getJSPForwardURL() + new String((aParamBuffer.toString()).getBytes("UTF-8"),"ISO8859-1");

		ctx.getGUIContext().setJSPForwardURL(null);

                // Kill out buffer before forwarding
                out.clear(); pageContext.forward(theForwardURL); return;
    } else {

            _writeText(response, out, _wl_block49, _wl_block49Bytes);
            _writeText(response, out, _wl_block50, _wl_block50Bytes);
            _writeText(response, out, _wl_block51, _wl_block51Bytes);
    }
  /* end breath of life */

        } catch( Throwable t ) {
	    // In this method out is never reassigned, so it equals _originalOut and the popBody loop
	    // does not run. The container's handlePageException then processes the Throwable.
	    if(out != null && out != _originalOut) {
                while( (out = pageContext.popBody()) != _originalOut	 ){
	    	} // end of while
            }
            ((PageContextImpl) pageContext).handlePageException(t);
        } // end of catch
    } // end of _jspService
}
