package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

// Constant text blocks that the page writes out in order, kept both as strings and as
// pre-encoded byte arrays. The blocks are mostly script and markup fragments.
public final class __cat_preview_select extends JspBase implements StaleIndicator
{

	/**
	 * Ends inside a single-quoted JavaScript argument to addLink, so the value written next must
	 * not carry an unescaped single quote or line break. The nested null checks let the page load
	 * without error when the expected frames are absent.
	 */
	private final static byte []	_wl_block100Bytes		=	_getBytes("\';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink(\'");

	/**
	 * Separates the two addLink arguments. The first value is written before this block and the
	 * second after it, and both sit inside single quotes.
	 */
	private static final String	_wl_block101			="\', \'";

	private final static byte []	_wl_block101Bytes		=	_getBytes(_wl_block101);

	private static final String	_wl_block102			="\');\n           }\n        }\n    }\n";

	private final static byte []	_wl_block102Bytes		=	_getBytes(_wl_block102);

	/**
	 * The value written after this block is placed inside a double-quoted JavaScript string and
	 * then assigned to innerHTML, so it must be escaped for both contexts.
	 */
	private static final String	_wl_block103			="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

	private final static byte []	_wl_block103Bytes		=	_getBytes(_wl_block103);

	private static final String	_wl_block104			="\";\n    }\n}\n\n</script>\n\n";

	private final static byte []	_wl_block104Bytes		=	_getBytes(_wl_block104);

	/**
	 * The values after this block and after block 106 each land inside a double-quoted JavaScript
	 * string.
	 */
	private static final String	_wl_block105			="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

	private final static byte []	_wl_block105Bytes		=	_getBytes(_wl_block105);

	private static final String	_wl_block106			="\";\n  this.ITEM_MODIFIED_JS = \"";

	private final static byte []	_wl_block106Bytes		=	_getBytes(_wl_block106);

	/**
	 * Ends at an assignment with no quotes, so the value written next must be a valid JavaScript
	 * expression such as true or false.
	 */
	private static final String	_wl_block107			="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

	private final static byte []	_wl_block107Bytes		=	_getBytes(_wl_block107);

	/**
	 * Like block 107, this is followed directly by a bare JavaScript value for ignoreLengthCheck.
	 */
	private static final String	_wl_block108			=";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

	private final static byte []	_wl_block108Bytes		=	_getBytes(_wl_block108);

	private static final String	_wl_block109			=";\n\n</script>\n";

	private final static byte []	_wl_block109Bytes		=	_getBytes(_wl_block109);

	/**
	 * Newline-only blocks are not interchangeable, because each one has its own place in the fixed
	 * write order.
	 */
	private static final String	_wl_block110			="\n";

	private final static byte []	_wl_block110Bytes		=	_getBytes(_wl_block110);

	private static final String	_wl_block111			="\n";

	private final static byte []	_wl_block111Bytes		=	_getBytes(_wl_block111);

	private static final String	_wl_block112			="\n";

	private final static byte []	_wl_block112Bytes		=	_getBytes(_wl_block112);

	private static final String	_wl_block113			="\n";

	private final static byte []	_wl_block113Bytes		=	_getBytes(_wl_block113);

	private static final String	_wl_block114			="\n";

	private final static byte []	_wl_block114Bytes		=	_getBytes(_wl_block114);

	private static final String	_wl_block115			="\n\n\n<!-- start footer -->\n\n";

	private final static byte []	_wl_block115Bytes		=	_getBytes(_wl_block115);

	/**
	 * Reads initialTime, which blocks 140 and 141 define. If this runs where initialTime was never
	 * declared, the script fails instead of skipping the timing.
	 */
	private static final String	_wl_block116			="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

	private final static byte []	_wl_block116Bytes		=	_getBytes(_wl_block116);

	private static final String	_wl_block117			="\n// alert(sPerformance);\n</script>\n\n";

	private final static byte []	_wl_block117Bytes		=	_getBytes(_wl_block117);

	private static final String	_wl_block118			="\n\n</body>\n</html>\n";

	private final static byte []	_wl_block118Bytes		=	_getBytes(_wl_block118);

	private static final String	_wl_block119			="\n";

	private final static byte []	_wl_block119Bytes		=	_getBytes(_wl_block119);

	private static final String	_wl_block120			="\n";

	private final static byte []	_wl_block120Bytes		=	_getBytes(_wl_block120);

	private static final String	_wl_block121			="\n";

	private final static byte []	_wl_block121Bytes		=	_getBytes(_wl_block121);

	/**
	 * Written as an HTML comment, so it is sent to the browser with the page.
	 */
	private static final String	_wl_block122			="<!-- \n-- Examplesoft Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Examplesoft 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Examplesoft.\n-->\n";

	private final static byte []	_wl_block122Bytes		=	_getBytes(_wl_block122);

	private static final String	_wl_block123			="\n";

	private final static byte []	_wl_block123Bytes		=	_getBytes(_wl_block123);

	private static final String	_wl_block124			="\n";

	private final static byte []	_wl_block124Bytes		=	_getBytes(_wl_block124);

	private static final String	_wl_block125			="\n";

	private final static byte []	_wl_block125Bytes		=	_getBytes(_wl_block125);

	private static final String	_wl_block126			="\n";

	private final static byte []	_wl_block126Bytes		=	_getBytes(_wl_block126);

	private static final String	_wl_block127			="\n";

	private final static byte []	_wl_block127Bytes		=	_getBytes(_wl_block127);

	private static final String	_wl_block128			="\n";

	private final static byte []	_wl_block128Bytes		=	_getBytes(_wl_block128);

	private static final String	_wl_block129			="\n";

	private final static byte []	_wl_block129Bytes		=	_getBytes(_wl_block129);

	private static final String	_wl_block130			="\n";

	private final static byte []	_wl_block130Bytes		=	_getBytes(_wl_block130);

	private static final String	_wl_block131			="\n";

	private final static byte []	_wl_block131Bytes		=	_getBytes(_wl_block131);

	private static final String	_wl_block132			="\n";

	private final static byte []	_wl_block132Bytes		=	_getBytes(_wl_block132);

	private static final String	_wl_block133			="\n";

	private final static byte []	_wl_block133Bytes		=	_getBytes(_wl_block133);

	private static final String	_wl_block134			="\n";

	private final static byte []	_wl_block134Bytes		=	_getBytes(_wl_block134);

	private static final String	_wl_block135			="\n";

	private final static byte []	_wl_block135Bytes		=	_getBytes(_wl_block135);

	private static final String	_wl_block136			="\n";

	private final static byte []	_wl_block136Bytes		=	_getBytes(_wl_block136);

	private static final String	_wl_block137			="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

	private final static byte []	_wl_block137Bytes		=	_getBytes(_wl_block137);

	private static final String	_wl_block138			="\n";

	private final static byte []	_wl_block138Bytes		=	_getBytes(_wl_block138);

	private static final String	_wl_block139			="\n";

	private final static byte []	_wl_block139Bytes		=	_getBytes(_wl_block139);

	/**
	 * Ends inside the opening td tag and inside a single-quoted JavaScript string. The value
	 * written next becomes tag attribute text, and block 141 continues the same tag with a style
	 * attribute.
	 */
	private static final String	_wl_block140			="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display=\'<table><tr><td nowrap ";

	private final static byte []	_wl_block140Bytes		=	_getBytes(_wl_block140);

	private static final String	_wl_block141			=" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>\';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don\'t want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+=\'</td></tr></table>\';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

	private final static byte []	_wl_block141Bytes		=	_getBytes(_wl_block141);

	private static final String	_wl_block142			="\n\n<html ";

	private final static byte []	_wl_block142Bytes		=	_getBytes(_wl_block142);

	/**
	 * Has no value of its own. Between blocks 142 and 144 it produces <html  dir="RTL" > when
	 * written and <html > when skipped.
	 */
	private static final String	_wl_block143			=" dir=\"RTL\" ";

	private final static byte []	_wl_block143Bytes		=	_getBytes(_wl_block143);

	private static final String	_wl_block144			=">\n<head>\n<title>";

	private final static byte []	_wl_block144Bytes		=	_getBytes(_wl_block144);

	/**
	 * Ends inside the meta content attribute after charset=. Block 146 closes that attribute, so
	 * the value between them must contain no double quote.
	 */
	private static final String	_wl_block145			="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

	private final static byte []	_wl_block145Bytes		=	_getBytes(_wl_block145);

	private static final String	_wl_block146			="\">\n\n";

	private final static byte []	_wl_block146Bytes		=	_getBytes(_wl_block146);

	private static final String	_wl_block147			="\n<script src=\"/js/tools.js\"></script>\n\n";

	private final static byte []	_wl_block147Bytes		=	_getBytes(_wl_block147);

	private static final String	_wl_block148			="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert(\'not yet implemented\');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

	private final static byte []	_wl_block148Bytes		=	_getBytes(_wl_block148);

	private static final String	_wl_block149			="\n\n";

	private final static byte []	_wl_block149Bytes		=	_getBytes(_wl_block149);

	private static final String	_wl_block150			="\n\n";

	private final static byte []	_wl_block150Bytes		=	_getBytes(_wl_block150);

	private static final String	_wl_block151			="\n\n";

	private final static byte []	_wl_block151Bytes		=	_getBytes(_wl_block151);

	/**
	 * Ends after >=, so the value written next must be a plain number of milliseconds.
	 */
	private static final String	_wl_block152			="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private final static byte []	_wl_block152Bytes		=	_getBytes(_wl_block152);

	/**
	 * The confirm message written after this block is inside a double-quoted JavaScript string.
	 */
	private static final String	_wl_block153			=")\n        {\n            if (window.confirm(\"";

	private final static byte []	_wl_block153Bytes		=	_getBytes(_wl_block153);

	/**
	 * After the form is submitted, the check is re-armed with the value written next, which is a
	 * full delay in milliseconds.
	 */
	private static final String	_wl_block154			="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private final static byte []	_wl_block154Bytes		=	_getBytes(_wl_block154);

	/**
	 * Block 156 starts with -timeSinceLastPost, so the value written here minus the elapsed time
	 * gives the remaining wait. For example, with 1800000 and 600000 elapsed, the next check runs
	 * after 1200000 ms.
	 */
	private static final String	_wl_block155			=");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private final static byte []	_wl_block155Bytes		=	_getBytes(_wl_block155);

	private static final String	_wl_block156			="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private final static byte []	_wl_block156Bytes		=	_getBytes(_wl_block156);

	/**
	 * The confirm message written next is inside a double-quoted string, which is itself inside a
	 * single-quoted writeln argument. A quote of either kind in the message breaks the generated
	 * script.
	 */
	private static final String	_wl_block157			=")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = \'height=\' + h + \',width=\' + w + \',top=\' + y + \',left=\' + x + \',resizable\'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln(\'<html><body>\');\n            reset_session_window.document.writeln(\'<form name=reset_session_form action=\"/blank.jsp\"></form>\');\n            reset_session_window.document.writeln(\'<script language=\"JavaScript\">\');\n            reset_session_window.document.writeln(\'    if (window.confirm(\"";

	private final static byte []	_wl_block157Bytes		=	_getBytes(_wl_block157);

	/**
	 * The value written next becomes the delay for opener.setTimeout inside the popup's generated
	 * script.
	 */
	private static final String	_wl_block158			="\"))\');\n            reset_session_window.document.writeln(\'    {\');\n            reset_session_window.document.writeln(\'        document.reset_session_form.submit();\');\n            reset_session_window.document.writeln(\'        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

	private final static byte []	_wl_block158Bytes		=	_getBytes(_wl_block158);

	/**
	 * The Java text \\/ becomes \/ in JavaScript, so the outer script block is not closed early by
	 * a literal </script> in the writeln argument.
	 */
	private static final String	_wl_block159			=");\');\n            reset_session_window.document.writeln(\'    }\');\n            reset_session_window.document.writeln(\'<\\/script>\');\n            reset_session_window.document.writeln(\'</body></html>\');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

	/**
	 * Block 160 again begins with -timeSinceLastPost, so the value written after this block is the
	 * full interval and the browser subtracts the time already passed.
	 */
	private final static byte []	_wl_block159Bytes		=	_getBytes(_wl_block159);

	/**
	 * Ends inside a setTimeout call, so the next value is the initial delay in milliseconds before
	 * the first session check.
	 */
	private static final String	_wl_block160			="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src=\'/blank.html\' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action=\'/blank.jsp\'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private final static byte []	_wl_block160Bytes		=	_getBytes(_wl_block160);
}
