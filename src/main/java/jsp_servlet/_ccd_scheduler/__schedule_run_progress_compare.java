/*
 * Renders a page that compares the run progress of scheduled jobs, for users whose session
 * security context is valid. Each request gets or creates a context stored in the session. It
 * writes fixed markup through _writeText, then builds the title, a session-timeout script and a
 * breadcrumb path. If the page may be viewed, it adds the comparison markup and several hidden
 * forms; otherwise it shows a privilege warning. A session without a valid security context is
 * forwarded to the login page. A shared finally block closes the performance log, commits or rolls
 * back the database context and unregisters the thread, and any forward URL stored on the GUI
 * context is followed afterwards.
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
import weblogic.servlet.jsp.PageContextImpl;

/**
 * Serves a single page, and reports through the staleness interface whether that page or any of
 * its five included fragments has changed.
 */
public final class __schedule_run_progress_compare extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	  /**
	   * Page identifier behind every lookup in _jspService: URL, page id, menu, title, access
	   * flags, activity log entry and performance key. It is static and not final, so one value is
	   * shared by all requests to this class.
	   */
	  static	int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_RUN_PROGRESS_COMPARE;
	  static final	String	cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_run_progress_compare.jsp#1 $";
	  static final	String	cvsTagName= "$Name:  $";

/**
 * Checks the page, then the login, header, menus, footer and login-footer fragments, in that
 * order, and returns true at the first stale one; false means all six are current. The list must
 * stay identical to the one in _staticIsStale.
 */
public boolean _isStale() {
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext();
    if (checker.isResourceStale("/ccd_scheduler/schedule_run_progress_compare.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    return false;
}

/**
 * Runs the same six checks as _isStale, but against a checker passed in by the caller rather than
 * one read from this servlet's context, so no instance is needed.
 */
public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if (checker.isResourceStale("/ccd_scheduler/schedule_run_progress_compare.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
    	return true;
    return false;
}

/**
 * Writes one fixed chunk, either as characters or as the bytes encoded for it when the class
 * loaded. The byte path runs only while every encoding at class load succeeded and the response
 * encoding is one that _hasEncodingChanged accepts; every other case prints text. The two
 * arguments must therefore hold the same content, because either one may be the one written.
 */
private static void _writeText(ServletResponse res, JspWriter writer, String text, byte[] bytes)
     throws IOException
{
  if ( !encodedBytesOk || _hasEncodingChanged(res) )
    writer.print(text);
  else
    ((ByteWriter) writer).write(bytes, text);
}

/**
 * Returns false only for the four encoding names listed, whose bytes for these chunks match the
 * ISO8859_1 bytes built at class load. Any other name returns true, including a null encoding,
 * because equals on a literal is false for null. For example, "UTF-8" returns true, so the chunk
 * is printed as characters.
 */
private static boolean _hasEncodingChanged(ServletResponse res)
{
  String encoding = res.getCharacterEncoding();
  if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding))
    return false;
  else if ("ISO8859_1".equals(encoding))
    return false;
  else
    return true;
}

/**
 * Encodes a chunk with originalEncoding. On failure it clears encodedBytesOk and returns null,
 * which turns off the byte path for every chunk, not only this one.
 */
private static byte[] _getBytes(String text)
{
  try
  {
    return text.getBytes(originalEncoding);
  } 
  catch(UnsupportedEncodingException e) {
    encodedBytesOk = false;
    return null;
  }
}

// escapes a value written into an HTML attribute
private static String escapeHtml(String text)
{
  // A null input returns null, and only the five characters below are replaced. For example,
  // "a'<b" becomes "a&#39;&lt;b".
  if (text == null)
    return null;
  // The buffer starts at the input length because most characters are copied unchanged; each
  // replaced character adds four to five more.
  StringBuffer escaped = new StringBuffer(text.length());
  for (int i = 0; i < text.length(); i++)
  {
    char c = text.charAt(i);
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
 * Shared by all requests; cleared at most once by _getBytes. It is declared above the textBlock
 * fields so that its true initializer runs before their _getBytes calls. Placed below them, it
 * would reset a false set during encoding back to true.
 */
private static boolean encodedBytesOk = true;
/**
 * Encoding used for every textBlockNBytes array; _hasEncodingChanged accepts the response
 * encodings whose bytes match it.
 */
private static final String originalEncoding = "ISO8859_1";

  /**
   * Each textBlockN string is a fixed chunk of the page. It is paired with a textBlockNBytes
   * array, filled once when the class loads, and _jspService passes both to _writeText in
   * sequence.
   */
  private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";

  private static final byte[] textBlock0Bytes = _getBytes(textBlock0);

  private static final String textBlock1 = "\n";
  private static final byte[] textBlock1Bytes = _getBytes(textBlock1);
  private static final String textBlock2 = "\n";
  private static final byte[] textBlock2Bytes = _getBytes(textBlock2);
  private static final String textBlock3 = "\n";
  private static final byte[] textBlock3Bytes = _getBytes(textBlock3);
  private static final String textBlock4 = "\n";
  private static final byte[] textBlock4Bytes = _getBytes(textBlock4);
  private static final String textBlock5 = "\n";
  private static final byte[] textBlock5Bytes = _getBytes(textBlock5);
  private static final String textBlock6 = "\n";
  private static final byte[] textBlock6Bytes = _getBytes(textBlock6);
  private static final String textBlock7 = "\n";
  private static final byte[] textBlock7Bytes = _getBytes(textBlock7);
  private static final String textBlock8 = "\n";
  private static final byte[] textBlock8Bytes = _getBytes(textBlock8);
  private static final String textBlock9 = "\n";
  private static final byte[] textBlock9Bytes = _getBytes(textBlock9);
  private static final String textBlock10 = "\n\n";
  private static final byte[] textBlock10Bytes = _getBytes(textBlock10);
  private static final String textBlock11 = "\n\n";
  private static final byte[] textBlock11Bytes = _getBytes(textBlock11);
  private static final String textBlock12 = "\n\n";
  private static final byte[] textBlock12Bytes = _getBytes(textBlock12);
  private static final String textBlock13 = "\n";
  private static final byte[] textBlock13Bytes = _getBytes(textBlock13);
  private static final String textBlock14 = "\n\n";
  private static final byte[] textBlock14Bytes = _getBytes(textBlock14);
  private static final String textBlock15 = "\n";
  private static final byte[] textBlock15Bytes = _getBytes(textBlock15);
  private static final String textBlock16 = "\n";
  private static final byte[] textBlock16Bytes = _getBytes(textBlock16);
  private static final String textBlock17 = "\n";
  private static final byte[] textBlock17Bytes = _getBytes(textBlock17);
  private static final String textBlock18 = "\n";
  private static final byte[] textBlock18Bytes = _getBytes(textBlock18);
  private static final String textBlock19 = "\n";
  private static final byte[] textBlock19Bytes = _getBytes(textBlock19);
  private static final String textBlock20 = "\n";
  private static final byte[] textBlock20Bytes = _getBytes(textBlock20);
  private static final String textBlock21 = "\n";
  private static final byte[] textBlock21Bytes = _getBytes(textBlock21);
  private static final String textBlock22 = "\n";
  private static final byte[] textBlock22Bytes = _getBytes(textBlock22);
  private static final String textBlock23 = "\n\n";
  private static final byte[] textBlock23Bytes = _getBytes(textBlock23);
  private static final String textBlock24 = "\n\n";
  private static final byte[] textBlock24Bytes = _getBytes(textBlock24);
  private static final String textBlock25 = "\n\n\n";
  private static final byte[] textBlock25Bytes = _getBytes(textBlock25);
  /**
   * Opening html tag, split so that textBlock27's right-to-left attribute can be placed inside it
   * for bidi locales before textBlock28 closes the tag.
   */
  private static final String textBlock26 = "\n<html ";
  private static final byte[] textBlock26Bytes = _getBytes(textBlock26);
  private static final String textBlock27 = " dir=\"RTL\" ";
  private static final byte[] textBlock27Bytes = _getBytes(textBlock27);
  private static final String textBlock28 = ">\n";
  private static final byte[] textBlock28Bytes = _getBytes(textBlock28);
  private static final String textBlock29 = "\n";
  private static final byte[] textBlock29Bytes = _getBytes(textBlock29);
  private static final String textBlock30 = "\n";
  private static final byte[] textBlock30Bytes = _getBytes(textBlock30);
  private static final String textBlock31 = "\n\n";
  private static final byte[] textBlock31Bytes = _getBytes(textBlock31);
  private static final String textBlock32 = "\n";
  private static final byte[] textBlock32Bytes = _getBytes(textBlock32);
  private static final String textBlock33 = "\n";
  private static final byte[] textBlock33Bytes = _getBytes(textBlock33);
  private static final String textBlock34 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
  private static final byte[] textBlock34Bytes = _getBytes(textBlock34);
  private static final String textBlock35 = "\n";
  private static final byte[] textBlock35Bytes = _getBytes(textBlock35);
  private static final String textBlock36 = "\n";
  private static final byte[] textBlock36Bytes = _getBytes(textBlock36);
  private static final String textBlock37 = "\n";
  private static final byte[] textBlock37Bytes = _getBytes(textBlock37);
  private static final String textBlock38 = "\n";
  private static final byte[] textBlock38Bytes = _getBytes(textBlock38);
  private static final String textBlock39 = "\n";
  private static final byte[] textBlock39Bytes = _getBytes(textBlock39);
  private static final String textBlock40 = "\n";
  private static final byte[] textBlock40Bytes = _getBytes(textBlock40);
  private static final String textBlock41 = "\n";
  private static final byte[] textBlock41Bytes = _getBytes(textBlock41);
  private static final String textBlock42 = "\n";
  private static final byte[] textBlock42Bytes = _getBytes(textBlock42);
  private static final String textBlock43 = "\n";
  private static final byte[] textBlock43Bytes = _getBytes(textBlock43);
  private static final String textBlock44 = "\n";
  private static final byte[] textBlock44Bytes = _getBytes(textBlock44);
  private static final String textBlock45 = "\n";
  private static final byte[] textBlock45Bytes = _getBytes(textBlock45);
  private static final String textBlock46 = "\n";
  private static final byte[] textBlock46Bytes = _getBytes(textBlock46);
  private static final String textBlock47 = "\n";
  private static final byte[] textBlock47Bytes = _getBytes(textBlock47);
  private static final String textBlock48 = "\n";
  private static final byte[] textBlock48Bytes = _getBytes(textBlock48);
  private static final String textBlock49 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock49Bytes = _getBytes(textBlock49);
  private static final String textBlock50 = "\n";
  private static final byte[] textBlock50Bytes = _getBytes(textBlock50);
  private static final String textBlock51 = "\n";
  private static final byte[] textBlock51Bytes = _getBytes(textBlock51);
  /**
   * Start of the option-text popup script. It ends inside a single-quoted JavaScript string at an
   * open td tag, so that fontStyle can be printed as a td attribute before textBlock53 continues.
   */
  private static final String textBlock52 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock52Bytes = _getBytes(textBlock52);
  private static final String textBlock53 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock53Bytes = _getBytes(textBlock53);
  private static final String textBlock54 = "\n\n<html ";
  private static final byte[] textBlock54Bytes = _getBytes(textBlock54);
  private static final String textBlock55 = " dir=\"RTL\" ";
  private static final byte[] textBlock55Bytes = _getBytes(textBlock55);
  private static final String textBlock56 = ">\n<head>\n<title>";
  private static final byte[] textBlock56Bytes = _getBytes(textBlock56);
  private static final String textBlock57 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock57Bytes = _getBytes(textBlock57);
  private static final String textBlock58 = "\">\n\n";
  private static final byte[] textBlock58Bytes = _getBytes(textBlock58);
  private static final String textBlock59 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock59Bytes = _getBytes(textBlock59);
  private static final String textBlock60 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock60Bytes = _getBytes(textBlock60);
  private static final String textBlock61 = "\n\n";
  private static final byte[] textBlock61Bytes = _getBytes(textBlock61);
  private static final String textBlock62 = "\n\n";
  private static final byte[] textBlock62Bytes = _getBytes(textBlock62);
  private static final String textBlock63 = "\n\n";
  private static final byte[] textBlock63Bytes = _getBytes(textBlock63);
  /**
   * Session-keepalive script split at each number and message that _jspService prints between
   * chunks. Each cut point falls where a millisecond threshold or the localized warning text
   * belongs.
   */
  private static final String textBlock64 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock64Bytes = _getBytes(textBlock64);
  private static final String textBlock65 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock65Bytes = _getBytes(textBlock65);
  private static final String textBlock66 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock66Bytes = _getBytes(textBlock66);
  private static final String textBlock67 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock67Bytes = _getBytes(textBlock67);
  /**
   * Begins the popup variant of the keepalive check, used when the IE4 flag in the browser script
   * is false.
   */
  private static final String textBlock68 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock68Bytes = _getBytes(textBlock68);
  private static final String textBlock69 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock69Bytes = _getBytes(textBlock69);
  private static final String textBlock70 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock70Bytes = _getBytes(textBlock70);
  private static final String textBlock71 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock71Bytes = _getBytes(textBlock71);
  /**
   * Writes a hidden iframe and reset_session_form into the page for the IE4 branch, so the
   * keepalive submits without opening a window.
   */
  private static final String textBlock72 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock72Bytes = _getBytes(textBlock72);
  private static final String textBlock73 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock73Bytes = _getBytes(textBlock73);
  private static final String textBlock74 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock74Bytes = _getBytes(textBlock74);
  private static final String textBlock75 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock75Bytes = _getBytes(textBlock75);
  private static final String textBlock76 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock76Bytes = _getBytes(textBlock76);
  private static final String textBlock77 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock77Bytes = _getBytes(textBlock77);
  private static final String textBlock78 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock78Bytes = _getBytes(textBlock78);
  private static final String textBlock79 = "', '";
  private static final byte[] textBlock79Bytes = _getBytes(textBlock79);
  private static final String textBlock80 = "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock80Bytes = _getBytes(textBlock80);
  /**
   * Sets the parent frame's path_of_active_page element. The breadcrumb HTML is printed between
   * this chunk and textBlock82, inside a double-quoted JavaScript string.
   */
  private static final String textBlock81 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock81Bytes = _getBytes(textBlock81);
  private static final String textBlock82 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock82Bytes = _getBytes(textBlock82);
  private static final String textBlock83 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock83Bytes = _getBytes(textBlock83);
  private static final String textBlock84 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock84Bytes = _getBytes(textBlock84);
  private static final String textBlock85 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock85Bytes = _getBytes(textBlock85);
  private static final String textBlock86 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock86Bytes = _getBytes(textBlock86);
  private static final String textBlock87 = ";\n\n</script>\n";
  private static final byte[] textBlock87Bytes = _getBytes(textBlock87);
  private static final String textBlock88 = "\n\n";
  private static final byte[] textBlock88Bytes = _getBytes(textBlock88);
  private static final String textBlock89 = "\n\n";
  private static final byte[] textBlock89Bytes = _getBytes(textBlock89);
  private static final String textBlock90 = "\n";
  private static final byte[] textBlock90Bytes = _getBytes(textBlock90);
  private static final String textBlock91 = "\n";
  private static final byte[] textBlock91Bytes = _getBytes(textBlock91);
  private static final String textBlock92 = "\n";
  private static final byte[] textBlock92Bytes = _getBytes(textBlock92);
  private static final String textBlock93 = "\n";
  private static final byte[] textBlock93Bytes = _getBytes(textBlock93);
  /**
   * detail_form posts back to this page. Its hidden values are printed between the chunks that
   * follow.
   */
  private static final String textBlock94 = "\n<form method=post name=detail_form action='";
  private static final byte[] textBlock94Bytes = _getBytes(textBlock94);
  private static final String textBlock95 = "'>\n    <input type=hidden name=doit value='";
  private static final byte[] textBlock95Bytes = _getBytes(textBlock95);
  private static final String textBlock96 = "'>\n    <input type=hidden name=job_id value='";
  private static final byte[] textBlock96Bytes = _getBytes(textBlock96);
  private static final String textBlock97 = "'>\n    <input type=hidden name=schedule_id value='";
  private static final byte[] textBlock97Bytes = _getBytes(textBlock97);
  private static final String textBlock98 = "'>\n    <input type=hidden name=schedule_index value='";
  private static final byte[] textBlock98Bytes = _getBytes(textBlock98);
  private static final String textBlock99 = "'>\n    ";
  private static final byte[] textBlock99Bytes = _getBytes(textBlock99);
  /**
   * submitDetailForm fills schedule_id and schedule_index before submitting, so the reloaded page
   * receives them as request parameters and echoes them into the same hidden inputs.
   */
  private static final String textBlock100 = "\n</form>\n\n<script language=\"JavaScript\">\nfunction submitDetailForm(schedule_id, schedule_index)\n{\n    formObj = document.detail_form;\n    formObj.schedule_id.value = schedule_id;\n    formObj.schedule_index.value = schedule_index;\n    formObj.submit();\n}\n</script>\n\n";
  private static final byte[] textBlock100Bytes = _getBytes(textBlock100);
  private static final String textBlock101 = "\n";
  private static final byte[] textBlock101Bytes = _getBytes(textBlock101);
  private static final String textBlock102 = "\n";
  private static final byte[] textBlock102Bytes = _getBytes(textBlock102);
  private static final String textBlock103 = "\n";
  private static final byte[] textBlock103Bytes = _getBytes(textBlock103);
  private static final String textBlock104 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock104Bytes = _getBytes(textBlock104);
  /**
   * Starts the timing script. The server time line is printed between this chunk and textBlock106.
   */
  private static final String textBlock105 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock105Bytes = _getBytes(textBlock105);
  private static final String textBlock106 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock106Bytes = _getBytes(textBlock106);
  private static final String textBlock107 = "\n\n</body>\n</html>\n";
  private static final byte[] textBlock107Bytes = _getBytes(textBlock107);
  private static final String textBlock108 = "\n";
  private static final byte[] textBlock108Bytes = _getBytes(textBlock108);
  private static final String textBlock109 = "\n";
  private static final byte[] textBlock109Bytes = _getBytes(textBlock109);
  private static final String textBlock110 = "\n";
  private static final byte[] textBlock110Bytes = _getBytes(textBlock110);
  private static final String textBlock111 = "\n";
  private static final byte[] textBlock111Bytes = _getBytes(textBlock111);
  private static final String textBlock112 = "\n";
  private static final byte[] textBlock112Bytes = _getBytes(textBlock112);
  private static final String textBlock113 = "\n";
  private static final byte[] textBlock113Bytes = _getBytes(textBlock113);
  private static final String textBlock114 = "\n";
  private static final byte[] textBlock114Bytes = _getBytes(textBlock114);
  private static final String textBlock115 = "\n";
  private static final byte[] textBlock115Bytes = _getBytes(textBlock115);
  private static final String textBlock116 = "\n";
  private static final byte[] textBlock116Bytes = _getBytes(textBlock116);
  private static final String textBlock117 = "\n";
  private static final byte[] textBlock117Bytes = _getBytes(textBlock117);
  private static final String textBlock118 = "\n";
  private static final byte[] textBlock118Bytes = _getBytes(textBlock118);
  private static final String textBlock119 = "\n\n";
  private static final byte[] textBlock119Bytes = _getBytes(textBlock119);
  private static final String textBlock120 = "\n";
  private static final byte[] textBlock120Bytes = _getBytes(textBlock120);
  private static final String textBlock121 = "\n";
  private static final byte[] textBlock121Bytes = _getBytes(textBlock121);
  private static final String textBlock122 = "\n";
  private static final byte[] textBlock122Bytes = _getBytes(textBlock122);
  private static final String textBlock123 = "\n\n";
  private static final byte[] textBlock123Bytes = _getBytes(textBlock123);


/**
 * Handles one request. The order is: set up the context, check access, write the header, write the
 * body or a warning, clean up in finally, then follow any stored forward. Apart from the direct
 * out.print calls, output goes out in fixed chunks in the order they are written here.
 */
public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
{
    getServletConfig().getServletContext();
  JspFactory _jspxFactory = JspFactory.getDefaultFactory();
  // Requests a session, an 8192-size buffer and autoflush. Because of the buffer, the later
  // out.clear and forward calls can discard the markup written so far. Once more output than that
  // has been flushed, the clear would fail.
  PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
  JspWriter out = pageContext.getOut();
  // Keeps the first writer so that the outer catch can pop any nested body writers back to it
  // before reporting the error.
  JspWriter _jspx_out = out;

   
  // Passing true creates a session when none exists, so the context lookup below always has a
  // session to use.
  HttpSession session = request.getSession(true);
  try {
    _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n", textBlock0Bytes);
    _writeText(response, out, "\n", textBlock1Bytes);
    _writeText(response, out, "\n", textBlock2Bytes);
    _writeText(response, out, "\n", textBlock3Bytes);
    _writeText(response, out, "\n", textBlock4Bytes);
    _writeText(response, out, "\n", textBlock5Bytes);
    _writeText(response, out, "\n", textBlock6Bytes);
    _writeText(response, out, "\n", textBlock7Bytes);
    _writeText(response, out, "\n", textBlock8Bytes);
    _writeText(response, out, "\n", textBlock9Bytes);
    _writeText(response, out, "\n\n", textBlock10Bytes);
    _writeText(response, out, "\n\n", textBlock11Bytes);
    _writeText(response, out, "\n\n", textBlock12Bytes);
    _writeText(response, out, "\n", textBlock13Bytes);
    _writeText(response, out, "\n\n", textBlock14Bytes);
    _writeText(response, out, "\n", textBlock15Bytes);
    _writeText(response, out, "\n", textBlock16Bytes);
    _writeText(response, out, "\n", textBlock17Bytes);
    _writeText(response, out, "\n", textBlock18Bytes);
    _writeText(response, out, "\n", textBlock19Bytes);
    _writeText(response, out, "\n", textBlock20Bytes);
    _writeText(response, out, "\n", textBlock21Bytes);
    _writeText(response, out, "\n", textBlock22Bytes);
    _writeText(response, out, "\n\n", textBlock23Bytes);

    // Headers are set after some newlines have already been written. They still take effect
    // because that output is only buffered at this point.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out, "\n\n", textBlock24Bytes);
    _writeText(response, out, "\n\n\n", textBlock25Bytes);

    // one context per session, created on first use
    AustinContext ctx = (AustinContext)session.getAttribute("ctx");
    if (ctx == null)
    {
        synchronized (session)
        {
            // The attribute is read a second time under the session lock. Two first requests from
            // the same session then end up sharing one context, instead of each storing its own
            // and one losing its state.
            ctx = (AustinContext)session.getAttribute("ctx");
            if (ctx == null)
            {
                ctx = new AustinContext ();
                session.setAttribute("ctx", ctx);
            }
        }
    }

    // set HTML tag dir if bidi user
    _writeText(response, out, "\n<html ", textBlock26Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
	 {
        _writeText(response, out, " dir=\"RTL\" ", textBlock27Bytes);

    }
    _writeText(response, out, ">\n", textBlock28Bytes);

    // Every later parameter read goes through this wrapper rather than through the raw request.
    HttpServletRequest request2 = new FuzaoRequest(request);
    
    // Never changed in this method, so the profile link at the end depends only on the PERF_POPUP
    // session value.
    boolean perfPopupEnabled = true;

    // a login posted with the request re-initializes the context
    String trigo_login = StringUtils.checkString(request2.getParameter("trigo_login"), null);
    if (null != trigo_login)
        ctx.initializeContextFromRequest(request2);

    // only a valid security context may view the page, otherwise forward to the login page
    if (ctx.getSecurityContext().isValid())
    {
        try 
        {
            // Matched by FuzaoThread.unregisterThread in the finally block, which runs whether the
            // body succeeds or throws.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

			ctx.getPerfLog().reset();		
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

        boolean		noAccess 	= false;
        boolean		noAusAccess = false;

        // if not a page that can be viewed (or invalid pageid)
        if ( (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && 
			 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)               && 
		     !ctx.getSecurityContext().hasAccess(
			          ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))	&& 
			  (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)       && 
			 (subMenu != ResourceList.PAGE_OBJ_RENDERER)               && 
			 (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)     && 
			 (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)  
           )
			{
			  noAccess = true;
			}
        
		// Pages flagged for that class of user only are closed to everyone else, separately from
		// the view-privilege test.
		if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
        {
			  noAusAccess = true;
        }


        // only set as forbidden page if  NOT help page

		if ( (noAccess || noAusAccess) &&
			(ctx.getPageId(subMenu).indexOf("HELP_") != 0) ) 
		{
			ctx.setValid(false);
		}

        ctx.getGUIContext().setCurrentSubMenu(subMenu);

        // Read once here and reused for the activity log entry of users for whom isAustin is true.
        int companyId = ctx.getCompanyId();

    _writeText(response, out, "\n\n", textBlock31Bytes);
    _writeText(response, out, "\n", textBlock32Bytes);
    _writeText(response, out, "\n", textBlock33Bytes);
    _writeText(response, out, "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n", textBlock34Bytes);
    _writeText(response, out, "\n", textBlock35Bytes);
    _writeText(response, out, "\n", textBlock36Bytes);
    _writeText(response, out, "\n", textBlock37Bytes);
    _writeText(response, out, "\n", textBlock38Bytes);
    _writeText(response, out, "\n", textBlock39Bytes);
    _writeText(response, out, "\n", textBlock40Bytes);
    _writeText(response, out, "\n", textBlock41Bytes);
    _writeText(response, out, "\n", textBlock42Bytes);
    _writeText(response, out, "\n", textBlock43Bytes);
    _writeText(response, out, "\n", textBlock44Bytes);
    _writeText(response, out, "\n", textBlock45Bytes);
    _writeText(response, out, "\n", textBlock46Bytes);
    _writeText(response, out, "\n", textBlock47Bytes);
    _writeText(response, out, "\n", textBlock48Bytes);
    _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", textBlock49Bytes);
    _writeText(response, out, "\n", textBlock50Bytes);
    _writeText(response, out, "\n", textBlock51Bytes);

    // font style for the option popup when GB18030 is enabled
    String fontStyle = "";
    // The popup cell gets a special font style only when the setting is exactly "on"; a missing
    // setting defaults to "off".
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        // The style uses double quotes, so it can sit inside the single-quoted JavaScript string
        // that textBlock52 leaves open.
        fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

    _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", textBlock52Bytes);
    out.print(fontStyle);
    _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", textBlock53Bytes);

    AustinTimer timer = new AustinTimer();

    // locale parameter as language_country_variant
    String localeParam = request2.getParameter("locale");
    // Empty values and the literal text "null" are ignored, so the existing locale is kept.
    if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
    {
        String country = "";
        String language = "";
        String variant = "";
        // The parameter is split on underscores: "fr_CA" gives language "fr", country "CA" and an
        // empty variant, and "en" gives only a language. StringTokenizer skips empty tokens, so
        // "_US" yields language "US" and no country.
        StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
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
        ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
    }

    // log the page visit when user activity logging is on
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int userId = ctx.getSecurityContext().getUserId();
        int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
    }
    ctx.getLocalContext().setPage(subMenu);

    // Header
    
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
    
    String bsi_command = request2.getParameter("display_look");
    if (null != bsi_command)
    {
        ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
    }

      _writeText(response, out, "\n\n<html ", textBlock54Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
        _writeText(response, out, " dir=\"RTL\" ", textBlock55Bytes);
     }
     _writeText(response, out, ">\n<head>\n<title>", textBlock56Bytes);

    out.print(Tools.displayTitle(ctx, subMenu));

    _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", textBlock57Bytes);

    // Written into the meta content-type tag, between the charset= text and its closing quote.
    out.print(Const.CHARSET_VALUE);

    _writeText(response, out, "\">\n\n", textBlock58Bytes);

    out.print( UtilBean.getHeadFont() );

    _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", textBlock59Bytes);

    _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", textBlock60Bytes);

  _writeText(response, out, "\n\n", textBlock61Bytes);
    out.print(ctx.getGUIContext().getLook().getStyleSheet());
    _writeText(response, out, "\n\n", textBlock62Bytes);
    out.print(UtilBean.getAppFont(ctx));
    _writeText(response, out, "\n\n", textBlock63Bytes);

			// The client warns about the session timeout a sixth of the interval before it expires
			// and keeps the session alive when the user confirms.

			int SESSION_TIMEOUT_INTERVAL=com.ibm.ccd.common.util.StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
			int SESSION_TIMEOUT_WARNING_INTERVAL=SESSION_TIMEOUT_INTERVAL/6;

    _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock64Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    _writeText(response, out, ")\n        {\n            if (window.confirm(\"", textBlock65Bytes);
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + SESSION_TIMEOUT_WARNING_INTERVAL/60 }));
    _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock66Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock67Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    // The "-timeSinceLastPost" that follows the printed number makes the rescheduled check wait
    // only for the time left before the threshold.
    _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", textBlock68Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", textBlock69Bytes);
    out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + SESSION_TIMEOUT_WARNING_INTERVAL/60 }));
    _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock70Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock71Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    // Both branches first fire after the full threshold. The IE4 branch submits the hidden form in
    // place, while the other branch opens a small popup that asks and submits from there.
    _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", textBlock72Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", textBlock73Bytes);
    out.print((SESSION_TIMEOUT_INTERVAL - SESSION_TIMEOUT_WARNING_INTERVAL)*1000);
    _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", textBlock74Bytes);
    out.print( UtilBean.getToolbarPos(ctx) );
    _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", textBlock75Bytes);
     
    StringBuffer path   = new StringBuffer();
    StringBuffer temp   = new StringBuffer();
    // The colour scheme is taken from this page's own menu before the loop below reassigns menu to
    // its ancestors.
    TopMenu2 menu = ctx.getMenu(subMenu);
    IColorScheme bg = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());

    // temp begins as the current page's bold cell, without a link. Each loop pass wraps a new
    // linked cell and a separator in front of the previous temp, so the root ends up leftmost.
    path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    temp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    temp.append("<b><font color='#111111'>");
    temp.append(menu.getMainPageName(ctx));
    temp.append("</font></b></td>");
    
    while (menu.getParentMenu() != null)
    {
        menu = menu.getParentMenu();
        String pagedisplay = "";

        // The topmost menu shows its own name; intermediate menus show their main page name.
        if (null == menu.getParentMenu())
        {
            pagedisplay = menu.getName();
        }
        else
        {
            pagedisplay = menu.getMainPageName(ctx);
        }
        // Example for page C under B under A: temp starts as "C"; pass one gives "B-link,
        // separator, C"; pass two, at root A, gives "A-link, separator, B-link, separator, C".
        StringBuffer temp2 = temp;
        temp = new StringBuffer();
        temp.append("<td valign='middle' nowrap style='font-size:7pt'>");
        temp.append("<a target=rightframe href='"); 
        temp.append(ctx.getPageURL(menu.getMainPageId())); 
        temp.append("'><b><font color='#111111'>");
        temp.append(pagedisplay);
        temp.append("</font></b></a></td>");
        temp.append("<td valign='middle'>" + 
            bg.getSeparatorImgTag(ctx) + "</td>");
        temp.append(temp2);
    }
    path.append(temp);
    path.append("</tr></table>");

    _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", textBlock76Bytes);

    // The bookmark script runs only for pages that can be added or bookmarked. For any other page
    // the page_bookmark_mylinks variables keep their empty values.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
        String bookmark1 = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">";
        String bookmark2 = "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">";
        String bookmark3 = "</td></a>";
        String bookmark4 = bookmark1 + bookmark2 + ctx.getPageTitle(subMenu) + bookmark3;
    _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", textBlock77Bytes);
    out.print(ctx.getPageId(subMenu));
    _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", textBlock78Bytes);
    out.print(subMenu);
    _writeText(response, out, "', '", textBlock79Bytes);
    out.print( StringUtils.escapeForJS(bookmark4) );
    _writeText(response, out, "');\n           }\n        }\n    }\n", textBlock80Bytes);
    }
    
    _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", textBlock81Bytes);
    // The path's own attributes use single quotes, which keeps them from closing the double-quoted
    // JavaScript string they are printed into.
    out.print(path.toString());
    _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", textBlock82Bytes);

    // These inputs are written outside any form, directly after the script.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");


            // The header span closes and the body span opens, so the two timings split at this
            // point.
            ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
            ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

            if (ctx.isValid())
            {
    _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", textBlock83Bytes);
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
    _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", textBlock84Bytes);
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
    _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", textBlock85Bytes);
    out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" );
    _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", textBlock86Bytes);
    // ignoreLengthCheck is true only when the default locale constant is exactly "ja_JP"; no
    // per-user setting is consulted.
    out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
    _writeText(response, out, ";\n\n</script>\n", textBlock87Bytes);
    _writeText(response, out, "\n\n", textBlock88Bytes);

 

    // -------------------------------------- Page Body ---------------------------------

    BackLink backlink = new BackLink(request2);
    
    // The comparison markup is built from the context, the wrapped request and the page id, and is
    // written before any of the forms.
    String strResult4 = com.ibm.ccd.perf.view.ScheduleDetailViewer.getRunProgressComparision(ctx,
                                                                    request2,
                                                                    subMenu);
    
    
    out.println( strResult4 );
    _writeText(response, out, "\n\n", textBlock89Bytes);
    // The job form and the four compare forms and scripts are each written in turn, with no markup
    // between them other than newlines.
    out.print( com.ibm.ccd.scheduler.common.JobStatus.getJobForm(ctx, backlink));
    _writeText(response, out, "\n", textBlock90Bytes);
    out.print( com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobHistoricalCompareWA.getFormAndJS(ctx, backlink));
    _writeText(response, out, "\n", textBlock91Bytes);
    out.print( com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleHistoricalCompareWA.getFormAndJS(ctx, backlink));
    _writeText(response, out, "\n", textBlock92Bytes);
    out.print( com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobCurrentCompareWA.getFormAndJS(ctx, backlink));
    _writeText(response, out, "\n", textBlock93Bytes);
    out.print( com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleCurrentCompareWA.getFormAndJS(ctx, backlink));
    /////// JS for detail form submission
    _writeText(response, out, "\n<form method=post name=detail_form action='", textBlock94Bytes);
    // The form posts to this page's own URL, so a submitted detail form renders this same page
    // again with the new parameters.
    out.print( Tools.getURL(ctx, subMenu) );
    _writeText(response, out, "'>\n    <input type=hidden name=doit value='", textBlock95Bytes);
    // Request values are echoed into single-quoted attributes. escapeHtml turns ' into &#39; so a
    // value cannot end the attribute, and checkString keeps a missing parameter from reaching it
    // as null.
    out.print( escapeHtml(StringUtils.checkString(request2.getParameter("doit"))) );
    // Each value gets the same checkString and escaping treatment as doit. For example, a
    // schedule_id of "5'x" is written as "5&#39;x".
    _writeText(response, out, "'>\n    <input type=hidden name=job_id value='", textBlock96Bytes);
    out.print( escapeHtml(StringUtils.checkString(request2.getParameter("job_id"))) );
    _writeText(response, out, "'>\n    <input type=hidden name=schedule_id value='", textBlock97Bytes);
    out.print( escapeHtml(StringUtils.checkString(request2.getParameter("schedule_id"))) );
    _writeText(response, out, "'>\n    <input type=hidden name=schedule_index value='", textBlock98Bytes);
    out.print( escapeHtml(StringUtils.checkString(request2.getParameter("schedule_index"))) );
    _writeText(response, out, "'>\n    ", textBlock99Bytes);
    // The back link fields go inside detail_form, so a detail request keeps the same return
    // information.
    out.print( backlink.getIntoForm() );
    _writeText(response, out, "\n</form>\n\n<script language=\"JavaScript\">\nfunction submitDetailForm(schedule_id, schedule_index)\n{\n    formObj = document.detail_form;\n    formObj.schedule_id.value = schedule_id;\n    formObj.schedule_index.value = schedule_index;\n    formObj.submit();\n}\n</script>\n\n", textBlock100Bytes);
    _writeText(response, out, "\n", textBlock101Bytes);
    _writeText(response, out, "\n", textBlock102Bytes);
    _writeText(response, out, "\n", textBlock103Bytes);
    _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", textBlock104Bytes);
            }
            else
            {
                // no privilege: show a warning instead of the page body
                out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                // The warning replaces the whole page body; the comparison and forms are not
                // written.
                out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(ctx.getGUIContext().getLook().endParagraph());
                ctx.setValid(true);
            }
            // Closes the body span whichever branch ran.
            ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", textBlock105Bytes);

            // Timing failures are only printed, so they cannot abort the rest of the page or the
            // footer.
            try
            {
                timer.stop();

                // Appends the server time to the client value set by the timing script. The two
                // only meet in the browser, where the result is held in sPerformance.
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                // Records this page's server time under its id, after the same getDiff value has
                // been printed.
                AustinPerformance.update(subMenu, timer.getDiff());
            }
            catch (Throwable t7)
            {
                t7.printStackTrace();
            }

    _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", textBlock106Bytes);

            // The bottom row is written for both the body and the warning branch.
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

    _writeText(response, out, "\n\n</body>\n</html>\n", textBlock107Bytes);
    _writeText(response, out, "\n", textBlock108Bytes);
    _writeText(response, out, "\n", textBlock109Bytes);
    _writeText(response, out, "\n", textBlock110Bytes);
    _writeText(response, out, "\n", textBlock111Bytes);
    _writeText(response, out, "\n", textBlock112Bytes);
    _writeText(response, out, "\n", textBlock113Bytes);
    _writeText(response, out, "\n", textBlock114Bytes);
    _writeText(response, out, "\n", textBlock115Bytes);
    _writeText(response, out, "\n", textBlock116Bytes);
    _writeText(response, out, "\n", textBlock117Bytes);
    _writeText(response, out, "\n", textBlock118Bytes);
    _writeText(response, out, "\n\n", textBlock119Bytes);
    _writeText(response, out, "\n", textBlock120Bytes);

   
        } 
        catch (Throwable talloutside) 
        { 
          // Reads the user's locale setting for the error-page URL. The fallback passed is the
          // empty string, so the URL then ends with "?locale=".
          String local = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
          // The default response is a script that sends the top window to the static error page,
          // so the user leaves the partly written page.
          String s =
            "<script language=\"JavaScript\">\n"+
            "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + local + "\"\n" +
            "</script>\n";
          try
          {
            // Exceptions of the application's own type are not logged here; any other Throwable is
            // logged with its stack trace.
            if (!(talloutside instanceof AustinException))
            {
              Logger.getLogger("jsp.footer").error("Not an AustinException", talloutside);
            }

            // print the error messages
            if ("true".equals(Configuration.getValue("exception_visible", "")) &&
                ctx.isAustin())
            {
              // The stack trace is written into an in-memory buffer so it can be passed as a
              // string to showError, whose result replaces the redirect script.
              CharArrayWriter baos = new CharArrayWriter(1000);
              PrintWriter pw = new PrintWriter(baos);
              talloutside.printStackTrace(pw);
              s = UtilBean.showError(ctx, baos.toString());
              pw.close();
            }
          } 
          catch(Throwable t3)
          {
            // the redirect to the error page is still written below
          }
          finally
          {
            // Printed from a finally block, so either the redirect or the error display is written
            // even when logging or formatting fails.
            out.println(s);
          }
        }
        finally
		{
			try
			{
	        	// The page's database work is cleaned up before the transaction that stores the
	        	// performance dump begins.
	        	ctx.getDBContext().cleanUp();

				ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
				ctx.getDBContext().useTransaction();
				
				// dump returns an id for the stored profile, which is used in the link below.
				int prof_id = ctx.getPerfLog().dump();
	            try
	            {
				    // The link appears only when the PERF_POPUP session value is non-null. For a
				    // profile id of 42, the URL ends in "?profile_id=42".
				    if ((null !=  ctx.getSessionContext().getFromSession("PERF_POPUP")) &&
	                    perfPopupEnabled)
				    {
					    String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
					    url += "?profile_id=" + prof_id;
					    String a = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
					    out.println(UtilBean.showResult(ctx, "Profile info for " + prof_id + " ready at " + a));
				    }
	            }
	            catch (Throwable t)
	            {
	                Logger.getLogger("jsp.footer").error("Could not display popup", t);
	            }

                ctx.getDBContext().commit();
			}
			catch (Throwable t)
			{
			    // Any failure in cleanup, dumping or commit rolls back the transaction, and the
			    // inner finally cleans up again.
			    ctx.getDBContext().rollback();
			    t.printStackTrace();
			    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
			}
      finally
      {
        ctx.getDBContext().cleanUp();
      }
            FuzaoThread.unregisterThread();
		}

        // Checked after the finally block, so a forward requested during rendering runs only once
        // the database work is settled.
        if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {
            // get fordward params
            StringBuffer paramStr = new StringBuffer("");
            HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
            if(null != jspForwardParams && jspForwardParams.size() > 0)
            {
               int i =0;
               Iterator it = jspForwardParams.entrySet().iterator();
               while(it.hasNext()){
                 Map.Entry mapObj = (Map.Entry)it.next();
                 String key = (String)mapObj.getKey();
                 String value = (String)mapObj.getValue();
                 if( i == 0)
                    paramStr.append("?" + key+ "=" + value+ "");
                 else
                    paramStr.append("&" + key+ "=" + value + "");
                 i++;
               }
            }
            // The UTF-8 bytes are reread as ISO8859-1, which maps each byte to one char. ASCII
            // text is unchanged, while a character outside ASCII becomes one char per UTF-8 byte,
            // for example two chars for a two-byte character.
            String forwardURL = ctx.getGUIContext().getJSPForwardURL() + new String(paramStr.toString().getBytes("UTF-8"),"ISO8859-1");
            // The stored URL is cleared so this request consumes the forward.
            ctx.getGUIContext().setJSPForwardURL(null);
            // The buffered output is dropped before forwarding so the forward target renders
            // alone.
            out.clear();
            pageContext.forward(forwardURL);
            return;
        }
    }    
    else
    {
        // remember the requested URL for secure invoker pages or login posts, then forward to the login page
        
        String url = null;

        // The requested URL is saved only for the secure invoker page or a login post. In every
        // other case null is stored, which replaces any URL saved before.
        if (  subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
              trigo_login != null
            )
        {
            url = request2.getRequestURI() + "?" + request2.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(url);

    _writeText(response, out, "\n", textBlock29Bytes);

        out.clear();
        // Forwarding happens after clearing the buffer, and the method returns so nothing more is
        // written.
        pageContext.forward(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN));
        return;
    }

    // Reached only when the valid branch finished without a forward.
    _writeText(response, out, "\n", textBlock121Bytes);
    _writeText(response, out, "\n", textBlock122Bytes);
    _writeText(response, out, "\n\n", textBlock123Bytes);

  } catch(Throwable _t) { 
                        // Pops any nested body writers back to the original one, so the error is
                        // reported through the top-level writer.
                        while (out!=null && (out!=_jspx_out)) 
                          out = pageContext.popBody();
                        ((PageContextImpl)pageContext).handlePageException(_t); 
                    }
}
}
