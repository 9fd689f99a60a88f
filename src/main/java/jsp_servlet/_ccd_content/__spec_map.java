/*
 * Serves the spec-map page, where a user picks a map type, chooses source and destination specs or
 * catalogs, links each destination attribute to a source attribute and saves the resulting spec
 * map. The one entry point, _jspService, fetches or creates the per-session AustinContext and
 * sends users who are not logged in to the login page. For everyone else it writes the page head,
 * breadcrumb and session-timeout script, then the map body. Fixed markup lives in String and
 * byte-array pairs that are encoded once at class load and emitted through _writeText, while
 * dynamic values go through out.print. Selections persist between requests in session beans and
 * hidden form fields. For every request that passes the login check, a finally block ends
 * performance logging, commits or rolls back its own transaction and unregisters the thread, and
 * only after that can a pending forward run.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.SpecBean;
import com.ibm.ccd.common.austinBeans.SpecMapTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.DynamicRuleTypeEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SpecMapType;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.Assertion;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.AvailableBeanTypes;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.selectBeans.ISelectBean;
import com.ibm.ccd.common.selectBeans.SelectBeanManager;
import com.ibm.ccd.common.selectBeans.SelectCtg;
import com.ibm.ccd.common.selectBeans.SelectSpec;
import com.ibm.ccd.common.selectBeans.SelectSpecMapType;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.Separator;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.controls.AttributeSelectionCtrl;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ISpecMap;
import com.ibm.ccd.element.common.CategorySpecAttrib;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.envexpimp.utils.ExpImpConstants;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public final class __spec_map extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	/**
	 * Page identifier used as the key for every per-page lookup on the context: page URL, page id,
	 * menu, the privilege action name, performance labels and user-activity logging.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_SPEC_MAP;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/spec_map.jsp#1 $";
	static final String cvsTagName = "$Name:  $";
	/**
	 * Cleared by _getBytes if the ISO8859_1 charset is unavailable. It is declared before every
	 * block field because static initializers run in textual order, and a declaration placed later
	 * would reset it to true after a failure.
	 */
	private static boolean _wl_encoding_ok = true;
	private static final String _wl_originalEncoding = "ISO8859_1";
	/**
	 * First of the fixed markup blocks. Each block is kept both as a String and as its ISO8859_1
	 * bytes, so _writeText can copy bytes directly when the response charset allows it and print
	 * the String otherwise. _jspService writes the blocks in ascending order, printing dynamic
	 * values between some of them.
	 */
	private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Acme\n- 5724-I68\n-\n- (C) Copyright Acme Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n- {COPYRIGHT-END} -->\n\n";
	/**
	 * Null only when the charset lookup failed; in that case _wl_encoding_ok is false and
	 * _writeText takes the String path instead of these bytes.
	 */
	private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

	private static final String _wl_block1 ="\n";
	private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

	private final static java.lang.String  _wl_block2 ="\n"
		;
	private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );



	private static final String _wl_block3 ="\n";
	private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

	private static final String _wl_block4 ="\n";
	private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

	private static final String _wl_block5 ="\n";
	private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

	private static final String _wl_block6 ="\n";
	private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

	private static final String _wl_block7 ="\n";
	private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

	private static final String _wl_block8 ="\n";
	private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

	private static final String _wl_block9 ="\n";
	private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

	private static final String _wl_block10 ="\n";
	private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

	private static final String _wl_block11 ="\n\n";
	private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

	private static final String _wl_block12 ="\n";
	private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

	private static final String _wl_block13 ="\n";
	private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

	private static final String _wl_block14 ="\n";
	private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

	private static final String _wl_block15 ="\n";
	private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

	private static final String _wl_block16 ="\n";
	private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

	private static final String _wl_block17 ="\n\n";
	private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

	private static final String _wl_block18 ="\n";
	private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

	private static final String _wl_block19 ="\n\n";
	private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

	private static final String _wl_block20 ="\n";
	private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

	private static final String _wl_block21 ="\n\n";
	private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

	private static final String _wl_block22 ="\n";
	private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

	private static final String _wl_block23 ="\n\n\n";
	private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

	private static final String _wl_block24 ="\n";
	private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

	private static final String _wl_block25 ="\n";
	private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

	private static final String _wl_block26 ="\n";
	private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

	private static final String _wl_block27 ="\n";
	private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

	private static final String _wl_block28 ="\n";
	private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

	private static final String _wl_block29 ="\n";
	private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

	private static final String _wl_block30 ="\n";
	private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

	private static final String _wl_block31 ="\n";
	private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

	private static final String _wl_block32 ="\n\n";
	private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

	private static final java.lang.String  _wl_block33 ="\n\n";
	private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

	private static final String _wl_block34 ="\n\n\n";
	private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

	/**
	 * Opens the html tag; _jspService adds block 36's dir attribute only for bidi locales, and
	 * block 37 then closes the tag.
	 */
	private static final String _wl_block35 ="\n<html ";
	private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

	private static final String _wl_block36 =" dir=\"RTL\" ";
	private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

	private static final String _wl_block37 =">\n";
	private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

	private static final String _wl_block38 ="\n";
	private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

	private static final String _wl_block39 ="\n";
	private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

	private static final String _wl_block40 ="\n\n";
	private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

	private static final String _wl_block41 ="\n";
	private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

	private static final String _wl_block42 ="\n";
	private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

	private static final String _wl_block43 ="<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Ltd.\n-->\n";
	private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

	private static final String _wl_block44 ="\n";
	private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

	private static final String _wl_block45 ="\n";
	private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

	private static final String _wl_block46 ="\n";
	private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

	private static final String _wl_block47 ="\n";
	private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

	private static final String _wl_block48 ="\n";
	private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

	private static final String _wl_block49 ="\n";
	private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

	private static final String _wl_block50 ="\n";
	private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

	private static final String _wl_block51 ="\n";
	private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

	private static final String _wl_block52 ="\n";
	private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

	private static final String _wl_block53 ="\n";
	private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

	private static final String _wl_block54 ="\n";
	private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

	private static final String _wl_block55 ="\n";
	private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

	private static final String _wl_block56 ="\n";
	private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

	private static final String _wl_block57 ="\n";
	private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

	/**
	 * Pulls in the shared tools script before the page's own popup script.
	 */
	private static final String _wl_block58 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

	private static final String _wl_block59 ="\n";
	private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

	private static final String _wl_block60 ="\n";
	private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

	/**
	 * Starts the script that defines show(obj), which shows the selected option's text in a popup.
	 * The GB18030 font style, or an empty string, is printed between this block and the next,
	 * inside the popup's td tag.
	 */
	private static final String _wl_block61 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

	/**
	 * Rest of show(): it renders the popup once at zero position to read scrollWidth, hides it,
	 * then shows it at that width near the mouse offset. A list with nothing selected (index -1)
	 * shows an empty cell.
	 */
	private static final java.lang.String  _wl_block62 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


	private static final String _wl_block63 ="\n\n<html ";
	private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

	private static final String _wl_block64 =" dir=\"RTL\" ";
	private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

	private static final String _wl_block65 =">\n<head>\n<title>";
	private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

	private static final java.lang.String  _wl_block66 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
		;
	private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );



	private static final String _wl_block67 ="\">\n\n";
	private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

	private static final String _wl_block68 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

	/**
	 * Loads the menu scripts and skins and sets the menu show and close delays to 250 ms each.
	 */
	private static final String _wl_block69 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

	private static final String _wl_block70 ="\n\n";
	private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

	private static final String _wl_block71 ="\n\n";
	private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

	private static final String _wl_block72 ="\n\n";
	private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

	/**
	 * Session keep-alive script. Each number printed between blocks 73 and 83 is the same warning
	 * threshold in milliseconds. Once that much time has passed since the last post, the user is
	 * asked, with the timeout message, whether to keep the session alive.
	 */
	private static final String _wl_block73 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

	private static final String _wl_block74 =")\n        {\n            if (window.confirm(\"";
	private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

	/**
	 * If the user confirms, the reset form is submitted and the next check is scheduled a full
	 * threshold later. Otherwise the next check is set for the threshold minus the time already
	 * elapsed.
	 */
	private static final String _wl_block75 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

	private static final String _wl_block76 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

	private static final String _wl_block77 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

	/**
	 * Non-IE4 variant: a small centred popup window writes its own form and confirm script; on
	 * confirmation it submits to /blank.jsp and reschedules the check on its opener.
	 */
	private static final String _wl_block78 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

	private static final String _wl_block79 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

	private static final String _wl_block80 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

	/**
	 * Chooses the variant. IE4 writes a zero-size iframe and a form that targets it, then uses
	 * resetTrigoSessionIE4; other browsers use the popup version. Both variants first fire after
	 * the threshold.
	 */
	private static final String _wl_block81 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

	private static final String _wl_block82 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

	private static final String _wl_block83 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

	/**
	 * Closes the head and opens the body, whose onload handler calls doInitialStuff.
	 */
	private static final String _wl_block84 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

	private static final java.lang.String  _wl_block85 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"
		;
	private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );




	private static final java.lang.String  _wl_block86 ="\n   page_bookmark_mylinks_submenu_id = '"
		;
	private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );



	/**
	 * When the left frame exposes LastVisitedModule, the page is added to its link list, using the
	 * page number and the escaped link template printed between blocks 87 and 89.
	 */
	private static final java.lang.String  _wl_block87 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"
		;
	private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );



	private static final java.lang.String  _wl_block88 ="', '"
		;
	private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );



	private static final java.lang.String  _wl_block89 ="');\n           }\n        }\n    }\n"
		;
	private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );





	/**
	 * Replaces the parent frame's path_of_active_page element with the breadcrumb table, which is
	 * printed as the body of a double-quoted script string.
	 */
	private static final java.lang.String  _wl_block90 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""
		;
	private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );



	private static final java.lang.String  _wl_block91 ="\";\n    }\n}\n\n</script>\n\n"
		;
	private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );


	/**
	 * smartrenderer holds two messages that are escaped for script string literals before they are
	 * printed into it.
	 */
	private static final java.lang.String  _wl_block92 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""
		;
	private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );



	private static final java.lang.String  _wl_block93 ="\";\n  this.ITEM_MODIFIED_JS = \""
		;
	private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );



	/**
	 * isBidiUser and ignoreLengthCheck take the literal true or false printed after this block and
	 * after the next one.
	 */
	private static final java.lang.String  _wl_block94 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "
		;
	private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );



	private static final java.lang.String  _wl_block95 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "
		;
	private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );



	private static final java.lang.String  _wl_block96 =";\n\n</script>\n"
		;
	private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );


	private final static java.lang.String  _wl_block97 ="\n\n\n"
		;
	private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );


	/**
	 * Includes the spec-map page's own script file before the form-check function.
	 */
	private static final java.lang.String  _wl_block98 ="\n\n<script src=\"/js/includefiles/ccd_content/spec_map_jsp_include.jsp\" ></script>\n"
		;
	private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );


	/**
	 * submit_spec_map_form checks the map_name field with checkInvalidString, using the message
	 * printed after this block as the field label. It submits only when no error text comes back
	 * and otherwise shows the errors.
	 */
	private static final java.lang.String  _wl_block99 ="\n\n\n<script language=\"JavaScript\">\n\n//================================================================================\n//\n// check_forms\n//\n//================================================================================\n\nfunction submit_spec_map_form()\n{\n    var f = document.spec_map_form;\n    var s = \"\";\n\n    s += checkInvalidString(f.map_name, '"
		;
	private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );



	private static final java.lang.String  _wl_block100 ="');\n    if (s == \"\")\n        f.submit();\n    else\n        showFormError(s);\n}\n\n</script>\n\n"
		;
	private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );


	private static final java.lang.String  _wl_block101 ="\n\n"
		;
	private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );


	private final static java.lang.String  _wl_block102 ="\n\n"
		;
	private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );


	private final static java.lang.String  _wl_block103 ="\n\n"
		;
	private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );


	/**
	 * Closes the row and table opened either by the mapping branch or by the fallback that only
	 * opens a table.
	 */
	private static final java.lang.String  _wl_block104 ="\n\n</tr></table>\n\n    "
		;
	private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );


	private static final java.lang.String  _wl_block105 ="\n\n    "
		;
	private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );


	private final static java.lang.String  _wl_block106 ="\n\n"
		;
	private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );


	/**
	 * addAttribute posts the form with doit set to add_destination; when the destination control
	 * is the hidden text-box variant, it first requires a chosen name. popup_ copies the chosen
	 * source attribute into two handles. Values written as key::value pairs joined by || are
	 * rebuilt as ctg|spec|node, with -1 for any missing key, so "ctg_id::4||id::9" becomes
	 * "4|-1|9".
	 */
	private static final java.lang.String  _wl_block107 ="\n\n<script language=\"JavaScript\">\n\n    function addAttribute(ctrlHandle)\n    {\n        var f = document.spec_map_form;\n\n        if(ctrlHandle.type == \"hidden\")\n        {\n            //var s = checkText(f.add_dst_attr_name, CATEGORY_INFO_SELECTED_DESTINATION_ATTRIBUTE_JS);\n            //i18n_begin\n            var s = checkText(f.add_dst_attr_name, SPEC_MAP.SELECTED_DESTINATION_ATTRIBUTE_JS);\n            //i18n_end\n\n            if(s != \"\")\n            {\n                showError(s);\n                return;\n            }\n        }\n\n        f.doit.value = 'add_destination';\n        f.submit();\n    }\n\n    function popup_(handle1, handle2)\n    {\n        var f = document.spec_map_form;\n        var selectedText;\n        var selectedValue;\n\n        //if hidden, means text box and not a select\n        if(f.add_src_attr.type == \"hidden\")\n        {\n            //var s = checkText(f.add_src_attr_name, CATEGORY_INFO_SELECTED_SOURCE_ATTRIBUTE_JS);\n            \n            //i18n_begin\n            var s = checkText(f.add_src_attr_name, SPEC_MAP.SELECTED_SOURCE_ATTRIBUTE_JS);\n            //i18n_end\n\n            if(s != \"\")\n            {\n                showError(s);\n                return;\n            }\n            selectedText = f.add_src_attr_name.value;\n            selectedValue = f.add_src_attr.value;\n\n        }\n        else\n        {\n            selectedText = getSelectedValue(f.add_src_attr).text;\n            selectedValue = getSelectedValue(f.add_src_attr).value;\n        }\n\n        handle2.value = selectedValue;\n\n        if ((selectedValue.indexOf(':') ||selectedValue.indexOf('-'))  >= 0)\n        {\n            var a = Split(selectedValue, '||');\n            var ctg_id = -1;\n            var spc_id = -1;\n            var nod_id = -1;\n\n            for(x=0; x<a.length;x++)\n            {\n                var b = Split(a[x], '::');\n\n                if(b[0]=='ctg_id')\n                    ctg_id = b[1];\n                else if (b[0]=='specId')\n                    spc_id = b[1];\n                else if (b[0]=='id')\n                    nod_id = b[1];\n            }\n            handle2.value = ctg_id + '|' + spc_id + '|' + nod_id;\n        }\n\n        // need to convert flat CSA to the int|int|int value expected\n        handle1.value = selectedText;\n\n\n        /*\n        alert(handle1);\n        alert(handle1.value);\n        alert(handle2);\n        alert(handle2.value);\n\n        alert(f.add_src_attr.value);\n        alert(f.add_src_attr_name.value);\n        */\n    }\n\n</script>\n\n"
		;
	private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );


	private final static java.lang.String  _wl_block108 ="\n\n"
		;
	private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );


	private static final java.lang.String  _wl_block109 ="\n"
		;
	private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );



	private static final java.lang.String  _wl_block110 ="\n"
		;
	private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );


	private static final java.lang.String  _wl_block111 ="\n"
		;
	private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );


	/**
	 * Marks the start of the footer after the map body.
	 */
	private static final java.lang.String  _wl_block112 ="\n\n\n<!-- start footer -->\n\n"
		;
	private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );



	/**
	 * Client-side timing: the milliseconds elapsed since initialTime start sPerformance, and the
	 * server time is appended between this block and the next.
	 */
	private static final java.lang.String  _wl_block113 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"
		;
	private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );




	private static final java.lang.String  _wl_block114 ="\n// alert(sPerformance);\n</script>\n\n"
		;
	private final static byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );


	/**
	 * Closes the body and html tags; only the trailing line-break blocks follow it.
	 */
	private static final java.lang.String  _wl_block115 ="\n\n</body>\n</html>\n"
		;
	private final static byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );




	private static final String _wl_block116 ="\n";
	private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

	private static final String _wl_block117 ="\n";
	private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

	private static final String _wl_block118 ="\n";
	private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

	private static final String _wl_block119 ="\n";
	private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

	private static final String _wl_block120 ="\n";
	private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );

	private static final String _wl_block121 ="\n";
	private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );

	private static final String _wl_block122 ="\n";
	private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );

	private static final String _wl_block123 ="\n";
	private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123 );

	private static final String _wl_block124 ="\n";
	private static final byte[] _wl_block124Bytes = _getBytes( _wl_block124 );

	private static final String _wl_block125 ="\n";
	private static final byte[] _wl_block125Bytes = _getBytes( _wl_block125 );

	private static final String _wl_block126 ="\n";
	private static final byte[] _wl_block126Bytes = _getBytes( _wl_block126 );

	private static final String _wl_block127 ="\n\n";
	private static final byte[] _wl_block127Bytes = _getBytes( _wl_block127 );

	private static final String _wl_block128 ="\n";
	private static final byte[] _wl_block128Bytes = _getBytes( _wl_block128 );

	private static final String _wl_block129 ="\n";
	private static final byte[] _wl_block129Bytes = _getBytes( _wl_block129 );

	private static final String _wl_block130 ="\n";
	private static final byte[] _wl_block130Bytes = _getBytes( _wl_block130 );

	private static final String _wl_block131 ="\n\n";
	private static final byte[] _wl_block131Bytes = _getBytes( _wl_block131 );

	/**
	 * Builds the add_src_attr drop-down from the map's ordered source nodes. The first option,
	 * with value ":" and empty text, is a blank choice. Nodes that are null, untyped,
	 * relationships or groupings are left out. Each remaining value is "ctgId|specId|nodeId" with
	 * -1 in the unused slot. Map type numbers 0 to 2 keep the spec id, so spec 12 node 7 gives
	 * "-1|12|7"; numbers 3 and 4 keep the catalog id, so catalog 5 node 7 gives "5|-1|7".
	 */
	private final  SelectInputCtrl getCtrl(AustinContext ctx, ISpecMap specMap )
	{
		ArrayList srcNodes 		= specMap.getOrderedSrcObjectNodes(true);

		ArrayList value = new ArrayList();
		ArrayList text = new ArrayList();
		String[] catSpec = new String[5];

		value.add(":");
		text.add("");

		// For map type numbers 0 to 4, a value and a text are added together, so option i pairs
		// text i with value i.
		for(int i=0; i<srcNodes.size(); i++)
		{
			CategorySpecAttrib csa =  (CategorySpecAttrib) srcNodes.get(i);

			if (null != csa && csa.getType()!=null && !BasicTypeEnum.RELATIONSHIP_ENUM.db.equals(csa.getType()) && !BasicTypeEnum.GROUPING_ENUM.db.equals(csa.getType()))
			{
				// values have the form ctgId|specId|nodeId
				switch(specMap.getMapType().num)
				{
				    case 0:
					case 1:
				    case 2:
						value.add("-1|" + csa.getSpecId() + "|" + csa.getId());
						break;
					case 3:
				    case 4:
						value.add(csa.getCtgId() + "|-1" + "|" + csa.getId());
						break;
					default:
						Assertion.fellThroughSwitch(specMap.getMapType().num);
				}
				// The label shown to the user is the attribute's display name, while the value
				// carries the ids.
				text.add(csa.getDisplayAttributeName());
			}
		}

		// Passing an empty String array makes toArray allocate a String array of exactly the
		// list's size.
		catSpec = (String[]) value.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);
		String[] catSpecText = (String[]) text.toArray(Const.JAVA_LANG_STRING_EMPTY_ARRAY);

		return new SelectInputCtrl(ctx, "add_src_attr", catSpecText, catSpec);
	}

	// Escape text written into HTML content or attribute values.
	private static String escapeHtml(String s) {
		// A null value is returned as null. The five markup characters are replaced, so `a<"b"`
		// becomes `a&lt;&quot;b&quot;`.
		if (null == s) return s;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Reports the page stale when the container finds that the page source, or any of the five
	 * included files, has changed against the recorded timestamps. The check stops at the first
	 * stale resource.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker s = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		java.io.InputStream in = null;
		long l = 0;
		if(s.isResourceStale("/ccd_content/spec_map.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Runs the same six checks as _isStale, but takes the checker as an argument so it can be
	 * called without a servlet instance.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker s) {
		java.io.InputStream in = null;
		long l = 0;
		if(s.isResourceStale("/ccd_content/spec_map.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		if(s.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Sends the pre-encoded bytes through the container's ByteWriter when encoding worked at class
	 * load and the response charset is one of the accepted names. Otherwise it prints the String
	 * so the writer does the encoding. The byte path requires out to be a weblogic ByteWriter.
	 */
	private static void _writeText(javax.servlet.ServletResponse res, javax.servlet.jsp.JspWriter out, java.lang.String s, byte[] theBytes)  throws java.io.IOException {
		if (_wl_encoding_ok && !_hasEncodingChanged(res))
			((weblogic.servlet.jsp.ByteWriter)out).write(theBytes, s);
		else
			out.print(s);
	}

	/**
	 * Treats the four listed charset names as unchanged and anything else as changed. A response
	 * set to "UTF-8", or one that reports no charset (null), therefore makes _writeText print
	 * Strings instead of raw bytes.
	 */
	private static boolean _hasEncodingChanged(javax.servlet.ServletResponse res) {
		String current = res.getCharacterEncoding();
		if ("ISO-8859-1".equals(current) || "Cp1252".equals(current) || "ISO8859_1".equals(current) || "ASCII".equals(current))
			return false;
		return ! "ISO8859_1".equals(current);
	}

	/**
	 * Encodes a block once at class load. On failure it clears _wl_encoding_ok for the whole class
	 * and returns null.
	 */
	private static byte[] _getBytes(java.lang.String s) {
		try {
			return s.getBytes("ISO8859_1");
		} catch (java.io.UnsupportedEncodingException ee) {
			_wl_encoding_ok = false;
		}
		return null;
	}

	/**
	 * The page context uses an 8192-character buffer with auto-flush. out.clear before the login
	 * forward only works while nothing has been flushed, so the text written before that point
	 * must fit in the buffer.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response	)
		throws java.io.IOException, javax.servlet.ServletException{
		javax.servlet.ServletConfig config = getServletConfig();
		javax.servlet.ServletContext application = config.getServletContext();
		Object page = this;
		javax.servlet.jsp.JspWriter out;
		javax.servlet.jsp.JspWriter _originalOut;
		javax.servlet.jsp.PageContext pageContext;
		pageContext 	= javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		out 			= pageContext.getOut();
		_originalOut 	= out;
		javax.servlet.http.HttpSession session 	= request.getSession(true);

		try {
			_writeText(response, out, _wl_block0, _wl_block0Bytes);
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
			_writeText(response, out, _wl_block17, _wl_block17Bytes);
			_writeText(response, out, _wl_block18, _wl_block18Bytes);
			_writeText(response, out, _wl_block19, _wl_block19Bytes);
			_writeText(response, out, _wl_block20, _wl_block20Bytes);
			_writeText(response, out, _wl_block21, _wl_block21Bytes);
			_writeText(response, out, _wl_block22, _wl_block22Bytes);
			_writeText(response, out, _wl_block23, _wl_block23Bytes);
			_writeText(response, out, _wl_block24, _wl_block24Bytes);
			_writeText(response, out, _wl_block25, _wl_block25Bytes);
			_writeText(response, out, _wl_block26, _wl_block26Bytes);
			_writeText(response, out, _wl_block27, _wl_block27Bytes);
			_writeText(response, out, _wl_block28, _wl_block28Bytes);
			_writeText(response, out, _wl_block29, _wl_block29Bytes);
			_writeText(response, out, _wl_block30, _wl_block30Bytes);
			_writeText(response, out, _wl_block31, _wl_block31Bytes);
			_writeText(response, out, _wl_block32, _wl_block32Bytes);
			 //utils/login.jsp.include
			
			HTTPUtils.setHttpServletResponseHeadersForHTML(response);
			
			
			_writeText(response, out, _wl_block33, _wl_block33Bytes);
			_writeText(response, out, _wl_block34, _wl_block34Bytes);
			 //utils/header.jsp.include

AustinContext 	ctx 		= null;

	// One AustinContext per session is shared by every page of that session. The unlocked read is
	// the common path; the second read inside the lock stops two simultaneous first requests from
	// each storing their own context.
	ctx = (AustinContext) session.getAttribute("ctx");

	if (ctx == null) {
		synchronized(session) {                                 // synchronize to avoid concurrent creation
			ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null) {
				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}

			_writeText(response, out, _wl_block35, _wl_block35Bytes);
			// dir="RTL" is added to the html tag only when the user's locale is in a bidi region.
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
 			_writeText(response, out, _wl_block36, _wl_block36Bytes);
} 
			_writeText(response, out, _wl_block37, _wl_block37Bytes);

//following code handles the case for login with trigo_login parameter. In this case,
//we first initialize the context with request. If current user id is valid, we will proceed.

	HttpServletRequest	req0 		= new FuzaoRequest(request);
	// Gates the profile link written in the finally block; nothing on this page sets it to false.
	boolean profilingPopup = true;

	String trigoLogin = StringUtils.checkString(req0.getParameter("trigo_login"), null);

	if (null != trigoLogin) {
		ctx.initializeContextFromRequest(req0);
	}

	// For security purposes, lets verify the user is logged in....
	if (ctx.getSecurityContext().isValid() == false) {
	    // The user is not logged in...
		// If either they are trying to come to a secured page or we are importing a bookmark,
		// set the forward url so that after they log in they will be forwarded to the page they requested...
	    String forward_url  = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
								? req0.getRequestURI() + "?" + req0.getQueryString() : null;
	    // The return URL is the request URI plus '?' and the query string, for example
	    // "/ccd_content/spec_map.jsp?spec_map_id=3", so the user can be sent back after login. A
	    // null value clears any earlier URL.
	    ctx.getGUIContext().setJSPForwardURL(forward_url);
 			_writeText(response, out, _wl_block38, _wl_block38Bytes);
	    // Clearing discards everything written so far, and the forward renders the login page in
	    // its place. The return skips all later work, including the thread registration and its
	    // clean-up.
	    out.clear(); // Clear the output buffer
		pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	    return; // Don't output anything!
	}


	try
	{
		// This registration is paired with FuzaoThread.unregisterThread in the finally block. The
		// performance log is reset so that this request's "Page::" timer starts clean; the finally
		// block ends it and dumps it.
		FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		ctx.getPerfLog().reset();
		ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));



		// Becomes true when the user lacks the "<pageId>__view" action on a page outside the
		// exempt lists, or when the page is flagged for internal users only and the user is not
		// one.
		boolean invalidSession = false;
		// If the current page is no privilege page or sign out, ignore privilege check.
		if (ResourceList.PAGE_OBJ_NO_PRIVILEGE !=subMenu && ResourceList.PAGE_OBJ_SIGN_OUT !=subMenu
			&& !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
		{
			//Ignore Privilege check for Enterprise(eg. all companies) option. Or if page is used for renderer.
			if ((ResourceList.PAGE_OBJ_ADM_EFF_COMPANY !=subMenu) && (ResourceList.PAGE_OBJ_RENDERER != subMenu) && (ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP != subMenu) && (ResourceList.PAGE_OBJ_SIGN_OUT !=subMenu))
			{
				invalidSession = true;
			}
		}

		if (ctx.getPageAustinOnlyFlag(subMenu))
		{
			//If user is not from austin corp, then not allowed to view these pages
			if (!(ctx.isAustin()))
			{
				invalidSession = true;
			}
		}

		//Help pages need not be protected
		if (invalidSession &&
			0 != ctx.getPageId(subMenu).indexOf("HELP_"))
			ctx.setValid(false);

		// An invalid session only marks the context invalid. Rendering continues, and the body
		// shows a warning instead of the map. Page ids that start with HELP_ (indexOf returns 0)
		// are not marked here.
		ctx.getGUIContext().setCurrentSubMenu(subMenu);
		// The effective company, used below only for the user-activity log.
		int compId = ctx.getCompanyId();
			_writeText(response, out, _wl_block40, _wl_block40Bytes);
			_writeText(response, out, _wl_block41, _wl_block41Bytes);
			_writeText(response, out, _wl_block42, _wl_block42Bytes);
			_writeText(response, out, _wl_block43, _wl_block43Bytes);
			_writeText(response, out, _wl_block44, _wl_block44Bytes);
			_writeText(response, out, _wl_block45, _wl_block45Bytes);
			_writeText(response, out, _wl_block46, _wl_block46Bytes);
			_writeText(response, out, _wl_block47, _wl_block47Bytes);
			_writeText(response, out, _wl_block48, _wl_block48Bytes);
			_writeText(response, out, _wl_block49, _wl_block49Bytes);
			_writeText(response, out, _wl_block50, _wl_block50Bytes);
			_writeText(response, out, _wl_block51, _wl_block51Bytes);
			_writeText(response, out, _wl_block52, _wl_block52Bytes);
			_writeText(response, out, _wl_block53, _wl_block53Bytes);
			_writeText(response, out, _wl_block54, _wl_block54Bytes);
			_writeText(response, out, _wl_block55, _wl_block55Bytes);
			_writeText(response, out, _wl_block56, _wl_block56Bytes);
			_writeText(response, out, _wl_block57, _wl_block57Bytes);
			_writeText(response, out, _wl_block58, _wl_block58Bytes);
			_writeText(response, out, _wl_block59, _wl_block59Bytes);
			_writeText(response, out, _wl_block60, _wl_block60Bytes);
			
			// The GB18030 font style is emitted only when the GB18030_enabled setting is "on"; the
			// default "off" leaves an empty string.
			String styleGB18030 = "";
				if (Configuration.getValue("GB18030_enabled","off").equals("on")) {
					styleGB18030 = "style=\"font-family:\u5b8b\u4f53-18030\"";
				}
			
			
			
			_writeText(response, out, _wl_block61, _wl_block61Bytes);
			out.print( String.valueOf(styleGB18030));
			_writeText(response, out, _wl_block62, _wl_block62Bytes);

		// Times the server-side work reported in the footer script and to AustinPerformance.
		AustinTimer t = new AustinTimer();

		// switch the locale if one is passed as language_country_variant
		String localeStr = req0.getParameter("locale");
		// The locale parameter is split on '_' into language, country and variant, so "fr_CA"
		// becomes language fr, country CA and no variant. Empty, "null" or absent values leave the
		// locale alone. StringTokenizer skips empty tokens, so "_US" is read as language "US", and
		// tokens after the third are ignored.
		if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null")) {
			String country = "";
			String language = "";
			String variant = "";
			StringTokenizer localeTokens = new StringTokenizer(localeStr, "_");
			if (localeTokens.hasMoreTokens()) {
				language = localeTokens.nextToken();
				if (localeTokens.hasMoreTokens()) {
					country = localeTokens.nextToken();
					if (localeTokens.hasMoreTokens()) {
						variant = localeTokens.nextToken();
					}
				}
			}
			ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
		}

		// log the user activity if requested
		if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
			int userId = ctx.getSecurityContext().getUserId();
			int logCompanyId = ctx.isAustin() ? compId : ctx.getSecurityContext().getCompanyId();
			GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
		}

		ctx.getLocalContext().setPage(subMenu);
		ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

		// display_look rebuilds the GUI look before its stylesheet is printed further down.
		if (null != req0.getParameter("display_look")) {
			ctx.getGUIContext().buildLook(req0.getParameter("display_look"));
		}
			
			_writeText(response, out, _wl_block63, _wl_block63Bytes);
			if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
 			_writeText(response, out, _wl_block64, _wl_block64Bytes);
} 
			_writeText(response, out, _wl_block65, _wl_block65Bytes);
			out.print( String.valueOf(Tools.displayTitle(ctx, subMenu) ));
			_writeText(response, out, _wl_block66, _wl_block66Bytes);
			out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE ));
			_writeText(response, out, _wl_block67, _wl_block67Bytes);
			out.print( String.valueOf(UtilBean.getHeadFont()));
			_writeText(response, out, _wl_block68, _wl_block68Bytes);
			_writeText(response, out, _wl_block69, _wl_block69Bytes);
			_writeText(response, out, _wl_block70, _wl_block70Bytes);
			out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
			_writeText(response, out, _wl_block71, _wl_block71Bytes);
			out.print( String.valueOf(UtilBean.getAppFont(ctx)));
			_writeText(response, out, _wl_block72, _wl_block72Bytes);
			
			// The interval is in seconds, 1800 by default, and the warning comes at five sixths of
			// it. With 1800, intervalBreak is 300, the script threshold is (1800-300)*1000 =
			// 1500000 ms and the message shows 300/60 = 5 minutes. Integer division means 100
			// seconds gives a break of 16 and a message of 0 minutes.
			int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800); //seconds
			int intervalBreak = maxInactiveInterval / 6;
			
			
			_writeText(response, out, _wl_block73, _wl_block73Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block74, _wl_block74Bytes);
			out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (intervalBreak/60) + "" })));
			_writeText(response, out, _wl_block75, _wl_block75Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block76, _wl_block76Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block77, _wl_block77Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block78, _wl_block78Bytes);
			out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { (intervalBreak/60) + "" })));
			_writeText(response, out, _wl_block79, _wl_block79Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block80, _wl_block80Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block81, _wl_block81Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block82, _wl_block82Bytes);
			out.print( String.valueOf((maxInactiveInterval-intervalBreak)*1000));
			_writeText(response, out, _wl_block83, _wl_block83Bytes);
			out.print( String.valueOf(UtilBean.getToolbarPos(ctx)));
			_writeText(response, out, _wl_block84, _wl_block84Bytes);
			
		// Breadcrumb: str1 starts with the current menu's page name, and each pass up the parent
		// chain prepends a linked cell and a separator, so the row reads root first. For menus A,
		// B, C with C current, the loop builds A, sep, B, sep, C. The root uses its own name and
		// the other menus use their main page names.
		StringBuffer buffer = new StringBuffer();
		StringBuffer str1 = new StringBuffer();
		TopMenu2 mainMenu = ctx.getMenu(subMenu);
				
		IColorScheme theColorScheme = ctx.getGUIContext().getColorScheme(mainMenu.getColorSchemeName());
				
		// buffer wraps the cells in a one-row table that block 90 writes into the parent frame.
		buffer.append("<table cellspacing=0 cellpadding=1 border=0> ");
		buffer.append("<tr> ");
				
		str1.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
		str1.append("<b><font color='");
		str1.append("#111111");
		str1.append("'>");
		str1.append(mainMenu.getMainPageName(ctx));
		str1.append("</font></b></td>");
		while(mainMenu.getParentMenu() != null)
		{
			mainMenu = mainMenu.getParentMenu();
		
			String Text = null == mainMenu.getParentMenu() ? mainMenu.getName() : mainMenu.getMainPageName(ctx);
				
		StringBuffer myStr = str1;
		str1 = new StringBuffer();
				
		str1.append("<td valign='middle' nowrap style='font-size:7pt'><a ");
		str1.append("target=rightframe ");
		str1.append("href='");
		str1.append(ctx.getPageURL(mainMenu.getMainPageId()));
		str1.append("'");
		str1.append(">");
		str1.append("<b><font color='");
		str1.append("#111111");
		str1.append("'>");
		str1.append(Text);
		str1.append("</font></b></a></td>");
				
		str1.append("<td valign='middle'>" +
				theColorScheme.getSeparatorImgTag(ctx) + "</td>");
		        
		str1.append(myStr);
	}
          
		buffer.append(str1);
          
		buffer.append("</tr></table>");

			_writeText(response, out, _wl_block85, _wl_block85Bytes);

	// The bookmark script is written only for pages flagged as addable or bookmarkable. The link
	// template goes through escapeForJS because it is printed inside a quoted script argument.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)){
		String template  = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
				"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) + "</td>"
				+"</a>";

			
			_writeText(response, out, _wl_block86, _wl_block86Bytes);
			out.print( String.valueOf(ctx.getPageId(subMenu) ));
			_writeText(response, out, _wl_block87, _wl_block87Bytes);
			out.print( String.valueOf(subMenu));
			_writeText(response, out, _wl_block88, _wl_block88Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(template)));
			_writeText(response, out, _wl_block89, _wl_block89Bytes);

	}

			_writeText(response, out, _wl_block90, _wl_block90Bytes);
			out.print( String.valueOf(buffer.toString()));
			_writeText(response, out, _wl_block91, _wl_block91Bytes);

// The page number and page id are printed as hidden inputs right after the header scripts.
out.println("<input type=hidden name=pageId value='" +
	subMenu + "'>");
			
			
out.println("<input type=hidden name=pageStr value='" +
	ctx.getPageId(subMenu) + "'>");

	ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

	// An invalid context gets only the no-privilege warning in place of the map body.
	if (!ctx.isValid()) //If user is not valid, not able to access
	{
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		//reinit Valid flag to true for later page render
		ctx.setValid(true);
	}
	else //If user is valid, then process user selected action
	{
	
			
			// Only valid users reach the renderer messages, the map-name check and the map
			// interface. Both messages are escaped for script string literals.
			_writeText(response, out, _wl_block92, _wl_block92Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
			_writeText(response, out, _wl_block93, _wl_block93Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
			_writeText(response, out, _wl_block94, _wl_block94Bytes);
			out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ?"true":"false"));
			_writeText(response, out, _wl_block95, _wl_block95Bytes);
			// ignoreLengthCheck is true only when the default locale is ja_JP.
			out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP")? "true":"false"));
			_writeText(response, out, _wl_block96, _wl_block96Bytes);
			 //include the renderer script
			_writeText(response, out, _wl_block97, _wl_block97Bytes);
			_writeText(response, out, _wl_block98, _wl_block98Bytes);
			_writeText(response, out, _wl_block99, _wl_block99Bytes);
			out.print( String.valueOf(ctx.getMessage(ResourceList.CATALOG_INFO_MAP_NAME_ONE).toString()));
			_writeText(response, out, _wl_block100, _wl_block100Bytes);

	Form				form 					= null;

	String				doit 					= "-1";
	String				addOrphansStr			= "";
	String				mapName					= null;

	boolean				showSourceCodeCombo		= true;

	int					specMapID				= -1;
	int					numMapErrors 			= 0;

	ISpecMap			specMap					= null;

	SelectInputCtrl		SelectSourceCode 		= null;

		//In case, spec map id is passed in request, need to do:
		//1. new SpecMapTypeBean with input source and dest spec data
		//2. Get specMap object by using spec map id
		//3. Parse spec map type from the spec map object and set it to spec map type bean
		specMapID 		= StringUtils.checkInt(req0.getParameter("spec_map_id"), -1);

		// Carries the destination attributes added in earlier requests, each one flattened and
		// joined with "@@@". The value is read back below and written into the form again.
		addOrphansStr	= StringUtils.checkString(req0.getParameter("delim_extra_attribs"), "");

		// The source and destination spec and catalog beans are kept in the session by
		// SessionBeanBasket, so choices made in the selectors survive from one request to the
		// next. The map type bean is built from those four beans.
		SpecBean srcSpec= SessionBeanBasket.getSpec(ctx, AvailableBeanTypes.WHICHBEAN_SOURCE);
		SpecBean dstSpec= SessionBeanBasket.getSpec(ctx, AvailableBeanTypes.WHICHBEAN_DESTINATION);
		CatalogBean srcCtgLite = SessionBeanBasket.getCtg(ctx, AvailableBeanTypes.WHICHBEAN_SOURCE);
		CatalogBean dstCtgLite = SessionBeanBasket.getCtg(ctx, AvailableBeanTypes.WHICHBEAN_DESTINATION);
		SpecMapTypeBean mapTypeBean = SessionBeanBasket.getSpecMapType(ctx, srcSpec, dstSpec, srcCtgLite, dstCtgLite);
		// -1 means there is no existing map. Otherwise the map is loaded and its type replaces the
		// one in the session bean. For file-spec-to-catalog and catalog-to-catalog maps the
		// destination object is a catalog, which is why it is cast to ICatalog.
		if (-1 != specMapID)
		{
			specMap		  = ctx.getCatalogMgr().getSpecMapById(specMapID);
			mapTypeBean.setName(ctx, specMap.getType());

			if (SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName()))
				dstCtgLite.setBean((ICatalog)specMap.getDstObject());
			if (SpecMapType.CATALOG_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName()))
				dstCtgLite.setBean((ICatalog)specMap.getDstObject());
		}

			_writeText(response, out, _wl_block101, _wl_block101Bytes);

		//Default, we should be here for the first time so we will pull up the
		//window to specify the source and destination
		doit 					= StringUtils.checkString(req0.getParameter("doit"), "-1");

		// The page is read-only for view_map and for users without the modify-spec-map action.
		// readOnly hides the name field, the attribute controls and the save button, and blocks
		// saving.
		boolean readOnly		= doit.equals("view_map") ||
									!(ctx.getSecurityContext().hasAccess(ObjectActionInfo.Spec__modify_spec_map));

		// Both catalog selectors receive the security object for the view-items action as their
		// filter.
		Object	filter		= ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__view_items);

		SelectSpecMapType sSpecMapType = new SelectSpecMapType(ctx, mapTypeBean);

		SelectSpec sSpecSrc	= new SelectSpec (ctx, srcSpec, AvailableBeanTypes.WHICHBEAN_SOURCE, null, AvailableBeanTypes.TYPE_SOURCE_SPECIFICATION);	//Source Spec
		SelectSpec sSpecDst	= new SelectSpec (ctx, dstSpec, AvailableBeanTypes.WHICHBEAN_DESTINATION, null, AvailableBeanTypes.TYPE_DESTINATION_SPECIFICATION);	//Destination Spec
		sSpecDst.setLkpIncluded();
		int catSpecGroupType = -1;
			// Attribute group type passed to the AttributeSelectionCtrl controls below: 1 for file
			// spec to catalog, 2 for the other four listed map types, and -1 for any other type.
			if( SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				catSpecGroupType = 1;
			} else if( SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				catSpecGroupType = 2;
			} else if( SpecMapType.FILE_SPEC_CATALOG_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				catSpecGroupType = 2;
			} else if( SpecMapType.CATALOG_SPEC_MARKET_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				catSpecGroupType = 2;
			} else if( SpecMapType.CATALOG_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				catSpecGroupType = 2;
			}
		SelectCtg sCtgSrc	= new SelectCtg(ctx, srcCtgLite, filter);								//Source Ctg
		SelectCtg sCtgDst	= new SelectCtg(ctx, dstCtgLite, filter);								//Destination Ctg


		// hideBean and showBean rely on this index order: 0 map type, 1 source spec, 2 source
		// catalog, 3 destination spec, 4 destination catalog. Reordering the array would show the
		// wrong selectors for each map type.
		ISelectBean beans[] = {sSpecMapType, sSpecSrc, sCtgSrc, sSpecDst, sCtgDst};
		// Sequence values used below: 2 after a map type is chosen, and 5 once all beans are set
		// or a map id is given. The back links and the form post sequence values 1, 2 and 5 as
		// hidden fields.
		SelectBeanManager selBeanManager = new SelectBeanManager(ctx, req0, subMenu,
			ctx.getMessage(ResourceList.HIERARCHY_INFO_MAPPING).toString() + " ", "", false ,beans);


		//Keep the source combo unless the user want to do an attribute to attribute
		//map
		showSourceCodeCombo = true;

		// Pressing the Create Map Button with a specified Map type, we have to build the new SpecMap Obj
		if("new_map_with_type".equals(doit))
		{
			// map_type replaces the session map type; with no value it becomes "".
			mapTypeBean.setName(ctx, StringUtils.checkString(req0.getParameter("map_type"), ""));

			//Select Source Spec and Dest Cat
			selBeanManager.setSequence(2);
		}

		// Once an existing Map Type is selected, we can call a simple new_map group, as we have
		// already the specMapType and the given bean information
		if( "new_map_with_type_and_beans".equals(doit) ) {
			mapTypeBean.setName(ctx, StringUtils.checkString(req0.getParameter("map_type"), ""));

			// Select all the beans
			selBeanManager.setSequence(5);
		}

		// Hide the beans controlled by the map type only
		selBeanManager.hideBean(1);
		selBeanManager.hideBean(2);
		selBeanManager.hideBean(3);
		selBeanManager.hideBean(4);

		// Make all the beans visible if we have an specMapID
		if( -1 != specMapID ) {
			// An existing map skips the step-by-step selection and shows every selector.
			selBeanManager.setSequence(5);
		}

		//Highlight relevant boxes and get Source and Destination Objects based
		//on the Map type
		if( selBeanManager.getSequence() > 0)
		{
			//Show relevant beans according to the sequence of bean selection
			if( SpecMapType.FILE_SPEC_CATALOG_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ||
				SpecMapType.CATALOG_SPEC_MARKET_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				// In these cases: 	file_spec --> catalog_spec (specs 		are the same)
				//									catalog ---> market (the two specs 		are the same)

				sSpecSrc.setFilter(ExpImpConstants.GEN_DURING_FEED_TXT);

				selBeanManager.showBean(1);
				selBeanManager.showBean(3);

				// If we have an spec_map_id as a direct input, we have to get the information out of the map
				if( -1 == specMapID ) {
					// For the two spec-to-spec types, both ends of the new map come from the
					// session spec beans.
					specMap = ctx.getCatalogMgr().newSpecMap(mapTypeBean.getName(),
						srcSpec.getBean(), dstSpec.getBean());
				} else {
					// Build the source and dest spec
					ISpec tmpSrcSpec = specMap.getSrcObject().getSpec();
					ISpec tmpDstSpec = specMap.getDstObject().getSpec();

					srcSpec.setBean(tmpSrcSpec);
					dstSpec.setBean(tmpDstSpec);
				}
			} else if(SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName())) {
				// In these cases: 	file_spec --> catalog (same spec on dest side)

				sSpecSrc.setFilter(ExpImpConstants.GEN_DURING_FEED_TXT);

				selBeanManager.showBean(1);
				selBeanManager.showBean(4);

				// If we have an spec_map_id as a direct input, we have to get the information out of the map
				if( -1 == specMapID ) {
					// For file spec to catalog, the source is the chosen spec and the destination
					// is the chosen catalog.
					specMap = ctx.getCatalogMgr().newSpecMap(mapTypeBean.getName(), srcSpec.getBean(), dstCtgLite.getBean());
				} else {
					// Build the source spec
					ISpec tmpSrcSpec = specMap.getSrcObject().getSpec();
					srcSpec.setBean(tmpSrcSpec);

					// Build the dest catalog
					dstCtgLite.setBean((ICatalog)specMap.getDstObject());
				}
			} else if(SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName())) {
				// In these cases: 	catalog ---> market (the two specs 		are the same, two different catalogs)
				selBeanManager.showBean(2);
				selBeanManager.showBean(3);

				// Allow related collaboration area catalogs to appear in the source combo
				sCtgSrc.setCollaborationAreaIncluded(true);

				// If we have an spec_map_id as a direct input, we have to get the information out of the map
				if( -1 == specMapID ) {
					// For catalog to market spec, the source is the chosen catalog and the
					// destination is the chosen spec.
					specMap = ctx.getCatalogMgr().newSpecMap(mapTypeBean.getName(), srcCtgLite.getBean(), dstSpec.getBean());
				} else {
					// Build the source catalog
					srcCtgLite.setBean((ICatalog)specMap.getSrcObject());
					// Build the dest spec

					ISpec tmpDstSpec = specMap.getDstObject().getSpec();
					dstSpec.setBean(tmpDstSpec);
				}

			} else if(SpecMapType.CATALOG_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName())) {
				// In these cases: 	catalog ---> catalog (two same specs, two catalogs)
				selBeanManager.showBean(2);
				selBeanManager.showBean(4);

				// Once a source is selected, remove it from the destination list
				if(selBeanManager.getSequence() > 2) {
					sCtgDst.hideCatalog(srcCtgLite.getBean().getId());
				}

				// If we have an spec_map_id as a direct input, we have to get the information out of the map
				if( -1 == specMapID ) {
					specMap = ctx.getCatalogMgr().newSpecMap(mapTypeBean.getName(), srcCtgLite.getBean(), dstCtgLite.getBean());
				} else {
					srcCtgLite.setBean((ICatalog)specMap.getSrcObject());
					// Build the dest catalog
					dstCtgLite.setBean((ICatalog)specMap.getDstObject());
				}
			}
		}


		// A posted map_name wins; the saved map's name is used only when none was posted.
		mapName = StringUtils.checkString(req0.getParameter("map_name"), null);
		//If mapName is null and specMap is available, use the name of the map
		if( null == mapName && null != specMap) {
			mapName = specMap.getName();
		}

		//Build a backlink for the main page or on map view
		BackLink aBackLink = new BackLink(req0);
		// Two back links to this page, which restart the selection at sequence 1 and at sequence 2
		// through their hidden inputs.
		aBackLink.addNewLink(com.ibm.ccd.common.menu.Tools.getURL(ctx, subMenu),
			ctx.getMessage(ResourceList.HIERARCHY_INFO_MAPPING).toString() + " ",
			"<input type=hidden name=sequence value=1>");

		aBackLink.addNewLink(com.ibm.ccd.common.menu.Tools.getURL(ctx, subMenu),
			ctx.getMessage(ResourceList.HIERARCHY_INFO_MAPPING).toString() + " ",
			"<input type=hidden name=sequence value=2>");

		 // create button list

				ButtonList	scroller = new ButtonList();
			
			
			_writeText(response, out, _wl_block102, _wl_block102Bytes);
			// Renders the selectors for the current sequence above the mapping table.
			out.print( String.valueOf(selBeanManager.render(subMenu,
    		            ctx.getMessage(ResourceList.SPEC_INFO_SOURCE_DESTINATION_MAPPING).toString(), "")));
			
			_writeText(response, out, _wl_block103, _wl_block103Bytes);



			// Restores the extra destination attributes from delim_extra_attribs. StringTokenizer
			// treats each '@' as a delimiter, so "a@@@b" yields a and b, and a flattened attribute
			// must not itself contain '@'. idLookup holds attribute ids as strings for the
			// duplicate check in add_destination.
			ArrayList allAttributes = new ArrayList();
			ArrayList addOrphans = new ArrayList();
			HashSet idLookup = new HashSet();
			StringTokenizer addOrphansTokens = new StringTokenizer(addOrphansStr, "@@@");
			while(addOrphansTokens.hasMoreTokens()) {
				CategorySpecAttrib csa = CategorySpecAttrib.unflatten(addOrphansTokens.nextToken());
				allAttributes.add(csa);
				idLookup.add(csa.getId() + "");
			}
			// The mapping table appears only once every selection is made. Below that step, the
			// else branch only opens a table for the fixed closing tags in block 104.
			if(selBeanManager.getSequence() >= 5) {
				//Update the mappings from the request unless the map is only edited or viewed
				if(!"edit_map".equals(doit) && !"view_map".equals(doit)) {
					// The destination list is the map's own ordered nodes followed by the restored
					// extras. Each one gets its posted source applied through addMapping. Edit and
					// view requests skip this and keep the stored mappings.
					ArrayList dstAttribs = specMap.getOrderedDstObjectNodes(true);
					dstAttribs.addAll(allAttributes);
					for(int p = 0; p < dstAttribs.size(); p++) {
						CategorySpecAttrib csa = (CategorySpecAttrib) dstAttribs.get(p);
						int dstSpecNodeId = csa.getId();
						idLookup.add(dstSpecNodeId + "");

						// the source node is passed as ctgId|specId|nodeId
						String theSrcNode = StringUtils.checkString(req0.getParameter("ita_" + dstSpecNodeId), "-");

						int _specId = -1;
						int _catId = -1;

						// A posted source "4|-1|9" splits at the first '|' into catalog "4", then
						// the remainder splits at its first '|' into spec "-1" and node "9". A
						// missing parameter defaults to "-", and each part falls back to -1 when
						// checkInt cannot read a number.
						Separator sepr = new Separator(theSrcNode, '|');
						Separator sepr2 = new Separator(sepr.sAfter, '|');
						_catId = StringUtils.checkInt(sepr.sBefore, -1);
						_specId = StringUtils.checkInt(sepr2.sBefore, -1);
						int srcSpecNodeId = StringUtils.checkInt(sepr2.sAfter, -1);

						// Both nodes are looked up by id in the source and destination specs.
						// Either one may be null, which skips the precision check.
						ISpec sSpec = specMap.getSrcObject().getSpec();
						INode sNode = sSpec.getINode(srcSpecNodeId);

						ISpec dSpec = specMap.getDstObject().getSpec();
						INode dNode = dSpec.getINode(dstSpecNodeId);

						// For the case of the map type FILE SPECS <-> CATALOG warn the user if the
						// precision of the source spec node is bigger then for the dest node.
						if ( ( null != sNode ) && ( null != dNode ) &&
								( ( SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db.equals(specMap.getType())) || (SpecMapType.FILE_SPEC_CATALOG_SPEC_MAP_ENUM.db.equals(specMap.getType()))) ) {
							// For file-spec maps, a source precision facet larger than the
							// destination's, say 4 against 2, prints a warning naming both paths,
							// and the mapping is still added. A facet that is not an integer makes
							// parseInt throw, which ends in the page's error handler.
							String sNodePrecision = sNode.getAttributeValue( SchemaFacetEnum.PRECISION_ENUM.db );
							String dNodePrecision = dNode.getAttributeValue( SchemaFacetEnum.PRECISION_ENUM.db );
							if ((null != sNodePrecision) && (null != dNodePrecision)) {
								int sNodePrecisionInt = Integer.parseInt( sNodePrecision );
								int dNodePrecisionInt = Integer.parseInt( dNodePrecision );
								if (sNodePrecisionInt>dNodePrecisionInt) {
									String[] params = new String[2];
									params[0] = sNode.getPath();
									params[1] = dNode.getPath();
									out.println( UtilBean.showError(ctx, ctx.getMessage(ResourceList.SPEC_ERROR_FILESPEC_PRECISION_BIGGER_THAN_THE_DEST_SPEC,params)));
									}
								}
							}

						// For catalog-to-market-spec and catalog-to-catalog maps, the source
						// container is identified by the catalog id; for other types it is the
						// spec id. The optional "ita_<id>_script" parameter is passed along with
						// the mapping.
						specMap.addMapping(
							((SpecMapType.CATALOG_MARKET_SPEC_MAP_ENUM == specMap.getMapType()) ||
							 (SpecMapType.CATALOG_CATALOG_MAP_ENUM == specMap.getMapType())) ? _catId : _specId,
							 srcSpecNodeId,
							 specMap.getDstObject().getId(),
							 dstSpecNodeId, req0.getParameter("ita_" + dstSpecNodeId + "_script"));
					}
				}
				// Saving happens only for doit=spec_map on an editable page, inside one
				// transaction, and Assertion.failIfNot first requires a non-empty map name.
				if (doit.equals("spec_map") && !readOnly)
				{
					// save the SpecMap

					Assertion.failIfNot(null != mapName && !"".equals(mapName));
					specMap.setName(mapName);

					ctx.getDBContext().useTransaction();

					try
					{
						// A negative id marks a map that has not been stored yet. toDB(0)
						// returning 0 or less is reported as a duplicate map name. An existing map
						// is written with toDB(2).
						if (0 > specMap.getId())
                                    	{
                                    		// this is a newly-added SpecMap
            							if(specMap.toDB(0) > 0)
            							{
            								out.println(UtilBean.showResult(ctx,
            									ctx.getMessage(ResourceList.SPEC_INFO_MAPPING_SUCCESSFULLY_INSERTED).toString()));
            							}
            							else
            							{
            								out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_ERROR_DUPLICATE_MAP_NAME, null)));
            							}

            						}
            						else
            						{
            							// this is an existing SpecMap
									specMap.toDB(2);
	            							out.println(UtilBean.showResult(ctx,
    	        								ctx.getMessage(ResourceList.SPEC_INFO_MAPPING_SUCCESSFULLY_UPDATED).toString()));
								}

								ctx.getDBContext().commit();
								// The saved map's id goes into the hidden spec_map_id field, so
								// the next post updates the map instead of inserting it again.
								specMapID = specMap.getId();
							} catch (Exception e)
							{
								// Any failure rolls the save back, shows the error and rethrows,
								// so the outer handler also writes the error-page redirect.
								ctx.getDBContext().rollback();
                            	out.println(UtilBean.showError(ctx,
	                               	ctx.getMessage(ResourceList.SPEC_ERROR_ERROR_ADDING_MAPPING).toString(), e));
                               	throw e;
                      	}
                 }
                 else if(doit.equals("add_destination"))
                 {
                        // Add the selected destination attribute unless it is already listed
  					            String addDstAttr = req0.getParameter("add_dst_attr");
                        // "-" means no destination attribute was chosen. An attribute already in
                        // the map or among the extras is ignored; any other is shown this time and
                        // appended to the "@@@" list carried in the form.
                        if(!"-".equals(addDstAttr)) {
							CategorySpecAttrib csa = CategorySpecAttrib.unflatten(addDstAttr);
							if(!idLookup.contains(csa.getId() + "")) {
								addOrphans.add(csa);
								if(addOrphansStr.equals("")) {
									addOrphansStr=addDstAttr;
                                }
								else {
									addOrphansStr=addOrphansStr + "@@@" + addDstAttr;
                                }
                            }
                        }
            		}

					// The form posts back to this page. doit defaults to spec_map (the save), and
					// the addAttribute script switches it to add_destination. sequence 5 keeps the
					// next request at the mapping step.
					out.println("<form method=post name=spec_map_form action=" +
						Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_MAP) + ">");
            		out.println("<input type=hidden name=doit value=spec_map>");
            		// escapeHtml turns quotes in the flattened attributes into entities inside the
            		// single-quoted value.
            		out.println("<input type=hidden name=delim_extra_attribs value='" + escapeHtml(addOrphansStr) + "'>");
					out.println(aBackLink.getIntoForm());
					out.println("<input type=hidden name=spec_map_id value=\"" + specMapID + "\">");
            		out.println("<input type=hidden name=sequence value=5>");

					// Initialize here the columns headers for the table
					String[] cols 		= new String[] { ctx.getMessage(ResourceList.SPEC_INFO_SOURCE_ATTRIBUTE).toString(),
														 ctx.getMessage(ResourceList.SPEC_INFO_EXPRESSION).toString(),""/*arrow*/,
														 ctx.getMessage(ResourceList.SPEC_INFO_DESTINATION_ATTRIBUTE).toString() ,
														 ctx.getMessage(ResourceList.SPEC_INFO_TYPE).toString() };
					String title 		= ctx.getMessage(ResourceList.SPEC_INFO_SOURCE_TO_DESTINATION_MAPPING,
											new Object[] {specMap.getSrcObject().getName(), specMap.getDstObject().getName()}).toString();
					String footer 		= "";
					TableBean tablebean = new TableBean(null, ctx, subMenu, title, cols.length, cols, null, footer);

					// Lets set up the form, so we can do easy validation.
            form = new Form(ctx, "spec_map_form");
            // Fills tablebean with the mapping rows, passing readOnly, the attributes added in
            // this request and the combo flag.
            specMap.displayAddModTable(tablebean, "spec_map_form", readOnly, addOrphans, showSourceCodeCombo);

		if(readOnly) {
			out.println("<b>" + ctx.getMessage(ResourceList.SPEC_INFO_MAP_NAME).toString() + " " + escapeHtml(mapName) + "</b>");
		} else {
			out.println("<table><tr><td><b>" + ctx.getMessage(ResourceList.SPEC_INFO_ENTER_MAP_NAME).toString() + "</b>&nbsp;<br>" + "<input type=text name=\"map_name\" size=80 value=\"" + escapeHtml(mapName) + "\"></td></tr></table>");
		}

		out.println("<table border=0 cellspacing=0 cellpadding=0>");

		// Both variants of the source control are named add_src_attr. File-spec and
		// catalog-spec-to-market-spec maps get the plain drop-down from getCtrl; other types get
		// an attribute picker over the source catalog. The popup_ script tells the two apart by
		// the hidden input type.
		if(showSourceCodeCombo && !readOnly) {
						out.println("<tr><td>");
			// Choose the source attribute control depending on the map Type

			if( SpecMapType.FILE_SPEC_CATALOG_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ||
					SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName()) ||
					SpecMapType.CATALOG_SPEC_MARKET_SPEC_MAP_ENUM.db.equals(mapTypeBean.getName()) ) {
				// Display here the Drop Down box for the source attribute creation
				out.println("<b>" + ctx.getMessage(ResourceList.SPEC_INFO_SELECTED_SOURCE_ATTRIBUTE).toString() + "</b><br>");
				SelectSourceCode = getCtrl(ctx, specMap );
				form.addCtrl(SelectSourceCode);
				out.println(SelectSourceCode.toString());
			} else {
				// Create the special button
				AttributeSelectionCtrl addOrphanDat = new AttributeSelectionCtrl(ctx, "add_src_attr", srcCtgLite.getBean(),
					form, ctx.getMessage(ResourceList.SPEC_INFO_SELECTED_SOURCE_ATTRIBUTE).toString(),
					DynamicRuleTypeEnum.EXPRESSION_ENUM, false, true, true, true);
				addOrphanDat.setShowButton(false);
				form.addCtrl(addOrphanDat.getCtrl());
				addOrphanDat.setSelectAttributeGroupType(catSpecGroupType);
				out.println(addOrphanDat.toString());
			}
						out.println("</td></tr>");
		}
		// Can only add destination either for file to catalog mapping (which is already created)
		// or catalog to catalog mapping (need to select catalog to compose spec to map to).  For
		// all other mappings, only the map attributes, it doesn't allow the adding of a destination.
		if((SpecMapType.FILE_SPEC_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName()) ||
				SpecMapType.CATALOG_CATALOG_MAP_ENUM.db.equals(mapTypeBean.getName())) && !readOnly) {
						out.println("<tr><td>");
			AttributeSelectionCtrl addOrphanDat = new AttributeSelectionCtrl(ctx, "add_dst_attr", dstCtgLite.getBean(),
				form, ctx.getMessage(ResourceList.SPEC_INFO_ADD_DESTINATION_ATTRIBUTE).toString(),
				DynamicRuleTypeEnum.EXPRESSION_ENUM, false, true, true);
			// The button is off while the control is registered with the form and is turned on
			// again before the control renders.
			addOrphanDat.setShowButton(false);

			form.addCtrl(addOrphanDat.getCtrl());
			addOrphanDat.setShowButton(true);
			addOrphanDat.addJSEventHandler(3, new JSEventHandler("addAttribute(" + addOrphanDat.getJSHandle() + ")"));
			addOrphanDat.setSelectAttributeGroupType(catSpecGroupType);

			out.println(addOrphanDat.toString());
						out.println("</td></tr>");
		}

		out.println("<p>");
		// The mapping table is written between two paragraph breaks inside the form.
		out.println(tablebean.displayTable());
		out.println("<p>");

		out.println("</form>");
		// The map's script and the form validation script follow the closing form tag.
		out.println(specMap.displayJS());
		out.println("<script>" + form.getJSValidationCode() + "</script>");
				out.println("</table>");
				out.println("<table border=0 cellspacing=0 cellpadding=0><tr>");

				// The back link is always the first button.
				scroller.addButton(ctx, aBackLink);

				// The save button calls submit_spec_map_form, which checks the map name before
				// posting.
				if (numMapErrors == 0 && !readOnly) //Can only insert map to db if there are no errors
				{
					String urlStr = ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON).toString();
					scroller.addButton(UtilBean.getSubmitButtonJS(ctx,
								urlStr,
								ctx.getMessage(ResourceList.CATALOG_INFO_SAVE_MAPPING).toString(),
								"onclick='submit_spec_map_form(); return false'",
								true, null));
				}

			}
			else
			{
				// Without a complete selection, only the table opening is written, matching the
				// closing tags in block 104.
				out.println("<table><tr>");
			}
			
			
			
			
			_writeText(response, out, _wl_block104, _wl_block104Bytes);
			// The look renders the button bar; the scroller itself is then printed after the next
			// block.
			out.println(ctx.getGUIContext().getLook().getScroller(subMenu, scroller));
			
			_writeText(response, out, _wl_block105, _wl_block105Bytes);
			out.print( scroller);
			
			_writeText(response, out, _wl_block106, _wl_block106Bytes);
			out.print( String.valueOf(TableBean.displayForm(ctx, req0, subMenu)));
			
			_writeText(response, out, _wl_block107, _wl_block107Bytes);
			_writeText(response, out, _wl_block108, _wl_block108Bytes);
			_writeText(response, out, _wl_block109, _wl_block109Bytes);
			_writeText(response, out, _wl_block110, _wl_block110Bytes);
			_writeText(response, out, _wl_block111, _wl_block111Bytes);
			_writeText(response, out, _wl_block112, _wl_block112Bytes);

		}

		ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
		
		
		
		_writeText(response, out, _wl_block113, _wl_block113Bytes);
		
	// The server time is appended to the client script and recorded per page. A failure here is
	// only printed, so the footer still renders.
	try {
		t.stop();
        out.println("sPerformance += \"[Server (ms): "+ (t.getDiff()) + "]\";");
        // log the times to the serverside
		AustinPerformance.update(subMenu, t.getDiff());
	} catch (Throwable recover) {
		recover.printStackTrace();
	}
		
		_writeText(response, out, _wl_block114, _wl_block114Bytes);
		// Bottom row of the look, then the closing body and html tags.
		out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
		_writeText(response, out, _wl_block115, _wl_block115Bytes);
		_writeText(response, out, _wl_block116, _wl_block116Bytes);
		_writeText(response, out, _wl_block117, _wl_block117Bytes);
		_writeText(response, out, _wl_block118, _wl_block118Bytes);
		_writeText(response, out, _wl_block119, _wl_block119Bytes);
		_writeText(response, out, _wl_block120, _wl_block120Bytes);
		_writeText(response, out, _wl_block121, _wl_block121Bytes);
		_writeText(response, out, _wl_block122, _wl_block122Bytes);
		_writeText(response, out, _wl_block123, _wl_block123Bytes);
		_writeText(response, out, _wl_block124, _wl_block124Bytes);
		_writeText(response, out, _wl_block125, _wl_block125Bytes);
		_writeText(response, out, _wl_block126, _wl_block126Bytes);
		_writeText(response, out, _wl_block127, _wl_block127Bytes);
		_writeText(response, out, _wl_block128, _wl_block128Bytes);
	} catch (Throwable e) {
		// On any failure, the page output ends with a script that sends the whole window to the
		// static error page with the user's locale setting. Internal users see the stack trace
		// instead when exception_visible is "true". Exceptions other than AustinException are
		// logged, and the finally block prints whichever HTML was chosen, even if building the
		// trace failed.
		String errorHTML = null;
		String userLocale = StringUtils.checkString(
			ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
		errorHTML = "<script language=\"JavaScript\">\n"
			+ "top.document.location.href = \"" + com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n"
			+"</script>\n";
		try {
			if (!(e instanceof AustinException)) {
				Logger.getLogger("jsp.footer").error("Not an AustinException", e);
			}
			// Display internal exceptions to austin developers
			if("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin())
			{
				CharArrayWriter cs = new CharArrayWriter(1000);
				PrintWriter		ps = new PrintWriter(cs);
				e.printStackTrace(ps);
				errorHTML = UtilBean.showError(ctx,  cs.toString());
				ps.close();
			}
		} catch (Throwable recover) {
		} finally {
			out.println(errorHTML);
		}
	} finally {
		// Runs after both success and failure. The database context is cleaned, the page timer
		// ended, and a fresh transaction stores the performance log; that transaction is committed
		// or rolled back on its own, before a final clean-up.
		try {
			ctx.getDBContext().cleanUp();
		    ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			ctx.getDBContext().useTransaction();
			int perfProfileId = ctx.getPerfLog().dump();
			// If a popup should be opened, show a URL.
			try {
				// The profile link appears only when the session holds a PERF_POPUP entry.
				boolean canDisplayPerfResults =  ctx.getSessionContext().getFromSession("PERF_POPUP") != null;

				if (canDisplayPerfResults && profilingPopup) {
					String perfReportURL = com.ibm.ccd.common.menu.Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + perfProfileId;
					String profileButton = UtilBean.getSubmitButtonJS(ctx,
							"<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('" + perfReportURL + "'); return false;\"", false, null);
					out.println(UtilBean.showResult(ctx, "Profile info for " + perfProfileId + " ready at " + profileButton));
				}
			} catch (Throwable recover) {
				Logger.getLogger("jsp.footer").error("Could not display popup", recover);
			}
			ctx.getDBContext().commit();
		} catch (Throwable recover) {
			ctx.getDBContext().rollback();
			recover.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", recover);
		} finally {
			ctx.getDBContext().cleanUp();
		}
		// Sits outside the inner try, so the thread is unregistered even when the performance dump
		// or its rollback failed.
		FuzaoThread.unregisterThread();
	}

//The following check must be the last instruction in this Code block, otherwise the forward
//is not working any more.
// Guard against a missing context or GUI context.
if (null != ctx && null != ctx.getGUIContext()) {
	// When a forward URL was set on the GUI context, its parameters are joined as "?k=v" then
	// "&k=v", so {a=1, b=2} gives "?a=1&b=2" in HashMap iteration order. Keys and values are
	// appended as they are.
	if (ctx.getGUIContext().isJSPForwardSet()) {
		StringBuffer param = new StringBuffer("");
		HashMap hmap = ctx.getGUIContext().getJSPForwardParams();

		if (null !=hmap && hmap.size()>0){
			int count=0;
			for (Iterator i = hmap.entrySet().iterator(); i.hasNext() ; count++) {
				Map.Entry entry = (Map.Entry) i.next();
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				if (count == 0) {
					param.append("?"+key+"="+value+"");
				} else {
					param.append("&"+key+"="+value+"");
				}
			}
		}
		// The query text is encoded as UTF-8 bytes and read back as ISO8859-1, one char per byte,
		// so "é" becomes two characters. The stored URL is then cleared so the next page does not
		// forward again, and the buffer is discarded before forwarding.
		String fdUrl = ctx.getGUIContext().getJSPForwardURL() + new String(param.toString().getBytes("UTF-8"), "ISO8859-1");
		ctx.getGUIContext().setJSPForwardURL(null);
			out.clear(); // Clear the output buffer
			pageContext.forward(fdUrl);
			return; // Don't output anything!
		}
}

			// Trailing line-break blocks, written only when no forward took place.
			_writeText(response, out, _wl_block129, _wl_block129Bytes);
			_writeText(response, out, _wl_block130, _wl_block130Bytes);
			_writeText(response, out, _wl_block131, _wl_block131Bytes);

		} catch( Throwable t) {			while (out != null && out != _originalOut)
				out = pageContext.popBody();

			((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
		}
	}
}
