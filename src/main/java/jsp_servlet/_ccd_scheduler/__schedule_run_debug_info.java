/*
 * Serves the scheduler page that shows the debug log of one job run, framed by a login check, a
 * page header with breadcrumb, a session-timeout script, a button bar and a footer. _jspService
 * does all the work in one pass: it gets or creates the session's AustinContext and forwards to
 * login when the security context is invalid. It then interleaves literal blocks written by
 * writeText with values from the context and the job_id, sch_id and sch_index parameters. The
 * AustinContext carries validity, performance, database and forward state between steps. A finally
 * block commits or rolls back database work before any pending forward.
 */
package jsp_servlet._ccd_scheduler;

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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.WebAction;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForJobHistoricalCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleCurrentCompareWA;
import com.ibm.ccd.common.web.webactions.gen.SchRunProgressForScheduleHistoricalCompareWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.perf.view.ScheduleDetailViewer;
import com.ibm.ccd.scheduler.common.JobStatus;
import com.ibm.ccd.scheduler.common.RunningInfoPlus;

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
 * Servlet class run by the WebLogic JSP runtime through JspBase; implementing StaleIndicator lets
 * the container ask whether the page must be reloaded. It holds no instance fields, so all
 * per-request data lives in locals and in the session's AustinContext.
 */
public final class __schedule_run_debug_info extends JspBase
   implements StaleIndicator
{

   /**
    * Page identifier of this screen. Every lookup on the context is keyed by it: menu, page URL,
    * page id, title, access check, activity log and performance labels. It is static and not
    * final, so a change to it affects every request served by the class.
    */
   static int subMenu = ResourceList.PAGE_OBJ_SCHEDULE_RUN_DEBUG_INFO;

   static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_scheduler/schedule_run_debug_info.jsp#1 $";
   static final String cvsTagName = "$Name:  $";

  /*
   * This code is responsible for determining whether we can use the
   * special byte-stream write, which writes a page directly as
   * 8-bit bytes, rather than via a char stream.
   *
   * The real advantage of this approach is that we don't pay the
   * 8<->16-bit conversions.  Since a substantial portion of page
   * text is from the .jsp page itself, this can be a significant
   * saving.
   *
   * The disadvantage to this approach is that if part of a .jsp page
   * is in a multi-byte encoding, then we cannot use this
   * optimization.  We only do it if the entire page is Latin1.
   *
   */
   private static boolean encodedBytesOk = true;
   private static final String originalEncoding = "ISO8859_1";
   private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
   /**
    * The byte array initialisers run in textual order, after encodedBytesOk has been set to true
    * above, so a failed conversion in toLatin1Bytes turns the flag off for good. If the flag were
    * declared below these lines, its initialiser would run afterwards and reset it to true. Each
    * byte array pairs with the literal of the same block number and must hold the same text.
    */
   private static final byte [] block0Bytes = toLatin1Bytes(block0);
   private static final String block1 = "\n";
   private static final byte [] block1Bytes = toLatin1Bytes(block1);
   private static final String block2 = "\n";
   private static final byte [] block2Bytes = toLatin1Bytes(block2);
   private static final String block3 = "\n";
   private static final byte [] block3Bytes = toLatin1Bytes(block3);
   private static final String block4 = "\n";
   private static final byte [] block4Bytes = toLatin1Bytes(block4);
   private static final String block5 = "\n";
   private static final byte [] block5Bytes = toLatin1Bytes(block5);
   private static final String block6 = "\n";
   private static final byte [] block6Bytes = toLatin1Bytes(block6);
   private static final String block7 = "\n";
   private static final byte [] block7Bytes = toLatin1Bytes(block7);
   private static final String block8 = "\n";
   private static final byte [] block8Bytes = toLatin1Bytes(block8);
   private static final String block9 = "\n";
   private static final byte [] block9Bytes = toLatin1Bytes(block9);
   private static final String block10 = "\n";
   private static final byte [] block10Bytes = toLatin1Bytes(block10);
   private static final String block11 = "\n";
   private static final byte [] block11Bytes = toLatin1Bytes(block11);
   private static final String block12 = "\n";
   private static final byte [] block12Bytes = toLatin1Bytes(block12);
   private static final String block13 = "\n";
   private static final byte [] block13Bytes = toLatin1Bytes(block13);
   private static final String block14 = "\n";
   private static final byte [] block14Bytes = toLatin1Bytes(block14);
   private static final String block15 = "\n";
   private static final byte [] block15Bytes = toLatin1Bytes(block15);
   private static final String block16 = "\n";
   private static final byte [] block16Bytes = toLatin1Bytes(block16);
   private static final String block17 = "\n";
   private static final byte [] block17Bytes = toLatin1Bytes(block17);
   private static final String block18 = "\n";
   private static final byte [] block18Bytes = toLatin1Bytes(block18);
   private static final String block19 = "\n\n";
   private static final byte [] block19Bytes = toLatin1Bytes(block19);
   private static final String block20 = "\n\n";
   private static final byte [] block20Bytes = toLatin1Bytes(block20);
   private static final String block21 = "\n\n";
   private static final byte [] block21Bytes = toLatin1Bytes(block21);
   private static final String block22 = "\n";
   private static final byte [] block22Bytes = toLatin1Bytes(block22);
   private static final String block23 = "\n\n";
   private static final byte [] block23Bytes = toLatin1Bytes(block23);
   private static final String block24 = "\n";
   private static final byte [] block24Bytes = toLatin1Bytes(block24);
   private static final String block25 = "\n";
   private static final byte [] block25Bytes = toLatin1Bytes(block25);
   private static final String block26 = "\n";
   private static final byte [] block26Bytes = toLatin1Bytes(block26);
   private static final String block27 = "\n";
   private static final byte [] block27Bytes = toLatin1Bytes(block27);
   private static final String block28 = "\n";
   private static final byte [] block28Bytes = toLatin1Bytes(block28);
   private static final String block29 = "\n";
   private static final byte [] block29Bytes = toLatin1Bytes(block29);
   private static final String block30 = "\n";
   private static final byte [] block30Bytes = toLatin1Bytes(block30);
   private static final String block31 = "\n";
   private static final byte [] block31Bytes = toLatin1Bytes(block31);
   private static final String block32 = "\n\n";
   private static final byte [] block32Bytes = toLatin1Bytes(block32);
   private static final String block33 = "\n\n";
   private static final byte [] block33Bytes = toLatin1Bytes(block33);
   private static final String block34 = "\n\n\n";
   private static final byte [] block34Bytes = toLatin1Bytes(block34);
   private static final String block35 = "\n<html ";
   private static final byte [] block35Bytes = toLatin1Bytes(block35);
   /**
    * Emitted between block35 and block37 only for right-to-left locales, giving the first opening
    * html tag a dir attribute.
    */
   private static final String block36 = " dir=\"RTL\" ";
   private static final byte [] block36Bytes = toLatin1Bytes(block36);
   private static final String block37 = ">\n";
   private static final byte [] block37Bytes = toLatin1Bytes(block37);
   private static final String block38 = "\n";
   private static final byte [] block38Bytes = toLatin1Bytes(block38);
   private static final String block39 = "\n";
   private static final byte [] block39Bytes = toLatin1Bytes(block39);
   private static final String block40 = "\n\n";
   private static final byte [] block40Bytes = toLatin1Bytes(block40);
   private static final String block41 = "\n";
   private static final byte [] block41Bytes = toLatin1Bytes(block41);
   private static final String block42 = "\n";
   private static final byte [] block42Bytes = toLatin1Bytes(block42);
   private static final String block43 = "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
   private static final byte [] block43Bytes = toLatin1Bytes(block43);
   private static final String block44 = "\n";
   private static final byte [] block44Bytes = toLatin1Bytes(block44);
   private static final String block45 = "\n";
   private static final byte [] block45Bytes = toLatin1Bytes(block45);
   private static final String block46 = "\n";
   private static final byte [] block46Bytes = toLatin1Bytes(block46);
   private static final String block47 = "\n";
   private static final byte [] block47Bytes = toLatin1Bytes(block47);
   private static final String block48 = "\n";
   private static final byte [] block48Bytes = toLatin1Bytes(block48);
   private static final String block49 = "\n";
   private static final byte [] block49Bytes = toLatin1Bytes(block49);
   private static final String block50 = "\n";
   private static final byte [] block50Bytes = toLatin1Bytes(block50);
   private static final String block51 = "\n";
   private static final byte [] block51Bytes = toLatin1Bytes(block51);
   private static final String block52 = "\n";
   private static final byte [] block52Bytes = toLatin1Bytes(block52);
   private static final String block53 = "\n";
   private static final byte [] block53Bytes = toLatin1Bytes(block53);
   private static final String block54 = "\n";
   private static final byte [] block54Bytes = toLatin1Bytes(block54);
   private static final String block55 = "\n";
   private static final byte [] block55Bytes = toLatin1Bytes(block55);
   private static final String block56 = "\n";
   private static final byte [] block56Bytes = toLatin1Bytes(block56);
   private static final String block57 = "\n";
   private static final byte [] block57Bytes = toLatin1Bytes(block57);
   private static final String block58 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
   private static final byte [] block58Bytes = toLatin1Bytes(block58);
   private static final String block59 = "\n";
   private static final byte [] block59Bytes = toLatin1Bytes(block59);
   private static final String block60 = "\n";
   private static final byte [] block60Bytes = toLatin1Bytes(block60);
   /**
    * block61 ends inside a JavaScript string, in the middle of a td tag. The gb_style attribute is
    * printed between it and block62, which closes the tag and completes the popup function.
    */
   private static final String block61 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
   private static final byte [] block61Bytes = toLatin1Bytes(block61);
   private static final String block62 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
   private static final byte [] block62Bytes = toLatin1Bytes(block62);
   private static final String block63 = "\n\n<html ";
   private static final byte [] block63Bytes = toLatin1Bytes(block63);
   private static final String block64 = " dir=\"RTL\" ";
   private static final byte [] block64Bytes = toLatin1Bytes(block64);
   private static final String block65 = ">\n<head>\n<title>";
   private static final byte [] block65Bytes = toLatin1Bytes(block65);
   private static final String block66 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
   private static final byte [] block66Bytes = toLatin1Bytes(block66);
   private static final String block67 = "\">\n\n";
   private static final byte [] block67Bytes = toLatin1Bytes(block67);
   private static final String block68 = "\n<script src=\"/js/tools.js\"></script>\n\n";
   private static final byte [] block68Bytes = toLatin1Bytes(block68);
   private static final String block69 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
   private static final byte [] block69Bytes = toLatin1Bytes(block69);
   private static final String block70 = "\n\n";
   private static final byte [] block70Bytes = toLatin1Bytes(block70);
   private static final String block71 = "\n\n";
   private static final byte [] block71Bytes = toLatin1Bytes(block71);
   private static final String block72 = "\n\n";
   private static final byte [] block72Bytes = toLatin1Bytes(block72);
   /**
    * Blocks 73 to 83 form the session-keepalive script. Each gap between them is filled by a
    * millisecond threshold or a localised prompt printed in _jspService, so any change to these
    * literals must keep the gaps in step with those print calls.
    */
   private static final String block73 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte [] block73Bytes = toLatin1Bytes(block73);
   private static final String block74 = ")\n        {\n            if (window.confirm(\"";
   private static final byte [] block74Bytes = toLatin1Bytes(block74);
   private static final String block75 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte [] block75Bytes = toLatin1Bytes(block75);
   private static final String block76 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte [] block76Bytes = toLatin1Bytes(block76);
   private static final String block77 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
   private static final byte [] block77Bytes = toLatin1Bytes(block77);
   private static final String block78 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
   private static final byte [] block78Bytes = toLatin1Bytes(block78);
   private static final String block79 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte [] block79Bytes = toLatin1Bytes(block79);
   private static final String block80 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte [] block80Bytes = toLatin1Bytes(block80);
   private static final String block81 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
   private static final byte [] block81Bytes = toLatin1Bytes(block81);
   private static final String block82 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
   private static final byte [] block82Bytes = toLatin1Bytes(block82);
   private static final String block83 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
   private static final byte [] block83Bytes = toLatin1Bytes(block83);
   private static final String block84 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
   private static final byte [] block84Bytes = toLatin1Bytes(block84);
   private static final String block85 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
   private static final byte [] block85Bytes = toLatin1Bytes(block85);
   private static final String block86 = "\n   page_bookmark_mylinks_submenu_id = '";
   private static final byte [] block86Bytes = toLatin1Bytes(block86);
   private static final String block87 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
   private static final byte [] block87Bytes = toLatin1Bytes(block87);
   private static final String block88 = "', '";
   private static final byte [] block88Bytes = toLatin1Bytes(block88);
   private static final String block89 = "');\n           }\n        }\n    }\n";
   private static final byte [] block89Bytes = toLatin1Bytes(block89);
   private static final String block90 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
   private static final byte [] block90Bytes = toLatin1Bytes(block90);
   private static final String block91 = "\";\n    }\n}\n\n</script>\n\n";
   private static final byte [] block91Bytes = toLatin1Bytes(block91);
   private static final String block92 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
   private static final byte [] block92Bytes = toLatin1Bytes(block92);
   private static final String block93 = "\";\n  this.ITEM_MODIFIED_JS = \"";
   private static final byte [] block93Bytes = toLatin1Bytes(block93);
   private static final String block94 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
   private static final byte [] block94Bytes = toLatin1Bytes(block94);
   private static final String block95 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
   private static final byte [] block95Bytes = toLatin1Bytes(block95);
   private static final String block96 = ";\n\n</script>\n";
   private static final byte [] block96Bytes = toLatin1Bytes(block96);
   private static final String block97 = "\n\n";
   private static final byte [] block97Bytes = toLatin1Bytes(block97);
   private static final String block98 = "\n\n";
   private static final byte [] block98Bytes = toLatin1Bytes(block98);
   private static final String block99 = "\n";
   private static final byte [] block99Bytes = toLatin1Bytes(block99);
   private static final String block100 = "\n";
   private static final byte [] block100Bytes = toLatin1Bytes(block100);
   private static final String block101 = "\n";
   private static final byte [] block101Bytes = toLatin1Bytes(block101);
   private static final String block102 = "\n";
   private static final byte [] block102Bytes = toLatin1Bytes(block102);
   private static final String block103 = "\n<form method=post name=page_refresh_form action='";
   private static final byte [] block103Bytes = toLatin1Bytes(block103);
   private static final String block104 = "'>\n    <input type=hidden name=job_id value='";
   private static final byte [] block104Bytes = toLatin1Bytes(block104);
   private static final String block105 = "'>\n    <input type=hidden name=sch_id value='";
   private static final byte [] block105Bytes = toLatin1Bytes(block105);
   private static final String block106 = "'>\n    <input type=hidden name=sch_index value='";
   private static final byte [] block106Bytes = toLatin1Bytes(block106);
   private static final String block107 = "'>\n    ";
   private static final byte [] block107Bytes = toLatin1Bytes(block107);
   private static final String block108 = "\n</form>\n\n";
   private static final byte [] block108Bytes = toLatin1Bytes(block108);
   private static final String block109 = "\n";
   private static final byte [] block109Bytes = toLatin1Bytes(block109);
   private static final String block110 = "\n";
   private static final byte [] block110Bytes = toLatin1Bytes(block110);
   private static final String block111 = "\n";
   private static final byte [] block111Bytes = toLatin1Bytes(block111);
   private static final String block112 = "\n\n\n<!-- start footer -->\n\n";
   private static final byte [] block112Bytes = toLatin1Bytes(block112);
   private static final String block113 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
   private static final byte [] block113Bytes = toLatin1Bytes(block113);
   private static final String block114 = "\n// alert(sPerformance);\n</script>\n\n";
   private static final byte [] block114Bytes = toLatin1Bytes(block114);
   private static final String block115 = "\n\n</body>\n</html>\n";
   private static final byte [] block115Bytes = toLatin1Bytes(block115);
   private static final String block116 = "\n";
   private static final byte [] block116Bytes = toLatin1Bytes(block116);
   private static final String block117 = "\n";
   private static final byte [] block117Bytes = toLatin1Bytes(block117);
   private static final String block118 = "\n";
   private static final byte [] block118Bytes = toLatin1Bytes(block118);
   private static final String block119 = "\n";
   private static final byte [] block119Bytes = toLatin1Bytes(block119);
   private static final String block120 = "\n";
   private static final byte [] block120Bytes = toLatin1Bytes(block120);
   private static final String block121 = "\n";
   private static final byte [] block121Bytes = toLatin1Bytes(block121);
   private static final String block122 = "\n";
   private static final byte [] block122Bytes = toLatin1Bytes(block122);
   private static final String block123 = "\n";
   private static final byte [] block123Bytes = toLatin1Bytes(block123);
   private static final String block124 = "\n";
   private static final byte [] block124Bytes = toLatin1Bytes(block124);
   private static final String block125 = "\n";
   private static final byte [] block125Bytes = toLatin1Bytes(block125);
   private static final String block126 = "\n";
   private static final byte [] block126Bytes = toLatin1Bytes(block126);
   private static final String block127 = "\n\n";
   private static final byte [] block127Bytes = toLatin1Bytes(block127);
   private static final String block128 = "\n";
   private static final byte [] block128Bytes = toLatin1Bytes(block128);
   private static final String block129 = "\n";
   private static final byte [] block129Bytes = toLatin1Bytes(block129);
   private static final String block130 = "\n";
   private static final byte [] block130Bytes = toLatin1Bytes(block130);
   private static final String block131 = "\n";
   private static final byte [] block131Bytes = toLatin1Bytes(block131);

   /**
    * Reports whether the page or any of its five included fragments has changed compared with the
    * timestamp recorded for it. It asks the container's StaleChecker about each resource in turn
    * and stops at the first stale one.
    */
   public boolean _isStale()
   {
      // The cast depends on the servlet context being the container's own implementation, which
      // also implements StaleChecker; any other context class makes it throw ClassCastException.
      StaleChecker aStaleChecker = (StaleChecker) this.getServletConfig().getServletContext();
      ServletContext application = null;
      long lastModified = 0;

      // Each call passes the resource path, the recorded modification time in milliseconds, and
      // the runtime version and time zone strings. The same list appears in _staticIsStale, and
      // the two lists must stay identical.
      if (aStaleChecker.isResourceStale("/ccd_scheduler/schedule_run_debug_info.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      return false;
   }

   /**
    * Same checks as _isStale, but the checker is supplied by the caller, so the container can test
    * staleness without an instance of the page.
    */
   public static boolean _staticIsStale(StaleChecker aStaleChecker)
   {
      ServletContext application = null;
      long lastModified = 0;

      if (aStaleChecker.isResourceStale("/ccd_scheduler/schedule_run_debug_info.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      if (aStaleChecker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
         return true;

      return false;
   }

   /**
    * Writes one literal block, as raw pre-encoded bytes when that is known to be correct and as
    * characters otherwise. Both forms are passed so the choice can be made on each call, because
    * the response encoding is read afresh every time.
    */
   private static void writeText(ServletResponse response,
                                 JspWriter out,
                                 String staticText,
                                 byte staticBytes[])
      throws IOException
   {
      // The fast path requires every block to have converted at class load and the response to
      // still use one of the single-byte encodings accepted by hasEncodingChanged. The ByteWriter
      // cast relies on the page writer coming from the WebLogic runtime.
      if (encodedBytesOk && !hasEncodingChanged(response))
         ((ByteWriter)out).write(staticBytes, staticText);
      else
         out.print(staticText);
   }

   /**
    * Returns false only for the Latin-1, Cp1252 and ASCII spellings listed; the literal blocks are
    * plain ASCII and encode to the same bytes in each of them. Any other name counts as changed
    * and forces the character path, including null from a response with no encoding set, because
    * equals(null) is false.
    */
   private static boolean hasEncodingChanged(ServletResponse response)
   {
      String encoding = response.getCharacterEncoding();
      if ("ISO-8859-1".equals(encoding)) {
         return false;
      }
      if ("Cp1252".equals(encoding)) {
         return false;
      }
      if ("ISO8859_1".equals(encoding)) {
         return false;
      }
      if ("ASCII".equals(encoding)) {
         return false;
      }
      if ("ISO8859_1".equals(encoding)) {
         return false;
      }
      return true;
   }

   /**
    * Encodes one literal block once, at class load. On failure it clears encodedBytesOk for the
    * whole class and returns null; writeText checks the flag first, so a null array is then never
    * read.
    */
   private static byte [] toLatin1Bytes(String s)
   {
      try {
         return s.getBytes("ISO8859_1");
      } catch (UnsupportedEncodingException uee) {
         encodedBytesOk = false;
         return null;
      }
   }

   /**
    * Renders the page for one request in this order: context lookup, login check, access check,
    * locale and activity logging, header and menu, body, client and server timing, footer.
    * Database cleanup and any forward requested through the GUI context come last. Errors after
    * the login check are turned into an error-page redirect script rather than propagated.
    */
   public void _jspService(HttpServletRequest request,
                           HttpServletResponse response)
      throws IOException, ServletException
   {
      ServletContext application = null;
      ServletConfig config = this.getServletConfig();
      application = config.getServletContext();
      Object page = this;
      JspFactory factory = JspFactory.getDefaultFactory();
      // Standard JspFactory arguments: no error page, a session is needed, an 8192-byte output
      // buffer and autoflush on. The buffer is what lets the later clear() calls discard output
      // before a forward.
      PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
      JspWriter out = pageContext.getOut();
      // Creates the session if it is absent, since the AustinContext below is stored in it.
      HttpSession session = request.getSession(true);

      // Keeps the page-level writer so the outer catch can pop any nested body writers back to it
      // before reporting an exception.
      JspWriter _jspx_out = out;
      try{
         /*
          * Generates the comment OCO header
          */
         writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n", block0Bytes);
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
         writeText(response, out, "\n", block18Bytes);
         writeText(response, out, "\n\n", block19Bytes);
         writeText(response, out, "\n\n", block20Bytes);
         writeText(response, out, "\n\n", block21Bytes);
         writeText(response, out, "\n", block22Bytes);
         writeText(response, out, "\n\n", block23Bytes);
         writeText(response, out, "\n", block24Bytes);
         writeText(response, out, "\n", block25Bytes);
         writeText(response, out, "\n", block26Bytes);
         writeText(response, out, "\n", block27Bytes);
         writeText(response, out, "\n", block28Bytes);
         writeText(response, out, "\n", block29Bytes);
         writeText(response, out, "\n", block30Bytes);
         writeText(response, out, "\n", block31Bytes);
         writeText(response, out, "\n\n", block32Bytes);
         // Headers must be set before any output is committed. So far only blank lines and the
         // header comment have gone into the buffer, so the response is still uncommitted here.
         HTTPUtils.setHttpServletResponseHeadersForHTML(response);
         writeText(response, out, "\n\n", block33Bytes);
         writeText(response, out, "\n\n\n", block34Bytes);
         AustinContext austinCtx = null;

         // One AustinContext per session, stored under "ctx"; it carries locale, security, GUI,
         // database and performance state across requests.
         austinCtx = (AustinContext) session.getAttribute("ctx");

         if (austinCtx == null) {
            // Double-checked creation: the attribute is read again while holding the session lock,
            // so two first requests arriving together do not each store a different context.
            synchronized (session) {
               austinCtx = (AustinContext) session.getAttribute("ctx");

               if (austinCtx == null) {
                  austinCtx = new AustinContext();
                  session.setAttribute("ctx", austinCtx);
               }
            }
         }
         writeText(response, out, "\n<html ", block35Bytes);
         // Right-to-left locales get dir="RTL" on this html tag; the same test is repeated for the
         // second html tag written with the header.
         if(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()))
         {
            writeText(response, out, " dir=\"RTL\" ", block36Bytes);
         }
         writeText(response, out, ">\n", block37Bytes);
         // All later parameter reads go through this wrapper rather than the raw request.
         HttpServletRequest anAustinRequest = new FuzaoRequest(request);

         boolean perf_popup = true;
         String sUrl = null;

         // A trigo_login parameter marks a request that carries login data. The context is
         // initialised from it before the security check, so a successful login can continue
         // straight into this page.
         String trigologinpass = StringUtils.checkString(anAustinRequest.getParameter("trigo_login"), null);
         if (null != trigologinpass)
         {
            austinCtx.initializeContextFromRequest(anAustinRequest);
         }

       // With no valid security context the page renders nothing of its own: it records where to
       // return and forwards to the login page.
       if (!austinCtx.getSecurityContext().isValid()) {
            // A return URL is built from the request URI and query string only for the
            // secure-invoker page or a request that tried to log in. In every other case sUrl
            // stays null, and null is what gets stored.
            if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigologinpass ) {
               sUrl = anAustinRequest.getRequestURI() + "?" + anAustinRequest.getQueryString();
            }

         // Stored on the GUI context before the forward to the login page.
         austinCtx.getGUIContext().setJSPForwardURL( sUrl );

         writeText(response, out, "\n", block38Bytes);

         // clear() drops the buffered output so the forwarded page starts clean. It works only
         // while nothing has been flushed; that holds here because the 8192-byte buffer has
         // received only the short header text.
         out.clear();
         // The forward target is the login page URL from Tools.getURL, converted to a String.
         pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(
                     austinCtx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));

         return;
       }

       // Everything from here on runs inside the try whose finally releases the database context
       // and unregisters the thread. The early return above happens before registerJSP, so it
       // needs none of that cleanup.
       try {
		// Paired with FuzaoThread.unregisterThread in the finally block below.
		FuzaoThread.registerJSP(austinCtx.getPageURL(subMenu));
         // The performance log is reset for each request. The "Page::" entry opened here is closed
         // in the finally block, and the header and body entries nest inside it.
         austinCtx.getPerfLog().reset();
         austinCtx.getPerfLog().begin("Page::" + austinCtx.getPageURL(subMenu));
	   // validPage starts true, and the two checks below can only turn it false.
	   boolean validPage = true;

	   // The page is denied when it is not one of the listed exempt pages and the user lacks the
	   // view action whose id is the page id followed by "__view". For example, page id FOO needs
	   // the action FOO__view.
	   if( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
		   && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
		   && !austinCtx.getSecurityContext().hasAccess(
				ObjectActionInfo.getObjectActionId(austinCtx.getPageId(subMenu) + "__view"))
			&& subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		   && subMenu != ResourceList.PAGE_OBJ_RENDERER
			&& subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
			&& subMenu != ResourceList.PAGE_OBJ_SIGN_OUT )
		   validPage = false;

	   // Pages flagged as restricted to the Austin context are also denied unless the context
	   // reports isAustin.
	   if( austinCtx.getPageAustinOnlyFlag(subMenu) && !austinCtx.isAustin() )
			validPage = false;

			// Help pages, whose ids start with "HELP_", never mark the context invalid even when
			// denied; indexOf returns 0 only for that prefix.
			if( !validPage && ( austinCtx.getPageId(subMenu).indexOf("HELP_") != 0 ) )
			{
				austinCtx.setValid(false);
			}

			// Records this page as the current submenu on the GUI context.
			austinCtx.getGUIContext().setCurrentSubMenu(subMenu);

         // Read here so the activity log below can use the active company as the schema id.
         int active_company_id = austinCtx.getCompanyId();

         writeText(response, out, "\n\n", block40Bytes);
         writeText(response, out, "\n", block41Bytes);
         writeText(response, out, "\n", block42Bytes);
         /*
          * Generates the comment OCO header
          */
         writeText(response, out, "<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n", block43Bytes);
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
         writeText(response, out, "\n", block55Bytes);
         writeText(response, out, "\n", block56Bytes);
         writeText(response, out, "\n", block57Bytes);
         writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block58Bytes);
         writeText(response, out, "\n", block59Bytes);
         writeText(response, out, "\n", block60Bytes);


	  	// The GB18030 setting defaults to "off". When it is "on", the popup cell written below
	  	// gets an inline font-family style.
	  	String gb_enabled = Configuration.getValue("GB18030_enabled","off");

      String gb_style = "";
      if (gb_enabled.equals("on"))
      {
         gb_style = "style=\"font-family:宋体-18030\"";
      }

         writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block61Bytes);
         // Printed with print rather than writeText because gb_style may hold characters outside
         // Latin-1 and has no pre-encoded form.
         out.print( String.valueOf(gb_style));
         writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block62Bytes);
	   // Server-side timing starts here, before the header is built. It is stopped in the footer
	   // script to report the server milliseconds.
	   AustinTimer timer = new AustinTimer();

      // An optional locale parameter overrides the context locale. An empty value, a missing value
      // or the literal "null" leaves it unchanged.
      String strLocale = anAustinRequest.getParameter("locale");

      if(null != strLocale && !strLocale.equals("") && !strLocale.equals("null")) {
                String language = "";
                String country = "";
                String variant = "";

                // Splits on underscores into language, country and variant: "en_US" gives en, US
                // and an empty variant, and "de" gives only de. StringTokenizer skips empty
                // tokens, so "_US" gives language US and an empty country.
                StringTokenizer tokenizer = new StringTokenizer(strLocale, "_");

                if (tokenizer.hasMoreTokens()) {
                        language = tokenizer.nextToken();

                        if (tokenizer.hasMoreTokens()) {
                                country = tokenizer.nextToken();

                                if (tokenizer.hasMoreTokens()) {
                                        variant = tokenizer.nextToken();
                                }
                        }
                }

                // Stored on the locale context of the session-scoped AustinContext, not only for
                // this response.
                austinCtx.getLocaleContext().setLocale((new Locale(language, country, variant)));
      }
	  

    // Page views are logged only when bit 0 of the user's log flag is set: a flag of 3 logs, a
    // flag of 2 does not.
    if ((1 & austinCtx.getSecurityContext().getLogFlag())==1)
    {   
      int user_id = austinCtx.getSecurityContext().getUserId();

      // page log must log the schema id
      int scema_id;
      // For an Austin context the log uses the active company read above; otherwise it uses the
      // company of the logged-in user.
      if (austinCtx.isAustin())
         scema_id = active_company_id;
      else
         scema_id = austinCtx.getSecurityContext().getCompanyId();

      // One activity row per view, holding the user, the schema id, this page id and the current
      // time.
      GenSecLogUseractivity gsl = new GenSecLogUseractivity(user_id, scema_id, subMenu, new java.util.Date());
      GenSecLogUseractivityTable.insert(austinCtx, gsl);
    }

	// Records the page on the local context before the header is built.
	austinCtx.getLocalContext().setPage(subMenu);

	//Performance::Header
	austinCtx.getPerfLog().begin("Page::Header::" + austinCtx.getPageURL(subMenu));

	String display_look = anAustinRequest.getParameter("display_look");
	// A display_look parameter rebuilds the look used below for the style sheet, paragraphs,
	// scroller and footer row.
	if (null != display_look) austinCtx.getGUIContext().buildLook(anAustinRequest.getParameter("display_look"));

         // Second opening html tag, this time followed by the head, so the page contains two
         // opening html tags.
         writeText(response, out, "\n\n<html ", block63Bytes);
         if(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()))
         {
            writeText(response, out, " dir=\"RTL\" ", block64Bytes);
         }
         writeText(response, out, ">\n<head>\n<title>", block65Bytes);
         // The title comes from the page id through Tools.displayTitle.
         out.print( String.valueOf(Tools.displayTitle(austinCtx, subMenu)));
         writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block66Bytes);
         // The meta charset comes from a constant and does not depend on the response encoding
         // tested by hasEncodingChanged.
         out.print( String.valueOf( Const.CHARSET_VALUE));
         writeText(response, out, "\">\n\n", block67Bytes);
         out.print( String.valueOf(UtilBean.getHeadFont()));
         writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block68Bytes);
         writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block69Bytes);
         writeText(response, out, "\n\n", block70Bytes);
         // Style sheet markup of the current look, which a display_look parameter may have just
         // rebuilt.
         out.print( String.valueOf(austinCtx.getGUIContext().getLook().getStyleSheet()));
         writeText(response, out, "\n\n", block71Bytes);
         out.print( String.valueOf(UtilBean.getAppFont(austinCtx)));
         writeText(response, out, "\n\n", block72Bytes);
         // Session length in seconds, read from max_inactive_interval, with 1800 passed to
         // checkInt as the fallback.
         int maxTime = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
         // The warning window is one sixth of the session. With 1800, answerTime is 300, so the
         // script prompts after (1800-300)*1000 = 1500000 ms and the message says 300/60 = 5
         // minutes. Integer division makes any session under 360 seconds report 0 minutes.
         int answerTime = maxTime/6;
         writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block73Bytes);
         // Threshold in milliseconds, compared in the browser with the time since the last post.
         // The same value is printed into every numeric gap of the script, both as the threshold
         // and as the setTimeout delay.
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, ")\n        {\n            if (window.confirm(\"", block74Bytes);
         // Localised confirmation text, with the warning minutes as its only argument, shown
         // before the session is refreshed.
         out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (answerTime/60) + "" })));
         writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block75Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block76Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block77Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block78Bytes);
         out.print( String.valueOf(austinCtx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (answerTime/60) + "" })));
         writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block79Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block80Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block81Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block82Bytes);
         out.print( String.valueOf((maxTime-answerTime)*1000));
         writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block83Bytes);
         // Toolbar position markup from UtilBean for this context, written between the coolbuttons
         // and dockbar scripts.
         out.print( String.valueOf(UtilBean.getToolbarPos(austinCtx)));
         writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block84Bytes);

	// sHtml collects the breadcrumb table, pathTemp the growing row of cells, and sBuff a scratch
	// copy used for prepending.
	StringBuffer sHtml = new StringBuffer();
	StringBuffer pathTemp = new StringBuffer();
	StringBuffer sBuff = new StringBuffer();

	// The menu of this page is the leaf of the breadcrumb; its color scheme supplies the separator
	// image.
	TopMenu2 topMenu = austinCtx.getMenu(subMenu);
	IColorScheme colorScheme = austinCtx.getGUIContext().getColorScheme(topMenu.getColorSchemeName());
	sHtml.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

	// The current page's cell comes last in the row, unlinked and stretched to full width.
	pathTemp.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	pathTemp.append("<b><font color='#111111'>");
	pathTemp.append(topMenu.getMainPageName(austinCtx));
	pathTemp.append("</font></b></td>");

        // prepend each parent menu to the breadcrumb path
        while (topMenu.getParentMenu() != null)
        {
           // Walks up to the root, prepending each parent as a link followed by a separator. The
           // root shows its name and other parents show their main page name. For page C under B
           // under root A, the row becomes A, separator, B, separator, C.
           topMenu = topMenu.getParentMenu();
	   String item = (topMenu.getParentMenu() == null) ? (topMenu.getName()) : (topMenu.getMainPageName(austinCtx));

	   // The row built so far is saved into sBuff, pathTemp is rebuilt with the new cell first,
	   // and the saved cells are appended, which prepends without an insert.
	   sBuff.setLength(0);
	   sBuff.append(pathTemp);

	   pathTemp.setLength(0);
	   pathTemp.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
	   pathTemp.append(austinCtx.getPageURL(topMenu.getMainPageId()));
	   pathTemp.append("'><b><font color='#111111'>");
	   pathTemp.append(item);
	   pathTemp.append("</font></b></a></td>");

	   // A separator cell follows each parent link, so separators fall only between cells and
	   // never after the current page.
	   pathTemp.append("<td valign='middle'>"+colorScheme.getSeparatorImgTag(austinCtx)+"</td>");

	   pathTemp.append(sBuff);
        }

	// The finished row goes into the table, which is later written into the parent frame's
	// path_of_active_page element.
	sHtml.append(pathTemp);
	sHtml.append("</tr></table>");
         // Opens the content div and the script declaring empty bookmark variables; only
         // page_bookmark_mylinks_submenu_id may be filled in below.
         writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block85Bytes);
// Only addable or bookmarkable pages register a link with the navigation frame's
// LastVisitedModule.
if( austinCtx.getPageAddFlag(subMenu) || ( austinCtx.getPageBookmarkableFlag(subMenu) ) )
	{
		// Link markup for this page: an anchor to the page URL wrapping a cell with the page title
		// and hover colours.
		StringBuffer p = new StringBuffer();

		p.append( "<a class=popupMenu target=rightframe href=\"" );
		p.append( austinCtx.getPageURL(subMenu) );
		p.append( "\">" );
		p.append( "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" );
		p.append(austinCtx.getPageTitle(subMenu));
		p.append( "</td></a>" );

         writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block86Bytes);
         out.print( String.valueOf(austinCtx.getPageId(subMenu)));
         writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block87Bytes);
         out.print( String.valueOf(subMenu));
         writeText(response, out, "', '", block88Bytes);
         // Escaped for JavaScript because it is embedded as a single-quoted string argument of
         // addLink.
         out.print( String.valueOf(StringUtils.escapeForJS(p.toString())));
         writeText(response, out, "');\n           }\n        }\n    }\n", block89Bytes);
	}

         // The breadcrumb table is printed into a double-quoted JavaScript string and assigned as
         // the innerHTML of the parent frame's path element when that element exists.
         writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block90Bytes);
         out.print( String.valueOf(sHtml.toString()));
         writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block91Bytes);

	  	// Hidden fields carrying the numeric page id and the page id string.
	  	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	  	out.println("<input type=hidden name=pageStr value='" + austinCtx.getPageId(subMenu) +  "'>");

	//Performance::Header
	austinCtx.getPerfLog().end("Page::Header::" + austinCtx.getPageURL(subMenu));

	//Performance::Body
	austinCtx.getPerfLog().begin("Page::Body::" + austinCtx.getPageURL(subMenu));

	// An invalid context, set by the access check above, shows only a warning paragraph in place
	// of the whole body.
	if (!austinCtx.isValid())
	{
		out.println(austinCtx.getGUIContext().getLook().startParagraph(subMenu, austinCtx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));

		out.println(austinCtx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() +"<br>");

		out.println(austinCtx.getGUIContext().getLook().endParagraph());

		// The flag is reset so the denial does not carry into the next page rendered with the same
		// session context.
		austinCtx.setValid(true);

	}
	else
	{
         // Client-side constants for the item rendering scripts: two escaped messages, the bidi
         // flag and whether client length checks are skipped.
         writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block92Bytes);
         out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
         writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block93Bytes);
         out.print( String.valueOf(StringUtils.escapeForJS(austinCtx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
         writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block94Bytes);
         out.print( String.valueOf(LocaleUtils.isBidiRegion(austinCtx.getLocaleContext().getLocale()) ? "true" : "false"));
         writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block95Bytes);
         // Length checks are skipped only when the default locale is ja_JP, whatever the user's
         // own locale is.
         out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
         writeText(response, out, ";\n\n</script>\n", block96Bytes);
         writeText(response, out, "\n\n", block97Bytes);

	// The button bar always starts with a back link built from the request; the same BackLink is
	// passed to every form below.
	ButtonList bl = new ButtonList();
    BackLink backLink = new BackLink(anAustinRequest);
	bl.addButton(austinCtx, backLink);
        
	// see if we have a job id.
    int job_id = Checks.checkJobId(anAustinRequest.getParameter("job_id"));
    int schedule_id = Checks.checkScheduleId(anAustinRequest.getParameter("sch_id"));
    int schedule_index = Checks.checkScheduleIndex(anAustinRequest.getParameter("sch_index"));
	WebAction job_compare = null;
	WebAction sch_compare = null;

	// An invalid job id shows a message and skips the button bar, but the forms below are still
	// written.
	if( !Checks.isJobIdValid(job_id) )
	{
		out.println(UtilBean.showResult(austinCtx, austinCtx.getMessage(ResourceList.SCHEDULER_INFO_NO_INFO_AVAILABLE_FOR_THIS_JOB).toString()));
	}
	else
	{
		// Reading a past run needs both a valid schedule id and a valid index; otherwise the job
		// is looked up as a possibly running one.
		boolean haveFullInfo = ( Checks.isScheduleIdValid(schedule_id) && Checks.isScheduleIndexValid(schedule_index) );

		if( !haveFullInfo )
                {
                        // A Refresh button resubmits page_refresh_form, which posts the same ids
                        // back to this page so a running job's log can be reloaded.
                        bl.addButton(UtilBean.getSubmitButtonJS(austinCtx, austinCtx.getMap(ResourceList.SCHEDULER_MAP_REFRESH), "onClick='document.page_refresh_form.submit(); return false'", true));

                        // Live state comes from JobStatus; a null result means the job is not
                        // running at the moment.
                        RunningInfoPlus info = JobStatus.getRunningInfoPlusByJobId(job_id);

                        if( info != null )
			{
                           // The schedule id of the running job replaces the request's one, so the
                           // compare actions and the refresh form carry it.
                           schedule_id = info.getScheduleId();
			   out.println(austinCtx.getGUIContext().getLook().displayParagraph(subMenu, austinCtx.getMessage(ResourceList.SCHEDULER_INFO_DEBUG_LOG).toString(), info.getDebugLog()));
			   job_compare = new SchRunProgressForJobCurrentCompareWA(austinCtx, job_id, schedule_id, schedule_index);
			   sch_compare = new SchRunProgressForScheduleCurrentCompareWA(austinCtx, job_id, schedule_id, schedule_index);
                        }
			else
			{
			   out.println(UtilBean.showResult(austinCtx, austinCtx.getMessage(ResourceList.SCHEDULER_INFO_JOB_NOT_RUNNING).toString()));
			}
		}
		else
		{
		   // A past run's log comes from ScheduleDetailViewer by schedule index, and the
		   // historical compare actions are used instead of the current ones.
		   out.println(austinCtx.getGUIContext().getLook().displayParagraph(subMenu, austinCtx.getMessage(ResourceList.SCHEDULER_INFO_DEBUG_LOG).toString(), ScheduleDetailViewer.getDebugLog(austinCtx, schedule_index )));
		   job_compare = new SchRunProgressForJobHistoricalCompareWA(austinCtx, job_id, schedule_id, schedule_index);
		   sch_compare = new SchRunProgressForScheduleHistoricalCompareWA(austinCtx, job_id, schedule_id, schedule_index);
		}

		// Navigation buttons appear only when a debug log was displayed, that is, when both
		// compare actions were built. A job that is not running gets just the back and refresh
		// buttons.
		if( job_compare != null && sch_compare != null )
		{
			// Each submit button calls a JavaScript function with the job id, schedule id and
			// index passed as quoted strings.
			bl.addButton(
				UtilBean.getSubmitButtonJS(
					austinCtx, 
					austinCtx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_INFO), 
					"onClick='submit_schedule_run_info(\"" + job_id + "\", \"" + schedule_id + "\", \"" + schedule_index + "\"); return false;'", 
					true,
					austinCtx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_CHART).toString()));


			bl.addButton(UtilBean.getSubmitButtonJS(
					austinCtx, 
					austinCtx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PERF), 
					"onClick='submit_schedule_run_perf_info(\"" + job_id + "\", \"" + schedule_id + "\", \"" + schedule_index + "\"); return false;'",
					true,
					austinCtx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PERFORMANCE).toString()));

			// The debug report entry is plain image and label markup rather than a submit button,
			// marking the page currently shown.
			bl.addButton("<table border=0><tr><td>"
					+ austinCtx.getImageString(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_DEBUG)
					+ "</td><td>"
					+ austinCtx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_DEBUG_REPORT).toString()
					+ "</td></tr></table>");


			bl.addButton(UtilBean.getSubmitButtonJS(
					austinCtx, 
					austinCtx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULE_RUN_PROG), 
					"onClick='submit_schedule_run_progress_info(\"" + job_id + "\", \"" + schedule_id + "\", \"" + schedule_index + "\"); return false;'", 
					true,
					austinCtx.getMessage(ResourceList.ADMIN_INFO_BUTTON_STRING_PROGRESS_TABLE).toString()));

			// The compare actions render their own submit buttons, current or historical depending
			// on the branch taken above.
			bl.addButton(job_compare.getSubmit(true));
			bl.addButton(sch_compare.getSubmit(true));
		}

		out.println("<p>");

		// The scroller is built from the same button list that is then printed in full.
		out.println(austinCtx.getGUIContext().getLook().getScroller(subMenu, bl));

		out.println(bl.toString());
	}
         writeText(response, out, "\n\n", block98Bytes);
         // The job form and all four compare forms with their scripts are printed for every valid
         // page, whichever branch ran above and even when no button was added.
         out.print( String.valueOf(JobStatus.getJobForm(austinCtx, backLink)));
         writeText(response, out, "\n", block99Bytes);
         out.print( String.valueOf(SchRunProgressForJobHistoricalCompareWA.getFormAndJS(austinCtx, backLink)));
         writeText(response, out, "\n", block100Bytes);
         out.print( String.valueOf(SchRunProgressForScheduleHistoricalCompareWA.getFormAndJS(austinCtx, backLink)));
         writeText(response, out, "\n", block101Bytes);
         out.print( String.valueOf(SchRunProgressForJobCurrentCompareWA.getFormAndJS(austinCtx, backLink)));
         writeText(response, out, "\n", block102Bytes);
         out.print( String.valueOf(SchRunProgressForScheduleCurrentCompareWA.getFormAndJS(austinCtx, backLink)));
         // The refresh form posts back to this page's URL with the current ids and the back link's
         // hidden fields.
         writeText(response, out, "\n<form method=post name=page_refresh_form action='", block103Bytes);
         out.print( String.valueOf(Tools.getURL(austinCtx, subMenu)));
         writeText(response, out, "'>\n    <input type=hidden name=job_id value='", block104Bytes);
         out.print( String.valueOf(job_id));
         writeText(response, out, "'>\n    <input type=hidden name=sch_id value='", block105Bytes);
         // Prints the schedule_id, which the running-job lookup may have replaced.
         out.print( String.valueOf(schedule_id));
         writeText(response, out, "'>\n    <input type=hidden name=sch_index value='", block106Bytes);
         out.print( String.valueOf(schedule_index));
         writeText(response, out, "'>\n    ", block107Bytes);
         // The back link's own hidden fields go into the refresh form.
         out.print( String.valueOf(backLink.getIntoForm()));
         writeText(response, out, "\n</form>\n\n", block108Bytes);
         writeText(response, out, "\n", block109Bytes);
         writeText(response, out, "\n", block110Bytes);
         writeText(response, out, "\n", block111Bytes);
         writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block112Bytes);

	}


	//Performance::Body
	austinCtx.getPerfLog().end("Page::Body::" + austinCtx.getPageURL(subMenu));
         // Client timing in the footer script is measured from initialTime, which the popup script
         // set near the top of the page.
         writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block113Bytes);
   // Timer failures are printed and ignored, so the footer still renders.
   try {
	timer.stop();
         // The server milliseconds are appended to the client-side sPerformance string and also
         // passed to AustinPerformance for this page id.
         out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
	AustinPerformance.update(subMenu, timer.getDiff());
   }catch ( Throwable ex) { ex.printStackTrace(); }
         writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block114Bytes);
         /*
          * Generates HTML Footer
          */
         out.println(austinCtx.getGUIContext().getLook().displayBottomRow(subMenu));
         writeText(response, out, "\n\n</body>\n</html>\n", block115Bytes);
         writeText(response, out, "\n", block116Bytes);
         writeText(response, out, "\n", block117Bytes);
         writeText(response, out, "\n", block118Bytes);
         writeText(response, out, "\n", block119Bytes);
         writeText(response, out, "\n", block120Bytes);
         writeText(response, out, "\n", block121Bytes);
         writeText(response, out, "\n", block122Bytes);
         writeText(response, out, "\n", block123Bytes);
         writeText(response, out, "\n", block124Bytes);
         writeText(response, out, "\n", block125Bytes);
         writeText(response, out, "\n", block126Bytes);
         writeText(response, out, "\n\n", block127Bytes);
         writeText(response, out, "\n", block128Bytes);

      } catch( Throwable th ) {
	  // Any failure during rendering lands here. The user's locale setting is read with an empty
	  // string as the fallback.
	  String user_locale = StringUtils.checkString(austinCtx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	  // Default error output: a script that sends the top window to the static error page, passing
	  // the user's locale.
	  String sError = "<script language=\"JavaScript\">\n"+
		    "top.document.location.href = \"" +
		    Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_STATIC_ERROR) +
		    "?locale=" + user_locale + "\"\n" +
	 	    "</script>\n";

	try{
			Logger l = Logger.getLogger("jsp.footer");

			// Errors that are not an AustinException are logged before the redirect is built.
			if( !(th instanceof AustinException) )
			{
				// Should be careful on what happens here as this should not normally happen.
				l.error("Not an AustinException", th);
			}

			// The redirect is replaced by the stack trace, shown through UtilBean.showError, only
			// when exception_visible is "true" and the context is Austin.
			if("true".equals(Configuration.getValue("exception_visible", "")) && austinCtx.isAustin())
			{
					CharArrayWriter cw = new CharArrayWriter( 1000 );
					PrintWriter pw = new PrintWriter( cw );
					th.printStackTrace( pw );

					sError = UtilBean.showError(austinCtx, cw.toString());

					pw.close();
			}

	}catch( Throwable inner ){
	}finally{
			// Printed in finally, so some error output reaches the client even when logging or
			// trace formatting fails; failures inside that block are dropped by the empty catch.
			out.println( sError );
	}
       }finally{
			// Cleanup runs whether rendering succeeded, failed or returned, except for the early
			// login forward, which returns before this try.
			try
			{
				// The database context is cleaned before the performance entry is closed, and then
				// a transaction is opened for storing the log.
				austinCtx.getDBContext().cleanUp();
				austinCtx.getPerfLog().end("Page::" + austinCtx.getPageURL(subMenu));

				austinCtx.getDBContext().useTransaction();

				// dump returns the id of the stored profile, which the link below uses.
				int perfId = austinCtx.getPerfLog().dump();

				try{
					// A profile link is added only when the session holds PERF_POPUP; perf_popup
					// stays true throughout this method.
					if (	( austinCtx.getSessionContext().getFromSession("PERF_POPUP") != null ) &&
							(perf_popup)
						)
					{
						String profileUrl =	Tools.getURL(austinCtx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
										"?profile_id=" + perfId;
						String jvProfileUrl = UtilBean.getSubmitButtonJS(austinCtx,
								"<b><u> Page Profile </u></b>",
								"onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"",
								false,
								null);

						String sProfileUrl = "Profile info for " + perfId + " ready at " + jvProfileUrl;

						out.println( UtilBean.showResult(austinCtx, sProfileUrl));
					}
				}catch( Throwable th ) {
		 			Logger l = Logger.getLogger("jsp.footer");
					l.error("Could not display popup", th);
				}

				// Commits the performance dump. Any failure in this block is rolled back and
				// logged, and cleanUp runs in the inner finally either way.
				austinCtx.getDBContext().commit();
			}
			catch( Throwable th )
			{
				// Rolls back the work of the failed block before it is logged.
				austinCtx.getDBContext().rollback();

				th.printStackTrace();

				Logger l = Logger.getLogger("jsp.footer");
				l.error("Performance: rollback", th);
			}
			finally
			{
				// Runs after both commit and rollback, leaving the database context released at
				// the end of the request.
				austinCtx.getDBContext().cleanUp();
			}

			// Unregisters after the database work, so the thread stays registered for the whole
			// page.
			FuzaoThread.unregisterThread();
       }

        // A forward requested through the GUI context during rendering takes effect only now,
        // after cleanup. The buffered page output is discarded and the request goes to the stored
        // URL with its parameters.
        if( null != austinCtx && null != austinCtx.getGUIContext() && austinCtx.getGUIContext().isJSPForwardSet() )
        {
          StringBuffer allParams = new StringBuffer("");
          HashMap params = austinCtx.getGUIContext().getJSPForwardParams();
          int i = 0;

          // Parameters are joined into a query string, the first with "?" and the rest with "&".
          // {a=1, b=2} gives "?a=1&b=2", though HashMap iteration order is not fixed.
          if(null != params && params.size() > 0) {

            for(Iterator it = params.entrySet().iterator(); it.hasNext();)
            {
              Map.Entry entry = (Map.Entry) it.next();
              String param_id = (String)entry.getKey();
              String param_value = (String)entry.getValue();

              if(i == 0) {
                allParams.append("?" + param_id + "=" + param_value + "");
              } else {
                allParams.append("&" + param_id + "=" + param_value + "");
              }
              i++;
            }

          }          
          // The query string is encoded as UTF-8, and each byte is turned back into one char
          // through ISO8859-1, so "é" becomes two chars; forward receives that byte-per-char form.
          sUrl = austinCtx.getGUIContext().getJSPForwardURL() + new String((allParams.toString()).getBytes("UTF-8"), "ISO8859-1");
          // Clearing the stored URL keeps later requests on this context from forwarding again.
          austinCtx.getGUIContext().setJSPForwardURL(null);
          out.clear();
          pageContext.forward(sUrl);

          return;

        }
         // These trailing newlines are written only when no forward happened.
         writeText(response, out, "\n", block129Bytes);
         writeText(response, out, "\n", block130Bytes);
         writeText(response, out, "\n", block131Bytes);
      } catch (Throwable __ee) {
         // Pops nested body writers until the page writer is current again, then lets the
         // runtime's page context report the exception.
         while (out != null && out != _jspx_out)
            out = pageContext.popBody();
         ((PageContextImpl)pageContext).handlePageException(__ee);
      }
   }

}
