/*
 * Serves the page that creates a new catalog. It ensures a per-session context, sends users who
 * are not logged on to the login page and checks page rights. It then writes the shared header,
 * the session-timeout script and the breadcrumb. Next it runs a multi-step selection wizard whose
 * last step stores the catalog, and a new category tree when one is wanted, inside one database
 * transaction. Static text goes through writeText, which sends bytes encoded once at class load
 * when the response encoding allows it and the plain string otherwise. A finally block ends the
 * page timing, stores the performance log in its own transaction and unregisters the thread, and a
 * forward URL set on the GUI context then replaces the page output.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CategoryTreeBean;
import com.ibm.ccd.common.austinBeans.ObjectGroupBean;
import com.ibm.ccd.common.austinBeans.ObjectTypeBean;
import com.ibm.ccd.common.austinBeans.SpecAttributeBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SpecTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecObtObjectType;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.security.ObjectTypeInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCategoryTree;
import com.ibm.ccd.common.selectBeans.SelectObjectGroup;
import com.ibm.ccd.common.selectBeans.SelectSingleValueAttribute;
import com.ibm.ccd.common.selectBeans.SelectSpec;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.EntryValidationErrors;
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
 * Compiled page: /ccd_content/cat_create.jsp
 */
public final class __cat_create extends JspBase implements StaleIndicator {

	/**
	 * Reports whether the page or any of its five included files has changed since the given
	 * stamps. It casts the servlet context to a StaleChecker, and the first stale resource ends
	 * the checks with true.
	 */
	public boolean _isStale() {
		StaleChecker sc = (StaleChecker) getServletConfig()
				.getServletContext();
		if (sc.isResourceStale("/ccd_content/cat_create.jsp",
				1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/header.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/menus.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/footer.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Runs the same six checks as _isStale, but with the checker passed in, so it can be called
	 * without an instance of the page.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
		if (sc.isResourceStale("/ccd_content/cat_create.jsp",
				1191433279000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/header.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/menus.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/footer.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include",
				1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}

	/**
	 * Page identifier used throughout the request: for the access check, page URLs, performance
	 * labels, the menu lookup, the audit record and the hidden pageId field. It is a non-final
	 * static, so a change to it affects every request this class serves.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CAT_CREATE;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_create.jsp#1 $";
	static final String cvsTagName = "$Name:  $";

	/**
	 * Handles one request, and its steps must stay in this order. The session context must exist
	 * before the logon test, and the logon test must run before any page work. The thread
	 * registration and timing begun in the inner try are matched by the end, dump and unregister
	 * in its finally block.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		getServletConfig().getServletContext();
		// Page context with an 8192-character buffer and auto flush. The buffer is what lets the
		// out.clear() calls further down discard earlier output before a forward, as long as it
		// has not yet been flushed.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
				null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so that the outer catch can pop any pushed body writers back to this one before it
		// hands the error to the page context.
		JspWriter originalOut = out;
		// Creates the session when there is none, because the context object is stored in it.
		HttpSession session = request.getSession(true);

		// Outer try: any throwable that escapes, including one from a forward, reaches the page
		// exception handler after the writers have been restored.
		try {
			// Copyright notice
			writeText(
					response,
					out,
					"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n",
					block0Bytes);

			// These newline blocks are written in order through writeText, each with its paired
			// byte array, and add only whitespace before the html tag.
			writeText(response, out, "\n", block1Bytes);

			writeText(response, out, "\n", block2Bytes);

			writeText(response, out, "\n", block3Bytes);

			writeText(response, out, "\n", block4Bytes);

			writeText(response, out, "\n", block5Bytes);

			writeText(response, out, "\n", block6Bytes);

			writeText(response, out, "\n", block7Bytes);

			writeText(response, out, "\n", block8Bytes);

			writeText(response, out, "\n", block9Bytes);

			writeText(response, out, "\n", block10Bytes);

			writeText(response, out, "\n", block11Bytes);

			writeText(response, out, "\n", block12Bytes);

			writeText(response, out, "\n", block13Bytes);

			writeText(response, out, "\n", block14Bytes);

			writeText(response, out, "\n", block15Bytes);

			writeText(response, out, "\n", block16Bytes);

			writeText(response, out, "\n", block17Bytes);

			writeText(response, out, "\n", block18Bytes);

			writeText(response, out, "\n", block19Bytes);

			writeText(response, out, "\n", block20Bytes);

			writeText(response, out, "\n", block21Bytes);

			writeText(response, out, "\n", block22Bytes);

			writeText(response, out, "\n", block23Bytes);

			writeText(response, out, "\n", block24Bytes);

			writeText(response, out, "\n", block25Bytes);

			writeText(response, out, "\n", block26Bytes);

			writeText(response, out, "\n", block27Bytes);

			writeText(response, out, "\n", block28Bytes);

			writeText(response, out, "\n", block29Bytes);

			writeText(response, out, "\n", block30Bytes);

			writeText(response, out, "\n", block31Bytes);

			writeText(response, out, "\n\n", block32Bytes);

			writeText(response, out, "\n\n", block33Bytes);

			writeText(response, out, "\n", block34Bytes);

			writeText(response, out, "\n\n\n", block35Bytes);

			writeText(response, out, "\n", block36Bytes);

			writeText(response, out, "\n", block37Bytes);

			writeText(response, out, "\n", block38Bytes);

			writeText(response, out, "\n", block39Bytes);

			writeText(response, out, "\n", block40Bytes);

			writeText(response, out, "\n", block41Bytes);

			writeText(response, out, "\n", block42Bytes);

			writeText(response, out, "\n", block43Bytes);

			writeText(response, out, "\n\n", block44Bytes);

			// Sets the HTML response headers through the shared helper, before any dynamic content
			// is written.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			writeText(response, out, "\n\n", block45Bytes);
			writeText(response, out, "\n\n\n", block46Bytes);

			//
			// get Austin context
			//
			AustinContext aCtx = (AustinContext) session.getAttribute("ctx");
			// Creates the "ctx" session attribute with a double check. The second read, inside the
			// lock on the session, keeps two concurrent requests of the same session from each
			// creating and storing their own context.
			if (aCtx == null) {
				synchronized (session) {
					aCtx = (AustinContext) session.getAttribute("ctx");
					if (aCtx == null) {
						aCtx = new AustinContext();
						session.setAttribute("ctx", aCtx);
					}
				}
			}

			writeText(response, out, "\n<html ", block47Bytes);
			// Adds dir="RTL" to the html tag only when the context locale is in a bidirectional
			// region. The same test is repeated for the second html tag and for the isBidiUser
			// script variable.
			if (LocaleUtils.isBidiRegion(aCtx.getLocaleContext().getLocale())) {
				writeText(response, out, " dir=\"RTL\" ", block48Bytes);
			}
			writeText(response, out, ">\n", block49Bytes);

			// Every request parameter below is read through this wrapper instead of the raw
			// request.
			HttpServletRequest fuzaoRequest = new FuzaoRequest(request);

			boolean showPerformance = true;

			//
			// Check whether this is Trigo-based login act
			String trigoLogin = StringUtils
					.checkString(fuzaoRequest.getParameter("trigo_login"),
							null);
			// When trigo_login is present, the context is initialized from the request before the
			// logon check below, so a login carried in this request is applied before validity is
			// tested.
			if (null != trigoLogin) {
				aCtx.initializeContextFromRequest(fuzaoRequest);
			}

			//
			// Is user logged on?
			if (!aCtx.getSecurityContext().isValid()) {
				/*
				 * Only keep the requested URL for the secure invoker page or
				 * when a login is coming through; otherwise clear it.
				 */
				String jspForwardURL = subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
						|| null != trigoLogin ? fuzaoRequest.getRequestURI()
						+ "?" + fuzaoRequest.getQueryString()
						: null;
				// Stores requestURI + "?" + queryString only for the secure invoker page or a
				// trigo login. In every other case it stores null, which clears any forward URL
				// left on the GUI context by an earlier request.
				aCtx.getGUIContext().setJSPForwardURL(jspForwardURL);

				writeText(response, out, "\n", block50Bytes);
				out.clear(); // discard the output stream
				Object loginUrl = Tools.getURL(aCtx,
						ResourceList.PAGE_OBJ_ENTER_LOGIN);
				// Forward and return: for a user who is not logged on, none of the page work, the
				// inner finally block or the forward check at the end runs.
				pageContext.forward(weblogic.utils.StringUtils.valueOf(loginUrl));
				return;
			}

			// Everything from here on is paired with the finally block below. That block ends the
			// page timing, dumps the performance log and unregisters the thread, even when
			// rendering throws.
			try {
				// Register thread
				FuzaoThread.registerJSP(aCtx.getPageURL(subMenu));

				// Reset performance
				aCtx.getPerfLog().reset();

				// Starts the outer "Page::" timing. Its end is in the finally block, and the
				// header and body timings are nested inside it.
				aCtx.getPerfLog().begin(
						"Page::" + aCtx.getPageURL(subMenu));

				//
				// Check left menu (category) rights on this page
				boolean menuWithoutRights = false;
				// The page counts as lacking rights when the user has no "<pageId>__view" action
				// and the page is not one of the exempt pages listed. The test only marks the
				// context invalid: rendering goes on, and further down the body is replaced by a
				// warning.
				if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
						&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
						&& !aCtx.getSecurityContext().hasAccess(
								ObjectActionInfo.getObjectActionId(aCtx
										.getPageId(subMenu)
										+ "__view"))
						&& (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
						&& (subMenu != ResourceList.PAGE_OBJ_RENDERER)
						&& (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
						&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)) {
					// Has no access
					menuWithoutRights = true;
				}
				// Pages flagged Austin-only are also denied when the context is not Austin.
				boolean austinOnlyDenied = aCtx.getPageAustinOnlyFlag(subMenu) && !aCtx.isAustin();
				if (menuWithoutRights || austinOnlyDenied) {
					// help pages stay accessible
					boolean isHelpPage = aCtx.getPageId(subMenu).indexOf("HELP_") == 0;
					if (!isHelpPage)
						aCtx.setValid(false); // no access to this page
				}
				// Records this page as the current sub menu on the GUI context.
				aCtx.getGUIContext().setCurrentSubMenu(subMenu);

				int companyId = aCtx.getCompanyId();

				writeText(response, out, "\n\n", block52Bytes);

				writeText(response, out, "\n", block53Bytes);

				writeText(response, out, "\n", block54Bytes);

				writeText(
						response,
						out,
						"<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n",
						block55Bytes);

				writeText(response, out, "\n", block56Bytes);

				writeText(response, out, "\n", block57Bytes);

				writeText(response, out, "\n", block58Bytes);

				writeText(response, out, "\n", block59Bytes);

				writeText(response, out, "\n", block60Bytes);

				writeText(response, out, "\n", block61Bytes);

				writeText(response, out, "\n", block62Bytes);

				writeText(response, out, "\n", block63Bytes);

				writeText(response, out, "\n", block64Bytes);

				writeText(response, out, "\n", block65Bytes);

				writeText(response, out, "\n", block66Bytes);

				writeText(response, out, "\n", block67Bytes);

				writeText(response, out, "\n", block68Bytes);

				writeText(response, out, "\n", block69Bytes);

				writeText(
						response,
						out,
						"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",
						block70Bytes);

				writeText(response, out, "\n", block71Bytes);

				writeText(response, out, "\n", block72Bytes);

				// Stays empty unless the GB18030_enabled setting is "on". In that case a
				// font-family style is inserted into the td of the popup markup written by the
				// show() script.
				String sGB18030Style = "";
				if (Configuration.getValue("GB18030_enabled", "off")
						.equals("on"))
					sGB18030Style = "style=\"font-family:\u5b8b\u4f53-18030\"";
				writeText(
						response,
						out,
						"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",
						block73Bytes);
				out.print(String.valueOf(sGB18030Style));
				writeText(
						response,
						out,
						" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n",
						block74Bytes);

				// Performance counter
				AustinTimer p = new AustinTimer();

				//
				// Set locale
				//
				String sLocale = fuzaoRequest.getParameter("locale");
				// A locale parameter that is null, empty or the text "null" leaves the context
				// locale unchanged.
				if (null != sLocale && !sLocale.equals("")
						&& !sLocale.equals("null")) {
					String sCountry = "";
					String sLanguage = "";
					String sVariant = "";
					// Splits on underscores into at most three parts. "en_US" gives language "en",
					// country "US" and variant ""; "fr" gives only the language. Tokens after the
					// third are ignored, and StringTokenizer skips empty parts, so "en__X" gives
					// country "X".
					StringTokenizer st = new StringTokenizer(sLocale, "_");
					if (st.hasMoreTokens()) {
						sLanguage = st.nextToken();
						if (st.hasMoreTokens()) {
							sCountry = st.nextToken();
							if (st.hasMoreTokens()) {
								sVariant = st.nextToken();
							}
						}
					}
					// The new locale is stored on the session's context, so it is in place before
					// the title and messages are written and it stays for later requests of the
					// session.
					Locale newLoc = new Locale(sLanguage, sCountry, sVariant);
					aCtx.getLocaleContext().setLocale(newLoc);
				}

				//
				// Audit trail - log page access
				if (1 == (1 & aCtx.getSecurityContext().getLogFlag())) {
					// Reached only when bit 0 of the log flag is set: a flag of 3 writes an audit
					// row, a flag of 2 does not.
					int userId = aCtx.getSecurityContext().getUserId();
					// For an Austin context the audit row takes the context company id; otherwise
					// it takes the company of the security context.
					int compId = aCtx.isAustin() ? companyId : aCtx
							.getSecurityContext().getCompanyId();
					GenSecLogUseractivityTable.insert(aCtx,
							new GenSecLogUseractivity(userId, compId, subMenu,
									new Date()));
				}

				// Set page info
				aCtx.getLocalContext().setPage(subMenu);

				aCtx.getPerfLog().begin(
						"Page::Header::" + aCtx.getPageURL(subMenu));

				//
				// Allow display look change
				//
				if (null != fuzaoRequest.getParameter("display_look")) {
					// A display_look parameter rebuilds the look before the header is written, so
					// the stylesheet, the paragraphs and the bottom row below all use the new
					// look.
					aCtx.getGUIContext().buildLook(
							fuzaoRequest.getParameter("display_look"));
				}

				//
				// Start writing HTML
				//
				writeText(response, out, "\n\n<html ", block75Bytes);
				if (LocaleUtils.isBidiRegion(aCtx.getLocaleContext().getLocale())) {
					writeText(response, out, " dir=\"RTL\" ", block76Bytes);
				}
				writeText(response, out, ">\n<head>\n<title>", block77Bytes);
				// Title text for this page, from Tools.displayTitle.
				out.print(String.valueOf(Tools.displayTitle(aCtx, subMenu)));
				writeText(
						response,
						out,
						"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",
						block78Bytes);
				// The meta charset comes from Const.CHARSET_VALUE, separately from the response
				// encoding that writeText tests.
				out.print(String.valueOf(Const.CHARSET_VALUE));
				writeText(response, out, "\">\n\n", block79Bytes);
				out.print(String.valueOf(UtilBean.getHeadFont()));
				writeText(response, out,
						"\n<script src=\"/js/tools.js\"></script>\n\n", block80Bytes);
				writeText(
						response,
						out,
						"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",
						block81Bytes);
				writeText(response, out, "\n\n", block82Bytes);
				out.print(String.valueOf(aCtx.getGUIContext().getLook()
						.getStyleSheet()));
				writeText(response, out, "\n\n", block83Bytes);
				out.print(String.valueOf(UtilBean.getAppFont(aCtx)));
				writeText(response, out, "\n\n", block84Bytes);
				// warn is 1/6th of the total time out
				int maxSessionInactiveTime = StringUtils.checkInt(Configuration
						.getValue("max_inactive_interval"),
						1800);
				// The warning fires at five sixths of the timeout. With the default of 1800
				// seconds, warn is 300, the scripts' timer value is (1800 - 300) * 1000 = 1500000
				// ms, and the message shows 300 / 60 = 5 minutes. Integer division applies: a
				// timeout of 100 gives warn 16 and a message of 0 minutes.
				int warnSessionTime = maxSessionInactiveTime / 6;
				writeText(
						response,
						out,
						"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",
						block85Bytes);
				// The same millisecond value is printed into every comparison and timer of both
				// reset functions. In the else branches it is followed by "-timeSinceLastPost",
				// which schedules only the rest of the interval.
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(response, out, ")\n        {\n            if (window.confirm(\"",
						block86Bytes);
				// Timeout warning text, given the warning minutes as a string argument; the same
				// message is printed again for the popup variant.
				out.print(String.valueOf(aCtx.getMessage(
						ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { warnSessionTime / 60 + "" })));

				writeText(
						response,
						out,
						"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ",
						block87Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ",
						block88Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",
						block89Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"",
						block90Bytes);
				out.print(String.valueOf(aCtx.getMessage(
						ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { warnSessionTime / 60 + "" })));

				writeText(
						response,
						out,
						"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ",
						block91Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ",
						block92Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ",
						block93Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ",
						block94Bytes);
				out.print(String.valueOf((maxSessionInactiveTime - warnSessionTime)
						* 1000));
				writeText(
						response,
						out,
						");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n",
						block95Bytes);
				out.print(String.valueOf(UtilBean.getToolbarPos(aCtx)));
				writeText(
						response,
						out,
						"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n",
						block96Bytes);
				String docTable = "<table cellspacing=0 cellpadding=1 border=0> <tr> ";
				String menuSeparator = "";
				String mainURL = "";
				// Menu of this page. Its color scheme supplies the separator image placed between
				// breadcrumb entries.
				TopMenu2 pCurPopup = aCtx.getMenu(subMenu);
				IColorScheme cs = aCtx.getGUIContext().getColorScheme(
						pCurPopup.getColorSchemeName());
				// get main page name and add parent pages
				String mainPopupPageName = "<td valign='middle' nowrap style='font-size:7pt' width='100%'>";
				// The breadcrumb starts with the current page name in bold, in a cell that takes
				// the remaining width.
				mainPopupPageName += "<b><font color='#111111'>"
						+ pCurPopup.getMainPageName(aCtx) + "</font></b></td>";
				// prepend a link for each parent menu
				while (pCurPopup.getParentMenu() != null) {
					// Each step up prepends a linked cell and a separator to what has been built
					// so far. For menus Root > Parent > Current the result reads: Root link,
					// separator, Parent link, separator, Current name. The root menu shows its
					// menu name and the others show their main page name.
					pCurPopup = pCurPopup.getParentMenu();
					String sBookmarkPageTitle;
					if (null == pCurPopup.getParentMenu()) {
						sBookmarkPageTitle = pCurPopup.getName();
					} else {
						sBookmarkPageTitle = pCurPopup.getMainPageName(aCtx);
					}
					menuSeparator = mainPopupPageName;
					mainURL = aCtx.getPageURL(pCurPopup.getMainPageId());
					String parentName = "<a target=rightframe href='";
					parentName += mainURL;
					parentName += "'>" + "<b><font color='#111111'>";
					parentName += sBookmarkPageTitle;
					parentName += "</font></b></a>";
					mainPopupPageName = "<td valign='middle' nowrap style='font-size:7pt'>";
					mainPopupPageName += parentName;
					mainPopupPageName += "</td>";
					mainPopupPageName += "<td valign='middle'>"
							+ cs.getSeparatorImgTag(aCtx) + "</td>";
					mainPopupPageName += menuSeparator;
				}
				// docTable is later written into a double-quoted script string that fills the
				// parent window's path_of_active_page element.
				docTable += mainPopupPageName;
				docTable += "</tr></table>";
				writeText(
						response,
						out,
						"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n",
						block97Bytes);
				// Pages with the add flag also count as bookmarkable. Only for such pages is the
				// script written that adds this page to the last-visited module of the left frame.
				boolean bAddFlag = aCtx.getPageAddFlag(subMenu);
				boolean bBookMarkableFlag = bAddFlag || aCtx.getPageBookmarkableFlag(subMenu);
				if (bAddFlag || bBookMarkableFlag) {
					// Link markup for that module, escaped for JavaScript because it is printed
					// between single quotes in the addLink call.
					String sAddPageLid = StringUtils.escapeForJS(("<a class=popupMenu target=rightframe "
							+ "href=\""
							+ aCtx.getPageURL(subMenu)
							+ "\">"
							+ "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
							+ aCtx.getPageTitle(subMenu) + "</td></a>"));
					writeText(response, out,
							"\n   page_bookmark_mylinks_submenu_id = '", block98Bytes);
					out.print(String.valueOf(aCtx.getPageId(subMenu)));
					writeText(
							response,
							out,
							"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('",
							block99Bytes);
					out.print(String.valueOf(subMenu));
					writeText(response, out, "', '", block100Bytes);
					out.print(String.valueOf(sAddPageLid));
					writeText(response, out, "');\n           }\n        }\n    }\n",
							block101Bytes);
				}
				writeText(
						response,
						out,
						"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",
						block102Bytes);
				out.print(String.valueOf(docTable.toString()));
				writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block103Bytes);
				// Hidden fields carry the numeric page id and its string id into the page.
				out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
				out.println("<input type=hidden name=pageStr value='"
						+ aCtx.getPageId(subMenu) + "'>");
				// Header timing ends here and body timing starts; the body timing ends after the
				// valid and denied branches join.
				aCtx.getPerfLog().end(
						"Page::Header::" + aCtx.getPageURL(subMenu));
				aCtx.getPerfLog().begin(
						"Page::Body::" + aCtx.getPageURL(subMenu));

				// no access to this page
				if (!aCtx.isValid()) {
					// Access denied: a warning paragraph replaces the whole wizard, so no catalog
					// can be created on this request.
					out.println(aCtx.getGUIContext()
							.getLook()
							.startParagraph(
									subMenu,
									aCtx.getMessage(ResourceList.ADMIN_INFO_WARNING)
											.toString(), -1));
					out.println(aCtx
							.getMessage(
									ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)
							.toString()
							+ "<br>");
					out.println(aCtx.getGUIContext().getLook().endParagraph());
					// Valid is reset to true so that the denial does not carry over, through the
					// session context, to the next page.
					aCtx.setValid(true);
				} else {

				// Defines SMARTRENDERER with two localized messages, each escaped for a JavaScript
				// string.
				writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block104Bytes);
				out.print(String.valueOf(StringUtils.escapeForJS(aCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
				writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block105Bytes);
				out.print(String.valueOf(StringUtils.escapeForJS(aCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
				writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block106Bytes);
				out.print(String.valueOf(LocaleUtils.isBidiRegion(aCtx.getLocaleContext().getLocale()) ? "true"
						: "false"));
				writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block107Bytes);
				// ignoreLengthCheck is true only when the default locale constant is "ja_JP".
				out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")
						? "true" : "false"));
				writeText(response, out, ";\n\n</script>\n", block108Bytes);

				// Client check on the ctg_name field of create_cat_form: the form may submit only
				// when checkText returns an empty string; otherwise showFormError shows the
				// returned text.
				writeText(
						response,
						out,
						"\n\n\n<script language=\"JavaScript\">\nfunction check_create_cat_form()\n{\n    var f = document.create_cat_form;\n     var s = checkText(f.ctg_name, '",
						block109Bytes);
				out.print(String.valueOf(aCtx.getMessage(
						ResourceList.CATALOG_INFO_CATALOG_NAME).toString()));
				writeText(
						response,
						out,
						"');\n    if (s == \"\")\n    {\n        return true;\n    }\n    else\n    {\n        showFormError(s);\n        return false;\n    }\n}\n</script>\n\n",
						block110Bytes);

				// Wizard state comes from SessionBeanBasket beans, looked up by the context and by
				// names such as "catspec", "Catalog Name" and "catdisplay". The same beans feed
				// the select beans and the creation step below.
				SpecBean psb = SessionBeanBasket.getPkSpec(aCtx, "catspec");
				CatalogBean cb = SessionBeanBasket.getCtg(aCtx);

				StringBean catalogNameBean = SessionBeanBasket.getStringBean(aCtx,
						"Catalog Name");
				CategoryTreeBean ctb = SessionBeanBasket.getCatTree(aCtx);

				ObjectGroupBean obgBean = SessionBeanBasket.getObgBean(aCtx);
				ObjectTypeBean obtBean = SessionBeanBasket.getObtBean(aCtx);
				GenSecObtObjectType obt = ObjectTypeInfo.getObjectType(ObjectTypeInfo.Catalog);

				SpecAttributeBean psab = SessionBeanBasket.getSpecDisplayAttribute(aCtx,
						"catdisplay");
				// The object type bean is set to the catalog object type before the object group
				// selector is built with it.
				obtBean.setBean(obt);

				// Back link built from the request; its table is written after the wizard on both
				// the success and error paths.
				BackLink bl = new BackLink(fuzaoRequest);

				SelectSpec selectPkSpecBean = new SelectSpec(aCtx, psb, "",
						SpecTypeEnum.PRIMARY_SPEC_ENUM);

				SelectSingleValueAttribute selectPkSpecDisplayAttrBean = new SelectSingleValueAttribute(
						aCtx, psab, psb, true, true);

				// Catalog-name input bound to the "Catalog Name" string bean. The third argument
				// is a character list handed to the bean together with the catalog-name type.
				SelectStringBean selectCatalogNameStringBean = new SelectStringBean(
						aCtx, catalogNameBean, "[]{}:\\\\/\"'#@<>,*|", AvailableBeanTypes.TYPE_CATALOG_NAME);

				// Create view category security object
				Object seccode = aCtx.getSecurityContext().getSelectBeanSecurityObject(
						ObjectActionInfo.Hierarchy__view_hierarchy_nodes);

				// The category tree selector gets the security object for the view-hierarchy-nodes
				// action, and its skip option is turned off.
				SelectCategoryTree sctb = new SelectCategoryTree(aCtx, ctb, seccode);
				sctb.setShowSkip(false);
				SelectObjectGroup sogb = new SelectObjectGroup(aCtx, obgBean, obtBean);

				selectCatalogNameStringBean.setButtonText(aCtx
						.getMap(ResourceList.CATALOG_MAP_CREATE_CATALOG));

				// This array fixes the wizard order: primary spec, display attribute, object
				// group, catalog name, category tree. The display attribute selector shares psb
				// with the spec selector.
				ISelectBean[] bsbList = new ISelectBean[] { selectPkSpecBean,
						selectPkSpecDisplayAttrBean, sogb, selectCatalogNameStringBean, sctb };
				// The manager gets the request, the page id, the localized title and the bean
				// list; its render output is written into the page just below.
				SelectBeanManager sbbm = new SelectBeanManager(aCtx, fuzaoRequest,
						subMenu, aCtx.getMessage(
								ResourceList.CATALOG_INFO_CREATE_CATALOG).toString(),
						"", false, bsbList);

				ISpec pkSpec = psb.getBean();

				// One past the number of select beans: 5 + 1 = 6. Because it follows the array
				// length, adding or removing a bean keeps the creation block tied to the step
				// after the last selector.
				int finalStep = bsbList.length + 1;

				// display our select object bean
				out.write(sbbm.render(subMenu, aCtx.getMessage(
						ResourceList.CATALOG_INFO_CREATE_CATALOG).toString(), ""));

				// The creation block runs only when the manager reports step 6; on earlier steps
				// only the wizard is rendered.
				if (sbbm.isCurrentSequence(finalStep)) {
					// Set to true only when a new category tree is created below. After commit it
					// decides whether that new tree is written back to the category tree bean.
					boolean useExistingCategoryTree = false;

					// Name as entered in the catalog-name step.
					String newCatalogName = selectCatalogNameStringBean.getElementValue();

					// Everything until commit or rollback runs in one transaction, and the finally
					// block's cleanUp runs in every case.
					aCtx.getDBContext().useTransaction();
					try {
						// make sure we don't have a catalog with this name
						ICatalog example = aCtx.getCatalogMgr().getCatalogByName(
								newCatalogName);
						// The name is looked up first. An existing object with this name, whatever
						// its catalog type, stops the creation and shows an error naming that
						// type.
						if (example == null) {
							// create new catalog
							ICatalog catalog = aCtx.getCatalogMgr().newCatalog();
							catalog.setSpec(pkSpec);
							catalog.setDisplayAttribute(psab.getAttribute());
							catalog.setName(newCatalogName);
							catalog.setObjectGroupId(obgBean.getBean().getId());
							ICategoryTree categoryTree = ctb.getBean();
							// An id of -1 on the selected tree means a new tree is wanted. It is
							// created with the catalog's name and object group and stored before
							// the catalog, inside the same transaction.
							if (-1 == categoryTree.getId()) {
								// create category tree
								categoryTree = aCtx.getCatalogMgr()
										.newCategoryTree();
								categoryTree.setName(newCatalogName);
								categoryTree.setObjectGroupId(obgBean.getBean()
										.getId());
								categoryTree.toDB(0, new EntryValidationErrors());
								useExistingCategoryTree = true;
							}
							// The catalog gets either the chosen tree or the one just stored.
							catalog.setPrimaryCategoryTree(categoryTree);
							catalog.toDB(0);
							// The session catalog bean is given the new catalog before commit.
							cb.setBean(catalog);
							aCtx.getDBContext().commit();
							// Only a newly created tree is written back to the category tree bean,
							// and only after commit.
							if (useExistingCategoryTree && (null != categoryTree)) {
								ctb.setBean(categoryTree);
							}

							// Shows success with a link to the catalog console, then queues a
							// catalog-added message carrying the new name.
							out.println(UtilBean.showResultWithLink(aCtx,
									ResourceList.CATALOG_INFO_CATALOG_ADDED_SUCCESS_MSG1,
									ResourceList.PAGE_OBJ_CTG_CONSOLE,
									ResourceList.GENERAL_INFO_CONSOLE_FOR_DETAILS1));

							// write a message into queue (catalog added)
							Enqueue.enQueueCatalogAdded(aCtx, aCtx.getMessage(
									ResourceList.CATALOG_INFO_CATALOG_ADDED_SUCCESS,
									new Object[] { newCatalogName }).toString(),
									newCatalogName);
						} else {
							// Type of the existing object, localized and lower-cased, fills the
							// placeholder of the message.
							String stypes = example.getCatalogTypeEnum().toString(
									aCtx).toLowerCase();
							out.println(UtilBean.showError(aCtx, aCtx.getMessage(
									ResourceList.CATALOG_INFO_SELECT_DIFF_NAME_CURRENT_IN_USE_BY_CATALOG_OR_LOOKUP_TABLE,
									new Object[] { stypes })
									.toString()));
						}
					} catch (Exception x) {
						// A failure in the lookup, creation, storage or commit rolls back the
						// whole transaction, so a tree stored before a failing catalog store is
						// rolled back with it. The exception is shown with the error text.
						aCtx.getDBContext().rollback();
						out.println(UtilBean.showError(aCtx, aCtx.getMessage(
								ResourceList.CATALOG_INFO_PROBLEM_CREATING_NEW_CATALOG)
								.toString(), x));
					} finally {
						// Runs after commit or rollback; the outer finally calls cleanUp again.
						aCtx.getDBContext().cleanUp();
					}
				} // end if last step
				writeText(response, out, "\n<p>\n", block111Bytes);
				// Back-link table, written after the wizard and any result.
				out.print(String.valueOf(bl.displayBackTable(aCtx)));
				writeText(response, out, "\n", block112Bytes);

				writeText(response, out, "\n", block113Bytes);

				writeText(response, out, "\n", block114Bytes);

				writeText(response, out, "\n", block115Bytes);

				writeText(response, out, "\n\n\n<!-- start footer -->\n\n",
						block116Bytes);

				} // end if valid
				// Ends the body timing on both the valid and the denied paths.
				aCtx.getPerfLog().end(
						"Page::Body::" + aCtx.getPageURL(subMenu));

				writeText(
						response,
						out,
						"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",
						block117Bytes);

				// Performance
				try {
					// Stop gathering performance info
					p.stop();
					// Server time in ms, from the timer started before locale handling, is written
					// into the sPerformance script variable next to the client time.
					out.println("sPerformance += \"[Server (ms): " + p.getDiff()
							+ "]\";");

					// Update solution's internal metrics for this page.
					AustinPerformance.update(subMenu, p
							.getDiff());
				} catch (Throwable t) {
					// A failure in timing or metrics is printed and ignored, so the rest of the
					// footer is still written.
					t.printStackTrace();
				}

				writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n",
						block118Bytes);

				// Bottom row from the current look.
				out.println(aCtx.getGUIContext().getLook().displayBottomRow(subMenu));

				writeText(response, out, "\n\n</body>\n</html>\n", block119Bytes);

				writeText(response, out, "\n", block120Bytes);

				writeText(response, out, "\n", block121Bytes);

				writeText(response, out, "\n", block122Bytes);

				writeText(response, out, "\n", block123Bytes);

				writeText(response, out, "\n", block124Bytes);

				writeText(response, out, "\n", block125Bytes);

				writeText(response, out, "\n", block126Bytes);

				writeText(response, out, "\n", block127Bytes);

				writeText(response, out, "\n", block128Bytes);

				writeText(response, out, "\n", block129Bytes);

				writeText(response, out, "\n", block130Bytes);

				writeText(response, out, "\n\n", block131Bytes);

				writeText(response, out, "\n", block132Bytes);
			} catch (Throwable t) {
				// redirect the top window to the static error page
				String errorLocale = StringUtils.checkString(aCtx.getSecurityContext()
						.getUserSettingValue(
								UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
				// Default error output: a script that sends the top window to the static error
				// page, with the user's locale setting as a parameter, or an empty value when the
				// setting is missing.
				String errorScript = "<script language=\"JavaScript\">\n"
						+ "top.document.location.href = \""
						+ Tools.getURL(aCtx,
								ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="
						+ errorLocale
						+ "\"\n" + "</script>\n";
				try {
					// Throwables other than AustinException are logged to "jsp.footer"; an
					// AustinException is not logged here.
					if (!(t instanceof AustinException))
						Logger.getLogger("jsp.footer")
								.error("Not an AustinException", t);

					// show the full stack trace when configured to
					if ("true".equals(Configuration
							.getValue("exception_visible", ""))) {
						// Only when exception_visible is "true" and the context is Austin is the
						// redirect replaced by an error block showing the stack trace.
						if (aCtx.isAustin()) {
							CharArrayWriter caw = new CharArrayWriter(1000);
							PrintWriter pw = new PrintWriter(caw);
							t.printStackTrace(pw);
							// The trace is written to an in-memory writer first, so it can be
							// passed as text to showError.
							errorScript = UtilBean.showError(aCtx, caw.toString());
							pw.close();
						}
					}
				} catch (Throwable tfatal) {
				} finally {
					// Printed in finally, so the redirect or trace is written even if logging or
					// trace formatting throws; the empty catch above swallows such errors.
					out.println(errorScript);
				}

			} finally {
				try {
					// Runs on every path through the inner try, including after the error script.
					aCtx.getDBContext().cleanUp(); // if not handled above

					aCtx.getPerfLog().end(
							"Page::" + aCtx.getPageURL(subMenu));

					// The performance dump opens its own transaction, separate from the catalog
					// one, which is closed by now; it is committed or rolled back below.
					aCtx.getDBContext().useTransaction();
					// Id of the stored profile, used in the report link.
					int nProfileID = aCtx.getPerfLog().dump();

					try {
						// The profile message appears only when the session holds PERF_POPUP. A
						// failure here is logged and does not roll back the dump.
						if (null != aCtx.getSessionContext().getFromSession(
								"PERF_POPUP")
								&& showPerformance) {
							String sReportURL = Tools
									.getURL(
											aCtx,
											ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
									+ "?profile_id=" + nProfileID;
							String displayText = UtilBean.getSubmitButtonJS(
									aCtx, "<b><u> Page Profile </u></b>",
									"onClick=\"openTrigoPopupWin('" + sReportURL
											+ "'); return false;\"", false, null);
							out.println(UtilBean.showResult(aCtx, "Profile info for "
									+ nProfileID + " ready at " + displayText));
						}
					} catch (Throwable tx) {
						Logger.getLogger("jsp.footer")
								.error("Could not display popup", tx);
					}
					// Commits the stored performance data.
					aCtx.getDBContext().commit();
				} catch (Throwable t) {
					// A failure in cleanUp, the timing end, the dump or the commit is rolled back
					// and logged here, so it never reaches the outer catch.
					aCtx.getDBContext().rollback();
					t.printStackTrace();
					Logger.getLogger("jsp.footer")
							.error("Performance: rollback", t);
				} finally {
					// Final cleanUp runs after either commit or rollback.
					aCtx.getDBContext().cleanUp();
				}

				// UnRegister thread
				FuzaoThread.unregisterThread();
			}

			// Test for JSP forward
			if (null != aCtx && null != aCtx.getGUIContext()
					&& aCtx.getGUIContext().isJSPForwardSet()) {
				// Builds the query string from the forward params: the first entry gets "?" and
				// the rest get "&". For {a=1, b=2} this gives "?a=1&b=2", though a HashMap gives
				// no fixed order. Names and values are appended as they are.
				StringBuffer sbJSPParams = new StringBuffer("");
				int count = 0;
				HashMap hmJSPParams = aCtx.getGUIContext().getJSPForwardParams();
				if (null != hmJSPParams && hmJSPParams.size() > 0) {
					Set hmEntries = hmJSPParams.entrySet();
					for (Iterator iter = hmEntries.iterator(); iter.hasNext(); count++) {
						Map.Entry e = (Map.Entry) iter.next();
						String sJSPParamName = (String) e.getKey();
						String sJSPParamValue = (String) e.getValue();
						if (count == 0) {
							sbJSPParams.append("?" + sJSPParamName + "="
									+ sJSPParamValue + "");
						} else {
							sbJSPParams.append("&" + sJSPParamName + "="
									+ sJSPParamValue + "");
						}
					}
				}
				// The query part is encoded as UTF-8, and those bytes are read back as ISO8859-1
				// characters, one char per byte, before being appended; "é" becomes two
				// characters. The base URL is not converted.
				String newLoc = aCtx.getGUIContext().getJSPForwardURL()
						+ new String(sbJSPParams.toString().getBytes("UTF-8"),
								"ISO8859-1");
				// reset forward
				aCtx.getGUIContext().setJSPForwardURL(null);

				// Forward the page
				out.clear(); // discard the output stream
				// The whole rendered page is discarded and replaced by the forward target. The
				// forward URL was cleared just before, so a later request does not forward again.
				pageContext.forward(newLoc);
				return;
			} // if forward set at end

			writeText(response, out, "\n", block133Bytes);

			writeText(response, out, "\n", block134Bytes);

			writeText(response, out, "\n", block135Bytes);

		} catch (Throwable t) {
			// Pops body writers until out is the original writer again, then passes the throwable
			// to the page context's exception handling.
			while (out != null && out != originalOut) {
				out = pageContext.popBody();
			}
			((PageContextImpl) (Object) pageContext).handlePageException(t);
		}
	}

	/**
	 * Writes static text. It uses the pre-encoded bytes when every getBytes call succeeded and the
	 * response encoding is one of those hasEncodingChanged treats as unchanged; otherwise the
	 * writer encodes the string itself.
	 */
	private static void writeText(ServletResponse response,
			JspWriter out, String s, byte[] bytes)
			throws IOException {
		if (encodedBytesOk && !hasEncodingChanged(response))
			((ByteWriter) out).write(bytes, s);
		else
			out.print(s);
	}

	/**
	 * Whether the response encoding differs from the encoding the
	 * pre-encoded text blocks were built with.
	 */
	private static boolean hasEncodingChanged(ServletResponse response) {
		// "UTF-8" counts as changed, so writeText prints strings for it. "ISO-8859-1", "Cp1252",
		// "ISO8859_1" and "ASCII" keep the byte path. A null encoding matches none of them and
		// also counts as changed.
		final String encoding = response.getCharacterEncoding();
		boolean changed = false;
		if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding))
			changed = false;
		else if ("ISO8859_1".equals(encoding))
			changed = false;
		else
			changed = true;
		return changed;
	}

	/**
	 * Encodes one static block once, at class load, with originalEncoding.
	 */
	private static byte[] getBytes(String s) {
		try {
			return s.getBytes(originalEncoding);
		} catch (UnsupportedEncodingException e) {
			// One failure turns off the byte path for every block. The null returned here is never
			// written, because writeText tests the flag first.
			encodedBytesOk = false;
			return null;
		}
	}

	/**
	 * Static initializers run in textual order, so this flag is set to true before any getBytes
	 * call below can clear it. Placed after the block fields, its initializer would reset it to
	 * true after a failure.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Encoding used for all byte arrays; writeText sends them only for the encodings
	 * hasEncodingChanged treats as unchanged.
	 */
	private static final String originalEncoding = "ISO8859_1";
	private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	/**
	 * Each blockN string is paired with blockNBytes, and both are passed to writeText, which picks
	 * one of the two.
	 */
	private static final byte[] block0Bytes = getBytes(block0);
	private static final String block1 = "\n";
	private static final byte[] block1Bytes = getBytes(block1);
	private static final String block2 = "\n";
	private static final byte[] block2Bytes = getBytes(block2);
	private static final String block3 = "\n";
	private static final byte[] block3Bytes = getBytes(block3);
	private static final String block4 = "\n";
	private static final byte[] block4Bytes = getBytes(block4);
	private static final String block5 = "\n";
	private static final byte[] block5Bytes = getBytes(block5);
	private static final String block6 = "\n";
	private static final byte[] block6Bytes = getBytes(block6);
	private static final String block7 = "\n";
	private static final byte[] block7Bytes = getBytes(block7);
	private static final String block8 = "\n";
	private static final byte[] block8Bytes = getBytes(block8);
	private static final String block9 = "\n";
	private static final byte[] block9Bytes = getBytes(block9);
	private static final String block10 = "\n";
	private static final byte[] block10Bytes = getBytes(block10);
	private static final String block11 = "\n";
	private static final byte[] block11Bytes = getBytes(block11);
	private static final String block12 = "\n";
	private static final byte[] block12Bytes = getBytes(block12);
	private static final String block13 = "\n";
	private static final byte[] block13Bytes = getBytes(block13);
	private static final String block14 = "\n";
	private static final byte[] block14Bytes = getBytes(block14);
	private static final String block15 = "\n";
	private static final byte[] block15Bytes = getBytes(block15);
	private static final String block16 = "\n";
	private static final byte[] block16Bytes = getBytes(block16);
	private static final String block17 = "\n";
	private static final byte[] block17Bytes = getBytes(block17);
	private static final String block18 = "\n";
	private static final byte[] block18Bytes = getBytes(block18);
	private static final String block19 = "\n";
	private static final byte[] block19Bytes = getBytes(block19);
	private static final String block20 = "\n";
	private static final byte[] block20Bytes = getBytes(block20);
	private static final String block21 = "\n";
	private static final byte[] block21Bytes = getBytes(block21);
	private static final String block22 = "\n";
	private static final byte[] block22Bytes = getBytes(block22);
	private static final String block23 = "\n";
	private static final byte[] block23Bytes = getBytes(block23);
	private static final String block24 = "\n";
	private static final byte[] block24Bytes = getBytes(block24);
	private static final String block25 = "\n";
	private static final byte[] block25Bytes = getBytes(block25);
	private static final String block26 = "\n";
	private static final byte[] block26Bytes = getBytes(block26);
	private static final String block27 = "\n";
	private static final byte[] block27Bytes = getBytes(block27);
	private static final String block28 = "\n";
	private static final byte[] block28Bytes = getBytes(block28);
	private static final String block29 = "\n";
	private static final byte[] block29Bytes = getBytes(block29);
	private static final String block30 = "\n";
	private static final byte[] block30Bytes = getBytes(block30);
	private static final String block31 = "\n";
	private static final byte[] block31Bytes = getBytes(block31);
	private static final String block32 = "\n\n";
	private static final byte[] block32Bytes = getBytes(block32);
	private static final String block33 = "\n\n";
	private static final byte[] block33Bytes = getBytes(block33);
	private static final String block34 = "\n";
	private static final byte[] block34Bytes = getBytes(block34);
	private static final String block35 = "\n\n\n";
	private static final byte[] block35Bytes = getBytes(block35);
	private static final String block36 = "\n";
	private static final byte[] block36Bytes = getBytes(block36);
	private static final String block37 = "\n";
	private static final byte[] block37Bytes = getBytes(block37);
	private static final String block38 = "\n";
	private static final byte[] block38Bytes = getBytes(block38);
	private static final String block39 = "\n";
	private static final byte[] block39Bytes = getBytes(block39);
	private static final String block40 = "\n";
	private static final byte[] block40Bytes = getBytes(block40);
	private static final String block41 = "\n";
	private static final byte[] block41Bytes = getBytes(block41);
	private static final String block42 = "\n";
	private static final byte[] block42Bytes = getBytes(block42);
	private static final String block43 = "\n";
	private static final byte[] block43Bytes = getBytes(block43);
	private static final String block44 = "\n\n";
	private static final byte[] block44Bytes = getBytes(block44);
	private static final String block45 = "\n\n";
	private static final byte[] block45Bytes = getBytes(block45);
	private static final String block46 = "\n\n\n";
	private static final byte[] block46Bytes = getBytes(block46);
	private static final String block47 = "\n<html ";
	private static final byte[] block47Bytes = getBytes(block47);
	private static final String block48 = " dir=\"RTL\" ";
	private static final byte[] block48Bytes = getBytes(block48);
	private static final String block49 = ">\n";
	private static final byte[] block49Bytes = getBytes(block49);
	private static final String block50 = "\n";
	private static final byte[] block50Bytes = getBytes(block50);
	private static final String block51 = "\n";
	private static final byte[] block51Bytes = getBytes(block51);
	private static final String block52 = "\n\n";
	private static final byte[] block52Bytes = getBytes(block52);
	private static final String block53 = "\n";
	private static final byte[] block53Bytes = getBytes(block53);
	private static final String block54 = "\n";
	private static final byte[] block54Bytes = getBytes(block54);
	private static final String block55 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private static final byte[] block55Bytes = getBytes(block55);
	private static final String block56 = "\n";
	private static final byte[] block56Bytes = getBytes(block56);
	private static final String block57 = "\n";
	private static final byte[] block57Bytes = getBytes(block57);
	private static final String block58 = "\n";
	private static final byte[] block58Bytes = getBytes(block58);
	private static final String block59 = "\n";
	private static final byte[] block59Bytes = getBytes(block59);
	private static final String block60 = "\n";
	private static final byte[] block60Bytes = getBytes(block60);
	private static final String block61 = "\n";
	private static final byte[] block61Bytes = getBytes(block61);
	private static final String block62 = "\n";
	private static final byte[] block62Bytes = getBytes(block62);
	private static final String block63 = "\n";
	private static final byte[] block63Bytes = getBytes(block63);
	private static final String block64 = "\n";
	private static final byte[] block64Bytes = getBytes(block64);
	private static final String block65 = "\n";
	private static final byte[] block65Bytes = getBytes(block65);
	private static final String block66 = "\n";
	private static final byte[] block66Bytes = getBytes(block66);
	private static final String block67 = "\n";
	private static final byte[] block67Bytes = getBytes(block67);
	private static final String block68 = "\n";
	private static final byte[] block68Bytes = getBytes(block68);
	private static final String block69 = "\n";
	private static final byte[] block69Bytes = getBytes(block69);
	private static final String block70 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] block70Bytes = getBytes(block70);
	private static final String block71 = "\n";
	private static final byte[] block71Bytes = getBytes(block71);
	private static final String block72 = "\n";
	private static final byte[] block72Bytes = getBytes(block72);
	private static final String block73 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] block73Bytes = getBytes(block73);
	private static final String block74 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] block74Bytes = getBytes(block74);
	private static final String block75 = "\n\n<html ";
	private static final byte[] block75Bytes = getBytes(block75);
	private static final String block76 = " dir=\"RTL\" ";
	private static final byte[] block76Bytes = getBytes(block76);
	private static final String block77 = ">\n<head>\n<title>";
	private static final byte[] block77Bytes = getBytes(block77);
	private static final String block78 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] block78Bytes = getBytes(block78);
	private static final String block79 = "\">\n\n";
	private static final byte[] block79Bytes = getBytes(block79);
	private static final String block80 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] block80Bytes = getBytes(block80);
	private static final String block81 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] block81Bytes = getBytes(block81);
	private static final String block82 = "\n\n";
	private static final byte[] block82Bytes = getBytes(block82);
	private static final String block83 = "\n\n";
	private static final byte[] block83Bytes = getBytes(block83);
	private static final String block84 = "\n\n";
	private static final byte[] block84Bytes = getBytes(block84);
	private static final String block85 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] block85Bytes = getBytes(block85);
	private static final String block86 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] block86Bytes = getBytes(block86);
	private static final String block87 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block87Bytes = getBytes(block87);
	private static final String block88 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block88Bytes = getBytes(block88);
	private static final String block89 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] block89Bytes = getBytes(block89);
	private static final String block90 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] block90Bytes = getBytes(block90);
	private static final String block91 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block91Bytes = getBytes(block91);
	private static final String block92 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block92Bytes = getBytes(block92);
	private static final String block93 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] block93Bytes = getBytes(block93);
	private static final String block94 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] block94Bytes = getBytes(block94);
	private static final String block95 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] block95Bytes = getBytes(block95);
	private static final String block96 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] block96Bytes = getBytes(block96);
	private static final String block97 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] block97Bytes = getBytes(block97);
	private static final String block98 = "\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] block98Bytes = getBytes(block98);
	private static final String block99 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] block99Bytes = getBytes(block99);
	private static final String block100 = "', '";
	private static final byte[] block100Bytes = getBytes(block100);
	private static final String block101 = "');\n           }\n        }\n    }\n";
	private static final byte[] block101Bytes = getBytes(block101);
	private static final String block102 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] block102Bytes = getBytes(block102);
	private static final String block103 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] block103Bytes = getBytes(block103);
	private static final String block104 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] block104Bytes = getBytes(block104);
	private static final String block105 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] block105Bytes = getBytes(block105);
	private static final String block106 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] block106Bytes = getBytes(block106);
	private static final String block107 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] block107Bytes = getBytes(block107);
	private static final String block108 = ";\n\n</script>\n";
	private static final byte[] block108Bytes = getBytes(block108);
	private static final String block109 = "\n\n\n<script language=\"JavaScript\">\nfunction check_create_cat_form()\n{\n    var f = document.create_cat_form;\n     var s = checkText(f.ctg_name, '";
	private static final byte[] block109Bytes = getBytes(block109);
	private static final String block110 = "');\n    if (s == \"\")\n    {\n        return true;\n    }\n    else\n    {\n        showFormError(s);\n        return false;\n    }\n}\n</script>\n\n";
	private static final byte[] block110Bytes = getBytes(block110);
	private static final String block111 = "\n<p>\n";
	private static final byte[] block111Bytes = getBytes(block111);
	private static final String block112 = "\n";
	private static final byte[] block112Bytes = getBytes(block112);
	private static final String block113 = "\n";
	private static final byte[] block113Bytes = getBytes(block113);
	private static final String block114 = "\n";
	private static final byte[] block114Bytes = getBytes(block114);
	private static final String block115 = "\n";
	private static final byte[] block115Bytes = getBytes(block115);
	private static final String block116 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] block116Bytes = getBytes(block116);
	private static final String block117 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] block117Bytes = getBytes(block117);
	private static final String block118 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] block118Bytes = getBytes(block118);
	private static final String block119 = "\n\n</body>\n</html>\n";
	private static final byte[] block119Bytes = getBytes(block119);
	private static final String block120 = "\n";
	private static final byte[] block120Bytes = getBytes(block120);
	private static final String block121 = "\n";
	private static final byte[] block121Bytes = getBytes(block121);
	private static final String block122 = "\n";
	private static final byte[] block122Bytes = getBytes(block122);
	private static final String block123 = "\n";
	private static final byte[] block123Bytes = getBytes(block123);
	private static final String block124 = "\n";
	private static final byte[] block124Bytes = getBytes(block124);
	private static final String block125 = "\n";
	private static final byte[] block125Bytes = getBytes(block125);
	private static final String block126 = "\n";
	private static final byte[] block126Bytes = getBytes(block126);
	private static final String block127 = "\n";
	private static final byte[] block127Bytes = getBytes(block127);
	private static final String block128 = "\n";
	private static final byte[] block128Bytes = getBytes(block128);
	private static final String block129 = "\n";
	private static final byte[] block129Bytes = getBytes(block129);
	private static final String block130 = "\n";
	private static final byte[] block130Bytes = getBytes(block130);
	private static final String block131 = "\n\n";
	private static final byte[] block131Bytes = getBytes(block131);
	private static final String block132 = "\n";
	private static final byte[] block132Bytes = getBytes(block132);
	private static final String block133 = "\n";
	private static final byte[] block133Bytes = getBytes(block133);
	private static final String block134 = "\n";
	private static final byte[] block134Bytes = getBytes(block134);
	private static final String block135 = "\n";
	private static final byte[] block135Bytes = getBytes(block135);
}
