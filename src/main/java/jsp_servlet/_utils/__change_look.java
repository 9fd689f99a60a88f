/*
 * Serves the page where a signed-in user picks a display look, built as a servlet on the WebLogic
 * JSP base class. _jspService streams fixed HTML and script blocks through _writeText, each held
 * as a string paired with ISO8859_1 bytes. Between them it prints values taken from the session's
 * AustinContext: locale, look stylesheet, session-timeout timers, the breadcrumb path, and the
 * look table that displayLookInTR builds after initJsp stores the context in m_ctx. A request
 * whose security context is not valid is forwarded to the login page before the body is produced.
 * Once the main try is entered, its finally closes the database context with a commit or rollback,
 * dumps the performance log and unregisters the thread; a forward URL set on the GUI context
 * during rendering then replaces the buffered output.
 */
package jsp_servlet._utils;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LookEnum;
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
 *  Page where the user can change the display style.
 */
public final class __change_look extends JspBase implements StaleIndicator {

    /**
     * Page resource id for this page. Every page lookup below is keyed on it: URL, string id,
     * title, menu, access flags, performance labels and the activity log. It is static but not
     * final, so assigning it changes it for every request this class serves.
     */
    static int subMenu = ResourceList.PAGE_OBJ_CHANGE_LOOK;
    static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/utils/change_look.jsp#1 $";
    static final String cvsTagName = "$Name:  $";
    /**
     * Set by initJsp and read by displayLookInTR. It stays null until initJsp runs, so
     * displayLookInTR must be called after initJsp in the same request.
     */
    AustinContext m_ctx = null;

    /**
     * Cleared by _getBytes when ISO8859_1 encoding is unsupported, which makes _writeText print
     * strings instead of writing bytes. It must stay declared before the byte arrays: static
     * initializers run in textual order, so a later declaration would set it back to true after
     * _getBytes had cleared it.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;
    /**
     * Charset used to pre-encode every static block. _hasEncodingChanged treats this name and
     * three other names as matching it.
     */
    private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
    /**
     * Static page text is kept as numbered blocks, each a string plus its bytes encoded once at
     * class load. _jspService writes them in ascending order and prints values between them, so
     * reordering the calls reorders the HTML sent to the browser.
     */
    private static final String _wl_block1 = "\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);
    private static final String _wl_block2 = "\n";
    private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);
    private static final String _wl_block3 = "\n\n";
    private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);
    private static final String _wl_block4 = "\n\n";
    private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);
    private static final String _wl_block5 = "\n\n";
    private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);
    private static final String _wl_block6 = "\n";
    private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);
    private static final String _wl_block7 = "\n\n\n";
    private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);
    private static final String _wl_block8 = "\n";
    private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);
    private static final String _wl_block9 = "\n";
    private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);
    private static final String _wl_block10 = "\n";
    private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);
    private static final String _wl_block11 = "\n";
    private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);
    private static final String _wl_block12 = "\n";
    private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);
    private static final String _wl_block13 = "\n";
    private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);
    private static final String _wl_block14 = "\n";
    private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);
    private static final String _wl_block15 = "\n";
    private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);
    private static final String _wl_block16 = "\n\n";
    private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);
    private static final String _wl_block17 = "\n\n";
    private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);
    private static final String _wl_block18 = "\n\n\n";
    private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);
    /**
     * The html tag is left open so the optional RTL direction attribute in the next block can be
     * inserted before block 21 closes the tag.
     */
    private static final String _wl_block19 = "\n<html ";
    private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);
    private static final String _wl_block20 = " dir=\"RTL\" ";
    private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);
    private static final String _wl_block21 = ">\n";
    private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);
    private static final String _wl_block22 = "\n";
    private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);
    private static final String _wl_block23 = "\n";
    private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);
    private static final String _wl_block24 = "\n\n";
    private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);
    private static final String _wl_block25 = "\n";
    private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);
    private static final String _wl_block26 = "\n";
    private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);
    private static final String _wl_block28 = "\n";
    private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);
    private static final String _wl_block29 = "\n";
    private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);
    private static final String _wl_block30 = "\n";
    private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);
    private static final String _wl_block31 = "\n";
    private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);
    private static final String _wl_block32 = "\n";
    private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);
    private static final String _wl_block33 = "\n";
    private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);
    private static final String _wl_block34 = "\n";
    private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);
    private static final String _wl_block35 = "\n";
    private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);
    private static final String _wl_block36 = "\n";
    private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);
    private static final String _wl_block37 = "\n";
    private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);
    private static final String _wl_block38 = "\n";
    private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);
    private static final String _wl_block39 = "\n";
    private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);
    private static final String _wl_block40 = "\n";
    private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);
    private static final String _wl_block41 = "\n";
    private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);
    private static final String _wl_block42 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);
    private static final String _wl_block43 = "\n";
    private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);
    private static final String _wl_block44 = "\n";
    private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);
    /**
     * Starts the client script whose show() function puts the selected option's text into a popup.
     * The table cell tag is left open so _jspService can insert the optional font style before
     * block 46 continues the tag.
     */
    private static final String _wl_block45 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);
    private static final String _wl_block46 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);
    private static final String _wl_block47 = "\n\n<html ";
    private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);
    private static final String _wl_block48 = " dir=\"RTL\" ";
    private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);
    private static final String _wl_block49 = ">\n<head>\n<title>";
    private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);
    private static final String _wl_block50 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);
    private static final String _wl_block51 = "\">\n\n";
    private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);
    private static final String _wl_block52 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);
    private static final String _wl_block53 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);
    private static final String _wl_block54 = "\n\n";
    private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);
    private static final String _wl_block55 = "\n\n";
    private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);
    private static final String _wl_block56 = "\n\n";
    private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);
    /**
     * Starts the session warning script. Each break between this block and block 67 receives
     * either the warning delay in milliseconds or the localized timeout message, both computed in
     * _jspService.
     */
    private static final String _wl_block57 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);
    private static final String _wl_block58 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);
    private static final String _wl_block59 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);
    private static final String _wl_block60 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);
    private static final String _wl_block61 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);
    private static final String _wl_block62 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);
    private static final String _wl_block63 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);
    private static final String _wl_block64 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);
    private static final String _wl_block65 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);
    private static final String _wl_block66 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);
    private static final String _wl_block67 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);
    private static final String _wl_block68 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);
    /**
     * Opens the content area and declares the bookmark variables. Blocks 70 to 73 fill them only
     * for pages that can be added or bookmarked.
     */
    private static final String _wl_block69 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);
    private static final String _wl_block70 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);
    private static final String _wl_block71 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);
    private static final String _wl_block72 = "', '";
    private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);
    private static final String _wl_block73 = "');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);
    private static final String _wl_block74 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);
    private static final String _wl_block75 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);
    /**
     * The breaks after this block receive the escaped sync-failure and item-modified messages,
     * then the bidi and length-check flags, all written as JavaScript literals.
     */
    private static final String _wl_block76 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);
    private static final String _wl_block77 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);
    private static final String _wl_block78 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);
    private static final String _wl_block79 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);
    private static final String _wl_block80 = ";\n\n</script>\n";
    private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);
    private static final String _wl_block81 = "\n\n\n";
    private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);
    private static final String _wl_block82 = "\n\n";
    private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);
    /**
     * Client helpers for the look table: submit_change_look_form stores the chosen look name in
     * the hidden display_look field of change_look_form and submits the form. Every link built by
     * displayLookInTR calls it.
     */
    private static final String _wl_block83 = "\n\n<script language=\"JavaScript\">\n\nfunction changeColor(obj, bg)\n{\n        obj.bgColor = bg;\n}\n\nfunction submit_change_look_form(look)\n{\n    var f = document.change_look_form;\n    f.display_look.value = look;\n    f.submit();\n}\n</script>\n\n<form>\n<table border=0>\n<tr>\n    ";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);
    private static final String _wl_block84 = "\n    ";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);
    private static final String _wl_block85 = "\n</tr>\n<!-- <tr> -->\n    ";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);
    /**
     * The form's action attribute is left open for the home page URL that _jspService prints.
     */
    private static final String _wl_block86 = "\n<!-- </tr> -->\n</table>\n</form>\n\n<form method=post name=change_look_form action=\"";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);
    private static final String _wl_block87 = "\" onsubmit='return true'>\n<input type=hidden name=display_look>\n</form>\n\n\n";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);
    private static final String _wl_block88 = "\n";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);
    private static final String _wl_block89 = "\n";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);
    private static final String _wl_block90 = "\n";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);
    private static final String _wl_block91 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);
    /**
     * The footer script measures client render time since initialTime. The server-time line
     * printed after this block appends to the same sPerformance string.
     */
    private static final String _wl_block92 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);
    private static final String _wl_block93 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);
    private static final String _wl_block94 = "\n\n</body>\n</html>\n";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);
    private static final String _wl_block95 = "\n";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);
    private static final String _wl_block96 = "\n";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);
    private static final String _wl_block97 = "\n";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);
    private static final String _wl_block98 = "\n";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);
    private static final String _wl_block99 = "\n";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);
    private static final String _wl_block100 = "\n";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);
    private static final String _wl_block101 = "\n";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);
    private static final String _wl_block102 = "\n";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);
    private static final String _wl_block103 = "\n";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);
    private static final String _wl_block104 = "\n";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);
    private static final String _wl_block105 = "\n";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);
    private static final String _wl_block106 = "\n\n";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);
    private static final String _wl_block107 = "\n";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);
    private static final String _wl_block108 = "\n";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);
    private static final String _wl_block109 = "\n";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);
    private static final String _wl_block110 = "\n";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    /**
     * Keeps only the context, for displayLookInTR to read.
     */
    void initJsp(HttpServletRequest request, AustinContext pageContext, 
        JspWriter out) {
        m_ctx = pageContext;
    }

    /**
     * Builds one look cell as HTML. It contains a paragraph from the current look with a title
     * link, a 160 by 120 preview image link, a name link followed by the description, and a
     * 20-pixel spacer cell. All three links call submit_change_look_form with aName, which is
     * placed inside a quoted JavaScript string, so it must not contain quote characters. The other
     * arguments are inserted as HTML as given.
     */
    String displayLookInTR(String aName, String aLookDisplay,
        String aTarget, String aDescription,  String aImage ) {
        StringBuffer toReturn = new StringBuffer();
        boolean bChecked = false;
        // bChecked is true when aName equals the current look's name, and then each anchor gets a
        // checked attribute. Any exception during the comparison, such as a null context, is
        // swallowed and leaves the look unmarked.
        try {
            bChecked = aName.equals(m_ctx.getGUIContext().getLook().getName());
        } catch (Exception e) {}
        toReturn.append("<td width='50%'>\n");
        // The title HTML goes to the current look's startParagraph between two subMenu arguments.
        // The endParagraph call further down closes what this opens, so the two calls must stay
        // paired.
        toReturn.append(m_ctx.getGUIContext().getLook().startParagraph(subMenu,
            "<font color='" + m_ctx.getGUIContext().getLook().getFontColor() 
            + "'><a href='#' onclick='submit_change_look_form(\"" + aName
            + "\"); return false' "
            + (bChecked ? "checked" : "") + ">" + aLookDisplay + "</a>"
            + "</font>", subMenu));
        toReturn.append("<table border=0>\n");
        toReturn.append("<tr>\n");
        toReturn.append("<td>");
        toReturn.append("<a href='#' onclick='submit_change_look_form(\""
            + aName + "\"); return false' ");
        toReturn.append((bChecked ? "checked" : ""));
        toReturn.append(">\n<img src=" + aImage + " width='160'"
            + " height='120' border='0'>\n");
        toReturn.append("</a>");
        toReturn.append("</td>\n");
        toReturn.append("<td>\n");
        toReturn.append("<a href='#' onclick='submit_change_look_form(\""
            + aName + "\"); return false' " + (bChecked ? "checked" : "") + ">");
        toReturn.append(aTarget);
        toReturn.append("</a>");
        toReturn.append("<b> : </b>");
        toReturn.append(aDescription);
        toReturn.append("</td>\n");
        toReturn.append("</tr>\n");
        toReturn.append("</table>\n");
        toReturn.append(m_ctx.getGUIContext().getLook().endParagraph());
        toReturn.append("   <p></td>\n");
        // The trailing 20-pixel spacer cell separates this cell from the next one in the same
        // table row.
        toReturn.append("<td width='20'>"
            + "<img src='/images/newlook/spacer.gif' border='0' width='20'"
            + " height='1' align='top'>"
            + "</td>\n");
        return toReturn.toString();
    }

    /**
     * Reports whether the page or any of its five included fragments (login, header, menus,
     * footer, login footer) is stale. It asks the servlet context, cast to StaleChecker, about
     * each path with the same fixed timestamp, server version and time zone. The first stale path
     * returns true; if none is stale it returns false.
     */
    public boolean _isStale() {
        StaleChecker __jsp_stale_checker = (StaleChecker) getServletConfig().getServletContext();
        Object page = null;
        long __lastModified = 0L;
        if (__jsp_stale_checker.isResourceStale("/utils/change_look.jsp", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Runs the same checks as _isStale against a checker passed in, so staleness can be tested
     * without an instance. The two path lists must stay identical.
     */
    public static boolean _staticIsStale(StaleChecker __jsp_stale_checker) {
        Object page = null;
        long __lastModified = 0L;
        if (__jsp_stale_checker.isResourceStale("/utils/change_look.jsp", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/login.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/header.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        if (__jsp_stale_checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L,
                "8.1.2.0", "America/Los_Angeles"))
            return true;
        return false;
    }

    /**
     * Writes static text, using the pre-encoded bytes when the response
     * encoding still matches the one they were encoded with.
     */
    private static void _writeText(ServletResponse __response, JspWriter __out, 
        String __s, byte[] __bytes) throws IOException
    {
        // Bytes are written only when encoding at class load succeeded and the response charset is
        // one of the Latin-1 names. Otherwise, for example with UTF-8, the string is printed and
        // the writer encodes it. The cast relies on the writer being a WebLogic ByteWriter.
        if (_WL_ENCODED_BYTES_OK && ! _hasEncodingChanged(__response)) {
            ((ByteWriter) __out).write(__bytes, __s);
        } else {
            __out.print(__s);
        }
    }

    /** A return value of true indicates that it has changed.
     */
    private static boolean _hasEncodingChanged(ServletResponse arg) {
        // Only the exact names ISO-8859-1, Cp1252, ISO8859_1 and ASCII count as unchanged, because
        // equals is case-sensitive. A null encoding, UTF-8 or a spelling such as iso-8859-1
        // returns true.
        String enc = arg.getCharacterEncoding();
        if ("ISO-8859-1".equals (enc) || "Cp1252".equals (enc) || 
            "ISO8859_1".equals (enc) || "ASCII".equals (enc)) return false;
        if ("ISO8859_1".equals (enc)) return false;
        return true ;
    }

    /**
     * Encodes one block during static initialization. On failure it returns null and clears
     * _WL_ENCODED_BYTES_OK, so _writeText never writes the null array.
     */
    private static byte[] _getBytes(String block) {
        try {
            return block.getBytes(_WL_ORIGINAL_ENCODING);
        } catch (UnsupportedEncodingException e) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }

  /**
   * Renders the page in one pass. The steps are: headers, session context, login check, access
   * check, locale and activity logging, head section, breadcrumbs, body, footer, then database and
   * performance cleanup, and finally an optional late forward.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = null;
    __change_look __page_ref  = this;
    // Creates the page context with a session and an 8192-character buffer that flushes
    // automatically. Until that buffer first flushes, out.clear and forward can still discard
    // earlier output, and both forwards below rely on this.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
        this, request, response, null, 
        true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter toClient = out;
    // Creates a session when none exists, so the context lookup below always has one.
    HttpSession session = request.getSession(true);
    try {
        _writeText(response, out, _wl_block1, _wl_block1Bytes);
        _writeText(response, out, _wl_block2, _wl_block2Bytes);
        _writeText(response, out, _wl_block3, _wl_block3Bytes);
        _writeText(response, out, _wl_block4, _wl_block4Bytes);
        _writeText(response, out, _wl_block5, _wl_block5Bytes);
        _writeText(response, out, _wl_block6, _wl_block6Bytes);
        _writeText(response, out, _wl_block7, _wl_block7Bytes);
        _writeText(response, out, _wl_block8, _wl_block8Bytes);
        _writeText(response, out, _wl_block9, _wl_block9Bytes);
        _writeText(response, out, _wl_block10, _wl_block10Bytes);
        _writeText(response, out, _wl_block11, _wl_block11Bytes);
        _writeText(response, out, _wl_block12, _wl_block12Bytes);
        _writeText(response, out, _wl_block13, _wl_block13Bytes);
        _writeText(response, out, _wl_block14, _wl_block14Bytes);
        _writeText(response, out, _wl_block15, _wl_block15Bytes);
        _writeText(response, out, _wl_block16, _wl_block16Bytes);
        // HTML response headers are set while the buffer still holds only whitespace, so nothing
        // has been committed yet.
        HTTPUtils.setHttpServletResponseHeadersForHTML(response);
        _writeText(response, out, _wl_block17, _wl_block17Bytes);
        _writeText(response, out, _wl_block18, _wl_block18Bytes);
        Object thisObj = null;
        // The session keeps one AustinContext under the attribute "ctx". The check is repeated
        // inside the lock so two concurrent first requests of one session do not each create and
        // store a context.
        AustinContext pageContext1 = (AustinContext) session.getAttribute("ctx");
        if (pageContext1 == null) {
            synchronized (session) {
                pageContext1 = (AustinContext) session.getAttribute("ctx");
                if (pageContext1 == null) {
                    pageContext1 = new AustinContext();
                    session.setAttribute("ctx", pageContext1);
                }
            }
        }
        _writeText(response, out, _wl_block19, _wl_block19Bytes);
        // Adds dir="RTL" to the html tag when the context locale is in a bidirectional region.
        if (LocaleUtils.isBidiRegion(pageContext1.getLocaleContext().getLocale()))
        {
            _writeText(response, out, _wl_block20, _wl_block20Bytes);
        }
        _writeText(response, out, _wl_block21, _wl_block21Bytes);

        // Every request parameter below is read through this wrapped request.
        HttpServletRequest fuzao_request = new FuzaoRequest(request);
        boolean bPassBackErrorInfo = true;
        // When trigo_login is present, the context initializes itself from the request before the
        // security check below.
        String trigoLogin = StringUtils.checkString(fuzao_request.getParameter("trigo_login"), null);
        if (null != trigoLogin)
        {
            pageContext1.initializeContextFromRequest(fuzao_request);
        }
        if (!pageContext1.getSecurityContext().isValid())
        {
            /*
             * - keep the request URL only when the request comes from the
             * - secure invoker servlet or carries a login.
             */
            String requestString = (subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER) && (null == trigoLogin)
                ? null
                : fuzao_request.getRequestURI() + "?" + fuzao_request.getQueryString();
            // The saved URL is the request URI plus the query string, kept only for the secure
            // invoker page or when trigo_login was sent. Otherwise it is null, which clears any
            // earlier forward target.
            pageContext1.getGUIContext().setJSPForwardURL(requestString);
            _writeText(response, out, _wl_block22, _wl_block22Bytes);
            // Discards the buffered output so the forward to the login page starts from an empty
            // response. The return skips the main try, so its finally cleanup does not run for
            // this request.
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(pageContext1, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
            return;
        }
        try
        {
            // Registers the page URL with the thread and restarts the performance log. The
            // matching unregisterThread and end calls are in the finally below.
            FuzaoThread.registerJSP(pageContext1.getPageURL(subMenu));
            pageContext1.getPerfLog().reset();
            pageContext1.getPerfLog().begin("Page::" + pageContext1.getPageURL(subMenu));
            // the no_privilege and signout pages are always accessible
            boolean bPageLinkRemoved = 
                (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
                (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
                (false == pageContext1.getSecurityContext().hasAccess(
                    ObjectActionInfo.getObjectActionId(pageContext1.getPageId(subMenu) + "__view"))) &&
                (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
                (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
                (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
                (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);
            // Access is lost when the page's id plus "__view" names an action the user lacks and
            // the page is not one of the listed exemptions. It is also lost when the page is
            // flagged Austin-only and the context is not Austin.
            boolean austinCompanyOnly = pageContext1.getPageAustinOnlyFlag(subMenu) && !pageContext1.isAustin();
            if (bPageLinkRemoved || austinCompanyOnly) 
            {
                // Only page ids that start with HELP_ stay valid without access; indexOf returning
                // 0 means the prefix. An id that contains HELP_ further in is still invalidated.
                // The flag is read when the body is rendered.
                if (pageContext1.getPageId(subMenu).indexOf("HELP_") != 0)
                {
                    pageContext1.setValid(false);
                }
            }
            pageContext1.getGUIContext().setCurrentSubMenu(subMenu);
            // Company id of the context, used by the activity log when the context is Austin.
            int companyId = pageContext1.getCompanyId();
            _writeText(response, out, _wl_block24, _wl_block24Bytes);
            _writeText(response, out, _wl_block25, _wl_block25Bytes);
            _writeText(response, out, _wl_block26, _wl_block26Bytes);
            _writeText(response, out, _wl_block28, _wl_block28Bytes);
            _writeText(response, out, _wl_block29, _wl_block29Bytes);
            _writeText(response, out, _wl_block30, _wl_block30Bytes);
            _writeText(response, out, _wl_block31, _wl_block31Bytes);
            _writeText(response, out, _wl_block32, _wl_block32Bytes);
            _writeText(response, out, _wl_block33, _wl_block33Bytes);
            _writeText(response, out, _wl_block34, _wl_block34Bytes);
            _writeText(response, out, _wl_block35, _wl_block35Bytes);
            _writeText(response, out, _wl_block36, _wl_block36Bytes);
            _writeText(response, out, _wl_block37, _wl_block37Bytes);
            _writeText(response, out, _wl_block38, _wl_block38Bytes);
            _writeText(response, out, _wl_block39, _wl_block39Bytes);
            _writeText(response, out, _wl_block40, _wl_block40Bytes);
            _writeText(response, out, _wl_block41, _wl_block41Bytes);
            _writeText(response, out, _wl_block42, _wl_block42Bytes);
            _writeText(response, out, _wl_block43, _wl_block43Bytes);
            _writeText(response, out, _wl_block44, _wl_block44Bytes);
            String fontface = "";
            // When the configuration value GB18030_enabled is "on", a font-family style attribute
            // is inserted into the popup cell of the show() script. Otherwise the empty string
            // leaves the tag as it is.
            if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
            {
                fontface = "style=\"font-family:宋体-18030\"";
            }
            _writeText(response, out, _wl_block45, _wl_block45Bytes);
            out.print(String.valueOf(fontface));
            _writeText(response, out, _wl_block46, _wl_block46Bytes);
            // Timer for the server time reported in the footer. It is stopped only after the body
            // has been written.
            AustinTimer austinTimer = new AustinTimer();
            {
                //
                // set User localized setting
                //
                String locale = fuzao_request.getParameter("locale");
                // A locale parameter that is present, not empty and not the text null replaces the
                // context locale. Tokens are split on underscores: fr_CA gives fr, CA and an empty
                // variant, and en gives en with empty country and variant. StringTokenizer skips
                // empty tokens, so en__X yields country X.
                if (null != locale && !locale.equals("") && !locale.equals("null"))
                {
                    String language = "";
                    String country = "";
                    String variant = "";

                    // the locale is in form of "lan_COU_VAR" 
                    //  where COU is optional and VAR is optional

                    StringTokenizer tokenizer = new StringTokenizer(locale, "_");
                    if (tokenizer.hasMoreTokens())
                    {
                        language = tokenizer.nextToken();
                        if (tokenizer.hasMoreTokens())
                        {
                            country = tokenizer.nextToken();
                            if (tokenizer.hasMoreTokens())
                            {
                                variant = tokenizer.nextToken();
                            }
                        }
                    }
                    Locale userLocale = new Locale(language, country, variant);
                    // The context is kept in the session, so the new locale stays in effect for
                    // later pages of this session.
                    pageContext1.getLocaleContext().setLocale(userLocale);
                }
                //
                // update user activity log
                //
                if (1 == (1 & pageContext1.getSecurityContext().getLogFlag()))
                {
                    // An entry is logged only when bit 0 of the security log flag is set: flag 3
                    // logs, flag 2 does not. An Austin context logs against the page context's
                    // company id, any other against the user's own company. The entry holds the
                    // user, that company, this page and the current time.
                    int userId = pageContext1.getSecurityContext().getUserId();
                    int logCompanyId = 
                        pageContext1.isAustin() ? companyId : pageContext1.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(pageContext1,
                        new GenSecLogUseractivity(
                            userId, logCompanyId, subMenu, new Date()));
                }
            }
            // Records this page as the current local page before the header is built.
            pageContext1.getLocalContext().setPage(subMenu);
            pageContext1.getPerfLog().begin("Page::Header::" + pageContext1.getPageURL(subMenu));
            if (null != fuzao_request.getParameter("display_look"))
            {
                // The look is rebuilt before any head output, so the stylesheet, paragraphs and
                // bottom row written later in this same response already use the chosen look.
                pageContext1.getGUIContext().buildLook(fuzao_request.getParameter("display_look"));
            }
            _writeText(response, out, _wl_block47, _wl_block47Bytes);
            if (LocaleUtils.isBidiRegion(pageContext1.getLocaleContext().getLocale()))
            {
                _writeText(response, out, _wl_block48, _wl_block48Bytes);
            }
            _writeText(response, out, _wl_block49, _wl_block49Bytes);
            // The title comes from the context for this page id. The charset printed next is a
            // fixed constant, not the response encoding.
            out.print(String.valueOf(Tools.displayTitle(pageContext1, subMenu)));
            _writeText(response, out, _wl_block50, _wl_block50Bytes);
            out.print(String.valueOf(Const.CHARSET_VALUE));
            _writeText(response, out, _wl_block51, _wl_block51Bytes);
            out.print(String.valueOf(UtilBean.getHeadFont()));
            _writeText(response, out, _wl_block52, _wl_block52Bytes);
            _writeText(response, out, _wl_block53, _wl_block53Bytes);
            _writeText(response, out, _wl_block54, _wl_block54Bytes);
            // Stylesheet markup of the current look, chosen after any display_look change above.
            out.print(String.valueOf(pageContext1.getGUIContext().getLook().getStyleSheet()));
            _writeText(response, out, _wl_block55, _wl_block55Bytes);
            out.print(String.valueOf(UtilBean.getAppFont(pageContext1)));
            _writeText(response, out, _wl_block56, _wl_block56Bytes);

            /*
             *  session management: warn the user before the session expires
             */
            int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30*60);
            // The timeout in seconds comes from max_inactive_interval, default 1800, and the
            // warning fires one sixth before expiry. With the default, popMsgBeforeExpire is 300,
            // each delay printed below is (1800 - 300) * 1000 = 1500000 ms, and the message
            // argument is 300 / 60 = 5. Integer division truncates: 1000 seconds gives 166 and a
            // message value of 2.
            int popMsgBeforeExpire = max_inactive_interval/6;

            _writeText(response, out, _wl_block57, _wl_block57Bytes);
            // The same delay is printed into every numeric break of the warning script, for both
            // the IE4 hidden-frame variant and the popup variant. Changing it means changing all
            // eight prints together.
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block58, _wl_block58Bytes);
            // The message receives the warning lead time in whole minutes as a string. It is
            // printed twice, once for each script variant.
            out.print(String.valueOf(pageContext1.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                new Object[]{(popMsgBeforeExpire/60) + ""})));
            _writeText(response, out, _wl_block59, _wl_block59Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block60, _wl_block60Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block61, _wl_block61Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block62, _wl_block62Bytes);
            out.print(String.valueOf(pageContext1.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                new Object[]{(popMsgBeforeExpire/60) + ""})));
            _writeText(response, out, _wl_block63, _wl_block63Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block64, _wl_block64Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block65, _wl_block65Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block66, _wl_block66Bytes);
            out.print(String.valueOf(((max_inactive_interval - popMsgBeforeExpire)*1000)));
            _writeText(response, out, _wl_block67, _wl_block67Bytes);
            // Toolbar position for the dockbar script that is loaded in the next block.
            out.print(String.valueOf(UtilBean.getToolbarPos(pageContext1)));
            _writeText(response, out, _wl_block68, _wl_block68Bytes);

            // breadcrumb path from the top menu down to the current page
            StringBuffer pathTable = new StringBuffer();
            StringBuffer pathCells = new StringBuffer();
            // The breadcrumb ends with the current page's main page name in bold, as a full-width
            // cell without a link.
            TopMenu2 menu = pageContext1.getMenu(subMenu);
            // The separator image comes from the color scheme named by the current page's menu.
            IColorScheme colorScheme = pageContext1.getGUIContext().getColorScheme(menu.getColorSchemeName());
            pathTable.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
            pathCells.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            pathCells.append("<b><font color='#111111'>");
            pathCells.append(menu.getMainPageName(pageContext1));
            pathCells.append("</font></b></td>");
            // Walks up the parent menus, prepending for each one a link to its main page and a
            // separator image, so the root ends up first. The root shows its menu name, other
            // ancestors their main page name. For page C under P1 under root R the row reads R,
            // separator, P1, separator, C.
            while (menu.getParentMenu() != null)
            {
                menu = menu.getParentMenu();
                String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(pageContext1);
                StringBuffer previousCells = pathCells;
                pathCells = new StringBuffer();
                pathCells.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                pathCells.append(pageContext1.getPageURL(menu.getMainPageId()));
                pathCells.append("'><b><font color='#111111'>");
                pathCells.append(menuName);
                pathCells.append("</font></b></a></td>");
                pathCells.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(pageContext1) + "</td>");
                pathCells.append(previousCells);
            }
            pathTable.append(pathCells);
            pathTable.append("</tr></table>");
            _writeText(response, out, _wl_block69, _wl_block69Bytes);
            // The bookmark script is written only for pages flagged as addable or bookmarkable. It
            // sets the submenu id variable and, when the left frame's LastVisitedModule instance
            // exists, adds a link with this page's number and the anchor HTML.
            if (pageContext1.getPageAddFlag(subMenu) || pageContext1.getPageBookmarkableFlag(subMenu))
            {
                String bookmarkLink = "<a class=popupMenu target=rightframe href=\""
                    + pageContext1.getPageURL(subMenu) + "\">"
                    + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                    + pageContext1.getPageTitle(subMenu) + "</td></a>";
                _writeText(response, out, _wl_block70, _wl_block70Bytes);
                out.print(String.valueOf(pageContext1.getPageId(subMenu)));
                _writeText(response, out, _wl_block71, _wl_block71Bytes);
                out.print(String.valueOf(subMenu));
                _writeText(response, out, _wl_block72, _wl_block72Bytes);
                // The anchor HTML is escaped for JavaScript because it is placed inside a quoted
                // script string.
                out.print(String.valueOf(StringUtils.escapeForJS(bookmarkLink)));
                _writeText(response, out, _wl_block73, _wl_block73Bytes);
            }
            _writeText(response, out, _wl_block74, _wl_block74Bytes);
            // The breadcrumb table is written into the parent window's path_of_active_page element
            // when that element exists.
            out.print(String.valueOf(pathTable.toString()));
            _writeText(response, out, _wl_block75, _wl_block75Bytes);
            // Hidden fields carry the numeric page id and its string id.
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println("<input type=hidden name=pageStr value='" + pageContext1.getPageId(subMenu) + "'>");
            // Header timing ends and body timing begins. The Page::Body label is ended after the
            // body in both branches below.
            pageContext1.getPerfLog().end("Page::Header::" + pageContext1.getPageURL(subMenu));
            pageContext1.getPerfLog().begin("Page::Body::" + pageContext1.getPageURL(subMenu));
            // An invalid context shows the no-privilege warning instead of the look table. The
            // context is then made valid again, so the next page is judged afresh.
            if (!pageContext1.isValid())
            {
                out.println(pageContext1.getGUIContext().getLook().startParagraph(subMenu,
                    pageContext1.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(pageContext1.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(pageContext1.getGUIContext().getLook().endParagraph());
                pageContext1.setValid(true);
            }
            else
            {
                _writeText(response, out, _wl_block76, _wl_block76Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(pageContext1.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
                _writeText(response, out, _wl_block77, _wl_block77Bytes);
                out.print(String.valueOf(StringUtils.escapeForJS(pageContext1.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
                _writeText(response, out, _wl_block78, _wl_block78Bytes);
                // isBidiUser uses the same bidi test that chose the RTL attribute on the html tag.
                out.print(String.valueOf(LocaleUtils.isBidiRegion(pageContext1.getLocaleContext().getLocale()) ? "true" : "false"));
                _writeText(response, out, _wl_block79, _wl_block79Bytes);
                // ignoreLengthCheck is true only when the default locale constant is exactly
                // ja_JP.
                out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
                _writeText(response, out, _wl_block80, _wl_block80Bytes);
                _writeText(response, out, _wl_block81, _wl_block81Bytes);
                _writeText(response, out, _wl_block82, _wl_block82Bytes);
                // initJsp must run before displayLookInTR, which reads m_ctx.
                initJsp(fuzao_request, pageContext1, out);
                // Writes the client helpers and opens the table. The next print adds one look cell
                // for the PROF look, whose db value is the name the form submits.
                _writeText(response, out, _wl_block83, _wl_block83Bytes);
                /*
                 * - switch the look when user click a look.
                 */
                out.print(String.valueOf(displayLookInTR(LookEnum.PROF_LOOK_ENUM.db, LookEnum.PROF_LOOK_ENUM.toString(pageContext1),
                    "<b>The Example Business Display Style</b>",
                    "with simpler color schemes, newly introduced rollover icons, and better Netscape 4x rendering."+
                    " Features independent scrolling layers and static navigational/functional button lists for more convenient"+
                    " movement through the application.", "/images/newlook/prof_look_snap.gif")));
                _writeText(response, out, _wl_block84, _wl_block84Bytes);
                _writeText(response, out, _wl_block85, _wl_block85Bytes);
                _writeText(response, out, _wl_block86, _wl_block86Bytes);
                // change_look_form posts display_look to the URL of the home page, not to this
                // page.
                out.print(String.valueOf(Tools.getURL(pageContext1, ResourceList.PAGE_OBJ_MY_HOME)));
                _writeText(response, out, _wl_block87, _wl_block87Bytes);
                _writeText(response, out, _wl_block88, _wl_block88Bytes);
                _writeText(response, out, _wl_block89, _wl_block89Bytes);
                _writeText(response, out, _wl_block90, _wl_block90Bytes);
                _writeText(response, out, _wl_block91, _wl_block91Bytes);
            }
            pageContext1.getPerfLog().end("Page::Body::" + pageContext1.getPageURL(subMenu));
            _writeText(response, out, _wl_block92, _wl_block92Bytes);
            // Server time is appended to sPerformance and recorded for this page. Any failure is
            // printed and does not stop the footer from being written.
            try
            {
                austinTimer.stop();
                out.println("sPerformance += \"[Server (ms): " + austinTimer.getDiff() + "]\";");
                AustinPerformance.update(subMenu, austinTimer.getDiff());
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
            _writeText(response, out, _wl_block93, _wl_block93Bytes);
            // The bottom row comes from the current look for this page.
            out.println(pageContext1.getGUIContext().getLook().displayBottomRow(subMenu));
            _writeText(response, out, _wl_block94, _wl_block94Bytes);
            _writeText(response, out, _wl_block95, _wl_block95Bytes);
            _writeText(response, out, _wl_block96, _wl_block96Bytes);
            _writeText(response, out, _wl_block97, _wl_block97Bytes);
            _writeText(response, out, _wl_block98, _wl_block98Bytes);
            _writeText(response, out, _wl_block99, _wl_block99Bytes);
            _writeText(response, out, _wl_block100, _wl_block100Bytes);
            _writeText(response, out, _wl_block101, _wl_block101Bytes);
            _writeText(response, out, _wl_block102, _wl_block102Bytes);
            _writeText(response, out, _wl_block103, _wl_block103Bytes);
            _writeText(response, out, _wl_block104, _wl_block104Bytes);
            _writeText(response, out, _wl_block105, _wl_block105Bytes);
            _writeText(response, out, _wl_block106, _wl_block106Bytes);
            _writeText(response, out, _wl_block107, _wl_block107Bytes);
        }
        catch (Throwable th)
        {
            // After any failure during rendering, the default output is a script that sends the
            // top window to the static error page. The value read for the user's LOCALE setting is
            // passed as its locale parameter.
            String logSubMenu = StringUtils.checkString(pageContext1.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            String strOutputError = "<script language=\"JavaScript\">\ntop.document.location.href = \""+ Tools.getURL(pageContext1, ResourceList.PAGE_OBJ_STATIC_ERROR ) + "?locale=" + logSubMenu + "\"\n" +
                "</script>\n";

            try 
            {
                // Failures that are not an AustinException are logged. When exception_visible is
                // "true" and the context is Austin, the stack trace rendered by showError replaces
                // the redirect. Errors in this block are swallowed, and the finally still prints
                // whichever output was chosen.
                if (!(th instanceof AustinException))
                    Logger.getLogger("jsp.footer").error("Not an AustinException", th);
                String dumpError = null;
                if ("true".equals(Configuration.getValue("exception_visible", "")) 
                    && pageContext1.isAustin())
                {
                    CharArrayWriter sw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(sw);
                    th.printStackTrace(pw);
                    dumpError = sw.toString();
                    strOutputError = UtilBean.showError(pageContext1, dumpError);
                    pw.close();
                }
            } 
            catch (Throwable t) 
            {
            }
            finally
            {
                out.println(strOutputError);
            }
        }
        finally
        {
            try 
            {
                // Cleanup order: clean the database context, end the page timer, switch to a
                // transaction for the performance log, and dump the log to get a profile id. Then
                // show the profile link if the session holds PERF_POPUP, and commit. Any failure
                // rolls back, and cleanUp runs again either way.
                pageContext1.getDBContext().cleanUp();
                pageContext1.getPerfLog().end("Page::" + pageContext1.getPageURL(subMenu));
                pageContext1.getDBContext().useTransaction();
                int ppid = pageContext1.getPerfLog().dump();
                try {
                    if ((null != pageContext1.getSessionContext().getFromSession("PERF_POPUP")) && bPassBackErrorInfo)
                    {
                        // The profile button opens the analysis page for the dumped id in a popup,
                        // for example with profile_id=42 when the dump returns 42.
                        String forwardURL = Tools.getURL(pageContext1, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + ppid;
                        String profileButton = UtilBean.getSubmitButtonJS(pageContext1, "<b><u> Page Profile </u></b>", 
                                                  "onClick=\"" + "openTrigoPopupWin('" + forwardURL + "'); return false;\"",
                                                  false, null);
                        out.println(UtilBean.showResult(pageContext1, "Profile info for " + ppid + " ready at " + profileButton));
                    }
                } 
                catch (Throwable t) 
                {
                    // A failure while building the profile link is only logged, so the commit
                    // below still runs.
                    Logger.getLogger("jsp.footer").error("Could not display popup", t);
                }

                pageContext1.getDBContext().commit();
            } 
            catch (Throwable th) 
            {
                pageContext1.getDBContext().rollback();
                th.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", th);
            }
            finally 
            {
                pageContext1.getDBContext().cleanUp();
            }

            // Reached after both the commit path and the rollback path, unless rollback or cleanUp
            // itself throws.
            FuzaoThread.unregisterThread();
        }

        // A forward URL set on the GUI context during rendering overrides the rendered page. Its
        // parameters are appended, the URL is cleared so it fires once, the buffer is discarded
        // and the request is forwarded.
        if (null != pageContext1 && 
            null != pageContext1.getGUIContext() &&
            pageContext1.getGUIContext().isJSPForwardSet())
        {
            StringBuffer urlExtra = new StringBuffer("");
            //
            // append url parameters
            //
            HashMap map = pageContext1.getGUIContext().getJSPForwardParams();
            // A null or empty parameter map leaves urlExtra empty, and the bare forward URL is
            // used.
            if (null != map && map.size() > 0)
            {
                int counter = 0;

                Iterator keyIterator = map.entrySet().iterator();
                Map.Entry entry;

                while (keyIterator.hasNext())
                {
                    entry = (Map.Entry) keyIterator.next();

                    String key = (String) entry.getKey();
                    String val = (String) entry.getValue();

                    // The first entry starts the query with ?, and later ones with &. A map
                    // holding a=1 and b=2 gives ?a=1&b=2 or ?b=2&a=1, following HashMap iteration
                    // order.
                    if (0 == counter)
                        urlExtra.append(("?" + key + "=" + val + ""));
                    else
                        urlExtra.append(("&" + key + "=" + val + ""));
                    counter++;
                }
            }
            // The parameter text is encoded as UTF-8 and the bytes are read back as ISO8859-1, one
            // character per byte, so é becomes two characters before the forward. The base URL is
            // left unchanged.
            String actualPage = pageContext1.getGUIContext().getJSPForwardURL() + new String(urlExtra.toString().getBytes("UTF-8"), "ISO8859-1");
            // Cleared before forwarding, so a later page in this session does not forward to the
            // same target again.
            pageContext1.getGUIContext().setJSPForwardURL(null);
            // out.clear throws once the 8192-character buffer has flushed, so a page that already
            // sent more output than that cannot be forwarded here.
            out.clear();
            pageContext.forward(actualPage);
            return;
        }
        // These trailing blocks are written only when no forward happened.
        _writeText(response, out, _wl_block108, _wl_block108Bytes);
        _writeText(response, out, _wl_block109, _wl_block109Bytes);
        _writeText(response, out, _wl_block110, _wl_block110Bytes);
    } catch (Throwable __ee) {
        while (out != null && out != toClient) out = pageContext.popBody();
        ((PageContextImpl) pageContext).handlePageException(__ee);
    }
  }
}
