/*
 * Renders an administration page that lists up to four access-control sections, showing each one
 * only if the signed-in user may view it. _jspService takes the per-session AustinContext stored
 * under "ctx", or creates it, and sends users who are not logged in to the login page. Otherwise
 * it checks page privileges and writes the header, the session-timeout script and a breadcrumb,
 * then either the body or a warning, then the footer timing. Fixed markup is written through
 * _writeText, which prefers the byte arrays built by _getBytes. A finally block cleans the DB
 * context and stores the performance log, after which a pending forward, if any, is followed.
 */
package jsp_servlet._administration;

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
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Servlet for one page; _isStale and _staticIsStale tell the servlet container whether the page or
 * any of its included fragments has changed on disk.
 */
public final class __acg_parent extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


	 /**
	  * Page id behind every lookup in this class, including URL, page id string, title,
	  * privileges, activity log and performance keys. It is static and not final, so all requests
	  * and threads share one value.
	  */
	 static int subMenu = ResourceList.PAGE_OBJ_ACG_PARENT;

	// must be initialized before the block bytes below, since _getBytes may clear it
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Charset _getBytes uses to pre-encode every text block. The bytes match the response only
	 * when _hasEncodingChanged accepts the response's charset.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Casts the servlet context to a StaleChecker and asks about the page and then each of its
	 * five included fragments. It returns true at the first stale one, so later checks are
	 * skipped. Any new include needs a matching check here and in _staticIsStale.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker)
			getServletConfig().getServletContext();
		final long[] lastModified = null;
		long lastModCheck = 0;

		// The arguments after the path are fixed values. They must stay identical in
		// _staticIsStale, or the two methods would disagree.
		if (sci.isResourceStale("/administration/acg_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		// All five included fragments share one recorded value, which differs from the page's own.
		if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		// Reached only when none of the six resources was reported stale.
		return false;
	}

	/**
	 * Static form of _isStale that takes the checker directly, so it can be asked without an
	 * instance. It runs the same six checks with the same arguments.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
		final long[] lastModified = null;
		long lastModCheck = 0;

		if (sci.isResourceStale("/administration/acg_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * HTML comment header written first on every response, including the login redirect, where the
	 * later buffer clear discards it again.
	 */
	private static final String _wl_block0 ="<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Software 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Software.\n-->\n\n";	
	/**
	 * Each block String has a twin byte array built during class initialization. The array is null
	 * when encoding fails, and in that case the cleared flag makes _writeText print the String
	 * instead.
	 */
	private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);

	/**
	 * Many blocks from here hold only line breaks left between server-side sections. They are
	 * still written so the output keeps its line layout.
	 */
	private static final String _wl_block1 ="\n";
	private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);

	private static final String _wl_block2 ="\n";
	private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);

	private static final String _wl_block3 ="\n";
	private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);

	private static final String _wl_block4 ="\n";
	private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);

	private static final String _wl_block5 ="\n";
	private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 ="\n";
	private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);

	private static final String _wl_block7 ="\n";
	private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);

	private static final String _wl_block8 ="\n";
	private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);

	private static final String _wl_block9 ="\n";
	private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);

	private static final String _wl_block10 ="\n";
	private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);

	private static final String _wl_block11 ="\n\n";
	private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);

	private static final String _wl_block12 ="\n\n";
	private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);

	private static final String _wl_block13 ="\n\n\n";
	private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);

	/**
	 * This block opens the first html tag. The next block adds dir="RTL" only for bidi locales,
	 * and the one after closes the tag.
	 */
	private static final String _wl_block14 ="\n<html ";
	private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);

	private static final String _wl_block15 =" dir=\"RTL\" ";
	private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);

	private static final String _wl_block16 =">\n";
	private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);

	private static final String _wl_block17 ="\n";
	private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);

	private static final String _wl_block18 ="\n";
	private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);

	private static final String _wl_block19 ="\n\n";
	private static final byte[]  _wl_block19Bytes = _getBytes(_wl_block19);

	private static final String _wl_block20 ="\n";
	private static final byte[]  _wl_block20Bytes = _getBytes(_wl_block20);

	private static final String _wl_block21 ="\n";
	private static final byte[]  _wl_block21Bytes = _getBytes(_wl_block21);

	/**
	 * Second HTML comment header, written once the user is known to be logged in.
	 */
	private static final String _wl_block22 ="<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software.\n-->\n";
	private static final byte[]  _wl_block22Bytes = _getBytes(_wl_block22);

	private static final String _wl_block23 ="\n";
	private static final byte[]  _wl_block23Bytes = _getBytes(_wl_block23);

	private static final String _wl_block24 ="\n";
	private static final byte[]  _wl_block24Bytes = _getBytes(_wl_block24);

	private static final String _wl_block25 ="\n";
	private static final byte[]  _wl_block25Bytes = _getBytes(_wl_block25);

	private static final String _wl_block26 ="\n";
	private static final byte[]  _wl_block26Bytes = _getBytes(_wl_block26);

	private static final String _wl_block27 ="\n";
	private static final byte[]  _wl_block27Bytes = _getBytes(_wl_block27);

	private static final String _wl_block28 ="\n";
	private static final byte[]  _wl_block28Bytes = _getBytes(_wl_block28);

	private static final String _wl_block29 ="\n";
	private static final byte[]  _wl_block29Bytes = _getBytes(_wl_block29);

	private static final String _wl_block30 ="\n";
	private static final byte[]  _wl_block30Bytes = _getBytes(_wl_block30);

	private static final String _wl_block31 ="\n";
	private static final byte[]  _wl_block31Bytes = _getBytes(_wl_block31);

	private static final String _wl_block32 ="\n";
	private static final byte[]  _wl_block32Bytes = _getBytes(_wl_block32);

	private static final String _wl_block33 ="\n";
	private static final byte[]  _wl_block33Bytes = _getBytes(_wl_block33);

	private static final String _wl_block34 ="\n";
	private static final byte[]  _wl_block34Bytes = _getBytes(_wl_block34);

	private static final String _wl_block35 ="\n";
	private static final byte[]  _wl_block35Bytes = _getBytes(_wl_block35);

	private static final String _wl_block36 ="\n";
	private static final byte[]  _wl_block36Bytes = _getBytes(_wl_block36);

	/**
	 * Loads the shared script include used by the page tools before the popup script below.
	 */
	private static final String _wl_block37 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[]  _wl_block37Bytes = _getBytes(_wl_block37);

	private static final String _wl_block38 ="\n";
	private static final byte[]  _wl_block38Bytes = _getBytes(_wl_block38);

	private static final String _wl_block39 ="\n";
	private static final byte[]  _wl_block39Bytes = _getBytes(_wl_block39);

	/**
	 * Opens the select-popup script. It stops inside the attributes of the popup's td, so the
	 * optional GB18030 font style can be printed before the next block.
	 */
	private static final String _wl_block40 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[]  _wl_block40Bytes = _getBytes(_wl_block40);

	/**
	 * Finishes show(): it fills the popup with the selected option's text, shows it once at zero
	 * size to read scrollWidth, hides it, then shows it at that width next to the mouse position.
	 */
	private static final String _wl_block41 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[]  _wl_block41Bytes = _getBytes(_wl_block41);

	private static final String _wl_block42 ="\n\n<html ";
	private static final byte[]  _wl_block42Bytes = _getBytes(_wl_block42);

	private static final String _wl_block43 =" dir=\"RTL\" ";
	private static final byte[]  _wl_block43Bytes = _getBytes(_wl_block43);

	/**
	 * Opens the head and title. The title text is printed between this block and the next.
	 */
	private static final String _wl_block44 =">\n<head>\n<title>";
	private static final byte[]  _wl_block44Bytes = _getBytes(_wl_block44);

	/**
	 * Links the help and tab stylesheets and starts the charset meta tag, whose value is printed
	 * from Const.CHARSET_VALUE.
	 */
	private static final String _wl_block45 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[]  _wl_block45Bytes = _getBytes(_wl_block45);

	private static final String _wl_block46 ="\">\n\n";
	private static final byte[]  _wl_block46Bytes = _getBytes(_wl_block46);

	private static final String _wl_block47 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[]  _wl_block47Bytes = _getBytes(_wl_block47);

	/**
	 * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms.
	 */
	private static final String _wl_block48 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[]  _wl_block48Bytes = _getBytes(_wl_block48);

	private static final String _wl_block49 ="\n\n";
	private static final byte[]  _wl_block49Bytes = _getBytes(_wl_block49);

	private static final String _wl_block50 ="\n\n";
	private static final byte[]  _wl_block50Bytes = _getBytes(_wl_block50);

	private static final String _wl_block51 ="\n\n";
	private static final byte[]  _wl_block51Bytes = _getBytes(_wl_block51);

	/**
	 * The blocks from here to the coolbuttons include make up the session-timeout script. Each gap
	 * between them receives either the millisecond threshold or the localized timeout message
	 * worked out from max_inactive_interval.
	 */
	private static final String _wl_block52 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[]  _wl_block52Bytes = _getBytes(_wl_block52);

	private static final String _wl_block53 =")\n        {\n            if (window.confirm(\"";
	private static final byte[]  _wl_block53Bytes = _getBytes(_wl_block53);

	private static final String _wl_block54 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block54Bytes = _getBytes(_wl_block54);

	private static final String _wl_block55 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block55Bytes = _getBytes(_wl_block55);

	private static final String _wl_block56 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[]  _wl_block56Bytes = _getBytes(_wl_block56);

	/**
	 * Popup variant: it opens a small centered window and writes a form plus a confirm prompt into
	 * it, so the session can be refreshed from there.
	 */
	private static final String _wl_block57 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[]  _wl_block57Bytes = _getBytes(_wl_block57);

	private static final String _wl_block58 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block58Bytes = _getBytes(_wl_block58);

	private static final String _wl_block59 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block59Bytes = _getBytes(_wl_block59);

	/**
	 * Picks the path by browser: under IE4 a hidden iframe and form are written and polled;
	 * otherwise the popup variant is scheduled.
	 */
	private static final String _wl_block60 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block60Bytes = _getBytes(_wl_block60);

	private static final String _wl_block61 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block61Bytes = _getBytes(_wl_block61);

	private static final String _wl_block62 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[]  _wl_block62Bytes = _getBytes(_wl_block62);

	/**
	 * Closes the head, sets the toolbar button size, and opens a body that calls doInitialStuff()
	 * on load.
	 */
	private static final String _wl_block63 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[]  _wl_block63Bytes = _getBytes(_wl_block63);

	/**
	 * Declares the bookmark variables as empty strings. The next four blocks fill them only for
	 * pages that can be added or bookmarked.
	 */
	private static final String _wl_block64 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[]  _wl_block64Bytes = _getBytes(_wl_block64);

	private static final String _wl_block65 ="\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[]  _wl_block65Bytes = _getBytes(_wl_block65);

	/**
	 * Walks down the nested frames and, when a LastVisitedModule instance exists there, adds this
	 * page to it with its id and an escaped link.
	 */
	private static final String _wl_block66 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[]  _wl_block66Bytes = _getBytes(_wl_block66);

	private static final String _wl_block67 ="', '";
	private static final byte[]  _wl_block67Bytes = _getBytes(_wl_block67);

	private static final String _wl_block68 ="');\n           }\n        }\n    }\n";
	private static final byte[]  _wl_block68Bytes = _getBytes(_wl_block68);

	/**
	 * Writes the breadcrumb HTML into the parent window's path_of_active_page element when that
	 * element exists.
	 */
	private static final String _wl_block69 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[]  _wl_block69Bytes = _getBytes(_wl_block69);

	private static final String _wl_block70 ="\";\n    }\n}\n\n</script>\n\n";
	private static final byte[]  _wl_block70Bytes = _getBytes(_wl_block70);

	/**
	 * These blocks define SMARTRENDERER with two escaped localized messages, then the isBidiUser
	 * and ignoreLengthCheck flags.
	 */
	private static final String _wl_block71 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[]  _wl_block71Bytes = _getBytes(_wl_block71);

	private static final String _wl_block72 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[]  _wl_block72Bytes = _getBytes(_wl_block72);

	private static final String _wl_block73 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[]  _wl_block73Bytes = _getBytes(_wl_block73);

	/**
	 * The printed ignoreLengthCheck value is true only when Const.DEFAULT_LOCALE equals "ja_JP".
	 */
	private static final String _wl_block74 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[]  _wl_block74Bytes = _getBytes(_wl_block74);

	private static final String _wl_block75 =";\n\n</script>\n";
	private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);

	private static final String _wl_block76 ="\n";
	private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);

	private static final String _wl_block77 ="\n";
	private static final byte[]  _wl_block77Bytes = _getBytes(_wl_block77);

	private static final String _wl_block78 ="\n";
	private static final byte[]  _wl_block78Bytes = _getBytes(_wl_block78);

	private static final String _wl_block79 ="\n";
	private static final byte[]  _wl_block79Bytes = _getBytes(_wl_block79);

	private static final String _wl_block80 ="\n";
	private static final byte[]  _wl_block80Bytes = _getBytes(_wl_block80);

	private static final String _wl_block81 ="\n";
	private static final byte[]  _wl_block81Bytes = _getBytes(_wl_block81);

	private static final String _wl_block82 ="\n";
	private static final byte[]  _wl_block82Bytes = _getBytes(_wl_block82);

	private static final String _wl_block83 ="\n";
	private static final byte[]  _wl_block83Bytes = _getBytes(_wl_block83);

	private static final String _wl_block84 ="\n";
	private static final byte[]  _wl_block84Bytes = _getBytes(_wl_block84);

	private static final String _wl_block85 ="\n";
	private static final byte[]  _wl_block85Bytes = _getBytes(_wl_block85);

	private static final String _wl_block86 ="\n";
	private static final byte[]  _wl_block86Bytes = _getBytes(_wl_block86);

	private static final String _wl_block87 ="\n";
	private static final byte[]  _wl_block87Bytes = _getBytes(_wl_block87);

	private static final String _wl_block88 ="\n";
	private static final byte[]  _wl_block88Bytes = _getBytes(_wl_block88);

	private static final String _wl_block89 ="\n";
	private static final byte[]  _wl_block89Bytes = _getBytes(_wl_block89);

	private static final String _wl_block90 ="\n";
	private static final byte[]  _wl_block90Bytes = _getBytes(_wl_block90);

	private static final String _wl_block91 ="\n";
	private static final byte[]  _wl_block91Bytes = _getBytes(_wl_block91);

	private static final String _wl_block92 ="\n";
	private static final byte[]  _wl_block92Bytes = _getBytes(_wl_block92);

	private static final String _wl_block93 ="\n";
	private static final byte[]  _wl_block93Bytes = _getBytes(_wl_block93);

	private static final String _wl_block94 ="\n";
	private static final byte[]  _wl_block94Bytes = _getBytes(_wl_block94);

	private static final String _wl_block95 ="\n";
	private static final byte[]  _wl_block95Bytes = _getBytes(_wl_block95);

	private static final String _wl_block96 ="\n";
	private static final byte[]  _wl_block96Bytes = _getBytes(_wl_block96);

	private static final String _wl_block97 ="\n";
	private static final byte[]  _wl_block97Bytes = _getBytes(_wl_block97);

	private static final String _wl_block98 ="\n";
	private static final byte[]  _wl_block98Bytes = _getBytes(_wl_block98);

	private static final String _wl_block99 ="\n";
	private static final byte[]  _wl_block99Bytes = _getBytes(_wl_block99);

	private static final String _wl_block100 ="\n";
	private static final byte[]  _wl_block100Bytes = _getBytes(_wl_block100);

	private static final String _wl_block101 ="\n";
	private static final byte[]  _wl_block101Bytes = _getBytes(_wl_block101);

	private static final String _wl_block102 ="\n";
	private static final byte[]  _wl_block102Bytes = _getBytes(_wl_block102);

	/**
	 * Marks the start of the footer, written at the end of the body when the page is valid.
	 */
	private static final String _wl_block103 ="\n\n\n<!-- start footer -->\n\n";
	private static final byte[]  _wl_block103Bytes = _getBytes(_wl_block103);

	/**
	 * Client timing: it measures from initialTime to this point. The next block closes the script
	 * after the server timing line is printed.
	 */
	private static final String _wl_block104 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[]  _wl_block104Bytes = _getBytes(_wl_block104);

	private static final String _wl_block105 ="\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[]  _wl_block105Bytes = _getBytes(_wl_block105);

	/**
	 * Closes the body and html, followed by trailing line-break blocks.
	 */
	private static final String _wl_block106 ="\n\n</body>\n</html>\n";
	private static final byte[]  _wl_block106Bytes = _getBytes(_wl_block106);

	private static final String _wl_block107 ="\n";
	private static final byte[]  _wl_block107Bytes = _getBytes(_wl_block107);

	private static final String _wl_block108 ="\n";
	private static final byte[]  _wl_block108Bytes = _getBytes(_wl_block108);

	private static final String _wl_block109 ="\n";
	private static final byte[]  _wl_block109Bytes = _getBytes(_wl_block109);

	private static final String _wl_block110 ="\n";
	private static final byte[]  _wl_block110Bytes = _getBytes(_wl_block110);

	private static final String _wl_block111 ="\n";
	private static final byte[]  _wl_block111Bytes = _getBytes(_wl_block111);

	private static final String _wl_block112 ="\n";
	private static final byte[]  _wl_block112Bytes = _getBytes(_wl_block112);

	private static final String _wl_block113 ="\n";
	private static final byte[]  _wl_block113Bytes = _getBytes(_wl_block113);

	private static final String _wl_block114 ="\n";
	private static final byte[]  _wl_block114Bytes = _getBytes(_wl_block114);

	private static final String _wl_block115 ="\n";
	private static final byte[]  _wl_block115Bytes = _getBytes(_wl_block115);

	private static final String _wl_block116 ="\n";
	private static final byte[]  _wl_block116Bytes = _getBytes(_wl_block116);

	private static final String _wl_block117 ="\n";
	private static final byte[]  _wl_block117Bytes = _getBytes(_wl_block117);

	private static final String _wl_block118 ="\n\n";
	private static final byte[]  _wl_block118Bytes = _getBytes(_wl_block118);

	private static final String _wl_block119 ="\n";
	private static final byte[]  _wl_block119Bytes = _getBytes(_wl_block119);

	private static final String _wl_block120 ="\n";
	private static final byte[]  _wl_block120Bytes = _getBytes(_wl_block120);

	private static final String _wl_block121 ="\n";
	private static final byte[]  _wl_block121Bytes = _getBytes(_wl_block121);

	private static final String _wl_block122 ="\n";
	private static final byte[]  _wl_block122Bytes = _getBytes(_wl_block122);

	/**
	 * Writes one fixed block. The raw byte path casts out to ByteWriter and writes the pre-encoded
	 * bytes together with the text. The fallback prints the String, so the writer encodes it with
	 * the response's current charset.
	 */
	private static void _writeText(final javax.servlet.ServletResponse response, final javax.servlet.jsp.JspWriter out, final String text, final byte[] rawbytes) throws java.io.IOException {
		// Both tests are needed: the first ensures every byte array exists, and the second ensures
		// those ISO8859_1 bytes still fit the response charset.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
 			((weblogic.servlet.jsp.ByteWriter)out).write(rawbytes,text);
		} else {
			out.print(text);
		}
	}

	/**
	 * Returns false only for four charset names treated as compatible with the pre-encoded bytes.
	 * Any other value returns true, including a null charset, because every equals test is false
	 * for null.
	 */
	private static boolean _hasEncodingChanged(final javax.servlet.ServletResponse response) {

		final String charSet = response.getCharacterEncoding();

		// For example, "UTF-8" falls through to true, so _writeText prints the Strings instead of
		// writing raw bytes.
		if ("ISO-8859-1".equals(charSet) || "Cp1252".equals(charSet) || "ISO8859_1".equals(charSet) || "ASCII".equals(charSet)){
			return false;
		} else if ("ISO8859_1".equals(charSet)) {
			return false;
		} else {
  		return true;
		}

	}

	/**
	 * Encodes a block with _WL_ORIGINAL_ENCODING. On UnsupportedEncodingException it clears the
	 * shared flag and returns null. One failure therefore switches every block to the String path,
	 * not just this one.
	 */
	private static byte[] _getBytes(final String s) {
	
		try {
			return s.getBytes(_WL_ORIGINAL_ENCODING);

		} catch (java.io.UnsupportedEncodingException uee) {
			_WL_ENCODED_BYTES_OK = false;
		}
		return null;
	}



	/**
	 * Handles each request from start to finish. The outer catch routes any uncaught Throwable to
	 * the page-exception handler after popping nested body writers.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException	{
		javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// Session is enabled, with an 8192-character buffer and autoflush on. A later out.clear()
		// can only discard output that is still in this buffer.
		javax.servlet.jsp.PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Keeps the original writer so the outer catch can pop any pushed body writers back to it.
		javax.servlet.jsp.JspWriter _jspx_out = out;
		// Creates the session when it is missing, so session.getAttribute below always has a
		// session to read.
		HttpSession session = request.getSession(true);
		
		try {

			_writeText(response,out, _wl_block0,_wl_block0Bytes );
			_writeText(response,out, _wl_block1,_wl_block1Bytes );
			_writeText(response,out, _wl_block2,_wl_block2Bytes );

	// Double-checked lookup: it reads "ctx" without a lock, and only if it is null does it lock
	// the session, read again, and create and store a new context. Requests that lock the same
	// session object therefore end up sharing one context rather than each installing its own.
	AustinContext G_GLOBALS = (AustinContext) session.getAttribute("ctx");
	if (G_GLOBALS == null) {
		synchronized (session) {
			G_GLOBALS = (AustinContext) session.getAttribute("ctx");
			if (G_GLOBALS == null) {
				G_GLOBALS = new AustinContext();
				session.setAttribute("ctx", G_GLOBALS);
			}
		}
	}
			_writeText(response,out, _wl_block3,_wl_block3Bytes );
			_writeText(response,out, _wl_block4,_wl_block4Bytes );
			_writeText(response,out, _wl_block5,_wl_block5Bytes );
			_writeText(response,out, _wl_block6,_wl_block6Bytes );
			_writeText(response,out, _wl_block7,_wl_block7Bytes );
			_writeText(response,out, _wl_block8,_wl_block8Bytes );
			_writeText(response,out, _wl_block9,_wl_block9Bytes );
			_writeText(response,out, _wl_block10,_wl_block10Bytes );
			_writeText(response,out, _wl_block11,_wl_block11Bytes );

				// Sets the HTML response headers. This still works after some text has been
				// written because only short blocks sit in the buffer and nothing has been
				// flushed.
				HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			_writeText(response,out, _wl_block12,_wl_block12Bytes );
			_writeText(response,out, _wl_block13,_wl_block13Bytes );

	
	// Filled with the FuzaoRequest wrapper below. Every parameter read after that goes through the
	// wrapper, not the raw request.
	javax.servlet.http.HttpServletRequest _request = null;
	
			_writeText(response,out, _wl_block14,_wl_block14Bytes );

		// Decides the first html tag's dir from the locale as it stood before any locale parameter
		// on this request is applied.
		if (LocaleUtils.isBidiRegion(G_GLOBALS.getLocaleContext().getLocale())) {
			_writeText(response,out, _wl_block15,_wl_block15Bytes );

		}

			_writeText(response,out, _wl_block16,_wl_block16Bytes );

	
	// Fixed at 1 here. It gates the performance-profile link written in the finally block.
	int iIsOkToDisplayPopupPerfProfile = 1;

	_request = new FuzaoRequest(request);
	
	// The null default is what the login test below checks against.
	String sTrigoLogin = StringUtils.checkString(_request.getParameter("trigo_login"), null);

	if (null != sTrigoLogin) {
		// Runs before the validity check, so a request carrying trigo_login can become logged in
		// and go on to render on that same request.
		G_GLOBALS.initializeContextFromRequest(_request);
	} 
	
	//if user is not logged in
	if (!G_GLOBALS.getSecurityContext().isValid())
	{
		// Stays null unless the branch below stores the requested URL. Either way the value is
		// then set as the forward URL.
		String CUSTOM_QUERY = null;

		// keep the requested URL for the secure invoker page or a trigo_login request
		if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sTrigoLogin)
		{
			// Rebuilds the address as URI, "?" and the query string, for example
			// "/x.jsp?trigo_login=1".
			CUSTOM_QUERY =  _request.getRequestURI() +"?"+ _request.getQueryString();
		}

		// Saved in the GUI context so a later step can return the user to this address.
		G_GLOBALS.getGUIContext().setJSPForwardURL(CUSTOM_QUERY);

			_writeText(response,out, _wl_block17,_wl_block17Bytes );

		//clear the buffer to discard the JSP content generated so far and not interfere with the forwarded page
		out.clear();

		// Forwards to the login page URL and returns. The inner try has not started yet, so its
		// finally does not run: no perf dump, no DB cleanup and no thread unregistration, and
		// registerJSP has not been called either.
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(G_GLOBALS, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		return;
		
	} //user is logged in
	
	// Everything from here to the footer is covered by a catch that writes an error script and a
	// finally that cleans up the DB context, stores the performance log and unregisters the
	// thread.
	try
	{

		
				// Registers this page's URL with FuzaoThread. The matching unregisterThread call
				// is at the end of the finally block.
				FuzaoThread.registerJSP(G_GLOBALS.getPageURL(subMenu));

		//performance logging
		G_GLOBALS.getPerfLog().reset();
		// Resets the perf log before starting the whole-page span. The finally ends that span
		// using a label built the same way.
		G_GLOBALS.getPerfLog().begin("Page::" + G_GLOBALS.getPageURL(subMenu));



		// True only when the page is none of the exempt pages and the user lacks the
		// "<pageId>__view" action. For example, page id "ABC" checks "ABC__view". Because of
		// short-circuit evaluation, hasAccess is called only once the first two exemptions have
		// passed.
		boolean missingObjectAccessEntry = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
											&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
											&& !G_GLOBALS.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(G_GLOBALS.getPageId(subMenu)+"__view"))
											&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
											&& subMenu != ResourceList.PAGE_OBJ_RENDERER
											&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
											&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
											? true : false );
		// True when the page is flagged for Austin users only and the current context is not an
		// Austin one.
		boolean invalidAustinOnlyAccess = (G_GLOBALS.getPageAustinOnlyFlag(subMenu) && !G_GLOBALS.isAustin()? true : false);

		//online help pages are never marked invalid
		if ((missingObjectAccessEntry || invalidAustinOnlyAccess) && G_GLOBALS.getPageId(subMenu).indexOf("HELP_") != 0)
		{
			G_GLOBALS.setValid(false);
		}

		G_GLOBALS.getGUIContext().setCurrentSubMenu(subMenu);

		// Used only to choose the company id for the activity log entry.
		int iCompanyID = G_GLOBALS.getCompanyId();

			_writeText(response,out, _wl_block19,_wl_block19Bytes );
			_writeText(response,out, _wl_block20,_wl_block20Bytes );
			_writeText(response,out, _wl_block21,_wl_block21Bytes );
			_writeText(response,out, _wl_block22,_wl_block22Bytes );
			_writeText(response,out, _wl_block23,_wl_block23Bytes );
			_writeText(response,out, _wl_block24,_wl_block24Bytes );
			_writeText(response,out, _wl_block25,_wl_block25Bytes );
			_writeText(response,out, _wl_block26,_wl_block26Bytes );
			_writeText(response,out, _wl_block27,_wl_block27Bytes );
			_writeText(response,out, _wl_block28,_wl_block28Bytes );
			_writeText(response,out, _wl_block29,_wl_block29Bytes );
			_writeText(response,out, _wl_block30,_wl_block30Bytes );
			_writeText(response,out, _wl_block31,_wl_block31Bytes );
			_writeText(response,out, _wl_block32,_wl_block32Bytes );
			_writeText(response,out, _wl_block33,_wl_block33Bytes );
			_writeText(response,out, _wl_block34,_wl_block34Bytes );
			_writeText(response,out, _wl_block35,_wl_block35Bytes );
			_writeText(response,out, _wl_block36,_wl_block36Bytes );
			_writeText(response,out, _wl_block37,_wl_block37Bytes );
			_writeText(response,out, _wl_block38,_wl_block38Bytes );
			_writeText(response,out, _wl_block39,_wl_block39Bytes );

	// font style for the select popup when GB18030 is enabled
	String fontStyle = "";
	// Only the exact value "on" enables the special font. A missing key falls back to "off".
	if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
	{
		// Style attribute placed inside the popup td of show(), naming a GB18030-specific font
		// family.
		fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
	}

			_writeText(response,out, _wl_block40,_wl_block40Bytes );
						out.print( fontStyle);
			_writeText(response,out, _wl_block41,_wl_block41Bytes );

	//stopwatch this entire process.  Dump the result along with the page html output
	AustinTimer timer_process = new AustinTimer();

	//adjust the locale from the request parameter
	String lang     = "";
	String country = "";
	String var      = "";
	// Parses the "locale" parameter into up to three parts. "fr_CA" gives lang fr, country CA and
	// an empty variant. Empty and "null" values are ignored. StringTokenizer skips empty tokens,
	// so "_US" yields lang "US", and tokens after the third are dropped.
	String locale_string = _request.getParameter("locale");
	if (locale_string != null && !locale_string.equals("") && !locale_string.equals("null"))
	{
		StringTokenizer toks = new StringTokenizer(locale_string, "_");
		if (toks.hasMoreTokens())
		{
			lang = toks.nextToken();
			if (toks.hasMoreTokens())
			{
				country = toks.nextToken();
				if (toks.hasMoreTokens())
				{
					var = toks.nextToken();
				}
			}
		}
		// Stored in the session's locale context, so it also holds for later requests. The second
		// html tag's dir check below sees this new locale.
		G_GLOBALS.getLocaleContext().setLocale(new Locale(lang, country, var));
	}

	//if use activity logging feature is on
	if((G_GLOBALS.getSecurityContext().getLogFlag() & 1) == 1)
	{
		int userid = G_GLOBALS.getSecurityContext().getUserId();
		// Austin users are logged under the context's company id; others are logged under their
		// security context's company id.
		int uiCompanyId = (G_GLOBALS.isAustin()? iCompanyID : G_GLOBALS.getSecurityContext().getCompanyId());
		// Inserts one activity row per page view. An exception here skips the rest of the render
		// and goes to the error catch.
		GenSecLogUseractivityTable.insert(G_GLOBALS, new GenSecLogUseractivity(userid, uiCompanyId, subMenu , new Date()));
	}

			G_GLOBALS.getLocalContext().setPage(subMenu);



		// **********************
		// * render page header *
		// **********************
		G_GLOBALS.getPerfLog().begin("Page::Header::" + G_GLOBALS.getPageURL(subMenu));

		//display look
		if (null != _request.getParameter("display_look"))
		{
			// Rebuilds the look from the parameter before the stylesheet and bottom row are taken
			// from it later.
			G_GLOBALS.getGUIContext().buildLook(_request.getParameter("display_look"));
		}

			// Second html tag, with dir decided from the locale as possibly changed by the locale
			// parameter.
			_writeText(response,out, _wl_block42,_wl_block42Bytes );

		if (LocaleUtils.isBidiRegion(G_GLOBALS.getLocaleContext().getLocale())) {
			_writeText(response,out, _wl_block43,_wl_block43Bytes );

		}

			_writeText(response,out, _wl_block44,_wl_block44Bytes );

						// Prints the page title for subMenu inside the title element.
						out.print( Tools.displayTitle(G_GLOBALS, subMenu));
			_writeText(response,out, _wl_block45,_wl_block45Bytes );
						out.print( Const.CHARSET_VALUE );
			_writeText(response,out, _wl_block46,_wl_block46Bytes );
						out.print( UtilBean.getHeadFont() );
			_writeText(response,out, _wl_block47,_wl_block47Bytes );
			_writeText(response,out, _wl_block48,_wl_block48Bytes );
			_writeText(response,out, _wl_block49,_wl_block49Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().getStyleSheet() );
			_writeText(response,out, _wl_block50,_wl_block50Bytes );
						out.print( UtilBean.getAppFont(G_GLOBALS) );
			_writeText(response,out, _wl_block51,_wl_block51Bytes );

// Read as seconds, because the printed thresholds multiply it by 1000 for the script's millisecond
// timers. A missing or unparsable value gives 1800.
int iSessionTimeoutDefaultMillis = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// One sixth of the timeout: 1800 gives 300. The warning threshold printed below is (1800 - 300) *
// 1000 = 1500000 ms.
int timeout_length_1E1 = iSessionTimeoutDefaultMillis / 6;

			_writeText(response,out, _wl_block52,_wl_block52Bytes );
						// The script compares this value with the milliseconds since the last post
						// to decide whether to ask the user.
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block53,_wl_block53Bytes );
						// The message argument is whole minutes by integer division: 300/60 gives
						// "5", and 50/60 gives "0".
						out.print( G_GLOBALS.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{timeout_length_1E1/60+""}));
			_writeText(response,out, _wl_block54,_wl_block54Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block55,_wl_block55Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block56,_wl_block56Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block57,_wl_block57Bytes );
						out.print( G_GLOBALS.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{timeout_length_1E1/60+""}));
			_writeText(response,out, _wl_block58,_wl_block58Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block59,_wl_block59Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block60,_wl_block60Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block61,_wl_block61Bytes );
						out.print( (iSessionTimeoutDefaultMillis - timeout_length_1E1) * 1000 );
			_writeText(response,out, _wl_block62,_wl_block62Bytes );
						// Printed between the coolbuttons and dockbar script blocks, still inside
						// the head.
						out.print( UtilBean.getToolbarPos(G_GLOBALS) );
			_writeText(response,out, _wl_block63,_wl_block63Bytes );


	//current page link
	StringBuffer sbCurrentPageHTML = new StringBuffer();
	StringBuffer sbCurrentAddPageHTML = new StringBuffer();
	// Breadcrumb for the page's menu chain. Links are prepended for each parent, and the current
	// page's name stays bold at the far right.
	TopMenu2 current_menu = G_GLOBALS.getMenu(subMenu);
	StringBuffer sbHTML = sbCurrentAddPageHTML;
	// The color scheme comes from the current page's menu, before the loop moves current_menu up
	// the chain. Its separator image is used between crumbs.
	IColorScheme oColorScheme = G_GLOBALS.getGUIContext().getColorScheme(current_menu.getColorSchemeName());

	sbCurrentPageHTML.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	// At first sbHTML aliases sbCurrentAddPageHTML, so this unlinked cell for the current page
	// lands in that buffer.
	sbHTML.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	sbHTML.append("<b><font color='#111111'>");
	sbHTML.append(current_menu.getMainPageName(G_GLOBALS));
	sbHTML.append("</font></b></td>");

	// prepend a link for each parent menu up to the top
	while (current_menu.getParentMenu() != null)
	{
		current_menu = current_menu.getParentMenu();
		// The root menu shows its own name, and every other level shows its main page name.
		String sTitle = null == current_menu.getParentMenu() ? current_menu.getName() : current_menu.getMainPageName(G_GLOBALS);

		// The order matters: the finished crumbs are kept in sbHTML, a fresh buffer receives the
		// parent link and separator, and then the kept crumbs are appended. For root A, middle B
		// and current C, the result is A › B › C.
		sbHTML = sbCurrentAddPageHTML;
		sbCurrentAddPageHTML = new StringBuffer();

		sbCurrentAddPageHTML.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		sbCurrentAddPageHTML.append(G_GLOBALS.getPageURL(current_menu.getMainPageId()));
		sbCurrentAddPageHTML.append("'><b><font color='#111111'>");
		sbCurrentAddPageHTML.append(sTitle);
		sbCurrentAddPageHTML.append("</font></b></a></td>");
		sbCurrentAddPageHTML.append("<td valign='middle'>" + oColorScheme.getSeparatorImgTag(G_GLOBALS) + "</td>");
		sbCurrentAddPageHTML.append(sbHTML);
	}

	// Holds the complete chain after the loop; when the page has no parent it holds only the
	// current cell.
	sbCurrentPageHTML.append(sbCurrentAddPageHTML);
	sbCurrentPageHTML.append("</tr></table>");

			_writeText(response,out, _wl_block64,_wl_block64Bytes );
					
											// The bookmark script is filled in only when the page
											// can be added or bookmarked.
											if(G_GLOBALS.getPageAddFlag(subMenu) || G_GLOBALS.getPageBookmarkableFlag(subMenu))
											{
			_writeText(response,out, _wl_block65,_wl_block65Bytes );
						out.print( G_GLOBALS.getPageId(subMenu) );
			_writeText(response,out, _wl_block66,_wl_block66Bytes );
						out.print( subMenu );
			_writeText(response,out, _wl_block67,_wl_block67Bytes );
						// Escaped because the link HTML goes inside a single-quoted string in the
						// addLink call.
						out.print( StringUtils.escapeForJS("<a class=popupMenu target=rightframe href=\"" + G_GLOBALS.getPageURL(subMenu) + "\">"
									   + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
									   + G_GLOBALS.getPageTitle(subMenu) + "</td></a>"));
			_writeText(response,out, _wl_block68,_wl_block68Bytes );
					}
			_writeText(response,out, _wl_block69,_wl_block69Bytes );
						out.print( sbCurrentPageHTML.toString() );
			_writeText(response,out, _wl_block70,_wl_block70Bytes );

			// Carry both the numeric page id and its string id in the output.
			out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
			out.println("<input type=hidden name=pageStr value='" + G_GLOBALS.getPageId(subMenu) + "'>");


			// Closes the header span opened before the look was built.
			G_GLOBALS.getPerfLog().end("Page::Header::" + G_GLOBALS.getPageURL(subMenu));

		
		// **********************
		// * render results     *
		// **********************
		G_GLOBALS.getPerfLog().begin("Page::Body::"+G_GLOBALS.getPageURL(subMenu));
		


		// The invalid branch prints a warning paragraph instead of the sections. It then resets
		// valid to true so the flag does not carry over to the next page.
		if(!G_GLOBALS.isValid())
		{



			out.println(G_GLOBALS.getGUIContext().getLook().startParagraph(subMenu, G_GLOBALS.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println((new StringBuilder()).append(G_GLOBALS.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
			out.println(G_GLOBALS.getGUIContext().getLook().endParagraph());
			G_GLOBALS.setValid(true);


		} else {


			// Valid branch: it defines the client renderer messages and flags, then the sections
			// the user may view.
			_writeText(response,out, _wl_block71,_wl_block71Bytes );
						out.print( StringUtils.escapeForJS(G_GLOBALS.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
			_writeText(response,out, _wl_block72,_wl_block72Bytes );
						out.print( StringUtils.escapeForJS(G_GLOBALS.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
			_writeText(response,out, _wl_block73,_wl_block73Bytes );
						out.print( LocaleUtils.isBidiRegion(G_GLOBALS.getLocaleContext().getLocale())? "true" : "false" );
			_writeText(response,out, _wl_block74,_wl_block74Bytes );
						out.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" );
			_writeText(response,out, _wl_block75,_wl_block75Bytes );

	// Built from the wrapped request and printed as the back table after the sections.
	BackLink oBack = new BackLink(_request);

			_writeText(response,out, _wl_block76,_wl_block76Bytes );
			_writeText(response,out, _wl_block77,_wl_block77Bytes );
			_writeText(response,out, _wl_block78,_wl_block78Bytes );
			_writeText(response,out, _wl_block79,_wl_block79Bytes );
			_writeText(response,out, _wl_block80,_wl_block80Bytes );
			_writeText(response,out, _wl_block81,_wl_block81Bytes );
			_writeText(response,out, _wl_block82,_wl_block82Bytes );
 // Each of the four sections is written only if the user has that page's __view action, always in
 // this order. A user with none of them sees only the back table.
 if(G_GLOBALS.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP__view)) { 
			_writeText(response,out, _wl_block83,_wl_block83Bytes );
						// Each section opens a paragraph from the look using the section's page
						// id, title and the request, then prints the page description and ends the
						// paragraph.
						out.print( G_GLOBALS.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP, G_GLOBALS.getPageTitle(ResourceList.PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP),ResourceList.PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP,_request) );
						out.print( G_GLOBALS.getPageDescription(ResourceList.PAGE_OBJ_MAP_OBJECT_TO_ACCESS_CONTROL_GROUP) );
			_writeText(response,out, _wl_block84,_wl_block84Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().endParagraph() );
			_writeText(response,out, _wl_block85,_wl_block85Bytes );
 } 
			_writeText(response,out, _wl_block86,_wl_block86Bytes );
 if(G_GLOBALS.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE__view)) { 
			_writeText(response,out, _wl_block87,_wl_block87Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE, G_GLOBALS.getPageTitle(ResourceList.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE),ResourceList.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE,_request) );
						out.print( G_GLOBALS.getPageDescription(ResourceList.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE) );
			_writeText(response,out, _wl_block88,_wl_block88Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().endParagraph() );
			_writeText(response,out, _wl_block89,_wl_block89Bytes );
 } 
			_writeText(response,out, _wl_block90,_wl_block90Bytes );
 if(G_GLOBALS.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view)) { 
			_writeText(response,out, _wl_block91,_wl_block91Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP, G_GLOBALS.getPageTitle(ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP),ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP,_request) );
						out.print( G_GLOBALS.getPageDescription(ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP) );
			_writeText(response,out, _wl_block92,_wl_block92Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().endParagraph() );
			_writeText(response,out, _wl_block93,_wl_block93Bytes );
 } 
			_writeText(response,out, _wl_block94,_wl_block94Bytes );
 if(G_GLOBALS.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS__view)) { 
			_writeText(response,out, _wl_block95,_wl_block95Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS, G_GLOBALS.getPageTitle(ResourceList.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS),ResourceList.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS,_request) );
						out.print( G_GLOBALS.getPageDescription(ResourceList.PAGE_OBJ_EDIT_SYSTEM_WIDE_ACCESS) );
			_writeText(response,out, _wl_block96,_wl_block96Bytes );
						out.print( G_GLOBALS.getGUIContext().getLook().endParagraph() );
			_writeText(response,out, _wl_block97,_wl_block97Bytes );
 } 
			_writeText(response,out, _wl_block98,_wl_block98Bytes );
						// Back table printed after all the sections.
						out.print( oBack.displayBackTable(G_GLOBALS) );
			_writeText(response,out, _wl_block99,_wl_block99Bytes );
			_writeText(response,out, _wl_block100,_wl_block100Bytes );
			_writeText(response,out, _wl_block101,_wl_block101Bytes );
			_writeText(response,out, _wl_block102,_wl_block102Bytes );
			_writeText(response,out, _wl_block103,_wl_block103Bytes );

		}

						
		// Ends the body span on both the warning and the sections branch.
		G_GLOBALS.getPerfLog().end("Page::Body::"+G_GLOBALS.getPageURL(subMenu));
		

			_writeText(response,out, _wl_block104,_wl_block104Bytes );
			
	// Any failure in stop, println or update is only printed, so the footer still finishes.
	try
	{
		timer_process.stop();
		// Adds a server time line to the client script's sPerformance string.
		out.println("sPerformance += \"[Server (ms): "+timer_process.getDiff()+"]\";");
		// Records this page's server time under its page id.
		AustinPerformance.update(subMenu, timer_process.getDiff());
	}
	catch(Throwable t) { t.printStackTrace(); }

			_writeText(response,out, _wl_block105,_wl_block105Bytes );
		
// Bottom row from the look, placed after the timing script and before the closing body and html
// blocks.
out.println(G_GLOBALS.getGUIContext().getLook().displayBottomRow(subMenu));

			_writeText(response,out, _wl_block106,_wl_block106Bytes );
			_writeText(response,out, _wl_block107,_wl_block107Bytes );
			_writeText(response,out, _wl_block108,_wl_block108Bytes );
			_writeText(response,out, _wl_block109,_wl_block109Bytes );
			_writeText(response,out, _wl_block110,_wl_block110Bytes );
			_writeText(response,out, _wl_block111,_wl_block111Bytes );
			_writeText(response,out, _wl_block112,_wl_block112Bytes );
			_writeText(response,out, _wl_block113,_wl_block113Bytes );
			_writeText(response,out, _wl_block114,_wl_block114Bytes );
			_writeText(response,out, _wl_block115,_wl_block115Bytes );
			_writeText(response,out, _wl_block116,_wl_block116Bytes );
			_writeText(response,out, _wl_block117,_wl_block117Bytes );
			_writeText(response,out, _wl_block118,_wl_block118Bytes );
			_writeText(response,out, _wl_block119,_wl_block119Bytes );


	}
	catch(Throwable t)
	{


// Empty when the user has no locale setting, which gives "?locale=" in the redirect.
String language = StringUtils.checkString(G_GLOBALS.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
// Default error output: a script that sends the top window to the static error page, for example
// "...?locale=de_DE".
String sNoPrivID = "<script language=\"JavaScript\">\n"+
			   "top.document.location.href = \"" + Tools.getURL(G_GLOBALS, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + language + "\"" + "\n"+
			   "</script>\n";


		//eat the exception
		try
		{
			// Only Throwables other than AustinException are logged with their stack trace.
			if(!(t instanceof AustinException))
				Logger.getLogger("jsp.footer").error("Not an AustinException", t);

// The stack trace is shown only when configured to be visible
					if("true".equals(Configuration.getValue("exception_visible", "")) && (G_GLOBALS.isAustin()))
				{
					CharArrayWriter cr = new CharArrayWriter(1000);
					PrintWriter pr = new PrintWriter(cr);
					t.printStackTrace(pr);
					sNoPrivID = UtilBean.showError(G_GLOBALS, cr.toString());
					pr.close();
				}
		} catch(Throwable throw_away) {} finally {
			// Printed from the finally, so either the redirect or the error display is always
			// written even if logging throws.
			out.println(sNoPrivID);
		}
	} //catch
	finally {
		try
		{
			// Cleans the DB context before the perf writes. They run in their own transaction,
			// which is committed or rolled back, and the context is cleaned again afterwards.
			G_GLOBALS.getDBContext().cleanUp();
			
			G_GLOBALS.getPerfLog().end("Page::" + G_GLOBALS.getPageURL(subMenu));

			//try to write to performance logs
			G_GLOBALS.getDBContext().useTransaction();
			// The dump returns the id used in the profile link below.
			int perfLogId = G_GLOBALS.getPerfLog().dump();

			//display perf profile popup
			try
			{	
				// The profile link is shown only when PERF_POPUP is present in the session and the
				// display flag is still 1.
				if ( (G_GLOBALS.getSessionContext().getFromSession("PERF_POPUP") != null)
							&& iIsOkToDisplayPopupPerfProfile == 1) {


					// For example, id 42 gives the analysis page URL plus "?profile_id=42".
					String sURL = Tools.getURL(G_GLOBALS, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfLogId;

					String oAttr = "onClick=\"openTrigoPopupWin('" + sURL + "'); return false;\"";

					String sLink = UtilBean.getSubmitButtonJS(G_GLOBALS,("<b><u> Page Profile </u></b>"), oAttr,false,null);

					out.println(UtilBean.showResult(G_GLOBALS,"Profile info for " + perfLogId + " ready at " + sLink));
				}
			}
			catch (Throwable t2)
			{
				Logger.getLogger("jsp.footer").error("Could not display popup", t2);
			}			
			// The commit still runs when the popup link fails, since that failure is caught and
			// logged separately.
			G_GLOBALS.getDBContext().commit();
		} //try
		catch(Throwable t)
		{
			// A failure anywhere in the perf block rolls back the transaction and is logged.
			G_GLOBALS.getDBContext().rollback();
			t.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", t);
		} //catch (Throwable)
		finally
		{
			G_GLOBALS.getDBContext().cleanUp();
		}

		// Pairs with registerJSP. It runs after the perf transaction finishes, whether that
		// transaction committed or rolled back.
		FuzaoThread.unregisterThread();

	} //finally



				
	// Runs after the finally, once the page is done, whenever the GUI context reports a pending
	// forward.
	if ((null != G_GLOBALS && null != G_GLOBALS.getGUIContext()) && G_GLOBALS.getGUIContext().isJSPForwardSet()) {
		//get optional parameters to pass to JSP we intend to forward to
		StringBuffer strbufForwardQuery = new StringBuffer("");
		int idx = 0;
		HashMap hmJSPForwardParams = G_GLOBALS.getGUIContext().getJSPForwardParams();
		
		if (null != hmJSPForwardParams && hmJSPForwardParams.size() > 0) {
			// Builds "?a=1&b=2" from the parameters. The first entry gets "?" and the rest get
			// "&", in HashMap iteration order.
			for (Map.Entry entry : (Set<Map.Entry>) hmJSPForwardParams.entrySet()) {
				String paramName = (String)entry.getKey();
				String paramValue = (String)entry.getValue();
				if (idx == 0)
					strbufForwardQuery.append("?");
				else
					strbufForwardQuery.append("&");
				strbufForwardQuery.append(paramName);
				strbufForwardQuery.append("=");
				strbufForwardQuery.append(paramValue);
				idx++;
			}
		}
		
		// the UTF-8 bytes of the query are carried as ISO8859-1 characters
		String FWD_PAGE = G_GLOBALS.getGUIContext().getJSPForwardURL() + (new String(strbufForwardQuery.toString().getBytes("UTF-8"), "ISO8859-1"));
		
		// Cleared before forwarding so the next request does not forward again.
		G_GLOBALS.getGUIContext().setJSPForwardURL(null);
		
		//clear the buffer to discard the JSP content generated so far and not interfere with the forwarded page
		out.clear();
		// Forwards with the page output discarded by the clear above, then returns so the trailing
		// blocks are not written.
		pageContext.forward(FWD_PAGE);
		return;
	}


			// Trailing line-break blocks, written only when no forward happened.
			_writeText(response,out, _wl_block120,_wl_block120Bytes );
			_writeText(response,out, _wl_block121,_wl_block121Bytes );
			_writeText(response,out, _wl_block122,_wl_block122Bytes );

		} catch (Throwable t) {
			// Pops any nested body writers until out is the page's own writer again, so the
			// exception handler writes to the right stream.
			while (out != null && out!=_jspx_out) {
			out = pageContext.popBody();
			}
			((PageContextImpl)pageContext).handlePageException(t);
		}
	}
}
