/*
 * Serves the scheduler's top page as a servlet that streams fixed HTML fragments interleaved with
 * values drawn from a per-session AustinContext. The request path runs in order: get or create the
 * context, forward to the login page when the security context is invalid, check page privileges,
 * write the head with the session-timeout script and the breadcrumb trail, then either a
 * no-privilege warning or up to three links to scheduler pages. The static subMenu field keys
 * every context lookup for this page. A finally block always commits or rolls back the
 * performance-profile data and unregisters the thread. Only after that cleanup may the request be
 * forwarded to a URL that the context asked for.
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
 * Besides serving the page, the StaleIndicator methods let the container check whether the page or
 * any of its included fragments has changed since the recorded timestamps.
 */
public final class __schedule_top extends JspBase implements StaleIndicator {


	/**
	 * This is the page id behind every per-page lookup in _jspService: URL, page id string, title,
	 * menu, privilege check, performance counters and the activity log row. It is static and not
	 * final, so it is shared by every request to this page.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_MAIN_PAGE;

    /**
     * Asks the servlet context, which must implement StaleChecker, about the page and each of its
     * five include files in turn. It returns true at the first changed resource, so a change in
     * any single include is enough.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();

	    if (sci.isResourceStale("/ccd_scheduler/schedule_top.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }

	    return false;
    }

    /**
     * Runs the same six checks as _isStale, but against a checker passed in by the caller, so no
     * servlet instance is needed.
     */
    public static boolean _staticIsStale(StaleChecker checker) {

	    if (checker.isResourceStale("/ccd_scheduler/schedule_top.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }
	    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) {
		    return true;
	    }

	    return false;
    }
    /**
     * This must be declared before the first textNBytes field. Static initializers run in source
     * order, so if it came after them, its initial true would overwrite a false set by
     * latin1Bytes.
     */
    private static boolean encodedBytesOk = true;
    /**
     * This charset is used for every pre-encoded byte array, and hasEncodingChanged also compares
     * the response charset against it.
     */
    private static final String originalEncoding = "ISO8859_1";
    private static final String text0 = "<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Ltd. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n\n";
    /**
     * Each textN string is paired with its bytes in originalEncoding, computed once when the class
     * loads, so writeText can copy bytes on each request instead of encoding characters.
     */
    private static final byte[] text0Bytes = latin1Bytes(text0);

    private static final String text1 = "\n";
    private static final byte[] text1Bytes = latin1Bytes(text1);

    private static final String text2 = "\n";
    private static final byte[] text2Bytes = latin1Bytes(text2);

    private static final String text3 = "\n";
    private static final byte[] text3Bytes = latin1Bytes(text3);

    private static final String text4 = "\n";
    private static final byte[] text4Bytes = latin1Bytes(text4);

    private static final String text5 = "\n";
    private static final byte[] text5Bytes = latin1Bytes(text5);

    private static final String text6 = "\n";
    private static final byte[] text6Bytes = latin1Bytes(text6);

    private static final String text7 = "\n";
    private static final byte[] text7Bytes = latin1Bytes(text7);

    private static final String text8 = "\n";
    private static final byte[] text8Bytes = latin1Bytes(text8);

    private static final String text9 = "\n";
    private static final byte[] text9Bytes = latin1Bytes(text9);

    private static final String text10 = "\n";
    private static final byte[] text10Bytes = latin1Bytes(text10);

    private static final String text11 = "\n\n";
    private static final byte[] text11Bytes = latin1Bytes(text11);

    private static final String text12 = "\n\n";
    private static final byte[] text12Bytes = latin1Bytes(text12);

    private static final String text13 = "\n\n\n";
    private static final byte[] text13Bytes = latin1Bytes(text13);

    /**
     * text14 to text16 build the first opening html tag. text15 is written only for bidi locales,
     * so the tag comes out as either "<html >" or "<html  dir="RTL" >".
     */
    private static final String text14 = "\n<html ";
    private static final byte[] text14Bytes = latin1Bytes(text14);

    private static final String text15 = " dir=\"RTL\" ";
    private static final byte[] text15Bytes = latin1Bytes(text15);

    private static final String text16 = ">\n";
    private static final byte[] text16Bytes = latin1Bytes(text16);

    private static final String text17 = "\n";
    private static final byte[] text17Bytes = latin1Bytes(text17);

    private static final String text18 = "\n";
    private static final byte[] text18Bytes = latin1Bytes(text18);

    private static final String text19 = "\n\n";
    private static final byte[] text19Bytes = latin1Bytes(text19);

    private static final String text20 = "\n";
    private static final byte[] text20Bytes = latin1Bytes(text20);

    private static final String text21 = "\n";
    private static final byte[] text21Bytes = latin1Bytes(text21);

    private static final String text22 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
    private static final byte[] text22Bytes = latin1Bytes(text22);

    private static final String text23 = "\n";
    private static final byte[] text23Bytes = latin1Bytes(text23);

    private static final String text24 = "\n";
    private static final byte[] text24Bytes = latin1Bytes(text24);

    private static final String text25 = "\n";
    private static final byte[] text25Bytes = latin1Bytes(text25);

    private static final String text26 = "\n";
    private static final byte[] text26Bytes = latin1Bytes(text26);

    private static final String text27 = "\n";
    private static final byte[] text27Bytes = latin1Bytes(text27);

    private static final String text28 = "\n";
    private static final byte[] text28Bytes = latin1Bytes(text28);

    private static final String text29 = "\n";
    private static final byte[] text29Bytes = latin1Bytes(text29);

    private static final String text30 = "\n";
    private static final byte[] text30Bytes = latin1Bytes(text30);

    private static final String text31 = "\n";
    private static final byte[] text31Bytes = latin1Bytes(text31);

    private static final String text32 = "\n";
    private static final byte[] text32Bytes = latin1Bytes(text32);

    private static final String text33 = "\n";
    private static final byte[] text33Bytes = latin1Bytes(text33);

    private static final String text34 = "\n";
    private static final byte[] text34Bytes = latin1Bytes(text34);

    private static final String text35 = "\n";
    private static final byte[] text35Bytes = latin1Bytes(text35);

    private static final String text36 = "\n";
    private static final byte[] text36Bytes = latin1Bytes(text36);

    private static final String text37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] text37Bytes = latin1Bytes(text37);

    private static final String text38 = "\n";
    private static final byte[] text38Bytes = latin1Bytes(text38);

    private static final String text39 = "\n";
    private static final byte[] text39Bytes = latin1Bytes(text39);

    /**
     * text40 and text41 enclose the popupstyle value. It lands inside the td tag that the
     * client-side show function builds as a string, so a non-empty style changes the popup's font.
     */
    private static final String text40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] text40Bytes = latin1Bytes(text40);

    private static final String text41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] text41Bytes = latin1Bytes(text41);

    private static final String text42 = "\n\n<html ";
    private static final byte[] text42Bytes = latin1Bytes(text42);

    private static final String text43 = " dir=\"RTL\" ";
    private static final byte[] text43Bytes = latin1Bytes(text43);

    private static final String text44 = ">\n<head>\n<title>";
    private static final byte[] text44Bytes = latin1Bytes(text44);

    /**
     * text45 ends just after "charset=", so the value printed after it (Const.CHARSET_VALUE)
     * completes the meta tag.
     */
    private static final String text45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] text45Bytes = latin1Bytes(text45);

    private static final String text46 = "\">\n\n";
    private static final byte[] text46Bytes = latin1Bytes(text46);

    private static final String text47 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] text47Bytes = latin1Bytes(text47);

    private static final String text48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] text48Bytes = latin1Bytes(text48);

    private static final String text49 = "\n\n";
    private static final byte[] text49Bytes = latin1Bytes(text49);

    private static final String text50 = "\n\n";
    private static final byte[] text50Bytes = latin1Bytes(text50);

    private static final String text51 = "\n\n";
    private static final byte[] text51Bytes = latin1Bytes(text51);

    /**
     * text52 to text61 are cut exactly where a number or message must be inserted into the
     * session-timeout script. Each gap receives either (sessionTime - sessionTimeSkew) * 1000 or
     * the timeout message. Adding, removing or reordering the out.print calls between them breaks
     * the script.
     */
    private static final String text52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text52Bytes = latin1Bytes(text52);

    private static final String text53 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] text53Bytes = latin1Bytes(text53);

    private static final String text54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text54Bytes = latin1Bytes(text54);

    private static final String text55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text55Bytes = latin1Bytes(text55);

    private static final String text56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text56Bytes = latin1Bytes(text56);

    private static final String text57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] text57Bytes = latin1Bytes(text57);

    private static final String text58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text58Bytes = latin1Bytes(text58);

    private static final String text59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text59Bytes = latin1Bytes(text59);

    private static final String text60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text60Bytes = latin1Bytes(text60);

    private static final String text61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text61Bytes = latin1Bytes(text61);

    private static final String text62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] text62Bytes = latin1Bytes(text62);

    private static final String text63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] text63Bytes = latin1Bytes(text63);

    private static final String text64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] text64Bytes = latin1Bytes(text64);

    /**
     * text65 to text68 wrap the page id, the subMenu number and the escaped link HTML passed to
     * the left frame's LastVisitedModule.addLink. They are written only for addable or
     * bookmarkable pages.
     */
    private static final String text65 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] text65Bytes = latin1Bytes(text65);

    private static final String text66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] text66Bytes = latin1Bytes(text66);

    private static final String text67 = "', '";
    private static final byte[] text67Bytes = latin1Bytes(text67);

    private static final String text68 = "');\n           }\n        }\n    }\n";
    private static final byte[] text68Bytes = latin1Bytes(text68);

    /**
     * text69 and text70 put the breadcrumb table into the parent document's path_of_active_page
     * element, when both the parent and that element exist.
     */
    private static final String text69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] text69Bytes = latin1Bytes(text69);

    private static final String text70 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] text70Bytes = latin1Bytes(text70);

    /**
     * text71 to text75 declare client-side globals. The two messages are escaped for JavaScript
     * before insertion, while isBidiUser and ignoreLengthCheck receive a bare true or false.
     */
    private static final String text71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] text71Bytes = latin1Bytes(text71);

    private static final String text72 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] text72Bytes = latin1Bytes(text72);

    private static final String text73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] text73Bytes = latin1Bytes(text73);

    private static final String text74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] text74Bytes = latin1Bytes(text74);

    private static final String text75 = ";\n\n</script>\n";
    private static final byte[] text75Bytes = latin1Bytes(text75);

    private static final String text76 = "\n";
    private static final byte[] text76Bytes = latin1Bytes(text76);

    private static final String text77 = "\n";
    private static final byte[] text77Bytes = latin1Bytes(text77);

    private static final String text78 = "\n";
    private static final byte[] text78Bytes = latin1Bytes(text78);

    private static final String text79 = "\n";
    private static final byte[] text79Bytes = latin1Bytes(text79);

    private static final String text80 = "\n";
    private static final byte[] text80Bytes = latin1Bytes(text80);

    private static final String text81 = "\n";
    private static final byte[] text81Bytes = latin1Bytes(text81);

    private static final String text82 = "\n";
    private static final byte[] text82Bytes = latin1Bytes(text82);

    private static final String text83 = "\n";
    private static final byte[] text83Bytes = latin1Bytes(text83);

    private static final String text84 = "\n";
    private static final byte[] text84Bytes = latin1Bytes(text84);

    private static final String text85 = "\n";
    private static final byte[] text85Bytes = latin1Bytes(text85);

    private static final String text86 = "\n";
    private static final byte[] text86Bytes = latin1Bytes(text86);

    private static final String text87 = "\n";
    private static final byte[] text87Bytes = latin1Bytes(text87);

    private static final String text88 = "\n";
    private static final byte[] text88Bytes = latin1Bytes(text88);

    private static final String text89 = "\n";
    private static final byte[] text89Bytes = latin1Bytes(text89);

    private static final String text90 = "\n";
    private static final byte[] text90Bytes = latin1Bytes(text90);

    private static final String text91 = "\n";
    private static final byte[] text91Bytes = latin1Bytes(text91);

    private static final String text92 = "\n";
    private static final byte[] text92Bytes = latin1Bytes(text92);

    private static final String text93 = "\n";
    private static final byte[] text93Bytes = latin1Bytes(text93);

    private static final String text94 = "\n";
    private static final byte[] text94Bytes = latin1Bytes(text94);

    private static final String text95 = "\n";
    private static final byte[] text95Bytes = latin1Bytes(text95);

    private static final String text96 = "\n";
    private static final byte[] text96Bytes = latin1Bytes(text96);

    private static final String text97 = "\n";
    private static final byte[] text97Bytes = latin1Bytes(text97);

    private static final String text98 = "\n";
    private static final byte[] text98Bytes = latin1Bytes(text98);

    private static final String text99 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] text99Bytes = latin1Bytes(text99);

    private static final String text100 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] text100Bytes = latin1Bytes(text100);

    private static final String text101 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] text101Bytes = latin1Bytes(text101);

    private static final String text102 = "\n\n</body>\n</html>\n";
    private static final byte[] text102Bytes = latin1Bytes(text102);

    private static final String text103 = "\n";
    private static final byte[] text103Bytes = latin1Bytes(text103);

    private static final String text104 = "\n";
    private static final byte[] text104Bytes = latin1Bytes(text104);

    private static final String text105 = "\n";
    private static final byte[] text105Bytes = latin1Bytes(text105);

    private static final String text106 = "\n";
    private static final byte[] text106Bytes = latin1Bytes(text106);

    private static final String text107 = "\n";
    private static final byte[] text107Bytes = latin1Bytes(text107);

    private static final String text108 = "\n";
    private static final byte[] text108Bytes = latin1Bytes(text108);

    private static final String text109 = "\n";
    private static final byte[] text109Bytes = latin1Bytes(text109);

    private static final String text110 = "\n";
    private static final byte[] text110Bytes = latin1Bytes(text110);

    private static final String text111 = "\n";
    private static final byte[] text111Bytes = latin1Bytes(text111);

    private static final String text112 = "\n";
    private static final byte[] text112Bytes = latin1Bytes(text112);

    private static final String text113 = "\n";
    private static final byte[] text113Bytes = latin1Bytes(text113);

    private static final String text114 = "\n\n";
    private static final byte[] text114Bytes = latin1Bytes(text114);

    private static final String text115 = "\n";
    private static final byte[] text115Bytes = latin1Bytes(text115);

    private static final String text116 = "\n";
    private static final byte[] text116Bytes = latin1Bytes(text116);

    private static final String text117 = "\n";
    private static final byte[] text117Bytes = latin1Bytes(text117);

    private static final String text118 = "\n";
    private static final byte[] text118Bytes = latin1Bytes(text118);


    /**
     * Chooses between two ways of writing. When the byte arrays exist and the response charset
     * matches the one used to build them, the bytes go straight to the writer. Otherwise the
     * string is printed and the writer encodes it. The byte path casts out to ByteWriter, so it
     * relies on the container's writer implementing that interface, or the cast fails with
     * ClassCastException.
     */
    private static void writeText(ServletResponse response, JspWriter out, String data, byte[] dataBytes) throws IOException {
        if (!encodedBytesOk || hasEncodingChanged(response)) {
            out.print(data);
        } else {
            // write the pre-encoded bytes without conversion
            ((ByteWriter) out).write(dataBytes, data);
        }
    }


    /**
     * Returns false for the four Latin-1-style names listed here and for originalEncoding itself.
     * Any other charset, such as UTF-8, returns true. A null charset also returns true, because
     * equals on a constant with a null argument is false.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
        String respEncoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(respEncoding) || "Cp1252".equals(respEncoding) 
            || "ISO8859_1".equals(respEncoding) || "ASCII".equals(respEncoding)) {
            return false;
        } else if (originalEncoding.equals(respEncoding)) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Encodes one fragment in originalEncoding. If that charset is unsupported, it returns null
     * and clears encodedBytesOk, so every later writeText call prints the string and never touches
     * the null array.
     */
    private static byte[] latin1Bytes(String data) {
        byte[] bytes = null;
        try {
            bytes = data.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            // fall back to writing the strings
            encodedBytesOk = false;
        }
        return bytes;
    }

    
    /**
     * Writes the page top to bottom into a buffered JspWriter. The outer try hands any escaping
     * Throwable to the container's page-exception handling. The inner try, which starts after the
     * login check, guarantees the database and performance cleanup for every request that passed
     * that check.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{

		javax.servlet.ServletConfig config = getServletConfig();
	    javax.servlet.ServletContext application = config.getServletContext();

        PageContext pageContext = null;
	    __schedule_top page = this;
		JspFactory _jspxFactory = JspFactory.getDefaultFactory();
	    // Arguments: no error page, a session is required, an 8192-character buffer, and
	    // auto-flush on. The buffer lets the headers and out.clear calls below work as long as
	    // less than that much output has been produced.
	    pageContext = _jspxFactory.getPageContext(this, request, response, null, true,
	        8192, true);
	    JspWriter out = pageContext.getOut();
	    JspWriter _originalOut = out;


	    // true creates a session when none exists, so the ctx attribute lookup below always has a
	    // session to read.
	    HttpSession session = request.getSession(true);

	    try {
		writeText(response, out, text0, text0Bytes);

		writeText(response, out, text1, text1Bytes);

		writeText(response, out, text2, text2Bytes);

		writeText(response, out, text3, text3Bytes);

		writeText(response, out, text4, text4Bytes);

		writeText(response, out, text5, text5Bytes);

		writeText(response, out, text6, text6Bytes);

		writeText(response, out, text7, text7Bytes);

		writeText(response, out, text8, text8Bytes);

		writeText(response, out, text9, text9Bytes);

	    writeText(response, out, text10, text10Bytes);

		writeText(response, out, text11, text11Bytes);

		// Headers can still be set here because only the short comment and newlines have been
		// written. That is far below the 8192-character buffer, so the response is not yet
		// committed.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);

		writeText(response, out, text12, text12Bytes);

		writeText(response, out, text13, text13Bytes);

		//=====================
		//		initialize context and session
		
		AustinContext ctx = (AustinContext)session.getAttribute("ctx");
		// Double-checked creation of the context. The unlocked read is the fast path. The second
		// read inside the lock stops two concurrent requests on a new session from each storing
		// their own context.
		if (ctx == null)
		{    // initialize context for new session
			synchronized (session)
			{
				ctx = (AustinContext)session.getAttribute("ctx");
				if (ctx == null)
				{
					// make context
					ctx = new AustinContext();
					// store it in the session
					session.setAttribute ("ctx", ctx);
				}
			}
		}
		//=====================
		
		writeText(response, out, text14, text14Bytes);

		// if this is an ar locale, we set the direction to Right to Left
		if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
			// This uses the locale as it stands before the locale request parameter is applied
			// further down, so this first html tag may differ in direction from the second one.
			writeText(response, out, text15, text15Bytes);
		}

	    writeText(response, out, text16, text16Bytes);

		//================================================
		//		GET request parameters

		HttpServletRequest request_ = new FuzaoRequest(request);

		boolean isTrigoLoginRequest = true;
		
		// A non-null value marks a submission from the login form. The context is filled from that
		// request before the validity check below, so a successful login continues on this same
		// request instead of bouncing to the login page.
		String trigologin = StringUtils.checkString(request_.getParameter("trigo_login"), null);
		if (null != trigologin) {
			ctx.initializeContextFromRequest(request_);	// set context from login form
		}		

		//================================================
		//      Make sure that the user has the correct context
		
		if(!ctx.getSecurityContext().isValid())
		{
			// display login screen
			String jspForwardURL = null;
			// The current URI and query are remembered as the place to return after login only for
			// the secure-invoker page or a failed login attempt. In every other case the forward
			// URL is reset to null.
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigologin) {
				// go to the requested page after a user log in if a expired security object is invoked
				jspForwardURL = request_.getRequestURI()+"?"+request_.getQueryString();
			}
			ctx.getGUIContext().setJSPForwardURL(jspForwardURL);
		
			writeText(response, out, text17, text17Bytes);

			// Discards the buffered output so the login page starts with an empty response. The
			// forward would fail if the buffer had already been flushed.
			out.clear();
			pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			// This return happens before the inner try is entered, so none of its finally cleanup,
			// such as the database commit or the thread unregistration, runs on the login path.
			return;
		}

		try
		{
		// Registration here is paired with FuzaoThread.unregisterThread in the inner finally
		// block, which runs however the page ends after this point.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		// Clears earlier entries before the "Page::" timer opens. That timer is closed in the
		// inner finally block, and the dump there then covers only this request.
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

		// the page is shown as invalid if the user lacks the view privilege or it is restricted to Austin users
		boolean noPrivilege = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
			&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
			&& !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
			&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
			&& subMenu != ResourceList.PAGE_OBJ_RENDERER
			&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
			&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
		// noPrivilege is true when the user lacks the page's view action and the page is none of
		// the listed exempt pages. austinOnly is true when the page is flagged for ctx.isAustin()
		// users and this user is not one.
		boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
		// indexOf("HELP_") != 0 means the page id does not start with "HELP_". For example, a page
		// id of "HELP_INDEX" stays valid even without privilege, while "SCHEDULE_MAIN" would be
		// marked invalid.
		if ((noPrivilege || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
		{
			// Marking the context invalid does not stop rendering. The header still renders, and
			// the body check further down replaces the page sections with a warning and then sets
			// the flag back.
			ctx.setValid(false);
		}
		ctx.getGUIContext().setCurrentSubMenu(subMenu);

		// The company id is read once here and is used only when logging page activity for
		// ctx.isAustin() users.
		int companyId = ctx.getCompanyId();

		writeText(response, out, text19, text19Bytes);

		writeText(response, out, text20, text20Bytes);

		writeText(response, out, text21, text21Bytes);

		writeText(response, out, text22, text22Bytes);

		writeText(response, out, text23, text23Bytes);

		writeText(response, out, text24, text24Bytes);

		writeText(response, out, text25, text25Bytes);

		writeText(response, out, text26, text26Bytes);

		writeText(response, out, text27, text27Bytes);

		writeText(response, out, text28, text28Bytes);

		writeText(response, out, text29, text29Bytes);

		writeText(response, out, text30, text30Bytes);

		writeText(response, out, text31, text31Bytes);

		writeText(response, out, text32, text32Bytes);

		writeText(response, out, text33, text33Bytes);

		writeText(response, out, text34, text34Bytes);

		writeText(response, out, text35, text35Bytes);

		writeText(response, out, text36, text36Bytes);

		//include tools javascript

		writeText(response, out, text37, text37Bytes);

		writeText(response, out, text38, text38Bytes);

	    writeText(response, out, text39, text39Bytes);

		String popupstyle = "";

	 	// Only the literal "on" enables the GB18030 font, and a missing setting counts as "off".
	 	// The resulting attribute is printed into the popup td in the show script.
	 	if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
		{
			popupstyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
		}

		writeText(response, out, text40, text40Bytes);

		out.print(String.valueOf(popupstyle));

		writeText(response, out, text41, text41Bytes);

        // start the server-side timer
        AustinTimer timerE = new AustinTimer();
        //get the locale from client
        String clientLocale = request_.getParameter("locale");
        
        // The parameter is ignored when it is absent, empty or the literal text "null", so the
        // context's current locale stays in force.
        if (null != clientLocale &&
            !clientLocale.equals("") &&
            !clientLocale.equals("null"))
        {
	    	//Assume that clientLocale is in the form of language_country_variant
		    String language = "";
		    String country = "";
		    String variant = "";

    		// Tokens are taken in order, and StringTokenizer skips empty ones. For example,
    		// "fr_CA" gives language "fr", country "CA" and variant "". "en" alone leaves country
    		// and variant empty. Any fourth token is ignored.
    		StringTokenizer st = new StringTokenizer(clientLocale, "_");
            if (st.hasMoreTokens())
            {
                language = st.nextToken();
                if (st.hasMoreTokens())
                {
                    country = st.nextToken();
                    if (st.hasMoreTokens())
                    {
                        variant = st.nextToken();
                    }
                }
            }
			// The new locale affects everything rendered from here on: the second html tag, the
			// title, messages and the body. Output already buffered stays as it was.
			ctx.getLocaleContext().setLocale( new Locale(language, country, variant));               
	    }

		// Only the lowest bit of the log flag enables access logging. A flag of 3 logs the visit,
		// a flag of 2 does not.
		if ((1 & ctx.getSecurityContext().getLogFlag()) == 1 )
		{
			//log page access
			int userId = ctx.getSecurityContext().getUserId();
			// ctx.isAustin() users are logged against the company they are currently working in
			// (companyId). All other users are logged against their own security-context company.
			int userCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
			Date activityDate = new Date();
			GenSecLogUseractivity activity = new GenSecLogUseractivity(userId, userCompanyId, subMenu, activityDate);
			// The insert runs inside the inner try, so a failure here skips to the error-page
			// branch and the finally block's rollback handling.
			GenSecLogUseractivityTable.insert(ctx, activity);
		}

		//===================================================
		//		Set the GUIContext in the context
		
		// set the current page in context
		ctx.getLocalContext().setPage(subMenu);

		// The header timer is closed after the hidden inputs are written. The body timer opens
		// next, and both are keyed by the page URL.
		ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));	
		
    	if (null != request_.getParameter("display_look"))
    	{	// build gui look 
    		// The look is rebuilt before any look-dependent output below, such as the stylesheet,
    		// the paragraphs and the bottom row.
    		ctx.getGUIContext().buildLook(request_.getParameter("display_look"));
    	}

		writeText(response, out, text42, text42Bytes);

		// if this is an ar locale, we set the direction to Right to Left
		if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
			// This is the second html tag and uses the locale after the optional override, unlike
			// the first tag written near the start.
			writeText(response, out, text43, text43Bytes);
		}

		writeText(response, out, text44, text44Bytes);

		out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));

		writeText(response, out, text45, text45Bytes);

		out.print(String.valueOf(Const.CHARSET_VALUE));

		writeText(response, out, text46, text46Bytes);

		out.print(String.valueOf(UtilBean.getHeadFont()));

		writeText(response, out, text47, text47Bytes);

		writeText(response, out, text48, text48Bytes);

		writeText(response, out, text49, text49Bytes);

		out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));

		writeText(response, out, text50, text50Bytes);

		out.print(String.valueOf(UtilBean.getAppFont(ctx)));

		writeText(response, out, text51, text51Bytes);

		// The inactivity limit is in seconds, with 1800 as the fallback passed to checkInt.
		// Integer division sets the warning margin to one sixth: 1800 gives a skew of 300, a
		// client delay of (1800 - 300) * 1000 = 1500000 ms, and a message argument of 300 / 60 =
		// "5".
		int  sessionTime = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800); 
		int  sessionTimeSkew = sessionTime/6;
		
		writeText(response, out, text52, text52Bytes);

		// This value is the elapsed time since the last post at which the first warning appears.
		// The same value is used again as the retry delay and as the base of the remaining-time
		// delay in both the IE4 and popup variants.
		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text53, text53Bytes);

		// The message argument is the margin in whole minutes. For example, 1000 seconds gives a
		// skew of 166 and a message of "2", because both divisions truncate.
		out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
				new Object[] {sessionTimeSkew/(60)+""} )));

		writeText(response, out, text54, text54Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text55, text55Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text56, text56Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text57, text57Bytes);

		out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
			new Object[] {sessionTimeSkew/(60)+""} )));

		writeText(response, out, text58, text58Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text59, text59Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text60, text60Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text61, text61Bytes);

		out.print(String.valueOf((sessionTime-sessionTimeSkew)*1000));

		writeText(response, out, text62, text62Bytes);

		out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));

		writeText(response, out, text63, text63Bytes);

		// buf receives the finished table. trails holds the trail built so far, and trailsLeft
		// briefly keeps the previous trail while a new ancestor cell is placed in front of it.
		StringBuffer buf = new StringBuffer ();
		
		StringBuffer trailsLeft = new StringBuffer ();
		
		StringBuffer trails = new StringBuffer ();
			
		// The breadcrumb starts at this page's menu and climbs to the top. Its separator images
		// come from that same starting menu's color scheme.
		TopMenu2 m = ctx.getMenu(subMenu);
		
		IColorScheme cscheme = ctx.getGUIContext().getColorScheme(m.getColorSchemeName());
		
		buf.append(
			"<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	
		// The current page is the only cell without a link, and its 100% width pushes the trail to
		// the left.
		trails.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		trails.append("<b><font color='#111111'>");
		trails.append(m.getMainPageName(ctx));
		trails.append("</font></b></td>");
		
		// Each pass prepends one ancestor as a linked cell followed by a separator. For a chain A
		// > B > C with C current, the first pass gives [B][sep][C] and the second gives
		// [A][sep][B][sep][C]. The loop ends at the menu without a parent.
		for (;m.getParentMenu() != null;)
		{
			m = m.getParentMenu();
			// The topmost menu shows its own name. Intermediate menus show the name of their main
			// page.
			String currMainPageName = null == m.getParentMenu() ? m.getName() : m.getMainPageName(ctx);
			
			trailsLeft = trails;
			trails = new StringBuffer ();
			trails.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
			trails.append(ctx.getPageURL(m.getMainPageId()));
			trails.append("'><b><font color='#111111'>");
		
			trails.append(currMainPageName);
			trails.append("</font></b></a></td>");

			trails.append( "<td valign='middle'>" + cscheme.getSeparatorImgTag(ctx) + "</td>");				

			//concatenate trail into the main window
			
			trails.append(trailsLeft);
		}		
	    buf.append(trails);
	    
	    buf.append("</tr></table>" );

		writeText(response, out, text64, text64Bytes);

        // Only pages flagged as addable or bookmarkable register a link with the left frame's
        // last-visited list. Other pages output no addLink call.
        if (ctx.getPageAddFlag(subMenu) ||
			ctx.getPageBookmarkableFlag(subMenu) )
		{
			String myLinksHtmlString =
				"<a class=popupMenu target=rightframe href=" + 
				"\"" + ctx.getPageURL(subMenu) + "\"" +">" + 
				"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" " +
				"onMouseOut=this.style.backgroundColor=\"\">" + 
				ctx.getPageTitle(subMenu) + "</td></a>";

			writeText(response, out, text65, text65Bytes);

			out.print(String.valueOf(ctx.getPageId(subMenu)));

			writeText(response, out, text66, text66Bytes);

			out.print(String.valueOf(subMenu));

			writeText(response, out, text67, text67Bytes);

			// The link HTML contains double quotes and is placed inside a single-quoted JavaScript
			// string, so it is escaped for JavaScript before printing.
			out.print(String.valueOf(StringUtils.escapeForJS(myLinksHtmlString)));

			writeText(response, out, text68, text68Bytes);
	     }		 

		writeText(response, out, text69, text69Bytes);

		out.print(String.valueOf(buf.toString()));

		writeText(response, out, text70, text70Bytes);

		// The hidden inputs carry both the numeric page id and its string id into the page.
		out.println("<input type=hidden name=pageId value='"+ subMenu + "'>");
		out.println("<input type=hidden name=pageStr value='"+ ctx.getPageId(subMenu) + "'>");       

		ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

		ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));	

		// run the validity check
		if (!ctx.isValid())    // show warning
		{
			// The warning paragraph replaces the whole body for a page marked invalid above. The
			// scheduler sections and the back link are not written.
			out.println (ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println (ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
			out.println (ctx.getGUIContext().getLook().endParagraph());
			// The context lives in the session, so the flag is restored here. Otherwise the next
			// page this session opens would also show the warning.
			ctx.setValid(true);
			
		}
		else
		{

		writeText(response, out, text71, text71Bytes);

		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

		writeText(response, out, text72, text72Bytes);

		out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

		writeText(response, out, text73, text73Bytes);

		// The same bidi check that chose the html direction is exposed to client scripts as a bare
		// boolean.
		out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));

		writeText(response, out, text74, text74Bytes);

		// This depends only on the server's default locale, not on the user's locale, so every
		// user of a ja_JP server gets true.
		out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false"));

		writeText(response, out, text75, text75Bytes);

    //####################################################
    //Main Page
    //####################################################

			writeText(response, out, text76, text76Bytes);

			writeText(response, out, text77, text77Bytes);

			writeText(response, out, text78, text78Bytes);

			writeText(response, out, text79, text79Bytes);

			writeText(response, out, text80, text80Bytes);

			writeText(response, out, text81, text81Bytes);

			// The back link is built from the wrapped request before the sections are written and
			// is rendered after them.
			BackLink goBack = new BackLink(request_);

			writeText(response, out, text82, text82Bytes);

		 // Each of the three sections is written only when the user holds that page's view action,
		 // so a user with none of them sees only the back link.
		 if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_JOB_CONSOLE__view)) 
		 {
			writeText(response, out, text83, text83Bytes);

			// startParagraph gets the page id, the localized title, the id again and the request.
			// Its output is closed by the matching endParagraph after the description.
			out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_JOB_CONSOLE, ctx.getPageTitle(ResourceList.PAGE_OBJ_JOB_CONSOLE), ResourceList.PAGE_OBJ_JOB_CONSOLE, request_)));

			out.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_JOB_CONSOLE)));

			writeText(response, out, text84, text84Bytes);

			out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));

			writeText(response, out, text85, text85Bytes);

		}       

			writeText(response, out, text86, text86Bytes);

	     if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ENTRY_PROCESSOR_RUNS__view)) 
		 {
			writeText(response, out, text87, text87Bytes);

			out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ENTRY_PROCESSOR_RUNS, ctx.getPageTitle(ResourceList.PAGE_OBJ_ENTRY_PROCESSOR_RUNS), ResourceList.PAGE_OBJ_ENTRY_PROCESSOR_RUNS, request_)));

			out.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_ENTRY_PROCESSOR_RUNS)));

			writeText(response, out, text88, text88Bytes);

			out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));

			writeText(response, out, text89, text89Bytes);

		}    

			writeText(response, out, text90, text90Bytes);

	     if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_SCH_SCHEDULE_STATUS__view)) 
		 {
			writeText(response, out, text91, text91Bytes);

			out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SCH_SCHEDULE_STATUS, ctx.getPageTitle(ResourceList.PAGE_OBJ_SCH_SCHEDULE_STATUS), ResourceList.PAGE_OBJ_SCH_SCHEDULE_STATUS, request_)));

			out.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_SCH_SCHEDULE_STATUS)));

			writeText(response, out, text92, text92Bytes);

			out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));

			writeText(response, out, text93, text93Bytes);

		}    

			writeText(response, out, text94, text94Bytes);

		// draw back button

		out.print(String.valueOf(goBack.displayBackTable(ctx)));

		writeText(response, out, text95, text95Bytes);

			writeText(response, out, text96, text96Bytes);

			writeText(response, out, text97, text97Bytes);

			writeText(response, out, text98, text98Bytes);

			writeText(response, out, text99, text99Bytes);

		}
		// This closes the body timer on both the warning path and the normal path, because it sits
		// after the if/else.
		ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));	

		writeText(response, out, text100, text100Bytes);

		// Timing errors are printed and then dropped, so a failing timer or performance update
		// never turns a finished page into the error page.
		try
		{
			timerE.stop();
			// The server time is appended to the client-side sPerformance string that text100
			// opened. Because getDiff is called twice, the printed value and the stored value come
			// from separate calls.
			out.println("sPerformance += \"[Server (ms): " +  timerE.getDiff() + "]\";");
			AustinPerformance.update(subMenu, timerE.getDiff());
		}
		catch(Throwable te)
		{
		    te.printStackTrace();
		}

		writeText(response, out, text101, text101Bytes);

		// The look's bottom row is written between the performance script and the closing body and
		// html tags.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
		
		writeText(response, out, text102, text102Bytes);

		writeText(response, out, text103, text103Bytes);

		writeText(response, out, text104, text104Bytes);

		writeText(response, out, text105, text105Bytes);

		writeText(response, out, text106, text106Bytes);

		writeText(response, out, text107, text107Bytes);

		writeText(response, out, text108, text108Bytes);

		writeText(response, out, text109, text109Bytes);

		writeText(response, out, text110, text110Bytes);

		writeText(response, out, text111, text111Bytes);

		writeText(response, out, text112, text112Bytes);

		writeText(response, out, text113, text113Bytes);

		writeText(response, out, text114, text114Bytes);

		writeText(response, out, text115, text115Bytes);

	}
	catch (Throwable e)
	{
		// The user's locale setting, passed through checkString with an empty fallback, is added
		// as the locale parameter of the static error page URL.
		String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
    	// By default the client is sent away: the script replaces the top window's location with
    	// the static error page instead of showing the failure inline.
    	String errorPage = 
    		"<script language=\"JavaScript\">\n" +
    		"top.document.location.href = \"" +
    		Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + 
    		"?locale=" + userLocale + "\"\n" +
    		"</script>\n";

		try
		{
		    // AustinException failures are expected and go unlogged here. Anything else is logged
		    // with its stack under the "jsp.footer" logger.
		    if (!(e instanceof AustinException))
		    {
		        // unexpected exception
		        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
			}
			
			// The stack trace is shown inline only when exception_visible is exactly "true" and
			// the user is a ctx.isAustin() user. Everyone else always gets the redirect script.
			if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
			{
			    CharArrayWriter carWriter = new CharArrayWriter(1000);		    
			    PrintWriter printWriter = new PrintWriter(carWriter);	
			    e.printStackTrace(printWriter);
		    	errorPage = UtilBean.showError(ctx, carWriter.toString());		    	
				printWriter.close();
		    }			
		}
		catch (Throwable dummy)
		{
			// do nothing
		}
		finally
		{
			// Runs even when building the detailed error fails, so the client always receives
			// either the redirect script or the formatted trace.
			out.println(errorPage);
		}

	}	
	finally
	{    		  
    		try
    		{	
    			// The performance profile is written in its own transaction: useTransaction opens
    			// the work, dump stores the profile and returns its id, and commit ends it. Any
    			// failure along the way leads to a rollback.
    			ctx.getDBContext().cleanUp();    		   
    		    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));		
    				      
    		    ctx.getDBContext().useTransaction();

    			// The returned id becomes the profile_id parameter of the analysis link offered in
    			// the popup below.
    			int profileId = ctx.getPerfLog().dump();
    			try {
    				// The profile link is shown only when the session holds a PERF_POPUP entry. A
    				// failure while building it is logged without affecting the commit that
    				// follows.
    				if((ctx.getSessionContext().getFromSession("PERF_POPUP") != null 
    						&& isTrigoLoginRequest)) 
    				{
    					String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
    					String jsUrl = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", 
    							"onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", 
    							false, null );
    					out.println(UtilBean.showResult(ctx,
    													"Profile info for " +  profileId +  " ready at " + jsUrl));
    				}
    			} catch (Throwable t) {
    				Logger.getLogger("jsp.footer").error("Could not display popup", t);
    			}
    			ctx.getDBContext().commit();
    		}
    
    		catch (Throwable eeeee)
    		{
    			// A failed rollback would escape this handler, but the inner finally still calls
    			// cleanUp before the thread is unregistered.
    			ctx.getDBContext().rollback();
    			eeeee.printStackTrace();
    			Logger.getLogger("jsp.footer").error("Performance: rollback", eeeee);
    		}
    		finally
    		{
    			ctx.getDBContext().cleanUp();
    		}
    		
    		// This runs after database cleanup on every path that entered the inner try, whether
    		// the page finished or went to the error page.
    		FuzaoThread.unregisterThread();		
	}  

	// A forward requested through the GUI context is honored only after cleanup and commit. The
	// page body written so far is then discarded by out.clear.
	if(null!=ctx && 
	   null!=ctx.getGUIContext() && 
	   ctx.getGUIContext().isJSPForwardSet()) 
	{
			StringBuffer forwardURLParamText = new StringBuffer("");
			HashMap params= ctx.getGUIContext().getJSPForwardParams();
			
			// Parameters are joined in HashMap iteration order, which is not fixed. For example,
			// {a=1, b=2} may give "?a=1&b=2" or "?b=2&a=1". Names and values are appended without
			// URL encoding.
			if(null!=params && params.size()>0)
			{
				int counter= 0;
				for(Iterator iter = params.entrySet().iterator();iter.hasNext();)
				{
					Map.Entry mapEntity = (Map.Entry) iter.next();
					String paramName = (String)mapEntity.getKey();
					String paramValue = (String)mapEntity.getValue();	
					
					if(counter==0)
					{
						forwardURLParamText.append("?" + paramName + "=" + paramValue + "");
					}
					else
					{
						forwardURLParamText.append("&" + paramName + "=" + paramValue + "");
					}	
					
					counter++;
				}
			}					
			// The query text is encoded as UTF-8 and each byte is read back as one ISO8859-1
			// character. For example, "é" becomes two characters whose codes equal its two UTF-8
			// bytes. The base URL itself is not converted.
			String forwardURL= ctx.getGUIContext().getJSPForwardURL() +
							   new String(forwardURLParamText.toString().getBytes("UTF-8"),
							   "ISO8859-1");
			
			// The forward URL is cleared before forwarding, because the context outlives the
			// request and a leftover URL would redirect the session's next page too.
			ctx.getGUIContext().setJSPForwardURL(null);
		
			out.clear();
			pageContext.forward(forwardURL);

			return;
	}    		

	// These closing newlines are reached only when no forward was requested.
	writeText(response, out, text116, text116Bytes);

	writeText(response, out, text117, text117Bytes);

	writeText(response, out, text118, text118Bytes);

	}
	catch (Throwable t)
	{
	    // Pops any nested body writers until out is the page's own writer again, so the
	    // container's exception handling writes to the real response.
	    while (out != null && out != _originalOut)
	        out = pageContext.popBody();
	    ((PageContextImpl) pageContext).handlePageException(t);
	}

	}
}
