package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Each String field holds one fixed piece of page text. Pieces are written in numeric order, with
 * request values placed between them. Each paired byte array is built from its String once, at
 * class initialization, so a changed String also changes its bytes.
 */
public final class __cat_item_list extends JspBase implements StaleIndicator {

/**
 * This piece ends inside a setTimeout argument list. The value written after it must be a bare
 * JavaScript number of milliseconds, because the next piece begins with ");".
 */
static private final String _wl_block168 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
static private final byte[] _wl_block168Bytes = _getBytes(_wl_block168);
/**
 * Ends in the same open setTimeout call, so it also needs a numeric delay before the next piece.
 */
static private final String _wl_block169 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
static private final byte[] _wl_block169Bytes = _getBytes(_wl_block169);
static private final String _wl_block170 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
static private final byte[] _wl_block170Bytes = _getBytes(_wl_block170);
static private final String _wl_block171 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
static private final byte[] _wl_block171Bytes = _getBytes(_wl_block171);
/**
 * These variables start as empty strings so script further down can read them even when the
 * submenu branch below is not written.
 */
static private final String _wl_block172 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
static private final byte[] _wl_block172Bytes = _getBytes(_wl_block172);
/**
 * Ends inside a single-quoted JavaScript string. The value written here must not contain an
 * unescaped single quote or a line break.
 */
static private final String _wl_block173 = "\n   page_bookmark_mylinks_submenu_id = '";
static private final byte[] _wl_block173Bytes = _getBytes(_wl_block173);
/**
 * Each frame level is checked for null before descending. This page can be loaded outside the
 * expected frameset, and the addLink call is then skipped.
 */
static private final String _wl_block174 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
static private final byte[] _wl_block174Bytes = _getBytes(_wl_block174);
/**
 * Separates the two single-quoted arguments of addLink. Both inserted values have the same quoting
 * rule as the submenu id.
 */
static private final String _wl_block175 = "', '";
static private final byte[] _wl_block175Bytes = _getBytes(_wl_block175);
static private final String _wl_block176 = "');\n           }\n        }\n    }\n";
static private final byte[] _wl_block176Bytes = _getBytes(_wl_block176);
/**
 * Ends inside a double-quoted string that is assigned to innerHTML. The inserted path must escape
 * double quotes, and any markup in it is rendered.
 */
static private final String _wl_block177 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
static private final byte[] _wl_block177Bytes = _getBytes(_wl_block177);
static private final String _wl_block178 = "\";\n    }\n}\n\n</script>\n\n";
static private final byte[] _wl_block178Bytes = _getBytes(_wl_block178);
/**
 * The sync-failure and item-modified messages are inserted into double-quoted strings. They need
 * double quotes and line breaks escaped.
 */
static private final String _wl_block179 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
static private final byte[] _wl_block179Bytes = _getBytes(_wl_block179);
static private final String _wl_block180 = "\";\n  this.ITEM_MODIFIED_JS = \"";
static private final byte[] _wl_block180Bytes = _getBytes(_wl_block180);
/**
 * Ends after an assignment, so the written value must be a bare JavaScript literal such as true or
 * false, not a quoted string.
 */
static private final String _wl_block181 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
static private final byte[] _wl_block181Bytes = _getBytes(_wl_block181);
/**
 * Same rule as isBidiUser: a bare boolean literal must follow.
 */
static private final String _wl_block182 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
static private final byte[] _wl_block182Bytes = _getBytes(_wl_block182);
static private final String _wl_block183 = ";\n\n</script>\n";
static private final byte[] _wl_block183Bytes = _getBytes(_wl_block183);
static private final String _wl_block184 = "\n";
static private final byte[] _wl_block184Bytes = _getBytes(_wl_block184);
static private final String _wl_block185 = "\n";
static private final byte[] _wl_block185Bytes = _getBytes(_wl_block185);
static private final String _wl_block186 = "\n";
static private final byte[] _wl_block186Bytes = _getBytes(_wl_block186);
static private final String _wl_block187 = "\n";
static private final byte[] _wl_block187Bytes = _getBytes(_wl_block187);
static private final String _wl_block188 = "\n";
static private final byte[] _wl_block188Bytes = _getBytes(_wl_block188);
static private final String _wl_block189 = "\n";
static private final byte[] _wl_block189Bytes = _getBytes(_wl_block189);
static private final String _wl_block190 = "\n";
static private final byte[] _wl_block190Bytes = _getBytes(_wl_block190);
static private final String _wl_block191 = "\n\n\n<!-- start footer -->\n\n";
static private final byte[] _wl_block191Bytes = _getBytes(_wl_block191);
/**
 * Reads initialTime, which the header script declares. If this footer is written without that
 * header, the comparison throws instead of evaluating to false.
 */
static private final String _wl_block192 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
static private final byte[] _wl_block192Bytes = _getBytes(_wl_block192);
static private final String _wl_block193 = "\n// alert(sPerformance);\n</script>\n\n";
static private final byte[] _wl_block193Bytes = _getBytes(_wl_block193);
static private final String _wl_block194 = "\n\n</body>\n</html>\n";
static private final byte[] _wl_block194Bytes = _getBytes(_wl_block194);
static private final String _wl_block195 = "\n";
static private final byte[] _wl_block195Bytes = _getBytes(_wl_block195);
static private final String _wl_block196 = "\n";
static private final byte[] _wl_block196Bytes = _getBytes(_wl_block196);
static private final String _wl_block197 = "\n";
static private final byte[] _wl_block197Bytes = _getBytes(_wl_block197);
static private final String _wl_block198 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n";
static private final byte[] _wl_block198Bytes = _getBytes(_wl_block198);
static private final String _wl_block199 = "\n";
static private final byte[] _wl_block199Bytes = _getBytes(_wl_block199);
static private final String _wl_block200 = "\n";
static private final byte[] _wl_block200Bytes = _getBytes(_wl_block200);
static private final String _wl_block201 = "\n";
static private final byte[] _wl_block201Bytes = _getBytes(_wl_block201);
static private final String _wl_block202 = "\n";
static private final byte[] _wl_block202Bytes = _getBytes(_wl_block202);
static private final String _wl_block203 = "\n";
static private final byte[] _wl_block203Bytes = _getBytes(_wl_block203);
static private final String _wl_block204 = "\n";
static private final byte[] _wl_block204Bytes = _getBytes(_wl_block204);
static private final String _wl_block205 = "\n";
static private final byte[] _wl_block205Bytes = _getBytes(_wl_block205);
static private final String _wl_block206 = "\n";
static private final byte[] _wl_block206Bytes = _getBytes(_wl_block206);
static private final String _wl_block207 = "\n";
static private final byte[] _wl_block207Bytes = _getBytes(_wl_block207);
static private final String _wl_block208 = "\n";
static private final byte[] _wl_block208Bytes = _getBytes(_wl_block208);
static private final String _wl_block209 = "\n";
static private final byte[] _wl_block209Bytes = _getBytes(_wl_block209);
static private final String _wl_block210 = "\n";
static private final byte[] _wl_block210Bytes = _getBytes(_wl_block210);
static private final String _wl_block211 = "\n";
static private final byte[] _wl_block211Bytes = _getBytes(_wl_block211);
static private final String _wl_block212 = "\n";
static private final byte[] _wl_block212Bytes = _getBytes(_wl_block212);
static private final String _wl_block213 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
static private final byte[] _wl_block213Bytes = _getBytes(_wl_block213);
static private final String _wl_block214 = "\n";
static private final byte[] _wl_block214Bytes = _getBytes(_wl_block214);
static private final String _wl_block215 = "\n";
static private final byte[] _wl_block215Bytes = _getBytes(_wl_block215);
/**
 * Ends inside a single-quoted JavaScript string, partway through a td tag. Whatever comes next
 * becomes attributes of that tag until the next piece closes it.
 */
static private final String _wl_block216 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
static private final byte[] _wl_block216Bytes = _getBytes(_wl_block216);
/**
 * The popup is first shown at width 0 so that scrollWidth reports the width the text needs. It is
 * then reshown at that width with a fixed height of 25.
 */
static private final String _wl_block217 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
static private final byte[] _wl_block217Bytes = _getBytes(_wl_block217);
/**
 * Leaves the html tag open so the optional dir attribute can be added. The piece after it must
 * always be written to close the tag.
 */
static private final String _wl_block218 = "\n\n<html ";
static private final byte[] _wl_block218Bytes = _getBytes(_wl_block218);
/**
 * Written only for right-to-left pages; it sits between the open html tag and its closing ">".
 */
static private final String _wl_block219 = " dir=\"RTL\" ";
static private final byte[] _wl_block219Bytes = _getBytes(_wl_block219);
static private final String _wl_block220 = ">\n<head>\n<title>";
static private final byte[] _wl_block220Bytes = _getBytes(_wl_block220);
/**
 * Ends inside the content attribute of the meta tag. The charset name goes here, and the next
 * piece closes the quote and the tag.
 */
static private final String _wl_block221 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
static private final byte[] _wl_block221Bytes = _getBytes(_wl_block221);
static private final String _wl_block222 = "\">\n\n";
static private final byte[] _wl_block222Bytes = _getBytes(_wl_block222);
static private final String _wl_block223 = "\n<script src=\"/js/tools.js\"></script>\n\n";
static private final byte[] _wl_block223Bytes = _getBytes(_wl_block223);
/**
 * These Menu prototype settings take effect only for menus created after this script runs. Both
 * delays are in milliseconds.
 */
static private final String _wl_block224 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
static private final byte[] _wl_block224Bytes = _getBytes(_wl_block224);
static private final String _wl_block225 = "\n\n";
static private final byte[] _wl_block225Bytes = _getBytes(_wl_block225);
static private final String _wl_block226 = "\n\n";
static private final byte[] _wl_block226Bytes = _getBytes(_wl_block226);
static private final String _wl_block227 = "\n\n";
static private final byte[] _wl_block227Bytes = _getBytes(_wl_block227);
/**
 * Records the post time when the page loads, so the idle check measures from this load. Ends after
 * ">=", so a numeric millisecond threshold must follow.
 */
static private final String _wl_block228 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
static private final byte[] _wl_block228Bytes = _getBytes(_wl_block228);
/**
 * Opens a double-quoted confirm message. The inserted text needs double quotes and line breaks
 * escaped.
 */
static private final String _wl_block229 = ")\n        {\n            if (window.confirm(\"";
static private final byte[] _wl_block229Bytes = _getBytes(_wl_block229);
/**
 * After a confirmed reset the function schedules itself again, so the check repeats for as long as
 * the page stays open. Ends with an open delay argument that needs a number.
 */
static private final String _wl_block230 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
static private final byte[] _wl_block230Bytes = _getBytes(_wl_block230);

}
