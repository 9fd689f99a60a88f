/*
 * Renders the supplier history page: it writes a fixed HTML shell, makes sure the session holds a
 * logged-in context that may view the page, and then builds the header, breadcrumb and
 * session-timeout script, followed by an events calendar form driven by request parameters. Static
 * text is held twice, as a String and as bytes pre-encoded in ISO8859_1, and writeText chooses one
 * of them on each call from the response encoding. Every page-level lookup goes through the
 * session's context, keyed by subMenu. On the logged-in path a finally block ends the database
 * work and the performance log, and a forward queued in the GUI context then replaces the output.
 */
package jsp_servlet._ccd_report;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.event.EventsCalendar;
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
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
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
 * Requests are served by _jspService, which calls writeText with the static text constants in a
 * fixed order; _isStale and _staticIsStale compare the page and its includes with recorded
 * timestamps.
 */
public final class __supplier_history extends JspBase implements StaleIndicator {
    /**
     * Identifier of this page; every ctx lookup below uses it as the key: URL, page id, title,
     * menu, access flags, perf labels and the activity log. It is static and not final, so
     * changing it affects every request served by this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SUPPLIER_HISTORY;

    
static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_report/supplier_history.jsp#1 $";
static final String cvsTagName = "$Name:  $";

    /*
    * <p>Returns true if this JSP page or one of its included resources
    * (directives and included pages only) has been modified.</p>
    */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so a context that does not implement it
        // fails here with a ClassCastException.
        StaleChecker checker = (StaleChecker) this.getServletConfig().getServletContext();
        Object source = null;
        long lastModified = 0L;
        // Each check passes a resource path, the fixed timestamp recorded for it and a time zone.
        // The first stale resource returns true at once, and false means none of the six paths
        // reported a change.
        if (checker.isResourceStale("/ccd_report/supplier_history.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return(false);
    }

    /*
    * <p>Returns true if this JSP page or one of its included resources
    * (directives and included pages only) has been modified, using the
    * given checker.</p>
    */
    public static boolean _staticIsStale(StaleChecker checker) {
        Object source = null;
        long lastModified = 0L;
        // Runs the same six checks as _isStale, but with a checker supplied by the caller, so no
        // instance or servlet config is needed.
        if (checker.isResourceStale("/ccd_report/supplier_history.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return(false);
    }

    // Writes the pre-encoded bytes when the response encoding matches them,
    // otherwise prints the text.
    private static void writeText(ServletResponse res, JspWriter out,
                                  String text, byte[] bytes)
        throws IOException
    {
        // Bytes are used only when every static getBytes call succeeded and the response charset
        // is one of the Latin-1 names accepted in hasEncodingChanged. Otherwise the String is
        // printed and the writer encodes it, because ISO8859_1 bytes inside, for example, a UTF-8
        // response would misrepresent any character above 127. Taking this branch assumes out is a
        // ByteWriter.
        if (encodedBytesOk && !hasEncodingChanged(res)) {
            ((ByteWriter) out).write(bytes, text);
        } else {
            // Fallback path: the writer converts the text using the response's own encoding.
            out.print(text);
        }
    }

    // Returns true if the encoding in the response is different
    // that the encoding of the byte arrays below.
    private static boolean hasEncodingChanged(ServletResponse res) {
        // A null encoding matches none of the names below and so counts as changed, which makes
        // writeText print the text.
        String responseEncoding = res.getCharacterEncoding();
        // The comparisons are exact and case-sensitive: "ISO-8859-1" matches, while "iso-8859-1"
        // or "UTF-8" falls through to true.
        if ("ISO-8859-1".equals(responseEncoding) ||
            "Cp1252".equals(responseEncoding) ||
            "ISO8859_1".equals(responseEncoding) ||
            "ASCII".equals(responseEncoding)) {
            return false;
        }
        if ("ISO8859_1".equals(responseEncoding)) {
            return false;
        }
        return true;
    }

    // Returns the text encoded in the original encoding of the page,
    // or null if that encoding is not supported.
    private static byte[] getBytes(String text) {
        // The encoding is a constant, so the result depends only on whether the JVM supports that
        // charset name. In ISO8859_1 each character of the text becomes one byte, so "\n" becomes
        // a single byte.
        try {
            return text.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException uee) {
            // Clearing the shared flag disables the byte path in writeText for every later call. A
            // single failure therefore routes all text through out.print, and the null returned
            // here is never written.
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Static initializers run in textual order, so this field is already true when the first
     * getBytes call below runs. If it were declared after the byte arrays, its initializer would
     * reset a false value back to true.
     */
    private static boolean encodedBytesOk = true;

    /**
     * The bytes below go into the response unchanged only when the response uses one of the
     * charsets listed in hasEncodingChanged, so this encoding has to stay compatible with that
     * list.
     */
    private static final String originalEncoding = "ISO8859_1";
    
/**
 * Each textN string is paired with a textNBytes array holding the same text in originalEncoding.
 * _jspService passes both to writeText in ascending N order and repeats the literal at the call
 * site, so an edit must go into the constant, its bytes and the call literal together to keep the
 * two paths identical.
 */
private static final String text0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n- {COPYRIGHT-END} -->\n\n";
private static final byte[] text0Bytes = getBytes(text0);

private static final String text1 = "\n";
private static final byte[] text1Bytes = getBytes(text1);

private static final String text2 = "\n";
private static final byte[] text2Bytes = getBytes(text2);

private static final String text3 = "\n";
private static final byte[] text3Bytes = getBytes(text3);

private static final String text4 = "\n";
private static final byte[] text4Bytes = getBytes(text4);

private static final String text5 = "\n";
private static final byte[] text5Bytes = getBytes(text5);

private static final String text6 = "\n\n";
private static final byte[] text6Bytes = getBytes(text6);

private static final String text7 = "\n\n";
private static final byte[] text7Bytes = getBytes(text7);

private static final String text8 = "\n";
private static final byte[] text8Bytes = getBytes(text8);

private static final String text9 = "\n\n\n";
private static final byte[] text9Bytes = getBytes(text9);

private static final String text10 = "\n";
private static final byte[] text10Bytes = getBytes(text10);

private static final String text11 = "\n";
private static final byte[] text11Bytes = getBytes(text11);

private static final String text12 = "\n";
private static final byte[] text12Bytes = getBytes(text12);

private static final String text13 = "\n";
private static final byte[] text13Bytes = getBytes(text13);

private static final String text14 = "\n";
private static final byte[] text14Bytes = getBytes(text14);

private static final String text15 = "\n";
private static final byte[] text15Bytes = getBytes(text15);

private static final String text16 = "\n";
private static final byte[] text16Bytes = getBytes(text16);

private static final String text17 = "\n";
private static final byte[] text17Bytes = getBytes(text17);

private static final String text18 = "\n\n";
private static final byte[] text18Bytes = getBytes(text18);

private static final String text19 = "\n\n";
private static final byte[] text19Bytes = getBytes(text19);

private static final String text20 = "\n\n\n";
private static final byte[] text20Bytes = getBytes(text20);

/**
 * Start of the first html tag. text22 is written between text21 and text23 only for a bidi-region
 * locale, which gives <html  dir="RTL" > or else <html >.
 */
private static final String text21 = "\n<html ";
private static final byte[] text21Bytes = getBytes(text21);

private static final String text22 = " dir=\"RTL\" ";
private static final byte[] text22Bytes = getBytes(text22);

private static final String text23 = ">\n";
private static final byte[] text23Bytes = getBytes(text23);

private static final String text24 = "\n";
private static final byte[] text24Bytes = getBytes(text24);

private static final String text25 = "\n";
private static final byte[] text25Bytes = getBytes(text25);

private static final String text26 = "\n\n";
private static final byte[] text26Bytes = getBytes(text26);

private static final String text27 = "\n";
private static final byte[] text27Bytes = getBytes(text27);

private static final String text28 = "\n";
private static final byte[] text28Bytes = getBytes(text28);

private static final String text29 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n-->\n";
private static final byte[] text29Bytes = getBytes(text29);

private static final String text30 = "\n";
private static final byte[] text30Bytes = getBytes(text30);

private static final String text31 = "\n";
private static final byte[] text31Bytes = getBytes(text31);

private static final String text32 = "\n";
private static final byte[] text32Bytes = getBytes(text32);

private static final String text33 = "\n";
private static final byte[] text33Bytes = getBytes(text33);

private static final String text34 = "\n";
private static final byte[] text34Bytes = getBytes(text34);

private static final String text35 = "\n";
private static final byte[] text35Bytes = getBytes(text35);

private static final String text36 = "\n";
private static final byte[] text36Bytes = getBytes(text36);

private static final String text37 = "\n";
private static final byte[] text37Bytes = getBytes(text37);

private static final String text38 = "\n";
private static final byte[] text38Bytes = getBytes(text38);

private static final String text39 = "\n";
private static final byte[] text39Bytes = getBytes(text39);

private static final String text40 = "\n";
private static final byte[] text40Bytes = getBytes(text40);

private static final String text41 = "\n";
private static final byte[] text41Bytes = getBytes(text41);

private static final String text42 = "\n";
private static final byte[] text42Bytes = getBytes(text42);

private static final String text43 = "\n";
private static final byte[] text43Bytes = getBytes(text43);

private static final String text44 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] text44Bytes = getBytes(text44);

private static final String text45 = "\n";
private static final byte[] text45Bytes = getBytes(text45);

private static final String text46 = "\n";
private static final byte[] text46Bytes = getBytes(text46);

/**
 * This script fragment is split around a runtime value: _jspService prints perffontstyle between
 * text47 and text48, so the popup cell gets an extra style attribute only when GB18030 is enabled.
 */
private static final String text47 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
private static final byte[] text47Bytes = getBytes(text47);

/**
 * show(obj) first shows the popup with zero width to read scrollWidth, hides it, and then shows it
 * at that width with a fixed height of 25 at the event offsets. A select whose selectedIndex is -1
 * gets an empty cell.
 */
private static final String text48 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] text48Bytes = getBytes(text48);

private static final String text49 = "\n\n<html ";
private static final byte[] text49Bytes = getBytes(text49);

private static final String text50 = " dir=\"RTL\" ";
private static final byte[] text50Bytes = getBytes(text50);

/**
 * The output of Tools.displayTitle is printed between text51 and text52, and Const.CHARSET_VALUE
 * between text52 and text53.
 */
private static final String text51 = ">\n<head>\n<title>";
private static final byte[] text51Bytes = getBytes(text51);

private static final String text52 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
private static final byte[] text52Bytes = getBytes(text52);

private static final String text53 = "\">\n\n";
private static final byte[] text53Bytes = getBytes(text53);

private static final String text54 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] text54Bytes = getBytes(text54);

private static final String text55 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] text55Bytes = getBytes(text55);

private static final String text56 = "\n\n";
private static final byte[] text56Bytes = getBytes(text56);

private static final String text57 = "\n\n";
private static final byte[] text57Bytes = getBytes(text57);

private static final String text58 = "\n\n";
private static final byte[] text58Bytes = getBytes(text58);

/**
 * Start of the session-timeout script. The numbers and the two messages printed between text59 and
 * text69 all come from max_inactive_interval, so both session-reset functions use the same
 * millisecond threshold.
 */
private static final String text59 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] text59Bytes = getBytes(text59);

private static final String text60 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] text60Bytes = getBytes(text60);

private static final String text61 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] text61Bytes = getBytes(text61);

private static final String text62 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] text62Bytes = getBytes(text62);

private static final String text63 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] text63Bytes = getBytes(text63);

/**
 * The popup variant writes a small confirm page into a 100 by 100 window centred on the available
 * screen. The closing script tag is written as <\/script> so the browser does not end the
 * enclosing script block early.
 */
private static final String text64 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] text64Bytes = getBytes(text64);

private static final String text65 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] text65Bytes = getBytes(text65);

private static final String text66 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] text66Bytes = getBytes(text66);

/**
 * The branch is chosen per browser: when IE4 is true, a hidden iframe and a GET form targeting it
 * are written and the inline confirm is scheduled; otherwise the popup variant is scheduled.
 */
private static final String text67 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] text67Bytes = getBytes(text67);

private static final String text68 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] text68Bytes = getBytes(text68);

private static final String text69 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] text69Bytes = getBytes(text69);

private static final String text70 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] text70Bytes = getBytes(text70);

/**
 * The four bookmark variables default to empty strings. Only page_bookmark_mylinks_submenu_id is
 * overwritten later, and only for addable or bookmarkable pages.
 */
private static final String text71 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] text71Bytes = getBytes(text71);

private static final String text72 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] text72Bytes = getBytes(text72);

/**
 * Walks top.frames[0].frames[0].frames[0] with a null check at each step, so the link is added
 * only when that frame and its LastVisitedModule.instance exist.
 */
private static final String text73 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
private static final byte[] text73Bytes = getBytes(text73);

private static final String text74 = "', '";
private static final byte[] text74Bytes = getBytes(text74);

private static final String text75 = "');\n           }\n        }\n    }\n";
private static final byte[] text75Bytes = getBytes(text75);

/**
 * Writes the breadcrumb HTML into the parent window's element with id path_of_active_page, if the
 * parent has one.
 */
private static final String text76 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
private static final byte[] text76Bytes = getBytes(text76);

private static final String text77 = "\";\n    }\n}\n\n</script>\n\n";
private static final byte[] text77Bytes = getBytes(text77);

/**
 * smartrenderer() returns an object holding two localized messages. They are printed through
 * escapeForJS because they land inside double-quoted JavaScript strings.
 */
private static final String text78 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
private static final byte[] text78Bytes = getBytes(text78);

private static final String text79 = "\";\n  this.ITEM_MODIFIED_JS = \"";
private static final byte[] text79Bytes = getBytes(text79);

private static final String text80 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
private static final byte[] text80Bytes = getBytes(text80);

private static final String text81 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
private static final byte[] text81Bytes = getBytes(text81);

private static final String text82 = ";\n\n</script>\n";
private static final byte[] text82Bytes = getBytes(text82);

private static final String text83 = "\n\n";
private static final byte[] text83Bytes = getBytes(text83);

private static final String text84 = "\n\n";
private static final byte[] text84Bytes = getBytes(text84);

private static final String text85 = "\n";
private static final byte[] text85Bytes = getBytes(text85);

private static final String text86 = "\n";
private static final byte[] text86Bytes = getBytes(text86);

private static final String text87 = "\n";
private static final byte[] text87Bytes = getBytes(text87);

private static final String text88 = "\n\n\n<!-- start footer -->\n\n";
private static final byte[] text88Bytes = getBytes(text88);

/**
 * Measures client time in milliseconds from initialTime, which is set near the top of the page;
 * the server figure is appended to sPerformance right after this fragment.
 */
private static final String text89 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
private static final byte[] text89Bytes = getBytes(text89);

private static final String text90 = "\n// alert(sPerformance);\n</script>\n\n";
private static final byte[] text90Bytes = getBytes(text90);

/**
 * Closes body and html. The remaining newline texts, and any error or profile output printed
 * later, land after this closing tag.
 */
private static final String text91 = "\n\n</body>\n</html>\n";
private static final byte[] text91Bytes = getBytes(text91);

private static final String text92 = "\n";
private static final byte[] text92Bytes = getBytes(text92);

private static final String text93 = "\n";
private static final byte[] text93Bytes = getBytes(text93);

private static final String text94 = "\n";
private static final byte[] text94Bytes = getBytes(text94);

private static final String text95 = "\n";
private static final byte[] text95Bytes = getBytes(text95);

private static final String text96 = "\n";
private static final byte[] text96Bytes = getBytes(text96);

private static final String text97 = "\n";
private static final byte[] text97Bytes = getBytes(text97);

private static final String text98 = "\n";
private static final byte[] text98Bytes = getBytes(text98);

private static final String text99 = "\n";
private static final byte[] text99Bytes = getBytes(text99);

private static final String text100 = "\n";
private static final byte[] text100Bytes = getBytes(text100);

private static final String text101 = "\n";
private static final byte[] text101Bytes = getBytes(text101);

private static final String text102 = "\n";
private static final byte[] text102Bytes = getBytes(text102);

private static final String text103 = "\n\n";
private static final byte[] text103Bytes = getBytes(text103);

private static final String text104 = "\n";
private static final byte[] text104Bytes = getBytes(text104);

private static final String text105 = "\n";
private static final byte[] text105Bytes = getBytes(text105);

private static final String text106 = "\n";
private static final byte[] text106Bytes = getBytes(text106);

private static final String text107 = "\n";
private static final byte[] text107Bytes = getBytes(text107);

    /**
     * Builds the response in page order: login and access checks first, then the header and
     * breadcrumb, the calendar body, the footer and the cleanup. The page context uses an
     * 8192-char buffer with autoflush and a session; the out.clear() and forward calls below only
     * work while everything written so far is still uncommitted in that buffer.
     */
    public void _jspService(HttpServletRequest request, 
                            HttpServletResponse response)
        throws IOException, ServletException 
    {
        this.getServletConfig().getServletContext();
        Object page = this;
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

        JspWriter        out             = pageContext.getOut();
        /* using 'out1' as 'out' could be changed even before body is executed */
        JspWriter        out1            = out;
        // Passing true creates a session when none exists, so session is not null for the context
        // lookup below.
        HttpSession      session         = request.getSession(true);
        
        try {

    // Send the requested page to the output stream

            writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n- {COPYRIGHT-END} -->\n\n", text0Bytes); 
            writeText(response, out, "\n", text1Bytes);
            writeText(response, out, "\n", text2Bytes);
            writeText(response, out, "\n", text3Bytes);
            writeText(response, out, "\n", text4Bytes);
            writeText(response, out, "\n", text5Bytes);
            writeText(response, out, "\n\n", text6Bytes);
            writeText(response, out, "\n\n", text7Bytes);
            writeText(response, out, "\n", text8Bytes);
            writeText(response, out, "\n\n\n", text9Bytes);
            writeText(response, out, "\n", text10Bytes);
            writeText(response, out, "\n", text11Bytes);
            writeText(response, out, "\n", text12Bytes);
            writeText(response, out, "\n", text13Bytes);
            writeText(response, out, "\n", text14Bytes);
            writeText(response, out, "\n", text15Bytes);
            writeText(response, out, "\n", text16Bytes);
            writeText(response, out, "\n", text17Bytes);
            writeText(response, out, "\n\n", text18Bytes);

        // Headers are set after some whitespace has been written. This works because that text is
        // still sitting in the page buffer and the response is not yet committed.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response, out, "\n\n", text19Bytes);
            writeText(response, out, "\n\n\n", text20Bytes);

    AustinContext ctx = null;
// Double-checked creation: the unlocked read covers the common case, and the second read under the
// session lock stops two concurrent first requests in one session from each storing their own
// context.
AustinContext ctx1 = (AustinContext)session.getAttribute("ctx");
if (ctx1 == null) {
    synchronized(session) {
        ctx1 = (AustinContext)session.getAttribute("ctx");
        if (ctx1 == null){
            ctx1 = new AustinContext();
            session.setAttribute ("ctx", ctx1);
        }
    }
}
ctx = ctx1;

            writeText(response, out, "\n<html ", text21Bytes);
// This uses the locale already stored in the context, before any locale parameter from this
// request is applied further down, so this first html tag can differ in direction from the second
// html tag written later in the same response.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	writeText(response, out, " dir=\"RTL\" ", text22Bytes);
}
            writeText(response, out, ">\n", text23Bytes);

    // The request variable is reassigned, so every later getParameter, getRequestURI and
    // getQueryString call goes through the wrapper.
    FuzaoRequest fuzaoReq=new FuzaoRequest(request);
    request=fuzaoReq;
    boolean pagePerf=true;
    // if we are in login flow from anywhere in the app to allow the user to resume from the same URL (with all query string)
    String qs=null;
    // With a null fallback, any non-null value of this parameter makes the context re-initialise
    // itself from the request before validity is checked.
    String trigo_login=StringUtils.checkString(request.getParameter("trigo_login"),null);
    if(trigo_login!=null){
        ctx.initializeContextFromRequest(request);
    }
    // Not logged in: the URI and query are kept only for the secure-invoker page or a trigo_login
    // request. For example, URI /x.jsp with query a=1 gives "/x.jsp?a=1"; otherwise null is passed
    // as the forward URL.
    if (!ctx.getSecurityContext().isValid()) {
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigo_login!=null){
            qs = new StringBuffer().append(request.getRequestURI()).append("?").append(request.getQueryString()).toString();
        }
        ctx.getGUIContext().setJSPForwardURL(qs);

            writeText(response, out, "\n", text24Bytes);
	// Discards everything buffered so far, including the partial html tag, so the login page
	// starts with a clean response. After the forward this page writes nothing more.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;
    } else {
        
try {
    // The outer finally calls FuzaoThread.unregisterThread, so every exit from this try after this
    // point is paired with an unregister.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // The perf log is reset per request. The "Page::" section opened here is closed in the outer
    // finally under the same label.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
    // Access is denied when the user lacks the action "<pageId>__view"; for example, page id ABC
    // needs ABC__view. The no-privilege and sign-out pages never count as denied, and the next
    // statement exempts a few more pages.
    boolean accessDenied= subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                                      subMenu != ResourceList.PAGE_OBJ_SIGN_OUT && 
                                      !ctx.getSecurityContext().
    											hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))
    					;
    // pages that stay reachable without view access
    accessDenied = accessDenied 
    					&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                        && subMenu != ResourceList.PAGE_OBJ_RENDERER
                        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                        ;
    // Pages flagged as Austin-only are refused when ctx.isAustin() is false.
    boolean austinErrStatus = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    if(accessDenied || austinErrStatus){
        // Pages whose id starts with HELP_ are never marked invalid. For any other page, the
        // invalid flag makes the body show a privilege warning instead of the calendar. Only the
        // setValid call is governed by this if.
        if(ctx.getPageId(subMenu).indexOf("HELP_")!=0)
        ctx.setValid(false);
    }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Read once here and reused by the activity log for Austin sessions.
    int company_id = ctx.getCompanyId();

            writeText(response, out, "\n\n", text26Bytes);
            writeText(response, out, "\n", text27Bytes);
            writeText(response, out, "\n", text28Bytes);
            writeText(response, out, "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n-->\n", text29Bytes);
            writeText(response, out, "\n", text30Bytes);
            writeText(response, out, "\n", text31Bytes);
            writeText(response, out, "\n", text32Bytes);
            writeText(response, out, "\n", text33Bytes);
            writeText(response, out, "\n", text34Bytes);
            writeText(response, out, "\n", text35Bytes);
            writeText(response, out, "\n", text36Bytes);
            writeText(response, out, "\n", text37Bytes);
            writeText(response, out, "\n", text38Bytes);
            writeText(response, out, "\n", text39Bytes);
            writeText(response, out, "\n", text40Bytes);
            writeText(response, out, "\n", text41Bytes);
            writeText(response, out, "\n", text42Bytes);
            writeText(response, out, "\n", text43Bytes);
            writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", text44Bytes);
            writeText(response, out, "\n", text45Bytes);
            writeText(response, out, "\n", text46Bytes);
    // font family for the "show popup"
    String perffontstyle =  "";
    //check if GB18030 needed.
    if(Configuration.getValue("GB18030_enabled","off").equals("on")){
        // With GB18030_enabled set to on, a font-family style attribute is added to the popup
        // cell. With any other value, or none, perffontstyle stays empty and nothing extra is
        // printed.
        perffontstyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

            writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", text47Bytes);
            out.print( perffontstyle );
            writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", text48Bytes);

    // Stopped in the footer; its getDiff value is printed as the server time and passed to
    // AustinPerformance.update.
    AustinTimer t = new AustinTimer();

    // locale given as language_country_variant
    String locale_str = request.getParameter("locale");
    // For example, locale=pt_BR gives language pt, country BR and an empty variant, while de gives
    // language de only. StringTokenizer skips empty tokens, so _US yields language US. An empty
    // value or the literal text null leaves the context locale unchanged.
    if ( (null != locale_str) && !locale_str.equals("") && !locale_str.equals("null") ) {
        String _language = "", _country = "", _variant = "";
        StringTokenizer st = new StringTokenizer(locale_str, "_");
        if ( st.hasMoreTokens() ) {
            _language = st.nextToken();
            if ( st.hasMoreTokens() ) {
                _country = st.nextToken();
                if ( st.hasMoreTokens() ) {
                    _variant = st.nextToken();
                }
            }
        }
        // The context lives in the session, so this locale stays in the context for later requests
        // without the parameter being repeated.
        ctx.getLocaleContext().setLocale(new Locale(_language, _country, _variant));
    }
    // Bit 0 of the log flag turns on activity logging: a flag of 3 logs (3 & 1 = 1), a flag of 2
    // does not. Austin sessions log the company from the context; other sessions log the user's
    // own company.
    if((1 & ctx.getSecurityContext().getLogFlag()) == 1){
        int userid = ctx.getSecurityContext().getUserId();
        int companyid = ctx.isAustin()?company_id:ctx.getSecurityContext().getCompanyId();

        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userid, companyid, subMenu, new Date()));
    }

    ctx.getLocalContext().setPage(subMenu);
    // The header section of the perf log is closed after the two hidden page inputs are written.
    ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

    // The look is switched before its stylesheet and every later getLook call, so the whole page
    // renders with the chosen look.
    if(null != request.getParameter("display_look")) {
        ctx.getGUIContext().buildLook(request.getParameter("display_look"));
    }

            // Second html tag and the real head. The dir attribute here reflects the locale after
            // any locale parameter has been applied.
            writeText(response, out, "\n\n<html ", text49Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	writeText(response, out, " dir=\"RTL\" ", text50Bytes);
}
            writeText(response, out, ">\n<head>\n<title>", text51Bytes);
            out.print( Tools.displayTitle(ctx, subMenu) );
            writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", text52Bytes);
            out.print( Const.CHARSET_VALUE );
            writeText(response, out, "\">\n\n", text53Bytes);
            out.print( UtilBean.getHeadFont() );
            writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", text54Bytes);
// support rendering menu with dyanmic dhtml

            writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", text55Bytes);
            writeText(response, out, "\n\n", text56Bytes);
            out.print( ctx.getGUIContext().getLook().getStyleSheet() );
            writeText(response, out, "\n\n", text57Bytes);
            out.print( UtilBean.getAppFont(ctx) );
            writeText(response, out, "\n\n", text58Bytes);

    {
        // get the session timeout in seconds
        int seconds = StringUtils.checkInt(Configuration.getValue("max_inactive_interval") , 1800 );

        // this is the number of seconds to warn them before timeout
        int warning_secs = seconds/6;

            // With the default of 1800 seconds, warning_secs is 300, each printed threshold is
            // (1800 - 300) * 1000 = 1500000 ms, and the message gets 300/60 = 5. The integer
            // divisions drop remainders, so 100 seconds gives 16 warning seconds and 0 minutes in
            // the message.
            writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text59Bytes);
            // The same threshold fills every numeric slot. The confirm fires once the last post is
            // at least that old; otherwise the check reschedules itself for the remaining time.
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, ")\n        {\n            if (window.confirm(\"", text60Bytes);
            // The message argument is the warning time in whole minutes, passed as a String.
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append((warning_secs/60)).append("").toString()}) );
            writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", text61Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", text62Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text63Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", text64Bytes);
            out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{new StringBuffer().append((warning_secs/60)).append("").toString()}) );
            writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", text65Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", text66Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", text67Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", text68Bytes);
            out.print( (seconds - warning_secs) * 1000 );
            writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", text69Bytes);
            out.print( UtilBean.getToolbarPos(ctx) );
            writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", text70Bytes);
    }
// display table to hold contents
    StringBuffer menuString = new StringBuffer();
    StringBuffer menu_str = new StringBuffer();
    StringBuffer tmp_str;
    StringBuffer separatorStr;
        
    // Menu for this page. The walk below climbs getParentMenu until it reaches the root, which has
    // no parent.
    TopMenu2 m_menu = ctx.getMenu(subMenu);
    IColorScheme menuColorScheme = ctx.getGUIContext().getColorScheme(m_menu.getColorSchemeName());
    String menuLabel;
    // build the heading bar based on each level of submenu hierarchy
    menuString.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    
    // The current page's own cell has no link and takes the remaining width.
    menu_str.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    menu_str.append("<b><font color='#111111'>");
                    menu_str.append( m_menu.getMainPageName(ctx) );
    menu_str.append("</font></b></td>");

    // Each pass wraps the cells built so far: it makes a link cell for the parent, adds a
    // separator, then appends the older cells, so the root ends up first. For page C under B under
    // root A, the first pass gives B, separator, C, and the second gives A, separator, B,
    // separator, C. The root is labelled with getName and every other level with getMainPageName.
    while (m_menu.getParentMenu() != null)
    {
        m_menu = m_menu.getParentMenu();
        menuLabel = (m_menu.getParentMenu() == null) ? m_menu.getName() : m_menu.getMainPageName(ctx) ;
        tmp_str = menu_str;
        menu_str = new StringBuffer();
        menu_str.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        menu_str.append( ctx.getPageURL(m_menu.getMainPageId()) );
        menu_str.append("'><b><font color='#111111'>");
                        menu_str.append( menuLabel );
        menu_str.append("</font></b></a></td>");
        // add the separator
        separatorStr=new StringBuffer();
        separatorStr.append("<td valign='middle'>").append(menuColorScheme.getSeparatorImgTag(ctx)).append("</td>");
        menu_str.append( separatorStr);
        menu_str.append( tmp_str );
    }
    menuString.append( menu_str );

    menuString.append("</tr></table>");

            writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", text71Bytes);
// The bookmark hook is written only for addable or bookmarkable pages. bookmarkExtra is an anchor
// for this page's URL and title, escaped because it sits inside a single-quoted JavaScript string.
if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)){
    String bookmarkExtra = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").
                                              append(ctx.getPageURL(subMenu)).
                                              append("\">").
                                              append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").
                                              append(ctx.getPageTitle(subMenu)).
                                              append("</td></a>").
                                              toString();
            writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", text72Bytes);
            out.print( ctx.getPageId(subMenu) );
            writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", text73Bytes);
            out.print( subMenu );
            writeText(response, out, "', '", text74Bytes);
            out.print( StringUtils.escapeForJS(bookmarkExtra) );
            writeText(response, out, "');\n           }\n        }\n    }\n", text75Bytes);
}
            writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", text76Bytes);
            // The breadcrumb table built by the menu walk above.
            out.print( menuString.toString() );
            writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", text77Bytes);

// pageId carries the numeric subMenu and pageStr the string page id.
out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());
// An invalid flag, set above for denied or Austin-only pages, replaces the whole body with a
// warning paragraph. The flag is then reset to true so it does not carry over to the session's
// next request.
if (!ctx.isValid()) {
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
} else {

            // Valid path: writes the client-side constants used by the renderer scripts, then the
            // calendar form.
            writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", text78Bytes);
            out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
            writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", text79Bytes);
            out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
            writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", text80Bytes);
            out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" );
            writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", text81Bytes);
            // This depends only on the server's default locale, not on the user's locale.
            out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
            writeText(response, out, ";\n\n</script>\n", text82Bytes);
            writeText(response, out, "\n\n", text83Bytes);

        BackLink startingPage = new BackLink(request);

    // doit chooses what to render: -1, the fallback argument, means a first visit with the form
    // for the current month; 1 adds the events calendar, 3 the calendar summary, and any other
    // value shows only the form. month and year use 0 as their fallback argument.
    int doit  = StringUtils.checkInt(request.getParameter("doit"), -1);
    int month = StringUtils.checkInt(request.getParameter("month"), 0);
    int year  = StringUtils.checkInt(request.getParameter("year"), 0);

    // On a first visit the request's month and year are replaced by today's. Calendar.MONTH is
    // zero-based, so March gives 2.
    if (doit == -1) {
        GregorianCalendar calendar = new GregorianCalendar();
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
    }

    HashSet events = new HashSet();
    ArrayList event_list = new ArrayList();

    // Collects checked events from one parameter per group, named by the group abbreviation plus
    // _events; for example, an abbreviation AB reads AB_events. The set answers which boxes are
    // checked, and the list keeps request order and duplicates for the calendar calls.
    for(int k=0; k<EventXML.groups.length; k++) {
        String[] checkBoxEvents = request.getParameterValues( new StringBuffer().append(EventXML.groupsAbbr[k]).append("_events").toString());
        if (checkBoxEvents != null) {
            for (int i=0; i<checkBoxEvents.length; i++) {
                events.add(checkBoxEvents[i]);
                event_list.add(checkBoxEvents[i]);
            }
        }
    }
    // The form posts back to this same page under the name month_detail, which the search button
    // below submits.
    out.println(new StringBuffer().append("<form method='post' action=").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SUPPLIER_HISTORY)).append(" name=month_detail onsubmit='return setupForSubmit()'>").toString());

    EventsCalendar ec = new EventsCalendar(ctx, subMenu, month, year);
    // Receives the checked events and doit, so the selection form can reflect the user's last
    // choices.
    out.println(ec.getUserEventsSelectionForm(events, "month_detail", doit));

    ButtonList buttons = new ButtonList();

    buttons.addButton( UtilBean.getSubmitButton(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON), "month_detail", true, null));

    // the scroller for the buttons
    out.println( ctx.getGUIContext().getLook().getScroller(subMenu, buttons) );

    // get the submit button
    out.println( buttons.toString() );

    // Only 1 and 3 produce output here; 2 and other positive values fall through with nothing
    // added.
    if (doit>0) {
        if (doit == 1) {
            out.println(ec.displayEventsCalendar( event_list));
        } else if (doit == 3) {
            out.println(ec.getCalendarTableSummary( true,doit, event_list));
        }

    }
    
            writeText(response, out, "\n\n", text84Bytes);
            writeText(response, out, "\n", text85Bytes);
            writeText(response, out, "\n", text86Bytes);
            writeText(response, out, "\n", text87Bytes);
            writeText(response, out, "\n\n\n<!-- start footer -->\n\n", text88Bytes);
}
// Sits after the if/else, so the body section is closed on both the valid and the warning branch.
ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

            writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", text89Bytes);
// Timer failures are printed and swallowed, so the closing script tag and the bottom row are still
// written.
try {
    t.stop();
    // For example, a getDiff of 120 appends sPerformance += "[Server (ms): 120]"; to the client
    // timing script.
    out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(t.getDiff()).append("]\";").toString());
    AustinPerformance.update(subMenu, t.getDiff());
} catch (Throwable e) {
    e.printStackTrace();}
            writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", text90Bytes);

// the bottom row
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

            writeText(response, out, "\n\n</body>\n</html>\n", text91Bytes);
            writeText(response, out, "\n", text92Bytes);
            writeText(response, out, "\n", text93Bytes);
            writeText(response, out, "\n", text94Bytes);
            writeText(response, out, "\n", text95Bytes);
            writeText(response, out, "\n", text96Bytes);
            writeText(response, out, "\n", text97Bytes);
            writeText(response, out, "\n", text98Bytes);
            writeText(response, out, "\n", text99Bytes);
            writeText(response, out, "\n", text100Bytes);
            writeText(response, out, "\n", text101Bytes);
            writeText(response, out, "\n", text102Bytes);
            writeText(response, out, "\n\n", text103Bytes);
            writeText(response, out, "\n", text104Bytes);
    } catch(Throwable authenticationException) {
        // Any Throwable from the page body lands here. The default reply is a script that sends
        // the top window to the static error page with the user's locale setting, for example
        // ?locale=fr_FR, or an empty fallback when no setting is found.
        String rc;
        String currentLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
                    UserSettingEnum.LOCALE_ENUM.db,
                    "DEFAULT_INSTANCE"), "");
        String jsString = new StringBuffer().append("<script language=\"JavaScript\">\n").
                    append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(currentLocale).append("\"\n").
                    append("</script>\n").toString();
        try {
            // Exceptions that are not AustinException are logged under jsp.footer; AustinException
            // instances are not logged here.
            if(!(authenticationException instanceof AustinException)) {
                Logger logger = Logger.getLogger("jsp.footer");
                logger.error("Not an AustinException", authenticationException);
            }
            // With exception_visible set to "true" and an Austin context, the stack trace is shown
            // through UtilBean.showError in place of the redirect script.
            if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
                CharArrayWriter rv = new CharArrayWriter(1000); // 1K
                PrintWriter writer = new PrintWriter(rv);
                authenticationException.printStackTrace(writer);
                jsString =  UtilBean.showError(ctx, rv.toString());
                writer.close();
            }
        } catch (Throwable t1) {
        } finally {
            // Printed from a finally block, so the redirect or error output is written even when
            // building the stack-trace display throws.
            out.println(jsString);
        }
    } finally {
        try {
            // cleanUp runs here before the perf log is ended and dumped, and again in the inner
            // finally, so it is called on both the commit and the rollback path.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());
            ctx.getDBContext().useTransaction();
            // The profile id returned by dump is used in the popup link below.
            int profileId = ctx.getPerfLog().dump();
            // display info for perf profiler if appropriate
            try {
                // The profile link appears only when PERF_POPUP is in the session, since pagePerf
                // is never changed from true on this page. For example, profile 42 gives the
                // analysis URL ending in ?profile_id=42.
                if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && pagePerf  ) {
                    String many_jsp_popup_url_for_perf = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profileId).toString();
                    String many_jsp_popup_for_perf = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(many_jsp_popup_url_for_perf).append("'); return false;\"").toString(), false, null);
                    out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(many_jsp_popup_for_perf).toString()));
                }
            } catch (Throwable t){
                // A failure while building the popup is logged but does not stop the commit.
                Logger.getLogger("jsp.footer").error("Could not display popup", t);
            }
            // commit runs only if every earlier statement in this try completed; any Throwable
            // goes to rollback instead.
            ctx.getDBContext().commit();
        } catch(Throwable sqlErr) {
            ctx.getDBContext().rollback();
            sqlErr.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", sqlErr);
        } finally {
            ctx.getDBContext().cleanUp();
        }
        // Unregisters the thread registered at the start of the try, after the database work has
        // finished.
        FuzaoThread.unregisterThread();
    }
} // ctx.isValid()
// implement here the jsp forward if needed
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
    // Runs after the logged-in path when the GUI context holds a forward URL; the target page then
    // replaces this page's output.
    StringBuffer sb = new StringBuffer("");
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    // The parameters become a query string: the first pair gets ? and the rest get &, so a=1 and
    // b=2 give ?a=1&b=2, though HashMap iteration can also yield ?b=2&a=1. Keys and values are
    // appended as they are.
    if (null != params && params.size() > 0) {
        int i=0;
        Iterator it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            if (i == 0) {
                sb.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
            } else {
                sb.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
            }
            i++;
        }
    }

    // The query string is turned into UTF-8 bytes, and those bytes are read back as ISO8859-1 with
    // one char per byte, so a non-ASCII character such as é becomes two chars. The result is
    // appended to the stored forward URL.
    String url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(sb.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
    // Cleared before forwarding so the next page that reaches this check does not repeat the same
    // forward.
    ctx.getGUIContext().setJSPForwardURL(null);
    // Drops the buffered page output so only the target's output is sent; this needs the response
    // to still be uncommitted.
    out.clear();
    pageContext.forward(url);
    return;
}

            writeText(response, out, "\n", text105Bytes);
            writeText(response, out, "\n", text106Bytes);
            writeText(response, out, "\n", text107Bytes);
        } catch( Throwable e ) {
            // Pops nested body writers pushed during the page until out is again the page writer
            // saved as out1; the page context then handles the exception.
            while ((out != null) && (out != out1)) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(e);
        }
    }


}
