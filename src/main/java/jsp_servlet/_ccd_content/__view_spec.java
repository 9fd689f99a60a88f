/*
 * Builds the HTML page that lists specifications and lets the user open one. It writes fixed
 * markup and script blocks in order, with values taken from the session's AustinContext in
 * between. _jspService makes sure the session holds a context, sends users who are not logged in
 * to the login page, and checks access to this page. It then writes the header, the
 * session-timeout script and the breadcrumb, followed by two drop-downs of specifications that
 * post to the spec tree page. writeText sends each block either as bytes encoded once at class
 * load by getBytes or as characters, depending on the response charset. A finally stage commits or
 * rolls back the DB context and dumps the performance log, and any forward URL stored in the GUI
 * context replaces the page's output.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgSpcSpecification;
import com.ibm.ccd.common.gendb.GenCtgSpcSpecificationTable;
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
 * Each request runs _jspService; through StaleIndicator the container can call _isStale to ask
 * whether this page or its included fragments are stale.
 */
public final class __view_spec extends JspBase implements StaleIndicator {


  /**
   * Page id that drives everything page-specific: the menu entry, the access check, the
   * performance-log keys, the activity log row and the bookmark link. It is static and not final,
   * so all requests share one value.
   */
  static int subMenu = ResourceList.PAGE_OBJ_VIEW_SPEC;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/view_spec.jsp#1 $";
  static final String cvsTagName = "$Name:  $";

  /**
   * Starts true and is cleared by getBytes if originalEncoding is unsupported; from then on
   * writeText prints characters only. It must be declared before the block fields: static
   * initializers run in textual order, so a later declaration would set it back to true after a
   * failure.
   */
  private static boolean encodedBytesOk = true;

  /**
   * Charset used to pre-encode every block. The bytes match what the writer would produce only
   * when the response also uses a compatible single-byte charset, which hasEncodingChanged checks.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * First markup sent on every response, an HTML comment carrying a license notice.
   */
  private static final String block0 =
      "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Every blockN string has a matching blockNBytes array that holds the same text encoded with
   * originalEncoding. Each array is computed once when the class loads and then shared by all
   * requests.
   */
  private static final byte[] block0Bytes = getBytes(block0);
  private static final String block1 = "\n";
  private static final byte[] block1Bytes = getBytes(block1);
  private static final String block2 = "\n";
  private static final byte[] block2Bytes = getBytes(block2);
  private static final String block3 = "\n";
  private static final byte[] block3Bytes = getBytes(block3);
  private static final String block4 = "\n";
  private static final byte[] block4Bytes = getBytes(block4);
  private static final String block5 = "\n";
  private static final byte[] block5Bytes = getBytes(block5);
  private static final String block6 = "\n";
  private static final byte[] block6Bytes = getBytes(block6);
  private static final String block7 = "\n";
  private static final byte[] block7Bytes = getBytes(block7);
  private static final String block8 = "\n";
  private static final byte[] block8Bytes = getBytes(block8);
  private static final String block9 = "\n";
  private static final byte[] block9Bytes = getBytes(block9);
  private static final String block10 = "\n\n";
  private static final byte[] block10Bytes = getBytes(block10);
  private static final String block11 = "\n";
  private static final byte[] block11Bytes = getBytes(block11);
  private static final String block12 = "\n\n";
  private static final byte[] block12Bytes = getBytes(block12);
  private static final String block13 = "\n";
  private static final byte[] block13Bytes = getBytes(block13);
  private static final String block14 = "\n";
  private static final byte[] block14Bytes = getBytes(block14);
  private static final String block15 = "\n";
  private static final byte[] block15Bytes = getBytes(block15);
  private static final String block16 = "\n";
  private static final byte[] block16Bytes = getBytes(block16);
  private static final String block17 = "\n";
  private static final byte[] block17Bytes = getBytes(block17);
  private static final String block18 = "\n";
  private static final byte[] block18Bytes = getBytes(block18);
  private static final String block19 = "\n";
  private static final byte[] block19Bytes = getBytes(block19);
  private static final String block20 = "\n";
  private static final byte[] block20Bytes = getBytes(block20);
  private static final String block21 = "\n\n";
  private static final byte[] block21Bytes = getBytes(block21);
  private static final String block22 = "\n\n";
  private static final byte[] block22Bytes = getBytes(block22);
  private static final String block23 = "\n\n\n";
  private static final byte[] block23Bytes = getBytes(block23);
  /**
   * block24, block25 and block26 form the first html start tag. block25 is written only for bidi
   * locales, so the result is either "<html >" or "<html  dir="RTL" >".
   */
  private static final String block24 = "\n<html ";
  private static final byte[] block24Bytes = getBytes(block24);
  private static final String block25 = " dir=\"RTL\" ";
  private static final byte[] block25Bytes = getBytes(block25);
  private static final String block26 = ">\n";
  private static final byte[] block26Bytes = getBytes(block26);
  private static final String block27 = "\n";
  private static final byte[] block27Bytes = getBytes(block27);
  private static final String block28 = "\n";
  private static final byte[] block28Bytes = getBytes(block28);
  private static final String block29 = "\n\n";
  private static final byte[] block29Bytes = getBytes(block29);
  private static final String block30 = "\n";
  private static final byte[] block30Bytes = getBytes(block30);
  private static final String block31 = "\n";
  private static final byte[] block31Bytes = getBytes(block31);
  private static final String block32 =
      "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme.\n-->\n";
  private static final byte[] block32Bytes = getBytes(block32);
  private static final String block33 = "\n";
  private static final byte[] block33Bytes = getBytes(block33);
  private static final String block34 = "\n";
  private static final byte[] block34Bytes = getBytes(block34);
  private static final String block35 = "\n";
  private static final byte[] block35Bytes = getBytes(block35);
  private static final String block36 = "\n";
  private static final byte[] block36Bytes = getBytes(block36);
  private static final String block37 = "\n";
  private static final byte[] block37Bytes = getBytes(block37);
  private static final String block38 = "\n";
  private static final byte[] block38Bytes = getBytes(block38);
  private static final String block39 = "\n";
  private static final byte[] block39Bytes = getBytes(block39);
  private static final String block40 = "\n";
  private static final byte[] block40Bytes = getBytes(block40);
  private static final String block41 = "\n";
  private static final byte[] block41Bytes = getBytes(block41);
  private static final String block42 = "\n";
  private static final byte[] block42Bytes = getBytes(block42);
  private static final String block43 = "\n";
  private static final byte[] block43Bytes = getBytes(block43);
  private static final String block44 = "\n";
  private static final byte[] block44Bytes = getBytes(block44);
  private static final String block45 = "\n";
  private static final byte[] block45Bytes = getBytes(block45);
  private static final String block46 = "\n";
  private static final byte[] block46Bytes = getBytes(block46);
  private static final String block47 =
      "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block47Bytes = getBytes(block47);
  private static final String block48 = "\n";
  private static final byte[] block48Bytes = getBytes(block48);
  private static final String block49 = "\n";
  private static final byte[] block49Bytes = getBytes(block49);
  /**
   * Opens a script that defines show(obj), a popup that shows the selected option's text. The
   * string ends inside a quoted td tag, so the fontStyle printed right after it becomes an
   * attribute of that td, and block51 closes the tag.
   */
  private static final String block50 =
      "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block50Bytes = getBytes(block50);
  private static final String block51 =
      " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block51Bytes = getBytes(block51);
  /**
   * Second html start tag plus the head and the opening of title. The RTL attribute is inserted
   * between block52 and block54 as before, but here it uses the locale as it stands after the
   * optional locale parameter has been applied.
   */
  private static final String block52 = "\n\n<html ";
  private static final byte[] block52Bytes = getBytes(block52);
  private static final String block53 = " dir=\"RTL\" ";
  private static final byte[] block53Bytes = getBytes(block53);
  private static final String block54 = ">\n<head>\n<title>";
  private static final byte[] block54Bytes = getBytes(block54);
  /**
   * Ends inside the meta tag's charset value; Const.CHARSET_VALUE is printed in that gap and
   * block56 closes the tag.
   */
  private static final String block55 =
      "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block55Bytes = getBytes(block55);
  private static final String block56 = "\">\n\n";
  private static final byte[] block56Bytes = getBytes(block56);
  private static final String block57 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block57Bytes = getBytes(block57);
  private static final String block58 =
      "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block58Bytes = getBytes(block58);
  private static final String block59 = "\n\n";
  private static final byte[] block59Bytes = getBytes(block59);
  private static final String block60 = "\n\n";
  private static final byte[] block60Bytes = getBytes(block60);
  private static final String block61 = "\n\n";
  private static final byte[] block61Bytes = getBytes(block61);
  /**
   * block62 to block72 make up the session-timeout script. Each gap between them is filled with
   * the warning delay in milliseconds or with the localized timeout message, which is printed
   * inside a double-quoted confirm string.
   */
  private static final String block62 =
      "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block62Bytes = getBytes(block62);
  private static final String block63 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block63Bytes = getBytes(block63);
  private static final String block64 =
      "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block64Bytes = getBytes(block64);
  private static final String block65 =
      ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block65Bytes = getBytes(block65);
  /**
   * Starts with "-timeSinceLastPost", so the number printed just before it turns into the
   * JavaScript expression "delay-timeSinceLastPost". The timer is then rescheduled only for the
   * time still left.
   */
  private static final String block66 =
      "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block66Bytes = getBytes(block66);
  private static final String block67 =
      ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block67Bytes = getBytes(block67);
  private static final String block68 =
      "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block68Bytes = getBytes(block68);
  private static final String block69 =
      ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block69Bytes = getBytes(block69);
  private static final String block70 =
      "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block70Bytes = getBytes(block70);
  private static final String block71 =
      ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block71Bytes = getBytes(block71);
  private static final String block72 =
      ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block72Bytes = getBytes(block72);
  private static final String block73 =
      "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block73Bytes = getBytes(block73);
  /**
   * Declares the bookmark variables as empty strings; block75 to block78, written only for addable
   * or bookmarkable pages, assign them and call addLink.
   */
  private static final String block74 =
      "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block74Bytes = getBytes(block74);
  private static final String block75 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block75Bytes = getBytes(block75);
  private static final String block76 =
      "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block76Bytes = getBytes(block76);
  private static final String block77 = "', '";
  private static final byte[] block77Bytes = getBytes(block77);
  private static final String block78 = "');\n           }\n        }\n    }\n";
  private static final byte[] block78Bytes = getBytes(block78);
  /**
   * Opens a double-quoted JavaScript string that becomes the innerHTML of the parent's
   * path_of_active_page element. The breadcrumb markup is printed inside it, and its fixed parts
   * quote attributes with single quotes.
   */
  private static final String block79 =
      "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block79Bytes = getBytes(block79);
  private static final String block80 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block80Bytes = getBytes(block80);
  /**
   * block81 to block85 define the smartrenderer messages and the isBidiUser and ignoreLengthCheck
   * flags; the messages are printed inside double-quoted strings after passing through
   * escapeForJS.
   */
  private static final String block81 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block81Bytes = getBytes(block81);
  private static final String block82 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block82Bytes = getBytes(block82);
  private static final String block83 =
      "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block83Bytes = getBytes(block83);
  private static final String block84 =
      ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block84Bytes = getBytes(block84);
  private static final String block85 = ";\n\n</script>\n";
  private static final byte[] block85Bytes = getBytes(block85);
  /**
   * checkViewForm copies the selected option's value into the hidden specid field and submits
   * view_form. true reads sel_cmp_spec_id and false reads sel_all_spec_id, the names the
   * drop-downs are given further down.
   */
  private static final String block86 =
      "\n\n<script language=\"JavaScript\">\n    function checkViewForm(bool) {\n        var f = document.view_form;\n        var sel = \"\";\n        if (bool) {\n            sel = getSelectedValue(f.sel_cmp_spec_id).value;\n        }\n        else {\n            sel = getSelectedValue(f.sel_all_spec_id).value;\n        }\n        f.specid.value = sel;\n        f.submit();\n        return true;\n    }\n</script>\n";
  private static final byte[] block86Bytes = getBytes(block86);
  private static final String block87 = "\n";
  private static final byte[] block87Bytes = getBytes(block87);
  private static final String block88 = "\n<p>\n";
  private static final byte[] block88Bytes = getBytes(block88);
  private static final String block89 = "\n";
  private static final byte[] block89Bytes = getBytes(block89);
  private static final String block90 = "\n";
  private static final byte[] block90Bytes = getBytes(block90);
  private static final String block91 = "\n";
  private static final byte[] block91Bytes = getBytes(block91);
  private static final String block92 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block92Bytes = getBytes(block92);
  /**
   * Starts the footer script that measures client time since initialTime; the server-time line is
   * printed between this block and block94.
   */
  private static final String block93 =
      "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block93Bytes = getBytes(block93);
  private static final String block94 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block94Bytes = getBytes(block94);
  /**
   * Closes body and html; the blocks after this one add only newlines.
   */
  private static final String block95 = "\n\n</body>\n</html>\n";
  private static final byte[] block95Bytes = getBytes(block95);
  private static final String block96 = "\n";
  private static final byte[] block96Bytes = getBytes(block96);
  private static final String block97 = "\n";
  private static final byte[] block97Bytes = getBytes(block97);
  private static final String block98 = "\n";
  private static final byte[] block98Bytes = getBytes(block98);
  private static final String block99 = "\n";
  private static final byte[] block99Bytes = getBytes(block99);
  private static final String block100 = "\n";
  private static final byte[] block100Bytes = getBytes(block100);
  private static final String block101 = "\n";
  private static final byte[] block101Bytes = getBytes(block101);
  private static final String block102 = "\n";
  private static final byte[] block102Bytes = getBytes(block102);
  private static final String block103 = "\n";
  private static final byte[] block103Bytes = getBytes(block103);
  private static final String block104 = "\n";
  private static final byte[] block104Bytes = getBytes(block104);
  private static final String block105 = "\n";
  private static final byte[] block105Bytes = getBytes(block105);
  private static final String block106 = "\n";
  private static final byte[] block106Bytes = getBytes(block106);
  private static final String block107 = "\n\n";
  private static final byte[] block107Bytes = getBytes(block107);
  private static final String block108 = "\n";
  private static final byte[] block108Bytes = getBytes(block108);
  private static final String block109 = "\n";
  private static final byte[] block109Bytes = getBytes(block109);
  private static final String block110 = "\n";
  private static final byte[] block110Bytes = getBytes(block110);
  private static final String block111 = "\n";
  private static final byte[] block111Bytes = getBytes(block111);

  /**
   * Checks the page itself first and then each of the five included fragments, and returns true at
   * the first resource the container reports as stale.
   */
  public boolean _isStale() {
    // The cast needs the servlet context to implement StaleChecker; if it doesn't, this throws
    // ClassCastException.
    StaleChecker context = (StaleChecker)getServletConfig().getServletContext();
    Object clz = null;
    long lastModified = 0L;

      if(context.isResourceStale("/ccd_content/view_spec.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

    return false;
  }

  /**
   * Same checks as _isStale, but the caller passes the StaleChecker, so no servlet instance or
   * config is needed.
   */
  public static boolean _staticIsStale(StaleChecker context) {
    Object clz = null;
    long lastModified = 0L;

      if(context.isResourceStale("/ccd_content/view_spec.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }

      if(context.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
        return true;
      }
    return false;
  }

          /**
           * Fast path: when every block encoded and the response charset is compatible, it writes
           * the pre-encoded bytes through the container's ByteWriter and passes the text along
           * too. Otherwise it prints the string and the writer encodes it. The fast path needs out
           * to be a ByteWriter.
           */
          private static void writeText(ServletResponse response, JspWriter out,
                                        String text, byte[] textBytes)
              throws IOException{
              if (!encodedBytesOk || hasEncodingChanged(response)) {
                  out.print(text);
              }
              else {
                  ((ByteWriter)out).write(textBytes, text);
              }
          }

      /**
       * Returns false for "ISO-8859-1", "Cp1252", "ISO8859_1" and "ASCII", and true for any other
       * value, including null. For example, "UTF-8" returns true, so writeText prints characters
       * for that response.
       */
      private static boolean hasEncodingChanged(
          ServletResponse response) {
          String respEnc = response.getCharacterEncoding();
          if (!"ISO-8859-1".equals(respEnc) && !"Cp1252".equals(respEnc) &&
              !"ISO8859_1".equals(respEnc) && !"ASCII".equals(respEnc)) {
              if ("ISO8859_1".equals(respEnc)) {
                  return false;
              }
              else {
                  return true;
              }
          }
          return false;
      }

      /**
       * Encodes one block with originalEncoding. On UnsupportedEncodingException it clears
       * encodedBytesOk and returns null; that null array is never written, because writeText
       * checks the flag before it reaches the bytes.
       */
      private static byte[] getBytes(String textString) {
          try {
              return textString.getBytes(originalEncoding);
          }
          catch (UnsupportedEncodingException uee) {
              encodedBytesOk = false;
              return null;

          }
      }

  public void _jspService(HttpServletRequest req, HttpServletResponse response)
    throws IOException, ServletException
  {

    getServletConfig().getServletContext();
    // Arguments are: no error page, a session is needed, an 8192-char buffer, and autoflush on.
    // The later out.clear() calls before a forward only work while the buffer has not been
    // flushed, because JspWriter.clear throws IOException once output has been flushed.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, req, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so the outer catch can pop any nested body writers and get back to this one.
    JspWriter topOut = out;
    // getSession(true) creates a session when none exists, so session is never null below.
    HttpSession session = req.getSession(true);

    try {

      writeText(response, out, block0, block0Bytes);
      writeText(response, out, block1, block1Bytes);
      writeText(response, out, block2, block2Bytes);
      writeText(response, out, block3, block3Bytes);
      writeText(response, out, block4, block4Bytes);
      writeText(response, out, block5, block5Bytes);
      writeText(response, out, block6, block6Bytes);
      writeText(response, out, block7, block7Bytes);
      writeText(response, out, block8, block8Bytes);
      writeText(response, out, block9, block9Bytes);
      writeText(response, out, block10, block10Bytes);
      writeText(response, out, block11, block11Bytes);
      writeText(response, out, block12, block12Bytes);
      writeText(response, out, block13, block13Bytes);
      writeText(response, out, block14, block14Bytes);
      writeText(response, out, block15, block15Bytes);
      writeText(response, out, block16, block16Bytes);
      writeText(response, out, block17, block17Bytes);
      writeText(response, out, block18, block18Bytes);
      writeText(response, out, block19, block19Bytes);
      writeText(response, out, block20, block20Bytes);
      writeText(response, out, block21, block21Bytes);

    // Response headers can only change while the response is uncommitted; at this point only the
    // short leading blocks have gone into the buffer.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      writeText(response, out, block22, block22Bytes);

      writeText(response, out, block23, block23Bytes);
 // Double-checked creation of the session's context. The lock on the session stops two parallel
 // requests of one session from each storing a new AustinContext, and the check is repeated inside
 // the lock because another request may have stored one while this one waited.
 AustinContext ctx = (AustinContext)         session.getAttribute("ctx");
    if( ctx == null ) {
    synchronized(session) {
        ctx = (AustinContext) session.getAttribute("ctx");
        if( ctx == null ) {
        ctx = new AustinContext();      session.setAttribute("ctx",ctx);
    }
     }
  }

      writeText(response, out, block24, block24Bytes);
// Inserts the RTL direction attribute for bidi locales, using the context's locale before any
// locale parameter is applied.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      writeText(response, out, block25, block25Bytes);
}
      writeText(response, out, block26, block26Bytes);

  // Every later parameter read and the login forward URL go through this wrapper instead of req.
  HttpServletRequest request = new FuzaoRequest(req);

  int popupEnabled = 1; // set default popup to enabled

  // When checkString yields a value for trigo_login, the context is set up from this request
  // before the validity check, so a login can arrive with any request to this page.
  String _trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"), null);

  if(_trigoLogin != null)
  {
    ctx.initializeContextFromRequest(request);
  }

    // With no valid security context the page forwards to the login page. Only for the
    // secure-invoker page or an explicit trigo_login request is the current URI plus query string
    // kept as the URL to return to; otherwise the stored URL is set to null.
    if (!ctx.getSecurityContext().isValid()) {
      // Not logged in
      String forwardTo;
      if(subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || _trigoLogin != null)
      {
        forwardTo = request.getRequestURI() + "?" + request.getQueryString();
      }
      else
      {
        forwardTo = null;
      }
      ctx.getGUIContext().setJSPForwardURL(forwardTo);

      writeText(response, out, block27, block27Bytes);
      // Drops the markup buffered so far, so the login page starts with empty output, and then
      // returns before any of the finally cleanup below.
      out.clear();
      pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
      return; // no more activities
    }

    try {

      // Registers the page URL with the current thread; FuzaoThread.unregisterThread in the
      // finally block undoes this.
      FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
      ctx.getPerfLog().reset();
      // Outer "Page::" marker, ended in the finally block; the Header and Body markers are nested
      // inside it.
      ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

      // True only when the page is not one of the exempt pages (no-privilege, sign-out, effective
      // company, renderer, workflow step) and the user lacks the view action named by the page id
      // plus "__view". For a page id P the action looked up is "P__view".
      boolean bDeniedAccess =
          ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
            (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
            !ctx.getSecurityContext().hasAccess(ObjectActionInfo.
                                                getObjectActionId(ctx.
          getPageId(subMenu) +
          "__view"))) &&
        (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
        (subMenu != ResourceList.PAGE_OBJ_RENDERER) && 
        (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) 
        // always let the user sign out
        && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

      boolean bPageAustinOnly = ctx.getPageAustinOnlyFlag(subMenu);
      // Access is denied, or the page is Austin-only and ctx.isAustin() is false, so the context
      // is marked invalid unless the page id starts with "HELP_" (indexOf returns 0). An invalid
      // context makes the body show a warning instead of the list.
      if ((bDeniedAccess || (bPageAustinOnly && !ctx.isAustin()))){
          if(ctx.getPageId(subMenu).indexOf("HELP_") != 0){
              ctx.setValid(false);
          }
      }

      ctx.getGUIContext().setCurrentSubMenu(subMenu);

      // Company id from the context, used as the company in the activity log row when
      // ctx.isAustin() is true.
      int cmpId = ctx.getCompanyId();

      writeText(response, out, block29, block29Bytes);
      writeText(response, out, block30, block30Bytes);
      writeText(response, out, block31, block31Bytes);
      writeText(response, out, block32, block32Bytes);
      writeText(response, out, block33, block33Bytes);
      writeText(response, out, block34, block34Bytes);
      writeText(response, out, block35, block35Bytes);
      writeText(response, out, block36, block36Bytes);
      writeText(response, out, block37, block37Bytes);
      writeText(response, out, block38, block38Bytes);
      writeText(response, out, block39, block39Bytes);
      writeText(response, out, block40, block40Bytes);
      writeText(response, out, block41, block41Bytes);
      writeText(response, out, block42, block42Bytes);
      writeText(response, out, block43, block43Bytes);
      writeText(response, out, block44, block44Bytes);
      writeText(response, out, block45, block45Bytes);
      writeText(response, out, block46, block46Bytes);
      writeText(response, out, block47, block47Bytes);
      writeText(response, out, block48, block48Bytes);
      writeText(response, out, block49, block49Bytes);

// if GB18030_enabled is on, the popup text uses the GB18030 font style, otherwise no style
    String fontStyle = ""; 
    // Only the exact value "on" turns the font style on; a missing setting falls back to "off".
    String GB18030_enabled = Configuration.getValue("GB18030_enabled", "off");
    if (GB18030_enabled.equals("on")) {
        fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
   }

      writeText(response, out, block50, block50Bytes);
      out.print(String.valueOf(fontStyle));
      writeText(response, out, block51, block51Bytes);

    // Server-time measurement starts here, not at the start of the request, and stops in the
    // footer before the time is printed and recorded.
    AustinTimer timer = new AustinTimer();

    // an optional locale parameter of the form lang_country_variant sets the page locale
    StringTokenizer st;
    String param = request.getParameter("locale");
    String lang = "";
    String country = "";
    String variant = "";
    // Empty values and the literal text "null" are ignored. For example, "fr_CA" gives lang "fr",
    // country "CA" and variant "", and any tokens after the third are dropped. The new locale
    // applies from the second html tag onward but not to the first one, which has already been
    // written.
    if(param != null && !param.equals("") && !param.equals("null"))
    {
        st = new StringTokenizer(param,"_");
        if(st.hasMoreTokens())
        {
            lang = st.nextToken();

            if(st.hasMoreTokens())
            {
                country = st.nextToken();

                if(st.hasMoreTokens())
                {
                    variant = st.nextToken();
                }
            }
        }   
        Locale paramLocale = new Locale(lang,country,variant);
        ctx.getLocaleContext().setLocale(paramLocale);
    }

    // log user activity
    int flags = ctx.getSecurityContext().getLogFlag();
    // Bit 1 of the log flag turns on activity logging: one row with the user id, a company id,
    // this page id and the current time. The company comes from the context when ctx.isAustin() is
    // true and from the security context otherwise.
    if ((flags & 1) == 1) {
        int userId = ctx.getSecurityContext().getUserId();
        int cmpId2 = ctx.isAustin()?cmpId:ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx, 
                                          new GenSecLogUseractivity(userId, 
                                                                    cmpId2, subMenu, new Date()));
    }
    // end log user activity

      // save the current page id
    ctx.getLocalContext().setPage(subMenu);
    // Header marker, ended just before the body starts.
    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
    
      // allows setting of new look...
    if (null != request.getParameter("display_look")){
        ctx.getGUIContext().buildLook(request.getParameter("display_look"));
    }

      writeText(response, out, block52, block52Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      writeText(response, out, block53, block53Bytes);
}
      writeText(response, out, block54, block54Bytes);
      out.print(String.valueOf(Tools.displayTitle(ctx, subMenu)));
      writeText(response, out, block55, block55Bytes);
      out.print(String.valueOf(Const.CHARSET_VALUE));
      writeText(response, out, block56, block56Bytes);
      out.print(String.valueOf(UtilBean.getHeadFont()));
      writeText(response, out, block57, block57Bytes);
      writeText(response, out, block58, block58Bytes);
      writeText(response, out, block59, block59Bytes);
      out.print(String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
      writeText(response, out, block60, block60Bytes);
      out.print(String.valueOf(UtilBean.getAppFont(ctx)));
      writeText(response, out, block61, block61Bytes);

// Session length in seconds, falling back to 1800 when checkInt rejects the setting; the warning
// comes one sixth of that before the end. For 1800, the warning is 300 s, the script delay is
// (1800-300)*1000 = 1,500,000 ms, and the message shows 300/60 = 5 minutes.
int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 60 * 30);
int warn_second_before_timeout = max_inactive_interval / 6;

      writeText(response, out, block62, block62Bytes);
      // This same millisecond value is printed eight times: twice as the threshold compared with
      // timeSinceLastPost, and six times as setTimeout delays.
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block63, block63Bytes);
      // The message argument is the warning in whole minutes as a string; integer division turns
      // any warning under 60 seconds into "0".
      out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warn_second_before_timeout/60) + ""})));
      writeText(response, out, block64, block64Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block65, block65Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block66, block66Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block67, block67Bytes);
      out.print(String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warn_second_before_timeout/60) + ""})));
      writeText(response, out, block68, block68Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block69, block69Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block70, block70Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block71, block71Bytes);
      out.print(String.valueOf((max_inactive_interval - warn_second_before_timeout) * 1000));
      writeText(response, out, block72, block72Bytes);
      // Toolbar position output goes between the coolbuttons script and the dockbar script.
      out.print(String.valueOf(UtilBean.getToolbarPos(ctx)));
      writeText(response, out, block73, block73Bytes);

	 // breadcrumb path from the top menu down to the current page
	 StringBuffer dispStr2 = new StringBuffer();
	 // strBack starts with the current page's cell, which is bold and not a link. Each ancestor
	 // then places a link cell and a separator cell in front of it. For root R, menu M and current
	 // page C, the result is R, sep, M, sep, C.
	 StringBuffer strBack = new StringBuffer();
     // getMenu must return a menu for this page, because its color scheme name is read straight
     // away.
     TopMenu2 top = ctx.getMenu(subMenu);
     IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(top.getColorSchemeName());

	 dispStr2.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	 strBack.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	 strBack.append("<b><font color='#111111'>");
	 strBack.append(top.getMainPageName(ctx));
	 strBack.append("</font></b></td>");
	 top = top.getParentMenu();

	 String dispName;
	 while ( top != null) {
		// The top-level menu shows its own name; each intermediate menu shows the name of its main
		// page.
		dispName = (top.getParentMenu() == null) ? top.getName() : top.getMainPageName(ctx);


		// Prepends by starting a new buffer, writing the ancestor's cells, and then appending the
		// previous contents.
		StringBuffer tempc1 = strBack;
		strBack = new StringBuffer();
		strBack.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		strBack.append(ctx.getPageURL(top.getMainPageId()));
		strBack.append("'><b><font color='#111111'>");
		strBack.append(dispName);
		strBack.append("</font></b></a></td>");
		strBack.append("<td valign='middle'>"+colorScheme.getSeparatorImgTag(ctx)+"</td>");
		strBack.append(tempc1);
		top = top.getParentMenu();

	 }
	 dispStr2.append(strBack);
	 dispStr2.append("</tr></table>");


      writeText(response, out, block74, block74Bytes);

  // Only addable or bookmarkable pages emit the script that assigns the page id and calls addLink
  // with the page number and the link HTML. The link is passed through escapeForJS because it ends
  // up inside a single-quoted JavaScript string.
  if ( ctx.getPageAddFlag(subMenu) 
                          || ctx.getPageBookmarkableFlag(subMenu) ) {
    StringBuffer link = new StringBuffer();
    link.append("<a class=popupMenu target=rightframe href=\"" 
                + ctx.getPageURL(subMenu) 
                + "\">" );
    link.append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
    link.append(ctx.getPageTitle(subMenu) + "</td></a>");

      writeText(response, out, block75, block75Bytes);
      out.print(String.valueOf(ctx.getPageId(subMenu)));
      writeText(response, out, block76, block76Bytes);
      out.print(String.valueOf(subMenu));
      writeText(response, out, block77, block77Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(link.toString())));
      writeText(response, out, block78, block78Bytes);
  }

      writeText(response, out, block79, block79Bytes);
      out.print(String.valueOf(dispStr2.toString()));
      writeText(response, out, block80, block80Bytes);

      // Hidden fields carrying the numeric page id and the page id string, written outside
      // view_form.
      out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
      out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

      ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
      ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

// Check Permissions
      if (!ctx.isValid()) {
          out.println(ctx.getGUIContext().getLook().
                      startParagraph(subMenu,
                                     ctx.getMessage(ResourceList.
                                                    ADMIN_INFO_WARNING).
                                     toString(), -1));
          out.println(ctx.getMessage(ResourceList.
                                     ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).
                      toString() + "<br>");
          out.println(ctx.getGUIContext().getLook().endParagraph());
          ctx.setValid(true);
      } else {

      writeText(response, out, block81, block81Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      writeText(response, out, block82, block82Bytes);
      out.print(String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      writeText(response, out, block83, block83Bytes);
      out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false")));
      writeText(response, out, block84, block84Bytes);
      // ignoreLengthCheck is true only when Const.DEFAULT_LOCALE equals "ja_JP".
      out.print(String.valueOf((Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")));
      writeText(response, out, block85, block85Bytes);

      writeText(response, out, block86, block86Bytes);

	// Adds this page to the back-link chain built from the request, with the view-specs message
	// after a leading space as its label. newLink writes its fields into the form, and backLink
	// draws the back table after the paragraph.
	BackLink backLink = new BackLink(request);
     BackLink newLink = backLink.addNewLink(Tools.getURL(ctx, subMenu), new StringBuffer().append(" ").append(ctx.getMessage(ResourceList.CATEGORY_INFO_VIEW_SPECS).toString()).toString(), "");
     out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.CATEGORY_INFO_VIEW_SPECS).toString(), -1));

       try {
        // The first list comes from the user's company. The second list comes from getByCompany
        // with id -2 and is shown under the available-system-specs label.
        GenCtgSpcSpecification[] cmpSpecs = GenCtgSpcSpecificationTable.getByCompany(ctx, ctx.getCompanyId());
        GenCtgSpcSpecification[] allSpecs = GenCtgSpcSpecificationTable.getByCompany(ctx, -2);

        // view_form posts doit=view together with the specid that checkViewForm fills in from the
        // chosen drop-down.
        out.println("<form method=post name=view_form action='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_TREE) + "'>");
        out.println("    <input type=hidden name=doit value=\"view\">");
        out.println("    <input type=hidden name=specid value=\"\">");
            out.println("<table> ");

          // A null array skips the company row. An empty array builds zero-length arrays but still
          // writes no row, so there is no drop-down and no button.
          if (cmpSpecs != null) {
              String[] sel_values = new String[ cmpSpecs.length];
              String[] labels     = new String[ cmpSpecs.length];
              for (int idx = 0; idx < cmpSpecs.length; idx++)  {
                  sel_values[idx] = Integer.toString(cmpSpecs[idx].getId());
                  labels[idx]     = cmpSpecs[idx].getName();
              }
            if ( cmpSpecs.length > 0 ){
                out.println("<tr>");
                out.println("<td> " + ctx.getMessage(ResourceList.CATEGORY_INFO_VIEW_SPECS).toString() + "</td>");
                // The field name must stay "sel_cmp_spec_id", because checkViewForm(true) reads
                // that name.
                out.println("<td>" + UtilBean.dropDown(ctx, "sel_cmp_spec_id", sel_values, labels, null, null) + "</td>");
                out.println("<td>"
                            + UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.COMMON_MAP_DETAILS), "onclick='checkViewForm(true); return false;'", true)
                            + "</td>");
                out.println("</tr>");
             }
          }

        // The system list follows the same rules as the company list: null or empty means no row.
        if (allSpecs != null) {
          String[] sel_values = new String[ allSpecs.length];
          String[] labels     = new String[ allSpecs.length];
          for (int idx = 0; idx < allSpecs.length; idx++)  {
            sel_values[idx] = Integer.toString(allSpecs[idx].getId());
            labels[idx]     = allSpecs[idx].getName();
          }
            if ( allSpecs.length > 0 ){
                out.println("<tr>");
                out.println("<td> " + ctx.getMessage(ResourceList.CATEGORY_INFO_AVAILABLE_SYSTEM_SPECS).toString() + "</td>");
                // The field name must stay "sel_all_spec_id" to match checkViewForm(false).
                out.println("<td>" + UtilBean.dropDown(ctx, "sel_all_spec_id", sel_values, labels, null, null) + "</td>");
                out.println("<td>"
                                    + UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.COMMON_MAP_DETAILS), "onclick='checkViewForm(false); return false;'", true)
                                    + "</td>");
                out.println("</tr>");
            }
        }
        out.println(newLink.getIntoForm());

        out.println("</form>");

            out.println("</table>");
       } catch (Exception e) {
           out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.SCHEDULER_INFO_ERROR_PROCESSING).toString()));
       }


    out.println(ctx.getGUIContext().getLook().endParagraph());

      writeText(response, out, block87, block87Bytes);
      out.print(String.valueOf(backLink.displayBackTable(ctx)));
      writeText(response, out, block88, block88Bytes);
      writeText(response, out, block89, block89Bytes);
      writeText(response, out, block90, block90Bytes);
      writeText(response, out, block91, block91Bytes);
      writeText(response, out, block92, block92Bytes);
      }

      // Runs for both the warning branch and the normal branch, so the Body marker is always
      // closed.
      ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
      writeText(response, out, block93, block93Bytes);
      // Adds the server time to sPerformance in the open footer script and records it for this
      // page. Failures are only printed, so the footer still finishes.
      try {
        timer.stop();
        out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
        AustinPerformance.update(subMenu, timer.getDiff());
      } catch (Throwable t) {
        t.printStackTrace();
      }
      writeText(response, out, block94, block94Bytes);
      // The look's bottom row goes between the closed footer script and the closing body and html
      // tags.
      out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      writeText(response, out, block95, block95Bytes);
      writeText(response, out, block96, block96Bytes);
      writeText(response, out, block97, block97Bytes);
      writeText(response, out, block98, block98Bytes);
      writeText(response, out, block99, block99Bytes);
      writeText(response, out, block100, block100Bytes);
      writeText(response, out, block101, block101Bytes);
      writeText(response, out, block102, block102Bytes);
      writeText(response, out, block103, block103Bytes);
      writeText(response, out, block104, block104Bytes);
      writeText(response, out, block105, block105Bytes);
      writeText(response, out, block106, block106Bytes);
      writeText(response, out, block107, block107Bytes);
      writeText(response, out, block108, block108Bytes);

    } catch (Throwable t) {
      // Locale passed to the error page, taken from the user's setting and defaulting to an empty
      // string.
      String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
      // By default the response ends with a script that sends the top window to the static error
      // page.
      String errorStr = "<script language=\"JavaScript\">\ntop.document.location.href = \""
                        + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n"
                        + "</script>\n";
      try {
        // Only non-AustinException failures are logged here.
        if (!(t instanceof AustinException)) {
          Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }
        // the stack trace is shown only when enabled and for Austin users
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
          CharArrayWriter charWriter = new CharArrayWriter(1000);
          PrintWriter printWriter = new PrintWriter(charWriter);
          t.printStackTrace(printWriter);
          errorStr = UtilBean.showError(ctx, charWriter.toString());
          printWriter.close();
        }
      } catch (Throwable t2) {
      } finally {
        out.println(errorStr);
      }
    } finally {
  try {
    // Cleans up the DB context before timing ends. useTransaction then opens a transaction that
    // covers dump and the optional popup and ends in the commit or the rollback below; cleanUp
    // runs again in the inner finally.
    ctx.getDBContext().cleanUp();
    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
    ctx.getDBContext().useTransaction();
    // dump returns the profile id that the page-profile popup link points to.
    int profileId = ctx.getPerfLog().dump();
    try {
    	  // The profile button appears only when the session holds a PERF_POPUP entry;
    	  // popupEnabled is 1 on every path here. A failure is logged without stopping the commit.
    	  if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && popupEnabled != 0) {
	    	  String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
	    	  String button = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
	        out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + button));
    	  }
     	}
    catch (Throwable pt) {
        Logger.getLogger("jsp.footer").error("Could not display popup", pt);
    }
    ctx.getDBContext().commit();
    } catch (Throwable ct) {
      // Any failure during cleanup, dumping or commit rolls back, and the error is printed and
      // logged.
      ctx.getDBContext().rollback();
      ct.printStackTrace();
      Logger.getLogger("jsp.footer").error("Performance: rollback", ct);
    } finally {
      ctx.getDBContext().cleanUp();
    }
    // Matches the registerJSP call made before the page was rendered.
    FuzaoThread.unregisterThread();
    }

String jspForwardStr = "";
// A forward URL stored in the GUI context during rendering replaces the whole page. This runs
// after the finally block, so logging and the commit have already happened.
if(null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()){
    StringBuffer paramStr = new StringBuffer("");
    HashMap paramMap = ctx.getGUIContext().getJSPForwardParams();
    // Parameters become "?k1=v1&k2=v2" in HashMap iteration order, which is not fixed, so {a=1,
    // b=2} can give "?a=1&b=2" or "?b=2&a=1". An empty or null map adds no query string.
    if(null != paramMap && paramMap.size() >0){
        int idx = 0;
        for (Map.Entry entry : (Set<Map.Entry>) paramMap.entrySet()) {
            String key = (String)entry.getKey();
            String val = (String)entry.getValue();
            if( idx == 0){
                paramStr.append("?"+key+"="+val+"");
            }else{
                paramStr.append("&"+key+"="+val+"");
            }
            idx ++;
        }
    }
    // The query string is encoded as UTF-8 and then read back as ISO8859-1, one character per
    // byte, so a two-byte UTF-8 character turns into two characters.
    jspForwardStr = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(paramStr.toString().getBytes("UTF-8"),"ISO8859-1")).toString();    
    // Clears the stored URL so the forward does not happen again on the session's next request.
    // out.clear then empties the buffer, which must not have been flushed yet.
    ctx.getGUIContext().setJSPForwardURL(null);
    out.clear();
    pageContext.forward(jspForwardStr);
    return; // no more activities
} 

      // Trailing newline blocks, written only when no forward took place.
      writeText(response, out, block109, block109Bytes);
      writeText(response, out, block110, block110Bytes);
      writeText(response, out, block111, block111Bytes);
    }
    catch (Throwable _ee) {
      // Pops nested body writers until out is the page's own writer again, then lets the
      // container's page-exception handling deal with the failure.
      for (; out != null && out != topOut; out = pageContext.popBody());
      ((PageContextImpl)pageContext).handlePageException(_ee);
    }
  }
}
