/*
 * Renders a help page of fixed release-notes text inside the application's standard page frame for
 * a logged-in session. _jspService reuses or creates the per-session context and forwards to the
 * login page when its security context is not valid. Otherwise it writes the head, the
 * session-timeout scripts and the breadcrumb, then either a no-privilege warning or the notes,
 * then the timing script and the bottom row. Static markup goes through writeText, which sends
 * bytes encoded once in the static initializer whenever the response encoding is one of a few
 * Latin-1 family names. A finally block closes database and performance-log work, after which a
 * forward stored in the GUI context may replace the output, while _isStale and _staticIsStale
 * report whether the page or its included fragments changed since a recorded stamp.
 */
package jsp_servlet._help;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.help.HelpTools;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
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
 * Runs as a WebLogic JSP page: the container calls _jspService once per request and asks _isStale
 * or _staticIsStale whether the listed page resources changed. Static fields are shared by every
 * request and thread; apart from the text byte arrays, which the static initializer fills once,
 * only encodedBytesOk and subMenu are non-final, and neither is written while requests are served.
 */
public final class __help_release_notes_22 extends JspBase implements StaleIndicator {
  /**
   * Page identifier behind every lookup in _jspService: title, URL, page id, privilege check, menu
   * tree, activity-log entry and performance statistics. It is static and not final, so every
   * request served by this class reads the same value, and changing it moves all of those lookups
   * to another page entry at once.
   */
  static int subMenu = ResourceList.PAGE_OBJ_HELP_INTRO;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/help/help_release_notes_22.jsp#1 $";
  static final String cvsTagName = "$Name:  $";
  /**
   * Set to true at the start of the static initializer and cleared by getBytes if ISO8859_1 cannot
   * be encoded; once false, writeText prints the string for every block and never reads the byte
   * arrays, some of which would then be null.
   */
  private static boolean encodedBytesOk;
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Each textBlockN string is paired with textBlockNBytes, its ISO8859_1 encoding made in the
   * static initializer, and _jspService passes the same literal text with the matching array to
   * writeText. Keep the field, the literal in _jspService and the getBytes argument identical,
   * because which of the two reaches the client depends on the response encoding, and a mismatch
   * would make the page differ between encodings.
   */
  private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] textBlock0Bytes;
  private static final String textBlock1 = "\n";
  private static final byte[] textBlock1Bytes;
  private static final String textBlock2 = "\n";
  private static final byte[] textBlock2Bytes;
  private static final String textBlock3 = "\n";
  private static final byte[] textBlock3Bytes;
  private static final String textBlock4 = "\n";
  private static final byte[] textBlock4Bytes;
  private static final String textBlock5 = "\n";
  private static final byte[] textBlock5Bytes;
  private static final String textBlock6 = "\n\n";
  private static final byte[] textBlock6Bytes;
  private static final String textBlock7 = "\n\n";
  private static final byte[] textBlock7Bytes;
  private static final String textBlock8 = "\n";
  private static final byte[] textBlock8Bytes;
  private static final String textBlock9 = "\n\n";
  private static final byte[] textBlock9Bytes;
  private static final String textBlock10 = "\n";
  private static final byte[] textBlock10Bytes;
  private static final String textBlock11 = "\n";
  private static final byte[] textBlock11Bytes;
  private static final String textBlock12 = "\n";
  private static final byte[] textBlock12Bytes;
  private static final String textBlock13 = "\n";
  private static final byte[] textBlock13Bytes;
  private static final String textBlock14 = "\n";
  private static final byte[] textBlock14Bytes;
  private static final String textBlock15 = "\n";
  private static final byte[] textBlock15Bytes;
  private static final String textBlock16 = "\n";
  private static final byte[] textBlock16Bytes;
  private static final String textBlock17 = "\n";
  private static final byte[] textBlock17Bytes;
  private static final String textBlock18 = "\n\n";
  private static final byte[] textBlock18Bytes;
  private static final String textBlock19 = "\n\n";
  private static final byte[] textBlock19Bytes;
  private static final String textBlock20 = "\n\n\n";
  private static final byte[] textBlock20Bytes;
  /**
   * Opening of the first html tag; textBlock22, the right-to-left direction attribute, is written
   * after it only for bidirectional locales, and textBlock23 closes the tag.
   */
  private static final String textBlock21 = "\n<html ";
  private static final byte[] textBlock21Bytes;
  private static final String textBlock22 = " dir=\"RTL\" ";
  private static final byte[] textBlock22Bytes;
  private static final String textBlock23 = ">\n";
  private static final byte[] textBlock23Bytes;
  private static final String textBlock24 = "\n";
  private static final byte[] textBlock24Bytes;
  private static final String textBlock25 = "\n";
  private static final byte[] textBlock25Bytes;
  private static final String textBlock26 = "\n\n";
  private static final byte[] textBlock26Bytes;
  private static final String textBlock27 = "\n";
  private static final byte[] textBlock27Bytes;
  private static final String textBlock28 = "\n";
  private static final byte[] textBlock28Bytes;
  private static final String textBlock29 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] textBlock29Bytes;
  private static final String textBlock30 = "\n";
  private static final byte[] textBlock30Bytes;
  private static final String textBlock31 = "\n";
  private static final byte[] textBlock31Bytes;
  private static final String textBlock32 = "\n";
  private static final byte[] textBlock32Bytes;
  private static final String textBlock33 = "\n";
  private static final byte[] textBlock33Bytes;
  private static final String textBlock34 = "\n";
  private static final byte[] textBlock34Bytes;
  private static final String textBlock35 = "\n";
  private static final byte[] textBlock35Bytes;
  private static final String textBlock36 = "\n";
  private static final byte[] textBlock36Bytes;
  private static final String textBlock37 = "\n";
  private static final byte[] textBlock37Bytes;
  private static final String textBlock38 = "\n";
  private static final byte[] textBlock38Bytes;
  private static final String textBlock39 = "\n";
  private static final byte[] textBlock39Bytes;
  private static final String textBlock40 = "\n";
  private static final byte[] textBlock40Bytes;
  private static final String textBlock41 = "\n";
  private static final byte[] textBlock41Bytes;
  private static final String textBlock42 = "\n";
  private static final byte[] textBlock42Bytes;
  private static final String textBlock43 = "\n";
  private static final byte[] textBlock43Bytes;
  /**
   * Script include written only on the path that passes the login check, ahead of the popup script
   * that textBlock47 starts.
   */
  private static final String textBlock44 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock44Bytes;
  private static final String textBlock45 = "\n";
  private static final byte[] textBlock45Bytes;
  private static final String textBlock46 = "\n";
  private static final byte[] textBlock46Bytes;
  /**
   * textBlock47 and textBlock48 surround the font_face value printed by _jspService: the popup
   * cell's opening td tag is split between them so that the optional font-family attribute lands
   * inside that tag, and an empty font_face leaves the tag with only the style from textBlock48.
   */
  private static final String textBlock47 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock47Bytes;
  private static final String textBlock48 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock48Bytes;
  private static final String textBlock49 = "\n\n<html ";
  private static final byte[] textBlock49Bytes;
  private static final String textBlock50 = " dir=\"RTL\" ";
  private static final byte[] textBlock50Bytes;
  private static final String textBlock51 = ">\n<head>\n<title>";
  private static final byte[] textBlock51Bytes;
  /**
   * Ends the title and leaves the meta charset attribute open; _jspService prints
   * Const.CHARSET_VALUE between this block and textBlock53, which closes the attribute and the
   * tag.
   */
  private static final String textBlock52 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock52Bytes;
  private static final String textBlock53 = "\">\n\n";
  private static final byte[] textBlock53Bytes;
  private static final String textBlock54 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock54Bytes;
  private static final String textBlock55 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock55Bytes;
  private static final String textBlock56 = "\n\n";
  private static final byte[] textBlock56Bytes;
  private static final String textBlock57 = "\n\n";
  private static final byte[] textBlock57Bytes;
  private static final String textBlock58 = "\n\n";
  private static final byte[] textBlock58Bytes;
  /**
   * textBlock59 to textBlock69 form one script split at each place where _jspService prints a
   * computed value: the warning threshold in milliseconds and the localized timeout message. Every
   * fragment ends in the middle of an expression that the next printed value completes, so their
   * order and the order of the prints must stay in step.
   */
  private static final String textBlock59 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock59Bytes;
  private static final String textBlock60 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock60Bytes;
  private static final String textBlock61 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock61Bytes;
  private static final String textBlock62 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock62Bytes;
  private static final String textBlock63 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock63Bytes;
  /**
   * In the popup variant the script opens a small window and writes a form and a confirm script
   * into it, so the message printed after this block sits inside a double-quoted confirm call that
   * is itself inside a single-quoted writeln argument.
   */
  private static final String textBlock64 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock64Bytes;
  private static final String textBlock65 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock65Bytes;
  private static final String textBlock66 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock66Bytes;
  private static final String textBlock67 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock67Bytes;
  private static final String textBlock68 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock68Bytes;
  private static final String textBlock69 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock69Bytes;
  private static final String textBlock70 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock70Bytes;
  /**
   * Opens the content div and declares the bookmark variables with empty defaults; the
   * page-specific assignment in textBlock72 to textBlock75 is written only for pages flagged as
   * addable or bookmarkable.
   */
  private static final String textBlock71 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock71Bytes;
  private static final String textBlock72 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock72Bytes;
  /**
   * Walks top.frames[0].frames[0].frames[0] with a null check at each level before calling
   * addLink, so the script does nothing when the page is opened outside the expected frame layout.
   */
  private static final String textBlock73 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock73Bytes;
  private static final String textBlock74 = "', '";
  private static final byte[] textBlock74Bytes;
  private static final String textBlock75 = "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock75Bytes;
  /**
   * Copies the breadcrumb table into the parent window's path_of_active_page element; the table is
   * printed between this block and textBlock77 inside a double-quoted script string, and the
   * breadcrumb markup built in _jspService uses only single-quoted attributes.
   */
  private static final String textBlock76 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock76Bytes;
  private static final String textBlock77 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock77Bytes;
  private static final String textBlock78 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock78Bytes;
  private static final String textBlock79 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock79Bytes;
  /**
   * isBidiUser here and ignoreLengthCheck in textBlock81 receive the bare words true or false from
   * _jspService, so the script gets booleans rather than strings.
   */
  private static final String textBlock80 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock80Bytes;
  private static final String textBlock81 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock81Bytes;
  private static final String textBlock82 = ";\n\n</script>\n";
  private static final byte[] textBlock82Bytes;
  private static final String textBlock83 = "\n";
  private static final byte[] textBlock83Bytes;
  /**
   * Defines the search helpers and opens the help header table; _jspService prints the localized
   * help-intro heading after this block, and textBlock85 continues into a commented-out area whose
   * form action URL is printed before textBlock86.
   */
  private static final String textBlock84 = "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>";
  private static final byte[] textBlock84Bytes;
  private static final String textBlock85 = "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='";
  private static final byte[] textBlock85Bytes;
  private static final String textBlock86 = "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>";
  private static final byte[] textBlock86Bytes;
  /**
   * Release-notes body with links back to the current notes and to older notes pages; it holds no
   * printed values, so it is written as a single block.
   */
  private static final String textBlock87 = "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"body\">\n    <br><br>\n      <a href=help_release_notes.jsp>[Back to Current Release Notes]</a>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Trigo Enterprise Version 2.2 Release Notes</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nWe are pleased to introduce Trigo Enterprise version 2.2. This document contains\ninformation about new features introduced in this release.\n<br>\n<br>\n<b><u>New Features in Trigo Enterprise Version 2.2</u></b>\n<br>\n<br>\nSeveral new features and enhancements have been introduced with the release\n  of Trigo Enterprise version 2.2. These additions include support for international\n  character sets, automation of catalog syndications and order status updates\n  to Ariba, enhanced multi-level searches and improved image management capabilities.\n  Catalog and item browsing have been optimized to improve performance relative\n  to previous versions of the product.\n<br>\n<br>\n<b><i>*New* - International Character Set Support</i></b><br>\nTrigo Enterprise products support extended character sets as required by certain\n  non-US and multi-national suppliers. This release introduces the ability to\n  manage and exchange content based on all characters supported by the Unicode\n  standard. Users of Trigo applications are hence able to enter data, as well\n  as aggregate and syndicate in a variety of languages such as Japanese, which\n  are based on non-ASCII characters.\n<br>\n<br>\n<b><i>*Enhanced* - Content Management</i></b><br><br>\n<b>Searches and advanced selections.&nbsp</b>\nSearch capabilities have been enhanced to\n  enable searches that commence at any level in the catalog hierarchy, and include\n  results from all descendants of the specified category. Similarly, advanced\n  item selections have been enhanced with the same capability to perform flexible,\n  multi-level operations.\n<br>\n<br>\n<b>Image Management.&nbsp;</b>\nNew features have been incorporated to simplify the management\n  of images within the Trigo application suites. Images may be uploaded directly\n  from the item detail screen. This simplifies the process of uploading and relating\n  images to catalog items.<br>\n  Users may syndicate only new and modified images in a catalog to improve application\n  performance and minimize the impact on the network traffic. To further simplify\n  management of images associated with a catalog, they may be grouped automatically\n  during syndication to into a .tar file.\n<br>\n<br>\n<b>Look Up Tables.&nbsp;</b>\nLook up tables are used to store relationships and conversion\n  factors that are relevant across several items. This release introduces the\n  ability to edit look up tables directly, whereas previous versions only enabled\n  updates to look up tables via the aggregation feature. <br>\n  Look up tables may now also have a variable number of columns. This enables\n  efficient and intuitive organization of look up values and conversions. <br>\n  Further, attributes of an item may be linked to values derived from multiple\n  columns in a look up table. This feature enables certain data to be maintained\n  centrally in look up tables while enabling links and views of joined data at\n  the item level.\n<br>\n<br>\n<b><i>*Enhanced* - Syndication</i></b><br><br>\n<b>Automated Uploads to Ariba.&nbsp;</b>\nAutomated Uploads to Ariba. Trigo Enterprise release 2.2 capitalizes on new\n  capabilities in Ariba applications that enable automated receipt of supplier\n  catalogs as opposed to requiring manual catalog uploads. The Trigo syndication\n  suite has hence been enhanced to enable automated syndication of catalogs from\n  Trigo Enterprise to the Ariba system.\n<br>\n<br>\n<b><i>*Enhanced* - Order Gateway</i></b><br><br>\nWith this release, order status may now be provided back to Ariba in a streamlined\n  manner. When an order's status is modified in Trigo Enterprise, Ariba may be\n  updated with this status at the Trigo user's initiation through the P.O. export\n  screen.\n\n<br>\n<br>\n<br>\n<a href=help_release_notes_214.jsp><b><i>Release Notes for v2.1.4</i></b></a>\n<br>\n<a href=help_release_notes_21.jsp><b><i>Release Notes for v2.1</i></b></a>\n<br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n";
  private static final byte[] textBlock87Bytes;
  private static final String textBlock88 = "\n";
  private static final byte[] textBlock88Bytes;
  private static final String textBlock89 = "\n";
  private static final byte[] textBlock89Bytes;
  private static final String textBlock90 = "\n";
  private static final byte[] textBlock90Bytes;
  private static final String textBlock91 = "\n";
  private static final byte[] textBlock91Bytes;
  private static final String textBlock92 = "\n";
  private static final byte[] textBlock92Bytes;
  private static final String textBlock93 = "\n";
  private static final byte[] textBlock93Bytes;
  private static final String textBlock94 = "\n";
  private static final byte[] textBlock94Bytes;
  private static final String textBlock95 = "\n\n\n\n            <p>&nbsp;</p>\n";
  private static final byte[] textBlock95Bytes;
  private static final String textBlock96 = "\n";
  private static final byte[] textBlock96Bytes;
  private static final String textBlock97 = "\n";
  private static final byte[] textBlock97Bytes;
  private static final String textBlock98 = "\n";
  private static final byte[] textBlock98Bytes;
  private static final String textBlock99 = "\n";
  private static final byte[] textBlock99Bytes;
  private static final String textBlock100 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock100Bytes;
  /**
   * Opens the timing script; _jspService prints a line that appends the server time between this
   * block and textBlock102, which closes the script.
   */
  private static final String textBlock101 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock101Bytes;
  private static final String textBlock102 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock102Bytes;
  private static final String textBlock103 = "\n\n</body>\n</html>\n";
  private static final byte[] textBlock103Bytes;
  private static final String textBlock104 = "\n";
  private static final byte[] textBlock104Bytes;
  private static final String textBlock105 = "\n";
  private static final byte[] textBlock105Bytes;
  private static final String textBlock106 = "\n";
  private static final byte[] textBlock106Bytes;
  private static final String textBlock107 = "\n";
  private static final byte[] textBlock107Bytes;
  private static final String textBlock108 = "\n";
  private static final byte[] textBlock108Bytes;
  private static final String textBlock109 = "\n";
  private static final byte[] textBlock109Bytes;
  private static final String textBlock110 = "\n";
  private static final byte[] textBlock110Bytes;
  private static final String textBlock111 = "\n";
  private static final byte[] textBlock111Bytes;
  private static final String textBlock112 = "\n";
  private static final byte[] textBlock112Bytes;
  private static final String textBlock113 = "\n";
  private static final byte[] textBlock113Bytes;
  private static final String textBlock114 = "\n";
  private static final byte[] textBlock114Bytes;
  private static final String textBlock115 = "\n\n";
  private static final byte[] textBlock115Bytes;
  private static final String textBlock116 = "\n";
  private static final byte[] textBlock116Bytes;
  private static final String textBlock117 = "\n";
  private static final byte[] textBlock117Bytes;
  private static final String textBlock118 = "\n";
  private static final byte[] textBlock118Bytes;
  private static final String textBlock119 = "\n";
  private static final byte[] textBlock119Bytes;

  /**
   * Asks the servlet context, acting as the container's StaleChecker, about the page itself and
   * then seven included fragments, each with its recorded stamp. The first resource reported stale
   * ends the method with true, so later ones are not checked; false means none of the eight
   * changed. The list and order must match _staticIsStale, which does the same work with a checker
   * passed in.
   */
  public boolean _isStale()
  {
    // The cast requires the servlet context to implement StaleChecker; any other context makes it
    // throw ClassCastException before a single resource is checked.
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    Object formatter = null;
    long lastmodified = 0L;
    // Each call passes the resource path, its recorded stamp and two fixed strings; the stamps are
    // not computed here, so a changed fragment list needs new entries in both stale methods.
    if (sc.isResourceStale("/help/help_release_notes_22.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  /**
   * Static form of _isStale that takes the checker as a parameter, so it is usable without an
   * instance; it checks the same eight resources in the same order and likewise returns at the
   * first one reported stale.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
    Object formatter = null;
    long lastmodified = 0L;
    if (sc.isResourceStale("/help/help_release_notes_22.jsp", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/help/help_header.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/help/help_footer.jsp.include", 1191433281000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    return false;
  }

  // Writes the pre-encoded bytes while the response still uses a Latin-1 compatible encoding.
  private static void writeText(ServletResponse response, JspWriter out, String str, byte[] bytes)
    throws IOException
  {
    // When any block failed to encode at class load, the byte arrays may hold null, so strings are
    // printed for every block regardless of the response encoding.
    if (!encodedBytesOk) {
      out.print(str);
      return;
    }
    // The cached bytes are ISO8859_1, so they are written only while hasEncodingChanged reports
    // one of the accepted names; for any other encoding, including none, the string is printed and
    // the writer encodes it. The byte path casts the writer to ByteWriter, and a writer of another
    // type raises ClassCastException, which reaches the outer catch of _jspService.
    if (hasEncodingChanged(response))
      out.print(str);
    else
      ((ByteWriter)out).write(bytes, str);
  }

  /**
   * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII and true for every other value, null
   * included. Example: a response set to UTF-8 gives true, so writeText prints strings; a response
   * reporting ISO-8859-1 gives false and the cached bytes are written.
   */
  private static boolean hasEncodingChanged(ServletResponse response)
  {
    String currentEncoding = response.getCharacterEncoding();
    if (("ISO-8859-1".equals(currentEncoding)) || ("Cp1252".equals(currentEncoding)) || ("ISO8859_1".equals(currentEncoding)) || ("ASCII".equals(currentEncoding)))
    {
      return false;
    }
    return !"ISO8859_1".equals(currentEncoding);
  }

  /**
   * Encodes one text block as ISO8859_1 during class loading. If that charset were unsupported it
   * returns null and clears encodedBytesOk, which moves writeText to printing strings for the
   * whole class, not only for this block.
   */
  private static byte[] getBytes(String s)
  {
    byte[] bytes = null;
    try {
      bytes = s.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException uee) {
      encodedBytesOk = false;
    }
    return bytes;
  }

  /**
   * Handles each request in a fixed order: session context, login check, thread and performance
   * registration, privilege check, head and scripts, body or warning, footer, cleanup in a finally
   * block, then an optional forward. Both forwards call out.clear() first, which works only while
   * the 8192-character buffer has not been flushed. Any Throwable that escapes the inner handlers
   * is passed to the page context's exception handler.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    // Arguments are this servlet, the request and response, no error page, a session, an
    // 8192-character buffer and auto-flush; once output passes the buffer size it is sent to the
    // client, and a later out.clear() throws IOException instead of discarding it.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

    JspWriter out = pageContext.getOut();
    // Keeps the top-level writer so the outer catch can pop nested body writers back to it before
    // handling an exception.
    JspWriter _jspx_out = out;
    // Creates the session when absent, so the attribute lookup below always has a session to read.
    HttpSession session = request.getSession(true);
    try
    {
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", textBlock0Bytes);
      writeText(response, out, "\n", textBlock1Bytes);

      writeText(response, out, "\n", textBlock2Bytes);

      writeText(response, out, "\n", textBlock3Bytes);

      writeText(response, out, "\n", textBlock4Bytes);

      writeText(response, out, "\n", textBlock5Bytes);

      writeText(response, out, "\n\n", textBlock6Bytes);
      writeText(response, out, "\n\n", textBlock7Bytes);
      writeText(response, out, "\n", textBlock8Bytes);
      writeText(response, out, "\n\n", textBlock9Bytes);
      writeText(response, out, "\n", textBlock10Bytes);
      writeText(response, out, "\n", textBlock11Bytes);
      writeText(response, out, "\n", textBlock12Bytes);
      writeText(response, out, "\n", textBlock13Bytes);
      writeText(response, out, "\n", textBlock14Bytes);
      writeText(response, out, "\n", textBlock15Bytes);
      writeText(response, out, "\n", textBlock16Bytes);
      writeText(response, out, "\n", textBlock17Bytes);
      writeText(response, out, "\n\n", textBlock18Bytes);

      // Response headers for HTML are set after only short text blocks have been buffered, well
      // inside the 8192-character buffer, so nothing has been sent yet when they change.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, "\n\n", textBlock19Bytes);
      writeText(response, out, "\n\n\n", textBlock20Bytes);

      Object sessionObj = null;
      // One AustinContext per session, stored under the attribute ctx and shared by every request
      // of that session; the lookup is repeated inside the session lock so two concurrent first
      // requests cannot each create and store their own context.
      AustinContext ctx = (AustinContext)session.getAttribute("ctx");
      if (ctx == null)
      {
        synchronized (session)
        {
          ctx = (AustinContext)session.getAttribute("ctx");
          if (ctx == null)
          {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
          }
        }
      }

      writeText(response, out, "\n<html ", textBlock21Bytes);

      // The direction attribute is added only when the context's locale is in a bidirectional
      // region; this tag uses the locale held before any locale parameter of this request is
      // applied.
      if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
        writeText(response, out, " dir=\"RTL\" ", textBlock22Bytes);
      writeText(response, out, ">\n", textBlock23Bytes);

      // All later parameter reads go through this wrapper, not through the raw request.
      HttpServletRequest req = new FuzaoRequest(request);
      boolean bCallBanner = true;

      // trigo_login holds what StringUtils.checkString returns for the parameter, with null as its
      // fallback; when it is not null the context is initialised from the request before validity
      // is tested, so this request's parameters can change the outcome of the login check.
      String trigo_login = StringUtils.checkString(req.getParameter("trigo_login"), null);
      if (null != trigo_login)
      {
        ctx.initializeContextFromRequest(req);
      }
      // Without a valid security context the request is forwarded to the login page, and the
      // method returns before the thread is registered and before the inner try, so none of that
      // try's cleanup runs on this path.
      if (!ctx.getSecurityContext().isValid())
      {
        String jspForwardURL = null;
        // A return URL is stored only for the secure-invoker page or a request that carried
        // trigo_login; otherwise null is stored, clearing any earlier target. Example: a request
        // URI u with query q stores u?q.
        if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigo_login))
        {
          jspForwardURL = new StringBuffer().append(req.getRequestURI()).append("?").append(req.getQueryString()).toString();
        }
        ctx.getGUIContext().setJSPForwardURL(jspForwardURL);
        writeText(response, out, "\n", textBlock24Bytes);

        // Discards everything buffered so far, the opening html tag included, so only the login
        // page's output reaches the client; the forward target comes from Tools.getURL for the
        // login page.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

        // Returning here skips the performance log, the thread registration and the forward check
        // after rendering.
        return;
      }
      try
      {
        // Registers the page URL with the current thread; the finally block of this try calls
        // FuzaoThread.unregisterThread, so the registration is undone even when rendering throws.
        // The performance log is reset, and the whole-page section begun next is ended in that
        // finally block.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

        boolean bInvalidPage = false;
        // Pages for no-privilege and sign-out skip the check. For the others, the page is invalid
        // when the user lacks the action named by the page id with __view appended and the page is
        // none of the listed exemptions. Example: for a page id P the action looked up is P__view.
        if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT))
        {
          bInvalidPage = (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(new StringBuffer().append(ctx.getPageId(subMenu)).append("__view").toString()))) && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != ResourceList.PAGE_OBJ_RENDERER) && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
        }

        // austinOnly ends up true only when the page carries the restriction flag and
        // ctx.isAustin() is false; a context for which isAustin() is true ignores the flag.
        boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu);
        austinOnly = (austinOnly) && (!ctx.isAustin());

        // Help pages stay viewable even without the view privilege
        if ((bInvalidPage) || (austinOnly))
        {
          // indexOf("HELP_") is 0 exactly when the page id starts with HELP_; only other ids clear
          // the valid flag, which the body step later turns into a warning instead of the page
          // content.
          if (ctx.getPageId(subMenu).indexOf("HELP_") != 0)
            ctx.setValid(false);
        }
        // Records this page as the current submenu; ownerId keeps the context's company id for the
        // activity-log entry further down.
        ctx.getGUIContext().setCurrentSubMenu(subMenu);
        int ownerId = ctx.getCompanyId();
        writeText(response, out, "\n\n", textBlock26Bytes);
        writeText(response, out, "\n", textBlock27Bytes);
        writeText(response, out, "\n", textBlock28Bytes);
        writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", textBlock29Bytes);
        writeText(response, out, "\n", textBlock30Bytes);
        writeText(response, out, "\n", textBlock31Bytes);
        writeText(response, out, "\n", textBlock32Bytes);
        writeText(response, out, "\n", textBlock33Bytes);
        writeText(response, out, "\n", textBlock34Bytes);
        writeText(response, out, "\n", textBlock35Bytes);
        writeText(response, out, "\n", textBlock36Bytes);
        writeText(response, out, "\n", textBlock37Bytes);
        writeText(response, out, "\n", textBlock38Bytes);
        writeText(response, out, "\n", textBlock39Bytes);
        writeText(response, out, "\n", textBlock40Bytes);
        writeText(response, out, "\n", textBlock41Bytes);
        writeText(response, out, "\n", textBlock42Bytes);
        writeText(response, out, "\n", textBlock43Bytes);
        writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", textBlock44Bytes);
        writeText(response, out, "\n", textBlock45Bytes);
        writeText(response, out, "\n", textBlock46Bytes);

        String font_face = "";

        // GB18030_enabled defaults to off, and only the exact value on sets the font-family style;
        // otherwise font_face stays empty and nothing is inserted into the popup cell.
        String gb18030_enabled = Configuration.getValue("GB18030_enabled", "off");
        if (gb18030_enabled.equals("on"))
        {
          font_face = "style=\"font-family:\u5b8b\u4f53-18030\"";
        }
        writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", textBlock47Bytes);
        // font_face is printed between the two halves of the popup script so that it becomes an
        // attribute of the popup's table cell.
        out.print(String.valueOf(font_face));
        writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", textBlock48Bytes);

        // The timer is created before locale handling and logging; it is stopped in the footer,
        // where its difference goes both to the browser script and to AustinPerformance.
        AustinTimer timer = new AustinTimer();

        // A locale parameter of the form language_country_variant replaces the locale of the
        // session-wide context, not of this request alone; null, an empty string and the literal
        // text null are ignored. Example: en_US gives language en, country US and an empty
        // variant; fr gives only a language; a fourth token, as in a_b_c_d, is ignored.
        String model = req.getParameter("locale");
        if ((null != model) && (!model.equals("")) && (!model.equals("null")))
        {
          String country = "";
          String language = "";
          String variant = "";

          // StringTokenizer treats consecutive separators as one and skips empty tokens, so en__X
          // yields language en and country X rather than an empty country with variant X.
          StringTokenizer st = new StringTokenizer(model, "_");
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

          // The new locale is set before the head is written, so the second html tag's direction
          // and the localized title follow it.
          Locale locale = new Locale(language, country, variant);
          ctx.getLocaleContext().setLocale(locale);
        }

        // Bit 0 of the log flag turns on activity logging: flag 3 (binary 11) masks to 1 and logs,
        // flag 2 masks to 0 and does not. The entry records user, company, this page and the
        // current time; when isAustin() is true the company is the context's company id read
        // earlier, otherwise the security context's.
        int loggingFlag = ctx.getSecurityContext().getLogFlag();
        if ((loggingFlag & 0x1) == 1)
        {
          int userId = ctx.getSecurityContext().getUserId();
          int companyId = ctx.isAustin() ? ownerId : ctx.getSecurityContext().getCompanyId();
          GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, companyId, subMenu, new Date()));
        }

        // Records the page in the local context and starts the header section of the performance
        // log, which ends after the hidden page fields are written.
        ctx.getLocalContext().setPage(subMenu);

        ctx.getPerfLog().begin(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
        // A display_look parameter rebuilds the GUI look before its style sheet, warning paragraph
        // and bottom row are used further down.
        if (null != req.getParameter("display_look"))
        {
          ctx.getGUIContext().buildLook(req.getParameter("display_look"));
        }
        // Second html opening tag with the head; its direction check repeats the earlier one but
        // now sees any locale set from the request parameter.
        writeText(response, out, "\n\n<html ", textBlock49Bytes);
        if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
          writeText(response, out, " dir=\"RTL\" ", textBlock50Bytes);
        writeText(response, out, ">\n<head>\n<title>", textBlock51Bytes);
        // Title text comes from Tools.displayTitle for this page in the current locale.
        out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
        writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", textBlock52Bytes);
        // The charset printed into the meta tag is the constant Const.CHARSET_VALUE, independent
        // of the response encoding that writeText checks.
        out.print(String.valueOf(Const.CHARSET_VALUE));
        writeText(response, out, "\">\n\n", textBlock53Bytes);
        // Head font, look style sheet and application font are printed as ready-made markup from
        // UtilBean and the GUI look.
        out.print(String.valueOf(UtilBean.getHeadFont()));

        writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", textBlock54Bytes);
        writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", textBlock55Bytes);

        writeText(response, out, "\n\n", textBlock56Bytes);
        out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
        writeText(response, out, "\n\n", textBlock57Bytes);
        out.print(String.valueOf(UtilBean.getAppFont(ctx)));
        writeText(response, out, "\n\n", textBlock58Bytes);

        // max_inactive_interval defaults to 1800; the scripts multiply values by 1000 for
        // millisecond timers and divide by 60 for the message, so it is treated as seconds, and a
        // sixth of it is the warning lead time. Example: 1800 gives padding 300, a threshold of
        // (1800 - 300) * 1000 = 1500000 ms and a message argument of 300 / 60 = 5. Integer
        // division truncates: 1000 gives padding 166, threshold 834000 and argument 2.
        int sessionTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
        int sessionPadding = sessionTimeout / 6;
        writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock59Bytes);
        // The same threshold is printed at every numeric gap in the script, eight times in all; in
        // the two else branches it is followed by -timeSinceLastPost, so the timer waits only for
        // the time still remaining.
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, ")\n        {\n            if (window.confirm(\"", textBlock60Bytes);
        // The timeout message gets the lead time in whole minutes as its only argument; it is
        // printed twice, here inside a double-quoted confirm call and again in the popup variant.
        out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { new StringBuffer().append(sessionPadding / 60).append("").toString() })));
        writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock61Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock62Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock63Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", textBlock64Bytes);
        out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { new StringBuffer().append(sessionPadding / 60).append("").toString() })));
        writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock65Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock66Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock67Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock68Bytes);
        out.print(String.valueOf((sessionTimeout - sessionPadding) * 1000));
        writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", textBlock69Bytes);
        // Toolbar position markup from UtilBean is placed between the coolbuttons and dockbar
        // script includes.
        out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
        writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", textBlock70Bytes);

        // sb collects the outer table and row, sb2 the crumb cells; the current page's cell is
        // bold text without a link and takes the remaining width.
        StringBuffer sb = new StringBuffer(); StringBuffer sb2 = new StringBuffer();
        TopMenu2 crumbtree = ctx.getMenu(subMenu);

        // The color scheme named by the page's own menu supplies the separator image placed
        // between crumb cells.
        IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(crumbtree.getColorSchemeName());

        sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        sb2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        sb2.append("<b><font color='#111111'>");
        sb2.append(crumbtree.getMainPageName(ctx));
        sb2.append("</font></b></td>");

        // Breadcrumb: each parent menu is prepended before the cells built so far
        while (crumbtree.getParentMenu() != null) {
          crumbtree = crumbtree.getParentMenu();
          // The topmost menu is labelled with its name and every other ancestor with its main page
          // name. Example: for page C under B under root A, the cells end up as A, separator, B,
          // separator, C, where A shows its name, B its main page name, and both link to their
          // main page URLs in rightframe.
          String out_title = null == crumbtree.getParentMenu() ? crumbtree.getName() : crumbtree.getMainPageName(ctx);

          StringBuffer temp_sb = sb2;
          sb2 = new StringBuffer();
          sb2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
          sb2.append(ctx.getPageURL(crumbtree.getMainPageId()));
          sb2.append("'><b><font color='#111111'>");
          sb2.append(out_title);
          sb2.append("</font></b></a></td>");
          sb2.append(new StringBuffer().append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>").toString());
          sb2.append(temp_sb);
        }
        // The finished cell list is closed into a one-row table and printed later into the parent
        // window's breadcrumb element.
        sb.append(sb2);
        sb.append("</tr></table>");

        writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", textBlock71Bytes);

        // Only addable or bookmarkable pages pass themselves to the left frame's link list; title
        // is a link cell built from the page URL and title and is escaped for JavaScript, since it
        // is printed inside a single-quoted script string.
        if ((ctx.getPageAddFlag(subMenu)) || (ctx.getPageBookmarkableFlag(subMenu)))
        {
          String title = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();

          writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", textBlock72Bytes);
          // The string page id fills the bookmark variable and the numeric subMenu becomes the
          // first addLink argument.
          out.print(String.valueOf(ctx.getPageId(subMenu)));
          writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", textBlock73Bytes);
          out.print(String.valueOf(subMenu));
          writeText(response, out, "', '", textBlock74Bytes);
          out.print(String.valueOf(StringUtils.escapeForJS(title)));
          writeText(response, out, "');\n           }\n        }\n    }\n", textBlock75Bytes);
        }

        writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", textBlock76Bytes);
        // The breadcrumb table is printed as it was built, inside the double-quoted string that
        // the script assigns to the parent's element.
        out.print(String.valueOf(sb.toString()));
        writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", textBlock77Bytes);

        // Hidden fields carry the numeric subMenu and its string page id; they are printed with
        // println, not through writeText.
        out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
        out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());

        // Ends the header section of the performance log and begins the body section, which ends
        // after the if and else below.
        ctx.getPerfLog().end(new StringBuffer().append("Page::Header::").append(ctx.getPageURL(subMenu)).toString());
        ctx.getPerfLog().begin(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

        // A context marked invalid by the privilege check gets a warning paragraph instead of the
        // page content. Setting valid back to true matters because ctx is the session-wide
        // context: otherwise the flag would still be false for the session's next request.
        if (!ctx.isValid())
        {
          // The look builds the paragraph from the localized warning title; the privilege message
          // line and the paragraph end follow in the same order.
          out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
          out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());
          out.println(ctx.getGUIContext().getLook().endParagraph());
          ctx.setValid(true);
        }
        else
        {
          // Defines the smartrenderer object with two localized messages escaped for JavaScript
          // strings, followed by the bidi and length-check flags.
          writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", textBlock78Bytes);
          out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
          writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", textBlock79Bytes);
          out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
          writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", textBlock80Bytes);
          out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
          writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", textBlock81Bytes);
          // ignoreLengthCheck is true only when the configured default locale is exactly ja_JP; a
          // value such as ja alone gives false.
          out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
          writeText(response, out, ";\n\n</script>\n", textBlock82Bytes);
          writeText(response, out, "\n", textBlock83Bytes);
          // Help header: its heading is the localized help-intro message, and the search form's
          // action is resolved by HelpTools for the help search page.
          writeText(response, out, "\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>", textBlock84Bytes);
          out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_HELP_INTRO).toString()));
          writeText(response, out, "</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='", textBlock85Bytes);
          out.print(String.valueOf(HelpTools.getURL(ctx, ResourceList.HELP_SYSTEM_HELP_SEARCH)));
          writeText(response, out, "'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>", textBlock86Bytes);
          // The notes body follows the header without printed values; all blocks from here to the
          // footer marker are fixed text.
          writeText(response, out, "\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"body\">\n    <br><br>\n      <a href=help_release_notes.jsp>[Back to Current Release Notes]</a>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Trigo Enterprise Version 2.2 Release Notes</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nWe are pleased to introduce Trigo Enterprise version 2.2. This document contains\ninformation about new features introduced in this release.\n<br>\n<br>\n<b><u>New Features in Trigo Enterprise Version 2.2</u></b>\n<br>\n<br>\nSeveral new features and enhancements have been introduced with the release\n  of Trigo Enterprise version 2.2. These additions include support for international\n  character sets, automation of catalog syndications and order status updates\n  to Ariba, enhanced multi-level searches and improved image management capabilities.\n  Catalog and item browsing have been optimized to improve performance relative\n  to previous versions of the product.\n<br>\n<br>\n<b><i>*New* - International Character Set Support</i></b><br>\nTrigo Enterprise products support extended character sets as required by certain\n  non-US and multi-national suppliers. This release introduces the ability to\n  manage and exchange content based on all characters supported by the Unicode\n  standard. Users of Trigo applications are hence able to enter data, as well\n  as aggregate and syndicate in a variety of languages such as Japanese, which\n  are based on non-ASCII characters.\n<br>\n<br>\n<b><i>*Enhanced* - Content Management</i></b><br><br>\n<b>Searches and advanced selections.&nbsp</b>\nSearch capabilities have been enhanced to\n  enable searches that commence at any level in the catalog hierarchy, and include\n  results from all descendants of the specified category. Similarly, advanced\n  item selections have been enhanced with the same capability to perform flexible,\n  multi-level operations.\n<br>\n<br>\n<b>Image Management.&nbsp;</b>\nNew features have been incorporated to simplify the management\n  of images within the Trigo application suites. Images may be uploaded directly\n  from the item detail screen. This simplifies the process of uploading and relating\n  images to catalog items.<br>\n  Users may syndicate only new and modified images in a catalog to improve application\n  performance and minimize the impact on the network traffic. To further simplify\n  management of images associated with a catalog, they may be grouped automatically\n  during syndication to into a .tar file.\n<br>\n<br>\n<b>Look Up Tables.&nbsp;</b>\nLook up tables are used to store relationships and conversion\n  factors that are relevant across several items. This release introduces the\n  ability to edit look up tables directly, whereas previous versions only enabled\n  updates to look up tables via the aggregation feature. <br>\n  Look up tables may now also have a variable number of columns. This enables\n  efficient and intuitive organization of look up values and conversions. <br>\n  Further, attributes of an item may be linked to values derived from multiple\n  columns in a look up table. This feature enables certain data to be maintained\n  centrally in look up tables while enabling links and views of joined data at\n  the item level.\n<br>\n<br>\n<b><i>*Enhanced* - Syndication</i></b><br><br>\n<b>Automated Uploads to Ariba.&nbsp;</b>\nAutomated Uploads to Ariba. Trigo Enterprise release 2.2 capitalizes on new\n  capabilities in Ariba applications that enable automated receipt of supplier\n  catalogs as opposed to requiring manual catalog uploads. The Trigo syndication\n  suite has hence been enhanced to enable automated syndication of catalogs from\n  Trigo Enterprise to the Ariba system.\n<br>\n<br>\n<b><i>*Enhanced* - Order Gateway</i></b><br><br>\nWith this release, order status may now be provided back to Ariba in a streamlined\n  manner. When an order's status is modified in Trigo Enterprise, Ariba may be\n  updated with this status at the Trigo user's initiation through the P.O. export\n  screen.\n\n<br>\n<br>\n<br>\n<a href=help_release_notes_214.jsp><b><i>Release Notes for v2.1.4</i></b></a>\n<br>\n<a href=help_release_notes_21.jsp><b><i>Release Notes for v2.1</i></b></a>\n<br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n", textBlock87Bytes);
          writeText(response, out, "\n", textBlock88Bytes);
          writeText(response, out, "\n", textBlock89Bytes);
          writeText(response, out, "\n", textBlock90Bytes);
          writeText(response, out, "\n", textBlock91Bytes);
          writeText(response, out, "\n", textBlock92Bytes);
          writeText(response, out, "\n", textBlock93Bytes);
          writeText(response, out, "\n", textBlock94Bytes);

          writeText(response, out, "\n\n\n\n            <p>&nbsp;</p>\n", textBlock95Bytes);
          writeText(response, out, "\n", textBlock96Bytes);
          writeText(response, out, "\n", textBlock97Bytes);
          writeText(response, out, "\n", textBlock98Bytes);
          writeText(response, out, "\n", textBlock99Bytes);
          writeText(response, out, "\n\n\n<!-- start footer -->\n\n", textBlock100Bytes);
        }

        // Ends the body section of the performance log after either branch, since it sits after
        // the if and else.
        ctx.getPerfLog().end(new StringBuffer().append("Page::Body::").append(ctx.getPageURL(subMenu)).toString());

        // Client time is computed in the browser from initialTime, set by a script written
        // earlier; the server time is appended by the println below.
        writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", textBlock101Bytes);
        // Timing failures are printed and swallowed, so the closing script tag, bottom row and
        // body end are still written. Example: if getDiff returns 250, the script line reads
        // sPerformance += "[Server (ms): 250]"; and AustinPerformance records 250 for this page.
        try
        {
          timer.stop();

          out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
          AustinPerformance.update(subMenu, timer.getDiff());
        }
        catch (Throwable t)
        {
          t.printStackTrace();
        }
        writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", textBlock102Bytes);

        // The look's bottom row for this page comes before the closing body and html tags.
        out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

        writeText(response, out, "\n\n</body>\n</html>\n", textBlock103Bytes);
        writeText(response, out, "\n", textBlock104Bytes);
        writeText(response, out, "\n", textBlock105Bytes);
        writeText(response, out, "\n", textBlock106Bytes);
        writeText(response, out, "\n", textBlock107Bytes);
        writeText(response, out, "\n", textBlock108Bytes);
        writeText(response, out, "\n", textBlock109Bytes);
        writeText(response, out, "\n", textBlock110Bytes);
        writeText(response, out, "\n", textBlock111Bytes);
        writeText(response, out, "\n", textBlock112Bytes);
        writeText(response, out, "\n", textBlock113Bytes);
        writeText(response, out, "\n", textBlock114Bytes);
        writeText(response, out, "\n\n", textBlock115Bytes);
        writeText(response, out, "\n", textBlock116Bytes);
      }
      catch (Throwable ex0)
      {
        // The locale comes from the user setting with DEFAULT_INSTANCE as second argument and an
        // empty string as checkString's fallback, so the query can end in ?locale= with nothing
        // after it.
        String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
        String url = new StringBuffer().append("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(locale).append("\"\n").append("</script>\n").toString();
        try
        {
          // Only exceptions that are not AustinException are logged to the jsp.footer logger; an
          // AustinException gets no log entry here.
          if (!(ex0 instanceof AustinException))
          {
            Logger.getLogger("jsp.footer").error("Not an AustinException", ex0);
          }
          // With exception_visible set to true and a context for which isAustin() is true, the
          // redirect script is replaced by the stack trace formatted by UtilBean.showError; every
          // other setting keeps the redirect.
          if ("true".equals(Configuration.getValue("exception_visible", "")))
          {
            if (ctx.isAustin())
            {
              CharArrayWriter buf = new CharArrayWriter(1000);
              PrintWriter print = new PrintWriter(buf);
              ex0.printStackTrace(print);
              url = UtilBean.showError(ctx, buf.toString());
              print.close();
            }
          }
        }
        catch (Throwable ex)
        {
        }
        finally {
          // Errors while logging or formatting are swallowed above, and this finally still prints
          // url, which holds the redirect unless showError already replaced it.
          out.println(url);
        }
      }
      finally
      {
        // Cleanup runs whether the page rendered, failed or printed the error script. The DB
        // context is cleaned, the whole-page section ends, useTransaction is called and the log is
        // dumped to get a profile id; commit follows, any failure rolls back, and cleanUp runs
        // once more in every case.
        try
        {
          ctx.getDBContext().cleanUp();
          ctx.getPerfLog().end(new StringBuffer().append("Page::").append(ctx.getPageURL(subMenu)).toString());

          ctx.getDBContext().useTransaction();
          int prof_id = ctx.getPerfLog().dump();
          try
          {
            // bCallBanner stays true in this method, so the session's PERF_POPUP entry alone
            // decides whether the profile link is shown. Example: profile id 42 yields the text
            // Profile info for 42 ready at followed by a button opening the analysis page with
            // profile_id=42.
            if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && (bCallBanner))
            {
              String catalog_detail_url = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(prof_id).toString();
              String sLink = new StringBuffer().append("<b><u> Page Profile </u></b>").toString();
              sLink = UtilBean.getSubmitButtonJS(ctx, sLink, new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(catalog_detail_url).append("'); return false;\"").toString(), false, null);
              String w = "Profile info for ";
              w = new StringBuffer().append(w).append(prof_id).append(" ready at ").toString();
              w = new StringBuffer().append(w).append(sLink).toString();
              out.println(UtilBean.showResult(ctx, w));
            }

          }
          catch (Throwable t)
          {
            // A failure while building the profile link is logged and does not prevent the commit
            // below.
            Logger.getLogger("jsp.footer").error("Could not display popup", t);
          }

          ctx.getDBContext().commit();
        }
        catch (Throwable ex)
        {
          // A failure anywhere in the cleanup, the dump or the commit rolls back the DB context
          // and is logged; it does not reach the outer catch.
          ctx.getDBContext().rollback();
          ex.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", ex);
        }
        finally
        {
          ctx.getDBContext().cleanUp();
        }
        // Undoes the thread registration made before rendering; it runs after the commit or
        // rollback and the final cleanUp.
        FuzaoThread.unregisterThread();
      }

      // A forward target set in the GUI context during rendering replaces the page: its parameters
      // are appended as a query string and the buffered output is discarded. This runs after the
      // cleanup above and needs the buffer to be unflushed.
      if ((ctx != null) && (ctx.getGUIContext() != null) && (ctx.getGUIContext().isJSPForwardSet()))
      {
        StringBuffer appendString = new StringBuffer("");
        HashMap paramsMap = ctx.getGUIContext().getJSPForwardParams();
        if ((null != paramsMap) && (paramsMap.size() > 0))
        {
          // The first parameter is prefixed with ? and the rest with &; keys and values are
          // appended as they are, in the HashMap's iteration order, which is not defined. Example:
          // {a=1, b=2} gives ?a=1&b=2 or ?b=2&a=1.
          int i = 0;
          for (Map.Entry entry : (Set<Map.Entry>)paramsMap.entrySet())
          {
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if (i == 0)
              appendString.append(new StringBuffer().append("?").append(key).append("=").append(value).append("").toString());
            else
              appendString.append(new StringBuffer().append("&").append(key).append("=").append(value).append("").toString());
            i++;
          }
        }
        // The query is encoded as UTF-8 and the bytes are read back as ISO8859-1, one character
        // per byte; ASCII text is unchanged, while é becomes the two characters Ã and ©.
        String url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(appendString.toString().getBytes("UTF-8"), "ISO8859-1")).toString();

        // Clearing the stored URL before forwarding keeps the session's next request from
        // forwarding again to the same target.
        ctx.getGUIContext().setJSPForwardURL(null);
        out.clear();
        pageContext.forward(url);

        return;
      }
      // These trailing blocks are written only when no forward took place.
      writeText(response, out, "\n", textBlock117Bytes);
      writeText(response, out, "\n", textBlock118Bytes);
      writeText(response, out, "\n", textBlock119Bytes);
    } catch (Throwable ex) {
      // Pops nested body writers until the original page writer is current again, then lets the
      // WebLogic page context handle the exception.
      while ((out != null) && (out != _jspx_out)) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(ex);
    }
  }

  /**
   * Runs once when the class loads, before any request: it sets encodedBytesOk first and then
   * encodes every text block, so a failure in any getBytes call leaves the flag false for the
   * whole class.
   */
  static
  {
    encodedBytesOk = true;

    // Blocks are encoded in number order, and each argument must equal the matching textBlockN
    // field and the literal passed to writeText in _jspService.
    textBlock0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n");
    textBlock1Bytes = getBytes("\n");
    textBlock2Bytes = getBytes("\n");
    textBlock3Bytes = getBytes("\n");
    textBlock4Bytes = getBytes("\n");
    textBlock5Bytes = getBytes("\n");
    textBlock6Bytes = getBytes("\n\n");
    textBlock7Bytes = getBytes("\n\n");
    textBlock8Bytes = getBytes("\n");
    textBlock9Bytes = getBytes("\n\n");
    textBlock10Bytes = getBytes("\n");
    textBlock11Bytes = getBytes("\n");
    textBlock12Bytes = getBytes("\n");
    textBlock13Bytes = getBytes("\n");

    textBlock14Bytes = getBytes("\n");
    textBlock15Bytes = getBytes("\n");
    textBlock16Bytes = getBytes("\n");
    textBlock17Bytes = getBytes("\n");
    textBlock18Bytes = getBytes("\n\n");
    textBlock19Bytes = getBytes("\n\n");
    textBlock20Bytes = getBytes("\n\n\n");
    textBlock21Bytes = getBytes("\n<html ");
    textBlock22Bytes = getBytes(" dir=\"RTL\" ");
    textBlock23Bytes = getBytes(">\n");

    textBlock24Bytes = getBytes("\n");
    textBlock25Bytes = getBytes("\n");
    textBlock26Bytes = getBytes("\n\n");
    textBlock27Bytes = getBytes("\n");
    textBlock28Bytes = getBytes("\n");
    textBlock29Bytes = getBytes("<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n");
    textBlock30Bytes = getBytes("\n");
    textBlock31Bytes = getBytes("\n");
    textBlock32Bytes = getBytes("\n");
    textBlock33Bytes = getBytes("\n");
    textBlock34Bytes = getBytes("\n");
    textBlock35Bytes = getBytes("\n");
    textBlock36Bytes = getBytes("\n");
    textBlock37Bytes = getBytes("\n");
    textBlock38Bytes = getBytes("\n");
    textBlock39Bytes = getBytes("\n");
    textBlock40Bytes = getBytes("\n");
    textBlock41Bytes = getBytes("\n");
    textBlock42Bytes = getBytes("\n");
    textBlock43Bytes = getBytes("\n");
    textBlock44Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

    textBlock45Bytes = getBytes("\n");
    textBlock46Bytes = getBytes("\n");

    textBlock47Bytes = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    textBlock48Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

    textBlock49Bytes = getBytes("\n\n<html ");
    textBlock50Bytes = getBytes(" dir=\"RTL\" ");
    textBlock51Bytes = getBytes(">\n<head>\n<title>");
    textBlock52Bytes = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    textBlock53Bytes = getBytes("\">\n\n");

    textBlock54Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

    textBlock55Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    textBlock56Bytes = getBytes("\n\n");
    textBlock57Bytes = getBytes("\n\n");
    textBlock58Bytes = getBytes("\n\n");

    textBlock59Bytes = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    textBlock60Bytes = getBytes(")\n        {\n            if (window.confirm(\"");
    textBlock61Bytes = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    textBlock62Bytes = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    textBlock63Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    textBlock64Bytes = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    textBlock65Bytes = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    textBlock66Bytes = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    textBlock67Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    textBlock68Bytes = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

    textBlock69Bytes = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    textBlock70Bytes = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

    textBlock71Bytes = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

    textBlock72Bytes = getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    textBlock73Bytes = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    textBlock74Bytes = getBytes("', '");
    textBlock75Bytes = getBytes("');\n           }\n        }\n    }\n");
    textBlock76Bytes = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    textBlock77Bytes = getBytes("\";\n    }\n}\n\n</script>\n\n");

    textBlock78Bytes = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    textBlock79Bytes = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    textBlock80Bytes = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

    textBlock81Bytes = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    textBlock82Bytes = getBytes(";\n\n</script>\n");
    textBlock83Bytes = getBytes("\n");
    textBlock84Bytes = getBytes("\n\n<script>\n// check if string has a space in it!\n// returns true if sText is a valid string\nfunction isStringValid(sText) {\n\tif (sText == null || sText == \"\")\n        return false;\n\n    //    for (var i=0; i<sText.length; i++) {\n    //        var c = sText.charAt(i);\n    //        if (c == '')\n    //            return false;\n    //    }\n    return true;\n}\n\nfunction search_text() {\n    var f = document.search_form;\n    var text = f.input_text.value;\n    if (isStringValid(text)) {\n        f.input_text.value = text.toUpperCase();\n        f.submit();\n    }\n    else {\n        alert(\"Please provide a keyword to perform a search\");;\n    }\n    return false;\n\n}\n</script>\n\n      <table border=0 cellspacing=0 cellpadding=0 width=100% style='border-style:solid; border-width:1px; border-color:646464'>\n        <tr>\n          <td bgcolor='ffffff' width='100%' valign='top' span class='body'>\n            <table width='100%' height='41' border='0' cellspacing='0' cellpadding='0' bgcolor='#CCCCCC'>\n              <tr>\n\t\t\t\t        <td valign='middle'><img src='/help/images/spacer.gif' width='1' height='41'></td>\n                <td valign='middle' span class='title' width='100%' height='41'><b>");
    textBlock85Bytes = getBytes("</b><br></td>\n                <td>\n<!--\n                <table height='40' border='0' cellspacing='0' cellpadding='0'>\n                  <tr>\n                    <td nowrap><a href='/help/help_release_notes.jsp'>release notes</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                    <td valign='middle' width='10' nowrap>\n                        <form name='search_form' method=post action='");
    textBlock86Bytes = getBytes("'>\n                        <input class='form' type='text' name='input_text' size='25' maxlength='200'>\n                    </td>\n                    <td width='10' NOWRAP valign='middle'><input type='hidden' name='casecheck' value='true'><img src='/images/newlook/prof_separator_arrow.gif' border='0'></td>\n\t\t\t\t            <td>&nbsp;<a href='#' onclick='search_text(); return false;'>search</a></td>\n                    <td width='10' nowrap>&nbsp;&nbsp;</td>\n                  </tr>\n                </table>\n\n-->\n                </td>\n              </tr>\n            </table>\n<!--            <font color='ffffff' size='3'>-------------------------------------------------------------------------------------------------------------------------------------------</font> -->\n          </td>\n        </tr>\n      </table>\n<br>");
    textBlock87Bytes = getBytes("\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n  <tr>\n    <td span class=\"body\">\n    <br><br>\n      <a href=help_release_notes.jsp>[Back to Current Release Notes]</a>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"subtitle\">\n      <br><br><p>Trigo Enterprise Version 2.2 Release Notes</p>\n    </td>\n  </tr>\n  <tr>\n    <td span class=\"body\">\n      <p>\n<br>\nWe are pleased to introduce Trigo Enterprise version 2.2. This document contains\ninformation about new features introduced in this release.\n<br>\n<br>\n<b><u>New Features in Trigo Enterprise Version 2.2</u></b>\n<br>\n<br>\nSeveral new features and enhancements have been introduced with the release\n  of Trigo Enterprise version 2.2. These additions include support for international\n  character sets, automation of catalog syndications and order status updates\n  to Ariba, enhanced multi-level searches and improved image management capabilities.\n  Catalog and item browsing have been optimized to improve performance relative\n  to previous versions of the product.\n<br>\n<br>\n<b><i>*New* - International Character Set Support</i></b><br>\nTrigo Enterprise products support extended character sets as required by certain\n  non-US and multi-national suppliers. This release introduces the ability to\n  manage and exchange content based on all characters supported by the Unicode\n  standard. Users of Trigo applications are hence able to enter data, as well\n  as aggregate and syndicate in a variety of languages such as Japanese, which\n  are based on non-ASCII characters.\n<br>\n<br>\n<b><i>*Enhanced* - Content Management</i></b><br><br>\n<b>Searches and advanced selections.&nbsp</b>\nSearch capabilities have been enhanced to\n  enable searches that commence at any level in the catalog hierarchy, and include\n  results from all descendants of the specified category. Similarly, advanced\n  item selections have been enhanced with the same capability to perform flexible,\n  multi-level operations.\n<br>\n<br>\n<b>Image Management.&nbsp;</b>\nNew features have been incorporated to simplify the management\n  of images within the Trigo application suites. Images may be uploaded directly\n  from the item detail screen. This simplifies the process of uploading and relating\n  images to catalog items.<br>\n  Users may syndicate only new and modified images in a catalog to improve application\n  performance and minimize the impact on the network traffic. To further simplify\n  management of images associated with a catalog, they may be grouped automatically\n  during syndication to into a .tar file.\n<br>\n<br>\n<b>Look Up Tables.&nbsp;</b>\nLook up tables are used to store relationships and conversion\n  factors that are relevant across several items. This release introduces the\n  ability to edit look up tables directly, whereas previous versions only enabled\n  updates to look up tables via the aggregation feature. <br>\n  Look up tables may now also have a variable number of columns. This enables\n  efficient and intuitive organization of look up values and conversions. <br>\n  Further, attributes of an item may be linked to values derived from multiple\n  columns in a look up table. This feature enables certain data to be maintained\n  centrally in look up tables while enabling links and views of joined data at\n  the item level.\n<br>\n<br>\n<b><i>*Enhanced* - Syndication</i></b><br><br>\n<b>Automated Uploads to Ariba.&nbsp;</b>\nAutomated Uploads to Ariba. Trigo Enterprise release 2.2 capitalizes on new\n  capabilities in Ariba applications that enable automated receipt of supplier\n  catalogs as opposed to requiring manual catalog uploads. The Trigo syndication\n  suite has hence been enhanced to enable automated syndication of catalogs from\n  Trigo Enterprise to the Ariba system.\n<br>\n<br>\n<b><i>*Enhanced* - Order Gateway</i></b><br><br>\nWith this release, order status may now be provided back to Ariba in a streamlined\n  manner. When an order's status is modified in Trigo Enterprise, Ariba may be\n  updated with this status at the Trigo user's initiation through the P.O. export\n  screen.\n\n<br>\n<br>\n<br>\n<a href=help_release_notes_214.jsp><b><i>Release Notes for v2.1.4</i></b></a>\n<br>\n<a href=help_release_notes_21.jsp><b><i>Release Notes for v2.1</i></b></a>\n<br>\n      </p>\n    </td>\n  </tr>\n</table>\n\n");
    textBlock88Bytes = getBytes("\n");
    textBlock89Bytes = getBytes("\n");
    textBlock90Bytes = getBytes("\n");
    textBlock91Bytes = getBytes("\n");
    textBlock92Bytes = getBytes("\n");
    textBlock93Bytes = getBytes("\n");
    textBlock94Bytes = getBytes("\n");

    textBlock95Bytes = getBytes("\n\n\n\n            <p>&nbsp;</p>\n");
    textBlock96Bytes = getBytes("\n");
    textBlock97Bytes = getBytes("\n");
    textBlock98Bytes = getBytes("\n");
    textBlock99Bytes = getBytes("\n");
    textBlock100Bytes = getBytes("\n\n\n<!-- start footer -->\n\n");
    textBlock101Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    textBlock102Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n");
    textBlock103Bytes = getBytes("\n\n</body>\n</html>\n");

    textBlock104Bytes = getBytes("\n");
    textBlock105Bytes = getBytes("\n");
    textBlock106Bytes = getBytes("\n");
    textBlock107Bytes = getBytes("\n");
    textBlock108Bytes = getBytes("\n");
    textBlock109Bytes = getBytes("\n");
    textBlock110Bytes = getBytes("\n");
    textBlock111Bytes = getBytes("\n");
    textBlock112Bytes = getBytes("\n");
    textBlock113Bytes = getBytes("\n");
    textBlock114Bytes = getBytes("\n");
    textBlock115Bytes = getBytes("\n\n");
    textBlock116Bytes = getBytes("\n");
    textBlock117Bytes = getBytes("\n");
    textBlock118Bytes = getBytes("\n");
    textBlock119Bytes = getBytes("\n");
  }
}
