/*
 * Serves the selective-import upload page as a servlet. It writes a chain of fixed HTML and
 * JavaScript blocks to the response and fills the gaps with values from a session-scoped
 * AustinContext, ending in a multipart form that posts a .zip file to import_obj_types.jsp. Each
 * request first gets or creates that context and forwards to the login page when the security
 * context is not valid. It then checks view permission, which decides whether the body is a
 * warning paragraph or the upload form. Text goes out through writeText, which sends UTF-8 bytes
 * prepared at class load while the response encoding stays UTF-8. A finally block releases
 * database resources, stores performance data and unregisters the thread, and a pending forward
 * URL in the context can still replace the rendered output.
 */
package jsp_servlet._ccd_envexpimp;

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

public final class __import_file_upload extends JspBase implements StaleIndicator {

    /**
     * Page identifier shared by every request to this class. It keys the lookups of page URL, page
     * id, title, menu, permission flags, perf-log labels and the user-activity record, and it is
     * printed into the hidden pageId input and the bookmark call.
     */
    static int subMenu = ResourceList.PAGE_OBJ_SELECTIVE_IMPORT;


/**
 * Reports whether the page or any of its five included fragments has changed. It asks the
 * container's StaleChecker about each path in turn, comparing against the recorded modification
 * value, and the first stale resource ends the checks with true.
 */
public boolean _isStale() {
  final StaleChecker _stale = (StaleChecker)getServletConfig().getServletContext();
  
  java.io.File _source = null;
  long _lastModified = 0L;
  
  if (_stale.isResourceStale("/ccd_envexpimp/import_file_upload.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  
  return false;
}
/**
 * Makes the same checks as _isStale but takes the StaleChecker as an argument, so the container
 * can test staleness through a static call without a page instance or servlet config.
 */
public static boolean _staticIsStale(final StaleChecker _stale) {
  java.io.File _source = null;
  long _lastModified = 0L;
  
  if (_stale.isResourceStale("/ccd_envexpimp/import_file_upload.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (_stale.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  if (_stale.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
  
  return false;
}
  /**
   * Encoding used to pre-encode every textBlock byte array; writeText sends those bytes only while
   * the response still reports this same encoding.
   */
  private static final String originalEncoding = "UTF-8";

  /**
   * Writes one fixed text block. Pre-encoded bytes go straight through the WebLogic ByteWriter,
   * which avoids a per-request char-to-byte conversion. When encoding failed at class load, or the
   * response encoding is no longer UTF-8, the character form is printed instead so the writer
   * encodes it with the current charset.
   */
  private static void writeText(
    ServletResponse response,
    JspWriter out,
    String charData,
    byte[] bytesData)
    throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter)out).write(bytesData, charData);
    } else
      out.print(charData);
  }

  /**
   * Treats any encoding other than exactly UTF-8 as changed. That includes a null from
   * getCharacterEncoding and a differently spelled name such as utf-8, because String.equals is
   * case sensitive; either case sends writeText down the character path.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String newEncoding = response.getCharacterEncoding();
    if (originalEncoding.equals(newEncoding) )
      return false;

    return true;
  }

  /**
   * Encodes a block once, during class initialization. On UnsupportedEncodingException it clears
   * encodedBytesOk for the whole class and returns null. The null is never written, because
   * writeText checks that flag before it touches any byte array.
   */
  private static final byte[] getBytes(String chars) {
    byte[] bytes;
    try {
      bytes = chars.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException uee) {
      encodedBytesOk = false;
      bytes = null;
    }
    return bytes;
  }

  /**
   * Static fields initialize in source order, so this flag must be declared before the first
   * textBlock byte array. If it were placed after them, its initializer would run last and reset
   * to true a failure that getBytes had already recorded.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Each String below pairs with a byte array holding its UTF-8 form. _jspService writes them in
   * numeric order and prints dynamic values between some of them, so each split point marks where
   * such a value is inserted.
   */
  private static final String textBlock0 = "\n\n";
  private static final byte[] textBlock0Bytes = getBytes(textBlock0);
  private static final String textBlock1 = "\n";
  private static final byte[] textBlock1Bytes = getBytes(textBlock1);
  private static final String textBlock2 = "\n";
  private static final byte[] textBlock2Bytes = getBytes(textBlock2);
  private static final String textBlock3 = "\n";
  private static final byte[] textBlock3Bytes = getBytes(textBlock3);
  private static final String textBlock4 = "\n";
  private static final byte[] textBlock4Bytes = getBytes(textBlock4);
  private static final String textBlock5 = "\n";
  private static final byte[] textBlock5Bytes = getBytes(textBlock5);
  private static final String textBlock6 = "\n";
  private static final byte[] textBlock6Bytes = getBytes(textBlock6);
  private static final String textBlock7 = "\n";
  private static final byte[] textBlock7Bytes = getBytes(textBlock7);
  private static final String textBlock8 = "\n";
  private static final byte[] textBlock8Bytes = getBytes(textBlock8);
  private static final String textBlock9 = "\n\n";
  private static final byte[] textBlock9Bytes = getBytes(textBlock9);
  private static final String textBlock10 = "\n\n";
  private static final byte[] textBlock10Bytes = getBytes(textBlock10);
  private static final String textBlock11 = "\n\n\n";
  private static final byte[] textBlock11Bytes = getBytes(textBlock11);
  private static final String textBlock12 = "\n<html ";
  private static final byte[] textBlock12Bytes = getBytes(textBlock12);
  private static final String textBlock13 = " dir=\"RTL\" ";
  private static final byte[] textBlock13Bytes = getBytes(textBlock13);
  private static final String textBlock14 = ">\n";
  private static final byte[] textBlock14Bytes = getBytes(textBlock14);
  private static final String textBlock15 = "\n";
  private static final byte[] textBlock15Bytes = getBytes(textBlock15);
  private static final String textBlock16 = "\n";
  private static final byte[] textBlock16Bytes = getBytes(textBlock16);
  private static final String textBlock17 = "\n\n";
  private static final byte[] textBlock17Bytes = getBytes(textBlock17);
  private static final String textBlock18 = "\n";
  private static final byte[] textBlock18Bytes = getBytes(textBlock18);
  private static final String textBlock19 = "\n";
  private static final byte[] textBlock19Bytes = getBytes(textBlock19);
  /**
   * Fixed HTML comment written near the top of the page, after the access flags have been
   * computed.
   */
  private static final String textBlock20 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
  private static final byte[] textBlock20Bytes = getBytes(textBlock20);
  private static final String textBlock21 = "\n";
  private static final byte[] textBlock21Bytes = getBytes(textBlock21);
  private static final String textBlock22 = "\n";
  private static final byte[] textBlock22Bytes = getBytes(textBlock22);
  private static final String textBlock23 = "\n";
  private static final byte[] textBlock23Bytes = getBytes(textBlock23);
  private static final String textBlock24 = "\n";
  private static final byte[] textBlock24Bytes = getBytes(textBlock24);
  private static final String textBlock25 = "\n";
  private static final byte[] textBlock25Bytes = getBytes(textBlock25);
  private static final String textBlock26 = "\n";
  private static final byte[] textBlock26Bytes = getBytes(textBlock26);
  private static final String textBlock27 = "\n";
  private static final byte[] textBlock27Bytes = getBytes(textBlock27);
  private static final String textBlock28 = "\n";
  private static final byte[] textBlock28Bytes = getBytes(textBlock28);
  private static final String textBlock29 = "\n";
  private static final byte[] textBlock29Bytes = getBytes(textBlock29);
  private static final String textBlock30 = "\n";
  private static final byte[] textBlock30Bytes = getBytes(textBlock30);
  private static final String textBlock31 = "\n";
  private static final byte[] textBlock31Bytes = getBytes(textBlock31);
  private static final String textBlock32 = "\n";
  private static final byte[] textBlock32Bytes = getBytes(textBlock32);
  private static final String textBlock33 = "\n";
  private static final byte[] textBlock33Bytes = getBytes(textBlock33);
  private static final String textBlock34 = "\n";
  private static final byte[] textBlock34Bytes = getBytes(textBlock34);
  private static final String textBlock35 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock35Bytes = getBytes(textBlock35);
  private static final String textBlock36 = "\n";
  private static final byte[] textBlock36Bytes = getBytes(textBlock36);
  private static final String textBlock37 = "\n";
  private static final byte[] textBlock37Bytes = getBytes(textBlock37);
  /**
   * Opens the script that defines show(obj), which displays the selected option text of a list in
   * a popup. The table-cell tag is left open so _jspService can insert the optional GB18030 font
   * style before textBlock39 closes it.
   */
  private static final String textBlock38 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock38Bytes = getBytes(textBlock38);
  /**
   * Finishes show(). It first shows the popup at zero width only to read scrollWidth, hides it,
   * then shows it again at that width near the event offset. A selectedIndex of -1 adds no option
   * text.
   */
  private static final String textBlock39 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock39Bytes = getBytes(textBlock39);
  private static final String textBlock40 = "\n\n<html ";
  private static final byte[] textBlock40Bytes = getBytes(textBlock40);
  private static final String textBlock41 = " dir=\"RTL\" ";
  private static final byte[] textBlock41Bytes = getBytes(textBlock41);
  private static final String textBlock42 = ">\n<head>\n<title>";
  private static final byte[] textBlock42Bytes = getBytes(textBlock42);
  private static final String textBlock43 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock43Bytes = getBytes(textBlock43);
  private static final String textBlock44 = "\">\n\n";
  private static final byte[] textBlock44Bytes = getBytes(textBlock44);
  private static final String textBlock45 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock45Bytes = getBytes(textBlock45);
  private static final String textBlock46 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock46Bytes = getBytes(textBlock46);
  private static final String textBlock47 = "\n\n";
  private static final byte[] textBlock47Bytes = getBytes(textBlock47);
  private static final String textBlock48 = "\n\n";
  private static final byte[] textBlock48Bytes = getBytes(textBlock48);
  private static final String textBlock49 = "\n\n";
  private static final byte[] textBlock49Bytes = getBytes(textBlock49);
  /**
   * Begins the session-expiry script. _jspService prints the millisecond threshold, the escaped
   * confirmation message and each setTimeout delay between this block and textBlock60.
   */
  private static final String textBlock50 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock50Bytes = getBytes(textBlock50);
  private static final String textBlock51 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock51Bytes = getBytes(textBlock51);
  private static final String textBlock52 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock52Bytes = getBytes(textBlock52);
  private static final String textBlock53 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock53Bytes = getBytes(textBlock53);
  private static final String textBlock54 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock54Bytes = getBytes(textBlock54);
  private static final String textBlock55 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock55Bytes = getBytes(textBlock55);
  private static final String textBlock56 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock56Bytes = getBytes(textBlock56);
  private static final String textBlock57 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock57Bytes = getBytes(textBlock57);
  /**
   * On IE4 the script writes a hidden iframe and a GET form that targets it. Confirming the prompt
   * then requests /blank.jsp to keep the session alive without leaving the page. Other browsers
   * use the popup-window variant defined above.
   */
  private static final String textBlock58 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock58Bytes = getBytes(textBlock58);
  private static final String textBlock59 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock59Bytes = getBytes(textBlock59);
  private static final String textBlock60 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock60Bytes = getBytes(textBlock60);
  private static final String textBlock61 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock61Bytes = getBytes(textBlock61);
  private static final String textBlock62 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock62Bytes = getBytes(textBlock62);
  private static final String textBlock63 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock63Bytes = getBytes(textBlock63);
  private static final String textBlock64 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock64Bytes = getBytes(textBlock64);
  private static final String textBlock65 = "', '";
  private static final byte[] textBlock65Bytes = getBytes(textBlock65);
  private static final String textBlock66 = "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock66Bytes = getBytes(textBlock66);
  /**
   * Sets the parent frame's path_of_active_page element, when it exists, to the breadcrumb HTML
   * that _jspService prints between this block and textBlock68.
   */
  private static final String textBlock67 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock67Bytes = getBytes(textBlock67);
  private static final String textBlock68 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock68Bytes = getBytes(textBlock68);
  private static final String textBlock69 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock69Bytes = getBytes(textBlock69);
  private static final String textBlock70 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock70Bytes = getBytes(textBlock70);
  private static final String textBlock71 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock71Bytes = getBytes(textBlock71);
  private static final String textBlock72 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock72Bytes = getBytes(textBlock72);
  private static final String textBlock73 = ";\n\n</script>\n";
  private static final byte[] textBlock73Bytes = getBytes(textBlock73);
  private static final String textBlock74 = "\n";
  private static final byte[] textBlock74Bytes = getBytes(textBlock74);
  private static final String textBlock75 = "\n<html>\n<head>\n<title>";
  private static final byte[] textBlock75Bytes = getBytes(textBlock75);
  /**
   * Starts the upload page head and the client-side check_upload_file, which rejects an empty file
   * field. The localized zip-file error is printed into each showFormError call.
   */
  private static final String textBlock76 = "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<link rel=stylesheet href=\"/css/imp_exp_style.css\" type=\"text/css\">\n<script>\nfunction check_upload_file() {\n\tif(document.getElementById('fileName')){\n\t\tif(document.getElementById('fileName').value == \"\" ){\n\t\t\t\tshowFormError('";
  private static final byte[] textBlock76Bytes = getBytes(textBlock76);
  /**
   * Accepts a file only when its last four characters, lowercased, equal .zip. For example,
   * Export.ZIP passes while export.zip.bak fails.
   */
  private static final String textBlock77 = "');\n\t\t\t\treturn false;\n\t\t} else {\n\t\t\tvar fileName = document.getElementById('fileName').value;\n\t\t\tvar name = fileName.substring(fileName.length-4).toLowerCase();\n\t\t\tif(name == \".zip\"){\n\t\t\t\treturn true\n\t\t\t} else {\n\t\t\t\tshowFormError('";
  private static final byte[] textBlock77Bytes = getBytes(textBlock77);
  /**
   * The form posts multipart data to import_obj_types.jsp and runs check_upload_file on submit, so
   * a false result stops the upload in the browser. The file input is named fileName.
   */
  private static final String textBlock78 = "');\n\t\t\t\treturn false;\n\t\t\t}\n\t\t}\n\t}\n\treturn false;\n}\n</script>\n</head>\n<body>\n<form method=post name=\"myform\" action=\"import_obj_types.jsp\" enctype='multipart/form-data'\nonsubmit='return check_upload_file()'>\n<input type=hidden name=\"ACTION\" value=\"\">\n<input type=hidden name=\"ACTION\" value=\"\">\n\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"borderbox\">\n  <tr>\n    <td class=\"table_title\"><span class=\"table_title_icon\">&nbsp;</span>&nbsp;";
  private static final byte[] textBlock78Bytes = getBytes(textBlock78);
  private static final String textBlock79 = "</td>\n  </tr>\n   <tr>\n    <td class=\"table_toolbar\">\n\t ";
  private static final byte[] textBlock79Bytes = getBytes(textBlock79);
  private static final String textBlock80 = "\n\t</td>\n  </tr>\n  <tr>\n\t    <td class=\"tablecontent_padded\">&nbsp;<em>";
  private static final byte[] textBlock80Bytes = getBytes(textBlock80);
  private static final String textBlock81 = "</em>&nbsp;<input id=\"fileName\" type=\"file\" name=\"fileName\" class=\"form\" size=\"40\"></td>\n  </tr>\n\n</table>\n</form>\n</body>\n<html>\n";
  private static final byte[] textBlock81Bytes = getBytes(textBlock81);
  private static final String textBlock82 = "\n";
  private static final byte[] textBlock82Bytes = getBytes(textBlock82);
  private static final String textBlock83 = "\n";
  private static final byte[] textBlock83Bytes = getBytes(textBlock83);
  private static final String textBlock84 = "\n";
  private static final byte[] textBlock84Bytes = getBytes(textBlock84);
  private static final String textBlock85 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock85Bytes = getBytes(textBlock85);
  /**
   * The footer script computes client load time from initialTime, which the header script set.
   * _jspService then appends the server-time line before textBlock87 closes the script.
   */
  private static final String textBlock86 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock86Bytes = getBytes(textBlock86);
  private static final String textBlock87 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock87Bytes = getBytes(textBlock87);
  private static final String textBlock88 = "\n\n</body>\n</html>\n";
  private static final byte[] textBlock88Bytes = getBytes(textBlock88);
  private static final String textBlock89 = "\n";
  private static final byte[] textBlock89Bytes = getBytes(textBlock89);
  private static final String textBlock90 = "\n";
  private static final byte[] textBlock90Bytes = getBytes(textBlock90);
  private static final String textBlock91 = "\n";
  private static final byte[] textBlock91Bytes = getBytes(textBlock91);
  private static final String textBlock92 = "\n";
  private static final byte[] textBlock92Bytes = getBytes(textBlock92);
  private static final String textBlock93 = "\n";
  private static final byte[] textBlock93Bytes = getBytes(textBlock93);
  private static final String textBlock94 = "\n";
  private static final byte[] textBlock94Bytes = getBytes(textBlock94);
  private static final String textBlock95 = "\n";
  private static final byte[] textBlock95Bytes = getBytes(textBlock95);
  private static final String textBlock96 = "\n";
  private static final byte[] textBlock96Bytes = getBytes(textBlock96);
  private static final String textBlock97 = "\n";
  private static final byte[] textBlock97Bytes = getBytes(textBlock97);
  private static final String textBlock98 = "\n";
  private static final byte[] textBlock98Bytes = getBytes(textBlock98);
  private static final String textBlock99 = "\n";
  private static final byte[] textBlock99Bytes = getBytes(textBlock99);
  private static final String textBlock100 = "\n\n";
  private static final byte[] textBlock100Bytes = getBytes(textBlock100);
  private static final String textBlock101 = "\n";
  private static final byte[] textBlock101Bytes = getBytes(textBlock101);
  private static final String textBlock102 = "\n";
  private static final byte[] textBlock102Bytes = getBytes(textBlock102);
  private static final String textBlock103 = "\n";
  private static final byte[] textBlock103Bytes = getBytes(textBlock103);

  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException {
    getServletConfig().getServletContext();
    
    JspWriter originalOut = null;
    AustinContext ctx = null;
    final JspFactory factory = JspFactory.getDefaultFactory();
    final __import_file_upload page = this;
    // The page context is created with a session and an 8192-character buffer with autoflush.
    // Buffering is what lets the later out.clear() calls drop text that was already written before
    // a forward.
    final PageContext pageContext = factory.getPageContext(this, request, response,null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter out = pageContext.getOut();
    originalOut = out;
    // getSession(true) creates a session when none exists, so session is non-null for the context
    // lookup below.
    final HttpSession session = request.getSession(true);

    try {
      
      
        
        // Setting the content type to UTF-8 makes getCharacterEncoding match originalEncoding,
        // which keeps writeText on its byte path.
        response.setContentType("text/html; charset=UTF-8");
        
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
        
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

  
  writeText(response, out, textBlock10, textBlock10Bytes);
 
  writeText(response, out, textBlock11, textBlock11Bytes);
  AustinContext austinCtx = null;
  austinCtx = (AustinContext) session.getAttribute("ctx");
  // One AustinContext per session is stored under the ctx attribute. The unsynchronized read
  // avoids locking on the common path. The second read inside the session lock stops two
  // concurrent first requests from each creating and storing their own context.
  if (austinCtx == null)
  {
      synchronized (session)
      {
          austinCtx = (AustinContext) session.getAttribute("ctx");
          if (austinCtx == null)
          {
              austinCtx = new AustinContext();
              session.setAttribute("ctx", austinCtx);
          }
      }
  }
  writeText(response, out, textBlock12, textBlock12Bytes);
  // The dir=RTL attribute goes into the opening html tag only for locales that LocaleUtils reports
  // as bidi. The same test is repeated for the second html tag and for the isBidiUser script
  // value.
  if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
  writeText(response, out, textBlock13, textBlock13Bytes);
  }
  writeText(response, out, textBlock14, textBlock14Bytes);
  // From here on, parameters are read through the FuzaoRequest wrapper, and the wrapper is what
  // initializeContextFromRequest and the login forward URL receive.
  HttpServletRequest tmpRequest = new FuzaoRequest(request);
  boolean isPagePathLogRequired =true;
  
  // When trigo_login is present, the context is initialized from the request before the validity
  // check below, so that check sees the freshly initialized state.
  String trigoflag = StringUtils.checkString(tmpRequest.getParameter("trigo_login"), null);
  if (null != trigoflag)
  {
      austinCtx.initializeContextFromRequest(tmpRequest);
  }
  if (!austinCtx.getSecurityContext().isValid())
  {
      String pageForward = null;
      // The requested URI plus query string is kept as the return target only for the
      // secure-invoker page or a trigo_login request. Otherwise null is stored, which replaces any
      // earlier forward URL held in the GUI context.
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoflag != null)
      {
          pageForward = new StringBuffer().append(tmpRequest.getRequestURI()).append("?")
              .append(tmpRequest.getQueryString()).toString();
      }
      austinCtx.getGUIContext().setJSPForwardURL(pageForward);
      
      writeText(response, out, textBlock15, textBlock15Bytes);
      // clear() discards what was buffered so far, namely short newline blocks and the opening
      // html tag, so only the login page reaches the browser. The return that follows skips all
      // rendering, the cleanup finally and the trailing forward check.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinCtx , ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      
     return;
  }
  /* The catch block shows the error page and the finally block
   * cleans up the context */
  try
  {
      // From this point the thread is registered and the perf log is running. The finally block of
      // this try ends and dumps the perf log and unregisters the thread, whatever the outcome.
      FuzaoThread.registerJSP(austinCtx.getPageURL(subMenu));
      
      austinCtx.getPerfLog().reset();
      austinCtx.getPerfLog().begin("Page::" + austinCtx.getPageURL(subMenu));
      
      // noAccess is true only when the security context lacks the view action, which is the page
      // id followed by __view, and the page is not one of the exempt pages listed. For example,
      // page id X requires the action X__view.
      boolean noAccess = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)           
          && (!austinCtx.getSecurityContext().hasAccess(
          ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu) + "__view"))) 
          && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
          && (subMenu != ResourceList.PAGE_OBJ_RENDERER) 
          && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
      // austinOnly blocks a page flagged for austin contexts when the current context is not one.
      boolean austinOnly = (austinCtx.getPageAustinOnlyFlag(subMenu)) && !austinCtx.isAustin();
      // help pages stay accessible
      if ((noAccess || austinOnly) && austinCtx.getPageId(subMenu).indexOf("HELP_") != 0) 
      {
          // Invalidating does not stop rendering: the header still renders, and the body branch
          // later shows a privilege warning instead of the form. Page ids that start with HELP_
          // are exempt, because indexOf returns 0 only for that prefix. HELP_MAIN stays valid,
          // while MY_HELP_X (index 3) is invalidated.
          austinCtx.setValid(false);
      }
      austinCtx.getGUIContext().setCurrentSubMenu(subMenu);
      
      // companyId is read now for the activity log, which uses it when isAustin is true.
      int companyId = austinCtx.getCompanyId();
      
      
  writeText(response, out, textBlock17, textBlock17Bytes);
  writeText(response, out, textBlock18, textBlock18Bytes);
  writeText(response, out, textBlock19, textBlock19Bytes);
  writeText(response, out, textBlock20, textBlock20Bytes);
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
  
      // With GB18030_enabled set to on in Configuration, a font-family style attribute is inserted
      // into the popup cell written by show(). Any other value, including the off default, leaves
      // it empty.
      String GBstyle="";
      if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
          GBstyle ="style=\"font-family:宋体-18030\"";
          
  writeText(response, out, textBlock38, textBlock38Bytes);
  out.print(String.valueOf(GBstyle));
  writeText(response, out, textBlock39, textBlock39Bytes);
  // timerHTML is stopped near the footer. Its getDiff value is shown as server milliseconds and
  // passed to AustinPerformance.update.
  AustinTimer timerHTML = new AustinTimer();
  // a locale request parameter overrides the context locale
  String localeStr = tmpRequest.getParameter("locale");
  // A locale parameter that is non-empty and not the literal string null overrides the context
  // locale. It is split on underscores into language, country and variant, in that order. So fr_CA
  // gives Locale(fr, CA, empty variant), de gives a locale with only a language, and tokens past
  // the third are ignored.
  if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null"))
  {
      
      String country = "";
      String language = "";
      String variant = "";
      StringTokenizer st = new StringTokenizer(localeStr, "_");
      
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
      austinCtx.getLocaleContext().setLocale(new Locale(language, country, variant));
      
  }
  // log this action
  if ((1 & austinCtx.getSecurityContext().getLogFlag()) == 1) 
  {
      // Bit 0 of the security context's log flag enables activity logging. A flag of 3 gives 3 & 1
      // = 1, so a row is inserted; a flag of 2 gives 0, so none is. The row records user, company,
      // this page and the current time. Austin contexts log companyId, and others log the security
      // context's company id.
      Date d = new Date();
      int userId = austinCtx.getSecurityContext().getUserId();
      int logCompanyId = 
             (austinCtx.isAustin() ? companyId : austinCtx.getSecurityContext().getCompanyId());
      GenSecLogUseractivity gsl = new GenSecLogUseractivity(userId, logCompanyId, subMenu, d);
      GenSecLogUseractivityTable.insert(austinCtx, gsl);
  }
  // log this action end
  
  // header presentation before file upload
  
  austinCtx.getLocalContext().setPage(subMenu);
  
  // Send the HTML page headers
  austinCtx.getPerfLog().begin("Page::Header::" + austinCtx.getPageURL(subMenu));
  // When display_look is present, it rebuilds the GUI look before getLook() supplies the
  // stylesheet below and, later, the paragraph and bottom-row markup.
  String lookLevel = tmpRequest.getParameter("display_look");
  if (null != lookLevel) austinCtx.getGUIContext().buildLook(tmpRequest.getParameter("display_look"));
  
  writeText(response, out, textBlock40, textBlock40Bytes);
  if (LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale())) {
  writeText(response, out, textBlock41, textBlock41Bytes);
  }
  writeText(response, out, textBlock42, textBlock42Bytes);
  out.print(String.valueOf(Tools.displayTitle(austinCtx, subMenu)));
  writeText(response, out, textBlock43, textBlock43Bytes);
  out.print(String.valueOf(Const.CHARSET_VALUE));
  writeText(response, out, textBlock44, textBlock44Bytes);
  out.print(String.valueOf(UtilBean.getHeadFont()));
  writeText(response, out, textBlock45, textBlock45Bytes);
  writeText(response, out, textBlock46, textBlock46Bytes);
  writeText(response, out, textBlock47, textBlock47Bytes);
  out.print(String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()));
  writeText(response, out, textBlock48, textBlock48Bytes);
  out.print(String.valueOf(UtilBean.getAppFont(austinCtx)));
  writeText(response, out, textBlock49, textBlock49Bytes);
  // max_inactive_interval is read in seconds, with 1800 as the fallback passed to
  // StringUtils.checkInt, and preSeconds is a sixth of it. With 1800, preSeconds is 300, and each
  // printed threshold is (1800 - 300) * 1000 = 1500000 ms. The warning message then states 300 /
  // 60 = 5 minutes.
  int maxInactiveInterval = StringUtils.checkInt(Configuration
                    .getValue("max_inactive_interval"), 1800);
  int preSeconds = maxInactiveInterval / 6;
  
  writeText(response, out, textBlock50, textBlock50Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock51, textBlock51Bytes);
  // The timeout message is escaped once here because it sits inside a JavaScript string literal
  // passed to window.confirm.
  out.print( StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (preSeconds / 60) }).toString()) );
  writeText(response, out, textBlock52, textBlock52Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock53, textBlock53Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock54, textBlock54Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock55, textBlock55Bytes);
  // Escaped twice because this message lands in a string that is itself inside a writeln string
  // literal in the popup variant, so two levels of JavaScript quoting must survive.
  out.print( StringUtils.escapeForJS(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (preSeconds / 60) }).toString())) );
  writeText(response, out, textBlock56, textBlock56Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock57, textBlock57Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock58, textBlock58Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock59, textBlock59Bytes);
  out.print(String.valueOf((maxInactiveInterval - preSeconds) * 1000));
  writeText(response, out, textBlock60, textBlock60Bytes);
  out.print(String.valueOf(UtilBean.getToolbarPos(austinCtx)));
  writeText(response, out, textBlock61, textBlock61Bytes);

  // separatorImage wraps the breadcrumb in a one-row table. path starts as the current menu's main
  // page name, with no link.
  StringBuffer separatorImage = new StringBuffer();
  StringBuffer path = new StringBuffer();
  TopMenu2 top = austinCtx.getMenu(subMenu);
  String name;
  /* Get current menu Color Scheme */
  IColorScheme colorScheme = austinCtx.getGUIContext().getColorScheme(top.getColorSchemeName());
  separatorImage.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
  path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  path.append("<b><font color='#111111'>");
  path.append(top.getMainPageName(austinCtx));
  path.append("</font></b></td>");
  
  // Each step moves to the parent menu and prepends a linked cell plus a separator cell to the
  // path built so far, so the breadcrumb reads from the root to the current page. For menus Root >
  // B > C with C current, the first step gives link(B) sep C and the second gives link(Root) sep
  // link(B) sep C. The topmost menu shows getName; all others show getMainPageName.
  while(top.getParentMenu() != null) {
    top = top.getParentMenu();
    if (null == top.getParentMenu()) {
      name = top.getName();
    }
    else {
      name = top.getMainPageName(austinCtx);
    }
    
    StringBuffer buff = path;
    path = new StringBuffer();
    path.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe");
    path.append(" href='" + austinCtx.getPageURL(top.getMainPageId()) + "'><b><font color='#111111'>");
    path.append(name);
    path.append("</font></b></a>");
    path.append("</td>");
    
    path.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(austinCtx) + "</td>");
    path.append(buff);
  }
  separatorImage.append(path);
  separatorImage.append("</tr></table>");
  writeText(response, out, textBlock62, textBlock62Bytes);
  
  // The bookmark link is offered only for pages whose add or bookmarkable flag is set. It is built
  // as HTML, escaped for JavaScript and passed, with the page id and the numeric sub-menu id, to
  // addLink on the left frame's LastVisitedModule when that frame chain exists.
  if (austinCtx.getPageAddFlag(subMenu) || austinCtx.getPageBookmarkableFlag(subMenu))
      {
          StringBuffer bookmarklink = new StringBuffer();
          bookmarklink.append("<a class=popupMenu target=rightframe href=\"");
          bookmarklink.append(austinCtx.getPageURL(subMenu));
          bookmarklink.append("\">");
          bookmarklink.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
          bookmarklink.append(austinCtx.getPageTitle(subMenu));
          bookmarklink.append("</td></a>");
          
  writeText(response, out, textBlock63, textBlock63Bytes);
  out.print(String.valueOf(austinCtx.getPageId(subMenu)));
  writeText(response, out, textBlock64, textBlock64Bytes);
  out.print(String.valueOf(subMenu));
  writeText(response, out, textBlock65, textBlock65Bytes);
  out.print(String.valueOf(StringUtils.escapeForJS(bookmarklink.toString())));
  writeText(response, out, textBlock66, textBlock66Bytes);
  
      }
  
  writeText(response, out, textBlock67, textBlock67Bytes);
  out.print(String.valueOf(separatorImage.toString()));
  writeText(response, out, textBlock68, textBlock68Bytes);
  
  // Hidden inputs carry the numeric page id and its string id; they are printed ahead of the
  // upload form rather than inside it.
  out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
  out.println("<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) + "'>");
  // banner/main menu ending
    
  // body presentation
  austinCtx.getPerfLog().end("Page::Header::" + austinCtx.getPageURL(subMenu));
  austinCtx.getPerfLog().begin("Page::Body::" + austinCtx.getPageURL(subMenu));
  // An invalid context gets a warning paragraph instead of the upload form. setValid(true) follows
  // because the context lives in the session, where a leftover false would carry over to later
  // pages that read isValid.
  if (!austinCtx.isValid()) 
  {
          out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu, austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
          out.println(austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
          out.println(austinCtx.getGUIContext().getLook().endParagraph());
          austinCtx.setValid(true);
  } else {
       
  
  // smartrenderer exposes two escaped messages. isBidiUser repeats the bidi test, and
  // ignoreLengthCheck is true only when Const.DEFAULT_LOCALE is exactly ja_JP.
  writeText(response, out, textBlock69, textBlock69Bytes);
  out.print(String.valueOf( StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
  writeText(response, out, textBlock70, textBlock70Bytes);
  out.print(String.valueOf( StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
  writeText(response, out, textBlock71, textBlock71Bytes);
  out.print(String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ? "true" : "false"));
  writeText(response, out, textBlock72, textBlock72Bytes);
  out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
  writeText(response, out, textBlock73, textBlock73Bytes);
  
      
  writeText(response, out, textBlock74, textBlock74Bytes);
  // Renders the upload form. It prints the title, the zip error message used twice by
  // check_upload_file and the table title. It also adds a submit button for myform built from the
  // selective-import upload map, and the file prompt.
  writeText(response, out, textBlock75, textBlock75Bytes);
  out.print(String.valueOf(austinCtx.getMessage(ResourceList.ENVEXPIMP_INFO_SELECTIVE_IMPORT_UPLOAD_FILE_TITLE)));
  writeText(response, out, textBlock76, textBlock76Bytes);
  out.print(String.valueOf(austinCtx.getMessage(ResourceList.IMPEXP_ERROR_ZIP_FILE).toString()));
  writeText(response, out, textBlock77, textBlock77Bytes);
  out.print(String.valueOf(austinCtx.getMessage(ResourceList.IMPEXP_ERROR_ZIP_FILE).toString()));
  writeText(response, out, textBlock78, textBlock78Bytes);
  out.print(String.valueOf(austinCtx.getMessage(ResourceList.ENVEXPIMP_INFO_IMPORT_FILE)));
  writeText(response, out, textBlock79, textBlock79Bytes);
  out.print(String.valueOf(UtilBean.getSubmitButton(austinCtx, austinCtx.getMap(ResourceList.ENVEXPIMP_MAP_SELECTIVE_IMPORT_UPLOAD), "myform", true)));
  writeText(response, out, textBlock80, textBlock80Bytes);
  out.print(String.valueOf(austinCtx.getMessage(ResourceList.ENVEXPIMP_INFO_SELECT_FILE_TO_UPLOAD_TO_DOCSTORE)));
  writeText(response, out, textBlock81, textBlock81Bytes);
  writeText(response, out, textBlock82, textBlock82Bytes);
  writeText(response, out, textBlock83, textBlock83Bytes);
  writeText(response, out, textBlock84, textBlock84Bytes);
  writeText(response, out, textBlock85, textBlock85Bytes);
  }
  // The header and body perf sections are both closed, on the valid and the invalid path, before
  // the footer is written.
  austinCtx.getPerfLog().end("Page::Body::" + austinCtx.getPageURL(subMenu));
  
  writeText(response, out, textBlock86, textBlock86Bytes);
    
  
  try
  {
      // A failure while stopping the timer or recording performance is printed and swallowed, so
      // the footer still completes.
      timerHTML.stop(); // Stop the timer
      out.println("sPerformance += \"[Server (ms): " + timerHTML.getDiff() + "]\";");
      // Register this loading to the performance system
      AustinPerformance.update(subMenu, timerHTML.getDiff());
  } catch (Throwable t)
  {
      t.printStackTrace();
  }
  
  writeText(response, out, textBlock87, textBlock87Bytes);
  // footer presentation
  
  
  
  out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));
  
  writeText(response, out, textBlock88, textBlock88Bytes);
  writeText(response, out, textBlock89, textBlock89Bytes);
  writeText(response, out, textBlock90, textBlock90Bytes);
  writeText(response, out, textBlock91, textBlock91Bytes);
  writeText(response, out, textBlock92, textBlock92Bytes);
  writeText(response, out, textBlock93, textBlock93Bytes);
  writeText(response, out, textBlock94, textBlock94Bytes);
  writeText(response, out, textBlock95, textBlock95Bytes);
  writeText(response, out, textBlock96, textBlock96Bytes);
  writeText(response, out, textBlock97, textBlock97Bytes);
  writeText(response, out, textBlock98, textBlock98Bytes);
  writeText(response, out, textBlock99, textBlock99Bytes);
  writeText(response, out, textBlock100, textBlock100Bytes);
  writeText(response, out, textBlock101, textBlock101Bytes);
 
  
  } // end of try
  catch (Throwable t) 
  {
      // The default error output is a script that sends the top window to the static error page,
      // carrying the user's locale setting. An empty string is used when that setting is missing.
      final String locale = StringUtils.checkString(austinCtx.getSecurityContext().getUserSettingValue(
                  UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      String errorPage = "<script language=\"JavaScript\">\n"
          + "top.document.location.href = \"" + Tools.getURL(austinCtx , ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale
          + "\"\n" + "</script>\n";
      
      try
      {
          // Only exceptions that are not AustinException are logged to jsp.footer here.
          if (!(t instanceof AustinException))
          {
              Logger.getLogger("jsp.footer").error("Not an AustinException", t);
          }
          
          // Stack traces are shown only when exception_visible is exactly true and the context is
          // austin. The trace is printed into a CharArrayWriter and rendered through
          // UtilBean.showError, in place of the redirect script.
          if ("true".equals(Configuration.getValue("exception_visible", ""))
              && austinCtx.isAustin())
          {
              CharArrayWriter buffer = new CharArrayWriter(1000);
              PrintWriter printwriter = new PrintWriter(buffer);
              t.printStackTrace(printwriter);
              errorPage = UtilBean.showError(austinCtx, buffer.toString());
              printwriter.close();
          }
      } catch (Throwable t2)
      { // errors while building the error page are ignored
      } finally
      {
          // Printing in finally means the redirect script is still written when building the
          // detailed error page fails, because those failures are caught and ignored.
          out.println(errorPage);
      }
  } finally
    {    
      try
      {
          // Cleanup runs on success and on error alike. A failure in cleanUp, ending the perf
          // section, useTransaction, dump or commit leads to rollback instead of commit. The popup
          // display has its own catch, so a failure there is only logged.
          austinCtx.getDBContext().cleanUp();
          // End the sub menu performance gathering
          austinCtx.getPerfLog().end("Page::" + austinCtx.getPageURL(subMenu));
          // Commit/rollback the performance data
          austinCtx.getDBContext().useTransaction();
          // dump returns the profile id used in the popup link; an id of 42 gives a URL ending in
          // ?profile_id=42.
          int profileId = austinCtx.getPerfLog().dump();
          try
          {
              // The profile link is shown only when the session holds a PERF_POPUP value. It opens
              // the profile analysis page for this dump in a popup window.
              if (austinCtx.getSessionContext().getFromSession("PERF_POPUP") != null && isPagePathLogRequired)
              {
                  StringBuffer uri = new StringBuffer();
                  uri.append(Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                  uri.append("?profile_id=");
                  uri.append(profileId);
                  String onclik = "onClick=\"openTrigoPopupWin('" + uri + "'); return false;\"";
                  StringBuffer btdesc = new StringBuffer();
                  String pathfinder = UtilBean.getSubmitButtonJS(austinCtx, "<b><u>" + " Page Profile " + "</u></b>",
                          onclik, false, null);
                  btdesc.append("Profile info for ").append(profileId).append(" ready at ").append(pathfinder);
                  String retText = UtilBean.showResult(austinCtx, btdesc.toString());
                  out.println(retText);
              }
          } catch (final Throwable t)
          {
              // in case there is a problem with the performance visual gathering
              Logger.getLogger("jsp.footer").error("Could not display popup", t);
          }
          
          austinCtx.getDBContext().commit();
      } catch(final Throwable t) 
      {
          austinCtx.getDBContext().rollback();
          t.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", t);
      }
      finally 
      {
          // cleanUp runs again after the commit or the rollback, whichever happened.
          austinCtx.getDBContext().cleanUp();
      }
      
      // Unregistering in finally pairs with registerJSP at the start of the try, so the thread
      // registration is released even after an error.
      FuzaoThread.unregisterThread();
      
      
    }           
     
      // A forward URL set in the GUI context while this page ran replaces the rendered output. Its
      // parameters become a query string, the URL is cleared from the session-held context so
      // later requests do not forward again, and the buffered page is discarded.
      if (null != austinCtx
          && null != austinCtx.getGUIContext()
          && austinCtx.getGUIContext().isJSPForwardSet())
      {
          StringBuffer queryStr = new StringBuffer("");
          HashMap jspForwardParam = austinCtx.getGUIContext().getJSPForwardParams();
          if (null != jspForwardParam && jspForwardParam.size() > 0)
          {
              int count = 0;
              String key = null;
              String value = null;
              for (Map.Entry entry : (Set<Map.Entry>) jspForwardParam.entrySet())
              {
                  key = (String) entry.getKey();
                  value = (String) entry.getValue();
                  // The first parameter gets ? and later ones get &. For entries a=1 and b=2 the
                  // result is ?a=1&b=2, in whatever order the HashMap iterates.
                  if (count == 0)
                  {
                      queryStr.append(new StringBuffer().append("?").append(key).append("=").append(value)
                              .append("").toString());
                  } else
                  {
                      queryStr.append(new StringBuffer().append("&").append(key).append("=").append(value)
                              .append("").toString());
                  }
                  ++count;
              }
          }
          String externalURL = "";
          // The query's UTF-8 bytes are reinterpreted as ISO8859-1 characters, one char per byte,
          // so é becomes the two chars Ã©. The forward target therefore receives the raw UTF-8
          // byte sequence in that form.
          externalURL = new StringBuffer().append(austinCtx.getGUIContext().getJSPForwardURL()).append(
                  new String(queryStr.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
          austinCtx.getGUIContext().setJSPForwardURL(null);
          // discard the buffered output before forwarding
          out.clear();
          pageContext.forward(externalURL);
          return;
      }
    // The trailing newlines are written only when no forward took place.
    writeText(response, out, textBlock102, textBlock102Bytes);
    writeText(response, out, textBlock103, textBlock103Bytes);
  }
  catch(Throwable _t) {
    // Pops any nested body writers until out is the page's original writer again, so
    // handlePageException works against the top-level output.
    while (out != null && out != originalOut) {
      out = pageContext.popBody();
    }
    ((PageContextImpl)pageContext).handlePageException(_t);
  }
}
}
