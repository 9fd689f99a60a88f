/*
 * Renders the scheduler page that shows performance details for one job run, either the run in
 * progress or a finished run chosen by schedule id and index, as one servlet response. _jspService
 * does all the work in a fixed order: static HTML blocks and dynamic values, a forward to login
 * when the session's security context is invalid, an access check, the header with breadcrumb and
 * session-timeout scripts, the body with buttons and hidden forms, then the footer. The
 * per-session AustinContext stored under the "ctx" attribute carries security, locale, GUI,
 * database and performance-log state through all these steps. Each static block exists both as a
 * String and as ISO8859_1 bytes encoded once, and _writeText chooses which one to send. A finally
 * block closes the database work and the performance log, and a forward URL set during the request
 * is honoured at the very end.
 */
package jsp_servlet._ccd_scheduler;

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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobHistoricalCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleHistoricalCompareWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.perf.view.PerfLogViewer;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so the container can call _isStale on an instance, or _staticIsStale
 * with a checker, to test the listed resource paths.
 */
public final class __schedule_run_perf_info extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

    /**
     * Page object id used throughout the request: it keys the access check, title, URLs, menu
     * lookup, activity log row, performance-log labels and the AustinPerformance sample. It is
     * static and not final, so a change would affect every request this class serves.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_RUN_PERF_INFO;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_run_perf_info.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Starts true and is cleared by _getBytes if ISO8859_1 is unsupported. It must stay declared
     * above every _pageBlockNBytes field, because static initializers run in textual order;
     * declared later, its initializer would set it back to true after a failed encoding. Once
     * false, _writeText prints the String form of every block.
     */
    private static boolean _encodedBytesOk = true;
    /**
     * Charset used to pre-encode every block; _hasEncodingChanged also accepts it as a response
     * encoding whose bytes match those blocks.
     */
    private static final String _originalEncoding = "ISO8859_1";
    /**
     * Each _pageBlockN holds one fixed run of page text and _pageBlockNBytes the same text in
     * ISO8859_1, built once when the class loads. _jspService writes them in numeric order, with
     * dynamic values printed between them, so a block that ends mid-tag or mid-string is completed
     * by the value printed right after it.
     */
    private static final String _pageBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] _pageBlock0Bytes = _getBytes( _pageBlock0 );

	private static final String _pageBlock1 = "\n";
    private static final byte[] _pageBlock1Bytes = _getBytes( _pageBlock1 );

	private static final String _pageBlock2 = "\n";
    private static final byte[] _pageBlock2Bytes = _getBytes( _pageBlock2 );

	private static final String _pageBlock3 = "\n";
    private static final byte[] _pageBlock3Bytes = _getBytes( _pageBlock3 );

	private static final String _pageBlock4 = "\n";
    private static final byte[] _pageBlock4Bytes = _getBytes( _pageBlock4 );

	private static final String _pageBlock5 = "\n";
    private static final byte[] _pageBlock5Bytes = _getBytes( _pageBlock5 );

	private static final String _pageBlock6 = "\n";
    private static final byte[] _pageBlock6Bytes = _getBytes( _pageBlock6 );

	private static final String _pageBlock7 = "\n";
    private static final byte[] _pageBlock7Bytes = _getBytes( _pageBlock7 );

	private static final String _pageBlock8 = "\n";
    private static final byte[] _pageBlock8Bytes = _getBytes( _pageBlock8 );

	private static final String _pageBlock9 = "\n";
    private static final byte[] _pageBlock9Bytes = _getBytes( _pageBlock9 );

	private static final String _pageBlock10 = "\n";
    private static final byte[] _pageBlock10Bytes = _getBytes( _pageBlock10 );

	private static final String _pageBlock11 = "\n";
    private static final byte[] _pageBlock11Bytes = _getBytes( _pageBlock11 );

	private static final String _pageBlock12 = "\n";
    private static final byte[] _pageBlock12Bytes = _getBytes( _pageBlock12 );

	private static final String _pageBlock13 = "\n";
    private static final byte[] _pageBlock13Bytes = _getBytes( _pageBlock13 );

	private static final String _pageBlock14 = "\n";
    private static final byte[] _pageBlock14Bytes = _getBytes( _pageBlock14 );

	private static final String _pageBlock15 = "\n";
    private static final byte[] _pageBlock15Bytes = _getBytes( _pageBlock15 );

	private static final String _pageBlock16 = "\n";
    private static final byte[] _pageBlock16Bytes = _getBytes( _pageBlock16 );

	private static final String _pageBlock17 = "\n";
    private static final byte[] _pageBlock17Bytes = _getBytes( _pageBlock17 );

	private static final String _pageBlock18 = "\n";
    private static final byte[] _pageBlock18Bytes = _getBytes( _pageBlock18 );

	private static final String _pageBlock19 = "\n";
    private static final byte[] _pageBlock19Bytes = _getBytes( _pageBlock19 );

	private static final String _pageBlock20 = "\n\n";
    private static final byte[] _pageBlock20Bytes = _getBytes( _pageBlock20 );

    private static final String _pageBlock21 = "\n\n";
    private static final byte[] _pageBlock21Bytes = _getBytes( _pageBlock21 );

    private static final String _pageBlock22 = "\n\n";
    private static final byte[] _pageBlock22Bytes = _getBytes( _pageBlock22 );

	private static final String _pageBlock23 = "\n";
    private static final byte[] _pageBlock23Bytes = _getBytes( _pageBlock23 );

	 private static final String _pageBlock24 = "\n\n";
    private static final byte[] _pageBlock24Bytes = _getBytes( _pageBlock24 );

	private static final String _pageBlock25 = "\n";
    private static final byte[] _pageBlock25Bytes = _getBytes( _pageBlock25 );

	private static final String _pageBlock26 = "\n";
    private static final byte[] _pageBlock26Bytes = _getBytes( _pageBlock26 );

	private static final String _pageBlock27 = "\n";
    private static final byte[] _pageBlock27Bytes = _getBytes( _pageBlock27 );

	private static final String _pageBlock28 = "\n";
    private static final byte[] _pageBlock28Bytes = _getBytes( _pageBlock28 );

	private static final String _pageBlock29 = "\n";
    private static final byte[] _pageBlock29Bytes = _getBytes( _pageBlock29 );

	private static final String _pageBlock30 = "\n";
    private static final byte[] _pageBlock30Bytes = _getBytes( _pageBlock30 );

    private static final String _pageBlock31 = "\n";
    private static final byte[] _pageBlock31Bytes = _getBytes( _pageBlock31 );

	private static final String _pageBlock32 = "\n";
    private static final byte[] _pageBlock32Bytes = _getBytes( _pageBlock32 );

    private static final String _pageBlock33 = "\n\n";
    private static final byte[] _pageBlock33Bytes = _getBytes( _pageBlock33 );

	private static final String _pageBlock34 = "\n\n";
    private static final byte[] _pageBlock34Bytes = _getBytes( _pageBlock34 );

	private static final String _pageBlock35 = "\n\n\n";
    private static final byte[] _pageBlock35Bytes = _getBytes( _pageBlock35 );

	/**
	 * Opening of the first html tag: _pageBlock37 adds a right-to-left dir attribute only for bidi
	 * locales, and _pageBlock38 closes the tag.
	 */
	private static final String _pageBlock36 = "\n<html ";
    private static final byte[] _pageBlock36Bytes = _getBytes( _pageBlock36 );

	private static final String _pageBlock37 = " dir=\"RTL\" ";
    private static final byte[] _pageBlock37Bytes = _getBytes( _pageBlock37 );

	private static final String _pageBlock38 = ">\n";
    private static final byte[] _pageBlock38Bytes = _getBytes( _pageBlock38 );

	private static final String _pageBlock39 = "\n";
    private static final byte[] _pageBlock39Bytes = _getBytes( _pageBlock39 );

	private static final String _pageBlock40 = "\n";
    private static final byte[] _pageBlock40Bytes = _getBytes( _pageBlock40 );

	private static final String _pageBlock41 = "\n\n";
    private static final byte[] _pageBlock41Bytes = _getBytes( _pageBlock41 );

	private static final String _pageBlock42 = "\n";
    private static final byte[] _pageBlock42Bytes = _getBytes( _pageBlock42 );

	private static final String _pageBlock43 = "\n";
    private static final byte[] _pageBlock43Bytes = _getBytes( _pageBlock43 );

	/**
	 * Fixed comment block written right after the optional _pageBlock42, inside the section that
	 * only runs after the login check has passed.
	 */
	private static final String _pageBlock44 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private static final byte[] _pageBlock44Bytes = _getBytes( _pageBlock44 );

	private static final String _pageBlock45 = "\n";
    private static final byte[] _pageBlock45Bytes = _getBytes( _pageBlock45 );

	private static final String _pageBlock46 = "\n";
    private static final byte[] _pageBlock46Bytes = _getBytes( _pageBlock46 );

	private static final String _pageBlock47 = "\n";
    private static final byte[] _pageBlock47Bytes = _getBytes( _pageBlock47 );

	private static final String _pageBlock48 = "\n";
    private static final byte[] _pageBlock48Bytes = _getBytes( _pageBlock48 );

	private static final String _pageBlock49 = "\n";
    private static final byte[] _pageBlock49Bytes = _getBytes( _pageBlock49 );

	private static final String _pageBlock50 = "\n";
    private static final byte[] _pageBlock50Bytes = _getBytes( _pageBlock50 );

	private static final String _pageBlock51 = "\n";
    private static final byte[] _pageBlock51Bytes = _getBytes( _pageBlock51 );

	private static final String _pageBlock52 = "\n";
    private static final byte[] _pageBlock52Bytes = _getBytes( _pageBlock52 );

	private static final String _pageBlock53 = "\n";
    private static final byte[] _pageBlock53Bytes = _getBytes( _pageBlock53 );

	private static final String _pageBlock54 = "\n";
    private static final byte[] _pageBlock54Bytes = _getBytes( _pageBlock54 );

	private static final String _pageBlock55 = "\n";
    private static final byte[] _pageBlock55Bytes = _getBytes( _pageBlock55 );

	private static final String _pageBlock56 = "\n";
    private static final byte[] _pageBlock56Bytes = _getBytes( _pageBlock56 );

	private static final String _pageBlock57 = "\n";
    private static final byte[] _pageBlock57Bytes = _getBytes( _pageBlock57 );

	private static final String _pageBlock58 = "\n";
    private static final byte[] _pageBlock58Bytes = _getBytes( _pageBlock58 );

	/**
	 * Pulls in the shared tools script include for every page that gets past the login check.
	 */
	private static final String _pageBlock59 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _pageBlock59Bytes = _getBytes( _pageBlock59 );

	private static final String _pageBlock60 = "\n";
    private static final byte[] _pageBlock60Bytes = _getBytes( _pageBlock60 );

	private static final String _pageBlock61 = "\n";
    private static final byte[] _pageBlock61Bytes = _getBytes( _pageBlock61 );

	/**
	 * Starts the client scripts: it records the page's initial client time and begins show(),
	 * which fills a popup with the selected option's text. The string is cut inside a td tag so
	 * that sFontStyle can be printed between this block and _pageBlock63.
	 */
	private static final String _pageBlock62 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _pageBlock62Bytes = _getBytes( _pageBlock62 );

	/**
	 * Rest of show(): the popup is first shown at width 0 only to read its scrollWidth, then
	 * hidden, then shown 25 pixels high at the event offsets with that width. With nothing
	 * selected, selectedIndex is -1 and the cell stays empty. The block also sets initialTime
	 * again.
	 */
	private static final String _pageBlock63 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _pageBlock63Bytes = _getBytes( _pageBlock63 );

	private static final String _pageBlock64 = "\n\n<html ";
    private static final byte[] _pageBlock64Bytes = _getBytes( _pageBlock64 );

	private static final String _pageBlock65 = " dir=\"RTL\" ";
    private static final byte[] _pageBlock65Bytes = _getBytes( _pageBlock65 );

	/**
	 * The page title from Tools.displayTitle goes between this block and _pageBlock67, and
	 * Const.CHARSET_VALUE between _pageBlock67 and _pageBlock68 to finish the meta content-type
	 * tag.
	 */
	private static final String _pageBlock66 = ">\n<head>\n<title>";
    private static final byte[] _pageBlock66Bytes = _getBytes( _pageBlock66 );

	private static final String _pageBlock67 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _pageBlock67Bytes = _getBytes( _pageBlock67 );

	private static final String _pageBlock68 = "\">\n\n";
    private static final byte[] _pageBlock68Bytes = _getBytes( _pageBlock68 );

	private static final String _pageBlock69 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _pageBlock69Bytes = _getBytes( _pageBlock69 );

	/**
	 * Loads the menu scripts and skins and sets menu show and close delays of 250 milliseconds
	 * before any menu is built.
	 */
	private static final String _pageBlock70 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _pageBlock70Bytes = _getBytes( _pageBlock70 );

	private static final String _pageBlock71 = "\n\n";
    private static final byte[] _pageBlock71Bytes = _getBytes( _pageBlock71 );

	private static final String _pageBlock72 = "\n\n";
    private static final byte[] _pageBlock72Bytes = _getBytes( _pageBlock72 );

	private static final String _pageBlock73 = "\n\n";
    private static final byte[] _pageBlock73Bytes = _getBytes( _pageBlock73 );

	/**
	 * Session-timeout script, cut so the server can insert values: blocks 74 to 84 alternate with
	 * the warning delay in milliseconds and the localized timeout message. The IE4 path submits a
	 * hidden form into a hidden iframe, the other path opens a small popup that submits one, and
	 * both reschedule themselves with setTimeout, waiting only the remaining time when the last
	 * post is recent.
	 */
	private static final String _pageBlock74 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _pageBlock74Bytes = _getBytes( _pageBlock74 );

	private static final String _pageBlock75 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] _pageBlock75Bytes = _getBytes( _pageBlock75 );

	private static final String _pageBlock76 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _pageBlock76Bytes = _getBytes( _pageBlock76 );

	private static final String _pageBlock77 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _pageBlock77Bytes = _getBytes( _pageBlock77 );

	private static final String _pageBlock78 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _pageBlock78Bytes = _getBytes( _pageBlock78 );

	private static final String _pageBlock79 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _pageBlock79Bytes = _getBytes( _pageBlock79 );

	private static final String _pageBlock80 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _pageBlock80Bytes = _getBytes( _pageBlock80 );

	private static final String _pageBlock81 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _pageBlock81Bytes = _getBytes( _pageBlock81 );

	private static final String _pageBlock82 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _pageBlock82Bytes = _getBytes( _pageBlock82 );

	private static final String _pageBlock83 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _pageBlock83Bytes = _getBytes( _pageBlock83 );

	private static final String _pageBlock84 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _pageBlock84Bytes = _getBytes( _pageBlock84 );

	private static final String _pageBlock85 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _pageBlock85Bytes = _getBytes( _pageBlock85 );

    /**
     * Opens the content div and declares the bookmark variables that blocks 87 to 90 fill in only
     * for addable or bookmarkable pages.
     */
    private static final String _pageBlock86 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _pageBlock86Bytes = _getBytes( _pageBlock86 );

	private static final String _pageBlock87 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _pageBlock87Bytes = _getBytes( _pageBlock87 );

	private static final String _pageBlock88 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _pageBlock88Bytes = _getBytes( _pageBlock88 );

	private static final String _pageBlock89 = "', '";
    private static final byte[] _pageBlock89Bytes = _getBytes( _pageBlock89 );

	private static final String _pageBlock90 = "');\n           }\n        }\n    }\n";
    private static final byte[] _pageBlock90Bytes = _getBytes( _pageBlock90 );

	/**
	 * Puts the breadcrumb HTML, printed between this block and _pageBlock92, into the parent
	 * window's path_of_active_page element, if such an element exists.
	 */
	private static final String _pageBlock91 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _pageBlock91Bytes = _getBytes( _pageBlock91 );

	private static final String _pageBlock92 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _pageBlock92Bytes = _getBytes( _pageBlock92 );

	/**
	 * Defines SMARTRENDERER with two escaped messages, then the isBidiUser and ignoreLengthCheck
	 * flags; the server prints each value between these fragments as a JavaScript literal.
	 */
	private static final String _pageBlock93 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _pageBlock93Bytes = _getBytes( _pageBlock93 );

	private static final String _pageBlock94 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _pageBlock94Bytes = _getBytes( _pageBlock94 );

	private static final String _pageBlock95 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _pageBlock95Bytes = _getBytes( _pageBlock95 );

	private static final String _pageBlock96 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _pageBlock96Bytes = _getBytes( _pageBlock96 );

	private static final String _pageBlock97 = ";\n\n</script>\n";
    private static final byte[] _pageBlock97Bytes = _getBytes( _pageBlock97 );

	private static final String _pageBlock98 = "\n";
    private static final byte[] _pageBlock98Bytes = _getBytes( _pageBlock98 );

	private static final String _pageBlock99 = "\n\n";
    private static final byte[] _pageBlock99Bytes = _getBytes( _pageBlock99 );

	private static final String _pageBlock100 = "\n\n";
    private static final byte[] _pageBlock100Bytes = _getBytes( _pageBlock100 );

	private static final String _pageBlock101 = "\n";
    private static final byte[] _pageBlock101Bytes = _getBytes( _pageBlock101 );

	private static final String _pageBlock102 = "\n";
    private static final byte[] _pageBlock102Bytes = _getBytes( _pageBlock102 );

	private static final String _pageBlock103 = "\n";
    private static final byte[] _pageBlock103Bytes = _getBytes( _pageBlock103 );

	private static final String _pageBlock104 = "\n";
    private static final byte[] _pageBlock104Bytes = _getBytes( _pageBlock104 );

	/**
	 * Refresh form that posts back to this page; blocks 105 to 111 frame its action URL, the
	 * hidden job_id, sch_id, sch_index and expand_fully fields, and the back-link fields.
	 */
	private static final String _pageBlock105 = "\n<form method=post name=page_refresh_form action='";
    private static final byte[] _pageBlock105Bytes = _getBytes( _pageBlock105 );

	private static final String _pageBlock106 = "'>\n     <input type=hidden name=job_id value='";
    private static final byte[] _pageBlock106Bytes = _getBytes( _pageBlock106 );

	private static final String _pageBlock107 = "'>\n     <input type=hidden name=sch_id value='";
    private static final byte[] _pageBlock107Bytes = _getBytes( _pageBlock107 );

	private static final String _pageBlock108 = "'>\n     <input type=hidden name=sch_index value='";
    private static final byte[] _pageBlock108Bytes = _getBytes( _pageBlock108 );

	private static final String _pageBlock109 = "'>\n     <input type=hidden name=expand_fully value='";
    private static final byte[] _pageBlock109Bytes = _getBytes( _pageBlock109 );

	private static final String _pageBlock110 = "'>\n     ";
    private static final byte[] _pageBlock110Bytes = _getBytes( _pageBlock110 );

    private static final String _pageBlock111 = "\n</form>\n\n";
    private static final byte[] _pageBlock111Bytes = _getBytes( _pageBlock111 );

	private static final String _pageBlock112 = "\n";
    private static final byte[] _pageBlock112Bytes = _getBytes( _pageBlock112 );

	private static final String _pageBlock113 = "\n";
    private static final byte[] _pageBlock113Bytes = _getBytes( _pageBlock113 );

	private static final String _pageBlock114 = "\n";
    private static final byte[] _pageBlock114Bytes = _getBytes( _pageBlock114 );

	private static final String _pageBlock115 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _pageBlock115Bytes = _getBytes( _pageBlock115 );

	/**
	 * Client timing: the milliseconds since initialTime go into sPerformance, and the server then
	 * appends its own figure before _pageBlock117 closes the script.
	 */
	private static final String _pageBlock116 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _pageBlock116Bytes = _getBytes( _pageBlock116 );

	private static final String _pageBlock117 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _pageBlock117Bytes = _getBytes( _pageBlock117 );

	private static final String _pageBlock118 = "\n\n</body>\n</html>\n";
    private static final byte[] _pageBlock118Bytes = _getBytes( _pageBlock118 );

	private static final String _pageBlock119 = "\n";
    private static final byte[] _pageBlock119Bytes = _getBytes( _pageBlock119 );

	private static final String _pageBlock120 = "\n";
    private static final byte[] _pageBlock120Bytes = _getBytes( _pageBlock120 );

	private static final String _pageBlock121 = "\n";
    private static final byte[] _pageBlock121Bytes = _getBytes( _pageBlock121 );

	private static final String _pageBlock122 = "\n";
    private static final byte[] _pageBlock122Bytes = _getBytes( _pageBlock122 );

	private static final String _pageBlock123 = "\n";
    private static final byte[] _pageBlock123Bytes = _getBytes( _pageBlock123 );

	private static final String _pageBlock124 = "\n";
    private static final byte[] _pageBlock124Bytes = _getBytes( _pageBlock124 );

	private static final String _pageBlock125 = "\n";
    private static final byte[] _pageBlock125Bytes = _getBytes( _pageBlock125 );

	private static final String _pageBlock126 = "\n";
    private static final byte[] _pageBlock126Bytes = _getBytes( _pageBlock126 );

	private static final String _pageBlock127 = "\n";
    private static final byte[] _pageBlock127Bytes = _getBytes( _pageBlock127 );

	private static final String _pageBlock128 = "\n";
    private static final byte[] _pageBlock128Bytes = _getBytes( _pageBlock128 );

	private static final String _pageBlock129 = "\n";
    private static final byte[] _pageBlock129Bytes = _getBytes( _pageBlock129 );

	private static final String _pageBlock130 = "\n\n";
    private static final byte[] _pageBlock130Bytes = _getBytes( _pageBlock130 );

	private static final String _pageBlock131 = "\n";
    private static final byte[] _pageBlock131Bytes = _getBytes( _pageBlock131 );

	private static final String _pageBlock132 = "\n";
    private static final byte[] _pageBlock132Bytes = _getBytes( _pageBlock132 );

	private static final String _pageBlock133 = "\n";
    private static final byte[] _pageBlock133Bytes = _getBytes( _pageBlock133 );

	private static final String _pageBlock134 = "\n";
    private static final byte[] _pageBlock134Bytes = _getBytes( _pageBlock134 );


    /**
     * Returns true as soon as any of the six listed resource paths is stale according to the
     * container's StaleChecker, obtained by casting the servlet context; the remaining paths are
     * not checked after the first stale one.
     */
    public boolean _isStale()
    {
        final weblogic.servlet.jsp.StaleChecker sci = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();

      if (sci.isResourceStale("/ccd_scheduler/schedule_run_perf_info.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
	  return true;

      if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      return false;
   }

    /**
     * Runs the same six checks as _isStale, but is static and takes the checker as an argument, so
     * no instance is needed.
     */
    public static boolean _staticIsStale(final weblogic.servlet.jsp.StaleChecker sci)
    {
      if (sci.isResourceStale("/ccd_scheduler/schedule_run_perf_info.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
	  return true;

      if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      {
	  return true;
      }

      return false;
   }

    /**
     * Sends one static block. When encoding succeeded and the response charset still matches
     * ISO8859_1, the pre-encoded bytes go straight to the writer, which must then be a weblogic
     * ByteWriter; otherwise the String is printed and the writer encodes it in the response
     * charset. The flag is tested first, so null bytes from a failed _getBytes are never written.
     */
    private static void _writeText( final ServletResponse res, final JspWriter out,
        final String text, final byte[] bytes )
        throws IOException
    {
        if( _encodedBytesOk && !_hasEncodingChanged(res) )
        {
            ((weblogic.servlet.jsp.ByteWriter)out).write( bytes, text );
        }
        else
        {
            out.print( text );
        }
    }

    /**
     * Returns false only for the five listed encoding names, whose bytes match the pre-encoded
     * blocks; any other value, including UTF-8 or a null encoding, returns true and sends
     * _writeText down the character path. For example Cp1252 gives false and Shift_JIS gives true.
     */
    private static boolean _hasEncodingChanged( final ServletResponse res )
    {
        final String currentEncoding = res.getCharacterEncoding();
        if ("ISO-8859-1".equals(currentEncoding))
            return false;
        if ("Cp1252".equals(currentEncoding))
            return false;
        if (_originalEncoding.equals(currentEncoding))
            return false;
        if ("ASCII".equals(currentEncoding))
            return false;
        if ("ISO8859_1".equals(currentEncoding))
            return false;
        return true;
    }

    /**
     * Encodes one block while the class loads. On UnsupportedEncodingException it clears
     * _encodedBytesOk for the whole class and returns null instead of letting class initialization
     * fail.
     */
    private static byte[] _getBytes( final String s )
    {
        try
        {
            return s.getBytes( _originalEncoding );
        }
        catch( final UnsupportedEncodingException noBytesForYou )
        {
            _encodedBytesOk = false;
            return null;
        }
    }


    /**
     * Serves one request from start to finish: setup, login check, access check, header and
     * scripts, body, footer, then a finally that commits or rolls back database work, and last an
     * optional forward. A Throwable that escapes the inner handlers reaches the outer catch, which
     * passes it to the page context's exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException
    {

        // Page context with no error page URL, a session, an 8192-byte buffer and auto-flush on.
        // The out.clear() before each forward below discards only output that is still buffered;
        // JspWriter.clear throws an IOException once any of it has been flushed.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any nested body writers back to this one before the page
        // exception is handled.
        JspWriter _originalOut = out;
        // Creates the session if needed, because the AustinContext below is stored in it.
        HttpSession session  = request.getSession(true);

        try
        {

            _writeText( response,
                    out,
                    _pageBlock0, _pageBlock0Bytes );

            _writeText( response,
                    out,
                    _pageBlock1, _pageBlock1Bytes );

            _writeText( response,
                    out,
                    _pageBlock2, _pageBlock2Bytes );

            _writeText( response,
                    out,
                    _pageBlock3, _pageBlock3Bytes );

            _writeText( response,
                    out,
                    _pageBlock4, _pageBlock4Bytes );

            _writeText( response,
                    out,
                    _pageBlock5, _pageBlock5Bytes );

            _writeText( response,
                    out,
                    _pageBlock6, _pageBlock6Bytes );

            _writeText( response,
                    out,
                    _pageBlock7, _pageBlock7Bytes );

            _writeText( response,
                    out,
                    _pageBlock8, _pageBlock8Bytes );

            _writeText( response,
                    out,
                    _pageBlock9, _pageBlock9Bytes );

            _writeText( response,
                    out,
                    _pageBlock10, _pageBlock10Bytes );

            _writeText( response,
                    out,
                    _pageBlock11, _pageBlock11Bytes );

            _writeText( response,
                    out,
                    _pageBlock12, _pageBlock12Bytes );

            _writeText( response,
                    out,
                    _pageBlock13, _pageBlock13Bytes );

            _writeText( response,
                    out,
                    _pageBlock14, _pageBlock14Bytes );

            _writeText( response,
                    out,
                    _pageBlock15, _pageBlock15Bytes );

            _writeText( response,
                    out,
                    _pageBlock16, _pageBlock16Bytes );

            _writeText( response,
                    out,
                    _pageBlock17, _pageBlock17Bytes );

            _writeText( response,
                    out,
                    _pageBlock18, _pageBlock18Bytes );

            _writeText( response,
                    out,
                    _pageBlock19, _pageBlock19Bytes );

            _writeText( response,
                    out,
                    _pageBlock20, _pageBlock20Bytes );

            _writeText( response,
                    out,
                    _pageBlock21, _pageBlock21Bytes );

            _writeText( response,
                    out,
                    _pageBlock22, _pageBlock22Bytes );

            _writeText( response,
                    out,
                    _pageBlock23, _pageBlock23Bytes );

            _writeText( response,
                    out,
                    _pageBlock24, _pageBlock24Bytes );

            _writeText( response,
                    out,
                    _pageBlock25, _pageBlock25Bytes );

            _writeText( response,
                    out,
                    _pageBlock26, _pageBlock26Bytes );

            _writeText( response,
                    out,
                    _pageBlock27, _pageBlock27Bytes );

            _writeText( response,
                    out,
                    _pageBlock28, _pageBlock28Bytes );

            _writeText( response,
                    out,
                    _pageBlock29, _pageBlock29Bytes );

            _writeText( response,
                    out,
                    _pageBlock30, _pageBlock30Bytes );

            _writeText( response,
                    out,
                    _pageBlock31, _pageBlock31Bytes );

            _writeText( response,
                    out,
                    _pageBlock32, _pageBlock32Bytes );

            _writeText( response,
                    out,
                    _pageBlock33, _pageBlock33Bytes );

		// Headers are set while only short static blocks have been written and the response is
		// still uncommitted; the servlet API ignores headers added after a commit.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            _writeText( response,
                    out,
                    _pageBlock34, _pageBlock34Bytes );

        // Gets or creates the session's AustinContext with a check, a lock on the session, and a
        // second check, so two concurrent requests in one session cannot each store their own
        // context and lose one of them.
        AustinContext austinContext = (AustinContext)session.getAttribute(
                "ctx");
        if( austinContext  == null)
        {
            synchronized(session)
            {
                austinContext = (AustinContext)session.getAttribute(
                        "ctx");
                if( austinContext == null)
                {
                    austinContext = new AustinContext();
                    session.setAttribute("ctx",austinContext);
                }
            }
        }

            _writeText( response,
                    out,
                    _pageBlock35, _pageBlock35Bytes );

            _writeText( response,
                    out,
                    _pageBlock36, _pageBlock36Bytes );

            // Bidi locale test: for a right-to-left locale the html tag gets dir="RTL"; the same
            // test guards _pageBlock65 on the second html tag.
            if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
            {
                _writeText( response,
                    out,
                    _pageBlock37, _pageBlock37Bytes );
            }

            _writeText( response,
                    out,
                    _pageBlock38, _pageBlock38Bytes );

        // From here on, parameters are read through this wrapper instead of the raw request.
        HttpServletRequest httpreq = new FuzaoRequest(request);

		// Never reassigned, so it is always true here; it gates _pageBlock42 and the profile
		// notice in the finally block.
		boolean manage_history = true;

        int companyId;
        String sFontStyle = "";

		// A trigo_login parameter re-initializes the context from the request before the validity
		// check, so that check sees the re-initialized context.
		String _trigo_login = StringUtils.checkString(httpreq.getParameter("trigo_login"), null);
		if(_trigo_login != null)
			austinContext.initializeContextFromRequest( httpreq );

        // Not logged in: store a return URI, discard buffered output and forward to the login
        // page. The return skips everything after this, including the finally cleanup below, whose
        // try starts later.
        if( !austinContext.getSecurityContext().isValid() )
        {

            // A return URI is built only for the secure-invoker page or a trigo_login request;
            // otherwise null is passed to setJSPForwardURL. It is the request URI, a question mark
            // and the query string, for example /page.jsp?job_id=5.
            String forroruri = null;
            if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != _trigo_login)
            {
                forroruri = new StringBuffer()
                        .append( httpreq.getRequestURI() )
                        .append( "?" )
                        .append( httpreq.getQueryString() )
                        .toString();
            }

            austinContext.getGUIContext().setJSPForwardURL(forroruri);

            _writeText( response,
                    out,
                    _pageBlock39, _pageBlock39Bytes );

            out.clear();
            // The forward target is the login page URL, resolved for this context by Tools.getURL.
            pageContext.forward( weblogic.utils.StringUtils.valueOf(Tools.getURL( austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

            return;
        }

        try
        {
            // Registers this page with the current thread; unregisterThread in the outer finally
            // undoes it on every exit from this try.
            FuzaoThread.registerJSP( austinContext.getPageURL(subMenu) );
            // Resets the perf log and opens the outer Page:: span; the Header:: and Body:: spans
            // nest inside it, and the finally block closes it before dump().
            austinContext.getPerfLog().reset();
            austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL( subMenu ));

            // Access is denied only when the page is none of the exempt pages and the user lacks
            // the object action formed from the page id plus __view. A denial, or an Austin-only
            // page opened by a non-Austin user, marks the context invalid unless the page id
            // starts with HELP_, and the body section then shows a warning instead of the content.
            boolean hasSubmenuAccess = true;
            if(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                    !austinContext.getSecurityContext().hasAccess(
                    ObjectActionInfo.getObjectActionId(austinContext.getPageId( subMenu ) + "__view")) &&
                subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                hasSubmenuAccess = false;

            boolean isAustinOnly =  austinContext.getPageAustinOnlyFlag( subMenu );
            boolean isAustinUser =  austinContext.isAustin();
            if( !hasSubmenuAccess || (isAustinOnly && !isAustinUser) )
            {
                // help pages stay reachable without the view privilege
                if(austinContext.getPageId( subMenu ).indexOf("HELP_") != 0)
                    austinContext.setValid(false);
            }

            // Records this page as the current submenu in the GUI context before the header and
            // menu code read it.
            austinContext.getGUIContext().setCurrentSubMenu(subMenu);

            // Company id from the context; the activity log uses it for Austin users instead of
            // the security context's company.
            companyId = austinContext.getCompanyId();

            _writeText( response,
                    out,
                    _pageBlock41, _pageBlock41Bytes );

            if(manage_history)
            {
            _writeText( response,
                    out,
                    _pageBlock42, _pageBlock42Bytes );
            }

            _writeText( response,
                    out,
                    _pageBlock43, _pageBlock43Bytes );

            _writeText( response,
                    out,
                    _pageBlock44, _pageBlock44Bytes );

            _writeText( response,
                    out,
                    _pageBlock45, _pageBlock45Bytes );

            _writeText( response,
                    out,
                    _pageBlock46, _pageBlock46Bytes );

            _writeText( response,
                    out,
                    _pageBlock47, _pageBlock47Bytes );

            _writeText( response,
                    out,
                    _pageBlock48, _pageBlock48Bytes );

            _writeText( response,
                    out,
                    _pageBlock49, _pageBlock49Bytes );

            _writeText( response,
                    out,
                    _pageBlock50, _pageBlock50Bytes );

            _writeText( response,
                    out,
                    _pageBlock51, _pageBlock51Bytes );

            _writeText( response,
                    out,
                    _pageBlock52, _pageBlock52Bytes );

            _writeText( response,
                    out,
                    _pageBlock53, _pageBlock53Bytes );

            _writeText( response,
                    out,
                    _pageBlock54, _pageBlock54Bytes );

            _writeText( response,
                    out,
                    _pageBlock55, _pageBlock55Bytes );

            _writeText( response,
                    out,
                    _pageBlock56, _pageBlock56Bytes );

            _writeText( response,
                    out,
                    _pageBlock57, _pageBlock57Bytes );

            _writeText( response,
                    out,
                    _pageBlock58, _pageBlock58Bytes );

            _writeText( response,
                    out,
                    _pageBlock59, _pageBlock59Bytes );

            _writeText( response,
                    out,
                    _pageBlock60, _pageBlock60Bytes );

            _writeText( response,
                    out,
                    _pageBlock61, _pageBlock61Bytes );

		// When the configuration value GB18030_enabled is exactly on, a font-family style is
		// printed into the popup cell of show(); otherwise sFontStyle stays empty and nothing is
		// added.
		if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
				sFontStyle = "style=\"font-family:宋体-18030\"";

            _writeText( response,
                    out,
                    _pageBlock62, _pageBlock62Bytes );

            out.print( String.valueOf(sFontStyle) );

            _writeText( response,
                    out,
                    _pageBlock63, _pageBlock63Bytes );

        // Server-side timer started here; it is stopped near the footer, and its difference
        // becomes both the [Server (ms)] figure and the AustinPerformance sample for subMenu.
        AustinTimer austinTimer = new AustinTimer();

		// An optional locale parameter is split on underscores into language, country and variant
		// and set on the session's context. For example en_US gives language en, country US and an
		// empty variant; a missing value, an empty string or the text null leaves the locale
		// unchanged.
		String localeParam = httpreq.getParameter("locale");

		if (null != localeParam &&
			!localeParam.equals("") &&
			!localeParam.equals("null"))
		{
			String country = "";
			String language = "";
			String variant = "";
			String value = localeParam;

			// StringTokenizer skips empty pieces, so en__X yields language en and country X, and
			// any token after the third is ignored.
			StringTokenizer tokenizer = new StringTokenizer(value,"_");
			if(tokenizer.hasMoreTokens())
			{
				 language = tokenizer.nextToken();
				 if(tokenizer.hasMoreTokens())
				 {
					country = tokenizer.nextToken();
					 if(tokenizer.hasMoreTokens())
					 {
					 	variant = tokenizer.nextToken();
					 }
				 }
			}

			austinContext.getLocaleContext().setLocale(new Locale(language,country,variant));
		}

        // Bit 0 of the log flag turns on user-activity logging: a flag of 3 gives 3 & 1 = 1 and
        // logs, a flag of 2 gives 0 and does not. The row holds the user id, a company id, this
        // page id and the current time.
        if ((1 & austinContext.getSecurityContext().getLogFlag()) == 1)
        {
            int userId = austinContext.getSecurityContext().getUserId();
            // Austin users are logged against the context's company id, all others against the
            // company in their security context.
            int iMyCID = austinContext.isAustin() ?
                    companyId : austinContext.getSecurityContext().getCompanyId();

            GenSecLogUseractivityTable.insert(
                austinContext,
                new GenSecLogUseractivity(userId,
                                          iMyCID,
                                          subMenu,
                                          new Date()));
        }

            _writeText( response,
                    out,
                    _pageBlock64, _pageBlock64Bytes );

        // Marks this page in the local context and opens the Header:: perf span, which closes
        // after the hidden pageId inputs.
        austinContext.getLocalContext().setPage( subMenu );

        austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL( subMenu ));

        // A display_look parameter rebuilds the GUI look before its stylesheet and paragraph
        // helpers are used below.
        if(null != httpreq.getParameter( "display_look" ))
            austinContext.getGUIContext().buildLook(httpreq.getParameter( "display_look" ));

            if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
            {
            _writeText( response,
                    out,
                    _pageBlock65, _pageBlock65Bytes );
            }

            _writeText( response,
                    out,
                    _pageBlock66, _pageBlock66Bytes );

        out.print( Tools.displayTitle(austinContext, subMenu) );

            _writeText( response,
                    out,
                    _pageBlock67, _pageBlock67Bytes );

        out.print( Const.CHARSET_VALUE );

            _writeText( response,
                    out,
                    _pageBlock68, _pageBlock68Bytes );

        out.print( UtilBean.getHeadFont() );

            _writeText( response,
                    out,
                    _pageBlock69, _pageBlock69Bytes );

            _writeText( response,
                    out,
                    _pageBlock70, _pageBlock70Bytes );

            _writeText( response,
                    out,
                    _pageBlock71, _pageBlock71Bytes );

        // Stylesheet of the current look, written after the menu scripts.
        out.print( austinContext.getGUIContext().getLook().getStyleSheet() );

            _writeText( response,
                    out,
                    _pageBlock72, _pageBlock72Bytes );

        out.print( UtilBean.getAppFont(austinContext) );

            _writeText( response,
                    out,
                    _pageBlock73, _pageBlock73Bytes );

		// the client warns about the session timeout when a sixth of the interval is left
		int iTimeout = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 30*60 );
		// With 30*60 = 1800 seconds, iTimeLeft is 300, so the script waits (1800 - 300) * 1000 =
		// 1,500,000 ms and the message says 300 / 60 = 5 minutes. Integer division applies: a
		// timeout of 100 seconds gives 16 seconds left and a message of 0 minutes.
		int iTimeLeft = iTimeout / 6;

            _writeText( response,
                    out,
                    _pageBlock74, _pageBlock74Bytes );

        // Every (iTimeout - iTimeLeft) * 1000 below is the same delay in milliseconds, used both
        // as the threshold and as each setTimeout interval in the session script.
        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock75, _pageBlock75Bytes );

        // Localized warning with the minutes left, printed inside a JavaScript confirm string; the
        // popup path repeats it further down.
        out.print( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(iTimeLeft/60) + ""}) );

            _writeText( response,
                    out,
                    _pageBlock76, _pageBlock76Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock77, _pageBlock77Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock78, _pageBlock78Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock79, _pageBlock79Bytes );

        out.print( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(iTimeLeft/60) + ""}) );

            _writeText( response,
                    out,
                    _pageBlock80, _pageBlock80Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock81, _pageBlock81Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock82, _pageBlock82Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock83, _pageBlock83Bytes );

        out.print( (iTimeout - iTimeLeft) * 1000 );

            _writeText( response,
                    out,
                    _pageBlock84, _pageBlock84Bytes );

        // Toolbar position from UtilBean, written before the dockbar script and the body tag.
        out.print( UtilBean.getToolbarPos(austinContext) );

            _writeText( response,
                    out,
                    _pageBlock85, _pageBlock85Bytes );

        // Breadcrumb: a one-row table whose cells run from the root menu down to the current page.
        // The current page's cell is bold text without a link, and each parent adds a linked cell
        // and a separator image in front of what is already built.
        StringBuffer sbBreadCrumbText = new StringBuffer();
        StringBuffer sbBreadCrumbHref = new StringBuffer();
        TopMenu2 menu = austinContext.getMenu(subMenu);
        IColorScheme colorsheme = austinContext.getGUIContext().getColorScheme(menu.getColorSchemeName());

        sbBreadCrumbText.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        sbBreadCrumbHref.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        sbBreadCrumbHref.append("<b><font color='#111111'>");
        sbBreadCrumbHref.append(menu.getMainPageName(austinContext));
        sbBreadCrumbHref.append("</font></b></td>");

        // walk up to the root menu, prepending each parent link
        while(menu.getParentMenu() != null)
        {
            menu = menu.getParentMenu();
            // The topmost menu shows its own name, every other parent its main page name. Trace
            // for a page under P under root R: the first pass gives link(P), separator, current;
            // the second gives link(R), separator, link(P), separator, current.
            String parentMenuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(austinContext);
            // The part built so far is saved and appended after the new cell, which is how each
            // parent ends up on the left.
            StringBuffer temphref = sbBreadCrumbHref;
            sbBreadCrumbHref = new StringBuffer();
            sbBreadCrumbHref.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
            sbBreadCrumbHref.append(austinContext.getPageURL(menu.getMainPageId()));
            sbBreadCrumbHref.append("'><b><font color='#111111'>");
            sbBreadCrumbHref.append(parentMenuName);
            sbBreadCrumbHref.append("</font></b></a></td>");
            sbBreadCrumbHref.append("<td valign='middle'>").append(colorsheme.getSeparatorImgTag(austinContext)).append("</td>");
            sbBreadCrumbHref.append(temphref);

        }

        sbBreadCrumbText.append(sbBreadCrumbHref);
        sbBreadCrumbText.append("</tr></table>");

            _writeText( response,
                    out,
                    _pageBlock86, _pageBlock86Bytes );

    // Only addable or bookmarkable pages write this script: it sets the submenu id and, when the
    // chain of frames and LastVisitedModule exists, asks the left frame to add a link with this
    // page's id and an anchor to its URL and title.
    if( austinContext.getPageAddFlag( subMenu ) ||
        austinContext.getPageBookmarkableFlag( subMenu ) )
    {
        // Anchor markup for the link list, escaped for JavaScript when printed inside the addLink
        // call.
        String page_bookmark_mylinks_content =
            "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL( subMenu ) + "\">" +
            "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
            austinContext.getPageTitle( subMenu ) + "</td></a>";

            _writeText( response,
                    out,
                    _pageBlock87, _pageBlock87Bytes );

        out.print( austinContext.getPageId( subMenu ) );

            _writeText( response,
                    out,
                    _pageBlock88, _pageBlock88Bytes );

        out.print( String.valueOf(subMenu) );

            _writeText( response,
                    out,
                    _pageBlock89, _pageBlock89Bytes );

        out.print( StringUtils.escapeForJS(page_bookmark_mylinks_content) );

            _writeText( response,
                    out,
                    _pageBlock90, _pageBlock90Bytes );

    }

            _writeText( response,
                    out,
                    _pageBlock91, _pageBlock91Bytes );

    // The breadcrumb HTML is printed inside the JavaScript string that replaces
    // path_of_active_page in the parent window.
    out.print( sbBreadCrumbText.toString() );

            _writeText( response,
                    out,
                    _pageBlock92, _pageBlock92Bytes );

    // Hidden inputs with the numeric page id and its page id string.
    out.println( new StringBuffer("<input type=hidden name=pageId value='").append( subMenu ).append("'>").toString() );
    out.println( new StringBuffer("<input type=hidden name=pageStr value='").append( austinContext.getPageId( subMenu ) ).append("'>").toString() );

    // Header:: span ends and Body:: begins; both are labelled with this page's URL so their
    // timings can be matched in the perf log.
    austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL( subMenu ));
    austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL( subMenu ));

    // An invalid context, set by the access check above, replaces the whole body with a warning
    // and the no-privilege message; valid is then set back to true so the flag does not carry into
    // the next request on this session.
    if( !austinContext.isValid() )
    {
        out.println( austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );
        out.println( austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );
        out.println( austinContext.getGUIContext().getLook().endParagraph() );
        austinContext.setValid(true);
    }
    else
    {

            _writeText( response,
                    out,
                    _pageBlock93, _pageBlock93Bytes );

        // Both messages are escaped for JavaScript because they land inside double-quoted string
        // literals.
        out.print( StringUtils.escapeForJS(austinContext.getMessage( ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL ).toString()) );

            _writeText( response,
                    out,
                    _pageBlock94, _pageBlock94Bytes );

        out.print( StringUtils.escapeForJS(austinContext.getMessage( ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED ).toString()) );

            _writeText( response,
                    out,
                    _pageBlock95, _pageBlock95Bytes );

        out.print( LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())?"true":"false" );

            _writeText( response,
                    out,
                    _pageBlock96, _pageBlock96Bytes );

        // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
        out.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false" );

            _writeText( response,
                    out,
                    _pageBlock97, _pageBlock97Bytes );

            _writeText( response,
                    out,
                    _pageBlock98, _pageBlock98Bytes );

        // Styles and scripts for the perf log viewer, written before any perf detail below.
        out.print( PerfLogViewer.getStyleAndJs() );

            _writeText( response,
                    out,
                    _pageBlock99, _pageBlock99Bytes );

        // The button bar starts with a back link built from this request; the same BackLink feeds
        // the hidden forms after the body.
        ButtonList buttonList = new ButtonList();
        BackLink backLink = new BackLink(httpreq);
        buttonList.addButton(austinContext, backLink);

        // Request parameters pass through the Checks helpers and are then tested with the matching
        // isValid methods; expand_fully falls back to false.
        int jobId = Checks.checkJobId(httpreq.getParameter("job_id"));
        int scheduleId = Checks.checkScheduleId(httpreq.getParameter("sch_id"));
        int scheduleIndex = Checks.checkScheduleIndex(httpreq.getParameter("sch_index"));
        boolean expandFully = StringUtils.checkBoolean(httpreq.getParameter("expand_fully"), false);

        // Without a valid job id only a no-info message is shown and the button bar is skipped,
        // but the hidden forms below are still written.
        if( !Checks.isJobIdValid(jobId) )
        {
            out.println( UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.SCHEDULER_INFO_NO_INFO_AVAILABLE_FOR_THIS_JOB).toString()) );
        }
        else
        {
            // a valid schedule id and index select a finished run, otherwise the running job is shown
            boolean isHistoricalRun = Checks.isScheduleIdValid(scheduleId) && Checks.isScheduleIndexValid(scheduleIndex);
            WebAction jobCompareAction = null;
            WebAction scheduleCompareAction = null;

            if( !isHistoricalRun )
            {
                // Current run: Refresh resubmits page_refresh_form unchanged, while Expand fully
                // first sets its expand_fully field to true.
                buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                        austinContext.getMap(ResourceList.SCHEDULER_MAP_REFRESH),
                        "onClick='document.page_refresh_form.submit(); return false'", true));
                buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                        austinContext.getMap(ResourceList.SCHEDULER_MAP_EXPANDFULLY),
                        "onClick='document.page_refresh_form.expand_fully.value=\"true\"; document.page_refresh_form.submit(); return false'",
                        true));

                // The job may have stopped running; then runningInfo is null, a not-running
                // message is shown and both compare actions stay null, so the run-info buttons are
                // left out.
                RunningInfoPlus runningInfo = JobStatus.getRunningInfoPlusByJobId(jobId);
                if( runningInfo != null )
                {
                    // The running job's schedule id replaces the requested one, so the compare
                    // actions and the refresh form's sch_id use it.
                    scheduleId = runningInfo.getScheduleId();
                    out.println( "<p>" + PerfLogViewer.getPerfLogDetailCollapsable(austinContext, subMenu,
                            runningInfo.getPerfInfo(), expandFully) + "<p>" );
                    jobCompareAction = new SchRunProgressForJobCurrentCompareWA(austinContext, jobId, scheduleId, scheduleIndex);
                    scheduleCompareAction = new SchRunProgressForScheduleCurrentCompareWA(austinContext, jobId, scheduleId, scheduleIndex);
                }
                else
                {
                    out.println( UtilBean.showResult(austinContext, austinContext.getMessage(ResourceList.SCHEDULER_INFO_JOB_NOT_RUNNING_NOW).toString()) );
                }
            }
            else
            {
                // Finished run: only Expand fully is added, with no Refresh button, and the detail
                // comes from the run chosen by scheduleIndex.
                buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                        austinContext.getMap(ResourceList.SCHEDULER_MAP_EXPANDFULLY),
                        "onClick='document.page_refresh_form.expand_fully.value=\"true\"; document.page_refresh_form.submit(); return false'",
                        true));
                out.println( PerfLogViewer.getPerfLogDetailByScheduleIndex(austinContext, httpreq, subMenu, scheduleIndex, expandFully) );
                jobCompareAction = new SchRunProgressForJobHistoricalCompareWA(austinContext, jobId, scheduleId, scheduleIndex);
                scheduleCompareAction = new SchRunProgressForScheduleHistoricalCompareWA(austinContext, jobId, scheduleId, scheduleIndex);
            }

            // Every branch that sets one action also sets the other, so this test is false only
            // for a job that is not running now.
            if( jobCompareAction != null && scheduleCompareAction != null )
            {
                // Shared tail of the onClick handlers: job 12, schedule 34 and index 2 give ("12",
                // "34", "2"); return false;' which also closes the single quote opened by
                // onClick='.
                String runArgs = "(\"" + jobId + "\", \"" + scheduleId + "\", \"" + scheduleIndex + "\"); return false;'";

                buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                        austinContext.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_INFO),
                        "onClick='submit_schedule_run_info" + runArgs, true,
                        austinContext.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_CHART).toString()));
                // The performance entry is a plain image and label with no onClick, unlike its
                // neighbours, since this page is the performance view.
                buttonList.addButton("<table border=0><tr><td>"
                        + austinContext.getImageString(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PERF)
                        + "</td><td>"
                        + austinContext.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PERFORMANCE).toString()
                        + "</td></tr></table>");
                buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                        austinContext.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_DEBUG),
                        "onClick='submit_schedule_run_debug_info" + runArgs, true,
                        austinContext.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_DEBUG_REPORT).toString()));
                buttonList.addButton(UtilBean.getSubmitButtonJS(austinContext,
                        austinContext.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PROG),
                        "onClick='submit_schedule_run_progress_info" + runArgs, true,
                        austinContext.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_TABLE).toString()));
                // Compare buttons come from the WebAction chosen above, current or historical, to
                // match the branch.
                buttonList.addButton(jobCompareAction.getSubmit(true));
                buttonList.addButton(scheduleCompareAction.getSubmit(true));
            }

            // The button bar is printed after the detail, preceded by the look's scroller built
            // from the same ButtonList.
            out.println( "<p>" );
            out.println( austinContext.getGUIContext().getLook().getScroller(subMenu, buttonList) );
            out.println( buttonList.toString() );
        }

            _writeText( response,
                    out,
                    _pageBlock100, _pageBlock100Bytes );

        // The job form and the forms and scripts of all four compare actions are printed whichever
        // branch ran above, even when no button on the page uses them.
        out.print( JobStatus.getJobForm(austinContext, backLink) );

            _writeText( response,
                    out,
                    _pageBlock101, _pageBlock101Bytes );

        out.print( SchRunProgressForJobHistoricalCompareWA.getFormAndJS(austinContext, backLink) );

            _writeText( response,
                    out,
                    _pageBlock102, _pageBlock102Bytes );

        out.print( SchRunProgressForScheduleHistoricalCompareWA.getFormAndJS(austinContext, backLink) );

            _writeText( response,
                    out,
                    _pageBlock103, _pageBlock103Bytes );

        out.print( SchRunProgressForJobCurrentCompareWA.getFormAndJS(austinContext, backLink) );

            _writeText( response,
                    out,
                    _pageBlock104, _pageBlock104Bytes );

        out.print( SchRunProgressForScheduleCurrentCompareWA.getFormAndJS(austinContext, backLink) );

            _writeText( response,
                    out,
                    _pageBlock105, _pageBlock105Bytes );

        // The refresh form posts back to this page's URL with the values of this request, so a
        // resubmit shows the same run; scheduleId may already be the running job's.
        out.print( Tools.getURL( austinContext, subMenu ) );

            _writeText( response,
                    out,
                    _pageBlock106, _pageBlock106Bytes );

        out.print( jobId );

            _writeText( response,
                    out,
                    _pageBlock107, _pageBlock107Bytes );

        out.print( scheduleId );

            _writeText( response,
                    out,
                    _pageBlock108, _pageBlock108Bytes );

        out.print( scheduleIndex );

            _writeText( response,
                    out,
                    _pageBlock109, _pageBlock109Bytes );

        // Printed as true or false; Expand fully sets it to true on the client before submitting.
        out.print( expandFully );

            _writeText( response,
                    out,
                    _pageBlock110, _pageBlock110Bytes );

        // Back-link fields from the BackLink built at the top of the body are carried in the
        // refresh form.
        out.print( backLink.getIntoForm() );

            _writeText( response,
                    out,
                    _pageBlock111, _pageBlock111Bytes );

            _writeText( response,
                    out,
                    _pageBlock112, _pageBlock112Bytes );

            _writeText( response,
                    out,
                    _pageBlock113, _pageBlock113Bytes );

            _writeText( response,
                    out,
                    _pageBlock114, _pageBlock114Bytes );

            _writeText( response,
                    out,
                    _pageBlock115, _pageBlock115Bytes );

    }

        // Closes the Body:: span; for an invalid context it covers only the warning.
        austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL( subMenu ));

            _writeText( response,
                    out,
                    _pageBlock116, _pageBlock116Bytes );

    // Timing errors are printed and swallowed so the footer still renders. The server figure is
    // appended to sPerformance inside the script that _pageBlock116 opened.
    try
    {
        austinTimer.stop();
        out.println( new StringBuffer("sPerformance += \"[Server (ms): ").append(austinTimer.getDiff()).append("]\";").toString() );
        AustinPerformance.update(subMenu, (austinTimer.getDiff()));
    }
    catch(Throwable t) { t.printStackTrace(); }

            _writeText( response,
                    out,
                    _pageBlock117, _pageBlock117Bytes );

        // Bottom row of the current look, written after the timing script is closed.
        out.println( austinContext.getGUIContext().getLook().displayBottomRow(subMenu) );

            _writeText( response,
                    out,
                    _pageBlock118, _pageBlock118Bytes );

            _writeText( response,
                    out,
                    _pageBlock119, _pageBlock119Bytes );

            _writeText( response,
                    out,
                    _pageBlock120, _pageBlock120Bytes );

            _writeText( response,
                    out,
                    _pageBlock121, _pageBlock121Bytes );

            _writeText( response,
                    out,
                    _pageBlock122, _pageBlock122Bytes );

            _writeText( response,
                    out,
                    _pageBlock123, _pageBlock123Bytes );

            _writeText( response,
                    out,
                    _pageBlock124, _pageBlock124Bytes );

            _writeText( response,
                    out,
                    _pageBlock125, _pageBlock125Bytes );

            _writeText( response,
                    out,
                    _pageBlock126, _pageBlock126Bytes );

            _writeText( response,
                    out,
                    _pageBlock127, _pageBlock127Bytes );

            _writeText( response,
                    out,
                    _pageBlock128, _pageBlock128Bytes );

            _writeText( response,
                    out,
                    _pageBlock129, _pageBlock129Bytes );

            _writeText( response,
                    out,
                    _pageBlock130, _pageBlock130Bytes );

            _writeText( response,
                    out,
                    _pageBlock131, _pageBlock131Bytes );

            }
            catch (Throwable t)
            {
                // Any failure inside the page body ends here. The default output is a script that
                // sends the top window to the static error page with the user's locale setting as
                // its locale parameter.
                String glob = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") ;
                StringBuffer sbTemp = (new StringBuffer()).append("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL( austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR )).append("?locale=").append(glob).append("\"\n").append("</script>\n");
                String sDispMesg = sbTemp.toString();
                try
                {
                    // Failures that are not AustinException are logged to jsp.footer. If
                    // exception_visible is exactly true and the user is an Austin user, the stack
                    // trace shown through showError replaces the redirect script. Errors while
                    // reporting are swallowed so the chosen message is still printed.
                    if (!(t instanceof AustinException)) {
                        Logger.getLogger("jsp.footer").error("Not an AustinException",t);
                    }
                    if ("true".equals(Configuration.getValue("exception_visible","")) && austinContext.isAustin()) {
                        CharArrayWriter cr = new CharArrayWriter(1000);
                        PrintWriter pw = new PrintWriter(cr);
                        t.printStackTrace(pw);
                        sDispMesg = UtilBean.showError(austinContext,cr.toString());
                        pw.close();
                    }
                }
                catch ( Throwable x ) {}

                out.println(sDispMesg);
            }
            finally
            {
                // Cleanup order: release database resources, close the Page:: span, start a
                // transaction, dump the perf log, which returns its id, show the profile notice if
                // asked, then commit. Any failure rolls back, and cleanUp runs again in the inner
                // finally.
                try
                {
                    austinContext.getDBContext().cleanUp();

                    austinContext.getPerfLog().end( "Page::" + austinContext.getPageURL( subMenu ));

                    austinContext.getDBContext().useTransaction();

                    int perfId = austinContext.getPerfLog().dump();

                    try
                    {
                        // A PERF_POPUP session entry asks for a notice with a button that opens
                        // the profile analysis page for the dumped id, for example profile_id=42.
                        // Errors here are only logged, so the commit still runs.
                        Object _PERF_POPUP = austinContext.getSessionContext().getFromSession("PERF_POPUP");
                        if( _PERF_POPUP != null && manage_history)
                        {
                            String retString  = Tools.getURL( austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                                    + "?profile_id=" + perfId;

                            String button = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>",
                                                                "onClick=\"openTrigoPopupWin('" + retString + "'); return false;\"", false, null);

                            String resp = new StringBuffer().append("Profile info for ").append(perfId).append(" ready at ").append(button).toString();

                            out.println( UtilBean.showResult(austinContext, resp) );
                        }
                    }
                    catch (Throwable t)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup",t);
                    }

                    austinContext.getDBContext().commit();
                }
                catch (Throwable t)
                {
                    austinContext.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                }
                finally
                {
                    austinContext.getDBContext().cleanUp();
                }
                // Undoes registerJSP after all database work, on normal and failed paths alike.
                FuzaoThread.unregisterThread();
            }

        // When a forward URL was set in the GUI context during this request, the page output is
        // dropped and the request is forwarded there, after the finally above has already run.
        if (null != austinContext
                && null != austinContext.getGUIContext()
                && austinContext.getGUIContext().isJSPForwardSet())
        {
			// Builds the query string from the forward parameters: the first pair gets a question
			// mark, later ones an ampersand, in HashMap iteration order, with keys and values
			// appended as they are. For {a=1, b=2} the result is ?a=1&b=2 or ?b=2&a=1.
			StringBuffer forwardParameter = new StringBuffer("");
			HashMap hmParameterMap = austinContext.getGUIContext().getJSPForwardParams();
			if(null != hmParameterMap && hmParameterMap.size() > 0)
			{
				int i = 0;
				Set s = hmParameterMap.entrySet();
				for (Iterator iter = s.iterator(); iter.hasNext(); i++)
				{
					Map.Entry entry = (Map.Entry) iter.next();
					String tempKey = (String) entry.getKey();
					String tempValue = (String) entry.getValue();

					if (i == 0)
					{
						forwardParameter.append(new StringBuffer().append("?").append(tempKey).append("=").append(tempValue).append("").toString());
					}
					else
					{
						forwardParameter.append(new StringBuffer().append("&").append(tempKey).append("=").append(tempValue).append("").toString());
					}
				}

			}
		// The query's UTF-8 bytes are read back as ISO8859-1, one char per byte, so é, two bytes
		// in UTF-8, becomes two chars. The forward URL is then cleared so a later request does not
		// reuse it.
		String temp = austinContext.getGUIContext().getJSPForwardURL() + new String(forwardParameter.toString().getBytes("UTF-8"),"ISO8859-1");
            austinContext.getGUIContext().setJSPForwardURL(null);
            // Discards the buffered page output before forwarding; the return skips the closing
            // blocks.
            out.clear();
            pageContext.forward(temp);
            return;
        }

            _writeText( response,
                    out,
                    _pageBlock132, _pageBlock132Bytes );

            _writeText( response,
                    out,
                    _pageBlock133, _pageBlock133Bytes );

            _writeText( response,
                    out,
                    _pageBlock134, _pageBlock134Bytes );

        }
        catch (Throwable pageException)
        {
            // Pops nested body writers until the original writer is current again, so the
            // container's page exception handling writes to the real response.
            while (out != null && out != _originalOut)
            {
                out = pageContext.popBody();
            }
            ((PageContextImpl) pageContext).handlePageException(pageException);
        }
    }

}
