/*
 * Renders the scheduler page that shows the status of one job run, either while the job is still
 * running or after it has finished. _jspService writes fixed HTML and script fragments held in
 * paired String and byte-array constants. Between them it prints values computed from the
 * session's AustinContext, which is stored under the session attribute "ctx" and shared by every
 * request of that session. A request first passes a login check that may forward to the login
 * page, then a privilege check, then header, body and footer rendering inside a try whose finally
 * commits or rolls back the context's database work. After that, a forward URL set in the GUI
 * context during the request, if any, replaces the whole output.
 */
package jsp_servlet._ccd_scheduler;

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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobHistoricalCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleHistoricalCompareWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.perf.view.ScheduleDetailViewer;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfo;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;
import com.ibm.ccd.scheduler.common.ScheduleStatus;
import com.ibm.ccd.scheduler.view.ViewStatus;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * any of the listed page resources is stale.
 */
public final  class __schedule_run_info extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /** 
    Page identifier of this JSP.
  **/

  static int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_RUN_INFO;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_run_info.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Starts true and is cleared by _getBytes if the encoding is not supported. It is declared
   * before the block constants, so this initializer runs first and cannot overwrite a false that
   * is set while those constants load. Once it is false, _writeText always prints the String form.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset used to pre-encode every block at class load. _writeText sends those bytes only when
   * the response charset is one of the Latin names accepted by _hasEncodingChanged, so the two
   * must stay consistent.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

    // STATIC SECTION

  private static final String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Encoded once at class load. It is null when the encoding is unsupported, in which case the
   * flag above is false and the array is never read.
   */
  private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );


  /**
   * Blocks made only of line breaks change nothing but whitespace in the output; several are
   * written back to back.
   */
  private static final String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


  private static final String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );


  private static final String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


  private static final String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


  private static final String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


  private static final String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


  private static final String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


  private static final String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


  private static final String  _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


  private static final String  _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


  private static final String  _wl_block11 ="\n";
  private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


  private static final String  _wl_block12 ="\n";
  private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


  private static final String  _wl_block13 ="\n";
  private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


  private static final String  _wl_block14 ="\n";
  private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


  private static final String  _wl_block15 ="\n";
  private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


  private static final String  _wl_block16 ="\n";
  private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


  private static final String  _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


  private static final String  _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


  private static final String  _wl_block19 ="\n";
  private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


  private static final String  _wl_block20 ="\n\n";
  private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


  private static final String  _wl_block21 ="\n\n";
  private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


  private static final String  _wl_block22 ="\n\n";
  private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


  private static final String  _wl_block23 ="\n";
  private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


  private static final String  _wl_block24 ="\n\n";
  private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


  private static final String  _wl_block25 ="\n";
  private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


  private static final String  _wl_block26 ="\n";
  private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


  private static final String  _wl_block27 ="\n";
  private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


  private static final String  _wl_block28 ="\n";
  private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


  private static final String  _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


  private static final String  _wl_block30 ="\n";
  private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


  private static final String  _wl_block31 ="\n";
  private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


  private static final String  _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


  private static final String  _wl_block33 ="\n\n";
  private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );


  private static final String  _wl_block34 ="\n\n";
  private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );


  private static final String  _wl_block35 ="\n\n\n";
  private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );


  /**
   * Opens the html tag. Block 37 adds a right-to-left dir attribute only for bidi locales, and
   * block 38 closes the tag, so the three must be written in that order.
   */
  private static final String  _wl_block36 ="\n<html ";
  private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );


  private static final String  _wl_block37 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );


  private static final String  _wl_block38 =">\n";
  private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );


  private static final String  _wl_block39 ="\n";
  private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


  private static final String  _wl_block40 ="\n";
  private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );


  private static final String  _wl_block41 ="\n\n";
  private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );


  private static final String  _wl_block42 ="\n";
  private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );


  private static final String  _wl_block43 ="\n";
  private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );


  /**
   * Second HTML comment block, written after the privilege check.
   */
  private static final String  _wl_block44 ="<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
  private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );


  private static final String  _wl_block45 ="\n";
  private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );


  private static final String  _wl_block46 ="\n";
  private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );


  private static final String  _wl_block47 ="\n";
  private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );


  private static final String  _wl_block48 ="\n";
  private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );


  private static final String  _wl_block49 ="\n";
  private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );


  private static final String  _wl_block50 ="\n";
  private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );


  private static final String  _wl_block51 ="\n";
  private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );


  private static final String  _wl_block52 ="\n";
  private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );


  private static final String  _wl_block53 ="\n";
  private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );


  private static final String  _wl_block54 ="\n";
  private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );


  private static final String  _wl_block55 ="\n";
  private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );


  private static final String  _wl_block56 ="\n";
  private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );


  private static final String  _wl_block57 ="\n";
  private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );


  private static final String  _wl_block58 ="\n";
  private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );


  private static final String  _wl_block59 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );


  private static final String  _wl_block60 ="\n";
  private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );


  private static final String  _wl_block61 ="\n";
  private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );


  /**
   * Opens a script defining show(obj), which displays the selected option's text in a popup. The
   * string ends inside an open td tag, so the style attribute printed between blocks 62 and 63
   * becomes one of that tag's attributes.
   */
  private static final String  _wl_block62 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


/**
 * Finishes the td tag and the show function. The function first shows the popup at 0,0 with zero
 * width to read its scrollWidth, hides it, then shows it at the event offset with that width. It
 * also sets initialTime, which the footer script reads for the client timing.
 */
private static final String  _wl_block63 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );


  private static final String  _wl_block64 ="\n\n<html ";
  private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );


  private static final String  _wl_block65 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );


  /**
   * Starts the head; the page title from Tools.displayTitle is printed between this block and
   * block 67.
   */
  private static final String  _wl_block66 =">\n<head>\n<title>";
  private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );


  /**
   * Ends the title and opens the Content-Type meta tag, whose charset value comes from
   * Const.CHARSET_VALUE, printed right after.
   */
  private static final String  _wl_block67 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );


  private static final String  _wl_block68 ="\">\n\n";
  private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );


  private static final String  _wl_block69 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );


  private static final String  _wl_block70 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );


  private static final String  _wl_block71 ="\n\n";
  private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );


  private static final String  _wl_block72 ="\n\n";
  private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );


  private static final String  _wl_block73 ="\n\n";
  private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );


  /**
   * Begins the session keep-alive script. Blocks 74 to 84 are fragments of one script, and the
   * reset interval in milliseconds and the localized timeout warning are printed into the gaps
   * between them. Once the time since the last post reaches the interval, the user is asked to
   * confirm, and a hidden form is submitted.
   */
  private static final String  _wl_block74 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


  private static final String  _wl_block75 =")\n        {\n            if (window.confirm(\"";
  private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );


  private static final String  _wl_block76 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );


  private static final String  _wl_block77 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );


  /**
   * The text -timeSinceLastPost follows a printed interval, so the timer is rescheduled for the
   * time still left. With an interval of 1500000 ms and 400000 ms since the last post, it waits
   * 1100000 ms.
   */
  private static final String  _wl_block78 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );


  /**
   * Variant used when IE4 is false: it opens a small centred window that writes its own confirm
   * prompt and reset form, then closes that window.
   */
  private static final String  _wl_block79 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );


  private static final String  _wl_block80 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );


  private static final String  _wl_block81 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );


  /**
   * For IE4, a zero-size iframe and a form targeting it are written so the reset submit does not
   * replace this page. In either branch, the first timer starts with the full interval.
   */
  private static final String  _wl_block82 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );


  private static final String  _wl_block83 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );


  private static final String  _wl_block84 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );


  /**
   * Closes the head and opens the body, whose onload calls doInitialStuff. The value printed
   * before this block comes from UtilBean.getToolbarPos.
   */
  private static final String  _wl_block85 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );


  /**
   * Opens the content div and declares the bookmark variables that the optional script from blocks
   * 87 to 90 fills in.
   */
  private static final String  _wl_block86 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );


  private static final String  _wl_block87 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );


  /**
   * Adds this page as a link in the left frame's LastVisitedModule only when each frame and object
   * on that path exists. The page id, subMenu and escaped link are printed into the gaps.
   */
  private static final String  _wl_block88 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );


  private static final String  _wl_block89 ="', '";
  private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );


  private static final String  _wl_block90 ="');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );


  /**
   * Replaces the content of the parent frame's path_of_active_page element with the breadcrumb
   * table built in sb, which is printed between this block and block 92.
   */
  private static final String  _wl_block91 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );


  private static final String  _wl_block92 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );


  /**
   * Defines SMARTRENDERER with two localized messages escaped for JavaScript, then the isBidiUser
   * and ignoreLengthCheck flags, each printed as the literal true or false.
   */
  private static final String  _wl_block93 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );


  private static final String  _wl_block94 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );


  private static final String  _wl_block95 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );


  private static final String  _wl_block96 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );


  private static final String  _wl_block97 =";\n\n</script>\n";
  private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );


  private static final String  _wl_block98 ="\n\n";
  private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );


  private static final String  _wl_block99 ="\n\n";
  private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );


  private static final String  _wl_block100 ="\n";
  private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );


  private static final String  _wl_block101 ="\n";
  private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );


  private static final String  _wl_block102 ="\n";
  private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );


  private static final String  _wl_block103 ="\n";
  private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );


  /**
   * Form that posts back to this page with the job, schedule and index ids plus the back-link
   * fields; the Refresh button added in the running case submits it.
   */
  private static final String  _wl_block104 ="\n<form method=post name=page_refresh_form action='";
  private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );


  private static final String  _wl_block105 ="'>\n     <input type=hidden name=job_id value='";
  private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );


  private static final String  _wl_block106 ="'>\n     <input type=hidden name=sch_id value='";
  private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );


  private static final String  _wl_block107 ="'>\n     <input type=hidden name=sch_index value='";
  private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );


  private static final String  _wl_block108 ="'>\n     ";
  private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );


  private static final String  _wl_block109 ="\n</form>\n\n";
  private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );


  private static final String  _wl_block110 ="\n";
  private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );


  private static final String  _wl_block111 ="\n";
  private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );


  private static final String  _wl_block112 ="\n";
  private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );


  private static final String  _wl_block113 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );


  /**
   * Computes the client load time from initialTime; the server time is appended by a println after
   * this block, inside the same script.
   */
  private static final String  _wl_block114 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );


  private static final String  _wl_block115 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );


  /**
   * Closes body and html; the later blocks add only line breaks.
   */
  private static final String  _wl_block116 ="\n\n</body>\n</html>\n";
  private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );


  private static final String  _wl_block117 ="\n";
  private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );


  private static final String  _wl_block118 ="\n";
  private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );


  private static final String  _wl_block119 ="\n";
  private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );


  private static final String  _wl_block120 ="\n";
  private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );


  private static final String  _wl_block121 ="\n";
  private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );


  private static final String  _wl_block122 ="\n";
  private static final byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );


  private static final String  _wl_block123 ="\n";
  private static final byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );


  private static final String  _wl_block124 ="\n";
  private static final byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );


  private static final String  _wl_block125 ="\n";
  private static final byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );


  private static final String  _wl_block126 ="\n";
  private static final byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );


  private static final String  _wl_block127 ="\n";
  private static final byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );


  private static final String  _wl_block128 ="\n\n";
  private static final byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );


  private static final String  _wl_block129 ="\n";
  private static final byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );


  private static final String  _wl_block130 ="\n";
  private static final byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );


  private static final String  _wl_block131 ="\n";
  private static final byte[]  _wl_block131Bytes = _getBytes( _wl_block131 );


  private static final String  _wl_block132 ="\n";
  private static final byte[]  _wl_block132Bytes = _getBytes( _wl_block132 );


  /**
   * isStale
   * ----------------
   * Called to check if this jsp is stale and needs to be recompiled
   */
  public boolean _isStale() {
    // The servlet context is cast to StaleChecker, so this works only where the context implements
    // it. Each check passes a recorded timestamp, a version string and a time zone, and the method
    // returns true at the first stale resource. The checks cover this page and five included
    // files.
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker)
      getServletConfig().getServletContext();
    Object dependencies = null;
    long lastModified = 0;

    // file: /ccd_scheduler/schedule_run_info.jsp
    if (checker.isResourceStale("/ccd_scheduler/schedule_run_info.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/login.jsp.include
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/header.jsp.include
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/menus.jsp.include
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/footer.jsp.include
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/login_footer.jsp.include
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // Reached only when every resource check returned false.
    return false;
  }
  /**
   * _staticIsStale
   * ----------------
   * Called to check if this jsp is stale and needs to be recompiled
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    // Same checks as _isStale, for callers that have a checker but no instance. The two resource
    // lists must stay identical, or the two answers can differ.
    Object dependencies = null;
    long lastModified = 0;

    // file: /ccd_scheduler/schedule_run_info.jsp
    if (checker.isResourceStale("/ccd_scheduler/schedule_run_info.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/login.jsp.include
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/header.jsp.include
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/menus.jsp.include
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/footer.jsp.include
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    // file: /utils/login_footer.jsp.include
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
        return true;

    return false;
  }

  // Utility methods to write text blocks and convert Strings to byte[] constants
  private static void  _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter writer, String text, byte[] textBytes) throws IOException {
    // The pre-encoded bytes are written only when every block encoded and the response charset is
    // one of the accepted Latin names. Otherwise the String is printed and the writer encodes it.
    // The cast to ByteWriter relies on the writer type the container supplies.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
      ((weblogic.servlet.jsp.ByteWriter)writer).write(textBytes, text);
    else
      writer.print(text);
  }
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {
    // Returns false only for the Latin names checked. Any other value, including null when no
    // charset is set, counts as changed. For example, UTF-8 returns true, so every block is then
    // printed as text.
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) ||
      "ASCII".equals(encoding))
      return false;
    if ("ISO8859_1".equals(encoding)) return false;
    return true;
  }
  private static byte[] _getBytes(String str) {
    try {
      // On an unsupported encoding, the shared flag is cleared and null is returned. _writeText
      // tests that flag first, so it never writes a null array.
      return str.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch(java.io.UnsupportedEncodingException ue) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }

  }

  /**
   * _jspService
   * ----------------
   * Method is called to service requests from clients
   * @param request The servlet request
   * @param response The servlet response
   * @throws IOException if an IO exception occurs
   */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
     throws IOException, ServletException    {
    getServletConfig().getServletContext();
    __schedule_run_info page = this;
    Object pageConfig = null;

    // Uses no error page, joins the session, and buffers 8192 characters with auto-flush, so later
    // out.clear calls can discard only output still in the buffer.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    // Get the response's Writer for output to client
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers back to this one before reporting
    // the error.
    javax.servlet.jsp.JspWriter _originalOut = out;
    // Creates the session if needed, since the context read below is stored in it.
    HttpSession session = request.getSession(true);

    try {
      // Preamble blocks. Output is still buffered here, so the response headers set after them can
      // still take effect.
      _writeText(response, out, _wl_block0, _wl_block0Bytes);
      _writeText(response, out, _wl_block1, _wl_block1Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block3, _wl_block3Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block5, _wl_block5Bytes);
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
      _writeText(response, out, _wl_block7, _wl_block7Bytes);
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      _writeText(response, out, _wl_block9, _wl_block9Bytes);
      _writeText(response, out, _wl_block10, _wl_block10Bytes);
      _writeText(response, out, _wl_block11, _wl_block11Bytes);
      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      _writeText(response, out, _wl_block13, _wl_block13Bytes);
      _writeText(response, out, _wl_block14, _wl_block14Bytes);
      _writeText(response, out, _wl_block15, _wl_block15Bytes);
      _writeText(response, out, _wl_block16, _wl_block16Bytes);
      _writeText(response, out, _wl_block17, _wl_block17Bytes);
      _writeText(response, out, _wl_block18, _wl_block18Bytes);
      _writeText(response, out, _wl_block19, _wl_block19Bytes);
      _writeText(response, out, _wl_block20, _wl_block20Bytes);
      _writeText(response, out, _wl_block21, _wl_block21Bytes);
      _writeText(response, out, _wl_block22, _wl_block22Bytes);
      _writeText(response, out, _wl_block23, _wl_block23Bytes);
      _writeText(response, out, _wl_block24, _wl_block24Bytes);
      _writeText(response, out, _wl_block25, _wl_block25Bytes);
      _writeText(response, out, _wl_block26, _wl_block26Bytes);
      _writeText(response, out, _wl_block27, _wl_block27Bytes);
      _writeText(response, out, _wl_block28, _wl_block28Bytes);
      _writeText(response, out, _wl_block29, _wl_block29Bytes);
      _writeText(response, out, _wl_block30, _wl_block30Bytes);
      _writeText(response, out, _wl_block31, _wl_block31Bytes);
      _writeText(response, out, _wl_block32, _wl_block32Bytes);
      _writeText(response, out, _wl_block33, _wl_block33Bytes);

// Called while the response is uncommitted; after a flush, headers can no longer be changed.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, _wl_block34, _wl_block34Bytes);
      _writeText(response, out, _wl_block35, _wl_block35Bytes);

Object ctxTypeObj = null;

// One AustinContext per session. The unlocked read is the common path. The second read inside the
// session lock catches a context that another request of the same session stored between the first
// read and the lock, so only one context is kept.
AustinContext ctx = (AustinContext) session.getAttribute("ctx");
if ( ctx == null)
{
    synchronized(session)
    {
        ctx = (AustinContext) session.getAttribute("ctx");
        if ( ctx == null)
        {
            ctx = new AustinContext();
            // Stored under ctx so later requests of this session read the same object.
            session.setAttribute("ctx", ctx);
        }
    }
}

      _writeText(response, out, _wl_block36, _wl_block36Bytes);

    // Bidi locales get the right-to-left dir attribute between blocks 36 and 38.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
      _writeText(response, out, _wl_block37, _wl_block37Bytes);
    }

      _writeText(response, out, _wl_block38, _wl_block38Bytes);

// Request parameters are read through the wrapped request from here on
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
boolean popupAllowed = true;
// A trigo_login parameter makes the context read its settings from the request. It also makes the
// login forward URL below keep this request.
String trigoLogin = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if (null != trigoLogin)
{
    ctx.initializeContextFromRequest(fuzaoRequest);
}
// With an invalid security context, the page forwards to the login page and returns before the
// inner try. None of the performance, database or thread bookkeeping below then runs.
if (!ctx.getSecurityContext().isValid())
{
    // Keep the requested URL only for the secure invoker page or an explicit login
    String loginForwardURL = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin) ? null
        : fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
    // The URL is null unless this page is the secure invoker or trigo_login was given. For a
    // request to this page with trigo_login, it is the request URI, a question mark and the query
    // string.
    ctx.getGUIContext().setJSPForwardURL(loginForwardURL);

      _writeText(response, out, _wl_block39, _wl_block39Bytes);

    // Discards the buffered preamble so only the login page's output reaches the client.
    out.clear();
    // Forwards to the login page URL that Tools.getURL gives for the login page id.
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    // Returning here leaves the rest of this page unwritten, because the forward has produced the
    // response.
    return;
}

try
{
// Registers the page URL on the current thread; the matching unregisterThread call is at the end
// of the finally block below.
FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
// Resets the performance log before opening the Page:: segment that the finally block closes; the
// begin and end labels must match exactly.
ctx.getPerfLog().reset();
ctx.getPerfLog().begin(new StringBuffer("Page::")  
                       .append(ctx.getPageURL(subMenu))   
                       .toString());

// True when the user lacks the action whose id is ctx.getPageId(subMenu) followed by __view, and
// this page is none of the exempt pages listed.
boolean noPrivilege = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
    && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
    && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
    && subMenu != ResourceList.PAGE_OBJ_RENDERER
    && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
    && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
// Pages flagged Austin-only are blocked for users for whom ctx.isAustin is false.
boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
// A page id that starts with HELP_ is never invalidated, since indexOf returns 0 only for that
// prefix. Setting valid to false does not stop rendering; it makes the body show the no-privilege
// warning instead of the job view.
if ((noPrivilege || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
{
    ctx.setValid(false);
}
// Records this page as the current submenu in the GUI context before the menu lookups below.
ctx.getGUIContext().setCurrentSubMenu(subMenu);
// Read only when logging activity for a user for whom ctx.isAustin is true.
int companyId = ctx.getCompanyId();

      _writeText(response, out, _wl_block41, _wl_block41Bytes);
      _writeText(response, out, _wl_block42, _wl_block42Bytes);
      _writeText(response, out, _wl_block43, _wl_block43Bytes);
      _writeText(response, out, _wl_block44, _wl_block44Bytes);
      _writeText(response, out, _wl_block45, _wl_block45Bytes);
      _writeText(response, out, _wl_block46, _wl_block46Bytes);
      _writeText(response, out, _wl_block47, _wl_block47Bytes);
      _writeText(response, out, _wl_block48, _wl_block48Bytes);
      _writeText(response, out, _wl_block49, _wl_block49Bytes);
      _writeText(response, out, _wl_block50, _wl_block50Bytes);
      _writeText(response, out, _wl_block51, _wl_block51Bytes);
      _writeText(response, out, _wl_block52, _wl_block52Bytes);
      _writeText(response, out, _wl_block53, _wl_block53Bytes);
      _writeText(response, out, _wl_block54, _wl_block54Bytes);
      _writeText(response, out, _wl_block55, _wl_block55Bytes);
      _writeText(response, out, _wl_block56, _wl_block56Bytes);
      _writeText(response, out, _wl_block57, _wl_block57Bytes);
      _writeText(response, out, _wl_block58, _wl_block58Bytes);
      _writeText(response, out, _wl_block59, _wl_block59Bytes);
      _writeText(response, out, _wl_block60, _wl_block60Bytes);
      _writeText(response, out, _wl_block61, _wl_block61Bytes);

    String style = "";
    // When GB18030_enabled is exactly on, the popup's td gets a font-family style. Any other
    // value, including the default off, leaves an empty string to be printed there.
    if (((Configuration.getValue("GB18030_enabled","off")).equals("on")))
    {
        style = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

      _writeText(response, out, _wl_block62, _wl_block62Bytes);
       out.print( String.valueOf(style)); 
      _writeText(response, out, _wl_block63, _wl_block63Bytes);

// Server-side page timing
AustinTimer timing = new AustinTimer();

// The optional locale parameter is split on underscores into language, country and variant; an
// empty value or the text null is ignored. For fr_CA the locale is fr, CA and an empty variant.
// StringTokenizer skips empty tokens, so de__X gives de and X, and any tokens after the third are
// dropped.
String setLocale = fuzaoRequest.getParameter("locale");
if ( (null != setLocale) && !(setLocale.equals("")) && !(setLocale.equals("null")) )
{
    String lang ="";
    String country = "";
    String variant = "";
    StringTokenizer st = new StringTokenizer( setLocale, "_" );
    if ( st.hasMoreTokens() ){
        lang = st.nextToken();
        if ( st.hasMoreTokens() ){
            country = st.nextToken();
            if ( st.hasMoreTokens() ){
                variant = st.nextToken();
            }
        }
    }
    ctx.getLocaleContext().setLocale(new java.util.Locale(lang, country, variant));
}

// Log user activity if enabled
if ( ((1 & (ctx.getSecurityContext()).getLogFlag()) ==1))
{
    // Activity is logged only when bit 1 of the log flag is set: a flag of 3 logs, a flag of 2
    // does not.
    int userId = ctx.getSecurityContext().getUserId();
    // Users for whom ctx.isAustin is true are logged against the company id read earlier, others
    // against the company of their security context.
    int curr_company_id = (ctx.isAustin() == true) ? companyId : (ctx.getSecurityContext()).getCompanyId();
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, curr_company_id, subMenu, new Date()));
}
ctx.getLocalContext().setPage(subMenu);

// Header segment of the performance log, closed after the hidden page-id inputs are printed.
ctx.getPerfLog().begin(new StringBuffer("Page::Header::")  
                       .append(ctx.getPageURL(subMenu))   
                       .toString());

// Apply a display look given as a request parameter
if ( null!=fuzaoRequest.getParameter("display_look") )
{
  // A display_look parameter rebuilds the GUI look before any look-dependent output, such as the
  // style sheet below, is written.
  ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
}

      _writeText(response, out, _wl_block64, _wl_block64Bytes);

if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
{

      _writeText(response, out, _wl_block65, _wl_block65Bytes);

}

      _writeText(response, out, _wl_block66, _wl_block66Bytes);
       out.print( String.valueOf(Tools.displayTitle(ctx, subMenu))); 
      _writeText(response, out, _wl_block67, _wl_block67Bytes);
       out.print( String.valueOf(Const.CHARSET_VALUE)); 
      _writeText(response, out, _wl_block68, _wl_block68Bytes);
       out.print( String.valueOf(UtilBean.getHeadFont()) ); 
      _writeText(response, out, _wl_block69, _wl_block69Bytes);
      _writeText(response, out, _wl_block70, _wl_block70Bytes);
      _writeText(response, out, _wl_block71, _wl_block71Bytes);
       // The current look's style sheet and the application font are printed into the head between
       // blocks 71 and 73.
       out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) ); 
      _writeText(response, out, _wl_block72, _wl_block72Bytes);
       out.print( String.valueOf(UtilBean.getAppFont(ctx)) ); 
      _writeText(response, out, _wl_block73, _wl_block73Bytes);

// Session timeout in seconds
final int global_max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
// Time before end of session to warn user in seconds
// Default to warn 5 minutes before end of session
final int time_to_warn = global_max_inactive_interval/6;
// Convert to milliseconds for javascript
final int iframe_reset_interval = (global_max_inactive_interval - time_to_warn) * 1000;

      // Keep-alive timing is based on max_inactive_interval in seconds, with 1800 as the fallback
      // given to checkInt. The warning lead is one sixth of that, 300 s, and the reset interval is
      // (1800 - 300) * 1000 = 1500000 ms. The same interval is printed into all eight of its gaps
      // in the script.
      _writeText(response, out, _wl_block74, _wl_block74Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block75, _wl_block75Bytes);
       // The warning shows whole minutes by integer division: 300 s gives 5, while a configured 90
       // s timeout warns 15 s ahead and shows 0.
       out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{time_to_warn/60+""})) ); 
      _writeText(response, out, _wl_block76, _wl_block76Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block77, _wl_block77Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block78, _wl_block78Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block79, _wl_block79Bytes);
       out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{time_to_warn/60+""})) ); 
      _writeText(response, out, _wl_block80, _wl_block80Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block81, _wl_block81Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block82, _wl_block82Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block83, _wl_block83Bytes);
       out.print( String.valueOf(iframe_reset_interval) ); 
      _writeText(response, out, _wl_block84, _wl_block84Bytes);
       // Toolbar position, printed between the coolbuttons script include and the dockbar script.
       out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) ); 
      _writeText(response, out, _wl_block85, _wl_block85Bytes);

// Builds the breadcrumb table. param_sb starts with the current page name in bold, and the loop
// walks up the parent menus, each time putting a linked cell and a separator in front of the cells
// collected so far.
StringBuffer param_sb = new StringBuffer();
StringBuffer sb = new StringBuffer();
TopMenu2 tmp = ctx.getMenu(subMenu);
IColorScheme color_scheme = ctx.getGUIContext().getColorScheme(tmp.getColorSchemeName());
sb.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
param_sb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
param_sb.append("<b><font color='#111111'>");
param_sb.append(tmp.getMainPageName(ctx));
param_sb.append("</font></b></td>");
// For a page C under B under the top menu A: after setup the row is C. The pass at B gives B,
// separator, C. The pass at A gives A, separator, B, separator, C, and the loop stops because A
// has no parent.
while (tmp.getParentMenu() != null)
{
  tmp = tmp.getParentMenu();
  // Swapping buffers and appending the old one last is what prepends each parent, so the top menu
  // ends up leftmost.
  StringBuffer tmp_sb = param_sb;
  param_sb = new StringBuffer();
  // The top menu is labelled with getName, every other level with its main page name.
  String menu_name = (tmp.getParentMenu() == null) ? tmp.getName() : tmp.getMainPageName(ctx); 
  param_sb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
  param_sb.append(ctx.getPageURL(tmp.getMainPageId()));
  param_sb.append("'><b><font color='#111111'>");
  param_sb.append(menu_name);
  param_sb.append("</font></b></a></td>");
  param_sb.append("<td valign='middle'>" + color_scheme.getSeparatorImgTag(ctx) + "</td>");
  param_sb.append(tmp_sb);
}
sb.append(param_sb);
sb.append("</tr></table>");

      _writeText(response, out, _wl_block86, _wl_block86Bytes);

    // The bookmark script is written when the page is addable or bookmarkable. The link markup is
    // escaped for JavaScript because it lands in a single-quoted string.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) == true )
    {
        String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" + 
        "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + 
        ctx.getPageTitle(subMenu) + "</td></a>";

      _writeText(response, out, _wl_block87, _wl_block87Bytes);
       out.print( String.valueOf(ctx.getPageId(subMenu)) ); 
      _writeText(response, out, _wl_block88, _wl_block88Bytes);
       out.print( String.valueOf(subMenu) ); 
      _writeText(response, out, _wl_block89, _wl_block89Bytes);
       out.print( String.valueOf(StringUtils.escapeForJS(link)) ); 
      _writeText(response, out, _wl_block90, _wl_block90Bytes);
    }

      _writeText(response, out, _wl_block91, _wl_block91Bytes);
       out.print( String.valueOf(sb.toString()) ); 
      _writeText(response, out, _wl_block92, _wl_block92Bytes);

// Hidden inputs carrying the numeric and the string page ids, written after the header script.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
ctx.getPerfLog().end(new StringBuffer("Page::Header::")  
                     .append(ctx.getPageURL(subMenu))   
                     .toString());

ctx.getPerfLog().begin(new StringBuffer("Page::Body::")  
                       .append(ctx.getPageURL(subMenu))  
                       .toString());

    // When an earlier step marked the context invalid, only the warning paragraph is shown and the
    // whole job view is skipped. Valid is then reset to true, so later pages start valid.
    if( !ctx.isValid())
    {
        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,
          ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1) );  
          
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    } 
    else
    {

      _writeText(response, out, _wl_block93, _wl_block93Bytes);
       out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) ); 
      _writeText(response, out, _wl_block94, _wl_block94Bytes);
       out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) ); 
      _writeText(response, out, _wl_block95, _wl_block95Bytes);
       out.print( String.valueOf(( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false")) ); 
      _writeText(response, out, _wl_block96, _wl_block96Bytes);
       // ignoreLengthCheck is true only when Const.DEFAULT_LOCALE equals ja_JP.
       out.print( String.valueOf(( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")) ); 
      _writeText(response, out, _wl_block97, _wl_block97Bytes);
      _writeText(response, out, _wl_block98, _wl_block98Bytes);

// The back link is the first button. BackLink reads its state from the request and is reused for
// the forms written after the view.
ButtonList button_list = new ButtonList();
BackLink backLink = new BackLink(fuzaoRequest);
button_list.addButton(ctx, backLink);
// job_id, sch_id and sch_index are read from the request through Checks; the matching isValid
// checks below decide whether each value is usable.
int job_id = Checks.checkJobId( fuzaoRequest.getParameter("job_id") );
int sch_id = Checks.checkScheduleId( fuzaoRequest.getParameter("sch_id") );
int sch_index = Checks.checkScheduleIndex( fuzaoRequest.getParameter("sch_index") );
// Without a valid job id, only a message is printed in place of the table. The forms after this
// block are still written.
if ( !Checks.isJobIdValid(job_id) )
{
  out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_INFO_FOR_THIS_JOB_AT_THIS_TIME).toString()));
}
else
{
  // Five column headers; TableBean takes its column count from h_names.length.
  String[] h_names = new String[] {
    ctx.getMessage(ResourceList.CATALOG_INFO_JOB_INFORMATION).toString(),
    ctx.getMessage(ResourceList.CATALOG_INFO_SCHEDULE_INFORMATION).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_RUNNING_TIME).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_STATUS).toString(),
    ctx.getMessage(ResourceList.SCHEDULER_INFO_RETURN_VALUE).toString()};
  TableBean table_bean = new TableBean(fuzaoRequest, ctx, subMenu, 
       ctx.getMessage(ResourceList.SCHEDULER_INFO_SCHEDULE_STATUS_INFORMATION).toString(), 
       h_names.length, h_names, null);
  // Message used when the table receives no rows.
  table_bean.setMsgIfEmpty(ctx.getMessage(ResourceList.SCHEDULER_INFO_NO_JOBS_FOUND).toString());
  ViewStatus vs = new ViewStatus(ctx);
  // The run counts as completed only when both the schedule id and the index are valid; if either
  // is missing or invalid, the page treats the job as running. For example, a valid job_id with no
  // sch_id takes the running branch.
  boolean  is_completed = ( !Checks.isScheduleIdValid(sch_id) || !Checks.isScheduleIndexValid(sch_index) ) ? false : true;

  Object  compareSchLogWA = null, compareSchPerfWA = null;
  // Running case: a Refresh button resubmits page_refresh_form so the status is read again.
  if (false == is_completed)
  {
    // Job is running
    button_list.addButton(UtilBean.getSubmitButtonJS(ctx, 
      ctx.getMap(ResourceList.SCHEDULER_MAP_REFRESH),
      "onClick='document.page_refresh_form.submit(); return false'", true));
    // Both the running-info array and the extra running info are needed. A null or empty array, or
    // a null extra info, means the job is no longer running; the not-running message is shown and
    // no compare actions are created.
    RunningInfo[] ri = JobStatus.getRunningByJobId(job_id);
    RunningInfoPlus  riPlus = JobStatus.getRunningInfoPlusByJobId(job_id);
    if (null == ri || ri.length <= 0 || null == riPlus)
    {
      // The job is not running anymore...
      out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_JOB_NOT_RUNNING).toString()));
    }
    else
    {
      // The job is running! Use RunningInfo
      sch_id = riPlus.getScheduleId();
      // sch_id has just been replaced by the schedule id of the running job, so the compare
      // actions and the refresh form carry that id; sch_index stays as parsed.
      vs.showRunningStatus(table_bean, ri);
      out.println(table_bean.displayTable());
      out.println("<p>");
      // A running job's progress chart is built from its live schedule detail.
      out.println(ScheduleDetailViewer.getRunProgressInfoChart(ctx, fuzaoRequest, 
          subMenu, riPlus.getSchDetail()));
      // Current-run compare actions; the historical pair is used in the completed branch.
      compareSchLogWA = new SchRunProgressForJobCurrentCompareWA(ctx, job_id, sch_id, sch_index);
      compareSchPerfWA = new SchRunProgressForScheduleCurrentCompareWA(ctx, job_id, sch_id, sch_index);
    }
  }
  else
  {
    // The job has already run -- use ScheduleStatus 
    ScheduleStatus ss = ScheduleStatus.getByIdIndex(ctx, sch_id, sch_index);
    // A schedule status that cannot be found leaves this branch with no output and no compare
    // actions.
    if (null != ss)
    {
      vs.showCompletedStatus(table_bean, new ScheduleStatus[]{ss}, false);
      out.println(table_bean.displayTable());
      out.println("<p>");
      // For a finished run, the chart is looked up by sch_index instead of live detail.
      out.println(ScheduleDetailViewer.getRunProgressInfoChart(ctx, fuzaoRequest, 
          subMenu, sch_index));
      compareSchLogWA = new SchRunProgressForJobHistoricalCompareWA(ctx, job_id, sch_id, sch_index);
      compareSchPerfWA = new SchRunProgressForScheduleHistoricalCompareWA(ctx, job_id, sch_id, sch_index);
    }
  }
  // The extra buttons appear only when a branch created both compare actions. They are a caption,
  // then three buttons that call the submit_schedule_run_perf_info, debug and progress script
  // functions with the three ids as quoted strings, then the submit controls of the two compare
  // actions.
  if (null != compareSchLogWA && null != compareSchPerfWA)
  {
    button_list.addButton("<table border=0><tr><td>" + 
      ctx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_INFO) + "</td>" +
      "<td nowrap>" + ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_CHART).toString() + "</td></tr></table>");
    button_list.addButton(UtilBean.getSubmitButtonJS(ctx, 
       ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PERF),
          "onClick='submit_schedule_run_perf_info(\"" + job_id + "\", \"" + sch_id + "\", \"" + sch_index + "\"); return false;'", 
           true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PERFORMANCE).toString()));
    button_list.addButton(UtilBean.getSubmitButtonJS(ctx, 
       ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_DEBUG),
          "onClick='submit_schedule_run_debug_info(\"" + job_id + "\", \"" + sch_id + "\", \"" + sch_index + "\"); return false;'", 
           true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_DEBUG_REPORT).toString()));
    button_list.addButton(UtilBean.getSubmitButtonJS(ctx, 
       ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PROG),
          "onClick='" + "submit_schedule_run_progress_info(" +
                        "\"" + job_id + "\", " +
                        "\"" + sch_id + "\", " +
                        "\"" + sch_index + "\"" +
         "); return false;'", 
           true, ctx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_TABLE).toString()));
    // Each compare action contributes its own submit control; both variables are cast to WebAction
    // here.
    button_list.addButton(((WebAction) compareSchLogWA).getSubmit(true));
    button_list.addButton(((WebAction) compareSchPerfWA).getSubmit(true));
  }
  out.println("<p>");
  // The look's scroller comes first, then the buttons in the order they were added.
  out.println(ctx.getGUIContext().getLook().getScroller(subMenu, button_list));
  out.println(button_list.toString());
}

      _writeText(response, out, _wl_block99, _wl_block99Bytes);
       // The job form and the forms and scripts of all four compare actions are written whatever
       // branch ran. Whichever pair's submit controls were added therefore has its form on the
       // page.
       out.print( String.valueOf(JobStatus.getJobForm(ctx, backLink)) ); 
      _writeText(response, out, _wl_block100, _wl_block100Bytes);
       out.print( String.valueOf(SchRunProgressForJobHistoricalCompareWA.getFormAndJS(ctx, backLink)) ); 
      _writeText(response, out, _wl_block101, _wl_block101Bytes);
       out.print( String.valueOf(SchRunProgressForScheduleHistoricalCompareWA.getFormAndJS(ctx, backLink)) ); 
      _writeText(response, out, _wl_block102, _wl_block102Bytes);
       out.print( String.valueOf(SchRunProgressForJobCurrentCompareWA.getFormAndJS(ctx, backLink)) ); 
      _writeText(response, out, _wl_block103, _wl_block103Bytes);
       out.print( String.valueOf(SchRunProgressForScheduleCurrentCompareWA.getFormAndJS(ctx, backLink)) ); 
      _writeText(response, out, _wl_block104, _wl_block104Bytes);
       // Fills the refresh form. sch_id here may be the value replaced in the running branch.
       out.print( String.valueOf(Tools.getURL(ctx, subMenu)) ); 
      _writeText(response, out, _wl_block105, _wl_block105Bytes);
       out.print( String.valueOf(job_id) ); 
      _writeText(response, out, _wl_block106, _wl_block106Bytes);
       out.print( String.valueOf(sch_id) ); 
      _writeText(response, out, _wl_block107, _wl_block107Bytes);
       out.print( String.valueOf(sch_index) ); 
      _writeText(response, out, _wl_block108, _wl_block108Bytes);
       out.print( String.valueOf(backLink.getIntoForm()) ); 
      _writeText(response, out, _wl_block109, _wl_block109Bytes);
      _writeText(response, out, _wl_block110, _wl_block110Bytes);
      _writeText(response, out, _wl_block111, _wl_block111Bytes);
      _writeText(response, out, _wl_block112, _wl_block112Bytes);
      _writeText(response, out, _wl_block113, _wl_block113Bytes);
     }

// Closes the Body segment of the performance log opened after the header.
ctx.getPerfLog().end(new StringBuffer("Page::Body::")  
                     .append(ctx.getPageURL(subMenu))  
                     .toString());

// Page timing: client and server timing
      _writeText(response, out, _wl_block114, _wl_block114Bytes);
       try {
  // Server time runs from the AustinTimer created after the popup script up to here. The value is
  // appended to sPerformance and recorded for this page. Any failure is only printed, so the rest
  // of the footer is still written.
  timing.stop();
  // Written as a JavaScript statement inside the footer script opened by block 114.
  out.println("sPerformance += \"[Server (ms): " + timing.getDiff() + "]\";");
  AustinPerformance.update(subMenu, timing.getDiff() );
}
catch (Throwable throwex)
{
  throwex.printStackTrace();
}

      _writeText(response, out, _wl_block115, _wl_block115Bytes);

  out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu));

      _writeText(response, out, _wl_block116, _wl_block116Bytes);
      _writeText(response, out, _wl_block117, _wl_block117Bytes);
      _writeText(response, out, _wl_block118, _wl_block118Bytes);
      _writeText(response, out, _wl_block119, _wl_block119Bytes);
      _writeText(response, out, _wl_block120, _wl_block120Bytes);
      _writeText(response, out, _wl_block121, _wl_block121Bytes);
      _writeText(response, out, _wl_block122, _wl_block122Bytes);
      _writeText(response, out, _wl_block123, _wl_block123Bytes);
      _writeText(response, out, _wl_block124, _wl_block124Bytes);
      _writeText(response, out, _wl_block125, _wl_block125Bytes);
      _writeText(response, out, _wl_block126, _wl_block126Bytes);
      _writeText(response, out, _wl_block127, _wl_block127Bytes);
      _writeText(response, out, _wl_block128, _wl_block128Bytes);
      _writeText(response, out, _wl_block129, _wl_block129Bytes);

}
catch (Throwable throwex)
{
  // On any failure in the page body, the default reply is a script that sends the top window to
  // the static error page. Its locale parameter is the user's locale setting, read with
  // DEFAULT_INSTANCE passed as the second argument.
  String url_staticError = "top.document.location.href = \"" +
     Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"") + "\"\n";
  String lineReturn = null;
  String linePrefix = "<script language=\"JavaScript\">\n";
  String lineSuffix = "</script>\n";
  lineReturn = linePrefix +
               url_staticError +
               lineSuffix;
  try
  {
    // Only errors that are not AustinException are logged here.
    if (!(throwex instanceof AustinException))
    {
      Logger.getLogger("jsp.footer").error("Not an AustinException", throwex);
    }
    // The stack trace replaces the redirect only when exception_visible is exactly "true" and
    // ctx.isAustin is true.
    if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
    {
      // The trace is captured in an in-memory writer; its 1000-character initial size grows as
      // needed.
      CharArrayWriter message =  new CharArrayWriter(1000);
      PrintWriter w = new PrintWriter(message);
      throwex.printStackTrace(w);
      lineReturn = UtilBean.showError(ctx, message.toString());
      w.close();
    }
  }
  catch (Throwable ignored)
  {
  }
  finally
  {
    // Printed in a finally, so the redirect script is still written when building the error
    // display itself fails.
    out.println(lineReturn);
  }
}
finally
{
    try
    {
        // Database work is finished whether the page succeeded or failed. The steps are cleanUp,
        // closing the Page:: segment, useTransaction, dumping the log, the optional profile popup,
        // then commit. Any failure rolls back, and cleanUp runs again in the inner finally.
        ctx.getDBContext().cleanUp();

ctx.getPerfLog().end(new StringBuffer("Page::")  
                     .append(ctx.getPageURL(subMenu))   
                     .toString());

ctx.getDBContext().useTransaction();

// dump returns the id of the stored profile, which the popup link passes as profile_id.
int log_id = ctx.getPerfLog().dump();

try
{
    // The profile popup is shown only when PERF_POPUP is set in the session; popupAllowed starts
    // true, and nothing in this request changes it.
    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && popupAllowed)
    {
      String popup_profile = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
      popup_profile += "?profile_id=" + log_id;
      String strPopupButton = UtilBean.getSubmitButtonJS(ctx, 
          "<b><u> Page Profile </u></b>",
          "onClick=\"openTrigoPopupWin('" + popup_profile + "'); return false;\"",
          false, null);
      out.println(UtilBean.showResult(ctx,"Profile info for " + log_id + " ready at " + strPopupButton));
     }
}
catch (Throwable e1)
{
    // Failure to build the popup is logged and does not block the commit below.
    Logger footerLogger = Logger.getLogger("jsp.footer");
    footerLogger.error("Could not display popup", e1);
}

// Commit comes last, so a failure from cleanUp, the log calls or useTransaction skips it and leads
// to the rollback.
ctx.getDBContext().commit();

    } catch ( Throwable thr ) {
        // A failure anywhere in this block, including the commit itself, rolls the transaction
        // back and is logged.
        ctx.getDBContext().rollback();
        thr.printStackTrace();
        Logger footerLogger = Logger.getLogger("jsp.footer");
        footerLogger.error("Performance: rollback", thr);
    } finally {
        ctx.getDBContext().cleanUp();
    }

    // Runs after the database cleanup whether or not it failed, pairing with the registerJSP call
    // above.
    FuzaoThread.unregisterThread();
}

// A forward URL set in the GUI context during the request replaces this page's output, with the
// stored parameters appended as a query string.
if ( (null != ctx) && (null != ctx.getGUIContext()) &&
     (ctx.getGUIContext().isJSPForwardSet()) )
{
    StringBuffer qryString = new StringBuffer("");
    // When the parameter map is null or empty, no query string is added.
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if ( (null != params) && (params.size() > 0) )
    {
        int i = 0;
        java.util.Iterator it = params.entrySet().iterator();
        while(it.hasNext()) 
        {
            Map.Entry entry = (Map.Entry)it.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();

            // The first entry gets ? and the rest get &. With a map holding a=1 and b=2, the
            // string is ?a=1&b=2 or ?b=2&a=1, since HashMap iteration order is not fixed. Keys and
            // values are appended as they are.
            if (i == 0)
            {
                qryString.append("?" + key + "=" + value + "");
            }
            else
            {
                qryString.append("&" + key + "=" + value + "");
            }

            i++;
        }
    }
    // The query string is encoded as UTF-8 and the bytes are read back as ISO8859-1. ASCII text is
    // unchanged, and each other character becomes one char per UTF-8 byte.
    String forwardURL = ctx.getGUIContext().getJSPForwardURL() + (new String(qryString.toString().getBytes("UTF-8"), "ISO8859-1"));
    // Cleared before forwarding, so a later request using the same session context does not
    // forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
    // Drops what is still buffered, so only the target's output is sent.
    out.clear();
    // Forwards and returns, so the trailing blocks are not written.
    pageContext.forward(forwardURL);
    return ;
}

      _writeText(response, out, _wl_block130, _wl_block130Bytes);
      _writeText(response, out, _wl_block131, _wl_block131Bytes);
      _writeText(response, out, _wl_block132, _wl_block132Bytes);
}
catch(Throwable e)
{
  // Unwinds any pushed body writers back to the original writer, then lets the page context report
  // the error.
  while ((out != null) && (out != _originalOut))
     out = pageContext.popBody();
  ((PageContextImpl) pageContext).handlePageException(e);
}

  }    
}
