/*
 * Renders an administration page that lists the log files under the logs directory beneath
 * Const.TOP and lets the user open a chosen file in a popup showing its last lines or the whole
 * file. The single request method writes fixed HTML and JavaScript chunks, held as paired static
 * strings and byte arrays, through _writeText, and prints values from the session's AustinContext
 * between them: locale, menus, messages and timeout settings. Before the page body it makes sure a
 * context exists in the session, forwards to the login page when the security context is invalid,
 * and checks view privileges. A finally block releases database work, commits or rolls back the
 * performance log and unregisters the thread. Any forward URL then recorded on the GUI context is
 * followed.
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Servlet for the tail-log page; the stale-check interface lets the container ask whether this
 * page or any of its included fragments has changed.
 */
public final class __tail_log extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


    /**
     * Page identifier used throughout the request to look up the page URL, id, title, menu, flags
     * and access rights. It is static and not final, so every request and instance shares one
     * value.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_TAIL_LOG; static final String cvsHeader="$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/tail_log.jsp#1 $"; static final String cvsTagName="$Name$";

    /**
     * Returns true at the first of six resources, the page and its five included fragments, that
     * the servlet context's StaleChecker reports as stale; later checks are then skipped.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker scm = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
        Object theTimeoutIncludedResource = null;
        long resourceTimeoutDuration = 0L;
        
        if (scm.isResourceStale("/administration/tail_log.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }
    /**
     * Runs the same six checks in the same order as _isStale, but with a checker supplied by the
     * caller; an include added or removed must be changed in both lists.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker scm) {
        Object theTimeoutIncludedResource = null;
        long resourceTimeoutDuration = 0L;
        
        if (scm.isResourceStale("/administration/tail_log.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        if (scm.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }

    /**
     * Cleared by _getBytes when originalEncoding is unsupported; once false, every _writeText call
     * prints the String, because the byte arrays then hold null. Static initializers run in
     * textual order, so this field must stay declared before the first _getBytes call, or its
     * initializer would reset it to true after a failure.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Charset used to pre-encode every block; _hasEncodingChanged accepts the bytes only for
     * response charsets compatible with it.
     */
    private static final java.lang.String originalEncoding = "ISO8859_1";

    /**
     * Leading HTML comment that is sent as the first output of every response, before the context
     * or login checks run.
     */
    private static final java.lang.String block0 = "<!-- {COPYRIGHT-TOP} -\n" +
    "- Licensed Materials - Property of Examplesoft\n" +
    "- 5724-I68\n" +
    "-\n" +
    "- (C) Copyright Examplesoft 2000, 2006\n" +
    "-\n" +
    "- US Government Users Restricted Rights - Use, duplication, or\n" +
    "- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n" +
    "- {COPYRIGHT-END} -->\n" +
    "\n";
    /**
     * Encoded once at class load, like every blockNBytes field; it holds null if the charset is
     * missing, a case _writeText covers through encodedBytesOk.
     */
    private static final byte[] block0Bytes = _getBytes(block0);


    private static final java.lang.String block1 = "\n\n";
    private static final byte[] block1Bytes = _getBytes(block1);


    private static final java.lang.String block2 = "\n";
    private static final byte[] block2Bytes = _getBytes(block2);


    private static final java.lang.String block3 = "\n";
    private static final byte[] block3Bytes = _getBytes(block3);


    private static final java.lang.String block4 = "\n";
    private static final byte[] block4Bytes = _getBytes(block4);


    private static final java.lang.String block5 = "\n";
    private static final byte[] block5Bytes = _getBytes(block5);


    private static final java.lang.String block6 = "\n\n";
    private static final byte[] block6Bytes = _getBytes(block6);


    private static final java.lang.String block7 = "\n";
    private static final byte[] block7Bytes = _getBytes(block7);


    private static final java.lang.String block8 = "\n\n\n";
    private static final byte[] block8Bytes = _getBytes(block8);


    private static final java.lang.String block9 = "\n";
    private static final byte[] block9Bytes = _getBytes(block9);


    private static final java.lang.String block10 = "\n";
    private static final byte[] block10Bytes = _getBytes(block10);


    private static final java.lang.String block11 = "\n";
    private static final byte[] block11Bytes = _getBytes(block11);


    private static final java.lang.String block12 = "\n";
    private static final byte[] block12Bytes = _getBytes(block12);


    private static final java.lang.String block13 = "\n";
    private static final byte[] block13Bytes = _getBytes(block13);


    private static final java.lang.String block14 = "\n";
    private static final byte[] block14Bytes = _getBytes(block14);


    private static final java.lang.String block15 = "\n";
    private static final byte[] block15Bytes = _getBytes(block15);


    private static final java.lang.String block16 = "\n";
    private static final byte[] block16Bytes = _getBytes(block16);


    private static final java.lang.String block17 = "\n\n";
    private static final byte[] block17Bytes = _getBytes(block17);


    private static final java.lang.String block18 = "\n\n";
    private static final byte[] block18Bytes = _getBytes(block18);


    private static final java.lang.String block19 = "\n\n\n";
    private static final byte[] block19Bytes = _getBytes(block19);


    /**
     * Blocks 20 to 22 form an html start tag; block21 adds the right-to-left attribute and is
     * written only when the user's locale is in a bidi region.
     */
    private static final java.lang.String block20 = "\n<html ";
    private static final byte[] block20Bytes = _getBytes(block20);


    private static final java.lang.String block21 = " dir=\"RTL\" ";
    private static final byte[] block21Bytes = _getBytes(block21);


    private static final java.lang.String block22 = ">\n";
    private static final byte[] block22Bytes = _getBytes(block22);


    private static final java.lang.String block23 = "\n";
    private static final byte[] block23Bytes = _getBytes(block23);


    private static final java.lang.String block24 = "\n";
    private static final byte[] block24Bytes = _getBytes(block24);


    private static final java.lang.String block25 = "\n\n";
    private static final byte[] block25Bytes = _getBytes(block25);


    private static final java.lang.String block26 = "\n";
    private static final byte[] block26Bytes = _getBytes(block26);


    private static final java.lang.String block27 = "\n";
    private static final byte[] block27Bytes = _getBytes(block27);


    /**
     * Second HTML comment, written after the privilege check, at the start of the page proper.
     */
    private static final java.lang.String block28 = "<!-- \n" +
    "-- Examplesoft Confidential\n" +
    "-- OCO Source Materials\n" +
    "-- 5724-I68.\n" +
    "-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n" +
    "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" +
    "-- restricted by GSA ADP Schedule Contract with Examplesoft.\n" +
    "-->\n";
    private static final byte[] block28Bytes = _getBytes(block28);


    private static final java.lang.String block29 = "\n";
    private static final byte[] block29Bytes = _getBytes(block29);


    private static final java.lang.String block30 = "\n";
    private static final byte[] block30Bytes = _getBytes(block30);


    private static final java.lang.String block31 = "\n";
    private static final byte[] block31Bytes = _getBytes(block31);


    private static final java.lang.String block32 = "\n";
    private static final byte[] block32Bytes = _getBytes(block32);


    private static final java.lang.String block33 = "\n";
    private static final byte[] block33Bytes = _getBytes(block33);


    private static final java.lang.String block34 = "\n";
    private static final byte[] block34Bytes = _getBytes(block34);


    private static final java.lang.String block35 = "\n";
    private static final byte[] block35Bytes = _getBytes(block35);


    private static final java.lang.String block36 = "\n";
    private static final byte[] block36Bytes = _getBytes(block36);


    private static final java.lang.String block37 = "\n";
    private static final byte[] block37Bytes = _getBytes(block37);


    private static final java.lang.String block38 = "\n";
    private static final byte[] block38Bytes = _getBytes(block38);


    private static final java.lang.String block39 = "\n";
    private static final byte[] block39Bytes = _getBytes(block39);


    private static final java.lang.String block40 = "\n";
    private static final byte[] block40Bytes = _getBytes(block40);


    private static final java.lang.String block41 = "\n";
    private static final byte[] block41Bytes = _getBytes(block41);


    private static final java.lang.String block42 = "\n";
    private static final byte[] block42Bytes = _getBytes(block42);


    /**
     * Pulls in the shared tools script before the popup helper below is defined.
     */
    private static final java.lang.String block43 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block43Bytes = _getBytes(block43);


    private static final java.lang.String block44 = "\n";
    private static final byte[] block44Bytes = _getBytes(block44);


    private static final java.lang.String block45 = "\n";
    private static final byte[] block45Bytes = _getBytes(block45);



    /**
     * Opens the script whose show() function builds a one-cell popup table. The td tag is left
     * unclosed so that the optional font style in sPopupFont can be printed between this block and
     * block47.
     */
    private static final java.lang.String block46 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n" +
        "var pagectx = new Object();\n" +
        "var oPopup = window.createPopup();\n" +
        "\n" +
        "function show(obj)\n" +
        "{   \n" +
        "    \n" +
        "    var display='<table><tr><td nowrap "; 
    
    private static final byte[] block46Bytes = _getBytes(block46);


    /**
     * Completes the td tag. The function first shows the popup at zero size to read the text's
     * scrollWidth, then hides it and shows it again with that width, 25 pixels high, at the mouse
     * offset. An unselected list (index -1) gets an empty cell.
     */
    private static final java.lang.String block47 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
    "\n" +
    "    var selectedIndex = obj.selectedIndex;\n" +
    "\n" +
    "    // If nothing is selected the index will be -1\n" +
    "    // which we don't want to attempt to retrieve the text for...\n" +
    "    if (selectedIndex >= 0)\n" +
    "    {\n" +
    "        display+=obj.options[obj.selectedIndex].text;\n" +
    "    }\n" +
    "\n" +
    "    display+='</td></tr></table>';\n" +
    "    oPopup.document.body.innerHTML =display; \n" +
    "    var popupBody = oPopup.document.body; \n" +
    "    // The following popup object is used only to detect what height the\n" +
    "    // displayed popup object should be using the scrollHeight property.\n" +
    "    // This is important because the size of the popup object varies\n" +
    "    // depending on the length of the definition text. This first\n" +
    "    // popup object is not seen by the user.\n" +
    "    oPopup.show(0, 0, 0, 25); \n" +
    "    var realWidth= popupBody.scrollWidth;\n" +
    "    // Hides the dimension detector popup object.\n" +
    "    oPopup.hide(); \n" +
    "    \n" +
    "    var lefter2 = event.offsetY+0;\n" +
    "    var topper2 = event.offsetX+0; \n" +
    "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
    "}\n" +
    "</script>\n" +
    "\n" +
    "<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte[] block47Bytes = _getBytes(block47);


    /**
     * Blocks 48 to 50 open a second html tag, again with the optional right-to-left attribute,
     * then open head and title; the page title is printed right after block50.
     */
    private static final java.lang.String block48 = "\n\n<html ";
    private static final byte[] block48Bytes = _getBytes(block48);


    private static final java.lang.String block49 = " dir=\"RTL\" ";
    private static final byte[] block49Bytes = _getBytes(block49);


    private static final java.lang.String block50 = ">\n<head>\n<title>";
    private static final byte[] block50Bytes = _getBytes(block50);


    /**
     * Closes the title, links the help and tab stylesheets, and leaves the meta charset value open
     * for Const.CHARSET_VALUE.
     */
    private static final java.lang.String block51 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block51Bytes = _getBytes(block51);


    private static final java.lang.String block52 = "\">\n\n";
    private static final byte[] block52Bytes = _getBytes(block52);


    private static final java.lang.String block53 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block53Bytes = _getBytes(block53);


    /**
     * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms each.
     */
    private static final java.lang.String block54 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\n" +
    "function nyi() { alert('not yet implemented');}\n" +
    "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
    "//Menu.prototype.mouseHoverDisabled = true;\n" +
    "Menu.prototype.showTimeout = 250;\n" +
    "Menu.prototype.closeTimeout = 250;\n" +
    "</script>\n\n\n";
    private static final byte[] block54Bytes = _getBytes(block54);


    private static final java.lang.String block55 = "\n\n";
    private static final byte[] block55Bytes = _getBytes(block55);


    private static final java.lang.String block56 = "\n\n";
    private static final byte[] block56Bytes = _getBytes(block56);


    private static final java.lang.String block57 = "\n\n";
    private static final byte[] block57Bytes = _getBytes(block57);


    /**
     * Start of the session-timeout script. It is split at every threshold and message, and
     * _jspService prints those values between blocks 58 and 68. resetTrigoSessionIE4 compares the
     * time since the last post with the printed threshold. When the threshold is reached it asks
     * the user to confirm, submits a form to blank.jsp to keep the session, and re-arms itself;
     * otherwise it re-arms for the time remaining.
     */
    private static final java.lang.String block58 = "\n<script language=\"JavaScript\">\n\n\n" +
    "    setLastPostTime();\n" +
    "    function resetTrigoSessionIE4()\n" +
    "    {\n" +
    "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
    "        if (timeSinceLastPost >= ";
    private static final byte[] block58Bytes = _getBytes(block58);


    private static final java.lang.String block59 = ")\n" +
    "        {\n" +
    "            if (window.confirm(\"";
    private static final byte[] block59Bytes = _getBytes(block59);


    private static final java.lang.String block60 = "\"))\n" +
    "            {\n" +
    "                var f = document.reset_session_form;\n" +
    "                f.submit();\n" +
    "                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block60Bytes = _getBytes(block60);


    private static final java.lang.String block61 = ");\n" +
    "            }\n" +
    "        }\n" +
    "        else\n" +
    "        {\n" +
    "            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block61Bytes = _getBytes(block61);


    /**
     * Begins with a minus sign, so the threshold printed just before it becomes the expression
     * threshold-timeSinceLastPost, the delay until the warning is due.
     */
    private static final java.lang.String block62 = "-timeSinceLastPost);\n" +
    "        }\n" +
    "    }\n" +
    "\n" +
    "    function resetTrigoSessionPopup(a) {\n" +
    "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
    "        if (timeSinceLastPost >= ";
    private static final byte[] block62Bytes = _getBytes(block62);


    /**
     * Popup variant of the warning: it opens a 100 by 100 window centred on the screen and writes
     * into it a form and a script that asks for confirmation, submits the form, and re-arms the
     * opener's timer through opener.setTimeout.
     */
    private static final java.lang.String block63 = ")\n" +
    "        {\n" +
    "            h = 100;\n" +
    "            w = 100;\n" +
    "            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n" +
    "            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n" +
    "            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n" +
    "\n" +
    "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n" +
    "            reset_session_window.document.writeln('<html><body>');\n" +
    "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n" +
    "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n" +
    "            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block63Bytes = _getBytes(block63);


    private static final java.lang.String block64 = "\"))');\n" +
    "            reset_session_window.document.writeln('    {');\n" +
    "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
    "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block64Bytes = _getBytes(block64);


    private static final java.lang.String block65 = ");');\n" +
    "            reset_session_window.document.writeln('    }');\n" +
    "            reset_session_window.document.writeln('<\\/script>');\n" +
    "            reset_session_window.document.writeln('</body></html>');\n" +
    "            reset_session_window.close();\n" +
    "        }\n" +
    "        else\n" +
    "        {\n" +
    "            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block65Bytes = _getBytes(block65);


    /**
     * Same minus-sign trick as block62. It then picks the path: when the script variable IE4 is
     * true, a hidden zero-size iframe becomes the target of the reset form and the IE4 timer is
     * started; otherwise block67 starts the popup timer.
     */
    private static final java.lang.String block66 = "-timeSinceLastPost);\n" +
    "        }\n" +
    "    }\n" +
    "\n" +
    "    if (IE4)\n" +
    "    {\n" +
    "        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n" +
    "        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n" +
    "        document.writeln(\" action='/blank.jsp'></form>\");\n" +
    "        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block66Bytes = _getBytes(block66);


    private static final java.lang.String block67 = ");\n" +
    "    }\n" +
    "    else\n" +
    "    {\n" +
    "        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block67Bytes = _getBytes(block67);


    private static final java.lang.String block68 = ");\n" +
    "    }\n" +
    "</script>\n" +
    "\n" +
    "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" +
    "\n";
    private static final byte[] block68Bytes = _getBytes(block68);


    /**
     * Loads the dock bar script, sizes the cool buttons, closes head, and opens a margin-free body
     * that calls doInitialStuff on load.
     */
    private static final java.lang.String block69 = "\n" +
    "\n" +
    "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" +
    "\n" +
    "<style type=\"text/css\">\n" +
    ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" +
    "</style>\n" +
    "\n" +
    "</head>\n" +
    "\n" +
    "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block69Bytes = _getBytes(block69);


    /**
     * Opens the content div and declares the bookmark variables as empty strings; they are filled
     * only when the page is addable or bookmarkable.
     */
    private static final java.lang.String block70 = "\n" +
    "\n" +
    "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n" +
    "\n" +
    "<script language='JavaScript'>\n" +
    "\n" +
    "var page_bookmark_mylinks_extra = '';\n" +
    "var page_bookmark_mylinks_title = '';\n" +
    "var page_bookmark_mylinks_submenu_id = '';\n" +
    "var page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block70Bytes = _getBytes(block70);


    /**
     * Blocks 71 to 74 set the submenu id and, if the frame chain top.frames[0].frames[0].frames[0]
     * exists and has a LastVisitedModule instance, call addLink with the numeric page id and the
     * escaped title link.
     */
    private static final java.lang.String block71 = "\n" +
    "   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block71Bytes = _getBytes(block71);


    private static final java.lang.String block72 = "';\n" +
    "   var trigoframe = top.frames[0];\n" +
    "    if (trigoframe != null)\n" +
    "    {\n" +
    "        var contentframe = trigoframe.frames[0];\n" +
    "        if (contentframe != null)\n" +
    "        {\n" +
    "           var leftfrm = contentframe.frames[0];\n" +
    "           if (leftfrm != null\n" +
    "               && leftfrm.LastVisitedModule != null\n" +
    "               && leftfrm.LastVisitedModule.instance != null)\n" +
    "           {\n" +
    "               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block72Bytes = _getBytes(block72);


    private static final java.lang.String block73 = "', '";
    private static final byte[] block73Bytes = _getBytes(block73);


    private static final java.lang.String block74 = "');\n" +
    "           }\n" +
    "        }\n" +
    "    }\n";
    private static final byte[] block74Bytes = _getBytes(block74);


    /**
     * Blocks 75 and 76 place the breadcrumb HTML into the parent window's path_of_active_page
     * element. The breadcrumb uses only single-quoted attributes, which lets it sit inside this
     * double-quoted JavaScript string.
     */
    private static final java.lang.String block75 = "\n" +
    "\n" +
    "if (window.parent)\n" +
    "{\n" +
    "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
    "    {\n" +
    "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block75Bytes = _getBytes(block75);


    private static final java.lang.String block76 = "\";\n" +
    "    }\n" +
    "}\n" +
    "\n" +
    "</script>\n" +
    "\n";
    private static final byte[] block76Bytes = _getBytes(block76);


    /**
     * Blocks 77 to 81 define the rendering messages and the isBidiUser and ignoreLengthCheck
     * flags; each placeholder between them receives an escaped message or the literal true or
     * false.
     */
    private static final java.lang.String block77 = "\n\n" +
    "<script>\n" +
    "function smartrenderer()\n" +
    "{\n" +
    "  this.SYNC_FAIL_JS = \"";
    private static final byte[] block77Bytes = _getBytes(block77);


    private static final java.lang.String block78 = "\";\n" +
    "  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block78Bytes = _getBytes(block78);


    private static final java.lang.String block79 = "\";\n" +
    "  return this;\n" +
    "}\n" +
    "\n" +
    "var  SMARTRENDERER = smartrenderer();\n" +
    "\n" +
    "//to indicate if current user is in bidi region. \n" +
    "var isBidiUser = ";
    private static final byte[] block79Bytes = _getBytes(block79);


    private static final java.lang.String block80 = ";\n" +
    "\n" +
    "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
    "//input more chars and then convert them to the final string.\n" +
    "var ignoreLengthCheck = ";
    private static final byte[] block80Bytes = _getBytes(block80);


    private static final java.lang.String block81 = ";\n" +
    "\n" +
    "</script>\n";
    private static final byte[] block81Bytes = _getBytes(block81);


    private static final java.lang.String block82 = "\n\n";
    private static final byte[] block82Bytes = _getBytes(block82);


    /**
     * openTailWin opens the tail window only when none is open or the earlier one was closed, so
     * repeated clicks reuse one window. The URL of the proc-tail page is printed between this
     * block and block84.
     */
    private static final java.lang.String block83 = "\n" +
    "\n" +
    "<script language=\"JavaScript\">\n" +
    "var win_tail_log = null;\n" +
    "\n" +
    "function openTailWin() {\n" +
    "    if (win_tail_log == null || win_tail_log.closed)\n" +
    "    {\n" +
    "        var f = document.tailLog;\n" +
    "        win_tail_log = window.open(\"";
    private static final byte[] block83Bytes = _getBytes(block83);


    /**
     * Adds the query string from the selected filename radio, the num_lines field and the
     * entire_file checkbox state. The block ends inside the form's action attribute, which
     * receives the same proc-tail URL.
     */
    private static final java.lang.String block84 = "?filename=\" + get_selected_radio(f.filename).value + \"&num_lines=\" + f.num_lines.value + \"&entire_file=\" + f.entire_file.checked, \"\", \"width=800,height=400,resizable=yes,scrollbars=yes\");\n" +
    "        win_tail_log.focus();\n" +
    "    }\n" +
    "}\n" +
    "\n" +
    "function closeWin() {\n" +
    "    if (win_tail_log != null && !win_tail_log.closed)\n" +
    "        win_tail_log.close();\n" +
    "}\n" +
    "\n" +
    "</script>\n" +
    "<form method=\"post\"  name=\"tailLog\" action=\"";
    private static final byte[] block84Bytes = _getBytes(block84);


    private static final java.lang.String block85 = "\" onsubmit='return true'>\n" +
    "<b><font size=3>";
    private static final byte[] block85Bytes = _getBytes(block85);


    /**
     * Opens the table that the directory-listing code fills with one header row per directory and
     * one row per file.
     */
    private static final java.lang.String block86 = "</font></b>\n" +
    "<br><br>\n" +
    "<table width=\"100%\" border=0 cellspacing=0 cellpadding=0>\n" +
    "\n";
    private static final byte[] block86Bytes = _getBytes(block86);


    private static final java.lang.String block87 = "\n" +
    "\n" +
    "</table>\n" +
    "\n" +
    "\n" +
    "<table border=0 cellspacing=0 cellpadding=0><tr>\n" +
    "<td nowrap>";
    private static final byte[] block87Bytes = _getBytes(block87);


    private static final java.lang.String block88 = "</td>\n" +
    "<td><input type=\"checkbox\" name=\"entire_file\"></td>\n" +
    "<td nowrap>";
    private static final byte[] block88Bytes = _getBytes(block88);


    /**
     * Default line count is 500. The trailing cell receives the submit button.
     */
    private static final java.lang.String block89 = "</td>\n" +
    "<td><input name=\"num_lines\" size=\"10\" value=\"500\"></td>\n" +
    "<td>";
    private static final byte[] block89Bytes = _getBytes(block89);


    private static final java.lang.String block90 = "\n" +
    "</td>\n" +
    "</tr>\n" +
    "</form>\n" +
    "</table>\n" +
    "\n";
    private static final byte[] block90Bytes = _getBytes(block90);


    private static final java.lang.String block91 = "\n\n";
    private static final byte[] block91Bytes = _getBytes(block91);


    private static final java.lang.String block92 = "\n";
    private static final byte[] block92Bytes = _getBytes(block92);


    private static final java.lang.String block93 = "\n";
    private static final byte[] block93Bytes = _getBytes(block93);


    private static final java.lang.String block94 = "\n";
    private static final byte[] block94Bytes = _getBytes(block94);


    /**
     * Footer marker, written only in the valid-page branch.
     */
    private static final java.lang.String block95 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block95Bytes = _getBytes(block95);


    /**
     * Opens the footer script that measures client time from initialTime, which the popup script
     * blocks set when the page starts to load; the server time is appended next.
     */
    private static final java.lang.String block96 = "\n\n<script>\n" +
    "if (null != initialTime)\n" +
    "{\n" +
    "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
    "}\n";
    private static final byte[] block96Bytes = _getBytes(block96);


    private static final java.lang.String block97 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block97Bytes = _getBytes(block97);


    /**
     * Closes body and html; the blocks written after this one are newlines only.
     */
    private static final java.lang.String block98 = "\n\n</body>\n</html>\n";
    private static final byte[] block98Bytes = _getBytes(block98);


    private static final java.lang.String block99 = "\n";
    private static final byte[] block99Bytes = _getBytes(block99);


    private static final java.lang.String block100 = "\n";
    private static final byte[] block100Bytes = _getBytes(block100);


    private static final java.lang.String block101 = "\n";
    private static final byte[] block101Bytes = _getBytes(block101);


    private static final java.lang.String block102 = "\n";
    private static final byte[] block102Bytes = _getBytes(block102);


    private static final java.lang.String block103 = "\n";
    private static final byte[] block103Bytes = _getBytes(block103);


    private static final java.lang.String block104 = "\n";
    private static final byte[] block104Bytes = _getBytes(block104);


    private static final java.lang.String block105 = "\n";
    private static final byte[] block105Bytes = _getBytes(block105);


    private static final java.lang.String block106 = "\n";
    private static final byte[] block106Bytes = _getBytes(block106);


    private static final java.lang.String block107 = "\n";
    private static final byte[] block107Bytes = _getBytes(block107);


    private static final java.lang.String block108 = "\n";
    private static final byte[] block108Bytes = _getBytes(block108);


    private static final java.lang.String block109 = "\n";
    private static final byte[] block109Bytes = _getBytes(block109);


    private static final java.lang.String block110 = "\n\n";
    private static final byte[] block110Bytes = _getBytes(block110);


    private static final java.lang.String block111 = "\n";
    private static final byte[] block111Bytes = _getBytes(block111);


    private static final java.lang.String block112 = "\n";
    private static final byte[] block112Bytes = _getBytes(block112);


    private static final java.lang.String block113 = "\n";
    private static final byte[] block113Bytes = _getBytes(block113);


    private static final java.lang.String block114 = "\n";
    private static final byte[] block114Bytes = _getBytes(block114);

    /**
     * Writes a static block either as its pre-encoded bytes, which needs out to be the container's
     * ByteWriter, or as characters. Characters are used when encoding failed at class load or when
     * the response charset is not one the ISO-8859-1 bytes fit. Bytes encoded this way would be
     * wrong under a multi-byte charset such as UTF-8, so the check runs on every call.
     */
    private static void _writeText(javax.servlet.ServletResponse response,javax.servlet.jsp.JspWriter out, java.lang.String s, byte[] bytes) throws java.io.IOException {
        if(encodedBytesOk && !_hasEncodingChanged(response))
            ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, s);
        else
            out.print(s);
        }

    /**
     * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name, including
     * null from getCharacterEncoding, counts as changed; for example, a UTF-8 response returns
     * true, so every block is printed as a string.
     */
    private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response)
        {
        String cs = response.getCharacterEncoding();
        if("ISO-8859-1".equals(cs) || "Cp1252".equals(cs) || "ISO8859_1".equals(cs) || "ASCII".equals(cs))
            return false;
        if("ISO8859_1".equals(cs))
            return false;
        return true;
        }

    /**
     * Encodes s with originalEncoding. On UnsupportedEncodingException it returns null and clears
     * encodedBytesOk, so the bytes path is never taken.
     */
    private static byte[] _getBytes(String s)
        {
        byte[] abyte0;
        try
            {
            abyte0 = s.getBytes(originalEncoding);
            }
            catch(java.io.UnsupportedEncodingException unsupportedencodingexception)
            {
            encodedBytesOk = false;
            abyte0 = null;
            }
        return abyte0;
        }
    
    
    /**
     * Handles each request in phases: context setup and login check, privilege and activity
     * logging, head and timeout script, breadcrumb, log listing form, footer, cleanup, and finally
     * an optional forward. Any throwable that escapes the inner handlers goes to the page
     * exception handler.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
    {
    	getServletConfig().getServletContext();
    	Object theTimeoutIncludedResource = null;
    	__tail_log thisPage = this;
    	
		// Page context with a session, an 8192-character buffer and auto-flush. The buffer is what
		// lets out.clear() discard the output written so far before a forward, which works only
		// while nothing has been flushed.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
		// Keeps the first writer so that the outer catch can pop any nested body writers back to
		// it before handing on the exception.
		final JspWriter _out_ = out;
	
		// Creates a session if none exists, since the context is stored in it.
		HttpSession session = request.getSession(true);
            	
        try {
    	_writeText(response, out , block0, block0Bytes );
    	_writeText(response, out , block1, block1Bytes );
    	_writeText(response, out , block2, block2Bytes );
    	_writeText(response, out , block3, block3Bytes );
    	_writeText(response, out , block4, block4Bytes );
    	_writeText(response, out , block5, block5Bytes );
    	_writeText(response, out , block6, block6Bytes );
    	_writeText(response, out , block7, block7Bytes );
    	_writeText(response, out , block8, block8Bytes );
    	_writeText(response, out , block9, block9Bytes );
    	 
    
    // Never changed in this method; it gates the profile link written during cleanup.
    boolean showPerfPopup = true;
    
    // The context lives in the session under "ctx". If it is missing, it is created under the
    // session lock, with a second lookup, so two concurrent first requests for one session do not
    // store two different contexts.
    AustinContext austinContext = (AustinContext) session.getAttribute("ctx");
    if (austinContext == null){
        synchronized (session) {
        	austinContext = (AustinContext) session.getAttribute("ctx");
        	if (austinContext == null) {
        		austinContext  = new AustinContext();
        		session.setAttribute("ctx", austinContext);
        	}
        }
    }
    	 
    	_writeText(response, out , block10, block10Bytes );
    	_writeText(response, out , block11, block11Bytes );
    	_writeText(response, out , block12, block12Bytes );
    	_writeText(response, out , block13, block13Bytes );
    	_writeText(response, out , block14, block14Bytes );
    	_writeText(response, out , block15, block15Bytes );
    	_writeText(response, out , block16, block16Bytes );
    	_writeText(response, out , block17, block17Bytes );
    	// Sets the HTML response headers. Only short blocks have been buffered so far, so the
    	// response is not yet committed and headers can still change.
    	HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    	_writeText(response, out , block18, block18Bytes );
    	_writeText(response, out , block19, block19Bytes );
    	_writeText(response, out , block20, block20Bytes );
    	if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())){
    	_writeText(response, out , block21, block21Bytes );
    	}
    	_writeText(response, out , block22, block22Bytes );
    	 
    	// All later parameter reads go through this wrapper rather than the raw request.
    	HttpServletRequest req = new FuzaoRequest(request);
    
    // A non-null value means a login form posted here, so the context is filled from the request
    // before the validity test below.
    String trigo_login = StringUtils.checkString(req.getParameter("trigo_login"), null);
    if (null != trigo_login) // user has logged in conventionally, we need to propagate data to context
    {
        austinContext.initializeContextFromRequest(req);
    }
    
    // An invalid security context sends the request to the login page, recording where to return
    // afterwards. The return URL is kept only for the secure-invoker page or when trigo_login was
    // sent; otherwise null is stored. For example, a login post that still fails validation
    // records the request URI, a question mark and the query string.
    if (!austinContext.getSecurityContext().isValid()) {
            String jspUrl = 
                subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER
                    || trigo_login != null
                ? req.getRequestURI() + "?" + req.getQueryString()
            : null;
            
            austinContext.getGUIContext().setJSPForwardURL(jspUrl);
            	_writeText(response, out , block23, block23Bytes );
    	// Discards the buffered blocks so that the forward starts from an empty response.
    	out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext,
                    com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // Leaves before the inner try, so no thread registration or performance entry has
                // to be undone.
                return;
        }
    
    
    // From here on, a failure is turned into an error redirect by the catch, and the finally
    // releases database work, closes the performance entries and undoes the thread registration
    // made on the next line.
    try {
        
    FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
    
    // The log is reset and the outer "Page::" entry is begun; the finally ends it with the same
    // label, and the Header and Body entries nest inside it.
    austinContext.getPerfLog().reset();
    austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));
    
    // True only when the user lacks the view action for this page, whose id is the page id plus
    // "__view" (page id "X" gives "X__view"), and the page is none of the exempt pages listed.
    boolean noPrivileges = subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE
    && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
    && !austinContext.getSecurityContext().hasAccess(
        ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view"))
    && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
    && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER
    && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
    && subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
    ;
    
    // Ends true only when the page is flagged for the austin context and the current context is
    // not austin; every other combination sets it false.
    boolean austinPage = austinContext.getPageAustinOnlyFlag(subMenu);
    if (austinPage && !austinContext.isAustin()) {
        austinPage = true;
    } else {
        austinPage = false;
    }
    // Either condition marks the context invalid, and the body is then replaced by a warning.
    // indexOf returns 0 only when the page id starts with HELP_, so only those ids escape this.
    if (noPrivileges || austinPage) {
        // help pages stay viewable
        if (austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
            austinContext.setValid(false);
    }
    
    
    austinContext.getGUIContext().setCurrentSubMenu(subMenu);
    
    // Used as the logged company when the context is austin.
    int company_id = austinContext.getCompanyId();
    	
    	
    	_writeText(response, out , block25, block25Bytes );
    	_writeText(response, out , block26, block26Bytes );
    	_writeText(response, out , block27, block27Bytes );
    	_writeText(response, out , block28, block28Bytes );
    	_writeText(response, out , block29, block29Bytes );
    	_writeText(response, out , block30, block30Bytes );
    	_writeText(response, out , block31, block31Bytes );
    	_writeText(response, out , block32, block32Bytes );
    	_writeText(response, out , block33, block33Bytes );
    	_writeText(response, out , block34, block34Bytes );
    	_writeText(response, out , block35, block35Bytes );
    	_writeText(response, out , block36, block36Bytes );
    	_writeText(response, out , block37, block37Bytes );
    	_writeText(response, out , block38, block38Bytes );
    	_writeText(response, out , block39, block39Bytes );
    	_writeText(response, out , block40, block40Bytes );
    	_writeText(response, out , block41, block41Bytes );
    	_writeText(response, out , block42, block42Bytes );
    	_writeText(response, out , block43, block43Bytes );
    	_writeText(response, out , block44, block44Bytes );
    	_writeText(response, out , block45, block45Bytes );
    	
        // Empty by default. When the GB18030_enabled setting is "on", it holds a style attribute
        // with a font family, printed inside the popup's td tag.
        String sPopupFont = "";
        
        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
          sPopupFont = "style=\"font-family:\u5b8b\u4f53-18030\"";
      
    	_writeText(response, out , block46, block46Bytes );
out.print ( sPopupFont );
    	_writeText(response, out , block47, block47Bytes );

    // Its difference, read after stop() in the footer, is reported as server time and passed to
    // AustinPerformance for this page.
    AustinTimer initialTimer = new AustinTimer();
    
    // Skipped when the parameter is absent, empty or the text "null". Otherwise it is split on
    // underscores into language, country and variant, with missing parts left empty: "fr_CA" gives
    // fr, CA and an empty variant. StringTokenizer drops empty tokens, so "_US" puts US in the
    // language slot, and tokens past the third are ignored.
    String param_locale = req.getParameter("locale");
    if (null != param_locale && !param_locale.equals("") && !param_locale.equals("null")) {
        String lang = "";
        String cntry = "";
        String var = "";
        StringTokenizer _locale =
            new StringTokenizer(param_locale, "_");
        if (_locale.hasMoreTokens()) {
            lang = _locale.nextToken();
            if (_locale.hasMoreTokens()) {
                cntry = _locale.nextToken();
                if (_locale.hasMoreTokens()) {
                    var = _locale.nextToken();
                }
            }
        }
        // The new locale is stored in the session's locale context, so the messages later in this
        // response and on later pages use it.
        Locale new_locale = new Locale(lang, cntry, var);
        austinContext.getLocaleContext().setLocale(new_locale);
    }
    
    
    // log a user's usage of this page
    int loguseractivity = austinContext.getSecurityContext().getLogFlag();
    
    // Only bit 0 of the flag turns activity logging on: a flag of 3 (binary 11) masks to 1 and
    // logs, while 2 masks to 0 and does not.
    int logging_on = 0x00000001 & loguseractivity;
    if (1 == logging_on) {
        int u = austinContext.getSecurityContext().getUserId();
        
        // In the austin context the page's company id is logged; otherwise the company of the
        // security context is logged.
        int logCompanyId = 0;
        if (austinContext.isAustin())
            logCompanyId = company_id;
        else
            logCompanyId = austinContext.getSecurityContext().getCompanyId();
        
    	// One record per page view, holding user, company, page id and the current time.
    	GenSecLogUseractivityTable.insert(austinContext,
            new GenSecLogUseractivity(u, logCompanyId, subMenu, new Date()));
    }
    
    austinContext.getLocalContext().setPage(subMenu);
    
    // Header timing entry, ended once the breadcrumb and hidden fields are written.
    austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));
    
    // Builds the look before getLook is used for the stylesheet and paragraphs below.
    if (null != req.getParameter("display_look")) {
        austinContext.getGUIContext().buildLook(req.getParameter("display_look"));
    }
    
    	_writeText(response, out , block48, block48Bytes );
    	if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())){
    	_writeText(response, out , block49, block49Bytes );
    	}
    	_writeText(response, out , block50, block50Bytes );
    out.print ( Tools.displayTitle(austinContext, subMenu) );
    	_writeText(response, out , block51, block51Bytes );
    out.print ( Const.CHARSET_VALUE );
    	_writeText(response, out , block52, block52Bytes );

    	out.print ( UtilBean.getHeadFont() );
    	_writeText(response, out , block53, block53Bytes );
    	_writeText(response, out , block54, block54Bytes );
    	_writeText(response, out , block55, block55Bytes );

	// Stylesheet of the current look, which reflects any display_look set on this request.
	out.print(austinContext.getGUIContext().getLook().getStyleSheet());

    	_writeText(response, out , block56, block56Bytes );
    	out.print ( UtilBean.getAppFont(austinContext) );
    	_writeText(response, out , block57, block57Bytes );
     
    //timeout javascript
    int maxInactiveInterval =
        StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30*60);
    // One sixth of the inactivity limit is the warning lead time. With the fallback of 1800
    // seconds, that is 300 seconds. The warning then fires (1800-300)*1000 = 1,500,000 ms after
    // the last post, and the message shows 300/60 = 5 minutes. Integer division truncates: 1000
    // seconds gives 166, which is shown as 2.
    int secondsLeftToShowWarningBox = maxInactiveInterval/6;
    			
    	_writeText(response, out , block58, block58Bytes );
    // The same threshold in milliseconds is printed at each numeric placeholder of the timeout
    // script, both as the comparison value and as the timer delay.
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block59, block59Bytes );
    // Warning text with the lead time in whole minutes; the popup variant below repeats it.
    out.print ( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(secondsLeftToShowWarningBox/60)+""}) );
    	_writeText(response, out , block60, block60Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block61, block61Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block62, block62Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block63, block63Bytes );
    out.print ( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(secondsLeftToShowWarningBox/60)+""}) );
    	_writeText(response, out , block64, block64Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block65, block65Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block66, block66Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block67, block67Bytes );
    out.print ( (maxInactiveInterval-secondsLeftToShowWarningBox) * 1000 );
    	_writeText(response, out , block68, block68Bytes );
    	out.print ( UtilBean.getToolbarPos(austinContext) );
    	_writeText(response, out , block69, block69Bytes );
     
     /** buffers holding the page path */ 
     StringBuffer topMenuSB = new StringBuffer();
     // The breadcrumb is built from right to left: parentSB starts with the current page and each
     // ancestor is put in front of it.
     StringBuffer parentSB  = new StringBuffer();
     
     /** retrieve menu from context for display */
     TopMenu2 topMenu = austinContext.getMenu(subMenu);
     
     /** retrieve color scheme information for display */
     IColorScheme cs = austinContext.getGUIContext().getColorScheme(topMenu.getColorSchemeName());
     
     /** append header table to topMenuSB */
     topMenuSB.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
     
     /** append full path to parentSB, html formatting included */
     parentSB.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
     // The current page's cell has no link and takes the full width, so the ancestor cells stay
     // compact at the left.
     parentSB.append("<b><font color='#111111'>");
     parentSB.append(topMenu.getMainPageName(austinContext));
     parentSB.append("</font></b></td>");
     
    
     /** for each menu item until you reach the top in the page hierarchy */
     while ( topMenu.getParentMenu() != null )
     {
        /** retrieve parent menu */
         topMenu = topMenu.getParentMenu();
         
         /** plain name for the top menu, main page name otherwise */
         String parentMenuName;
         // The topmost ancestor, which has no parent, shows its plain name; the others show their
         // main page name. With root R, parent P and current page C, the first pass gives [P
         // link][sep][C] and the second gives [R][sep][P link][sep][C].
         if (null == topMenu.getParentMenu())
           parentMenuName = topMenu.getName();
         else
           parentMenuName = topMenu.getMainPageName(austinContext);
         
         /** create temporary buffer to hold current parents name, html formatting included */
         StringBuffer temp = parentSB;
         
         /** reset parentSB to append to topMenu later */
         parentSB = new StringBuffer();
         
         /** append child entry to parentSB starting at end of page path */
         parentSB.append("<td valign='middle' nowrap style='font-size:7pt'>");
         parentSB.append("<a target=rightframe href='");
         // Each ancestor links to its main page in the right frame.
         parentSB.append(austinContext.getPageURL(topMenu.getMainPageId()));
         parentSB.append("'>");
         parentSB.append("<b><font color='#111111'>");
         parentSB.append(parentMenuName);
         parentSB.append("</font></b>");
         parentSB.append("</a>");
         parentSB.append("</td>");
         parentSB.append("<td valign='middle'>" + cs.getSeparatorImgTag(austinContext) + "</td>");
         // Appending the earlier buffer after the new cell is what keeps ancestors to the left of
         // their descendants.
         parentSB.append(temp);
 
     } // end while
     
     /** finalize topMenuSB to include completely structured menu */
     topMenuSB.append(parentSB);
     // The table holds a single row that now reads from the root down to the current page.
     topMenuSB.append("</tr></table>");
     	_writeText(response, out , block70, block70Bytes );
     
    // Bookmark data is only written for pages flagged as addable or bookmarkable; otherwise the
    // variables keep their empty values.
    if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
     {
      // Link markup for the left frame's list. It is escaped for JavaScript when printed, because
      // it sits inside a single-quoted script string.
      String tmpMLTitle = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">" + 
      								  "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + austinContext.getPageTitle(subMenu) + "</td>" +
      								  "</a>";
      	_writeText(response, out , block71, block71Bytes );
    out.print (austinContext.getPageId(subMenu) );
    	_writeText(response, out , block72, block72Bytes );
    out.print (subMenu );
    	_writeText(response, out , block73, block73Bytes );
    out.print (StringUtils.escapeForJS(tmpMLTitle) );
    	_writeText(response, out , block74, block74Bytes );
    } // if
    	_writeText(response, out , block75, block75Bytes );
    out.print (topMenuSB.toString());
    	_writeText(response, out , block76, block76Bytes );
    
    // Hidden fields carrying the numeric page id and the page id string.
    out.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println( "<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");
    
    austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
    austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
    
    // An invalid context gets a warning paragraph instead of the page body. The flag is then set
    // back to true, because the context lives in the session and would otherwise carry over to the
    // next page.
    if (!austinContext.isValid()) {
        out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu,
                    austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                    -1));
        out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(austinContext.getGUIContext().getLook().endParagraph());
        austinContext.setValid(true);
    } else {
    	 
    
     /** Add string constants for rendering framework for this page. */
    	_writeText(response, out , block77, block77Bytes );
    out.print (StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
    	_writeText(response, out , block78, block78Bytes );
    out.print (StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
    	_writeText(response, out , block79, block79Bytes );
    out.print ( LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())?"true":"false" );
    	_writeText(response, out , block80, block80Bytes );
    // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
    out.print ( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" );
    	_writeText(response, out , block81, block81Bytes );
     
    // The trailing slash matters, because subdirectory paths below are formed by plain
    // concatenation: a TOP of /opt/app and a subdirectory x give /opt/app/logs/x.
    String useful_dir = Const.TOP + "/logs/";
    // Collects the error texts from the listing steps; they are shown in italics after the form.
    String message = "";
    
    // display the logs
    File useful_dir_file = new File(useful_dir);
    Date s;
    s = new Date(0);
    	_writeText(response, out , block82, block82Bytes );
    	_writeText(response, out , block83, block83Bytes );
    // The proc-tail URL is printed twice: first into window.open, then as the form's action.
    out.print ( Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_PROC_TAIL) );
    	_writeText(response, out , block84, block84Bytes );
    out.print ( Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_PROC_TAIL) );
    	_writeText(response, out , block85, block85Bytes );
    out.print ( austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_LOG_DIRECTORY_LISTING).toString() );
    	_writeText(response, out , block86, block86Bytes );
     
    try {
        File files[];
        ArrayList subdirs = new ArrayList();
    
        // Orders files by their path strings, so the entries of one directory sort by name with
        // case-sensitive String ordering; for example, Z.log comes before a.log.
        Comparator filecompare = new Comparator() { 
                public int compare(Object o1, Object o2) {
                    return o1.toString().compareTo(o2.toString());}
                public boolean equals(Object obj) {
                    return obj.toString() == this.toString();
                }
            };
    
        // Maps a directory path string to the names of its files, in sorted order. The logs
        // directory's key is its File string, and each subdirectory's key is its own File path.
        Map fileMap = new HashMap();
        int x;
    
        /** Check the files first **/
        try {
            // listFiles returns null when the directory is missing or unreadable. Arrays.sort then
            // throws NullPointerException, which the catch below turns into the could-not-retrieve
            // message.
            files = useful_dir_file.listFiles();
            Arrays.sort(files, filecompare);
            for (x = 0; x < files.length; x++) {
                // Regular files go into the map; every other entry is kept as a subdirectory name
                // and scanned in the next step.
                if (files[x].isFile()) {
                    String fileName = files[x].getName();
                    ArrayList fileList = 
                        (ArrayList) fileMap.get(useful_dir_file.toString());
                    if (null==fileList) fileList = new ArrayList();
                    if (!fileList.contains(fileName)) {
                        fileList.add(fileName);
                    }
                    fileMap.put(useful_dir_file.toString(), fileList);
                } else {
                    subdirs.add(files[x].getName());
                }
            }
        } catch (Exception e) {
            message += 
                austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_COULD_NOT_RETRIEVE_LOG_INFO).toString();
        }
        
        // Only one level of subdirectories is scanned, and their own subdirectories are ignored.
        // The try wraps the whole loop, so a failure in one directory stops the rest and always
        // adds the db-pool message, whichever directory failed.
        try {
            /** Check the contents of subdirs **/
            for (x = 0; x < subdirs.size(); x++) {
                File dirFile = new File(useful_dir + subdirs.get(x));
                // endsWith tests the whole path, so any subdirectory whose name ends in db_pool is
                // left out.
                if (dirFile.toString().endsWith("db_pool"))
                    continue; // db_pool logs are skipped
                // A null listing here also throws and lands in the catch below.
                files = dirFile.listFiles();
                Arrays.sort(files, filecompare);
                for (int y = 0; y < files.length; y++) {
                    if (files[y].isFile()) {
                        String fileName = files[y].getName();
                        ArrayList fileList = 
                            (ArrayList) fileMap.get(dirFile.toString());
                        if (null==fileList) fileList = new ArrayList();
                        if (!fileList.contains(fileName)) {
                            fileList.add(fileName);
                        }
                        fileMap.put(dirFile.toString(), fileList);
                    }
                }
            }
        } catch (Exception e) {
            message += austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_COULD_NOT_RETRIEVE_DB_POOL_INFO).toString();
        }
        
        // A TreeSet sorts the keys as strings. The logs directory, for example /opt/app/logs, is a
        // prefix of every subdirectory path, so its files are listed first. A subdirectory without
        // files never gets a key and so gets no header row.
        Set dirs = new TreeSet(fileMap.keySet());
        Iterator itr = dirs.iterator();
        while (itr.hasNext()) {
            String dirName = (String) itr.next();
            if (null==dirName) continue;
            
            ArrayList fileList = (ArrayList) fileMap.get(dirName);
            if (null==fileList) continue;
            
            // The header row is written only if the key is still a directory when the page
            // renders.
            if (new File(dirName).isDirectory()) {
                out.println("<tr bgcolor='#d4d4d4'><td colspan='4'><b>" + dirName + "</b></td></tr>");
            }
            
            for (int y = 0; y < fileList.size(); y++) {
                String fileName = (String) fileList.get(y);
                // The file is resolved again from the directory and name, so a file deleted since
                // the listing fails isFile and is skipped.
                File logFile = new File(dirName, fileName);
                            
                if (logFile.isFile() ) {
                    // Last-modified time is formatted with the user's date format, with the
                    // boolean flag set to true.
                    Date d2 = new Date(logFile.lastModified());
                    String n_l_fn = austinContext.getDateContext().formatDateAsUserSpecified(d2, true);
                    // The row is built in steps, each string adding one cell to the one before:
                    // the name, the formatted date, the size in bytes with a localized unit, and
                    // the radio button.
                    String d2_date
                        = "<tr><td width='200'> " + logFile.getName() +
                          "</td>";
                    String d2_len
                        = d2_date + "<td width='180'> " + n_l_fn + "</td>";
                    String d2_size
                        = d2_len + "<td width='100'>&nbsp;&nbsp;&nbsp; " + logFile.length() + " " +
                        austinContext.getMessage(ResourceList.GENERAL_INFO_BYTES).toString() + "</td>";
                     // The radio value is the full path, joined with File.separator; openTailWin
                     // sends it as the filename. Every row carries the checked attribute, and a
                     // radio group keeps only one button selected.
                     String d2_display
                        = d2_size +
                        "<td>" + " <input name='filename' checked type='radio' value=" + "'" +
                        dirName + File.separator + fileName + "'" + "></td></tr>";
                    out.println(d2_display);
                }
            }
        }
    } catch (Exception e) {
        // Written inside the open table, and a localized message is also added to the text shown
        // after the form.
        out.println("Error rendering logs page; <br> Please view log files directly.");
        message += austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_ERROR_RETRIEVING_LOG_DATA).toString();
    }
    	_writeText(response, out , block87, block87Bytes );
    out.print ( austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_ENTIRE_LOG_FILE).toString() );
    	_writeText(response, out , block88, block88Bytes );
    out.print ( austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_NUMBER_OF_LINES).toString() );
    	_writeText(response, out , block89, block89Bytes );
    // The submit button's onClick opens the tail window and returns false, so the form itself is
    // never posted.
    out.print ( UtilBean.getSubmitButtonJS(austinContext, austinContext.getMap(ResourceList.COMMON_MAP_SUBMIT), austinContext.getMessage(ResourceList.ADMINISTRATION_INFO_VIEW_LOGS).toString(), "onClick='openTailWin(); return false'", true, null) );
    	_writeText(response, out , block90, block90Bytes );
     
    // The message line appears only when at least one listing step failed.
    if (!"".equals(message))
    {
      out.println("<br> <br> <i> " + message + "</i>");
    }
    	_writeText(response, out , block91, block91Bytes );
    	_writeText(response, out , block92, block92Bytes );
    	_writeText(response, out , block93, block93Bytes );
    	_writeText(response, out , block94, block94Bytes );
     
    	_writeText(response, out , block95, block95Bytes );
    	
    }
    
    // Ends the Body entry in both the warning and the normal branch, since it runs after the
    // if-else.
    austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));
    	_writeText(response, out , block96, block96Bytes );
    // Timer failures are only printed as a stack trace, so the footer, the bottom row and the
    // closing tags are still written.
    try {
        initialTimer.stop();
        // Appends the server time in milliseconds to sPerformance inside the script opened by
        // block96.
        out.println("sPerformance += \"[Server (ms): " + initialTimer.getDiff() + "]" + "\";");
        // Grab the current time obtained above and log it for this ID
        AustinPerformance.update(subMenu, initialTimer.getDiff());
    } catch (Throwable e) {
        e.printStackTrace();
    }
    
    	_writeText(response, out , block97, block97Bytes );
    	 
    
    // Bottom row from the current look, written after the footer script and before the closing
    // tags.
    out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
    	_writeText(response, out , block98, block98Bytes );
    	_writeText(response, out , block99, block99Bytes );
    	_writeText(response, out , block100, block100Bytes );
    	_writeText(response, out , block101, block101Bytes );
    	_writeText(response, out , block102, block102Bytes );
    	_writeText(response, out , block103, block103Bytes );
    	_writeText(response, out , block104, block104Bytes );
    	_writeText(response, out , block105, block105Bytes );
    	_writeText(response, out , block106, block106Bytes );
    	_writeText(response, out , block107, block107Bytes );
    	_writeText(response, out , block108, block108Bytes );
    	_writeText(response, out , block109, block109Bytes );
    	_writeText(response, out , block110, block110Bytes );
    	_writeText(response, out , block111, block111Bytes );
    	 
    } // try
    catch (Throwable t) {
        // Any failure after the login check lands here. By default the output is a script that
        // moves the top window to the static error page, with the user's stored locale, or an
        // empty string when none is set. The locale value is read from the security context's user
        // settings under the default instance.
        String useLocale = StringUtils.checkString(austinContext
                .getSecurityContext().getUserSettingValue(
                        UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        String tmp = "<script language=\"JavaScript\">\n"
            + "top.document.location.href = \""
            + Tools.getURL(austinContext,
                    ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="
            + useLocale + "\"\n" + "</script>\n";
        try {
            // Only failures that are not AustinException are logged, under the jsp.footer logger.
            if (!(t instanceof AustinException))
                Logger.getLogger("jsp.footer").error("Not an AustinException", t);
            // When exception_visible is "true" and the context is austin, the redirect script is
            // replaced by an error block showing the full stack trace.
            if ("true".equals(Configuration.getValue(
                    "exception_visible", (String) ""))
                    && austinContext.isAustin()) {
                CharArrayWriter caw = new CharArrayWriter(1000);
                PrintWriter pw = new PrintWriter(caw);
                t.printStackTrace(pw);
                tmp = UtilBean.showError(austinContext, caw.toString());
                pw.close();
            }
        } catch (Throwable t2) {

        } finally {
            // Runs even if building the error output failed, so either the redirect script or the
            // stack trace is always written.
            out.println(tmp);
        }
    } finally {
        // Cleanup order: release database work, end the outer Page entry, switch to a transaction,
        // dump the performance log to get a profile id, offer the profile link, then commit. Any
        // failure rolls back and is logged, and cleanUp runs again in every case.
        try {
            austinContext.getDBContext().cleanUp();
            austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
            austinContext.getDBContext().useTransaction();
            int profileId = austinContext.getPerfLog().dump();
            try {
                // The profile link is shown only when PERF_POPUP is present in the session;
                // showPerfPopup stays true in this method.
                if (austinContext.getSessionContext().getFromSession("PERF_POPUP") != null
                        && showPerfPopup) {
                    // The profile page URL takes the dumped profile id as its profile_id
                    // parameter.
                    String url = Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                    String url2 = UtilBean.getSubmitButtonJS(austinContext,
                            "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
                    out.println(UtilBean.showResult(austinContext,
                            "Profile info for " + profileId + " ready at " + url2));
                }
            } catch (Throwable t2) {
                Logger.getLogger("jsp.footer").error("Could not display popup", t2);
            }
            austinContext.getDBContext().commit();
        } catch (Throwable t2) {
            austinContext.getDBContext().rollback();
            t2.printStackTrace();

            Logger.getLogger("jsp.footer").error("Performance: rollback", t2);
        } finally {
            austinContext.getDBContext().cleanUp();
        }
        // Pairs with registerJSP at the start of the inner try.
        FuzaoThread.unregisterThread();
    }
    
    	 // A forward URL can be set on the GUI context while the page renders. Its parameters are
    	 // added in the HashMap's iteration order, which is unspecified, without URL encoding: the
    	 // first after a question mark, the rest after ampersands. For example, a URL of /x.jsp
    	 // with the single parameter a=1 becomes /x.jsp?a=1.
    	 if (null != austinContext 
            && null != austinContext.getGUIContext()
            && austinContext.getGUIContext().isJSPForwardSet() ) {
        StringBuffer url = new StringBuffer("");
        HashMap h = austinContext.getGUIContext().getJSPForwardParams();
        if (null != h && h.size() > 0) {
            Set s = h.entrySet();
            int i = 0;
            for (Iterator itr = s.iterator(); itr.hasNext(); i++) {
                Map.Entry e = (Map.Entry) itr.next();
                String key = (String) e.getKey();
                String value = (String) e.getValue();
                if (i==0)
                    url.append("?" + key + "=" + value + "");
                else
                    url.append("&" + key + "=" + value + "");
            } /* for */
        } /* if */
    
        String u = austinContext.getGUIContext().getJSPForwardURL();
        // The query's UTF-8 bytes are read back as ISO-8859-1, one char per byte, so a two-byte
        // character becomes two chars in the forward path.
        String x = u + new String(
                url.toString().getBytes("UTF-8"), "ISO8859-1");
                // Cleared before forwarding, so the same forward is not followed again on the next
                // request in this session.
                austinContext.getGUIContext().setJSPForwardURL(null);
        // Drops the buffered page output so that only the target's output reaches the client; this
        // works only while nothing has been flushed.
        out.clear();
                pageContext.forward(x);
                return;
        } // if forward set
        
    	_writeText(response, out , block112, block112Bytes );
    	_writeText(response, out , block113, block113Bytes );
    	_writeText(response, out , block114, block114Bytes );
    	
        }
         catch( Throwable tex) {
    
		// Pops any nested body writers until out is the original writer again, then hands the
		// throwable to the page context's exception handler.
		for(;out != null && out != _out_; out = pageContext.popBody()) {}
		((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(tex);
        
        }// close try-catch block.
    }// close _jspService
	
}
