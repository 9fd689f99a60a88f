/*
 * Renders the page that lists the message types attached to one connectivity queue, and lets the
 * user attach a new type or delete one, all through a single request handler. _jspService writes
 * fixed markup through writeText, then gets the session's AustinContext, sends users with no valid
 * login to the login page, and checks the page privilege. Next it runs the action named by the
 * doit parameter and builds the tables. A footer, an error handler and a cleanup block close the
 * request, and a forward runs if one was set. The session-held context carries locale, security,
 * GUI, database and performance-log state across all of these steps, and the database transaction
 * and performance log are opened and closed in a fixed order.
 */
package jsp_servlet._ccd_connectivity;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueMsdMessageDefinition;
import com.ibm.ccd.common.gendb.GenQueMsdMessageDefinitionTable;
import com.ibm.ccd.common.gendb.GenQueMtdQueueMsgTypeDetailTable;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMap;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMapTable;
import com.ibm.ccd.common.gendb.GenQueQtmQueTypeMessageMap;
import com.ibm.ccd.common.gendb.GenQueQtmQueTypeMessageMapTable;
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
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.connectivity.interfaces.IMsgQueue;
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
 * Servlet for the queue message list page. It keeps no per-request instance fields, so all request
 * state lives in _jspService's locals and the session context. Its static template text is encoded
 * to bytes once, when the class loads.
 */
public final class __queue_msg_list extends JspBase implements StaleIndicator {


    /**
     * Page identifier used for every URL, title, access check, performance-log key, activity-log
     * row and table on this page. It is static and not final, so it is shared by every request
     * that uses this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_QUEUE_MSG_LIST;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_connectivity/queue_msg_list.jsp#1 $";

    static final String cvsTagName = "$Name$";

    /**
     * Asks the container whether the page source or any of its five included fragments has changed
     * since the stamps recorded here, and returns true at the first one that has. The cast
     * requires the servlet context to implement StaleChecker; any other context would throw
     * ClassCastException.
     */
    public boolean _isStale() {
        StaleChecker sci = (StaleChecker) getServletConfig().getServletContext();

        Object[] deps = null;
        long lastModified = 0;

        if (sci.isResourceStale ( "/ccd_connectivity/queue_msg_list.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;

        return false;
    }

    /**
     * Static form of _isStale that takes the checker directly and tests the same six resources in
     * the same order, so the two lists have to be kept identical.
     */
    static public boolean _staticIsStale (StaleChecker sci) {

        Object[] deps = null;
        long lastModified = 0;

        if (sci.isResourceStale ( "/ccd_connectivity/queue_msg_list.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;
        if (sci.isResourceStale ( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") )
          return true;

        return false;
    }

/**
 * Cleared by toBytes when the encoding in originalEncoding is unsupported, which sends every
 * writeText call to the character path. It is declared before any blockNBytes initializer, so its
 * true default is already set when those initializers run and can still be switched off; moved
 * below them, its initializer would reset it to true.
 */
private static boolean encodedBytesOk = true;

/**
 * Charset that toBytes uses to encode every template block; writeText's byte path is only taken
 * when the response charset is one of the names hasEncodingChanged accepts.
 */
private static final String originalEncoding =
  "ISO8859_1";

/**
 * First template block. Each blockN string is paired with a blockNBytes array holding the same
 * text encoded once at class load, and _jspService writes the pairs in numeric order around its
 * dynamic values.
 */
private static final String block0 =
  "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n- {COPYRIGHT-END} -->\n\n";

/**
 * Built during static initialisation, so an encoding failure here already affects the first
 * request.
 */
private static final byte[] block0Bytes = toBytes(block0);

private static final String block1 =
  "\n";

private static final byte[] block1Bytes = toBytes(block1);

private static final String block2 =
  "\n";

private static final byte[] block2Bytes = toBytes(block2);

private static final String block3 =
  "\n";

private static final byte[] block3Bytes = toBytes(block3);

private static final String block4 =
  "\n";

private static final byte[] block4Bytes = toBytes(block4);

private static final String block5 =
  "\n";

private static final byte[] block5Bytes = toBytes(block5);

private static final String block6 =
  "\n";

private static final byte[] block6Bytes = toBytes(block6);

private static final String block7 =
  "\n";

private static final byte[] block7Bytes = toBytes(block7);

private static final String block8 =
  "\n";

private static final byte[] block8Bytes = toBytes(block8);

private static final String block9 =
  "\n";

private static final byte[] block9Bytes = toBytes(block9);

private static final String block10 =
  "\n";

private static final byte[] block10Bytes = toBytes(block10);

private static final String block11 =
  "\n";

private static final byte[] block11Bytes = toBytes(block11);

private static final String block12 =
  "\n";

private static final byte[] block12Bytes = toBytes(block12);

private static final String block13 =
  "\n";

private static final byte[] block13Bytes = toBytes(block13);

private static final String block14 =
  "\n\n";

private static final byte[] block14Bytes = toBytes(block14);

private static final String block15 =
  "\n";

private static final byte[] block15Bytes = toBytes(block15);

private static final String block16 =
  "\n\n\n";

private static final byte[] block16Bytes = toBytes(block16);

private static final String block17 =
  "\n";

private static final byte[] block17Bytes = toBytes(block17);

private static final String block18 =
  "\n";

private static final byte[] block18Bytes = toBytes(block18);

private static final String block19 =
  "\n";

private static final byte[] block19Bytes = toBytes(block19);

private static final String block20 =
  "\n";

private static final byte[] block20Bytes = toBytes(block20);

private static final String block21 =
  "\n";

private static final byte[] block21Bytes = toBytes(block21);

private static final String block22 =
  "\n";

private static final byte[] block22Bytes = toBytes(block22);

private static final String block23 =
  "\n";

private static final byte[] block23Bytes = toBytes(block23);

private static final String block24 =
  "\n";

private static final byte[] block24Bytes = toBytes(block24);

private static final String block25 =
  "\n\n";

private static final byte[] block25Bytes = toBytes(block25);

private static final String block26 =
  "\n\n";

private static final byte[] block26Bytes = toBytes(block26);

private static final String block27 =
  "\n\n\n";

private static final byte[] block27Bytes = toBytes(block27);

/**
 * Opening html tag. It is split so that block29's right-to-left dir attribute can be inserted only
 * for bidi locales, before block30 closes the tag.
 */
private static final String block28 =
  "\n<html ";

private static final byte[] block28Bytes = toBytes(block28);

private static final String block29 =
  " dir=\"RTL\" ";

private static final byte[] block29Bytes = toBytes(block29);

private static final String block30 =
  ">\n";

private static final byte[] block30Bytes = toBytes(block30);

private static final String block31 =
  "\n";

private static final byte[] block31Bytes = toBytes(block31);

private static final String block32 =
  "\n";

private static final byte[] block32Bytes = toBytes(block32);

private static final String block33 =
  "\n\n";

private static final byte[] block33Bytes = toBytes(block33);

private static final String block34 =
  "\n";

private static final byte[] block34Bytes = toBytes(block34);

private static final String block35 =
  "\n";

private static final byte[] block35Bytes = toBytes(block35);

private static final String block36 =
  "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n-->\n";

private static final byte[] block36Bytes = toBytes(block36);

private static final String block37 =
  "\n";

private static final byte[] block37Bytes = toBytes(block37);

private static final String block38 =
  "\n";

private static final byte[] block38Bytes = toBytes(block38);

private static final String block39 =
  "\n";

private static final byte[] block39Bytes = toBytes(block39);

private static final String block40 =
  "\n";

private static final byte[] block40Bytes = toBytes(block40);

private static final String block41 =
  "\n";

private static final byte[] block41Bytes = toBytes(block41);

private static final String block42 =
  "\n";

private static final byte[] block42Bytes = toBytes(block42);

private static final String block43 =
  "\n";

private static final byte[] block43Bytes = toBytes(block43);

private static final String block44 =
  "\n";

private static final byte[] block44Bytes = toBytes(block44);

private static final String block45 =
  "\n";

private static final byte[] block45Bytes = toBytes(block45);

private static final String block46 =
  "\n";

private static final byte[] block46Bytes = toBytes(block46);

private static final String block47 =
  "\n";

private static final byte[] block47Bytes = toBytes(block47);

private static final String block48 =
  "\n";

private static final byte[] block48Bytes = toBytes(block48);

private static final String block49 =
  "\n";

private static final byte[] block49Bytes = toBytes(block49);

private static final String block50 =
  "\n";

private static final byte[] block50Bytes = toBytes(block50);

private static final String block51 =
  "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

private static final byte[] block51Bytes = toBytes(block51);

private static final String block52 =
  "\n";

private static final byte[] block52Bytes = toBytes(block52);

private static final String block53 =
  "\n";

private static final byte[] block53Bytes = toBytes(block53);

/**
 * Start of the client script with the popup helper show(). The tag is left open so that the
 * optional GB18030 font style can be printed between this block and block55, which finishes the td
 * attributes.
 */
private static final String block54 =
  "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

private static final byte[] block54Bytes = toBytes(block54);

private static final String block55 =
  " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

private static final byte[] block55Bytes = toBytes(block55);

private static final String block56 =
  "\n\n<html ";

private static final byte[] block56Bytes = toBytes(block56);

private static final String block57 =
  " dir=\"RTL\" ";

private static final byte[] block57Bytes = toBytes(block57);

private static final String block58 =
  ">\n<head>\n<title>";

private static final byte[] block58Bytes = toBytes(block58);

private static final String block59 =
  "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

private static final byte[] block59Bytes = toBytes(block59);

private static final String block60 =
  "\">\n\n";

private static final byte[] block60Bytes = toBytes(block60);

private static final String block61 =
  "\n<script src=\"/js/tools.js\"></script>\n\n";

private static final byte[] block61Bytes = toBytes(block61);

private static final String block62 =
  "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

private static final byte[] block62Bytes = toBytes(block62);

private static final String block63 =
  "\n\n";

private static final byte[] block63Bytes = toBytes(block63);

private static final String block64 =
  "\n\n";

private static final byte[] block64Bytes = toBytes(block64);

private static final String block65 =
  "\n\n";

private static final byte[] block65Bytes = toBytes(block65);

/**
 * Session-timeout script. Blocks 66 to 76 are cut wherever _jspService inserts the warning delay
 * in milliseconds or the localised timeout message, so the IE4 iframe variant and the popup-window
 * variant both receive the same numbers.
 */
private static final String block66 =
  "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

private static final byte[] block66Bytes = toBytes(block66);

private static final String block67 =
  ")\n        {\n            if (window.confirm(\"";

private static final byte[] block67Bytes = toBytes(block67);

private static final String block68 =
  "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

private static final byte[] block68Bytes = toBytes(block68);

private static final String block69 =
  ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

private static final byte[] block69Bytes = toBytes(block69);

private static final String block70 =
  "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

private static final byte[] block70Bytes = toBytes(block70);

private static final String block71 =
  ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

private static final byte[] block71Bytes = toBytes(block71);

private static final String block72 =
  "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final byte[] block72Bytes = toBytes(block72);

private static final String block73 =
  ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final byte[] block73Bytes = toBytes(block73);

private static final String block74 =
  "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

private static final byte[] block74Bytes = toBytes(block74);

private static final String block75 =
  ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

private static final byte[] block75Bytes = toBytes(block75);

private static final String block76 =
  ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

private static final byte[] block76Bytes = toBytes(block76);

private static final String block77 =
  "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

private static final byte[] block77Bytes = toBytes(block77);

private static final String block78 =
  "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

private static final byte[] block78Bytes = toBytes(block78);

/**
 * Blocks 79 to 82 wrap the bookmark registration script; the page id, the numeric page identifier
 * and a JS-escaped anchor are printed between them, and they are only written when the page can be
 * added or bookmarked.
 */
private static final String block79 =
  "\n   page_bookmark_mylinks_submenu_id = '";

private static final byte[] block79Bytes = toBytes(block79);

private static final String block80 =
  "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

private static final byte[] block80Bytes = toBytes(block80);

private static final String block81 =
  "', '";

private static final byte[] block81Bytes = toBytes(block81);

private static final String block82 =
  "');\n           }\n        }\n    }\n";

private static final byte[] block82Bytes = toBytes(block82);

/**
 * Blocks 83 and 84 put the breadcrumb HTML into the parent window's path_of_active_page element,
 * if that element exists.
 */
private static final String block83 =
  "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

private static final byte[] block83Bytes = toBytes(block83);

private static final String block84 =
  "\";\n    }\n}\n\n</script>\n\n";

private static final byte[] block84Bytes = toBytes(block84);

/**
 * Blocks 85 to 89 define the smartrenderer messages and two flags; each value printed between them
 * must already be a valid JavaScript literal or escaped string.
 */
private static final String block85 =
  "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

private static final byte[] block85Bytes = toBytes(block85);

private static final String block86 =
  "\";\n  this.ITEM_MODIFIED_JS = \"";

private static final byte[] block86Bytes = toBytes(block86);

private static final String block87 =
  "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

private static final byte[] block87Bytes = toBytes(block87);

private static final String block88 =
  ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

private static final byte[] block88Bytes = toBytes(block88);

private static final String block89 =
  ";\n\n</script>\n";

private static final byte[] block89Bytes = toBytes(block89);

/**
 * Client functions that fill the hidden message_type_id field, and for deletion the doit field, of
 * the two forms written by blocks 96 to 102, then submit them. The table buttons call these
 * functions.
 */
private static final String block90 =
  "\n\n\n<script language=\"JavaScript\">\n\nfunction show_message_detail(message_type_id)\n{\n    var f = document.message_detail_form;\n    f.message_type_id.value = message_type_id;\n    f.submit();\n    return true;\n\n}\n\nfunction submit_delete_message_type(message_type_id)\n{\n    var f = document.message_detail_message_type;\n    f.message_type_id.value = message_type_id;\n    f.doit.value = 'delete';\n    f.submit();\n    return true;\n}\n\n</script>\n\n";

private static final byte[] block90Bytes = toBytes(block90);

/**
 * Blocks 91 to 93 hold the client check for the new message name and open add_message_form. Its
 * onsubmit returns false, so the form is only sent by the explicit f.submit() once
 * checkInvalidString finds nothing wrong.
 */
private static final String block91 =
  "\n<script>\nfunction check_add_message_form()\n{\n    var f = document.add_message_form;\n    var s = \"\";\n    s += checkInvalidString(f.new_message, \"";

private static final byte[] block91Bytes = toBytes(block91);

private static final String block92 =
  "\");\n    if (s != \"\")\n    {\n        showFormError(s);\n        return;\n    }\n    f.submit();\n}\n</script>\n\n<form method=post name=add_message_form action=\"";

private static final byte[] block92Bytes = toBytes(block92);

private static final String block93 =
  "\" onsubmit=\"check_add_message_form(); return false\">\n\n";

private static final byte[] block93Bytes = toBytes(block93);

/**
 * Blocks 94 to 102 finish add_message_form with queue_id and doit=add_msg, then write
 * message_detail_form and message_detail_message_type. All three carry the current queue_id, so
 * the page reached by each post knows which queue it belongs to.
 */
private static final String block94 =
  "\n\n      <input type=hidden name=queue_id value='";

private static final byte[] block94Bytes = toBytes(block94);

private static final String block95 =
  "'>\n      <input type=hidden name=doit value='add_msg'>\n      ";

private static final byte[] block95Bytes = toBytes(block95);

private static final String block96 =
  "\n</form>\n\n\n<form method=post name=message_detail_form action=\"";

private static final byte[] block96Bytes = toBytes(block96);

private static final String block97 =
  "\">\n";

private static final byte[] block97Bytes = toBytes(block97);

private static final String block98 =
  "\n<input type=hidden name=queue_id value='";

private static final byte[] block98Bytes = toBytes(block98);

private static final String block99 =
  "'>\n<input type=hidden name=message_type_id>\n</form>\n\n<form method=post name=message_detail_message_type action=\"";

private static final byte[] block99Bytes = toBytes(block99);

private static final String block100 =
  "\">\n";

private static final byte[] block100Bytes = toBytes(block100);

private static final String block101 =
  "\n<input type=hidden name=queue_id value='";

private static final byte[] block101Bytes = toBytes(block101);

private static final String block102 =
  "'>\n<input type=hidden name=message_type_id>\n<input type=hidden name=doit>\n</form>\n\n\n";

private static final byte[] block102Bytes = toBytes(block102);

private static final String block103 =
  "\n";

private static final byte[] block103Bytes = toBytes(block103);

private static final String block104 =
  "\n\n\n";

private static final byte[] block104Bytes = toBytes(block104);

private static final String block105 =
  "\n\n";

private static final byte[] block105Bytes = toBytes(block105);

private static final String block106 =
  "\n";

private static final byte[] block106Bytes = toBytes(block106);

private static final String block107 =
  "\n";

private static final byte[] block107Bytes = toBytes(block107);

private static final String block108 =
  "\n";

private static final byte[] block108Bytes = toBytes(block108);

private static final String block109 =
  "\n\n\n<!-- start footer -->\n\n";

private static final byte[] block109Bytes = toBytes(block109);

/**
 * Footer script that measures client time from initialTime. The server time and the closing of the
 * script are written after it by _jspService.
 */
private static final String block110 =
  "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

private static final byte[] block110Bytes = toBytes(block110);

private static final String block111 =
  "\n// alert(sPerformance);\n</script>\n\n";

private static final byte[] block111Bytes = toBytes(block111);

private static final String block112 =
  "\n\n</body>\n</html>\n";

private static final byte[] block112Bytes = toBytes(block112);

private static final String block113 =
  "\n";

private static final byte[] block113Bytes = toBytes(block113);

private static final String block114 =
  "\n";

private static final byte[] block114Bytes = toBytes(block114);

private static final String block115 =
  "\n";

private static final byte[] block115Bytes = toBytes(block115);

private static final String block116 =
  "\n";

private static final byte[] block116Bytes = toBytes(block116);

private static final String block117 =
  "\n";

private static final byte[] block117Bytes = toBytes(block117);

private static final String block118 =
  "\n";

private static final byte[] block118Bytes = toBytes(block118);

private static final String block119 =
  "\n";

private static final byte[] block119Bytes = toBytes(block119);

private static final String block120 =
  "\n";

private static final byte[] block120Bytes = toBytes(block120);

private static final String block121 =
  "\n";

private static final byte[] block121Bytes = toBytes(block121);

private static final String block122 =
  "\n";

private static final byte[] block122Bytes = toBytes(block122);

private static final String block123 =
  "\n";

private static final byte[] block123Bytes = toBytes(block123);

private static final String block124 =
  "\n\n";

private static final byte[] block124Bytes = toBytes(block124);

private static final String block125 =
  "\n";

private static final byte[] block125Bytes = toBytes(block125);

private static final String block126 =
  "\n";

private static final byte[] block126Bytes = toBytes(block126);

private static final String block127 =
  "\n";

private static final byte[] block127Bytes = toBytes(block127);

private static final String block128 =
  "\n";

private static final byte[] block128Bytes = toBytes(block128);


    /**
     * Writes one template block. The byte path hands both the pre-encoded bytes and the text to
     * the container's ByteWriter, and it is only taken while class-load encoding succeeded and the
     * response charset still matches. In every other case the text is printed and encoded by the
     * writer. The cast assumes the page writer is the container's ByteWriter.
     */
    private static final void writeText(
        ServletResponse out, JspWriter writer1, String text, byte[] preencoded) throws IOException {

        if (encodedBytesOk && !hasEncodingChanged(out)) {
            ((ByteWriter) writer1).write(preencoded, text);
        } else {
            writer1.print(text);
        }
    }

    /**
     * Tells writeText whether the pre-encoded bytes can still be used. It returns false only for
     * the four Latin-1 or ASCII style names shown, and true for anything else; for example a
     * response set to UTF-8 returns true and forces the print path.
     */
    private static final boolean hasEncodingChanged(ServletResponse out) {
        String encodingUsed = out.getCharacterEncoding();

        if ("ISO-8859-1".equals(encodingUsed) ||
            "Cp1252".equals(encodingUsed) ||
            "ISO8859_1".equals(encodingUsed) ||
            "ASCII".equals(encodingUsed)) {
            return false;

        } else if ("ISO8859_1".equals(encodingUsed)) {
            return false;

        } else {
            return true;
        }
    }

    /**
     * Encodes one template block with originalEncoding. On UnsupportedEncodingException it returns
     * null and clears encodedBytesOk, so writeText never passes that null array to the ByteWriter.
     */
    private static byte[] toBytes(String text) {
        byte[] result = null;

        try {
            result = text.getBytes(originalEncoding);

        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }

        return result;
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other character as
     * it is; null in gives null out. For example a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. It is
     * applied to message type names before they go into table cells.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Handles one request from start to finish: template output, context and login, access check,
     * the doit action, the list and add tables, footer, error page, cleanup and an optional
     * forward. Any throwable that escapes the inner handlers reaches the outermost catch and the
     * container's page-exception handling.
     */
    public void _jspService(HttpServletRequest request, 
                            HttpServletResponse response)
	throws java.io.IOException, ServletException
    {

        getServletConfig().getServletContext();
        Object page = this;

        java.lang.Integer status = null;

        // Page context with the session enabled, an 8192-character buffer and autoflush on. The
        // two forward paths clear this buffer, so they rely on none of it having been flushed to
        // the client yet.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
            this, request, response, null, true, 8192, true);
        JspWriter out = pageContext.getOut();
        // Keeps the outermost writer so that the final catch can pop any nested body writers back
        // down to it.
        JspWriter writer = out;
        // Passing true creates a session when none exists, so session is never null below.
        HttpSession session = request.getSession(true);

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
            writeText(response, out, block22, block22Bytes);
            writeText(response, out, block23, block23Bytes);
            writeText(response, out, block24, block24Bytes);
            writeText(response, out, block25, block25Bytes);
 
    // Sets the HTML response headers after only blank template lines have been buffered, before
    // the page's real markup starts.
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);

            writeText(response, out, block26, block26Bytes);
            writeText(response, out, block27, block27Bytes);

    Object obj = null;
    // Get ctx from session.  If it isn't there then create a new one
    // and set it in the session.  This uses double-locking so that
    // we only have to do a full lock for the first request of the session.
    AustinContext ctx = (AustinContext)session.getAttribute("ctx");
    // The unlocked read serves every request after the first. Reading again inside the lock stops
    // two concurrent first requests from each storing their own context, in which case one of them
    // would lose its state.
    if (ctx == null)
    {
        synchronized(session)
        {
            ctx = (AustinContext)session.getAttribute("ctx");
            if (ctx == null)
            {
                ctx = new AustinContext();
                session.setAttribute("ctx", ctx);
            }
        }
    }

            writeText(response, out, block28, block28Bytes);
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
            writeText(response, out, block29, block29Bytes);
  }
            writeText(response, out, block30, block30Bytes);

    // Every later parameter read goes through this wrapper rather than the raw request.
    HttpServletRequest fuzaoRequest = new FuzaoRequest(request);

    // if trigo logged in then initialize the context from the request
    boolean showProfilePopup = true;
    // checkString with a null default leaves login null when trigo_login is absent. A non-null
    // value both initialises the context from this request and, below, decides whether the URL is
    // saved for after login.
    String login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), null);
    if (login != null)
    {
        ctx.initializeContextFromRequest(fuzaoRequest);
    }

    // If the session is not valid then set a JSP Forward to the login
    // page which will remember this request
    if (!ctx.getSecurityContext().isValid())
    {
        // Save the request URL if the login parameter is set or the page is secured
        String jspForward = null;
        // The URL is kept only for the secure-invoker page or for a login request. In all other
        // cases a null forward URL is stored, which clears any earlier one.
        if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || login != null)
        {
            jspForward = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
        }
        ctx.getGUIContext().setJSPForwardURL(jspForward);

	// Forward to login jsp.
            writeText(response, out, block31, block31Bytes);
    // Clears the buffered output so the login page starts clean. The return comes before the
    // thread registration and before the try whose finally cleans up, so nothing from this request
    // needs undoing.
    out.clear();
pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
        return;
    }

    try
    {
        // Registers the page URL for this thread; the matching unregisterThread call is in the
        // finally of this try. The performance log is reset and its outer "Page::" section begun,
        // and that finally also ends the section.
        FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
        ctx.getPerfLog().reset();
        ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    // ok starts true, so the privilege block always runs.
    boolean ok = true;
    if (ok == true)
    {
        // Check user has privilege to do this, or if it is the No Privilege page or Sign Out
        // If the user does not have access then mark the context invalid
        ok = true;
        // Access needs the object action "<page id>__view". The no-privilege and sign-out pages
        // skip the check, and a failure is excused again for the effective-company, renderer,
        // workflow-step and sign-out pages. For this page only the plain action check decides.
        if (
            (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
            (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
            !ctx.getSecurityContext().hasAccess(
                ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")))
        {
            ok = false;
            if (subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
            {
                ok = true;
            }

            if (subMenu == ResourceList.PAGE_OBJ_RENDERER)
            {
                ok = true;
            }
            if (subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
            {
                ok = true;
            }

            // IF SIGNING OUT THEN DON'T COMPLAIN ABOUT ACCESS
            if (subMenu == ResourceList.PAGE_OBJ_SIGN_OUT)
            {
                ok = true;
            }
        }
        // Pages flagged as Austin-only are refused to any other user, even one who passed the
        // action check.
        if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin())
        {
            ok = false;
        }
        // A refusal is not thrown; it marks the context invalid, which later makes the body print
        // a warning instead of the list. Page ids that start with HELP_ (indexOf equal to 0) are
        // never marked invalid.
        if (!ok && ctx.getPageId(subMenu).indexOf("HELP_")!= 0)
        {
            ctx.setValid(false);
        }
        ctx.getGUIContext().setCurrentSubMenu(subMenu);
    }
    // Company used as the target of the activity-log row when the user is an Austin user.
    int companyId = ctx.getCompanyId();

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
            writeText(response, out, block50, block50Bytes);
            writeText(response, out, block51, block51Bytes);
            writeText(response, out, block52, block52Bytes);
            writeText(response, out, block53, block53Bytes);

 // Empty unless the configuration value GB18030_enabled is exactly "on". It is printed inside the
 // popup's td tag, so it must stay a complete attribute.
 String gbFont = "";
  if (Configuration.getValue("GB18030_enabled", "off").equals("on")){ 
                gbFont = "style=\"font-family:宋体-18030\"";
              }

            writeText(response, out, block54, block54Bytes);
            out.print( String.valueOf(gbFont));
            writeText(response, out, block55, block55Bytes);

    // Server-side timer for this page. It is stopped in the footer, and its difference is both
    // printed into sPerformance and passed to AustinPerformance.
    AustinTimer jspTimer = new AustinTimer();

        // Find our locale - only on request
	String locale_param = fuzaoRequest.getParameter("locale");
	// Splits the locale parameter on underscores. For example "en_US" gives language en, country
	// US and empty variant, and "fr" gives fr with empty country and variant. An empty value or
	// the literal string "null" leaves the locale unchanged, and any token after the third is
	// ignored.
	if (null != locale_param && !locale_param.equals("") && !locale_param.equals("null"))
	{
		String country= "", lang= "", variant= "";
		StringTokenizer st = new StringTokenizer(locale_param, "_");
		if (st.hasMoreTokens())
		{
			lang = st.nextToken();
			
			if (st.hasMoreTokens())
			{
				country= st.nextToken();
				if (st.hasMoreTokens())
					variant= st.nextToken();
			}
		}
		Locale loc = new Locale(lang, country, variant);
		ctx.getLocaleContext().setLocale(loc);
	}

    // Log the user activity if the session's log flag is set
    int sessionReadOnly = ctx.getSecurityContext().getLogFlag() & 1;

    // Only bit 0 of the log flag counts: a flag of 3 gives 1 and logs, a flag of 2 gives 0 and
    // does not. Austin users are logged against the current company and other users against their
    // own security-context company.
    if (sessionReadOnly == 1)
    {
        int userId = ctx.getSecurityContext().getUserId();
        int toid = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity( userId, toid, subMenu, new Date()));
    }
    ctx.getLocalContext().setPage(subMenu);

    ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));

        // Build a new look only on request.
	String display_look = fuzaoRequest.getParameter("display_look");
	// A new look is built only when display_look is present. It must come before the header output
	// below, which reads the look's style sheet.
	if (display_look != null)
	{
		ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));
	}

            writeText(response, out, block56, block56Bytes);
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
            writeText(response, out, block57, block57Bytes);
  }
            writeText(response, out, block58, block58Bytes);
            // Title comes from the page identifier, and the charset meta value from
            // Const.CHARSET_VALUE rather than from the response.
            out.print( String.valueOf(Tools.displayTitle(ctx,subMenu)));
            writeText(response, out, block59, block59Bytes);
            out.print( String.valueOf(Const.CHARSET_VALUE));
            writeText(response, out, block60, block60Bytes);
            out.print( String.valueOf(UtilBean.getHeadFont()));
            writeText(response, out, block61, block61Bytes);
            writeText(response, out, block62, block62Bytes);
            writeText(response, out, block63, block63Bytes);
            out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
            writeText(response, out, block64, block64Bytes);
            out.print( String.valueOf(UtilBean.getAppFont(ctx)));
            writeText(response, out, block65, block65Bytes);

    // popup alerts before a session ends using the trigo session timeout;
    // press ok to reset the timeout again
    int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800 /* DEFAULT */);
    // Warning comes one sixth of the way before expiry. With the default 1800 seconds,
    // warnInterval is 300, the timer delay printed is (1800-300)*1000 = 1500000 ms, and the
    // message is given 300/60 = 5. Integer division rounds down, so 100 seconds gives warnInterval
    // 16 and a message value of 0.
    int warnInterval = maxInactiveInterval / 6;

            writeText(response, out, block66, block66Bytes);
            // The same delay is printed eight times and the message twice, once for each slot in
            // blocks 66 to 76; changing the formula in one place only would make the IE4 and popup
            // variants disagree.
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block67, block67Bytes);
            out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warnInterval / 60) + ""})));
            writeText(response, out, block68, block68Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block69, block69Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block70, block70Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block71, block71Bytes);
            out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(warnInterval / 60) + ""})));
            writeText(response, out, block72, block72Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block73, block73Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block74, block74Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block75, block75Bytes);
            out.print( String.valueOf((maxInactiveInterval - warnInterval) * 1000));
            writeText(response, out, block76, block76Bytes);
            out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
            writeText(response, out, block77, block77Bytes);


    // Builds the breadcrumb from the current menu upward. It starts with the current page's name
    // cell, and each parent found is put in front of the cells built so far, as a link to its main
    // page followed by a separator image.
    StringBuffer pathHtml = new StringBuffer();
    StringBuffer extra1 = new StringBuffer("");
    TopMenu2 menu2 = ctx.getMenu(subMenu);
    IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu2.getColorSchemeName());

    pathHtml.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    extra1.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    extra1.append("<b><font color='#111111'>");
    extra1.append(menu2.getMainPageName(ctx)).append("</font></b></td>");
		
	// For a chain root > section > this page, the first pass puts a section link and a separator
	// in front, and the second puts the root in front. The root is shown by getName and the others
	// by getMainPageName, giving root | section | current page.
	while(menu2.getParentMenu() != null)
	{
		menu2 = menu2.getParentMenu();
		String menuName = null == menu2.getParentMenu() ? menu2.getName() : menu2.getMainPageName(ctx);
		StringBuffer tmp = extra1;
		extra1 = new StringBuffer();
		extra1.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='").append(ctx.getPageURL(menu2.getMainPageId())).append("'>");
    	extra1.append("<b><font color='#111111'>");
		extra1.append(menuName).append("</font></b></a></td>");
		extra1.append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>");
		extra1.append(tmp);
    }

    pathHtml.append(extra1);
    pathHtml.append("</tr></table>");


            writeText(response, out, block78, block78Bytes);


                       // The bookmark script is written only for pages that can be added or are
                       // bookmarkable. The anchor is escaped for JavaScript because it lands
                       // inside a quoted string in block80's addLink call.
                       if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)){
                          String link1 = new StringBuffer().append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(subMenu)).append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">").append(ctx.getPageTitle(subMenu)).append("</td></a>").toString();
              

            writeText(response, out, block79, block79Bytes);
            out.print( String.valueOf(ctx.getPageId(subMenu)));
            writeText(response, out, block80, block80Bytes);
            out.print( String.valueOf(subMenu));
            writeText(response, out, block81, block81Bytes);
            out.print( String.valueOf(StringUtils.escapeForJS(link1)));
            writeText(response, out, block82, block82Bytes);

                       }
    

            writeText(response, out, block83, block83Bytes);
            out.print( String.valueOf(pathHtml.toString()));
            writeText(response, out, block84, block84Bytes);

    // The numeric page id and the string page id are also written as hidden inputs straight after
    // the header script.
    out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
    out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");

    ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
    ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

    //Check if they have have access on the given item
    if (!ctx.isValid())
    {
        out.println( ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
        out.println(ctx.getGUIContext().getLook().endParagraph());
        ctx.setValid(true);
    }
    else
    {

            writeText(response, out, block85, block85Bytes);
            // Both messages go into double-quoted JavaScript strings, so they are escaped for JS;
            // the two flags are written as bare true or false literals.
            out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            writeText(response, out, block86, block86Bytes);
            out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            writeText(response, out, block87, block87Bytes);
            out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true":"false"));
            writeText(response, out, block88, block88Bytes);
            // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
            out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
            writeText(response, out, block89, block89Bytes);

// processing code starts here

            writeText(response, out, block90, block90Bytes);

    // A missing parameter gives doit "-1" and -1 ids, and checkInt also falls back to -1 for a
    // value that is not an integer, so none of the actions below match.
    String doit = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");
    int messageTypeId = StringUtils.checkInt(fuzaoRequest.getParameter("message_type_id"), -1);
    int queueId = StringUtils.checkInt(fuzaoRequest.getParameter("queue_id"), -1);

    BackLink backLinks = new BackLink(fuzaoRequest);
    // Back link for the detail page: it returns to this list and carries a hidden queue_id, so the
    // detail page's back button reopens the same queue.
    BackLink msgDetailBackLink = backLinks.addNewLink(Tools.getURL(ctx,subMenu), ctx.getMessage(ResourceList.QUEUE_INFO_QUEUE_MESSAGE_LIST).toString(), "<input type=hidden name=queue_id value='"+queueId+"'>");

    // Holds the back-link button, which the scroller and the button bar at the end of the body
    // print.
    ButtonList buttons = new ButtonList();
    buttons.addButton(ctx, backLinks);


    // Delete removes the message type's definition and type detail for the current company, then
    // every queue-type mapping and queue mapping for it. Because this runs before the queue is
    // read back, the deleted type no longer appears in the table.
    if ("delete".equals(doit) == true)
    {
        GenQueMsdMessageDefinitionTable.delById(ctx, ctx.getCompanyId(), messageTypeId);
        GenQueMtdQueueMsgTypeDetailTable.delById(ctx, ctx.getCompanyId(), messageTypeId);
        GenQueQtmQueTypeMessageMapTable.delByMsgTypeId(ctx, messageTypeId);
        GenQueQmmQueueMessageMapTable.delByMsgTypeId(ctx, messageTypeId);
    }
    else if ("add_msg".equals(doit) == true)
    {
        // Name typed in the add form; "-1" if the field was not sent.
        String newMessage = StringUtils.checkString(fuzaoRequest.getParameter("new_message"), "-1");
        // Attaching needs an existing queue with a protocol; if either is missing the add is
        // skipped with no message.
        IMsgQueue msgQueue = ctx.getQueueMgr().getMsgQueueById(queueId);
        if (null != msgQueue)
        {
            MsgQueueProtocolEnum protocol = msgQueue.getProtocol();
            if (null != protocol)
            {
                // Transaction covers the lookup, the inserts and the commit for either branch, so
                // a new definition and its queue mapping are committed together.
                ctx.getDBContext().useTransaction();
                int messageId;
                GenQueMsdMessageDefinition message = GenQueMsdMessageDefinitionTable.getByMessageType(ctx, ctx.getCompanyId(), newMessage);
                // An existing definition is attached only if it is mapped neither to this queue
                // nor to this protocol's queue type. For example, a type already mapped to the
                // queue type of this protocol gets the already-defined error and no insert.
                if (null != message)
                {
                    messageId = message.getTypeId();
                    GenQueQmmQueueMessageMap mapping = GenQueQmmQueueMessageMapTable.getByMsgTypeIdAndQueue(ctx, queueId, messageId);
                    GenQueQtmQueTypeMessageMap mapping2 = GenQueQtmQueTypeMessageMapTable.getByMsgTypeIdAndQueueType(ctx, protocol.db, messageId);
                    if (null == mapping && null == mapping2)
                    {
                        // Associate with this queue
                        GenQueQmmQueueMessageMapTable.insert(ctx, new GenQueQmmQueueMessageMap(queueId, messageId));

                        // report that we have done this
                        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_TYPE_ASSOCIATED).toString()));
                    }
                    else
                    {
                        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_TYPE_ALREADY_DEFINED).toString()));
                    }
                }
                else
                {
                    // Put in new messages
                    messageId = GenQueMsdMessageDefinitionTable.getSequence(ctx);
                    GenQueMsdMessageDefinitionTable.insertAll(ctx, new GenQueMsdMessageDefinition(messageId, ctx.getCompanyId(), newMessage));

                    // Associate with this queue
                    GenQueQmmQueueMessageMapTable.insert(ctx, new GenQueQmmQueueMessageMap(queueId, messageId));

                    // report that we have done this
                    out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_TYPE_ASSOCIATED_DEFINED).toString()));
                }
                ctx.getDBContext().commit();
            }
        }
    }


    // Generate output
    IMsgQueue msgQueue = ctx.getQueueMgr().getMsgQueueById(queueId);
    // Type mappings come from the queue's protocol type and get only a details button. Queue
    // mappings belong to this queue and also get a delete button.
    GenQueQtmQueTypeMessageMap[] typeMessages = msgQueue.getTypeMessages();
    GenQueQmmQueueMessageMap[] queueMessages = msgQueue.getQueueMessages();

    // The same array first gives the column titles to the TableBean constructor and is then
    // refilled for each row passed to addRow.
    String headers[] = new String[]{ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_NAME).toString(), ""};
    // Only the message name column can be sorted; the button column cannot.
    boolean sortable[] = new boolean[]{true, false};
    TableBean table = new TableBean(fuzaoRequest, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_TYPES).toString(), headers.length, headers, null, "");
    table.setSortColumns(sortable);
    table.setMsgIfEmpty(ctx.getMessage(ResourceList.QUEUE_INFO_NO_MESSAGES_DEFINED).toString());
    table.setConfigurable(true);

    for (int i = 0; i < typeMessages.length; i++)
    {
        int msgTypeId = typeMessages[i].getMsgTypeId();
        // Each row looks up the message definition by id for the current company and escapes its
        // name before it goes into the cell.
        headers[0] = escapeHtml(GenQueMsdMessageDefinitionTable.getById(ctx, ctx.getCompanyId(), msgTypeId).getMessageType());

        ButtonList buttons2 = new ButtonList();
        // The details button calls show_message_detail, which posts message_detail_form with this
        // type id to the type detail page.
        buttons2.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_MAGNIFIER_BUTTON), ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_DETAILS).toString(), "onclick='show_message_detail("+msgTypeId+") ; return false'", true, null));
        headers[1] = buttons2.toString();
        table.addRow(headers);
    }
    for (int i = 0; i < queueMessages.length; i++)
    {
        int msgTypeId = queueMessages[i].getMsgTypeId();
        headers[0] = escapeHtml(GenQueMsdMessageDefinitionTable.getById(ctx, ctx.getCompanyId(), msgTypeId).getMessageType());

        ButtonList buttons2 = new ButtonList();
        buttons2.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_MAGNIFIER_BUTTON), ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_DETAILS).toString(), "onclick='show_message_detail("+msgTypeId+") ; return false'", true, null));
        // The delete button posts message_detail_message_type back to this page with doit=delete
        // and the same queue_id, so the list reloads for the same queue without the type.
        buttons2.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), ctx.getMessage(ResourceList.QUEUE_INFO_DELETE_MESSAGE).toString(), "onclick='submit_delete_message_type("+msgTypeId+") ; return false'", true, null));
        headers[1] = buttons2.toString();
        table.addRow(headers);
    }
    out.println(table.displayTable());

            writeText(response, out, block91, block91Bytes);
            out.print( String.valueOf(ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_NAME).toString()));
            writeText(response, out, block92, block92Bytes);
            out.print( String.valueOf(Tools.getURL(ctx, subMenu)));
            writeText(response, out, block93, block93Bytes);

    String headers1[] = new String[]{ctx.getMessage(ResourceList.QUEUE_INFO_MESSAGE_TYPE).toString(), ""};
    TableBean table1 = new TableBean(fuzaoRequest, ctx, subMenu, ctx.getMessage(ResourceList.QUEUE_INFO_DEFINE_MESSAGE_TYPE).toString(), headers1.length, headers1, null, "");
    // Add table row: a text input named new_message, read by the add_msg branch, and an add button
    // that runs the client check. The table is printed inside add_message_form, which blocks 91 to
    // 93 opened.
    headers1[0] = "<input type=text name=new_message value=''>";
    headers1[1] = UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON), ctx.getMessage(ResourceList.QUEUE_INFO_ASSOCIATE_NEW_MESSAGE_TYPE).toString(), "onclick='check_add_message_form(); return false'", true, null);
    table1.addRow(headers1);
    out.println(table1.displayTable());

            writeText(response, out, block94, block94Bytes);
            out.print( String.valueOf(queueId));
            writeText(response, out, block95, block95Bytes);
            // The back-link state is written into the add form and into the delete form, so the
            // posts back to this page keep the way back.
            out.print( String.valueOf(backLinks.getIntoForm()));
            writeText(response, out, block96, block96Bytes);
            // Detail form target. Its hidden fields carry the detail back link and the queue id.
            out.print( String.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_QUEUE_MSG_TYPE_DETAIL)));
            writeText(response, out, block97, block97Bytes);
            out.print( String.valueOf(msgDetailBackLink.getIntoForm()));
            writeText(response, out, block98, block98Bytes);
            out.print( String.valueOf(queueId));
            writeText(response, out, block99, block99Bytes);
            out.print( String.valueOf(Tools.getURL(ctx, subMenu)));
            writeText(response, out, block100, block100Bytes);
            out.print( String.valueOf(backLinks.getIntoForm()));
            writeText(response, out, block101, block101Bytes);
            out.print( String.valueOf(queueId));
            writeText(response, out, block102, block102Bytes);


// end processing code


            out.print( String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, buttons)));
            writeText(response, out, block103, block103Bytes);
            out.print( String.valueOf(buttons));
            writeText(response, out, block104, block104Bytes);
            // Hidden form state from TableBean for this page.
            out.print( String.valueOf(TableBean.displayForm(ctx,fuzaoRequest, subMenu)));
            writeText(response, out, block105, block105Bytes);
            writeText(response, out, block106, block106Bytes);
            writeText(response, out, block107, block107Bytes);
            writeText(response, out, block108, block108Bytes);
            writeText(response, out, block109, block109Bytes);

    }
    // Closes the body section of the performance log; when the context was invalid this section
    // covers only the warning.
    ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

            writeText(response, out, block110, block110Bytes);

        // A timer or statistics failure is printed and swallowed, so it can never stop the footer
        // from being written.
        try {
        jspTimer.stop();
        out.println("sPerformance += \"[Server (ms): "+jspTimer.getDiff()+"]\";");
        AustinPerformance.update(subMenu,jspTimer.getDiff());
        } catch (Throwable e) { e.printStackTrace(); }

            writeText(response, out, block111, block111Bytes);

// Bottom row from the current look, written before the closing body and html tags.
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

            writeText(response, out, block112, block112Bytes);
            writeText(response, out, block113, block113Bytes);
            writeText(response, out, block114, block114Bytes);
            writeText(response, out, block115, block115Bytes);
            writeText(response, out, block116, block116Bytes);
            writeText(response, out, block117, block117Bytes);
            writeText(response, out, block118, block118Bytes);
            writeText(response, out, block119, block119Bytes);
            writeText(response, out, block120, block120Bytes);
            writeText(response, out, block121, block121Bytes);
            writeText(response, out, block122, block122Bytes);
            writeText(response, out, block123, block123Bytes);
            writeText(response, out, block124, block124Bytes);
            writeText(response, out, block125, block125Bytes);

    }
    catch (Throwable t)
    {

    // Error page. By default the output is a script that sends the top window to the static error
    // page with the user's locale setting. A stack trace is shown instead only when
    // exception_visible is exactly "true" and the user is an Austin user.
    String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    String output = "<script language=\"JavaScript\">\ntop.document.location.href = \""+Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+"?locale="+locale+"\"\n"+
        "</script>\n";

    try
    {
        // Only throwables that are not AustinException are logged here.
        if (!(t instanceof AustinException))
        {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
        {
            CharArrayWriter chars = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(chars);
            t.printStackTrace(pw);
            output = UtilBean.showError(ctx, chars.toString());
            pw.close();
        }
    }
    catch (Throwable t2)
    {
    }
    finally
    {
        // Printed in finally, so the redirect script still goes out even if logging or building
        // the trace throws.
        out.println(output);
    }
    }
    finally
    {
        try
        {
            // Runs whether the body finished or failed. Cleanup comes first, then a fresh
            // transaction for writing the performance log, committed at the end or rolled back on
            // failure, then cleanup again.
            ctx.getDBContext().cleanUp();

            ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

            ctx.getDBContext().useTransaction();
            // Dump returns the profile id that the optional profile link points at.
            int uniqueId = ctx.getPerfLog().dump();

            // display popup if the user has selected it
            try
            {
                Object perfPopup = ctx.getSessionContext().getFromSession("PERF_POPUP");
                // showProfilePopup is never changed, so only the PERF_POPUP session entry decides
                // whether the link is shown. A failure here is only logged and does not roll back
                // the dump.
                if (perfPopup != null && showProfilePopup)
                {
                    String url = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + uniqueId;
                    String systemLink = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null);
                    out.println(UtilBean.showResult(ctx, "Profile info for "+uniqueId+" ready at "+systemLink));
                }
            }
            catch (Throwable t)
            {
                Logger.getLogger("jsp.footer").error("Could not display popup", t);
            }

            ctx.getDBContext().commit();
        }
        catch (Throwable t)
        {
            ctx.getDBContext().rollback();
            t.printStackTrace();
            Logger.getLogger("jsp.footer").error("Performance: rollback", t);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // Pairs with registerJSP; it runs after both cleanups whatever happened above.
        FuzaoThread.unregisterThread();
    }
    // forward the request
    if (null != ctx)
    {
        // A forward set by any code during the request is run here. The parameters are appended as
        // ?a=1&b=2, in the map's iteration order, which HashMap does not fix.
        if (null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
        {
           StringBuffer params = new StringBuffer("");
        	HashMap jspForwardParam = ctx.getGUIContext().getJSPForwardParams();
           if (null != jspForwardParam && jspForwardParam.size() > 0)
           {
           	// construct the string of URL param that will be appended to the path.
           	int index = 0;
        		for (Map.Entry entry : (Set<Map.Entry>) jspForwardParam.entrySet())
        		{
           		String param = (String)entry.getKey();
           		String value = (String)entry.getValue();
           		
           		if (index == 0)
           			params.append("?" + param + "=" + value + "");
           		else
            		params.append("&" + param + "=" + value + "");
            	index++;
            }
          }
          // Each byte of the UTF-8 encoded parameter string becomes one ISO8859-1 character. For
          // example é, which is two bytes in UTF-8, becomes two characters in the URL.
          StringBuffer url = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(params.toString().getBytes("UTF-8"), "ISO8859-1"));
          // reset JSP forward
          ctx.getGUIContext().setJSPForwardURL(null);
          // The forward URL is cleared before forwarding, so the next request does not forward
          // again. The buffer is cleared and the return skips the closing template blocks.
          out.clear();
          pageContext.forward(url.toString());
          return;
        }
    }

            // Closing blocks, written only when no forward took place.
            writeText(response, out, block126, block126Bytes);
            writeText(response, out, block127, block127Bytes);
            writeText(response, out, block128, block128Bytes);

        } catch (Throwable t) {

            // make sure the innermost JspWriter is emptied first
            while (out != null && out != writer) {
                // Pops nested body writers until only the outermost writer is left, then hands the
                // throwable to the container's page-exception handler; the cast assumes the
                // container's own PageContextImpl.
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).
                handlePageException(t);
        }
    }
}
