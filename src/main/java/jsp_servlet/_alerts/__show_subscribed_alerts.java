/*
 * Serves the subscribed-alerts console. Each request checks the session's sign-in and page access,
 * applies an optional delete, enable or disable to one of the user's own alert descriptions, and
 * then lists the user's alerts in a table grouped by event group. Static HTML fragments are kept
 * both as strings and as Latin-1 byte arrays, and writeText picks one form per call depending on
 * the response encoding. _jspService drives the steps in a fixed order: session context, login
 * redirect, header and session-keepalive script, breadcrumb, action handling, table, hidden forms
 * and footer. A shared finally block ends the performance log, commits or rolls back the database
 * context and unregisters the thread, and only then is any forward URL stored in the GUI context
 * followed.
 */
package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ActionableTypeEnum;
import com.ibm.ccd.common.enums.gen.AlertEnum;
import com.ibm.ccd.common.enums.gen.AlertLevelEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Alerts;
import com.ibm.ccd.common.event.EventXML;
import com.ibm.ccd.common.gendb.GenEvtActActionablesTable;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscription;
import com.ibm.ccd.common.gendb.GenEvtAdsAlertSubscriptionTable;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescription;
import com.ibm.ccd.common.gendb.GenEvtAldAlertDescriptionTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.gendb.GenSecScuUserTable;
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
import com.ibm.ccd.common.util.Checks;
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

/**
 * Subscribed Alerts page
 */
public final class __show_subscribed_alerts extends JspBase implements StaleIndicator {


	/**
	 * Page identifier used for the title, URLs, privilege check, activity log and performance
	 * keys. It is static and nothing here assigns it, so every request renders the same page
	 * entry.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_SHOW_ALERT_SUBS;

	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/show_subscribed_alerts.jsp#1 $";
	static final String cvsTagName = "$Name$";

    // true if encoding is in the ascii compatible set
    private static boolean encodedBytesOk = true;

    // the original encoding from the jsp page
    private final static String originalEncoding = "ISO8859_1";

/**
 * Asks the servlet context whether the page source or any of its five included fragments is stale
 * against the recorded timestamp, platform tag and time zone. The first stale resource returns
 * true at once; false means every check passed.
 */
public  boolean _isStale () {
 	// The cast requires the container's servlet context to implement StaleChecker, otherwise a
 	// ClassCastException is thrown.
 	StaleChecker servletContext = (StaleChecker) getServletConfig().getServletContext();
   if(servletContext.isResourceStale("/alerts/show_subscribed_alerts.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
	return false;
}

/**
 * Static form of _isStale that takes the checker as an argument, so staleness can be tested
 * without an instance; its resource list matches _isStale entry for entry.
 */
public static boolean _staticIsStale(StaleChecker servletContext) {
   if(servletContext.isResourceStale("/alerts/show_subscribed_alerts.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
    if(servletContext.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))      return true; 
    
	return false;
}

	//----------------------
	// Utility code
	//----------------------
        private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each blockN string is paired with its Latin-1 bytes, computed once at class load. writeText
     * receives both forms and chooses one per call, so any edit to a string carries over to its
     * byte array.
     */
    private static final byte[] block0Bytes = toLatin1Bytes(block0);
    private static final String block1 = "\n";
    private static final byte[] block1Bytes = toLatin1Bytes(block1);
    private static final String block2 = "\n";
    private static final byte[] block2Bytes = toLatin1Bytes(block2);
    private static final String block3 = "\n";
    private static final byte[] block3Bytes = toLatin1Bytes(block3);
    private static final String block4 = "\n";
    private static final byte[] block4Bytes = toLatin1Bytes(block4);
    private static final String block5 = "\n";
    private static final byte[] block5Bytes = toLatin1Bytes(block5);
    private static final String block6 = "\n";
    private static final byte[] block6Bytes = toLatin1Bytes(block6);
    private static final String block7 = "\n";
    private static final byte[] block7Bytes = toLatin1Bytes(block7);
    private static final String block8 = "\n";
    private static final byte[] block8Bytes = toLatin1Bytes(block8);
    private static final String block9 = "\n";
    private static final byte[] block9Bytes = toLatin1Bytes(block9);
    private static final String block10 = "\n";
    private static final byte[] block10Bytes = toLatin1Bytes(block10);
    private static final String block11 = "\n";
    private static final byte[] block11Bytes = toLatin1Bytes(block11);
    private static final String block12 = "\n";
    private static final byte[] block12Bytes = toLatin1Bytes(block12);
    private static final String block13 = "\n";
    private static final byte[] block13Bytes = toLatin1Bytes(block13);
    private static final String block14 = "\n";
    private static final byte[] block14Bytes = toLatin1Bytes(block14);
    private static final String block15 = "\n";
    private static final byte[] block15Bytes = toLatin1Bytes(block15);
    private static final String block16 = "\n";
    private static final byte[] block16Bytes = toLatin1Bytes(block16);
    private static final String block17 = "\n";
    private static final byte[] block17Bytes = toLatin1Bytes(block17);
    private static final String block18 = "\n";
    private static final byte[] block18Bytes = toLatin1Bytes(block18);
    private static final String block19 = "\n\n";
    private static final byte[] block19Bytes = toLatin1Bytes(block19);
    private static final String block20 = "\n\n";
    private static final byte[] block20Bytes = toLatin1Bytes(block20);
    private static final String block21 = "\n";
    private static final byte[] block21Bytes = toLatin1Bytes(block21);
    private static final String block22 = "\n\n";
    private static final byte[] block22Bytes = toLatin1Bytes(block22);
    private static final String block23 = "\n";
    private static final byte[] block23Bytes = toLatin1Bytes(block23);
    private static final String block24 = "\n\n";
    private static final byte[] block24Bytes = toLatin1Bytes(block24);
    private static final String block25 = "\n";
    private static final byte[] block25Bytes = toLatin1Bytes(block25);
    private static final String block26 = "\n";
    private static final byte[] block26Bytes = toLatin1Bytes(block26);
    private static final String block27 = "\n";
    private static final byte[] block27Bytes = toLatin1Bytes(block27);
    private static final String block28 = "\n";
    private static final byte[] block28Bytes = toLatin1Bytes(block28);
    private static final String block29 = "\n";
    private static final byte[] block29Bytes = toLatin1Bytes(block29);
    private static final String block30 = "\n";
    private static final byte[] block30Bytes = toLatin1Bytes(block30);
    private static final String block31 = "\n";
    private static final byte[] block31Bytes = toLatin1Bytes(block31);
    private static final String block32 = "\n";
    private static final byte[] block32Bytes = toLatin1Bytes(block32);
    private static final String block33 = "\n\n";
    private static final byte[] block33Bytes = toLatin1Bytes(block33);
    private static final String block34 = "\n\n";
    private static final byte[] block34Bytes = toLatin1Bytes(block34);
    private static final String block35 = "\n\n\n";
    private static final byte[] block35Bytes = toLatin1Bytes(block35);
    /**
     * block36, the optional block37 and block38 together make the opening html tag. block37 is
     * written only for bidirectional locales, giving for example <html  dir="RTL" >.
     */
    private static final String block36 = "\n<html ";
    private static final byte[] block36Bytes = toLatin1Bytes(block36);
    private static final String block37 = " dir=\"RTL\" ";
    private static final byte[] block37Bytes = toLatin1Bytes(block37);
    private static final String block38 = ">\n";
    private static final byte[] block38Bytes = toLatin1Bytes(block38);
    private static final String block39 = "\n";
    private static final byte[] block39Bytes = toLatin1Bytes(block39);
    private static final String block40 = "\n";
    private static final byte[] block40Bytes = toLatin1Bytes(block40);
    private static final String block41 = "\n\n";
    private static final byte[] block41Bytes = toLatin1Bytes(block41);
    private static final String block42 = "\n";
    private static final byte[] block42Bytes = toLatin1Bytes(block42);
    private static final String block43 = "\n";
    private static final byte[] block43Bytes = toLatin1Bytes(block43);
    private static final String block44 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
    private static final byte[] block44Bytes = toLatin1Bytes(block44);
    private static final String block45 = "\n";
    private static final byte[] block45Bytes = toLatin1Bytes(block45);
    private static final String block46 = "\n";
    private static final byte[] block46Bytes = toLatin1Bytes(block46);
    private static final String block47 = "\n";
    private static final byte[] block47Bytes = toLatin1Bytes(block47);
    private static final String block48 = "\n";
    private static final byte[] block48Bytes = toLatin1Bytes(block48);
    private static final String block49 = "\n";
    private static final byte[] block49Bytes = toLatin1Bytes(block49);
    private static final String block50 = "\n";
    private static final byte[] block50Bytes = toLatin1Bytes(block50);
    private static final String block51 = "\n";
    private static final byte[] block51Bytes = toLatin1Bytes(block51);
    private static final String block52 = "\n";
    private static final byte[] block52Bytes = toLatin1Bytes(block52);
    private static final String block53 = "\n";
    private static final byte[] block53Bytes = toLatin1Bytes(block53);
    private static final String block54 = "\n";
    private static final byte[] block54Bytes = toLatin1Bytes(block54);
    private static final String block55 = "\n";
    private static final byte[] block55Bytes = toLatin1Bytes(block55);
    private static final String block56 = "\n";
    private static final byte[] block56Bytes = toLatin1Bytes(block56);
    private static final String block57 = "\n";
    private static final byte[] block57Bytes = toLatin1Bytes(block57);
    private static final String block58 = "\n";
    private static final byte[] block58Bytes = toLatin1Bytes(block58);
    private static final String block59 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block59Bytes = toLatin1Bytes(block59);
    private static final String block60 = "\n";
    private static final byte[] block60Bytes = toLatin1Bytes(block60);
    private static final String block61 = "\n";
    private static final byte[] block61Bytes = toLatin1Bytes(block61);
    /**
     * block62 stops inside a td tag so the GB18030 font style printed between block62 and block63
     * lands as an attribute before block63 closes the tag.
     */
    private static final String block62 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block62Bytes = toLatin1Bytes(block62);
    private static final String block63 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block63Bytes = toLatin1Bytes(block63);
    private static final String block64 = "\n\n<html ";
    private static final byte[] block64Bytes = toLatin1Bytes(block64);
    private static final String block65 = " dir=\"RTL\" ";
    private static final byte[] block65Bytes = toLatin1Bytes(block65);
    private static final String block66 = ">\n<head>\n<title>";
    private static final byte[] block66Bytes = toLatin1Bytes(block66);
    /**
     * Ends with charset= so that the Const.CHARSET_VALUE printed next completes the meta
     * content-type value.
     */
    private static final String block67 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block67Bytes = toLatin1Bytes(block67);
    private static final String block68 = "\">\n\n";
    private static final byte[] block68Bytes = toLatin1Bytes(block68);
    private static final String block69 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block69Bytes = toLatin1Bytes(block69);
    private static final String block70 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block70Bytes = toLatin1Bytes(block70);
    private static final String block71 = "\n\n";
    private static final byte[] block71Bytes = toLatin1Bytes(block71);
    private static final String block72 = "\n\n";
    private static final byte[] block72Bytes = toLatin1Bytes(block72);
    private static final String block73 = "\n\n";
    private static final byte[] block73Bytes = toLatin1Bytes(block73);
    /**
     * Fragments block74 through block84 make up the session-keepalive script. The millisecond
     * threshold is printed after every fragment from block74 to block83 except block75 and
     * block79, which are each followed by the localized timeout message instead.
     */
    private static final String block74 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block74Bytes = toLatin1Bytes(block74);
    private static final String block75 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block75Bytes = toLatin1Bytes(block75);
    private static final String block76 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block76Bytes = toLatin1Bytes(block76);
    private static final String block77 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block77Bytes = toLatin1Bytes(block77);
    /**
     * The -timeSinceLastPost suffix turns the printed threshold into the remaining delay before
     * the next check.
     */
    private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block78Bytes = toLatin1Bytes(block78);
    private static final String block79 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block79Bytes = toLatin1Bytes(block79);
    private static final String block80 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block80Bytes = toLatin1Bytes(block80);
    private static final String block81 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block81Bytes = toLatin1Bytes(block81);
    /**
     * Browsers flagged IE4 submit a hidden form into an invisible iframe, and the other branch
     * checks the session through a small popup window.
     */
    private static final String block82 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block82Bytes = toLatin1Bytes(block82);
    private static final String block83 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block83Bytes = toLatin1Bytes(block83);
    private static final String block84 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block84Bytes = toLatin1Bytes(block84);
    private static final String block85 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block85Bytes = toLatin1Bytes(block85);
    /**
     * block86 to block90 declare the bookmark variables and, only when the page is addable or
     * bookmarkable, register a link with the left frame's LastVisitedModule.
     */
    private static final String block86 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block86Bytes = toLatin1Bytes(block86);
    private static final String block87 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block87Bytes = toLatin1Bytes(block87);
    /**
     * The addLink call receives subMenu and then the JS-escaped link, printed after block88 and
     * block89 respectively.
     */
    private static final String block88 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block88Bytes = toLatin1Bytes(block88);
    private static final String block89 = "', '";
    private static final byte[] block89Bytes = toLatin1Bytes(block89);
    private static final String block90 = "');\n           }\n        }\n    }\n";
    private static final byte[] block90Bytes = toLatin1Bytes(block90);
    /**
     * The breadcrumb HTML is printed between block91 and block92 as the body of a double-quoted
     * JavaScript string assigned to the parent's path_of_active_page element.
     */
    private static final String block91 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block91Bytes = toLatin1Bytes(block91);
    private static final String block92 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block92Bytes = toLatin1Bytes(block92);
    private static final String block93 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block93Bytes = toLatin1Bytes(block93);
    private static final String block94 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block94Bytes = toLatin1Bytes(block94);
    private static final String block95 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block95Bytes = toLatin1Bytes(block95);
    private static final String block96 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block96Bytes = toLatin1Bytes(block96);
    private static final String block97 = ";\n\n</script>\n";
    private static final byte[] block97Bytes = toLatin1Bytes(block97);
    /**
     * Each helper copies an id into the hidden field of its named form and submits it.
     * enable_alert and disable_alert put the description id into the alert_id field.
     */
    private static final String block98 = "\n\n\n<script language=\"JavaScript\">\n\nfunction delete_alert(alert_id)\n{\n    var f = document.delete_alert_form;\n    f.alert_id.value = alert_id;\n    f.submit();\n    return true;\n}\nfunction add_alert(grp)\n{\n    var f = document.add_alert_form;\n    f.sel_event_group.value = grp;\n    f.submit();\n    return true;\n}\nfunction detail_alert(alert_desc_id)\n{\n    var f = document.detail_alert_form;\n    f.alert_desc_id.value = alert_desc_id;\n    f.submit();\n    return true;\n}\n\nfunction show_alert(alert_desc_id)\n{\n    var f = document.show_alert_form;\n    f.alert_desc_id.value = alert_desc_id;\n    f.submit();\n    return true;\n}\nfunction enable_alert(alert_desc_id)\n{\n    var f = document.enable_alert_form;\n    f.alert_id.value = alert_desc_id;\n    f.submit();\n    return true;\n}\n\nfunction disable_alert(alert_desc_id)\n{\n    var f = document.disable_alert_form;\n    f.alert_id.value = alert_desc_id;\n    f.submit();\n    return true;\n}\n</script>\n\n";
    private static final byte[] block98Bytes = toLatin1Bytes(block98);
    /**
     * block99 to block108 emit six hidden post forms. The action URL is printed just before each
     * closing quote, and back-link fields are printed inside the show, add and detail forms.
     */
    private static final String block99 = "\n\n<form method=post name=show_alert_form action='";
    private static final byte[] block99Bytes = toLatin1Bytes(block99);
    private static final String block100 = "'>\n<input type=hidden name=alert_desc_id>\n";
    private static final byte[] block100Bytes = toLatin1Bytes(block100);
    private static final String block101 = "\n</form>\n\n<form method=post name=add_alert_form action='";
    private static final byte[] block101Bytes = toLatin1Bytes(block101);
    private static final String block102 = "'>\n<input type=hidden name=sel_event_group>\n";
    private static final byte[] block102Bytes = toLatin1Bytes(block102);
    private static final String block103 = "\n</form>\n\n<form method=post name=delete_alert_form action='";
    private static final byte[] block103Bytes = toLatin1Bytes(block103);
    /**
     * The hidden doit values delete_alert, enable_alert and disable_alert are exactly the strings
     * _jspService compares against when the form posts back to this page.
     */
    private static final String block104 = "'>\n<input type=hidden name=doit value=delete_alert>\n<input type=hidden name=alert_id>\n</form>\n\n<form method=post name=enable_alert_form action='";
    private static final byte[] block104Bytes = toLatin1Bytes(block104);
    private static final String block105 = "'>\n<input type=hidden name=doit value=enable_alert>\n<input type=hidden name=alert_id>\n</form>\n\n\n<form method=post name=disable_alert_form action='";
    private static final byte[] block105Bytes = toLatin1Bytes(block105);
    private static final String block106 = "'>\n<input type=hidden name=doit value=disable_alert>\n<input type=hidden name=alert_id>\n</form>\n\n<form method=post name=detail_alert_form action='";
    private static final byte[] block106Bytes = toLatin1Bytes(block106);
    private static final String block107 = "'>\n<input type=hidden name=alert_desc_id>\n";
    private static final byte[] block107Bytes = toLatin1Bytes(block107);
    private static final String block108 = "\n</form>\n\n";
    private static final byte[] block108Bytes = toLatin1Bytes(block108);
    private static final String block109 = "\n\n";
    private static final byte[] block109Bytes = toLatin1Bytes(block109);
    private static final String block110 = "\n";
    private static final byte[] block110Bytes = toLatin1Bytes(block110);
    private static final String block111 = "\n";
    private static final byte[] block111Bytes = toLatin1Bytes(block111);
    private static final String block112 = "\n";
    private static final byte[] block112Bytes = toLatin1Bytes(block112);
    private static final String block113 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block113Bytes = toLatin1Bytes(block113);
    /**
     * Opens a script that computes client time. The server-time line printed by the footer code is
     * appended to sPerformance before block115 closes the script.
     */
    private static final String block114 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block114Bytes = toLatin1Bytes(block114);
    private static final String block115 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block115Bytes = toLatin1Bytes(block115);
    /**
     * Closes the body and html elements. Everything written after this point is whitespace or a
     * forward.
     */
    private static final String block116 = "\n\n</body>\n</html>\n";
    private static final byte[] block116Bytes = toLatin1Bytes(block116);
    private static final String block117 = "\n";
    private static final byte[] block117Bytes = toLatin1Bytes(block117);
    private static final String block118 = "\n";
    private static final byte[] block118Bytes = toLatin1Bytes(block118);
    private static final String block119 = "\n";
    private static final byte[] block119Bytes = toLatin1Bytes(block119);
    private static final String block120 = "\n";
    private static final byte[] block120Bytes = toLatin1Bytes(block120);
    private static final String block121 = "\n";
    private static final byte[] block121Bytes = toLatin1Bytes(block121);
    private static final String block122 = "\n";
    private static final byte[] block122Bytes = toLatin1Bytes(block122);
    private static final String block123 = "\n";
    private static final byte[] block123Bytes = toLatin1Bytes(block123);
    private static final String block124 = "\n";
    private static final byte[] block124Bytes = toLatin1Bytes(block124);
    private static final String block125 = "\n";
    private static final byte[] block125Bytes = toLatin1Bytes(block125);
    private static final String block126 = "\n";
    private static final byte[] block126Bytes = toLatin1Bytes(block126);
    private static final String block127 = "\n";
    private static final byte[] block127Bytes = toLatin1Bytes(block127);
    private static final String block128 = "\n\n";
    private static final byte[] block128Bytes = toLatin1Bytes(block128);
    private static final String block129 = "\n";
    private static final byte[] block129Bytes = toLatin1Bytes(block129);
    private static final String block130 = "\n";
    private static final byte[] block130Bytes = toLatin1Bytes(block130);
    private static final String block131 = "\n";
    private static final byte[] block131Bytes = toLatin1Bytes(block131);
    private static final String block132 = "\n";
    private static final byte[] block132Bytes = toLatin1Bytes(block132);


    /**
     * Writes one static fragment. When every block was converted and the response charset is still
     * Latin-1 compatible, the pre-encoded bytes go straight to the ByteWriter; otherwise the
     * string is printed so the writer encodes it in the current charset. The byte path requires
     * out to be a ByteWriter.
     */
    private static void writeText(ServletResponse response, JspWriter out, String encoded, byte[] latin1) throws IOException {
        // encodedBytesOk is tested first, so a failed conversion, which leaves null byte arrays,
        // never reaches the byte path.
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((ByteWriter)out).write(latin1, encoded);
        }
        else {
            // Fallback for a changed charset, for example UTF-8, where raw Latin-1 bytes would not
            // match the declared encoding.
            out.print(encoded);
        }
    }

    // has the response encoding been changed
    private static boolean hasEncodingChanged(ServletResponse response)
    {
        // A null charset matches none of the names below, so it counts as changed and forces the
        // string path.
        String responseEncoding = response.getCharacterEncoding();
        // These names all denote single-byte encodings compatible with the Latin-1 bytes for the
        // characters these blocks contain.
        if (("ISO-8859-1".equals(responseEncoding)) ||
            ("Cp1252".equals(responseEncoding))  ||
            ("ISO8859_1".equals(responseEncoding)) ||
            ("ASCII".equals(responseEncoding)))
            return false;
        // Last chance for a match on the page's own encoding name; for example, "UTF-8" falls
        // through to true.
        if (originalEncoding.equals(responseEncoding))
            return false;
        return true;
    }

    // return the input as a latin1 tagged byte array
    private static byte[] toLatin1Bytes(String latin1) {
        // Stays null if the charset is unsupported; writeText never reads it in that case because
        // the flag below is cleared.
        byte[] latin1Bytes = null;
        try {
            latin1Bytes = latin1.getBytes("ISO8859_1");
        }
        catch (UnsupportedEncodingException e) {
            // Clearing the shared flag sends every later writeText call to the string path. The
            // flag is already true when this runs because its declaration comes before every block
            // array, and static initializers run in textual order.
            encodedBytesOk = false;
        }
        return latin1Bytes;
    }

    // true if the alert description belongs to the current user
    private static boolean ownsAlert(AustinContext ctx, int alertId) throws Exception {
        // Loads every alert description of the signed-in user within the effective company. This
        // is the same query that later feeds the table.
        GenEvtAldAlertDescription[] mine = GenEvtAldAlertDescriptionTable.getByUserCmp(ctx,
            ctx.getSecurityContext().getUserId(), ctx.getSecurityContext().getEffCmpId());
        // A null result counts as no match. The scan is linear in the number of the user's alerts.
        for (int k = 0; mine != null && k < mine.length; k++) {
            // For example, alert_id=42 is owned only if one of the user's descriptions has id 42;
            // any other id makes the action branches skip silently.
            if (mine[k].getArlDescId() == alertId) {
                return true;
            }
        }
        return false;
    }


  /**
   * Handles one request end to end. All output goes through the page context's buffered writer, so
   * until the buffer fills nothing is committed, and the login and forward branches can still
   * clear the buffer and forward.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	  throws java.io.IOException, ServletException {

    getServletConfig().getServletContext();
    // Set up the page context
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // No error page, a session is required, the buffer is sized 8192 and autoflush is on, so a
    // full buffer is sent rather than raising an overflow.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the final catch can pop any nested body writers back to this one before reporting
    // the exception.
    JspWriter _originalOut = out;
    // Creates the session if absent, because the AustinContext below is stored in it.
    HttpSession session = request.getSession(true);
    try {
	writeText(response, out, block0, block0Bytes);

	writeText(response, out, block1, block1Bytes);

	writeText(response, out, block2, block2Bytes);

	writeText(response, out, block3, block3Bytes);

	writeText(response, out, block4, block4Bytes);

	writeText(response, out, block5, block5Bytes);

	writeText(response, out, block6, block6Bytes);

	writeText(response, out, block7, block7Bytes);

	writeText(response, out, block8, block8Bytes);

	writeText(response, out, block9, block9Bytes);

	writeText(response, out, block10, block10Bytes);

	writeText(response, out, block11, block11Bytes);

	writeText(response, out, block12, block12Bytes);

	writeText(response, out, block13, block13Bytes);

	writeText(response, out, block14, block14Bytes);

	writeText(response, out, block15, block15Bytes);

	writeText(response, out, block16, block16Bytes);

	writeText(response, out, block17, block17Bytes);

	writeText(response, out, block18, block18Bytes);

	writeText(response, out, block19, block19Bytes);

	writeText(response, out, block20, block20Bytes);

	writeText(response, out, block21, block21Bytes);

	writeText(response, out, block22, block22Bytes);

	writeText(response, out, block23, block23Bytes);

	writeText(response, out, block24, block24Bytes);

	writeText(response, out, block25, block25Bytes);

	writeText(response, out, block26, block26Bytes);

	writeText(response, out, block27, block27Bytes);

	writeText(response, out, block28, block28Bytes);

	writeText(response, out, block29, block29Bytes);

	writeText(response, out, block30, block30Bytes);

	writeText(response, out, block31, block31Bytes);

	writeText(response, out, block32, block32Bytes);

	writeText(response, out, block33, block33Bytes);
  	// Runs while only whitespace has been buffered and nothing is committed, so the HTML response
  	// headers still take effect.
  	HTTPUtils.setHttpServletResponseHeadersForHTML(response);


	writeText(response, out, block34, block34Bytes);

	writeText(response, out, block35, block35Bytes);

			// Ensure user object is created in session
			AustinContext ctx = null;
      // ctx is per session and holds the security, locale, GUI, database and performance state
      // used by the rest of the method.
      ctx = (AustinContext) session.getAttribute("ctx");
      if (ctx == null) {
      	// Locking on the session lets concurrent first requests of one session share a single
      	// AustinContext. The second read inside the lock picks up a context created by a thread
      	// that won the race.
      	synchronized (session)
      	{
	          ctx = (AustinContext) session.getAttribute("ctx");
	          if(ctx == null)
	          {
			          ctx = new AustinContext();
			          session.setAttribute("ctx", ctx);
		        }
		      }
        } 

	writeText(response, out, block36, block36Bytes);

  // A bidirectional locale adds the dir="RTL" attribute to the html tag. The same test repeats for
  // the second html tag and for isBidiUser.
  if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

		writeText(response, out, block37, block37Bytes);

  }


	writeText(response, out, block38, block38Bytes);

	// All parameters below are read through this wrapper, not through the raw request.
	HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
	// Never changed here; it only gates the profile popup in the finally block.
	boolean showPerf = true;
	// trigo_login is read with a null default, so a missing parameter leaves the context as it
	// was.
	String trigoLogin = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
	if (null != trigoLogin) {
		// A trigo_login parameter makes the context initialize itself from this request, which has
		// to happen before the validity check below.
		ctx.initializeContextFromRequest(fuzaoRequest);
	}

	// Not signed in: remember where to come back to and go to the login page
	if (!ctx.getSecurityContext().isValid()) {
		// The return URL is kept only for the secure-invoker page or when trigo_login was sent;
		// for example /x.jsp with query a=1 gives /x.jsp?a=1, and otherwise null is stored.
		String forwardURL = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin) ? null
			: fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
		// Stored on the session-scoped GUI context before leaving the page.
		ctx.getGUIContext().setJSPForwardURL(forwardURL);

	writeText(response, out, block39, block39Bytes);
		// Discards the buffered output so the forward starts from an empty body.
		out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		// This return comes before the inner try, so its finally, which does performance logging,
		// database cleanup and thread unregistering, does not run for a signed-out request.
		return;
	}

try {
	// Paired with FuzaoThread.unregisterThread in the finally block, which runs however the page
	// ends.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	// Clears earlier entries and opens the root segment, which is closed in the finally block just
	// before the log is dumped.
	ctx.getPerfLog().reset();
	ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

	// Denies access only when the user lacks the page id plus "__view" action and the page is none
	// of the listed exempt pages.
	boolean noPrivilege = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
		&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		&& !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
		&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		&& subMenu != ResourceList.PAGE_OBJ_RENDERER
		&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
	// Pages flagged as Austin-only are denied to contexts where isAustin() is false.
	boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
	// indexOf("HELP_") == 0 means the page id starts with HELP_, and such pages are never marked
	// invalid.
	if ((noPrivilege || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
		// The body is then replaced by the privilege warning further down, while the header still
		// renders.
		ctx.setValid(false);
	}
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Used for the activity log entry when the context is Austin.
	int companyId = ctx.getCompanyId();

	writeText(response, out, block41, block41Bytes);

	writeText(response, out, block42, block42Bytes);

	writeText(response, out, block43, block43Bytes);

	writeText(response, out, block44, block44Bytes);

	writeText(response, out, block45, block45Bytes);

	writeText(response, out, block46, block46Bytes);

	writeText(response, out, block47, block47Bytes);

	writeText(response, out, block48, block48Bytes);

	writeText(response, out, block49, block49Bytes);

	writeText(response, out, block50, block50Bytes);

	writeText(response, out, block51, block51Bytes);

	writeText(response, out, block52, block52Bytes);

	writeText(response, out, block53, block53Bytes);

	writeText(response, out, block54, block54Bytes);

	writeText(response, out, block55, block55Bytes);

	writeText(response, out, block56, block56Bytes);

	writeText(response, out, block57, block57Bytes);

	writeText(response, out, block58, block58Bytes);

	writeText(response, out, block59, block59Bytes);

	writeText(response, out, block60, block60Bytes);

	writeText(response, out, block61, block61Bytes);



 String gbFontStyle = "";
 // With GB18030_enabled set to "on", the popup table cell gets a GB18030 font family; the default
 // "off" leaves the style empty.
 if( com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled","off").equals("on"))
    gbFontStyle = "style=\"font-family:宋体-18030\"";

	writeText(response, out, block62, block62Bytes);
  out.print( String.valueOf( gbFontStyle)); 

	writeText(response, out, block63, block63Bytes);

	// Stopped in the footer, where its difference is printed to the client script and recorded per
	// page.
	AustinTimer timer = new AustinTimer();

	// Optional locale override, given as language_country_variant
	String localeParam = fuzaoRequest.getParameter("locale");
	// An absent value, an empty string or the literal "null" leaves the current locale unchanged.
	if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null")) {
		String country = "";
		String language = "";
		String variant = "";
		// StringTokenizer skips empty tokens: "fr_CA" gives fr and CA with an empty variant, "de"
		// gives de alone, and "_US" gives language US.
		StringTokenizer localeTokens = new StringTokenizer(localeParam, "_");
		if (localeTokens.hasMoreTokens()) {
			language = localeTokens.nextToken();
			if (localeTokens.hasMoreTokens()) {
				country = localeTokens.nextToken();
				if (localeTokens.hasMoreTokens()) {
					variant = localeTokens.nextToken();
				}
			}
		}
		// ctx lives in the session, so the override stays in effect for later requests of this
		// session as well.
		ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
	}

	// Only bit 0 of the log flag matters: a flag of 3 logs the visit, 2 does not.
	if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
		int userId = ctx.getSecurityContext().getUserId();
		// An Austin context logs against its current company; any other context logs against the
		// user's own company.
		int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
		GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
	}
	ctx.getLocalContext().setPage(subMenu);
	// Header segment, closed right after the hidden page-id inputs are printed.
	ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
	// A display_look parameter rebuilds the look before the stylesheet, scroller and bottom row
	// are taken from it.
	if (null != fuzaoRequest.getParameter("display_look")) {
		ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
	}

	writeText(response, out, block64, block64Bytes);


  if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {

		writeText(response, out, block65, block65Bytes);

  }


	writeText(response, out, block66, block66Bytes);
  // Fills the title element that block66 opened.
  out.print( String.valueOf( com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu))); 

	writeText(response, out, block67, block67Bytes);
  out.print( String.valueOf( com.ibm.ccd.common.util.Const.CHARSET_VALUE)); 

	writeText(response, out, block68, block68Bytes);
 // Printed between the meta tag and the tools.js script tag.
 out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getHeadFont())); 
	writeText(response, out, block69, block69Bytes);

	writeText(response, out, block70, block70Bytes);





	writeText(response, out, block71, block71Bytes);
  // The look's stylesheet markup goes after the menu scripts, followed by the application font.
  out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet())); 

	writeText(response, out, block72, block72Bytes);
  out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx))); 

	writeText(response, out, block73, block73Bytes);


  // Falls back to 1800 when max_inactive_interval is missing or not a number. The value is in
  // seconds, since it is multiplied by 1000 for milliseconds and divided by 60 for minutes.
  int timeout = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
  // With 1800, reset_session_time is 300, so the client warns after 1500000 ms and the message
  // says 5 minutes; with 100, integer division gives 16, a threshold of 84000 ms and a message of
  // 0 minutes.
  int reset_session_time = timeout/6; //let it complain before timeout

	writeText(response, out, block74, block74Bytes);
  // The same threshold is used for every warning and reschedule delay in the keepalive script.
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block75, block75Bytes);
  // The message argument is reset_session_time in whole minutes, passed as a string.
  out.print( String.valueOf(
                    ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(reset_session_time/60)+""})
                )); 

	writeText(response, out, block76, block76Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block77, block77Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block78, block78Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block79, block79Bytes);
  out.print( String.valueOf(
                    ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(reset_session_time/60)+""})
                )); 

	writeText(response, out, block80, block80Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block81, block81Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block82, block82Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block83, block83Bytes);
  out.print( String.valueOf( (timeout-reset_session_time)*1000)); 

	writeText(response, out, block84, block84Bytes);

  // Toolbar position value inserted between the coolbuttons and dockbar scripts.
  out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx))); 


	writeText(response, out, block85, block85Bytes);


                // BreadCrumbs is the outer table; iRows accumulates the cells from the root down
                // to the current page.
                StringBuffer  BreadCrumbs = new StringBuffer();
                StringBuffer  iRows = new StringBuffer();

                // The page's menu node supplies the page names and the color scheme that provides
                // the separator image.
                TopMenu2  menu = ctx.getMenu(subMenu);
                IColorScheme  scheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

                BreadCrumbs.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                // The current page is the last cell, unlinked and 100% wide.
                iRows.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                iRows.append("<b><font color='" + "#111111" + "'>");
                iRows.append(menu.getMainPageName(ctx));
                iRows.append("</font></b></td>");

                // Walk up the menu tree, prepending each parent to the breadcrumb
                while ( menu.getParentMenu() != null) {
                    // Each pass moves one level up. The loop ends at the node that has no parent,
                    // so every ancestor up to the root gets one cell.
                    menu = menu.getParentMenu();
                    String  name;
                    // The root is labelled by its own name, and the intermediate ancestors by
                    // their main page name.
                    if (menu.getParentMenu() == null) {
                        name = menu.getName();
                    } else {
                        name = menu.getMainPageName(ctx);
                    }

                    // Swapping in a new buffer and appending the old one prepends the ancestor
                    // cell.
                    StringBuffer  pRows = iRows;
                    iRows = new StringBuffer();
                    iRows.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    iRows.append(ctx.getPageURL(menu.getMainPageId()));
                    iRows.append("'><b><font color='" + "#111111" + "'>");
                    iRows.append(name);
                    iRows.append("</font></b></a></td>");
                    // A separator image follows every ancestor cell, so separators sit only
                    // between entries.
                    iRows.append("<td valign='middle'>" + scheme.getSeparatorImgTag(ctx) + "</td>" + "");

                    iRows.append(pRows);
                }

                // For a page C under B under root A, the passes give C, then B | C, then A | B |
                // C.
                BreadCrumbs.append(iRows);
                BreadCrumbs.append("</tr></table>");


	writeText(response, out, block86, block86Bytes);
  // Bookmark registration is emitted only when the page is addable or bookmarkable; otherwise the
  // variables keep their empty defaults.
  if(ctx.getPageAddFlag(subMenu)||ctx.getPageBookmarkableFlag(subMenu)){ 
  	// The link is escaped for JavaScript when printed, because it contains double quotes and is
  	// placed inside a single-quoted argument.
  	String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
  		"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
  		ctx.getPageTitle(subMenu) + "</td></a>"; 

	writeText(response, out, block87, block87Bytes);
  // The string page id fills page_bookmark_mylinks_submenu_id, and the numeric subMenu is the
  // first addLink argument.
  out.print( String.valueOf( ctx.getPageId(subMenu))); 

	writeText(response, out, block88, block88Bytes);
  out.print( String.valueOf( subMenu)); 

	writeText(response, out, block89, block89Bytes);
  out.print( String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(link))); 

	writeText(response, out, block90, block90Bytes);
 } 

	writeText(response, out, block91, block91Bytes);
  out.print( String.valueOf( BreadCrumbs.toString())); 

	writeText(response, out, block92, block92Bytes);
 // Hidden inputs carry both the numeric and the string page id.
 out.println("<input type=hidden name=pageId value='"+subMenu+"'>"); 
 out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>"); 
	// Closes the header segment and opens the body segment, which is closed after the body whether
	// or not access was granted.
	ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

	// HANDLING BAD ACCESS TO PAGE
	if (!ctx.isValid()) {
		// Without access, only a warning paragraph is shown and the actions, table and forms are
		// skipped.
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
			ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
		out.println(""+ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		// Resets the session-scoped flag so the next request is checked afresh.
		ctx.setValid(true);
	} else {

		

	writeText(response, out, block93, block93Bytes);
  // Messages are JS-escaped because they are placed inside double-quoted script strings.
  out.print( String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))); 

	writeText(response, out, block94, block94Bytes);
  out.print( String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()))); 

	writeText(response, out, block95, block95Bytes);
  // Prints the literal true or false for the isBidiUser script variable.
  out.print( String.valueOf( (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))?"true":"false")); 

	writeText(response, out, block96, block96Bytes);
  // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
  out.print( String.valueOf( (com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP"))?"true":"false")); 

	writeText(response, out, block97, block97Bytes);


	writeText(response, out, block98, block98Bytes);



		// The default "-1" matches no action, so a plain page view changes nothing.
		String doit = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");
		com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("srch"), "-1");
		// blResult adds this console to the back-link chain, and its fields are written into the
		// show, add and detail forms below.
		BackLink  bl = new BackLink(fuzaoRequest);
		BackLink  blResult = bl.addNewLink(Tools.getURL(ctx, subMenu), " "+ctx.getMessage(ResourceList.ALERTS_INFO_ALERTS_SUBSCRIPTION_CONSOLE).toString(), "");
		
		// The same id serves all three actions. The forms send the description id as alert_id.
		int alertId = com.ibm.ccd.common.util.Checks.checkActionableId(fuzaoRequest.getParameter("alert_id"));

		// Every action also requires ownsAlert, so an id belonging to another user is ignored
		// without a message.
		if (doit.equals("delete_alert") && ownsAlert(ctx, alertId)) {
			try {
				// The three deletes share one transaction, so they are committed together or
				// rolled back together.
				ctx.getDBContext().useTransaction();

				// Rows keyed by the alert id are removed from the actionables and subscription
				// tables before the description row itself.
				GenEvtActActionablesTable.delByTypeDescId(ctx, ctx.getCompanyId(), ActionableTypeEnum.TRIGO_EVENT_ALERT_ENUM.db, alertId);
				GenEvtAdsAlertSubscriptionTable.delById(ctx, alertId, ctx.getCompanyId());
				GenEvtAldAlertDescriptionTable.delById(ctx, alertId);

				out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_SUBSCRIPTION_DELETED_SUCCESSFULLY).toString()));

				ctx.getDBContext().commit();

			} catch (AustinException ae) {
				// Rolls back any deletes that already ran and shows the error with its exception
				// in place of the success message.
				ctx.getDBContext().rollback();

				out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ALERT_ERROR_DELETING_ALERT_SUBSCRIPTION).toString(), ae));
			}
		}

		// Runs before the table is read, so the table on this same response already shows the new
		// state.
		if (doit.equals("enable_alert") && ownsAlert(ctx, alertId)) {
			try {
				ctx.getDBContext().useTransaction();

				// Only the id and the ENABLED flag come from the request; the remaining
				// constructor arguments are fixed values.
				GenEvtAldAlertDescriptionTable.updateEnabled(ctx, new GenEvtAldAlertDescription(alertId, 
					AlertEnum.ENABLED_ENUM.db, Checks.checkUserId(null), GenSecScuUserTable.COMPANY_ID_DEFAULT_VALUE, "","","") );

				out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_SUBSCRIPTION_ENABLED_SUCCESSFULLY).toString()));

				ctx.getDBContext().commit();

			} catch (AustinException ae) {
				ctx.getDBContext().rollback();

				out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ALERT_ERROR_ENABLING_ALERT_SUBSCRIPTION).toString(), ae));
			}
		}

		// Mirror of the enable branch with DISABLE_ENUM and its own messages.
		if (doit.equals("disable_alert") && ownsAlert(ctx, alertId)) {
			try {
				ctx.getDBContext().useTransaction();

				GenEvtAldAlertDescriptionTable.updateEnabled(ctx, new GenEvtAldAlertDescription(alertId, 
					AlertEnum.DISABLE_ENUM.db, Checks.checkUserId(null), GenSecScuUserTable.COMPANY_ID_DEFAULT_VALUE, "","","") );

				out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_SUBSCRIPTION_DISABLED_SUCCESSFULLY).toString()));

				ctx.getDBContext().commit();

			} catch (AustinException ae) {
				ctx.getDBContext().rollback();

				out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ALERT_ERROR_DISABLING_ALERT_SUBSCRIPTION).toString(), ae));
			}
		}

		TableBean table = null;
		HashMap level2icon = null;

		
		// Maps each alert level's database value to the icon file shown in the level column.
		level2icon = new HashMap(4);
		level2icon.put(AlertLevelEnum.ERROR_ENUM.db, "alert_error_icon.gif");
		level2icon.put(AlertLevelEnum.INFORMATION_ENUM.db, "alert_info_icon.gif");
		level2icon.put(AlertLevelEnum.SYSTEM_ENUM.db, "alert_system_icon.gif");
		level2icon.put(AlertLevelEnum.WARNING_ENUM.db, "alert_warning_icon.gif");


		try {
			// Get user alerts
			GenEvtAldAlertDescription  userAlertDescriptions[] = GenEvtAldAlertDescriptionTable.getByUserCmp(
			    ctx,
          ctx.getSecurityContext().getUserId(),
          ctx.getSecurityContext().getEffCmpId());

			// Eight column titles; each data row fills exactly these eight cells in the same
			// order.
			String  titles[] = new String[] {
				ctx.getMessage(ResourceList.GENERAL_INFO_ENABLED).toString(),
				ctx.getMessage(ResourceList.WORKFLOW_INFO_EVENT).toString() + " " + ctx.getMessage(ResourceList.GENERAL_INFO_TYPE).toString(),
				ctx.getMessage(ResourceList.WIDGETS_INFO_LEVEL).toString(),
				ctx.getMessage(ResourceList.ALERTS_INFO_ALERT_DESCRIPTION).toString(),
				ctx.getMessage(ResourceList.ALERTS_INFO_DISTRIBUTIONS).toString(),
				ctx.getMessage(ResourceList.ALERTS_INFO_SUBSCRIBED).toString() + " " + ctx.getMessage(ResourceList.GENERAL_INFO_USERS).toString(),
				ctx.getMessage(ResourceList.GENERAL_INFO_ALERTS).toString(),
				ctx.getMessage(ResourceList.CATALOG_INFO_ACTION).toString()
			};


			// One array is reused for every data row, and each row overwrites all eight cells
			// before addRow.
			String row[] = new String[titles.length];

			table = new TableBean(null, ctx, subMenu, ctx.getMessage(ResourceList.ALERTS_INFO_ALERTS_SUBSCRIPTION_CONSOLE).toString(), titles.length, titles, null);
			// Starts the table before rows are added and displayTable renders it.
			table.startTable(false);



			// Company users ordered by username, used to turn subscriber ids into display names.
			GenSecScuUser[] users = GenSecScuUserTable.getByCompanyOrderedUsername(ctx, ctx.getCompanyId());

			// Loop-thru the possible alert groups
			for (int eGroup=0; eGroup<EventXML.groups.length; eGroup++) {
				// Each group gets a header row whose first cell spans titles.length-1, that is 7,
				// columns and whose last cell holds an add button calling add_alert(eGroup), so a
				// group appears even when it has no alerts.
				boolean  newGroup = true;
				String headerTitle = "";

				// Get group name to display
				try {
					// Looks up a localized group label; any failure falls back to the raw group
					// name.
					headerTitle = ctx.getMessage(ResourceList.getId(EventXML.groupsIndex[eGroup])).toString();
				} catch (Exception e) {
					headerTitle = EventXML.groups[eGroup];
				}

				// Display group header (including add button)
				table.addRow(
					new String[]{
						" <b><font size=2>"+headerTitle+"</font></b>",
						"<center>"+UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
							"onclick='"+"add_alert("+eGroup+"); return false'", true, null)+"</center>"},
					new int[]{titles.length-1, 1});

				// Render all subscribed alerts in this group
				for (int curAlert=0; curAlert<userAlertDescriptions.length; curAlert++) {
					// i is the cell index in row and restarts at 0 for each alert.
					int eid = 0;
					int i = 0;

					// Get the event group for this alert
					eid = EventXML.getEventId(userAlertDescriptions[curAlert].getEventName());
						
					// Groups are matched by name, and every user alert is rescanned for every
					// group.
					if (EventXML.eventGroup[eid].equals(EventXML.groups[eGroup])) {
						if (newGroup == true) {
							newGroup = false;
						}

						// An enabled alert shows a button that disables it, and a disabled one
						// shows a button that enables it.
						if (userAlertDescriptions[curAlert].getEnabled().equals(AlertEnum.ENABLED_ENUM.db)) {
							row[i++] = "<center>"+UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_ENABLED),
								"onclick='"+"disable_alert("+userAlertDescriptions[curAlert].getArlDescId() + ") ; return false'", true, null)+"</center>";
						} else {
							row[i++] = "<center>"+UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.ALERTS_IMAGE_ALARM_DISABLED),
								"onclick='"+"enable_alert("+userAlertDescriptions[curAlert].getArlDescId() + ") ; return false'", true, null)+"</center>";
						}

						row[i++] = ctx.getMessage(ResourceList.getId((EventXML.eventDesc[eid]))).toString();
						// The level icon comes from level2icon. The description cell that follows
						// is escaped for HTML and links to the detail form.
						row[i++] = "<center><img src='/images/newlook/" +
							level2icon.get(EventXML.eventLevel[eid]) + "' border=0 align=center></center>";

						// Provide action to select a given user alert
						row[i++] = "<a href=\"\" onclick='detail_alert("+userAlertDescriptions[curAlert].getArlDescId()+ "); return false'>" +
							StringUtils.escapeForHTML(userAlertDescriptions[curAlert].getAlertDescription())+"</a>";

						// Show the alert distribution counts
						GenEvtAdsAlertSubscription  adsAlert = GenEvtAdsAlertSubscriptionTable.getById(ctx, userAlertDescriptions[curAlert].getArlDescId(), ctx.getCompanyId());
						
						// Distribution group ids and single distribution ids are "|"-separated
						// lists. Only their token counts are shown.
						StringTokenizer sToken = new StringTokenizer(adsAlert.getDistGrps(), "|");
						// For example "4|7|9" counts 3, and an empty string counts 0.
						int distGrp = sToken.countTokens();

						sToken = new StringTokenizer(adsAlert.getDists(), "|");
						int dist = sToken.countTokens();

						// Both counts go into one centered cell, each after its icon.
						row[i++] = "<center><img src='/images/newlook/distribution_group_icon.gif' border=0 align=center> " +
							distGrp +
							"&nbsp;&nbsp;" +
							"<img src='/images/newlook/distribution_single_icon.gif' border=0 align=center> " +
							dist + "</center>";

						// Show at most three subscribed users
						sToken = new StringTokenizer(adsAlert.getUserIdList(),"|");

						// mu caps the number of subscriber ids read at three.
						String  user_name = "";
						int     mu = 3;

						// With five ids, three are read and the failed fourth test drops mu to -1.
						// With exactly three ids, hasMoreTokens stops the loop first and mu stays
						// 0.
						while( sToken.hasMoreTokens() && mu-- > 0 ) {

							String userId = sToken.nextToken();

							// Linear lookup. An id that matches no company user adds nothing but
							// still uses one of the three slots.
							for (int i2=0; i2<users.length; i2++) {
								if (userId.equals(Integer.toString(users[i2].getUserId()))) {
									user_name += UtilBean.displayUser(ctx,
										users[i2].getUserId(), users[i2].getFirstName(), users[i2].getLastName(), fuzaoRequest);
									// A comma follows a name only when the matched user is not at
									// index 0 of the username-ordered list and more ids remain.
									user_name += (i2>0 && sToken.hasMoreTokens())?", ":"";
									break;
								}
							}
						}
						// mu is negative only when ids were left unread, so the ellipsis marks a
						// truncated list.
						if ( mu < 0 ) user_name += ".....";
						row[i++] = user_name;

						// Render alerts associated with the user alert
						int cRows = Alerts.checkAlertForDescriptionID(ctx, userAlertDescriptions[curAlert].getArlDescId());
						// A count above zero becomes a link to show_alert with the count next to
						// it; zero shows a dash.
						if (cRows > 0) {
							row[i++] = "<center>" +
								"<a href=\"\" onclick='show_alert("+userAlertDescriptions[curAlert].getArlDescId()+"); return false'>"
								+ctx.getImageString(ResourceList.COMMON_IMAGE_ALERT_ICON, -1, -1, "absmiddle")+"</a>" +
								"&nbsp;" +
								cRows+"</center>";
						} else {
							row[i++] = "<center> - </center>";
						}

						// Provide action to remove the user alert
						row[i++] = "<center>"+UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
							"onclick='"+"delete_alert("+userAlertDescriptions[curAlert].getArlDescId() + ") ; return false'", true, null)+"</center>";

						// Every branch above fills exactly one cell, so i equals titles.length
						// here.
						table.addRow(row);
					}
				}
			}

			// Display table
			out.println(table.displayTable());

			// The back-link chain is rendered as a button under the table inside the look's
			// scroller.
			ButtonList  list = new ButtonList();
			list.addButton(ctx, bl);
			out.println(ctx.getGUIContext().getLook().getScroller(subMenu, list));
			out.println(list.toString());

		} catch (AustinException ae) {
			// Only an AustinException is shown inline here; any other exception reaches the outer
			// handler, which redirects to the error page.
			out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.ALERT_ERROR_CANNOT_VIEW_USER_SUBSCRIBED_ALERTS).toString(), ae));
		}

		
	writeText(response, out, block99, block99Bytes);
  // show_alert_form posts to the alerts display page with the description id.
  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ALERTS_DISPLAY))); 

	writeText(response, out, block100, block100Bytes);
  out.print( String.valueOf( blResult.getIntoForm())); 

	writeText(response, out, block101, block101Bytes);
  // add_alert_form posts the chosen group index to the subscribe page.
  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_SUBSCRIBE_ALERTS))); 

	writeText(response, out, block102, block102Bytes);
  out.print( String.valueOf( blResult.getIntoForm())); 

	writeText(response, out, block103, block103Bytes);
  // The delete, enable and disable forms post back to this page, where the doit branches above
  // handle them.
  out.print( String.valueOf( Tools.getURL(ctx, subMenu))); 

	writeText(response, out, block104, block104Bytes);
  out.print( String.valueOf( Tools.getURL(ctx, subMenu))); 

	writeText(response, out, block105, block105Bytes);
  out.print( String.valueOf( Tools.getURL(ctx, subMenu))); 

	writeText(response, out, block106, block106Bytes);
  // detail_alert_form posts the description id to the subscription detail page.
  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_ALERT_SUB_DETAIL))); 

	writeText(response, out, block107, block107Bytes);
  out.print( String.valueOf( blResult.getIntoForm())); 

	writeText(response, out, block108, block108Bytes);

		// Extra form markup from TableBean for this page and request, printed after the hidden
		// forms.
		out.print(String.valueOf(TableBean.displayForm(ctx, fuzaoRequest, subMenu)));


	writeText(response, out, block109, block109Bytes);

	writeText(response, out, block110, block110Bytes);

	writeText(response, out, block111, block111Bytes);

	writeText(response, out, block112, block112Bytes);

	writeText(response, out, block113, block113Bytes);


	} // ctx.isValid()
	// Runs whether the body or the privilege warning was rendered.
	ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

	writeText(response, out, block114, block114Bytes);
  	
  	// Timing errors are only printed as a stack trace, so they never break the page.
  	try {
  		// Fin du temps de traitement/requete
  		timer.stop();
    	// Appended inside the script opened by block114, after the client time.
    	out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");
		// Records the server time under this page id.
		AustinPerformance.update(subMenu,timer.getDiff());
  	} catch (Throwable e) {
  		e.printStackTrace();
  	}

	writeText(response, out, block115, block115Bytes);

	// The look's bottom row sits between the timing script and the closing tags.
	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

	writeText(response, out, block116, block116Bytes);

	writeText(response, out, block117, block117Bytes);

	writeText(response, out, block118, block118Bytes);

	writeText(response, out, block119, block119Bytes);

	writeText(response, out, block120, block120Bytes);

	writeText(response, out, block121, block121Bytes);

	writeText(response, out, block122, block122Bytes);

	writeText(response, out, block123, block123Bytes);

	writeText(response, out, block124, block124Bytes);

	writeText(response, out, block125, block125Bytes);

	writeText(response, out, block126, block126Bytes);

	writeText(response, out, block127, block127Bytes);

	writeText(response, out, block128, block128Bytes);

	writeText(response, out, block129, block129Bytes);


/* --------------- Footer -------------------- */
} catch (Throwable __jspx_exception) {
		// The default error response is a script that sends the top window to the static error
		// page with the user's locale setting; if that setting is null, an empty value is used.
		String errorScript = "<script language=\"JavaScript\">\n" +
		 "top.document.location.href = \""+
		 Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"")+"\"\n" +
		 "</script>\n";
try {
		// Only exceptions that are not AustinException are logged here.
		if (!(__jspx_exception instanceof AustinException)) {
			Logger.getLogger("jsp.footer").error("Not an AustinException", __jspx_exception);
		}

		// Stack traces are shown only when exception_visible is "true" and the context is Austin.
		if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible","")) && ctx.isAustin()) {
			CharArrayWriter cHolder = new CharArrayWriter(1000);
			PrintWriter pWriter = new PrintWriter(cHolder);
			__jspx_exception.printStackTrace(pWriter);
			// The formatted stack trace replaces the redirect script, so the error is displayed in
			// the page instead.
			errorScript = UtilBean.showError(ctx, cHolder.toString());
			pWriter.close();
	  }
} catch (Throwable e) {
} finally {
	  // Printed in every case; a failure while building the details is ignored and leaves the
	  // redirect script in place.
	  out.println(errorScript);
}
		} finally {
				try {

// Releases the request's database work before the performance log is written.
ctx.getDBContext().cleanUp();

	

// Closes the root segment opened before the header.
ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
	

// A fresh transaction holds the performance dump, which is committed below or rolled back on
// failure.
ctx.getDBContext().useTransaction();
	// The dump returns the profile id that the popup links to.
	int perfId = ctx.getPerfLog().dump();





try {
	// The profile link appears only when the session holds a PERF_POPUP entry; failures here are
	// logged and otherwise ignored.
	if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerf) {
String linkToProfile = com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+perfId;
String popupTemplate = "<b><u> Page Profile </u></b>";
String profileRef = UtilBean.getSubmitButtonJS(ctx, popupTemplate, "onClick=\"openTrigoPopupWin('"+linkToProfile+"'); return false;\"", false, null);
out.println(UtilBean.showResult(ctx, "Profile info for "+perfId+" ready at "+profileRef));
}
} catch (Throwable e) {
Logger.getLogger("jsp.footer").error("Could not display popup", e);
}

// Commits the performance data written by the dump.
ctx.getDBContext().commit();

} catch (Throwable __jspx_exception) {
					// Rolls back the dump and logs the failure, and the page output is left as it
					// is.
					ctx.getDBContext().rollback();
				__jspx_exception.printStackTrace();
Logger.getLogger("jsp.footer").error("Performance: rollback", __jspx_exception);
				}
				 finally {
					// Cleanup runs again whether or not the commit succeeded.
					ctx.getDBContext().cleanUp();
				}
				// Matches registerJSP at the start of the inner try.
				FuzaoThread.unregisterThread();
		}
		// Checked after the finally block, so a forward requested during the page still takes
		// effect once cleanup is done.
		if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()){
			// Append the forward parameters as a query string
			StringBuffer sb = new StringBuffer("");
			// Forward parameters are joined into a query string in the HashMap's iteration order.
			HashMap map = ctx.getGUIContext().getJSPForwardParams();
			if( null !=map && map.size() >0){
				int paramCount = 0;
				String paramName = "";
				String paramValue = "";
				Set entries = map.entrySet();
			    Iterator entIter = entries.iterator();
			    while (entIter.hasNext()) {
			        Map.Entry entry = (Map.Entry) entIter.next();
			        paramName = (String)entry.getKey();
			        paramValue = (String)entry.getValue();
			        // The first pair gets "?" and later pairs "&": {a=1, b=2} may give ?a=1&b=2 or
			        // ?b=2&a=1.
			        if(paramCount ==0)
			        	sb.append("?"+paramName+"="+paramValue+"");
			        else
			        	sb.append("&"+paramName+"="+paramValue+"");
			        paramCount ++;
			    }
			}
			
			// The query string's UTF-8 bytes are read back as ISO8859-1 characters, so for example
			// an é becomes two characters, one per byte.
			String nextURL =ctx.getGUIContext().getJSPForwardURL()+ new String(sb.toString().getBytes("UTF-8"),"ISO8859-1") ;
			// Cleared so the forward is not repeated on the next request of this session.
			ctx.getGUIContext().setJSPForwardURL(null);
			// Discards the page already buffered, so only the forwarded resource's output is sent.
			out.clear();
			pageContext.forward(nextURL);
			return;
		}

	writeText(response, out, block130, block130Bytes);

	writeText(response, out, block131, block131Bytes);

	writeText(response, out, block132, block132Bytes);


  } catch (Throwable t) { 
      // Unwind any nested body writers back to the page writer
      while (out != null  && out != _originalOut) {
 	 		    // Each popBody returns the enclosing writer, and the loop stops once the original
 	 		    // page writer is current again.
 	 		    out = pageContext.popBody();
      }
  	((PageContextImpl)pageContext).handlePageException( t );
  }
}


}
