/*
 * Renders one page for viewing, creating and editing a categorization map and its mapping rules,
 * and handles two posted actions: saving the map (doit=submit_ctm) and deleting one rule
 * (doit=dele_cmd). Each request runs through _jspService in order: get or create the session
 * context, check login and page rights, write the header with its session-timeout script and
 * breadcrumb, run the database action inside a transaction, reload the stored map and render it as
 * tables with buttons, then write the footer. Static text goes out through _writeText, which sends
 * prebuilt ISO8859_1 bytes when the response encoding allows it. A finally block closes the
 * performance log, commits and unregisters the thread, and any forward queued in the GUI context
 * is followed last.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCmcCategmapCategories;
import com.ibm.ccd.common.gendb.GenCtgCmcCategmapCategoriesTable;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetail;
import com.ibm.ccd.common.gendb.GenCtgCmdCategmapDetailTable;
import com.ibm.ccd.common.gendb.GenCtgCtmCategorizationMap;
import com.ibm.ccd.common.gendb.GenCtgCtmCategorizationMapTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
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
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.controls.CatalogCtrls;
import com.ibm.ccd.content.controls.SpecsCtrl;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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

public final class __ctm_detail extends JspBase implements StaleIndicator {


	/**
	 * Page id of this screen, and one value for every request. It keys the menu lookup, the
	 * view-right check, the page URL, the title, the perf-log labels and the hidden pageId field.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CTM_DETAIL;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/ctm_detail.jsp#1 $";
	static final String cvsTagName = "$Name$";
	/**
	 * Action codes shared by the server and the generated JavaScript. do_submit compares its type
	 * argument against rEDIT and rDELE, and the server tests rDELE at 670, so the values printed
	 * into the script must match these strings exactly.
	 */
	static String rEDIT = "edit_cmd";
	static String rDELE = "dele_cmd";
	static String rINSE = "inse_cmd";

  /**
   * Returns true as soon as the page source or any of its five include files reports a change
   * since the recorded time, so the container knows to reload the class. The servlet context is
   * cast to StaleChecker, so it only works where the context implements that interface.
   */
  public boolean _isStale() {
    StaleChecker context = (StaleChecker) this.getServletConfig().getServletContext();

    if (context.isResourceStale("/ccd_content/ctm_detail.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (context.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (context.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (context.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (context.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (context.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

 return false; }
  /**
   * Same six checks as _isStale, but the checker is passed in, so the test can run without a
   * servlet instance. Both lists must stay in step whenever an include is added or removed.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/ccd_content/ctm_detail.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

 return false; }
  /**
   * Fast path for static text: when the encoding is unchanged, the precomputed bytes go straight
   * to the ByteWriter, skipping per-request character encoding. Otherwise the String is printed
   * and the writer encodes it. The flag is declared before every blockNBytes field, so it is
   * already true when their initializers run and a failing _getBytes can still clear it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;	private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
		// Either condition sends the text through print. This also covers a null bytes array,
		// because _getBytes only returns null after it has cleared the flag.
		if (!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(response))
			out.print(text);
		else
			((ByteWriter) out).write(bytes, text);
	}
  /**
   * Returns false only for the single-byte encoding names listed, where the ISO8859_1 bytes
   * prepared at class load can be sent as they are. Any other name, such as UTF-8 or a null
   * encoding, returns true and forces the String path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding)) return false;
    if ("Cp1252".equals(encoding)) return false;
    if ("ISO8859_1".equals(encoding)) return false;
    if ("ASCII".equals(encoding)) return false;
    if ("ISO8859_1".equals(encoding)) return false;
    return true;
  }
  /**
   * Converts a static block to ISO8859_1 bytes once, at class initialization. If the charset is
   * missing, the flag is cleared for the rest of the class's life and null is returned; _writeText
   * never reads that null because it checks the flag first.
   */
  private static final byte[] _getBytes(String s) {
    try {
      return s.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }
  // escapes a value that is written into the HTML page
  private static String escapeHtml(String value) {
    // A null value stays null, so the callers below print "null" into the page when a stored name
    // or expression is missing.
    if (value == null) return null;
    // Escapes the five characters that can end an attribute or open a tag. For example A&B<'x'>
    // becomes A&amp;B&lt;&#39;x&#39;&gt;. Escaping the single quote matters because the hidden
    // inputs below wrap their values in single quotes.
    StringBuffer escaped = new StringBuffer(value.length());
    for (int n = 0; n < value.length(); n++) {
      char c = value.charAt(n);
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '\'': escaped.append("&#39;"); break;
        case '"': escaped.append("&quot;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
 

public void _jspService(HttpServletRequest request, 
		HttpServletResponse response) 
    throws IOException, ServletException {
		getServletConfig().getServletContext();
    // The arguments ask for no error page, a session, an 8192-character buffer and autoflush.
    // Because of the buffer, out.clear() at 305 and 1069 can drop text written so far, but only
    // while nothing has been flushed; once output passes the buffer size, the earlier part has
    // already gone to the client.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers until out is this top-level writer
    // again before the exception is handed to the page context.
    JspWriter _originalOut = out;
	  // Retrieve session context
    HttpSession session = request.getSession(true);

    try {
  
  _writeText( response, out, 
		"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n",
	 block0Bytes);
  
  
  _writeText( response, out, "\n", block1Bytes);
  
  
  _writeText( response, out, "\n", block2Bytes);
  
  
  _writeText( response, out, "\n", block3Bytes);
  
  
  _writeText( response, out, "\n", block4Bytes);
  
  
  _writeText( response, out, "\n", block5Bytes);
  
  
  _writeText( response, out, "\n", block6Bytes);
  
  
  _writeText( response, out, "\n", block7Bytes);
  
  
  _writeText( response, out, "\n", block8Bytes);
  
  
  _writeText( response, out, "\n", block9Bytes);
  
  
  _writeText( response, out, "\n", block10Bytes);
  
  
  _writeText( response, out, "\n", block11Bytes);
  
  
  _writeText( response, out, "\n", block12Bytes);
  
  
  _writeText( response, out, "\n", block13Bytes);
  
  
  _writeText( response, out, "\n", block14Bytes);
  
  
  _writeText( response, out, "\n\n", block15Bytes);
  
  
  _writeText( response, out, "\n\n", block16Bytes);
  
  
  _writeText( response, out, "\n", block17Bytes);
  
  
  _writeText( response, out, "\n\n\n", block18Bytes);
  
  
  _writeText( response, out, "\n\n", block19Bytes);
  
  
  _writeText( response, out, "\n", block20Bytes);
  
  
  _writeText( response, out, "\n", block21Bytes);
  
  
  _writeText( response, out, "\n", block22Bytes);
  
  
  _writeText( response, out, "\n", block23Bytes);
  
  
  _writeText( response, out, "\n", block24Bytes);
  
  
  _writeText( response, out, "\n", block25Bytes);
  
  
  _writeText( response, out, "\n", block26Bytes);
  
  
  _writeText( response, out, "\n", block27Bytes);
  
  
  _writeText( response, out, "\n\n", block28Bytes);
  
  
  // Runs while the preamble is still in the page buffer and the response is not yet committed, so
  // the headers it sets can still reach the client.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
  
  
  _writeText( response, out, "\n\n", block29Bytes);
  
  
  _writeText( response, out, "\n\n\n", block30Bytes);
  

// The context lives in the session under "ctx" and carries the login, locale, menu, GUI, database
// and perf-log state that every later step reads.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if (ctx == null)
	{
		// lazy initialization/retrevial and double check after we've got the lock
		synchronized(session)
		{
			ctx = (AustinContext)session.getAttribute("ctx");
			if (ctx == null)
			{

				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}

  
  _writeText( response, out, "\n<html ", block31Bytes);
  
  // Bidirectional-script locales get dir="RTL" on the html element.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
  
  _writeText( response, out, " dir=\"RTL\" ", block32Bytes);
  }
  
  _writeText( response, out, ">\n", block33Bytes);
  
 


	// From here on, request parameters are read through this wrapper; the session and the response
	// headers still go through the raw request.
	HttpServletRequest req = new FuzaoRequest(request);

	boolean required_login = true;
	boolean valid = false;

 	// A non-null value means login parameters came with this request, so the context is filled
 	// from them before the validity check at 290.
 	String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
 	if (null != trigoLogin)
 	{
 		// init context from the request parameters
 		ctx.initializeContextFromRequest(req);
 	}

	valid = ctx.getSecurityContext().isValid();
	if (!valid)
	{
		String forward = null;
		// A return address is kept only for invoker pages or for requests that carried login
		// parameters. Otherwise null is stored, so no earlier address stays in the context.
		if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
		{
			// forward back to this page after login if we're already trying to
			// hit an invoker page, or if the login parameters came with the request
			forward = req.getRequestURI() + "?" + req.getQueryString();
		}
		// The address is kept in the session-held GUI context, so it survives the forward to the
		// login page.
		ctx.getGUIContext().setJSPForwardURL(forward);
		
  
  _writeText( response, out, "\n", block34Bytes);
  
		// Drops the buffered header text so the login page's output is not preceded by it. The
		// return skips the inner try, so no thread registration, perf logging or commit happens
		// for this request.
		out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
	}
	
	boolean make_visible = false;
	boolean aus_only = false;
	try
	{
		// Paired with unregisterThread in the finally at 1038, which runs for every path out of
		// this try.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

		// Opens the "Page::" timing section ended at 1005. The Header (448 to 591) and Body (594
		// to 944) sections nest inside it.
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

		// Despite its name, the flag is true when the user lacks the "<pageId>__view" action and
		// the page is not one of the listed exempt pages. Together with aus_only it decides
		// whether the body is replaced by a warning.
		make_visible = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
				(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
				(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+ "__view"))) &&
				(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && 
				(subMenu != ResourceList.PAGE_OBJ_RENDERER)  &&
				(subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)  && 
				(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

		// True when the page is marked as Austin-only and the current context is not an Austin
		// one.
		aus_only = (ctx.getPageAustinOnlyFlag(subMenu) == true) && (!ctx.isAustin());
	
		// Pages whose id starts with "HELP_" are never blocked. For other pages, setValid(false)
		// makes the branch at 596 print a no-privilege warning instead of the body, and that
		// branch resets the flag.
		if ((make_visible || aus_only) && !(ctx.getPageId(subMenu).indexOf("HELP_") == 0))
		{
			ctx.setValid(false);
		}
	
	// set subMenu into ctx 
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Taken before the locale and activity-log steps so the log entry at 442 can use the company
	// of the current context.
	int currentCompanyId = ctx.getCompanyId();

  
  _writeText( response, out, "\n\n", block36Bytes);
  
  
  _writeText( response, out, "\n", block37Bytes);
  
  
  _writeText( response, out, "\n", block38Bytes);
  
  
  _writeText( response, out, 
		"<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n",
	 block39Bytes);
  
  
  _writeText( response, out, "\n", block40Bytes);
  
  
  _writeText( response, out, "\n", block41Bytes);
  
  
  _writeText( response, out, "\n", block42Bytes);
  
  
  _writeText( response, out, "\n", block43Bytes);
  
  
  _writeText( response, out, "\n", block44Bytes);
  
  
  _writeText( response, out, "\n", block45Bytes);
  
  
  _writeText( response, out, "\n", block46Bytes);
  
  
  _writeText( response, out, "\n", block47Bytes);
  
  
  _writeText( response, out, "\n", block48Bytes);
  
  
  _writeText( response, out, "\n", block49Bytes);
  
  
  _writeText( response, out, "\n", block50Bytes);
  
  
  _writeText( response, out, "\n", block51Bytes);
  
  
  _writeText( response, out, "\n", block52Bytes);
  
  
  _writeText( response, out, "\n", block53Bytes);
  
  
  _writeText( response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block54Bytes);
  
  
  _writeText( response, out, "\n", block55Bytes);
  
  
  _writeText( response, out, "\n", block56Bytes);
  
    
 	    String str="";
	    // When the GB18030_enabled setting is "on", a font-family style is built here. It is
	    // printed into the td opening tag of the popup markup in the show() script at 412;
	    // otherwise an empty string is printed there.
	    if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
		str = "style=\"font-family:\u5b8b\u4f53-18030\"";
	    }


  
  _writeText( response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block57Bytes);
  out.print( str );
  _writeText( response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block58Bytes);

		// Starts the server-side timer read at 950, which covers the rest of the page.
		AustinTimer timer = new AustinTimer();
  
  
		String localeParam = req.getParameter("locale");
		// Absent, empty and the literal "null" are all ignored, and the session locale stays as it
		// was.
		if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
		{
			String language="",country="",variant="";
			// Splits on underscores into up to three parts. "en_US_WIN" gives language en, country
			// US, variant WIN; "fr" gives ("fr", "", ""). Any tokens after the third are dropped.
			StringTokenizer localeTokenizer  = new StringTokenizer(localeParam,"_");			
			if (localeTokenizer.hasMoreTokens())
			{
				language = localeTokenizer.nextToken();
				if (localeTokenizer.hasMoreTokens())
				{
					country = localeTokenizer.nextToken();
					if (localeTokenizer.hasMoreTokens())
					{
						variant = localeTokenizer.nextToken();
					}
				}
			}
			ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
		}
	
		// Only bit 1 of the log flag is tested, so a flag of 3 logs the visit and a flag of 2 does
		// not.
		if ((ctx.getSecurityContext().getLogFlag() & 1) == 1)
		 {
		  Date activity_date = new Date();			
					int userId = ctx.getSecurityContext().getUserId();
					// Austin contexts log against the company chosen in the context; other users
					// log against the company of their own security context.
					int companyId = ctx.isAustin() ? currentCompanyId : ctx.getSecurityContext().getCompanyId();  
					GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(userId, companyId , subMenu, activity_date));
		}

		ctx.getLocalContext().setPage(subMenu);

		ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

			// A display_look parameter rebuilds the GUI look before any style sheet or paragraph
			// markup is written from it.
			if (null!=req.getParameter("display_look"))
			{	
				ctx.getGUIContext().buildLook(req.getParameter("display_look"));
			}

  
  _writeText( response, out, "\n\n<html ", block59Bytes);
  
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
  
  _writeText( response, out, " dir=\"RTL\" ", block60Bytes);
  }
  
  _writeText( response, out, ">\n<head>\n<title>", block61Bytes);
  // The title comes from the page id, so it follows subMenu rather than the map being shown.
  out.print( Tools.displayTitle(ctx, subMenu) );
  _writeText( response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block62Bytes);
  out.print( Const.CHARSET_VALUE );
  _writeText( response, out, "\">\n\n", block63Bytes);
  out.print( UtilBean.getHeadFont() );
  
  _writeText( response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block64Bytes);
  
  _writeText( response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block65Bytes);
  
  
  _writeText( response, out, "\n\n", block66Bytes);
  out.print( ctx.getGUIContext().getLook().getStyleSheet() );
  
  
  _writeText( response, out, "\n\n", block67Bytes);
  out.print( UtilBean.getAppFont(ctx) );
  
  
  _writeText( response, out, "\n\n", block68Bytes);
  
							    // Falls back to 1800 seconds when max_inactive_interval is missing
							    // or not a number. The value should match the real session
							    // timeout, or the warning fires at the wrong time.
							    int inactiveSeconds = 
							    	StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),
							    	1800);
							    // Integer division. With 1800, the lead is 300 seconds, so the
							    // prompt threshold is (1800 - 300) * 1000 = 1500000 ms and the
							    // message says 300/60 = 5 minutes. With 100 seconds, the lead is
							    // 16 and the message says 0 minutes.
							    int resetWarningLeadSeconds = inactiveSeconds/6;   // warn one sixth of the inactivity
							                                                       // interval before the session ends
  
  _writeText( response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block69Bytes);
  // The script compares the time since the last post against this millisecond threshold. If it has
  // passed, it asks the user and re-submits a blank form to keep the session. Otherwise it re-arms
  // the timer for the remaining time, threshold minus time since the last post.
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, ")\n        {\n            if (window.confirm(\"", block70Bytes);
  // The lead time is passed to the message in whole minutes as a string. The text goes into a
  // double-quoted JavaScript string without escaping.
  out.print( ctx.getMessage(
									ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
									new Object[]{resetWarningLeadSeconds/60 + ""}) );
  _writeText( response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block71Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block72Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block73Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block74Bytes);
  out.print( ctx.getMessage(
									ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
									new Object[]{resetWarningLeadSeconds/60 + ""}) );
  _writeText( response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block75Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block76Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  // Older IE browsers get a hidden iframe as the target of the keep-alive form. Other browsers
  // open a small popup window that holds the form, so in both cases the keep-alive submit leaves
  // the page itself in place.
  _writeText( response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block77Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block78Bytes);
  out.print( (inactiveSeconds - resetWarningLeadSeconds) * 1000 );
  _writeText( response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block79Bytes);
  out.print( UtilBean.getToolbarPos(ctx) );
  _writeText( response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block80Bytes);
  

	// build the menu path shown in the parent frame
	StringBuffer menuHtml = new StringBuffer();
	// The breadcrumb is built from the current menu upward, each parent being prepended. For menus
	// A > B > C it grows from [C] to [B link][sep][C] to [A link][sep][B link][sep][C].
	StringBuffer menuPath = new StringBuffer();
	{
		TopMenu2 menu = ctx.getMenu(subMenu);
		IColorScheme color = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

		menuHtml.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
		menuPath.append(
		"<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		menuPath.append("<b><font color='#111111'>");
		// The current page's own cell is plain bold text with no link, and it takes the rest of
		// the row width.
		menuPath.append(menu.getMainPageName(ctx));
		menuPath.append("</font></b>");
		menuPath.append("</td>");
		while (menu.getParentMenu() != null){
			menu = menu.getParentMenu();
			String item = "";
			// Only the topmost menu, the one with no parent, shows its menu name; each
			// intermediate menu shows the name of its main page. Every ancestor links to its main
			// page in the right frame.
			if(menu.getParentMenu() == null)
				item = menu.getName();
			else
				item = menu.getMainPageName(ctx);
		
			// The new StringBuffer starts with the ancestor cell and separator, and then the older
			// path is appended. This is how each step puts the parent in front without inserting
			// into the buffer.
			StringBuffer oldMenuPath = menuPath;
			menuPath = new StringBuffer();
			menuPath.append("<td valign='middle' nowrap style='font-size:7pt'>"); 
			menuPath.append("<a target=rightframe href='");
			menuPath.append(ctx.getPageURL(menu.getMainPageId()));
			menuPath.append("'>");
			menuPath.append("<b><font color='#111111'>");
			menuPath.append(item);
			menuPath.append("</font></b>");
			menuPath.append("</a></td>");
			menuPath.append("<td valign='middle'>" + color.getSeparatorImgTag(ctx) + "</td>");
			menuPath.append(oldMenuPath);
		}
		menuHtml.append(menuPath);
		menuHtml.append("</tr></table>");
	}

  
  _writeText( response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block81Bytes);
  
	// Pages that can be added or bookmarked register a link in the left frame's LastVisitedModule.
	// The frame chain top.frames[0].frames[0].frames[0] is checked at each step, so the script
	// does nothing when the page is shown outside that frameset.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	{
		String item =
			"<a class=popupMenu target=rightframe href=\"" + 
			ctx.getPageURL(subMenu) + "\">" + 
			"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
			ctx.getPageTitle(subMenu) + 
			"</td></a>";
		
  
  _writeText( response, out, "\n   page_bookmark_mylinks_submenu_id = '", block82Bytes);
  out.print(ctx.getPageId(subMenu) );
  _writeText( response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block83Bytes);
  out.print(subMenu);
  _writeText( response, out, "', '", block84Bytes);
  // The link markup is escaped for JavaScript because it is placed inside a single-quoted literal
  // in the addLink call.
  out.print( StringUtils.escapeForJS(item) );
  _writeText( response, out, "');\n           }\n        }\n    }\n", block85Bytes);
  
	}
	
  
  _writeText( response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block86Bytes);
  // The breadcrumb HTML becomes the innerHTML of path_of_active_page in the parent document, when
  // that element exists. It is placed inside a double-quoted JavaScript string, which is why the
  // markup built above uses single quotes.
  out.print( menuHtml.toString() );
  _writeText( response, out, "\";\n    }\n}\n\n</script>\n\n", block87Bytes);
  
	// always add a hidden pageId input into the html
		out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
		out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

		ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

	
		ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

		// The access decision from 329 lands here. The warning replaces the whole body, and
		// setValid(true) clears the flag so it does not carry over to the next page in the same
		// session.
		if (ctx.isValid()== false){
			out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
			ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
			out.println(ctx.getMessage(
				ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			ctx.setValid(true);
		}else{
			
  
  _writeText( response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block88Bytes);
  out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
  _writeText( response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block89Bytes);
  out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
  _writeText( response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block90Bytes);
  // Tells client scripts whether the user's locale is bidirectional, from the same test used for
  // the dir attribute.
  out.print( LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale()) ? "true" : "false" );
  _writeText( response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block91Bytes);
  // Client-side length checks are switched off when the default locale is ja_JP, as the text in
  // the emitted script explains.
  out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
  _writeText( response, out, ";\n\n</script>\n", block92Bytes);
  
			// Display Page body HTML here
		   		   
  
  _writeText( response, out, "\n\n\n", block93Bytes);
  
	


   // Missing or unparsable ids become -1, which the code below reads as "no map" for ctm_id and
   // "no rule selected" for cmd_id. doit defaults to "", which shows the map read-only.
   String doit         = StringUtils.checkString(req.getParameter("doit"), "");
   int ctm_id          = StringUtils.checkInt(req.getParameter("ctm_id"), -1);
   int cmd_id          = StringUtils.checkInt(req.getParameter("cmd_id"), -1);
   int file_spec_id    = StringUtils.checkInt(req.getParameter("file_spec_id"), -1);
   int cat_tree_id     = StringUtils.checkInt(req.getParameter("cat_tree_id"), -1);
   String file_attribute = StringUtils.checkString(req.getParameter("file_attribute"), "");
   String ctm_map_name   = StringUtils.checkString(req.getParameter("ctm_map_name"), "");


   // Saves the map header in one transaction. Either the whole replace-and-insert is committed, or
   // the rollback leaves the old row in place.
   if ("submit_ctm".equals(doit))
   {
      ctx.getDBContext().useTransaction();
      try
      {
         // A ctm_id of -1 means a new map, so a fresh id is drawn from the sequence. Any other
         // value replaces the stored row: it is deleted here and inserted again with the same id.
         if (ctm_id == -1)
         {
            // add new category mapping
            ctm_id = GenCtgCtmCategorizationMapTable.getSequence(ctx);
         }
         else
         {
            // edit existing cat mapping: remove the old map row first
            GenCtgCtmCategorizationMapTable.delByCategoryMapId(ctx, ctx.getCompanyId(), ctm_id);
         }
         GenCtgCtmCategorizationMapTable.insertAll(
         	ctx, 
            new GenCtgCtmCategorizationMap(
         	ctx.getCompanyId(),
            ctm_id,
            ctm_map_name,  //categmap_name
            file_spec_id,
            cat_tree_id,
            file_attribute.replace(',','|'),
            1));

         // After a successful save the page switches to edit mode, so the reload at 704 shows the
         // saved row together with the rule buttons.
         ctx.getDBContext().commit();
         out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATEGORY_INFO_CAT_MAP_SUCCESS_ADD_UPDATE).toString()));
         doit = "edit_ctm";
      }
      catch (Exception e)
      {
         // Any failure rolls back the delete and insert together. doit stays submit_ctm, so the
         // page is shown read-only, without the rule buttons.
         ctx.getDBContext().rollback();
         out.println(UtilBean.showError(ctx, 
			ctx.getMessage(ResourceList.CATEGORY_INFO_INSERT_UPDATE_FOR_CATEGORY_MAP_FAIL,new Object [] {ctm_map_name}).toString(), e));
      }
   }
   // Deleting needs a selected rule; with cmd_id -1 the request falls through and the map is shown
   // read-only.
   if (rDELE.equals(doit))
   {
      if (cmd_id != -1)
      {
         ctx.getDBContext().useTransaction();
         try
         {
	    // The category rows of the rule are deleted before the rule itself, in the same
	    // transaction, so no category row is left pointing at a missing detail id.
	    GenCtgCmcCategmapCategoriesTable.delByDetailId(ctx, ctx.getCompanyId(), cmd_id);
            GenCtgCmdCategmapDetailTable.delByDetailId(ctx, ctx.getCompanyId(), cmd_id);
            ctx.getDBContext().commit();
            doit = "edit_ctm";
         }
         catch (AustinException e)
         {
	    ctx.getDBContext().rollback();
            out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_COULD_NOT_DEL_CATEGORIZATION_DETAIL).toString(), e));
         }
      }
   }

   // The back link built from the request becomes the first button in the list. The extra link
   // added below carries doit=edit_ctm and the current ids, so a page reached through it can
   // return here in edit mode.
   BackLink link = new BackLink(req);
   ButtonList buttonList = new ButtonList();
   buttonList.addButton(ctx, link);
   BackLink checkbox_link = link.addNewLink(Tools.getURL(ctx, subMenu),
   	ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORY_MAP_DETAIL).toString(), "<input type=hidden name=doit value=edit_ctm><input type=hidden name=ctm_id value=" + ctm_id + ">"+
      "<input type=hidden name=cmd_id value=" + cmd_id + ">");
   // doit "edit_ctm" gives edit only, "inse_ctm" gives both edit and insert, and any other value,
   // including "", gives neither. A successful save or delete has already turned doit into
   // edit_ctm above.
   boolean edit_ctm = ("edit_ctm".equals(doit) || "inse_ctm".equals(doit));
   boolean inse_ctm = "inse_ctm".equals(doit);

   out.println("<form method=post name=cmd_sel_form action='"+ Tools.getURL(ctx, subMenu) + "'>");

   if (!"inse_ctm".equals(doit))
   {

     // Outside insert mode, the stored map overrides the four values sent with the request, so the
     // rest of the page always shows what is in the database for ctm_id.
     GenCtgCtmCategorizationMap categ_map = GenCtgCtmCategorizationMapTable.getByCategoryMapId(ctx, ctx.getCompanyId(),ctm_id);

      cat_tree_id = categ_map.getCattreeId();
      file_spec_id = categ_map.getFilespecId();
      file_attribute = StringUtils.checkString(categ_map.getDeffileAttr(), "");
      ctm_map_name = categ_map.getCategmapName();
   }

   // Two columns, a label and a value. Insert mode renders editable controls; the other modes
   // render the stored values as text.
   TableBean table = new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORIZATION_MAP).toString(), 2, null, null, "");
   String data[] = new String[2];
   String data2[] = new String[1];

   data[0] = "Map Name";
   // In insert mode the name goes into a single-quoted value attribute, which escapeHtml makes
   // unbreakable.
   data[1] = inse_ctm ? "<input type='text' name='ctm_map_name' size=40 value='" + escapeHtml(ctm_map_name) + "'>" : escapeHtml(ctm_map_name);
   table.addRow(data);

   data[0] = "File Specification";
   // Insert mode shows a picker of file specs preselected on file_spec_id; otherwise only the
   // spec's name, looked up by id.
   data[1] = inse_ctm ? new SpecsCtrl(ctx, "file_spec_id", file_spec_id +"", SpecTypeEnum.FILE_SPEC_ENUM, false).toString() : ctx.getCatalogMgr().getSpecNameById(file_spec_id);
   table.addRow(data);

   data[0] = "Hierarchy";
   // Insert mode shows a drop-down of hierarchies preselected on cat_tree_id; otherwise only the
   // tree's name.
   data[1] = inse_ctm ? CatalogCtrls.newDropDownCategoryTrees(ctx,"cat_tree_id", cat_tree_id).toString() : ctx.getCatalogMgr().getCategoryTreeNameById(cat_tree_id);
   table.addRow(data);

   if (inse_ctm)
   {
      // The commit button runs update_ctm() in the browser, which checks the name and posts
      // cmd_sel_form with doit=submit_ctm. The return false stops a second, plain submit.
      data2[0] = "<center>" + UtilBean.getSubmitButtonJS(ctx, ctx.getImage( ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "onclick='update_ctm(); return false'", true, null) + "</center>";
      table.addRow(data2, new String[]{"colspan=2"});
   }

   out.println(table.displayTable() + "<br><br>");

   // Rules are read for ctm_id in every mode, including insert, but they are rendered and counted
   // only outside insert mode.
   GenCtgCmdCategmapDetail[] categ_details = GenCtgCmdCategmapDetailTable.getByMapId(ctx, ctx.getCompanyId(), ctm_id);

   // Everything from here to the brace before the add_new_rule form, including the rule table, the
   // buttons, the hidden fields and the closing tag of cmd_sel_form, is written only when doit is
   // not inse_ctm.
   if (!inse_ctm)
   {
      if (categ_details.length < 1)
      {
         out.println("No mapping rules found.<br><br>");
      }
      else
      {

         // Column count of the rule table; the second branch raises it to 5 for the file-attribute
         // column.
         int j = 4;

     // This test picks one of two table layouts. The first has four columns: selector,
     // regular-expression flag, expression and mapped categories. The second inserts a
     // file-attribute column after the selector.
     if (file_attribute != "")
     {

        String row[] = new String[j];
        int i = 0;
        row[i++] = "";
        row[i++] = "Regular Expression";
        row[i++] = "Expression";
        row[i++] = "Categories Mapped To";
        table = new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.CATEGORY_INFO_MAPPING_DETAILS).toString(), row.length, row, null, "");

        for (int s = 0 ; s < categ_details.length; s++)
        {
          i = 0;
          // Each rule's radio button carries its detail id; submit_action_form reads the checked
          // one and copies it into cmd_id before posting.
          row[i++] = "<input type=radio name=radio_cmd_id value='" + categ_details[s].getDetailId()+ "'>";
          row[i++] = escapeHtml(categ_details[s].getIsregexp());
          row[i++] = escapeHtml(categ_details[s].getExpression());

          GenCtgCmcCategmapCategories[] categories = GenCtgCmcCategmapCategoriesTable.getByDetailId(ctx, ctx.getCompanyId(), categ_details[s].getDetailId());

          // A rule with no category rows shows the "none selected" text instead of a nested table.
          if (categories.length < 1)
          {
            row[i] = ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED).toString();
          }
          else
          {
            int k;
            // Each mapped category becomes one row of a one-column nested table, with its name
            // looked up in the map's hierarchy.
            TableBean tmp_table = new TableBean(null, ctx, subMenu, "", 1, null, null);
            tmp_table.setType(1);

            ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(cat_tree_id);
            for (k = 0; k<categories.length;k++)
            {
              int id = categories[k].getCategoryId();
              String catname = tree.getCategory(id).getName();
              String tmp_data[] = new String[1];
              tmp_data[0] = catname;
              tmp_table.addRow(tmp_data);
            }
            row[i] = tmp_table.displayTable();
          }
          table.addRow(row);
        }
        out.println(table.displayTable());
     }
     else
     {
		 // The file-attribute layout needs a fifth column, so row is allocated with five slots.
		 j++;
		 
	        String row[] = new String[j];
        int i = 0;
        row[i++] = "";
        row[i++] = ctx.getMessage(ResourceList.CATEGORY_INFO_FILE_ATTRIBUTE).toString();
        row[i++] = ctx.getMessage(ResourceList.CATEGORY_INFO_REGEXP).toString();
        row[i++] = ctx.getMessage(ResourceList.CATEGORY_INFO_KEY_WORDS).toString();
        row[i++] = ctx.getMessage(ResourceList.CATEGORY_INFO_CATEGORIES_MAPPED_TO).toString();
        table = new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.CATEGORY_INFO_MAPPING_DETAILS).toString(), row.length, row, null, "");

        for (int s = 0 ; s < categ_details.length; s++)
        {
          i = 0;
          row[i++] = "<input type=radio name=radio_cmd_id value='" + categ_details[s].getDetailId()+ "'>";
          // The rule's stored attribute list is split on pipes, each token being a node id in the
          // map's file spec. "12|15" gives two rows, the names of nodes 12 and 15. An empty list
          // yields no token and the "none selected" text.
          StringTokenizer specTokenizer  = new StringTokenizer(categ_details[s].getFileAttr(),"|");
          if (!specTokenizer.hasMoreTokens())
          {
            row[i++] = ctx.getMessage(ResourceList.GENERAL_INFO_NONE_SELECTED).toString();
          }
          else
          {
            TableBean tmp_table = new TableBean(null, ctx, subMenu, "", 1, null, null);
            tmp_table.setType(1);

            ISpec spec = ctx.getCatalogMgr().getSpecById(file_spec_id);
            while (specTokenizer.hasMoreTokens())
            {

              // A token that is not an integer throws NumberFormatException, which ends the page
              // in the page-wide catch at 980.
              int id = Integer.parseInt(specTokenizer.nextToken());
              String inodename = spec.getINode(id).getName();
              String tmp_data[] = new String[1];
              tmp_data[0] = inodename;
              tmp_table.addRow(tmp_data);
            }
            row[i++] = tmp_table.displayTable();
          }
          // In this layout the regexp and expression columns come after the attributes, matching
          // the header order at 801.
          row[i++] = escapeHtml(categ_details[s].getIsregexp());
          row[i++] = escapeHtml(categ_details[s].getExpression());

          GenCtgCmcCategmapCategories[] categories = GenCtgCmcCategmapCategoriesTable.getByDetailId(ctx, ctx.getCompanyId(), categ_details[s].getDetailId());

          if (categories.length < 1)
          {
            row[i] = ctx.getMessage(ResourceList.SELECTBEANS_INFO_NONE_SELECTED).toString();
          }
          else
          {
            int k;
            TableBean tmp_table = new TableBean(null, ctx, subMenu, "", 1, null, null);
            tmp_table.setType(1);

            ICategoryTree tree = ctx.getCatalogMgr().getCategoryTreeById(cat_tree_id);
            for (k = 0; k<categories.length;k++)
            {
              int id = categories[k].getCategoryId();

              String catname = tree.getCategory(id).getName();
              String tmp_data[] = new String[1];
              tmp_data[0] = catname;
              tmp_table.addRow(tmp_data);
            }
            // i is not advanced for the last column, since it is the final slot of the
            // five-element row.
            row[i] = tmp_table.displayTable();
          }
          table.addRow(row);
        }
        out.println(table.displayTable() + "<br><br>");
      }
      } // end else



      // Only edit mode offers rule actions. "New" submits the add_new_rule form by name, while
      // edit and delete need at least one rule to select, and both go through submit_action_form.
      if (edit_ctm)
      {
         buttonList.addButton(UtilBean.getSubmitButton(ctx, ctx.getImage( ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG), ctx.getMessage(ResourceList.CATEGORY_INFO_CREATE_NEW_RULE).toString(), "add_new_rule", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));
         if (categ_details.length > 0)
         {
            buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage( ResourceList.COMMON_IMAGE_EDIT_BUTTON_LONG), ctx.getMessage(ResourceList.CATEGORY_INFO_EDIT_SELECTED_RULE).toString(), "onClick='submit_action_form(\"" + rEDIT + "\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_EDIT).toString()));
            buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage( ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), ctx.getMessage(ResourceList.CATEGORY_INFO_DELETE_SELECTED_RULE).toString(), "onClick='submit_action_form(\"" + rDELE + "\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));
         }
      }
      
  
  // doit and cmd_id are written empty and filled in by update_ctm or do_submit just before
  // posting. The other hidden fields keep the map's ids so the next request knows which map it is
  // working on.
  _writeText( response, out, "\n\n<input type=hidden name=doit>\n<input type=hidden name=cmd_id>\n<input type=hidden name=ctm_id value='", block94Bytes);
  out.print(ctm_id);
  _writeText( response, out, "'>\n<input type=hidden name=cat_tree_id value='", block95Bytes);
  out.print(cat_tree_id);
  _writeText( response, out, "'>\n<input type=hidden name=file_spec_id value='", block96Bytes);
  out.print(file_spec_id);
  _writeText( response, out, "'>\n<input type=hidden name=file_attribute value='", block97Bytes);
  out.print(escapeHtml(file_attribute));
  _writeText( response, out, "'>\n", block98Bytes);
  // Writes the back-link fields into cmd_sel_form; the scripts below set its sBackLink value
  // before posting.
  out.print(link.getIntoForm());
  _writeText( response, out, "\n</form>\n", block99Bytes);
  // The button list is printed after the form closes; each button posts through script or through
  // a named form, not as a field of cmd_sel_form.
  out.print(buttonList);
  
  _writeText( response, out, "\n", block100Bytes);
  
      }
      

  
  // Starting a new rule posts to the rule-detail page with doit=inse_cmd and the map's ids, so the
  // new rule can be tied to this map, its spec and its hierarchy.
  _writeText( response, out, "\n\n<p>\n\n<form method=\"post\" name=add_new_rule action=\"", block101Bytes);
  out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_RULE_DETAIL) );
  _writeText( response, out, "\" onsubmit='return true'>\n<input type=hidden name=doit value='", block102Bytes);
  out.print( rINSE );
  _writeText( response, out, "'>\n<input type=hidden name=ctm_id value='", block103Bytes);
  out.print( ctm_id );
  _writeText( response, out, "'>\n<input type=hidden name=cat_tree_id value='", block104Bytes);
  out.print( cat_tree_id );
  _writeText( response, out, "'>\n<input type=hidden name=file_spec_id value='", block105Bytes);
  out.print( file_spec_id );
  _writeText( response, out, "'>\n<input type=hidden name=file_attribute value='", block106Bytes);
  out.print( escapeHtml(file_attribute) );
  _writeText( response, out, "'>\n", block107Bytes);
  // The fields of the extra back link from 693 go into this form, so the rule-detail page can lead
  // back here with doit=edit_ctm.
  out.print( checkbox_link.getIntoForm());
  _writeText( response, out, "\n</form>\n\n<script language=\"JavaScript\">\n// checkbox related stuff\nfunction submit_action_form(type)\n{\n    var f = document.cmd_sel_form;\n    var sel_radio = get_selected_radio(f.radio_cmd_id);\n    if (sel_radio == null)\n    {\n        showError('You must select a categorization mapping detail.');\n        return;\n    }\n    do_submit(type, sel_radio.value);\n}\n\nfunction update_ctm()\n{\n    var f = document.cmd_sel_form;\n    f.doit.value='submit_ctm';\n    f.sBackLink.value = '", block108Bytes);
  // The current back-link value is written into a single-quoted JavaScript literal, and update_ctm
  // posts it as sBackLink.
  out.print( link.getCurrent() );
  _writeText( response, out, "';\n    if (f.ctm_map_name.value == \"\")\n    {\n        showError('", block109Bytes);
  out.print( ctx.getMessage(ResourceList.CATEGORY_ERROR_MUST_ENTER_NAME_FOR_CATEGORY_MAPPING).toString() );
  _writeText( response, out, "');\n        return;\n    }\n    f.submit();\n}\n\nfunction do_submit(type, cmd_id)\n{\n    var f = document.cmd_sel_form;\n    f.cmd_id.value = cmd_id;\n\n    if (type == '", block110Bytes);
  out.print( rEDIT );
  _writeText( response, out, "')\n    {\n        f.doit.value ='", block111Bytes);
  out.print( rEDIT );
  _writeText( response, out, "';\n        f.sBackLink.value = '", block112Bytes);
  // Editing a rule moves to the rule-detail page and passes the extra back link, so the user
  // returns to this map in edit mode.
  out.print( checkbox_link.getCurrent() );
  _writeText( response, out, "';\n        f.action = '", block113Bytes);
  out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_RULE_DETAIL) );
  _writeText( response, out, "';\n    }\n    else if (type == '", block114Bytes);
  out.print( rDELE );
  _writeText( response, out, "')\n    {\n        f.doit.value ='", block115Bytes);
  out.print( rDELE );
  _writeText( response, out, "';\n        f.action = '", block116Bytes);
  // Deleting posts back to this same page with doit=dele_cmd and the selected cmd_id, after a
  // confirm prompt, and is handled at 670.
  out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTM_DETAIL) );
  _writeText( response, out, "';\n        f.sBackLink.value = '", block117Bytes);
  out.print( link.getCurrent() );
  _writeText( response, out, "';\n        if (!confirm('", block118Bytes);
  out.print( ctx.getMessage(ResourceList.CATEGORY_INFO_SURE_WANT_TO_DELETE_SELECTED_RULE).toString() );
  _writeText( response, out, "'))\n            return;\n    }\n    else\n    {\n        alert (\"invalid type: \" + type);\n        return;\n    }\n    f.submit();\n}\n\n</script>\n\n", block119Bytes);
  // Writes the table helper's form for this page after the page's own forms and scripts.
  out.print(TableBean.displayForm(ctx, req, subMenu));
  
  _writeText( response, out, "\n\n", block120Bytes);
  _writeText( response, out, "\n", block121Bytes);
  _writeText( response, out, "\n", block122Bytes);
  _writeText( response, out, "\n", block123Bytes);
  _writeText( response, out, "\n\n\n<!-- start footer -->\n\n", block124Bytes);
  
		}//end of ctx_validness check
		// Closes the Body timing section; it also runs after the no-privilege warning.
		ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

	
  
  // The client time is measured from the initialTime set early in the page. The server time below
  // is appended to the same script variable.
  _writeText( response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block125Bytes);
  // Any failure in stopping or recording the timer is printed and swallowed, so timing can never
  // stop the footer from being written.
  try {
                          timer.stop();
                          out.println( "sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                          // Adds this request's server time to the per-page statistics under
                          // subMenu.
                          AustinPerformance.update(subMenu, timer.getDiff());
                         } catch (Throwable t) {
                         	t.printStackTrace();
                         }
                         
  
  _writeText( response, out, "\n// alert(sPerformance);\n</script>\n\n", block126Bytes);
  
	// The look's bottom row is written for both the normal body and the warning.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

  
  _writeText( response, out, "\n\n</body>\n</html>\n", block127Bytes);
  _writeText( response, out, "\n", block128Bytes);
  _writeText( response, out, "\n", block129Bytes);
  _writeText( response, out, "\n", block130Bytes);
  _writeText( response, out, "\n", block131Bytes);
  _writeText( response, out, "\n", block132Bytes);
  _writeText( response, out, "\n", block133Bytes);
  _writeText( response, out, "\n", block134Bytes);
  _writeText( response, out, "\n", block135Bytes);
  _writeText( response, out, "\n", block136Bytes);
  _writeText( response, out, "\n", block137Bytes);
  _writeText( response, out, "\n", block138Bytes);
  _writeText( response, out, "\n\n", block139Bytes);
  _writeText( response, out, "\n", block140Bytes);
  
  	} 
	
	catch (Throwable t) {
		String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), ""); 
		String exceptionMsg = "<script language=\"JavaScript\">\n" + 
						"top.document.location.href = \"" +	Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale+ "\"\n" + 
						"</script>\n";
		try {
			// AustinException is not logged here; any other throwable is logged with its stack.
			if (!(t instanceof AustinException))
				Logger.getLogger("jsp.footer").error("Not an AustinException" , t);

			// Only when exception_visible is "true" and the context is an Austin one is the
			// redirect replaced by the stack trace, shown as an error box.
			if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {

				CharArrayWriter writer = new CharArrayWriter(1000);
				PrintWriter pw = new PrintWriter(writer);
				t.printStackTrace(pw);
				exceptionMsg = UtilBean.showError(ctx, writer.toString());
				pw.close();
			}
		} catch (Throwable dummy) {
		} finally {
			// print exception msg
			out.println(exceptionMsg);
		}
	} finally {
		try {
			// Clean-up comes first so the perf log can be written in a fresh transaction. That
			// transaction is committed at 1029 or rolled back at 1032.
			ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			ctx.getDBContext().useTransaction();
			// The dumped log returns a profile id, used to build the link below.
			int profile_id = ctx.getPerfLog().dump();

			try {
				// required_login is set true at 280 and never changed, so only the PERF_POPUP
				// session value decides whether the profile link is shown. Failures here are
				// logged and do not stop the commit.
				if ((ctx.getSessionContext().getFromSession("PERF_POPUP"))!=null  && required_login) {// will render profile popup 
			    	String profile_URL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + 
			    		"?profile_id=" +
			    		profile_id;
					String profile_link = UtilBean.getSubmitButtonJS(ctx, 
						"<b><u> Page Profile </u></b>", 
						"onClick=\"openTrigoPopupWin('" + 
								profile_URL +
								"'); return false;\"", 
							false, null);

		
					out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + profile_link));	
				}
			
		    }	catch(Throwable t) {
				Logger.getLogger("jsp.footer").error("Could not display popup", t);
		    }	
			// commit all data ultimately
			ctx.getDBContext().commit();
					
		} catch (Throwable e) {
			// Any failure in closing the log or committing rolls back, logs the error, and still
			// reaches the clean-up and unregisterThread.
			ctx.getDBContext().rollback();
			e.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", e);
		} finally {
			ctx.getDBContext().cleanUp();
		}
		FuzaoThread.unregisterThread();
	}
	// Handle JSP forwarding (if set)
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
	{
		StringBuffer params = new StringBuffer("");
		HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
		if (null != forwardParams && forwardParams.size() > 0)
		{
			int currParamIndex = 0;
			// Entries come in HashMap iteration order: the first is joined with "?" and the rest
			// with "&". Keys and values are appended as they stand.
			final Iterator i = forwardParams.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry entry     = (Map.Entry) i.next();
				String key          = (String) entry.getKey();
				String value        = (String) entry.getValue();
				if (currParamIndex == 0)
				{
					params.append("?" + key + "=" + value + "");
				}
				else
				{
					params.append("&" + key + "=" + value + "");
				}
				currParamIndex++;
			}
			
		}
		// The UTF-8 bytes of the query are read back as ISO8859-1, one char per byte, so the raw
		// UTF-8 bytes survive a path that treats the URL as ISO8859-1. For example "é" becomes the
		// two chars "Ã©".
		String forward_URL = ctx.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
		
		// The URL is cleared before forwarding, so the forward happens once and not again on a
		// later request in the session.
		ctx.getGUIContext().setJSPForwardURL(null);
		out.clear();
		pageContext.forward(forward_URL);
		return;
	}
	
  
  _writeText( response, out, "\n", block141Bytes);
  
  _writeText( response, out, "\n", block142Bytes);
  
  _writeText( response, out, "\n", block143Bytes);
  
	
      } catch( Throwable e ) { 
          // Restores the top-level writer by popping any nested bodies, then lets the page context
          // report the exception.
          while (out != null && out != _originalOut)
                out = pageContext.popBody();
        
        ((PageContextImpl) pageContext).handlePageException( e );
      }
    
  }

      /**
       * Each static block is kept both as text and as ISO8859_1 bytes computed once at class load;
       * _writeText picks one form per request from the response encoding.
       */
      private static final String     block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
private static final byte[]     block0Bytes = _getBytes( block0 );

private static final String     block1 = "\n";
private static final byte[]     block1Bytes = _getBytes( block1 );

private static final String     block2 = "\n";
private static final byte[]     block2Bytes = _getBytes( block2 );

private static final String     block3 = "\n";
private static final byte[]     block3Bytes = _getBytes( block3 );

private static final String     block4 = "\n";
private static final byte[]     block4Bytes = _getBytes( block4 );

private static final String     block5 = "\n";
private static final byte[]     block5Bytes = _getBytes( block5 );

private static final String     block6 = "\n";
private static final byte[]     block6Bytes = _getBytes( block6 );

private static final String     block7 = "\n";
private static final byte[]     block7Bytes = _getBytes( block7 );

private static final String     block8 = "\n";
private static final byte[]     block8Bytes = _getBytes( block8 );

private static final String     block9 = "\n";
private static final byte[]     block9Bytes = _getBytes( block9 );

private static final String     block10 = "\n";
private static final byte[]     block10Bytes = _getBytes( block10 );

private static final String     block11 = "\n";
private static final byte[]     block11Bytes = _getBytes( block11 );

private static final String     block12 = "\n";
private static final byte[]     block12Bytes = _getBytes( block12 );

private static final String     block13 = "\n";
private static final byte[]     block13Bytes = _getBytes( block13 );

private static final String     block14 = "\n";
private static final byte[]     block14Bytes = _getBytes( block14 );

private static final String     block15 = "\n\n";
private static final byte[]     block15Bytes = _getBytes( block15 );

private static final String     block16 = "\n\n";
private static final byte[]     block16Bytes = _getBytes( block16 );

private static final String     block17 = "\n";
private static final byte[]     block17Bytes = _getBytes( block17 );

private static final String     block18 = "\n\n\n";
private static final byte[]     block18Bytes = _getBytes( block18 );

private static final String     block19 = "\n\n";
private static final byte[]     block19Bytes = _getBytes( block19 );

private static final String     block20 = "\n";
private static final byte[]     block20Bytes = _getBytes( block20 );

private static final String     block21 = "\n";
private static final byte[]     block21Bytes = _getBytes( block21 );

private static final String     block22 = "\n";
private static final byte[]     block22Bytes = _getBytes( block22 );

private static final String     block23 = "\n";
private static final byte[]     block23Bytes = _getBytes( block23 );

private static final String     block24 = "\n";
private static final byte[]     block24Bytes = _getBytes( block24 );

private static final String     block25 = "\n";
private static final byte[]     block25Bytes = _getBytes( block25 );

private static final String     block26 = "\n";
private static final byte[]     block26Bytes = _getBytes( block26 );

private static final String     block27 = "\n";
private static final byte[]     block27Bytes = _getBytes( block27 );

private static final String     block28 = "\n\n";
private static final byte[]     block28Bytes = _getBytes( block28 );

private static final String     block29 = "\n\n";
private static final byte[]     block29Bytes = _getBytes( block29 );

private static final String     block30 = "\n\n\n";
private static final byte[]     block30Bytes = _getBytes( block30 );

/**
 * The html opening tag is split into three blocks so the optional dir attribute can be written
 * between them; blocks 59 to 61 do the same for the second html tag.
 */
private static final String     block31 = "\n<html ";
private static final byte[]     block31Bytes = _getBytes( block31 );

private static final String     block32 = " dir=\"RTL\" ";
private static final byte[]     block32Bytes = _getBytes( block32 );

private static final String     block33 = ">\n";
private static final byte[]     block33Bytes = _getBytes( block33 );

private static final String     block34 = "\n";
private static final byte[]     block34Bytes = _getBytes( block34 );

private static final String     block35 = "\n";
private static final byte[]     block35Bytes = _getBytes( block35);

private static final String     block36 = "\n\n";
private static final byte[]     block36Bytes = _getBytes( block36 );

private static final String     block37 = "\n";
private static final byte[]     block37Bytes = _getBytes( block37 );

private static final String     block38 = "\n";
private static final byte[]     block38Bytes = _getBytes( block38 );

private static final String     block39 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
private static final byte[]     block39Bytes = _getBytes( block39 );

private static final String     block40 = "\n";
private static final byte[]     block40Bytes = _getBytes( block40 );

private static final String     block41 = "\n";
private static final byte[]     block41Bytes = _getBytes( block41 );

private static final String     block42 = "\n";
private static final byte[]     block42Bytes = _getBytes( block42 );

private static final String     block43 = "\n";
private static final byte[]     block43Bytes = _getBytes( block43 );

private static final String     block44 = "\n";
private static final byte[]     block44Bytes = _getBytes( block44 );

private static final String     block45 = "\n";
private static final byte[]     block45Bytes = _getBytes( block45 );

private static final String     block46 = "\n";
private static final byte[]     block46Bytes = _getBytes( block46 );

private static final String     block47 = "\n";
private static final byte[]     block47Bytes = _getBytes( block47 );

private static final String     block48 = "\n";
private static final byte[]     block48Bytes = _getBytes( block48 );

private static final String     block49 = "\n";
private static final byte[]     block49Bytes = _getBytes( block49 );

private static final String     block50 = "\n";
private static final byte[]     block50Bytes = _getBytes( block50 );

private static final String     block51 = "\n";
private static final byte[]     block51Bytes = _getBytes( block51 );

private static final String     block52 = "\n";
private static final byte[]     block52Bytes = _getBytes( block52 );

private static final String     block53 = "\n";
private static final byte[]     block53Bytes = _getBytes( block53 );

private static final String     block54 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[]     block54Bytes = _getBytes( block54 );

private static final String     block55 = "\n";
private static final byte[]     block55Bytes = _getBytes( block55 );

private static final String     block56 = "\n";
private static final byte[]     block56Bytes = _getBytes( block56 );

/**
 * The show() script is split around the style printed at 412, so only the font part changes
 * between requests.
 */
private static final String     block57 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[]     block57Bytes = _getBytes( block57 );

private static final String     block58 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[]     block58Bytes = _getBytes( block58 );

private static final String     block59 = "\n\n<html ";
private static final byte[]     block59Bytes = _getBytes( block59 );

private static final String     block60 = " dir=\"RTL\" ";
private static final byte[]     block60Bytes = _getBytes( block60 );

private static final String     block61 = ">\n<head>\n<title>";
private static final byte[]     block61Bytes = _getBytes( block61 );

private static final String     block62 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[]     block62Bytes = _getBytes( block62 );

private static final String     block63 = "\">\n\n";
private static final byte[]     block63Bytes = _getBytes( block63 );

private static final String     block64 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[]     block64Bytes = _getBytes( block64 );

private static final String     block65 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[]     block65Bytes = _getBytes( block65 );

private static final String     block66 = "\n\n";
private static final byte[]     block66Bytes = _getBytes( block66 );

private static final String     block67 = "\n\n";
private static final byte[]     block67Bytes = _getBytes( block67 );

private static final String     block68 = "\n\n";
private static final byte[]     block68Bytes = _getBytes( block68 );

/**
 * The keep-alive script is cut into pieces at each place where a threshold or message is printed
 * at run time.
 */
private static final String     block69 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[]     block69Bytes = _getBytes( block69 );

private static final String     block70 = ")\n        {\n            if (window.confirm(\"";
private static final byte[]     block70Bytes = _getBytes( block70 );

private static final String     block71 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[]     block71Bytes = _getBytes( block71 );

private static final String     block72 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[]     block72Bytes = _getBytes( block72 );

private static final String     block73 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[]     block73Bytes = _getBytes( block73 );

private static final String     block74 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[]     block74Bytes = _getBytes( block74 );

private static final String     block75 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[]     block75Bytes = _getBytes( block75 );

private static final String     block76 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[]     block76Bytes = _getBytes( block76 );

private static final String     block77 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[]     block77Bytes = _getBytes( block77 );

private static final String     block78 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[]     block78Bytes = _getBytes( block78 );

private static final String     block79 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[]     block79Bytes = _getBytes( block79 );

private static final String     block80 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[]     block80Bytes = _getBytes( block80 );

private static final String     block81 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[]     block81Bytes = _getBytes( block81 );

private static final String     block82 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[]     block82Bytes = _getBytes( block82 );

private static final String     block83 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[]     block83Bytes = _getBytes( block83 );

private static final String     block84 = "', '";
private static final byte[]     block84Bytes = _getBytes( block84 );

private static final String     block85 = "');\n           }\n        }\n    }\n";
private static final byte[]     block85Bytes = _getBytes( block85 );

private static final String     block86 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[]     block86Bytes = _getBytes( block86 );

private static final String     block87 = "\";\n    }\n}\n\n</script>\n\n";
private static final byte[]     block87Bytes = _getBytes( block87 );

private static final String     block88 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[]     block88Bytes = _getBytes( block88 );

private static final String     block89 = "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[]     block89Bytes = _getBytes( block89 );

private static final String     block90 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[]     block90Bytes = _getBytes( block90 );

private static final String     block91 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[]     block91Bytes = _getBytes( block91 );

private static final String     block92 = ";\n\n</script>\n";
private static final byte[]     block92Bytes = _getBytes( block92 );

private static final String     block93 = "\n\n\n";
private static final byte[]     block93Bytes = _getBytes( block93 );

/**
 * doit and cmd_id are written without values on purpose; the scripts fill them before submitting.
 */
private static final String     block94 = "\n\n<input type=hidden name=doit>\n<input type=hidden name=cmd_id>\n<input type=hidden name=ctm_id value='";
private static final byte[]     block94Bytes = _getBytes( block94 );

private static final String     block95 = "'>\n<input type=hidden name=cat_tree_id value='";
private static final byte[]     block95Bytes = _getBytes( block95 );

private static final String     block96 = "'>\n<input type=hidden name=file_spec_id value='";
private static final byte[]     block96Bytes = _getBytes( block96 );

private static final String     block97 = "'>\n<input type=hidden name=file_attribute value='";
private static final byte[]     block97Bytes = _getBytes( block97 );

private static final String     block98 = "'>\n";
private static final byte[]     block98Bytes = _getBytes( block98 );

private static final String     block99 = "\n</form>\n";
private static final byte[]     block99Bytes = _getBytes( block99 );

private static final String     block100 = "\n";
private static final byte[]     block100Bytes = _getBytes( block100 );

private static final String     block101 = "\n\n<p>\n\n<form method=\"post\" name=add_new_rule action=\"";
private static final byte[]     block101Bytes = _getBytes( block101 );

private static final String     block102 = "\" onsubmit='return true'>\n<input type=hidden name=doit value='";
private static final byte[]     block102Bytes = _getBytes( block102 );

private static final String     block103 = "'>\n<input type=hidden name=ctm_id value='";
private static final byte[]     block103Bytes = _getBytes( block103 );

private static final String     block104 = "'>\n<input type=hidden name=cat_tree_id value='";
private static final byte[]     block104Bytes = _getBytes( block104 );

private static final String     block105 = "'>\n<input type=hidden name=file_spec_id value='";
private static final byte[]     block105Bytes = _getBytes( block105 );

private static final String     block106 = "'>\n<input type=hidden name=file_attribute value='";
private static final byte[]     block106Bytes = _getBytes( block106 );

private static final String     block107 = "'>\n";
private static final byte[]     block107Bytes = _getBytes( block107 );

/**
 * The client-side form logic is held in blocks 108 to 119, split where action codes, URLs, back
 * links and messages are printed in.
 */
private static final String     block108 = "\n</form>\n\n<script language=\"JavaScript\">\n// checkbox related stuff\nfunction submit_action_form(type)\n{\n    var f = document.cmd_sel_form;\n    var sel_radio = get_selected_radio(f.radio_cmd_id);\n    if (sel_radio == null)\n    {\n        showError('You must select a categorization mapping detail.');\n        return;\n    }\n    do_submit(type, sel_radio.value);\n}\n\nfunction update_ctm()\n{\n    var f = document.cmd_sel_form;\n    f.doit.value='submit_ctm';\n    f.sBackLink.value = '";
private static final byte[]     block108Bytes = _getBytes( block108 );

private static final String     block109 = "';\n    if (f.ctm_map_name.value == \"\")\n    {\n        showError('";
private static final byte[]     block109Bytes = _getBytes( block109 );

private static final String     block110 = "');\n        return;\n    }\n    f.submit();\n}\n\nfunction do_submit(type, cmd_id)\n{\n    var f = document.cmd_sel_form;\n    f.cmd_id.value = cmd_id;\n\n    if (type == '";
private static final byte[]     block110Bytes = _getBytes( block110 );

private static final String     block111 = "')\n    {\n        f.doit.value ='";
private static final byte[]     block111Bytes = _getBytes( block111 );

private static final String     block112 = "';\n        f.sBackLink.value = '";
private static final byte[]     block112Bytes = _getBytes( block112 );

private static final String     block113 = "';\n        f.action = '";
private static final byte[]     block113Bytes = _getBytes( block113 );

private static final String     block114 = "';\n    }\n    else if (type == '";
private static final byte[]     block114Bytes = _getBytes( block114 );

private static final String     block115 = "')\n    {\n        f.doit.value ='";
private static final byte[]     block115Bytes = _getBytes( block115 );

private static final String     block116 = "';\n        f.action = '";
private static final byte[]     block116Bytes = _getBytes( block116 );

private static final String     block117 = "';\n        f.sBackLink.value = '";
private static final byte[]     block117Bytes = _getBytes( block117 );

private static final String     block118 = "';\n        if (!confirm('";
private static final byte[]     block118Bytes = _getBytes( block118 );

private static final String     block119 = "'))\n            return;\n    }\n    else\n    {\n        alert (\"invalid type: \" + type);\n        return;\n    }\n    f.submit();\n}\n\n</script>\n\n";
private static final byte[]     block119Bytes = _getBytes( block119 );

private static final String     block120 = "\n\n";
private static final byte[]     block120Bytes = _getBytes( block120 );

private static final String     block121 = "\n";
private static final byte[]     block121Bytes = _getBytes( block121 );

private static final String     block122 = "\n";
private static final byte[]     block122Bytes = _getBytes( block122 );

private static final String     block123 = "\n";
private static final byte[]     block123Bytes = _getBytes( block123 );

private static final String     block124 = "\n\n\n<!-- start footer -->\n\n";
private static final byte[]     block124Bytes = _getBytes( block124 );

/**
 * Starts the closing performance script; the server time line is printed between this block and
 * block 126.
 */
private static final String     block125 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[]     block125Bytes = _getBytes( block125 );

private static final String     block126 = "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[]     block126Bytes = _getBytes( block126 );

private static final String     block127 = "\n\n</body>\n</html>\n";
private static final byte[]     block127Bytes = _getBytes( block127 );

private static final String     block128 = "\n";
private static final byte[]     block128Bytes = _getBytes( block128 );

private static final String     block129 = "\n";
private static final byte[]     block129Bytes = _getBytes( block129 );

private static final String     block130 = "\n";
private static final byte[]     block130Bytes = _getBytes( block130 );

private static final String     block131 = "\n";
private static final byte[]     block131Bytes = _getBytes( block131 );

private static final String     block132 = "\n";
private static final byte[]     block132Bytes = _getBytes( block132 );

private static final String     block133 = "\n";
private static final byte[]     block133Bytes = _getBytes( block133 );

private static final String     block134 = "\n";
private static final byte[]     block134Bytes = _getBytes( block134 );

private static final String     block135 = "\n";
private static final byte[]     block135Bytes = _getBytes( block135);

private static final String     block136 = "\n";
private static final byte[]     block136Bytes = _getBytes( block136 );

private static final String     block137 = "\n";
private static final byte[]     block137Bytes = _getBytes( block137 );

private static final String     block138 = "\n";
private static final byte[]     block138Bytes = _getBytes( block138 );

private static final String     block139 = "\n\n";
private static final byte[]     block139Bytes = _getBytes( block139 );

private static final String     block140 = "\n";
private static final byte[]     block140Bytes = _getBytes( block140 );

private static final String     block141 = "\n";
private static final byte[]     block141Bytes = _getBytes( block141 );

private static final String     block142 = "\n";
private static final byte[]     block142Bytes = _getBytes( block142 );

private static final String     block143 = "\n";
private static final byte[]     block143Bytes = _getBytes( block143 );

}
