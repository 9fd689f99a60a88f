/*
 * Renders the report console page for one request and writes the whole HTML response. The page
 * writes fixed markup blocks in a set order and splices dynamic values between them. It makes sure
 * the session holds a context under "ctx" and sends users who are not logged in to the login page.
 * It checks the page privilege, runs a requested "GO" or "DELETE" action, then lists every report
 * in a sortable table, with the hidden forms that the row links submit. A finally block always
 * cleans up database and performance state, and a JSP forward set on the GUI context is honoured
 * only after rendering ends.
 */
package jsp_servlet._ccd_report;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.report.interfaces.IReport;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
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
 * Every field is static and shared by all requests. Per-request state lives in the locals of
 * _jspService and in the session-scoped context object.
 */
public final class __report_console
    extends JspBase
    implements StaleIndicator
{
  /*****************************************************************************
   * Parameters used:
   *   ResourceList.PAGE_OBJ_REPORT_CONSOLE
   *
   *****************************************************************************/
  static int subMenu = (int)ResourceList.PAGE_OBJ_REPORT_CONSOLE;

  /*****************************************************************************
   * CVS INFORMATION
   *
   *****************************************************************************/
  static final String cvsHeader = "$Header:" + " //depot/dev/release/5_3_2/FP003/public_html/ccd_report/report_console.jsp#1 $";
  static final String cvsTagName = "$Name: " + " $";  


  /**
   * Declared before any block field so that its initial true value is set before the first
   * _getBytes call can clear it, because static initializers run in textual order. Once it is
   * false, _writeText prints the String form of every block and never uses the byte arrays.
   */
  private static boolean _encodedBytesOk =
    true;

  /**
   * Charset used to pre-encode every static block. _hasEncodingChanged accepts response charsets
   * whose bytes match this one for the characters in the blocks.
   */
  private static final String _originalEncoding =
    "ISO8859_1";

  /**
   * First fixed block, written at the top of every response: an HTML comment carrying a notice, so
   * it never shows on the page.
   */
  private static final String _WL_block0 =
    "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government"+
    " Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n-"+
    " {COPYRIGHT-END} -->\n\n";

  /**
   * Each text block has a byte twin encoded once at class load. _writeText can then hand the bytes
   * to the writer instead of encoding the same text on every request. The array is null if
   * encoding failed.
   */
  private static final byte[]
    _WL_block0Bytes = _getBytes( _WL_block0 );

  private static final String _WL_block1 =
    "\n";

  private static final byte[]
    _WL_block1Bytes = _getBytes( _WL_block1 );

  private static final String _WL_block2 =
    "\n";

  private static final byte[]
    _WL_block2Bytes = _getBytes( _WL_block2 );

  private static final String _WL_block3 =
    "\n";

  private static final byte[]
    _WL_block3Bytes = _getBytes( _WL_block3 );

  private static final String _WL_block4 =
    "\n";

  private static final byte[]
    _WL_block4Bytes = _getBytes( _WL_block4 );

  private static final String _WL_block5 =
    "\n";

  private static final byte[]
    _WL_block5Bytes = _getBytes( _WL_block5 );

  private static final String _WL_block6 =
    "\n";

  private static final byte[]
    _WL_block6Bytes = _getBytes( _WL_block6 );

  private static final String _WL_block7 =
    "\n";

  private static final byte[]
    _WL_block7Bytes = _getBytes( _WL_block7 );

  private static final String _WL_block8 =
    "\n";

  private static final byte[]
    _WL_block8Bytes = _getBytes( _WL_block8 );

  private static final String _WL_block9 =
    "\n";

  private static final byte[]
    _WL_block9Bytes = _getBytes( _WL_block9 );

  private static final String _WL_block10 =
    "\n";

  private static final byte[]
    _WL_block10Bytes = _getBytes( _WL_block10 );

  private static final String _WL_block11 =
    "\n";

  private static final byte[]
    _WL_block11Bytes = _getBytes( _WL_block11 );

  private static final String _WL_block12 =
    "\n";

  private static final byte[]
    _WL_block12Bytes = _getBytes( _WL_block12 );

  private static final String _WL_block13 =
    "\n";

  private static final byte[]
    _WL_block13Bytes = _getBytes( _WL_block13 );

  private static final String _WL_block14 =
    "\n\n";

  private static final byte[]
    _WL_block14Bytes = _getBytes( _WL_block14 );

  private static final String _WL_block15 =
    "\n\n";

  private static final byte[]
    _WL_block15Bytes = _getBytes( _WL_block15 );

  private static final String _WL_block16 =
    "\n\n";

  private static final byte[]
    _WL_block16Bytes = _getBytes( _WL_block16 );

  private static final String _WL_block17 =
    "\n";

  private static final byte[]
    _WL_block17Bytes = _getBytes( _WL_block17 );

  private static final String _WL_block18 =
    "\n\n";

  private static final byte[]
    _WL_block18Bytes = _getBytes( _WL_block18 );

  private static final String _WL_block19 =
    "\n";

  private static final byte[]
    _WL_block19Bytes = _getBytes( _WL_block19 );

  private static final String _WL_block20 =
    "\n";

  private static final byte[]
    _WL_block20Bytes = _getBytes( _WL_block20 );

  private static final String _WL_block21 =
    "\n";

  private static final byte[]
    _WL_block21Bytes = _getBytes( _WL_block21 );

  private static final String _WL_block22 =
    "\n";

  private static final byte[]
    _WL_block22Bytes = _getBytes( _WL_block22 );

  private static final String _WL_block23 =
    "\n";

  private static final byte[]
    _WL_block23Bytes = _getBytes( _WL_block23 );

  private static final String _WL_block24 =
    "\n";

  private static final byte[]
    _WL_block24Bytes = _getBytes( _WL_block24 );

  private static final String _WL_block25 =
    "\n";

  private static final byte[]
    _WL_block25Bytes = _getBytes( _WL_block25 );

  private static final String _WL_block26 =
    "\n";

  private static final byte[]
    _WL_block26Bytes = _getBytes( _WL_block26 );

  private static final String _WL_block27 =
    "\n\n";

  private static final byte[]
    _WL_block27Bytes = _getBytes( _WL_block27 );

  private static final String _WL_block28 =
    "\n\n";

  private static final byte[]
    _WL_block28Bytes = _getBytes( _WL_block28 );

  private static final String _WL_block29 =
    "\n\n\n";

  private static final byte[]
    _WL_block29Bytes = _getBytes( _WL_block29 );

  /**
   * Opens the first html tag. The optional RTL attribute block and the closing ">" block are
   * written separately so that the direction can be chosen per request.
   */
  private static final String _WL_block30 =
    "\n<html ";

  private static final byte[]
    _WL_block30Bytes = _getBytes( _WL_block30 );

  /**
   * Written only when the context locale is in a bidirectional region, which makes the browser lay
   * the page out right to left.
   */
  private static final String _WL_block31 =
    " dir=\"RTL\" ";

  private static final byte[]
    _WL_block31Bytes = _getBytes( _WL_block31 );

  private static final String _WL_block32 =
    ">\n";

  private static final byte[]
    _WL_block32Bytes = _getBytes( _WL_block32 );

  private static final String _WL_block33 =
    "\n";

  private static final byte[]
    _WL_block33Bytes = _getBytes( _WL_block33 );

  private static final String _WL_block34 =
    "\n";

  private static final byte[]
    _WL_block34Bytes = _getBytes( _WL_block34 );

  private static final String _WL_block35 =
    "\n\n";

  private static final byte[]
    _WL_block35Bytes = _getBytes( _WL_block35 );

  private static final String _WL_block36 =
    "\n";

  private static final byte[]
    _WL_block36Bytes = _getBytes( _WL_block36 );

  private static final String _WL_block37 =
    "\n";

  private static final byte[]
    _WL_block37Bytes = _getBytes( _WL_block37 );

  /**
   * Second notice comment, written after the login and privilege checks have passed.
   */
  private static final String _WL_block38 =
    "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 200"+
    "0, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or d"+
    "isclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";

  private static final byte[]
    _WL_block38Bytes = _getBytes( _WL_block38 );

  private static final String _WL_block39 =
    "\n";

  private static final byte[]
    _WL_block39Bytes = _getBytes( _WL_block39 );

  private static final String _WL_block40 =
    "\n";

  private static final byte[]
    _WL_block40Bytes = _getBytes( _WL_block40 );

  private static final String _WL_block41 =
    "\n";

  private static final byte[]
    _WL_block41Bytes = _getBytes( _WL_block41 );

  private static final String _WL_block42 =
    "\n";

  private static final byte[]
    _WL_block42Bytes = _getBytes( _WL_block42 );

  private static final String _WL_block43 =
    "\n";

  private static final byte[]
    _WL_block43Bytes = _getBytes( _WL_block43 );

  private static final String _WL_block44 =
    "\n";

  private static final byte[]
    _WL_block44Bytes = _getBytes( _WL_block44 );

  private static final String _WL_block45 =
    "\n";

  private static final byte[]
    _WL_block45Bytes = _getBytes( _WL_block45 );

  private static final String _WL_block46 =
    "\n";

  private static final byte[]
    _WL_block46Bytes = _getBytes( _WL_block46 );

  private static final String _WL_block47 =
    "\n";

  private static final byte[]
    _WL_block47Bytes = _getBytes( _WL_block47 );

  private static final String _WL_block48 =
    "\n";

  private static final byte[]
    _WL_block48Bytes = _getBytes( _WL_block48 );

  private static final String _WL_block49 =
    "\n";

  private static final byte[]
    _WL_block49Bytes = _getBytes( _WL_block49 );

  private static final String _WL_block50 =
    "\n";

  private static final byte[]
    _WL_block50Bytes = _getBytes( _WL_block50 );

  private static final String _WL_block51 =
    "\n";

  private static final byte[]
    _WL_block51Bytes = _getBytes( _WL_block51 );

  private static final String _WL_block52 =
    "\n";

  private static final byte[]
    _WL_block52Bytes = _getBytes( _WL_block52 );

  /**
   * Loads a shared script include before the page's own scripts, which call functions defined
   * there.
   */
  private static final String _WL_block53 =
    "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

  private static final byte[]
    _WL_block53Bytes = _getBytes( _WL_block53 );

  private static final String _WL_block54 =
    "\n";

  private static final byte[]
    _WL_block54Bytes = _getBytes( _WL_block54 );

  private static final String _WL_block55 =
    "\n";

  private static final byte[]
    _WL_block55Bytes = _getBytes( _WL_block55 );

  /**
   * Starts the client script: it records the page start time for the footer timing and defines
   * show(obj), which shows the selected option of a select box in a small popup. The cell's
   * opening tag stays open so an optional style attribute can be inserted.
   */
  private static final String _WL_block56 =
    "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaS"+
    "cript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(o"+
    "bj)\n{   \n    \n    var display='<table><tr><td nowrap ";

  private static final byte[]
    _WL_block56Bytes = _getBytes( _WL_block56 );

  /**
   * Finishes the popup cell style and show(). The popup is first shown at zero size to measure the
   * text width, then hidden and shown again at that width beside the mouse position.
   */
  private static final String _WL_block57 =
    " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PA"+
    "DDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorS"+
    "tr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: bla"+
    "ck 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px;"+
    " \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected th"+
    "e index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if ("+
    "selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    "+
    "display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBo"+
    "dy = oPopup.document.body; \n    // The following popup object is used only to detect what heigh"+
    "t the\n    // displayed popup object should be using the scrollHeight property.\n    // This is"+
    " important because the size of the popup object varies\n    // depending on the length of the defi"+
    "nition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 2"+
    "5); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup obje"+
    "ct.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.off"+
    "setX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var init"+
    "ialTime = (new Date()).valueOf();</script>\n";

  private static final byte[]
    _WL_block57Bytes = _getBytes( _WL_block57 );

  /**
   * Second html tag, this time with a head and title. Its RTL attribute is decided after any
   * locale parameter was applied, unlike the first tag.
   */
  private static final String _WL_block58 =
    "\n\n<html ";

  private static final byte[]
    _WL_block58Bytes = _getBytes( _WL_block58 );

  private static final String _WL_block59 =
    " dir=\"RTL\" ";

  private static final byte[]
    _WL_block59Bytes = _getBytes( _WL_block59 );

  private static final String _WL_block60 =
    ">\n<head>\n<title>";

  private static final byte[]
    _WL_block60Bytes = _getBytes( _WL_block60 );

  /**
   * Stylesheet links and a Content-Type meta tag whose charset value is printed right after this
   * block.
   */
  private static final String _WL_block61 =
    "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=sty"+
    "lesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" conten"+
    "t=\"text/html; charset=";

  private static final byte[]
    _WL_block61Bytes = _getBytes( _WL_block61 );

  private static final String _WL_block62 =
    "\">\n\n";

  private static final byte[]
    _WL_block62Bytes = _getBytes( _WL_block62 );

  private static final String _WL_block63 =
    "\n<script src=\"/js/tools.js\"></script>\n\n";

  private static final byte[]
    _WL_block63Bytes = _getBytes( _WL_block63 );

  private static final String _WL_block64 =
    "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/j"+
    "avascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src="+
    "\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils."+
    "js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\""+
    " />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>"+
    "\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winx"+
    "p.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu"+
    ".prototype.closeTimeout = 250;\n</script>\n\n\n";

  private static final byte[]
    _WL_block64Bytes = _getBytes( _WL_block64 );

  private static final String _WL_block65 =
    "\n\n";

  private static final byte[]
    _WL_block65Bytes = _getBytes( _WL_block65 );

  private static final String _WL_block66 =
    "\n\n";

  private static final byte[]
    _WL_block66Bytes = _getBytes( _WL_block66 );

  private static final String _WL_block67 =
    "\n\n";

  private static final byte[]
    _WL_block67Bytes = _getBytes( _WL_block67 );

  /**
   * Session keep-alive script. It compares the time since the last post with a threshold printed
   * after this block, and on expiry asks the user whether to keep the session alive.
   */
  private static final String _WL_block68 =
    "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSess"+
    "ionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n "+
    "       if (timeSinceLastPost >= ";

  private static final byte[]
    _WL_block68Bytes = _getBytes( _WL_block68 );

  private static final String _WL_block69 =
    ")\n        {\n            if (window.confirm(\"";

  private static final byte[]
    _WL_block69Bytes = _getBytes( _WL_block69 );

  /**
   * On confirmation it submits reset_session_form and schedules the check again after the full
   * threshold.
   */
  private static final String _WL_block70 =
    "\"))\n            {\n                var f = document.reset_session_form;\n                f"+
    ".submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[]
    _WL_block70Bytes = _getBytes( _WL_block70 );

  /**
   * When the threshold is not reached yet, the check is rescheduled. The printed number followed
   * by "-timeSinceLastPost" makes the delay only the remaining time.
   */
  private static final String _WL_block71 =
    ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetT"+
    "rigoSessionIE4()\", ";

  private static final byte[]
    _WL_block71Bytes = _getBytes( _WL_block71 );

  private static final String _WL_block72 =
    "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        va"+
    "r timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost"+
    " >= ";

  private static final byte[]
    _WL_block72Bytes = _getBytes( _WL_block72 );

  /**
   * Variant for browsers without the hidden-frame path: it opens a small centred popup window and
   * writes into it a form and a confirm script that submits it and reschedules the check in the
   * opener.
   */
  private static final String _WL_block73 =
    ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availH"+
    "eight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availW"+
    "idth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' "+
    "+ x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w,"+
    " y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_"+
    "session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');"+
    "\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n      "+
    "      reset_session_window.document.writeln('    if (window.confirm(\"";

  private static final byte[]
    _WL_block73Bytes = _getBytes( _WL_block73 );

  private static final String _WL_block74 =
    "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_sessi"+
    "on_window.document.writeln('        document.reset_session_form.submit();');\n            rese"+
    "t_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[]
    _WL_block74Bytes = _getBytes( _WL_block74 );

  private static final String _WL_block75 =
    ");');\n            reset_session_window.document.writeln('    }');\n            reset_session"+
    "_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('<"+
    "/body></html>');\n            reset_session_window.close();\n        }\n        else\n        {"+
    "\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[]
    _WL_block75Bytes = _getBytes( _WL_block75 );

  /**
   * Picks the variant: when IE4 is true it writes a zero-size iframe and a form that targets it,
   * so the reset request loads invisibly, and starts the IE4 timer.
   */
  private static final String _WL_block76 =
    "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<ifr"+
    "ame src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_for"+
    "m></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hid"+
    "den_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\""+
    ");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[]
    _WL_block76Bytes = _getBytes( _WL_block76 );

  private static final String _WL_block77 =
    ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[]
    _WL_block77Bytes = _getBytes( _WL_block77 );

  private static final String _WL_block78 =
    ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n"+
    "\n";

  private static final byte[]
    _WL_block78Bytes = _getBytes( _WL_block78 );

  private static final String _WL_block79 =
    "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css"+
    "\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor="+
    "\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\""+
    "0\" scroll=\"no\" onload='doInitialStuff();'>\n";

  private static final byte[]
    _WL_block79Bytes = _getBytes( _WL_block79 );

  /**
   * Content wrapper div and the default bookmark variables, which stay empty unless the page can
   * be bookmarked.
   */
  private static final String _WL_block80 =
    "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; to"+
    "p:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmar"+
    "k_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu"+
    "_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

  private static final byte[]
    _WL_block80Bytes = _getBytes( _WL_block80 );

  /**
   * Bookmark script, written only for pages flagged addable or bookmarkable. It walks three frame
   * levels and calls addLink on the left frame's LastVisitedModule, checking for null at each
   * level.
   */
  private static final String _WL_block81 =
    "\n   page_bookmark_mylinks_submenu_id = '";

  private static final byte[]
    _WL_block81Bytes = _getBytes( _WL_block81 );

  private static final String _WL_block82 =
    "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var cont"+
    "entframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var"+
    " leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.L"+
    "astVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n      "+
    "     {\n               leftfrm.LastVisitedModule.instance.addLink('";

  private static final byte[]
    _WL_block82Bytes = _getBytes( _WL_block82 );

  private static final String _WL_block83 =
    "', '";

  private static final byte[]
    _WL_block83Bytes = _getBytes( _WL_block83 );

  private static final String _WL_block84 =
    "');\n           }\n        }\n    }\n";

  private static final byte[]
    _WL_block84Bytes = _getBytes( _WL_block84 );

  /**
   * Sets the parent window's path_of_active_page element to the breadcrumb table printed after
   * this block, when that element exists.
   */
  private static final String _WL_block85 =
    "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\""+
    "))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = "+
    "\"";

  private static final byte[]
    _WL_block85Bytes = _getBytes( _WL_block85 );

  private static final String _WL_block86 =
    "\";\n    }\n}\n\n</script>\n\n";

  private static final byte[]
    _WL_block86Bytes = _getBytes( _WL_block86 );

  /**
   * Defines SMARTRENDERER with two localized messages, plus the isBidiUser and ignoreLengthCheck
   * flags, which client scripts read as globals.
   */
  private static final String _WL_block87 =
    "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

  private static final byte[]
    _WL_block87Bytes = _getBytes( _WL_block87 );

  private static final String _WL_block88 =
    "\";\n  this.ITEM_MODIFIED_JS = \"";

  private static final byte[]
    _WL_block88Bytes = _getBytes( _WL_block88 );

  private static final String _WL_block89 =
    "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current u"+
    "ser is in bidi region. \nvar isBidiUser = ";

  private static final byte[]
    _WL_block89Bytes = _getBytes( _WL_block89 );

  private static final String _WL_block90 =
    ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its in"+
    "put method needs to\n//input more chars and then convert them to the final string.\nvar ignor"+
    "eLengthCheck = ";

  private static final byte[]
    _WL_block90Bytes = _getBytes( _WL_block90 );

  private static final String _WL_block91 =
    ";\n\n</script>\n";

  private static final byte[]
    _WL_block91Bytes = _getBytes( _WL_block91 );

  private static final String _WL_block92 =
    "\n\n";

  private static final byte[]
    _WL_block92Bytes = _getBytes( _WL_block92 );

  /**
   * Loads the console's script include. It must come before the functions below, which use
   * REPORT_CONSOLE.DELETE_REPORT_JS.
   */
  private static final String _WL_block93 =
    "\n\n<script src=\"/js/includefiles/ccd_report/report_console_jsp_include.jsp\" ></script>\n";

  private static final byte[]
    _WL_block93Bytes = _getBytes( _WL_block93 );

  /**
   * Client functions that the table links call. Each copies an id or name into a hidden field of a
   * named form and submits it, and delete asks for confirmation first. The view_params field names
   * are printed between the blocks and must match the hidden inputs of view_params_form.
   */
  private static final String _WL_block94 =
    "\n\n<script>\nfunction submit_delete_form(id)\n{\n    //if (!confirm(REPORT_INFO_DELETE_REPOR"+
    "T_JS))\n    //i18n_begin\n    if (!confirm(REPORT_CONSOLE.DELETE_REPORT_JS))\n    //i18n_end\n"+
    "    {\n        return true;\n    }\n\n    document.delete_form.delete_id.value = id;\n    document"+
    ".delete_form.submit();\n}\n\nfunction submit_schedule_information_form(id)\n{\n    document.sche"+
    "dule_information_form.sch_id.value = id;\n    document.schedule_information_form.submit();\n}\n"+
    "\nfunction submit_go_form(id)\n{\n    document.go_form.go_id.value = id;\n    document.go_form.su"+
    "bmit();\n}\n\nfunction submit_view_destination_form(id)\n{\n    document.view_destination_form."+
    "selected_distribution_id.value = id;\n    document.view_destination_form.submit();\n}\n\nfunct"+
    "ion submit_view_script_form(name)\n{\n    document.view_script_form.sel_script_name.value = na"+
    "me;\n    document.view_script_form.submit();\n}\n\nfunction submit_view_params_form(path, spec_id"+
    ")\n{\n    document.view_params_form.";

  private static final byte[]
    _WL_block94Bytes = _getBytes( _WL_block94 );

  private static final String _WL_block95 =
    ".value = path;\n    document.view_params_form.";

  private static final byte[]
    _WL_block95Bytes = _getBytes( _WL_block95 );

  private static final String _WL_block96 =
    ".value = spec_id;\n    document.view_params_form.submit();\n}\n\nfunction submit_view_report"+
    "_form(id)\n{\n    document.view_report_form.report_id.value = id;\n    document.view_report_fo"+
    "rm.submit();\n}\n\n</script>\n\n";

  private static final byte[]
    _WL_block96Bytes = _getBytes( _WL_block96 );

  private static final String _WL_block97 =
    "\n<br>\n";

  private static final byte[]
    _WL_block97Bytes = _getBytes( _WL_block97 );

  private static final String _WL_block98 =
    "\n\n";

  private static final byte[]
    _WL_block98Bytes = _getBytes( _WL_block98 );

  /**
   * Hidden forms that the functions above submit. Each block ends at the action URL or field value
   * that is printed next, and most forms also carry back-link fields.
   */
  private static final String _WL_block99 =
    "\n\n<form method=post name=add_report_form action='";

  private static final byte[]
    _WL_block99Bytes = _getBytes( _WL_block99 );

  private static final String _WL_block100 =
    "'>\n    <input type=hidden doit=new_report>\n    ";

  private static final byte[]
    _WL_block100Bytes = _getBytes( _WL_block100 );

  private static final String _WL_block101 =
    "\n</form>\n\n<form method=post name=schedule_information_form action='";

  private static final byte[]
    _WL_block101Bytes = _getBytes( _WL_block101 );

  private static final String _WL_block102 =
    "'>\n    <input type=hidden name=sch_id>\n    ";

  private static final byte[]
    _WL_block102Bytes = _getBytes( _WL_block102 );

  private static final String _WL_block103 =
    "\n</form>\n\n<form method=post name=go_form action='";

  private static final byte[]
    _WL_block103Bytes = _getBytes( _WL_block103 );

  /**
   * go_form posts back to this page with doit=GO and the table's current start row, so the request
   * keeps the table position.
   */
  private static final String _WL_block104 =
    "'>\n    <input type=hidden name=go_id>\n    <input type=hidden name=doit value='GO'>\n   "+
    " <input type=hidden name='table_start_at_row' value='";

  private static final byte[]
    _WL_block104Bytes = _getBytes( _WL_block104 );

  private static final String _WL_block105 =
    "'>\n    ";

  private static final byte[]
    _WL_block105Bytes = _getBytes( _WL_block105 );

  private static final String _WL_block106 =
    "\n</form>\n\n<form method=post name=delete_form action='";

  private static final byte[]
    _WL_block106Bytes = _getBytes( _WL_block106 );

  /**
   * delete_form posts back to this page with doit=DELETE and the id that submit_delete_form fills
   * in.
   */
  private static final String _WL_block107 =
    "'>\n    <input type=hidden name=delete_id>\n    <input type=hidden name=doit value='DELETE"+
    "'>\n    ";

  private static final byte[]
    _WL_block107Bytes = _getBytes( _WL_block107 );

  private static final String _WL_block108 =
    "\n</form>\n\n<form method=post name=view_destination_form action='";

  private static final byte[]
    _WL_block108Bytes = _getBytes( _WL_block108 );

  private static final String _WL_block109 =
    "'>\n    <input type=hidden name=sequence value=3>\n    <input type=hidden name=selected_dist"+
    "ribution_id>\n    ";

  private static final byte[]
    _WL_block109Bytes = _getBytes( _WL_block109 );

  private static final String _WL_block110 =
    "\n</form>\n\n<form method=post name=view_script_form action='";

  private static final byte[]
    _WL_block110Bytes = _getBytes( _WL_block110 );

  private static final String _WL_block111 =
    "'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=";

  private static final byte[]
    _WL_block111Bytes = _getBytes( _WL_block111 );

  private static final String _WL_block112 =
    " value='";

  private static final byte[]
    _WL_block112Bytes = _getBytes( _WL_block112 );

  private static final String _WL_block113 =
    "'>\n    <input type=hidden name=";

  private static final byte[]
    _WL_block113Bytes = _getBytes( _WL_block113 );

  private static final String _WL_block114 =
    " value='false'>\n    <input type=hidden name=sel_script_name>\n    ";

  private static final byte[]
    _WL_block114Bytes = _getBytes( _WL_block114 );

  private static final String _WL_block115 =
    "\n</form>\n\n<form method=post name=view_params_form action='";

  private static final byte[]
    _WL_block115Bytes = _getBytes( _WL_block115 );

  private static final String _WL_block116 =
    "'>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=";

  private static final byte[]
    _WL_block116Bytes = _getBytes( _WL_block116 );

  private static final String _WL_block117 =
    ">\n    <input type=hidden name=";

  private static final byte[]
    _WL_block117Bytes = _getBytes( _WL_block117 );

  private static final String _WL_block118 =
    ">\n    ";

  private static final byte[]
    _WL_block118Bytes = _getBytes( _WL_block118 );

  /**
   * The preview form opens the report view in a new window, so the console stays on screen.
   */
  private static final String _WL_block119 =
    "\n</form>\n\n<form method=post name=view_report_form  target=_blank action=\"";

  private static final byte[]
    _WL_block119Bytes = _getBytes( _WL_block119 );

  private static final String _WL_block120 =
    "\">\n    <input type=hidden name=report_id>\n    ";

  private static final byte[]
    _WL_block120Bytes = _getBytes( _WL_block120 );

  private static final String _WL_block121 =
    "\n</form>\n\n\n";

  private static final byte[]
    _WL_block121Bytes = _getBytes( _WL_block121 );

  private static final String _WL_block122 =
    "\n\n";

  private static final byte[]
    _WL_block122Bytes = _getBytes( _WL_block122 );

  private static final String _WL_block123 =
    "\n";

  private static final byte[]
    _WL_block123Bytes = _getBytes( _WL_block123 );

  private static final String _WL_block124 =
    "\n";

  private static final byte[]
    _WL_block124Bytes = _getBytes( _WL_block124 );

  private static final String _WL_block125 =
    "\n";

  private static final byte[]
    _WL_block125Bytes = _getBytes( _WL_block125 );

  /**
   * Marks the start of the footer. Only the blocks before it belong to the page body.
   */
  private static final String _WL_block126 =
    "\n\n\n<!-- start footer -->\n\n";

  private static final byte[]
    _WL_block126Bytes = _getBytes( _WL_block126 );

  /**
   * Footer timing script: it computes client milliseconds since initialTime, and the server time
   * is appended on the following line.
   */
  private static final String _WL_block127 =
    "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Dat"+
    "e()).valueOf() - initialTime) + \"]\\n\";\n}\n";

  private static final byte[]
    _WL_block127Bytes = _getBytes( _WL_block127 );

  private static final String _WL_block128 =
    "\n// alert(sPerformance);\n</script>\n\n";

  private static final byte[]
    _WL_block128Bytes = _getBytes( _WL_block128 );

  /**
   * Closes body and html. The blocks after it hold only line breaks.
   */
  private static final String _WL_block129 =
    "\n\n</body>\n</html>\n";

  private static final byte[]
    _WL_block129Bytes = _getBytes( _WL_block129 );

  private static final String _WL_block130 =
    "\n";

  private static final byte[]
    _WL_block130Bytes = _getBytes( _WL_block130 );

  private static final String _WL_block131 =
    "\n";

  private static final byte[]
    _WL_block131Bytes = _getBytes( _WL_block131 );

  private static final String _WL_block132 =
    "\n";

  private static final byte[]
    _WL_block132Bytes = _getBytes( _WL_block132 );

  private static final String _WL_block133 =
    "\n";

  private static final byte[]
    _WL_block133Bytes = _getBytes( _WL_block133 );

  private static final String _WL_block134 =
    "\n";

  private static final byte[]
    _WL_block134Bytes = _getBytes( _WL_block134 );

  private static final String _WL_block135 =
    "\n";

  private static final byte[]
    _WL_block135Bytes = _getBytes( _WL_block135 );

  private static final String _WL_block136 =
    "\n";

  private static final byte[]
    _WL_block136Bytes = _getBytes( _WL_block136 );

  private static final String _WL_block137 =
    "\n";

  private static final byte[]
    _WL_block137Bytes = _getBytes( _WL_block137 );

  private static final String _WL_block138 =
    "\n";

  private static final byte[]
    _WL_block138Bytes = _getBytes( _WL_block138 );

  private static final String _WL_block139 =
    "\n";

  private static final byte[]
    _WL_block139Bytes = _getBytes( _WL_block139 );

  private static final String _WL_block140 =
    "\n";

  private static final byte[]
    _WL_block140Bytes = _getBytes( _WL_block140 );

  private static final String _WL_block141 =
    "\n\n";

  private static final byte[]
    _WL_block141Bytes = _getBytes( _WL_block141 );

  private static final String _WL_block142 =
    "\n";

  private static final byte[]
    _WL_block142Bytes = _getBytes( _WL_block142 );

  private static final String _WL_block143 =
    "\n";

  private static final byte[]
    _WL_block143Bytes = _getBytes( _WL_block143 );

  private static final String _WL_block144 =
    "\n";

  private static final byte[]
    _WL_block144Bytes = _getBytes( _WL_block144 );

  private static final String _WL_block145 =
    "\n";

  private static final byte[]
    _WL_block145Bytes = _getBytes( _WL_block145 );


  /**
   * Asks the servlet context whether this page's source or any of its five included files differs
   * from the timestamp recorded here. It returns true at the first stale resource and skips the
   * rest, and returns false only if all six checks pass.
   */
  public boolean _isStale()
  {
    // The cast assumes the servlet context implements StaleChecker; any other context throws
    // ClassCastException here.
    StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();

    // Created variable so that if no resources were compiled in, "foundOne" will be flagged
    // as unused. There is no other reason for it.
    boolean foundOne = false;

    // Check whether the JSP's own source file has changed.
    foundOne = sc.isResourceStale("/ccd_report/report_console.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles" );
    if (foundOne)
        return true;

    // check whether the included pages have changed
    foundOne = sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
    if (foundOne)
        return true;

    foundOne = sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
    if (foundOne)
        return true;

    foundOne = sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
    if (foundOne)
        return true;

    foundOne = sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
    if (foundOne)
        return true;

    foundOne = sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
    if (foundOne)
        return true;

    return false;
  }

  /**
   * Makes the same six checks as _isStale but takes the checker as an argument, so the caller
   * needs no instance or servlet config.
   */
  public static boolean _staticIsStale(StaleChecker sc)
  {
      // Created variable so that if no resources were compiled in, "foundOne" will be flagged
      // as unused. There is no other reason for it.
      boolean foundOne = false;

      // Check whether the JSP's own source file has changed.
      foundOne = sc.isResourceStale("/ccd_report/report_console.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles" );
      if (foundOne)
          return true;

      // check whether the included pages have changed
      foundOne = sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
      if (foundOne)
          return true;

      foundOne = sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
      if (foundOne)
          return true;

      foundOne = sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
      if (foundOne)
          return true;

      foundOne = sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
      if (foundOne)
          return true;

      foundOne = sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" );
      if (foundOne)
          return true;

      return false;
 }

  /**
   * Writes one static block. The pre-encoded bytes go to the writer only when class-load encoding
   * succeeded and the response charset still matches; otherwise the text is printed and the writer
   * encodes it.
   */
  private static final void _writeText( ServletResponse resp, 
                                        JspWriter out, 
                                        String text,
                                        byte[] textBytes ) 
    throws IOException
  {
    // For example, a response charset of UTF-8 makes _hasEncodingChanged return true, so the
    // String path runs. The cast to ByteWriter is reached only on the byte path.
    if( _encodedBytesOk && !_hasEncodingChanged( resp ) )
    {
      ((ByteWriter)out).write( textBytes, text );
    }
    else
    {
        out.print( text );
    }
  }

  /**
   * Returns false only for the four charset names listed in the first test. Any other name,
   * including a null charset, returns true and forces the String path.
   */
  private static final boolean _hasEncodingChanged( ServletResponse resp ) 
  {
    String respEncoding = resp.getCharacterEncoding();

    if ( "ISO-8859-1".equals( respEncoding )
        || "Cp1252".equals( respEncoding )
        || "ISO8859_1".equals( respEncoding )
        || "ASCII".equals( respEncoding ) )
    {
      return false;
    }
    else if ( "ISO8859_1".equals( respEncoding ))
    {
      // The encoding matches the one the text blocks were encoded with,
      // so the bytes can be written out directly.
      return false;
    }
    else
    {
        return true;
    }
  }

  /**
   * Encodes one block with _originalEncoding when the class loads. On UnsupportedEncodingException
   * it returns null and clears _encodedBytesOk, so _writeText never tries to write a null array.
   */
  private static final byte[] _getBytes( String text ) 
  {
    try
    {
        return text.getBytes(_originalEncoding);
    }
    catch( java.io.UnsupportedEncodingException ex )
    {
        _encodedBytesOk = false;
        return null;
    }
  }

  /**
   * Escapes the five HTML-significant characters for use in element text or a quoted attribute. A
   * null value becomes the text "null". Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
   */
  private static String _escapeHtml( Object value )
  {
    String s = String.valueOf( value );
    // Leaves 16 spare characters for entity growth; the buffer grows by itself if a value needs
    // more.
    StringBuffer sb = new StringBuffer( s.length() + 16 );
    for ( int i = 0; i < s.length(); i++ )
    {
      char c = s.charAt( i );
      switch ( c )
      {
        case '&':  sb.append( "&amp;" );  break;
        case '<':  sb.append( "&lt;" );   break;
        case '>':  sb.append( "&gt;" );   break;
        case '"':  sb.append( "&quot;" ); break;
        case '\'': sb.append( "&#39;" );  break;
        default:   sb.append( c );
      }
    }
    return sb.toString();
  }

  /**
   * Two layers for a value placed inside a double-quoted JavaScript string that sits in a
   * single-quoted HTML attribute. StringUtils.escapeForJS is applied first for the script, then
   * HTML escaping, because the browser decodes the attribute before it runs the script.
   */
  private static String _escapeJSAttr( Object value )
  {
    return _escapeHtml( StringUtils.escapeForJS( String.valueOf( value ) ) );
  }

  /**
   * Serves one request in order: static head blocks, session context, login check, privilege
   * check, header and menus, page body or warning, footer, cleanup, and finally any pending
   * forward. A Throwable from the page body is turned into an error script. A Throwable outside
   * that handler goes to the page context's exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    JspFactory _jspFactory        = null;
    PageContext pageContext       = null;
    HttpSession session           = null;
    JspWriter out                 = null;

    _jspFactory = JspFactory.getDefaultFactory();
    AustinContext ctx = null; 
    // Buffered page context (8192 characters, autoflush) that needs a session. The buffer is what
    // lets out.clear() discard the output before a forward, as long as nothing has been flushed
    // yet.
    pageContext = _jspFactory.getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();

    // Kept so that the outer catch can pop any nested body writers back to this one before handing
    // the exception on.
    JspWriter _wl_originalOut = out;

    // Creates the session if none exists, because the context object below is stored in it.
    session = request.getSession(true);

    try
    {
        _writeText( response, out, _WL_block0, _WL_block0Bytes );
        _writeText( response, out, _WL_block1, _WL_block1Bytes );
        _writeText( response, out, _WL_block2, _WL_block2Bytes );
        _writeText( response, out, _WL_block3, _WL_block3Bytes );
        _writeText( response, out, _WL_block4, _WL_block4Bytes );
        _writeText( response, out, _WL_block5, _WL_block5Bytes );
        _writeText( response, out, _WL_block6, _WL_block6Bytes );
        _writeText( response, out, _WL_block7, _WL_block7Bytes );
        _writeText( response, out, _WL_block8, _WL_block8Bytes );
        _writeText( response, out, _WL_block9, _WL_block9Bytes );
        _writeText( response, out, _WL_block10, _WL_block10Bytes );
        _writeText( response, out, _WL_block11, _WL_block11Bytes );
        _writeText( response, out, _WL_block12, _WL_block12Bytes );
        _writeText( response, out, _WL_block13, _WL_block13Bytes );
        _writeText( response, out, _WL_block14, _WL_block14Bytes );
        _writeText( response, out, _WL_block15, _WL_block15Bytes );
        _writeText( response, out, _WL_block16, _WL_block16Bytes );
        _writeText( response, out, _WL_block17, _WL_block17Bytes );
        _writeText( response, out, _WL_block18, _WL_block18Bytes );
        _writeText( response, out, _WL_block19, _WL_block19Bytes );
        _writeText( response, out, _WL_block20, _WL_block20Bytes );
        _writeText( response, out, _WL_block21, _WL_block21Bytes );
        _writeText( response, out, _WL_block22, _WL_block22Bytes );
        _writeText( response, out, _WL_block23, _WL_block23Bytes );
        _writeText( response, out, _WL_block24, _WL_block24Bytes );
        _writeText( response, out, _WL_block25, _WL_block25Bytes );
        _writeText( response, out, _WL_block26, _WL_block26Bytes );
        _writeText( response, out, _WL_block27, _WL_block27Bytes );
// Headers are set after some blocks are already written. This works only while the response is
// uncommitted, which the buffer ensures for such short output.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        _writeText( response, out, _WL_block28, _WL_block28Bytes );
        _writeText( response, out, _WL_block29, _WL_block29Bytes );

//Handle session management 
        ctx = (com.ibm.ccd.common.context.AustinContext)((com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx"));
        
        // The unsynchronized read avoids the lock in the usual case where the context already
        // exists.
        if ( ctx == null )
        {
            synchronized( session )
            {
    
                // Reads again inside the lock so that two concurrent requests in one session
                // cannot each create and store their own context. Only the first one stores one.
                ctx = (com.ibm.ccd.common.context.AustinContext)((com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx"));

                if ( ctx == null )
                {
                   
                    // Only create the context if it's not already there
                    ctx = new AustinContext();
                    session.setAttribute( "ctx", ctx );

                }
            }
        }
        
        // This tag's direction uses the locale held before any locale parameter of this request is
        // applied.
        _writeText( response, out, _WL_block30, _WL_block30Bytes );

if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
        _writeText( response, out, _WL_block31, _WL_block31Bytes );
}
        _writeText( response, out, _WL_block32, _WL_block32Bytes );

// Every later parameter and URI read goes through this wrapper, req, not the raw request.
HttpServletRequest req = new FuzaoRequest(request);

// Fixed at 1, so the profile popup in the finally block depends only on the PERF_POPUP session
// value.
int profileFlag=1;

String lastPageAccessed = null;//redirected page after logging in

// When a trigo_login parameter arrives, the context is initialized again from the request before
// the authentication test.
String cgi_trigo_login = StringUtils.checkString( req.getParameter("trigo_login"), null );

//Used to reInitialize context after the login process
if ( null != cgi_trigo_login )
{
	ctx.initializeContextFromRequest( req );
}

//If the user is not authenticated, display login page and stop rendering rest of page
if ( !ctx.getSecurityContext().isValid() )
{
	//Preserve all the parameters after submitting login info
	if ( ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ) || cgi_trigo_login != null )
	{
		// Keeps the requested URI and query so the login page can return here afterwards. In other
		// cases the forward URL is set to null.
		lastPageAccessed = req.getRequestURI() + "?" + req.getQueryString();
	}

	//Set JSP forward
	ctx.getGUIContext().setJSPForwardURL(lastPageAccessed);

        // This block is thrown away by out.clear() just below; the call throws if the buffer was
        // already flushed.
        _writeText( response, out, _WL_block33, _WL_block33Bytes );

	out.clear();
		
	// Forwards to the login page with an empty buffer. The return that follows stops this request.
	pageContext.forward( Tools.getURL( ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN ) ); //do redirection

	// This return comes before the inner try, so its finally block does not run here: no database
	// cleanup, perf log end or thread unregistration on this path.
	return;
}

try
{
// Paired with FuzaoThread.unregisterThread in the finally block of this try, which runs on every
// exit from it.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
// Resets the per-request performance log and opens the whole-page span. The header and body spans
// nest inside it, and the finally block closes the page span.
ctx.getPerfLog().reset();
ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

/**
 * The user has already logged into the system
 * and has requested the report_console.jsp page.
 * A warning will be presented if the
 * user does not have the required privileges
 */
boolean noAccess = false;
boolean austinOnly = false;

// True only when the user lacks the "<page id>__view" action and the page is none of the exempt
// pages in the list. The sign-out and no-privilege pages never count as denied.
noAccess =    subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
              subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
              ( !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) &&
              subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
	      subMenu != ResourceList.PAGE_OBJ_RENDERER &&
	      subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
              && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

// Pages flagged as austin-only are denied to any context for which isAustin() is false.
austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();


if (noAccess || austinOnly)
{
    // indexOf("HELP_") != 0 means the page id does not start with HELP_, so help pages stay valid
    // even when denied. An invalid context makes the body print a warning instead of the console.
    if ( ctx.getPageId(subMenu).indexOf("HELP_") != 0 )
    {
        ctx.setValid(false);
    }
}


ctx.getGUIContext().setCurrentSubMenu(subMenu);
// Taken before the locale and activity steps below; it becomes the logged company id when
// ctx.isAustin() is true.
int original_company_id = ctx.getCompanyId();
        _writeText( response, out, _WL_block35, _WL_block35Bytes );
        _writeText( response, out, _WL_block36, _WL_block36Bytes );
        _writeText( response, out, _WL_block37, _WL_block37Bytes );
        _writeText( response, out, _WL_block38, _WL_block38Bytes );
        _writeText( response, out, _WL_block39, _WL_block39Bytes );
        _writeText( response, out, _WL_block40, _WL_block40Bytes );
        _writeText( response, out, _WL_block41, _WL_block41Bytes );
        _writeText( response, out, _WL_block42, _WL_block42Bytes );
        _writeText( response, out, _WL_block43, _WL_block43Bytes );
        _writeText( response, out, _WL_block44, _WL_block44Bytes );
        _writeText( response, out, _WL_block45, _WL_block45Bytes );
        _writeText( response, out, _WL_block46, _WL_block46Bytes );
        _writeText( response, out, _WL_block47, _WL_block47Bytes );
        _writeText( response, out, _WL_block48, _WL_block48Bytes );
        _writeText( response, out, _WL_block49, _WL_block49Bytes );
        _writeText( response, out, _WL_block50, _WL_block50Bytes );
        _writeText( response, out, _WL_block51, _WL_block51Bytes );
        _writeText( response, out, _WL_block52, _WL_block52Bytes );
        _writeText( response, out, _WL_block53, _WL_block53Bytes );
        _writeText( response, out, _WL_block54, _WL_block54Bytes );
        _writeText( response, out, _WL_block55, _WL_block55Bytes );

// Empty by default, so the popup cell gets no style attribute. When GB18030_enabled is "on", the
// cell gets a font-family style for that character set.
String styleApplied = "";
String gb_enable = Configuration.getValue("GB18030_enabled","off");
if (gb_enable.equals("on"))  {
	styleApplied="style=\"font-family:\u5b8b\u4f53-18030\"";
}// end if GB18030 online mode.

        _writeText( response, out, _WL_block56, _WL_block56Bytes );
        out.print( String.valueOf(styleApplied));
        _writeText( response, out, _WL_block57, _WL_block57Bytes );

// Measures server time from this point until the footer stops it. The difference is printed into
// the client timing script and passed to AustinPerformance.update.
com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();

String cgi_locale = req.getParameter("locale");
// Skipped for a missing locale parameter, an empty one, or the literal text "null", so the context
// keeps its locale.
if ( ( null != cgi_locale ) &&
     ( !cgi_locale.equals("") ) &&
     ( !cgi_locale.equals("null") ) )
{
    //What language has been selected
    String language = "";
    String country = "";
    String variant = "";

    // Splits on underscores. For example "fr_CA" gives language fr, country CA and an empty
    // variant, and "de" gives only a language. StringTokenizer drops empty tokens, so "en__X"
    // gives country X, and tokens after the third are ignored.
    StringTokenizer st = new StringTokenizer( cgi_locale, "_" );

    //Extract the components of the locale string
    if ( st.hasMoreTokens() )
    {
        //First token should be the language
        language = st.nextToken();

        if ( st.hasMoreTokens() )
        {
            //Next token should be the country
            country = st.nextToken();

            if ( st.hasMoreTokens() )
            {
                //Variant may be specified
                variant = st.nextToken();
            }
        }
    }

    // Applied after the first html tag was written, so only the later tag and the body see the new
    // locale.
    ctx.getLocaleContext().setLocale( new Locale( language, country, variant ) );
}

//Log User Activity if necessary
if ( 1 == (ctx.getSecurityContext().getLogFlag() & 0x00000001) )
{
    int _curuserid = ctx.getSecurityContext().getUserId();
    int _curcomp_id;

    // Austin contexts log the company id held at the start of the page; others log the security
    // context's company.
    if ( ctx.isAustin() )
    {
        _curcomp_id = original_company_id;
    }
    else
    {
        _curcomp_id = ctx.getSecurityContext().getCompanyId();
    }

    //Write current page's access log record.
    GenSecLogUseractivityTable.insert( ctx, new GenSecLogUseractivity( _curuserid,
                                                                       _curcomp_id,
                                                                       subMenu,
                                                                       new Date() ) );
}

// Records the current page on the local context before the header is built.
ctx.getLocalContext().setPage(subMenu);

//Set the page of the current defined submenu
//MONITOR PERFORMANCE FROM HERE IF NECESSARY
ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the look before its stylesheet and fonts are printed below.
if (null != req.getParameter("display_look"))
{
    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
}
        _writeText( response, out, _WL_block58, _WL_block58Bytes );

if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{
        _writeText( response, out, _WL_block59, _WL_block59Bytes );
}
        _writeText( response, out, _WL_block60, _WL_block60Bytes );
        // Page title, then the charset for the meta tag, then the head font markup, each printed
        // between static blocks.
        out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
        _writeText( response, out, _WL_block61, _WL_block61Bytes );
        out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
        _writeText( response, out, _WL_block62, _WL_block62Bytes );
        out.print( String.valueOf(UtilBean.getHeadFont()));
        _writeText( response, out, _WL_block63, _WL_block63Bytes );
        _writeText( response, out, _WL_block64, _WL_block64Bytes );
        _writeText( response, out, _WL_block65, _WL_block65Bytes );
        // Stylesheet of the current look, which may have just been rebuilt from display_look.
        out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
        _writeText( response, out, _WL_block66, _WL_block66Bytes );
        out.print( String.valueOf(UtilBean.getAppFont(ctx)));
        _writeText( response, out, _WL_block67, _WL_block67Bytes );

// Session length in seconds from configuration, with 1800 passed to checkInt as the fallback.
int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt(
        com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"),
        1800);
// Warning lead time. With 1800 it is 300 seconds, so the script warns after (1800 - 300) * 1000 =
// 1500000 ms and the message says 300 / 60 = 5 minutes. Integer division means 100 gives 16
// seconds and a message of 0 minutes.
int consoleTimeout = maxInactiveInterval / 6; // Warn them to save their work

        _writeText( response, out, _WL_block68, _WL_block68Bytes );
        // The same millisecond threshold is printed into every timer slot of the keep-alive
        // script, both as the test value and as the delay after the user confirms.
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block69, _WL_block69Bytes );
        // The timeout message is inserted inside a double-quoted confirm() string in the script.
        out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[]{"" + (consoleTimeout / 60)})));
        _writeText( response, out, _WL_block70, _WL_block70Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block71, _WL_block71Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block72, _WL_block72Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block73, _WL_block73Bytes );
        // Same message, written inside the popup variant of the script.
        out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[]{"" + (consoleTimeout / 60)})));
        _writeText( response, out, _WL_block74, _WL_block74Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block75, _WL_block75Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block76, _WL_block76Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block77, _WL_block77Bytes );
        out.print( String.valueOf((maxInactiveInterval - consoleTimeout) * 1000));
        _writeText( response, out, _WL_block78, _WL_block78Bytes );
        // Toolbar position markup, printed between the button script and the rest of the head.
        out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
        _writeText( response, out, _WL_block79, _WL_block79Bytes );

/* Now, let's build the breadcrumb of the menu path */
StringBuffer menu = new StringBuffer();
// Built from right to left: each parent menu puts its link and a separator in front of the text
// built so far.
StringBuffer myBreadcrumb = new StringBuffer();

/* Add the menu */
TopMenu2 oMainMenu = ctx.getMenu(subMenu);
IColorScheme oColorScheme = ctx.getGUIContext().getColorScheme(oMainMenu.getColorSchemeName());

menu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
myBreadcrumb.append("<td valign=\'middle\' nowrap style=\'font-size:7pt\' width=\'100%\'>");
        myBreadcrumb.append("<b><font color='#111111'>");
        myBreadcrumb.append(oMainMenu.getMainPageName(ctx));
        myBreadcrumb.append("</font></b></td>");
// Example: for a current menu C under B under root A, the loop first gives "B link, separator, C"
// and then "A link, separator, B link, separator, C".
while (oMainMenu.getParentMenu() != null)
{
    oMainMenu = oMainMenu.getParentMenu();
	// The root menu, which has no parent, shows its own name; every other ancestor shows its main
	// page name.
	String sPageName = null == oMainMenu.getParentMenu() ? oMainMenu.getName() : oMainMenu.getMainPageName(ctx);
    // The old buffer is kept in tmp and appended after the new cell, which puts the new cell in
    // front.
    StringBuffer tmp = myBreadcrumb;
    myBreadcrumb = new StringBuffer();
    myBreadcrumb.append("<td valign=\'middle\' nowrap style=\'font-size:7pt\'><a target=rightframe href='");
    myBreadcrumb.append(ctx.getPageURL(oMainMenu.getMainPageId()));
    myBreadcrumb.append("'><b><font color='#111111'>");
    myBreadcrumb.append(sPageName);
    myBreadcrumb.append("</font></b></a></td>");
    myBreadcrumb.append(new StringBuffer().append("<td valign=\'middle\'>").append(oColorScheme.getSeparatorImgTag(ctx)).append("</td>").toString());
    myBreadcrumb.append(tmp);
}
menu.append(myBreadcrumb);
menu.append("</tr></table>");

        _writeText( response, out, _WL_block80, _WL_block80Bytes );
// Only pages flagged addable or bookmarkable get the script that adds them to the left frame's
// link list.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
        _writeText( response, out, _WL_block81, _WL_block81Bytes );
        out.print( String.valueOf(ctx.getPageId(subMenu)));
        _writeText( response, out, _WL_block82, _WL_block82Bytes );
        out.print( String.valueOf(subMenu));
        _writeText( response, out, _WL_block83, _WL_block83Bytes );
        // The link HTML becomes a single-quoted argument of addLink, so it is escaped for
        // JavaScript first.
        out.print( String.valueOf(StringUtils.escapeForJS("<a class=popupMenu target=rightframe href=\""+ ctx.getPageURL(subMenu) + "\">" +
                "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td></a>")));
        _writeText( response, out, _WL_block84, _WL_block84Bytes );
}
        _writeText( response, out, _WL_block85, _WL_block85Bytes );
        // The finished breadcrumb table is printed into the path_of_active_page assignment.
        out.print( String.valueOf(menu.toString()));
        _writeText( response, out, _WL_block86, _WL_block86Bytes );


// Hidden inputs that carry the numeric page id and the page id string.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

// MONITOR PERFORMANCE UNTIL HERE
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));


//Show an informative message if the user does not have access to a given page
if ( !ctx.isValid() )
{
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    // The context lives in the session, so it is reset here; otherwise the next request in this
    // session would show the warning too.
    ctx.setValid(true);
}
else
{
	/***************************** START OF PAGE CONTENT *************************/
        _writeText( response, out, _WL_block87, _WL_block87Bytes );
        // Both messages go into double-quoted JavaScript strings, so they are escaped for
        // JavaScript.
        out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
        _writeText( response, out, _WL_block88, _WL_block88Bytes );
        out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
        _writeText( response, out, _WL_block89, _WL_block89Bytes );
        out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
        _writeText( response, out, _WL_block90, _WL_block90Bytes );
        // ignoreLengthCheck is true only when DEFAULT_LOCALE equals "ja_JP".
        out.print( String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
        _writeText( response, out, _WL_block91, _WL_block91Bytes );
        _writeText( response, out, _WL_block92, _WL_block92Bytes );
        _writeText( response, out, _WL_block93, _WL_block93Bytes );
        _writeText( response, out, _WL_block94, _WL_block94Bytes );
        // These two field names are printed into submit_view_params_form and must match the hidden
        // inputs of view_params_form printed later.
        out.print( String.valueOf("params_doc_path"));
        _writeText( response, out, _WL_block95, _WL_block95Bytes );
        out.print( String.valueOf("input_spec_id"));
        _writeText( response, out, _WL_block96, _WL_block96Bytes );
     // The link returned by addNewLink points back to this page with the console title. Its form
     // data goes into the forms that lead to other pages; oBackLink's own form data goes into
     // go_form and delete_form, which post back here.
     BackLink oBackLink = new BackLink( req );
     BackLink BL = oBackLink.addNewLink( Tools.getURL(ctx, subMenu),
                         ctx.getMessage(ResourceList.REPORT_INFO_REPORT_CONSOLE).toString(),
                         "" );

     int id = -1;
     // "-1" is the fallback passed to checkString; it matches neither action, so a plain visit
     // only lists reports.
     String doit = StringUtils.checkString( req.getParameter("doit"), "-1" );


     // Run now: the report is scheduled in a transaction. It is committed only after scheduleNow
     // returns, and any exception shows the error and rolls back.
     if ( doit.equals("GO") )
     {
        // They want to run the report now.
	  ctx.getDBContext().useTransaction();
        try
        {
           // Whatever the id check throws, including for a missing go_id, ends in the catch below.
           id = com.ibm.ccd.common.util.Checks.checkReportInstanceId(req.getParameter("go_id"));
           IReport oReport = ctx.getReportMgr().getReportById(id);
           oReport.scheduleNow();

           ctx.getDBContext().commit();
           out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.REPORT_INFO_JOB_SCHEDULED).toString()));
        }
        catch (Exception e)
        {
	   out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.REPORTS_ERROR_COULD_NOT_RUN_JOB).toString(), e));
           ctx.getDBContext().rollback();
        }
     }
     else if ( doit.equals("DELETE") )
     {
        // They want to delete the report
        try
        {
           id = com.ibm.ccd.common.util.Checks.checkReportInstanceId(req.getParameter("delete_id"));
           ctx.getReportMgr().delReportById(id);
out.println(UtilBean.showResult(ctx,ctx.getMessage(ResourceList.REPORT_INFO_REPORT_DELETED).toString()));
        }
        catch (Exception e)
        {
out.println(UtilBean.showError(ctx,ctx.getMessage(ResourceList.REPORTS_ERROR_COULD_NOT_DELETE_REPORT).toString(), e));
        }
     }

	//TABLEBEAN
          String tblCols[] = {"",
                              ctx.getMessage(ResourceList.REPORT_INFO_NAME).toString(),
                              ctx.getMessage(ResourceList.REPORT_INFO_TYPE).toString(),
                              ctx.getMessage(ResourceList.REPORT_INFO_SCHEDULE).toString(),
                              ctx.getMessage(ResourceList.REPORT_INFO_ACTION).toString(),
                              ctx.getMessage(ResourceList.REPORT_INFO_DELIVERY_LOCATION).toString()};

          // Marks which columns TableBean may sort; only name, type and destination can be sorted.
          boolean[] fltrDisplay = new boolean[6];
          fltrDisplay[0]=false; //edit/delete
          fltrDisplay[1]=true; //report name
          fltrDisplay[2]=true; //type
          fltrDisplay[3]=false; //schedule
          fltrDisplay[4]=false; //action
          fltrDisplay[5]=true;  //destination

          TableBean tb = new TableBean( req, ctx, subMenu,
                                        ctx.getMessage(ResourceList.REPORT_INFO_REPORT_CONSOLE).toString(),
                                        tblCols.length, tblCols, null, "");
          tb.setSortColumns(fltrDisplay);
          tb.setConfigurable(true);
          // Sorts by the name column by default.
          tb.setDefaultSortColumn(1);

          /* Get a list of all reports */
          IReport reports[] = ctx.getReportMgr().getAllReports();

          /* Display the list of reports*/
          if ( 0 == reports.length )
          {
                // With no reports, a separate one-column table shows only the "no report found"
                // message.
                TableBean tbEmpty = new TableBean(null, ctx, subMenu,
                                        ctx.getMessage(ResourceList.REPORT_INFO_REPORT_CONSOLE).toString(), 1, null,null);
                tbEmpty.setMsgIfEmpty(ctx.getMessage(ResourceList.REPORT_INFO_NO_REPORT_FOUND).toString());

                out.println(tbEmpty.displayTable() );
          }
          else
          {

             // One alignment per column, given to addRow with every row.
             String[] cellAlign = new String[6];
             cellAlign[0] = "align=center";
             cellAlign[1] = "";
             cellAlign[2] = "";
             cellAlign[3] = "align=center";
             cellAlign[4] = "align=center";
             cellAlign[5] = "align=center";

	     for (int i = 0; i < reports.length; i++)
             {
               // rows to be added to table
               String[] rows  =  new String[tblCols.length];

               /*
                * Delete function: Don't allow running reports to be deleted.
                */
               int jobId = reports[i].getJobId();

               // An empty array by default, so a report with an invalid job id counts as not
               // running.
               RunningInfo runningJobs[] = new RunningInfo[0];
               if ( com.ibm.ccd.common.util.Checks.isJobIdValid(jobId) )
               {
                  runningJobs = JobStatus.getRunningByJobId( jobId );
               }

               // Any running entry for the job hides the delete button and shows "-", so a running
               // report cannot be deleted from here.
               if ( runningJobs.length > 0 )
               {
                  // don't show the delete button if job is running
	          rows[0] = "-";
               }
	       else
               {
                 // yes, display the delete button
                 String onclick = "onClick='submit_delete_form("+
                                   reports[i].getId() + "); return false'";
                 rows[0] = UtilBean.getSubmitButtonJS(ctx,
                                               ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                               onclick, true, null);

               }

               rows[1] = "<a href='' onClick='submit_view_params_form(\"" +
                           _escapeJSAttr(reports[i].getParamsPath()) + "\",\"" +
                               _escapeJSAttr(reports[i].getSpecId()) + "\"); return false'>" +
                               _escapeHtml(reports[i].getName()) + "</a>";

               // The type is the link text and also the script name passed to
               // submit_view_script_form.
               rows[2] = "<a href='' onClick='submit_view_script_form(\"" +
                           _escapeJSAttr(reports[i].getType()) + "\"); return false'>" +
                           _escapeHtml(reports[i].getType()) + "</a>";

               // Display the schedule button
               ButtonList bl = new ButtonList();

	   if ( com.ibm.ccd.common.util.Checks.isJobIdValid( jobId ) )
               {
                  // runningJobs is passed in, so the status markup uses the same running
                  // information that decided the delete cell.
                  bl.addButton(JobStatus.getHTMLforJob(ctx, jobId,
                               ctx.getMessage(ResourceList.REPORT_INFO_VIEW_DETAILS_OF_REPORT).toString(),
                                                       runningJobs));
                }
                rows[3] = bl.toString();

	        //preview and run buttons
                rows[4] = "<table border=0 cellspacing=0 cellpadding=0><tr>" +
                          "<td>" +
                          UtilBean.getSubmitButtonJS(ctx,
                                      ctx.getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON),
                                      "onClick='submit_view_report_form(\""+
                                      reports[i].getId() + "\"); return false'",true,null) +
                          "</td><td>" +
                          UtilBean.getSubmitButtonJS(ctx,
                                      ctx.getImage(ResourceList.COMMON_IMAGE_GO_BUTTON),
                                      "onClick='submit_go_form("+
                                      reports[i].getId() + "); return false'",true,null) +
                                      "</td></tr></table>";


                //destination
        	rows[5] =
        "<img src='/images/newlook/distribution_single_icon.gif' border=0 align=center>"+
                "&nbsp;<a href='' onClick='submit_view_destination_form(\"" +
                _escapeJSAttr(reports[i].getDestinationId()) + "\"); return false'>" +
                _escapeHtml(reports[i].getDestinationName()) + "</a>";


               tb.addRow( rows, cellAlign );

           }

          // Printed after all rows are added; the table applies its sort and paging settings when
          // it renders.
          out.println(tb.displayTable());
     }

	//create new report button
        _writeText( response, out, _WL_block97, _WL_block97Bytes );

// A separate list from the per-row ones above, holding only the create-new-report button that
// submits add_report_form.
ButtonList bl = new ButtonList();
bl.addButton(UtilBean.getSubmitButtonJS(ctx,
                                        ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON_LONG),
                                        ctx.getMessage(ResourceList.WIDGETS_INFO_CREATE_NEW_REPORT),
                                        "onclick='document.add_report_form.submit(); return false;'",
                                        true,
                                        ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_NEW).toString()));
                // The scroller markup is printed first, then the button list itself.
                out.println(ctx.getGUIContext().getLook().getScroller(subMenu,bl));
                out.println( bl.toString() );

        _writeText( response, out, _WL_block98, _WL_block98Bytes );
        // Job form markup built with the back link, printed before the hidden forms.
        out.print( String.valueOf(JobStatus.getJobForm(ctx,BL)));
        _writeText( response, out, _WL_block99, _WL_block99Bytes );
        // Each form below takes an action URL and then back-link fields. The form and field names
        // must match the submit functions written earlier in the body.
        out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_REPORT_DEF)));
        _writeText( response, out, _WL_block100, _WL_block100Bytes );
        out.print( String.valueOf(BL.getIntoForm()));
        _writeText( response, out, _WL_block101, _WL_block101Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SCHEDULE_POPUP)));
        _writeText( response, out, _WL_block102, _WL_block102Bytes );
        out.print( String.valueOf(BL.getIntoForm()));
        _writeText( response, out, _WL_block103, _WL_block103Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, subMenu)));
        _writeText( response, out, _WL_block104, _WL_block104Bytes );
        // Current start row of the report table, posted with go_form so the listing keeps its
        // position after a run.
        out.print( String.valueOf(tb.getTableStartAtRow()));
        _writeText( response, out, _WL_block105, _WL_block105Bytes );
        out.print( String.valueOf(oBackLink.getIntoForm()));
        _writeText( response, out, _WL_block106, _WL_block106Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, subMenu)));
        _writeText( response, out, _WL_block107, _WL_block107Bytes );
        out.print( String.valueOf(oBackLink.getIntoForm()));
        _writeText( response, out, _WL_block108, _WL_block108Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_DISTRIBUTION)));
        _writeText( response, out, _WL_block109, _WL_block109Bytes );
        out.print( String.valueOf(BL.getIntoForm()));
        _writeText( response, out, _WL_block110, _WL_block110Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_SCRIPT)));
        _writeText( response, out, _WL_block111, _WL_block111Bytes );
        out.print( String.valueOf("script_type"));
        _writeText( response, out, _WL_block112, _WL_block112Bytes );
        out.print( String.valueOf(17));
        _writeText( response, out, _WL_block113, _WL_block113Bytes );
        out.print( String.valueOf("new_script"));
        _writeText( response, out, _WL_block114, _WL_block114Bytes );
        out.print( String.valueOf(BL.getIntoForm()));
        _writeText( response, out, _WL_block115, _WL_block115Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_EDIT_INPUT_PARAMS)));
        _writeText( response, out, _WL_block116, _WL_block116Bytes );
        out.print( String.valueOf("params_doc_path"));
        _writeText( response, out, _WL_block117, _WL_block117Bytes );
        out.print( String.valueOf("input_spec_id"));
        _writeText( response, out, _WL_block118, _WL_block118Bytes );
        out.print( String.valueOf(BL.getIntoForm()));
        _writeText( response, out, _WL_block119, _WL_block119Bytes );
        out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_REPORT_VIEW)));
        _writeText( response, out, _WL_block120, _WL_block120Bytes );
        out.print( String.valueOf(BL.getIntoForm()));
        _writeText( response, out, _WL_block121, _WL_block121Bytes );
        // TableBean's own form, printed once after the table and the other forms.
        out.print( String.valueOf(TableBean.displayForm(ctx, req, subMenu)));
        _writeText( response, out, _WL_block122, _WL_block122Bytes );
        _writeText( response, out, _WL_block123, _WL_block123Bytes );
        _writeText( response, out, _WL_block124, _WL_block124Bytes );
        _writeText( response, out, _WL_block125, _WL_block125Bytes );
        _writeText( response, out, _WL_block126, _WL_block126Bytes );

	     /*****************************  END OF PAGE CONTENT *************************/
}
// Reached after either the warning or the full body; an exception jumps past it into the catch
// below.
ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
                        _writeText( response, out, _WL_block127, _WL_block127Bytes );
// A timing failure is only printed, so it cannot stop the footer from rendering.
try
{
	timer.stop();
	// Appends the server time to the sPerformance script variable opened in the block before.
	out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
	com.ibm.ccd.perf.common.AustinPerformance.update(subMenu,timer.getDiff());
}
catch ( Throwable e )
{
	e.printStackTrace();
}
        _writeText( response, out, _WL_block128, _WL_block128Bytes );
// Bottom row markup of the current look, then the closing body and html tags.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
        _writeText( response, out, _WL_block129, _WL_block129Bytes );
        _writeText( response, out, _WL_block130, _WL_block130Bytes );
        _writeText( response, out, _WL_block131, _WL_block131Bytes );
        _writeText( response, out, _WL_block132, _WL_block132Bytes );
        _writeText( response, out, _WL_block133, _WL_block133Bytes );
        _writeText( response, out, _WL_block134, _WL_block134Bytes );
        _writeText( response, out, _WL_block135, _WL_block135Bytes );
        _writeText( response, out, _WL_block136, _WL_block136Bytes );
        _writeText( response, out, _WL_block137, _WL_block137Bytes );
        _writeText( response, out, _WL_block138, _WL_block138Bytes );
        _writeText( response, out, _WL_block139, _WL_block139Bytes );
        _writeText( response, out, _WL_block140, _WL_block140Bytes );
        _writeText( response, out, _WL_block141, _WL_block141Bytes );
        _writeText( response, out, _WL_block142, _WL_block142Bytes );
}
catch(Throwable exp)
{
        // The user's locale setting, with "" passed as the fallback, is added to the error page
        // URL.
        String locale = com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,"DEFAULT_INSTANCE"),"");
	String socket = "";

	// By default the response gets a script that moves the top window to the static error page.
	socket = "<script language=\"JavaScript\">\n" +
        	"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
        	"</script>\n";

	 try
        {
		// AustinException instances are not logged here; every other Throwable is logged with its
		// stack trace.
		if ( !( exp instanceof AustinException ) )
		{
			Logger.getLogger("jsp.footer").error("Not an AustinException",exp);
		}

		//Check if a stacktrace should be visible (only austin users)
		if ( "true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible","")) && ctx.isAustin() )
		{
			// Starts at 1000 characters and grows as the stack trace needs.
			CharArrayWriter buf = new CharArrayWriter(1000);
			PrintWriter pw = new PrintWriter(buf);
			exp.printStackTrace(pw);
			socket = UtilBean.showError(ctx,buf.toString());
			pw.close();
		}	
	} 
	catch (Throwable e2)
        {
	}
	finally
	{
		// Runs even if building the stack trace failed, so the redirect script or the error box is
		// always printed.
		out.println(socket);
	}
             
       
}
finally {
  // Cleanup order: release the page's database state, close the page perf span, open a new
  // transaction, dump the perf log, optionally show the profile link, then commit. On failure it
  // rolls back; the cleanup in the inner finally runs either way.
  try{
    ctx.getDBContext().cleanUp();
    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
    ctx.getDBContext().useTransaction();
    // The id returned by the dump becomes the profile_id in the analysis link below.
    int uid = ctx.getPerfLog().dump();
    try {
 // The profile link is shown only while PERF_POPUP is set in the session.
 if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && profileFlag==1) {
        String target = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                                     "?profile_id=" + uid;
        String profile_report_url = UtilBean.getSubmitButtonJS(
                ctx,
                "<b><u> Page Profile </u></b>",
                "onClick=\"openTrigoPopupWin('" + target + "'); return false;\"",
                false,
                null);

        out.println(UtilBean.showResult(ctx,
                        "Profile info for " + uid + " ready at " +
                        profile_report_url));
        }
    }
    catch (Throwable th) {
        Logger.getLogger("jsp.footer").error("Could not display popup",th);
    }
      ctx.getDBContext().commit();
  }
  catch(Throwable e) {
    ctx.getDBContext().rollback();
    e.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback",e);
  } finally {
  ctx.getDBContext().cleanUp();
  }
  // Runs after all cleanup, for every exit that reached the inner try, pairing the registration
  // made at its start.
  FuzaoThread.unregisterThread();
}

// A forward URL set during rendering takes effect only now, after cleanup; the login path returned
// earlier.
if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() )
{
	StringBuffer jspForward_params = new StringBuffer("");
	
	HashMap jspParams = ctx.getGUIContext().getJSPForwardParams();
	
	// Builds the query from the forward parameters. For a map {a=1, b=2} the result is "?a=1&b=2",
	// but the order follows HashMap iteration, not insertion.
	if ( null != jspParams && jspParams.size() > 0 )
	{
		int param_id = 0;	
		
		//cycle through the parameters and add them to the forward URL
		java.util.Iterator paramIterator = jspParams.entrySet().iterator();
		
		while ( paramIterator.hasNext() )
		{
			java.util.Map.Entry pairs = (java.util.Map.Entry) paramIterator.next();
			
			String param_key = (String) pairs.getKey();
			String param_value = (String) pairs.getValue();
		
			// The first parameter starts with "?" and every later one with "&".
			if ( param_id == 0 )  
			{
			//start parameter list
			jspForward_params.append( "?" + param_key + "=" + param_value + "" );
			}
			else 
			{
			//append parameters
			jspForward_params.append( "&" + param_key + "=" + param_value + "" );	   
			}
			
			param_id++;
		}		 	
	}//if     

	//Build the page to forward to, with its parameters
	String pageToForwardTo = ctx.getGUIContext().getJSPForwardURL() + new String(jspForward_params.toString().getBytes("UTF-8"), "ISO8859-1");
	
	//Clear the JSP Forward page
	ctx.getGUIContext().setJSPForwardURL( null );

	// Discards the rendered page so the forward target starts with an empty response; this throws
	// if the buffer was already flushed.
	out.clear();

	//do the actual forward
	pageContext.forward( pageToForwardTo );

	return;
}

        _writeText( response, out, _WL_block143, _WL_block143Bytes );
        _writeText( response, out, _WL_block144, _WL_block144Bytes );
        _writeText( response, out, _WL_block145, _WL_block145Bytes );
    }
    catch( Throwable t )
    {
      // Pops any nested body writers back to the original writer, so the exception handler writes
      // to the page's own output.
      while( out != null && out != _wl_originalOut )
      {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
