/*
 * Serves the scheduler's job console page by writing the HTML response as fixed text blocks mixed
 * with values computed for each request. _jspService finds or creates the session's AustinContext
 * and forwards to the login page when its security context is invalid. It then checks the user's
 * view privilege and writes the header: title, styles, the session-timeout warning script and the
 * breadcrumb. The body is handed to a JobConsole that writes straight to the same writer, followed
 * by auxiliary forms, timing script and footer. A finally block releases database resources,
 * closes the performance log and unregisters the thread; any forward requested during rendering is
 * carried out afterwards.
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
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.job.JobConsole;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.scheduler.common.JobStatus;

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
 * One instance serves all requests through _jspService, so only the static fields hold state
 * across requests. StaleIndicator lets the container call _isStale to learn whether the page
 * source or its included fragments changed.
 */
public final class __job_console  extends JspBase implements StaleIndicator {

  /**
   * Page identifier used for the view-privilege lookup, the menu and breadcrumb, the performance
   * log labels, the activity log row and the timing statistics. It is static and not final, so a
   * change made anywhere would apply to every later request.
   */
  static int subMenu = ResourceList.PAGE_OBJ_JOB_CONSOLE;

  /**
   * Starts true and is set false by getBytes when the ISO8859_1 charset is unavailable. From then
   * on writeText prints every block as a String and does not read the byte arrays, which are null
   * in that case.
   */
  private static boolean encodedBytesOk = true;
  
  private static final String originalEncoding = "ISO8859_1";
  
  /**
   * Each blockN string is paired with a blockNBytes array that the static initializer fills with
   * the same text encoded as ISO8859_1. _jspService passes writeText a string literal with the
   * same text rather than the field, so an edit to a block must be repeated in the literal, the
   * field and the initializer call.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Final but assigned only in the static initializer at the end of the class; it is null if the
   * charset lookup failed there.
   */
  private static final byte[] block0Bytes;
  private static final String block1 = "\n";
  private static final byte[] block1Bytes;
  private static final String block2 = "\n";
  private static final byte[] block2Bytes;
  private static final String block3 = "\n";
  private static final byte[] block3Bytes;
  private static final String block4 = "\n";
  private static final byte[] block4Bytes;
  private static final String block5 = "\n";
  private static final byte[] block5Bytes;
  private static final String block6 = "\n";
  private static final byte[] block6Bytes;
  private static final String block7 = "\n";
  private static final byte[] block7Bytes;
  private static final String block8 = "\n";
  private static final byte[] block8Bytes;
  private static final String block9 = "\n";
  private static final byte[] block9Bytes;
  private static final String block10 = "\n";
  private static final byte[] block10Bytes;
  private static final String block11 = "\n";
  private static final byte[] block11Bytes;
  private static final String block12 = "\n";
  private static final byte[] block12Bytes;
  private static final String block13 = "\n";
  private static final byte[] block13Bytes;
  private static final String block14 = "\n";
  private static final byte[] block14Bytes;
  private static final String block15 = "\n";
  private static final byte[] block15Bytes;
  private static final String block16 = "\n";
  private static final byte[] block16Bytes;
  private static final String block17 = "\n\n";
  private static final byte[] block17Bytes;
  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes;
  private static final String block19 = "\n\n";
  private static final byte[] block19Bytes;
  private static final String block20 = "\n";
  private static final byte[] block20Bytes;
  private static final String block21 = "\n";
  private static final byte[] block21Bytes;
  private static final String block22 = "\n";
  private static final byte[] block22Bytes;
  private static final String block23 = "\n";
  private static final byte[] block23Bytes;
  private static final String block24 = "\n";
  private static final byte[] block24Bytes;
  private static final String block25 = "\n";
  private static final byte[] block25Bytes;
  private static final String block26 = "\n";
  private static final byte[] block26Bytes;
  private static final String block27 = "\n";
  private static final byte[] block27Bytes;
  private static final String block28 = "\n\n";
  private static final byte[] block28Bytes;
  private static final String block29 = "\n\n";
  private static final byte[] block29Bytes;
  private static final String block30 = "\n\n\n";
  private static final byte[] block30Bytes;
  private static final String block31 = "\n<html ";
  private static final byte[] block31Bytes;
  /**
   * Written only when the user's locale is in a bidirectional region, between the "<html " of
   * block31 and the ">" of block33.
   */
  private static final String block32 = " dir=\"RTL\" ";
  private static final byte[] block32Bytes;
  private static final String block33 = ">\n";
  private static final byte[] block33Bytes;
  private static final String block34 = "\n";
  private static final byte[] block34Bytes;
  private static final String block35 = "\n";
  private static final byte[] block35Bytes;
  private static final String block36 = "\n\n";
  private static final byte[] block36Bytes;
  private static final String block37 = "\n";
  private static final byte[] block37Bytes;
  private static final String block38 = "\n";
  private static final byte[] block38Bytes;
  private static final String block39 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
  private static final byte[] block39Bytes;
  private static final String block40 = "\n";
  private static final byte[] block40Bytes;
  private static final String block41 = "\n";
  private static final byte[] block41Bytes;
  private static final String block42 = "\n";
  private static final byte[] block42Bytes;
  private static final String block43 = "\n";
  private static final byte[] block43Bytes;
  private static final String block44 = "\n";
  private static final byte[] block44Bytes;
  private static final String block45 = "\n";
  private static final byte[] block45Bytes;
  private static final String block46 = "\n";
  private static final byte[] block46Bytes;
  private static final String block47 = "\n";
  private static final byte[] block47Bytes;
  private static final String block48 = "\n";
  private static final byte[] block48Bytes;
  private static final String block49 = "\n";
  private static final byte[] block49Bytes;
  private static final String block50 = "\n";
  private static final byte[] block50Bytes;
  private static final String block51 = "\n";
  private static final byte[] block51Bytes;
  private static final String block52 = "\n";
  private static final byte[] block52Bytes;
  private static final String block53 = "\n";
  private static final byte[] block53Bytes;
  /**
   * Loads the tools include script before the popup script of block57, which runs after it.
   */
  private static final String block54 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block54Bytes;
  private static final String block55 = "\n";
  private static final byte[] block55Bytes;
  private static final String block56 = "\n";
  private static final byte[] block56Bytes;
  /**
   * Ends inside the opening td tag of the popup table built by show(). The GB18030 style
   * attribute, or an empty string, is printed between this block and block58, ahead of the inline
   * style.
   */
  private static final String block57 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block57Bytes;
  /**
   * Completes show(), which measures the option text width in an unseen popup, hides it, and then
   * shows it at the mouse offset with that width and a height of 25. It also sets initialTime
   * again for the client timing computed in block112.
   */
  private static final String block58 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block58Bytes;
  private static final String block59 = "\n\n<html ";
  private static final byte[] block59Bytes;
  private static final String block60 = " dir=\"RTL\" ";
  private static final byte[] block60Bytes;
  /**
   * Opens the head. The title from Tools.displayTitle goes between this block and block62, and
   * Const.CHARSET_VALUE goes between block62 and block63.
   */
  private static final String block61 = ">\n<head>\n<title>";
  private static final byte[] block61Bytes;
  private static final String block62 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block62Bytes;
  private static final String block63 = "\">\n\n";
  private static final byte[] block63Bytes;
  private static final String block64 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block64Bytes;
  /**
   * Loads the menu scripts and skins and sets the Menu show and close delays to 250 ms on the
   * prototype, so every menu created later on the page shares them.
   */
  private static final String block65 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block65Bytes;
  private static final String block66 = "\n\n";
  private static final byte[] block66Bytes;
  private static final String block67 = "\n\n";
  private static final byte[] block67Bytes;
  private static final String block68 = "\n\n";
  private static final byte[] block68Bytes;
  /**
   * The session-timeout script is split wherever a number or message is inserted. This block ends
   * after ">=", where the warning threshold in milliseconds is printed. Blocks 70 to 78 continue
   * the script, each ending where the threshold or the localized timeout message goes.
   */
  private static final String block69 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block69Bytes;
  private static final String block70 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block70Bytes;
  private static final String block71 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block71Bytes;
  private static final String block72 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block72Bytes;
  /**
   * Starts with "-timeSinceLastPost", so the threshold printed just before it becomes threshold
   * minus elapsed time as the next delay. For example, 1500000 minus 400000 schedules the next
   * check after 1100000 ms.
   */
  private static final String block73 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block73Bytes;
  /**
   * The popup variant opens a 100 by 100 window centred on the screen and writes a reset form and
   * a confirmation script into it. After the form is submitted, that script asks the opener to
   * re-arm its own timer with the threshold printed after block75.
   */
  private static final String block74 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block74Bytes;
  private static final String block75 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block75Bytes;
  private static final String block76 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block76Bytes;
  /**
   * Picks the timeout function in the browser. With IE4 set, it writes a hidden iframe and a reset
   * form targeting that iframe, then starts resetTrigoSessionIE4. Otherwise it starts
   * resetTrigoSessionPopup. The threshold printed after this block and after block78 is the first
   * delay.
   */
  private static final String block77 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block77Bytes;
  private static final String block78 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block78Bytes;
  private static final String block79 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block79Bytes;
  /**
   * Ends the head and opens the body, whose onload calls doInitialStuff. The toolbar position from
   * UtilBean.getToolbarPos is printed just before this block.
   */
  private static final String block80 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block80Bytes;
  /**
   * Opens contentDiv and declares the bookmark variables empty. Block82 to block85 are written
   * only for pages flagged addable or bookmarkable; they set the submenu id and register the link
   * with the left frame.
   */
  private static final String block81 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block81Bytes;
  private static final String block82 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block82Bytes;
  /**
   * Walks top.frames[0].frames[0].frames[0] with a null check at each level, so the link is added
   * only when that frame nesting and its LastVisitedModule.instance exist. The numeric page id and
   * the escaped link HTML are printed after this block and after block84.
   */
  private static final String block83 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block83Bytes;
  private static final String block84 = "', '";
  private static final byte[] block84Bytes;
  private static final String block85 = "');\n           }\n        }\n    }\n";
  private static final byte[] block85Bytes;
  /**
   * The breadcrumb table built in _jspService is printed after this block inside a double-quoted
   * JavaScript string. It is assigned to the parent window's path_of_active_page element when the
   * parent has one.
   */
  private static final String block86 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block86Bytes;
  private static final String block87 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block87Bytes;
  private static final String block88 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block88Bytes;
  private static final String block89 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block89Bytes;
  /**
   * This block and block91 are each followed by a literal true or false. The first says whether
   * the locale is bidirectional; the second says whether Const.DEFAULT_LOCALE equals "ja_JP".
   */
  private static final String block90 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block90Bytes;
  private static final String block91 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block91Bytes;
  private static final String block92 = ";\n\n</script>\n";
  private static final byte[] block92Bytes;
  private static final String block93 = "\n\n";
  private static final byte[] block93Bytes;
  /**
   * Hidden job_id and doit fields, both empty, written after the console's display and before
   * endTableForm.
   */
  private static final String block94 = "\n\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value=''>\n";
  private static final byte[] block94Bytes;
  private static final String block95 = "\n\n";
  private static final byte[] block95Bytes;
  /**
   * Opens the first of three auxiliary forms. Each form's action URL is printed after its opening
   * block (96, 98 or 100), and each form receives the back-link fields from mainBLink before it is
   * closed.
   */
  private static final String block96 = "\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=view_schedules_form action=\"";
  private static final byte[] block96Bytes;
  private static final String block97 = "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value='view'>\n";
  private static final byte[] block97Bytes;
  private static final String block98 = "\n</form>\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=update_schedule_form action=\"";
  private static final byte[] block98Bytes;
  private static final String block99 = "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=edit value='new'>\n";
  private static final byte[] block99Bytes;
  private static final String block100 = "\n</form>\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=search_stat_form action=\"";
  private static final byte[] block100Bytes;
  private static final String block101 = "\">\n";
  private static final byte[] block101Bytes;
  private static final String block102 = "\n</form>\n\n\n\n";
  private static final byte[] block102Bytes;
  private static final String block103 = "\n\n\n";
  private static final byte[] block103Bytes;
  private static final String block104 = "\n";
  private static final byte[] block104Bytes;
  private static final String block105 = "\n";
  private static final byte[] block105Bytes;
  private static final String block106 = "\n\n";
  private static final byte[] block106Bytes;
  private static final String block107 = "\n\n\n";
  private static final byte[] block107Bytes;
  private static final String block108 = "\n";
  private static final byte[] block108Bytes;
  private static final String block109 = "\n";
  private static final byte[] block109Bytes;
  private static final String block110 = "\n";
  private static final byte[] block110Bytes;
  /**
   * Written only on the valid-access branch of the body. The warning branch skips it and continues
   * with the body timing end and block112.
   */
  private static final String block111 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block111Bytes;
  /**
   * Computes the client time since initialTime. _jspService then prints a statement appending the
   * server time to sPerformance before block113 closes the script.
   */
  private static final String block112 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block112Bytes;
  private static final String block113 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block113Bytes;
  /**
   * Closes body and html; blocks 115 to 127 written after it add only line breaks.
   */
  private static final String block114 = "\n\n</body>\n</html>\n";
  private static final byte[] block114Bytes;
  private static final String block115 = "\n";
  private static final byte[] block115Bytes;
  private static final String block116 = "\n";
  private static final byte[] block116Bytes;
  private static final String block117 = "\n";
  private static final byte[] block117Bytes;
  private static final String block118 = "\n";
  private static final byte[] block118Bytes;
  private static final String block119 = "\n";
  private static final byte[] block119Bytes;
  private static final String block120 = "\n";
  private static final byte[] block120Bytes;
  private static final String block121 = "\n";
  private static final byte[] block121Bytes;
  private static final String block122 = "\n";
  private static final byte[] block122Bytes;
  private static final String block123 = "\n";
  private static final byte[] block123Bytes;
  private static final String block124 = "\n";
  private static final byte[] block124Bytes;
  private static final String block125 = "\n";
  private static final byte[] block125Bytes;
  private static final String block126 = "\n\n";
  private static final byte[] block126Bytes;
  private static final String block127 = "\n";
  private static final byte[] block127Bytes;
  private static final String block128 = "\n";
  private static final byte[] block128Bytes;
  private static final String block129 = "\n";
  private static final byte[] block129Bytes;
  private static final String block130 = "\n\n\n";
  private static final byte[] block130Bytes;
  
  /**
   * Asks the container, through the servlet context cast to StaleChecker, whether the page source
   * or any of the five included fragments changed since the timestamp recorded for it. The first
   * stale resource returns true, so a change to any of the six files marks the page out of date.
   */
  public boolean _isStale() {
    StaleChecker staleChecker = (StaleChecker)getServletConfig().getServletContext();
    Object parent = null;
    long targetTime = 0L;
    if (staleChecker.isResourceStale("/ccd_scheduler/job_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    return false;
  }
  
  /**
   * Runs the same six checks as _isStale with a checker supplied by the caller, so staleness can
   * be tested without an instance. The two lists must stay identical.
   */
  public static boolean _staticIsStale(StaleChecker staleChecker) {
    Object parent = null;
    long targetTime = 0L;
    if (staleChecker.isResourceStale("/ccd_scheduler/job_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    if (staleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true; 
    return false;
  }
  
  /**
   * Writes one fixed block. If the byte arrays are usable and hasEncodingChanged accepts the
   * response charset, the precomputed bytes go straight to the writer and no encoding happens per
   * request. Otherwise the String is printed and the writer encodes it. The byte path casts the
   * writer to ByteWriter, so it depends on the container supplying that writer type.
   */
  private static void writeText(ServletResponse res, JspWriter writer, String out, byte[] encodedOut) throws IOException {
    if (!encodedBytesOk || hasEncodingChanged(res))
    {
      writer.print(out);
    }
    else
    {
      ((ByteWriter)writer).write(encodedOut, out);
    }
  }
  
  /**
   * Returns false only for "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII", under which the
   * ISO8859_1 bytes of these ASCII-only blocks can be sent unchanged. Anything else, such as
   * "UTF-8" or a null encoding, returns true and sends writeText down the String path.
   */
  private static boolean hasEncodingChanged(ServletResponse res) {
    String encoding = res.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
      return false;
    }
    if ("ISO8859_1".equals(encoding)) {
      return false;
    }
    return true;
  }

  /**
   * Encodes one block at class load. If the charset is missing, UnsupportedEncodingException is
   * caught, encodedBytesOk is cleared and null is returned, so writeText never reaches the null
   * array.
   */
  private static byte[] getBytes(String s) {
    try {
      return s.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    } 
  }

  /**
   * Handles one request from start to finish. Output goes through an 8192-character buffer so
   * out.clear() can drop what was written before either forward. The login forward returns before
   * the inner try, so database cleanup, the performance dump and thread unregistration run only
   * for requests that passed the login check. A Throwable escaping the inner structure, including
   * one from a forward, ends in the outer catch.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    ServletContext application = getServletConfig().getServletContext();
    Object obj = null;
    __job_console page = this;
    
    JspFactory jFactory = JspFactory.getDefaultFactory();
    // Requests a session, an 8192-character buffer and autoflush. Once more than the buffer has
    // been written it is flushed, and a later out.clear() then throws IOException because flushed
    // content cannot be taken back.
    PageContext pageContext = jFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    
    // Creates the session if the request has none, so the context lookup below has a session to
    // read.
    HttpSession session = request.getSession(true);
    
    try {
      // Sets the HTML response headers through HTTPUtils after the leading blocks. Headers only
      // take effect while the response is uncommitted, and these blocks are far smaller than the
      // buffer.
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes); writeText(response, out, "\n", block1Bytes); writeText(response, out, "\n", block2Bytes); writeText(response, out, "\n", block3Bytes); writeText(response, out, "\n", block4Bytes); writeText(response, out, "\n", block5Bytes); writeText(response, out, "\n", block6Bytes); writeText(response, out, "\n", block7Bytes); writeText(response, out, "\n", block8Bytes); writeText(response, out, "\n", block9Bytes); writeText(response, out, "\n", block10Bytes); writeText(response, out, "\n", block11Bytes); writeText(response, out, "\n", block12Bytes); writeText(response, out, "\n", block13Bytes); writeText(response, out, "\n", block14Bytes); writeText(response, out, "\n", block15Bytes); writeText(response, out, "\n", block16Bytes); writeText(response, out, "\n\n", block17Bytes); writeText(response, out, "\n\n", block18Bytes); writeText(response, out, "\n\n", block19Bytes); writeText(response, out, "\n", block20Bytes); writeText(response, out, "\n", block21Bytes); writeText(response, out, "\n", block22Bytes); writeText(response, out, "\n", block23Bytes); writeText(response, out, "\n", block24Bytes); writeText(response, out, "\n", block25Bytes); writeText(response, out, "\n", block26Bytes); writeText(response, out, "\n", block27Bytes); writeText(response, out, "\n\n", block28Bytes); HTTPUtils.setHttpServletResponseHeadersForHTML(response); writeText(response, out, "\n\n", block29Bytes); writeText(response, out, "\n\n\n", block30Bytes);

      AustinContext austinContext = null;
      // The context is kept in the session under "ctx" and carries the user's security, locale,
      // GUI, performance and database state from request to request.
      austinContext = (AustinContext)session.getAttribute("ctx");
      // Double-checked creation. The unlocked read avoids locking on every request. The second
      // read under the session lock lets a request that waited reuse the context another request
      // just stored, instead of overwriting it with a fresh one.
      if (austinContext == null) {
        synchronized (session) {
          
          austinContext = (AustinContext)session.getAttribute("ctx");
          if (austinContext == null) {
            
            austinContext = new AustinContext();
            session.setAttribute("ctx", austinContext);
          } 
        } 
      }
      writeText(response, out, "\n<html ", block31Bytes);
      // The locale is read from the context before the locale parameter is applied further down.
      // That parameter therefore affects the dir attribute written with block60, but not this
      // first html tag.
      if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()))
      {
        writeText(response, out, " dir=\"RTL\" ", block32Bytes);
      }
      writeText(response, out, ">\n", block33Bytes);
      
      // All later parameter reads go through this wrapper around the servlet request.
      HttpServletRequest ccdRequest = new FuzaoRequest(request);
      
      boolean popup_perf = true;
      // When trigo_login yields a non-null value, the context is re-initialised from the request's
      // parameters before the security check, so a request carrying login data can become valid at
      // this point.
      String sTrigoLogin = StringUtils.checkString(ccdRequest.getParameter("trigo_login"), null);
      
      if (null != sTrigoLogin)
      {
        austinContext.initializeContextFromRequest(ccdRequest);
      }

      if (!austinContext.getSecurityContext().isValid()) {
        
        String jspForwardURL = null;
        // The return URL is kept only for the secure-invoker page or a request carrying login
        // parameters. Otherwise null is stored, which replaces any earlier value.
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != sTrigoLogin)
        {
          jspForwardURL = ccdRequest.getRequestURI() + "?" + ccdRequest.getQueryString();
        }
        austinContext.getGUIContext().setJSPForwardURL(jspForwardURL);
        
        writeText(response, out, "\n", block34Bytes);
        
        // Drops buffered output so the forward to the login page starts on an empty response. The
        // return skips all rendering and the inner try's finally, which has not been entered yet.
        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        
        return;
      } 
      
      try {
        // Registers this thread under the page URL. The matching FuzaoThread.unregisterThread sits
        // in the finally below, so every request that gets here unregisters, even on failure.
        FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
        // Starts a fresh performance log for the page. The "Page::" segment is ended in the
        // finally just before the log is dumped.
        austinContext.getPerfLog().reset();
        austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));
        // true when the user has no view access to this page
        boolean noAccess = true;
        // Access comes from the user's "<pageId>__view" privilege (page id X needs X__view) or
        // from being one of the listed pages that are open without it. Otherwise noAccess stays
        // true.
        if (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT || austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view")) || subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY || subMenu == ResourceList.PAGE_OBJ_RENDERER || subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP || subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
        {
          noAccess = false;
        }
        // Set when the page is flagged Austin-only and the context's isAustin is false; it then
        // counts like missing access.
        boolean austinPage = false;
        if (austinContext.getPageAustinOnlyFlag(subMenu) && !austinContext.isAustin())
        {
          austinPage = true;
        }
        // indexOf("HELP_") == 0 means the id starts with HELP_, so help pages stay valid without
        // access. For any other page the context is marked invalid, and the body shows the
        // no-privilege warning instead of the console.
        if ((noAccess || austinPage) && austinContext.getPageId(subMenu).indexOf("HELP_") != 0)
        {
          // The flag lives on the session's context, which is why the body branch sets it back to
          // true after showing the warning.
          austinContext.setValid(false);
        }
        austinContext.getGUIContext().setCurrentSubMenu(subMenu);
        
        // Read here but used only as the activity-log company for users whose context reports
        // isAustin.
        int company_id = austinContext.getCompanyId();

        writeText(response, out, "\n\n", block36Bytes); writeText(response, out, "\n", block37Bytes); writeText(response, out, "\n", block38Bytes); writeText(response, out, "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n", block39Bytes); writeText(response, out, "\n", block40Bytes); writeText(response, out, "\n", block41Bytes); writeText(response, out, "\n", block42Bytes); writeText(response, out, "\n", block43Bytes); writeText(response, out, "\n", block44Bytes); writeText(response, out, "\n", block45Bytes); writeText(response, out, "\n", block46Bytes); writeText(response, out, "\n", block47Bytes); writeText(response, out, "\n", block48Bytes); writeText(response, out, "\n", block49Bytes); writeText(response, out, "\n", block50Bytes); writeText(response, out, "\n", block51Bytes); writeText(response, out, "\n", block52Bytes); writeText(response, out, "\n", block53Bytes); writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block54Bytes); writeText(response, out, "\n", block55Bytes); writeText(response, out, "\n", block56Bytes);
        
        String sGB18030StyleTag = "";
        // The style attribute is added only when GB18030_enabled equals "on", with "off" as the
        // fallback value. Otherwise an empty string is printed into the popup cell.
        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
        {
          sGB18030StyleTag = "style=\"font-family:\u5b8b\u4f53-18030\"";
        }
        
        writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block57Bytes); out.print(sGB18030StyleTag); writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block58Bytes);
        // The server time in the footer comes from this timer, created here after the login and
        // access checks and stopped just before the footer is written.
        AustinTimer timer = new AustinTimer();
        String strLocale = ccdRequest.getParameter("locale");
        // A missing locale parameter and the strings "" and "null" are ignored. Any other value
        // replaces the locale on the session's context, so it carries over to later requests.
        if (null != strLocale && !strLocale.equals("") && !strLocale.equals("null")) {
          
          String strCountry = "";
          String strVariant = "";
          String strLanguage = "";
          // StringTokenizer skips empty tokens and nothing beyond the third is read. "fr_CA" gives
          // language fr, country CA and an empty variant. "de" gives only the language. "_CA"
          // gives language CA, because the leading separator produces no token.
          StringTokenizer tokens = new StringTokenizer(strLocale, "_");
          if (tokens.hasMoreTokens()) {
            strLanguage = tokens.nextToken();
            if (tokens.hasMoreTokens()) {
              strCountry = tokens.nextToken();
              if (tokens.hasMoreTokens())
                strVariant = tokens.nextToken(); 
            } 
          } 
          austinContext.getLocaleContext().setLocale(new Locale(strLanguage, strCountry, strVariant));
        } 
        
        // Bit 0 of the log flag turns on activity logging. With it set, each page view inserts one
        // row with the user, company, page id and current time.
        if ((0x1 & austinContext.getSecurityContext().getLogFlag()) == 1) {
          
          int userId = austinContext.getSecurityContext().getUserId();
          // Users whose context reports isAustin are logged under the context's company id; all
          // others are logged under the company of the security context.
          int logCompanyId = austinContext.isAustin() ? company_id : austinContext.getSecurityContext().getCompanyId();
          GenSecLogUseractivity usrActivity = new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date());
          
          GenSecLogUseractivityTable.insert(austinContext, usrActivity);
        } 
        
        austinContext.getLocalContext().setPage(subMenu);
        
        // Opens the header timing segment, which is closed once the breadcrumb and hidden page
        // fields are written.
        austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));
        
        // A display_look parameter rebuilds the look before the header prints its stylesheet, so
        // the new look already applies to this response.
        if (null != ccdRequest.getParameter("display_look")) {
          austinContext.getGUIContext().buildLook(ccdRequest.getParameter("display_look"));
        }
        
        // Prints the head: title, charset meta tag, head and application fonts, menu scripts and
        // the current look's stylesheet, each placed between two fixed blocks.
        writeText(response, out, "\n\n<html ", block59Bytes); if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) writeText(response, out, " dir=\"RTL\" ", block60Bytes); writeText(response, out, ">\n<head>\n<title>", block61Bytes); out.print(Tools.displayTitle(austinContext, subMenu)); writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block62Bytes); out.print(Const.CHARSET_VALUE); writeText(response, out, "\">\n\n", block63Bytes); out.print(UtilBean.getHeadFont()); writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block64Bytes); writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block65Bytes); writeText(response, out, "\n\n", block66Bytes); out.print(austinContext.getGUIContext().getLook().getStyleSheet()); writeText(response, out, "\n\n", block67Bytes); out.print(UtilBean.getAppFont(austinContext)); writeText(response, out, "\n\n", block68Bytes);

        // The inactivity limit in seconds, read from configuration with 1800 as the fallback. The
        // warning fires one sixth of that span before expiry.
        int nMaxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
        // Despite its name, the value is in seconds. With 1800 it is 300, the script threshold is
        // (1800 - 300) * 1000 = 1500000 ms, and the message gets 300 / 60 = 5. Integer division
        // truncates: 100 gives 16 and a message of 0.
        int nMinutesBeforeExpiryToWarn = nMaxInactiveInterval / 6;
        
        // Prints the millisecond threshold seven times and the timeout message twice into the
        // session script. A change to the formula must go into every copy to keep the checks,
        // confirmations and re-arming delays consistent.
        writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block69Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, ")\n        {\n            if (window.confirm(\"", block70Bytes); out.print(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { nMinutesBeforeExpiryToWarn / 60 + "" })); writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block71Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block72Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block73Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block74Bytes); out.print(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { nMinutesBeforeExpiryToWarn / 60 + "" })); writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block75Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block76Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block77Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block78Bytes); out.print((nMaxInactiveInterval - nMinutesBeforeExpiryToWarn) * 1000); writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block79Bytes);

        out.print(UtilBean.getToolbarPos(austinContext));
        
        writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block80Bytes);
        
        // myLinks receives the finished breadcrumb table. mainMenuName is rebuilt at each step so
        // that ancestors end up in front of the current entry.
        StringBuffer myLinks = new StringBuffer();
        StringBuffer mainMenuName = new StringBuffer();
        
        TopMenu2 menu = austinContext.getMenu(subMenu);
        // The separator image between breadcrumb cells comes from the colour scheme of the page's
        // own menu and is reused for every ancestor.
        IColorScheme colorScheme = austinContext.getGUIContext().getColorScheme(menu.getColorSchemeName());
        
        myLinks.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
        
        // The current menu's main page name forms the last cell, unlinked and set to width 100% so
        // it takes the rest of the row.
        mainMenuName.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        mainMenuName.append("<b><font color='#111111'>");
        mainMenuName.append(menu.getMainPageName(austinContext));
        mainMenuName.append("</font></b></td>");
        
        // breadcrumb: prepend each parent menu in front of the current one
        while (menu.getParentMenu() != null) {
          
          // For a menu M under B under top menu A, the first pass gives "B, separator, M" and the
          // second gives "A, separator, B, separator, M". Each ancestor cell links to that menu's
          // main page. The top menu is labelled by getName, intermediate ones by getMainPageName.
          menu = menu.getParentMenu();
          
          String parentMenuLabel = null;
          if (null == menu.getParentMenu())
          {
            parentMenuLabel = menu.getName();
          }
          else
          {
            parentMenuLabel = menu.getMainPageName(austinContext);
          }

          // Keeps the cells built so far so they can be appended after the new ancestor cell and
          // its separator.
          StringBuffer mainMenuNameTmp = mainMenuName;
          mainMenuName = new StringBuffer();
          
          mainMenuName.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
          mainMenuName.append(austinContext.getPageURL(menu.getMainPageId()));
          mainMenuName.append("'><b><font color='#111111'>");
          mainMenuName.append(parentMenuLabel);
          mainMenuName.append("</font></b></a></td>");
          
          mainMenuName.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(austinContext) + "</td>");
          mainMenuName.append(mainMenuNameTmp);
        } 
        myLinks.append(mainMenuName);
        myLinks.append("</tr></table>");
        
        writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block81Bytes);
        
        // Only pages flagged addable or bookmarkable register their link. Otherwise the bookmark
        // variables declared in block81 stay empty.
        if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu)) {
          
          // The link HTML contains double quotes and the page title. It is passed through
          // StringUtils.escapeForJS before being placed in the single-quoted addLink argument.
          String linkTitle = "<a class=popupMenu target=rightframe href=\"" + austinContext.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + austinContext.getPageTitle(subMenu) + "</td>" + "</a>";

          writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block82Bytes); out.print(austinContext.getPageId(subMenu)); writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block83Bytes); out.print(subMenu); writeText(response, out, "', '", block84Bytes); out.print(StringUtils.escapeForJS(linkTitle)); writeText(response, out, "');\n           }\n        }\n    }\n", block85Bytes);
        } 
        
        // The breadcrumb markup uses single-quoted attributes, so it fits inside the double-quoted
        // JavaScript string it is printed into.
        writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block86Bytes); out.print(myLinks.toString()); writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block87Bytes);

        // These page id fields are written before the console's startTableForm output.
        out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
        out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>");
        
        austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
        
        austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));
        
        // When the access checks above marked the context invalid, the warning replaces the whole
        // console body. The flag is then reset so the next page the session opens is checked
        // afresh.
        if (!austinContext.isValid())
        {
          out.println(austinContext.getGUIContext().getLook().startParagraph(subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
          out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
          out.println(austinContext.getGUIContext().getLook().endParagraph());
          austinContext.setValid(true);
        }
        else
        {
          // Defines JavaScript constants for the localized sync-failure and item-modified
          // messages, escaped for JavaScript, plus the bidi flag and the ignoreLengthCheck flag
          // for the Japanese default locale.
          writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block88Bytes); out.print(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block89Bytes); out.print(StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block90Bytes); out.print(LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true" : "false"); writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block91Bytes); out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"); writeText(response, out, ";\n\n</script>\n", block92Bytes);
          writeText(response, out, "\n\n", block93Bytes);

          // The console writes directly to out, so its output lands exactly between the calls
          // here. startTableForm must come before display. The hidden job_id and doit fields and
          // the back-link fields must be written before endTableForm so they sit between the
          // console's opening and closing output.
          JobConsole jobConsole = new JobConsole(austinContext, ccdRequest, out, subMenu);
          jobConsole.startTableForm();
          jobConsole.display();

          // The back link points to this page with the parameters the console supplies. Its fields
          // are repeated into the forms below so their target pages can return here.
          BackLink mainBLink = (new BackLink(ccdRequest)).addNewLink(Tools.getURL(austinContext, subMenu), austinContext.getMessage(ResourceList.SCHEDULER_INFO_JOBS_SCHEDULE).toString(), jobConsole.getBackLinkParameters());
          writeText(response, out, "\n\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value=''>\n", block94Bytes);
          out.print(mainBLink.getIntoForm());
          writeText(response, out, "\n\n", block95Bytes);
          
          jobConsole.endTableForm();

          // Three forms post to the schedule main page (doit=view), the update schedule page
          // (edit=new) and the schedule status page. Each has its own hidden fields and the same
          // back-link fields.
          writeText(response, out, "\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=view_schedules_form action=\"", block96Bytes); out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_SCH_SCHEDULE_MAIN)); writeText(response, out, "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value='view'>\n", block97Bytes); out.print(mainBLink.getIntoForm()); writeText(response, out, "\n</form>\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=update_schedule_form action=\"", block98Bytes); out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_UPDATE_SCHEDULE)); writeText(response, out, "\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=edit value='new'>\n", block99Bytes); out.print(mainBLink.getIntoForm()); writeText(response, out, "\n</form>\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=search_stat_form action=\"", block100Bytes); out.print(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_SCH_SCHEDULE_STATUS)); writeText(response, out, "\">\n", block101Bytes); out.print(mainBLink.getIntoForm()); writeText(response, out, "\n</form>\n\n\n\n", block102Bytes);

          // The buttons are taken from the console after it has displayed its content. The look's
          // scroller built from them is printed first, then the list itself through its toString.
          ButtonList buttons = jobConsole.getButtons();

          out.println(austinContext.getGUIContext().getLook().getScroller(subMenu, buttons));
          
          out.println(buttons);

          // Adds the job form and the run-progress form with its script, both tied to the same
          // back link, then the console's own JavaScript.
          writeText(response, out, "\n\n\n", block103Bytes); out.print(JobStatus.getJobForm(austinContext, mainBLink)); writeText(response, out, "\n", block104Bytes); out.print(SchRunProgressForJobWA.getFormAndJS(austinContext, mainBLink)); writeText(response, out, "\n", block105Bytes); out.print(jobConsole.getJS()); writeText(response, out, "\n\n", block106Bytes);
          
          // Writes the console's reload form after its script.
          jobConsole.displayReloadForm();
          writeText(response, out, "\n\n\n", block107Bytes);
          writeText(response, out, "\n", block108Bytes);
          writeText(response, out, "\n", block109Bytes);
          writeText(response, out, "\n", block110Bytes);
          writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block111Bytes);
        }

        austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));
        
        writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block112Bytes);
        
        // Timing failures are printed to standard error and do not stop the footer from being
        // written.
        try {
          timer.stop();
          // Appends the server time as a JavaScript statement, so sPerformance holds both client
          // and server milliseconds. The alert that would show it stays commented out in block113.
          out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
          // Records the page time in AustinPerformance under the page id.
          AustinPerformance.update(subMenu, timer.getDiff());
        }
        catch (Throwable t) {
          
          t.printStackTrace();
        } 
        
        writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block113Bytes);

        // Ends the page with the look's bottom row before the closing body and html tags.
        out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));
        
        writeText(response, out, "\n\n</body>\n</html>\n", block114Bytes); writeText(response, out, "\n", block115Bytes); writeText(response, out, "\n", block116Bytes); writeText(response, out, "\n", block117Bytes); writeText(response, out, "\n", block118Bytes); writeText(response, out, "\n", block119Bytes); writeText(response, out, "\n", block120Bytes); writeText(response, out, "\n", block121Bytes); writeText(response, out, "\n", block122Bytes); writeText(response, out, "\n", block123Bytes); writeText(response, out, "\n", block124Bytes); writeText(response, out, "\n", block125Bytes); writeText(response, out, "\n\n", block126Bytes); writeText(response, out, "\n", block127Bytes);
      }
      catch (Throwable e) {
        // Any failure while rendering leads to a script that sends the top window to the static
        // error page, passing the user's locale setting, or an empty string when none is set. On
        // this path the footer and closing tags are not written.
        String errorScript = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" + "</script>\n";
        
        try {
          // Failures other than AustinException are logged to jsp.footer with their stack trace.
          if (!(e instanceof AustinException))
          {
            Logger.getLogger("jsp.footer").error("Not an AustinException", e);
          }
          // Only when exception_visible is "true" and isAustin holds is the stack trace shown in
          // the page through UtilBean.showError instead of the redirect script.
          if ("true".equals(Configuration.getValue("exception_visible", "")) && austinContext.isAustin()) {
            
            // Collects the stack trace text in a character buffer starting at 1000 chars; the
            // buffer grows as needed.
            CharArrayWriter cw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(cw);
            e.printStackTrace(pw);
            errorScript = UtilBean.showError(austinContext, cw.toString());
            pw.close();
          } 
        } catch (Throwable exp) {
        } finally {
          
          // Sits in a finally, so a script is written whether or not building the detailed error
          // succeeded. Errors raised while building it are swallowed by the empty catch above.
          out.println(errorScript);
        }
      
      } finally {
        
        // Database cleanup runs first. useTransaction then comes before the performance dump,
        // which is committed at the end of this block or rolled back if any step fails. cleanUp
        // runs again afterwards.
        try {
          austinContext.getDBContext().cleanUp();
          // Closes the "Page::" segment opened at the start, so the dumped log covers the whole
          // page.
          austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(subMenu));
          austinContext.getDBContext().useTransaction();
          // The dump returns a profile id, used below to link the profile analysis page.
          int profileId = austinContext.getPerfLog().dump();

          try {
            Object perfPopup = austinContext.getSessionContext().getFromSession("PERF_POPUP");
            // popup_perf is set true and never changed, so the profile link is shown whenever the
            // session holds PERF_POPUP.
            if (perfPopup != null && popup_perf) {

              // With profile id 42 this gives the analysis page URL followed by "?profile_id=42".
              String href = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?" + "profile_id" + "=" + profileId;
              String button = UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + href + "'); return false;\"", false, null);

              out.println(UtilBean.showResult(austinContext, "Profile info for " + profileId + " ready at " + button));
            } 
          } catch (Throwable error) {
            // A failure in showing the link is logged and does not prevent the commit below.
            Logger.getLogger("jsp.footer").error("Could not display popup", error);
          } 

          // Reached only if every step above succeeded. Any Throwable rolls back, and the error is
          // both printed and logged.
          austinContext.getDBContext().commit();
        } catch (Throwable error) {
          
          austinContext.getDBContext().rollback();
          error.printStackTrace();
          
          Logger.getLogger("jsp.footer").error("Performance: rollback", error);
        }
        finally {
          
          // Runs after commit or rollback, so the database context is cleaned up on every outcome
          // of the block.
          austinContext.getDBContext().cleanUp();
        } 

        // Runs once the database work is finished and pairs with registerJSP. Code after this
        // point in the method runs without registration.
        FuzaoThread.unregisterThread();
      } 

      // A forward URL set on the GUI context during rendering is followed only after all cleanup.
      // The null checks allow for the context or its GUI context being absent.
      if (null != austinContext && null != austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet()) {
        
        StringBuffer jspForwardParams = new StringBuffer("");
        // The first entry is prefixed with "?" and later ones with "&". {a=1, b=2} gives ?a=1&b=2
        // or ?b=2&a=1, since HashMap iteration order is not defined. Keys and values are appended
        // as they are, without URL encoding.
        HashMap jspForwardParamMap = austinContext.getGUIContext().getJSPForwardParams();
        if (null != jspForwardParamMap && jspForwardParamMap.size() > 0) {
          
          int count = 0;
          Set entries = jspForwardParamMap.entrySet();
          for (Iterator entryIterator = entries.iterator(); entryIterator.hasNext(); ) {
            
            Map.Entry entry = (Map.Entry)entryIterator.next();
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if (count == 0) {
              
              jspForwardParams.append("?" + key + "=" + value + "");
            } else {
              
              jspForwardParams.append("&" + key + "=" + value + "");
            } 
            count++;
          } 
        } 
        // Re-reads the parameters' UTF-8 bytes as ISO8859-1 characters, one char per byte, so a
        // character encoded as two UTF-8 bytes becomes two characters. The stored forward URL
        // itself is not converted.
        String forwardURL = austinContext.getGUIContext().getJSPForwardURL() + new String(jspForwardParams.toString().getBytes("UTF-8"), "ISO8859-1");
        
        // Cleared before forwarding so the stored URL does not cause a forward on the session's
        // next request.
        austinContext.getGUIContext().setJSPForwardURL(null);

        // Drops the page already in the buffer so the forward target writes to an empty response.
        // If the buffer was flushed earlier, clear throws and the outer catch handles it.
        out.clear();
        pageContext.forward(forwardURL);
        
        return;
      } 
      // Trailing blocks, written only when no forward happened.
      writeText(response, out, "\n", block128Bytes); writeText(response, out, "\n", block129Bytes); writeText(response, out, "\n\n\n", block130Bytes);
    } catch (Throwable t) {
      // Unwinds any nested body writers until out is the page's own writer again, so the
      // container's page exception handling writes to the right stream.
      while (out != null && out != _jspx_out) {
        out = pageContext.popBody();
      }
      ((PageContextImpl)pageContext).handlePageException(t);
    } 
  }
  
  static {
    // Encodes each block once when the class is loaded, before any request reaches writeText.
    // Every literal here must match both its blockN field and the string passed to writeText in
    // _jspService.
    block0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n");
    block1Bytes = getBytes("\n");
    block2Bytes = getBytes("\n");
    block3Bytes = getBytes("\n");
    block4Bytes = getBytes("\n");
    block5Bytes = getBytes("\n");
    block6Bytes = getBytes("\n");
    block7Bytes = getBytes("\n");
    block8Bytes = getBytes("\n");
    block9Bytes = getBytes("\n");
    block10Bytes = getBytes("\n");
    block11Bytes = getBytes("\n");
    block12Bytes = getBytes("\n");
    block13Bytes = getBytes("\n");
    block14Bytes = getBytes("\n");
    block15Bytes = getBytes("\n");
    block16Bytes = getBytes("\n");
    block17Bytes = getBytes("\n\n");
    block18Bytes = getBytes("\n\n");
    block19Bytes = getBytes("\n\n");
    block20Bytes = getBytes("\n");
    block21Bytes = getBytes("\n");
    block22Bytes = getBytes("\n");
    block23Bytes = getBytes("\n");
    block24Bytes = getBytes("\n");
    block25Bytes = getBytes("\n");
    block26Bytes = getBytes("\n");
    block27Bytes = getBytes("\n");
    block28Bytes = getBytes("\n\n");
    block29Bytes = getBytes("\n\n");
    block30Bytes = getBytes("\n\n\n");
    block31Bytes = getBytes("\n<html ");
    block32Bytes = getBytes(" dir=\"RTL\" ");
    block33Bytes = getBytes(">\n");
    block34Bytes = getBytes("\n");
    block35Bytes = getBytes("\n");
    block36Bytes = getBytes("\n\n");
    block37Bytes = getBytes("\n");
    block38Bytes = getBytes("\n");
    block39Bytes = getBytes("<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n");
    block40Bytes = getBytes("\n");
    block41Bytes = getBytes("\n");
    block42Bytes = getBytes("\n");
    block43Bytes = getBytes("\n");
    block44Bytes = getBytes("\n");
    block45Bytes = getBytes("\n");
    block46Bytes = getBytes("\n");
    block47Bytes = getBytes("\n");
    block48Bytes = getBytes("\n");
    block49Bytes = getBytes("\n");
    block50Bytes = getBytes("\n");
    block51Bytes = getBytes("\n");
    block52Bytes = getBytes("\n");
    block53Bytes = getBytes("\n");
    block54Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    block55Bytes = getBytes("\n");
    block56Bytes = getBytes("\n");
    block57Bytes = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    block58Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    block59Bytes = getBytes("\n\n<html ");
    block60Bytes = getBytes(" dir=\"RTL\" ");
    block61Bytes = getBytes(">\n<head>\n<title>");
    block62Bytes = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    block63Bytes = getBytes("\">\n\n");
    block64Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    block65Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    block66Bytes = getBytes("\n\n");
    block67Bytes = getBytes("\n\n");
    block68Bytes = getBytes("\n\n");
    block69Bytes = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    block70Bytes = getBytes(")\n        {\n            if (window.confirm(\"");
    block71Bytes = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    block72Bytes = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    block73Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    block74Bytes = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    block75Bytes = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    block76Bytes = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    block77Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    block78Bytes = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    block79Bytes = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    block80Bytes = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    block81Bytes = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    block82Bytes = getBytes("\n   page_bookmark_mylinks_submenu_id = '");
    block83Bytes = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    block84Bytes = getBytes("', '");
    block85Bytes = getBytes("');\n           }\n        }\n    }\n");
    block86Bytes = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    block87Bytes = getBytes("\";\n    }\n}\n\n</script>\n\n");
    block88Bytes = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    block89Bytes = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    block90Bytes = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    block91Bytes = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    block92Bytes = getBytes(";\n\n</script>\n");
    block93Bytes = getBytes("\n\n");
    block94Bytes = getBytes("\n\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value=''>\n");
    block95Bytes = getBytes("\n\n");
    block96Bytes = getBytes("\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=view_schedules_form action=\"");
    block97Bytes = getBytes("\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=doit value='view'>\n");
    block98Bytes = getBytes("\n</form>\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=update_schedule_form action=\"");
    block99Bytes = getBytes("\">\n<input type=hidden name=job_id value=''>\n<input type=hidden name=edit value='new'>\n");
    block100Bytes = getBytes("\n</form>\n\n<!-- Additonnal form to view schedule status -->\n<form method=post name=search_stat_form action=\"");
    block101Bytes = getBytes("\">\n");
    block102Bytes = getBytes("\n</form>\n\n\n\n");
    block103Bytes = getBytes("\n\n\n");
    block104Bytes = getBytes("\n");
    block105Bytes = getBytes("\n");
    block106Bytes = getBytes("\n\n");
    block107Bytes = getBytes("\n\n\n");
    block108Bytes = getBytes("\n");
    block109Bytes = getBytes("\n");
    block110Bytes = getBytes("\n");
    block111Bytes = getBytes("\n\n\n<!-- start footer -->\n\n");
    block112Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    block113Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n");
    block114Bytes = getBytes("\n\n</body>\n</html>\n");
    block115Bytes = getBytes("\n");
    block116Bytes = getBytes("\n");
    block117Bytes = getBytes("\n");
    block118Bytes = getBytes("\n");
    block119Bytes = getBytes("\n");
    block120Bytes = getBytes("\n");
    block121Bytes = getBytes("\n");
    block122Bytes = getBytes("\n");
    block123Bytes = getBytes("\n");
    block124Bytes = getBytes("\n");
    block125Bytes = getBytes("\n");
    block126Bytes = getBytes("\n\n");
    block127Bytes = getBytes("\n");
    block128Bytes = getBytes("\n");
    block129Bytes = getBytes("\n");
    block130Bytes = getBytes("\n\n\n");
  }
}
