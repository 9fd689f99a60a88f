/*
 * Serves an administration page where the application scripts mapped to one role are chosen and
 * saved. _jspService handles a request from top to bottom: it writes fixed markup through
 * writeText, gets or creates the session-scoped AustinContext stored under "ctx", forwards users
 * whose security context is invalid to the login page, and then renders the header, a two-list
 * selector form and the footer. When doit=save, it first rewrites the role's rows in
 * GenSecRsmRoleToScriptMapTable inside one transaction, using the comma list that the page's own
 * setupForSubmit script posts back. The static text blocks, their ISO8859_1 byte twins and the
 * encodedBytesOk flag are shared by writeText, getBytes and hasEncodingChanged. A finally block
 * stores the performance profile and unregisters the thread before a pending forward, if one was
 * set, is followed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMap;
import com.ibm.ccd.common.gendb.GenSecRsmRoleToScriptMapTable;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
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
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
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

public final class __role_to_script_map extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator
{

  /**
   * Reports whether the page or one of its five included fragments has changed since the
   * timestamps recorded here, by casting the servlet context to WebLogic's StaleChecker. The first
   * stale resource ends the check with true; false means none of the six changed.
   */
  public boolean _isStale() {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    weblogic.servlet.jsp.StaleChecker sc = (weblogic.servlet.jsp.StaleChecker) application;
    if (sc.isResourceStale("/administration/role_to_script_map.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Runs the same six checks as _isStale against a checker passed in, so the test needs no servlet
   * instance. When a resource is added to or removed from one list, the other list has to change
   * with it, or the two methods give different answers.
   */
  public static boolean _staticIsStale( weblogic.servlet.jsp.StaleChecker sc) {
    if (sc.isResourceStale("/administration/role_to_script_map.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Page identifier from ResourceList. The request handler passes it to the context to get the
   * page URL, id, title, menu, flags and performance keys, and the privilege check compares it
   * against a set of exempt pages. Because the field is static, every request to this page uses
   * the same value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ROLE_TO_SCRIPT_MAP;

  /**
   * getBytes sets this to false when ISO8859_1 encoding is unavailable, which sends writeText down
   * the plain print path. It must stay declared above the textBlock byte fields. Static
   * initializers run in source order, so a later declaration would reset it to true after getBytes
   * had cleared it.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Each textBlockN string is paired with textBlockNBytes, which holds the same text already
   * encoded as ISO8859_1 when the class loads. writeText chooses the bytes or the string on each
   * call, so an edit to one member of a pair has to be made to the other as well.
   */
  private static final java.lang.String  textBlock0 =
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Software\n- 5724-I68\n-\n- (C) Copyright Example Software Co. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Software Co.\n- {COPYRIGHT-END} -->\n\n";

  private static final byte[]  textBlock0Bytes = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Software\n- 5724-I68\n-\n- (C) Copyright Example Software Co. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Software Co.\n- {COPYRIGHT-END} -->\n\n");

  private static final java.lang.String  textBlock1 =
"\n";

  private static final byte[]  textBlock1Bytes = getBytes("\n");

  private static final java.lang.String  textBlock2 =
"\n";

  private static final byte[]  textBlock2Bytes = getBytes("\n");

  private static final java.lang.String  textBlock3 =
"\n";

  private static final byte[]  textBlock3Bytes = getBytes("\n");

  private static final java.lang.String  textBlock4 =
"\n";

  private static final byte[]  textBlock4Bytes = getBytes("\n");

  private static final java.lang.String  textBlock5 =
"\n";

  private static final byte[]  textBlock5Bytes = getBytes("\n");

  private static final java.lang.String  textBlock6 =
"\n";

  private static final byte[]  textBlock6Bytes = getBytes("\n");

  private static final java.lang.String  textBlock7 =
"\n";

  private static final byte[]  textBlock7Bytes = getBytes("\n");

  private static final java.lang.String  textBlock8 =
"\n";

  private static final byte[]  textBlock8Bytes = getBytes("\n");

  private static final java.lang.String  textBlock9 =
"\n\n";

  private static final byte[]  textBlock9Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock10 =
"\n";

  private static final byte[]  textBlock10Bytes = getBytes("\n");

  private static final java.lang.String  textBlock11 =
"\n";

  private static final byte[]  textBlock11Bytes = getBytes("\n");

  private static final java.lang.String  textBlock12 =
"\n";

  private static final byte[]  textBlock12Bytes = getBytes("\n");

  private static final java.lang.String  textBlock13 =
"\n";

  private static final byte[]  textBlock13Bytes = getBytes("\n");

  private static final java.lang.String  textBlock14 =
"\n\n";

  private static final byte[]  textBlock14Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock15 =
"\n";

  private static final byte[]  textBlock15Bytes = getBytes("\n");

  private static final java.lang.String  textBlock16 =
"\n\n";

  private static final byte[]  textBlock16Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock17 =
"\n\n";

  private static final byte[]  textBlock17Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock18 =
"\n";

  private static final byte[]  textBlock18Bytes = getBytes("\n");

  private static final java.lang.String  textBlock19 =
"\n";

  private static final byte[]  textBlock19Bytes = getBytes("\n");

  private static final java.lang.String  textBlock20 =
"\n";

  private static final byte[]  textBlock20Bytes = getBytes("\n");

  private static final java.lang.String  textBlock21 =
"\n";

  private static final byte[]  textBlock21Bytes = getBytes("\n");

  private static final java.lang.String  textBlock22 =
"\n";

  private static final byte[]  textBlock22Bytes = getBytes("\n");

  private static final java.lang.String  textBlock23 =
"\n";

  private static final byte[]  textBlock23Bytes = getBytes("\n");

  private static final java.lang.String  textBlock24 =
"\n";

  private static final byte[]  textBlock24Bytes = getBytes("\n");

  private static final java.lang.String  textBlock25 =
"\n";

  private static final byte[]  textBlock25Bytes = getBytes("\n");

  private static final java.lang.String  textBlock26 =
"\n\n";

  private static final byte[]  textBlock26Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock27 =
"\n\n";

  private static final byte[]  textBlock27Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock28 =
"\n\n\n";

  private static final byte[]  textBlock28Bytes = getBytes("\n\n\n");

  private static final java.lang.String  textBlock29 =
"\n<html ";

  private static final byte[]  textBlock29Bytes = getBytes("\n<html ");

  /**
   * Written between textBlock29 and textBlock31 only when the user's locale is a bidi region,
   * which gives the opening html tag right-to-left direction.
   */
  private static final java.lang.String  textBlock30 =
" dir=\"RTL\" ";

  private static final byte[]  textBlock30Bytes = getBytes(" dir=\"RTL\" ");

  private static final java.lang.String  textBlock31 =
">\n";

  private static final byte[]  textBlock31Bytes = getBytes(">\n");

  private static final java.lang.String  textBlock32 =
"\n";

  private static final byte[]  textBlock32Bytes = getBytes("\n");

  private static final java.lang.String  textBlock33 =
"\n";

  private static final byte[]  textBlock33Bytes = getBytes("\n");

  private static final java.lang.String  textBlock34 =
"\n\n";

  private static final byte[]  textBlock34Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock35 =
"\n";

  private static final byte[]  textBlock35Bytes = getBytes("\n");

  private static final java.lang.String  textBlock36 =
"\n";

  private static final byte[]  textBlock36Bytes = getBytes("\n");

  private static final java.lang.String  textBlock37 =
"<!-- \n-- Example Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Software Co. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Software Co.\n-->\n";

  private static final byte[]  textBlock37Bytes = getBytes("<!-- \n-- Example Software Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Software Co. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Software Co.\n-->\n");

  private static final java.lang.String  textBlock38 =
"\n";

  private static final byte[]  textBlock38Bytes = getBytes("\n");

  private static final java.lang.String  textBlock39 =
"\n";

  private static final byte[]  textBlock39Bytes = getBytes("\n");

  private static final java.lang.String  textBlock40 =
"\n";

  private static final byte[]  textBlock40Bytes = getBytes("\n");

  private static final java.lang.String  textBlock41 =
"\n";

  private static final byte[]  textBlock41Bytes = getBytes("\n");

  private static final java.lang.String  textBlock42 =
"\n";

  private static final byte[]  textBlock42Bytes = getBytes("\n");

  private static final java.lang.String  textBlock43 =
"\n";

  private static final byte[]  textBlock43Bytes = getBytes("\n");

  private static final java.lang.String  textBlock44 =
"\n";

  private static final byte[]  textBlock44Bytes = getBytes("\n");

  private static final java.lang.String  textBlock45 =
"\n";

  private static final byte[]  textBlock45Bytes = getBytes("\n");

  private static final java.lang.String  textBlock46 =
"\n";

  private static final byte[]  textBlock46Bytes = getBytes("\n");

  private static final java.lang.String  textBlock47 =
"\n";

  private static final byte[]  textBlock47Bytes = getBytes("\n");

  private static final java.lang.String  textBlock48 =
"\n";

  private static final byte[]  textBlock48Bytes = getBytes("\n");

  private static final java.lang.String  textBlock49 =
"\n";

  private static final byte[]  textBlock49Bytes = getBytes("\n");

  private static final java.lang.String  textBlock50 =
"\n";

  private static final byte[]  textBlock50Bytes = getBytes("\n");

  private static final java.lang.String  textBlock51 =
"\n";

  private static final byte[]  textBlock51Bytes = getBytes("\n");

  private static final java.lang.String  textBlock52 =
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

  private static final byte[]  textBlock52Bytes = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

  private static final java.lang.String  textBlock53 =
"\n";

  private static final byte[]  textBlock53Bytes = getBytes("\n");

  private static final java.lang.String  textBlock54 =
"\n";

  private static final byte[]  textBlock54Bytes = getBytes("\n");

  /**
   * Ends inside an opening td tag. The request handler prints the GB18030 font-style attribute, or
   * an empty string, between this block and textBlock56, which closes the tag and finishes the
   * popup script.
   */
  private static final java.lang.String  textBlock55 =
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

  private static final byte[]  textBlock55Bytes = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");

  private static final java.lang.String  textBlock56 =
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

  private static final byte[]  textBlock56Bytes = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

  /**
   * Starts the header's html tag. As with textBlock29, textBlock58 is inserted only for bidi
   * locales; textBlock59 then opens head and title, and the page title is printed right after it.
   */
  private static final java.lang.String  textBlock57 =
"\n\n<html ";

  private static final byte[]  textBlock57Bytes = getBytes("\n\n<html ");

  private static final java.lang.String  textBlock58 =
" dir=\"RTL\" ";

  private static final byte[]  textBlock58Bytes = getBytes(" dir=\"RTL\" ");

  private static final java.lang.String  textBlock59 =
">\n<head>\n<title>";

  private static final byte[]  textBlock59Bytes = getBytes(">\n<head>\n<title>");

  /**
   * Ends inside the content attribute of the Content-Type meta tag. Const.CHARSET_VALUE, printed
   * next, becomes the declared charset, and textBlock61 closes the quote.
   */
  private static final java.lang.String  textBlock60 =
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

  private static final byte[]  textBlock60Bytes = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

  private static final java.lang.String  textBlock61 =
"\">\n\n";

  private static final byte[]  textBlock61Bytes = getBytes("\">\n\n");

  private static final java.lang.String  textBlock62 =
"\n<script src=\"/js/tools.js\"></script>\n\n";

  private static final byte[]  textBlock62Bytes = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

  private static final java.lang.String  textBlock63 =
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

  private static final byte[]  textBlock63Bytes = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

  private static final java.lang.String  textBlock64 =
"\n\n";

  private static final byte[]  textBlock64Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock65 =
"\n\n";

  private static final byte[]  textBlock65Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock66 =
"\n\n";

  private static final byte[]  textBlock66Bytes = getBytes("\n\n");

  /**
   * Starts the session keep-alive script. This block and textBlock68 to textBlock77 alternate with
   * values the request handler prints between them: mostly the warning delay in milliseconds and
   * the localized timeout message. Those values land inside comparisons, confirm prompts and
   * setTimeout calls.
   */
  private static final java.lang.String  textBlock67 =
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

  private static final byte[]  textBlock67Bytes = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

  private static final java.lang.String  textBlock68 =
")\n        {\n            if (window.confirm(\"";

  private static final byte[]  textBlock68Bytes = getBytes(")\n        {\n            if (window.confirm(\"");

  private static final java.lang.String  textBlock69 =
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[]  textBlock69Bytes = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");

  private static final java.lang.String  textBlock70 =
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[]  textBlock70Bytes = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");

  /**
   * Begins with "-timeSinceLastPost", so the delay printed before it turns into setTimeout(...,
   * delay-timeSinceLastPost), and the timer waits only for the time that remains. For example,
   * with a delay of 1500000 and 600000 ms since the last post, the check runs again in 900000 ms.
   */
  private static final java.lang.String  textBlock71 =
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

  private static final byte[]  textBlock71Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

  private static final java.lang.String  textBlock72 =
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

  private static final byte[]  textBlock72Bytes = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");

  private static final java.lang.String  textBlock73 =
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[]  textBlock73Bytes = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");

  private static final java.lang.String  textBlock74 =
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[]  textBlock74Bytes = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");

  private static final java.lang.String  textBlock75 =
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[]  textBlock75Bytes = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");

  private static final java.lang.String  textBlock76 =
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  private static final byte[]  textBlock76Bytes = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

  private static final java.lang.String  textBlock77 =
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

  private static final byte[]  textBlock77Bytes = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");

  private static final java.lang.String  textBlock78 =
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

  private static final byte[]  textBlock78Bytes = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

  /**
   * Declares the bookmark variables as empty strings. textBlock80 to textBlock83, which fill in
   * the submenu id and add a link, are written only for pages that are addable or bookmarkable.
   */
  private static final java.lang.String  textBlock79 =
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

  private static final byte[]  textBlock79Bytes = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

  private static final java.lang.String  textBlock80 =
"\n   page_bookmark_mylinks_submenu_id = '";

  private static final byte[]  textBlock80Bytes = getBytes("\n   page_bookmark_mylinks_submenu_id = '");

  /**
   * Walks the frame tree top.frames[0], then its frames[0], then that frame's frames[0], and calls
   * addLink only when every level and LastVisitedModule.instance are non-null. The page number and
   * the escaped favourite link are printed into the two single-quoted arguments.
   */
  private static final java.lang.String  textBlock81 =
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

  private static final byte[]  textBlock81Bytes = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");

  private static final java.lang.String  textBlock82 =
"', '";

  private static final byte[]  textBlock82Bytes = getBytes("', '");

  private static final java.lang.String  textBlock83 =
"');\n           }\n        }\n    }\n";

  private static final byte[]  textBlock83Bytes = getBytes("');\n           }\n        }\n    }\n");

  /**
   * Ends inside a double-quoted JavaScript string. When the parent document has an element with id
   * path_of_active_page, that string becomes its innerHTML, and the breadcrumb table is printed
   * into it.
   */
  private static final java.lang.String  textBlock84 =
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

  private static final byte[]  textBlock84Bytes = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");

  private static final java.lang.String  textBlock85 =
"\";\n    }\n}\n\n</script>\n\n";

  private static final byte[]  textBlock85Bytes = getBytes("\";\n    }\n}\n\n</script>\n\n");

  /**
   * textBlock86 to textBlock88 wrap two localized messages in double-quoted JavaScript strings.
   * The request handler runs them through escapeForJS before printing them between the blocks.
   */
  private static final java.lang.String  textBlock86 =
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

  private static final byte[]  textBlock86Bytes = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");

  private static final java.lang.String  textBlock87 =
"\";\n  this.ITEM_MODIFIED_JS = \"";

  private static final byte[]  textBlock87Bytes = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");

  private static final java.lang.String  textBlock88 =
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

  private static final byte[]  textBlock88Bytes = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

  private static final java.lang.String  textBlock89 =
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

  private static final byte[]  textBlock89Bytes = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");

  private static final java.lang.String  textBlock90 =
";\n\n</script>\n";

  private static final byte[]  textBlock90Bytes = getBytes(";\n\n</script>\n");

  /**
   * setupForSubmit skips option 0 of selected_apps, the heading whose key is -1. It joins the
   * remaining option values with commas into selected_script_names and submits the form. For
   * example, options [-1, A, B] post "A,B", which the save branch splits on commas.
   */
  private static final java.lang.String  textBlock91 =
"\n\n<script language=\"JavaScript\">\n\n// given formobject, setup the form for submit by getting the values from individual objects\nfunction setupForSubmit()\n{\n    var formObj = document.submit_trigo_app_map_form;\n\n    var pos = 0;\n    var selected = new Array(formObj['selected_apps'].length - 1);\n\n    // go through the selected list of attributes\n    for (i=1; i < formObj['selected_apps'].length; i++)\n    {\n        selected[i-1] = formObj['selected_apps'].options[i].value;\n    }\n\n    formObj.selected_script_names.value = selected.toString();\n\n    formObj.submit();\n    return true;\n}\n\n</script>\n\n<!-- i18n_begin by jdoe, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\">\n</script>\n\n";

  private static final byte[]  textBlock91Bytes = getBytes("\n\n<script language=\"JavaScript\">\n\n// given formobject, setup the form for submit by getting the values from individual objects\nfunction setupForSubmit()\n{\n    var formObj = document.submit_trigo_app_map_form;\n\n    var pos = 0;\n    var selected = new Array(formObj['selected_apps'].length - 1);\n\n    // go through the selected list of attributes\n    for (i=1; i < formObj['selected_apps'].length; i++)\n    {\n        selected[i-1] = formObj['selected_apps'].options[i].value;\n    }\n\n    formObj.selected_script_names.value = selected.toString();\n\n    formObj.submit();\n    return true;\n}\n\n</script>\n\n<!-- i18n_begin by jdoe, 2004-07-17 -->\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\">\n</script>\n\n");

  /**
   * The form posts doit=save and carries role_name and role_id in hidden fields, so the save
   * request knows which role to rewrite. The escaped role name and the numeric role id are printed
   * into the two single-quoted value attributes.
   */
  private static final java.lang.String  textBlock92 =
"\n\n    <form method='post' name='submit_trigo_app_map_form'>\n    <input type=hidden name='doit' value='save'>\n    <input type=hidden name='selected_script_names'>\n    <input type=hidden name='role_name' value='";

  private static final byte[]  textBlock92Bytes = getBytes("\n\n    <form method='post' name='submit_trigo_app_map_form'>\n    <input type=hidden name='doit' value='save'>\n    <input type=hidden name='selected_script_names'>\n    <input type=hidden name='role_name' value='");

  private static final java.lang.String  textBlock93 =
"'>\n    <input type=hidden name='role_id' value='";

  private static final byte[]  textBlock93Bytes = getBytes("'>\n    <input type=hidden name='role_id' value='");

  private static final java.lang.String  textBlock94 =
"'>\n\n    ";

  private static final byte[]  textBlock94Bytes = getBytes("'>\n\n    ");

  private static final java.lang.String  textBlock95 =
"\n    ";

  private static final byte[]  textBlock95Bytes = getBytes("\n    ");

  private static final java.lang.String  textBlock96 =
"\n    </form>\n    ";

  private static final byte[]  textBlock96Bytes = getBytes("\n    </form>\n    ");

  private static final java.lang.String  textBlock97 =
"\n   ";

  private static final byte[]  textBlock97Bytes = getBytes("\n   ");

  private static final java.lang.String  textBlock98 =
"\n   ";

  private static final byte[]  textBlock98Bytes = getBytes("\n   ");

  private static final java.lang.String  textBlock99 =
"\n\n";

  private static final byte[]  textBlock99Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock100 =
"\n";

  private static final byte[]  textBlock100Bytes = getBytes("\n");

  private static final java.lang.String  textBlock101 =
"\n";

  private static final byte[]  textBlock101Bytes = getBytes("\n");

  private static final java.lang.String  textBlock102 =
"\n";

  private static final byte[]  textBlock102Bytes = getBytes("\n");

  private static final java.lang.String  textBlock103 =
"\n\n\n<!-- start footer -->\n\n";

  private static final byte[]  textBlock103Bytes = getBytes("\n\n\n<!-- start footer -->\n\n");

  /**
   * Opens the footer script, which measures client time since initialTime. The request handler
   * then prints a statement that appends the server time, and textBlock105 closes the script.
   */
  private static final java.lang.String  textBlock104 =
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

  private static final byte[]  textBlock104Bytes = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");

  private static final java.lang.String  textBlock105 =
"\n// alert(sPerformance);\n</script>\n\n";

  private static final byte[]  textBlock105Bytes = getBytes("\n// alert(sPerformance);\n</script>\n\n");

  private static final java.lang.String  textBlock106 =
"\n\n</body>\n</html>\n";

  private static final byte[]  textBlock106Bytes = getBytes("\n\n</body>\n</html>\n");

  private static final java.lang.String  textBlock107 =
"\n";

  private static final byte[]  textBlock107Bytes = getBytes("\n");

  private static final java.lang.String  textBlock108 =
"\n";

  private static final byte[]  textBlock108Bytes = getBytes("\n");

  private static final java.lang.String  textBlock109 =
"\n";

  private static final byte[]  textBlock109Bytes = getBytes("\n");

  private static final java.lang.String  textBlock110 =
"\n";

  private static final byte[]  textBlock110Bytes = getBytes("\n");

  private static final java.lang.String  textBlock111 =
"\n";

  private static final byte[]  textBlock111Bytes = getBytes("\n");

  private static final java.lang.String  textBlock112 =
"\n";

  private static final byte[]  textBlock112Bytes = getBytes("\n");

  private static final java.lang.String  textBlock113 =
"\n";

  private static final byte[]  textBlock113Bytes = getBytes("\n");

  private static final java.lang.String  textBlock114 =
"\n";

  private static final byte[]  textBlock114Bytes = getBytes("\n");

  private static final java.lang.String  textBlock115 =
"\n";

  private static final byte[]  textBlock115Bytes = getBytes("\n");

  private static final java.lang.String  textBlock116 =
"\n";

  private static final byte[]  textBlock116Bytes = getBytes("\n");

  private static final java.lang.String  textBlock117 =
"\n";

  private static final byte[]  textBlock117Bytes = getBytes("\n");

  private static final java.lang.String  textBlock118 =
"\n\n";

  private static final byte[]  textBlock118Bytes = getBytes("\n\n");

  private static final java.lang.String  textBlock119 =
"\n";

  private static final byte[]  textBlock119Bytes = getBytes("\n");

  private static final java.lang.String  textBlock120 =
"\n";

  private static final byte[]  textBlock120Bytes = getBytes("\n");

  private static final java.lang.String  textBlock121 =
"\n";

  private static final byte[]  textBlock121Bytes = getBytes("\n");

  private static final java.lang.String  textBlock122 =
"\n";

  private static final byte[]  textBlock122Bytes = getBytes("\n");

  /**
   * Java charset name used to pre-encode the blocks. hasEncodingChanged accepts this name, along
   * with ISO-8859-1, Cp1252 and ASCII, as response encodings for which the pre-encoded bytes are
   * written unchanged.
   */
  private static final String originalEncoding="ISO8859_1";
  /**
   * Writes one static block. If no getBytes call failed and hasEncodingChanged accepts the
   * response charset, the ISO8859_1 bytes go straight to WebLogic's ByteWriter together with the
   * string. Otherwise out.print lets the JspWriter encode the string in the response charset. For
   * example, a UTF-8 response takes the print path.
   */
  private static void writeText(ServletResponse response,JspWriter out,String s,byte[] b) throws IOException{
    if (encodedBytesOk && !hasEncodingChanged(response))  {
      ((weblogic.servlet.jsp.ByteWriter)out).write(b,s);
    } else {
      out.print(s);
    }
  }

  /**
   * Answers whether the response charset is outside the single-byte set the blocks were encoded
   * for. The names are compared exactly, so "iso-8859-1" in lower case, "UTF-8" or a null encoding
   * all return true.
   */
  private static boolean hasEncodingChanged(ServletResponse response){
        String encoding  = response.getCharacterEncoding();
        if("ISO-8859-1".equals(encoding)|| "Cp1252".equals(encoding) || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)){
          return false;
        }else if("ISO8859_1".equals(encoding)) {
          return false;
        }
        return true;
    }

  /**
   * Called only from the static field initializers, in declaration order. A successful call
   * returns a new byte array for the block.
   */
  private static byte[] getBytes(String s){
  try{
           return s.getBytes(originalEncoding);
         }catch(UnsupportedEncodingException unsupported){
           encodedBytesOk = false;
           return null;
         }
  }

  // Escapes a value for use inside a quoted HTML attribute
  private static String escapeForHtmlAttribute(String s) {
    // "&" is replaced first so the entities added later are not escaped a second time. For
    // example, a'<b becomes a&#39;&lt;b. Both quote kinds are escaped, so the value is safe inside
    // either '...' or "..." attributes. A null input prints as "null".
    return String.valueOf(s).replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;")
        .replace("<", "&lt;").replace(">", "&gt;");
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
				throws IOException, ServletException
  {
    // Gets a page context with no error page URL, a session, an 8192-byte buffer and autoflush on.
    // Headers set later take effect only while the output still fits in that buffer.
    javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    // Kept so the outermost catch can pop nested body writers back to this one before it hands the
    // exception to WebLogic.
    JspWriter _originalJspWriter = out;
    // Passing true creates a session if there is none, so the "ctx" attribute below always has a
    // session to live in.
    HttpSession session = request.getSession(true);

    try {

    writeText(response,out,textBlock0,textBlock0Bytes);
    writeText(response,out,textBlock1,textBlock1Bytes);
    writeText(response,out,textBlock2,textBlock2Bytes);
    writeText(response,out,textBlock3,textBlock3Bytes);
    writeText(response,out,textBlock4,textBlock4Bytes);
    writeText(response,out,textBlock5,textBlock5Bytes);
    writeText(response,out,textBlock6,textBlock6Bytes);
    writeText(response,out,textBlock7,textBlock7Bytes);
    writeText(response,out,textBlock8,textBlock8Bytes);
    writeText(response,out,textBlock9,textBlock9Bytes);
    writeText(response,out,textBlock10,textBlock10Bytes);
    writeText(response,out,textBlock11,textBlock11Bytes);
    writeText(response,out,textBlock12,textBlock12Bytes);
    writeText(response,out,textBlock13,textBlock13Bytes);
    writeText(response,out,textBlock14,textBlock14Bytes);
    writeText(response,out,textBlock15,textBlock15Bytes);
    writeText(response,out,textBlock16,textBlock16Bytes);
    writeText(response,out,textBlock17,textBlock17Bytes);
    writeText(response,out,textBlock18,textBlock18Bytes);
    writeText(response,out,textBlock19,textBlock19Bytes);
    writeText(response,out,textBlock20,textBlock20Bytes);
    writeText(response,out,textBlock21,textBlock21Bytes);
    writeText(response,out,textBlock22,textBlock22Bytes);
    writeText(response,out,textBlock23,textBlock23Bytes);
    writeText(response,out,textBlock24,textBlock24Bytes);
    writeText(response,out,textBlock25,textBlock25Bytes);
    writeText(response,out,textBlock26,textBlock26Bytes);
    // Sets the HTML response headers while only a comment block and blank lines have been written.
    // That output is well under the 8192-byte buffer, so the response is not yet committed and the
    // headers still apply.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    writeText(response,out,textBlock27,textBlock27Bytes);
    writeText(response,out,textBlock28,textBlock28Bytes);
// =========================================================================================
// Get the session's context, creating it only once
// =========================================================================================
        AustinContext exp_ctx = null;

        // The first read takes no lock, so requests whose session already holds a context skip
        // synchronization.
        exp_ctx = (AustinContext) session.getAttribute("ctx");
        if (exp_ctx == null) {
          // Locking the session makes check-and-create atomic for concurrent requests in one
          // session. The second read inside the lock catches a context that another request
          // created between the first read and the lock, so a session never ends up with two
          // contexts.
          synchronized (session) {
             exp_ctx = (AustinContext)session.getAttribute("ctx");
             if (exp_ctx == null) {
                 exp_ctx = new AustinContext();
                 session.setAttribute("ctx", exp_ctx);
             }
          }
        }
        
    writeText(response,out,textBlock29,textBlock29Bytes);
    if (LocaleUtils.isBidiRegion(exp_ctx.getLocaleContext().getLocale()))
    {
    writeText(response,out,textBlock30,textBlock30Bytes);
    }
    writeText(response,out,textBlock31,textBlock31Bytes);
        // All later parameter reads in this request go through this FuzaoRequest wrapper rather
        // than the raw request.
        HttpServletRequest httpRequest = new FuzaoRequest(request); 

        // Set true here and not changed afterwards. The finally block tests it together with the
        // PERF_POPUP session value before it offers the profile link.
        boolean profile = true;
        // A non-null trigo_login means the request carries login data. The context is initialized
        // from the request before the validity check, so a login submitted straight to this page
        // can succeed without the redirect.
        String val = StringUtils.checkString(httpRequest.getParameter("trigo_login"), null);
        if (null != val)   {
          exp_ctx.initializeContextFromRequest(httpRequest);
        }

        // An invalid security context sends the user to the login page, with the URL to return to
        // afterwards stored in the GUI context.
        if (!exp_ctx.getSecurityContext().isValid()) {
          // Page to return to after login
          String uri = null;

          // A return URL is recorded only for the secure-invoker page or when a login was
          // attempted; otherwise it stays null. For example, a request to /a/b with query x=1
          // stores "/a/b?x=1".
          if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != val)) {
              uri = httpRequest.getRequestURI() + "?" + httpRequest.getQueryString();
          }

          exp_ctx.getGUIContext().setJSPForwardURL(uri);
    writeText(response,out,textBlock32,textBlock32Bytes);
          // Discards the buffered output before forwarding. A forward needs an uncommitted
          // response with no page text already queued.
          out.clear();
          pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(exp_ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
          // Returns before the inner try. On this path, registerJSP, the performance dump,
          // unregisterThread and the forward handling at the end do not run.
          return;
        }

        try {

        // Registers the page URL with the current thread. The finally block below undoes this with
        // unregisterThread on both the normal and the error path.
        FuzaoThread.registerJSP(exp_ctx.getPageURL(subMenu));
        // The log is reset before "Page::" begins, and the matching end is in the finally block,
        // so the dump holds this request's timings.
        exp_ctx.getPerfLog().reset();
        exp_ctx.getPerfLog().begin("Page::" + exp_ctx.getPageURL(subMenu));

        boolean checkPriv;
        // True when the user lacks the action named by the page id plus "__view" (page id "X"
        // needs "X__view") and the page is not one of the exempt pages. The first two comparisons
        // run before hasAccess, so the no-privilege and sign-out pages skip the access lookup.
        checkPriv = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT  &&
                    !exp_ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(
                       exp_ctx.getPageId(subMenu) + "__view")) &&
                       subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                       subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                       subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                       subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
        // Marks a page flagged as Austin-only when the current user's context is not Austin.
        boolean austinOnlyPage = exp_ctx.getPageAustinOnlyFlag(subMenu) && !exp_ctx.isAustin();

        // Page ids that start with "HELP_" give indexOf 0 and are never invalidated. For other
        // ids, a failed check clears the context's valid flag, which the body section reads to
        // show the warning instead of the form.
        if ((checkPriv || austinOnlyPage) && exp_ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
          exp_ctx.setValid(false);
        }

        // Records this page as the current submenu. companyId is kept for the activity log, where
        // Austin users are traced under the page's company.
        exp_ctx.getGUIContext().setCurrentSubMenu(subMenu);
        int companyId = exp_ctx.getCompanyId();
    writeText(response,out,textBlock34,textBlock34Bytes);
    writeText(response,out,textBlock35,textBlock35Bytes);
    writeText(response,out,textBlock36,textBlock36Bytes);
    writeText(response,out,textBlock37,textBlock37Bytes);
    writeText(response,out,textBlock38,textBlock38Bytes);
    writeText(response,out,textBlock39,textBlock39Bytes);
    writeText(response,out,textBlock40,textBlock40Bytes);
    writeText(response,out,textBlock41,textBlock41Bytes);
    writeText(response,out,textBlock42,textBlock42Bytes);
    writeText(response,out,textBlock43,textBlock43Bytes);
    writeText(response,out,textBlock44,textBlock44Bytes);
    writeText(response,out,textBlock45,textBlock45Bytes);
    writeText(response,out,textBlock46,textBlock46Bytes);
    writeText(response,out,textBlock47,textBlock47Bytes);
    writeText(response,out,textBlock48,textBlock48Bytes);
    writeText(response,out,textBlock49,textBlock49Bytes);
    writeText(response,out,textBlock50,textBlock50Bytes);
    writeText(response,out,textBlock51,textBlock51Bytes);
    writeText(response,out,textBlock52,textBlock52Bytes);
    writeText(response,out,textBlock53,textBlock53Bytes);
    writeText(response,out,textBlock54,textBlock54Bytes);

String tempFontStyle=""; 	

// The setting defaults to "off" when absent. When it is "on", a font-family style attribute is
// prepared for the popup's table cell; otherwise an empty string is printed in its place.
if (Configuration.getValue("GB18030_enabled","off").equals("on"))	{ 	

tempFontStyle="style=\"font-family:\u5b8b\u4f53-18030\""; 	

}

    writeText(response,out,textBlock55,textBlock55Bytes);
    out.print(String.valueOf(tempFontStyle));
    writeText(response,out,textBlock56,textBlock56Bytes);

  // Track the system performance
  com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();
  

// =========================================================================================
// Resolve the language, if passed
// =========================================================================================
      // Check if a locale was passed in the URL and, if so, apply it.
      // If no locale was passed, the previous one is kept.
      String passedLocale = httpRequest.getParameter("locale");

      // A missing, empty or literal "null" locale parameter leaves the current locale unchanged.
      if (null != passedLocale && !"".equals(passedLocale) && !"null".equals(passedLocale) ) {
        String passedLang = "", passedCountry = "", passedVariant = "";

        // Splits on "_" into up to three parts, and tokens after the third are ignored. For
        // example, "fr_CA" gives language fr, country CA and an empty variant.
        StringTokenizer sToken = new StringTokenizer(passedLocale,"_");
        if (sToken.hasMoreTokens()) {
          passedLang = sToken.nextToken();
          if (sToken.hasMoreTokens()) {
            passedCountry = sToken.nextToken();
            if (sToken.hasMoreTokens()) {
              passedVariant = sToken.nextToken();
            }
          }
        }
        // The locale is stored in the session-scoped context, so it carries over to later pages in
        // the session, not just this one.
        exp_ctx.getLocaleContext().setLocale(new Locale(passedLang, passedCountry, passedVariant));
      }

// =========================================================================================
// Log the user's page access when user activity tracking (log flag bit 1) is on
// =========================================================================================
    if ((1 & exp_ctx.getSecurityContext().getLogFlag()) == 1) {
      int userId = exp_ctx.getSecurityContext().getUserId();
      // An Austin user is traced under the company id read from the context earlier; other users
      // are traced under their security context's company.
      int traceCompanyId = exp_ctx.isAustin()? companyId : exp_ctx.getSecurityContext().getCompanyId();

      // Writes one activity row for this request, holding the user, company, page number and the
      // current server time.
      GenSecLogUseractivityTable.insert(exp_ctx, new GenSecLogUseractivity(userId, traceCompanyId, subMenu, new java.util.Date()));
    }

// =========================================================================================
// Header: set the page and let the component know
// =========================================================================================
    exp_ctx.getLocalContext().setPage(subMenu);
    // Begins the header timing. It ends after the breadcrumb and hidden inputs are written, just
    // before the body timing begins.
    exp_ctx.getPerfLog().begin("Page::Header::" + exp_ctx.getPageURL(subMenu));
// ======================
// Rebuild the look if one was passed on the URL (display_look);
// the default one is used otherwise
// ======================
    if (null != httpRequest.getParameter("display_look"))  {
      // The look is rebuilt before textBlock57 is written, so the style sheet printed below comes
      // from the look passed in.
      exp_ctx.getGUIContext().buildLook(httpRequest.getParameter("display_look"));
    }

    writeText(response,out,textBlock57,textBlock57Bytes);
    if (LocaleUtils.isBidiRegion(exp_ctx.getLocaleContext().getLocale()))
    {
    writeText(response,out,textBlock58,textBlock58Bytes);
    }
    writeText(response,out,textBlock59,textBlock59Bytes);
    out.print(String.valueOf(Tools.displayTitle(exp_ctx, subMenu)));
    writeText(response,out,textBlock60,textBlock60Bytes);
    out.print(String.valueOf(Const.CHARSET_VALUE));
    writeText(response,out,textBlock61,textBlock61Bytes);
    out.print(String.valueOf(UtilBean.getHeadFont()));
    writeText(response,out,textBlock62,textBlock62Bytes);
    writeText(response,out,textBlock63,textBlock63Bytes);
    writeText(response,out,textBlock64,textBlock64Bytes);
    // Style sheet markup from the current look, placed between the menu script block and the
    // application font.
    out.print(String.valueOf(exp_ctx.getGUIContext().getLook().getStyleSheet()));
    writeText(response,out,textBlock65,textBlock65Bytes);
    out.print(String.valueOf(UtilBean.getAppFont(exp_ctx)));
    writeText(response,out,textBlock66,textBlock66Bytes);


    // Session timeout in seconds from the configuration, with 1800 used as the default.
    int iTimeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
    // Integer division. With 1800, the warning period is 300 s; the warning script fires after
    // (1800-300)*1000 = 1500000 ms and reports 300/60 = 5 minutes. With 100, the values are 16 s,
    // 84000 ms and 0 minutes.
    int iTimeOutWarningSeconds = iTimeOut/6;

    writeText(response,out,textBlock67,textBlock67Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock68,textBlock68Bytes);
    // Localized timeout message with the warning minutes filled in. It is printed inside the
    // double-quoted argument of window.confirm.
    out.print(String.valueOf(exp_ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {""+(iTimeOutWarningSeconds/60) })));
    writeText(response,out,textBlock69,textBlock69Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock70,textBlock70Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock71,textBlock71Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock72,textBlock72Bytes);
    out.print(String.valueOf(exp_ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {""+(iTimeOutWarningSeconds/60) })));
    writeText(response,out,textBlock73,textBlock73Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock74,textBlock74Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock75,textBlock75Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock76,textBlock76Bytes);
    out.print(String.valueOf( (iTimeOut-iTimeOutWarningSeconds)*1000 ));
    writeText(response,out,textBlock77,textBlock77Bytes);
    // Toolbar position printed between textBlock77 and textBlock78.
    out.print(String.valueOf(UtilBean.getToolbarPos(exp_ctx)));
    writeText(response,out,textBlock78,textBlock78Bytes);
    // html collects the breadcrumb table. dockbarbuff holds its cells and is rebuilt as parent
    // menus are prepended.
    final StringBuffer html = new StringBuffer();
    StringBuffer dockbarbuff = new StringBuffer();
    
    TopMenu2 topMenu = exp_ctx.getMenu(subMenu);
    // The color scheme is chosen by the current menu's scheme name and supplies the separator
    // image between breadcrumb cells.
    IColorScheme _colorScheme = exp_ctx.getGUIContext().getColorScheme(topMenu.getColorSchemeName());
    html.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

    // The current page's own cell is plain bold text with width 100%, so it takes the remaining
    // row space and sits at the right end of the trail.
    dockbarbuff.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    dockbarbuff.append("<b><font color='#111111'>");
    dockbarbuff.append(topMenu.getMainPageName(exp_ctx));
    dockbarbuff.append("</font></b></td>");

    // Walks up the parent chain and puts each ancestor's link and a separator in front of what has
    // been built so far. For root R, menu M and current page C, the result reads R, separator, M,
    // separator, C.
    while (topMenu.getParentMenu() != null)
    {
        topMenu = topMenu.getParentMenu();
        // The root menu is shown by its name; other menus are shown by their main page name.
        final String title = (topMenu.getParentMenu() == null) ? topMenu.getName() : topMenu.getMainPageName(exp_ctx);
        // The previous cells are saved, a new buffer is started with the ancestor's link and
        // separator, and the saved cells are appended after them. This is what puts the ancestor
        // first.
        final StringBuffer prevdockbar = dockbarbuff;
        dockbarbuff = new StringBuffer();
        dockbarbuff.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + exp_ctx.getPageURL(topMenu.getMainPageId()) + "'><b><font color='#111111'>" + title + "</font></b></a></td>");
        dockbarbuff.append("<td valign='middle'>" + _colorScheme.getSeparatorImgTag(exp_ctx) + "</td>");
        dockbarbuff.append(prevdockbar);
    }
    html.append(dockbarbuff);
    html.append("</tr></table>");

    writeText(response,out,textBlock79,textBlock79Bytes);
    if (exp_ctx.getPageAddFlag(subMenu) || exp_ctx.getPageBookmarkableFlag(subMenu))
   {
      // Builds the favourites link markup to the page URL with the page title. It goes into a
      // single-quoted JavaScript argument, which is why it is passed through escapeForJS below.
      String fav_link = ("<a class=popupMenu target=rightframe href=\"" + exp_ctx.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\"" + " onMouseOut=this.style.backgroundColor=\"" + "" + "\">" + exp_ctx.getPageTitle(subMenu) + "</td>" + "</a>");
    writeText(response,out,textBlock80,textBlock80Bytes);
    out.print(String.valueOf( exp_ctx.getPageId(subMenu) ));
    writeText(response,out,textBlock81,textBlock81Bytes);
    out.print(String.valueOf( subMenu ));
    writeText(response,out,textBlock82,textBlock82Bytes);
    out.print(String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(fav_link) ));
    writeText(response,out,textBlock83,textBlock83Bytes);
   }
    writeText(response,out,textBlock84,textBlock84Bytes);
    // The breadcrumb table is printed raw into the double-quoted string opened by textBlock84.
    out.print(String.valueOf( html.toString() ));
    writeText(response,out,textBlock85,textBlock85Bytes);
    // Hidden inputs carry the numeric page number and its string page id.
    out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    out.println("<input type=hidden name=pageStr value='" + exp_ctx.getPageId(subMenu) + "'>");
    exp_ctx.getPerfLog().end("Page::Header::" + exp_ctx.getPageURL(subMenu));
    exp_ctx.getPerfLog().begin("Page::Body::" + exp_ctx.getPageURL(subMenu));
    // An invalid context shows the no-privilege warning in place of the whole body, form included.
    if ( !exp_ctx.isValid() )
    {
      // The user has no access to this page
      out.println(exp_ctx.getGUIContext().getLook().startParagraph(subMenu, exp_ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
      out.println(exp_ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
      out.println(exp_ctx.getGUIContext().getLook().endParagraph());
      // The flag is restored because the context lives in the session; a false value left here
      // would deny the next page this session opens.
      exp_ctx.setValid(true);
    }
    else
    {
    // message that is returned to SmartObject for sync failure
    writeText(response,out,textBlock86,textBlock86Bytes);
    // Sync-failure and item-modified messages are escaped for the double-quoted JavaScript strings
    // in smartrenderer.
    out.print(String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(exp_ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
    writeText(response,out,textBlock87,textBlock87Bytes);
    out.print(String.valueOf( com.ibm.ccd.common.util.StringUtils.escapeForJS(exp_ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
    writeText(response,out,textBlock88,textBlock88Bytes);
    // Emits a JavaScript true or false, with no quotes, for isBidiUser.
    out.print(String.valueOf( LocaleUtils.isBidiRegion(exp_ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
    writeText(response,out,textBlock89,textBlock89Bytes);
    // ignoreLengthCheck is true only when the default locale is exactly "ja_JP".
    out.print(String.valueOf( com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
    writeText(response,out,textBlock90,textBlock90Bytes);
    writeText(response,out,textBlock91,textBlock91Bytes);

// ======================
// get form parameters
// ======================
  String doit = StringUtils.checkString(httpRequest.getParameter("doit"), "edit");
  // The role name is used only for display: it is echoed into the form and the table title. The
  // save and the lookups use tmpRoleId.
  String tmpName = StringUtils.checkString(httpRequest.getParameter("role_name"));
  // The role id comes from Checks.checkRoleId. The save path uses it both to delete and to insert,
  // so it picks which role's mappings are rewritten.
  int tmpRoleId = Checks.checkRoleId(httpRequest.getParameter("role_id"));

  BackLink backlink = new BackLink(httpRequest); // should be before action

// ButtonList - holds the buttons to display on the page
  ButtonList button_list = new ButtonList();
  // The back-link button goes in first, so the save button added after the form follows it in the
  // list.
  button_list.addButton(exp_ctx, backlink);

// ======================
// init other vars
// ======================
  int no_of_attribs_selected = 0;
  int list_has_options = 0;
  exp_ctx.getCompanyId();

// ======================
// handle the requested action
// ======================
  if ("save".equals(doit))
  {
      // Holds the success or error message that showResult prints after the save attempt.
      String results = "";

      // The delete and the inserts run in one transaction, so the rollback in the catch keeps the
      // old mappings if one insert fails.
      exp_ctx.getDBContext().useTransaction();

      try
      {

      // The comma list built by setupForSubmit. A missing parameter becomes "", which yields no
      // tokens and leaves the role with no mappings after the delete.
      String script_list = StringUtils.checkString(httpRequest.getParameter("selected_script_names"), "");
      // StringTokenizer skips empty tokens, so "A,,B" gives A and B, and a trailing comma adds
      // nothing.
      StringTokenizer stz = new StringTokenizer(script_list, ",");

    // ======================
    // delete all mappings for a role
    // ======================
      int tmpCompanyId = exp_ctx.getCompanyId();
      // Removes the role's current rows for this company before the new set is inserted, so the
      // saved list replaces the stored one.
      GenSecRsmRoleToScriptMapTable.delByRoleId(exp_ctx, tmpCompanyId, tmpRoleId);
      // Batch mode is switched on after the delete, so only the inserts that follow run in it.
      exp_ctx.getDBContext().useBatch();

    // ======================
    // insert based upon parameter
    // ======================
      String bean = "";

      // One insert per token. A name that appears twice in the list is inserted twice.
      while (stz.hasMoreTokens())
      {
        bean  = stz.nextToken();
        GenSecRsmRoleToScriptMapTable.insert(exp_ctx, new GenSecRsmRoleToScriptMap(tmpCompanyId, tmpRoleId, bean));
      }

      // Commits the delete and the inserts together, then picks the success message.
      exp_ctx.getDBContext().commit();
      results = exp_ctx.getMessage(ResourceList.SPEC_INFO_MAPPING_SUCCESSFULLY_UPDATED).toString();

    // offer to reload the top frame so the menus show the new mappings
      out.println("<script>");
      // Asks whether to reload the top frame. On confirm, top.frames[0].trigoReload() runs so
      // other frames see the new mappings.
      out.println("if(confirm(\"" + exp_ctx.getMessage(ResourceList.SECURITY_INFO_ROLE_TO_SCRIPT_MAP_MODIFIED).toString() + "\"))");
      out.println("{");
      out.println("  top.frames[0].trigoReload();");
      out.println("}");
      out.println("</script>");
      }
      catch(Exception upd)
      {
          // Undoes the delete and any inserts made before the failure, picks the error message,
          // and prints the stack trace to standard error.
          exp_ctx.getDBContext().rollback();
          results = exp_ctx.getMessage(ResourceList.SECURITY_INFO_ERROR_SAVING_MAPPING).toString();
          upd.printStackTrace();
      }
      finally
      {
        // Runs on both success and failure, before the page goes on to redraw the form with the
        // stored mappings.
        exp_ctx.getDBContext().cleanUp();
      }
      // Printed after the save branch, above the form, so the result shows on the redrawn page.
      out.println(UtilBean.showResult(exp_ctx, results));
  }

// ======================
// always show main screen
// ======================
  writeText(response,out,textBlock92,textBlock92Bytes);
    // The name is HTML-escaped because it goes into a single-quoted value attribute.
    out.print(escapeForHtmlAttribute( tmpName ));
    writeText(response,out,textBlock93,textBlock93Bytes);
    out.print(String.valueOf( tmpRoleId ));
    writeText(response,out,textBlock94,textBlock94Bytes);

// ======================
// get all the data
// ======================
  ScriptManager trigoAppScriptManager = new ScriptManager(exp_ctx);
  ArrayList al = new ArrayList();
  int i;

  // Names of scripts of the TRIGO_APP type. A null result leaves the available list empty apart
  // from its heading.
  String[] script_vals = trigoAppScriptManager.getScriptNames(ScriptTypeEnum.TRIGO_APP_ENUM);

  if (script_vals != null)
  {
      for (i = 0; i < script_vals.length; i++)
      {
          al.add(script_vals[i]);
      }
  }

  // Sorting happens before the heading is inserted, so the heading stays at index 0 and the names
  // stay in order below it.
  Collections.sort(al);

  // Builds the display values with a localized heading in front. For scripts [b, a], the values
  // are [heading, a, b] and the keys are [-1, a, b].
  al.add(0, exp_ctx.getMessage(ResourceList.SECURITY_INFO_AVAILABLE_APPLICATIONS).toString());
  // toArray copies the list, so replacing index 0 afterwards leaves the heading in
  // sel_avail_values.
  String[] sel_avail_values = (String[])al.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);

  // The heading's key is "-1", the entry that setupForSubmit skips at index 0.
  al.set(0, "-1");
  String[] sel_avail_keys = (String[])al.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);

  // Mappings currently stored for the role in this company. After a save they are read back, so
  // the right-hand list shows what was committed.
  GenSecRsmRoleToScriptMap[] rmapping = GenSecRsmRoleToScriptMapTable.getByRoleId(exp_ctx, exp_ctx.getCompanyId(), tmpRoleId);
  ArrayList al1 = new ArrayList();

  if (rmapping != null)
  {
      int j;

      for (j = 0; j < rmapping.length; j++)
      {
          al1.add(rmapping[j].getScriptName());
      }
  }

  // Same pattern as the available list: sort, insert the localized heading as value, then swap it
  // for the key "-1".
  Collections.sort(al1);

  al1.add(0, exp_ctx.getMessage(ResourceList.SECURITY_INFO_SELECTED_APPLICATIONS).toString());
  String[] sel_val = (String[])al1.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);

  al1.set(0, "-1");
  String[] sel_key = (String[])al1.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);

// ======================
// format table
// ======================
  String tb_cells[] = null;
  // The table title is the localized message with the HTML-escaped role name filled in.
  TableBean tb = new TableBean(httpRequest, exp_ctx, subMenu, exp_ctx.getMessage(ResourceList.SECURITY_INFO_APP_MAPPED_TO_ROLE, new Object[] { escapeForHtmlAttribute(tmpName) }).toString(), 1, null, null, "");

  tb_cells = new String[2];
  // The names available_apps and selected_apps must match the form fields used by the Add and
  // Remove buttons and by setupForSubmit. A size of 15 shows fifteen rows at once.
  SelectInputCtrl selInputCtrl =  UtilBean.dropDownCtrl(exp_ctx, "available_apps", sel_avail_keys, sel_avail_values, "", "", false);
  selInputCtrl.setSize(15);
  selInputCtrl.setStyle(2);
  tb_cells[0] = selInputCtrl.toString();

  selInputCtrl =  UtilBean.dropDownCtrl(exp_ctx, "selected_apps", sel_key, sel_val, "", "", false);
  selInputCtrl.setSize(15);
  selInputCtrl.setStyle(2);
  tb_cells[1] = selInputCtrl.toString();

  tb.addRow(tb_cells);

  StringBuffer copyNremove = new StringBuffer();
  // Add copies the chosen available names into selected_apps through copyOptionHorizUnique. Both
  // buttons return false, so clicking them does not submit the form.
  copyNremove.append("<table><tr><td>" + UtilBean.getSubmitButtonJS(exp_ctx, exp_ctx.getMap(ResourceList.PER_MAP_ADD), "onclick='copyOptionHorizUnique(document.submit_trigo_app_map_form.available_apps, document.submit_trigo_app_map_form.selected_apps, true); return false'", true) + "</td>");
  copyNremove.append("<td>" + UtilBean.getSubmitButtonJS(exp_ctx, exp_ctx.getMap(ResourceList.PER_MAP_REMOVE), "onclick='removeMultipleSelectedOption(document.submit_trigo_app_map_form.selected_apps); return false'", true) + "</td>");
  copyNremove.append("</tr></table>");

  String tb_remove_copy[] = new String[1];
  tb_remove_copy[0] = copyNremove.toString();
  // The button row spans both list columns and is centered under them.
  tb.addRow(tb_remove_copy, new String[] {"colspan='2' align=center"});

  out.println(tb.displayTable() + "<p>");
  writeText(response,out,textBlock95,textBlock95Bytes);
    // Back-link data is written inside the form, so it is posted with the save.
    out.print(String.valueOf( backlink.getIntoForm() ));
    writeText(response,out,textBlock96,textBlock96Bytes);

// ======================
// add the submit button for form
// ======================
  button_list.addButton(UtilBean.getSubmitButtonJS(exp_ctx, exp_ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), exp_ctx.getMessage(ResourceList.SECURITY_INFO_SAVE_APP_MAPPINGS).toString(), "onclick='setupForSubmit(); return false'", true, null));

  writeText(response,out,textBlock97,textBlock97Bytes);
    // The scroller from the current look gets the button list. The list itself is printed next.
    out.print(String.valueOf( exp_ctx.getGUIContext().getLook().getScroller(subMenu, button_list) ));
    writeText(response,out,textBlock98,textBlock98Bytes);
    out.print(String.valueOf( button_list ));
    writeText(response,out,textBlock99,textBlock99Bytes);
    writeText(response,out,textBlock100,textBlock100Bytes);
    writeText(response,out,textBlock101,textBlock101Bytes);
    writeText(response,out,textBlock102,textBlock102Bytes);
    writeText(response,out,textBlock103,textBlock103Bytes);
    }

  // Ends the body timing for both the no-privilege branch and the form branch.
  exp_ctx.getPerfLog().end("Page::Body::" + exp_ctx.getPageURL(subMenu));

// =========================================================================================
// Footpage part
// =========================================================================================
    writeText(response,out,textBlock104,textBlock104Bytes);

  try
  {

    // Stops the timer started before the locale handling. The server time is appended to
    // sPerformance inside the script opened by textBlock104.
    timer.stop();
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    // Records the server time for this page. The surrounding catch keeps a timing failure from
    // breaking the footer.
    com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff());
  }
  catch (Throwable t)
  {
      t.printStackTrace();
  }

    writeText(response,out,textBlock105,textBlock105Bytes);
    // The bottom row from the current look closes the page body before the closing html.
    out.println(exp_ctx.getGUIContext().getLook().displayBottomRow(subMenu));

// =========================================================================================
// End of Footpage part
// =========================================================================================
    writeText(response,out,textBlock106,textBlock106Bytes);
    writeText(response,out,textBlock107,textBlock107Bytes);
    writeText(response,out,textBlock108,textBlock108Bytes);
    writeText(response,out,textBlock109,textBlock109Bytes);
    writeText(response,out,textBlock110,textBlock110Bytes);
    writeText(response,out,textBlock111,textBlock111Bytes);
    writeText(response,out,textBlock112,textBlock112Bytes);
    writeText(response,out,textBlock113,textBlock113Bytes);
    writeText(response,out,textBlock114,textBlock114Bytes);
    writeText(response,out,textBlock115,textBlock115Bytes);
    writeText(response,out,textBlock116,textBlock116Bytes);
    writeText(response,out,textBlock117,textBlock117Bytes);
    writeText(response,out,textBlock118,textBlock118Bytes);
    writeText(response,out,textBlock119,textBlock119Bytes);
  }
  catch (Throwable e)
  {
    // The default error output is a script that sends the top window to the static error page,
    // with the user's locale setting passed as a parameter.
    String staticError = "<script language=\"JavaScript\">" + '\n' +
          "top.document.location.href = " + '"' + Tools.getURL(exp_ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
          '?' + "locale=" + StringUtils.checkString(exp_ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + '"' + '\n' +
          "</script>" + '\n';
    try {
      // Only exceptions that are not AustinException are logged here, under "jsp.footer".
      if (!(e instanceof AustinException)) {
        Logger.getLogger("jsp.footer").error("Not an AustinException", e);
      }
      // When exception_visible is "true" and the user is Austin, the redirect is replaced with the
      // stack trace, formatted by showError.
      if ("true".equals(Configuration.getValue("exception_visible", "")) && exp_ctx.isAustin()) {
         CharArrayWriter caw = new CharArrayWriter(1000);
         PrintWriter pw = new PrintWriter(caw);
         e.printStackTrace(pw);
         staticError = UtilBean.showError(exp_ctx, caw.toString());
         pw.close();
      }
    } catch (Throwable t) {
    } finally {
      // Runs even when logging or trace formatting throws, so the user gets either the redirect or
      // the trace.
      out.println(staticError);
    }
  }
  finally
  {
// =====================================================================================
// Store the performance profile
// =====================================================================================
    try {
   	  // Cleans up whatever the page left open, ends the "Page::" timing begun before the header,
   	  // then opens a transaction for storing the profile.
   	  exp_ctx.getDBContext().cleanUp();
      exp_ctx.getPerfLog().end("Page::" + exp_ctx.getPageURL(subMenu));
      exp_ctx.getDBContext().useTransaction();
      // dump returns the id that the profile link below uses as profile_id.
      int pageId = exp_ctx.getPerfLog().dump();

// =========================================================================================
// Offer a link to the page profile when a profile popup was requested
// =========================================================================================
      try {
        // The profile link is shown only when the session holds a PERF_POPUP value. A failure here
        // is logged and does not stop the commit.
        if (null != exp_ctx.getSessionContext().getFromSession("PERF_POPUP") && profile) {

           // Build a popup to display page profile
           String pUrl = Tools.getURL(exp_ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                                      "?profile_id=" + pageId;
           String pId = UtilBean.getSubmitButtonJS(exp_ctx, "<b><u> Page Profile </u></b>",
                                                   "onClick=\"openTrigoPopupWin('" + pUrl + "'); return false;\"", false, null);
           // The result line points to the profile analysis page for this dump id, opened in a
           // popup.
           out.println(UtilBean.showResult(exp_ctx, "Profile info for " + pageId + " ready at " + pId));

        }
      } catch (Throwable t) {Logger.getLogger("jsp.footer").error("Could not display popup", t);}

      exp_ctx.getDBContext().commit();
    }
    catch (Throwable t) {
      // A failure anywhere in storing the profile rolls back that transaction and is logged,
      // without affecting the page already written.
      exp_ctx.getDBContext().rollback();
      t.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    }
    finally
    {
      exp_ctx.getDBContext().cleanUp();
    }

    // Undoes registerJSP. It runs on the normal and the error path alike, but not on the early
    // login forward, which returned before registration.
    FuzaoThread.unregisterThread();
  }

  // The page, or code it calls, may have asked for a forward by setting a URL in the GUI context.
  // In that case the buffered page is dropped and the request moves on.
  if ( null != exp_ctx && null != exp_ctx.getGUIContext() && exp_ctx.getGUIContext().isJSPForwardSet() )
  {
    StringBuffer paramsBuffer = new StringBuffer("");
    int i = 0;
    HashMap hashMap = exp_ctx.getGUIContext().getJSPForwardParams();

    // Builds the query string from the forward parameters, "?" before the first and "&" before the
    // rest. {a=1, b=2} gives "?a=1&b=2" in HashMap iteration order. An empty or null map adds
    // nothing.
    if (null != hashMap && hashMap.size() > 0)
    {
      Iterator it = hashMap.entrySet().iterator();
      while (it.hasNext())
      {
        Map.Entry e = (Map.Entry)it.next();
        String key = (String) e.getKey();
        String value = (String) e.getValue();
        if (0 == i)
        {
          paramsBuffer.append("?" + key).append("=" + value).append("");
        }
        else
        {
          paramsBuffer.append("&" + key).append("=" + value).append("");
        }
        i++;
      }
    }

    String uri = exp_ctx.getGUIContext().getJSPForwardURL();
    // Re-reads the UTF-8 bytes as ISO8859-1, one char per byte. For example, "é" becomes two
    // chars, one for each of its two UTF-8 bytes.
    String params2 = new String(paramsBuffer.toString().getBytes("UTF-8"),"ISO8859-1");
    uri = uri + params2;
    
    // The forward URL is cleared before forwarding because the context is session-scoped.
    // Otherwise the next page in the session would forward again.
    exp_ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(uri);
    return;
  }

    writeText(response,out,textBlock120,textBlock120Bytes);
    writeText(response,out,textBlock121,textBlock121Bytes);
    writeText(response,out,textBlock122,textBlock122Bytes);
  } catch( Throwable t ) {
      // Pops nested body writers until out is back to the page's own writer, so the exception is
      // handled against the top-level output.
      while (out != null && out != _originalJspWriter) {
        out = pageContext.popBody();
      }
      ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException((Throwable)t);
  }
    }



}
