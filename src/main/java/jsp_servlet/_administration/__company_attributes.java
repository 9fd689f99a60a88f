/*
 * Serves a page that shows two company-wide tables, one for localization and one for currency
 * symbols, and saves edits to both when the form posts back. `_jspService` writes fixed HTML and
 * script text through `writeText`, which sends bytes pre-encoded as ISO-8859-1 when the response
 * charset allows it and otherwise prints strings. Along the way it gets or creates the per-session
 * `AustinContext` and forwards to login when that context's security check fails. It then checks
 * view access, logs user activity, and writes a header with a session-timeout script and a
 * breadcrumb. Next comes either a privilege warning or the form. Finally it cleans up database
 * state, dumps the performance log, unregisters the thread, and follows any forward URL set during
 * the request. `_isStale` and `_staticIsStale` report whether the page or any of its included
 * fragments has changed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

public final class __company_attributes extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Page identifier that drives most per-page behaviour: menu lookup, the `__view` access check,
     * title, URL, activity logging, performance records and the bookmark script. It is static and
     * shared by every request, and it is compared against several special page constants in the
     * login and access branches.
     */
    static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_COMPANY_ATTRIBUTES;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/company_attributes.jsp#1 $";
    static final String cvsTagName = "$Name$";


  /**
   * Asks the servlet context, used as a `StaleChecker`, whether the page resource or any of the
   * five included fragments has changed since the recorded times. It returns true at the first
   * stale resource and false only when all six are current.
   */
  public boolean _isStale() {
    // The cast requires the servlet context to implement `StaleChecker`. Any other context would
    // make this throw `ClassCastException` instead of returning a result.
    weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    java.lang.ClassLoader __cl = null;
    long __si = 0;

    __cl = null;
    __si = 0;
    if (__sc.isResourceStale("/administration/company_attributes.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Static twin of `_isStale` that takes the checker directly, so it can be asked without a
   * servlet instance. The resource list here must match the one in `_isStale` for both to give the
   * same answer.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
    java.lang.ClassLoader __cl = null;
    long __si = 0;

    __cl = null;
    __si = 0;
    if (__sc.isResourceStale("/administration/company_attributes.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (__sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;

    return false;
  }

  /**
   * Cleared by `toIsoBytes` when ISO8859_1 encoding fails. Once false, every `writeText` call
   * prints strings instead of byte arrays. It is declared above the byte fields on purpose: static
   * initializers run in textual order, so an initializer placed after them would reset a false
   * value back to true.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Each `textBlockN` string is paired with a `textBlockNBytes` array holding the same text
   * encoded once at class load. `writeText` picks one or the other per call, so every pair must
   * stay identical in content.
   */
  private static final String  textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Corp\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Null only when ISO8859_1 is unsupported. In that case `encodedBytesOk` is false and the null
   * array is never written.
   */
  private static final byte[]  textBlock0Bytes = toIsoBytes(textBlock0);
  private static final String  textBlock1 = "\n";
  private static final byte[]  textBlock1Bytes = toIsoBytes(textBlock1);
  private static final String  textBlock2 = "\n";
  private static final byte[]  textBlock2Bytes = toIsoBytes(textBlock2);
  private static final String  textBlock3 = "\n";
  private static final byte[]  textBlock3Bytes = toIsoBytes(textBlock3);
  private static final String  textBlock4 = "\n";
  private static final byte[]  textBlock4Bytes = toIsoBytes(textBlock4);
  private static final String  textBlock5 = "\n";
  private static final byte[]  textBlock5Bytes = toIsoBytes(textBlock5);
  private static final String  textBlock6 = "\n";
  private static final byte[]  textBlock6Bytes = toIsoBytes(textBlock6);
  private static final String  textBlock7 = "\n\n";
  private static final byte[]  textBlock7Bytes = toIsoBytes(textBlock7);
  private static final String  textBlock8 = "\n";
  private static final byte[]  textBlock8Bytes = toIsoBytes(textBlock8);
  private static final String  textBlock9 = "\n\n";
  private static final byte[]  textBlock9Bytes = toIsoBytes(textBlock9);
  private static final String  textBlock10 = "\n";
  private static final byte[]  textBlock10Bytes = toIsoBytes(textBlock10);
  private static final String  textBlock11 = "\n\n\n\n";
  private static final byte[]  textBlock11Bytes = toIsoBytes(textBlock11);
  private static final String  textBlock12 = "\n";
  private static final byte[]  textBlock12Bytes = toIsoBytes(textBlock12);
  private static final String  textBlock13 = "\n";
  private static final byte[]  textBlock13Bytes = toIsoBytes(textBlock13);
  private static final String  textBlock14 = "\n";
  private static final byte[]  textBlock14Bytes = toIsoBytes(textBlock14);
  private static final String  textBlock15 = "\n";
  private static final byte[]  textBlock15Bytes = toIsoBytes(textBlock15);
  private static final String  textBlock16 = "\n";
  private static final byte[]  textBlock16Bytes = toIsoBytes(textBlock16);
  private static final String  textBlock17 = "\n";
  private static final byte[]  textBlock17Bytes = toIsoBytes(textBlock17);
  private static final String  textBlock18 = "\n";
  private static final byte[]  textBlock18Bytes = toIsoBytes(textBlock18);
  private static final String  textBlock19 = "\n";
  private static final byte[]  textBlock19Bytes = toIsoBytes(textBlock19);
  private static final String  textBlock20 = "\n\n";
  private static final byte[]  textBlock20Bytes = toIsoBytes(textBlock20);
  private static final String  textBlock21 = "\n\n";
  private static final byte[]  textBlock21Bytes = toIsoBytes(textBlock21);
  private static final String  textBlock22 = "\n\n\n";
  private static final byte[]  textBlock22Bytes = toIsoBytes(textBlock22);
  private static final String  textBlock23 = "\n<html ";
  private static final byte[]  textBlock23Bytes = toIsoBytes(textBlock23);
  /**
   * Inserted between `textBlock23` and `textBlock25` only for bidirectional-region locales. It
   * turns the opening tag into `<html dir="RTL" >`.
   */
  private static final String  textBlock24 = " dir=\"RTL\" ";
  private static final byte[]  textBlock24Bytes = toIsoBytes(textBlock24);
  private static final String  textBlock25 = ">\n";
  private static final byte[]  textBlock25Bytes = toIsoBytes(textBlock25);
  private static final String  textBlock26 = "\n";
  private static final byte[]  textBlock26Bytes = toIsoBytes(textBlock26);
  private static final String  textBlock27 = "\n";
  private static final byte[]  textBlock27Bytes = toIsoBytes(textBlock27);
  private static final String  textBlock28 = "\n\n";
  private static final byte[]  textBlock28Bytes = toIsoBytes(textBlock28);
  private static final String  textBlock29 = "\n";
  private static final byte[]  textBlock29Bytes = toIsoBytes(textBlock29);
  private static final String  textBlock30 = "\n";
  private static final byte[]  textBlock30Bytes = toIsoBytes(textBlock30);
  private static final String  textBlock31 = "<!-- \n-- Example Corp Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
  private static final byte[]  textBlock31Bytes = toIsoBytes(textBlock31);
  private static final String  textBlock32 = "\n";
  private static final byte[]  textBlock32Bytes = toIsoBytes(textBlock32);
  private static final String  textBlock33 = "\n";
  private static final byte[]  textBlock33Bytes = toIsoBytes(textBlock33);
  private static final String  textBlock34 = "\n";
  private static final byte[]  textBlock34Bytes = toIsoBytes(textBlock34);
  private static final String  textBlock35 = "\n";
  private static final byte[]  textBlock35Bytes = toIsoBytes(textBlock35);
  private static final String  textBlock36 = "\n";
  private static final byte[]  textBlock36Bytes = toIsoBytes(textBlock36);
  private static final String  textBlock37 = "\n";
  private static final byte[]  textBlock37Bytes = toIsoBytes(textBlock37);
  private static final String  textBlock38 = "\n";
  private static final byte[]  textBlock38Bytes = toIsoBytes(textBlock38);
  private static final String  textBlock39 = "\n";
  private static final byte[]  textBlock39Bytes = toIsoBytes(textBlock39);
  private static final String  textBlock40 = "\n";
  private static final byte[]  textBlock40Bytes = toIsoBytes(textBlock40);
  private static final String  textBlock41 = "\n";
  private static final byte[]  textBlock41Bytes = toIsoBytes(textBlock41);
  private static final String  textBlock42 = "\n";
  private static final byte[]  textBlock42Bytes = toIsoBytes(textBlock42);
  private static final String  textBlock43 = "\n";
  private static final byte[]  textBlock43Bytes = toIsoBytes(textBlock43);
  private static final String  textBlock44 = "\n";
  private static final byte[]  textBlock44Bytes = toIsoBytes(textBlock44);
  private static final String  textBlock45 = "\n";
  private static final byte[]  textBlock45Bytes = toIsoBytes(textBlock45);
  private static final String  textBlock46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  textBlock46Bytes = toIsoBytes(textBlock46);
  private static final String  textBlock47 = "\n";
  private static final byte[]  textBlock47Bytes = toIsoBytes(textBlock47);
  private static final String  textBlock48 = "\n";
  private static final byte[]  textBlock48Bytes = toIsoBytes(textBlock48);
  /**
   * Ends mid-tag with `<td nowrap `, so the style string printed next lands as an attribute of
   * that cell. It is empty unless GB18030 is enabled.
   */
  private static final String  textBlock49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  textBlock49Bytes = toIsoBytes(textBlock49);
  /**
   * Completes the popup script. It shows the popup once at zero width to read the content's
   * `scrollWidth`, hides it, then reopens it at the event offsets with that width. When a select
   * has no selection, `selectedIndex` is -1 and no option text is added.
   */
  private static final String  textBlock50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  textBlock50Bytes = toIsoBytes(textBlock50);
  private static final String  textBlock51 = "\n\n<html ";
  private static final byte[]  textBlock51Bytes = toIsoBytes(textBlock51);
  private static final String  textBlock52 = " dir=\"RTL\" ";
  private static final byte[]  textBlock52Bytes = toIsoBytes(textBlock52);
  private static final String  textBlock53 = ">\n<head>\n<title>";
  private static final byte[]  textBlock53Bytes = toIsoBytes(textBlock53);
  /**
   * Stops right after `charset=`, so the `Const.CHARSET_VALUE` printed next completes the
   * content-type meta tag before `textBlock55` closes it.
   */
  private static final String  textBlock54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  textBlock54Bytes = toIsoBytes(textBlock54);
  private static final String  textBlock55 = "\">\n\n";
  private static final byte[]  textBlock55Bytes = toIsoBytes(textBlock55);
  private static final String  textBlock56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  textBlock56Bytes = toIsoBytes(textBlock56);
  private static final String  textBlock57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  textBlock57Bytes = toIsoBytes(textBlock57);
  private static final String  textBlock58 = "\n\n";
  private static final byte[]  textBlock58Bytes = toIsoBytes(textBlock58);
  private static final String  textBlock59 = "\n\n";
  private static final byte[]  textBlock59Bytes = toIsoBytes(textBlock59);
  private static final String  textBlock60 = "\n\n";
  private static final byte[]  textBlock60Bytes = toIsoBytes(textBlock60);
  /**
   * Begins the session-timeout script. Each place where a text block ends on a number slot (`>=`,
   * a `setTimeout` delay) is filled by the warning delay in milliseconds that `_jspService` prints
   * between blocks.
   */
  private static final String  textBlock61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  textBlock61Bytes = toIsoBytes(textBlock61);
  private static final String  textBlock62 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[]  textBlock62Bytes = toIsoBytes(textBlock62);
  /**
   * After the user confirms, the hidden reset form is submitted and the check is rescheduled with
   * the same delay, so the warning repeats one delay later.
   */
  private static final String  textBlock63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  textBlock63Bytes = toIsoBytes(textBlock63);
  private static final String  textBlock64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  textBlock64Bytes = toIsoBytes(textBlock64);
  /**
   * Popup variant of the same check. When the threshold is not reached yet, both variants re-arm
   * themselves for the remaining time, delay minus `timeSinceLastPost`.
   */
  private static final String  textBlock65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  textBlock65Bytes = toIsoBytes(textBlock65);
  private static final String  textBlock66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  textBlock66Bytes = toIsoBytes(textBlock66);
  private static final String  textBlock67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  textBlock67Bytes = toIsoBytes(textBlock67);
  private static final String  textBlock68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  textBlock68Bytes = toIsoBytes(textBlock68);
  /**
   * The IE4 branch writes a zero-size iframe and a GET form targeted at it. Submitting that form
   * requests `/blank.jsp` without navigating the visible page.
   */
  private static final String  textBlock69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  textBlock69Bytes = toIsoBytes(textBlock69);
  private static final String  textBlock70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  textBlock70Bytes = toIsoBytes(textBlock70);
  private static final String  textBlock71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  textBlock71Bytes = toIsoBytes(textBlock71);
  /**
   * Follows the printed toolbar position. It closes the head and opens a body whose onload calls
   * `doInitialStuff`, which is expected to be defined by the scripts included earlier.
   */
  private static final String  textBlock72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  textBlock72Bytes = toIsoBytes(textBlock72);
  private static final String  textBlock73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  textBlock73Bytes = toIsoBytes(textBlock73);
  private static final String  textBlock74 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  textBlock74Bytes = toIsoBytes(textBlock74);
  /**
   * Registers this page as a link in `LastVisitedModule` of the left frame. Every frame level and
   * the module instance are null-checked first, so missing frames skip it silently.
   */
  private static final String  textBlock75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  textBlock75Bytes = toIsoBytes(textBlock75);
  private static final String  textBlock76 = "', '";
  private static final byte[]  textBlock76Bytes = toIsoBytes(textBlock76);
  private static final String  textBlock77 = "');\n           }\n        }\n    }\n";
  private static final byte[]  textBlock77Bytes = toIsoBytes(textBlock77);
  /**
   * The breadcrumb table HTML printed next is written into the parent window's
   * `path_of_active_page` element, if that element exists.
   */
  private static final String  textBlock78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  textBlock78Bytes = toIsoBytes(textBlock78);
  private static final String  textBlock79 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  textBlock79Bytes = toIsoBytes(textBlock79);
  private static final String  textBlock80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  textBlock80Bytes = toIsoBytes(textBlock80);
  private static final String  textBlock81 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  textBlock81Bytes = toIsoBytes(textBlock81);
  /**
   * `isBidiUser` is filled with a literal `true` or `false`, not a quoted string, so the script
   * sees a boolean.
   */
  private static final String  textBlock82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  textBlock82Bytes = toIsoBytes(textBlock82);
  private static final String  textBlock83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  textBlock83Bytes = toIsoBytes(textBlock83);
  private static final String  textBlock84 = ";\n\n</script>\n";
  private static final byte[]  textBlock84Bytes = toIsoBytes(textBlock84);
  /**
   * The script function here sets the hidden `doit` field to `"submit_changes"`, which is the
   * exact value the server tests before saving. Its name must equal `"submit_" + formName` used by
   * the save button.
   */
  private static final String  textBlock85 = "\n\n<!--i18n_begin-->\n\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<!--i18n_end-->\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n\n\n<script language=\"JavaScript\">\nfunction submit_edit_company_attributes()\n{\n    var f = document.edit_company_attributes;\n\n    f.doit.value = \"submit_changes\";\n    f.submit();\n\n}\n\n</script>\n";
  private static final byte[]  textBlock85Bytes = toIsoBytes(textBlock85);
  private static final String  textBlock86 = "\n<form method=post name='";
  private static final byte[]  textBlock86Bytes = toIsoBytes(textBlock86);
  private static final String  textBlock87 = "' action='";
  private static final byte[]  textBlock87Bytes = toIsoBytes(textBlock87);
  /**
   * `onsubmit` returns false, so pressing Enter does not post the form. Only the script function
   * submits it, which guarantees `doit` is set.
   */
  private static final String  textBlock88 = "' onsubmit='return false'>\n<input type=hidden name=doit >\n";
  private static final byte[]  textBlock88Bytes = toIsoBytes(textBlock88);
  private static final String  textBlock89 = "\n\n</form>\n";
  private static final byte[]  textBlock89Bytes = toIsoBytes(textBlock89);
  private static final String  textBlock90 = "\n";
  private static final byte[]  textBlock90Bytes = toIsoBytes(textBlock90);
  private static final String  textBlock91 = "\n";
  private static final byte[]  textBlock91Bytes = toIsoBytes(textBlock91);
  private static final String  textBlock92 = "\n";
  private static final byte[]  textBlock92Bytes = toIsoBytes(textBlock92);
  private static final String  textBlock93 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  textBlock93Bytes = toIsoBytes(textBlock93);
  /**
   * Starts the client timing script. The server-side duration line printed between this block and
   * `textBlock95` appends to the same `sPerformance` variable.
   */
  private static final String  textBlock94 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  textBlock94Bytes = toIsoBytes(textBlock94);
  private static final String  textBlock95 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  textBlock95Bytes = toIsoBytes(textBlock95);
  private static final String  textBlock96 = "\n\n</body>\n</html>\n";
  private static final byte[]  textBlock96Bytes = toIsoBytes(textBlock96);
  private static final String  textBlock97 = "\n";
  private static final byte[]  textBlock97Bytes = toIsoBytes(textBlock97);
  private static final String  textBlock98 = "\n";
  private static final byte[]  textBlock98Bytes = toIsoBytes(textBlock98);
  private static final String  textBlock99 = "\n";
  private static final byte[]  textBlock99Bytes = toIsoBytes(textBlock99);
  private static final String  textBlock100 = "\n";
  private static final byte[]  textBlock100Bytes = toIsoBytes(textBlock100);
  private static final String  textBlock101 = "\n";
  private static final byte[]  textBlock101Bytes = toIsoBytes(textBlock101);
  private static final String  textBlock102 = "\n";
  private static final byte[]  textBlock102Bytes = toIsoBytes(textBlock102);
  private static final String  textBlock103 = "\n";
  private static final byte[]  textBlock103Bytes = toIsoBytes(textBlock103);
  private static final String  textBlock104 = "\n";
  private static final byte[]  textBlock104Bytes = toIsoBytes(textBlock104);
  private static final String  textBlock105 = "\n";
  private static final byte[]  textBlock105Bytes = toIsoBytes(textBlock105);
  private static final String  textBlock106 = "\n";
  private static final byte[]  textBlock106Bytes = toIsoBytes(textBlock106);
  private static final String  textBlock107 = "\n";
  private static final byte[]  textBlock107Bytes = toIsoBytes(textBlock107);
  private static final String  textBlock108 = "\n\n";
  private static final byte[]  textBlock108Bytes = toIsoBytes(textBlock108);
  private static final String  textBlock109 = "\n";
  private static final byte[]  textBlock109Bytes = toIsoBytes(textBlock109);
  private static final String  textBlock110 = "\n";
  private static final byte[]  textBlock110Bytes = toIsoBytes(textBlock110);
  private static final String  textBlock111 = "\n";
  private static final byte[]  textBlock111Bytes = toIsoBytes(textBlock111);
  private static final String  textBlock112 = "\n                                                            \n";
  private static final byte[]  textBlock112Bytes = toIsoBytes(textBlock112);

  /**
   * Java charset name used for every pre-encoded byte array.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Fast path: pass both the bytes and the string to the platform's `ByteWriter`, skipping
   * per-request encoding. This is only valid while the bytes match the response charset, so any
   * other charset, or a failed class-load encoding, prints the string and lets the writer encode
   * it.
   */
  private static void writeText(ServletResponse response, JspWriter out, String str, byte[] bytes) throws IOException {

    if (encodedBytesOk && !hasEncodingChanged(response)){
      ((weblogic.servlet.jsp.ByteWriter)out).write(bytes, str);
    }
    else {
      out.print(str);
    }
  }

  /**
   * Returns false for the names ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for anything
   * else. Example: a response set to UTF-8 gives true, so `writeText` prints strings. A null
   * charset also gives true, because no equals test matches.
   */
  private static boolean hasEncodingChanged(ServletResponse response){
    String currentEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEncoding) ||
        "Cp1252".equals(currentEncoding) ||
        "ISO8859_1".equals(currentEncoding) ||
        "ASCII".equals(currentEncoding)) {
    }
    else if ("ISO8859_1".equals(currentEncoding)) {
    }
    else {
      return true;
    }
    return false;
  }

  /**
   * Encodes once per field at class load. On `UnsupportedEncodingException` it clears
   * `encodedBytesOk` and returns null, which forces the string path for every later write.
   */
  private static byte[] toIsoBytes(String str) {

    try {
      return str.getBytes(originalEncoding);
    }
    catch (java.io.UnsupportedEncodingException uee) {
      encodedBytesOk = false;
    }
    return null;
  }

  /**
   * Handles one request. The outer try wraps everything so any throwable reaches the container's
   * page-exception handling. An inner try, started after the login check, guarantees database
   * cleanup, the performance dump and thread unregistration.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request,
    javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object page = this;
    // Session is enabled, with an 8192-character buffer and autoflush. The buffer size limits how
    // much output the `out.clear()` calls before each forward can still discard.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop nested body writers back to the page's own writer before
    // reporting the error.
    javax.servlet.jsp.JspWriter __originalOut = out;
    // `getSession(true)` creates a session when none exists, so the session lookups below never
    // work on null.
    javax.servlet.http.HttpSession session = request.getSession(true);


    try {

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

	// Response headers can still be set here because the few newline and comment blocks written so
	// far fit well within the 8192-character buffer, so nothing has been committed.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, textBlock21, textBlock21Bytes);
      writeText(response, out, textBlock22, textBlock22Bytes);

    // Double-checked lookup. The cheap unsynchronized read serves the common case, and the re-read
    // under the session lock keeps two simultaneous first requests of one session from creating
    // and storing two different contexts.
    AustinContext ctx = null;
    if ((ctx = (AustinContext)session.getAttribute("ctx")) == null)
    {
        synchronized(session) {
            ctx = (AustinContext)session.getAttribute("ctx");
            if (ctx == null) {
                // Create a new user context object if none exists
                ctx = new AustinContext();
                session.setAttribute("ctx",ctx);
            }
        }
    }

      writeText(response, out, textBlock23, textBlock23Bytes);

		// Reads the locale before any request parameter is applied. The second html tag written at
		// `textBlock51` repeats this test after a `locale` parameter may have changed it.
		if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
		{
      writeText(response, out, textBlock24, textBlock24Bytes);

		}


      writeText(response, out, textBlock25, textBlock25Bytes);

    // All later parameter reads go through this wrapper rather than the raw request.
    HttpServletRequest request2 = new FuzaoRequest(request);
    boolean includeContext = true;

    boolean reInit = false;
    // A non-null `trigo_login` value marks a login submission. It re-initializes the context from
    // the request and is also one of the two conditions for saving a return URL.
    String trigoLogin = StringUtils.checkString(request2.getParameter("trigo_login"), null);
    if (null != trigoLogin)
        reInit = true;


    if (reInit)
    {
        ctx.initializeContextFromRequest(request2);
    }

    // Invalid security context: record a return URL, discard buffered output and forward to the
    // login page. The return skips the inner try below entirely, so its cleanup, performance dump
    // and thread unregister do not run on this path.
    if (!ctx.getSecurityContext().isValid())
    {
        String url      = null;

  if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
  {
            // Example: a login post to `/administration/company_attributes.jsp` with query `a=1`
            // saves `/administration/company_attributes.jsp?a=1`. For this page the condition
            // holds only when `trigo_login` is present; otherwise the saved URL is null.
            url  = request2.getRequestURI() + "?" + request2.getQueryString();
  }

            ctx.getGUIContext().setJSPForwardURL(url);

      // The literal must equal the text of the paired bytes, since `writeText` may send either
      // one. Here both are a single newline.
      writeText(response, out, "\n", textBlock26Bytes);

        out.clear();
        pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(
      ctx,
      com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

    // Everything from here on runs under a finally that cleans up database state, closes the page
    // performance section and unregisters the thread. The catch turns any error into an error-page
    // redirect or, in a narrow case, a stack trace.
    try {
    // Paired with `FuzaoThread.unregisterThread()` in the finally below.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset() ;
    // Opens the outer performance section that the finally closes. The Header and Body sections
    // opened later nest inside it.
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
    boolean hasAccess = false;
    // Access is granted either by the user holding the object action `<page id> + "__view"`, or
    // because the page is one of the listed special pages that bypass that check.
    if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT
    || ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
    || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
    || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER

    || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
    || subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT)
    {
        hasAccess = true;
    }
    //check if the current tab is AUSTIN ONLY
    boolean austinOnly = false;
    // True only when the page is flagged Austin-only and the current context is not Austin.
    austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

    // `indexOf("HELP_") != 0` means the page id does not start with `HELP_`, so help pages are
    // never marked invalid. For other pages, no access or an Austin-only mismatch sets the flag
    // that later replaces the body with a warning.
    if ((!hasAccess || austinOnly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
        ctx.setValid(false);
    }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);

    // Read here but used only when logging activity for Austin contexts.
    int companyId = ctx.getCompanyId();

      writeText(response, out, "\n\n", textBlock28Bytes);
      writeText(response, out, "\n", textBlock29Bytes);
      writeText(response, out, "\n", textBlock30Bytes);
      writeText(response, out, textBlock31, textBlock31Bytes);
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
      writeText(response, out, "\n", textBlock44Bytes);
      writeText(response, out, "\n", textBlock45Bytes);
      writeText(response, out, textBlock46, textBlock46Bytes);
      writeText(response, out, "\n", textBlock47Bytes);
      writeText(response, out, "\n", textBlock48Bytes);
	// Empty unless configuration `GB18030_enabled` is exactly `"on"`. When it is on, a specific
	// font-family style is placed on the popup cell.
	String style = "";
	if(Configuration.getValue("GB18030_enabled", "off").equals("on")){
		style="style=\"font-family:宋体-18030\"";
	}

      writeText(response, out, textBlock49, textBlock49Bytes);
      out.print(String.valueOf(style));
      writeText(response, out, textBlock50, textBlock50Bytes);
      // Its `stop()` and `getDiff()` near the footer give the server milliseconds printed to the
      // client and recorded by `AustinPerformance`.
      AustinTimer timer = new AustinTimer() ; 
    //Check if there is a new locale attribute.
      String locale = request2.getParameter("locale");
      if ( null != locale && !locale.equals("") && !locale.equals("null") )
      {
        String country = "", language = "", variant = "";
        StringTokenizer st = new StringTokenizer(locale, "_");
        if ( st.hasMoreTokens() )
        {
          language = st.nextToken();
        }
        if ( st.hasMoreTokens() )
        {
          country = st.nextToken();
        }
        if ( st.hasMoreTokens() ) {
          variant = st.nextToken();
        }

        Locale loc = new Locale(language, country, variant);
        ctx.getLocaleContext().setLocale(loc);
      }

    // Log the page request if configured so
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int userId = ctx.getSecurityContext().getUserId();
        // Austin contexts log the context's company id; all others log the company of the
        // signed-in user. The -1 default is always overwritten by one branch.
        int companyIdToInsertInUA = -1;
        if (ctx.isAustin())
        {
            companyIdToInsertInUA = companyId;
        }
        else
        {
            companyIdToInsertInUA = ctx.getSecurityContext().getCompanyId();
        }

        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId,
                companyIdToInsertInUA, subMenu, new Date()));
    }

    // Update LocalContext with this page info.
    ctx.getLocalContext().setPage(subMenu);


  // Header performance section, closed before the body section begins.
  ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

	    // Applied before the style sheet is printed below, so a new look takes effect on this same
	    // response.
	    if(request2.getParameter("display_look") != null)
	    {		    
		    ctx.getGUIContext().buildLook(request2.getParameter("display_look")) ;		    
	    }
      writeText(response, out, textBlock51, textBlock51Bytes);

  if    (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
	{

      writeText(response, out, textBlock52, textBlock52Bytes);

	}


      writeText(response, out, textBlock53, textBlock53Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu)));
      writeText(response, out, textBlock54, textBlock54Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
      writeText(response, out, textBlock55, textBlock55Bytes);
      out.print(String.valueOf(UtilBean.getHeadFont()));
      writeText(response, out, textBlock56, textBlock56Bytes);
      writeText(response, out, textBlock57, textBlock57Bytes);
      writeText(response, out, textBlock58, textBlock58Bytes);
      out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
      writeText(response, out, textBlock59, textBlock59Bytes);
      out.print(String.valueOf(UtilBean.getAppFont(ctx)));
      writeText(response, out, textBlock60, textBlock60Bytes);

    // Default is 1800 seconds when the setting is missing or not an integer. The warning lead is
    // one sixth. Example: 1800 gives a lead of 300, a warning after (1800-300)*1000 = 1500000 ms,
    // and a message saying 300/60 = 5 minutes.
    int max_inactive_interval_seconds = com.ibm.ccd.common.util.StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    // Integer division. A timeout of 100 seconds gives a lead of 16 and a message of 16/60 = 0
    // minutes.
    int max_pre_logout_seconds = max_inactive_interval_seconds/6;

      writeText(response, out, textBlock61, textBlock61Bytes);
      // The same product is printed into all eight delay and threshold slots of the timeout
      // script. Both script variants therefore fire at the same moment before the session expires.
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock62, textBlock62Bytes);
      out.print(String.valueOf(ctx.getMessage(
      com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
      new Object[]{(max_pre_logout_seconds/60)+""})));
      writeText(response, out, textBlock63, textBlock63Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock64, textBlock64Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock65, textBlock65Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock66, textBlock66Bytes);
      out.print(String.valueOf(ctx.getMessage(
          com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
          new Object[]{(max_pre_logout_seconds/60)+""})));
      writeText(response, out, textBlock67, textBlock67Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock68, textBlock68Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock69, textBlock69Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock70, textBlock70Bytes);
      out.print(String.valueOf((max_inactive_interval_seconds-max_pre_logout_seconds)*1000));
      writeText(response, out, textBlock71, textBlock71Bytes);
      out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
      writeText(response, out, textBlock72, textBlock72Bytes);


    // `sb` collects the breadcrumb cells and grows at the front as parents are found. `sbplain`
    // wraps the finished cells in a one-row table.
    StringBuffer sbplain = new StringBuffer() ;
    StringBuffer sb = new StringBuffer() ;
    TopMenu2 menu = ctx.getMenu(subMenu);
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName()) ;

    sbplain.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ") ;

    // The current page comes last and is not linked.
    sb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>") ;
    sb.append("<b><font color='#111111'>") ;
    sb.append(menu.getMainPageName(ctx)) ;
    sb.append("</font></b>") ;
    sb.append("</td>") ;
    // Prepend one linked breadcrumb cell per parent menu
    while (menu.getParentMenu() != null)
    {
        menu = menu.getParentMenu() ;
        // The topmost menu, which has no parent, is labelled by `getName`. Intermediate menus use
        // their main page name.
        String displayName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx) ;

        // Prepends by saving the existing cells, building the parent's linked cell and separator
        // in a fresh buffer, then appending the saved cells. Example: page C under B under A
        // renders as A, separator, B, separator, C.
        StringBuffer sbt = sb;
        sb = new StringBuffer();
        sb.append("<td valign='middle' nowrap style='font-size:7pt'>") ;
        sb.append("<a target=rightframe href='") ;
        sb.append(ctx.getPageURL(menu.getMainPageId())) ;
        sb.append("'><b><font color='#111111'>") ;
        sb.append(displayName) ;
        sb.append("</font></b></a>") ;
        sb.append("</td>") ;

        sb.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>") ;

        sb.append(sbt);
    }

    sbplain.append(sb) ;
    sbplain.append("</tr></table>");

      // This literal must stay identical to `textBlock73`, because the paired bytes are written
      // instead of it whenever the fast path applies.
      writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", textBlock73Bytes);

    // The bookmark script is emitted only for pages flagged as addable or bookmarkable. `link` is
    // escaped for JavaScript because it goes inside a single-quoted script string.
    if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {


    String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
        + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
        + ctx.getPageTitle(subMenu) + "</td></a>";

      writeText(response, out, textBlock74, textBlock74Bytes);
      out.print(String.valueOf(ctx.getPageId(subMenu)));
      writeText(response, out, textBlock75, textBlock75Bytes);
      out.print(String.valueOf(subMenu));
      writeText(response, out, textBlock76, textBlock76Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(link)));
      writeText(response, out, textBlock77, textBlock77Bytes);
     }


      // The breadcrumb table built above fills the double-quoted string that sets the parent
      // window's `path_of_active_page` element.
      writeText(response, out, textBlock78, textBlock78Bytes);
      out.print(String.valueOf(sbplain.toString()));
      writeText(response, out, textBlock79, textBlock79Bytes);

    // Written after the header script closes, these hidden inputs expose the numeric page id and
    // the page id string in the page markup.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu)+ "'>");

    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

    // An invalid flag, set by the access check, shows only the privilege warning. It is reset to
    // true at once so the session's context is not left invalid for the next page.
    if (!ctx.isValid())
    {
        out.println(
                ctx.getGUIContext().getLook().startParagraph(subMenu,
                        ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {


      writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", textBlock80Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      writeText(response, out, textBlock81, textBlock81Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      writeText(response, out, textBlock82, textBlock82Bytes);
      // Repeats the bidirectional-region test for the context's current locale, which may now
      // reflect a `locale` parameter.
      out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
      writeText(response, out, textBlock83, textBlock83Bytes);
      // `true` only when the default locale constant equals `"ja_JP"`.
      out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
      writeText(response, out, textBlock84, textBlock84Bytes);
      writeText(response, out, textBlock85, textBlock85Bytes);
  // Defaults to the empty string so the equality test below needs no null check.
  String doit = StringUtils.checkString(request2.getParameter("doit"), "");

  StringUtils.checkString(request2.getParameter("qq"), "");

  String formName = "edit_company_attributes";

  // Back button first, then the save button. The save button's onClick calls the script function
  // whose name is built from `formName`, matching the function in `textBlock85`.
  BackLink backlink = new BackLink(request2);


  ButtonList buttonList = new ButtonList();

  buttonList.addButton(ctx, backlink);
  buttonList.addButton(UtilBean.getSubmitButtonJS(ctx,
      ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
      ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SAVE_CHANGES),
      "onClick='submit_" + formName + "(); return false'", true, null));


      // The form posts to this page's own URL. A submission therefore returns here with `doit` set
      // and passes through the save branch.
      writeText(response, out, textBlock86, textBlock86Bytes);
      out.print(String.valueOf(formName));
      writeText(response, out, textBlock87, textBlock87Bytes);
      out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, subMenu)));
      writeText(response, out, textBlock88, textBlock88Bytes);

  // Saves the currency table first. Any result other than `CURRENCY_SAVE_SUCCESS` is shown inside
  // the could-not-delete message. The localization table is then saved and the saved-successfully
  // message is printed whenever that call returns without throwing.
  if (doit.equals("submit_changes"))
  {


      String currencyMessage = LocaleUtils.handleCurrencyTable(ctx, request2);
      if (!"CURRENCY_SAVE_SUCCESS".equals(currencyMessage))
        out.println(UtilBean.showResult(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_CURRENCY_COULD_NOT_DELETED,
          new Object[]{currencyMessage} )));

      LocaleUtils.handleLocalizationTable(ctx, request2);

      out.println(UtilBean.showResult(ctx, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_ATTRIBUTES_SAVED_SUCCESSFULLY)));

  }

  // The same `Form` is handed to both table builders before its validation script is printed at
  // the end of the body.
  Form form = new Form(ctx, formName);

  out.println(
          ctx.getGUIContext().getLook().startParagraph(subMenu,
                  ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_COMPANY_SETUP), -1));

  // Built after the save step above, so on a submission the tables are read after the changes are
  // handled.
  out.println(LocaleUtils.displayLocalizationTable(ctx, request2, form).displayTable());

  out.println(LocaleUtils.displayCurrencySymbolTable(ctx, request2, form).displayTable());

  out.println(ctx.getGUIContext().getLook().endParagraph());

    out.println("<script language=\"JavaScript\">\n");
    out.println(form.getJSValidationCode());
    out.println("</script>\n");

  // The scroller and the button HTML both use the same `buttonList` built earlier.
  out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));

  out.println(buttonList.toString());


      // The literal must equal the text of `textBlock89Bytes`, since either may be written.
      writeText(response, out, "\n\n</form>\n", textBlock89Bytes);
      writeText(response, out, textBlock90, textBlock90Bytes);
      writeText(response, out, textBlock91, textBlock91Bytes);
      writeText(response, out, textBlock92, textBlock92Bytes);
      writeText(response, out, textBlock93, textBlock93Bytes);

    }

    // Runs on both the warning path and the form path, closing the body section opened after the
    // header.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

      // Opens the client timing script. The server line printed next extends `sPerformance`.
      writeText(response, out, textBlock94, textBlock94Bytes);

  // Any failure while stopping the timer or recording the time is printed to standard error and
  // does not stop the page from finishing.
  try
  {
    timer.stop() ; 
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";") ;
    AustinPerformance.update(subMenu, timer.getDiff()) ; 
   }
  catch(Throwable th)
  {
    th.printStackTrace();
  }

      writeText(response, out, textBlock95, textBlock95Bytes);
      // The footer row is written after the timing script and before the body and html close tags.
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      writeText(response, out, textBlock96, textBlock96Bytes);
      writeText(response, out, "\n", textBlock97Bytes);
      writeText(response, out, "\n", textBlock98Bytes);
      writeText(response, out, "\n", textBlock99Bytes);
      writeText(response, out, "\n", textBlock100Bytes);
      writeText(response, out, "\n", textBlock101Bytes);
      writeText(response, out, "\n", textBlock102Bytes);
      writeText(response, out, "\n", textBlock103Bytes);
      writeText(response, out, "\n", textBlock104Bytes);
      writeText(response, out, "\n", textBlock105Bytes);
      writeText(response, out, "\n", textBlock106Bytes);
      writeText(response, out, "\n", textBlock107Bytes);
      writeText(response, out, "\n\n", textBlock108Bytes);
      writeText(response, out, "\n", textBlock109Bytes);
 }
 catch(Throwable th)
 {
     // The user's locale setting is appended to the error page URL. It falls back to an empty
     // value when the setting is absent.
     String locSetting = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

     // Redirects the whole window to the static error page unless the stack trace is shown instead
     String errorMessageForStaticMessage = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
         "?locale=" + locSetting + "\"\n" +
         "</script>\n";

     try
     {
      //log the exception into the log file
      if (!(th instanceof AustinException))
      {
          Logger.getLogger("jsp.footer").error("Not an AustinException",th);
      }

      // The stack trace replaces the redirect only when configuration `exception_visible` is
      // exactly `"true"` and the context is Austin.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
      {
          CharArrayWriter charWriter = new CharArrayWriter(1000);
          PrintWriter printWriter = new PrintWriter(charWriter);
          th.printStackTrace(printWriter);
          errorMessageForStaticMessage = UtilBean.showError(ctx,charWriter.toString());
          printWriter.close();
      }
     }
     catch(Throwable th3)
     {
     }
     finally
     {
         out.println(errorMessageForStaticMessage);
     }

 }
 finally
 {
     try
     {
     // Order: clean up the page's database state, close the page performance section, start a
     // transaction, dump the log, and commit. Any failure rolls back. The inner finally cleans up
     // again either way.
     ctx.getDBContext().cleanUp();
     // Performance log
     ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

    ctx.getDBContext().useTransaction() ; 
    // The returned id identifies the stored profile and is used in the analysis link below.
    int id = ctx.getPerfLog().dump() ;

    try{
	    // The profile link appears only when the session holds `PERF_POPUP`. A failure here is
	    // logged and does not prevent the commit.
	    if ( null != ctx.getSessionContext().getFromSession("PERF_POPUP"))
	    {
	        if ( includeContext ) {
	            String url = com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + id ;
	            String text = "<b><u> Page Profile </u></b>" ; 
	            String html = UtilBean.getSubmitButtonJS(ctx, text, "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null) ;
	            html = "Profile info for " + id + " ready at " + html ; 
	            out.println(UtilBean.showResult(ctx,html));
	        }
	    }   
      } catch(Throwable th){
        Logger.getLogger("jsp.footer").error("Could not display popup",th);
      }
      ctx.getDBContext().commit()  ;
     }
     catch(Throwable th)
     {
        // Rolls back the performance dump transaction and logs the cause. The request itself
        // continues to the forward check.
        ctx.getDBContext().rollback() ;
        th.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback",th);
     }
     finally
     {
        ctx.getDBContext().cleanUp();
     }
   // Pairs with `registerJSP`. It runs after the inner try and finally complete.
   FuzaoThread.unregisterThread() ;
 } //Finally

        // A forward URL set by code during this request wins over the rest of the page. Buffered
        // output is cleared and the request is forwarded with the stored parameters.
        if (ctx != null && ctx.getGUIContext() != null && ctx.getGUIContext().isJSPForwardSet())
        {
            StringBuffer forwardParamsString = new StringBuffer("");
            HashMap params = ctx.getGUIContext().getJSPForwardParams();
            if (null != params && params.size() > 0)
            {
                int count = 0;
                Iterator it = params.entrySet().iterator();
                while (it.hasNext())
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (count == 0)
                    {
                        forwardParamsString.append("?" + key + "=" + value + "");
                    }
                    else
                    {
                        forwardParamsString.append("&" + key + "=" + value + "");
                    }

                    count++;
                }
            }

  // The query string is encoded as UTF-8 bytes and read back as ISO8859-1, turning each UTF-8 byte
  // into one character. Example: é becomes two characters.
  String forwardURL = ctx.getGUIContext().getJSPForwardURL() + (new String(forwardParamsString.toString().getBytes("UTF-8"),"ISO8859-1"));

            // Cleared before forwarding so the stored URL does not trigger a forward again on a
            // later request using the same context.
            ctx.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pageContext.forward(forwardURL);
            return;
        }

      writeText(response, out, "\n", textBlock110Bytes);
      writeText(response, out, "\n", textBlock111Bytes);
      writeText(response, out, textBlock112, textBlock112Bytes);
    }
    catch (Throwable e) {

        // Pops nested body writers until the page's own writer is current again, so the
        // container's exception handling writes to the right stream.
        while (out!=null && out != __originalOut)
          out = pageContext.popBody();

        ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }
  }
}
