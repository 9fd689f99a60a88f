package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Each String constant below is a piece of page text written in declaration order, and its Bytes
 * twin holds the same text encoded once when the class loads. Fragments are split wherever a value
 * is inserted, so a block's leading or trailing partial syntax belongs to its neighbour and must
 * not be trimmed.
 */
public final class __cat_preview_select extends JspBase implements StaleIndicator
{

/**
 * check_bulk_clone_form calls f.onsubmit() itself because f.submit() skips the form's onsubmit
 * handler. Without that call the per-row checks would never run before submitting.
 */
private static final String _wl_block53 = "\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";
private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

private static final String _wl_block54 = "\n\n\n";
private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

private static final String _wl_block55 = "\n";
private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

/**
 * This HTML comment banner is sent to every client as it stands, ahead of any markup.
 */
private static final String _wl_block56 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Corp.\n-->\n";
private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

private static final String _wl_block57 = "\n";
private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

private static final String _wl_block58 = "\n";
private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

private static final String _wl_block59 = "\n";
private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

private static final String _wl_block60 = "\n";
private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

private static final String _wl_block61 = "\n";
private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


private static final String _wl_block62 = "\n";
private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

private static final String _wl_block63 = "\n";
private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

private static final String _wl_block64 = "\n";
private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

private static final String _wl_block65 = "\n";
private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

private static final String _wl_block66 = "\n";
private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

private static final String _wl_block67 = "\n";
private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

private static final String _wl_block68 = "\n";
private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


private static final String _wl_block69 = "\n";
private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

private static final String _wl_block70 = "\n";
private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

private static final String _wl_block71 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

private static final String _wl_block72 = "\n";
private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

private static final String _wl_block73 = "\n";
private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

/**
 * This ends inside an open td tag, so whatever is written between this block and the next must be
 * a tag attribute or empty.
 */
private static final String _wl_block74 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
/**
 * The popup is first shown at zero width only to read scrollWidth, then hidden and shown again at
 * the measured width. The 25 pixel height is fixed in both calls.
 */
private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

/**
 * This sits between "<html " and the closing ">", so it must stay an attribute fragment with its
 * surrounding spaces.
 */
private static final String _wl_block75 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

private static final String _wl_block76 = "\n\n<html ";
private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

private static final String _wl_block77 = " dir=\"RTL\" ";
private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

/**
 * This ends after ">=", so a numeric timeout in milliseconds must be written next.
 */
private static final String _wl_block78 = ">\n<head>\n<title>";
/**
 * This ends inside window.confirm(" so the text written next lands within a double-quoted
 * JavaScript string.
 */
private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

private static final String _wl_block79 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
/**
 * This starts with "-timeSinceLastPost", so the number written just before it becomes the minuend.
 * With a timeout of 600000 and 450000 ms elapsed, the next check runs after 150000 ms.
 */
private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

private static final String _wl_block80 = "\">\n\n";
/**
 * The slash in <\/script> is escaped so the outer script element is not closed early by this
 * literal.
 */
private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

private static final String _wl_block81 = "\n<script src=\"/js/tools.js\"></script>\n\n";
private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);


/**
 * Every page_bookmark_mylinks_* variable is declared with an empty default in the previous block,
 * so this assignment only overrides one of them. The next block closes the quote opened here.
 */
private static final String _wl_block82 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);


private static final String _wl_block83 = "\n\n";
private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

private static final String _wl_block84 = "\n\n";
private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

private static final String _wl_block85 = "\n\n";
private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

private static final String _wl_block86 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

private static final String _wl_block87 = ")\n        {\n            if (window.confirm(\"";
private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

private static final String _wl_block88 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

private static final String _wl_block89 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

private static final String _wl_block90 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

private static final String _wl_block91 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

private static final String _wl_block92 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

private static final String _wl_block93 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

private static final String _wl_block94 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

private static final String _wl_block95 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

private static final String _wl_block96 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

private static final String _wl_block97 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

private static final String _wl_block98 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

private static final String _wl_block99 = "\n   page_bookmark_mylinks_submenu_id = '";
private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

private static final String _wl_block100 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
}
