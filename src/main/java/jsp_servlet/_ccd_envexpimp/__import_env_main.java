/*
 * Serves one HTML page whose body, for a signed-in user with access to it, is a multipart form for
 * uploading a .zip file to the fetch-execute page, with a client-side check of the file name.
 * _jspService writes a fixed sequence of static text blocks mixed with values from the
 * session-scoped AustinContext, such as text direction, a session-timeout warning script, a
 * breadcrumb path, a bookmark link and localized messages. Each block goes through _writeText,
 * which sends pre-encoded bytes while the response character set still matches them and otherwise
 * prints the string. A request without a valid security context is forwarded to the login page
 * instead. Errors inside the page redirect the browser to a static error page, and a closing step
 * commits or rolls back the database context and releases the thread registration.
 */
package jsp_servlet._ccd_envexpimp;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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

/**
 * Servlet class for the page; the container calls _jspService per request and may call the stale
 * checks to decide whether the class must be rebuilt from its page source and included fragments.
 */
public final class __import_env_main extends JspBase implements
		weblogic.servlet.jsp.StaleIndicator {

	/**
	 * Page identifier shared by the whole request path: it selects the page URL, page id, title,
	 * menu, privilege exemptions, activity-log entry and performance bucket. It is static and not
	 * final, so every request served by this class sees the same value.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_IMPORT_ENV_MAIN;
	static final String cvsHeader = "$Header: //depot/dev/main/src/java/trigo_connectivity/jsp/import_env_main.jsp#4 $";
	static final String cvsTagName = "$Name:  $";

	// must be initialised before the byte blocks below are built
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Character set used once, at class initialization, to turn each text block into the byte
	 * array that _writeText can send directly.
	 */
	private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Asks the servlet context, cast to the container's StaleChecker, whether the page source or
	 * any of the five included fragments differs from the last-modified value recorded for it. The
	 * checks run in order and the first stale resource returns true without checking the rest;
	 * false means all six matched.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker isResourceStaleStaleChecker = (weblogic.servlet.jsp.StaleChecker) getServletConfig()
				.getServletContext();
		String isResourceStaleJspUrl = null;
		long isResourceStaleLastModified = 0L;

		isResourceStaleJspUrl = "/ccd_envexpimp/import_env_main.jsp";
		isResourceStaleLastModified = 1191433280000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/login.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/header.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/menus.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/footer.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/login_footer.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Same six checks as _isStale, but with the checker passed in, so the container can test
	 * staleness without a servlet instance or config. The two resource lists must be kept
	 * identical, or one path would report a page current that the other reports stale.
	 */
	public static boolean _staticIsStale(
			weblogic.servlet.jsp.StaleChecker isResourceStaleStaleChecker) {
		String isResourceStaleJspUrl = null;
		long isResourceStaleLastModified = 0L;

		isResourceStaleJspUrl = "/ccd_envexpimp/import_env_main.jsp";
		isResourceStaleLastModified = 1191433280000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/login.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/header.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/menus.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/footer.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		isResourceStaleJspUrl = "/utils/login_footer.jsp.include";
		isResourceStaleLastModified = 1191433314000L;
		if (isResourceStaleStaleChecker.isResourceStale(isResourceStaleJspUrl,
				isResourceStaleLastModified, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Writes one static block. The byte path is taken only when every block encoded at class load,
	 * so no byte array is null, and the response still uses a single-byte charset matching those
	 * bytes. Otherwise the string is printed and the writer encodes it with whatever charset the
	 * response now has.
	 */
	private static void _writeText(ServletResponse rsp, JspWriter out,
			String block, byte[] blockBytes) throws IOException {
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(rsp)) {
			((ByteWriter) out).write(blockBytes, block);
		} else {
			out.print(block);
		}
	}

	/**
	 * Returns false for the four single-byte charset names listed and true for any other value,
	 * including null. Example: a response switched to "UTF-8" gives true, so _writeText falls back
	 * to printing the string rather than sending ISO-8859-1 bytes.
	 */
	private static boolean _hasEncodingChanged(ServletResponse rsp) {
		String encoding = rsp.getCharacterEncoding();
		if (!"ISO-8859-1".equals(encoding) && !"Cp1252".equals(encoding)
				&& !"ISO8859_1".equals(encoding)
				&& !"ASCII".equals(encoding)) {
			if ("ISO8859_1".equals(encoding)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Encodes a block once during static initialization. If the charset is unsupported, the method
	 * returns null and clears _WL_ENCODED_BYTES_OK, which keeps _writeText away from the null
	 * arrays. The flag is declared above the blocks so its initializer runs first; placed after
	 * them, it would reset the flag to true after a failure.
	 */
	private static byte[] _getBytes(String block) {
		try {
			return block.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException u) {
			_WL_ENCODED_BYTES_OK = false;
		}
		return null;
	}

	/**
	 * Each _wl_blockN string below is a fixed piece of page markup or script, paired with its
	 * pre-encoded bytes. _jspService writes them in ascending order, so a block often ends or
	 * begins mid-tag or mid-statement, and a computed value is printed between two neighbours.
	 */
	private final static String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	private final static byte[] _wl_block0Bytes = _getBytes(_wl_block0);

	private final static String _wl_block1 = "\n";
	private final static byte[] _wl_block1Bytes = _getBytes(_wl_block1);

	private final static String _wl_block2 = "\n";
	private final static byte[] _wl_block2Bytes = _getBytes(_wl_block2);

	private final static String _wl_block3 = "\n";
	private final static byte[] _wl_block3Bytes = _getBytes(_wl_block3);

	private final static String _wl_block4 = "\n\n";
	private final static byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	private final static String _wl_block5 = "\n";
	private final static byte[] _wl_block5Bytes = _getBytes(_wl_block5);

	private final static String _wl_block6 = "\n";
	private final static byte[] _wl_block6Bytes = _getBytes(_wl_block6);

	private final static String _wl_block7 = "\n\n";
	private final static byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	private final static String _wl_block8 = "\n";
	private final static byte[] _wl_block8Bytes = _getBytes(_wl_block8);

	private final static String _wl_block9 = "\n\n";
	private final static byte[] _wl_block9Bytes = _getBytes(_wl_block9);

	private final static String _wl_block10 = "\n";
	private final static byte[] _wl_block10Bytes = _getBytes(_wl_block10);

	private final static String _wl_block11 = "\n\n\n";
	private final static byte[] _wl_block11Bytes = _getBytes(_wl_block11);

	private final static String _wl_block12 = "\n";
	private final static byte[] _wl_block12Bytes = _getBytes(_wl_block12);

	private final static String _wl_block13 = "\n";
	private final static byte[] _wl_block13Bytes = _getBytes(_wl_block13);

	private final static String _wl_block14 = "\n";
	private final static byte[] _wl_block14Bytes = _getBytes(_wl_block14);

	private final static String _wl_block15 = "\n";
	private final static byte[] _wl_block15Bytes = _getBytes(_wl_block15);

	private final static String _wl_block16 = "\n";
	private final static byte[] _wl_block16Bytes = _getBytes(_wl_block16);

	private final static String _wl_block17 = "\n";
	private final static byte[] _wl_block17Bytes = _getBytes(_wl_block17);

	private final static String _wl_block18 = "\n";
	private final static byte[] _wl_block18Bytes = _getBytes(_wl_block18);

	private final static String _wl_block19 = "\n";
	private final static byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	private final static String _wl_block20 = "\n\n";
	private final static byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	private final static String _wl_block21 = "\n\n";
	private final static byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	private final static String _wl_block22 = "\n\n\n";
	private final static byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	/**
	 * Blocks 23 to 25 form the opening html tag: 23 opens it, 24 adds the right-to-left direction
	 * attribute only for bidi locales, and 25 closes the tag.
	 */
	private final static String _wl_block23 = "\n<html ";
	private final static byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	private final static String _wl_block24 = " dir=\"RTL\" ";
	private final static byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	private final static String _wl_block25 = ">\n";
	private final static byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	private final static String _wl_block26 = "\n";
	private final static byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	private final static String _wl_block27 = "\n";
	private final static byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	private final static String _wl_block28 = "\n\n";
	private final static byte[] _wl_block28Bytes = _getBytes(_wl_block28);

	private final static String _wl_block29 = "\n";
	private final static byte[] _wl_block29Bytes = _getBytes(_wl_block29);

	private final static String _wl_block30 = "\n";
	private final static byte[] _wl_block30Bytes = _getBytes(_wl_block30);

	private final static String _wl_block31 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private final static byte[] _wl_block31Bytes = _getBytes(_wl_block31);

	private final static String _wl_block32 = "\n";
	private final static byte[] _wl_block32Bytes = _getBytes(_wl_block32);

	private final static String _wl_block33 = "\n";
	private final static byte[] _wl_block33Bytes = _getBytes(_wl_block33);

	private final static String _wl_block34 = "\n";
	private final static byte[] _wl_block34Bytes = _getBytes(_wl_block34);

	private final static String _wl_block35 = "\n";
	private final static byte[] _wl_block35Bytes = _getBytes(_wl_block35);

	private final static String _wl_block36 = "\n";
	private final static byte[] _wl_block36Bytes = _getBytes(_wl_block36);

	private final static String _wl_block37 = "\n";
	private final static byte[] _wl_block37Bytes = _getBytes(_wl_block37);

	private final static String _wl_block38 = "\n";
	private final static byte[] _wl_block38Bytes = _getBytes(_wl_block38);

	private final static String _wl_block39 = "\n";
	private final static byte[] _wl_block39Bytes = _getBytes(_wl_block39);

	private final static String _wl_block40 = "\n";
	private final static byte[] _wl_block40Bytes = _getBytes(_wl_block40);

	private final static String _wl_block41 = "\n";
	private final static byte[] _wl_block41Bytes = _getBytes(_wl_block41);

	private final static String _wl_block42 = "\n";
	private final static byte[] _wl_block42Bytes = _getBytes(_wl_block42);

	private final static String _wl_block43 = "\n";
	private final static byte[] _wl_block43Bytes = _getBytes(_wl_block43);

	private final static String _wl_block44 = "\n";
	private final static byte[] _wl_block44Bytes = _getBytes(_wl_block44);

	private final static String _wl_block45 = "\n";
	private final static byte[] _wl_block45Bytes = _getBytes(_wl_block45);

	private final static String _wl_block46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private final static byte[] _wl_block46Bytes = _getBytes(_wl_block46);

	private final static String _wl_block47 = "\n";
	private final static byte[] _wl_block47Bytes = _getBytes(_wl_block47);

	private final static String _wl_block48 = "\n";
	private final static byte[] _wl_block48Bytes = _getBytes(_wl_block48);

	/**
	 * Opens the page scripts and the popup helper; the optional font style string is printed right
	 * after this block, inside the td tag, and block 50 continues the same JavaScript string.
	 */
	private final static String _wl_block49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private final static byte[] _wl_block49Bytes = _getBytes(_wl_block49);

	private final static String _wl_block50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private final static byte[] _wl_block50Bytes = _getBytes(_wl_block50);

	private final static String _wl_block51 = "\n\n<html ";
	private final static byte[] _wl_block51Bytes = _getBytes(_wl_block51);

	private final static String _wl_block52 = " dir=\"RTL\" ";
	private final static byte[] _wl_block52Bytes = _getBytes(_wl_block52);

	/**
	 * Blocks 51 to 55 rebuild the html tag with the same bidi rule and open the head, with the
	 * page title and the response charset printed between them.
	 */
	private final static String _wl_block53 = ">\n<head>\n<title>";
	private final static byte[] _wl_block53Bytes = _getBytes(_wl_block53);

	private final static String _wl_block54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private final static byte[] _wl_block54Bytes = _getBytes(_wl_block54);

	private final static String _wl_block55 = "\">\n\n";
	private final static byte[] _wl_block55Bytes = _getBytes(_wl_block55);

	private final static String _wl_block56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private final static byte[] _wl_block56Bytes = _getBytes(_wl_block56);

	private final static String _wl_block57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private final static byte[] _wl_block57Bytes = _getBytes(_wl_block57);

	private final static String _wl_block58 = "\n\n";
	private final static byte[] _wl_block58Bytes = _getBytes(_wl_block58);

	private final static String _wl_block59 = "\n\n";
	private final static byte[] _wl_block59Bytes = _getBytes(_wl_block59);

	private final static String _wl_block60 = "\n\n";
	private final static byte[] _wl_block60Bytes = _getBytes(_wl_block60);

	/**
	 * Blocks 61 to 71 form the session-timeout script; each block ends where _jspService prints
	 * either the warning delay in milliseconds or the localized timeout message, so their order
	 * and the values printed between them must stay aligned.
	 */
	private final static String _wl_block61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private final static byte[] _wl_block61Bytes = _getBytes(_wl_block61);

	private final static String _wl_block62 = ")\n        {\n            if (window.confirm(\"";
	private final static byte[] _wl_block62Bytes = _getBytes(_wl_block62);

	private final static String _wl_block63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[] _wl_block63Bytes = _getBytes(_wl_block63);

	private final static String _wl_block64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[] _wl_block64Bytes = _getBytes(_wl_block64);

	private final static String _wl_block65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private final static byte[] _wl_block65Bytes = _getBytes(_wl_block65);

	/**
	 * Builds a small popup window whose content asks to renew the session. The confirm text is
	 * printed inside a JavaScript string, itself inside a writeln argument, between this block and
	 * block 67.
	 */
	private final static String _wl_block66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private final static byte[] _wl_block66Bytes = _getBytes(_wl_block66);

	private final static String _wl_block67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[] _wl_block67Bytes = _getBytes(_wl_block67);

	private final static String _wl_block68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[] _wl_block68Bytes = _getBytes(_wl_block68);

	private final static String _wl_block69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[] _wl_block69Bytes = _getBytes(_wl_block69);

	private final static String _wl_block70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[] _wl_block70Bytes = _getBytes(_wl_block70);

	private final static String _wl_block71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private final static byte[] _wl_block71Bytes = _getBytes(_wl_block71);

	private final static String _wl_block72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private final static byte[] _wl_block72Bytes = _getBytes(_wl_block72);

	/**
	 * Opens the content area and declares the bookmark variables; blocks 74 to 77 are written only
	 * for bookmarkable or addable pages and fill in the page id, page number and escaped link
	 * markup.
	 */
	private final static String _wl_block73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private final static byte[] _wl_block73Bytes = _getBytes(_wl_block73);

	private final static String _wl_block74 = "\n   page_bookmark_mylinks_submenu_id = '";
	private final static byte[] _wl_block74Bytes = _getBytes(_wl_block74);

	private final static String _wl_block75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private final static byte[] _wl_block75Bytes = _getBytes(_wl_block75);

	private final static String _wl_block76 = "', '";
	private final static byte[] _wl_block76Bytes = _getBytes(_wl_block76);

	private final static String _wl_block77 = "');\n           }\n        }\n    }\n";
	private final static byte[] _wl_block77Bytes = _getBytes(_wl_block77);

	/**
	 * Pushes the breadcrumb markup into the parent window's path element; the markup is printed
	 * between this block and block 79, inside a double-quoted JavaScript string.
	 */
	private final static String _wl_block78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private final static byte[] _wl_block78Bytes = _getBytes(_wl_block78);

	private final static String _wl_block79 = "\";\n    }\n}\n\n</script>\n\n";
	private final static byte[] _wl_block79Bytes = _getBytes(_wl_block79);

	/**
	 * Defines the smartrenderer object with two escaped messages, then the isBidiUser and
	 * ignoreLengthCheck flags; blocks 80 to 84 end exactly where those values are printed.
	 */
	private final static String _wl_block80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private final static byte[] _wl_block80Bytes = _getBytes(_wl_block80);

	private final static String _wl_block81 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private final static byte[] _wl_block81Bytes = _getBytes(_wl_block81);

	private final static String _wl_block82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private final static byte[] _wl_block82Bytes = _getBytes(_wl_block82);

	private final static String _wl_block83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private final static byte[] _wl_block83Bytes = _getBytes(_wl_block83);

	private final static String _wl_block84 = ";\n\n</script>\n";
	private final static byte[] _wl_block84Bytes = _getBytes(_wl_block84);

	/**
	 * Client check before upload: checkText reports an empty file field, and otherwise the last
	 * four characters of the path, lowercased, must be ".zip". Example: "C:\\env\\ENV.ZIP" passes,
	 * while "env.tar" shows the zip error message and blocks submission.
	 */
	private final static String _wl_block85 = "\n\n<script language=\"JavaScript\">\n\nfunction check_status_form(id) {\n    document.status_sch_form.sch_id.value = id;\n    document.status_sch_form.submit();\n    return true;\n}\n\nfunction check_upload_file() {\n\n    var s = \"\";\n    var f = document.upload_file;\n    var fileName = f.file.value;\n    s += checkText(f.file, \"";
	private final static byte[] _wl_block85Bytes = _getBytes(_wl_block85);

	private final static String _wl_block86 = "\");\n    if (s == \"\")\n    {\n        var name = fileName.substring(fileName.length-4).toLowerCase();\n        if(name == \".zip\")\n        {\n            return true;\n        }\n        else\n        {\n            showFormError('";
	private final static byte[] _wl_block86Bytes = _getBytes(_wl_block86);

	private final static String _wl_block87 = "');\n            return false;\n        }\n    }\n    else\n    {\n        showFormError(s);\n        return false;\n    }\n\n\n}\n</script>\n";
	private final static byte[] _wl_block87Bytes = _getBytes(_wl_block87);

	/**
	 * Blocks 88 to 93 build the upload form; the action URL, the labels and the submit button are
	 * printed between them, and the hidden doit field names the action.
	 */
	private final static String _wl_block88 = "\n<form method=post name=\"upload_file\" action=\"";
	private final static byte[] _wl_block88Bytes = _getBytes(_wl_block88);

	private final static String _wl_block89 = "\" enctype='multipart/form-data' onsubmit='return check_upload_file()'>\n   <table border=0>\n      <tr>\n         <td colspan=2>";
	private final static byte[] _wl_block89Bytes = _getBytes(_wl_block89);

	private final static String _wl_block90 = "</td>\n      </tr>\n      <tr>\n         <td>";
	private final static byte[] _wl_block90Bytes = _getBytes(_wl_block90);

	private final static String _wl_block91 = " </td>\n         <td><input class='form' type=file name=file>   \n      </tr>\n   </table>\n   <input type=hidden name=doit value=\"upload_file\">\n   ";
	private final static byte[] _wl_block91Bytes = _getBytes(_wl_block91);

	private final static String _wl_block92 = "\n   ";
	private final static byte[] _wl_block92Bytes = _getBytes(_wl_block92);

	private final static String _wl_block93 = "\n</form>\n";
	private final static byte[] _wl_block93Bytes = _getBytes(_wl_block93);

	private final static String _wl_block94 = "\n\n";
	private final static byte[] _wl_block94Bytes = _getBytes(_wl_block94);

	private final static String _wl_block95 = "\n";
	private final static byte[] _wl_block95Bytes = _getBytes(_wl_block95);

	private final static String _wl_block96 = "\n";
	private final static byte[] _wl_block96Bytes = _getBytes(_wl_block96);

	private final static String _wl_block97 = "\n";
	private final static byte[] _wl_block97Bytes = _getBytes(_wl_block97);

	private final static String _wl_block98 = "\n\n\n<!-- start footer -->\n\n";
	private final static byte[] _wl_block98Bytes = _getBytes(_wl_block98);

	/**
	 * Computes client render time from initialTime; _jspService then prints a line that appends
	 * the server time before block 100 closes the script.
	 */
	private final static String _wl_block99 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private final static byte[] _wl_block99Bytes = _getBytes(_wl_block99);

	private final static String _wl_block100 = "\n// alert(sPerformance);\n</script>\n\n";
	private final static byte[] _wl_block100Bytes = _getBytes(_wl_block100);

	/**
	 * Closes body and html; the blocks after it add only line breaks.
	 */
	private final static String _wl_block101 = "\n\n</body>\n</html>\n";
	private final static byte[] _wl_block101Bytes = _getBytes(_wl_block101);

	private final static String _wl_block102 = "\n";
	private final static byte[] _wl_block102Bytes = _getBytes(_wl_block102);

	private final static String _wl_block103 = "\n";
	private final static byte[] _wl_block103Bytes = _getBytes(_wl_block103);

	private final static String _wl_block104 = "\n";
	private final static byte[] _wl_block104Bytes = _getBytes(_wl_block104);

	private final static String _wl_block105 = "\n";
	private final static byte[] _wl_block105Bytes = _getBytes(_wl_block105);

	private final static String _wl_block106 = "\n";
	private final static byte[] _wl_block106Bytes = _getBytes(_wl_block106);

	private final static String _wl_block107 = "\n";
	private final static byte[] _wl_block107Bytes = _getBytes(_wl_block107);

	private final static String _wl_block108 = "\n";
	private final static byte[] _wl_block108Bytes = _getBytes(_wl_block108);

	private final static String _wl_block109 = "\n";
	private final static byte[] _wl_block109Bytes = _getBytes(_wl_block109);

	private final static String _wl_block110 = "\n";
	private final static byte[] _wl_block110Bytes = _getBytes(_wl_block110);

	private final static String _wl_block111 = "\n";
	private final static byte[] _wl_block111Bytes = _getBytes(_wl_block111);

	private final static String _wl_block112 = "\n";
	private final static byte[] _wl_block112Bytes = _getBytes(_wl_block112);

	private final static String _wl_block113 = "\n\n";
	private final static byte[] _wl_block113Bytes = _getBytes(_wl_block113);

	private final static String _wl_block114 = "\n";
	private final static byte[] _wl_block114Bytes = _getBytes(_wl_block114);

	private final static String _wl_block115 = "\n";
	private final static byte[] _wl_block115Bytes = _getBytes(_wl_block115);

	private final static String _wl_block116 = "\n";
	private final static byte[] _wl_block116Bytes = _getBytes(_wl_block116);

	private final static String _wl_block117 = "\n";
	private final static byte[] _wl_block117Bytes = _getBytes(_wl_block117);

	/**
	 * Handles one request: it writes the page header and body when the security context is valid,
	 * and forwards to the login page when it is not. After a normal render it also honours a
	 * forward URL set on the GUI context. Any throwable that escapes is passed to the page
	 * context's exception handler once the writer stack is unwound.
	 */
	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws java.io.IOException,
			ServletException {
		// Requests a page context with a session, an 8192-character buffer and auto-flush; the
		// buffer lets headers be set and output be cleared before forwarding, as long as nothing
		// has been flushed yet.
		Object pageContext_obj = JspFactory.getDefaultFactory().getPageContext(
				this, request, response, null, true, 8192, true);
		PageContext pageContext = (PageContext) pageContext_obj;
		HttpSession session = null;
		session = request.getSession(true);
		JspWriter out = pageContext.getOut();
		// Kept so the outer catch can pop any nested body writers back to the writer the page
		// started with.
		JspWriter _originalOut = out;

		try {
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
			_writeText(response, out, _wl_block14, _wl_block14Bytes);
			_writeText(response, out, _wl_block15, _wl_block15Bytes);
			_writeText(response, out, _wl_block16, _wl_block16Bytes);
			_writeText(response, out, _wl_block17, _wl_block17Bytes);
			_writeText(response, out, _wl_block18, _wl_block18Bytes);
			_writeText(response, out, _wl_block19, _wl_block19Bytes);
			_writeText(response, out, _wl_block20, _wl_block20Bytes);
			// Sets the HTML response headers after blocks 0 to 20 have been written; those blocks
			// are still in the buffer, so the response is not yet committed and the headers take
			// effect.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);
			_writeText(response, out, _wl_block21, _wl_block21Bytes);
			_writeText(response, out, _wl_block22, _wl_block22Bytes);

			AustinContext ctx = null;

			// Reuses the session's context or creates one. The second lookup inside the session
			// lock stops two concurrent first requests from each storing their own context and one
			// of them losing its state.
			ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null) {
				synchronized (session) {
					ctx = (AustinContext) session.getAttribute("ctx");
					if (ctx == null) {
						ctx = new AustinContext();
						session.setAttribute("ctx", ctx);
					}
				}
			}

			_writeText(response, out, _wl_block23, _wl_block23Bytes);

			// Adds the right-to-left attribute to the first html tag only when the context locale
			// belongs to a bidi region.
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

				_writeText(response, out, _wl_block24, _wl_block24Bytes);

			}

			_writeText(response, out, _wl_block25, _wl_block25Bytes);

			FuzaoRequest req = new FuzaoRequest(request);
			boolean displayPerformanceFlag = true;

			// A trigo_login parameter marks a login submission; when present, the context is
			// initialized from the request before the security check below, so a fresh login can
			// pass it on this same request.
			String trigoLogin = StringUtils.checkString(req
					.getParameter("trigo_login"), null);
			if (null != trigoLogin) {
				ctx.initializeContextFromRequest(req);
			}

			// Everything up to the matching else runs only with a valid security context; the
			// inner try keeps the perf log, database cleanup and thread unregistration in its
			// finally block even when rendering fails.
			if (ctx.getSecurityContext().isValid()) {

				try {
					// Registers the thread under this page URL; the registration is released by
					// FuzaoThread.unregisterThread at the end of the finally block below.
					FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
					ctx.getPerfLog().reset();
					ctx.getPerfLog().begin(
							"Page::" + ctx.getPageURL(subMenu));
					// The check fails only when the page is not one of the exempt pages
					// (no-privilege, sign-out, effective company, renderer, workflow step) and the
					// user lacks the action built from the page id plus "__view". Example: a page
					// id "IMPORT_X" needs the action "IMPORT_X__view".
					boolean m_privilegeCheckFailed = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
							&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
							&& !ctx.getSecurityContext().hasAccess(
									ObjectActionInfo.getObjectActionId(ctx
											.getPageId(subMenu) + "__view"))
							&& (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
							&& (subMenu != ResourceList.PAGE_OBJ_RENDERER)
							&& (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));

					boolean m_austinPrivilegeCheckFailed = false;
					// Pages flagged for Austin-only access fail this second check for any context
					// that is not Austin.
					if (ctx.getPageAustinOnlyFlag(subMenu)
							&& !ctx.isAustin()) {
						m_austinPrivilegeCheckFailed = true;
					}

					// Either failure marks the context invalid, except for pages whose id starts
					// with "HELP_". The flag is read later to replace the body with a warning.
					if (m_privilegeCheckFailed || m_austinPrivilegeCheckFailed)
						if (!(ctx.getPageId(subMenu).indexOf("HELP_") == 0)) {
							ctx.setValid(false);
						}
					ctx.getGUIContext().setCurrentSubMenu(subMenu);

					int companyId = ctx.getCompanyId();

					// Blocks 26 and 27 are not written on this path; block 26 appears only on the
					// login-forward path.
					_writeText(response, out, _wl_block28, _wl_block28Bytes);

					_writeText(response, out, _wl_block29,
							_wl_block29Bytes);

					_writeText(response, out, _wl_block30,
							_wl_block30Bytes);
					_writeText(response, out, _wl_block31,
							_wl_block31Bytes);
					_writeText(response, out, _wl_block32,
							_wl_block32Bytes);
					_writeText(response, out, _wl_block33,
							_wl_block33Bytes);
					_writeText(response, out, _wl_block34,
							_wl_block34Bytes);
					_writeText(response, out, _wl_block35,
							_wl_block35Bytes);
					_writeText(response, out, _wl_block36,
							_wl_block36Bytes);
					_writeText(response, out, _wl_block37,
							_wl_block37Bytes);
					_writeText(response, out, _wl_block38,
							_wl_block38Bytes);
					_writeText(response, out, _wl_block39,
							_wl_block39Bytes);
					_writeText(response, out, _wl_block40,
							_wl_block40Bytes);
					_writeText(response, out, _wl_block41,
							_wl_block41Bytes);
					_writeText(response, out, _wl_block42,
							_wl_block42Bytes);
					_writeText(response, out, _wl_block43,
							_wl_block43Bytes);
					_writeText(response, out, _wl_block44,
							_wl_block44Bytes);
					_writeText(response, out, _wl_block45,
							_wl_block45Bytes);

					_writeText(response, out, _wl_block46, _wl_block46Bytes);

					_writeText(response, out, _wl_block47, _wl_block47Bytes);

					_writeText(response, out, _wl_block48, _wl_block48Bytes);

					String style = "";
					// When GB18030 support is switched on in the configuration, a font-family
					// style is built and later printed into the popup cell; otherwise the style is
					// empty and nothing is added.
					if (Configuration.getValue("GB18030_enabled", "off")
							.equals("on")) {
						style = "style=\"font-family:\u5b8b\u4f53-18030\"";

					}

					_writeText(response, out, _wl_block49, _wl_block49Bytes);
					out.print(String.valueOf(style));
					_writeText(response, out, _wl_block50, _wl_block50Bytes);

					// Server timing for this page starts here; the timer is stopped after the body
					// and footer script, and its difference is printed and recorded.
					AustinTimer timer = new AustinTimer();
					// An optional locale parameter replaces the context locale; empty values and
					// the literal "null" are ignored. Tokens split on "_" fill language, country
					// and variant in turn. Example: "fr_CA" gives language "fr" and country "CA"
					// with an empty variant. Empty tokens are skipped, so "_fr" gives language
					// "fr".
					String tmpLang = req.getParameter("locale");
					if (tmpLang != null && !tmpLang.equals("")
							&& !tmpLang.equals("null")) {

						String language = "";
						String country = "";
						String variant = "";

						StringTokenizer st = new StringTokenizer(tmpLang, "_");
						if (st.hasMoreTokens()) {
							language = st.nextToken();

							if (st.hasMoreTokens()) {
								country = st.nextToken();

								if (st.hasMoreTokens()) {
									variant = st.nextToken();
								}
							}
						}
						ctx.getLocaleContext().setLocale(
								new Locale(language, country, variant));
					}

					// Bit 0 of the log flag turns on user-activity logging. A row with the user,
					// company, page id and current time is inserted before the page renders.
					if ((ctx.getSecurityContext().getLogFlag() & 1) == 1) {
						int curId = ctx.getSecurityContext().getUserId();
						// Austin contexts log against the context's company id, while other users
						// log against the company of their security context.
						int companyId4ActLog = ((ctx.isAustin()) ? companyId
								: ctx.getSecurityContext().getCompanyId());
						com.ibm.ccd.common.gendb.GenSecLogUseractivityTable
								.insert(ctx,
										new com.ibm.ccd.common.gendb.GenSecLogUseractivity(
												curId, companyId4ActLog,
												subMenu, new java.util.Date()));
					}
					// Records the current page in the local context before the header is built.
					ctx.getLocalContext().setPage(subMenu);

					ctx.getPerfLog().begin(
							"Page::Header::" + ctx.getPageURL(subMenu));

					// A display_look parameter rebuilds the GUI look before any look-dependent
					// output such as the stylesheet below.
					if (null != req.getParameter("display_look")) {
						ctx.getGUIContext().buildLook(
								req.getParameter("display_look"));
					}

					_writeText(response, out, _wl_block51, _wl_block51Bytes);

					if (LocaleUtils.isBidiRegion(ctx.getLocaleContext()
							.getLocale())) {

						_writeText(response, out, _wl_block52,
								_wl_block52Bytes);

					}

					_writeText(response, out, _wl_block53, _wl_block53Bytes);
					out.print(String.valueOf(Tools
							.displayTitle(ctx, subMenu)));
					_writeText(response, out, _wl_block54, _wl_block54Bytes);
					out.print(String.valueOf(Const.CHARSET_VALUE));
					_writeText(response, out, _wl_block55, _wl_block55Bytes);
					out.print(String.valueOf(UtilBean.getHeadFont()));
					_writeText(response, out, _wl_block56, _wl_block56Bytes);

					_writeText(response, out, _wl_block57, _wl_block57Bytes);

					_writeText(response, out, _wl_block58, _wl_block58Bytes);
					out.print(String.valueOf(ctx.getGUIContext().getLook()
							.getStyleSheet()));
					_writeText(response, out, _wl_block59, _wl_block59Bytes);
					out.print(String.valueOf(UtilBean.getAppFont(ctx)));
					_writeText(response, out, _wl_block60, _wl_block60Bytes);

					// Reads the session timeout in seconds, defaulting to 1800, and warns when one
					// sixth of it remains. Example: 1800 gives showWarningSecond 300, so each
					// timer below gets (1800 - 300) * 1000 = 1500000 ms and the message shows 300
					// / 60 = "5". Integer division truncates, so 1000 seconds gives a 166-second
					// lead and a message of "2".
					int maxInactiveInterval = StringUtils.checkInt(
							Configuration.getValue("max_inactive_interval"),
							1800);

					int showWarningSecond = maxInactiveInterval / 6;
					_writeText(response, out, _wl_block61, _wl_block61Bytes);
					// The same millisecond delay is printed into every timeout slot: the idle
					// threshold and each setTimeout re-arm, for both the IE4 and popup variants.
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block62, _wl_block62Bytes);
					out
							.print(String.valueOf(ctx
									.getMessage(
											ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
											new Object[] { showWarningSecond
													/ 60 + "" })));
					_writeText(response, out, _wl_block63, _wl_block63Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block64, _wl_block64Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block65, _wl_block65Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block66, _wl_block66Bytes);
					out
							.print(String.valueOf(ctx
									.getMessage(
											ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
											new Object[] { showWarningSecond
													/ 60 + "" })));
					_writeText(response, out, _wl_block67, _wl_block67Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block68, _wl_block68Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block69, _wl_block69Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block70, _wl_block70Bytes);
					out.print(String
							.valueOf((maxInactiveInterval - showWarningSecond) * 1000));
					_writeText(response, out, _wl_block71, _wl_block71Bytes);
					// Prints the toolbar position right after block 71, ahead of the dockbar
					// script and the body tag.
					out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));

					_writeText(response, out, _wl_block72, _wl_block72Bytes);

					// Builds the breadcrumb as one table row. The row starts with the current page
					// name in bold, unlinked, and each step toward the root puts a linked ancestor
					// cell and a separator image in front of what has been built so far.
					StringBuffer shortPathBuff = new StringBuffer();
					StringBuffer shortPathBuffTmp = new StringBuffer();

					TopMenu2 menu = ctx.getMenu(subMenu);
					IColorScheme colorScheme = ctx.getGUIContext()
							.getColorScheme(menu.getColorSchemeName());

					shortPathBuff
							.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

					shortPathBuffTmp
							.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

					shortPathBuffTmp.append("<b><font color='#111111'>");
					shortPathBuffTmp.append(menu.getMainPageName(ctx));
					shortPathBuffTmp.append("</font></b></td>");

					// Walks parent menus to the root. The root uses its menu name and inner
					// ancestors use their main page name. Example: for Root > Tools > Import, the
					// finished row reads Root, separator, Tools, separator, Import, with Root and
					// Tools linking to their main page URLs.
					while (menu.getParentMenu() != null) {
						menu = menu.getParentMenu();
						String mainPage = null;
						if (null == menu.getParentMenu()) {
							mainPage = menu.getName();
						} else {
							mainPage = menu.getMainPageName(ctx);
						}

						// Swaps in a new buffer and appends the old one after the new ancestor
						// cells, which prepends that ancestor without having to insert text at the
						// front.
						StringBuffer tmp = shortPathBuffTmp;
						shortPathBuffTmp = new StringBuffer();

						shortPathBuffTmp
								.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");

						shortPathBuffTmp
								.append(ctx.getPageURL(menu.getMainPageId()));
						shortPathBuffTmp
								.append("'><b><font color='#111111'>");
						shortPathBuffTmp.append(mainPage);
						shortPathBuffTmp
								.append("</font></b></a></td>");
						shortPathBuffTmp.append("<td valign='middle'>"
								+ colorScheme.getSeparatorImgTag(ctx)
								+ "</td>");
						shortPathBuffTmp.append(tmp);

					}
					shortPathBuff.append(shortPathBuffTmp);
					shortPathBuff.append("</tr></table>");

					_writeText(response, out, _wl_block73, _wl_block73Bytes);
					// The bookmark script is written only for pages that can be added or
					// bookmarked; it hands the page id, page number and a link cell to the left
					// frame's LastVisitedModule when that frame exists.
					if (ctx.getPageAddFlag(subMenu)
							|| ctx.getPageBookmarkableFlag(subMenu)) {

						StringBuffer title = new StringBuffer();
						title.append("<a class=popupMenu target=rightframe href=\"");
						title.append(ctx.getPageURL(subMenu));
						title.append("\">");
						title.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
						title.append(ctx.getPageTitle(subMenu));
						title.append("</td></a>");

						_writeText(response, out, _wl_block74, _wl_block74Bytes);
						out.print(String.valueOf((ctx.getPageId(subMenu))));
						_writeText(response, out, _wl_block75, _wl_block75Bytes);
						out.print(String.valueOf(subMenu));
						_writeText(response, out, _wl_block76, _wl_block76Bytes);
						// The link markup contains quotes and is printed inside a single-quoted
						// JavaScript argument, so it is escaped for JavaScript first.
						out.print(String.valueOf(StringUtils.escapeForJS(title
								.toString())));
						_writeText(response, out, _wl_block77, _wl_block77Bytes);

					}

					_writeText(response, out, _wl_block78, _wl_block78Bytes);
					// Printed without JavaScript escaping into a double-quoted string; the
					// breadcrumb builder uses only single quotes in its own markup.
					out.print(String.valueOf(shortPathBuff.toString()));
					_writeText(response, out, _wl_block79, _wl_block79Bytes);

					// Hidden fields carrying the numeric page id and its string id follow the
					// header script.
					out
							.println("<input type=hidden name=pageId value='"
									+ subMenu + "'>");
					out
							.println("<input type=hidden name=pageStr value='"
									+ ctx.getPageId(subMenu) + "'>");
					ctx.getPerfLog().end(
							"Page::Header::" + ctx.getPageURL(subMenu));
					ctx.getPerfLog().begin(
							"Page::Body::" + ctx.getPageURL(subMenu));

					// A context marked invalid by the privilege checks shows a warning paragraph
					// instead of the form. The flag is set back to true afterwards because the
					// context lives in the session and would otherwise also block the next page.
					if (!ctx.isValid()) {
						out
								.println(ctx
										.getGUIContext()
										.getLook()
										.startParagraph(
												subMenu,
												ctx
														.getMessage(
																ResourceList.ADMIN_INFO_WARNING)
														.toString(), -1));
						out
								.println(ctx.getMessage(
										ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)
										.toString()
										+ "<br>");
						out.println(ctx.getGUIContext().getLook().endParagraph());
						ctx.setValid(true);
					} else {

						// Valid branch: writes the renderer script, the upload validation script
						// and then the upload form inside a look paragraph.
						_writeText(response, out, _wl_block80,
								_wl_block80Bytes);
						out
								.print(String
										.valueOf(StringUtils
												.escapeForJS(ctx
														.getMessage(
																ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL)
														.toString())));
						_writeText(response, out, _wl_block81,
								_wl_block81Bytes);
						out
								.print(String
										.valueOf(StringUtils
												.escapeForJS(ctx
														.getMessage(
																ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED)
														.toString())));
						_writeText(response, out, _wl_block82,
								_wl_block82Bytes);
						// Written as a bare JavaScript boolean, so exactly "true" or "false" must
						// be printed.
						out
								.print(String
										.valueOf(LocaleUtils
												.isBidiRegion(ctx
														.getLocaleContext()
														.getLocale()) ? "true"
												: "false"));
						_writeText(response, out, _wl_block83,
								_wl_block83Bytes);
						// ignoreLengthCheck is true only when the default locale constant is
						// exactly "ja_JP".
						out
								.print(String
										.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE
												.equals("ja_JP") ? "true"
												: "false"));
						_writeText(response, out, _wl_block84,
								_wl_block84Bytes);

						_writeText(response, out, _wl_block85,
								_wl_block85Bytes);
						out
								.print(String.valueOf(ctx
										.getMessage(
												ResourceList.FILE_INFO_FILE)
										.toString()));
						_writeText(response, out, _wl_block86,
								_wl_block86Bytes);
						out
								.print(String
										.valueOf(ctx
												.getMessage(
														ResourceList.IMPEXP_ERROR_ZIP_FILE)
												.toString()));
						_writeText(response, out, _wl_block87,
								_wl_block87Bytes);

						out
								.print(String
										.valueOf(ctx
												.getGUIContext()
												.getLook()
												.startParagraph(
														subMenu,
														ctx
																.getMessage(
																		ResourceList.ENVEXPIMP_INFO_IMPORT_COMP_ENV)
																.toString(),
														-1)));

						_writeText(response, out, _wl_block88,
								_wl_block88Bytes);
						// The upload form posts to the fetch-execute page URL, not back to this
						// page.
						out.print(String.valueOf(Tools.getURL(ctx,
								ResourceList.PAGE_OBJ_FETCH_EXECUTE)));
						_writeText(response, out, _wl_block89,
								_wl_block89Bytes);
						out
								.print(String
										.valueOf(ctx
												.getMessage(
														ResourceList.ENVEXPIMP_INFO_SELECT_FILE)
												.toString()));
						_writeText(response, out, _wl_block90,
								_wl_block90Bytes);
						out
								.print(String.valueOf(ctx
										.getMessage(
												ResourceList.ENVEXPIMP_INFO_FILE)
										.toString()));
						_writeText(response, out, _wl_block91,
								_wl_block91Bytes);

						_writeText(response, out, _wl_block92,
								_wl_block92Bytes);
						// The submit button is built from the import map and bound to the form
						// named "upload_file", the same name the validation script reads through
						// document.upload_file.
						out
								.print(String
										.valueOf(UtilBean
												.getSubmitButton(
														ctx,
														ctx
																.getMap(ResourceList.ENVEXPIMP_MAP_IMPORT_ENV),
														"upload_file", true)));
						_writeText(response, out, _wl_block93, _wl_block93Bytes);
						out.print(String.valueOf(ctx.getGUIContext().getLook()
								.endParagraph()));
						_writeText(response, out, _wl_block94, _wl_block94Bytes);

						_writeText(response, out, _wl_block95, _wl_block95Bytes);

						_writeText(response, out, _wl_block96, _wl_block96Bytes);

						_writeText(response, out, _wl_block97, _wl_block97Bytes);

						_writeText(response, out, _wl_block98, _wl_block98Bytes);
					}
					ctx.getPerfLog().end(
							"Page::Body::" + ctx.getPageURL(subMenu));

					_writeText(response, out, _wl_block99, _wl_block99Bytes);
					// Timing output is best effort: any throwable from stopping the timer,
					// printing or recording is printed as a stack trace and the page continues.
					try {
						timer.stop();
						out
								.println("sPerformance += \"[Server (ms): "
										+ timer.getDiff() + "]\";");
						AustinPerformance.update(subMenu, timer.getDiff());
					} catch (Throwable e) {
						e.printStackTrace();
					}

					_writeText(response, out, _wl_block100, _wl_block100Bytes);
					// Prints the look's bottom row for this page between the performance script
					// and the closing body tags.
					out
							.println(ctx.getGUIContext().getLook()
									.displayBottomRow(subMenu));

					_writeText(response, out, _wl_block101, _wl_block101Bytes);
					_writeText(response, out, _wl_block102, _wl_block102Bytes);
					_writeText(response, out, _wl_block103, _wl_block103Bytes);
					_writeText(response, out, _wl_block104, _wl_block104Bytes);
					_writeText(response, out, _wl_block105, _wl_block105Bytes);
					_writeText(response, out, _wl_block106, _wl_block106Bytes);
					_writeText(response, out, _wl_block107, _wl_block107Bytes);
					_writeText(response, out, _wl_block108, _wl_block108Bytes);
					_writeText(response, out, _wl_block109, _wl_block109Bytes);
					_writeText(response, out, _wl_block110, _wl_block110Bytes);
					_writeText(response, out, _wl_block111, _wl_block111Bytes);
					_writeText(response, out, _wl_block112, _wl_block112Bytes);
					_writeText(response, out, _wl_block113, _wl_block113Bytes);
					_writeText(response, out, _wl_block114, _wl_block114Bytes);
				} catch (java.lang.Throwable e) {
					// Rendering failed. The error script sends the top window to the static error
					// page and passes the user's locale setting, or an empty string, as the locale
					// parameter.
					java.lang.String originatingPage = StringUtils.checkString(
							ctx.getSecurityContext().getUserSettingValue(
									UserSettingEnum.LOCALE_ENUM.db,
									"DEFAULT_INSTANCE"), "");

					String error = "<script language=\"JavaScript\">\ntop.document.location.href = \""
							+ Tools
									.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)
							+ "?locale=" + originatingPage + "\"\n"
							+ "</script>\n";
					try {

						// Only throwables other than AustinException are logged here.
						if (!(e instanceof AustinException)) {
							Logger.getLogger("jsp.footer").error(
									"Not an AustinException", e);
						}
						// When exception_visible is "true" in the configuration and the context is
						// Austin, the redirect is replaced by the full stack trace rendered
						// through UtilBean.showError.
						if ("true".equals(Configuration.getValue(
								"exception_visible", ""))
								&& ctx.isAustin()) {
							CharArrayWriter out2 = new CharArrayWriter(1000);
							PrintWriter writer = new PrintWriter(out2);
							e.printStackTrace(writer);
							error = UtilBean.showError(ctx, out2.toString());
							writer.close();
						}
					} catch (Throwable e2) {

					} finally {
						// Printed in a finally block, so the redirect script is still written if
						// logging or formatting the trace throws; in that case the redirect
						// version is used.
						out.println(error);
					}
				} finally {
					// Runs after every valid-context request. It cleans up the database context,
					// ends the page perf entry, dumps the perf log in a transaction and may show a
					// profile link, then commits. Any failure rolls back and is logged, and
					// cleanup runs again in the inner finally.
					try {
						ctx.getDBContext().cleanUp();
						ctx.getPerfLog().end(
								"Page::" + ctx.getPageURL(subMenu));
						ctx.getDBContext().useTransaction();
						int profid = ctx.getPerfLog().dump();
						try {
							// The profile link appears only when the session holds PERF_POPUP and
							// displayPerformanceFlag is set; the flag is set true above and not
							// changed in this method. The link opens the profile analysis page for
							// the dumped profile id.
							if (ctx.getSessionContext().getFromSession(
									"PERF_POPUP") != null
									&& displayPerformanceFlag) {
								String popupurl = Tools
										.getURL(
												ctx,
												ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
										+ "?profile_id=" + profid;

								String tLink = UtilBean.getSubmitButtonJS(ctx,
										"<b><u> Page Profile </u></b>",
										"onClick=\"openTrigoPopupWin('"
												+ popupurl + "'); return false;\"",
										false, null);

								tLink = "Profile info for " + profid
										+ " ready at " + tLink;
								out
										.println(UtilBean.showResult(ctx,
												tLink));
							}
						} catch (Throwable e3) {
							Logger.getLogger("jsp.footer").error(
									"Could not display popup", e3);
						}
						ctx.getDBContext().commit();
					} catch (java.lang.Throwable e) {
						ctx.getDBContext().rollback();

						e.printStackTrace();
						Logger.getLogger("jsp.footer").error(
								"Performance: rollback", e);
					} finally {
						ctx.getDBContext().cleanUp();
					}
					// Releases the thread registration made before rendering, whether the page
					// succeeded or failed.
					FuzaoThread.unregisterThread();
				}
			} else {
				// Without a valid security context the page forwards to login. The original URI
				// and query are kept as the return target only for the secure-invoker page or a
				// login submission; in every other case the forward URL is set to null.
				String origin = null;
				if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
						|| null != trigoLogin) {
					origin = req.getRequestURI() + "?"
							+ req.getQueryString();
				}

				ctx.getGUIContext().setJSPForwardURL(origin);

				_writeText(response, out, _wl_block26, _wl_block26Bytes);

				// Discards the buffered header output before forwarding, so the login page starts
				// with an empty response.
				out.clear();
				pageContext.forward(weblogic.utils.StringUtils
						.valueOf(Tools.getURL(ctx,
								ResourceList.PAGE_OBJ_ENTER_LOGIN)));
				return;
			}
			// When something set a JSP forward on the GUI context during rendering, the buffered
			// page is dropped and the request is forwarded there. Parameters are joined with "?"
			// for the first and "&" for the rest, in HashMap iteration order. Example: {a=1, b=2}
			// may give "?a=1&b=2".
			if (null != ctx && null != ctx.getGUIContext()
					&& ctx.getGUIContext().isJSPForwardSet()) {
				StringBuffer sb = new StringBuffer("");
				HashMap params = ctx.getGUIContext().getJSPForwardParams();
				if (null != params && params.size() > 0) {
					int fwdtag = 0;
					Iterator it = params.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry mentry = (Map.Entry) it.next();
						String key = (String) mentry.getKey();
						String val = (String) mentry.getValue();
						if (fwdtag++ == 0) {
							sb.append("?" + key + "=" + val + "");
						} else {
							sb.append("&" + key + "=" + val + "");
						}
					}
				}
				// The query is encoded as UTF-8 and its bytes are read back as ISO-8859-1, so each
				// UTF-8 byte becomes one character. Example: "é" becomes two characters.
				String url = ctx.getGUIContext().getJSPForwardURL()
						+ new String(sb.toString().getBytes("UTF-8"),
								"ISO8859-1");

				// Clears the forward URL before forwarding so the same session does not forward
				// again on its next page.
				ctx.getGUIContext().setJSPForwardURL(null);
				out.clear();
				pageContext.forward(url);
				return;
			}

			// Trailing blocks are written only when the page neither forwarded to login nor
			// followed a GUI forward.
			_writeText(response, out, _wl_block115, _wl_block115Bytes);
			_writeText(response, out, _wl_block116, _wl_block116Bytes);
			_writeText(response, out, _wl_block117, _wl_block117Bytes);
		} catch (Throwable e) {
			// Pops any body writers pushed during rendering back to the original writer, then lets
			// the page context handle the throwable.
			while (out != null && out != _originalOut)
				out = pageContext.popBody();
			((PageContextImpl) pageContext).handlePageException(e);

		}
	}

}
