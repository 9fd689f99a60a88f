/*
 * Renders one administration page per HTTP request through _jspService. It finds or creates the
 * session's AustinContext, sends users who are not logged in to the login page, and checks the
 * page's view privilege. It then writes the HTML head, a session keep-alive script, a breadcrumb
 * path, and a CatalogAccessConsole body with buttons and the forms of the New, Edit and Delete
 * CtrAccessPrv actions. Fixed text goes out through writeText, which sends pre-encoded blockNBytes
 * arrays for Latin-1 style responses and strings otherwise. A finally block always settles
 * database work and the performance log, and a forward URL set during rendering replaces the page
 * at the end.
 */
package jsp_servlet._administration;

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
import com.ibm.ccd.common.web.webactions.gen.DeleteCtrAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.EditCtrAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.NewCtrAccessPrvWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.console.security.CatalogAccessConsole;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

public final class __ctr_access_console
    extends JspBase
    implements StaleIndicator
{
    /**
     * Page identifier for this console. It is passed to every context lookup (getPageURL,
     * getPageId, getPageTitle, getMenu) and used as the activity-log entry, the hidden pageId
     * field and the AustinPerformance key. It is also compared against the exempt page ids in the
     * access check, so changing it moves all of these to a different page definition at once.
     */
    private static int subMenu = ResourceList.PAGE_OBJ_CTR_ACCESS_CONSOLE;

    /**
     * Cleared by getBytes when ISO8859_1 cannot be used, which makes writeText print strings
     * instead of byte arrays. It must stay declared before the first blockNBytes field. Static
     * initializers run in text order, so a later declaration would reset it to true after getBytes
     * had cleared it, and writeText would then write null arrays.
     */
    private static boolean encodedBytesOk = true;

    /**
     * Charset that getBytes uses to pre-encode every block. hasEncodingChanged only lets the byte
     * path run for response encodings named as that same family, so the two must be changed
     * together.
     */
    private static final String originalEncoding = "ISO8859_1";

    /**
     * Each blockN string is a fixed stretch of page text, and blockNBytes is that text encoded by
     * getBytes at class load. _jspService passes a literal equal to blockN together with
     * blockNBytes to writeText. Editing a block therefore means changing the literal and both
     * fields alike; otherwise the page text would differ depending on which path writeText takes
     * for the response encoding.
     */
    private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n\n";

    private static final byte block0Bytes[] = getBytes("<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n\n");

    private static final String block1 = "\n";

    private static final byte block1Bytes[] = getBytes("\n");

    private static final String block2 = "\n";

    private static final byte block2Bytes[] = getBytes("\n");

    private static final String block3 = "\n";

    private static final byte block3Bytes[] = getBytes("\n");

    private static final String block4 = "\n";

    private static final byte block4Bytes[] = getBytes("\n");

    private static final String block5 = "\n";

    private static final byte block5Bytes[] = getBytes("\n");

    private static final String block6 = "\n";

    private static final byte block6Bytes[] = getBytes("\n");

    private static final String block7 = "\n";

    private static final byte block7Bytes[] = getBytes("\n");

    private static final String block8 = "\n";

    private static final byte block8Bytes[] = getBytes("\n");

    private static final String block9 = "\n";

    private static final byte block9Bytes[] = getBytes("\n");

    private static final String block10 = "\n";

    private static final byte block10Bytes[] = getBytes("\n");

    private static final String block11 = "\n";

    private static final byte block11Bytes[] = getBytes("\n");

    private static final String block12 = "\n";

    private static final byte block12Bytes[] = getBytes("\n");

    private static final String block13 = "\n";

    private static final byte block13Bytes[] = getBytes("\n");

    private static final String block14 = "\n";

    private static final byte block14Bytes[] = getBytes("\n");

    private static final String block15 = "\n";

    private static final byte block15Bytes[] = getBytes("\n");

    private static final String block16 = "\n";

    private static final byte block16Bytes[] = getBytes("\n");

    private static final String block17 = "\n\n";

    private static final byte block17Bytes[] = getBytes("\n\n");

    private static final String block18 = "\n";

    private static final byte block18Bytes[] = getBytes("\n");

    private static final String block19 = "\n";

    private static final byte block19Bytes[] = getBytes("\n");

    private static final String block20 = "\n\n\n";

    private static final byte block20Bytes[] = getBytes("\n\n\n");

    private static final String block21 = "\n\n";

    private static final byte block21Bytes[] = getBytes("\n\n");

    private static final String block22 = "\n";

    private static final byte block22Bytes[] = getBytes("\n");

    private static final String block23 = "\n";

    private static final byte block23Bytes[] = getBytes("\n");

    private static final String block24 = "\n";

    private static final byte block24Bytes[] = getBytes("\n");

    private static final String block25 = "\n";

    private static final byte block25Bytes[] = getBytes("\n");

    private static final String block26 = "\n";

    private static final byte block26Bytes[] = getBytes("\n");

    private static final String block27 = "\n";

    private static final byte block27Bytes[] = getBytes("\n");

    private static final String block28 = "\n";

    private static final byte block28Bytes[] = getBytes("\n");

    private static final String block29 = "\n";

    private static final byte block29Bytes[] = getBytes("\n");

    private static final String block30 = "\n\n";

    private static final byte block30Bytes[] = getBytes("\n\n");

    private static final String block31 = "\n\n";

    private static final byte block31Bytes[] = getBytes("\n\n");

    private static final String block32 = "\n\n\n";

    private static final byte block32Bytes[] = getBytes("\n\n\n");

    private static final String block33 = "\n<html ";

    private static final byte block33Bytes[] = getBytes("\n<html ");

    private static final String block34 = " dir=\"RTL\" ";

    private static final byte block34Bytes[] = getBytes(" dir=\"RTL\" ");

    private static final String block35 = ">\n";

    private static final byte block35Bytes[] = getBytes(">\n");

    private static final String block36 = "\n";

    private static final byte block36Bytes[] = getBytes("\n");

    private static final String block37 = "\n";

    private static final byte block37Bytes[] = getBytes("\n");

    private static final String block38 = "\n\n";

    private static final byte block38Bytes[] = getBytes("\n\n");

    private static final String block39 = "\n";

    private static final byte block39Bytes[] = getBytes("\n");

    private static final String block40 = "\n";

    private static final byte block40Bytes[] = getBytes("\n");

    private static final String block41 = "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n-->\n";

    private static final byte block41Bytes[] = getBytes("<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n-->\n");

    private static final String block42 = "\n";

    private static final byte block42Bytes[] = getBytes("\n");

    private static final String block43 = "\n";

    private static final byte block43Bytes[] = getBytes("\n");

    private static final String block44 = "\n";

    private static final byte block44Bytes[] = getBytes("\n");

    private static final String block45 = "\n";

    private static final byte block45Bytes[] = getBytes("\n");

    private static final String block46 = "\n";

    private static final byte block46Bytes[] = getBytes("\n");

    private static final String block47 = "\n";

    private static final byte block47Bytes[] = getBytes("\n");

    private static final String block48 = "\n";

    private static final byte block48Bytes[] = getBytes("\n");

    private static final String block49 = "\n";

    private static final byte block49Bytes[] = getBytes("\n");

    private static final String block50 = "\n";

    private static final byte block50Bytes[] = getBytes("\n");

    private static final String block51 = "\n";

    private static final byte block51Bytes[] = getBytes("\n");

    private static final String block52 = "\n";

    private static final byte block52Bytes[] = getBytes("\n");

    private static final String block53 = "\n";

    private static final byte block53Bytes[] = getBytes("\n");

    private static final String block54 = "\n";

    private static final byte block54Bytes[] = getBytes("\n");

    private static final String block55 = "\n";

    private static final byte block55Bytes[] = getBytes("\n");

    private static final String block56 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

    private static final byte block56Bytes[] = getBytes("\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n");

    private static final String block57 = "\n";

    private static final byte block57Bytes[] = getBytes("\n");

    private static final String block58 = "\n";

    private static final byte block58Bytes[] = getBytes("\n");

    /**
     * Ends inside the td tag of the show() script, so the sFonts attribute printed by _jspService
     * lands between this block and block60.
     */
    private static final String block59 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

    private static final byte block59Bytes[] = getBytes("\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ");

    private static final String block60 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

    private static final byte block60Bytes[] = getBytes(" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n");

    private static final String block61 = "\n\n<html ";

    private static final byte block61Bytes[] = getBytes("\n\n<html ");

    private static final String block62 = " dir=\"RTL\" ";

    private static final byte block62Bytes[] = getBytes(" dir=\"RTL\" ");

    private static final String block63 = ">\n<head>\n<title>";

    private static final byte block63Bytes[] = getBytes(">\n<head>\n<title>");

    private static final String block64 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

    private static final byte block64Bytes[] = getBytes("</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");

    private static final String block65 = "\">\n\n";

    private static final byte block65Bytes[] = getBytes("\">\n\n");

    private static final String block66 = "\n<script src=\"/js/tools.js\"></script>\n\n";

    private static final byte block66Bytes[] = getBytes("\n<script src=\"/js/tools.js\"></script>\n\n");

    private static final String block67 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

    private static final byte block67Bytes[] = getBytes("\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n");

    private static final String block68 = "\n\n";

    private static final byte block68Bytes[] = getBytes("\n\n");

    private static final String block69 = "\n\n";

    private static final byte block69Bytes[] = getBytes("\n\n");

    private static final String block70 = "\n\n";

    private static final byte block70Bytes[] = getBytes("\n\n");

    /**
     * Ends right after "timeSinceLastPost >= ", so the threshold in milliseconds printed next
     * completes the comparison. Blocks 72 to 81 alternate in the same way with printed threshold
     * values and the timeout message.
     */
    private static final String block71 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte block71Bytes[] = getBytes("\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

    private static final String block72 = ")\n        {\n            if (window.confirm(\"";

    private static final byte block72Bytes[] = getBytes(")\n        {\n            if (window.confirm(\"");

    private static final String block73 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte block73Bytes[] = getBytes("\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final String block74 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte block74Bytes[] = getBytes(");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final String block75 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

    private static final byte block75Bytes[] = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ");

    private static final String block76 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

    private static final byte block76Bytes[] = getBytes(")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"");

    private static final String block77 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte block77Bytes[] = getBytes("\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final String block78 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte block78Bytes[] = getBytes(");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final String block79 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

    private static final byte block79Bytes[] = getBytes("-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ");

    private static final String block80 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

    private static final byte block80Bytes[] = getBytes(");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ");

    private static final String block81 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

    private static final byte block81Bytes[] = getBytes(");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n");

    private static final String block82 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

    private static final byte block82Bytes[] = getBytes("\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n");

    private static final String block83 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";

    private static final byte block83Bytes[] = getBytes("\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n");

    /**
     * Ends inside a single-quoted JavaScript assignment, so the page id printed next becomes the
     * value of page_bookmark_mylinks_submenu_id.
     */
    private static final String block84 = "\n   page_bookmark_mylinks_submenu_id = '";

    private static final byte block84Bytes[] = getBytes("\n   page_bookmark_mylinks_submenu_id = '");

    private static final String block85 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";

    private static final byte block85Bytes[] = getBytes("';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('");

    private static final String block86 = "', '";

    private static final byte block86Bytes[] = getBytes("', '");

    private static final String block87 = "');\n           }\n        }\n    }\n";

    private static final byte block87Bytes[] = getBytes("');\n           }\n        }\n    }\n");

    private static final String block88 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

    private static final byte block88Bytes[] = getBytes("\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"");

    private static final String block89 = "\";\n    }\n}\n\n</script>\n\n";

    private static final byte block89Bytes[] = getBytes("\";\n    }\n}\n\n</script>\n\n");

    /**
     * Ends inside a double-quoted string of the smartrenderer function. The escaped messages
     * printed between blocks 90, 91 and 92 become its SYNC_FAIL_JS and ITEM_MODIFIED_JS values.
     */
    private static final String block90 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

    private static final byte block90Bytes[] = getBytes("\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"");

    private static final String block91 = "\";\n  this.ITEM_MODIFIED_JS = \"";

    private static final byte block91Bytes[] = getBytes("\";\n  this.ITEM_MODIFIED_JS = \"");

    private static final String block92 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

    private static final byte block92Bytes[] = getBytes("\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ");

    private static final String block93 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

    private static final byte block93Bytes[] = getBytes(";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ");

    private static final String block94 = ";\n\n</script>\n";

    private static final byte block94Bytes[] = getBytes(";\n\n</script>\n");

    private static final String block95 = "\n\n";

    private static final byte block95Bytes[] = getBytes("\n\n");

    private static final String block96 = "\n\n";

    private static final byte block96Bytes[] = getBytes("\n\n");

    private static final String block97 = "\n\n";

    private static final byte block97Bytes[] = getBytes("\n\n");

    private static final String block98 = "\n";

    private static final byte block98Bytes[] = getBytes("\n");

    private static final String block99 = "\n\n";

    private static final byte block99Bytes[] = getBytes("\n\n");

    private static final String block100 = "\n";

    private static final byte block100Bytes[] = getBytes("\n");

    private static final String block101 = "\n";

    private static final byte block101Bytes[] = getBytes("\n");

    private static final String block102 = "\n\n";

    private static final byte block102Bytes[] = getBytes("\n\n");

    private static final String block103 = "\n";

    private static final byte block103Bytes[] = getBytes("\n");

    private static final String block104 = "\n";

    private static final byte block104Bytes[] = getBytes("\n");

    private static final String block105 = "\n";

    private static final byte block105Bytes[] = getBytes("\n");

    private static final String block106 = "\n\n\n<!-- start footer -->\n\n";

    private static final byte block106Bytes[] = getBytes("\n\n\n<!-- start footer -->\n\n");

    private static final String block107 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

    private static final byte block107Bytes[] = getBytes("\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n");

    private static final String block108 = "\n// alert(sPerformance);\n</script>\n\n";

    private static final byte block108Bytes[] = getBytes("\n// alert(sPerformance);\n</script>\n\n");

    private static final String block109 = "\n\n</body>\n</html>\n";

    private static final byte block109Bytes[] = getBytes("\n\n</body>\n</html>\n");

    private static final String block110 = "\n";

    private static final byte block110Bytes[] = getBytes("\n");

    private static final String block111 = "\n";

    private static final byte block111Bytes[] = getBytes("\n");

    private static final String block112 = "\n";

    private static final byte block112Bytes[] = getBytes("\n");

    private static final String block113 = "\n";

    private static final byte block113Bytes[] = getBytes("\n");

    private static final String block114 = "\n";

    private static final byte block114Bytes[] = getBytes("\n");

    private static final String block115 = "\n";

    private static final byte block115Bytes[] = getBytes("\n");

    private static final String block116 = "\n";

    private static final byte block116Bytes[] = getBytes("\n");

    private static final String block117 = "\n";

    private static final byte block117Bytes[] = getBytes("\n");

    private static final String block118 = "\n";

    private static final byte block118Bytes[] = getBytes("\n");

    private static final String block119 = "\n";

    private static final byte block119Bytes[] = getBytes("\n");

    private static final String block120 = "\n";

    private static final byte block120Bytes[] = getBytes("\n");

    private static final String block121 = "\n\n";

    private static final byte block121Bytes[] = getBytes("\n\n");

    private static final String block122 = "\n";

    private static final byte block122Bytes[] = getBytes("\n");

    private static final String block123 = "\n";

    private static final byte block123Bytes[] = getBytes("\n");

    private static final String block124 = "\n";

    private static final byte block124Bytes[] = getBytes("\n");

    private static final String block125 = "\n";

    private static final byte block125Bytes[] = getBytes("\n");

    /**
     * Reports whether the page must be reloaded. It asks the servlet context, cast to
     * StaleChecker, about the page resource and five .jsp.include resources in turn. It returns
     * true at the first one reported stale and false when none is. The list and arguments must
     * stay identical to those in _staticIsStale.
     */
    public boolean _isStale() {
        javax.servlet.ServletConfig config = null;
        config = getServletConfig();
        weblogic.servlet.jsp.StaleChecker checker = null;
        checker = (weblogic.servlet.jsp.StaleChecker) config.getServletContext();
        long lastModified = 0;
        if (checker.isResourceStale("/administration/ctr_access_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Makes the same six checks as _isStale with a checker passed in, so callers holding no
     * instance can ask. It returns true at the first stale resource and false otherwise.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
        long lastModified = 0;
        if (checker.isResourceStale("/administration/ctr_access_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles"))
            return true;

        return false;
    }

    /**
     * Writes one fixed block. The pre-encoded bytes go straight to the writer through ByteWriter
     * when encoding succeeded at class load and the response charset is in the Latin-1 family,
     * which saves a per-request encode. Otherwise the string is printed and the writer encodes it
     * in the response charset. Example: with a UTF-8 response, hasEncodingChanged returns true and
     * the string path is taken.
     */
    private static void writeText(ServletResponse response, JspWriter out, String block, byte bytes[])
	    throws IOException {
	if (encodedBytesOk && !hasEncodingChanged(response))
	    ((weblogic.servlet.jsp.ByteWriter) out).write(bytes, block);
	else
	    out.print(block);
    }

    /**
     * Returns false only for the exact, case-sensitive names ISO-8859-1, Cp1252, ISO8859_1 and
     * ASCII. Anything else returns true, including a null encoding or the lower-case "iso-8859-1",
     * and sends writeText down the print path.
     */
    private static boolean hasEncodingChanged(ServletResponse response) {
	String responseEncoding = response.getCharacterEncoding();
	if ("ISO-8859-1".equals(responseEncoding) || "Cp1252".equals(responseEncoding) || "ISO8859_1".equals(responseEncoding) || "ASCII".equals(responseEncoding))
	    return false;
	if ("ISO8859_1".equals(responseEncoding))
	    return false;
	return true;
    }

    /**
     * Encodes a block with originalEncoding during static initialization. On
     * UnsupportedEncodingException it returns null and clears encodedBytesOk. Since writeText
     * checks the flag before touching the array, the null is never written.
     */
    private static byte[] getBytes(String block) {
	byte tmp[] = null;
	try {
	    tmp = block.getBytes(originalEncoding);
	} catch (java.io.UnsupportedEncodingException e) {
	    encodedBytesOk = false;
	}
	return tmp;
    }

    /**
     * Builds the whole page for one request, and the order of steps matters. The context must
     * exist before the login check, and the login check must come before FuzaoThread registration,
     * because the early forward returns before the try that unregisters. Every performance-log
     * begin must be matched by the end with the same name in the body or the finally block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    	// getSession(true) creates a session when none exists, so the context lookup below always
    	// has a session to read from and store into.
    	javax.servlet.http.HttpSession session = request.getSession(true);
        javax.servlet.ServletConfig config = null;
        config = getServletConfig();
        config.getServletContext();

        __ctr_access_console that = this;
	// The page context has a session, an 8192-character buffer and autoflush. While nothing has
	// been flushed, that buffer lets out.clear() throw away text already written before a
	// pageContext.forward call.
	javax.servlet.jsp.PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
	JspWriter out = pageContext.getOut();
        // pageOut keeps the top-level writer, so the outer catch can pop any nested body writers
        // back to it before reporting an exception.
        JspWriter pageOut = out;

    	try {
    	    // Gate for the page-profile link written in the finally block. At 1 the link depends
    	    // only on the PERF_POPUP session entry; 0 would suppress it.
    	    int perfPopupAllowed = 1;
    
    //  Start HTML output
    	    writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Sample Vendor\n- 5724-I68\n-\n- (C) Copyright Sample Vendor Inc. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n- {COPYRIGHT-END} -->\n\n\n", block0Bytes);
    
    //--  "includes"  --
    	    writeText(response, out, "\n", block1Bytes);
    	    // The runs of newline-only writes here and further down carry no logic; they only keep
    	    // the line breaks between fixed sections of the page.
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
    	    writeText(response, out, "\n\n", block17Bytes);
    	    writeText(response, out, "\n", block18Bytes);
    	    writeText(response, out, "\n", block19Bytes);
    	    writeText(response, out, "\n\n\n", block20Bytes);
    	    writeText(response, out, "\n\n", block21Bytes);
    	    writeText(response, out, "\n", block22Bytes);
    	    writeText(response, out, "\n", block23Bytes);
    	    writeText(response, out, "\n", block24Bytes);
    	    writeText(response, out, "\n", block25Bytes);
    	    writeText(response, out, "\n", block26Bytes);
    	    writeText(response, out, "\n", block27Bytes);
    	    writeText(response, out, "\n", block28Bytes);
    	    writeText(response, out, "\n", block29Bytes);
    	    // The response headers are set right after this write, while all output is still in
    	    // the buffer and the response is uncommitted, so the header changes still take effect.
    	    writeText(response, out, "\n\n", block30Bytes);
    
    	    // set disableBrowserCache header for html content 
    	    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    	
    	    writeText(response, out, "\n\n", block31Bytes);
    	    writeText(response, out, "\n\n\n", block32Bytes);
    	    String message = null;
    
    	    // by this time we'll have a context
                AustinContext context = (AustinContext) session.getAttribute("ctx");
    
    	    // Double-checked creation of the session's AustinContext. The unsynchronized read
    	    // handles the usual case. The second read inside the session lock stops two concurrent
    	    // first requests of one session from each storing its own context, which would lose
    	    // the login or settings made on one of them.
    	    if (context == null) {
    	        synchronized(session) {
    	            context = (AustinContext) session.getAttribute("ctx");
    		    if (context == null) {
    		        context = new AustinContext();
    		        session.setAttribute("ctx", context);
    		    }
    		}
    	    }
    	    
    	    // First html start tag. dir="RTL" is added when the context locale is in a bidi
    	    // region, using the locale as it stood before any locale parameter of this request is
    	    // applied.
    	    writeText(response, out, "\n<html ", block33Bytes);
    
    	    //Bi di region attribute declare
    	    if(LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
    	    {
    	    	writeText(response, out, " dir=\"RTL\" ", block34Bytes);
    	    }
    	    
    	    writeText(response, out, ">\n", block35Bytes);
    	
    	    // wrap the request for fuzao
    	    request = new FuzaoRequest(request);
    	
    	    // trigo_login is null when the parameter is absent, because null is the fallback
    	    // passed to checkString. A non-null value both triggers the login below and, if the
    	    // user is still not valid, makes a return URL be stored.
    	    String trigo_login = StringUtils.checkString(request.getParameter("trigo_login"), null);
    	
    	    // context.isValid will be true if user is logged in.
    	    if (null != trigo_login) {
    	    	// if login parameter specified, log in the user from the request
    	        context.initializeContextFromRequest(request);
    	    }
    	
    	    // Not logged in: remember where to come back to and forward to the login page.
    	    if (!context.getSecurityContext().isValid()) {
    	        String jspForwardUrl = null;
    
    	        // A return URL is built only for the PAGE_OBJ_SECURE_INVOKER page or when a login
    	        // was attempted in this request. In every other case jspForwardUrl stays null, and
    	        // setting null clears any return URL left in the session-wide GUI context.
    	        if ((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null == trigo_login) ) { 
    	            //We want to bypass this whole cookie peeking/forwarding in this case
    	        } else {
    	            jspForwardUrl = request.getRequestURI() + "?" + request.getQueryString();
    	            
    	        }
    	        
    	        context.getGUIContext().setJSPForwardURL(jspForwardUrl);
                        
                    	    
    	        writeText(response, out, "\n", block36Bytes);
    	    
    	    // clear the buffer before forwarding
    	        out.clear();
                    	    
    	        // The buffered output, including the html tag, is cleared so that only the login
    	        // page reaches the browser. The return then skips the try, whose finally would
    	        // otherwise end a performance entry never begun and unregister a thread never
    	        // registered.
    	        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(context, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    	        return;
    	    
    	    }
    	
    	    // *** Note that all the following code in this try is only executed when context is valid on the inital page, i.e. when the user is logged in  ******
    	    try {
    	        // Register the thread here; it is unregistered in the finally block.
    	        FuzaoThread.registerJSP(context.getPageURL(subMenu));
    
    	        // Performance logging
    	        context.getPerfLog().reset();
    	        // The log is reset first because it belongs to the session's context and survives
    	        // between requests. This entry is the outermost one: the finally block ends it
    	        // under the same "Page::" name, and the header and body entries nest inside it.
    	        context.getPerfLog().begin("Page::" + context.getPageURL(subMenu)); 
    		
    	        // is user logged in
    	        // Make sure user has have access to the page
    	        boolean invalid = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
    			                  (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
    			                  (!context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu) + "__view")) &&
    							   (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
    							   (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
    							   (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
    							   (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));
    			          
    			   
    	        // invalid is true when this page is not one of the exempt pages and the user lacks
    	        // the action named "<pageId>__view". This flag is true when the page is not
    	        // Austin-only or the context is Austin. Example: a user without the view action
    	        // gets invalid set to true, so the context is marked invalid unless the page id
    	        // starts with HELP_.
    	        boolean invalidAustinComp = (!context.getPageAustinOnlyFlag(subMenu) || context.isAustin());
    			
    	        // Marking the context invalid does not stop rendering. The body later tests
    	        // context.isValid(), prints a no-privilege warning instead of the console, and
    	        // then restores the flag.
    	        if (invalid || !invalidAustinComp) 
    	        {
                    	//Special Case for Help Page - any user is allowed to view Help Pages
                    	if (!context.getPageId(subMenu).startsWith("HELP_"))
    				context.setValid(false);
                }
    	
    	        // Records this page as the current submenu before the header, menus and look
    	        // output below are produced.
    	        context.getGUIContext().setCurrentSubMenu(subMenu);
    
    	        // Company id kept for the activity log, where it is used only for Austin contexts.
    	        int compid = context.getCompanyId();
    	
    	        writeText(response, out, "\n\n", block38Bytes);
    	        writeText(response, out, "\n", block39Bytes);
    	        writeText(response, out, "\n", block40Bytes);
    	        writeText(response, out, "<!-- \n-- Sample Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Sample Vendor Inc. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Sample Vendor Inc.\n-->\n", block41Bytes);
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
    	        writeText(response, out, "\n", block55Bytes);
    
    	writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", block56Bytes);

    	        writeText(response, out, "\n", block57Bytes);
                    	
    	        writeText(response, out, "\n", block58Bytes);
    
    	        // Empty by default, so the popup cell gets no extra attribute. When the
    	        // GB18030_enabled setting is "on" (default "off"), the cell gets a font-family
    	        // style instead.
    	        String sFonts = "";
    
    	        // Check GB18030_enabled key in config.
    	        if (Configuration.getValue("GB18030_enabled", "off").equals("on"))  {
    	          sFonts = "style=\"font-family:宋体-18030\"";
    	        }
    
    	// The show(obj) script begun here and finished by block60 puts the selected option's text
    	// into a popup table. When nothing is selected (index -1), it shows an empty cell.
    	writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", block59Bytes);
    out.print(String.valueOf(sFonts));
    writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", block60Bytes);

    	        //Little bit of performance monitoring...
    	        com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();
    
    	// Change locale based on URL param
            String sLocale = request.getParameter("locale");
            // A locale parameter of the form language_country_variant replaces the context locale,
            // which lives in the session. StringTokenizer skips empty tokens, so "en_US" gives
            // ("en", "US", ""), "fr" gives ("fr", "", ""), "_US" gives language "US", and a fourth
            // token is ignored. An empty value or "null" leaves the locale unchanged.
            if (null != sLocale && !sLocale.equals("") && !sLocale.equals("null")) {
                String country = "";
                String variant = "";
                String language = "";
                StringTokenizer tokens = new StringTokenizer(sLocale, "_");
                if (tokens.hasMoreTokens()) {
                    language = tokens.nextToken();
                    if (tokens.hasMoreTokens()) {
                        country = tokens.nextToken();  
                        if (tokens.hasMoreTokens()) {
                            variant = tokens.nextToken();
                        }
                    }
                }
                context.getLocaleContext().setLocale(new Locale(language, country, variant));
    	    }
    
    	        // Log the user activity if logging is enabled
    	        if ((1 & context.getSecurityContext().getLogFlag()) == 1) {
    	            // Activity is logged only when the lowest bit of the log flag is set: a flag
    	            // of 3 logs, a flag of 2 does not. Each logged view inserts one row with the
    	            // user id, a company id, this page id and the current time.
    	            int userId = context.getSecurityContext().getUserId();
    	            // Austin contexts log the company id read earlier from the context; other
    	            // users log the company of their security context.
    	            int logcompid = context.isAustin() ? compid : context.getSecurityContext().getCompanyId();
    	            GenSecLogUseractivityTable.insert(context, new GenSecLogUseractivity(userId, logcompid, subMenu, new Date()));
    	        }
    		
                context.getLocalContext().setPage(subMenu);
    		
    	        // Header entry of the performance log. It ends after the hidden fields are
    	        // written, where the body entry begins.
    	        context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu)); 
                
                // Building look based on display_look
    	        if (null != request.getParameter("display_look")) {
    	            // A display_look parameter rebuilds the look before the head is written, so
    	            // the style sheet, warning paragraph, scroller and bottom row below all come
    	            // from the new look.
    	            context.getGUIContext().buildLook(request.getParameter("display_look"));
    	        }
    	        // Second html start tag. Its RTL test sees any locale set by the parameter above,
    	        // so its dir attribute can differ from the first tag's.
    	        writeText(response, out, "\n\n<html ", block61Bytes);
    
    	        //Bi di region attribute declare
    	        if(LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
    	        {
    	        	writeText(response, out, " dir=\"RTL\" ", block62Bytes);
    	        }
    	        
    	        writeText(response, out, ">\n<head>\n<title>", block63Bytes);
                // The title comes from Tools.displayTitle for this page. The meta charset is the
                // fixed Const.CHARSET_VALUE, not the response encoding that writeText checks.
                out.print(String.valueOf(Tools.displayTitle(context, subMenu)));
    	        writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", block64Bytes);
                out.print(String.valueOf(Const.CHARSET_VALUE));
    	        writeText(response, out, "\">\n\n", block65Bytes);
                out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
    	        writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", block66Bytes);
    
    	        writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", block67Bytes);
    	        writeText(response, out, "\n\n", block68Bytes);
                // Look-specific style sheet and application font markup, printed after the menu
                // scripts and links.
                out.print(String.valueOf(context.getGUIContext().getLook().getStyleSheet()));
    	        writeText(response, out, "\n\n", block69Bytes);
                out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(context)));
    	        writeText(response, out, "\n\n", block70Bytes);
    
    	        // max_inactive_interval is in seconds, with 1800 as the fallback passed to
    	        // checkInt, and warnInterval is one sixth of it. With 1800, warnInterval is 300,
    	        // the script threshold is (1800 - 300) * 1000 = 1500000 ms, and the message shows
    	        // 300 / 60 = 5 minutes. Integer division truncates: 100 gives a warnInterval of 16
    	        // and a message of 0 minutes.
    	        int maxInactiveInterval = StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
        
    	        int warnInterval = maxInactiveInterval / 6;
    
    	// Each timer callback of this script compares the time since the last post with the
    	// threshold. At or past it, the user is asked to confirm; on yes a form is submitted to
    	// /blank.jsp and the check is rescheduled, while a declined prompt schedules nothing more.
    	// Below the threshold, the check is rescheduled for the remaining time. Example: 600000 ms
    	// after a post with a 1500000 ms threshold, the next check comes 900000 ms later.
    	writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block71Bytes);
    //     Display in the milliseconds.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    writeText(response, out, ")\n        {\n            if (window.confirm(\"", block72Bytes);
    // The timeout message takes the warning time in whole minutes, converted to a string, as its
    // only argument.
    out.print(String.valueOf(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warnInterval/60)+""})));
    writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", block73Bytes);
    //     Display in the milliseconds.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", block74Bytes);
    //             Display in the milliseconds.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", block75Bytes);
    // Display in the milliseconds.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    // In the non-IE4 variant, a centered 100 by 100 window is opened on /blank.html and a confirm
    // script is written into it. That script submits its own form and reschedules the check
    // through opener, then the window is closed.
    writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", block76Bytes);
    
    out.print(String.valueOf(context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {(warnInterval/60)+""})));
    
    writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", block77Bytes);
    // Milliseconds again.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", block78Bytes);
    // Milliseconds again.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    // IE4 gets a hidden iframe and a GET form targeting it, written into this page. Both variants
    // schedule their first check at the full threshold after the page loads.
    writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", block79Bytes);
    //  Milliseconds again.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", block80Bytes);
    // Milliseconds again.
    out.print(String.valueOf((maxInactiveInterval - warnInterval)*1000));
    writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", block81Bytes);
    // Toolbar position markup from UtilBean, printed before the dockbar script, the button style
    // and the start of body.
    out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(context)));
    
    writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", block82Bytes);
    
    	        StringBuffer path = new StringBuffer();
    
    	        StringBuffer path_td = new StringBuffer();
    
    	        TopMenu2 menu = context.getMenu(subMenu);
    
    	        // The color scheme is looked up once, from the page's own menu before the loop
    	        // walks upward, so every separator image comes from that one scheme.
    	        IColorScheme colorScheme = context.getGUIContext().getColorScheme(menu.getColorSchemeName());
    	        // Breadcrumb: path wraps a single table row. The current page's own cell comes
    	        // first, bold and without a link.
    	        path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
    	        path_td.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
    	        path_td.append("<b><font color='#111111'>");
    	        path_td.append(menu.getMainPageName(context));
    	        path_td.append("</font></b></td>");
    
    	        // Prepend a linked cell for each parent menu
    	        while (menu.getParentMenu() != null) { 
    	            // Each pass moves one level up and rebuilds path_td as the parent's link cell
    	            // plus a separator, followed by the cells already built, so ancestors end up
    	            // leftmost. Example: for page C under B under root A, the first pass gives B >
    	            // C and the second gives A > B > C. The root uses getName(); every other level
    	            // uses getMainPageName(context).
    	            StringBuffer tmp1 = path_td;
    	            path_td = new StringBuffer();
    	            menu = menu.getParentMenu();
    	            String label = (null == menu.getParentMenu()) ? menu.getName() : menu.getMainPageName(context);
    		    
    	            path_td.append("<td valign='middle' nowrap style='font-size:7pt'>");
    	            path_td.append("<a target=rightframe href='");
    	            path_td.append(context.getPageURL(menu.getMainPageId()));
    
    	            path_td.append("'><b><font color='#111111'>");
    	            path_td.append(label);
    	            path_td.append("</font></b></a></td>");
    	            path_td.append("<td valign='middle'>");
    	            path_td.append(colorScheme.getSeparatorImgTag(context));
    	            path_td.append("</td>");
    			
    	            path_td.append(tmp1);
    	        }
    		
    	        path.append(path_td);
    	        
    	        path.append("</tr></table>");
    			
    	        writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", block83Bytes);
    		
    	        // Add current page to 'My Links'
    	        if (context.getPageAddFlag(subMenu) || context.getPageBookmarkableFlag(subMenu)) {
                    // temp is the My Links entry: a link to this page's URL around a cell holding
                    // its title. It is passed through escapeForJS because it is printed inside a
                    // single-quoted JavaScript argument to addLink. Only pages with the add or
                    // bookmarkable flag register an entry.
                    String temp = "<a class=popupMenu target=rightframe href=\"" + context.getPageURL(subMenu) + "\">" + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + context.getPageTitle(subMenu) + "</td></a>";
    	                writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", block84Bytes);
                        out.print(String.valueOf(context.getPageId(subMenu)));
    	                // The script calls addLink only when top.frames[0], its first frame, that
    	                // frame's first frame and LastVisitedModule.instance all exist, so the
    	                // page still loads outside that frame layout.
    	                writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", block85Bytes);
                out.print(String.valueOf(subMenu));
                writeText(response, out, "', '", block86Bytes);
                        out.print(String.valueOf(StringUtils.escapeForJS(temp)));
    	                writeText(response, out, "');\n           }\n        }\n    }\n", block87Bytes);
    	        }
    	
    	        writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", block88Bytes);
                // The breadcrumb HTML becomes the content of the parent window's
                // path_of_active_page element, when that element exists.
                out.print(String.valueOf(path.toString()));
    	        writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", block89Bytes);

    //============= Body start ============= 
    	        out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
    	        // The hidden fields carry the numeric page id and its string id. They are written
    	        // before the branch below, so both the warning page and the console page get them.
    	        out.println("<input type=hidden name=pageStr value='" + context.getPageId(subMenu) + "'>");
    	        // Header entry ends and the body entry begins. Both branches below reach its end.
    	        context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));
    	        context.getPerfLog().begin("Page::Body::" + context.getPageURL(subMenu));
    
    	        // Warning branch, taken when the access check marked the context invalid. The flag
    	        // is set back to true right after, so the session's next request starts valid. The
    	        // console, buttons, action forms and footer marker are all skipped.
    	        if (!context.isValid()) {
    	            out.println(context.getGUIContext().getLook().startParagraph(subMenu, context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    	            out.println(context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    	            out.println(context.getGUIContext().getLook().endParagraph());
    	            context.setValid(true);
    	        } else {
    
    	// Renderer messages are escaped with escapeForJS because they sit inside double-quoted
    	// script strings. isBidiUser repeats the RTL test for use by scripts.
    	writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", block90Bytes);
    out.print(String.valueOf(StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
    writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", block91Bytes);
    out.print(String.valueOf(StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
    writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", block92Bytes);
    out.print(String.valueOf(LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ?"true":"false"));
    writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", block93Bytes);
    out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"));
    writeText(response, out, ";\n\n</script>\n", block94Bytes);
    
    writeText(response, out, "\n\n", block95Bytes);
    	      // The console writes to the same out and reads the wrapped request. startTableForm,
    	      // display and endTableForm must run in this order so the display output falls
    	      // between the table form's start and end.
    	      IConsole console = new CatalogAccessConsole(context, request, out, subMenu);
    
    		    console.startTableForm();
    
    		    console.display();
                    	    
    	            console.endTableForm();
    	            
    
    		    // BackLink is built from the request and becomes the first button of the list.
    		    BackLink backLink = new BackLink(request);
    
    		    ButtonList buttonList = new ButtonList();
    
    		    buttonList.addButton(context, backLink);
    
    		    // The New button is the submit control of a NewCtrAccessPrvWA built for this
    		    // context with -1.
    		    buttonList.addButton(new NewCtrAccessPrvWA(context, -1).getSubmit(true));
    		    
    		    // focusBackLink extends the back link with an entry for this page's URL under the
    		    // console's title. The Edit and New forms receive it, while the Delete form
    		    // receives the back link without that entry.
    		    BackLink focusBackLink = backLink.addNewLink(Tools.getURL(context, subMenu), console.getTitle(), "");                        	            
    
    	            //Display the Scroller or information paragraph
                        writeText(response, out, "\n\n", block96Bytes);
                        // The reload form comes before the scroller. The scroller is built from
                        // the same button list that is printed right after it.
                        console.displayReloadForm();
                        writeText(response, out, "\n\n", block97Bytes);
                        out.print(String.valueOf(context.getGUIContext().getLook().getScroller(subMenu, buttonList)));
                        writeText(response, out, "\n", block98Bytes);
                        out.print(String.valueOf(buttonList));
                        writeText(response, out, "\n\n", block99Bytes);
                        // Form and script markup for the Edit, New and Delete actions, placed
                        // after the buttons on the same page.
                        out.print(String.valueOf(EditCtrAccessPrvWA.getFormAndJS(context, focusBackLink)));
                        writeText(response, out, "\n", block100Bytes);
                        out.print(String.valueOf(NewCtrAccessPrvWA.getFormAndJS(context, focusBackLink)));
                        writeText(response, out, "\n", block101Bytes);
                        out.print(String.valueOf(DeleteCtrAccessPrvWA.getFormAndJS(context, backLink)));
                        writeText(response, out, "\n\n", block102Bytes);
                            writeText(response, out, "\n", block103Bytes);
                            writeText(response, out, "\n", block104Bytes);
                            writeText(response, out, "\n", block105Bytes);
    
    	        // Display FOOTER
    	        writeText(response, out, "\n\n\n<!-- start footer -->\n\n", block106Bytes);
    	    
    	        }  // end if context.isValid() else
    	    
    	        // Body entry of the performance log ends here for both the warning and the console
    	        // branch.
    	        context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));
    	        
    writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", block107Bytes);
    	        // The timer was started before the locale handling, so the difference covers
    	        // rendering from there to here. It is appended to the client-side sPerformance
    	        // script and recorded under this page id. Any failure is printed and ignored, so
    	        // timing never breaks the page.
    	        try {
    	            timer.stop();
    	            
    	            // Whether Performance is on or not, it should be updated!
    	            out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    		
    	            com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff());
    	        } catch (Throwable t) {
    		    t.printStackTrace();
    		}
    
    writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", block108Bytes);
    
    	        // Bottom row from the look, written inside the body before the closing tags.
    	        out.println(context.getGUIContext().getLook().displayBottomRow(subMenu));
    
    	writeText(response, out, "\n\n</body>\n</html>\n", block109Bytes);
    writeText(response, out, "\n", block110Bytes);
    writeText(response, out, "\n", block111Bytes);
    writeText(response, out, "\n", block112Bytes);
    writeText(response, out, "\n", block113Bytes);
    writeText(response, out, "\n", block114Bytes);
    writeText(response, out, "\n", block115Bytes);
    writeText(response, out, "\n", block116Bytes);
    writeText(response, out, "\n", block117Bytes);
    writeText(response, out, "\n", block118Bytes);
    writeText(response, out, "\n", block119Bytes);
    writeText(response, out, "\n", block120Bytes);
    writeText(response, out, "\n\n", block121Bytes);
    writeText(response, out, "\n", block122Bytes);
    
                } catch (Throwable t) {
                    String errorMessage;
                    // msgLocale is the user's LOCALE setting for DEFAULT_INSTANCE, or empty
                    // through the checkString fallback. It is appended to the static error page
                    // URL as the locale parameter.
                    String msgLocale = com.ibm.ccd.common.util.StringUtils.checkString(context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    
                    // The default error output is a script that sends the top window to the static
                    // error page. A script works even if part of the page has already been flushed
                    // to the browser.
                    errorMessage = "<script language=\"JavaScript\">\n" +
                                   "top.document.location.href = \"" + 
                                   Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+msgLocale+"\"\n"+
                                   "</script>\n";
    
                    try {
                    
                        // Only throwables other than AustinException are logged to the jsp.footer
                        // logger here.
                        if (!(t instanceof AustinException)) {
                            Logger l = Logger.getLogger("jsp.footer");
                            l.error("Not an AustinException", t);
                        }
    
                        // When the exception_visible setting is exactly "true" and the context is
                        // Austin, the redirect script is replaced by the stack trace shown through
                        // UtilBean.showError.
                        if ("true".equals(Configuration.getValue("exception_visible", "")) && context.isAustin()) {
                            CharArrayWriter cw = new CharArrayWriter(1000);
                            PrintWriter pw = new PrintWriter(cw);
                            t.printStackTrace(pw);
                            
                            errorMessage = UtilBean.showError(context, cw.toString());    
    
                            pw.close();
                        }
                    } catch (Throwable e) {
    
                        // NOTE - if here, show the errorMessage that was initialized
    
                    } finally {
    
                        // Printed in a finally block, so either the stack-trace view or the
                        // original redirect goes out even if building the detailed message failed.
                        out.println(errorMessage);
                    }
    
                } finally {
                    // Cleanup runs for success, error and warning alike. Database connections are
                    // cleaned up, the outer performance entry is ended, and a transaction is
                    // started for dumping the log. It is committed only if nothing below throws;
                    // otherwise it is rolled back and logged, and connections are cleaned up again
                    // in every case.
                    try {
    
                        // Force all db connections to be closed - a safety net.
                        context.getDBContext().cleanUp();
                                        
                        // ***IMPORTANT*** 
                        // 'End' no matter what
                        context.getPerfLog().end("Page::" + context.getPageURL(subMenu)); 
                        // start a transaction
                        context.getDBContext().useTransaction();
    
                        // dump stores the performance log and returns the profile id used in the
                        // optional page-profile link.
                        int profile_id = context.getPerfLog().dump();
    
                        try {
                            
                            // Displays page profile info if PERF_POPUP is set in the session
                        
                            if ((context.getSessionContext().getFromSession("PERF_POPUP") != null) && perfPopupAllowed != 0) {
    
                                // The link opens the performance profile analysis page for this
                                // profile_id in a popup, shown as a submit-style button inside a
                                // result message.
                                String ref = Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profile_id;
                            
                                String str = "<b><u> Page Profile </u></b>";
    
                                String onClick = "onClick=\"openTrigoPopupWin('" + ref + "'); return false;\"";
                            
                                String tag = UtilBean.getSubmitButtonJS(context, str, onClick, false, null);
                                
                                out.println(UtilBean.showResult(context, "Profile info for " + profile_id + " ready at " +  tag));
    
                            }
                        } catch (Throwable t) {
                            // A failure while showing the profile link is logged but does not stop
                            // the commit below.
                            Logger l = Logger.getLogger("jsp.footer");
                            l.error("Could not display popup", t);
                        }
                        // Only commit if no throwable is caught
                        context.getDBContext().commit();
                    } catch (Throwable ignore) {
                        // Any failure in cleanup, dumping or commit rolls back the transaction.
                        // The throwable is printed and logged rather than rethrown.
                        context.getDBContext().rollback();
                        ignore.printStackTrace();
                        Logger.getLogger("jsp.footer").error("Performance: rollback", ignore);
                    } finally {
                        // Force all db connections to be closed - a safety net.
                        context.getDBContext().cleanUp();
                    }
                    // registered at the top of the try
                    FuzaoThread.unregisterThread();
                }
    
                // Forward if a JSP forward URL was set while building the page.
                if (null != context && null != context.getGUIContext() && context.getGUIContext().isJSPForwardSet()) {
    	
                    // Build query parameters 
                    String paramString = "";
                    // Runs after cleanup when something during rendering set a forward URL in the
                    // GUI context. The parameters are joined as ?key=value&key2=value2 in the
                    // map's iteration order, with keys and values appended as they stand. Example:
                    // {id=7} gives "?id=7".
                    StringBuffer queryString = new StringBuffer(paramString);
                    
                    // With no parameter map, or an empty one, the query string stays empty and the
                    // stored URL is used unchanged.
                    HashMap params = context.getGUIContext().getJSPForwardParams();
                    if (null != params && params.size() > 0) {
                        java.util.Iterator iter = params.entrySet().iterator();
                        
                        int loopCount = 0;
                        
                        while (iter.hasNext()) {
                            Map.Entry mapEntry = (Map.Entry) iter.next();
    
                            String key = (String) mapEntry.getKey();
                            String value = (String) mapEntry.getValue();
                            
                            // loopCount picks "?" for the first pair and "&" for every pair after
                            // it.
                            if (loopCount == 0)  {
                                queryString.append("?" + key + "=" + value + "");
                            } else {
                                queryString.append("&" + key + "=" + value + "");
                            }
                            
                            loopCount++;
                        }
                    }
    	
                    // re-encode the query string from its UTF-8 bytes
                    StringBuffer urlString = new StringBuffer().append(context.getGUIContext().getJSPForwardURL());
                    // The query string is encoded as UTF-8 and each byte becomes one ISO8859-1
                    // character. ASCII text stays the same, while a character such as "é" becomes
                    // two characters, one per UTF-8 byte.
                    urlString.append(new String(queryString.toString().getBytes("UTF-8"), "ISO8859-1"));
    
                    // Reset before forwarding because the context lives in the session; a URL left
                    // set would make the session's next request forward too.
                    context.getGUIContext().setJSPForwardURL(null); // Set this back to null for future use of context
                        
                    // clear the buffer before forwarding
                    out.clear();
                    // The buffer is cleared just before this forward, so the target page replaces
                    // everything this page wrote. The return skips the trailing newline writes.
                    pageContext.forward(urlString.toString());
                    return;
    	
                }
    writeText(response, out, "\n", block123Bytes);
    writeText(response, out, "\n", block124Bytes);
    writeText(response, out, "\n", block125Bytes);
        } catch (Throwable t) {
            // Pops any nested body writers back to the page's own writer, then hands the throwable
            // to the page context's exception handling.
            while (out != null && out != pageOut)
                out = pageContext.popBody();
            ((weblogic.servlet.jsp.PageContextImpl) pageContext).handlePageException(t);
        }
    }
}
