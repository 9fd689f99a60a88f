/*
 * Serves a help page on modifying an existing aggregation feed by writing fixed text blocks to the
 * response in a set order. `_jspService` fetches or creates the session's `AustinContext` and
 * forwards to the login page if its security context is not valid. Otherwise it registers the
 * thread, starts a performance profile and runs the page access checks, then writes the help
 * header, including a localized intro and a search URL, followed by the help text. A finally block
 * cleans up the database context, dumps the profile and commits or rolls back, and a forward URL
 * set on the GUI context can replace the page. The two staleness methods tell the container
 * whether the page or any of its four included fragments has changed.
 */
package jsp_servlet._help._aggregation;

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
import com.ibm.ccd.common.util.StringUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Rendering happens entirely in `_jspService`, with the static text blocks below as its output;
 * the `StaleIndicator` methods let the container ask whether the page must be reloaded.
 */
public final class __modify_aggregation_help extends weblogic.servlet.jsp.JspBase  implements weblogic.servlet.jsp.StaleIndicator  {


   /**
    * Static and shared by every request; it keys the page URL registered for the thread, the
    * performance label, the page-id lookup for the access check, and the current sub-menu stored
    * on the GUI context.
    */
   static int subMenu = ResourceList.HELP_SYSTEM_FEED_MODIFY;


   static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/aggregation/modify_aggregation_help.jsp#1 $";
   static final String cvsTagName = "$Name$";

  /**
   * Gets the checker by casting the servlet context, then tests the page and each included
   * fragment in turn. It returns true at the first stale resource and false only when none of the
   * five is stale. Keep this list in step with `_staticIsStale` when an include is added or
   * removed.
   */
  public boolean _isStale() {
	weblogic.servlet.jsp.StaleChecker sc = 
	    (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
	String stalePath = null;
	long startTime = 0;
	// Each call passes a resource path with the values recorded for it; if any single resource
	// reports stale, the whole page counts as stale.
	if (sc.isResourceStale("/help/aggregation/modify_aggregation_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	return false;
  }

  /**
   * Same five checks as `_isStale`, but the checker comes from the caller, so no servlet instance
   * or config is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
	String stalePath = null;
	long startTime = 0;
	if (sc.isResourceStale("/help/aggregation/modify_aggregation_help.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
		return true;
	}
	return false;
  }

  /**
   * Writes one fixed block, either as its pre-encoded bytes or as the string. The byte path is
   * taken only when every block was encoded at class load and the response still uses a charset
   * compatible with those bytes. Otherwise the writer encodes the string itself. The byte path
   * casts the writer to `ByteWriter`.
   */
  private static void writeText(javax.servlet.ServletResponse response, 
				javax.servlet.jsp.JspWriter writer, String s, byte[] b) 
		throws IOException 
  {
	// Example: with a response charset of "UTF-8", `hasEncodingChanged` returns true, so
	// `writer.print(s)` runs and the byte array is ignored.
	if (encodedBytesOk && !hasEncodingChanged(response))
		((weblogic.servlet.jsp.ByteWriter)writer).write(b,s);
	else
		writer.print(s);
  }

  /**
   * Returns false only when the response's current character encoding is one of the four
   * single-byte names listed, which match the ISO8859_1 bytes built at class load. Any other name
   * returns true, and so does a null encoding, because none of the `equals` calls matches null.
   */
  private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) 
  {
	String currentEncoding = response.getCharacterEncoding();
	if ("ISO-8859-1".equals(currentEncoding) ||
		"Cp1252".equals(currentEncoding) ||
		"ISO8859_1".equals(currentEncoding) ||
		"ASCII".equals(currentEncoding)) 
		return false;
	else {
		if ("ISO8859_1".equals(currentEncoding))
			return false;
		else 
			return true;
	}
  }

  /**
   * Must stay declared before the byte-array fields. Static initializers run in textual order, so
   * a later `= true` would overwrite a false set by `_getBytes`. Once false, every `writeText`
   * call prints strings.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Charset used by `_getBytes` to encode every block; `writeText` only sends these bytes when the
   * response charset is in the compatible set.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Blocks are written strictly in numeric order by `_jspService`; block0 is the leading HTML
   * comment of the page.
   */
  private static final java.lang.String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each byte field is filled by `_getBytes` while the class initializes and is null if the
     * charset is unsupported; in that case `encodedBytesOk` is false and the string is used
     * instead.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

  private static final java.lang.String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

  private static final java.lang.String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

  private static final java.lang.String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

  private static final java.lang.String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

  private static final java.lang.String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

  private static final java.lang.String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

  private static final java.lang.String _wl_block7 ="\n\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

  private static final java.lang.String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

  private static final java.lang.String _wl_block9 ="\n\n\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

  private static final java.lang.String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

  private static final java.lang.String _wl_block11 ="\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

  private static final java.lang.String _wl_block12 ="\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

  private static final java.lang.String _wl_block13 ="\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

  private static final java.lang.String _wl_block14 ="\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

  private static final java.lang.String _wl_block15 ="\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

  private static final java.lang.String _wl_block16 ="\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

  private static final java.lang.String _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

  private static final java.lang.String _wl_block18 ="\n\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

  private static final java.lang.String _wl_block19 ="\n\n";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

  private static final java.lang.String _wl_block20 ="\n\n\n";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

  /**
   * Opens the html tag; block22 adds the right-to-left attribute only for bidi locales, and
   * block23 closes the tag.
   */
  private static final java.lang.String _wl_block21 ="\n<html ";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

  private static final java.lang.String _wl_block22 =" dir=\"RTL\" ";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

  private static final java.lang.String _wl_block23 =">\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

  private static final java.lang.String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

  private static final java.lang.String _wl_block25 ="\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

  private static final java.lang.String _wl_block26 ="\n\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

  private static final java.lang.String _wl_block27 ="\n";
    private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

  private static final java.lang.String _wl_block28 ="\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

  /**
   * Carries the header's search script and title table. It ends inside an open bold cell, so the
   * localized intro message printed right after it becomes the title text.
   */
  private static final java.lang.String _wl_block29 ="\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

  /**
   * Ends inside the `action` attribute of `search_form`; the help search URL is printed between
   * this block and block31.
   */
  private static final java.lang.String _wl_block30 ="</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

  private static final java.lang.String _wl_block31 ="'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

  /**
   * The help body itself: the question heading and its answer paragraph.
   */
  private static final java.lang.String _wl_block32 ="\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><p>How can I modify an existing aggregation feed?</p><br>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\nAny component of a feed can be modified by clicking on the appropriate part of the feed on the console.\nFeed components can also be modified using the Create/Edit section of the Aggregation Module.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

  private static final java.lang.String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

  private static final java.lang.String _wl_block34 ="\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

  private static final java.lang.String _wl_block35 ="\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

  private static final java.lang.String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

  private static final java.lang.String _wl_block37 ="\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

  private static final java.lang.String _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

  private static final java.lang.String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

  /**
   * Adds spacing paragraphs after the help body.
   */
  private static final java.lang.String _wl_block40 ="\n\n\n\n            <p>&nbsp;</p>\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

  private static final java.lang.String _wl_block41 ="\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

  private static final java.lang.String _wl_block42 ="\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

  private static final java.lang.String _wl_block43 ="\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

  private static final java.lang.String _wl_block44 ="\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

  private static final java.lang.String _wl_block45 ="\n";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

  private static final java.lang.String _wl_block46 ="\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

  private static final java.lang.String _wl_block47 ="\n";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

  private static final java.lang.String _wl_block48 ="\n";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

  private static final java.lang.String _wl_block49 ="\n";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

  private static final java.lang.String _wl_block50 ="\n";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

  private static final java.lang.String _wl_block51 ="\n\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

  private static final java.lang.String _wl_block52 ="\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

  private static final java.lang.String _wl_block53 ="\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

  private static final java.lang.String _wl_block54 ="\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

  private static final java.lang.String _wl_block55 ="\n";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);


/**
 * Writes the page top to bottom: opening blocks, response headers, session context, html tag, then
 * the login check, which may forward away. Next come the access checks and the body inside a try
 * whose finally always cleans up the database context. A pending forward URL can then replace the
 * page, and the closing blocks are written last. Any throwable escaping this is handed to the page
 * context's exception handler.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException
{

	javax.servlet.ServletConfig config = getServletConfig();
	javax.servlet.ServletContext context = config.getServletContext();
	java.lang.Throwable page_exception = null;

	__modify_aggregation_help loc_clsThis = this;
	javax.servlet.jsp.JspFactory factory = javax.servlet.jsp.JspFactory.getDefaultFactory();

        // Page context with a session, an 8192-character buffer and auto-flush. The `out.clear()`
        // calls before forwarding rely on the output still sitting in this buffer.
        javax.servlet.jsp.PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	// Remembers the top-level writer so the exception handler can pop any nested body writers back
	// to it.
	javax.servlet.jsp.JspWriter _page_out = out;

	AustinContext ctx  = null;

	// Creates a session if none exists, because the context object is stored in it under "ctx".
	HttpSession session = request.getSession(true);
	try {

		writeText(response, out, _wl_block0, _wl_block0Bytes);
		writeText(response, out, _wl_block1, _wl_block1Bytes);
		writeText(response, out, _wl_block2, _wl_block2Bytes);
		writeText(response, out, _wl_block3, _wl_block3Bytes);
		writeText(response, out, _wl_block4, _wl_block4Bytes);
		writeText(response, out, _wl_block5, _wl_block5Bytes);
		writeText(response, out, _wl_block6, _wl_block6Bytes);
		writeText(response, out, _wl_block7, _wl_block7Bytes);
		writeText(response, out, _wl_block8, _wl_block8Bytes);
		writeText(response, out, _wl_block9, _wl_block9Bytes);
		writeText(response, out, _wl_block10, _wl_block10Bytes);
		writeText(response, out, _wl_block11, _wl_block11Bytes);
		writeText(response, out, _wl_block12, _wl_block12Bytes);
		writeText(response, out, _wl_block13, _wl_block13Bytes);
		writeText(response, out, _wl_block14, _wl_block14Bytes);
		writeText(response, out, _wl_block15, _wl_block15Bytes);
		writeText(response, out, _wl_block16, _wl_block16Bytes);
		writeText(response, out, _wl_block17, _wl_block17Bytes);
		writeText(response, out, _wl_block18, _wl_block18Bytes);
		// Headers can still be set here because everything written so far is short and still held
		// in the page buffer.
		com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		writeText(response, out, _wl_block19, _wl_block19Bytes);
		writeText(response, out, _wl_block20, _wl_block20Bytes);
		
		// -- Get the AustinContext out of the session
		ctx = (AustinContext) session.getAttribute("ctx");
		// The unlocked check keeps the common path lock-free. The recheck under the session lock
		// stops two concurrent requests in one session from each creating and storing a different
		// context.
		if (ctx == null) {
			synchronized (session) {
				ctx = (AustinContext) session.getAttribute("ctx");
				if (ctx == null) {
					ctx = new AustinContext();
					session.setAttribute("ctx", ctx);
				}
			}
		}
		// Right-to-left direction for bidi locales
		writeText(response, out, _wl_block21, _wl_block21Bytes);
		// The locale comes from the session context, so a new context uses whatever default locale
		// `AustinContext` starts with.
		if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
			writeText(response, out, _wl_block22, _wl_block22Bytes);
		}
		writeText(response, out, _wl_block23, _wl_block23Bytes);
		
			// All later parameter reads, URI building and context initialization use this wrapped
			// request rather than the raw one.
			HttpServletRequest req = new FuzaoRequest(request);
			
			// Never changed on this page, so the profile popup in the finally block depends only
			// on the session's PERF_POPUP entry.
			boolean showPerfPopup = true;
		String trigoCallParameterAction = null;
			// A non-null value makes the context initialize itself from the request and makes a
			// failed login check remember this page's URL.
			trigoCallParameterAction = StringUtils.checkString(req.getParameter("trigo_login"), null);
	
	 	{ // -- Handling Trigo mode 
	
					        
			String jspMenuForward = null;
			
		        		// -- If trigo login param is passed, validate the context.
		        		if (null != trigoCallParameterAction) 
		        			 ctx.initializeContextFromRequest(req);
		
			        	   
			// -- if context is not valid, load the login page ....
			if (!ctx.getSecurityContext().isValid()) {
				
				// The return URL is built only for the secure-invoker page or a trigo_login call.
				// In every other case null is stored, which clears any earlier forward URL.
				// Example: a request to path /p with query trigo_login=x saves "/p?trigo_login=x".
				if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoCallParameterAction)) 
					jspMenuForward =  req.getRequestURI()
						+ "?"
						+ req.getQueryString();
	
				ctx.getGUIContext().setJSPForwardURL(jspMenuForward);
			
				writeText(response, out, _wl_block24, _wl_block24Bytes);
				// Discards everything buffered so far, including block24, so only the login page
				// reaches the client.
				out.clear();
				pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
				// Returning here is safe: the thread is not yet registered and no profile has
				// started, so the cleanup in the finally below is not needed.
				return;
			}  
			// -- At this point the CONTEXT is valid...
		
			{ // -- Proceed drawing the page ....
				// Anything thrown while checking access or rendering is turned into an error
				// script by the catch. The finally then closes database work, dumps the profile
				// and unregisters the thread.
				try {
					//Register thread
					FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

					// -- Start the Performance Profile
					ctx.getPerfLog().reset();
					// The label is "Page::" plus the page URL; the finally block ends the profile
					// with the same label, so both must be built the same way.
					ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

					// -- Applies/Verify the GUI security
					//***----------- SECURITY FOR THE PAGE ---------***
					boolean access_denied = false;

					// Every page except no-privilege and sign-out must grant the view action,
					// whose name is the page id with "__view" appended. For example, a page id "P"
					// checks the action "P__view".
					if ( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
							subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
									&&!ctx.getSecurityContext().hasAccess(
											ObjectActionInfo.getObjectActionId(ctx.getPageId(
																	subMenu) + "__view") ) ) {
	
						// Even without the view right, these four page ids are exempt from denial.
						if ( subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
								subMenu != ResourceList.PAGE_OBJ_RENDERER &&
									subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
								   subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
	
							access_denied = true;
						} 
					}
					//------------------ Austin Only Setting -----
					boolean austinOnly = false;
	
					// Set only when the page is flagged for `AustinContext` use alone and the
					// current context is not of that kind.
					if ( ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin() ) {
						austinOnly = true;
					}
	
					// Uses `indexOf(...) != 0` as a prefix test. An id starting with "HELP_" gives
					// 0, so the context stays valid even when access is denied. Any other id,
					// including one with "HELP_" later in it, marks the context invalid.
					if (
						(access_denied || austinOnly )
									&& ctx.getPageId(subMenu).indexOf("HELP_") != 0 ) {
	
						ctx.setValid(false);
					}
	
					// Records this page as the current sub-menu on the GUI context.
					ctx.getGUIContext().setCurrentSubMenu(subMenu);
					ctx.getCompanyId();

	writeText(response, out, _wl_block26, _wl_block26Bytes);
	writeText(response, out, _wl_block27, _wl_block27Bytes);
	writeText(response, out, _wl_block28, _wl_block28Bytes);
	writeText(response, out, _wl_block29, _wl_block29Bytes);
	// Localized intro message, placed in the title cell that block29 left open.
	out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString())                               );
	writeText(response, out, _wl_block30, _wl_block30Bytes);
	// Help search URL, placed in the form's action attribute opened at the end of block30.
	out.print( String.valueOf( HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH) )                               );
	writeText(response, out, _wl_block31, _wl_block31Bytes);
	writeText(response, out, _wl_block32, _wl_block32Bytes);
	writeText(response, out, _wl_block33, _wl_block33Bytes);
	writeText(response, out, _wl_block34, _wl_block34Bytes);
	writeText(response, out, _wl_block35, _wl_block35Bytes);
	writeText(response, out, _wl_block36, _wl_block36Bytes);
	writeText(response, out, _wl_block37, _wl_block37Bytes);
	writeText(response, out, _wl_block38, _wl_block38Bytes);
	writeText(response, out, _wl_block39, _wl_block39Bytes);
	writeText(response, out, _wl_block40, _wl_block40Bytes);
	writeText(response, out, _wl_block41, _wl_block41Bytes);
	writeText(response, out, _wl_block42, _wl_block42Bytes);
	writeText(response, out, _wl_block43, _wl_block43Bytes);
	writeText(response, out, _wl_block44, _wl_block44Bytes);
	writeText(response, out, _wl_block45, _wl_block45Bytes);
	writeText(response, out, _wl_block46, _wl_block46Bytes);
	writeText(response, out, _wl_block47, _wl_block47Bytes);
	writeText(response, out, _wl_block48, _wl_block48Bytes);
	writeText(response, out, _wl_block49, _wl_block49Bytes);
	writeText(response, out, _wl_block50, _wl_block50Bytes);
	writeText(response, out, _wl_block51, _wl_block51Bytes);
	writeText(response, out, _wl_block52, _wl_block52Bytes);
	

				} catch (Throwable e) {

					// Builds a fallback error script from the user's locale setting, with an empty
					// default. The script redirects the top window to the static error page.
					String locale = StringUtils.checkString(ctx.getSecurityContext().
						getUserSettingValue(
						UserSettingEnum.LOCALE_ENUM.db,
						   "DEFAULT_INSTANCE"), "");
					// Example: for locale "fr", the script sets top.document.location.href to the
					// static error page URL followed by "?locale=fr".
					String showError = "<script language=\"JavaScript\">\n" +
						"top.document.location.href = " +
						"\"" + Tools.getURL(ctx,
								ResourceList.PAGE_OBJ_STATIC_ERROR) +
							"?locale="+locale+"\"" +
						 "\n</script>\n";
					// Logging and building the detailed error can fail too; the finally still
					// prints whichever script `showError` holds at that point.
					try { 
						// Only throwables other than `AustinException` get their stack trace
						// logged here.
						if (! (e instanceof AustinException) ) {
							Logger.getLogger( "jsp.footer" ).error( "Not an AustinException", e );					
						}

						// The stack trace replaces the redirect script only when configuration
						// "exception_visible" is exactly "true" and the context reports
						// `isAustin()`.
						if ( ( "true".equals(Configuration.getValue(
							"exception_visible",
							"") ) ) && ctx.isAustin() ) {
		
							// Starts at 1000 characters and grows as the stack trace is printed
							// into it.
							CharArrayWriter cw = new CharArrayWriter(1000);

							PrintWriter pw = new PrintWriter(cw);
							e.printStackTrace(pw);

							showError =
								UtilBean.showError(ctx, cw.toString() );

							pw.close();
	
						}
	
						
					} catch (Throwable t) {
						// the error script is printed below in any case
					} finally {
						// Prints the redirect script or the detailed error, whichever was set
						// last.
						out.println(showError);
					}

				} finally {
					
					// Cleans up the database context first, then ends and dumps the profile.
					// `useTransaction` is called before the dump, and the commit at the end of
					// this try covers what follows it. Any failure in this block rolls back
					// instead.
					try {	
						// --- Close any open connection
	
						ctx.getDBContext().cleanUp();
						// --End Connection Close
	
	
						// -- Dump Performance Profile
						ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
						ctx.getDBContext().useTransaction();
						// The returned id is used only to build the popup link below.
						int profileId = ctx.getPerfLog().dump();

						try { // -- In Austin Context will show a popup if activated
							// The popup link appears only when the session has a PERF_POPUP entry;
							// `showPerfPopup` is never false on this page.
							if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && showPerfPopup) {
								
								// Example: with profileId 42, the link opens the profile analysis
								// page URL followed by "?profile_id=42".
								String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
								StringBuffer profileLoc = new StringBuffer();
								
								profileLoc.append(UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>" ,	
													"onClick=\"openTrigoPopupWin('" + url + "'); " + "return false;\"",false,null)
												  );
								out.println(UtilBean.showResult(ctx, "Profile info for " +
										profileId + " ready at " + profileLoc.toString()));

							}

						} catch (Throwable t) {
							// A popup failure is only logged, so the commit below still runs.
							Logger.getLogger( "jsp.footer" ).error( "Could not display popup", t );					
						}
						
						// -------------- Commit any open connection
						ctx.getDBContext().commit();

					} catch (Throwable t) {
						// Undoes the transaction when cleanup, profiling or commit throws; the
						// inner finally still cleans up afterwards.
						ctx.getDBContext().rollback();
						t.printStackTrace();
						Logger.getLogger( "jsp.footer" ).error( "Performance: rollback", t );					
					} finally {

						// Runs whether or not the commit succeeded, so the request always leaves
						// its database context cleaned up.
						ctx.getDBContext().cleanUp();
						// -------------- End DBContext DML

					}
					 //Unregister thread
					 FuzaoThread.unregisterThread();
				}
			} 
			// Reached after normal rendering, or after the catch printed an error script. If
			// something set a forward URL on the GUI context during the request, the rendered
			// output is thrown away and the request forwards there.
			if (null != ctx
				&& null != ctx.getGUIContext()
				&& ctx.getGUIContext().isJSPForwardSet()) {
				HashMap jspParams = null;
				StringBuffer querystring = new StringBuffer("");

				jspParams = ctx.getGUIContext().getJSPForwardParams();
				// A null or empty map leaves the query string empty. Otherwise the first entry is
				// prefixed with "?" and the rest with "&", in `HashMap` iteration order. For
				// example, {a=1, b=2} yields "?a=1&b=2" or "?b=2&a=1".
				if (null != jspParams && jspParams.size() > 0) {
					int count = 0;
					java.util.Set set = jspParams.entrySet();
					java.util.Iterator iterator = set.iterator();
					while (iterator.hasNext()) {
						java.util.Map.Entry mentry = (java.util.Map.Entry) iterator.next();
						String paramName = (String) mentry.getKey();
						String paramValue = (String) mentry.getValue();
						if (count == 0) {
							querystring.append("?" + paramName + "=" + paramValue + "");
						} else {
							querystring.append("&" + paramName + "=" + paramValue + "");
						}
						count++;
					}
				}

				// The query string is encoded as UTF-8 and the bytes read back as ISO8859-1, one
				// character per byte. For example, "é" becomes the two characters "Ã©".
				String jspForward =
					ctx.getGUIContext().getJSPForwardURL()
						+ ((new String(querystring.toString().getBytes("UTF-8"), "ISO8859-1")));

				// Cleared before forwarding so that a later request using the same session context
				// does not forward again.
				ctx.getGUIContext().setJSPForwardURL(null);

				// Discards the buffered page so that only the forward target's output is sent.
				out.clear();
				pageContext.forward(jspForward);
				return;
			} 
		} 
	
	

		// Closing blocks, written only when no forward took place.
		writeText(response, out, _wl_block53, _wl_block53Bytes);
		writeText(response, out, _wl_block54, _wl_block54Bytes);
		writeText(response, out, _wl_block55, _wl_block55Bytes);
	} catch (Throwable __ee) {
		// Pops any nested body writers back to the page's own writer before the page context
		// handles the exception.
		while (out != null && out != _page_out)
			out = pageContext.popBody();

		((PageContextImpl) pageContext).handlePageException( __ee);
	} // end try
} //end _jspService

/**
 * Encodes one block with `originalEncoding` and is called only from the static field initializers.
 * If the charset is unsupported, it clears `encodedBytesOk` and returns null, so every later
 * `writeText` call prints strings instead.
 */
private static byte[] _getBytes(String s) {
	try {
		return s.getBytes(originalEncoding);
	} catch (java.io.UnsupportedEncodingException e) {
		// Silently ignore - remove encoded byte support.
		encodedBytesOk = false;
		return null;
	}
}

}
