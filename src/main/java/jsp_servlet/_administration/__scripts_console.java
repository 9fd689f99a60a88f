package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DocAttrsEnum;
import com.ibm.ccd.common.enums.gen.ScriptTypeEnum;
import com.ibm.ccd.common.enums.gen.TableRowsPerPageEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.globalization.SortingHelper;
import com.ibm.ccd.common.interpreter.util.ScriptManager;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.MessageBundle;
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
import com.ibm.ccd.common.web.webactions.gen.NewScriptWA;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.icu.text.Collator;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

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
 * Page class: JspBase supplies the servlet lifecycle that calls _jspService, and StaleIndicator
 * lets the container ask _isStale whether the page must be rebuilt from its sources.
 */
public final class __scripts_console extends JspBase implements StaleIndicator {
   /**
    * Page id of this console. The access check, menu, breadcrumb, activity log, perf log keys,
    * table bean and timing record all key on it. It is a static shared by every request and is
    * never changed in the shown code.
    */
   static int subMenu = ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE;
   static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/scripts_console.jsp#1 $";
   static final String cvsTagName = "$Name:  $";


   //
   //jsp generation utilities
   //


   private static boolean encodedBytesOk;

   static {
      // Set before the closing static block runs toBytes; static initializers run in textual
      // order, so a failed encoding there can clear the flag and nothing later sets it back.
      // writeText reads it on every call.
      encodedBytesOk = true;
   }

   /**
    * Charset used to turn each blockN into blockNBytes. writeText only takes the byte path when
    * the response charset is one that hasEncodingChanged treats as matching it, so the bytes sent
    * match what the client decodes.
    */
   private static final String originalEncoding = "ISO8859_1";

   /**
    * Each blockN holds one fixed stretch of page text and blockNBytes its ISO8859_1 bytes.
    * _jspService passes that text again as an inline literal beside the byte array, and writeText
    * writes the bytes on one path and the literal on the other, so a change to a block must be
    * made in both the constant and the matching literal or the output will depend on the response
    * charset.
    */
   private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
   /**
    * Filled by toBytes in the closing static block; it is null when the charset was not supported,
    * and in that case encodedBytesOk is false so writeText never reads it.
    */
   private static final byte[] block0Bytes;

   private static final String block1 = "\n";
   private static final byte[] block1Bytes;

   private static final String block2 = "\n";
   private static final byte[] block2Bytes;

   private static final String block3 = "\n";
   private static final byte[] block3Bytes;

   private static final String block4 = "\n";
   private static final byte[] block4Bytes;

   private static final String block5 = "\n";
   private static final byte[] block5Bytes;

   private static final String block6 = "\n";
   private static final byte[] block6Bytes;

   private static final String block7 = "\n";
   private static final byte[] block7Bytes;

   private static final String block8 = "\n";
   private static final byte[] block8Bytes;

   private static final String block9 = "\n";
   private static final byte[] block9Bytes;

   private static final String block10 = "\n";
   private static final byte[] block10Bytes;

   private static final String block11 = "\n";
   private static final byte[] block11Bytes;

   private static final String block12 = "\n";
   private static final byte[] block12Bytes;

   private static final String block13 = "\n";
   private static final byte[] block13Bytes;

   private static final String block14 = "\n";
   private static final byte[] block14Bytes;

   private static final String block15 = "\n";
   private static final byte[] block15Bytes;

   private static final String block16 = "\n";
   private static final byte[] block16Bytes;

   private static final String block17 = "\n";
   private static final byte[] block17Bytes;

   private static final String block18 = "\n\n";
   private static final byte[] block18Bytes;

   private static final String block19 = "\n";
   private static final byte[] block19Bytes;

   private static final String block20 = "\n";
   private static final byte[] block20Bytes;

   private static final String block21 = "\n\n";
   private static final byte[] block21Bytes;

   private static final String block22 = "\n\n";
   private static final byte[] block22Bytes;

   private static final String block23 = "\n";
   private static final byte[] block23Bytes;

   private static final String block24 = "\n\n\n";
   private static final byte[] block24Bytes;

   private static final String block25 = "\n";
   private static final byte[] block25Bytes;

   private static final String block26 = "\n";
   private static final byte[] block26Bytes;

   private static final String block27 = "\n";
   private static final byte[] block27Bytes;

   private static final String block28 = "\n";
   private static final byte[] block28Bytes;

   private static final String block29 = "\n";
   private static final byte[] block29Bytes;

   private static final String block30 = "\n";
   private static final byte[] block30Bytes;

   private static final String block31 = "\n";
   private static final byte[] block31Bytes;

   private static final String block32 = "\n";
   private static final byte[] block32Bytes;

   private static final String block33 = "\n\n";
   private static final byte[] block33Bytes;

   private static final String block34 = "\n\n";
   private static final byte[] block34Bytes;

   private static final String block35 = "\n\n\n";
   private static final byte[] block35Bytes;

   private static final String block36 = "\n<html ";
   private static final byte[] block36Bytes;

   /**
    * Written right after block36 only when the user's locale is in a bidi region, giving the html
    * element right-to-left direction; otherwise block38 closes the tag without a dir attribute.
    */
   private static final String block37 = " dir=\"RTL\" ";
   private static final byte[] block37Bytes;

   private static final String block38 = ">\n";
   private static final byte[] block38Bytes;

   private static final String block39 = "\n";
   private static final byte[] block39Bytes;

   private static final String block40 = "\n";
   private static final byte[] block40Bytes;

   private static final String block41 = "\n\n";
   private static final byte[] block41Bytes;

   private static final String block42 = "\n";
   private static final byte[] block42Bytes;

   private static final String block43 = "\n";
   private static final byte[] block43Bytes;

   private static final String block44 = "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
   private static final byte[] block44Bytes;

   private static final String block45 = "\n";
   private static final byte[] block45Bytes;

   private static final String block46 = "\n";
   private static final byte[] block46Bytes;

   private static final String block47 = "\n";
   private static final byte[] block47Bytes;

   private static final String block48 = "\n";
   private static final byte[] block48Bytes;

   private static final String block49 = "\n";
   private static final byte[] block49Bytes;

   private static final String block50 = "\n";
   private static final byte[] block50Bytes;

   private static final String block51 = "\n";
   private static final byte[] block51Bytes;

   private static final String block52 = "\n";
   private static final byte[] block52Bytes;

   private static final String block53 = "\n";
   private static final byte[] block53Bytes;

   private static final String block54 = "\n";
   private static final byte[] block54Bytes;

   private static final String block55 = "\n";
   private static final byte[] block55Bytes;

   private static final String block56 = "\n";
   private static final byte[] block56Bytes;

   private static final String block57 = "\n";
   private static final byte[] block57Bytes;

   private static final String block58 = "\n";
   private static final byte[] block58Bytes;

   private static final String block59 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
   private static final byte[] block59Bytes;

   private static final String block60 = "\n";
   private static final byte[] block60Bytes;

   private static final String block61 = "\n";
   private static final byte[] block61Bytes;

   /**
    * Opens the tooltip script and ends inside an open td start tag; the page prints
    * strTooltipStyle next, so block63 must begin with the rest of that tag's attributes.
    */
   private static final String block62 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
   private static final byte[] block62Bytes;

   private static final String block63 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
   private static final byte[] block63Bytes;

   private static final String block64 = "\n\n<html ";
   private static final byte[] block64Bytes;

   private static final String block65 = " dir=\"RTL\" ";
   private static final byte[] block65Bytes;

   private static final String block66 = ">\n<head>\n<title>";
   private static final byte[] block66Bytes;

   private static final String block67 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
   private static final byte[] block67Bytes;

   private static final String block68 = "\">\n\n";
   private static final byte[] block68Bytes;

   private static final String block69 = "\n<script src=\"/js/tools.js\"></script>\n\n";
   private static final byte[] block69Bytes;

   private static final String block70 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
   private static final byte[] block70Bytes;

   private static final String block71 = "\n\n";
   private static final byte[] block71Bytes;

   private static final String block72 = "\n\n";
   private static final byte[] block72Bytes;

   private static final String block73 = "\n\n";
   private static final byte[] block73Bytes;

   /**
    * Blocks 74 to 84 form the session-timeout script. The page prints a millisecond delay or the
    * warning text between each pair, so each block ends mid-expression, for example right after
    * ">= " where the threshold goes.
    */
   private static final String block74 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte[] block74Bytes;

   private static final String block75 = ")\n        {\n            if (window.confirm(\"";
   private static final byte[] block75Bytes;

   private static final String block76 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] block76Bytes;

   private static final String block77 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] block77Bytes;

   private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte[] block78Bytes;

   private static final String block79 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
   private static final byte[] block79Bytes;

   private static final String block80 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] block80Bytes;

   private static final String block81 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] block81Bytes;

   private static final String block82 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte[] block82Bytes;

   private static final String block83 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte[] block83Bytes;

   private static final String block84 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
   private static final byte[] block84Bytes;

   private static final String block85 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
   private static final byte[] block85Bytes;

   /**
    * Opens the content div and declares the bookmark globals empty; blocks 87 to 90 then fill
    * page_bookmark_mylinks_submenu_id and call addLink only for pages with the add or bookmarkable
    * flag.
    */
   private static final String block86 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
   private static final byte[] block86Bytes;

   private static final String block87 = "\n   page_bookmark_mylinks_submenu_id = '";
   private static final byte[] block87Bytes;

   private static final String block88 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
   private static final byte[] block88Bytes;

   private static final String block89 = "', '";
   private static final byte[] block89Bytes;

   private static final String block90 = "');\n           }\n        }\n    }\n";
   private static final byte[] block90Bytes;

   /**
    * Ends inside a JS double-quoted string; the breadcrumb HTML printed next becomes that string's
    * contents, which the script sets as the innerHTML of the parent document's path_of_active_page
    * element.
    */
   private static final String block91 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
   private static final byte[] block91Bytes;

   private static final String block92 = "\";\n    }\n}\n\n</script>\n\n";
   private static final byte[] block92Bytes;

   private static final String block93 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
   private static final byte[] block93Bytes;

   private static final String block94 = "\";\n  this.ITEM_MODIFIED_JS = \"";
   private static final byte[] block94Bytes;

   private static final String block95 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
   private static final byte[] block95Bytes;

   private static final String block96 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
   private static final byte[] block96Bytes;

   private static final String block97 = ";\n\n</script>\n";
   private static final byte[] block97Bytes;

   private static final String block98 = "\n\n";
   private static final byte[] block98Bytes;

   private static final String block99 = "\n";
   private static final byte[] block99Bytes;

   private static final String block100 = "\n\n";
   private static final byte[] block100Bytes;

   private static final String block101 = "\n<table border='0' cellspacing='0' cellpadding='0' height='2' width='200'>\n  <tr>\n    <td rowspan='5' width=26 valign=top>\n      <table width='26' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='33'>";
   private static final byte[] block101Bytes;

   private static final String block102 = "</td>\n        </tr>\n        <tr>\n          <td bgcolor='a4a4a4' width='1' height='100%'>";
   private static final byte[] block102Bytes;

   private static final String block103 = "</td>\n          <td bgcolor='d4d4d4' width='1' height='100%'>";
   private static final byte[] block103Bytes;

   private static final String block104 = "</td>\n          <td width=24 valign='top' height='100%' bgcolor=b4b4b4>";
   private static final byte[] block104Bytes;

   private static final String block105 = "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>";
   private static final byte[] block105Bytes;

   private static final String block106 = "</td>\n        </tr>\n      </table>\n    </td>\n    <td height='1' bgcolor='a4a4a4'>";
   private static final byte[] block106Bytes;

   private static final String block107 = "</td>\n    <td rowspan='5' width=26 valign=top>\n      <table width='8' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='8'>";
   private static final byte[] block107Bytes;

   private static final String block108 = "</td>\n        </tr>\n        <tr>\n          <td width=24 valign='middle' height='100%' bgcolor=b4b4b4>";
   private static final byte[] block108Bytes;

   private static final String block109 = "</td>\n          <td bgcolor='646464' width='1' height='100%'>";
   private static final byte[] block109Bytes;

   private static final String block110 = "</td>\n          <td bgcolor='000000' width='1' height='100%'>";
   private static final byte[] block110Bytes;

   private static final String block111 = "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>";
   private static final byte[] block111Bytes;

   private static final String block112 = "</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td height='1' bgcolor='d4d4d4'>";
   private static final byte[] block112Bytes;

   /**
    * Opens script_type_form around the script-type drop-down; the drop-down's onchange reads its
    * value through that form name, while the actual post goes through submit_script_form further
    * down.
    */
   private static final String block113 = "</td>\n  </tr>\n\n  <tr>\n    <td bgcolor='#b4b4b4' nowrap valign='top' width='100%'>\n      <table width='100%' border='0' cellspacing='0' cellpadding='3'>\n        <tr>\n          <td>\n            <table width='100%' border='0' cellspacing='0' cellpadding='2'>\n    <form name='script_type_form'>\n              <tr>\n                <td width=25%>\n\n    ";
   private static final byte[] block113Bytes;

   private static final String block114 = "\n                </td>\n              </tr>\n    </form>\n            </table>\n            <table width='100%' border='0' cellspacing='0' cellpadding='1'>\n              <tr>\n                <td>\n                  <table width='100%' border='0' cellspacing='0' cellpadding='0' height='20'>\n                    <tr>\n                      <td rowspan='5' width=20>";
   private static final byte[] block114Bytes;

   private static final String block115 = "</td>\n                      <td height='1' bgcolor='e4e4e4'>";
   private static final byte[] block115Bytes;

   private static final String block116 = "</td>\n                      <td rowspan='5' width=20>";
   private static final byte[] block116Bytes;

   private static final String block117 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>";
   private static final byte[] block117Bytes;

   private static final String block118 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000'>\n\n";
   private static final byte[] block118Bytes;

   private static final String block119 = "\n\n                      </font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>";
   private static final byte[] block119Bytes;

   private static final String block120 = "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>";
   private static final byte[] block120Bytes;

   private static final String block121 = "</td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n          </td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='646464'>";
   private static final byte[] block121Bytes;

   private static final String block122 = "</td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='040404'>";
   private static final byte[] block122Bytes;

   private static final String block123 = "</td>\n  </tr>\n</table>\n<p>\n";
   private static final byte[] block123Bytes;

   private static final String block124 = "\n\n\n\n";
   private static final byte[] block124Bytes;

   /**
    * Blocks 125 to 127 build script_form, which posts a chosen script to the edit-script page. Its
    * hidden type input gets its name printed between block126 and block127, and the JS in blocks
    * 132 and 133 fills the field by that same name, so the two printed names must match.
    */
   private static final String block125 = "\n\n<form method=post name=script_form action='";
   private static final byte[] block125Bytes;

   private static final String block126 = "'>\n    <input type=hidden name=script_name>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=";
   private static final byte[] block126Bytes;

   private static final String block127 = ">\n    ";
   private static final byte[] block127Bytes;

   private static final String block128 = "\n</form>\n\n<form method=post name=submit_script_form action='";
   private static final byte[] block128Bytes;

   private static final String block129 = "' target=\"_self\">\n\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=script_type value='";
   private static final byte[] block129Bytes;

   private static final String block130 = "'>\n    <input type=hidden name=alpha value='";
   private static final byte[] block130Bytes;

   private static final String block131 = "'>\n    ";
   private static final byte[] block131Bytes;

   /**
    * Client helpers: the drop-down and the alphabet links both end in submitScriptConsole, which
    * sets doit to view and posts submit_script_form back to this page; submitScriptForm, called
    * from each row's button, fills script_form and posts to the editor.
    */
   private static final String block132 = "\n</form>\n\n<script language=\"JavaScript\">\n\n    function submitScriptTypeDropDown(alpha)\n    {\n        var script_type = getSelectedValue(document.script_type_form.script_type_dropdown).value;\n        submitScriptConsole(script_type, alpha);\n    }\n\n    function submitScriptConsole(script_type, alpha)\n    {\n        var formObj = document.submit_script_form;\n        formObj.doit.value = 'view';\n        formObj.script_type.value = script_type;\n        formObj.alpha.value = alpha;\n        //alert('submitting with type->'+ script_type + ' and alpha->'+alpha);\n        formObj.submit();\n        return true;\n    }\n\n\n    function submitScriptForm(bNew, sName, sType, iSequence) {\n        var f = document.script_form;\n        f.script_name.value = sName;\n        f.";
   private static final byte[] block132Bytes;

   private static final String block133 = ".value = sType;\n        f.submit();\n        return true;\n    }\n</script>\n\n";
   private static final byte[] block133Bytes;

   private static final String block134 = "\n\n";
   private static final byte[] block134Bytes;

   private static final String block135 = "\n\n";
   private static final byte[] block135Bytes;

   private static final String block136 = "\n";
   private static final byte[] block136Bytes;

   private static final String block137 = "\n";
   private static final byte[] block137Bytes;

   private static final String block138 = "\n";
   private static final byte[] block138Bytes;

   private static final String block139 = "\n\n\n<!-- start footer -->\n\n";
   private static final byte[] block139Bytes;

   /**
    * Opens the footer timing script; sPerformance gets its client time only when the header's
    * initialTime is set, and the server time printed next is appended to it.
    */
   private static final String block140 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
   private static final byte[] block140Bytes;

   private static final String block141 = "\n// alert(sPerformance);\n</script>\n\n";
   private static final byte[] block141Bytes;

   private static final String block142 = "\n\n</body>\n</html>\n";
   private static final byte[] block142Bytes;

   private static final String block143 = "\n";
   private static final byte[] block143Bytes;

   private static final String block144 = "\n";
   private static final byte[] block144Bytes;

   private static final String block145 = "\n";
   private static final byte[] block145Bytes;

   private static final String block146 = "\n";
   private static final byte[] block146Bytes;

   private static final String block147 = "\n";
   private static final byte[] block147Bytes;

   private static final String block148 = "\n";
   private static final byte[] block148Bytes;

   private static final String block149 = "\n";
   private static final byte[] block149Bytes;

   private static final String block150 = "\n";
   private static final byte[] block150Bytes;

   private static final String block151 = "\n";
   private static final byte[] block151Bytes;

   private static final String block152 = "\n";
   private static final byte[] block152Bytes;

   private static final String block153 = "\n";
   private static final byte[] block153Bytes;

   private static final String block154 = "\n\n";
   private static final byte[] block154Bytes;

   private static final String block155 = "\n";
   private static final byte[] block155Bytes;

   private static final String block156 = "\n";
   private static final byte[] block156Bytes;

   private static final String block157 = "\n";
   private static final byte[] block157Bytes;

   private static final String block158 = "\n";
   private static final byte[] block158Bytes;


   /**
    *  so that we can display a table list on a tablebean with the rows for available scripts
    *
    */

   public void displayScripts(AustinContext ctx, TableBean tb, ScriptTypeEnum scriptTypeEnum, String alpha) throws AustinException, java.sql.SQLException {


      // Both images are fetched up front because each row below picks one: view for generated
      // scripts or users without create/modify rights, edit for the rest.
      MessageBundle.Image editImage = ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON);
      MessageBundle.Image viewImage = ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON);

      // One permission drives two things: whether the header carries the New control and whether
      // rows may get the edit image rather than the view image.
      boolean enableNewButton = ctx.getSecurityContext().hasAccess(ObjectActionInfo.Script__create_modify_scripts);


      ScriptManager mgr = new ScriptManager(ctx);
      // num is the numeric script type; it goes to NewScriptWA and into each row's onclick as
      // sType, which submitScriptForm copies into the editor form's type field.
      int iScriptType = scriptTypeEnum.num;
      String scriptTypeName = scriptTypeEnum.toString(ctx);


      // The New control is only built for users who may create or modify scripts; for everyone
      // else the second header cell starts empty.
      String seqStr = enableNewButton ? new NewScriptWA(ctx, iScriptType).getSubmit(true) : "";

      // the new button doesn't show up on the script console for login, logout and LDAP user fetch scripts
      if (scriptTypeEnum == ScriptTypeEnum.LOGIN_ENUM || scriptTypeEnum == ScriptTypeEnum.LOGOUT_ENUM || scriptTypeEnum == ScriptTypeEnum.LDAP_USR_FETCH_ENUM) {
         // These three types never show the New control, even for users with create rights.
         seqStr = "";
      } else {
         // Every other type gets the control centred; without create rights that leaves an empty
         // centre element in the header cell.
         seqStr = "<center>" + seqStr + "</center>";
      }

      // Header row: the localized type name over the names column and the New control over the
      // action column. The table bean was built with two columns, so every row added below also
      // carries exactly two cells.
      tb.addHeader(new String[]{scriptTypeName, seqStr});


      // Each entry is {name, group id, generated}. The group id must be a decimal integer: parseInt below
      // throws NumberFormatException otherwise, and the page then takes the error path.
      String detailArray[][] = mgr.getScriptNamesWithAttrib(scriptTypeEnum, DocAttrsEnum.GENERATED_ENUM);

      // Rows are ordered by the user's locale collator on upper-cased names, so case does not
      // split the list: apple, Banana, cherry sort in that order, where plain String order would
      // put Banana first.
      final Collator col = SortingHelper.getCollator(ctx.getLocaleContext().getLocale());
      // Arrays.sort on objects is stable, so names the comparator finds equal keep the order in
      // which the manager returned them.
      Arrays.sort(detailArray, new Comparator() {
         public int compare(Object o1, Object o2) {
            // Element 0 of each entry is the script name; groups and the generated flag play no
            // part in the order.
            return col.compare(((String[]) o1)[0].toUpperCase(), ((String[]) o2)[0].toUpperCase());
         }
      });

      // One two-cell array is refilled and handed to addRow for every row, the not-found row
      // included.
      String rowArray[] = new String[2];

      // Counts rows added. If the manager returns scripts but every one fails the group or letter
      // check, it stays zero and the not-found row is added after the loop.
      int iTotalCount = 0;
      // With scripts present, each passes two gates in turn: group access, then the letter filter.
      // With none, the else branch adds the not-found row and counts it, so the final check does
      // not add a second one.
      if (detailArray != null && detailArray.length > 0) {
         for (int i = 0; i < detailArray.length; i++) {

            // Each entry is read by position: 0 the name, 1 the group id, 2 the generated flag.
            String scriptName = detailArray[i][0];
            String docGroupId = detailArray[i][1];
            int defaultObjectGroupId = ctx.getSecurityContext().getDefaultObjectGroupId();
            // don't return a specific script to the user if they don't have access to the group to which the script belongs, we want to treat scripts the same way as other objects...
            // its ok if the group to which the script belongs is the default object group
            if ((Integer.parseInt(docGroupId) == defaultObjectGroupId) ||
                    ctx.getSecurityContext().hasAccess(ObjectActionInfo.DocStore__view_files, Integer.parseInt(docGroupId))) {
               // Letter filter: All passes every name; a single letter passes names whose first
               // character matches it ignoring case, so B passes backup and Build; Other passes
               // names whose first character is not a letter, such as 1st_import or _temp. An
               // alpha of any other length matches nothing, which leads to the not-found row.
               if (alpha.equals("All") || scriptName.substring(0, 1).equalsIgnoreCase(alpha) || alpha.equals("Other") && !(Character.isLetter(scriptName.charAt(0)))) {
                  // Compared with the exact text yes; any other value, null included, counts as
                  // not generated.
                  boolean isGenerated = "yes".equals(detailArray[i][2]);
                  // The name sits in a JS string inside a single-quoted HTML attribute, so it is
                  // HTML-escaped for that attribute; the type number needs no escaping. The three
                  // arguments fill submitScriptForm's bNew, sName and sType.
                  String onClickJS = "onclick='submitScriptForm(\"false\", \"" + StringUtils.escapeForHTMLNoPreserve(scriptName) + "\", \"" + iScriptType + "\"); return false'";

                  // The shown name goes through escapeForHTML before it becomes cell markup,
                  // separately from the escaping used in the onclick.
                  rowArray[0] = StringUtils.escapeForHTML(scriptName);
                  // Both buttons carry the same onclick and open the same editor form; only the
                  // image differs, view when the script is marked generated or the user lacks
                  // create rights, edit otherwise.
                  if (isGenerated || !enableNewButton)
                     rowArray[1] = "<center>" + UtilBean.getSubmitButtonJS(ctx, viewImage, onClickJS, true, null) + "</center>";
                  else
                     rowArray[1] = "<center>" + UtilBean.getSubmitButtonJS(ctx, editImage, onClickJS, true, null) + "</center>";
                  // Added in sorted order, so the table shows rows in collator order within the
                  // current page size.
                  tb.addRow(rowArray);
                  iTotalCount++;
               }
            }
         }
      } else {
         // Reached when the manager returns no scripts of this type at all; the message takes the
         // type name as its only parameter and the action cell stays empty.
         String[] msgParams = new String[]{scriptTypeName};
         String sNoFoundMsg = ctx.getMessage(ResourceList.CONSOLE_INFO_NO_FOUND, msgParams);
         rowArray[0] = sNoFoundMsg;
         rowArray[1] = "";
         tb.addRow(rowArray);
         iTotalCount++;
      }

      // Reached when scripts exist but none pass the group and letter checks, for example every
      // name starts with a letter while Other is chosen.
      if (iTotalCount == 0) {
         String[] msgParams = new String[]{scriptTypeName};
         String sNoFoundMsg = ctx.getMessage(ResourceList.CONSOLE_INFO_NO_FOUND, msgParams);
         rowArray[0] = sNoFoundMsg;
         rowArray[1] = "";
         tb.addRow(rowArray);
      }

   }


   // Beginning of automatically inserted block for stale check
   public boolean _isStale() {
      // Asks the container whether each resource differs from the value recorded for it; the first
      // stale one ends the method with true, and false means all six, the page and its five
      // include files, are current.
      ServletContext context = getServletConfig().getServletContext();
      Object res[] = null;
      long lastTime = 0;
      StaleChecker sc = null;
      boolean stale = false;
      // The servlet context is cast to StaleChecker, so this only runs in a container whose
      // context implements that interface.
      sc = (StaleChecker) context;
      if (sc.isResourceStale("/administration/scripts_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      return stale;
   }

   /**
    * Same six checks in the same order as _isStale, but against a checker passed in, so it needs
    * no page instance or servlet config.
    */
   public static boolean _staticIsStale(StaleChecker sc) {
      Object res[] = null;
      long lastTime = 0;
      boolean stale = false;
      if (sc.isResourceStale("/administration/scripts_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
         stale = true;
         return stale;
      }
      return stale;
   }

// end of automatically inserted block
   private static void writeText(ServletResponse res, JspWriter out, String contents, byte[] bytes) throws IOException {
      // Byte path: the block's pre-encoded bytes go straight to the writer, which must then be a
      // ByteWriter. Fallback: when toBytes failed at load or the response charset is not in
      // hasEncodingChanged's list, the string is printed and the writer encodes it; a UTF-8
      // response takes the fallback every time.
      if (encodedBytesOk && !hasEncodingChanged(res))
         ((ByteWriter) out).write(bytes, contents);
      else
         out.print(contents);
   }

   private static boolean hasEncodingChanged(ServletResponse res) {
      // Compared as exact strings: ISO-8859-1, Cp1252, ISO8859_1 and ASCII return false; any other
      // name, such as UTF-8, and a null charset return true and send writeText to the print path.
      String otherEncoding = res.getCharacterEncoding();
      if (//some of these might be working aliases
              "ISO-8859-1".equals(otherEncoding) ||
                      "Cp1252".equals(otherEncoding) ||
                      "ISO8859_1".equals(otherEncoding) ||
                      "ASCII".equals(otherEncoding)
              ) {
         return false; //not a change
      } else if ("ISO8859_1".equals(otherEncoding)) //might be an alias that hasn't been recognized from the list above.
         return false; //not a change
      else
         return true;
   }

   private static byte[] toBytes(String s) {
      try {
         // Called only from the closing static block, once per block. An unsupported charset
         // clears encodedBytesOk and returns null; since the flag then stays false, writeText
         // never hands a null array to the writer.
         return s.getBytes(originalEncoding);
      } catch (UnsupportedEncodingException uee) {
         encodedBytesOk = false; //cache this result for all requests.
         return null;
      }
   }

   /**
    * Handles every request in a fixed order: session context, login check, page-access check,
    * header, then either the console or an access warning, footer, database and perf clean-up in
    * finally, and last an optional forward.
    */
   public void _jspService(HttpServletRequest request, HttpServletResponse response)
           throws IOException, ServletException {
      ServletContext application = getServletConfig().getServletContext();
      __scripts_console page = this;
      // Page context with a session, an 8192-character buffer and auto flush; the buffer is what
      // lets out.clear() before each forward drop text already written, as long as it has not yet
      // been flushed.
      PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
              null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      JspWriter originalOut = out;
      // Creates the session when absent, so the context lookup below always has a session to use.
      HttpSession session = request.getSession(true);
      try {

         writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
         writeText(response, out, "\n", block1Bytes);
         writeText(response, out, "\n", block2Bytes);
         writeText(response, out, "\n", block3Bytes);
         writeText(response, out, "\n", block4Bytes);
         writeText(response, out, "\n", block5Bytes);
         writeText(response, out, "\n", block6Bytes);
         writeText(response, out, "\n", block7Bytes);
         writeText(response, out, "\n", block8Bytes);
         writeText(response, out, "\n", block9Bytes);
         writeText(response, out, "\n", block10Bytes);
         writeText(response, out, "\n", block11Bytes);
         writeText(response, out, "\n", block12Bytes);
         writeText(response, out, "\n", block13Bytes);
         writeText(response, out, "\n", block14Bytes);
         writeText(response, out, "\n", block15Bytes);
         writeText(response, out, "\n", block16Bytes);
         writeText(response, out, "\n", block17Bytes);

         writeText(response, out, "\n\n", block18Bytes);
         writeText(response, out, "\n", block19Bytes);
         writeText(response, out, "\n", block20Bytes);
         writeText(response, out, "\n\n", block21Bytes);
         writeText(response, out, "\n\n", block22Bytes);
         writeText(response, out, "\n", block23Bytes);
         writeText(response, out, "\n\n\n", block24Bytes);
         writeText(response, out, "\n", block25Bytes);
         writeText(response, out, "\n", block26Bytes);
         writeText(response, out, "\n", block27Bytes);
         writeText(response, out, "\n", block28Bytes);
         writeText(response, out, "\n", block29Bytes);
         writeText(response, out, "\n", block30Bytes);
         writeText(response, out, "\n", block31Bytes);
         writeText(response, out, "\n", block32Bytes);
         writeText(response, out, "\n\n", block33Bytes);

         HTTPUtils.setHttpServletResponseHeadersForHTML(response);
         writeText(response, out, "\n\n", block34Bytes);
         writeText(response, out, "\n\n\n", block35Bytes);


         AustinContext local_ctx = null;

         // The per-user AustinContext lives in the session under ctx. The null check is repeated
         // under a lock on the session object so concurrent first requests sharing that object
         // store only one context; requests that find one skip the lock.
         local_ctx = (AustinContext) session.getAttribute("ctx");
         if (local_ctx == null) {
            synchronized (session) {
               local_ctx = (AustinContext) session.getAttribute("ctx");
               if (local_ctx == null) {
                  local_ctx = new AustinContext();
                  // Stored right after creation so later requests in this session reuse the same
                  // context, including its locale, perf log and validity state.
                  session.setAttribute("ctx", local_ctx);
               }
            }
         }
         // ctx60 names the context from here on, including in the error catch, the finally
         // clean-up and the forward check.
         AustinContext ctx60 = local_ctx;
         writeText(response, out, "\n<html ", block36Bytes);
         // Bidi locales get dir=RTL on this first html element; the header further down writes a
         // second html start tag with the same check.
         if (LocaleUtils.isBidiRegion(ctx60.getLocaleContext().getLocale()))
            writeText(response, out, " dir=\"RTL\" ", block37Bytes);
         writeText(response, out, ">\n", block38Bytes);

         // Wraps the request; every parameter, query string and URI read below goes through the
         // wrapper rather than the raw request.
         HttpServletRequest req = new FuzaoRequest(request);

         // Fixed true; the finally block only uses it together with the PERF_POPUP session entry.
         boolean isPerformance = true;

         // trigo_login is set if user just logged-in, so init context with user info
         String _sLoginParameter = StringUtils.checkString(req.getParameter("trigo_login"), null);
         // A non-null value means the request carries login data, and the context is loaded from
         // it before validity is checked, so a fresh login passes the check below.
         if (null != _sLoginParameter) {
            ctx60.initializeContextFromRequest(req);
         }

         // Not logged in: nothing past this point runs, and the request is forwarded to the login
         // page.
         if (!ctx60.getSecurityContext().isValid()) {

            // redirect to enter_login() and after login, will return to current page
            String sJSPForwardURL = null;
            // A return URL is kept only for the secure-invoker page or a request that carried
            // login data; otherwise it stays null. When kept it is the request URI, a question
            // mark, then the query string.
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != _sLoginParameter) {
               String sJSPForwardParams = req.getQueryString();
               sJSPForwardURL = req.getRequestURI() + "?" + sJSPForwardParams;
            }

            // Stored on the GUI context, where the login flow can pick it up after the user signs
            // in.
            ctx60.getGUIContext().setJSPForwardURL(sJSPForwardURL);
            writeText(response, out, "\n", block39Bytes);
            // Drops the buffered text written so far so the login page starts a clean response;
            // forward and return then end this request.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx60, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;
         }


         try {
            // Registers this page's URL with the current thread; FuzaoThread.unregisterThread at
            // the end of the finally block undoes it.
            FuzaoThread.registerJSP(ctx60.getPageURL(subMenu));

            // The perf log is reset per request and opened with a Page:: entry that the finally
            // block closes; the header and body entries nest inside it.
            ctx60.getPerfLog().reset();
            ctx60.getPerfLog().begin("Page::" + ctx60.getPageURL(subMenu));
            // Denied means the user lacks the view action named by this page's id plus __view and
            // the page is not one of the exempt ones: no-privilege, sign-out, effective company,
            // renderer or workflow step.
            boolean isDenied = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
                    !ctx60.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx60.getPageId(subMenu) + "__view")) &&
                    subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
                    subMenu != ResourceList.PAGE_OBJ_RENDERER &&
                    subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
                    subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
            // Pages flagged as Austin-only are treated like denied ones when ctx60.isAustin() is
            // false.
            boolean isAustinRequired = ctx60.getPageAustinOnlyFlag(subMenu) && !ctx60.isAustin();

            // Pages whose id starts with HELP_ are never marked invalid. Otherwise a denied user
            // still gets the header and footer, but the body prints the privilege warning instead
            // of the console.
            if ((isDenied || isAustinRequired) && ctx60.getPageId(subMenu).indexOf("HELP_") != 0) {
               ctx60.setValid(false);
            }

            // Records this page as the current sub-menu before the menu and breadcrumb are built
            // from it.
            ctx60.getGUIContext().setCurrentSubMenu(subMenu);
            // Read now and used only for the activity log of users for whom isAustin() is true.
            int company_id = ctx60.getCompanyId();
            writeText(response, out, "\n\n", block41Bytes);
            writeText(response, out, "\n", block42Bytes);
            writeText(response, out, "\n", block43Bytes);
            writeText(response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n", block44Bytes);
            writeText(response, out, "\n", block45Bytes);
            writeText(response, out, "\n", block46Bytes);
            writeText(response, out, "\n", block47Bytes);
            writeText(response, out, "\n", block48Bytes);
            writeText(response, out, "\n", block49Bytes);
            writeText(response, out, "\n", block50Bytes);
            writeText(response, out, "\n", block51Bytes);
            writeText(response, out, "\n", block52Bytes);
            writeText(response, out, "\n", block53Bytes);
            writeText(response, out, "\n", block54Bytes);
            writeText(response, out, "\n", block55Bytes);
            writeText(response, out, "\n", block56Bytes);
            writeText(response, out, "\n", block57Bytes);
            writeText(response, out, "\n", block58Bytes);
            // Pulls in the shared client script include before the page's own tooltip script.
            writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block59Bytes);
            writeText(response, out, "\n", block60Bytes);
            writeText(response, out, "\n", block61Bytes);


            // Empty unless the GB18030_enabled configuration value is exactly on; then a
            // font-family style goes into the tooltip cell.
            String strTooltipStyle = "";
            if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
               strTooltipStyle = "style=\"font-family:宋体-18030\"";
            }

            writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block62Bytes);
            // Printed between two blocks, so it lands inside the td start tag that block62 left
            // open.
            out.print(strTooltipStyle);
            writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block63Bytes);

// Measure server render time
            AustinTimer timer = new AustinTimer();
            // Optional locale override sent as a request parameter; an empty value or the text
            // null leaves the current locale alone.
            String reqLocale = req.getParameter("locale");
            boolean isLogging;
            if (null != reqLocale && false == reqLocale.equals("") && false == reqLocale.equals("null")) {
               String strLanguage = "";
               String strCountry = "";
               String strVariant = "";
               // Split on underscores into language, country and variant: fr_CA gives Locale(fr,
               // CA, empty variant), a three-part value fills all three, and any tokens after the
               // third are dropped.
               StringTokenizer st = new StringTokenizer(reqLocale, "_");
               if (st.hasMoreTokens()) {
                  strLanguage = st.nextToken();
                  if (st.hasMoreTokens()) {
                     strCountry = st.nextToken();
                     if (st.hasMoreTokens()) {
                        strVariant = st.nextToken();
                     }
                  }
               }
               Locale d = new Locale(strLanguage, strCountry, strVariant);
               // Set before the header is written, so the title, messages and bidi checks below
               // already use the new locale.
               ctx60.getLocaleContext().setLocale(d);
            }


            // Only bit 0 of the log flag turns on activity logging: a flag of 3 logs, a flag of 2
            // does not.
            isLogging = (1 & ctx60.getSecurityContext().getLogFlag()) == 1;
            if (isLogging) {
               int nUserId = ctx60.getSecurityContext().getUserId();
               // Users for whom isAustin() is true are logged against the context's company id,
               // others against their own security-context company id.
               int nLogCompanyId = ctx60.isAustin() ? company_id : ctx60.getSecurityContext().getCompanyId();

               // Writes one activity row per page view with user, company, page id and the current
               // time.
               GenSecLogUseractivityTable.insert(ctx60, new GenSecLogUseractivity(nUserId, nLogCompanyId, subMenu, new Date()));
            }
            ctx60.getLocalContext().setPage(subMenu);


            // Header entry in the perf log; it is closed after the breadcrumb and hidden inputs
            // are written.
            ctx60.getPerfLog().begin("Page::Header::" + ctx60.getPageURL(subMenu));


            // display_look lets a request switch the look before any of its styles are written, so
            // the stylesheet below already reflects it.
            if (null != req.getParameter("display_look"))
               ctx60.getGUIContext().buildLook(req.getParameter("display_look"));

            // Second html start tag, opening the head with title, styles and scripts; the bidi
            // check repeats the one made for the first tag.
            writeText(response, out, "\n\n<html ", block64Bytes);
            if (LocaleUtils.isBidiRegion(ctx60.getLocaleContext().getLocale()))
               writeText(response, out, " dir=\"RTL\" ", block65Bytes);
            writeText(response, out, ">\n<head>\n<title>", block66Bytes);
            out.print(Tools.displayTitle(ctx60, subMenu));
            writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block67Bytes);
            // The meta charset is Const.CHARSET_VALUE and does not follow the response encoding
            // that writeText checks.
            out.print(Const.CHARSET_VALUE);
            writeText(response, out, "\">\n\n", block68Bytes);
            out.print(UtilBean.getHeadFont());


            // Begin added for new menu
            writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block69Bytes);
            writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block70Bytes);
            // End added for new menu


            writeText(response, out, "\n\n", block71Bytes);
            // Look stylesheet and app font come after the menu skins, so they are written later
            // than the menu CSS links.
            out.print(ctx60.getGUIContext().getLook().getStyleSheet());
            writeText(response, out, "\n\n", block72Bytes);
            out.print(UtilBean.getAppFont(ctx60));
            writeText(response, out, "\n\n", block73Bytes);


            // session warning message
            int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
            // The warning fires a sixth of the timeout before it ends. With the default 1800
            // seconds the warning value is 300, every delay printed below is (1800 - 300) * 1000 =
            // 1500000 ms, and the message says 300 / 60 = 5 minutes. A timeout under 60 seconds
            // makes the minute count 0.
            int sessionwarningvalue = maxInactiveInterval / 6;
            writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block74Bytes);
            // Threshold compared with the time since the last post: once reached the user is asked
            // to keep the session; before that the check is retried after the remaining time, the
            // same value minus timeSinceLastPost.
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, ")\n        {\n            if (window.confirm(\"", block75Bytes);
            // Warning text goes inside a JS double-quoted confirm string, with the minute count as
            // its only parameter.
            out.print(ctx60.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{sessionwarningvalue / 60 + ""}));
            writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block76Bytes);
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block77Bytes);
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block78Bytes);
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block79Bytes);
            // Same warning text, this time written into the popup window's own confirm call.
            out.print(ctx60.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT , new Object[]{sessionwarningvalue/60+""}));
            writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block80Bytes);
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block81Bytes);
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block82Bytes);
            // The IE4 branch posts the reset form into a hidden iframe; the other branch opens a
            // small popup that holds its own form and confirm.
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block83Bytes);
            out.print((maxInactiveInterval - sessionwarningvalue) * 1000);
            writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block84Bytes);
            // Toolbar position script is printed between the coolbuttons and dockbar scripts.
            out.print(UtilBean.getToolbarPos(ctx60));
            writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block85Bytes);
            // buf wraps the breadcrumb in a one-row table; strBfLinks collects its cells, starting
            // with the current page's main page name as bold text without a link.
            StringBuffer buf = new StringBuffer();
            StringBuffer strBfLinks = new StringBuffer();
            // The menu for this page; the loop below climbs its parent chain, and the colour
            // scheme supplies the separator image.
            TopMenu2 main_menu = ctx60.getMenu(subMenu);
            IColorScheme colorScheme = ctx60.getGUIContext().getColorScheme(main_menu.getColorSchemeName());
            buf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

            strBfLinks.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            strBfLinks.append("<b><font color='#111111'>");
            String strMainPageName = main_menu.getMainPageName(ctx60);
            strBfLinks.append(strMainPageName);
            strBfLinks.append("</font></b></td>");
            // breadcrumb: each parent menu is put in front of the links built so far
            while (main_menu.getParentMenu() != null) {
               main_menu = main_menu.getParentMenu();
               // The top menu, the one without a parent, shows its own name; menus in between show
               // their main page name.
               String strTmpPageName = ((main_menu.getParentMenu() == null) ? main_menu.getName() : main_menu.getMainPageName(ctx60));
               // Parents are prepended: the old cells are kept, a new buffer gets this parent's
               // link and a separator, then the old cells follow. For a page under menu A under
               // root R the row reads R, separator, A, separator, page.
               StringBuffer sbTmp = strBfLinks;
               strBfLinks = new StringBuffer();
               strBfLinks.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
               // Each parent links to its main page and opens in the frame named rightframe.
               strBfLinks.append(ctx60.getPageURL(main_menu.getMainPageId()));
               strBfLinks.append("'><b><font color='#111111'>");
               strBfLinks.append(strTmpPageName);
               strBfLinks.append("</font></b></a></td>");
               strBfLinks.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx60) + "</td>");
               strBfLinks.append(sbTmp);
            }
            // The finished cells go into buf, which is printed into the breadcrumb script below.
            buf.append(strBfLinks);
            buf.append("</tr></table>");
            writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block86Bytes);


            // if add flag is allowed, we need to add Functionality of "Add to My Links"
            if (ctx60.getPageAddFlag(subMenu) || ctx60.getPageBookmarkableFlag(subMenu)) {
               // Link markup handed to addLink; it is JS-escaped when printed because it sits
               // inside a single-quoted JS string.
               String mylinks = "<a class=popupMenu target=rightframe href=\"" + ctx60.getPageURL(subMenu) + "\">" +
                       "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                       ctx60.getPageTitle(subMenu) + "</td></a>";

               writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block87Bytes);
               out.print(ctx60.getPageId(subMenu));
               // The script walks top.frames[0].frames[0].frames[0] and calls addLink only if each
               // frame and LastVisitedModule.instance exist, so the page still loads outside that
               // frame set.
               writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block88Bytes);
               // The numeric page id is the first addLink argument; the string id was written into
               // page_bookmark_mylinks_submenu_id just before.
               out.print(subMenu);
               writeText(response, out, "', '", block89Bytes);
               out.print(StringUtils.escapeForJS(mylinks));
               writeText(response, out, "');\n           }\n        }\n    }\n", block90Bytes);

            }


            writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block91Bytes);
            out.print(buf.toString());
            writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block92Bytes);
            // Page id and page string are written as hidden inputs right after the breadcrumb
            // script.
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println("<input type=hidden name=pageStr value='" + ctx60.getPageId(subMenu) + "'>");


            // End of header jsp
            ctx60.getPerfLog().end("Page::Header::" + ctx60.getPageURL(subMenu));
            // Body entry in the perf log; it is closed after either the warning or the console is
            // written.
            ctx60.getPerfLog().begin("Page::Body::" + ctx60.getPageURL(subMenu));


            // Invalid here means the access check marked the context; the warning replaces the
            // whole body, and validity is reset to true so it does not carry into the next request
            // on this session context.
            if (!ctx60.isValid()) {
               out.println(ctx60.getGUIContext().getLook().startParagraph(subMenu,
                       ctx60.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
               out.println(ctx60.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");

               out.println(ctx60.getGUIContext().getLook().endParagraph());
               ctx60.setValid(true);
            } else {


               // Messages are JS-escaped because they land inside double-quoted JS strings.
               writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block93Bytes);
               out.print(StringUtils.escapeForJS(ctx60.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
               writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block94Bytes);
               out.print(StringUtils.escapeForJS(ctx60.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
               writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block95Bytes);
               // Written as a bare JS boolean, true or false, not as a quoted string.
               out.print(LocaleUtils.isBidiRegion(ctx60.getLocaleContext().getLocale()) ? "true" : "false");
               writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block96Bytes);
               // Depends only on the server default locale being exactly ja_JP, not on the user's
               // locale.
               out.print(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
               writeText(response, out, ";\n\n</script>\n", block97Bytes);


               writeText(response, out, "\n\n", block98Bytes);
               writeText(response, out, "\n", block99Bytes);
               writeText(response, out, "\n\n", block100Bytes);


               // Defaults are the first script type db name and All. Each value is then kept three
               // ways: raw for lookups and comparisons, HTML-escaped for hidden input values, and
               // JS-escaped then HTML-escaped for onclick attributes, where the text is a JS
               // string inside an HTML attribute.
               String scriptType = StringUtils.checkString(req.getParameter("script_type"), ScriptTypeEnum.dbNames[0]);
               String alpha = StringUtils.checkString(req.getParameter("alpha"), "All");
               String htmlScriptType = StringUtils.escapeForHTMLNoPreserve(scriptType);
               String htmlAlpha = StringUtils.escapeForHTMLNoPreserve(alpha);
               String jsScriptType = StringUtils.escapeForHTMLNoPreserve(StringUtils.escapeForJS(scriptType));
               String jsAlpha = StringUtils.escapeForHTMLNoPreserve(StringUtils.escapeForJS(alpha));

               // consoleLink records this console's URL and title with the current type and letter
               // as hidden fields; its form data goes into both forms below, so the same type and
               // letter travel with both posts.
               BackLink backLink = new BackLink(req);
               String hiddenFields = "<input type=hidden name=script_type value='" + htmlScriptType + "'>"
                       + "<input type=hidden name=alpha value='" + htmlAlpha + "'>";
               BackLink consoleLink = backLink.addNewLink(Tools.getURL(ctx60, subMenu), ctx60.getMessage(ResourceList.CONSOLE_INFO_SCRIPTS_CONSOLE), hiddenFields);


               writeText(response, out, "\n<table border='0' cellspacing='0' cellpadding='0' height='2' width='200'>\n  <tr>\n    <td rowspan='5' width=26 valign=top>\n      <table width='26' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='33'>", block101Bytes);
               // The frame around the drop-down and letter bar is drawn from cap and spacer
               // images, each with explicit width and height.
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_TOPLEFT_CAP, 26, 33, 0));
               writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td bgcolor='a4a4a4' width='1' height='100%'>", block102Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n          <td bgcolor='d4d4d4' width='1' height='100%'>", block103Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n          <td width=24 valign='top' height='100%' bgcolor=b4b4b4>", block104Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 24, 1, 0));
               writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>", block105Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_BTMLEFT_CAP, 26, 8, 0));
               writeText(response, out, "</td>\n        </tr>\n      </table>\n    </td>\n    <td height='1' bgcolor='a4a4a4'>", block106Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n    <td rowspan='5' width=26 valign=top>\n      <table width='8' border='0' cellspacing='0' cellpadding='0' height='100%'>\n        <tr>\n          <td colspan='3' height='8'>", block107Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_TOPRIGHT_CAP, 8, 8, 0));
               writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td width=24 valign='middle' height='100%' bgcolor=b4b4b4>", block108Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER));
               writeText(response, out, "</td>\n          <td bgcolor='646464' width='1' height='100%'>", block109Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n          <td bgcolor='000000' width='1' height='100%'>", block110Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n        </tr>\n        <tr>\n          <td colspan='3' height='8'>", block111Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_BTMRIGHT_CAP, 8, 8, 0));
               writeText(response, out, "</td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n\n  <tr>\n    <td height='1' bgcolor='d4d4d4'>", block112Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n  </tr>\n\n  <tr>\n    <td bgcolor='#b4b4b4' nowrap valign='top' width='100%'>\n      <table width='100%' border='0' cellspacing='0' cellpadding='3'>\n        <tr>\n          <td>\n            <table width='100%' border='0' cellspacing='0' cellpadding='2'>\n    <form name='script_type_form'>\n              <tr>\n                <td width=25%>\n\n    ", block113Bytes);

               // Drop-down of every script type with the current one selected. Changing it posts
               // the new type together with the current letter, so the letter filter survives a
               // type change.
               SelectInputCtrl si = UtilBean.dropDownCtrl(ctx60, "script_type_dropdown", ScriptTypeEnum.getDbNames(), ScriptTypeEnum.getStrValues(ctx60), scriptType,
                       "onchange='submitScriptTypeDropDown(\"" + jsAlpha + "\"); return false'", true);
               // Width set before the control is printed, since println writes it out at once.
               si.setWidth("600");
               out.println(si);

               writeText(response, out, "\n                </td>\n              </tr>\n    </form>\n            </table>\n            <table width='100%' border='0' cellspacing='0' cellpadding='1'>\n              <tr>\n                <td>\n                  <table width='100%' border='0' cellspacing='0' cellpadding='0' height='20'>\n                    <tr>\n                      <td rowspan='5' width=20>", block114Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_LEFT_CAP, 20, 20, 0));
               writeText(response, out, "</td>\n                      <td height='1' bgcolor='e4e4e4'>", block115Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n                      <td rowspan='5' width=20>", block116Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_RIGHT_CAP, 20, 20, 0));
               writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='d4d4d4'>", block117Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='16' bgcolor='c4c4c4' nowrap valign='middle' align='center'><font color='#000000'>\n\n", block118Bytes);


               // alphabet filter links: All, the letters of the locale, Other
               out.println("<b>.&nbsp;<a href='#' onclick='submitScriptConsole(\"" + jsScriptType + "\", \"All\"); return false;'>" + ("All".equals(alpha) ? "<font color=#FF0000>" : "") + ctx60.getMessage(ResourceList.ITEM_INFO_ALL) + ("All".equals(alpha) ? "</font>" : "") + "</a>");
               // Letters come from a comma-separated message, so each locale sets its own list and
               // order; A,B,C gives three links between All and Other.
               String strAlphaListOrder = ctx60.getMessage(ResourceList.CONSOLE_INFO_ORDERED_ALPHABETS_CSV);
               StringTokenizer strTokenList = new StringTokenizer(strAlphaListOrder, ",");
               Vector vTokens = new Vector();
               while (strTokenList.hasMoreElements()) {
                  vTokens.addElement(strTokenList.nextElement());
               }
               // Each token is sent as alpha, and displayScripts compares it with the first
               // character of each name ignoring case; the current choice is shown in red by exact
               // text match.
               for (int i = 0; i < vTokens.size(); i++) {
                  String strTok = "" + vTokens.elementAt(i);
                  out.println("&nbsp;.&nbsp;<a href='#' onclick='submitScriptConsole(\"" + jsScriptType + "\", \"" + vTokens.elementAt(i) + "\"); return false;'>" + (alpha.equals(strTok) ? "<font color=#FF0000>" : "") + vTokens.elementAt(i) + (alpha.equals(strTok) ? "</font>" : "") + "</a>");
               }
               // Other always comes last and selects names whose first character is not a letter.
               out.println("&nbsp;.&nbsp;<a href='#' onclick='submitScriptConsole(\"" + jsScriptType + "\", \"Other\"); return false;'>" + ("Other".equals(alpha) ? "<font color=#FF0000>" : "") + ctx60.getMessage(ResourceList.CONSOLE_INFO_OTHER) + ("Other".equals(alpha) ? "</font>" : "") + "</a>");
               out.println(".</b>");

               writeText(response, out, "\n\n                      </font></td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='949494'>", block119Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n                    </tr>\n                    <tr>\n                      <td height='1' bgcolor='545454'>", block120Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n          </td>\n        </tr>\n      </table>\n    </td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='646464'>", block121Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n  </tr>\n  <tr>\n    <td height='1' bgcolor='040404'>", block122Bytes);
               out.print(ctx60.getImageString(ResourceList.ADMINISTRATION_IMAGE_SPACER, 1, 1, 0));
               writeText(response, out, "</td>\n  </tr>\n</table>\n<p>\n", block123Bytes);

               // creating table bean with width, header, footer
               TableBean tb = new TableBean(req, ctx60, subMenu, ctx60.getMessage(ResourceList.CONSOLE_INFO_SCRIPTS_CONSOLE), 2, null, null, "");
               // Page size: the user's setting first, then the configuration value, then 20.
               String ssize = ctx60.getSecurityContext().getUserSettingValue(UserSettingEnum.TABLE_ROWS_PER_PAGE_ENUM.db, TableRowsPerPageEnum.SCRIPTS_CONSOLE_ENUM.db);
               if (null == ssize)
                  ssize = Configuration.getValue(TableRowsPerPageEnum.SCRIPTS_CONSOLE_ENUM.db, "20");
               int itemSize;
               try {
                  // A non-number gives -1, and anything at or below zero becomes 20: abc and 0
                  // both give 20, while 50 gives 50.
                  itemSize = Integer.parseInt(ssize);
               } catch (Exception e) {
                  itemSize = -1;
               }
               if (itemSize <= 0)
                  itemSize = Integer.parseInt("20");
               // Set before displayScripts adds rows and before displayTable renders them.
               tb.setPageSize(itemSize);

               // The posted type name is mapped back to its enum. displayScripts throws on
               // database failure or a non-numeric group id, and the surrounding catch then turns
               // the page into the error redirect.
               displayScripts(ctx60, tb, ScriptTypeEnum.getEnumFromDbName(scriptType), alpha);
               out.println(tb.displayTable());


               writeText(response, out, "\n\n\n\n", block124Bytes);

               // button
               ButtonList buttons = new ButtonList();
               // The only button is the back link; the scroller is printed first, then the button
               // markup.
               buttons.addButton(ctx60, backLink);

               out.println(ctx60.getGUIContext().getLook().getScroller(subMenu, buttons));

               // buttons go right after line item
               out.println(buttons.toString());


               writeText(response, out, "\n\n<form method=post name=script_form action='", block125Bytes);
               // script_form posts to the edit-script page; its name script_form and field
               // script_name must match what submitScriptForm fills.
               out.print(Tools.getURL(ctx60, ResourceList.PAGE_OBJ_EDIT_SCRIPT));
               writeText(response, out, "'>\n    <input type=hidden name=script_name>\n    <input type=hidden name=doit value=edit>\n    <input type=hidden name=", block126Bytes);
               out.print("script_type");
               writeText(response, out, ">\n    ", block127Bytes);
               // Back-link data goes into the editor form, so the editor receives this console's
               // link with the current type and letter.
               out.print(consoleLink.getIntoForm());
               writeText(response, out, "\n</form>\n\n<form method=post name=submit_script_form action='", block128Bytes);
               // submit_script_form posts back to this console with the current type and letter
               // pre-filled; submitScriptConsole overwrites both before it submits.
               out.print(Tools.getURL(ctx60, ResourceList.PAGE_OBJ_SCRIPTS_CONSOLE));
               writeText(response, out, "' target=\"_self\">\n\n    <input type=hidden name=doit value=''>\n    <input type=hidden name=script_type value='", block129Bytes);
               out.print(htmlScriptType);
               writeText(response, out, "'>\n    <input type=hidden name=alpha value='", block130Bytes);
               out.print(htmlAlpha);
               writeText(response, out, "'>\n    ", block131Bytes);
               out.print(consoleLink.getIntoForm());
               writeText(response, out, "\n</form>\n\n<script language=\"JavaScript\">\n\n    function submitScriptTypeDropDown(alpha)\n    {\n        var script_type = getSelectedValue(document.script_type_form.script_type_dropdown).value;\n        submitScriptConsole(script_type, alpha);\n    }\n\n    function submitScriptConsole(script_type, alpha)\n    {\n        var formObj = document.submit_script_form;\n        formObj.doit.value = 'view';\n        formObj.script_type.value = script_type;\n        formObj.alpha.value = alpha;\n        //alert('submitting with type->'+ script_type + ' and alpha->'+alpha);\n        formObj.submit();\n        return true;\n    }\n\n\n    function submitScriptForm(bNew, sName, sType, iSequence) {\n        var f = document.script_form;\n        f.script_name.value = sName;\n        f.", block132Bytes);
               out.print("script_type");
               writeText(response, out, ".value = sType;\n        f.submit();\n        return true;\n    }\n</script>\n\n", block133Bytes);
               // Form and script behind the New control in the table header, built with the same
               // console link.
               out.print(NewScriptWA.getFormAndJS(ctx60, consoleLink));
               writeText(response, out, "\n\n", block134Bytes);
               // The table bean's own form is written after the table, outside the two script
               // forms.
               out.print(TableBean.displayForm(ctx60, req, subMenu, true));
               writeText(response, out, "\n\n", block135Bytes);
               writeText(response, out, "\n", block136Bytes);
               writeText(response, out, "\n", block137Bytes);
               writeText(response, out, "\n", block138Bytes);
               writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block139Bytes);
            }

            // Closes the body perf entry after either branch.
            ctx60.getPerfLog().end("Page::Body::" + ctx60.getPageURL(subMenu));

            // End of body jsp
            // Begining of footer jsp
            // Code for Performance measurement
            writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block140Bytes);

            // Timing failures are printed and ignored, so the footer and closing tags are still
            // written.
            try {
               timer.stop();
               // Appends the server time in milliseconds to the client-side sPerformance string
               // and records it for this page id.
               out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
               AustinPerformance.update(subMenu, timer.getDiff());
            } catch (Throwable e) {
               e.printStackTrace();
            }

            writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block141Bytes);
            // Bottom row of the look comes before the closing body and html tags.
            out.println(ctx60.getGUIContext().getLook().displayBottomRow(subMenu));
            writeText(response, out, "\n\n</body>\n</html>\n", block142Bytes);
            writeText(response, out, "\n", block143Bytes);
            writeText(response, out, "\n", block144Bytes);
            writeText(response, out, "\n", block145Bytes);
            writeText(response, out, "\n", block146Bytes);
            writeText(response, out, "\n", block147Bytes);
            writeText(response, out, "\n", block148Bytes);
            writeText(response, out, "\n", block149Bytes);
            writeText(response, out, "\n", block150Bytes);
            writeText(response, out, "\n", block151Bytes);
            writeText(response, out, "\n", block152Bytes);
            writeText(response, out, "\n", block153Bytes);
            writeText(response, out, "\n\n", block154Bytes);
            writeText(response, out, "\n", block155Bytes);
         } catch (Throwable e) {
            // Error path: the user's locale setting, blank if none, is appended to the static
            // error page URL.
            String locale = StringUtils.checkString(ctx60.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

            // The default response is a script that sends the top window to that error page.
            String sReturnHTML = "<script language=\"JavaScript\">\n" +
                    "top.document.location.href = \"" + Tools.getURL(ctx60, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
                    "</script>\n";

            try {
               // Failures that are not AustinException are logged with their stack trace;
               // AustinException is left to the redirect alone.
               if (!(e instanceof AustinException)) { // always print log if not AustinException
                  Logger.getLogger("jsp.footer").error("Not an AustinException", e);
               }

               // Only when exception_visible is exactly true and ctx60.isAustin() holds is the
               // redirect replaced by the stack trace shown in the page.
               if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx60.isAustin()) {
                  final int SIZ_ERROR_MSG = 1000;
                  // 1000 is only the writer's starting size; it grows for longer traces.
                  CharArrayWriter cw = new CharArrayWriter(SIZ_ERROR_MSG);
                  PrintWriter pw = new PrintWriter(cw);
                  e.printStackTrace(pw);
                  sReturnHTML = UtilBean.showError(ctx60, cw.toString());
                  pw.close();
               }
            } catch (Throwable t) {
               // fall back to the error page redirect
            } finally {
               // Runs even if logging or building the trace fails, so the browser gets either the
               // redirect or the trace.
               out.println(sReturnHTML);
            }
         } finally {
            try {
               // Runs after the success and error paths alike: database work is cleaned up, the
               // page perf entry closed, and the perf log dumped inside a transaction whose id
               // feeds the profile link.
               ctx60.getDBContext().cleanUp();
               ctx60.getPerfLog().end("Page::" + ctx60.getPageURL(subMenu));
               ctx60.getDBContext().useTransaction();
               // The id returned here is the profile id the popup link below refers to.
               int perfId = ctx60.getPerfLog().dump();

               // show the perf info
               try {
                  // The profile link only shows when the session holds PERF_POPUP; failures here
                  // are logged without stopping the commit.
                  if (ctx60.getSessionContext().getFromSession("PERF_POPUP") != null) {
                     if (isPerformance) {
                        // The link opens the perf profile analysis page for this dump through
                        // profile_id.
                        StringBuffer sbPerf = new StringBuffer(Tools.getURL(ctx60, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                        sbPerf.append("?profile_id=");
                        sbPerf.append(perfId);
                        String strPerf = UtilBean.getSubmitButtonJS(ctx60, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + sbPerf + "'); return false;\"", false, null);
                        out.println(UtilBean.showResult(ctx60, "Profile info for " + perfId + " ready at " + strPerf));
                     }
                  }
               } catch (Throwable t) {
                  Logger.getLogger("jsp.footer").error("Could not display popup", t);
               }

               // Commit comes after the perf dump and popup; any failure in this block rolls back
               // instead.
               ctx60.getDBContext().commit();
            } catch (Throwable t) {
               // Rollback then logs both to the console and to the jsp.footer logger.
               ctx60.getDBContext().rollback();
               t.printStackTrace();
               Logger.getLogger("jsp.footer").error("Performance: rollback", t);
            } finally {
               // cleanUp runs again here whether the commit or the rollback happened.
               ctx60.getDBContext().cleanUp();
            }

            // Undoes registerJSP after the database work.
            FuzaoThread.unregisterThread();
         }

         // forward to a JSP if it is set in current context.
         if (null != ctx60 && null != ctx60.getGUIContext() && ctx60.getGUIContext().isJSPForwardSet()) {

            // Some special characters (like in hebrew) need to be encoded explicitly using UTF-8.
            StringBuffer sbJSPForwardParams = new StringBuffer("");
            // Forward parameters become a query string: the first entry as ?name=value and the
            // rest as &name=value. A HashMap gives no fixed order, so {a=1, b=2} may give ?a=1&b=2
            // or ?b=2&a=1.
            HashMap hmJSPForwardParams = ctx60.getGUIContext().getJSPForwardParams();
            if (null != hmJSPForwardParams && hmJSPForwardParams.size() > 0) {
               int index = 0;
               for (Iterator itr = hmJSPForwardParams.entrySet().iterator(); itr.hasNext(); index++) {
                  Map.Entry entry = (Map.Entry) itr.next();
                  String paramName = (String) entry.getKey();
                  String paramValue = (String) entry.getValue();

                  // index counts entries, so only the first one starts with a question mark.
                  if (index == 0) {
                     sbJSPForwardParams.append("?" + paramName + "=" + paramValue + "");
                  } else {
                     sbJSPForwardParams.append("&" + paramName + "=" + paramValue + "");
                  }
               }
            }
            // get "JSP forward URL" from context;
            // it might be set in the current JSP
            String sForwardUrlFull = new StringBuffer().append(ctx60.getGUIContext().getJSPForwardURL()).append(new String(sbJSPForwardParams.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
            // sForwardUrlFull holds the forward URL plus the query string turned into UTF-8 bytes
            // and read back as ISO8859-1, one char per byte, so é becomes the two chars Ã©. The
            // URL is then cleared so the next request on this context does not forward again.
            ctx60.getGUIContext().setJSPForwardURL(null);


            // Buffered page output is dropped so the forward target writes its own response; the
            // request ends at the return below.
            out.clear();
            pageContext.forward(sForwardUrlFull);


            return;
         }

         // Trailing text is only written when no forward happened.
         writeText(response, out, "\n", block156Bytes);
         writeText(response, out, "\n", block157Bytes);
         writeText(response, out, "\n", block158Bytes);
      } catch (Throwable ex) {
         // Outer failure: nested body writers are popped back to the original writer before the
         // page context reports the exception.
         while (out != null && out != originalOut)
            out = pageContext.popBody();
         ((PageContextImpl) pageContext).handlePageException(ex);
      }

   }


   static {
      // Runs once when the class loads, after the earlier static block set encodedBytesOk, and
      // fills every blockNBytes from its string. If the charset is unsupported, the first call
      // clears the flag and every array stays null, which writeText never reads.
      block0Bytes = toBytes(block0);
      block1Bytes = toBytes(block1);
      block2Bytes = toBytes(block2);
      block3Bytes = toBytes(block3);
      block4Bytes = toBytes(block4);
      block5Bytes = toBytes(block5);
      block6Bytes = toBytes(block6);
      block7Bytes = toBytes(block7);
      block8Bytes = toBytes(block8);
      block9Bytes = toBytes(block9);
      block10Bytes = toBytes(block10);
      block11Bytes = toBytes(block11);
      block12Bytes = toBytes(block12);
      block13Bytes = toBytes(block13);
      block14Bytes = toBytes(block14);
      block15Bytes = toBytes(block15);
      block16Bytes = toBytes(block16);
      block17Bytes = toBytes(block17);
      block18Bytes = toBytes(block18);
      block19Bytes = toBytes(block19);
      block20Bytes = toBytes(block20);
      block21Bytes = toBytes(block21);
      block22Bytes = toBytes(block22);
      block23Bytes = toBytes(block23);
      block24Bytes = toBytes(block24);
      block25Bytes = toBytes(block25);
      block26Bytes = toBytes(block26);
      block27Bytes = toBytes(block27);
      block28Bytes = toBytes(block28);
      block29Bytes = toBytes(block29);
      block30Bytes = toBytes(block30);
      block31Bytes = toBytes(block31);
      block32Bytes = toBytes(block32);
      block33Bytes = toBytes(block33);
      block34Bytes = toBytes(block34);
      block35Bytes = toBytes(block35);
      block36Bytes = toBytes(block36);
      block37Bytes = toBytes(block37);
      block38Bytes = toBytes(block38);
      block39Bytes = toBytes(block39);
      block40Bytes = toBytes(block40);
      block41Bytes = toBytes(block41);
      block42Bytes = toBytes(block42);
      block43Bytes = toBytes(block43);
      block44Bytes = toBytes(block44);
      block45Bytes = toBytes(block45);
      block46Bytes = toBytes(block46);
      block47Bytes = toBytes(block47);
      block48Bytes = toBytes(block48);
      block49Bytes = toBytes(block49);
      block50Bytes = toBytes(block50);
      block51Bytes = toBytes(block51);
      block52Bytes = toBytes(block52);
      block53Bytes = toBytes(block53);
      block54Bytes = toBytes(block54);
      block55Bytes = toBytes(block55);
      block56Bytes = toBytes(block56);
      block57Bytes = toBytes(block57);
      block58Bytes = toBytes(block58);
      block59Bytes = toBytes(block59);
      block60Bytes = toBytes(block60);
      block61Bytes = toBytes(block61);
      block62Bytes = toBytes(block62);
      block63Bytes = toBytes(block63);
      block64Bytes = toBytes(block64);
      block65Bytes = toBytes(block65);
      block66Bytes = toBytes(block66);
      block67Bytes = toBytes(block67);
      block68Bytes = toBytes(block68);
      block69Bytes = toBytes(block69);
      block70Bytes = toBytes(block70);
      block71Bytes = toBytes(block71);
      block72Bytes = toBytes(block72);
      block73Bytes = toBytes(block73);
      block74Bytes = toBytes(block74);
      block75Bytes = toBytes(block75);
      block76Bytes = toBytes(block76);
      block77Bytes = toBytes(block77);
      block78Bytes = toBytes(block78);
      block79Bytes = toBytes(block79);
      block80Bytes = toBytes(block80);
      block81Bytes = toBytes(block81);
      block82Bytes = toBytes(block82);
      block83Bytes = toBytes(block83);
      block84Bytes = toBytes(block84);
      block85Bytes = toBytes(block85);
      block86Bytes = toBytes(block86);
      block87Bytes = toBytes(block87);
      block88Bytes = toBytes(block88);
      block89Bytes = toBytes(block89);
      block90Bytes = toBytes(block90);
      block91Bytes = toBytes(block91);
      block92Bytes = toBytes(block92);
      block93Bytes = toBytes(block93);
      block94Bytes = toBytes(block94);
      block95Bytes = toBytes(block95);
      block96Bytes = toBytes(block96);
      block97Bytes = toBytes(block97);
      block98Bytes = toBytes(block98);
      block99Bytes = toBytes(block99);
      block100Bytes = toBytes(block100);
      block101Bytes = toBytes(block101);
      block102Bytes = toBytes(block102);
      block103Bytes = toBytes(block103);
      block104Bytes = toBytes(block104);
      block105Bytes = toBytes(block105);
      block106Bytes = toBytes(block106);
      block107Bytes = toBytes(block107);
      block108Bytes = toBytes(block108);
      block109Bytes = toBytes(block109);
      block110Bytes = toBytes(block110);
      block111Bytes = toBytes(block111);
      block112Bytes = toBytes(block112);
      block113Bytes = toBytes(block113);
      block114Bytes = toBytes(block114);
      block115Bytes = toBytes(block115);
      block116Bytes = toBytes(block116);
      block117Bytes = toBytes(block117);
      block118Bytes = toBytes(block118);
      block119Bytes = toBytes(block119);
      block120Bytes = toBytes(block120);
      block121Bytes = toBytes(block121);
      block122Bytes = toBytes(block122);
      block123Bytes = toBytes(block123);
      block124Bytes = toBytes(block124);
      block125Bytes = toBytes(block125);
      block126Bytes = toBytes(block126);
      block127Bytes = toBytes(block127);
      block128Bytes = toBytes(block128);
      block129Bytes = toBytes(block129);
      block130Bytes = toBytes(block130);
      block131Bytes = toBytes(block131);
      block132Bytes = toBytes(block132);
      block133Bytes = toBytes(block133);
      block134Bytes = toBytes(block134);
      block135Bytes = toBytes(block135);
      block136Bytes = toBytes(block136);
      block137Bytes = toBytes(block137);
      block138Bytes = toBytes(block138);
      block139Bytes = toBytes(block139);
      block140Bytes = toBytes(block140);
      block141Bytes = toBytes(block141);
      block142Bytes = toBytes(block142);
      block143Bytes = toBytes(block143);
      block144Bytes = toBytes(block144);
      block145Bytes = toBytes(block145);
      block146Bytes = toBytes(block146);
      block147Bytes = toBytes(block147);
      block148Bytes = toBytes(block148);
      block149Bytes = toBytes(block149);
      block150Bytes = toBytes(block150);
      block151Bytes = toBytes(block151);
      block152Bytes = toBytes(block152);
      block153Bytes = toBytes(block153);
      block154Bytes = toBytes(block154);
      block155Bytes = toBytes(block155);
      block156Bytes = toBytes(block156);
      block157Bytes = toBytes(block157);
      block158Bytes = toBytes(block158);
   }
}
