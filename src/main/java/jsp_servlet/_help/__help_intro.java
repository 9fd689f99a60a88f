/*
 * Serves the help introduction page. It reuses or creates a per-session context and sends users
 * without a valid security context to the login page. Otherwise it checks page privileges and
 * writes the HTML page: fixed text blocks interleaved with values from the context, then either
 * the help body or a no-privilege warning. A finally block ends performance timing, commits or
 * rolls back database work, and unregisters the thread. The page may then forward to a URL stored
 * in the GUI context. Each fixed block is kept as a String and as pre-encoded bytes, and
 * _writeText picks one per call.
 */
package jsp_servlet._help;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.help.HelpTools;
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

/**
 * Static fields are shared by every request. Per-request state lives in the locals of _jspService
 * and in the context object stored in the session. Implementing StaleIndicator lets the container
 * ask whether any source resource listed in _staticIsStale has changed.
 */
public final class __help_intro extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


/**
 * The page's key for every lookup in _jspService: URL, title, permission id, menu, color scheme,
 * activity log and performance record. It is reached as page.subMenu, which for a static field is
 * this same class field. It is not final, so changing it affects all later requests.
 */
static int subMenu = ResourceList.PAGE_OBJ_HELP_INTRO;

static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/help_intro.jsp#1 $";
static final String cvsTagName = "$Name$";

/**
 * Cleared only by _getBytes when the fixed encoding is unsupported. That happens while the static
 * byte fields are being initialised. Once it is false, _writeText prints Strings for every block.
 */
private static boolean _WL_ENCODED_BYTES_OK = true;
/**
 * Java charset name used to pre-encode every fixed block. _hasEncodingChanged accepts only
 * single-byte charsets alongside it, so the raw bytes are sent only when the response charset
 * matches.
 */
private final static String _WL_ORIGINAL_ENCODING = "ISO8859_1";

/**
 * The cast requires the container's servlet context to implement StaleChecker; any other context
 * throws ClassCastException here. The answer comes from the static check.
 */
public boolean _isStale() {
  weblogic.servlet.jsp.StaleChecker checker =
    (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

  boolean result = _staticIsStale(checker);
  return result;
}

/**
 * Checks the page and each included fragment in turn against its recorded timestamp. It returns
 * true at the first resource the checker reports stale. If none is stale, it returns the initial
 * false.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {

  boolean result = false;
  long lastModified = 0l;

    // An include added to or removed from the page needs a matching line in this list. Otherwise
    // its changes would go unnoticed.
    if (checker.isResourceStale("/help/help_intro.jsp", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/help/help_header.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/help/help_footer.jsp.include", 1191433281000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;

  return result;
}
/**
 * Each fixed block is a String plus a byte array derived from it once, at class initialisation, by
 * _getBytes. Editing only the String keeps the pair consistent, because the bytes are recomputed
 * from it.
 */
private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n\n";
/**
 * If encoding fails, this field is null. _getBytes has cleared _WL_ENCODED_BYTES_OK in that case,
 * so _writeText never hands a null array to ByteWriter.
 */
private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

private final static java.lang.String  _wl_block1 ="\n";
private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

private final static java.lang.String  _wl_block2 ="\n";
private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

private final static java.lang.String  _wl_block3 ="\n";
private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

private final static java.lang.String  _wl_block4 ="\n";
private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

private final static java.lang.String  _wl_block5 ="\n";
private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

private final static java.lang.String  _wl_block6 ="\n";
private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

private final static java.lang.String  _wl_block7 ="\n\n";
private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

private final static java.lang.String  _wl_block8 ="\n";
private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

private final static java.lang.String  _wl_block9 ="\n\n\n";
private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

private final static java.lang.String  _wl_block10 ="\n";
private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

private final static java.lang.String  _wl_block11 ="\n";
private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

private final static java.lang.String  _wl_block12 ="\n";
private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

private final static java.lang.String  _wl_block13 ="\n";
private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

private final static java.lang.String  _wl_block14 ="\n";
private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

private final static java.lang.String  _wl_block15 ="\n";
private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

private final static java.lang.String  _wl_block16 ="\n";
private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

private final static java.lang.String  _wl_block17 ="\n";
private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

private final static java.lang.String  _wl_block18 ="\n\n";
private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

private final static java.lang.String  _wl_block19 ="\n\n";
private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

private final static java.lang.String  _wl_block20 ="\n\n\n";
private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

/**
 * The html start tag is left open. Block 22 can then add a right-to-left direction attribute
 * before block 23 closes the tag.
 */
private final static java.lang.String  _wl_block21 ="\n<html ";
private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

private final static java.lang.String  _wl_block22 =" dir=\"RTL\" ";
private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

private final static java.lang.String  _wl_block23 =">\n";
private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

private final static java.lang.String  _wl_block24 ="\n";
private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

private final static java.lang.String  _wl_block25 ="\n";
private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

private final static java.lang.String  _wl_block26 ="\n\n";
private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

private final static java.lang.String  _wl_block27 ="\n";
private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

private final static java.lang.String  _wl_block28 ="\n";
private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

private final static java.lang.String  _wl_block29 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

private final static java.lang.String  _wl_block30 ="\n";
private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

private final static java.lang.String  _wl_block31 ="\n";
private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

private final static java.lang.String  _wl_block32 ="\n";
private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

private final static java.lang.String  _wl_block33 ="\n";
private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

private final static java.lang.String  _wl_block34 ="\n";
private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

private final static java.lang.String  _wl_block35 ="\n";
private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

private final static java.lang.String  _wl_block36 ="\n";
private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

private final static java.lang.String  _wl_block37 ="\n";
private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

private final static java.lang.String  _wl_block38 ="\n";
private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

private final static java.lang.String  _wl_block39 ="\n";
private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

private final static java.lang.String  _wl_block40 ="\n";
private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

private final static java.lang.String  _wl_block41 ="\n";
private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

private final static java.lang.String  _wl_block42 ="\n";
private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

private final static java.lang.String  _wl_block43 ="\n";
private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

private final static java.lang.String  _wl_block44 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

private final static java.lang.String  _wl_block45 ="\n";
private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

private final static java.lang.String  _wl_block46 ="\n";
private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

/**
 * The script's popup cell tag is left open. The optional GB18030 font style printed after it lands
 * inside that td tag, and block 48 then closes it.
 */
private final static java.lang.String  _wl_block47 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

/**
 * Ends the popup cell markup and holds the rest of show(obj). A selectedIndex of -1 means no
 * option is selected; then no option text is added and the popup shows an empty cell.
 */
private final static java.lang.String  _wl_block48 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

private final static java.lang.String  _wl_block49 ="\n\n<html ";
private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

private final static java.lang.String  _wl_block50 =" dir=\"RTL\" ";
private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

/**
 * The title element is left open so the page title from Tools.displayTitle falls between the title
 * tags.
 */
private final static java.lang.String  _wl_block51 =">\n<head>\n<title>";
private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

/**
 * The meta content attribute is left open. The printed Const.CHARSET_VALUE completes the charset
 * declaration, and block 53 closes it.
 */
private final static java.lang.String  _wl_block52 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

private final static java.lang.String  _wl_block53 ="\">\n\n";
private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

private final static java.lang.String  _wl_block54 ="\n<script src=\"/js/tools.js\"></script>\n\n";
private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

private final static java.lang.String  _wl_block55 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

private final static java.lang.String  _wl_block56 ="\n\n";
private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

private final static java.lang.String  _wl_block57 ="\n\n";
private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

private final static java.lang.String  _wl_block58 ="\n\n";
private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

/**
 * The session-timeout script is built from blocks 59 to 69. The warning threshold in milliseconds
 * and the localized warning message are printed between them. The browser code compares the time
 * since the last post with that threshold and either asks the user or reschedules itself for the
 * remaining time.
 */
private final static java.lang.String  _wl_block59 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

private final static java.lang.String  _wl_block60 =")\n        {\n            if (window.confirm(\"";
private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

private final static java.lang.String  _wl_block61 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

private final static java.lang.String  _wl_block62 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

/**
 * The popup variant repeats the threshold test. Instead of the hidden form, it opens a small
 * window whose own script asks the user and submits a reset form.
 */
private final static java.lang.String  _wl_block63 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

private final static java.lang.String  _wl_block64 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

private final static java.lang.String  _wl_block65 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

private final static java.lang.String  _wl_block66 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

/**
 * In IE4 a hidden iframe and a form aimed at it are written, and the IE4 variant is scheduled.
 * Other browsers schedule the popup variant. Both first calls use the same threshold printed after
 * this block.
 */
private final static java.lang.String  _wl_block67 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

private final static java.lang.String  _wl_block68 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

private final static java.lang.String  _wl_block69 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

private final static java.lang.String  _wl_block70 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

/**
 * Declares the page bookmark variables. Block 72 may assign the submenu id if the page is addable
 * or bookmarkable.
 */
private final static java.lang.String  _wl_block71 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

private final static java.lang.String  _wl_block72 ="\n   page_bookmark_mylinks_submenu_id = '";
private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

/**
 * Passes the numeric submenu id and the escaped bookmark link to addLink. This only happens when
 * the nested frames and the left frame's LastVisitedModule instance exist.
 */
private final static java.lang.String  _wl_block73 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

private final static java.lang.String  _wl_block74 ="', '";
private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

private final static java.lang.String  _wl_block75 ="');\n           }\n        }\n    }\n";
private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

/**
 * The breadcrumb markup is printed unescaped inside this double-quoted script string. Any markup
 * added to the path must therefore avoid bare double quotes and line breaks.
 */
private final static java.lang.String  _wl_block76 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

private final static java.lang.String  _wl_block77 ="\";\n    }\n}\n\n</script>\n\n";
private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

/**
 * Defines a script object holding two JS-escaped messages. Blocks 80 to 82 add the bidi-user and
 * ignore-length-check flags as bare true or false literals.
 */
private final static java.lang.String  _wl_block78 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

private final static java.lang.String  _wl_block79 ="\";\n  this.ITEM_MODIFIED_JS = \"";
private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

private final static java.lang.String  _wl_block80 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

private final static java.lang.String  _wl_block81 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private final static byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

private final static java.lang.String  _wl_block82 =";\n\n</script>\n";
private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

private final static java.lang.String  _wl_block83 ="\n";
private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

/**
 * Holds the search helper scripts and the help header table. The title cell is left open so the
 * help intro message falls inside the bold tag.
 */
private final static java.lang.String  _wl_block84 ="\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

private final static java.lang.String  _wl_block85 ="</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

private final static java.lang.String  _wl_block86 ="'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

/**
 * The subtitle paragraph is filled with one message and the body paragraph with another. Block 89
 * closes the table.
 */
private final static java.lang.String  _wl_block87 ="\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"subtitle\">\n\t  <p>";
private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

private final static java.lang.String  _wl_block88 ="</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n        <br>\n\t\t";
private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

private final static java.lang.String  _wl_block89 ="\n\n\t\t<br><br>\n\t\t\t<b><a href=\"#\" onclick=\"window.open('http://www-306.ibm.com/software/integration/wpc/library/','WPCHelp');\">http://www-306.ibm.com/software/integration/wpc/library/</a></b>\n        <br>\n        <br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

private final static java.lang.String  _wl_block90 ="\n";
private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

private final static java.lang.String  _wl_block91 ="\n";
private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

private final static java.lang.String  _wl_block92 ="\n";
private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

private final static java.lang.String  _wl_block93 ="\n";
private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

private final static java.lang.String  _wl_block94 ="\n";
private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

private final static java.lang.String  _wl_block95 ="\n";
private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

private final static java.lang.String  _wl_block96 ="\n";
private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

private final static java.lang.String  _wl_block97 ="\n\n\n\n            <p>&nbsp;</p>\n";
private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

private final static java.lang.String  _wl_block98 ="\n";
private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

private final static java.lang.String  _wl_block99 ="\n";
private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

private final static java.lang.String  _wl_block100 ="\n";
private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

private final static java.lang.String  _wl_block101 ="\n";
private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

private final static java.lang.String  _wl_block102 ="\n\n\n<!-- start footer -->\n\n";
private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

/**
 * Opens the client timing script. The server-time line printed later lands inside this script, and
 * block 104 closes it.
 */
private final static java.lang.String  _wl_block103 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

private final static java.lang.String  _wl_block104 ="\n// alert(sPerformance);\n</script>\n\n";
private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

private final static java.lang.String  _wl_block105 ="\n\n</body>\n</html>\n";
private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

private final static java.lang.String  _wl_block106 ="\n";
private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

private final static java.lang.String  _wl_block107 ="\n";
private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

private final static java.lang.String  _wl_block108 ="\n";
private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

private final static java.lang.String  _wl_block109 ="\n";
private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

private final static java.lang.String  _wl_block110 ="\n";
private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

private final static java.lang.String  _wl_block111 ="\n";
private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

private final static java.lang.String  _wl_block112 ="\n";
private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

private final static java.lang.String  _wl_block113 ="\n";
private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

private final static java.lang.String  _wl_block114 ="\n";
private final static byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

private final static java.lang.String  _wl_block115 ="\n";
private final static byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

private final static java.lang.String  _wl_block116 ="\n";
private final static byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

private final static java.lang.String  _wl_block117 ="\n\n";
private final static byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

private final static java.lang.String  _wl_block118 ="\n";
private final static byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

private final static java.lang.String  _wl_block119 ="\n";
private final static byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

private final static java.lang.String  _wl_block120 ="\n";
private final static byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

private final static java.lang.String  _wl_block121 ="\n";
private final static byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );


/**
 * Sends one fixed block. The pre-encoded bytes are used only when every block encoded successfully
 * and the response charset is one of those accepted by _hasEncodingChanged, since the bytes are
 * correct only in that charset. For example, with a UTF-8 response _hasEncodingChanged returns
 * true, so print(data) lets the writer encode the text. The ByteWriter cast requires the
 * container's writer to implement that interface.
 */
private static void _writeText(ServletResponse res, JspWriter sink, String data, byte[] chunk) throws IOException {
   if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
      ByteWriter sink2 = (ByteWriter) sink;
      sink2.write(chunk, data);
   } else {
      sink.print(data);
   }
}

/**
 * Returns false only for the listed charset names. Any other value returns true, including a null
 * charset, because equals on a literal with a null argument is false.
 */
private static boolean _hasEncodingChanged(ServletResponse res) {
   String charSet = res.getCharacterEncoding();
   if (      "ISO-8859-1".equals(charSet) ||
      "Cp1252".equals(charSet) ||
      "ISO8859_1".equals(charSet) ||
      "ASCII".equals(charSet) ) {
      return false;
   } else if ("ISO8859_1".equals(charSet)) {
      return false;
   }
   return true;
}

/**
 * Called once per block during static initialisation. On UnsupportedEncodingException it returns
 * null and clears the flag. All blocks, including those already encoded, then go out as Strings.
 */
private static byte[] _getBytes(String data) {
   try {
      return data.getBytes(_WL_ORIGINAL_ENCODING);
   } catch (UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
   }
}


/**
 * Order of work: write the leading blocks and set the security headers; resolve the session
 * context; send invalid sessions to login; check privileges; write the header, then the body or a
 * warning, then the footer; clean up the database and thread; optionally forward. Any Throwable
 * that escapes reaches the outer handler, which pops nested bodies back to the original writer
 * before reporting the page exception.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
 throws IOException, ServletException
{
  getServletConfig().getServletContext();

  // Alias through which the page reads subMenu.
  final __help_intro page = this;


  // Uses a buffer of 8192 characters with auto-flush. The out.clear() calls before each forward
  // succeed only while nothing has been flushed. Once the buffer has filled and flushed, clear
  // throws IOException and the outer handler takes over.
  PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true,8192, true);
  JspWriter out = pageContext.getOut();
   // Kept so the outer catch can pop any nested body writers back to this one.
   JspWriter _spr_originalOut = out;
  // Passing true creates a session when none exists, so session is never null below.
  HttpSession session = request.getSession(true);

// Outer try. Exceptions thrown here, including from clear or forward, reach the page exception
// handler at the bottom of the method.
try {


    // These blocks are buffered, so the response headers set just after them still take effect as
    // long as the buffer has not been flushed.
    _writeText(response,  out, _wl_block0, _wl_block0Bytes); 
    _writeText(response,  out, _wl_block1, _wl_block1Bytes); 
    _writeText(response,  out, _wl_block2, _wl_block2Bytes); 
    _writeText(response,  out, _wl_block3, _wl_block3Bytes); 
    _writeText(response,  out, _wl_block4, _wl_block4Bytes); 
    _writeText(response,  out, _wl_block5, _wl_block5Bytes); 
    _writeText(response,  out, _wl_block6, _wl_block6Bytes); 
    _writeText(response,  out, _wl_block7, _wl_block7Bytes); 
    _writeText(response,  out, _wl_block8, _wl_block8Bytes); 
    _writeText(response,  out, _wl_block9, _wl_block9Bytes); 
    _writeText(response,  out, _wl_block10, _wl_block10Bytes); 
    _writeText(response,  out, _wl_block11, _wl_block11Bytes); 
    _writeText(response,  out, _wl_block12, _wl_block12Bytes); 
    _writeText(response,  out, _wl_block13, _wl_block13Bytes); 
    _writeText(response,  out, _wl_block14, _wl_block14Bytes); 
    _writeText(response,  out, _wl_block15, _wl_block15Bytes); 
    _writeText(response,  out, _wl_block16, _wl_block16Bytes); 
    _writeText(response,  out, _wl_block17, _wl_block17Bytes); 
    _writeText(response,  out, _wl_block18, _wl_block18Bytes); 
 

  // Send HTTP security headers
 

  HTTPUtils.setHttpServletResponseHeadersForHTML(response); 

/*************************/
/* Local variable delcs. */
/*************************/
AustinContext ctx=null;
HttpServletRequest fuzaoReq=null;
// Holds the raw locale request parameter read further down.
String strOutputTmp=null;

    _writeText(response,  out, _wl_block19, _wl_block19Bytes); 
    _writeText(response,  out, _wl_block20, _wl_block20Bytes); 

/*********************************/
/* Check for a valid session     */
/*********************************/
ctx = null;
// Double-checked creation. The first read is unlocked and cheap. The second read, under the
// session lock, stops two concurrent requests of one session from each storing a new context,
// where the later one would replace the first.
ctx = (AustinContext)(session.getAttribute("ctx"));
if(ctx == null)
{
  synchronized(session)
  {
    ctx = (AustinContext)(session.getAttribute("ctx"));
    if(ctx == null)
    {
      ctx = new AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }
}

    // Adds the right-to-left attribute when the context locale is in a bidi region. This first
    // html tag uses the locale as it was before any locale parameter is applied further down. The
    // second html tag uses the updated locale.
    _writeText(response,  out, _wl_block21, _wl_block21Bytes); if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
    _writeText(response,  out, _wl_block22, _wl_block22Bytes); 
     } 
    _writeText(response,  out, _wl_block23, _wl_block23Bytes); 

fuzaoReq = new FuzaoRequest(request);

// check if this is from trigo login forwarding
boolean showPerfPopup=true;
// A non-null trigo_login marks a forwarded login. The context is initialised from the request
// before the validity check, so such a request can pass that check on this same call.
String trigoLogin = StringUtils.checkString(fuzaoReq.getParameter("trigo_login"), null);
if(null!=trigoLogin)
{
  ctx.initializeContextFromRequest(fuzaoReq);
}

// Without a valid security context, the page forwards to the login page. This return comes before
// registerJSP and outside the inner try, so the cleanup finally block and unregisterThread do not
// run on this path.
if(!ctx.getSecurityContext().isValid())
{

  String afterLoginURL=null;
  if((page.subMenu==ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null!=trigoLogin))
  {
    // The return URL is recorded only for the secure invoker page or a forwarded login. For
    // example, a path /help/help_intro.jsp with query trigo_login=x becomes
    // /help/help_intro.jsp?trigo_login=x.
    afterLoginURL = new StringBuffer().append(fuzaoReq.getRequestURI()).append("?").append(fuzaoReq.getQueryString()).toString();
  }
  // Stores the URL even when it is null, which replaces any earlier value in the GUI context.
  ctx.getGUIContext().setJSPForwardURL(afterLoginURL);

    _writeText(response,  out, _wl_block24, _wl_block24Bytes); 
    // Discards everything buffered so far, so only the login page's output reaches the client.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

  // Skips the rest of the page after the forward.
  return;
}

  try
  {
    // Registers the page URL for the current thread. The finally block below unregisters it, so
    // every path past this line, normal or failing, unregisters.
    FuzaoThread.registerJSP(ctx.getPageURL(page.subMenu));

    // Clears earlier timings, then opens the whole-page measurement. The end call in the finally
    // block closes it with the same label.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(page.subMenu)).toString());

    // Check for page permission
      boolean noPriv=false;
      // noPriv is set when the page lacks the "<pageId>__view" action and is not one of the exempt
      // pages. The && chain short-circuits, so hasAccess is called only when the page is neither
      // the no-privilege page nor the sign-out page.
      if((page.subMenu!=ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
         (page.subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT) &&
(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(page.subMenu)).append("__view").toString())))  &&
		(page.subMenu!=ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
        (page.subMenu!=ResourceList.PAGE_OBJ_RENDERER) && 
        (page.subMenu!=ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && 
        (page.subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT)
        )
      {
            noPriv=true;
      }
      // Pages flagged Austin-only count as denied when ctx.isAustin() is false.
      boolean austinOnly=false;
      if(ctx.getPageAustinOnlyFlag(page.subMenu) && !ctx.isAustin())
        austinOnly=true;

      //if fails permission check or is austin only page still allow HELP page to display
      if((noPriv || austinOnly)&& (ctx.getPageId(page.subMenu).indexOf("HELP_")!=0))
      {
        // Only pages whose id does not start with "HELP_" are marked invalid, because indexOf == 0
        // means a prefix match. For example, an id "HELP_X" stays valid after failing the check,
        // while "ADMIN_X" is marked invalid. An invalid context selects the warning branch further
        // down.
        ctx.setValid(false);
      }
    
// Set before any header output, so the menus and look used below see this page as current.
ctx.getGUIContext().setCurrentSubMenu(page.subMenu);

// Used for the activity log only when ctx.isAustin() is true. Otherwise the security context's
// company id is logged.
int companyId=ctx.getCompanyId();

    _writeText(response,  out, _wl_block26, _wl_block26Bytes); 
    _writeText(response,  out, _wl_block27, _wl_block27Bytes); 
    _writeText(response,  out, _wl_block28, _wl_block28Bytes); 
    _writeText(response,  out, _wl_block29, _wl_block29Bytes); 
    _writeText(response,  out, _wl_block30, _wl_block30Bytes); 
    _writeText(response,  out, _wl_block31, _wl_block31Bytes); 
    _writeText(response,  out, _wl_block32, _wl_block32Bytes); 
    _writeText(response,  out, _wl_block33, _wl_block33Bytes); 
    _writeText(response,  out, _wl_block34, _wl_block34Bytes); 
    _writeText(response,  out, _wl_block35, _wl_block35Bytes); 
    _writeText(response,  out, _wl_block36, _wl_block36Bytes); 
    _writeText(response,  out, _wl_block37, _wl_block37Bytes); 
    _writeText(response,  out, _wl_block38, _wl_block38Bytes); 
    _writeText(response,  out, _wl_block39, _wl_block39Bytes); 
    _writeText(response,  out, _wl_block40, _wl_block40Bytes); 
    _writeText(response,  out, _wl_block41, _wl_block41Bytes); 
    _writeText(response,  out, _wl_block42, _wl_block42Bytes); 
    _writeText(response,  out, _wl_block43, _wl_block43Bytes); 
    _writeText(response,  out, _wl_block44, _wl_block44Bytes); 
    _writeText(response,  out, _wl_block45, _wl_block45Bytes); 
    _writeText(response,  out, _wl_block46, _wl_block46Bytes); 

//*****************************************
//******set correct font style for GB18030
//*****************************************
String valueOfFontStyle = "";
// The default "off" applies when the key is unset. Only the exact value "on" adds the GB18030
// font-family style to the popup cell.
String gb18030Value = Configuration.getValue("GB18030_enabled", "off");
if (gb18030Value.equals("on"))
	valueOfFontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
//*****************************************

    _writeText(response,  out, _wl_block47, _wl_block47Bytes); 
    out.print( valueOfFontStyle );
    _writeText(response,  out, _wl_block48, _wl_block48Bytes); 

// The server time reported in the footer script ends with the stop call on this timer. It
// therefore covers locale handling, logging, header and body output.
AustinTimer tmpObj = new AustinTimer();

	// The locale parameter has the form lang_country_variant, and missing parts stay "". For
	// example, "fr_CA" gives new Locale("fr", "CA", ""). StringTokenizer skips empty tokens, so
	// "en__X" gives country "X". The literal string "null" and empty values are ignored. The new
	// locale stays in the session context for later requests.
	strOutputTmp =  fuzaoReq.getParameter("locale");

	if (null != strOutputTmp && !strOutputTmp.equals("") && !strOutputTmp.equals("null")) 
  {

		String myLang = "";
		String myCountry = "";
		String myVariant = "";
		String myLocale = strOutputTmp;
		StringTokenizer st = new StringTokenizer(myLocale, "_");
		if (st.hasMoreTokens()) 
    {
			myLang = st.nextToken();
			if (st.hasMoreTokens()) 
      {
				myCountry = st.nextToken();
				if (st.hasMoreTokens()) 
        {
					myVariant = st.nextToken();
				}
			}
		}
		
		//make the locale ctx change to be saved while current request session.
		ctx.getLocaleContext().setLocale(new Locale(myLang, myCountry, myVariant));

	} 

// Only the lowest bit of the log flag enables activity logging. For example, flag 3 gives 3 & 1 =
// 1 and a row is inserted; flag 2 gives 0 and nothing is inserted. Each logged row carries the
// user, company, page id and current time.
if((1&ctx.getSecurityContext().getLogFlag())==1)
{
  int userId=ctx.getSecurityContext().getUserId();
  int coId=ctx.isAustin()?companyId:ctx.getSecurityContext().getCompanyId();
  GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId,coId,page.subMenu,new Date()));
}

// Records the page in the local context and starts the header timing. The header timing ends just
// before the body starts.
ctx.getLocalContext().setPage(page.subMenu);
ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(page.subMenu)).toString());

// A display_look parameter rebuilds the look before its stylesheet is printed below.
if(null!=fuzaoReq.getParameter("display_look"))
{
  ctx.getGUIContext().buildLook(fuzaoReq.getParameter("display_look"));
}

    // Second html tag. It takes the direction from the locale after any locale parameter was
    // applied.
    _writeText(response,  out, _wl_block49, _wl_block49Bytes); if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
    _writeText(response,  out, _wl_block50, _wl_block50Bytes); 
     } 
    _writeText(response,  out, _wl_block51, _wl_block51Bytes); 
    out.print(Tools.displayTitle(ctx, page.subMenu));
    _writeText(response,  out, _wl_block52, _wl_block52Bytes); 
    out.print( Const.CHARSET_VALUE );
    _writeText(response,  out, _wl_block53, _wl_block53Bytes); 
    // Head font markup goes between the charset meta tag and the tools script.
    out.print( UtilBean.getHeadFont() );
    _writeText(response,  out, _wl_block54, _wl_block54Bytes); 
    _writeText(response,  out, _wl_block55, _wl_block55Bytes); 
    _writeText(response,  out, _wl_block56, _wl_block56Bytes); 
    // Prints the stylesheet of the current look, which the display_look parameter may have just
    // rebuilt.
    out.print(ctx.getGUIContext().getLook().getStyleSheet() );
    _writeText(response,  out, _wl_block57, _wl_block57Bytes); 
    out.print( UtilBean.getAppFont(ctx));
    _writeText(response,  out, _wl_block58, _wl_block58Bytes); 

  // before the session expires ask if user wants to be kept logged in
  int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800 );
  int warningInterval = maxInactiveInterval / 6;

    _writeText(response,  out, _wl_block59, _wl_block59Bytes); 
    // The same threshold is printed at every place the browser script compares or reschedules.
    // Changing the calculation here means changing it for each copy below.
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block60, _wl_block60Bytes); 
    // The warning message receives the whole number of minutes as a string argument.
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { warningInterval/60+"" } ));
    _writeText(response,  out, _wl_block61, _wl_block61Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block62, _wl_block62Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block63, _wl_block63Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block64, _wl_block64Bytes); 
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { warningInterval/60+"" } ));
    _writeText(response,  out, _wl_block65, _wl_block65Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block66, _wl_block66Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block67, _wl_block67Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block68, _wl_block68Bytes); 
    out.print((maxInactiveInterval-warningInterval)*1000 );
    _writeText(response,  out, _wl_block69, _wl_block69Bytes); 
    // Toolbar position markup is printed between the coolbuttons include and the dockbar script.
    out.print( UtilBean.getToolbarPos(ctx) );
    _writeText(response,  out, _wl_block70, _wl_block70Bytes); 

/******************************/
/* build path of active page  */
/******************************/
StringBuffer bookmarkURL = new StringBuffer();
StringBuffer tempStr = new StringBuffer();
// tm starts at this page's menu and is moved up the tree in the loop. Its starting color scheme is
// the one used for all separators.
TopMenu2 tm = ctx.getMenu(page.subMenu);
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());

// Opens the table and row that hold the path. Both are closed after the loop.
bookmarkURL.append("<table cellspacing=0 cellpadding=1 border=0>"+" <tr> ");
tempStr.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
// The current page's own entry is plain bold text, not a link, and takes the remaining width.
tempStr.append("<b><font color='#111111'>").append(tm.getMainPageName(ctx)).append("</font></b></td>");

// The loop ends when a menu has no parent, so it needs no depth limit if the menu tree has no
// cycles.
while(tm.getParentMenu()!=null)
{
  tm = tm.getParentMenu();

  // The root level shows its menu name. Intermediate levels show their main page name.
  String title=(tm.getParentMenu()==null)?tm.getName():tm.getMainPageName(ctx);

  // put the parent link and a separator in front of the path built so far
  StringBuffer childPath = tempStr;
  // A new buffer is started so the parent cell and separator come before the earlier path, which
  // is appended last.
  tempStr = new StringBuffer();
  tempStr.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
  // Each ancestor links to its main page, opening in the right frame.
  tempStr.append(ctx.getPageURL(tm.getMainPageId()));
  tempStr.append("'><b><font color='#111111'>");
  tempStr.append(title).append("</font></b></a></td>");
  tempStr.append(new StringBuffer().append("<td valign='middle'>")
                                      .append(colorScheme.getSeparatorImgTag(ctx))
                                      .append("</td>").toString());
  tempStr.append(childPath);
}

bookmarkURL.append(tempStr);
bookmarkURL.append("</tr></table>");

    _writeText(response,  out, _wl_block71, _wl_block71Bytes); 

		/* build bookmark link */

		if (ctx.getPageAddFlag(page.subMenu) || ctx.getPageBookmarkableFlag(page.subMenu)) 
    {

			// Built only for pages flagged addable or bookmarkable. The markup goes through
			// escapeForJS before it is printed into the single-quoted addLink call.
			String bookmarkLink1 = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(page.subMenu) + "\">" +
						"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(page.subMenu) + "</td></a>";

                                    
      
    _writeText(response,  out, _wl_block72, _wl_block72Bytes); 
    // The string page id fills a single-quoted script literal. The numeric subMenu is printed
    // next, as the first addLink argument.
    out.print(ctx.getPageId(page.subMenu));
    _writeText(response,  out, _wl_block73, _wl_block73Bytes); 
    out.print(page.subMenu);
    _writeText(response,  out, _wl_block74, _wl_block74Bytes); 
    out.print(StringUtils.escapeForJS(bookmarkLink1));
    _writeText(response,  out, _wl_block75, _wl_block75Bytes); 

		}

    _writeText(response,  out, _wl_block76, _wl_block76Bytes); 
    out.print(bookmarkURL.toString());
    _writeText(response,  out, _wl_block77, _wl_block77Bytes); 

// the submenu that the user is looking at
out.println("<input type=hidden name=pageId value='" + page.subMenu + "'>");
// Together with the pageId input on the line above, gives both the numeric and the string page id
// to scripts on the page.
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(page.subMenu) + "'>");

// Ends the header timing and starts the body timing. The body timing ends after either branch
// below.
ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(page.subMenu)).toString());
ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(page.subMenu)).toString());

// A valid context renders the help body. An invalid one, set by the privilege check above, gets a
// warning paragraph instead.
if(ctx.isValid())
{
    _writeText(response,  out, _wl_block78, _wl_block78Bytes); 
    // Both messages are JS-escaped because they are printed inside double-quoted script strings.
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
    _writeText(response,  out, _wl_block79, _wl_block79Bytes); 
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
    _writeText(response,  out, _wl_block80, _wl_block80Bytes); 
    // isBidiUser is printed as a bare literal, true or false, depending on the current locale.
    out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false");
    _writeText(response,  out, _wl_block81, _wl_block81Bytes); 
    // ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
    out.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
    _writeText(response,  out, _wl_block82, _wl_block82Bytes); 
    _writeText(response,  out, _wl_block83, _wl_block83Bytes); 
    _writeText(response,  out, _wl_block84, _wl_block84Bytes); 
    // The help intro message fills the bold title cell left open by block 84.
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString());
    _writeText(response,  out, _wl_block85, _wl_block85Bytes); 
    // The help search URL is printed into the form action attribute inside block 85.
    out.print(HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH));
    _writeText(response,  out, _wl_block86, _wl_block86Bytes); 
    _writeText(response,  out, _wl_block87, _wl_block87Bytes); 
    // The subtitle and body paragraphs each take their own message.
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_WEBSPHERE).toString());
    _writeText(response,  out, _wl_block88, _wl_block88Bytes); 
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_COMPLETE_DOCUMENT).toString());
    _writeText(response,  out, _wl_block89, _wl_block89Bytes); 
    _writeText(response,  out, _wl_block90, _wl_block90Bytes); 
    _writeText(response,  out, _wl_block91, _wl_block91Bytes); 
    _writeText(response,  out, _wl_block92, _wl_block92Bytes); 
    _writeText(response,  out, _wl_block93, _wl_block93Bytes); 
    _writeText(response,  out, _wl_block94, _wl_block94Bytes); 
    _writeText(response,  out, _wl_block95, _wl_block95Bytes); 
    _writeText(response,  out, _wl_block96, _wl_block96Bytes); 
    _writeText(response,  out, _wl_block97, _wl_block97Bytes); 
    _writeText(response,  out, _wl_block98, _wl_block98Bytes); 
    _writeText(response,  out, _wl_block99, _wl_block99Bytes); 
    _writeText(response,  out, _wl_block100, _wl_block100Bytes); 
    _writeText(response,  out, _wl_block101, _wl_block101Bytes); 
    _writeText(response,  out, _wl_block102, _wl_block102Bytes); 
}
else
{
  // no privilege for this page: show a warning and reset the flag
  out.println(ctx.getGUIContext().getLook().startParagraph(page.subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
  // The message is followed by a line break, and the look closes the paragraph after it.
  out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
  out.println(ctx.getGUIContext().getLook().endParagraph());
  // Resets the flag so later requests on the same session context do not inherit the denial.
  ctx.setValid(true);
}
// Ends the body timing on both branches.
ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(page.subMenu)).toString());

    // Opens the client timing script. The server-time line printed next lands inside it.
    _writeText(response,  out, _wl_block103, _wl_block103Bytes); 

try
{
  // Failures while stopping or recording the timer are caught and only printed, so the page output
  // continues. AustinPerformance stores the elapsed time under this page's id.
  tmpObj.stop();
  out.println("sPerformance += \"[Server (ms): " + tmpObj.getDiff() + "]\";");
  AustinPerformance.update(page.subMenu, tmpObj.getDiff());
}
catch(Throwable ee)
{
  ee.printStackTrace();
}

    _writeText(response,  out, _wl_block104, _wl_block104Bytes); 
 
  // The look's bottom row is written before the closing body and html tags in block 105.
  out.println(ctx.getGUIContext().getLook().displayBottomRow(page.subMenu));

    _writeText(response,  out, _wl_block105, _wl_block105Bytes); 
    _writeText(response,  out, _wl_block106, _wl_block106Bytes); 
    _writeText(response,  out, _wl_block107, _wl_block107Bytes); 
    _writeText(response,  out, _wl_block108, _wl_block108Bytes); 
    _writeText(response,  out, _wl_block109, _wl_block109Bytes); 
    _writeText(response,  out, _wl_block110, _wl_block110Bytes); 
    _writeText(response,  out, _wl_block111, _wl_block111Bytes); 
    _writeText(response,  out, _wl_block112, _wl_block112Bytes); 
    _writeText(response,  out, _wl_block113, _wl_block113Bytes); 
    _writeText(response,  out, _wl_block114, _wl_block114Bytes); 
    _writeText(response,  out, _wl_block115, _wl_block115Bytes); 
    _writeText(response,  out, _wl_block116, _wl_block116Bytes); 
    _writeText(response,  out, _wl_block117, _wl_block117Bytes); 
    _writeText(response,  out, _wl_block118, _wl_block118Bytes); 

}
catch(Throwable ex)
{


      // Builds the fallback error output. It is a script that moves the top window to the static
      // error page, passing the user's locale setting ("" when none is set).
      final String user_locale=StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
      String errMsg=new StringBuffer().append("<script language=\"JavaScript\">\n")
                             .append("top.document.location.href = \"")
                             .append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR))
                             .append("?locale=")
                             .append(user_locale).append("\"\n")
                             .append("</script>\n").toString();
      
      try
      {
        // Exceptions that are not AustinException are logged with their stack trace before
        // anything else is shown.
        if(!(ex instanceof AustinException))
          Logger.getLogger("jsp.footer").error("Not an AustinException", ex);
        // The redirect is replaced by a visible stack trace only when the exception_visible
        // setting is exactly "true" and ctx.isAustin() is true.
        if("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
        {
          // Captures the stack trace as text so showError can render it. The initial capacity of
          // 1000 grows as needed.
          CharArrayWriter tmp=new CharArrayWriter(1000);
          PrintWriter err = new PrintWriter(tmp);
          ex.printStackTrace(err);
          errMsg=UtilBean.showError(ctx,tmp.toString());
          err.close();
        }
      }
      catch(Throwable ignored)
      {
      }
      finally
      {
        // In a finally block, so the error output is written even if logging or showError throws.
        // Those throwables are swallowed by the empty catch.
        out.println(errMsg);
      }
}
finally
{
    // Cleanup runs for every request that reached registerJSP, whether the page finished or
    // failed.
    try
    {
      // Releases database resources before the performance work and the transaction below.
      ctx.getDBContext().cleanUp();
      // Closes the whole-page timing opened at the start of the inner try.
      ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(page.subMenu)).toString());
      ctx.getDBContext().useTransaction();

      // dump returns the id of the stored profile. That id is used in the optional popup link.
      int pid = ctx.getPerfLog().dump();
      try
      {
        // The profile link is shown only when PERF_POPUP is present in the session and
        // showPerfPopup is set. Its own catch means a display failure is logged without causing a
        // rollback.
        if(ctx.getSessionContext().getFromSession("PERF_POPUP")!=null && showPerfPopup)
        {
          // print out that perf object ready
          String encryptedLink=new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(pid).toString();
          // Button label for the profile link. The onClick handler opens the profile analysis page
          // in a popup window.
          String buttonText = "<b><u> Page Profile </u></b>";
          String onClickString = new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(encryptedLink).append("'); return false;\"").toString();
          String loadingButtonDesc = null;
          
          // The message shows the profile id followed by a button that opens that profile's
          // analysis page.
          out.println(UtilBean.showResult(ctx,new StringBuffer().append("Profile info for ").append(pid).append(" ready at ").append(UtilBean.getSubmitButtonJS(ctx,buttonText,onClickString,false,loadingButtonDesc)).toString()));
        }
      }
      catch(Throwable perfEx)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", perfEx);
      }
      // Commits only after the performance dump and the popup attempt. Any Throwable before this
      // point rolls back instead.
      ctx.getDBContext().commit();
    }
    catch(Throwable ierr)
    {
      // Rolls back and logs the failure. The finally block still runs afterwards.
      ctx.getDBContext().rollback();
      ierr.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", ierr);
    }
    finally
    {
      // Runs after either commit or rollback.
      ctx.getDBContext().cleanUp();
    }

    // Unregisters the thread after database work, on every path that passed registerJSP.
    FuzaoThread.unregisterThread();
}
// Runs after the page output when some code set a forward URL in the GUI context. The login path
// has already returned, so it never reaches here.
if ( null != ctx && null != ctx.getGUIContext() && 
     ctx.getGUIContext().isJSPForwardSet() ) 
{
	// Builds the forward query string. The first entry gets "?" and each later one "&". A map
	// {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1", because HashMap iteration order is not fixed.
	// Keys and values are added as they are.
	StringBuffer params = new StringBuffer( "" );
	HashMap fwdParams = ctx.getGUIContext().getJSPForwardParams();
	int i = 0;
	if (  null != fwdParams && fwdParams.size() > 0 ) {
	    Iterator fwdIter = fwdParams.entrySet().iterator();
	    while (  fwdIter.hasNext() ) 
	    {
	    	Map.Entry me = ( Map.Entry ) fwdIter.next();
	    	String key = ( String ) me.getKey();
	    	String value = ( String ) me.getValue();

	    	if ( i == 0 ) {
	    		params.append( "?"+key+"="+value+"" );
	    	}
	    	else {
	    		params.append( "&"+key+"="+value+"" );
	    	}
	    	i++;
	    }
	}
	

  String forwardURL =  ctx.getGUIContext().getJSPForwardURL();
  // The query's UTF-8 bytes are read back as ISO8859-1, one char per byte. A single non-ASCII
  // character in a value therefore becomes two or more chars after the base URL.
  String url=forwardURL+new String(params.toString().getBytes("UTF-8"),"ISO8859-1");
  // Cleared so the same forward is not repeated by a later request that uses this session context.
  ctx.getGUIContext().setJSPForwardURL(null);

    // Discards the buffered page so the forward target alone produces the response. This works
    // only if nothing has been flushed yet.
    out.clear();
    pageContext.forward(url);

// Skips the trailing blocks after forwarding.
return;
}

    // Trailing newline blocks, written only when no forward took place.
    _writeText(response,  out, _wl_block119, _wl_block119Bytes); 
    _writeText(response,  out, _wl_block120, _wl_block120Bytes); 
    _writeText(response,  out, _wl_block121, _wl_block121Bytes); 

}
catch( Throwable __ee ) {
  while( out != null && out != _spr_originalOut ) out = pageContext.popBody();
  ((weblogic.servlet.jsp.PageContextImpl)pageContext)
  .handlePageException( __ee );
}
}
}
