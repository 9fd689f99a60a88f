/*
 * Serves the item data entry page as a WebLogic JSP servlet. It writes fixed HTML and script
 * blocks, mixes in values from the per-session AustinContext, and hands the page body to a
 * stand-alone rendering widget. Each fixed block is held both as text and as ISO-8859-1 bytes, and
 * _writeText sends the bytes only while _hasEncodingChanged accepts the response charset.
 * _jspService gets or creates the context and forwards requests with an invalid security context
 * to the login page. It then checks the view privilege and writes the head, session-timeout
 * script, breadcrumb, body and footer. A finally block closes performance logging and database
 * work, and a forward URL left on the GUI context then redirects the request.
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.rendering.interfaces.IStandAloneWidget;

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
 * One instance serves concurrent requests, so per-request data lives in locals of _jspService and
 * in the session's context. subMenu and the block constants are shared by all requests.
 * StaleIndicator lets the container ask _isStale whether the page must be reloaded.
 */
public final class __item_data_entry extends JspBase implements StaleIndicator
{
/**
 * Page object id of this page. It is the key for every per-page lookup below: URL, page id string,
 * privilege action, menu, title, flags, performance labels and activity log rows. It is static and
 * not final, so a change to it affects every request.
 */
static int subMenu = ResourceList.PAGE_OBJ_ITEM_DATA_ENTRY;
/**
 * Instance logger named jsp.renderer. The error paths in _jspService get the jsp.footer logger
 * directly instead.
 */
Logger logger = Logger.getLogger("jsp.renderer");

  /**
   * _getBytes clears this flag if the ISO-8859-1 charset is missing, and from then on _writeText
   * prints every block as text. It must stay above the byte-array fields. Static initializers run
   * in text order, so an initializer placed after them would reset a false set by _getBytes back
   * to true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * Charset used to build every byte copy. _hasEncodingChanged must accept only response charsets
   * that encode the blocks to these same bytes.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Markup comment written as the first output of every response. Each block is a pair: a String
   * and its byte form from _getBytes. Both members of a pair must hold identical text, because
   * _writeText may send either one.
   */
  private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] _wl_block0Bytes = _getBytes( "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n" );

  /**
   * The whitespace-only blocks keep the line breaks that sit between the page's directives. They
   * are written in numeric order, and each adds one or two newlines to the output.
   */
  private static final String _wl_block1 = "\n";
  private static final byte[] _wl_block1Bytes = _getBytes( "\n" );

  private static final String _wl_block2 = "\n";
  private static final byte[] _wl_block2Bytes = _getBytes( "\n" );

  private static final String _wl_block3 = "\n";
  private static final byte[] _wl_block3Bytes = _getBytes( "\n" );

  private static final String _wl_block4 = "\n";
  private static final byte[] _wl_block4Bytes = _getBytes( "\n" );

  private static final String _wl_block5 = "\n";
  private static final byte[] _wl_block5Bytes = _getBytes( "\n" );

  private static final String _wl_block6 = "\n";
  private static final byte[] _wl_block6Bytes = _getBytes( "\n" );

  private static final String _wl_block7 = "\n";
  private static final byte[] _wl_block7Bytes = _getBytes( "\n" );

  private static final String _wl_block8 = "\n";
  private static final byte[] _wl_block8Bytes = _getBytes( "\n" );

  private static final String _wl_block9 = "\n";
  private static final byte[] _wl_block9Bytes = _getBytes( "\n" );

  private static final String _wl_block10 = "\n";
  private static final byte[] _wl_block10Bytes = _getBytes( "\n" );

  private static final String _wl_block11 = "\n\n";
  private static final byte[] _wl_block11Bytes = _getBytes( "\n\n" );

  private static final String _wl_block12 = "\n";
  private static final byte[] _wl_block12Bytes = _getBytes( "\n" );

  private static final String _wl_block13 = "\n\n";
  private static final byte[] _wl_block13Bytes = _getBytes( "\n\n" );

  private static final String _wl_block14 = "\n";
  private static final byte[] _wl_block14Bytes = _getBytes( "\n" );

  private static final String _wl_block15 = "\n";
  private static final byte[] _wl_block15Bytes = _getBytes( "\n" );

  private static final String _wl_block16 = "\n";
  private static final byte[] _wl_block16Bytes = _getBytes( "\n" );

  private static final String _wl_block17 = "\n";
  private static final byte[] _wl_block17Bytes = _getBytes( "\n" );

  private static final String _wl_block18 = "\n";
  private static final byte[] _wl_block18Bytes = _getBytes( "\n" );

  private static final String _wl_block19 = "\n";
  private static final byte[] _wl_block19Bytes = _getBytes( "\n" );

  private static final String _wl_block20 = "\n";
  private static final byte[] _wl_block20Bytes = _getBytes( "\n" );

  private static final String _wl_block21 = "\n";
  private static final byte[] _wl_block21Bytes = _getBytes( "\n" );

  private static final String _wl_block22 = "\n\n";
  private static final byte[] _wl_block22Bytes = _getBytes( "\n\n" );

  private static final String _wl_block23 = "\n\n";
  private static final byte[] _wl_block23Bytes = _getBytes( "\n\n" );

  private static final String _wl_block24 = "\n\n\n";
  private static final byte[] _wl_block24Bytes = _getBytes( "\n\n\n" );

  /**
   * Opens the first html start tag. block26 follows only when the user's locale is in a bidi
   * region, and block27 closes the tag.
   */
  private static final String _wl_block25 = "\n<html ";
  private static final byte[] _wl_block25Bytes = _getBytes( "\n<html " );

  /**
   * Right-to-left direction attribute, written only under the bidi test.
   */
  private static final String _wl_block26 = " dir=\"RTL\" ";
  private static final byte[] _wl_block26Bytes = _getBytes( " dir=\"RTL\" " );

  private static final String _wl_block27 = ">\n";
  private static final byte[] _wl_block27Bytes = _getBytes( ">\n" );

  private static final String _wl_block28 = "\n";
  private static final byte[] _wl_block28Bytes = _getBytes( "\n" );

  private static final String _wl_block29 = "\n";
  private static final byte[] _wl_block29Bytes = _getBytes( "\n" );

  private static final String _wl_block30 = "\n\n";
  private static final byte[] _wl_block30Bytes = _getBytes( "\n\n" );

  private static final String _wl_block31 = "\n";
  private static final byte[] _wl_block31Bytes = _getBytes( "\n" );

  private static final String _wl_block32 = "\n";
  private static final byte[] _wl_block32Bytes = _getBytes( "\n" );

  /**
   * Second markup comment, written once the privilege and isAustin checks have run and header
   * output begins.
   */
  private static final String _wl_block33 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
  private static final byte[] _wl_block33Bytes = _getBytes( "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n" );

  private static final String _wl_block34 = "\n";
  private static final byte[] _wl_block34Bytes = _getBytes( "\n" );

  private static final String _wl_block35 = "\n";
  private static final byte[] _wl_block35Bytes = _getBytes( "\n" );

  private static final String _wl_block36 = "\n";
  private static final byte[] _wl_block36Bytes = _getBytes( "\n" );

  private static final String _wl_block37 = "\n";
  private static final byte[] _wl_block37Bytes = _getBytes( "\n" );

  private static final String _wl_block38 = "\n";
  private static final byte[] _wl_block38Bytes = _getBytes( "\n" );

  private static final String _wl_block39 = "\n";
  private static final byte[] _wl_block39Bytes = _getBytes( "\n" );

  private static final String _wl_block40 = "\n";
  private static final byte[] _wl_block40Bytes = _getBytes( "\n" );

  private static final String _wl_block41 = "\n";
  private static final byte[] _wl_block41Bytes = _getBytes( "\n" );

  private static final String _wl_block42 = "\n";
  private static final byte[] _wl_block42Bytes = _getBytes( "\n" );

  private static final String _wl_block43 = "\n";
  private static final byte[] _wl_block43Bytes = _getBytes( "\n" );

  private static final String _wl_block44 = "\n";
  private static final byte[] _wl_block44Bytes = _getBytes( "\n" );

  private static final String _wl_block45 = "\n";
  private static final byte[] _wl_block45Bytes = _getBytes( "\n" );

  private static final String _wl_block46 = "\n";
  private static final byte[] _wl_block46Bytes = _getBytes( "\n" );

  private static final String _wl_block47 = "\n";
  private static final byte[] _wl_block47Bytes = _getBytes( "\n" );

  /**
   * Loads the tools script include ahead of the popup helper script in block51.
   */
  private static final String _wl_block48 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] _wl_block48Bytes = _getBytes( "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" );

  private static final String _wl_block49 = "\n";
  private static final byte[] _wl_block49Bytes = _getBytes( "\n" );

  private static final String _wl_block50 = "\n";
  private static final byte[] _wl_block50Bytes = _getBytes( "\n" );

  /**
   * Starts the client timer and defines show(obj) for select boxes. show renders the selected
   * option's text in a popup. It first shows the popup at zero width to read scrollWidth, then
   * shows it again at that width near the mouse. The block ends inside a td tag within a
   * single-quoted script string, so _jspService can print fontStyle as an extra attribute before
   * block52 finishes the tag.
   */
  private static final String _wl_block51 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] _wl_block51Bytes = _getBytes( "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " );

  /**
   * Finishes the popup cell and the show function. With no selection the index is -1, and the
   * popup shows an empty cell.
   */
  private static final String _wl_block52 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] _wl_block52Bytes = _getBytes( " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" );

  /**
   * Second html start tag, belonging to the header section and following the same bidi rule
   * through block54. block55 closes the tag, opens head and title, and the page title is printed
   * before block56.
   */
  private static final String _wl_block53 = "\n\n<html ";
  private static final byte[] _wl_block53Bytes = _getBytes( "\n\n<html " );

  private static final String _wl_block54 = " dir=\"RTL\" ";
  private static final byte[] _wl_block54Bytes = _getBytes( " dir=\"RTL\" " );

  private static final String _wl_block55 = ">\n<head>\n<title>";
  private static final byte[] _wl_block55Bytes = _getBytes( ">\n<head>\n<title>" );

  /**
   * Ends the title and links the help and tab stylesheets. It then opens the meta charset
   * attribute, which Const.CHARSET_VALUE completes before block57 closes it.
   */
  private static final String _wl_block56 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] _wl_block56Bytes = _getBytes( "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" );

  private static final String _wl_block57 = "\">\n\n";
  private static final byte[] _wl_block57Bytes = _getBytes( "\">\n\n" );

  private static final String _wl_block58 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] _wl_block58Bytes = _getBytes( "\n<script src=\"/js/tools.js\"></script>\n\n" );

  /**
   * Menu scripts and skins. The inline script sets the menu show and close delays to 250 ms each.
   */
  private static final String _wl_block59 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] _wl_block59Bytes = _getBytes( "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" );

  private static final String _wl_block60 = "\n\n";
  private static final byte[] _wl_block60Bytes = _getBytes( "\n\n" );

  private static final String _wl_block61 = "\n\n";
  private static final byte[] _wl_block61Bytes = _getBytes( "\n\n" );

  private static final String _wl_block62 = "\n\n";
  private static final byte[] _wl_block62Bytes = _getBytes( "\n\n" );

  /**
   * Session keep-alive script. setLastPostTime records the page load time. When idle time reaches
   * the printed threshold in milliseconds, the IE4 variant asks for confirmation, submits
   * reset_session_form and re-arms itself. Otherwise it re-arms for the time still remaining.
   */
  private static final String _wl_block63 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block63Bytes = _getBytes( "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " );

  /**
   * The confirm text is the localized timeout message printed from the context.
   */
  private static final String _wl_block64 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] _wl_block64Bytes = _getBytes( ")\n        {\n            if (window.confirm(\"" );

  /**
   * After a confirmed submit, the next check is scheduled one full threshold later.
   */
  private static final String _wl_block65 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block65Bytes = _getBytes( "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " );

  private static final String _wl_block66 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block66Bytes = _getBytes( ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " );

  /**
   * The printed threshold minus timeSinceLastPost is the wait until the next check, so the timer
   * fires when the threshold is reached. Example: a threshold of 1500000 with 600000 ms idle gives
   * a 900000 ms wait.
   */
  private static final String _wl_block67 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] _wl_block67Bytes = _getBytes( "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " );

  /**
   * Popup variant: opens a 100 by 100 window centred on the available screen area and writes a
   * confirm-and-submit script into it, because this path uses no hidden iframe.
   */
  private static final String _wl_block68 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] _wl_block68Bytes = _getBytes( ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" );

  /**
   * The popup's script re-arms the opener's timer through opener.setTimeout after submitting.
   */
  private static final String _wl_block69 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block69Bytes = _getBytes( "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " );

  private static final String _wl_block70 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block70Bytes = _getBytes( ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " );

  /**
   * Chooses the variant. IE4 gets a hidden iframe as the target of reset_session_form plus the IE4
   * timer; other browsers get the popup timer. Each first wait is the threshold printed after the
   * block.
   */
  private static final String _wl_block71 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] _wl_block71Bytes = _getBytes( "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " );

  private static final String _wl_block72 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] _wl_block72Bytes = _getBytes( ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " );

  private static final String _wl_block73 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] _wl_block73Bytes = _getBytes( ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" );

  /**
   * Loads the dock bar script, sizes cool buttons, closes head and opens a body that runs
   * doInitialStuff on load. The toolbar position is printed just before this block.
   */
  private static final String _wl_block74 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] _wl_block74Bytes = _getBytes( "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" );

  /**
   * Starts the content div and declares the bookmark variables with empty defaults. Blocks 76 to
   * 79 replace the submenu id and add a link only for addable or bookmarkable pages.
   */
  private static final String _wl_block75 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] _wl_block75Bytes = _getBytes( "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" );

  /**
   * The page id string printed after this block lands inside single quotes in the script.
   */
  private static final String _wl_block76 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] _wl_block76Bytes = _getBytes( "\n   page_bookmark_mylinks_submenu_id = '" );

  /**
   * Walks top.frames[0].frames[0].frames[0] and calls LastVisitedModule.instance.addLink only if
   * every level exists, so the page still renders outside that frame layout.
   */
  private static final String _wl_block77 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] _wl_block77Bytes = _getBytes( "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" );

  /**
   * Separates the numeric page id from the escaped anchor markup in the addLink call.
   */
  private static final String _wl_block78 = "', '";
  private static final byte[] _wl_block78Bytes = _getBytes( "', '" );

  private static final String _wl_block79 = "');\n           }\n        }\n    }\n";
  private static final byte[] _wl_block79Bytes = _getBytes( "');\n           }\n        }\n    }\n" );

  /**
   * Writes the breadcrumb into the parent window's path_of_active_page element when both exist.
   * The markup is printed inside a double-quoted script string.
   */
  private static final String _wl_block80 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] _wl_block80Bytes = _getBytes( "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" );

  private static final String _wl_block81 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] _wl_block81Bytes = _getBytes( "\";\n    }\n}\n\n</script>\n\n" );

  /**
   * smartrenderer holds two localized messages. Each is escaped before being printed into its
   * double-quoted string.
   */
  private static final String _wl_block82 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] _wl_block82Bytes = _getBytes( "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" );

  private static final String _wl_block83 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] _wl_block83Bytes = _getBytes( "\";\n  this.ITEM_MODIFIED_JS = \"" );

  /**
   * isBidiUser receives the literal true or false from the locale test.
   */
  private static final String _wl_block84 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] _wl_block84Bytes = _getBytes( "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " );

  /**
   * ignoreLengthCheck receives a literal boolean computed from the default locale.
   */
  private static final String _wl_block85 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] _wl_block85Bytes = _getBytes( ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " );

  private static final String _wl_block86 = ";\n\n</script>\n";
  private static final byte[] _wl_block86Bytes = _getBytes( ";\n\n</script>\n" );

  /**
   * Client scripts and the stylesheet used by the data entry widget output that follows.
   */
  private static final String _wl_block87 = "\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n<script>var start = (new Date()).getTime();</script>\n\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/categorypicker_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/tabs.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/toggleAttributeOptionsWidget.js\"></script>\n<script src=\"/js/toggleEndDateWidget.js\"></script>\n\n\n\n";
  private static final byte[] _wl_block87Bytes = _getBytes( "\n<script language=\"JavaScript\" src=\"/js/includefiles/js/textarea_htc_include.jsp\"></script>\n<link rel=stylesheet href=\"/ccd_content/data_entry.css\" type=\"text/css\">\n<script>var start = (new Date()).getTime();</script>\n\n<script src=\"/js/includefiles/ccd_content/data_entry_exit_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_rendering/abstractbuttonwidget_js_include.jsp\"></script>\n<script src=\"/js/includefiles/ccd_content/categorypicker_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/menu_jsp_include.jsp\"></script>\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/tabs.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/toggleAttributeOptionsWidget.js\"></script>\n<script src=\"/js/toggleEndDateWidget.js\"></script>\n\n\n\n" );

  private static final String _wl_block88 = "\n";
  private static final byte[] _wl_block88Bytes = _getBytes( "\n" );

  /**
   * page_bookmark_mylinks_groupid receives the group_id parameter unquoted, or null.
   */
  private static final String _wl_block89 = "\n<script>\npage_bookmark_mylinks_groupid = ";
  private static final byte[] _wl_block89Bytes = _getBytes( "\n<script>\npage_bookmark_mylinks_groupid = " );

  private static final String _wl_block90 = ";\n</script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n\n\n";
  private static final byte[] _wl_block90Bytes = _getBytes( ";\n</script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n\n\n" );

  private static final String _wl_block91 = "\n";
  private static final byte[] _wl_block91Bytes = _getBytes( "\n" );

  private static final String _wl_block92 = "\n";
  private static final byte[] _wl_block92Bytes = _getBytes( "\n" );

  private static final String _wl_block93 = "\n";
  private static final byte[] _wl_block93Bytes = _getBytes( "\n" );

  /**
   * Footer starts. block95 computes the client render time from initialTime.
   */
  private static final String _wl_block94 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block94Bytes = _getBytes( "\n\n\n<!-- start footer -->\n\n" );

  /**
   * sPerformance holds the client milliseconds. _jspService appends the server time as a script
   * statement before block96.
   */
  private static final String _wl_block95 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block95Bytes = _getBytes( "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" );

  private static final String _wl_block96 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block96Bytes = _getBytes( "\n// alert(sPerformance);\n</script>\n\n" );

  /**
   * Closes body and html. The look's bottom row is printed just before this block.
   */
  private static final String _wl_block97 = "\n\n</body>\n</html>\n";
  private static final byte[] _wl_block97Bytes = _getBytes( "\n\n</body>\n</html>\n" );

  private static final String _wl_block98 = "\n";
  private static final byte[] _wl_block98Bytes = _getBytes( "\n" );

  private static final String _wl_block99 = "\n\n";
  private static final byte[] _wl_block99Bytes = _getBytes( "\n\n" );

  private static final String _wl_block100 = "\n";
  private static final byte[] _wl_block100Bytes = _getBytes( "\n" );

  private static final String _wl_block101 = "\n";
  private static final byte[] _wl_block101Bytes = _getBytes( "\n" );

  private static final String _wl_block102 = "\n";
  private static final byte[] _wl_block102Bytes = _getBytes( "\n" );

  private static final String _wl_block103 = "\n";
  private static final byte[] _wl_block103Bytes = _getBytes( "\n" );

  private static final String _wl_block104 = "\n";
  private static final byte[] _wl_block104Bytes = _getBytes( "\n" );

  private static final String _wl_block105 = "\n";
  private static final byte[] _wl_block105Bytes = _getBytes( "\n" );

  private static final String _wl_block106 = "\n";
  private static final byte[] _wl_block106Bytes = _getBytes( "\n" );

  private static final String _wl_block107 = "\n";
  private static final byte[] _wl_block107Bytes = _getBytes( "\n" );

  private static final String _wl_block108 = "\n";
  private static final byte[] _wl_block108Bytes = _getBytes( "\n" );

  private static final String _wl_block109 = "\n\n";
  private static final byte[] _wl_block109Bytes = _getBytes( "\n\n" );

  private static final String _wl_block110 = "\n";
  private static final byte[] _wl_block110Bytes = _getBytes( "\n" );

  private static final String _wl_block111 = "\n";
  private static final byte[] _wl_block111Bytes = _getBytes( "\n" );

  private static final String _wl_block112 = "\n";
  private static final byte[] _wl_block112Bytes = _getBytes( "\n" );

  private static final String _wl_block113 = "\n";
  private static final byte[] _wl_block113Bytes = _getBytes( "\n" );


    /**
     * Checks the page source and its five included files in order. It returns true as soon as the
     * servlet context reports any of them stale, and false if none is.
     */
    public boolean _isStale() {
        // The servlet context must implement StaleChecker, or this cast throws ClassCastException.
        StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
        // Holds each recorded modification time only so it can be passed inline; the value is not
        // read afterwards.
        long lastModified = 0;
        if (sc.isResourceStale("/ccd_content/item_data_entry.jsp",
                               lastModified = 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        // Each included file is checked against its own recorded time. A change to any of them
        // makes the page stale even when the page source is unchanged.
        if (sc.isResourceStale("/utils/login.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Runs the same six checks as _isStale against a supplied checker, for callers without an
     * instance. The two resource lists must stay identical.
     */
    public static boolean _staticIsStale(StaleChecker sc) {
        long lastModified = 0;
        if (sc.isResourceStale("/ccd_content/item_data_entry.jsp",
                               lastModified = 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/header.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/menus.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/footer.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                               lastModified = 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

  /**
   * Writes one fixed block. On the fast path the writer must be a WebLogic ByteWriter, which
   * receives both the bytes and the text. Otherwise the text is printed and encoded by the writer.
   */
  private static void _writeText(ServletResponse res, JspWriter w, String s, byte[] b)
    throws IOException {
    // Bytes are used only while they were built successfully and the response charset would yield
    // the same bytes. For example, UTF-8 takes the print path.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res)) {
      ((ByteWriter) w).write(b,s);
    } else {
      // Here the writer encodes the text in the response's own charset.
      w.print(s);
    }
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. For the plain ASCII text in
   * these blocks, those charsets give the same bytes as ISO-8859-1. Any other name, including a
   * null encoding, returns true and forces printing.
   */
  private static boolean _hasEncodingChanged(ServletResponse res) {
    String currentCharsetName = res.getCharacterEncoding();
    // Matches are exact and case-sensitive, so a lower-case iso-8859-1 counts as changed.
    if ("ISO-8859-1".equals(currentCharsetName))
      return false;
    if ("Cp1252".equals(currentCharsetName))
      return false;
    if ("ISO8859_1".equals(currentCharsetName))
      return false;
    if ("ASCII".equals(currentCharsetName))
      return false;
    if ("ISO8859_1".equals(currentCharsetName))
       return false;
    return true;
  }


  /**
   * Encodes a block as ISO8859_1 while the class initializes. If that charset is unsupported, it
   * clears _WL_ENCODED_BYTES_OK and returns null. The cleared flag keeps _writeText from ever
   * using the null array.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes( _WL_ORIGINAL_ENCODING );
    } catch(UnsupportedEncodingException e){
      _WL_ENCODED_BYTES_OK = false;
      return null;  // Won't happen. Just to make compiler happy.
    }
  }


  /**
   * Handles each request and ends in one of three ways: a forward to login and return, a full
   * render, or a forward to a pending URL. Exceptions thrown while rendering become an error
   * redirect script. Anything that escapes reaches handlePageException after nested body writers
   * are popped.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
  throws IOException, ServletException
  {
    ServletContext application = getServletConfig().getServletContext();
    Object page    = this;
    // Page context with an 8192-character buffer, autoflush and a session. Because output is
    // buffered, out.clear before a forward succeeds only while none of it has been flushed.
    PageContext pageContext  = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outermost handler can pop nested body writers back to this one.
    JspWriter _originalOut = out;
    // Creates a session if none exists; the context is stored in it under ctx.
    HttpSession session     = request.getSession(true);
    try{

    // Output starts before any header is set. The buffer holds it until the no-cache and HTML
    // headers below are applied.
    _writeText(response, out, _wl_block0,_wl_block0Bytes);
    _writeText(response, out, _wl_block1,_wl_block1Bytes);
    _writeText(response, out, _wl_block2,_wl_block2Bytes);
    _writeText(response, out, _wl_block3,_wl_block3Bytes);
    _writeText(response, out, _wl_block4,_wl_block4Bytes);
    _writeText(response, out, _wl_block5,_wl_block5Bytes);
    _writeText(response, out, _wl_block6,_wl_block6Bytes);
    _writeText(response, out, _wl_block7,_wl_block7Bytes);
    _writeText(response, out, _wl_block8,_wl_block8Bytes);
    _writeText(response, out, _wl_block9,_wl_block9Bytes);
    _writeText(response, out, _wl_block10,_wl_block10Bytes);

   response.setHeader("Pragma", "No-Cache");
                   response.setDateHeader("Expires", 0);
                   response.setHeader("Cache-Control", "no-Cache");

    _writeText(response, out, _wl_block11,_wl_block11Bytes);
    _writeText(response, out, _wl_block12,_wl_block12Bytes);
    _writeText(response, out, _wl_block13,_wl_block13Bytes);
    _writeText(response, out, _wl_block14,_wl_block14Bytes);
    _writeText(response, out, _wl_block15,_wl_block15Bytes);
    _writeText(response, out, _wl_block16,_wl_block16Bytes);
    _writeText(response, out, _wl_block17,_wl_block17Bytes);
    _writeText(response, out, _wl_block18,_wl_block18Bytes);
    _writeText(response, out, _wl_block19,_wl_block19Bytes);
    _writeText(response, out, _wl_block20,_wl_block20Bytes);
    _writeText(response, out, _wl_block21,_wl_block21Bytes);
    _writeText(response, out, _wl_block22,_wl_block22Bytes);

// HTTPUtils adds further HTML response headers while the output is still buffered.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

    _writeText(response, out, _wl_block23,_wl_block23Bytes);
    _writeText(response, out, _wl_block24,_wl_block24Bytes);

  Object autoGen19090 = null;
  // Reads the shared context. On a miss, the session lock and a second read ensure concurrent
  // requests in one session end up with one context object rather than each storing its own.
  AustinContext austinContext = (AustinContext)(session.getAttribute("ctx"));
  if (austinContext==null) {
			   synchronized(session) {
				   austinContext = (AustinContext)(session.getAttribute("ctx"));
				   if (austinContext == null) {
					   austinContext=new AustinContext();
					   session.setAttribute("ctx",austinContext);
				   }
			   }
		  }

    // First html start tag, written before the login state is known.
    _writeText(response, out, _wl_block25,_wl_block25Bytes);

// Set RTL attribute to tag <html> if the locale or language is in Bidi Regions 
	if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
	{

    _writeText(response, out, _wl_block26,_wl_block26Bytes);

	}

    _writeText(response, out, _wl_block27,_wl_block27Bytes);


   // Every later parameter read goes through this wrapper instead of the raw request.
   HttpServletRequest req =  new FuzaoRequest(request);
   // Always true here. It only gates the performance profile link in the finally block.
   boolean bPopup = true;

   // A non-null login parameter makes the context initialize itself from the request, so that
   // request's data can affect the validity check that follows.
   String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);

   if(trigoLogin != null) {
       austinContext.initializeContextFromRequest(req);
   }

   // Invalid security context: remember a return URL, discard the buffered output and forward to
   // the login page. The return happens before the inner try, so its finally block does not run
   // and there is no thread registration or performance label to close.
   if(!austinContext.getSecurityContext().isValid())
   {
      //if tried to access secure page then remember page info and after
      //login go to page
      String forwardURL = null;
      // A return URL is kept only for the secure invoker page or a login attempt; otherwise null
      // clears any earlier one. Example: URI /a.jsp with query x=1 gives /a.jsp?x=1. A request
      // without a query string gives /a.jsp?null.
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigoLogin != null) {
          forwardURL = req.getRequestURI() + "?" + req.getQueryString();
      }
      austinContext.getGUIContext().setJSPForwardURL(forwardURL);

    // Written into the buffer, which the clear below then discards.
    _writeText(response, out, _wl_block28,_wl_block28Bytes);

     // Empties the buffer so the forward starts with an empty response.
     out.clear();
     // Login page URL from Tools for this context, forwarded within the server.
     pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
   }

   try
   {
     // register thread into FuzaoThread for tracing CUR
     FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));

     // starts performance logging
     austinContext.getPerfLog().reset();
     austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL( subMenu ) );

	   // verify privileges
       boolean bNoPrivilege = false;
      // The no-privilege and sign-out pages skip the check. Other pages need the view action,
      // named as the page id string plus __view. Three further pages are exempt even without it,
      // so bNoPrivilege is set only for the rest.
      if(subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
      {
         if(!austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId( subMenu) + "__view")))
        {
            if(subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
               subMenu != ResourceList.PAGE_OBJ_RENDERER && 
               subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
               subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
	        {
                  bNoPrivilege = true;
            }	    	
        }
      }
      // Pages flagged for isAustin() users are also blocked when the current user is not one.
      boolean bAddPage = austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin();

      if(bNoPrivilege  || bAddPage){
          // indexOf returns 0 only when the id starts with HELP_, which keeps help pages valid.
          // Example: an id like HELP_X stays valid. An id without that prefix, where indexOf gives
          // -1, is marked invalid, and the body later shows a warning instead of the widget.
          if (austinContext.getPageId(subMenu).indexOf("HELP_") != 0){
              austinContext.setValid(false);        
          }
      }

      // Tells the GUI context which page is current before any header output asks for menus or
      // looks.
      austinContext.getGUIContext().setCurrentSubMenu(subMenu);
      // Captured now; it is the company recorded in the activity log when isAustin() is true.
      int baseCompanyId = austinContext.getCompanyId();

    // Header output is written for valid and invalid contexts alike; the validity flag only
    // changes the body.
    _writeText(response, out, _wl_block30,_wl_block30Bytes);
    _writeText(response, out, _wl_block31,_wl_block31Bytes);
    _writeText(response, out, _wl_block32,_wl_block32Bytes);
    _writeText(response, out, _wl_block33,_wl_block33Bytes);
    _writeText(response, out, _wl_block34,_wl_block34Bytes);
    _writeText(response, out, _wl_block35,_wl_block35Bytes);
    _writeText(response, out, _wl_block36,_wl_block36Bytes);
    _writeText(response, out, _wl_block37,_wl_block37Bytes);
    _writeText(response, out, _wl_block38,_wl_block38Bytes);
    _writeText(response, out, _wl_block39,_wl_block39Bytes);
    _writeText(response, out, _wl_block40,_wl_block40Bytes);
    _writeText(response, out, _wl_block41,_wl_block41Bytes);
    _writeText(response, out, _wl_block42,_wl_block42Bytes);
    _writeText(response, out, _wl_block43,_wl_block43Bytes);
    _writeText(response, out, _wl_block44,_wl_block44Bytes);
    _writeText(response, out, _wl_block45,_wl_block45Bytes);
    _writeText(response, out, _wl_block46,_wl_block46Bytes);
    _writeText(response, out, _wl_block47,_wl_block47Bytes);
    _writeText(response, out, _wl_block48,_wl_block48Bytes);
    _writeText(response, out, _wl_block49,_wl_block49Bytes);
    _writeText(response, out, _wl_block50,_wl_block50Bytes);
 

              // fontStyle stays empty unless configuration value GB18030_enabled is exactly on. In
              // that case a font-family style attribute is added to the popup cell.
              String fontStyle = "";
              String gb18030 = Configuration.getValue("GB18030_enabled", "off");
			  if ( gb18030.equals("on") )
			      fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

    // fontStyle is printed as-is into the td tag, inside the single-quoted script string.
    _writeText(response, out, _wl_block51,_wl_block51Bytes);
    out.print( String.valueOf(fontStyle));
    _writeText(response, out, _wl_block52,_wl_block52Bytes);

	// The server timer starts here and is stopped in the footer. The reported time therefore
	// covers locale handling, activity logging, header and body.
	AustinTimer timer = new AustinTimer();
	// The locale parameter is split on underscores into language, country and variant. A missing
	// value, an empty value or the text null leaves the locale unchanged. Example: en_US gives en,
	// US and an empty variant; fr gives fr with empty country and variant; tokens after the third
	// are ignored.
	String localeParam = req.getParameter("locale");
	if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null"))
	{
	    String country="", language="", variant="";
	    StringTokenizer st = new StringTokenizer(localeParam, "_");
	    if (st.hasMoreTokens())
	    {
		language = st.nextToken();
		if (st.hasMoreTokens())
		{
		    country = st.nextToken();
		    if (st.hasMoreTokens())
			variant = st.nextToken();
		}
	    }
	    austinContext.getLocaleContext().setLocale(new Locale(language, country, variant));
	}
//logging user activity
	int logflag = austinContext.getSecurityContext().getLogFlag();
	if ((1 & logflag) == 1)
	{
	    int userId = austinContext.getSecurityContext().getUserId();
	    // When isAustin() is true, the row uses the context company captured above; otherwise it
	    // uses the security context's company.
	    int deletedObjCompany = austinContext.isAustin() ? baseCompanyId : austinContext.getSecurityContext().getCompanyId();

	    // Inserts one row per page view with user, company, page and the current time.
	    GenSecLogUseractivityTable.insert(austinContext, new GenSecLogUseractivity(userId, deletedObjCompany,
										   subMenu, new Date()));
	}


// Records this page in the local context.
austinContext.getLocalContext().setPage(subMenu);

// Header timing, ended just before the body starts.
austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL( subMenu ) );

  // A display_look parameter rebuilds the look before its stylesheet is printed below. Doing this
  // after the head output would leave the old stylesheet in this response.
  if (null != req.getParameter("display_look"))
      austinContext.getGUIContext().buildLook(req.getParameter("display_look"));

    // The header section begins with the second html start tag.
    _writeText(response, out, _wl_block53,_wl_block53Bytes);

// Set RTL attribute to tag <html> if the locale or language is in Bidi Regions 
	if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
	{

    _writeText(response, out, _wl_block54,_wl_block54Bytes);

	}

    _writeText(response, out, _wl_block55,_wl_block55Bytes);
    // Page title for this page and context, placed inside the title element.
    out.print( String.valueOf(Tools.displayTitle(austinContext, subMenu)));
    _writeText(response, out, _wl_block56,_wl_block56Bytes);
    // Completes the meta charset attribute opened by block56.
    out.print( String.valueOf(Const.CHARSET_VALUE));
    _writeText(response, out, _wl_block57,_wl_block57Bytes);
    // Head font markup from UtilBean, placed between the meta tag and the tools script.
    out.print( String.valueOf(UtilBean.getHeadFont()));
    _writeText(response, out, _wl_block58,_wl_block58Bytes);
    _writeText(response, out, _wl_block59,_wl_block59Bytes);
    _writeText(response, out, _wl_block60,_wl_block60Bytes);
    // Stylesheet of the current look, which the display_look step may have just changed.
    out.print( String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));
    _writeText(response, out, _wl_block61,_wl_block61Bytes);
    // Application font markup for this context.
    out.print( String.valueOf(UtilBean.getAppFont(austinContext)));
    _writeText(response, out, _wl_block62,_wl_block62Bytes);

// Idle timeout in seconds from max_inactive_interval, with 1800 as the fallback passed to
// checkInt. The warning fires one sixth before the timeout. Example: 1800 gives reportTime 300, a
// threshold of 1500000 ms and a message saying 5 minutes. With 100, integer division gives 16, a
// threshold of 84000 and 0 minutes.
int sessionTimeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30*60); //in seconds (30mins is default), need to do /60 for minutes
int reportTime = sessionTimeOut / 6; 

    _writeText(response, out, _wl_block63,_wl_block63Bytes);
    // The same millisecond threshold is printed eight times, once into each comparison or timer of
    // the keep-alive script.
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block64,_wl_block64Bytes);
    // Minutes left are reportTime divided by 60 in integer arithmetic, so a reportTime under 60
    // seconds reads 0.
    out.print( String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(reportTime/60)+""})));
    _writeText(response, out, _wl_block65,_wl_block65Bytes);
    // Delay used by the IE4 branch to re-arm after the user confirms.
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block66,_wl_block66Bytes);
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block67,_wl_block67Bytes);
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block68,_wl_block68Bytes);
    // The popup variant shows the same localized minutes message.
    out.print( String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(reportTime/60)+""})));
    _writeText(response, out, _wl_block69,_wl_block69Bytes);
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block70,_wl_block70Bytes);
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block71,_wl_block71Bytes);
    // The first IE4 wait is the full threshold, measured from page load.
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block72,_wl_block72Bytes);
    // The first popup wait is likewise the full threshold.
    out.print( String.valueOf((sessionTimeOut - reportTime) * 1000 ));
    _writeText(response, out, _wl_block73,_wl_block73Bytes);
    // Toolbar position markup goes between the cool buttons script and the dock bar block.
    out.print( String.valueOf(UtilBean.getToolbarPos(austinContext)));
    _writeText(response, out, _wl_block74,_wl_block74Bytes);

      // build the breadcrumb path of the current page, shown in the parent frame
      StringBuffer sbMenuContents = new StringBuffer();
      // sbMenuItem is built from the current page outward; each step puts an ancestor in front of
      // the cells gathered so far.
      StringBuffer sbMenuItem     = new StringBuffer();
      TopMenu2     parent         = austinContext.getMenu( subMenu );
      // The separator image comes from the colour scheme of the current page's menu, looked up
      // before the loop moves parent upward.
      IColorScheme cs             = austinContext.getGUIContext().getColorScheme(parent.getColorSchemeName());

      sbMenuContents.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
      // The current page's cell has no link and takes the remaining width.
      sbMenuItem.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
      sbMenuItem.append("<b><font color='#111111'>");
      sbMenuItem.append(parent.getMainPageName( austinContext ));
      sbMenuItem.append("</font></b></td>");

      // Example: with menu A above B above the current page C, the first pass prepends a link to B
      // and a separator, and the second prepends a link to A. The result is A, separator, B,
      // separator, C. The top menu, having no parent, is captioned with its name; the others use
      // their main page name.
      while(parent.getParentMenu() != null)
      {
          // Moves up one level before building a cell, so the current page's own menu is never
          // linked.
          parent = parent.getParentMenu();
          String caption = null == parent.getParentMenu() ? parent.getName() : parent.getMainPageName( austinContext );

          // put the ancestor link and a separator in front of the items collected so far
          StringBuffer sbPrevious = sbMenuItem;
          sbMenuItem = new StringBuffer();
          sbMenuItem.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
          // The link target is the ancestor's main page URL, opened in rightframe.
          sbMenuItem.append(austinContext.getPageURL( parent.getMainPageId()));
          sbMenuItem.append("'><b><font color='#111111'>");
          sbMenuItem.append(caption);
          sbMenuItem.append("</font></b></a></td>");
          sbMenuItem.append("<td valign='middle'>" + cs.getSeparatorImgTag(austinContext) + "</td>");
          sbMenuItem.append(sbPrevious);
      }

      // Wraps the cells in a single-row table. The result is printed into the parent window's path
      // element.
      sbMenuContents.append(sbMenuItem);
      sbMenuContents.append("</tr></table>");

    _writeText(response, out, _wl_block75,_wl_block75Bytes);


  // Only pages flagged as addable or bookmarkable register a link with the left frame's
  // LastVisitedModule.
  if (austinContext.getPageAddFlag( subMenu ) || austinContext.getPageBookmarkableFlag( subMenu )){

      // Anchor markup for the link. It is escaped for script when printed, because it sits inside
      // a single-quoted string.
      String sTmp = new StringBuffer()
					.append("<a class=popupMenu target=rightframe href=\"")
					.append( austinContext.getPageURL( subMenu ))
					.append( "\">" )
					.append( "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
					.append( austinContext.getPageTitle( subMenu ) )
					.append( "</td></a>" )
					.toString();

    _writeText(response, out, _wl_block76,_wl_block76Bytes);
    // The page id string and the numeric id become the first two addLink arguments.
    out.print( String.valueOf( austinContext.getPageId( subMenu )));
    _writeText(response, out, _wl_block77,_wl_block77Bytes);
    out.print( String.valueOf( subMenu ));
    _writeText(response, out, _wl_block78,_wl_block78Bytes);
    // The escaped anchor is placed inside single quotes in the addLink call.
    out.print( String.valueOf(StringUtils.escapeForJS(sTmp)));
    _writeText(response, out, _wl_block79,_wl_block79Bytes);
}

    _writeText(response, out, _wl_block80,_wl_block80Bytes);
    // The breadcrumb's fixed markup uses single-quoted attributes, so it can sit inside the
    // double-quoted script string.
    out.print( String.valueOf(sbMenuContents.toString()));
    _writeText(response, out, _wl_block81,_wl_block81Bytes);

// Hidden inputs carry the numeric page id and its string form.
out.println( new StringBuffer()
		    .append("<input type=hidden name=pageId value='")
		    .append(subMenu)
		    .append( "'>" )
		    .toString() );
out.println( new StringBuffer()
		    .append("<input type=hidden name=pageStr value='")
		    .append(austinContext.getPageId(subMenu))
		    .append( "'>" )
		    .toString() );

// Header timing ends and body timing starts. The body label is ended after either branch below.
austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL( subMenu ) );
austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL( subMenu ) );

  // An invalid context, from the privilege or isAustin check, shows a warning paragraph instead of
  // the widget.
  if(!austinContext.isValid())
  {
      // The look opens a paragraph with the localized warning title, the no-privilege message
      // follows, and the look closes it.
      out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
      out.println(new StringBuffer()
		  .append(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString())
		  .append("<br>")
		  .toString());
      out.println(austinContext.getGUIContext().getLook().endParagraph());
	  
      //reset valid state for the coming page
      austinContext.setValid(true);
  }
  else
  {

    _writeText(response, out, _wl_block82,_wl_block82Bytes);
    // Messages are escaped because they land inside double-quoted script strings.
    out.print( String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    _writeText(response, out, _wl_block83,_wl_block83Bytes);
    out.print( String.valueOf(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    _writeText(response, out, _wl_block84,_wl_block84Bytes);
    // The same bidi test that chose the RTL attribute.
    out.print( String.valueOf(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true" : "false"));
    _writeText(response, out, _wl_block85,_wl_block85Bytes);
    // Compares the configured default locale, not the user's locale, with ja_JP.
    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
    _writeText(response, out, _wl_block86,_wl_block86Bytes);
    _writeText(response, out, _wl_block87,_wl_block87Bytes);
    _writeText(response, out, _wl_block88,_wl_block88Bytes);


      // alternate the default widget name between two values per session
      String ITEM_SEQ_KEY = "item_data_entry_top_widget_seq";
      // Reads a per-session counter stored as a string, 0 if absent, and stores the other of 0 and
      // 1. Example: the first request uses ITEM0 and stores 1; the next uses ITEM1 and stores 0.
      // Consecutive pages in one session therefore get different default names.
      int seq = StringUtils.checkInt((String)austinContext.getSessionContext().getFromSession(ITEM_SEQ_KEY), 0);
      austinContext.getSessionContext().saveIntoSession(ITEM_SEQ_KEY, (seq + 1) % 2 + "");
      String def_item_name = "ITEM" + seq;
      
      /* dispatch the view to Rendering Engine */
      String widget_name = "content/ItemDataEntryScreen";
      // A name parameter overrides the default name; either way, the widget id is that name joined
      // under a slash.
      String widget_id = StringUtils.concatPath("/", StringUtils.checkString(req.getParameter("name"), def_item_name));
      // Creates a new stand-alone widget for the data entry screen, keyed by screen name, id and
      // page.
      IStandAloneWidget sawiiv = austinContext.getRenderingMgr().getNewStandAloneWidget(widget_name, widget_id, subMenu);
	
      // Turns off renderer debug output for this render.
      sawiiv.getRenderer().setDebug(false);

      // plug receives the wrapped request and the page writer. Its output lands between the client
      // scripts and the group id script.
      sawiiv.plug(req, out);

    _writeText(response, out, _wl_block89,_wl_block89Bytes);
    // the value is written unquoted into script, so only a numeric id is passed through
    String groupId = req.getParameter("group_id");
    // Example: group_id 42 or -7 prints unchanged. An absent group_id, or one like 4a, prints
    // null, which is what String.valueOf gives for a null reference.
    out.print( String.valueOf(groupId != null && groupId.matches("-?\\d+") ? groupId : null));
    _writeText(response, out, _wl_block90,_wl_block90Bytes);
    _writeText(response, out, _wl_block91,_wl_block91Bytes);
    _writeText(response, out, _wl_block92,_wl_block92Bytes);
    _writeText(response, out, _wl_block93,_wl_block93Bytes);
    _writeText(response, out, _wl_block94,_wl_block94Bytes);
  }
	// Ends body timing for both the warning branch and the widget branch.
	austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL( subMenu ) );

    // Client timing script; the server time line printed next continues it.
    _writeText(response, out, _wl_block95,_wl_block95Bytes);

 try
 {
	// Stopping and reporting the timer has its own try, so a failure here is only printed and the
	// footer still completes.
	timer.stop();
	// Prints one script statement that appends the server milliseconds to sPerformance.
	out.println( new StringBuffer()
		    .append("sPerformance += \"[Server (ms): ")
		    .append(timer.getDiff())
		    .append("]\";")
		    .toString() );
	// Records this page's server time with AustinPerformance.
	AustinPerformance.update(subMenu, timer.getDiff());
 }
 catch(Throwable t)
 {
	t.printStackTrace();
 }

    _writeText(response, out, _wl_block96,_wl_block96Bytes);
    // Bottom row of the current look, followed by the body and html close.
    out.println( austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
    _writeText(response, out, _wl_block97,_wl_block97Bytes);
    _writeText(response, out, _wl_block98,_wl_block98Bytes);
    _writeText(response, out, _wl_block99,_wl_block99Bytes);
    _writeText(response, out, _wl_block100,_wl_block100Bytes);
    _writeText(response, out, _wl_block101,_wl_block101Bytes);
    _writeText(response, out, _wl_block102,_wl_block102Bytes);
    _writeText(response, out, _wl_block103,_wl_block103Bytes);
    _writeText(response, out, _wl_block104,_wl_block104Bytes);
    _writeText(response, out, _wl_block105,_wl_block105Bytes);
    _writeText(response, out, _wl_block106,_wl_block106Bytes);
    _writeText(response, out, _wl_block107,_wl_block107Bytes);
    _writeText(response, out, _wl_block108,_wl_block108Bytes);
    _writeText(response, out, _wl_block109,_wl_block109Bytes);
    _writeText(response, out, _wl_block110,_wl_block110Bytes);
}

   catch (Throwable t)
   {
    // Handles anything thrown while rendering. It builds a script that sends the top window to the
    // static error page, with the user's locale setting as a query parameter, empty if there is
    // none.
    String script = StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") ;
    StringBuffer sAlert = new StringBuffer();

    sAlert.append("<script language=\"JavaScript\">\ntop.document.location.href = \"")
        .append(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR))
        .append("?locale=").append(script)
        .append("\"\n")
        .append("</script>\n");

    // script now holds the redirect. It stays the fallback if the trace path below fails.
    script = sAlert.toString();


        try
           {
           // Failures that are not AustinException are logged with their stack trace.
           if (!(t instanceof AustinException))
               Logger.getLogger("jsp.footer").error("Not an AustinException", t);
           // The stack trace replaces the redirect only when exception_visible is exactly true and
           // isAustin() is true.
           if (Configuration.getValue("exception_visible", "").equals("true") &&
           austinContext.isAustin())
           {
        // 1000 is only the initial capacity; the writer grows to fit the trace.
        CharArrayWriter charArrWriter = new CharArrayWriter(1000);
        PrintWriter     printWriter  = new PrintWriter(charArrWriter);
			  t.printStackTrace(printWriter);
			  // showError formats the captured trace for display.
			  script = UtilBean.showError(austinContext, charArrWriter.toString());
			  printWriter.close();
	   }
           }
           catch (Throwable t2)
           {
           }
           finally
           {
       // Printed in finally, so the redirect script, or the trace if it was built, is written even
       // if logging or formatting failed.
       out.println(script);
           }
   }
   finally
   {
       try
       {
		// Clears database state before the closing performance work.
		austinContext.getDBContext().cleanUp();

		// ends performance logging and calls footer
		austinContext.getPerfLog().end("Page::" + austinContext.getPageURL( subMenu ) );
		// The performance dump runs in a transaction that is committed below, or rolled back if
		// anything in this block fails. cleanUp in the inner finally runs either way.
		austinContext.getDBContext().useTransaction();
		// dump returns the profile id used in the link below.
		int profileId = austinContext.getPerfLog().dump();
		   try {
		       // A PERF_POPUP session attribute, together with bPopup, adds a link to the profile
		       // analysis page for this profile. A failure here is only logged, so the commit
		       // still happens.
		       if ((austinContext.getSessionContext().getFromSession("PERF_POPUP") != null) && bPopup)
		       {
			   StringBuffer sb = new StringBuffer();
			   // Profile analysis URL with a profile_id query parameter.
			   sb.append(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profileId);
			   String sTmp = sb.toString();
			   // Button markup whose onClick opens that URL in a popup window and returns false.
			   String sURL = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(sTmp).append("'); return false;\"").toString(), false, null);
			   out.println(UtilBean.showResult(austinContext, new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(sURL).toString()));
		       }
		   }
		   catch (Throwable t)
	       {
		   Logger.getLogger("jsp.footer").error("Could not display popup", t);
	       }
		// Commits only after the dump and the optional link.
		austinContext.getDBContext().commit();

       }catch(Throwable t)
       {
	   // A failure in cleanup, the label end, the dump or the commit rolls back and is logged
	   // under jsp.footer.
	   austinContext.getDBContext().rollback();
	   t.printStackTrace();
	   Logger.getLogger("jsp.footer").error("Performance: rollback", t);
       }
       finally
       {
            // Runs whether the transaction was committed or rolled back.
            austinContext.getDBContext().cleanUp();
       }

        // Unregisters the thread registered at the start of the inner try.
        FuzaoThread.unregisterThread();
   }

   // After rendering, a forward URL left on the GUI context takes over the response.
   if (null != austinContext &&
       null != austinContext.getGUIContext() &&
       austinContext.getGUIContext().isJSPForwardSet()  	 )
   {
       // Builds the query string: the first parameter is prefixed with ? and the rest with &.
       // Example: entries a=1 and b=2 give ?a=1&b=2, in the map's iteration order.
       StringBuffer paramTokens = new StringBuffer("");
       HashMap forwardParams = austinContext.getGUIContext().getJSPForwardParams();
       if (null != forwardParams && forwardParams.size() > 0)
       {
	       Iterator iterator = forwardParams.entrySet().iterator();
	       int i = 0;
	       while(iterator.hasNext()){
		   Map.Entry e = (Map.Entry)iterator.next();
		   String key = (String)e.getKey();
		   String value = (String)e.getValue();

		   // i counts the parameters appended so far; only the first one gets the question mark.
		   if (i == 0) {
		       paramTokens.append("?" + key + "=" + value + "");
		   } else {
		       paramTokens.append("&" + key + "=" + value + "");
           }

		   i = i + 1;
		   }
       }

       // The query's UTF-8 bytes are read back as ISO8859-1, one char per byte. For example, é,
       // which takes two UTF-8 bytes, becomes two chars before the forward.
       String toURL = austinContext.getGUIContext().getJSPForwardURL() +
		(new String(paramTokens.toString().getBytes("UTF-8"),"ISO8859-1"));
       // Cleared first, so the next request through this page does not forward again.
       austinContext.getGUIContext().setJSPForwardURL(null);
       // Discards the buffered page output; the forward target produces the response.
       out.clear();
       // The forward runs outside the inner try blocks, so its exceptions reach the outermost
       // handler.
       pageContext.forward(toURL);
   }
   else
   {
    // With no forward, trailing line breaks end the page.
    _writeText(response, out, _wl_block111,_wl_block111Bytes);
    _writeText(response, out, _wl_block112,_wl_block112Bytes);
    _writeText(response, out, _wl_block113,_wl_block113Bytes);
}
    } catch (Throwable t) {
      // Pops nested body writers until out is the page's own writer again, then lets the page
      // context handle the exception.
      while (out != null && out != _originalOut)
        out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }
}
