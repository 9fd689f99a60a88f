/*
 * Serves the web service console page: it checks the session's login and page privileges, renders
 * the shared page header, breadcrumb and session-timeout script, then lists the company's web
 * services in a sortable table with edit, message-view and delete actions. Static HTML and
 * JavaScript live in segment strings written in order by writeText, with dynamic values printed
 * between them, so segment order follows the page's markup order. A session-scoped AustinContext
 * carries locale, security, GUI, performance log and database state through the request. Failures
 * in the body become an error redirect or stack trace, and a finally block then closes the
 * performance log and database context before any pending forward runs.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.enums.gen.WebServiceProtocolEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenWbsWbsWebservice;
import com.ibm.ccd.common.gendb.GenWbsWbsWebserviceTable;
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
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.common.WebService;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;

/**
 * WebLogic runs this class as the servlet for the page, and through StaleIndicator it reports when
 * the page or one of its included fragments has changed.
 */
public final class __wbs_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator 
{
    //-- generated defs
    static int subMenu=ResourceList.PAGE_OBJ_WBS_CONSOLE; 

    //-- end generated defs

    public boolean _isStale() {
        // Gets the stale checker by casting the servlet context, then tests the page and each of
        // its five included fragments against the values recorded here; the first stale resource
        // returns true, and false means none has changed.
        StaleChecker s = (StaleChecker)getServletConfig().getServletContext();
        Object ssi = null;
        long t = 0;

        if (s.isResourceStale(
            "/ccd_connectivity/wbs_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }
    /**
     * Runs the same six checks as _isStale, but with the checker passed in, so staleness can be
     * tested without an instance of the page.
     */
    public static boolean _staticIsStale(StaleChecker s) {
        Object ssi = null;
        long t = 0;

        if (s.isResourceStale(
            "/ccd_connectivity/wbs_console.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (s.isResourceStale(
            "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /** Writes a static text block, as pre-encoded bytes when the response encoding allows it. **/
    private static void writeText(ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] byteText) throws java.io.IOException {
        // Falls back to printing characters when byte encoding failed at class load or the
        // response charset is not one treated as matching the prepared bytes. Only in the
        // remaining case is out cast to ByteWriter, which receives both the bytes and the text.
        if ( !encodedBytesOk || hasEncodingChanged(response)) {
           out.print(text);
        }
        else {
           ByteWriter bo = (ByteWriter)out;
           bo.write(byteText, text);
        }
    }

    private static boolean hasEncodingChanged(ServletResponse resp) {
        // Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, the charsets treated as
        // compatible with the ISO8859_1 segment bytes, and true for anything else. For example, a
        // response set to UTF-8 makes this return true, so writeText prints the strings instead of
        // writing the bytes.
        String encod = resp.getCharacterEncoding();
        if (!"ISO-8859-1".equals(encod) && !"Cp1252".equals(encod)
           && !"ISO8859_1".equals(encod) && !"ASCII".equals(encod)) {
            if("ISO8859_1".equals(encod)) return false;
            else return true;
        }
        return false;
    }

    /**
     * Encodes one segment with originalEncoding while the class loads. An unsupported charset
     * clears encodedBytesOk and returns null; writeText tests that flag first, so a null array is
     * not handed to ByteWriter.
     */
    private static byte[] toBytes(String theString) {
        byte[] result = null;
        try {
            result = theString.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException usex) {
            encodedBytesOk = false;
        }
        return result;
    }

    /**
     * Declared before the segment fields, so this initializer runs first; a failure flagged by
     * toBytes during the later segment initializers is therefore not reset to true.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset for the prepared segment bytes. It is a compile-time constant, so toBytes can use it
     * even though it is declared after that method.
     */
    private static final String originalEncoding="ISO8859_1";

    /**
     * The segments hold the page's static markup in output order. Each has a matching Bytes array
     * built by toBytes when the class loads, and _jspService writes each pair through writeText.
     */
    private final static String segment0 =
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Initech\n- 5724-I68\n-\n- (C) Copyright Initech Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Initech Ltd.\n- {COPYRIGHT-END} -->\n\n"
;
    private final static byte[] segment0Bytes = toBytes(segment0);
    private final static String segment1 =
"\n"
;
    private final static byte[] segment1Bytes = toBytes(segment1);
    private final static String segment2 =
"\n"
;
    private final static byte[] segment2Bytes = toBytes(segment2);
    private final static String segment3 =
"\n"
;
    private final static byte[] segment3Bytes = toBytes(segment3);
    private final static String segment4 =
"\n"
;
    private final static byte[] segment4Bytes = toBytes(segment4);
    private final static String segment5 =
"\n"
;
    private final static byte[] segment5Bytes = toBytes(segment5);
    private final static String segment6 =
"\n"
;
    private final static byte[] segment6Bytes = toBytes(segment6);
    private final static String segment7 =
"\n"
;
    private final static byte[] segment7Bytes = toBytes(segment7);
    private final static String segment8 =
"\n"
;
    private final static byte[] segment8Bytes = toBytes(segment8);
    private final static String segment9 =
"\n"
;
    private final static byte[] segment9Bytes = toBytes(segment9);
    private final static String segment10 =
"\n"
;
    private final static byte[] segment10Bytes = toBytes(segment10);
    private final static String segment11 =
"\n\n"
;
    private final static byte[] segment11Bytes = toBytes(segment11);
    private final static String segment12 =
"\n"
;
    private final static byte[] segment12Bytes = toBytes(segment12);
    private final static String segment13 =
"\n"
;
    private final static byte[] segment13Bytes = toBytes(segment13);
    private final static String segment14 =
"\n"
;
    private final static byte[] segment14Bytes = toBytes(segment14);
    private final static String segment15 =
"\n"
;
    private final static byte[] segment15Bytes = toBytes(segment15);
    private final static String segment16 =
"\n"
;
    private final static byte[] segment16Bytes = toBytes(segment16);
    private final static String segment17 =
"\n"
;
    private final static byte[] segment17Bytes = toBytes(segment17);
    private final static String segment18 =
"\n"
;
    private final static byte[] segment18Bytes = toBytes(segment18);
    private final static String segment19 =
"\n"
;
    private final static byte[] segment19Bytes = toBytes(segment19);
    private final static String segment20 =
"\n\n"
;
    private final static byte[] segment20Bytes = toBytes(segment20);
    private final static String segment21 =
"\n\n"
;
    private final static byte[] segment21Bytes = toBytes(segment21);
    private final static String segment22 =
"\n\n\n"
;
    private final static byte[] segment22Bytes = toBytes(segment22);
    /**
     * Opens the first html tag; segment24 adds a right-to-left direction attribute only for bidi
     * locales, and segment25 closes the tag.
     */
    private final static String segment23 =
"\n<html "
;
    private final static byte[] segment23Bytes = toBytes(segment23);
    private final static String segment24 =
" dir=\"RTL\" "
;
    private final static byte[] segment24Bytes = toBytes(segment24);
    private final static String segment25 =
">\n"
;
    private final static byte[] segment25Bytes = toBytes(segment25);
    private final static String segment26 =
"\n"
;
    private final static byte[] segment26Bytes = toBytes(segment26);
    private final static String segment27 =
"\n"
;
    private final static byte[] segment27Bytes = toBytes(segment27);
    private final static String segment28 =
"\n\n"
;
    private final static byte[] segment28Bytes = toBytes(segment28);
    private final static String segment29 =
"\n"
;
    private final static byte[] segment29Bytes = toBytes(segment29);
    private final static String segment30 =
"\n"
;
    private final static byte[] segment30Bytes = toBytes(segment30);
    private final static String segment31 =
"<!-- \n-- Initech Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Initech Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Initech Ltd.\n-->\n"
;
    private final static byte[] segment31Bytes = toBytes(segment31);
    private final static String segment32 =
"\n"
;
    private final static byte[] segment32Bytes = toBytes(segment32);
    private final static String segment33 =
"\n"
;
    private final static byte[] segment33Bytes = toBytes(segment33);
    private final static String segment34 =
"\n"
;
    private final static byte[] segment34Bytes = toBytes(segment34);
    private final static String segment35 =
"\n"
;
    private final static byte[] segment35Bytes = toBytes(segment35);
    private final static String segment36 =
"\n"
;
    private final static byte[] segment36Bytes = toBytes(segment36);
    private final static String segment37 =
"\n"
;
    private final static byte[] segment37Bytes = toBytes(segment37);
    private final static String segment38 =
"\n"
;
    private final static byte[] segment38Bytes = toBytes(segment38);
    private final static String segment39 =
"\n"
;
    private final static byte[] segment39Bytes = toBytes(segment39);
    private final static String segment40 =
"\n"
;
    private final static byte[] segment40Bytes = toBytes(segment40);
    private final static String segment41 =
"\n"
;
    private final static byte[] segment41Bytes = toBytes(segment41);
    private final static String segment42 =
"\n"
;
    private final static byte[] segment42Bytes = toBytes(segment42);
    private final static String segment43 =
"\n"
;
    private final static byte[] segment43Bytes = toBytes(segment43);
    private final static String segment44 =
"\n"
;
    private final static byte[] segment44Bytes = toBytes(segment44);
    private final static String segment45 =
"\n"
;
    private final static byte[] segment45Bytes = toBytes(segment45);
    private final static String segment46 =
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"
;
    private final static byte[] segment46Bytes = toBytes(segment46);
    private final static String segment47 =
"\n"
;
    private final static byte[] segment47Bytes = toBytes(segment47);
    private final static String segment48 =
"\n"
;
    private final static byte[] segment48Bytes = toBytes(segment48);
    /**
     * Starts the client script that shows the selected option of a list in a popup. The optional
     * font style from _jspService is printed between this segment and segment50, inside the
     * popup's table cell.
     */
    private final static String segment49 =
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "
;
    private final static byte[] segment49Bytes = toBytes(segment49);
    private final static String segment50 =
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
;
    private final static byte[] segment50Bytes = toBytes(segment50);
    private final static String segment51 =
"\n\n<html "
;
    private final static byte[] segment51Bytes = toBytes(segment51);
    private final static String segment52 =
" dir=\"RTL\" "
;
    private final static byte[] segment52Bytes = toBytes(segment52);
    private final static String segment53 =
">\n<head>\n<title>"
;
    private final static byte[] segment53Bytes = toBytes(segment53);
    private final static String segment54 =
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
;
    private final static byte[] segment54Bytes = toBytes(segment54);
    private final static String segment55 =
"\">\n\n"
;
    private final static byte[] segment55Bytes = toBytes(segment55);
    private final static String segment56 =
"\n<script src=\"/js/tools.js\"></script>\n\n"
;
    private final static byte[] segment56Bytes = toBytes(segment56);
    private final static String segment57 =
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"
;
    private final static byte[] segment57Bytes = toBytes(segment57);
    private final static String segment58 =
"\n\n"
;
    private final static byte[] segment58Bytes = toBytes(segment58);
    private final static String segment59 =
"\n\n"
;
    private final static byte[] segment59Bytes = toBytes(segment59);
    private final static String segment60 =
"\n\n"
;
    private final static byte[] segment60Bytes = toBytes(segment60);
    /**
     * Session keep-alive script, split so that _jspService can insert the warning delay in
     * milliseconds and the localized timeout message between segments 61 and 71. The IE4 branch
     * submits a form into a hidden iframe; the other branch opens a small popup window holding the
     * confirm script.
     */
    private final static String segment61 =
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
;
    private final static byte[] segment61Bytes = toBytes(segment61);
    private final static String segment62 =
")\n        {\n            if (window.confirm(\""
;
    private final static byte[] segment62Bytes = toBytes(segment62);
    private final static String segment63 =
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "
;
    private final static byte[] segment63Bytes = toBytes(segment63);
    private final static String segment64 =
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "
;
    private final static byte[] segment64Bytes = toBytes(segment64);
    /**
     * The delay printed before this segment, followed by -timeSinceLastPost, re-arms the timer for
     * the rest of the interval. For example, a delay of 1500000 with 400000 ms since the last post
     * schedules the next check after 1100000 ms.
     */
    private final static String segment65 =
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
;
    private final static byte[] segment65Bytes = toBytes(segment65);
    private final static String segment66 =
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""
;
    private final static byte[] segment66Bytes = toBytes(segment66);
    private final static String segment67 =
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "
;
    private final static byte[] segment67Bytes = toBytes(segment67);
    private final static String segment68 =
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "
;
    private final static byte[] segment68Bytes = toBytes(segment68);
    private final static String segment69 =
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "
;
    private final static byte[] segment69Bytes = toBytes(segment69);
    private final static String segment70 =
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "
;
    private final static byte[] segment70Bytes = toBytes(segment70);
    private final static String segment71 =
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"
;
    private final static byte[] segment71Bytes = toBytes(segment71);
    private final static String segment72 =
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"
;
    private final static byte[] segment72Bytes = toBytes(segment72);
    private final static String segment73 =
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"
;
    private final static byte[] segment73Bytes = toBytes(segment73);
    private final static String segment74 =
"\n   page_bookmark_mylinks_submenu_id = '"
;
    private final static byte[] segment74Bytes = toBytes(segment74);
    private final static String segment75 =
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"
;
    private final static byte[] segment75Bytes = toBytes(segment75);
    private final static String segment76 =
"', '"
;
    private final static byte[] segment76Bytes = toBytes(segment76);
    private final static String segment77 =
"');\n           }\n        }\n    }\n"
;
    private final static byte[] segment77Bytes = toBytes(segment77);
    private final static String segment78 =
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""
;
    private final static byte[] segment78Bytes = toBytes(segment78);
    private final static String segment79 =
"\";\n    }\n}\n\n</script>\n\n"
;
    private final static byte[] segment79Bytes = toBytes(segment79);
    /**
     * Defines JavaScript values that the page's scripts read: two escaped messages, the bidi flag
     * and the length-check flag, each filled in by _jspService between the segments.
     */
    private final static String segment80 =
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""
;
    private final static byte[] segment80Bytes = toBytes(segment80);
    private final static String segment81 =
"\";\n  this.ITEM_MODIFIED_JS = \""
;
    private final static byte[] segment81Bytes = toBytes(segment81);
    private final static String segment82 =
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "
;
    private final static byte[] segment82Bytes = toBytes(segment82);
    private final static String segment83 =
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "
;
    private final static byte[] segment83Bytes = toBytes(segment83);
    private final static String segment84 =
";\n\n</script>\n"
;
    private final static byte[] segment84Bytes = toBytes(segment84);
    /**
     * Client functions that fill the hidden fields of the three forms written after the table and
     * then submit them. Adding a service sends doit=add with wbsId -1 to the detail page.
     */
    private final static String segment85 =
"\n\n\n<script language=\"JavaScript\">\n\nfunction submit_view_messages(wbs_id)\n{\n    document.wbs_messages.doit.value = \"view\";\n    document.wbs_messages.srch_by_wbs_id.value = wbs_id;\n    document.wbs_messages.submit();\n    return true;\n}\n\n\nfunction submit_edit_wbs(wbs_id)\n{\n    document.wbs_detail_form.doit.value = \"edit\";\n    document.wbs_detail_form.wbsId.value = wbs_id;\n    document.wbs_detail_form.submit();\n    return true;\n}\n\nfunction submit_wbs_delete_form(wbs_id)\n{\n    document.wbs_delete_form.wbs_id.value = wbs_id;\n    document.wbs_delete_form.submit();\n    return true;\n}\n\nfunction submit_add_wbs()\n{\n    document.wbs_detail_form.doit.value = \"add\";\n    document.wbs_detail_form.wbsId.value = -1;\n    document.wbs_detail_form.submit();\n    return true;\n}\n</script>\n\n"
;
    private final static byte[] segment85Bytes = toBytes(segment85);
    private final static String segment86 =
"\n\n"
;
    private final static byte[] segment86Bytes = toBytes(segment86);
    private final static String segment87 =
"\n"
;
    private final static byte[] segment87Bytes = toBytes(segment87);
    /**
     * Form targets are printed between segments 88 and 94: the transaction console, the detail
     * page, and this page itself for deletion.
     */
    private final static String segment88 =
"\n\n\n<form method=post name=wbs_messages action='"
;
    private final static byte[] segment88Bytes = toBytes(segment88);
    private final static String segment89 =
"'>\n<input type=hidden name=doit>\n<input type=hidden name=srch_by_wbs_id>\n"
;
    private final static byte[] segment89Bytes = toBytes(segment89);
    private final static String segment90 =
"\n</form>\n\n\n<form method=post name=wbs_detail_form action='"
;
    private final static byte[] segment90Bytes = toBytes(segment90);
    private final static String segment91 =
"'>\n<input type=hidden name=doit>\n<input type=hidden name=wbsId>\n"
;
    private final static byte[] segment91Bytes = toBytes(segment91);
    private final static String segment92 =
"\n</form>\n\n<form method=post name=wbs_delete_form action='"
;
    private final static byte[] segment92Bytes = toBytes(segment92);
    private final static String segment93 =
"'>\n<input type=hidden name=doit value=delete>\n<input type=hidden name=wbs_id>\n"
;
    private final static byte[] segment93Bytes = toBytes(segment93);
    private final static String segment94 =
"\n</form>\n\n\n\n"
;
    private final static byte[] segment94Bytes = toBytes(segment94);
    private final static String segment95 =
"\n\n"
;
    private final static byte[] segment95Bytes = toBytes(segment95);
    private final static String segment96 =
"\n\n"
;
    private final static byte[] segment96Bytes = toBytes(segment96);
    private final static String segment97 =
"\n"
;
    private final static byte[] segment97Bytes = toBytes(segment97);
    private final static String segment98 =
"\n"
;
    private final static byte[] segment98Bytes = toBytes(segment98);
    private final static String segment99 =
"\n"
;
    private final static byte[] segment99Bytes = toBytes(segment99);
    private final static String segment100 =
"\n\n\n<!-- start footer -->\n\n"
;
    private final static byte[] segment100Bytes = toBytes(segment100);
    private final static String segment101 =
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"
;
    private final static byte[] segment101Bytes = toBytes(segment101);
    private final static String segment102 =
"\n// alert(sPerformance);\n</script>\n\n"
;
    private final static byte[] segment102Bytes = toBytes(segment102);
    private final static String segment103 =
"\n\n</body>\n</html>\n"
;
    private final static byte[] segment103Bytes = toBytes(segment103);
    private final static String segment104 =
"\n"
;
    private final static byte[] segment104Bytes = toBytes(segment104);
    private final static String segment105 =
"\n"
;
    private final static byte[] segment105Bytes = toBytes(segment105);
    private final static String segment106 =
"\n"
;
    private final static byte[] segment106Bytes = toBytes(segment106);
    private final static String segment107 =
"\n"
;
    private final static byte[] segment107Bytes = toBytes(segment107);
    private final static String segment108 =
"\n"
;
    private final static byte[] segment108Bytes = toBytes(segment108);
    private final static String segment109 =
"\n"
;
    private final static byte[] segment109Bytes = toBytes(segment109);
    private final static String segment110 =
"\n"
;
    private final static byte[] segment110Bytes = toBytes(segment110);
    private final static String segment111 =
"\n"
;
    private final static byte[] segment111Bytes = toBytes(segment111);
    private final static String segment112 =
"\n"
;
    private final static byte[] segment112Bytes = toBytes(segment112);
    private final static String segment113 =
"\n"
;
    private final static byte[] segment113Bytes = toBytes(segment113);
    private final static String segment114 =
"\n"
;
    private final static byte[] segment114Bytes = toBytes(segment114);
    private final static String segment115 =
"\n\n"
;
    private final static byte[] segment115Bytes = toBytes(segment115);
    private final static String segment116 =
"\n"
;
    private final static byte[] segment116Bytes = toBytes(segment116);
    private final static String segment117 =
"\n"
;
    private final static byte[] segment117Bytes = toBytes(segment117);
    private final static String segment118 =
"\n"
;
    private final static byte[] segment118Bytes = toBytes(segment118);
    private final static String segment119 =
"\n"
;
    private final static byte[] segment119Bytes = toBytes(segment119);

  /**
   * Handles one request: writes the header markup, makes sure there is a session context and a
   * valid login, checks page privileges, then renders either an access warning or the web service
   * table, and ends with footer timing. The inner try turns any failure into an error redirect or
   * stack trace. Its finally commits or rolls back the performance dump and cleans up the database
   * context, and any forward requested through the GUI context then runs. Anything that escapes
   * reaches the outer catch, which hands it to the page context.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    Object page = this;
    Object ssi = null;
    
    javax.servlet.jsp.JspFactory jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The page context has an 8192-character buffer with auto-flush. Output stays buffered until
    // that fills, which is what lets out.clear() and forward discard what was already written.
    javax.servlet.jsp.PageContext pageContext = jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      javax.servlet.jsp.JspWriter _jspx_out = out;
// Creates a session when none exists, because the AustinContext is kept there across requests.
HttpSession session = request.getSession(true);


    try { // find the last exception and show it
      writeText(response, out, segment0, segment0Bytes);
      writeText(response, out, segment1, segment1Bytes);
      writeText(response, out, segment2, segment2Bytes);
      writeText(response, out, segment3, segment3Bytes);
      writeText(response, out, segment4, segment4Bytes);
      writeText(response, out, segment5, segment5Bytes);
      writeText(response, out, segment6, segment6Bytes);
      writeText(response, out, segment7, segment7Bytes);
      writeText(response, out, segment8, segment8Bytes);
      writeText(response, out, segment9, segment9Bytes);
      writeText(response, out, segment10, segment10Bytes);
      writeText(response, out, segment11, segment11Bytes);
      writeText(response, out, segment12, segment12Bytes);
      writeText(response, out, segment13, segment13Bytes);
      writeText(response, out, segment14, segment14Bytes);
      writeText(response, out, segment15, segment15Bytes);
      writeText(response, out, segment16, segment16Bytes);
      writeText(response, out, segment17, segment17Bytes);
      writeText(response, out, segment18, segment18Bytes);
      writeText(response, out, segment19, segment19Bytes);
      writeText(response, out, segment20, segment20Bytes);
// Only newlines have been written so far, and they are still in the buffer, so the HTML response
// headers can still be set here.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response, out, segment21, segment21Bytes);
      writeText(response, out, segment22, segment22Bytes);

    AustinContext ctx = null;
    ctx=(AustinContext)session.getAttribute("ctx");
    
    // only do this if ctx has not been created yet
    if (ctx==null)
    {
        // Double-checked creation: the session lock and the second lookup stop two concurrent
        // requests of one session from each storing a new context, which would replace the one the
        // other request stored.
        synchronized (session) 
        {
            ctx=(AustinContext)session.getAttribute("ctx");
            if (ctx==null)
            {
                ctx = new AustinContext();
                session.setAttribute("ctx",ctx);
            }
        }
    }

      writeText(response, out, segment23, segment23Bytes);
      // Adds the right-to-left attribute only when the context locale is in a bidi region; the
      // same test is repeated for the second html tag further down.
      if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
      writeText(response, out, segment24, segment24Bytes);
      }
      writeText(response, out, segment25, segment25Bytes);

    //check that we've got a valid session
    HttpServletRequest rq = new FuzaoRequest(request);

    boolean bPerformance=true;

    // A request carrying a trigo_login value starts a new login, so the context is rebuilt from
    // the request before the validity check below.
    if(null != StringUtils.checkString(rq.getParameter("trigo_login"), null))
    {
        // new login
        ctx.initializeContextFromRequest(rq);
    }

    if( !ctx.getSecurityContext().isValid() )
    {
        String forward1 = null;
        // Remembers where to return after login only for the secure invoker page or for a login
        // request; a login post to this page, for example, keeps its URI and query string. In
        // every other case null is stored as the forward URL.
        if( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
            || null != StringUtils.checkString(rq.getParameter("trigo_login"), null)
        )
        {
            forward1 = rq.getRequestURI()+"?" + rq.getQueryString();
        }

        ctx.getGUIContext().setJSPForwardURL(forward1);
        // display the login window

      writeText(response, out, segment26, segment26Bytes);
        // Discards the buffered output so the forward to the login page starts from an empty
        // response; the return skips all remaining rendering.
        out.clear();
        pageContext.forward(
            weblogic.utils.StringUtils.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN) )
        );
        return;
    } // end if not valid security context

    try
    {
    // Registers the page URL for the current thread; the finally block further down calls
    // unregisterThread to undo it.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // Resets the session's performance log so this request's timings start fresh; the Page entry
    // begun here is ended in the finally block.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    //check that the user has privileges to access the current page;
    // if not, mark the context invalid so a warning is shown instead
    boolean permission_denied =  subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE 
                                 && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT 
                                 && !ctx.getSecurityContext().hasAccess(
                                    ObjectActionInfo.getObjectActionId(
                                        ctx.getPageId(subMenu)+"__view")
                                 )
                                 && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                                 && subMenu != ResourceList.PAGE_OBJ_RENDERER
                                 && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                                 && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

    boolean austin_only = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

    // Denied means the user lacks the '<pageId>__view' action and the page is not one of the
    // exempt pages listed above. austin_only means the page is flagged Austin-only and this
    // context is not. Either case marks the context invalid, except for page ids that start with
    // HELP_, since indexOf returns 0 only for that prefix.
    if( (permission_denied || austin_only)
        && ctx.getPageId(subMenu).indexOf("HELP_") != 0
    )
    {
      // The flag lives on the session context. The body section tests it to show a warning in
      // place of the page and resets it to true, so the next request is not affected.
      ctx.setValid(false);
    }

    // Records this page as the current sub-menu in the GUI context before the menus and title are
    // built.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    int companyId = ctx.getCompanyId(); 

      writeText(response, out, "\n\n", segment28Bytes);
      writeText(response, out, "\n", segment29Bytes);
      writeText(response, out, "\n", segment30Bytes);
      writeText(response, out, segment31, segment31Bytes);
      writeText(response, out, segment32, segment32Bytes);
      writeText(response, out, segment33, segment33Bytes);
      writeText(response, out, segment34, segment34Bytes);
      writeText(response, out, segment35, segment35Bytes);
      writeText(response, out, segment36, segment36Bytes);
      writeText(response, out, segment37, segment37Bytes);
      writeText(response, out, segment38, segment38Bytes);
      writeText(response, out, segment39, segment39Bytes);
      writeText(response, out, segment40, segment40Bytes);
      writeText(response, out, segment41, segment41Bytes);
      writeText(response, out, segment42, segment42Bytes);
      writeText(response, out, segment43, segment43Bytes);
      writeText(response, out, segment44, segment44Bytes);
      writeText(response, out, segment45, segment45Bytes);
      writeText(response, out, segment46, segment46Bytes);
      writeText(response, out, segment47, segment47Bytes);
      writeText(response, out, segment48, segment48Bytes);
 
 		String font = "";
 		String phone_setting = Configuration.getValue("GB18030_enabled","off");
 		// When the GB18030_enabled setting is on, a fixed font-family style is prepared for the
 		// option popup; otherwise the empty string leaves the cell's style unchanged.
 		if(phone_setting.equals("on")) {
 			font = "style=\"font-family:\u5b8b\u4f53-18030\"";
 		}

      writeText(response, out, segment49, segment49Bytes);
      out.print( font  );
      writeText(response, out, segment50, segment50Bytes);

	// Server timing starts here, after the login and privilege checks, and the timer is stopped in
	// the footer, so the reported server time leaves out the work done above.
	AustinTimer timer = new AustinTimer();
	String loc = rq.getParameter("locale");
	// A locale parameter replaces the context locale, and the new value stays for the session's
	// later requests; an empty value or the literal 'null' is ignored. The value splits on
	// underscores: 'en_US' gives language en, country US and an empty variant, while 'fr' gives
	// only a language. Tokens after the third are ignored.
	if(null != loc && !loc.equals("") && !loc.equals("null")){
		String language="", country = "", variant = "";
		StringTokenizer st = new StringTokenizer(loc, "_");
		if(st.hasMoreTokens()){
			language = st.nextToken();
			if(st.hasMoreTokens()){
				country = st.nextToken();
				if(st.hasMoreTokens()){
					variant = st.nextToken();
				}
			}
		}
		ctx.getLocaleContext().setLocale(
			new Locale(
				language,
				country,
				variant
			)
		);
	}

    // Audits the page visit only when bit 0 of the log flag is set; for example, flag 3 logs the
    // visit and flag 2 does not.
    if( 
        ( 1 
          & ctx.getSecurityContext().getLogFlag()
        ) == 1
     )
    {
        int user_id = ctx.getSecurityContext().getUserId();
        int tmp_cmp = ctx.getCompanyId();
        // Non-Austin users are logged against the company of their security context rather than
        // the context's current company.
        if( !ctx.isAustin() )
        {
            tmp_cmp = ctx.getSecurityContext().getCompanyId();
        }
        // Inserts the user, company, page id and current time as one activity record.
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(user_id,tmp_cmp,subMenu,new java.util.Date()) );
    }
    
    // set page id
    ctx.getLocalContext().setPage(subMenu);
    // display page header
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
 
   // A display_look parameter rebuilds the look before the header, stylesheet and scroller read
   // it.
   if(rq.getParameter("display_look") != null)
    ctx.getGUIContext().buildLook(rq.getParameter("display_look"));

      writeText(response, out, "\n\n<html ", segment51Bytes);
      if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
      writeText(response, out, segment52, segment52Bytes);
      }
      writeText(response, out, segment53, segment53Bytes);
      out.print( Tools.displayTitle(ctx, subMenu) );
      writeText(response, out, segment54, segment54Bytes);
      // The charset in the meta tag comes from Const.CHARSET_VALUE, separately from the response
      // encoding that writeText checks.
      out.print( Const.CHARSET_VALUE );
      writeText(response, out, segment55, segment55Bytes);
      
      out.print( UtilBean.getHeadFont() );
      writeText(response, out, segment56, segment56Bytes);
      writeText(response, out, segment57, segment57Bytes);
      writeText(response, out, segment58, segment58Bytes);
      out.print( ctx.getGUIContext().getLook().getStyleSheet() );
      writeText(response, out, segment59, segment59Bytes);
      
      out.print( UtilBean.getAppFont(ctx) );
      writeText(response, out, segment60, segment60Bytes);
      
      // Inactivity limit in seconds, with 30 * 60 = 1800 as the fallback passed to checkInt. The
      // warning fires one sixth of the limit before expiry: with 1800, iSess is 300, the script
      // delay is (1800 - 300) * 1000 = 1500000 ms, and the message shows 300 / 60 = 5 minutes.
      int iInact = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
      int iSess  = iInact / 6;
      writeText(response, out, segment61, segment61Bytes);
      // Each value printed from here to the toolbar position fills a gap between script segments.
      // Every delay is the same millisecond figure, and both messages get the remaining minutes as
      // a string.
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment62, segment62Bytes);
      out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{iSess / 60+""}) );
      writeText(response, out, segment63, segment63Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment64, segment64Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment65, segment65Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment66, segment66Bytes);
      out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{iSess / 60+""}) );
      writeText(response, out, segment67, segment67Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment68, segment68Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment69, segment69Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment70, segment70Bytes);
      out.print( (iInact - iSess) * 1000 );
      writeText(response, out, segment71, segment71Bytes);
      // The toolbar position goes into the dockbar part of the script that closes the head.
      out.print( UtilBean.getToolbarPos(ctx) );
      writeText(response, out, segment72, segment72Bytes);
      
    StringBuffer menu = new StringBuffer();
    StringBuffer path = new StringBuffer();
    String menu_name = null;
    IColorScheme colorScheme;
    // The current menu's colour scheme supplies the separator image placed between breadcrumb
    // entries.
    TopMenu2 current = ctx.getMenu(subMenu);

    colorScheme = ctx.getGUIContext().getColorScheme(current.getColorSchemeName());
    // display horizontal navigation bar

    menu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    // The breadcrumb starts with the current page as plain bold text; each parent menu is then
    // placed in front of it as a link.
    path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    path.append("<b><font color='#111111'>");
    path.append(current.getMainPageName(ctx));
    path.append("</font></b></td>");

    // Walks up to the root, prepending one linked cell and one separator for each parent. For a
    // page C under B under root A: B has a parent, so its main page name is used; A is the root,
    // so its menu name is used. The result reads A, separator, B, separator, C.
    while (current.getParentMenu() !=null)
    {
        current=current.getParentMenu();

        
		if (current.getParentMenu() == null) {
			menu_name = current.getName();
		}
		else {
			menu_name = current.getMainPageName(ctx);
		}

		// A new buffer is started and the previous path appended after the new cells, because
		// StringBuffer only appends; this is what places each parent in front.
		StringBuffer old_path = path;
		path = new StringBuffer();

		path.append(
			"<td valign='middle' nowrap style='font-size:7pt'>" +
			"<a target=rightframe href='" +
			ctx.getPageURL(current.getMainPageId()) +
			"'>" + "<b><font color='#111111'>" + menu_name + "</font></b></a></td>"
		);

		path.append("<td valign='middle'>" +colorScheme.getSeparatorImgTag(ctx) + "</td>");
		path.append(old_path);
    }

    menu.append(path);
    menu.append("</tr></table>");
    
 
      writeText(response, out, segment73, segment73Bytes);
      
    
    // Pages that may be added or bookmarked register a link with the left frame's last-visited
    // module when that frame exists. The link HTML is escaped for JavaScript because it is placed
    // inside quotes in the script.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
        String str = "<a class=popupMenu target=rightframe href=\"" +
                ctx.getPageURL(subMenu) +
                "\">" + 
				"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
		    	ctx.getPageTitle(subMenu) +	
                "</td></a>";		    
                
      writeText(response, out, segment74, segment74Bytes);
      out.print( ctx.getPageId(subMenu) );
      writeText(response, out, segment75, segment75Bytes);
      out.print( subMenu );
      writeText(response, out, segment76, segment76Bytes);
      out.print( StringUtils.escapeForJS(str) );
      writeText(response, out, segment77, segment77Bytes);
      
    }

      writeText(response, out, segment78, segment78Bytes);
      // The breadcrumb table is placed into the parent window's path_of_active_page element by the
      // script in segment78.
      out.print( menu.toString() );
      writeText(response, out, segment79, segment79Bytes);
 
    // Hidden elements which store information about the page that is being
    // used by subsequent postings..
    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

    // the header is now part of the page.
    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    // Header timing ends and body timing begins; the body entry is ended only after the body
    // finishes without an exception.
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

    // show a warning instead of the page if access was denied
    if( ! ctx.isValid() )
    {
        // Access was denied: a warning paragraph replaces the body, and resetting the flag keeps
        // the denial from carrying over to the session's next page.
        out.println( ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1) );
        out.println( ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println( ctx.getGUIContext().getLook().endParagraph() );
        ctx.setValid(true);
    }
    else
    {

      writeText(response, out, segment80, segment80Bytes);
      out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
      writeText(response, out, segment81, segment81Bytes);
      out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
      writeText(response, out, segment82, segment82Bytes);
      out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" );
      writeText(response, out, segment83, segment83Bytes);
      // Client-side length checks are skipped only when the default locale is exactly ja_JP.
      out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
      writeText(response, out, segment84, segment84Bytes);


      writeText(response, out, segment85, segment85Bytes);

        AustinContext austinCtx = null;
        try
        {
          // Gets the context that the web services run under. Each of the three caught failures,
          // including a missing class or failed static setup, leaves it null, so the page shows a
          // configuration message instead of the table; any other throwable goes to the error
          // handler below.
          austinCtx = WebService.getContextForWebServices();
        }
        catch(AustinException ex)
        {
          austinCtx = null;
        }
        catch(NoClassDefFoundError ex)
        {
          austinCtx = null;
        }
        catch(ExceptionInInitializerError ute)
        {
          austinCtx = null;
        }

        if( austinCtx == null )
        {
            BackLink back_link = new BackLink(rq);    
            (new ButtonList()).addFirstButton(
                    back_link.displayBackButton(ctx)
            );
            // Tells the user that the SOAP web service context must be configured; no table or
            // forms are written in this case.
            out.println( ctx.getMessage(ResourceList.WBS_INFO_NEED_TO_CONFIG_SOAP) );
        }
        else
        {
 

        // perform the delete before posting
        String wbs_doit = StringUtils.checkString(rq.getParameter("doit"), "-1");
        // The delete form posts back to this page with doit=delete and wbs_id, and the defaults
        // '-1' and -1 leave every other request alone. Deleting before the query means the removed
        // service is already missing from the table in this response.
        int wbs_id = StringUtils.checkInt(rq.getParameter("wbs_id"), -1);

        if("delete".equals(wbs_doit))
        {
            WebService to_del = WebService.getWebServiceById(wbs_id);
            // An id with no matching service is ignored.
            if (to_del != null)
            {
                to_del.delete();
            }
        }


    // IMP: everything below this table column is scrollable.
    // this includes the lines above the table.
    // use the getScroller() method to indicate
    // the end of scrollable page content
    BackLink back_link = new BackLink(rq);

    // back_link_1 adds this console as a return target and goes into the forms that lead away from
    // the page (messages and detail). The delete form uses back_link because it posts back here.
    BackLink back_link_1 = back_link.addNewLink(
        Tools.getURL(ctx, subMenu),
        ctx.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_CONSOLE).toString(),
        "");

    ButtonList buttons = new ButtonList();
    // The add button calls submit_add_wbs, which posts doit=add with wbsId -1 to the detail page.
    buttons.addButton(
        UtilBean.getSubmitButtonJS(
            ctx,
            ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
            ctx.getMessage(ResourceList.WBS_INFO_ADD_NEW_WEB_SERVICE).toString(),
            "onclick='submit_add_wbs() ; return false'",
            true,
            ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()
            )
        );
    buttons.addButton(ctx, back_link);
    
    String[] columns;

    // Five columns: name, description, protocol, transactions, and an unlabelled actions column
    // that holds the delete button.
    columns = new String[]
    {
      ctx.getMessage(ResourceList.WBS_INFO_NAME).toString(),
      ctx.getMessage(ResourceList.WBS_INFO_DESCRIPTION).toString(),
      ctx.getMessage(ResourceList.WBS_INFO_PROTOCOL).toString(),
      ctx.getMessage(ResourceList.WBS_INFO_TRANSACTIONS).toString(),
      "" // actions
    };

    // One row array is refilled for each service before it is passed to addRow.
    String[] row = new String[columns.length];

    // enable sorting
    boolean[] sort = new boolean[]
    {
      true,
      true,
      true,
      true,
      true,
      true,
      true
    };

    // No column order and an empty default sort are passed here; setDefaultSortColumn(0) then
    // makes the name column the default sort.
    TableBean tb = new TableBean(
        rq,
        ctx,
        subMenu,
        ctx.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_CONSOLE).toString(),
        columns.length,
        columns,
        null, // column order
        ""    // default sort column
        );

    tb.setMsgIfEmpty(ctx.getMessage( ResourceList.WBS_INFO_NO_WEB_SERVICES_FOUND).toString());
    tb.setSortColumns(sort);
    tb.setConfigurable(true);
    tb.setDefaultSortColumn(0);

    // Lists services for the web service context's company, not for ctx.getCompanyId(); the
    // transaction counts below use the same company.
    GenWbsWbsWebservice[] anEntities = GenWbsWbsWebserviceTable.getByCompany(
        austinCtx,
        austinCtx.getCompanyId()
        );
    for (int i = 0; i < anEntities.length; i++)
    {
        // Name and description are HTML-escaped. The id goes into the onclick call, and clicking
        // posts that id to the detail page with doit=edit.
        row[0] = "<a href='' onClick='submit_edit_wbs(\"" + anEntities[i].getId() +
            "\"); return false'>" +StringUtils.escapeForHTML(anEntities[i].getName()) + "</a>" ;
        row[1] = StringUtils.escapeForHTML(anEntities[i].getDesc());

        String protocol = anEntities[i].getProtocol();
        // Only SOAP over HTTP gets the protocol icon. Every protocol then gets a non-breaking
        // space and its stored value, so a protocol 'X' shows as '&nbsp;X'.
        if (WebServiceProtocolEnum.SOAP_HTTP_ENUM.db.equals(protocol))
        {
            row[2] = ctx.getImageString(ResourceList.NEWLOOK_IMAGE_MSG_PROTOCOL_HTTP, -1, -1, "absmiddle");
        }
        else
        {
          row[2] = "";
        }
        row[2] += "&nbsp;" + protocol;

        // Transaction count for each service; its link posts doit=view with the id to the
        // transaction console through the wbs_messages form.
        int count = QueryExec.getTransactionCountForWbs(austinCtx, anEntities[i].getId(), austinCtx.getCompanyId());
        row[3] = "<a href='' onClick='submit_view_messages(\"" + anEntities[i].getId() +
            "\"); return false'>" + count + "</a>" ;

        // The delete button posts the id to this page through wbs_delete_form, and the delete
        // check above acts on it.
        row[4] = UtilBean.getSubmitButtonJS(
            ctx,
            ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
            ctx.getMessage(ResourceList.WBS_INFO_DELETE_WEB_SERVICE).toString(),
            "onclick='submit_wbs_delete_form(\"" + anEntities[i].getId() + "\") ; return false'",
            true,
            null
            );

        tb.addRow(row);
    }
    // and display the table
    out.println( tb.displayTable() );

// end table
      writeText(response, out, "\n\n", segment86Bytes);
      out.print( ctx.getGUIContext().getLook().getScroller(subMenu, buttons) );
      writeText(response, out, "\n", segment87Bytes);
      out.print( buttons );
      // Writes the three hidden forms used by the client functions; each carries a back link so
      // the target page can return here.
      writeText(response, out, segment88, segment88Bytes);
      out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_TRANSACTION_CONSOLE) );
      writeText(response, out, segment89, segment89Bytes);
      out.print( back_link_1.getIntoForm() );
      writeText(response, out, segment90, segment90Bytes);
      out.print( Tools.getURL(ctx, ResourceList.PAGE_OBJ_WBS_DETAIL) );
      writeText(response, out, segment91, segment91Bytes);
      out.print( back_link_1.getIntoForm() );
      writeText(response, out, segment92, segment92Bytes);
      out.print( Tools.getURL(ctx, subMenu) );
      writeText(response, out, segment93, segment93Bytes);
      out.print( back_link.getIntoForm() );
      writeText(response, out, segment94, segment94Bytes);
      // TableBean's own form for this page follows the action forms.
      out.print( TableBean.displayForm(ctx,rq,subMenu) );
      writeText(response, out, segment95, segment95Bytes);

        }

        
      writeText(response, out, segment96, segment96Bytes);

      writeText(response, out, segment97, segment97Bytes);
      writeText(response, out, segment98, segment98Bytes);

      writeText(response, out, segment99, segment99Bytes);
      writeText(response, out, segment100, segment100Bytes);

    } // end if isValid

      // Reached only when the body completed without throwing; after a failure this end call is
      // skipped.
      ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

      writeText(response, out, segment101, segment101Bytes);
      // The server time since the timer started is appended to the client script and recorded for
      // the page. A failure here is only printed, and the footer still follows.
      try 
      {
         timer.stop(); 
         out.println( "sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";" );
         AustinPerformance.update(subMenu, timer.getDiff() );
      } catch( Throwable t ) {
         t.printStackTrace();
      }
      writeText(response, out, segment102, segment102Bytes);
      // The look's bottom row closes the page layout before the body and html end tags.
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      writeText(response, out, segment103, segment103Bytes);
      writeText(response, out, segment104, segment104Bytes);
      writeText(response, out, segment105, segment105Bytes);
      writeText(response, out, segment106, segment106Bytes);
      writeText(response, out, segment107, segment107Bytes);
      writeText(response, out, segment108, segment108Bytes);
      writeText(response, out, segment109, segment109Bytes);
      writeText(response, out, segment110, segment110Bytes);
      writeText(response, out, segment111, segment111Bytes);
      writeText(response, out, segment112, segment112Bytes);
      writeText(response, out, segment113, segment113Bytes);
      writeText(response, out, segment114, segment114Bytes);
      writeText(response, out, segment115, segment115Bytes);
      writeText(response, out, segment116, segment116Bytes);
    } 
    catch (Throwable t1)
    {
   
      String display = "";
      // The user's locale setting, or an empty string, is passed to the static error page; the
      // script replaces the whole top window rather than just this frame.
      String l = StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      display = "<script language=\"JavaScript\">\n" +
          "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + l + "\"\n" +
      "</script>\n";

      try
      {
        // AustinExceptions are not logged here; any other throwable is logged under jsp.footer.
        if( !(t1 instanceof AustinException) )
        {
          Logger.getLogger("jsp.footer").error("Not an AustinException", t1);
        }
  
        // A stack trace replaces the redirect only when exception_visible is 'true' and the
        // context is an Austin one; for everyone else the redirect script stays.
        if(
            "true".equals( Configuration.getValue("exception_visible","") ) 
            && ctx.isAustin()
        ) 
        {
           // The trace is captured through a PrintWriter into a writer with a 1000-character
           // starting size, then rendered with showError.
           CharArrayWriter cr2 = new CharArrayWriter(1000);
           PrintWriter p2 = new PrintWriter(cr2);
           t1.printStackTrace(p2);
           display = UtilBean.showError(ctx, cr2.toString());
           p2.close();
        }
      }
      catch( Throwable ignore)
      {
      } 
      finally
      {
         // Prints whichever display was chosen, even if logging or trace rendering threw, because
         // those failures are swallowed.
         out.println( display );
      }
    } // catch (Throwable t1)
    finally
    {

        try
        {
            // Cleans the database context first, then closes the Page entry begun at the start and
            // opens a transaction, so the performance dump and the popup step are committed
            // together, or rolled back when any of them throws.
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            // dump returns the profile id that the popup link uses.
            int perfid = ctx.getPerfLog().dump();
            // print popup?
            try
            {
                // The profile popup appears only when the session holds PERF_POPUP; bPerformance
                // is set to true above and is not changed.
                if(
                    ctx.getSessionContext().getFromSession("PERF_POPUP") != null
                    && bPerformance
                )
                {
                    // Example: profile id 42 gives the analysis page URL followed by
                    // ?profile_id=42, which the button opens in a popup window.
                    String url = Tools.getURL(
                            ctx, 
                            ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS
                            )+"?profile_id="+perfid;

                    String html = 
                        UtilBean.getSubmitButtonJS(
                            ctx, 
                            "<b><u> Page Profile </u></b>", 
                            "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"",
                            false,
                            null
                            );
                    
                    out.println(
                        UtilBean.showResult(
                            ctx, 
                            "Profile info for "+perfid+" ready at "+html 
                        )
                    );
                }
            } // show debug
            catch( Throwable t1 )
            {
                // A popup failure is only logged, so the commit still runs.
                Logger.getLogger("jsp.footer").error("Could not display popup", t1);
            }

            ctx.getDBContext().commit();
        }
        catch( Throwable t )
        {
            // A failure in the dump or the commit rolls back; the finally below cleans up the
            // database context on both paths.
            ctx.getDBContext().rollback();
            t.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", t);
        } 
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Undoes registerJSP for this thread after the database cleanup.
        FuzaoThread.unregisterThread();
    }
    // A forward requested through the GUI context during this request runs after the cleanup; the
    // ctx and GUI context checks guard the lookups.
    if(
       ctx != null
       && ctx.getGUIContext() != null
       && ctx.getGUIContext().isJSPForwardSet()
    )
    {
        /* start creation of forward url */
        StringBuffer params = new StringBuffer("");

        HashMap paramsMap = ctx.getGUIContext().getJSPForwardParams();
        // Builds the query string from the forward parameters: the first pair gets '?' and the
        // rest get '&', in the map's iteration order, so a=1 and b=2 give ?a=1&b=2. Keys and
        // values are appended as stored.
        if( paramsMap != null && paramsMap.size()>0)
        {
            int paramCnt = 0;
            for( Iterator it = paramsMap.entrySet().iterator(); it.hasNext(); )
            {
                Map.Entry paramMap = (Map.Entry)it.next();
                String key = (String)paramMap.getKey();
                String val = (String)paramMap.getValue();
                if( paramCnt == 0 )
                {
                    params.append("?"+key+"="+val+"");
                }
                else
                {
                    params.append("&"+key+"="+val+"");
                }
                paramCnt++;
            }
        }

        // The query is encoded to UTF-8 bytes and each byte is read back as one ISO8859-1
        // character, so 'é' becomes two characters. The URL is then set to null so the session
        // does not forward again on its next request.
        String jspforward = ctx.getGUIContext().getJSPForwardURL()+new String(params.toString().getBytes("UTF-8"),"ISO8859-1");
        ctx.getGUIContext().setJSPForwardURL(null);

        // set the forward url
        out.clear();
        // The buffer was cleared just before, so the rendered page is discarded and only the
        // forward target's output is sent.
        pageContext.forward( jspforward );
        return;
    }

      // These trailing newlines are written only when no forward occurred.
      writeText(response, out, segment117, segment117Bytes);
      writeText(response, out, segment118, segment118Bytes);
      writeText(response, out, segment119, segment119Bytes);
    } catch (Throwable t) {
      // Unwinds any nested body writers back to the original writer before the page context
      // handles the exception.
      while (out != null && out != _jspx_out)
        out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
