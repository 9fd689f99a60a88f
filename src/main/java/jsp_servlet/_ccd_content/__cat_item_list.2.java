package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page class whose static text is held as String constants, each encoded once into a matching byte
 * array when the class is initialized. The fragments are emitted in order with request values
 * written between them, so a fragment may open a string or statement that a later one closes.
 */
public final class __cat_item_list extends JspBase implements StaleIndicator {

	/**
	 * Ends inside the single-quoted argument list of addLink. The two values written before blocks
	 * 107 and 108 must not carry unescaped single quotes, backslashes or line breaks, or the
	 * generated script will not parse. Each frame level is tested for null so the call is skipped
	 * when the page loads outside the expected frameset.
	 */
	private static final String _wl_block106 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);
	private static final String _wl_block107 = "', '";
	private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);
	private static final String _wl_block108 = "');\n           }\n        }\n    }\n";
	private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);
	/**
	 * Ends inside a double-quoted string that is assigned to innerHTML, so the value written next
	 * must be escaped for a JavaScript string and is then parsed as markup.
	 */
	private static final String _wl_block109 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);
	private static final String _wl_block110 = "\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);
	/**
	 * SYNC_FAIL_JS and ITEM_MODIFIED_JS are double-quoted literals; the values written between
	 * blocks 111, 112 and 113 need the same escaping.
	 */
	private static final String _wl_block111 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);
	private static final String _wl_block112 = "\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);
	/**
	 * The value written after this block becomes a bare expression such as true or false. An empty
	 * value gives "var isBidiUser = ;", a syntax error that stops the rest of the block.
	 */
	private static final String _wl_block113 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);
	/**
	 * Same rule as isBidiUser: the inserted value must be a valid JavaScript expression.
	 */
	private static final String _wl_block114 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);
	private static final String _wl_block115 = ";\n\n</script>\n";
	private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);
	private static final String _wl_block116 = "\n";
	private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);
	private static final String _wl_block117 = "\n";
	private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);
	private static final String _wl_block118 = "\n";
	private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);
	private static final String _wl_block119 = "\n";
	private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);
	private static final String _wl_block120 = "\n";
	private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);
	private static final String _wl_block121 = "\n";
	private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);
	private static final String _wl_block122 = "\n";
	private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);
	private static final String _wl_block123 = "\n\n\n<!-- start footer -->\n\n";
	private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);
	/**
	 * Reads initialTime, which the header script blocks assign, so this footer must be written
	 * after them to report a client time.
	 */
	private static final String _wl_block124 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);
	private static final String _wl_block125 = "\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);
	private static final String _wl_block126 = "\n\n</body>\n</html>\n";
	private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);
	private static final String _wl_block127 = "\n";
	private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);
	private static final String _wl_block128 = "\n";
	private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);
	private static final String _wl_block129 = "\n";
	private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);
	private static final String _wl_block130 = "<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
	private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);
	private static final String _wl_block131 = "\n";
	private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);
	private static final String _wl_block132 = "\n";
	private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);
	private static final String _wl_block133 = "\n";
	private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);
	private static final String _wl_block134 = "\n";
	private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);
	private static final String _wl_block135 = "\n";
	private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);
	private static final String _wl_block136 = "\n";
	private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);
	private static final String _wl_block137 = "\n";
	private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);
	private static final String _wl_block138 = "\n";
	private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);
	private static final String _wl_block139 = "\n";
	private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);
	private static final String _wl_block140 = "\n";
	private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);
	private static final String _wl_block141 = "\n";
	private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);
	private static final String _wl_block142 = "\n";
	private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);
	private static final String _wl_block143 = "\n";
	private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);
	private static final String _wl_block144 = "\n";
	private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);
	private static final String _wl_block145 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);
	private static final String _wl_block146 = "\n";
	private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);
	private static final String _wl_block147 = "\n";
	private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);
	/**
	 * The value written after "nowrap " lands inside the td tag, so it must be attribute text or
	 * empty.
	 */
	private static final String _wl_block148 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);
	/**
	 * Ends by setting initialTime again, so the footer measures from this later point, not from
	 * the assignment in block 148.
	 */
	private static final String _wl_block149 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);
	/**
	 * Block 151 is written between blocks 150 and 152 only when the page is right to left. Leaving
	 * it out still closes the html tag correctly.
	 */
	private static final String _wl_block150 = "\n\n<html ";
	private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);
	private static final String _wl_block151 = " dir=\"RTL\" ";
	private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);
	private static final String _wl_block152 = ">\n<head>\n<title>";
	private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);
	/**
	 * The charset value written next lands inside the content attribute and is closed by block
	 * 154.
	 */
	private static final String _wl_block153 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);
	private static final String _wl_block154 = "\">\n\n";
	private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);
	private static final String _wl_block155 = "\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);
	private static final String _wl_block156 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);
	private static final String _wl_block157 = "\n\n";
	private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);
	private static final String _wl_block158 = "\n\n";
	private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);
	private static final String _wl_block159 = "\n\n";
	private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);
	/**
	 * The values written after ">=" and before "-timeSinceLastPost" are millisecond counts,
	 * because getLastPostTime is compared with Date.valueOf(). With a timeout of 1800000 and
	 * 600000 already elapsed, the next check is scheduled 1200000 ms later, which is when the
	 * session would expire.
	 */
	private static final String _wl_block160 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);
	/**
	 * The confirm text sits in a double-quoted literal and must not contain unescaped double
	 * quotes.
	 */
	private static final String _wl_block161 = ")\n        {\n            if (window.confirm(\"";
	private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);
	private static final String _wl_block162 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);
	private static final String _wl_block163 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);
	private static final String _wl_block164 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);
	/**
	 * The popup variant writes its script with writeln and single-quoted strings. The confirm text
	 * written next is nested in a double-quoted string inside a single-quoted one, so it must be
	 * escaped for both quote kinds.
	 */
	private static final String _wl_block165 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);
	private static final String _wl_block166 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);
	/**
	 * "<\\/script>" reaches the browser as <\/script>, which keeps the outer script element from
	 * being closed early while the popup markup is still being written. This block ends inside a
	 * setTimeout call that later text must complete.
	 */
	private static final String _wl_block167 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

}
