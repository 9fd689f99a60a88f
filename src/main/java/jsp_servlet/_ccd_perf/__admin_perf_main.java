/*
 * Serves the administration page that links to the performance tool pages, writing fixed markup
 * blocks and computed values in one pass through _jspService. A context object kept in the session
 * carries security, locale, look, performance-log and database state. The service method creates
 * that context if it is absent and sends users whose security context is not valid to the login
 * page. When the user lacks view access it marks the page invalid; otherwise it renders the head,
 * the session-timeout script, the breadcrumb, one section per permitted tool page and the footer.
 * Its finally steps close the performance log, commit or roll back the database work and
 * unregister the thread, and a forward URL stored in the context is followed last. _writeText
 * picks between the byte copies made once at class load and plain character output, and the two
 * staleness methods let the container check this page and its five included files.
 */
package jsp_servlet._ccd_perf;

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

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Admin page listing the performance tool pages the current user may view.
 */
public final class __admin_perf_main extends JspBase implements StaleIndicator {

    /**
     * Page id that drives every lookup in _jspService: title, URL, access checks, the activity log
     * row, the bookmark script and the timing entry. It is static and not final, so any assignment
     * would change it for every request at once.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ADM_PERF_MAIN;
    /**
     * Static initializers run in textual order, so this true is set before any _getBytes call
     * below. If it were declared after the byte arrays, it would overwrite a false set by a failed
     * conversion. _writeText reads it to decide whether the byte arrays can be used at all.
     */
    private static boolean _wl_block0Bytes_bytesinited = true;
    /**
     * Charset used to turn every text block into its byte copy. _hasEncodingChanged accepts the
     * byte path only for response encodings whose bytes match this one for the characters these
     * blocks hold.
     */
    private static final String _WLDF_JSP_originalEncoding = "ISO8859_1";
    /**
     * HTML comment block written as the first text of each response. It is followed by a run of
     * newline-only blocks that only add blank lines to the output.
     */
    private static final String _wl_block0="<!---- Examplesoft Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- \u00a9 Copyright Examplesoft Corp. 2000, 2007 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure\n"+
" -- restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n"+
"-->\n"+
"\n";
    /**
     * Each String block has a byte twin built once at class load. If the charset were unsupported,
     * _getBytes would return null here and clear the flag above, so _writeText would never read
     * the null array.
     */
    private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

    private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

    private static final String _wl_block2 ="\n";
    private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

    private static final String _wl_block3 ="\n";
    private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

    private static final String _wl_block4 ="\n";
    private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

    private static final String _wl_block5 ="\n";
    private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

    private static final String _wl_block6 ="\n";
    private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

    private static final String _wl_block7 ="\n";
    private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

    private static final String _wl_block8 ="\n";
    private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

    private static final String _wl_block9 ="\n";
    private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

    private static final String _wl_block10 ="\n";
    private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

    private static final String _wl_block11 ="\n\n";
    private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

    private static final String _wl_block12 ="\n\n";
    private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

    private static final String _wl_block13 ="\n\n\n";
    private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

    /**
     * Opening html tag, split around an optional right-to-left attribute. The service method
     * writes block 15 between this block and block 16 only when the session locale is a bidi
     * region.
     */
    private static final String _wl_block14 ="\n<html ";
    private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

    private static final String _wl_block15 =" dir=\"RTL\" ";
    private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

    private static final String _wl_block16 =">\n";
    private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

    private static final String _wl_block17 ="\n";
    private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

    private static final String _wl_block18 ="\n";
    private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

    private static final String _wl_block19 ="\n\n";
    private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

    private static final String _wl_block20 ="\n";
    private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

    private static final String _wl_block21 ="\n";
    private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

    private static final String _wl_block22 ="<!-- \n"+
"-- Examplesoft Confidential\n"+
"-- OCO Source Materials\n"+
"-- 5724-I68.\n"+
"-- (C) Copyright Examplesoft Corp. 2000, 2004 - All Rights Reserved.\n"+
"-- US Government Users Restricted Rights - Use, duplication or disclosure \n"+
"-- restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n"+
"-->\n";
    private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

    private static final String _wl_block23 ="\n";
    private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

    private static final String _wl_block24 ="\n";
    private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

    private static final String _wl_block25 ="\n";
    private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

    private static final String _wl_block26 ="\n";
    private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

    private static final String _wl_block27 ="\n";
    private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

    private static final String _wl_block28 ="\n";
    private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

    private static final String _wl_block29 ="\n";
    private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

    private static final String _wl_block30 ="\n";
    private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

    private static final String _wl_block31 ="\n";
    private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

    private static final String _wl_block32 ="\n";
    private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

    private static final String _wl_block33 ="\n";
    private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

    private static final String _wl_block34 ="\n";
    private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

    private static final String _wl_block35 ="\n";
    private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

    private static final String _wl_block36 ="\n";
    private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

    private static final String _wl_block37 ="\n"+
"\n"+
"<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n"+
"\n";
    private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

    private static final String _wl_block38 ="\n";
    private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

    private static final String _wl_block39 ="\n";
    private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

    /**
     * Starts a script that shows the selected option text in a popup table. The block stops inside
     * the td tag, so the font style chosen in _jspService is printed between this block and block
     * 41.
     */
    private static final String _wl_block40 ="\n"+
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
    private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

    /**
     * Finishes the td attributes and the popup script, then records the client start time. Block
     * 104 later subtracts that time to report client-side milliseconds.
     */
    private static final String _wl_block41 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n"+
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
    private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

    /**
     * A second html tag with the same optional right-to-left attribute. It is written after the
     * locale parameter has been applied, so it can differ from the first html tag when the request
     * changes the locale.
     */
    private static final String _wl_block42 ="\n\n<html ";
    private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

    private static final String _wl_block43 =" dir=\"RTL\" ";
    private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

    private static final String _wl_block44 =">\n"+
"<head>\n"+
"<title>";
    private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

    /**
     * Ends the title and opens the Content-Type meta tag. The service method prints
     * Const.CHARSET_VALUE right after it, and block 46 closes the attribute.
     */
    private static final String _wl_block45 ="</title>\n"+
"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"+
"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

    private static final String _wl_block46 ="\">\n"+
"\n";
    private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

    private static final String _wl_block47 ="\n"+
"<script src=\"/js/tools.js\"></script>\n"+
"\n";
    private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

    private static final String _wl_block48 ="\n"+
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
    private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

    private static final String _wl_block49 ="\n"+
"\n";
    private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

    private static final String _wl_block50 ="\n"+
"\n";
    private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

    private static final String _wl_block51 ="\n"+
"\n";
    private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

    /**
     * Session-timeout script, split into pieces so the server can insert the warning threshold in
     * milliseconds and the localized timeout message. Each function compares the time since the
     * last post with that threshold, and when the threshold is reached it asks for confirmation
     * and then submits a request to /blank.jsp.
     */
    private static final String _wl_block52 ="\n"+
"<script language=\"JavaScript\">\n"+
"\n"+
"\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

    private static final String _wl_block53 =")\n"+
"        {\n"+
"            if (window.confirm(\"";
    private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

    /**
     * IE4 branch: on confirmation it submits the hidden reset form and reschedules itself after
     * the full threshold.
     */
    private static final String _wl_block54 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

    /**
     * When the threshold has not yet been reached, the check is rescheduled for the remaining
     * time, which is the threshold minus the elapsed time.
     */
    private static final String _wl_block55 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

    private static final String _wl_block56 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

    /**
     * Non-IE4 branch: opens a small popup window and writes into it a form, a confirm prompt and a
     * script that reschedules the check in the opener window.
     */
    private static final String _wl_block57 =")\n"+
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
    private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

    private static final String _wl_block58 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

    private static final String _wl_block59 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

    /**
     * Bootstrap: IE4 gets a hidden iframe and a form that targets it, while other browsers use the
     * popup path. Both start their first check after the threshold delay.
     */
    private static final String _wl_block60 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n"+
"\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

    private static final String _wl_block61 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

    private static final String _wl_block62 =");\n"+
"    }\n"+
"</script>\n"+
"\n"+
"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
"\n";
    private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

    private static final String _wl_block63 ="\n"+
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
    private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

    /**
     * Opens the content div and declares the bookmark variables. The service method optionally
     * fills these through blocks 65 to 68.
     */
    private static final String _wl_block64 ="\n"+
"\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n"+
"\n"+
"<script language='JavaScript'>\n"+
"\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

    /**
     * Pieces of a script that registers this page with the last-visited-module list in the
     * enclosing frames. It does nothing when any frame level or the list object is missing.
     */
    private static final String _wl_block65 ="\n"+
"   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

    private static final String _wl_block66 ="';\n"+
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
    private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

    private static final String _wl_block67 ="', '";
    private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

    private static final String _wl_block68 ="');\n"+
"           }\n"+
"        }\n"+
"    }\n";
    private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

    /**
     * Writes the breadcrumb HTML into the parent document's path_of_active_page element, if the
     * parent has one.
     */
    private static final String _wl_block69 ="\n"+
"\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

    private static final String _wl_block70 ="\";\n"+
"    }\n"+
"}\n"+
"\n"+
"</script>\n"+
"\n";
    private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

    /**
     * Pieces of the SMARTRENDERER object and two global flags. The service method inserts
     * JS-escaped messages and true/false literals between these pieces.
     */
    private static final String _wl_block71 ="\n"+
"\n"+
"<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

    private static final String _wl_block72 ="\";\n"+
"  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

    private static final String _wl_block73 ="\";\n"+
"  return this;\n"+
"}\n"+
"\n"+
"var  SMARTRENDERER = smartrenderer();\n"+
"\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
    private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

    private static final String _wl_block74 =";\n"+
"\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
    private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

    private static final String _wl_block75 =";\n"+
"\n"+
"</script>\n";
    private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

    private static final String _wl_block76 ="\n";
    private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

    private static final String _wl_block77 ="\n";
    private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

    private static final String _wl_block78 ="\n";
    private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

    private static final String _wl_block79 ="\n";
    private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

    private static final String _wl_block80 ="\n";
    private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

    private static final String _wl_block81 ="\n";
    private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

    private static final String _wl_block82 ="\n";
    private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

    private static final String _wl_block83 ="\n";
    private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

    private static final String _wl_block84 ="\n";
    private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

    private static final String _wl_block85 ="\n";
    private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

    private static final String _wl_block86 ="\n";
    private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

    private static final String _wl_block87 ="\n";
    private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

    private static final String _wl_block88 ="\n";
    private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

    private static final String _wl_block89 ="\n";
    private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

    private static final String _wl_block90 ="\n";
    private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

    private static final String _wl_block91 ="\n";
    private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

    private static final String _wl_block92 ="\n";
    private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

    private static final String _wl_block93 ="\n";
    private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

    private static final String _wl_block94 ="\n";
    private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

    private static final String _wl_block95 ="\n";
    private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

    private static final String _wl_block96 ="\n";
    private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

    private static final String _wl_block97 ="\n";
    private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

    private static final String _wl_block98 ="\n";
    private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

    private static final String _wl_block99 ="\n";
    private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

    private static final String _wl_block100 ="\n";
    private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

    private static final String _wl_block101 ="\n";
    private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

    private static final String _wl_block102 ="\n";
    private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

    private static final String _wl_block103 ="\n\n"+
"\n"+
"<!-- start footer -->\n"+
"\n";
    private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

    /**
     * Footer script that turns the start time recorded in block 41 into a client-time line. The
     * service method then appends the server-time line before block 105 closes the script.
     */
    private static final String _wl_block104 ="\n"+
"\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
    private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

    private static final String _wl_block105 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n"+
"\n";
    private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

    /**
     * Closes body and html. Any block written after this one adds only trailing newlines.
     */
    private static final String _wl_block106 ="\n"+
"\n"+
"</body>\n"+
"</html>\n";
    private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

    private static final String _wl_block107 ="\n";
    private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

    private static final String _wl_block108 ="\n";
    private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

    private static final String _wl_block109 ="\n";
    private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

    private static final String _wl_block110 ="\n";
    private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

    private static final String _wl_block111 ="\n";
    private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

    private static final String _wl_block112 ="\n";
    private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

    private static final String _wl_block113 ="\n";
    private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

    private static final String _wl_block114 ="\n";
    private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

    private static final String _wl_block115 ="\n";
    private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

    private static final String _wl_block116 ="\n";
    private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

    private static final String _wl_block117 ="\n";
    private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

    private static final String _wl_block118 ="\n"+
"\n";
    private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

    private static final String _wl_block119 ="\n";
    private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

    private static final String _wl_block120 ="\n";
    private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );

    private static final String _wl_block121 ="\n";
    private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );

    private static final String _wl_block122 ="\n";
    private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );


    /**
     * Reports whether this page or any of the five included files it lists has changed since the
     * recorded modification time. The checks are made in order and the method returns at the first
     * stale resource.
     */
    public boolean _isStale() {
        StaleChecker staleChecker = (StaleChecker) getServletConfig().getServletContext();

        // The long value is the recorded modification time of the resource. The time zone string
        // tells the checker how to interpret it.
        if( staleChecker.isResourceStale( "/ccd_perf/admin_perf_main.jsp", 
                                          1191434728000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/login.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/header.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/menus.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/footer.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/login_footer.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        return false;
    }


    
    /**
     * Static form of the same check, taking the checker as a parameter instead of reading it from
     * the servlet context. Its resource list must match _isStale entry for entry, or the two
     * methods would disagree.
     */
    public static boolean _staticIsStale( StaleChecker staleChecker ) {
        if( staleChecker.isResourceStale( "/ccd_perf/admin_perf_main.jsp", 
                                          1191434728000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/login.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/header.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/menus.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/footer.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        if( staleChecker.isResourceStale( "/utils/login_footer.jsp.include", 
                                          1191433314000L, 
                                          "8.1.2.0", 
                                          "America/Los_Angeles" ) )
        {
            return true;
        }

        return false;
    }


    /**
     * Writes one static block. It uses the precomputed bytes when the conversion succeeded and the
     * response charset matches them; otherwise it prints the String so the writer encodes it.
     */
    private static void _writeText( ServletResponse _wl_resp, JspWriter _wl_out, String s, byte[] b ) throws IOException
    {
        // The byte path casts the writer to weblogic.servlet.jsp.ByteWriter, so it relies on the
        // page-context writer implementing that interface. The print branch has no such
        // requirement.
        if( _wl_block0Bytes_bytesinited && !_hasEncodingChanged(_wl_resp))
                ((weblogic.servlet.jsp.ByteWriter) _wl_out).write(b,s);
        else
            _wl_out.print( s );
    }

    /**
     * Returns false only for the listed Latin-1-compatible charset names. For example,
     * "ISO-8859-1" gives false and the byte path, while "UTF-8" gives true and the print path. A
     * null encoding matches no constant, so it also gives true.
     */
    private static boolean _hasEncodingChanged( ServletResponse  _wl_resp) {
        String encoding = _wl_resp.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding)  || "ASCII".equals(encoding)) {
            return false;
        } else if ("ISO8859_1".equals(encoding)) {
            return false;
        }
            
        return true;
    }

    /**
     * Encodes a block with the fixed charset. On an unsupported charset it returns null and clears
     * the shared flag, which disables the byte path for every block.
     */
    private static byte[] _getBytes(String s) {
	try { return s.getBytes( _WLDF_JSP_originalEncoding ); }
	catch (UnsupportedEncodingException _wl_uee) { 
	    _wl_block0Bytes_bytesinited = false; 
	}
	return null;
    }

    /**
     * Request flow: write the leading blocks and headers, get or create the session context, check
     * the login, then render the page inside a try whose catch prints an error-redirect script.
     * The finally settles the performance log and the database, and a pending forward is followed
     * afterwards. The outer catch hands any remaining Throwable to the container's page-exception
     * handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        getServletConfig().getServletContext();
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // The page context is created with an 8192-character buffer and autoflush. This buffer lets
    // the login and forward paths later clear what was already written, as long as it has not been
    // flushed.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter jspWriter = out;
    // Passing true creates a session when there is none, so the context lookup below always has a
    // session to use.
    HttpSession session = request.getSession(true);
        
    try
    {
        _writeText( response, jspWriter,  _wl_block0, _wl_block0Bytes );
        _writeText( response, jspWriter,  _wl_block1, _wl_block1Bytes );
        _writeText( response, jspWriter,  _wl_block2, _wl_block2Bytes );
        _writeText( response, jspWriter,  _wl_block3, _wl_block3Bytes );
        _writeText( response, jspWriter,  _wl_block4, _wl_block4Bytes );
        _writeText( response, jspWriter,  _wl_block5, _wl_block5Bytes );
        _writeText( response, jspWriter,  _wl_block6, _wl_block6Bytes );
        _writeText( response, jspWriter,  _wl_block7, _wl_block7Bytes );
        _writeText( response, jspWriter,  _wl_block8, _wl_block8Bytes );
        _writeText( response, jspWriter,  _wl_block9, _wl_block9Bytes );
        _writeText( response, jspWriter,  _wl_block10, _wl_block10Bytes );
        _writeText( response, jspWriter,  _wl_block11, _wl_block11Bytes );

	// The response headers are set after only whitespace and the comment block have been written.
	// These are still in the buffer, so the headers can still take effect.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

        _writeText( response, jspWriter,  _wl_block12, _wl_block12Bytes );
        _writeText( response, jspWriter,  _wl_block13, _wl_block13Bytes );

  // login checking: if the authentication is invalid, forward to the enter_login page
  AustinContext ctx = (AustinContext)session.getAttribute("ctx");
  // Double-checked creation: the unlocked read avoids taking the lock on every request, and the
  // second read under the session lock stops two concurrent first requests from each storing a
  // different context.
  if (ctx == null)
  {
    synchronized(session)
    {
      ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null)
      {
        ctx = new AustinContext();
        session.setAttribute("ctx",ctx);
      }
    }
  }

  // This first html tag uses the session locale before any locale parameter is applied at the
  // locale parsing below.
  _writeText( response, jspWriter,  _wl_block14, _wl_block14Bytes );
 if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
        _writeText( response, jspWriter,  _wl_block15, _wl_block15Bytes );
 } 
        _writeText( response, jspWriter,  _wl_block16, _wl_block16Bytes );

  // From here on, every use of request, including the forward URL, the BackLink and the tool
  // sections, sees the FuzaoRequest wrapper instead of the container's request.
  request = new FuzaoRequest(request);

  // Set to 1 and never changed, so the perfServlet check in the finally block always passes.
  // Whether the profile link appears therefore depends only on the session flag.
  int perfServlet = 1;
  // Login parameter, passed through StringUtils.checkString with null as the fallback. A non-null
  // value both triggers context initialization and makes the login page return here afterwards.
  String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);

  if(null != trigoLogin)
  {
    // Runs before the validity check below, so a request that carries login data can become valid
    // within this same request.
    ctx.initializeContextFromRequest(request);
  }
  
  // check the security when the user is not possible to visit the page.
  if(!ctx.getSecurityContext().isValid())
  {
    // if the page is keep to secure, or http should keep for re-login
    String goForwardURL = 
        (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
        || null != trigoLogin)
	    ? request.getRequestURI()+"?"+request.getQueryString()
      : null;
    // The return URL is the request URI plus "?" plus the query string, and it is kept only for
    // the secure-invoker page or a login request; otherwise null is stored. The login page can
    // then use it to bring the user back after signing in.
    ctx.getGUIContext().setJSPForwardURL(goForwardURL);

    _writeText( response, jspWriter,  _wl_block17, _wl_block17Bytes );
    // Discards the buffered output so the forward starts with an empty body. A forward needs a
    // response that is not yet committed, which the 8192 buffer provides at this point.
    jspWriter.clear();
    // Redirects to the enter_login page for security validation.
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    // Returning here happens before the thread is registered and the performance log starts, so
    // the finally block that undoes those steps is never entered.
    return;
  }

  // Initial the FuzaoThread for capturing the current page info
  try
  {
    // Registers the current page with the thread. The matching unregister is the last step of the
    // finally block, so any exception in between still reaches it.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // The log is reset and a "Page::" section is opened. That section is closed in the finally
    // block before the log is dumped, so every exit past this point ends it.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    // check whether the user have the right to visit this page;
    // true when the user lacks the __view access for it
    boolean pageAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE 
       && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT 
       && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
       && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
       && subMenu != ResourceList.PAGE_OBJ_RENDERER
       && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
       && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
      
    
    // True when the page is flagged as restricted to Austin users and the current user is not one
    // of them.
    boolean pageAustinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    // Help page is open for everybody
    if ((pageAccess || pageAustinOnly)
      && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
      // A page id starting with "HELP_" (indexOf returns 0) never gets invalidated. For any other
      // page, a missing view right or the Austin-only rule makes the body show a warning in place
      // of the tool list.
      ctx.setValid(false);
    }

    // update current subMenu id.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Kept for the activity log: Austin users are logged under this company id, and other users
    // under the company id from their security context.
    int company_id = ctx.getCompanyId();

  _writeText( response, jspWriter,  _wl_block19, _wl_block19Bytes );
  _writeText( response, jspWriter,  _wl_block20, _wl_block20Bytes );
  _writeText( response, jspWriter,  _wl_block21, _wl_block21Bytes );
  _writeText( response, jspWriter,  _wl_block22, _wl_block22Bytes );
  _writeText( response, jspWriter,  _wl_block23, _wl_block23Bytes );
  _writeText( response, jspWriter,  _wl_block24, _wl_block24Bytes );
  _writeText( response, jspWriter,  _wl_block25, _wl_block25Bytes );
  _writeText( response, jspWriter,  _wl_block26, _wl_block26Bytes );
  _writeText( response, jspWriter,  _wl_block27, _wl_block27Bytes );
  _writeText( response, jspWriter,  _wl_block28, _wl_block28Bytes );
  _writeText( response, jspWriter,  _wl_block29, _wl_block29Bytes );
  _writeText( response, jspWriter,  _wl_block30, _wl_block30Bytes );
  _writeText( response, jspWriter,  _wl_block31, _wl_block31Bytes );
  _writeText( response, jspWriter,  _wl_block32, _wl_block32Bytes );
  _writeText( response, jspWriter,  _wl_block33, _wl_block33Bytes );
  _writeText( response, jspWriter,  _wl_block34, _wl_block34Bytes );
  _writeText( response, jspWriter,  _wl_block35, _wl_block35Bytes );
  _writeText( response, jspWriter,  _wl_block36, _wl_block36Bytes );
  _writeText( response, jspWriter,  _wl_block37, _wl_block37Bytes );
  _writeText( response, jspWriter,  _wl_block38, _wl_block38Bytes );
  _writeText( response, jspWriter,  _wl_block39, _wl_block39Bytes );
  _writeText( response, jspWriter,  _wl_block40, _wl_block40Bytes );
  // Only the exact value "on" enables the fixed GB18030 font-family attribute, and the default is
  // "off". An empty string leaves the popup td without a style attribute.
  String fontStyle = "";

  if(Configuration.getValue("GB18030_enabled", "off").equals("on")) {
    fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }
      jspWriter.print(String.valueOf(fontStyle));
  _writeText( response, jspWriter,  _wl_block41, _wl_block41Bytes );

  // measures the server time spent on this page
  AustinTimer gen_timer = new AustinTimer();

   // The timer created just above is stopped in the footer, so the server time it reports covers
   // only the work from here onward. A locale parameter that is missing, empty or the literal
   // "null" leaves the session locale unchanged.
   String locale = request.getParameter("locale");

  if(null != locale 
    && !locale.equals("")
    && !locale.equals("null"))
  {
    String lang = "";
    String country = "";
    String variant = "";
    // StringTokenizer skips empty tokens. So "fr_CA" gives Locale("fr","CA",""), "en" gives
    // Locale("en","",""), and "_US" gives Locale("US","","") because the leading separator is
    // dropped.
    StringTokenizer st = new StringTokenizer(locale,"_");
    if(st.hasMoreTokens())
    {
      lang = st.nextToken();
      if(st.hasMoreTokens())
      {
        country = st.nextToken();
        if(st.hasMoreTokens())
        {
          variant = st.nextToken();
        }
      }
    }
    // Setting the locale before the header is written means the title, the messages and the second
    // html tag all use the requested locale.
    ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
  }


  // Only the lowest bit of the log flag counts. A flag of 3 gives 1 and writes an activity row,
  // while a flag of 2 gives 0 and writes none.
  int log = (1 & ctx.getSecurityContext().getLogFlag());
  if(log == 1)
  {
    int user_id = ctx.getSecurityContext().getUserId();
    int local_company_id = ctx.isAustin()?company_id:
      ctx.getSecurityContext().getCompanyId(); 
     
    // Each page view that passes the login check adds one activity row with the user, company,
    // page id and current time.
    GenSecLogUseractivityTable.insert(ctx, 
      new GenSecLogUseractivity(
        user_id,
        local_company_id,
        subMenu,
        new Date()
        )
      );
  }


  // load the page message resource information.
  ctx.getLocalContext().setPage(subMenu);

    // Starts a header timing section nested inside the page section. It is ended after the hidden
    // inputs, once the breadcrumb and bookmark script are written.
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

  // load and apply the look setting to the current session.
  if(null != request.getParameter("display_look"))
  {
    // A display_look parameter rebuilds the session look before it is used below for the style
    // sheet, the paragraphs and the bottom row.
    ctx.getGUIContext().buildLook(request.getParameter("display_look"));
  }

  _writeText( response, jspWriter,  _wl_block42, _wl_block42Bytes );
 if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
        _writeText( response, jspWriter,  _wl_block43, _wl_block43Bytes );
 } 
        _writeText( response, jspWriter,  _wl_block44, _wl_block44Bytes );
      jspWriter.print(String.valueOf(Tools.displayTitle(ctx,subMenu)));
        _writeText( response, jspWriter,  _wl_block45, _wl_block45Bytes );
      jspWriter.print(String.valueOf(Const.CHARSET_VALUE));
        _writeText( response, jspWriter,  _wl_block46, _wl_block46Bytes );
    			jspWriter.print(String.valueOf(UtilBean.getHeadFont()));
        _writeText( response, jspWriter,  _wl_block47, _wl_block47Bytes );
        _writeText( response, jspWriter,  _wl_block48, _wl_block48Bytes );
        _writeText( response, jspWriter,  _wl_block49, _wl_block49Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
        _writeText( response, jspWriter,  _wl_block50, _wl_block50Bytes );
      jspWriter.print(String.valueOf(UtilBean.getAppFont(ctx)));
        _writeText( response, jspWriter,  _wl_block51, _wl_block51Bytes );
  
  // Inactivity limit in seconds, with 1800 as the fallback passed to checkInt. The warning comes
  // one sixth of that limit before expiry, using integer division.
  int tmpmaxlifetime = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
  // With 1800 this gives 300, so the script threshold is (1800-300)*1000 = 1500000 ms and the
  // message receives "5" minutes. With 1000 it gives 166, a threshold of 834000 ms and "2"
  // minutes.
  int warnbefore = tmpmaxlifetime / 6;
  
        _writeText( response, jspWriter,  _wl_block52, _wl_block52Bytes );
      // The same millisecond value is printed eight times. It serves as the elapsed-time threshold
      // in both checks and as every full-delay setTimeout argument in the script blocks.
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block53, _wl_block53Bytes );
      jspWriter.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
				 new Object[] { warnbefore/60+"" })));
        _writeText( response, jspWriter,  _wl_block54, _wl_block54Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block55, _wl_block55Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block56, _wl_block56Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block57, _wl_block57Bytes );
      jspWriter.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
				   new Object[] { warnbefore/60+"" })));
        _writeText( response, jspWriter,  _wl_block58, _wl_block58Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block59, _wl_block59Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block60, _wl_block60Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block61, _wl_block61Bytes );
      jspWriter.print(String.valueOf((tmpmaxlifetime-warnbefore)*1000));
        _writeText( response, jspWriter,  _wl_block62, _wl_block62Bytes );
    			jspWriter.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
        _writeText( response, jspWriter,  _wl_block63, _wl_block63Bytes );

  // build the path of the active page, from the top menu down to this page
  StringBuffer strBuff1 = new StringBuffer();
  // The breadcrumb is built from this page upward: each parent is prepended, so the finished row
  // reads from the top menu down to the current page.
  StringBuffer strBuffLabel = new StringBuffer();

  // The menu for this page supplies both the unlinked last label and the starting point of the
  // parent walk.
  TopMenu2 top = ctx.getMenu(subMenu);

  // The color scheme is taken once from the starting menu, so every separator in the breadcrumb
  // uses this scheme, whichever level it sits between.
  IColorScheme cs = ctx.getGUIContext().getColorScheme(top.getColorSchemeName());
  strBuff1.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  strBuffLabel.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  strBuffLabel.append("<b><font color='#111111'>");
  strBuffLabel.append(top.getMainPageName(ctx));
  strBuffLabel.append("</font></b></td>");
 

  // Example for menus A > B > C with C current: the row starts as the bold label of C. B is then
  // prepended as a link plus a separator. A, which has no parent, is prepended last under its
  // getName value, giving link A, separator, link B, separator, C.
  while(top.getParentMenu() != null)
  {
    top = top.getParentMenu();

    // Only the root menu is labeled with getName. Intermediate menus use their main page name,
    // like the starting menu.
    String topMenuName = 
      (null == top.getParentMenu())?top.getName():top.getMainPageName(ctx);
    // Holds the labels gathered so far while a new buffer is started, so that the parent's cell
    // and separator come before them.
    StringBuffer strBuffLabelTmp = strBuffLabel;
    strBuffLabel = new StringBuffer();
    strBuffLabel.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    strBuffLabel.append(ctx.getPageURL(top.getMainPageId()));
    strBuffLabel.append("'><b><font color='#111111'>");
    strBuffLabel.append(topMenuName);
    strBuffLabel.append("</font></b></a></td>");


    strBuffLabel.append("<td valign='middle'>"+cs.getSeparatorImgTag(ctx)+"</td>");
    strBuffLabel.append(strBuffLabelTmp);

  }

  // The accumulated cells are placed inside the table row opened when strBuff1 was started.
  strBuff1.append(strBuffLabel);

  strBuff1.append("</tr></table>");

  _writeText( response, jspWriter,  _wl_block64, _wl_block64Bytes );
      // The last-visited-module script is written only for pages that can be added or bookmarked.
      // Otherwise the bookmark variables keep their empty defaults.
      if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
        {
      // Link markup for this page, escaped for JavaScript below because it is placed inside a
      // single-quoted string argument to addLink.
      String str = "<a class=popupMenu target=rightframe href=\""+ctx.getPageURL(subMenu)+"\">"+
      "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" "+
      "onMouseOut=this.style.backgroundColor=\"\">"+ctx.getPageTitle(subMenu)+"</td></a>";
  
    		
  _writeText( response, jspWriter,  _wl_block65, _wl_block65Bytes );
      jspWriter.print(String.valueOf(ctx.getPageId(subMenu)));
  _writeText( response, jspWriter,  _wl_block66, _wl_block66Bytes );
      jspWriter.print(String.valueOf(subMenu));
  _writeText( response, jspWriter,  _wl_block67, _wl_block67Bytes );
      jspWriter.print(String.valueOf(StringUtils.escapeForJS(str)));
  _writeText( response, jspWriter,  _wl_block68, _wl_block68Bytes );
        }
  _writeText( response, jspWriter,  _wl_block69, _wl_block69Bytes );
      // The breadcrumb HTML is placed between the double quotes of the innerHTML assignment in
      // blocks 69 and 70.
      jspWriter.print(String.valueOf(strBuff1.toString()));
  _writeText( response, jspWriter,  _wl_block70, _wl_block70Bytes );
    // Hidden inputs that expose the numeric page id and the page-id string to the markup.
    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

    // Body timing section. It closes after the if/else, so it covers both the warning and the tool
    // list.
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
    // if the form error.
    if(!ctx.isValid())
    {
      // Shown when the access checks earlier in the request marked the context invalid. The tool
      // list is skipped entirely.
      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
          ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
      out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(ctx.getGUIContext().getLook().endParagraph());
      // The context lives in the session, so the flag is reset here; otherwise the next page in
      // the session would also start out invalid.
      ctx.setValid(true);
    }
    else
    {
      // SMARTRENDERER for smart rendering required JS function.
      // added isBidiUser indicating whether current user is in bidi region. 
      _writeText( response, jspWriter,  _wl_block71, _wl_block71Bytes );
      // Both messages are JS-escaped because they go between double quotes in the smartrenderer
      // script.
      jspWriter.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
  _writeText( response, jspWriter,  _wl_block72, _wl_block72Bytes );
      jspWriter.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
  _writeText( response, jspWriter,  _wl_block73, _wl_block73Bytes );
      // Printed as a bare JavaScript boolean literal, not as a string.
      jspWriter.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"));
  _writeText( response, jspWriter,  _wl_block74, _wl_block74Bytes );
      // The length check is skipped when the server default locale is exactly "ja_JP".
      jspWriter.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
  _writeText( response, jspWriter,  _wl_block75, _wl_block75Bytes );
  _writeText( response, jspWriter,  _wl_block76, _wl_block76Bytes );

// links to the performance tool pages the user may view

  _writeText( response, jspWriter,  _wl_block77, _wl_block77Bytes );
  _writeText( response, jspWriter,  _wl_block78, _wl_block78Bytes );
  _writeText( response, jspWriter,  _wl_block79, _wl_block79Bytes );
  _writeText( response, jspWriter,  _wl_block80, _wl_block80Bytes );
  _writeText( response, jspWriter,  _wl_block81, _wl_block81Bytes );

  // Built from the wrapped request and rendered after the four tool sections, so the back link
  // appears even when the user may view none of the tools.
  BackLink backLink = new BackLink(request);

  _writeText( response, jspWriter,  _wl_block82, _wl_block82Bytes );
 // The four sections follow the same pattern, each shown only when the user has that page's view
 // right: a paragraph with the page id, its title and the request, then the page description, then
 // endParagraph. Their order on the page is profile, performance info, database performance info
 // and spec cache.
 if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ADM_PERF_PROFILE__view)) { 
        _writeText( response, jspWriter,  _wl_block83, _wl_block83Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(
        ResourceList.PAGE_OBJ_ADM_PERF_PROFILE,
        ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_PERF_PROFILE),
        ResourceList.PAGE_OBJ_ADM_PERF_PROFILE,
        request)));
      jspWriter.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_PERF_PROFILE)));
        _writeText( response, jspWriter,  _wl_block84, _wl_block84Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
        _writeText( response, jspWriter,  _wl_block85, _wl_block85Bytes );
 } 
        _writeText( response, jspWriter,  _wl_block86, _wl_block86Bytes );
 if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ADM_PERF_INFO__view)) { 
        _writeText( response, jspWriter,  _wl_block87, _wl_block87Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(
        ResourceList.PAGE_OBJ_ADM_PERF_INFO,
        ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_PERF_INFO),
        ResourceList.PAGE_OBJ_ADM_PERF_INFO,
        request)));
      jspWriter.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_PERF_INFO)));
        _writeText( response, jspWriter,  _wl_block88, _wl_block88Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
        _writeText( response, jspWriter,  _wl_block89, _wl_block89Bytes );
 } 
        _writeText( response, jspWriter,  _wl_block90, _wl_block90Bytes );
 if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ADM_DB_PERF_INFO__view)) { 
        _writeText( response, jspWriter,  _wl_block91, _wl_block91Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(
        ResourceList.PAGE_OBJ_ADM_DB_PERF_INFO,
        ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_DB_PERF_INFO),
        ResourceList.PAGE_OBJ_ADM_DB_PERF_INFO,
        request)));
      jspWriter.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_DB_PERF_INFO)));
        _writeText( response, jspWriter,  _wl_block92, _wl_block92Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
        _writeText( response, jspWriter,  _wl_block93, _wl_block93Bytes );
 } 
        _writeText( response, jspWriter,  _wl_block94, _wl_block94Bytes );
 if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SPEC_CACHE__view)) { 
        _writeText( response, jspWriter,  _wl_block95, _wl_block95Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(
        ResourceList.PAGE_OBJ_SPEC_CACHE,
        ctx.getPageTitle(ResourceList.PAGE_OBJ_SPEC_CACHE),
        ResourceList.PAGE_OBJ_SPEC_CACHE,
        request)));
      jspWriter.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_SPEC_CACHE)));
        _writeText( response, jspWriter,  _wl_block96, _wl_block96Bytes );
      jspWriter.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
        _writeText( response, jspWriter,  _wl_block97, _wl_block97Bytes );
 } 
        _writeText( response, jspWriter,  _wl_block98, _wl_block98Bytes );
      // The back link table is written in every valid-page case, whatever the permission outcomes
      // above.
      jspWriter.print(String.valueOf(backLink.displayBackTable(ctx)));
        _writeText( response, jspWriter,  _wl_block99, _wl_block99Bytes );
        _writeText( response, jspWriter,  _wl_block100, _wl_block100Bytes );
        _writeText( response, jspWriter,  _wl_block101, _wl_block101Bytes );
        _writeText( response, jspWriter,  _wl_block102, _wl_block102Bytes );
        _writeText( response, jspWriter,  _wl_block103, _wl_block103Bytes );
    }
    
    // Closes the body section on both the warning path and the normal path, before the footer is
    // written.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

        _writeText( response, jspWriter,  _wl_block104, _wl_block104Bytes );
        // Timing is wrapped in its own catch so that a failure here only prints a stack trace and
        // never reaches the page-level catch or its redirect script.
        try {
          gen_timer.stop();
          // Appends the server milliseconds to sPerformance inside the footer script opened by
          // block 104.
          out.println("sPerformance += \"[Server (ms): "+gen_timer.getDiff()+"]\";");
          // Records this page's server time under its page id.
          AustinPerformance.update(subMenu, gen_timer.getDiff());
        } catch (Throwable t) {
          // the timing output is optional; only report the failure
          t.printStackTrace();
        }
        _writeText( response, jspWriter,  _wl_block105, _wl_block105Bytes );

      // Display the bottom row
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    // Closes body and html. Anything printed later, such as the profile link in the finally block,
    // comes after the closing html tag.
    _writeText( response, jspWriter,  _wl_block106, _wl_block106Bytes );
        _writeText( response, jspWriter,  _wl_block107, _wl_block107Bytes );
        _writeText( response, jspWriter,  _wl_block108, _wl_block108Bytes );
        _writeText( response, jspWriter,  _wl_block109, _wl_block109Bytes );
        _writeText( response, jspWriter,  _wl_block110, _wl_block110Bytes );
        _writeText( response, jspWriter,  _wl_block111, _wl_block111Bytes );
        _writeText( response, jspWriter,  _wl_block112, _wl_block112Bytes );
        _writeText( response, jspWriter,  _wl_block113, _wl_block113Bytes );
        _writeText( response, jspWriter,  _wl_block114, _wl_block114Bytes );
        _writeText( response, jspWriter,  _wl_block115, _wl_block115Bytes );
        _writeText( response, jspWriter,  _wl_block116, _wl_block116Bytes );
        _writeText( response, jspWriter,  _wl_block117, _wl_block117Bytes );
        _writeText( response, jspWriter,  _wl_block118, _wl_block118Bytes );
        _writeText( response, jspWriter,  _wl_block119, _wl_block119Bytes );
  }
  catch(Throwable t)
  {
    // send the user to the static error page, or show the stack trace when configured
    String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(
      UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // The default reaction to an error is a script that sends the top frame to the static error
    // page, with the user's locale setting appended as a parameter. The locale is an empty string
    // when it cannot be read.
    String errorScript = "<script language=\"JavaScript\">\ntop.document.location.href = \""
      + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n"
      + "</script>\n";
    try
    {
      // AustinException instances are not logged here. Only other Throwables are written to the
      // jsp.footer logger.
      if(!(t instanceof AustinException))
      {
        Logger.getLogger("jsp.footer").error("Not an AustinException", t);
      }
      // The stack trace replaces the redirect only when exception_visible is exactly "true" and
      // the user is an Austin user. Everyone else gets the redirect.
      if("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
      {
        // The trace is captured into memory so that UtilBean.showError can embed it as text in the
        // page.
        CharArrayWriter traceBuffer = new CharArrayWriter(1000);
        PrintWriter traceWriter = new PrintWriter(traceBuffer);
        t.printStackTrace(traceWriter);
        // If showError or the trace capture throws, the catch below leaves the redirect script in
        // place.
        errorScript = UtilBean.showError(ctx, traceBuffer.toString());
        traceWriter.close();
      }
    }
    catch(Throwable t2)
    {
      // keep the default error script
    }
    finally
    {
      // In a finally block, so one of the two scripts is printed even when logging or trace
      // building fails.
      out.println(errorScript);
    }
  }
  finally
  {
    // Database and log cleanup runs on every exit after the login check, whether the page
    // succeeded or the error script was printed.
    try
    {
      // Cleans up the database context before the page section is ended and the log is written, so
      // the page's own database work is finished first.
      ctx.getDBContext().cleanUp();
        // Closes the "Page::" section opened after the reset. It must precede dump, or the dumped
        // log would miss the page total.
        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
      ctx.getDBContext().useTransaction();
      // The dump runs after useTransaction and before commit. Its return value becomes the
      // profile_id in the popup link.
      int i = ctx.getPerfLog().dump();

      try
      {
        // The profile link is shown only when the session holds a PERF_POPUP entry. A failure
        // while building it is logged and does not roll back the dumped log.
        if(ctx.getSessionContext().getFromSession("PERF_POPUP") != null
          && perfServlet != 0)
        {
          // display the perf log popup
          String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+i;
          StringBuffer temp = new StringBuffer();
          temp.append("<b><u> Page Profile </u></b>");
          
          // A submit-style button whose onClick opens the profile analysis page for the dumped
          // profile id in a popup window.
          String script = UtilBean.getSubmitButtonJS(ctx, temp.toString(), "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false ,null);
          out.println(UtilBean.showResult(ctx, "Profile info for "+i+" ready at "+script));

        }  
      }
      catch(Throwable t)
      {
        Logger.getLogger("jsp.footer").error("Could not display popup", t);
      }
    // Reached only if cleanup, useTransaction and dump all succeeded. Any Throwable from those
    // steps goes to the rollback below instead.
    ctx.getDBContext().commit();
    }
      catch(Throwable t)
      {
        // Rolls back, then reports the failure twice: as a stack trace and through the jsp.footer
        // logger.
        ctx.getDBContext().rollback();
        t.printStackTrace();
         Logger.getLogger("jsp.footer").error("Performance: rollback", t);
      }
      finally
      {
        // Runs after either commit or rollback, so the database context is cleaned up once more
        // before the thread is unregistered.
        ctx.getDBContext().cleanUp();
      }

    // Pairs with registerJSP. It sits after the inner try/finally, so it runs once that cleanup
    // completes.
    FuzaoThread.unregisterThread();
  }

// A forward URL stored in the context by code during this request is followed only after all
// cleanup has finished, and it replaces the buffered page output.
if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) 
{
    // Build the forward URL
    StringBuffer buffer = new StringBuffer("");
    // Parameters are appended as "?k1=v1&k2=v2" in the map's iteration order. Values are added as
    // they are, without URL encoding.
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if(null != params && params.size() > 0)
    {
        Iterator pairs = params.entrySet().iterator();
        int counter = 0;
        while(pairs.hasNext())
        {
            Map.Entry pair = (Map.Entry)pairs.next();
            String keyT =  (String)pair.getKey();
            String valueT =  (String)pair.getValue();
            // The first pair gets "?" and every later pair gets "&", counted with counter.
            if(counter == 0) buffer.append("?");
            else buffer.append("&");
            buffer.append(keyT+"="+valueT+"");
            counter++;
        }
    }
    // The query text is converted to UTF-8 bytes and each byte is read back as one ISO-8859-1
    // character. For example, "é" becomes the two characters "Ã©". An empty parameter map adds
    // nothing to the stored URL.
    String forwardTo = ctx.getGUIContext().getJSPForwardURL()+new String
(buffer.toString().getBytes("UTF-8"), "iso-8859-1");
    // Cleared before forwarding so the context, which outlives this request in the session, does
    // not trigger the same forward on the next page.
    ctx.getGUIContext().setJSPForwardURL(null);
    // Drops the rendered page from the buffer so the forward target starts with an empty body.
    jspWriter.clear();
    pageContext.forward(forwardTo);
    return;
}
        _writeText( response, jspWriter,  _wl_block120, _wl_block120Bytes );
        _writeText( response, jspWriter,  _wl_block121, _wl_block121Bytes );
        _writeText( response, jspWriter,  _wl_block122, _wl_block122Bytes );
 } catch( Throwable t ) { 
         // Pops any nested body writers until out is back to the page's own writer, so the
         // exception handler writes to the top-level output.
         do { 
                // Stops as soon as out is null or already the original writer. Otherwise each
                // popBody call moves one level outward.
                if( out == null || out == jspWriter ) break; 
                out = pageContext.popBody(); 
         } while( true );
         ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
 } 
   }
}
