/*
 * Renders a popup page that lists every node of one workflow as a single multi-row drop-down
 * inside a table, with a button that closes the window; the workflow comes from the wfl_id request
 * parameter. A request runs in a fixed order. The session gets a context object, the request is
 * forwarded to the login page if that context's security is invalid, and view access is checked.
 * Then the shared header is written with its menu breadcrumb and session keep-alive script,
 * followed by the body and a footer with timing figures. Static markup is held as string
 * constants, each paired with bytes pre-encoded in ISO8859_1, and writeText chooses between the
 * two forms from the response encoding. A failure in the page body becomes a script that sends the
 * top window to an error page, and a finally block closes the performance log and database context
 * before an optional deferred forward.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.element.interfaces.INode;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.PageContextImpl;

/**
* Display all possible nodes of a given workflow
*/
public final 
class __display_wfl_nodes extends weblogic.servlet.jsp.JspBase
    implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Page object identifier for this page. It is read throughout the request to look up the
     * page's URL, page id, title, menu, access rights and performance counters, and comparing it
     * with ResourceList constants decides which access exemptions apply.
     */
    static int subMenu=ResourceList.PAGE_OBJ_DISPLAY_WFL_NODES;
    /**
     * getBytes clears this flag if the ISO8859_1 charset is unavailable while the class is being
     * initialised, and every later writeText call then takes the character path. It is declared
     * before the byte arrays because static initialisers run in textual order: its initialiser
     * runs first and cannot overwrite a false value set while the arrays are built.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Java charset name used to pre-encode every markup constant. hasEncodingChanged also accepts
     * it as a response encoding under which those bytes can be written unchanged.
     */
    private static final String originalEncoding = "ISO8859_1";
    /**
     * Each markup constant below is paired with a byte array holding the same text encoded with
     * originalEncoding. _jspService writes the pairs in ascending order and passes an equal string
     * literal with each array, so changing a literal without its constant makes the byte path and
     * the character path produce different output.
     */
    private static final String text0 =
        "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n";
    /**
     * Computed once at class load. It is null if encoding fails, but in that case encodedBytesOk
     * is false and writeText never passes the array to the byte writer.
     */
    private static final byte text0Bytes[] = getBytes(text0);
    private static final String text1 =
        "\n";
    private static final byte text1Bytes[] = getBytes(text1);
    private static final String text2 =
        "\n";
    private static final byte text2Bytes[] = getBytes(text2);
    private static final String text3 =
        "\n";
    private static final byte text3Bytes[] = getBytes(text3);
    private static final String text4 =
        "\n";
    private static final byte text4Bytes[] = getBytes(text4);
    private static final String text5 =
        "\n";
    private static final byte text5Bytes[] = getBytes(text5);
    private static final String text6 =
        "\n";
    private static final byte text6Bytes[] = getBytes(text6);
    private static final String text7 =
        "\n";
    private static final byte text7Bytes[] = getBytes(text7);
    private static final String text8 =
        "\n\n";
    private static final byte text8Bytes[] = getBytes(text8);
    private static final String text9 =
        "\n";
    private static final byte text9Bytes[] = getBytes(text9);
    private static final String text10 =
        "\n";
    private static final byte text10Bytes[] = getBytes(text10);
    private static final String text11 =
        "\n";
    private static final byte text11Bytes[] = getBytes(text11);
    private static final String text12 =
        "\n";
    private static final byte text12Bytes[] = getBytes(text12);
    private static final String text13 =
        "\n";
    private static final byte text13Bytes[] = getBytes(text13);
    private static final String text14 =
        "\n\n";
    private static final byte text14Bytes[] = getBytes(text14);
    private static final String text15 =
        "\n";
    private static final byte text15Bytes[] = getBytes(text15);
    private static final String text16 =
        "\n\n";
    private static final byte text16Bytes[] = getBytes(text16);
    private static final String text17 =
        "\n\n";
    private static final byte text17Bytes[] = getBytes(text17);
    private static final String text18 =
        "\n";
    private static final byte text18Bytes[] = getBytes(text18);
    private static final String text19 =
        "\n";
    private static final byte text19Bytes[] = getBytes(text19);
    private static final String text20 =
        "\n";
    private static final byte text20Bytes[] = getBytes(text20);
    private static final String text21 =
        "\n";
    private static final byte text21Bytes[] = getBytes(text21);
    private static final String text22 =
        "\n";
    private static final byte text22Bytes[] = getBytes(text22);
    private static final String text23 =
        "\n";
    private static final byte text23Bytes[] = getBytes(text23);
    private static final String text24 =
        "\n";
    private static final byte text24Bytes[] = getBytes(text24);
    private static final String text25 =
        "\n";
    private static final byte text25Bytes[] = getBytes(text25);
    private static final String text26 =
        "\n\n";
    private static final byte text26Bytes[] = getBytes(text26);
    private static final String text27 =
        "\n\n";
    private static final byte text27Bytes[] = getBytes(text27);
    private static final String text28 =
        "\n\n\n";
    private static final byte text28Bytes[] = getBytes(text28);
    /**
     * text29 to text31 make up the opening html tag. text30's right-to-left direction attribute is
     * written between them only when the context locale is a bidirectional region.
     */
    private static final String text29 =
        "\n<html ";
    private static final byte text29Bytes[] = getBytes(text29);
    private static final String text30 =
        " dir=\"RTL\" ";
    private static final byte text30Bytes[] = getBytes(text30);
    private static final String text31 =
        ">\n";
    private static final byte text31Bytes[] = getBytes(text31);
    private static final String text32 =
        "\n";
    private static final byte text32Bytes[] = getBytes(text32);
    private static final String text33 =
        "\n";
    private static final byte text33Bytes[] = getBytes(text33);
    private static final String text34 =
        "\n\n";
    private static final byte text34Bytes[] = getBytes(text34);
    private static final String text35 =
        "\n";
    private static final byte text35Bytes[] = getBytes(text35);
    private static final String text36 =
        "\n";
    private static final byte text36Bytes[] = getBytes(text36);
    private static final String text37 =
        "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";
    private static final byte text37Bytes[] = getBytes(text37);
    private static final String text38 =
        "\n";
    private static final byte text38Bytes[] = getBytes(text38);
    private static final String text39 =
        "\n";
    private static final byte text39Bytes[] = getBytes(text39);
    private static final String text40 =
        "\n";
    private static final byte text40Bytes[] = getBytes(text40);
    private static final String text41 =
        "\n";
    private static final byte text41Bytes[] = getBytes(text41);
    private static final String text42 =
        "\n";
    private static final byte text42Bytes[] = getBytes(text42);
    private static final String text43 =
        "\n";
    private static final byte text43Bytes[] = getBytes(text43);
    private static final String text44 =
        "\n";
    private static final byte text44Bytes[] = getBytes(text44);
    private static final String text45 =
        "\n";
    private static final byte text45Bytes[] = getBytes(text45);
    private static final String text46 =
        "\n";
    private static final byte text46Bytes[] = getBytes(text46);
    private static final String text47 =
        "\n";
    private static final byte text47Bytes[] = getBytes(text47);
    private static final String text48 =
        "\n";
    private static final byte text48Bytes[] = getBytes(text48);
    private static final String text49 =
        "\n";
    private static final byte text49Bytes[] = getBytes(text49);
    private static final String text50 =
        "\n";
    private static final byte text50Bytes[] = getBytes(text50);
    private static final String text51 =
        "\n";
    private static final byte text51Bytes[] = getBytes(text51);
    private static final String text52 =
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte text52Bytes[] = getBytes(text52);
    private static final String text53 =
        "\n";
    private static final byte text53Bytes[] = getBytes(text53);
    private static final String text54 =
        "\n";
    private static final byte text54Bytes[] = getBytes(text54);
    /**
     * text55 and text56 are the two halves of the client-side show() function, and the drop-down
     * font style chosen at request time is printed between them. text55 therefore has to end
     * inside the td tag of the popup table so that the style lands as an attribute of that tag.
     */
    private static final String text55 =
        "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte text55Bytes[] = getBytes(text55);
    /**
     * show() builds a one-cell table holding the selected option's text, or nothing when
     * selectedIndex is -1. It first shows the popup at zero width to read scrollWidth, hides it,
     * and then shows it again at the mouse offsets with that measured width and a height of 25.
     */
    private static final String text56 =
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte text56Bytes[] = getBytes(text56);
    private static final String text57 =
        "\n\n<html ";
    private static final byte text57Bytes[] = getBytes(text57);
    private static final String text58 =
        " dir=\"RTL\" ";
    private static final byte text58Bytes[] = getBytes(text58);
    private static final String text59 =
        ">\n<head>\n<title>";
    private static final byte text59Bytes[] = getBytes(text59);
    /**
     * The charset value of the meta tag is not part of this constant: Const.CHARSET_VALUE is
     * printed right after it and text61 closes the attribute.
     */
    private static final String text60 =
        "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte text60Bytes[] = getBytes(text60);
    private static final String text61 =
        "\">\n\n";
    private static final byte text61Bytes[] = getBytes(text61);
    private static final String text62 =
        "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte text62Bytes[] = getBytes(text62);
    private static final String text63 =
        "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private static final byte text63Bytes[] = getBytes(text63);
    private static final String text64 =
        "\n\n";
    private static final byte text64Bytes[] = getBytes(text64);
    private static final String text65 =
        "\n\n";
    private static final byte text65Bytes[] = getBytes(text65);
    private static final String text66 =
        "\n\n";
    private static final byte text66Bytes[] = getBytes(text66);
    /**
     * text67 through text77 make up the session keep-alive script. At each break between them
     * _jspService prints either the warning threshold in milliseconds or the localised timeout
     * message, so the number and order of these pieces must stay in step with the print calls.
     */
    private static final String text67 =
        "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte text67Bytes[] = getBytes(text67);
    private static final String text68 =
        ")\n        {\n            if (window.confirm(\"";
    private static final byte text68Bytes[] = getBytes(text68);
    private static final String text69 =
        "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte text69Bytes[] = getBytes(text69);
    private static final String text70 =
        ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte text70Bytes[] = getBytes(text70);
    private static final String text71 =
        "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte text71Bytes[] = getBytes(text71);
    /**
     * The popup variant opens a 100 by 100 window centred on the screen, where y is (availHeight -
     * 100) / 2, and writes into it a form posting to /blank.jsp and a confirm dialog. When the
     * dialog is accepted, the popup submits the form and reschedules the check in its opener.
     */
    private static final String text72 =
        ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte text72Bytes[] = getBytes(text72);
    private static final String text73 =
        "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte text73Bytes[] = getBytes(text73);
    private static final String text74 =
        ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte text74Bytes[] = getBytes(text74);
    private static final String text75 =
        "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte text75Bytes[] = getBytes(text75);
    private static final String text76 =
        ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte text76Bytes[] = getBytes(text76);
    private static final String text77 =
        ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte text77Bytes[] = getBytes(text77);
    private static final String text78 =
        "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte text78Bytes[] = getBytes(text78);
    private static final String text79 =
        "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte text79Bytes[] = getBytes(text79);
    /**
     * text80 to text83 register this page with the left frame's last-visited module. The page id,
     * the numeric page object id and the escaped link markup are printed between the pieces.
     */
    private static final String text80 =
        "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte text80Bytes[] = getBytes(text80);
    private static final String text81 =
        "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte text81Bytes[] = getBytes(text81);
    private static final String text82 =
        "', '";
    private static final byte text82Bytes[] = getBytes(text82);
    private static final String text83 =
        "');\n           }\n        }\n    }\n";
    private static final byte text83Bytes[] = getBytes(text83);
    /**
     * Writes the breadcrumb HTML into the parent document's path_of_active_page element when that
     * element exists, so the breadcrumb shows outside this page.
     */
    private static final String text84 =
        "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte text84Bytes[] = getBytes(text84);
    private static final String text85 =
        "\";\n    }\n}\n\n</script>\n\n";
    private static final byte text85Bytes[] = getBytes(text85);
    /**
     * text86 to text90 declare the SMARTRENDERER message holder and the isBidiUser and
     * ignoreLengthCheck flags. The values printed between the pieces must be valid script
     * literals.
     */
    private static final String text86 =
        "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte text86Bytes[] = getBytes(text86);
    private static final String text87 =
        "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte text87Bytes[] = getBytes(text87);
    private static final String text88 =
        "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte text88Bytes[] = getBytes(text88);
    private static final String text89 =
        ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte text89Bytes[] = getBytes(text89);
    private static final String text90 =
        ";\n\n</script>\n";
    private static final byte text90Bytes[] = getBytes(text90);
    /**
     * text91 and text92 define returnToParent(). The localised source-window-closed message is
     * printed between them, inside a single-quoted alert argument.
     */
    private static final String text91 =
        "\n\n<script language='JavaScript'>\n\n    function isHere() {\n        if (opener == null || opener.closed)\n            return false;\n        return true;\n    }\n\n    function returnToParent() {\n        if (!isHere())\n            //alert(\"Source window closed. Operation canceled\");\n\t\t    alert('";
    private static final byte text91Bytes[] = getBytes(text91);
    private static final String text92 =
        "');\n        else\n        {\n            opener.postWflNodesRes();\n        }\n    }\n\n</script>\n\n";
    private static final byte text92Bytes[] = getBytes(text92);
    private static final String text93 =
        "\n\n";
    private static final byte text93Bytes[] = getBytes(text93);
    private static final String text94 =
        "\n</form>\n";
    private static final byte text94Bytes[] = getBytes(text94);
    private static final String text95 =
        "\n";
    private static final byte text95Bytes[] = getBytes(text95);
    private static final String text96 =
        "\n";
    private static final byte text96Bytes[] = getBytes(text96);
    private static final String text97 =
        "\n";
    private static final byte text97Bytes[] = getBytes(text97);
    private static final String text98 =
        "\n";
    private static final byte text98Bytes[] = getBytes(text98);
    private static final String text99 =
        "\n";
    private static final byte text99Bytes[] = getBytes(text99);
    private static final String text100 =
        "\n";
    private static final byte text100Bytes[] = getBytes(text100);
    private static final String text101 =
        "\n\n\n<!-- start footer -->\n\n";
    private static final byte text101Bytes[] = getBytes(text101);
    private static final String text102 =
        "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte text102Bytes[] = getBytes(text102);
    private static final String text103 =
        "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte text103Bytes[] = getBytes(text103);
    private static final String text104 =
        "\n\n</body>\n</html>\n";
    private static final byte text104Bytes[] = getBytes(text104);
    private static final String text105 =
        "\n";
    private static final byte text105Bytes[] = getBytes(text105);
    private static final String text106 =
        "\n";
    private static final byte text106Bytes[] = getBytes(text106);
    private static final String text107 =
        "\n";
    private static final byte text107Bytes[] = getBytes(text107);
    private static final String text108 =
        "\n";
    private static final byte text108Bytes[] = getBytes(text108);
    private static final String text109 =
        "\n";
    private static final byte text109Bytes[] = getBytes(text109);
    private static final String text110 =
        "\n";
    private static final byte text110Bytes[] = getBytes(text110);
    private static final String text111 =
        "\n";
    private static final byte text111Bytes[] = getBytes(text111);
    private static final String text112 =
        "\n";
    private static final byte text112Bytes[] = getBytes(text112);
    private static final String text113 =
        "\n";
    private static final byte text113Bytes[] = getBytes(text113);
    private static final String text114 =
        "\n";
    private static final byte text114Bytes[] = getBytes(text114);
    private static final String text115 =
        "\n";
    private static final byte text115Bytes[] = getBytes(text115);
    private static final String text116 =
        "\n\n";
    private static final byte text116Bytes[] = getBytes(text116);
    private static final String text117 =
        "\n";
    private static final byte text117Bytes[] = getBytes(text117);
    private static final String text118 =
        "\n";
    private static final byte text118Bytes[] = getBytes(text118);
    private static final String text119 =
        "\n";
    private static final byte text119Bytes[] = getBytes(text119);
    private static final String text120 =
        "\n";
    private static final byte text120Bytes[] = getBytes(text120);

    /**
     * Asks the servlet context, which the container supplies as a StaleChecker, whether the page
     * or any of its five included fragments has changed since the modification stamps given here.
     * The paths are checked in turn and the first stale one ends the scan with true.
     */
    public boolean _isStale() {
        final weblogic.servlet.jsp.StaleChecker checker =
            (weblogic.servlet.jsp.StaleChecker)getServletConfig()
            .getServletContext();
        javax.servlet.jsp.JspEngineInfo engineInfo = null;
        long lastModified = 0;
        if (checker.isResourceStale("/ccd_workflow/display_wfl_nodes.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Runs the same checks as _isStale with a checker passed in, so staleness can be tested
     * without an instance of the page. The two lists of paths and stamps must be kept identical.
     */
    public static boolean _staticIsStale(
        final weblogic.servlet.jsp.StaleChecker checker)
    {
        javax.servlet.jsp.JspEngineInfo engineInfo = null;
        long lastModified = 0;
        if (checker.isResourceStale("/ccd_workflow/display_wfl_nodes.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
        return false;
    }

    /**
     * Writes one markup constant. When the cached bytes are valid for the response encoding they
     * go straight to the container's ByteWriter, which skips encoding the text on each request;
     * otherwise the string is printed and the writer encodes it. On the byte path the JspWriter is
     * cast to ByteWriter, so that writer type is a precondition of that branch.
     */
    private static void writeText(javax.servlet.ServletResponse response,
        javax.servlet.jsp.JspWriter writer, String text,
        byte[] encodedBytes) throws IOException {
        // Example: a response encoded as UTF-8 makes hasEncodingChanged return true, so the text
        // is printed. Under ISO-8859-1 the cached bytes are written.
        if (!encodedBytesOk || hasEncodingChanged(response)) {
            writer.print(text);
        } else {
            ((weblogic.servlet.jsp.ByteWriter)writer).write(encodedBytes, text);
        }
    }

    private static boolean hasEncodingChanged(
        javax.servlet.ServletResponse response) {
        // A null encoding matches none of the names tested below, so the method returns true and
        // the caller prints the text.
        String enc = response.getCharacterEncoding();
        // These encodings give the same bytes for ASCII characters, so bytes encoded once in
        // ISO8859_1 remain correct for markup made of such characters.
        if ("ISO-8859-1".equals(enc) || "Cp1252".equals(enc) ||
            "ISO8859_1".equals(enc) || "ASCII".equals(enc)) {
            return false;
        }
        if (originalEncoding.equals(enc)) {
            return false;
        }
        return true;
    }

    /**
     * Encodes text with originalEncoding. On UnsupportedEncodingException it clears encodedBytesOk
     * and returns null instead of throwing, so class initialisation still completes and writeText
     * falls back to printing.
     */
    private static byte[] getBytes(String text) {
        byte[] res = null;
        try {
            res = text.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException uee) {
            encodedBytesOk = false;
        }
        return res;
    }

    /**
     * Handles one request from context setup to footer. Output goes through a buffered JspWriter,
     * and the login forward and the deferred forward at the end both rely on that buffer still
     * holding everything written before them.
     */
    public void _jspService(HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException
    {
        javax.servlet.ServletConfig config = getServletConfig();
        javax.servlet.ServletContext application = config.getServletContext();
        Object page = this;
        javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();
        // The writer gets an 8192-character buffer with autoflush, so output stays in memory until
        // that size is reached. This is what lets the later out.clear() calls drop markup that has
        // already been written before a forward.
        javax.servlet.jsp.PageContext pageContext =
            _jspxFactory.getPageContext(this, request, response, null, true,
            8192, true);
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        javax.servlet.jsp.JspWriter _jspx_out = out;
        // A session is created when none exists, because the context object read below is stored
        // in it.
        javax.servlet.http.HttpSession session = request.getSession(true);
        try {
            // The literal passed here must equal text0. writeText uses the string on the character
            // path and the paired bytes on the byte path.
            writeText(response, out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Examplesoft\n- 5724-I68\n-\n- (C) Copyright Examplesoft 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n- {COPYRIGHT-END} -->\n\n", text0Bytes);
            
            // The run of newline-only writes adds only whitespace to the response. It still counts
            // toward the 8192-character buffer that out.clear() later discards.
            writeText(response, out, "\n", text1Bytes);
            
            writeText(response, out, "\n", text2Bytes);
            
            writeText(response, out, "\n", text3Bytes);
            
            writeText(response, out, "\n", text4Bytes);
            
            writeText(response, out, "\n", text5Bytes);
            
            writeText(response, out, "\n", text6Bytes);
            
            writeText(response, out, "\n", text7Bytes);
            
            writeText(response, out, "\n\n", text8Bytes);
            
            writeText(response, out, "\n", text9Bytes);
            
            writeText(response, out, "\n", text10Bytes);
            
            writeText(response, out, "\n", text11Bytes);
            
            writeText(response, out, "\n", text12Bytes);
            
            writeText(response, out, "\n", text13Bytes);
            
            writeText(response, out, "\n\n", text14Bytes);
            
            writeText(response, out, "\n", text15Bytes);
            
            writeText(response, out, "\n\n", text16Bytes);
            
            writeText(response, out, "\n\n", text17Bytes);
            
            writeText(response, out, "\n", text18Bytes);
            
            writeText(response, out, "\n", text19Bytes);
            
            writeText(response, out, "\n", text20Bytes);
            
            writeText(response, out, "\n", text21Bytes);
            
            writeText(response, out, "\n", text22Bytes);
            
            writeText(response, out, "\n", text23Bytes);
            
            writeText(response, out, "\n", text24Bytes);
            
            writeText(response, out, "\n", text25Bytes);
            
            writeText(response, out, "\n\n", text26Bytes);
            
            // The HTML response headers are set while everything written so far is still in the
            // buffer and nothing has been committed.
            com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            
            writeText(response, out, "\n\n", text27Bytes);
            
            writeText(response, out, "\n\n\n", text28Bytes);
            
            com.ibm.ccd.common.context.AustinContext austinContext = null;
            
            // The session holds one context object under the key ctx. The second read inside the
            // session lock stops two concurrent first requests of the same session from each
            // creating a context, with the later one overwriting the earlier.
            austinContext = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
            if (austinContext == null) {
                synchronized (session) {
                    austinContext = (com.ibm.ccd.common.context.AustinContext)session.getAttribute("ctx");
                    if (austinContext == null){
                        austinContext = new com.ibm.ccd.common.context.AustinContext();
                        session.setAttribute("ctx", austinContext);
                    }
                }
            }
            writeText(response, out, "\n<html ", text29Bytes);
            
            // The direction attribute follows the locale of the session's context as it stands
            // now. The locale parameter handled further down can change that locale only after
            // this tag has been written.
            if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
                
                writeText(response, out, " dir=\"RTL\" ", text30Bytes);
                
            }
            writeText(response, out, ">\n", text31Bytes);
            
    javax.servlet.http.HttpServletRequest fuzaoRequest =
        new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
	 // This variable is never reassigned in the method, so whether the performance popup in the
	 // finally block appears depends only on the PERF_POPUP session entry.
	 int m_perfLogFlag = 1;

    // A trigo_login parameter makes the context reinitialise itself from this request. The
    // parameter is passed through checkString with null as the fallback, and a null result skips
    // that step.
    String trigo_login = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"), (String)null);
    if (null != trigo_login) 
        austinContext.initializeContextFromRequest(fuzaoRequest);

    // When the security context is not valid, the page renders nothing of its own. It records
    // where to return to, discards the buffered head and forwards to the login page.
    if (!austinContext.getSecurityContext().isValid()) {
        
    String jspForwardURL = null;
    // A return address is kept only for the secure invoker page or for requests that carried
    // trigo_login; otherwise null is stored, replacing any earlier value. Example: a request to
    // /x.jsp with query wfl_id=5 stores /x.jsp?wfl_id=5.
    if (__display_wfl_nodes.subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
        jspForwardURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();

    austinContext.getGUIContext().setJSPForwardURL(jspForwardURL);

            writeText(response, out, "\n", text32Bytes);
            
            // clear() drops the buffered output so the login page starts with an empty response.
            // clear() throws if the buffer has already been flushed, and the head written up to
            // here is well under 8192 characters.
            out.clear();
                pageContext.forward(
										weblogic.utils.StringUtils.valueOf(com.ibm.ccd.common.menu.Tools.getURL(austinContext, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN))
									);

            // Returning here skips the inner try, so neither its finally cleanup nor
            // unregisterThread runs on this path; registerJSP has not been called at this point
            // either.
            return;
        
    }
    
    try {
        // Registers this page's URL with the current thread. The matching unregisterThread call is
        // at the end of the finally block below.
        FuzaoThread.registerJSP(austinContext.getPageURL(__display_wfl_nodes.subMenu));

        // The performance log is reset for each request and a Page:: section is opened. The
        // finally block closes that section, and the Header and Body sections are nested inside
        // it.
        austinContext.getPerfLog().reset();
        austinContext.getPerfLog().begin("Page::" + austinContext.getPageURL(__display_wfl_nodes.subMenu));

        // True when this page is not one of the exempt pages and the security context lacks the
        // object action named by the page id plus __view. Example: a page id X is checked against
        // the action X__view.
        boolean invalidAccess =
            __display_wfl_nodes.subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE &&
            __display_wfl_nodes.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
            !austinContext.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(austinContext.getPageId(__display_wfl_nodes.subMenu) + "__view")) &&
            __display_wfl_nodes.subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY &&
            __display_wfl_nodes.subMenu != ResourceList.PAGE_OBJ_RENDERER &&
            __display_wfl_nodes.subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP &&
            __display_wfl_nodes.subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;

        // A page flagged as Austin-only is refused whenever isAustin() is false for this context.
        boolean austinRequired = austinContext.getPageAustinOnlyFlag(__display_wfl_nodes.subMenu) && !austinContext.isAustin();

        // A refused page is marked invalid unless its page id starts with HELP_, which is what an
        // indexOf result of 0 tests. HELP_TOPIC therefore stays valid while TOPIC_HELP_ is marked.
        // The flag is checked again before the body is written.
        if ((invalidAccess || austinRequired) && 0 != austinContext.getPageId(__display_wfl_nodes.subMenu).indexOf("HELP_"))
            austinContext.setValid(false);

        austinContext.getGUIContext().setCurrentSubMenu(__display_wfl_nodes.subMenu);

        // This company id is the one written to the activity log when isAustin() is true.
        int companyId = austinContext.getCompanyId();

        
            writeText(response, out, "\n\n", text34Bytes);
            
            writeText(response, out, "\n", text35Bytes);
            
            writeText(response, out, "\n", text36Bytes);
            
            writeText(response, out, "<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n", text37Bytes);
            
            writeText(response, out, "\n", text38Bytes);
            
            writeText(response, out, "\n", text39Bytes);
            
            writeText(response, out, "\n", text40Bytes);
            
            writeText(response, out, "\n", text41Bytes);
            
            writeText(response, out, "\n", text42Bytes);
            
            writeText(response, out, "\n", text43Bytes);
            
            writeText(response, out, "\n", text44Bytes);
            
            writeText(response, out, "\n", text45Bytes);
            
            writeText(response, out, "\n", text46Bytes);
            
            writeText(response, out, "\n", text47Bytes);
            
            writeText(response, out, "\n", text48Bytes);
            
            writeText(response, out, "\n", text49Bytes);
            
            writeText(response, out, "\n", text50Bytes);
            
            writeText(response, out, "\n", text51Bytes);
            
            writeText(response, out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n", text52Bytes);
            
            writeText(response, out, "\n", text53Bytes);
            
            writeText(response, out, "\n", text54Bytes);
            
    // Stays empty unless the configuration value GB18030_enabled is exactly on, with off as the
    // default. The non-empty value is an inline font style attribute that ends up in the popup's
    // td tag, between text55 and text56.
    String dropdown_style = "";
    if(com.ibm.ccd.common.util.Configuration.getValue("GB18030_enabled", "off").equals("on")){
        dropdown_style = "style=\"font-family:宋体-18030\"";
    }

            writeText(response, out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ", text55Bytes);
            
            out.print(String.valueOf(dropdown_style));
            
            writeText(response, out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n", text56Bytes);
            
	// Server-side timer for the whole page. The footer stops it, writes its difference into the
	// client performance script and passes the same figure to AustinPerformance.
	com.ibm.ccd.perf.common.AustinTimer	mainPerf= new com.ibm.ccd.perf.common.AustinTimer();
	
	// Override the locale
	String currentLocale= fuzaoRequest.getParameter("locale");
	// The locale parameter replaces the locale on the session's context object. An empty value or
	// the literal string null is ignored.
	if (null != currentLocale && !currentLocale.equals("") && !currentLocale.equals("null"))
	{
		String currentCountry= "";
		String currentLanguage= "";
		String currentVariant= "";
		// Splits the value on underscores into at most three parts; parts that are missing stay
		// empty and anything after the third is dropped. Example: fr_CA gives language fr, country
		// CA and an empty variant, and de gives language de alone.
		java.util.StringTokenizer st= new java.util.StringTokenizer(currentLocale, "_");
		if (st.hasMoreTokens())
		{
			currentLanguage= st.nextToken();
			if (st.hasMoreTokens())
			{
				currentCountry= st.nextToken();
				if (st.hasMoreTokens())
					currentVariant= st.nextToken();
			}
		}
		
		java.util.Locale newLocale= new java.util.Locale(currentLanguage, currentCountry, currentVariant);
		austinContext.getLocaleContext().setLocale(newLocale);
	}

    // Activity is logged only when the lowest bit of the log flag is set. A flag of 3 logs the
    // visit and a flag of 2 does not.
    if(1 == (1 & austinContext.getSecurityContext().getLogFlag()))
    {
        int userId = austinContext.getSecurityContext().getUserId();
        // When isAustin() is true, the company id read from the context near the top of the page
        // is recorded. Otherwise the company of the security context is recorded.
        int activityCompanyId = (austinContext.isAustin()) ? companyId : austinContext.getSecurityContext().getCompanyId();
        com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(
            austinContext, new com.ibm.ccd.common.gendb.GenSecLogUseractivity(
                userId, activityCompanyId, __display_wfl_nodes.subMenu, new Date()));
    }
    austinContext.getLocalContext().setPage(__display_wfl_nodes.subMenu);

    
    // The Header section opened here is closed after the hidden page inputs are written.
    austinContext.getPerfLog().begin("Page::Header::" + (austinContext.getPageURL(__display_wfl_nodes.subMenu)));

    
    // A display_look parameter rebuilds the look before the stylesheet, paragraph and scroller
    // markup below are taken from it.
    if (null != fuzaoRequest.getParameter("display_look"))
        austinContext.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));


            // The header opens its own html element and applies the same right-to-left rule as the
            // tag written near the top of the page.
            writeText(response, out, "\n\n<html ", text57Bytes);
            
            if (com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale())) {
                
                writeText(response, out, " dir=\"RTL\" ", text58Bytes);
                
            }
            writeText(response, out, ">\n<head>\n<title>", text59Bytes);
            
            // The title comes from the menu tools and is keyed by this page's object id.
            out.print(String.valueOf(com.ibm.ccd.common.menu.Tools.displayTitle(austinContext, __display_wfl_nodes.subMenu)));
            
            writeText(response, out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=", text60Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
            
            writeText(response, out, "\">\n\n", text61Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
            
            writeText(response, out, "\n<script src=\"/js/tools.js\"></script>\n\n", text62Bytes);
            
            writeText(response, out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n", text63Bytes);
            
            writeText(response, out, "\n\n", text64Bytes);
            
            out.print(String.valueOf(austinContext.getGUIContext().getLook().getStyleSheet()));
            
            writeText(response, out, "\n\n", text65Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(austinContext)));
            
            writeText(response, out, "\n\n", text66Bytes);
            
          // Session length in seconds, taken from the max_inactive_interval setting with 1800 as
          // the fallback; the warning comes one sixth of that length before expiry. Example: 1800
          // gives reWarnInterval 300, a threshold of (1800 - 300) * 1000 = 1500000 ms, and a
          // message saying 5 minutes.
          int maxInactiveInterval = com.ibm.ccd.common.util.StringUtils.checkInt(com.ibm.ccd.common.util.Configuration.getValue("max_inactive_interval"), 1800);
          int reWarnInterval = maxInactiveInterval / 6;

            writeText(response, out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text67Bytes);
            // Every print of this product writes the same threshold, so the check, the
            // rescheduling and the first scheduling in the script all use one value.
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            writeText(response, out, ")\n        {\n            if (window.confirm(\"", text68Bytes);
            // reWarnInterval / 60 is integer division: 300 seconds gives 5, and 90 seconds would
            // give 1. Appending the empty string turns the result into a String for the message
            // argument.
            out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {reWarnInterval/60+""})));
            writeText(response, out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ", text69Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            writeText(response, out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ", text70Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            // Below the threshold, the script reschedules itself for the time remaining, which is
            // the threshold minus the time since the last post, instead of polling at a fixed
            // rate.
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ", text71Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            writeText(response, out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"", text72Bytes);
            out.print(String.valueOf(austinContext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {reWarnInterval/60+""})));
            writeText(response, out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ", text73Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            writeText(response, out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ", text74Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            // When the IE4 flag is set, a hidden iframe and a form are written so the keep-alive
            // request needs no visible window. Otherwise the popup variant is scheduled.
            writeText(response, out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ", text75Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            writeText(response, out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ", text76Bytes);
            out.print(String.valueOf((maxInactiveInterval-reWarnInterval)*1000));
            writeText(response, out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n", text77Bytes);
            
            // The toolbar position markup depends on the context and comes right before the dock
            // bar script that follows.
            out.print(String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(austinContext)));
            
            writeText(response, out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n", text78Bytes);
            
		// Builds the breadcrumb as a one-row table, moving from this page's menu up through its
		// parents. The result reads from the top-level menu on the left to the current page on the
		// right.
		StringBuffer submenuInfo = new StringBuffer();
		StringBuffer curSubMenu = new StringBuffer();
		TopMenu2 currentMainMenu = austinContext.getMenu(__display_wfl_nodes.subMenu);
		// The colour scheme is taken from the page's own menu before the loop climbs, so every
		// separator image comes from that menu's scheme.
		IColorScheme tmpColorScheme = austinContext.getGUIContext().getColorScheme(currentMainMenu.getColorSchemeName());

		submenuInfo.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

        // The current page is the rightmost cell, bold and without a link. It is also the only
        // cell given the full width.
        curSubMenu.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
        curSubMenu.append("<b><font color='#111111'>");
        curSubMenu.append(currentMainMenu.getMainPageName(austinContext));
        curSubMenu.append("</font></b></td>");
		// Each pass wraps the text built so far, putting the parent's linked cell and a separator
		// in front of it. Example: for menus A > B > C with C current, the passes give B | C and
		// then A | B | C.
		while (currentMainMenu.getParentMenu() != null)
		{
			currentMainMenu= currentMainMenu.getParentMenu();
			String displayMenuName= null;
			// The top-level menu, which has no parent, is shown by its name; intermediate menus
			// are shown by their main page name.
			if (null == currentMainMenu.getParentMenu())
				displayMenuName= currentMainMenu.getName();
			else
				displayMenuName= currentMainMenu.getMainPageName(austinContext);

			StringBuffer previousMainMenu= curSubMenu;

            curSubMenu = new StringBuffer();
            // Ancestor links open in the frame named rightframe and point to each menu's main
            // page.
            curSubMenu.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
            curSubMenu.append(austinContext.getPageURL(currentMainMenu.getMainPageId()));
            curSubMenu.append("'><b><font color='#111111'>");
            curSubMenu.append(displayMenuName);
            curSubMenu.append("</font></b></a></td>");

			curSubMenu.append("<td valign='middle'>" + tmpColorScheme.getSeparatorImgTag(austinContext) + "</td>");
     		curSubMenu.append(previousMainMenu);
		}
		submenuInfo.append(curSubMenu);
		submenuInfo.append("</tr></table>");


            writeText(response, out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n", text79Bytes);
            
// The bookmark script is emitted only for pages flagged as addable or bookmarkable.
if (austinContext.getPageAddFlag(__display_wfl_nodes.subMenu) || austinContext.getPageBookmarkableFlag(__display_wfl_nodes.subMenu))
{
	// Link markup for the my-links list. It is passed through escapeForJS before it is placed in
	// the single-quoted addLink argument.
	String bookmarkThisSubmenu= "<a class=popupMenu target=rightframe href=\""+austinContext.getPageURL(__display_wfl_nodes.subMenu)+"\">"+
		"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
		austinContext.getPageTitle(__display_wfl_nodes.subMenu) +"</td></a>";

            writeText(response, out, "\n   page_bookmark_mylinks_submenu_id = '", text80Bytes);
            
            out.print(String.valueOf(austinContext.getPageId(__display_wfl_nodes.subMenu)));
            
            // The script follows top.frames[0].frames[0].frames[0] and calls addLink only when
            // each frame along that path and the module instance exist.
            writeText(response, out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('", text81Bytes);
            
            out.print(String.valueOf(__display_wfl_nodes.subMenu));
            
            writeText(response, out, "', '", text82Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(bookmarkThisSubmenu)));
            
            writeText(response, out, "');\n           }\n        }\n    }\n", text83Bytes);
            
}

            writeText(response, out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"", text84Bytes);
            
// The breadcrumb markup goes into a double-quoted script string. The attributes built above use
// single quotes, which do not end that string.
out.print(submenuInfo.toString());

            writeText(response, out, "\";\n    }\n}\n\n</script>\n\n", text85Bytes);
            

// Two hidden inputs carry the numeric page object id and the string page id of this page.
out.println("<input type=hidden name=pageId value='" + __display_wfl_nodes.subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + austinContext.getPageId(__display_wfl_nodes.subMenu) + "'>");

// Closes the Header section opened before the look was built.
austinContext.getPerfLog().end("Page::Header::" + (austinContext.getPageURL(__display_wfl_nodes.subMenu)));


    // The Body section opened here is closed after the if-else below, so it closes on both the
    // warning path and the normal path.
    austinContext.getPerfLog().begin("Page::Body::" + (austinContext.getPageURL(__display_wfl_nodes.subMenu)));

    // If the access checks above marked the context invalid, a warning paragraph replaces the
    // whole body.
    if (!austinContext.isValid())
    {
        out.println(austinContext.getGUIContext().getLook().startParagraph(__display_wfl_nodes.subMenu, austinContext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
        out.println(austinContext.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
        out.println(austinContext.getGUIContext().getLook().endParagraph());
        // Resetting the flag on the session's context limits the refusal to this request. The next
        // page starts valid and makes its own check.
        austinContext.setValid(true); // restore
    }
    else
    {


            // The messages are escaped for script before they go into double-quoted string
            // literals.
            writeText(response, out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"", text86Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(austinContext.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
            
            writeText(response, out, "\";\n  this.ITEM_MODIFIED_JS = \"", text87Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.util.StringUtils.escapeForJS(austinContext.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
            
            writeText(response, out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ", text88Bytes);
            
            out.print(String.valueOf(com.ibm.ccd.common.util.LocaleUtils.isBidiRegion(austinContext.getLocaleContext().getLocale()) ?
					"true" : "false"
				));
            
            writeText(response, out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ", text89Bytes);
            
            // Depends on the server's default locale, not the user's: the value is true only when
            // that locale is ja_JP.
            out.print(String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
            
            writeText(response, out, ";\n\n</script>\n", text90Bytes);
            
    // Check if this page is reached via a popup
    writeText(response, out, "\n\n<script language='JavaScript'>\n\n    function isHere() {\n        if (opener == null || opener.closed)\n            return false;\n        return true;\n    }\n\n    function returnToParent() {\n        if (!isHere())\n            //alert(\"Source window closed. Operation canceled\");\n\t\t    alert('", text91Bytes);
            
    // returnToParent shows this message when the opener window is missing or closed, and otherwise
    // calls postWflNodesRes on the opener.
    out.print(String.valueOf(austinContext.getMessage(ResourceList.WORKFLOW_INFO_SOURCE_WINDOW_CLOSED).toString()));

            writeText(response, out, "');\n        else\n        {\n            opener.postWflNodesRes();\n        }\n    }\n\n</script>\n\n", text92Bytes);
            
// The back link is built from the wrapped request, and its fields are written into the page near
// the end of the body.
BackLink bl = new BackLink(fuzaoRequest);
ButtonList bList = new ButtonList();

    String doit = com.ibm.ccd.common.util.StringUtils.checkString(fuzaoRequest.getParameter("doit"),"-1");

	// wfl_id selects the workflow, with -1 as the fallback when the parameter is missing or not
	// numeric.
	int wflId	 = com.ibm.ccd.common.util.StringUtils.checkInt(fuzaoRequest.getParameter("wfl_id"), -1);
	int cmpyId	 = austinContext.getCompanyId();

	int deptId = 0;

	// get workflow nodes
	java.util.ArrayList allNodes = austinContext.getWorkflowMgr().getWorkflowById(wflId).getUnionOfAllNodes();
	// The union list may contain a node more than once. The set keeps one of each, as judged by
	// the node objects' equals and hashCode, so the drop-down order follows the set's iteration
	// order rather than the list's. If the workflow lookup returns null, the chained call throws
	// and the page-level catch redirects to the error page.
	java.util.HashSet nodeSet = new java.util.HashSet();
	for(int i = 0; i < allNodes.size(); i++)
	{
		nodeSet.add(allNodes.get(i));
	}
	// Parallel arrays sized to the number of distinct nodes. j advances once per node, so position
	// k pairs a path label with its id; for example, a node with id 42 and path /Start gives
	// nodeIdList[k] = 42 and nodePathList[k] = /Start.
	String nodePathList [] = new String[nodeSet.size()];
	String nodeIdList [] = new String[nodeSet.size()];
	int j = 0;
	for(java.util.Iterator itr = nodeSet.iterator(); itr.hasNext();)
	{
		INode currNode = (INode)itr.next();
		nodePathList[j] = currNode.getPath();
		nodeIdList[j++] = currNode.getId() + "";
	}

	// Display workflow nodes
	TableBean tb= new TableBean(fuzaoRequest, austinContext, __display_wfl_nodes.subMenu,
		austinContext.getMessage(ResourceList.WORKFLOW_INFO_WORKFLOW_NODES).toString()
			, 1, null, null, "");
	// The table shows this message when it ends up with no rows; the empty-workflow case below
	// also places the same message inside the single row.
	tb.setMsgIfEmpty(austinContext.getMessage(ResourceList.WORKFLOW_INFO_NO_NODES_AVAILABLE).toString());
	String [] row = new String[1];
	// The table has one column, so the row array has one slot and rn stays at 0.
	int rn = 0;

	// Node ids become the option values and paths become the visible labels. The control is named
	// nodes_userList and sized 20.
	SelectInputCtrl nodeSelectInputCtrl = UtilBean.dropDownCtrl(austinContext, "nodes_userList",
		nodeIdList, nodePathList, "", "", true);
	nodeSelectInputCtrl.setSize(20);
	nodeSelectInputCtrl.setStyle(2);
	// When there are no distinct nodes, the cell shows the no-nodes message instead of an empty
	// drop-down.
	if(nodeIdList.length > 0)
	{
		row[rn] = nodeSelectInputCtrl.toString();
	}
	else
	{
		row[rn] = austinContext.getMessage(ResourceList.WORKFLOW_INFO_NO_NODES_AVAILABLE).toString();
	}
	tb.addRow(row);
	// The rendered table is followed by a paragraph break before the button list.
	out.println(tb.displayTable() + "<p>");

	// The close button's onclick closes the window and returns false, so clicking it submits
	// nothing.
	bList.addButton(
		UtilBean.getSubmitButtonJS(austinContext, austinContext.getMap(ResourceList.COMMON_MAP_CLOSE_WINDOW)
			, austinContext.getMessage(ResourceList.WORKFLOW_INFO_RETURN_TO_MAIN_WINDOW).toString()
			, "onclick='self.close(); return false'", true, null));





            writeText(response, out, "\n\n", text93Bytes);
            
            // The back link's own form fields are written just before the form closing tag.
            out.print(String.valueOf(bl.getIntoForm()));
            
            writeText(response, out, "\n</form>\n", text94Bytes);
            
            writeText(response, out, "\n", text95Bytes);
            
            // The scroller markup from the look is built from the same button list that is printed
            // right after it.
            out.print(String.valueOf(austinContext.getGUIContext().getLook().getScroller(__display_wfl_nodes.subMenu, bList)));
            
            writeText(response, out, "\n", text96Bytes);
            
            out.print(String.valueOf(bList));
            
            writeText(response, out, "\n", text97Bytes);
            
            writeText(response, out, "\n", text98Bytes);
            
            writeText(response, out, "\n", text99Bytes);
            
            writeText(response, out, "\n", text100Bytes);
            
            writeText(response, out, "\n\n\n<!-- start footer -->\n\n", text101Bytes);
            
    } // end if valid page

    // Closes the Body section on both the warning path and the normal body path.
    austinContext.getPerfLog().end("Page::Body::" + (austinContext.getPageURL(__display_wfl_nodes.subMenu)));


            // The client time is measured from initialTime, which the head script set when the
            // page started loading in the browser.
            writeText(response, out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n", text102Bytes);
            
// Timing failures are printed and swallowed so the footer still completes.
try
{
	// The server time written into the script is the timer's difference after stop(), and the same
	// value is recorded per page object id.
	mainPerf.stop();
	out.println("sPerformance += \"[Server (ms): " + mainPerf.getDiff() + "]\";");

	com.ibm.ccd.perf.common.AustinPerformance.update(__display_wfl_nodes.subMenu, mainPerf.getDiff());
}
catch(Throwable applyToStoreErrorException)
{
	applyToStoreErrorException.printStackTrace();
}

            writeText(response, out, "\n// alert(sPerformance);\n</script>\n\n", text103Bytes);
            

    // The bottom row from the look is written after the performance script and before the closing
    // body tag.
    out.println(austinContext.getGUIContext().getLook().displayBottomRow(__display_wfl_nodes.subMenu));

            writeText(response, out, "\n\n</body>\n</html>\n", text104Bytes);
            
            // The run of newline-only writes comes after the closing html tag and adds only
            // whitespace to the response.
            writeText(response, out, "\n", text105Bytes);
            
            writeText(response, out, "\n", text106Bytes);
            
            writeText(response, out, "\n", text107Bytes);
            
            writeText(response, out, "\n", text108Bytes);
            
            writeText(response, out, "\n", text109Bytes);
            
            writeText(response, out, "\n", text110Bytes);
            
            writeText(response, out, "\n", text111Bytes);
            
            writeText(response, out, "\n", text112Bytes);
            
            writeText(response, out, "\n", text113Bytes);
            
            writeText(response, out, "\n", text114Bytes);
            
            writeText(response, out, "\n", text115Bytes);
            
            writeText(response, out, "\n\n", text116Bytes);
            
            writeText(response, out, "\n", text117Bytes);
            

}
catch(Throwable errorInPage)
{
	// The error page URL carries the locale value from the user's settings, or an empty value when
	// that setting is missing.
	String additionalFunction = com.ibm.ccd.common.util.StringUtils.checkString(austinContext.getSecurityContext().getUserSettingValue(
		UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
	// By default the handler writes a script that sends the top window to the static error page
	// instead of showing the exception.
	String script= "<script language=\"JavaScript\">\n" +
		"top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + additionalFunction + "\"\n" +
		"</script>\n";

	try
	{
		// Only exceptions that are not AustinException are logged here, under the jsp.footer
		// logger.
		if (!(errorInPage instanceof com.ibm.ccd.common.error.AustinException))
		{
			Logger loggerTmp= Logger.getLogger("jsp.footer");
	        loggerTmp.error("Not an AustinException", errorInPage);
		}
		// The stack trace appears in the page only when exception_visible is true and isAustin()
		// is true. In that case showError's markup replaces the redirect script.
		if ("true".equals(com.ibm.ccd.common.util.Configuration.getValue("exception_visible", "")) && austinContext.isAustin())
		{
			java.io.CharArrayWriter cw= new java.io.CharArrayWriter(1000);
			PrintWriter pw= new PrintWriter(cw);
			errorInPage.printStackTrace(pw);

			script = UtilBean.showError(austinContext, cw.toString());
			pw.close();
		}
	}
	catch(Throwable e)
	{
		// ignore
	}
	finally
	{
		// The script is printed from finally, so the user still gets the redirect or the error
		// display even if logging or formatting fails.
		out.println(script);
	}
}
finally
{
	try
	{
		// The page's database work is cleaned up first, so the performance dump and commit below
		// run in a transaction of their own.
		austinContext.getDBContext().cleanUp();
		
		austinContext.getPerfLog().end("Page::" + austinContext.getPageURL(__display_wfl_nodes.subMenu));

		austinContext.getDBContext().useTransaction();
		// dump() writes the collected performance sections and returns the profile id used in the
		// analysis link.
		int profileId= austinContext.getPerfLog().dump();
		try
		{
			// The profile link is shown only when the session holds a PERF_POPUP entry. A failure
			// here is logged and does not prevent the commit.
			if (null != austinContext.getSessionContext().getFromSession("PERF_POPUP") && m_perfLogFlag != 0)
			{
				String profileDisplayURL= com.ibm.ccd.common.menu.Tools.getURL(austinContext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+"?profile_id="+profileId;
				String link= com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(austinContext, "<b><u> Page Profile </u></b>",
					"onClick=\"openTrigoPopupWin('"+profileDisplayURL+"'); return false;\"", false, null);
				out.println(UtilBean.showResult(austinContext, "Profile info for "+profileId+" ready at "+link));
			}

		}
		catch(Throwable popupDisplayException)
		{
			Logger loggerTmp= Logger.getLogger("jsp.footer");
	        loggerTmp.error("Could not display popup", popupDisplayException);
		}
		
		// Commits the transaction opened by useTransaction; if anything before this throws, the
		// catch below rolls it back.
		austinContext.getDBContext().commit();
	}
	catch(Throwable errorInFooter)
	{
		austinContext.getDBContext().rollback();
		errorInFooter.printStackTrace();

		Logger loggerTmp= Logger.getLogger("jsp.footer");
        loggerTmp.error("Performance: rollback", errorInFooter);
	}
	finally
	{
		// Cleans up again whether the commit succeeded or the rollback ran.
		austinContext.getDBContext().cleanUp();
	}

	// Pairs with registerJSP near the top of the inner try.
	FuzaoThread.unregisterThread();
}

            // Something this page called may have requested a forward. If so, the page output is
            // discarded and the request goes to that URL with its stored parameters.
            if (null != austinContext && null != austinContext.getGUIContext() && austinContext.getGUIContext().isJSPForwardSet())
            {
                StringBuffer queryString = new StringBuffer("");
                java.util.HashMap prmMap = austinContext.getGUIContext().getJSPForwardParams();
                if (null != prmMap && prmMap.size() > 0)
                {
                    Set set = prmMap.entrySet();
                    Iterator iter = set.iterator();
                    int cnt = 0;
                    while(iter.hasNext())
                    {
                        Map.Entry me = (Map.Entry)iter.next();
                        String key = (String)me.getKey();
                        String value = (String)me.getValue();
                        // The first entry is joined with ? and later entries with &. HashMap order
                        // is unspecified, so parameters a=1 and b=2 may come out as ?a=1&b=2 or as
                        // ?b=2&a=1.
                        if (cnt == 0)
                            queryString.append("?" + key + "=" + value + "");
                        else
                            queryString.append("&" + key + "=" + value + "");
                        ++cnt;
                    }
                }
    
                // The query text is encoded as UTF-8 and read back as ISO8859-1, one char per
                // byte, so a character such as é becomes two chars carrying its two UTF-8 bytes.
                String jsp_forward_url = austinContext.getGUIContext().getJSPForwardURL() + new String(queryString.toString().getBytes("UTF-8"), "ISO8859-1");
                // The URL is cleared before forwarding so that a later page using the same session
                // context does not forward again.
                austinContext.getGUIContext().setJSPForwardURL(null);
                // Discards the buffered page so the target page starts with an empty response.
                out.clear();
                pageContext.forward(jsp_forward_url);
                return;
            } // end forwarding


            writeText(response, out, "\n", text118Bytes);
            
            writeText(response, out, "\n", text119Bytes);
            
            writeText(response, out, "\n", text120Bytes);
            
        } catch (Throwable t) {
            // Pops nested body writers until the page's own writer is back, so handlePageException
            // works with the original output stream.
            while (out != null && out != _jspx_out) {
                out = pageContext.popBody();
            }
            ((PageContextImpl)pageContext).handlePageException(t);
        }
    }

}
