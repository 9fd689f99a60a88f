/*
 * Renders a collaboration top page as an HTML response, mixing fixed markup held as pre-encoded
 * byte arrays with values drawn from a per-session context object. The service method first makes
 * sure the session holds a context and a valid login, forwarding to the login page otherwise. It
 * then checks page access and writes the header, a session-timeout warning script, a breadcrumb,
 * up to two permission-gated sections and a timed footer. A finally block always cleans up and
 * commits the database context, and the page may end by forwarding to a URL stored in the GUI
 * context. The two stale checks report whether the page source or any of its five included
 * fragments has changed.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
 * JSP page servlet for one page id. Every static block is written through writeText, so the same
 * markup is sent as bytes or as a String depending on the response encoding.
 */
public final class __colltop extends JspBase implements StaleIndicator {
    
    /**
     * Page id used for every context lookup below: URL, page id string, title, permissions, perf
     * log keys and the activity log. It is static and not final, so one value is shared by all
     * requests.
     */
    static int subMenu = ResourceList.PAGE_OBJ_COLLABORATION_TOP;
    
    // Byte arrays for text strings written directly to the servlet output stream,
    // so that the char-to-byte conversion can be avoided.
    private static boolean encodedBytesOk = true;
    
    /**
     * Charset the block arrays are encoded in. It is a compile-time constant, so it is already set
     * when the static initializers below call toBytes.
     */
    private static final String originalEncoding = "ISO8859_1";
    
    /**
     * Static initializers run in textual order, so encodedBytesOk must stay declared above the
     * first toBytes call. Otherwise its "= true" would run later and overwrite a false set by a
     * failed encoding.
     */
    private static final String block0 = "<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Ltd. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n\n";
    /**
     * Each blockNBytes holds its blockN string encoded by toBytes at class load. The pair is
     * always passed together so writeText can pick either form.
     */
    private static final byte[] block0Bytes = toBytes(block0);
    
    private static final String block1 = "\n";
    private static final byte[] block1Bytes = toBytes(block1);
    
    private static final String block2 = "\n";
    private static final byte[] block2Bytes = toBytes(block2);
    
    private static final String block3 = "\n";
    private static final byte[] block3Bytes = toBytes(block3);
    
    private static final String block4 = "\n";
    private static final byte[] block4Bytes = toBytes(block4);
    
    private static final String block5 = "\n";
    private static final byte[] block5Bytes = toBytes(block5);
    
    private static final String block6 = "\n";
    private static final byte[] block6Bytes = toBytes(block6);
    
    private static final String block7 = "\n";
    private static final byte[] block7Bytes = toBytes(block7);
    
    private static final String block8 = "\n";
    private static final byte[] block8Bytes = toBytes(block8);
    
    private static final String block9 = "\n";
    private static final byte[] block9Bytes = toBytes(block9);
    
    private static final String block10 = "\n";
    private static final byte[] block10Bytes = toBytes(block10);
    
    private static final String block11 = "\n\n";
    private static final byte[] block11Bytes = toBytes(block11);
    
    private static final String block12 = "\n\n";
    private static final byte[] block12Bytes = toBytes(block12);
    
    private static final String block13 = "\n\n\n";
    private static final byte[] block13Bytes = toBytes(block13);
    
    /**
     * Opening html tag is split across three blocks so that block15 can be inserted between them
     * only for bidi locales.
     */
    private static final String block14 = "\n<html ";
    private static final byte[] block14Bytes = toBytes(block14);
    
    /**
     * Written only when the context locale is in a bidi region, which makes the html element
     * right-to-left.
     */
    private static final String block15 = " dir=\"RTL\" ";
    private static final byte[] block15Bytes = toBytes(block15);
    
    private static final String block16 = ">\n";
    private static final byte[] block16Bytes = toBytes(block16);
    
    private static final String block17 = "\n";
    private static final byte[] block17Bytes = toBytes(block17);
    
    private static final String block18 = "\n";
    private static final byte[] block18Bytes = toBytes(block18);
    
    private static final String block19 = "\n\n";
    private static final byte[] block19Bytes = toBytes(block19);
    
    private static final String block20 = "\n";
    private static final byte[] block20Bytes = toBytes(block20);
    
    private static final String block21 = "\n";
    private static final byte[] block21Bytes = toBytes(block21);
    
    private static final String block22 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
    private static final byte[] block22Bytes = toBytes(block22);
    
    private static final String block23 = "\n";
    private static final byte[] block23Bytes = toBytes(block23);
    
    private static final String block24 = "\n";
    private static final byte[] block24Bytes = toBytes(block24);
    
    private static final String block25 = "\n";
    private static final byte[] block25Bytes = toBytes(block25);
    
    private static final String block26 = "\n";
    private static final byte[] block26Bytes = toBytes(block26);
    
    private static final String block27 = "\n";
    private static final byte[] block27Bytes = toBytes(block27);
    
    private static final String block28 = "\n";
    private static final byte[] block28Bytes = toBytes(block28);
    
    private static final String block29 = "\n";
    private static final byte[] block29Bytes = toBytes(block29);
    
    private static final String block30 = "\n";
    private static final byte[] block30Bytes = toBytes(block30);
    
    private static final String block31 = "\n";
    private static final byte[] block31Bytes = toBytes(block31);
    
    private static final String block32 = "\n";
    private static final byte[] block32Bytes = toBytes(block32);
    
    private static final String block33 = "\n";
    private static final byte[] block33Bytes = toBytes(block33);
    
    private static final String block34 = "\n";
    private static final byte[] block34Bytes = toBytes(block34);
    
    private static final String block35 = "\n";
    private static final byte[] block35Bytes = toBytes(block35);
    
    private static final String block36 = "\n";
    private static final byte[] block36Bytes = toBytes(block36);
    
    /**
     * Loads the shared script include before the inline popup script that follows.
     */
    private static final String block37 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] block37Bytes = toBytes(block37);
    
    private static final String block38 = "\n";
    private static final byte[] block38Bytes = toBytes(block38);
    
    private static final String block39 = "\n";
    private static final byte[] block39Bytes = toBytes(block39);
    
    /**
     * Starts the popup script; its table cell tag is left open so the GB18030 font style string
     * can be printed into it before block41 closes the tag.
     */
    private static final String block40 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] block40Bytes = toBytes(block40);
    
    /**
     * Closes the popup cell tag and ends the show function, which measures the text width with a
     * hidden popup before showing it at the event offset.
     */
    private static final String block41 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] block41Bytes = toBytes(block41);
    
    /**
     * Second html opening tag, again split so block43 can add right-to-left direction for bidi
     * locales.
     */
    private static final String block42 = "\n\n<html ";
    private static final byte[] block42Bytes = toBytes(block42);
    
    private static final String block43 = " dir=\"RTL\" ";
    private static final byte[] block43Bytes = toBytes(block43);
    
    /**
     * Ends with an open title element; the page title from Tools.displayTitle is printed between
     * this block and block45.
     */
    private static final String block44 = ">\n<head>\n<title>";
    private static final byte[] block44Bytes = toBytes(block44);
    
    /**
     * Ends inside the meta content attribute, so the printed charset constant completes the
     * Content-Type declaration.
     */
    private static final String block45 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] block45Bytes = toBytes(block45);
    
    private static final String block46 = "\">\n\n";
    private static final byte[] block46Bytes = toBytes(block46);
    
    private static final String block47 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] block47Bytes = toBytes(block47);
    
    private static final String block48 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte[] block48Bytes = toBytes(block48);
    
    private static final String block49 = "\n\n";
    private static final byte[] block49Bytes = toBytes(block49);
    
    private static final String block50 = "\n\n";
    private static final byte[] block50Bytes = toBytes(block50);
    
    private static final String block51 = "\n\n";
    private static final byte[] block51Bytes = toBytes(block51);
    
    /**
     * Session-timeout script. Each block from here to block61 ends where a number or message is
     * printed, usually the warning delay in milliseconds.
     */
    private static final String block52 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block52Bytes = toBytes(block52);
    
    /**
     * Ends inside a confirm() string literal; the session timeout message is printed here,
     * followed by block54.
     */
    private static final String block53 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] block53Bytes = toBytes(block53);
    
    private static final String block54 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block54Bytes = toBytes(block54);
    
    private static final String block55 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block55Bytes = toBytes(block55);
    
    /**
     * Popup variant of the reset logic, used when the IE4 branch is not taken; it also ends just
     * before the printed millisecond threshold.
     */
    private static final String block56 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] block56Bytes = toBytes(block56);
    
    /**
     * Writes a small window whose script asks the same confirm question; the message is printed
     * between this block and block58.
     */
    private static final String block57 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] block57Bytes = toBytes(block57);
    
    private static final String block58 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block58Bytes = toBytes(block58);
    
    private static final String block59 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block59Bytes = toBytes(block59);
    
    /**
     * Chooses the iframe-and-form variant when IE4 is true and the popup variant otherwise, arming
     * a timer with the printed delay.
     */
    private static final String block60 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] block60Bytes = toBytes(block60);
    
    private static final String block61 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] block61Bytes = toBytes(block61);
    
    /**
     * Ends just before the toolbar position value from UtilBean.getToolbarPos is printed.
     */
    private static final String block62 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] block62Bytes = toBytes(block62);
    
    /**
     * Closes head and opens body; doInitialStuff runs on load.
     */
    private static final String block63 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] block63Bytes = toBytes(block63);
    
    /**
     * Declares the bookmark variables that blocks 65 to 68 fill in when the page is addable or
     * bookmarkable.
     */
    private static final String block64 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] block64Bytes = toBytes(block64);
    
    private static final String block65 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] block65Bytes = toBytes(block65);
    
    /**
     * Adds a link to the LastVisitedModule of the nested left frame, but only if each frame level
     * and the instance exist. The submenu id and the escaped link markup are printed between the
     * quotes.
     */
    private static final String block66 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] block66Bytes = toBytes(block66);
    
    private static final String block67 = "', '";
    private static final byte[] block67Bytes = toBytes(block67);
    
    private static final String block68 = "');\n           }\n        }\n    }\n";
    private static final byte[] block68Bytes = toBytes(block68);
    
    /**
     * Ends inside a JavaScript string literal; the breadcrumb table HTML is printed into it and
     * written to the parent frame's path_of_active_page element.
     */
    private static final String block69 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] block69Bytes = toBytes(block69);
    
    private static final String block70 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] block70Bytes = toBytes(block70);
    
    /**
     * Builds the SMARTRENDERER object whose two messages are printed, escaped for JavaScript,
     * between this block and block73.
     */
    private static final String block71 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] block71Bytes = toBytes(block71);
    
    private static final String block72 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] block72Bytes = toBytes(block72);
    
    /**
     * Ends at isBidiUser = so the literal true or false is printed as a JavaScript boolean.
     */
    private static final String block73 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] block73Bytes = toBytes(block73);
    
    /**
     * Ends at ignoreLengthCheck = which is filled with true only when the default locale constant
     * is ja_JP.
     */
    private static final String block74 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] block74Bytes = toBytes(block74);
    
    private static final String block75 = ";\n\n</script>\n";
    private static final byte[] block75Bytes = toBytes(block75);
    
    private static final String block76 = "\n";
    private static final byte[] block76Bytes = toBytes(block76);
    
    private static final String block77 = "\n";
    private static final byte[] block77Bytes = toBytes(block77);
    
    private static final String block78 = "\n";
    private static final byte[] block78Bytes = toBytes(block78);
    
    private static final String block79 = "\n";
    private static final byte[] block79Bytes = toBytes(block79);
    
    private static final String block80 = "\n";
    private static final byte[] block80Bytes = toBytes(block80);
    
    private static final String block81 = "\n";
    private static final byte[] block81Bytes = toBytes(block81);
    
    private static final String block82 = "\n";
    private static final byte[] block82Bytes = toBytes(block82);
    
    private static final String block83 = "\n";
    private static final byte[] block83Bytes = toBytes(block83);
    
    private static final String block84 = "\n";
    private static final byte[] block84Bytes = toBytes(block84);
    
    private static final String block85 = "\n";
    private static final byte[] block85Bytes = toBytes(block85);
    
    private static final String block86 = "\n";
    private static final byte[] block86Bytes = toBytes(block86);
    
    private static final String block87 = "\n";
    private static final byte[] block87Bytes = toBytes(block87);
    
    private static final String block88 = "\n";
    private static final byte[] block88Bytes = toBytes(block88);
    
    private static final String block89 = "\n";
    private static final byte[] block89Bytes = toBytes(block89);
    
    private static final String block90 = "\n";
    private static final byte[] block90Bytes = toBytes(block90);
    
    private static final String block91 = "\n";
    private static final byte[] block91Bytes = toBytes(block91);
    
    private static final String block92 = "\n";
    private static final byte[] block92Bytes = toBytes(block92);
    
    private static final String block93 = "\n";
    private static final byte[] block93Bytes = toBytes(block93);
    
    private static final String block94 = "\n";
    private static final byte[] block94Bytes = toBytes(block94);
    
    /**
     * Marks the start of the footer markup.
     */
    private static final String block95 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] block95Bytes = toBytes(block95);
    
    /**
     * Opens a script that computes client render time from initialTime; the server time line
     * printed after it appends to the same sPerformance variable before block97 closes the script.
     */
    private static final String block96 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] block96Bytes = toBytes(block96);
    
    private static final String block97 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] block97Bytes = toBytes(block97);
    
    /**
     * Closes body and html. The bottom row from displayBottomRow is printed before this block, and
     * blocks 112 to 114 follow only when no forward happens.
     */
    private static final String block98 = "\n\n</body>\n</html>\n";
    private static final byte[] block98Bytes = toBytes(block98);
    
    private static final String block99 = "\n";
    private static final byte[] block99Bytes = toBytes(block99);
    
    private static final String block100 = "\n";
    private static final byte[] block100Bytes = toBytes(block100);
    
    private static final String block101 = "\n";
    private static final byte[] block101Bytes = toBytes(block101);
    
    private static final String block102 = "\n";
    private static final byte[] block102Bytes = toBytes(block102);
    
    private static final String block103 = "\n";
    private static final byte[] block103Bytes = toBytes(block103);
    
    private static final String block104 = "\n";
    private static final byte[] block104Bytes = toBytes(block104);
    
    private static final String block105 = "\n";
    private static final byte[] block105Bytes = toBytes(block105);
    
    private static final String block106 = "\n";
    private static final byte[] block106Bytes = toBytes(block106);
    
    private static final String block107 = "\n";
    private static final byte[] block107Bytes = toBytes(block107);
    
    private static final String block108 = "\n";
    private static final byte[] block108Bytes = toBytes(block108);
    
    private static final String block109 = "\n";
    private static final byte[] block109Bytes = toBytes(block109);
    
    private static final String block110 = "\n\n";
    private static final byte[] block110Bytes = toBytes(block110);
    
    private static final String block111 = "\n";
    private static final byte[] block111Bytes = toBytes(block111);
    
    private static final String block112 = "\n";
    private static final byte[] block112Bytes = toBytes(block112);
    
    private static final String block113 = "\n";
    private static final byte[] block113Bytes = toBytes(block113);
    
    private static final String block114 = "\n";
    private static final byte[] block114Bytes = toBytes(block114);
    
    /**
     * Returns true as soon as the servlet context reports any one of six resources stale: the page
     * itself or one of its included fragments. The checks run in the listed order, so later
     * resources are not checked once one is stale.
     */
    public boolean _isStale()
    {
        // The servlet context is cast to StaleChecker, so this only works in a container whose
        // context implements that interface; any other context throws ClassCastException.
        final StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
        Object deps[] = null;
        long lastModified[] = null;
        if (sci.isResourceStale("/ccd_workflow/colltop.jsp", 
                                1191434728000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/login.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/header.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/menus.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/footer.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Same six checks with the same arguments as _isStale, but the checker is passed in, so it
     * needs no page instance. Both resource lists must be changed together to stay consistent.
     */
    public static boolean _staticIsStale(final StaleChecker sci)
    {
        Object deps[] = null;
        long lastModified[] = null;
        if (sci.isResourceStale("/ccd_workflow/colltop.jsp", 
                                1191434728000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/login.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/header.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/menus.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/footer.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        if (sci.isResourceStale("/utils/login_footer.jsp.include", 
                                1191433314000l, "8.1.2.0", 
                                "America/Los_Angeles"))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Sends the String when encoding to bytes failed at class load or the response charset is not
     * compatible with the pre-encoded bytes. Otherwise it writes the ready bytes through the
     * container ByteWriter, which also receives the String. For example, a UTF-8 response makes
     * hasEncodingChanged true, so the String path is used and the container does the encoding.
     */
    private static void writeText(final ServletResponse response, 
                          final JspWriter out, final String javaString, final byte bytes[])
        throws IOException
    {
        // If we cannot get byte stream, or the encoding has been changed by the user's HttpServletResponse.setContentType(String)
        // method, just send the String to WLS, and WLS will take care of the encoding, otherwise, send the bytes.
        if (!encodedBytesOk || hasEncodingChanged(response))
            out.print(javaString);
        else
            ((ByteWriter)out).write(bytes, javaString);
    }
    
    /**
     * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 or ASCII. Any other name, including a
     * null encoding, matches none of the equals tests and returns true, which sends output down
     * the String path.
     */
    private static boolean hasEncodingChanged(final ServletResponse response)
    {
        final String encoding = response.getCharacterEncoding();
        return !("ISO-8859-1".equals(encoding) ||
            "Cp1252".equals(encoding) ||
            originalEncoding.equals(encoding) ||
            "ASCII".equals(encoding) ||
            originalEncoding.equals(encoding));
    }
    
    /**
     * Encodes a block with originalEncoding. On UnsupportedEncodingException it clears
     * encodedBytesOk and returns null; writeText tests that flag first, so a null array is never
     * written.
     */
    private static byte[] toBytes(final String s)
    {
        try
        {
            return s.getBytes(originalEncoding);
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            // hardcoding to ISO8859_1 - if its not supported, we're in bigger trouble
            encodedBytesOk = false;
            return null;
        }
    }
    
    /**
     * Renders one request. Statements up to the login check run in the outer try only; everything
     * from the access check to the footer runs in an inner try whose finally cleans up the
     * database context and unregisters the thread. The final forward and trailing blocks run after
     * that finally.
     */
    public void _jspService(HttpServletRequest request, 
                            HttpServletResponse response)
        throws java.io.IOException, ServletException
    {
        
        ServletContext application = getServletConfig().getServletContext();
        final __colltop page = this;
        // Page context with a session and an 8192-byte autoflush buffer. Both out.clear() calls
        // below depend on the output still being in this buffer.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
        JspWriter out  = pageContext.getOut();
        // The original writer is kept so the outer catch can pop any nested body writers back to
        // it before handling the exception.
        final JspWriter _jspx_out = out;
        // Creates the session if absent, since the context object is stored in it.
        final HttpSession session = request.getSession(true);
        try
        {
            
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
            // Headers can still be set here because the blocks written so far are only in the page
            // buffer, so the response has not been committed.
            com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            writeText(response, out, block12, block12Bytes);
            writeText(response, out, block13, block13Bytes);
            
            Object form = null;
            
            
            // The context lives in the session under "ctx" and carries locale, security, GUI, DB
            // and perf state across requests.
            com.ibm.ccd.common.context.AustinContext ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
            
            if (ctx == null)
            {
                // Locks on the session and reads the attribute again, so two concurrent requests
                // in one session do not each create and store a separate context.
                synchronized(session)
                {
                    if ((ctx = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx")) == null)
                    {
                        ctx = new com.ibm.ccd.common.context.AustinContext();
                        session.setAttribute("ctx",ctx);
                    }
                }
            }
            
            writeText(response, out, block14, block14Bytes);
            // Same bidi test as for the second html tag; both tags get dir RTL or neither does.
            if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response, out, block15, block15Bytes);
            } // bidi check
            writeText(response, out, block16, block16Bytes);
            // Wrap the request
            request = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
            // Only read in the finally, where it gates the profile popup output.
            boolean bForwardToUrl = true;
            // Non-null when a trigo_login parameter was sent, as normalized by checkString.
            final String trigologin = com.ibm.ccd.common.util.StringUtils.checkString(request.getParameter("trigo_login"), null);
            // A login attempt re-initializes the shared session context from this request before
            // validity is checked.
            if ((null != trigologin)) // re-initialize the context once a user tries to log in
            {
                ctx.initializeContextFromRequest(request);
            }
            
            // When the security context is not valid, the page stops here and forwards to the
            // login page.
            if (!ctx.getSecurityContext().isValid())
            {
                String sAddition = null;
                // authentication expired
                if (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigologin) // was trying to do secure login or a login request
                {
                    // Rebuilds the current URL so the user returns here after logging in. For
                    // example, URI /a.jsp with query x=1 gives "/a.jsp?x=1".
                    sAddition = new StringBuffer().append(request.getRequestURI()).append("?").append(
                        request.getQueryString()).toString();
                }
                // Stored in the GUI context; when neither condition held, sAddition is still null
                // and that null is stored.
                ctx.getGUIContext().setJSPForwardURL(sAddition); // this URL will be called after the login is done successfully
                
                writeText(response, out, block17, block17Bytes);
                // Drops the buffered markup so the forward can send a fresh response.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // Returning here happens before the inner try begins, so its finally with DB
                // cleanup and thread unregistering does not run on this path.
                return;
            }
            try
            {
            // Registered for this thread; unregisterThread at the end of the finally below
            // releases it.
            com.ibm.ccd.common.util.FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
            
            // Clears earlier entries before starting the page timing; the matching end call is in
            // the finally block.
            ctx.getPerfLog().reset();
            ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
            
            // Access fails only when the page is none of the listed exempt pages and the user
            // lacks the view action named by the page id plus "__view"; for page id X the checked
            // action is X__view.
            boolean accessFailure = ((subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE)
            && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT) 
            && (!ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
            && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
            && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER)
            && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
            && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT));
            // The page also fails when getPageAustinOnlyFlag is set for it and isAustin is false,
            // whatever the permission check said.
            accessFailure = ((ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) || accessFailure); 
            // indexOf returning 0 means the page id starts with HELP_, so such pages never mark
            // the context invalid. Marking it invalid does not stop rendering; it only swaps the
            // body for a warning further down.
            if (accessFailure && (ctx.getPageId(subMenu).indexOf("HELP_") != 0))   // help pages are always accessible...
            {
                ctx.setValid(false);
            }
            // Records this page as the current submenu in the session's GUI context.
            ctx.getGUIContext().setCurrentSubMenu(subMenu);
            
            // Company id from the context; it is used only for the activity log when isAustin is
            // true.
            int cid = ctx.getCompanyId();
            
            
            writeText(response, out, block19, block19Bytes);
            writeText(response, out, block20, block20Bytes);
            writeText(response, out, block21, block21Bytes);
            writeText(response, out, block22, block22Bytes);
            writeText(response, out, block23, block23Bytes);
            writeText(response, out, block24, block24Bytes);
            writeText(response, out, block25, block25Bytes);
            writeText(response, out, block26, block26Bytes);
            writeText(response, out, block27, block27Bytes);
            writeText(response, out, block28, block28Bytes);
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
            
            // GB18030 font for the popup
            String fontStyle = "";
            // Font style is added only when the configuration value is exactly "on"; a missing key
            // defaults to "off".
            if (com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on"))
            {
                fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
            }
            
            // An empty fontStyle prints nothing, so the popup cell keeps its default font.
            writeText(response, out, block40, block40Bytes);out.print(fontStyle);
            writeText(response, out, block41, block41Bytes);
            
            // Created before the header and body are rendered; stopped in the footer, where
            // getDiff gives the server time reported to the client and to AustinPerformance.
            com.ibm.ccd.perf.common.AustinTimer timer = new com.ibm.ccd.perf.common.AustinTimer();
            {
            
            // An optional locale parameter replaces the session locale; empty and the literal
            // "null" are ignored.
            final String trigoLocaleString = request.getParameter("locale");
            if (null != trigoLocaleString && !trigoLocaleString.equals("") && !trigoLocaleString.equals("null"))
            {
                String lang = "";
                String cntry = "";
                String vari = "";
                
                // Splits on underscores into up to three parts: "en_US" gives
                // Locale("en","US",""), "fr" gives Locale("fr","",""), and in "a_b_c_d" the fourth
                // part is ignored.
                java.util.StringTokenizer st = new java.util.StringTokenizer(trigoLocaleString, "_");
                if (st.hasMoreTokens())
                {
                    lang = st.nextToken();
                    if (st.hasMoreTokens())
                    {
                        cntry = st.nextToken();
                        if (st.hasMoreTokens())
                        {
                            vari = st.nextToken();
                        }
                    }
                }
                
                ctx.getLocaleContext().setLocale( new java.util.Locale(lang, cntry, vari));
            }
            // Log the page view
            if ((1 &  // log_flag is bit mapped
                ctx.getSecurityContext().getLogFlag()) == 1)
            {
                int userId = ctx.getSecurityContext().getUserId();
                // Logs under the context company when isAustin is true and under the user's own
                // security company otherwise.
                int logCompanyId = ctx.isAustin()? cid : ctx.getSecurityContext().getCompanyId();
                com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx, new com.ibm.ccd.common.gendb.GenSecLogUseractivity(userId, logCompanyId, subMenu, new java.util.Date()));
            }
            ctx.getLocalContext().setPage(subMenu);
            // Times the header section; ended after the hidden inputs are written.
            ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
            // A display_look parameter rebuilds the look before any stylesheet or paragraph markup
            // is taken from it.
            if (null != request.getParameter("display_look"))
            {
                ctx.getGUIContext().buildLook(request.getParameter("display_look"));
            }
            
            
            writeText(response, out, block42, block42Bytes);
            if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
            writeText(response, out, block43, block43Bytes);
            } // bidi check
            // Each out.print between two blocks fills the spot where the preceding block ends,
            // here the title text.
            writeText(response, out, block44, block44Bytes);out.print(com.ibm.ccd.common.menu.Tools.displayTitle(ctx, subMenu));
            writeText(response, out, block45, block45Bytes);out.print(com.ibm.ccd.common.util.Const.CHARSET_VALUE);
            writeText(response, out, block46, block46Bytes);out.print(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont());
            writeText(response, out, block47, block47Bytes);
            writeText(response, out, block48, block48Bytes);
            writeText(response, out, block49, block49Bytes);out.print(ctx.getGUIContext().getLook().getStyleSheet());
            writeText(response, out, block50, block50Bytes);out.print(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx));
            writeText(response, out, block51, block51Bytes);
            
            
            // Session timeout in seconds from configuration, 1800 when the value is missing or not
            // an integer.
            int iSessionTimeout = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
            // Warns one sixth of the timeout before expiry. With 1800 the warning time is 300
            // seconds; with 1000 it is 166, and integer division shows 2 minutes in the message.
            final int iSessionWarningTime = iSessionTimeout/6; // 5 minutes out of 30
            
            
            // Threshold in milliseconds: (1800 - 300) * 1000 = 1500000 with the default. This is
            // int arithmetic, so it stays correct only while the difference is below 2147483
            // seconds.
            writeText(response, out, block52, block52Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            // The warning minutes are passed as a string argument of the localized timeout
            // message.
            writeText(response, out, block53, block53Bytes);out.print(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
            new Object[] {
            ""+(iSessionWarningTime/60) //--- min
            }
            ));
            // The same millisecond value is repeated wherever the script re-arms or compares its
            // timer.
            writeText(response, out, block54, block54Bytes);out.print((iSessionTimeout-iSessionWarningTime )*1000);
            writeText(response, out, block55, block55Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            writeText(response, out, block56, block56Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            writeText(response, out, block57, block57Bytes);out.print(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
            new Object[] {
            ""+(iSessionWarningTime/60) //--- min
            }
            ));
            writeText(response, out, block58, block58Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            writeText(response, out, block59, block59Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            // Initial timer delay for the IE4 branch; block61 then arms the popup branch with the
            // same delay.
            writeText(response, out, block60, block60Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            writeText(response, out, block61, block61Bytes);out.print((iSessionTimeout-iSessionWarningTime)*1000);
            writeText(response, out, block62, block62Bytes);out.print(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx));
            writeText(response, out, block63, block63Bytes);
            
            // Build the breadcrumb path of the active page
            StringBuffer page_bookmark_mylinks_title = new StringBuffer();
            // The breadcrumb is built from the current page outward: each parent is prepended, so
            // the root ends up leftmost.
            StringBuffer title_str = new StringBuffer();
            com.ibm.ccd.common.menu.TopMenu2 menuTemp = ctx.getMenu(subMenu);
            // The color scheme of the current page's menu supplies the separator image for every
            // level.
            com.ibm.ccd.common.menu.interfaces.IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menuTemp.getColorSchemeName());
            
            page_bookmark_mylinks_title.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
            
            
            title_str.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
            title_str.append("<b><font color='#111111'>");
            // The innermost cell is the current page, shown without a link.
            title_str.append(menuTemp.getMainPageName(ctx)).append("</font></b></td>");
            
            // For page C under B under root A, the first pass prepends a link to B's main page
            // name and a separator, and the second prepends a link to A. Only a menu without a
            // parent uses getName instead of getMainPageName.
            while (menuTemp.getParentMenu() != null)
            {
                menuTemp = menuTemp.getParentMenu();
                String _menu_text = (null == menuTemp.getParentMenu())?
                    menuTemp.getName():
                    menuTemp.getMainPageName(ctx);
                    
                    // Keeps the already built cells so they can be appended after the new ancestor
                    // cell and separator.
                    StringBuffer temp = title_str;
                    title_str = new StringBuffer();
                    
                    title_str.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='").append(ctx.getPageURL(menuTemp.getMainPageId())).append("'>");
                    title_str.append("<b><font color='#111111'>");
                    title_str.append(_menu_text).append("</font></b></a></td>");
                    
                    title_str.append("<td valign='middle'>").append(colorScheme.getSeparatorImgTag(ctx)).append("</td>");
                    
                    title_str.append(temp);
                    
            }
            // The finished row is wrapped in the single-row table opened above.
            page_bookmark_mylinks_title.append(title_str);
            page_bookmark_mylinks_title.append("</tr></table>");
            
            writeText(response, out, block64, block64Bytes);
            // The bookmark link script is written only when the page is addable or bookmarkable.
            if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
            {
                
                // Anchor markup passed as a JavaScript string, so it is escaped with escapeForJS
                // before printing.
                String page_bookmark_mylinks_title_temp = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
                    + "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                    + ctx.getPageTitle(subMenu)
                    + "</td></a>";
                    
                    
                    writeText(response, out, block65, block65Bytes);out.print(ctx.getPageId(subMenu));
                    writeText(response, out, block66, block66Bytes);out.print(subMenu);
                    writeText(response, out, block67, block67Bytes);out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(page_bookmark_mylinks_title_temp));
                    writeText(response, out, block68, block68Bytes);
            }
            
            // Insert the path of the active page into the parent frame
            writeText(response, out, block69, block69Bytes);out.print(page_bookmark_mylinks_title.toString());
            writeText(response, out, block70, block70Bytes);
            
            // Hidden fields carry the numeric page id and its string id into the markup.
            out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
            out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
            ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
            // The back link is created only in the valid branch; the invalid branch does not use
            // it.
            com.ibm.ccd.common.selectBeans.BackLink back = null;
            ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
            // Set invalid by the access check above; the body is replaced by a warning paragraph.
            if (!ctx.isValid())
            {
                out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                out.println(ctx.getGUIContext().getLook().endParagraph());
                // The context is session-held, so it is reset to valid here to keep the next
                // request from seeing this page's failure.
                ctx.setValid(true); // restore value
            } else
            {
                // SMART RENDERER
                
                writeText(response, out, block71, block71Bytes);out.print(StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
                // Messages go inside double-quoted JavaScript strings, so both are escaped.
                writeText(response, out, block72, block72Bytes);out.print(com.ibm.ccd.common.util.StringUtils.escapeForJS(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
                writeText(response, out, block73, block73Bytes);out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false");
                // Decided by the server default locale constant, not by the user's locale.
                writeText(response, out, block74, block74Bytes);out.print(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
                writeText(response, out, block75, block75Bytes);
                writeText(response, out, block76, block76Bytes);
                writeText(response, out, block77, block77Bytes);
                writeText(response, out, block78, block78Bytes);
                writeText(response, out, block79, block79Bytes);
                writeText(response, out, block80, block80Bytes);
                writeText(response, out, block81, block81Bytes);
                
                // if the user comes from a context
                back = new com.ibm.ccd.common.selectBeans.BackLink(request);
                
                // The two sections below are each written only when the user has that page's view
                // permission; with neither, only the back table is shown.
                writeText(response, out, block82, block82Bytes);
                // Console section: a paragraph headed by the console page title with its
                // description as the body.
                if (ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.PAGE_OBJ_COLLABORATION_CONSOLE__view))
                {
                    
                    
                    writeText(response, out, block83, block83Bytes);out.print(ctx.getGUIContext().getLook().startParagraph(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE, ctx.getPageTitle(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE), com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE, request));
                    
                    out.print(ctx.getPageDescription(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE));
                    
                    writeText(response, out, block84, block84Bytes);out.print(ctx.getGUIContext().getLook().endParagraph());
                    writeText(response, out, block85, block85Bytes);
                    
                }
                
                writeText(response, out, block86, block86Bytes);
                // Area setup section, built the same way from the area setup page id.
                if (ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.PAGE_OBJ_COLLABORATION_AREA_SETUP__view))
                {
                    
                    
                    writeText(response, out, block87, block87Bytes);out.print(ctx.getGUIContext().getLook().startParagraph(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP, ctx.getPageTitle(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP), com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP, request));
                    
                    out.print(ctx.getPageDescription(com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP));
                    
                    writeText(response, out, block88, block88Bytes);out.print(ctx.getGUIContext().getLook().endParagraph());
                    writeText(response, out, block89, block89Bytes);
                    
                }
                
                // The back link is built from the request and rendered with the context.
                writeText(response, out, block90, block90Bytes);out.print(back.displayBackTable(ctx));
                writeText(response, out, block91, block91Bytes);
                writeText(response, out, block92, block92Bytes);
                writeText(response, out, block93, block93Bytes);
                writeText(response, out, block94, block94Bytes);
                writeText(response, out, block95, block95Bytes);
            }
            
            // Closes the body timing even when the warning branch was taken.
            ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
            
            writeText(response, out, block96, block96Bytes);
            // Timing failures are printed and swallowed so the footer and the cleanup still run.
            try
            {
                timer.stop();
                // Printed inside the script opened by block96, so it appends the server time to
                // sPerformance.
                out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
                // Records this page's server time under its page id.
                com.ibm.ccd.perf.common.AustinPerformance.update(subMenu, timer.getDiff());
                
            } catch (Throwable thr)
            {
                thr.printStackTrace();
            }
            writeText(response, out, block97, block97Bytes);
            
            // * End Footer row **********************************
            out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
            
            // Blocks 98 to 111 close the document; later output from the catch or the profile
            // popup comes after the closing html tag.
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
            writeText(response, out, block109, block109Bytes);
            writeText(response, out, block110, block110Bytes);
            writeText(response, out, block111, block111Bytes);
            
            }
            }
            catch (Throwable t)
            {
                
                
                // The error page URL carries the user's locale setting, or an empty string when
                // checkString rejects it.
                String contextLocale = com.ibm.ccd.common.util.StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                // Default response for any failure in the page body: a script that sends the top
                // window to the static error page.
                String errorPage = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + contextLocale + "\"\n" + "</script>\n";
                
                try
                {
                    
                    // Exceptions other than AustinException are logged with their stack trace.
                    if (!(t instanceof com.ibm.ccd.common.error.AustinException))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException",t);
                    }
                    
                    //// OUTPUT ERROR MESSAGE FOR AUSTIN USERS ONLY IF SYSTEM PROPERTY EXISTS
                    
                    if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && ctx.isAustin())
                    {
                        // The trace is collected into memory and passed to UtilBean.showError to
                        // build the error markup.
                        java.io.CharArrayWriter cw = new java.io.CharArrayWriter(1000);
                        java.io.PrintWriter pw = new java.io.PrintWriter(cw);
                        
                        t.printStackTrace(pw);
                        
                        errorPage = com.ibm.ccd.common.jspTools.UtilBean.showError(ctx, cw.toString());
                        // Closing the PrintWriter also closes the in-memory buffer, whose text has
                        // already been copied.
                        pw.close();
                        
                    }
                } catch (Throwable t2)
                {
                    // ignore these errors
                    // might occur when t is thrown immediately, without any previous output to the client...
                } finally
                {
                    // whatever happened, print out the errorPage
                    out.println(errorPage);
                }
                
            } // end catch
            finally
            {
                // Runs after both success and failure of the body: DB cleanup, perf log end and
                // dump, optional profile popup, then commit. Any error here rolls back instead.
                try
                {
                    // in any case, cleanup the db context
                    ctx.getDBContext().cleanUp();
                    
                    // Ends the page timing begun before the access check.
                    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                    ctx.getDBContext().useTransaction();
                    // The dump returns the profile id that the popup link below uses.
                    int acc = ctx.getPerfLog().dump();
                    
                    
                    try
                    {
                        // The popup appears only when the session holds a PERF_POPUP entry.
                        java.lang.Object profile_option = ctx.getSessionContext().getFromSession("PERF_POPUP");
                        
                        if (profile_option != null
                            && bForwardToUrl)
                        {
                            // Links to the profile analysis page for this request's profile id.
                            String link = com.ibm.ccd.common.menu.Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + acc;
                            
                            final java.lang.String displayStr = "<b><u> Page Profile </u></b>";
                            java.lang.String buttonStr = "onClick=\"openTrigoPopupWin('" + link + "'); return false;\"";
                            
                            String db = com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx, displayStr, buttonStr, false, null);
                            
                            String PerformanceDetails = "Profile info for " + acc + " ready at " + db;
                            
                            out.println(com.ibm.ccd.common.jspTools.UtilBean.showResult(ctx, PerformanceDetails));
                        }
                    } catch (Throwable t)
                    {
                        // A popup failure is logged but does not stop the commit below.
                        Logger.getLogger("jsp.footer").error("Could not display popup", t);
                    }
                    ctx.getDBContext().commit();
                } catch (Throwable t)
                {
                    // Rolls back whatever the dump or the popup wrote, then the inner finally
                    // still cleans up.
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                    
                } finally
                {
                    // Cleanup runs whether commit or rollback happened.
                    ctx.getDBContext().cleanUp();
                }
                // Pairs with registerJSP above; it runs after the DB cleanup on every path that
                // reached the inner try.
                com.ibm.ccd.common.util.FuzaoThread.unregisterThread();
            }
            
            // Forward to a different URL?
            
            if ((null != ctx) && (null != ctx.getGUIContext()) && ctx.getGUIContext().isJSPForwardSet())
            {
                // allow the JSP to forward to a different URL - used after login
                // out.clear() needed to avoid IllegalStateException
                
                String jspForwardPath = null;
                // Parameters become a query string appended to the stored forward URL. Its UTF-8
                // bytes are then read back as ISO8859-1 characters, so "é" becomes two characters.
                StringBuffer jspForwardPathparam = new StringBuffer("");
                
                // forward parameters
                HashMap map = ctx.getGUIContext().getJSPForwardParams();
                
                // With no parameters, the stored URL is used without a query string.
                if (null != map && map.size() > 0)
                {
                    Iterator it = map.entrySet().iterator();
                    int idx = 0;
                    while (it.hasNext())
                    {
                        Map.Entry entry = (Map.Entry) it.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        
                        // The first entry is joined with "?" and the rest with "&". A map holding
                        // a=1 and b=2 gives "?a=1&b=2", in HashMap iteration order rather than
                        // insertion order.
                        if (idx == 0)
                        {
                            jspForwardPathparam.append(new StringBuffer().append("?").append(
                                key).append("=").append(value).append("").toString());
                            
                        } else
                        {
                            
                            jspForwardPathparam.append(new StringBuffer().append("&").append(
                                key).append("=").append(value).append("").toString());
                            
                        }
                        idx++;
                        
                    }
                    
                }
                
                // the URL is encoded as UTF-8
                // with this command we obtain an ISO8859 encoded url
                jspForwardPath = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL()).append(new String(jspForwardPathparam.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
                
                // don't forget to reset the forward URL
                ctx.getGUIContext().setJSPForwardURL(null);
                
                // Reset output stream
                out.clear();
                
                // dispatch the call to the forward URL
                pageContext.forward(jspForwardPath);
                // Skips the trailing blocks, since the forward target writes the response.
                return;
                
            } // forward
            
            // Reached only when no forward URL was set.
            writeText(response, out, block112, block112Bytes);
            writeText(response, out, block113, block113Bytes);
            writeText(response, out, block114, block114Bytes);
        }
        catch( Throwable e )
        {
            // Pops nested body writers until out is the page's original writer, so the page
            // exception is handled on the top-level output.
            for( ; out != null && out != _jspx_out; out = pageContext.popBody() );
            ((PageContextImpl)pageContext).handlePageException(e);
        }
        
    }
}
