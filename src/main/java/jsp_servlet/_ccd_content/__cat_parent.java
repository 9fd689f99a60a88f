/*
 * Serves a catalog menu page as HTML, judged by the paragraphs it emits for catalog sub-pages the
 * user may view. Each request first gets or creates a session-scoped context object. An invalid
 * login is forwarded to the login page. Otherwise the code checks page access, applies the locale
 * and activity logging, then writes a header with breadcrumb, bookmark and session-timeout
 * scripts, the access-filtered body and a timing footer. Static markup lives in paired string and
 * byte constants written through _writeText. A finally block always cleans up and commits the
 * context's database work before an optional forward to a URL held in the GUI context.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public final class __cat_parent extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	/**
	 * Page id used for every lookup in this page: URL, page id string, menu, access action name,
	 * activity log and timing. It is static and not final, so every request and thread reads the
	 * same value.
	 */
	static int subMenu=ResourceList.PAGE_OBJ_CATALOG_PARENT ;
	/**
	 * Cleared by _getBytes if the byte encoding is not supported. Once false, _writeText always
	 * falls back to printing the string, so a null byte array is never written.
	 */
	private static boolean _encodedBytesOk = true;
	/**
	 * Charset used to pre-encode every block constant once at class load. It matches one of the
	 * names _hasEncodingChanged treats as unchanged.
	 */
	private final static String _originalEncoding = "ISO8859_1";
	/**
	 * First static chunk written to every response, an HTML comment placed ahead of all page
	 * markup.
	 */
	private final static java.lang.String  _wl_block0 ="<!---- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00A9 Copyright IBM Corp. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n\n";
	/**
	 * Each block string has a byte twin encoded here with _originalEncoding. This saves
	 * re-encoding on every request when the response charset allows the byte path.
	 */
	private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );



	/**
	 * The many one- or two-newline blocks are whitespace kept between page directives and code
	 * sections. They are written unconditionally and only affect output layout.
	 */
	private final static java.lang.String  _wl_block1 ="\n";
	private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


	private final static java.lang.String  _wl_block2 ="\n";
	private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );



	private final static java.lang.String  _wl_block3 ="\n";
	private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


	private final static java.lang.String  _wl_block4 ="\n";
	private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


	private final static java.lang.String  _wl_block5 ="\n";
	private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


	private final static java.lang.String  _wl_block6 ="\n";
	private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


	private final static java.lang.String  _wl_block7 ="\n";
	private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


	private final static java.lang.String  _wl_block8 ="\n";
	private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


	private final static java.lang.String  _wl_block9 ="\n";
	private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


	private final static java.lang.String  _wl_block10 ="\n";
	private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


	private final static java.lang.String  _wl_block11 ="\n\n";
	private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


	private final static java.lang.String  _wl_block12 ="\n\n";
	private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


	private final static java.lang.String  _wl_block13 ="\n\n\n";
	private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


	/**
	 * Opens the first html tag without closing it, so block15 can add a right-to-left dir
	 * attribute before block16 closes the tag.
	 */
	private final static java.lang.String  _wl_block14 ="\n<html ";
	private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


	/**
	 * Written only when the context locale is a bidi region, as tested just before it is emitted.
	 */
	private final static java.lang.String  _wl_block15 =" dir=\"RTL\" ";
	private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


	private final static java.lang.String  _wl_block16 =">\n";
	private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


	private final static java.lang.String  _wl_block17 ="\n";
	private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


	private final static java.lang.String  _wl_block18 ="\n";
	private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


	private final static java.lang.String  _wl_block19 ="\n\n";
	private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


	private final static java.lang.String  _wl_block20 ="\n";
	private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


	private final static java.lang.String  _wl_block21 ="\n";
	private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


	/**
	 * A second HTML comment notice, written after the access checks succeed and before the page
	 * scripts.
	 */
	private final static java.lang.String  _wl_block22 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


	private final static java.lang.String  _wl_block23 ="\n";
	private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


	private final static java.lang.String  _wl_block24 ="\n";
	private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


	private final static java.lang.String  _wl_block25 ="\n";
	private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


	private final static java.lang.String  _wl_block26 ="\n";
	private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


	private final static java.lang.String  _wl_block27 ="\n";
	private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


	private final static java.lang.String  _wl_block28 ="\n";
	private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


	private final static java.lang.String  _wl_block29 ="\n";
	private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


	private final static java.lang.String  _wl_block30 ="\n";
	private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


	private final static java.lang.String  _wl_block31 ="\n";
	private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


	private final static java.lang.String  _wl_block32 ="\n";
	private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


	private final static java.lang.String  _wl_block33 ="\n";
	private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );


	private final static java.lang.String  _wl_block34 ="\n";
	private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );


	private final static java.lang.String  _wl_block35 ="\n";
	private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );


	private final static java.lang.String  _wl_block36 ="\n";
	private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );


	/**
	 * Pulls in the shared tools script include before the popup helper defined in block40 and
	 * block41.
	 */
	private final static java.lang.String  _wl_block37 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );


	private final static java.lang.String  _wl_block38 ="\n";
	private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );


	private final static java.lang.String  _wl_block39 ="\n";
	private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


	/**
	 * Starts the client popup helper. The gb18030Style text is printed between this block and
	 * block41, so it lands inside the td tag being built in JavaScript.
	 */
	private final static java.lang.String  _wl_block40 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );


	/**
	 * Finishes show(obj). The popup is first shown at zero size to read scrollWidth, then hidden
	 * and shown again at the event offset with that width. A selectedIndex of -1 adds no text. It
	 * also records initialTime for the footer's client timing.
	 */
	private final static java.lang.String  _wl_block41 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n"
+"    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = "
+"oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPop"
+"up.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);"
+"\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );


	/**
	 * Opens the second html tag for the header section; block43 is the optional right-to-left
	 * attribute and block44 closes it and opens the title.
	 */
	private final static java.lang.String  _wl_block42 ="\n\n<html ";
	private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );


	private final static java.lang.String  _wl_block43 =" dir=\"RTL\" ";
	private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );


	/**
	 * The page title from Tools.displayTitle is printed right after this block, inside the title
	 * element.
	 */
	private final static java.lang.String  _wl_block44 =">\n<head>\n<title>";
	private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );


	/**
	 * Ends with an open meta charset value; Const.CHARSET_VALUE is printed next and block46 closes
	 * the attribute.
	 */
	private final static java.lang.String  _wl_block45 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );


	private final static java.lang.String  _wl_block46 ="\">\n\n";
	private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );


	private final static java.lang.String  _wl_block47 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );


	/**
	 * Loads the menu scripts and skins and sets menu show and close delays to 250 ms on the Menu
	 * prototype.
	 */
	private final static java.lang.String  _wl_block48 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
+"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\""
+";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );


	private final static java.lang.String  _wl_block49 ="\n\n";
	private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );


	private final static java.lang.String  _wl_block50 ="\n\n";
	private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );


	private final static java.lang.String  _wl_block51 ="\n\n";
	private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );


	/**
	 * Start of the session-timeout warning script. Each gap between blocks 52 and 62 is filled
	 * either with the warning delay in milliseconds or with the localized timeout message. The
	 * numeric gaps must be printed in exactly this order.
	 */
	private final static java.lang.String  _wl_block52 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );


	/**
	 * Opens the confirm() message string literal; the localized timeout message is printed inside
	 * it.
	 */
	private final static java.lang.String  _wl_block53 =")\n        {\n            if (window.confirm(\"";
	private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );


	/**
	 * After a confirmed warning, submits the hidden reset form and schedules the next check after
	 * the printed delay.
	 */
	private final static java.lang.String  _wl_block54 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );


	/**
	 * When too little time has passed, reschedules the check; the printed delay is followed by
	 * block56's subtraction.
	 */
	private final static java.lang.String  _wl_block55 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );


	/**
	 * The leading minus makes the reschedule delay (delay - timeSinceLastPost). For example
	 * 1500000 - 400000 gives 1100000 ms, so the next check lands when the full delay has elapsed
	 * since the last post.
	 */
	private final static java.lang.String  _wl_block56 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );


	/**
	 * Non-IE4 path: opens a small centered popup, writes a form that targets /blank.jsp plus a
	 * confirm prompt, and inserts the same localized message.
	 */
	private final static java.lang.String  _wl_block57 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',wi"
+"dth=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form n"
+"ame=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );


	/**
	 * A confirm in the popup submits its form and asks the opener to schedule the next check after
	 * the printed delay.
	 */
	private final static java.lang.String  _wl_block58 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('     "
+"   opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );


	/**
	 * Closes the written popup document; otherwise reschedules like block56.
	 */
	private final static java.lang.String  _wl_block59 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.cl"
+"ose();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );


	/**
	 * On IE4, writes a hidden iframe and a GET form targeting it, so the keep-alive submit does
	 * not reload the visible page, then schedules the first check.
	 */
	private final static java.lang.String  _wl_block60 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        documen"
+"t.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );


	/**
	 * Other browsers start the popup-based check with the same delay.
	 */
	private final static java.lang.String  _wl_block61 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );


	/**
	 * Closes the timeout script and loads the cool-button script; the toolbar position from
	 * UtilBean is printed after it.
	 */
	private final static java.lang.String  _wl_block62 =");\n    }\n"
+"</script>\n\n"
+"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


	/**
	 * Closes the head and opens the body, whose onload calls doInitialStuff.
	 */
	private final static java.lang.String  _wl_block63 ="\n\n"
+"<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n"
+"<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n"
+"</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );


	/**
	 * Opens the content div and declares the bookmark variables, which stay empty unless block65
	 * to block68 are written.
	 */
	private final static java.lang.String  _wl_block64 ="\n\n"
+"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = "
+"'';\n";
	private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );


	/**
	 * Sets the bookmark submenu id to the page id string printed right after this block.
	 */
	private final static java.lang.String  _wl_block65 ="\n   page_bookmark_mylinks_submenu_id = '";
	private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );


	/**
	 * Walks three nested frames and, when the left frame exposes LastVisitedModule.instance, calls
	 * addLink with the numeric page id and the escaped link HTML printed between the next blocks.
	 */
	private final static java.lang.String  _wl_block66 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = co"
+"ntentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );


	private final static java.lang.String  _wl_block67 ="', '";
	private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );


	private final static java.lang.String  _wl_block68 ="');\n           }\n        }\n    }\n";
	private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );


	/**
	 * Writes the breadcrumb HTML printed after this block into the parent window's
	 * path_of_active_page element, if that element exists.
	 */
	private final static java.lang.String  _wl_block69 ="\n\n"
+"if (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );


	private final static java.lang.String  _wl_block70 ="\";\n    }\n"
+"}\n\n</script>\n\n";
	private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );


	/**
	 * Defines SMARTRENDERER with two localized messages; both are passed through escapeForJS
	 * before being printed into double-quoted JavaScript strings.
	 */
	private final static java.lang.String  _wl_block71 ="\n\n"
+"<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );


	private final static java.lang.String  _wl_block72 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );


	/**
	 * isBidiUser is set from the same bidi-region test that chose the dir attribute.
	 */
	private final static java.lang.String  _wl_block73 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n"
+"//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );


	/**
	 * ignoreLengthCheck is printed as true only when the default locale is ja_JP.
	 */
	private final static java.lang.String  _wl_block74 =";\n\n"
+"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"
+"//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


	private final static java.lang.String  _wl_block75 =";\n\n"
+"</script>\n";
	private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );


	private final static java.lang.String  _wl_block76 ="\n";
	private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );


	private final static java.lang.String  _wl_block77 ="\n";
	private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );


	private final static java.lang.String  _wl_block78 ="\n";
	private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );


	private final static java.lang.String  _wl_block79 ="\n";
	private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );


	private final static java.lang.String  _wl_block80 ="\n";
	private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );


	private final static java.lang.String  _wl_block81 ="\n";
	private final static byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );


	private final static java.lang.String  _wl_block82 ="\n";
	private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );


	private final static java.lang.String  _wl_block83 ="\n";
	private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );


	private final static java.lang.String  _wl_block84 ="\n";
	private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );


	private final static java.lang.String  _wl_block85 ="\n";
	private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );


	private final static java.lang.String  _wl_block86 ="\n";
	private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );


	private final static java.lang.String  _wl_block87 ="\n";
	private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );


	private final static java.lang.String  _wl_block88 ="\n";
	private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );


	private final static java.lang.String  _wl_block89 ="\n";
	private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );


	private final static java.lang.String  _wl_block90 ="\n";
	private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );


	private final static java.lang.String  _wl_block91 ="\n";
	private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );


	private final static java.lang.String  _wl_block92 ="\n";
	private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );


	private final static java.lang.String  _wl_block93 ="\n";
	private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );


	private final static java.lang.String  _wl_block94 ="\n";
	private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );


	private final static java.lang.String  _wl_block95 ="\n";
	private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );


	private final static java.lang.String  _wl_block96 ="\n";
	private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );


	private final static java.lang.String  _wl_block97 ="\n";
	private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );


	private final static java.lang.String  _wl_block98 ="\n";
	private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );


	private final static java.lang.String  _wl_block99 ="\n";
	private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );


	private final static java.lang.String  _wl_block100 ="\n";
	private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );


	private final static java.lang.String  _wl_block101 ="\n";
	private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );


	private final static java.lang.String  _wl_block102 ="\n";
	private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );


	private final static java.lang.String  _wl_block103 ="\n";
	private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );


	private final static java.lang.String  _wl_block104 ="\n";
	private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );


	private final static java.lang.String  _wl_block105 ="\n";
	private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );


	private final static java.lang.String  _wl_block106 ="\n";
	private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );


	private final static java.lang.String  _wl_block107 ="\n";
	private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );


	private final static java.lang.String  _wl_block108 ="\n";
	private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );


	private final static java.lang.String  _wl_block109 ="\n";
	private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );


	private final static java.lang.String  _wl_block110 ="\n";
	private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );


	private final static java.lang.String  _wl_block111 ="\n";
	private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );


	private final static java.lang.String  _wl_block112 ="\n";
	private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );


	private final static java.lang.String  _wl_block113 ="\n";
	private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );


	private final static java.lang.String  _wl_block114 ="\n";
	private final static byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );


	private final static java.lang.String  _wl_block115 ="\n";
	private final static byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );


	private final static java.lang.String  _wl_block116 ="\n";
	private final static byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );


	private final static java.lang.String  _wl_block117 ="\n";
	private final static byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );


	private final static java.lang.String  _wl_block118 ="\n";
	private final static byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );


	private final static java.lang.String  _wl_block119 ="\n";
	private final static byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );


	private final static java.lang.String  _wl_block120 ="\n";
	private final static byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );


	private final static java.lang.String  _wl_block121 ="\n";
	private final static byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );


	private final static java.lang.String  _wl_block122 ="\n";
	private final static byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );


	private final static java.lang.String  _wl_block123 ="\n";
	private final static byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );


	private final static java.lang.String  _wl_block124 ="\n";
	private final static byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );


	private final static java.lang.String  _wl_block125 ="\n";
	private final static byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );


	private final static java.lang.String  _wl_block126 ="\n";
	private final static byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );


	private final static java.lang.String  _wl_block127 ="\n";
	private final static byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );


	private final static java.lang.String  _wl_block128 ="\n";
	private final static byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );


	private final static java.lang.String  _wl_block129 ="\n";
	private final static byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );


	private final static java.lang.String  _wl_block130 ="\n";
	private final static byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );


	private final static java.lang.String  _wl_block131 ="\n";
	private final static byte[]  _wl_block131Bytes = _getBytes( _wl_block131 );


	private final static java.lang.String  _wl_block132 ="\n";
	private final static byte[]  _wl_block132Bytes = _getBytes( _wl_block132 );


	private final static java.lang.String  _wl_block133 ="\n";
	private final static byte[]  _wl_block133Bytes = _getBytes( _wl_block133 );


	private final static java.lang.String  _wl_block134 ="\n";
	private final static byte[]  _wl_block134Bytes = _getBytes( _wl_block134 );


	private final static java.lang.String  _wl_block135 ="\n";
	private final static byte[]  _wl_block135Bytes = _getBytes( _wl_block135 );


	private final static java.lang.String  _wl_block136 ="\n";
	private final static byte[]  _wl_block136Bytes = _getBytes( _wl_block136 );


	private final static java.lang.String  _wl_block137 ="\n";
	private final static byte[]  _wl_block137Bytes = _getBytes( _wl_block137 );


	private final static java.lang.String  _wl_block138 ="\n";
	private final static byte[]  _wl_block138Bytes = _getBytes( _wl_block138 );


	private final static java.lang.String  _wl_block139 ="\n";
	private final static byte[]  _wl_block139Bytes = _getBytes( _wl_block139 );


	private final static java.lang.String  _wl_block140 ="\n";
	private final static byte[]  _wl_block140Bytes = _getBytes( _wl_block140 );


	private final static java.lang.String  _wl_block141 ="\n";
	private final static byte[]  _wl_block141Bytes = _getBytes( _wl_block141 );


	private final static java.lang.String  _wl_block142 ="\n";
	private final static byte[]  _wl_block142Bytes = _getBytes( _wl_block142 );


	/**
	 * Marks the start of the footer section in the HTML output.
	 */
	private final static java.lang.String  _wl_block143 ="\n\n\n<!-- start footer -->\n\n";
	private final static byte[]  _wl_block143Bytes = _getBytes( _wl_block143 );


	/**
	 * Starts the footer timing script: client time is now minus initialTime. The server time line
	 * is printed right after this block.
	 */
	private final static java.lang.String  _wl_block144 ="\n\n"
+"<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private final static byte[]  _wl_block144Bytes = _getBytes( _wl_block144 );


	private final static java.lang.String  _wl_block145 ="\n// alert(sPerformance);\n"
+"</script>\n\n";
	private final static byte[]  _wl_block145Bytes = _getBytes( _wl_block145 );


	/**
	 * Closes body and html. Blocks written after this are only whitespace.
	 */
	private final static java.lang.String  _wl_block146 ="\n\n"
+"</body>\n"
+"</html>\n";
	private final static byte[]  _wl_block146Bytes = _getBytes( _wl_block146 );


	private final static java.lang.String  _wl_block147 ="\n";
	private final static byte[]  _wl_block147Bytes = _getBytes( _wl_block147 );


	private final static java.lang.String  _wl_block148 ="\n";
	private final static byte[]  _wl_block148Bytes = _getBytes( _wl_block148 );


	private final static java.lang.String  _wl_block149 ="\n";
	private final static byte[]  _wl_block149Bytes = _getBytes( _wl_block149 );


	private final static java.lang.String  _wl_block150 ="\n";
	private final static byte[]  _wl_block150Bytes = _getBytes( _wl_block150 );


	private final static java.lang.String  _wl_block151 ="\n";
	private final static byte[]  _wl_block151Bytes = _getBytes( _wl_block151 );


	private final static java.lang.String  _wl_block152 ="\n";
	private final static byte[]  _wl_block152Bytes = _getBytes( _wl_block152 );


	private final static java.lang.String  _wl_block153 ="\n";
	private final static byte[]  _wl_block153Bytes = _getBytes( _wl_block153 );


	private final static java.lang.String  _wl_block154 ="\n";
	private final static byte[]  _wl_block154Bytes = _getBytes( _wl_block154 );


	private final static java.lang.String  _wl_block155 ="\n";
	private final static byte[]  _wl_block155Bytes = _getBytes( _wl_block155 );


	private final static java.lang.String  _wl_block156 ="\n";
	private final static byte[]  _wl_block156Bytes = _getBytes( _wl_block156 );


	private final static java.lang.String  _wl_block157 ="\n";
	private final static byte[]  _wl_block157Bytes = _getBytes( _wl_block157 );


	private final static java.lang.String  _wl_block158 ="\n\n";
	private final static byte[]  _wl_block158Bytes = _getBytes( _wl_block158 );


	private final static java.lang.String  _wl_block159 ="\n";
	private final static byte[]  _wl_block159Bytes = _getBytes( _wl_block159 );


	private final static java.lang.String  _wl_block160 ="\n";
	private final static byte[]  _wl_block160Bytes = _getBytes( _wl_block160 );


	private final static java.lang.String  _wl_block161 ="\n";
	private final static byte[]  _wl_block161Bytes = _getBytes( _wl_block161 );


	private final static java.lang.String  _wl_block162 ="\n";
	private final static byte[]  _wl_block162Bytes = _getBytes( _wl_block162 );

	/**
	 * Reports stale when the container's StaleChecker flags the page resource or any of its five
	 * included fragments against the recorded times. The first resource found stale returns true
	 * at once. The container uses the answer to decide whether to reload the page class.
	 */
	public boolean _isStale() {
		// Assumes the servlet context also implements StaleChecker; on another container this cast
		// would throw ClassCastException.
		weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		Object o = null;
		long lookupTime = 0l;
		if (sc.isResourceStale("/ccd_content/cat_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}
	/**
	 * Static form of _isStale that takes the checker directly. It checks the same six resources
	 * with the same arguments, so both lists must be kept identical.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
		Object o = null;
		long lookupTime = 0l;
		if (sc.isResourceStale("/ccd_content/cat_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Writes one static block. It uses the pre-encoded bytes through the ByteWriter when those
	 * bytes exist and the response charset is one _hasEncodingChanged accepts; otherwise it prints
	 * the string and lets the writer encode it. Example: with a UTF-8 response every block goes
	 * through out.print.
	 */
	private static void _writeText(javax.servlet.ServletResponse resp,
		javax.servlet.jsp.JspWriter out, String text, byte[] b)
		throws java.io.IOException {
		// The cast to ByteWriter happens only on this branch, which needs the page writer to be
		// the container's byte-capable writer.
		if (_encodedBytesOk && !_hasEncodingChanged(resp)) {
			((weblogic.servlet.jsp.ByteWriter) out).write(b, text);
		} else {
			out.print(text);
		}
	}
	/**
	 * Returns false only for the listed ISO-8859-1, Cp1252 and ASCII names. Any other value,
	 * including null or "UTF-8", counts as changed and forces character output.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse resp) {
		String enc = resp.getCharacterEncoding();
		if( "ISO-8859-1".equals(enc) || "Cp1252".equals(enc) || "ISO8859_1".equals(enc) || "ASCII".equals(enc) ) {
			return false;
		} else if ("ISO8859_1".equals(enc)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Runs during static field initialization. On an unsupported charset it clears _encodedBytesOk
	 * and returns null, so the byte path is never taken.
	 */
	private static byte[] _getBytes(String str) {
		try {
			return str.getBytes(_originalEncoding);
		} catch (java.io.UnsupportedEncodingException e) {
			_encodedBytesOk = false;
			return null;
		}
	}


	/**
	 * Handles one request: ensure the context, authenticate or forward to login, check access,
	 * emit the header, body and footer, then clean up in finally. It may forward to a pending GUI
	 * URL at the end. Any throwable that escapes is handed to the page context's exception
	 * handling.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException {
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		Object page = this;
		javax.servlet.jsp.JspFactory __jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
		// Creates the page context with a session, an 8192-character buffer and autoflush. The
		// out.clear() calls before each forward discard this buffer and, per the JSP contract,
		// throw if it has already been flushed.
		javax.servlet.jsp.PageContext pageContext = __jspFactory.getPageContext(this, request, response, null, true, 8192, true);
		javax.servlet.jsp.JspWriter out = pageContext.getOut();
		javax.servlet.jsp.JspWriter _originalOut = out;
		// getSession(true) creates a session if none exists, so the getAttribute call below never
		// runs on a null session.
		javax.servlet.http.HttpSession session = request.getSession(true);

		try {
			_writeText(response, out, _wl_block0, _wl_block0Bytes);
			_writeText(response, out, _wl_block1, _wl_block1Bytes);
			_writeText(response, out, _wl_block2, _wl_block2Bytes);
			_writeText(response, out, _wl_block3, _wl_block3Bytes);
			_writeText(response, out, _wl_block4, _wl_block4Bytes);
			_writeText(response, out, _wl_block5, _wl_block5Bytes);
			_writeText(response, out, _wl_block6, _wl_block6Bytes);
			_writeText(response, out, _wl_block7, _wl_block7Bytes);
			_writeText(response, out, _wl_block8, _wl_block8Bytes);
			_writeText(response, out, _wl_block9, _wl_block9Bytes);
			_writeText(response, out, _wl_block10, _wl_block10Bytes);
			_writeText(response, out, _wl_block11, _wl_block11Bytes);
			// Sets the HTML response headers after some blocks are written; this works while those
			// blocks are still in the unflushed buffer.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
			_writeText(response, out, _wl_block12, _wl_block12Bytes);
			_writeText(response, out, _wl_block13, _wl_block13Bytes);

    // Reads the session's shared context. Concurrent requests in one session all end up using the
    // same instance.
    AustinContext ctx = null;
    ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null) 
    {
        // Double-checked creation under the session lock: a second request that waits here
        // re-reads the attribute and reuses the context made by the first instead of replacing it.
        synchronized(session)
        {
            ctx = (AustinContext) session.getAttribute("ctx");
            if (ctx == null) 
            {
                ctx = new AustinContext();
                session.setAttribute("ctx", ctx);
            }  
        }
    }

			_writeText(response, out, _wl_block14, _wl_block14Bytes);

// Bidi-region locales get a right-to-left html tag.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
{

			_writeText(response, out, _wl_block15, _wl_block15Bytes);

}

			_writeText(response, out, _wl_block16, _wl_block16Bytes);

// All later parameter reads go through this wrapper rather than the raw request.
FuzaoRequest request2 = new FuzaoRequest(request);
// Never reassigned, so in the footer the PERF_POPUP session flag alone decides whether the profile
// link is shown.
boolean isSecured =true;
String userLogin=StringUtils.checkString(request2.getParameter("trigo_login"), null);

// A login parameter in the request makes the context initialize itself from the request before its
// security state is tested.
if (null!= userLogin)
{
    ctx.initializeContextFromRequest(request2);
}

// An invalid security context sends the user to the login page instead of rendering anything.
if (!ctx.getSecurityContext().isValid())
{    
    // Keep the requested URL when logging in or on the secure invoker page.
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
        null != userLogin)
    {
        // Saves the full request path plus query, for example "/ccd_content/cat_parent.jsp" + "?"
        // + "id=5". This happens only for the secure invoker page or a login attempt; otherwise
        // any saved forward URL is cleared.
        String url = (new StringBuffer()).append(request2.getRequestURI()).append("?").append(request2.getQueryString()).toString();
        ctx.getGUIContext().setJSPForwardURL(url);
    }
    else
    {
        ctx.getGUIContext().setJSPForwardURL(null);
    }
    
			_writeText(response, out, _wl_block17, _wl_block17Bytes);

    // Drops the buffered output, forwards to the login page URL and returns. This skips the later
    // cleanup and end-of-page forward, neither of which applies yet.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}
else
{
    try
    {

    
    // Register the jsp in FuzaoThread
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // Resets the context's performance log and opens the page-wide section that the finally block
    // closes.
    ctx.getPerfLog().reset();
      

    // Get Performance info for the page
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    // Indicates whether the user has access to this page or not.
    boolean isLicenseAccessRestricted = false;

    // check the authorization rights
    isLicenseAccessRestricted = 
        ( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
          subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
        ( !ctx.getSecurityContext().hasAccess(
            ObjectActionInfo.getObjectActionId(
                 ctx.getPageId(subMenu) + "__view")));       	

    // A second pass clears the restriction for the listed pages, so they render even without the
    // view right.
    isLicenseAccessRestricted = 
        ( isLicenseAccessRestricted &&
                !(
		 subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
                 subMenu == ResourceList.PAGE_OBJ_RENDERER ||
		 subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
		 subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
                  )); 

    // check if the page is available when loading AUSTIN version
    boolean isPageAustinOnly_PrivilegeRestricted = 
        ctx.getPageAustinOnlyFlag(subMenu) &&
        !ctx.isAustin();

    // Pages whose id starts with "HELP_" are never marked invalid. For other pages a failed check
    // only sets the context invalid: the header still renders and the body shows a warning instead
    // of content.
    if ((isLicenseAccessRestricted || isPageAustinOnly_PrivilegeRestricted) && !ctx.getPageId(subMenu).startsWith("HELP_"))
    {
       ctx.setValid(false);
    }

    // Set the current page
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Company id used as the logged company when the context is in Austin mode.
    int compId=ctx.getCompanyId();

    
			_writeText(response, out, _wl_block19, _wl_block19Bytes);
			_writeText(response, out, _wl_block20, _wl_block20Bytes);
			_writeText(response, out, _wl_block21, _wl_block21Bytes);
			_writeText(response, out, _wl_block22, _wl_block22Bytes);
			_writeText(response, out, _wl_block23, _wl_block23Bytes);
			_writeText(response, out, _wl_block24, _wl_block24Bytes);
			_writeText(response, out, _wl_block25, _wl_block25Bytes);
			_writeText(response, out, _wl_block26, _wl_block26Bytes);
			_writeText(response, out, _wl_block27, _wl_block27Bytes);
			_writeText(response, out, _wl_block28, _wl_block28Bytes);
			_writeText(response, out, _wl_block29, _wl_block29Bytes);
			_writeText(response, out, _wl_block30, _wl_block30Bytes);
			_writeText(response, out, _wl_block31, _wl_block31Bytes);
			_writeText(response, out, _wl_block32, _wl_block32Bytes);
			_writeText(response, out, _wl_block33, _wl_block33Bytes);
			_writeText(response, out, _wl_block34, _wl_block34Bytes);
			_writeText(response, out, _wl_block35, _wl_block35Bytes);
			_writeText(response, out, _wl_block36, _wl_block36Bytes);
			_writeText(response, out, _wl_block37, _wl_block37Bytes);
			_writeText(response, out, _wl_block38, _wl_block38Bytes);
			_writeText(response, out, _wl_block39, _wl_block39Bytes);

// Defaults to "off", so the style stays empty unless the GB18030_enabled setting is exactly "on".
// When set, a font-family style is injected into the popup cell.
String gb18030Style ="";
if(Configuration.getValue("GB18030_enabled","off").equals("on")){
	gb18030Style="style=\"font-family:\u5b8b\u4f53-18030\""; 
}

			_writeText(response, out, _wl_block40, _wl_block40Bytes);
			out.print( String.valueOf( gb18030Style));
			_writeText(response, out, _wl_block41, _wl_block41Bytes);

// Created before locale, logging and header work, and stopped in the footer to report server time.
AustinTimer timer = new AustinTimer();

// Parses the locale parameter by splitting on "_": "fr_CA" gives language "fr", country "CA" and
// empty variant, and "en" gives only a language. Null, empty and the literal "null" leave the
// context locale unchanged.
String newLocale=request2.getParameter("locale");
if((null!=newLocale) && (!newLocale.equals(""))&&(!newLocale.equals("null")))
{
    String language="", country="",variant="";  
    StringTokenizer st=new StringTokenizer(newLocale,"_");
    if(st.hasMoreTokens())
    {
        language=st.nextToken();
        if(st.hasMoreTokens())
        {
            country=st.nextToken();
            if(st.hasMoreTokens())
                variant=st.nextToken();
        }
    }
    Locale locale=new Locale(language, country, variant);
    ctx.getLocaleContext().setLocale(locale);
}



// Log this access in our records (depending on the log flag)
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
    int userid = ctx.getSecurityContext().getUserId();
    // In Austin mode the page's company id is logged; otherwise the user's own company id from the
    // security context is logged.
    int logCompanyId = ctx.isAustin() ? compId : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx,
            new GenSecLogUseractivity(
                    userid,
                    logCompanyId,
                    subMenu,
                    new java.util.Date()));
}

// Set the current page
ctx.getLocalContext().setPage(subMenu);

   // Opens the header timing section, closed after the hidden page-id inputs.
   ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the look before the stylesheet is printed below, so the new
// look takes effect on this same response.
if (null != request2.getParameter("display_look"))
{
    ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
}

			_writeText(response, out, _wl_block42, _wl_block42Bytes);

if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
{

			_writeText(response, out, _wl_block43, _wl_block43Bytes);

}

			_writeText(response, out, _wl_block44, _wl_block44Bytes);
			out.print( String.valueOf( Tools.displayTitle(ctx, subMenu)));
			_writeText(response, out, _wl_block45, _wl_block45Bytes);
			out.print( String.valueOf( Const.CHARSET_VALUE));
			_writeText(response, out, _wl_block46, _wl_block46Bytes);
			out.print( String.valueOf( UtilBean.getHeadFont()));
			_writeText(response, out, _wl_block47, _wl_block47Bytes);
			_writeText(response, out, _wl_block48, _wl_block48Bytes);
			_writeText(response, out, _wl_block49, _wl_block49Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));
			_writeText(response, out, _wl_block50, _wl_block50Bytes);
			out.print( String.valueOf( UtilBean.getAppFont(ctx)));
			_writeText(response, out, _wl_block51, _wl_block51Bytes);

// Session length in seconds, defaulting to 1800 when the setting is missing or not an integer. The
// warning fires one sixth before the end: 1800/6 = 300, so the delay is (1800 - 300) * 1000 =
// 1500000 ms.
int totalInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int preWarnInterval = totalInterval/6; // warn one sixth of the interval before the timeout

			_writeText(response, out, _wl_block52, _wl_block52Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block53, _wl_block53Bytes);
			// The message argument is the warning lead time in whole minutes by integer division:
			// 300/60 gives "5", while a 100-second lead (600/6) would give "1" and anything under
			// 60 seconds gives "0".
			out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {preWarnInterval/60+""})));
			_writeText(response, out, _wl_block54, _wl_block54Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block55, _wl_block55Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block56, _wl_block56Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block57, _wl_block57Bytes);
			out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {preWarnInterval/60+""})));
			_writeText(response, out, _wl_block58, _wl_block58Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block59, _wl_block59Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block60, _wl_block60Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block61, _wl_block61Bytes);
			out.print( String.valueOf( (totalInterval - preWarnInterval)*1000));
			_writeText(response, out, _wl_block62, _wl_block62Bytes);
			out.print( String.valueOf( UtilBean.getToolbarPos(ctx)));
			_writeText(response, out, _wl_block63, _wl_block63Bytes);

// Builds the breadcrumb table. sbBlank starts with the current menu's main page name, unlinked and
// 100% wide. Each ancestor then prepends a linked cell and a separator. For root R, child A and
// current C the row reads R, separator, A, separator, C.
StringBuffer displayMsg = new StringBuffer();
StringBuffer sbBlank = new StringBuffer();						

TopMenu2 imenu = ctx.getMenu(subMenu);

// The separator image comes from the color scheme named by the current menu, which is looked up
// before the walk changes imenu.
IColorScheme listsScheme = ctx.getGUIContext().getColorScheme(imenu.getColorSchemeName());
			
// go up menu by level
displayMsg.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");   
sbBlank.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
sbBlank.append("<b><font color='#111111'>");
sbBlank.append(imenu.getMainPageName(ctx));
sbBlank.append("</font></b></td>");   
// The loop stops at the menu with no parent. That topmost menu is labeled with getName, every
// other ancestor with its main page name.
while (imenu.getParentMenu() != null)
{   
    imenu = imenu.getParentMenu();
    String listName = null == imenu.getParentMenu() ? imenu.getName() : imenu.getMainPageName(ctx);
    // Swapping in a fresh buffer and appending the old one afterwards prepends the ancestor cells,
    // so the row reads from root to current page.
    StringBuffer pom = sbBlank;
    sbBlank = new StringBuffer();
    
    sbBlank.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    sbBlank.append(ctx.getPageURL(imenu.getMainPageId()));
    sbBlank.append("'><b><font color='#111111'>");
    sbBlank.append(listName);   
    sbBlank.append("</font></b></a></td>");  

	//do not prepend the separator to the imenu name row
    sbBlank.append("<td valign='middle'>" + listsScheme.getSeparatorImgTag(ctx) + "</td>");        
	    	              
    sbBlank.append(pom);     
}
displayMsg.append(sbBlank);   

displayMsg.append("</tr></table>");
			_writeText(response, out, _wl_block64, _wl_block64Bytes);

// Bookmark registration code is emitted only when the page is flagged addable or bookmarkable.
// Otherwise the bookmark variables from block64 stay empty.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{   
   String link="";

   // select link to HTML containing the link name and title
   link= "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
               "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" "+
                "onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) +
               "</td></a>";

			_writeText(response, out, _wl_block65, _wl_block65Bytes);
			out.print( String.valueOf( ctx.getPageId(subMenu)));
			_writeText(response, out, _wl_block66, _wl_block66Bytes);
			out.print( String.valueOf( subMenu));
			_writeText(response, out, _wl_block67, _wl_block67Bytes);
			out.print( String.valueOf( StringUtils.escapeForJS(link)));
			_writeText(response, out, _wl_block68, _wl_block68Bytes);
}

			_writeText(response, out, _wl_block69, _wl_block69Bytes);
			out.print( String.valueOf( displayMsg.toString()));
			_writeText(response, out, _wl_block70, _wl_block70Bytes);

                                
       // Emits the numeric page id and the page id string as hidden inputs, written directly after
       // the breadcrumb script.
       out.println("<input type=hidden name=pageId value='"+subMenu+"'>");

    	out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");


  // Closes the header timing section and opens the body section, which closes after the body
  // content.
  ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
     ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));


    // The user does not have access to this page and thus it is invalid
    // let the user know this fact
    if (!ctx.isValid())
    {            
        // setup heading
        out.println(ctx.getGUIContext().getLook().startParagraph(
            subMenu,
            ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),
            -1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        
        // reset page status to valid
        ctx.setValid(true);
    }
    else // the page is valid - so proceed with producing the page
    {
    
			// Body path for valid pages: the script block with localized messages and locale flags
			// is written first.
			_writeText(response, out, _wl_block71, _wl_block71Bytes);
			out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(
																																							 ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
			_writeText(response, out, _wl_block72, _wl_block72Bytes);
			out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(
																																							 ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
			_writeText(response, out, _wl_block73, _wl_block73Bytes);
			out.print( String.valueOf( (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true" : "false"));
			_writeText(response, out, _wl_block74, _wl_block74Bytes);
			// Compares the configured default locale, not the user's, against "ja_JP".
			out.print( String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false"));
			_writeText(response, out, _wl_block75, _wl_block75Bytes);
			_writeText(response, out, _wl_block76, _wl_block76Bytes);
			_writeText(response, out, _wl_block77, _wl_block77Bytes);
			_writeText(response, out, _wl_block78, _wl_block78Bytes);
			_writeText(response, out, _wl_block79, _wl_block79Bytes);
			_writeText(response, out, _wl_block80, _wl_block80Bytes);
			_writeText(response, out, _wl_block81, _wl_block81Bytes);

		// Create back-link object 
		BackLink myBackLink = new BackLink(request2);

			_writeText(response, out, _wl_block82, _wl_block82Bytes);
	// Each following block repeats one pattern: if the user has the sub-page's view right, write a
	// paragraph opened with that page's title, its description, then close it. The paragraphs
	// appear in this fixed order, and a user with none of the rights sees only the back table.
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTG_CONSOLE__view)) {
			_writeText(response, out, _wl_block83, _wl_block83Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTG_CONSOLE, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CTG_CONSOLE), 
						ResourceList.PAGE_OBJ_CTG_CONSOLE, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CTG_CONSOLE)));
			_writeText(response, out, _wl_block84, _wl_block84Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block85, _wl_block85Bytes);
	}
			_writeText(response, out, _wl_block86, _wl_block86Bytes);
	// The paragraph pattern repeats for the catalog create sub-page: its title and description
	// appear only with its view right.
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_CREATE__view)) {
			_writeText(response, out, _wl_block87, _wl_block87Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_CREATE, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CAT_CREATE), 
						ResourceList.PAGE_OBJ_CAT_CREATE, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_CREATE)));
			_writeText(response, out, _wl_block88, _wl_block88Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block89, _wl_block89Bytes);
	}
			_writeText(response, out, _wl_block90, _wl_block90Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES__view)) {
			_writeText(response, out, _wl_block91, _wl_block91Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES), 
						ResourceList.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_ITEM_LOCATION_ATTRIBUTES)));
			_writeText(response, out, _wl_block92, _wl_block92Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block93, _wl_block93Bytes);
	}
			_writeText(response, out, _wl_block94, _wl_block94Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_RELATION_CTG_CREATE__view)) {
			_writeText(response, out, _wl_block95, _wl_block95Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_RELATION_CTG_CREATE, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_RELATION_CTG_CREATE), 
						ResourceList.PAGE_OBJ_RELATION_CTG_CREATE, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_RELATION_CTG_CREATE)));
			_writeText(response, out, _wl_block96, _wl_block96Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block97, _wl_block97Bytes);
	}
			_writeText(response, out, _wl_block98, _wl_block98Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTG_TAB_VIEW__view)) {
			_writeText(response, out, _wl_block99, _wl_block99Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTG_TAB_VIEW, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CTG_TAB_VIEW), 
						ResourceList.PAGE_OBJ_CTG_TAB_VIEW, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CTG_TAB_VIEW)));
			_writeText(response, out, _wl_block100, _wl_block100Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block101, _wl_block101Bytes);
	}
			_writeText(response, out, _wl_block102, _wl_block102Bytes);
	// Rollback sub-page paragraph, shown only with its own view right, like the others.
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_ROLLBACK__view)) {
			_writeText(response, out, _wl_block103, _wl_block103Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_ROLLBACK, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CAT_ROLLBACK), 
						ResourceList.PAGE_OBJ_CAT_ROLLBACK, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_ROLLBACK)));
			_writeText(response, out, _wl_block104, _wl_block104Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block105, _wl_block105Bytes);
	}
			_writeText(response, out, _wl_block106, _wl_block106Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTG_VIEW__view)) {
			_writeText(response, out, _wl_block107, _wl_block107Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTG_VIEW, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CTG_VIEW), 
						ResourceList.PAGE_OBJ_CTG_VIEW, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CTG_VIEW)));
			_writeText(response, out, _wl_block108, _wl_block108Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block109, _wl_block109Bytes);
	}
			_writeText(response, out, _wl_block110, _wl_block110Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CTR_VIEW__view)) {
			_writeText(response, out, _wl_block111, _wl_block111Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CTR_VIEW, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CTR_VIEW), 
						ResourceList.PAGE_OBJ_CTR_VIEW, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CTR_VIEW)));
			_writeText(response, out, _wl_block112, _wl_block112Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block113, _wl_block113Bytes);
	}
			_writeText(response, out, _wl_block114, _wl_block114Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CATALOG_DETAIL__view)) {
			_writeText(response, out, _wl_block115, _wl_block115Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CATALOG_DETAIL, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CATALOG_DETAIL), 
						ResourceList.PAGE_OBJ_CATALOG_DETAIL, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CATALOG_DETAIL)));
			_writeText(response, out, _wl_block116, _wl_block116Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block117, _wl_block117Bytes);
	}
			_writeText(response, out, _wl_block118, _wl_block118Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_DIFFERENCES__view)) {
			_writeText(response, out, _wl_block119, _wl_block119Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_DIFFERENCES, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CAT_DIFFERENCES), 
						ResourceList.PAGE_OBJ_CAT_DIFFERENCES, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_DIFFERENCES)));
			_writeText(response, out, _wl_block120, _wl_block120Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block121, _wl_block121Bytes);
	}
			_writeText(response, out, _wl_block122, _wl_block122Bytes);
	// Delete sub-page paragraph, gated by its own view action like every other paragraph here.
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_DELETE__view)) {
			_writeText(response, out, _wl_block123, _wl_block123Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_DELETE, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CAT_DELETE), 
						ResourceList.PAGE_OBJ_CAT_DELETE, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_DELETE)));
			_writeText(response, out, _wl_block124, _wl_block124Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block125, _wl_block125Bytes);
	}
			_writeText(response, out, _wl_block126, _wl_block126Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_USER_DEFINED_LOGS__view)) {
			_writeText(response, out, _wl_block127, _wl_block127Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_USER_DEFINED_LOGS, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CAT_USER_DEFINED_LOGS), 
						ResourceList.PAGE_OBJ_CAT_USER_DEFINED_LOGS, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_USER_DEFINED_LOGS)));
			_writeText(response, out, _wl_block128, _wl_block128Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block129, _wl_block129Bytes);
	}
			_writeText(response, out, _wl_block130, _wl_block130Bytes);
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT__view)) {
			_writeText(response, out, _wl_block131, _wl_block131Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT), 
						ResourceList.PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CAT_RUN_PREVIEW_SCRIPT)));
			_writeText(response, out, _wl_block132, _wl_block132Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block133, _wl_block133Bytes);
	}
			_writeText(response, out, _wl_block134, _wl_block134Bytes);
	// Last gated paragraph, for the catalog-to-catalog export page; the back table follows.
	if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_MAIN__view)) {
			_writeText(response, out, _wl_block135, _wl_block135Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_MAIN, 
						ctx.getPageTitle(ResourceList.PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_MAIN), 
						ResourceList.PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_MAIN, request2))); 
			out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_CATALOG_TO_CATALOG_EXPORT_MAIN)));
			_writeText(response, out, _wl_block136, _wl_block136Bytes);
			out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph()));
			_writeText(response, out, _wl_block137, _wl_block137Bytes);
	}
			_writeText(response, out, _wl_block138, _wl_block138Bytes);
			// The back table is written for every valid page, whatever rights the user has.
			out.print( String.valueOf( myBackLink.displayBackTable(ctx)));
			_writeText(response, out, _wl_block139, _wl_block139Bytes);
			_writeText(response, out, _wl_block140, _wl_block140Bytes);
			_writeText(response, out, _wl_block141, _wl_block141Bytes);
			_writeText(response, out, _wl_block142, _wl_block142Bytes);
			_writeText(response, out, _wl_block143, _wl_block143Bytes);
  
    }
   
  	// End of body
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

			// Footer script start; the next statement appends the server time to the client timing
			// string.
			_writeText(response, out, _wl_block144, _wl_block144Bytes);
 
	// A failure while stopping or reporting the timer is caught and printed, so timing can never
	// abort the footer.
	try
	{
		timer.stop(); 
		// Emits a JavaScript statement such as sPerformance += "[Server (ms): 120]"; the same
		// difference is recorded per page id through AustinPerformance.
		out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
		AustinPerformance.update(subMenu,timer.getDiff());
	}
	catch (Throwable e) { e.printStackTrace();}
 

			_writeText(response, out, _wl_block145, _wl_block145Bytes);

    // The look supplies the bottom row for this page id; this is written on both the warning path
    // and the content path.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

			_writeText(response, out, _wl_block146, _wl_block146Bytes);
			_writeText(response, out, _wl_block147, _wl_block147Bytes);
			_writeText(response, out, _wl_block148, _wl_block148Bytes);
			_writeText(response, out, _wl_block149, _wl_block149Bytes);
			_writeText(response, out, _wl_block150, _wl_block150Bytes);
			_writeText(response, out, _wl_block151, _wl_block151Bytes);
			_writeText(response, out, _wl_block152, _wl_block152Bytes);
			_writeText(response, out, _wl_block153, _wl_block153Bytes);
			_writeText(response, out, _wl_block154, _wl_block154Bytes);
			_writeText(response, out, _wl_block155, _wl_block155Bytes);
			_writeText(response, out, _wl_block156, _wl_block156Bytes);
			_writeText(response, out, _wl_block157, _wl_block157Bytes);
			_writeText(response, out, _wl_block158, _wl_block158Bytes);
			_writeText(response, out, _wl_block159, _wl_block159Bytes);

	}
	catch (Throwable t)
	{
	    // Error path for any throwable in rendering. It builds a script that sends the top window
	    // to the static error page, passing the user's locale setting or "" when none is stored.
	    String newLocale = StringUtils.checkString(
                                    ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),
					""
                                   );
	    // Example of the result: the error page URL followed by "?locale=de_DE", inside a script
	    // that sets top.document.location.href.
	    String errorMsg =
		"<script language=\"JavaScript\">\n" +
		"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
		"?locale=" + newLocale + "\"\n" +
		"</script>\n";
	    try
	    {
	    	// Only throwables that are not AustinException are logged here.
	    	if (!(t instanceof com.ibm.ccd.common.error.AustinException))
	    	{
	    	    Logger.getLogger("jsp.footer").error("Not an AustinException", t);
	    	}
	    	// When exception_visible is "true" and the context is in Austin mode, the redirect
	    	// script is replaced by a rendered stack trace.
	    	if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && ctx.isAustin())
	    	{
                    java.io.CharArrayWriter caw = new java.io.CharArrayWriter(1000);
            		java.io.PrintWriter pw = new java.io.PrintWriter(caw);
            		t.printStackTrace(pw);
                    errorMsg = UtilBean.showError(ctx, caw.toString());
                    pw.close();
	    	}
	    }
	    catch (Throwable th)
	    {
	    	// ignore - if errors in showing errors we have nothing left to try
	    }
	    finally
	    {	
                // In finally, so either the redirect script or the stack trace view is always
                // written, even if building the trace failed.
                out.println(errorMsg);
	    }
	}
	finally
	{
	    // Runs after every rendered page, normal or failed: clean up, close the page timing
	    // section, then save the timing dump and commit in a transaction, rolling back on any
	    // failure.
	    try
	    {
	        // cleanup
	        ctx.getDBContext().cleanUp();

                // Get Performance info for the page
                ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));


	        // The timing dump is written inside a transaction that is committed below, and the
	        // returned id names the saved profile.
	        ctx.getDBContext().useTransaction();
	        int id = ctx.getPerfLog().dump();
		// create the performance info
		try
		{
    	    // A PERF_POPUP session attribute adds a link to the profile view. For example an id of
    	    // 42 links to the analysis page with "?profile_id=42".
    	    if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && isSecured)
    	    {    		
    	        String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + id;
    	        String profiler = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
    	        String resultString = "Profile info for " + id + " ready at " + profiler;
                out.println(UtilBean.showResult(ctx, resultString));
	}
		}
		catch(Throwable th)
		{
		    // A failure to build the profile link is only logged, so the commit below still runs.
		    Logger.getLogger("jsp.footer").error("Could not display popup", th);
		}
	        // COMMIT
	        ctx.getDBContext().commit();
	    }
	    catch (Throwable transThr)
	    {
	        // Any failure while dumping or committing rolls the transaction back and is logged;
	        // cleanUp in the inner finally then runs in every case.
	        ctx.getDBContext().rollback();
	        transThr.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback", transThr);
	    }
	    finally
	    {
	    	ctx.getDBContext().cleanUp();
	    }
	    // Unregisters the thread that registerJSP registered, after the database work for this
	    // request has finished.
	    FuzaoThread.unregisterThread();
	}
    }

    // forward to the URL set in the GUI context, if any
    if ( null != ctx && null != ctx.getGUIContext() &&
        ctx.getGUIContext().isJSPForwardSet())
    {
        // Runs after the page is fully written when some code during the request set a forward
        // URL. Its parameter map becomes a query string: the first pair gets "?" and the rest "&",
        // for example "?a=1&b=2". Pair order follows HashMap iteration, not insertion order.
        StringBuffer params = new StringBuffer("");
	int count =0;
        HashMap jspForwardParamsMap = ctx.getGUIContext().getJSPForwardParams();

        if ( null != jspForwardParamsMap && jspForwardParamsMap.size() > 0)
        {
	        Iterator iter = jspForwardParamsMap.entrySet().iterator();
                while (iter.hasNext())
                {
                    Map.Entry pairs = (Map.Entry)iter.next();
		    String name = (String) pairs.getKey();
		    String value = (String)pairs.getValue();
		    if (count==0) {
            		params.append("?"+name+"=" + value + "");
		    }
		    else {
            		params.append("&"+name+"=" + value + "");
		    }
		    count++;
                }
        }
        // The query text is turned into UTF-8 bytes and re-read as ISO8859-1, so each UTF-8 byte
        // becomes one character: a two-byte character becomes two characters in the URL.
        String url = ctx.getGUIContext().getJSPForwardURL() + 
			new String(params.toString().getBytes("UTF-8"), "ISO8859-1");  
	// Clears the stored URL so the next request in this session does not forward again, then drops
	// the buffered page and forwards.
	ctx.getGUIContext().setJSPForwardURL(null);
	out.clear();
	pageContext.forward(url);
	return;
    }

			// These trailing whitespace blocks are written only when no forward took place.
			_writeText(response, out, _wl_block160, _wl_block160Bytes);
			_writeText(response, out, _wl_block161, _wl_block161Bytes);
			_writeText(response, out, _wl_block162, _wl_block162Bytes);

		} catch (Throwable __ee) {
			while (out != null && out != _originalOut) out = pageContext.popBody();
			((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(__ee);
		}
	}
}
