/*
 * Serves the web-service detail page as a JSP servlet. It writes fixed HTML and JavaScript
 * fragments, checks the AustinContext kept in the HTTP session for login and page access, and then
 * shows, adds or edits one web service record. The text fragments are encoded to bytes once, when
 * the class loads, and writeText sends either those bytes or the plain strings, depending on the
 * response encoding. _jspService runs header, body and footer in a fixed order: the body reads
 * request parameters, may load or save a WebService in a transaction on its own web-service
 * context, and builds a two-column form from the result. After rendering, a finally block closes
 * the perf log and DB context, and a forward URL stored on the GUI context makes the page forward
 * instead of finishing.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.enums.gen.WebServiceProtocolEnum;
import com.ibm.ccd.common.enums.gen.WebServiceStyleEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenWbsWbsWebserviceTable;
import com.ibm.ccd.common.interpreter.engine.ScriptCache;
import com.ibm.ccd.common.interpreter.engine.ScriptError;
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
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.NewSpecWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.common.WebService;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
 * Implements StaleIndicator so the container can ask, through _isStale or _staticIsStale, whether
 * this page or any of its included fragments needs rebuilding.
 */
public final class __wbs_detail extends JspBase implements StaleIndicator {


  /**
   * Page id for this screen. It drives the title, the access check, the menu and breadcrumb, the
   * perf log labels and the user-activity record. It is static and not final, so every request and
   * every thread reads the same value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_WBS_DETAIL;

  /**
   * Cleared by toBytes when the ISO8859_1 charset cannot be used. It is declared and set before
   * any textNBytes field, so the static initializers that call toBytes run after it is true and
   * can only move it to false.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset that the textNBytes arrays are encoded in; hasEncodingChanged treats a response using
   * this name as needing no re-encoding.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Checks the page source and five included fragments in a fixed order and returns true at the
   * first one the checker reports stale.
   */
  public boolean _isStale() {
      // The cast works only when the servlet context implements StaleChecker; any other context
      // throws ClassCastException here.
      StaleChecker ssc = (StaleChecker) this.getServletConfig()
      .getServletContext();
      long t = 0, u = 0;
      
    // check "/ccd_connectivity/wbs_detail.jsp"
    if (ssc.isResourceStale("/ccd_connectivity/wbs_detail.jsp",
      1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/login.jsp.include"
    if (ssc.isResourceStale("/utils/login.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/header.jsp.include"
    if (ssc.isResourceStale("/utils/header.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/menus.jsp.include"
    if (ssc.isResourceStale("/utils/menus.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/footer.jsp.include"
    if (ssc.isResourceStale("/utils/footer.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/login_footer.jsp.include"
    if (ssc.isResourceStale("/utils/login_footer.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    
      // Reached only when none of the six resources was reported stale.
      return false;
  }
  /**
   * Static form of _isStale with the same six checks in the same order. The caller supplies the
   * checker, so no instance or servlet config is needed.
   */
  public static boolean _staticIsStale(StaleChecker ssc)
  {
      long t = 0, u = 0;
    // check "/ccd_connectivity/wbs_detail.jsp"
    if (ssc.isResourceStale("/ccd_connectivity/wbs_detail.jsp",
      1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/login.jsp.include"
    if (ssc.isResourceStale("/utils/login.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/header.jsp.include"
    if (ssc.isResourceStale("/utils/header.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/menus.jsp.include"
    if (ssc.isResourceStale("/utils/menus.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/footer.jsp.include"
    if (ssc.isResourceStale("/utils/footer.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    // check "/utils/login_footer.jsp.include"
    if (ssc.isResourceStale("/utils/login_footer.jsp.include",
      1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
      return true;
    }
    
    return false;
  }
  
  /**
   * HTML comment block that becomes the first bytes of every rendered page, before any header is
   * set.
   */
  private final static String text0 =
"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\r\n";
  /**
   * Each textN string has a textNBytes twin encoded by toBytes during static initialization.
   * writeText uses the bytes on its fast path and the string on its fallback path, so both must
   * hold the same text.
   */
  private final static byte[] text0Bytes = toBytes(text0);
  /**
   * Most fragments from here to text28 are only line breaks. They are written one after another by
   * _jspService, so their order fixes the whitespace of the output.
   */
  private final static String text1 =
"\n";
  private final static byte[] text1Bytes = toBytes(text1);
  private final static String text2 =
"\n";
  private final static byte[] text2Bytes = toBytes(text2);
  private final static String text3 =
"\n";
  private final static byte[] text3Bytes = toBytes(text3);
  private final static String text4 =
"\n";
  private final static byte[] text4Bytes = toBytes(text4);
  private final static String text5 =
"\r\n";
  private final static byte[] text5Bytes = toBytes(text5);
  private final static String text6 =
"\n";
  private final static byte[] text6Bytes = toBytes(text6);
  private final static String text7 =
"\n";
  private final static byte[] text7Bytes = toBytes(text7);
  private final static String text8 =
"\n";
  private final static byte[] text8Bytes = toBytes(text8);
  private final static String text9 =
"\n";
  private final static byte[] text9Bytes = toBytes(text9);
  private final static String text10 =
"\n";
  private final static byte[] text10Bytes = toBytes(text10);
  private final static String text11 =
"\n";
  private final static byte[] text11Bytes = toBytes(text11);
  private final static String text12 =
"\n";
  private final static byte[] text12Bytes = toBytes(text12);
  private final static String text13 =
"\n";
  private final static byte[] text13Bytes = toBytes(text13);
  private final static String text14 =
"\n";
  private final static byte[] text14Bytes = toBytes(text14);
  private final static String text15 =
"\n";
  private final static byte[] text15Bytes = toBytes(text15);
  private final static String text16 =
"\r\n\r\n";
  private final static byte[] text16Bytes = toBytes(text16);
  private final static String text17 =
"\r\n\n";
  private final static byte[] text17Bytes = toBytes(text17);
  private final static String text18 =
"\n";
  private final static byte[] text18Bytes = toBytes(text18);
  private final static String text19 =
"\n";
  private final static byte[] text19Bytes = toBytes(text19);
  private final static String text20 =
"\n";
  private final static byte[] text20Bytes = toBytes(text20);
  private final static String text21 =
"\n";
  private final static byte[] text21Bytes = toBytes(text21);
  private final static String text22 =
"\n";
  private final static byte[] text22Bytes = toBytes(text22);
  private final static String text23 =
"\n";
  private final static byte[] text23Bytes = toBytes(text23);
  private final static String text24 =
"\n";
  private final static byte[] text24Bytes = toBytes(text24);
  private final static String text25 =
"\n";
  private final static byte[] text25Bytes = toBytes(text25);
  private final static String text26 =
"\n\n";
  private final static byte[] text26Bytes = toBytes(text26);
  private final static String text27 =
"\n\n";
  private final static byte[] text27Bytes = toBytes(text27);
  private final static String text28 =
"\n\n\n";
  private final static byte[] text28Bytes = toBytes(text28);
  /**
   * text29, text30 and text31 form the opening html tag; text30 adds the right-to-left direction
   * attribute and is written only for a bidi locale.
   */
  private final static String text29 =
"\n<html ";
  private final static byte[] text29Bytes = toBytes(text29);
  private final static String text30 =
" dir=\"RTL\" ";
  private final static byte[] text30Bytes = toBytes(text30);
  private final static String text31 =
">\n";
  private final static byte[] text31Bytes = toBytes(text31);
  private final static String text32 =
"\n";
  private final static byte[] text32Bytes = toBytes(text32);
  private final static String text33 =
"\n";
  private final static byte[] text33Bytes = toBytes(text33);
  private final static String text34 =
"\n\n";
  private final static byte[] text34Bytes = toBytes(text34);
  private final static String text35 =
"\n";
  private final static byte[] text35Bytes = toBytes(text35);
  private final static String text36 =
"\n";
  private final static byte[] text36Bytes = toBytes(text36);
  private final static String text37 =
"<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
  private final static byte[] text37Bytes = toBytes(text37);
  private final static String text38 =
"\n";
  private final static byte[] text38Bytes = toBytes(text38);
  private final static String text39 =
"\n";
  private final static byte[] text39Bytes = toBytes(text39);
  private final static String text40 =
"\n";
  private final static byte[] text40Bytes = toBytes(text40);
  private final static String text41 =
"\n";
  private final static byte[] text41Bytes = toBytes(text41);
  private final static String text42 =
"\n";
  private final static byte[] text42Bytes = toBytes(text42);
  private final static String text43 =
"\n";
  private final static byte[] text43Bytes = toBytes(text43);
  private final static String text44 =
"\n";
  private final static byte[] text44Bytes = toBytes(text44);
  private final static String text45 =
"\n";
  private final static byte[] text45Bytes = toBytes(text45);
  private final static String text46 =
"\n";
  private final static byte[] text46Bytes = toBytes(text46);
  private final static String text47 =
"\n";
  private final static byte[] text47Bytes = toBytes(text47);
  private final static String text48 =
"\n";
  private final static byte[] text48Bytes = toBytes(text48);
  private final static String text49 =
"\n";
  private final static byte[] text49Bytes = toBytes(text49);
  private final static String text50 =
"\n";
  private final static byte[] text50Bytes = toBytes(text50);
  private final static String text51 =
"\n";
  private final static byte[] text51Bytes = toBytes(text51);
  /**
   * Loads the shared tools script include before the popup helper script that follows.
   */
  private final static String text52 =
"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private final static byte[] text52Bytes = toBytes(text52);
  private final static String text53 =
"\n";
  private final static byte[] text53Bytes = toBytes(text53);
  private final static String text54 =
"\n";
  private final static byte[] text54Bytes = toBytes(text54);
  /**
   * Ends inside a td tag; _jspService prints the optional font-family style between this fragment
   * and text56 so that the style lands inside that tag.
   */
  private final static String text55 =
"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private final static byte[] text55Bytes = toBytes(text55);
  /**
   * The show(obj) script first shows the popup at zero size to read the width of the selected
   * option's text, then shows it again at the event offsets with that width.
   */
  private final static String text56 =
" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private final static byte[] text56Bytes = toBytes(text56);
  private final static String text57 =
"\n\n<html ";
  private final static byte[] text57Bytes = toBytes(text57);
  private final static String text58 =
" dir=\"RTL\" ";
  private final static byte[] text58Bytes = toBytes(text58);
  /**
   * Opens the head and title. The page title is printed between this fragment and text60, and
   * text60 ends with a charset= attribute that Const.CHARSET_VALUE completes.
   */
  private final static String text59 =
">\n<head>\n<title>";
  private final static byte[] text59Bytes = toBytes(text59);
  private final static String text60 =
"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private final static byte[] text60Bytes = toBytes(text60);
  private final static String text61 =
"\">\n\n";
  private final static byte[] text61Bytes = toBytes(text61);
  private final static String text62 =
"\n<script src=\"/js/tools.js\"></script>\n\n";
  private final static byte[] text62Bytes = toBytes(text62);
  /**
   * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms.
   */
  private final static String text63 =
"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private final static byte[] text63Bytes = toBytes(text63);
  private final static String text64 =
"\n\n";
  private final static byte[] text64Bytes = toBytes(text64);
  private final static String text65 =
"\n\n";
  private final static byte[] text65Bytes = toBytes(text65);
  private final static String text66 =
"\n\n";
  private final static byte[] text66Bytes = toBytes(text66);
  /**
   * text67 to text77 build the session keep-alive script. Each gap between them is filled with the
   * same millisecond delay or with the localized timeout message, so the fragments and the prints
   * in _jspService must stay in step.
   */
  private final static String text67 =
"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] text67Bytes = toBytes(text67);
  private final static String text68 =
")\n        {\n            if (window.confirm(\"";
  private final static byte[] text68Bytes = toBytes(text68);
  private final static String text69 =
"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] text69Bytes = toBytes(text69);
  private final static String text70 =
");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] text70Bytes = toBytes(text70);
  private final static String text71 =
"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] text71Bytes = toBytes(text71);
  /**
   * Opens a small window, writes a form that submits to /blank.jsp into it, and asks for
   * confirmation before submitting, then closes the window.
   */
  private final static String text72 =
")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private final static byte[] text72Bytes = toBytes(text72);
  private final static String text73 =
"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] text73Bytes = toBytes(text73);
  private final static String text74 =
");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] text74Bytes = toBytes(text74);
  /**
   * When the IE4 flag is set, the script uses a hidden iframe as the target of the reset form
   * instead of a popup window.
   */
  private final static String text75 =
"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] text75Bytes = toBytes(text75);
  private final static String text76 =
");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] text76Bytes = toBytes(text76);
  private final static String text77 =
");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private final static byte[] text77Bytes = toBytes(text77);
  /**
   * Closes the head and opens a body with scrolling off, whose onload handler calls
   * doInitialStuff.
   */
  private final static String text78 =
"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private final static byte[] text78Bytes = toBytes(text78);
  /**
   * Opens contentDiv and declares the bookmark variables that the optional text80 to text83 block
   * fills in.
   */
  private final static String text79 =
"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private final static byte[] text79Bytes = toBytes(text79);
  /**
   * text80 to text83 register the page with LastVisitedModule in the nested frames; the gaps take
   * the page id string, the numeric subMenu and the JS-escaped link HTML.
   */
  private final static String text80 =
"\n   page_bookmark_mylinks_submenu_id = '";
  private final static byte[] text80Bytes = toBytes(text80);
  private final static String text81 =
"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private final static byte[] text81Bytes = toBytes(text81);
  private final static String text82 =
"', '";
  private final static byte[] text82Bytes = toBytes(text82);
  private final static String text83 =
"');\n           }\n        }\n    }\n";
  private final static byte[] text83Bytes = toBytes(text83);
  /**
   * text84 and text85 write the breadcrumb HTML into the parent document's path_of_active_page
   * element when both the parent window and that element exist.
   */
  private final static String text84 =
"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private final static byte[] text84Bytes = toBytes(text84);
  private final static String text85 =
"\";\n    }\n}\n\n</script>\n\n";
  private final static byte[] text85Bytes = toBytes(text85);
  /**
   * text86 to text90 define the smartrenderer messages and the isBidiUser and ignoreLengthCheck
   * flags; each gap takes a value printed from the context.
   */
  private final static String text86 =
"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private final static byte[] text86Bytes = toBytes(text86);
  private final static String text87 =
"\";\n  this.ITEM_MODIFIED_JS = \"";
  private final static byte[] text87Bytes = toBytes(text87);
  private final static String text88 =
"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private final static byte[] text88Bytes = toBytes(text88);
  private final static String text89 =
";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private final static byte[] text89Bytes = toBytes(text89);
  private final static String text90 =
";\n\n</script>\n";
  private final static byte[] text90Bytes = toBytes(text90);
  private final static String text91 =
"\n\n";
  private final static byte[] text91Bytes = toBytes(text91);
  private final static String text92 =
"\n\n";
  private final static byte[] text92Bytes = toBytes(text92);
  /**
   * text93 to text95 emit a separate form that posts wbs_id to the transaction console page.
   */
  private final static String text93 =
"\n\n<form method='post' name='wbs_transaction_list_form' action='";
  private final static byte[] text93Bytes = toBytes(text93);
  private final static String text94 =
"'>\n<input type=hidden name=wbs_id value='";
  private final static byte[] text94Bytes = toBytes(text94);
  private final static String text95 =
"'>\n";
  private final static byte[] text95Bytes = toBytes(text95);
  /**
   * text96 to text99 hold the client scripts for the detail form. The submit function checks the
   * name field, and the toggle functions show or hide the implementation and skip-validation
   * elements by the ids the server writes into the table.
   */
  private final static String text96 =
"\n</form>\n\n\n<script language=\"JavaScript\">\n\n\nfunction submit_wbs_detail_form()\n{\n    var f = document.wbs_detail_form;\n    var s = checkText(f.wbsName, \"";
  private final static byte[] text96Bytes = toBytes(text96);
  private final static String text97 =
"\");\n\n    if(s != \"\")\n    {\n        showError(s);\n        return;\n    }\n    f.submit();\n}\n\nfunction submit_wbs_message_list_form()\n{\n    var f = document.wbs_message_list_form;\n\n    f.submit();\n\n}\n\nfunction toggle_script_elements(ele)\n{\n  if (ele.checked)\n  {\n    document.all(\"implScriptLabel\").style.display=\"block\";\n    document.all(\"implScript\").style.display=\"block\";\n \n\n    if(document.all(\"wbsStyle\").value != '";
  private final static byte[] text97Bytes = toBytes(text97);
  private final static String text98 =
"'){\n     document.all(\"skipRequestValidationLabel\").style.display=\"block\";\n     document.all(\"skipRequestValidation\").style.display=\"block\";\n     document.all(\"skipResponseValidationLabel\").style.display=\"block\";\n     document.all(\"skipResponseValidation\").style.display=\"block\";\n    }\n  }\n  else\n  {\n    document.all(\"implScriptLabel\").style.display=\"none\";\n    document.all(\"implScript\").style.display=\"none\";\n  }\n}\n\nfunction toggle_java_elements(ele)\n{\n  //alert(\"toggle java \"+ele.value  +\"checked  \"+ele.checked);\n  if (ele.checked)\n  {\n    document.all(\"implClassLabel\").style.display=\"block\";\n    document.all(\"implClass\").style.display=\"block\";\n    document.all(\"skipRequestValidationLabel\").style.display=\"none\";\n    document.all(\"skipRequestValidation\").style.display=\"none\";\n    document.all(\"skipResponseValidationLabel\").style.display=\"none\";\n    document.all(\"skipResponseValidation\").style.display=\"none\";\n  }\n  else\n  {\n    document.all(\"implClassLabel\").style.display=\"none\";\n    document.all(\"implClass\").style.display=\"none\";\n  }\n  //alert(document.all(\"implClassLabel\").style.display);\n  //alert(document.all(\"implClass\").style.display);\n}\n\nfunction toggleValidationSwitches(ele)\n{\n   if(ele.value == '";
  private final static byte[] text98Bytes = toBytes(text98);
  private final static String text99 =
"'){\n    document.all(\"skipRequestValidationLabel\").style.display=\"none\";\n    document.all(\"skipRequestValidation\").style.display=\"none\";\n    document.all(\"skipResponseValidationLabel\").style.display=\"none\";\n    document.all(\"skipResponseValidation\").style.display=\"none\";\n   }\n   else\n   {\n    if(document.all(\"wbsImpl\")[0].checked){\n     document.all(\"skipRequestValidationLabel\").style.display=\"block\";\n     document.all(\"skipRequestValidation\").style.display=\"block\";\n     document.all(\"skipResponseValidationLabel\").style.display=\"block\";\n     document.all(\"skipResponseValidation\").style.display=\"block\";\n    }\n   }\n}\n</script>\n";
  private final static byte[] text99Bytes = toBytes(text99);
  private final static String text100 =
"\n\n";
  private final static byte[] text100Bytes = toBytes(text100);
  private final static String text101 =
"\n";
  private final static byte[] text101Bytes = toBytes(text101);
  private final static String text102 =
"\n";
  private final static byte[] text102Bytes = toBytes(text102);
  private final static String text103 =
"\n";
  private final static byte[] text103Bytes = toBytes(text103);
  /**
   * Marks where the footer begins in the page source.
   */
  private final static String text104 =
"\n\n\n<!-- start footer -->\n\n";
  private final static byte[] text104Bytes = toBytes(text104);
  /**
   * text105 starts the client timing script; the server time line is printed between it and
   * text106.
   */
  private final static String text105 =
"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private final static byte[] text105Bytes = toBytes(text105);
  private final static String text106 =
"\n// alert(sPerformance);\n</script>\n\n";
  private final static byte[] text106Bytes = toBytes(text106);
  /**
   * Closes the body and html elements; the fragments after it are only line breaks.
   */
  private final static String text107 =
"\n\n</body>\n</html>\n";
  private final static byte[] text107Bytes = toBytes(text107);
  private final static String text108 =
"\n";
  private final static byte[] text108Bytes = toBytes(text108);
  private final static String text109 =
"\n";
  private final static byte[] text109Bytes = toBytes(text109);
  private final static String text110 =
"\n";
  private final static byte[] text110Bytes = toBytes(text110);
  private final static String text111 =
"\n";
  private final static byte[] text111Bytes = toBytes(text111);
  private final static String text112 =
"\n";
  private final static byte[] text112Bytes = toBytes(text112);
  private final static String text113 =
"\n";
  private final static byte[] text113Bytes = toBytes(text113);
  private final static String text114 =
"\n";
  private final static byte[] text114Bytes = toBytes(text114);
  private final static String text115 =
"\n";
  private final static byte[] text115Bytes = toBytes(text115);
  private final static String text116 =
"\n";
  private final static byte[] text116Bytes = toBytes(text116);
  private final static String text117 =
"\n";
  private final static byte[] text117Bytes = toBytes(text117);
  private final static String text118 =
"\n";
  private final static byte[] text118Bytes = toBytes(text118);
  private final static String text119 =
"\n\n";
  private final static byte[] text119Bytes = toBytes(text119);
  private final static String text120 =
"\n";
  private final static byte[] text120Bytes = toBytes(text120);
  private final static String text121 =
"\n";
  private final static byte[] text121Bytes = toBytes(text121);
  private final static String text122 =
"\n";
  private final static byte[] text122Bytes = toBytes(text122);
  private final static String text123 =
"\n";
  private final static byte[] text123Bytes = toBytes(text123);

  /**
   * Writes a fixed fragment. The pre-encoded bytes go straight to the ByteWriter when encoding
   * succeeded at load and the response charset still matches; otherwise the string is printed and
   * the writer encodes it with the current charset. The cast assumes the container's JspWriter is
   * a ByteWriter.
   */
  private static void writeText(ServletResponse response, JspWriter out,
                                String textStr, byte[] textBytes)
   throws IOException
  {
    if (encodedBytesOk && !hasEncodingChanged(response))
    {
      ((ByteWriter) out).write(textBytes, textStr);
    }
    else
    {
      out.print(textStr);
    }
  }

  /**
   * Answers false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for anything else. A null
   * encoding matches none of the names and returns true, so writeText prints strings. Example: a
   * UTF-8 response gives true.
   */
  private static boolean hasEncodingChanged(ServletResponse response)
  {
    String currentEncoding = response.getCharacterEncoding();
    if (
        "ISO-8859-1".equals(currentEncoding)||
        "Cp1252".equals(currentEncoding)||
        "ISO8859_1".equals(currentEncoding)||
        "ASCII".equals(currentEncoding))
    {
      return false;
    }
    else if (originalEncoding.equals(currentEncoding))
    {
      return false;
    }
    return true;
  }

  /**
   * Replaces ampersand, less-than, greater-than, double quote and single quote with their HTML
   * entities and copies every other character unchanged; null comes back as null. Example: O'Neil
   * & Co becomes O&#39;Neil &amp; Co.
   */
  private static String escapeAttr(String str)
  {
    if (str == null)
    {
      return str;
    }
    // Sized to the input length; the buffer grows by itself when entities make the output longer.
    StringBuffer sb = new StringBuffer(str.length());
    for (int i = 0; i < str.length(); i++)
    {
      char c = str.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Encodes a fragment in originalEncoding. If the charset is unsupported it returns null and
   * clears encodedBytesOk, which sends every later writeText call to the string path, so the null
   * arrays are never written.
   */
  private static byte[] toBytes(String str)
  {
    byte[] result;
    try {
      result = str.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException uee) {
      result = null;
      encodedBytesOk = false;
    }
    return result;
  }


  /**
   * Renders one request: fixed header text, login and access checks, locale and look overrides,
   * the session keep-alive script, the breadcrumb, the web-service body, the footer, then cleanup
   * and an optional forward. Any Throwable that escapes goes to the container's page exception
   * handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    JspWriter _originalOut = null;
    Object page = this;
    // The page context has an 8192-character buffer with auto-flush and a session. The later
    // out.clear calls only work while nothing has been flushed yet, so the output before each
    // forward has to stay within that buffer.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    // Saved so the outer catch can pop any nested body writers back to this one before handing the
    // exception on.
    _originalOut = out;
    // Creates a session if there is none, because the user context is stored as a session
    // attribute.
    session = request.getSession(true);

    try {
      writeText(response, out,text0,text0Bytes);
      writeText(response, out,text1,text1Bytes);
      writeText(response, out,text2,text2Bytes);
      writeText(response, out,text3,text3Bytes);
      writeText(response, out,text4,text4Bytes);
      writeText(response, out,text5,text5Bytes);
      writeText(response, out,text6,text6Bytes);
      writeText(response, out,text7,text7Bytes);
      writeText(response, out,text8,text8Bytes);
      writeText(response, out,text9,text9Bytes);
      writeText(response, out,text10,text10Bytes);
      writeText(response, out,text11,text11Bytes);
      writeText(response, out,text12,text12Bytes);
      writeText(response, out,text13,text13Bytes);
      writeText(response, out,text14,text14Bytes);
      writeText(response, out,text15,text15Bytes);
      writeText(response, out,text16,text16Bytes);
      writeText(response, out,text17,text17Bytes);
      writeText(response, out,text18,text18Bytes);
      writeText(response, out,text19,text19Bytes);
      writeText(response, out,text20,text20Bytes);
      writeText(response, out,text21,text21Bytes);
      writeText(response, out,text22,text22Bytes);
      writeText(response, out,text23,text23Bytes);
      writeText(response, out,text24,text24Bytes);
      writeText(response, out,text25,text25Bytes);
      writeText(response, out,text26,text26Bytes);
      
          /**
           *  Make sure responses are not cached to the
           *  browser for HTML pages.
           **/
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out,text27,text27Bytes);
      writeText(response, out,text28,text28Bytes);


// get the user context from the session, creating it if needed
Object val = null;
// Double-checked creation: the second read inside the lock on the session stops two concurrent
// first requests from each creating and storing a separate context.
AustinContext ctx = (AustinContext) session.getAttribute("ctx");
if (ctx == null)
{
    synchronized(session)
    {
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null)
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}

      writeText(response, out,text29,text29Bytes);
      
                // Uses the locale held before any locale request parameter is applied; the second
                // html tag later checks the locale again after the override.
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
                {
                    writeText(response, out,text30,text30Bytes);
                }
              
      writeText(response, out,text31,text31Bytes);

    // quick check to see if ctx is still valid, forward
    // to entry page if not
    boolean attemptLogin = false;
      
    // currentContext refers to the same object as ctx; everything after the login check uses this
    // name.
    AustinContext currentContext = ctx;

    // *** this is an authenticated page: ***
    HttpServletRequest req = new FuzaoRequest(request);
    // *** check/get action params ***
    int showProfileOption = 1;

    // A trigo_login parameter marks a login submission, and the context is then filled from the
    // request before validity is checked.
    String fromTrigoLogin = 
        StringUtils.checkString(req.getParameter("trigo_login"), null);
  
    if(null != fromTrigoLogin)
    {
      currentContext.initializeContextFromRequest(req);
    }

    // An invalid security context forwards to the login page. attemptLogin is true only for the
    // secure-invoker page or a login submission; in that case the request URI and query string are
    // stored so login can come back here.
    if (!currentContext.getSecurityContext().isValid())
    {
      if(subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER
          && null == fromTrigoLogin)
      {
        attemptLogin = false;
      }
      else
      {
        attemptLogin = true;
      }

      StringBuffer forwardTo = null;
      if(attemptLogin)
      {
            forwardTo = new StringBuffer();
            forwardTo.append(req.getRequestURI());
            forwardTo.append("?");
            forwardTo.append(req.getQueryString());
      }

      // A null forward URL is stored when no login attempt is made.
      currentContext.getGUIContext().setJSPForwardURL(forwardTo != null ? forwardTo.toString() : null);
      
      writeText(response, out,text32,text32Bytes);
    
      // Throws away the text buffered so far so the forward starts with a clean response;
      // JspWriter.clear throws an IOException if the buffer has already been flushed.
      out.clear();
      
        // The return happens before the inner try, so the DB cleanup, perf dump and thread
        // unregistering in its finally block do not run on this path.
        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(currentContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

    try
    {

        // Registers the page URL with FuzaoThread; the inner finally unregisters it.
        FuzaoThread.registerJSP(currentContext.getPageURL(subMenu));
        // Clears the perf log and opens the Page:: section, which the finally block closes before
        // it dumps the log.
        currentContext.getPerfLog().reset();
        currentContext.getPerfLog().begin(new StringBuffer("Page::").append(currentContext.getPageURL(subMenu)).toString());

        boolean noAccess = false;

        // The no-privilege and sign-out pages are always let in. Other pages need the action id
        // built from the page id plus __view. Example: page id WBS_X gives WBS_X__view.
        if ((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE)
         || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))
        {
            noAccess = false; // let them in
        }
        else
        {
            int p = ObjectActionInfo.getObjectActionId
                (new StringBuffer
                    (currentContext.getPageId(subMenu))
                    .append("__view")
                 .toString()
            );

            noAccess = !currentContext.getSecurityContext().hasAccess(p);

            // These four pages are let in even when the view privilege is missing.
            if ((subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
             || (subMenu == ResourceList.PAGE_OBJ_RENDERER)
             || (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
             || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT))
            {
                noAccess = false;
            }
        }

        // Ends true only when the page is flagged with the austin-only flag and isAustin() returns
        // false.
        boolean austinOnly = currentContext.getPageAustinOnlyFlag(subMenu);
        if (austinOnly)
        {
            if (!currentContext.isAustin())
            {
                austinOnly = true;
            }
            else
            {
                austinOnly = false;
            }
        }

        // A denied page marks the context invalid unless its page id starts with HELP_. The body
        // then shows a warning instead of the web-service form.
        if (noAccess || austinOnly)
        {
          if (currentContext.getPageId(subMenu).indexOf("HELP_") != 0)
          {
            currentContext.setValid(false);
          }
        }

        currentContext.getGUIContext().setCurrentSubMenu(subMenu);
        // Read before the locale override and later used as the company for the activity log when
        // isAustin() is true.
        int activeCompanyId = currentContext.getCompanyId();
    
      writeText(response, out,text34,text34Bytes);
      writeText(response, out,text35,text35Bytes);
      writeText(response, out,text36,text36Bytes);
      writeText(response, out,text37,text37Bytes);
      writeText(response, out,text38,text38Bytes);
      writeText(response, out,text39,text39Bytes);
      writeText(response, out,text40,text40Bytes);
      writeText(response, out,text41,text41Bytes);
      writeText(response, out,text42,text42Bytes);
      writeText(response, out,text43,text43Bytes);
      writeText(response, out,text44,text44Bytes);
      writeText(response, out,text45,text45Bytes);
      writeText(response, out,text46,text46Bytes);
      writeText(response, out,text47,text47Bytes);
      writeText(response, out,text48,text48Bytes);
      writeText(response, out,text49,text49Bytes);
      writeText(response, out,text50,text50Bytes);
      writeText(response, out,text51,text51Bytes);
      writeText(response, out,text52,text52Bytes);
      writeText(response, out,text53,text53Bytes);
      writeText(response, out,text54,text54Bytes);
    
    
      /* Get the font package. */
      String fontpackage = "";
      // Only a configuration value of exactly "on" switches on the fixed font-family style; with
      // any other value the popup cell gets no style.
      if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
      {
        fontpackage = "style=\"font-family:\u5b8b\u4f53-18030\"";
      }
    
      writeText(response, out,text55,text55Bytes);
      out.print(String.valueOf(fontpackage));
      writeText(response, out,text56,text56Bytes);
    
    
        // check other parameters for overrides ...

        Locale overrideLocale = null;
        // Measures the server time; the footer stops it and reports its difference.
        AustinTimer timer = new AustinTimer();

        // An empty value or the literal string "null" is ignored. Otherwise the value is split on
        // underscores into language, country and variant, and the result replaces the context
        // locale before the title and messages are rendered.
        String localeParam = req.getParameter("locale");
        if (null != localeParam)
        {
            if (
                    (!localeParam.equals(""))
                 && (!localeParam.equals("null"))
               )
            {
                String lang = "";
                String ctry = "";
                String var = "";

                // StringTokenizer skips empty tokens. Example: fr_CA gives language fr and country
                // CA, while _US gives language US with an empty country.
                StringTokenizer st = new StringTokenizer(localeParam, "_");
                if (st.hasMoreTokens())
                {
                    lang = st.nextToken();

                    if (st.hasMoreTokens())
                    {
                        ctry = st.nextToken();
                        if (st.hasMoreTokens())
                        {
                            var = st.nextToken();
                        }
                    }
                }

                overrideLocale = new Locale(lang, ctry, var);
                currentContext.getLocaleContext().setLocale(overrideLocale);
            }
        }

        // log the activity if required
        if ((1 & currentContext.getSecurityContext().getLogFlag()) == 1)
        {
            // Reached only when bit 0 of the log flag is set; for example flag 3 logs and flag 2
            // does not. With isAustin() true the active company is logged, otherwise the user's
            // own company.
            int userId = currentContext.getSecurityContext().getUserId();
            int logCoId = currentContext.isAustin() ? activeCompanyId : currentContext.getSecurityContext().getCompanyId();

            GenSecLogUseractivity gla = new GenSecLogUseractivity(userId, logCoId, subMenu, new Date());
            GenSecLogUseractivityTable.insert(currentContext, gla);
        }

        // Records this page as the current menu code on the local context.
        currentContext.getLocalContext().setPage(subMenu); // set menu code

        currentContext.getPerfLog().begin
            (new StringBuffer("Page::Header::")
                .append(currentContext.getPageURL(subMenu)).toString());

        // A display_look parameter rebuilds the look before the header prints its stylesheet, so
        // the override takes effect on this same page.
        String dlf = (null != req.getParameter("display_look")) ? req.getParameter("display_look") : null;
        if (null != dlf)
        {
            currentContext.getGUIContext().buildLook(req.getParameter("display_look"));
        }
      
      writeText(response, out,text57,text57Bytes);
                // Checked against the locale as it stands after any override from the locale
                // parameter.
                if (LocaleUtils.isBidiRegion(currentContext.getLocaleContext().getLocale()))
                {
                    writeText(response, out,text58,text58Bytes);
                }
      writeText(response, out,text59,text59Bytes);
      out.print(String.valueOf(Tools.displayTitle(currentContext, subMenu)));
      writeText(response, out,text60,text60Bytes);
      // Fills the charset attribute of the meta tag that text60 leaves open.
      out.print(String.valueOf(Const.CHARSET_VALUE));
      writeText(response, out,text61,text61Bytes);
      out.print(String.valueOf(UtilBean.getHeadFont()));
      writeText(response, out,text62,text62Bytes);
      writeText(response, out,text63,text63Bytes);
      writeText(response, out,text64,text64Bytes);
      out.print(String.valueOf(currentContext.getGUIContext().getLook().getStyleSheet()));
      writeText(response, out,text65,text65Bytes);
      out.print(String.valueOf(UtilBean.getAppFont(currentContext)));
      writeText(response, out,text66,text66Bytes);
      
                   // The session length in seconds comes from max_inactive_interval, with 1800 as
                   // the fallback. The warning is due one sixth of that before expiry. Example:
                   // 1800 gives showPopup 300, a delay of 1500000 ms and a message of 5 minutes;
                   // 100 gives 16 and a message of 0 because of integer division.
                   int sessionExpiredSeconds = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
                   int showPopup = sessionExpiredSeconds / 6;

      writeText(response, out,text67,text67Bytes);
      // The same millisecond delay fills every delay gap in the keep-alive script.
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text68,text68Bytes);
      out.print(String.valueOf(currentContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (showPopup / 60) + "" })));
      writeText(response, out,text69,text69Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text70,text70Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text71,text71Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text72,text72Bytes);
      out.print(String.valueOf(currentContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (showPopup / 60) + "" })));
      writeText(response, out,text73,text73Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text74,text74Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text75,text75Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text76,text76Bytes);
      out.print(String.valueOf((sessionExpiredSeconds - showPopup) * 1000));
      writeText(response, out,text77,text77Bytes);
      
                  /** create a toolbar adjustable according to config. **/
                  out.print(String.valueOf(UtilBean.getToolbarPos(currentContext)));
              
      writeText(response, out,text78,text78Bytes);
      

  /**
   * Build the path for display at top of the page to
   * show hierarchy of a page under the current menu.
   */
  StringBuffer pathOfActivePage = new StringBuffer();
  // Builds the breadcrumb from the current menu up through its parents. The current page is bold
  // and has no link; each ancestor cell and a separator image are placed in front of what was
  // built so far, so the top menu ends up on the left.
  StringBuffer tempBuff =  new StringBuffer();
  {
    TopMenu2 menu = currentContext.getMenu(subMenu);
    IColorScheme scheme = currentContext.getGUIContext().getColorScheme(menu.getColorSchemeName());
    pathOfActivePage.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    tempBuff.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    tempBuff.append("<b><font color='#111111'>").append(menu.getMainPageName(currentContext)).append("</font></b></td>");

    // Example: page C under B under A ends as A link, separator, B link, separator, bold C.
    while (menu.getParentMenu() != null)
    {
      menu = menu.getParentMenu();
      // The top menu, the one with no parent, shows its name; the other ancestors show their main
      // page name.
      String temp = (null == menu.getParentMenu()) ? menu.getName() : menu.getMainPageName(currentContext);
      StringBuffer tempBuffThis = tempBuff;
      tempBuff = new StringBuffer();
      tempBuff.append("<td valign='middle' nowrap style='font-size:7pt'>");
      tempBuff.append("<a target=rightframe href='")
         .append(currentContext.getPageURL(menu.getMainPageId()))
         .append("'><b><font color='#111111'>");
      tempBuff.append(temp)
         .append("</font></b></a></td>");
      tempBuff.append("<td valign='middle'>")
         .append(scheme.getSeparatorImgTag(currentContext)).append("</td>");
      tempBuff.append(tempBuffThis);
    }
    pathOfActivePage.append(tempBuff);
    pathOfActivePage.append("</tr></table>");
  }
    
    
      writeText(response, out,text79,text79Bytes);
      
      
                // Only addable or bookmarkable pages get the bookmark script. The link HTML is
                // JS-escaped before it goes inside a single-quoted JavaScript string.
                if (currentContext.getPageAddFlag(subMenu) || 
                    currentContext.getPageBookmarkableFlag(subMenu))
                {
                  StringBuffer link = new StringBuffer();
                  
                  link.append("<a class=popupMenu target=rightframe href=\"")
                      .append(currentContext.getPageURL(subMenu))
                      .append("\">");
                  link.append("<td ")
                      .append("onMouseOver=this.style.backgroundColor=\"e4e4e4\" ")
                      .append("onMouseOut=this.style.backgroundColor=\"\">")
                      .append(currentContext.getPageTitle(subMenu))
                      .append("</td></a>");
               
      writeText(response, out,text80,text80Bytes);
      out.print(String.valueOf(currentContext.getPageId(subMenu)));
      writeText(response, out,text81,text81Bytes);
      out.print(String.valueOf(subMenu));
      writeText(response, out,text82,text82Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(link.toString())));
      writeText(response, out,text83,text83Bytes);
      }
      writeText(response, out,text84,text84Bytes);
      out.print(String.valueOf(pathOfActivePage.toString()));
      writeText(response, out,text85,text85Bytes);
      // Hidden fields with the numeric page id and the page id string.
      out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println("<input type=hidden name=pageStr value='"
                + currentContext.getPageId(subMenu) + "'>");
            // Closes the header perf section and opens the body section, which ends after the body
            // is written.
            currentContext.getPerfLog().end
                (new StringBuffer("Page::Header::")
                    .append(currentContext.getPageURL(subMenu)).toString());
            currentContext.getPerfLog().begin
                (new StringBuffer("Page::Body::")
                    .append(currentContext.getPageURL(subMenu)).toString());
    
    
            // A context marked invalid by the access check gets a warning paragraph instead of the
            // body. The flag is then set back to valid, so it does not carry over to later
            // requests on the same session context.
            if (!currentContext.isValid())
            {
                out.println(currentContext.getGUIContext().getLook().startParagraph(subMenu,
                        currentContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(currentContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(currentContext.getGUIContext().getLook().endParagraph());
                currentContext.setValid(true);
            }
            else
            {    
      writeText(response, out,text86,text86Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(currentContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      writeText(response, out,text87,text87Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(currentContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      writeText(response, out,text88,text88Bytes);
      out.print(String.valueOf(LocaleUtils.isBidiRegion(currentContext.getLocaleContext().getLocale())?"true":"false"));
      writeText(response, out,text89,text89Bytes);
      // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
      out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
      writeText(response, out,text90,text90Bytes);
      writeText(response, out,text91,text91Bytes);
      writeText(response, out,text92,text92Bytes);
      
                    // initialise the context for web service implementations
                    AustinContext wbsContext = null;

                    try
                    {
                        // Any of the three failures leaves the context null, and the page then
                        // prints only the SOAP configuration message and no form.
                        wbsContext = WebService.getContextForWebServices();
                    }
                    catch (com.ibm.ccd.common.error.AustinException ae)
                    {
                      
                      wbsContext = null;
                      
                    }
                    catch (NoClassDefFoundError ncdfe)
                    {
                      
                      wbsContext = null;
                      
                    }
                    catch (ExceptionInInitializerError eiie)
                    {
                      
                      wbsContext = null;
                      
                    }
                    
                    if (wbsContext == null)
                    {
                        out.println(currentContext.getMessage(ResourceList.WBS_INFO_NEED_TO_CONFIG_SOAP));
                    }
                    else
                    {
                        WebService webService = null;
                        boolean editable = false;

                        // doit defaults to "add"; every value except "view" makes the page
                        // editable.
                        String doit = StringUtils.checkString(req.getParameter("doit"), "add");

                    editable = (!"view".equals(doit));

                // Each field falls back to the web-service table default, except auth, script,
                // WSDL and WSDD, which fall back to an empty string.
                int wbsId = StringUtils.checkInt(req.getParameter("wbsId"), GenWbsWbsWebserviceTable.ID_DEFAULT_VALUE);
            String wbsName = StringUtils.checkString(req.getParameter("wbsName"), GenWbsWbsWebserviceTable.NAME_DEFAULT_VALUE);
            String wbsImplClass = StringUtils.checkString(req.getParameter("wbsImplclass"), GenWbsWbsWebserviceTable.IMPLCLASS_DEFAULT_VALUE);
            String wbsDesc = StringUtils.checkString(req.getParameter("wbsDesc"), GenWbsWbsWebserviceTable.DESC_DEFAULT_VALUE);
            String wbsProtocol = StringUtils.checkString(req.getParameter("wbsProtocol"), GenWbsWbsWebserviceTable.PROTOCOL_DEFAULT_VALUE);
            String wbsStyle = StringUtils.checkString(req.getParameter("wbsStyle"), GenWbsWbsWebserviceTable.STYLE_DEFAULT_VALUE);
            String storeIncoming = StringUtils.checkString(req.getParameter("wbsStoreIncoming"), GenWbsWbsWebserviceTable.STORE_INCOMING_DEFAULT_VALUE);
            String storeOutgoing = StringUtils.checkString(req.getParameter("wbsStoreOutgoing"), GenWbsWbsWebserviceTable.STORE_OUTGOING_DEFAULT_VALUE);
            String isDeployed = StringUtils.checkString(req.getParameter("wbsDeployed"), GenWbsWbsWebserviceTable.DEPLOYED_DEFAULT_VALUE);
            String authRequired = StringUtils.checkString(req.getParameter("wbsAuthed"), "");
            String wbsImplScript = StringUtils.checkString(req.getParameter("wbsImplScript"), "");
            // web service deployment variables
            String wsdlDocStr = StringUtils.checkString(req.getParameter("wbsWsdlDoc"), "");
            String wsddDocStr = StringUtils.checkString(req.getParameter("wbsWsddDoc"), "");//wsdd deploy file content
            //skip request validation
            String skipRequestValidation = StringUtils.checkString(req.getParameter("wbsSkipRequestValidation"),
                    GenWbsWbsWebserviceTable.SKIP_REQUEST_VALIDATION_DEFAULT_VALUE);
            //skip response validation
            String skipResponseValidation = StringUtils.checkString(req.getParameter("wbsSkipResponseValidation"),
                    GenWbsWbsWebserviceTable.SKIP_RESPONSE_VALIDATION_DEFAULT_VALUE);

                            // The back button always comes first in the button list.
                            BackLink backLink = new BackLink(req);
                            ButtonList buttonCombo = new ButtonList();
                            buttonCombo.addFirstButton(backLink.displayBackButton(currentContext));
                    
                            // supported doit values:
                    
                            // view - view a webservice
                            // edit - edit a webservice
                            // add - add a webservice filled with parameter values
                            // submit_add - submit an add
                            // submit_edit - submit an edit
                    
                        if (
                                !("submit_edit".equals(doit)
                               || "submit_add".equals(doit)))
                        {
                            // if we are coming in from a link that wants to add
                            if ("add".equals(doit))
                            {
                                // A plain add shows a blank or parameter-filled form whose hidden
                                // doit is submit_add, so the next post creates the service.
                                doit = "submit_add";
                            }
                            else if ("view".equals(doit)
                                 || "edit".equals(doit))
                            {
                                // View and edit load the record by id. If it is missing, an error
                                // is printed and the fields keep their parameter values.
                                webService = WebService.getWebServiceById(wbsId);

                                if (webService == null)
                                {
                                    out.println(UtilBean.showError(currentContext,
                                            currentContext.getMessage(ResourceList.WBS_ERROR_WEB_SERVICE_NOT_FOUND_IN_DATABASE)));
                                }
                                else
                                {
                                    // from wbs
                                    wbsName = webService.getName();
                                    wbsImplClass = webService.getImplclass();
                                    wbsDesc = webService.getDesc();
                                    webService.getUrl();
                                    webService.getWsdlUrl();
                                    wbsProtocol = webService.getProtocol();
                                    wbsStyle = webService.getStyle();
                                    // Boolean flags from the stored record are turned into Y or N
                                    // strings.
                                    storeIncoming = ((webService.getStoreIncoming()) ? "Y" : "N");
                                    storeOutgoing = ((webService.getStoreOutgoing()) ? "Y" : "N");
                                    isDeployed = (webService.isDeployed() ? "Y" : "N");
                                    authRequired = (webService.isAuthRequired() ? "Y" : "N");
                                    skipRequestValidation = (webService.getSkipRequestValidation() ? "Y" : "N");
                                    skipResponseValidation = (webService.getSkipResponseValidation() ? "Y" : "N");


                          // The edit form posts back with submit_edit.
                          if ("edit".equals(doit))
                                    doit = "submit_edit";
                                }
                            }
                        }
                        else
                        {

                        // try creating or modifying the requested web service
              // first take a look at implScript if that's a script value
              boolean buildScriptFailed = false;
              // When a script was submitted, it is compiled through ScriptCache before anything is
              // saved, and any compile errors are collected in the errors list.
              if (wbsImplScript != "")
              {
                ArrayList errors = new ArrayList();
                try
                {
                  ScriptCache.getInstance().buildScript(currentContext, wbsImplScript, false, errors, null, false);
                }
                catch(AustinException ase)
                {
                  // A build failure skips the transaction block and leaves doit unchanged, so the
                  // same form is shown again with the submitted values and a syntax-error message.
                  buildScriptFailed = true;
                  String scriptError = "";
                  ScriptError [] errorsArray = (ScriptError []) errors.toArray(new ScriptError[0]);
                  for (int ii = 0; ii < errorsArray.length-1; ii++)
                  {
                    if (ii > 0)
                    {
                      scriptError = scriptError + "\n";
                    }
                    scriptError = scriptError + errorsArray[ii];
                  }
                  out.println(UtilBean.showResult(currentContext,
                             currentContext.getMessage(ResourceList.INTERPRETER_ERROR_SYNTAX_ERROR, new Object[] { scriptError })));
                }
              }

                            try
                            {
                    if (buildScriptFailed == false)
                    {
                      // Starts a transaction on the web-service context. The commit comes after
                      // the save, and the catch below rolls back.
                      wbsContext.getDBContext().useTransaction();

                      // Each checkbox flag is true only when the parameter equals "on", the value
                      // a browser sends for a checked box that has no value attribute.
                      if ("submit_add".equals(doit))
                      {
                          //add a new web service
                          webService = WebService.createWebService(wbsName, wbsImplClass,wbsDesc, wbsProtocol,
                            wbsStyle, ("on".equals(storeIncoming)), ("on".equals(storeOutgoing)),("on".equals(isDeployed)),
                                    new Boolean("on".equals(authRequired)),("on".equals(skipRequestValidation)),("on".equals(skipResponseValidation)));

                      }
                      else
                      {
                          // With no id given, the id is looked up by name. An
                          // ArrayIndexOutOfBoundsException from that lookup becomes an
                          // AustinException so it goes through the same rollback path.
                          if (GenWbsWbsWebserviceTable.ID_DEFAULT_VALUE == wbsId)
                          {
                              try
                              {
                                wbsId = QueryExec.getWbsIdForWbsName(wbsContext, wbsName);
                              }
                              catch (ArrayIndexOutOfBoundsException aioobe)
                              {
                                  throw new AustinException("Error: Could not find web service '" + wbsName + "'");
                              }
                          }
                          //modify an existing web service
                          webService = WebService.getWebServiceById(wbsId);
                          // Every editable field is copied onto the loaded service; a missing
                          // service throws, which goes to the rollback.
                          if (null != webService)
                          {
                            webService.setName(wbsName);
                            webService.setImplclass(wbsImplClass);
                            webService.setDesc(wbsDesc);
                            webService.setProtocol(wbsProtocol);
                            webService.setStyle(wbsStyle);
                            webService.setStoreIncoming("on".equals(storeIncoming));
                            webService.setStoreOutgoing("on".equals(storeOutgoing));
                            webService.setDeployed("on".equals(isDeployed));
                            webService.setAuthRequired("on".equals(authRequired));
                            webService.setSkipRequestValidation("on".equals(skipRequestValidation));
                            webService.setSkipResponseValidation("on".equals(skipResponseValidation));
                          }
                          else
                          {
                            throw new AustinException("Error: Could not find web service to edit.");
                          }
                      }
                      // The WSDL is checked before any document is written. The WSDD is checked
                      // only after the script and WSDL documents are written, so a failing WSDD
                      // check throws after those two writes and the catch rolls back the DB
                      // context.
                      WebService._validateWSDL(wsdlDocStr);
                      wbsContext.getDocStoreMgr().create(webService.getImplScriptPath(), false).setContent(wbsImplScript);
                      wbsContext.getDocStoreMgr().create(webService.getWsdlDocPath(), false).setContent(wsdlDocStr);
                      WebService._validateWSDD(wsddDocStr, wbsName,wbsImplClass, wbsStyle );//check wsddDoc is valid
                      wbsContext.getDocStoreMgr().create(webService.getWsddDocPath(), false).setContent(wsddDocStr);
                      // Saves the database record; after the commit the success message shows the
                      // escaped service name.
                      webService.save(false);  //update the wbs database record

                                wbsContext.getDBContext().commit();
          // The message depends on which path was taken: add or save.
          if ("submit_add".equals(doit))
            out.println(UtilBean.showResult(currentContext,
                          currentContext.getMessage(ResourceList.WBS_INFO_SUCCESSFULLY_ADDED,
                                      new Object[] { escapeAttr(wbsName) } )));
          else
            out.println(UtilBean.showResult(currentContext,
                            currentContext.getMessage(ResourceList.WBS_INFO_SUCCESSFULLY_SAVED,
                                      new Object[] { escapeAttr(wbsName) } )));

                    }
                    // switch to edit mode so the web service stays editable
                    if (buildScriptFailed == false)
                      doit = "submit_edit";

                            }
                            catch (AustinException ae)
                            {

                                // rollback the transaction
                                wbsContext.getDBContext().rollback();

                            // Shows the save error with the exception. A new service whose id is
                            // still the default is then dropped, so the URL and WSDL rows below
                            // show blanks.
                            out.println(UtilBean.showError(currentContext,
                            currentContext.getMessage(ResourceList.WBS_ERROR_UNABLE_TO_SAVE_WEB_SERVICE), ae));
                            // discard a new service that was never saved
                            if (webService != null
                                && webService.getId() == GenWbsWbsWebserviceTable.ID_DEFAULT_VALUE)
                            {
                              webService = null;
                            }

                            }

                        }
                    // Collects the drop-down controls built for the protocol and style rows.
                    Form form = new Form(currentContext, "wbs_detail_form");

              // Only editable pages open the detail form. The hidden doit, wbsId and back-link
              // fields carry the next step and the record id back to this page on submit.
              if (editable)
              {
                // editable pages open the detail form
                out.println(NewSpecWA.getFormAndJS(currentContext, backLink, true));
                out.println("<form method='post' name='wbs_detail_form' action='"
                        + Tools.getURL(currentContext, subMenu) + "'>");
                out.println("<input type=hidden name=doit value='" + escapeAttr(doit) + "'>"
                          + "<input type=hidden name=wbsId value='" + wbsId + "'>"
                            + backLink.getIntoForm());
              }
                            // Two-column table titled with the web-service detail message.
                            TableBean displayTable = new TableBean(req, currentContext, subMenu,
                                    currentContext.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_DETAIL),
                          2, null, null, "");

                                                // A single two-element row array is filled again for
                                                // each field, and attribs puts noWrap on the label
                                                // column.
                                                String[] row = new String[1];

                                                row = new String[2];

                                                String[] attribs = new String[]{"noWrap", null};

                                                // web service name
                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_WEB_SERVICE_NAME);
                                                // The value attribute goes through escapeAttr, and
                                                // so does the read-only text.
                                                if (editable)
                                                    row[1] = new StringBuffer("<input type='text' name='wbsName' size=60 value='").append(escapeAttr(wbsName)).append("'>").toString();
                                                else
                                                    row[1] = escapeAttr(wbsName);
                                                displayTable.addRow(row, attribs);

                                                // wbs description
                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_DESCRIPTION);
                                                 // In the editable textarea the description goes
                                                 // through getRidOfLessThan; in view mode it goes
                                                 // through escapeAttr.
                                                 if (editable)
                                                    row[1] = new StringBuffer("<textarea name='wbsDesc' cols=60 rows=5 >").append(StringUtils.getRidOfLessThan(wbsDesc)).append("</textarea>").toString();
                                                else
                                                    row[1] = escapeAttr(wbsDesc);
                                                displayTable.addRow(row, attribs);

                                                // protocol
                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_PROTOCOL);
                                                if (editable)
                                                {
                                        // The drop-down preselects the current protocol and is
                                        // registered with the form.
                                        SelectInputCtrl ctrl = WebServiceProtocolEnum.newDropDown(currentContext, "wbsProtocol", wbsProtocol);
                                        form.addCtrl(ctrl);
                                        row[1] = ctrl.toString();
                                                }
                                                else
                                                {
                                                    row[1] = wbsProtocol;
                                                }
                                                displayTable.addRow(row, attribs);

                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_STYLE);
                                                if (editable)
                                                {
                                                  // The style drop-down gets an onchange handler so
                                                  // that changing the style shows or hides the
                                                  // skip-validation switches.
                                                  SelectInputCtrl ctrl = WebServiceStyleEnum.newDropDown(currentContext, "wbsStyle", wbsStyle);
                                                  // on-change event handler
                                                  ctrl.setJs(65789, " onchange=toggleValidationSwitches(this)");
                                                  form.addCtrl(ctrl);
                                                  row[1] = ctrl.toString();
                                                }
                                                else
                                                {
                                                  row[1] = wbsStyle;
                                                }
                                                displayTable.addRow(row, attribs);


                          // With no loaded or created service, the URL row is empty.
                          String wsUrl = ( webService != null) ? webService.getUrl() : "";
                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_URL);
                                                row[1] = wsUrl;
                          displayTable.addRow(row, attribs);


                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_WSDL_URL);
              String wsdlUrl = (webService != null) ? webService.getWsdlUrl() :"";
              String visibleURL = (webService != null) ? webService.getWsdlUrl() : "";
                                                // The WSDL URL becomes a clickable link that opens a
                                                // new window only for a deployed service; otherwise
                                                // the bare URL text is shown.
                                                row[1] = (webService != null && webService.isDeployed()?
                                                    "<a onclick='window.open(\"" + visibleURL + "\")' style='cursor:hand;text-decoration:underline' scrollbars='yes'"+
                                                                       "resizable='yes' menubar='no' toolbars='no' directories='no' height='750' width='980'>" + visibleURL +
                                                    "</a>" : visibleURL);
                                                displayTable.addRow(row, attribs);

          // display wsdl
                                                String wsdlPath = (webService != null ?webService.getWsdlDocPath():null);
                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_WSDL);
                                                // Submitted WSDL text takes priority. When it is
                                                // empty and a service exists, the stored document is
                                                // read from the doc store. View mode shows a link to
                                                // the doc store viewer, or the none message when
                                                // there is no path.
                                                if(wsdlDocStr.equals(""))
                                                       wsdlDocStr = (wsdlPath != null?wbsContext.getDocStoreMgr().get(wsdlPath).getContent():"");
                                                if (editable)
                                                    row[1] = new StringBuffer("<textarea name='wbsWsdlDoc' cols=100 rows=20 >").append(StringUtils.escapeForHTMLNoPreserve(wsdlDocStr)).append("</textarea>").toString();
                                                else
                                                    row[1] = (null == wsdlPath?currentContext.getMessage(ResourceList.WBS_INFO_NONE):"<a href=\"" +
                                                                        "/ccd_docstore/adm_view_document_content.jsp" +
                                                                        "?docstore_selected_path=" + wsdlPath +
                                                                        "&doit=browse" + "\">" + currentContext.getMessage(ResourceList.WBS_INFO_VIEW_WSDL_DOCUMENT)+"</a>");
                                                displayTable.addRow(row, attribs);

                        // which implementation are we using Java or Script?
                        boolean implIsScript = (wbsImplClass.length() == 0);

                        // set up the implementation controls
                                                row[0] = currentContext.getMessage(ResourceList.WBS_INFO_WEBSERVICE_IMPLEMENTATION);

                        // The implementation counts as script when the class name is empty. The
                        // radio buttons are checked to match, disabled in view mode, and call the
                        // client toggle functions when they change.
                        row[1] = "<input onpropertychange='toggle_script_elements(this)' type='radio' name='wbsImpl' " + ((implIsScript)?"checked ":" ")
                          + (editable?"":"disabled")
                          + " value='script'> "
                          + currentContext.getMessage(ResourceList.WBS_INFO_SCRIPT)
                          + " <input onpropertychange='toggle_java_elements(this)' type='radio' name='wbsImpl' " + ((!implIsScript)?"checked ":" ")
                          + (editable?"":"disabled")
                          + " value='java'> "
                          + currentContext.getMessage(ResourceList.WBS_INFO_JAVA)

                          + "";
                        displayTable.addRow(row, attribs);

                        // build up the next part of this row based on selected impl
                        row[0] = "<DIV id='implClassLabel' style='height:100%;padding-top:5;display: " + (implIsScript?"none":"block") + "'>"
                                + "<SPAN>" + currentContext.getMessage(ResourceList.WBS_INFO_IMPLCLASS)
                                + "<SPAN><P><P><SPAN>" + currentContext.getMessage(ResourceList.WBS_INFO_WSDD)
                                + "</SPAN>"
                                + "</DIV>"
                    + "<DIV id='implScriptLabel' style='display: " + (implIsScript? "block" : "none") + "'>"
                    + "<SPAN>" + currentContext.getMessage(ResourceList.WBS_INFO_IMPLEMENTATION_SCRIPT)
                    + "</SPAN>"
                    + "</DIV>";
              // WSDD and script text follow the same rule as the WSDL: submitted text first, then
              // the stored document when the service has a path.
              String wsddPath = (webService != null? webService.getWsddDocPath(): null);
              if(wsddDocStr.equals(""))
                     wsddDocStr = (wsddPath != null?wbsContext.getDocStoreMgr().get(wsddPath).getContent():"");
              String implScriptPath = (webService != null? webService.getImplScriptPath(): null);
              if(wbsImplScript.equals(""))
                     wbsImplScript = (implScriptPath != null?wbsContext.getDocStoreMgr().get(implScriptPath).getContent():"");
                                                // The class name and WSDD sit in the implClass div,
                                                // which is visible only for a Java implementation.
                                                // The div ids match the ones the client toggles show
                                                // and hide.
                                                row[1] =  (editable?
                                                    "<DIV id='implClass' style='display: "+ (implIsScript?"none":"block")+"'>"
                                                    + "<input type='text' name='wbsImplclass' size=60 value='" + escapeAttr(wbsImplClass) + "' > <BR>"
                                                    + "<textarea name='wbsWsddDoc' cols=100 rows=20 >" + StringUtils.escapeForHTMLNoPreserve(wsddDocStr) + "</textarea>":
                                                    "<DIV id='implClass' style='display: "+ (implIsScript?"none":"block")+"'>"
                                                    + escapeAttr(wbsImplClass)
                                                    + "<BR>"+  (null == wsddPath?currentContext.getMessage(ResourceList.WBS_INFO_NONE):"<a href=\"" +
                                                                        "/ccd_docstore/adm_view_document_content.jsp" +
                                                                        "?docstore_selected_path=" + wsddPath +
                                                                        "&doit=browse" + "\">" + currentContext.getMessage(ResourceList.WBS_INFO_VIEW_WSDD_DOCUMENT)+"</a>"))
                                + "</DIV>";


                        //script implementation text area
                        row[1] += "<DIV id='implScript' style='display: "+ (implIsScript?"block":"none")+"'>";
                        // Editable pages get the script textarea; view mode shows a link to the
                        // stored script, or the literal None when there is no path.
                        if (editable)
                          row[1] += 
                            "<textarea name='wbsImplScript' id='wbsImplScript' cols=100 rows=20 >" + StringUtils.escapeForHTMLNoPreserve(wbsImplScript) + "</textarea>";
                        else
                          row[1] += (null == implScriptPath?"None":"<a href=\"" +
                                                            "/ccd_docstore/adm_view_document_content.jsp" +
                                                            "?docstore_selected_path=" + implScriptPath +
                                                            "&doit=browse" + "\">" + currentContext.getMessage(ResourceList.WBS_INFO_VIEW_IMPLEMENTATION_SCRIPT)+"</a>");

                      row[1] += "</DIV>";


                                    displayTable.addRow(row, attribs);

                                    // These checkbox states come from the loaded service, not from
                                    // the submitted parameters; with no service every box is
                                    // unchecked.
                                    boolean checked = (webService != null ? webService.getStoreIncoming() : false);
                                    row[0] = currentContext.getMessage(ResourceList.WBS_INFO_STORE_REQUESTS);
                                    row[1] = "<input type='checkbox' name='wbsStoreIncoming' " + (checked ? "checked" : "") + " readonly='" + (editable ? "false" : "true") + "'>";
                                    displayTable.addRow(row, attribs);

                                    checked = (webService != null ? webService.getStoreOutgoing() : false);
                                    row[0] = currentContext.getMessage(ResourceList.WBS_INFO_STORE_REPLIES);
                                    row[1] = "<input type='checkbox' name='wbsStoreOutgoing'" + (checked ? "checked" : "") + " readonly='" + (editable ? "false" : "true") + "'>";
                                    displayTable.addRow(row, attribs);

                                    checked = (webService != null ? webService.isDeployed() : false);
                                    row[0] = currentContext.getMessage(ResourceList.WBS_INFO_DEPLOYED);
                                    row[1] = "<input type='checkbox' name='wbsDeployed' " + (checked ? "checked" : "") + " readonly='" + (editable ? "false" : "true") + "'>";
                                    displayTable.addRow(row, attribs);

                                    checked = (webService != null ? webService.isAuthRequired() : false);
                                    row[0] = currentContext.getMessage(ResourceList.WBS_INFO_AUTHED);
                                    row[1] = "<input type='checkbox' name='wbsAuthed' " + (checked ? "checked" : "") + " readonly='" + (editable ? "false" : "true") + "'>";
                                    // From this row on, addRow is called without the noWrap
                                    // attributes.
                                    displayTable.addRow(row);

                  //skip validation checkboxs
                  boolean showSkipValidationSwitches = ((wbsStyle.equals("") || wbsStyle.equals(WebServiceStyleEnum.SOAP_STYLE_DOCUMENT_LITERAL_ENUM.db))?true:false);
                    // The skip-validation rows start visible only for a script implementation
                    // whose style is empty or document-literal; the client scripts change this
                    // later.
                    row[0] = "<DIV id='skipRequestValidationLabel' style='display: "+ ((implIsScript&& showSkipValidationSwitches)?"block":"none")+"'>" ;
                  row[0] +=   currentContext.getMessage(ResourceList.WBS_INFO_SKIP_REQUEST_VALIDATION);
                  row[0] +="</DIV>";
                  checked = (webService != null ? webService.getSkipRequestValidation() : false);
                  row[1] = "<DIV id='skipRequestValidation' style='display: "+ ((implIsScript&& showSkipValidationSwitches)?"block":"none")+"'>" ;
                  row[1] +=
                      "<input type='checkbox' name='wbsSkipRequestValidation' " + (checked ? "checked" : "") +
                      " readonly='" + (editable ? "false" : "true") + "'>";
                  row[1] +="</DIV>";
                  displayTable.addRow(row);

                  row[0] = "<DIV id='skipResponseValidationLabel' style='display: "+ ((implIsScript&& showSkipValidationSwitches)?"block":"none")+"'>" ;
                  row[0] += currentContext.getMessage(ResourceList.WBS_INFO_SKIP_RESPONSE_VALIDATION);
                  row[0] +="</DIV>";
                  checked = (webService != null ? webService.getSkipResponseValidation() : false);
                  row[1] = "<DIV id='skipResponseValidation' style='display: "+ ((implIsScript&& showSkipValidationSwitches)?"block":"none")+"'>" ;
                  row[1] +=
                      "<input type='checkbox' name='wbsSkipResponseValidation' " + (checked ? "checked" : "") +
                      " readonly='" + (editable ? "false" : "true") + "'>";
                  row[1] +="</DIV>";
                  displayTable.addRow(row);


                            // Writes the finished table and closes the form.
                            out.println(displayTable.displayTable());
              out.println("<br><br></form>");

              if (editable)
              {
                // The save button runs the client check on the name before it submits the detail
                // form.
                buttonCombo.addButton(
                          UtilBean.getSubmitButtonJS(
                            currentContext,
                            currentContext.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                            currentContext.getMessage(ResourceList.WBS_INFO_SAVE_WEB_SERVICE),
                                     "onclick=\'submit_wbs_detail_form(); return false\'",
                            true,
                            null));
              }
              if (wbsId != GenWbsWbsWebserviceTable.ID_DEFAULT_VALUE)
              {
                }

                              // help button
                              buttonCombo.addButton
                                (UtilBean.getSubmitButtonJS(
                                            currentContext,

                                            currentContext.getImage(ResourceList.NEWLOOK_IMAGE_PRODUCT_HELP_ICON_SIMPLE),
                                            currentContext.getMessage(ResourceList.WBS_INFO_HELP_ON_WEB_SERVICES),

                                      new StringBuffer()
                                                         .append("onclick=\'window.open(\"")
                                                         .append("/help/wbs_help.jsp")
                                                         .append("\", \"\", ")
                                                     .append("\"width=900, height=700,resizable=yes,scrollbars=yes\"")
                                                         .append("); return false;\'\n")
                                                       .toString(),
                                            true,
                                            null));
                // Prints the look's scroller for the button list, then the button list itself.
                out.println(
                        currentContext
                        .getGUIContext()
                        .getLook()
                        .getScroller(subMenu, buttonCombo));
        out.println(buttonCombo.toString());
      
      // Fills the transaction-console form with its URL and the current wbsId.
      writeText(response, out,text93,text93Bytes);
      out.print(String.valueOf(Tools.getURL(currentContext, ResourceList.PAGE_OBJ_TRANSACTION_CONSOLE)));
      writeText(response, out,text94,text94Bytes);
      out.print(String.valueOf(wbsId));
      writeText(response, out,text95,text95Bytes);
      // Adds a back link to this page that carries the hidden wbsId and writes its fields into the
      // form.
      out.print(String.valueOf(backLink.addNewLink(Tools.getURL(currentContext, subMenu), currentContext.
                                                                getMessage(ResourceList.WBS_INFO_WBS_DETAIL),
                                                                "<input type=hidden name=wbsId value='" + wbsId +
                                                                "'>").getIntoForm()));
      writeText(response, out,text96,text96Bytes);
      out.print(String.valueOf(currentContext.getMessage(ResourceList.WBS_INFO_WBS_NAME)));
      writeText(response, out,text97,text97Bytes);
      // The RPC-encoded style value fills both comparisons in the client scripts: one shows the
      // skip switches unless the style equals it, the other hides them when it does.
      out.print(String.valueOf(WebServiceStyleEnum.SOAP_STYLE_RPC_ENCODED_ENUM.db));
      writeText(response, out,text98,text98Bytes);
      out.print(String.valueOf(WebServiceStyleEnum.SOAP_STYLE_RPC_ENCODED_ENUM.db));
      writeText(response, out,text99,text99Bytes);
      
                    }
                
      // Ends the web-service branch; the fragments up to the footer marker follow.
      writeText(response, out,text100,text100Bytes);
      writeText(response, out,text101,text101Bytes);
      writeText(response, out,text102,text102Bytes);
      writeText(response, out,text103,text103Bytes);
      writeText(response, out,text104,text104Bytes);
      
              }
            
            // Closes the body perf section that was opened after the header.
            currentContext.getPerfLog().end
                (new StringBuffer("Page::Body::")
                    .append(currentContext.getPageURL(subMenu)).toString());
          
      // Starts the client timing script; the server time line goes into it next.
      writeText(response, out,text105,text105Bytes);
      
  try
  {
        // Stops the timer, prints the server time into sPerformance and records it for this page.
        // Any failure is only printed, so the footer still renders.
        timer.stop();
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");

        // update the AustinPerformance cache
        AustinPerformance.update(subMenu, timer.getDiff());
  }
  catch (Throwable t)
  {
    t.printStackTrace();
  }
  
      writeText(response, out,text106,text106Bytes);
      // The look's bottom row comes before the closing body and html text.
      out.println(currentContext.getGUIContext().getLook().displayBottomRow(subMenu));
      writeText(response, out,text107,text107Bytes);
      writeText(response, out,text108,text108Bytes);
      writeText(response, out,text109,text109Bytes);
      writeText(response, out,text110,text110Bytes);
      writeText(response, out,text111,text111Bytes);
      writeText(response, out,text112,text112Bytes);
      writeText(response, out,text113,text113Bytes);
      writeText(response, out,text114,text114Bytes);
      writeText(response, out,text115,text115Bytes);
      writeText(response, out,text116,text116Bytes);
      writeText(response, out,text117,text117Bytes);
      writeText(response, out,text118,text118Bytes);
      writeText(response, out,text119,text119Bytes);
      writeText(response, out,text120,text120Bytes);
    
    }
    catch (Throwable t)
    {
        // Any Throwable from the page body is turned into a script that sends the top window to
        // the static error page with the user's locale setting. A non-AustinException is also
        // logged.
        String userLocale = StringUtils.checkString(currentContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
         
        String display = "<script language=\"JavaScript\">\n"
                       +   "top.document.location.href = \""
                       + Tools.getURL(currentContext, ResourceList.PAGE_OBJ_STATIC_ERROR)
                       + "?locale=" + userLocale + "\"\n"
                       + "</script>\n";

        try
        {
            if (!(t instanceof com.ibm.ccd.common.error.AustinException)) 
            {
                (Logger.getLogger("jsp.footer")).error("Not an AustinException", t);
            }
            // When exception_visible is "true" and isAustin() returns true, the stack trace is
            // shown as an error instead of the redirect.
            if ("true".equals(Configuration.getValue("exception_visible", "")) && currentContext.isAustin())
            {
                             CharArrayWriter caw = new CharArrayWriter(1000);
                             PrintWriter pw = new PrintWriter(caw);
                             t.printStackTrace(pw);
                             display = UtilBean.showError(currentContext, caw.toString());
                             pw.close();
            }
        }
        catch (Throwable t2)
        {

        }
        finally
        {
            // The display text is printed even when building the stack-trace view fails.
            out.println(display);
        }
    }
    finally
    {
        try
        {
            // Cleans up the DB context, closes the Page:: perf section, then opens a new
            // transaction for dumping the perf log and commits it. Any failure rolls back and
            // logs, and the last finally cleans up again.
            currentContext.getDBContext().cleanUp();
            currentContext.getPerfLog().end
                            (new StringBuffer("Page::")
                                .append
                                    (currentContext.getPageURL(subMenu)).toString());

            currentContext.getDBContext().useTransaction();

            int profileId = currentContext.getPerfLog().dump();

            try
            {
              // The profile link is shown only when PERF_POPUP is set in the session;
              // showProfileOption is set to 1 near the top of this method.
              if (currentContext.getSessionContext().getFromSession("PERF_POPUP") != null
                  && showProfileOption != 0)
              {
                StringBuffer link = new StringBuffer();
                link.append(Tools.getURL(currentContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)).append("?profile_id=").append(profileId);
                String viewProfile = UtilBean.getSubmitButtonJS(currentContext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + link.toString() + "'); return false;\"", false, null);
                out.println(UtilBean.showResult(currentContext, "Profile info for " + profileId + " ready at " + viewProfile));
              }
            }
            catch (Throwable t)
            {
              // A failure while building the profile link is logged and does not stop the commit.
              Logger.getLogger("jsp.footer").error("Could not display popup", t);
            }

            currentContext.getDBContext().commit();
        }
        catch (Throwable t)
        {
            currentContext.getDBContext().rollback();
            t.printStackTrace();
            (Logger.getLogger("jsp.footer")).error("Performance: rollback", t);
        }
        finally
        {
            currentContext.getDBContext().cleanUp();
        }

        // Balances the registerJSP call made when the inner try began.
        FuzaoThread.unregisterThread();
    }

    // append any forward parameters to the forward url

    if (null != currentContext 
        && null != currentContext.getGUIContext() 
        && currentContext.getGUIContext().isJSPForwardSet())
    {
      // Adds the stored forward parameters as ?key=value, then &key=value, in the HashMap's
      // iteration order, which is unspecified. Keys and values are appended as they are.
      StringBuffer params = new StringBuffer("");
      HashMap hashMap = currentContext.getGUIContext().getJSPForwardParams();
      if(null != hashMap && hashMap.size() > 0)
      {
         int num = 0;
        
         Set set = hashMap.entrySet();
         Iterator it = set.iterator();
         while(it.hasNext()) 
         {
           Map.Entry eachEntry = (Map.Entry)it.next();
           String key = (String)eachEntry.getKey();
           String value = (String)eachEntry.getValue();
           if(num == 0)
           {
             params = params.append("?" + key + "=" + value + "");
           }
           else
           {
             params = params.append("&" + key + "=" + value + "");
           }
           num++;
         }
      }
      
      StringBuffer forwardURL = new StringBuffer();
      forwardURL.append(currentContext.getGUIContext().getJSPForwardURL());
      // Re-reads the UTF-8 bytes of the parameters as ISO8859-1, one char per byte. Example: a
      // value with é becomes two chars, one for each of its two UTF-8 bytes.
      forwardURL.append(new String(params.toString().getBytes("UTF-8"), "ISO8859-1"));
      // Clears the stored URL before forwarding, so later requests on the same context do not
      // forward again.
      currentContext.getGUIContext().setJSPForwardURL(null);
      
      // Throws away the rendered page before forwarding; JspWriter.clear throws an IOException if
      // the buffer has already been flushed.
      out.clear();
      pageContext.forward(forwardURL.toString());
      return;
    }
    
      // Trailing line breaks, written only when no forward took place.
      writeText(response, out,text121,text121Bytes);
      writeText(response, out,text122,text122Bytes);
      writeText(response, out,text123,text123Bytes);
    
    }
    catch (Throwable t)
    {
      while ((out != null) && (out != _originalOut)) out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(t);
    }
  }

}
