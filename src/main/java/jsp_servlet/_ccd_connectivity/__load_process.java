/*
 * Serves a page that runs a load for a data feed and shows the result inside the shared header,
 * menu and footer layout. _jspService streams fixed markup chunks through writeText and finds or
 * creates the per-session AustinContext. It forwards to login when the security context is
 * invalid; otherwise it checks page access, logs activity and writes the breadcrumb and
 * session-timeout scripts, and runs the body only while the context stays valid. The body rejects
 * a missing feed or one refused by canRunAggregation, then calls Aggregation.loadProcess, or
 * Aggregation.delayLoadForApproval when request_id is valid. A finally block closes the
 * performance log, commits or rolls back the DB context and unregisters the thread, after which
 * any JSP forward set on the GUI context is followed. The textN chunks are encoded to ISO-8859-1
 * bytes by toBytes when the class loads, and _isStale and _staticIsStale tell the container
 * whether the page or its included fragments changed.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenCtgFeeFeed;
import com.ibm.ccd.common.gendb.GenCtgFeeFeedTable;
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
import com.ibm.ccd.connectivity.common.Aggregation;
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
 * Page servlet on the WebLogic JSP runtime; implementing StaleIndicator lets the container call
 * _isStale to decide whether this class must be reloaded.
 */
public final class __load_process  extends JspBase implements StaleIndicator
{
    /*
     *  declarations
     */
    static int subMenu = (ResourceList.PAGE_OBJ_LOAD_PROCESS);
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/load_process.jsp#1 $";
    static final String cvsTagName = "$Name$";

    /**
     * Static initializers run in textual order, so this flag is set to true before any textNBytes
     * field calls toBytes; if toBytes hits an unsupported encoding it flips the flag to false and
     * from then on writeText prints strings instead of bytes. Declaring it below the byte arrays
     * would let its initializer reset the flag to true after a failure.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every textN chunk; hasEncodingChanged decides whether the
     * response charset is close enough to this one for the stored bytes to be written directly.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * First chunk written by _jspService: a leading HTML comment block. Each textN string below is
     * paired with a textNBytes array holding the same text pre-encoded, and both members of a pair
     * must stay in sync because writeText may send either one.
     */
    private static final String text0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
    private static final byte[] text0Bytes = toBytes(text0);
    private static final String text1 ="\n";
    private static final byte[] text1Bytes = toBytes(text1);
    private static final String text2 ="\n";
    private static final byte[] text2Bytes = toBytes(text2);
    private static final String text3 ="\n";
    private static final byte[] text3Bytes = toBytes(text3);
    private static final String text4 ="\n";
    private static final byte[] text4Bytes = toBytes(text4);
    private static final String text5 ="\n";
    private static final byte[] text5Bytes = toBytes(text5);
    private static final String text6 ="\n";
    private static final byte[] text6Bytes = toBytes(text6);
    private static final String text7 ="\n";
    private static final byte[] text7Bytes = toBytes(text7);
    private static final String text8 ="\n";
    private static final byte[] text8Bytes = toBytes(text8);
    private static final String text9 ="\n";
    private static final byte[] text9Bytes = toBytes(text9);
    private static final String text10 ="\n";
    private static final byte[] text10Bytes = toBytes(text10);
    private static final String text11 ="\n";
    private static final byte[] text11Bytes = toBytes(text11);
    private static final String text12 ="\n\n";
    private static final byte[] text12Bytes = toBytes(text12);
    private static final String text13 ="\n";
    private static final byte[] text13Bytes = toBytes(text13);
    private static final String text14 ="\n\n\n";
    private static final byte[] text14Bytes = toBytes(text14);
    private static final String text15 ="\n";
    private static final byte[] text15Bytes = toBytes(text15);
    private static final String text16 ="\n";
    private static final byte[] text16Bytes = toBytes(text16);
    private static final String text17 ="\n";
    private static final byte[] text17Bytes = toBytes(text17);
    private static final String text18 ="\n";
    private static final byte[] text18Bytes = toBytes(text18);
    private static final String text19 ="\n";
    private static final byte[] text19Bytes = toBytes(text19);
    private static final String text20 ="\n";
    private static final byte[] text20Bytes = toBytes(text20);
    private static final String text21 ="\n";
    private static final byte[] text21Bytes = toBytes(text21);
    private static final String text22 ="\n";
    private static final byte[] text22Bytes = toBytes(text22);
    private static final String text23 ="\n\n";
    private static final byte[] text23Bytes = toBytes(text23);
    private static final String text24 ="\n\n";
    private static final byte[] text24Bytes = toBytes(text24);
    private static final String text25 ="\n\n\n";
    private static final byte[] text25Bytes = toBytes(text25);
    /**
     * The opening html tag is split over three chunks so the RTL direction attribute in the next
     * chunk can be written only for users whose locale is in a bidi region.
     */
    private static final String text26 ="\n<html ";
    private static final byte[] text26Bytes = toBytes(text26);
    private static final String text27 =" dir=\"RTL\" ";
    private static final byte[] text27Bytes = toBytes(text27);
    private static final String text28 =">\n";
    private static final byte[] text28Bytes = toBytes(text28);
    private static final String text29 ="\n";
    private static final byte[] text29Bytes = toBytes(text29);
    private static final String text30 ="\n";
    private static final byte[] text30Bytes = toBytes(text30);
    private static final String text31 ="\n\n";
    private static final byte[] text31Bytes = toBytes(text31);
    private static final String text32 ="\n";
    private static final byte[] text32Bytes = toBytes(text32);
    private static final String text33 ="\n";
    private static final byte[] text33Bytes = toBytes(text33);
    private static final String text34 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
    private static final byte[] text34Bytes = toBytes(text34);
    private static final String text35 ="\n";
    private static final byte[] text35Bytes = toBytes(text35);
    private static final String text36 ="\n";
    private static final byte[] text36Bytes = toBytes(text36);
    private static final String text37 ="\n";
    private static final byte[] text37Bytes = toBytes(text37);
    private static final String text38 ="\n";
    private static final byte[] text38Bytes = toBytes(text38);
    private static final String text39 ="\n";
    private static final byte[] text39Bytes = toBytes(text39);
    private static final String text40 ="\n";
    private static final byte[] text40Bytes = toBytes(text40);
    private static final String text41 ="\n";
    private static final byte[] text41Bytes = toBytes(text41);
    private static final String text42 ="\n";
    private static final byte[] text42Bytes = toBytes(text42);
    private static final String text43 ="\n";
    private static final byte[] text43Bytes = toBytes(text43);
    private static final String text44 ="\n";
    private static final byte[] text44Bytes = toBytes(text44);
    private static final String text45 ="\n";
    private static final byte[] text45Bytes = toBytes(text45);
    private static final String text46 ="\n";
    private static final byte[] text46Bytes = toBytes(text46);
    private static final String text47 ="\n";
    private static final byte[] text47Bytes = toBytes(text47);
    private static final String text48 ="\n";
    private static final byte[] text48Bytes = toBytes(text48);
    private static final String text49 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] text49Bytes = toBytes(text49);
    private static final String text50 ="\n";
    private static final byte[] text50Bytes = toBytes(text50);
    private static final String text51 ="\n";
    private static final byte[] text51Bytes = toBytes(text51);
    /**
     * Starts a client-side script whose show function builds a popup table cell; _jspService
     * prints the optional GB18030 font style between this chunk and the next one, inside the td
     * tag.
     */
    private static final String text52 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] text52Bytes = toBytes(text52);
    private static final String text53 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] text53Bytes = toBytes(text53);
    private static final String text54 ="\n\n<html ";
    private static final byte[] text54Bytes = toBytes(text54);
    private static final String text55 =" dir=\"RTL\" ";
    private static final byte[] text55Bytes = toBytes(text55);
    /**
     * The page title is printed between this chunk and the next; Const.CHARSET_VALUE is printed
     * between the next chunk and the one after it, inside the content-type meta tag.
     */
    private static final String text56 =">\n<head>\n<title>";
    private static final byte[] text56Bytes = toBytes(text56);
    private static final String text57 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] text57Bytes = toBytes(text57);
    private static final String text58 ="\">\n\n";
    private static final byte[] text58Bytes = toBytes(text58);
    private static final String text59 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] text59Bytes = toBytes(text59);
    private static final String text60 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] text60Bytes = toBytes(text60);
    private static final String text61 ="\n\n";
    private static final byte[] text61Bytes = toBytes(text61);
    private static final String text62 ="\n\n";
    private static final byte[] text62Bytes = toBytes(text62);
    private static final String text63 ="\n\n";
    private static final byte[] text63Bytes = toBytes(text63);
    /**
     * This chunk and the ones up to the coolbuttons include form the session keep-alive script;
     * _jspService prints the warning delay in milliseconds and the localized timeout message into
     * the gaps between them, in a fixed order that must match the chunk sequence.
     */
    private static final String text64 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text64Bytes = toBytes(text64);
    private static final String text65 =")\n        {\n            if (window.confirm(\"";
    private static final byte[] text65Bytes = toBytes(text65);
    private static final String text66 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text66Bytes = toBytes(text66);
    private static final String text67 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text67Bytes = toBytes(text67);
    private static final String text68 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] text68Bytes = toBytes(text68);
    private static final String text69 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] text69Bytes = toBytes(text69);
    private static final String text70 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text70Bytes = toBytes(text70);
    private static final String text71 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text71Bytes = toBytes(text71);
    private static final String text72 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] text72Bytes = toBytes(text72);
    private static final String text73 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] text73Bytes = toBytes(text73);
    private static final String text74 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] text74Bytes = toBytes(text74);
    private static final String text75 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] text75Bytes = toBytes(text75);
    /**
     * Opens the content area and declares the bookmark variables; the optional bookmark
     * registration script made of the next four chunks is written only for bookmarkable or addable
     * pages.
     */
    private static final String text76 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] text76Bytes = toBytes(text76);
    private static final String text77 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] text77Bytes = toBytes(text77);
    private static final String text78 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] text78Bytes = toBytes(text78);
    private static final String text79 ="', '";
    private static final byte[] text79Bytes = toBytes(text79);
    private static final String text80 ="');\n           }\n        }\n    }\n";
    private static final byte[] text80Bytes = toBytes(text80);
    /**
     * The breadcrumb table built in _jspService is printed between this chunk and the next, into
     * the parent window's path_of_active_page element when it exists.
     */
    private static final String text81 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] text81Bytes = toBytes(text81);
    private static final String text82 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] text82Bytes = toBytes(text82);
    /**
     * The sync-fail and item-modified messages, the bidi flag and the length-check flag are
     * printed into the gaps of this chunk and the next three, so each printed value must be a
     * valid JavaScript string or boolean literal.
     */
    private static final String text83 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] text83Bytes = toBytes(text83);
    private static final String text84 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] text84Bytes = toBytes(text84);
    private static final String text85 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] text85Bytes = toBytes(text85);
    private static final String text86 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] text86Bytes = toBytes(text86);
    private static final String text87 =";\n\n</script>\n";
    private static final byte[] text87Bytes = toBytes(text87);
    /**
     * Defines check_status_form, which fills the sch_id field of status_sch_form and submits it.
     */
    private static final String text88 ="\n\n\n<script language=\"JavaScript\">\nfunction check_status_form(id) {\n    document.status_sch_form.sch_id.value = id;\n    document.status_sch_form.submit();\n    return true;\n}\n</script>\n\n";
    private static final byte[] text88Bytes = toBytes(text88);
    private static final String text89 ="\n\n";
    private static final byte[] text89Bytes = toBytes(text89);
    private static final String text90 ="\n";
    private static final byte[] text90Bytes = toBytes(text90);
    private static final String text91 ="\n";
    private static final byte[] text91Bytes = toBytes(text91);
    private static final String text92 ="\n";
    private static final byte[] text92Bytes = toBytes(text92);
    private static final String text93 ="\n";
    private static final byte[] text93Bytes = toBytes(text93);
    private static final String text94 ="\n\n";
    private static final byte[] text94Bytes = toBytes(text94);
    private static final String text95 ="\n\n\n\n\n";
    private static final byte[] text95Bytes = toBytes(text95);
    private static final String text96 ="\n";
    private static final byte[] text96Bytes = toBytes(text96);
    private static final String text97 ="\n";
    private static final byte[] text97Bytes = toBytes(text97);
    private static final String text98 ="\n";
    private static final byte[] text98Bytes = toBytes(text98);
    /**
     * Footer marker written only in the valid-context branch; the performance script in the next
     * chunk is written for both branches.
     */
    private static final String text99 ="\n\n\n<!-- start footer -->\n\n";
    private static final byte[] text99Bytes = toBytes(text99);
    /**
     * Client timing script; _jspService appends a server timing line to sPerformance after this
     * chunk and closes the script with the next one.
     */
    private static final String text100 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] text100Bytes = toBytes(text100);
    private static final String text101 ="\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] text101Bytes = toBytes(text101);
    /**
     * Closes body and html; the chunks after this one hold only newlines.
     */
    private static final String text102 ="\n\n</body>\n</html>\n";
    private static final byte[] text102Bytes = toBytes(text102);
    private static final String text103 ="\n";
    private static final byte[] text103Bytes = toBytes(text103);
    private static final String text104 ="\n";
    private static final byte[] text104Bytes = toBytes(text104);
    private static final String text105 ="\n";
    private static final byte[] text105Bytes = toBytes(text105);
    private static final String text106 ="\n";
    private static final byte[] text106Bytes = toBytes(text106);
    private static final String text107 ="\n";
    private static final byte[] text107Bytes = toBytes(text107);
    private static final String text108 ="\n";
    private static final byte[] text108Bytes = toBytes(text108);
    private static final String text109 ="\n";
    private static final byte[] text109Bytes = toBytes(text109);
    private static final String text110 ="\n";
    private static final byte[] text110Bytes = toBytes(text110);
    private static final String text111 ="\n";
    private static final byte[] text111Bytes = toBytes(text111);
    private static final String text112 ="\n";
    private static final byte[] text112Bytes = toBytes(text112);
    private static final String text113 ="\n";
    private static final byte[] text113Bytes = toBytes(text113);
    private static final String text114 ="\n\n";
    private static final byte[] text114Bytes = toBytes(text114);
    private static final String text115 ="\n";
    private static final byte[] text115Bytes = toBytes(text115);
    private static final String text116 ="\n";
    private static final byte[] text116Bytes = toBytes(text116);
    private static final String text117 ="\n";
    private static final byte[] text117Bytes = toBytes(text117);
    private static final String text118 ="\n";
    private static final byte[] text118Bytes = toBytes(text118);






    /*
    - Checks whether the aggregation of the feed may run:
    - its approval request must either no longer exist or have a status other than 0
    */
    private boolean canRunAggregation( AustinContext ctx,
                                     GenCtgFeeFeed aFeed )
                                     throws AustinException
    {
        // Starts as false so a null feed, or a request whose status string maps to no enum value,
        // refuses the run.
        boolean retVal = false;

        if ( aFeed != null )
        {
            // The feed carries the id of its approval request; the lookup below is scoped to the
            // effective company of the current security context.
            int iRequestId = aFeed.getRequestId();

            GenAppReqRequest dbRequestToApprove =
            GenAppReqRequestTable.getById(ctx,
                                          ctx.getSecurityContext().getEffCmpId(),
                                          iRequestId );

            // A request id with no row is taken as an approval that has been removed, which allows
            // the run.
            if ( dbRequestToApprove != null )
            {
                // Converts the stored status name to the enum; an unrecognised name gives null and
                // leaves retVal false.
                RequestStatusEnum eReqStatus =
                RequestStatusEnum.getEnumFromDbName(dbRequestToApprove.getStatus());

                if ( eReqStatus != null )
                {
                    // Example: a status whose enum num is 0 gives false and the body throws the
                    // GUI-subversion error; any other num gives true.
                    retVal = ( eReqStatus.num != 0 );
                }
            }
            else // the request no longer exists
            retVal = true;
        }

        // The page body turns false into an AustinException, so the load is never started for a
        // refused feed.
        return retVal;
    }



    /**
     * Checks this page and each included fragment against a fixed timestamp through the
     * container's StaleChecker and returns true at the first stale one, so later resources are not
     * checked once one is stale.
     */
    public  boolean _isStale()
    {
      // Casting the servlet context requires the container's context object to implement
      // StaleChecker; on any other container this cast throws ClassCastException.
      StaleChecker ctx = (StaleChecker)getServletConfig().getServletContext();
      Class c = null;      long time = 0L;

        // The page source is checked first, then the login, header, menus, footer and login-footer
        // fragments it includes.
        if (ctx.isResourceStale("/ccd_connectivity/load_process.jsp",
                                1191433279000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (ctx.isResourceStale("/utils/login.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (ctx.isResourceStale("/utils/header.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (ctx.isResourceStale("/utils/menus.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (ctx.isResourceStale("/utils/footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (ctx.isResourceStale("/utils/login_footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        // Reached only when none of the six resources is reported stale.
        return false;
    }

    /**
     * Same six checks as _isStale but taking the checker as an argument, so it can be called
     * without an instance; both resource lists and timestamps must be kept identical.
     */
    public static boolean _staticIsStale( StaleChecker sc )
    {
      Class c = null;      long time = 0L;

        if (sc.isResourceStale("/ccd_connectivity/load_process.jsp",
                                1191433279000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (sc.isResourceStale("/utils/login.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (sc.isResourceStale("/utils/header.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (sc.isResourceStale("/utils/menus.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (sc.isResourceStale("/utils/footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        if (sc.isResourceStale("/utils/login_footer.jsp.include",
                                1191433314000L,
                                "8.1.2.0",
                                "America/Los_Angeles"))
          return true;

        return false;
    }

    /**
     * Writes one fixed chunk, choosing the pre-encoded bytes when they are usable and the string
     * otherwise.
     */
    private static void writeText(ServletResponse res, JspWriter out, String text, byte[] data) throws IOException
    {
        // The string path is taken when toBytes failed, because the arrays may then be null, or
        // when the response charset is not one of those hasEncodingChanged accepts, because the
        // ISO-8859-1 bytes would be wrong for it; out.print lets the writer encode in the current
        // charset.
        if (!encodedBytesOk || hasEncodingChanged(res))
        {
            out.print(text);
        }
        else
        {
            ((ByteWriter)out).write(data, text);
        }
    }

    private static boolean hasEncodingChanged(ServletResponse res)
    {
      // Read per call, since the response charset can differ from one request to the next.
      String newEncoding = res.getCharacterEncoding();

        // Only these four names are treated as unchanged; any other value returns true, including
        // null, since equals on a literal with a null argument is false. Example: UTF-8 returns
        // true and writeText prints strings.
        if ("ISO-8859-1".equals(newEncoding)
         || "Cp1252".equals(newEncoding)
         || "ISO8859_1".equals(newEncoding)
         || "ASCII".equals(newEncoding))
          return false;

        if ("ISO8859_1".equals(newEncoding))
          return false;

        return true;
    }

    private static byte[] toBytes(String s)
    {
      byte[] bytes = null;

        try
        {
          // Runs for every textN field during class initialization.
          bytes = s.getBytes(originalEncoding);
        }
        catch ( UnsupportedEncodingException u )
        {
          // Clearing the flag makes writeText stop using the byte arrays, so the null returned
          // below is never written.
          encodedBytesOk = false;
        }
        return bytes;
    }

    public  void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        getServletConfig().getServletContext();
        PageContext  pageContext = null;
        HttpSession  session = null;
        Object      _TAG0 = null;

        // Creates the page context with a session and an 8192-byte buffer with autoflush; the
        // buffer is what lets out.clear() discard already written markup before a forward, which
        // works only while nothing has been flushed.
        pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response, /*errorPageURL*/ null, true, 8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any nested body writers back to this writer before
        // handing the error to the page context.
        javax.servlet.jsp.JspWriter  initOut = out;
        // Creates the session when absent, because the AustinContext is stored in it under the
        // name ctx.
        session = request.getSession(true);

        try
        {
                      writeText(response, out, text0, text0Bytes);

            writeText(response, out, text1, text1Bytes);
            writeText(response, out, text2, text2Bytes);
            writeText(response, out, text3, text3Bytes);
            writeText(response, out, text4, text4Bytes);
            writeText(response, out, text5, text5Bytes);
            writeText(response, out, text6, text6Bytes);
            writeText(response, out, text7, text7Bytes);
            writeText(response, out, text8, text8Bytes);
            writeText(response, out, text9, text9Bytes);
            writeText(response, out, text10, text10Bytes);
            writeText(response, out, text11, text11Bytes);
            writeText(response, out, text12, text12Bytes);
            writeText(response, out, text13, text13Bytes);
            writeText(response, out, text14, text14Bytes);
            writeText(response, out, text15, text15Bytes);
            writeText(response, out, text16, text16Bytes);
            writeText(response, out, text17, text17Bytes);
            writeText(response, out, text18, text18Bytes);
            writeText(response, out, text19, text19Bytes);
            writeText(response, out, text20, text20Bytes);
            writeText(response, out, text21, text21Bytes);
            writeText(response, out, text22, text22Bytes);


            writeText(response, out, text23, text23Bytes);

            /*
            # --------------------------------------
            # Process the HTTP request
            # --------------------------------------
            */

            HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response, out, text24, text24Bytes);
            writeText(response, out, text25, text25Bytes);

            /*
            - look for existing AustinContext in the session
            - if not found, one is created
            */
            _TAG0 = null;

                                                                
                // Fast path without locking when the session already holds a context.
                AustinContext   ctx = (AustinContext)session.getAttribute("ctx") ;

                
                if(ctx == null) 
                { 
                    // Double check: the second read inside the lock stops two concurrent requests
                    // of the same session from each creating a context and one overwriting the
                    // other.
                    synchronized(session) 
                    { 
                        ctx = (AustinContext)session.getAttribute("ctx") ; 
                        if(ctx == null) 
                        { 
                            ctx = new AustinContext(); 
                            session.setAttribute("ctx", ctx)  ;
                        } 
                    } 
                }
            						   			
            // The bidi check here uses the locale held before any locale request parameter is
            // applied further down.
            writeText(response, out, text26, text26Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { writeText(response, out, text27, text27Bytes);};
            writeText(response, out, text28, text28Bytes);

            // All later parameter reads go through this wrapper rather than the raw request.
            HttpServletRequest hr = new FuzaoRequest(request);

            /*
            - flag to show the profiling popup
            */
            boolean fShowPerfAlways = true;
            /* if there is a trigo_login parameter, the context is initialized from the request
             */
            String sTrigoLogin = StringUtils.checkString(hr.getParameter("trigo_login"),null);

            // A trigo_login parameter makes the context initialize itself from the request before
            // the validity check below, so such a request can establish the login on the spot.
            if ( sTrigoLogin != null )
            {
                ctx.initializeContextFromRequest( hr );
            }
            // An invalid security context sends the user to the login page; nothing after the
            // forward runs for this request.
            if ( ! ctx.getSecurityContext().isValid() )
            {
                /*
                - if normal login (no sTrigoLogin), no page to return to after login
                - else the current request is returned to after login
                */
                String sAfterLoginPage = null;


                // Only for the secure-invoker page or a trigo_login request is the current URI and
                // query kept as the return page; otherwise null is stored, so no return page is
                // remembered.
                if ( subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
                     sTrigoLogin != null )
                sAfterLoginPage = hr.getRequestURI() + "?" + hr.getQueryString();

                // The stored URL is read by the login flow; it is also what isJSPForwardSet
                // inspects on later requests.
                ctx.getGUIContext().setJSPForwardURL(sAfterLoginPage);

                writeText(response, out, text29, text29Bytes);
                // out.clear() drops the chunks written so far, then the request is forwarded to
                // the login page URL. This return sits before the try block, so the perf log, DB
                // cleanup and thread unregistration in its finally block do not run on this path.
                out.clear();pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN))
                );
                return;
            }

            try
            {

                // Registration is paired with FuzaoThread.unregisterThread in the finally block
                // below, which runs on every exit from this point on.
                FuzaoThread.registerJSP( ctx.getPageURL(subMenu) );

                // The log is reset per request; the page-level begin is matched by the end call in
                // the finally block, and dump there returns the profile id shown in the perf
                // popup.
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin( "Page::" + ctx.getPageURL( subMenu ) );

                /*
                - Now check if we're allowed to view & modify this page
                - We'll make an exception for the
                 (a) unauthorize_priv_message.jsp,
                 (b) signout.jsp,
                 (c) ignore objects that are for internal use only, E.g.  renderer.jsp
                 (d) for HELP_* pages
                */
                boolean fInvalidPage = ( ( subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE )
                            && ( subMenu != ResourceList.PAGE_OBJ_SIGN_OUT )
                            && ( ! ctx.getSecurityContext().hasAccess( ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
                            && ( subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY )
                            && ( subMenu != ResourceList.PAGE_OBJ_RENDERER  )
                            && ( subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP )
			 && ( subMenu != ResourceList.PAGE_OBJ_SIGN_OUT    ));
                // The page is flagged when the user lacks the view action for the page id and the
                // page is not one of the exempt pages, or when the page is marked Austin-only and
                // the user is not an Austin user.
                boolean fInvalidAustinUser = ( ctx.getPageAustinOnlyFlag( subMenu ) && ( ! ctx.isAustin() )  );

                // Page ids starting with HELP_ (indexOf equal to 0) are never flagged. Setting the
                // context invalid does not stop rendering here: the body branch below tests
                // isValid and shows the privilege warning instead.
                if ( ( fInvalidPage || fInvalidAustinUser ) && ( ctx.getPageId(subMenu).indexOf("HELP_") != 0) )
                {
                    ctx.setValid( false );
                }

                // Recorded before the header and menu are built, since later steps read the
                // current submenu from the GUI context.
                ctx.getGUIContext().setCurrentSubMenu( subMenu );

                // Used only for the activity log row of Austin users.
                int iEffectiveCompanyId = ctx.getCompanyId();


                writeText(response, out, text31, text31Bytes);
                writeText(response, out, text32, text32Bytes);
                writeText(response, out, text33, text33Bytes);
                writeText(response, out, text34, text34Bytes);
                writeText(response, out, text35, text35Bytes);
                writeText(response, out, text36, text36Bytes);
                writeText(response, out, text37, text37Bytes);
                writeText(response, out, text38, text38Bytes);
                writeText(response, out, text39, text39Bytes);
                writeText(response, out, text40, text40Bytes);
                writeText(response, out, text41, text41Bytes);
                writeText(response, out, text42, text42Bytes);
                writeText(response, out, text43, text43Bytes);
                writeText(response, out, text44, text44Bytes);
                writeText(response, out, text45, text45Bytes);
                writeText(response, out, text46, text46Bytes);
                writeText(response, out, text47, text47Bytes);
                writeText(response, out, text48, text48Bytes);
                writeText(response, out, text49, text49Bytes);
                writeText(response, out, text50, text50Bytes);
                writeText(response, out, text51, text51Bytes);

                // Configuration value GB18030_enabled, defaulting to off, decides whether a
                // font-family style attribute is placed inside the popup cell; when off, an empty
                // string is printed and the td tag is unchanged.
                String fontStyle = "";
                if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                {
                    fontStyle = "style=\"font-family:宋体-18030\"";
                }
                writeText(response, out, text52, text52Bytes);
                out.print( fontStyle );
                writeText(response, out, text53, text53Bytes);



                // Server time is measured from here to the footer, so the context setup, login
                // check and access check above are not included.
                AustinTimer at = new AustinTimer();  // start timer

                /* note: if locale parameter is
                - specified, it is used to set user locale
                - it must be in the format language_country_variant
                */
                String sLocale = hr.getParameter("locale");
                // The locale parameter is ignored when missing, empty or the literal text null.
                if ( ( sLocale != null ) && ( ! sLocale.equals("") ) && ( ! sLocale.equals("null") ) )
                {
                    // Tokens are split on underscores. Example: fr_CA gives language fr, country
                    // CA and an empty variant; de gives only a language. StringTokenizer skips
                    // empty tokens, so en__X yields country X, and tokens after the third are
                    // ignored.
                    StringTokenizer st = new StringTokenizer(sLocale , "_" );
                    String sLanguage = "";
                    String sCountry = "";
                    String sVariant = "";
                    if ( st.hasMoreTokens() )
                    {
                        sLanguage = st.nextToken();
                        if ( st.hasMoreTokens() )
                        {
                            sCountry = st.nextToken();
                            if ( st.hasMoreTokens() )
                            {
                                sVariant = st.nextToken();
                            }
                        }
                    }
                    // Set before the header is written, so the title, messages and the second bidi
                    // check use the new locale.
                    ctx.getLocaleContext().setLocale( new Locale( sLanguage, sCountry, sVariant ) );
                }



                /*
                - LOGGING user activity
                */

                if ( ( 1 & ctx.getSecurityContext().getLogFlag() ) == 1 )
                {
                    // Bit 0 of the log flag turns on activity logging. Austin users are logged
                    // against the effective company, other users against their own company; each
                    // logged page view inserts one row with the page id and the current time.
                    int iUserId = ctx.getSecurityContext().getUserId();
                    int iCieId = ctx.isAustin() ? iEffectiveCompanyId : ctx.getSecurityContext().getCompanyId();

                    GenSecLogUseractivityTable.insert( ctx,
                                                         new GenSecLogUseractivity( iUserId, iCieId, subMenu, new Date() ) );
                }

                // store current page
                ctx.getLocalContext().setPage(subMenu);

                /*
                # -------------------------------------
                # Display page header
                # -------------------------------------
                */
                ctx.getPerfLog().begin( "Page::Header::" + ctx.getPageURL( subMenu ) );



            // A display_look parameter rebuilds the look before the header uses its stylesheet,
            // bottom row and paragraph helpers.
            if ( null != hr.getParameter( "display_look" ))
            {
                ctx.getGUIContext().buildLook( hr.getParameter( "display_look" ));
            }

                writeText(response, out, text54, text54Bytes);
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { writeText(response, out, text55, text55Bytes);};
                writeText(response, out, text56, text56Bytes);
                // The title comes from the page id and the current locale.
                out.print(String.valueOf( Tools.displayTitle( ctx, subMenu )));
                writeText(response, out, text57, text57Bytes);
                out.print(String.valueOf(Const.CHARSET_VALUE));
                writeText(response, out, text58, text58Bytes);

                /*
                # -------------------------------------
                # get user preferences for font styles
                # -------------------------------------
                */
            out.print( String.valueOf(UtilBean.getHeadFont()));
                writeText(response, out, text59, text59Bytes);
                writeText(response, out, text60, text60Bytes);
                writeText(response, out, text61, text61Bytes);
            out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
                writeText(response, out, text62, text62Bytes);
            out.print( String.valueOf(UtilBean.getAppFont(ctx)));
                writeText(response, out, text63, text63Bytes);

                // Session timeout in seconds, with 1800 as fallback. The warning fires one sixth
                // before the end. Example: 1800 gives alert 300, so the script waits (1800 - 300)
                // * 1000 = 1500000 ms and the message says 300 / 60 = 5 minutes.
                int timeout  = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                int alert = timeout/6;
                writeText(response, out, text64, text64Bytes);
            // The same millisecond value fills every delay slot of the keep-alive script, both for
            // the first check and for the rescheduled timers.
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text65, text65Bytes);
            // alert/60 uses integer division, so a timeout below 360 seconds gives an alert under
            // 60 seconds and a message saying 0 minutes.
            out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (alert/60) + "" })));
                writeText(response, out, text66, text66Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text67, text67Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text68, text68Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text69, text69Bytes);
            out.print(String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (alert/60) + "" })));
                writeText(response, out, text70, text70Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text71, text71Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text72, text72Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text73, text73Bytes);
            out.print( String.valueOf((timeout - alert) * 1000));
                writeText(response, out, text74, text74Bytes);
            // Printed between the coolbuttons include and the dockbar script chunk.
            out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));

                writeText(response, out, text75, text75Bytes);


                /*
                - displays the top menus (a collection of nodes of class TopMenu)
                - a parent menu has subsidiary menus, a subsidiary menu has only one parent...
                - however, a subsidiary menu is not necessary a parent itself.
                */
                StringBuffer sBuffMenuTable = new StringBuffer();
                // Holds the previous breadcrumb row while a new ancestor cell is put in front of
                // it.
                StringBuffer sBuffParentsList;
                StringBuffer sBuffChildrenList = new StringBuffer();
                TopMenu2 atMenuNode = ctx.getMenu( subMenu );
                // The separator image placed between breadcrumb cells comes from the color scheme
                // of the current page's menu node.
                IColorScheme cS = ctx.getGUIContext().getColorScheme( atMenuNode.getColorSchemeName() );
                sBuffMenuTable.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");


                /*
                - we store in the buffer the list of menus that need be displayed,
                - walking up the parents until the top menu
                */
                sBuffChildrenList.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                // The current page's cell is plain bold text without a link and takes the
                // remaining width.
                sBuffChildrenList.append("<b><font color='#111111'>");
                sBuffChildrenList.append(atMenuNode.getMainPageName(ctx));
                sBuffChildrenList.append("</font></b></td>");

                // Walks from the page's menu node up to the root, each time putting a linked cell
                // and a separator in front of the row built so far. Example: page P under menu M
                // under top menu T gives T, separator, M, separator, P.
                while(atMenuNode.getParentMenu() != null)
                {
                    atMenuNode = atMenuNode.getParentMenu();
                    String menutext="";
                    /* for a top menu use its name,
                     * else the name of its main page
                     */
                    if ( atMenuNode.getParentMenu() == null )
                        menutext = atMenuNode.getName();
                    else
                        menutext = atMenuNode.getMainPageName(ctx);

                    // The swap makes the new row start with the ancestor cell and end with
                    // everything collected so far.
                    sBuffParentsList = sBuffChildrenList;
                    sBuffChildrenList = new StringBuffer();
                    sBuffChildrenList.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    sBuffChildrenList.append(ctx.getPageURL(atMenuNode.getMainPageId()));
                    sBuffChildrenList.append("'><b><font color='#111111'>");
                    sBuffChildrenList.append(menutext);
                    sBuffChildrenList.append("</font></b></a></td>");
                    sBuffChildrenList.append("<td valign='middle'>" + cS.getSeparatorImgTag(ctx) + "</td>");
                    sBuffChildrenList.append(sBuffParentsList);
                }


                // Closing the table after the loop keeps the cell order from root to current page.
                sBuffMenuTable.append(sBuffChildrenList);
                sBuffMenuTable.append("</tr></table>");

                writeText(response, out, text76, text76Bytes);
                // The bookmark script is written only for pages flagged as addable or
                // bookmarkable; it adds the link to the left frame's LastVisitedModule when that
                // frame chain exists.
                if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) )
                {
                    // The link markup is escaped for JavaScript when printed, because it is
                    // inserted into a single-quoted string argument of addLink.
                    String sBookmarkLink = ("<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">") +
                    "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                    ctx.getPageTitle( subMenu ) + "</td></a>";
                    writeText(response, out, text77, text77Bytes);
                    out.print(String.valueOf(ctx.getPageId( subMenu )));
                    writeText(response, out, text78, text78Bytes);
                    out.print( subMenu );
                    writeText(response, out, text79, text79Bytes);
                    out.print( String.valueOf(StringUtils.escapeForJS(sBookmarkLink)));
                    writeText(response, out, text80, text80Bytes);
                }
                writeText(response, out, text81, text81Bytes);
                out.print( sBuffMenuTable.toString() );
                writeText(response, out, text82, text82Bytes);

                // The numeric page id and its string id are emitted as hidden inputs after the
                // breadcrumb script.
                out.println( "<input type=hidden name=pageId value='" + subMenu + "'>" );

                out.println( "<input type=hidden name=pageStr value='" + ctx.getPageId( subMenu ) + "'>" );

                /*
                # -------------------------------------
                # Display page body
                # -------------------------------------
                */

                ctx.getPerfLog().end( "Page::Header::" + ctx.getPageURL( subMenu ) );

                // The body timer is ended after both branches, so the privilege warning path is
                // timed as well.
                ctx.getPerfLog().begin( "Page::Body::" + ctx.getPageURL( subMenu ) );

                /*
                # -------------------------------------
                # Note that subMenu has to be
                # set *before* all this code is called.
                # -------------------------------------
                */

                if ( ! ctx.isValid() )
                {

                    /*
                    # -------------------------------------
                    # The context has been set to *invalid*
                    # Display a message and clear the
                    # invalid flag to show following pages.
                    # -------------------------------------
                    */

                    out.println( ctx.getGUIContext().getLook().startParagraph( subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1 ) );

                    // Shown when the access check above marked the context invalid.
                    out.println( ctx.getMessage( ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>" );

                    out.println( ctx.getGUIContext().getLook().endParagraph());

                    // Resetting the flag stops the warning from carrying over to the next page of
                    // the session.
                    ctx.setValid( true );
                }
                else
                { /*
                    - this if statement should contain all the real code
                    - it is run only if there was no failure up to this point
                    */

                writeText(response, out, text83, text83Bytes);
                // Messages are escaped for JavaScript because they are placed inside double-quoted
                // string literals.
                out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                writeText(response, out, text84, text84Bytes);
                out.print(String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                writeText(response, out, text85, text85Bytes);
                // Printed as a bare true or false literal for the isBidiUser variable.
                out.print(String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"));
                writeText(response, out, text86, text86Bytes);
                // ignoreLengthCheck is true only when the default locale is ja_JP.
                out.print(String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
                writeText(response, out, text87, text87Bytes);


                writeText(response, out, text88, text88Bytes);

                String  aRequestToApproveId =  StringUtils.checkString (hr.getParameter("doit"), "-1");

                // The back link is built from the current request and added to the button list,
                // followed by a link to the feeds main page labelled with the import-console
                // message.
                BackLink oBackLink = new BackLink(hr);
                ButtonList oButtonList = new ButtonList();
                oButtonList.addButton(ctx, oBackLink);
                oBackLink.addNewLink(Tools.getURL(ctx,ResourceList.PAGE_OBJ_FEEDS_MAIN), ctx.getMessage(ResourceList.DISTRIBUTION_INFO_IMPORT_CONSOLE).toString(), "" );

                /*
                - display loading message and result
                */
                /*
                - request_id may be sent along if this is a delayed load pending approval
                */
                int  feedId = Checks.checkFeedId( hr.getParameter("feed_id"));
                // Job id, document paths and request id are read through the Checks and
                // StringUtils helpers; missing paths become empty strings.
                int nJobId = Checks.checkJobId(hr.getParameter("job_id"));
                String  paramsDocPath = StringUtils.checkString (hr.getParameter("params_doc_path"), "");
                String  docStorePath = StringUtils.checkString (hr.getParameter("doc_store_path"), "");
                int  requestId =  Checks.checkRequestId (hr.getParameter("request_id"));

                // Receives either the load result or the rendered error, and is printed as is
                // below.
                String sResult = "";
                try
                {

                    // A missing feed or one refused by canRunAggregation throws an AustinException
                    // here; the catch below turns it into error markup in the body instead of
                    // sending the page to the error page.
                    GenCtgFeeFeed feed = GenCtgFeeFeedTable.getById (ctx, feedId);

                    if (feed == null)
                    {
                        throw new AustinException( ctx.getMessage(ResourceList.AGGREGATION_ERROR_NONEXISTANT_FEED, null ));
                    }
                    else if ( ! canRunAggregation( ctx, feed ) )
                    {
                        throw new AustinException( ctx.getMessage( ResourceList.WEB_ERROR_GUI_SUBVERSION, null ) );
                    }





                    // Without a valid request id the load runs through Aggregation.loadProcess;
                    // with one, Aggregation.delayLoadForApproval receives it. Both use the job id
                    // and paths; the feed id is used only for the checks above.
                    if (!Checks.isRequestIdValid(requestId))
                    {
                        sResult = Aggregation.loadProcess( ctx, nJobId, docStorePath, paramsDocPath );

                    }
                    else
                    {
                        sResult = Aggregation.delayLoadForApproval( ctx, nJobId, docStorePath, paramsDocPath, requestId );
                    }
                }

                catch (Exception e)
                {
                    // Any Exception from the lookup or the load is rendered as error text, so the
                    // header, buttons and footer still follow.
                    sResult = UtilBean.showError(ctx, "", e);

                }

                writeText(response, out, text89, text89Bytes);
            // The heading adds the file name from the doc_store_path parameter, escaped for HTML
            // because it comes from the request.
            out.print(String.valueOf( ctx.getGUIContext().getLook().startParagraph(subMenu,
                                                    ctx.getMessage( ResourceList.CATALOG_INFO_LOADING).toString() + StringUtils.escapeForHTML( StringUtils.getNameFromPath( docStorePath ) ), -1) ));
                writeText(response, out, text90, text90Bytes);
            out.print(String.valueOf(sResult));
                writeText(response, out, text91, text91Bytes);
            out.print(String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
                writeText(response, out, text92, text92Bytes);
            // The scroller is built from the same button list that is printed right after it.
            out.print(String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, oButtonList)));
                writeText(response, out, text93, text93Bytes);
            out.print(String.valueOf( oButtonList ));
                writeText(response, out, text94, text94Bytes);
                writeText(response, out, text95, text95Bytes);


                writeText(response, out, text96, text96Bytes);
                writeText(response, out, text97, text97Bytes);
                writeText(response, out, text98, text98Bytes);


                /*
                # -------------------------------------
                # Display page footer
                # -------------------------------------
                */
                writeText(response, out, text99, text99Bytes);

                } // if (ctx.valid)


                // Runs for both the warning and the normal branch.
                ctx.getPerfLog().end( "Page::Body::" + ctx.getPageURL( subMenu ) );


                writeText(response, out, text100, text100Bytes);


                try
                {
                    // Stopping and reporting the timer sits in its own try so a timing or
                    // statistics failure is only printed to the stack trace and does not reach the
                    // page error handling.
                    at.stop();

                    // Appends the server time in milliseconds to the client-side sPerformance
                    // variable started by the preceding chunk.
                    out.println( "sPerformance += \"[Server (ms): " + at.getDiff() + "]\";");

                    // The elapsed time is recorded against this page id.
                    AustinPerformance.update(subMenu, at.getDiff());

                }
                catch(Throwable e)
                {
                    e.printStackTrace();
                }


                writeText(response, out, text101, text101Bytes);

                // The bottom row is written before the chunk that closes body and html.
                out.println( ctx.getGUIContext().getLook().displayBottomRow(subMenu) );

                writeText(response, out, text102, text102Bytes);

                writeText(response, out, text103, text103Bytes);

                writeText(response, out, text104, text104Bytes);

                writeText(response, out, text105, text105Bytes);

                writeText(response, out, text106, text106Bytes);

                writeText(response, out, text107, text107Bytes);

                writeText(response, out, text108, text108Bytes);

                writeText(response, out, text109, text109Bytes);

                writeText(response, out, text110, text110Bytes);

                writeText(response, out, text111, text111Bytes);

                writeText(response, out, text112, text112Bytes);

                writeText(response, out, text113, text113Bytes);

                writeText(response, out, text114, text114Bytes);

                writeText(response, out, text115, text115Bytes);
            }
            catch (Throwable taustinException)
            {
                // Any Throwable from the page after the login check lands here. The locale user
                // setting is read, with DEFAULT_INSTANCE passed to getUserSettingValue, and
                // becomes the locale parameter of the static error page.
                String sSignOutPage = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "" );
                // By default the error output is a script that moves the top window to the static
                // error page.
                String sErrorMsg = "<script language=\"JavaScript\">\n" +
                                   "top.document.location.href = \"" + Tools.getURL( ctx, ResourceList.PAGE_OBJ_STATIC_ERROR )+ "?locale=" + sSignOutPage+"\"\n"+
                                   "</script>\n";
                /* errors while reporting must not cause further exceptions;
                 * the error message is always written out
                 */
                try
                {

                    // Only exceptions other than AustinException are logged here.
                    if ( ! (taustinException instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").error( "Not an AustinException", taustinException );
                    }


                    // When exception_visible is true and the user is an Austin user, the stack
                    // trace is shown in place of the redirect script.
                    String trace = Configuration.getValue("exception_visible", "");

                    if ("true".equals(trace)&&ctx.isAustin())
                    {
                      // Only the initial capacity; CharArrayWriter grows as needed, so longer
                      // traces are kept whole.
                      int TRACE_LENGTH  = 1000 ;

                        /* arbitrary size */
                        CharArrayWriter buffer = new CharArrayWriter(TRACE_LENGTH);
                        PrintWriter traceWriter = new PrintWriter(buffer);

                        taustinException.printStackTrace(traceWriter);
                        sErrorMsg = UtilBean.showError(ctx, buffer.toString());
                        traceWriter.close();
                    }

                }
                catch( Throwable t )
                {
                    /*
                    -- Output: nothing
                    -- Method has already failed, cannot do anything about it
                    */
                }
                finally
                {
                    // In a finally block so the message, redirect or trace, is written even when
                    // logging or building the trace fails.
                    out.println( sErrorMsg );
                }
            }
            finally
            {
                try
                {
                    // Cleanup order: release DB resources, end the page timer, start a
                    // transaction, dump the perf log, show the popup if asked, then commit. A
                    // failure in any of these steps rolls back instead, and the DB context is
                    // cleaned again in both cases.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end( "Page::" + ctx.getPageURL( subMenu ) );
                    ctx.getDBContext().useTransaction();

                    // The returned profile id is shown in the perf popup and is part of its link.
                    int nProfileId = ctx.getPerfLog().dump();

                    try /* failures while displaying the popup are only logged */
                    {
                        // fShowPerfAlways is true, so the PERF_POPUP session entry alone decides
                        // whether the profile link is shown.
                        if ( ( ctx.getSessionContext().getFromSession("PERF_POPUP") != null ) &&
                             ( fShowPerfAlways ) )
                        {
                            String sProfileUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS ) + "?profile_id=" + nProfileId;
                            String sProfileButtonJS = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                  "onClick=\"openTrigoPopupWin('" + sProfileUrl + "'); return false;\"" , false, null);
                            out.println(UtilBean.showResult(ctx, "Profile info for " + nProfileId + " ready at " + sProfileButtonJS));
                        }
                    }
                    catch( Throwable t )
                    {
                        // A popup failure is logged and swallowed so the commit below still runs.
                        Logger.getLogger("jsp.footer").error( "Could not display popup", t );
                    }

                    ctx.getDBContext().commit();

	                }
	                catch( Throwable tCleanUpException )
	                {
	                    // Any failure from cleanUp through commit ends here, so the open
	                    // transaction is not committed.
	                    ctx.getDBContext().rollback();
	        					tCleanUpException.printStackTrace();
	        					Logger.getLogger("jsp.footer").error( "Performance: rollback", tCleanUpException );
	                }
                finally
                {
	                    // Runs after both commit and rollback.
	                    ctx.getDBContext().cleanUp();
	                }

                // Pairs with registerJSP; it runs after the page body, on the normal path and on
                // the error path alike.
                FuzaoThread.unregisterThread();

            }

            /*
             * Check whether a JSP forward is set and process it
             */
            if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
            {
                // A forward can be set on the GUI context while the page runs; after the page
                // finishes, the forward URL and its parameters replace the rendered output.
                StringBuffer sbForwardParams = new StringBuffer("");

                HashMap mJSPForwardParams = ctx.getGUIContext().getJSPForwardParams();

                // The first parameter gets a question mark and the rest an ampersand. Example: a
                // map with a=1 and b=2 yields ?a=1&b=2, in the HashMap's iteration order, not in
                // insertion order.
                if ( (null != mJSPForwardParams) && (mJSPForwardParams.size() > 0))
                {
                    int iCounter = 0;

                    Set entries = mJSPForwardParams.entrySet();

                    for (Iterator i = entries.iterator(); i.hasNext(); )
                    {
                        Map.Entry entry = (Map.Entry)i.next();

                        String sKey = (String)entry.getKey();

                        String sValue = ((String)entry.getValue());

                        if (iCounter == 0)
                        {
                            sbForwardParams.append("?" + sKey + "=" + sValue + "");
                        }
                        else
                        {
                            sbForwardParams.append("&"+ sKey  + "=" +  sValue + "");
                        }

                        iCounter++;
                    }
                }

                // The query part is encoded as UTF-8 and read back as ISO8859-1, giving one char
                // per UTF-8 byte. Example: an é becomes two chars, one for each of its two UTF-8
                // bytes.
                String sUrl = ( ctx.getGUIContext().getJSPForwardURL()+ new String(sbForwardParams.toString().getBytes("UTF-8"),"ISO8859-1"));

                // Clearing the URL makes isJSPForwardSet false again, so the next request does not
                // forward a second time.
                ctx.getGUIContext().setJSPForwardURL(null);

                // out.clear() throws IOException if the buffer has already been flushed; that
                // exception goes to the outer catch and to handlePageException rather than to the
                // forward.
                out.clear();
                pageContext.forward(sUrl);
                return;
            }

            // Trailing newline chunks, written only when no forward took place.
            writeText(response, out, text116, text116Bytes);
            writeText(response, out, text117, text117Bytes);
            writeText(response, out, text118, text118Bytes);

        }
        catch (Throwable t)
        {
            // Pops any nested body writers until the original page writer is current again, then
            // passes the Throwable to the container's page-exception handling, which needs the
            // WebLogic PageContextImpl.
            while ((out != null) && (out != initOut))
                out = pageContext.popBody();

            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

}
