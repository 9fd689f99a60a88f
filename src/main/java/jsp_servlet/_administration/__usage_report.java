package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DateContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.CatalogTypeEnum;
import com.ibm.ccd.common.enums.gen.UsageReportDataTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.gendb.GenSecRolRole;
import com.ibm.ccd.common.gendb.GenSecRolRoleTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SQLConstJSP;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.DateInputCtrl;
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

public final class __usage_report extends JspBase implements StaleIndicator {
  /**
   * Page identifier used for every page-specific lookup below: the access action id, page URL,
   * title, menu, activity log row, performance keys and the form's own action URL. It is static
   * and not final, so every request this class serves shares it.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_USAGE_REPORT;
  static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/usage_report.jsp#1 $";
  static final String cvsTagName = "$Name$";
  /**
   * Starts true and is only ever cleared, by toBytes, when ISO8859_1 is not supported while the
   * static initializer runs. From then on writeText prints the text for every request and never
   * reads the byte arrays, which would then be null.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Charset used to turn each fragment into bytes at class load. Those bytes are sent only when
   * hasEncodingChanged accepts the response charset, so this value and that method's list of names
   * have to be changed together.
   */
  private static final String originalEncoding = "ISO8859_1";
  /**
   * Each blockN holds one fixed piece of page markup, and blockNBytes holds the same text as
   * bytes. _jspService passes the text to writeText as an inline literal together with
   * blockNBytes, and the static initializer builds blockNBytes from a third copy of the literal.
   * An edit must therefore be made in all three places, or the byte path and the print path will
   * send different text depending on the response charset.
   */
  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind Systems\n- 5724-I68\n-\n- (C) Copyright Northwind Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Filled by toBytes in the static initializer. It is null only if that encoding failed, and in
   * that case encodedBytesOk is false, so writeText never reads it.
   */
  private static final byte[] block0Bytes;
  /**
   * Whitespace-only fragments like this one keep the line breaks that sit between directives and
   * scriptlets. They carry no markup, but each one is still written in its fixed place in the
   * output order.
   */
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
  private static final String block13 = "\n\n";
  private static final byte[] block13Bytes;
  private static final String block14 = "\n\n";
  private static final byte[] block14Bytes;
  private static final String block15 = "\n";
  private static final byte[] block15Bytes;
  private static final String block16 = "\n";
  private static final byte[] block16Bytes;
  private static final String block17 = "\n\n";
  private static final byte[] block17Bytes;
  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes;
  private static final String block19 = "\n";
  private static final byte[] block19Bytes;
  private static final String block20 = "\n\n\n";
  private static final byte[] block20Bytes;
  private static final String block21 = "\n";
  private static final byte[] block21Bytes;
  private static final String block22 = "\n";
  private static final byte[] block22Bytes;
  private static final String block23 = "\n";
  private static final byte[] block23Bytes;
  private static final String block24 = "\n";
  private static final byte[] block24Bytes;
  private static final String block25 = "\n";
  private static final byte[] block25Bytes;
  private static final String block26 = "\n";
  private static final byte[] block26Bytes;
  private static final String block27 = "\n";
  private static final byte[] block27Bytes;
  private static final String block28 = "\n";
  private static final byte[] block28Bytes;
  private static final String block29 = "\n\n";
  private static final byte[] block29Bytes;
  private static final String block30 = "\n\n";
  private static final byte[] block30Bytes;
  private static final String block31 = "\n\n\n";
  private static final byte[] block31Bytes;
  /**
   * Opens the first html tag without closing it, so that block33 can be inserted for right-to-left
   * locales before block34 closes the tag.
   */
  private static final String block32 = "\n<html ";
  private static final byte[] block32Bytes;
  /**
   * Written only when LocaleUtils.isBidiRegion is true for the context locale. The same text is
   * used again as block61 for the html tag of the head section.
   */
  private static final String block33 = " dir=\"RTL\" ";
  private static final byte[] block33Bytes;
  private static final String block34 = ">\n";
  private static final byte[] block34Bytes;
  private static final String block35 = "\n";
  private static final byte[] block35Bytes;
  private static final String block36 = "\n";
  private static final byte[] block36Bytes;
  private static final String block37 = "\n\n";
  private static final byte[] block37Bytes;
  private static final String block38 = "\n";
  private static final byte[] block38Bytes;
  private static final String block39 = "\n";
  private static final byte[] block39Bytes;
  private static final String block40 = "<!-- \n-- Northwind Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Systems.\n-->\n";
  private static final byte[] block40Bytes;
  private static final String block41 = "\n";
  private static final byte[] block41Bytes;
  private static final String block42 = "\n";
  private static final byte[] block42Bytes;
  private static final String block43 = "\n";
  private static final byte[] block43Bytes;
  private static final String block44 = "\n";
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
  private static final String block55 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block55Bytes;
  private static final String block56 = "\n";
  private static final byte[] block56Bytes;
  private static final String block57 = "\n";
  private static final byte[] block57Bytes;
  /**
   * Ends inside a JavaScript string that builds the popup's td tag. _jspService prints styleAttr
   * right after this fragment, so the optional font style lands inside that tag before block59
   * supplies the fixed style and the rest of the show function.
   */
  private static final String block58 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block58Bytes;
  /**
   * Finishes the client-side show function. It fills a popup with the text of the chosen option of
   * a select element, shows the popup once hidden to measure its width, then shows it at the mouse
   * offset; when nothing is selected the index is -1 and only the empty table is shown. It ends by
   * setting initialTime, which the footer script uses to time client rendering.
   */
  private static final String block59 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block59Bytes;
  private static final String block60 = "\n\n<html ";
  private static final byte[] block60Bytes;
  private static final String block61 = " dir=\"RTL\" ";
  private static final byte[] block61Bytes;
  /**
   * Ends inside the title element. The localized page title from Tools.displayTitle is printed
   * between this fragment and block63.
   */
  private static final String block62 = ">\n<head>\n<title>";
  private static final byte[] block62Bytes;
  /**
   * Ends inside the content attribute of the charset meta tag. Const.CHARSET_VALUE is printed
   * next, and block64 closes the attribute and the tag.
   */
  private static final String block63 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block63Bytes;
  private static final String block64 = "\">\n\n";
  private static final byte[] block64Bytes;
  private static final String block65 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block65Bytes;
  private static final String block66 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block66Bytes;
  private static final String block67 = "\n\n";
  private static final byte[] block67Bytes;
  private static final String block68 = "\n\n";
  private static final byte[] block68Bytes;
  private static final String block69 = "\n\n";
  private static final byte[] block69Bytes;
  /**
   * Start of the session keep-alive script, ending at a comparison operand. The millisecond
   * threshold (session_length - delay_length) * 1000 is printed after this fragment and after
   * blocks 72, 73, 74, 76, 77, 78 and 79. Blocks 71 and 75 are followed by the localized timeout
   * message instead.
   */
  private static final String block70 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block70Bytes;
  private static final String block71 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block71Bytes;
  private static final String block72 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block72Bytes;
  /**
   * The threshold printed after this fragment is followed by "-timeSinceLastPost" at the start of
   * block74. When the warning is not yet due, the check is therefore rescheduled for exactly the
   * remaining time. block77 and block78 pair up the same way.
   */
  private static final String block73 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block73Bytes;
  private static final String block74 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block74Bytes;
  private static final String block75 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block75Bytes;
  private static final String block76 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block76Bytes;
  private static final String block77 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block77Bytes;
  /**
   * Chooses between the two keep-alive variants in the browser. When the script variable IE4 is
   * true, it writes a hidden iframe and a get form that targets it, and schedules
   * resetTrigoSessionIE4. Otherwise block79 schedules resetTrigoSessionPopup, which asks for
   * confirmation and submits from a small popup window.
   */
  private static final String block78 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block78Bytes;
  private static final String block79 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block79Bytes;
  private static final String block80 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block80Bytes;
  private static final String block81 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block81Bytes;
  /**
   * Opens the content div and a script that declares the page bookmark variables as empty. Blocks
   * 83 to 86 follow only for pages with the add or bookmarkable flag, and block87 always follows.
   */
  private static final String block82 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block82Bytes;
  private static final String block83 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block83Bytes;
  /**
   * Ends inside the first argument of addLink. That call runs only when top.frames[0], its
   * frames[0], that frame's frames[0], and its LastVisitedModule and LastVisitedModule.instance
   * all exist. subMenu is printed as the first argument and the JS-escaped bookmark link as the
   * second, with block85 between them.
   */
  private static final String block84 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block84Bytes;
  private static final String block85 = "', '";
  private static final byte[] block85Bytes;
  private static final String block86 = "');\n           }\n        }\n    }\n";
  private static final byte[] block86Bytes;
  /**
   * Ends inside a double-quoted JavaScript string assigned to innerHTML of the parent document's
   * path_of_active_page element. The navigation path HTML built in _jspService goes there, and
   * block88 closes the string and the script.
   */
  private static final String block87 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block87Bytes;
  private static final String block88 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block88Bytes;
  /**
   * Start of the script that defines SMARTRENDERER with two localized messages. Each message is
   * printed after StringUtils.escapeForJS because it sits inside a double-quoted JavaScript
   * string.
   */
  private static final String block89 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block89Bytes;
  private static final String block90 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block90Bytes;
  /**
   * Ends at the value of isBidiUser, which is printed as the bare word true or false without
   * quotes. block92 does the same for ignoreLengthCheck.
   */
  private static final String block91 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block91Bytes;
  private static final String block92 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block92Bytes;
  private static final String block93 = ";\n\n</script>\n";
  private static final byte[] block93Bytes;
  /**
   * Includes the client libraries and defines check_usage_report_form, the form's onsubmit
   * handler. It joins the messages from two checkNonEmptyDate calls, allows the submit only when
   * the joined text is empty, and otherwise shows the text and cancels the submit.
   */
  private static final String block94 = "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n<script language=\"JavaScript\">\nfunction check_usage_report_form()\n{\n    var f = document.usage_report_form;\n    var s = \"\"\n        + checkNonEmptyDate(f, \"usage_report_from\", \"\", \"Date From\", false)\n        + checkNonEmptyDate(f, \"usage_report_to\", \"\", \"Date To\", false);\n    if (s == \"\")\n        return true;\n    showFormError(s);\n    return false;\n}\n\n</script>\n\n";
  private static final byte[] block94Bytes;
  /**
   * Ends inside the form's action attribute. The URL of this same page is printed there, so the
   * form always posts back to this page.
   */
  private static final String block95 = "\n\n<form method=post name=usage_report_form action=\"";
  private static final byte[] block95Bytes;
  /**
   * The hidden doit field always carries submit_search, the value _jspService needs before it runs
   * any report queries. A plain first visit sends no doit and gets only the form.
   */
  private static final String block96 = "\" onsubmit='return check_usage_report_form()'>\n<input type=hidden name=doit value='submit_search'>\n<input type=hidden name=page value=0>\n\n";
  private static final byte[] block96Bytes;
  /**
   * Written only in the date comparison case where the converted from date is later than the to
   * date. The same case clears doit, so no report follows.
   */
  private static final String block97 = " <script language=\"JavaScript\">alert(\"'To' date is prior to 'from' date.  Please choose again.\");</script>";
  private static final byte[] block97Bytes;
  /**
   * Start of the report layout. From here to block110, each fragment ends exactly where one value
   * is printed, in this order: timeframe label, feeds, catalogs, catalog items, items added,
   * modified and deleted, total catalog items, new orders, closed orders, total orders and total
   * users. Reordering the prints without moving the fragments would put values under the wrong
   * labels.
   */
  private static final String block98 = "\n\n<table border='0' cellspacing='0' cellpadding='0' width='100%'>\n  <tr align='center' valign='middle'>\n    <td colspan=3 bgcolor='875B53'><b><font size='3' color='#FFFFFF'>Usage Reports\n      for <font color='#FFcc66'>[";
  private static final byte[] block98Bytes;
  private static final String block99 = "]</font></font></b></td>\n  </tr>\n  <tr align='center' valign='middle'>\n    <td colspan=3>&nbsp;</td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' align='left' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Aggregations</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n            <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Feeds</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block99Bytes;
  private static final String block100 = "</td>\n              </tr>\n            </table>\n\n        </td>\n        </tr>\n        </table>\n    <p>&nbsp;</p></td>\n        <td width='2' bgcolor='#666666' align='left'><img src='/images/newlook/spacer.gif' width='2' height='1'></td>\n    <td width='50%' align='right' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Syndications</b></td>\n        </tr>\n        <tr>\n          <td align='center' height='82'> <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Catalogs</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block100Bytes;
  private static final String block101 = "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>SKUs</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block101Bytes;
  private static final String block102 = "</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' align='left' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>SKUs</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n            <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Added</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block102Bytes;
  private static final String block103 = "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Modified</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block103Bytes;
  private static final String block104 = "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Deleted</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block104Bytes;
  private static final String block105 = "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Total Skus in the System</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block105Bytes;
  private static final String block106 = "</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n    <td width='2' bgcolor='#666666' align='left'><img src='/images/newlook/spacer.gif' width='2' height='1'></td>\n    <td width='50%' align='right' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Orders</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n        <br><table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>New Orders</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block106Bytes;
  private static final String block107 = "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Closed Orders</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block107Bytes;
  private static final String block108 = "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Total Orders in the System</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block108Bytes;
  private static final String block109 = "</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' colspan='3'>&nbsp;</td>\n  </tr>\n  <tr align='center' valign='middle'>\n    <td colspan=3 bgcolor='875B53'><b><font size='3' color='#FFFFFF'>System Users</font></b></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' colspan='3'>&nbsp;</td>\n  </tr>\n  <tr align='center' valign='top'>\n    <td width='50%' colspan='3'>\n      <table width='45%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Users</b></td>\n        </tr>\n        <tr>\n           <td align='center'>\n           <br><table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Unique Users</td>\n                <td bgcolor='c4c4c4' width='100'><font size='3'><b>";
  private static final byte[] block109Bytes;
  /**
   * Closes the users table and opens the by-role table. Blocks 111 to 113 are written once per
   * role, and block114 closes everything after the loop, so with no roles the by-role table holds
   * only its heading row.
   */
  private static final String block110 = "</b></font></td>\n              </tr>\n            </table>\n    <br>\n<table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#AB8C86' colspan='2'>By role</td>\n              </tr>\n                                            ";
  private static final byte[] block110Bytes;
  private static final String block111 = "\n              <tr>\n                <td bgcolor='#999999'>";
  private static final byte[] block111Bytes;
  private static final String block112 = "</td>\n                <td bgcolor='c4c4c4' width='100'>";
  private static final byte[] block112Bytes;
  private static final String block113 = "</td>\n              </tr>\n                                                ";
  private static final byte[] block113Bytes;
  private static final String block114 = "\n            </table>\n</td>\n</tr>\n</table>\n<p>&nbsp;</p>\n    </td>\n  </tr>\n</table>\n\n";
  private static final byte[] block114Bytes;
  private static final String block115 = "\n\n";
  private static final byte[] block115Bytes;
  private static final String block116 = "\n";
  private static final byte[] block116Bytes;
  private static final String block117 = "\n";
  private static final byte[] block117Bytes;
  private static final String block118 = "\n";
  private static final byte[] block118Bytes;
  private static final String block119 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block119Bytes;
  /**
   * Opens the footer script, which sets sPerformance to the client time since initialTime. The
   * server time line printed from Java appends to that variable before block121 closes the script.
   */
  private static final String block120 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block120Bytes;
  private static final String block121 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block121Bytes;
  /**
   * Closes body and html. On the normal path only whitespace fragments are written after it.
   */
  private static final String block122 = "\n\n</body>\n</html>\n";
  private static final byte[] block122Bytes;
  private static final String block123 = "\n";
  private static final byte[] block123Bytes;
  private static final String block124 = "\n";
  private static final byte[] block124Bytes;
  private static final String block125 = "\n";
  private static final byte[] block125Bytes;
  private static final String block126 = "\n";
  private static final byte[] block126Bytes;
  private static final String block127 = "\n";
  private static final byte[] block127Bytes;
  private static final String block128 = "\n";
  private static final byte[] block128Bytes;
  private static final String block129 = "\n";
  private static final byte[] block129Bytes;
  private static final String block130 = "\n";
  private static final byte[] block130Bytes;
  private static final String block131 = "\n";
  private static final byte[] block131Bytes;
  private static final String block132 = "\n";
  private static final byte[] block132Bytes;
  private static final String block133 = "\n";
  private static final byte[] block133Bytes;
  private static final String block134 = "\n\n";
  private static final byte[] block134Bytes;
  private static final String block135 = "\n";
  private static final byte[] block135Bytes;
  private static final String block136 = "\n";
  private static final byte[] block136Bytes;
  private static final String block137 = "\n";
  private static final byte[] block137Bytes;
  private static final String block138 = "\n";
  private static final byte[] block138Bytes;

  /**
   * Reports whether the page source or any of the five include files it is built from has changed
   * since the recorded timestamps. It asks the servlet context, cast to StaleChecker, about each
   * resource in turn and returns true at the first stale one. The result is false only when all
   * six are current.
   */
  public boolean _isStale() {
    StaleChecker stalechecker = (StaleChecker)this.getServletConfig().getServletContext();
    Object jsplookupcontext = null;
    long l = 0L;
    if (stalechecker.isResourceStale("/administration/usage_report.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return stalechecker.isResourceStale(
        "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
  }

  /**
   * Runs the same six checks as _isStale, with the same paths and timestamps, against a
   * StaleChecker passed in. It can therefore be called without an instance or servlet config; the
   * two lists must be kept identical.
   */
  public static boolean _staticIsStale(StaleChecker stalechecker) {
    Object jsplookupcontext = null;
    long l = 0L;
    if (stalechecker.isResourceStale("/administration/usage_report.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (stalechecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return stalechecker.isResourceStale(
        "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles");
  }

  /**
   * Writes one fixed fragment. When class-load encoding succeeded and hasEncodingChanged accepts
   * the response charset, the prepared bytes go to the writer, cast to ByteWriter, so the text is
   * not encoded again on each request. Otherwise the string is printed and the writer encodes it
   * in the actual charset. For example, a response in UTF-8 takes the print path for every
   * fragment.
   */
  private static void writeText(ServletResponse response, JspWriter out, String text, byte[] bytes) throws IOException {
    if (encodedBytesOk && !hasEncodingChanged(response)) {
      ((ByteWriter)out).write(bytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, the charset names for which
   * the code sends the ISO8859_1 bytes built at class load directly. Any other name, and null,
   * returns true. For example, "UTF-8" gives true and "Cp1252" gives false.
   */
  private static boolean hasEncodingChanged(ServletResponse response) {
    String s = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(s) || "Cp1252".equals(s) ||
        "ISO8859_1".equals(s) || "ASCII".equals(s)) {
        return false;
    } else if ("ISO8859_1".equals(s)) {
      return false;
    } else {
        return true;
    }
  }

  /**
   * Encodes a fragment with originalEncoding for the static initializer. On
   * UnsupportedEncodingException it clears encodedBytesOk and returns null, so an encoding failure
   * switches every fragment to the print path instead of stopping class loading.
   */
  private static byte[] toBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
    }

    return null;
  }

  /**
   * Renders the page for one request. The outer try passes any uncaught throwable to the
   * container's page exception handling. The inner try starts with thread registration, turns its
   * own failures into an error redirect script, and its finally cleans up database and thread
   * state before a pending JSP forward is honoured.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    this.getServletConfig().getServletContext();
    Object page = this;
    JspFactory factory = JspFactory.getDefaultFactory();
    // The page context is created with no error page, with session support, an 8192-character
    // buffer and autoflush. The buffer is what lets out.clear() discard written output before the
    // two forwards below, which works only while nothing has been flushed yet.
    PageContext pagecontext = factory.getPageContext(this, request, response, null, true, 8192, true);
    // writeText casts this writer to ByteWriter on its byte path, so the fast path depends on the
    // container supplying that writer type here.
    JspWriter out = pagecontext.getOut();
    // Keeps the top-level writer so that the outer catch can pop any nested body writers back to
    // it before reporting an exception.
    JspWriter jspwriter = out;
    // Creates the session if needed, because the per-user AustinContext is kept there.
    HttpSession session = request.getSession(true);
    try {
      writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind Systems\n- 5724-I68\n-\n- (C) Copyright Northwind Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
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
      writeText(response, out, "\n\n", block13Bytes);
      writeText(response, out, "\n\n", block14Bytes);
      writeText(response, out, "\n", block15Bytes);
      writeText(response, out, "\n", block16Bytes);
      writeText(response, out, "\n\n", block17Bytes);
      writeText(response, out, "\n\n", block18Bytes);
      writeText(response, out, "\n", block19Bytes);
      writeText(response, out, "\n\n\n", block20Bytes);
      writeText(response, out, "\n", block21Bytes);
      writeText(response, out, "\n", block22Bytes);
      writeText(response, out, "\n", block23Bytes);
      writeText(response, out, "\n", block24Bytes);
      writeText(response, out, "\n", block25Bytes);
      writeText(response, out, "\n", block26Bytes);
      writeText(response, out, "\n", block27Bytes);
      writeText(response, out, "\n", block28Bytes);
      writeText(response, out, "\n\n", block29Bytes);
      // Sets the HTML response headers while the buffer holds only whitespace fragments, so
      // nothing has been committed to the client yet.
      HTTPUtils.setHttpServletResponseHeadersForHTML(response);
      writeText(response, out, "\n\n", block30Bytes);
      writeText(response, out, "\n\n\n", block31Bytes);
      Object jsplookupcontext = null;
      // One AustinContext is kept per session under "ctx". When it is missing, the attribute is
      // read again while holding the session lock, so two requests that start together in a new
      // session keep a single context instead of each storing its own.
      AustinContext austinContext = (AustinContext)session.getAttribute("ctx");
      if (austinContext == null)
      {
        synchronized (session)
        {
          austinContext = (AustinContext)session.getAttribute("ctx");
          if (austinContext == null){
            austinContext = new AustinContext();
            session.setAttribute("ctx", austinContext);
          }
        }
      }
      writeText(response, out, "\n<html ", block32Bytes);
      // Adds the right-to-left direction attribute for bidi locales. block34 then closes the tag
      // whether or not the attribute was added.
      if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
        writeText(response, out, " dir=\"RTL\" ", block33Bytes);
      }
      writeText(response, out, ">\n", block34Bytes);
      // Every request parameter below is read through this wrapper instead of the raw request,
      // including the login data passed to initializeContextFromRequest.
      HttpServletRequest request1 = new FuzaoRequest(request);
      // r_flag stays 1 in this method, so in the finally block only the PERF_POPUP session
      // attribute decides whether the profile link is shown.
      int r_flag = 1;
      // A trigo_login parameter means the request carries login data, so the context is
      // initialized from it before the validity check. Without it, the existing session state is
      // checked as it is.
      String trigoLogin = StringUtils.checkString(request1.getParameter("trigo_login"), null);
      if (null != trigoLogin){
        austinContext.initializeContextFromRequest(request1);
      }

      // A context whose security state is not valid is sent to the login page. The return comes
      // before the inner try, so this path skips thread registration, the performance log and the
      // cleanup in the inner finally.
      if (!austinContext.getSecurityContext().isValid()){
        String uri = null;
        // The current URI with its query string is kept as the page to return to after login only
        // for the secure invoker page, or when a login was just attempted. Otherwise null is
        // stored, which clears any earlier forward URL.
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin) {
          uri = request1.getRequestURI() + "?" + request1.getQueryString();
        }
        austinContext.getGUIContext().setJSPForwardURL(uri);
        writeText(response, out, "\n", block35Bytes);
        // Discards the buffered output so that the forward to the login page starts from an empty
        // response.
        out.clear();
        // The login page URL comes from Tools.getURL for the enter-login page object and is made
        // into a string with weblogic.utils.StringUtils.valueOf before forwarding.
        pagecontext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
      }
      try {
        // Registers the page with the thread. FuzaoThread.unregisterThread in the finally block
        // undoes this on every path that reaches this try.
        FuzaoThread.registerJSP(austinContext.getPageURL(subMenu));
        // The performance log is reset for each request. The Page entry begun here is ended in the
        // finally block, after which dump turns the log into the profile id.
        austinContext.getPerfLog().reset();
        austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(subMenu));

        // Access is granted for a few fixed pages (no privilege, sign out, effective company,
        // renderer and item workflow step), or when the security context has the action named by
        // the page id plus "__view". For a page id P, that is the action P__view.
        boolean isAuth = ((subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE) ||
                                    (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT) ||
                                    (austinContext.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(austinContext.getPageId(subMenu) + "__view"))) ||
                                    (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) ||
                                    (subMenu == ResourceList.PAGE_OBJ_RENDERER) ||
                                    (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) ||
                                    (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT));
        // from here on isAuth is true when the user may not view this page
        isAuth = !isAuth;
        // A page flagged as Austin-only is also refused when the context is not Austin.
        boolean isBadPage = ((austinContext.getPageAustinOnlyFlag(subMenu)) &&
                                        !austinContext.isAustin());
        // A refused page is not redirected. The context is marked invalid, and the body branch
        // further down shows a warning instead of the report. Page ids that begin with HELP_ are
        // never marked, since indexOf returns 0 only for that prefix.
        if ((isAuth || isBadPage) &&
            austinContext.getPageId(subMenu).indexOf("HELP_") != 0){
          austinContext.setValid(false);
        }

        austinContext.getGUIContext().setCurrentSubMenu(subMenu);
        // The company id is read once here and used as the default company for the activity log
        // row.
        int iCompanyID = austinContext.getCompanyId();

        writeText(response, out, "\n\n", block37Bytes);

        writeText(response, out, "\n", block38Bytes);
        writeText(response, out, "\n", block39Bytes);
        writeText(response, out, "<!-- \n-- Northwind Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Systems.\n-->\n", block40Bytes);
        writeText(response, out, "\n", block41Bytes);
        writeText(response, out, "\n", block42Bytes);
        writeText(response, out, "\n", block43Bytes);
        writeText(response, out, "\n", block44Bytes);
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
        writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block55Bytes);
        writeText(response, out, "\n", block56Bytes);
        writeText(response, out, "\n", block57Bytes);
  // When the configuration value GB18030_enabled is "on" (default "off"), a fixed font-family
  // style is put into the popup cell written by the show script. Otherwise an empty string is
  // printed in that spot.
  String styleAttr = "";
  if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
  {
    styleAttr = "style=\"font-family:\u5b8b\u4f53-18030\"";
  }
        writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block58Bytes);
        out.print( String.valueOf( styleAttr ));
        writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block59Bytes);
        // Starts timing the server side of this page. The timer is stopped in the footer, and the
        // difference is both printed into sPerformance and passed to AustinPerformance.update.
        AustinTimer austinTimer = new AustinTimer();

        // An optional locale parameter such as "fr_CA" replaces the context locale for this
        // request and later ones, because the locale is stored in the session context. Null, an
        // empty value and the literal text "null" are ignored.
        String option = request1.getParameter("locale");

        if (
          (null != option)
          &&
          (!option.equals(""))
          &&
          (!option.equals("null"))
        )
        {
          String language = "";
          String country = "";
          String variant = "";

          // Underscore-separated parts fill language, country and variant in that order, and any
          // fourth part is ignored. For example, "fr_CA" gives fr, CA and an empty variant, and
          // "en" gives only en. StringTokenizer skips empty tokens, so "_US" yields language US
          // and no country.
          StringTokenizer st = new StringTokenizer(option, "_");

          if (st.hasMoreTokens()) language = st.nextToken();
          if (st.hasMoreTokens())
          {
            country = st.nextToken();
            if (st.hasMoreTokens()) variant = st.nextToken();
          }
          austinContext.getLocaleContext().setLocale(new java.util.Locale(language, country, variant));
        }

        // The lowest bit of the log flag turns on activity logging: a flag of 3 logs (3 & 1 = 1),
        // and a flag of 2 does not. Each page view inserts one row with the user, the company,
        // this page and the current time.
        if( 0 != ( 1 & ( austinContext.getSecurityContext().getLogFlag() ) ) ) {
          int userId = austinContext.getSecurityContext().getUserId();
          // The logged company is the context company, except for a context that is not Austin,
          // where the security context's company is used instead.
          int logCompanyID = iCompanyID;
          if (!austinContext.isAustin()) {
            logCompanyID = austinContext.getSecurityContext().getCompanyId();
          }
          GenSecLogUseractivityTable.insert(austinContext, new GenSecLogUseractivity(userId, logCompanyID, subMenu, new Date()));
        }


        austinContext.getLocalContext().setPage(subMenu);
        // Header timing entry, ended just before the body timing begins.
        austinContext.getPerfLog().begin("Page::Header::" + austinContext.getPageURL(subMenu));
        // A display_look parameter rebuilds the look before any part of it is used. This must come
        // before the style sheet, the warning paragraph and the bottom row, which all come from
        // getLook().
        if (null != request1.getParameter("display_look")) {
          austinContext.getGUIContext().buildLook(request1.getParameter("display_look"));
        }

        // Start of the head section. The title, charset meta tag, head font, menu scripts, the
        // look's style sheet and the application font are written in this order, each value
        // printed between two fixed fragments.
        writeText(response, out, "\n\n<html ", block60Bytes);
        if (LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
          writeText(response, out, " dir=\"RTL\" ", block61Bytes);
        }
        writeText(response, out, ">\n<head>\n<title>", block62Bytes);
        out.print( String.valueOf( Tools.displayTitle( austinContext, subMenu )));
        writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block63Bytes);
        out.print( String.valueOf( com.ibm.ccd.common.util.Const.CHARSET_VALUE ));
        writeText(response, out, "\">\n\n", block64Bytes);
        out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
        writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block65Bytes);
        writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block66Bytes);
        writeText(response, out, "\n\n", block67Bytes);
        out.print( String.valueOf( austinContext.getGUIContext().getLook().getStyleSheet() ));
        writeText(response, out, "\n\n", block68Bytes);
        out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getAppFont(austinContext) ));
        writeText(response, out, "\n\n", block69Bytes);

// Session length comes from max_inactive_interval, with 1800 as the fallback passed to
// StringUtils.checkInt. It is treated as seconds, since it is multiplied by 1000 for the script's
// millisecond timers, and the warning lead time is one sixth of it. For example, 1800 gives
// delay_length 300, so the script warns after 1500000 ms without a post and the message says 5
// minutes.
int session_length = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int delay_length = session_length / 6;

        writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block70Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, ")\n        {\n            if (window.confirm(\"", block71Bytes);
        // The message gets the lead time in whole minutes as a string, using integer division. For
        // example, a session length of 100 gives delay_length 16 and a message of 0 minutes.
        out.print( String.valueOf( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {delay_length/60 + ""} ) ) );
        writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block72Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block73Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block74Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block75Bytes);
        out.print( String.valueOf( austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {delay_length/60 + ""} ) ) );
        writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block76Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block77Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block78Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block79Bytes);
        out.print( String.valueOf( (session_length - delay_length)*1000 ) );
        writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block80Bytes);
        // Toolbar position markup from UtilBean goes between the coolbuttons script and the
        // dockbar script.
        out.print( String.valueOf( com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(austinContext) ));
        writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block81Bytes);
        
        // Builds the breadcrumb shown in the parent frame. The current menu's main page name comes
        // first, in bold and without a link. Each loop pass steps to the parent menu and prepends
        // a linked cell and a separator cell, so the root ends up leftmost. For menus A > B > C
        // with C current, the row reads A, separator, B, separator, C.
        StringBuffer theNavPathBuf = new StringBuffer();
        StringBuffer theNavPathBufTemp = new StringBuffer();

        TopMenu2 theTopMenu = austinContext.getMenu(subMenu);
        // The separator image for every step comes from the colour scheme of the current menu,
        // fetched before the loop replaces theTopMenu with its parents.
        IColorScheme colorScheme = austinContext.getGUIContext().getColorScheme(theTopMenu.getColorSchemeName());

        theNavPathBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        theNavPathBufTemp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");

        theNavPathBufTemp.append("<b><font color='#111111'>");
        theNavPathBufTemp.append(theTopMenu.getMainPageName( austinContext));
        theNavPathBufTemp.append("</font></b></td>");
        while(theTopMenu.getParentMenu() != null){
          theTopMenu = theTopMenu.getParentMenu();

          // The root menu, which has no parent, is labelled with getName. Intermediate menus use
          // getMainPageName, the same call used for the current page's label.
          String menuName = (null == theTopMenu.getParentMenu())? theTopMenu.getName():theTopMenu.getMainPageName( austinContext);

          theNavPathBufTemp = new StringBuffer().append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
                                                               .append(austinContext.getPageURL(theTopMenu.getMainPageId()))
                                                               .append("'><b><font color='#111111'>")
                                                               .append(menuName)
                                                               .append("</font></b></a></td>")
                                                               .append("<td valign='middle'>")
                                                               .append(colorScheme.getSeparatorImgTag( austinContext))
                                                               .append("</td>")
                                                               .append(theNavPathBufTemp);
        }
        // The finished chain of cells goes into the outer table opened above, and then the row and
        // the table are closed.
        theNavPathBuf.append(theNavPathBufTemp);

        theNavPathBuf.append("</tr></table>");
        writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block82Bytes);

    // Only pages flagged as addable or bookmarkable register a link with the last-visited module
    // in the left frame. The link HTML is escaped with StringUtils.escapeForJS because it sits
    // inside a single-quoted JavaScript argument.
    if (austinContext.getPageAddFlag(subMenu) || austinContext.getPageBookmarkableFlag(subMenu))
    {
      String bookmarkURL = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"")
                                                      .append(austinContext.getPageURL(subMenu))
                                                      .append("\">")
                                                      .append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">")
                                                      .append(austinContext.getPageTitle(subMenu))
                                                      .append("</td></a>")
                                                      .toString();
      writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block83Bytes);
      out.print( String.valueOf( austinContext.getPageId(subMenu)) );
      writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block84Bytes);
   out.print( String.valueOf( subMenu) );
   writeText(response, out, "', '", block85Bytes);
   out.print( String.valueOf( StringUtils.escapeForJS(bookmarkURL)) );
   writeText(response, out, "');\n           }\n        }\n    }\n", block86Bytes);
    }

        writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block87Bytes);
        out.print( String.valueOf( theNavPathBuf.toString() ));
        writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block88Bytes);
        // Two hidden inputs carry the numeric page identifier and its page id string.
        out.println("<input type=hidden name=pageId value='" + subMenu + "'>" );
        out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(subMenu) + "'>" );
        // Closes the header timing and opens the body timing. The body entry is ended right after
        // the body branch, whichever branch ran.
        austinContext.getPerfLog().end("Page::Header::" + austinContext.getPageURL(subMenu));
        austinContext.getPerfLog().begin("Page::Body::" + austinContext.getPageURL(subMenu));


        // A context marked invalid by the access check gets a warning paragraph instead of the
        // report. setValid(true) then restores the flag, because it lives in the session context
        // and would otherwise still be false on the next page.
        if (!austinContext.isValid() ) {
          out.println(austinContext.getGUIContext().getLook().startParagraph(
              subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString() , -1));
          out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
          out.println(austinContext.getGUIContext().getLook().endParagraph());
          austinContext.setValid(true);
        } else {
          writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block89Bytes);
          out.print( String.valueOf( StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
          writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block90Bytes);
          out.print( String.valueOf( StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
          writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block91Bytes);
          out.print( String.valueOf( LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ? "true" : "false" ));
          writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block92Bytes);
          // ignoreLengthCheck is true only when Const.DEFAULT_LOCALE is exactly "ja_JP".
          out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
          writeText(response, out, ";\n\n</script>\n", block93Bytes);
          writeText(response, out, "\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n<script language=\"JavaScript\">\nfunction check_usage_report_form()\n{\n    var f = document.usage_report_form;\n    var s = \"\"\n        + checkNonEmptyDate(f, \"usage_report_from\", \"\", \"Date From\", false)\n        + checkNonEmptyDate(f, \"usage_report_to\", \"\", \"Date To\", false);\n    if (s == \"\")\n        return true;\n    showFormError(s);\n    return false;\n}\n\n</script>\n\n", block94Bytes);

          // doit defaults to "-1", so only a post whose doit is submit_search runs the queries.
          // The date fields default to empty strings.
          String doit = StringUtils.checkString(request1.getParameter("doit"), "-1");
          String usage_report_from_date = StringUtils.checkString(request1.getParameter("usage_report_from_date"), "");
          String usage_report_to_date = StringUtils.checkString(request1.getParameter("usage_report_to_date"), "");

          Date usage_report_from = null;
          Date usage_report_to = null;

          // Each date is parsed with format 2 through DateInputCtrl. An AustinException from a
          // malformed date is swallowed and the value stays null, so an empty or unparseable field
          // falls back to the current date and time below instead of showing an error.
          try
          {
            usage_report_from = usage_report_from_date.length() == 0 
              ? null
              : DateInputCtrl.parseDate( austinContext, 2, usage_report_from_date);
          }
          catch(AustinException e)
          {
          }

          try
          {
            usage_report_to   = usage_report_to_date.length() == 0 
              ? null
              : DateInputCtrl.parseDate( austinContext, 2, usage_report_to_date);
          }
          catch(AustinException e)
          {
          }

          // Each missing date is a separate new Date(), so the two defaults can differ by the few
          // milliseconds between the calls.
          if (null == usage_report_from)
          {
            usage_report_from = new Date();
          }
          if (null == usage_report_to)
          {
            usage_report_to = new Date();
          }

          // The form posts back to this page. Its date controls are named usage_report_from_date
          // and usage_report_to_date, the same names read above, so renaming either side breaks
          // the round trip. The parsed or defaulted dates are shown as the controls' values.
          writeText(response, out, "\n\n<form method=post name=usage_report_form action=\"", block95Bytes);
          out.print( String.valueOf( Tools.getURL( austinContext, ResourceList.PAGE_OBJ_USAGE_REPORT) ));
          writeText(response, out, "\" onsubmit='return check_usage_report_form()'>\n<input type=hidden name=doit value='submit_search'>\n<input type=hidden name=page value=0>\n\n", block96Bytes);

          // The row has four cells, matching the column count of 4 given to TableBean: two labels
          // and two date controls.
          String row[] = new String[4];

          TableBean tableBean = new TableBean(null, austinContext, subMenu, "Set Timeframe", 4, null, null, "");
          row[0] = "Date From:";
          // Each date control is turned into markup by concatenating it with an empty string, so
          // its string form is what ends up in the table cell.
          row[1] = "" + new DateInputCtrl(austinContext, "usage_report_from_date", usage_report_from, 2);
          row[2] = "Date To:";
          row[3] = "" + new DateInputCtrl(austinContext, "usage_report_to_date", usage_report_to, 2);
          tableBean.addRow(row);
          
          out.println(tableBean.displayTable());

          // The submit button is bound to "usage_report_form", the name used in the form tag and
          // in check_usage_report_form, so the three must match.
          String button = UtilBean.getSubmitButton(austinContext, austinContext.getImage(ResourceList.COMMON_IMAGE_SEARCH_BUTTON),
                                  "usage_report_form", true, null);
          out.println("<p>" + button);

          out.println("</form>");

          // The date range check and the timeframe label run for any submitted search, before the
          // queries.
          if ("submit_search".equals(doit) )
          {
            // The cast DateContext is used only to format the timeframe label. Conversion and
            // database formatting go through getDateContext() directly.
            DateContext dateContext = (DateContext) austinContext.getDateContext();
            // Both dates are converted with addDateForJava before comparing. The comparison, the
            // label and the query bounds all use the converted values.
            Date datefrom_dbformat = austinContext.getDateContext().addDateForJava(usage_report_from);
            Date dateto_dbformat   = austinContext.getDateContext().addDateForJava(usage_report_to);

            String usage_timeframe = "";

            //time1 comes before time2 time1 < time2, return -1
            //time1 comes after time2  time1 > time2, return 1
            //They are at the same time, return 0
            boolean usage_samedate = false;
            // The compareTo result is handled in three cases. A from date earlier than the to date
            // keeps the search, and equal dates mark a single-day label. A later from date shows
            // an alert and clears doit, so the second check below skips all queries. Any other
            // result is only printed to standard output, and the search continues.
            switch (datefrom_dbformat.compareTo(dateto_dbformat)) {
              case -1:
                //normal timeframe
                break;
              case 0:
                //same day
                usage_samedate = true;
                break;
              case 1:
                //bad date
                writeText(response, out, " <script language=\"JavaScript\">alert(\"'To' date is prior to 'from' date.  Please choose again.\");</script>", block97Bytes);
                doit="";
                break;
              default:
                System.out.println("USAGE_REPORT - Date comparison error");
    
                break;
            }
    
            // The label is computed in every case, including a reversed range. Equal dates give
            // one formatted date. Otherwise the label is the formatted from date, " to ", then the
            // formatted to date, each in the user's chosen format.
            if (usage_samedate) usage_timeframe = dateContext.formatDateAsUserSpecified(dateto_dbformat,false);
            else usage_timeframe = dateContext.formatDateAsUserSpecified(datefrom_dbformat,false) +
                                   " to "+ dateContext.formatDateAsUserSpecified(dateto_dbformat,false);

      // Checked a second time because the reversed-date case above sets doit to an empty string.
      if ("submit_search".equals(doit) )
      {
            // Each result row is read by column: index 2 holds the usage type code and index 3 its
            // count. Rows are summed into the counter whose UsageReportDataTypeEnum code matches,
            // and rows with any other code are ignored. For example, two ITEM_ADDED_ENUM rows with
            // counts "3" and "4" give agg_sku_added 7.
            String[][] aResults= QueryExec.getBetweenDates(austinContext, austinContext.getDateContext().formatJava4DBDate(datefrom_dbformat), austinContext.getDateContext().formatJava4DBDate(dateto_dbformat));
  
            int agg_feeds = 0;
            int agg_catalogs = 0;
            int agg_sku_in_catalogs = 0;
            int agg_sku_added = 0;
            int agg_sku_modified = 0;
            int agg_sku_deleted = 0;
            int agg_sku_imported = 0;
            int agg_po_new = 0;
            int agg_po_closed = 0;
            int agg_po_total = 0;
            int agg_invoice_new = 0;
  
            for (int i = 0; i < aResults.length; i++)
            {
              // DB_TO_MKT_ENUM rows feed the Syndications catalog count,
              // CTG_FILE_TO_DB_UPLOADED_ENUM feeds Feeds, the PO status codes feed the order
              // counts, the item codes feed the items table, and CATALOG_ITEMS_ENUM feeds the
              // Syndications SKUs cell. A count that is not a number makes Integer.parseInt throw,
              // which reaches the catch below and writes the error redirect script.
              if (aResults[i][2].equals(UsageReportDataTypeEnum.DB_TO_MKT_ENUM.db))
              {
                agg_catalogs += Integer.parseInt(aResults[i][3]);
              }
              else if (aResults[i][2].equals(UsageReportDataTypeEnum.CTG_FILE_TO_DB_UPLOADED_ENUM.db))
              {
                agg_feeds += Integer.parseInt(aResults[i][3]);
              }
              else if (aResults[i][2].equals(UsageReportDataTypeEnum.PO_STATUS_NEW_ENUM.db))
              {
                agg_po_new += Integer.parseInt(aResults[i][3]);
              }
              else if (aResults[i][2].equals(UsageReportDataTypeEnum.PO_STATUS_CLOSED_ENUM.db))
              {
                agg_po_closed += Integer.parseInt(aResults[i][3]);
              }
              else if (aResults[i][2].equals(UsageReportDataTypeEnum.ITEM_ADDED_ENUM.db))
              {
                agg_sku_added += Integer.parseInt(aResults[i][3]);
              }
              else if (aResults[i][2].equals(UsageReportDataTypeEnum.ITEM_DELETED_ENUM.db))
              {
                agg_sku_deleted += Integer.parseInt(aResults[i][3]);
              }
              else if (aResults[i][2].equals(UsageReportDataTypeEnum.ITEM_MODIFIED_ENUM.db))
              {
                agg_sku_modified += Integer.parseInt(aResults[i][3]);
              } else if (aResults[i][2].equals(UsageReportDataTypeEnum.CATALOG_ITEMS_ENUM.db))
            {
              agg_sku_in_catalogs += Integer.parseInt(aResults[i][3]);
            }
            }
  
            // count the items that belong to catalogs
            String[][] catalog_length= austinContext.getDBContext().executeQuery(
                                                     SQLConstJSP.getSelectQuery(null, "tctg_itm_item",
                                                                     true, true, "*", new String [] {
        "itm_company_id = "+austinContext.getCompanyId(),
        "and exists"+SQLConstJSP.getSelectQuery(
          new String[] {"1"},
          "tcg_ctg_catalog",
          true, false, null,
          new String [] {
            "ctg_catalog_cd = itm_container_id",
            " and ctg_type = '"+CatalogTypeEnum.CATALOG_ENUM.db+"'"
          },
          false, null)}, false, null));
  
            int agg_sku_total = Integer.parseInt(catalog_length[0][0]);
  
            // count the purchase orders
            String[][] purchase_order_length= austinContext.getDBContext().executeQuery(SQLConstJSP.getSelectQuery(null, "tpor_por_purchase_order", true, true, "*",
                   new String [] { "por_sup_company_id = " + austinContext.getCompanyId() + "" }, false, null));
  
            int agg_po_total_new = Integer.parseInt(purchase_order_length[0][0]);
  
            // count the users
            String[][] user_length= austinContext.getDBContext().executeQuery(SQLConstJSP.getSelectQuery(null, "tsec_scu_user", true, true, "*",
                   new String [] { "scu_company_id = " + austinContext.getCompanyId() + " " },
                                 false, null));
  
            int user_total = Integer.parseInt(user_length[0][0]);
  
  
            // ---------------------------------
            // OK - time to make the webpage...
            // ---------------------------------

            GenSecRolRole[] roles = GenSecRolRoleTable.getByCompany(austinContext, austinContext.getCompanyId());

    writeText(response, out, "\n\n<table border='0' cellspacing='0' cellpadding='0' width='100%'>\n  <tr align='center' valign='middle'>\n    <td colspan=3 bgcolor='875B53'><b><font size='3' color='#FFFFFF'>Usage Reports\n      for <font color='#FFcc66'>[", block98Bytes);
    out.print( String.valueOf( usage_timeframe));
    writeText(response, out, "]</font></font></b></td>\n  </tr>\n  <tr align='center' valign='middle'>\n    <td colspan=3>&nbsp;</td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' align='left' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Aggregations</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n            <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Feeds</td>\n                <td bgcolor='c4c4c4' width='100'>", block99Bytes);
    out.print( String.valueOf( agg_feeds));
    writeText(response, out, "</td>\n              </tr>\n            </table>\n\n        </td>\n        </tr>\n        </table>\n    <p>&nbsp;</p></td>\n        <td width='2' bgcolor='#666666' align='left'><img src='/images/newlook/spacer.gif' width='2' height='1'></td>\n    <td width='50%' align='right' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Syndications</b></td>\n        </tr>\n        <tr>\n          <td align='center' height='82'> <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Catalogs</td>\n                <td bgcolor='c4c4c4' width='100'>", block100Bytes);
    out.print( String.valueOf( agg_catalogs));
    writeText(response, out, "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>SKUs</td>\n                <td bgcolor='c4c4c4' width='100'>", block101Bytes);
    out.print( String.valueOf( agg_sku_in_catalogs));
    writeText(response, out, "</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' align='left' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>SKUs</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n            <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Added</td>\n                <td bgcolor='c4c4c4' width='100'>", block102Bytes);
    out.print( String.valueOf( agg_sku_added));
    writeText(response, out, "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Modified</td>\n                <td bgcolor='c4c4c4' width='100'>", block103Bytes);
    out.print( String.valueOf( agg_sku_modified));
    writeText(response, out, "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Deleted</td>\n                <td bgcolor='c4c4c4' width='100'>", block104Bytes);
    out.print( String.valueOf( agg_sku_deleted));
    writeText(response, out, "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Total Skus in the System</td>\n                <td bgcolor='c4c4c4' width='100'>", block105Bytes);
    out.print( String.valueOf( agg_sku_total));
    writeText(response, out, "</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n    <td width='2' bgcolor='#666666' align='left'><img src='/images/newlook/spacer.gif' width='2' height='1'></td>\n    <td width='50%' align='right' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Orders</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n        <br><table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>New Orders</td>\n                <td bgcolor='c4c4c4' width='100'>", block106Bytes);
    out.print( String.valueOf( agg_po_new));
    writeText(response, out, "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Closed Orders</td>\n                <td bgcolor='c4c4c4' width='100'>", block107Bytes);
    out.print( String.valueOf( agg_po_closed));
    writeText(response, out, "</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Total Orders in the System</td>\n                <td bgcolor='c4c4c4' width='100'>", block108Bytes);
    out.print( String.valueOf( agg_po_total_new));
    writeText(response, out, "</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' colspan='3'>&nbsp;</td>\n  </tr>\n  <tr align='center' valign='middle'>\n    <td colspan=3 bgcolor='875B53'><b><font size='3' color='#FFFFFF'>System Users</font></b></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' colspan='3'>&nbsp;</td>\n  </tr>\n  <tr align='center' valign='top'>\n    <td width='50%' colspan='3'>\n      <table width='45%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Users</b></td>\n        </tr>\n        <tr>\n           <td align='center'>\n           <br><table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Unique Users</td>\n                <td bgcolor='c4c4c4' width='100'><font size='3'><b>", block109Bytes);
    out.print( String.valueOf( user_total));
    writeText(response, out, "</b></font></td>\n              </tr>\n            </table>\n    <br>\n<table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#AB8C86' colspan='2'>By role</td>\n              </tr>\n                                            ", block110Bytes);
    // Writes one table row per role, in the order getByCompany returned them, with the role name
    // and its user count.
    for(int i=0; i<roles.length; i++)
                                    {
                                      String roleName = roles[i].getRoleName();
                                      // Counts the role map rows for this company and role id, and
                                      // takes the first cell of the result as that role's user
                                      // count.
                                      int user_count = Integer.parseInt((austinContext.getDBContext().executeQuery(SQLConstJSP.getSelectQuery(null, "tsec_urm_user_role_map", true, true, "*",
                   new String [] { "urm_company_id = " + austinContext.getCompanyId() + "", " and urm_role_id = " + roles[i].getRoleId() + "" }, false, null)))[0][0]);

    writeText(response, out, "\n              <tr>\n                <td bgcolor='#999999'>", block111Bytes);
    out.print( String.valueOf( roleName));
    writeText(response, out, "</td>\n                <td bgcolor='c4c4c4' width='100'>", block112Bytes);
    out.print( String.valueOf( user_count));
    writeText(response, out, "</td>\n              </tr>\n                                                ", block113Bytes);
    }
    writeText(response, out, "\n            </table>\n</td>\n</tr>\n</table>\n<p>&nbsp;</p>\n    </td>\n  </tr>\n</table>\n\n", block114Bytes);
      }
        }
      writeText(response, out, "\n\n", block115Bytes);
      writeText(response, out, "\n", block116Bytes);
      writeText(response, out, "\n", block117Bytes);
      writeText(response, out, "\n", block118Bytes);
      writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block119Bytes);
        }
        // Reached after either body branch, including a refused page and a first visit that shows
        // only the form.
        austinContext.getPerfLog().end("Page::Body::" + austinContext.getPageURL(subMenu));
        writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block120Bytes);
      // Stops the server timer, appends its value to sPerformance from Java, then records it for
      // this page. Any failure here is printed and ignored, so the script is still closed and the
      // footer is written.
      try
      {
        austinTimer.stop();
        out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";" );
        AustinPerformance.update(subMenu, austinTimer.getDiff());
      }
      catch (Throwable t) { t.printStackTrace(); }

        writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block121Bytes);
        // Bottom row markup from the look, written just before the body and html close tags.
        out.println(austinContext.getGUIContext().getLook().displayBottomRow(subMenu));

        writeText(response, out, "\n\n</body>\n</html>\n", block122Bytes);
        writeText(response, out, "\n", block123Bytes);
        writeText(response, out, "\n", block124Bytes);
        writeText(response, out, "\n", block125Bytes);
        writeText(response, out, "\n", block126Bytes);
        writeText(response, out, "\n", block127Bytes);
        writeText(response, out, "\n", block128Bytes);
        writeText(response, out, "\n", block129Bytes);
        writeText(response, out, "\n", block130Bytes);
        writeText(response, out, "\n", block131Bytes);
        writeText(response, out, "\n", block132Bytes);
        writeText(response, out, "\n", block133Bytes);
        writeText(response, out, "\n\n", block134Bytes);
        writeText(response, out, "\n", block135Bytes);
      }
      catch( Throwable e )
      {
        Logger logger = null;

        String script2  = "<script language=\"JavaScript\">\n" +
                   "top.document.location.href = \"" +
                   Tools.getURL( austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) +
                  "?locale=" + StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") +
                  "\"\n" +
                  "</script>\n";

        String script = script2;

        try
        {
          // Only throwables that are not AustinException are logged here.
          if( !( e instanceof AustinException ) )
          {
            logger = Logger.getLogger( "jsp.footer" );
            logger.error( "Not an AustinException", e );
          }

          // When exception_visible is "true" and the context is Austin, the redirect script is
          // replaced by the stack trace rendered through UtilBean.showError. Any failure while
          // logging or rendering is ignored, and the finally always prints whichever script was
          // chosen.
          if( "true".equals( com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
          {
            CharArrayWriter caw = new CharArrayWriter( 1000 );
            PrintWriter pw= new PrintWriter( caw );
            e.printStackTrace( pw);
            script = com.ibm.ccd.common.jspTools.UtilBean.showError( austinContext, caw.toString() );
            pw.close();
          }
        }
        catch( Throwable e2 )
        {
          //silently go
        }
        finally
        {
          out.println( script );
        }

      } finally {

        // Cleanup runs in this order: database cleanup, closing the Page perf entry, switching to
        // a transaction, dumping the perf log to get a profile id, the optional profile link, then
        // commit. Any failure in this sequence rolls back and is logged, and cleanUp runs once
        // more in the finally.
        try {
          austinContext.getDBContext().cleanUp();
          austinContext.getPerfLog().end( "Page::" + austinContext.getPageURL(subMenu) );

          austinContext.getDBContext().useTransaction();
          // The profile id returned by dump is the one the optional profile link below points to.
          int profile_id = austinContext.getPerfLog().dump();

          try {
            // The profile link appears only when the session holds PERF_POPUP. It opens the
            // performance profile analysis page with the dumped profile id, and a failure here is
            // logged without stopping the commit.
            if ((austinContext.getSessionContext().getFromSession("PERF_POPUP") != null) && (r_flag != 0)) {
              String url = Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                    + "?profile_id=" + profile_id;

              String st = "<b><u> Page Profile </u></b>";

              String button = UtilBean.getSubmitButtonJS(austinContext, st, "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"", false, null);
              out.println(UtilBean.showResult( austinContext, "Profile info for " + profile_id + " ready at " + button) );
            }
          } catch (Throwable t) {
            Logger logger=Logger.getLogger("jsp.footer");
            logger.error("Could not display popup",t);
          }

          // Commits the database work done while dumping the performance log, which ran after
          // useTransaction.
          austinContext.getDBContext().commit();
        }
        catch( Throwable t )
        {
          // Rolls back on any failure from cleanup through commit, so a partly written performance
          // dump is not kept.
          austinContext.getDBContext().rollback();
          t.printStackTrace();
          Logger.getLogger( "jsp.footer" ).error( "Performance: rollback", t );
        }
        finally
        {
          austinContext.getDBContext().cleanUp();
        }
        //Unregister thread
        FuzaoThread.unregisterThread();
      }
        // After cleanup, a forward URL set in the GUI context takes over the response.
        if (austinContext != null && austinContext.getGUIContext() != null) {
          if (austinContext.getGUIContext().isJSPForwardSet()) {
            StringBuffer sb = new StringBuffer("");
            // Parameters are appended as ?key=value for the first entry and &key=value for the
            // rest, in HashMap iteration order, not insertion order. For example, {a=1, b=2} can
            // give ?a=1&b=2 or ?b=2&a=1. Keys and values are used as they are, without URL
            // encoding.
            HashMap params = austinContext.getGUIContext().getJSPForwardParams();
            String key, value = null;
            if (params != null) {
              int i = 0;
              for (Iterator iter = params.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry e = (Map.Entry)iter.next();
                key = (String)e.getKey();
                value = (String)e.getValue();
                if (i == 0) {
                  sb.append("?").append(key).append("=").append(value).toString();
                }
                else {
                  sb.append("&").append(key).append("=").append(value).toString();
                }
                i++;
              }
            }
            // The query part is turned into UTF-8 bytes, and each byte becomes one ISO8859-1
            // character, so a non-ASCII character becomes several characters. For example, "é" is
            // two UTF-8 bytes and so becomes two characters. The base URL from getJSPForwardURL is
            // not converted.
            String forwardURL = austinContext.getGUIContext().getJSPForwardURL() + new String(sb.toString().getBytes("UTF-8"), "ISO8859-1");
            // Clearing the stored URL first keeps the forward from repeating on a later request.
            // Clearing the buffer drops the page already rendered, so only the forward target's
            // output is sent.
            austinContext.getGUIContext().setJSPForwardURL(null);
            out.clear();
            pagecontext.forward(forwardURL);
            return;
          }
        }
      // These trailing whitespace fragments are written only when no forward took place.
      writeText(response, out, "\n", block136Bytes);
      writeText(response, out, "\n", block137Bytes);
      writeText(response, out, "\n", block138Bytes);
    } catch( Throwable e1 ) {
      // Pops nested body writers until the top-level writer is current again, then lets the
      // container handle the exception for this page.
      for( ; out != null && out != jspwriter; out = pagecontext.popBody() ) { ; }
     ((PageContextImpl)(pagecontext)).handlePageException( e1);
  return;
    }
  }

  static {
    // Runs once at class load and builds every blockNBytes from the same text as its blockN. If
    // the encoding is unsupported, each call returns null and encodedBytesOk becomes false, so
    // writeText prints all fragments instead.
    block0Bytes = toBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Northwind Systems\n- 5724-I68\n-\n- (C) Copyright Northwind Systems 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n- {COPYRIGHT-END} -->\n\n");
    block1Bytes = toBytes("\n");
    block2Bytes = toBytes("\n");
    block3Bytes = toBytes("\n");
    block4Bytes = toBytes("\n");
    block5Bytes = toBytes("\n");
    block6Bytes = toBytes("\n");
    block7Bytes = toBytes("\n");
    block8Bytes = toBytes("\n");
    block9Bytes = toBytes("\n");
    block10Bytes = toBytes("\n");
    block11Bytes = toBytes("\n");
    block12Bytes = toBytes("\n");
    block13Bytes = toBytes("\n\n");
    block14Bytes = toBytes("\n\n");
    block15Bytes = toBytes("\n");
    block16Bytes = toBytes("\n");
    block17Bytes = toBytes("\n\n");
    block18Bytes = toBytes("\n\n");
    block19Bytes = toBytes("\n");
    block20Bytes = toBytes("\n\n\n");
    block21Bytes = toBytes("\n");
    block22Bytes = toBytes("\n");
    block23Bytes = toBytes("\n");
    block24Bytes = toBytes("\n");
    block25Bytes = toBytes("\n");
    block26Bytes = toBytes("\n");
    block27Bytes = toBytes("\n");
    block28Bytes = toBytes("\n");
    block29Bytes = toBytes("\n\n");
    block30Bytes = toBytes("\n\n");
    block31Bytes = toBytes("\n\n\n");
    block32Bytes = toBytes("\n<html ");
    block33Bytes = toBytes(" dir=\"RTL\" ");
    block34Bytes = toBytes(">\n");
    block35Bytes = toBytes("\n");
    block36Bytes = toBytes("\n");
    block37Bytes = toBytes("\n\n");
    block38Bytes = toBytes("\n");
    block39Bytes = toBytes("\n");
    block40Bytes = toBytes("<!-- \n-- Northwind Systems Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Systems 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Systems.\n-->\n");
    block41Bytes = toBytes("\n");
    block42Bytes = toBytes("\n");
    block43Bytes = toBytes("\n");
    block44Bytes = toBytes("\n");
    block45Bytes = toBytes("\n");
    block46Bytes = toBytes("\n");
    block47Bytes = toBytes("\n");
    block48Bytes = toBytes("\n");
    block49Bytes = toBytes("\n");
    block50Bytes = toBytes("\n");
    block51Bytes = toBytes("\n");
    block52Bytes = toBytes("\n");
    block53Bytes = toBytes("\n");
    block54Bytes = toBytes("\n");
    block55Bytes = toBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");
    block56Bytes = toBytes("\n");
    block57Bytes = toBytes("\n");
    // Byte form of the fragment that ends before styleAttr. It must match the literal passed with
    // block58Bytes in _jspService, or the byte path and the print path would differ.
    block58Bytes = toBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");
    block59Bytes = toBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");
    block60Bytes = toBytes("\n\n<html ");
    block61Bytes = toBytes(" dir=\"RTL\" ");
    block62Bytes = toBytes(">\n<head>\n<title>");
    block63Bytes = toBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
    block64Bytes = toBytes("\">\n\n");
    block65Bytes = toBytes("\n<script src=\"/js/tools.js\"></script>\n\n");
    block66Bytes = toBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");
    block67Bytes = toBytes("\n\n");
    block68Bytes = toBytes("\n\n");
    block69Bytes = toBytes("\n\n");
    // Byte form of the first keep-alive fragment. The threshold printed after it must follow
    // immediately, because the fragment ends at the comparison operand.
    block70Bytes = toBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    block71Bytes = toBytes(")\n        {\n            if (window.confirm(\"");
    block72Bytes = toBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");
    block73Bytes = toBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");
    block74Bytes = toBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");
    block75Bytes = toBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");
    block76Bytes = toBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");
    block77Bytes = toBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");
    block78Bytes = toBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");
    block79Bytes = toBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");
    block80Bytes = toBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");
    block81Bytes = toBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");
    block82Bytes = toBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");
    block83Bytes = toBytes("\n   page_bookmark_mylinks_submenu_id = '");
    block84Bytes = toBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");
    block85Bytes = toBytes("', '");
    block86Bytes = toBytes("');\n           }\n        }\n    }\n");
    block87Bytes = toBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");
    block88Bytes = toBytes("\";\n    }\n}\n\n</script>\n\n");
    block89Bytes = toBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");
    block90Bytes = toBytes("\";\n  this.ITEM_MODIFIED_JS = \"");
    block91Bytes = toBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");
    block92Bytes = toBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");
    block93Bytes = toBytes(";\n\n</script>\n");
    block94Bytes = toBytes("\n\n<script type=\"text/javascript\" src='/js/util/Runtime.js'></script>\n<script type=\"text/javascript\" src='/js/modules/utils.js'></script>\n<script type=\"text/javascript\" src='/js/uicomponents/base.jsp'></script>\n<script src=\"/js/light_ui.js\"></script>\n<script src=\"/js/light_ui_location.js\"></script>\n<script src=\"/js/uicomponents/editors.js\"></script>\n<script>Editor.writeFrames();</script>\n<script language=\"JavaScript\">\nfunction check_usage_report_form()\n{\n    var f = document.usage_report_form;\n    var s = \"\"\n        + checkNonEmptyDate(f, \"usage_report_from\", \"\", \"Date From\", false)\n        + checkNonEmptyDate(f, \"usage_report_to\", \"\", \"Date To\", false);\n    if (s == \"\")\n        return true;\n    showFormError(s);\n    return false;\n}\n\n</script>\n\n");
    block95Bytes = toBytes("\n\n<form method=post name=usage_report_form action=\"");
    block96Bytes = toBytes("\" onsubmit='return check_usage_report_form()'>\n<input type=hidden name=doit value='submit_search'>\n<input type=hidden name=page value=0>\n\n");
    block97Bytes = toBytes(" <script language=\"JavaScript\">alert(\"'To' date is prior to 'from' date.  Please choose again.\");</script>");
    block98Bytes = toBytes("\n\n<table border='0' cellspacing='0' cellpadding='0' width='100%'>\n  <tr align='center' valign='middle'>\n    <td colspan=3 bgcolor='875B53'><b><font size='3' color='#FFFFFF'>Usage Reports\n      for <font color='#FFcc66'>[");
    block99Bytes = toBytes("]</font></font></b></td>\n  </tr>\n  <tr align='center' valign='middle'>\n    <td colspan=3>&nbsp;</td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' align='left' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Aggregations</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n            <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Feeds</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block100Bytes = toBytes("</td>\n              </tr>\n            </table>\n\n        </td>\n        </tr>\n        </table>\n    <p>&nbsp;</p></td>\n        <td width='2' bgcolor='#666666' align='left'><img src='/images/newlook/spacer.gif' width='2' height='1'></td>\n    <td width='50%' align='right' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Syndications</b></td>\n        </tr>\n        <tr>\n          <td align='center' height='82'> <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Catalogs</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block101Bytes = toBytes("</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>SKUs</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block102Bytes = toBytes("</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' align='left' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>SKUs</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n            <br>\n            <table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Added</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block103Bytes = toBytes("</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Modified</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block104Bytes = toBytes("</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Deleted</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block105Bytes = toBytes("</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Total Skus in the System</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block106Bytes = toBytes("</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n    <td width='2' bgcolor='#666666' align='left'><img src='/images/newlook/spacer.gif' width='2' height='1'></td>\n    <td width='50%' align='right' valign='top'>\n      <table width='90%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Orders</b></td>\n        </tr>\n        <tr>\n          <td align='center'>\n        <br><table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>New Orders</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block107Bytes = toBytes("</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Closed Orders</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block108Bytes = toBytes("</td>\n              </tr>\n              <tr>\n                <td bgcolor='#999999'>Total Orders in the System</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block109Bytes = toBytes("</td>\n              </tr>\n            </table>\n\n          </td>\n        </tr>\n      </table>\n    <p>&nbsp;</p></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' colspan='3'>&nbsp;</td>\n  </tr>\n  <tr align='center' valign='middle'>\n    <td colspan=3 bgcolor='875B53'><b><font size='3' color='#FFFFFF'>System Users</font></b></td>\n  </tr>\n  <tr align='center'>\n    <td width='50%' colspan='3'>&nbsp;</td>\n  </tr>\n  <tr align='center' valign='top'>\n    <td width='50%' colspan='3'>\n      <table width='45%' border='0' cellspacing='0' cellpadding='0'>\n        <tr>\n          <td bgcolor='AB8C86' align='center'><b>Users</b></td>\n        </tr>\n        <tr>\n           <td align='center'>\n           <br><table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#999999'>Unique Users</td>\n                <td bgcolor='c4c4c4' width='100'><font size='3'><b>");
    block110Bytes = toBytes("</b></font></td>\n              </tr>\n            </table>\n    <br>\n<table border='0' cellspacing='1' cellpadding='5' bgcolor='#666666' width='70%'>\n              <tr>\n                <td bgcolor='#AB8C86' colspan='2'>By role</td>\n              </tr>\n                                            ");
    block111Bytes = toBytes("\n              <tr>\n                <td bgcolor='#999999'>");
    block112Bytes = toBytes("</td>\n                <td bgcolor='c4c4c4' width='100'>");
    block113Bytes = toBytes("</td>\n              </tr>\n                                                ");
    block114Bytes = toBytes("\n            </table>\n</td>\n</tr>\n</table>\n<p>&nbsp;</p>\n    </td>\n  </tr>\n</table>\n\n");
    block115Bytes = toBytes("\n\n");
    block116Bytes = toBytes("\n");
    block117Bytes = toBytes("\n");
    block118Bytes = toBytes("\n");
    block119Bytes = toBytes("\n\n\n<!-- start footer -->\n\n");
    block120Bytes = toBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");
    block121Bytes = toBytes("\n// alert(sPerformance);\n</script>\n\n");
    block122Bytes = toBytes("\n\n</body>\n</html>\n");
    block123Bytes = toBytes("\n");
    block124Bytes = toBytes("\n");
    block125Bytes = toBytes("\n");
    block126Bytes = toBytes("\n");
    block127Bytes = toBytes("\n");
    block128Bytes = toBytes("\n");
    block129Bytes = toBytes("\n");
    block130Bytes = toBytes("\n");
    block131Bytes = toBytes("\n");
    block132Bytes = toBytes("\n");
    block133Bytes = toBytes("\n");
    block134Bytes = toBytes("\n\n");
    block135Bytes = toBytes("\n");
    block136Bytes = toBytes("\n");
    block137Bytes = toBytes("\n");
    block138Bytes = toBytes("\n");
  }
}
