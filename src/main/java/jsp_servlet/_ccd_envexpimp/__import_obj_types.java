/*
 * Renders the selective-import page for an uploaded environment archive. It first makes sure the
 * session has a context and a valid login. It then writes the shared page header: title, scripts,
 * a session-timeout warning script and a breadcrumb menu. Next it checks that the user may view
 * the uploaded document, moves it out of the document store into an envexpimp directory when its
 * name ends in .ZIP, unzips it, and lists each export type named in the archive's
 * ImportEnvControl.xml as a checkable row. Fixed markup is kept as String/byte[] pairs and
 * streamed through writeText. Errors in the body become an error-page redirect script, a finally
 * block closes the perf log and database work, and a pending forward URL replaces the buffered
 * output with a forward.
 */
package jsp_servlet._ccd_envexpimp;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.ExportTypeEnum;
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
import com.ibm.ccd.common.screen.UploadHandler;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.AustinTokenizer;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FileUtils;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Feed;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.envexpimp.view.ImpExpExplorer;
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
 * Implements StaleIndicator so the container can call _isStale or _staticIsStale and learn whether
 * the page or one of its included fragments no longer matches the stamps recorded here.
 */
public final class __import_obj_types extends JspBase implements StaleIndicator {


	 /**
	  * Page id that drives nearly every lookup below: page URL, page id string, title, menu,
	  * access flags and perf-log labels. It is static and not final, so one value is shared by
	  * every request served by this class.
	  */
	 static int subMenu = ResourceList.PAGE_OBJ_SELECTIVE_IMPORT;

  /**
   * Declared above the text blocks on purpose. Static initializers run in source order, so this
   * true is set before getBytes can clear it. If it came after them, its initializer would reset a
   * failure back to true.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to pre-encode every textBlockNBytes array. hasEncodingChanged compares the
   * response encoding against this exact string, and _jspService sets the same charset on the
   * response.
   */
  private static final String originalEncoding = "UTF-8";

  /**
   * Casts the servlet context to StaleChecker, which requires the container's context to implement
   * it. It then checks each resource in turn and returns true at the first one reported stale, or
   * false after all six pass.
   */
  public boolean _isStale() {
    StaleChecker sc = (StaleChecker)getServletConfig().getServletContext();
    long lastModified = 0;
    // The list is the page itself followed by its five .include fragments. Each check passes a
    // stamp, a version string and a time zone. Adding an include to the page needs a matching line
    // here and in _staticIsStale.
    if (sc.isResourceStale("/ccd_envexpimp/import_obj_types.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Same checks as _isStale, but the checker is passed in, so it can run without an instance. Its
   * resource list must stay identical to the one in _isStale.
   */
  public static boolean _staticIsStale(StaleChecker sc) {
    long lastModified = 0;
    if (sc.isResourceStale("/ccd_envexpimp/import_obj_types.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Each fixed piece of markup is stored twice: as a String and as its UTF-8 bytes, encoded once
   * when the class loads. writeText gets both so it can pick a form per response. A byte array is
   * left null only if encoding failed, and in that case the cleared flag stops it from being used.
   */
  private static final String textBlock0 = "\r\n";
  private static final byte[] textBlock0Bytes = getBytes(textBlock0);
  private static final String textBlock1 = "\r\n";
  private static final byte[] textBlock1Bytes = getBytes(textBlock1);
  private static final String textBlock2 = "\r\n";
  private static final byte[] textBlock2Bytes = getBytes(textBlock2);
  private static final String textBlock3 = "\r\n";
  private static final byte[] textBlock3Bytes = getBytes(textBlock3);
  private static final String textBlock4 = "\r\n";
  private static final byte[] textBlock4Bytes = getBytes(textBlock4);
  private static final String textBlock5 = "\r\n";
  private static final byte[] textBlock5Bytes = getBytes(textBlock5);
  private static final String textBlock6 = "\r\n";
  private static final byte[] textBlock6Bytes = getBytes(textBlock6);
  private static final String textBlock7 = "\r\n";
  private static final byte[] textBlock7Bytes = getBytes(textBlock7);
  private static final String textBlock8 = "\r\n";
  private static final byte[] textBlock8Bytes = getBytes(textBlock8);
  private static final String textBlock9 = "\r\n";
  private static final byte[] textBlock9Bytes = getBytes(textBlock9);
  private static final String textBlock10 = "\r\n";
  private static final byte[] textBlock10Bytes = getBytes(textBlock10);
  /**
   * Blocks 0 through 22 are whitespace only, but they are still written, so they count toward the
   * 8192-byte page buffer before the login check may clear it.
   */
  private static final String textBlock11 = "\r\n\r\n\r\n\r\n";
  private static final byte[] textBlock11Bytes = getBytes(textBlock11);
  private static final String textBlock12 = "\n";
  private static final byte[] textBlock12Bytes = getBytes(textBlock12);
  private static final String textBlock13 = "\n";
  private static final byte[] textBlock13Bytes = getBytes(textBlock13);
  private static final String textBlock14 = "\n";
  private static final byte[] textBlock14Bytes = getBytes(textBlock14);
  private static final String textBlock15 = "\n";
  private static final byte[] textBlock15Bytes = getBytes(textBlock15);
  private static final String textBlock16 = "\n";
  private static final byte[] textBlock16Bytes = getBytes(textBlock16);
  private static final String textBlock17 = "\n";
  private static final byte[] textBlock17Bytes = getBytes(textBlock17);
  private static final String textBlock18 = "\n";
  private static final byte[] textBlock18Bytes = getBytes(textBlock18);
  private static final String textBlock19 = "\n";
  private static final byte[] textBlock19Bytes = getBytes(textBlock19);
  private static final String textBlock20 = "\n\n";
  private static final byte[] textBlock20Bytes = getBytes(textBlock20);
  private static final String textBlock21 = "\n\n";
  private static final byte[] textBlock21Bytes = getBytes(textBlock21);
  private static final String textBlock22 = "\n\n\n";
  private static final byte[] textBlock22Bytes = getBytes(textBlock22);
  /**
   * Blocks 23 to 25 build the opening html tag. Block 24 adds dir="RTL" between them only when the
   * context locale is a bidi region.
   */
  private static final String textBlock23 = "\n<html ";
  private static final byte[] textBlock23Bytes = getBytes(textBlock23);
  private static final String textBlock24 = " dir=\"RTL\" ";
  private static final byte[] textBlock24Bytes = getBytes(textBlock24);
  private static final String textBlock25 = ">\n";
  private static final byte[] textBlock25Bytes = getBytes(textBlock25);
  private static final String textBlock26 = "\n";
  private static final byte[] textBlock26Bytes = getBytes(textBlock26);
  private static final String textBlock27 = "\n";
  private static final byte[] textBlock27Bytes = getBytes(textBlock27);
  private static final String textBlock28 = "\n\n";
  private static final byte[] textBlock28Bytes = getBytes(textBlock28);
  private static final String textBlock29 = "\n";
  private static final byte[] textBlock29Bytes = getBytes(textBlock29);
  private static final String textBlock30 = "\r\n";
  private static final byte[] textBlock30Bytes = getBytes(textBlock30);
  /**
   * A fixed HTML comment written into every rendered page. It sits before the scripts and has no
   * effect on behaviour.
   */
  private static final String textBlock31 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";
  private static final byte[] textBlock31Bytes = getBytes(textBlock31);
  private static final String textBlock32 = "\n";
  private static final byte[] textBlock32Bytes = getBytes(textBlock32);
  private static final String textBlock33 = "\n";
  private static final byte[] textBlock33Bytes = getBytes(textBlock33);
  private static final String textBlock34 = "\n";
  private static final byte[] textBlock34Bytes = getBytes(textBlock34);
  private static final String textBlock35 = "\n";
  private static final byte[] textBlock35Bytes = getBytes(textBlock35);
  private static final String textBlock36 = "\n";
  private static final byte[] textBlock36Bytes = getBytes(textBlock36);
  private static final String textBlock37 = "\n";
  private static final byte[] textBlock37Bytes = getBytes(textBlock37);
  private static final String textBlock38 = "\n";
  private static final byte[] textBlock38Bytes = getBytes(textBlock38);
  private static final String textBlock39 = "\n";
  private static final byte[] textBlock39Bytes = getBytes(textBlock39);
  private static final String textBlock40 = "\n";
  private static final byte[] textBlock40Bytes = getBytes(textBlock40);
  private static final String textBlock41 = "\n";
  private static final byte[] textBlock41Bytes = getBytes(textBlock41);
  private static final String textBlock42 = "\n";
  private static final byte[] textBlock42Bytes = getBytes(textBlock42);
  private static final String textBlock43 = "\n";
  private static final byte[] textBlock43Bytes = getBytes(textBlock43);
  private static final String textBlock44 = "\n";
  private static final byte[] textBlock44Bytes = getBytes(textBlock44);
  private static final String textBlock45 = "\n";
  private static final byte[] textBlock45Bytes = getBytes(textBlock45);
  /**
   * Pulls in a script that is served by another page, before the inline popup script that follows.
   */
  private static final String textBlock46 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] textBlock46Bytes = getBytes(textBlock46);
  private static final String textBlock47 = "\n";
  private static final byte[] textBlock47Bytes = getBytes(textBlock47);
  private static final String textBlock48 = "\n";
  private static final byte[] textBlock48Bytes = getBytes(textBlock48);
  /**
   * Blocks 49 and 50 surround the fontStyle string printed at 511. Block 49 ends inside an
   * unfinished td tag, so whatever fontStyle holds becomes an attribute of that tag. The script's
   * show() then sizes a popup by rendering it once hidden and reading scrollWidth.
   */
  private static final String textBlock49 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] textBlock49Bytes = getBytes(textBlock49);
  private static final String textBlock50 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] textBlock50Bytes = getBytes(textBlock50);
  private static final String textBlock51 = "\n\n<html ";
  private static final byte[] textBlock51Bytes = getBytes(textBlock51);
  private static final String textBlock52 = " dir=\"RTL\" ";
  private static final byte[] textBlock52Bytes = getBytes(textBlock52);
  private static final String textBlock53 = ">\n<head>\n<title>";
  private static final byte[] textBlock53Bytes = getBytes(textBlock53);
  /**
   * The head of the page: the title is printed before this block and Const.CHARSET_VALUE after it,
   * which fills the meta charset value.
   */
  private static final String textBlock54 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] textBlock54Bytes = getBytes(textBlock54);
  private static final String textBlock55 = "\">\n\n";
  private static final byte[] textBlock55Bytes = getBytes(textBlock55);
  private static final String textBlock56 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] textBlock56Bytes = getBytes(textBlock56);
  /**
   * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms on the
   * client side.
   */
  private static final String textBlock57 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] textBlock57Bytes = getBytes(textBlock57);
  private static final String textBlock58 = "\n\n";
  private static final byte[] textBlock58Bytes = getBytes(textBlock58);
  private static final String textBlock59 = "\n\n";
  private static final byte[] textBlock59Bytes = getBytes(textBlock59);
  private static final String textBlock60 = "\n\n";
  private static final byte[] textBlock60Bytes = getBytes(textBlock60);
  /**
   * Blocks 61 to 71 form the session-timeout script. Every numeric hole between them receives the
   * same millisecond delay, and the two confirm() holes receive the localized timeout message
   * computed at 569.
   */
  private static final String textBlock61 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock61Bytes = getBytes(textBlock61);
  private static final String textBlock62 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] textBlock62Bytes = getBytes(textBlock62);
  private static final String textBlock63 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock63Bytes = getBytes(textBlock63);
  private static final String textBlock64 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock64Bytes = getBytes(textBlock64);
  private static final String textBlock65 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] textBlock65Bytes = getBytes(textBlock65);
  private static final String textBlock66 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] textBlock66Bytes = getBytes(textBlock66);
  private static final String textBlock67 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock67Bytes = getBytes(textBlock67);
  private static final String textBlock68 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock68Bytes = getBytes(textBlock68);
  /**
   * Chooses between the two client paths: a hidden iframe and form for IE4, or a small popup
   * window otherwise. Both reset the session by submitting to /blank.jsp.
   */
  private static final String textBlock69 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] textBlock69Bytes = getBytes(textBlock69);
  private static final String textBlock70 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] textBlock70Bytes = getBytes(textBlock70);
  private static final String textBlock71 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] textBlock71Bytes = getBytes(textBlock71);
  /**
   * Closes the head and opens the body. The toolbar position from UtilBean is printed just before
   * this block.
   */
  private static final String textBlock72 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] textBlock72Bytes = getBytes(textBlock72);
  /**
   * Declares the bookmark variables as empty strings. Blocks 74 to 77 assign and use them only
   * when the page is addable or bookmarkable.
   */
  private static final String textBlock73 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] textBlock73Bytes = getBytes(textBlock73);
  private static final String textBlock74 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] textBlock74Bytes = getBytes(textBlock74);
  private static final String textBlock75 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] textBlock75Bytes = getBytes(textBlock75);
  private static final String textBlock76 = "', '";
  private static final byte[] textBlock76Bytes = getBytes(textBlock76);
  private static final String textBlock77 = "');\n           }\n        }\n    }\n";
  private static final byte[] textBlock77Bytes = getBytes(textBlock77);
  /**
   * Writes the breadcrumb table printed at 642 into the parent window's path_of_active_page
   * element, if that element exists.
   */
  private static final String textBlock78 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] textBlock78Bytes = getBytes(textBlock78);
  private static final String textBlock79 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] textBlock79Bytes = getBytes(textBlock79);
  /**
   * Blocks 80 to 84 define shared renderer messages and two client flags. They are written only
   * when the context is valid, meaning the user may see the page.
   */
  private static final String textBlock80 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] textBlock80Bytes = getBytes(textBlock80);
  private static final String textBlock81 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] textBlock81Bytes = getBytes(textBlock81);
  private static final String textBlock82 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] textBlock82Bytes = getBytes(textBlock82);
  private static final String textBlock83 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] textBlock83Bytes = getBytes(textBlock83);
  private static final String textBlock84 = ";\n\n</script>\n";
  private static final byte[] textBlock84Bytes = getBytes(textBlock84);
  private static final String textBlock85 = "\r\n";
  private static final byte[] textBlock85Bytes = getBytes(textBlock85);
  private static final String textBlock86 = "\r\n\r\n<head>\r\n<title>";
  private static final byte[] textBlock86Bytes = getBytes(textBlock86);
  /**
   * Head of the import screen. It points the client script at import_obj_types_helper.jsp through
   * the serverFile variable and loads selimpexp.js.
   */
  private static final String textBlock87 = "</title>\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\r\n<link rel=stylesheet href=\"/css/imp_exp_style.css\" type=\"text/css\">\r\n<script src='/js/includefiles/js/selectiveImporterExporter_jsp_include.jsp'> </script>\r\n<script >\r\n\tvar serverFile = \"import_obj_types_helper.jsp\";\t\r\n</script>\r\n<script type=\"text/javascript\" src=\"selimpexp.js\"></script> \r\n</head>\r\n";
  private static final byte[] textBlock87Bytes = getBytes(textBlock87);
  private static final String textBlock88 = "\r\n\t\t\t";
  private static final byte[] textBlock88Bytes = getBytes(textBlock88);
  /**
   * The hidden fileName and totalWPCObjects inputs sit outside myform. The zip path and the number
   * of export types are printed into them at 767 and 768.
   */
  private static final String textBlock89 = "\r\n<body>\r\n<input type=\"hidden\" name=\"fileName\" value=\"";
  private static final byte[] textBlock89Bytes = getBytes(textBlock89);
  private static final String textBlock90 = "\" />\r\n<input type=\"hidden\" name=\"totalWPCObjects\" value=\"";
  private static final byte[] textBlock90Bytes = getBytes(textBlock90);
  /**
   * Opens the multipart form with an empty ACTION field and the title cell. The localized labels
   * printed between blocks 92 and 96 fill the four toolbar buttons and the status line.
   */
  private static final String textBlock91 = "\" />\r\n<form method=post name=\"myform\" enctype=\'multipart/form-data\' >\r\n<input type=hidden name=\"ACTION\" value=\"\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"borderbox\">\r\n  <tr>    \r\n\t    <td class=\"table_title\"><span class=\"table_title_icon\">&nbsp;</span>&nbsp;";
  private static final byte[] textBlock91Bytes = getBytes(textBlock91);
  private static final String textBlock92 = "</td>\r\n  </tr>\r\n  <tr>\r\n    <td class=\"table_toolbar\"><input class=\"form_button back_btn\" type=\"button\" name=\"back\" onClick=\"window.location=\'import_file_upload.jsp\';\" value=\"";
  private static final byte[] textBlock92Bytes = getBytes(textBlock92);
  private static final String textBlock93 = "\">&nbsp;<div class=\"btn_separator\"></div>&nbsp;<input class=\"form_button update_btn\" type=\"button\" name=\"update\" onClick=\"javascript:saveTypeList()\" value=\"";
  private static final byte[] textBlock93Bytes = getBytes(textBlock93);
  private static final String textBlock94 = "\">&nbsp;&nbsp;<input class=\"form_button zip_btn\" type=\"button\" name=\"gen\" onClick=\"javascript:createZipFile()\" value=\"";
  private static final byte[] textBlock94Bytes = getBytes(textBlock94);
  private static final String textBlock95 = "\">&nbsp;<div class=\"btn_separator\"></div>&nbsp;<input class=\"form_button save_btn\" type=\"button\" name=\"save\" onClick=\"javascript:saveSelection()\" value=\"";
  private static final byte[] textBlock95Bytes = getBytes(textBlock95);
  private static final String textBlock96 = "\"></td>\r\n  </tr>\r\n  <tr>\r\n  \t<td>\r\n\t\t\t\t<div id=\'Status\' ><div class=\'successRow\'>&nbsp;";
  private static final byte[] textBlock96Bytes = getBytes(textBlock96);
  /**
   * Header row with a master checkbox that starts checked, matching the row checkboxes, which also
   * start checked.
   */
  private static final String textBlock97 = "&nbsp;</div>\r\n\t\t\t\t</div>\r\n\r\n\t</td>\r\n  </tr>\r\n\t<tr>\r\n\t\t<td>\r\n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t<tr>\r\n\t\t\t<td class=\"border_right\" valign=\"top\">\r\n\t\t\t<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\">\r\n\t\t\t<tr>\r\n\t\t\t<td>\r\n\r\n\t\t\t<table name=\"typeTable\">\r\n\t\t\t<tr class=\"tablerowodd\">\r\n\t\t\t<td class=\"tableheader\"><input  type=\"checkbox\" id=\"TYPE_CHECK\" value=\"\" checked  onclick=\"javascript:masterCheckBoxChanged(this, \'TYPE\', null)\"></td>\r\n\t\t\t<td class=\"tableheader\">";
  private static final byte[] textBlock97Bytes = getBytes(textBlock97);
  private static final String textBlock98 = "</td>\r\n\t\t\t</tr>\r\n\t\t\t";
  private static final byte[] textBlock98Bytes = getBytes(textBlock98);
  /**
   * Blocks 99 to 105 are the pieces of one type row. They are stitched together with the row class
   * and ids derived from the type name in the loop at 778.
   */
  private static final String textBlock99 = "\r\n\t\t\t<tr class=";
  private static final byte[] textBlock99Bytes = getBytes(textBlock99);
  private static final String textBlock100 = "  id=\"";
  private static final byte[] textBlock100Bytes = getBytes(textBlock100);
  private static final String textBlock101 = "\">\r\n\t\t\t <td><input type=\"checkbox\" id=\"";
  private static final byte[] textBlock101Bytes = getBytes(textBlock101);
  private static final String textBlock102 = "\" name=\"TYPE\" value=\"";
  private static final byte[] textBlock102Bytes = getBytes(textBlock102);
  private static final String textBlock103 = "\" checked onclick=\"javascript:typeListChkChanged(this)\">\r\n\t\t\t</td>\r\n\t\t\t<input type=hidden id=\"";
  private static final byte[] textBlock103Bytes = getBytes(textBlock103);
  private static final String textBlock104 = "\"   name=\"";
  private static final byte[] textBlock104Bytes = getBytes(textBlock104);
  /**
   * Each row carries a hidden input named after the type with the value IMPORT, next to its
   * checked TYPE checkbox.
   */
  private static final String textBlock105 = "\" value=\"IMPORT\">\r\n\t\t\t\t<td class=\"tablecell\">\r\n\t\t\t\t\t";
  private static final byte[] textBlock105Bytes = getBytes(textBlock105);
  private static final String textBlock106 = "\r\n\t\t\t\t\t\t";
  private static final byte[] textBlock106Bytes = getBytes(textBlock106);
  private static final String textBlock107 = "\r\n\t\t\t\t\t";
  private static final byte[] textBlock107Bytes = getBytes(textBlock107);
  /**
   * Blocks 108 to 111 wrap the translated type name in a link that shows the type's objects.
   * Blocks 106 and 107 wrap the name as plain text instead.
   */
  private static final String textBlock108 = "\r\n\t\t\t\t\t<a href=\"javascript:displayObjectNames(\'";
  private static final byte[] textBlock108Bytes = getBytes(textBlock108);
  private static final String textBlock109 = "\')\" \r\n\t\t\t\t\tonClick=\"javascript:lastTypeClicked(\'";
  private static final byte[] textBlock109Bytes = getBytes(textBlock109);
  private static final String textBlock110 = "\')\">\r\n\t\t\t\t\t";
  private static final byte[] textBlock110Bytes = getBytes(textBlock110);
  private static final String textBlock111 = "\r\n\t\t\t\t\t</a>\r\n\t\t\t\t\t";
  private static final byte[] textBlock111Bytes = getBytes(textBlock111);
  private static final String textBlock112 = "\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t";
  private static final byte[] textBlock112Bytes = getBytes(textBlock112);
  private static final String textBlock113 = "\t\t\t\t\t\t\r\n\t\t\t</td>\r\n\t\t\t</table>\r\n\t\t\t<td class=\"table_divider\">";
  private static final byte[] textBlock113Bytes = getBytes(textBlock113);
  /**
   * Closes the layout. It leaves empty ObjectNames, CREATEZIP and START_SCHEDULER divs for the
   * client script to fill, and adds reload_table_form, whose action is a script call.
   */
  private static final String textBlock114 = "</td>\r\n\t\t\t<td class=\"tablecell\"><div id=\'ObjectNames\'></div></td>\r\n\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t</td>\t\t\r\n\t</tr>\r\n\r\n  <tr>\r\n\r\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n\t  <tr>\r\n\t\t<td class=\"tablecontent_padded\" width=\"100%\" valign=\"top\">&nbsp;</td>\r\n\t\t<td valign=\"top\">\r\n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n\t\t\t <tr>\r\n \t\t\t\t<td class=\"tablecell\"><div id=\'CREATEZIP\'></div></td>\r\n\t\t\t\t<td class=\"tablecell\"><div id=\'START_SCHEDULER\'></div></td>\r\n\t\t\t  </tr>\r\n\t\t\t</table>\r\n\r\n\t\t</td>\r\n\t  </tr>\r\n\t</table>\r\n\t</td>\r\n  </tr>\r\n</table>\r\n</form>\r\n<form method=post name=reload_table_form action=\'javascript:getNextPage()\'>\r\n\t\t <input type=hidden name=\'reload\' value=\'true\'>\r\n\t\t  <input type=hidden name=\'table_sort_order\'>\r\n\t\t  <input type=hidden name=\'table_sort_column\'>\r\n\t\t  <input type=hidden name=\'table_start_at_row\'>\r\n\t\t</form>\r\n<!--\r\nKEY TO FEEDBACK CSS CLASS NAMES:\r\n* infoRow: Informational neutral feedback (processing, or instructions, etc.)\r\n* successRow: Action successful feedback (save worked, or file loaded, etc.)\r\n* failureRow: Action in error feedback (upload failed, or did not save, etc.)\r\n* warningRow: Alert for user (conflicts encountered, etc.)\r\n-->\r\n</body>\r\n\r\n\r\n";
  private static final byte[] textBlock114Bytes = getBytes(textBlock114);
  private static final String textBlock115 = "\n";
  private static final byte[] textBlock115Bytes = getBytes(textBlock115);
  private static final String textBlock116 = "\n";
  private static final byte[] textBlock116Bytes = getBytes(textBlock116);
  private static final String textBlock117 = "\n";
  private static final byte[] textBlock117Bytes = getBytes(textBlock117);
  private static final String textBlock118 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] textBlock118Bytes = getBytes(textBlock118);
  /**
   * Footer script: computes client elapsed time from initialTime, and the server time is appended
   * at 827.
   */
  private static final String textBlock119 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] textBlock119Bytes = getBytes(textBlock119);
  private static final String textBlock120 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] textBlock120Bytes = getBytes(textBlock120);
  private static final String textBlock121 = "\n\n</body>\n</html>\n";
  private static final byte[] textBlock121Bytes = getBytes(textBlock121);
  private static final String textBlock122 = "\n";
  private static final byte[] textBlock122Bytes = getBytes(textBlock122);
  private static final String textBlock123 = "\r\n";
  private static final byte[] textBlock123Bytes = getBytes(textBlock123);
  private static final String textBlock124 = "\n";
  private static final byte[] textBlock124Bytes = getBytes(textBlock124);
  private static final String textBlock125 = "\n";
  private static final byte[] textBlock125Bytes = getBytes(textBlock125);
  private static final String textBlock126 = "\n";
  private static final byte[] textBlock126Bytes = getBytes(textBlock126);
  private static final String textBlock127 = "\n";
  private static final byte[] textBlock127Bytes = getBytes(textBlock127);
  private static final String textBlock128 = "\n";
  private static final byte[] textBlock128Bytes = getBytes(textBlock128);
  private static final String textBlock129 = "\n";
  private static final byte[] textBlock129Bytes = getBytes(textBlock129);
  private static final String textBlock130 = "\n";
  private static final byte[] textBlock130Bytes = getBytes(textBlock130);
  private static final String textBlock131 = "\n";
  private static final byte[] textBlock131Bytes = getBytes(textBlock131);
  private static final String textBlock132 = "\n";
  private static final byte[] textBlock132Bytes = getBytes(textBlock132);
  private static final String textBlock133 = "\n\n";
  private static final byte[] textBlock133Bytes = getBytes(textBlock133);
  private static final String textBlock134 = "\n";
  private static final byte[] textBlock134Bytes = getBytes(textBlock134);
  private static final String textBlock135 = "\n";
  private static final byte[] textBlock135Bytes = getBytes(textBlock135);
  private static final String textBlock136 = "\n";
  private static final byte[] textBlock136Bytes = getBytes(textBlock136);

  /**
   * Fast path: when encoding succeeded at class load and the response is still UTF-8, the
   * pre-encoded bytes go straight to the writer. This needs out to be a ByteWriter. Otherwise the
   * String is printed and the writer encodes it for the current charset.
   */
  private static void writeText(ServletResponse response, JspWriter out, String str, byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter) out).write(bytes, str);
    } else {
      // Fallback used when the response charset no longer matches the one the byte arrays were
      // encoded in, so no mis-encoded bytes are sent.
      out.print(str);
    }
  }

  /**
   * The comparison is an exact, case-sensitive String.equals. A null, "utf-8" or "ISO-8859-1"
   * encoding all count as changed and send writeText down the print path.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String currentEncoding = response.getCharacterEncoding();
    if (originalEncoding.equals(currentEncoding)) return false;
    return true;
  }

  /**
   * Runs during static initialization for each text block. On UnsupportedEncodingException it
   * returns null and clears encodedBytesOk, so every later writeText call prints Strings instead.
   */
  private static byte[] getBytes(String str) {
    byte[] bytes = null;
    try {
      bytes = str.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException uee) {
      encodedBytesOk = false;
    }
    return bytes;
  }

  /**
   * Flow: set up the page context and session context, gate on login, then inside a try render the
   * header and body. After that it handles errors, then in a finally closes the perf log and
   * database work, and finally performs any pending JSP forward.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    // Arguments: no error page, session required, an 8192-byte buffer and autoflush on. The buffer
    // size matters because out.clear() at 457 and 966 can only discard output that has not yet
    // been flushed.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    // The header and setContentType below both name UTF-8, which equals originalEncoding, so
    // writeText normally takes its byte path.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter out = pageContext.getOut();
    // Remembers the top-level writer so the outer catch can pop any nested body writers back to it
    // before passing the exception to the page context.
    JspWriter _originalOut = out;
    // Creates a session when none exists, because the context below is stored in it.
    HttpSession session = request.getSession(true);
    try {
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
// Called while the output is still in the page buffer, so the headers can still be changed here.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		writeText(response, out, textBlock21, textBlock21Bytes);
		writeText(response, out, textBlock22, textBlock22Bytes);
		// Check, lock, then check again. If two requests on the same new session arrive together,
		// only the first to take the session lock creates and stores a context, and the second
		// reads that one back.
		AustinContext ctx = (AustinContext) session.getAttribute("ctx");
		if(ctx==null){
			synchronized(session){
				ctx = (AustinContext) session.getAttribute("ctx");
				if(ctx==null){
					ctx=new AustinContext();
					session.setAttribute("ctx",ctx);
				}
			}
		}
		writeText(response, out, textBlock23, textBlock23Bytes);
// Adds the RTL direction attribute for bidi-region locales, such as a locale whose language reads
// right to left.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){	writeText(response, out, textBlock24, textBlock24Bytes);
}
		writeText(response, out, textBlock25, textBlock25Bytes);
// All parameter reads below go through this wrapper rather than the raw request.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
// Always true on this page. It is one of the two conditions for showing the profile button at 896.
boolean perfPopupAllowed = true;
// A trigo_login parameter marks a login submission. checkString falls back to null, which keeps
// the null checks below simple.
String trigoLogin=StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"),null);
	if (null!=trigoLogin)
{
  // Only a login submission initializes the context from the request, so a later check of the
  // security context can see the new login.
  ctx.initializeContextFromRequest(fuzaoRequest);
}
	// Without a valid security context the page goes to the login screen. A return URL is kept
	// only for the secure-invoker page or when a login was just attempted; otherwise it is set to
	// null so an old return URL is not reused.
	if(!ctx.getSecurityContext().isValid()){
		String redirectURL = null;
		if(subMenu==ResourceList.PAGE_OBJ_SECURE_INVOKER || null!=trigoLogin)
		{
			// Rebuilds the requested address. For example, URI /ccd_envexpimp/import_obj_types.jsp
			// with query a=1 gives /ccd_envexpimp/import_obj_types.jsp?a=1.
			redirectURL = fuzaoRequest.getRequestURI() + "?" +fuzaoRequest.getQueryString();
		}
		ctx.getGUIContext().setJSPForwardURL(redirectURL);
		writeText(response, out, textBlock26, textBlock26Bytes);
		// Drops the whitespace already buffered so the forwarded login page starts with an empty
		// body. This works because far less than 8192 bytes has been written so far.
		out.clear();
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		// Leaves before the inner try, so no thread registration, perf log or database cleanup
		// happens for an unauthenticated request.
		return;
	}
try
{
    // Paired with FuzaoThread.unregisterThread in the finally block below, which runs however the
    // body ends.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  // The log is reset and then the page-level section begins. The finally block ends it before
  // dumping.
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
  // True when the user lacks the view action for this page and the page is not one of the listed
  // exempt pages. For example, page id X is checked against the action X__view.
  boolean errorWillBeThrown = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
	    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
	    && (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")))
	    && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
	    && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
	    && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
	    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
  // A page flagged as Austin-only also counts as denied when the context is not Austin.
  if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()){
	errorWillBeThrown=true;
  }
// indexOf(...) != 0 exempts ids that start with HELP_. Otherwise the context is marked invalid,
// and the body then shows a no-privilege warning instead of the import screen.
if (errorWillBeThrown
    &&  ctx.getPageId(subMenu).indexOf("HELP_")!=0
){
	ctx.setValid(false);
}
// Stored before the header is built, so the GUI context knows the current page when the menu below
// is created.
ctx.getGUIContext().setCurrentSubMenu(subMenu);
// Used only when the activity log entry is written for an Austin context at 538.
int companyId = ctx.getCompanyId();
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
	writeText(response, out, textBlock38, textBlock38Bytes);
	writeText(response, out, textBlock39, textBlock39Bytes);
	writeText(response, out, textBlock40, textBlock40Bytes);
	writeText(response, out, textBlock41, textBlock41Bytes);
	writeText(response, out, textBlock42, textBlock42Bytes);
	writeText(response, out, textBlock43, textBlock43Bytes);
	writeText(response, out, textBlock44, textBlock44Bytes);
	writeText(response, out, textBlock45, textBlock45Bytes);
	writeText(response, out, textBlock46, textBlock46Bytes);
	writeText(response, out, textBlock47, textBlock47Bytes);
	writeText(response, out, textBlock48, textBlock48Bytes);

// Empty unless the GB18030_enabled setting is exactly "on", with "off" as the default. When set,
// it adds a font-family style to the popup cell.
String fontStyle = "";
if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
{
  fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
}
	writeText(response, out, textBlock49, textBlock49Bytes);
out.print(fontStyle);
	writeText(response, out, textBlock50, textBlock50Bytes);

// Start timing
AustinTimer at = new AustinTimer();

// Splits the locale parameter on underscores into language, country and variant. For example,
// fr_CA gives fr, CA and an empty variant. StringTokenizer skips empty tokens, so en__X gives
// country X. A fourth token is ignored, and an empty string or the text "null" leaves the locale
// unchanged.
String locale = fuzaoRequest.getParameter("locale");
if(null!=locale && !locale.equals("") && !locale.equals("null"))
{
   String language = "";
   String country = "";
   String variant = "";
   StringTokenizer stk = new StringTokenizer(locale, "_");
   if(stk.hasMoreTokens()){
     language = stk.nextToken();
     if(stk.hasMoreTokens()){
       country = stk.nextToken();
       if(stk.hasMoreTokens()){
         variant = stk.nextToken();
       }
     }
   }
   // Set before any localized message is printed, so the rest of the page uses the requested
   // locale.
   ctx.getLocaleContext().setLocale(new Locale(language,country,variant));
}
// Bit 0 of the log flag turns on activity logging. A flag of 3 gives 3 & 1 = 1 and logs; a flag of
// 2 gives 0 and does not.
if (1 == (ctx.getSecurityContext().getLogFlag() & 0x01))
{
  int uid = ctx.getSecurityContext().getUserId();
  // An Austin context logs against the context's company; any other logs against the security
  // context's company.
  int cid = (ctx.isAustin())?companyId:ctx.getSecurityContext().getCompanyId();
  GenSecLogUseractivity log = new GenSecLogUseractivity(uid, cid, subMenu, new Date());
  GenSecLogUseractivityTable.insert(ctx, log);
}
ctx.getLocalContext().setPage(subMenu);
// Header timing; it is ended at 645, before body timing begins.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
// A display_look parameter rebuilds the look before the stylesheet from getLook() is printed at
// 561.
if(null!=fuzaoRequest.getParameter("display_look"))
{
	ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
}

	writeText(response, out, textBlock51, textBlock51Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){	writeText(response, out, textBlock52, textBlock52Bytes);
}
	writeText(response, out, textBlock53, textBlock53Bytes);
// Page title for this page id, placed inside the title tag opened by block 53.
out.print(Tools.displayTitle(ctx, subMenu));
	writeText(response, out, textBlock54, textBlock54Bytes);
out.print(Const.CHARSET_VALUE);
  writeText(response, out, textBlock55, textBlock55Bytes);
out.print(UtilBean.getHeadFont());
  writeText(response, out, textBlock56, textBlock56Bytes);
  writeText(response, out, textBlock57, textBlock57Bytes);
  writeText(response, out, textBlock58, textBlock58Bytes);
out.print(ctx.getGUIContext().getLook().getStyleSheet());
  writeText(response, out, textBlock59, textBlock59Bytes);
out.print(UtilBean.getAppFont(ctx));
  writeText(response, out, textBlock60, textBlock60Bytes);

{
      // Session Service
      int timeInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
      // max_inactive_interval, in seconds, defaults to 1800. The warning comes a sixth of the way
      // before expiry. For 1800, the warning span is 300, the script delay is (1800 - 300) * 1000
      // = 1500000 ms, and the message shows 300 / 60 = 5. The divisions are integer divisions, so
      // an interval of 100 gives 16 and then 0.
      int timeIntervalWarn = timeInterval/6;

	writeText(response, out, textBlock61, textBlock61Bytes);
// The same millisecond figure fills every threshold and timer slot of both client functions, so a
// change to the formula must be made in each print below.
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock62, textBlock62Bytes);
// The message is printed into a double-quoted JavaScript string inside confirm().
out.print(ctx.
             getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
             new Object[]{(timeIntervalWarn/60)+""}));	writeText(response, out, textBlock63, textBlock63Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock64, textBlock64Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock65, textBlock65Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock66, textBlock66Bytes);
out.print(ctx.
             getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
             new Object[]{(timeIntervalWarn/60)+""}));	writeText(response, out, textBlock67, textBlock67Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock68, textBlock68Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock69, textBlock69Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);	writeText(response, out, textBlock70, textBlock70Bytes);
out.print((timeInterval - timeIntervalWarn) * 1000);
}

  writeText(response, out, textBlock71, textBlock71Bytes);
// Toolbar position printed just before the dockbar script and the body tag.
out.print(UtilBean.getToolbarPos(ctx));
  writeText(response, out, textBlock72, textBlock72Bytes);

// Builds the breadcrumb. It starts with the current menu's main page name as a plain bold cell,
// then walks up the parents, putting each parent's linked cell and a separator in front. For menus
// C under B under A, the result is A | B | C, with only A using getName().
StringBuffer menu = new StringBuffer();
  StringBuffer breadCrumbs= new StringBuffer();
  TopMenu2 _t = ctx.getMenu(subMenu);
  IColorScheme cls = ctx.getGUIContext().getColorScheme(_t.getColorSchemeName());
menu.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
String name;
  breadCrumbs.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
  breadCrumbs.append("<b><font color='#111111'>");
  name = _t.getMainPageName(ctx);
  breadCrumbs.append(name);
  breadCrumbs.append("</font></b>");
  breadCrumbs.append("</td>");
  // We go through until we hit the top level menu: in which case, we
  // quit.
  while (_t.getParentMenu()!=null)
		{
    	_t = _t.getParentMenu();
    // The top-level menu shows its own name; every other ancestor shows its main page's name.
    if (_t.getParentMenu()==null)
    {
      name = _t.getName();
    }
    else
    {
      name = _t.getMainPageName(ctx);
    }
    // Saves the crumbs built so far, starts a new buffer with the parent's cell and separator,
    // then appends the saved part, which puts the parent in front.
    StringBuffer bc = breadCrumbs;
    breadCrumbs = new StringBuffer();
    breadCrumbs.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    breadCrumbs.append(ctx.getPageURL(_t.getMainPageId()));
    breadCrumbs.append("'><b><font color='#111111'>");
    breadCrumbs.append(name);
    breadCrumbs.append("</font></b></a></td>");
    breadCrumbs.append("<td valign='middle'>"+cls.getSeparatorImgTag(ctx)+"</td>");
    breadCrumbs.append(bc);
		}
menu.append(breadCrumbs);
menu.append("</tr></table>");
	writeText(response, out, textBlock73, textBlock73Bytes);
// Registers a bookmark link only for pages flagged addable or bookmarkable.
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
      // The link HTML is escaped for JavaScript at 639 because it is printed inside a
      // single-quoted addLink argument.
      String link = "<a class=popupMenu target=rightframe href=\"" +
                       ctx.getPageURL(subMenu) + "\">" +
                       "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                       ctx.getPageTitle(subMenu) +
                       "</td></a>";
	writeText(response, out, textBlock74, textBlock74Bytes);
out.print(ctx.getPageId(subMenu));	writeText(response, out, textBlock75, textBlock75Bytes);
out.print(subMenu);	writeText(response, out, textBlock76, textBlock76Bytes);
out.print(StringUtils.escapeForJS(link));	writeText(response, out, textBlock77, textBlock77Bytes);
}
	writeText(response, out, textBlock78, textBlock78Bytes);
out.print(menu.toString());	writeText(response, out, textBlock79, textBlock79Bytes);
// Hidden inputs carrying the numeric page id and its string id, written right after the header
// script.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
// Ends header timing and begins body timing. The body timing is ended at 823 on the normal path.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
// Shows the no-privilege warning instead of the import screen. It then sets the flag back to true
// so the session's context does not stay invalid on later requests.
if (ctx.isValid() == false )
{
  // User has no permission to access the page
  out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
  out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
  out.println(ctx.getGUIContext().getLook().endParagraph());
  ctx.setValid(true);
}
else
{
  // Predefined definitions for the Dynamic Javascript elements that can be shared on multiple
  // pages showing Smart Renderers.
	writeText(response, out, textBlock80, textBlock80Bytes);
// Both messages are escaped for JavaScript because they land inside double-quoted script strings.
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));	writeText(response, out, textBlock81, textBlock81Bytes);
out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));	writeText(response, out, textBlock82, textBlock82Bytes);
out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");	writeText(response, out, textBlock83, textBlock83Bytes);
// The client-side length check is skipped only when the default locale is exactly ja_JP.
out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");	writeText(response, out, textBlock84, textBlock84Bytes);
	writeText(response, out, textBlock85, textBlock85Bytes);
	writeText(response, out, textBlock86, textBlock86Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_SELECTIVE_IMPORT));	writeText(response, out, textBlock87, textBlock87Bytes);

	// Parses the incoming upload request. The handler's display file name serves as the document
	// id for the store paths below.
	UploadHandler uploadHandler = new UploadHandler(ctx); 
	uploadHandler.processRequest(fuzaoRequest);
	//Get the fileName out of  HttpServletRequest
	String documentId = uploadHandler.getDisplayFileName();

	String docStorePathForFile = UploadHandler.getDocStorePathForFeed(documentId);
	String docStorePathForFeedFile = UploadHandler.getDocStorePathForFeedFile(documentId, docStorePathForFile, ctx)[0];

	// The document actually fetched is the one at the handler's docStorePath field, not at the two
	// paths computed just above.
	String docStorePath = uploadHandler.docStorePath;
	IDoc doc = ctx.getDocStoreMgr().get(docStorePath);
	//First, we need to verify the user has permission to view or download this document
	String documentPermission = doc.getAttribute(DocAttrsEnum.DOCUMENT_PERMISSION_ENUM); 
	boolean hasPermission = true;
    String zipFilePath = null;
	// The per-document restriction applies only when the permission attribute is non-empty and the
	// context is not Austin. The value is a list of user ids separated by |. For user 45, the list
	// 12|45 matches on the second token; for user 7 there is no match and access is denied. The
	// loop stops at the first match.
	if((documentPermission != null) && !ctx.isAustin() && !"".equals(documentPermission))
	{
		hasPermission = false;
		AustinTokenizer st = new AustinTokenizer(documentPermission, '|');

		int tempUserId = ctx.getSecurityContext().getUserId();
		while(hasPermission == false && st.hasMoreTokens()){
			String temp = st.nextToken();
			if(Integer.toString(tempUserId).equals(temp))
				hasPermission = true;
		}
	}
	int objectGroupId = doc.getObjectGroupId();
	// Viewing needs both the per-document permission and the document store view action for the
	// document's object group.
	boolean viewAccess = ((hasPermission) && ctx.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__view_files, objectGroupId));
	if(viewAccess)
	{
		String contentType = StringUtils.checkString(doc.getAttribute(DocAttrsEnum.CONTENT_TYPE_ENUM.db), "-1");
		String charset = StringUtils.checkString(doc.getAttribute(DocAttrsEnum.CHARSET_ENUM.db), Const.CHARSET_VALUE);

		int companyId1 = ctx.getSecurityContext().getCompanyId();

		// The FEED_ID attribute falls back to -1, and the feed type is looked up only for a real
		// id. Otherwise feedType stays the empty string.
		int feedId = StringUtils.checkInt(doc.getAttribute("FEED_ID"), -1);

		String feedType = "";
		if (feedId != -1) {
			feedType = StringUtils.checkString(Feed.getFeedTypeById(ctx, companyId1, feedId), "");
		}

		// name of the stored file, upper-cased
		String docStoreFileName = StringUtils
				.getNameFromPath(doc.getPath()).toUpperCase();

		if (docStoreFileName.endsWith(".ZIP")) {

			String suffix = docStoreFileName.substring(docStoreFileName.length()-4);

			// Company-specific temporary directory. Its path must contain tmp_files, because the
			// next step cuts the path there.
			String tmpDir = FileUtils.getDirOffSupplierBase(ctx, companyId1, DirectoriesEnum.TMP_DIR_ENUM.str);

				String validDisplayFileName = StringUtils.escapeFileName(docStoreFileName);

				// the zip goes to the "envexpimp/" directory next to "tmp_files"
				String zipPart1 = tmpDir.substring(0, tmpDir.lastIndexOf("tmp_files"));   	
				String zipPart2 = "envexpimp/";

				String zipFilePathDir = zipPart1+zipPart2;
				// A non-null zipFilePath tells the code below that the archive was taken out of
				// the store. The download runs before the store copy is deleted, so the file is
				// never in neither place.
				zipFilePath = zipFilePathDir+validDisplayFileName;
				
				//NOW download the file from docStore and just store it
				ctx.getDocStoreMgr().download(doc, zipFilePath);
				//delete the docstore copy now that we've downloaded it
				ctx.getDocStoreMgr().delete(docStorePath);
		}

	}
	// no zip was taken from the document store: the user may not view it, or it is not a zip file
	if (zipFilePath == null)
	{
		// With view access, the only way to get here is a name not ending in .ZIP, which gives the
		// zip-format error. Without access, the privilege message shows the HTML-escaped store
		// path.
		out.println(UtilBean.showError(ctx, viewAccess ? ctx.getMessage(ResourceList.IMPEXP_ERROR_ZIP_FILE).toString()
			: ctx.getMessage(ResourceList.DOCSTORE_INFO_NOT_ENOUGH_PRIVILEGE, new Object[] { StringUtils.escapeForHTML(docStorePath) }).toString()));
	}
	else
	{
	writeText(response, out, textBlock88, textBlock88Bytes);

		String[] displayNames = new String[2];
        HashMap impExpDirExpMap = new HashMap();
        // Stored in the session under IMP_EXPLORER, replacing any explorer an earlier request left
        // there.
        ImpExpExplorer explorer = new ImpExpExplorer(ctx, "IMPORT");
        session.setAttribute("IMP_EXPLORER", explorer);
        String fileAndPath = zipFilePath;
        // the directory the zip is unpacked into: the zip path without its extension
        int dotIndex = fileAndPath.lastIndexOf('.');
        String destDirPath = null;
        if (-1 != dotIndex)
        {
        	destDirPath = fileAndPath.substring(0, dotIndex);
        }
        // The archive is unpacked before the control file in destDirPath is parsed.
        String[] zipFiles = explorer.unZip(fileAndPath);
        fileAndPath = zipFiles[0];
        // Maps each export type name found in ImportEnvControl.xml to an ArrayList. The loop below
        // only tests whether a type has an entry.
        HashMap cntrlObjMap = explorer.parseControlFile(destDirPath, destDirPath + "/ImportEnvControl.xml");
        
        String object_types[] = ExportTypeEnum.getDbNames();
              
        // Toggled only when a row is actually written, so skipped types do not break the odd and
        // even striping. The first shown row gets tableRowOdd, the second tableRowEven, and so on.
        boolean alternateRow = false;

	writeText(response, out, textBlock89, textBlock89Bytes);
out.print(zipFilePath);	writeText(response, out, textBlock90, textBlock90Bytes);
// Counts every export type, including those with no row because the control file lacks them.
out.print(ExportTypeEnum.getDbNames().length);
	writeText(response, out, textBlock91, textBlock91Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_SELECT_OBJECT_TYPES_AND_OBJECTS_FOR_IMPORT));	writeText(response, out, textBlock92, textBlock92Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_BACK_TO_UPLOAD));	writeText(response, out, textBlock93, textBlock93Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_UPDATE_TYPE_LIST));	writeText(response, out, textBlock94, textBlock94Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_GENERATE_ZIP));	writeText(response, out, textBlock95, textBlock95Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_SAVE_SELECTION));	writeText(response, out, textBlock96, textBlock96Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_FILE_UPLOAD_SUCCESSFULL));	writeText(response, out, textBlock97, textBlock97Bytes);
out.print(ctx.getMessage(ResourceList.ENVEXPIMP_INFO_OBJECT_TYPE));	writeText(response, out, textBlock98, textBlock98Bytes);

// Walks every export type by index. objectType comes from dbNames, while the label and link use
// object_types[i] from getDbNames(), so the two must list the same names in the same order.
for (int i = 0; i < object_types.length; i++)
{
	String objectType = ExportTypeEnum.dbNames[i];
	// only types present in the control file get a row
	ArrayList objectsOfType = (ArrayList) cntrlObjMap.get(objectType);
	// Types missing from the control file produce no row at all.
	if (objectsOfType != null)
	{
		String rowClass;
		if (alternateRow)
		{
			rowClass = "'tableRowEven'";
			alternateRow = false;
		}
		else
		{
			rowClass = "'tableRowOdd'";
			alternateRow = true;
		}
	writeText(response, out, textBlock99, textBlock99Bytes);
out.print(rowClass);	writeText(response, out, textBlock100, textBlock100Bytes);
// Ids derive from the type name. For type X: row X_ROW, checkbox X_CHECK_TYPE with value X, and
// hidden input X_SELECT named X with value IMPORT.
out.print(objectType+"_ROW");	writeText(response, out, textBlock101, textBlock101Bytes);
out.print(objectType+"_CHECK_TYPE");	writeText(response, out, textBlock102, textBlock102Bytes);
out.print(objectType);	writeText(response, out, textBlock103, textBlock103Bytes);
out.print(objectType+"_SELECT");	writeText(response, out, textBlock104, textBlock104Bytes);
out.print(objectType);	writeText(response, out, textBlock105, textBlock105Bytes);

						// company attributes and settings are shown without a link to their objects
						if(!ExportTypeEnum.COMPANYATTR_ENUM.db.equals(objectType) && !ExportTypeEnum.MYSETTINGS_ENUM.db.equals(objectType))
						{	writeText(response, out, textBlock108, textBlock108Bytes);
// Ordinary types get a link that shows their objects and records the last type clicked. Company
// attributes and my settings get only the plain label written at 811.
out.print(object_types[i]);	writeText(response, out, textBlock109, textBlock109Bytes);
out.print(object_types[i]);	writeText(response, out, textBlock110, textBlock110Bytes);
// The visible label is the explorer's translated name, not the raw type name used in the ids.
out.print(explorer.getTranslatedObjectType(object_types[i]));	writeText(response, out, textBlock111, textBlock111Bytes);
} else {	writeText(response, out, textBlock106, textBlock106Bytes);
out.print(explorer.getTranslatedObjectType(object_types[i]));	writeText(response, out, textBlock107, textBlock107Bytes);
}	writeText(response, out, textBlock112, textBlock112Bytes);
	}
}
	writeText(response, out, textBlock113, textBlock113Bytes);
// The forward icon sits in the divider cell between the type table and the ObjectNames panel.
out.print(ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_FORWARD_ICON));	writeText(response, out, textBlock114, textBlock114Bytes);
	writeText(response, out, textBlock115, textBlock115Bytes);
	writeText(response, out, textBlock116, textBlock116Bytes);
	writeText(response, out, textBlock117, textBlock117Bytes);
	writeText(response, out, textBlock118, textBlock118Bytes);
	}
}
// Reached only on the normal path. When an exception is thrown, the body section is not ended
// here, although the finally block still ends the page section.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
	writeText(response, out, textBlock119, textBlock119Bytes);
// Stops the timer begun before the header and adds the server time to the footer script's
// sPerformance. Any failure here is printed and swallowed, so the footer still renders.
try {
  at.stop();
out.println("sPerformance += \"[Server (ms): " + at.getDiff() + "]\";");
  AustinPerformance.update(subMenu, at.getDiff());
} catch (Throwable t) {
  t.printStackTrace();
}
  writeText(response, out, textBlock120, textBlock120Bytes);
// Bottom row from the current look, printed before the closing body and html tags.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
	writeText(response, out, textBlock121, textBlock121Bytes);
	writeText(response, out, textBlock122, textBlock122Bytes);
	writeText(response, out, textBlock123, textBlock123Bytes);
	writeText(response, out, textBlock124, textBlock124Bytes);
	writeText(response, out, textBlock125, textBlock125Bytes);
	writeText(response, out, textBlock126, textBlock126Bytes);
	writeText(response, out, textBlock127, textBlock127Bytes);
	writeText(response, out, textBlock128, textBlock128Bytes);
	writeText(response, out, textBlock129, textBlock129Bytes);
	writeText(response, out, textBlock130, textBlock130Bytes);
	writeText(response, out, textBlock131, textBlock131Bytes);
	writeText(response, out, textBlock132, textBlock132Bytes);
	writeText(response, out, textBlock133, textBlock133Bytes);
	writeText(response, out, textBlock134, textBlock134Bytes);
   }
   catch (Throwable thrown)
{
 // errorMsg holds the user's locale setting, falling back to an empty string. It is passed as the
 // locale parameter of the static error page.
 String errorMsg = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  // By default the response gets a script that moves the top window to the static error page.
  String forwardPage = "<script language=\"JavaScript\">\n"+
                "top.document.location.href = \""+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+
                "?locale="+errorMsg+"\"\n"+
                "</script>\n";
  try
   {
	  // Only exceptions that are not AustinException are logged with their stack trace.
	  if (!(thrown instanceof AustinException))
    {
      // Log the stack trace
      Logger.getLogger("jsp.footer").error("Not an AustinException", thrown);
    }

    // The stack trace replaces the redirect script only when exception_visible is exactly "true"
    // and the context is Austin.
    if (("true").equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
    {

      // The writer starts with room for 1000 characters and grows to fit the whole trace.
      CharArrayWriter caw = new CharArrayWriter(1000);
      PrintWriter pw = new PrintWriter(caw);

      thrown.printStackTrace(pw);

      forwardPage = UtilBean.showError(ctx, caw.toString());

      pw.close();
    }
  }
  catch(Throwable t)
  {
  }
  finally
  {
  // Runs even if building the error output failed, so the response always gets either the redirect
  // script or the trace panel.
  out.println(forwardPage);
  }
   }
   finally {
      {
        try
        {
          // Order of steps: clean up first, end the page section, then open a transaction so the
          // perf-log dump's writes are committed at 916 or rolled back at 920. The final cleanUp
          // runs either way.
          ctx.getDBContext().cleanUp();

          ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
          ctx.getDBContext().useTransaction();
          // The returned profile id is used only by the optional profile button below.
          int profileId = ctx.getPerfLog().dump();
          try
          {
            // The profile button appears only when the session holds PERF_POPUP. For example,
            // profile id 42 gives a link ending in ?profile_id=42.
            if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") &&
                    perfPopupAllowed == true
               )
            {
              String profileLink = Tools.getURL(ctx, 
                                     ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                                     "?profile_id=" + profileId;
              String buttonJS = UtilBean.getSubmitButtonJS(ctx, 
                              "<b><u> Page Profile </u></b>", 
                              "onClick=\"openTrigoPopupWin(\'" + profileLink + "\'); return false;\"", 
                              false, null);
              out.println(UtilBean.showResult(ctx, 
                "Profile info for " + profileId + " ready at " + buttonJS));
            }
          }
          catch (Throwable t)
          {
            // A failure here is logged and does not stop the commit that follows.
            Logger.getLogger("jsp.footer").
                                    error("Could not display popup", t);
          }
          ctx.getDBContext().commit();
        }
        catch (Throwable t)
        {
          ctx.getDBContext().rollback();

          t.printStackTrace();

          Logger.getLogger("jsp.footer").
                                  error("Performance: rollback", t);
        }
        finally
        {
          ctx.getDBContext().cleanUp();
        }
      }

    // Undoes the registerJSP call at 463 whether the body succeeded or failed.
    FuzaoThread.unregisterThread();
  }

  // A forward URL set during the body, for example by the context, takes over the response here
  // after all cleanup has run.
  if(null!=ctx && null!=ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
  {
    StringBuffer redirectParams = new StringBuffer("");
    
    HashMap paramsList = ctx.getGUIContext().getJSPForwardParams();
    // Parameters are joined in HashMap iteration order, with ? before the first and & before the
    // rest. For example, {a=1, b=2} can give ?a=1&b=2 or ?b=2&a=1.
    if(null!= paramsList && paramsList.size() > 0)
    {
      int indexer = 0;
      Set paramsEntriesSet = paramsList.entrySet();
      
      for(Iterator iterator = paramsEntriesSet.iterator(); iterator.hasNext();)
      {
        Map.Entry paramsMapEntry = (Map.Entry)iterator.next();
        String paramId = (String)paramsMapEntry.getKey();
        String paramValue = (String)paramsMapEntry.getValue();
        if(indexer==0)
        {
          redirectParams = redirectParams.append("?" +paramId+"="+paramValue+"");
        }
        else
        {
          redirectParams = redirectParams.append("&" +paramId+"="+paramValue+"");
        }
        indexer++;
      }
    }
    
    // The parameter string is turned into UTF-8 bytes and read back as ISO8859-1. ASCII passes
    // through unchanged, while each non-ASCII character becomes one character per UTF-8 byte; é,
    // for instance, becomes two characters.
    String redirectJSPUrl = new String(ctx.getGUIContext().getJSPForwardURL() + new String(redirectParams.toString().getBytes("UTF-8"), "ISO8859-1"));
    // Cleared so that the next request on this session does not forward again.
    ctx.getGUIContext().setJSPForwardURL(null);
    
    // clear() throws an IOException if part of the buffer was already flushed. That exception
    // lands in the outer catch instead of forwarding.
    out.clear();
    pageContext.forward(redirectJSPUrl);
    return;
  }

	writeText(response, out, textBlock135, textBlock135Bytes);
	writeText(response, out, textBlock136, textBlock136Bytes);
  } catch (Throwable t) {
      // Pops any body writers pushed during the page until out is the original writer again, then
      // hands the exception to the page context's error handling.
      while ((out!=null)&&(out!=_originalOut))
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }

}
