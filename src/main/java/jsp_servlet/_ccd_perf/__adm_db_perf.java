/*
 * Renders an administration page of database performance statistics, writing fixed template text
 * and dynamic values in one pass through _jspService. A request gets or creates the session's
 * AustinContext and is forwarded to login when its security context is invalid. Otherwise it is
 * access-checked, optionally logged, and given a head with a session-timeout script and a
 * breadcrumb path. The doit parameter picks the body: reset the statistics, show one sorted table,
 * or show both tables, followed by hidden forms that post back here. A finally block ends and
 * commits the performance log, and a forward stored on the GUI context is followed last.
 */
package jsp_servlet._ccd_perf;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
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

public final class __adm_db_perf extends JspBase implements StaleIndicator
{
    /**
     * Page identifier used for every per-page lookup in this class: URL, page id, menu, access
     * check, activity log row and the timing passed to AustinPerformance.update. It is static, so
     * every request to this page shares the one value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ADM_DB_PERF_INFO;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_perf/adm_db_perf.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Reports whether the page source or any of the five included fragments has changed, so the
     * container can reload the class. It returns true at the first stale resource, so later
     * resources are not checked once one is found. The resource list must stay identical to the
     * one in _staticIsStale, or the two entry points would disagree about when a reload is due.
     */
    public boolean _isStale()
    {
        // The servlet context is cast to StaleChecker, so a context that does not implement that
        // interface makes this method throw ClassCastException rather than return false.
        StaleChecker stc = (StaleChecker) this.getServletConfig()
            .getServletContext();

        StaleChecker sc = null;
        long lastModified = (long) 0;
        // Each check passes the resource path, the stamp recorded for it, a build string and a
        // time zone name to the checker unchanged; this class does no comparison of its own.
        if (stc.isResourceStale(
                "/ccd_perf/adm_db_perf.jsp",
                (long) 1191433280000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/login.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/header.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/menus.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/footer.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/login_footer.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

    /**
     * Same six checks as _isStale, but the checker comes in as an argument, so the container can
     * call it without an instance or servlet config. Any include added to or removed from one
     * method has to be mirrored in the other.
     */
    public static boolean _staticIsStale(StaleChecker stc)
    {
        StaleChecker sc = null;
        long lastModified = (long) 0;
        if (stc.isResourceStale(
                "/ccd_perf/adm_db_perf.jsp",
                (long) 1191433280000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/login.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/header.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/menus.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/footer.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        if (stc.isResourceStale(
                "/utils/login_footer.jsp.include",
                (long) 1191433314000L,
                "8.1.2.0",
                "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }

    /**
     * Cleared the first time toBytes cannot encode a block, after which writeText prints strings
     * for the rest of the class's life. It is declared before the byte arrays, so its initializer
     * runs first. A failure during the later array initializers therefore sets false, and nothing
     * afterwards resets it to true.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used by toBytes to pre-encode every text block; encodingChanged also accepts a
     * response charset with exactly this name.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Each textBlockN string is a piece of the page's literal HTML or script, and the matching
     * textBlockNBytes holds the same text encoded once with originalEncoding. _jspService writes
     * the pieces in ascending number order, with dynamic values printed in the gaps between them.
     */
    private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] textBlock0Bytes = toBytes(textBlock0);
    private static final String textBlock1 = "\n";
    private static final byte[] textBlock1Bytes = toBytes(textBlock1);
    private static final String textBlock2 = "\n";
    private static final byte[] textBlock2Bytes = toBytes(textBlock2);
    private static final String textBlock3 = "\n";
    private static final byte[] textBlock3Bytes = toBytes(textBlock3);
    private static final String textBlock4 = "\n";
    private static final byte[] textBlock4Bytes = toBytes(textBlock4);
    private static final String textBlock5 = "\n";
    private static final byte[] textBlock5Bytes = toBytes(textBlock5);
    private static final String textBlock6 = "\n";
    private static final byte[] textBlock6Bytes = toBytes(textBlock6);
    private static final String textBlock7 = "\n";
    private static final byte[] textBlock7Bytes = toBytes(textBlock7);
    private static final String textBlock8 = "\n";
    private static final byte[] textBlock8Bytes = toBytes(textBlock8);
    private static final String textBlock9 = "\n\n";
    private static final byte[] textBlock9Bytes = toBytes(textBlock9);
    private static final String textBlock10 = "\n";
    private static final byte[] textBlock10Bytes = toBytes(textBlock10);
    private static final String textBlock11 = "\n\n";
    private static final byte[] textBlock11Bytes = toBytes(textBlock11);
    private static final String textBlock12 = "\n";
    private static final byte[] textBlock12Bytes = toBytes(textBlock12);
    private static final String textBlock13 = "\n\n";
    private static final byte[] textBlock13Bytes = toBytes(textBlock13);
    private static final String textBlock14 = "\n";
    private static final byte[] textBlock14Bytes = toBytes(textBlock14);
    private static final String textBlock15 = "\n";
    private static final byte[] textBlock15Bytes = toBytes(textBlock15);
    private static final String textBlock16 = "\n";
    private static final byte[] textBlock16Bytes = toBytes(textBlock16);
    private static final String textBlock17 = "\n";
    private static final byte[] textBlock17Bytes = toBytes(textBlock17);
    private static final String textBlock18 = "\n";
    private static final byte[] textBlock18Bytes = toBytes(textBlock18);
    private static final String textBlock19 = "\n";
    private static final byte[] textBlock19Bytes = toBytes(textBlock19);
    private static final String textBlock20 = "\n";
    private static final byte[] textBlock20Bytes = toBytes(textBlock20);
    private static final String textBlock21 = "\n";
    private static final byte[] textBlock21Bytes = toBytes(textBlock21);
    private static final String textBlock22 = "\n\n";
    private static final byte[] textBlock22Bytes = toBytes(textBlock22);
    private static final String textBlock23 = "\n\n";
    private static final byte[] textBlock23Bytes = toBytes(textBlock23);
    private static final String textBlock24 = "\n\n\n";
    private static final byte[] textBlock24Bytes = toBytes(textBlock24);
    /**
     * Blocks 25 to 27 form the first opening html tag; block 26 is written only for bidi locales,
     * giving "<html  dir="RTL" >" instead of "<html >".
     */
    private static final String textBlock25 = "\n<html ";
    private static final byte[] textBlock25Bytes = toBytes(textBlock25);
    private static final String textBlock26 = " dir=\"RTL\" ";
    private static final byte[] textBlock26Bytes = toBytes(textBlock26);
    private static final String textBlock27 = ">\n";
    private static final byte[] textBlock27Bytes = toBytes(textBlock27);
    private static final String textBlock28 = "\n";
    private static final byte[] textBlock28Bytes = toBytes(textBlock28);
    private static final String textBlock29 = "\n";
    private static final byte[] textBlock29Bytes = toBytes(textBlock29);
    private static final String textBlock30 = "\n\n";
    private static final byte[] textBlock30Bytes = toBytes(textBlock30);
    private static final String textBlock31 = "\n";
    private static final byte[] textBlock31Bytes = toBytes(textBlock31);
    private static final String textBlock32 = "\n";
    private static final byte[] textBlock32Bytes = toBytes(textBlock32);
    private static final String textBlock33 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] textBlock33Bytes = toBytes(textBlock33);
    private static final String textBlock34 = "\n";
    private static final byte[] textBlock34Bytes = toBytes(textBlock34);
    private static final String textBlock35 = "\n";
    private static final byte[] textBlock35Bytes = toBytes(textBlock35);
    private static final String textBlock36 = "\n";
    private static final byte[] textBlock36Bytes = toBytes(textBlock36);
    private static final String textBlock37 = "\n";
    private static final byte[] textBlock37Bytes = toBytes(textBlock37);
    private static final String textBlock38 = "\n";
    private static final byte[] textBlock38Bytes = toBytes(textBlock38);
    private static final String textBlock39 = "\n";
    private static final byte[] textBlock39Bytes = toBytes(textBlock39);
    private static final String textBlock40 = "\n";
    private static final byte[] textBlock40Bytes = toBytes(textBlock40);
    private static final String textBlock41 = "\n";
    private static final byte[] textBlock41Bytes = toBytes(textBlock41);
    private static final String textBlock42 = "\n";
    private static final byte[] textBlock42Bytes = toBytes(textBlock42);
    private static final String textBlock43 = "\n";
    private static final byte[] textBlock43Bytes = toBytes(textBlock43);
    private static final String textBlock44 = "\n";
    private static final byte[] textBlock44Bytes = toBytes(textBlock44);
    private static final String textBlock45 = "\n";
    private static final byte[] textBlock45Bytes = toBytes(textBlock45);
    private static final String textBlock46 = "\n";
    private static final byte[] textBlock46Bytes = toBytes(textBlock46);
    private static final String textBlock47 = "\n";
    private static final byte[] textBlock47Bytes = toBytes(textBlock47);
    private static final String textBlock48 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] textBlock48Bytes = toBytes(textBlock48);
    private static final String textBlock49 = "\n";
    private static final byte[] textBlock49Bytes = toBytes(textBlock49);
    private static final String textBlock50 = "\n";
    private static final byte[] textBlock50Bytes = toBytes(textBlock50);
    /**
     * Blocks 51 and 52 hold the option-text popup script; the fontStyle value is printed between
     * them, so it lands inside the popup cell's td tag as an extra attribute.
     */
    private static final String textBlock51 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] textBlock51Bytes = toBytes(textBlock51);
    private static final String textBlock52 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] textBlock52Bytes = toBytes(textBlock52);
    private static final String textBlock53 = "\n\n<html ";
    private static final byte[] textBlock53Bytes = toBytes(textBlock53);
    private static final String textBlock54 = " dir=\"RTL\" ";
    private static final byte[] textBlock54Bytes = toBytes(textBlock54);
    private static final String textBlock55 = ">\n<head>\n<title>";
    private static final byte[] textBlock55Bytes = toBytes(textBlock55);
    private static final String textBlock56 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] textBlock56Bytes = toBytes(textBlock56);
    private static final String textBlock57 = "\">\n\n";
    private static final byte[] textBlock57Bytes = toBytes(textBlock57);
    private static final String textBlock58 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] textBlock58Bytes = toBytes(textBlock58);
    private static final String textBlock59 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] textBlock59Bytes = toBytes(textBlock59);
    private static final String textBlock60 = "\n\n";
    private static final byte[] textBlock60Bytes = toBytes(textBlock60);
    private static final String textBlock61 = "\n\n";
    private static final byte[] textBlock61Bytes = toBytes(textBlock61);
    private static final String textBlock62 = "\n\n";
    private static final byte[] textBlock62Bytes = toBytes(textBlock62);
    /**
     * Blocks 63 to 73 are one session-timeout script cut into pieces. Each gap receives either the
     * warning delay in milliseconds or the localized time-out message, so the gaps must be filled
     * in exactly the order used in _jspService.
     */
    private static final String textBlock63 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock63Bytes = toBytes(textBlock63);
    private static final String textBlock64 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] textBlock64Bytes = toBytes(textBlock64);
    private static final String textBlock65 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock65Bytes = toBytes(textBlock65);
    private static final String textBlock66 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock66Bytes = toBytes(textBlock66);
    private static final String textBlock67 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock67Bytes = toBytes(textBlock67);
    private static final String textBlock68 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] textBlock68Bytes = toBytes(textBlock68);
    private static final String textBlock69 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock69Bytes = toBytes(textBlock69);
    private static final String textBlock70 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock70Bytes = toBytes(textBlock70);
    private static final String textBlock71 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock71Bytes = toBytes(textBlock71);
    private static final String textBlock72 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock72Bytes = toBytes(textBlock72);
    private static final String textBlock73 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] textBlock73Bytes = toBytes(textBlock73);
    private static final String textBlock74 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] textBlock74Bytes = toBytes(textBlock74);
    private static final String textBlock75 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] textBlock75Bytes = toBytes(textBlock75);
    private static final String textBlock76 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] textBlock76Bytes = toBytes(textBlock76);
    /**
     * Blocks 76 to 79 wrap the call that adds this page to the left frame's LastVisitedModule.
     * They are written only when the page can be added or bookmarked, and receive the page id,
     * subMenu and the escaped link markup in that order.
     */
    private static final String textBlock77 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] textBlock77Bytes = toBytes(textBlock77);
    private static final String textBlock78 = "', '";
    private static final byte[] textBlock78Bytes = toBytes(textBlock78);
    private static final String textBlock79 = "');\n           }\n        }\n    }\n";
    private static final byte[] textBlock79Bytes = toBytes(textBlock79);
    /**
     * Blocks 80 and 81 push the breadcrumb markup into the parent window's path_of_active_page
     * element. The markup is inserted inside a double-quoted script string.
     */
    private static final String textBlock80 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] textBlock80Bytes = toBytes(textBlock80);
    private static final String textBlock81 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] textBlock81Bytes = toBytes(textBlock81);
    private static final String textBlock82 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] textBlock82Bytes = toBytes(textBlock82);
    private static final String textBlock83 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] textBlock83Bytes = toBytes(textBlock83);
    private static final String textBlock84 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] textBlock84Bytes = toBytes(textBlock84);
    private static final String textBlock85 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] textBlock85Bytes = toBytes(textBlock85);
    private static final String textBlock86 = ";\n\n</script>\n";
    private static final byte[] textBlock86Bytes = toBytes(textBlock86);
    /**
     * Defines the client functions that fill the hidden fields of sort_form, query_detail_form and
     * expand_detail_form and submit them. The form and field names here must match those emitted
     * by blocks 88 to 98, or the links produced by AustinPerformance would submit nothing.
     */
    private static final String textBlock87 = "\n\n<script language=\"JavaScript\">\n\nfunction queryListSortForm(sort_by, order)\n{\n    var f = document.sort_form;\n    f.sort_by.value = sort_by;\n    f.order.value = order;\n    f.doit.value = 'sort_queries';\n    f.submit();\n}\n\n\nfunction pageListSortForm(sort_by, order)\n{\n    var f = document.sort_form;\n    f.sort_by.value = sort_by;\n    f.order.value = order;\n    f.doit.value = 'sort_pages';\n    f.submit();\n}\n\n\nfunction queryDetailForm(query_id, slowest_args1, slowest_args2, slowest_args3)\n{\n    var f = document.query_detail_form;\n    f.query_id.value = query_id;\n    f.slowest_args1.value = slowest_args1;\n    f.slowest_args2.value = slowest_args2;\n    f.slowest_args3.value = slowest_args3;\n    f.submit();\n}\n\nfunction submitExpandDetail(expand_row)\n{\n    var f = document.expand_detail_form;\n    f.expand_row.value = expand_row;\n    f.submit();\n}\n\n</script>\n";
    private static final byte[] textBlock87Bytes = toBytes(textBlock87);
    private static final String textBlock88 = "\n\n\n<form method=post name=sort_form action='";
    private static final byte[] textBlock88Bytes = toBytes(textBlock88);
    private static final String textBlock89 = "'>\n<input type=hidden name=doit>\n<input type=hidden name=sort_by>\n<input type=hidden name=order>\n";
    private static final byte[] textBlock89Bytes = toBytes(textBlock89);
    private static final String textBlock90 = "\n</form>\n\n\n\n<form method=post name=expand_detail_form action='";
    private static final byte[] textBlock90Bytes = toBytes(textBlock90);
    /**
     * Blocks 90 to 94 build expand_detail_form. It carries the current doit, sortBy and orderBy so
     * that expanding a row redisplays the same view, with only expand_row set by the client.
     */
    private static final String textBlock91 = "'>\n<input type=hidden name=doit value='";
    private static final byte[] textBlock91Bytes = toBytes(textBlock91);
    private static final String textBlock92 = "'>\n<input type=hidden name=sort_by value='";
    private static final byte[] textBlock92Bytes = toBytes(textBlock92);
    private static final String textBlock93 = "'>\n<input type=hidden name=order value='";
    private static final byte[] textBlock93Bytes = toBytes(textBlock93);
    private static final String textBlock94 = "'>\n<input type=hidden name=expand_row>\n";
    private static final byte[] textBlock94Bytes = toBytes(textBlock94);
    private static final String textBlock95 = "\n</form>\n\n\n\n<form method=post name=query_detail_form action='";
    private static final byte[] textBlock95Bytes = toBytes(textBlock95);
    private static final String textBlock96 = "'>\n<input type=hidden name=query_id>\n<input type=hidden name=slowest_args1>\n<input type=hidden name=slowest_args2>\n<input type=hidden name=slowest_args3>\n";
    private static final byte[] textBlock96Bytes = toBytes(textBlock96);
    private static final String textBlock97 = "\n<input type=hidden name=order>\n</form>\n\n<form method=post name=reset_form action='";
    private static final byte[] textBlock97Bytes = toBytes(textBlock97);
    /**
     * reset_form posts a fixed doit of reset, which _jspService turns into AustinPerformance.reset
     * before the tables are drawn.
     */
    private static final String textBlock98 = "' onSubmit='return true'>\n<input type=hidden name=doit value='reset'>\n";
    private static final byte[] textBlock98Bytes = toBytes(textBlock98);
    private static final String textBlock99 = "\n</form>\n\n";
    private static final byte[] textBlock99Bytes = toBytes(textBlock99);
    private static final String textBlock100 = "\n";
    private static final byte[] textBlock100Bytes = toBytes(textBlock100);
    private static final String textBlock101 = "\n";
    private static final byte[] textBlock101Bytes = toBytes(textBlock101);
    private static final String textBlock102 = "\n";
    private static final byte[] textBlock102Bytes = toBytes(textBlock102);
    private static final String textBlock103 = "\n";
    private static final byte[] textBlock103Bytes = toBytes(textBlock103);
    private static final String textBlock104 = "\n";
    private static final byte[] textBlock104Bytes = toBytes(textBlock104);
    private static final String textBlock105 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] textBlock105Bytes = toBytes(textBlock105);
    /**
     * Blocks 106 and 107 enclose the footer timing script. Block 106 computes the client time from
     * initialTime, and the server time line is printed between the two blocks before the script
     * closes.
     */
    private static final String textBlock106 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] textBlock106Bytes = toBytes(textBlock106);
    private static final String textBlock107 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] textBlock107Bytes = toBytes(textBlock107);
    private static final String textBlock108 = "\n\n</body>\n</html>\n";
    private static final byte[] textBlock108Bytes = toBytes(textBlock108);
    private static final String textBlock109 = "\n";
    private static final byte[] textBlock109Bytes = toBytes(textBlock109);
    private static final String textBlock110 = "\n";
    private static final byte[] textBlock110Bytes = toBytes(textBlock110);
    private static final String textBlock111 = "\n";
    private static final byte[] textBlock111Bytes = toBytes(textBlock111);
    private static final String textBlock112 = "\n";
    private static final byte[] textBlock112Bytes = toBytes(textBlock112);
    private static final String textBlock113 = "\n";
    private static final byte[] textBlock113Bytes = toBytes(textBlock113);
    private static final String textBlock114 = "\n";
    private static final byte[] textBlock114Bytes = toBytes(textBlock114);
    private static final String textBlock115 = "\n";
    private static final byte[] textBlock115Bytes = toBytes(textBlock115);
    private static final String textBlock116 = "\n";
    private static final byte[] textBlock116Bytes = toBytes(textBlock116);
    private static final String textBlock117 = "\n";
    private static final byte[] textBlock117Bytes = toBytes(textBlock117);
    private static final String textBlock118 = "\n";
    private static final byte[] textBlock118Bytes = toBytes(textBlock118);
    private static final String textBlock119 = "\n";
    private static final byte[] textBlock119Bytes = toBytes(textBlock119);
    private static final String textBlock120 = "\n\n";
    private static final byte[] textBlock120Bytes = toBytes(textBlock120);
    private static final String textBlock121 = "\n";
    private static final byte[] textBlock121Bytes = toBytes(textBlock121);
    private static final String textBlock122 = "\n";
    private static final byte[] textBlock122Bytes = toBytes(textBlock122);
    private static final String textBlock123 = "\n";
    private static final byte[] textBlock123Bytes = toBytes(textBlock123);
    private static final String textBlock124 = "\n";
    private static final byte[] textBlock124Bytes = toBytes(textBlock124);

    /**
     * The fast path hands the pre-encoded bytes, together with the text, to the container's
     * ByteWriter; it needs out to be a ByteWriter, or the cast throws ClassCastException. The fast
     * path is used only while every block encoded and the response charset still matches.
     * Otherwise out.print lets the writer encode with the response charset. For example, a
     * response set to UTF-8 makes encodingChanged return true, so every block is printed as text.
     */
    private static void writeText(ServletResponse response, JspWriter out, String data, byte[] dataBytes)
            throws IOException
    {
        if (encodedBytesOk && !encodingChanged(response))
            ((ByteWriter) out).write(dataBytes, data);
        else
            out.print(data);
    }

    /**
     * Returns false only for the four Latin-1 or ASCII names listed and for originalEncoding. Any
     * other charset returns true, and so does a null encoding, because none of the equals calls
     * match null.
     */
    private static boolean encodingChanged(ServletResponse response)
    {
        String c = response.getCharacterEncoding();
        if (("ISO-8859-1".equals(c)) || ("Cp1252".equals(c)) || ("ISO8859_1".equals(c)) || ("ASCII".equals(c)))
            return (false);
        if (originalEncoding.equals(c))
            return (false);
        return (true);
    }

    /**
     * Encodes one template string with originalEncoding. If the charset is unsupported it returns
     * null and clears encodedBytesOk. Because writeText checks that flag first, a null array is
     * never passed to the ByteWriter.
     */
    private static byte[] toBytes(String data)
    {
        try
        { return (data.getBytes(originalEncoding)); }
        catch (UnsupportedEncodingException ue)
        {
            encodedBytesOk = false;
            return (null);
        }
    }

    // Escapes a value for use inside an HTML attribute
    private static String escapeHtmlAttribute(String value)
    {
        // Null comes back as null. Otherwise each of & < > " ' is replaced by its entity, e.g.
        // a"b<c becomes a&quot;b&lt;c.
        if (value == null)
            return null;
        // Sized to the input length; each entity replacement lengthens the output, so the buffer
        // grows past that size when any of the five characters occur.
        StringBuffer escaped = new StringBuffer(value.length());
        for (int idx = 0; idx < value.length(); idx++)
        {
            char c = value.charAt(idx);
            switch (c)
            {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Writes the whole page for one request. Output goes to the page context's buffered writer,
     * which makes it possible to set headers and to clear output before a forward. Any Throwable
     * not handled inside is passed to the page context's exception handler at the end.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
            throws java.io.IOException, ServletException
    {
        this.getServletConfig().getServletContext();
        PageContext pageContext = null;
        __adm_db_perf page = this;
        javax.servlet.jsp.JspWriter out = null;

        // The arguments give no error page, request a session, and set an 8192-character buffer
        // with autoflush. out.clear before a forward discards only what is still in this buffer.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        out = pageContext.getOut();

        page = this;

        // The original writer is kept so that the outer error handler can pop any nested body
        // writers back to it before reporting the exception.
        javax.servlet.jsp.JspWriter writer = out;
        ServletResponse outResponse = response;
        // getSession(true) creates a session when none exists, so the ctx lookup below always has
        // a session to use.
        HttpSession session = request.getSession(true);

        try
        {
            // Page output is generated by this try block

            writeText(outResponse, out, textBlock0, textBlock0Bytes);
            writeText(outResponse, out, textBlock1, textBlock1Bytes);
            writeText(outResponse, out, textBlock2, textBlock2Bytes);
            writeText(outResponse, out, textBlock3, textBlock3Bytes);
            writeText(outResponse, out, textBlock4, textBlock4Bytes);
            writeText(outResponse, out, textBlock5, textBlock5Bytes);
            writeText(outResponse, out, textBlock6, textBlock6Bytes);
            writeText(outResponse, out, textBlock7, textBlock7Bytes);
            writeText(outResponse, out, textBlock8, textBlock8Bytes);
            writeText(outResponse, out, textBlock9, textBlock9Bytes);
            writeText(outResponse, out, textBlock10, textBlock10Bytes);
            writeText(outResponse, out, textBlock11, textBlock11Bytes);
            writeText(outResponse, out, textBlock12, textBlock12Bytes);
            writeText(outResponse, out, textBlock13, textBlock13Bytes);
            writeText(outResponse, out, textBlock14, textBlock14Bytes);
            writeText(outResponse, out, textBlock15, textBlock15Bytes);
            writeText(outResponse, out, textBlock16, textBlock16Bytes);
            writeText(outResponse, out, textBlock17, textBlock17Bytes);
            writeText(outResponse, out, textBlock18, textBlock18Bytes);
            writeText(outResponse, out, textBlock19, textBlock19Bytes);
            writeText(outResponse, out, textBlock20, textBlock20Bytes);
            writeText(outResponse, out, textBlock21, textBlock21Bytes);
            writeText(outResponse, out, textBlock22, textBlock22Bytes);
            // Headers are set only after the first twenty-odd blocks, which is possible because
            // that text is small and still sits in the 8192-character buffer, so the response is
            // not yet committed.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            writeText(outResponse, out, textBlock23, textBlock23Bytes);
            writeText(outResponse, out, textBlock24, textBlock24Bytes);
            AustinContext ctx = null;
            // The context is looked up without a lock first. Only when it is missing is the
            // session locked and checked again, so two concurrent first requests in one session
            // end up sharing a single AustinContext instead of each storing its own.
            ctx = (AustinContext) session.getAttribute("ctx");
            if (ctx == null)
            {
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
            writeText(outResponse, out, textBlock25, textBlock25Bytes);
            // Bidi locales get the dir attribute on the opening html tag; the same check is
            // repeated for the second html tag in the header.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
            {
                writeText(outResponse, out, textBlock26, textBlock26Bytes);
            }
            writeText(outResponse, out, textBlock27, textBlock27Bytes);
            // All parameter reads from here on go through this wrapper, not the raw request.
            HttpServletRequest localRequest = new FuzaoRequest(request);
            boolean displayGotoTrigo = true; // allows the page profile link in the footer

            // When trigo_login is present the context is initialized from the request before the
            // validity check, so a request carrying it can make the security context valid in the
            // same call.
            String trigo_login = StringUtils.checkString(localRequest.getParameter("trigo_login"), null);
            if (null != trigo_login)
            {
                ctx.initializeContextFromRequest(localRequest);
            }

            if (!ctx.getSecurityContext().isValid())
            {
                // The return URL is kept only when this page is the secure invoker page or
                // trigo_login was sent. Otherwise null is stored, which clears any forward URL
                // left from an earlier request.
                String urlToForward = null;

                if (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigo_login)
                { // don't set it - we're coming from somewhere
                } else
                {
                    urlToForward = new StringBuffer().append(localRequest.getRequestURI()).append("?").append(
                            localRequest.getQueryString()).toString();
                }
                ctx.getGUIContext().setJSPForwardURL(urlToForward);
                writeText(outResponse, out, textBlock28, textBlock28Bytes);
                // Discards the buffered blocks written so far, so the login page's output starts
                // clean. The return comes before the inner try, so none of its cleanup runs on
                // this path, and nothing it would undo has started yet.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            try
            {
                // Thread registration and the Page:: perf section begun here are closed in the
                // inner finally block, by unregisterThread and the end of Page::, whatever happens
                // while rendering.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin(
                        new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

                // Check the page to make sure the user is allowed to view it

                boolean invalidUser =
                    (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                    && !ctx.getSecurityContext().hasAccess(
                                    ObjectActionInfo.getObjectActionId((new StringBuffer().append(ctx.getPageId(subMenu))
                                            .append("__view").toString())))
                    && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                    && subMenu != ResourceList.PAGE_OBJ_RENDERER
                    && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

                // invalidUser is true when the user lacks the "<page id>__view" action and the
                // page is not one of the listed exceptions. invalidVersion is true when the page
                // is flagged as Austin-only and the context is not Austin.
                boolean invalidVersion = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

                // A page id starting with HELP_ (indexOf returns 0) is never invalidated, so
                // "HELP_X" stays valid while "ADM_HELP_X" does not. Invalidation does not stop
                // rendering; it swaps the body for a warning further down.
                if ((invalidUser || invalidVersion) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                {
                    ctx.setValid(false);
                }
                ctx.getGUIContext().setCurrentSubMenu(subMenu);

                // Read before logging so that Austin users are logged against the context's
                // company rather than the security context's company.
                int currentUserCompany = ctx.getCompanyId();
                writeText(outResponse, out, textBlock30, textBlock30Bytes);
                writeText(outResponse, out, textBlock31, textBlock31Bytes);
                writeText(outResponse, out, textBlock32, textBlock32Bytes);
                writeText(outResponse, out, textBlock33, textBlock33Bytes);
                writeText(outResponse, out, textBlock34, textBlock34Bytes);
                writeText(outResponse, out, textBlock35, textBlock35Bytes);
                writeText(outResponse, out, textBlock36, textBlock36Bytes);
                writeText(outResponse, out, textBlock37, textBlock37Bytes);
                writeText(outResponse, out, textBlock38, textBlock38Bytes);
                writeText(outResponse, out, textBlock39, textBlock39Bytes);
                writeText(outResponse, out, textBlock40, textBlock40Bytes);
                writeText(outResponse, out, textBlock41, textBlock41Bytes);
                writeText(outResponse, out, textBlock42, textBlock42Bytes);
                writeText(outResponse, out, textBlock43, textBlock43Bytes);
                writeText(outResponse, out, textBlock44, textBlock44Bytes);
                writeText(outResponse, out, textBlock45, textBlock45Bytes);
                writeText(outResponse, out, textBlock46, textBlock46Bytes);
                writeText(outResponse, out, textBlock47, textBlock47Bytes);
                writeText(outResponse, out, textBlock48, textBlock48Bytes);
                writeText(outResponse, out, textBlock49, textBlock49Bytes);
                writeText(outResponse, out, textBlock50, textBlock50Bytes);
                String fontStyle = "";
                // With GB18030_enabled set to on, the popup cell gets a font-family style
                // attribute; with the key missing, the default off leaves fontStyle empty, and an
                // empty string is printed.
                if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                {
                    fontStyle = "style=\"font-family:宋体-18030\"";
                }
                writeText(outResponse, out, textBlock51, textBlock51Bytes);
                out.print(fontStyle);
                writeText(outResponse, out, textBlock52, textBlock52Bytes);

                // The same timer is stopped in the footer, where its difference is shown as the
                // server time and recorded by AustinPerformance.update for this page.
                AustinTimer timer = new AustinTimer();
                String locale = (String) localRequest.getParameter("locale");
                // An empty value and the literal text null are both ignored. The value is split on
                // underscores into language, country and variant, for example "fr_CA_X" gives
                // ("fr", "CA", "X") and "de" gives ("de", "", ""). StringTokenizer skips empty
                // tokens, so "_US" gives language "US" and no country.
                if (null != locale && !locale.equals("") && !locale.equals("null"))
                {
                    String country = "";
                    String language = "";
                    String variant = "";
                    StringTokenizer tokenizer = new StringTokenizer(locale, "_");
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
                    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
                }

                // Insert into useractivity logging table

                if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
                {
                    // Logging depends only on bit 0 of the log flag: a flag of 3 logs the view, a
                    // flag of 2 does not. One row is inserted per page view, holding the user, the
                    // chosen company, subMenu and the current time.
                    int iUserId = ctx.getSecurityContext().getUserId();
                    int iCompanyId = 0;

                    if (ctx.isAustin())
                    {
                        iCompanyId = currentUserCompany;
                    } else
                    {
                        iCompanyId = ctx.getSecurityContext().getCompanyId();
                    }

                    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(
                            iUserId, iCompanyId, subMenu, new Date()));
                }

                ctx.getLocalContext().setPage(subMenu);
                // The Page::Header:: section begun here is ended just before the body starts, so
                // the header is timed separately within the enclosing Page:: section.
                ctx.getPerfLog().begin(
                        (new StringBuffer()).append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());

                // A display_look parameter rebuilds the look before any look-based output below,
                // so the style sheet, bottom row and paragraph markup all come from the new look.
                if (null != localRequest.getParameter("display_look"))
                {
                    ctx.getGUIContext().buildLook(localRequest.getParameter("display_look"));
                }
                writeText(outResponse, out, textBlock53, textBlock53Bytes);
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                {
                    writeText(outResponse, out, textBlock54, textBlock54Bytes);
                }
                writeText(outResponse, out, textBlock55, textBlock55Bytes);
                out.print(Tools.displayTitle(ctx, subMenu));
                writeText(outResponse, out, textBlock56, textBlock56Bytes);
                out.print(Const.CHARSET_VALUE);
                writeText(outResponse, out, textBlock57, textBlock57Bytes);
                out.print(UtilBean.getHeadFont());
                writeText(outResponse, out, textBlock58, textBlock58Bytes);
                writeText(outResponse, out, textBlock59, textBlock59Bytes);
                writeText(outResponse, out, textBlock60, textBlock60Bytes);
                out.print(ctx.getGUIContext().getLook().getStyleSheet());
                writeText(outResponse, out, textBlock61, textBlock61Bytes);
                out.print(UtilBean.getAppFont(ctx));
                writeText(outResponse, out, textBlock62, textBlock62Bytes);

                // The inactive interval is read in seconds, with 1800 as the default. The warning
                // fires one sixth of the interval before expiry. For 1800, alert_time is 300,
                // every delay printed below is (1800 - 300) * 1000 = 1500000 ms, and the message
                // shows 300 / 60 = 5. Integer division truncates, so an interval of 1000 gives
                // alert_time 166 and a message of 2.
                int session_expire_time = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                int alert_time = session_expire_time / 6;
                writeText(outResponse, out, textBlock63, textBlock63Bytes);
                // The same delay fills all eight numeric gaps in the script: as the threshold
                // compared with time since the last post, and as the setTimeout delays for the IE4
                // and popup variants.
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock64, textBlock64Bytes);
                out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                        new Object[]
                        { new StringBuffer().append(alert_time / 60).append("").toString() }));
                writeText(outResponse, out, textBlock65, textBlock65Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock66, textBlock66Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock67, textBlock67Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock68, textBlock68Bytes);
                out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                        new Object[]
                        { new StringBuffer().append(alert_time / 60).append("").toString() }));
                writeText(outResponse, out, textBlock69, textBlock69Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock70, textBlock70Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock71, textBlock71Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock72, textBlock72Bytes);
                out.print((session_expire_time - alert_time) * 1000);
                writeText(outResponse, out, textBlock73, textBlock73Bytes);
                out.print(UtilBean.getToolbarPos(ctx));
                writeText(outResponse, out, textBlock74, textBlock74Bytes);

                // dockbar (header): path of the active page, built from the menu hierarchy
                StringBuffer result = new StringBuffer();
                // The breadcrumb is built from the current menu upward. postfix starts as the
                // current page's unlinked bold name, and each loop pass puts the parent's link
                // cell and a separator in front of it, so the root ends up leftmost.
                StringBuffer postfix = new StringBuffer();
                TopMenu2 menu = ctx.getMenu(subMenu);
                IColorScheme scheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
                result.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                postfix.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                postfix.append("<b><font color='#111111'>");
                postfix.append(menu.getMainPageName(ctx));
                postfix.append("</font></b></td>");

                // For root R, middle M and current page P: the first pass gives [M
                // link][separator][P], and the second gives [R link][separator][M
                // link][separator][P]. The root uses its short name because it has no parent;
                // other menus use their main page name.
                while (menu.getParentMenu() != null)
                {
                    menu = menu.getParentMenu();
                    String name =
                        (null == menu.getParentMenu()) ? // Don't use long name for parent menu
                        menu.getName() : menu.getMainPageName(ctx);
                    StringBuffer prefix = postfix;
                    postfix = new StringBuffer();
                    postfix.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    postfix.append(ctx.getPageURL(menu.getMainPageId()));
                    postfix.append("'><b><font color='#111111'>");
                    postfix.append(name);
                    postfix.append("</font></b></a></td>");
                    postfix.append(new StringBuffer().append("<td valign='middle'>")
                            .append(scheme.getSeparatorImgTag(ctx)).append("</td>")
                            .toString());
                    postfix.append(prefix);
                }
                result.append(postfix);
                result.append("</tr></table>");

                writeText(outResponse, out, textBlock75, textBlock75Bytes);
                // Enable it only if the current page can be added or bookmarked
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
                {
                    // The anchor markup is escaped for JavaScript because it is placed inside a
                    // single-quoted argument of addLink in the emitted script.
                    String viewUrl = ctx.getPageURL(subMenu);
                    String str =
                        new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
                                .append(viewUrl)
                                .append("\">")
                                .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                                .append(ctx.getPageTitle(subMenu))
                                .append("</td></a>")
                                .toString();
                    writeText(outResponse, out, textBlock76, textBlock76Bytes);
                    out.print(ctx.getPageId(subMenu));
                    writeText(outResponse, out, textBlock77, textBlock77Bytes);
                    out.print(subMenu);
                    writeText(outResponse, out, textBlock78, textBlock78Bytes);
                    out.print(StringUtils.escapeForJS(str));
                    writeText(outResponse, out, textBlock79, textBlock79Bytes);
                }
                writeText(outResponse, out, textBlock80, textBlock80Bytes);
                // The breadcrumb table is printed unescaped into a double-quoted script string, so
                // the markup built above uses only single quotes in its attributes.
                out.print(result.toString());
                writeText(outResponse, out, textBlock81, textBlock81Bytes);

                // These hidden inputs carry the numeric subMenu and its page id string; they are
                // printed outside any of the page's forms.
                out.println((new StringBuffer()).append("<input type=hidden name=pageId value='").append(subMenu).append(
                        "'>").toString());
                out.println((new StringBuffer()).append("<input type=hidden name=pageStr value='").append(
                        ctx.getPageId(subMenu)).append("'>").toString());

                // The header section is closed and the body section opened here. The body section
                // is ended before the footer on both the warning and the normal path.
                ctx.getPerfLog().end(
                        (new StringBuffer()).append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
                ctx.getPerfLog().begin(
                        (new StringBuffer()).append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

                // An invalid context shows a warning paragraph in place of the whole body, then
                // the valid flag is reset. Because the context lives in the session, leaving it
                // false would show the warning on later pages too.
                if (!ctx.isValid())
                {
                    out.println(ctx.getGUIContext().getLook().startParagraph(
                            subMenu,
                            ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
                            -1));

                    out.println((new StringBuffer()).append(
                            ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>")
                            .toString());
                    out.println(ctx.getGUIContext().getLook().endParagraph());
                    ctx.setValid(true);
                } else
                {

    // Both messages are escaped for JavaScript because they go inside double-quoted script
    // strings. isBidiUser follows the context locale, while ignoreLengthCheck is true only when
    // the default locale is ja_JP.
    writeText(outResponse, out, textBlock82, textBlock82Bytes);
    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
    writeText(outResponse, out, textBlock83, textBlock83Bytes);
    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
    writeText(outResponse, out, textBlock84, textBlock84Bytes);
    out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false");
    writeText(outResponse, out, textBlock85, textBlock85Bytes);
    out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
    writeText(outResponse, out, textBlock86, textBlock86Bytes);


                    writeText(outResponse, out, textBlock87, textBlock87Bytes);
                    // When a parameter is absent, doit defaults to -1, which matches no action and
                    // selects the default view. sort_by defaults to 1, order to 0 and expand_row
                    // to -2.
                    String doit = StringUtils.checkString(localRequest.getParameter("doit"), "-1");
                    String sort_by = StringUtils.checkString(localRequest.getParameter("sort_by"), "1");
                    String order = StringUtils.checkString(localRequest.getParameter("order"), "0");
                    String expand_row = StringUtils.checkString(localRequest.getParameter("expand_row"), "-2");
                    // The body link is built from the current request. The button link starts
                    // empty and becomes the body link only in the single-table sort views, giving
                    // those views a way back.
                    BackLink next_bodyLink = new BackLink(localRequest);
                    BackLink next_buttonLink = new BackLink("");
                    // These stay 1 and 0 in the default view, whatever sort_by and order say; the
                    // request values are parsed only for the two sort actions.
                    int sortBy = 1;
                    int orderBy = 0;

                    // A reset runs before any table is drawn. Since reset is not a sort action,
                    // the request then falls through to the default view, which shows the freshly
                    // cleared statistics.
                    if ("reset".equals(doit))
                    {
                        AustinPerformance.reset(ctx);
                    }

                    if ("sort_queries".equals(doit))
                    {
                        next_buttonLink = next_bodyLink;

                        // A non-numeric sort_by or order makes parseInt throw
                        // NumberFormatException. That is caught by the page-level catch, which
                        // replaces the page with the error redirect script.
                        sortBy = Integer.parseInt(sort_by);
                        orderBy = Integer.parseInt(order);
                        out.println(AustinPerformance.displayQueryStatistics(
                                localRequest,
                                ctx,
                                subMenu,
                                sortBy, orderBy));
                    } else if ("sort_pages".equals(doit))
                    {
                        next_buttonLink = next_bodyLink;

                        sortBy = Integer.parseInt(sort_by);
                        orderBy = Integer.parseInt(order);
                        // The expand_row text is parsed into an Integer here and in the default
                        // view, so the default of -2 is passed when no row is asked for.
                        out.println(AustinPerformance.displayDbPerf(
                                localRequest,
                                ctx,
                                subMenu,
                                sortBy,
                                orderBy,
                                new Integer(expand_row)));
                    } else
                    {
                        // The default view adds a link back to the main statistics and shows both
                        // the page table and the query table, separated by a paragraph tag.
                        next_bodyLink = next_bodyLink.addNewLink(
                                Tools.getURL(ctx, subMenu),
                                ctx.getMessage(ResourceList.PERFORMANCE_INFO_MAIN_STATS).toString(), "");
                        out.println(AustinPerformance.displayDbPerf(
                                localRequest,
                                ctx,
                                subMenu,
                                sortBy,
                                orderBy,
                                new Integer(expand_row)));
                        out.println("<P>");
                        out.println(AustinPerformance.displayQueryStatistics(
                                localRequest,
                                ctx,
                                subMenu,
                                sortBy, orderBy));
                    }
                    // sort_form posts back to this page. Each form below ends with the body link's
                    // hidden fields, so the back link travels with whichever form is submitted.
                    writeText(outResponse, out, textBlock88, textBlock88Bytes);
                    out.print(Tools.getURL(ctx, subMenu));
                    writeText(outResponse, out, textBlock89, textBlock89Bytes);
                    out.print(next_bodyLink.getIntoForm());
                    writeText(outResponse, out, textBlock90, textBlock90Bytes);
                    out.print(Tools.getURL(ctx, subMenu));
                    writeText(outResponse, out, textBlock91, textBlock91Bytes);
                    // doit comes straight from the request and is placed in a single-quoted
                    // attribute, so the escaping of ' to &#39; is what keeps it from closing the
                    // value.
                    out.print(escapeHtmlAttribute(doit));
                    writeText(outResponse, out, textBlock92, textBlock92Bytes);
                    // The values written here are the effective sortBy and orderBy, not the raw
                    // parameters, so in the default view an expand always posts 1 and 0.
                    out.print(sortBy);
                    writeText(outResponse, out, textBlock93, textBlock93Bytes);
                    out.print(orderBy);
                    writeText(outResponse, out, textBlock94, textBlock94Bytes);
                    out.print(next_bodyLink.getIntoForm());
                    writeText(outResponse, out, textBlock95, textBlock95Bytes);
                    // Only query_detail_form posts to another page, the query detail page; the
                    // other three forms post back here.
                    out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_DB_QUERY_DETAIL));
                    writeText(outResponse, out, textBlock96, textBlock96Bytes);
                    out.print(next_bodyLink.getIntoForm());
                    writeText(outResponse, out, textBlock97, textBlock97Bytes);
                    out.print(Tools.getURL(ctx, subMenu));
                    writeText(outResponse, out, textBlock98, textBlock98Bytes);
                    out.print(next_bodyLink.getIntoForm());
                    writeText(outResponse, out, textBlock99, textBlock99Bytes);

                    // Display a Clear performance stats button

                    ButtonList bl = new ButtonList();

                    // The clear button submits reset_form, which leads to the reset branch above
                    // on the next request.
                    bl.addButton(UtilBean.getSubmitButton(ctx,
                            ctx.getMap(ResourceList.SCHEDULER_MAP_CLEAR),
                                    "reset_form",
                                    true));

                    // In the default view next_buttonLink is still the empty link; in the sort
                    // views it is the body link.
                    bl.addButton(ctx, next_buttonLink);

                    // The scroller is built from the same button list that is printed right after
                    // it.
                    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bl));
                    out.println(bl);

                    writeText(outResponse, out, textBlock100, textBlock100Bytes);
                    // Adds the output of TableBean.displayForm for this page and request after the
                    // buttons.
                    out.print(TableBean.displayForm(ctx, localRequest, subMenu));
                    writeText(outResponse, out, textBlock101, textBlock101Bytes);
                    writeText(outResponse, out, textBlock102, textBlock102Bytes);
                    writeText(outResponse, out, textBlock103, textBlock103Bytes);
                    writeText(outResponse, out, textBlock104, textBlock104Bytes);
                    writeText(outResponse, out, textBlock105, textBlock105Bytes);
                }
                // Footer
                ctx.getPerfLog().end(
                        (new StringBuffer()).append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

     // The footer script has been opened by block 106 at this point; the server time is appended
     // to sPerformance inside it.
     writeText(outResponse, out, textBlock106, textBlock106Bytes);
                try
                {
                    // Timing failures are caught here and only printed, so a problem stopping the
                    // timer or recording the time does not turn a finished page into the error
                    // redirect.
                    timer.stop();
                    out.println((new StringBuffer()).append("sPerformance += \"[Server (ms): ").append(
                            timer.getDiff()).append("]\";").toString());
                    AustinPerformance.update(subMenu, timer.getDiff());
                } catch (Throwable t)
                {
                    t.printStackTrace();
                }

     writeText(outResponse, out, textBlock107, textBlock107Bytes);
     // The bottom row comes from the current look, which may have been rebuilt from display_look
     // earlier in this request.
     out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
     writeText(outResponse, out, textBlock108, textBlock108Bytes);

                writeText(outResponse, out, textBlock109, textBlock109Bytes);
                writeText(outResponse, out, textBlock110, textBlock110Bytes);
                writeText(outResponse, out, textBlock111, textBlock111Bytes);
                writeText(outResponse, out, textBlock112, textBlock112Bytes);
                writeText(outResponse, out, textBlock113, textBlock113Bytes);
                writeText(outResponse, out, textBlock114, textBlock114Bytes);
                writeText(outResponse, out, textBlock115, textBlock115Bytes);
                writeText(outResponse, out, textBlock116, textBlock116Bytes);
                writeText(outResponse, out, textBlock117, textBlock117Bytes);
                writeText(outResponse, out, textBlock118, textBlock118Bytes);
                writeText(outResponse, out, textBlock119, textBlock119Bytes);
                writeText(outResponse, out, textBlock120, textBlock120Bytes);
                writeText(outResponse, out, textBlock121, textBlock121Bytes);
            } catch (Throwable t)
            {
                //
                // On error, send the top window to the static error page.
                //
                String strReturnString = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
                        UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                // The fallback response is a script that sends the top window to the static error
                // page with the user's locale setting. A missing setting gives an empty value, as
                // in "<error page URL>?locale=".
                String strJavaScript = "<script language=\"JavaScript\">\n"
                    + "top.document.location.href = \""
                    + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)
                    + "?locale="
                    + strReturnString + "\"\n" + "</script>\n";
                try
                {
                    // Throwables other than AustinException are logged with their stack trace
                    // before the response is chosen.
                    if (!(t instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                    }
                    // Show the stack trace only if exception_visible is set to true
                    // and the user is an Austin user

                    if (("true".equals(Configuration.getValue("exception_visible", ""))) && (ctx.isAustin()))
                    {
                        // The stack trace replaces the redirect only when exception_visible is
                        // "true" and the context is Austin; for every other user the redirect
                        // script is kept.
                        CharArrayWriter car = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(car);
                        t.printStackTrace(pw);
                        strJavaScript = UtilBean.showError(ctx, car.toString());
                        pw.close();
                    }
                } catch (Throwable ignore)
                {
                } finally
                {
                    // Runs even if building the trace or logging failed, so one of the two scripts
                    // is printed for every error reaching this handler.
                    out.println(strJavaScript);
                }
            } finally
            {
                try
                { // A second step precaution: handle cleanup!
                    // Runs after every request that passed the login check, whether it succeeded
                    // or failed. The DB context is cleaned up, the Page:: section is ended, and a
                    // transaction is opened for the perf log dump, whose id names the profile. The
                    // block commits on success, rolls back on any throwable, and cleans up again
                    // in every case.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

                    ctx.getDBContext().useTransaction();
                    int id = ctx.getPerfLog().dump();
                    try
                    {
                        // The profile button appears only while the session holds PERF_POPUP. A
                        // failure building it is logged without undoing the dump commit that
                        // follows.
                        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && displayGotoTrigo)
                        {
                            String profileUrl = new StringBuffer()
                                    .append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
                                    .append("?profile_id=").append(id).toString();
                            String profileButton = UtilBean.getSubmitButtonJS(ctx,
                                    "<b><u> Page Profile </u></b>",
                                    new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(profileUrl)
                                            .append("'); return false;\"").toString(), false, null);
                            out.println(UtilBean.showResult(ctx,
                                    new StringBuffer().append("Profile info for ").append(id).append(" ready at ")
                                            .append(profileButton).toString()));
                        }
                    } catch (Throwable t)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }
                    ctx.getDBContext().commit();
                } catch (Throwable t)
                {
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                } finally
                {
                    ctx.getDBContext().cleanUp();
                }

                // Pairs with the registerJSP call made before rendering began.
                FuzaoThread.unregisterThread();
            }

            // A forward can be set on the GUI context during the request; if one is set, the page
            // output is dropped and the request goes to that URL with the stored parameters
            // appended.
            if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
            {
                StringBuffer addedParams = new StringBuffer("");
                HashMap addedParamsHash = ctx.getGUIContext().getJSPForwardParams();
                boolean firstParam = true;
                if (null != addedParamsHash && addedParamsHash.size() > 0)
                {
                    // The first parameter is prefixed with ? and the rest with &, so {a=1, b=2}
                    // becomes "?a=1&b=2"; the order follows HashMap iteration and is not fixed.
                    for (Iterator iterator = addedParamsHash.entrySet().iterator(); iterator.hasNext();)
                    {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String paramName = (String) entry.getKey();
                        String paramValue = (String) entry.getValue();
                        if (firstParam)
                        {
                            addedParams
                                    .append(new StringBuffer().append("?").append(paramName).append("=").append(
                                            paramValue).append("").toString());
                        } else
                        {
                            addedParams
                                    .append(new StringBuffer().append("&").append(paramName).append("=").append(
                                            paramValue).append("").toString());
                        }
                        firstParam = false;
                    }
                }

                // The parameter string is encoded to UTF-8 bytes and read back as ISO8859-1, so
                // each non-ASCII character becomes one character per UTF-8 byte; for example, é
                // becomes two characters.
                String forward = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(
                        new String(addedParams.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                // The stored URL is cleared before forwarding, so the next request on this session
                // does not forward again.
                ctx.getGUIContext().setJSPForwardURL(null);
                out.clear();
                pageContext.forward(forward);
                return;
            }

            // These closing blocks are reached only when no forward took place.
            writeText(outResponse, out, textBlock122, textBlock122Bytes);
            writeText(outResponse, out, textBlock123, textBlock123Bytes);
            writeText(outResponse, out, textBlock124, textBlock124Bytes);

            // End page output
        } catch (Throwable t)
        {
            // Nested body writers are popped until out is the original writer again, so the page
            // context's exception handler writes through the top-level writer.
            while (out != null && out != writer)
            {
                out = (JspWriter) pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(t);
        }
    }

} // End of JSP
