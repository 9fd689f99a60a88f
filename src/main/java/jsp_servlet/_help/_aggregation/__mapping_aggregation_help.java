/*
 * Renders a fixed help page that explains how to map data-file fields onto catalog fields, wrapped
 * in a session-based login check, a page-access check, per-request performance logging and
 * database cleanup. _jspService writes its HTML chunks in a fixed order through _writeText, which
 * sends each chunk's pre-encoded bytes when the response charset allows it and prints the text
 * otherwise. A context object stored in the session under "ctx" is created on first use. That
 * context then decides the login redirect, the right-to-left markup, the localized title and the
 * help search URL. After the body, nested finally blocks end the performance log, commit or roll
 * back, and unregister the thread, and a forward URL left on the GUI context replaces the page
 * output.
 */
package jsp_servlet._help._aggregation;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * As a StaleIndicator the page lets the container ask, through _isStale or _staticIsStale, whether
 * the page or any fragment it includes has changed, so that it can be rebuilt from its source.
 */
@SuppressWarnings({"unchecked", "cast", "rawtypes"})
public final class __mapping_aggregation_help
extends weblogic.servlet.jsp.JspBase
    implements StaleIndicator
{
    // Resource-list id of this page, read by every request. It is used to look up the page URL and
    // page id, to label the performance log, and in the exempt-page comparisons of the access
    // check. Because it is static and not final, changing it affects every request at once.
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_FILE_MAPPING;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/aggregation/mapping_aggregation_help.jsp#1 $";
    static final String cvsTagName = "$Name$";
  /**
   * Return true if the JSP page is stale and should be recompiled.
   **/
  public boolean _isStale() {
    // The cast assumes the container's servlet context implements StaleChecker; if it does not,
    // the language throws ClassCastException here.
    StaleChecker sc = (StaleChecker) (getServletConfig()
                                      .getServletContext());
    // The page and its four included fragments are checked in order, and evaluation stops at the
    // first stale one. This list must stay identical to the one in _staticIsStale when includes
    // are added or removed.
    if (sc.isResourceStale("/help/aggregation/mapping_aggregation_help.jsp",
                           1191433281000L, "8.1.2.0", "America/Los_Angeles")
        ||
        sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,
                           "8.1.2.0", "America/Los_Angeles") ||
        sc.isResourceStale("/help/help_header.jsp.include",
                           1191433281000L, "8.1.2.0", "America/Los_Angeles")
        ||
        sc.isResourceStale("/help/help_footer.jsp.include",
                           1191433281000L, "8.1.2.0", "America/Los_Angeles")
        ||
        sc.isResourceStale("/utils/login_footer.jsp.include",
                           1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  /**
   * Return true if the JSP page is stale and should be recompiled.
   **/
  public static boolean _staticIsStale(StaleChecker sc) {
    // Static form of _isStale for callers that hold a checker but no page instance; the resource
    // list and the values passed with it mirror the instance method exactly.
    if (sc.isResourceStale("/help/aggregation/mapping_aggregation_help.jsp",
                           1191433281000L, "8.1.2.0", "America/Los_Angeles")
        ||
        sc.isResourceStale("/utils/login.jsp.include", 1191433314000L,
                           "8.1.2.0", "America/Los_Angeles") ||
        sc.isResourceStale("/help/help_header.jsp.include",
                           1191433281000L, "8.1.2.0", "America/Los_Angeles")
        ||
        sc.isResourceStale("/help/help_footer.jsp.include",
                           1191433281000L, "8.1.2.0", "America/Los_Angeles")
        ||
        sc.isResourceStale("/utils/login_footer.jsp.include",
                           1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }
  // Takes the fast path, writing the bytes precomputed at class load through the container's byte
  // writer, only while encodedBytesOk holds and the response charset still matches those bytes.
  // Otherwise the writer encodes the text itself. The cast assumes the page writer is a
  // ByteWriter. A null byte array never reaches the fast path, because _getBytes clears
  // encodedBytesOk whenever it returns null.
  private static void _writeText(ServletResponse out, javax.servlet.jsp.JspWriter writer, String text, byte[] bytes) throws java.io.IOException {
    if (encodedBytesOk && !_hasEncodingChanged(out)) {
	((weblogic.servlet.jsp.ByteWriter) writer).write(bytes, text);
    } else {
	writer.print(text);
    }

  }
  // Returns false only for single-byte Latin charset names whose bytes agree with the ISO8859_1
  // encoding done in _getBytes. For example, "UTF-8" returns true and forces the text path. A null
  // encoding also returns true, because equals on a literal is false for null.
  private static boolean _hasEncodingChanged(ServletResponse out) {
    final String encoding = out.getCharacterEncoding();

    if ("ISO-8859-1".equals(encoding) ||
	"Cp1252".equals(encoding) ||
	"ISO8859_1".equals(encoding) ||
	"ASCII".equals(encoding)) {
      return false;
    } else if ("ISO8859_1".equals(encoding)) {
	return false;
    } else {

      return true;
    }
  }
  // Called once per block during static initialization. If ISO8859_1 is unsupported, it clears the
  // shared flag so that every later write uses the text path, and it returns null.
  private static byte[] _getBytes(String text) {
    try {
      return text.getBytes("ISO8859_1");
    } catch (java.io.UnsupportedEncodingException encEx) {
      encodedBytesOk = false;
    }
    return null;
  }
  // Declared above all block fields on purpose, because static initializers run in textual order.
  // If this line moved below them, its true initializer would run after the _getBytes calls and
  // overwrite a false they had set.
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "ISO8859_1";
  // Leading HTML comment, sent before anything else on every request, including the login redirect
  // path, where out.clear() later discards it.
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes =
    _getBytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes =
    _getBytes(block1);
  private static final String block2 = "\n";
  private static final byte[] block2Bytes =
    _getBytes(block2);
  private static final String block3 = "\n";
  private static final byte[] block3Bytes =
    _getBytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes =
    _getBytes(block4);
  private static final String block5 = "\n";
  private static final byte[] block5Bytes =
    _getBytes(block5);
  private static final String block6 = "\n";
  private static final byte[] block6Bytes =
    _getBytes(block6);
  private static final String block7 = "\n\n";
  private static final byte[] block7Bytes =
    _getBytes(block7);
  private static final String block8 = "\n";
  private static final byte[] block8Bytes =
    _getBytes(block8);
  private static final String block9 = "\n\n\n";
  private static final byte[] block9Bytes =
    _getBytes(block9);
  private static final String block10 = "\n";
  private static final byte[] block10Bytes =
    _getBytes(block10);
  private static final String block11 = "\n";
  private static final byte[] block11Bytes =
    _getBytes(block11);
  private static final String block12 = "\n";
  private static final byte[] block12Bytes =
    _getBytes(block12);
  private static final String block13 = "\n";
  private static final byte[] block13Bytes =
    _getBytes(block13);
  private static final String block14 = "\n";
  private static final byte[] block14Bytes =
    _getBytes(block14);
  private static final String block15 = "\n";
  private static final byte[] block15Bytes =
    _getBytes(block15);
  private static final String block16 = "\n";
  private static final byte[] block16Bytes =
    _getBytes(block16);
  private static final String block17 = "\n";
  private static final byte[] block17Bytes =
    _getBytes(block17);
  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes =
    _getBytes(block18);
  private static final String block19 = "\n\n";
  private static final byte[] block19Bytes =
    _getBytes(block19);
  private static final String block20 = "\n\n\n";
  private static final byte[] block20Bytes =
    _getBytes(block20);
  // block21, block22 and block23 together build the html start tag. A bidi locale yields "\n<html
  // dir=\"RTL\" >\n", and any other locale yields "\n<html >\n".
  private static final String block21 = "\n<html ";
  private static final byte[] block21Bytes =
    _getBytes(block21);
  private static final String block22 = " dir=\"RTL\" ";
  private static final byte[] block22Bytes =
    _getBytes(block22);
  private static final String block23 = ">\n";
  private static final byte[] block23Bytes =
    _getBytes(block23);
  private static final String block24 = "\n";
  private static final byte[] block24Bytes =
    _getBytes(block24);
  private static final String block25 = "\n";
  private static final byte[] block25Bytes =
    _getBytes(block25);
  private static final String block26 = "\n\n";
  private static final byte[] block26Bytes =
    _getBytes(block26);
  private static final String block27 = "\n";
  private static final byte[] block27Bytes =
    _getBytes(block27);
  private static final String block28 = "\n";
  private static final byte[] block28Bytes =
    _getBytes(block28);
  // Contains the page's search script and the header table, and ends right after an opening <b>.
  // The localized intro text printed at the next print call fills that bold title cell.
  private static final String block29 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
  private static final byte[] block29Bytes =
    _getBytes(block29);
  // Ends inside the form's action attribute, so the help search URL printed after this block
  // completes the attribute and block31 closes it.
  private static final String block30 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
  private static final byte[] block30Bytes =
    _getBytes(block30);
  private static final String block31 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
  private static final byte[] block31Bytes =
    _getBytes(block31);
  // Body of the page: the question and the explanation of how file-specification fields are routed
  // to catalog-specification fields.
  private static final String block32 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><p>How do I specify how the fields in my source file should be imported into my catalog?</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\nAfter having defined the data fields in the file specification and the catalog specification, it is now necessary\nto tell Acme how the fields in the data file should be routed to the fields in the catalog.\nThis data mapping is equivalent to \"connecting the dots\".\n<br>\n<br>\nMappings exist and can be saved for any file specification-catalog specification combination.\nTo create a mapping during an aggregation, click the hyperlink Create a mapping (you can also create a mapping\nfrom the Create/Edit link at the top of every Aggregation screen).\n<br>\n<br>\nThe left side of the screen includes a number of drop-down menus that all list all the\nfields specified in the file specification. The right side of the screen lists all the\nfields specified in the catalog specification. The work consists in associating which\nfield in the file should be routed to which field in the catalog by selecting the correct\nfield from the drop-down on the left for each corresponding catalog field on the right.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
  private static final byte[] block32Bytes =
    _getBytes(block32);
  private static final String block33 = "\n";
  private static final byte[] block33Bytes =
    _getBytes(block33);
  private static final String block34 = "\n";
  private static final byte[] block34Bytes =
    _getBytes(block34);
  private static final String block35 = "\n";
  private static final byte[] block35Bytes =
    _getBytes(block35);
  private static final String block36 = "\n";
  private static final byte[] block36Bytes =
    _getBytes(block36);
  private static final String block37 = "\n";
  private static final byte[] block37Bytes =
    _getBytes(block37);
  private static final String block38 = "\n";
  private static final byte[] block38Bytes =
    _getBytes(block38);
  private static final String block39 = "\n";
  private static final byte[] block39Bytes =
    _getBytes(block39);
  // Adds an empty spacer paragraph after the body content.
  private static final String block40 = "\n\n\n\n            <p>&nbsp;</p>\n";
  private static final byte[] block40Bytes =
    _getBytes(block40);
  private static final String block41 = "\n";
  private static final byte[] block41Bytes =
    _getBytes(block41);
  private static final String block42 = "\n";
  private static final byte[] block42Bytes =
    _getBytes(block42);
  private static final String block43 = "\n";
  private static final byte[] block43Bytes =
    _getBytes(block43);
  private static final String block44 = "\n";
  private static final byte[] block44Bytes =
    _getBytes(block44);
  private static final String block45 = "\n";
  private static final byte[] block45Bytes =
    _getBytes(block45);
  private static final String block46 = "\n";
  private static final byte[] block46Bytes =
    _getBytes(block46);
  private static final String block47 = "\n";
  private static final byte[] block47Bytes =
    _getBytes(block47);
  private static final String block48 = "\n";
  private static final byte[] block48Bytes =
    _getBytes(block48);
  private static final String block49 = "\n";
  private static final byte[] block49Bytes =
    _getBytes(block49);
  private static final String block50 = "\n";
  private static final byte[] block50Bytes =
    _getBytes(block50);
  private static final String block51 = "\n\n";
  private static final byte[] block51Bytes =
    _getBytes(block51);
  private static final String block52 = "\n";
  private static final byte[] block52Bytes =
    _getBytes(block52);
  private static final String block53 = "\n";
  private static final byte[] block53Bytes =
    _getBytes(block53);
  private static final String block54 = "\n";
  private static final byte[] block54Bytes =
    _getBytes(block54);
  private static final String block55 = "\n";
  private static final byte[] block55Bytes =
    _getBytes(block55);
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
     throws IOException, ServletException
    {

	getServletConfig().getServletContext();

    // The page context is created with no error page, with session support, and with an
    // 8192-character autoflushing buffer. Both forwards below call out.clear(), which only works
    // while everything written so far is still in this buffer.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      			/*errorPageURL*/null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so that the outer catch can pop any nested body writers until output is back at this
    // writer.
    JspWriter originalOut = out;
    // A session is created if none exists, because the context lives in it.
    HttpSession session = request.getSession(true);

    try {
        if (true)
        {
          _writeText(response, out, block0, block0Bytes);
    
        }
        _writeText(response, out, block1, block1Bytes);
        _writeText(response, out, block2, block2Bytes);
        _writeText(response, out, block3, block3Bytes);
        _writeText(response, out, block4, block4Bytes);
        _writeText(response, out, block5, block5Bytes);
        _writeText(response, out, block6, block6Bytes);
        _writeText(response, out, block7, block7Bytes);
        _writeText(response, out, block8, block8Bytes);
        _writeText(response, out, block9, block9Bytes);
        _writeText(response, out, block10, block10Bytes);
        _writeText(response, out, block11, block11Bytes);
        _writeText(response, out, block12, block12Bytes);
        _writeText(response, out, block13, block13Bytes);
        _writeText(response, out, block14, block14Bytes);
        _writeText(response, out, block15, block15Bytes);
        _writeText(response, out, block16, block16Bytes);
        _writeText(response, out, block17, block17Bytes);
        _writeText(response, out, block18, block18Bytes);
        // Sets the HTML response headers while the output is still buffered, before the response
        // is committed. Headers set after a flush would be ignored.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        _writeText(response, out, block19, block19Bytes);
        _writeText(response, out, block20, block20Bytes);
        com.ibm.ccd.common.context.AustinContext austinContext = null;

        // The context is stored under the session key "ctx". It carries the security, GUI,
        // database and performance state that the rest of this method uses.
        austinContext = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
     
        if( austinContext == null )
        {
          // The key is read again under the session lock. This way two first requests in the same
          // session cannot each create a context and overwrite the other's.
          synchronized (session) {   // prevent parallel calls behind the back during initialization
                austinContext = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
                if( austinContext == null )
                { 
                        austinContext = new com.ibm.ccd.common.context.AustinContext();
                        session.setAttribute("ctx",austinContext);
                }
          }
        }
        if (true)
        {
          _writeText(response, out, block21, block21Bytes);
          // The locale from the context's locale settings decides whether the RTL direction
          // attribute is added to the html tag.
          if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
          {
            _writeText(response, out, block22, block22Bytes);
          }
          _writeText(response, out, block23, block23Bytes);
    
        }

            HttpServletRequest phrequest = new FuzaoRequest(request);
            // Stays at 1, so whether the profile popup appears in the finally block depends only
            // on the PERF_POPUP session entry.
            int _display_perf_popup = 1;
            // A non-null value means a trigo_login parameter came with the request. In that case
            // the context initializes itself from the request before validity is checked.
            String requestFlagStr = StringUtils.checkString(phrequest.getParameter("trigo_login"), null);
            if( null != requestFlagStr )
            {
                    austinContext.initializeContextFromRequest(phrequest);
            }
            // Without a valid security context, the page stores a return URL, discards its
            // buffered output and forwards to the login page. The URL is set only for the
            // secure-invoker page or a trigo_login request, for example
            // "/help/aggregation/mapping_aggregation_help.jsp?trigo_login=1". This return happens
            // before the inner try, so the performance and database cleanup in its finally block
            // does not run on this path.
            if( !austinContext.getSecurityContext().isValid() )
            {
                    String jspForwardURL = null;
                    if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != requestFlagStr)
                    {
                        jspForwardURL = phrequest.getRequestURI() + "?" + phrequest.getQueryString();
                    }
                    // Setting null here clears any forward target left from an earlier request
                    // whenever the page does not qualify for a return URL.
                    austinContext.getGUIContext().setJSPForwardURL(jspForwardURL);
                    _writeText(response, out, block24, block24Bytes);
                    // Discards the header blocks already buffered so that the login page's output
                    // starts clean; forwarding needs an uncommitted response.
                    out.clear();
                    pageContext.forward (weblogic.utils.StringUtils.valueOf (Tools.getURL (austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                    return;
            }

            try {
        // Registers this page's URL with the current thread. The outer finally block pairs this
        // with FuzaoThread.unregisterThread.
        FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
        // The log is reset and then started under the label "Page::" plus the page URL. The
        // finally block ends it with the same label, so the two strings must match.
        austinContext.getPerfLog().reset();
        austinContext.getPerfLog().begin("Page::"+austinContext.getPageURL(subMenu));
        
        // Access is denied when the user lacks the view permission and the page is not one of the
        // exempt pages. The permission id is the page id plus "__view", so page id "HELP_X" checks
        // "HELP_X__view". Access is also denied when the page is flagged as Austin-only and the
        // context is not Austin.
        boolean denyAccess = false;
        if ( (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE )
             && ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT )
             && (!austinContext.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")))
               &&  ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
               && ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER)
               && ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP )
               && ( subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT ) )
                denyAccess = true;
        // if the page is austin page and context is not austin - do not allow access
            if (austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin() )
                denyAccess = true;
        // help pages stay accessible even when access is denied
        if (denyAccess == true && !austinContext.getPageId(subMenu).startsWith("HELP_")) {
                // Only pages whose id does not start with "HELP_" invalidate the context. In every
                // case the rest of this page still renders, because the flag only changes the
                // context's state.
                austinContext.setValid (false);
        }
    
        
        // Records this page as the current submenu in the GUI context, so that later code reading
        // the GUI context sees this page.
        austinContext.getGUIContext().setCurrentSubMenu(subMenu);
        austinContext.getCompanyId();

        _writeText(response, out, block26, block26Bytes);
        _writeText(response, out, block27, block27Bytes);
        _writeText(response, out, block28, block28Bytes);
        _writeText(response, out, block29, block29Bytes);
        // Prints the localized intro message inside the bold title cell that block29 opened.
        out.print(String.valueOf(austinContext.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
        _writeText(response, out, block30, block30Bytes);
        // Fills the search form's action attribute with the help-search page URL for this context.
        out.print(String.valueOf(HelpTools.getURL (austinContext, com.ibm.ccd.common.locale.ResourceList.HELP_SYSTEM_HELP_SEARCH)));
        _writeText(response, out, block31, block31Bytes);
        _writeText(response, out, block32, block32Bytes);
        _writeText(response, out, block33, block33Bytes);
        _writeText(response, out, block34, block34Bytes);
        _writeText(response, out, block35, block35Bytes);
        _writeText(response, out, block36, block36Bytes);
        _writeText(response, out, block37, block37Bytes);
        _writeText(response, out, block38, block38Bytes);
        _writeText(response, out, block39, block39Bytes);
        _writeText(response, out, block40, block40Bytes);
        _writeText(response, out, block41, block41Bytes);
        _writeText(response, out, block42, block42Bytes);
        _writeText(response, out, block43, block43Bytes);
        _writeText(response, out, block44, block44Bytes);
        _writeText(response, out, block45, block45Bytes);
        _writeText(response, out, block46, block46Bytes);
        _writeText(response, out, block47, block47Bytes);
        _writeText(response, out, block48, block48Bytes);
        _writeText(response, out, block49, block49Bytes);
        _writeText(response, out, block50, block50Bytes);
            _writeText(response, out, block51, block51Bytes);
            _writeText(response, out, block52, block52Bytes);

          } 
        catch ( Throwable e ) 
        {
          // Builds a script that sends the top-level window to the static error page, with the
          // user's locale setting as a query value. A locale of "en_US" gives
          // top.document.location.href = "<error page URL>?locale=en_US".
          String forward_url = com.ibm.ccd.common.util.StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue (com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
          forward_url = "<script language=\"JavaScript\">\n" +
                        "top.document.location.href = \"" + Tools.getURL (austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + forward_url + "\"\n" +
                        "</script>\n";
          try {
            // Only throwables that are not AustinException are logged here, to the "jsp.footer"
            // logger.
            if ( !(e instanceof AustinException ) )
                com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            // When the configuration value exception_visible is exactly "true" and the context is
            // Austin, the redirect script is replaced by the rendered stack trace.
            if ( "true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin() )
            {
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);
                e.printStackTrace(pw);
                forward_url = UtilBean.showError(austinContext, cw.toString());
                pw.close();
            }
          }
          catch(Throwable ne)
          {
        // nothing to do there...
        // just to prevent exception conditions
          }
          finally
          {
                out.println(forward_url);
          }
        }
        finally
        {
          try {
            // The order matters. Database state is cleaned up, the page log is ended, a
            // transaction is started for dump, and dump returns the profile id. The commit at the
            // end of this try saves it. Any throwable in this block, the commit included, leads to
            // a rollback.
            austinContext.getDBContext().cleanUp();
            austinContext.getPerfLog().end("Page::"+austinContext.getPageURL(subMenu));
            austinContext.getDBContext().useTransaction();
            int profile_id = austinContext.getPerfLog().dump();
    
            try
            {
                // The popup shows only when the session holds a PERF_POPUP entry. Its link targets
                // the profile-analysis page, so profile 42 gives "<analysis URL>?profile_id=42".
                // Failures here are logged and do not stop the commit.
                if ( austinContext.getSessionContext().getFromSession("PERF_POPUP") != null && _display_perf_popup == 1 )
                {
                        String link = com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
                        String js = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + link + "'); return false;\"", false, null);
                        out.println(UtilBean.showResult(austinContext, "Profile info for " + profile_id + " ready at " + js));
                }
            }
            catch(Throwable e) 
            {
                com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", e);
            }
            austinContext.getDBContext().commit();
          }
          catch (Throwable e ) 
          {
                // Undoes the profile dump and any other uncommitted work when cleanup, logging or
                // commit fails; the stack trace is also printed and logged.
                austinContext.getDBContext().rollback();
                e.printStackTrace();
                com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", e);
          }
          finally
          {
                // Runs whether the commit succeeded or the rollback ran, so the database context
                // is cleaned up at the end of every request that got past the login check.
                austinContext.getDBContext().cleanUp();
          } 
          // Placed after the try/finally so it runs after the database work. It ends the thread
          // registration made before the page body was rendered.
          FuzaoThread.unregisterThread();
        }
    
        // Forward if a forward URL is set, appending the forward parameters
        // stored in the GUI context as a query string.
        if (null != austinContext && null  != austinContext.getGUIContext())
        {
                if (austinContext.getGUIContext().isJSPForwardSet())
                {
                        // Add the HashMap to the URL.
                        StringBuffer params = new StringBuffer("");
                        HashMap paramMap = austinContext.getGUIContext().getJSPForwardParams();
                        if ( null != paramMap && paramMap.size() > 0 )
                        {
                                int index = 0;
                                Set paramSet = paramMap.entrySet();
                                for ( Iterator iter = paramSet.iterator(); iter.hasNext(); )
                                {
                                        Map.Entry entry = (Map.Entry) iter.next();
                                        String key = (String) entry.getKey();
                                        String value = (String) entry.getValue();
                                        if ( index == 0 )
                                                params.append("?").append(key).append("=").append(value).append("");
                                        else
                                                params.append("&").append(key).append("=").append(value).append("");
                                        index++;
                                }
                        }
                        // The query string is encoded to UTF-8 and the bytes are read back as
                        // ISO8859-1, so each byte becomes one character. For example, "é" (bytes
                        // C3 A9) becomes the two characters "Ã©".
                        String forwardUrl = austinContext.getGUIContext().getJSPForwardURL() + new String (params.toString().getBytes("utf-8"), "ISO8859-1");
                        // The forward URL is cleared before forwarding, so the next request on
                        // this session does not forward again.
                        austinContext.getGUIContext().setJSPForwardURL(null);
                        // Drops the rendered page from the buffer so that only the target's output
                        // is sent; this needs the page to still fit in the 8192-character buffer.
                        out.clear();
                        pageContext.forward (forwardUrl);
                        return;
                }
        }

        // The trailing blocks are written only when no forward took place.
        _writeText(response, out, block53, block53Bytes);
        _writeText(response, out, block54, block54Bytes);
        _writeText(response, out, block55, block55Bytes);

    } catch (Throwable t) {
      // Pops nested body writers back to the page's own writer before the container's page-context
      // handler processes the throwable, so error output reaches the real response.
      while ((out != null) && (out != originalOut)) {
	out = pageContext.popBody();
      }
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
