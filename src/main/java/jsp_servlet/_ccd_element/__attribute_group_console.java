/*
 * Renders the attribute group console page as HTML for one servlet request and decides whether the
 * current user may see it. _jspService gets or creates the per-session AustinContext and forwards
 * to the login page when its security context is invalid. Otherwise it writes the header, the
 * session-timeout script and the breadcrumb, then the AttrCollectionConsole table with its buttons
 * and forms, then the footer. Static markup goes through _writeText, which sends ISO8859_1 bytes
 * prepared at class load when the response encoding is Latin-1 compatible, and prints the text
 * otherwise. A finally block commits or rolls back database work and dumps performance data, and
 * after that any forward URL stored in the GUI context is dispatched.
 */
package jsp_servlet._ccd_element;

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
import com.ibm.ccd.common.web.webactions.gen.EditAttributeGroupWA;
import com.ibm.ccd.common.web.webactions.gen.NewAttributeGroupWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.attrCollection.AttrCollectionConsole;
import com.ibm.ccd.console.interfaces.IConsole;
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
 * A page servlet on the JspBase runtime. Implementing StaleIndicator lets the container call
 * _isStale to learn whether the page or any of its included fragments has changed since this class
 * was built from them.
 */
public final class __attribute_group_console extends JspBase implements StaleIndicator {


  /**
   * Page constant for this screen, shared by every request. It drives the access check, the menu
   * and breadcrumb lookup, the performance labels, the user-activity log row, bookmarking and the
   * back link URL.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ATTRIBUTE_GROUP_CONSOLE;

  /**
   * Shared by all instances and threads. It starts true and _getBytes sets it false if ISO8859_1
   * is unsupported, and nothing resets it. Once false, every _writeText call prints the string, so
   * the null byte arrays are never written.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to pre-encode each block at class load. _hasEncodingChanged accepts this name,
   * among others, as meaning the pre-encoded bytes still match the response.
   */
  private static final String ORIGINAL_ENCODING = "ISO8859_1";


  /**
   * Gets the StaleChecker by casting the servlet context, which only works where the container's
   * context implements that interface, then delegates to the static check.
   */
  @Override
	public boolean _isStale() {
    StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();
    return _staticIsStale(sci);
  }
  /**
   * Short-circuit OR over the page and its five included fragments. The first resource the checker
   * reports stale ends the test with true, and the page counts as current only when all six are
   * reported unchanged against the values passed with them.
   */
  public static boolean _staticIsStale(StaleChecker sci) {
    return 
     sci.isResourceStale("/ccd_element/attribute_group_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")
     || sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
     || sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
     || sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
     || sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")
     || sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
  }

  /**
   * Each blockN string is a run of fixed page markup, and blockNBytes holds the same text encoded
   * once at class load. _jspService passes the text and the bytes together to _writeText, which
   * chooses one of them per request.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n- {COPYRIGHT-END} -->\n\n";
  private static final byte[] block0Bytes = _getBytes(block0);



  private static final String block1 = "\n";
  private static final byte[] block1Bytes = _getBytes(block1);



  private static final String block2 = "\n";
  private static final byte[] block2Bytes = _getBytes(block2);



  private static final String block3 = "\n";
  private static final byte[] block3Bytes = _getBytes(block3);



  private static final String block4 = "\n";
  private static final byte[] block4Bytes = _getBytes(block4);



  private static final String block5 = "\n";
  private static final byte[] block5Bytes = _getBytes(block5);



  private static final String block6 = "\n";
  private static final byte[] block6Bytes = _getBytes(block6);



  private static final String block7 = "\n";
  private static final byte[] block7Bytes = _getBytes(block7);



  private static final String block8 = "\n";
  private static final byte[] block8Bytes = _getBytes(block8);



  private static final String block9 = "\n";
  private static final byte[] block9Bytes = _getBytes(block9);



  private static final String block10 = "\n";
  private static final byte[] block10Bytes = _getBytes(block10);



  private static final String block11 = "\n";
  private static final byte[] block11Bytes = _getBytes(block11);



  private static final String block12 = "\n";
  private static final byte[] block12Bytes = _getBytes(block12);



  private static final String block13 = "\n";
  private static final byte[] block13Bytes = _getBytes(block13);



  private static final String block14 = "\n\n";
  private static final byte[] block14Bytes = _getBytes(block14);



  private static final String block15 = "\n\n\n";
  private static final byte[] block15Bytes = _getBytes(block15);



  private static final String block16 = "\n\n\n";
  private static final byte[] block16Bytes = _getBytes(block16);



  private static final String block17 = "\n";
  private static final byte[] block17Bytes = _getBytes(block17);



  private static final String block18 = "\n";
  private static final byte[] block18Bytes = _getBytes(block18);



  private static final String block19 = "\n";
  private static final byte[] block19Bytes = _getBytes(block19);



  private static final String block20 = "\n";
  private static final byte[] block20Bytes = _getBytes(block20);



  private static final String block21 = "\n";
  private static final byte[] block21Bytes = _getBytes(block21);



  private static final String block22 = "\n";
  private static final byte[] block22Bytes = _getBytes(block22);



  private static final String block23 = "\n";
  private static final byte[] block23Bytes = _getBytes(block23);



  private static final String block24 = "\n";
  private static final byte[] block24Bytes = _getBytes(block24);



  private static final String block25 = "\n\n";
  private static final byte[] block25Bytes = _getBytes(block25);



  private static final String block26 = "\n\n";
  private static final byte[] block26Bytes = _getBytes(block26);



  private static final String block27 = "\n\n\n";
  private static final byte[] block27Bytes = _getBytes(block27);



  private static final String block28 = "\n<html ";
  private static final byte[] block28Bytes = _getBytes(block28);



  private static final String block29 = " dir=\"RTL\" ";
  /**
   * Emitted only for locales that LocaleUtils reports as bidirectional, between "<html " and ">",
   * so right-to-left users get a right-to-left document.
   */
  private static final byte[] block29Bytes = _getBytes(block29);



  private static final String block30 = ">\n";
  private static final byte[] block30Bytes = _getBytes(block30);



  private static final String block31 = "\n";
  private static final byte[] block31Bytes = _getBytes(block31);



  private static final String block32 = "\n";
  private static final byte[] block32Bytes = _getBytes(block32);



  private static final String block33 = "\n\n";
  private static final byte[] block33Bytes = _getBytes(block33);



  private static final String block34 = "\n";
  private static final byte[] block34Bytes = _getBytes(block34);



  private static final String block35 = "\n";
  private static final byte[] block35Bytes = _getBytes(block35);



  private static final String block36 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n-->\n";
  private static final byte[] block36Bytes = _getBytes(block36);



  private static final String block37 = "\n";
  private static final byte[] block37Bytes = _getBytes(block37);



  private static final String block38 = "\n";
  private static final byte[] block38Bytes = _getBytes(block38);



  private static final String block39 = "\n";
  private static final byte[] block39Bytes = _getBytes(block39);



  private static final String block40 = "\n";
  private static final byte[] block40Bytes = _getBytes(block40);



  private static final String block41 = "\n";
  private static final byte[] block41Bytes = _getBytes(block41);



  private static final String block42 = "\n";
  private static final byte[] block42Bytes = _getBytes(block42);



  private static final String block43 = "\n";
  private static final byte[] block43Bytes = _getBytes(block43);



  private static final String block44 = "\n";
  private static final byte[] block44Bytes = _getBytes(block44);



  private static final String block45 = "\n";
  private static final byte[] block45Bytes = _getBytes(block45);



  private static final String block46 = "\n";
  private static final byte[] block46Bytes = _getBytes(block46);



  private static final String block47 = "\n";
  private static final byte[] block47Bytes = _getBytes(block47);



  private static final String block48 = "\n";
  private static final byte[] block48Bytes = _getBytes(block48);



  private static final String block49 = "\n";
  private static final byte[] block49Bytes = _getBytes(block49);



  private static final String block50 = "\n";
  private static final byte[] block50Bytes = _getBytes(block50);



  private static final String block51 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block51Bytes = _getBytes(block51);



  private static final String block52 = "\n";
  private static final byte[] block52Bytes = _getBytes(block52);



  private static final String block53 = "\n";
  private static final byte[] block53Bytes = _getBytes(block53);



  /**
   * Ends inside an open td tag inside a JavaScript string. The textfonts attribute is printed
   * between this block and block55, so those three writes must stay in that order.
   */
  private static final String block54 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block54Bytes = _getBytes(block54);



  private static final String block55 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block55Bytes = _getBytes(block55);



  private static final String block56 = "\n\n<html ";
  private static final byte[] block56Bytes = _getBytes(block56);



  private static final String block57 = " dir=\"RTL\" ";
  private static final byte[] block57Bytes = _getBytes(block57);



  private static final String block58 = ">\n<head>\n<title>";
  private static final byte[] block58Bytes = _getBytes(block58);



  private static final String block59 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block59Bytes = _getBytes(block59);



  private static final String block60 = "\">\n\n";
  private static final byte[] block60Bytes = _getBytes(block60);



  private static final String block61 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block61Bytes = _getBytes(block61);



  private static final String block62 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block62Bytes = _getBytes(block62);



  private static final String block63 = "\n\n";
  private static final byte[] block63Bytes = _getBytes(block63);



  private static final String block64 = "\n\n";
  private static final byte[] block64Bytes = _getBytes(block64);



  private static final String block65 = "\n\n";
  private static final byte[] block65Bytes = _getBytes(block65);



  /**
   * This block and blocks 67 to 76 form one script. It is cut at each place where _jspService
   * inserts the warning threshold in milliseconds or the escaped session-timeout message, and the
   * cuts line up with those prints.
   */
  private static final String block66 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block66Bytes = _getBytes(block66);



  private static final String block67 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block67Bytes = _getBytes(block67);



  private static final String block68 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block68Bytes = _getBytes(block68);



  private static final String block69 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block69Bytes = _getBytes(block69);



  private static final String block70 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block70Bytes = _getBytes(block70);



  private static final String block71 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block71Bytes = _getBytes(block71);



  private static final String block72 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block72Bytes = _getBytes(block72);



  private static final String block73 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block73Bytes = _getBytes(block73);



  private static final String block74 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block74Bytes = _getBytes(block74);



  private static final String block75 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block75Bytes = _getBytes(block75);



  private static final String block76 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block76Bytes = _getBytes(block76);



  private static final String block77 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block77Bytes = _getBytes(block77);



  private static final String block78 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block78Bytes = _getBytes(block78);



  private static final String block79 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block79Bytes = _getBytes(block79);



  private static final String block80 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block80Bytes = _getBytes(block80);



  private static final String block81 = "', '";
  private static final byte[] block81Bytes = _getBytes(block81);



  private static final String block82 = "');\n           }\n        }\n    }\n";
  private static final byte[] block82Bytes = _getBytes(block82);



  /**
   * Ends inside a double-quoted JavaScript string. The breadcrumb HTML is printed into it
   * unescaped, so that HTML must not contain a double quote or a line break.
   */
  private static final String block83 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block83Bytes = _getBytes(block83);



  private static final String block84 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block84Bytes = _getBytes(block84);



  private static final String block85 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block85Bytes = _getBytes(block85);



  private static final String block86 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block86Bytes = _getBytes(block86);



  private static final String block87 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block87Bytes = _getBytes(block87);



  private static final String block88 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block88Bytes = _getBytes(block88);



  private static final String block89 = ";\n\n</script>\n";
  private static final byte[] block89Bytes = _getBytes(block89);



  private static final String block90 = "\n\n\n<script src=\"/js/includefiles/ccd_element/attribute_group_console_jsp_include.jsp\"></script>\n\n\n";
  private static final byte[] block90Bytes = _getBytes(block90);



  /**
   * del() expects a form named table_bean_form that has del_grp_ids checkboxes and a doit field.
   * It submits with doit set to 'del' only after at least one box is checked and the user
   * confirms.
   */
  private static final String block91 = "\n\n<script>\nfunction del()\n{\n    var f = document.table_bean_form;\n    if (checkAtLeastOneCheckBoxIsCheckedOrPopError(f.del_grp_ids, ATTRIBUTE_GROUP_CONSOLE.CHECK_ATTRIBUTE_COLLECTIONS_TO_DELETE_JS))\n    {\n        if (confirm(ATTRIBUTE_GROUP_CONSOLE.DELETE_SELECTED_ATTRIBUTE_COLLECTIONS_JS))\n        {\n            f.doit.value='del';\n            f.submit();\n        }\n    }\n}\n</script>\n\n";
  private static final byte[] block91Bytes = _getBytes(block91);



  private static final String block92 = "\n";
  private static final byte[] block92Bytes = _getBytes(block92);



  private static final String block93 = "\n\n";
  private static final byte[] block93Bytes = _getBytes(block93);

  private static final String block94 = "\n";
  private static final byte[] block94Bytes = _getBytes(block94);



  private static final String block95 = "\n";
  private static final byte[] block95Bytes = _getBytes(block95);

  private static final String block96 = "\n";
  private static final byte[] block96Bytes = _getBytes(block96);

  private static final String block97 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block97Bytes = _getBytes(block97);



  /**
   * Client-side elapsed time since initialTime was set in the header script. The server time is
   * appended to sPerformance in the same script before block99 closes it.
   */
  private static final String block98 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block98Bytes = _getBytes(block98);


  private static final String block99 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block99Bytes = _getBytes(block99);



  private static final String block100 = "\n\n</body>\n</html>\n";
  private static final byte[] block100Bytes = _getBytes(block100);




  private static final String block101 = "\n";
  private static final byte[] block101Bytes = _getBytes(block101);



  private static final String block102 = "\n";
  private static final byte[] block102Bytes = _getBytes(block102);


  private static final String block103 = "\n";
  private static final byte[] block103Bytes = _getBytes(block103);


  private static final String block104 = "\n";
  private static final byte[] block104Bytes = _getBytes(block104);





  private static final String block105 = "\n";
  private static final byte[] block105Bytes = _getBytes(block105);



  private static final String block106 = "\n";
  private static final byte[] block106Bytes = _getBytes(block106);



  private static final String block107 = "\n";
  private static final byte[] block107Bytes = _getBytes(block107);



  private static final String block108 = "\n";
  private static final byte[] block108Bytes = _getBytes(block108);





  private static final String block109 = "\n";
  private static final byte[] block109Bytes = _getBytes(block109);





  private static final String block110 = "\n";
  private static final byte[] block110Bytes = _getBytes(block110);




  private static final String block111 = "\n";
  private static final byte[] block111Bytes = _getBytes(block111);



  private static final String block112 = "\n\n";
  private static final byte[] block112Bytes = _getBytes(block112);





  private static final String block113 = "\n";
  private static final byte[] block113Bytes = _getBytes(block113);

  private static final String block114 = "\n";
  private static final byte[] block114Bytes = _getBytes(block114);

  private static final String block115 = "\n";
  private static final byte[] block115Bytes = _getBytes(block115);

  private static final String block116 = "\n\n";
  private static final byte[] block116Bytes = _getBytes(block116);




  /**
   * Encodes one static block with ORIGINAL_ENCODING. It runs during static initialisation for each
   * block field, so a failure here affects every request of this class.
   */
  private static byte [] _getBytes(String input)
  {
    try
    {
      return input.getBytes(ORIGINAL_ENCODING);
    }
    catch(UnsupportedEncodingException e)
    {
      // Returns null instead of throwing, which would break class initialisation. The cleared flag
      // stops _writeText from ever using the null result.
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Writes one static block. It uses the pre-encoded bytes through ByteWriter only when every
   * block encoded successfully and the current response charset is one of the Latin-1-compatible
   * names. In every other case it prints the string and lets the writer encode it.
   */
  private static void _writeText (ServletResponse response, 
      JspWriter out,
      String textValue, byte [] textBytes)
    throws IOException
  {
    // The cast to ByteWriter relies on the JspWriter handed out by this runtime's page context.
    // The encoding is checked again on each call because the response charset can differ from one
    // request to the next.
    if (encodedBytesOk && ! _hasEncodingChanged(response))
      ((ByteWriter) out).write(textBytes, textValue);
    else
      out.print(textValue);
  }

  /**
   * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, and true for any other name. For
   * example, UTF-8 returns true, so every block is printed as text.
   */
  private static boolean _hasEncodingChanged(ServletResponse response)
  {
    // A null charset matches none of the literals, because equals on a literal with a null
    // argument is false. In that case the method returns true and the text path is used.
    String currentEnc = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(currentEnc)) return false;
      else if ("Cp1252".equals(currentEnc)) return false;
    else if ("ISO8859_1".equals(currentEnc)) return false;
    else if ("ASCII".equals(currentEnc)) return false;
    else if ("ISO8859_1".equals(currentEnc)) return false;
    else return true;
  }

  /**
   * Flow: context setup, login forward, access check, header, body, footer. Next, an inner catch
   * turns page errors into a redirect script, and a finally handles database commit, performance
   * dump and thread unregistration. Finally comes a possible forward, and any Throwable that
   * escapes is handed to the runtime's page exception handler.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    javax.servlet.ServletConfig config = getServletConfig();
    javax.servlet.ServletContext application = config.getServletContext();
    __attribute_group_console page = this;
    JspFactory __jspxFactory = JspFactory.getDefaultFactory();
    // The arguments ask for a session-aware page context with an 8192-character buffer and
    // auto-flush on. clear() can only discard output that has not yet been flushed.
    PageContext pageContext = __jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter __jspx_out = out;
    // getSession(true) makes sure a session exists, because the AustinContext is kept in it as the
    // "ctx" attribute.
    HttpSession session = request.getSession(true);

    try
    {
      _writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
      _writeText(response, out, "\n", block1Bytes);
      _writeText(response, out, "\n", block2Bytes);
      _writeText(response, out, "\n", block3Bytes);
      _writeText(response, out, "\n", block4Bytes);
      _writeText(response, out, "\n", block5Bytes);
      _writeText(response, out, "\n", block6Bytes);
      _writeText(response, out, "\n", block7Bytes);
      _writeText(response, out, "\n", block8Bytes);
      _writeText(response, out, "\n", block9Bytes);
      _writeText(response, out, "\n", block10Bytes);
      _writeText(response, out, "\n", block11Bytes);
      _writeText(response, out, "\n", block12Bytes);
      _writeText(response, out, "\n", block13Bytes);
      _writeText(response, out, "\n\n", block14Bytes);
      _writeText(response, out, "\n\n\n", block15Bytes);
      _writeText(response, out, "\n\n\n", block16Bytes);
      _writeText(response, out, "\n", block17Bytes);
      _writeText(response, out, "\n", block18Bytes);
      _writeText(response, out, "\n", block19Bytes);
      _writeText(response, out, "\n", block20Bytes);
      _writeText(response, out, "\n", block21Bytes);
      _writeText(response, out, "\n", block22Bytes);
      _writeText(response, out, "\n", block23Bytes);
      _writeText(response, out, "\n", block24Bytes);
      _writeText(response, out, "\n\n", block25Bytes);
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      _writeText(response, out, "\n\n", block26Bytes);
      _writeText(response, out, "\n\n\n", block27Bytes);
      AustinContext context = null;
    // Double-checked creation of the per-session context. The unsynchronised read keeps the common
    // path cheap, and the second read under the session lock stops two concurrent first requests
    // of one session from each storing a different AustinContext.
    Object o = session.getAttribute("ctx");
    if (o == null)
    {
      synchronized(session)
      {
        o = session.getAttribute("ctx");
        if (o == null)
        {
          o = new AustinContext();
          session.setAttribute("ctx", o);
        }
      }
    }
    // From here on every request in this session works on the same AustinContext, including its
    // locale, security, GUI, performance and database contexts.
    context = (AustinContext)o;

      _writeText(response, out, "\n<html ", block28Bytes);
// The dir attribute depends on the session locale as it is at this point. A locale parameter on
// this request is applied later, so it only affects this check on the following request.
if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
      _writeText(response, out, " dir=\"RTL\" ", block29Bytes);
}
      _writeText(response, out, ">\n", block30Bytes);

// Every request parameter below is read through this FuzaoRequest wrapper, not the raw request,
// and the same wrapper goes to the console and the back link.
HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
// flag for displaying profile stuff as a popup
boolean PERF_POP_UP_DISPLAY = true;
// When a trigo_login parameter is present, the context is initialised from the request before the
// security check below, so that check sees the result of that initialisation.
String trigo_login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
if (null != trigo_login) {
  context.initializeContextFromRequest(fuzaoRequest);
}

// check for a valid security context
if (!context.getSecurityContext().isValid())
{
  // Stays null unless this is the secure invoker page or a login attempt. In those cases the full
  // request URI and query string are stored so that the page can be returned to once login
  // succeeds.
  String forwardupcommand = null;

  if ((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null!= trigo_login))
  {
    forwardupcommand = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
  }

  // The GUI context is set before the forward. For other pages this clears any forward URL left
  // over from an earlier request.
  context.getGUIContext().setJSPForwardURL(forwardupcommand);

      _writeText(response, out, "\n", block31Bytes);

  // Discards the buffered markup written so far so that the login page starts with an empty
  // response. This works because only the short header blocks precede it, well under the
  // 8192-character buffer.
  out.clear();
  // The return right after this forward skips the inner try, so no database finally, performance
  // dump or thread unregistration runs for an unauthenticated request.
  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
  // END OF PAGE
  return;
}
// Everything from here to the matching catch counts as page content. Any Throwable becomes a
// redirect to the static error page, and the finally always runs the database and performance
// cleanup.
try
{
  // needed for thread tracing
  FuzaoThread.registerJSP(context.getPageURL(subMenu));

  // performance - reset everything and begin page
  context.getPerfLog().reset();
  // Starts the whole-page timing span after clearing earlier entries. The matching end call is in
  // the finally below, so the span closes even when the page fails.
  context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));

// check to see if the page is accessible
  // determine if the page is visible and execute by the user or not
  boolean bhaveaccess = false;

  // user,security and display jsps are allowed
  if ((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) 
      ||  (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) 
      ||  (context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu) + "__view"))) 
      ||  (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) 
      ||  (subMenu == ResourceList.PAGE_OBJ_RENDERER)
      ||  (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) 
      ||  (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) )
  {
    bhaveaccess = true; 
  }

  // Access is granted when bhaveaccess is true, unless the page is flagged as Austin-only and the
  // user is not Austin. For example, bhaveaccess true with the flag set and isAustin false falls
  // through to the HELP_ test. A page whose id starts with "HELP_" is admitted regardless of
  // either test.
  boolean bisvisiblepage = context.getPageAustinOnlyFlag(subMenu);
  // if the user has access and the page is visible then
  if ((bhaveaccess) && (!((bisvisiblepage) && (!(context.isAustin()))))) 
  {
    // allow the access
    context.getGUIContext().setCurrentSubMenu(subMenu);
  }
  else if ((context.getPageId(subMenu).indexOf("HELP_") == 0))
  {
    // help pages are always accessible
    context.getGUIContext().setCurrentSubMenu(subMenu);
  } else
  {
    // user access is invalid
    context.setValid(false);
    // The current submenu is set on every branch so that the menu highlights this page. The
    // invalid flag makes the body print a warning instead of the console.
    context.getGUIContext().setCurrentSubMenu(subMenu);
  }
  // Read once here. It is only used as the logged company id when the user is Austin.
  int cmid = context.getCompanyId();



      _writeText(response, out, "\n\n", block33Bytes);
      _writeText(response, out, "\n", block34Bytes);
      _writeText(response, out, "\n", block35Bytes);
      _writeText(response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n-->\n", block36Bytes);
      _writeText(response, out, "\n", block37Bytes);
      _writeText(response, out, "\n", block38Bytes);
      _writeText(response, out, "\n", block39Bytes);
      _writeText(response, out, "\n", block40Bytes);
      _writeText(response, out, "\n", block41Bytes);
      _writeText(response, out, "\n", block42Bytes);
      _writeText(response, out, "\n", block43Bytes);
      _writeText(response, out, "\n", block44Bytes);
      _writeText(response, out, "\n", block45Bytes);
      _writeText(response, out, "\n", block46Bytes);
      _writeText(response, out, "\n", block47Bytes);
      _writeText(response, out, "\n", block48Bytes);
      _writeText(response, out, "\n", block49Bytes);
      _writeText(response, out, "\n", block50Bytes);
      _writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block51Bytes);
      _writeText(response, out, "\n", block52Bytes);
      _writeText(response, out, "\n", block53Bytes);

String textfonts = "";
// When the GB18030_enabled setting is "on", a font-family style is put into the popup cell's td
// tag. Otherwise textfonts stays empty and the tag gets no extra attribute.
if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
  textfonts = "style=\"font-family:宋体-18030\"";
}

      _writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block54Bytes);
      out.print( textfonts );
      _writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block55Bytes);

// Starts the server-side timer whose difference is printed into the footer script and recorded
// through AustinPerformance.update.
AustinTimer timer = new AustinTimer(); // performance

// see if we want to override default value of the locale that's stored
// in the session
String localeFromGET = fuzaoRequest.getParameter("locale");
// Skipped for a missing or empty value and for the literal text "null". Any other value replaces
// the session locale from this point on.
if (null!=localeFromGET && !localeFromGET.equals("") && !localeFromGET.equals("null"))
{
  // process locale
  StringTokenizer st = new StringTokenizer(localeFromGET,"_");
  String szLanguage = "";
  String szCountry = "";
  String szVariant = "";
  // Split on underscores, with missing parts left empty. For example, "fr_CA" gives language "fr",
  // country "CA" and variant "", and "en_US_X" also fills the variant. StringTokenizer skips empty
  // tokens, so "_CA" gives language "CA".
  if (st.hasMoreTokens())
  {
    szLanguage = st.nextToken();
    if (st.hasMoreTokens())
    {
      szCountry = st.nextToken();
      if (st.hasMoreTokens())
      {
        szVariant = st.nextToken();
      }
    }
  }
  context.getLocaleContext().setLocale( new Locale(szLanguage, szCountry, szVariant) );
}

// lowest bit of the log flag: log this page visit as user activity
if ( (1 & context.getSecurityContext().getLogFlag() ) == 1)
{
  int i_user_id = context.getSecurityContext().getUserId();
  int i_company_id =  -1;
  
  // An Austin user is logged against the context's company id, cmid. Any other user is logged
  // against the company id from the security context.
  if (context.isAustin())
    i_company_id =  cmid;
  else
    i_company_id =  context.getSecurityContext().getCompanyId();

  // Inserts one activity row holding the user, company, page constant and current time, through
  // the request's context.
  GenSecLogUseractivityTable.insert(context, new GenSecLogUseractivity(i_user_id, i_company_id, subMenu, new Date()));
}

// The page id is stored in the local context before the header span begins. Both the header and
// the body spans are labelled with its URL.
int page_id = subMenu;
context.getLocalContext().setPage(page_id);
context.getPerfLog().begin("Page::Header::" + context.getPageURL(page_id));
 // An optional display_look parameter rebuilds the look before the style sheet, the paragraphs,
 // the scroller and the bottom row are taken from it below.
 if (null != fuzaoRequest.getParameter("display_look"))
 {
  context.getGUIContext().buildLook( fuzaoRequest.getParameter("display_look"));
 }

      _writeText(response, out, "\n\n<html ", block56Bytes);
if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale())) {
      _writeText(response, out, " dir=\"RTL\" ", block57Bytes);
}
      _writeText(response, out, ">\n<head>\n<title>", block58Bytes);
      // Printed unescaped between the title tags.
      out.print( Tools.displayTitle(context, page_id) );
      _writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block59Bytes);
      out.print( Const.CHARSET_VALUE );
      _writeText(response, out, "\">\n\n", block60Bytes);
      out.print(  UtilBean.getHeadFont() );
      _writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block61Bytes);
      _writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block62Bytes);
      _writeText(response, out, "\n\n", block63Bytes);
      out.print( context.getGUIContext().getLook().getStyleSheet() );
      _writeText(response, out, "\n\n", block64Bytes);
      out.print(  UtilBean.getAppFont(context) );
      _writeText(response, out, "\n\n", block65Bytes);

// session timeout warning, shown a sixth of the session lifetime before it expires
   int maxInactiveInterval = StringUtils .checkInt(Configuration.getValue("max_inactive_interval"), 1800);
   int enduserSessionTiemoutWarningOffset = maxInactiveInterval/6; // seconds.

      _writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block66Bytes);
      // Warning threshold in milliseconds. With max_inactive_interval missing, or unparseable if
      // checkInt falls back to its default, it uses 1800 seconds: the offset is 1800/6 = 300, so
      // the value is (1800 - 300) * 1000 = 1500000. The int product overflows only for intervals
      // above about 2.1 million seconds.
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, ")\n        {\n            if (window.confirm(\"", block67Bytes);
      // The message argument is the offset in whole minutes, using integer division. For example,
      // 300/60 gives "5" and an offset of 250 seconds gives "4". It is escaped for a double-quoted
      // JavaScript string.
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(enduserSessionTiemoutWarningOffset / 60)+""}).toString()) );
      _writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block68Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block69Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block70Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block71Bytes);
      // Escaped twice: the message sits in a double-quoted string inside a single-quoted writeln string.
      out.print( StringUtils.escapeForJS(StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(enduserSessionTiemoutWarningOffset / 60)+""}).toString())) );
      _writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block72Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block73Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      // In the IE4 branch a hidden iframe and a GET form are written so that the reset request
      // goes to the iframe. Other browsers get the popup-window variant, and both first run after
      // the same threshold.
      _writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block74Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block75Bytes);
      out.print( (maxInactiveInterval - enduserSessionTiemoutWarningOffset) * 1000 );
      _writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block76Bytes);
      out.print(  UtilBean.getToolbarPos(context) );
      _writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block77Bytes);

	// Builds the breadcrumb table that is later put into the parent frame's path_of_active_page
	// element. strbuf1 holds the table shell and strbuf2 the cells.
	StringBuffer strbuf1 = new StringBuffer();
 	StringBuffer strbuf2 = new StringBuffer();
 	TopMenu2 topmenu2 = context.getMenu(subMenu);
 	// The separator image placed between breadcrumb cells comes from the colour scheme named by
 	// this page's own menu, not from a parent menu.
 	IColorScheme colorscheme = context.getGUIContext().getColorScheme(topmenu2.getColorSchemeName());

 	strbuf1.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
 	strbuf2.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

 	strbuf2.append("<b><font color='#111111'>");
         strbuf2.append( topmenu2.getMainPageName(context) );
 	strbuf2.append("</font></b></td>");

 	//grab the parents while you are up there..
 	for(;  topmenu2.getParentMenu() != null; )
 	{
 		// Walks up one parent at a time and puts that parent's linked cell and a separator in
 		// front of what is already built. For example, with page menu C under B under root A, the
 		// result is A-link, separator, B-link, separator, then C as plain bold text.
 		topmenu2 = topmenu2.getParentMenu();
 		String parent_desc = null;
 		// Only the root menu, the one without a parent, shows its menu name. Every other ancestor
 		// shows its main page name.
 		if (null == topmenu2.getParentMenu() ) {
 			parent_desc = topmenu2.getName();
 		}
 		else {
 			parent_desc = topmenu2.getMainPageName(context);
 		}
 		StringBuffer previous = strbuf2;
 		strbuf2 = new StringBuffer();
 		strbuf2.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                 strbuf2.append( context.getPageURL(topmenu2.getMainPageId()) );
 		strbuf2.append("'><b><font color='#111111'>");
 		strbuf2.append( parent_desc );
 		strbuf2.append("</font></b></a></td>");

 		//insert the arrow
 		strbuf2.append("<td valign='middle'>" + colorscheme.getSeparatorImgTag(context)+"</td>");


 		// The cells built so far are appended after the new parent cell, which gives root-first
 		// order without reversing a list.
 		strbuf2.append(previous);

 	}
 	// The finished cells are put inside the single table row opened earlier.
 	strbuf1.append(strbuf2);
 	strbuf1.append("</tr></table>");

      _writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block78Bytes);

  // bookmark this page if add or bookmark is true for the page.
  if ( (context.getPageAddFlag(subMenu)) || (context.getPageBookmarkableFlag(subMenu)) )
  {
    // HTML for the left frame's link list. It holds the page URL and title, and the title is
    // inserted without escaping.
    String bookhtml =  "<a class=popupMenu target=rightframe href=\"" + context.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + context.getPageTitle(subMenu) + "</td></a>";

      _writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block79Bytes);
      // The page id and subMenu are printed into single-quoted JavaScript strings without
      // escaping. The bookhtml argument is escaped with escapeForJS.
      out.print( context.getPageId(subMenu) );
      _writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block80Bytes);
      // addLink is only reached when the frames top.frames[0], then its frames[0], then that
      // frame's frames[0] all exist, and that last frame has a LastVisitedModule instance.
      // Otherwise nothing is bookmarked.
      out.print( subMenu );
      _writeText(response, out, "', '", block81Bytes);
      out.print( StringUtils.escapeForJS(bookhtml) );
      _writeText(response, out, "');\n           }\n        }\n    }\n", block82Bytes);
  }

      _writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block83Bytes);
      // Fills the double-quoted string left open by block83.
      out.print( strbuf1.toString()  );
      _writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block84Bytes);
// Both hidden inputs are printed outside any form tag written by this method. The numeric page id
// and the page id string are quoted with single quotes.
out.println("<input type=hidden name=pageId value='"+page_id+"'>");
out.println("<input type=hidden name=pageStr value='"+context.getPageId(page_id)+"'>");

  // performance
context.getPerfLog().end("Page::Header::" + context.getPageURL(page_id));
context.getPerfLog().begin("Page::Body::" + context.getPageURL(page_id));

// A context marked invalid by the access check gets a warning paragraph and no console. The flag
// is then set back to true so that later requests in the session start valid.
if (!context.isValid())
{
      out.println(context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
      out.println(context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
      out.println(context.getGUIContext().getLook().endParagraph());
  context.setValid(true);
}
else
{

      _writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block85Bytes);
      // Both messages are escaped for the double-quoted strings in block85 and block86 that
      // smartrenderer() returns as properties.
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) );
      _writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block86Bytes);
      out.print( StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) );
      _writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block87Bytes);
      out.print( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true" : "false" );
      _writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block88Bytes);
      // The flag is true only when Const.DEFAULT_LOCALE equals "ja_JP" exactly. The user's session
      // locale plays no part.
      out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
      _writeText(response, out, ";\n\n</script>\n", block89Bytes);
      _writeText(response, out, "\n\n\n<script src=\"/js/includefiles/ccd_element/attribute_group_console_jsp_include.jsp\"></script>\n\n\n", block90Bytes);


  // The console writes straight to the page's JspWriter, so its table appears at this point in the
  // output, between the page scripts and the button bar.
  IConsole console = new AttrCollectionConsole(context, fuzaoRequest, out, subMenu);

  // Opens the table form, renders the rows and closes the form, in that order. The delete button
  // and the back link parameters are taken from the console only after this.
  console.startTableForm(true);
  console.display();
  console.endTableForm();


  ButtonList buttonList = new ButtonList();

  // The back link built from the current request goes first in the button list, ahead of the New
  // button.
  BackLink current = new BackLink(fuzaoRequest);
  buttonList.addButton(context, current);

  // NEW BUTTON
  buttonList.addButton(new NewAttributeGroupWA(context).getSubmit(true));
  

  // The delete button is added only when the console reports at least one row. Its onclick calls
  // the del() script written below, and returns false so the button does not submit the form
  // itself.
  if (console.getTotalRows() > 0)
  {
    buttonList.addButton(UtilBean.getSubmitButtonJS( context,
                        context.getImage( ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG ),
                        "onclick='del(); return false;'",
                        true,
                        context.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));
  }


  // BACK LINKS
 
  BackLink current1 = current.addNewLink(Tools.getURL(context, subMenu), console.getTitle(), console.getBackLinkParameters());

 
      out.println(context.getGUIContext().getLook().getScroller(subMenu, buttonList));
      out.println(buttonList);

      _writeText(response, out, "\n\n<script>\nfunction del()\n{\n    var f = document.table_bean_form;\n    if (checkAtLeastOneCheckBoxIsCheckedOrPopError(f.del_grp_ids, ATTRIBUTE_GROUP_CONSOLE.CHECK_ATTRIBUTE_COLLECTIONS_TO_DELETE_JS))\n    {\n        if (confirm(ATTRIBUTE_GROUP_CONSOLE.DELETE_SELECTED_ATTRIBUTE_COLLECTIONS_JS))\n        {\n            f.doit.value='del';\n            f.submit();\n        }\n    }\n}\n</script>\n\n", block91Bytes);
      // Both form generators receive current1, the back link extended with this console's URL,
      // title and parameters, so that edit and new actions can return to this view.
      out.print( EditAttributeGroupWA.getFormAndJS(context, current1));
      _writeText(response, out, "\n", block92Bytes);
      out.print( NewAttributeGroupWA.getFormAndJS(context, current1));
      _writeText(response, out, "\n\n", block93Bytes);
      _writeText(response, out, "\n", block94Bytes);
      _writeText(response, out, "\n", block95Bytes);
      _writeText(response, out, "\n", block96Bytes);
      _writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block97Bytes);

}

// Closes the body span on both the invalid and the valid path, before the footer script is
// written.
context.getPerfLog().end("Page::Body::" + context.getPageURL(page_id));
      _writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block98Bytes);

// performance, add to total time for displaying this page
// added for server info time

try
{
  // The server time is printed into the open footer script and recorded for subMenu. Any failure
  // here is only printed to the stack trace, so the footer still finishes.
  timer.stop();
  out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
  AustinPerformance.update(subMenu, timer.getDiff());
}
catch (Throwable t1)
{
  t1.printStackTrace();
}

      _writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block99Bytes);
out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));

      _writeText(response, out, "\n\n</body>\n</html>\n", block100Bytes);
      _writeText(response, out, "\n", block101Bytes);
      _writeText(response, out, "\n", block102Bytes);
      _writeText(response, out, "\n", block103Bytes);
      _writeText(response, out, "\n", block104Bytes);
      _writeText(response, out, "\n", block105Bytes);
      _writeText(response, out, "\n", block106Bytes);
      _writeText(response, out, "\n", block107Bytes);
      _writeText(response, out, "\n", block108Bytes);
      _writeText(response, out, "\n", block109Bytes);
      _writeText(response, out, "\n", block110Bytes);
      _writeText(response, out, "\n", block111Bytes);
      _writeText(response, out, "\n\n", block112Bytes);
      _writeText(response, out, "\n", block113Bytes);
}
catch (Throwable pageException)
{
  // get the pages locale to show it.
  String currentLocaleStr = StringUtils.checkString(
      context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
  // redirect to the static error page
  String pageContent = "<script language=\"JavaScript\">\n" +
    "top.document.location.href = \"" + Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + currentLocaleStr + "\"\n" +
    "</script>\n";
  // Logging and the optional stack trace display are guarded separately. Whatever happens inside,
  // the finally below prints pageContent, either the redirect script or the error view.
  try
  {
    Logger logger = Logger.getLogger("jsp.footer");
    // Exceptions other than AustinException are logged with their stack trace under the jsp.footer
    // logger. An AustinException is not logged here.
    if (!(pageException instanceof AustinException)) logger.error("Not an AustinException", pageException);
    String exc = Configuration.getValue("exception_visible", "");
    // The trace replaces the redirect only when the exception_visible setting is exactly "true"
    // and the user is Austin. Everyone else is sent to the static error page in their stored
    // locale.
    if ("true".equals(exc) && context.isAustin())
    {
      CharArrayWriter caw = new CharArrayWriter(1000);
      PrintWriter pw = new PrintWriter(caw);
      pageException.printStackTrace(pw);
      pageContent = UtilBean.showError(context,caw.toString());
      pw.close();
    }
  }
  catch (Throwable t)
  {
  }
  finally
  {
    out.println(pageContent);
  }
}
finally
{
  // Runs after both normal completion and the error path. The database context is cleaned up
  // first, then the page span is ended and the performance log is dumped, which gives the profile
  // id used below.
  try
  {
    // clean up after the page; error pages never reach the commit below
    context.getDBContext().cleanUp();

    context.getPerfLog().end("Page::" + context.getPageURL(subMenu));

    context.getDBContext().useTransaction();

    // dump the performance info
    int iprofile = context.getPerfLog().dump();


// dump the popup for the perf_log ?
try
{
  // The profile button appears only when the session holds a PERF_POPUP entry. PERF_POP_UP_DISPLAY
  // is set to true above and never changed.
  if (null != context.getSessionContext().getFromSession("PERF_POPUP") && PERF_POP_UP_DISPLAY)
  {
    // Links to the profile analysis page for the id just dumped. For example, id 42 adds
    // "?profile_id=42".
    String perfurl = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + iprofile;

// set the url
perfurl = "onClick=\"openTrigoPopupWin('" + perfurl + "'); return false;\"";

  // The button opens the profile URL in a popup window through openTrigoPopupWin and returns
  // false, so the button itself submits nothing.
  String profilebutton = UtilBean.getSubmitButtonJS(context, "<b><u> Page Profile </u></b>", perfurl, false, null);

    StringBuffer sb = new StringBuffer();

sb.append("Profile info for ").append(iprofile).append(" ready at ").append(profilebutton);

out.println(UtilBean.showResult(context, sb.toString() ));
  }
}
catch (Throwable t1)
{
  Logger logger = Logger.getLogger("jsp.footer");
  logger.error("Could not display popup", t1);
}

    // try to commit our changes - it will rollback if anything is left uncommitted
    context.getDBContext().commit();
  }
  catch(Throwable ex)
  {
     // Any failure in the dump, the popup or the commit rolls back the database context and is
     // logged under jsp.footer. The exception does not propagate, so the forward check below still
     // runs.
     context.getDBContext().rollback();
    ex.printStackTrace();
    Logger logger = Logger.getLogger("jsp.footer");
    logger.error("Performance: rollback", ex);
  }
  finally
  {
    context.getDBContext().cleanUp();
  }

  // Unregisters the thread that registerJSP recorded when the inner try began.
  FuzaoThread.unregisterThread();
}

// An inner page or action can ask for a dispatch by setting a forward URL in the GUI context. It
// is checked only after the database work has been committed or rolled back.
if ( (null != context) && (null != context.getGUIContext()) && context.getGUIContext().isJSPForwardSet())
{
  StringBuffer paramList = new StringBuffer("");
  HashMap paramList1 = context.getGUIContext().getJSPForwardParams();
  if (null != paramList1 && paramList1.size()>0){
    //build parameter String

    Iterator it = paramList1.entrySet().iterator();
    String name, value;
    int paramIndex = 0;


    while (it.hasNext()){
        Map.Entry entry = (Map.Entry)(it.next());

    name = (String)(entry.getKey());
    value = (String)(entry.getValue());



    // The first entry gets "?" and each later one gets "&". For example, {a=1, b=2} gives
    // "?a=1&b=2", in HashMap iteration order. Names and values are appended as they are, without
    // URL encoding.
    if (paramIndex == 0) paramList.append("?"+name+"="+value+"");
    else paramList.append("&"+name+"="+value+"");

    paramIndex++;
  }
  }
  // The parameter string is turned into UTF-8 bytes, and each byte is read back as one ISO8859-1
  // character. ASCII text is unchanged, while a character such as "é" becomes two characters, one
  // per UTF-8 byte.
  String jspForwardURL = context.getGUIContext().getJSPForwardURL()+ new String(paramList.toString().getBytes("UTF-8"), "ISO8859-1");


  // clear flag to prevent infinite loop
  context.getGUIContext().setJSPForwardURL(null);
  // execute DISPATCH!
  out.clear();
  // The forward URL in the GUI context is cleared first so that the target page does not forward
  // again, and the buffer is cleared so that only the target's output reaches the client.
  pageContext.forward(jspForwardURL);
  // END OF PAGE or FORWARD
  return;
}

      _writeText(response, out, "\n", block114Bytes);
      _writeText(response, out, "\n", block115Bytes);
      _writeText(response, out, "\n\n", block116Bytes);

 
    } catch (java.lang.Throwable t)
    {
      // Pops any nested body writers until out is once more the page's own writer, so that the
      // runtime handles the exception with the writer it created.
      while( out != null && out != __jspx_out )
      {
        out = pageContext.popBody();
      }

      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
