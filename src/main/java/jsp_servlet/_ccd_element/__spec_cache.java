/*
 * Renders an administration page that shows the statistics and contents of one selectable object
 * cache, and can flush that cache on request. Each request runs through _jspService. It makes sure
 * the session holds an AustinContext and forwards to the login page when the security context is
 * invalid. It then checks page privilege and writes the shared header, breadcrumb and
 * session-timeout script. Next it resolves a cache from the cache_type parameter, optionally
 * flushes it, and lists its counters and cached objects in a paged table. The fixed HTML fragments
 * are held as strings with precomputed bytes and written through writeText.
 */
package jsp_servlet._ccd_element;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.cache.WorkflowQueryCacheManager;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ObjectCacheType;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.LookupTableCache;
import com.ibm.ccd.element.common.AttrGroupCache;
import com.ibm.ccd.element.common.SpecLoader;
import com.ibm.ccd.element.interfaces.ICache;
import com.ibm.ccd.element.interfaces.ICacheable;
import com.ibm.ccd.element.interfaces.IVersioned;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.soap.common.WSDLCache;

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

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __spec_cache extends JspBase implements StaleIndicator{
	/**
	 * Page identifier for this screen. Every menu, URL, title, privilege and activity-log lookup
	 * in _jspService is keyed by it. It is static, so all requests share the same value.
	 */
	static int subMenu=ResourceList.PAGE_OBJ_SPEC_CACHE;
	Logger mLog = Logger.getLogger("jsp.subspec_popup");
	/**
	 * Returns true as soon as the StaleChecker backing the servlet context reports that the page
	 * resource, or any of the five included fragments, is stale against the fixed timestamp and
	 * build string passed with each path. The || chain short-circuits, so later resources are not
	 * checked once one reports stale.
	 */
	public boolean _isStale() {
		StaleChecker _stale = (StaleChecker) getServletConfig().getServletContext();
		Object _checkTime = null;
		long _lastModified = 0;
		if (_stale.isResourceStale("/ccd_element/spec_cache.jsp",1191433280000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") )
		return true;
		return false;
	}
	/**
	 * Static form of _isStale that takes the checker as an argument, so no instance is needed. It
	 * tests the same six resources with the same arguments, so the two lists have to change
	 * together.
	 */
	public static boolean _staticIsStale( StaleChecker _stale) {
		Object _checkTime = null;
		long _lastModified = 0;
		if (_stale.isResourceStale("/ccd_element/spec_cache.jsp",1191433280000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/login.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/header.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/menus.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/footer.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") || _stale.isResourceStale("/utils/login_footer.jsp.include",1191433314000L,"8.1.2.0", "America/Los_Angeles") )
		return true;
		return false;
	}
	/**
	 * Cleared by toBytes if originalEncoding cannot be encoded; writeText then falls back to
	 * printing strings. It must be declared before any textBlockNBytes field. Static initializers
	 * run in text order, so an initializer placed later would reset the flag to true after a
	 * failure.
	 */
	private static boolean encodedBytesOk = true;  
	/**
	 * Charset used by toBytes to build every textBlockNBytes array. It is also one of the names
	 * hasEncodingChanged accepts, which lets those bytes be sent as they are.
	 */
	private static final String originalEncoding =  "ISO8859_1";
	/**
	 * Each textBlockN string is a fixed stretch of page markup, and textBlockNBytes holds the same
	 * text encoded in originalEncoding. _jspService writes them in the order of its writeText
	 * calls, with dynamic values printed into the gaps between them. Changing a block's text or
	 * the call order therefore changes the HTML, and often breaks the script or tag it sits
	 * inside.
	 */
	private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[] textBlock0Bytes = toBytes(textBlock0);
	private static final String textBlock1 = "\n";
	private static final byte[] textBlock1Bytes = toBytes(textBlock1);
	private static final String textBlock2 = "\n";
	private static final byte[] textBlock2Bytes = toBytes(textBlock2);
	private static final String textBlock3 = "\n";
	private static final byte[] textBlock3Bytes = toBytes(textBlock3);
	private static final String textBlock4 = "\n\n";
	private static final byte[] textBlock4Bytes = toBytes(textBlock4);
	private static final String textBlock5 = "\n";
	private static final byte[] textBlock5Bytes = toBytes(textBlock5);
	private static final String textBlock6 = "\n";
	private static final byte[] textBlock6Bytes = toBytes(textBlock6);
	private static final String textBlock7 = "\n";
	private static final byte[] textBlock7Bytes = toBytes(textBlock7);
	private static final String textBlock8 = "\n";
	private static final byte[] textBlock8Bytes = toBytes(textBlock8);
	private static final String textBlock9 = "\n";
	private static final byte[] textBlock9Bytes = toBytes(textBlock9);
	private static final String textBlock10 = "\n";
	private static final byte[] textBlock10Bytes = toBytes(textBlock10);
	private static final String textBlock11 = "\n";
	private static final byte[] textBlock11Bytes = toBytes(textBlock11);
	private static final String textBlock12 = "\n";
	private static final byte[] textBlock12Bytes = toBytes(textBlock12);
	private static final String textBlock13 = "\n\n";
	private static final byte[] textBlock13Bytes = toBytes(textBlock13);
	private static final String textBlock14 = "\n\n";
	private static final byte[] textBlock14Bytes = toBytes(textBlock14);
	private static final String textBlock15 = "\n\n\n";
	private static final byte[] textBlock15Bytes = toBytes(textBlock15);
	/**
	 * textBlock16 to textBlock18 build the first html start tag: textBlock17 adds the
	 * right-to-left dir attribute between them only for bidi locales.
	 */
	private static final String textBlock16 = "\n<html ";
	private static final byte[] textBlock16Bytes = toBytes(textBlock16);
	private static final String textBlock17 = " dir=\"RTL\" ";
	private static final byte[] textBlock17Bytes = toBytes(textBlock17);
	private static final String textBlock18 = ">\n";
	private static final byte[] textBlock18Bytes = toBytes(textBlock18);
	private static final String textBlock19 = "\n";
	private static final byte[] textBlock19Bytes = toBytes(textBlock19);
	private static final String textBlock20 = "\n";
	private static final byte[] textBlock20Bytes = toBytes(textBlock20);
	private static final String textBlock21 = "\n\n";
	private static final byte[] textBlock21Bytes = toBytes(textBlock21);
	private static final String textBlock22 = "\n";
	private static final byte[] textBlock22Bytes = toBytes(textBlock22);
	private static final String textBlock23 = "\n";
	private static final byte[] textBlock23Bytes = toBytes(textBlock23);
	private static final String textBlock24 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
	private static final byte[] textBlock24Bytes = toBytes(textBlock24);
	private static final String textBlock25 = "\n";
	private static final byte[] textBlock25Bytes = toBytes(textBlock25);
	private static final String textBlock26 = "\n";
	private static final byte[] textBlock26Bytes = toBytes(textBlock26);
	private static final String textBlock27 = "\n";
	private static final byte[] textBlock27Bytes = toBytes(textBlock27);
	private static final String textBlock28 = "\n";
	private static final byte[] textBlock28Bytes = toBytes(textBlock28);
	private static final String textBlock29 = "\n";
	private static final byte[] textBlock29Bytes = toBytes(textBlock29);
	private static final String textBlock30 = "\n";
	private static final byte[] textBlock30Bytes = toBytes(textBlock30);
	private static final String textBlock31 = "\n";
	private static final byte[] textBlock31Bytes = toBytes(textBlock31);
	private static final String textBlock32 = "\n";
	private static final byte[] textBlock32Bytes = toBytes(textBlock32);
	private static final String textBlock33 = "\n";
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
	/**
	 * Pulls in the shared tools script before the page-level scripts in textBlock42 and
	 * textBlock43 are written.
	 */
	private static final String textBlock39 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] textBlock39Bytes = toBytes(textBlock39);
	private static final String textBlock40 = "\n";
	private static final byte[] textBlock40Bytes = toBytes(textBlock40);
	private static final String textBlock41 = "\n";
	private static final byte[] textBlock41Bytes = toBytes(textBlock41);
	/**
	 * This block ends inside an open td tag. The styleStr printed next therefore becomes an
	 * attribute of that tag, and textBlock43 then closes the tag and continues the show() popup
	 * script. With GB18030 off, styleStr is empty and the tag carries only nowrap.
	 */
	private static final String textBlock42 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] textBlock42Bytes = toBytes(textBlock42);
	private static final String textBlock43 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] textBlock43Bytes = toBytes(textBlock43);
	/**
	 * textBlock44 to textBlock46 open a second html element and its head. The optional RTL
	 * attribute goes between them, and the page title is printed right after textBlock46.
	 */
	private static final String textBlock44 = "\n\n<html ";
	private static final byte[] textBlock44Bytes = toBytes(textBlock44);
	private static final String textBlock45 = " dir=\"RTL\" ";
	private static final byte[] textBlock45Bytes = toBytes(textBlock45);
	private static final String textBlock46 = ">\n<head>\n<title>";
	private static final byte[] textBlock46Bytes = toBytes(textBlock46);
	/**
	 * Ends inside the Content-Type meta tag's charset value, so Const.CHARSET_VALUE is printed
	 * straight into the attribute and textBlock48 closes it.
	 */
	private static final String textBlock47 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] textBlock47Bytes = toBytes(textBlock47);
	private static final String textBlock48 = "\">\n\n";
	private static final byte[] textBlock48Bytes = toBytes(textBlock48);
	private static final String textBlock49 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] textBlock49Bytes = toBytes(textBlock49);
	private static final String textBlock50 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] textBlock50Bytes = toBytes(textBlock50);
	private static final String textBlock51 = "\n\n";
	private static final byte[] textBlock51Bytes = toBytes(textBlock51);
	private static final String textBlock52 = "\n\n";
	private static final byte[] textBlock52Bytes = toBytes(textBlock52);
	private static final String textBlock53 = "\n\n";
	private static final byte[] textBlock53Bytes = toBytes(textBlock53);
	/**
	 * textBlock54 to textBlock64 form the session keep-alive script. Every numeric gap receives
	 * the same millisecond threshold, and the two message gaps receive the localized timeout
	 * warning. The gaps must stay in this order because each one is inside a comparison, a
	 * setTimeout call or a double-quoted confirm string.
	 */
	private static final String textBlock54 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] textBlock54Bytes = toBytes(textBlock54);
	private static final String textBlock55 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] textBlock55Bytes = toBytes(textBlock55);
	private static final String textBlock56 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock56Bytes = toBytes(textBlock56);
	private static final String textBlock57 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock57Bytes = toBytes(textBlock57);
	private static final String textBlock58 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] textBlock58Bytes = toBytes(textBlock58);
	private static final String textBlock59 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] textBlock59Bytes = toBytes(textBlock59);
	private static final String textBlock60 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock60Bytes = toBytes(textBlock60);
	private static final String textBlock61 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock61Bytes = toBytes(textBlock61);
	private static final String textBlock62 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] textBlock62Bytes = toBytes(textBlock62);
	private static final String textBlock63 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] textBlock63Bytes = toBytes(textBlock63);
	private static final String textBlock64 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] textBlock64Bytes = toBytes(textBlock64);
	/**
	 * Closes the head and opens the body, whose onload calls doInitialStuff. Everything printed
	 * afterwards belongs to the body.
	 */
	private static final String textBlock65 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] textBlock65Bytes = toBytes(textBlock65);
	/**
	 * Declares the bookmark variables. textBlock67 to textBlock70 are written only for pages that
	 * can be added or bookmarked; they assign the page id and pass the page number and the escaped
	 * menu link to addLink in the left frame.
	 */
	private static final String textBlock66 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] textBlock66Bytes = toBytes(textBlock66);
	private static final String textBlock67 = "\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] textBlock67Bytes = toBytes(textBlock67);
	private static final String textBlock68 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] textBlock68Bytes = toBytes(textBlock68);
	private static final String textBlock69 = "', '";
	private static final byte[] textBlock69Bytes = toBytes(textBlock69);
	private static final String textBlock70 = "');\n           }\n        }\n    }\n";
	private static final byte[] textBlock70Bytes = toBytes(textBlock70);
	/**
	 * The breadcrumb table is printed between this block and textBlock72, inside a double-quoted
	 * JavaScript string that is assigned to the innerHTML of the parent's path_of_active_page
	 * element.
	 */
	private static final String textBlock71 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] textBlock71Bytes = toBytes(textBlock71);
	private static final String textBlock72 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] textBlock72Bytes = toBytes(textBlock72);
	/**
	 * textBlock73 to textBlock77 define the smartrenderer messages, isBidiUser and
	 * ignoreLengthCheck. The messages go into double-quoted strings, and the two flags are printed
	 * as bare true or false literals.
	 */
	private static final String textBlock73 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] textBlock73Bytes = toBytes(textBlock73);
	private static final String textBlock74 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] textBlock74Bytes = toBytes(textBlock74);
	private static final String textBlock75 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] textBlock75Bytes = toBytes(textBlock75);
	private static final String textBlock76 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] textBlock76Bytes = toBytes(textBlock76);
	private static final String textBlock77 = ";\n\n</script>\n";
	private static final byte[] textBlock77Bytes = toBytes(textBlock77);
	/**
	 * Opens spec_cache_form. The page URL is printed as its action and the escaped cache_type
	 * value as the hidden field between textBlock79 and textBlock80. The scripts in textBlock80
	 * set doit and cache_type and resubmit this form, and the request handling reads those two
	 * parameters back.
	 */
	private static final String textBlock78 = "\n<form method=post name=spec_cache_form action='";
	private static final byte[] textBlock78Bytes = toBytes(textBlock78);
	private static final String textBlock79 = "'>\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=cache_type value='";
	private static final byte[] textBlock79Bytes = toBytes(textBlock79);
	private static final String textBlock80 = "'>\n</form>\n\n\n<script language=\"JavaScript\">\n    function flushCache()\n    {\n        var formObj = document.spec_cache_form;\n        formObj.doit.value = 'flush_cache';\n        formObj.submit();\n        return true;\n    }\n\n    function refreshDisplay()\n    {\n        var formObj = document.spec_cache_form;\n        formObj.doit.value = '';\n        formObj.submit();\n        return true;\n    }\n\nfunction displayCache(val)\n{\n    var formObj = document.spec_cache_form;\n    formObj.doit.value = '';\n    formObj.cache_type.value = val;\n    formObj.submit();\n    return true;\n}\n\n</script>\n\n\n";
	private static final byte[] textBlock80Bytes = toBytes(textBlock80);
	private static final String textBlock81 = "\n\n";
	private static final byte[] textBlock81Bytes = toBytes(textBlock81);
	private static final String textBlock82 = "\n<br>\n";
	private static final byte[] textBlock82Bytes = toBytes(textBlock82);
	private static final String textBlock83 = "<br>\n";
	private static final byte[] textBlock83Bytes = toBytes(textBlock83);
	/**
	 * textBlock84 to textBlock93 wrap each counter in bold followed by a line break. textBlock93
	 * appends a percent sign after the hit percentage and closes the statistics section with a
	 * rule.
	 */
	private static final String textBlock84 = "<b>";
	private static final byte[] textBlock84Bytes = toBytes(textBlock84);
	private static final String textBlock85 = "</b><br>\n";
	private static final byte[] textBlock85Bytes = toBytes(textBlock85);
	private static final String textBlock86 = "<b>";
	private static final byte[] textBlock86Bytes = toBytes(textBlock86);
	private static final String textBlock87 = "</b><br>\n";
	private static final byte[] textBlock87Bytes = toBytes(textBlock87);
	private static final String textBlock88 = "<b>";
	private static final byte[] textBlock88Bytes = toBytes(textBlock88);
	private static final String textBlock89 = "</b><br>\n";
	private static final byte[] textBlock89Bytes = toBytes(textBlock89);
	private static final String textBlock90 = "<b>";
	private static final byte[] textBlock90Bytes = toBytes(textBlock90);
	private static final String textBlock91 = "</b><br>\n";
	private static final byte[] textBlock91Bytes = toBytes(textBlock91);
	private static final String textBlock92 = "\n<b>";
	private static final byte[] textBlock92Bytes = toBytes(textBlock92);
	private static final String textBlock93 = "%</b><br><br>\n<hr>\n\n";
	private static final byte[] textBlock93Bytes = toBytes(textBlock93);
	private static final String textBlock94 = "\n\n";
	private static final byte[] textBlock94Bytes = toBytes(textBlock94);
	private static final String textBlock95 = "\n";
	private static final byte[] textBlock95Bytes = toBytes(textBlock95);
	private static final String textBlock96 = "\n\n\n";
	private static final byte[] textBlock96Bytes = toBytes(textBlock96);
	private static final String textBlock97 = "\n";
	private static final byte[] textBlock97Bytes = toBytes(textBlock97);
	private static final String textBlock98 = "\n";
	private static final byte[] textBlock98Bytes = toBytes(textBlock98);
	private static final String textBlock99 = "\n";
	private static final byte[] textBlock99Bytes = toBytes(textBlock99);
	private static final String textBlock100 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] textBlock100Bytes = toBytes(textBlock100);
	/**
	 * The client-side elapsed time is computed from initialTime. The server time line is printed
	 * between this block and textBlock102, so the combined sPerformance string holds both values.
	 */
	private static final String textBlock101 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] textBlock101Bytes = toBytes(textBlock101);
	private static final String textBlock102 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] textBlock102Bytes = toBytes(textBlock102);
	private static final String textBlock103 = "\n\n</body>\n</html>\n";
	private static final byte[] textBlock103Bytes = toBytes(textBlock103);
	private static final String textBlock104 = "\n";
	private static final byte[] textBlock104Bytes = toBytes(textBlock104);
	private static final String textBlock105 = "\n";
	private static final byte[] textBlock105Bytes = toBytes(textBlock105);
	private static final String textBlock106 = "\n";
	private static final byte[] textBlock106Bytes = toBytes(textBlock106);
	private static final String textBlock107 = "\n";
	private static final byte[] textBlock107Bytes = toBytes(textBlock107);
	private static final String textBlock108 = "\n";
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
	private static final String textBlock115 = "\n\n";
	private static final byte[] textBlock115Bytes = toBytes(textBlock115);
	private static final String textBlock116 = "\n";
	private static final byte[] textBlock116Bytes = toBytes(textBlock116);
	private static final String textBlock117 = "\n";
	private static final byte[] textBlock117Bytes = toBytes(textBlock117);
	private static final String textBlock118 = "\n";
	private static final byte[] textBlock118Bytes = toBytes(textBlock118);
	private static final String textBlock119 = "\n\n\n";
	private static final byte[] textBlock119Bytes = toBytes(textBlock119);
	 /**
	  * Returns false when the response charset is one of ISO-8859-1, Cp1252, ISO8859_1 or ASCII,
	  * and true for any other name, including a null charset. False means the bytes precomputed in
	  * originalEncoding can be written as they are.
	  */
	 private static boolean hasEncodingChanged(ServletResponse response) {
		String newEncoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(newEncoding) 
			|| "Cp1252".equals(newEncoding)
			|| "ISO8859_1".equals(newEncoding)
			|| "ASCII".equals(newEncoding)) { 
		return false;
     } else if ("ISO8859_1".equals(newEncoding)) {
  	     return false;
       } else {
  	     return true;
       }	
	 }
	 /**
	  * Writes the precomputed bytes through the container's ByteWriter only when every block
	  * encoded successfully and the response charset is compatible. Otherwise it prints the
	  * string, so the writer encodes it in the response charset. For example, with a UTF-8
	  * response every block goes through out.print.
	  */
	 private static void writeText(ServletResponse response, JspWriter out,String block,byte[] bytes) throws IOException {
		 if (encodedBytesOk && !hasEncodingChanged(response))
		     ((ByteWriter)out).write(bytes, block);
		 else
			 out.print(block);
	 }
	 /**
	  * Encodes text in originalEncoding. On UnsupportedEncodingException it returns null and
	  * clears encodedBytesOk, which keeps writeText from ever using the null arrays.
	  */
	 private static byte[] toBytes(String text) {
		 byte[] result = null;
		 try {
			  result = text.getBytes(originalEncoding);
		 }catch (UnsupportedEncodingException e) {
			 encodedBytesOk = false;
		 }
		 return result;
	 }
	/**
	 * Handles every request for the page. It resolves the session context, forwards to login if
	 * the security context is invalid, then runs the main body inside a try whose finally closes
	 * out the performance log and database context. A pending JSP forward is honoured after that,
	 * and any throwable escaping the whole sequence goes to the page exception handler.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{
		javax.servlet.ServletContext application= getServletConfig().getServletContext();
		final PageContext pageContext;
		HttpSession session = null;
		JspWriter out;
		Object _hack1 = null;
		Object page = this;
		JspWriter	_originalOut;


		// Requests a page context with a session, an 8192-character buffer and auto-flush enabled.
		// Output stays buffered until that size, which is what allows the later out.clear and
		// forward calls to replace what was already written.
		pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		out = pageContext.getOut();
		_originalOut = out;
		// Creates the session when none exists, so that the AustinContext below always has
		// somewhere to live.
		session = request.getSession(true);
		try {
	writeText(response, out, textBlock0, textBlock0Bytes);
	writeText(response, out, textBlock1, textBlock1Bytes);
	writeText(response, out, textBlock2, textBlock2Bytes);
	writeText(response, out, textBlock3, textBlock3Bytes);
	writeText(response, out, textBlock4, textBlock4Bytes);
	writeText(response, out, textBlock5, textBlock5Bytes);
	writeText(response, out, textBlock6, textBlock6Bytes);
	writeText(response, out, textBlock7, textBlock7Bytes);
	writeText(response, out, textBlock8, textBlock8Bytes);
	writeText(response, out, textBlock9, textBlock9Bytes);
	writeText(response, out, textBlock10, textBlock10Bytes);
	writeText(response, out, textBlock11, textBlock11Bytes);
	writeText(response, out, textBlock12, textBlock12Bytes);
	writeText(response, out, textBlock13, textBlock13Bytes);
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);
	writeText(response, out, textBlock14, textBlock14Bytes);
	writeText(response, out, textBlock15, textBlock15Bytes);
	AustinContext ctx = null;
    Object _hack2 = null;
    // Double-checked lookup: the unsynchronized read serves the common case. The second read under
    // the session lock keeps two concurrent first requests from each storing a different
    // AustinContext.
    ctx = (AustinContext)session.getAttribute("ctx");
    if (ctx == null) {
      synchronized(session) {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx == null) {
          ctx = new AustinContext();
          session.setAttribute("ctx",ctx);
        }
      }
    }
	writeText(response, out, textBlock16, textBlock16Bytes);
	// The RTL direction attribute is added only when the context locale belongs to a bidi region;
	// the same test is repeated for the second html tag.
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	writeText(response, out, textBlock17, textBlock17Bytes);
	}
	writeText(response, out, textBlock18, textBlock18Bytes);
	
	// All request parameters after this point are read through this FuzaoRequest wrapper rather
	// than the raw request.
	HttpServletRequest trigoRequest = (HttpServletRequest)new FuzaoRequest(request);
	
//variable to decide to pop up message or not
		boolean isSubPopup = true;
	// Optional login marker. When present, the context is initialized from the request, and the
	// forward URL stored for an invalid session keeps this request's URI and query.
	String trigoLogin = StringUtils.checkString(trigoRequest.getParameter("trigo_login"), null);
	
	//init context if it is not
	if (null != trigoLogin)
	{
 		ctx.initializeContextFromRequest(trigoRequest);
	}
	
	// True only when this page's constant equals the secure-invoker page. It decides, along with
	// trigoLogin, whether the current URL is remembered for the post-login return.
	boolean bLoginAction = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER);
	
	//check context
	if (ctx.getSecurityContext().isValid() == false)
	{
	    // Stays null unless the request is a login action or carries trigo_login. Otherwise no
	    // return URL is stored, and after login the user does not come back to this page.
	    String forwardURL = null;
		if (bLoginAction || null != trigoLogin)
		{
			forwardURL = trigoRequest.getRequestURI() + "?" + trigoRequest.getQueryString();
		}
	
		//put it into ctx so that we can get it afterwards
		ctx.getGUIContext().setJSPForwardURL(forwardURL);
	writeText(response, out, textBlock19, textBlock19Bytes);
			// Discards the buffered output, since forwarding needs an uncommitted response. The
			// login page then produces the whole response.
			out.clear();
	
	// The constant condition wraps the return, so the statements after this block remain legal
	// Java, which rejects code that follows an unconditional return.
	if (true)
	{
	    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		return;
	}
	
	}
		try	{
	// Registers the page URL for this thread. The matching unregisterThread runs in the finally
	// block, so it is released even when the body throws.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu)) ;

	 // Clears the previous request's entries from the performance log before opening the outermost
	 // timer. That timer is closed in the finally block, and the log is then dumped to get a
	 // profile id.
	 ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
		
		/**
		 * Check privilege
		 */
		
		boolean bNoPriv =	(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
							(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
							(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))) &&
							(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
							(subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
							(subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
							(subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
		
		// Marks a privilege error when the page is flagged as restricted to Austin users and the
		// current context is not one.
		boolean bAustinPrivError = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
		
		// A page is blocked when it lacks the view privilege or breaks the Austin-only rule,
		// except for page ids starting with HELP_, where indexOf returns 0. For example, a user
		// without the view action on this page id gets ctx.setValid(false).
		if ((bNoPriv || bAustinPrivError) && ctx.getPageId(subMenu).indexOf("HELP_") != 0 /*no privilege check for HELP */)
		{
			// The flag only takes effect later: the body shows the no-privilege warning in place
			// of the cache view and then sets the context valid again for the next request.
			ctx.setValid(false);
		}
		
		//set current sub menu
		ctx.getGUIContext().setCurrentSubMenu(subMenu);
	
		// get company Id
		int iCompanyId = ctx.getCompanyId();

			
	writeText(response, out, textBlock21, textBlock21Bytes);
	writeText(response, out, textBlock22, textBlock22Bytes);
	writeText(response, out, textBlock23, textBlock23Bytes);
	writeText(response, out, textBlock24, textBlock24Bytes);
	writeText(response, out, textBlock25, textBlock25Bytes);
	writeText(response, out, textBlock26, textBlock26Bytes);
	writeText(response, out, textBlock27, textBlock27Bytes);
	writeText(response, out, textBlock28, textBlock28Bytes);
	writeText(response, out, textBlock29, textBlock29Bytes);
	writeText(response, out, textBlock30, textBlock30Bytes);
	writeText(response, out, textBlock31, textBlock31Bytes);
	writeText(response, out, textBlock32, textBlock32Bytes);
	writeText(response, out, textBlock33, textBlock33Bytes);
	writeText(response, out, textBlock34, textBlock34Bytes);
	writeText(response, out, textBlock35, textBlock35Bytes);
	writeText(response, out, textBlock36, textBlock36Bytes);
	writeText(response, out, textBlock37, textBlock37Bytes);
	writeText(response, out, textBlock38, textBlock38Bytes);
	writeText(response, out, textBlock39, textBlock39Bytes);
	writeText(response, out, textBlock40, textBlock40Bytes);
	writeText(response, out, textBlock41, textBlock41Bytes);
	String styleStr = "";
			// When the GB18030_enabled setting is on, styleStr becomes a font-family style
			// attribute for the popup cell in textBlock42. When the setting is off or missing, the
			// default off leaves it empty.
			if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
			{
				styleStr = "style=\"font-family:\u5b8b\u4f53-18030\"";	
			}
	writeText(response, out, textBlock42, textBlock42Bytes);
	out.print(String.valueOf(styleStr));
	writeText(response, out, textBlock43, textBlock43Bytes);
	/**
		 * Server-side page timer
		 */
		AustinTimer _logTimer = new AustinTimer();
		
		//set the locale context from the "locale" request parameter (language_country_variant)
		String localeStr = trigoRequest.getParameter("locale");
		
		// Parses language_country_variant from the locale parameter; empty strings and the literal
		// null are ignored. For example, en_US gives language en, country US and an empty variant,
		// while fr alone gives fr with empty country and variant.
		if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null"))
		{
			String language = "";
			String country = "";
			String variant = "";
			
			StringTokenizer strToken = new StringTokenizer(localeStr, "_");
			if (strToken.hasMoreTokens())
			{
				language = strToken.nextToken();
				
				if (strToken.hasMoreTokens())
				{
					country = strToken.nextToken();
					
					if (strToken.hasMoreTokens())
					{
						variant = strToken.nextToken();
					}				
				}				
			}
	
			
			// Replaces the context locale for this and later requests of the session. That is why
			// the second bidi check and all later localized messages follow the new locale.
			Locale newLocale = new Locale(language, country, variant);
			ctx.getLocaleContext().setLocale(newLocale);				
		}
		
	
		/**
		 * System log, page access log
		 */
		if (((1 & (ctx.getSecurityContext().getLogFlag())) == 1))
		{
			// Reached only when bit 0 of the user's log flag is set: a flag of 3 logs this page
			// access, a flag of 2 does not.
			int iUserId = ctx.getSecurityContext().getUserId();
			// Austin users are logged under the context company id, and other users under the
			// company id of their security context.
			int iCoId = (ctx.isAustin())?iCompanyId:ctx.getSecurityContext().getCompanyId();
			GenSecLogUseractivity lua = new GenSecLogUseractivity(iUserId, iCoId, subMenu, new Date());
			GenSecLogUseractivityTable.insert(ctx, lua);
		}
		

		/**
		 * Set page as accessed
		 */
		ctx.getLocalContext().setPage(subMenu);
		
		/**
		 * Header
		 */
		ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

		// reset the look if requested
		if (null != trigoRequest.getParameter("display_look"))
		{
			// Rebuilds the GUI look from display_look before the head is written, so the style
			// sheet and fonts printed below already use it.
			ctx.getGUIContext().buildLook(trigoRequest.getParameter("display_look"));
		}
	
		
	
	writeText(response, out, textBlock44, textBlock44Bytes);
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	writeText(response, out, textBlock45, textBlock45Bytes);
	}
	writeText(response, out, textBlock46, textBlock46Bytes);
	// The title, charset, head font, style sheet and app font are printed into the gaps of
	// textBlock46 through textBlock53, in that order.
	out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
	writeText(response, out, textBlock47, textBlock47Bytes);
	out.print(String.valueOf(Const.CHARSET_VALUE));
	writeText(response, out, textBlock48, textBlock48Bytes);
	out.print(String.valueOf(UtilBean.getHeadFont()));
	writeText(response, out, textBlock49, textBlock49Bytes);
	writeText(response, out, textBlock50, textBlock50Bytes);
	writeText(response, out, textBlock51, textBlock51Bytes);
	out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
	writeText(response, out, textBlock52, textBlock52Bytes);
	out.print(String.valueOf(UtilBean.getAppFont(ctx)));
	writeText(response, out, textBlock53, textBlock53Bytes);
	// Reads the session limit in seconds, defaulting to 1800, and reserves a sixth of it as
	// warning time. With 1800, session_timeout_inc is 300.
	int session_timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	int session_timeout_inc = session_timeout / 6;
	writeText(response, out, textBlock54, textBlock54Bytes);
	// Warning threshold in milliseconds: with the default 1800 seconds this prints (1800 - 300) *
	// 1000 = 1500000. The same value fills every numeric gap of the keep-alive script.
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock55, textBlock55Bytes);
	// The warning text gets the reserve in whole minutes. Integer division turns 300 seconds into
	// 5, and a 100-second reserve into 1.
	out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{session_timeout_inc/60+""})));
	writeText(response, out, textBlock56, textBlock56Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock57, textBlock57Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock58, textBlock58Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock59, textBlock59Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{session_timeout_inc/60+""})));
	writeText(response, out, textBlock60, textBlock60Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock61, textBlock61Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock62, textBlock62Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock63, textBlock63Bytes);
	out.print(String.valueOf((session_timeout - session_timeout_inc) * 1000));
	writeText(response, out, textBlock64, textBlock64Bytes);
	out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
	writeText(response, out, textBlock65, textBlock65Bytes);
	
	
	//build the breadcrumb path displayed in the context panel
	StringBuffer sbRootPathText = new StringBuffer();
   	StringBuffer sbMyText = new StringBuffer();
	// Looks up the menu node for this page and the color scheme named by it. The scheme supplies
	// the separator image placed between breadcrumb entries.
	TopMenu2 tm2 = ctx.getMenu(subMenu); 
	IColorScheme cs = ctx.getGUIContext().getColorScheme(tm2.getColorSchemeName());
	sbRootPathText.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	sbMyText.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	sbMyText.append("<b><font color='#111111'>");
	sbMyText.append(tm2.getMainPageName(ctx));
	sbMyText.append("</font></b></td>");
    
   	// Walks up the parent chain and prepends one linked cell per ancestor, so the final row reads
   	// from the root down. For a page C under B under the root, the result is root, separator, B,
   	// separator, C, with C as plain bold text.
   	while(tm2.getParentMenu()!=null)
   	{
		tm2=tm2.getParentMenu();
		String m4name;
		
//	 	add the home icon
		if (null == tm2.getParentMenu())//home
		{
			// The topmost node, which has no parent, is shown by its menu name; every other
			// ancestor uses its main page name.
			m4name = tm2.getName();
		}
		else
		{
			m4name = tm2.getMainPageName(ctx);
		}
		
		//prepend the parent entry to the path built so far
		StringBuffer sbTempMyText = sbMyText;
		// Builds the ancestor's link cell and separator in a new buffer and then appends the path
		// collected so far. This is how each level ends up in front of the levels below it.
		sbMyText = new StringBuffer();
		sbMyText.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		sbMyText.append(ctx.getPageURL(tm2.getMainPageId()) + "'><b><font color='#111111'>");
		sbMyText.append(m4name);
		sbMyText.append("</font></b></a></td>");
		sbMyText.append("<td valign='middle'>"+cs.getSeparatorImgTag(ctx)+"</td>");
		sbMyText.append(sbTempMyText);
   	}
	sbRootPathText.append(sbMyText);
   	sbRootPathText.append("</tr></table>");
     	
    writeText(response, out, textBlock66, textBlock66Bytes);
	// The bookmark link is emitted only when the page can be added or bookmarked. menuURL is
	// escaped for JavaScript because it lands inside a single-quoted addLink argument.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	{
		String menuURL = new java.lang.StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
	writeText(response, out, textBlock67, textBlock67Bytes);
	out.print(String.valueOf(ctx.getPageId(subMenu)));
	writeText(response, out, textBlock68, textBlock68Bytes);
	out.print(String.valueOf(subMenu ));
	writeText(response, out, textBlock69, textBlock69Bytes);
	out.print(String.valueOf(StringUtils.escapeForJS(menuURL)));
	writeText(response, out, textBlock70, textBlock70Bytes);
	 	}
	writeText(response, out, textBlock71, textBlock71Bytes);
	out.print(String.valueOf(sbRootPathText.toString()));
	writeText(response, out, textBlock72, textBlock72Bytes);
	// Adds the numeric page id and its string id as hidden inputs after the header script.
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
		out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
						// Closes the header timer opened before the look was applied, then opens
						// the body timer, which is closed after the if/else below.
						ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
		
		/**
		 * Body
		 */
				 ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
		
		/**
		 * Check if user has valid ctx. If invalid, display the no-privilege
		 * or austin-only-privilege error.
		 */
		
		if (ctx.isValid() == false)
		{
					// No Privilege
			out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, 
																	ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), 
																	-1));
			out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			
			//valid back
			ctx.setValid(true);
		}
		else
			{
//		set the java function for sync on each page
			writeText(response, out, textBlock73, textBlock73Bytes);
			// The two renderer messages are escaped for JavaScript because they are placed inside
			// double-quoted string literals in textBlock73 and textBlock74.
			out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
			writeText(response, out, textBlock74, textBlock74Bytes);
			out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
			writeText(response, out, textBlock75, textBlock75Bytes);
			out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false")));
			writeText(response, out, textBlock76, textBlock76Bytes);
			// ignoreLengthCheck is the literal true only when the default locale constant is
			// ja_JP, and false for any other value.
			out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false")));
			writeText(response, out, textBlock77, textBlock77Bytes);
	writeText(response, out, textBlock78, textBlock78Bytes);
	// The form posts back to this same page, so flush, refresh and cache selection all come back
	// through this body with new parameters.
	out.print(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_CACHE)));
	writeText(response, out, textBlock79, textBlock79Bytes);
	// The ampersand is replaced first, so the entities added by the later replacements are not
	// escaped again: with the opposite order, a less-than sign would become &amp;lt;. A missing
	// parameter goes through String.valueOf(Object) and prints the word null into the field.
	String cacheTypeParam = trigoRequest.getParameter("cache_type");
	// escape the request value for the HTML attribute
	out.print(String.valueOf(cacheTypeParam == null ? null
			: cacheTypeParam.replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")));
	writeText(response, out, textBlock80, textBlock80Bytes);
	writeText(response, out, textBlock81, textBlock81Bytes);
	
	/**
				 * See what is requested from the servlet
				 */
			
				final String cache_type = "cache_type";
				
										 
				// see if flush request was issued
				String REQ_doit = trigoRequest.getParameter("doit");
				String REQ_cache_type = trigoRequest.getParameter(cache_type);
		
				// Maps the cache_type db name to its enum. An unknown or missing name falls back
				// to the spec cache, so the first visit shows that cache.
				ObjectCacheType cache_enum = ObjectCacheType.getEnumFromDbName(REQ_cache_type);
				if (cache_enum == null)
				{
					cache_enum = ObjectCacheType.SPEC_ENUM;
				}
				Object cache_object = null;
				String cacheDisplayTitle = null;
				
				// Picks the cache object and its localized title from the enum number; the two
				// following switches run on the same number afterwards.
				switch (cache_enum.num)
				{
					case 0: 
						cache_object = SpecLoader.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_SPEC_CACHE).toString();
						break;
					case 1:
						cache_object = LookupTableCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_LOOKUP_TABLE_CACHE).toString();
						break;
					case 2:
						cache_object = ctx.getSecurityContext().getRoleCache();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ROLE_CACHE).toString();
						break;
					case 3:
						cache_object = ctx.getSecurityContext().getAccessCache();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ACCESS_CACHE).toString();
						break;
					case 4:
						cache_object = AttrGroupCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ATTRIBUTE_COLLECTIONS_CACHE).toString();
						break;
					default:
						break;
				}
				
				// Second pass over the same number: cases 0 to 4 reassign the same cache and title
				// as the first switch, and case 5 adds the WSDL cache.
				switch (cache_enum.num)
				{
					case 0: 
						cache_object = SpecLoader.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_SPEC_CACHE).toString();
						break;
					case 1:
						cache_object = LookupTableCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_LOOKUP_TABLE_CACHE).toString();
						break;
					case 2:
						cache_object = ctx.getSecurityContext().getRoleCache();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ROLE_CACHE).toString();
						break;
					case 3:
						cache_object = ctx.getSecurityContext().getAccessCache();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ACCESS_CACHE).toString();
						break;
					case 4:
						cache_object = AttrGroupCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ATTRIBUTE_COLLECTIONS_CACHE).toString();
						break;
					case 5:
						cache_object = WSDLCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_WSDL_CACHE).toString();
						break;
					default:
						break;
				}
				
				// Last pass: cases 0 to 4 again assign the same values, and 6 and 7 add the
				// workflow-definition and script caches. For 5 it falls to default, so the WSDL
				// cache from the previous switch stays selected. Any other number leaves
				// cache_object and cacheDisplayTitle null.
				switch (cache_enum.num)
				{
					case 0: 
						cache_object = SpecLoader.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_SPEC_CACHE).toString();
						break;
					case 1:
						cache_object = LookupTableCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_LOOKUP_TABLE_CACHE).toString();
						break;
					case 2:
						cache_object = ctx.getSecurityContext().getRoleCache();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ROLE_CACHE).toString();
						break;
					case 3:
						cache_object = ctx.getSecurityContext().getAccessCache();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ACCESS_CACHE).toString();
						break;
					case 4:
						cache_object = AttrGroupCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_ATTRIBUTE_COLLECTIONS_CACHE).toString();
						break;
					case 6:
						cache_object = WorkflowQueryCacheManager.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_WORKFLOW_DEFINITION_CACHE).toString();
						break;
					case 7:
						cache_object = ScriptCache.getInstance();
						cacheDisplayTitle = ctx.getMessage(ResourceList.SPEC_INFO_SCRIPT_CACHE).toString();
						break;
					default:
						break;
				}
				
					// The flush runs before the counters are read, so the statistics and table
					// shown on this response already reflect the flushed cache.
					if ("flush_cache".equals(REQ_doit) )
						((ICache)cache_object).flushCache(); 
					
					ButtonList buttons = new ButtonList();								
	
					// All four counters are read from the same ICache, one call after another, and
					// are shown next to the computed percentage.
					int iMaxCached = ((ICache)cache_object).getCacheSize();
					int iCached = ((ICache)cache_object).getCachedObjectCount();
					long iHits = ((ICache)cache_object).getCacheHits();
					long iReq = ((ICache)cache_object).getCacheRequests();
					long factor = 100;
					// Hit percentage rounded to a whole number: 75 hits of 300 requests gives 7500
					// / 300 = 25. With zero hits and zero requests the division yields NaN, and
					// Math.round returns 0.
					long iPerc = Math.round ((double)(iHits*factor) / (double)iReq);
	
				
	
	writeText(response, out, textBlock82, textBlock82Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.SPEC_INFO_RECENT_OBJ_TOP_LIST).toString()));
	writeText(response, out, textBlock83, textBlock83Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.SPEC_INFO_OBJ_CACHE).toString()));
	writeText(response, out, textBlock84, textBlock84Bytes);
	out.print(String.valueOf(iCached));
	writeText(response, out, textBlock85, textBlock85Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.SPEC_INFO_MAX_CACHE).toString()));
	writeText(response, out, textBlock86, textBlock86Bytes);
	out.print(String.valueOf(iMaxCached));
	writeText(response, out, textBlock87, textBlock87Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.SPEC_INFO_CACHE_HITS).toString()));
	writeText(response, out, textBlock88, textBlock88Bytes);
	out.print(String.valueOf(iHits));
	writeText(response, out, textBlock89, textBlock89Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.SPEC_INFO_CACHE_REQ).toString()));
	writeText(response, out, textBlock90, textBlock90Bytes);
	out.print(String.valueOf(iReq));
	writeText(response, out, textBlock91, textBlock91Bytes);
	out.print(String.valueOf(ctx.getMessage(ResourceList.SPEC_INFO_CACHE_HIT_PERCENTAGE).toString()));
	writeText(response, out, textBlock92, textBlock92Bytes);
	out.print(String.valueOf(iPerc));
	writeText(response, out, textBlock93, textBlock93Bytes);
	
			
					try
					{  	    	
							// A null array selects the content-not-available message for the empty
							// table. An empty array gets the cache-empty message instead.
							ICacheable cacheObjs[] = ((ICache)cache_object).getCachedObjects();
							String cache_title = cacheDisplayTitle;
							
							// Column headers: a blank counter column, name and version. The col
							// array fixes the first column's width at 40 and leaves the other two
							// unset. The same txt array is then refilled for each row.
							String txt[] = { "   ", 
												ctx.getMessage(ResourceList.GENERAL_INFO_NAME).toString(), 
												ctx.getMessage(ResourceList.GENERAL_INFO_VERSION).toString() };
							String col[] = { "40", null, null };
							TableBean table = new TableBean(trigoRequest, ctx, subMenu, cache_title, txt.length, txt, col,"");
							if (cacheObjs != null)
								table.setMsgIfEmpty(ctx.getMessage(ResourceList.SPEC_INFO_CACHE_EMPTY).toString());
							else
								table.setMsgIfEmpty(ctx.getMessage(ResourceList.SPEC_INFO_CONTENT_NOT_AVLBL).toString());
	
							// Limits the table to 25 rows per page; displayForm below emits the
							// form TableBean uses to page through the rows.
							table.setPageSize(25);
	
							if (cacheObjs != null)
							{
								ICacheable currCachedObj = null;
								// Iterates from the end of the array to the start, numbering rows
								// upward. With three objects, index 2 becomes row 1 and index 0
								// becomes row 3.
								for (int i = cacheObjs.length-1; i >= 0; --i) 
								{
									currCachedObj = cacheObjs[i];
									
									txt[0] = ((cacheObjs.length - i)+"");
									txt[1] = currCachedObj.getName();
									// Only objects implementing IVersioned show a version id; all
									// others get an empty version cell.
									txt[2] = ((currCachedObj instanceof IVersioned) ? (((IVersioned)currCachedObj).getVersionId() + "") : ("")); 
									table.addRow(txt);	
								}
							}
							out.println(table.displayTable());
							out.println(TableBean.displayForm(ctx, trigoRequest, subMenu));
							
					}
					catch (Exception e)
					{
						// A failure while listing objects replaces the table with a localized
						// error naming the cache type and the exception. The statistics, buttons
						// and footer are still written.
						e.printStackTrace();
						out.println(ctx.getMessage(ResourceList.SPEC_ERROR_ERROR_CACHE_INFO,  new Object[]{cache_enum.toString(ctx),e.toString()}).toString());
					}
					// These handlers call the refreshDisplay, flushCache and displayCache
					// functions defined in textBlock80. Each returns false so the browser does not
					// also perform its default action.
					String onClickParam = "onclick='refreshDisplay(); return false'";
					String onClickParam2 = "onclick='flushCache(); return false'";
					String onChangeParam = "displayCache(this.value); return false";
					
					// Builds the cache selector from the enum's display strings and db names,
					// preselected to the current cache. Changing it resubmits the form with the
					// chosen db name as cache_type.
					SelectInputCtrl cacheSel = new SelectInputCtrl(ctx, "selectCache",
							ObjectCacheType.getStrValues(ctx), ObjectCacheType.getDbNames(), true,false);
					cacheSel.setProperty("onchange", onChangeParam);
					cacheSel.setValue(cache_enum.db);
					
					buttons.addButton(UtilBean.getSubmitButtonJS(ctx, 
							ctx.getImage(ResourceList.COMMON_IMAGE_REFRESH),
							ctx.getMessage(ResourceList.GENERAL_INFO_REFRESH).toString(),
							onClickParam,
							true, null));
					buttons.addButton(UtilBean.getSubmitButtonJS(ctx, 
							ctx.getMessage(ResourceList.SPEC_INFO_FLUSH_CACHE).toString(),
							onClickParam2,
							true, null));
					// The third entry is a localized message with the selector's HTML embedded, so
					// the dropdown appears inline among the buttons.
					buttons.addButton( 
							ctx.getMessage(ResourceList.SPEC_INFO_DISPLAY_CACHE,new Object[]{cacheSel.toString()}).toString());
								
			
		  
	writeText(response, out, textBlock94, textBlock94Bytes);
	// Writes the look's scroller for the button list, then the buttons themselves, before the
	// closing fragments and footer marker.
	out.print(String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, buttons)));
	writeText(response, out, textBlock95, textBlock95Bytes);
	out.print(String.valueOf(buttons.display()));
	writeText(response, out, textBlock96, textBlock96Bytes);
	writeText(response, out, textBlock97, textBlock97Bytes);
	writeText(response, out, textBlock98, textBlock98Bytes);
	writeText(response, out, textBlock99, textBlock99Bytes);
	writeText(response, out, textBlock100, textBlock100Bytes);
	}
				// Closes the body timer after either the no-privilege branch or the cache view.
				ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
		
		/**
		 * Calculate Time
		 */
		
	writeText(response, out, textBlock101, textBlock101Bytes);

		try 
        {
			// Stops the server timer and prints its elapsed time into the client script. Any
			// throwable here is only printed, so a timing failure does not abort the page.
			_logTimer.stop();
			
			out.println("sPerformance += \"[Server (ms): " + _logTimer.getDiff() + "]\";");
			AustinPerformance.update(subMenu, _logTimer.getDiff());
        }
        catch (Throwable t) 
        { 
            t.printStackTrace();
        }
		
	writeText(response, out, textBlock102, textBlock102Bytes);
	
		// The look's bottom row is written between the performance script and the closing body and
		// html tags.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
		
	writeText(response, out, textBlock103, textBlock103Bytes);
	writeText(response, out, textBlock104, textBlock104Bytes);
	writeText(response, out, textBlock105, textBlock105Bytes);
	writeText(response, out, textBlock106, textBlock106Bytes);
	writeText(response, out, textBlock107, textBlock107Bytes);
	writeText(response, out, textBlock108, textBlock108Bytes);
	writeText(response, out, textBlock109, textBlock109Bytes);
	writeText(response, out, textBlock110, textBlock110Bytes);
	writeText(response, out, textBlock111, textBlock111Bytes);
	writeText(response, out, textBlock112, textBlock112Bytes);
	writeText(response, out, textBlock113, textBlock113Bytes);
	writeText(response, out, textBlock114, textBlock114Bytes);
	writeText(response, out, textBlock115, textBlock115Bytes);
	writeText(response, out, textBlock116, textBlock116Bytes);
				
			}
				catch (Throwable pageError){
					// Builds the error redirect script: it sends the top window to the static
					// error page, passing the user's locale setting (or an empty string) as the
					// locale parameter.
					String JS = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
					String loginJS = "<script language=\"JavaScript\">\n" +
										"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + JS + "\"\n" +
										"</script>\n";
					try
					{
						// Exceptions that are not AustinException instances are also logged with
						// their stack trace under the jsp.footer logger.
						if (!(pageError instanceof AustinException))
						{
							Logger logger = Logger.getLogger("jsp.footer");
							logger.error("Not an AustinException", pageError);
						}
						
						// Only when exception_visible is exactly true and the context is an Austin
						// context is the redirect replaced by a display of the captured stack
						// trace.
						if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
						{	
							CharArrayWriter w = new CharArrayWriter(1000);
							PrintWriter pw = new PrintWriter(w);
							pageError.printStackTrace(pw);
							loginJS = UtilBean.showError(ctx, w.toString());
							pw.close();  			
						}
					}
					catch (Throwable ignore)
					{ 
					}	
					finally
					{
						// Printed in the finally block, so the redirect script is sent even if
						// logging or stack-trace rendering throws.
						out.println(loginJS);
					}
				}
				finally
				{
					try
					{
						// Cleans up the DB context and closes the outermost page timer. The
						// following useTransaction, dump and commit then save the performance log
						// in their own transaction.
						ctx.getDBContext().cleanUp();
					
					ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
							
		/**
				 * Output Performance
				 */
	
			ctx.getDBContext().useTransaction(); 
			// The dump returns the profile id that the optional popup below links to.
			final int profile_id = ctx.getPerfLog().dump();
	
			//dump data to popup screen
			try
			{
				/**
				 * Open PopUp
				 */
				if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && (isSubPopup) )
				{
					String popUpURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) 
							+ "?profile_id=" + profile_id;
						String onClickParam = "onClick=\"openTrigoPopupWin('"+ popUpURL +"'); return false;\"";
					String submitButton = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", onClickParam, false,null);
					
					out.println( UtilBean.showResult(ctx, "Profile info for " + 
								profile_id + " ready at " + submitButton));
				}
			}
			catch (Throwable popupError)
			{
				Logger logger = Logger.getLogger("jsp.footer");
				logger.error("Could not display popup", popupError);
			}
			// Commits the performance data written by dump. If any step throws, the handler below
			// rolls back instead and logs the error.
			ctx.getDBContext().commit(); 
		}
		catch (Throwable dbError)
		{ 
			ctx.getDBContext().rollback(); 
			dbError.printStackTrace(); 
			Logger logger = Logger.getLogger("jsp.footer");
			logger.error("Performance: rollback", dbError);
		}
		finally
		{
			// Runs after either commit or rollback, so the DB context is released on both paths.
			ctx.getDBContext().cleanUp();
		}
	
	// Releases the thread registration made at the start of the body, on both normal and
	// exceptional exits.
	FuzaoThread.unregisterThread();
	}
	
	
	
	// Honours a forward requested during page processing. Any output already buffered is replaced
	// by the target page.
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
	{
		StringBuffer params = new StringBuffer("");
		HashMap urlParams = ctx.getGUIContext().getJSPForwardParams();
		
		// Appends the stored parameters as a query string: the first gets ? and the rest get &.
		// For a=1 and b=2 the result is ?a=1&b=2, in whatever order the HashMap iterates. Names
		// and values are appended as they are.
		if (null != urlParams && urlParams.size() > 0)
		{
			int paramCount = 0;
			Set entries = urlParams.entrySet();
			Iterator iter = entries.iterator();
			while (iter.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter.next();
				String paramName = (String) entry.getKey();
				String paramValue = (String) entry.getValue();
				
				
				if (paramCount == 0)
				{
					params.append("?" + paramName + "=" + paramValue + "");
				}
				else
				{
					params.append("&" + paramName + "=" + paramValue + "");
				}
				paramCount ++;
			}
		}
		
		// Re-reads the UTF-8 bytes of the query as ISO8859-1, one character per byte. A parameter
		// value with é, for example, becomes two characters in fullURL.
		String fullURL = ctx.getGUIContext().getJSPForwardURL() + new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
		
		
		//set the JSP forward URL back to null
		ctx.getGUIContext().setJSPForwardURL(null);
			out.clear();		
	
	if (true)
	{
		pageContext.forward(fullURL);	    
		return;		
	}
	
	}
	
	
	
	// Trailing fragments written only when no forward took place.
	writeText(response, out, textBlock117, textBlock117Bytes);
	writeText(response, out, textBlock118, textBlock118Bytes);
	writeText(response, out, textBlock119, textBlock119Bytes);
	}	catch(Throwable serviceError){ 
                // Unwinds any nested body writers back to the original writer, so the page
                // exception handler writes to the real response.
                while( out != null && out != _originalOut)
			out = pageContext.popBody();
			((PageContextImpl) pageContext).handlePageException(serviceError); 
	}
	}}
