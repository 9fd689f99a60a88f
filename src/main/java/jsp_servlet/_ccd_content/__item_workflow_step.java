/*
 * Renders the item workflow step page for one HTTP request. It writes fixed HTML and script
 * fragments, checks the session's security context, and embeds a stand-alone widget created for
 * the "content/WorkflowStepScreen" spec. _jspService runs everything in one fixed order: cache
 * headers, session context lookup, a login redirect when the security context is invalid,
 * privilege checks, head and session-timeout scripts, the breadcrumb path, the widget body, and a
 * footer with timing figures. Each piece of static text is held twice, as a String and as
 * ISO8859_1 bytes, and writeText uses the bytes only while the response encoding can carry them. A
 * finally block closes performance logging and commits or rolls back the context's database work.
 * A forward URL left on the GUI context then replaces the buffered page output.
 */
package jsp_servlet._ccd_content;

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
import com.ibm.ccd.element.common.SpecLoader;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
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
 * Servlet class for the page. _isStale and _staticIsStale let the WebLogic container decide
 * whether the page source or any of its five .jsp.include resources is newer than this class, so
 * the page can be reloaded.
 */
public final class __item_workflow_step extends JspBase
             implements StaleIndicator 
{
  /**
   * Page identifier used for every security, menu, URL, title, logging and performance lookup
   * below. It is static and not final, so one value is shared by all instances and all requests.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP;
	/**
	 * Instance logger. The error paths in _jspService fetch their own "jsp.footer" logger instead
	 * of using this one.
	 */
	Logger logger = Logger.getLogger("jsp.renderer");

    // cleared when the static text could not be encoded
    private static boolean encodedBytesOk = true;
    // what we assume the original character set of the jsp is
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Static text is kept in numbered pairs: a String and a byte array made by getBytes from the
     * same literal in ISO8859_1. Both halves must stay identical, because writeText sends the
     * bytes on its fast path and the String otherwise; editing only one half would make the output
     * depend on the response encoding. The numbers follow the order in which _jspService writes
     * them, and some blocks are written only on particular branches.
     */
    private static final java.lang.String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n                                           \n";

    /**
     * Static initializers run top to bottom, so encodedBytesOk is already true when this first
     * getBytes call runs. If the encoding were unavailable, the flag would be cleared here and
     * stay cleared for the rest of class initialization, and every byte array would be null.
     */
    private static final byte textBlock0Bytes[] = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n                                           \n");

    /**
     * Many blocks, here and further down, hold only line breaks that separate server-side steps.
     * Removing one of these changes only whitespace in the HTML output.
     */
    private static final java.lang.String textBlock1 = "\n";

    private static final byte textBlock1Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock2 = "\n";

    private static final byte textBlock2Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock3 = "\n";

    private static final byte textBlock3Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock4 = "\n";

    private static final byte textBlock4Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock5 = "\n";

    private static final byte textBlock5Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock6 = "\n";

    private static final byte textBlock6Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock7 = "\n";

    private static final byte textBlock7Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock8 = "\n";

    private static final byte textBlock8Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock9 = "\n\n";

    private static final byte textBlock9Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock10 = "\n\n";

    private static final byte textBlock10Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock11 = "\n\n";

    private static final byte textBlock11Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock12 = "\n";

    private static final byte textBlock12Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock13 = "\n";

    private static final byte textBlock13Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock14 = "\n";

    private static final byte textBlock14Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock15 = "\n";

    private static final byte textBlock15Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock16 = "\n";

    private static final byte textBlock16Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock17 = "\n";

    private static final byte textBlock17Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock18 = "\n";

    private static final byte textBlock18Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock19 = "\n";

    private static final byte textBlock19Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock20 = "\n\n";

    private static final byte textBlock20Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock21 = "\n\n";

    private static final byte textBlock21Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock22 = "\n\n\n";

    private static final byte textBlock22Bytes[] = getBytes("\n\n\n");

    /**
     * Blocks 23 to 25 open an html tag, and block 24 goes between them only for bidirectional
     * locales. The result is either `<html  dir="RTL" >` or `<html >`.
     */
    private static final java.lang.String textBlock23 = "\n<html ";

    private static final byte textBlock23Bytes[] = getBytes("\n<html ");

    private static final java.lang.String textBlock24 = " dir=\"RTL\" ";

    private static final byte textBlock24Bytes[] = getBytes(" dir=\"RTL\" ");

    private static final java.lang.String textBlock25 = ">\n";

    private static final byte textBlock25Bytes[] = getBytes(">\n");

    private static final java.lang.String textBlock26 = "\n";

    private static final byte textBlock26Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock27 = "\n";

    private static final byte textBlock27Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock28 = "\n\n";

    private static final byte textBlock28Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock29 = "\n";

    private static final byte textBlock29Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock30 = "\n";

    private static final byte textBlock30Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock31 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";

    private static final byte textBlock31Bytes[] = getBytes("<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n");

    private static final java.lang.String textBlock32 = "\n";

    private static final byte textBlock32Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock33 = "\n";

    private static final byte textBlock33Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock34 = "\n";

    private static final byte textBlock34Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock35 = "\n";

    private static final byte textBlock35Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock36 = "\n";

    private static final byte textBlock36Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock37 = "\n";

    private static final byte textBlock37Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock38 = "\n";

    private static final byte textBlock38Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock39 = "\n";

    private static final byte textBlock39Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock40 = "\n";

    private static final byte textBlock40Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock41 = "\n";

    private static final byte textBlock41Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock42 = "\n";

    private static final byte textBlock42Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock43 = "\n";

    private static final byte textBlock43Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock44 = "\n";

    private static final byte textBlock44Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock45 = "\n";

    private static final byte textBlock45Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

    private static final byte textBlock46Bytes[] = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

    private static final java.lang.String textBlock47 = "\n";

    private static final byte textBlock47Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock48 = "\n";

    private static final byte textBlock48Bytes[] = getBytes("\n");

    /**
     * Blocks 49 and 50 together form the tooltip script. The myExtendSytle text written between
     * them lands inside the td tag of a single-quoted JavaScript string, so it must be an
     * attribute string without single quotes. The show function puts the selected option's text in
     * the popup, or nothing when selectedIndex is -1.
     */
    private static final java.lang.String textBlock49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

    private static final byte textBlock49Bytes[] = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");

    /**
     * The script sizes the popup in two steps. It first shows the popup with zero width so it can
     * read the body's scrollWidth, then hides it. It then shows the popup again at the mouse
     * offsets, using the measured width and a fixed height of 25.
     */
    private static final java.lang.String textBlock50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte textBlock50Bytes[] = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

    /**
     * Blocks 51 to 53 open a second html tag, following the same bidi rule as blocks 23 to 25,
     * then start the head and the title element. Tools.displayTitle fills the gap before block 54.
     */
    private static final java.lang.String textBlock51 = "\n\n<html ";

    private static final byte textBlock51Bytes[] = getBytes("\n\n<html ");

    private static final java.lang.String textBlock52 = " dir=\"RTL\" ";

    private static final byte textBlock52Bytes[] = getBytes(" dir=\"RTL\" ");

    private static final java.lang.String textBlock53 = ">\n<head>\n<title>";

    private static final byte textBlock53Bytes[] = getBytes(">\n<head>\n<title>");

    /**
     * Block 54 ends inside an open charset attribute of the meta tag. Const.CHARSET_VALUE
     * completes that attribute, and block 55 closes it.
     */
    private static final java.lang.String textBlock54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte textBlock54Bytes[] = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

    private static final java.lang.String textBlock55 = "\">\n\n";

    private static final byte textBlock55Bytes[] = getBytes("\">\n\n");

    private static final java.lang.String textBlock56 = "\n<script src=\"/js/tools.js\"></script>\n\n";

    private static final byte textBlock56Bytes[] = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

    private static final java.lang.String textBlock57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

    private static final byte textBlock57Bytes[] = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

    private static final java.lang.String textBlock58 = "\n\n";

    private static final byte textBlock58Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock59 = "\n\n";

    private static final byte textBlock59Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock60 = "\n\n";

    private static final byte textBlock60Bytes[] = getBytes("\n\n");

    /**
     * Blocks 61 to 71 form the session keep-alive script. Each gap between them is filled in
     * _jspService with either timeout_sec * 1000 milliseconds or the localized timeout message, so
     * the order of the prints there must match these fragments exactly. Under IE4, a hidden iframe
     * and form submit /blank.jsp after the user confirms; otherwise a small popup window built
     * with writeln does the same.
     */
    private static final java.lang.String textBlock61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte textBlock61Bytes[] = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

    /**
     * The localized timeout message is placed inside a double-quoted JavaScript string here. In
     * block 66 that string sits in turn inside a single-quoted writeln argument that builds the
     * popup's script.
     */
    private static final java.lang.String textBlock62 = ")\n        {\n            if (window.confirm(\"";

    private static final byte textBlock62Bytes[] = getBytes(")\n        {\n            if (window.confirm(\"");

    private static final java.lang.String textBlock63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte textBlock63Bytes[] = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final java.lang.String textBlock64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte textBlock64Bytes[] = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");

    /**
     * Each else branch reschedules its check for the remaining time: the printed millisecond value
     * minus timeSinceLastPost. The check therefore runs again exactly when the threshold would be
     * reached, instead of polling.
     */
    private static final java.lang.String textBlock65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte textBlock65Bytes[] = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

    private static final java.lang.String textBlock66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

    private static final byte textBlock66Bytes[] = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");

    private static final java.lang.String textBlock67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte textBlock67Bytes[] = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final java.lang.String textBlock68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte textBlock68Bytes[] = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final java.lang.String textBlock69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte textBlock69Bytes[] = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final java.lang.String textBlock70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte textBlock70Bytes[] = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final java.lang.String textBlock71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

    private static final byte textBlock71Bytes[] = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");

    private static final java.lang.String textBlock72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

    private static final byte textBlock72Bytes[] = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

    /**
     * Block 73 declares the bookmark variables with empty defaults. Blocks 74 to 77 are written
     * only for addable or bookmarkable pages. They set the submenu id and call addLink on the left
     * frame's LastVisitedModule, but only when the whole frame chain exists.
     */
    private static final java.lang.String textBlock73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

    private static final byte textBlock73Bytes[] = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

    private static final java.lang.String textBlock74 = "\n   page_bookmark_mylinks_submenu_id = '";

    private static final byte textBlock74Bytes[] = getBytes("\n   page_bookmark_mylinks_submenu_id = '");

    private static final java.lang.String textBlock75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte textBlock75Bytes[] = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");

    private static final java.lang.String textBlock76 = "', '";

    private static final byte textBlock76Bytes[] = getBytes("', '");

    private static final java.lang.String textBlock77 = "');\n           }\n        }\n    }\n";

    private static final byte textBlock77Bytes[] = getBytes("');\n           }\n        }\n    }\n");

    /**
     * Blocks 78 and 79 put the breadcrumb HTML built in path into the parent window's
     * path_of_active_page element, as the contents of a double-quoted JavaScript string. The
     * breadcrumb markup uses only single-quoted attributes.
     */
    private static final java.lang.String textBlock78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

    private static final byte textBlock78Bytes[] = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");

    private static final java.lang.String textBlock79 = "\";\n    }\n}\n\n</script>\n\n";

    private static final byte textBlock79Bytes[] = getBytes("\";\n    }\n}\n\n</script>\n\n");

    /**
     * Blocks 80 to 84 define SMARTRENDERER with two escaped messages. They also define isBidiUser
     * and ignoreLengthCheck, each filled with the literal true or false printed by _jspService.
     */
    private static final java.lang.String textBlock80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

    private static final byte textBlock80Bytes[] = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");

    private static final java.lang.String textBlock81 = "\";\n  this.ITEM_MODIFIED_JS = \"";

    private static final byte textBlock81Bytes[] = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");

    private static final java.lang.String textBlock82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

    private static final byte textBlock82Bytes[] = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

    private static final java.lang.String textBlock83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

    private static final byte textBlock83Bytes[] = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");

    private static final java.lang.String textBlock84 = ";\n\n</script>\n";

    private static final byte textBlock84Bytes[] = getBytes(";\n\n</script>\n");

    private static final java.lang.String textBlock85 = "\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n\n<!-- WPC00018764 xx abstractbuttonwidget.js (used for menus in workflow step such\nas hierarchy button) needs abstractbuttonwidget_js_include.jsp to be here.  See \nccd_content/item_data_entry.jsp -->\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/tabs.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/toggleAttributeOptionsWidget.js\"></script>\n<script src=\"/js/toggleEndDateWidget.js\"></script>\n";

    private static final byte textBlock85Bytes[] = getBytes("\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n\n<!-- WPC00018764 xx abstractbuttonwidget.js (used for menus in workflow step such\nas hierarchy button) needs abstractbuttonwidget_js_include.jsp to be here.  See \nccd_content/item_data_entry.jsp -->\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\" ></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/tabs.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/toggleAttributeOptionsWidget.js\"></script>\n<script src=\"/js/toggleEndDateWidget.js\"></script>\n");

    private static final java.lang.String textBlock86 = "\n";

    private static final byte textBlock86Bytes[] = getBytes("\n");

    /**
     * Blocks 87 and 88 assign page_bookmark_mylinks_groupid. The value printed between them
     * becomes a bare JavaScript expression, not a quoted string.
     */
    private static final java.lang.String textBlock87 = "\n<script>\npage_bookmark_mylinks_groupid = ";

    private static final byte textBlock87Bytes[] = getBytes("\n<script>\npage_bookmark_mylinks_groupid = ");

    private static final java.lang.String textBlock88 = ";\n</script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n";

    private static final byte textBlock88Bytes[] = getBytes(";\n</script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n");

    private static final java.lang.String textBlock89 = "\n";

    private static final byte textBlock89Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock90 = "\n";

    private static final byte textBlock90Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock91 = "\n";

    private static final byte textBlock91Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock92 = "\n\n\n<!-- start footer -->\n\n";

    private static final byte textBlock92Bytes[] = getBytes("\n\n\n<!-- start footer -->\n\n");

    /**
     * Blocks 93 and 94 wrap the client timing script. _jspService prints the server timing line
     * between them, so sPerformance collects both figures.
     */
    private static final java.lang.String textBlock93 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

    private static final byte textBlock93Bytes[] = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");

    private static final java.lang.String textBlock94 = "\n// alert(sPerformance);\n</script>\n\n";

    private static final byte textBlock94Bytes[] = getBytes("\n// alert(sPerformance);\n</script>\n\n");

    /**
     * Block 95 closes the body and html elements. Every block after it holds only line breaks.
     */
    private static final java.lang.String textBlock95 = "\n\n</body>\n</html>\n";

    private static final byte textBlock95Bytes[] = getBytes("\n\n</body>\n</html>\n");

    private static final java.lang.String textBlock96 = "\n";

    private static final byte textBlock96Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock97 = "\n";

    private static final byte textBlock97Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock98 = "\n";

    private static final byte textBlock98Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock99 = "\n";

    private static final byte textBlock99Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock100 = "\n";

    private static final byte textBlock100Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock101 = "\n";

    private static final byte textBlock101Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock102 = "\n";

    private static final byte textBlock102Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock103 = "\n";

    private static final byte textBlock103Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock104 = "\n";

    private static final byte textBlock104Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock105 = "\n";

    private static final byte textBlock105Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock106 = "\n";

    private static final byte textBlock106Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock107 = "\n\n";

    private static final byte textBlock107Bytes[] = getBytes("\n\n");

    private static final java.lang.String textBlock108 = "\n";

    private static final byte textBlock108Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock109 = "\n";

    private static final byte textBlock109Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock110 = "\n";

    private static final byte textBlock110Bytes[] = getBytes("\n");

    private static final java.lang.String textBlock111 = "\n";

    private static final byte textBlock111Bytes[] = getBytes("\n");

    /**
     * Checks the same six resources as _staticIsStale, using the servlet context as the
     * StaleChecker. It returns true as soon as one is reported stale, so a change to any of them
     * makes the container treat this page as outdated.
     */
    public boolean _isStale() {
        // The cast assumes the container's servlet context implements StaleChecker; with any other
        // context it throws ClassCastException.
        StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
        java.lang.Throwable throwable = null;
        long lastmod = 0;
        if (checker.isResourceStale("/ccd_content/item_workflow_step.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
    return false;
    }

    /**
     * Does the same checks as _isStale, but the checker is passed in, so no page instance is
     * needed. The first stale resource ends the scan.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        java.lang.Throwable throwable = null;
        long lastmod = 0;
        if (checker.isResourceStale("/ccd_content/item_workflow_step.jsp",1191433280000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0","America/Los_Angeles")  ) {
            return true;
        }
    return false;
    }

  /**
   * Sends one static block. The byte path is taken only when getBytes succeeded during class
   * initialization and hasEncodingChanged accepts the response encoding. It also relies on the
   * writer being a ByteWriter, because the cast below fails for any other JspWriter. Example: a
   * UTF-8 response skips the bytes and prints the String, which the writer then encodes itself.
   */
  private static void writeText(ServletResponse out, JspWriter writer, String unencodedValue, byte[] encodedValue) throws IOException {
	    if (encodedBytesOk) {
	        // the bytes are valid in the original encoding
	        if (!hasEncodingChanged(out)) {
	            // the byte[] as encoded are correct for this servlet
	            ByteWriter bw = (ByteWriter) writer ;
	            // Both forms are passed, so the ByteWriter has the characters as well as the
	            // pre-encoded bytes.
	            bw.write(encodedValue, unencodedValue);
	            return;
	        }
	    }
	    // otherwise the pre-encoded bytes can not be used, so the text is
	    // written as characters and re-encoded by the writer
	    writer.print(unencodedValue);
	}
	
	// return true if the response encoding differs from the one the bytes were built with
	private static boolean hasEncodingChanged(ServletResponse out) {
	    // Only "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII" return false. The comparison is
	    // exact and case-sensitive, so "UTF-8", "iso-8859-1" and a null encoding all count as
	    // changed and force the print path.
	    String currentEncoding = out.getCharacterEncoding();
	    if ("ISO-8859-1".equals(currentEncoding))
	        return false;
	    if ("Cp1252".equals(currentEncoding))
	        return false;
	    if (originalEncoding.equals(currentEncoding))
	        // a match
	        return false;
	    if ("ASCII".equals(currentEncoding))
	        return false;
	    return true;
	}
	
	// convert the incoming java.lang.String into a byte[] in the originalEncoding.
	private static byte[] getBytes(String s) {
	    byte[] bytes = null;
	    try {
	        // On UnsupportedEncodingException the result stays null and encodedBytesOk is cleared.
	        // Clearing the flag is what keeps writeText from ever passing a null array to the
	        // ByteWriter.
	        bytes = s.getBytes(originalEncoding);
	    
	    } catch (UnsupportedEncodingException e) {
	        // disable this code path
	        encodedBytesOk = false;
	    }
	    return bytes;
	}


    /**
     * Handles every request in one pass. All output is buffered by the page context, which lets
     * the login, error and forward paths discard it before forwarding.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        java.lang.Throwable throwable = null;
        __item_workflow_step page = this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // Opens a page context with a session and an autoflushing 8192-character buffer.
        // JspWriter.clear, used before each forward, throws once any output has been flushed, so
        // the forwards work only while the output written so far still fits in this buffer.
        PageContext pageContext = _jspxFactory.getPageContext(this,request,response,null,true,8192,true);
        JspWriter _jspx_out = pageContext.getOut();
        // writer keeps the original JspWriter, so the final catch can pop nested body writers back
        // to it. getSession(true) creates a session when none exists, so session is never null
        // below.
        JspWriter writer = _jspx_out; HttpSession session = request.getSession(true);
        try {
            writeText(response, _jspx_out, textBlock0, textBlock0Bytes);
            writeText(response, _jspx_out, textBlock1, textBlock1Bytes);
            writeText(response, _jspx_out, textBlock2, textBlock2Bytes);
            writeText(response, _jspx_out, textBlock3, textBlock3Bytes);
            writeText(response, _jspx_out, textBlock4, textBlock4Bytes);
            writeText(response, _jspx_out, textBlock5, textBlock5Bytes);
            writeText(response, _jspx_out, textBlock6, textBlock6Bytes);
            writeText(response, _jspx_out, textBlock7, textBlock7Bytes);
            writeText(response, _jspx_out, textBlock8, textBlock8Bytes);
            writeText(response, _jspx_out, textBlock9, textBlock9Bytes);
 // Set to expire far in the past. 
            response.setHeader("Pragma", "No-Cache");
            response.setDateHeader("Expires", 0);
            response.setHeader("Cache-Control","no-Cache");
            writeText(response, _jspx_out, textBlock10, textBlock10Bytes);
            writeText(response, _jspx_out, textBlock11, textBlock11Bytes);
            writeText(response, _jspx_out, textBlock12, textBlock12Bytes);
            writeText(response, _jspx_out, textBlock13, textBlock13Bytes);
            writeText(response, _jspx_out, textBlock14, textBlock14Bytes);
            writeText(response, _jspx_out, textBlock15, textBlock15Bytes);
            writeText(response, _jspx_out, textBlock16, textBlock16Bytes);
            writeText(response, _jspx_out, textBlock17, textBlock17Bytes);
            writeText(response, _jspx_out, textBlock18, textBlock18Bytes);
            writeText(response, _jspx_out, textBlock19, textBlock19Bytes);
            writeText(response, _jspx_out, textBlock20, textBlock20Bytes);
            
            // Called after the no-cache headers. Any header it sets with setHeader replaces an
            // earlier value of the same name.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            
            writeText(response, _jspx_out, textBlock21, textBlock21Bytes);
            writeText(response, _jspx_out, textBlock22, textBlock22Bytes);
 Object obj = null;
	// The page's AustinContext lives in the session attribute "ctx". The plain read handles the
	// usual case. When the attribute is missing, the read is repeated under the session lock, so
	// two concurrent first requests on one session cannot each store their own context.
	AustinContext austin_ctx = (AustinContext)session.getAttribute("ctx");
	if (austin_ctx == null) {
		synchronized(session) {
		    austin_ctx = (AustinContext)session.getAttribute("ctx");
		    if (austin_ctx == null) {
			austin_ctx = new AustinContext();
			session.setAttribute("ctx",austin_ctx);
		    }
		}
	}
 
            writeText(response, _jspx_out, textBlock23, textBlock23Bytes);
 if (LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale())) {
            writeText(response, _jspx_out, textBlock24, textBlock24Bytes);
 }
            writeText(response, _jspx_out, textBlock25, textBlock25Bytes);
 
// The rest of the page reads parameters through this wrapper, and the widget is rendered from it,
// rather than from the raw request.
HttpServletRequest frequest = new FuzaoRequest(request);

int iPerfPopup = 1;

// A missing trigo_login parameter gives null. Only when the parameter is present is the context
// reinitialized from the request, before validity is checked.
String trigo_login_type = StringUtils.checkString(frequest.getParameter("trigo_login"),null);

if (null != trigo_login_type)
{
    austin_ctx.initializeContextFromRequest(frequest);
}

// An invalid security context sends the user to the login page before any privilege or page work
// is done. A return URL is kept only for the secure invoker page or when trigo_login was given.
// Otherwise null is stored, which clears any earlier value.
if ( !austin_ctx.getSecurityContext().isValid() ) 
{
	// store the requested uri so it can be returned to after login
	String loginJSPForwardURL = null;
	if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigo_login_type))
	{
		// Example: a request for /a/page.jsp with query x=1 stores "/a/page.jsp?x=1" on the GUI
		// context.
		loginJSPForwardURL = new StringBuffer().append(frequest.getRequestURI()).append("?").append(frequest.getQueryString()).toString();
	}
	else
	{
		loginJSPForwardURL = null;
	}
	austin_ctx.getGUIContext().setJSPForwardURL(loginJSPForwardURL);

            writeText(response, _jspx_out, textBlock26, textBlock26Bytes);
	// Discards the buffered output, then forwards to the URL that Tools.getURL gives for the login
	// page. The return skips the rest of the page, including the database cleanup in the later
	// finally block.
	_jspx_out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
} 

try {
    // Registers this request's page URL. The finally block at the end of this try calls
    // unregisterThread, so any request that gets past the login check is unregistered there.
    FuzaoThread.registerJSP(austin_ctx.getPageURL(subMenu));
    // The performance log is reset and a page-level span is opened. The Header and Body spans nest
    // inside it, and the finally block closes it.
    austin_ctx.getPerfLog().reset();
    austin_ctx.getPerfLog().begin("Page::" + austin_ctx.getPageURL(subMenu));

    // The page counts as lacking privilege only when it is none of the excluded pages and the user
    // lacks "<pageId>__view" access. While subMenu keeps its initial value,
    // PAGE_OBJ_ITEM_WORKFLOW_STEP, the clause comparing with that constant is false, so this flag
    // is false and only austin_only_flag can invalidate the context.
    boolean no_privilege_flag=(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
	(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
	(! austin_ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austin_ctx.getPageId(subMenu) + "__view"))) &&
	(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
    (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
    (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
    (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

// True when the page is marked Austin-only and the current context is not an Austin one.
boolean austin_only_flag =  (austin_ctx.getPageAustinOnlyFlag(subMenu) &&
									! austin_ctx.isAustin());
									
	// indexOf("HELP_") != 0 exempts page ids that start with HELP_. For example, "HELP_X" gives 0
	// and is never invalidated, while "X_HELP_" gives 2 and can be.
	if (
		(no_privilege_flag || 
		 austin_only_flag)
		&&     
		(austin_ctx.getPageId(subMenu).indexOf("HELP_") != 0)
		)
	{
		// Invalidating does not stop the request. The header is still written, and the body branch
		// later shows a warning instead of the widget.
		austin_ctx.setValid(false);
	}
	// The current submenu is recorded on the GUI context before the header is rendered.
	austin_ctx.getGUIContext().setCurrentSubMenu(subMenu);
			
	// Read once here. Its only use is as the company id written to the activity log for Austin
	// contexts.
	int companyId = austin_ctx.getCompanyId();					
				
            writeText(response, _jspx_out, textBlock28, textBlock28Bytes);
            writeText(response, _jspx_out, textBlock29, textBlock29Bytes);
            writeText(response, _jspx_out, textBlock30, textBlock30Bytes);
            writeText(response, _jspx_out, textBlock31, textBlock31Bytes);
            writeText(response, _jspx_out, textBlock32, textBlock32Bytes);
            writeText(response, _jspx_out, textBlock33, textBlock33Bytes);
            writeText(response, _jspx_out, textBlock34, textBlock34Bytes);
            writeText(response, _jspx_out, textBlock35, textBlock35Bytes);
            writeText(response, _jspx_out, textBlock36, textBlock36Bytes);
            writeText(response, _jspx_out, textBlock37, textBlock37Bytes);
            writeText(response, _jspx_out, textBlock38, textBlock38Bytes);
            writeText(response, _jspx_out, textBlock39, textBlock39Bytes);
            writeText(response, _jspx_out, textBlock40, textBlock40Bytes);
            writeText(response, _jspx_out, textBlock41, textBlock41Bytes);
            writeText(response, _jspx_out, textBlock42, textBlock42Bytes);
            writeText(response, _jspx_out, textBlock43, textBlock43Bytes);
            writeText(response, _jspx_out, textBlock44, textBlock44Bytes);
            writeText(response, _jspx_out, textBlock45, textBlock45Bytes);
            writeText(response, _jspx_out, textBlock46, textBlock46Bytes);
            writeText(response, _jspx_out, textBlock47, textBlock47Bytes);
            writeText(response, _jspx_out, textBlock48, textBlock48Bytes);
 // #ToolTip
            String myExtendSytle = "";
            // When GB18030_enabled is exactly "on", the tooltip cell gets a font-family style
            // attribute. Any other value, including "On", leaves the string empty, which adds
            // nothing to the markup.
            if (Configuration.getValue("GB18030_enabled","off").equals("on")){ myExtendSytle = "style=\"font-family:\u5b8b\u4f53-18030\""; }
            
            writeText(response, _jspx_out, textBlock49, textBlock49Bytes);
            _jspx_out.print(String.valueOf(myExtendSytle));
            writeText(response, _jspx_out, textBlock50, textBlock50Bytes);

    // Created here and stopped in the footer. getDiff there gives the figure printed as Server
    // (ms) and passed to AustinPerformance.
    AustinTimer timer = new AustinTimer();

    // a locale parameter has the form language_country_variant
    String localeParam = frequest.getParameter("locale");
    // The parameter is ignored when it is missing, empty or the text "null". StringTokenizer skips
    // empty tokens, so "fr_CA" gives language fr and country CA, "de" gives only a language, and
    // "_US" gives language US with no country.
    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
    {
        String country = "";
        String language = "";
        String variant = "";
        StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
        if (tokenizer.hasMoreTokens())
        {
            language = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens())
            {
                country = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens())
                {
                    variant = tokenizer.nextToken();
                }
            }
        }
        // The new locale is stored before the second html tag is written, so that tag's bidi check
        // and every localized message below use it. The first html tag above was written with the
        // previous locale.
        austin_ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    // Bit 0 of the log flag enables activity logging. A flag of 3 gives 3 & 1 = 1 and logs; a flag
    // of 2 gives 0 and does not. Each logged request inserts one row with the user, company, page
    // id and current time.
    if ((1 & austin_ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int userId = austin_ctx.getSecurityContext().getUserId();
        // Austin contexts log the context's company id read earlier; other contexts log the
        // security context's company id.
        int logCompanyId = austin_ctx.isAustin() ? companyId : austin_ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(austin_ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
    }

    austin_ctx.getLocalContext().setPage(subMenu);
    austin_ctx.getPerfLog().begin("Page::Header::" + austin_ctx.getPageURL(subMenu));

    // A display_look parameter rebuilds the look before any output that depends on the look, such
    // as the style sheet below, is written.
    if (null != frequest.getParameter("display_look"))
    {
        austin_ctx.getGUIContext().buildLook(frequest.getParameter("display_look"));
    }

            writeText(response, _jspx_out, textBlock51, textBlock51Bytes);
 if (LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale())) {
            writeText(response, _jspx_out, textBlock52, textBlock52Bytes);
 }
            writeText(response, _jspx_out, textBlock53, textBlock53Bytes);
            // The title comes from Tools.displayTitle for this page, so it reflects the locale
            // chosen above.
            _jspx_out.print(String.valueOf( Tools.displayTitle(austin_ctx,subMenu) ));
            writeText(response, _jspx_out, textBlock54, textBlock54Bytes);
            _jspx_out.print(String.valueOf( Const.CHARSET_VALUE ));
            writeText(response, _jspx_out, textBlock55, textBlock55Bytes);
            _jspx_out.print(String.valueOf( UtilBean.getHeadFont() ));
            writeText(response, _jspx_out, textBlock56, textBlock56Bytes);
            writeText(response, _jspx_out, textBlock57, textBlock57Bytes);
            writeText(response, _jspx_out, textBlock58, textBlock58Bytes);
            // The look's style sheet and the application font fill the gaps between blocks 58, 59
            // and 60.
            _jspx_out.print(String.valueOf( austin_ctx.getGUIContext().getLook().getStyleSheet() ));
            writeText(response, _jspx_out, textBlock59, textBlock59Bytes);
            _jspx_out.print(String.valueOf( UtilBean.getAppFont(austin_ctx) ));
            writeText(response, _jspx_out, textBlock60, textBlock60Bytes);
 // the warning is shown one sixth of the session timeout before it expires
    int timeout_sec = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
    // Worked example: when checkInt falls back to 30 * 60 = 1800 seconds, nWarnTime is 300 and
    // timeout_sec becomes 1500. The script then receives 1500000 ms, and the message says 300 / 60
    // = 5 minutes. Integer division drops remainders: 1000 seconds gives 166 and 834, and a
    // 2-minute warning.
    int nWarnTime = timeout_sec / 6;
    timeout_sec -= nWarnTime;

            writeText(response, _jspx_out, textBlock61, textBlock61Bytes);
            // The same millisecond value fills every numeric gap of the keep-alive script, both
            // the threshold tests and the setTimeout delays. A change here must be mirrored in all
            // eight prints.
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock62, textBlock62Bytes);
            // nWarnTime / 60 turns the warning interval into whole minutes for the message
            // argument. This message is printed twice, once for each keep-alive variant.
            _jspx_out.print(String.valueOf( austin_ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (nWarnTime / 60) }) ));
            writeText(response, _jspx_out, textBlock63, textBlock63Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock64, textBlock64Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock65, textBlock65Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock66, textBlock66Bytes);
            _jspx_out.print(String.valueOf( austin_ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (nWarnTime / 60) }) ));
            writeText(response, _jspx_out, textBlock67, textBlock67Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock68, textBlock68Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock69, textBlock69Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock70, textBlock70Bytes);
            _jspx_out.print(String.valueOf( timeout_sec * 1000 ));
            writeText(response, _jspx_out, textBlock71, textBlock71Bytes);
            // The toolbar position from UtilBean fills the gap between blocks 71 and 72, just
            // before the head closes and the body opens.
            _jspx_out.print(String.valueOf( UtilBean.getToolbarPos(austin_ctx) ));
            writeText(response, _jspx_out, textBlock72, textBlock72Bytes);

    // breadcrumb path from the root menu down to the current page
    StringBuffer path = new StringBuffer();
    // crumbs starts with the current page's main page name, unlinked and taking the remaining
    // width. Each loop step then prepends a linked parent and a separator image.
    StringBuffer crumbs = new StringBuffer();
    TopMenu2 menu = austin_ctx.getMenu(subMenu);
    // The color scheme is chosen from the page's own menu. Its separator image is then used
    // between every level, even though menu moves to the parents.
    IColorScheme colorScheme = austin_ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
    path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    crumbs.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    crumbs.append("<b><font color='#111111'>");
    crumbs.append(menu.getMainPageName(austin_ctx));
    crumbs.append("</font></b></td>");
    // Example: for a page menu P whose parent is M and whose grandparent is the root R, crumbs end
    // as R, separator, M, separator, P. The root shows getName because it has no parent; the
    // others show their main page name, and every parent links to its main page in rightframe.
    while (menu.getParentMenu() != null)
    {
        menu = menu.getParentMenu();
        String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(austin_ctx);
        // each parent is prepended to the crumbs collected so far
        StringBuffer previous = crumbs;
        // A fresh buffer is needed because StringBuffer can only append. The previous contents are
        // appended after the new parent cell, which is how each parent ends up in front.
        crumbs = new StringBuffer();
        crumbs.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        crumbs.append(austin_ctx.getPageURL(menu.getMainPageId()));
        crumbs.append("'><b><font color='#111111'>");
        crumbs.append(menuName);
        crumbs.append("</font></b></a></td>");
        crumbs.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(austin_ctx) + "</td>");
        crumbs.append(previous);
    }
    path.append(crumbs);
    path.append("</tr></table>");

            writeText(response, _jspx_out, textBlock73, textBlock73Bytes);
 // Bookmark data is written only for pages flagged as addable or bookmarkable. The link markup
 // goes through escapeForJS because it is placed inside a single-quoted script string.
 if (austin_ctx.getPageAddFlag(subMenu) || austin_ctx.getPageBookmarkableFlag(subMenu)) {
    String link = "<a class=popupMenu target=rightframe href=\"" + austin_ctx.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + austin_ctx.getPageTitle(subMenu) + "</td></a>";
            writeText(response, _jspx_out, textBlock74, textBlock74Bytes);
            _jspx_out.print(String.valueOf( austin_ctx.getPageId(subMenu) ));
            writeText(response, _jspx_out, textBlock75, textBlock75Bytes);
            _jspx_out.print(String.valueOf( subMenu ));
            writeText(response, _jspx_out, textBlock76, textBlock76Bytes);
            _jspx_out.print(String.valueOf( StringUtils.escapeForJS(link) ));
            writeText(response, _jspx_out, textBlock77, textBlock77Bytes);
 }
            writeText(response, _jspx_out, textBlock78, textBlock78Bytes);
            _jspx_out.print(String.valueOf( path.toString() ));
            writeText(response, _jspx_out, textBlock79, textBlock79Bytes);

    // The hidden inputs carry the numeric page id and the page id string. The Header span ends and
    // the Body span starts right after them.
    _jspx_out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    _jspx_out.println("<input type=hidden name=pageStr value='" + austin_ctx.getPageId(subMenu) + "'>");
    austin_ctx.getPerfLog().end("Page::Header::" + austin_ctx.getPageURL(subMenu));
    austin_ctx.getPerfLog().begin("Page::Body::" + austin_ctx.getPageURL(subMenu));

    // When the privilege checks cleared validity, a warning paragraph replaces the whole widget
    // body. setValid(true) then restores the session's context, so the next request starts valid
    // again.
    if (!austin_ctx.isValid())
    {
        _jspx_out.println(austin_ctx.getGUIContext().getLook().startParagraph(subMenu, austin_ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        _jspx_out.println(austin_ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        _jspx_out.println(austin_ctx.getGUIContext().getLook().endParagraph());
        austin_ctx.setValid(true);
    }
    else
    {
            // Both SMARTRENDERER messages go through escapeForJS, since each sits inside a
            // double-quoted script string.
            writeText(response, _jspx_out, textBlock80, textBlock80Bytes);
            _jspx_out.print(String.valueOf( StringUtils.escapeForJS(austin_ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
            writeText(response, _jspx_out, textBlock81, textBlock81Bytes);
            _jspx_out.print(String.valueOf( StringUtils.escapeForJS(austin_ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
            writeText(response, _jspx_out, textBlock82, textBlock82Bytes);
            _jspx_out.print(String.valueOf( LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale())?"true":"false" ));
            writeText(response, _jspx_out, textBlock83, textBlock83Bytes);
            // ignoreLengthCheck depends on the server's default locale, not the user's locale. It
            // is true only when that default is exactly "ja_JP".
            _jspx_out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" ));
            writeText(response, _jspx_out, textBlock84, textBlock84Bytes);
            writeText(response, _jspx_out, textBlock85, textBlock85Bytes);
            writeText(response, _jspx_out, textBlock86, textBlock86Bytes);

   // alternate between two widget names on successive requests
   String seqKey = "item_workflow_step_top_widget_seq";
   // The session holds a 0 or 1 toggle. Example: a stored "0" gives va_counter 0, stores "1" and
   // names the widget ITEMWFL0; the next request reads 1, stores "0" and uses ITEMWFL1. A missing
   // value yields checkInt's default of 0.
   int va_counter = StringUtils.checkInt((String) austin_ctx.getSessionContext().getFromSession(seqKey), 0);
   austin_ctx.getSessionContext().saveIntoSession(seqKey, "" + ((va_counter + 1) % 2));
   // Spec version ids are prefetched into the cache before the widget is created for the spec.
   SpecLoader.preFetchCachedSpecCurrentVersionIds(austin_ctx);

   String defaultWidgetName = "ITEMWFL" + va_counter;
   String spec_name = "content/WorkflowStepScreen";  // name of the screen you want to display.	
   // urlInString = user defined variable value else use defaultWidgetName
   String urlInString = StringUtils.checkString(frequest.getParameter("name"),defaultWidgetName);
   // concatPath joins "/" with the chosen name to form the startup path handed to the new widget.
   String startupUrl = StringUtils.concatPath("/",urlInString);
   //
   // Create an instance of the renderer
   //
   IStandAloneWidget standAloneWidget = austin_ctx.getRenderingMgr().getNewStandAloneWidget(spec_name,startupUrl, subMenu);
   standAloneWidget.getRenderer().setDebug(false);
   //
   // Render by passing in the Servlet Request and a JSPWriter
   //
   standAloneWidget.plug(frequest,_jspx_out);
			
    String group_id = frequest.getParameter("group_id");
    // the value is written into script unquoted, so only integers are passed through
    if (group_id != null && !group_id.matches("-?\\d+")) {
        group_id = null;
    }

            writeText(response, _jspx_out, textBlock87, textBlock87Bytes);
            _jspx_out.print(String.valueOf( group_id ));
            writeText(response, _jspx_out, textBlock88, textBlock88Bytes);
            writeText(response, _jspx_out, textBlock89, textBlock89Bytes);
            writeText(response, _jspx_out, textBlock90, textBlock90Bytes);
            writeText(response, _jspx_out, textBlock91, textBlock91Bytes);
            writeText(response, _jspx_out, textBlock92, textBlock92Bytes);
    }
    // The Body span is closed after either branch, valid or not.
    austin_ctx.getPerfLog().end("Page::Body::" + austin_ctx.getPageURL(subMenu));
            writeText(response, _jspx_out, textBlock93, textBlock93Bytes);
    try
    {
        // A failure while stopping the timer or recording its figure is caught and printed. It
        // therefore never reaches the outer error handler, and the rest of the footer is still
        // written.
        timer.stop();
        _jspx_out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, timer.getDiff());
    }
    catch (Throwable t)
    {
        t.printStackTrace();
    }
            writeText(response, _jspx_out, textBlock94, textBlock94Bytes);
    // The look supplies the bottom row markup for this page, written after the timing script and
    // before the closing tags.
    _jspx_out.println(austin_ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            writeText(response, _jspx_out, textBlock95, textBlock95Bytes);
            writeText(response, _jspx_out, textBlock96, textBlock96Bytes);
            writeText(response, _jspx_out, textBlock97, textBlock97Bytes);
            writeText(response, _jspx_out, textBlock98, textBlock98Bytes);
            writeText(response, _jspx_out, textBlock99, textBlock99Bytes);
            writeText(response, _jspx_out, textBlock100, textBlock100Bytes);
            writeText(response, _jspx_out, textBlock101, textBlock101Bytes);
            writeText(response, _jspx_out, textBlock102, textBlock102Bytes);
            writeText(response, _jspx_out, textBlock103, textBlock103Bytes);
            writeText(response, _jspx_out, textBlock104, textBlock104Bytes);
            writeText(response, _jspx_out, textBlock105, textBlock105Bytes);
            writeText(response, _jspx_out, textBlock106, textBlock106Bytes);
            writeText(response, _jspx_out, textBlock107, textBlock107Bytes);
            writeText(response, _jspx_out, textBlock108, textBlock108Bytes);
}
catch (Throwable t)
{
    // The outer catch handles any Throwable from the page body. The user's locale setting is read
    // for the error page URL, and checkString turns a missing value into "".
    String userLocale = StringUtils.checkString(austin_ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // by default the whole window is sent to the static error page
    String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" + "</script>\n";
    try
    {
        // Only Throwables other than AustinException are logged here, with their stack trace.
        if (!(t instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }
        // Only when exception_visible is exactly "true" and the context is an Austin one is the
        // stack trace rendered on the page, replacing the redirect script.
        if ("true".equals(Configuration.getValue("exception_visible", "")) && austin_ctx.isAustin())
        {
            CharArrayWriter traceBuffer = new CharArrayWriter(1000);
            PrintWriter traceWriter = new PrintWriter(traceBuffer);
            t.printStackTrace(traceWriter);
            errorOutput = UtilBean.showError(austin_ctx, traceBuffer.toString());
            traceWriter.close();
        }
    }
    catch (Throwable ignored)
    {
    }
    finally
    {
        // Printed in finally, so whatever errorOutput holds is written even if the logging or
        // trace formatting above failed.
        _jspx_out.println(errorOutput);
    }
}
finally
{
    try
    {
        // Cleanup runs first, then the page span closes, then useTransaction starts a transaction
        // before dump. Whatever database work dump does is therefore inside the transaction that
        // the commit or rollback below ends.
        austin_ctx.getDBContext().cleanUp();
        austin_ctx.getPerfLog().end("Page::" + austin_ctx.getPageURL(subMenu));
        austin_ctx.getDBContext().useTransaction();
        int profileId = austin_ctx.getPerfLog().dump();
        try
        {
            // iPerfPopup is fixed at 1, so the link depends only on the PERF_POPUP session
            // attribute. A failure while building it is logged and does not prevent the commit
            // that follows.
            if (austin_ctx.getSessionContext().getFromSession("PERF_POPUP") != null && iPerfPopup != 0)
            {
                // Example: profile id 17 gives the analysis page URL with "?profile_id=17", which
                // the button's onClick opens in a popup window.
                String profileUrl = Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                String submitButtonJS = UtilBean.getSubmitButtonJS(austin_ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"", false, null);
                _jspx_out.println(UtilBean.showResult(austin_ctx, "Profile info for " + profileId + " ready at " + submitButtonJS));
            }
        }
        catch (Throwable t)
        {
            Logger.getLogger("jsp.footer").error("Could not display popup", t);
        }
        // Commit comes after the optional profile output. A Throwable from any step above skips it
        // and triggers the rollback instead.
        austin_ctx.getDBContext().commit();
    }
    catch (Throwable t)
    {
        // The rollback is followed by a printed stack trace and a "Performance: rollback" log
        // entry, so the failure is recorded in both places.
        austin_ctx.getDBContext().rollback();
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally
    {
        // cleanUp runs again here, on both the commit path and the rollback path.
        austin_ctx.getDBContext().cleanUp();
    }
    // Runs after the inner try and its finally, so the thread is unregistered even when commit or
    // rollback failed, as long as the final cleanUp returns normally.
    FuzaoThread.unregisterThread();
}

// A forward URL set on the GUI context while the page ran takes over the response. The URL is
// cleared before forwarding, so the next request does not forward again.
if (null != austin_ctx && null != austin_ctx.getGUIContext() && austin_ctx.getGUIContext().isJSPForwardSet())
{
    StringBuffer forwardQuery = new StringBuffer("");
    HashMap jspForwardParams = austin_ctx.getGUIContext().getJSPForwardParams();
    // A null or empty parameter map adds no query, and the stored URL is used as it is.
    if (null != jspForwardParams && jspForwardParams.size() > 0)
    {
        int paramIndex = 0;
        // HashMap iteration order decides the order of the parameters. The first pair starts with
        // "?" and the rest with "&", so {a=1, b=2} can give "?a=1&b=2" or "?b=2&a=1". Keys and
        // values are cast to String.
        for (Map.Entry entry : (Set<Map.Entry>) jspForwardParams.entrySet())
        {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (paramIndex == 0)
            {
                forwardQuery.append("?" + key + "=" + value);
            }
            else
            {
                forwardQuery.append("&" + key + "=" + value);
            }
            paramIndex++;
        }
    }
    // The query's UTF-8 bytes are turned back into a String one byte per char through ISO8859-1.
    // Each non-ASCII character becomes its UTF-8 byte sequence; for example, "é" becomes the two
    // chars 0xC3 and 0xA9. ASCII text passes through unchanged.
    String forwardUrl = austin_ctx.getGUIContext().getJSPForwardURL() + new String(forwardQuery.toString().getBytes("UTF-8"), "ISO8859-1");
    austin_ctx.getGUIContext().setJSPForwardURL(null);
    // The buffered page output is discarded before forwarding, under the same buffer limit as the
    // login forward. The return skips the trailing blocks.
    _jspx_out.clear();
    pageContext.forward(forwardUrl);
    return;
}
            // These trailing line-break blocks are written only when no forward happened.
            writeText(response, _jspx_out, textBlock109, textBlock109Bytes);
            writeText(response, _jspx_out, textBlock110, textBlock110Bytes);
            writeText(response, _jspx_out, textBlock111, textBlock111Bytes);
        
    }
    catch( Throwable t ) {
        // pop down to the original jsp writer
        while( _jspx_out != null && _jspx_out != writer ) {
            // Any Throwable that escapes the page, including one from a forward, ends up here.
            // Nested body writers are popped until the original writer is current again, and then
            // the page context's handler processes the exception.
            _jspx_out = pageContext.popBody();
        }
          ((PageContextImpl)(Object)pageContext).handlePageException( t);
    }

}
    

}
