/*
 * Renders the alerts administration help page as HTML by writing fixed text blocks in order and
 * splicing in values taken from a per-session context object. _jspService drives everything: it
 * writes the leading blocks, sets HTML headers, gets or creates the session context, and forwards
 * to the login page when the security context is invalid. Otherwise it registers the thread, runs
 * the access checks and writes the header and body. Its finally block always ends the perf log,
 * commits or rolls back the database context and unregisters the thread; after that, a pending
 * forward URL on the GUI context replaces the trailing blocks. _writeText and _hasEncodingChanged
 * choose between pre-encoded bytes and character output, and _isStale and _staticIsStale report
 * whether the page or its included fragments have changed.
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
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet for the help page: the container calls _jspService once per request and uses the
 * two stale checks to decide whether this class still matches its page source and includes.
 */
public final class __alerts_admin_help extends JspBase implements StaleIndicator {

	/**
	 * Key for this page in every context lookup here (page URL, page id, access-only flag, current
	 * submenu); it is static and non-final but only read in this class.
	 */
	static int subMenu = ResourceList.HELP_SYSTEM_ALERTS;

	/**
	 * Version-control keyword strings; no shown code reads them.
	 */
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/admin/alerts_admin_help.jsp#1 $";

	static final String cvsTagName = "$Name:  $";

	
	/**
	 * Casts the servlet context to StaleChecker and tests the page plus its four included
	 * fragments against their recorded modification times, returning true at the first stale
	 * resource so later ones are not checked.
	 */
	public boolean _isStale() {
		ServletContext context = getServletConfig().getServletContext();
		StaleChecker checker = (StaleChecker)context;
		Object dependency;
		long lastModGenerated;
		if (checker.isResourceStale("/help/admin/alerts_admin_help.jsp",1191433281000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/help/help_header.jsp.include",1191433281000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/help/help_footer.jsp.include",1191433281000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		return false;
	}
	/**
	 * Same resource list as _isStale but with the checker passed in, so it can be used without an
	 * instance; both lists must be changed together when an include is added or removed.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		Object dependency;
		long lastModGenerated;
		if (checker.isResourceStale("/help/admin/alerts_admin_help.jsp",1191433281000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/utils/login.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/help/help_header.jsp.include",1191433281000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/help/help_footer.jsp.include",1191433281000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000l,"8.1.2.0","America/Los_Angeles"))
			 return true;
		return false;
	}

	/**
	 * Static fields initialise in textual order, so this must stay above the first _getBytes call:
	 * if it were declared later, its "= true" would run after _getBytes had cleared it and would
	 * undo the failure.
	 */
	private static boolean _encodedBytesOk = true;

	/**
	 * Leading HTML comment block, always the first text written to the response.
	 */
	private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	/**
	 * Each textBlockNBytes array is encoded once at class load and is null if the encoding is
	 * unsupported; _writeText only reads it while _encodedBytesOk is still true.
	 */
	private final static byte[]  textBlock0Bytes = _getBytes( textBlock0 );


	/**
	 * Writes the cached bytes straight through the ByteWriter when they exist and the response
	 * encoding still produces the same bytes; otherwise it prints the String and lets the writer
	 * encode it, so output is correct either way and only speed differs.
	 */
	private static void _writeText(ServletResponse resp, JspWriter out, String text, byte[] textBytes)
		throws IOException
	{
		// The cast to ByteWriter is only reached on this branch, so a writer that is not a
		// ByteWriter would fail only while bytes are considered valid.
		if (_encodedBytesOk && !_hasEncodingChanged(resp)) {
			((weblogic.servlet.jsp.ByteWriter)out).write(textBytes, text);
		}
		else {
			out.print( text );
		}
	}

	/**
	 * Returns false for single-byte Latin encoding names and for _originalEncoding, true for
	 * anything else; a response set to "UTF-8", for example, returns true and sends every block
	 * through out.print.
	 */
	private static boolean _hasEncodingChanged(ServletResponse resp) {
		String newEnc = resp.getCharacterEncoding();
		if ("ISO-8859-1".equals(newEnc)
			|| ("Cp1252".equals(newEnc))
			|| ("ISO8859_1".equals(newEnc))
			|| ("ASCII".equals(newEnc)))
		{
			return false;
		}
		else if (_originalEncoding.equals(newEnc)) {
			return false;
		}
		return true;
	}

	/**
	 * A compile-time constant, so _getBytes can use it even though textBlock0Bytes above is
	 * initialised before this declaration is reached.
	 */
	private static final String _originalEncoding = "ISO8859_1";

	/**
	 * Encodes a block with _originalEncoding; on UnsupportedEncodingException it clears the shared
	 * flag and returns null, and that flag is what stops _writeText from touching the null array.
	 */
	private static final byte[] _getBytes(String text) {
		try {
			return text.getBytes(_originalEncoding);
		}
		catch (UnsupportedEncodingException ex) {
		_encodedBytesOk = false;
		return null;
		}
	}

	/**
	 * The many blocks of only line breaks are written in sequence and affect output whitespace
	 * only, not markup.
	 */
	private final static String textBlock1 = "\n";
	private final static byte[]  textBlock1Bytes = _getBytes( textBlock1 );


	private final static String textBlock2 = "\n";
	private final static byte[]  textBlock2Bytes = _getBytes( textBlock2 );


	private final static String textBlock3 = "\n";
	private final static byte[]  textBlock3Bytes = _getBytes( textBlock3 );


	private final static String textBlock4 = "\n";
	private final static byte[]  textBlock4Bytes = _getBytes( textBlock4 );


	private final static String textBlock5 = "\n";
	private final static byte[]  textBlock5Bytes = _getBytes( textBlock5 );


	private final static String textBlock6 = "\n";
	private final static byte[]  textBlock6Bytes = _getBytes( textBlock6 );


	private final static String textBlock7 = "\n\n";
	private final static byte[]  textBlock7Bytes = _getBytes( textBlock7 );


	private final static String textBlock8 = "\n";
	private final static byte[]  textBlock8Bytes = _getBytes( textBlock8 );


	private final static String textBlock9 = "\n\n\n";
	private final static byte[]  textBlock9Bytes = _getBytes( textBlock9 );


	private final static String textBlock10 = "\n";
	private final static byte[]  textBlock10Bytes = _getBytes( textBlock10 );


	private final static String textBlock11 = "\n";
	private final static byte[]  textBlock11Bytes = _getBytes( textBlock11 );


	private final static String textBlock12 = "\n";
	private final static byte[]  textBlock12Bytes = _getBytes( textBlock12 );


	private final static String textBlock13 = "\n";
	private final static byte[]  textBlock13Bytes = _getBytes( textBlock13 );


	private final static String textBlock14 = "\n";
	private final static byte[]  textBlock14Bytes = _getBytes( textBlock14 );


	private final static String textBlock15 = "\n";
	private final static byte[]  textBlock15Bytes = _getBytes( textBlock15 );


	private final static String textBlock16 = "\n";
	private final static byte[]  textBlock16Bytes = _getBytes( textBlock16 );


	private final static String textBlock17 = "\n";
	private final static byte[]  textBlock17Bytes = _getBytes( textBlock17 );


	private final static String textBlock18 = "\n\n";
	private final static byte[]  textBlock18Bytes = _getBytes( textBlock18 );


	private final static String textBlock19 = "\n\n";
	private final static byte[]  textBlock19Bytes = _getBytes( textBlock19 );


	private final static String textBlock20 = "\n\n\n";
	private final static byte[]  textBlock20Bytes = _getBytes( textBlock20 );


	/**
	 * Blocks 21 to 23 build the opening html tag: block 22 is inserted only for bidi locales,
	 * giving "<html  dir="RTL" >" there and "<html >" otherwise.
	 */
	private final static String textBlock21 = "\n<html ";
	private final static byte[]  textBlock21Bytes = _getBytes( textBlock21 );


	private final static String textBlock22 = " dir=\"RTL\" ";
	private final static byte[]  textBlock22Bytes = _getBytes( textBlock22 );


	private final static String textBlock23 = ">\n";
	private final static byte[]  textBlock23Bytes = _getBytes( textBlock23 );


	private final static String textBlock24 = "\n";
	private final static byte[]  textBlock24Bytes = _getBytes( textBlock24 );


	private final static String textBlock25 = "\n";
	private final static byte[]  textBlock25Bytes = _getBytes( textBlock25 );


	private final static String textBlock26 = "\n\n";
	private final static byte[]  textBlock26Bytes = _getBytes( textBlock26 );


	private final static String textBlock27 = "\n";
	private final static byte[]  textBlock27Bytes = _getBytes( textBlock27 );


	private final static String textBlock28 = "\n";
	private final static byte[]  textBlock28Bytes = _getBytes( textBlock28 );


	/**
	 * Client script plus the header table; search_text submits the uppercased keyword only when it
	 * is non-empty, and the block ends inside a bold tag so the localized intro printed next
	 * becomes the page title.
	 */
	private final static String textBlock29 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
	private final static byte[]  textBlock29Bytes = _getBytes( textBlock29 );


	/**
	 * Ends in the middle of the form's action attribute; the help search URL is printed between
	 * this block and block 31, and the whole search form sits inside an HTML comment.
	 */
	private final static String textBlock30 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
	private final static byte[]  textBlock30Bytes = _getBytes( textBlock30 );


	private final static String textBlock31 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
	private final static byte[]  textBlock31Bytes = _getBytes( textBlock31 );


	/**
	 * Static help text shown as the body of the page.
	 */
	private final static String textBlock32 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>What are alerts?</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nAlerts are in essence Trigo's messaging system.\n<br>\n<br>\nAlerts can be tied to any type of event in Trigo and can be used to notify specific users or\ngroups of users that a specific event has occurred. Events can range from a\nsuccessful syndication to a problem during aggregation or a new order that\nsurpasses a predetermined dollar amount. Trigo supports a number of different\nalerts that accommodate a wide variety of events.\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
	private final static byte[]  textBlock32Bytes = _getBytes( textBlock32 );


	private final static String textBlock33 = "\n";
	private final static byte[]  textBlock33Bytes = _getBytes( textBlock33 );


	private final static String textBlock34 = "\n";
	private final static byte[]  textBlock34Bytes = _getBytes( textBlock34 );


	private final static String textBlock35 = "\n";
	private final static byte[]  textBlock35Bytes = _getBytes( textBlock35 );


	private final static String textBlock36 = "\n";
	private final static byte[]  textBlock36Bytes = _getBytes( textBlock36 );


	private final static String textBlock37 = "\n";
	private final static byte[]  textBlock37Bytes = _getBytes( textBlock37 );


	private final static String textBlock38 = "\n";
	private final static byte[]  textBlock38Bytes = _getBytes( textBlock38 );


	private final static String textBlock39 = "\n";
	private final static byte[]  textBlock39Bytes = _getBytes( textBlock39 );


	private final static String textBlock40 = "\n\n\n\n            <p>&nbsp;</p>\n";
	private final static byte[]  textBlock40Bytes = _getBytes( textBlock40 );


	private final static String textBlock41 = "\n";
	private final static byte[]  textBlock41Bytes = _getBytes( textBlock41 );


	private final static String textBlock42 = "\n";
	private final static byte[]  textBlock42Bytes = _getBytes( textBlock42 );


	private final static String textBlock43 = "\n";
	private final static byte[]  textBlock43Bytes = _getBytes( textBlock43 );


	private final static String textBlock44 = "\n";
	private final static byte[]  textBlock44Bytes = _getBytes( textBlock44 );


	private final static String textBlock45 = "\n";
	private final static byte[]  textBlock45Bytes = _getBytes( textBlock45 );


	private final static String textBlock46 = "\n";
	private final static byte[]  textBlock46Bytes = _getBytes( textBlock46 );


	private final static String textBlock47 = "\n";
	private final static byte[]  textBlock47Bytes = _getBytes( textBlock47 );


	private final static String textBlock48 = "\n";
	private final static byte[]  textBlock48Bytes = _getBytes( textBlock48 );


	private final static String textBlock49 = "\n";
	private final static byte[]  textBlock49Bytes = _getBytes( textBlock49 );


	private final static String textBlock50 = "\n";
	private final static byte[]  textBlock50Bytes = _getBytes( textBlock50 );


	private final static String textBlock51 = "\n\n";
	private final static byte[]  textBlock51Bytes = _getBytes( textBlock51 );


	private final static String textBlock52 = "\n";
	private final static byte[]  textBlock52Bytes = _getBytes( textBlock52 );


	private final static String textBlock53 = "\n";
	private final static byte[]  textBlock53Bytes = _getBytes( textBlock53 );


	private final static String textBlock54 = "\n";
	private final static byte[]  textBlock54Bytes = _getBytes( textBlock54 );


	private final static String textBlock55 = "\n";
	private final static byte[]  textBlock55Bytes = _getBytes( textBlock55 );


/**
 * Handles one request; the return after the login forward skips the inner try, so the perf log,
 * database cleanup and thread unregistration in its finally apply only to requests that passed the
 * security check.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
	ServletConfig config = getServletConfig();
	ServletContext application = config.getServletContext();
	Object page = this;
	JspFactory __jspxFactory = JspFactory.getDefaultFactory();
	// Buffered, auto-flushing page writer with an 8192 buffer and session support; buffering is
	// what lets headers be set after text is written and lets out.clear() drop earlier text before
	// a forward, which the JSP API allows only while nothing has been flushed.
	PageContext pageContext = __jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();

	// Kept so the outer catch can pop nested body writers back to the page writer.
	JspWriter writer = out;
	// Creates the session if missing, since the context is stored as its "ctx" attribute.
	HttpSession session = request.getSession(true);

	try {

		// Blocks 0 to 18 are written before the headers; that works only because they are still in
		// the unflushed buffer.
		_writeText(response, out, textBlock0, textBlock0Bytes);
		_writeText(response, out, textBlock1, textBlock1Bytes);
		_writeText(response, out, textBlock2, textBlock2Bytes);
		_writeText(response, out, textBlock3, textBlock3Bytes);
		_writeText(response, out, textBlock4, textBlock4Bytes);
		_writeText(response, out, textBlock5, textBlock5Bytes);
		_writeText(response, out, textBlock6, textBlock6Bytes);
		_writeText(response, out, textBlock7, textBlock7Bytes);
		_writeText(response, out, textBlock8, textBlock8Bytes);
		_writeText(response, out, textBlock9, textBlock9Bytes);
		_writeText(response, out, textBlock10, textBlock10Bytes);
		_writeText(response, out, textBlock11, textBlock11Bytes);
		_writeText(response, out, textBlock12, textBlock12Bytes);
		_writeText(response, out, textBlock13, textBlock13Bytes);
		_writeText(response, out, textBlock14, textBlock14Bytes);
		_writeText(response, out, textBlock15, textBlock15Bytes);
		_writeText(response, out, textBlock16, textBlock16Bytes);
		_writeText(response, out, textBlock17, textBlock17Bytes);
		_writeText(response, out, textBlock18, textBlock18Bytes);

		// Sets the HTML response headers before the locale-dependent markup is written.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);

		_writeText(response, out, textBlock19, textBlock19Bytes);
		_writeText(response, out, textBlock20, textBlock20Bytes);

			/* Wait until we have a context available
			 * that can be used to extract the users current locale.
			 * Labels in <HEAD> tags need this value
			 */
		        AustinContext austinContext = (AustinContext)session.getAttribute("ctx");
		        // Double-checked creation: the cheap read happens outside the lock, and the
		        // re-read inside synchronized(session) stops two concurrent requests of the same
		        // session from each creating a context and one overwriting the other.
		        if (austinContext == null){
		            synchronized (session){
		                austinContext = (AustinContext) session.getAttribute( "ctx" );
		                if (austinContext==null)  // Check again
		                {
		                    austinContext = new AustinContext();
		                    session.setAttribute("ctx",austinContext);
		                }
		            }
		        }

		_writeText(response, out, textBlock21, textBlock21Bytes);

		// The context's locale decides whether the right-to-left attribute is written.
		if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
			_writeText(response, out, textBlock22, textBlock22Bytes);
		}

		_writeText(response, out, textBlock23, textBlock23Bytes);

		        // Request parameters are read through this wrapper, not the raw request.
		        HttpServletRequest aFuzaoRequest = new FuzaoRequest(
		            request);
		        // Always true here, so the perf popup in the finally block depends only on the
		        // session flag.
		        boolean showPerfLog = true;
		        // trigo_login is set when the login form is posted back to this page
		        String cmd = StringUtils.checkString(
		            aFuzaoRequest.getParameter("trigo_login"), null);
		        // The context is re-initialised from the request only when the login parameter
		        // yields a value.
		        if (null != cmd)
		        {
		            austinContext.initializeContextFromRequest(aFuzaoRequest);
		        }

		        // if invalid session then need to auth the user
		        if (!austinContext.getSecurityContext().isValid())
		        { // Invalid security context

		            // Return URL stays null unless the page is the secure invoker or this is a
		            // login post; for example, a post to /help/admin/alerts_admin_help.jsp with
		            // query "a=1" stores "/help/admin/alerts_admin_help.jsp?a=1".
		            String prevPage2 = null;
		            // pass it to the login page so that after successful
		            // login redirect to prev page
		            if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER)
		                || (null != cmd))
		            {
		                prevPage2 = aFuzaoRequest.getRequestURI() + "?"
		                    + aFuzaoRequest.getQueryString();
		            }
		            // Stored so the login page can send the user back after a successful sign-in.
		            austinContext.getGUIContext().setJSPForwardURL(prevPage2);
		            _writeText(response, out, textBlock24, textBlock24Bytes);
		            // в этом случае забудем про любой буфер вывода
		            out.clear();
		            // Discards buffered output and forwards to the login page; the return ends the
		            // request without running the inner finally.
		            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext,
		                    ResourceList.PAGE_OBJ_ENTER_LOGIN)));

		            return;
		        }

			try {
				// Must be paired with FuzaoThread.unregisterThread in the finally block below,
				// which runs on both success and error.
				FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

		        // The perf log is reset and then begun under a "Page::" label; the finally block
		        // ends it with the identical label.
		        austinContext.getPerfLog().reset();
		        austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL( subMenu ));

		        // deny the page if the user lacks view access to it
		        boolean pageDenied = false;
		        // Denied when the user lacks the "<pageId>__view" action, unless subMenu is one of
		        // the exempt page ids listed here.
		        if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
		                            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		                && !austinContext.getSecurityContext().hasAccess(
		                    ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu)
		                                                          + "__view"))
		                && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		                && subMenu != ResourceList.PAGE_OBJ_RENDERER
		                && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		                && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
		            pageDenied = true;
		        // Set when the page is flagged as restricted to Austin users and the current user
		        // is not one.
		        boolean austinDenied = false;

		        // if page is AustinOnly and user is not Austin
		        if (austinContext.getPageAustinOnlyFlag(subMenu))
		        {
		            if (!austinContext.isAustin())
		                austinDenied = true;
		        }

		        // help pages stay reachable even when denied
		        if ((pageDenied || austinDenied)
		                && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
		        {
		            // Runs only when the page id does not start with "HELP_": indexOf returns 0
		            // for an id like "HELP_X", keeping the context valid, but 4 for "ADM_HELP_X".
		            austinContext.setValid(false);
		        }

		        // Records this page as the current submenu in the GUI context.
		        austinContext.getGUIContext().setCurrentSubMenu(subMenu);

			austinContext.getCompanyId();

		_writeText(response, out, textBlock26, textBlock26Bytes);
		_writeText(response, out, textBlock27, textBlock27Bytes);
		_writeText(response, out, textBlock28, textBlock28Bytes);
		_writeText(response, out, textBlock29, textBlock29Bytes);

		// The localized intro lands inside the bold tag left open by block 29.
		out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()));

		_writeText(response, out, textBlock30, textBlock30Bytes);

		// Fills the search form's action attribute, which block 30 leaves open.
		out.print(String.valueOf(HelpTools.getURL(austinContext, ResourceList.HELP_SYSTEM_HELP_SEARCH)));

		_writeText(response, out, textBlock31, textBlock31Bytes);
		_writeText(response, out, textBlock32, textBlock32Bytes);
		_writeText(response, out, textBlock33, textBlock33Bytes);
		_writeText(response, out, textBlock34, textBlock34Bytes);
		_writeText(response, out, textBlock35, textBlock35Bytes);
		_writeText(response, out, textBlock36, textBlock36Bytes);
		_writeText(response, out, textBlock37, textBlock37Bytes);
		_writeText(response, out, textBlock38, textBlock38Bytes);
		_writeText(response, out, textBlock39, textBlock39Bytes);
		_writeText(response, out, textBlock40, textBlock40Bytes);
		_writeText(response, out, textBlock41, textBlock41Bytes);
		_writeText(response, out, textBlock42, textBlock42Bytes);
		_writeText(response, out, textBlock43, textBlock43Bytes);
		_writeText(response, out, textBlock44, textBlock44Bytes);
		_writeText(response, out, textBlock45, textBlock45Bytes);
		_writeText(response, out, textBlock46, textBlock46Bytes);
		_writeText(response, out, textBlock47, textBlock47Bytes);
		_writeText(response, out, textBlock48, textBlock48Bytes);
		_writeText(response, out, textBlock49, textBlock49Bytes);
		_writeText(response, out, textBlock50, textBlock50Bytes);
		_writeText(response, out, textBlock51, textBlock51Bytes);
		_writeText(response, out, textBlock52, textBlock52Bytes);
		//---------------------------- CATCH --------------------------
			} catch (java.lang.Throwable e) {

				// On any failure, the default reply is a script sending the top window to the
				// static error page with the user's locale setting as the query value; the setting
				// falls back to an empty string.
				String displayString = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
				String finalResult = "<" + "script language=\"JavaScript\">\n" +
				 "top.document.location.href = " + "\"" + Tools.getURL( austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR ) + "?locale=" + displayString + "\"\n" +
				"</" + "script>\n";
				// Exceptions of other types are also logged; when the config value
				// exception_visible is "true" and the user is an Austin user, the redirect is
				// replaced by the rendered stack trace.
				try {
			    	if (!(e instanceof AustinException)) {
			    		Logger.getLogger("jsp.footer").error("Not an AustinException", e);
			    	}
					if ("true".equals(Configuration.getValue("exception_visible","")) && austinContext.isAustin()) {
			            CharArrayWriter cw = new CharArrayWriter(1000);
				        PrintWriter pw = new PrintWriter(cw);
						e.printStackTrace(pw);
			            finalResult = UtilBean.showError(austinContext, cw.toString());
						pw.close();
			        }
			    }
	            catch(java.lang.Throwable t) { }
			    finally {
			        // Printed in a finally block, so the redirect or error text is written even
			        // when logging or trace rendering throws, and those throws are swallowed by
			        // the catch above.
			        out.println(finalResult);
			    }

		//---------------------------- FINALLY --------------------------
			} finally {

			// Order matters: clean up, end the perf log, switch to transactional use, dump the
			// profile, show the optional popup, then commit; any Throwable rolls back instead, and
			// the inner finally cleans up again either way.
			try {
				// В случае отсутствия каких-либо ошибок
				// пытаемся подтвердить взаимодействие с БД.
				austinContext.getDBContext().cleanUp();

				austinContext.getPerfLog().end("Page::" + austinContext.getPageURL( subMenu ));
				austinContext.getDBContext().useTransaction();
				// The id returned by dump appears in the popup link, for example "?profile_id=42".
				int profileId = austinContext.getPerfLog().dump();
				try {
				    // Show the profile info when requested;
				    // failures here must not break the page
				    if (austinContext.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfLog) {
				        // The profile page URL gets the dumped id appended as its only parameter.
				        String url = Tools.getURL( austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
				        url += "?profile_id=" + profileId;
					    String str = UtilBean.getSubmitButtonJS(austinContext,"<b><u> Page Profile </u></b>", 
					                "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",false,null);
					    // The popup button is written only when the session holds "PERF_POPUP".
					    out.println(					            
					                UtilBean.showResult(austinContext,
					                        "Profile info for " + profileId + " ready at "+str));
					}
				}
				catch(java.lang.Throwable t) {
					// Popup failures are only logged, so they cannot block the commit that
					// follows.
					Logger.getLogger("jsp.footer").error("Could not display popup", t);
				}

				//The general commit case
				austinContext.getDBContext().commit();

			} catch ( java.lang.Throwable e ) {
				// Rollback happens on any failure in the cleanup sequence, including the commit
				// itself.
				austinContext.getDBContext().rollback();
			    e.printStackTrace();
				Logger.getLogger("jsp.footer").error("Performance: rollback", e);
			}
			finally {
			    // Runs after both commit and rollback so the database context is always cleaned up
			    // before the thread is unregistered.
			    austinContext.getDBContext().cleanUp();
			}
			// обнуляем контекст
			FuzaoThread.unregisterThread();
			}
		//---------------------------- FINALLY (end)--------------------------

			// если предполагается выполнить forward
			if (null != austinContext && null != austinContext.getGUIContext()
				&& austinContext.getGUIContext().isJSPForwardSet()) {
				// получаем примерный вид строки запроса,
				StringBuffer jspParamString = new StringBuffer("");
				// Parameters for a pending forward, turned into a query string below.
				HashMap jspForwardParams = austinContext.getGUIContext().getJSPForwardParams();
				if (null != jspForwardParams && jspForwardParams.size() > 0)
                {
				// n marks the first entry: it gets "?", later ones get "&", so {a=1, b=2} becomes
				// "?a=1&b=2", in HashMap iteration order rather than insertion order.
				int n = 0;
		        		
				for (java.util.Iterator iter = jspForwardParams.entrySet().iterator(); iter.hasNext(); ) 
				{
               		java.util.Map.Entry element = (java.util.Map.Entry)iter.next();
					String strParamName;
					String strParamValue;
					
					strParamName = (String)element.getKey();
					strParamValue = (String)element.getValue();
					
					if (n == 0) jspParamString.append("?" + strParamName + "=" + strParamValue +""); 
					else jspParamString.append("&" + strParamName + "=" + strParamValue + "");
					n++;
				}
				}
				
				// The query is encoded to UTF-8 bytes and read back as ISO8859-1, turning each
				// byte into one char; "é", two bytes in UTF-8, becomes two chars.
				String jspForwardUrlLocalized = austinContext.getGUIContext().getJSPForwardURL() + 
				(new String(jspParamString.
					toString().getBytes("UTF-8"), "ISO8859-1"));

				// Cleared before forwarding so the same forward is not repeated on a later request
				// with this context.
				austinContext.getGUIContext().setJSPForwardURL(null);
				// в этом случае забудем про любой буфер вывода
				out.clear();
	                    // Buffered page output is discarded above, so only the forward target's
	                    // output reaches the client.
	                    pageContext.forward(jspForwardUrlLocalized);
				return;
			}


		// Trailing blocks are written only when no forward was pending.
		_writeText(response, out, textBlock53, textBlock53Bytes);
		_writeText(response, out, textBlock54, textBlock54Bytes);
		_writeText(response, out, textBlock55, textBlock55Bytes);

	} catch (java.lang.Throwable ex) {
		// Pops nested body writers until out is the page writer again, then hands the exception to
		// the page context's handler.
		while (out != null && out != writer)
			out = pageContext.popBody();
		((PageContextImpl)pageContext).handlePageException(ex);
	}
	}

}
