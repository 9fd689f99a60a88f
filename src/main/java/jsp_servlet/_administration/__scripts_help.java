/*
 * Renders an administration help page that links to scripting pages, framed by a shared header,
 * menu and footer. `_jspService` writes fixed HTML and script fragments through `writeText`,
 * interleaved with values computed from an `AustinContext` that is created once and then held in
 * the HTTP session. The request is first checked for a valid login and forwarded to the login page
 * if there is none; otherwise the page id in `subMenu` is authorized, and the body shows a warning
 * or the paragraphs the user may see. The footer stops a timer, dumps the perf log inside a
 * database transaction, and may forward to a URL set on the GUI context. `_isStale` and
 * `_staticIsStale` report to the container whether the page or any of its included fragments has
 * changed against the recorded values.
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
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __scripts_help extends JspBase
    implements StaleIndicator 
{
    /**
     * Page id that drives every page-specific lookup here: URL, title, authorization, menu,
     * activity log and perf counters. It is static, so all requests share it; nothing in this
     * class assigns it after initialization.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SCRIPTS_PAGES;

    /**
     * Asks the servlet context's stale checker about each source resource in turn and returns true
     * at the first stale one, so later entries are not checked. The list covers the page and the
     * five fragments it includes; a fragment left out of this list would never be reported as
     * changed.
     */
    public boolean _isStale()
    {
        // The cast requires the servlet context to implement StaleChecker; any other context type
        // fails here with a ClassCastException.
        StaleChecker sc = (StaleChecker)
            getServletConfig().getServletContext();
        
        long lastModified = 0;
        if (sc.isResourceStale("/administration/scripts_help.jsp",
            1191434728000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Static form of the same check; it takes the checker as an argument, so it can be called
     * without an instance. Its resource list and values repeat those in `_isStale`, and the two
     * must be changed together.
     */
    public static boolean _staticIsStale(StaleChecker sc)
    {
        
        long lastModified = 0;
        if (sc.isResourceStale("/administration/scripts_help.jsp",
            1191434728000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
            1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Cleared by `getBytes` if the encoding is unsupported. Once false, `writeText` prints the
     * text for every fragment and never uses the byte arrays, which would then be null.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Encoding used to prebuild every fragment's byte array. The bytes are only correct for
     * responses whose charset encodes these fragments the same way, which `hasEncodingChanged`
     * decides.
     */
    private static final String originalEncoding = "ISO8859_1";
    
    /**
     * Leading HTML comment written first on every response. Its non-ASCII character becomes one
     * byte under `originalEncoding`, so it is only correct on the byte path when the response
     * charset is single-byte compatible.
     */
    private final static java.lang.String  _wl_block0 = "<!---- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Example Corp. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n\n";
    /**
     * Each `_wl_blockN` string has a byte array built once, during class initialization, by
     * `getBytes`; the pair is always passed together to `writeText`.
     */
    private final static byte []_wl_block0Bytes = getBytes(_wl_block0);

    private final static java.lang.String  _wl_block1 ="\n";
    private final static byte []_wl_block1Bytes = getBytes(_wl_block1);

    private final static java.lang.String  _wl_block2 ="\n";
    private final static byte []_wl_block2Bytes = getBytes(_wl_block2);

    private final static java.lang.String  _wl_block3 ="\n";
    private final static byte []_wl_block3Bytes = getBytes(_wl_block3);

    private final static java.lang.String  _wl_block4 ="\n";
    private final static byte []_wl_block4Bytes = getBytes(_wl_block4);

    private final static java.lang.String  _wl_block5 ="\n";
    private final static byte []_wl_block5Bytes = getBytes(_wl_block5);

    private final static java.lang.String  _wl_block6 ="\n";
    private final static byte []_wl_block6Bytes = getBytes(_wl_block6);

    private final static java.lang.String  _wl_block7 ="\n";
    private final static byte []_wl_block7Bytes = getBytes(_wl_block7);

    private final static java.lang.String  _wl_block8 ="\n";
    private final static byte []_wl_block8Bytes = getBytes(_wl_block8);

    private final static java.lang.String  _wl_block9 ="\n";
    private final static byte []_wl_block9Bytes = getBytes(_wl_block9);

    private final static java.lang.String  _wl_block10 ="\n";
    private final static byte []_wl_block10Bytes = getBytes(_wl_block10);

    private final static java.lang.String  _wl_block11 ="\n\n";
    private final static byte []_wl_block11Bytes = getBytes(_wl_block11);

    private final static java.lang.String  _wl_block12 ="\n\n";
    private final static byte []_wl_block12Bytes = getBytes(_wl_block12);

    private final static java.lang.String  _wl_block13 ="\n\n\n";
    private final static byte []_wl_block13Bytes = getBytes(_wl_block13);

    private final static java.lang.String  _wl_block14 ="\n<html ";
    private final static byte []_wl_block14Bytes = getBytes(_wl_block14);

    /**
     * Written only for bidi locales, between blocks 14 and 16, giving `<html  dir="RTL" >`; for
     * other locales the tag is just `<html >`.
     */
    private final static java.lang.String  _wl_block15 =" dir=\"RTL\" ";
    private final static byte []_wl_block15Bytes = getBytes(_wl_block15);

    private final static java.lang.String  _wl_block16 =">\n";
    private final static byte []_wl_block16Bytes = getBytes(_wl_block16);

    private final static java.lang.String  _wl_block17 ="\n";
    private final static byte []_wl_block17Bytes = getBytes(_wl_block17);

    private final static java.lang.String  _wl_block18 ="\n";
    private final static byte []_wl_block18Bytes = getBytes(_wl_block18);

    private final static java.lang.String  _wl_block19 ="\n\n";
    private final static byte []_wl_block19Bytes = getBytes(_wl_block19);

    private final static java.lang.String  _wl_block20 ="\n";
    private final static byte []_wl_block20Bytes = getBytes(_wl_block20);

    private final static java.lang.String  _wl_block21 ="\n";
    private final static byte []_wl_block21Bytes = getBytes(_wl_block21);

    private final static java.lang.String  _wl_block22 ="<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private final static byte []_wl_block22Bytes = getBytes(_wl_block22);

    private final static java.lang.String  _wl_block23 ="\n";
    private final static byte []_wl_block23Bytes = getBytes(_wl_block23);

    private final static java.lang.String  _wl_block24 ="\n";
    private final static byte []_wl_block24Bytes = getBytes(_wl_block24);

    private final static java.lang.String  _wl_block25 ="\n";
    private final static byte []_wl_block25Bytes = getBytes(_wl_block25);

    private final static java.lang.String  _wl_block26 ="\n";
    private final static byte []_wl_block26Bytes = getBytes(_wl_block26);

    private final static java.lang.String  _wl_block27 ="\n";
    private final static byte []_wl_block27Bytes = getBytes(_wl_block27);

    private final static java.lang.String  _wl_block28 ="\n";
    private final static byte []_wl_block28Bytes = getBytes(_wl_block28);

    private final static java.lang.String  _wl_block29 ="\n";
    private final static byte []_wl_block29Bytes = getBytes(_wl_block29);

    private final static java.lang.String  _wl_block30 ="\n";
    private final static byte []_wl_block30Bytes = getBytes(_wl_block30);

    private final static java.lang.String  _wl_block31 ="\n";
    private final static byte []_wl_block31Bytes = getBytes(_wl_block31);

    private final static java.lang.String  _wl_block32 ="\n";
    private final static byte []_wl_block32Bytes = getBytes(_wl_block32);

    private final static java.lang.String  _wl_block33 ="\n";
    private final static byte []_wl_block33Bytes = getBytes(_wl_block33);

    private final static java.lang.String  _wl_block34 ="\n";
    private final static byte []_wl_block34Bytes = getBytes(_wl_block34);

    private final static java.lang.String  _wl_block35 ="\n";
    private final static byte []_wl_block35Bytes = getBytes(_wl_block35);

    private final static java.lang.String  _wl_block36 ="\n";
    private final static byte []_wl_block36Bytes = getBytes(_wl_block36);

    private final static java.lang.String  _wl_block37 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte []_wl_block37Bytes = getBytes(_wl_block37);

    private final static java.lang.String  _wl_block38 ="\n";
    private final static byte []_wl_block38Bytes = getBytes(_wl_block38);

    private final static java.lang.String  _wl_block39 ="\n";
    private final static byte []_wl_block39Bytes = getBytes(_wl_block39);

    /**
     * Starts the client timer and the `show(obj)` popup script, then stops inside a `td` tag so
     * that the optional GB18030 font style can be printed before block 41 closes the tag.
     */
    private final static java.lang.String  _wl_block40 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private final static byte []_wl_block40Bytes = getBytes(_wl_block40);

    private final static java.lang.String  _wl_block41 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte []_wl_block41Bytes = getBytes(_wl_block41);

    private final static java.lang.String  _wl_block42 ="\n\n<html ";
    private final static byte []_wl_block42Bytes = getBytes(_wl_block42);

    private final static java.lang.String  _wl_block43 =" dir=\"RTL\" ";
    private final static byte []_wl_block43Bytes = getBytes(_wl_block43);

    /**
     * Ends right after the `<title>` tag, so `Tools.displayTitle` output becomes the title text
     * before block 45 closes it.
     */
    private final static java.lang.String  _wl_block44 =">\n<head>\n<title>";
    private final static byte []_wl_block44Bytes = getBytes(_wl_block44);

    /**
     * Ends with `charset=` inside the meta tag's `content` attribute; `Const.CHARSET_VALUE` is
     * printed next and block 46 closes the quote and tag.
     */
    private final static java.lang.String  _wl_block45 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte []_wl_block45Bytes = getBytes(_wl_block45);

    private final static java.lang.String  _wl_block46 ="\">\n\n";
    private final static byte []_wl_block46Bytes = getBytes(_wl_block46);

    private final static java.lang.String  _wl_block47 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte []_wl_block47Bytes = getBytes(_wl_block47);

    private final static java.lang.String  _wl_block48 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte []_wl_block48Bytes = getBytes(_wl_block48);

    private final static java.lang.String  _wl_block49 ="\n\n";
    private final static byte []_wl_block49Bytes = getBytes(_wl_block49);

    private final static java.lang.String  _wl_block50 ="\n\n";
    private final static byte []_wl_block50Bytes = getBytes(_wl_block50);

    private final static java.lang.String  _wl_block51 ="\n\n";
    private final static byte []_wl_block51Bytes = getBytes(_wl_block51);

    /**
     * Blocks 52 through 62 form one session keep-alive script whose numeric gaps are filled with
     * the threshold `(s - min) * 1000` and whose text gaps hold the timeout message.
     * `resetTrigoSessionIE4` compares the time since the last post with the threshold; at or past
     * it, the user is asked to confirm, the hidden form is submitted, and the check is
     * rescheduled. Before it, the check is rescheduled for the remaining time.
     */
    private final static java.lang.String  _wl_block52 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte []_wl_block52Bytes = getBytes(_wl_block52);

    private final static java.lang.String  _wl_block53 =")\n        {\n            if (window.confirm(\"";
    private final static byte []_wl_block53Bytes = getBytes(_wl_block53);

    private final static java.lang.String  _wl_block54 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte []_wl_block54Bytes = getBytes(_wl_block54);

    private final static java.lang.String  _wl_block55 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte []_wl_block55Bytes = getBytes(_wl_block55);

    /**
     * Begins with `-timeSinceLastPost`, so together with the number printed before it the delay
     * becomes, for example, `1500000-timeSinceLastPost`, which is the time left until the
     * threshold.
     */
    private final static java.lang.String  _wl_block56 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte []_wl_block56Bytes = getBytes(_wl_block56);

    /**
     * Popup variant: it opens a small centered window and writes a form and a confirm script into
     * it. The timeout message printed next lands inside a double-quoted JavaScript string that is
     * itself inside a single-quoted `writeln` argument.
     */
    private final static java.lang.String  _wl_block57 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte []_wl_block57Bytes = getBytes(_wl_block57);

    private final static java.lang.String  _wl_block58 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte []_wl_block58Bytes = getBytes(_wl_block58);

    private final static java.lang.String  _wl_block59 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte []_wl_block59Bytes = getBytes(_wl_block59);

    /**
     * Chooses the variant on the client: with `IE4` it writes a hidden iframe and a form targeting
     * it and schedules the IE4 check; otherwise block 61 schedules the popup check. Both use the
     * same threshold as the first delay.
     */
    private final static java.lang.String  _wl_block60 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte []_wl_block60Bytes = getBytes(_wl_block60);

    private final static java.lang.String  _wl_block61 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte []_wl_block61Bytes = getBytes(_wl_block61);

    private final static java.lang.String  _wl_block62 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte []_wl_block62Bytes = getBytes(_wl_block62);

    private final static java.lang.String  _wl_block63 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte []_wl_block63Bytes = getBytes(_wl_block63);

    private final static java.lang.String  _wl_block64 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private final static byte []_wl_block64Bytes = getBytes(_wl_block64);

    private final static java.lang.String  _wl_block65 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte []_wl_block65Bytes = getBytes(_wl_block65);

    /**
     * Adds this page to the left frame's last-visited module when the nested frames and that
     * object exist. The numeric page id and the JavaScript-escaped link are printed between blocks
     * 66, 67 and 68 as the two quoted `addLink` arguments.
     */
    private final static java.lang.String  _wl_block66 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte []_wl_block66Bytes = getBytes(_wl_block66);

    private final static java.lang.String  _wl_block67 ="', '";
    private final static byte []_wl_block67Bytes = getBytes(_wl_block67);

    private final static java.lang.String  _wl_block68 ="');\n           }\n        }\n    }\n";
    private final static byte []_wl_block68Bytes = getBytes(_wl_block68);

    /**
     * Copies the breadcrumb HTML into the parent window's `path_of_active_page` element. The
     * breadcrumb is printed inside a double-quoted JavaScript string, and the fixed markup built
     * for it uses only single quotes.
     */
    private final static java.lang.String  _wl_block69 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte []_wl_block69Bytes = getBytes(_wl_block69);

    private final static java.lang.String  _wl_block70 ="\";\n    }\n}\n\n</script>\n\n";
    private final static byte []_wl_block70Bytes = getBytes(_wl_block70);

    private final static java.lang.String  _wl_block71 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private final static byte []_wl_block71Bytes = getBytes(_wl_block71);

    private final static java.lang.String  _wl_block72 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte []_wl_block72Bytes = getBytes(_wl_block72);

    /**
     * Closes the renderer object and declares `isBidiUser`, whose value is printed next as a bare
     * `true` or `false` literal.
     */
    private final static java.lang.String  _wl_block73 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private final static byte []_wl_block73Bytes = getBytes(_wl_block73);

    private final static java.lang.String  _wl_block74 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private final static byte []_wl_block74Bytes = getBytes(_wl_block74);

    private final static java.lang.String  _wl_block75 =";\n\n</script>\n";
    private final static byte []_wl_block75Bytes = getBytes(_wl_block75);

    private final static java.lang.String  _wl_block76 ="\n";
    private final static byte []_wl_block76Bytes = getBytes(_wl_block76);

    private final static java.lang.String  _wl_block77 ="\n";
    private final static byte []_wl_block77Bytes = getBytes(_wl_block77);

    private final static java.lang.String  _wl_block78 ="\n";
    private final static byte []_wl_block78Bytes = getBytes(_wl_block78);

    private final static java.lang.String  _wl_block79 ="\n";
    private final static byte []_wl_block79Bytes = getBytes(_wl_block79);

    private final static java.lang.String  _wl_block80 ="\n";
    private final static byte []_wl_block80Bytes = getBytes(_wl_block80);

    private final static java.lang.String  _wl_block81 ="\n";
    private final static byte []_wl_block81Bytes = getBytes(_wl_block81);

    private final static java.lang.String  _wl_block82 ="\n";
    private final static byte []_wl_block82Bytes = getBytes(_wl_block82);

    private final static java.lang.String  _wl_block83 ="\n";
    private final static byte []_wl_block83Bytes = getBytes(_wl_block83);

    private final static java.lang.String  _wl_block84 ="\n";
    private final static byte []_wl_block84Bytes = getBytes(_wl_block84);

    private final static java.lang.String  _wl_block85 ="\n";
    private final static byte []_wl_block85Bytes = getBytes(_wl_block85);

    private final static java.lang.String  _wl_block86 ="\n";
    private final static byte []_wl_block86Bytes = getBytes(_wl_block86);

    private final static java.lang.String  _wl_block87 ="\n";
    private final static byte []_wl_block87Bytes = getBytes(_wl_block87);

    private final static java.lang.String  _wl_block88 ="\n";
    private final static byte []_wl_block88Bytes = getBytes(_wl_block88);

    private final static java.lang.String  _wl_block89 ="\n";
    private final static byte []_wl_block89Bytes = getBytes(_wl_block89);

    private final static java.lang.String  _wl_block90 ="\n";
    private final static byte []_wl_block90Bytes = getBytes(_wl_block90);

    private final static java.lang.String  _wl_block91 ="\n";
    private final static byte []_wl_block91Bytes = getBytes(_wl_block91);

    private final static java.lang.String  _wl_block92 ="\n";
    private final static byte []_wl_block92Bytes = getBytes(_wl_block92);

    private final static java.lang.String  _wl_block93 ="\n";
    private final static byte []_wl_block93Bytes = getBytes(_wl_block93);

    private final static java.lang.String  _wl_block94 ="\n";
    private final static byte []_wl_block94Bytes = getBytes(_wl_block94);

    private final static java.lang.String  _wl_block95 ="\n\n\n<!-- start footer -->\n\n";
    private final static byte []_wl_block95Bytes = getBytes(_wl_block95);

    /**
     * Starts `sPerformance` with the client time since `initialTime`. The server time is appended
     * by the `println` after `timer.stop()`, which writes between this block and block 97.
     */
    private final static java.lang.String  _wl_block96 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private final static byte []_wl_block96Bytes = getBytes(_wl_block96);

    private final static java.lang.String  _wl_block97 ="\n// alert(sPerformance);\n</script>\n\n";
    private final static byte []_wl_block97Bytes = getBytes(_wl_block97);

    private final static java.lang.String  _wl_block98 ="\n\n</body>\n</html>\n";
    private final static byte []_wl_block98Bytes = getBytes(_wl_block98);

    private final static java.lang.String  _wl_block99 ="\n";
    private final static byte []_wl_block99Bytes = getBytes(_wl_block99);

    private final static java.lang.String  _wl_block100 ="\n";
    private final static byte []_wl_block100Bytes = getBytes(_wl_block100);

    private final static java.lang.String  _wl_block101 ="\n";
    private final static byte []_wl_block101Bytes = getBytes(_wl_block101);

    private final static java.lang.String  _wl_block102 ="\n";
    private final static byte []_wl_block102Bytes = getBytes(_wl_block102);

    private final static java.lang.String  _wl_block103 ="\n";
    private final static byte []_wl_block103Bytes = getBytes(_wl_block103);

    private final static java.lang.String  _wl_block104 ="\n";
    private final static byte []_wl_block104Bytes = getBytes(_wl_block104);

    private final static java.lang.String  _wl_block105 ="\n";
    private final static byte []_wl_block105Bytes = getBytes(_wl_block105);

    private final static java.lang.String  _wl_block106 ="\n";
    private final static byte []_wl_block106Bytes = getBytes(_wl_block106);

    private final static java.lang.String  _wl_block107 ="\n";
    private final static byte []_wl_block107Bytes = getBytes(_wl_block107);

    private final static java.lang.String  _wl_block108 ="\n";
    private final static byte []_wl_block108Bytes = getBytes(_wl_block108);

    private final static java.lang.String  _wl_block109 ="\n";
    private final static byte []_wl_block109Bytes = getBytes(_wl_block109);

    private final static java.lang.String  _wl_block110 ="\n\n";
    private final static byte []_wl_block110Bytes = getBytes(_wl_block110);

    private final static java.lang.String  _wl_block111 ="\n";
    private final static byte []_wl_block111Bytes = getBytes(_wl_block111);

    private final static java.lang.String  _wl_block112 ="\n";
    private final static byte []_wl_block112Bytes = getBytes(_wl_block112);

    private final static java.lang.String  _wl_block113 ="\n";
    private final static byte []_wl_block113Bytes = getBytes(_wl_block113);

    private final static java.lang.String  _wl_block114 ="\n";
    private final static byte []_wl_block114Bytes = getBytes(_wl_block114);

    /**
     * Takes the byte path only while every fragment's bytes were built and the response charset
     * still matches them; it then writes the prebuilt bytes through the platform's ByteWriter,
     * avoiding per-request encoding. The cast requires `out` to be that writer type.
     */
    private static void writeText(ServletResponse res, JspWriter out, String text, byte[] bytes) 
    throws IOException
    {
        if (encodedBytesOk &&
            !hasEncodingChanged(res)) {
            ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, text);
        }
        else {
            // Fallback to normal behavior
            out.print(text);
        }
    }

    /**
     * Returns false only for the four single-byte charset names listed; any other value, including
     * null (`equals` on a literal is false for null), returns true. For example, `UTF-8` returns
     * true, so `writeText` prints the text and the writer encodes the non-ASCII characters itself.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        String contentType = response.getCharacterEncoding();
        
        if ("ISO-8859-1".equals(contentType) ||
            "Cp1252".equals(contentType) ||
            "ISO8859_1".equals(contentType) ||
            "ASCII".equals(contentType))
            return false;
        else if ("ISO8859_1".equals(contentType))
            return false;
        return true;
    }
        
    /**
     * Runs from the static field initializers in declaration order. `encodedBytesOk` is declared
     * before the first block, so its `true` is already set when this may set it false; declared
     * later, its initializer would overwrite that false. On failure it returns null for that
     * fragment.
     */
    private static byte[] getBytes(String s)  {
        try {
            return s.getBytes(originalEncoding);
        } catch(UnsupportedEncodingException ue) {
            encodedBytesOk = false;
            return null;
        }
    }

    /**
     * Public no-argument constructor, through which the servlet container creates the instance.
     */
    public __scripts_help()  {
    }

    /**
     * Handles one request: set up the page context, write the header fragments, load or create the
     * session context, and check login, which forwards and returns when it fails. For valid logins
     * it authorizes, renders the header and body, and in the finally blocks closes perf logging
     * and database work. A forward requested through the GUI context is then honored; otherwise
     * the closing fragments are written.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
    {
        
        getServletConfig().getServletContext();
        
        Object page = this;
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        // Kept so the final handler can pop any nested body writers until `out` is the page's own
        // writer again.
        JspWriter _originalOut = null;
        _jspxFactory = JspFactory.getDefaultFactory();
        // No error page; the page takes part in the session, uses an 8192-character buffer, and
        // auto-flushes. `out.clear()` before a forward only works while nothing has been flushed
        // yet.
        pageContext = _jspxFactory.getPageContext(this,request, response,
        null, true, 8192, true);
        out = pageContext.getOut();
        _originalOut = out;
        // Creates the session if there is none, so `session` is non-null below and can hold the
        // context.
        session = request.getSession(true);
        
        // Any Throwable escaping this block, including an IOException from `out.clear()` or a
        // forward failure, goes to the last handler, which unwinds body writers and passes it to
        // `handlePageException`.
        try {
            
// Output goes to the page buffer, so the response headers set after these writes still take effect
// as long as the buffer has not been flushed.
writeText(response, out, _wl_block0, _wl_block0Bytes);
writeText(response, out, _wl_block1, _wl_block1Bytes);
writeText(response, out, _wl_block2, _wl_block2Bytes);
writeText(response, out, _wl_block3, _wl_block3Bytes);
writeText(response, out, _wl_block4, _wl_block4Bytes);
writeText(response, out, _wl_block5, _wl_block5Bytes);
writeText(response, out, _wl_block6, _wl_block6Bytes);
writeText(response, out, _wl_block7, _wl_block7Bytes);
writeText(response, out, _wl_block8, _wl_block8Bytes);
writeText(response, out, _wl_block9, _wl_block9Bytes);
writeText(response, out, _wl_block10, _wl_block10Bytes);
writeText(response, out, _wl_block11, _wl_block11Bytes);
//
//  ===== INCLUDE HEADER + MENU TAB =====
//

 HTTPUtils.setHttpServletResponseHeadersForHTML(response);
 
writeText(response, out, _wl_block12, _wl_block12Bytes);
writeText(response, out, _wl_block13, _wl_block13Bytes);

    	AustinContext ctx = null;
    	
    	ctx = (AustinContext) session.getAttribute("ctx");
        
    	// create the austin context once per session
        if (null == ctx) 
        {

        	// The context is read again under the session lock, so two concurrent first requests
        	// in one session do not both create a context and overwrite each other's.
        	synchronized (session)
            {
        		ctx = (AustinContext) session.getAttribute("ctx");
                
            	if (null == ctx)
            	{
            		ctx = new AustinContext();
                	session.setAttribute("ctx", ctx);
            	}
            }
        	
        }

// check for direction of bidi users
writeText(response, out, _wl_block14, _wl_block14Bytes);
// The page direction comes from the context locale as it stands now, before any `locale` request
// parameter is applied further down.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
writeText(response, out, _wl_block15, _wl_block15Bytes);

}
writeText(response, out, _wl_block16, _wl_block16Bytes);

//
//	login validation

int perfPopupEnabled = 1;

// All request parameters below are read through this wrapper, not through the raw request.
HttpServletRequest fuzaoRequest = new FuzaoRequest (request);
// A login attempt, as judged by `StringUtils.checkString`, re-initializes the context from this
// request before validity is checked, so a login post is handled on the same request.
String login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if(null != login)
{
	ctx.initializeContextFromRequest(fuzaoRequest);
}
	
// Uses the security context's validity, which is separate from the `ctx.setValid` flag used later
// for page authorization.
if (!ctx.getSecurityContext().isValid())
{
    // login failed : forward to the login page
    
    String forwardURL = null;
    // The original URI and query are kept only for the secure invoker page or after a login
    // attempt. For `/p.jsp?a=1` this gives `/p.jsp?a=1`; otherwise null is stored, clearing any
    // earlier value.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != login)
    	forwardURL = new StringBuffer ().append(fuzaoRequest.getRequestURI()).append("?").append(fuzaoRequest.getQueryString()).toString();
    // Stored on the session-held context, so it is still there after the forward to the login
    // page.
    ctx.getGUIContext().setJSPForwardURL(forwardURL);

writeText(response, out, _wl_block17, _wl_block17Bytes);
       // Discards the buffered fragments so the login page starts with an empty body; this throws
       // IOException if the buffer has already been flushed.
       out.clear();
       pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
       // Returns before `registerJSP`, so the cleanup finally blocks below are never entered on
       // this path.
       return;
}
else
{
    try
    {
	// Paired with `unregisterThread` in the finally that follows the error handler; it runs after
	// database cleanup, whatever path the page body takes.
	FuzaoThread.registerJSP (ctx.getPageURL(subMenu));    // for thread-based security and the like...
	
	// Resets the perf log, then opens the page section that the finally block closes; the Header
	// and Body sections are nested inside it.
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
	
	// authorize...
	boolean privFail = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
	                 && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
	                 && !ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))     
	                 && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
	                 && subMenu != ResourceList.PAGE_OBJ_RENDERER 
	                 && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
	                 && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
	                 
	// `privFail` is true only when the page is none of the exempted pages and the user lacks the
	// `<pageId>__view` action. `austinFail` is true when the page is flagged Austin-only and the
	// context is not Austin.
	boolean austinFail = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
	
	// HELP pages are allowed for all users
	if ((privFail || austinFail) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
	{
	    // Rendering continues with the header and footer; only the body is replaced by the
	    // warning. The exemption is a prefix test: `HELP_X` is exempt, while `ADM_HELP_X` is not.
	    ctx.setValid(false);
	}
	
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	
	// Used as the activity-log company when the context is Austin.
	int companyId = ctx.getCompanyId();

writeText(response, out, _wl_block19, _wl_block19Bytes);
writeText(response, out, _wl_block20, _wl_block20Bytes);
writeText(response, out, _wl_block21, _wl_block21Bytes);
writeText(response, out, _wl_block22, _wl_block22Bytes);
writeText(response, out, _wl_block23, _wl_block23Bytes);
writeText(response, out, _wl_block24, _wl_block24Bytes);
writeText(response, out, _wl_block25, _wl_block25Bytes);
writeText(response, out, _wl_block26, _wl_block26Bytes);
writeText(response, out, _wl_block27, _wl_block27Bytes);
writeText(response, out, _wl_block28, _wl_block28Bytes);
writeText(response, out, _wl_block29, _wl_block29Bytes);
writeText(response, out, _wl_block30, _wl_block30Bytes);
writeText(response, out, _wl_block31, _wl_block31Bytes);
writeText(response, out, _wl_block32, _wl_block32Bytes);
writeText(response, out, _wl_block33, _wl_block33Bytes);
writeText(response, out, _wl_block34, _wl_block34Bytes);
writeText(response, out, _wl_block35, _wl_block35Bytes);
writeText(response, out, _wl_block36, _wl_block36Bytes);
writeText(response, out, _wl_block37, _wl_block37Bytes);
writeText(response, out, _wl_block38, _wl_block38Bytes);
writeText(response, out, _wl_block39, _wl_block39Bytes);

    // use the GB18030 font when it is enabled
    String styling = "";
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
    	// Printed into the `td` tag of the popup table that `show(obj)` builds; when the setting
    	// is off, the empty string leaves the tag unchanged.
    	styling = "style=\"font-family:宋体-18030\"";
    }

writeText(response, out, _wl_block40, _wl_block40Bytes);
out.print((styling));
writeText(response, out, _wl_block41, _wl_block41Bytes);

	// times the server side of the page
	AustinTimer timer = new AustinTimer();

// change the locale to something specific, if a locale parameter exists...
String locale = fuzaoRequest.getParameter("locale");
// Skips a missing, empty or literal `null` value. Because `StringTokenizer` drops empty tokens,
// `fr_CA` gives (fr, CA, ""), `en` gives (en, "", ""), and `_US` gives language `US` with no
// country.
if (null != locale && !locale.equals("") && !locale.equals("null"))
{
	String language = "";
	String country = "";
	String variant = "";
	StringTokenizer st = new StringTokenizer (locale, "_");
	if (st.hasMoreTokens())
	{
		language= st.nextToken();
		if (st.hasMoreTokens())
		{
			country = st.nextToken();
			if (st.hasMoreTokens())
				variant = st.nextToken();
		}
	}
	
	// The context lives in the session, so this locale also applies to later requests in the same
	// session.
	ctx.getLocaleContext().setLocale (new Locale(language, country, variant));
}

// log the page visit when user activity logging is enabled
if (1 == (ctx.getSecurityContext().getLogFlag() & 1))
{
    // Runs only when bit 0 of the log flag is set. Austin contexts are logged under
    // `ctx.getCompanyId()`; other contexts under the security context's company.
    int userId = ctx.getSecurityContext().getUserId();
    int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();

    GenSecLogUseractivityTable.insert(ctx,
            new GenSecLogUseractivity(userId,
                                      logCompanyId,
                                      subMenu,
                                      new java.util.Date()));
}

ctx.getLocalContext().setPage(subMenu);
// Opens the Header section that is closed just before the body starts.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

    // control the display look
    if (null != fuzaoRequest.getParameter("display_look"))
        ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));

writeText(response, out, _wl_block42, _wl_block42Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
writeText(response, out, _wl_block43, _wl_block43Bytes);

}
writeText(response, out, _wl_block44, _wl_block44Bytes);
// Title text for this page id, written between the `<title>` tags opened by block 44.
out.print((Tools.displayTitle(ctx, subMenu)));
writeText(response, out, _wl_block45, _wl_block45Bytes);
out.print((Const.CHARSET_VALUE));
writeText(response, out, _wl_block46, _wl_block46Bytes);
out.print((UtilBean.getHeadFont()));
writeText(response, out, _wl_block47, _wl_block47Bytes);
writeText(response, out, _wl_block48, _wl_block48Bytes);
writeText(response, out, _wl_block49, _wl_block49Bytes);
// Stylesheet markup from the current look, which `display_look` may have changed above.
out.print((ctx.getGUIContext().getLook().getStyleSheet()));
writeText(response, out, _wl_block50, _wl_block50Bytes);
out.print((UtilBean.getAppFont(ctx)));
writeText(response, out, _wl_block51, _wl_block51Bytes);

//s is the session timeout in seconds; the JavaScript asks to keep the session
//alive min seconds before it runs out.
int s = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// With the default of 1800 seconds, `min` is 300 and the threshold is 1,500,000 ms, and the
// message argument `min / 60` is `5`. Integer division makes `s = 100` give `min = 16` and a
// minutes value of `0`.
int min = s / 6;

writeText(response, out, _wl_block52, _wl_block52Bytes);
// The same threshold is printed eight times across blocks 52 to 61, and all of them come from this
// one expression.
out.print((s - min) * 1000);
writeText(response, out, _wl_block53, _wl_block53Bytes);
// The timeout message is printed twice, once per keep-alive variant, with the same minutes
// argument.
out.print((ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{min / 60 + ""})));
writeText(response, out, _wl_block54, _wl_block54Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block55, _wl_block55Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block56, _wl_block56Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block57, _wl_block57Bytes);
out.print((ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{min / 60 + ""})));
writeText(response, out, _wl_block58, _wl_block58Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block59, _wl_block59Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block60, _wl_block60Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block61, _wl_block61Bytes);
out.print((s - min) * 1000);
writeText(response, out, _wl_block62, _wl_block62Bytes);
// Printed into the head just before block 63 closes it and opens the body.
out.print((UtilBean.getToolbarPos(ctx)));
writeText(response, out, _wl_block63, _wl_block63Bytes);
    java.lang.StringBuffer sbFilAriane= new java.lang.StringBuffer();
    java.lang.StringBuffer s2=new java.lang.StringBuffer();
    // Current page's menu node; its color scheme supplies the separator image placed between
    // breadcrumb entries.
    com.ibm.ccd.common.menu.TopMenu2 tm = ctx.getMenu(subMenu);
    com.ibm.ccd.common.menu.interfaces.IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());
	// Set header for fil ariane common part
    sbFilAriane.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	// The current page's cell is plain text, not a link, and takes the remaining width.
	s2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	s2.append("<b><font color='#111111'>");
	s2.append(tm.getMainPageName(ctx));
	s2.append("</font></b></td>");
	// Climbs to the root, each time putting the parent's linked cell and a separator in front of
	// the cells built so far, so the root ends up leftmost. For the chain C→B→A the result is A ›
	// B › C; the root uses `getName`, every other node `getMainPageName`.
	while(tm.getParentMenu() != null)
	{
		tm = tm.getParentMenu();
		String name = null == tm.getParentMenu() ? tm.getName() : tm.getMainPageName(ctx);
	  	java.lang.StringBuffer old_s2 = s2; 
	  	s2 = new java.lang.StringBuffer(); 
		s2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		s2.append(ctx.getPageURL(tm.getMainPageId()));
		s2.append("'><b><font color='#111111'>");
		s2.append(name);						
		s2.append("</font></b></a></td>");
		s2.append(new java.lang.StringBuffer().append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>").toString());
		s2.append(old_s2);
	}
	sbFilAriane.append(s2);
	sbFilAriane.append("</tr></table>");
	// end fil ariane 
	
writeText(response, out, _wl_block64, _wl_block64Bytes);
// The page registers itself for bookmarking only when it is flagged addable or bookmarkable.
if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{	
	// Raw HTML for the bookmark entry; it is escaped for JavaScript when printed as the second
	// `addLink` argument.
	String bookmarklink = new java.lang.StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString(); 
	
writeText(response, out, _wl_block65, _wl_block65Bytes);
out.print((ctx.getPageId(subMenu)));
writeText(response, out, _wl_block66, _wl_block66Bytes);
out.print((subMenu));
writeText(response, out, _wl_block67, _wl_block67Bytes);
out.print((StringUtils.escapeForJS(bookmarklink)));
writeText(response, out, _wl_block68, _wl_block68Bytes);

}

writeText(response, out, _wl_block69, _wl_block69Bytes);
out.print(sbFilAriane.toString());
writeText(response, out, _wl_block70, _wl_block70Bytes);

// Write the numeric page id and the string page id into the page as hidden inputs.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

// Closes the Header section and opens the Body section, which ends after the body whichever branch
// runs.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));  
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

// Restoring the flag afterwards matters because it lives on the session-held context; left false,
// later requests in the session would begin with the denial still set.
if (!ctx.isValid())
{
    // no access: show a warning instead of the page body
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
}
else
{

writeText(response, out, _wl_block71, _wl_block71Bytes);
out.print((StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
writeText(response, out, _wl_block72, _wl_block72Bytes);
out.print((StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
writeText(response, out, _wl_block73, _wl_block73Bytes);
// Printed as a bare JavaScript literal for `isBidiUser`, using the same bidi test as the `html`
// tag.
out.print((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
writeText(response, out, _wl_block74, _wl_block74Bytes);
// Depends only on the configured default locale, not on the user's locale.
out.print((Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
writeText(response, out, _wl_block75, _wl_block75Bytes);
writeText(response, out, _wl_block76, _wl_block76Bytes);
writeText(response, out, _wl_block77, _wl_block77Bytes);
writeText(response, out, _wl_block78, _wl_block78Bytes);
writeText(response, out, _wl_block79, _wl_block79Bytes);
writeText(response, out, _wl_block80, _wl_block80Bytes);
writeText(response, out, _wl_block81, _wl_block81Bytes);

	// Built from the current request and rendered below the permitted paragraphs as the back
	// table.
	com.ibm.ccd.common.selectBeans.BackLink bLink = new com.ibm.ccd.common.selectBeans.BackLink(fuzaoRequest);	

writeText(response, out, _wl_block82, _wl_block82Bytes);
   // Each of the two paragraphs has its own view check, so a user may see none, one or both; the
   // description text sits between the look's start and end paragraph markup.
   if(ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.PAGE_OBJ_SCRIPTS_CONSOLE__view))
   {
writeText(response, out, _wl_block83, _wl_block83Bytes);
out.print((ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE, ctx.getPageTitle(ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE),ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE, fuzaoRequest)));
out.print((ctx.getPageDescription(ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE)));
writeText(response, out, _wl_block84, _wl_block84Bytes);
out.print((ctx.getGUIContext().getLook().endParagraph()));
writeText(response, out, _wl_block85, _wl_block85Bytes);

   }
   
writeText(response, out, _wl_block86, _wl_block86Bytes);
   
   // Same paragraph structure as above, for the script sandbox page id.
   if(ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.PAGE_OBJ_ADM_SCRIPT_SANDBOX__view))
   {
writeText(response, out, _wl_block87, _wl_block87Bytes);
out.print((ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX, ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX),ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX,fuzaoRequest)));
out.print((ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_SCRIPT_SANDBOX)));
writeText(response, out, _wl_block88, _wl_block88Bytes);
out.print((ctx.getGUIContext().getLook().endParagraph()));
writeText(response, out, _wl_block89, _wl_block89Bytes);

   }
    
writeText(response, out, _wl_block90, _wl_block90Bytes);
out.print((bLink.displayBackTable(ctx)));
writeText(response, out, _wl_block91, _wl_block91Bytes);
writeText(response, out, _wl_block92, _wl_block92Bytes);
writeText(response, out, _wl_block93, _wl_block93Bytes);
writeText(response, out, _wl_block94, _wl_block94Bytes);
writeText(response, out, _wl_block95, _wl_block95Bytes);

}

// Runs after either branch, so the Body section is closed even when the warning was shown.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

writeText(response, out, _wl_block96, _wl_block96Bytes);
 try {
         // The timer started just before locale handling, so the reported server time excludes the
         // login and authorization steps. A failure here is printed to stderr and does not stop
         // the footer.
         timer.stop();
         
         // Out stuff in log
         out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
         // update the counters
         com.ibm.ccd.perf.common.AustinPerformance.update (subMenu, timer.getDiff());
     } catch(Throwable e)
     {e.printStackTrace();}

writeText(response, out, _wl_block97, _wl_block97Bytes);

// Bottom row markup from the current look, for this page id.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

writeText(response, out, _wl_block98, _wl_block98Bytes);
writeText(response, out, _wl_block99, _wl_block99Bytes);
writeText(response, out, _wl_block100, _wl_block100Bytes);
writeText(response, out, _wl_block101, _wl_block101Bytes);
writeText(response, out, _wl_block102, _wl_block102Bytes);
writeText(response, out, _wl_block103, _wl_block103Bytes);
writeText(response, out, _wl_block104, _wl_block104Bytes);
writeText(response, out, _wl_block105, _wl_block105Bytes);
writeText(response, out, _wl_block106, _wl_block106Bytes);
writeText(response, out, _wl_block107, _wl_block107Bytes);
writeText(response, out, _wl_block108, _wl_block108Bytes);
writeText(response, out, _wl_block109, _wl_block109Bytes);
writeText(response, out, _wl_block110, _wl_block110Bytes);
writeText(response, out, _wl_block111, _wl_block111Bytes);

    }
    catch (Throwable e)
    {
        // display a redirect to error page.

	    {
	    // Builds the error redirect from the user's saved locale setting, defaulting to an empty
	    // string.
	    String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,
	            "DEFAULT_INSTANCE"), "");
	    
	    // The default error output is a script that moves the top window to the static error page
	    // with that locale.
	    String errPage = "<script language=\"JavaScript\">\n"
			+ "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale +"\"\n"
			+ "</script>\n";
	    
	    try
		{
	        // Every Throwable other than an AustinException is also logged with its stack trace.
	        if (!(e instanceof AustinException))
	            com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Not an AustinException", e);
	
	        // show the stack trace only to Austin users and only when enabled
	        if ("true".equals(Configuration.getValue("exception_visible", ""))
	                && ctx.isAustin())
	        {
	            // Only when `exception_visible` is `true` and the context is Austin does the stack
	            // trace replace the redirect; it is captured into a character buffer and shown
	            // through `showError`.
	            CharArrayWriter logWriter = new CharArrayWriter (1000); 
	            PrintWriter logPrintWriter = new PrintWriter (logWriter);
	        	
		        e.printStackTrace(logPrintWriter);
		        
		        errPage = UtilBean.showError(ctx, logWriter.toString());
		        
		        logPrintWriter.close();
	       }
		}
		catch (Throwable err) {}
		
		finally
    	{
	        // Runs even if building the trace failed, in which case the redirect script is
	        // written.
	        out.println(errPage);
		}
	    }
    } // catch
    finally
    {
	// Stop all server tracing
	try
	{
	    // Cleans up the database context first, closes the page perf section, and then dumps the
	    // log inside a fresh transaction that is committed, or rolled back on any failure.
	    ctx.getDBContext().cleanUp();
	    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
  
            ctx.getDBContext().useTransaction();
            // The dump id becomes the `profile_id` parameter of the profile analysis link.
            int id = ctx.getPerfLog().dump();

	    // Perf profile display
            try
            {
                // Shown only when the session holds a `PERF_POPUP` entry; a failure here is logged
                // and does not stop the commit.
                if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && 1 == perfPopupEnabled) {
                    String profileURL = new StringBuffer().append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(id).toString();
                    
                    // Button whose click opens the profile analysis page in a popup window.
                    String popupLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(profileURL).append("'); return false;\"").toString(), false, null);
                    String messageToDisplay = new StringBuffer().append("Profile info for ").append(id).append(" ready at ").append(popupLink).toString();
                    out.println(UtilBean.showResult(ctx, messageToDisplay));
                }
            }
            catch (Throwable e)
            {
            	com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Could not display popup", e);
            }

            // Commits the perf dump; the finally below cleans up the database context whether this
            // succeeds or the rollback runs.
            ctx.getDBContext().commit();
    }
    catch (Throwable e)
    {
        ctx.getDBContext().rollback(); // force...
    	e.printStackTrace();	
        com.ibm.ccd.common.logger.Logger.getLogger("jsp.footer").error("Performance: rollback", e);
    }
    finally
    {
        ctx.getDBContext().cleanUp();
    }
        
        // Runs after the database cleanup in every outcome of the page body, ending the
        // registration made before authorization.
        FuzaoThread.unregisterThread(); // for thread-based security and the like...
    }
} // end of security check
        
        // Reached only for a valid login, because the invalid path returned earlier; any forward
        // URL left on the GUI context during this request is followed now.
        if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {
        	StringBuffer tempBuffer = new StringBuffer ("");
        	HashMap params = ctx.getGUIContext().getJSPForwardParams();
        	
        	// The first parameter gets `?` and each later one `&`. The order follows the HashMap's
        	// iteration order, so `{a=1, b=2}` may become `?a=1&b=2` or `?b=2&a=1`.
        	if (null != params && params.size() > 0)
        	{
	        	int i = 0;
	        	Iterator paramsIter = params.entrySet().iterator();
	        	
	        	while(paramsIter.hasNext())
	        	{
	        		Map.Entry param = (Map.Entry)paramsIter.next();
	        		String paramName = (String) param.getKey();
	        		String paramValue = (String)param.getValue();
	        		
	        		if (0 == i)
	        			tempBuffer.append(new StringBuffer().append("?").append(paramName).append("=").append(paramValue).append("").toString());
	        		else
	        			tempBuffer.append(new StringBuffer().append("&").append(paramName).append("=").append(paramValue).append("").toString());
	        		
	        		i++;
	        	}
        	}
        	
	        // Only the parameter part is re-encoded: each UTF-8 byte becomes one ISO8859-1
	        // character, so an `é` in a value becomes two characters. The base URL is appended
	        // unchanged.
	        String forwardURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(tempBuffer.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
	        // Cleared so the next request in the same session does not forward again.
	        ctx.getGUIContext().setJSPForwardURL(null);
       
			// The whole page has been written by now; `clear` throws IOException if any of it has
			// already been flushed, and the last handler then takes over.
			out.clear();
		    pageContext.forward(forwardURL);
	    	return;
        }
        
// Trailing newlines, written only when no forward happened.
writeText(response, out, _wl_block112, _wl_block112Bytes);
writeText(response, out, _wl_block113, _wl_block113Bytes);
writeText(response, out, _wl_block114, _wl_block114Bytes);

        } catch( Throwable t ) {
            while (out != null && out != _originalOut) out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
    }

}
