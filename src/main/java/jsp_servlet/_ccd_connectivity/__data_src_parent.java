/*
 * Renders a data-source parent menu page as HTML and, when the user may view them, links to the
 * data source console and the data source create pages. Each request gets or creates a
 * session-scoped AustinContext. It forwards to the login page if the security context is invalid,
 * then checks page access and writes the header, body and footer into the buffered JspWriter.
 * Fixed markup goes through writeText, using bytes encoded once at class load whenever the
 * response charset allows. Dynamic values are printed between those blocks. A finally block always
 * closes the database context, performance log and thread registration. Only after that may the
 * request be forwarded to a URL that page code queued in the GUI context.
 */
package jsp_servlet._ccd_connectivity;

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
 * Holds no per-request instance state: everything a request needs lives in locals, the session's
 * AustinContext, or static immutable blocks.
 */
public final class __data_src_parent
    extends JspBase
    implements StaleIndicator
{

	/**
	 * Page identifier passed to every access check, menu lookup, title, activity log entry and
	 * performance key below. It is static and shared by all requests to this page.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_DATA_SRC_PARENT;

  /**
   * Reports whether the page or any of its five included fragments has changed since the recorded
   * timestamps, so the container can reload this page class. The first stale resource found
   * returns true; false means all six are current.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
    Object __tagpool = null;
    long lastModified = 0L;

    if (sci.isResourceStale("/ccd_connectivity/data_src_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    return false;
  }

  /**
   * Same six-resource staleness check as _isStale, but with the StaleChecker passed in so it can
   * run without an instance. Both lists must name the same resources with the same timestamps, or
   * the two checks disagree.
   */
  static public boolean _staticIsStale(StaleChecker sci) {
    Object __tagpool = null;
    long lastModified = 0L;

    if (sci.isResourceStale("/ccd_connectivity/data_src_parent.jsp", 1191434728000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles") == true)
      return true;
    return false;
  }

  /**
   * Cleared by getBytes if the ISO8859_1 charset is unsupported at class load. From then on,
   * writeText prints every block as text instead of writing the byte arrays, which in that case
   * are null.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to pre-encode every static block. The byte arrays only match the output when the
   * response uses a compatible single-byte encoding, which hasEncodingChanged checks per call.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Each static markup block is kept twice: as a String for the print fallback and as bytes
   * encoded once in static initialisation, so the common path skips per-request encoding. Field
   * initialisers run in order, so originalEncoding is already set when getBytes runs here.
   */
  private static final String blockText0 = "<!---- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Example Vendor 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n\n";
  private static final byte[] blockBytes0 = getBytes(blockText0);
  
  private static final String blockText1 = "\n";
  private static final byte[] blockBytes1 = getBytes(blockText1);
  
  private static final String blockText2 = "\n";
  private static final byte[] blockBytes2 = getBytes(blockText2);
  
  private static final String blockText3 = "\n";
  private static final byte[] blockBytes3 = getBytes(blockText3);
  
  private static final String blockText4 = "\n";
  private static final byte[] blockBytes4 = getBytes(blockText4);
  
  private static final String blockText5 = "\n";
  private static final byte[] blockBytes5 = getBytes(blockText5);
  
  private static final String blockText6 = "\n";
  private static final byte[] blockBytes6 = getBytes(blockText6);
  
  private static final String blockText7 = "\n";
  private static final byte[] blockBytes7 = getBytes(blockText7);
  
  private static final String blockText8 = "\n";
  private static final byte[] blockBytes8 = getBytes(blockText8);
  
  private static final String blockText9 = "\n";
  private static final byte[] blockBytes9 = getBytes(blockText9);
  
  private static final String blockText10 = "\n";
  private static final byte[] blockBytes10 = getBytes(blockText10);
  
  private static final String blockText11 = "\n\n";
  private static final byte[] blockBytes11 = getBytes(blockText11);
  
  private static final String blockText12 = "\n\n";
  private static final byte[] blockBytes12 = getBytes(blockText12);
  
  private static final String blockText13 = "\n\n\n";
  private static final byte[] blockBytes13 = getBytes(blockText13);
  
  /**
   * Blocks 14 to 16 split the opening html tag so the right-to-left direction attribute in block
   * 15 can be written or skipped depending on the user's locale.
   */
  private static final String blockText14 = "\n<html ";
  private static final byte[] blockBytes14 = getBytes(blockText14);
  
  private static final String blockText15 = " dir=\"RTL\" ";
  private static final byte[] blockBytes15 = getBytes(blockText15);
  
  private static final String blockText16 = ">\n";
  private static final byte[] blockBytes16 = getBytes(blockText16);
  
  private static final String blockText17 = "\n";
  private static final byte[] blockBytes17 = getBytes(blockText17);
  
  private static final String blockText18 = "\n";
  private static final byte[] blockBytes18 = getBytes(blockText18);
  
  private static final String blockText19 = "\n\n";
  private static final byte[] blockBytes19 = getBytes(blockText19);
  
  private static final String blockText20 = "\n";
  private static final byte[] blockBytes20 = getBytes(blockText20);
  
  private static final String blockText21 = "\n";
  private static final byte[] blockBytes21 = getBytes(blockText21);
  
  private static final String blockText22 = "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
  private static final byte[] blockBytes22 = getBytes(blockText22);
  
  private static final String blockText23 = "\n";
  private static final byte[] blockBytes23 = getBytes(blockText23);
  
  private static final String blockText24 = "\n";
  private static final byte[] blockBytes24 = getBytes(blockText24);
  
  private static final String blockText25 = "\n";
  private static final byte[] blockBytes25 = getBytes(blockText25);
  
  private static final String blockText26 = "\n";
  private static final byte[] blockBytes26 = getBytes(blockText26);
  
  private static final String blockText27 = "\n";
  private static final byte[] blockBytes27 = getBytes(blockText27);
  
  private static final String blockText28 = "\n";
  private static final byte[] blockBytes28 = getBytes(blockText28);
  
  private static final String blockText29 = "\n";
  private static final byte[] blockBytes29 = getBytes(blockText29);
  
  private static final String blockText30 = "\n";
  private static final byte[] blockBytes30 = getBytes(blockText30);
  
  private static final String blockText31 = "\n";
  private static final byte[] blockBytes31 = getBytes(blockText31);
  
  private static final String blockText32 = "\n";
  private static final byte[] blockBytes32 = getBytes(blockText32);
  
  private static final String blockText33 = "\n";
  private static final byte[] blockBytes33 = getBytes(blockText33);
  
  private static final String blockText34 = "\n";
  private static final byte[] blockBytes34 = getBytes(blockText34);
  
  private static final String blockText35 = "\n";
  private static final byte[] blockBytes35 = getBytes(blockText35);
  
  private static final String blockText36 = "\n";
  private static final byte[] blockBytes36 = getBytes(blockText36);
  
  private static final String blockText37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] blockBytes37 = getBytes(blockText37);
  
  private static final String blockText38 = "\n";
  private static final byte[] blockBytes38 = getBytes(blockText38);
  
  private static final String blockText39 = "\n";
  private static final byte[] blockBytes39 = getBytes(blockText39);
  
  /**
   * Block 40 ends inside a single-quoted JavaScript string, in the middle of a td tag. The
   * optional font style printed next lands inside that tag, before block 41 supplies the inline
   * style and closes the function.
   */
  private static final String blockText40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] blockBytes40 = getBytes(blockText40);
  
  private static final String blockText41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] blockBytes41 = getBytes(blockText41);
  
  /**
   * Blocks 42 to 44 open a second html element with the same optional right-to-left attribute,
   * followed by the head and the start of the title.
   */
  private static final String blockText42 = "\n\n<html ";
  private static final byte[] blockBytes42 = getBytes(blockText42);
  
  private static final String blockText43 = " dir=\"RTL\" ";
  private static final byte[] blockBytes43 = getBytes(blockText43);
  
  private static final String blockText44 = ">\n<head>\n<title>";
  private static final byte[] blockBytes44 = getBytes(blockText44);
  
  /**
   * Block 45 ends inside the content attribute of the charset meta tag, so the value printed next
   * must be a bare charset name.
   */
  private static final String blockText45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] blockBytes45 = getBytes(blockText45);
  
  private static final String blockText46 = "\">\n\n";
  private static final byte[] blockBytes46 = getBytes(blockText46);
  
  private static final String blockText47 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] blockBytes47 = getBytes(blockText47);
  
  private static final String blockText48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] blockBytes48 = getBytes(blockText48);
  
  private static final String blockText49 = "\n\n";
  private static final byte[] blockBytes49 = getBytes(blockText49);
  
  private static final String blockText50 = "\n\n";
  private static final byte[] blockBytes50 = getBytes(blockText50);
  
  private static final String blockText51 = "\n\n";
  private static final byte[] blockBytes51 = getBytes(blockText51);
  
  /**
   * Blocks 52 to 62 form one script, and each ends exactly where a number or message is spliced
   * in. The numbers are millisecond thresholds and delays computed from the session timeout in
   * _jspService. Reordering or merging these blocks would misplace those values in the JavaScript.
   */
  private static final String blockText52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] blockBytes52 = getBytes(blockText52);
  
  private static final String blockText53 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] blockBytes53 = getBytes(blockText53);
  
  private static final String blockText54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] blockBytes54 = getBytes(blockText54);
  
  private static final String blockText55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] blockBytes55 = getBytes(blockText55);
  
  private static final String blockText56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] blockBytes56 = getBytes(blockText56);
  
  private static final String blockText57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] blockBytes57 = getBytes(blockText57);
  
  private static final String blockText58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] blockBytes58 = getBytes(blockText58);
  
  private static final String blockText59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] blockBytes59 = getBytes(blockText59);
  
  private static final String blockText60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] blockBytes60 = getBytes(blockText60);
  
  private static final String blockText61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] blockBytes61 = getBytes(blockText61);
  
  private static final String blockText62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] blockBytes62 = getBytes(blockText62);
  
  private static final String blockText63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] blockBytes63 = getBytes(blockText63);
  
  /**
   * Block 64 opens the content div and a script that declares the bookmark variables. The optional
   * bookmark blocks 65 to 68 and the breadcrumb blocks 69 and 70 both write into this same script
   * before it is closed.
   */
  private static final String blockText64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] blockBytes64 = getBytes(blockText64);
  
  private static final String blockText65 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] blockBytes65 = getBytes(blockText65);
  
  private static final String blockText66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] blockBytes66 = getBytes(blockText66);
  
  private static final String blockText67 = "', '";
  private static final byte[] blockBytes67 = getBytes(blockText67);
  
  private static final String blockText68 = "');\n           }\n        }\n    }\n";
  private static final byte[] blockBytes68 = getBytes(blockText68);
  
  /**
   * Block 69 ends inside a double-quoted JavaScript string assigned to the parent document's
   * path_of_active_page element. The breadcrumb table printed next becomes that element's HTML,
   * and block 70 closes the string and the script.
   */
  private static final String blockText69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] blockBytes69 = getBytes(blockText69);
  
  private static final String blockText70 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] blockBytes70 = getBytes(blockText70);
  
  /**
   * Blocks 71 to 75 define the smartrenderer object with two localized messages, then the
   * isBidiUser and ignoreLengthCheck globals. Each value is printed between the blocks, inside the
   * quoted or bare slot that block leaves open.
   */
  private static final String blockText71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] blockBytes71 = getBytes(blockText71);
  
  private static final String blockText72 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] blockBytes72 = getBytes(blockText72);
  
  private static final String blockText73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] blockBytes73 = getBytes(blockText73);
  
  private static final String blockText74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] blockBytes74 = getBytes(blockText74);
  
  private static final String blockText75 = ";\n\n</script>\n";
  private static final byte[] blockBytes75 = getBytes(blockText75);
  
  private static final String blockText76 = "\n";
  private static final byte[] blockBytes76 = getBytes(blockText76);
  
  private static final String blockText77 = "\n";
  private static final byte[] blockBytes77 = getBytes(blockText77);
  
  private static final String blockText78 = "\n";
  private static final byte[] blockBytes78 = getBytes(blockText78);
  
  private static final String blockText79 = "\n";
  private static final byte[] blockBytes79 = getBytes(blockText79);
  
  private static final String blockText80 = "\n";
  private static final byte[] blockBytes80 = getBytes(blockText80);
  
  private static final String blockText81 = "\n";
  private static final byte[] blockBytes81 = getBytes(blockText81);
  
  private static final String blockText82 = "\n";
  private static final byte[] blockBytes82 = getBytes(blockText82);
  
  private static final String blockText83 = "\n";
  private static final byte[] blockBytes83 = getBytes(blockText83);
  
  private static final String blockText84 = "\n";
  private static final byte[] blockBytes84 = getBytes(blockText84);
  
  private static final String blockText85 = "\n";
  private static final byte[] blockBytes85 = getBytes(blockText85);
  
  private static final String blockText86 = "\n";
  private static final byte[] blockBytes86 = getBytes(blockText86);
  
  private static final String blockText87 = "\n";
  private static final byte[] blockBytes87 = getBytes(blockText87);
  
  private static final String blockText88 = "\n";
  private static final byte[] blockBytes88 = getBytes(blockText88);
  
  private static final String blockText89 = "\n";
  private static final byte[] blockBytes89 = getBytes(blockText89);
  
  private static final String blockText90 = "\n";
  private static final byte[] blockBytes90 = getBytes(blockText90);
  
  private static final String blockText91 = "\n";
  private static final byte[] blockBytes91 = getBytes(blockText91);
  
  private static final String blockText92 = "\n";
  private static final byte[] blockBytes92 = getBytes(blockText92);
  
  private static final String blockText93 = "\n";
  private static final byte[] blockBytes93 = getBytes(blockText93);
  
  private static final String blockText94 = "\n";
  private static final byte[] blockBytes94 = getBytes(blockText94);
  
  private static final String blockText95 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] blockBytes95 = getBytes(blockText95);
  
  /**
   * Block 96 computes client-side render time from initialTime, which the header scripts set. The
   * script stays open so a server timing line can be appended before block 97 closes it.
   */
  private static final String blockText96 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] blockBytes96 = getBytes(blockText96);
  
  private static final String blockText97 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] blockBytes97 = getBytes(blockText97);
  
  private static final String blockText98 = "\n\n</body>\n</html>\n";
  private static final byte[] blockBytes98 = getBytes(blockText98);
  
  private static final String blockText99 = "\n";
  private static final byte[] blockBytes99 = getBytes(blockText99);
  
  private static final String blockText100 = "\n";
  private static final byte[] blockBytes100 = getBytes(blockText100);
  
  private static final String blockText101 = "\n";
  private static final byte[] blockBytes101 = getBytes(blockText101);
  
  private static final String blockText102 = "\n";
  private static final byte[] blockBytes102 = getBytes(blockText102);
  
  private static final String blockText103 = "\n";
  private static final byte[] blockBytes103 = getBytes(blockText103);
  
  private static final String blockText104 = "\n";
  private static final byte[] blockBytes104 = getBytes(blockText104);
  
  private static final String blockText105 = "\n";
  private static final byte[] blockBytes105 = getBytes(blockText105);
  
  private static final String blockText106 = "\n";
  private static final byte[] blockBytes106 = getBytes(blockText106);
  
  private static final String blockText107 = "\n";
  private static final byte[] blockBytes107 = getBytes(blockText107);
  
  private static final String blockText108 = "\n";
  private static final byte[] blockBytes108 = getBytes(blockText108);
  
  private static final String blockText109 = "\n";
  private static final byte[] blockBytes109 = getBytes(blockText109);
  
  private static final String blockText110 = "\n\n";
  private static final byte[] blockBytes110 = getBytes(blockText110);
  
  private static final String blockText111 = "\n";
  private static final byte[] blockBytes111 = getBytes(blockText111);
  
  private static final String blockText112 = "\n";
  private static final byte[] blockBytes112 = getBytes(blockText112);
  
  private static final String blockText113 = "\n";
  private static final byte[] blockBytes113 = getBytes(blockText113);
  
  private static final String blockText114 = "\n";
  private static final byte[] blockBytes114 = getBytes(blockText114);
  

  /**
   * Writes one static block. It writes the pre-encoded bytes through the container's ByteWriter
   * only when they are valid and the response charset still matches them; otherwise it prints the
   * String and lets the writer encode it. Either way the same characters reach the client, and the
   * byte path relies on out being a ByteWriter.
   */
  private static void writeText(ServletResponse res, JspWriter out, String text, byte[] blockBytes)
    throws IOException
  {
    if (encodedBytesOk && !hasEncodingChanged(res))
      ((ByteWriter) out).write(blockBytes, text);
    else
      out.print(text);
  }

  /**
   * Returns false only when the response charset is one of the four names listed, since the
   * ISO8859_1 bytes are correct for these. Any other value, including null, returns true and sends
   * writeText to the print path.
   */
  private static boolean hasEncodingChanged(ServletResponse res)
  {
    String currentEncoding = res.getCharacterEncoding();
    if(!("ISO-8859-1".equals(currentEncoding)) &&
       !("Cp1252".equals(currentEncoding))    &&
       !("ISO8859_1".equals(currentEncoding)) &&
       !("ASCII".equals(currentEncoding))) {

      if("ISO8859_1".equals(currentEncoding)) {

        return false;
      }

      return true;
    }
    return false;
  }

  /**
   * Encodes a block with originalEncoding. An unsupported charset is not thrown: it returns null
   * and clears encodedBytesOk, so every later writeText call prints text instead.
   */
  private static byte[] getBytes(String text)
  {
    byte[] result;
    try {
      result = text.getBytes(originalEncoding);
    }
    catch( UnsupportedEncodingException e )
    {
      encodedBytesOk = false;
      result = null;
    }

    return result;
  }

  /**
   * Handles one request: login gate, access check, header, body, footer, cleanup, and an optional
   * deferred forward. The outer catch hands any Throwable that escapes to the page context's
   * exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    __data_src_parent page =  this;
    // The page context takes part in the session, uses an 8192-character buffer and autoflushes.
    // Both forwards below first call out.clear(), which requires that this buffer has not yet been
    // flushed to the client.
    PageContext pageContext  = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Saved so the final catch can pop any nested body writers back to the page's own writer
    // before reporting an exception.
    JspWriter __originalOut = out;

   // Creates a session when none exists, because the AustinContext is always stored in it.
   HttpSession session = request.getSession(true);
   try	{
    
    writeText(response, out, "<!---- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Example Vendor 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n\n",blockBytes0);
    
    writeText(response, out, "\n", blockBytes1);
    
    writeText(response, out, "\n", blockBytes2);
    
    writeText(response, out, "\n", blockBytes3);
    
    writeText(response, out, "\n", blockBytes4);
    
    writeText(response, out, "\n", blockBytes5);
    
    writeText(response, out, "\n", blockBytes6);
    
    writeText(response, out, "\n", blockBytes7);
    
    writeText(response, out, "\n", blockBytes8);
    
    writeText(response, out, "\n", blockBytes9);
    
    writeText(response, out, "\n", blockBytes10);
    
    writeText(response, out, "\n\n", blockBytes11);
    
  // Header changes only reach the client while the response is uncommitted. At this point only a
  // few short blocks sit in the 8192-character buffer, so nothing has been flushed yet.
  HTTPUtils.setHttpServletResponseHeadersForHTML( response );

    writeText(response, out, "\n\n", blockBytes12);
    
    writeText(response, out, "\n\n\n", blockBytes13);
    
		// Double-checked creation of the per-session context. The second read inside the lock on
		// the session stops two concurrent requests in one session from each creating and storing
		// their own AustinContext.
		AustinContext ctx = (AustinContext) session.getAttribute("ctx");
		if (ctx == null) {
			synchronized (session) {
				ctx = (AustinContext) session.getAttribute("ctx");
				if (ctx == null) {
					ctx = new AustinContext();
					session.setAttribute("ctx", ctx);
				}
			}
		}

    writeText(response, out, "\n<html ", blockBytes14);
    
    // The next writeText is the only statement this if controls, so the right-to-left attribute is
    // written only for bidi-region locales.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
    
    writeText(response, out, " dir=\"RTL\" ", blockBytes15);
    
    writeText(response, out, ">\n", blockBytes16);
    
    
		// Every later parameter read and BackLink use goes through this wrapped request rather
		// than the raw request.
		HttpServletRequest request2 = new FuzaoRequest(request);

		boolean extraControl = true;
		// if not logged in, go to login page
		// check for trigo_login parameter if not log in
		String defaultURL = null;
		// If a trigo_login value is present, the context is initialised from the request before
		// the validity check, so any state it sets is seen by that check.
		String trigoLogin = StringUtils.checkString(request2.getParameter("trigo_login"), null);
		if (null != trigoLogin) {
			ctx.initializeContextFromRequest(request2);
		}
		// For an invalid security context, the current URI and query are saved as the forward
		// target only for the secure invoker page or a trigo_login request; otherwise null is
		// stored. Output buffered so far is discarded and the request is forwarded to the login
		// page. This return comes before the thread registration and cleanup block, so none of
		// that runs for a login redirect.
		if (!ctx.getSecurityContext().isValid()) {
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) {
				// determine ending URL
				defaultURL = request2.getRequestURI() + "?" + request2.getQueryString();
			} 
			ctx.getGUIContext().setJSPForwardURL(defaultURL);

    writeText(response, out, "\n", blockBytes17);
    

    // Clearing is required because forward must not carry the partial page already buffered.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			return;
		}

		try {
  		  // Registration happens first so that the matching unregisterThread in the finally block
  		  // below always pairs with it, whatever the page body throws.
  		  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  		boolean isValid = true;	
		// Resets the per-session performance log and opens the outer page timing. The finally
		// block ends it with the same key, so the key strings must stay identical.
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
		// Access is granted if the page is one of the fixed exempt pages or the user has the
		// page's view action, whose ID is built as the page ID plus the "__view" suffix. A page
		// flagged as Austin-only is then refused unless ctx.isAustin(). For example, a page with
		// view access but the Austin-only flag, viewed by a non-Austin context, ends up invalid.
		isValid = (subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE 
					|| subMenu == ResourceList.PAGE_OBJ_SIGN_OUT
					|| (ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
					|| subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY 
					|| subMenu == ResourceList.PAGE_OBJ_RENDERER
					|| subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
					|| subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);
		isValid = isValid && !(ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin());
		// online help pages stay accessible even without access
		if (!isValid && ctx.getPageId(subMenu).indexOf("HELP_") == 0) {
			isValid = true;
		}
		
		// The result is only stored in the context here. The body section reads it back after the
		// header, shows a warning instead of the content, and resets the flag.
		if (!isValid) {
			ctx.setValid(false);
		}
		
		ctx.getGUIContext().setCurrentSubMenu(subMenu);

	// The menu company ID is used for the activity log only when ctx.isAustin(); otherwise the log
	// takes the user's own company from the security context.
	int menuCompId = ctx.getCompanyId();

    
    writeText(response, out, "\n\n", blockBytes19);
    
    writeText(response, out, "\n", blockBytes20);
    
    writeText(response, out, "\n", blockBytes21);
    
    writeText(response, out, "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n",blockBytes22);
    
    writeText(response, out, "\n", blockBytes23);
    
    writeText(response, out, "\n", blockBytes24);
    
    writeText(response, out, "\n", blockBytes25);
    
    writeText(response, out, "\n", blockBytes26);
    
    writeText(response, out, "\n", blockBytes27);
    
    writeText(response, out, "\n", blockBytes28);
    
    writeText(response, out, "\n", blockBytes29);
    
    writeText(response, out, "\n", blockBytes30);
    
    writeText(response, out, "\n", blockBytes31);
    
    writeText(response, out, "\n", blockBytes32);
    
    writeText(response, out, "\n", blockBytes33);
    
    writeText(response, out, "\n", blockBytes34);
    
    writeText(response, out, "\n", blockBytes35);
    
    writeText(response, out, "\n", blockBytes36);
    
    writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n",blockBytes37);
    
    writeText(response, out, "\n", blockBytes38);
    
    writeText(response, out, "\n", blockBytes39);
    
		// Stays empty unless the GB18030_enabled setting is exactly "on", in which case it holds a
		// font-family style attribute that block 40 splices into the popup cell.
		String InputFieldFontGB18030 = "";
		if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
			InputFieldFontGB18030 = "style=\"font-family:\u5b8b\u4f53-18030\"";

		}

    writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ",blockBytes40);
    out.print( String.valueOf(InputFieldFontGB18030));
    writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n",blockBytes41);
    
			// Server timing starts here, not at the top of the request, so the reported server
			// time covers the header, body and footer rendering only.
			AustinTimer timer = new AustinTimer(); 
			 // add locale parsing 
			String localeString = request2.getParameter("locale"); 
			// The locale parameter is split on underscores into up to three parts, and any extra
			// parts are ignored. "fr_CA" gives language fr, country CA and an empty variant.
			// "en_US_POSIX" fills all three parts. StringTokenizer skips empty tokens, so "_US"
			// yields language US with no country. Empty, missing or literal "null" values leave
			// the locale unchanged.
			if (null != localeString && !localeString.equals("") && !localeString.equals("null")) { 
			String localeLanguage = ""; 
			String localeCountry = ""; 
			String localeVariant = ""; 
			StringTokenizer stringTokenizer = new StringTokenizer(localeString, "_"); 
			if (stringTokenizer.hasMoreTokens()) { 
				localeLanguage = stringTokenizer.nextToken(); 
					if (stringTokenizer.hasMoreTokens()) { 
					localeCountry = stringTokenizer.nextToken(); 
						if (stringTokenizer.hasMoreTokens()) { 
							localeVariant = stringTokenizer.nextToken(); 
							} 
						} 
					} 
		  // Setting the locale here affects every message and title rendered after this point in
		  // the same request, but not the html direction attribute already written above.
		  ctx.getLocaleContext().setLocale(new Locale(localeLanguage, localeCountry, localeVariant)); 
		}

		// Log for the page
		if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
			int useractivity_user_id = ctx.getSecurityContext().getUserId();
			int company_id = menuCompId;
			if (!ctx.isAustin()) {
				company_id = ctx.getSecurityContext().getCompanyId();
			}
			GenSecLogUseractivity myUA = new GenSecLogUseractivity(useractivity_user_id, company_id, subMenu, new Date());
			GenSecLogUseractivityTable.insert(ctx, myUA);
		}

		// Set state
		ctx.getLocalContext().setPage(subMenu);


		// The header timing is closed, and body timing begun, once the hidden page fields have
		// been written.
		ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

        // switch the display look if one is requested
		String strKindLook = request2.getParameter("display_look");
        // The parameter is read a second time for the call, and it yields the same value that was
        // tested for null.
        if (null != strKindLook) {
            ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
        }

    writeText(response, out, "\n\n<html ", blockBytes42);
    
    // As with the first html element, only the next writeText depends on the bidi test.
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
    
    writeText(response, out, " dir=\"RTL\" ", blockBytes43);
    
    writeText(response, out, ">\n<head>\n<title>", blockBytes44);
    // The title text, charset, head font, style sheet and application font are printed directly
    // with no escaping, between the head blocks that frame them.
    out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
    writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=",blockBytes45);
    out.print( String.valueOf(Const.CHARSET_VALUE));
    writeText(response, out, "\">\n\n",blockBytes46);
    out.print( String.valueOf(UtilBean.getHeadFont()));
    writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n",blockBytes47);
    
    writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n",blockBytes48);
    
    writeText(response, out, "\n\n", blockBytes49);
    out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
    writeText(response, out, "\n\n", blockBytes50);
    out.print( String.valueOf(UtilBean.getAppFont(ctx)));
    writeText(response, out, "\n\n", blockBytes51);
    
      // The session timeout defaults to 1800 seconds unless max_inactive_interval parses as an
      // integer, and the warning interval is one sixth of it using integer division. With 1800,
      // the warning is 300 seconds and the script threshold is (1800-300)*1000 = 1,500,000 ms.
      // With 100, the warning is 16 seconds and the threshold is 84,000 ms.
      int nMinTimeout = 1800;
      int nTimeWarn = 300;

      nMinTimeout = StringUtils.checkInt( Configuration.getValue( "max_inactive_interval" ), nMinTimeout );
      nTimeWarn = nMinTimeout / 6; // Warn them about 1/6 of the way through.
	
    writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",blockBytes52);
    // The same millisecond threshold is printed at every numeric slot of the session script. It
    // serves both as the idle limit that triggers the prompt and as the delay before the next
    // check.
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, ")\n        {\n            if (window.confirm(\"",blockBytes53);
    // The message argument is the warning interval in whole minutes: 300 seconds gives "5", and
    // any warning under 60 seconds gives "0".
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object [] { "" + nTimeWarn/60 })));
    writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ",blockBytes54);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ",blockBytes55);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ",blockBytes56);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"",blockBytes57);
    out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object [] { "" + nTimeWarn/60 })));
    writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ",blockBytes58);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ",blockBytes59);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ",blockBytes60);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ",blockBytes61);
    out.print( String.valueOf((nMinTimeout - nTimeWarn) * 1000));
    writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n",blockBytes62);
    // The toolbar position markup is printed between the coolbuttons script and the dockbar
    // script, ahead of the closing head.
    out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
    writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n",blockBytes63);
    
		// breadcrumb path from the top menu down to the current page
		StringBuffer submenu_longstring = new StringBuffer();
		// The breadcrumb is built from the current page upward. Each parent wraps the previous
		// string as a link cell, a separator cell and then the earlier cells. For a chain Root, A,
		// current, the result reads Root, separator, A, separator, current. Only the current page
		// is shown as plain bold text, not as a link.
		StringBuffer tmpstr = new StringBuffer();
		TopMenu2 myMenu = ctx.getMenu(subMenu);
		// The separator image comes from the colour scheme named by the current page's own menu,
		// so every separator in the breadcrumb uses that one scheme.
		IColorScheme myColor = ctx.getGUIContext().getColorScheme(myMenu.getColorSchemeName());
		submenu_longstring.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

		tmpstr.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		tmpstr.append("<b><font color='#111111'>");
		tmpstr.append(myMenu.getMainPageName(ctx));
		tmpstr.append("</font></b></td>");
		while (myMenu.getParentMenu() != null) {
			myMenu = myMenu.getParentMenu();
			// The topmost menu, which has no parent, is labelled by its menu name; intermediate
			// menus are labelled by their main page name.
			String tmpname = null == myMenu.getParentMenu() ? myMenu.getName() : myMenu.getMainPageName(ctx);
			StringBuffer previous = tmpstr;
			tmpstr = new StringBuffer();
			tmpstr.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
			tmpstr.append(ctx.getPageURL(myMenu.getMainPageId()));
			tmpstr.append("'><b><font color='#111111'>");
			tmpstr.append(tmpname);
			tmpstr.append("</font></b></a></td>");
			tmpstr.append("<td valign='middle'>" + myColor.getSeparatorImgTag(ctx) + "</td>");
			tmpstr.append(previous);
		}

		submenu_longstring.append(tmpstr);
		submenu_longstring.append("</tr></table>");
		
    writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n",blockBytes64);
    
		// Bookmark support is written only for pages flagged as addable or bookmarkable. The link
		// HTML is escaped for a single-quoted JavaScript string and passed, with the numeric page
		// ID, to addLink in the left frame. The script checks each frame level before calling it.
		if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
			String mylinks =
				"<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
				"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
				ctx.getPageTitle(subMenu) +
				"</td>" +
				"</a>";
    
    writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '",blockBytes65);
    out.print( String.valueOf(ctx.getPageId(subMenu)));
    writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('",blockBytes66);
    out.print( String.valueOf(subMenu));
    writeText(response, out, "', '",blockBytes67);
    out.print( String.valueOf(StringUtils.escapeForJS(mylinks)));
    writeText(response, out, "');\n           }\n        }\n    }\n",blockBytes68);
    
		}
    
    writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"",blockBytes69);
    out.print( String.valueOf(submenu_longstring.toString()));
    writeText(response, out, "\";\n    }\n}\n\n</script>\n\n",blockBytes70);
    
		// The hidden page fields are printed as they stand: the numeric ID and the string page ID.
		out.println("<input type=hidden name=pageId value='" + subMenu + "'>"); 
		out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>"); 

		ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
		ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

		// Reads back the flag set after the access check. An invalid page shows only the warning
		// paragraph, and the flag is reset to true so it does not carry over to the next request
		// using this session context.
		isValid = ctx.isValid();
		if (!isValid) {
			out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			// reset valid flag
			ctx.setValid(true);
		} else {
    
    writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"",blockBytes71);
    // Both messages are escaped for a double-quoted JavaScript string, because each is printed
    // between quotes opened and closed by the neighbouring blocks.
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"",blockBytes72);
    out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ",blockBytes73);
    out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
    writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ",blockBytes74);
    // The client-side length check is skipped only when the default locale constant equals
    // "ja_JP"; the current user's locale is not considered.
    out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
    writeText(response, out, ";\n\n</script>\n",blockBytes75);
    
    writeText(response, out, "\n",blockBytes76);
    
    writeText(response, out, "\n",blockBytes77);
    
    writeText(response, out, "\n",blockBytes78);
    
    writeText(response, out, "\n",blockBytes79);
    
    writeText(response, out, "\n",blockBytes80);
    
    writeText(response, out, "\n",blockBytes81);
    
	// Built from the wrapped request, and rendered as the back-link table after the two section
	// paragraphs.
	BackLink back = new BackLink(request2);

    writeText(response, out, "\n",blockBytes82);
    
    // Each section paragraph is shown only when the user holds that target page's own view action,
    // independently of this page's access. A user with neither action sees only the back-link
    // table.
    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_DATA_SRC_CONSOLE__view)){
    
    writeText(response, out, "\n",blockBytes83);
    out.print( String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE, ctx.getPageTitle(ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE), ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE, request2)));
    out.print( String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_DATA_SRC_CONSOLE)));
    writeText(response, out, "\n",blockBytes84);
    out.print( String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
    writeText(response, out, "\n",blockBytes85);
    
    }
    
    writeText(response, out, "\n",blockBytes86);
    if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_DATA_SOURCE_CREATE__view)){
    	
    writeText(response, out, "\n",blockBytes87);
    out.print( String.valueOf(ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE, ctx.getPageTitle(ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE), ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE, request2)));
    out.print( String.valueOf(ctx.getPageDescription(ResourceList.PAGE_OBJ_DATA_SOURCE_CREATE)));
    writeText(response, out, "\n",blockBytes88);
    out.print( String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
    writeText(response, out, "\n",blockBytes89);
    
    }
    
    writeText(response, out, "\n",blockBytes90);
    out.print( String.valueOf(back.displayBackTable(ctx)));
    writeText(response, out, "\n",blockBytes91);
    
    writeText(response, out, "\n",blockBytes92);
    
    writeText(response, out, "\n",blockBytes93);
    
    writeText(response, out, "\n",blockBytes94);
    
    writeText(response, out, "\n\n\n<!-- start footer -->\n\n",blockBytes95);
    
		}
		// Closes body timing on both the warning branch and the normal branch, since it sits after
		// the if/else.
		ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
		
    writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n",blockBytes96);
    
		try {
				timer.stop();
				// Appends the server time to the open footer script. A failure here is printed and
				// swallowed, so the footer and the closing tags are still written.
				out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
				AustinPerformance.update(subMenu, timer.getDiff());
		}
		catch (Throwable e) {
			e.printStackTrace();
		}

    writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n",blockBytes97);
    
		// The bottom row markup is printed just before the closing body and html tags.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    
    writeText(response, out, "\n\n</body>\n</html>\n",blockBytes98);
    
    writeText(response, out, "\n",blockBytes99);
    
    writeText(response, out, "\n",blockBytes100);
    
    writeText(response, out, "\n",blockBytes101);
    
    writeText(response, out, "\n",blockBytes102);
    
    writeText(response, out, "\n",blockBytes103);
    
    writeText(response, out, "\n",blockBytes104);
    
    writeText(response, out, "\n",blockBytes105);
    
    writeText(response, out, "\n",blockBytes106);
    
    writeText(response, out, "\n",blockBytes107);
    
    writeText(response, out, "\n",blockBytes108);
    
    writeText(response, out, "\n",blockBytes109);
    
    writeText(response, out, "\n\n",blockBytes110);
    
    writeText(response, out, "\n",blockBytes111);
    
 } catch (Throwable e) {
		// The fallback output is a script that sends the whole window to the static error page,
		// passing the user's locale setting or an empty string. Exceptions other than
		// AustinException are logged. When exception_visible is exactly "true" and ctx.isAustin(),
		// the redirect is replaced by a formatted stack trace. Failures inside this handling are
		// ignored, and the finally block always prints whichever version was chosen.
		String redirectURL = 
			"<script language=\"JavaScript\">\n" +
			"top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" +
			"</script>\n";
		// log only the exceptions that are not AustinExceptions
		try {
			if (!(e instanceof AustinException)) {
				Logger log = Logger.getLogger("jsp.footer");
				log.error("Not an AustinException", e);
			}

			// show the stack trace instead when exceptions are configured to be visible
			boolean bTemp = "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin();
			if (bTemp) {
				CharArrayWriter caw = new CharArrayWriter(1000);
				PrintWriter out1 = new PrintWriter(caw);
				e.printStackTrace(out1);
				redirectURL = UtilBean.showError(ctx, caw.toString());
				out1.close();
			}
		}
		catch(Throwable t) {
			// ignore
		}
		finally {
			out.println(redirectURL);
		}
	} finally {
		// Runs on every path after thread registration, including errors. The database context is
		// cleaned, the outer timing is closed and the performance log is dumped inside a
		// transaction. The optional profile link is printed, and then the transaction is
		// committed. Any failure rolls back and is logged, the context is cleaned again, and the
		// thread is unregistered last.
		try {			
			ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			ctx.getDBContext().useTransaction();
			int profileId = ctx.getPerfLog().dump();
			// popup the result
			try {
				// The profile link appears only while the session holds a PERF_POPUP entry. A
				// failure here is logged on its own, so it does not roll back the dump.
				if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && extraControl) {
					String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
					String params = "profile_id=" + profileId;
					String fullURL = url + "?" + params;
					String button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"
						+ fullURL
						+ "'); return false;\"", false, null);
					out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + button));
				}
			}
			catch(Throwable t) {
				Logger log = Logger.getLogger("jsp.footer");
				log.error("Could not display popup", t);
			}
			ctx.getDBContext().commit();
		} catch (Throwable t) {
			ctx.getDBContext().rollback();
			t.printStackTrace();
			Logger log = Logger.getLogger("jsp.footer");
			log.error("Performance: rollback", t);
		} finally {
			ctx.getDBContext().cleanUp();
		}	
		FuzaoThread.unregisterThread();

	} 

	// Page code may have queued a forward URL in the GUI context during rendering. If so,
	// parameters are appended in the map's iteration order: {a=1, b=2} becomes "?a=1&b=2", or the
	// reverse order. Keys and values are not URL-encoded. The URL is cleared before forwarding so
	// the next request does not repeat it. The buffered page is discarded, and the trailing blocks
	// are not written.
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {

		StringBuffer urlParams = new StringBuffer("");
		HashMap jspParamMap = ctx.getGUIContext().getJSPForwardParams();
		if (null != jspParamMap && jspParamMap.size() > 0) {
			// iterate through jspParamMap
			int i = 0;

			for (Iterator iter = jspParamMap.entrySet().iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				String val = (String) entry.getValue();
				if (i == 0) {
					urlParams.append("?").append(key).append("=").append(val).append("");
				} else {
					urlParams.append("&").append(key).append("=").append(val).append("");
				}
				i++;
			}
		}
		// Only the parameter string is turned into UTF-8 bytes and then read back as ISO8859-1.
		// ASCII is unchanged, while each non-ASCII character becomes one character per UTF-8 byte,
		// so é becomes two characters.
		String finalStr =
			ctx.getGUIContext().getJSPForwardURL() + new String(urlParams.toString().getBytes("UTF-8"), "ISO8859-1");
		ctx.getGUIContext().setJSPForwardURL(null);
		out.clear();
		pageContext.forward(finalStr);

		return;
	}
	
    writeText(response, out, "\n",blockBytes112);
    
    writeText(response, out, "\n",blockBytes113);
    
    writeText(response, out, "\n",blockBytes114);
    
  } catch( Throwable t ) {
    // Pops any nested body writers until out is again the page's own writer, so the container's
    // exception handling writes to the real response.
    while( out != null && out != __originalOut)
      out = pageContext.popBody();
    ((PageContextImpl)pageContext).handlePageException(t);
  }
  }
}
