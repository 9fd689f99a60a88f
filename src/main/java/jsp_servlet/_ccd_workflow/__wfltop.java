/*
 * Renders a workflow landing page by writing fixed HTML and script blocks, with values computed
 * per request in between. It first makes sure the session holds an AustinContext under "ctx" and
 * forwards to the login page when the security context is invalid. It then checks view access for
 * the page id in subMenu and emits the header: an RTL attribute for bidi locales, stylesheets, a
 * session-timeout warning script and a breadcrumb of parent menus. The body shows either a
 * no-privilege warning or up to three section paragraphs, each gated by its own view privilege,
 * plus a back link and a timing footer. Any Throwable from the page body prints a script that
 * sends the browser to a static error page. A finally block then closes the performance log inside
 * a DB transaction and unregisters the thread. Last, the page may forward to a URL that earlier
 * code stored in the GUI context.
 */
package jsp_servlet._ccd_workflow;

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
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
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
 * Servlet class generated from jsp ccd_workflow.wfltop
 */
public final class __wfltop extends JspBase implements StaleIndicator {

   /**
    * Page id that every ctx lookup in this page is keyed on: URL, page id string, title, menu,
    * access flags and the activity log. It is static and not final, so one value is shared by all
    * requests.
    */
   static int subMenu=ResourceList.PAGE_OBJ_WFL_TOP;

  /**
   * Declared above every blockNBytes field on purpose. Static initializers run in text order, so
   * this field is set to true before any getBytes call can set it to false. If it were declared
   * below the blocks, a failed encoding would be reset back to true.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset the blockNBytes arrays are encoded in. writeText sends those bytes only when the
   * response charset is one of the names that hasEncodingChanged accepts.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * First text sent in every response: an HTML comment banner. Each blockN string is paired with
   * the blockNBytes array that follows it, and both must describe the same text.
   */
  private static final String block0 = "<!---- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Northwind Ltd. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n\n";
  /**
   * Pre-encoded bytes of block0. They are null for every block if the encoding is unsupported, and
   * in that case writeText never reads them.
   */
  private static final byte[] block0Bytes = getBytes( block0 );

  private static final String block1 = "\n";
  private static final byte[] block1Bytes = getBytes( block1 );

  private static final String block2 = "\n";
  private static final byte[] block2Bytes = getBytes( block2 );

  private static final String block3 = "\n";
  private static final byte[] block3Bytes = getBytes( block3 );

  private static final String block4 = "\n";
  private static final byte[] block4Bytes = getBytes( block4 );

  private static final String block5 = "\n";
  private static final byte[] block5Bytes = getBytes( block5 );

  private static final String block6 = "\n";
  private static final byte[] block6Bytes = getBytes( block6 );

  private static final String block7 = "\n";
  private static final byte[] block7Bytes = getBytes( block7 );

  private static final String block8 = "\n";
  private static final byte[] block8Bytes = getBytes( block8 );

  private static final String block9 = "\n";
  private static final byte[] block9Bytes = getBytes( block9 );

  private static final String block10 = "\n";
  private static final byte[] block10Bytes = getBytes( block10 );

  private static final String block11 = "\n\n";
  private static final byte[] block11Bytes = getBytes( block11 );

  private static final String block12 = "\n\n";
  private static final byte[] block12Bytes = getBytes( block12 );

  private static final String block13 = "\n\n\n";
  private static final byte[] block13Bytes = getBytes( block13 );

  /**
   * Opens the first html tag. block15 is inserted only for bidi locales, and block16 closes the
   * tag.
   */
  private static final String block14 = "\n<html ";
  private static final byte[] block14Bytes = getBytes( block14 );

  /**
   * Right-to-left direction attribute, written between block14 and block16 only when
   * LocaleUtils.isBidiRegion is true for the context locale.
   */
  private static final String block15 = " dir=\"RTL\" ";
  private static final byte[] block15Bytes = getBytes( block15 );

  private static final String block16 = ">\n";
  private static final byte[] block16Bytes = getBytes( block16 );

  private static final String block17 = "\n";
  private static final byte[] block17Bytes = getBytes( block17 );

  private static final String block18 = "\n";
  private static final byte[] block18Bytes = getBytes( block18 );

  private static final String block19 = "\n\n";
  private static final byte[] block19Bytes = getBytes( block19 );

  private static final String block20 = "\n";
  private static final byte[] block20Bytes = getBytes( block20 );

  private static final String block21 = "\n";
  private static final byte[] block21Bytes = getBytes( block21 );

  /**
   * Second comment banner, written at the start of the header section after the access checks.
   */
  private static final String block22 = "<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n";
  private static final byte[] block22Bytes = getBytes( block22 );

  private static final String block23 = "\n";
  private static final byte[] block23Bytes = getBytes( block23 );

  private static final String block24 = "\n";
  private static final byte[] block24Bytes = getBytes( block24 );

  private static final String block25 = "\n";
  private static final byte[] block25Bytes = getBytes( block25 );

  private static final String block26 = "\n";
  private static final byte[] block26Bytes = getBytes( block26 );

  private static final String block27 = "\n";
  private static final byte[] block27Bytes = getBytes( block27 );

  private static final String block28 = "\n";
  private static final byte[] block28Bytes = getBytes( block28 );

  private static final String block29 = "\n";
  private static final byte[] block29Bytes = getBytes( block29 );

  private static final String block30 = "\n";
  private static final byte[] block30Bytes = getBytes( block30 );

  private static final String block31 = "\n";
  private static final byte[] block31Bytes = getBytes( block31 );

  private static final String block32 = "\n";
  private static final byte[] block32Bytes = getBytes( block32 );

  private static final String block33 = "\n";
  private static final byte[] block33Bytes = getBytes( block33 );

  private static final String block34 = "\n";
  private static final byte[] block34Bytes = getBytes( block34 );

  private static final String block35 = "\n";
  private static final byte[] block35Bytes = getBytes( block35 );

  private static final String block36 = "\n";
  private static final byte[] block36Bytes = getBytes( block36 );

  private static final String block37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block37Bytes = getBytes( block37 );

  private static final String block38 = "\n";
  private static final byte[] block38Bytes = getBytes( block38 );

  private static final String block39 = "\n";
  private static final byte[] block39Bytes = getBytes( block39 );

  /**
   * Starts the popup script. It ends inside the opening td tag of show(), so the GB18030 fontStyle
   * printed after this block becomes an attribute of that cell.
   */
  private static final String block40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block40Bytes = getBytes( block40 );

  /**
   * Rest of the popup cell style and the show(obj) function. A second initialTime assignment
   * follows, so client timing in block100 counts from this point.
   */
  private static final String block41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block41Bytes = getBytes( block41 );

  /**
   * Opens the html tag again for the header. block43 adds the RTL attribute under the same bidi
   * test as block15.
   */
  private static final String block42 = "\n\n<html ";
  private static final byte[] block42Bytes = getBytes( block42 );

  private static final String block43 = " dir=\"RTL\" ";
  private static final byte[] block43Bytes = getBytes( block43 );

  /**
   * Starts head and title. Tools.displayTitle for subMenu is printed before block45.
   */
  private static final String block44 = ">\n<head>\n<title>";
  private static final byte[] block44Bytes = getBytes( block44 );

  /**
   * Stylesheet links and the start of the Content-Type meta tag. Const.CHARSET_VALUE is printed
   * into its charset attribute before block46 closes the tag.
   */
  private static final String block45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block45Bytes = getBytes( block45 );

  private static final String block46 = "\">\n\n";
  private static final byte[] block46Bytes = getBytes( block46 );

  private static final String block47 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block47Bytes = getBytes( block47 );

  private static final String block48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block48Bytes = getBytes( block48 );

  private static final String block49 = "\n\n";
  private static final byte[] block49Bytes = getBytes( block49 );

  private static final String block50 = "\n\n";
  private static final byte[] block50Bytes = getBytes( block50 );

  private static final String block51 = "\n\n";
  private static final byte[] block51Bytes = getBytes( block51 );

  /**
   * Starts the session-timeout script. The warning delay in milliseconds and the localized warning
   * message are printed into the gaps between block52 and block62, in the order the script text
   * expects them.
   */
  private static final String block52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block52Bytes = getBytes( block52 );

  private static final String block53 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block53Bytes = getBytes( block53 );

  /**
   * Fills the IE4 branch's setTimeout delay after the user confirms, so the reset check runs again
   * one full warning delay later.
   */
  private static final String block54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block54Bytes = getBytes( block54 );

  /**
   * The else branch of resetTrigoSessionIE4 is followed by the delay, and block56 then subtracts
   * timeSinceLastPost. The script therefore waits only for the time remaining until the warning.
   */
  private static final String block55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block55Bytes = getBytes( block55 );

  private static final String block56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block56Bytes = getBytes( block56 );

  /**
   * Popup variant of the reset check. It writes a small document with its own confirm and form
   * into a popup window, and the localized message is printed inside that confirm call.
   */
  private static final String block57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block57Bytes = getBytes( block57 );

  private static final String block58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block58Bytes = getBytes( block58 );

  private static final String block59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block59Bytes = getBytes( block59 );

  /**
   * Chooses the reset mechanism when the page loads: a hidden iframe and form for IE4, otherwise
   * the popup function. Each branch gets the same delay printed after it.
   */
  private static final String block60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block60Bytes = getBytes( block60 );

  private static final String block61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block61Bytes = getBytes( block61 );

  private static final String block62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block62Bytes = getBytes( block62 );

  /**
   * Closes the head and opens the body, whose onload calls doInitialStuff. UtilBean.getToolbarPos
   * is printed just before this block.
   */
  private static final String block63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block63Bytes = getBytes( block63 );

  /**
   * Opens contentDiv and declares the bookmark variables as empty strings. block65 to block68 fill
   * them only for addable or bookmarkable pages.
   */
  private static final String block64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block64Bytes = getBytes( block64 );

  private static final String block65 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block65Bytes = getBytes( block65 );

  /**
   * If the nested frames top.frames[0].frames[0].frames[0] exist and expose
   * LastVisitedModule.instance, the page registers itself with addLink. It passes the numeric
   * subMenu and an escaped anchor string.
   */
  private static final String block66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block66Bytes = getBytes( block66 );

  private static final String block67 = "', '";
  private static final byte[] block67Bytes = getBytes( block67 );

  private static final String block68 = "');\n           }\n        }\n    }\n";
  private static final byte[] block68Bytes = getBytes( block68 );

  /**
   * Writes the breadcrumb into the parent document's path_of_active_page element. menuLayout is
   * printed inside this double-quoted JavaScript string, so its own attributes use single quotes.
   */
  private static final String block69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block69Bytes = getBytes( block69 );

  private static final String block70 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block70Bytes = getBytes( block70 );

  /**
   * Localized sync-failure and item-modified messages are printed, escaped for JavaScript, into
   * the SMARTRENDERER object.
   */
  private static final String block71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block71Bytes = getBytes( block71 );

  private static final String block72 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block72Bytes = getBytes( block72 );

  /**
   * isBidiUser receives the literal true or false from the same bidi test used for the html tags.
   */
  private static final String block73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block73Bytes = getBytes( block73 );

  /**
   * ignoreLengthCheck becomes true only when Const.DEFAULT_LOCALE equals "ja_JP".
   */
  private static final String block74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block74Bytes = getBytes( block74 );

  private static final String block75 = ";\n\n</script>\n";
  private static final byte[] block75Bytes = getBytes( block75 );

  private static final String block76 = "\n";
  private static final byte[] block76Bytes = getBytes( block76 );

  private static final String block77 = "\n";
  private static final byte[] block77Bytes = getBytes( block77 );

  private static final String block78 = "\n";
  private static final byte[] block78Bytes = getBytes( block78 );

  private static final String block79 = "\n";
  private static final byte[] block79Bytes = getBytes( block79 );

  private static final String block80 = "\n";
  private static final byte[] block80Bytes = getBytes( block80 );

  private static final String block81 = "\n";
  private static final byte[] block81Bytes = getBytes( block81 );

  private static final String block82 = "\n";
  private static final byte[] block82Bytes = getBytes( block82 );

  private static final String block83 = "\n";
  private static final byte[] block83Bytes = getBytes( block83 );

  private static final String block84 = "\n";
  private static final byte[] block84Bytes = getBytes( block84 );

  private static final String block85 = "\n";
  private static final byte[] block85Bytes = getBytes( block85 );

  private static final String block86 = "\n";
  private static final byte[] block86Bytes = getBytes( block86 );

  private static final String block87 = "\n";
  private static final byte[] block87Bytes = getBytes( block87 );

  private static final String block88 = "\n";
  private static final byte[] block88Bytes = getBytes( block88 );

  private static final String block89 = "\n";
  private static final byte[] block89Bytes = getBytes( block89 );

  private static final String block90 = "\n";
  private static final byte[] block90Bytes = getBytes( block90 );

  private static final String block91 = "\n";
  private static final byte[] block91Bytes = getBytes( block91 );

  private static final String block92 = "\n";
  private static final byte[] block92Bytes = getBytes( block92 );

  private static final String block93 = "\n";
  private static final byte[] block93Bytes = getBytes( block93 );

  private static final String block94 = "\n";
  private static final byte[] block94Bytes = getBytes( block94 );

  private static final String block95 = "\n";
  private static final byte[] block95Bytes = getBytes( block95 );

  private static final String block96 = "\n";
  private static final byte[] block96Bytes = getBytes( block96 );

  private static final String block97 = "\n";
  private static final byte[] block97Bytes = getBytes( block97 );

  private static final String block98 = "\n";
  private static final byte[] block98Bytes = getBytes( block98 );

  /**
   * Footer marker, written only in the valid-context branch of the body.
   */
  private static final String block99 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block99Bytes = getBytes( block99 );

  /**
   * Computes client render time from initialTime. The server-time line is printed with out.println
   * between this block and block101, so it joins the same script.
   */
  private static final String block100 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block100Bytes = getBytes( block100 );

  private static final String block101 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block101Bytes = getBytes( block101 );

  /**
   * Closes body and html. Blocks written after this are only newlines.
   */
  private static final String block102 = "\n\n</body>\n</html>\n";
  private static final byte[] block102Bytes = getBytes( block102 );

  private static final String block103 = "\n";
  private static final byte[] block103Bytes = getBytes( block103 );

  private static final String block104 = "\n";
  private static final byte[] block104Bytes = getBytes( block104 );

  private static final String block105 = "\n";
  private static final byte[] block105Bytes = getBytes( block105 );

  private static final String block106 = "\n";
  private static final byte[] block106Bytes = getBytes( block106 );

  private static final String block107 = "\n";
  private static final byte[] block107Bytes = getBytes( block107 );

  private static final String block108 = "\n";
  private static final byte[] block108Bytes = getBytes( block108 );

  private static final String block109 = "\n";
  private static final byte[] block109Bytes = getBytes( block109 );

  private static final String block110 = "\n";
  private static final byte[] block110Bytes = getBytes( block110 );

  private static final String block111 = "\n";
  private static final byte[] block111Bytes = getBytes( block111 );

  private static final String block112 = "\n";
  private static final byte[] block112Bytes = getBytes( block112 );

  private static final String block113 = "\n";
  private static final byte[] block113Bytes = getBytes( block113 );

  private static final String block114 = "\n\n";
  private static final byte[] block114Bytes = getBytes( block114 );

  private static final String block115 = "\n";
  private static final byte[] block115Bytes = getBytes( block115 );

  private static final String block116 = "\n";
  private static final byte[] block116Bytes = getBytes( block116 );

  private static final String block117 = "\n";
  private static final byte[] block117Bytes = getBytes( block117 );

  private static final String block118 = "\n";
  private static final byte[] block118Bytes = getBytes( block118 );


    /**
     * Reports true if this page or any of its five included fragments has changed since the
     * recorded timestamp. It asks the servlet context, cast to StaleChecker, and stops at the
     * first changed resource.
     */
    public boolean _isStale() {
        StaleChecker checker = (StaleChecker) this.getServletConfig().getServletContext();
        java.io.File f = null;
        long lastModified = 0;
        if (checker.isResourceStale("/ccd_workflow/wfltop.jsp",1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Same checks as _isStale but with a StaleChecker supplied by the caller. The resource list
     * must stay identical to the one in _isStale.
     */
    public static boolean _staticIsStale(StaleChecker checker) {
        java.io.File f = null;
        long lastModified = 0;
        if (checker.isResourceStale("/ccd_workflow/wfltop.jsp",1191434728000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include",1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

  /**
   * Fast path: when every block encoded and the response charset matches the encoding the bytes
   * were made in, the ready bytes are written through ByteWriter together with the text. Otherwise
   * the writer encodes the text itself. For example, a UTF-8 response takes the out.print path.
   */
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] b)
    throws IOException
  {
    // The cast to ByteWriter assumes the page context's writer implements it. That holds only on
    // the fast path, which is guarded by both conditions.
    if (encodedBytesOk && !hasEncodingChanged(res)) {
      ((ByteWriter) out).write(b, text); 
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. It returns true for any other
   * name, and also for null, because String.equals(null) is false.
   */
  private static boolean hasEncodingChanged(ServletResponse res) {
    String enc = res.getCharacterEncoding();
    if ("ISO-8859-1".equals(enc) || "Cp1252".equals(enc) || originalEncoding.equals(enc) || "ASCII".equals(enc))
      return false;
    else if ( originalEncoding.equals(enc))
      return false;
    else
      return true;
  }

  /**
   * Encodes one block in originalEncoding. On UnsupportedEncodingException it clears
   * encodedBytesOk and returns null, which turns the byte fast path off for all blocks, not just
   * this one.
   */
  private static byte[] getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (UnsupportedEncodingException e) {
      // fall through and disable the pre-encoded bytes
    }
    encodedBytesOk = false;
    return null;
  }

  /**
   * Handles one request. Login forward and access checks come first, then header, body and footer
   * rendering, then cleanup, an optional forward, and last any trailing text.
   */
  public void _jspService(HttpServletRequest request,HttpServletResponse response)
    throws IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    // Arguments are servlet, request, response, no error page URL, session required, an
    // 8192-character buffer and autoflush on. The buffer is what lets later headers and
    // out.clear() still take effect.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this,request,
          response, null, true, 8192, true );

    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop nested body writers until out is the page's own writer
    // again.
    JspWriter _originalOut = out;

    // Creates a session if none exists, so the context can be stored in it below.
    HttpSession session = request.getSession(true);

    try {

// These blocks are small and only buffered, so the headers set after them still apply to the
// response.
writeText(response, out, block0, block0Bytes );
      writeText(response, out, block1, block1Bytes );
      writeText(response, out, block2, block2Bytes );
      writeText(response, out, block3, block3Bytes );
      writeText(response, out, block4, block4Bytes );
      writeText(response, out, block5, block5Bytes );
      writeText(response, out, block6, block6Bytes );
      writeText(response, out, block7, block7Bytes );
      writeText(response, out, block8, block8Bytes );
      writeText(response, out, block9, block9Bytes );
      writeText(response, out, block10, block10Bytes );
      writeText(response, out, block11, block11Bytes );
 // Response headers for HTML are set here, while the response is still uncommitted.
 HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response, out, block12, block12Bytes );
      writeText(response, out, block13, block13Bytes );
        // One AustinContext is kept per session under "ctx". The second read inside the session
        // lock means that two concurrent first requests end up sharing one context instead of each
        // storing its own.
        AustinContext ctx = null;
        ctx = (AustinContext) session.getAttribute("ctx");
        if (ctx == null) {
            synchronized (session) {
                ctx = (AustinContext) session.getAttribute("ctx");
                if (ctx == null) {
                    ctx = new AustinContext();
                    session.setAttribute("ctx", ctx);
                }
            }
        }
      writeText(response, out, block14, block14Bytes );
// The bidi check needs ctx, so it can only run after the context has been obtained.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      writeText(response, out, block15, block15Bytes );
}
      writeText(response, out, block16, block16Bytes );

    // All later parameter reads go through this wrapper rather than the raw request.
    HttpServletRequest jspReq = new FuzaoRequest(request);
    // Always true in this page. It only gates the performance-profile popup in the finally block.
    boolean profilePopup = true;
    // trigo_login parameter, passed through StringUtils.checkString with a null default. A
    // non-null value means login data came with this request.
    String trigoLogin = StringUtils.checkString(jspReq.getParameter("trigo_login") , null);
    
    if (null != trigoLogin) {
        // Initializes the context from the login parameters before the validity test, so a request
        // that carries credentials can pass it.
        ctx.initializeContextFromRequest(jspReq);
    }
  
    // An invalid security context skips the whole page and forwards to the login page.
    if (!ctx.getSecurityContext().isValid()) {
        //set forward url if :
        //scenario 1: current request is for secure access.
        //scenario 2: current request contains trigo_login param.
        String forwardURL = null;
        // A return URL is kept only for the secure-invoker page or a login request. In every other
        // case null is stored, which clears any earlier forward URL.
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
            forwardURL = jspReq.getRequestURI() + "?" + jspReq.getQueryString();
        ctx.getGUIContext().setJSPForwardURL(forwardURL);
      writeText(response, out, block17, block17Bytes );
 // Discards the buffered HTML so the forwarded login page is not preceded by this page's partial
 // output.
 out.clear();   
       pageContext.forward(String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      // Returns before the inner try. Its finally block, with DB cleanup and thread
      // unregistration, does not run on this path.
      return;
    }


    try {

      // Registers this page for the current thread. This is paired with
      // FuzaoThread.unregisterThread in the finally block.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
      // Clears earlier entries and opens the page-level timer. It is closed by the matching end
      // call in the finally block.
      ctx.getPerfLog().reset();
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

      // The no-privilege and sign-out pages are valid without any access check.
      boolean isValid = (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) || // allow access to no privilege page
          (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) ;  // allow access to sign out page

      // Any other page needs the object action "<page id>__view". A few page ids, including the
      // item workflow step page, are let through regardless.
      if (!isValid) {
          //check access
          isValid = ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view"))
          || (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
          || (subMenu == ResourceList.PAGE_OBJ_RENDERER) || (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
          || (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);
    
      }
 
      //check if it's a page for Austin Only Access
      if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) {
             // A page flagged for isAustin-only access is denied to any context where
             // ctx.isAustin() is false, even if the access check above passed.
             isValid = false;
      }
      
    //mark the context invalid unless it's a help page
    if (!isValid && !(ctx.getPageId(subMenu).indexOf("HELP_") ==0)) {    
             // Denial marks the whole context invalid, which makes the body print a warning
             // instead of content. Pages whose id starts with "HELP_" are never marked.
             ctx.setValid(false);
    }    
    // Records this page as the current submenu in the GUI context.
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
      // Read now for use in the activity log, where it serves as the company id when
      // ctx.isAustin() is true.
      int _userCompanyId = ctx.getCompanyId();

      writeText(response, out, block19, block19Bytes );
      writeText(response, out, block20, block20Bytes );
      writeText(response, out, block21, block21Bytes );
      writeText(response, out, block22, block22Bytes );
      writeText(response, out, block23, block23Bytes );
      writeText(response, out, block24, block24Bytes );
      writeText(response, out, block25, block25Bytes );
      writeText(response, out, block26, block26Bytes );
      writeText(response, out, block27, block27Bytes );
      writeText(response, out, block28, block28Bytes );
      writeText(response, out, block29, block29Bytes );
      writeText(response, out, block30, block30Bytes );
      writeText(response, out, block31, block31Bytes );
      writeText(response, out, block32, block32Bytes );
      writeText(response, out, block33, block33Bytes );
      writeText(response, out, block34, block34Bytes );
      writeText(response, out, block35, block35Bytes );
      writeText(response, out, block36, block36Bytes );
      writeText(response, out, block37, block37Bytes );
      writeText(response, out, block38, block38Bytes );
      writeText(response, out, block39, block39Bytes );

     // Empty unless the GB18030_enabled setting is exactly "on". Any other value, or a missing
     // setting, leaves the popup cell unstyled.
     String fontStyle = "";
     if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
            fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
     }        


      writeText(response, out, block40, block40Bytes );
 // Printed between block40 and block41, inside the popup cell's opening tag.
 out.print(String.valueOf(fontStyle)); 
      writeText(response, out, block41, block41Bytes );


// Measures server time for the page from here. It is stopped and reported in the footer.
AustinTimer timerWatch = new AustinTimer();
// Optional locale override. null, the empty string and the literal "null" are all ignored.
String param_locale = jspReq.getParameter("locale");
if (null != param_locale && !param_locale.equals("") && !param_locale.equals("null") ) {
  String language = "";
  String country = "";
  String variant = "";
  // StringTokenizer skips empty tokens. For example, "fr_CA" gives language fr, country CA,
  // variant ""; "en" gives only language en; and "en__US" gives en and US, because the empty token
  // between the underscores is dropped.
  StringTokenizer st = new StringTokenizer(param_locale , "_");
  if (st.hasMoreTokens())  {
      language = st.nextToken();
      if (st.hasMoreTokens()) {
          country = st.nextToken();
          if (st.hasMoreTokens()) {
              variant = st.nextToken();
          }
      }
  }   
  // Stored on the context locale, so it affects this response and later requests in the same
  // session.
  ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
}

/* log user activity */
    if ( (1 & ctx.getSecurityContext().getLogFlag()) == 1) {
        // Logging happens only when bit 0 of the log flag is set. For example, flag 3 logs and
        // flag 2 does not.
        int userId = ctx.getSecurityContext().getUserId();
        // When ctx.isAustin() is true, the company id read from ctx earlier is used; otherwise the
        // security context's company id is used.
        int company_id = (ctx.isAustin()? _userCompanyId : ctx.getSecurityContext().getCompanyId());
        // Inserts one activity row with user, company, this page id and the current time.
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, company_id, subMenu, new Date()));
    }
    
    // Sets the current page identifier.
    ctx.getLocalContext().setPage(subMenu);

    // Header timer, closed before the body timer starts.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));   

// The look must be rebuilt from display_look before the header prints its stylesheet, or the old
// look's stylesheet would be emitted.
if (null != jspReq.getParameter("display_look")) {
    ctx.getGUIContext().buildLook(jspReq.getParameter("display_look"));
}

      writeText(response, out, block42, block42Bytes );
 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      writeText(response, out, block43, block43Bytes );
 } 
      writeText(response, out, block44, block44Bytes );
 out.print(String.valueOf(Tools.displayTitle(ctx, subMenu))); 
      writeText(response, out, block45, block45Bytes );
 out.print(String.valueOf(Const.CHARSET_VALUE)); 
      writeText(response, out, block46, block46Bytes );
 out.print(String.valueOf(UtilBean.getHeadFont())); 
      writeText(response, out, block47, block47Bytes );
      writeText(response, out, block48, block48Bytes );
      writeText(response, out, block49, block49Bytes );
 // The stylesheet of the current look, possibly just rebuilt from display_look.
 out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet())); 
      writeText(response, out, block50, block50Bytes );
 out.print(String.valueOf(UtilBean.getAppFont(ctx))); 
      writeText(response, out, block51, block51Bytes );
 
    // Session length in seconds, falling back to 1800 when max_inactive_interval is absent or not
    // an int.
    int inactiveInterval = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"), 1800);

    // warning beforehand by 1/6 of inactiveInterval.
    int secondsWarningReqd = inactiveInterval / 6; 
    
      writeText(response, out, block52, block52Bytes );
 // The warning fires one sixth of the interval before expiry. With 1800 seconds, the warning lead
 // is 300 seconds and this prints (1800 - 300) * 1000 = 1500000 milliseconds.
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block53, block53Bytes );
 // The message argument is whole minutes of warning lead. For example, 300 / 60 gives "5", while
 // an interval of 300 seconds gives a 50-second lead and "0" through integer division.
 out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
    new Object[] { new StringBuffer().append(secondsWarningReqd / 60).append("").toString()}))); 
      writeText(response, out, block54, block54Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block55, block55Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block56, block56Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block57, block57Bytes );
 out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, 
    new Object[] { new StringBuffer().append(secondsWarningReqd / 60).append("").toString()}))); 
      writeText(response, out, block58, block58Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block59, block59Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block60, block60Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block61, block61Bytes );
 out.print(String.valueOf((inactiveInterval - secondsWarningReqd) * 1000)); 
      writeText(response, out, block62, block62Bytes );
 // The toolbar position value is printed into the style block just before block63 closes the head.
 out.print(String.valueOf(UtilBean.getToolbarPos(ctx))); 
      writeText(response, out, block63, block63Bytes );


    // begin code to build layout
    StringBuffer menuLayout = new StringBuffer();
    // Breadcrumb cells are built from the current page outward. Each parent is prepended to what
    // has been built so far, and menuLayout then wraps the result in a one-row table.
    StringBuffer queryStringLayout = new StringBuffer();

    // ctx.getMenu(subMenu) must return a menu here, because its color scheme and parent chain are
    // used right away.
    TopMenu2 tm3 = ctx.getMenu(subMenu);
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(tm3.getColorSchemeName());
    // menuLayout is a one-row table holding the chain of parent menus (as links),
    // separated by a separator image, ending with the current page name.
    menuLayout.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");          
    // Innermost cell: the current page's main page name in bold, without a link, taking the
    // remaining width.
    queryStringLayout.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    queryStringLayout.append("<b><font color='#111111'>" ).append(tm3.getMainPageName(ctx)).append("</font></b></td>");

    // Example: with menus A, then B, then current C, the loop yields "C", then "B | sep | C", then
    // "A | sep | B | sep | C". Each parent becomes a link into rightframe.
    while (tm3.getParentMenu() != null) {
        tm3 = tm3.getParentMenu();
        // The root menu shows its own name; intermediate menus show their main page name.
        String pageName = (tm3.getParentMenu() == null) ? tm3.getName() : tm3.getMainPageName(ctx);
        // Saves what has been built so far, so the new parent cell and separator can be placed in
        // front of it.
        StringBuffer tmp = queryStringLayout;        
        queryStringLayout = new StringBuffer();
queryStringLayout.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='").append(ctx.getPageURL(tm3.getMainPageId())).append("'><b><font color='#111111'>").append(pageName).append("</font></b></a>").append("</td>");

// The separator image comes from the color scheme of the starting page's menu and is used between
// every pair of cells.
String merger = new StringBuffer().append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>").toString();
queryStringLayout.append(merger);

queryStringLayout.append(tmp);
    }
      
    menuLayout.append(queryStringLayout);         
    menuLayout.append("</tr></table>");

      writeText(response, out, block64, block64Bytes );


    
   // Only addable or bookmarkable pages register a link with the left frame's LastVisitedModule.
   if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
       String javaScriptOpen = "<a class=popupMenu target=rightframe href=\"";
       String title = ctx.getPageTitle(subMenu);
       // Anchor markup for this page with a hover color on its cell. It is escaped for JavaScript
       // before being printed as the second addLink argument.
       javaScriptOpen = javaScriptOpen + ctx.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"+ title + "</td></a>";
      writeText(response, out, block65, block65Bytes );
 out.print(String.valueOf(ctx.getPageId(subMenu))); 
      writeText(response, out, block66, block66Bytes );
 out.print(String.valueOf(subMenu)); 
      writeText(response, out, block67, block67Bytes );
 out.print(String.valueOf(StringUtils.escapeForJS(javaScriptOpen))); 
      writeText(response, out, block68, block68Bytes );
 } 
      writeText(response, out, block69, block69Bytes );
 out.print(String.valueOf(menuLayout.toString())); 
      writeText(response, out, block70, block70Bytes );
// Hidden inputs carry the numeric page id and the page id string for scripts and forms in the
// page.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>" );
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>" );


    // Header timing ends here and body timing starts.
    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));      
    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

/********************************  MAIN BODY **********************/
if(!ctx.isValid()) {
// The invalid branch prints a warning paragraph. The flag is then reset to valid, so this denial
// does not carry over to the session's next page.
out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
out.println(ctx.getGUIContext().getLook().endParagraph());
ctx.setValid(true);
} else {
      // The valid branch writes the client script values and the workflow sections.
      writeText(response, out, block71, block71Bytes );
 out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))); 
      writeText(response, out, block72, block72Bytes );
 out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()))); 
      writeText(response, out, block73, block73Bytes );
 out.print(String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false")); 
      writeText(response, out, block74, block74Bytes );
 // The literal true or false becomes the ignoreLengthCheck variable in block74.
 out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false")); 
      writeText(response, out, block75, block75Bytes );
      writeText(response, out, block76, block76Bytes );
      writeText(response, out, block77, block77Bytes );
      writeText(response, out, block78, block78Bytes );
      writeText(response, out, block79, block79Bytes );
      writeText(response, out, block80, block80Bytes );
      writeText(response, out, block81, block81Bytes );
// Built from the wrapped request and printed as the back-link table after the sections.
BackLink backLink = new BackLink(jspReq); 
      writeText(response, out, block82, block82Bytes );
// Workflow console section, shown only with its view privilege. The page id, title and request are
// passed to startParagraph.
if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_WORKFLOW_CONSOLE__view)) {
      writeText(response, out, block83, block83Bytes );
 out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_WORKFLOW_CONSOLE, ctx.getPageTitle(ResourceList.PAGE_OBJ_WORKFLOW_CONSOLE),  ResourceList.PAGE_OBJ_WORKFLOW_CONSOLE, jspReq))); 
 out.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_WORKFLOW_CONSOLE))); 
      writeText(response, out, block84, block84Bytes );
 out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph())); 
      writeText(response, out, block85, block85Bytes );
} 
      writeText(response, out, block86, block86Bytes );
// Workflow setup section, gated by its own view privilege in the same way.
if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_WORKFLOW_SETUP__view)) {
      writeText(response, out, block87, block87Bytes );
 out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_WORKFLOW_SETUP, ctx.getPageTitle(ResourceList.PAGE_OBJ_WORKFLOW_SETUP),  ResourceList.PAGE_OBJ_WORKFLOW_SETUP, jspReq))); 
 out.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_WORKFLOW_SETUP))); 
      writeText(response, out, block88, block88Bytes );
 out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph())); 
      writeText(response, out, block89, block89Bytes );
} 
      writeText(response, out, block90, block90Bytes );
// Item workflow step section, gated by its own view privilege in the same way.
if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ITEM_WORKFLOW_STEP__view)) {
      writeText(response, out, block91, block91Bytes );
 out.print(String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP, ctx.getPageTitle(ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP),  ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP, jspReq))); 
 out.print(String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP))); 
      writeText(response, out, block92, block92Bytes );
 out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph())); 
      writeText(response, out, block93, block93Bytes );
} 
      writeText(response, out, block94, block94Bytes );
 out.print(String.valueOf(backLink.displayBackTable(ctx))); 
      writeText(response, out, block95, block95Bytes );
      writeText(response, out, block96, block96Bytes );
      writeText(response, out, block97, block97Bytes );
      writeText(response, out, block98, block98Bytes );
      writeText(response, out, block99, block99Bytes );
 }
    // Body timing ends in both branches.
    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

    // record time
      writeText(response, out, block100, block100Bytes );
    // A failure while stopping or reporting the timer is printed and swallowed, so timing never
    // sends the page to the error script.
    try {
       timerWatch.stop();
       // Appends server time to sPerformance inside the script that block100 opened.
       out.println(  "sPerformance += \"[Server (ms): " + timerWatch.getDiff() + "]\";" );
       // Records this page's server time under its page id.
       AustinPerformance.update ( subMenu,   timerWatch.getDiff() );
    } catch (Throwable t) {
       t.printStackTrace();        
    }
      writeText(response, out, block101, block101Bytes );
 // Bottom row for this page from the current look, written before the closing tags.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu)); 
      writeText(response, out, block102, block102Bytes );
      writeText(response, out, block103, block103Bytes );
      writeText(response, out, block104, block104Bytes );
      writeText(response, out, block105, block105Bytes );
      writeText(response, out, block106, block106Bytes );
      writeText(response, out, block107, block107Bytes );
      writeText(response, out, block108, block108Bytes );
      writeText(response, out, block109, block109Bytes );
      writeText(response, out, block110, block110Bytes );
      writeText(response, out, block111, block111Bytes );
      writeText(response, out, block112, block112Bytes );
      writeText(response, out, block113, block113Bytes );
      writeText(response, out, block114, block114Bytes );
      writeText(response, out, block115, block115Bytes );

/************************************ footer  ***************************************/
   
    } catch (Throwable t) {  
      // Default error output for any Throwable from the page body: a script that sends the top
      // window to the static error page. The user's locale setting is passed, or an empty string
      // if it is missing.
      String GOTO_ERROR_PAGE = "<script language=\"JavaScript\">\n" + 
           "top.document.location.href = \"" + 
            Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + 
           "?locale=" + 
           StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "")  
           + "\"\n" + 
           "</script>\n";
    // Only non-AustinException errors are logged. An AustinException goes straight to the error
    // output.
    try {
        //log it and stop.
        if (!(t instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }
        
        String visible = Configuration.getValue("exception_visible", "");
        // When exception_visible is "true" and ctx.isAustin() is true, the redirect script is
        // replaced by the stack trace shown through UtilBean.showError.
        if ("true".equals(visible) && ctx.isAustin()) {
            CharArrayWriter caw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(caw);
            t.printStackTrace(pw);
            GOTO_ERROR_PAGE = UtilBean.showError(ctx, caw.toString());
            pw.close();
        }
    } catch (Throwable t1) {
        // ignored; whatever error page text is set gets printed below
    } finally {
        // Runs even if logging or stack-trace rendering failed, so an error page or redirect is
        // always written.
        out.println(GOTO_ERROR_PAGE);
    }
    
    
    } finally {  
    // Runs after the page body, whether it finished normally or through the error branch. It
    // closes the page timer and stores the performance log in its own transaction, then commits.
    try {
        // Cleans up the DB context before the transaction used to store the performance log is
        // opened.
        ctx.getDBContext().cleanUp();
        ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
        // start transaction
        ctx.getDBContext().useTransaction();
        // Stores the performance log and returns the id of the stored profile.
        int profile_id = ctx.getPerfLog().dump();
        try {                    
            // The profile link is shown only when the session holds PERF_POPUP. profilePopup is
            // always true here.
            if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && profilePopup) {
                String temp = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
                // For example, profile_id 42 produces an onClick that opens the profile analysis
                // URL with "?profile_id=42".
                String js = "onClick=\"openTrigoPopupWin('" + temp + "?profile_id=" + profile_id + "'); return false;\""; 
                String html = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", js, false, null);                 
                out.println(UtilBean.showResult(ctx, "Profile info for " + profile_id + " ready at " + html));
            }
        } catch (Throwable t) {
            // A failure to render the popup is only logged, so the commit below still runs.
            Logger.getLogger("jsp.footer").error("Could not display popup", t);
        }
        // commit
        ctx.getDBContext().commit();
    } catch (Throwable t) {
        // Any failure while closing the performance log rolls back its transaction and is printed
        // and logged.
        ctx.getDBContext().rollback();  //rollback    
        t.printStackTrace();
        Logger.getLogger("jsp.footer").error("Performance: rollback", t);
    } finally {
        // Cleanup runs again whether the commit or the rollback path was taken.
        ctx.getDBContext().cleanUp();
    }
    // Paired with registerJSP. It runs on every path through the inner try, but not after the
    // login forward.
    FuzaoThread.unregisterThread();
    }

    // handle forward url with parameters.
    if ( null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet() ) {
        // Used when earlier code asked for a forward after rendering, with parameters built into a
        // query string.
        StringBuffer sbkey = new StringBuffer("");
        HashMap params = ctx.getGUIContext().getJSPForwardParams();
        // prepare the query string for forwarding.
        if ( null != params && params.size() > 0 ) {
            // The first parameter gets "?" and the rest get "&". For example, {a=1, b=2} becomes
            // "?a=1&b=2", in whatever order HashMap iteration gives.
            Set keySet = params.entrySet();
            Iterator iter = keySet.iterator();
            int counter = 0;
            while ( iter.hasNext() ) {
                Map.Entry _entry = (Map.Entry) iter.next();
                String param = (String)_entry.getKey();
                String paramValue =  (String)_entry.getValue();
                if ( counter == 0 ) {
                    sbkey.append(new StringBuffer().append("?").append(param).append("=").append(paramValue).append("").toString());
                } else {
                    sbkey.append(new StringBuffer().append("&").append(param).append("=").append(paramValue).append("").toString());
                }
                counter++;
            }            
        } 
        // The query string's UTF-8 bytes are reread as ISO8859-1, one char per byte. For example,
        // "é" becomes two chars.
        String forwardURL =  new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(sbkey.toString().getBytes("UTF-8"),"ISO8859-1")).toString();
        // Cleared so the next request does not forward again.
        ctx.getGUIContext().setJSPForwardURL(null);
 // Drops everything this page wrote, so only the forwarded page reaches the client.
 out.clear();  
         pageContext.forward(forwardURL);
        return;
     }  
      writeText(response, out, block116, block116Bytes );
      writeText(response, out, block117, block117Bytes );
      writeText(response, out, block118, block118Bytes );

    } catch ( Throwable t ) {
        // Pops any nested body writers back to the page's own writer before the container's
        // page-exception handling takes over.
        while ((out != null) && (out != _originalOut)) {
          out = pageContext.popBody();
        }
        ((PageContextImpl) pageContext).handlePageException(t);
     }
  }
}
