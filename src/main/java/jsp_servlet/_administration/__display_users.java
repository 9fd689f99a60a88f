/*
 * Renders the user administration page on a WebLogic JSP runtime. It checks login and the page's
 * view privilege, writes a header with a session keep-alive script and a breadcrumb path, hands
 * the user list and its forms to UserConsole, and ends with a footer that reports client and
 * server timing. All markup goes through one JspWriter by way of _writeText, which sends each
 * static block either as pre-encoded ISO-8859-1 bytes or as a plain string. Per-session state
 * lives in an AustinContext stored in the HTTP session, which holds the security, GUI, locale,
 * perf-log and database state; the page sets the submenu and validity flags on it and reads them
 * back later in the same request. A finally block commits or rolls back the context's database
 * work and unregisters the thread, and only after that is a pending forward URL followed.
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
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.user.UserConsole;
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

/**
 * Servlet for the page: JspBase supplies the servlet plumbing, and StaleIndicator requires
 * _isStale so the container can ask whether the page sources changed. The class has only static
 * fields, so per-request data lives in locals of _jspService and in the session's context object.
 */
public final class __display_users extends JspBase implements StaleIndicator {
    /**
     * Resource id of this page, and the key for every lookup below: the view privilege, the menu
     * used for the breadcrumb, the activity log row, the perf labels and the AustinPerformance
     * totals. The page-specific overrides in the access check compare other ids against it, so
     * only a branch whose id equals this value changes anything.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS;
    /**
     * Cleared by _getBytes when the ISO8859_1 charset is unavailable. Once it is false, _writeText
     * always prints the string, because the byte arrays would then be null.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset used to pre-encode every static block; _hasEncodingChanged treats this name and a
     * few single-byte equivalents as a match.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Each _wl_blockN string has a twin _wl_blockNBytes that holds the same text already encoded
     * by _getBytes, so _writeText can copy the bytes without encoding them on each request. This
     * block is the license comment written first in every response.
     */
    private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _wl_block0Bytes = _getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");
    private static final String _wl_block1 = "\n";
    private static final byte[] _wl_block1Bytes = _getBytes("\n");
    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = _getBytes("\n");
    private static final String _wl_block3 = "\n";
    private static final byte[] _wl_block3Bytes = _getBytes("\n");
    private static final String _wl_block4 = "\n";
    private static final byte[] _wl_block4Bytes = _getBytes("\n");
    private static final String _wl_block5 = "\n";
    private static final byte[] _wl_block5Bytes = _getBytes("\n");
    private static final String _wl_block6 = "\n";
    private static final byte[] _wl_block6Bytes = _getBytes("\n");
    private static final String _wl_block7 = "\n";
    private static final byte[] _wl_block7Bytes = _getBytes("\n");
    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = _getBytes("\n");
    private static final String _wl_block9 = "\n";
    private static final byte[] _wl_block9Bytes = _getBytes("\n");
    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = _getBytes("\n");
    private static final String _wl_block11 = "\n";
    private static final byte[] _wl_block11Bytes = _getBytes("\n");
    private static final String _wl_block12 = "\n";
    private static final byte[] _wl_block12Bytes = _getBytes("\n");
    private static final String _wl_block13 = "\n";
    private static final byte[] _wl_block13Bytes = _getBytes("\n");
    private static final String _wl_block14 = "\n";
    private static final byte[] _wl_block14Bytes = _getBytes("\n");
    private static final String _wl_block15 = "\n";
    private static final byte[] _wl_block15Bytes = _getBytes("\n");
    private static final String _wl_block16 = "\n\n";
    private static final byte[] _wl_block16Bytes = _getBytes("\n\n");
    private static final String _wl_block17 = "\n\n";
    private static final byte[] _wl_block17Bytes = _getBytes("\n\n");
    private static final String _wl_block18 = "\n\n";
    private static final byte[] _wl_block18Bytes = _getBytes("\n\n");
    private static final String _wl_block19 = "\n";
    private static final byte[] _wl_block19Bytes = _getBytes("\n");
    private static final String _wl_block20 = "\n";
    private static final byte[] _wl_block20Bytes = _getBytes("\n");
    private static final String _wl_block21 = "\n";
    private static final byte[] _wl_block21Bytes = _getBytes("\n");
    private static final String _wl_block22 = "\n";
    private static final byte[] _wl_block22Bytes = _getBytes("\n");
    private static final String _wl_block23 = "\n";
    private static final byte[] _wl_block23Bytes = _getBytes("\n");
    private static final String _wl_block24 = "\n";
    private static final byte[] _wl_block24Bytes = _getBytes("\n");
    private static final String _wl_block25 = "\n";
    private static final byte[] _wl_block25Bytes = _getBytes("\n");
    private static final String _wl_block26 = "\n";
    private static final byte[] _wl_block26Bytes = _getBytes("\n");
    private static final String _wl_block27 = "\n\n";
    private static final byte[] _wl_block27Bytes = _getBytes("\n\n");
    private static final String _wl_block28 = "\n\n";
    private static final byte[] _wl_block28Bytes = _getBytes("\n\n");
    private static final String _wl_block29 = "\n\n\n";
    private static final byte[] _wl_block29Bytes = _getBytes("\n\n\n");
    private static final String _wl_block30 = "\n<html ";
    private static final byte[] _wl_block30Bytes = _getBytes("\n<html ");
    private static final String _wl_block31 = " dir=\"RTL\" ";
    private static final byte[] _wl_block31Bytes = _getBytes(" dir=\"RTL\" ");
    private static final String _wl_block32 = ">\n";
    private static final byte[] _wl_block32Bytes = _getBytes(">\n");
    private static final String _wl_block33 = "\n";
    private static final byte[] _wl_block33Bytes = _getBytes("\n");
    private static final String _wl_block34 = "\n";
    private static final byte[] _wl_block34Bytes = _getBytes("\n");
    private static final String _wl_block35 = "\n\n";
    private static final byte[] _wl_block35Bytes = _getBytes("\n\n");
    private static final String _wl_block36 = "\n";
    private static final byte[] _wl_block36Bytes = _getBytes("\n");
    private static final String _wl_block37 = "\n";
    private static final byte[] _wl_block37Bytes = _getBytes("\n");
    private static final String _wl_block38 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] _wl_block38Bytes = _getBytes("<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n");
    private static final String _wl_block39 = "\n";
    private static final byte[] _wl_block39Bytes = _getBytes("\n");
    private static final String _wl_block40 = "\n";
    private static final byte[] _wl_block40Bytes = _getBytes("\n");
    private static final String _wl_block41 = "\n";
    private static final byte[] _wl_block41Bytes = _getBytes("\n");
    private static final String _wl_block42 = "\n";
    private static final byte[] _wl_block42Bytes = _getBytes("\n");
    private static final String _wl_block43 = "\n";
    private static final byte[] _wl_block43Bytes = _getBytes("\n");
    private static final String _wl_block44 = "\n";
    private static final byte[] _wl_block44Bytes = _getBytes("\n");
    private static final String _wl_block45 = "\n";
    private static final byte[] _wl_block45Bytes = _getBytes("\n");
    private static final String _wl_block46 = "\n";
    private static final byte[] _wl_block46Bytes = _getBytes("\n");
    private static final String _wl_block47 = "\n";
    private static final byte[] _wl_block47Bytes = _getBytes("\n");
    private static final String _wl_block48 = "\n";
    private static final byte[] _wl_block48Bytes = _getBytes("\n");
    private static final String _wl_block49 = "\n";
    private static final byte[] _wl_block49Bytes = _getBytes("\n");
    private static final String _wl_block50 = "\n";
    private static final byte[] _wl_block50Bytes = _getBytes("\n");
    private static final String _wl_block51 = "\n";
    private static final byte[] _wl_block51Bytes = _getBytes("\n");
    private static final String _wl_block52 = "\n";
    private static final byte[] _wl_block52Bytes = _getBytes("\n");
    private static final String _wl_block53 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block53Bytes = _getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    private static final String _wl_block54 = "\n";
    private static final byte[] _wl_block54Bytes = _getBytes("\n");
    private static final String _wl_block55 = "\n";
    private static final byte[] _wl_block55Bytes = _getBytes("\n");
    /**
     * Opens the page script: it records initialTime for client timing, creates a popup object and
     * starts show(obj). The markup is cut off inside the table cell tag so the GB18030 style
     * attribute can be printed between this block and the next.
     */
    private static final String _wl_block56 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block56Bytes = _getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    /**
     * Rest of show(obj): it puts the selected option's text into the popup, shows it once at zero
     * width only to read scrollWidth, hides it, then shows it again at the mouse offset using that
     * width and a fixed height of 25. With no selection (index -1) the popup stays empty.
     */
    private static final String _wl_block57 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block57Bytes = _getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    private static final String _wl_block58 = "\n\n<html ";
    private static final byte[] _wl_block58Bytes = _getBytes("\n\n<html ");
    private static final String _wl_block59 = " dir=\"RTL\" ";
    private static final byte[] _wl_block59Bytes = _getBytes(" dir=\"RTL\" ");
    private static final String _wl_block60 = ">\n<head>\n<title>";
    private static final byte[] _wl_block60Bytes = _getBytes(">\n<head>\n<title>");
    private static final String _wl_block61 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block61Bytes = _getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    private static final String _wl_block62 = "\">\n\n";
    private static final byte[] _wl_block62Bytes = _getBytes("\">\n\n");
    private static final String _wl_block63 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block63Bytes = _getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    private static final String _wl_block64 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block64Bytes = _getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    private static final String _wl_block65 = "\n\n";
    private static final byte[] _wl_block65Bytes = _getBytes("\n\n");
    private static final String _wl_block66 = "\n\n";
    private static final byte[] _wl_block66Bytes = _getBytes("\n\n");
    private static final String _wl_block67 = "\n\n";
    private static final byte[] _wl_block67Bytes = _getBytes("\n\n");
    /**
     * Keep-alive script, split at every point where a server value is inserted: the idle threshold
     * in milliseconds, the localized timeout prompt, and the timer delays. Blocks 68 through 78
     * must be written in this order, each followed by its value, or the emitted JavaScript becomes
     * invalid.
     */
    private static final String _wl_block68 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block68Bytes = _getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    private static final String _wl_block69 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block69Bytes = _getBytes(")\n        {\n            if (window.confirm(\"");
    private static final String _wl_block70 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block70Bytes = _getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String _wl_block71 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block71Bytes = _getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String _wl_block72 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block72Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    /**
     * Popup branch of the keep-alive: it opens a 100 by 100 window centered on the screen, writes
     * a reset form and a confirm prompt into it, and on confirmation submits the form and re-arms
     * the timer in the opener.
     */
    private static final String _wl_block73 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block73Bytes = _getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    private static final String _wl_block74 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block74Bytes = _getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String _wl_block75 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block75Bytes = _getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    /**
     * For IE4 the script writes a hidden zero-size iframe and a GET form aimed at it, so the
     * session reset posts to /blank.jsp without leaving the page.
     */
    private static final String _wl_block76 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block76Bytes = _getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    private static final String _wl_block77 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block77Bytes = _getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    private static final String _wl_block78 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block78Bytes = _getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    private static final String _wl_block79 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block79Bytes = _getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    /**
     * Starts the content div and declares the four bookmark variables empty. Of these, the
     * bookmark block that follows fills only page_bookmark_mylinks_submenu_id, and only for pages
     * flagged add or bookmarkable.
     */
    private static final String _wl_block80 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block80Bytes = _getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    private static final String _wl_block81 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block81Bytes = _getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    /**
     * Walks top.frames[0].frames[0].frames[0] and, when that frame exposes
     * LastVisitedModule.instance, calls addLink with the numeric page id and the escaped link
     * markup. If any step along the way is null, nothing happens.
     */
    private static final String _wl_block82 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block82Bytes = _getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    private static final String _wl_block83 = "', '";
    private static final byte[] _wl_block83Bytes = _getBytes("', '");
    private static final String _wl_block84 = "');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block84Bytes = _getBytes("');\n           }\n        }\n    }\n");
    /**
     * Writes the breadcrumb HTML into the parent document's path_of_active_page element, but only
     * when both the parent and that element exist.
     */
    private static final String _wl_block85 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block85Bytes = _getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    private static final String _wl_block86 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block86Bytes = _getBytes("\";\n    }\n}\n\n</script>\n\n");
    /**
     * Defines the SMARTRENDERER object holding two localized, JS-escaped messages, plus the
     * isBidiUser and ignoreLengthCheck globals for client scripts.
     */
    private static final String _wl_block87 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block87Bytes = _getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    private static final String _wl_block88 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block88Bytes = _getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    private static final String _wl_block89 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block89Bytes = _getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    private static final String _wl_block90 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block90Bytes = _getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    private static final String _wl_block91 = ";\n\n</script>\n";
    private static final byte[] _wl_block91Bytes = _getBytes(";\n\n</script>\n");
    private static final String _wl_block92 = "\n\n\n";
    private static final byte[] _wl_block92Bytes = _getBytes("\n\n\n");
    /**
     * Hidden fields written inside the console's table form. The organization tree id and
     * organization id come from the console, so a later post keeps the same organization scope.
     */
    private static final String _wl_block93 = "\n\n\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='";
    private static final byte[] _wl_block93Bytes = _getBytes("\n\n\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='");
    private static final String _wl_block94 = "'>\n<input type=hidden name=organization_id value='";
    private static final byte[] _wl_block94Bytes = _getBytes("'>\n<input type=hidden name=organization_id value='");
    private static final String _wl_block95 = "'>\n\n";
    private static final byte[] _wl_block95Bytes = _getBytes("'>\n\n");
    private static final String _wl_block96 = "\n\n";
    private static final byte[] _wl_block96Bytes = _getBytes("\n\n");
    private static final String _wl_block97 = "\n\n";
    private static final byte[] _wl_block97Bytes = _getBytes("\n\n");
    /**
     * Second form, posting to the user role map page. It carries the same hidden fields and the
     * back link, so that page can return here with the same view.
     */
    private static final String _wl_block98 = "\n\n<!-- Additonnal form to view/modify and add user -->\n<form method=\"post\" name=view_user_form action=\"";
    private static final byte[] _wl_block98Bytes = _getBytes("\n\n<!-- Additonnal form to view/modify and add user -->\n<form method=\"post\" name=view_user_form action=\"");
    private static final String _wl_block99 = "\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='";
    private static final byte[] _wl_block99Bytes = _getBytes("\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='");
    private static final String _wl_block100 = "'>\n<input type=hidden name=organization_id value='";
    private static final byte[] _wl_block100Bytes = _getBytes("'>\n<input type=hidden name=organization_id value='");
    private static final String _wl_block101 = "'>\n";
    private static final byte[] _wl_block101Bytes = _getBytes("'>\n");
    private static final String _wl_block102 = "\n</form>\n\n\n";
    private static final byte[] _wl_block102Bytes = _getBytes("\n</form>\n\n\n");
    private static final String _wl_block103 = "\n\n";
    private static final byte[] _wl_block103Bytes = _getBytes("\n\n");
    private static final String _wl_block104 = "\n\n";
    private static final byte[] _wl_block104Bytes = _getBytes("\n\n");
    private static final String _wl_block105 = "\n\n<input type=hidden name=organization_tree_id value='";
    private static final byte[] _wl_block105Bytes = _getBytes("\n\n<input type=hidden name=organization_tree_id value='");
    private static final String _wl_block106 = "'>\n<input type=hidden name=organization_id value='";
    private static final byte[] _wl_block106Bytes = _getBytes("'>\n<input type=hidden name=organization_id value='");
    private static final String _wl_block107 = "'>\n";
    private static final byte[] _wl_block107Bytes = _getBytes("'>\n");
    private static final String _wl_block108 = "\n\n";
    private static final byte[] _wl_block108Bytes = _getBytes("\n\n");
    private static final String _wl_block109 = "\n";
    private static final byte[] _wl_block109Bytes = _getBytes("\n");
    private static final String _wl_block110 = "\n";
    private static final byte[] _wl_block110Bytes = _getBytes("\n");
    private static final String _wl_block111 = "\n";
    private static final byte[] _wl_block111Bytes = _getBytes("\n");
    private static final String _wl_block112 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block112Bytes = _getBytes("\n\n\n<!-- start footer -->\n\n");
    /**
     * Footer script that computes client render time from initialTime. The server time is added by
     * a println placed between this block and the next.
     */
    private static final String _wl_block113 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block113Bytes = _getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    private static final String _wl_block114 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block114Bytes = _getBytes("\n// alert(sPerformance);\n</script>\n\n");
    private static final String _wl_block115 = "\n\n</body>\n</html>\n";
    private static final byte[] _wl_block115Bytes = _getBytes("\n\n</body>\n</html>\n");
    private static final String _wl_block116 = "\n";
    private static final byte[] _wl_block116Bytes = _getBytes("\n");
    private static final String _wl_block117 = "\n";
    private static final byte[] _wl_block117Bytes = _getBytes("\n");
    private static final String _wl_block118 = "\n";
    private static final byte[] _wl_block118Bytes = _getBytes("\n");
    private static final String _wl_block119 = "\n";
    private static final byte[] _wl_block119Bytes = _getBytes("\n");
    private static final String _wl_block120 = "\n";
    private static final byte[] _wl_block120Bytes = _getBytes("\n");
    private static final String _wl_block121 = "\n";
    private static final byte[] _wl_block121Bytes = _getBytes("\n");
    private static final String _wl_block122 = "\n";
    private static final byte[] _wl_block122Bytes = _getBytes("\n");
    private static final String _wl_block123 = "\n";
    private static final byte[] _wl_block123Bytes = _getBytes("\n");
    private static final String _wl_block124 = "\n";
    private static final byte[] _wl_block124Bytes = _getBytes("\n");
    private static final String _wl_block125 = "\n";
    private static final byte[] _wl_block125Bytes = _getBytes("\n");
    private static final String _wl_block126 = "\n";
    private static final byte[] _wl_block126Bytes = _getBytes("\n");
    private static final String _wl_block127 = "\n\n";
    private static final byte[] _wl_block127Bytes = _getBytes("\n\n");
    private static final String _wl_block128 = "\n";
    private static final byte[] _wl_block128Bytes = _getBytes("\n");
    private static final String _wl_block129 = "\n";
    private static final byte[] _wl_block129Bytes = _getBytes("\n");
    private static final String _wl_block130 = "\n";
    private static final byte[] _wl_block130Bytes = _getBytes("\n");
    private static final String _wl_block131 = "\n";
    private static final byte[] _wl_block131Bytes = _getBytes("\n");

    /**
     * Casts the servlet context to StaleChecker and asks, for the page and each of its five
     * include files, whether the resource differs from the recorded timestamp and version. The
     * first changed resource returns true; false means all six are current. _staticIsStale holds
     * the same six checks, so both must be kept in step when an include is added or removed.
     */
    public boolean _isStale() {
        StaleChecker checker;
        checker = (StaleChecker) getServletConfig().getServletContext();
        String str0 = null;
        long l0 = 0;
        // Each check passes the resource path, its recorded modification time in milliseconds, a
        // version string and a time zone name; the StaleChecker implementation decides what counts
        // as stale.
        if (checker.isResourceStale("/administration/display_users.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Static twin of _isStale for callers that hold a StaleChecker but no instance of the page; it
     * checks the same six resources in the same order.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        String str0 = null;
        long l0 = 0;
        if (checker.isResourceStale("/administration/display_users.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        return false;
    }

    /**
     * Writes one static block. If pre-encoding succeeded and the response charset is one that
     * _hasEncodingChanged accepts, the cached bytes go straight to the writer, which the cast
     * assumes is a WebLogic ByteWriter. Otherwise the string is printed and the writer encodes it
     * with the response charset.
     */
    private static void _writeText(ServletResponse response, JspWriter out, String s, byte[] b)
            throws IOException {
        if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
            ((ByteWriter) out).write(b, s);
        } else {
            out.print(s);
        }
    }

    /**
     * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, the names for which the
     * pre-encoded bytes are used as they are. Any other name, such as UTF-8, and a null encoding
     * both return true, which sends _writeText down the string path.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {
        String encoding = response.getCharacterEncoding();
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

    /**
     * Runs once per block at class initialization. If the charset is missing it returns null and
     * clears _WL_ENCODED_BYTES_OK, which keeps _writeText away from the null arrays for the life
     * of the class.
     */
    private static byte[] _getBytes(String s) {
        try {
            return s.getBytes("ISO8859_1");
        } catch (UnsupportedEncodingException uee) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

    /**
     * Handles one request, and the order of its steps matters. It finds or creates the session
     * context, checks login and may forward to the login page, decides the page privilege, writes
     * the header and body, settles database work in a finally block, and only then follows any
     * pending forward. Throwables that get past all of this reach handlePageException.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        getServletConfig().getServletContext();
        JspWriter wrapper = null;
        __display_users page = this;
        JspWriter out1 = null;

        // activation de la page JSP
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                null, true, 8*1024, true);
        // The page context is created with session support, an 8 KB buffer and autoflush. All
        // output goes through out1, and wrapper keeps a reference to the original writer so the
        // outer catch can unwind any nested body writers back to it.
        out1 = pageContext.getOut();
        wrapper = out1;
        // getSession(true) creates a session if none exists, so the context lookup below always
        // has a session to read from and store into.
        HttpSession session = request.getSession(true);

        try {
            // The blocks written before the context lookup are the license comment and whitespace,
            // so a forward to the login page can still clear them from the buffer.
            _writeText(response, out1, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", _wl_block0Bytes);
            _writeText(response, out1, "\n", _wl_block1Bytes);
            _writeText(response, out1, "\n", _wl_block2Bytes);
            _writeText(response, out1, "\n", _wl_block3Bytes);
            _writeText(response, out1, "\n", _wl_block4Bytes);
            _writeText(response, out1, "\n", _wl_block5Bytes);
            _writeText(response, out1, "\n", _wl_block6Bytes);
            _writeText(response, out1, "\n", _wl_block7Bytes);
            _writeText(response, out1, "\n", _wl_block8Bytes);
            _writeText(response, out1, "\n", _wl_block9Bytes);
            _writeText(response, out1, "\n", _wl_block10Bytes);
            _writeText(response, out1, "\n", _wl_block11Bytes);
            _writeText(response, out1, "\n", _wl_block12Bytes);
            _writeText(response, out1, "\n", _wl_block13Bytes);
            _writeText(response, out1, "\n", _wl_block14Bytes);
            _writeText(response, out1, "\n", _wl_block15Bytes);
            _writeText(response, out1, "\n\n", _wl_block16Bytes);
            _writeText(response, out1, "\n\n", _wl_block17Bytes);
            _writeText(response, out1, "\n\n", _wl_block18Bytes);
            _writeText(response, out1, "\n", _wl_block19Bytes);
            _writeText(response, out1, "\n", _wl_block20Bytes);
            _writeText(response, out1, "\n", _wl_block21Bytes);
            _writeText(response, out1, "\n", _wl_block22Bytes);
            _writeText(response, out1, "\n", _wl_block23Bytes);
            _writeText(response, out1, "\n", _wl_block24Bytes);
            _writeText(response, out1, "\n", _wl_block25Bytes);
            _writeText(response, out1, "\n", _wl_block26Bytes);
            _writeText(response, out1, "\n\n", _wl_block27Bytes);
            // Header values are set while only a few whitespace blocks sit in the 8 KB buffer, so
            // the response is not yet committed and the headers can still take effect.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out1, "\n\n", _wl_block28Bytes);
            _writeText(response, out1, "\n\n\n", _wl_block29Bytes);
            ;


            Object user = null;
            // The context is stored under "ctx" and shared by every page of the session. The null
            // check is repeated inside a lock on the session so that two concurrent first requests
            // do not each create and store a context; the second request finds the first one's
            // instance.
            AustinContext ctx = (AustinContext) session.getAttribute("ctx");
            if (null == ctx) {
                synchronized (session) {
                    ctx = (AustinContext) session.getAttribute("ctx");
                    if (null == ctx) {
                        ctx = new AustinContext();
                        session.setAttribute("ctx", ctx);
                    }
                }
            }

            // First html tag: right-to-left direction is added when the context locale falls in a
            // bidi region. The same test is repeated for the header's html tag and for the
            // isBidiUser flag.
            _writeText(response, out1, "\n<html ", _wl_block30Bytes);
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                _writeText(response, out1, " dir=\"RTL\" ", _wl_block31Bytes);
            }
            _writeText(response, out1, ">\n", _wl_block32Bytes);


            // The request is wrapped in FuzaoRequest before any parameter is read, so every later
            // getParameter call, the BackLink and the UserConsole all see the wrapper.
            request = new FuzaoRequest(request);
            boolean isPerf = true;

            // A trigo_login parameter marks a login submission. Only in that case is the context
            // initialized from the request, and this happens before validity is tested, so a
            // successful login passes the check on the same request.
            String loginstr = StringUtils.checkString(request.getParameter("trigo_login"), null);

            if (null != loginstr) {
                ctx.initializeContextFromRequest(request);
            }

            // Without a valid security context nothing else is rendered: a target URL, or null, is
            // stored on the GUI context and the request forwards to the login page.
            if (!ctx.getSecurityContext().isValid()) {
                String url = null;

                // remember the requested URL for the secure invoker page or an explicit login
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != loginstr)
                {
                    // The requested URI and query string are kept only for the secure invoker page
                    // or an explicit login attempt, so the login page can send the user back; in
                    // every other case null is stored.
                    url = request.getRequestURI() + "?" + request.getQueryString();
                }
                ctx.getGUIContext().setJSPForwardURL(url);

                _writeText(response, out1, "\n", _wl_block33Bytes);
                // Clearing drops the buffered markup so that only the login page's output is sent.
                // The return sits before the inner try, so the perf dump, database commit and
                // thread unregistration in its finally do not run on this path.
                out1.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try {
                // The thread is registered against this page URL here and unregistered at the end
                // of the finally block below, so the pair brackets all page work, including the
                // failure path.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                // The perf log is reset and a Page:: section opened; the matching end is in the
                // finally block, where dump returns the id used by the profile popup.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
                boolean accessFlag = true;
                boolean austinOnlyFlag = false;

                // The no-privilege and sign-out pages skip the privilege check. Every other page
                // needs the object action named by its page id plus "__view"; for a page id P the
                // action is P__view. The overrides after it grant access to a fixed set of pages
                // regardless of that result.
                if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) {
                    if (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) {
                        accessFlag = false;
                    }

                    if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) {
                        accessFlag = true;
                    }

                    // we always grant svc.renderer operation for users
                    if (subMenu == ResourceList.PAGE_OBJ_RENDERER) {
                        accessFlag = true;
                    }
                    if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) {
                        accessFlag = true;
                    }
                    if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) {
                        accessFlag = true;
                    }
                }

                // A page flagged Austin-only is blocked for any context where isAustin is false,
                // independent of the privilege result above.
                if (ctx.getPageAustinOnlyFlag(subMenu)) {
                    if (!ctx.isAustin()) {
                        austinOnlyFlag = true;
                    }
                }

                // help pages stay accessible
                if (!accessFlag || austinOnlyFlag) {
                    // indexOf returning 0 means the page id starts with HELP_; any other id,
                    // including one that contains HELP_ further along, marks the context invalid.
                    // Invalid does not stop rendering: the body branch below prints a warning in
                    // place of the console and then sets valid back to true.
                    if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
                        ctx.setValid(false);
                    }
                }

                // The current submenu is recorded on the GUI context before the menu and header
                // are built from it.
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                // Read once here. The activity log uses it only when isAustin is true; otherwise
                // it logs the security context's own company id.
                int iCompanyId = ctx.getCompanyId();

                _writeText(response, out1, "\n\n", _wl_block35Bytes);
                _writeText(response, out1, "\n", _wl_block36Bytes);
                _writeText(response, out1, "\n", _wl_block37Bytes);
                _writeText(response, out1, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", _wl_block38Bytes);
                _writeText(response, out1, "\n", _wl_block39Bytes);
                _writeText(response, out1, "\n", _wl_block40Bytes);
                _writeText(response, out1, "\n", _wl_block41Bytes);
                _writeText(response, out1, "\n", _wl_block42Bytes);
                _writeText(response, out1, "\n", _wl_block43Bytes);
                _writeText(response, out1, "\n", _wl_block44Bytes);
                _writeText(response, out1, "\n", _wl_block45Bytes);
                _writeText(response, out1, "\n", _wl_block46Bytes);
                _writeText(response, out1, "\n", _wl_block47Bytes);
                _writeText(response, out1, "\n", _wl_block48Bytes);
                _writeText(response, out1, "\n", _wl_block49Bytes);
                _writeText(response, out1, "\n", _wl_block50Bytes);
                _writeText(response, out1, "\n", _wl_block51Bytes);
                _writeText(response, out1, "\n", _wl_block52Bytes);
                _writeText(response, out1, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", _wl_block53Bytes);
                _writeText(response, out1, "\n", _wl_block54Bytes);
                _writeText(response, out1, "\n", _wl_block55Bytes);

                // Empty unless GB18030_enabled is "on". The value is printed as it is inside the
                // popup's table cell tag, so the empty default adds no attribute.
                String gb18030_style = "";
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    gb18030_style = "style=\"font-family:宋体-18030\"";
                }

                _writeText(response, out1, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", _wl_block56Bytes);
                out1.print(String.valueOf(gb18030_style));
                _writeText(response, out1, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", _wl_block57Bytes);
                // Created here and stopped in the footer, where getDiff supplies the server
                // milliseconds shown to the client and recorded by AustinPerformance.
                AustinTimer perf = new AustinTimer();
                String sLocale = request.getParameter("locale");
                // Only a non-empty locale parameter other than the literal "null" changes the
                // locale. The new value is set on the session's context, so the header, messages
                // and bidi tests below already use it.
                if ((null != sLocale) && !sLocale.equals("") && !sLocale.equals("null")) {
                    String sCountry = "", sLanguage = "", sVariant = "";
                    // expected locale generated like this new Locale(sLanguage, sCountry, sVariant);
                    StringTokenizer stz = new StringTokenizer(sLocale, "_");
                    // Tokens fill language, country and variant in that order: "en_US" gives en,
                    // US and an empty variant, while "fr" gives only a language. StringTokenizer
                    // skips empty tokens, so "_US" yields the language US, and any token past the
                    // third is ignored.
                    if (stz.hasMoreTokens()) {
                        sLanguage = stz.nextToken();
                        if (stz.hasMoreTokens()) {
                            sCountry = stz.nextToken();
                            if (stz.hasMoreTokens()) {
                                sVariant = stz.nextToken();
                            }
                        }
                    }
                    ctx.getLocaleContext().setLocale(new Locale(sLanguage, sCountry, sVariant));
                }

                // The lowest bit of the log flag turns activity logging on: a flag of 3 gives 1
                // and logs, a flag of 2 gives 0 and does not. Each logged view inserts one row
                // with the user id, company id, this page id and the current time.
                boolean logFlag = (1 & ctx.getSecurityContext().getLogFlag()) == 1;
                if (logFlag) {
                    int iUserId = ctx.getSecurityContext().getUserId();
                    int iLogCompanyId = ctx.isAustin() ? iCompanyId : ctx.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(iUserId, iLogCompanyId, subMenu, new Date()));
                }

                // The page id is also stored on the local context, separately from the GUI submenu
                // set earlier.
                ctx.getLocalContext().setPage(subMenu);

                // Header timing section; it is closed after the two hidden page fields are
                // written.
                ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

                // A display_look parameter rebuilds the GUI look before its stylesheet, scroller
                // and bottom row are used below.
                if (null != request.getParameter("display_look")) {
                    ctx.getGUIContext().buildLook(request.getParameter("display_look"));
                }

                // The header opens its own html element and chooses dir again, because the locale
                // parameter handled above may have changed the locale since the first tag was
                // written.
                _writeText(response, out1, "\n\n<html ", _wl_block58Bytes);
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                    _writeText(response, out1, " dir=\"RTL\" ", _wl_block59Bytes);
                }
                _writeText(response, out1, ">\n<head>\n<title>", _wl_block60Bytes);
                // Dynamic head values (title, charset, head font, look stylesheet and app font)
                // are printed between fixed blocks, so the head keeps the order title, meta,
                // fonts, scripts.
                out1.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
                _writeText(response, out1, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", _wl_block61Bytes);
                out1.print(String.valueOf(Const.CHARSET_VALUE));
                _writeText(response, out1, "\">\n\n", _wl_block62Bytes);
                out1.print(String.valueOf(UtilBean.getHeadFont()));
                _writeText(response, out1, "\n<script src=\"/js/tools.js\"></script>\n\n", _wl_block63Bytes);
                _writeText(response, out1, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", _wl_block64Bytes);
                _writeText(response, out1, "\n\n", _wl_block65Bytes);
                out1.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
                _writeText(response, out1, "\n\n", _wl_block66Bytes);
                out1.print(String.valueOf(UtilBean.getAppFont(ctx)));
                _writeText(response, out1, "\n\n", _wl_block67Bytes);
                // build the Trigo reset session JavaScript functions
                int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                // Keep-alive timing, with max_inactive_interval read from configuration in seconds
                // and 1800 as the fallback. The warning lead is one sixth: 1800 gives nbrSec 300,
                // so the script acts after (1800 - 300) * 1000 = 1,500,000 ms of idle time and the
                // prompt receives 300 / 60 = 5. Integer division truncates, so 1000 gives nbrSec
                // 166 and a prompt value of 2.
                int nbrSec = max_inactive_interval / 6;
                _writeText(response, out1, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block68Bytes);
                // Threshold in milliseconds. The else branches of the script subtract
                // timeSinceLastPost from it, so the next check fires just as the threshold is
                // reached rather than a full period later.
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, ")\n        {\n            if (window.confirm(\"", _wl_block69Bytes);
                // The prompt message takes the minutes value, nbrSec / 60, as its single argument;
                // the same text is used in both browser branches.
                out1.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{"" + nbrSec / 60})));
                _writeText(response, out1, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block70Bytes);
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block71Bytes);
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", _wl_block72Bytes);
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", _wl_block73Bytes);
                out1.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{"" + nbrSec / 60})));
                _writeText(response, out1, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block74Bytes);
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block75Bytes);
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", _wl_block76Bytes);
                // The same threshold arms the first timer. IE4 browsers use the hidden iframe
                // form, and all others use the popup variant.
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", _wl_block77Bytes);
                out1.print(String.valueOf((max_inactive_interval - nbrSec) * 1000));
                _writeText(response, out1, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", _wl_block78Bytes);
                // Toolbar position markup from UtilBean is placed between the cool-buttons and
                // dockbar scripts, ahead of the closing head tag.
                out1.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
                _writeText(response, out1, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", _wl_block79Bytes);

                // Build the navigation path of the current page
                StringBuffer strBuf = new StringBuffer();
                // navigHistory starts with the current menu's page name in bold, without a link,
                // in a cell that takes the remaining width; each parent is then put in front of
                // it.
                StringBuffer navigHistory = new StringBuffer();
                TopMenu2 mnu = ctx.getMenu(subMenu);
                // Separator images come from the color scheme of the starting menu, and that
                // scheme is used for every level of the path.
                IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(mnu.getColorSchemeName());

                strBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                navigHistory.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                //Add the name of the current menu, bold:
                navigHistory.append("<b><font color='#111111'>");
                navigHistory.append(mnu.getMainPageName(ctx));
                navigHistory.append("</font></b></td>");

                // Now, add navigation "links" for any parent menus, each in front of the path built so far.
                while (null != mnu.getParentMenu()) {
                    // Walks up to the root, putting each parent in front. For menu C under B under
                    // A: the first pass sets mnu to B and builds [B link][sep][C]; the second sets
                    // mnu to A, which has no parent, so it uses A's name and builds [A
                    // link][sep][B link][sep][C].
                    mnu = mnu.getParentMenu();
                    // Only the root menu shows its menu name; every intermediate level shows its
                    // main page name.
                    String sMenuName = null == mnu.getParentMenu() ? mnu.getName() : mnu.getMainPageName(ctx);
                    StringBuffer inncomposant = navigHistory;
                    navigHistory = new StringBuffer();

                    //Add the parent menu name
                    navigHistory.append("<td valign='middle' nowrap style='font-size:7pt'>");
                    //Click on the name of the link is a hypertext link that
                    // takes the user to the main page of that menu
                    navigHistory.append("<a target=rightframe href='");
                    // Each parent name links to that menu's main page and targets rightframe.
                    navigHistory.append(ctx.getPageURL(mnu.getMainPageId()));
                    navigHistory.append("'>");
                    navigHistory.append("<b><font color='#111111'>");
                    navigHistory.append(sMenuName);
                    navigHistory.append("</font></b></a>");
                    navigHistory.append("</td>");

                    //Add a separator
                    navigHistory.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");

                    // The path built so far goes after the new parent cell and its separator,
                    // which is why the root ends up first and the current page last.
                    navigHistory.append(inncomposant);
                }

                strBuf.append(navigHistory);
                strBuf.append("</tr></table>");

                _writeText(response, out1, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", _wl_block80Bytes);
                // Only pages flagged add or bookmarkable register a link in the left frame's
                // last-visited list. sbLink is escaped for JavaScript before it is placed inside
                // the single-quoted addLink argument.
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
                    StringBuffer sbLink = new StringBuffer();
                    sbLink.append("<a class=popupMenu target=rightframe href=\"");
                    sbLink.append(ctx.getPageURL(subMenu));
                    sbLink.append("\">");
                    sbLink.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
                    sbLink.append(ctx.getPageTitle(subMenu));
                    sbLink.append("</td></a>");
                    _writeText(response, out1, "\n   page_bookmark_mylinks_submenu_id = '", _wl_block81Bytes);
                    // String page id for the bookmark variable; addLink itself receives the
                    // numeric subMenu.
                    out1.print(String.valueOf(ctx.getPageId(subMenu)));
                    _writeText(response, out1, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", _wl_block82Bytes);
                    out1.print(String.valueOf(subMenu));
                    _writeText(response, out1, "', '", _wl_block83Bytes);
                    out1.print(String.valueOf(StringUtils.escapeForJS(sbLink.toString())));
                    _writeText(response, out1, "');\n           }\n        }\n    }\n", _wl_block84Bytes);
                }

                _writeText(response, out1, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", _wl_block85Bytes);
                // The breadcrumb HTML goes inside a double-quoted JavaScript string, and its
                // markup uses single quotes for attributes.
                out1.print(String.valueOf(strBuf.toString()));
                _writeText(response, out1, "\";\n    }\n}\n\n</script>\n\n", _wl_block86Bytes);
                // Hidden fields carry the numeric page id and the string page id for the page's
                // scripts and forms to read.
                out1.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                out1.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
                ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));

                ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

                // Invalid from the privilege check above: a warning paragraph with the
                // no-privilege message replaces the console. Valid is then reset, so the flag does
                // not carry over to the next page of this session.
                if (!ctx.isValid()) {
                    out1.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                    out1.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                    out1.println(ctx.getGUIContext().getLook().endParagraph());
                    ctx.setValid(true);
                } else {


                    _writeText(response, out1, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", _wl_block87Bytes);
                    // Both messages are escaped for JavaScript because they are placed inside
                    // double-quoted strings in SMARTRENDERER.
                    out1.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                    _writeText(response, out1, "\";\n  this.ITEM_MODIFIED_JS = \"", _wl_block88Bytes);
                    out1.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                    _writeText(response, out1, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", _wl_block89Bytes);
                    out1.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
                    _writeText(response, out1, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", _wl_block90Bytes);
                    // Compares the configured default locale, not the user's locale, so the flag
                    // is the same for every user of the installation.
                    out1.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                    _writeText(response, out1, ";\n\n</script>\n", _wl_block91Bytes);

                    _writeText(response, out1, "\n\n\n", _wl_block92Bytes);
                    // UserConsole writes to the same writer. startTableForm and endTableForm must
                    // bracket display, the hidden fields and the back link so that these land
                    // inside the console's form.
                    UserConsole console = new UserConsole(ctx, request, out1, subMenu);
                    console.startTableForm();
                    console.display();
                    _writeText(response, out1, "\n\n\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='", _wl_block93Bytes);
                    // The organization tree id and organization id are read again for each of the
                    // three forms, so all three carry the same scope.
                    out1.print(String.valueOf(console.getOrganizationTreeId()));
                    _writeText(response, out1, "'>\n<input type=hidden name=organization_id value='", _wl_block94Bytes);
                    out1.print(String.valueOf(console.getOrganizationId()));
                    _writeText(response, out1, "'>\n\n", _wl_block95Bytes);
                    // Back link to this page's URL under the user console title, carrying the
                    // console's current parameters, so that pages opened from here can return to
                    // the same view. getIntoForm writes it into both the table form and
                    // view_user_form.
                    BackLink link = new BackLink(request).addNewLink(Tools.getURL(ctx, subMenu), ctx.getMessage(ResourceList.GENERAL_INFO_USER_CONSOLE).toString(), console.getBackLinkParameters());
                    _writeText(response, out1, "\n\n", _wl_block96Bytes);
                    out1.print(String.valueOf(link.getIntoForm()));
                    _writeText(response, out1, "\n\n", _wl_block97Bytes);
                    console.endTableForm();
                    _writeText(response, out1, "\n\n<!-- Additonnal form to view/modify and add user -->\n<form method=\"post\" name=view_user_form action=\"", _wl_block98Bytes);
                    // view_user_form posts to the user role map page; client scripts are expected
                    // to fill doit, userIDField and userNameField before submitting it.
                    out1.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_SEC_USER_ROLE_MAP)));
                    _writeText(response, out1, "\" onsubmit='return true'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=userIDField value=''>\n<input type=hidden name=userNameField value=''>\n<input type=hidden name=organization_tree_id value='", _wl_block99Bytes);
                    out1.print(String.valueOf(console.getOrganizationTreeId()));
                    _writeText(response, out1, "'>\n<input type=hidden name=organization_id value='", _wl_block100Bytes);
                    out1.print(String.valueOf(console.getOrganizationId()));
                    _writeText(response, out1, "'>\n", _wl_block101Bytes);
                    out1.print(String.valueOf(link.getIntoForm()));
                    _writeText(response, out1, "\n</form>\n\n\n", _wl_block102Bytes);
                    // Buttons are taken from the console after display has run. The look's
                    // scroller for this page is printed before the button list itself.
                    ButtonList lst = console.getButtons();
                    out1.println(ctx.getGUIContext().getLook().getScroller(subMenu, lst));
                    out1.println(lst);

                    _writeText(response, out1, "\n\n", _wl_block103Bytes);
                    // Console-specific JavaScript is written after the buttons and before the
                    // reload form.
                    out1.print(String.valueOf(console.getJS()));
                    _writeText(response, out1, "\n\n", _wl_block104Bytes);
                    // The reload form carries only the organization ids, so a reload keeps the
                    // selected organization.
                    console.startReloadForm();
                    _writeText(response, out1, "\n\n<input type=hidden name=organization_tree_id value='", _wl_block105Bytes);
                    out1.print(String.valueOf(console.getOrganizationTreeId()));
                    _writeText(response, out1, "'>\n<input type=hidden name=organization_id value='", _wl_block106Bytes);
                    out1.print(String.valueOf(console.getOrganizationId()));
                    _writeText(response, out1, "'>\n", _wl_block107Bytes);
                    console.endReloadForm();



                    _writeText(response, out1, "\n\n", _wl_block108Bytes);

                    _writeText(response, out1, "\n", _wl_block109Bytes);

                    _writeText(response, out1, "\n", _wl_block110Bytes);

                    _writeText(response, out1, "\n", _wl_block111Bytes);
                    // footer
                    _writeText(response, out1, "\n\n\n<!-- start footer -->\n\n", _wl_block112Bytes);
                }

                // Closes the body timing section for both the warning branch and the console
                // branch.
                ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

                // perf timing on client side
                _writeText(response, out1, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", _wl_block113Bytes);

                // A failure while stopping the timer or recording the time is printed and
                // swallowed, so the footer still closes the script and the page.
                try {
                    perf.stop();
                    // Inserted into the still open footer script, this appends the server
                    // milliseconds to sPerformance.
                    out1.println("sPerformance += \"[Server (ms): " + perf.getDiff() + "]\";");
                    AustinPerformance.update(subMenu, perf.getDiff());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                _writeText(response, out1, "\n// alert(sPerformance);\n</script>\n\n", _wl_block114Bytes);

                // Bottom row markup from the look, written before the closing body and html tags.
                out1.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

                _writeText(response, out1, "\n\n</body>\n</html>\n", _wl_block115Bytes);
                // end footer

                _writeText(response, out1, "\n", _wl_block116Bytes);
                _writeText(response, out1, "\n", _wl_block117Bytes);
                _writeText(response, out1, "\n", _wl_block118Bytes);
                _writeText(response, out1, "\n", _wl_block119Bytes);
                _writeText(response, out1, "\n", _wl_block120Bytes);
                _writeText(response, out1, "\n", _wl_block121Bytes);
                _writeText(response, out1, "\n", _wl_block122Bytes);
                _writeText(response, out1, "\n", _wl_block123Bytes);
                _writeText(response, out1, "\n", _wl_block124Bytes);
                _writeText(response, out1, "\n", _wl_block125Bytes);
                _writeText(response, out1, "\n", _wl_block126Bytes);
                _writeText(response, out1, "\n\n", _wl_block127Bytes);
                _writeText(response, out1, "\n", _wl_block128Bytes);
            } catch (Throwable e) {

                // redirect the browser to the static error page
                String sLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String sText = "<script language=\"JavaScript\">\n" +
                        "top.document.location.href = \"" +
                        Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                        "?locale=" + sLocale + "\"\n" +
                        "</script>\n";

                // Logging and the optional trace sit in their own try with an empty catch; the
                // finally prints sText in every case, either the redirect script or the trace
                // view.
                try {
                    // Exceptions that are not AustinException are logged with their stack trace
                    // under jsp.footer.
                    if (!(e instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                    }
                    // The stack trace is shown in the page only when exception_visible is "true"
                    // and the context isAustin; every other user gets the redirect.
                    if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                        CharArrayWriter cw = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(cw);
                        e.printStackTrace(pw);
                        sText = UtilBean.showError(ctx, cw.toString());
                        pw.close();
                    }
                } catch (Throwable x) {
                } finally {
                    out1.println(sText);
                }
            } finally {
                // Runs after the page succeeds or fails. cleanUp, closing the Page section and
                // useTransaction prepare the database context for the perf dump. commit runs only
                // if those steps and the popup block finish; any Throwable goes to the rollback.
                try {
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                    ctx.getDBContext().useTransaction();

                    // dump returns the id of the stored profile, which is used in the popup link
                    // below.
                    int perfId = ctx.getPerfLog().dump();

                    try {
                        // The profile popup appears only when the session holds PERF_POPUP. A
                        // failure inside it is logged and does not block the commit.
                        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && isPerf) {
                            StringBuffer sb = new StringBuffer();
                            sb.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                            sb.append("?profile_id=").append(perfId);
                            // The link opens the perf profile analysis page with profile_id set to
                            // the dumped id, for example ?profile_id=42, in a popup window.
                            out1.println(UtilBean.showResult(ctx, "Profile info for " + perfId + " ready at " + UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + sb.toString() + "'); return false;\"", false, null)));
                        }
                    } catch (Throwable e) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", e);
                    }

                    ctx.getDBContext().commit();
                } catch (Throwable e) {
                    // On failure the database work is rolled back, the trace printed and the error
                    // logged; cleanUp in the finally runs either way.
                    ctx.getDBContext().rollback();
                    e.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", e);
                } finally {
                    ctx.getDBContext().cleanUp();
                }

                // Reached after both the commit and rollback paths, as long as rollback and
                // cleanUp return normally; it ends the registration made at the start of the page.
                FuzaoThread.unregisterThread();
            }

            // A forward URL set on the GUI context during the page is followed here, after the
            // database work has been settled.
            if (null != ctx) {

                if (null != ctx.getGUIContext()) {
                    if (ctx.getGUIContext().isJSPForwardSet()) {
                        StringBuffer sbParams = new StringBuffer("");
                        HashMap hmParams = ctx.getGUIContext().getJSPForwardParams();
                        if ((null != hmParams) && (hmParams.size() > 0)) {
                            String sParamName, sParamValue;
                            int iCounter = 0;
                            // iCounter picks the separator: the first entry gets ? and every later
                            // one gets &, so {a=1, b=2} becomes ?a=1&b=2, in HashMap iteration
                            // order. Names and values are appended as they are.
                            for (Iterator iter = hmParams.entrySet().iterator(); iter.hasNext(); iCounter++) {
                                Map.Entry oParam = (Map.Entry) iter.next();
                                sParamName = (String) oParam.getKey();
                                sParamValue = (String) oParam.getValue();
                                if (iCounter == 0) {
                                    sbParams.append("?" + sParamName + "=" + sParamValue + "");
                                } else {
                                    sbParams.append("&" + sParamName + "=" + sParamValue + "");
                                }
                            }
                        }

                        // The parameter string is encoded as UTF-8 and read back as ISO8859-1, so
                        // each byte becomes one char; é, two bytes in UTF-8, becomes two chars. An
                        // empty parameter map adds nothing to the URL.
                        String sNextURL = ctx.getGUIContext().getJSPForwardURL() +
                                new String(sbParams.toString().getBytes("UTF-8"),
                                        "ISO8859-1");
                        // The stored URL is cleared before forwarding, so the next page does not
                        // follow it again.
                        ctx.getGUIContext().setJSPForwardURL(null);

                        // Clearing the buffer discards this page's markup, so only the forward
                        // target's output is sent.
                        out1.clear();
                        pageContext.forward(sNextURL);
                        return;
                    }
                }
            }

            // Trailing whitespace, written only when no forward took place.
            _writeText(response, out1, "\n", _wl_block129Bytes);
            _writeText(response, out1, "\n", _wl_block130Bytes);
            _writeText(response, out1, "\n", _wl_block131Bytes);
        } catch (Throwable e) {
            // Pops any nested body writers until out1 is the original writer again, then lets the
            // WebLogic page context handle the exception.
            while (out1 != null && out1 != wrapper)
                out1 = pageContext.popBody();
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }
}
