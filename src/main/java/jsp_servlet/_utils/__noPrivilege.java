/*
 * Renders the page that tells a user they lack the privilege to view a requested page, served as
 * the servlet for /utils/noPrivilege.jsp. _jspService drives everything: it gets or creates the
 * per-session AustinContext and forwards to the login page when the security context is invalid.
 * Otherwise it streams fixed HTML and script blocks through writeText, mixed with values from the
 * context such as the title, charset, session timeout and breadcrumb path, and then a warning
 * paragraph. Each fixed block is held twice, as a String and as bytes from getBytes, and writeText
 * uses the bytes only while encodedBytesOk is set and the response encoding is compatible. Its
 * finally steps close the performance log, commit or roll back the database context and unregister
 * the thread. After that, any forward URL stored in the GUI context is followed before the last
 * blocks are written.
 */
package jsp_servlet._utils;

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

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 *	   Page shown when the user has no privilege to access the requested page.
 */
public final class __noPrivilege extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Sub Menu variable.
	 */
	 static int subMenu = ResourceList.PAGE_OBJ_NO_PRIVILEGE;

	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/noPrivilege.jsp#1 $";
	static final String cvsTagName = "$Name$";

	
	/**
	 * Returns true as soon as the servlet context, used as a StaleChecker, reports any of the six
	 * resources stale: the page itself or one of its five included fragments. It returns false
	 * only when all six pass. Every check uses the same fixed timestamp argument, so a single
	 * changed fragment marks the whole page stale.
	 */
	public boolean _isStale() {
		// The servlet context is cast directly, so this relies on the container's context
		// implementing StaleChecker; any other context type throws ClassCastException here.
		weblogic.servlet.jsp.StaleChecker stChecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		java.io.File lastModifyFile = null;
		long lastModifyTime = 0L;
		if ( stChecker.isResourceStale("/utils/noPrivilege.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	
	/**
	 * Static counterpart of _isStale that takes the checker as an argument, so the same six checks
	 * can run without a servlet instance. The resource list and arguments must stay identical to
	 * those in _isStale, or the two methods can give different answers.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stChecker) {
		java.io.File lastModifyFile = null;
		long lastModifyTime = 0L;
		if ( stChecker.isResourceStale("/utils/noPrivilege.jsp", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		if ( stChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}

		return false;
	}

	/**
	 * Writes one fixed text block. The byte path hands both the pre-encoded array and the String
	 * to ByteWriter.write, so out must really be a ByteWriter there. Otherwise the String is
	 * printed and the writer encodes it. Example: with response encoding ISO-8859-1 and every
	 * getBytes call having succeeded, the bytes are written; with UTF-8, hasEncodingChanged
	 * returns true and out.print is used.
	 */
	private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] ba)
			throws java.io.IOException {
		// encodedBytesOk is false if any byte array could not be built. An encoding outside the
		// accepted names means ISO8859_1 bytes could differ from what the response encoding would
		// produce. Either condition forces the String path.
		if (encodedBytesOk && !hasEncodingChanged(response)) {
			((weblogic.servlet.jsp.ByteWriter) out).write(ba, text);
			return;
		}
		out.print(text);
	}

	/**
	 * Returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name
	 * gives true, and so does a null from getCharacterEncoding, because calling equals on the
	 * literals never throws for a null argument.
	 */
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
		String currentEncoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(currentEncoding) || "Cp1252".equals(currentEncoding)
				|| "ISO8859_1".equals(currentEncoding) || "ASCII".equals(currentEncoding)) {
			return false;
		}
		if ("ISO8859_1".equals(currentEncoding)) {
			return false;
		}
		return true;
	}

	/**
	 * Shared by all requests. It starts true, and getBytes clears it for good after an encoding
	 * failure. It must be declared before the byte-array fields, because static initializers run
	 * in textual order and a later declaration would reset it to true after getBytes had cleared
	 * it.
	 */
	private static boolean encodedBytesOk = true;
	private static final String originalEncoding = "ISO8859_1";
	/**
	 * Encodes a text block once, at class load, with the ISO8859_1 charset name. On
	 * UnsupportedEncodingException it returns null and clears encodedBytesOk, so writeText never
	 * takes the byte path and never touches the null arrays.
	 */
	private static byte[] getBytes(String str) {
		byte[] bytes = null;
		try {
			bytes = str.getBytes(originalEncoding);
		} catch (java.io.UnsupportedEncodingException uee) {
			encodedBytesOk = false;
		}
		return bytes;
	}

	/**
	 * Fixed page text is kept as numbered pairs: a String, and a byte array built from the same
	 * literal. _jspService emits the pairs in order through writeText, so a String and its Bytes
	 * twin must always be changed together; if they differ, the output depends on which path
	 * writeText takes.
	 */
	private static final String textBlock0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";

	private static final byte[] textBlock0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n");

	private static final String textBlock1 ="\n";

	private static final byte[] textBlock1Bytes = getBytes("\n");

	private static final String textBlock2 ="\n\n";

	private static final byte[] textBlock2Bytes = getBytes("\n\n");

	private static final String textBlock3 ="\n";

	private static final byte[] textBlock3Bytes = getBytes("\n");

	private static final String textBlock4 ="\n\n";

	private static final byte[] textBlock4Bytes = getBytes("\n\n");

	private static final String textBlock5 ="\n";

	private static final byte[] textBlock5Bytes = getBytes("\n");

	private static final String textBlock6 ="\n";

	private static final byte[] textBlock6Bytes = getBytes("\n");

	private static final String textBlock7 ="\n";

	private static final byte[] textBlock7Bytes = getBytes("\n");

	private static final String textBlock8 ="\n";

	private static final byte[] textBlock8Bytes = getBytes("\n");

	private static final String textBlock9 ="\n";

	private static final byte[] textBlock9Bytes = getBytes("\n");

	private static final String textBlock10 ="\n";

	private static final byte[] textBlock10Bytes = getBytes("\n");

	private static final String textBlock11 ="\n";

	private static final byte[] textBlock11Bytes = getBytes("\n");

	private static final String textBlock12 ="\n";

	private static final byte[] textBlock12Bytes = getBytes("\n");

	private static final String textBlock13 ="\n\n";

	private static final byte[] textBlock13Bytes = getBytes("\n\n");

	private static final String textBlock14 ="\n\n";

	private static final byte[] textBlock14Bytes = getBytes("\n\n");

	private static final String textBlock15 ="\n\n\n";

	private static final byte[] textBlock15Bytes = getBytes("\n\n\n");

	private static final String textBlock16 ="\n<html ";

	private static final byte[] textBlock16Bytes = getBytes("\n<html ");

	/**
	 * Right-to-left attribute; it is written into the first opening html tag only when the context
	 * locale is a bidi region.
	 */
	private static final String textBlock17 =" dir=\"RTL\" ";

	private static final byte[] textBlock17Bytes = getBytes(" dir=\"RTL\" ");

	private static final String textBlock18 =">\n";

	private static final byte[] textBlock18Bytes = getBytes(">\n");

	private static final String textBlock19 ="\n";

	private static final byte[] textBlock19Bytes = getBytes("\n");

	private static final String textBlock20 ="\n";

	private static final byte[] textBlock20Bytes = getBytes("\n");

	private static final String textBlock21 ="\n\n";

	private static final byte[] textBlock21Bytes = getBytes("\n\n");

	private static final String textBlock22 ="\n";

	private static final byte[] textBlock22Bytes = getBytes("\n");

	private static final String textBlock23 ="\n";

	private static final byte[] textBlock23Bytes = getBytes("\n");

	private static final String textBlock24 ="<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";

	private static final byte[] textBlock24Bytes = getBytes("<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n");

	private static final String textBlock25 ="\n";

	private static final byte[] textBlock25Bytes = getBytes("\n");

	private static final String textBlock26 ="\n";

	private static final byte[] textBlock26Bytes = getBytes("\n");

	private static final String textBlock27 ="\n";

	private static final byte[] textBlock27Bytes = getBytes("\n");

	private static final String textBlock28 ="\n";

	private static final byte[] textBlock28Bytes = getBytes("\n");

	private static final String textBlock29 ="\n";

	private static final byte[] textBlock29Bytes = getBytes("\n");

	private static final String textBlock30 ="\n";

	private static final byte[] textBlock30Bytes = getBytes("\n");

	private static final String textBlock31 ="\n";

	private static final byte[] textBlock31Bytes = getBytes("\n");

	private static final String textBlock32 ="\n";

	private static final byte[] textBlock32Bytes = getBytes("\n");

	private static final String textBlock33 ="\n";

	private static final byte[] textBlock33Bytes = getBytes("\n");

	private static final String textBlock34 ="\n";

	private static final byte[] textBlock34Bytes = getBytes("\n");

	private static final String textBlock35 ="\n";

	private static final byte[] textBlock35Bytes = getBytes("\n");

	private static final String textBlock36 ="\n";

	private static final byte[] textBlock36Bytes = getBytes("\n");

	private static final String textBlock37 ="\n";

	private static final byte[] textBlock37Bytes = getBytes("\n");

	private static final String textBlock38 ="\n";

	private static final byte[] textBlock38Bytes = getBytes("\n");

	private static final String textBlock39 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

	private static final byte[] textBlock39Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

	private static final String textBlock40 ="\n";

	private static final byte[] textBlock40Bytes = getBytes("\n");

	private static final String textBlock41 ="\n";

	private static final byte[] textBlock41Bytes = getBytes("\n");

	/**
	 * Opens the script that defines the show popup and stops inside an open td tag. The optional
	 * fontSize style printed between this block and textBlock43 therefore lands among that tag's
	 * attributes.
	 */
	private static final String textBlock42 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

	private static final byte[] textBlock42Bytes = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");

	private static final String textBlock43 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

	private static final byte[] textBlock43Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

	private static final String textBlock44 ="\n\n<html ";

	private static final byte[] textBlock44Bytes = getBytes("\n\n<html ");

	private static final String textBlock45 =" dir=\"RTL\" ";

	private static final byte[] textBlock45Bytes = getBytes(" dir=\"RTL\" ");

	private static final String textBlock46 =">\n<head>\n<title>";

	private static final byte[] textBlock46Bytes = getBytes(">\n<head>\n<title>");

	private static final String textBlock47 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

	private static final byte[] textBlock47Bytes = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

	private static final String textBlock48 ="\">\n\n";

	private static final byte[] textBlock48Bytes = getBytes("\">\n\n");

	private static final String textBlock49 ="\n<script src=\"/js/tools.js\"></script>\n\n";

	private static final byte[] textBlock49Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

	private static final String textBlock50 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

	private static final byte[] textBlock50Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

	private static final String textBlock51 ="\n\n";

	private static final byte[] textBlock51Bytes = getBytes("\n\n");

	private static final String textBlock52 ="\n\n";

	private static final byte[] textBlock52Bytes = getBytes("\n\n");

	private static final String textBlock53 ="\n\n";

	private static final byte[] textBlock53Bytes = getBytes("\n\n");

	/**
	 * The session-timeout script pieces run from here through textBlock64. Each piece ends where
	 * _jspService prints either a millisecond delay or the localized time-out message, so the
	 * blocks only form valid script when written in order with those values between them.
	 */
	private static final String textBlock54 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private static final byte[] textBlock54Bytes = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

	private static final String textBlock55 =")\n        {\n            if (window.confirm(\"";

	private static final byte[] textBlock55Bytes = getBytes(")\n        {\n            if (window.confirm(\"");

	private static final String textBlock56 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte[] textBlock56Bytes = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");

	private static final String textBlock57 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte[] textBlock57Bytes = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");

	/**
	 * Starts with a minus sign, so the delay printed just before it and this text together form
	 * delay-timeSinceLastPost, which reschedules the check for the time still remaining.
	 */
	private static final String textBlock58 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private static final byte[] textBlock58Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

	private static final String textBlock59 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

	private static final byte[] textBlock59Bytes = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");

	private static final String textBlock60 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte[] textBlock60Bytes = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");

	private static final String textBlock61 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte[] textBlock61Bytes = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");

	private static final String textBlock62 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte[] textBlock62Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");

	private static final String textBlock63 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte[] textBlock63Bytes = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

	private static final String textBlock64 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

	private static final byte[] textBlock64Bytes = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");

	private static final String textBlock65 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

	private static final byte[] textBlock65Bytes = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

	private static final String textBlock66 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

	private static final byte[] textBlock66Bytes = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

	private static final String textBlock67 ="\n   page_bookmark_mylinks_submenu_id = '";

	private static final byte[] textBlock67Bytes = getBytes("\n   page_bookmark_mylinks_submenu_id = '");

	private static final String textBlock68 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

	private static final byte[] textBlock68Bytes = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");

	private static final String textBlock69 ="', '";

	private static final byte[] textBlock69Bytes = getBytes("', '");

	private static final String textBlock70 ="');\n           }\n        }\n    }\n";

	private static final byte[] textBlock70Bytes = getBytes("');\n           }\n        }\n    }\n");

	private static final String textBlock71 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

	private static final byte[] textBlock71Bytes = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");

	private static final String textBlock72 ="\";\n    }\n}\n\n</script>\n\n";

	private static final byte[] textBlock72Bytes = getBytes("\";\n    }\n}\n\n</script>\n\n");

	private static final String textBlock73 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

	private static final byte[] textBlock73Bytes = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");

	private static final String textBlock74 ="\";\n  this.ITEM_MODIFIED_JS = \"";

	private static final byte[] textBlock74Bytes = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");

	/**
	 * Ends at "isBidiUser = " so that the printed true or false completes the JavaScript
	 * assignment; textBlock76 likewise ends at "ignoreLengthCheck = ".
	 */
	private static final String textBlock75 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

	private static final byte[] textBlock75Bytes = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

	private static final String textBlock76 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

	private static final byte[] textBlock76Bytes = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");

	private static final String textBlock77 =";\n\n</script>\n";

	private static final byte[] textBlock77Bytes = getBytes(";\n\n</script>\n");

	private static final String textBlock78 ="\n";

	private static final byte[] textBlock78Bytes = getBytes("\n");

	/**
	 * Fixed English notice printed in the valid branch of the body; the invalid branch prints a
	 * localized message instead.
	 */
	private static final String textBlock79 ="\nYou do not have privilege to access this page.<br>\n";

	private static final byte[] textBlock79Bytes = getBytes("\nYou do not have privilege to access this page.<br>\n");

	private static final String textBlock80 ="\n";

	private static final byte[] textBlock80Bytes = getBytes("\n");

	private static final String textBlock81 ="\n";

	private static final byte[] textBlock81Bytes = getBytes("\n");

	private static final String textBlock82 ="\n";

	private static final byte[] textBlock82Bytes = getBytes("\n");

	private static final String textBlock83 ="\n";

	private static final byte[] textBlock83Bytes = getBytes("\n");

	private static final String textBlock84 ="\n\n\n<!-- start footer -->\n\n";

	private static final byte[] textBlock84Bytes = getBytes("\n\n\n<!-- start footer -->\n\n");

	/**
	 * Client timing script: it computes the client time into sPerformance and leaves the script
	 * open, so the server-time line can be appended before textBlock86 closes it.
	 */
	private static final String textBlock85 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

	private static final byte[] textBlock85Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");

	private static final String textBlock86 ="\n// alert(sPerformance);\n</script>\n\n";

	private static final byte[] textBlock86Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n");

	private static final String textBlock87 ="\n\n</body>\n</html>\n";

	private static final byte[] textBlock87Bytes = getBytes("\n\n</body>\n</html>\n");

	private static final String textBlock88 ="\n";

	private static final byte[] textBlock88Bytes = getBytes("\n");

	private static final String textBlock89 ="\n";

	private static final byte[] textBlock89Bytes = getBytes("\n");

	private static final String textBlock90 ="\n";

	private static final byte[] textBlock90Bytes = getBytes("\n");

	private static final String textBlock91 ="\n";

	private static final byte[] textBlock91Bytes = getBytes("\n");

	private static final String textBlock92 ="\n";

	private static final byte[] textBlock92Bytes = getBytes("\n");

	private static final String textBlock93 ="\n";

	private static final byte[] textBlock93Bytes = getBytes("\n");

	private static final String textBlock94 ="\n";

	private static final byte[] textBlock94Bytes = getBytes("\n");

	private static final String textBlock95 ="\n";

	private static final byte[] textBlock95Bytes = getBytes("\n");

	private static final String textBlock96 ="\n";

	private static final byte[] textBlock96Bytes = getBytes("\n");

	private static final String textBlock97 ="\n";

	private static final byte[] textBlock97Bytes = getBytes("\n");

	private static final String textBlock98 ="\n";

	private static final byte[] textBlock98Bytes = getBytes("\n");

	private static final String textBlock99 ="\n\n";

	private static final byte[] textBlock99Bytes = getBytes("\n\n");

	private static final String textBlock100 ="\n";

	private static final byte[] textBlock100Bytes = getBytes("\n");

	private static final String textBlock101 ="\n";

	private static final byte[] textBlock101Bytes = getBytes("\n");

	private static final String textBlock102 ="\n";

	private static final byte[] textBlock102Bytes = getBytes("\n");

	private static final String textBlock103 ="\n";

	private static final byte[] textBlock103Bytes = getBytes("\n");

	/**
	 * Has three levels of error handling. The outer catch passes any Throwable to the page
	 * context. The inner try around page setup and body has a catch that writes an error script
	 * and a finally that always cleans up the database context and thread registration. The login
	 * forward returns before that inner try starts, so none of its cleanup runs for requests that
	 * are not signed in.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
			throws java.io.IOException, javax.servlet.ServletException {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;

		// The page context uses an 8192-character buffer with autoflush and a session. The buffer
		// is what lets out.clear() drop already written text before a forward, as long as nothing
		// has been flushed yet; clear fails once the buffer has flushed.
		javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,
				request, response, null, true, 8192, true);

		out = pageContext.getOut();
		// Kept so the outer catch can pop any pushed body writers back down to this writer.
		javax.servlet.jsp.JspWriter _originalOut = out;
		// getSession(true) creates a session when none exists, so session is never null below.
		javax.servlet.http.HttpSession session = request.getSession(true);
		AustinContext austinContext;
		try {

			writeText(response, out, textBlock0, textBlock0Bytes);
			writeText(response, out, textBlock1, textBlock1Bytes);
			writeText(response, out, textBlock2, textBlock2Bytes);
			// The literal newline passed here is the same text as textBlock3, so both writeText
			// paths write the same output; the same holds for the textBlock5 call.
			writeText(response, out, "\n", textBlock3Bytes);
			writeText(response, out, textBlock4, textBlock4Bytes);
			writeText(response, out, "\n", textBlock5Bytes);
			writeText(response, out, textBlock6, textBlock6Bytes);
			writeText(response, out, textBlock7, textBlock7Bytes);
			writeText(response, out, textBlock8, textBlock8Bytes);
			writeText(response, out, textBlock9, textBlock9Bytes);
			writeText(response, out, textBlock10, textBlock10Bytes);
			writeText(response, out, textBlock11, textBlock11Bytes);
			writeText(response, out, textBlock12, textBlock12Bytes);
			writeText(response, out, textBlock13, textBlock13Bytes);
			// Response headers are set only after the first text blocks have been written. This
			// works because that short text is still in the buffer and the response has not been
			// committed.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);
			writeText(response, out, textBlock14, textBlock14Bytes);
			writeText(response, out, textBlock15, textBlock15Bytes);
			Object authenticationContext = null;
			// Double-checked creation of the per-session context stored under ctx. The
			// unsynchronized read serves the common case. The second read under the session lock
			// stops two concurrent first requests of one session from each storing a new
			// AustinContext.
			if ((austinContext = (AustinContext) session.getAttribute("ctx")) == null) {
				synchronized (session) {
					if ((austinContext = (AustinContext) session.getAttribute("ctx")) == null) {
						austinContext = new AustinContext();
						session.setAttribute("ctx", austinContext);
					}
				}
			}
			writeText(response, out, textBlock16, textBlock16Bytes);
			// Uses the context's locale as it is now. A locale request parameter is applied only
			// later, so it can change the second html tag's RTL attribute but not this first one.
			if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
				writeText(response, out, textBlock17, textBlock17Bytes);
			}
			writeText(response, out, textBlock18, textBlock18Bytes);
			// Parameters are read through the FuzaoRequest wrapper from here on; the page context
			// and forwards still use the original request objects.
			HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
			boolean doPerf = true;
			// checkString with a null default gives null when trigo_login is absent. A non-null
			// value makes the context initialize itself from the wrapped request before validity
			// is checked.
			String doTrigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
			if (doTrigoLogin != null) {
				austinContext.initializeContextFromRequest(fuzaoRequest);
			}
			// Not signed in: record where to return, discard the buffered output and forward to
			// the login page. The return URL is the current URI plus query string only when
			// subMenu is the secure invoker page or a trigo_login was sent. Otherwise null is
			// stored, which replaces any earlier forward URL.
			if (!austinContext.getSecurityContext().isValid()) {
				String redirectUrl = null;
				if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || doTrigoLogin != null) {
					redirectUrl = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
				}
				austinContext.getGUIContext().setJSPForwardURL(redirectUrl);				
				writeText(response, out, textBlock19, textBlock19Bytes);
				out.clear();
				// Tools.getURL resolves the login page path. The forward happens on the server, so
				// the browser still shows this page's address.
				pageContext.forward(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN));
				return;
			}
			try {
				// Registers the page with FuzaoThread. The matching unregisterThread call sits
				// after the database finally, so each request that gets this far is paired with
				// cleanup.
				FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
				// The perf log is reset, and the outer Page:: section opened here is closed in the
				// finally block; the Header and Body sections nest inside it.
				austinContext.getPerfLog().reset();
				austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));
				boolean isValid = true;
				// isValid becomes false only when subMenu is none of the exempt pages and the
				// security context lacks the object-action id built from the page id plus __view,
				// for example X becoming X__view. Since subMenu starts as PAGE_OBJ_NO_PRIVILEGE,
				// the first test fails and isValid stays true unless subMenu has been reassigned.
				if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
						&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
						&& (!austinContext.getSecurityContext().hasAccess(ObjectActionInfo
								.getObjectActionId(austinContext.getPageId(subMenu) + "__view")))
						&& (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
						&& (subMenu != ResourceList.PAGE_OBJ_RENDERER)
						&& (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
						&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)) {
					isValid = false;
				}
				// A page flagged Austin-only is forbidden when the context is not Austin. Either
				// denial marks the context invalid unless the page id starts with HELP_, because
				// indexOf equal to 0 means the prefix is at the very start. For example, HELP_MAIN
				// is never marked invalid here, while MY_HELP_X can be.
				boolean isAustinSubMenu = austinContext.getPageAustinOnlyFlag(subMenu);
				boolean isAustinSubMenuForbidden = (isAustinSubMenu) && (!austinContext.isAustin());
				if (((!isValid) || (isAustinSubMenuForbidden))
						&& (austinContext.getPageId(subMenu).indexOf("HELP_") != 0)) {
					austinContext.setValid(false);
				}
				austinContext.getGUIContext().setCurrentSubMenu(subMenu);
				// Read once here and used later as the logged company when the context is Austin.
				int companyId = austinContext.getCompanyId();
				writeText(response, out, textBlock21, textBlock21Bytes);
				writeText(response, out, textBlock22, textBlock22Bytes);
				writeText(response, out, textBlock23, textBlock23Bytes);
				writeText(response, out, textBlock24, textBlock24Bytes);
				writeText(response, out, textBlock25, textBlock25Bytes);
				writeText(response, out, textBlock26, textBlock26Bytes);
				writeText(response, out, textBlock27, textBlock27Bytes);
				writeText(response, out, textBlock28, textBlock28Bytes);
				writeText(response, out, textBlock29, textBlock29Bytes);
				writeText(response, out, textBlock30, textBlock30Bytes);
				writeText(response, out, textBlock31, textBlock31Bytes);
				writeText(response, out, textBlock32, textBlock32Bytes);
				writeText(response, out, textBlock33, textBlock33Bytes);
				writeText(response, out, textBlock34, textBlock34Bytes);
				writeText(response, out, textBlock35, textBlock35Bytes);
				writeText(response, out, textBlock36, textBlock36Bytes);
				writeText(response, out, textBlock37, textBlock37Bytes);
				writeText(response, out, textBlock38, textBlock38Bytes);
				writeText(response, out, textBlock39, textBlock39Bytes);
				writeText(response, out, textBlock40, textBlock40Bytes);
				writeText(response, out, textBlock41, textBlock41Bytes);
				// fontSize stays empty unless the GB18030_enabled setting is exactly on, with off
				// as the default. When it is on, it holds a font-family style attribute that goes
				// into the popup cell written by the show script.
				String fontSize = "";
				if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
					fontSize = "style=\"font-family:\u5b8b\u4f53-18030\"";
				}
				writeText(response, out, textBlock42, textBlock42Bytes);
				out.print(String.valueOf(fontSize));
				writeText(response, out, textBlock43, textBlock43Bytes);
				AustinTimer timer = new AustinTimer();
				// An optional locale parameter replaces the context locale; an empty value or the
				// text null is ignored. Underscore tokens fill the Locale arguments in order as
				// language, country and variant, whatever the local names say. Example: fr_CA
				// gives Locale("fr", "CA", ""). StringTokenizer drops empty tokens, so en__X gives
				// Locale("en", "X", "").
				String locale = fuzaoRequest.getParameter("locale");
				if (null != locale && !locale.equals("") && !locale.equals("null")) {
					String city = "";
					String country = "";
					String variant = "";
					StringTokenizer tokenizer = new StringTokenizer(locale, "_");
					if (tokenizer.hasMoreTokens()) {
						country = tokenizer.nextToken();
						if (tokenizer.hasMoreTokens()) {
							city = tokenizer.nextToken();
							if (tokenizer.hasMoreTokens()) {
								variant = tokenizer.nextToken();
							}
						}
					}
					Locale userLocale = new Locale(country, city, variant);
					austinContext.getLocaleContext().setLocale(userLocale);
				}
				// Bit 0 of the log flag turns on activity logging. Example: flag 3 gives 3 & 1 = 1
				// and a row is written; flag 2 gives 0 and nothing is logged.
				if (((1 & austinContext.getSecurityContext().getLogFlag()) == 1)) {
					int userId = austinContext.getSecurityContext().getUserId();
					int companyID;
					// Austin contexts log the company id read from the context earlier; all other
					// users log the security context's own company id.
					if (austinContext.isAustin()) {
						companyID = companyId;
					} else {
						companyID = austinContext.getSecurityContext().getCompanyId();
					}
					// Inserts one activity row with the user, the company, this page's subMenu and
					// the current time. Because it runs inside the inner try, a failure here goes
					// to the footer_ex catch.
					GenSecLogUseractivityTable.insert(austinContext, new GenSecLogUseractivity(userId, companyID,
							subMenu, new Date()));
				}
				austinContext.getLocalContext().setPage(subMenu);
				austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));
				// A display_look parameter rebuilds the GUI look before the header reads the
				// look's style sheet and, later, its paragraph helpers.
				if (null != fuzaoRequest.getParameter("display_look")) {
					austinContext.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
				}
				// Second opening html tag. It again gets the RTL attribute only for bidi locales,
				// now after any locale parameter has been applied.
				writeText(response, out, textBlock44, textBlock44Bytes);
				if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
					writeText(response, out, textBlock45, textBlock45Bytes);
				}
				writeText(response, out, textBlock46, textBlock46Bytes);
				out.print(String.valueOf(Tools.displayTitle(austinContext, subMenu)));
				writeText(response, out, textBlock47, textBlock47Bytes);
				// The charset constant completes the content attribute of the meta tag that
				// textBlock47 leaves open.
				out.print(String.valueOf(Const.CHARSET_VALUE));
				writeText(response, out, textBlock48, textBlock48Bytes);
				out.print(String.valueOf(UtilBean.getHeadFont()));
				writeText(response, out, textBlock49, textBlock49Bytes);
				writeText(response, out, textBlock50, textBlock50Bytes);
				writeText(response, out, textBlock51, textBlock51Bytes);
				out.print(String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));
				writeText(response, out, textBlock52, textBlock52Bytes);
				out.print(String.valueOf(UtilBean.getAppFont(austinContext)));
				writeText(response, out, textBlock53, textBlock53Bytes);
				// Session-timeout timing: max_inactive_interval in seconds, with 1800 as the
				// checkInt default. The warning time is one sixth, using integer division.
				// Example: 1800 gives a warning time of 300. The delay printed into the script is
				// (1800 - 300) * 1000 = 1500000 ms, and the message argument is 300 / 60 = 5.
				int max_time_in_seconds = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
				int warning_time_in_seconds = max_time_in_seconds / 6;
				writeText(response, out, textBlock54, textBlock54Bytes);
				// The same delay is printed eight times, once for each place the timeout script
				// waits. Each print must sit between the two text blocks that expect it.
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock55, textBlock55Bytes);
				// The localized time-out message takes the warning time in whole minutes and is
				// printed inside the double-quoted confirm string that textBlock55 opens;
				// textBlock59 opens the same string for the popup variant.
				out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { ((warning_time_in_seconds / 60) + "") })));
				writeText(response, out, textBlock56, textBlock56Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock57, textBlock57Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock58, textBlock58Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock59, textBlock59Bytes);
				out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
						new Object[] { ((warning_time_in_seconds / 60) + "") })));
				writeText(response, out, textBlock60, textBlock60Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock61, textBlock61Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock62, textBlock62Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock63, textBlock63Bytes);
				out.print(String.valueOf((max_time_in_seconds - warning_time_in_seconds) * 1000));
				writeText(response, out, textBlock64, textBlock64Bytes);
				out.print(String.valueOf(UtilBean.getToolbarPos(austinContext)));
				writeText(response, out, textBlock65, textBlock65Bytes);
				// Build the path of the active page, from the current menu up to the root menu
				StringBuffer strProductPath = new StringBuffer();
				// strPath holds the cells from the current level down to the current page;
				// strProductPath wraps them in a one-row table.
				StringBuffer strPath = new StringBuffer();
				// getMenu(subMenu) is expected to return a menu, since its color scheme name and
				// parent chain are used at once. The scheme supplies the separator image placed
				// between path cells.
				TopMenu2 tm = austinContext.getMenu(subMenu);

				// Color scheme of the current menu
				IColorScheme ics = austinContext.getGUIContext().getColorScheme(tm.getColorSchemeName());

				strProductPath.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

				// The current menu's main page ends the path
				strPath.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
				strPath.append("<b><font color='#111111'>");
				strPath.append(tm.getMainPageName(austinContext));
				strPath.append("</font></b></td>");

				// Walks up the parent chain and puts a linked cell and a separator for each
				// ancestor in front of the cells built so far, so the path reads from root to
				// current page. The root, whose parent is null, shows its menu name; other
				// ancestors show their main page name. Example: Root > A > B gives Root,
				// separator, A, separator, B, with B bold and unlinked.
				while (tm.getParentMenu() != null) {
					tm = tm.getParentMenu();

					String name = (null == tm.getParentMenu()) ? tm.getName() : tm.getMainPageName(austinContext);
					// The previous buffer is kept and appended after the new cells, which is what
					// puts each ancestor in front of its descendants.
					StringBuffer tempPath = strPath;
					strPath = new StringBuffer();
					strPath.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
					strPath.append(austinContext.getPageURL(tm.getMainPageId()));
					strPath.append("'><b><font color='#111111'>");
					strPath.append(name);
					strPath.append("</font></b></a></td>");
					strPath.append("<td valign='middle'>");
					// Add the separator image
					strPath.append(ics.getSeparatorImgTag(austinContext));
					strPath.append("</td>");
					strPath.append(tempPath);
				}

				strProductPath.append(strPath);
				strProductPath.append("</tr></table>");
				writeText(response, out, textBlock66, textBlock66Bytes);
				// Pages that can be added or bookmarked are registered as a link in the left frame
				if ((austinContext.getPageAddFlag(subMenu)) || (austinContext.getPageBookmarkableFlag(subMenu))) {
					//Record the bookmark
					String bookmarkTar = "<a class=popupMenu target=rightframe href=\""
							+ austinContext.getPageURL(subMenu) + "\">"
							+ "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
							+ austinContext.getPageTitle(subMenu) + "</td></a>";
					// The page id, subMenu and link markup fill the addLink call in the script.
					// The markup goes through escapeForJS because it is printed inside a
					// single-quoted JavaScript string.
					writeText(response, out, textBlock67, textBlock67Bytes);
					out.print(String.valueOf(austinContext.getPageId(subMenu)));
					writeText(response, out, textBlock68, textBlock68Bytes);
					out.print(String.valueOf(subMenu));
					writeText(response, out, textBlock69, textBlock69Bytes);
					out.print(String.valueOf(StringUtils.escapeForJS(bookmarkTar)));
					writeText(response, out, textBlock70, textBlock70Bytes);
				}
				// The breadcrumb HTML is printed into a double-quoted JavaScript string that sets
				// path_of_active_page in the parent window, but only if that element exists there.
				writeText(response, out, textBlock71, textBlock71Bytes);
				out.print(String.valueOf(strProductPath.toString()));
				writeText(response, out, textBlock72, textBlock72Bytes);

				// pageId HIDDEN FIELD
				out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
				// Hidden fields carry subMenu both as its number and as its page id string.
				out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");

				// Closes the header perf section and opens the body section; both names include
				// the page URL, so the begin and end strings must match exactly.
				austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
				austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
				// An invalid context gets the localized warning paragraph, whether the access
				// checks above set it or the session context already carried it. setValid(true)
				// then resets the shared flag so the next page in the session starts out valid.
				// The valid branch instead writes the script settings and the fixed English
				// notice.
				if (!austinContext.isValid()) {

					out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu,
							austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
					out
							.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)
									.toString()
									+ "<br>");
					out.println(austinContext.getGUIContext().getLook().endParagraph());

					austinContext.setValid(true);
				} else {
            writeText(response, out, textBlock73, textBlock73Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            writeText(response, out, textBlock74, textBlock74Bytes);
            out.print(String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            writeText(response, out, textBlock75, textBlock75Bytes);
            // isBidiUser is printed as the literal true or false. ignoreLengthCheck is true only
            // when the default locale constant is exactly ja_JP.
            out.print(String.valueOf((LocaleUtils.isBidiRegion(austinContext.getLocaleContext()
                    .getLocale())) ? "true" : "false"));
            writeText(response, out, textBlock76, textBlock76Bytes);
            out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true"
                    : "false"));
            writeText(response, out, textBlock77, textBlock77Bytes);
            writeText(response, out, textBlock78, textBlock78Bytes);
            out.print(String.valueOf(austinContext.getGUIContext().getLook().startParagraph(subMenu, "Warning",
                    -1)));
            writeText(response, out, textBlock79, textBlock79Bytes);
            out.print(String.valueOf(austinContext.getGUIContext().getLook().endParagraph()));
            writeText(response, out, textBlock80, textBlock80Bytes);
            writeText(response, out, textBlock81, textBlock81Bytes);
            writeText(response, out, textBlock82, textBlock82Bytes);
            writeText(response, out, textBlock83, textBlock83Bytes);
            writeText(response, out, textBlock84, textBlock84Bytes);
				}
				austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));
				writeText(response, out, textBlock85, textBlock85Bytes);
				// The server time is appended to the open client-timing script. Any Throwable here
				// is printed and swallowed, so a timing failure does not reach the footer_ex
				// catch.
				try {
					timer.stop();
					out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
					AustinPerformance.update(subMenu, timer.getDiff());
				} catch (Throwable t) {
					t.printStackTrace();
				}
				writeText(response, out, textBlock86, textBlock86Bytes);
				// The look's bottom row is written between the timing script and the closing body
				// and html tags.
				out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
				writeText(response, out, textBlock87, textBlock87Bytes);

				writeText(response, out, textBlock88, textBlock88Bytes);

				writeText(response, out, textBlock89, textBlock89Bytes);

				writeText(response, out, textBlock90, textBlock90Bytes);

				writeText(response, out, textBlock91, textBlock91Bytes);

				writeText(response, out, textBlock92, textBlock92Bytes);

				writeText(response, out, textBlock93, textBlock93Bytes);

				writeText(response, out, textBlock94, textBlock94Bytes);

				writeText(response, out, textBlock95, textBlock95Bytes);

				writeText(response, out, textBlock96, textBlock96Bytes);

				writeText(response, out, textBlock97, textBlock97Bytes);

				writeText(response, out, textBlock98, textBlock98Bytes);

				writeText(response, out, textBlock99, textBlock99Bytes);

				writeText(response, out, textBlock100, textBlock100Bytes);

			} catch (Throwable footer_ex) {
				// Any failure in page setup or body ends up here. The default output is a script
				// that sends the top window to the static error page, with the user's
				// DEFAULT_INSTANCE locale setting as the locale parameter, or an empty value when
				// it is unset.
				String strScript = "";
				String strScript_aux = null;
				strScript_aux = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(
						UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
				strScript = "<script language=\"JavaScript\">" + "\n" + "top.document.location.href = \""
						+ Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="
						+ strScript_aux + "\"\n" + "</script>" + "\n";
				try {
					// Failures that are not AustinException are logged. When exception_visible is
					// exactly true and the context is Austin, the redirect script is replaced by
					// an error display built from the stack trace captured in a CharArrayWriter.
					if (!(footer_ex instanceof AustinException)) {
						Logger.getLogger("jsp.footer").error("Not an AustinException", footer_ex);
					}
					if (("true".equals(Configuration.getValue("exception_visible", ""))) && (austinContext.isAustin())) {
						CharArrayWriter buffer = new CharArrayWriter(1000);
						PrintWriter newOut = new PrintWriter(buffer);
						footer_ex.printStackTrace(newOut);
						strScript = UtilBean.showError(austinContext, buffer.toString());
						newOut.close();
					}
				} catch (Throwable footer_ex2) {
				} finally {
					// Printed in finally, so the redirect or error display is written even when
					// logging or trace formatting throws; those inner failures are otherwise
					// ignored.
					out.println(strScript);
				}
			} finally {
				try {
					// Runs for every request past the login check. The database context is
					// cleaned, the Page:: perf section is closed and a transaction is started for
					// the perf dump, then committed, or rolled back on any Throwable. cleanUp runs
					// again in the inner finally.
					austinContext.getDBContext().cleanUp();

					austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
					austinContext.getDBContext().useTransaction();
					int profile_id = 0;
					// The profile id returned by dump becomes the profile_id query parameter of
					// the analysis page link.
					profile_id = austinContext.getPerfLog().dump();
					// see if the client wants the pop-up displayed
					try {
						boolean perfPopupFlag = true;
						// Only the presence of a PERF_POPUP session value matters, not its
						// content; when it is absent, no profile link is shown.
						if (null != austinContext.getSessionContext().getFromSession("PERF_POPUP")) {
							perfPopupFlag = true;
						} else {
							perfPopupFlag = false;
						}
						if ((perfPopupFlag) && (doPerf)) {
							// the pop-up is opened through javascript
							String strUrl = Tools.getURL(austinContext,
									ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
									+ "?profile_id=" + profile_id;
							String optionText = "<b><u> Page Profile </u></b>";
							// The link opens the analysis page through openTrigoPopupWin and
							// returns false to cancel the normal click.
							String hyperLink = "onClick=\"openTrigoPopupWin('" + strUrl + "'); return false;\"";
							String hyperLinkBlock = UtilBean.getSubmitButtonJS(austinContext, optionText, hyperLink,
									false, null);
							String message = "Profile info for " + profile_id + " ready at " + hyperLinkBlock;
							out.println(UtilBean.showResult(austinContext, message));
						}
					} catch (Throwable perf_ex) {
						Logger.getLogger("jsp.footer").error("Could not display popup", perf_ex);
					}
					// The commit is reached only if the dump and the optional popup output did not
					// throw outside their own handlers.
					austinContext.getDBContext().commit();
				} catch (Throwable rollback_ex) {
					austinContext.getDBContext().rollback();
					rollback_ex.printStackTrace();
					Logger.getLogger("jsp.footer").error("Performance: rollback", rollback_ex);
				} finally {
					austinContext.getDBContext().cleanUp();
				}
				// Pairs with registerJSP and runs after the database cleanup has finished.
				FuzaoThread.unregisterThread();
			}

			// A forward URL left in the GUI context by code run during this page is followed now.
			// Its parameters are added as a query, the stored URL is cleared, the buffered output
			// is discarded and the request is forwarded.
			if (null != austinContext && null != austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet() == true) {
				StringBuffer fullStr = new StringBuffer("");
				HashMap params = austinContext.getGUIContext().getJSPForwardParams();				
				// The first entry gets a question mark and later ones an ampersand, in HashMap
				// iteration order. Example: {a=1, b=2} can give ?a=1&b=2 or ?b=2&a=1. Keys and
				// values must be Strings, or the casts throw.
				if((null != params) && (params.size() > 0)) {
					int counter = 0;					
					Set set = params.entrySet();
					Iterator iterator = set.iterator();
					while(iterator.hasNext()) {
						Map.Entry nextEntry = (Map.Entry) iterator.next();
						String key = (String)nextEntry.getKey();
						String value = (String)nextEntry.getValue();
						if(counter == 0) {		
							fullStr = fullStr.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
						}else { 
							fullStr = fullStr.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());		
						}
						counter ++;
					}
				}				
				// The query text is encoded as UTF-8 and those bytes are read back as ISO8859-1,
				// one char per byte. ASCII passes through unchanged, while a non-ASCII character
				// becomes several chars; for example, é, which is two UTF-8 bytes, becomes two
				// chars.
				String redirectUrl = new StringBuffer().append(austinContext.getGUIContext().getJSPForwardURL()).append(new String(fullStr.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
				// Cleared before forwarding so the forward happens only once and a later page in
				// the session does not repeat it.
				austinContext.getGUIContext().setJSPForwardURL(null);
			  out.clear();
			  pageContext.forward(redirectUrl);
			  return;
			}

			writeText(response, out, textBlock101, textBlock101Bytes);

			writeText(response, out, textBlock102, textBlock102Bytes);

			writeText(response, out, textBlock103, textBlock103Bytes);

		} catch (Throwable e) {
			// Pops any body writers pushed during the page until out is again the writer obtained
			// at the start, so the exception handling writes to the real response writer.
			while (out != null && out != _originalOut) {
				out = pageContext.popBody();
			}
			((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(e);
		}
	}

}
