/*
 * Renders a page listing the user-defined log entries recorded against one catalog item or
 * category, and lets the user append a new entry to one of those logs. Each request goes through
 * _jspService. It finds or creates the session's AustinContext and forwards unauthenticated users
 * to the login page. Otherwise it checks page access and writes a header carrying session-timeout
 * and breadcrumb scripts, then builds the log table and the add form from request parameters.
 * Static markup is kept as paired strings and ISO-8859-1 byte arrays, and writeText picks one of
 * the pair for each write depending on the response encoding. Once the user is past the login
 * check, a finally block cleans the database context, stores the page's performance log and
 * unregisters the thread; a forward URL left in the GUI context is followed only after that
 * cleanup.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.EntryTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgUleUserLogEntry;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.UserDefinedLog;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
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
 * Page servlet whose output is assembled by interleaving the fixed text blocks below with values
 * computed per request; the order of the writeText and print calls in _jspService is the order of
 * the HTML, so moving one call moves markup in the page.
 */
public final class __user_defined_logs_for_entry extends JspBase implements StaleIndicator {
	/**
	 * Resource id of this page, used as the key for its URL, page id, title, menu, access check,
	 * activity log and performance counters; the login, access and forward logic compares it
	 * against other page constants.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_FOR_ENTRY;
	
		static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/user_defined_logs_for_entry.jsp#1 $";
	static final String cvsTagName = "$Name:  $";
	

  /**
   * True if all text byte arrays were successfully encoded, false otherwise.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Encoding used for the text byte arrays.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * First block written on every request: an HTML comment header that opens the page ahead of any
   * markup.
   */
  private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind\n- 5724-I68\n-\n- (C) Copyright Northwind Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n- {COPYRIGHT-END} -->\n\n";

  /**
   * Every text block has a byte twin encoded once, at class initialisation, through toBytes.
   * Static initialisers run in declaration order, so encodedBytesOk is set to true before any of
   * these calls; a failing toBytes can therefore clear it, and the later assignment never sets it
   * back.
   */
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

  private static final String textBlock9 = "\n";

  private static final byte[] textBlock9Bytes = toBytes(textBlock9);

  private static final String textBlock10 = "\n\n";

  private static final byte[] textBlock10Bytes = toBytes(textBlock10);

  private static final String textBlock11 = "\n";

  private static final byte[] textBlock11Bytes = toBytes(textBlock11);

  private static final String textBlock12 = "\n\n";

  private static final byte[] textBlock12Bytes = toBytes(textBlock12);

  private static final String textBlock13 = "\n\n";

  private static final byte[] textBlock13Bytes = toBytes(textBlock13);

  private static final String textBlock14 = "\n";

  private static final byte[] textBlock14Bytes = toBytes(textBlock14);

  private static final String textBlock15 = "\n\n\n";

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

  private static final String textBlock22 = "\n";

  private static final byte[] textBlock22Bytes = toBytes(textBlock22);

  private static final String textBlock23 = "\n";

  private static final byte[] textBlock23Bytes = toBytes(textBlock23);

  private static final String textBlock24 = "\n\n";

  private static final byte[] textBlock24Bytes = toBytes(textBlock24);

  private static final String textBlock25 = "\n\n";

  private static final byte[] textBlock25Bytes = toBytes(textBlock25);

  private static final String textBlock26 = "\n\n\n";

  private static final byte[] textBlock26Bytes = toBytes(textBlock26);

  /**
   * Opens the first html tag without closing it, so the next write can insert the right-to-left
   * attribute for bidi locales before textBlock29 closes the tag.
   */
  private static final String textBlock27 = "\n<html ";

  private static final byte[] textBlock27Bytes = toBytes(textBlock27);

  /**
   * Emitted only when the context locale is a bidi region; otherwise the tag closes as plain
   * "<html >".
   */
  private static final String textBlock28 = " dir=\"RTL\" ";

  private static final byte[] textBlock28Bytes = toBytes(textBlock28);

  private static final String textBlock29 = ">\n";

  private static final byte[] textBlock29Bytes = toBytes(textBlock29);

  private static final String textBlock30 = "\n";

  private static final byte[] textBlock30Bytes = toBytes(textBlock30);

  private static final String textBlock31 = "\n";

  private static final byte[] textBlock31Bytes = toBytes(textBlock31);

  private static final String textBlock32 = "\n\n";

  private static final byte[] textBlock32Bytes = toBytes(textBlock32);

  private static final String textBlock33 = "\n";

  private static final byte[] textBlock33Bytes = toBytes(textBlock33);

  private static final String textBlock34 = "\n";

  private static final byte[] textBlock34Bytes = toBytes(textBlock34);

  /**
   * Second HTML comment header, written after the page-access check passes.
   */
  private static final String textBlock35 = "<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n";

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

  private static final String textBlock48 = "\n";

  private static final byte[] textBlock48Bytes = toBytes(textBlock48);

  private static final String textBlock49 = "\n";

  private static final byte[] textBlock49Bytes = toBytes(textBlock49);

  /**
   * Pulls in the shared tools script before the popup helper that the page defines next.
   */
  private static final String textBlock50 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

  private static final byte[] textBlock50Bytes = toBytes(textBlock50);

  private static final String textBlock51 = "\n";

  private static final byte[] textBlock51Bytes = toBytes(textBlock51);

  private static final String textBlock52 = "\n";

  private static final byte[] textBlock52Bytes = toBytes(textBlock52);

  /**
   * Starts the client timer and the show() popup helper; the string stops inside the opening td
   * tag so _jspService can print an optional font-family style attribute there before textBlock54
   * continues the tag.
   */
  private static final String textBlock53 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

  private static final byte[] textBlock53Bytes = toBytes(textBlock53);

  /**
   * Completes show(): it measures the selected option's text in a hidden popup first, then shows
   * the popup at the measured width beside the select element.
   */
  private static final String textBlock54 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>\';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+=\'</td></tr></table>\';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

  private static final byte[] textBlock54Bytes = toBytes(textBlock54);

  /**
   * Second html tag, again left open so the same bidi check can add the right-to-left attribute.
   */
  private static final String textBlock55 = "\n\n<html ";

  private static final byte[] textBlock55Bytes = toBytes(textBlock55);

  private static final String textBlock56 = " dir=\"RTL\" ";

  private static final byte[] textBlock56Bytes = toBytes(textBlock56);

  /**
   * Opens the head and title; the page title is printed between this block and textBlock58.
   */
  private static final String textBlock57 = ">\n<head>\n<title>";

  private static final byte[] textBlock57Bytes = toBytes(textBlock57);

  /**
   * Links the help and tab style sheets and ends in the charset attribute of the content-type meta
   * tag, whose value is printed next from Const.CHARSET_VALUE.
   */
  private static final String textBlock58 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

  private static final byte[] textBlock58Bytes = toBytes(textBlock58);

  private static final String textBlock59 = "\">\n\n";

  private static final byte[] textBlock59Bytes = toBytes(textBlock59);

  private static final String textBlock60 = "\n<script src=\"/js/tools.js\"></script>\n\n";

  private static final byte[] textBlock60Bytes = toBytes(textBlock60);

  /**
   * Loads the menu libraries and sets the menu show and close delays to 250 ms each; the style
   * sheet and font strings printed between the next blocks follow this.
   */
  private static final String textBlock61 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

  private static final byte[] textBlock61Bytes = toBytes(textBlock61);

  private static final String textBlock62 = "\n\n";

  private static final byte[] textBlock62Bytes = toBytes(textBlock62);

  private static final String textBlock63 = "\n\n";

  private static final byte[] textBlock63Bytes = toBytes(textBlock63);

  private static final String textBlock64 = "\n\n";

  private static final byte[] textBlock64Bytes = toBytes(textBlock64);

  /**
   * Starts the session-keepalive script; each gap between this block and textBlock75 receives
   * either the warning delay in milliseconds or the localised timeout message, in the exact order
   * _jspService prints them.
   */
  private static final String textBlock65 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

  private static final byte[] textBlock65Bytes = toBytes(textBlock65);

  private static final String textBlock66 = ")\n        {\n            if (window.confirm(\"";

  private static final byte[] textBlock66Bytes = toBytes(textBlock66);

  /**
   * When the user confirms, the hidden reset form is submitted to refresh the server session and
   * the check is scheduled again after the full warning delay.
   */
  private static final String textBlock67 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] textBlock67Bytes = toBytes(textBlock67);

  /**
   * When the delay has not yet passed, the check is rescheduled for the remaining time: the
   * printed delay minus timeSinceLastPost.
   */
  private static final String textBlock68 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] textBlock68Bytes = toBytes(textBlock68);

  private static final String textBlock69 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

  private static final byte[] textBlock69Bytes = toBytes(textBlock69);

  /**
   * Non-IE4 variant: opens a small centred popup window that writes its own reset form and confirm
   * prompt, because the hidden iframe form is only created for IE4.
   */
  private static final String textBlock70 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = \'height=\' + h + \',width=\' + w + \',top=\' + y + \',left=\' + x + \',resizable\'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln(\'<html><body>\');\n            reset_session_window.document.writeln(\'<form name=reset_session_form action=\"/blank.jsp\"></form>\');\n            reset_session_window.document.writeln(\'<script language=\"JavaScript\">\');\n            reset_session_window.document.writeln(\'    if (window.confirm(\"";

  private static final byte[] textBlock70Bytes = toBytes(textBlock70);

  private static final String textBlock71 = "\"))\');\n            reset_session_window.document.writeln(\'    {\');\n            reset_session_window.document.writeln(\'        document.reset_session_form.submit();\');\n            reset_session_window.document.writeln(\'        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] textBlock71Bytes = toBytes(textBlock71);

  private static final String textBlock72 = ");\');\n            reset_session_window.document.writeln(\'    }\');\n            reset_session_window.document.writeln(\'<\\/script>\');\n            reset_session_window.document.writeln(\'</body></html>\');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] textBlock72Bytes = toBytes(textBlock72);

  /**
   * For IE4 a zero-size iframe and a form targeting it are written into the page, so the keepalive
   * request does not replace the current page.
   */
  private static final String textBlock73 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src=\'/blank.html\' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action=\'/blank.jsp\'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] textBlock73Bytes = toBytes(textBlock73);

  private static final String textBlock74 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[] textBlock74Bytes = toBytes(textBlock74);

  private static final String textBlock75 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

  private static final byte[] textBlock75Bytes = toBytes(textBlock75);

  /**
   * Closes the head and opens the body, whose onload handler runs the page's initial setup.
   */
  private static final String textBlock76 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

  private static final byte[] textBlock76Bytes = toBytes(textBlock76);

  /**
   * Declares the bookmark variables as empty strings so later scripts can read them even when the
   * page is not bookmarkable and the next blocks are skipped.
   */
  private static final String textBlock77 = "\n\n<div id=\'contentDiv\' style=\'width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;\'>\n\n<script language=\'JavaScript\'>\n\nvar page_bookmark_mylinks_extra = \'\';\nvar page_bookmark_mylinks_title = \'\';\nvar page_bookmark_mylinks_submenu_id = \'\';\nvar page_bookmark_mylinks_groupid = \'\';\n";

  private static final byte[] textBlock77Bytes = toBytes(textBlock77);

  private static final String textBlock78 = "\n   page_bookmark_mylinks_submenu_id = \'";

  private static final byte[] textBlock78Bytes = toBytes(textBlock78);

  /**
   * Registers the page as a recent link only when the nested frames and the LastVisitedModule
   * instance all exist; any missing level leaves the page unregistered without a script error.
   */
  private static final String textBlock79 = "\';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink(\'";

  private static final byte[] textBlock79Bytes = toBytes(textBlock79);

  private static final String textBlock80 = "\', \'";

  private static final byte[] textBlock80Bytes = toBytes(textBlock80);

  private static final String textBlock81 = "\');\n           }\n        }\n    }\n";

  private static final byte[] textBlock81Bytes = toBytes(textBlock81);

  /**
   * Puts the breadcrumb HTML into the parent window's path_of_active_page element when the page
   * sits inside a frame that has one.
   */
  private static final String textBlock82 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

  private static final byte[] textBlock82Bytes = toBytes(textBlock82);

  private static final String textBlock83 = "\";\n    }\n}\n\n</script>\n\n";

  private static final byte[] textBlock83Bytes = toBytes(textBlock83);

  /**
   * Defines the SMARTRENDERER object holding two localised alert strings, then the bidi and
   * length-check flags; each value is printed between these blocks already escaped for a
   * JavaScript string.
   */
  private static final String textBlock84 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

  private static final byte[] textBlock84Bytes = toBytes(textBlock84);

  private static final String textBlock85 = "\";\n  this.ITEM_MODIFIED_JS = \"";

  private static final byte[] textBlock85Bytes = toBytes(textBlock85);

  private static final String textBlock86 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

  private static final byte[] textBlock86Bytes = toBytes(textBlock86);

  private static final String textBlock87 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

  private static final byte[] textBlock87Bytes = toBytes(textBlock87);

  private static final String textBlock88 = ";\n\n</script>\n";

  private static final byte[] textBlock88Bytes = toBytes(textBlock88);

  private static final String textBlock89 = "\n\n";

  private static final byte[] textBlock89Bytes = toBytes(textBlock89);

  /**
   * Client handler that submits add_log_form; the add button calls it and returns false so the
   * button itself does not submit anything else.
   */
  private static final String textBlock90 = "\n\n<script language=JavaScript>\n\n    function submitAddLog()\n    {\n        var formObj = document.add_log_form;\n        formObj.submit();\n        return true;\n    }\n\n</script>\n\n\n";

  private static final byte[] textBlock90Bytes = toBytes(textBlock90);

  /**
   * Opens the add-entry form; its action URL, the entry table and the hidden field values are
   * printed between this block and textBlock98.
   */
  private static final String textBlock91 = "\n        <br><br>\n        <form method=post name=add_log_form action=\"";

  private static final byte[] textBlock91Bytes = toBytes(textBlock91);

  private static final String textBlock92 = "\">\n        ";

  private static final byte[] textBlock92Bytes = toBytes(textBlock92);

  /**
   * The hidden doit=add field tells the next request to insert an entry, and the container and
   * entry fields carry the same identifiers back so the reloaded page lists the same logs.
   */
  private static final String textBlock93 = "\n        <input type=hidden name=\'doit\' value=\'add\'>\n        <input type=hidden name=\'udl_container_id\' value=\"";

  private static final byte[] textBlock93Bytes = toBytes(textBlock93);

  private static final String textBlock94 = "\">\n        <input type=hidden name=\'udl_container_type\' value=\"";

  private static final byte[] textBlock94Bytes = toBytes(textBlock94);

  private static final String textBlock95 = "\">\n        <input type=hidden name=\'entry_id\' value=\"";

  private static final byte[] textBlock95Bytes = toBytes(textBlock95);

  private static final String textBlock96 = "\">\n        <input type=hidden name=\'entry_type\' value=\"";

  private static final byte[] textBlock96Bytes = toBytes(textBlock96);

  private static final String textBlock97 = "\">\n\n        ";

  private static final byte[] textBlock97Bytes = toBytes(textBlock97);

  private static final String textBlock98 = "\n        </form>\n        <br><br>\n    ";

  private static final byte[] textBlock98Bytes = toBytes(textBlock98);

  private static final String textBlock99 = "\n\n    ";

  private static final byte[] textBlock99Bytes = toBytes(textBlock99);

  private static final String textBlock100 = "\n    ";

  private static final byte[] textBlock100Bytes = toBytes(textBlock100);

  private static final String textBlock101 = "\n\n<p>\n\n";

  private static final byte[] textBlock101Bytes = toBytes(textBlock101);

  private static final String textBlock102 = "\n\n\n";

  private static final byte[] textBlock102Bytes = toBytes(textBlock102);

  private static final String textBlock103 = "\n";

  private static final byte[] textBlock103Bytes = toBytes(textBlock103);

  private static final String textBlock104 = "\n";

  private static final byte[] textBlock104Bytes = toBytes(textBlock104);

  private static final String textBlock105 = "\n";

  private static final byte[] textBlock105Bytes = toBytes(textBlock105);

  private static final String textBlock106 = "\n\n\n<!-- start footer -->\n\n";

  private static final byte[] textBlock106Bytes = toBytes(textBlock106);

  /**
   * Footer script that measures client render time from initialTime; the server time line is
   * appended by println before textBlock108 closes the script.
   */
  private static final String textBlock107 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

  private static final byte[] textBlock107Bytes = toBytes(textBlock107);

  private static final String textBlock108 = "\n// alert(sPerformance);\n</script>\n\n";

  private static final byte[] textBlock108Bytes = toBytes(textBlock108);

  private static final String textBlock109 = "\n\n</body>\n</html>\n";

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

  private static final String textBlock120 = "\n";

  private static final byte[] textBlock120Bytes = toBytes(textBlock120);

  private static final String textBlock121 = "\n\n";

  private static final byte[] textBlock121Bytes = toBytes(textBlock121);

  private static final String textBlock122 = "\n";

  private static final byte[] textBlock122Bytes = toBytes(textBlock122);

  private static final String textBlock123 = "\n";

  private static final byte[] textBlock123Bytes = toBytes(textBlock123);

  private static final String textBlock124 = "\n";

  private static final byte[] textBlock124Bytes = toBytes(textBlock124);

  private static final String textBlock125 = "\n";

  private static final byte[] textBlock125Bytes = toBytes(textBlock125);

  public boolean _isStale()
  {
    // The servlet context is cast to the container's StaleChecker. Each resource, the page and
    // five included fragments, is checked in turn, and the method returns true at the first stale
    // one, so the page is recompiled when any of them changes.
    StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
    HashMap dependants = null;
    long lastModified = 0;
    if (staleChecker.isResourceStale("/ccd_content/user_defined_logs_for_entry.jsp",
                                   1191433280000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/login.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/header.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/menus.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/footer.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/login_footer.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }

  /**
   * Same checks as _isStale, but with the checker passed in, so a caller can test staleness
   * without a servlet instance.
   */
  public static boolean _staticIsStale(StaleChecker staleChecker)
  {
    HashMap dependants = null;
    long lastModified = 0;
    if (staleChecker.isResourceStale("/ccd_content/user_defined_logs_for_entry.jsp",
                                   1191433280000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/login.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/header.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/menus.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/footer.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }
    if (staleChecker.isResourceStale("/utils/login_footer.jsp.include",
                                   1191433314000l,
                                   "8.1.2.0",
                                   "America/Los_Angeles"))
    {
      return true;
    }

    return false;
  }

  /**
   * Writes one fixed block. The pre-encoded bytes are used only while every block encoded
   * successfully and the response still uses an ISO-8859-1 style encoding. Otherwise the String is
   * printed so the writer encodes it for the current charset. The cast relies on the page writer
   * being the container's ByteWriter.
   */
  private static void writeText(ServletResponse resp, JspWriter out, String s,  byte[] bytes) throws java.io.IOException
  {

    if (encodedBytesOk && (!hasEncodingChanged(resp)))
    {
      ((ByteWriter)out).write(bytes, s);
    }
    else
    {
      out.print(s);
    }
  }

  // helper method to check if servlet response's encoding has changed, in
  // which case the pre-encoded byte[] writes of writeText can't be used.
  private static boolean hasEncodingChanged(ServletResponse resp)
  {
    // Returns false for the four ISO-8859-1 style names, and for ISO8859_1 via the
    // originalEncoding test. Any other value, including a null encoding, returns true, which
    // forces writeText onto the print path; for example "UTF-8" returns true.
    String currentEnc = resp.getCharacterEncoding();
    boolean useDefault = true;
  
    if (("ISO-8859-1".equals(currentEnc)) || ("Cp1252".equals(currentEnc)) ||
        ("ISO8859_1".equals(currentEnc)) || ("ASCII".equals(currentEnc)))
    {
      // all of these are treated as ISO-8859-1
      useDefault = false;
    }
    else
      if (originalEncoding.equals(currentEnc))
    {
      // default encoding still being used
      useDefault = false;
    }
    return useDefault;
  }

  /**
   * Converts a block with the fixed originalEncoding. On UnsupportedEncodingException it returns
   * null and clears encodedBytesOk, which makes writeText print the String form of every block, so
   * the null array is never written.
   */
  private static byte[] toBytes(String s)
  {
    byte[] result = null;

    try
    {
      result = s.getBytes(originalEncoding);
    }
    catch (UnsupportedEncodingException ie)
    {
      encodedBytesOk = false;
    }

    return result;
  }

  // escapes a value for use inside a double-quoted HTML attribute
  private static String escapeAttribute(String s)
  {
    // A null input yields the four-character text "null" instead of an exception, the same output
    // out.print would give for a null String.
    if (s == null)
    {
      return String.valueOf(s);
    }
    StringBuffer escaped = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Replaces the five characters that can end or break a quoted attribute or inject markup;
      // for example a"<b> becomes a&quot;&lt;b&gt;. Every other character is copied unchanged.
      switch (c)
      {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Handles one request from start to finish. Everything after the page context is created runs
   * inside an outer try, whose catch discards nested body writers and hands any Throwable to the
   * container's page-exception handling.
   */
  public void  _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    ServletConfig config        = getServletConfig();
    ServletContext application  = config.getServletContext();
    Object             page        = (Object)this;
    Throwable          exception   = null;

    // Page context with session support, an 8192-byte buffer and auto-flush on; the buffer size
    // matters because headers and forwards below need the response to be still uncommitted.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    HttpSession session = request.getSession(true);

		
		

    try
    {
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
      writeText(response, out, textBlock14, textBlock14Bytes);
      writeText(response, out, textBlock15, textBlock15Bytes);
      writeText(response, out, textBlock16, textBlock16Bytes);
      writeText(response, out, textBlock17, textBlock17Bytes);
      writeText(response, out, textBlock18, textBlock18Bytes);
      writeText(response, out, textBlock19, textBlock19Bytes);
      writeText(response, out, textBlock20, textBlock20Bytes);
      writeText(response, out, textBlock21, textBlock21Bytes);
      writeText(response, out, textBlock22, textBlock22Bytes);
      writeText(response, out, textBlock23, textBlock23Bytes);
      writeText(response, out, textBlock24, textBlock24Bytes);

    // Sets the HTML response headers after only a few short blocks have been written; those blocks
    // fit well inside the 8192-byte buffer, so the response is not yet committed and the headers
    // still take effect.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, textBlock25, textBlock25Bytes);
      writeText(response, out, textBlock26, textBlock26Bytes);

        Object _jspx_th_c_0 = null; 
        // The AustinContext is kept in the session under "ctx" and shared by every request in that
        // session.
        AustinContext ctx = (AustinContext) session.getAttribute("ctx");
    
    // if there isn't already a context in the current session, create one all for
    // this session
    if (ctx == null)
    {
      // Double-checked creation under the session lock: two concurrent first requests both see
      // null, but only the first to enter the block creates and stores a context, and the second
      // re-reads and reuses it.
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
    


      writeText(response, out, textBlock27, textBlock27Bytes);

        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
      {

      writeText(response, out, textBlock28, textBlock28Bytes);

      }

      writeText(response, out, textBlock29, textBlock29Bytes);

        // Wraps the request in FuzaoRequest; every later parameter and URI read goes through
        // hRequest.
        HttpServletRequest hRequest = new FuzaoRequest(request);
    
    // Stays 1, so the profile-link check in the finally block depends only on the PERF_POPUP
    // session value.
    int popup_allowed = 1; // popup is permanently turned on
    String my_trigo_login = (String) hRequest.getParameter("trigo_login");
    // checkString is given null as its fallback, so the test below decides whether the request
    // carries login data to load into the context.
    my_trigo_login = StringUtils.checkString(my_trigo_login, null);
    if (null != my_trigo_login)
    {
      ctx.initializeContextFromRequest(hRequest);
    }
    
    // Unauthenticated path: the forward URL is recorded, buffered output is discarded and the
    // request goes to the login page. This happens before registerJSP, so the cleanup finally
    // block further down is not entered.
    if (!ctx.getSecurityContext().isValid())
    {
      // The return URL is built only for the secure-invoker page or a request that carried
      // trigo_login; otherwise null is stored as the forward URL.
      String return_to = null;
      if (__user_defined_logs_for_entry.subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER
          || null != my_trigo_login)
      {
        return_to = new StringBuffer()
          .append(hRequest.getRequestURI())
          .append("?")
          .append(hRequest.getQueryString())
          .toString();
      }
      
      ctx.getGUIContext().setJSPForwardURL(return_to);


      writeText(response, out, textBlock30, textBlock30Bytes);

      // Clearing the buffer must precede the forward; a forward after the response had been
      // committed would fail.
      out.clear();
      pageContext.forward ( weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)) );
      return;
    }




    try
    {
      // Registers this page for the current thread; the matching FuzaoThread.unregisterThread runs
      // in the finally block after the performance log is stored.
      FuzaoThread.registerJSP(ctx.getPageURL(__user_defined_logs_for_entry.subMenu));
      // Resets the per-context performance log and opens the whole-page section, which the finally
      // block closes before dumping the log.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(__user_defined_logs_for_entry.subMenu));

      // True only when the user lacks the view action for this page, formed as the page id plus
      // "__view" (page id X gives X__view), and the page is none of the listed exempt pages.
      boolean noAccess = (__user_defined_logs_for_entry.subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                        && __user_defined_logs_for_entry.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
        && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(__user_defined_logs_for_entry.subMenu) + "__view"))
        && __user_defined_logs_for_entry.subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
        && __user_defined_logs_for_entry.subMenu != ResourceList.PAGE_OBJ_RENDERER
        && __user_defined_logs_for_entry.subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
        && __user_defined_logs_for_entry.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

      // Pages flagged for Austin users are blocked for anyone else. Blocking only marks the
      // context invalid: the header still renders, and the body shows a warning instead of the log
      // table.
      boolean austinOnly = ctx.getPageAustinOnlyFlag(__user_defined_logs_for_entry.subMenu) && !ctx.isAustin();

      // help pages are never blocked
      if ((noAccess || austinOnly) && ctx.getPageId(__user_defined_logs_for_entry.subMenu).indexOf("HELP_") != 0)
      {
        // no access to this page: create authorization error
        ctx.setValid(false);
      }

    
    ctx.getGUIContext().setCurrentSubMenu(__user_defined_logs_for_entry.subMenu);

    // Company of the login, captured before the activity log below chooses between it and the
    // security context's company.
    int login_company_id = ctx.getCompanyId();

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
      writeText(response, out, textBlock42, textBlock42Bytes);
      writeText(response, out, textBlock43, textBlock43Bytes);
      writeText(response, out, textBlock44, textBlock44Bytes);
      writeText(response, out, textBlock45, textBlock45Bytes);
      writeText(response, out, textBlock46, textBlock46Bytes);
      writeText(response, out, textBlock47, textBlock47Bytes);
      writeText(response, out, textBlock48, textBlock48Bytes);
      writeText(response, out, textBlock49, textBlock49Bytes);
      writeText(response, out, textBlock50, textBlock50Bytes);
      writeText(response, out, textBlock51, textBlock51Bytes);
      writeText(response, out, textBlock52, textBlock52Bytes);
    
        // Empty unless GB18030 support is switched on in configuration, in which case a
        // font-family style attribute is printed into the popup cell.
        String styletext = "";
    
        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
        {
          styletext = "style=\"font-family:\u5b8b\u4f53-18030\"";
        }


      writeText(response, out, textBlock53, textBlock53Bytes);
       out.print(String.valueOf(styletext));
      writeText(response, out, textBlock54, textBlock54Bytes);
    
    // Server-side timer for the page; it is stopped in the footer, and its difference is printed
    // into sPerformance and recorded in AustinPerformance.
    AustinTimer timer = new AustinTimer();
    
    String my_locale;
    my_locale = (String) hRequest.getParameter("locale");
    
    // A locale parameter that is missing, empty or the literal "null" leaves the context locale
    // unchanged.
    if (null != my_locale && !my_locale.equals("") && !my_locale.equals("null"))
    {
      String localeCountry = "";
      String localeVariant = "";
      String localeLanguage = "";
    
      // Splits on underscores into language, country and variant; "fr_CA" gives fr, CA and an
      // empty variant, and any fourth part is ignored. StringTokenizer drops empty tokens, so
      // "_CA" gives language CA.
      StringTokenizer st = new StringTokenizer(my_locale,"_");
    
      if (st.hasMoreTokens())
      {
        localeLanguage = st.nextToken();
        if (st.hasMoreTokens())
        {
          localeCountry = st.nextToken();
          if (st.hasMoreTokens())
          {
            localeVariant = st.nextToken();
          }
        }
      }
    
      Locale loc = new Locale(localeLanguage,localeCountry,localeVariant);
      ctx.getLocaleContext().setLocale(loc);
    }
    
    
    // Only bit 0 of the log flag matters: a flag of 3 records this page view in the user activity
    // table, and a flag of 2 does not.
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
      int user_id = ctx.getSecurityContext().getUserId();
      // Austin users are logged under the login company id; all other users under the company id
      // of their security context.
      int company_id = ((ctx.isAustin()) ? login_company_id : ctx.getSecurityContext().getCompanyId());
    
      GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(user_id, company_id,
                                                                       __user_defined_logs_for_entry.subMenu,
                                                                       new java.util.Date()));
    }
    
    ctx.getLocalContext().setPage(__user_defined_logs_for_entry.subMenu);
    // Opens the header performance section, which is closed just before the body section begins.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(__user_defined_logs_for_entry.subMenu));

    // A display_look parameter rebuilds the context's look before the style sheet and scroller are
    // read from it below.
    if (null != hRequest.getParameter("display_look"))
    {
      ctx.getGUIContext().buildLook(hRequest.getParameter("display_look"));
    }


      writeText(response, out, textBlock55, textBlock55Bytes);

        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
      {

      writeText(response, out, textBlock56, textBlock56Bytes);

      }

      writeText(response, out, textBlock57, textBlock57Bytes);
       out.print(String.valueOf(Tools.displayTitle(ctx,__user_defined_logs_for_entry.subMenu)));
      writeText(response, out, textBlock58, textBlock58Bytes);
       out.print(String.valueOf(Const.CHARSET_VALUE));
      writeText(response, out, textBlock59, textBlock59Bytes);
       out.print(String.valueOf(UtilBean.getHeadFont()));
      writeText(response, out, textBlock60, textBlock60Bytes);
      writeText(response, out, textBlock61, textBlock61Bytes);
      writeText(response, out, textBlock62, textBlock62Bytes);
       out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
      writeText(response, out, textBlock63, textBlock63Bytes);
       out.print(String.valueOf(UtilBean.getAppFont(ctx)));
      writeText(response, out, textBlock64, textBlock64Bytes);

    // Falls back to 1800 seconds when the configured value is absent or unusable. The warning lead
    // time is one sixth of that, by integer division: 1800 gives 300 seconds, a prompt after
    // (1800-300)*1000 = 1500000 ms, and a message of 300/60 = 5 minutes.
    int maxInactiveInterval=StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
    int secondsToWarn=maxInactiveInterval/6;

      writeText(response, out, textBlock65, textBlock65Bytes);
       // The same delay, (maxInactiveInterval-secondsToWarn)*1000, goes into each numeric gap of
       // the keepalive script; with a 100-second interval it would be 84000 ms and the message
       // would read 0 minutes.
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock66, textBlock66Bytes);
       out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
               new Object[]{secondsToWarn/60+""})));
      writeText(response, out, textBlock67, textBlock67Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock68, textBlock68Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock69, textBlock69Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock70, textBlock70Bytes);
       out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
               new Object[]{secondsToWarn/60+""})));
      writeText(response, out, textBlock71, textBlock71Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock72, textBlock72Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock73, textBlock73Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock74, textBlock74Bytes);
       out.print(String.valueOf((maxInactiveInterval-secondsToWarn)*1000));
      writeText(response, out, textBlock75, textBlock75Bytes);
       out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
      writeText(response, out, textBlock76, textBlock76Bytes);

    StringBuffer pathOfActivePage = new StringBuffer();
    StringBuffer subPath = new StringBuffer();
    // Menu node of this page; its colour scheme provides the separator image used between every
    // pair of breadcrumb cells.
    TopMenu2 submenuObj = ctx.getMenu(__user_defined_logs_for_entry.subMenu);
    
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(submenuObj.getColorSchemeName());
    
    // Builds the breadcrumb as one table row. subPath starts with the current page's name in bold
    // and no link, and the loop below puts each ancestor in front of it.
    pathOfActivePage.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    subPath.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    subPath.append("<b><font color='#111111'>");
    subPath.append(submenuObj.getMainPageName(ctx));
    subPath.append("</font></b></td>");
    
    // prepend each parent menu to the path
    while (submenuObj.getParentMenu() != null)
    {
      // Climbs one level; the topmost menu is shown by its own name, and every other ancestor by
      // its main page name.
      submenuObj = submenuObj.getParentMenu();
      String subPathName = null;
    
      if (null == submenuObj.getParentMenu())
        subPathName = submenuObj.getName();
      else
        subPathName = submenuObj.getMainPageName(ctx);
    
      // Keeps the cells built so far so they can be appended after the new ancestor cell and a
      // separator. With a chain A > B > page the row ends up as A link, separator, B link,
      // separator, page.
      StringBuffer saveLastPathCompositn = subPath;
      subPath = new StringBuffer();
    
      subPath.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      subPath.append(ctx.getPageURL(submenuObj.getMainPageId()));
      subPath.append("'><b><font color='#111111'>");
      subPath.append(subPathName);
      subPath.append("</font></b></a></td>");
      subPath.append(new StringBuffer()
        .append("<td valign='middle'>")
        .append(colorScheme.getSeparatorImgTag(ctx))
        .append("</td>")
        .toString());
      subPath.append(saveLastPathCompositn);
    }
    
    // Appended only after the loop, once subPath holds the complete chain starting from the
    // topmost menu.
    pathOfActivePage.append(subPath);
    
    pathOfActivePage.append("</tr></table>");

      writeText(response, out, textBlock77, textBlock77Bytes);
    
    // The bookmark script is written only for pages flagged as addable or bookmarkable; the link
    // markup is escaped for a JavaScript string because it is printed inside single quotes.
    if (ctx.getPageAddFlag(__user_defined_logs_for_entry.subMenu) ||
        ctx.getPageBookmarkableFlag(__user_defined_logs_for_entry.subMenu))
    {
            String bookmark_mylinks_title=
                (new StringBuffer())
                    .append("<a class=popupMenu target=rightframe href=\"")
                    .append(ctx.getPageURL(__user_defined_logs_for_entry.subMenu))
                    .append("\">")
                    .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                    .append(ctx.getPageTitle(__user_defined_logs_for_entry.subMenu))
                    .append("</td></a>")
                    .toString();

    
      writeText(response, out, textBlock78, textBlock78Bytes);
       out.print(String.valueOf(ctx.getPageId(__user_defined_logs_for_entry.subMenu)));
      writeText(response, out, textBlock79, textBlock79Bytes);
       out.print(String.valueOf(__user_defined_logs_for_entry.subMenu));
      writeText(response, out, textBlock80, textBlock80Bytes);
       out.print(String.valueOf(StringUtils.escapeForJS(bookmark_mylinks_title)));
      writeText(response, out, textBlock81, textBlock81Bytes);

    }

      // The breadcrumb HTML is printed inside a double-quoted JavaScript string without further
      // escaping, so its markup uses single quotes only.
      writeText(response, out, textBlock82, textBlock82Bytes);
       out.print(String.valueOf(pathOfActivePage.toString()));
      writeText(response, out, textBlock83, textBlock83Bytes);

    // Hidden fields carrying the numeric page id and the page id string for scripts on the page.
    out.println("<input type=hidden name=pageId value='" 
                         + __user_defined_logs_for_entry.subMenu +"'>");
    out.println("<input type=hidden name=pageStr value='" 
                         + ctx.getPageId(__user_defined_logs_for_entry.subMenu) +"'>");

      ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(__user_defined_logs_for_entry.subMenu));
      ctx.getPerfLog().begin("Page::Body::" +  ctx.getPageURL(__user_defined_logs_for_entry.subMenu));
    
    // show a warning if access to the page was denied
    if (!ctx.isValid())
    {
    
        out.println(ctx.getGUIContext().getLook().startParagraph(__user_defined_logs_for_entry.subMenu, 
                                                                 ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    
        out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
    
        out.println(ctx.getGUIContext().getLook().endParagraph());
    
        // if we just sent it, now, we can allow it again
        ctx.setValid(true);
    
    }
    else // if ctx.isValid
    {


      writeText(response, out, textBlock84, textBlock84Bytes);
       out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      writeText(response, out, textBlock85, textBlock85Bytes);
       out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      writeText(response, out, textBlock86, textBlock86Bytes);
       out.print(String.valueOf(LocaleUtils.isBidiRegion( ctx.getLocaleContext().getLocale() )
        ? "true"
        : "false"));
      writeText(response, out, textBlock87, textBlock87Bytes);
       out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP"))?"true":"false"));
      writeText(response, out, textBlock88, textBlock88Bytes);
    
    // Reads the page parameters with defaults: doit is edit, numeric ids are -1, the container is
    // a catalog and the entry is an item. entry_display is HTML-escaped once here because it is
    // placed into the localised title.
    String doit = StringUtils.checkString(hRequest.getParameter("doit"), "edit");
    int udl_id = StringUtils.checkInt(hRequest.getParameter("udl_id"), -1);
    int udl_container_id = StringUtils.checkInt(hRequest.getParameter("udl_container_id"), -1);
    String udl_container_type = StringUtils.checkString(hRequest.getParameter("udl_container_type"), ContainerTypeEnum.CATALOG_ENUM.db);
    int entry_id = StringUtils.checkInt(hRequest.getParameter("entry_id"), -1);
    String entry_display = escapeAttribute(StringUtils.checkString(hRequest.getParameter("entry_display"), ""));
    String entry_type = StringUtils.checkString(hRequest.getParameter("entry_type"), EntryTypeEnum.ITEM_ENUM.db);
    String entry_log = StringUtils.checkString(hRequest.getParameter("entry_log"));
    int category_id = StringUtils.checkInt(hRequest.getParameter("category_id"), Checks.CATEGORY_ID_DEFAULT_VALUE);

      writeText(response, out, textBlock89, textBlock89Bytes);

    UserDefinedLog log;
    // Back link built from the current request; it is the first button, and getIntoForm later
    // copies its state into the add form so the back button still works after an insert.
    BackLink back = new BackLink(hRequest);
    
    
    // add the submit form script

      writeText(response, out, textBlock90, textBlock90Bytes);

    ButtonList list_buttons = new ButtonList();
    
    list_buttons.addButton(ctx, back);
    
    // Insert path, reached from the hidden doit=add field. The entry receives the log's next
    // sequence number, the current time, the posted container, entry id and text, and the default
    // category id.
    if (doit.equals("add"))
    {
      try
      {
        ctx.getDBContext().useTransaction();
    
        log = UserDefinedLog.getLogById(ctx, udl_id);
    
        log.insertLogEntry(new GenCtgUleUserLogEntry(log.getLogEntrySequence(), new Date(), 
                                                     udl_container_id, entry_id, entry_log, 
                                                     Checks.CATEGORY_ID_DEFAULT_VALUE));
        doit = "edit";
    
        // Commit comes after the insert and before the success message, so the table below, read
        // in the same request, already includes the new entry.
        ctx.getDBContext().commit();
        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_LOG_ENTRY_ADD_SUCCESS)));
    
      }
      catch (AustinException e)
      {
        // Only AustinException is rolled back and reported here; any other Throwable leaves this
        // block and reaches the outer catch, which writes the error redirect.
        ctx.getDBContext().rollback();
        
        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_NEW_LOG_ENTRY_FAIL), e));
      }
    }
    
    boolean flag;
    
    // array_logs_entries first holds the two column headers, Date and Log, and is then refilled
    // for every entry row. array_logs_row and the colspan=2 span make one full-width cell for log
    // names and messages.
    String[] array_logs_entries         = new String[2];
    String[] array_logs_row             = new String[1];
    String[] array_logs_entries_span         = new String[1];
    
    array_logs_entries[0]               = ctx.getMessage(ResourceList.CATEGORY_INFO_DATE);
    array_logs_entries[1]               = ctx.getMessage(ResourceList.CATALOG_INFO_LOG);
    
    array_logs_entries_span[0]          = "colspan=2";
    
    TableBean table_logs_entries       = null;
    
    flag                                = true;
    String title                        = "";
    
    // Without an entry id no logs are looked up, so the table shows only its empty message and,
    // with no log ids collected, the add form is not offered.
    if (entry_id == -1)
    flag = false;
    
    // An item entry gets the item title, and any other entry type gets the category title; an
    // empty display name is replaced by the localised name for a new item or a new category.
    if (entry_type.equals(EntryTypeEnum.ITEM_ENUM.db))
    {
      if (entry_display.equals("")) entry_display = ctx.getMessage(ResourceList.CATALOG_INFO_NEW_ITEM);
      title                             = ctx.getMessage(ResourceList.CATALOG_INFO_LOG_ENTRIES_FOR_ITEM, new Object[]{entry_display});
    }
    else
    {
      if (entry_display.equals("")) entry_display = ctx.getMessage(ResourceList.CATALOG_INFO_NEW_CATEGORY);
      title                             = ctx.getMessage(ResourceList.CATALOG_INFO_LOG_ENTRIES_FOR_CATEGORY, new Object[]{entry_display});
    }
    
    table_logs_entries = new TableBean(hRequest, (AustinContext) ctx, __user_defined_logs_for_entry.subMenu,
      title, array_logs_entries.length, array_logs_entries, null, "");
    
    // Message shown when no row was added, for example when entry_id is -1.
    table_logs_entries.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_USER_DEFINED_LOGS).toString());
    
    GenCtgUleUserLogEntry[] an_array_log_entry;
    
    ArrayList array_logs_name           = new ArrayList();
    ArrayList array_logs_id             = new ArrayList();
    
    if (flag)
    {
      int size;
    
      ArrayList array_ids=new ArrayList();
      ArrayList array_types=new ArrayList();
    
      // The searched containers start with the posted one. For a catalog, each of its category
      // tree ids is added with the category-tree type, so a catalog with trees 7 and 9 is searched
      // as the catalog, then 7, then 9.
      array_ids.add(Integer.toString(udl_container_id));
      array_types.add(udl_container_type);
    
      if (udl_container_type.equals(ContainerTypeEnum.CATALOG_ENUM.db))
      {
        ArrayList catTreeList = ctx.getCatalogMgr().getCatalogById(udl_container_id).getCategoryTreeListIds();
        int len=catTreeList.size();
        // now add the category tree ids so that their logs are shown as well
        for (int i = 0; i < len; i++)
        {
          // The ids are later read back with a String cast, so this list must hold String ids, the
          // same form as Integer.toString above.
          array_ids.add(catTreeList.get(i));
          array_types.add(ContainerTypeEnum.CATEGORY_TREE_ENUM.db);
        }
      }
    
      int len = array_ids.size();
    
      for (int j = 0; j < len; j++)
      {
        String current_id = (String) array_ids.get(j);
        String current_type = (String) array_types.get(j);
        int current_id_num = Integer.parseInt(current_id);
    
        // Every log defined for the container gets a bold name row, followed by its entries for
        // this entry id and category, or a row saying that nothing was found.
        UserDefinedLog[] log_array = UserDefinedLog.getLogByContainerIdContainerType(ctx,current_id_num, current_type);
    
        int log_array_len=log_array.length;
        for (int k = 0; k < log_array_len; k++)
        {
            
          array_logs_row[0] = "<b>" + log_array[k].getName() + "</b>";
          table_logs_entries.addRow(array_logs_row, array_logs_entries_span);
    
          an_array_log_entry = log_array[k].getLogEntryByEntryId(current_id_num, entry_id, category_id);
    
          size = an_array_log_entry.length;
    
          if (size == 0)
          {
            array_logs_row[0] = ctx.getMessage(ResourceList.CATALOG_INFO_NO_ENTRY_FOUND_IN_THIS_LOG).toString();
    
            table_logs_entries.addRow(array_logs_row, array_logs_entries_span);
          }
          else
          {
            // Rows are added from the last element of the returned array to the first, reversing
            // the order in which getLogEntryByEntryId returns them.
            for (int i = size - 1; i >= 0; i--)
            {
              array_logs_entries[0] = ctx.getDateContext().formatDateAsUserSpecified(an_array_log_entry[i].getDate(), true);
              // Log text is HTML-escaped for display and a null log stays null; the date is
              // formatted with the user's date settings.
              array_logs_entries[1] = (an_array_log_entry[i].getLog() == null) ? null : escapeAttribute(an_array_log_entry[i].getLog());
    
              table_logs_entries.addRow(array_logs_entries);
            }
          }
          
          // Names and ids are collected in matching order, so index i in both lists describes the
          // same log when they feed the dropdown.
          array_logs_name.add(log_array[k].getName());
          array_logs_id.add(Integer.toString(log_array[k].getId()));
        }
      }
    }
    
    out.println(table_logs_entries.displayTable());
    
    // The add form is built only when at least one log was listed, so an entry can only be added
    // to a log shown on this page.
    if (array_logs_id.size() > 0)
    {
      // adding the entry feature
      TableBean table_new_entry     =
        new TableBean(hRequest, (AustinContext) ctx, __user_defined_logs_for_entry.subMenu,
        ctx.getMessage(ResourceList.CATALOG_INFO_NEW_LOG_ENTRY).toString(), array_logs_entries.length, null, null, "");
    
      array_logs_entries[0]        = ctx.getMessage(ResourceList.CATALOG_INFO_LOG_NAME).toString();
    
      // Dropdown named udl_id, the parameter the insert path reads, with log ids as values and log
      // names as labels.
      array_logs_entries[1]        =
        UtilBean.dropDown(ctx, "udl_id", (String[]) array_logs_id.toArray(new String[0]), (String[]) array_logs_name.toArray(new String[0]), "", "");
    
      table_new_entry.addRow(array_logs_entries);
    
      array_logs_entries[0]        = ctx.getMessage(ResourceList.CATALOG_INFO_LOG_ENTRY).toString();
      array_logs_entries[1]        = "<textarea name=entry_log cols=50 rows=5 wrap=soft></textarea>";
    
      table_new_entry.addRow(array_logs_entries);

      // Form posted back to this same page, so the insert and the refreshed listing happen in one
      // request.
      writeText(response, out, textBlock91, textBlock91Bytes);
       out.print(String.valueOf(Tools.getURL(ctx, __user_defined_logs_for_entry.subMenu)));
      writeText(response, out, textBlock92, textBlock92Bytes);
       out.print(String.valueOf(table_new_entry.displayTable()));
      writeText(response, out, textBlock93, textBlock93Bytes);
       out.print(String.valueOf(udl_container_id));
      writeText(response, out, textBlock94, textBlock94Bytes);
       // Container type and entry type come from the request, so they are escaped before going
       // into the hidden attributes; the two ids are ints and are printed directly.
       out.print(escapeAttribute(udl_container_type));
      writeText(response, out, textBlock95, textBlock95Bytes);
       out.print(String.valueOf(entry_id));
      writeText(response, out, textBlock96, textBlock96Bytes);
       out.print(escapeAttribute(entry_type));
      writeText(response, out, textBlock97, textBlock97Bytes);
       out.print(String.valueOf(back.getIntoForm()));
      writeText(response, out, textBlock98, textBlock98Bytes);

      // The add button exists only alongside the form; its onclick calls submitAddLog and returns
      // false.
      list_buttons.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
        "onclick=\"submitAddLog(); return false\"", true, null));
    }
  

      writeText(response, out, textBlock99, textBlock99Bytes);
       // Scroller and button bar built from list_buttons, which holds the back button and possibly
       // the add button.
       out.print(String.valueOf(ctx.getGUIContext().getLook().getScroller(__user_defined_logs_for_entry.subMenu, list_buttons)));
      writeText(response, out, textBlock100, textBlock100Bytes);
       out.print(String.valueOf(list_buttons.display()));
      writeText(response, out, textBlock101, textBlock101Bytes);
       out.print(String.valueOf(TableBean.displayForm(ctx, hRequest, __user_defined_logs_for_entry.subMenu)));
      writeText(response, out, textBlock102, textBlock102Bytes);

      writeText(response, out, textBlock103, textBlock103Bytes);
      writeText(response, out, textBlock104, textBlock104Bytes);
      writeText(response, out, textBlock105, textBlock105Bytes);
      writeText(response, out, textBlock106, textBlock106Bytes);
    }
    
      // Closes the body performance section opened before the access warning branch.
      ctx.getPerfLog().end("Page::Body::" +  ctx.getPageURL(__user_defined_logs_for_entry.subMenu));
      writeText(response, out, textBlock107, textBlock107Bytes);
    
    // always print the stop performance stuff
    try
    {
      timer.stop();
    
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    
      AustinPerformance.update(__user_defined_logs_for_entry.subMenu, timer.getDiff());
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }

      writeText(response, out, textBlock108, textBlock108Bytes);

    
    // Bottom row from the current look, printed before the body and html tags close.
    out.println(ctx.getGUIContext().getLook().displayBottomRow(__user_defined_logs_for_entry.subMenu));

      writeText(response, out, textBlock109, textBlock109Bytes);

      writeText(response, out, textBlock110, textBlock110Bytes);
      writeText(response, out, textBlock111, textBlock111Bytes);
      writeText(response, out, textBlock112, textBlock112Bytes);
      writeText(response, out, textBlock113, textBlock113Bytes);
      writeText(response, out, textBlock114, textBlock114Bytes);
      writeText(response, out, textBlock115, textBlock115Bytes);
      writeText(response, out, textBlock116, textBlock116Bytes);
      writeText(response, out, textBlock117, textBlock117Bytes);
      writeText(response, out, textBlock118, textBlock118Bytes);
      writeText(response, out, textBlock119, textBlock119Bytes);
      writeText(response, out, textBlock120, textBlock120Bytes);
      writeText(response, out, textBlock121, textBlock121Bytes);
      writeText(response, out, textBlock122, textBlock122Bytes);
    // this will print out the exception at the bottom of the page
    } 
    catch (Throwable exp) 
    {
      // Error path: builds a script that sends the top window to the static error page, passing
      // the user's locale setting or an empty value.
      String anError = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    
      anError = "<script language=\"JavaScript\">\n"
                + "top.document.location.href = \""+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+anError+"\"\n"
                + "</script>\n";
    
      try
      {
        // log anything that is not an AustinException
        if ((exp instanceof AustinException) == false)
        {
          Logger.getLogger("jsp.footer").error("Not an AustinException", exp);
        }
    
        // show the stack trace to Austin users when exceptions are configured as visible
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
        {
    
          CharArrayWriter conv = new CharArrayWriter(1000);
          PrintWriter pOut = new PrintWriter(conv);
          exp.printStackTrace(pOut);
    
          anError = UtilBean.showError(ctx, conv.toString());
    
          pOut.close();
        }
      }
      catch (Throwable thr) {}
      finally
      {
        // Printed from finally, so the redirect or trace is written even if logging or trace
        // formatting throws.
        out.println(anError);
      }
    } 
    finally
    {
      try
      {
        // Releases database resources from the page before the performance log is stored in its
        // own transaction.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(__user_defined_logs_for_entry.subMenu));

        //
        // collect/update the performance information
        // in a transaction
        //
        ctx.getDBContext().useTransaction();
        // Stores the performance log and returns its id, which the profile link below uses as
        // profile_id.
        int perfLog_id = ctx.getPerfLog().dump();


        // display the profile analysis link if the session has a PERF_POPUP variable
        try
        {
        // The profile link appears only when the session holds PERF_POPUP; a failure here is
        // logged and does not stop the commit.
        if ((null!=ctx.getSessionContext().getFromSession("PERF_POPUP")) && popup_allowed != 0)
        {
            String title_text = "<b><u> Page Profile </u></b>";
            String profile_analysis_url=Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+perfLog_id;
            String js_string="onClick=\"openTrigoPopupWin('"+profile_analysis_url+"'); return false;\"";
            out.println(UtilBean.showResult(ctx, "Profile info for "+ perfLog_id + " ready at " +(UtilBean.getSubmitButtonJS(ctx, title_text, js_string, false, null))));
        }
        }
        catch (Throwable e)
        {
          Logger.getLogger("jsp.footer").error("Could not display popup",e);
        }
        ctx.getDBContext().commit();
      }
      catch (Throwable anyThr)
      {
        // Any failure while storing performance data rolls back that transaction and is logged;
        // the inner finally still cleans up the database context.
        ctx.getDBContext().rollback();
        anyThr.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", anyThr);
      }
      finally
      {
        //
        // release all the 'dbo' stuff
        //
        ctx.getDBContext().cleanUp();
      }

      // Unregisters the thread registered at the start of the page; it sits in the outer finally,
      // so it runs after errors in the body as well.
      FuzaoThread.unregisterThread();
    }

    // A forward URL set during the request, for example by code the page called, is followed only
    // after cleanup has finished.
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
    {
      StringBuffer extra_params = new StringBuffer("");
    
      HashMap map=ctx.getGUIContext().getJSPForwardParams();
    
      // Builds a query string from the forward parameters: the first pair is prefixed with ? and
      // each later one with &, so a map of a=1 and b=2 gives ?a=1&b=2 in the map's iteration
      // order. Keys and values are appended unencoded.
      if (null != map && map.size() > 0)
      {
        int cnt = 0;
    
        for (Iterator i = (map.entrySet()).iterator(); i.hasNext(); )
        {
          Map.Entry me = (Map.Entry) i.next();
          String key = (String) me.getKey();
          String value = (String) me.getValue();
    
          if (cnt == 0)
            extra_params.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
          else
            extra_params.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
    
          cnt++;
        }
    
      }
      
      
      // the parameters are passed on as UTF-8 bytes read as ISO8859-1
      String the_url_string = ctx.getGUIContext().getJSPForwardURL()+new String(extra_params.toString().getBytes("UTF-8"),"ISO8859-1");
      // The URL is cleared from the session's context before forwarding, so a later request in the
      // same session does not follow it again. The parameter text was re-read byte by byte, so a
      // character that is two bytes in UTF-8 becomes two ISO-8859-1 characters.
      ctx.getGUIContext().setJSPForwardURL(null);
    
      // Buffered page output is discarded so the forward target produces the whole response.
      out.clear();
      pageContext.forward(the_url_string);
      return;
    }

      // Trailing newlines written only when no forward took place.
      writeText(response, out, textBlock123, textBlock123Bytes);
      writeText(response, out, textBlock124, textBlock124Bytes);
      writeText(response, out, textBlock125, textBlock125Bytes);
    }
    catch (Throwable exp)
    {
      // get rid of what ever you were supposed to print
      while (out != null && out != _jspx_out)
        out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(exp);
    }
  }
}
