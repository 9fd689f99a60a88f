/*
 * Renders the selections console page as a servlet and writes its static markup from the paired
 * _blockN strings and byte arrays. A request goes through these steps in order. It finds or
 * creates the session's AustinContext and sends users with no valid security context to the login
 * page. It checks page access and writes the head, which holds the session-timeout scripts. It
 * writes a breadcrumb and then the selection list, which ItemSelectionConsole draws, followed by
 * buttons and hidden forms. It ends with a footer that reports timing. After rendering, a finally
 * block releases database resources, commits or rolls back, and dumps the performance log. If the
 * GUI context asked for a JSP forward, the page is discarded and the request is forwarded there.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.SelectionTypeEnum;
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
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.EditSelectionItemsWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.console.item.ItemSelectionConsole;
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
 * Selection console page. Displaying the static and dynamic selections is
 * delegated to ItemSelectionConsole.
 */
public final class __selections_console extends JspBase implements StaleIndicator {

	/**
	 * Page identifier that drives every per-page lookup in _jspService: URL, page id, access
	 * check, title, menu, perf labels, activity log and performance update. It is static and not
	 * final, so every request served by this class shares the one value.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE;

 	static final String cvsHeader =
		"$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/selections_console.jsp#1 $";
	static final String cvsTagName = "$Name$";

	/**
	 * Starts true and is cleared by _getBytes if the encoding is not supported, after which
	 * _writeText prints strings instead of writing bytes. It is declared before the first
	 * _blockNBytes, so this initializer runs first and cannot overwrite a false set during the
	 * later static initializers.
	 */
	private static boolean _encodedBytesOk = true;
	/**
	 * A constant string, so it is already set when the static initializers below call _getBytes
	 * with it.
	 */
	private static final String _originalEncoding = "ISO8859_1";
	/**
	 * Each _blockN string is paired with a _blockNBytes array encoded from it once at class load,
	 * and _jspService writes them in numeric order between its dynamic values.
	 */
	private static final String _block0 =
		"<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	/**
	 * Holds null if encoding failed, but in that case _encodedBytesOk is false and _writeText
	 * never uses this array.
	 */
	private static final byte[] _block0Bytes = _getBytes(_block0);
	private static final String _block1 =
		"\n";
	private static final byte[] _block1Bytes = _getBytes(_block1);
	private static final String _block2 =
		"\n";
	private static final byte[] _block2Bytes = _getBytes(_block2);
	private static final String _block3 =
		"\n";
	private static final byte[] _block3Bytes = _getBytes(_block3);
	private static final String _block4 =
		"\n";
	private static final byte[] _block4Bytes = _getBytes(_block4);
	private static final String _block5 =
		"\n";
	private static final byte[] _block5Bytes = _getBytes(_block5);
	private static final String _block6 =
		"\n";
	private static final byte[] _block6Bytes = _getBytes(_block6);
	private static final String _block7 =
		"\n";
	private static final byte[] _block7Bytes = _getBytes(_block7);
	private static final String _block8 =
		"\n";
	private static final byte[] _block8Bytes = _getBytes(_block8);
	private static final String _block9 =
		"\n\n\n";
	private static final byte[] _block9Bytes = _getBytes(_block9);
	private static final String _block10 =
		"\n\n";
	private static final byte[] _block10Bytes = _getBytes(_block10);
	private static final String _block11 =
		"\n";
	private static final byte[] _block11Bytes = _getBytes(_block11);
	private static final String _block12 =
		"\n\n\n";
	private static final byte[] _block12Bytes = _getBytes(_block12);
	private static final String _block13 =
		"\n";
	private static final byte[] _block13Bytes = _getBytes(_block13);
	private static final String _block14 =
		"\n";
	private static final byte[] _block14Bytes = _getBytes(_block14);
	private static final String _block15 =
		"\n";
	private static final byte[] _block15Bytes = _getBytes(_block15);
	private static final String _block16 =
		"\n";
	private static final byte[] _block16Bytes = _getBytes(_block16);
	private static final String _block17 =
		"\n";
	private static final byte[] _block17Bytes = _getBytes(_block17);
	private static final String _block18 =
		"\n";
	private static final byte[] _block18Bytes = _getBytes(_block18);
	private static final String _block19 =
		"\n";
	private static final byte[] _block19Bytes = _getBytes(_block19);
	private static final String _block20 =
		"\n";
	private static final byte[] _block20Bytes = _getBytes(_block20);
	private static final String _block21 =
		"\n\n";
	private static final byte[] _block21Bytes = _getBytes(_block21);
	private static final String _block22 =
		"\n\n";
	private static final byte[] _block22Bytes = _getBytes(_block22);
	private static final String _block23 =
		"\n\n\n";
	private static final byte[] _block23Bytes = _getBytes(_block23);
	/**
	 * Together with _block25 and _block26 this opens the html tag, and _jspService inserts the
	 * right-to-left attribute only for bidi locales.
	 */
	private static final String _block24 =
		"\n<html ";
	private static final byte[] _block24Bytes = _getBytes(_block24);
	private static final String _block25 =
		" dir=\"RTL\" ";
	private static final byte[] _block25Bytes = _getBytes(_block25);
	private static final String _block26 =
		">\n";
	private static final byte[] _block26Bytes = _getBytes(_block26);
	private static final String _block27 =
		"\n";
	private static final byte[] _block27Bytes = _getBytes(_block27);
	private static final String _block28 =
		"\n";
	private static final byte[] _block28Bytes = _getBytes(_block28);
	private static final String _block29 =
		"\n\n";
	private static final byte[] _block29Bytes = _getBytes(_block29);
	private static final String _block30 =
		"\n";
	private static final byte[] _block30Bytes = _getBytes(_block30);
	private static final String _block31 =
		"\n";
	private static final byte[] _block31Bytes = _getBytes(_block31);
	private static final String _block32 =
		"<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private static final byte[] _block32Bytes = _getBytes(_block32);
	private static final String _block33 =
		"\n";
	private static final byte[] _block33Bytes = _getBytes(_block33);
	private static final String _block34 =
		"\n";
	private static final byte[] _block34Bytes = _getBytes(_block34);
	private static final String _block35 =
		"\n";
	private static final byte[] _block35Bytes = _getBytes(_block35);
	private static final String _block36 =
		"\n";
	private static final byte[] _block36Bytes = _getBytes(_block36);
	private static final String _block37 =
		"\n";
	private static final byte[] _block37Bytes = _getBytes(_block37);
	private static final String _block38 =
		"\n";
	private static final byte[] _block38Bytes = _getBytes(_block38);
	private static final String _block39 =
		"\n";
	private static final byte[] _block39Bytes = _getBytes(_block39);
	private static final String _block40 =
		"\n";
	private static final byte[] _block40Bytes = _getBytes(_block40);
	private static final String _block41 =
		"\n";
	private static final byte[] _block41Bytes = _getBytes(_block41);
	private static final String _block42 =
		"\n";
	private static final byte[] _block42Bytes = _getBytes(_block42);
	private static final String _block43 =
		"\n";
	private static final byte[] _block43Bytes = _getBytes(_block43);
	private static final String _block44 =
		"\n";
	private static final byte[] _block44Bytes = _getBytes(_block44);
	private static final String _block45 =
		"\n";
	private static final byte[] _block45Bytes = _getBytes(_block45);
	private static final String _block46 =
		"\n";
	private static final byte[] _block46Bytes = _getBytes(_block46);
	private static final String _block47 =
		"\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _block47Bytes = _getBytes(_block47);
	private static final String _block48 =
		"\n";
	private static final byte[] _block48Bytes = _getBytes(_block48);
	private static final String _block49 =
		"\n";
	private static final byte[] _block49Bytes = _getBytes(_block49);
	/**
	 * The popup table cell is split at the nowrap attribute so _jspService can insert the optional
	 * GB18030 font style before _block51 continues the tag.
	 */
	private static final String _block50 =
		"\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _block50Bytes = _getBytes(_block50);
	private static final String _block51 =
		" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _block51Bytes = _getBytes(_block51);
	private static final String _block52 =
		"\n\n<html ";
	private static final byte[] _block52Bytes = _getBytes(_block52);
	private static final String _block53 =
		" dir=\"RTL\" ";
	private static final byte[] _block53Bytes = _getBytes(_block53);
	private static final String _block54 =
		">\n<head>\n<title>";
	private static final byte[] _block54Bytes = _getBytes(_block54);
	private static final String _block55 =
		"</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _block55Bytes = _getBytes(_block55);
	private static final String _block56 =
		"\">\n\n";
	private static final byte[] _block56Bytes = _getBytes(_block56);
	private static final String _block57 =
		"\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _block57Bytes = _getBytes(_block57);
	private static final String _block58 =
		"\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] _block58Bytes = _getBytes(_block58);
	private static final String _block59 =
		"\n\n";
	private static final byte[] _block59Bytes = _getBytes(_block59);
	private static final String _block60 =
		"\n\n";
	private static final byte[] _block60Bytes = _getBytes(_block60);
	private static final String _block61 =
		"\n\n";
	private static final byte[] _block61Bytes = _getBytes(_block61);
	/**
	 * From here through _block72 the strings form the session-timeout script, and _jspService
	 * prints a threshold in milliseconds or a localized warning message between each pair.
	 */
	private static final String _block62 =
		"\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _block62Bytes = _getBytes(_block62);
	private static final String _block63 =
		")\n        {\n            if (window.confirm(\"";
	private static final byte[] _block63Bytes = _getBytes(_block63);
	private static final String _block64 =
		"\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _block64Bytes = _getBytes(_block64);
	private static final String _block65 =
		");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _block65Bytes = _getBytes(_block65);
	private static final String _block66 =
		"-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _block66Bytes = _getBytes(_block66);
	private static final String _block67 =
		")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] _block67Bytes = _getBytes(_block67);
	private static final String _block68 =
		"\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _block68Bytes = _getBytes(_block68);
	private static final String _block69 =
		");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _block69Bytes = _getBytes(_block69);
	private static final String _block70 =
		"-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _block70Bytes = _getBytes(_block70);
	private static final String _block71 =
		");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _block71Bytes = _getBytes(_block71);
	private static final String _block72 =
		");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] _block72Bytes = _getBytes(_block72);
	private static final String _block73 =
		"\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] _block73Bytes = _getBytes(_block73);
	/**
	 * Declares the bookmark variables as empty so later script can read them even when the
	 * bookmark block (_block75 to _block78) is not written.
	 */
	private static final String _block74 =
		"\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[] _block74Bytes = _getBytes(_block74);
	private static final String _block75 =
		"\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[] _block75Bytes = _getBytes(_block75);
	private static final String _block76 =
		"';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[] _block76Bytes = _getBytes(_block76);
	private static final String _block77 =
		"', '";
	private static final byte[] _block77Bytes = _getBytes(_block77);
	private static final String _block78 =
		"');\n           }\n        }\n    }\n";
	private static final byte[] _block78Bytes = _getBytes(_block78);
	private static final String _block79 =
		"\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[] _block79Bytes = _getBytes(_block79);
	private static final String _block80 =
		"\";\n    }\n}\n\n</script>\n\n";
	private static final byte[] _block80Bytes = _getBytes(_block80);
	private static final String _block81 =
		"\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[] _block81Bytes = _getBytes(_block81);
	private static final String _block82 =
		"\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[] _block82Bytes = _getBytes(_block82);
	private static final String _block83 =
		"\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[] _block83Bytes = _getBytes(_block83);
	private static final String _block84 =
		";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[] _block84Bytes = _getBytes(_block84);
	private static final String _block85 =
		";\n\n</script>\n";
	private static final byte[] _block85Bytes = _getBytes(_block85);
	/**
	 * Blocks _block86 to _block90 are split where _jspService inserts the static and dynamic
	 * selection type codes and the page URL each type's form posts to.
	 */
	private static final String _block86 =
		"\n\n<script language=JavaScript>\n    function submitSelectionsForm(doit, selectionType, selectionId, catalogId, versionId)\n    {\n        var formObj = document.selection_form;\n        formObj.doit.value = doit;\n        formObj.selection_id.value = selectionId;\n        formObj.ctg_id.value = catalogId;\n        formObj.ctg_version.value = versionId;\n        if (selectionType == '";
	private static final byte[] _block86Bytes = _getBytes(_block86);
	private static final String _block87 =
		"')\n        {\n            formObj.action = '";
	private static final byte[] _block87Bytes = _getBytes(_block87);
	private static final String _block88 =
		"';\n        }\n\t\telse if (selectionType == '";
	private static final byte[] _block88Bytes = _getBytes(_block88);
	private static final String _block89 =
		"')\n        {\n\t\t\t//mithun.\n            formObj.action = '";
	private static final byte[] _block89Bytes = _getBytes(_block89);
	private static final String _block90 =
		"';\n        }\n        else\n        {\n            return false;\n        }\n        formObj.submit();\n        return true;\n    }\n\n    function submitSelectionDelete(selectionId)\n    {\n        var formObj = document.sel_del_form;\n        formObj.selection_id.value = selectionId;\n        formObj.doit.value = 'del_sel';\n        formObj.submit();\n        return true;\n    }\n\n    function catPreviewForm(selectionId)\n    {\n        var formObj = document.cat_preview_form;\n        formObj.selection_id.value = selectionId;\n        formObj.submit();\n        return true;\n    }\n\n</script>\n\n";
	private static final byte[] _block90Bytes = _getBytes(_block90);
	private static final String _block91 =
		"\n\n";
	private static final byte[] _block91Bytes = _getBytes(_block91);
	private static final String _block92 =
		"\n";
	private static final byte[] _block92Bytes = _getBytes(_block92);
	/**
	 * The hidden fields of selection_form are the ones submitSelectionsForm fills in, and the
	 * navigation fields are printed after this block, before _block94 closes the form.
	 */
	private static final String _block93 =
		"\n<form method=post name=selection_form action=''>\n    <input type=hidden name=doit>\n    <input type=hidden name=selection_id>\n    <input type=hidden name=ctg_id>\n    <input type=hidden name=ctg_version>\n    ";
	private static final byte[] _block93Bytes = _getBytes(_block93);
	private static final String _block94 =
		"\n</form>\n\n<form method=\"post\" action=\"";
	private static final byte[] _block94Bytes = _getBytes(_block94);
	private static final String _block95 =
		"\" name=cat_preview_form >\n    <input type=hidden name=selection_id value=\"\">\n    ";
	private static final byte[] _block95Bytes = _getBytes(_block95);
	private static final String _block96 =
		"\n</form>\n\n<form method=\"post\" action=\"";
	private static final byte[] _block96Bytes = _getBytes(_block96);
	private static final String _block97 =
		"\" name=sel_del_form >\n    <input type=hidden name=selection_id value=\"\">\n    <input type=hidden name=doit value=\"\">\n</form>\n\n<p>\n\n";
	private static final byte[] _block97Bytes = _getBytes(_block97);
	private static final String _block98 =
		"\n\n";
	private static final byte[] _block98Bytes = _getBytes(_block98);
	private static final String _block99 =
		"\n";
	private static final byte[] _block99Bytes = _getBytes(_block99);
	private static final String _block100 =
		"\n";
	private static final byte[] _block100Bytes = _getBytes(_block100);
	private static final String _block101 =
		"\n";
	private static final byte[] _block101Bytes = _getBytes(_block101);
	private static final String _block102 =
		"\n\n\n<!-- start footer -->\n\n";
	private static final byte[] _block102Bytes = _getBytes(_block102);
	private static final String _block103 =
		"\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[] _block103Bytes = _getBytes(_block103);
	private static final String _block104 =
		"\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[] _block104Bytes = _getBytes(_block104);
	private static final String _block105 =
		"\n\n</body>\n</html>\n";
	private static final byte[] _block105Bytes = _getBytes(_block105);
	private static final String _block106 =
		"\n";
	private static final byte[] _block106Bytes = _getBytes(_block106);
	private static final String _block107 =
		"\n";
	private static final byte[] _block107Bytes = _getBytes(_block107);
	private static final String _block108 =
		"\n";
	private static final byte[] _block108Bytes = _getBytes(_block108);
	private static final String _block109 =
		"\n";
	private static final byte[] _block109Bytes = _getBytes(_block109);
	private static final String _block110 =
		"\n";
	private static final byte[] _block110Bytes = _getBytes(_block110);
	private static final String _block111 =
		"\n";
	private static final byte[] _block111Bytes = _getBytes(_block111);
	private static final String _block112 =
		"\n";
	private static final byte[] _block112Bytes = _getBytes(_block112);
	private static final String _block113 =
		"\n";
	private static final byte[] _block113Bytes = _getBytes(_block113);
	private static final String _block114 =
		"\n";
	private static final byte[] _block114Bytes = _getBytes(_block114);
	private static final String _block115 =
		"\n";
	private static final byte[] _block115Bytes = _getBytes(_block115);
	private static final String _block116 =
		"\n";
	private static final byte[] _block116Bytes = _getBytes(_block116);
	private static final String _block117 =
		"\n\n";
	private static final byte[] _block117Bytes = _getBytes(_block117);
	private static final String _block118 =
		"\n";
	private static final byte[] _block118Bytes = _getBytes(_block118);
	private static final String _block119 =
		"\n";
	private static final byte[] _block119Bytes = _getBytes(_block119);
	private static final String _block120 =
		"\n";
	private static final byte[] _block120Bytes = _getBytes(_block120);
	private static final String _block121 =
		"\n";
	private static final byte[] _block121Bytes = _getBytes(_block121);

	/**
	 * Reports whether the page or any of its five included fragments changed, testing them in
	 * order and returning true at the first stale one.
	 */
	public boolean _isStale() {
		StaleChecker sc = (StaleChecker) getServletConfig().getServletContext();
		java.lang.Object o;
		long lastModified;
		// Each check passes the resource path, a fixed last-modified value, and the server version
		// and time-zone strings that the StaleChecker compares against.
		if (sc.isResourceStale("/ccd_content/selections_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Runs the same six checks as _isStale against a checker passed in by the caller, so the two
	 * lists must be kept identical when includes are added or removed.
	 */
	public static boolean _staticIsStale(StaleChecker sc) {
		java.lang.Object o;
		long lastModified;
		if (sc.isResourceStale("/ccd_content/selections_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
			return true;
		}
		return false;
	}

	/**
	 * Writes a static block as its pre-encoded bytes when possible. Otherwise it prints the string
	 * so the JspWriter encodes it with the response's own charset.
	 */
	private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] asciiBytes)
		throws IOException {
		// The byte path casts out to ByteWriter, so it relies on the container's writer
		// implementing that interface.
		if (_encodedBytesOk && !hasEncodingChanged(response))
			((ByteWriter) out).write(asciiBytes, text);
		else
			out.print(text);
	}

	/**
	 * Returns false only for the listed single-byte encoding names. Any other name, including a
	 * null encoding, returns true and forces _writeText to print text.
	 */
	private static boolean hasEncodingChanged(ServletResponse r) {
		String ce = r.getCharacterEncoding();

		if ("ISO-8859-1".equals(ce))
			return false;
		if ("Cp1252".equals(ce))
			return false;
		if ("ISO8859_1".equals(ce))
			return false;
		if ("ASCII".equals(ce))
			return false;

		if ("ISO8859_1".equals(ce))
			return false;
		return true;
	}

	/**
	 * Encodes one static block once at class load. An UnsupportedEncodingException clears
	 * _encodedBytesOk and yields null instead of being thrown from the static initializer.
	 */
	private static byte[] _getBytes(String s) {
		try {
			return s.getBytes(_originalEncoding);
		} catch (UnsupportedEncodingException uee) {
			_encodedBytesOk = false;
		}
		return null;
	}

	/**
	 * Builds the whole page in one pass. Login and access checks come first, then head,
	 * breadcrumb, body and footer. Cleanup and commit run in finally, and an optional forward
	 * follows. Any Throwable not handled inside goes to the page context's exception handling.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		getServletConfig().getServletContext();
		java.lang.Object page = this;
		// pageContext initialization
		PageContext pageContext =
			JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		// The page context uses an 8192-character buffer with autoflush. _jspx_out keeps the
		// top-level writer so the outer catch can unwind any nested body writers back to it.
		JspWriter out = pageContext.getOut();
		JspWriter _jspx_out = out;
		// Passing true creates a session when none exists, so the ctx attribute below always has a
		// session to live in.
		HttpSession session = request.getSession(true);
		try {

// These opening blocks go out before the response headers are set, which works because they stay
// in the page buffer until it fills or flushes.
_writeText(response, out, _block0, _block0Bytes);
_writeText(response, out, _block1, _block1Bytes);
_writeText(response, out, _block2, _block2Bytes);
_writeText(response, out, _block3, _block3Bytes);
_writeText(response, out, _block4, _block4Bytes);
_writeText(response, out, _block5, _block5Bytes);
_writeText(response, out, _block6, _block6Bytes);
_writeText(response, out, _block7, _block7Bytes);
_writeText(response, out, _block8, _block8Bytes);
_writeText(response, out, _block9, _block9Bytes);
_writeText(response, out, _block10, _block10Bytes);
_writeText(response, out, _block11, _block11Bytes);
_writeText(response, out, _block12, _block12Bytes);
_writeText(response, out, _block13, _block13Bytes);
_writeText(response, out, _block14, _block14Bytes);
_writeText(response, out, _block15, _block15Bytes);
_writeText(response, out, _block16, _block16Bytes);
_writeText(response, out, _block17, _block17Bytes);
_writeText(response, out, _block18, _block18Bytes);
_writeText(response, out, _block19, _block19Bytes);
_writeText(response, out, _block20, _block20Bytes);
_writeText(response, out, _block21, _block21Bytes);

			// Sets HTML response headers while the buffer is still uncommitted. The headers could
			// not be changed once output had been flushed.
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);

_writeText(response, out, _block22, _block22Bytes);
_writeText(response, out, _block23, _block23Bytes);

            Object ctx_lock = null;
            // A first unsynchronized read avoids locking on the common path where the session
            // already holds a context.
            AustinContext acontext = (AustinContext) session.getAttribute("ctx");
            if (acontext == null)
            {
                synchronized(session)
                {
                    // Re-reads inside the session lock because another request in the same session
                    // may have stored a context after the first read. Without this, two contexts
                    // could be created and one would be lost.
                    acontext = (AustinContext) session.getAttribute("ctx");
                    if (acontext == null)
                    {
                        acontext = new AustinContext();
                        session.setAttribute("ctx", acontext);
                    }
                }
            }

_writeText(response, out, _block24, _block24Bytes);

            // Adds dir="RTL" to the html tag only when the context's locale is in a bidi region.
            if (LocaleUtils.isBidiRegion(acontext.getLocaleContext().getLocale()))
            {

_writeText(response, out, _block25, _block25Bytes);

            }

_writeText(response, out, _block26, _block26Bytes);


            HttpServletRequest req;

            // All later parameter reads go through this FuzaoRequest wrapper rather than the raw
            // request.
            req = new FuzaoRequest(request);


            boolean standalone = true;
            // A trigo_login parameter makes the context initialize itself from the request before
            // the validity check below, so a login link can establish the session in one step.
            String login = StringUtils.checkString(req.getParameter("trigo_login"), null);
            if (null != login)
            {
	            acontext.initializeContextFromRequest(req);
            }

            boolean menuAccess = true;
            boolean menuAustin = true;

            // With no valid security context the page renders nothing. It records where to return
            // and forwards to the login page.
            if (!acontext.getSecurityContext().isValid())
            {
                String url = null;
                // A return URL built from the request URI and query is kept only for the
                // secure-invoker page or a login request. Otherwise a null forward URL is stored.
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != login)
                {
                    StringBuffer urlBuf = new StringBuffer();
                    urlBuf.append(req.getRequestURI()).append("?").append(req.getQueryString());
                    url = urlBuf.toString();
                }
                acontext.getGUIContext().setJSPForwardURL(url);

_writeText(response, out, _block27, _block27Bytes);

                // Clears the buffered markup so the forward starts with an empty response. A
                // forward after the buffer had been committed would fail.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(acontext,
                                                                     ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                // This return comes before the inner try, so none of its finally work runs: no
                // thread unregister, no perf end and no database cleanup.
                return;
            }

            try
            {
                if (standalone)
                {
                    // Registers the page URL with the current thread. The finally block below
                    // unregisters it under the same standalone condition, so the two calls stay
                    // paired.
                    FuzaoThread.registerJSP(acontext.getPageURL(subMenu));

                    acontext.getPerfLog().reset();
                    // Resets the perf log and opens the page-level section, which the finally
                    // block closes with the same label.
                    acontext.getPerfLog().begin("Page::" + acontext.getPageURL(subMenu));
                    //
                    // Prevent users from seeing the no privileges page or the
                    // sign out page when they shouldn't
                    //
                    boolean sub_menu_access = true;
                    // The view permission is looked up by the page id with "__view" appended, so a
                    // page id of X needs the action X__view. The no-privilege and sign-out pages
                    // skip this check.
                    if (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
                    {
                        // if the user does not have access to this menu page
                        // then they can't get in
                        if (!acontext.getSecurityContext().
                                hasAccess(ObjectActionInfo.getObjectActionId(
                                                  acontext.getPageId(subMenu)
                                                  + "__view")))
                        {
                            sub_menu_access = false;
                        }

                    }
                    // Some pages keep menu access even when the view check failed: the
                    // effective-company, renderer, workflow-step and sign-out pages.
                    if (sub_menu_access == false
                        && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                            && subMenu != ResourceList.PAGE_OBJ_RENDERER
                            && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                            && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT))
                    {
                        menuAccess = false;
                    }

                    // Pages flagged as Austin-only are denied to contexts that are not Austin.
                    if (acontext.getPageAustinOnlyFlag(subMenu) && (acontext.isAustin() == false))
                    {
                        menuAustin = false;
                    }

                    //
                    // If they don't have access to this page then let them know.
                    // Help pages are exempt.
                    //
                    if ((menuAccess == false || menuAustin == false) && acontext.getPageId(subMenu).indexOf("HELP_") != 0)
                    {
                        // Marks the context invalid rather than stopping, so the header still
                        // renders and the body shows a warning instead of content. A page id that
                        // starts with HELP_ is exempt.
                        acontext.setValid(false);
                    }
                } // stand alone
                // Records this page as the current submenu before any of the header or menu code
                // reads it.
                acontext.getGUIContext().setCurrentSubMenu(subMenu);

                // Read once here and reused for the activity log when the context is Austin.
                int companyId = acontext.getCompanyId();

_writeText(response, out, _block29, _block29Bytes);
_writeText(response, out, _block30, _block30Bytes);
_writeText(response, out, _block31, _block31Bytes);
_writeText(response, out, _block32, _block32Bytes);
_writeText(response, out, _block33, _block33Bytes);
_writeText(response, out, _block34, _block34Bytes);
_writeText(response, out, _block35, _block35Bytes);
_writeText(response, out, _block36, _block36Bytes);
_writeText(response, out, _block37, _block37Bytes);
_writeText(response, out, _block38, _block38Bytes);
_writeText(response, out, _block39, _block39Bytes);
_writeText(response, out, _block40, _block40Bytes);
_writeText(response, out, _block41, _block41Bytes);
_writeText(response, out, _block42, _block42Bytes);
_writeText(response, out, _block43, _block43Bytes);
_writeText(response, out, _block44, _block44Bytes);
_writeText(response, out, _block45, _block45Bytes);
_writeText(response, out, _block46, _block46Bytes);
_writeText(response, out, _block47, _block47Bytes);
_writeText(response, out, _block48, _block48Bytes);
_writeText(response, out, _block49, _block49Bytes);
 
          // The style stays empty unless the GB18030_enabled setting is exactly "on". Any other
          // value, or the "off" default, leaves the popup cell unstyled.
          String disableAntiAliasingStyle="";
               String strGB18030Setting = Configuration.getValue("GB18030_enabled", "off");
              if(strGB18030Setting.equals("on")) {
               disableAntiAliasingStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
               }
          

_writeText(response, out, _block50, _block50Bytes);
 out.print(String.valueOf(disableAntiAliasingStyle)); 
_writeText(response, out, _block51, _block51Bytes);

                // The server-side timer starts here and is stopped in the footer, so the reported
                // time covers the header, body and bottom row.
                AustinTimer sTimer = new AustinTimer();

		// Set the locale in the context. Some links will have the locale
		// in the parameter list, so that the login screen will show
		// text in the correct locale for some pages.
		String localeParam = req.getParameter("locale");

		// The locale parameter splits on underscores into language, country and variant. For
		// example, fr_CA becomes Locale("fr","CA",""). Because StringTokenizer skips empty tokens,
		// _US gives language US. An empty value or the literal "null" leaves the locale alone.
		if(null!=localeParam && !localeParam.equals("")
		   && !localeParam.equals("null"))
           {
                String language = "";
                String country = "";
                String variant = "";
                StringTokenizer st = new StringTokenizer(localeParam, "_");
                if (st.hasMoreTokens())
                {
                    language = st.nextToken();
                    if (st.hasMoreTokens())
                    {
                        country = st.nextToken();
                        if (st.hasMoreTokens())
                        {
                            variant = st.nextToken();

                        }
                    }
                }
           	acontext.getLocaleContext().setLocale(new Locale(language,country,variant));
		}

                // log user activity when the log flag bit is set
                if ((1 & acontext.getSecurityContext().getLogFlag()) == 1)
                {
                    // Bit 1 of the log flag turns on activity logging. One row is inserted with
                    // the user, the company, this page and the current time.
                    int userId = acontext.getSecurityContext().getUserId();
                    // Austin contexts log the current company from the context. Other users log
                    // the company of their security context.
                    int companyIdForLog = (acontext.isAustin())?companyId:acontext.getSecurityContext().getCompanyId();

                    GenSecLogUseractivityTable.insert(acontext, new GenSecLogUseractivity(userId, companyIdForLog, subMenu, new Date()));
                }

                // Records the page in the local context before the header renders.
                acontext.getLocalContext().setPage(subMenu);
        
				// Opens the header perf section, which closes after the hidden page inputs are
				// written.
				acontext.getPerfLog().begin("Page::Header::" + acontext.getPageURL(subMenu));

             // check if the user want the new look
               if (req.getParameter("display_look")!=null) {
                 // When a display_look parameter is present, the look is rebuilt from it before
                 // any look-based output such as the style sheet and paragraphs.
                 acontext.getGUIContext().buildLook(req.getParameter("display_look"));
               }

_writeText(response, out, _block52, _block52Bytes);

                // Applies the same bidi test as the first html tag, this time to the tag that
                // starts the page head.
                if (LocaleUtils.isBidiRegion(acontext.getLocaleContext().getLocale()))
                {

_writeText(response, out, _block53, _block53Bytes);

                }

_writeText(response, out, _block54, _block54Bytes);
 // The title, charset, fonts, style sheet and application font are printed into gaps in _block54
 // to _block61 in that order.
 out.print(String.valueOf(Tools.displayTitle(acontext, subMenu))); 
_writeText(response, out, _block55, _block55Bytes);
 out.print(String.valueOf(Const.CHARSET_VALUE)); 
_writeText(response, out, _block56, _block56Bytes);
 out.print(String.valueOf(UtilBean.getHeadFont())); 
_writeText(response, out, _block57, _block57Bytes);
_writeText(response, out, _block58, _block58Bytes);
_writeText(response, out, _block59, _block59Bytes);
 out.print(String.valueOf(acontext.getGUIContext().getLook().getStyleSheet())); 
_writeText(response, out, _block60, _block60Bytes);
 out.print(String.valueOf(UtilBean.getAppFont(acontext))); 
_writeText(response, out, _block61, _block61Bytes);

                    // The timeout is read in seconds, with 30*60 as the default handed to
                    // checkInt.
                    int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30*60);

                    // Integer division gives the warning lead time. For example, 1800 seconds
                    // gives 300, so the script threshold is (1800-300)*1000 = 1500000 ms and the
                    // message receives 300/60 = 5 minutes.
                    int warning_interval = max_inactive_interval/6; // warn one sixth of the interval before the session times out


_writeText(response, out, _block62, _block62Bytes);
 // The same threshold in milliseconds is printed into each timer and comparison slot of the
 // timeout script, so the IE4 path and the popup path fire at the same point.
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block63, _block63Bytes);
 // The localized timeout warning receives the lead time in whole minutes as a string, and it is
 // printed for both the IE4 confirm and the popup confirm.
 out.print(String.valueOf(acontext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{
		(warning_interval / 60) + ""}))); 
_writeText(response, out, _block64, _block64Bytes);
 out.print(String.valueOf( (max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block65, _block65Bytes);
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block66, _block66Bytes);
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block67, _block67Bytes);
 out.print(String.valueOf(acontext.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{
		(warning_interval / 60) + ""}))); 
_writeText(response, out, _block68, _block68Bytes);
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block69, _block69Bytes);
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block70, _block70Bytes);
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block71, _block71Bytes);
 out.print(String.valueOf((max_inactive_interval-warning_interval) * 1000)); 
_writeText(response, out, _block72, _block72Bytes);
 // The toolbar position is printed into the script and style block that ends the head and opens
 // the body.
 out.print(String.valueOf(UtilBean.getToolbarPos(acontext))); 
_writeText(response, out, _block73, _block73Bytes);

             // Place the menu breadcrumb in a StringBuffer
             StringBuffer buff = new StringBuffer();
             StringBuffer breadcrumb = new StringBuffer();
             // The breadcrumb starts from this page's menu, and its color scheme supplies the
             // separator image placed between crumbs.
             TopMenu2 m = acontext.getMenu(subMenu);
             IColorScheme scheme = acontext.getGUIContext()
                                           .getColorScheme(m.getColorSchemeName());

             buff.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
             breadcrumb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
             // The current page is the last cell, unlinked and taking the full width. Ancestor
             // cells are put in front of it by the loop below.
             breadcrumb.append("<b>" + "<font color='#111111'>").append(
                      m.getMainPageName(acontext)).append(
                      "</font></b>").append("</td>");
             StringBuffer secondsb;
             String name = null;
             // Each pass moves one level up and places a linked cell and a separator before the
             // crumbs built so far. For a page C under B under A, the first pass yields B then C,
             // and the second yields A then B then C.
             while (m.getParentMenu() != null)
             {
                 m = m.getParentMenu();
                 // ///////////////////////////////////////////////////////////
                 //
                 // If this is a second level menu use the name of the submenu
                 // otherwise
                 // use the name of the top link
                 //
                 if (null == m.getParentMenu())
                 {
                    name = m.getName();
                 } else
                 {
                    name = m.getMainPageName(acontext);
                 }

                 // Keeps the crumbs built so far so a fresh buffer can start with the new ancestor
                 // cell and then re-append them after it.
                 secondsb = breadcrumb;
                 breadcrumb = new StringBuffer();
                 breadcrumb.append(
                       "<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='")
                          .append(
                            acontext.getPageURL(m.getMainPageId())).append(
                            "'><b>").append(
                            "<font color='#111111'>").append(name).append(
                            "</font></b></a></td>");
                 breadcrumb.append(
                       "<td valign='middle'>" +
                       scheme.getSeparatorImgTag(acontext) + "</td>");

                 breadcrumb.append(secondsb);
             }
             buff.append(breadcrumb);

             buff.append("</tr></table>");

_writeText(response, out, _block74, _block74Bytes);
 // The bookmark script is written only for pages that can be added or bookmarked. Its link markup
 // is escaped for a JavaScript string because it is printed inside quotes.
 if (acontext.getPageAddFlag(subMenu) || acontext.getPageBookmarkableFlag(subMenu)) {
                         String url = acontext.getPageURL(subMenu);
                         String s = "<a class=popupMenu target=rightframe href=\"" + url + "\">"
                            +"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
                                 +acontext.getPageTitle(subMenu)
                                + "</td></a>";
 _writeText(response, out, _block75, _block75Bytes);
 out.print(String.valueOf(acontext.getPageId(subMenu))); 
_writeText(response, out, _block76, _block76Bytes);
 out.print(String.valueOf(subMenu)); 
_writeText(response, out, _block77, _block77Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(s))); 
_writeText(response, out, _block78, _block78Bytes);
 } 
_writeText(response, out, _block79, _block79Bytes);
 // The finished breadcrumb table is printed into the parent frame's path_of_active_page element
 // through the script in _block79.
 out.print(String.valueOf(buff.toString())); 
_writeText(response, out, _block80, _block80Bytes);
 
                // These hidden inputs expose the numeric page id and the page id string in the
                // markup.
                out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
                out.println("<input type=hidden name=pageStr value='" + acontext.getPageId(subMenu) +"'>");

                // Closes the header perf section and opens the body section, which is closed after
                // the body whether or not the body rendered.
                acontext.getPerfLog().end("Page::Header::" +
                                          acontext.getPageURL(subMenu));

                acontext.getPerfLog().begin("Page::Body::" +
                                            acontext.getPageURL(subMenu));

                // An invalid context gets a warning paragraph instead of the console. Valid is
                // then reset to true so later code and requests do not carry the denial forward.
                if (!acontext.isValid())
                {

                   out.println(acontext.getGUIContext().getLook().startParagraph(subMenu,
                      acontext.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));

                    out.println(acontext.getMessage(
                            ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS)
                            .toString() + "<br>");

                    out.println(acontext.getGUIContext().getLook().endParagraph());

                    // restore valid for the rest of the page
                    acontext.setValid(true);
                }
                else	// Render the page
                {

 /**
  * Smart renderer messages for browser sync failure and item modification.
  */

_writeText(response, out, _block81, _block81Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(acontext.getMessage(
                ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()))); 
_writeText(response, out, _block82, _block82Bytes);
 out.print(String.valueOf(StringUtils.escapeForJS(acontext.getMessage(
                ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).
                toString()))); 
_writeText(response, out, _block83, _block83Bytes);
 // The bidi flag and the Japanese-locale flag are printed as JavaScript boolean literals.
 // ignoreLengthCheck is true only when the default locale is exactly ja_JP.
 out.print(String.valueOf(LocaleUtils.isBidiRegion(acontext.getLocaleContext().getLocale())?"true":"false")); 
_writeText(response, out, _block84, _block84Bytes);
 out.print(String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false")); 
_writeText(response, out, _block85, _block85Bytes);
_writeText(response, out, _block86, _block86Bytes);
 // The database codes of the static and dynamic selection types are what submitSelectionsForm
 // compares against. Each is followed by the URL of its own edit page.
 out.print(String.valueOf(SelectionTypeEnum.STATICSELECTION_ENUM.db)); 
_writeText(response, out, _block87, _block87Bytes);
 out.print(String.valueOf(Tools.getURL(acontext, ResourceList.PAGE_OBJ_CAT_BROWSE_SELECT))); 
_writeText(response, out, _block88, _block88Bytes);
 out.print(String.valueOf(SelectionTypeEnum.DYNAMICSELECTION_ENUM.db)); 
_writeText(response, out, _block89, _block89Bytes);
 out.print(String.valueOf(Tools.getURL(
                       acontext,
                       ResourceList.PAGE_OBJ_CAT_ITEM_SEL_DYNAMIC))); 
_writeText(response, out, _block90, _block90Bytes);

                     // The console writes straight to out. startTableForm, display and
                     // endTableForm must run in this order, and displayReloadForm runs later,
                     // after the hidden forms.
                     IConsole selCon =
					new ItemSelectionConsole
                     (acontext, req, out, subMenu) ;
                     selCon.startTableForm();

                     selCon.display();

                     selCon.endTableForm();

                     // get the link for any optional displays
                     BackLink bl = new BackLink(req);
                     BackLink navLink = bl.addNewLink(Tools.getURL(acontext, subMenu),
                                 acontext.getMessage(ResourceList.ITEM_INFO_SELECTION_CONSOLE).toString(),
                                 selCon.getBackLinkParameters());
					ButtonList bList = new ButtonList();

                    /**
                     * If the user came here from somewhere else in the trigo site
                     * then we want back buttons to take them to where they came from
                     */
                    bList.addButton ( bl.displayBackButton(acontext)  );

                    // The onclick calls submitSelectionsForm with doit set to "new" and the type
                    // code, and its return false keeps the button from also submitting on its own.
                    bList.addButton( UtilBean.getSubmitButtonJS(
                       acontext, acontext.getMap(ResourceList.CATALOG_MAP_NEW_BASIC_SELECTION),
                       "onclick=\"submitSelectionsForm('new', '"+SelectionTypeEnum.STATICSELECTION_ENUM.db+"','', '', ''); return false\"", true));

                    bList.addButton( UtilBean.getSubmitButtonJS(
                    	acontext, acontext.getMap(ResourceList.CATALOG_MAP_NEW_DYNAMIC_SELECTION),
                    	"onclick=\"submitSelectionsForm('new', '"+SelectionTypeEnum.DYNAMICSELECTION_ENUM.db+"','','', '', ''); return false\"", true));

                    // The scroller is printed before the buttons it holds, and both take the same
                    // ButtonList.
                    out.println(acontext.getGUIContext().getLook().getScroller(subMenu, bList));
                    out.println(bList.display());

                     
          
_writeText(response, out, _block91, _block91Bytes);
 // The object-group and selection-items web actions each get navLink so their forms carry the way
 // back to this console.
 out.print(String.valueOf(EditObjectGroupWA.getFormAndJS(acontext, navLink))); 
_writeText(response, out, _block92, _block92Bytes);
 out.print(String.valueOf(EditSelectionItemsWA.getFormAndJS(
                      acontext, navLink))); 
_writeText(response, out, _block93, _block93Bytes);
 // navLink's hidden fields are printed inside both selection_form and cat_preview_form, so either
 // post carries the back navigation.
 out.print(String.valueOf(navLink.getIntoForm())); 
_writeText(response, out, _block94, _block94Bytes);
 out.print(String.valueOf(Tools.getURL(acontext, ResourceList.PAGE_OBJ_CAT_PREVIEW_SELECT))); 
_writeText(response, out, _block95, _block95Bytes);
 out.print(String.valueOf(navLink.getIntoForm())); 
_writeText(response, out, _block96, _block96Bytes);
 // The delete form posts back to this same console page with doit set to del_sel by
 // submitSelectionDelete.
 out.print(String.valueOf(Tools.getURL(acontext, ResourceList.PAGE_OBJ_SELECTIONS_CONSOLE))); 
_writeText(response, out, _block97, _block97Bytes);
 // The reload form is written after the three hidden forms and before the closing blocks of the
 // body.
 selCon.displayReloadForm();
_writeText(response, out, _block98, _block98Bytes);
_writeText(response, out, _block99, _block99Bytes);
_writeText(response, out, _block100, _block100Bytes);
_writeText(response, out, _block101, _block101Bytes);
_writeText(response, out, _block102, _block102Bytes);
                } // is Valid
 
                // Runs only when the body finished without throwing. The catch below does not
                // close this section.
                acontext.getPerfLog().end("Page::Body::" + acontext.getPageURL(subMenu));

_writeText(response, out, _block103, _block103Bytes);

                try
                {
                    // Stopping the timer and updating the performance totals run in their own try,
                    // so a failure there is only printed and the page still writes its footer.
                    sTimer.stop();
                    // This line is printed inside the footer script to add the server time to the
                    // client-side sPerformance string.
                    out.println("sPerformance += \"[Server (ms): " + sTimer.getDiff() + "]\";");

                    // The elapsed time is recorded against this page's id.
                    AustinPerformance.update(subMenu, sTimer.getDiff());
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }

_writeText(response, out, _block104, _block104Bytes);

                      //generic routine to display bottom row (support etc)
                      out.println(acontext.getGUIContext().getLook().displayBottomRow(subMenu));

_writeText(response, out, _block105, _block105Bytes);
_writeText(response, out, _block106, _block106Bytes);
_writeText(response, out, _block107, _block107Bytes);
_writeText(response, out, _block108, _block108Bytes);
_writeText(response, out, _block109, _block109Bytes);
_writeText(response, out, _block110, _block110Bytes);
_writeText(response, out, _block111, _block111Bytes);
_writeText(response, out, _block112, _block112Bytes);
_writeText(response, out, _block113, _block113Bytes);
_writeText(response, out, _block114, _block114Bytes);
_writeText(response, out, _block115, _block115Bytes);
_writeText(response, out, _block116, _block116Bytes);
_writeText(response, out, _block117, _block117Bytes);
_writeText(response, out, _block118, _block118Bytes);
 

            }
            catch (Throwable e)
            {
                // The fallback script sends the top window to the static error page, passing the
                // user's locale setting. An empty locale results in an empty locale parameter.
                String tmp_lang = StringUtils.checkString(acontext.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                String error_js = "<script language=\"JavaScript\">\n" +
                    "top.document.location.href = \"" + Tools.getURL(acontext, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + tmp_lang + "\"\n" +
                    "</script>\n";
                try
                {
                    // Exceptions other than AustinException are logged with their stack trace
                    // before the error markup is chosen.
                    if (!(e instanceof AustinException))
                    {
                        Logger.getLogger("jsp.footer").
                                error("Not an AustinException", e);
                    }

  					// The stack trace replaces the redirect only when exception_visible is exactly
  					// "true" and the context is Austin. All other users still get the redirect.
  					if ("true".equals(Configuration.getValue("exception_visible", "")))
				    {
				        // You are an austin user accessing the console
				        // Show the user the exception message
				        if (acontext.isAustin())
				        {
				            CharArrayWriter cw = new CharArrayWriter(1000);
				            PrintWriter pw = new PrintWriter(cw);
				            e.printStackTrace(pw);
				            error_js = UtilBean.showError(acontext, cw.toString());
				            pw.close();
				        }
					}
                }
				catch (Throwable t)
				{
					// don't change error_js and just go on
				}

                finally
                {
                    // Printed from finally so the user gets either the redirect or the trace, even
                    // if choosing between them threw.
                    out.println(error_js);
                }

            }
            finally
            {


                // This cleanup runs after rendering or after the error handling. It releases
                // connections, closes the page perf section, and opens a transaction for dump,
                // which returns the id of the stored log.
                try
                {
                    // If there are any open DB connections release them
                    acontext.getDBContext().cleanUp();
                    acontext.getPerfLog().end("Page::" + acontext.getPageURL(subMenu));

                    acontext.getDBContext().useTransaction();
                    int logId = acontext.getPerfLog().dump();

                    try
                    {
                      // The profile link is shown only when the session holds a PERF_POPUP entry.
                      // Errors here are logged and do not stop the commit.
                      if (acontext.getSessionContext().getFromSession("PERF_POPUP") != null
                          && standalone)
                      {
                        StringBuffer profileURL = new StringBuffer(Tools.getURL(acontext, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                        profileURL.append("?profile_id=" + logId);
                        // show button with profile link
                        String profileLink = UtilBean.getSubmitButtonJS(acontext, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+profileURL.toString() + "'); return false;\"", false, null);

                        // The popup opens the profile-analysis page with profile_id set to the log
                        // id just dumped.
                        out.println(UtilBean.showResult(acontext,"Profile info for " + logId + " ready at " + profileLink));
                      }
                    } catch (Throwable th)
                    {
                        Logger.getLogger("jsp.footer").error("Could not display popup", th);
                    }

                    // Last time to commit any remaining changes
                    acontext.getDBContext().commit();
                }
                catch (Throwable e)
                {
                    // Any failure during cleanup, dump or commit rolls back the transaction. The
                    // finally block then releases connections again either way.
                    acontext.getDBContext().rollback();
                    e.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", e);
                }
                finally
                {
                    // If there are any open DB connections release them
                    acontext.getDBContext().cleanUp();
                } // finally (housecleaning)

                if (standalone)
                {
                    // Undoes registerJSP under the same standalone condition, so the thread does
                    // not keep this page's registration after the request.
                    FuzaoThread.unregisterThread();
                }

            } // finally (log activity)

            // A forward requested during rendering, for example by a web action, takes priority
            // over the page just built. The buffer is cleared and the request goes to the stored
            // URL.
            if (null != acontext && null != acontext.getGUIContext()
                    && acontext.getGUIContext().isJSPForwardSet())
            {
                StringBuffer params = new StringBuffer("");

                HashMap hm = acontext.getGUIContext().getJSPForwardParams();
                // The parameters become a query string. The first entry takes a question mark and
                // later ones take an ampersand, so a=1 and b=2 give ?a=1&b=2, in the HashMap's
                // iteration order.
                if (null != hm && hm.size() > 0)
                {
                    int count = 0;
                    Map.Entry me;
                    Set s = hm.entrySet();
                    Iterator it = s.iterator();
                    String name;
                    String value;
                    while (it.hasNext())
                    {
                        me = (Map.Entry) it.next();
                        name = (String) me.getKey();
                        value = (String) me.getValue();
                        if (count == 0)
                        {
                            params.append("?" + name + "=" + value + "");
                        } else
                        {
                            params.append("&" + name + "=" + value + "");
                        }
                        count += 1;
                    }
                }
                // The query string is encoded to UTF-8 and decoded as ISO8859-1, so each byte
                // becomes one character. An accented letter that takes two bytes therefore becomes
                // two characters in the forward URL.
                String forwardURL =  acontext.getGUIContext().getJSPForwardURL()
                                   + new String(params.toString().getBytes("UTF-8"),"ISO8859-1");

                // The forward URL is cleared before forwarding so it is not stored for the next
                // request on this context.
                acontext.getGUIContext().setJSPForwardURL(null);

                out.clear();
                pageContext.forward(forwardURL);
                return;
            }

// These closing blocks are reached only when no forward occurred.
_writeText(response, out, _block119, _block119Bytes);
_writeText(response, out, _block120, _block120Bytes);
_writeText(response, out, _block121, _block121Bytes);

        } catch (Throwable e) {
            // Pops nested body writers until the top-level writer is current again, so the error
            // handling writes to the real response.
            while (out != null && out != _jspx_out) {
                out = pageContext.popBody();
            }
            // Handle any uncaught exceptions, including exceptions thrown by the error page
            ((PageContextImpl) pageContext).handlePageException(e);
        }
    }

}
