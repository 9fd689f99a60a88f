/*
 * Writes one HTML page for a logged-in session: a header, a breadcrumb, a session keep-alive
 * script, up to five linked sections on specification tasks, and a footer. Each section appears
 * only when the user holds that section's view permission. Fixed markup lives in numbered static
 * string and byte-array pairs. _writeText emits these in a fixed order, and _jspService prints
 * dynamic values into the gaps between them. A context object kept in the session under "ctx"
 * carries locale, security, GUI, database and performance state through the request. A session
 * without a valid security context is forwarded to the login page before any other work. Otherwise
 * the page registers the thread, times the header and body, and then runs database cleanup, commit
 * or rollback, and thread unregistration in a finally block whether or not rendering failed.
 */
package jsp_servlet._ccd_content;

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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * The page's resource id in subMenu keys every lookup below: URL, page id, title, menu, access
 * check, activity log row and performance counter. It is static and not final, so one value is
 * shared by all instances of the class.
 */
public final class __cat_spec extends JspBase implements StaleIndicator
{ static int subMenu = ResourceList.PAGE_OBJ_CAT_SPEC;

        /**
         * Starts true and is cleared by _getBytes if a conversion throws. It is declared before
         * every byte array because static initializers run in textual order, and a declaration
         * placed after them would set it back to true after a failed conversion.
         */
        private static boolean _WL_ENCODED_BYTES_OK = true;
        /**
         * The encoding used to turn each text string into its byte array at class load.
         * _hasEncodingChanged also treats a response in this encoding as unchanged.
         */
        private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Each textN holds a run of fixed markup and outN holds the same text as bytes, and
	 * _jspService writes them pairwise by number. Dynamic values are printed between consecutive
	 * pairs, so a string that ends mid-tag or mid-expression, as text40, text44 and text52 do,
	 * expects a printed value to follow it.
	 */
	private static final String text0 =
		"<!---- Acme Confidential\n" +
		"-- OCO Source Materials\n" +
		"-- 5724-I68.\n" +
		"-- © Copyright Acme Inc. 2000, 2007 - All Rights Reserved.\n" +
		"-- US Government Users Restricted Rights - Use, duplication or disclosure\n" +
		" -- restricted by GSA ADP Schedule Contract with Acme Inc.\n" +
		"-->\n\n";
	/**
	 * Converted once here, so each request can copy the bytes to the output instead of encoding
	 * the string again.
	 */
	private static final byte[] out0 = _getBytes(
		text0);
	private static final String text1 =
		"\n";
	private static final byte[] out1 = _getBytes(
		text1);
	private static final String text2 =
		"\n";
	private static final byte[] out2 = _getBytes(
		text2);
	private static final String text3 =
		"\n";
	private static final byte[] out3 = _getBytes(
		text3);
	private static final String text4 =
		"\n";
	private static final byte[] out4 = _getBytes(
		text4);
	private static final String text5 =
		"\n";
	private static final byte[] out5 = _getBytes(
		text5);
	private static final String text6 =
		"\n";
	private static final byte[] out6 = _getBytes(
		text6);
	private static final String text7 =
		"\n";
	private static final byte[] out7 = _getBytes(
		text7);
	private static final String text8 =
		"\n";
	private static final byte[] out8 = _getBytes(
		text8);
	private static final String text9 =
		"\n";
	private static final byte[] out9 = _getBytes(
		text9);
	private static final String text10 =
		"\n";
	private static final byte[] out10 = _getBytes(
		text10);
	private static final String text11 =
		"\n\n";
	private static final byte[] out11 = _getBytes(
		text11);
	private static final String text12 =
		"\n\n";
	private static final byte[] out12 = _getBytes(
		text12);
	private static final String text13 =
		"\n\n\n";
	private static final byte[] out13 = _getBytes(
		text13);
	/**
	 * text14 to text16 open the first html element; text15 adds the right-to-left direction
	 * attribute and is written only for bidi locales.
	 */
	private static final String text14 =
		"\n<html ";
	private static final byte[] out14 = _getBytes(
		text14);
	private static final String text15 =
		" dir=\"RTL\" ";
	private static final byte[] out15 = _getBytes(
		text15);
	private static final String text16 =
		">\n";
	private static final byte[] out16 = _getBytes(
		text16);
	private static final String text17 =
		"\n";
	private static final byte[] out17 = _getBytes(
		text17);
	private static final String text18 =
		"\n";
	private static final byte[] out18 = _getBytes(
		text18);
	private static final String text19 =
		"\n\n";
	private static final byte[] out19 = _getBytes(
		text19);
	private static final String text20 =
		"\n";
	private static final byte[] out20 = _getBytes(
		text20);
	private static final String text21 =
		"\n";
	private static final byte[] out21 = _getBytes(
		text21);
	private static final String text22 =
		"<!-- \n" +
		"-- Acme Confidential\n" +
		"-- OCO Source Materials\n" +
		"-- 5724-I68.\n" +
		"-- (C) Copyright Acme Inc. 2000, 2004 - All Rights Reserved.\n" +
		"-- US Government Users Restricted Rights - Use, duplication or disclosure \n" +
		"-- restricted by GSA ADP Schedule Contract with Acme Inc.\n" +
		"-->\n";
	private static final byte[] out22 = _getBytes(
		text22);
	private static final String text23 =
		"\n";
	private static final byte[] out23 = _getBytes(
		text23);
	private static final String text24 =
		"\n";
	private static final byte[] out24 = _getBytes(
		text24);
	private static final String text25 =
		"\n";
	private static final byte[] out25 = _getBytes(
		text25);
	private static final String text26 =
		"\n";
	private static final byte[] out26 = _getBytes(
		text26);
	private static final String text27 =
		"\n";
	private static final byte[] out27 = _getBytes(
		text27);
	private static final String text28 =
		"\n";
	private static final byte[] out28 = _getBytes(
		text28);
	private static final String text29 =
		"\n";
	private static final byte[] out29 = _getBytes(
		text29);
	private static final String text30 =
		"\n";
	private static final byte[] out30 = _getBytes(
		text30);
	private static final String text31 =
		"\n";
	private static final byte[] out31 = _getBytes(
		text31);
	private static final String text32 =
		"\n";
	private static final byte[] out32 = _getBytes(
		text32);
	private static final String text33 =
		"\n";
	private static final byte[] out33 = _getBytes(
		text33);
	private static final String text34 =
		"\n";
	private static final byte[] out34 = _getBytes(
		text34);
	private static final String text35 =
		"\n";
	private static final byte[] out35 = _getBytes(
		text35);
	private static final String text36 =
		"\n";
	private static final byte[] out36 = _getBytes(
		text36);
	/**
	 * Loads the shared tools script before the popup script in text40 and text41 is defined.
	 */
	private static final String text37 =
		"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] out37 = _getBytes(
		text37);
	private static final String text38 =
		"\n";
	private static final byte[] out38 = _getBytes(
		text38);
	private static final String text39 =
		"\n";
	private static final byte[] out39 = _getBytes(
		text39);
	/**
	 * Ends inside a td tag, so the optional inline font style printed by _jspService lands in that
	 * tag before text41 closes it. The show function first renders the popup out of sight to read
	 * its scroll width, hides it, then shows it at that width beside the select element at the
	 * mouse offset.
	 */
	private static final String text40 =
		"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n" +
		"<script language=\"JavaScript\">\n" +
		"var pagectx = new Object();\n" +
		"var oPopup = window.createPopup();\n" +
		"\n" +
		"function show(obj)\n" +
		"{   \n" +
		"    \n" +
		"    var display='<table><tr><td nowrap ";
	private static final byte[] out40 = _getBytes(
		text40);
	private static final String text41 =
		" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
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
	private static final byte[] out41 = _getBytes(
		text41);
	/**
	 * A second html open tag, again with an optional RTL attribute from text43, starts the head.
	 * The title, the charset, fonts and the look's stylesheet are printed into the gaps of the
	 * following strings.
	 */
	private static final String text42 =
		"\n\n<html ";
	private static final byte[] out42 = _getBytes(
		text42);
	private static final String text43 =
		" dir=\"RTL\" ";
	private static final byte[] out43 = _getBytes(
		text43);
	private static final String text44 =
		">\n" +
		"<head>\n" +
		"<title>";
	private static final byte[] out44 = _getBytes(
		text44);
	private static final String text45 =
		"</title>\n" +
		"<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" +
		"<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" +
		"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] out45 = _getBytes(
		text45);
	private static final String text46 =
		"\">\n\n";
	private static final byte[] out46 = _getBytes(
		text46);
	private static final String text47 =
		"\n" +
		"<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] out47 = _getBytes(
		text47);
	/**
	 * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms before
	 * the body uses them.
	 */
	private static final String text48 =
		"\n" +
		"<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" +
		"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" +
		"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" +
		"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" +
		"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" +
		"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" +
		"\n" +
		"<script>\n" +
		"function nyi() { alert('not yet implemented');}\n" +
		"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
		"//Menu.prototype.mouseHoverDisabled = true;\n" +
		"Menu.prototype.showTimeout = 250;\n" +
		"Menu.prototype.closeTimeout = 250;\n" +
		"</script>\n" +
		"\n" +
		"\n";
	private static final byte[] out48 = _getBytes(
		text48);
	private static final String text49 =
		"\n\n";
	private static final byte[] out49 = _getBytes(
		text49);
	private static final String text50 =
		"\n\n";
	private static final byte[] out50 = _getBytes(
		text50);
	private static final String text51 =
		"\n\n";
	private static final byte[] out51 = _getBytes(
		text51);
	/**
	 * text52 to text62 form one session keep-alive script. Every numeric gap gets the same
	 * millisecond value and the two confirm() gaps get the localized timeout message. The browser
	 * therefore asks whether to keep the session once that time has passed since the last post,
	 * using a hidden iframe form on IE4 and a small popup window elsewhere.
	 */
	private static final String text52 =
		"\n" +
		"<script language=\"JavaScript\">\n" +
		"\n" +
		"\n" +
		"    setLastPostTime();\n" +
		"    function resetTrigoSessionIE4()\n" +
		"    {\n" +
		"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
		"        if (timeSinceLastPost >= ";
	private static final byte[] out52 = _getBytes(
		text52);
	private static final String text53 =
		")\n" +
		"        {\n" +
		"            if (window.confirm(\"";
	private static final byte[] out53 = _getBytes(
		text53);
	private static final String text54 =
		"\"))\n" +
		"            {\n" +
		"                var f = document.reset_session_form;\n" +
		"                f.submit();\n" +
		"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] out54 = _getBytes(
		text54);
	private static final String text55 =
		");\n" +
		"            }\n" +
		"        }\n" +
		"        else\n" +
		"        {\n" +
		"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] out55 = _getBytes(
		text55);
	private static final String text56 =
		"-timeSinceLastPost);\n" +
		"        }\n" +
		"    }\n" +
		"\n" +
		"    function resetTrigoSessionPopup(a) {\n" +
		"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
		"        if (timeSinceLastPost >= ";
	private static final byte[] out56 = _getBytes(
		text56);
	private static final String text57 =
		")\n" +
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
	private static final byte[] out57 = _getBytes(
		text57);
	private static final String text58 =
		"\"))');\n" +
		"            reset_session_window.document.writeln('    {');\n" +
		"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n" +
		"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] out58 = _getBytes(
		text58);
	private static final String text59 =
		");');\n" +
		"            reset_session_window.document.writeln('    }');\n" +
		"            reset_session_window.document.writeln('<\\/script>');\n" +
		"            reset_session_window.document.writeln('</body></html>');\n" +
		"            reset_session_window.close();\n" +
		"        }\n" +
		"        else\n" +
		"        {\n" +
		"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] out59 = _getBytes(
		text59);
	private static final String text60 =
		"-timeSinceLastPost);\n" +
		"        }\n" +
		"    }\n" +
		"\n" +
		"    if (IE4)\n" +
		"    {\n" +
		"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n" +
		"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n" +
		"        document.writeln(\" action='/blank.jsp'></form>\");\n" +
		"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] out60 = _getBytes(
		text60);
	private static final String text61 =
		");\n" +
		"    }\n" +
		"    else\n" +
		"    {\n" +
		"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] out61 = _getBytes(
		text61);
	private static final String text62 =
		");\n" +
		"    }\n" +
		"</script>\n" +
		"\n" +
		"<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" +
		"\n";
	private static final byte[] out62 = _getBytes(
		text62);
	/**
	 * Closes the head and opens a body whose onload calls doInitialStuff. The toolbar position
	 * printed just before this string fills the gap at the end of text62.
	 */
	private static final String text63 =
		"\n" +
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
	private static final byte[] out63 = _getBytes(
		text63);
	/**
	 * text64 to text68 declare the bookmark variables. When the page is addable or bookmarkable,
	 * they also call addLink on the left frame's last-visited module with the page id string, the
	 * page number and a JS-escaped link, guarding each frame lookup against null.
	 */
	private static final String text64 =
		"\n" +
		"\n" +
		"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n" +
		"\n" +
		"<script language='JavaScript'>\n" +
		"\n" +
		"var page_bookmark_mylinks_extra = '';\n" +
		"var page_bookmark_mylinks_title = '';\n" +
		"var page_bookmark_mylinks_submenu_id = '';\n" +
		"var page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] out64 = _getBytes(
		text64);
	private static final String text65 =
		"\n" +
		"   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] out65 = _getBytes(
		text65);
	private static final String text66 =
		"';\n" +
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
	private static final byte[] out66 = _getBytes(
		text66);
	private static final String text67 =
		"', '";
	private static final byte[] out67 = _getBytes(
		text67);
	private static final String text68 =
		"');\n" +
		"           }\n" +
		"        }\n" +
		"    }\n";
	private static final byte[] out68 = _getBytes(
		text68);
	/**
	 * Puts the breadcrumb HTML, printed between text69 and text70, into the parent document's
	 * path_of_active_page element if that element exists.
	 */
	private static final String text69 =
		"\n" +
		"\n" +
		"if (window.parent)\n" +
		"{\n" +
		"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" +
		"    {\n" +
		"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] out69 = _getBytes(
		text69);
	private static final String text70 =
		"\";\n" +
		"    }\n" +
		"}\n" +
		"\n" +
		"</script>\n" +
		"\n";
	private static final byte[] out70 = _getBytes(
		text70);
	/**
	 * text71 to text75 define the smartrenderer message object and the isBidiUser and
	 * ignoreLengthCheck globals. Each gap takes either a JS-escaped message or a literal true or
	 * false.
	 */
	private static final String text71 =
		"\n" +
		"\n" +
		"<script>\n" +
		"function smartrenderer()\n" +
		"{\n" +
		"  this.SYNC_FAIL_JS = \"";
	private static final byte[] out71 = _getBytes(
		text71);
	private static final String text72 =
		"\";\n" +
		"  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] out72 = _getBytes(
		text72);
	private static final String text73 =
		"\";\n" +
		"  return this;\n" +
		"}\n" +
		"\n" +
		"var  SMARTRENDERER = smartrenderer();\n" +
		"\n" +
		"//to indicate if current user is in bidi region. \n" +
		"var isBidiUser = ";
	private static final byte[] out73 = _getBytes(
		text73);
	private static final String text74 =
		";\n" +
		"\n" +
		"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" +
		"//input more chars and then convert them to the final string.\n" +
		"var ignoreLengthCheck = ";
	private static final byte[] out74 = _getBytes(
		text74);
	private static final String text75 =
		";\n" +
		"\n" +
		"</script>\n";
	private static final byte[] out75 = _getBytes(
		text75);
	private static final String text76 =
		"\n";
	private static final byte[] out76 = _getBytes(
		text76);
	private static final String text77 =
		"\n";
	private static final byte[] out77 = _getBytes(
		text77);
	private static final String text78 =
		"\n";
	private static final byte[] out78 = _getBytes(
		text78);
	private static final String text79 =
		"\n";
	private static final byte[] out79 = _getBytes(
		text79);
	private static final String text80 =
		"\n";
	private static final byte[] out80 = _getBytes(
		text80);
	private static final String text81 =
		"\n";
	private static final byte[] out81 = _getBytes(
		text81);
	private static final String text82 =
		"\n";
	private static final byte[] out82 = _getBytes(
		text82);
	private static final String text83 =
		"\n";
	private static final byte[] out83 = _getBytes(
		text83);
	private static final String text84 =
		"\n";
	private static final byte[] out84 = _getBytes(
		text84);
	private static final String text85 =
		"\n";
	private static final byte[] out85 = _getBytes(
		text85);
	private static final String text86 =
		"\n";
	private static final byte[] out86 = _getBytes(
		text86);
	private static final String text87 =
		"\n";
	private static final byte[] out87 = _getBytes(
		text87);
	private static final String text88 =
		"\n";
	private static final byte[] out88 = _getBytes(
		text88);
	private static final String text89 =
		"\n";
	private static final byte[] out89 = _getBytes(
		text89);
	private static final String text90 =
		"\n";
	private static final byte[] out90 = _getBytes(
		text90);
	private static final String text91 =
		"\n";
	private static final byte[] out91 = _getBytes(
		text91);
	private static final String text92 =
		"\n";
	private static final byte[] out92 = _getBytes(
		text92);
	private static final String text93 =
		"\n";
	private static final byte[] out93 = _getBytes(
		text93);
	private static final String text94 =
		"\n";
	private static final byte[] out94 = _getBytes(
		text94);
	private static final String text95 =
		"\n";
	private static final byte[] out95 = _getBytes(
		text95);
	private static final String text96 =
		"\n";
	private static final byte[] out96 = _getBytes(
		text96);
	private static final String text97 =
		"\n";
	private static final byte[] out97 = _getBytes(
		text97);
	private static final String text98 =
		"\n";
	private static final byte[] out98 = _getBytes(
		text98);
	private static final String text99 =
		"\n";
	private static final byte[] out99 = _getBytes(
		text99);
	private static final String text100 =
		"\n";
	private static final byte[] out100 = _getBytes(
		text100);
	private static final String text101 =
		"\n";
	private static final byte[] out101 = _getBytes(
		text101);
	private static final String text102 =
		"\n";
	private static final byte[] out102 = _getBytes(
		text102);
	private static final String text103 =
		"\n";
	private static final byte[] out103 = _getBytes(
		text103);
	private static final String text104 =
		"\n";
	private static final byte[] out104 = _getBytes(
		text104);
	private static final String text105 =
		"\n";
	private static final byte[] out105 = _getBytes(
		text105);
	private static final String text106 =
		"\n";
	private static final byte[] out106 = _getBytes(
		text106);
	/**
	 * Marks the start of the footer. text108 then opens a script that computes the client-side
	 * load time from the initialTime value set near the top of the page.
	 */
	private static final String text107 =
		"\n\n\n" +
		"<!-- start footer -->\n\n";
	private static final byte[] out107 = _getBytes(
		text107);
	/**
	 * Leaves its script open, so the server time printed by _jspService is appended to
	 * sPerformance before text109 closes the script.
	 */
	private static final String text108 =
		"\n\n" +
		"<script>\n" +
		"if (null != initialTime)\n" +
		"{\n" +
		"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
		"}\n";
	private static final byte[] out108 = _getBytes(
		text108);
	private static final String text109 =
		"\n" +
		"// alert(sPerformance);\n" +
		"</script>\n" +
		"\n";
	private static final byte[] out109 = _getBytes(
		text109);
	/**
	 * Closes body and html; only newline strings follow on the normal path.
	 */
	private static final String text110 =
		"\n" +
		"\n" +
		"</body>\n" +
		"</html>\n";
	private static final byte[] out110 = _getBytes(
		text110);
	private static final String text111 =
		"\n";
	private static final byte[] out111 = _getBytes(
		text111);
	private static final String text112 =
		"\n";
	private static final byte[] out112 = _getBytes(
		text112);
	private static final String text113 =
		"\n";
	private static final byte[] out113 = _getBytes(
		text113);
	private static final String text114 =
		"\n";
	private static final byte[] out114 = _getBytes(
		text114);
	private static final String text115 =
		"\n";
	private static final byte[] out115 = _getBytes(
		text115);
	private static final String text116 =
		"\n";
	private static final byte[] out116 = _getBytes(
		text116);
	private static final String text117 =
		"\n";
	private static final byte[] out117 = _getBytes(
		text117);
	private static final String text118 =
		"\n";
	private static final byte[] out118 = _getBytes(
		text118);
	private static final String text119 =
		"\n";
	private static final byte[] out119 = _getBytes(
		text119);
	private static final String text120 =
		"\n";
	private static final byte[] out120 = _getBytes(
		text120);
	private static final String text121 =
		"\n";
	private static final byte[] out121 = _getBytes(
		text121);
	private static final String text122 =
		"\n\n";
	private static final byte[] out122 = _getBytes(
		text122);
	private static final String text123 =
		"\n";
	private static final byte[] out123 = _getBytes(
		text123);
	private static final String text124 =
		"\n";
	private static final byte[] out124 = _getBytes(
		text124);
	private static final String text125 =
		"\n";
	private static final byte[] out125 = _getBytes(
		text125);
	private static final String text126 =
		"\n";
	private static final byte[] out126 = _getBytes(
		text126);
	/**
	 * Returns true as soon as the page or any of its five included fragments reports stale against
	 * its recorded time, and false only if none does. It uses the servlet context cast to
	 * StaleChecker.
	 */
	public boolean _isStale()
	{
		StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
		Object o = null;
		long loadedAt = 0;
 		if (sc.isResourceStale("/ccd_content/cat_spec.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}
	/**
	 * Performs the same six checks as _isStale for a caller that holds a StaleChecker but no
	 * servlet instance.
	 */
	public static boolean _staticIsStale(StaleChecker sc)
	{
		Object o = null;
		long loadedAt = 0;
 		if (sc.isResourceStale("/ccd_content/cat_spec.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
			return true;
		return false;
	}
	/**
	 * Sends the precomputed bytes only when every conversion succeeded and the response still uses
	 * an accepted encoding; otherwise it prints the string so the writer encodes it. The cast
	 * assumes the container's JspWriter is a ByteWriter whenever the byte path is taken.
	 */
	private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] b)
				throws IOException
	{
	    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
		((ByteWriter) out).write(b, text);
	    else
		out.print(text);
	}

	/**
	 * Five encoding names count as unchanged, so the precomputed bytes are used for them. Any
	 * other value, UTF-8 for example, counts as changed and forces out.print. A null encoding also
	 * counts as changed, because equals on a literal is false for null.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response)
	{
	    String encoding = response.getCharacterEncoding();

	    if ("ISO-8859-1".equals(encoding) ||
		"Cp1252".equals(encoding) ||
		"ISO8859_1".equals(encoding) ||
		"ASCII".equals(encoding))
		return false;
	    if (_WL_ORIGINAL_ENCODING.equals(encoding))
		return false;

	    return true;
	}

	/**
	 * On UnsupportedEncodingException it clears _WL_ENCODED_BYTES_OK for the whole class and
	 * returns null. _writeText then never reads the null arrays, because it tests that flag first.
	 */
	private static byte[] _getBytes(String s)
	{
	    try {
		return s.getBytes(_WL_ORIGINAL_ENCODING);
	    }
	    catch (UnsupportedEncodingException e) {
		_WL_ENCODED_BYTES_OK = false;
		return null;
	    }
	}


	/**
	 * Builds the page in one pass: page context, session and context, login check, header, body
	 * and footer. Errors in the main block become an error-redirect script. A forward URL left on
	 * the GUI context replaces all output at the end, and anything that escapes is handed to the
	 * page context.
	 */
	public void _jspService(HttpServletRequest request,
		HttpServletResponse response)
			throws IOException, ServletException
	{
		getServletConfig().getServletContext();
		Object page = this;
        __cat_spec t = this;
 
		// Passes no error page, a required session, an 8192-character buffer and autoflush. The
		// buffer is what lets out.clear() and pageContext.forward later discard markup that has
		// already been written, provided nothing has been flushed yet.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,
		request, response, null, true, 8192, true);

		JspWriter out = pageContext.getOut();
		// Kept so the final catch can pop nested body writers until this writer is current again.
		JspWriter _originalOut = out;

		// Creates the session if it is missing, since the context below is stored in it.
		HttpSession session = request.getSession(true);
		try
		   {
		_writeText(response, out, text0, out0);
		_writeText(response, out, text1, out1);
		_writeText(response, out, text2, out2);
		_writeText(response, out, text3, out3);
		_writeText(response, out, text4, out4);
		_writeText(response, out, text5, out5);
		_writeText(response, out, text6, out6);
		_writeText(response, out, text7, out7);
		_writeText(response, out, text8, out8);
		_writeText(response, out, text9, out9);
		_writeText(response, out, text10, out10);
		_writeText(response, out, text11, out11);
		// Sets the HTML response headers after text0 to text11 have only been buffered. The
		// response is not yet committed, so the headers still take effect.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		_writeText(response, out, text12, out12);
		_writeText(response, out, text13, out13);
		Object attribute = null;
		// The context is looked up on every request, so locale, look, security state and the valid
		// flag carry over between requests in the same session.
		AustinContext austin_ctx = (AustinContext)session.getAttribute("ctx");
		// Double-checked creation: the unlocked read is the usual fast path. The second read under
		// the session lock keeps two concurrent requests in one session from each storing a new
		// context, which would lose one of them.
		if (austin_ctx == null)
		{
			synchronized (session){
				austin_ctx = (AustinContext)session.getAttribute("ctx");
				if (austin_ctx == null){
					
					austin_ctx = new AustinContext();
					
					session.setAttribute(
						"ctx", austin_ctx);
				}
			}
		}
		_writeText(response, out, text14, out14);
   // The session locale decides the dir attribute. The same bidi test is repeated for the second
   // html tag and for the isBidiUser script flag.
   if (LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale())) { 
		_writeText(response, out, text15, out15);
	 } 
		_writeText(response, out, text16, out16);
 
	
	// Wraps the raw request; every parameter below, and the BackLink, is read through this
	// wrapper.
	FuzaoRequest fuzao_request = new FuzaoRequest(request);

	boolean showProfile = true;
	
	// special initialization to use when requiring logging in        
	String trigo_login = StringUtils.checkString(fuzao_request.getParameter("trigo_login"), null);
	
	// When trigo_login is present, the context is initialized from the request before the validity
	// check below, so that check sees the result.
	if (null != trigo_login)
	{
	    austin_ctx.initializeContextFromRequest(fuzao_request);	    
	}
	
	
	   // Without a valid security context, the page records an optional return URL, drops the
	   // buffered output and forwards to the login page. This return comes before the inner try,
	   // so neither its cleanup finally nor FuzaoThread.unregisterThread runs on this path, and
	   // registerJSP has not run either.
	   if (!austin_ctx.getSecurityContext().isValid())
	   {
		String forward_url = null;
		
		// A return URL is kept only for the secure-invoker page or a login attempt; otherwise null
		// is stored. For example, URI /ccd_content/cat_spec.jsp with query trigo_login=1 gives
		// /ccd_content/cat_spec.jsp?trigo_login=1.
		if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER 
		    || null != trigo_login)
		{
		    forward_url = new StringBuffer()
			.append(fuzao_request.getRequestURI())
			.append("?")
			.append(fuzao_request.getQueryString())
			.toString();
		}
		
		austin_ctx.getGUIContext().setJSPForwardURL(forward_url);
	    
	   
		_writeText(response, out, text17, out17);
		// Drops the header markup already buffered, so only the login page reaches the client. It
		// succeeds only while nothing has been flushed.
		out.clear();

	
	// The login page URL comes from Tools.getURL for the enter-login page id and is converted with
	// valueOf before the forward.
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austin_ctx,
					ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	
 return; } 
	try
	{

	// Registers the page URL for the current thread; FuzaoThread.unregisterThread at the end of
	// the finally block is its counterpart.
	FuzaoThread.registerJSP(austin_ctx.getPageURL(subMenu));
	// Resets the performance log and opens a "Page::" entry, which the finally block closes. The
	// header and body entries are opened and closed inside it.
	austin_ctx.getPerfLog().reset();
	austin_ctx.getPerfLog().begin(new StringBuffer()
	    .append("Page::")
	    .append(austin_ctx.getPageURL(subMenu))
	    .toString());
	
	// validation is true when the page is none of the listed exempt pages and the user lacks the
	// action formed by appending "__view" to the page id. With a page id X, hasAccess is asked
	// about X__view. Because && short-circuits, that lookup runs only when the first two
	// comparisons pass.
	boolean validation = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
	    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
	    && (!austin_ctx.getSecurityContext()
		.hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer()
		    .append(austin_ctx.getPageId(subMenu))
		    .append("__view")
		    .toString())))
	    && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) 
            && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
            && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) 	    
	    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT); 
	    
	// Austin-only pages are denied to other users
	boolean austinPageValidation = austin_ctx.getPageAustinOnlyFlag(subMenu) && !austin_ctx.isAustin();
	
	// Pages whose id begins with HELP_ are never marked invalid. Any other denied page still
	// renders its header, but its body is replaced by a warning further down.
	if ((validation || austinPageValidation) && austin_ctx.getPageId(subMenu).indexOf("HELP_") != 0)
	{
	    austin_ctx.setValid(false);
	}
	
	// Records this page as the current submenu on the session's GUI context before any menu markup
	// is built.
	austin_ctx.getGUIContext().setCurrentSubMenu(subMenu);
	
	
// reference variable for various user interactions
	int company_id = austin_ctx.getCompanyId();

		_writeText(response, out, text19, out19);
		_writeText(response, out, text20, out20);
		_writeText(response, out, text21, out21);
		_writeText(response, out, text22, out22);
		_writeText(response, out, text23, out23);
		_writeText(response, out, text24, out24);
		_writeText(response, out, text25, out25);
		_writeText(response, out, text26, out26);
		_writeText(response, out, text27, out27);
		_writeText(response, out, text28, out28);
		_writeText(response, out, text29, out29);
		_writeText(response, out, text30, out30);
		_writeText(response, out, text31, out31);
		_writeText(response, out, text32, out32);
		_writeText(response, out, text33, out33);
		_writeText(response, out, text34, out34);
		_writeText(response, out, text35, out35);
		_writeText(response, out, text36, out36);
		_writeText(response, out, text37, out37);
		_writeText(response, out, text38, out38);
		_writeText(response, out, text39, out39);
		_writeText(response, out, text40, out40);
	
	    // With GB18030_enabled set to "on", an inline font style is spliced into the popup td tag
	    // between text40 and text41. Otherwise an empty string is printed there.
	    String showErrorText = "";
	    if ( Configuration.getValue("GB18030_enabled","off").equals("on") )
	      showErrorText = "style=\"font-family:宋体-18030\"";
	  
		out.print(showErrorText);
		_writeText(response, out, text41, out41);
	// The timer starts here, so the footer's "Server (ms)" figure covers the time from this point
	// to timer.stop(), not the login and access checks above.
	AustinTimer timer = new AustinTimer();

		// Apply request specified locale 
		String request_locale = fuzao_request.getParameter("locale");
		// A locale parameter replaces the locale on the session's context; an empty value and the
		// literal "null" are ignored. Splitting on underscores, "en_US" gives language en and
		// country US with an empty variant, and "fr" gives language fr alone.
		if (null != request_locale && !request_locale.equals("") && !request_locale.equals("null"))
		{
		    String language = "";
		    String country = "";
		    String variant = "";
		    
		    // Tokens after the third are dropped. StringTokenizer skips empty tokens, so "_US"
		    // yields language US with an empty country.
		    StringTokenizer tokenizer = new StringTokenizer(request_locale, "_");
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
		    
		    austin_ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
		}
		
		
		// Only bit 0 of the log flag counts: a flag of 3 gives 1 and the visit is logged, while a
		// flag of 2 gives 0 and it is not.
		int log_this_page = 0x01 & austin_ctx.getSecurityContext().getLogFlag();
		if (1 == log_this_page)
		{
		    int user_id = austin_ctx.getSecurityContext().getUserId();
		    
		    // always log correct company for Austin
		    int log_company_id = (austin_ctx.isAustin())? company_id : austin_ctx.getSecurityContext().getCompanyId();

		    // One activity row holds the user id, the chosen company id, this page's id and the
		    // current time.
		    GenSecLogUseractivity logActivity = new GenSecLogUseractivity(user_id, 
								  log_company_id,
								  subMenu,
								  new Date());

		    // The insert goes through the context, so it joins the database work that the finally
		    // block commits or rolls back.
		    GenSecLogUseractivityTable.insert(austin_ctx, logActivity);
			
		}
	

	
	// Sets the page on the local context and opens the header timing entry, which closes after the
	// hidden page inputs.
	austin_ctx.getLocalContext().setPage(subMenu);
	austin_ctx.getPerfLog().begin(
	    new StringBuffer()
	    .append("Page::Header::")
	    .append(austin_ctx.getPageURL(subMenu))
	    .toString()
	    );
	
        // Update GUIContext if the look is provided in request. 
        String displayLookName = fuzao_request.getParameter("display_look");
	// A display_look parameter rebuilds the look before any look-dependent markup is printed, so
	// the stylesheet, paragraphs and bottom row of this page already use it.
	if (null != displayLookName) {
	    austin_ctx.getGUIContext().buildLook(fuzao_request.getParameter("display_look"));
	}
	

		_writeText(response, out, text42, out42);
   if (LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale())) { 
		_writeText(response, out, text43, out43);
	 } 
		_writeText(response, out, text44, out44);
		// The title, the charset constant and the head font fill the gaps in text44 to text47 in
		// that order.
		out.print(com.ibm.ccd.common.menu.Tools.displayTitle(austin_ctx, subMenu));
		_writeText(response, out, text45, out45);
		out.print(com.ibm.ccd.common.util.Const.CHARSET_VALUE);
		_writeText(response, out, text46, out46);
		out.print(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont());
		_writeText(response, out, text47, out47);
		_writeText(response, out, text48, out48);
		_writeText(response, out, text49, out49);
		// The current look's stylesheet and the application font are printed after the menu
		// scripts, so they come later in the head than the menu skins.
		out.print(austin_ctx.getGUIContext().getLook().getStyleSheet());
		_writeText(response, out, text50, out50);
		out.print( com.ibm.ccd.common.jspTools.UtilBean.getAppFont(austin_ctx));
		_writeText(response, out, text51, out51);
//  taken from the configuration, in seconds
	int max_inactive_interval = StringUtils.checkInt(
	    Configuration.getValue("max_inactive_interval"), 
	    1800);
	// The warning lead time is one sixth of the configured inactivity interval, in seconds, with
	// 1800 given as the fallback. With 1800, time_to_warn is 300, every delay below is (1800 -
	// 300) * 1000 = 1500000 ms, and the message gets 300 / 60 = "5". Integer division truncates,
	// so an interval of 100 gives 16 seconds and a message of "0".
	int time_to_warn = max_inactive_interval / 6;

		_writeText(response, out, text52, out52);
		// The same millisecond value fills every numeric gap of the keep-alive script. It serves
		// as the threshold compared with the time since the last post and as each setTimeout
		// delay.
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text53, out53);
		// The message argument is the lead time in whole minutes, passed as a string; the same
		// message is printed again for the popup variant.
		out.print(austin_ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
	       new Object[] { new StringBuffer().append(time_to_warn / 60).append("").toString() }));
		_writeText(response, out, text54, out54);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text55, out55);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text56, out56);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text57, out57);
		out.print(austin_ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
			   new Object[] { new StringBuffer().append((time_to_warn / 60)).append("").toString() }));
		_writeText(response, out, text58, out58);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text59, out59);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text60, out60);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text61, out61);
		out.print((max_inactive_interval - time_to_warn) * 1000);
		_writeText(response, out, text62, out62);
		// The toolbar position for the context fills the gap at the end of text62.
		out.print(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(austin_ctx));
		_writeText(response, out, text63, out63);
// the link bar

		    StringBuffer pageLink = new StringBuffer();
		    // buff collects the breadcrumb table. pageLink holds the cells built so far and starts
		    // with the current menu's main page name as the last cell, without a link.
		    StringBuffer buff = new StringBuffer();	
		    TopMenu2 topmenu = austin_ctx.getMenu(subMenu);
		    // The separator image between breadcrumb cells comes from the color scheme named by
		    // the current menu, taken before the loop moves topmenu upward.
		    IColorScheme colorScheme = austin_ctx.getGUIContext().getColorScheme(topmenu.getColorSchemeName());

	    buff.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	    pageLink.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	    pageLink.append("<b><font color='#111111'>").append(topmenu.getMainPageName(austin_ctx)).append("</font></b></td>");
				

	    StringBuffer tempBuff = null;
	    // Walks up the menu chain, each step placing a linked parent cell and a separator in front
	    // of the cells built so far, so the cells end root first. With menus A, B and C and C
	    // current: start [C]; after B, [B][sep][C]; after A, [A][sep][B][sep][C].
	    while (topmenu.getParentMenu() != null)
	    {
		topmenu  = topmenu.getParentMenu();
		// The root menu, which has no parent, is shown by getName; every other level is shown by
		// its main page name.
		String parentMenuName = (null == topmenu.getParentMenu())? 
		    topmenu.getName() 
		    : topmenu.getMainPageName(austin_ctx);
		    

		// tempBuff keeps the previous cells, so the new parent cell can be put in front by
		// rebuilding pageLink and appending them after it.
		tempBuff = pageLink;
		pageLink = new StringBuffer();
		pageLink.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
		    .append(austin_ctx.getPageURL(topmenu.getMainPageId()))
		    .append("'><b><font color='#111111'>")
		    .append(parentMenuName)
		    .append("</font></b></a></td>");
			    
		pageLink.append(new StringBuffer()
				.append("<td valign='middle'>")
				.append(colorScheme.getSeparatorImgTag(austin_ctx))
				.append("</td>")
				.toString());
		
		pageLink.append(tempBuff);
	    }

	    
	    // Appending copies pageLink's current characters into buff, so clearing and reusing
	    // pageLink for the bookmark link below leaves the breadcrumb intact.
	    buff.append(pageLink);
	    buff.append("</tr></table>");

		_writeText(response, out, text64, out64);
  
			// The bookmark call is emitted only for pages flagged as addable or bookmarkable;
			// otherwise only the variable declarations from text64 reach the browser.
			if (austin_ctx.getPageAddFlag(subMenu) 
			    || austin_ctx.getPageBookmarkableFlag(subMenu))
		        {

			    // pageLink is emptied and reused for an anchor to this page holding its title.
			    pageLink.delete(0, pageLink.length());
			    pageLink.append("<a class=popupMenu target=rightframe href=\"")
				.append(austin_ctx.getPageURL(subMenu))
				.append("\">")
				.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
				.append(austin_ctx.getPageTitle(subMenu))
				.append("</td></a>");

		_writeText(response, out, text65, out65);
		out.print(austin_ctx.getPageId(subMenu));
		_writeText(response, out, text66, out66);
		out.print(subMenu);
		_writeText(response, out, text67, out67);
		// The link HTML is escaped for JavaScript because it lands inside a single-quoted addLink
		// argument.
		out.print(StringUtils.escapeForJS(pageLink.toString()));
		_writeText(response, out, text68, out68);
			}
	
		_writeText(response, out, text69, out69);
		// The breadcrumb table is printed into a double-quoted innerHTML assignment; the
		// breadcrumb uses single quotes for its own attributes.
		out.print(buff.toString());
		_writeText(response, out, text70, out70);
		// Hidden inputs carry both the numeric page id and the page id string.
		out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	out.println("<input type=hidden name=pageStr value='" + austin_ctx.getPageId(subMenu) + "'>");
		 
		//Performance
		austin_ctx.getPerfLog().end(new StringBuffer()
		    .append("Page::Header::")
		    .append(austin_ctx.getPageURL(subMenu))
		    .toString());
		// Closes the header timing and opens the body timing, both nested inside the "Page::"
		// entry.
		austin_ctx.getPerfLog().begin(new StringBuffer()
	    .append("Page::Body::")
	    .append(austin_ctx.getPageURL(subMenu))
	    .toString());	
		
		// An invalid context gets a warning paragraph instead of the body, then setValid(true)
		// resets the flag. The context lives in the session, so without the reset the flag would
		// still be false on later requests that read it.
		if (!austin_ctx.isValid()) {
		    out.println(austin_ctx.getGUIContext().getLook().startParagraph(
						       subMenu, 
						       austin_ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), 
						       -1));
		    out.println(austin_ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");				
		    out.println(austin_ctx.getGUIContext().getLook().endParagraph());
		    austin_ctx.setValid(true);
		}
	else
	{
  	
	
		// Both messages are escaped for JavaScript because they are printed inside double-quoted
		// JS strings.
		_writeText(response, out, text71, out71);
		out.print(StringUtils.escapeForJS(austin_ctx.getMessage(
	       ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
		_writeText(response, out, text72, out72);
		out.print(StringUtils.escapeForJS(austin_ctx.getMessage(
	       ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
		_writeText(response, out, text73, out73);
		// isBidiUser follows the session locale, using the same test as the dir attribute.
		out.print(LocaleUtils.isBidiRegion(austin_ctx.getLocaleContext().getLocale()) ? "true" : "false");
	// ignore client-side length checks when the default locale is Japanese
		_writeText(response, out, text74, out74);
		// ignoreLengthCheck depends on the server's default locale constant, not on the user's
		// locale; only the exact value "ja_JP" yields true.
		out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
		_writeText(response, out, text75, out75);
             
		_writeText(response, out, text76, out76);
		_writeText(response, out, text77, out77);
		_writeText(response, out, text78, out78);
		_writeText(response, out, text79, out79);
		_writeText(response, out, text80, out80);
		_writeText(response, out, text81, out81);
				
	    // Built from the request before the sections, and displayed as a back table after them.
	    BackLink backlink = new BackLink(fuzao_request);

		_writeText(response, out, text82, out82);
  	
    // Each of the five sections follows the same pattern: a check on the target page's view
    // action, then a look paragraph with that page's id, title and request, its description, and
    // the paragraph end. A user holding none of the five actions sees only the back table.
    if (austin_ctx.getSecurityContext().hasAccess(
        ObjectActionInfo.PAGE_OBJ_SPECS_CONSOLE__view)) 
    {
		_writeText(response, out, text83, out83);
	out.print( austin_ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SPECS_CONSOLE, 
			    austin_ctx.getPageTitle(ResourceList.PAGE_OBJ_SPECS_CONSOLE), 
			    ResourceList.PAGE_OBJ_SPECS_CONSOLE, fuzao_request));
		out.print( austin_ctx.getPageDescription(ResourceList.PAGE_OBJ_SPECS_CONSOLE));
		_writeText(response, out, text84, out84);
	out.print( austin_ctx.getGUIContext().getLook().endParagraph());
		_writeText(response, out, text85, out85);
	}
	 
		_writeText(response, out, text86, out86);
		
    if (austin_ctx.getSecurityContext().hasAccess(
        ObjectActionInfo.PAGE_OBJ_SPEC_TREE__view)) 
    {
                             	
		_writeText(response, out, text87, out87);
	out.print( austin_ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SPEC_TREE, 
			    austin_ctx.getPageTitle(ResourceList.PAGE_OBJ_SPEC_TREE), 
			    ResourceList.PAGE_OBJ_SPEC_TREE, fuzao_request));
		out.print( austin_ctx.getPageDescription(ResourceList.PAGE_OBJ_SPEC_TREE));
		_writeText(response, out, text88, out88);
	out.print( austin_ctx.getGUIContext().getLook().endParagraph());
		_writeText(response, out, text89, out89);
	}
	 
		_writeText(response, out, text90, out90);
		
    if (austin_ctx.getSecurityContext().hasAccess(
        ObjectActionInfo.PAGE_OBJ_IMPORT_SPEC__view)) 
    {
                             	
		_writeText(response, out, text91, out91);
	out.print( austin_ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_IMPORT_SPEC, 
			    austin_ctx.getPageTitle(ResourceList.PAGE_OBJ_IMPORT_SPEC), 
			    ResourceList.PAGE_OBJ_IMPORT_SPEC, fuzao_request));
		out.print( austin_ctx.getPageDescription(ResourceList.PAGE_OBJ_IMPORT_SPEC));
		_writeText(response, out, text92, out92);
	out.print( austin_ctx.getGUIContext().getLook().endParagraph());
		_writeText(response, out, text93, out93);
	}
	 
		_writeText(response, out, text94, out94);
		
    if (austin_ctx.getSecurityContext().hasAccess(
        ObjectActionInfo.PAGE_OBJ_IMPEXP_SPEC__view)) 
    {
                             	
		_writeText(response, out, text95, out95);
	out.print( austin_ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_IMPEXP_SPEC, 
			    austin_ctx.getPageTitle(ResourceList.PAGE_OBJ_IMPEXP_SPEC), 
			    ResourceList.PAGE_OBJ_IMPEXP_SPEC, fuzao_request));
		out.print( austin_ctx.getPageDescription(ResourceList.PAGE_OBJ_IMPEXP_SPEC));
		_writeText(response, out, text96, out96);
	out.print( austin_ctx.getGUIContext().getLook().endParagraph());
		_writeText(response, out, text97, out97);
	}
	 
		_writeText(response, out, text98, out98);
		
    if (austin_ctx.getSecurityContext().hasAccess(
        ObjectActionInfo.PAGE_OBJ_SPEC_MAP_PARENT__view)) 
    {
                             	
		_writeText(response, out, text99, out99);
	out.print( austin_ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SPEC_MAP_PARENT, 
			    austin_ctx.getPageTitle(ResourceList.PAGE_OBJ_SPEC_MAP_PARENT), 
			    ResourceList.PAGE_OBJ_SPEC_MAP_PARENT, fuzao_request));
		out.print( austin_ctx.getPageDescription(ResourceList.PAGE_OBJ_SPEC_MAP_PARENT));
		_writeText(response, out, text100, out100);
	out.print( austin_ctx.getGUIContext().getLook().endParagraph());
		_writeText(response, out, text101, out101);
	}
	 
		_writeText(response, out, text102, out102);
				// The back table is printed whether or not any section was shown.
				out.print( backlink.displayBackTable(austin_ctx));
		_writeText(response, out, text103, out103);
		_writeText(response, out, text104, out104);
		_writeText(response, out, text105, out105);
		_writeText(response, out, text106, out106);
		_writeText(response, out, text107, out107);
	}
	// Body timing ends on both the warning path and the normal path, since this follows the
	// if/else.
	austin_ctx.getPerfLog().end(new StringBuffer()
	    .append("Page::Body::")
	    .append(austin_ctx.getPageURL(subMenu))
	    .toString());

		_writeText(response, out, text108, out108);
	// write out performance round trip time result
	try
	{
	    // Failures while stopping the timer, printing or recording the figure are caught and
	    // printed here. Without this catch, such a Throwable would reach the outer catch and
	    // replace the page with an error redirect.
	    timer.stop();
	    // Printed inside the footer script opened by text108, so it appends the server time to
	    // sPerformance.
	    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
	    AustinPerformance.update(subMenu, timer.getDiff());
	}
	catch (Throwable e)
	{
	    e.printStackTrace();
	}

		_writeText(response, out, text109, out109);
	// The look's bottom row for this page is printed after the performance script and before the
	// body closes.
	out.println( austin_ctx.getGUIContext().getLook().displayBottomRow(subMenu));
 	
		_writeText(response, out, text110, out110);
		_writeText(response, out, text111, out111);
		_writeText(response, out, text112, out112);
		_writeText(response, out, text113, out113);
		_writeText(response, out, text114, out114);
		_writeText(response, out, text115, out115);
		_writeText(response, out, text116, out116);
		_writeText(response, out, text117, out117);
		_writeText(response, out, text118, out118);
		_writeText(response, out, text119, out119);
		_writeText(response, out, text120, out120);
		_writeText(response, out, text121, out121);
		_writeText(response, out, text122, out122);
		_writeText(response, out, text123, out123);
  	
	}
	catch (Throwable x) {
	    // return page to TOP level if an error occurs
	    String errorPage = new StringBuffer()
		.append("<script language=\"JavaScript\">\n")
		.append("top.document.location.href = \"")
		.append(Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_STATIC_ERROR))
		.append("?locale=")
		.append(StringUtils.checkString(austin_ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE") ,""))
		.append("\"\n")
		.append("</script>\n")
		.toString();

	// By this point the error script sends the top window to the static error page, with the
	// user's locale setting, or an empty string, as the locale parameter. A Throwable that is not
	// an AustinException is also logged under jsp.footer; AustinException is not logged here.
	try {

	    if (!(x instanceof AustinException))
	    {
		// unexpected exception
		Logger.getLogger("jsp.footer")
		    .error("Not an AustinException", 
			   x);

	    }
	    
	    // Only when exception_visible is "true" and the user passes isAustin is the redirect
	    // replaced by a page showing the stack trace. The trace is collected through a
	    // CharArrayWriter with an initial capacity of 1000.
	    if ("true".equals(Configuration.getValue("exception_visible", "")) && austin_ctx.isAustin())
	    {
		CharArrayWriter charbuffer = new CharArrayWriter(1000);
		PrintWriter errPrintWriter = new PrintWriter(charbuffer);
		x.printStackTrace(errPrintWriter);
		errorPage = UtilBean.showError(austin_ctx, charbuffer.toString());
		errPrintWriter.close();
		
	    }
	}
	catch (Throwable ignored)
	{}
	finally
	{
	    // Prints whichever error markup was built, even if logging or building the trace page
	    // threw and was ignored above. The markup is appended after whatever part of the page was
	    // already written.
	    out.println(errorPage);
	}
}
finally
{
	// clean up db resources and commit before FuzaoThread.unregisterThread
	try 
	{
	    
	    // Cleans up the database context before the performance dump. The dump then runs in a
	    // transaction that is committed at the end or rolled back on failure, and the inner
	    // finally cleans up once more.
	    austin_ctx.getDBContext().cleanUp();
	    
	    austin_ctx.getPerfLog().end(new StringBuffer()
	        .append("Page::")
	        .append(austin_ctx.getPageURL(subMenu))
	        .toString());

	    //Performance
	    austin_ctx.getDBContext().useTransaction();
	    // The id returned by the dump becomes the profile_id of the profile-analysis link.
	    int id = austin_ctx.getPerfLog().dump();
	    
	    try 
	    {
		// The profile popup appears only when the session holds PERF_POPUP. A failure while
		// building it is logged, and the commit below still runs.
		boolean show = austin_ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showProfile;
		if(show){
		    String showProfileAnalysis = new StringBuffer()
			.append(Tools.getURL(austin_ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS))
			.append("?profile_id=").append(id)
			.toString();
		    
		    String show_result = new StringBuffer()
			.append("Profile info for ")
			.append(id)
			.append(" ready at ")
			.append(UtilBean.getSubmitButtonJS(austin_ctx,
					   "<b><u> Page Profile </u></b>",
					   new StringBuffer()
					   .append("onClick=\"openTrigoPopupWin('")
					   .append(showProfileAnalysis)
					   .append("'); return false;\"")
					   .toString(),
					   false, 
					   null))
			.toString();
		    
		    // The result box offers a button that opens the profile-analysis page for this dump in
		    // a popup window.
		    out.println(UtilBean.showResult(austin_ctx, show_result));
		}
	    }
	    catch (Throwable er) 
	    {
		Logger.getLogger("jsp.footer").error("Could not display popup", er);
	    }
	    
	    // Commits the performance and activity data written during the page.
	    austin_ctx.getDBContext().commit();
	}	
	catch (Throwable r) 
	{
	    // Any failure in cleanup, performance logging or the commit is rolled back, printed and
	    // logged, and the finally then cleans up the database context again.
	    austin_ctx.getDBContext().rollback();
	    r.printStackTrace();
	    Logger.getLogger("jsp.footer").error("Performance: rollback", r);
	}
	finally 
	{
	    austin_ctx.getDBContext().cleanUp();
	}
	
	// Runs after the database block has finished, so the thread stays registered for all of the
	// page's database work.
	FuzaoThread.unregisterThread();
}
// If a forward URL is set on the GUI context at this point, all page output is discarded and the
// request is forwarded there instead. This runs after the finally, so cleanup and performance
// logging have already happened, and an exception here reaches the outermost catch.
if (null != austin_ctx 
    && null != austin_ctx.getGUIContext() 
    && austin_ctx.getGUIContext().isJSPForwardSet()) 
{ 
    // Builds the query string: the first pair is preceded by "?" and each later pair by "&". For
    // {a=1, b=2} the result is "?a=1&b=2" or "?b=2&a=1", since HashMap iteration order is not
    // defined. Keys and values are appended without URL encoding.
    StringBuffer jspForwardParamString = new StringBuffer("");
    HashMap forwardParams = austin_ctx.getGUIContext().getJSPForwardParams();
    if (null != forwardParams && forwardParams.size() > 0)
    {
	int i = 0;
	Iterator it = forwardParams.entrySet().iterator();
	while (it.hasNext()) 
	{
	    Map.Entry pairs = (Map.Entry)it.next();
	    String key = (String) pairs.getKey();
	    String value = (String) pairs.getValue();
	    if (i == 0)
	    {
		jspForwardParamString.append(new StringBuffer()
		    .append("?")
		    .append(key)
		    .append("=")
		    .append(value)
		    .append("")
		    .toString());
	    }
	    else
	    {
		jspForwardParamString.append(new StringBuffer()
		    .append("&")
		    .append(key)
		    .append("=")
		    .append(value)
		    .append("")
		    .toString());
	    }

	    i++;
	}
	
    }

    // ASCII characters pass unchanged. Each non-ASCII character becomes one ISO8859-1 character
    // per UTF-8 byte, two to four in all, so the forward URL carries the raw UTF-8 byte sequence.
    String finalRequestUrl = new StringBuffer()
	.append(austin_ctx.getGUIContext().getJSPForwardURL())// parameters re-encoded as UTF-8 bytes read as ISO8859-1
	.append(new String(jspForwardParamString.toString().getBytes("UTF-8"),"ISO8859-1"))
	.toString();
    
    // Clears the forward URL on the session's GUI context, so the next request does not forward
    // again. clear() then drops the buffered page, which works only while nothing has been
    // flushed, and the return skips the trailing text.
    austin_ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(finalRequestUrl);
    return;
} 

		// These trailing newlines are written only when no forward happened.
		_writeText(response, out, text124, out124);
		_writeText(response, out, text125, out125);
		_writeText(response, out, text126, out126);
	}
			catch (Throwable localThrowable1)
			{
				// Pops any nested body writers pushed during rendering until the original writer
				// is current, then lets the page context report the exception.
				while ((out != null) && (out != _originalOut))
					out = pageContext.popBody();
				((PageContextImpl)pageContext).handlePageException(localThrowable1);
			}
			 }
}
