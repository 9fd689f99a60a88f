package jsp_servlet._ccd_content;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Servlet for the category preview page. Each static String is a fixed run of the page's HTML and
 * script, written in order with runtime values placed between blocks. A block that ends
 * mid-statement relies on the next written value to complete it.
 */
public final class __cat_preview_select extends JspBase implements StaleIndicator {

  /**
   * Opens with ");" to close a call started in earlier output. It ends inside a setTimeout
   * argument list, so the value written next must be a bare millisecond number, closed by the ");"
   * that opens block 162.
   */
  private static final String _wl_block161 = ");\n" + 
  "    }\n" + 
  "    else\n" + 
  "    {\n" + 
  "        window.setTimeout(\"resetTrigoSessionPopup()\", ";

  /**
   * The byte twin is built from the string once, when the class loads, so only the string needs
   * editing. The same pairing holds for every block below.
   */
  private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

  private static final String _wl_block162 = ");\n" + 
  "    }\n" + 
  "</script>\n" + 
  "\n" + 
  "<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n" + 
  "\n";

  private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

  private static final String _wl_block163 = "\n\n" + 
  "<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n" + 
  "\n" + 
  "<style type=\"text/css\">\n" + 
  ".coolButton\t{width: 20; height: 20; margin: 1px;}\n" + 
  "</style>\n" + 
  "\n" + 
  "</head>\n" + 
  "\n" + 
  "<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";

  private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

  /**
   * The width uses a CSS expression(), which only Internet Explorer evaluates; other browsers
   * ignore that declaration.
   */
  private static final String _wl_block164 = "\n\n" + 
  "<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n" + 
  "<script language='JavaScript'>\n\n" + 
  "var page_bookmark_mylinks_extra = '';\n" + 
  "var page_bookmark_mylinks_title = '';\n" + 
  "var page_bookmark_mylinks_submenu_id = '';\n" + 
  "var page_bookmark_mylinks_groupid = '';\n";

  private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

  /**
   * The value written after this block lands inside a single-quoted script string, so it must not
   * contain an unescaped single quote or line break.
   */
  private static final String _wl_block165 = "\n" + 
  "   page_bookmark_mylinks_submenu_id = '";

  private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

  /**
   * Each frame level is null-checked. When the nesting top.frames[0].frames[0].frames[0] or
   * LastVisitedModule.instance is absent, the link is skipped without error.
   */
  private static final String _wl_block166 = "';\n" + 
  "   var trigoframe = top.frames[0];\n" + 
  "    if (trigoframe != null)\n" + 
  "    {\n" + 
  "        var contentframe = trigoframe.frames[0];\n" + 
  "        if (contentframe != null)\n" + 
  "        {\n" + 
  "           var leftfrm = contentframe.frames[0];\n" + 
  "           if (leftfrm != null\n" + 
  "               && leftfrm.LastVisitedModule != null\n" + 
  "               && leftfrm.LastVisitedModule.instance != null)\n" + 
  "           {\n" + 
  "               leftfrm.LastVisitedModule.instance.addLink('";

  private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

  /**
   * Separates the two addLink arguments; both values are written inside single quotes and follow
   * the same quoting rule.
   */
  private static final String _wl_block167 = "', '";

  private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

  private static final String _wl_block168 = "');\n" + 
  "           }\n" + 
  "        }\n" + 
  "    }\n";

  private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

  /**
   * window.parent refers to the window itself in a top-level page, so the outer test always
   * passes; only the element lookup actually guards the assignment.
   */
  private static final String _wl_block169 = "\n\n" + 
  "if (window.parent)\n" + 
  "{\n" + 
  "    if (window.parent.document.getElementById(\"path_of_active_page\"))\n" + 
  "    {\n" + 
  "        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

  /**
   * The value is placed in a double-quoted string assigned to innerHTML, so double quotes and
   * backslashes in it must be escaped, and any markup it holds is rendered.
   */
  private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

  private static final String _wl_block170 = "\";\n" + 
  "    }\n" + 
  "}\n" + 
  "\n" + 
  "</script>\n" + 
  "\n";

  private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

  /**
   * SYNC_FAIL_JS and ITEM_MODIFIED_JS receive values inside double quotes, with the same escaping
   * rule as above.
   */
  private static final String _wl_block171 = "\n\n" + 
  "<script>\n" + 
  "function smartrenderer()\n" + 
  "{\n" + 
  "  this.SYNC_FAIL_JS = \"";

  private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

  private static final String _wl_block172 = "\";\n" + 
  "  this.ITEM_MODIFIED_JS = \"";

  private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

  /**
   * isBidiUser takes the written value as a bare literal, so it must be valid script such as true
   * or false. An empty value leaves "var isBidiUser = ;", a syntax error that stops the rest of
   * this script block.
   */
  private static final String _wl_block173 = "\";\n" + 
  "  return this;\n" + 
  "}\n" + 
  "\n" + 
  "var  SMARTRENDERER = smartrenderer();\n" + 
  "\n" + 
  "//to indicate if current user is in bidi region. \n" + 
  "var isBidiUser = ";

  private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

  /**
   * ignoreLengthCheck takes a bare literal and has the same empty-value hazard as isBidiUser.
   */
  private static final String _wl_block174 = ";\n" + 
  "\n" + 
  "//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n" + 
  "//input more chars and then convert them to the final string.\n" + 
  "var ignoreLengthCheck = ";

  private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

  private static final String _wl_block175 = ";\n" + 
  "\n" + 
  "</script>\n";

  private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

  /**
   * These one-line blocks only carry whitespace between written values; changing them affects
   * layout of the output, not behaviour.
   */
  private static final String _wl_block176 = "\n";

  private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

  private static final String _wl_block177 = "\n";

  private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

  private static final String _wl_block178 = "\n";

  private static final byte[] _wl_block178Bytes = _getBytes(_wl_block178);

  private static final String _wl_block179 = "\n";

  private static final byte[] _wl_block179Bytes = _getBytes(_wl_block179);

  private static final String _wl_block180 = "\n";

  private static final byte[] _wl_block180Bytes = _getBytes(_wl_block180);

  private static final String _wl_block181 = "\n\n" + 
  "\n" + 
  "<!-- start footer -->\n" + 
  "\n";

  private static final byte[] _wl_block181Bytes = _getBytes(_wl_block181);

  /**
   * Reads initialTime, which is declared only in the script blocks of 206 and 207. Those must
   * reach the page before this one, or the comparison throws. For example, 1500 ms after
   * initialTime, sPerformance is "[Client (ms): 1500]\n".
   */
  private static final String _wl_block182 = "\n\n" + 
  "<script>\n" + 
  "if (null != initialTime)\n" + 
  "{\n" + 
  "  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n" + 
  "}\n";

  private static final byte[] _wl_block182Bytes = _getBytes(_wl_block182);

  private static final String _wl_block183 = "\n" + 
  "// alert(sPerformance);\n" + 
  "</script>\n" + 
  "\n";

  private static final byte[] _wl_block183Bytes = _getBytes(_wl_block183);

  private static final String _wl_block184 = "\n" + 
  "\n" + 
  "</body>\n" + 
  "</html>\n";

  private static final byte[] _wl_block184Bytes = _getBytes(_wl_block184);

  private static final String _wl_block185 = "\n";

  private static final byte[] _wl_block185Bytes = _getBytes(_wl_block185);

  private static final String _wl_block186 = "\n";

  private static final byte[] _wl_block186Bytes = _getBytes(_wl_block186);

  private static final String _wl_block187 = "\n";

  private static final byte[] _wl_block187Bytes = _getBytes(_wl_block187);

  private static final String _wl_block188 = "<!-- \n" + 
  "-- Acme Software Confidential\n" + 
  "-- OCO Source Materials\n" + 
  "-- 5724-I68.\n" + 
  "-- (C) Copyright Acme Software 2000, 2004 - All Rights Reserved.\n" + 
  "-- US Government Users Restricted Rights - Use, duplication or disclosure \n" + 
  "-- restricted by GSA ADP Schedule Contract with Acme Software.\n" + 
  "-->\n";

  /**
   * show() first opens the popup with width 0 only to read scrollWidth, then hides it and reopens
   * it at that measured width. A selectedIndex of -1 adds no text, so an empty popup is shown.
   * window.createPopup exists only in Internet Explorer.
   */
  private static final byte[] _wl_block188Bytes = _getBytes(_wl_block188);

  private static final String _wl_block189 = "\n";

  /**
   * The written value becomes the charset in the meta Content-Type, so it must be a bare charset
   * name.
   */
  private static final byte[] _wl_block189Bytes = _getBytes(_wl_block189);

  private static final String _wl_block190 = "\n";

  private static final byte[] _wl_block190Bytes = _getBytes(_wl_block190);

  private static final String _wl_block191 = "\n";

  private static final byte[] _wl_block191Bytes = _getBytes(_wl_block191);

  private static final String _wl_block192 = "\n";

  private static final byte[] _wl_block192Bytes = _getBytes(_wl_block192);

  private static final String _wl_block193 = "\n";

  private static final byte[] _wl_block193Bytes = _getBytes(_wl_block193);

  private static final String _wl_block194 = "\n";

  private static final byte[] _wl_block194Bytes = _getBytes(_wl_block194);

  private static final String _wl_block195 = "\n";

  private static final byte[] _wl_block195Bytes = _getBytes(_wl_block195);

  private static final String _wl_block196 = "\n";

  private static final byte[] _wl_block196Bytes = _getBytes(_wl_block196);

  private static final String _wl_block197 = "\n";

  private static final byte[] _wl_block197Bytes = _getBytes(_wl_block197);

  private static final String _wl_block198 = "\n";

  private static final byte[] _wl_block198Bytes = _getBytes(_wl_block198);

  private static final String _wl_block199 = "\n";

  private static final byte[] _wl_block199Bytes = _getBytes(_wl_block199);

  private static final String _wl_block200 = "\n";

  private static final byte[] _wl_block200Bytes = _getBytes(_wl_block200);

  private static final String _wl_block201 = "\n";

  private static final byte[] _wl_block201Bytes = _getBytes(_wl_block201);

  private static final String _wl_block202 = "\n";

  private static final byte[] _wl_block202Bytes = _getBytes(_wl_block202);

  private static final String _wl_block203 = "\n" + 
  "\n" + 
  "<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n" + 
  "\n";

  private static final byte[] _wl_block203Bytes = _getBytes(_wl_block203);

  private static final String _wl_block204 = "\n";

  private static final byte[] _wl_block204Bytes = _getBytes(_wl_block204);

  private static final String _wl_block205 = "\n";

  private static final byte[] _wl_block205Bytes = _getBytes(_wl_block205);

  private static final String _wl_block206 = "\n\n" + 
  "<script>var initialTime = (new Date()).valueOf();</script>\n" + 
  "\n" + 
  "\n" + 
  "<script language=\"JavaScript\">\n" + 
  "var pagectx = new Object();\n" + 
  "var oPopup = window.createPopup();\n" + 
  "\n" + 
  "function show(obj)\n" + 
  "{   \n" + 
  "    \n" + 
  "    var display='<table><tr><td nowrap ";

  private static final byte[] _wl_block206Bytes = _getBytes(_wl_block206);

  private static final String _wl_block207 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n" + 
  "\n" + 
  "    var selectedIndex = obj.selectedIndex;\n" + 
  "\n" + 
  "    // If nothing is selected the index will be -1\n" + 
  "    // which we don't want to attempt to retrieve the text for...\n" + 
  "    if (selectedIndex >= 0)\n" + 
  "    {\n" + 
  "        display+=obj.options[obj.selectedIndex].text;\n" + 
  "    }\n" + 
  "\n" + 
  "    display+='</td></tr></table>';\n" + 
  "    oPopup.document.body.innerHTML =display; \n" + 
  "    var popupBody = oPopup.document.body; \n" + 
  "    // The following popup object is used only to detect what height the\n" + 
  "    // displayed popup object should be using the scrollHeight property.\n" + 
  "    // This is important because the size of the popup object varies\n" + 
  "    // depending on the length of the definition text. This first\n" + 
  "    // popup object is not seen by the user.\n" + 
  "    oPopup.show(0, 0, 0, 25); \n" + 
  "    var realWidth= popupBody.scrollWidth;\n" + 
  "    // Hides the dimension detector popup object.\n" + 
  "    oPopup.hide(); \n" + 
  "    \n" + 
  "    var lefter2 = event.offsetY+0;\n" + 
  "    var topper2 = event.offsetX+0; \n" + 
  "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n" + 
  "}\n" + 
  "</script>\n" + 
  "\n" + 
  "<script>var initialTime = (new Date()).valueOf();</script>\n";

  private static final byte[] _wl_block207Bytes = _getBytes(_wl_block207);

  private static final String _wl_block208 = "\n" + 
  "\n" + 
  "<html ";

  private static final byte[] _wl_block208Bytes = _getBytes(_wl_block208);

  private static final String _wl_block209 = " dir=\"RTL\" ";

  private static final byte[] _wl_block209Bytes = _getBytes(_wl_block209);

  private static final String _wl_block210 = ">\n" + 
  "<head>\n" + 
  "<title>";

  private static final byte[] _wl_block210Bytes = _getBytes(_wl_block210);

  private static final String _wl_block211 = "</title>\n" + 
  "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n" + 
  "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n" + 
  "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

  private static final byte[] _wl_block211Bytes = _getBytes(_wl_block211);

  private static final String _wl_block212 = "\">\n" + 
  "\n";

  private static final byte[] _wl_block212Bytes = _getBytes(_wl_block212);

  private static final String _wl_block213 = "\n" + 
  "<script src=\"/js/tools.js\"></script>\n" + 
  "\n";

  private static final byte[] _wl_block213Bytes = _getBytes(_wl_block213);

  private static final String _wl_block214 = "\n" + 
  "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n" + 
  "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n" + 
  "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n" + 
  "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n" + 
  "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n" + 
  "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n" + 
  "\n" + 
  "<script>\n" + 
  "function nyi() { alert('not yet implemented');}\n" + 
  "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n" + 
  "//Menu.prototype.mouseHoverDisabled = true;\n" + 
  "Menu.prototype.showTimeout = 250;\n" + 
  "Menu.prototype.closeTimeout = 250;\n" + 
  "</script>\n" + 
  "\n" + 
  "\n";

  private static final byte[] _wl_block214Bytes = _getBytes(_wl_block214);

  private static final String _wl_block215 = "\n" + 
  "\n";

  private static final byte[] _wl_block215Bytes = _getBytes(_wl_block215);

  private static final String _wl_block216 = "\n" + 
  "\n";

  private static final byte[] _wl_block216Bytes = _getBytes(_wl_block216);

  private static final String _wl_block217 = "\n" + 
  "\n";

  private static final byte[] _wl_block217Bytes = _getBytes(_wl_block217);

  /**
   * setLastPostTime runs while the page is parsed, so it and getLastPostTime must already be
   * defined by an earlier script.
   */
  private static final String _wl_block218 = "\n" + 
  "<script language=\"JavaScript\">\n" + 
  "\n" + 
  "\n" + 
  "    setLastPostTime();\n" + 
  "    function resetTrigoSessionIE4()\n" + 
  "    {\n" + 
  "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" + 
  "        if (timeSinceLastPost >= ";

  private static final byte[] _wl_block218Bytes = _getBytes(_wl_block218);

  /**
   * The threshold sits after ">=" and the confirm text inside double quotes. Confirming submits
   * reset_session_form and schedules the next check; declining schedules nothing, so checks stop.
   */
  private static final String _wl_block219 = ")\n" + 
  "        {\n" + 
  "            if (window.confirm(\"";

  private static final byte[] _wl_block219Bytes = _getBytes(_wl_block219);

  private static final String _wl_block220 = "\"))\n" + 
  "            {\n" + 
  "                var f = document.reset_session_form;\n" + 
  "                f.submit();\n" + 
  "                window.setTimeout(\"resetTrigoSessionIE4()\", ";

  private static final byte[] _wl_block220Bytes = _getBytes(_wl_block220);

  private static final String _wl_block221 = ");\n" + 
  "            }\n" + 
  "        }\n" + 
  "        else\n" + 
  "        {\n" + 
  "            window.setTimeout(\"resetTrigoSessionIE4()\", ";

  /**
   * The else branch waits for the remaining time. For example, if the value written here is
   * 1800000 and 600000 ms have passed, the next check runs in 1200000 ms.
   */
  private static final byte[] _wl_block221Bytes = _getBytes(_wl_block221);

  private static final String _wl_block222 = "-timeSinceLastPost);\n" + 
  "        }\n" + 
  "    }\n" + 
  "\n" + 
  "    function resetTrigoSessionPopup(a) {\n" + 
  "        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n" + 
  "        if (timeSinceLastPost >= ";

  private static final byte[] _wl_block222Bytes = _getBytes(_wl_block222);

}
