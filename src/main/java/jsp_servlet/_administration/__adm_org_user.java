/*
 * Renders an administration page that collects links to user, role, company-attribute and related
 * administration pages, and shows each link only when the signed-in user may view that page.
 * _jspService keeps one AustinContext per HTTP session under "ctx" and forwards users without a
 * valid security context to the login page. For everyone else it checks page access, logs the
 * visit, and writes the head with its session keep-alive script, then a breadcrumb path, the body
 * sections and a footer with server timing. Fixed markup is held in paired String and byte-array
 * constants, and _writeText emits each as bytes or characters according to _hasEncodingChanged.
 * Any throwable in the main rendering block becomes a redirect to the static error page, and a
 * finally block always closes the perf log and database work before an optional pending forward
 * runs. _isStale and _staticIsStale let the servlet container test whether the page or its
 * included fragments have changed.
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
 * Page servlet on the WebLogic JSP base; implementing StaleIndicator lets the container ask
 * whether this class is older than the page files listed in _isStale.
 */
public final class __adm_org_user extends JspBase
    implements StaleIndicator {


  /**
   * Numeric page id shared by every request; it drives the access check, the menu and breadcrumb,
   * the perf log labels, the activity log and AustinPerformance. It is static and not final, so
   * assigning it would change the behaviour of every concurrent request.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ADM_ORG_USER;


  /**
   * Gets the StaleChecker by casting the servlet context, so it works only where the container's
   * context implements that interface. It tests the page and five include fragments in turn,
   * returns true at the first stale one and false when none are.
   */
  public boolean _isStale() {
    ServletContext application = getServletConfig().getServletContext();
    StaleChecker checker = null;
    checker = (StaleChecker)application;
    long lastModified = 0;


    lastModified = 1191434728000L;
    // Each resource is paired with its recorded modification time in milliseconds; the version and
    // time-zone strings are passed to the checker unchanged.
    if (checker.isResourceStale("/administration/adm_org_user.jsp", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/login.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/header.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/menus.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    return false;
  }


  /**
   * Static form of the same test for callers that already hold a StaleChecker; its list of
   * resources and times must stay identical to _isStale or the two answers diverge.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    long lastModified = 0;


    lastModified = 1191434728000L;
    if (checker.isResourceStale("/administration/adm_org_user.jsp", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/login.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/header.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/menus.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    lastModified = 1191433314000L;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", lastModified, "8.1.2.0", "America/Los_Angeles"))
        return true;
    return false;
  }


  /**
   * Each fixed piece of markup is kept twice: as a String for the character path and as bytes,
   * encoded once at class load through _getBytes, for the byte path of _writeText. Most pieces are
   * only the line breaks left between tags and code.
   */
  private static final String _wl_block1 =
    "\n";
  private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);


  private static final String  _wl_block2 =
    "\n";
  private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);


  private static final String  _wl_block3 =
    "\n";
  private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);


  private static final String  _wl_block4 =
    "\n";
  private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);


  private static final String  _wl_block5 =
    "\n";
  private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);


  private static final String  _wl_block6 =
    "\n";
  private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


  private static final String  _wl_block7 =
    "\n";
  private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);


  private static final String  _wl_block8 =
    "\n";
  private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);


  private static final String  _wl_block9 =
    "\n";
  private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);


  private static final String  _wl_block10 =
    "\n";
  private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);


  private static final String  _wl_block11 =
    "\n\n";
  private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);


  private static final String  _wl_block12 =
    "\n\n";
  private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);


  private static final String  _wl_block13 =
    "\n\n\n";
  private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);


  /**
   * The html start tag is split over three constants so that the dir="RTL" attribute in block15
   * can be written between them only for bidi locales; block16 then closes the tag.
   */
  private static final String  _wl_block14 =
    "\n<html ";
  private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);


  private static final String  _wl_block15 =
    " dir=\"RTL\" ";
  private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);


  private static final String  _wl_block16 =
    ">\n";
  private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);


  private static final String  _wl_block17 =
    "\n";
  private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);


  private static final String  _wl_block18 =
    "\n";
  private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);


  private static final String  _wl_block19 =
    "\n\n";
  private static final byte[]  _wl_block19Bytes = _getBytes(_wl_block19);


  private static final String  _wl_block20 =
    "\n";
  private static final byte[]  _wl_block20Bytes = _getBytes(_wl_block20);


  private static final String  _wl_block21 =
    "\n";
  private static final byte[]  _wl_block21Bytes = _getBytes(_wl_block21);


  private static final String  _wl_block23 =
    "\n";
  private static final byte[]  _wl_block23Bytes = _getBytes(_wl_block23);


  private static final String  _wl_block24 =
    "\n";
  private static final byte[]  _wl_block24Bytes = _getBytes(_wl_block24);


  private static final String  _wl_block25 =
    "\n";
  private static final byte[]  _wl_block25Bytes = _getBytes(_wl_block25);


  private static final String  _wl_block26 =
    "\n";
  private static final byte[]  _wl_block26Bytes = _getBytes(_wl_block26);


  private static final String  _wl_block27 =
    "\n";
  private static final byte[]  _wl_block27Bytes = _getBytes(_wl_block27);


  private static final String  _wl_block28 =
    "\n";
  private static final byte[]  _wl_block28Bytes = _getBytes(_wl_block28);


  private static final String  _wl_block29 =
    "\n";
  private static final byte[]  _wl_block29Bytes = _getBytes(_wl_block29);


  private static final String  _wl_block30 =
    "\n";
  private static final byte[]  _wl_block30Bytes = _getBytes(_wl_block30);


  private static final String  _wl_block31 =
    "\n";
  private static final byte[]  _wl_block31Bytes = _getBytes(_wl_block31);


  private static final String  _wl_block32 =
    "\n";
  private static final byte[]  _wl_block32Bytes = _getBytes(_wl_block32);


  private static final String  _wl_block33 =
    "\n";
  private static final byte[]  _wl_block33Bytes = _getBytes(_wl_block33);


  private static final String  _wl_block34 =
    "\n";
  private static final byte[]  _wl_block34Bytes = _getBytes(_wl_block34);


  private static final String  _wl_block35 =
    "\n";
  private static final byte[]  _wl_block35Bytes = _getBytes(_wl_block35);


  private static final String  _wl_block36 =
    "\n";
  private static final byte[]  _wl_block36Bytes = _getBytes(_wl_block36);


  private static final String  _wl_block37 =
    "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  _wl_block37Bytes = _getBytes(_wl_block37);


  private static final String  _wl_block38 =
    "\n";
  private static final byte[]  _wl_block38Bytes = _getBytes(_wl_block38);


  private static final String  _wl_block39 =
    "\n";
  private static final byte[]  _wl_block39Bytes = _getBytes(_wl_block39);


  /**
   * Ends inside the opening td tag of the popup markup, so the GB18030 style string printed next
   * becomes an attribute of that cell before block41 continues the show function.
   */
  private static final String _wl_block40 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n" +
"var pagectx = new Object();\n" +
"var oPopup = window.createPopup();\n" +
"\n" +
"function show(obj)\n" +
"{   \n" +
"    \n" +
"    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block40Bytes = _getBytes(_wl_block40);


  /**
   * show first opens the popup at zero width only to read scrollWidth, hides it, then reopens it
   * at the mouse offsets with that measured width and a fixed height of 25 pixels.
   */
  private static final String  _wl_block41 =
    " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" +
"\n" +
"    var selectedIndex = obj.selectedIndex;\n" +
"\n" +
"    // If nothing is selected the index will be -1\n" +
"    // which we don't want to attempt to retrieve the text for...\n" +
"    if (selectedIndex >= 0)\n" +
"    {\n" +
"        display+=obj.options[obj.selectedIndex].text;\n" +
"    }\n" +
"\n" +
"    display+='</td></tr></table>';\n" +
"    oPopup.document.body.innerHTML =display; \n" +
"    var popupBody = oPopup.document.body; \n" +
"    // The following popup object is used only to detect what height the\n" +
"    // displayed popup object should be using the scrollHeight property.\n" +
"    // This is important because the size of the popup object varies\n" +
"    // depending on the length of the definition text. This first\n" +
"    // popup object is not seen by the user.\n" +
"    oPopup.show(0, 0, 0, 25); \n" +
"    var realWidth= popupBody.scrollWidth;\n" +
"    // Hides the dimension detector popup object.\n" +
"    oPopup.hide(); \n" +
"    \n" +
"    var lefter2 = event.offsetY+0;\n" +
"    var topper2 = event.offsetX+0; \n" +
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" +
"}\n" +
"</script>\n" +
"\n" +
"<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block41Bytes = _getBytes(_wl_block41);


  /**
   * Second html start tag, written after the locale parameter has been applied; block43 supplies
   * the RTL attribute under the same bidi test as the first tag.
   */
  private static final String  _wl_block42 =
    "\n\n<html ";
  private static final byte[]  _wl_block42Bytes = _getBytes(_wl_block42);


  private static final String  _wl_block43 =
    " dir=\"RTL\" ";
  private static final byte[]  _wl_block43Bytes = _getBytes(_wl_block43);


  /**
   * These constants surround values printed from Java: the title from Tools.displayTitle, and the
   * charset from Const.CHARSET_VALUE, which completes the Content-Type meta tag.
   */
  private static final String  _wl_block44 =
    ">\n<head>\n<title>";
  private static final byte[]  _wl_block44Bytes = _getBytes(_wl_block44);


  private static final String  _wl_block45 =
    "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block45Bytes = _getBytes(_wl_block45);


  private static final String  _wl_block46 =
    "\">\n\n";
  private static final byte[]  _wl_block46Bytes = _getBytes(_wl_block46);


  private static final String  _wl_block47 =
    "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block47Bytes = _getBytes(_wl_block47);


  /**
   * Loads the menu scripts and skins, and sets the Menu prototype to wait 250 ms before showing or
   * closing submenus, before any menu object is built.
   */
  private static final String  _wl_block48 =
    "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\n" +
"function nyi() { alert('not yet implemented');}\n" +
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" +
"//Menu.prototype.mouseHoverDisabled = true;\n" +
"Menu.prototype.showTimeout = 250;\n" +
"Menu.prototype.closeTimeout = 250;\n" +
"</script>\n" +
"\n" +
"\n";
  private static final byte[]  _wl_block48Bytes = _getBytes(_wl_block48);


  private static final String  _wl_block49 =
    "\n\n";
  private static final byte[]  _wl_block49Bytes = _getBytes(_wl_block49);


  private static final String  _wl_block50 =
    "\n\n";
  private static final byte[]  _wl_block50Bytes = _getBytes(_wl_block50);


  private static final String  _wl_block51 =
    "\n\n";
  private static final byte[]  _wl_block51Bytes = _getBytes(_wl_block51);


  /**
   * Start of the session keep-alive script. Java fills each gap between blocks 52 and 62 with
   * either the same millisecond threshold or the localized time-out question, so these blocks must
   * stay in this order.
   */
  private static final String  _wl_block52 =
    "\n<script language=\"JavaScript\">\n" +
"\n" +
"\n" +
"    setLastPostTime();\n" +
"    function resetTrigoSessionIE4()\n" +
"    {\n" +
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" +
"        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block52Bytes = _getBytes(_wl_block52);


  private static final String  _wl_block53 =
    ")\n        {\n            if (window.confirm(\"";
  private static final byte[]  _wl_block53Bytes = _getBytes(_wl_block53);


  /**
   * After the user confirms, the hidden reset_session_form is submitted to /blank.jsp and the
   * check is scheduled again one full threshold later.
   */
  private static final String  _wl_block54 =
    "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block54Bytes = _getBytes(_wl_block54);


  private static final String  _wl_block55 =
    ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block55Bytes = _getBytes(_wl_block55);


  /**
   * The text printed just before this block is the threshold, so the script becomes
   * "threshold-timeSinceLastPost" and waits only for the remaining time before it checks again.
   */
  private static final String  _wl_block56 =
    "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block56Bytes = _getBytes(_wl_block56);


  /**
   * Variant for browsers without the IE4 flag: it opens a centred 100 by 100 window, writes into
   * it a form and a confirm script that submits the form, then closes that window.
   */
  private static final String  _wl_block57 =
    ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block57Bytes = _getBytes(_wl_block57);


  private static final String  _wl_block58 =
    "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block58Bytes = _getBytes(_wl_block58);


  private static final String  _wl_block59 =
    ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block59Bytes = _getBytes(_wl_block59);


  /**
   * Picks the variant at load time. IE4 gets a hidden iframe as the form target and the inline
   * check; other browsers get the popup check. Both first run after one threshold.
   */
  private static final String  _wl_block60 =
    "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block60Bytes = _getBytes(_wl_block60);


  private static final String  _wl_block61 =
    ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block61Bytes = _getBytes(_wl_block61);


  private static final String  _wl_block62 =
    ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  _wl_block62Bytes = _getBytes(_wl_block62);


  private static final String  _wl_block63 =
    "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block63Bytes = _getBytes(_wl_block63);


  /**
   * Opens contentDiv and declares the bookmark variables with empty defaults; only
   * page_bookmark_mylinks_submenu_id is reassigned, and only when the page is addable or
   * bookmarkable.
   */
  private static final String  _wl_block64 =
    "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\n" +
"var page_bookmark_mylinks_extra = '';\n" +
"var page_bookmark_mylinks_title = '';\n" +
"var page_bookmark_mylinks_submenu_id = '';\n" +
"var page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block64Bytes = _getBytes(_wl_block64);


  private static final String  _wl_block65 =
    "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block65Bytes = _getBytes(_wl_block65);


  /**
   * Walks top.frames[0].frames[0].frames[0] and calls addLink only if each frame and
   * LastVisitedModule.instance exist, so the page still renders outside that frameset. The two
   * arguments are the numeric page id and the escaped link HTML.
   */
  private static final String  _wl_block66 =
    "';\n" +
"   var trigoframe = top.frames[0];\n" +
"    if (trigoframe != null)\n" +
"    {\n" +
"        var contentframe = trigoframe.frames[0];\n" +
"        if (contentframe != null)\n" +
"        {\n" +
"           var leftfrm = contentframe.frames[0];\n" +
"           if (leftfrm != null\n" +
"               && leftfrm.LastVisitedModule != null\n" +
"               && leftfrm.LastVisitedModule.instance != null)\n" +
"           {\n" +
"               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block66Bytes = _getBytes(_wl_block66);


  private static final String  _wl_block67 =
    "', '";
  private static final byte[]  _wl_block67Bytes = _getBytes(_wl_block67);


  private static final String  _wl_block68 =
    "');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block68Bytes = _getBytes(_wl_block68);


  /**
   * Writes the breadcrumb HTML into the parent window's path_of_active_page element when both the
   * parent and the element exist; the value lands inside a double-quoted JavaScript string.
   */
  private static final String  _wl_block69 =
    "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block69Bytes = _getBytes(_wl_block69);


  private static final String  _wl_block70 =
    "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  _wl_block70Bytes = _getBytes(_wl_block70);


  /**
   * Client-side settings for the body: two localized messages held by the smartrenderer object,
   * then isBidiUser and ignoreLengthCheck, each printed as the literal true or false.
   */
  private static final String  _wl_block71 =
    "\n\n<script>\n" +
"function smartrenderer()\n" +
"{\n" +
"  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block71Bytes = _getBytes(_wl_block71);


  private static final String  _wl_block72 =
    "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block72Bytes = _getBytes(_wl_block72);


  private static final String  _wl_block73 =
    "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  _wl_block73Bytes = _getBytes(_wl_block73);


  private static final String  _wl_block74 =
    ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  _wl_block74Bytes = _getBytes(_wl_block74);


  private static final String  _wl_block75 =
    ";\n\n</script>\n";
  private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);


  private static final String  _wl_block76 =
    "\n";
  private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);


  private static final String  _wl_block77 =
    "\n";
  private static final byte[]  _wl_block77Bytes = _getBytes(_wl_block77);


  private static final String  _wl_block78 =
    "\n";
  private static final byte[]  _wl_block78Bytes = _getBytes(_wl_block78);


  private static final String  _wl_block79 =
    "\n";
  private static final byte[]  _wl_block79Bytes = _getBytes(_wl_block79);


  private static final String  _wl_block80 =
    "\n";
  private static final byte[]  _wl_block80Bytes = _getBytes(_wl_block80);


  private static final String  _wl_block81 =
    "\n";
  private static final byte[]  _wl_block81Bytes = _getBytes(_wl_block81);


  private static final String  _wl_block82 =
    "\n";
  private static final byte[]  _wl_block82Bytes = _getBytes(_wl_block82);


  private static final String  _wl_block83 =
    "\n";
  private static final byte[]  _wl_block83Bytes = _getBytes(_wl_block83);


  private static final String  _wl_block84 =
    "\n";
  private static final byte[]  _wl_block84Bytes = _getBytes(_wl_block84);


  private static final String  _wl_block85 =
    "\n";
  private static final byte[]  _wl_block85Bytes = _getBytes(_wl_block85);


  private static final String  _wl_block86 =
    "\n";
  private static final byte[]  _wl_block86Bytes = _getBytes(_wl_block86);


  private static final String  _wl_block87 =
    "\n";
  private static final byte[]  _wl_block87Bytes = _getBytes(_wl_block87);


  private static final String  _wl_block88 =
    "\n";
  private static final byte[]  _wl_block88Bytes = _getBytes(_wl_block88);


  private static final String  _wl_block89 =
    "\n";
  private static final byte[]  _wl_block89Bytes = _getBytes(_wl_block89);


  private static final String  _wl_block90 =
    "\n";
  private static final byte[]  _wl_block90Bytes = _getBytes(_wl_block90);


  private static final String  _wl_block91 =
    "\n";
  private static final byte[]  _wl_block91Bytes = _getBytes(_wl_block91);


  private static final String  _wl_block92 =
    "\n";
  private static final byte[]  _wl_block92Bytes = _getBytes(_wl_block92);


  private static final String  _wl_block93 =
    "\n";
  private static final byte[]  _wl_block93Bytes = _getBytes(_wl_block93);


  private static final String  _wl_block94 =
    "\n";
  private static final byte[]  _wl_block94Bytes = _getBytes(_wl_block94);


  private static final String  _wl_block95 =
    "\n";
  private static final byte[]  _wl_block95Bytes = _getBytes(_wl_block95);


  private static final String  _wl_block96 =
    "\n";
  private static final byte[]  _wl_block96Bytes = _getBytes(_wl_block96);


  private static final String  _wl_block97 =
    "\n";
  private static final byte[]  _wl_block97Bytes = _getBytes(_wl_block97);


  private static final String  _wl_block98 =
    "\n";
  private static final byte[]  _wl_block98Bytes = _getBytes(_wl_block98);


  private static final String  _wl_block99 =
    "\n";
  private static final byte[]  _wl_block99Bytes = _getBytes(_wl_block99);


  private static final String  _wl_block100 =
    "\n";
  private static final byte[]  _wl_block100Bytes = _getBytes(_wl_block100);


  private static final String  _wl_block101 =
    "\n";
  private static final byte[]  _wl_block101Bytes = _getBytes(_wl_block101);


  private static final String  _wl_block102 =
    "\n";
  private static final byte[]  _wl_block102Bytes = _getBytes(_wl_block102);


  private static final String  _wl_block103 =
    "\n";
  private static final byte[]  _wl_block103Bytes = _getBytes(_wl_block103);


  private static final String  _wl_block104 =
    "\n";
  private static final byte[]  _wl_block104Bytes = _getBytes(_wl_block104);


  private static final String  _wl_block105 =
    "\n";
  private static final byte[]  _wl_block105Bytes = _getBytes(_wl_block105);


  private static final String  _wl_block106 =
    "\n";
  private static final byte[]  _wl_block106Bytes = _getBytes(_wl_block106);


  private static final String  _wl_block107 =
    "\n";
  private static final byte[]  _wl_block107Bytes = _getBytes(_wl_block107);


  private static final String  _wl_block108 =
    "\n";
  private static final byte[]  _wl_block108Bytes = _getBytes(_wl_block108);


  private static final String  _wl_block109 =
    "\n";
  private static final byte[]  _wl_block109Bytes = _getBytes(_wl_block109);


  private static final String  _wl_block110 =
    "\n";
  private static final byte[]  _wl_block110Bytes = _getBytes(_wl_block110);


  private static final String  _wl_block111 =
    "\n";
  private static final byte[]  _wl_block111Bytes = _getBytes(_wl_block111);


  private static final String  _wl_block112 =
    "\n";
  private static final byte[]  _wl_block112Bytes = _getBytes(_wl_block112);


  private static final String  _wl_block113 =
    "\n";
  private static final byte[]  _wl_block113Bytes = _getBytes(_wl_block113);


  private static final String  _wl_block114 =
    "\n";
  private static final byte[]  _wl_block114Bytes = _getBytes(_wl_block114);


  private static final String  _wl_block115 =
    "\n";
  private static final byte[]  _wl_block115Bytes = _getBytes(_wl_block115);


  private static final String  _wl_block116 =
    "\n";
  private static final byte[]  _wl_block116Bytes = _getBytes(_wl_block116);


  private static final String  _wl_block117 =
    "\n";
  private static final byte[]  _wl_block117Bytes = _getBytes(_wl_block117);


  private static final String  _wl_block118 =
    "\n";
  private static final byte[]  _wl_block118Bytes = _getBytes(_wl_block118);


  /**
   * Marks the start of the footer; it is written only on the branch where the page body was
   * rendered.
   */
  private static final String  _wl_block119 =
    "\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block119Bytes = _getBytes(_wl_block119);


  /**
   * Client timing: sPerformance receives the milliseconds since initialTime was set near the top
   * of the page. Java prints the server part before block121 closes the script.
   */
  private static final String  _wl_block120 =
    "\n\n<script>\n" +
"if (null != initialTime)\n" +
"{\n" +
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" +
"}\n";
  private static final byte[]  _wl_block120Bytes = _getBytes(_wl_block120);


  private static final String  _wl_block121 =
    "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  _wl_block121Bytes = _getBytes(_wl_block121);


  private static final String _wl_block122 ="\n\n</body>\n" +
"</html>\n";
  private static final byte[]  _wl_block122Bytes = _getBytes(_wl_block122);


  private static final String  _wl_block123 =
    "\n";
  private static final byte[]  _wl_block123Bytes = _getBytes(_wl_block123);


  private static final String  _wl_block124 =
    "\n";
  private static final byte[]  _wl_block124Bytes = _getBytes(_wl_block124);


  private static final String  _wl_block125 =
    "\n";
  private static final byte[]  _wl_block125Bytes = _getBytes(_wl_block125);


  private static final String  _wl_block126 =
    "\n";
  private static final byte[]  _wl_block126Bytes = _getBytes(_wl_block126);


  private static final String  _wl_block127 =
    "\n";
  private static final byte[]  _wl_block127Bytes = _getBytes(_wl_block127);


  private static final String  _wl_block128 =
    "\n";
  private static final byte[]  _wl_block128Bytes = _getBytes(_wl_block128);


  private static final String  _wl_block129 =
    "\n";
  private static final byte[]  _wl_block129Bytes = _getBytes(_wl_block129);


  private static final String  _wl_block130 =
    "\n";
  private static final byte[]  _wl_block130Bytes = _getBytes(_wl_block130);


  private static final String  _wl_block131 =
    "\n";
  private static final byte[]  _wl_block131Bytes = _getBytes(_wl_block131);


  private static final String  _wl_block132 =
    "\n";
  private static final byte[]  _wl_block132Bytes = _getBytes(_wl_block132);


  private static final String  _wl_block133 =
    "\n";
  private static final byte[]  _wl_block133Bytes = _getBytes(_wl_block133);


  private static final String  _wl_block134 =
    "\n\n";
  private static final byte[]  _wl_block134Bytes = _getBytes(_wl_block134);


  private static final String  _wl_block135 =
    "\n";
  private static final byte[]  _wl_block135Bytes = _getBytes(_wl_block135);


  private static final String  _wl_block136 =
    "\n";
  private static final byte[]  _wl_block136Bytes = _getBytes(_wl_block136);


  private static final String  _wl_block137 =
    "\n";
  private static final byte[]  _wl_block137Bytes = _getBytes(_wl_block137);


  private static final String  _wl_block138 =
    "\n";
  private static final byte[]  _wl_block138Bytes = _getBytes(_wl_block138);




  /**
   * Read by _writeText on every call; while it is false, every block is printed as a String
   * instead of written as bytes. _getBytes sets it to false when ISO8859_1 is unsupported.
   */
  private static boolean _WL_ENCODED_BYTES_OK=true;
  /**
   * Charset used to encode every block; _hasEncodingChanged compares the response charset with
   * this name.
   */
  private static final String _WL_ORIGINAL_ENCODING="ISO8859_1";

  /**
   * Writes one fixed block. The byte path hands the prepared bytes to the WebLogic ByteWriter, so
   * out must be that writer type, and it avoids encoding the String on each request. The byte path
   * is taken only while the flag holds and the response charset is compatible; otherwise the
   * String goes through the normal character path.
   */
  private static void _writeText(ServletResponse response, JspWriter out,  String t, byte[] b) throws IOException {
    if(!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(response))
      {
        out.print(t);
      }
    else
      {
        ((ByteWriter)out).write(b, t);
      }
  }

  /**
   * Decides whether the prepared bytes can be sent as they are. ISO-8859-1, Cp1252, ASCII and
   * ISO8859_1 return false, because the blocks contain only ASCII characters and encode the same
   * way in all of them. Any other value returns true, including UTF-8 or a null charset. Example:
   * "UTF-8" matches none of the three names and differs from ISO8859_1, so the result is true and
   * _writeText prints the String.
   */
  private static boolean _hasEncodingChanged(ServletResponse response)
  {
    final String M_ISO = "ISO-8859-1"; //MIME name, java name is ISO8859_1;
    final String M_1252= "Cp1252";     //MIME name, java name is Cp1252;
    final String M_ASCI= "ASCII";      //MIME name, java name is US-ASCII;
    String encoding    = response.getCharacterEncoding();
    if (!(M_ISO.equals(encoding) || M_1252.equals(encoding) || M_ASCI.equals(encoding)))
      {
         if(!_WL_ORIGINAL_ENCODING.equals(encoding))
           {
             return true;
           }
         if(_WL_ORIGINAL_ENCODING.equals(encoding))
           {
             return false;
           }
         return true;
      }

    return false;
  }

  /**
   * Encodes one block with ISO8859_1 at class load. If that charset is unsupported, it records the
   * failure in _WL_ENCODED_BYTES_OK and returns null in place of the bytes.
   */
  private static byte[] _getBytes(String s)
  {
     try
       {
         return s.getBytes(_WL_ORIGINAL_ENCODING);
       }
     catch (UnsupportedEncodingException e)
       {
	 _WL_ENCODED_BYTES_OK = false;
	 return null;
       }
  }



  /**
   * Builds the whole response for one request, writing in the order of the HTML. The early forward
   * to login, the main try with its error redirect, the cleanup finally and the trailing pending
   * forward all use the session context fetched first.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
    throws IOException, ServletException {
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    JspWriter baseOut = null;

      // Page context with session support, an 8192-character buffer and auto-flush. The buffer
      // lets headers be set and output be cleared before a forward, as long as nothing has been
      // flushed yet.
      pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response,
        null, true, 8192, true);

      out = pageContext.getOut();
      // Kept so the outer handler can pop any nested body writers back to the page's own writer
      // before it reports an exception.
      baseOut = out;
      // Creates the session if needed, because the context that every later step uses is stored in
      // it.
      session = request.getSession(true);


    try {

      /* file "/administration/adm_org_user.jsp" */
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
      _writeText(response, out, _wl_block11,_wl_block11Bytes);


  // Sets the HTML response headers. This still works after the first newline blocks because they
  // are only buffered and the response is not yet committed.
  HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, _wl_block12,_wl_block12Bytes);
      _writeText(response, out, _wl_block13,_wl_block13Bytes);

AustinContext context = null;



      // Double-checked lookup. The unsynchronized read covers the usual case; inside the lock on
      // the session the attribute is read again, so two concurrent requests of one session do not
      // each create and store their own context.
      context = ((AustinContext)session.getAttribute("ctx"));
      if ((context == null)) synchronized ((session)) {
        context = ((AustinContext)session.getAttribute("ctx"));
        if (((context) == null)) {
          context = new AustinContext();
          session.setAttribute("ctx",context);
        }
      }

      _writeText(response, out, _wl_block14,_wl_block14Bytes);

  
    // Uses the locale held before any locale parameter is applied below, so a locale switch
    // affects this tag only from the next request on.
    if( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ) {

      _writeText(response, out, _wl_block15,_wl_block15Bytes);

  } // end if
  

      _writeText(response, out, _wl_block16,_wl_block16Bytes);

  
  // Wraps the request; every later parameter read, the back link and the section headers go
  // through this wrapper.
  HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
  // Never reassigned in this method, so the performance popup at the end depends only on the
  // PERF_POPUP session value.
  boolean firstTime  = true; // this page is the page of the 1st time login through SecureInvoker
  
  //1. Checking if it is Secure Invoker
  String secureInvokerToken = StringUtils.checkString(
    fuzaoRequest.getParameter("trigo_login"), null);
  // A trigo_login parameter marks a secure-invoker call, so the context is initialized from this
  // request before its validity is checked.
  if (null != secureInvokerToken)
  {
      context.initializeContextFromRequest (fuzaoRequest);
  }
  
  // 2. Checking if it is valid 
  if (!context.getSecurityContext().isValid())
  {
      // 2.1. Remember the requested page for the secure invoker
      String currentPageString = null;
      // The URL is remembered only for the secure-invoker page or when a token came with the
      // request; otherwise null is stored. Example: a request to /administration/adm_org_user.jsp
      // with query trigo_login=t1&x=2 stores
      // "/administration/adm_org_user.jsp?trigo_login=t1&x=2".
      if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER 
            || null != secureInvokerToken ) 
      {
         currentPageString = fuzaoRequest.getRequestURI () + "?"
              + fuzaoRequest.getQueryString ();
      }
      context.getGUIContext().setJSPForwardURL(currentPageString);     

      _writeText(response, out, _wl_block17,_wl_block17Bytes);
// Discards the buffered output so the login page starts clean. Under the JSP rules clear fails
// once the buffer has been flushed, and the few blocks written so far stay far below 8192
// characters.
out.clear();	  
// Forwards and returns before the main try, so on this path no thread registration, perf logging,
// cleanup finally or pending forward runs.
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return;    
  }


  try
  {
      // Registers this page with the current thread. FuzaoThread.unregisterThread in the finally
      // undoes it, so any new exit from the try must still pass through that finally.
      FuzaoThread.registerJSP(context.getPageURL(subMenu));
      // Clears the perf log and opens the "Page::" segment that the finally block closes; the
      // Header and Body segments are nested inside it.
      context.getPerfLog().reset();
      context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));
      
      boolean noAccessPrivilege = false;

      // The page counts as forbidden when the user lacks the action id built as "<page id>__view"
      // and the page is not one of the exempt pages listed. Example: a page id P is checked
      // against the action id looked up for "P__view".
      if ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
	      && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
              && (!context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu) + "__view")))
              && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
              && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
              && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
	      && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
             ) 
      {
          noAccessPrivilege = true;		  
      }

      boolean austinOnly = false;
      // Separate from the privilege check: a page whose only-flag is set is blocked for a context
      // whose isAustin returns false.
      if (context.getPageAustinOnlyFlag(subMenu) && !context.isAustin())
      {
          austinOnly = true;
      }

      // Either reason invalidates the context unless the page id starts with "HELP_" (indexOf
      // returns 0); the body branch then shows a warning instead of the content. Example: "HELP_X"
      // stays valid, "ADM_HELP_X" does not.
      if ((noAccessPrivilege || austinOnly) && (context.getPageId(subMenu).indexOf("HELP_") != 0)) 
      {
          context.setValid(false);
      }  

      context.getGUIContext().setCurrentSubMenu(subMenu); 

      // Company id of the context; the activity log uses it when isAustin is true.
      int companyId = context.getCompanyId();

        _writeText(response, out, _wl_block19,_wl_block19Bytes);
        _writeText(response, out, _wl_block20,_wl_block20Bytes);
        _writeText(response, out, _wl_block21,_wl_block21Bytes);
        _writeText(response, out, _wl_block23,_wl_block23Bytes);
        _writeText(response, out, _wl_block24,_wl_block24Bytes);
        _writeText(response, out, _wl_block25,_wl_block25Bytes);
        _writeText(response, out, _wl_block26,_wl_block26Bytes);
        _writeText(response, out, _wl_block27,_wl_block27Bytes);
        _writeText(response, out, _wl_block28,_wl_block28Bytes);
        _writeText(response, out, _wl_block29,_wl_block29Bytes);
        _writeText(response, out, _wl_block30,_wl_block30Bytes);
        _writeText(response, out, _wl_block31,_wl_block31Bytes);
        _writeText(response, out, _wl_block32,_wl_block32Bytes);
        _writeText(response, out, _wl_block33,_wl_block33Bytes);
        _writeText(response, out, _wl_block34,_wl_block34Bytes);
        _writeText(response, out, _wl_block35,_wl_block35Bytes);
        _writeText(response, out, _wl_block36,_wl_block36Bytes);
        _writeText(response, out, _wl_block37,_wl_block37Bytes);
        _writeText(response, out, _wl_block38,_wl_block38Bytes);


/////////////////////////////////////////////////////////////////////////////////////
//                  Header erzeugen                                                //
/////////////////////////////////////////////////////////////////////////////////////


	  _writeText(response, out, _wl_block39,_wl_block39Bytes);

    // append in-line style to set the GB18030 font when it is enabled
    String style = "";
    // GB18030 stays off unless the configuration value is exactly "on"; the resulting style
    // string, empty otherwise, is printed into the popup cell.
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
        style = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

      _writeText(response, out, _wl_block40,_wl_block40Bytes);
      out.print( style  );
      _writeText(response, out, _wl_block41,_wl_block41Bytes);

	// The server timer starts here, after the access checks, and is stopped in the footer. Its
	// difference is printed into sPerformance and also passed to AustinPerformance.
	AustinTimer austinTimer = new AustinTimer();

	// set locale if needed
	String localeVal = fuzaoRequest.getParameter ("locale");
	// Null, the empty string and the literal text "null" are all treated as no locale.
	if ((null != localeVal) && (!localeVal.equals("")) && (!localeVal.equals("null")))
	{
		String localeStr = localeVal;
		String s1 = "";
		String s2 = "";
		String s3="";
		// Splits on underscores into at most three parts, used as language, country and variant in
		// that order. Missing parts stay empty and anything after the third is ignored. Example:
		// "fr_CA" gives language "fr", country "CA" and an empty variant; "de" gives language "de"
		// only. The locale is stored in the session context, so it also holds for later requests.
		StringTokenizer st = new StringTokenizer (localeStr, "_");
		if ( st.hasMoreTokens() )
		{
			s2 = st.nextToken();
			if ( st.hasMoreTokens() )
			{
				s1 = st.nextToken();
				if ( st.hasMoreTokens() )
				{
					s3 = st.nextToken();
				}
			}
		}
		Locale  l=new Locale (s2, s1,s3);		
		context.getLocaleContext().setLocale (l);
	}

        // Log page 
        if (( 1 &  context.getSecurityContext().getLogFlag()) == 1)
        {
          int mid = context.getSecurityContext().getUserId();
          int cid = companyId;
          // When isAustin is false the row is logged under the security context's company instead.
          // Each logged view inserts one row with user, company, page id and the current time.
          if (!context.isAustin())
          {
              cid = context.getSecurityContext().getCompanyId();
          }
          GenSecLogUseractivityTable.insert(context,new GenSecLogUseractivity(mid, cid, subMenu, new Date()));
        }

      // Display page header 
      context.getLocalContext().setPage(subMenu); 

        // Header segment of the perf log; it is closed after the hidden inputs below.
        context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu));

      //check if need override display look
      if (null != fuzaoRequest.getParameter("display_look"))
      {
          context.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
      }





      _writeText(response, out, _wl_block42,_wl_block42Bytes);

  
    if( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ) {

      _writeText(response, out, _wl_block43,_wl_block43Bytes);

  } // end if
  

      _writeText(response, out, _wl_block44,_wl_block44Bytes);
      out.print( Tools.displayTitle(context, subMenu) );
      _writeText(response, out, _wl_block45,_wl_block45Bytes);
      // The configured charset completes the Content-Type meta tag opened by block45.
      out.print( Const.CHARSET_VALUE );
      _writeText(response, out, _wl_block46,_wl_block46Bytes);
      out.print( UtilBean.getHeadFont());
      _writeText(response, out, _wl_block47,_wl_block47Bytes);
      _writeText(response, out, _wl_block48,_wl_block48Bytes);
      _writeText(response, out, _wl_block49,_wl_block49Bytes);
      out.print( context.getGUIContext().getLook().getStyleSheet());
      _writeText(response, out, _wl_block50,_wl_block50Bytes);
      out.print( UtilBean.getAppFont(context));
      _writeText(response, out, _wl_block51,_wl_block51Bytes);
// Session length in seconds from configuration, or 1800 when the value is missing or not a number;
// the warning comes once five sixths of it pass without a post. Example: 1800 gives
// idle_measureperiod 300 by integer division, a threshold of (1800 - 300) * 1000 = 1,500,000 ms,
// and the message argument 300 / 60 = "5". Below 360 seconds that argument is "0", and the int
// product overflows above about 2,576,980 seconds.
int inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int idle_measureperiod = inactive_interval/6;
      _writeText(response, out, _wl_block52,_wl_block52Bytes);
      // The same threshold fills every numeric gap in the keep-alive script, and the localized
      // question fills both text gaps with the idle period in whole minutes.
      out.print(((inactive_interval-idle_measureperiod) * 1000));
      _writeText(response, out, _wl_block53,_wl_block53Bytes);
      out.print( context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{idle_measureperiod / 60 + ""}) );
      _writeText(response, out, _wl_block54,_wl_block54Bytes);
      out.print(((inactive_interval-idle_measureperiod) * 1000));
      _writeText(response, out, _wl_block55,_wl_block55Bytes);
      out.print( (inactive_interval-idle_measureperiod) * 1000 );
      _writeText(response, out, _wl_block56,_wl_block56Bytes);
      out.print((inactive_interval-idle_measureperiod) * 1000);
      _writeText(response, out, _wl_block57,_wl_block57Bytes);
      out.print( context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
           new Object[]{idle_measureperiod / 60 + ""}) );
      _writeText(response, out, _wl_block58,_wl_block58Bytes);
      out.print((inactive_interval-idle_measureperiod) * 1000);
      _writeText(response, out, _wl_block59,_wl_block59Bytes);
      out.print((inactive_interval-idle_measureperiod) * 1000);
      _writeText(response, out, _wl_block60,_wl_block60Bytes);
      out.print((inactive_interval-idle_measureperiod) * 1000);
      _writeText(response, out, _wl_block61,_wl_block61Bytes);
      out.print((inactive_interval-idle_measureperiod) * 1000);
      _writeText(response, out, _wl_block62,_wl_block62Bytes);
      // The toolbar position from UtilBean is printed into the coolbuttons section before the head
      // closes.
      out.print( UtilBean.getToolbarPos(context) );
      _writeText(response, out, _wl_block63,_wl_block63Bytes);


    // Prefix of the bookmark link: an anchor targeting rightframe whose href is completed by the
    // page URL.
    final String TOP_BAR_LINKS="<a class=popupMenu target=rightframe href=\"";


	// path_of_active_page information
	StringBuffer strBuf2 = new StringBuffer();


// Outer breadcrumb buffer; strBuf2 holds the cells built so far and is placed inside it once the
// loop ends.
StringBuffer totalBuf = new StringBuffer();

// Menu node of this page; the loop below climbs its parents.
TopMenu2 topMenu = context.getMenu(subMenu);

// The color scheme is chosen by the starting menu's scheme name; its separator image goes between
// breadcrumb cells.
IColorScheme cs = context.getGUIContext().getColorScheme(topMenu.getColorSchemeName());

totalBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
// The current page's cell is bold, has no link and takes the remaining width.
strBuf2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
strBuf2.append("<b><font color='#111111'>");
strBuf2.append(topMenu.getMainPageName(context));
strBuf2.append("</font></b></td>");
StringBuffer strBuf8;

 // each parent menu is put in front of the path built so far
 while (topMenu.getParentMenu() != null) {
     // Example: page C under menu B under root A starts as [C], becomes [B | sep | C], then [A |
     // sep | B | sep | C]. A shows getName because it has no parent, while B shows its main page
     // name. A page with no parent menu keeps its single cell.
     topMenu = topMenu.getParentMenu();
     
     // the top-level menu shows its own name instead of a main page name
     String menuName = null == topMenu.getParentMenu() ? topMenu.getName() : topMenu.getMainPageName(context);
     
// Each pass wraps the path so far: a fresh buffer receives the parent's link cell and a separator,
// then the old buffer, so the root ends up first.
strBuf8 = strBuf2;
strBuf2 = new StringBuffer();
strBuf2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
// Each parent cell links to that menu's main page in rightframe.
strBuf2.append(context.getPageURL(topMenu.getMainPageId()));
strBuf2.append("'><b><font color='#111111'>");
strBuf2.append(menuName);
strBuf2.append("</font></b></a></td>");
strBuf2.append("<td valign='middle'>" + cs.getSeparatorImgTag(context) + "</td>");
strBuf2.append( strBuf8 );

 }

// Wraps the finished cells in a one-row table that is later written into path_of_active_page.
totalBuf.append(strBuf2);
totalBuf.append("</tr></table>");

	    _writeText(response, out, _wl_block64,_wl_block64Bytes);
 // Only addable or bookmarkable pages register a link with the left frame. The link HTML is
 // escaped for JavaScript because it lands inside a single-quoted string argument.
 if (context.getPageAddFlag(subMenu) || context.getPageBookmarkableFlag(subMenu))
 { 
	     final String pageURL = context.getPageURL(subMenu);
	     final String pageName = context.getPageTitle(subMenu);
	     // The link is an anchor around a table cell that changes background on hover and holds
	     // the page title.
	     final String link = TOP_BAR_LINKS + pageURL +"\">" 
	      + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +  pageName + "</td></a>";
	 
	    _writeText(response, out, _wl_block65,_wl_block65Bytes);
    out.print( context.getPageId(subMenu));
    _writeText(response, out, _wl_block66,_wl_block66Bytes);
    out.print( subMenu );
    _writeText(response, out, _wl_block67,_wl_block67Bytes);
    out.print( StringUtils.escapeForJS(link) );
    _writeText(response, out, _wl_block68,_wl_block68Bytes);
 }
	     _writeText(response, out, _wl_block69,_wl_block69Bytes);
      out.print( totalBuf.toString() );
      _writeText(response, out, _wl_block70,_wl_block70Bytes);

 

  // Hidden inputs carry both the numeric page id and its string id.
  out.println( "<input type=hidden name=pageId value='" + subMenu + "'>");
  out.println( "<input type=hidden name=pageStr value='" + context.getPageId(subMenu) + "'>");

    context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));

    context.getPerfLog().begin("Page::Body::" + context.getPageURL(subMenu));

      // An invalid context gets a warning paragraph instead of the body and is made valid again,
      // so the block applies to this request only and the footer marker is skipped.
      if (!context.isValid()) 
      {
          out.println( context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1) );
          out.println( context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );
          out.println( context.getGUIContext().getLook().endParagraph() );
          context.setValid(true);
      }
      else
      {
 

	    // The messages go through escapeForJS because they sit inside double-quoted JavaScript
	    // strings.
	    _writeText(response, out, _wl_block71,_wl_block71Bytes);
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
      _writeText(response, out, _wl_block72,_wl_block72Bytes);
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
      _writeText(response, out, _wl_block73,_wl_block73Bytes);
      out.print( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true" : "false");
      _writeText(response, out, _wl_block74,_wl_block74Bytes);
      // ignoreLengthCheck is true only when the default locale constant is exactly "ja_JP".
      out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
      _writeText(response, out, _wl_block75,_wl_block75Bytes);
      _writeText(response, out, _wl_block76,_wl_block76Bytes);
      _writeText(response, out, _wl_block77,_wl_block77Bytes);
      _writeText(response, out, _wl_block78,_wl_block78Bytes);
      _writeText(response, out, _wl_block79,_wl_block79Bytes);
      _writeText(response, out, _wl_block80,_wl_block80Bytes);
      _writeText(response, out, _wl_block81,_wl_block81Bytes);

  // Built from the wrapped request; its back table is printed after the last section.
  BackLink backLink = new BackLink(fuzaoRequest);

      _writeText(response, out, _wl_block82,_wl_block82Bytes);
 // Each section follows one pattern: if the user may view the target page, open a paragraph with
 // that page's id and title, print its description, and close the paragraph. The eight sections
 // are checked independently.
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_ADM_DISPLAY_USERS__view )) { 
      _writeText(response, out, _wl_block83,_wl_block83Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS, context.getPageTitle(ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS), ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_ADM_DISPLAY_USERS));
      _writeText(response, out, _wl_block84,_wl_block84Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block85,_wl_block85Bytes);
 } 
      _writeText(response, out, _wl_block86,_wl_block86Bytes);
 // A user who may view none of the eight target pages sees only the back table in the body.
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_ADM_SEC_ROLES__view )) { 
      _writeText(response, out, _wl_block87,_wl_block87Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_SEC_ROLES, context.getPageTitle(ResourceList.PAGE_OBJ_ADM_SEC_ROLES), ResourceList.PAGE_OBJ_ADM_SEC_ROLES, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_ADM_SEC_ROLES));
      _writeText(response, out, _wl_block88,_wl_block88Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block89,_wl_block89Bytes);
 } 
      _writeText(response, out, _wl_block90,_wl_block90Bytes);
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_ADM_COMPANY_ATTRIBUTES__view )) { 
      _writeText(response, out, _wl_block91,_wl_block91Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_COMPANY_ATTRIBUTES, context.getPageTitle(ResourceList.PAGE_OBJ_ADM_COMPANY_ATTRIBUTES), ResourceList.PAGE_OBJ_ADM_COMPANY_ATTRIBUTES, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_ADM_COMPANY_ATTRIBUTES));
      _writeText(response, out, _wl_block92,_wl_block92Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block93,_wl_block93Bytes);
 } 
      _writeText(response, out, _wl_block94,_wl_block94Bytes);
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_ACG_PARENT__view )) { 
      _writeText(response, out, _wl_block95,_wl_block95Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ACG_PARENT, context.getPageTitle(ResourceList.PAGE_OBJ_ACG_PARENT), ResourceList.PAGE_OBJ_ACG_PARENT, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_ACG_PARENT));
      _writeText(response, out, _wl_block96,_wl_block96Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block97,_wl_block97Bytes);
 } 
      _writeText(response, out, _wl_block98,_wl_block98Bytes);
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_ACCESS_PARENT__view )) { 
      _writeText(response, out, _wl_block99,_wl_block99Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ACCESS_PARENT, context.getPageTitle(ResourceList.PAGE_OBJ_ACCESS_PARENT), ResourceList.PAGE_OBJ_ACCESS_PARENT, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_ACCESS_PARENT));
      _writeText(response, out, _wl_block100,_wl_block100Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block101,_wl_block101Bytes);
 } 
      _writeText(response, out, _wl_block102,_wl_block102Bytes);
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_ADM_ALG_PARENT__view )) { 
      _writeText(response, out, _wl_block103,_wl_block103Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_ALG_PARENT, context.getPageTitle(ResourceList.PAGE_OBJ_ADM_ALG_PARENT), ResourceList.PAGE_OBJ_ADM_ALG_PARENT, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_ADM_ALG_PARENT));
      _writeText(response, out, _wl_block104,_wl_block104Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block105,_wl_block105Bytes);
 } 
      _writeText(response, out, _wl_block106,_wl_block106Bytes);
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_CAL_COMPANY_PREFERENCE__view )) { 
      _writeText(response, out, _wl_block107,_wl_block107Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_CAL_COMPANY_PREFERENCE, context.getPageTitle(ResourceList.PAGE_OBJ_CAL_COMPANY_PREFERENCE), ResourceList.PAGE_OBJ_CAL_COMPANY_PREFERENCE, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_CAL_COMPANY_PREFERENCE));
      _writeText(response, out, _wl_block108,_wl_block108Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block109,_wl_block109Bytes);
 } 
      _writeText(response, out, _wl_block110,_wl_block110Bytes);
 if ( context.getSecurityContext().hasAccess (ObjectActionInfo.PAGE_OBJ_SITE_MAP__view )) { 
      _writeText(response, out, _wl_block111,_wl_block111Bytes);
      out.print( context.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_SITE_MAP, context.getPageTitle(ResourceList.PAGE_OBJ_SITE_MAP), ResourceList.PAGE_OBJ_SITE_MAP, fuzaoRequest ));
      out.print( context.getPageDescription(ResourceList.PAGE_OBJ_SITE_MAP));
      _writeText(response, out, _wl_block112,_wl_block112Bytes);
      out.print( context.getGUIContext().getLook().endParagraph() );
      _writeText(response, out, _wl_block113,_wl_block113Bytes);
 } 
      _writeText(response, out, _wl_block114,_wl_block114Bytes);
      // The back table follows the sections whether or not any section was shown.
      out.print( backLink.displayBackTable(context) );
      _writeText(response, out, _wl_block115,_wl_block115Bytes);
      _writeText(response, out, _wl_block116,_wl_block116Bytes);
      _writeText(response, out, _wl_block117,_wl_block117Bytes);
      _writeText(response, out, _wl_block118,_wl_block118Bytes);


      _writeText(response, out, _wl_block119,_wl_block119Bytes);
      } // end if page is accessible

// Closes the Body segment on both branches, because this line sits after the if-else on page
// validity.
context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));

	    _writeText(response, out, _wl_block120,_wl_block120Bytes);


// Stopping the timer, printing and recording are guarded separately, so a failure here is only
// printed to standard error and does not trigger the error redirect below.
try {
  austinTimer.stop();
  // Appended inside the footer script opened by block120, right after the client time. Example: a
  // difference of 120 adds "[Server (ms): 120]".
  out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
  AustinPerformance.update(subMenu, austinTimer.getDiff());
} catch(Throwable throwable) {
throwable.printStackTrace();
}



 
	    _writeText(response, out, _wl_block121,_wl_block121Bytes);
      out.println( context.getGUIContext().getLook().displayBottomRow(subMenu) );
      _writeText(response, out, _wl_block122,_wl_block122Bytes);
      _writeText(response, out, _wl_block123,_wl_block123Bytes);
      _writeText(response, out, _wl_block124,_wl_block124Bytes);
      _writeText(response, out, _wl_block125,_wl_block125Bytes);
      _writeText(response, out, _wl_block126,_wl_block126Bytes);
      _writeText(response, out, _wl_block127,_wl_block127Bytes);
      _writeText(response, out, _wl_block128,_wl_block128Bytes);
      _writeText(response, out, _wl_block129,_wl_block129Bytes);
      _writeText(response, out, _wl_block130,_wl_block130Bytes);
      _writeText(response, out, _wl_block131,_wl_block131Bytes);
      _writeText(response, out, _wl_block132,_wl_block132Bytes);
      _writeText(response, out, _wl_block133,_wl_block133Bytes);
      _writeText(response, out, _wl_block134,_wl_block134Bytes);
      _writeText(response, out, _wl_block135,_wl_block135Bytes);
} catch(Throwable throwable) {
    // Every throwable from the main block ends up here. The default message is a script that sends
    // the top window to the static error page with the user's locale setting appended, or an empty
    // locale when none is found.
    String printMessage = "<script language=\"JavaScript\">\n" +
      "top.document.location.href = \"" + 
      Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR)
       + "?locale=" + StringUtils.checkString(context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db , "DEFAULT_INSTANCE"), "") + "\"\n" +
      "</script>\n";
try {
// Only throwables that are not an AustinException are logged as errors.
if (!(throwable instanceof AustinException)){
	Logger.getLogger("jsp.footer").error("Not an AustinException",throwable);
}
// The stack trace replaces the redirect only when exception_visible is "true" and isAustin returns
// true; otherwise the user gets the redirect script.
if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin()) {
CharArrayWriter caw = new CharArrayWriter(1000); 
PrintWriter pw = new PrintWriter(caw);
throwable.printStackTrace(pw);
printMessage =  UtilBean.showError(context, caw.toString()); 
pw.close();
}
} catch(Throwable t){
// errors while reporting the error are ignored
} finally {
// Runs even if building the trace failed, so the client always receives either the redirect or the
// trace.
out.println(printMessage);
}
} finally {
	  try {
        // cleanUp runs both before and after the transactional part. The page perf segment is
        // closed, then the perf log is dumped inside a transaction that is committed on success
        // and rolled back on any throwable.
        context.getDBContext().cleanUp();
	    context.getPerfLog().end("Page::" + context.getPageURL(subMenu));

	      context.getDBContext().useTransaction();

	      // dump returns an id that the popup link passes as profile_id.
	      int popperf = context.getPerfLog().dump();
	      try
	      {
	        // Example: popperf 42 links to the profile analysis page with "?profile_id=42". A
	        // failure here is only logged, so it does not roll back the dump.
	        if (((context.getSessionContext().getFromSession("PERF_POPUP")) != null) && firstTime)
	        {
	          String performancePageURL = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + popperf;
	          out.println(UtilBean.showResult(context, "Profile info for " + popperf + " ready at " + UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + performancePageURL + "'); return false;\"", false, null) ) );
	        }
	      } catch (Throwable error) {
	            Logger.getLogger("jsp.footer").error("Could not display popup",error);
	      }
	      context.getDBContext().commit();
	  } catch (Throwable error) {
        context.getDBContext().rollback();
	      error.printStackTrace();
	      Logger.getLogger("jsp.footer").error("Performance: rollback",error);
	  } finally {
	  	context.getDBContext().cleanUp();
	  }
      // Undoes registerJSP whether the page rendered or failed. It sits outside the inner try, so
      // a failure in the perf dump, which is caught there, does not skip it.
      FuzaoThread.unregisterThread();
} // end try finally


      // A forward URL may have been set on the GUI context during rendering; if so, the page
      // output is dropped and the request goes there instead.
      if ( (null != context) 
            && (null != context.getGUIContext()) 
            && ( context.getGUIContext().isJSPForwardSet() )){
        StringBuffer param = new StringBuffer("");
	HashMap params = context.getGUIContext().getJSPForwardParams();
	// The parameters become a query string in HashMap iteration order, with "?" before the first
	// pair and "&" before the rest; keys and values are appended as given. Example: {a=1, b=2}
	// yields "?a=1&b=2" or "?b=2&a=1".
	if(null != params && params.size()>0){
	  int i= 0;
	  for(Iterator it = params.entrySet().iterator();it.hasNext();){
	    Map.Entry entry = (Map.Entry)it.next();
	    String key = (String) entry.getKey();
	    String value =(String) entry.getValue();
	    if(i==0){
	      param.append("?"+ key+"="+value+"");
	    }else{			
	      param.append("&"+ key+"="+value+"");
	    }	
	    i++;
	  }
	}
	String jspURL = context.getGUIContext().getJSPForwardURL();
	// Re-reads the UTF-8 bytes of the query as ISO8859-1, one character per byte. Example: "é" is
	// two UTF-8 bytes and becomes two characters.
	jspURL+=new String(param.toString().getBytes("UTF-8"),"ISO8859-1");
        // Reset before forwarding, so neither the target page nor later requests of this session
        // forward again.
        context.getGUIContext().setJSPForwardURL(null);
        out.clear();        
        pageContext.forward(jspURL);
        return;
      }


      // Written only when no forward took place. The outer handler that follows pops nested
      // writers and passes any uncaught throwable to the page context.
      _writeText(response, out, _wl_block136,_wl_block136Bytes);
      _writeText(response, out, _wl_block137,_wl_block137Bytes);
      _writeText(response, out, _wl_block138,_wl_block138Bytes);
    } catch (Throwable pageException) {
      while ((out != null) && (out != baseOut)) out = pageContext.popBody();
      ((PageContextImpl) pageContext).handlePageException(pageException);
    }
  }
}
