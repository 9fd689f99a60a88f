/*
 * Renders the access control group console page, writing static text blocks and computed values
 * into one buffered response in a fixed order. Each request fetches or creates the session's
 * AustinContext and sends users without a valid security context to the login page. Otherwise it
 * checks view access, applies a requested locale, logs user activity and writes the header, the
 * session-timeout script and the breadcrumb path. It then writes the console table with its
 * buttons and hidden forms, and a footer with timings. A finally block cleans up, commits or rolls
 * back database work, and a forward URL left on the GUI context then replaces the page output.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditSystemWideAccessWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

/**
 * Servlet for /administration/access_control_group_console.jsp; implementing StaleIndicator lets
 * the container ask, through _isStale and _staticIsStale, whether that page or its included
 * fragments changed.
 */
public final class __access_control_group_console extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator  {
	/**
	 * Page id for this console. It drives the title, page URL, view-access check, performance
	 * labels, activity log entry and menu lookup. It is static and not final, so all instances
	 * share one value.
	 */
	static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ACCESS_CONTROL_GROUP_CONSOLE;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/access_control_group_console.jsp#1 $";
	static final String cvsTagName = "$Name:  $";
	
	/**
	 * Cleared only by _getBytes when the Latin-1 encoding is unsupported; once false, _writeText
	 * prints strings instead of the precomputed bytes.
	 */
	private static boolean _WL_ENCODED_BYTES_OK=true;
	/**
	 * Charset used to turn each text block into bytes; _writeText sends those bytes only while the
	 * response charset is one of the Latin-1 compatible names in _hasEncodingChanged, so the two
	 * must agree.
	 */
	private static final String _WL_ORIGINAL_ENCODING="ISO8859_1";

	/**
	 * Each _wl_blockN string is a fixed piece of page text, and _wl_blockNBytes holds its bytes in
	 * _WL_ORIGINAL_ENCODING; _writeText writes one or the other, so every string and its byte
	 * array must stay a matching pair.
	 */
	private final static String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
	/**
	 * Null until the static initializer runs _getBytes on the matching string.
	 */
	private static byte[]  _wl_block0Bytes; 

	private final static String  _wl_block1 ="\n";
	private static byte[]  _wl_block1Bytes; 

	private final static String  _wl_block2 ="\n";
	private static byte[]  _wl_block2Bytes; 

	private final static String  _wl_block3 ="\n";
	private static byte[]  _wl_block3Bytes; 

	private final static String  _wl_block4 ="\n";
	private static byte[]  _wl_block4Bytes; 

	private final static String  _wl_block5 ="\n";
	private static byte[]  _wl_block5Bytes; 

	private final static String  _wl_block6 ="\n";
	private static byte[]  _wl_block6Bytes; 

	private final static String  _wl_block7 ="\n";
	private static byte[]  _wl_block7Bytes; 

	private final static String  _wl_block8 ="\n";
	private static byte[]  _wl_block8Bytes; 

	private final static String  _wl_block9 ="\n";
	private static byte[]  _wl_block9Bytes; 

	private final static String  _wl_block10 ="\n";
	private static byte[]  _wl_block10Bytes; 

	private final static String  _wl_block11 ="\n";
	private static byte[]  _wl_block11Bytes; 

	private final static String  _wl_block12 ="\n";
	private static byte[]  _wl_block12Bytes; 

	private final static String  _wl_block13 ="\n";
	private static byte[]  _wl_block13Bytes; 

	private final static String  _wl_block14 ="\n";
	private static byte[]  _wl_block14Bytes; 

	private final static String  _wl_block15 ="\n";
	private static byte[]  _wl_block15Bytes; 

	private final static String  _wl_block16 ="\n";
	private static byte[]  _wl_block16Bytes; 

	private final static String  _wl_block17 ="\n";
	private static byte[]  _wl_block17Bytes; 

	private final static String  _wl_block18 ="\n\n";
	private static byte[]  _wl_block18Bytes; 

	private final static String  _wl_block19 ="\n\n";
	private static byte[]  _wl_block19Bytes; 

	private final static String  _wl_block20 ="\n\n";
	private static byte[]  _wl_block20Bytes; 

	private final static String  _wl_block21 ="\n";
	private static byte[]  _wl_block21Bytes; 

	private final static String  _wl_block22 ="\n\n\n";
	private static byte[]  _wl_block22Bytes; 

	private final static String  _wl_block23 ="\n";
	private static byte[]  _wl_block23Bytes; 

	private final static String  _wl_block24 ="\n";
	private static byte[]  _wl_block24Bytes; 

	private final static String  _wl_block25 ="\n";
	private static byte[]  _wl_block25Bytes; 

	private final static String  _wl_block26 ="\n";
	private static byte[]  _wl_block26Bytes; 

	private final static String  _wl_block27 ="\n";
	private static byte[]  _wl_block27Bytes; 

	private final static String  _wl_block28 ="\n";
	private static byte[]  _wl_block28Bytes; 

	private final static String  _wl_block29 ="\n";
	private static byte[]  _wl_block29Bytes; 

	private final static String  _wl_block30 ="\n";
	private static byte[]  _wl_block30Bytes; 

	private final static String  _wl_block31 ="\n\n";
	private static byte[]  _wl_block31Bytes; 

	private final static String  _wl_block32 ="\n\n";
	private static byte[]  _wl_block32Bytes; 

	private final static String  _wl_block33 ="\n\n\n";
	private static byte[]  _wl_block33Bytes; 

	/**
	 * The html tag is split over blocks 34 to 36 so that the dir="RTL" attribute in block 35 can
	 * be inserted only for bidi locales.
	 */
	private final static String  _wl_block34 ="\n<html ";
	private static byte[]  _wl_block34Bytes; 

	private final static String  _wl_block35 =" dir=\"RTL\" ";
	private static byte[]  _wl_block35Bytes; 

	private final static String  _wl_block36 =">\n";
	private static byte[]  _wl_block36Bytes; 

	private final static String  _wl_block37 ="\n";
	private static byte[]  _wl_block37Bytes; 

	private final static String  _wl_block38 ="\n";
	private static byte[]  _wl_block38Bytes; 

	private final static String  _wl_block39 ="\n\n";
	private static byte[]  _wl_block39Bytes; 

	private final static String  _wl_block40 ="\n";
	private static byte[]  _wl_block40Bytes; 

	private final static String  _wl_block41 ="\n";
	private static byte[]  _wl_block41Bytes; 

	private final static String  _wl_block42 ="<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
	private static byte[]  _wl_block42Bytes; 

	private final static String  _wl_block43 ="\n";
	private static byte[]  _wl_block43Bytes; 

	private final static String  _wl_block44 ="\n";
	private static byte[]  _wl_block44Bytes; 

	private final static String  _wl_block45 ="\n";
	private static byte[]  _wl_block45Bytes; 

	private final static String  _wl_block46 ="\n";
	private static byte[]  _wl_block46Bytes; 

	private final static String  _wl_block47 ="\n";
	private static byte[]  _wl_block47Bytes; 

	private final static String  _wl_block48 ="\n";
	private static byte[]  _wl_block48Bytes; 

	private final static String  _wl_block49 ="\n";
	private static byte[]  _wl_block49Bytes; 

	private final static String  _wl_block50 ="\n";
	private static byte[]  _wl_block50Bytes; 

	private final static String  _wl_block51 ="\n";
	private static byte[]  _wl_block51Bytes; 

	private final static String  _wl_block52 ="\n";
	private static byte[]  _wl_block52Bytes; 

	private final static String  _wl_block53 ="\n";
	private static byte[]  _wl_block53Bytes; 

	private final static String  _wl_block54 ="\n";
	private static byte[]  _wl_block54Bytes; 

	private final static String  _wl_block55 ="\n";
	private static byte[]  _wl_block55Bytes; 

	private final static String  _wl_block56 ="\n";
	private static byte[]  _wl_block56Bytes; 

	/**
	 * Pulls in shared client-side helper scripts before the popup script in blocks 60 and 61.
	 */
	private final static String  _wl_block57 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static byte[]  _wl_block57Bytes; 

	private final static String  _wl_block58 ="\n";
	private static byte[]  _wl_block58Bytes; 

	private final static String  _wl_block59 ="\n";
	private static byte[]  _wl_block59Bytes; 

	/**
	 * Starts the popup script; styleStr is printed between this block and block 61, so it lands
	 * inside the opening td tag of the popup markup.
	 */
	private final static String  _wl_block60 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static byte[]  _wl_block60Bytes; 

	/**
	 * show(obj) first shows the popup at zero width so that scrollWidth reports how wide the
	 * selected option's text is, hides it, then shows it again at that width next to the select
	 * element.
	 */
	private final static String  _wl_block61 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static byte[]  _wl_block61Bytes; 

	/**
	 * Second html opening tag for the page header; block 63 adds dir="RTL" after the locale
	 * parameter may have changed the locale.
	 */
	private final static String  _wl_block62 ="\n\n<html ";
	private static byte[]  _wl_block62Bytes; 

	private final static String  _wl_block63 =" dir=\"RTL\" ";
	private static byte[]  _wl_block63Bytes; 

	private final static String  _wl_block64 =">\n<head>\n<title>";
	private static byte[]  _wl_block64Bytes; 

	/**
	 * Ends the title and opens the content-type meta tag; Const.CHARSET_VALUE is printed right
	 * after it as the charset value.
	 */
	private final static String  _wl_block65 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static byte[]  _wl_block65Bytes; 

	private final static String  _wl_block66 ="\">\n\n";
	private static byte[]  _wl_block66Bytes; 

	private final static String  _wl_block67 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private static byte[]  _wl_block67Bytes; 

	/**
	 * Loads the menu scripts and sets the show and close delays, both 250 ms, on every Menu object
	 * through its prototype.
	 */
	private final static String  _wl_block68 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static byte[]  _wl_block68Bytes; 

	private final static String  _wl_block69 ="\n\n";
	private static byte[]  _wl_block69Bytes; 

	private final static String  _wl_block70 ="\n\n";
	private static byte[]  _wl_block70Bytes; 

	private final static String  _wl_block71 ="\n\n";
	private static byte[]  _wl_block71Bytes; 

	/**
	 * Session keep-alive script. The number printed after this block is the warning threshold in
	 * milliseconds, compared with the time since the last post.
	 */
	private final static String  _wl_block72 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static byte[]  _wl_block72Bytes; 

	private final static String  _wl_block73 =")\n        {\n            if (window.confirm(\"";
	private static byte[]  _wl_block73Bytes; 

	/**
	 * After the user confirms, the hidden reset form is submitted and the check is scheduled again
	 * after the same threshold.
	 */
	private final static String  _wl_block74 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static byte[]  _wl_block74Bytes; 

	private final static String  _wl_block75 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static byte[]  _wl_block75Bytes; 

	/**
	 * Popup variant of the check for browsers where IE4 is false; it opens a small window that
	 * writes and submits its own reset form.
	 */
	private final static String  _wl_block76 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static byte[]  _wl_block76Bytes; 

	private final static String  _wl_block77 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static byte[]  _wl_block77Bytes; 

	private final static String  _wl_block78 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static byte[]  _wl_block78Bytes; 

	private final static String  _wl_block79 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static byte[]  _wl_block79Bytes; 

	/**
	 * Chooses the hidden-iframe variant or the popup variant and schedules the first check after
	 * the threshold.
	 */
	private final static String  _wl_block80 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static byte[]  _wl_block80Bytes; 

	private final static String  _wl_block81 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static byte[]  _wl_block81Bytes; 

	private final static String  _wl_block82 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static byte[]  _wl_block82Bytes; 

	private final static String  _wl_block83 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static byte[]  _wl_block83Bytes; 

	/**
	 * Declares the bookmark variables; blocks 85 to 88 fill them and register a link only when the
	 * page is addable or bookmarkable.
	 */
	private final static String  _wl_block84 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static byte[]  _wl_block84Bytes; 

	private final static String  _wl_block85 ="\n   page_bookmark_mylinks_submenu_id = '";
	private static byte[]  _wl_block85Bytes; 

	/**
	 * addLink receives, in order, the numeric page id and the JS-escaped link markup, printed
	 * between blocks 86, 87 and 88.
	 */
	private final static String  _wl_block86 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static byte[]  _wl_block86Bytes; 

	private final static String  _wl_block87 ="', '";
	private static byte[]  _wl_block87Bytes; 

	private final static String  _wl_block88 ="');\n           }\n        }\n    }\n";
	private static byte[]  _wl_block88Bytes; 

	/**
	 * The breadcrumb markup from pathBuf is printed inside a double-quoted JS string; the markup
	 * built in this class uses only single-quoted attributes, so it does not end that string.
	 */
	private final static String  _wl_block89 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static byte[]  _wl_block89Bytes; 

	private final static String  _wl_block90 ="\";\n    }\n}\n\n</script>\n\n";
	private static byte[]  _wl_block90Bytes; 

	/**
	 * Defines client globals: two escaped messages, the bidi flag and the length-check flag, each
	 * printed between these blocks.
	 */
	private final static String  _wl_block91 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static byte[]  _wl_block91Bytes; 

	private final static String  _wl_block92 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	private static byte[]  _wl_block92Bytes; 

	private final static String  _wl_block93 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static byte[]  _wl_block93Bytes; 

	private final static String  _wl_block94 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static byte[]  _wl_block94Bytes; 

	private final static String  _wl_block95 =";\n\n</script>\n";
	private static byte[]  _wl_block95Bytes; 

	/**
	 * submitObgForm copies its two arguments into the hidden doit and obg_id fields of obg_form,
	 * written in blocks 99 and 100, and submits it.
	 */
	private final static String  _wl_block96 ="\n\n<script language=\"JavaScript\">\nfunction submitObgForm(doit, obg_id) {\n    var f = document.obg_form;\n    f.doit.value = doit;\n    f.obg_id.value = obg_id;\n    f.submit();\n    return true;\n}\n</script>\n\n";
	private static byte[]  _wl_block96Bytes; 

	private final static String  _wl_block97 ="\n<p>\n\n";
	private static byte[]  _wl_block97Bytes; 

	private final static String  _wl_block98 ="\n\n";
	private static byte[]  _wl_block98Bytes; 

	/**
	 * obg_form posts to the URL printed right after this block, the edit-access-control-group
	 * page.
	 */
	private final static String  _wl_block99 ="\n\n<form method=post name=obg_form action='";
	private static byte[]  _wl_block99Bytes; 

	private final static String  _wl_block100 ="'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=obg_id value=''>\n    ";
	private static byte[]  _wl_block100Bytes; 

	private final static String  _wl_block101 ="\n</form>\n\n";
	private static byte[]  _wl_block101Bytes; 

	private final static String  _wl_block102 ="\n\n";
	private static byte[]  _wl_block102Bytes; 

	private final static String  _wl_block103 ="\n";
	private static byte[]  _wl_block103Bytes; 

	private final static String  _wl_block104 ="\n";
	private static byte[]  _wl_block104Bytes; 

	private final static String  _wl_block105 ="\n";
	private static byte[]  _wl_block105Bytes; 

	private final static String  _wl_block106 ="\n\n\n<!-- start footer -->\n\n";
	private static byte[]  _wl_block106Bytes; 

	/**
	 * Starts the client timing script; the server time line printed at 1035 appends to the same
	 * sPerformance string.
	 */
	private final static String  _wl_block107 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static byte[]  _wl_block107Bytes; 

	private final static String  _wl_block108 ="\n// alert(sPerformance);\n</script>\n\n";
	private static byte[]  _wl_block108Bytes; 

	/**
	 * Closes body and html; the blocks after it only hold line breaks.
	 */
	private final static String  _wl_block109 ="\n\n</body>\n</html>\n";
	private static byte[]  _wl_block109Bytes; 

	private final static String  _wl_block110 ="\n";
	private static byte[]  _wl_block110Bytes; 

	private final static String  _wl_block111 ="\n";
	private static byte[]  _wl_block111Bytes; 

	private final static String  _wl_block112 ="\n";
	private static byte[]  _wl_block112Bytes; 

	private final static String  _wl_block113 ="\n";
	private static byte[]  _wl_block113Bytes; 

	private final static String  _wl_block114 ="\n";
	private static byte[]  _wl_block114Bytes; 

	private final static String  _wl_block115 ="\n";
	private static byte[]  _wl_block115Bytes; 

	private final static String  _wl_block116 ="\n";
	private static byte[]  _wl_block116Bytes; 

	private final static String  _wl_block117 ="\n";
	private static byte[]  _wl_block117Bytes; 

	private final static String  _wl_block118 ="\n";
	private static byte[]  _wl_block118Bytes; 

	private final static String  _wl_block119 ="\n";
	private static byte[]  _wl_block119Bytes; 

	private final static String  _wl_block120 ="\n";
	private static byte[]  _wl_block120Bytes; 

	private final static String  _wl_block121 ="\n\n";
	private static byte[]  _wl_block121Bytes; 

	private final static String  _wl_block122 ="\n";
	private static byte[]  _wl_block122Bytes; 

	private final static String  _wl_block123 ="\n";
	private static byte[]  _wl_block123Bytes; 

	private final static String  _wl_block124 ="\n";
	private static byte[]  _wl_block124Bytes; 

	private final static String  _wl_block125 ="\n";
	private static byte[]  _wl_block125Bytes; 


/**
 * Returns true as soon as one of the six listed resources, the page or one of its five included
 * fragments, reports a change against its recorded timestamp; false if none does.
 */
public boolean _isStale()
       {
	
	    // The servlet context is cast to StaleChecker, so this method works only in a container
	    // whose context implements that interface; otherwise the cast throws ClassCastException.
	    weblogic.servlet.jsp.StaleChecker service =
                 (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();

	if(service.isResourceStale("/administration/access_control_group_console.jsp", 1191433278000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}

      return false;
      }

/**
 * Same six checks as _isStale, but with the checker passed in so it can run without a servlet
 * instance; both lists must name the same resources and timestamps.
 */
public static boolean _staticIsStale(
                 weblogic.servlet.jsp.StaleChecker service)
       {

	if(service.isResourceStale("/administration/access_control_group_console.jsp", 1191433278000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}
	if(service.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")){
	  return true;
	}

      return false;
      }

	/**
	 * Writes one text block. While the precomputed bytes are valid and the response charset is
	 * Latin-1 compatible, it hands the bytes and the string to the writer cast to ByteWriter;
	 * otherwise it prints the string and lets the writer encode it.
	 */
	private static void _writeText(javax.servlet.ServletResponse response,
		javax.servlet.jsp.JspWriter writer,String s,byte[] sByte) throws java.io.IOException {
        /*
            The output response may be set to write using a non-Latin1 encoding;
        the precomputed bytes are only used while it is still Latin1.
        */
        if (_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(response))
        {
            ((weblogic.servlet.jsp.ByteWriter)writer).write(sByte,s);
        }
        else
        {
            // Used when the response charset can't hold the Latin-1 bytes as they are, for example
            // a UTF-8 response, or when the bytes could not be built.
            writer.print(s);
        }
    }

	/**
	 * Returns false only for the charset names ISO-8859-1, Cp1252, ISO8859_1 and ASCII; any other
	 * name, for example UTF-8, returns true. A null charset matches none of them and also returns
	 * true.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response)
	{
	        String enc = response.getCharacterEncoding();
	        if ("ISO-8859-1".equals(enc) ||       
	            "Cp1252".equals(enc)     ||       
	            "ISO8859_1".equals(enc)  ||       
	            "ASCII".equals(enc)               
	           )
	        {
	                return false;
	        }
	        else if ("ISO8859_1".equals(enc)) 
	            return false;
	        else 
	          return true;
	}

   	/**
   	 * Encodes a block with _WL_ORIGINAL_ENCODING. On UnsupportedEncodingException it clears
   	 * _WL_ENCODED_BYTES_OK and returns null; _writeText tests that flag first, so a null array is
   	 * not passed to the writer.
   	 */
   	private static byte[] _getBytes(String s){
                try {
                     return s.getBytes(_WL_ORIGINAL_ENCODING);
                }catch(java.io.UnsupportedEncodingException e){
                    _WL_ENCODED_BYTES_OK = false;
                    return null;//this should not happen
                }
        }

	static {
            // Builds every byte array once at class load, so each request only copies bytes and
            // does not encode the same text again.
            _wl_block0Bytes = _getBytes(_wl_block0);
            _wl_block1Bytes = _getBytes(_wl_block1);
            _wl_block2Bytes = _getBytes(_wl_block2);
            _wl_block3Bytes = _getBytes(_wl_block3);
            _wl_block4Bytes = _getBytes(_wl_block4);
            _wl_block5Bytes = _getBytes(_wl_block5);
            _wl_block6Bytes = _getBytes(_wl_block6);
            _wl_block7Bytes = _getBytes(_wl_block7);
            _wl_block8Bytes = _getBytes(_wl_block8);
            _wl_block9Bytes = _getBytes(_wl_block9);
            _wl_block10Bytes = _getBytes(_wl_block10);
            _wl_block11Bytes = _getBytes(_wl_block11);
            _wl_block12Bytes = _getBytes(_wl_block12);
            _wl_block13Bytes = _getBytes(_wl_block13);
            _wl_block14Bytes = _getBytes(_wl_block14);
            _wl_block15Bytes = _getBytes(_wl_block15);
            _wl_block16Bytes = _getBytes(_wl_block16);
            _wl_block17Bytes = _getBytes(_wl_block17);
            _wl_block18Bytes = _getBytes(_wl_block18);
            _wl_block19Bytes = _getBytes(_wl_block19);
            _wl_block20Bytes = _getBytes(_wl_block20);
            _wl_block21Bytes = _getBytes(_wl_block21);
            _wl_block22Bytes = _getBytes(_wl_block22);
            _wl_block23Bytes = _getBytes(_wl_block23);
            _wl_block24Bytes = _getBytes(_wl_block24);
            _wl_block25Bytes = _getBytes(_wl_block25);
            _wl_block26Bytes = _getBytes(_wl_block26);
            _wl_block27Bytes = _getBytes(_wl_block27);
            _wl_block28Bytes = _getBytes(_wl_block28);
            _wl_block29Bytes = _getBytes(_wl_block29);
            _wl_block30Bytes = _getBytes(_wl_block30);
            _wl_block31Bytes = _getBytes(_wl_block31);
            _wl_block32Bytes = _getBytes(_wl_block32);
            _wl_block33Bytes = _getBytes(_wl_block33);
            _wl_block34Bytes = _getBytes(_wl_block34);
            _wl_block35Bytes = _getBytes(_wl_block35);
            _wl_block36Bytes = _getBytes(_wl_block36);
            _wl_block37Bytes = _getBytes(_wl_block37);
            _wl_block38Bytes = _getBytes(_wl_block38);
            _wl_block39Bytes = _getBytes(_wl_block39);
            _wl_block40Bytes = _getBytes(_wl_block40);
            _wl_block41Bytes = _getBytes(_wl_block41);
            _wl_block42Bytes = _getBytes(_wl_block42);
            _wl_block43Bytes = _getBytes(_wl_block43);
            _wl_block44Bytes = _getBytes(_wl_block44);
            _wl_block45Bytes = _getBytes(_wl_block45);
            _wl_block46Bytes = _getBytes(_wl_block46);
            _wl_block47Bytes = _getBytes(_wl_block47);
            _wl_block48Bytes = _getBytes(_wl_block48);
            _wl_block49Bytes = _getBytes(_wl_block49);
            _wl_block50Bytes = _getBytes(_wl_block50);
            _wl_block51Bytes = _getBytes(_wl_block51);
            _wl_block52Bytes = _getBytes(_wl_block52);
            _wl_block53Bytes = _getBytes(_wl_block53);
            _wl_block54Bytes = _getBytes(_wl_block54);
            _wl_block55Bytes = _getBytes(_wl_block55);
            _wl_block56Bytes = _getBytes(_wl_block56);
            _wl_block57Bytes = _getBytes(_wl_block57);
            _wl_block58Bytes = _getBytes(_wl_block58);
            _wl_block59Bytes = _getBytes(_wl_block59);
            _wl_block60Bytes = _getBytes(_wl_block60);
            _wl_block61Bytes = _getBytes(_wl_block61);
            _wl_block62Bytes = _getBytes(_wl_block62);
            _wl_block63Bytes = _getBytes(_wl_block63);
            _wl_block64Bytes = _getBytes(_wl_block64);
            _wl_block65Bytes = _getBytes(_wl_block65);
            _wl_block66Bytes = _getBytes(_wl_block66);
            _wl_block67Bytes = _getBytes(_wl_block67);
            _wl_block68Bytes = _getBytes(_wl_block68);
            _wl_block69Bytes = _getBytes(_wl_block69);
            _wl_block70Bytes = _getBytes(_wl_block70);
            _wl_block71Bytes = _getBytes(_wl_block71);
            _wl_block72Bytes = _getBytes(_wl_block72);
            _wl_block73Bytes = _getBytes(_wl_block73);
            _wl_block74Bytes = _getBytes(_wl_block74);
            _wl_block75Bytes = _getBytes(_wl_block75);
            _wl_block76Bytes = _getBytes(_wl_block76);
            _wl_block77Bytes = _getBytes(_wl_block77);
            _wl_block78Bytes = _getBytes(_wl_block78);
            _wl_block79Bytes = _getBytes(_wl_block79);
            _wl_block80Bytes = _getBytes(_wl_block80);
            _wl_block81Bytes = _getBytes(_wl_block81);
            _wl_block82Bytes = _getBytes(_wl_block82);
            _wl_block83Bytes = _getBytes(_wl_block83);
            _wl_block84Bytes = _getBytes(_wl_block84);
            _wl_block85Bytes = _getBytes(_wl_block85);
            _wl_block86Bytes = _getBytes(_wl_block86);
            _wl_block87Bytes = _getBytes(_wl_block87);
            _wl_block88Bytes = _getBytes(_wl_block88);
            _wl_block89Bytes = _getBytes(_wl_block89);
            _wl_block90Bytes = _getBytes(_wl_block90);
            _wl_block91Bytes = _getBytes(_wl_block91);
            _wl_block92Bytes = _getBytes(_wl_block92);
            _wl_block93Bytes = _getBytes(_wl_block93);
            _wl_block94Bytes = _getBytes(_wl_block94);
            _wl_block95Bytes = _getBytes(_wl_block95);
            _wl_block96Bytes = _getBytes(_wl_block96);
            _wl_block97Bytes = _getBytes(_wl_block97);
            _wl_block98Bytes = _getBytes(_wl_block98);
            _wl_block99Bytes = _getBytes(_wl_block99);
            _wl_block100Bytes = _getBytes(_wl_block100);
            _wl_block101Bytes = _getBytes(_wl_block101);
            _wl_block102Bytes = _getBytes(_wl_block102);
            _wl_block103Bytes = _getBytes(_wl_block103);
            _wl_block104Bytes = _getBytes(_wl_block104);
            _wl_block105Bytes = _getBytes(_wl_block105);
            _wl_block106Bytes = _getBytes(_wl_block106);
            _wl_block107Bytes = _getBytes(_wl_block107);
            _wl_block108Bytes = _getBytes(_wl_block108);
            _wl_block109Bytes = _getBytes(_wl_block109);
            _wl_block110Bytes = _getBytes(_wl_block110);
            _wl_block111Bytes = _getBytes(_wl_block111);
            _wl_block112Bytes = _getBytes(_wl_block112);
            _wl_block113Bytes = _getBytes(_wl_block113);
            _wl_block114Bytes = _getBytes(_wl_block114);
            _wl_block115Bytes = _getBytes(_wl_block115);
            _wl_block116Bytes = _getBytes(_wl_block116);
            _wl_block117Bytes = _getBytes(_wl_block117);
            _wl_block118Bytes = _getBytes(_wl_block118);
            _wl_block119Bytes = _getBytes(_wl_block119);
            _wl_block120Bytes = _getBytes(_wl_block120);
            _wl_block121Bytes = _getBytes(_wl_block121);
            _wl_block122Bytes = _getBytes(_wl_block122);
            _wl_block123Bytes = _getBytes(_wl_block123);
            _wl_block124Bytes = _getBytes(_wl_block124);
            _wl_block125Bytes = _getBytes(_wl_block125);
       	}


  /**
   * Handles one request: writes the page blocks in order between the computed parts, or forwards
   * to the login page when the context is not valid. A forward URL left on the GUI context
   * replaces the page after the finally block. The outer catch hands any Throwable to the page
   * context's exception handling after popping nested writers.
   */
  public  void  _jspService(javax.servlet.http.HttpServletRequest  request, javax.servlet.http.HttpServletResponse  response)
    throws java.io.IOException, javax.servlet.ServletException{

	javax.servlet.jsp.JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	JspWriter out = null;
    
    	// The default JspFactory supplies the page context that owns the buffered writer used for
    	// every write below.
    	_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    	// Arguments: no error page, a session is needed, an 8192-byte buffer and autoflush on. The
    	// buffer is what lets out.clear() at 754 and 1167 drop text written so far, which works
    	// only while nothing has been flushed.
    	pageContext = _jspxFactory.getPageContext(this, request, response,null, true, 8192, true);
     	out = pageContext.getOut();
     	// Kept so the outer catch can pop body writers until out is this writer again.
     	JspWriter _originalOut = out;
     	// getSession(true) creates a session if none exists, so the ctx lookup below always has a
     	// session to read.
     	javax.servlet.http.HttpSession session =request.getSession(true);
   	try{

	_writeText(response,out,_wl_block0,_wl_block0Bytes);
	_writeText(response,out,_wl_block1,_wl_block1Bytes);
	_writeText(response,out,_wl_block2,_wl_block2Bytes);
	_writeText(response,out,_wl_block3,_wl_block3Bytes);
	_writeText(response,out,_wl_block4,_wl_block4Bytes);
	_writeText(response,out,_wl_block5,_wl_block5Bytes);
	_writeText(response,out,_wl_block6,_wl_block6Bytes);
	_writeText(response,out,_wl_block7,_wl_block7Bytes);
	_writeText(response,out,_wl_block8,_wl_block8Bytes);
	_writeText(response,out,_wl_block9,_wl_block9Bytes);
	_writeText(response,out,_wl_block10,_wl_block10Bytes);
	_writeText(response,out,_wl_block11,_wl_block11Bytes);
	_writeText(response,out,_wl_block12,_wl_block12Bytes);
	_writeText(response,out,_wl_block13,_wl_block13Bytes);
	_writeText(response,out,_wl_block14,_wl_block14Bytes);
	_writeText(response,out,_wl_block15,_wl_block15Bytes);
	_writeText(response,out,_wl_block16,_wl_block16Bytes);
	_writeText(response,out,_wl_block17,_wl_block17Bytes);
	_writeText(response,out,_wl_block18,_wl_block18Bytes);
	_writeText(response,out,_wl_block19,_wl_block19Bytes);
	_writeText(response,out,_wl_block20,_wl_block20Bytes);
	_writeText(response,out,_wl_block21,_wl_block21Bytes);
	_writeText(response,out,_wl_block22,_wl_block22Bytes);
	_writeText(response,out,_wl_block23,_wl_block23Bytes);
	_writeText(response,out,_wl_block24,_wl_block24Bytes);
	_writeText(response,out,_wl_block25,_wl_block25Bytes);
	_writeText(response,out,_wl_block26,_wl_block26Bytes);
	_writeText(response,out,_wl_block27,_wl_block27Bytes);
	_writeText(response,out,_wl_block28,_wl_block28Bytes);
	_writeText(response,out,_wl_block29,_wl_block29Bytes);
	_writeText(response,out,_wl_block30,_wl_block30Bytes);
	_writeText(response,out,_wl_block31,_wl_block31Bytes);
	// Sets the HTML response headers; headers can only change while the response is not committed,
	// which holds here because only a few short blocks are buffered.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);	
	_writeText(response,out,_wl_block32,_wl_block32Bytes);
	_writeText(response,out,_wl_block33,_wl_block33Bytes);
	
			// Get the context kept in the session, creating it on first use
			AustinContext ctx = null;
			// Computed from the stored locale before any locale parameter in this request is
			// applied; the second html tag at 857 checks again after that.
			boolean isBidiRegion = false;
			ctx = (AustinContext)session.getAttribute("ctx");
		    if (ctx == null)
		    {
		        // Checked again under the session lock so that two parallel requests in one
		        // session end up with a single shared context instead of each storing its own.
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
		   
		    //decide if it's a bidi region based on current locale. 
		    isBidiRegion = LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale());		    
		
	_writeText(response,out,_wl_block34,_wl_block34Bytes);
	if (isBidiRegion) { 
	_writeText(response,out,_wl_block35,_wl_block35Bytes);
	} 
	_writeText(response,out,_wl_block36,_wl_block36Bytes);
	
			HttpServletRequest req = null;
			// All parameter reads below go through this wrapper instead of the raw request.
			req = new FuzaoRequest(request);

            // Local copy of the page id used for menus, URLs, buttons and performance labels in
            // the rest of the method.
            int pageId = subMenu;

            // Not reassigned in this method, so the profile popup at 1110 depends only on the
            // session's PERF_POPUP value.
            boolean showPerfPopup = true;

            int companyId = 0;

    // checkString with a null default means the context is filled from the request only when a
    // trigo_login parameter came with it.
    String trigo_login = StringUtils.checkString(req.getParameter("trigo_login"), null);

    if (null != trigo_login)
    {         
            ctx.initializeContextFromRequest(req);
    }

    // Without a valid security context nothing else on the page runs; the request is forwarded to
    // the login page.
    if (!ctx.getSecurityContext().isValid())
    {
            String forwardURL = null;

            // The return URL, request URI plus "?" plus query string, is kept only for the
            // secure-invoker page or when trigo_login was sent; in every other case null is
            // stored, which clears any earlier value.
            if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER
                || null != trigo_login)
            {
                    forwardURL = req.getRequestURI() + "?" + req.getQueryString();
            }           
            ctx.getGUIContext().setJSPForwardURL(forwardURL);
            
	_writeText(response,out,_wl_block37,_wl_block37Bytes);

            // Drops the blocks buffered so far so that the forward starts from an empty body.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            // Leaves before the try at 759, so registerJSP, the performance log and the finally
            // block with the database cleanup have not run yet for this request.
            return;
    }

    try 
    {                   
            // Registers the page for this thread; the finally block calls unregisterThread to
            // match it.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
            // Resets the performance log and opens the page-level timer that the finally block
            // ends with the same label.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

            boolean security_valid = true;

            // View access passes for the listed special pages, or when the user holds the object
            // action named by the page's string id plus "__view"; for a page id string P the
            // action looked up is P__view.
            security_valid &= ((subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE
                                || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
                                || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                                || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER
                                || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                                || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
                                ) || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")));

            // Pages flagged as Austin-only also need ctx.isAustin(); otherwise this second
            // condition passes.
            security_valid &= (!ctx.getPageAustinOnlyFlag(subMenu)
                                || ctx.isAustin());

            // Help pages stay reachable even without access
            if (!security_valid && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
            {
                // This only marks the context; rendering goes on, and at 957 the body is replaced
                // by a no-privilege message and the flag is set back.
                ctx.setValid(false);
            }

            ctx.getGUIContext().setCurrentSubMenu(pageId);

            // Read after the access checks and used for the activity log entry at 844.
            companyId = ctx.getCompanyId();
    
	_writeText(response,out,_wl_block39,_wl_block39Bytes);
	_writeText(response,out,_wl_block40,_wl_block40Bytes);
	_writeText(response,out,_wl_block41,_wl_block41Bytes);
	_writeText(response,out,_wl_block42,_wl_block42Bytes);
	_writeText(response,out,_wl_block43,_wl_block43Bytes);
	_writeText(response,out,_wl_block44,_wl_block44Bytes);
	_writeText(response,out,_wl_block45,_wl_block45Bytes);
	_writeText(response,out,_wl_block46,_wl_block46Bytes);
	_writeText(response,out,_wl_block47,_wl_block47Bytes);
	_writeText(response,out,_wl_block48,_wl_block48Bytes);
	_writeText(response,out,_wl_block49,_wl_block49Bytes);
	_writeText(response,out,_wl_block50,_wl_block50Bytes);
	_writeText(response,out,_wl_block51,_wl_block51Bytes);
	_writeText(response,out,_wl_block52,_wl_block52Bytes);
	_writeText(response,out,_wl_block53,_wl_block53Bytes);
	_writeText(response,out,_wl_block54,_wl_block54Bytes);
	_writeText(response,out,_wl_block55,_wl_block55Bytes);
	_writeText(response,out,_wl_block56,_wl_block56Bytes);
	_writeText(response,out,_wl_block57,_wl_block57Bytes);
	_writeText(response,out,_wl_block58,_wl_block58Bytes);
	_writeText(response,out,_wl_block59,_wl_block59Bytes);
			// Empty unless the configuration value GB18030_enabled is "on"; in that case a
			// font-family style is printed into the popup markup.
			String styleStr = "";
			if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on"))
			{
				styleStr = "style=\"font-family:\u5b8b\u4f53-18030\"";
			}
		
	_writeText(response,out,_wl_block60,_wl_block60Bytes);
	out.print( styleStr );
	_writeText(response,out,_wl_block61,_wl_block61Bytes);

    //Display the top frame
    AustinTimer timer = new AustinTimer();
    // Pick up the locale from the request parameters
    String paramLocale = req.getParameter("locale");
    // Ignores a missing or empty parameter and the literal text "null"; any other value replaces
    // the context locale for this and later requests in the session.
    if (null != paramLocale && !paramLocale.equals("") && !paramLocale.equals("null"))
    {
        String country = "";
        String language = "";
        String variant = "";
        // Splits on underscores: "fr_CA" gives language fr, country CA and an empty variant; "en"
        // gives only the language; in "a_b_c_d" the fourth token is ignored.
        StringTokenizer tokens = new StringTokenizer(paramLocale, "_");
        if (tokens.hasMoreTokens()) {
            language = tokens.nextToken();
            if (tokens.hasMoreTokens()) {
                country = tokens.nextToken();
                if (tokens.hasMoreTokens()) {
                    variant = tokens.nextToken();
                }
            }
        }  
        Locale locale = new Locale(language, country, variant);
        // Stored before the header is written, so the title, messages and the bidi check at 857
        // use the new locale.
        ctx.getLocaleContext().setLocale(locale);
    }

    // Only bit 0 of the log flag matters: a flag of 3 gives 3 & 1 = 1 and logs the visit, a flag
    // of 2 gives 0 and skips it.
    if ((ctx.getSecurityContext().getLogFlag() & 1) == 1)
    {
        // For an Austin context the company id comes from the context read at 786; otherwise from
        // the security context; the row also stores the user id, this page id and the current
        // time.
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(ctx.getSecurityContext().getUserId(), ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId(), subMenu, new Date()));
    }

    // Page header
    ctx.getLocalContext().setPage(subMenu);
    // Header timer; ended at 954 before the body timer starts.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
    
    if (null != req.getParameter("display_look"))
    {
		// Rebuilt before any header output because the style sheet printed at 869 comes from the
		// look.
		ctx.getGUIContext().buildLook(req.getParameter("display_look"));
    }  // Build look before page header

	_writeText(response,out,_wl_block62,_wl_block62Bytes);
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
	_writeText(response,out,_wl_block63,_wl_block63Bytes);
	} 
	_writeText(response,out,_wl_block64,_wl_block64Bytes);
	out.print( com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu) );
	_writeText(response,out,_wl_block65,_wl_block65Bytes);
	out.print( Const.CHARSET_VALUE );
	_writeText(response,out,_wl_block66,_wl_block66Bytes);
	out.print(UtilBean.getHeadFont()); 
	_writeText(response,out,_wl_block67,_wl_block67Bytes);
	_writeText(response,out,_wl_block68,_wl_block68Bytes);
	_writeText(response,out,_wl_block69,_wl_block69Bytes);
	out.print(ctx.getGUIContext().getLook().getStyleSheet()); 
	_writeText(response,out,_wl_block70,_wl_block70Bytes);
	out.print( UtilBean.getAppFont(ctx)); 
	_writeText(response,out,_wl_block71,_wl_block71Bytes);
	
    // Read from configuration with a default of 30*60 = 1800; the script treats it as seconds
    // because each printed value is multiplied by 1000 to get milliseconds.
    int max_inactive_interval = StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 30*60);
    // warn the user that the session times out; the warning comes a sixth of max_inactive_interval early
    int warning_delta_time = max_inactive_interval/6;
    

	_writeText(response,out,_wl_block72,_wl_block72Bytes);
	// With the default 1800: warning_delta_time is 1800/6 = 300, so this prints (1800-300)*1000 =
	// 1500000 ms. The same value is printed for every threshold and delay below.
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block73,_wl_block73Bytes);
	// Minutes passed into the message use integer division: 300/60 = 5. With an interval of 100
	// the delta is 16 and the message says 0 minutes.
	out.print( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+(warning_delta_time/60)}) );
	_writeText(response,out,_wl_block74,_wl_block74Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block75,_wl_block75Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block76,_wl_block76Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block77,_wl_block77Bytes);
	out.print( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{""+(warning_delta_time/60)}) );
	_writeText(response,out,_wl_block78,_wl_block78Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block79,_wl_block79Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block80,_wl_block80Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block81,_wl_block81Bytes);
	out.print( (max_inactive_interval-warning_delta_time)*1000 );
	_writeText(response,out,_wl_block82,_wl_block82Bytes);
	out.print(UtilBean.getToolbarPos(ctx)); 
	_writeText(response,out,_wl_block83,_wl_block83Bytes);
		
    // Breadcrumb path: tmpBuf starts with the current page's cell, and each parent menu found
    // while walking upward is put in front together with a separator cell.
    StringBuffer pathBuf = new StringBuffer();
    StringBuffer tmpBuf = new StringBuffer();
    TopMenu2 menu = ctx.getMenu(pageId);
    // The separator image for every level comes from the colour scheme of the current page's menu.
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
    pathBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    tmpBuf.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    tmpBuf.append("<b><font color='#111111'>");
    tmpBuf.append(menu.getMainPageName(ctx)).append("</font></b></td>");
    // Prepend one linked cell per parent menu
    while (null != menu.getParentMenu())
    {
        menu = menu.getParentMenu();
        // The top menu, the one without a parent, shows its name; inner menus show their main page
        // name. For a chain A then B then current page C, the output is A, separator, B,
        // separator, C.
        String name = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx);
        // The cells built so far are appended after the new cell, which is how the loop turns an
        // upward walk into root-first order.
        StringBuffer prevBuf = tmpBuf;
        tmpBuf = new StringBuffer();
        tmpBuf.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
        tmpBuf.append(ctx.getPageURL(menu.getMainPageId()));
        tmpBuf.append("'><b><font color='#111111'>");
        tmpBuf.append(name);
        tmpBuf.append("</font></b></a></td>");
        tmpBuf.append(new StringBuffer().append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>").toString());
        tmpBuf.append(prevBuf);
    }
    pathBuf.append(tmpBuf);
    pathBuf.append("</tr></table>");


	_writeText(response,out,_wl_block84,_wl_block84Bytes);
	// The bookmark link is offered only when the page can be added or bookmarked; tmpBuf is reused
	// for the link markup.
	if ( ctx.getPageAddFlag(pageId) || ctx.getPageBookmarkableFlag(pageId) ) {
      tmpBuf = new StringBuffer()
          .append("<a class=popupMenu target=rightframe href=\"")
          .append(ctx.getPageURL(pageId))
          .append("\">")
          .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
          .append(ctx.getPageTitle(pageId))
          .append("</td></a>");

	_writeText(response,out,_wl_block85,_wl_block85Bytes);
	out.print( ctx.getPageId(pageId) );
	_writeText(response,out,_wl_block86,_wl_block86Bytes);
	out.print( pageId );
	_writeText(response,out,_wl_block87,_wl_block87Bytes);
	// Escaped for JS because the markup goes inside a single-quoted string argument of addLink.
	out.print( StringUtils.escapeForJS(tmpBuf.toString()) );
	_writeText(response,out,_wl_block88,_wl_block88Bytes);
	} 
	_writeText(response,out,_wl_block89,_wl_block89Bytes);
	out.print(pathBuf.toString());
	_writeText(response,out,_wl_block90,_wl_block90Bytes);
	
        // Hidden fields carry both the numeric page id and its string form.
        out.println("<input type=hidden name=pageId value='" + pageId +"'>");
        out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(pageId)+"'>");
        // Closes the header timer and opens the body timer; the body timer is ended before the
        // footer is written.
        ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(pageId));
        ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(pageId));    
        
    // When the access checks failed, a warning replaces the whole console body.
    if( !ctx.isValid() )
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(pageId, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        // Reset so the shared session context is not left marked invalid for the next page.
        ctx.setValid(true);
    }
    else
    {
	_writeText(response,out,_wl_block91,_wl_block91Bytes);
	out.print( StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
	_writeText(response,out,_wl_block92,_wl_block92Bytes);
	out.print( StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
	_writeText(response,out,_wl_block93,_wl_block93Bytes);
	out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
	_writeText(response,out,_wl_block94,_wl_block94Bytes);
	// Client length checks are ignored only when the default locale is exactly "ja_JP".
	out.print(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
	_writeText(response,out,_wl_block95,_wl_block95Bytes);
	_writeText(response,out,_wl_block96,_wl_block96Bytes);
	
                    // The console writes its markup straight to out; startTableForm, display and
                    // endTableForm must run in this order so its table and form tags nest.
                    com.ibm.ccd.console.interfaces.IConsole console = new com.ibm.ccd.console.security.ACGConsole(ctx, req, out, pageId);

                    console.startTableForm();
                    console.display();
                    console.endTableForm();

        com.ibm.ccd.common.selectBeans.BackLink curBackLink = null;

        // Builds the back-link trail from the request; addNewLink adds this page, with the
        // console's parameters, and returns the link that the forms at 1013 and 1017 carry.
        curBackLink = new com.ibm.ccd.common.selectBeans.BackLink(req); 
        
        com.ibm.ccd.common.selectBeans.BackLink backLink = curBackLink.addNewLink(Tools.getURL(ctx,
                                                                                          pageId),
                                                                                  ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_ACCESS_CONTROL_GROUP_CONSOLE).toString(),
                                                                                  console.getBackLinkParameters());

        com.ibm.ccd.common.util.ButtonList buttons = new com.ibm.ccd.common.util.ButtonList();

        // The back button comes first and uses the trail as it arrived with the request.
        buttons.addButton(ctx, curBackLink);
        
			// New Button 
			  if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Security__modify_roles_access))
			{
        buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG), ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_CREATE_NEW_ACCESS_CONTROL_GROUP).toString(), "onclick='submitObgForm(\"new_obg\", \"-1\"); return false'", true, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));
			} 
        
                    // --- Edit System-Wide Access --- 
            buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ACG_INFO_EDIT_SYSTEM_WIDE_ACCESS).toString(), 
                                                             "onclick='" + new EditSystemWideAccessWA(ctx).getJsSubmit() + "'",
                                                             true, 
                                                             null));
      
	_writeText(response,out,_wl_block97,_wl_block97Bytes);
	// The scroller is printed before the button bar, both built from the same ButtonList.
	out.println(ctx.getGUIContext().getLook().getScroller(pageId, buttons));
            out.println(buttons.display());
            
	_writeText(response,out,_wl_block98,_wl_block98Bytes);
	// Prints the form and script that EditSystemWideAccessWA supplies for the given back link.
	out.print(EditSystemWideAccessWA.getFormAndJS(ctx, backLink));
	_writeText(response,out,_wl_block99,_wl_block99Bytes);
	out.print(Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP));
	_writeText(response,out,_wl_block100,_wl_block100Bytes);
	// Puts the back link's hidden fields into obg_form so the edit page receives the trail that
	// leads back to this console.
	out.print(backLink.getIntoForm());
	_writeText(response,out,_wl_block101,_wl_block101Bytes);
	// The console prints its own reload form after obg_form is closed.
	console.displayReloadForm();
	_writeText(response,out,_wl_block102,_wl_block102Bytes);
	_writeText(response,out,_wl_block103,_wl_block103Bytes);
	_writeText(response,out,_wl_block104,_wl_block104Bytes);
	_writeText(response,out,_wl_block105,_wl_block105Bytes);
	_writeText(response,out,_wl_block106,_wl_block106Bytes);
	
    }

    //Display the bottom frame
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(pageId));
        
	// Server time is written into the client timing script that block 107 opened.
	_writeText(response,out,_wl_block107,_wl_block107Bytes);
	try
	{
		// Any failure while stopping the timer or recording the time is printed and swallowed, so
		// the footer and closing tags are still written.
		timer.stop();
		out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
		// Records the server time for this page id in the performance statistics.
		AustinPerformance.update(pageId, timer.getDiff());
	}
	catch (Throwable e)
	{
		e.printStackTrace();
	}
	_writeText(response,out,_wl_block108,_wl_block108Bytes);
	// The look's bottom row comes before the closing body and html tags in block 109.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(pageId));
	_writeText(response,out,_wl_block109,_wl_block109Bytes);
	_writeText(response,out,_wl_block110,_wl_block110Bytes);
	_writeText(response,out,_wl_block111,_wl_block111Bytes);
	_writeText(response,out,_wl_block112,_wl_block112Bytes);
	_writeText(response,out,_wl_block113,_wl_block113Bytes);
	_writeText(response,out,_wl_block114,_wl_block114Bytes);
	_writeText(response,out,_wl_block115,_wl_block115Bytes);
	_writeText(response,out,_wl_block116,_wl_block116Bytes);
	_writeText(response,out,_wl_block117,_wl_block117Bytes);
	_writeText(response,out,_wl_block118,_wl_block118Bytes);
	_writeText(response,out,_wl_block119,_wl_block119Bytes);
	_writeText(response,out,_wl_block120,_wl_block120Bytes);
	_writeText(response,out,_wl_block121,_wl_block121Bytes);
	_writeText(response,out,_wl_block122,_wl_block122Bytes);
	
    } 
    catch (Throwable e)
    {
        // last ditch error handling...
        String errorHandlingString = new StringBuffer().append("<script language=\"JavaScript\">\n").append(
                "top.document.location.href = \"").append(
                Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR)).append(
                "?locale=").append(com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext()
                .getUserSettingValue(
                com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db,
                "DEFAULT_INSTANCE"), "")).append(
                "\"\n").append("</script>\n").toString();
                
        // By default the error output is a script sending the top window to the static error page
        // with the user's locale setting. The stack trace replaces it only when exception_visible
        // is "true" and the context is Austin; any failure while doing that is ignored.
        try 
        {
            // Exceptions other than AustinException are also logged with their stack trace.
            if( !(e instanceof AustinException) )
            {
                Logger.getLogger("jsp.footer").error("Not an AustinException", e);
            }
            String showException = com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "");              
            if( "true".equals(showException) 
                && ctx.isAustin() )
            {
                // show the stack trace instead of redirecting to the error page
                CharArrayWriter cs = new CharArrayWriter(1000);
                PrintWriter ps = new PrintWriter(cs);
                // The stack trace is printed into a character buffer so it can be shown on the
                // page through UtilBean.showError.
                e.printStackTrace(ps);
                errorHandlingString = UtilBean.showError(ctx, cs.toString());
                ps.close();
            }
        }
        catch( Throwable anotherException )
        {
            // Prevent exception thrown during error handling
        }
		finally
		{
			// Runs after any outcome of the try, so either the redirect script or the stack trace
			// is written.
			out.println(errorHandlingString);
		}

    }
    finally
    {   
        // Ends the page timer, dumps the performance log and commits; a failure anywhere here
        // rolls back, and cleanUp runs in every case.
        try
        {
            ctx.getDBContext().cleanUp();
            ctx.getPerfLog().end("Page::" + ctx.getPageURL(pageId));
            ctx.getDBContext().useTransaction();
            // The int returned by dump identifies the stored profile and becomes the profile_id
            // query value, for example profile_id=42.
            int profileHandle = ctx.getPerfLog().dump();
            try{
			Object usePerfPopup = ctx.getSessionContext().getFromSession("PERF_POPUP");
			// The profile button is shown only when the session holds a PERF_POPUP value.
			if ( usePerfPopup != null && showPerfPopup == true )
			{
				String profileURL = Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileHandle;
				String buttonString = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + profileURL + "'); return false;\"", false, null);
				out.println(UtilBean.showResult(ctx, "Profile info for " + profileHandle + " ready at " + buttonString));
			}
            }
            catch(Throwable e){ 
            	// Popup failures are only logged, so they don't roll back the commit at 1121.
            	Logger.getLogger("jsp.footer").error("Could not display popup", e);
            }

            // Commits only after the popup step, which has its own catch.
            ctx.getDBContext().commit();

        }
        catch (Throwable e)
        {
            // Runs when cleanUp, the performance calls or the commit throw.
            ctx.getDBContext().rollback();
            e.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback",e);
        } 
        finally 
        {
                // Runs after both a commit and a rollback.
                ctx.getDBContext().cleanUp();
        }

        // Pairs with registerJSP at 761; it is skipped if cleanUp at 1132 throws.
        FuzaoThread.unregisterThread();
    }

	//Forward if requested
	if(   ctx != null
		&& ctx.getGUIContext() != null
		&& ctx.getGUIContext().isJSPForwardSet() )
	{
		String forward_url = null;
		StringBuffer sb = new StringBuffer("");
		// Forward parameters become a query string in the map's iteration order, without URL
		// encoding; {a=1, b=2} can give "?a=1&b=2". A null or empty map adds nothing.
		HashMap forward_params = ctx.getGUIContext().getJSPForwardParams();
		if (forward_params != null && forward_params.size()>0)
		{
			int i =0;
			for( Iterator iter = forward_params.entrySet().iterator(); iter.hasNext(); )
			{
				// Keys and values are cast to String, so any other type throws ClassCastException,
				// which the outer catch handles.
				Map.Entry e = (Map.Entry)iter.next();
				String key = (String)e.getKey();
				String val = (String)e.getValue();
				if(i == 0)
					sb.append("?" + key + "=" + val + "");
				else
					sb.append("&" + key + "=" + val + "");
				i++;
			}
		}
		// Re-read the parameters' UTF-8 bytes as ISO8859-1 characters
		byte[] bStr = sb.toString().getBytes("UTF-8");
		// Each UTF-8 byte becomes one character: "é" is encoded as the bytes C3 A9, which turn
		// into the two characters U+00C3 and U+00A9.
		String forward_params_str = new String(bStr, "ISO8859-1");				
		forward_url = ctx.getGUIContext().getJSPForwardURL() + forward_params_str;
		// Cleared so that a later request sharing this context does not forward again.
		ctx.getGUIContext().setJSPForwardURL(null);
		
		// Buffered page text is discarded before the forward; clear fails if part of the page has
		// already been flushed, and that error goes to the outer catch.
		out.clear();
		pageContext.forward(forward_url);
		return;
	}

	// Final line breaks, written only when no forward took place.
	_writeText(response,out,_wl_block123,_wl_block123Bytes);
	_writeText(response,out,_wl_block124,_wl_block124Bytes);
	_writeText(response,out,_wl_block125,_wl_block125Bytes);
	
	}catch(Throwable t){
		// Pops body writers pushed during the page until out is the original writer again, then
		// lets the page context handle the Throwable.
		while(out != null &&  out != _originalOut)
			out = pageContext.popBody();
		((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
	}
	
  }

}
