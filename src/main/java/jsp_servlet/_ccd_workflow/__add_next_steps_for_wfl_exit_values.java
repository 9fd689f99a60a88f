/*
 * Renders a page, opened from another window, where the user picks which outer steps of the
 * session's workflow follow a given step for one exit value, and hands the picks back to that
 * window through script. A request passes through these stages in order: the shared context is
 * fetched or created in the session, the login and permission checks run, the header and
 * session-timeout scripts are written, then the body with the step list box. A footer then commits
 * or rolls back the database context, and an optional forward may follow. Fixed markup is kept in
 * text-block constants together with their ISO-8859-1 bytes, and writeText chooses between writing
 * those bytes and printing the characters. All per-user state lives in the AustinContext held
 * under the session attribute "ctx".
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.enums.gen.WorkflowStepExitValueEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.AustinTokenizer;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.common.steps.AbstractStep;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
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
 * A JspBase page that also implements StaleIndicator, so the container can ask through _isStale
 * whether the page or its include files have changed.
 */
public final class __add_next_steps_for_wfl_exit_values extends JspBase implements StaleIndicator {
    /**
     * Page identifier shared by every request to this class. It keys the permission check, the
     * title, the perf-log labels, the menu lookup, the activity log and the bookmark script.
     */
    static int subMenu = ResourceList.PAGE_OBJ_ADD_NEXT_STEPS_FOR_WFL_EXIT_VALUES;

    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_workflow/add_next_steps_for_wfl_exit_values.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Must stay declared above the text-block fields. Static initializers run in source order, so
     * if it were declared below them, this true would overwrite a false set by toIso8859Bytes.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Java charset name used to pre-encode every text block once, when the class loads.
     */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Leading comment block that every response starts with. The many newline-only blocks after it
     * only reproduce line breaks between page sections.
     */
    private static final String textBlock0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft Ltd.\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Each text block has a byte twin that writeText can hand straight to the writer when the
     * response encoding allows it.
     */
    private static final byte[] textBlock0Bytes = toIso8859Bytes(textBlock0);
    private static final String textBlock1 = "\n";
    private static final byte[] textBlock1Bytes = toIso8859Bytes(textBlock1);
    private static final String textBlock2 = "\n";
    private static final byte[] textBlock2Bytes = toIso8859Bytes(textBlock2);
    private static final String textBlock3 = "\n";
    private static final byte[] textBlock3Bytes = toIso8859Bytes(textBlock3);
    private static final String textBlock4 = "\n";
    private static final byte[] textBlock4Bytes = toIso8859Bytes(textBlock4);
    private static final String textBlock5 = "\n";
    private static final byte[] textBlock5Bytes = toIso8859Bytes(textBlock5);
    private static final String textBlock6 = "\n";
    private static final byte[] textBlock6Bytes = toIso8859Bytes(textBlock6);
    private static final String textBlock7 = "\n";
    private static final byte[] textBlock7Bytes = toIso8859Bytes(textBlock7);
    private static final String textBlock8 = "\n";
    private static final byte[] textBlock8Bytes = toIso8859Bytes(textBlock8);
    private static final String textBlock9 = "\n\n";
    private static final byte[] textBlock9Bytes = toIso8859Bytes(textBlock9);
    private static final String textBlock10 = "\n";
    private static final byte[] textBlock10Bytes = toIso8859Bytes(textBlock10);
    private static final String textBlock11 = "\n";
    private static final byte[] textBlock11Bytes = toIso8859Bytes(textBlock11);
    private static final String textBlock12 = "\n";
    private static final byte[] textBlock12Bytes = toIso8859Bytes(textBlock12);
    private static final String textBlock13 = "\n\n";
    private static final byte[] textBlock13Bytes = toIso8859Bytes(textBlock13);
    private static final String textBlock14 = "\n";
    private static final byte[] textBlock14Bytes = toIso8859Bytes(textBlock14);
    private static final String textBlock15 = "\n\n";
    private static final byte[] textBlock15Bytes = toIso8859Bytes(textBlock15);
    private static final String textBlock16 = "\n";
    private static final byte[] textBlock16Bytes = toIso8859Bytes(textBlock16);
    private static final String textBlock17 = "\n\n";
    private static final byte[] textBlock17Bytes = toIso8859Bytes(textBlock17);
    private static final String textBlock18 = "\n";
    private static final byte[] textBlock18Bytes = toIso8859Bytes(textBlock18);
    private static final String textBlock19 = "\n\n\n\n";
    private static final byte[] textBlock19Bytes = toIso8859Bytes(textBlock19);
    private static final String textBlock20 = "\n";
    private static final byte[] textBlock20Bytes = toIso8859Bytes(textBlock20);
    private static final String textBlock21 = "\n";
    private static final byte[] textBlock21Bytes = toIso8859Bytes(textBlock21);
    private static final String textBlock22 = "\n";
    private static final byte[] textBlock22Bytes = toIso8859Bytes(textBlock22);
    private static final String textBlock23 = "\n";
    private static final byte[] textBlock23Bytes = toIso8859Bytes(textBlock23);
    private static final String textBlock24 = "\n";
    private static final byte[] textBlock24Bytes = toIso8859Bytes(textBlock24);
    private static final String textBlock25 = "\n";
    private static final byte[] textBlock25Bytes = toIso8859Bytes(textBlock25);
    private static final String textBlock26 = "\n";
    private static final byte[] textBlock26Bytes = toIso8859Bytes(textBlock26);
    private static final String textBlock27 = "\n";
    private static final byte[] textBlock27Bytes = toIso8859Bytes(textBlock27);
    private static final String textBlock28 = "\n\n";
    private static final byte[] textBlock28Bytes = toIso8859Bytes(textBlock28);
    private static final String textBlock29 = "\n\n";
    private static final byte[] textBlock29Bytes = toIso8859Bytes(textBlock29);
    private static final String textBlock30 = "\n\n\n";
    private static final byte[] textBlock30Bytes = toIso8859Bytes(textBlock30);
    /**
     * Opening html tag, left open so that textBlock32 can add a right-to-left dir attribute for
     * bidi locales before textBlock33 closes it.
     */
    private static final String textBlock31 = "\n<html ";
    private static final byte[] textBlock31Bytes = toIso8859Bytes(textBlock31);
    private static final String textBlock32 = " dir=\"RTL\" ";
    private static final byte[] textBlock32Bytes = toIso8859Bytes(textBlock32);
    private static final String textBlock33 = ">\n";
    private static final byte[] textBlock33Bytes = toIso8859Bytes(textBlock33);
    private static final String textBlock34 = "\n";
    private static final byte[] textBlock34Bytes = toIso8859Bytes(textBlock34);
    private static final String textBlock35 = "\n";
    private static final byte[] textBlock35Bytes = toIso8859Bytes(textBlock35);
    private static final String textBlock36 = "\n\n";
    private static final byte[] textBlock36Bytes = toIso8859Bytes(textBlock36);
    private static final String textBlock37 = "\n";
    private static final byte[] textBlock37Bytes = toIso8859Bytes(textBlock37);
    private static final String textBlock38 = "\n";
    private static final byte[] textBlock38Bytes = toIso8859Bytes(textBlock38);
    /**
     * Second comment block, written after the permission check, just before the included header
     * markup.
     */
    private static final String textBlock39 = "<!-- \n-- Examplesoft Ltd. Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";
    private static final byte[] textBlock39Bytes = toIso8859Bytes(textBlock39);
    private static final String textBlock40 = "\n";
    private static final byte[] textBlock40Bytes = toIso8859Bytes(textBlock40);
    private static final String textBlock41 = "\n";
    private static final byte[] textBlock41Bytes = toIso8859Bytes(textBlock41);
    private static final String textBlock42 = "\n";
    private static final byte[] textBlock42Bytes = toIso8859Bytes(textBlock42);
    private static final String textBlock43 = "\n";
    private static final byte[] textBlock43Bytes = toIso8859Bytes(textBlock43);
    private static final String textBlock44 = "\n";
    private static final byte[] textBlock44Bytes = toIso8859Bytes(textBlock44);
    private static final String textBlock45 = "\n";
    private static final byte[] textBlock45Bytes = toIso8859Bytes(textBlock45);
    private static final String textBlock46 = "\n";
    private static final byte[] textBlock46Bytes = toIso8859Bytes(textBlock46);
    private static final String textBlock47 = "\n";
    private static final byte[] textBlock47Bytes = toIso8859Bytes(textBlock47);
    private static final String textBlock48 = "\n";
    private static final byte[] textBlock48Bytes = toIso8859Bytes(textBlock48);
    private static final String textBlock49 = "\n";
    private static final byte[] textBlock49Bytes = toIso8859Bytes(textBlock49);
    private static final String textBlock50 = "\n";
    private static final byte[] textBlock50Bytes = toIso8859Bytes(textBlock50);
    private static final String textBlock51 = "\n";
    private static final byte[] textBlock51Bytes = toIso8859Bytes(textBlock51);
    private static final String textBlock52 = "\n";
    private static final byte[] textBlock52Bytes = toIso8859Bytes(textBlock52);
    private static final String textBlock53 = "\n";
    private static final byte[] textBlock53Bytes = toIso8859Bytes(textBlock53);
    private static final String textBlock54 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] textBlock54Bytes = toIso8859Bytes(textBlock54);
    private static final String textBlock55 = "\n";
    private static final byte[] textBlock55Bytes = toIso8859Bytes(textBlock55);
    private static final String textBlock56 = "\n";
    private static final byte[] textBlock56Bytes = toIso8859Bytes(textBlock56);
    /**
     * Popup script that ends inside an open td tag. The GB18030 font style printed at 629 lands in
     * that tag before textBlock58 continues it.
     */
    private static final String textBlock57 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] textBlock57Bytes = toIso8859Bytes(textBlock57);
    /**
     * The show function measures the text of the selected option in a hidden popup, then reopens
     * the popup at the mouse offset with the measured width. A selectedIndex of -1 leaves the cell
     * empty.
     */
    private static final String textBlock58 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] textBlock58Bytes = toIso8859Bytes(textBlock58);
    private static final String textBlock59 = "\n\n<html ";
    private static final byte[] textBlock59Bytes = toIso8859Bytes(textBlock59);
    private static final String textBlock60 = " dir=\"RTL\" ";
    private static final byte[] textBlock60Bytes = toIso8859Bytes(textBlock60);
    /**
     * Title text from Tools.displayTitle is printed between this block and textBlock62.
     */
    private static final String textBlock61 = ">\n<head>\n<title>";
    private static final byte[] textBlock61Bytes = toIso8859Bytes(textBlock61);
    /**
     * Ends inside the meta charset attribute, so Const.CHARSET_VALUE printed at 708 completes the
     * content type.
     */
    private static final String textBlock62 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] textBlock62Bytes = toIso8859Bytes(textBlock62);
    private static final String textBlock63 = "\">\n\n";
    private static final byte[] textBlock63Bytes = toIso8859Bytes(textBlock63);
    private static final String textBlock64 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] textBlock64Bytes = toIso8859Bytes(textBlock64);
    private static final String textBlock65 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] textBlock65Bytes = toIso8859Bytes(textBlock65);
    private static final String textBlock66 = "\n\n";
    private static final byte[] textBlock66Bytes = toIso8859Bytes(textBlock66);
    private static final String textBlock67 = "\n\n";
    private static final byte[] textBlock67Bytes = toIso8859Bytes(textBlock67);
    private static final String textBlock68 = "\n\n";
    private static final byte[] textBlock68Bytes = toIso8859Bytes(textBlock68);
    /**
     * Session-timeout script. Each number spliced after these blocks is the milliseconds of idle
     * time allowed before the warning, and each message is the localized timeout notice.
     */
    private static final String textBlock69 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock69Bytes = toIso8859Bytes(textBlock69);
    private static final String textBlock70 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] textBlock70Bytes = toIso8859Bytes(textBlock70);
    private static final String textBlock71 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock71Bytes = toIso8859Bytes(textBlock71);
    private static final String textBlock72 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock72Bytes = toIso8859Bytes(textBlock72);
    private static final String textBlock73 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] textBlock73Bytes = toIso8859Bytes(textBlock73);
    /**
     * On browsers other than IE4, a small popup window is written that asks for confirmation, and
     * on yes it submits a form to reset the session.
     */
    private static final String textBlock74 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] textBlock74Bytes = toIso8859Bytes(textBlock74);
    private static final String textBlock75 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock75Bytes = toIso8859Bytes(textBlock75);
    private static final String textBlock76 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock76Bytes = toIso8859Bytes(textBlock76);
    /**
     * For IE4, a hidden iframe and form are written so that the reset request does not leave the
     * page.
     */
    private static final String textBlock77 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] textBlock77Bytes = toIso8859Bytes(textBlock77);
    private static final String textBlock78 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] textBlock78Bytes = toIso8859Bytes(textBlock78);
    private static final String textBlock79 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] textBlock79Bytes = toIso8859Bytes(textBlock79);
    private static final String textBlock80 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] textBlock80Bytes = toIso8859Bytes(textBlock80);
    /**
     * Opens the content div and declares the bookmark variables that textBlock82 may fill.
     */
    private static final String textBlock81 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] textBlock81Bytes = toIso8859Bytes(textBlock81);
    private static final String textBlock82 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] textBlock82Bytes = toIso8859Bytes(textBlock82);
    /**
     * Bookmark script. The page id, the numeric subMenu and the script-escaped link are spliced in
     * turn between this block, textBlock84 and textBlock85.
     */
    private static final String textBlock83 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] textBlock83Bytes = toIso8859Bytes(textBlock83);
    private static final String textBlock84 = "', '";
    private static final byte[] textBlock84Bytes = toIso8859Bytes(textBlock84);
    private static final String textBlock85 = "');\n           }\n        }\n    }\n";
    private static final byte[] textBlock85Bytes = toIso8859Bytes(textBlock85);
    /**
     * The breadcrumb HTML from path_of_active_page is printed inside a double-quoted script string
     * and assigned to the parent frame's path_of_active_page element.
     */
    private static final String textBlock86 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] textBlock86Bytes = toIso8859Bytes(textBlock86);
    private static final String textBlock87 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] textBlock87Bytes = toIso8859Bytes(textBlock87);
    private static final String textBlock88 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] textBlock88Bytes = toIso8859Bytes(textBlock88);
    private static final String textBlock89 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] textBlock89Bytes = toIso8859Bytes(textBlock89);
    /**
     * isBidiUser and ignoreLengthCheck are set from values printed at 849 and 852.
     */
    private static final String textBlock90 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] textBlock90Bytes = toIso8859Bytes(textBlock90);
    private static final String textBlock91 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] textBlock91Bytes = toIso8859Bytes(textBlock91);
    private static final String textBlock92 = ";\n\n</script>\n";
    private static final byte[] textBlock92Bytes = toIso8859Bytes(textBlock92);
    private static final String textBlock93 = "\n";
    private static final byte[] textBlock93Bytes = toIso8859Bytes(textBlock93);
    private static final String textBlock94 = "\n\n<script src=\"/js/includefiles/ccd_workflow/add_next_steps_for_wfl_exit_values_jsp_include.jsp\" ></script>\n";
    private static final byte[] textBlock94Bytes = toIso8859Bytes(textBlock94);
    /**
     * Client-side submit logic. It joins the value and text of every selected next_steps option
     * with '*', passes both strings to opener.postNextStepsRes_ followed by the suffix, and
     * returns false, so the form is never posted to the server. If the opener is gone, it only
     * shows the localized alert.
     */
    private static final String textBlock95 = "\n<script language='JavaScript'>\n\n    function isHere() {\n        if (opener == null || opener.closed)\n            return false;\n        return true;\n    }\n\nfunction check_list_step_form(suffix) {\n    var f = document.list_step_form;\n    var res_ids = \"\";\n    var res_names = \"\";\n    var first = true;\n\n    var next_steps = f.next_steps;\n    var first = true;\n    for (var i=0; i<next_steps.length; i++) {\n        if (next_steps.options[i].selected) {\n            var name = next_steps.options[i].text;\n            var id = next_steps.options[i].value;\n            if (!first) {\n                res_ids += \"*\";\n                res_names += \"*\";\n            }\n            res_ids += \"\" + id + \"\";\n            res_names += \"\" + name + \"\";\n            first = false;\n        }\n    }\n\n    returnToParent(suffix, res_ids, res_names);\n    return false;\n}\n\n    function returnToParent(suffix, res_ids, res_names) {\n        if (!isHere()) {\n            //alert(WORKFLOW_INFO_SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n            alert(ADD_NEXT_STEPS_FOR_WFL_EXIT_VALUES.SRC_WINDOW_CLOSED_OPERATION_CANCELED_JS);\n        } else\n        {\n            opener['postNextStepsRes_' + suffix](res_ids, res_names);\n        }\n    }\n\n</script>\n\n";
    private static final byte[] textBlock95Bytes = toIso8859Bytes(textBlock95);
    /**
     * The suffix is spliced into a double-quoted script string that sits inside a single-quoted
     * HTML attribute, which is why 875 escapes it twice.
     */
    private static final String textBlock96 = "\n\n<form method=post name=list_step_form onsubmit='return check_list_step_form(\"";
    private static final byte[] textBlock96Bytes = toIso8859Bytes(textBlock96);
    /**
     * The hidden step, wfl_name and wfl_id values are printed between this block and textBlock100.
     */
    private static final String textBlock97 = "\");'>\n<input type=hidden name=step value='";
    private static final byte[] textBlock97Bytes = toIso8859Bytes(textBlock97);
    private static final String textBlock98 = "'>\n<input type=hidden name=wfl_name value='";
    private static final byte[] textBlock98Bytes = toIso8859Bytes(textBlock98);
    private static final String textBlock99 = "'>\n<input type=hidden name=wfl_id value='";
    private static final byte[] textBlock99Bytes = toIso8859Bytes(textBlock99);
    private static final String textBlock100 = "'>\n\n";
    private static final byte[] textBlock100Bytes = toIso8859Bytes(textBlock100);
    private static final String textBlock101 = "\n\n<br>\n</form>\n";
    private static final byte[] textBlock101Bytes = toIso8859Bytes(textBlock101);
    private static final String textBlock102 = "\n";
    private static final byte[] textBlock102Bytes = toIso8859Bytes(textBlock102);
    private static final String textBlock103 = "\n";
    private static final byte[] textBlock103Bytes = toIso8859Bytes(textBlock103);
    private static final String textBlock104 = "\n";
    private static final byte[] textBlock104Bytes = toIso8859Bytes(textBlock104);
    private static final String textBlock105 = "\n";
    private static final byte[] textBlock105Bytes = toIso8859Bytes(textBlock105);
    private static final String textBlock106 = "\n";
    private static final byte[] textBlock106Bytes = toIso8859Bytes(textBlock106);
    private static final String textBlock107 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] textBlock107Bytes = toIso8859Bytes(textBlock107);
    /**
     * Footer script. It starts sPerformance with the client time since initialTime, and 971
     * appends the server time before textBlock109 closes the script.
     */
    private static final String textBlock108 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] textBlock108Bytes = toIso8859Bytes(textBlock108);
    private static final String textBlock109 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] textBlock109Bytes = toIso8859Bytes(textBlock109);
    private static final String textBlock110 = "\n\n</body>\n</html>\n";
    private static final byte[] textBlock110Bytes = toIso8859Bytes(textBlock110);
    private static final String textBlock111 = "\n";
    private static final byte[] textBlock111Bytes = toIso8859Bytes(textBlock111);
    private static final String textBlock112 = "\n";
    private static final byte[] textBlock112Bytes = toIso8859Bytes(textBlock112);
    private static final String textBlock113 = "\n";
    private static final byte[] textBlock113Bytes = toIso8859Bytes(textBlock113);
    private static final String textBlock114 = "\n";
    private static final byte[] textBlock114Bytes = toIso8859Bytes(textBlock114);
    private static final String textBlock115 = "\n";
    private static final byte[] textBlock115Bytes = toIso8859Bytes(textBlock115);
    private static final String textBlock116 = "\n";
    private static final byte[] textBlock116Bytes = toIso8859Bytes(textBlock116);
    private static final String textBlock117 = "\n";
    private static final byte[] textBlock117Bytes = toIso8859Bytes(textBlock117);
    private static final String textBlock118 = "\n";
    private static final byte[] textBlock118Bytes = toIso8859Bytes(textBlock118);
    private static final String textBlock119 = "\n";
    private static final byte[] textBlock119Bytes = toIso8859Bytes(textBlock119);
    private static final String textBlock120 = "\n";
    private static final byte[] textBlock120Bytes = toIso8859Bytes(textBlock120);
    private static final String textBlock121 = "\n";
    private static final byte[] textBlock121Bytes = toIso8859Bytes(textBlock121);
    private static final String textBlock122 = "\n\n";
    private static final byte[] textBlock122Bytes = toIso8859Bytes(textBlock122);
    private static final String textBlock123 = "\n";
    private static final byte[] textBlock123Bytes = toIso8859Bytes(textBlock123);
    private static final String textBlock124 = "\n";
    private static final byte[] textBlock124Bytes = toIso8859Bytes(textBlock124);
    private static final String textBlock125 = "\n";
    private static final byte[] textBlock125Bytes = toIso8859Bytes(textBlock125);
    private static final String textBlock126 = "\n";
    private static final byte[] textBlock126Bytes = toIso8859Bytes(textBlock126);

    /**
     * Checks the page itself and then five include files, returning true at the first one the
     * container reports as stale and false only when none is.
     */
    @Override
    public boolean _isStale() {
        final StaleChecker checker =
            (StaleChecker)getServletConfig().getServletContext();
        Object acc = null;

        long t1 = 0;

        if (checker.isResourceStale(
            "/ccd_workflow/add_next_steps_for_wfl_exit_values.jsp",
            1191433280000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/login.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/header.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/menus.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/footer.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/login_footer.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Returns true if the JSP page is stale.
     */
    public static boolean _staticIsStale(final StaleChecker checker) {
        Object acc = null;

        long t1 = 0;

        // Same resource list as _isStale, but checked against a supplied checker, so it needs no
        // servlet instance. Both lists must change together when an include is added or removed.
        if (checker.isResourceStale(
            "/ccd_workflow/add_next_steps_for_wfl_exit_values.jsp",
            1191433280000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/login.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/header.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/menus.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/footer.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        if (checker.isResourceStale(
            "/utils/login_footer.jsp.include",
            1191433314000l, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Fast path: writes the pre-encoded bytes through the container's ByteWriter, which requires
     * out to be a ByteWriter. For example, a UTF-8 response makes hasEncodingChanged return true,
     * so the text is printed as characters and encoded by the writer instead.
     */
    private static void writeText(ServletResponse response,
    JspWriter out, String text, byte[] blockBytes) throws IOException {
        if (encodedBytesOk && !hasEncodingChanged(response)) {
            ((ByteWriter)out).write(blockBytes, text);
        }
        else out.print(text);
    }

    /**
     * Check if the response encoding has changed from the original reponse
     * encoding.
     */
    private static boolean hasEncodingChanged(
    ServletResponse response) {
        // Comparison is by exact name, so any other spelling or a null encoding counts as changed
        // and takes the print path.
        final String responseEncoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(responseEncoding)
            || "Cp1252".equals(responseEncoding)
            || "ISO8859_1".equals(responseEncoding)
            || "ASCII".equals(responseEncoding))
            return false;
        else if ("ISO8859_1".equals(responseEncoding)) {
            return false;
        }
        else return true;
    }

    /**
     * Runs during class loading for every text block. On an unsupported charset it returns null
     * and clears encodedBytesOk, so writeText never passes those null arrays to the ByteWriter.
     */
    private static byte[] toIso8859Bytes(String in) {
        try {
            return in.getBytes(originalEncoding);
        }
        catch (UnsupportedEncodingException e) {
            encodedBytesOk = false;
            return null;
        }
    }

    // Escapes text for use inside an HTML attribute value
    private static String escapeHtml(String text) {
        // Null is returned unchanged. The String.valueOf at the call sites would then print it as
        // the four letters null.
        if (text == null) {
            return null;
        }
        // Single pass, so entities produced here are not escaped again. For example, O'Reilly &
        // <b> becomes O&#39;Reilly &amp; &lt;b&gt;.
        StringBuffer escaped = new StringBuffer(text.length());
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    @Override
    public void _jspService(HttpServletRequest request,
    HttpServletResponse response) throws IOException, ServletException {
        final javax.servlet.ServletContext application =
            getServletConfig().getServletContext();
        Object acc = null;
        final JspFactory factory = JspFactory.getDefaultFactory();
        PageContext pageContext = null;
        final JspWriter toClient;
        JspWriter out = null;
        __add_next_steps_for_wfl_exit_values page = this;
        // Arguments: no error page, a session is joined, an 8192-character buffer, and autoflush.
        // The out.clear calls before each forward only succeed while everything written so far is
        // still in that buffer.
        pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
        out = toClient = pageContext.getOut();

        // Keeps the root writer so the outer catch can pop any nested body writers back to it.
        final JspWriter pageContextWriter = toClient;
        // Creates a session when none exists, because the context below is stored in it.
        HttpSession session = request.getSession(true);
        try {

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
            writeText(response, out, textBlock21, textBlock21Bytes);
            writeText(response, out, textBlock22, textBlock22Bytes);
            writeText(response, out, textBlock23, textBlock23Bytes);
            writeText(response, out, textBlock24, textBlock24Bytes);
            writeText(response, out, textBlock25, textBlock25Bytes);
            writeText(response, out, textBlock26, textBlock26Bytes);
            writeText(response, out, textBlock27, textBlock27Bytes);
            writeText(response, out, textBlock28, textBlock28Bytes);


	// Sets the HTML response headers after text has been written. This works only because that
	// text is still buffered and the response is not yet committed.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    
            writeText(response, out, textBlock29, textBlock29Bytes);
            writeText(response, out, textBlock30, textBlock30Bytes);



	AustinContext ctx = null;

	// Unsynchronized read first; the lock is taken only when no context exists yet.
	ctx = (AustinContext) session.getAttribute("ctx");
	
	if (ctx == null) {
		// Re-reads under the session lock, so two concurrent first requests of one session end up
		// sharing a single AustinContext.
		synchronized (session) {
			ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null) {
				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}

            writeText(response, out, textBlock31, textBlock31Bytes);

				// Adds dir="RTL" to the html tag when the context locale belongs to a bidi region.
				if (LocaleUtils.isBidiRegion(ctx.getLocaleContext()
													.getLocale())) {
		
            writeText(response, out, textBlock32, textBlock32Bytes);

			}
		
            writeText(response, out, textBlock33, textBlock33Bytes);

	// Every later parameter read goes through this wrapper rather than the raw request.
	HttpServletRequest req = new FuzaoRequest(request);

	boolean doProfile = true;
	// A trigo_login parameter makes the context initialize itself from the request before the
	// security check.
	String passTrigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);
	
	if (null!=passTrigoLogin)
	{
		ctx.initializeContextFromRequest(req);
	}
	// An invalid security context sends the user to the login page. The current URL with its query
	// string is kept as the forward target only for the secure-invoker page or when trigo_login
	// was passed; otherwise null is stored.
	if (!ctx.getSecurityContext().isValid()) {

		String JSPForwardURL = 
			(ResourceList.PAGE_OBJ_SECURE_INVOKER==subMenu
			|| null != passTrigoLogin)
			? req.getRequestURI()+"?"+req.getQueryString()
			: null;

		ctx.getGUIContext().setJSPForwardURL(JSPForwardURL);
		
            writeText(response, out, textBlock34, textBlock34Bytes);

			// Discards the buffered markup so that only the login page reaches the client.
			out.clear();
			pageContext.forward(weblogic.utils.StringUtils.valueOf(
					Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
		
		// Returns before the inner try, so none of the footer cleanup runs on this path, and
		// registerJSP has not been called yet either.
		return;
	}
	try {

	// Registers the page for this thread. unregisterThread in the footer finally undoes it.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

// Resets the per-request perf log and opens the page section, which closes at 1026.
ctx.getPerfLog().reset();
ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

	// perm is 1 when the page is not one of the exempt pages and the user lacks the action named
	// by the page id plus __view. For example, page id FOO checks FOO__view.
	int perm = (subMenu!=ResourceList.PAGE_OBJ_NO_PRIVILEGE
			&& subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT
			&& !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))
			&& subMenu!=ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
			&& subMenu!=ResourceList.PAGE_OBJ_RENDERER
			&& subMenu!=ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
			&& subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT) ? 1 : 0;
	// austinonly is 1 when the page is flagged that way and ctx.isAustin() is false.
	int austinonly = 	(  ctx.getPageAustinOnlyFlag(subMenu)
							&& !ctx.isAustin()
						  )
						  ? 1 : 0;
	// Pages whose id starts with HELP_ are never blocked. For other pages, clearing the valid flag
	// makes the body show the no-privilege warning at 826 instead of the form.
	if ((perm!=0 || austinonly!=0)
		&&  ctx.getPageId(subMenu).indexOf("HELP_")!=0
		)
	{
		ctx.setValid(false);
	}

	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Used only as the company in the activity-log row when ctx.isAustin() is true.
	int company_id = ctx.getCompanyId();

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
            writeText(response, out, textBlock49, textBlock49Bytes);
            writeText(response, out, textBlock50, textBlock50Bytes);
            writeText(response, out, textBlock51, textBlock51Bytes);
            writeText(response, out, textBlock52, textBlock52Bytes);
            writeText(response, out, textBlock53, textBlock53Bytes);
            writeText(response, out, textBlock54, textBlock54Bytes);
            writeText(response, out, textBlock55, textBlock55Bytes);
            writeText(response, out, textBlock56, textBlock56Bytes);

    // font style for the popup cell when GB18030 support is switched on
    String display="";
    if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
        display = "style=\"font-family:\u5b8b\u4f53-18030\"";
    }

            writeText(response, out, textBlock57, textBlock57Bytes);
// Prints an empty string when GB18030 is off, which leaves the popup td tag with no style.
out.print(String.valueOf(display));

            writeText(response, out, textBlock58, textBlock58Bytes);

    // Server-side timer for this request. It is stopped at 970, and its difference is reported to
    // the client and to AustinPerformance.
    AustinTimer timer = new AustinTimer();

    /* 
     * Apply the locale passed as the request parameter "locale"
     * (language_country_variant) to the locale context.
     */
 
    String localeInParamVal = req.getParameter("locale");
    
    // An empty value or the literal text null is treated as no locale parameter.
    if (null != localeInParamVal && !localeInParamVal.equals("") &&
        !localeInParamVal.equals("null")) {

        String language = "";
        String country = "";
        String variant = "";
        
        // StringTokenizer skips empty tokens. So fr_CA gives ("fr","CA",""), de gives
        // ("de","",""), and _US gives language US with no country.
        StringTokenizer tokenizer = 
            new StringTokenizer(localeInParamVal, "_");
        
        if (tokenizer.hasMoreTokens()) {
        
            language = tokenizer.nextToken();
        
            if (tokenizer.hasMoreTokens()) {
        
                country = tokenizer.nextToken();
            
                if (tokenizer.hasMoreTokens()) {

                    variant = tokenizer.nextToken();
                }
            }
        }
        
        ctx.getLocaleContext().setLocale(
            new Locale(language, country, variant));
    }
    
    // Only bit 0 of the log flag matters. A flag of 3 logs this page view, a flag of 2 does not.
    if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
    {
        final int userId = ctx.getSecurityContext().getUserId();
        // When ctx.isAustin() is true, the context company from 598 is logged; otherwise the
        // security context's own company is used.
        final int risCompanyId =
            ctx.isAustin() ? 
             company_id : ctx.getSecurityContext().getCompanyId();
        final GenSecLogUseractivity l = 
            new GenSecLogUseractivity( userId, risCompanyId, subMenu, new Date());
        
        // Inserts one activity row per page view, using the caller's context and its database
        // access.
        GenSecLogUseractivityTable.insert(ctx, l);
    }
    
    ctx.getLocalContext().setPage(subMenu);
    
    // The header perf section stays open until 822.
    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
    
    /**
     * Switch to the look requested by the display_look parameter
     */
    if (null != req.getParameter("display_look")) {

        ctx.getGUIContext().buildLook(req.getParameter("display_look"));
    }
 
            writeText(response, out, textBlock59, textBlock59Bytes);

			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext()
												.getLocale())) {
		
            writeText(response, out, textBlock60, textBlock60Bytes);

			}
		
            writeText(response, out, textBlock61, textBlock61Bytes);
// Page title for subMenu, printed inside the title element opened by textBlock61.
out.print(String.valueOf( Tools.displayTitle( ctx, subMenu ) ));

            writeText(response, out, textBlock62, textBlock62Bytes);
out.print(String.valueOf(  Const.CHARSET_VALUE ));

            writeText(response, out, textBlock63, textBlock63Bytes);
// Head font markup from UtilBean is placed after the meta tag.
out.print(String.valueOf( UtilBean.getHeadFont()));

            writeText(response, out, textBlock64, textBlock64Bytes);
            writeText(response, out, textBlock65, textBlock65Bytes);
            writeText(response, out, textBlock66, textBlock66Bytes);
// The current look's style sheet and the application font are printed into the head between the
// fixed blocks.
out.print(String.valueOf( ctx.getGUIContext().getLook().getStyleSheet()));

            writeText(response, out, textBlock67, textBlock67Bytes);
out.print(String.valueOf( UtilBean.getAppFont(ctx) ));

            writeText(response, out, textBlock68, textBlock68Bytes);

           	// max_time is in seconds. Example: 1800 gives warning_time 300, so every spliced delay
           	// is (1800-300)*1000 = 1500000 ms and the message reports 300/60 = 5 minutes.
           	int max_time = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);   //30 minutes by default
		   	int warning_time = max_time / 6;								//warn when a sixth of the interval is left
                                

            writeText(response, out, textBlock69, textBlock69Bytes);
// Threshold, in milliseconds, that the IE4 script compares with the time since the last post
// before it asks the user.
out.print(String.valueOf( (max_time-warning_time) * 1000 ));

            writeText(response, out, textBlock70, textBlock70Bytes);
// Integer division: a max_time of 100 gives warning_time 16, and 16/60 shows 0 minutes in the
// message.
out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {"" + warning_time/60}) ));

            writeText(response, out, textBlock71, textBlock71Bytes);
out.print(String.valueOf( (max_time-warning_time) * 1000 ));

            writeText(response, out, textBlock72, textBlock72Bytes);
out.print(String.valueOf((max_time - warning_time) * 1000 ));

            writeText(response, out, textBlock73, textBlock73Bytes);
out.print(String.valueOf( (max_time-warning_time) * 1000 ));

            writeText(response, out, textBlock74, textBlock74Bytes);
out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {"" + warning_time/60}) ));

            writeText(response, out, textBlock75, textBlock75Bytes);
out.print(String.valueOf( (max_time-warning_time) * 1000 ));

            writeText(response, out, textBlock76, textBlock76Bytes);
out.print(String.valueOf( (max_time - warning_time) * 1000 ));

            writeText(response, out, textBlock77, textBlock77Bytes);
out.print(String.valueOf( (max_time-warning_time) * 1000 ));

            writeText(response, out, textBlock78, textBlock78Bytes);
out.print(String.valueOf ( (max_time - warning_time) * 1000 ));

            writeText(response, out, textBlock79, textBlock79Bytes);

    // The toolbar position from UtilBean is printed between the coolbuttons script and the
    // dock-bar block.
    String toolbarPos = UtilBean.getToolbarPos(ctx);

out.print(String.valueOf(toolbarPos));

            writeText(response, out, textBlock80, textBlock80Bytes);

    /* Build the path of the active page from the menu hierarchy */

    StringBuffer path_of_active_page = new StringBuffer();
    // Starts with the cell for the current page. Each loop pass wraps the previous path, placing
    // the parent's link and a separator in front of it.
    StringBuffer current_path = new StringBuffer();
    TopMenu2 top_menu = ctx.getMenu(subMenu);
    IColorScheme scheme = ctx.getGUIContext().getColorScheme(top_menu.getColorSchemeName());

    path_of_active_page.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    current_path.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    current_path.append("<b><font color='#111111'>");
    current_path.append(top_menu.getMainPageName(ctx));
    current_path.append("</font></b></td>");

    // Example: a current menu C under B under root A yields the cells A, separator, B, separator,
    // C. The root uses getName, while the other ancestors use getMainPageName.
    while (null != top_menu.getParentMenu()) {
        top_menu = top_menu.getParentMenu();
        String menu_name = null == top_menu.getParentMenu() ? top_menu.getName() : top_menu.getMainPageName(ctx);
        StringBuffer prev_path = current_path;
        current_path = new StringBuffer();
        current_path.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='" + ctx.getPageURL(top_menu.getMainPageId()) + "'>");
        current_path.append("<b><font color='#111111'>");
        current_path.append(menu_name);
        current_path.append("</font></b></a></td>");
        current_path.append("<td valign='middle'>" + scheme.getSeparatorImgTag(ctx) + "</td>");
        current_path.append(prev_path);
    }

    path_of_active_page.append(current_path);
    path_of_active_page.append("</tr></table>");

            writeText(response, out, textBlock81, textBlock81Bytes);

      // The bookmark script is emitted only when the page may be added or bookmarked.
      if( ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag( subMenu)){

	    // The link's HTML is script-escaped at 810 because it is spliced into a single-quoted
	    // script argument.
	    String page_bookmark_mylinks = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu)
		+ "\">"
		+ "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" 
		+ ctx.getPageTitle(subMenu) + "</td></a>" ;
	
            writeText(response, out, textBlock82, textBlock82Bytes);
out.print(String.valueOf(  ctx.getPageId(subMenu) ));

            writeText(response, out, textBlock83, textBlock83Bytes);
out.print(String.valueOf( subMenu ));

            writeText(response, out, textBlock84, textBlock84Bytes);
out.print(String.valueOf( StringUtils.escapeForJS( page_bookmark_mylinks )));

            writeText(response, out, textBlock85, textBlock85Bytes);
      }

            writeText(response, out, textBlock86, textBlock86Bytes);
out.print(String.valueOf( path_of_active_page.toString() ));

            writeText(response, out, textBlock87, textBlock87Bytes);
// Hidden inputs carrying the numeric page id and the page id string, printed after the header
// script.
out.println(new StringBuffer(240).append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
out.println(new StringBuffer(256).append("<input type=hidden name=pageStr value='").append(ctx.getPageId(subMenu)).append("'>").toString());

    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

	// A page blocked at 590 shows only the warning paragraph. setValid(true) then resets the flag
	// so the shared context does not carry it into the next page.
	if ( !ctx.isValid() ) {		
		out.println(
			ctx.getGUIContext().getLook().startParagraph(
				subMenu,
				ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
		out.println(
			ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()
			+"<br>"
			);
		out.println(ctx.getGUIContext().getLook().endParagraph());
		ctx.setValid(true);

	} else {

		// initialization of javascript variables used for displaying messages (alerts) 
		// For the purpose of i18n'ing the messages
            writeText(response, out, textBlock88, textBlock88Bytes);
// Localized alert texts are script-escaped because they land inside double-quoted script strings.
out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));

            writeText(response, out, textBlock89, textBlock89Bytes);
out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));

            writeText(response, out, textBlock90, textBlock90Bytes);
out.print(String.valueOf((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") ));

            writeText(response, out, textBlock91, textBlock91Bytes);
// True only when the default locale is exactly ja_JP.
out.print(String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false")));

            writeText(response, out, textBlock92, textBlock92Bytes);
            writeText(response, out, textBlock93, textBlock93Bytes);
            writeText(response, out, textBlock94, textBlock94Bytes);
            writeText(response, out, textBlock95, textBlock95Bytes);

// The back link is built from the request and shares a button list with the commit button added at
// 944. Both are rendered at 950 and 953.
final BackLink backButton = new BackLink(req);
final ButtonList buttonList = new ButtonList();
buttonList.addButton(ctx,backButton);

	// Form named like the HTML form at textBlock96; the list box is added to it at 917.
	Form form = new Form(ctx, "list_step_form");

	// ids, suffix, wfl_name, step_name and exit_val come from the opening window's request. wfl_id
	// falls back to -1.
	String ids	= StringUtils.checkString(req.getParameter("ids"));
	String suffix	= StringUtils.checkString(req.getParameter("suffix"));
	String wfl_name	= StringUtils.checkString(req.getParameter("wfl_name"));
	String step_name	= StringUtils.checkString(req.getParameter("step_name"));
	String str_exit_val = StringUtils.checkString(req.getParameter("exit_val"));
	int wfl_id = StringUtils.checkInt(req.getParameter("wfl_id"), -1);
	
	// ids is a '*'-separated list of the next steps already chosen, the same separator the client
	// script uses when it returns results.
	AustinTokenizer tok = new AustinTokenizer(ids, '*');

            writeText(response, out, textBlock96, textBlock96Bytes);
// The value is script-escaped first and HTML-escaped second. The browser decodes the attribute
// before running the script, so the script sees the script-escaped text.
out.print(String.valueOf( escapeHtml(StringUtils.escapeForJS(suffix)) ));

            writeText(response, out, textBlock97, textBlock97Bytes);
// Hidden field values sit in single-quoted attributes; escapeHtml turns ' into &#39; so a value
// cannot close the attribute early.
out.print(String.valueOf( escapeHtml(StringUtils.checkString(req.getParameter("step"))) ));

            writeText(response, out, textBlock98, textBlock98Bytes);
out.print(String.valueOf( escapeHtml(wfl_name)));

            writeText(response, out, textBlock99, textBlock99Bytes);
// An int, so it needs no escaping in the attribute.
out.print(String.valueOf( wfl_id));

            writeText(response, out, textBlock100, textBlock100Bytes);


	// Used as a set. Empty tokens are skipped and repeated names collapse into one key.
	Map all_names = new HashMap();
	while (tok.hasMoreTokens()) {
		String val = tok.nextToken();
		if ((null == val) || (val.equals(""))) continue;
		all_names.put(val, "");
	}
	
	// Expects the opening page to have stored the workflow in the session under "workflow". If
	// nothing is stored, the call on the next line throws, and the catch below writes the
	// error-page redirect.
	IWorkflow pWflInst = (IWorkflow) ctx.getSessionContext().getFromSession("workflow");
	Collection outer_steps = pWflInst.getOuterSteps();

	// Both arrays are filled in the collection's iteration order, so displays[i] and values[i]
	// always describe the same step.
	String[] displays = new String[outer_steps.size()];
	String[] values = new String[outer_steps.size()];
	int stepIndex = 0;

	Map to_sel = new HashMap();
	
	for(Iterator iter = outer_steps.iterator(); iter.hasNext(); ) {
		IWorkflowStep step = (IWorkflowStep) iter.next();
		displays[stepIndex] = step.getDisplayName();
		// Matches the display name with spaces removed against the ids tokens. For example, the
		// display name Review Item matches the token ReviewItem. The unstripped display name is
		// what gets stored in to_sel.
		if (all_names.containsKey(StringUtils.removeSpaces(displays[stepIndex]))) {
			to_sel.put(displays[stepIndex], displays[stepIndex]);
		}
		values[stepIndex++] = step.getName();
	}	

	// The option values are step names and the option texts are display names. These are the ids
	// and names the client script joins with '*'.
	SelectInputCtrl ddctrl = UtilBean.dropDownCtrl(ctx, "next_steps", values, displays, "","",false);
	form.addCtrl(ddctrl);
	// Preselects the entries collected in to_sel; the keys and values are the same display names.
	ddctrl.init(((String[])to_sel.values().toArray(new String[0])));
	// A 10-row list box, sorted by the control. Multiple selection is what the client loop over
	// all options relies on.
	ddctrl.setSize(10);
	ddctrl.setSorted(true);
    ddctrl.setStyle(2);
	ddctrl.setWidth("300 px ");

	String exit_val = str_exit_val;
	// A known exit value is shown as its localized label; any other string is shown as passed.
	if (WorkflowStepExitValueEnum.getEnumFromDbName(str_exit_val) != null) {
		exit_val = WorkflowStepExitValueEnum.getEnumFromDbName(str_exit_val).toString(ctx);
	}
	
		// Both substitutions are HTML-escaped because the heading is rendered as markup by
		// TableBean.
		String td_heading = ctx.getMessage(ResourceList.WORKFLOW_INFO_SELECT_NEXT_STEPS_FOR, new String[] { escapeHtml(AbstractStep.getStepDisplayName(step_name, ctx)), escapeHtml(exit_val)});

		
		TableBean step_table = new TableBean(req, ctx, subMenu, 
						 td_heading, 1, 
						 null, null, "");
        
		String[] td = new String[1];

		// A one-column row whose only cell holds the list box markup.
		td[0] = ddctrl.toString();
		step_table.addRow(td);	
		
		out.println(step_table.displayTable());

	
	// Commit button for list_step_form. Submitting runs the onsubmit handler, which returns false
	// after calling back the opener.
	buttonList.addButton(UtilBean.getSubmitButton(ctx, 
							  ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
							  "list_step_form",
							  true, null));

            writeText(response, out, textBlock101, textBlock101Bytes);
out.print(String.valueOf( ctx.getGUIContext().getLook().getScroller(subMenu, buttonList)));

            writeText(response, out, textBlock102, textBlock102Bytes);
out.print(String.valueOf( buttonList));

            writeText(response, out, textBlock103, textBlock103Bytes);
            writeText(response, out, textBlock104, textBlock104Bytes);
            writeText(response, out, textBlock105, textBlock105Bytes);
            writeText(response, out, textBlock106, textBlock106Bytes);

        // display the footer
    
            writeText(response, out, textBlock107, textBlock107Bytes);

	}

    // Closes the body perf section opened at 824; this also runs on the no-privilege path.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

            writeText(response, out, textBlock108, textBlock108Bytes);
// Failures in timing or the performance update are printed and swallowed, so the footer markup is
// still written.
try {
    timer.stop();
    // Appends the server time to the sPerformance variable started in textBlock108.
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");

    AustinPerformance.update(subMenu , timer.getDiff());

}
catch (Throwable e) { e.printStackTrace(); }

            writeText(response, out, textBlock109, textBlock109Bytes);
// Bottom row of the current look, written just before the body and html close.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

            writeText(response, out, textBlock110, textBlock110Bytes);
            writeText(response, out, textBlock111, textBlock111Bytes);
            writeText(response, out, textBlock112, textBlock112Bytes);
            writeText(response, out, textBlock113, textBlock113Bytes);
            writeText(response, out, textBlock114, textBlock114Bytes);
            writeText(response, out, textBlock115, textBlock115Bytes);
            writeText(response, out, textBlock116, textBlock116Bytes);
            writeText(response, out, textBlock117, textBlock117Bytes);
            writeText(response, out, textBlock118, textBlock118Bytes);
            writeText(response, out, textBlock119, textBlock119Bytes);
            writeText(response, out, textBlock120, textBlock120Bytes);
            writeText(response, out, textBlock121, textBlock121Bytes);
            writeText(response, out, textBlock122, textBlock122Bytes);
            writeText(response, out, textBlock123, textBlock123Bytes);

} catch (Throwable e) {

	// The user's locale setting is passed to the static error page. An empty string is used when
	// the setting is absent.
	String errorLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	// send locale information to static error page
	String box2 = new StringBuffer(199).append("<script language=\"JavaScript\">\n").append("top.document.location.href = \"").append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)).append("?locale=").append(errorLocale).append("\"\n").append("</script>\n").toString();
try {
	// AustinException failures are not logged here; every other throwable is logged with its
	// trace.
	if (!(e instanceof AustinException)) 
	{
		Logger.getLogger("jsp.footer").error("Not an AustinException", e);
	}

	// Only when exception_visible is "true" and ctx.isAustin() is true is the redirect script
	// replaced with the stack trace shown in the page.
	if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin())
	{
		CharArrayWriter cw = new CharArrayWriter(1000);
		PrintWriter ps = new PrintWriter(cw);
		e.printStackTrace(ps);	
		box2 = UtilBean.showError(ctx, cw.toString());
		ps.close();
	}

} catch (Throwable ee) {}
finally {
	// Runs even when building the trace display fails, so the client always gets either the
	// redirect or the trace.
	out.println(box2);
}
} finally {

	// Runs after both the normal body and the error path, but not after the login forward at 570.
	try { /* footer */


		// Cleans up whatever the page left in the database context before starting the transaction
		// used to store the profile.
		ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

		ctx.getDBContext().useTransaction();
		// Dumps the perf log inside that transaction; the id it returns goes into the profile
		// link.
		int profile_id = ctx.getPerfLog().dump();	

		try {

			// The Page Profile link is shown only while the session holds a PERF_POPUP entry.
			// Failures here are logged and do not prevent the commit.
			if (null != ctx.getSessionContext().getFromSession("PERF_POPUP") && doProfile)
			{

				String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+profile_id;
			
				String onclick_postback =     
					"onClick=\"" +
					"openTrigoPopupWin('"+url+"'); " +
					"return false;" + 
					"\"";

				String link = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", onclick_postback, false, null);

				out.println(UtilBean.showResult(ctx, "Profile info for "+profile_id+" ready at "+link));
			}

		} catch (Throwable tt2) {
			Logger.getLogger("jsp.footer").error("Could not display popup",tt2);
		}

		// Commits the profile write. Any failure in this block rolls back instead, and cleanUp
		// runs in both cases.
		ctx.getDBContext().commit();
	} catch (Throwable t) {
		ctx.getDBContext().rollback();

		t.printStackTrace();
		Logger.getLogger("jsp.footer").error("Performance: rollback",t);
	} finally {
		ctx.getDBContext().cleanUp();
	}

	// Pairs with registerJSP at 574.
	FuzaoThread.unregisterThread();

}

	// Some code reached during the request may have asked for a forward. In that case the page is
	// replaced by the target URL instead of the closing blocks.
	if (null!=ctx && null!=ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
	{
		StringBuffer strQueryString = new StringBuffer("");
		
		HashMap hmJSPForwardParams = ctx.getGUIContext().getJSPForwardParams();
		// Each parameter is appended as name=value without further encoding. For example, a and b
		// give ?a=1&b=2, with the order following the HashMap.
		if ( null != hmJSPForwardParams && hmJSPForwardParams.size() > 0 )
		{
			Set s = hmJSPForwardParams.entrySet();
			int counter = 0;
			Iterator it = s.iterator();
			while ( it.hasNext() )
			{
				Map.Entry m = (Map.Entry)it.next();
				String strParameterName  = (String)m.getKey();			
				String strParameterValue = (String)m.getValue();
				
				String strParameterPrefix = "&";
				if ( counter == 0 )
					strParameterPrefix = "?";
				strQueryString.append(strParameterPrefix + strParameterName + "=" + strParameterValue + "");
				counter++;
			}
		}
		// Re-reads the query string's UTF-8 bytes as ISO-8859-1, so each byte becomes one char; é,
		// for example, becomes two chars.
		String strJSPForwardURL = ctx.getGUIContext().getJSPForwardURL()+new String(strQueryString.toString().getBytes("UTF-8"), "ISO8859-1");

		// Clears the stored target so the next request does not forward again, then discards the
		// buffered page before forwarding.
		ctx.getGUIContext().setJSPForwardURL(null);		
		out.clear();
		pageContext.forward(strJSPForwardURL);
		return;

	}

            // Trailing blocks are written only when no forward happened.
            writeText(response, out, textBlock124, textBlock124Bytes);
            writeText(response, out, textBlock125, textBlock125Bytes);
            writeText(response, out, textBlock126, textBlock126Bytes);

        } catch (Throwable pageException) {
            // Pops any nested body writers back to the root writer, so the page context handles
            // the exception with its own output.
            while (out != null && out != pageContextWriter) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(pageException);
        }
    }

}
