/*
 * Renders and processes the detail page for one queue message type, where a user edits that
 * message type's list of message actions and the roles attached to it. _jspService writes fixed
 * markup blocks through _writeText, ensures a session context exists, and forwards to the login
 * page when the security context is invalid. It then checks view access and applies any posted
 * "doit" command to the detail rows, which are keyed by company, message type id and attribute
 * name ("ROLES" or "MESSAGE_ACTIONS"). Next it re-reads those rows to render the actions table,
 * the two role lists and the hidden forms that drive later posts. A finally block closes the
 * performance log and commits or rolls back the database work, after which a stored forward URL
 * may redirect the request. The byte arrays and the _WL_ENCODED_BYTES_OK flag are static and
 * shared by every request.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueMtdQueueMsgTypeDetail;
import com.ibm.ccd.common.gendb.GenQueMtdQueueMsgTypeDetailTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecRolRole;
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
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
 * Queue Message Type Detail page.
 */

public final class __queue_msg_type_detail extends JspBase implements StaleIndicator {

    /**
     * Page id used everywhere below: for URLs, the "<pageId>__view" access check, performance-log
     * labels, the activity log row and the bookmark link. It is static and not final, so one value
     * is shared by all requests to this page.
     */
    static int subMenu = ResourceList.PAGE_OBJ_QUEUE_MSG_TYPE_DETAIL;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/queue_msg_type_detail.jsp#1 $";
    static final String cvsTagName = "$Name$";

	/**
	 * Starts true and is cleared by _getBytes when the byte encoding is unsupported; once false,
	 * _writeText prints every block as text. It is declared before the block arrays so that it is
	 * already true when their initializers call _getBytes. If it were declared after them, its own
	 * initializer would reset a false back to true and the null arrays would be written.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Charset used by _getBytes to pre-encode each text block once at class load;
	 * _hasEncodingChanged compares the response charset with this family of names, so the bytes
	 * are sent only when they would match.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Returns true as soon as the page source or any of its five included fragments is reported
	 * stale against its stored timestamp; the unused locals have no effect on the result.
	 */
	public boolean _isStale() {
		final javax.servlet.ServletContext application = getServletConfig().getServletContext();
		final Object page = this;
		javax.servlet.jsp.tagext.Tag __parentOfTag = null;
		long __begintime=0;
		// The cast requires the container's ServletContext to implement StaleChecker; otherwise
		// this throws ClassCastException.
		StaleChecker checker = (StaleChecker) application;
		// Checks run in a fixed order and the first stale resource ends the method, so later
		// resources are not queried.
		if (checker.isResourceStale("/ccd_connectivity/queue_msg_type_detail.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Static form of _isStale for callers that hold a StaleChecker but no page instance; it lists
	 * the same six resources and stamps, so both lists must be kept identical.
	 */
	public static boolean _staticIsStale(StaleChecker checker) {
		final Object page = null;
		javax.servlet.jsp.tagext.Tag __parentOfTag = null;
		long __begintime=0;
		if (checker.isResourceStale("/ccd_connectivity/queue_msg_type_detail.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Writes one fixed markup block, either as its pre-encoded bytes or as text. The byte path
	 * skips per-request encoding but is correct only when the response charset matches the
	 * encoding the bytes were made with.
	 */
	private static void _writeText(final ServletResponse response, final JspWriter out, final String text, final byte[] b) throws IOException{
		// Both conditions are needed: the flag ensures b is not null, and the charset test ensures
		// the bytes mean the same characters in the response; the cast assumes the page writer is
		// a ByteWriter.
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
			((ByteWriter) out).write(b, text);
		}
		else {
			// Text path: the writer encodes with the response's own charset, so output stays
			// correct, for example, for a UTF-8 response.
			out.print(text);
		}
	}

	/**
	 * True unless the response charset is one of the four single-byte names listed. Example:
	 * "UTF-8" gives true (text path), "Cp1252" gives false (byte path), and a null encoding
	 * matches none of the names and gives true.
	 */
	private static boolean _hasEncodingChanged(final ServletResponse response) {
		final String encoding = response.getCharacterEncoding();
		return
		!("ISO-8859-1".equals(encoding) ||
		"Cp1252".equals(encoding) ||
		"ISO8859_1".equals(encoding) ||
		"ASCII".equals(encoding) ) &&
		!"ISO8859_1".equals(encoding);
	}

	/**
	 * First fixed block, an HTML comment written at the very top of every response, including
	 * responses later cleared before a forward.
	 */
	private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Acme\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Acme Corp. 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n"+
"- {COPYRIGHT-END} -->\n"+
"\n";

	/**
	 * Each *Bytes array is computed once, during class initialization, from its matching block
	 * string. It is null only when the charset is unsupported, and in that case the cleared flag
	 * keeps _writeText from ever using it.
	 */
	private static final byte _wl_block0Bytes[] = _getBytes(_wl_block0);

	/**
	 * Blocks 1 through 28 hold only line breaks from the page layout; they are written in order
	 * before the html start tag and carry no content.
	 */
	private static final String _wl_block1 =""+
"\n";

	private static final byte _wl_block1Bytes[] = _getBytes(_wl_block1);

	private static final String _wl_block2 =""+
"\n";

	private static final byte _wl_block2Bytes[] = _getBytes(_wl_block2);

	private static final String _wl_block3 =""+
"\n";

	private static final byte _wl_block3Bytes[] = _getBytes(_wl_block3);

	private static final String _wl_block4 =""+
"\n";

	private static final byte _wl_block4Bytes[] = _getBytes(_wl_block4);

	private static final String _wl_block5 =""+
"\n";

	private static final byte _wl_block5Bytes[] = _getBytes(_wl_block5);

	private static final String _wl_block6 =""+
"\n";

	private static final byte _wl_block6Bytes[] = _getBytes(_wl_block6);

	private static final String _wl_block7 =""+
"\n";

	private static final byte _wl_block7Bytes[] = _getBytes(_wl_block7);

	private static final String _wl_block8 =""+
"\n";

	private static final byte _wl_block8Bytes[] = _getBytes(_wl_block8);

	private static final String _wl_block9 =""+
"\n";

	private static final byte _wl_block9Bytes[] = _getBytes(_wl_block9);

	private static final String _wl_block10 =""+
"\n";

	private static final byte _wl_block10Bytes[] = _getBytes(_wl_block10);

	private static final String _wl_block11 =""+
"\n";

	private static final byte _wl_block11Bytes[] = _getBytes(_wl_block11);

	private static final String _wl_block12 =""+
"\n";

	private static final byte _wl_block12Bytes[] = _getBytes(_wl_block12);

	private static final String _wl_block13 =""+
"\n";

	private static final byte _wl_block13Bytes[] = _getBytes(_wl_block13);

	private static final String _wl_block14 =""+
"\n";

	private static final byte _wl_block14Bytes[] = _getBytes(_wl_block14);

	private static final String _wl_block15 =""+
"\n"+
"\n";

	private static final byte _wl_block15Bytes[] = _getBytes(_wl_block15);

	private static final String _wl_block16 =""+
"\n";

	private static final byte _wl_block16Bytes[] = _getBytes(_wl_block16);

	private static final String _wl_block17 =""+
"\n"+
"\n"+
"\n";

	private static final byte _wl_block17Bytes[] = _getBytes(_wl_block17);

	private static final String _wl_block18 =""+
"\n";

	private static final byte _wl_block18Bytes[] = _getBytes(_wl_block18);

	private static final String _wl_block19 =""+
"\n";

	private static final byte _wl_block19Bytes[] = _getBytes(_wl_block19);

	private static final String _wl_block20 =""+
"\n";

	private static final byte _wl_block20Bytes[] = _getBytes(_wl_block20);

	private static final String _wl_block21 =""+
"\n";

	private static final byte _wl_block21Bytes[] = _getBytes(_wl_block21);

	private static final String _wl_block22 =""+
"\n";

	private static final byte _wl_block22Bytes[] = _getBytes(_wl_block22);

	private static final String _wl_block23 =""+
"\n";

	private static final byte _wl_block23Bytes[] = _getBytes(_wl_block23);

	private static final String _wl_block24 =""+
"\n";

	private static final byte _wl_block24Bytes[] = _getBytes(_wl_block24);

	private static final String _wl_block25 =""+
"\n";

	private static final byte _wl_block25Bytes[] = _getBytes(_wl_block25);

	private static final String _wl_block26 =""+
"\n"+
"\n";

	private static final byte _wl_block26Bytes[] = _getBytes(_wl_block26);

	private static final String _wl_block27 =""+
"\n"+
"\n";

	private static final byte _wl_block27Bytes[] = _getBytes(_wl_block27);

	private static final String _wl_block28 =""+
"\n"+
"\n"+
"\n";

	private static final byte _wl_block28Bytes[] = _getBytes(_wl_block28);

	/**
	 * Blocks 29 to 31 build the first html start tag; block 30, the right-to-left direction
	 * attribute, is written only for bidi locales.
	 */
	private static final String _wl_block29 =""+
"\n<html ";

	private static final byte _wl_block29Bytes[] = _getBytes(_wl_block29);

	private static final String _wl_block30 =""+
" dir=\"RTL\" ";

	private static final byte _wl_block30Bytes[] = _getBytes(_wl_block30);

	private static final String _wl_block31 =""+
">\n";

	private static final byte _wl_block31Bytes[] = _getBytes(_wl_block31);

	private static final String _wl_block32 =""+
"\n";

	private static final byte _wl_block32Bytes[] = _getBytes(_wl_block32);

	private static final String _wl_block33 =""+
"\n";

	private static final byte _wl_block33Bytes[] = _getBytes(_wl_block33);

	private static final String _wl_block34 =""+
"\n"+
"\n";

	private static final byte _wl_block34Bytes[] = _getBytes(_wl_block34);

	private static final String _wl_block35 =""+
"\n";

	private static final byte _wl_block35Bytes[] = _getBytes(_wl_block35);

	private static final String _wl_block36 =""+
"\n";

	private static final byte _wl_block36Bytes[] = _getBytes(_wl_block36);

	/**
	 * Second notice comment, written only after the login check has passed and the page has
	 * entered the main try block.
	 */
	private static final String _wl_block37 =""+
"<!-- \n"+
"-- Acme Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Acme Corp.\n"+
"-->\n";

	private static final byte _wl_block37Bytes[] = _getBytes(_wl_block37);

	private static final String _wl_block38 =""+
"\n";

	private static final byte _wl_block38Bytes[] = _getBytes(_wl_block38);

	private static final String _wl_block39 =""+
"\n";

	private static final byte _wl_block39Bytes[] = _getBytes(_wl_block39);

	private static final String _wl_block40 =""+
"\n";

	private static final byte _wl_block40Bytes[] = _getBytes(_wl_block40);

	private static final String _wl_block41 =""+
"\n";

	private static final byte _wl_block41Bytes[] = _getBytes(_wl_block41);

	private static final String _wl_block42 =""+
"\n";

	private static final byte _wl_block42Bytes[] = _getBytes(_wl_block42);

	private static final String _wl_block43 =""+
"\n";

	private static final byte _wl_block43Bytes[] = _getBytes(_wl_block43);

	private static final String _wl_block44 =""+
"\n";

	private static final byte _wl_block44Bytes[] = _getBytes(_wl_block44);

	private static final String _wl_block45 =""+
"\n";

	private static final byte _wl_block45Bytes[] = _getBytes(_wl_block45);

	private static final String _wl_block46 =""+
"\n";

	private static final byte _wl_block46Bytes[] = _getBytes(_wl_block46);

	private static final String _wl_block47 =""+
"\n";

	private static final byte _wl_block47Bytes[] = _getBytes(_wl_block47);

	private static final String _wl_block48 =""+
"\n";

	private static final byte _wl_block48Bytes[] = _getBytes(_wl_block48);

	private static final String _wl_block49 =""+
"\n";

	private static final byte _wl_block49Bytes[] = _getBytes(_wl_block49);

	private static final String _wl_block50 =""+
"\n";

	private static final byte _wl_block50Bytes[] = _getBytes(_wl_block50);

	private static final String _wl_block51 =""+
"\n";

	private static final byte _wl_block51Bytes[] = _getBytes(_wl_block51);

	/**
	 * Loads the shared tools script include before the page's own scripts that depend on it.
	 */
	private static final String _wl_block52 =""+
"\n"+
"\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"+
"\n";

	private static final byte _wl_block52Bytes[] = _getBytes(_wl_block52);

	private static final String _wl_block53 =""+
"\n";

	private static final byte _wl_block53Bytes[] = _getBytes(_wl_block53);

	private static final String _wl_block54 =""+
"\n";

	private static final byte _wl_block54Bytes[] = _getBytes(_wl_block54);

	/**
	 * Opens the option-text popup script; the string stops inside an open td tag so that the
	 * optional GB18030 font style attribute can be printed into it before block 56 closes the tag.
	 */
	private static final String _wl_block55 =""+
"\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n"+
"\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n"+
"\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";

	private static final byte _wl_block55Bytes[] = _getBytes(_wl_block55);

	/**
	 * Finishes show(obj): it first shows the popup at zero width only to measure scrollWidth,
	 * hides it, then shows it at the measured width near the mouse offset over the select control.
	 */
	private static final String _wl_block56 =""+
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
"\n"+
"    var selectedIndex = obj.selectedIndex;\n"+
"\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n"+
"\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n"+
"\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";

	private static final byte _wl_block56Bytes[] = _getBytes(_wl_block56);

	/**
	 * Blocks 57 to 59 write a second html start tag, with the same optional right-to-left
	 * attribute, then open the head and title; the page title is printed between blocks 59 and 60.
	 */
	private static final String _wl_block57 =""+
"\n\n<html ";

	private static final byte _wl_block57Bytes[] = _getBytes(_wl_block57);

	private static final String _wl_block58 =""+
" dir=\"RTL\" ";

	private static final byte _wl_block58Bytes[] = _getBytes(_wl_block58);

	private static final String _wl_block59 =""+
">\n"+
"<head>\n"+
"<title>";

	private static final byte _wl_block59Bytes[] = _getBytes(_wl_block59);

	/**
	 * Links the help and tab stylesheets and opens the content-type meta tag, whose charset value
	 * is printed from Const.CHARSET_VALUE before block 61 closes it.
	 */
	private static final String _wl_block60 =""+
"</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

	private static final byte _wl_block60Bytes[] = _getBytes(_wl_block60);

	private static final String _wl_block61 =""+
"\">\n"+
"\n";

	private static final byte _wl_block61Bytes[] = _getBytes(_wl_block61);

	private static final String _wl_block62 =""+
"\n"+
"<script src=\"/js/tools.js\"></script>\n"+
"\n";

	private static final byte _wl_block62Bytes[] = _getBytes(_wl_block62);

	private static final String _wl_block63 =""+
"\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"+
"\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n"+
"\n"+
"\n";

	private static final byte _wl_block63Bytes[] = _getBytes(_wl_block63);

	private static final String _wl_block64 =""+
"\n"+
"\n";

	private static final byte _wl_block64Bytes[] = _getBytes(_wl_block64);

	private static final String _wl_block65 =""+
"\n"+
"\n";

	private static final byte _wl_block65Bytes[] = _getBytes(_wl_block65);

	private static final String _wl_block66 =""+
"\n"+
"\n";

	private static final byte _wl_block66Bytes[] = _getBytes(_wl_block66);

	/**
	 * Starts the session-timeout warning script. The number printed after this block and after
	 * blocks 68 to 76 is the warning delay in milliseconds; when less time than that has passed
	 * since the last post, resetTrigoSessionIE4 reschedules itself for the remainder.
	 */
	private static final String _wl_block67 =""+
"\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";

	private static final byte _wl_block67Bytes[] = _getBytes(_wl_block67);

	private static final String _wl_block68 =""+
")\n"+
"        {\n"+
"            if (window.confirm(\"";

	private static final byte _wl_block68Bytes[] = _getBytes(_wl_block68);

	private static final String _wl_block69 =""+
"\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte _wl_block69Bytes[] = _getBytes(_wl_block69);

	private static final String _wl_block70 =""+
");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte _wl_block70Bytes[] = _getBytes(_wl_block70);

	/**
	 * Begins with a minus sign, so the delay printed just before it becomes
	 * "delay-timeSinceLastPost", the time still left before the warning is due.
	 */
	private static final String _wl_block71 =""+
"-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";

	private static final byte _wl_block71Bytes[] = _getBytes(_wl_block71);

	/**
	 * Popup variant for browsers where IE4 is false: it opens a small centered window, writes a
	 * reset form and confirm script into it, and then closes that window.
	 */
	private static final String _wl_block72 =""+
")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n"+
"\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";

	private static final byte _wl_block72Bytes[] = _getBytes(_wl_block72);

	private static final String _wl_block73 =""+
"\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte _wl_block73Bytes[] = _getBytes(_wl_block73);

	private static final String _wl_block74 =""+
");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte _wl_block74Bytes[] = _getBytes(_wl_block74);

	/**
	 * Chooses the variant at page load: IE4 gets a hidden iframe and a form posting into it, while
	 * other browsers use the popup window variant; each is first scheduled after the full delay.
	 */
	private static final String _wl_block75 =""+
"-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte _wl_block75Bytes[] = _getBytes(_wl_block75);

	private static final String _wl_block76 =""+
");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte _wl_block76Bytes[] = _getBytes(_wl_block76);

	private static final String _wl_block77 =""+
");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";

	private static final byte _wl_block77Bytes[] = _getBytes(_wl_block77);

	private static final String _wl_block78 =""+
"\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n"+
"\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n"+
"\n"+
"</head>\n"+
"\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

	private static final byte _wl_block78Bytes[] = _getBytes(_wl_block78);

	/**
	 * Opens the content div and declares the bookmark variables that the optional My Links block
	 * below fills in.
	 */
	private static final String _wl_block79 =""+
"\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";

	private static final byte _wl_block79Bytes[] = _getBytes(_wl_block79);

	/**
	 * Blocks 80 to 83 emit a script that, when the left frame has a LastVisitedModule instance,
	 * calls addLink with the page id, the numeric page id and the JS-escaped link markup.
	 */
	private static final String _wl_block80 =""+
"\n   page_bookmark_mylinks_submenu_id = '";

	private static final byte _wl_block80Bytes[] = _getBytes(_wl_block80);

	private static final String _wl_block81 =""+
"';\n"+
"   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";

	private static final byte _wl_block81Bytes[] = _getBytes(_wl_block81);

	private static final String _wl_block82 =""+
"', '";

	private static final byte _wl_block82Bytes[] = _getBytes(_wl_block82);

	private static final String _wl_block83 =""+
"');\n"+
"           }\n"+
"        }\n"+
"    }\n";

	private static final byte _wl_block83Bytes[] = _getBytes(_wl_block83);

	/**
	 * Writes the breadcrumb markup into the parent document's path_of_active_page element; the
	 * markup is printed as is between the double quotes that close in block 85.
	 */
	private static final String _wl_block84 =""+
"\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

	private static final byte _wl_block84Bytes[] = _getBytes(_wl_block84);

	private static final String _wl_block85 =""+
"\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";

	private static final byte _wl_block85Bytes[] = _getBytes(_wl_block85);

	/**
	 * Defines two client message strings on a SMARTRENDERER object plus the isBidiUser and
	 * ignoreLengthCheck flags, each value printed by the code between these blocks.
	 */
	private static final String _wl_block86 =""+
"\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";

	private static final byte _wl_block86Bytes[] = _getBytes(_wl_block86);

	private static final String _wl_block87 =""+
"\";\n"+
"  this.ITEM_MODIFIED_JS = \"";

	private static final byte _wl_block87Bytes[] = _getBytes(_wl_block87);

	private static final String _wl_block88 =""+
"\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";

	private static final byte _wl_block88Bytes[] = _getBytes(_wl_block88);

	private static final String _wl_block89 =""+
";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";

	private static final byte _wl_block89Bytes[] = _getBytes(_wl_block89);

	private static final String _wl_block90 =""+
";\n"+
"\n"+
"</script>\n";

	private static final byte _wl_block90Bytes[] = _getBytes(_wl_block90);

	/**
	 * saveRoles joins the values of selectedList options from index 1 onward with commas into the
	 * selected_roles field and submits save_roles_form. Example: option values [-1, 3, 7] give
	 * "3,7", and a list holding only the header gives "", which still saves an empty ROLES row.
	 */
	private static final String _wl_block91 =""+
"\n"+
"\n"+
"<!-- i18n_begin by jdoe, 2004-07-17 -->\n"+
"\n"+
"\n"+
"<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n"+
"<!-- i18n_end -->\n"+
"\n"+
"<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n"+
"\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"function saveRoles()\n"+
"{\n"+
"    var save_form;\n"+
"    save_form=document.save_roles_form;\n"+
"    selectedList = document.per_form.selectedList;\n"+
"\n"+
"    targets = \"\";\n"+
"\n"+
"    // We start at 1 because the first is Selected Targets\n"+
"    if(selectedList.length > 1)\n"+
"    {\n"+
"        var targets=selectedList.options[1].value;\n"+
"        for(i=2;i<selectedList.length;i++)\n"+
"        {\n"+
"            targets= targets + \",\" + selectedList.options[i].value;\n"+
"        }\n"+
"    }\n"+
"\n"+
"    save_form.selected_roles.value=targets.toString();\n"+
"    save_form.submit();\n"+
"}\n"+
"\n"+
"\n"+
"function submit_delete_action(message_action)\n"+
"{\n"+
"    var f = document.delete_action_form;\n"+
"    f.action.value = message_action;\n"+
"    f.submit();\n"+
"    return true;\n"+
"}\n"+
"\n"+
"\n"+
"\n"+
"\n"+
"</script>\n"+
"\n";

	private static final byte _wl_block91Bytes[] = _getBytes(_wl_block91);

	/**
	 * check_add_message_form rejects an invalid new action name through checkInvalidString, using
	 * the printed message label. edit_script sets script_name to action, message type id and queue
	 * id joined by underscores; for example, action "ship", id 12 and queue 4 give "ship_12_4".
	 */
	private static final String _wl_block92 =""+
"\n"+
"<script>\n"+
"function check_add_message_form()\n"+
"{\n"+
"    var f = document.add_message_action_form;\n"+
"    var s = \"\";\n"+
"    s += checkInvalidString(f.new_message_action, \"";

	private static final byte _wl_block92Bytes[] = _getBytes(_wl_block92);

	private static final String _wl_block93 =""+
"\");\n"+
"    if (s != \"\")\n"+
"    {\n"+
"        showFormError(s);\n"+
"        return;\n"+
"    }\n"+
"    f.submit();\n"+
"}\n"+
"\n"+
"function edit_script(action)\n"+
"{\n"+
"    var f = document.edit_script_form;\n"+
"\n"+
"    f.script_name.value = action + \"_";

	private static final byte _wl_block93Bytes[] = _getBytes(_wl_block93);

	private static final String _wl_block94 =""+
"_";

	private static final byte _wl_block94Bytes[] = _getBytes(_wl_block94);

	private static final String _wl_block95 =""+
"\";\n"+
"\n"+
"    f.submit();\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n"+
"<form method=post name=add_message_action_form action=\"";

	/**
	 * Opens add_message_action_form; the actions table, including its new_message_action input
	 * row, is printed inside this form before block 97 adds the hidden fields and block 100 closes
	 * it.
	 */
	private static final byte _wl_block95Bytes[] = _getBytes(_wl_block95);

	private static final String _wl_block96 =""+
"\" onsubmit=\"check_add_message_form(); return false\">\n"+
"\n";

	private static final byte _wl_block96Bytes[] = _getBytes(_wl_block96);

	private static final String _wl_block97 =""+
"\n"+
"\n"+
"      ";

	private static final byte _wl_block97Bytes[] = _getBytes(_wl_block97);

	/**
	 * Hidden fields that make the add form's post come back here with doit=add_msg_type_action and
	 * the same message type and queue ids.
	 */
	private static final String _wl_block98 =""+
"\n"+
"      <input type=hidden name=message_type_id value='";

	private static final byte _wl_block98Bytes[] = _getBytes(_wl_block98);

	private static final String _wl_block99 =""+
"'>\n"+
"      <input type=hidden name=doit value='add_msg_type_action'>\n"+
"      <input type=hidden name=queue_id value='";

	private static final byte _wl_block99Bytes[] = _getBytes(_wl_block99);

	private static final String _wl_block100 =""+
"'>\n"+
"</form>\n"+
"\n";

	private static final byte _wl_block100Bytes[] = _getBytes(_wl_block100);

	/**
	 * per_form only wraps the role-selection table so scripts can reach the two lists as
	 * document.per_form.availableList and selectedList; it is never submitted, and role saves go
	 * through save_roles_form.
	 */
	private static final String _wl_block101 =""+
"\n"+
"\n"+
"<form method=\"post\" name=\"per_form\" action=\"";

	private static final byte _wl_block101Bytes[] = _getBytes(_wl_block101);

	private static final String _wl_block102 =""+
"\" >\n"+
"    ";

	private static final byte _wl_block102Bytes[] = _getBytes(_wl_block102);

	/**
	 * save_roles_form carries the joined role ids in selected_roles, doit=save_roles, both ids and
	 * the back-link fields.
	 */
	private static final String _wl_block103 =""+
"\n"+
"</form>\n"+
"\n"+
"\n"+
"<form method=post name=save_roles_form action=\"";

	private static final byte _wl_block103Bytes[] = _getBytes(_wl_block103);

	private static final String _wl_block104 =""+
"\">\n"+
"<input type=hidden name=selected_roles>\n"+
"<input type=hidden name=queue_id value='";

	private static final byte _wl_block104Bytes[] = _getBytes(_wl_block104);

	private static final String _wl_block105 =""+
"'>\n"+
"<input type=hidden name=doit value='save_roles'>\n"+
"<input type=hidden name=message_type_id value='";

	private static final byte _wl_block105Bytes[] = _getBytes(_wl_block105);

	private static final String _wl_block106 =""+
"'>\n"+
"";

	private static final byte _wl_block106Bytes[] = _getBytes(_wl_block106);

	/**
	 * edit_script_form posts to the script editor with doit=edit, the trigger script type, both
	 * ids and the back link to this page.
	 */
	private static final String _wl_block107 =""+
"\n"+
"</form>\n"+
"\n"+
"<form method=post name=edit_script_form action=\"";

	private static final byte _wl_block107Bytes[] = _getBytes(_wl_block107);

	private static final String _wl_block108 =""+
"\">\n"+
"<input type=hidden name=script_name>\n"+
"<input type=hidden name=doit value='edit'>\n"+
"<input type=hidden name=script_type value='";

	private static final byte _wl_block108Bytes[] = _getBytes(_wl_block108);

	private static final String _wl_block109 =""+
"'>\n"+
"<input type=hidden name=queue_id value='";

	private static final byte _wl_block109Bytes[] = _getBytes(_wl_block109);

	private static final String _wl_block110 =""+
"'>\n"+
"<input type=hidden name=message_type_id value='";

	private static final byte _wl_block110Bytes[] = _getBytes(_wl_block110);

	private static final String _wl_block111 =""+
"'>\n"+
"";

	private static final byte _wl_block111Bytes[] = _getBytes(_wl_block111);

	/**
	 * delete_action_form is filled by submit_delete_action with the action to remove and posts
	 * doit=delete_action back here.
	 */
	private static final String _wl_block112 =""+
"\n"+
"</form>\n"+
"\n"+
"<form method=post name=delete_action_form action=\"";

	private static final byte _wl_block112Bytes[] = _getBytes(_wl_block112);

	private static final String _wl_block113 =""+
"\">\n"+
"<input type=hidden name=queue_id value='";

	private static final byte _wl_block113Bytes[] = _getBytes(_wl_block113);

	private static final String _wl_block114 =""+
"'>\n"+
"<input type=hidden name=message_type_id value='";

	private static final byte _wl_block114Bytes[] = _getBytes(_wl_block114);

	private static final String _wl_block115 =""+
"'>\n"+
"<input type=hidden name=doit value='delete_action'>\n"+
"<input type=hidden name=action>\n"+
"";

	private static final byte _wl_block115Bytes[] = _getBytes(_wl_block115);

	private static final String _wl_block116 =""+
"\n"+
"</form>\n"+
"\n"+
"\n"+
"";

	private static final byte _wl_block116Bytes[] = _getBytes(_wl_block116);

	private static final String _wl_block117 =""+
"\n"+
"";

	private static final byte _wl_block117Bytes[] = _getBytes(_wl_block117);

	private static final String _wl_block118 =""+
"\n"+
"\n"+
"\n"+
"";

	private static final byte _wl_block118Bytes[] = _getBytes(_wl_block118);

	private static final String _wl_block119 =""+
"\n"+
"\n";

	private static final byte _wl_block119Bytes[] = _getBytes(_wl_block119);

	private static final String _wl_block120 =""+
"\n";

	private static final byte _wl_block120Bytes[] = _getBytes(_wl_block120);

	private static final String _wl_block121 =""+
"\n";

	private static final byte _wl_block121Bytes[] = _getBytes(_wl_block121);

	private static final String _wl_block122 =""+
"\n";

	private static final byte _wl_block122Bytes[] = _getBytes(_wl_block122);

	/**
	 * Start of the footer markup written after the page body or the warning paragraph.
	 */
	private static final String _wl_block123 =""+
"\n"+
"\n"+
"\n"+
"<!-- start footer -->\n"+
"\n";

	private static final byte _wl_block123Bytes[] = _getBytes(_wl_block123);

	/**
	 * Blocks 124 and 125 frame a script that computes client load time from initialTime; the
	 * server time line is printed between them.
	 */
	private static final String _wl_block124 =""+
"\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";

	private static final byte _wl_block124Bytes[] = _getBytes(_wl_block124);

	private static final String _wl_block125 =""+
"\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";

	private static final byte _wl_block125Bytes[] = _getBytes(_wl_block125);

	/**
	 * Closes body and html; the newline blocks after it, and blocks 140 to 142, are written only
	 * when no forward takes place.
	 */
	private static final String _wl_block126 =""+
"\n"+
"\n"+
"</body>\n"+
"</html>\n";

	private static final byte _wl_block126Bytes[] = _getBytes(_wl_block126);

	private static final String _wl_block127 =""+
"\n";

	private static final byte _wl_block127Bytes[] = _getBytes(_wl_block127);

	private static final String _wl_block128 =""+
"\n";

	private static final byte _wl_block128Bytes[] = _getBytes(_wl_block128);

	private static final String _wl_block129 =""+
"\n";

	private static final byte _wl_block129Bytes[] = _getBytes(_wl_block129);

	private static final String _wl_block130 =""+
"\n";

	private static final byte _wl_block130Bytes[] = _getBytes(_wl_block130);

	private static final String _wl_block131 =""+
"\n";

	private static final byte _wl_block131Bytes[] = _getBytes(_wl_block131);

	private static final String _wl_block132 =""+
"\n";

	private static final byte _wl_block132Bytes[] = _getBytes(_wl_block132);

	private static final String _wl_block133 =""+
"\n";

	private static final byte _wl_block133Bytes[] = _getBytes(_wl_block133);

	private static final String _wl_block134 =""+
"\n";

	private static final byte _wl_block134Bytes[] = _getBytes(_wl_block134);

	private static final String _wl_block135 =""+
"\n";

	private static final byte _wl_block135Bytes[] = _getBytes(_wl_block135);

	private static final String _wl_block136 =""+
"\n";

	private static final byte _wl_block136Bytes[] = _getBytes(_wl_block136);

	private static final String _wl_block137 =""+
"\n";

	private static final byte _wl_block137Bytes[] = _getBytes(_wl_block137);

	private static final String _wl_block138 =""+
"\n"+
"\n";

	private static final byte _wl_block138Bytes[] = _getBytes(_wl_block138);

	private static final String _wl_block139 =""+
"\n";

	private static final byte _wl_block139Bytes[] = _getBytes(_wl_block139);

	private static final String _wl_block140 =""+
"\n";

	private static final byte _wl_block140Bytes[] = _getBytes(_wl_block140);

	private static final String _wl_block141 =""+
"\n";

	private static final byte _wl_block141Bytes[] = _getBytes(_wl_block141);

	private static final String _wl_block142 =""+
"\n";

	private static final byte _wl_block142Bytes[] = _getBytes(_wl_block142);


	/**
	 * Runs once for each block during class initialization. An unsupported charset clears the
	 * shared flag and returns null instead of throwing, so the class still loads and pages fall
	 * back to printing text.
	 */
	private static byte[] _getBytes(String s) {
		try {
			return s.getBytes(_WL_ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException ue) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	/**
	 * Null gives the empty string. The five characters & < > " ' become entities, for example
	 * "a<b" becomes "a&lt;b". Everything else is copied as it is.
	 */
	private static String _escapeHtml(String s) {
		if (s == null) return "";
		// Capacity starts at the input length and grows as entities lengthen the output; for
		// example, "a&b" becomes the 7-character "a&amp;b".
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote must become an entity because escaped action names are placed
				// inside single-quoted onclick attributes on this page.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Handles one request from start to finish: the session and login checks, header and
	 * navigation, processing of the posted command, the page body, the footer, database cleanup,
	 * and an optional forward.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException{
		final javax.servlet.ServletConfig config = getServletConfig();
		final javax.servlet.ServletContext application = config.getServletContext();
		final Object page = this;
		javax.servlet.jsp.tagext.Tag __parentOfTag = null;
		// Uses a session, an 8192-byte buffer and auto-flush. The buffer lets out.clear() discard
		// earlier markup before a forward, which JspWriter.clear() allows only while nothing has
		// been flushed yet.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Kept so that the outer catch can pop any nested body writers back to this writer before
		// the exception is handled.
		final JspWriter __originalOut = out;
		// Creates a session when none exists, so the context lookup below always has a session to
		// use.
		final HttpSession session = request.getSession(true);
		long __begintime=0;

		try{
			 _writeText(response,out,_wl_block0,_wl_block0Bytes); 
			 _writeText(response,out,_wl_block1,_wl_block1Bytes); 
			 _writeText(response,out,_wl_block2,_wl_block2Bytes); 
			 _writeText(response,out,_wl_block3,_wl_block3Bytes); 
			 _writeText(response,out,_wl_block4,_wl_block4Bytes); 
			 _writeText(response,out,_wl_block5,_wl_block5Bytes); 
			 _writeText(response,out,_wl_block6,_wl_block6Bytes); 
			 _writeText(response,out,_wl_block7,_wl_block7Bytes); 
			 _writeText(response,out,_wl_block8,_wl_block8Bytes); 
			 _writeText(response,out,_wl_block9,_wl_block9Bytes); 
			 _writeText(response,out,_wl_block10,_wl_block10Bytes); 
			 _writeText(response,out,_wl_block11,_wl_block11Bytes); 
			 _writeText(response,out,_wl_block12,_wl_block12Bytes); 
			 _writeText(response,out,_wl_block13,_wl_block13Bytes); 
			 _writeText(response,out,_wl_block14,_wl_block14Bytes); 
			 _writeText(response,out,_wl_block15,_wl_block15Bytes); 
			 _writeText(response,out,_wl_block16,_wl_block16Bytes); 
			 _writeText(response,out,_wl_block17,_wl_block17Bytes); 
			 _writeText(response,out,_wl_block18,_wl_block18Bytes); 
			 _writeText(response,out,_wl_block19,_wl_block19Bytes); 
			 _writeText(response,out,_wl_block20,_wl_block20Bytes); 
			 _writeText(response,out,_wl_block21,_wl_block21Bytes); 
			 _writeText(response,out,_wl_block22,_wl_block22Bytes); 
			 _writeText(response,out,_wl_block23,_wl_block23Bytes); 
			 _writeText(response,out,_wl_block24,_wl_block24Bytes); 
			 _writeText(response,out,_wl_block25,_wl_block25Bytes); 
			 _writeText(response,out,_wl_block26,_wl_block26Bytes); 

// Response headers are set after some markup has been written; this works because that markup is
// still in the page buffer and the response is not yet committed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

			 _writeText(response,out,_wl_block27,_wl_block27Bytes); 
			 _writeText(response,out,_wl_block28,_wl_block28Bytes); 

// Session-scoped context, created once per session
AustinContext ctx = (AustinContext) session.getAttribute("ctx");
if (ctx == null)
{
    // Locking on the session and reading again inside the lock stops two concurrent requests in
    // one session from each creating a context and one overwriting the other.
    synchronized (session)
    {
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}

			 _writeText(response,out,_wl_block29,_wl_block29Bytes); 
			// Adds the right-to-left attribute to the first html tag when the context's locale is
			// a bidi region.
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
			 _writeText(response,out,_wl_block30,_wl_block30Bytes); 
			}
			 _writeText(response,out,_wl_block31,_wl_block31Bytes); 

// Later parameter reads go through this wrapper rather than through the raw request.
HttpServletRequest req = new FuzaoRequest(request);
boolean showPerfPopup = true;

// Handle the case where we may have been logged in via the front door

String sTrigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);

if (sTrigoLogin != null)
{
    ctx.initializeContextFromRequest(req);
}

// An invalid security context ends the request here with a forward to the login page. This return
// comes before the try block below, so none of its cleanup or performance logging runs on this
// path.
if (!ctx.getSecurityContext().isValid())
{
    String currentURL = null;

    // The current URL is kept as the forward target only for the secure-invoker page or a
    // front-door login; otherwise the forward URL is set to null.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || sTrigoLogin != null)
    {
        currentURL = req.getRequestURI() + "?" + req.getQueryString();
    }

    ctx.getGUIContext().setJSPForwardURL(currentURL);

			 _writeText(response,out,_wl_block32,_wl_block32Bytes); 

    // Discards the markup buffered so far so that only the login page's output reaches the client;
    // it must come before the forward.
    out.clear();
    pageContext.forward(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}
try {

// Registers this page's URL with the current thread; the finally block unregisters it.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
ctx.getPerfLog().reset();
// Opens the page-level performance section; the finally block ends it with the same "Page::"
// label, so the two strings must match.
ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

// True when the page is not one of the exempt pages and the user lacks the view action id built
// from the page id plus "__view". For example, page id "X" checks "X__view".
boolean invalid = 
    (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE 
        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		// If they have no privilege, then they can't view
		// this page so don't bother to check privileges     
        && ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
			ctx.getPageId(subMenu) + "__view") ) == false
			&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
            && subMenu != ResourceList.PAGE_OBJ_RENDERER
            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
    );
// Check if Austin Only is set
invalid =  invalid | (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

// Besides failed access, a page flagged Austin-only viewed outside an Austin context is also
// invalid, and the non-short-circuit | evaluates both parts. Pages whose id starts with "HELP_"
// are never marked invalid; an invalid mark makes the body show a warning instead of the page.
if( (invalid) && (ctx.getPageId(subMenu).indexOf("HELP_") != 0) )
{
    // invalid is true so mark the context as not valid
    ctx.setValid(false);
}

// Records this page as the current submenu in the GUI context before any menu or look output
// depends on it.
ctx.getGUIContext().setCurrentSubMenu(subMenu);


// Company id from the context, used for the activity log when the context is Austin.
int companyId = ctx.getCompanyId();
 _writeText(response,out,_wl_block34,_wl_block34Bytes); 
 _writeText(response,out,_wl_block35,_wl_block35Bytes); 
 _writeText(response,out,_wl_block36,_wl_block36Bytes); 
 _writeText(response,out,_wl_block37,_wl_block37Bytes); 
 _writeText(response,out,_wl_block38,_wl_block38Bytes); 
 _writeText(response,out,_wl_block39,_wl_block39Bytes); 
 _writeText(response,out,_wl_block40,_wl_block40Bytes); 
 _writeText(response,out,_wl_block41,_wl_block41Bytes); 
 _writeText(response,out,_wl_block42,_wl_block42Bytes); 
 _writeText(response,out,_wl_block43,_wl_block43Bytes); 
 _writeText(response,out,_wl_block44,_wl_block44Bytes); 
 _writeText(response,out,_wl_block45,_wl_block45Bytes); 
 _writeText(response,out,_wl_block46,_wl_block46Bytes); 
 _writeText(response,out,_wl_block47,_wl_block47Bytes); 
 _writeText(response,out,_wl_block48,_wl_block48Bytes); 
 _writeText(response,out,_wl_block49,_wl_block49Bytes); 
 _writeText(response,out,_wl_block50,_wl_block50Bytes); 
 _writeText(response,out,_wl_block51,_wl_block51Bytes); 
 _writeText(response,out,_wl_block52,_wl_block52Bytes); 
 _writeText(response,out,_wl_block53,_wl_block53Bytes); 
 _writeText(response,out,_wl_block54,_wl_block54Bytes); 

// Empty by default; it is set only when the GB18030_enabled setting (default "off") is "on", and
// it is printed into the popup's td tag.
String gb18030_big5_font_style = "";

// font style used for the option popup when GB18030 is enabled
if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
{
    gb18030_big5_font_style = "style=\"font-family:\u5B8B\u4F53-18030\"";
}

			 _writeText(response,out,_wl_block55,_wl_block55Bytes); 
			// Printed unescaped into the popup markup; it is either empty or the fixed style
			// attribute set above.
			out.print( gb18030_big5_font_style);
			 _writeText(response,out,_wl_block56,_wl_block56Bytes); 
// Server time is read from this timer in the footer, so it measures from here to the footer rather
// than from the start of the request.
AustinTimer timer = new AustinTimer();
// An optional "locale" parameter overrides the context locale for this and later requests in the
// session. It is split on "_" into at most three parts: "fr_CA" gives Locale("fr","CA",""), "de"
// gives ("de","",""), and tokens after the third are ignored.
String custom_lang = req.getParameter("locale");

// Null, empty and the literal text "null" all leave the locale unchanged.
if (custom_lang != null && ! custom_lang.equals("") && ! custom_lang.equals("null") )
{
    String language_part = "" ;
    String country_part = "" ;
    String variant_part = "" ;

    // StringTokenizer skips empty tokens, so "_US" yields language "US" with an empty country.
    StringTokenizer locale_parts = new StringTokenizer(custom_lang, "_");

    if(locale_parts.hasMoreTokens())
    {
        language_part = locale_parts.nextToken();

        if(locale_parts.hasMoreTokens())
        {
            country_part = locale_parts.nextToken();

            if(locale_parts.hasMoreTokens())
            {
                variant_part = locale_parts.nextToken();

            }
        }
    }

    Locale temp_locale = new Locale(language_part, country_part, variant_part);
    ctx.getLocaleContext().setLocale(temp_locale);
}

// Bit 0 of the user's log flag enables one activity row for each page view. Austin contexts log
// against the context's company id, and all others log against the security context's company id.
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) 
{
    int id = ctx.getSecurityContext().getUserId();
    int compId = ctx.isAustin()?companyId:ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(id, compId, subMenu, new Date()));
}

// Tracks last page visited
ctx.getLocalContext().setPage(subMenu);
// The header performance section opened here is closed right after the hidden pageId and pageStr
// inputs are written.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// See if they choose a particular look
if (null != req.getParameter("display_look"))
{
    // The requested look is built before any look-dependent output, such as the stylesheet and
    // paragraphs, is printed.
    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
}

 _writeText(response,out,_wl_block57,_wl_block57Bytes); 
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
 _writeText(response,out,_wl_block58,_wl_block58Bytes); 
}
 _writeText(response,out,_wl_block59,_wl_block59Bytes); 
// The page title is printed as returned by Tools.displayTitle.
out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
 _writeText(response,out,_wl_block60,_wl_block60Bytes); 
out.print(String.valueOf(Const.CHARSET_VALUE));
 _writeText(response,out,_wl_block61,_wl_block61Bytes); 
out.print(String.valueOf(UtilBean.getHeadFont()));
 _writeText(response,out,_wl_block62,_wl_block62Bytes); 
 _writeText(response,out,_wl_block63,_wl_block63Bytes); 
 _writeText(response,out,_wl_block64,_wl_block64Bytes); 
out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
 _writeText(response,out,_wl_block65,_wl_block65Bytes); 
out.print(String.valueOf(UtilBean.getAppFont(ctx)));
 _writeText(response,out,_wl_block66,_wl_block66Bytes); 

// Session timeout in seconds comes from max_inactive_interval, with 1800 passed as the default;
// the warning fires one sixth before the end. Example: 1800 gives an offset of 300, a delay of
// (1800-300)*1000 = 1500000 ms, and a warning text of 300/60 = "5" minutes.
int iSessionTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
int iSessionWarnOffset = iSessionTimeout / 6;

 _writeText(response,out,_wl_block67,_wl_block67Bytes); 
// The same delay is printed eight times into the script, and each copy must agree for the
// reschedule arithmetic to work.
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block68,_wl_block68Bytes); 
// The warning message gets the offset in whole minutes by integer division, so a timeout under 360
// seconds gives an offset under 60 and shows "0".
out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                                new Object[]{(iSessionWarnOffset / 60) + ""})));
 _writeText(response,out,_wl_block69,_wl_block69Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block70,_wl_block70Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block71,_wl_block71Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block72,_wl_block72Bytes); 
out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                    new Object[]{(iSessionWarnOffset / 60) + ""})));
 _writeText(response,out,_wl_block73,_wl_block73Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block74,_wl_block74Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block75,_wl_block75Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block76,_wl_block76Bytes); 
out.print(String.valueOf(( iSessionTimeout - iSessionWarnOffset) * 1000));
 _writeText(response,out,_wl_block77,_wl_block77Bytes); 
out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
 _writeText(response,out,_wl_block78,_wl_block78Bytes); 

// Builds the breadcrumb: it starts with the current page name in bold with no link, then walks up
// the parent menus and prepends each one as a link with a separator cell. For C under B under A,
// the result is A, sep, B, sep, C.
StringBuffer displayNavigation = new StringBuffer();
StringBuffer pathOfPage = new StringBuffer();
TopMenu2 currentMenu = ctx.getMenu(subMenu);
IColorScheme colorscheme = ctx.getGUIContext().getColorScheme(currentMenu.getColorSchemeName());
String menuName = "";
StringBuffer tempBuffer;

String initialTag = "<table cellspacing=0 cellpadding=1 border=0> <tr> ";
displayNavigation.append(initialTag);

pathOfPage.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
pathOfPage.append("<b><font color='#111111'>");
menuName = currentMenu.getMainPageName(ctx);
pathOfPage.append(menuName);
pathOfPage.append("</font></b></td>");

while (currentMenu.getParentMenu() != null)
{
    currentMenu = currentMenu.getParentMenu();
    // The top-most menu, which has no parent, shows its menu name; every other ancestor shows its
    // main page name.
    menuName = currentMenu.getParentMenu() == null ? currentMenu.getName() : currentMenu.getMainPageName(ctx);
    // Prepending is done by saving the existing path, starting a new buffer with the parent cell
    // and separator, and then appending the saved path after them.
    tempBuffer = pathOfPage;
    pathOfPage = new StringBuffer();
    pathOfPage.append("<td valign='middle' nowrap style='font-size:7pt'>");
    pathOfPage.append("<a target=rightframe");
    // Create link containing URL
    pathOfPage.append(" href='");
    pathOfPage.append(ctx.getPageURL(currentMenu.getMainPageId()));
    pathOfPage.append("'>");
    pathOfPage.append("<b><font color='#111111'>");
    pathOfPage.append(menuName);
    pathOfPage.append("</font></b></a></td>");
    pathOfPage.append("<td valign='middle'>" + colorscheme.getSeparatorImgTag(ctx) + "</td>");
    pathOfPage.append(tempBuffer);
}

displayNavigation.append(pathOfPage);
displayNavigation.append("</tr></table>");

 _writeText(response,out,_wl_block79,_wl_block79Bytes); 

//handle add link to My Links
//Adding link info to leftframe javascript object
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
    String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
        + ctx.getPageTitle(subMenu) + "</td>"
        + "</a>";

     _writeText(response,out,_wl_block80,_wl_block80Bytes); 
out.print(String.valueOf(ctx.getPageId(subMenu)));
 _writeText(response,out,_wl_block81,_wl_block81Bytes); 
out.print(String.valueOf(subMenu));
 _writeText(response,out,_wl_block82,_wl_block82Bytes); 
out.print(String.valueOf(StringUtils.escapeForJS(link)));
 _writeText(response,out,_wl_block83,_wl_block83Bytes); 
}

//display navigation bar
 _writeText(response,out,_wl_block84,_wl_block84Bytes); 
out.print(String.valueOf(displayNavigation.toString()));
 _writeText(response,out,_wl_block85,_wl_block85Bytes); 

 // The hidden pageId and pageStr inputs are printed with println outside the forms below.
 out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());

 out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

// The body performance section is closed after the if/else, so it covers both the warning branch
// and the full page.
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
// When access failed, only the warning paragraph is shown and no posted command is applied;
// setting the context valid again lets the next request in the session start clean.
if (!ctx.isValid())
{
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
}
else
{

 _writeText(response,out,_wl_block86,_wl_block86Bytes); 
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
 _writeText(response,out,_wl_block87,_wl_block87Bytes); 
out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
 _writeText(response,out,_wl_block88,_wl_block88Bytes); 
// Tells the client scripts whether the user's locale is a bidi region.
out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false" );
 _writeText(response,out,_wl_block89,_wl_block89Bytes); 
// The client-side length check is switched off only when the default locale is exactly "ja_JP".
out.print( Const.DEFAULT_LOCALE.equals("ja_JP")? "true":"false" );
 _writeText(response,out,_wl_block90,_wl_block90Bytes); 

 _writeText(response,out,_wl_block91,_wl_block91Bytes); 

            // Request inputs: doit selects the command and defaults to "-1", which matches none of
            // the branches below; both ids use -1 as the default passed to checkInt.
            String doit = StringUtils.checkString(req.getParameter("doit"), "-1");
            int message_type_id = StringUtils.checkInt(req.getParameter("message_type_id"), -1);
            int queue_id =  StringUtils.checkInt(req.getParameter("queue_id"), -1);
            GenQueMtdQueueMsgTypeDetail gen_detail;
            // editBacklink adds a link back to this page carrying queue_id and message_type_id as
            // hidden inputs, so the script editor can return to the same message type.
            BackLink backlink = new BackLink(req);
            BackLink editBacklink = backlink.addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_MESSAGE_DETAIL).toString(), 
                                           new StringBuffer().append("<input type=hidden name=queue_id value='").append(queue_id).append("'>")
                                           .append("<input type=hidden name=message_type_id value='").append(message_type_id).append("'>").toString());

            // Bottom buttons: the back link and a commit button that runs saveRoles instead of a
            // normal submit.
            ButtonList buttons = new ButtonList();
            buttons.addButton(ctx, backlink);
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), 
                                                         "onclick='saveRoles();return false;'", true, null));
            

            // Saving roles replaces the single ROLES row for this company and message type. Delete
            // comes before insert so that only one row remains, and an empty selection stores an
            // empty value rather than removing the row.
            if ("save_roles".equals(doit))
            {       
                String selectedRoles = StringUtils.checkString(req.getParameter("selected_roles"), "");
            
                // Replace any existing roles entry
                gen_detail = new GenQueMtdQueueMsgTypeDetail(message_type_id, ctx.getCompanyId(), "ROLES", selectedRoles); 

                GenQueMtdQueueMsgTypeDetailTable.delByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "ROLES");
                GenQueMtdQueueMsgTypeDetailTable.insert(ctx, gen_detail);
            }
            else if ("delete_action".equals(doit))
            {
                // Removes one action from the MESSAGE_ACTIONS CSV. Example: "a,b" minus "b"
                // rewrites the row as "a", while removing "a" from "a" leaves the row deleted and
                // not re-inserted. With no row present, nothing changes.
                String action = StringUtils.checkString(req.getParameter("action"), "");

                // Update the entry by selecting it, changing the action then
                // updating it.
                GenQueMtdQueueMsgTypeDetail gen_msg_detail = GenQueMtdQueueMsgTypeDetailTable.getByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "MESSAGE_ACTIONS");
                if (gen_msg_detail != null)
                {
                    GenQueMtdQueueMsgTypeDetailTable.delByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "MESSAGE_ACTIONS");

                    Set str_set = StringUtils.getSetForCSVString(gen_msg_detail.getValue());

                    str_set.remove(action);

                    if (str_set.size() > 0)
                    {
                        gen_msg_detail.setValue(StringUtils.getCSVStringForSet(str_set));

                        GenQueMtdQueueMsgTypeDetailTable.insert(ctx, gen_msg_detail);
                    }
                }
            }
            else if ("add_msg_type_action".equals(doit))
            {
                // Adds an action to the MESSAGE_ACTIONS set, or creates the row with that single
                // action when none exists. Because the values are a set, adding an existing action
                // leaves the stored set unchanged; a missing parameter uses "-1" as the default
                // passed to checkString.
                String action = StringUtils.checkString(req.getParameter("new_message_action"), "-1");
                // Update the entry by selecting it, changing the action then
                // updating it.
                GenQueMtdQueueMsgTypeDetail gen_msg_detail = GenQueMtdQueueMsgTypeDetailTable.getByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "MESSAGE_ACTIONS");
                
                if (gen_msg_detail != null)
                {
                    Set str_set = StringUtils.getSetForCSVString(gen_msg_detail.getValue());

                    str_set.add(action);

                    gen_msg_detail.setValue(StringUtils.getCSVStringForSet(str_set));
                }
                else 
                {
                    gen_msg_detail = new GenQueMtdQueueMsgTypeDetail(message_type_id, ctx.getCompanyId(), "MESSAGE_ACTIONS", action);
                }

                // The row is always deleted and then inserted, whether it was read or newly built,
                // so it is replaced as a whole.
                GenQueMtdQueueMsgTypeDetailTable.delByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "MESSAGE_ACTIONS");
                GenQueMtdQueueMsgTypeDetailTable.insert(ctx, gen_msg_detail);
            }

            // Read after any change above, so the page always shows the saved state. Each role is
            // placed in the selected or the available list depending on whether its id, as a
            // decimal string, is in the ROLES CSV set.
            GenSecRolRole[] roles = ctx.getSecurityContext().getAllRoles();
            gen_detail = GenQueMtdQueueMsgTypeDetailTable.getByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "ROLES");
            
            // Collecting data for Role Selection
            Set selectedRoleSet;

            if (gen_detail != null)
                selectedRoleSet = StringUtils.getSetForCSVString(gen_detail.getValue());
            else 
                selectedRoleSet = new HashSet();

            ArrayList availableList = new ArrayList();
            ArrayList currentRoleList = new ArrayList();

            for(int i = 0; i < roles.length; i++)
            {
                // The role id as a string, matched against the CSV entries; an entry such as "12"
                // matches role 12.
                String null_valued_roles = "" + roles[i].getRoleId();

                if(selectedRoleSet.contains(null_valued_roles))
                {
                    currentRoleList.add(roles[i]);
                }
                else
                {
                    availableList.add(roles[i]);
                }
            }

            //
            // Table of the message actions
            //
            gen_detail = GenQueMtdQueueMsgTypeDetailTable.getByIdAttrName(ctx, ctx.getCompanyId(), message_type_id, "MESSAGE_ACTIONS");
            // One array is reused for every row: column 0 holds the HTML-escaped action and column
            // 1 holds its buttons.
            String[] row_map = { ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_ACTIONS).toString(), "" };
            // Only the action column is sortable; the button column is not.
            boolean[] is_sort_col = { true, false};
            TableBean actions_table = new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_TYPE_ACTION).toString(), row_map.length, row_map, null, "");
            actions_table.setSortColumns(is_sort_col);
            actions_table.setMsgIfEmpty(ctx.getMessage(ResourceList.QUEUE_INFO_NO_ACTIONS_DEFINED).toString());
            actions_table.setConfigurable(true);
            if(gen_detail != null)
            {
                Set str_set = StringUtils.getSetForCSVString(gen_detail.getValue());

                Iterator i = str_set.iterator();

                while(i.hasNext())
                {
                    String action = (String) i.next();

                    // Escaped for the cell because action names come from user input saved
                    // earlier.
                    row_map[0] = _escapeHtml(action);
                    ButtonList post_buttons = new ButtonList();



                    // Edit button: the action is JS-escaped first and then HTML-escaped, because
                    // the browser decodes entities in the onclick attribute before running it,
                    // which leaves a valid JS string argument for edit_script.
                    post_buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_MAGNIFIER_BUTTON), 
                                                                      ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_DETAILS).toString(), 
                                                                      new StringBuffer().append("onclick='edit_script(\"").append(_escapeHtml(StringUtils.escapeForJS(action))).append("\") ; return false'").toString(), true, null));
                    

                    // Delete button: the action is escaped the same way and passed to
                    // submit_delete_action, which posts delete_action_form with
                    // doit=delete_action.
                    post_buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), 
                                                                      ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_DETAILS).toString(), 
                                                                      new StringBuffer().append("onclick='submit_delete_action(\"").append(_escapeHtml(StringUtils.escapeForJS(action))).append("\") ; return false'").toString(), true, null));
                    

                    row_map[1] = post_buttons.toString();

                    actions_table.addRow(row_map);
                }
            }


 _writeText(response,out,_wl_block92,_wl_block92Bytes); 
out.print(String.valueOf(ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_NAME).toString()));
 _writeText(response,out,_wl_block93,_wl_block93Bytes); 
out.print(String.valueOf(message_type_id));
 _writeText(response,out,_wl_block94,_wl_block94Bytes); 
out.print(String.valueOf(queue_id));
 _writeText(response,out,_wl_block95,_wl_block95Bytes); 
out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
 _writeText(response,out,_wl_block96,_wl_block96Bytes); 

            // The last row is the entry row; its new_message_action field is read by the add
            // branch, and because the table is printed inside add_message_action_form, that form
            // submits it.
            row_map[0] = "<input type=text name=new_message_action size='40' value=''>";
            row_map[1] = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON), 
                                                    ctx.getMessage(ResourceList.QUEUE_INFO_NEW_MESSAGE_ACTION).toString(), 
                                                    "onclick='check_add_message_form(); return false'", true, null); 
            actions_table.addRow(row_map);

            // Printed between the opening of the add form and its hidden fields, which places the
            // whole actions table inside that form.
            out.println(actions_table.displayTable());

 _writeText(response,out,_wl_block97,_wl_block97Bytes); 
// The back-link fields are included in the add form so that back navigation still works after the
// post returns here.
out.print(String.valueOf(backlink.getIntoForm()));
 _writeText(response,out,_wl_block98,_wl_block98Bytes); 
out.print(String.valueOf(message_type_id));
 _writeText(response,out,_wl_block99,_wl_block99Bytes); 
out.print(String.valueOf(queue_id));
 _writeText(response,out,_wl_block100,_wl_block100Bytes); 

            // Display Role Selections

           
            String[] available_role_names;
            String[] available_role_ids;
            String[] current_role_names;
            String[] current_role_ids;

            // Each list gets one extra slot: index 0 holds a space-padded header label with id
            // "-1", and the roles fill indexes 1 onward. Example: three available roles give
            // arrays of length 4.
            available_role_names = new String[availableList.size() + 1];
            available_role_ids = new String[availableList.size() + 1];
            available_role_names[0] = "                   " + 
                ctx.getMessage(ResourceList.GENERAL_INFO_AVAILABLE_ROLES).toString() + 
                "                  ";
            // Causes the first one to be ignored.
            available_role_ids[0] = "-1";

            // Index i holds role i-1 from availableList, which keeps names and ids aligned after
            // the header slot.
            for(int i = 1; i < available_role_names.length; i++)
            {
                GenSecRolRole role = (GenSecRolRole) availableList.get(i-1);
                available_role_ids[i] = "" + role.getRoleId();

                available_role_names[i] = role.getRoleName();
            }

            // The selected list is built the same way; saveRoles skips its header option because
            // it reads from index 1.
            current_role_names = new String[currentRoleList.size() + 1];
            current_role_ids = new String[currentRoleList.size() + 1];
            current_role_names[0] = "                   " + 
                ctx.getMessage(ResourceList.GENERAL_INFO_SELECTED_ROLES).toString() + 
                "                  ";
            // Causes the first one to be ignored.
            current_role_ids[0] = "-1";

            for(int i = 1; i < current_role_names.length; i++)
            {
                GenSecRolRole role = (GenSecRolRole) currentRoleList.get(i-1);
                current_role_ids[i] = "" + role.getRoleId();

                current_role_names[i] = role.getRoleName();
            }

            // The role table has three columns: the available list, the move buttons, and the
            // selected list.
            TableBean beanRole = new TableBean(req, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_CHOOSE_ROLES).toString(), 3, null, null,"");

            SelectInputCtrl list_array = null;
            String[] row_values = new String[3];

            // The control names availableList and selectedList must match the names used by the
            // move scripts and saveRoles through document.per_form.
            list_array = new SelectInputCtrl(ctx, "availableList", available_role_names, available_role_ids);
            list_array.setSorted(false);
            list_array.setStyle(2);
            list_array.setSize(10);


            // Registers a handler under 1 that moves the chosen options from the available list to
            // the selected list.
            list_array.addJSEventHandler(1, new JSEventHandler("moveSelection(document.per_form.availableList,document.per_form.selectedList);return false;"));
            
            row_values[0] = list_array.toString();

            // The middle cell holds Add and Remove buttons that move options between the two lists
            // in each direction without submitting.
            row_values[1] = new StringBuffer().append("<center>").append(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.PER_MAP_ADD), "onclick='moveSelection(document.per_form.availableList, document.per_form.selectedList); return false'", true)).append("</center>").append("<br>").append("<center>").append(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.PER_MAP_REMOVE), "onclick='moveSelection(document.per_form.selectedList,document.per_form.availableList); return false'", true)).append("</center>").toString();
            

            list_array = new SelectInputCtrl(ctx, "selectedList", current_role_names, current_role_ids);
            list_array.setSorted(false);
            list_array.setStyle(2);
            list_array.setSize(10);
            
            // The mirror handler on the selected list moves options back to the available list.
            list_array.addJSEventHandler(1, new JSEventHandler("moveSelection(document.per_form.selectedList,document.per_form.availableList); return false;"));

            row_values[2] = list_array.toString();

            beanRole.addRow(row_values);

 // per_form posts to this page, but none of its controls submit it.
 _writeText(response,out,_wl_block101,_wl_block101Bytes); 
out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
 _writeText(response,out,_wl_block102,_wl_block102Bytes); 
out.print(String.valueOf(beanRole.displayTable()));
 _writeText(response,out,_wl_block103,_wl_block103Bytes); 
out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
 _writeText(response,out,_wl_block104,_wl_block104Bytes); 
out.print(String.valueOf(queue_id));
 _writeText(response,out,_wl_block105,_wl_block105Bytes); 
out.print(String.valueOf(message_type_id));
 _writeText(response,out,_wl_block106,_wl_block106Bytes); 
out.print(String.valueOf(backlink.getIntoForm()));
 _writeText(response,out,_wl_block107,_wl_block107Bytes); 
// The script editor page receives the trigger script type with the ids and editBacklink;
// script_name is set by edit_script just before the submit.
out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_SCRIPT)));
 _writeText(response,out,_wl_block108,_wl_block108Bytes); 
out.print(String.valueOf(ScriptTypeEnum.TRIGGER_ENUM.num));
 _writeText(response,out,_wl_block109,_wl_block109Bytes); 
out.print(String.valueOf(queue_id));
 _writeText(response,out,_wl_block110,_wl_block110Bytes); 
out.print(String.valueOf(message_type_id));
 _writeText(response,out,_wl_block111,_wl_block111Bytes); 
out.print(String.valueOf(editBacklink.getIntoForm()));
 _writeText(response,out,_wl_block112,_wl_block112Bytes); 
out.print(String.valueOf(Tools.getURL(ctx, subMenu)));
 _writeText(response,out,_wl_block113,_wl_block113Bytes); 
out.print(String.valueOf(queue_id));
 _writeText(response,out,_wl_block114,_wl_block114Bytes); 
out.print(String.valueOf(message_type_id));
 _writeText(response,out,_wl_block115,_wl_block115Bytes); 
out.print(String.valueOf(backlink.getIntoForm()));
 _writeText(response,out,_wl_block116,_wl_block116Bytes); 
// Writes the look's scroller, then the bottom buttons, then the form markup from
// TableBean.displayForm.
out.print(String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, buttons)));
 _writeText(response,out,_wl_block117,_wl_block117Bytes); 
out.print(String.valueOf(buttons));
 _writeText(response,out,_wl_block118,_wl_block118Bytes); 
out.print(String.valueOf(TableBean.displayForm(ctx, req, subMenu)));
 _writeText(response,out,_wl_block119,_wl_block119Bytes); 
 _writeText(response,out,_wl_block120,_wl_block120Bytes); 
 _writeText(response,out,_wl_block121,_wl_block121Bytes); 
 _writeText(response,out,_wl_block122,_wl_block122Bytes); 
 _writeText(response,out,_wl_block123,_wl_block123Bytes); 
}
// Closes the body performance section for both branches above.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
 _writeText(response,out,_wl_block124,_wl_block124Bytes); 

//Keep track of server side performace...
try
{
    // Appends the server time to the client's sPerformance string and records it per page. Any
    // error here is only printed, so the footer is still written.
    timer.stop();
     out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
    //append the server side performance info for this page to display in head
    AustinPerformance.update(subMenu, timer.getDiff());
}
catch (Throwable t)
{
    t.printStackTrace();
}

 _writeText(response,out,_wl_block125,_wl_block125Bytes); 
 // The look's bottom row is written after the performance script and before the body and html tags
 // close.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
 _writeText(response,out,_wl_block126,_wl_block126Bytes); 
 _writeText(response,out,_wl_block127,_wl_block127Bytes); 
 _writeText(response,out,_wl_block128,_wl_block128Bytes); 
 _writeText(response,out,_wl_block129,_wl_block129Bytes); 
 _writeText(response,out,_wl_block130,_wl_block130Bytes); 
 _writeText(response,out,_wl_block131,_wl_block131Bytes); 
 _writeText(response,out,_wl_block132,_wl_block132Bytes); 
 _writeText(response,out,_wl_block133,_wl_block133Bytes); 
 _writeText(response,out,_wl_block134,_wl_block134Bytes); 
 _writeText(response,out,_wl_block135,_wl_block135Bytes); 
 _writeText(response,out,_wl_block136,_wl_block136Bytes); 
 _writeText(response,out,_wl_block137,_wl_block137Bytes); 
 _writeText(response,out,_wl_block138,_wl_block138Bytes); 
 _writeText(response,out,_wl_block139,_wl_block139Bytes); 
} 
catch (Throwable problem)
{
    // On any failure, the default report is a script that sends the top window to the static error
    // page with the user's locale setting as a parameter. The finally clause below always prints
    // whichever report was chosen.
    String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    String errorReportURLString = "<script language=\"JavaScript\">\ntop.document.location.href = \"" +
            Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" +
            userLocale +
            "\"\n" + "</script>\n";
    try
    {
        // Only failures that are not AustinException are logged here.
        if (!(problem instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", problem);
        }

        // A visible stack trace replaces the redirect only when exception_visible is "true" and
        // the context is Austin.
        if ("true".equals(Configuration.getValue("exception_visible", "")))// If exceptions are set visible, show the details in the popup.
        {
            if (ctx.isAustin())
            {
                // The stack trace is captured into an in-memory buffer so it can be shown through
                // UtilBean.showError.
                CharArrayWriter cw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(cw);
                problem.printStackTrace(pw);
                errorReportURLString = UtilBean.showError(ctx, cw.toString());
                pw.close();
            }
        }
    }
    catch (Throwable f)
    {
        // Ignored; the error report below is still written.
    }
    finally
    { // Report the error...
        out.println(errorReportURLString);
    }
}
finally
{
    // Runs after success and after failure: it cleans up the database context, closes the page
    // performance section so that the dump includes it, and then dumps the log to get a profile
    // id. On success it commits; any failure rolls back, and cleanUp runs again in every case.
    try
    {
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();
        int profileId = ctx.getPerfLog().dump();
        try
        {
            // The profile link is shown only when the session holds PERF_POPUP; showPerfPopup is
            // always true on this page.
            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfPopup)
            {
                //open up new window with a query parameter profile_id=.....
                String newPerfWindow = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                String js = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + newPerfWindow + "'); return false;\"", 
                        false, null);
                out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + js));
            }
        }
        catch (Throwable t)
        {
            Logger.getLogger("jsp.footer").error("Could not display popup", t);
        }
        
        ctx.getDBContext().commit();
    }
    catch (Throwable t)
    {
        // Any failure in cleanup, the dump or the commit rolls back the database context and is
        // logged.
        ctx.getDBContext().rollback();
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }
    // Pairs with the thread registration made at the start of the main try block.
    FuzaoThread.unregisterThread();
}

// A forward URL stored in the GUI context while this page ran wins over the remaining footer
// output: the query parameters are appended, the stored URL is reset, and the request is
// forwarded.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
    StringBuffer jspForwardParams = new StringBuffer("");
    HashMap jspForwardParameterMap = ctx.getGUIContext().getJSPForwardParams();
    
    // Parameters are joined in the map's iteration order: the first one after "?" and the rest
    // after "&". For example, a=1 and b=2 give "?a=1&b=2", and names and values are appended as
    // they are.
    if (null != jspForwardParameterMap && jspForwardParameterMap.size() > 0)
    {
        int index = 0;
        for( Map.Entry entry : (Set<Map.Entry>)jspForwardParameterMap.entrySet() ) 
        {
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            
            if (index == 0)            
                jspForwardParams.append("?" + key + "=" + value + ""); 
            else                 
                jspForwardParams.append("&" + key + "=" + value + "");
            
            index++;
        }    
    }
    
    // The query's UTF-8 bytes are reread as ISO8859-1, so each byte becomes one character; for
    // example, a two-byte character becomes two characters in the forwarded URL.
    String url = ctx.getGUIContext().getJSPForwardURL() + 
        new String(jspForwardParams.toString().getBytes("UTF-8"), "ISO8859-1");

    // The forward URL is cleared before forwarding so that a later request in this session does
    // not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);

    // Discards the footer already buffered so that only the forward target's output reaches the
    // client.
    out.clear();
    pageContext.forward(url);
    return;
}
 _writeText(response,out,_wl_block140,_wl_block140Bytes); 
 _writeText(response,out,_wl_block141,_wl_block141Bytes); 
 _writeText(response,out,_wl_block142,_wl_block142Bytes); 
		}
		catch (Throwable ex) {
			// Pops nested body writers until the page's own writer is current again, then passes
			// the exception to the page context for the container's error handling.
			for (; out != null && out != __originalOut; out = pageContext.popBody()){}
			((PageContextImpl)pageContext).handlePageException(ex);
		}
	}
}
