/*
 * Serves the audit-log search page: _jspService writes fixed HTML and script chunks in order, with
 * values computed per request from the session's AustinContext placed between them. It makes sure
 * the session holds a context and forwards to the login page when the security context is not
 * valid. When the user lacks the page's view action, it marks the context invalid, so a warning
 * replaces the page body. The body is a form with a user drop-down and a date range; posted back
 * with doit=srch_audit_log, it queries AuditLog and renders a results table. Once past the login
 * check, a finally block closes the database work with commit or rollback, and a forward set on
 * the GUI context replaces the buffered output at the end.
 */
package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.audit.AuditLog;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.interfaces.IDateContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.EventXML;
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
import com.ibm.ccd.common.security.ctrls.SecurityCtrls;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.SelectIdCtrl;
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

/**
 * Page servlet for the audit search. As a StaleIndicator, the container can ask it through
 * _isStale or _staticIsStale whether the page or any of its five include resources has changed
 * since the recorded modification times.
 */
public final class __aud_search extends JspBase implements StaleIndicator {
    /**
     * Page identifier used throughout for menu lookup, privilege checks, performance log labels,
     * activity logging and URLs. It is static and not final, so one value is shared by every
     * request to this servlet.
     */
    static int subMenu = ResourceList.PAGE_OBJ_AUD_SEARCH;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/aud_search.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Starts true and is cleared only by _getBytes when a chunk cannot be encoded. It is declared
     * above every chunkNBytes field, so its initializer runs first and a later failure is not
     * overwritten. Once false, _writeText prints strings for every chunk and never touches the
     * null byte arrays.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every text chunk; _hasEncodingChanged accepts this name among the
     * Latin-1 compatible names for which the pre-encoded bytes can be written directly.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Checks the page and then each include in a fixed order and returns true at the first
     * resource the checker reports as stale, so later resources are not checked once one has
     * changed.
     */
    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so this method depends on the container's
        // context implementing that interface; otherwise the cast throws ClassCastException.
        StaleChecker checker =
            (StaleChecker)getServletConfig()
                .getServletContext();
        // The same check-sum and time-zone strings are passed unchanged to every isResourceStale
        // call below.
        String pageCheckSum = "8.1.2.0";
        String timeZone = "America/Los_Angeles";
        String file;

        long lastModified;
        file = "/alerts/aud_search.jsp";
        lastModified = 1191433279000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        // Each include shares one recorded modification time, which differs from the page's own
        // value above.
        file = "/utils/login.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/header.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/menus.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/login_footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        // Reached only when none of the six resources was reported stale.
        return false;
    }

    /**
     * Static twin of _isStale that takes the checker as an argument instead of reading it from the
     * servlet config. The two must list the same resources with the same times, or the two
     * staleness answers will disagree.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        String pageCheckSum = "8.1.2.0";
        String timeZone = "America/Los_Angeles";
        String file;

        long lastModified;
        file = "/alerts/aud_search.jsp";
        lastModified = 1191433279000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/login.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/header.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/menus.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        file = "/utils/login_footer.jsp.include";
        lastModified = 1191433314000L;
        if (checker.isResourceStale(file, lastModified, pageCheckSum, timeZone)) return true;

        return false;
    }

    /**
     * Writes one static chunk. When the pre-encoded bytes are usable and the response charset is
     * Latin-1 compatible, the bytes go straight to the ByteWriter, skipping character encoding.
     * Otherwise the string is printed so the writer encodes it in the current charset. The cast
     * assumes out is a ByteWriter on the byte path.
     */
    private static void _writeText(
      ServletResponse sres, JspWriter out, String chunk, byte[] bytes) throws IOException {
        // The charset is checked on every call because it may change during the request; a UTF-8
        // response, for example, takes the print path.
        if (encodedBytesOk && !_hasEncodingChanged(sres))
            ((ByteWriter)out).write(bytes, chunk);
        else
            out.print(chunk);
    }
    /**
     * Each chunkN string is a piece of literal page text, and its chunkNBytes twin holds the same
     * text encoded once, at class initialization, in originalEncoding. _jspService writes them in
     * ascending order, so a chunk's place in the output depends on where its _writeText call sits.
     */
    private static final String chunk0="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme Software\n- 5724-I68\n-\n- (C) Copyright Acme Software 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * The byte arrays are built in field order during static initialization; a failure in
     * _getBytes leaves a null here and switches _writeText to the string path for all chunks.
     */
    private static final byte[] chunk0Bytes=_getBytes(chunk0);
    private static final String chunk1="\n";
    private static final byte[] chunk1Bytes=_getBytes(chunk1);
    private static final String chunk2="\n";
    private static final byte[] chunk2Bytes=_getBytes(chunk2);
    private static final String chunk3="\n";
    private static final byte[] chunk3Bytes=_getBytes(chunk3);
    private static final String chunk4="\n";
    private static final byte[] chunk4Bytes=_getBytes(chunk4);
    private static final String chunk5="\n";
    private static final byte[] chunk5Bytes=_getBytes(chunk5);
    private static final String chunk6="\n";
    private static final byte[] chunk6Bytes=_getBytes(chunk6);
    private static final String chunk7="\n";
    private static final byte[] chunk7Bytes=_getBytes(chunk7);
    private static final String chunk8="\n";
    private static final byte[] chunk8Bytes=_getBytes(chunk8);
    private static final String chunk9="\n";
    private static final byte[] chunk9Bytes=_getBytes(chunk9);
    private static final String chunk10="\n";
    private static final byte[] chunk10Bytes=_getBytes(chunk10);
    private static final String chunk11="\n";
    private static final byte[] chunk11Bytes=_getBytes(chunk11);
    private static final String chunk12="\n";
    private static final byte[] chunk12Bytes=_getBytes(chunk12);
    private static final String chunk13="\n\n";
    private static final byte[] chunk13Bytes=_getBytes(chunk13);
    private static final String chunk14="\n\n\n";
    private static final byte[] chunk14Bytes=_getBytes(chunk14);
    private static final String chunk15="\n";
    private static final byte[] chunk15Bytes=_getBytes(chunk15);
    private static final String chunk16="\n\n";
    private static final byte[] chunk16Bytes=_getBytes(chunk16);
    private static final String chunk17="\n";
    private static final byte[] chunk17Bytes=_getBytes(chunk17);
    private static final String chunk18="\n\n";
    private static final byte[] chunk18Bytes=_getBytes(chunk18);
    private static final String chunk19="\n";
    private static final byte[] chunk19Bytes=_getBytes(chunk19);
    private static final String chunk20="\n";
    private static final byte[] chunk20Bytes=_getBytes(chunk20);
    private static final String chunk21="\n";
    private static final byte[] chunk21Bytes=_getBytes(chunk21);
    private static final String chunk22="\n";
    private static final byte[] chunk22Bytes=_getBytes(chunk22);
    private static final String chunk23="\n";
    private static final byte[] chunk23Bytes=_getBytes(chunk23);
    private static final String chunk24="\n";
    private static final byte[] chunk24Bytes=_getBytes(chunk24);
    private static final String chunk25="\n";
    private static final byte[] chunk25Bytes=_getBytes(chunk25);
    private static final String chunk26="\n";
    private static final byte[] chunk26Bytes=_getBytes(chunk26);
    private static final String chunk27="\n\n";
    private static final byte[] chunk27Bytes=_getBytes(chunk27);
    private static final String chunk28="\n\n";
    private static final byte[] chunk28Bytes=_getBytes(chunk28);
    private static final String chunk29="\n\n\n";
    private static final byte[] chunk29Bytes=_getBytes(chunk29);
    /**
     * Opens the first html tag; chunk31 adds the right-to-left attribute only for bidi locales,
     * and chunk32 closes the tag.
     */
    private static final String chunk30="\n<html ";
    private static final byte[] chunk30Bytes=_getBytes(chunk30);
    private static final String chunk31=" dir=\"RTL\" ";
    private static final byte[] chunk31Bytes=_getBytes(chunk31);
    private static final String chunk32=">\n";
    private static final byte[] chunk32Bytes=_getBytes(chunk32);
    private static final String chunk33="\n";
    private static final byte[] chunk33Bytes=_getBytes(chunk33);
    private static final String chunk34="\n";
    private static final byte[] chunk34Bytes=_getBytes(chunk34);
    private static final String chunk35="\n\n";
    private static final byte[] chunk35Bytes=_getBytes(chunk35);
    private static final String chunk36="\n";
    private static final byte[] chunk36Bytes=_getBytes(chunk36);
    private static final String chunk37="\n";
    private static final byte[] chunk37Bytes=_getBytes(chunk37);
    private static final String chunk38="<!-- \n-- Acme Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software.\n-->\n";
    private static final byte[] chunk38Bytes=_getBytes(chunk38);
    private static final String chunk39="\n";
    private static final byte[] chunk39Bytes=_getBytes(chunk39);
    private static final String chunk40="\n";
    private static final byte[] chunk40Bytes=_getBytes(chunk40);
    private static final String chunk41="\n";
    private static final byte[] chunk41Bytes=_getBytes(chunk41);
    private static final String chunk42="\n";
    private static final byte[] chunk42Bytes=_getBytes(chunk42);
    private static final String chunk43="\n";
    private static final byte[] chunk43Bytes=_getBytes(chunk43);
    private static final String chunk44="\n";
    private static final byte[] chunk44Bytes=_getBytes(chunk44);
    private static final String chunk45="\n";
    private static final byte[] chunk45Bytes=_getBytes(chunk45);
    private static final String chunk46="\n";
    private static final byte[] chunk46Bytes=_getBytes(chunk46);
    private static final String chunk47="\n";
    private static final byte[] chunk47Bytes=_getBytes(chunk47);
    private static final String chunk48="\n";
    private static final byte[] chunk48Bytes=_getBytes(chunk48);
    private static final String chunk49="\n";
    private static final byte[] chunk49Bytes=_getBytes(chunk49);
    private static final String chunk50="\n";
    private static final byte[] chunk50Bytes=_getBytes(chunk50);
    private static final String chunk51="\n";
    private static final byte[] chunk51Bytes=_getBytes(chunk51);
    private static final String chunk52="\n";
    private static final byte[] chunk52Bytes=_getBytes(chunk52);
    private static final String chunk53="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] chunk53Bytes=_getBytes(chunk53);
    private static final String chunk54="\n";
    private static final byte[] chunk54Bytes=_getBytes(chunk54);
    private static final String chunk55="\n";
    private static final byte[] chunk55Bytes=_getBytes(chunk55);
    /**
     * Ends inside the opening td tag of the popup markup, so the optional font style printed by
     * _jspService lands as an attribute of that cell before chunk57 continues it.
     */
    private static final String chunk56="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] chunk56Bytes=_getBytes(chunk56);
    /**
     * Finishes the client-side show function, which measures the popup's width with a hidden first
     * show and then shows it at the event offset with that width.
     */
    private static final String chunk57=" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] chunk57Bytes=_getBytes(chunk57);
    private static final String chunk58="\n\n<html ";
    private static final byte[] chunk58Bytes=_getBytes(chunk58);
    private static final String chunk59=" dir=\"RTL\" ";
    private static final byte[] chunk59Bytes=_getBytes(chunk59);
    /**
     * The page title is printed between chunk60 and chunk61, and the charset value between chunk61
     * and chunk62.
     */
    private static final String chunk60=">\n<head>\n<title>";
    private static final byte[] chunk60Bytes=_getBytes(chunk60);
    private static final String chunk61="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] chunk61Bytes=_getBytes(chunk61);
    private static final String chunk62="\">\n\n";
    private static final byte[] chunk62Bytes=_getBytes(chunk62);
    private static final String chunk63="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] chunk63Bytes=_getBytes(chunk63);
    private static final String chunk64="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] chunk64Bytes=_getBytes(chunk64);
    private static final String chunk65="\n\n";
    private static final byte[] chunk65Bytes=_getBytes(chunk65);
    private static final String chunk66="\n\n";
    private static final byte[] chunk66Bytes=_getBytes(chunk66);
    private static final String chunk67="\n\n";
    private static final byte[] chunk67Bytes=_getBytes(chunk67);
    /**
     * Chunks 68 to 78 form the session-keeping script. Each gap between them is filled by
     * _jspService with either the warning delay in milliseconds or the localized timeout message,
     * so the order of the prints must match this text.
     */
    private static final String chunk68="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] chunk68Bytes=_getBytes(chunk68);
    private static final String chunk69=")\n        {\n            if (window.confirm(\"";
    private static final byte[] chunk69Bytes=_getBytes(chunk69);
    private static final String chunk70="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] chunk70Bytes=_getBytes(chunk70);
    private static final String chunk71=");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] chunk71Bytes=_getBytes(chunk71);
    private static final String chunk72="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] chunk72Bytes=_getBytes(chunk72);
    /**
     * Builds a popup window that asks for confirmation and, if confirmed, submits a form to keep
     * the session alive and schedules the next check on the opener.
     */
    private static final String chunk73=")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] chunk73Bytes=_getBytes(chunk73);
    private static final String chunk74="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] chunk74Bytes=_getBytes(chunk74);
    private static final String chunk75=");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] chunk75Bytes=_getBytes(chunk75);
    /**
     * Chooses between the hidden-iframe form submission and the popup variant according to the IE4
     * flag defined by an included script, and schedules the first check with the printed delay.
     */
    private static final String chunk76="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] chunk76Bytes=_getBytes(chunk76);
    private static final String chunk77=");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] chunk77Bytes=_getBytes(chunk77);
    private static final String chunk78=");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] chunk78Bytes=_getBytes(chunk78);
    private static final String chunk79="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] chunk79Bytes=_getBytes(chunk79);
    /**
     * Opens the content div and declares the bookmark variables that chunks 81 to 84 fill when the
     * page is bookmarkable.
     */
    private static final String chunk80="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] chunk80Bytes=_getBytes(chunk80);
    private static final String chunk81="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] chunk81Bytes=_getBytes(chunk81);
    /**
     * Finds the left frame through nested frame indexes and calls addLink on its LastVisitedModule
     * with the numeric page id and the escaped link HTML printed between chunks 82, 83 and 84.
     */
    private static final String chunk82="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] chunk82Bytes=_getBytes(chunk82);
    private static final String chunk83="', '";
    private static final byte[] chunk83Bytes=_getBytes(chunk83);
    private static final String chunk84="');\n           }\n        }\n    }\n";
    private static final byte[] chunk84Bytes=_getBytes(chunk84);
    /**
     * Puts the breadcrumb HTML printed after it into the parent document's path_of_active_page
     * element, if that element exists.
     */
    private static final String chunk85="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] chunk85Bytes=_getBytes(chunk85);
    private static final String chunk86="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] chunk86Bytes=_getBytes(chunk86);
    /**
     * Chunks 87 to 91 set client globals: two escaped localized messages, the bidi flag and the
     * flag that skips client-side length checks.
     */
    private static final String chunk87="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] chunk87Bytes=_getBytes(chunk87);
    private static final String chunk88="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] chunk88Bytes=_getBytes(chunk88);
    private static final String chunk89="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] chunk89Bytes=_getBytes(chunk89);
    private static final String chunk90=";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] chunk90Bytes=_getBytes(chunk90);
    private static final String chunk91=";\n\n</script>\n";
    private static final byte[] chunk91Bytes=_getBytes(chunk91);
    /**
     * Loads the editor scripts and defines check_srch_form, which validates both date fields with
     * checkDate, submits the form only when neither returns an error text, and otherwise shows the
     * collected errors.
     */
    private static final String chunk92="\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n\n\n\n<script language=\"JavaScript\">\nfunction check_srch_form()\n{\n    var f = document.srch_audit_events_form;\n    var s = \"\"\n        + checkDate(f, \"srch_from_date\", \"\", \"date from\")\n        + checkDate(f, \"srch_to_date\", \"\", \"date to\");\n    if (s == \"\")\n    {\n        f.submit();\n        return true;\n    }\n    showFormError(s);\n    return false;\n}\n\n</script>\n\n";
    private static final byte[] chunk92Bytes=_getBytes(chunk92);
    private static final String chunk93="\n\n\n\n\n";
    private static final byte[] chunk93Bytes=_getBytes(chunk93);
    /**
     * The form posts back to this page's own URL, printed between chunk94 and chunk95; the hidden
     * doit value srch_audit_log is what makes _jspService run the search on that post.
     */
    private static final String chunk94="\n<form method=post name=srch_audit_events_form action=\"";
    private static final byte[] chunk94Bytes=_getBytes(chunk94);
    private static final String chunk95="\">\n<input type=hidden name=doit value=srch_audit_log>\n<input type=hidden name=sBackLink value=\"aud\">\n";
    private static final byte[] chunk95Bytes=_getBytes(chunk95);
    private static final String chunk96="\n\n</form>\n<p>\n";
    private static final byte[] chunk96Bytes=_getBytes(chunk96);
    private static final String chunk97="\n\n</a>\n<p>\n\n";
    private static final byte[] chunk97Bytes=_getBytes(chunk97);
    private static final String chunk98="\n";
    private static final byte[] chunk98Bytes=_getBytes(chunk98);
    private static final String chunk99="\n";
    private static final byte[] chunk99Bytes=_getBytes(chunk99);
    private static final String chunk100="\n";
    private static final byte[] chunk100Bytes=_getBytes(chunk100);
    private static final String chunk101="\n";
    private static final byte[] chunk101Bytes=_getBytes(chunk101);
    private static final String chunk102="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] chunk102Bytes=_getBytes(chunk102);
    /**
     * Starts the client timing text; _jspService appends the server time between chunk103 and
     * chunk104.
     */
    private static final String chunk103="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] chunk103Bytes=_getBytes(chunk103);
    private static final String chunk104="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] chunk104Bytes=_getBytes(chunk104);
    private static final String chunk105="\n\n</body>\n</html>\n";
    private static final byte[] chunk105Bytes=_getBytes(chunk105);
    private static final String chunk106="\n";
    private static final byte[] chunk106Bytes=_getBytes(chunk106);
    private static final String chunk107="\n";
    private static final byte[] chunk107Bytes=_getBytes(chunk107);
    private static final String chunk108="\n";
    private static final byte[] chunk108Bytes=_getBytes(chunk108);
    private static final String chunk109="\n";
    private static final byte[] chunk109Bytes=_getBytes(chunk109);
    private static final String chunk110="\n";
    private static final byte[] chunk110Bytes=_getBytes(chunk110);
    private static final String chunk111="\n";
    private static final byte[] chunk111Bytes=_getBytes(chunk111);
    private static final String chunk112="\n";
    private static final byte[] chunk112Bytes=_getBytes(chunk112);
    private static final String chunk113="\n";
    private static final byte[] chunk113Bytes=_getBytes(chunk113);
    private static final String chunk114="\n";
    private static final byte[] chunk114Bytes=_getBytes(chunk114);
    private static final String chunk115="\n";
    private static final byte[] chunk115Bytes=_getBytes(chunk115);
    private static final String chunk116="\n";
    private static final byte[] chunk116Bytes=_getBytes(chunk116);
    private static final String chunk117="\n\n";
    private static final byte[] chunk117Bytes=_getBytes(chunk117);
    private static final String chunk118="\n";
    private static final byte[] chunk118Bytes=_getBytes(chunk118);
    private static final String chunk119="\n";
    private static final byte[] chunk119Bytes=_getBytes(chunk119);
    private static final String chunk120="\n";
    private static final byte[] chunk120Bytes=_getBytes(chunk120);
    private static final String chunk121="\n";
    private static final byte[] chunk121Bytes=_getBytes(chunk121);
    /**
     * Returns false for the Latin-1 compatible names that match the pre-encoded chunk bytes and
     * true for any other charset. A null charset matches none of the equals checks, so it also
     * returns true and sends _writeText to the string path.
     */
    private static boolean _hasEncodingChanged(ServletResponse sres)
    {
      String currentEncoding = sres.getCharacterEncoding();
      if ("ISO-8859-1".equals(currentEncoding) ||
          "Cp1252".equals(currentEncoding) ||
          "ISO8859_1".equals(currentEncoding) ||
          "ASCII".equals(currentEncoding)) {
            return false;
      } else if ("ISO8859_1".equals(currentEncoding)) {
            return false;
      } else return true;
    }
    /**
     * Called only from the chunkNBytes field initializers, once per chunk, during class
     * initialization.
     */
    private static byte[] _getBytes(String chunk)
    {
        byte[] result = null;
        try
        {
            result = chunk.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException e)
        {
          /*
           * This will not happen. ISO8859_1 is a required encoding.
           *
           * If an exception does happen for some wacky reason, set
           * the bytes to null then the encoding translation code
           * will not call get bytes when it runs during request
           * processing.
           *
           */
           result = null;
           encodedBytesOk = false;
        }
        return result;
    }
    /**
     * Returns null for null input. It replaces & < > " ' with entities, for example a<b & "c"
     * becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String _escapeHtml(String text)
    {
        if (text == null) return null;
        // The buffer starts at the input length and grows when an entity longer than its character
        // is appended.
        StringBuffer sb = new StringBuffer(text.length());
        for (int k = 0; k < text.length(); k++)
        {
            char c = text.charAt(k);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe is escaped too, so the result can sit inside a single-quoted
                // attribute as well as a double-quoted one.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Renders the page for one request. It writes the header and session scripts, checks login and
     * privilege, renders the search form and, on post-back, the results. It then closes database
     * work in a finally block, and finally forwards when a forward URL is set on the GUI context.
     * Most output goes into the 8192-byte page buffer, which is what lets the two forward paths
     * clear it first.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException {
        // The returned context is not used.
        getServletConfig().getServletContext();
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        JspWriter _jspx_out = null;

        // Requests a page context with a session, an 8192-byte buffer and auto-flush. Both
        // forwards call out.clear, which only works while the buffered text has not yet been
        // flushed to the client.
        pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

        out = pageContext.getOut();
        // Keeps the original writer so the outer catch can pop any nested body writers back to it
        // before handling the exception.
        _jspx_out = out;


        AustinContext ctx = null;

        // Creates the session when absent, so the context lookup below always has a session to
        // read.
        session = request.getSession(true);
        try
        {
        _writeText(response,out,chunk0,chunk0Bytes);
        _writeText(response,out,chunk1,chunk1Bytes);
        _writeText(response,out,chunk2,chunk2Bytes);
        _writeText(response,out,chunk3,chunk3Bytes);
        _writeText(response,out,chunk4,chunk4Bytes);
        _writeText(response,out,chunk5,chunk5Bytes);
        _writeText(response,out,chunk6,chunk6Bytes);
        _writeText(response,out,chunk7,chunk7Bytes);
        _writeText(response,out,chunk8,chunk8Bytes);
        _writeText(response,out,chunk9,chunk9Bytes);
        _writeText(response,out,chunk10,chunk10Bytes);
        _writeText(response,out,chunk11,chunk11Bytes);
        _writeText(response,out,chunk12,chunk12Bytes);
        _writeText(response,out,chunk13,chunk13Bytes);
        _writeText(response,out,chunk14,chunk14Bytes);
        _writeText(response,out,chunk15,chunk15Bytes);
        _writeText(response,out,chunk16,chunk16Bytes);
        _writeText(response,out,chunk17,chunk17Bytes);
        _writeText(response,out,chunk18,chunk18Bytes);
        _writeText(response,out,chunk19,chunk19Bytes);
        _writeText(response,out,chunk20,chunk20Bytes);
        _writeText(response,out,chunk21,chunk21Bytes);
        _writeText(response,out,chunk22,chunk22Bytes);
        _writeText(response,out,chunk23,chunk23Bytes);
        _writeText(response,out,chunk24,chunk24Bytes);
        _writeText(response,out,chunk25,chunk25Bytes);
        _writeText(response,out,chunk26,chunk26Bytes);
        _writeText(response,out,chunk27,chunk27Bytes);

    // Sets the HTML response headers while the output is still in the buffer, before anything has
    // been committed to the client.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

        _writeText(response,out,chunk28,chunk28Bytes);
        _writeText(response,out,chunk29,chunk29Bytes);

    // The context is read without a lock first, then re-read under the session lock. Two
    // concurrent requests in one session therefore end up sharing the single AustinContext stored
    // under ctx instead of each storing its own.
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null)
    {
        synchronized (session)
        {
            ctx = (AustinContext) session.getAttribute("ctx");
            if (ctx == null)
            {
                ctx = new AustinContext();
                session.setAttribute("ctx",ctx);
            }
        }
    }

    // Always true here; it only gates the profile link written in the finally block.
    boolean showPerf = true;

        _writeText(response,out,chunk30,chunk30Bytes);
         // The locale is read before any locale parameter below is applied, so this first html tag
         // uses the session's previous locale.
         if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            _writeText(response,out,chunk31,chunk31Bytes);
         } 
        _writeText(response,out,chunk32,chunk32Bytes);

        // All request parameters below are read through this wrapper rather than the raw request.
        HttpServletRequest  request1 = new FuzaoRequest(request);
        String trigoLogin = StringUtils.checkString(request1.getParameter("trigo_login"), null);
        // if this parameter present it indicate we do trigo login
        // so initailize context from reqeust
        if (null != trigoLogin)
        {
           ctx.initializeContextFromRequest(request1);
        }

    // An invalid security context leads to the login page. The return URL is kept only for the
    // secure invoker page or a trigo_login request. For example, with trigo_login the URL is the
    // request URI, a question mark and the query string.
    if (!ctx.getSecurityContext().isValid())
    {
        String returnURL = null;
        if ((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && null == trigoLogin)
        {
            returnURL = null;
        }
        else
        {
            returnURL = request1.getRequestURI() + "?" + request1.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(returnURL);

        _writeText(response,out,chunk33,chunk33Bytes);
// Discards the chunks buffered so far and forwards to the login page. This return comes before the
// try at 546, so the thread registration, performance log and database finally block below are not
// reached on this path.
out.clear();pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

    try
    {
        // Registers the thread against this page's URL; the finally block unregisters it with
        // FuzaoThread.unregisterThread.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        // The performance log is reset and a "Page::" segment begun here, which the finally block
        // ends before dumping the log.
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        // True when the page is not one of the listed exempt pages and the user lacks the view
        // action named from the page id. For example, a page id X is checked against the action
        // X__view.
        boolean checkPrivilege = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
            && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
            && !ctx.getSecurityContext().hasAccess(
                    ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
              && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
        && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
              && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
              && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
        // True when the page is flagged as reserved for Austin and the current context is not
        // Austin.
        boolean austinCompany = (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
        // Pages whose id starts with HELP_ are never invalidated here. An invalid context makes
        // the body show a privilege warning instead of the search form.
        if( (checkPrivilege || austinCompany) &&
            ctx.getPageId(subMenu).indexOf("HELP_") !=0 )
            ctx.setValid(false);

        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        // Captured for the activity log entry, where Austin users are logged under this company.
        int company_id = ctx.getCompanyId();
        _writeText(response,out,chunk35,chunk35Bytes);
        _writeText(response,out,chunk36,chunk36Bytes);


      _writeText(response,out,chunk37,chunk37Bytes);
      _writeText(response,out,chunk38,chunk38Bytes);
      _writeText(response,out,chunk39,chunk39Bytes);
      _writeText(response,out,chunk40,chunk40Bytes);
      _writeText(response,out,chunk41,chunk41Bytes);
      _writeText(response,out,chunk42,chunk42Bytes);
      _writeText(response,out,chunk43,chunk43Bytes);
      _writeText(response,out,chunk44,chunk44Bytes);
      _writeText(response,out,chunk45,chunk45Bytes);
      _writeText(response,out,chunk46,chunk46Bytes);
      _writeText(response,out,chunk47,chunk47Bytes);
      _writeText(response,out,chunk48,chunk48Bytes);
      _writeText(response,out,chunk49,chunk49Bytes);
      _writeText(response,out,chunk50,chunk50Bytes);
      _writeText(response,out,chunk51,chunk51Bytes);
      _writeText(response,out,chunk52,chunk52Bytes);
      _writeText(response,out,chunk53,chunk53Bytes);
      _writeText(response,out,chunk54,chunk54Bytes);
      _writeText(response,out,chunk55,chunk55Bytes);

  String dynamicFont = "";
  // When the GB18030_enabled setting is on, a font-family style is printed into the popup cell;
  // otherwise the empty string leaves the cell unchanged.
  if( Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
      dynamicFont = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

        _writeText(response,out,chunk56,chunk56Bytes);
        out.print(dynamicFont);
        _writeText(response,out,chunk57,chunk57Bytes);

    // Server-side timing starts here and is stopped after the body, where the elapsed milliseconds
    // are printed and passed to AustinPerformance.
    AustinTimer timer = new AustinTimer();

    // a "locale" parameter of the form language_country_variant switches the user's locale
    String localeParam = request1.getParameter("locale");
    // Empty values and the literal text null are ignored. Tokens split on underscores fill
    // language, country and variant in that order. For example, fr_CA gives language fr, country
    // CA and an empty variant, and en gives a locale with empty country and variant.
    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
    {
        String country = "";
        String language = "";
        String variant = "";
        StringTokenizer localeTokens = new StringTokenizer(localeParam, "_");
        if (localeTokens.hasMoreTokens())
        {
            language = localeTokens.nextToken();
            if (localeTokens.hasMoreTokens())
            {
                country = localeTokens.nextToken();
                if (localeTokens.hasMoreTokens())
                {
                    variant = localeTokens.nextToken();
                }
            }
        }
        ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    // record the page visit when user activity logging is switched on
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int logUserId = ctx.getSecurityContext().getUserId();
        // Austin users are logged under the context's current company, others under the company of
        // their own security context.
        int logCompanyId = ctx.isAustin() ? company_id : ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(logUserId, logCompanyId, subMenu, new Date()));
    }
    ctx.getLocalContext().setPage(subMenu);
    // Starts the header segment of the performance log, which is ended right after the hidden page
    // inputs are written.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
    // A display_look parameter rebuilds the look before its style sheet is printed into the head
    // below.
    if (null != request1.getParameter("display_look"))
    {
        ctx.getGUIContext().buildLook(request1.getParameter("display_look"));
    }

        _writeText(response,out,chunk58,chunk58Bytes);
         if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
            _writeText(response,out,chunk59,chunk59Bytes);
         } 
        _writeText(response,out,chunk60,chunk60Bytes);
        out.print(Tools.displayTitle(ctx, subMenu));
        _writeText(response,out,chunk61,chunk61Bytes);
        out.print(Const.CHARSET_VALUE);
        _writeText(response,out,chunk62,chunk62Bytes);
        out.print(UtilBean.getHeadFont());
        _writeText(response,out,chunk63,chunk63Bytes);
        _writeText(response,out,chunk64,chunk64Bytes);
        _writeText(response,out,chunk65,chunk65Bytes);
        out.print(ctx.getGUIContext().getLook().getStyleSheet());
        _writeText(response,out,chunk66,chunk66Bytes);
        out.print( UtilBean.getAppFont( ctx ) );
        _writeText(response,out,chunk67,chunk67Bytes);

    // The timeout is in seconds, defaulting to 1800, and the warning comes one sixth of it before
    // expiry. With 1800, popup is 300, each printed delay is (1800 − 300) × 1000 = 1500000
    // milliseconds, and the message says 300 / 60 = 5 minutes. Integer division rounds each of
    // these down.
    int timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int popup = timeout / 6;

        _writeText(response,out,chunk68,chunk68Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk69,chunk69Bytes);
        // The message argument is the warning lead time in whole minutes.
        out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {popup/60 + ""}));
        _writeText(response,out,chunk70,chunk70Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk71,chunk71Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk72,chunk72Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk73,chunk73Bytes);
        out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {popup/60 + ""}));
        _writeText(response,out,chunk74,chunk74Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk75,chunk75Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk76,chunk76Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk77,chunk77Bytes);
        out.print((timeout - popup)  * 1000);
        _writeText(response,out,chunk78,chunk78Bytes);
        out.print( UtilBean.getToolbarPos(ctx) );
        _writeText(response,out,chunk79,chunk79Bytes);

    // dynamic path of the active page
    StringBuffer            outBuf = new StringBuffer();
    StringBuffer    tmp = new StringBuffer();

    TopMenu2 topMenu =  ctx.getMenu(subMenu);

    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(topMenu.getColorSchemeName());

    outBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

    tmp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    tmp.append("<b><font color='#111111'>");
    tmp.append(topMenu.getMainPageName(ctx));
    tmp.append("</font></b></td>");

    // Each loop step puts a link cell for the parent and a separator cell in front of the cells
    // built so far. For example, page C under B under root A ends as A, separator, B, separator,
    // C, so the root comes first and the current page last.
    while (topMenu.getParentMenu() != null)
    {
      topMenu = topMenu.getParentMenu();

      // The topmost menu is labelled with getName, and every intermediate menu with
      // getMainPageName.
      String name = (null == topMenu.getParentMenu()) ? topMenu.getName() : topMenu.getMainPageName(ctx);

      StringBuffer td;

      // td keeps the cells built so far so they can be appended after the new parent link and
      // separator.
      td = tmp;
      tmp = new StringBuffer();

      tmp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      tmp.append(ctx.getPageURL(topMenu.getMainPageId()));
      tmp.append("'><b><font color='#111111'>");
      tmp.append(name);
      tmp.append("</font></b></a></td>");

      String separatorImgTag = colorScheme.getSeparatorImgTag(ctx);
      tmp.append("<td valign='middle'>").append(separatorImgTag).append("</td>");

      tmp.append(td);
    }

    outBuf.append(tmp);
    outBuf.append("</tr></table>");


        _writeText(response,out,chunk80,chunk80Bytes);


    // add bookmark stuff
    boolean bBookmarkable = ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu);
    if (bBookmarkable)
    {
        // The three pieces form an anchor to this page's URL around a highlighted cell with the
        // page title. The joined HTML is escaped for a JavaScript string before it is printed
        // inside the quoted addLink argument.
        String page_bookmark_mylinks_title2 = "<a class=popupMenu target=rightframe href=\"";
        String page_bookmark_mylinks_groupid2 = ctx.getPageURL(subMenu);
        String page_bookmark_mylinks_extra2 = "\">"
        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>";

        String page_bookmark_mylinks = page_bookmark_mylinks_title2 + page_bookmark_mylinks_groupid2 + page_bookmark_mylinks_extra2;

        _writeText(response,out,chunk81,chunk81Bytes);
        out.print(ctx.getPageId(subMenu));
        _writeText(response,out,chunk82,chunk82Bytes);
        out.print(subMenu);
        _writeText(response,out,chunk83,chunk83Bytes);
        out.print(StringUtils.escapeForJS(page_bookmark_mylinks));
        _writeText(response,out,chunk84,chunk84Bytes);
    }

        _writeText(response,out,chunk85,chunk85Bytes);
        out.print(outBuf.toString());
        _writeText(response,out,chunk86,chunk86Bytes);

    // Hidden inputs carry the numeric page id and the page id string; they are written before the
    // search form.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu)+ "'>");
        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
    //
    // Page Body Starts here...
    //
    if (!ctx.isValid())
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
            ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
            -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {


        _writeText(response,out,chunk87,chunk87Bytes);
        out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
        _writeText(response,out,chunk88,chunk88Bytes);
        out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
        _writeText(response,out,chunk89,chunk89Bytes);
        out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ?"true":"false" );
        _writeText(response,out,chunk90,chunk90Bytes);
        out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true":"false"); // client-side length check is skipped for Japanese
        _writeText(response,out,chunk91,chunk91Bytes);

        _writeText(response,out,chunk92,chunk92Bytes);

        // Missing parameters fall back to defaults: doit and evt_list to -1 and the user id to -1.
        // Empty date strings mean no bound.
        String doit             = StringUtils.checkString(         request1.getParameter("doit"),            "-1"  );
        int    iSrchUserId      = StringUtils.checkInt( request1.getParameter("srch_userid"), -1 );
        StringUtils.checkString(       request1.getParameter("srch_event_name"), "-1"  );
        String evt_list   = StringUtils.checkString(       request1.getParameter("evt_list"), "-1"  );
        String sSrchFromDate    = StringUtils.checkString(       request1.getParameter("srch_from_date"),  "" );
        String sSrchToDate      = StringUtils.checkString(       request1.getParameter("srch_to_date"),    ""  );
        boolean dateValidated = true;
        String errorMessage = "";
        Date fromDate = null;
        Date toDate = null;

        // Each date is parsed only when non-empty. A parse failure clears dateValidated and
        // appends a line to errorMessage, and both dates are tried, so two bad dates give two
        // error lines.
        try {
            fromDate = sSrchFromDate.length() == 0 ? null : DateInputCtrl.parseDate(ctx,2,sSrchFromDate);
        } catch (AustinException ae) {
            dateValidated = false;
            errorMessage   = errorMessage + "- 'date from' is not valid\n";
         }

        try {
            toDate = sSrchToDate.length() == 0 ? null : DateInputCtrl.parseDate(ctx,2,sSrchToDate);
        } catch (AustinException ae) {
            dateValidated = false;
            errorMessage   = errorMessage + "- 'date to' is not valid\n";
         }


        _writeText(response,out,chunk93,chunk93Bytes);
        _writeText(response,out,chunk94,chunk94Bytes);
        out.print(Tools.getURL(ctx, subMenu));
        _writeText(response,out,chunk95,chunk95Bytes);

        // A two-column table titled with the audit search message holds the form controls.
        TableBean table = new TableBean(
            request1, ctx, subMenu,
            ctx.getMessage(ResourceList.EVENTS_INFO_AUDIT_LOG_SEARCH).toString(),
            2, null, null, "");

        // The button row has one cell that the colspan attribute stretches across both columns.
        String[] row = new String[1];
        String[] cells = new String[2];
        String[] attributes = { "colspan=2" };

        cells[0] = ctx.getMessage(ResourceList.DISTRIBUTION_INFO_USER).toString();
        // The user drop-down starts on the posted user id; its getId is what the search below
        // uses.
        SelectIdCtrl usrCtrl = SecurityCtrls.newDropDownUsers(ctx, "srch_userid", iSrchUserId);
        cells[1] = usrCtrl.toString();
        table.addRow(cells);

        cells[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_DATE_FROM).toString();
        // The date controls get the parsed dates, which are null when the field was empty or did
        // not parse.
        cells[1] = new DateInputCtrl(ctx, "srch_from_date", fromDate, 2) + "";
        table.addRow(cells);

        cells[0] = ctx.getMessage(ResourceList.SCHEDULER_INFO_DATE_TO).toString();
        cells[1] = new DateInputCtrl(ctx, "srch_to_date", toDate, 2) + "";
        table.addRow(cells);

       // search button
        row[0] = "<center>" +
             UtilBean.getSubmitButtonJS(
                     ctx,
                     ctx.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON),
                     "onclick='check_srch_form() ; return false'",
                     true,
                     null
               ) +
            "</center>";
        table.addRow(row, attributes);

        out.println(table.displayTable());

        _writeText(response,out,chunk96,chunk96Bytes);

        // The search runs only on the form's own post, which sends doit=srch_audit_log as a hidden
        // field.
        if (doit.equals("srch_audit_log"))
        {
            // Date errors show the collected messages and skip the search entirely.
            if(!dateValidated)
            {
                out.println(UtilBean.showFormError( errorMessage ));
            }
            else
            {
                IDateContext dateContext=ctx.getDateContext();
                // A missing bound is replaced with a fixed default date parsed through the date
                // context, so the query always receives both bounds.
                if (fromDate==null) fromDate=dateContext.parseCurrentDate("01-01-2000");
                if (toDate ==null) toDate=dateContext.parseCurrentDate("01-01-2020");

                // Both bounds go through addDateForJava, and the converted values are the ones
                // compared and passed to the query.
                Date fromDateTime=dateContext.addDateForJava(fromDate);
                Date  toDateTime =dateContext.addDateForJava(toDate );

                // Only adds a message when the start is after the end; the search below runs in
                // either case.
                if (fromDateTime.compareTo(toDateTime) > 0)
                {
                    out.println(
                        UtilBean.showResult(
                            ctx, ctx.getMessage(ResourceList.GENERAL_INFO_FROM_GREATER_THAN_TO)
                        )
                    );
                }

                int userId = usrCtrl.getId();
                request1.getParameterValues("auditCheckBox");
                String[] evtList = null;

                // The value All, in any letter case, or the default -1 passes a null event list to
                // the query. Otherwise, commas and apostrophes become spaces and the text is split
                // on spaces. For example, LOGIN,'EXPORT' becomes LOGIN  EXPORT and yields two
                // names.
                if(evt_list.equalsIgnoreCase("All") || evt_list.equals("-1"))
                {
                    evtList = null;
                }
                else
                {
                    evt_list = evt_list.replace(',' , ' ');
                    evt_list = evt_list.replace('\'' , ' ');
                    StringTokenizer st = new StringTokenizer(evt_list, " ");
                    // The array is sized from countTokens before the loop, so it has exactly one
                    // slot per event name.
                    evtList = new String[st.countTokens()];
                    int i = 0;
                    while (st.hasMoreTokens())
                    {
                        evtList[i] = st.nextToken();
                        i++;
                    }
                }
                // Queries the audit logs of the context's company for the chosen user, event names
                // and converted date range.
                AuditLog[] logs = AuditLog.getAuditLogs(
                           ctx, ctx.getCompanyId(), userId, evtList,
                           fromDateTime, toDateTime);

                // A null or empty result shows the no-events message instead of a table.
                if (logs==null || logs.length==0)
                {
                    out.println(
                        UtilBean.showResult(
                            ctx,
                            ctx.getMessage(ResourceList.EVENTS_INFO_NO_EVENTS_FOUND).toString()
                        )
                    );
                }
                else
                {
                    String[] headers = {
                        ctx.getMessage(ResourceList.AUSTINBEANS_INFO_DATE).toString(),
                        ctx.getMessage(ResourceList.GENERAL_INFO_USER_NAME).toString(),
                        ctx.getMessage(ResourceList.EVENTS_INFO_EVENT_NAME).toString(),
                        ctx.getMessage(ResourceList.GENERAL_INFO_DESCRIPTION).toString()
                    };

                    table = new TableBean(
                            request1,
                            ctx, subMenu,
                            ctx.getMessage(ResourceList.SYNDICATION_INFO_SEARCH_RESULTS).toString(),
                            headers.length,
                            headers, null, "");

                    // One four-cell array is refilled for every log entry and passed to addRow
                    // each time.
                    String[] rows = {"","","",""};

                    for (int j=0 ; j<logs.length ; ++j)
                    {
                        // Each timestamp is converted from its database form and then formatted as
                        // the user's settings specify.
                        Date temp1=ctx.getDateContext().dateFromDB(logs[j].getTimestamp());
                        rows[0] = ctx.getDateContext().formatDateAsUserSpecified(temp1, true);
                        rows[1] = UtilBean.displayUser(ctx, logs[j].getUserId(), null, null, request1);
                        // The event name is mapped to an event id, the id to a description key in
                        // EventXML.eventDesc, and that key to a localized message.
                        rows[2] = ctx.getMessage( ResourceList.getId( EventXML.eventDesc[ EventXML.getEventId( logs[j].getEventName() ) ] ) ).toString();
                        // Descriptions are escaped because they are put into the HTML table as
                        // text.
                        rows[3] = _escapeHtml(logs[j].getDescription());

                        table.addRow(rows, new String[] {"","","",""});
                    }
                    out.println(table.displayTable());
                }
            }
        }

        _writeText(response,out,chunk97,chunk97Bytes);

        // The form markup from TableBean.displayForm is printed after the results, inside the page
        // body.
        out.print(TableBean.displayForm(ctx, request1,subMenu, true));

        _writeText(response,out,chunk98,chunk98Bytes);
        _writeText(response,out,chunk99,chunk99Bytes);
      _writeText(response,out,chunk100,chunk100Bytes);
      _writeText(response,out,chunk101,chunk101Bytes);
      _writeText(response,out,chunk102,chunk102Bytes);

    }

        // Ends the body segment of the performance log; this runs whether the body was the warning
        // or the search page.
        ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
        _writeText(response,out,chunk103,chunk103Bytes);

    // Timing output is wrapped so a failure here only prints a stack trace and does not abort the
    // page.
    try
    {
        timer.stop();
        out.println("sPerformance += \"[Server (ms): " +timer.getDiff() + "]\";");

        AustinPerformance.update(subMenu,timer.getDiff());
    }
    catch (Throwable t)
    {
        t.printStackTrace();
    }


        _writeText(response,out,chunk104,chunk104Bytes);

     // The look's bottom row is written after the timing script.
     out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

        _writeText(response,out,chunk105,chunk105Bytes);
        _writeText(response,out,chunk106,chunk106Bytes);



      _writeText(response,out,chunk107,chunk107Bytes);



      _writeText(response,out,chunk108,chunk108Bytes);
      _writeText(response,out,chunk109,chunk109Bytes);
      _writeText(response,out,chunk110,chunk110Bytes);
      _writeText(response,out,chunk111,chunk111Bytes);
      _writeText(response,out,chunk112,chunk112Bytes);
      _writeText(response,out,chunk113,chunk113Bytes);
        _writeText(response,out,chunk114,chunk114Bytes);
        _writeText(response,out,chunk115,chunk115Bytes);
        _writeText(response,out,chunk116,chunk116Bytes);
        _writeText(response,out,chunk117,chunk117Bytes);
        _writeText(response,out,chunk118,chunk118Bytes);

    }
    catch (Throwable e)
    {
      String locale=StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");

      // Show script tag with javascript to show error.

      String errorUrl=Tools.getURL( ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale;
      String errorCtrl =
        "<script language=\"JavaScript\">\n" +
        "top.document.location.href = \"" + errorUrl + "\"\n" +
        "</script>\n"
        ;
      try
      {
          // Only throwables that are not AustinException are logged.
          if (!(e instanceof AustinException))
              Logger.getLogger("jsp.footer").error("Not an AustinException", e);
          // Stack traces are shown only when exception_visible is true and the context is Austin;
          // the formatted trace then replaces the redirect script.
          boolean debug = "true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin();
          if (debug)
          {
            CharArrayWriter stackDump=new CharArrayWriter(1000);
            PrintWriter stream=new PrintWriter(stackDump);
            e.printStackTrace(stream);
            errorCtrl =  UtilBean.showError(ctx,stackDump.toString());
            stream.close();
          }

      }
      catch (Throwable t2)
      {
      }
      finally
      {
        // The finally block prints errorCtrl even when logging or trace formatting failed, so some
        // error output always reaches the page.
        out.println(errorCtrl);
      }
    }
    finally
    {
        // Ends the page segment of the performance log and dumps it; the returned number
        // identifies the profile used in the link below. The database work is committed at the
        // end. Any failure rolls it back and logs, and the inner finally always cleans up the
        // database context and unregisters the thread.
        try
        {
             // close the context connection
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
            ctx.getDBContext().useTransaction();
            int orderInfo = ctx.getPerfLog().dump();
            try
            {
                // The profile link is shown only when the session holds a PERF_POPUP entry; a
                // failure here is logged and does not stop the commit.
                if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && showPerf)
                {
                    String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                    String href = url + "?profile_id=" + orderInfo;
                    String window = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                       ("onClick=\"openTrigoPopupWin('" + href + "'); return false;\""), false, null);

                    out.println(UtilBean.showResult(ctx, "Profile info for " + orderInfo + " ready at " + window));
                }

            }
            catch(Throwable t4)
            {
                Logger logger = Logger.getLogger("jsp.footer");
                logger.error("Could not display popup", t4);
            }
            ctx.getDBContext().commit();
        }
        catch (Throwable t)
        {
            // try to rollback
            ctx.getDBContext().rollback();
            t.printStackTrace();
            Logger logger = Logger.getLogger("jsp.footer");
            logger.error("Performance: rollback", t);
        }
        finally
        {
              ctx.getDBContext().cleanUp();
              FuzaoThread.unregisterThread();
        }
    }

    // After the page, a forward URL set on the GUI context replaces the output. Parameters are
    // joined with a leading question mark and then ampersands, so a=1 and b=2 give ?a=1&b=2 in the
    // map's iteration order. The text is then re-read as UTF-8 bytes in ISO8859-1.
    if  (null != ctx && null != ctx.getGUIContext())
     {
        if (ctx.getGUIContext().isJSPForwardSet())
        {
            String forwardUrl = "";
            StringBuffer params = new StringBuffer("");
            HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
            if(null!=forwardParams && forwardParams.size()>0)
            {
            Iterator itor = forwardParams.entrySet().iterator();
            int i=0;
            while(itor.hasNext())
            {
                Map.Entry entry = (Map.Entry)itor.next();
                String param_name = (String)entry.getKey();
                String param_value = (String)entry.getValue();
                if (i == 0)
                {
                        params.append("?" + param_name + "=" + param_value + "");
                }
                else
                {
                        params.append("&" + param_name + "=" + param_value + "");
                }
                i++;
            }
            }
            // Re-reading the UTF-8 bytes as ISO8859-1 turns each non-ASCII character into one
            // character per UTF-8 byte.
            forwardUrl = ctx.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
            // The URL is cleared before forwarding, because the context is stored in the session
            // and would otherwise forward again on the next request.
            ctx.getGUIContext().setJSPForwardURL(null);
        // Discards the buffered page and forwards; this only works while the buffer has not yet
        // been flushed.
        out.clear();pageContext.forward(forwardUrl);
            return;
        }
    }

        _writeText(response,out,chunk119,chunk119Bytes);
        _writeText(response,out,chunk120,chunk120Bytes);
        _writeText(response,out,chunk121,chunk121Bytes);
      } catch (Throwable t) {
        // Pops nested body writers until out is the original writer again, then lets the page
        // context handle the throwable.
        while (out != null && out != _jspx_out) {
             out = pageContext.popBody();
        }
        ((PageContextImpl)pageContext).handlePageException(t);
      }
   }
}
