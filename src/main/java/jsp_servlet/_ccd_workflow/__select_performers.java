/*
 * Renders a popup page for picking workflow performers: two multi-select lists hold the current
 * company's users and roles, and on submit the chosen ids and labels are sent back to the opener
 * window by script rather than posted. _jspService does all the work in order: it writes fixed
 * text through _writeText, finds or creates the session's AustinContext, forwards to login when
 * the security context is invalid, checks page access, writes the header, breadcrumb and session
 * keep-alive script, builds both lists pre-selected from the "ids" parameter, and writes the
 * footer. Its finally block always cleans up and commits or rolls back the DB context and dumps
 * the performance log. After that it follows any forward URL left on the GUI context. _isStale and
 * _staticIsStale let the container ask whether the page's resources have changed.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecScuUser;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.AustinTokenizer;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;

public final class __select_performers extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page identifier passed to every ctx lookup in this page: URL, page id, title, menu, access
   * check, activity log and performance stats. It is static, so every instance of this class
   * shares it.
   */
  static int subMenu=ResourceList.PAGE_OBJ_SELECT_PERFORMERS;

  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_workflow/select_performers.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Cleared by _getBytes when ISO8859_1 encoding is unsupported. After that _writeText always
   * prints the String form. It is declared above the byte fields so its "true" initializer runs
   * first in static init order; if it were declared below them, that initializer would run later
   * and overwrite a false set by _getBytes.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  // Stale indicator helper

  public boolean _isStale() {
    // Returns true as soon as the checker reports any listed resource stale, and false only when
    // none is. The page file and five shared includes are checked with fixed stamps. The static
    // variant below lists the same six entries, so an include added or removed here must be
    // changed there too.
    weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
    Object compileContext = null;
    long lastModified = 0;
    if (checker.isResourceStale("/ccd_workflow/select_performers.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Same six checks as _isStale, but the caller supplies the checker directly, so no servlet
   * instance or servlet config is needed.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    Object compileContext = null;
    long lastModified = 0;
    if (checker.isResourceStale("/ccd_workflow/select_performers.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Each fixed fragment of output is held twice, as a String and as bytes encoded once at class
   * load by _getBytes. _writeText gets both and picks one at write time, so a String and its byte
   * array must always be edited together.
   */
  private static final String     htmlPart0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n- {COPYRIGHT-END} -->\n\n";
  static private final byte[]     htmlPart0Bytes  = _getBytes(htmlPart0);
  private static final String htmlPart1 = "\n";
  private static final byte[] htmlPart1Bytes = _getBytes(htmlPart1);
  private static final String htmlPart2 = "\n";
  private static final byte[] htmlPart2Bytes = _getBytes(htmlPart2);
  private static final String htmlPart3 = "\n";
  private static final byte[] htmlPart3Bytes = _getBytes(htmlPart3);
  private static final String htmlPart4 = "\n";
  private static final byte[] htmlPart4Bytes = _getBytes(htmlPart4);
  private static final String htmlPart5 = "\n";
  private static final byte[] htmlPart5Bytes = _getBytes(htmlPart5);
  private static final String htmlPart6 = "\n";
  private static final byte[] htmlPart6Bytes = _getBytes(htmlPart6);
  private static final String htmlPart7 = "\n";
  private static final byte[] htmlPart7Bytes = _getBytes(htmlPart7);
  private static final String htmlPart8 = "\n\n";
  private static final byte[] htmlPart8Bytes = _getBytes(htmlPart8);
  private static final String htmlPart9 = "\n";
  private static final byte[] htmlPart9Bytes = _getBytes(htmlPart9);
  private static final String htmlPart10 = "\n\n";
  private static final byte[] htmlPart10Bytes = _getBytes(htmlPart10);
  private static final String htmlPart11 = "\n";
  private static final byte[] htmlPart11Bytes = _getBytes(htmlPart11);
  private static final String htmlPart12 = "\n\n\n\n";
  private static final byte[] htmlPart12Bytes = _getBytes(htmlPart12);
  private static final String htmlPart13 = "\n";
  private static final byte[] htmlPart13Bytes = _getBytes(htmlPart13);
  private static final String htmlPart14 = "\n";
  private static final byte[] htmlPart14Bytes = _getBytes(htmlPart14);
  private static final String htmlPart15 = "\n";
  private static final byte[] htmlPart15Bytes = _getBytes(htmlPart15);
  private static final String htmlPart16 = "\n";
  private static final byte[] htmlPart16Bytes = _getBytes(htmlPart16);
  private static final String htmlPart17 = "\n";
  private static final byte[] htmlPart17Bytes = _getBytes(htmlPart17);
  private static final String htmlPart18 = "\n";
  private static final byte[] htmlPart18Bytes = _getBytes(htmlPart18);
  private static final String htmlPart19 = "\n";
  private static final byte[] htmlPart19Bytes = _getBytes(htmlPart19);
  private static final String htmlPart20 = "\n";
  private static final byte[] htmlPart20Bytes = _getBytes(htmlPart20);
  private static final String htmlPart21 = "\n\n";
  private static final byte[] htmlPart21Bytes = _getBytes(htmlPart21);
  private static final String htmlPart22 = "\n\n";
  private static final byte[] htmlPart22Bytes = _getBytes(htmlPart22);
  private static final String htmlPart23 = "\n\n\n";
  private static final byte[] htmlPart23Bytes = _getBytes(htmlPart23);
  /**
   * The html tag is split into three fragments so the dir="RTL" attribute in the middle can be
   * written only for bidi locales. The same split recurs for the second html tag further down.
   */
  private static final String htmlPart24 = "\n<html ";
  private static final byte[] htmlPart24Bytes = _getBytes(htmlPart24);
  private static final String htmlPart25 = " dir=\"RTL\" ";
  private static final byte[] htmlPart25Bytes = _getBytes(htmlPart25);
  private static final String htmlPart26 = ">\n";
  private static final byte[] htmlPart26Bytes = _getBytes(htmlPart26);
  private static final String htmlPart27 = "\n";
  private static final byte[] htmlPart27Bytes = _getBytes(htmlPart27);
  private static final String htmlPart28 = "\n";
  private static final byte[] htmlPart28Bytes = _getBytes(htmlPart28);
  private static final String htmlPart29 = "\n\n";
  private static final byte[] htmlPart29Bytes = _getBytes(htmlPart29);
  private static final String htmlPart30 = "\n";
  private static final byte[] htmlPart30Bytes = _getBytes(htmlPart30);
  private static final String htmlPart31 = "\n";
  private static final byte[] htmlPart31Bytes = _getBytes(htmlPart31);
  private static final String htmlPart32 = "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor.\n-->\n";
  private static final byte[] htmlPart32Bytes = _getBytes(htmlPart32);
  private static final String htmlPart33 = "\n";
  private static final byte[] htmlPart33Bytes = _getBytes(htmlPart33);
  private static final String htmlPart34 = "\n";
  private static final byte[] htmlPart34Bytes = _getBytes(htmlPart34);
  private static final String htmlPart35 = "\n";
  private static final byte[] htmlPart35Bytes = _getBytes(htmlPart35);
  private static final String htmlPart36 = "\n";
  private static final byte[] htmlPart36Bytes = _getBytes(htmlPart36);
  private static final String htmlPart37 = "\n";
  private static final byte[] htmlPart37Bytes = _getBytes(htmlPart37);
  private static final String htmlPart38 = "\n";
  private static final byte[] htmlPart38Bytes = _getBytes(htmlPart38);
  private static final String htmlPart39 = "\n";
  private static final byte[] htmlPart39Bytes = _getBytes(htmlPart39);
  private static final String htmlPart40 = "\n";
  private static final byte[] htmlPart40Bytes = _getBytes(htmlPart40);
  private static final String htmlPart41 = "\n";
  private static final byte[] htmlPart41Bytes = _getBytes(htmlPart41);
  private static final String htmlPart42 = "\n";
  private static final byte[] htmlPart42Bytes = _getBytes(htmlPart42);
  private static final String htmlPart43 = "\n";
  private static final byte[] htmlPart43Bytes = _getBytes(htmlPart43);
  private static final String htmlPart44 = "\n";
  private static final byte[] htmlPart44Bytes = _getBytes(htmlPart44);
  private static final String htmlPart45 = "\n";
  private static final byte[] htmlPart45Bytes = _getBytes(htmlPart45);
  private static final String htmlPart46 = "\n";
  private static final byte[] htmlPart46Bytes = _getBytes(htmlPart46);
  private static final String htmlPart47 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] htmlPart47Bytes = _getBytes(htmlPart47);
  private static final String htmlPart48 = "\n";
  private static final byte[] htmlPart48Bytes = _getBytes(htmlPart48);
  private static final String htmlPart49 = "\n";
  private static final byte[] htmlPart49Bytes = _getBytes(htmlPart49);
  /**
   * The popup script is split inside the td tag, where the optional GB18030 font style is printed
   * between this fragment and the next.
   */
  private static final String htmlPart50 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] htmlPart50Bytes = _getBytes(htmlPart50);
  private static final String htmlPart51 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] htmlPart51Bytes = _getBytes(htmlPart51);
  private static final String htmlPart52 = "\n\n<html ";
  private static final byte[] htmlPart52Bytes = _getBytes(htmlPart52);
  private static final String htmlPart53 = " dir=\"RTL\" ";
  private static final byte[] htmlPart53Bytes = _getBytes(htmlPart53);
  private static final String htmlPart54 = ">\n<head>\n<title>";
  private static final byte[] htmlPart54Bytes = _getBytes(htmlPart54);
  private static final String htmlPart55 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] htmlPart55Bytes = _getBytes(htmlPart55);
  private static final String htmlPart56 = "\">\n\n";
  private static final byte[] htmlPart56Bytes = _getBytes(htmlPart56);
  private static final String htmlPart57 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] htmlPart57Bytes = _getBytes(htmlPart57);
  private static final String htmlPart58 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] htmlPart58Bytes = _getBytes(htmlPart58);
  private static final String htmlPart59 = "\n\n";
  private static final byte[] htmlPart59Bytes = _getBytes(htmlPart59);
  private static final String htmlPart60 = "\n\n";
  private static final byte[] htmlPart60Bytes = _getBytes(htmlPart60);
  private static final String htmlPart61 = "\n\n";
  private static final byte[] htmlPart61Bytes = _getBytes(htmlPart61);
  /**
   * Fragments from here through htmlPart72 form the session keep-alive script. Each gap between
   * them is filled with a timeout in milliseconds or the localized timeout warning, computed from
   * max_inactive_interval in _jspService.
   */
  private static final String htmlPart62 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] htmlPart62Bytes = _getBytes(htmlPart62);
  private static final String htmlPart63 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] htmlPart63Bytes = _getBytes(htmlPart63);
  private static final String htmlPart64 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] htmlPart64Bytes = _getBytes(htmlPart64);
  private static final String htmlPart65 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] htmlPart65Bytes = _getBytes(htmlPart65);
  private static final String htmlPart66 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] htmlPart66Bytes = _getBytes(htmlPart66);
  private static final String htmlPart67 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] htmlPart67Bytes = _getBytes(htmlPart67);
  private static final String htmlPart68 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] htmlPart68Bytes = _getBytes(htmlPart68);
  private static final String htmlPart69 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] htmlPart69Bytes = _getBytes(htmlPart69);
  private static final String htmlPart70 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] htmlPart70Bytes = _getBytes(htmlPart70);
  private static final String htmlPart71 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] htmlPart71Bytes = _getBytes(htmlPart71);
  private static final String htmlPart72 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] htmlPart72Bytes = _getBytes(htmlPart72);
  private static final String htmlPart73 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] htmlPart73Bytes = _getBytes(htmlPart73);
  private static final String htmlPart74 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] htmlPart74Bytes = _getBytes(htmlPart74);
  private static final String htmlPart75 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] htmlPart75Bytes = _getBytes(htmlPart75);
  private static final String htmlPart76 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] htmlPart76Bytes = _getBytes(htmlPart76);
  private static final String htmlPart77 = "', '";
  private static final byte[] htmlPart77Bytes = _getBytes(htmlPart77);
  private static final String htmlPart78 = "');\n           }\n        }\n    }\n";
  private static final byte[] htmlPart78Bytes = _getBytes(htmlPart78);
  private static final String htmlPart79 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] htmlPart79Bytes = _getBytes(htmlPart79);
  private static final String htmlPart80 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] htmlPart80Bytes = _getBytes(htmlPart80);
  private static final String htmlPart81 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] htmlPart81Bytes = _getBytes(htmlPart81);
  private static final String htmlPart82 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] htmlPart82Bytes = _getBytes(htmlPart82);
  private static final String htmlPart83 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] htmlPart83Bytes = _getBytes(htmlPart83);
  private static final String htmlPart84 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] htmlPart84Bytes = _getBytes(htmlPart84);
  private static final String htmlPart85 = ";\n\n</script>\n";
  private static final byte[] htmlPart85Bytes = _getBytes(htmlPart85);
  /**
   * Fragments from here through htmlPart92 hold the client script that joins selected option ids
   * and labels with "*". The gaps take the localized bracket and the user-type or role-type label
   * added after each name.
   */
  private static final String htmlPart86 = "\n\n<script language='JavaScript'>\n\n    function isHere() {\n        if (opener == null || opener.closed)\n            return false;\n        return true;\n    }\n\nfunction check_list_appr_form() {\n    var f = document.list_appr_form;\n    var res_ids = \"\";\n    var res_names = \"\";\n    var first = true;\n\n    var users = f.user_performers;\n    var roles = f.role_performers;\n    var first = true;\n    for (var i=0; i<users.length; i++) {\n        if (users.options[i].selected) {\n            var name = users.options[i].text;\n            var id = users.options[i].value;\n            if (!first) {\n                res_ids += \"*\";\n                res_names += \"*\";\n            }\n            res_ids += \"\" + id + \"\";\n            res_names += \"\" + name + \" \"\n            \t+ \"";
  private static final byte[] htmlPart86Bytes = _getBytes(htmlPart86);
  private static final String htmlPart87 = "\" \n            \t+ \"";
  private static final byte[] htmlPart87Bytes = _getBytes(htmlPart87);
  private static final String htmlPart88 = "\"\n            \t+ \"";
  private static final byte[] htmlPart88Bytes = _getBytes(htmlPart88);
  private static final String htmlPart89 = "\"; \n            first = false;\n        }\n    }\n    for (var i=0; i<roles.length; i++) {\n        if (roles.options[i].selected) {\n            var name = roles.options[i].text;\n            var id = roles.options[i].value;\n            if (!first) {\n                res_ids += \"*\";\n                res_names += \"*\";\n            }\n            res_ids += \"\" + id + \"\";\n            res_names += \"\" + name + \" \"\n            \t+ \"";
  private static final byte[] htmlPart89Bytes = _getBytes(htmlPart89);
  private static final String htmlPart90 = "\" \n            \t+ \"";
  private static final byte[] htmlPart90Bytes = _getBytes(htmlPart90);
  private static final String htmlPart91 = "\"\n            \t+ \"";
  private static final byte[] htmlPart91Bytes = _getBytes(htmlPart91);
  private static final String htmlPart92 = "\";             \n            first = false;\n        }\n    }\n\n    returnToParent(res_ids, res_names);\n    return false;\n}\n\n    function returnToParent(res_ids, res_names) {\n        if (!isHere())\n            alert(\"Source window closed. Operation canceled\");\n        else\n        {\n            opener.postPerfRes(res_ids, res_names);\n        }\n    }\n\n</script>\n\n<form method=post name=list_appr_form onsubmit='return check_list_appr_form()'>\n";
  private static final byte[] htmlPart92Bytes = _getBytes(htmlPart92);
  private static final String htmlPart93 = "\n<input type=hidden name=step value='";
  private static final byte[] htmlPart93Bytes = _getBytes(htmlPart93);
  private static final String htmlPart94 = "'>\n\n";
  private static final byte[] htmlPart94Bytes = _getBytes(htmlPart94);
  private static final String htmlPart95 = "\n\n<br>\n";
  private static final byte[] htmlPart95Bytes = _getBytes(htmlPart95);
  private static final String htmlPart96 = "\n</form>\n";
  private static final byte[] htmlPart96Bytes = _getBytes(htmlPart96);
  private static final String htmlPart97 = "\n";
  private static final byte[] htmlPart97Bytes = _getBytes(htmlPart97);
  private static final String htmlPart98 = "\n";
  private static final byte[] htmlPart98Bytes = _getBytes(htmlPart98);
  private static final String htmlPart99 = "\n";
  private static final byte[] htmlPart99Bytes = _getBytes(htmlPart99);
  private static final String htmlPart100 = "\n";
  private static final byte[] htmlPart100Bytes = _getBytes(htmlPart100);
  private static final String htmlPart101 = "\n";
  private static final byte[] htmlPart101Bytes = _getBytes(htmlPart101);
  private static final String htmlPart102 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] htmlPart102Bytes = _getBytes(htmlPart102);
  private static final String htmlPart103 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] htmlPart103Bytes = _getBytes(htmlPart103);
  private static final String htmlPart104 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] htmlPart104Bytes = _getBytes(htmlPart104);
  private static final String htmlPart105 = "\n\n</body>\n</html>\n";
  private static final byte[] htmlPart105Bytes = _getBytes(htmlPart105);
  private static final String htmlPart106 = "\n";
  private static final byte[] htmlPart106Bytes = _getBytes(htmlPart106);
  private static final String htmlPart107 = "\n";
  private static final byte[] htmlPart107Bytes = _getBytes(htmlPart107);
  private static final String htmlPart108 = "\n";
  private static final byte[] htmlPart108Bytes = _getBytes(htmlPart108);
  private static final String htmlPart109 = "\n";
  private static final byte[] htmlPart109Bytes = _getBytes(htmlPart109);
  private static final String htmlPart110 = "\n";
  private static final byte[] htmlPart110Bytes = _getBytes(htmlPart110);
  private static final String htmlPart111 = "\n";
  private static final byte[] htmlPart111Bytes = _getBytes(htmlPart111);
  private static final String htmlPart112 = "\n";
  private static final byte[] htmlPart112Bytes = _getBytes(htmlPart112);
  private static final String htmlPart113 = "\n";
  private static final byte[] htmlPart113Bytes = _getBytes(htmlPart113);
  private static final String htmlPart114 = "\n";
  private static final byte[] htmlPart114Bytes = _getBytes(htmlPart114);
  private static final String htmlPart115 = "\n";
  private static final byte[] htmlPart115Bytes = _getBytes(htmlPart115);
  private static final String htmlPart116 = "\n";
  private static final byte[] htmlPart116Bytes = _getBytes(htmlPart116);
  private static final String htmlPart117 = "\n\n";
  private static final byte[] htmlPart117Bytes = _getBytes(htmlPart117);
  private static final String htmlPart118 = "\n";
  private static final byte[] htmlPart118Bytes = _getBytes(htmlPart118);
  private static final String htmlPart119 = "\n";
  private static final byte[] htmlPart119Bytes = _getBytes(htmlPart119);
  private static final String htmlPart120 = "\n";
  private static final byte[] htmlPart120Bytes = _getBytes(htmlPart120);
  private static final String htmlPart121 = "\n";
  private static final byte[] htmlPart121Bytes = _getBytes(htmlPart121);

  /**
   * Writes pre-encoded bytes only when encoding at load succeeded and the response charset is one
   * the ISO8859_1 bytes are valid for. Otherwise it prints the String and lets the writer encode
   * it. The cast assumes out came from this container's page context, which provides a ByteWriter.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, String text, byte[] b) throws java.io.IOException {

    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) 
      ((weblogic.servlet.jsp.ByteWriter)out).write(b, text);
    else
      out.print(text);
  }

  /**
   * Returns false only for the four listed names. Any other value, including null, reaches the
   * else branch, where the result is always true because ISO8859_1 was already matched. Example:
   * "UTF-8" gives true, so _writeText falls back to out.print.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response) {

    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding)|| "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) return false;
    else return !"ISO8859_1".equals(encoding);
  }

  /**
   * On UnsupportedEncodingException it returns null and clears the flag. That way _writeText never
   * hands a null array to the ByteWriter.
   */
  private static byte[] _getBytes(String s) {
    try {
                                      return s.getBytes("ISO8859_1");
                                      } 
    catch (java.io.UnsupportedEncodingException e) { _WL_ENCODED_BYTES_OK = false; return null; }
  }

  /**
   * Handles every request for this page. Control runs through login, access, header, body and
   * footer stages, and any Throwable reaches the last catch, which unwinds nested bodies and
   * passes the error to the page context.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {

    javax.servlet.ServletContext servletContext = getServletConfig().getServletContext();
    Object pageContextObject = null;
    __select_performers page = this;
    // The arguments to getPageContext are no error page, session needed, an 8192-byte buffer and
    // autoflush on. The buffer is what lets the page set headers after writing text and call
    // out.clear() before a forward, as long as output has not yet been flushed.
    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    // writer keeps the original top-level writer. The final catch pops nested bodies until out is
    // this writer again.
    javax.servlet.jsp.JspWriter out = pageContext.getOut(); JspWriter writer = (JspWriter) out;
    // getSession(true) creates a session when none exists, so session is never null below.
    HttpSession session = request.getSession(true);
    try {

      _writeText(response, out, htmlPart0, htmlPart0Bytes);
      _writeText(response, out, "\n", htmlPart1Bytes);
      _writeText(response, out, "\n", htmlPart2Bytes);
      _writeText(response, out, "\n", htmlPart3Bytes);
      _writeText(response, out, "\n", htmlPart4Bytes);
      _writeText(response, out, "\n", htmlPart5Bytes);
      _writeText(response, out, "\n", htmlPart6Bytes);
      _writeText(response, out, "\n", htmlPart7Bytes);
      _writeText(response, out, "\n\n", htmlPart8Bytes);
      _writeText(response, out, "\n", htmlPart9Bytes);
      _writeText(response, out, "\n\n", htmlPart10Bytes);
      _writeText(response, out, "\n", htmlPart11Bytes);
      _writeText(response, out, "\n\n\n\n", htmlPart12Bytes);
      _writeText(response, out, "\n", htmlPart13Bytes);
      _writeText(response, out, "\n", htmlPart14Bytes);
      _writeText(response, out, "\n", htmlPart15Bytes);
      _writeText(response, out, "\n", htmlPart16Bytes);
      _writeText(response, out, "\n", htmlPart17Bytes);
      _writeText(response, out, "\n", htmlPart18Bytes);
      _writeText(response, out, "\n", htmlPart19Bytes);
      _writeText(response, out, "\n", htmlPart20Bytes);
      _writeText(response, out, "\n\n", htmlPart21Bytes);

      // Headers can still be set after text has been written because that text is only in the page
      // buffer, and the response is not committed yet.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, "\n\n", htmlPart22Bytes);
      _writeText(response, out, "\n\n\n", htmlPart23Bytes);
      Object extraInitVar = null;
    // Double-checked creation inside a lock on the session, so concurrent requests in the same
    // session end up sharing one AustinContext. The re-read inside the lock stops a second thread
    // from replacing a context the first thread has just stored.
    AustinContext ctx = (AustinContext) session.getAttribute("ctx");
    if (ctx == null) {
      synchronized(session) {
           ctx = (AustinContext) session.getAttribute("ctx");
           if (ctx == null) {
               ctx = new AustinContext();
               session.setAttribute("ctx", ctx);
               }
          }
    }


      _writeText(response, out, "\n<html ", htmlPart24Bytes);

    // This first html tag uses the locale the context already holds. A "locale" request parameter
    // only takes effect further down, for the second html tag and later output.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {

      _writeText(response, out, " dir=\"RTL\" ", htmlPart25Bytes);

    }

      _writeText(response, out, ">\n", htmlPart26Bytes);

    // Wrap the request so that parameters are read through FuzaoRequest
    HttpServletRequest req = (HttpServletRequest) new FuzaoRequest((HttpServletRequest)request);

    // Read only in the outer finally, where it gates the profile link together with the PERF_POPUP
    // session entry. Nothing in the shown code changes it.
    boolean firstTime=true;

    // checkString with a null default means the value is non-null only when the request carries
    // trigo_login. That alone decides whether the context is reinitialized from the request.
    String msgTrigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);

    if (msgTrigoLogin!=null) ctx.initializeContextFromRequest(req);

    // When the security context is not valid, the page records a return URL and forwards to the
    // login page. The return URL is built only for the secure-invoker page or when trigo_login was
    // sent. In every other case null is stored, which clears any earlier forward URL. Example: URI
    // "/p.jsp" with query "a=1" gives "/p.jsp?a=1".
    if (!ctx.getSecurityContext().isValid()) {

       String returnUrl = null;

       if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || msgTrigoLogin != null) {
           returnUrl = new StringBuffer().append(req.getRequestURI()).append("?").append(req.getQueryString()).toString();
       }

       ctx.getGUIContext().setJSPForwardURL(returnUrl);

      _writeText(response, out, "\n", htmlPart27Bytes);
      // Buffered output is discarded before forwarding. The return happens before the inner try
      // starts, so the perf log, DB cleanup and thread unregistration in its finally do not run
      // for this path.
      out.clear(); pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;
    };

    try { 

      // Paired with FuzaoThread.unregisterThread at the end of the outer finally, which runs
      // whether or not the page body throws.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

      // Initialize performance log
      ctx.getPerfLog().reset();
      // Resetting first ensures this request's log starts empty even though ctx, and its log, live
      // in the session. This "Page::" section encloses the Header and Body sections and is ended
      // in the finally block.
      ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

      // Check access to this page
      boolean pageNoPrivilegeFlag =
                     (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
                     subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                     !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) &&
                     subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                     subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                     subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                     subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

       // pageNoPrivilegeFlag is true only when the user lacks the "<pageId>__view" action and
       // subMenu is none of the exempt pages listed. This flag is true when the page is marked
       // Austin-only and the context is not Austin.
       boolean pageResrictionFlag=
                           (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());

      // Either flag marks the context invalid, unless the page id begins with "HELP_" (indexOf
      // returns 0 only for a prefix). An invalid context makes the body print a warning instead of
      // the selection form.
      if ((pageNoPrivilegeFlag || pageResrictionFlag)
            && ctx.getPageId(subMenu).indexOf("HELP_")!=0) {
        ctx.setValid(false);
      }

      ctx.getGUIContext().setCurrentSubMenu(subMenu);
      // Captured here so the activity log can record the page's company for Austin users.
      int pageCompId = ctx.getCompanyId();


      _writeText(response, out, "\n\n", htmlPart29Bytes);
      _writeText(response, out, "\n", htmlPart30Bytes);
      _writeText(response, out, "\n", htmlPart31Bytes);
      _writeText(response, out, "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor.\n-->\n", htmlPart32Bytes);
      _writeText(response, out, "\n", htmlPart33Bytes);
      _writeText(response, out, "\n", htmlPart34Bytes);
      _writeText(response, out, "\n", htmlPart35Bytes);
      _writeText(response, out, "\n", htmlPart36Bytes);
      _writeText(response, out, "\n", htmlPart37Bytes);
      _writeText(response, out, "\n", htmlPart38Bytes);
      _writeText(response, out, "\n", htmlPart39Bytes);
      _writeText(response, out, "\n", htmlPart40Bytes);
      _writeText(response, out, "\n", htmlPart41Bytes);
      _writeText(response, out, "\n", htmlPart42Bytes);
      _writeText(response, out, "\n", htmlPart43Bytes);
      _writeText(response, out, "\n", htmlPart44Bytes);
      _writeText(response, out, "\n", htmlPart45Bytes);
      _writeText(response, out, "\n", htmlPart46Bytes);
      _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", htmlPart47Bytes);
      _writeText(response, out, "\n", htmlPart48Bytes);
      _writeText(response, out, "\n", htmlPart49Bytes);
  String style = "";
  // Configuration default is "off", so the extra font style is added only when GB18030_enabled is
  // exactly "on". Otherwise style stays empty and nothing is inserted into the popup cell.
  if (Configuration.getValue("GB18030_enabled","off").equals("on"))
  {
  style ="style=\"font-family:\u5b8b\u4f53-18030\"";
  }

      _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", htmlPart50Bytes);
      out.print( String.valueOf(style) );
      _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", htmlPart51Bytes);

    // Server-side timing starts here and stops in the footer. The elapsed milliseconds are written
    // into sPerformance and passed to AustinPerformance.update.
    AustinTimer timer = new AustinTimer();

      String userlocale = req.getParameter("locale");
    // An absent, empty or literal "null" locale parameter leaves the context locale unchanged.
    if (null != userlocale && !userlocale.equals("") && !userlocale.equals("null"))
    {
        String tStrCountry = "";
        String tStrLang = "";
        String tStrVariant = "";
        // Splits on "_" into language, country and variant, and ignores any further tokens.
        // Example: "fr_CA" gives language "fr", country "CA", variant "". "en_US_X_Y" gives "en",
        // "US", "X". Since ctx is held in the session, the new locale carries over to later
        // requests.
        StringTokenizer st = new StringTokenizer(userlocale, "_");
        if (st.hasMoreTokens())
        {
           tStrLang = st.nextToken();
           if (st.hasMoreTokens())
           {
              tStrCountry = st.nextToken();
              if (st.hasMoreTokens())
              {
                 tStrVariant = st.nextToken();
              }

           }

        }

        ctx.getLocaleContext().setLocale(new Locale(tStrLang,tStrCountry,tStrVariant));

    }

    // Bit 0 of the log flag turns activity logging on. Example: flag 3 gives 3 & 1 = 1 and logs;
    // flag 2 gives 0 and skips. Austin users are logged under the page's company, others under
    // their own security-context company.
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        int userId = ctx.getSecurityContext().getUserId();
        int logCompanyId = ctx.isAustin() ? pageCompId : ctx.getSecurityContext().getCompanyId() ;
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId,
                    logCompanyId, subMenu, new Date()));
    }

    ctx.getLocalContext().setPage(subMenu);
    // Header timing is ended just before the body section begins, so header and body times are
    // recorded separately within the "Page::" section.
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));


    // The look is rebuilt before its stylesheet is printed further down, so a display_look
    // parameter changes this very response.
    if (null!=req.getParameter("display_look")) {
      ctx.getGUIContext().buildLook(req.getParameter("display_look"));
    }


      _writeText(response, out, "\n\n<html ", htmlPart52Bytes);

    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {

      _writeText(response, out, " dir=\"RTL\" ", htmlPart53Bytes);

    }

      _writeText(response, out, ">\n<head>\n<title>", htmlPart54Bytes);
      out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) );
      _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", htmlPart55Bytes);
      out.print( String.valueOf(Const.CHARSET_VALUE) );
      _writeText(response, out, "\">\n\n", htmlPart56Bytes);
      out.print( String.valueOf(UtilBean.getHeadFont()) );
      _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", htmlPart57Bytes);
      _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", htmlPart58Bytes);
      _writeText(response, out, "\n\n", htmlPart59Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) );
      _writeText(response, out, "\n\n", htmlPart60Bytes);
      out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
      _writeText(response, out, "\n\n", htmlPart61Bytes);

   // Timeout is read in seconds, with 1800 as the default when missing or not an int. The warning
   // fires after five sixths of it. Example: 1800 gives a lower bound of 300 and an upper bound of
   // 1500, so the script checks at 1500000 ms and its message says 300/60 = 5 minutes. Integer
   // division applies: 100 gives 16 and 84, and the message says 0 minutes.
   int secs=StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
   int session_timeout_lower_bound = secs / 6;
   int session_timeout_upper_bound = secs - session_timeout_lower_bound;

      _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", htmlPart62Bytes);
      // Multiplied by 1000 because the script compares against Date.valueOf() and calls
      // setTimeout, both of which work in milliseconds.
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, ")\n        {\n            if (window.confirm(\"", htmlPart63Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {new StringBuffer().append(session_timeout_lower_bound/60).append("").toString()})) );
      _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", htmlPart64Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", htmlPart65Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", htmlPart66Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", htmlPart67Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[] {new StringBuffer().append(session_timeout_lower_bound/60).append("").toString()})) );
      _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", htmlPart68Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", htmlPart69Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      // Two keep-alive paths are written. Under IE4 a hidden iframe and a GET form to /blank.jsp
      // are written into the page and re-submitted in place. Otherwise a small popup window is
      // opened that holds the confirm prompt and the form.
      _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", htmlPart70Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", htmlPart71Bytes);
      out.print( String.valueOf(session_timeout_upper_bound * 1000) );
      _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", htmlPart72Bytes);
      out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
      _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", htmlPart73Bytes);


  StringBuffer path = new StringBuffer(); 
  StringBuffer toAppend = new StringBuffer(); 

  // Breadcrumb HTML is built from the page's own menu node. Its colour scheme supplies the
  // separator image placed between levels.
  TopMenu2 parent = ctx.getMenu(subMenu);

  IColorScheme scheme = ctx.getGUIContext().getColorScheme(parent.getColorSchemeName());
         
  path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

  // The current page comes last in the trail, as bold text without a link, in a cell that takes
  // the remaining width.
  toAppend.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  toAppend.append("<b><font color='#111111'>");
  toAppend.append(parent.getMainPageName(ctx));
   toAppend.append("</font></b></td>");
  


  // Each pass moves one level up and prepends that ancestor's link and a separator to everything
  // built so far, so the trail reads root first. Example: for menus A > B > current C, the first
  // pass gives "B | C" and the second gives "A | B | C". The top level, which has no parent, shows
  // getName(). Inner levels show their main page name.
  while (parent.getParentMenu() != null)
  {

      parent = parent.getParentMenu();
      
      String mName = parent.getParentMenu() == null ? parent.getName() : parent.getMainPageName(ctx);
      

      // The text gathered so far is saved in buf, and a new buffer is started with the ancestor
      // cell. buf is then appended after it, which produces the prepend.
      StringBuffer buf = toAppend;
      toAppend = new StringBuffer(); 
  
      toAppend.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
      toAppend.append(ctx.getPageURL(parent.getMainPageId()));
      toAppend.append("'><b><font color='#111111'>");
      toAppend.append(mName);
      toAppend.append("</font></b></a></td>");



      toAppend.append(new StringBuffer().append("<td valign='middle'>").append(scheme.getSeparatorImgTag(ctx)).append("</td>").toString());

      toAppend.append(buf);
  }

  path.append(toAppend);
  path.append("</tr></table>");


      _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", htmlPart74Bytes);
    // Only pages flagged addable or bookmarkable register themselves in the left frame's
    // last-visited list. The link title is escaped with escapeForJS because it is printed inside a
    // single-quoted script string.
    if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
      String page_bookmark_mylinks_title = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
      
      _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", htmlPart75Bytes);
      out.print( String.valueOf(ctx.getPageId(subMenu)) );
      _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", htmlPart76Bytes);
      out.print( String.valueOf(subMenu) );
      _writeText(response, out, "', '", htmlPart77Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(page_bookmark_mylinks_title)) );
      _writeText(response, out, "');\n           }\n        }\n    }\n", htmlPart78Bytes);
    }
      _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", htmlPart79Bytes);
      // The finished breadcrumb replaces the innerHTML of the parent window's path_of_active_page
      // element, when both the parent and that element exist.
      out.print( String.valueOf(path.toString()) );
      _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", htmlPart80Bytes);

    out.println(new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
    out.println(new StringBuffer().append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());
 

      ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
      ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));


    // When access checks failed, only a warning paragraph is written in place of the form. The
    // flag is set back to valid right away because ctx lives in the session, and the next request
    // would otherwise start out invalid.
    if (!ctx.isValid()) {


      out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, 
          new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString()).toString(), -1) );

      out.println(new StringBuffer().append(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()).append("<br>").toString());

      out.println(ctx.getGUIContext().getLook().endParagraph());
      ctx.setValid(true);
    } else {
      _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", htmlPart81Bytes);
      // The localized messages are escaped for script because they are printed inside
      // double-quoted script strings.
      out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) );
      _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", htmlPart82Bytes);
      out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) );
      _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", htmlPart83Bytes);
      out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false") );
      _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", htmlPart84Bytes);
      // The client length check is switched off only when the default locale constant is exactly
      // "ja_JP".
      out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false") );
      _writeText(response, out, ";\n\n</script>\n", htmlPart85Bytes);


      // On submit, the script walks both lists and joins the values of selected options with "*",
      // users first and then roles. Each label is the option text, a space, then bracket, type
      // label, bracket. Example: user_5 and role_3 selected gives ids "user_5*role_3". It always
      // returns false, so the form never posts, and the results go to opener.postPerfRes only
      // while the opener is still open.
      _writeText(response, out, "\n\n<script language='JavaScript'>\n\n    function isHere() {\n        if (opener == null || opener.closed)\n            return false;\n        return true;\n    }\n\nfunction check_list_appr_form() {\n    var f = document.list_appr_form;\n    var res_ids = \"\";\n    var res_names = \"\";\n    var first = true;\n\n    var users = f.user_performers;\n    var roles = f.role_performers;\n    var first = true;\n    for (var i=0; i<users.length; i++) {\n        if (users.options[i].selected) {\n            var name = users.options[i].text;\n            var id = users.options[i].value;\n            if (!first) {\n                res_ids += \"*\";\n                res_names += \"*\";\n            }\n            res_ids += \"\" + id + \"\";\n            res_names += \"\" + name + \" \"\n            \t+ \"", htmlPart86Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.WIDGETS_INFO_LEFT_SQUARE_BRACKET).toString()) );
      _writeText(response, out, "\" \n            \t+ \"", htmlPart87Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.WORKFLOW_INFO_USER_TYPE).toString()) );
      _writeText(response, out, "\"\n            \t+ \"", htmlPart88Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.WIDGETS_INFO_RIGHT_SQUARE_BRACKET).toString()) );
      _writeText(response, out, "\"; \n            first = false;\n        }\n    }\n    for (var i=0; i<roles.length; i++) {\n        if (roles.options[i].selected) {\n            var name = roles.options[i].text;\n            var id = roles.options[i].value;\n            if (!first) {\n                res_ids += \"*\";\n                res_names += \"*\";\n            }\n            res_ids += \"\" + id + \"\";\n            res_names += \"\" + name + \" \"\n            \t+ \"", htmlPart89Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.WIDGETS_INFO_LEFT_SQUARE_BRACKET).toString()) );
      _writeText(response, out, "\" \n            \t+ \"", htmlPart90Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_ROLE).toString()) );
      _writeText(response, out, "\"\n            \t+ \"", htmlPart91Bytes);
      out.print( String.valueOf(ctx.getMessage(ResourceList.WIDGETS_INFO_RIGHT_SQUARE_BRACKET).toString()) );
      _writeText(response, out, "\";             \n            first = false;\n        }\n    }\n\n    returnToParent(res_ids, res_names);\n    return false;\n}\n\n    function returnToParent(res_ids, res_names) {\n        if (!isHere())\n            alert(\"Source window closed. Operation canceled\");\n        else\n        {\n            opener.postPerfRes(res_ids, res_names);\n        }\n    }\n\n</script>\n\n<form method=post name=list_appr_form onsubmit='return check_list_appr_form()'>\n", htmlPart92Bytes);

      out.print( String.valueOf(ctx.getGUIContext().getLook().startParagraph(subMenu, 
            new StringBuffer().append(ctx.getMessage(ResourceList.WORKFLOW_INFO_SELECT_PERFORMERS).toString()).toString(), -1)) );
      // The step parameter is carried into a hidden field. "&" is replaced first so that entities
      // made by the later replacements are not escaped again. Example: "a<b" becomes "a&lt;b",
      // whereas replacing "&" last would turn it into "a&amp;lt;b".
      _writeText(response, out, "\n<input type=hidden name=step value='", htmlPart93Bytes);
      // HTML-escape the request value before writing it into the attribute
      out.print( String.valueOf(StringUtils.checkString(req.getParameter("step"))).replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;") );
      _writeText(response, out, "'>\n\n", htmlPart94Bytes);

    // Buttons
    BackLink back = new BackLink(req);
    // Back is added to the list first and the submit button only after the table is built, so back
    // comes first in the button order.
    ButtonList bl = new ButtonList();
    bl.addButton(ctx, back);

    // Uses the same name as the HTML form opened above. The two list controls are registered with
    // it.
    Form fForm = new Form(ctx, "list_appr_form");
    TableBean table;


    // Both lists are limited to the context's current company.
    GenSecScuUser[] scuUser = ctx.getSecurityContext().getUsersInCompany(ctx.getCompanyId());
    GenSecRolRole[] scuRole = ctx.getSecurityContext().getAllRolesForCompany(ctx.getCompanyId());

    String ids = req.getParameter("ids");

    String[] colNames;

    ids = StringUtils.checkString(ids);
    HashMap chkUserIds = new HashMap();
    HashMap chkRoleIds = new HashMap();
        
    // The ids parameter uses the same "*"-separated "user_<id>" and "role_<id>" format the client
    // script sends back, so reopening the page with it restores the previous picks. A token goes
    // to a set when it contains the prefix anywhere, so one token can land in both sets. Example:
    // "user_5*role_3*" gives {user_5} and {role_3}. Empty tokens are skipped.
    AustinTokenizer stIds = new AustinTokenizer(ids, '*');
        
    while (stIds.hasMoreTokens()) {
     String ai = stIds.nextToken();
     if (null != ai && !ai.equals("")) {
      int idx2 = 0;
      if (ai.indexOf("user_") >= 0) chkUserIds.put(ai, "");
      if (ai.indexOf("role_") >= 0) chkRoleIds.put(ai, "");
     }
    }

     String[] aKeys = new String[scuUser.length];
     String[] aValues = new String[scuUser.length];

     HashMap selectUserIds = new HashMap();

     if (scuUser != null) {
      aKeys = new String[scuUser.length];
      aValues = new String[scuUser.length];
      // The pre-selection check uses the id before any LDAP refresh. selectUserIds is keyed by
      // username, so two users with the same username keep only the later option value.
      for (int i = 0; i < scuUser.length; i++) {
       GenSecScuUser user = scuUser[i];
       if (chkUserIds.containsKey(new StringBuffer().append("user_").append(user.getUserId()).append("").toString())) selectUserIds.put(user.getUsername(), new StringBuffer().append("user_").append(user.getUserId()).append("").toString());
       String ldapFlag = user.getLdapFlag();
       // Only users whose LDAP flag is exactly "Y" are replaced by the LDAP-populated copy, which
       // then supplies the name parts for the label.
       if (ldapFlag != null && ldapFlag.equals("Y")) user = ctx.getLDAPMgr().populateLDAPUserData(user);
       // The label shows "username (first, last)" only when both names are non-null and non-empty.
       // Example: "u1 (Ann, Lee)". Otherwise it is just the username.
       if (user.getFirstName()!=null && user.getLastName() != null
  	   && !user.getFirstName().equals("") && !user.getLastName().equals(""))
       aKeys[i] = new StringBuffer().append(user.getUsername()).append(" (").append(user.getFirstName()).append(", ").append(user.getLastName()).append(")").toString();
       else
       aKeys[i] = user.getUsername();
       // The option value comes from the same "user_" prefix the ids parser and the client script
       // expect.
       aValues[i] = new StringBuffer().append("user_").append(user.getUserId()).toString();
      }
     }

    // User names
    SelectInputCtrl listUsers = UtilBean.dropDownCtrl(ctx, "user_performers", aValues, aKeys, "", "", false);

    // init receives the option values of the pre-selected users. The list shows 10 rows and is
    // sorted.
    fForm.addCtrl(listUsers);
    listUsers.init((String[]) selectUserIds.values().toArray(new String[0]));
    listUsers.setSize(10);
    listUsers.setSorted(true);
    listUsers.setStyle(2);

    // Set widths
    listUsers.setWidth("300 px ");
    listUsers.getJSHandle();


    HashMap selectRoleIds = new HashMap();

    // New arrays are assigned rather than written into the old ones, so the arrays already passed
    // for the user list are left unchanged.
    if (scuRole != null) {
     aKeys = new String[scuRole.length];
     aValues = new String[scuRole.length];
     for (int i = 0; i < scuRole.length; i++) {
      GenSecRolRole role = scuRole[i];
      String key = "";
      if (chkRoleIds.containsKey(new StringBuffer().append("role_").append(role.getRoleId()).append("").toString())) selectRoleIds.put(role.getRoleName(), new StringBuffer().append("role_").append(role.getRoleId()).append("").toString());

      // The label depends on the member count. One member uses the singular message, zero uses the
      // no-users message, and any other count uses the plural message with the number. Example: a
      // role with 3 users is labelled "<name> (<plural message with 3>)".
      int nUsers = ctx.getSecurityContext().getNumberOfUsersForRole(role.getRoleId());

      String id = ctx.getMessage(ResourceList.CONSOLE_INFO_USERS, new Object[] {String.valueOf(nUsers)});
      if (nUsers==1) id = ctx.getMessage(ResourceList.CONSOLE_INFO_USER1, new Object[] {String.valueOf(nUsers)});
                else if (nUsers==0) id = ctx.getMessage(ResourceList.SECURITY_INFO_NO_USERS);

      String aK = role.getRoleName();
      aK = new StringBuffer().append(aK).append(" (").append(id).append(")").toString();
      aKeys[i] = aK;

      aValues[i] = new StringBuffer().append("role_").append(role.getRoleId()).toString();
     }
    }

    // User roles
    SelectInputCtrl listRoles = UtilBean.dropDownCtrl(ctx, "role_performers", aValues, aKeys, "", "", false);
    fForm.addCtrl(listRoles);
    // Role pre-selection is keyed by role name, so roles that share a name keep only the later
    // value.
    listRoles.init((String[]) selectRoleIds.values().toArray(new String []{}));
    listRoles.setSize(10);
    listRoles.setSorted(true);
    listRoles.setStyle(2);

    // Set widths
    listRoles.setWidth("300 px ");
    listRoles.getJSHandle();

    String[] columnHead= {ctx.getMessage(ResourceList.WORKFLOW_INFO_SELECT_USERS).toString(),
                          ctx.getMessage(ResourceList.WORKFLOW_INFO_SELECT_ROLES).toString()};

    // Select table                      
    table = new TableBean(req, ctx, subMenu, null, 2, columnHead,
                        null, "");
    // The table has one row of two cells, holding the rendered user list and role list under the
    // two localized headings.
    colNames = new String[]{listUsers.toString(),
                            listRoles.toString()};                     
    table.addRow(colNames);

    out.println(table.displayTable());
 

    // The submit button targets list_appr_form, whose onsubmit handler returns the selection to
    // the opener instead of posting.
    bl.addButton(UtilBean.getSubmitButton(ctx,
             ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "list_appr_form", true, null));


      _writeText(response, out, "\n\n<br>\n", htmlPart95Bytes);
      out.print( String.valueOf(ctx.getGUIContext().getLook().endParagraph()) );
      _writeText(response, out, "\n</form>\n", htmlPart96Bytes);
      // The scroller and the button list are printed after the form is closed, below the selection
      // table.
      out.print( String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, bl)) );
      _writeText(response, out, "\n", htmlPart97Bytes);
      out.print( String.valueOf(bl) );
      _writeText(response, out, "\n", htmlPart98Bytes);
      _writeText(response, out, "\n", htmlPart99Bytes);
      _writeText(response, out, "\n", htmlPart100Bytes);
      _writeText(response, out, "\n", htmlPart101Bytes);
      _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", htmlPart102Bytes);

      }
            // Sits after the if/else, so the body section is closed for both the warning path and
            // the form path.
            ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
      

      _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", htmlPart103Bytes);

// Timing errors are only printed, so the footer, the bottom row and the closing tags are still
// written.
try {
  timer.stop();

      // Appends the server time in milliseconds to the sPerformance string that the client script
      // started above.
      out.println(new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString());
AustinPerformance.update(subMenu, timer.getDiff());
 } catch (Throwable t) {
t.printStackTrace();
}



      _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", htmlPart104Bytes);

    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

      _writeText(response, out, "\n\n</body>\n</html>\n", htmlPart105Bytes);
      _writeText(response, out, "\n", htmlPart106Bytes);
      _writeText(response, out, "\n", htmlPart107Bytes);
      _writeText(response, out, "\n", htmlPart108Bytes);
      _writeText(response, out, "\n", htmlPart109Bytes);
      _writeText(response, out, "\n", htmlPart110Bytes);
      _writeText(response, out, "\n", htmlPart111Bytes);
      _writeText(response, out, "\n", htmlPart112Bytes);
      _writeText(response, out, "\n", htmlPart113Bytes);
      _writeText(response, out, "\n", htmlPart114Bytes);
      _writeText(response, out, "\n", htmlPart115Bytes);
      _writeText(response, out, "\n", htmlPart116Bytes);
      _writeText(response, out, "\n\n", htmlPart117Bytes);
      _writeText(response, out, "\n", htmlPart118Bytes);

    } // Close outer try
    catch (Throwable t) {
      // Falls back to "" when the user has no locale setting. The default reply is a script that
      // sends the top window to the static error page with that locale.
      String loStr = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");

      String errorRes=new StringBuffer().append("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(loStr).append("\"\n").append("</script>\n").toString();

      try {
        // Non-Austin exceptions are logged to the jsp.footer logger. When exception_visible is
        // "true" and the context is Austin, the redirect is replaced by a stack-trace display.
        if (!(t instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }

        if ("true".equals(Configuration.getValue("exception_visible",""))) {
	 if (ctx.isAustin()) {
            CharArrayWriter cw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(cw);
            t.printStackTrace(pw);
            errorRes = UtilBean.showError(ctx, cw.toString());
           pw.close();
	 }
    
      } 
     } catch (Throwable tt) {;}
     finally {
      out.println(errorRes);
     }
    } finally {
      // Cleanup, the end of the perf section, the log dump, the optional profile link and the
      // commit all share one try. A Throwable from any of them leads to a rollback instead of the
      // commit, and cleanUp runs again in the inner finally either way.
      try {
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
        ctx.getDBContext().useTransaction();


    // The dump returns the profile id, which is used in the profile-analysis link shown when the
    // session holds a PERF_POPUP entry.
    int id = ctx.getPerfLog().dump();

    try {
       Object s = ctx.getSessionContext().getFromSession("PERF_POPUP");

       // firstTime is always true at this point, so the PERF_POPUP entry alone decides whether the
       // link is printed.
       if (s != null && firstTime) {
        String url = new StringBuffer().append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?").append("profile_id").append("=").append(id).toString();
        String script = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",new StringBuffer().append("onClick=\"openTrigoPopupWin('").append(url).append("'); return false;\"").toString(), false, null);
        out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(id).append(" ready at ").append(script).toString()));
       }
    } catch (Throwable t) {
      Logger.getLogger("jsp.footer").error("Could not display popup", t);
    }


        ctx.getDBContext().commit();

      } catch (Throwable t) {
        ctx.getDBContext().rollback();
        t.printStackTrace();
        java.lang.String s = "Performance: rollback";
        Logger.getLogger("jsp.footer").error(s, t);
      } finally {
        ctx.getDBContext().cleanUp();
      }
    // Runs after the DB work whether it committed or rolled back, pairing with the registerJSP
    // call at the start of the page.
    FuzaoThread.unregisterThread();

    }

    // Follows a forward URL set on the GUI context during this request. Parameters are joined in
    // map iteration order, the first with "?" and the rest with "&", without URL encoding.
    // Example: {a=1, b=2} gives "?a=1&b=2", though the order may vary.
    if ( (null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet()) {
     StringBuffer sb = new StringBuffer("");
    java.util.HashMap hm = ctx.getGUIContext().getJSPForwardParams();
    if ((null!=hm) && (hm.size()>0)) {
     String alparam = "";
     int i = 0;
     for(java.util.Iterator iter = hm.entrySet().iterator(); iter.hasNext();) {
        java.util.Map.Entry entry = (java.util.Map.Entry) iter.next();
        alparam = (String) entry.getKey();
        String alvalue = (String) entry.getValue();
    if (i == 0) 
        sb.append(new StringBuffer().append("?").append(alparam).append("=").append(alvalue).append("").toString());
    else
        sb.append(new StringBuffer().append("&").append(alparam).append("=").append(alvalue).append("").toString());
     i++;
    }}
      // The query's UTF-8 bytes are turned back into a String as ISO8859-1, one char per byte, so
      // a non-ASCII char becomes several chars. Example: one two-byte character becomes two chars.
      String frForward = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(sb.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
     // The URL is cleared before forwarding so the session's GUI context does not forward again on
     // a later request.
     ctx.getGUIContext().setJSPForwardURL(null);
         // As with the login forward, clearing works only while the buffered output has not yet
         // been flushed.
         out.clear(); pageContext.forward(frForward);
         return;
    }

      _writeText(response, out, "\n", htmlPart119Bytes);
      _writeText(response, out, "\n", htmlPart120Bytes);
      _writeText(response, out, "\n", htmlPart121Bytes);

    }
    catch (Throwable e) {
      while (out != null && out != writer) out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(e);
    }

  }
}
