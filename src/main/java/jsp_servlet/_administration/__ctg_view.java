/*
 * Serves the page that picks a catalog and one of its views, then creates, edits, saves or deletes
 * that view's attribute-group lists for each view type. Static markup sits in paired string and
 * byte constants, which _jspService writes in order through writeText, with dynamic values printed
 * between them. The session's AustinContext ("ctx") and the session beans from SessionBeanBasket
 * carry the chosen catalog and view from one request to the next. The "doit" parameter, read into
 * sequence, picks among new, edit, delete and save. A finally block then always cleans up the
 * database context and dumps the performance log, and a forward may follow if the context asks for
 * one.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CtgViewBean;
import com.ibm.ccd.common.austinBeans.StringBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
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
import com.ibm.ccd.common.selectBeans.SelectCtgView;
import com.ibm.ccd.common.selectBeans.SelectStringBean;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.content.common.CtgView;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import weblogic.servlet.jsp.PageContextImpl;

/**
 * Each request runs through _jspService. The two stale checks let the container see when the page
 * source or its included fragments have changed.
 */
public final class __ctg_view extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

	/**
	 * The page identifier behind every URL, title, page id, performance label and activity-log
	 * entry on this page. It is static and not final, so every request and thread reads the same
	 * value.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CTG_VIEW;
  	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/administration/ctg_view.jsp#1 $";
  	static final String cvsTagName = "$Name:  $"; 	

	/**
	 * Starts true and is cleared by _getBytes only if the byte encoding is unsupported. Because it
	 * is static, one failure sends every later writeText call, for every request, down the
	 * character-printing path.
	 */
	private static boolean encodedBytesOk = true;
  	/**
  	 * Holds the same charset name that _getBytes passes as a literal when it precomputes the block
  	 * bytes.
  	 */
  	private static final String originalEncoding = "ISO8859_1";
	
  	/**
  	 * Each _wl_blockN string is a fixed piece of the page, written in numeric order by
  	 * _jspService. Its _wl_blockNBytes twin is the same text already encoded, so writeText can
  	 * send it without encoding it again.
  	 */
  	private static final java.lang.String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";

	/**
	 * Built once at class load. It is null only when ISO8859_1 encoding fails, and in that case
	 * encodedBytesOk is false, so writeText never touches the null array.
	 */
	private static final byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

	private static final java.lang.String _wl_block1 ="\n";

	private static final byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

	private static final java.lang.String _wl_block2 ="\n";

	private static final byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

	private static final java.lang.String _wl_block3 ="\n";

	private static final byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

	private static final java.lang.String _wl_block4 ="\r\n";

	private static final byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

	private static final java.lang.String _wl_block5 ="\n";

	private static final byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

	private static final java.lang.String _wl_block6 ="\n";

	private static final byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

	private static final java.lang.String _wl_block7 ="\n";

	private static final byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

	private static final java.lang.String _wl_block8 ="\n";

	private static final byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

	private static final java.lang.String _wl_block9 ="\n";

	private static final byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

	private static final java.lang.String _wl_block10 ="\n\n";

	private static final byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

	private static final java.lang.String _wl_block11 ="\n";

	private static final byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

	private static final java.lang.String _wl_block12 ="\n";

	private static final byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

	private static final java.lang.String _wl_block13 ="\n";

	private static final byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

	private static final java.lang.String _wl_block14 ="\n";

	private static final byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

	private static final java.lang.String _wl_block15 ="\n\n";

	private static final byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

	private static final java.lang.String _wl_block16 ="\n";

	private static final byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

	private static final java.lang.String _wl_block17 ="\n\n";

	private static final byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

	private static final java.lang.String _wl_block18 ="\n\n";

	private static final byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

	private static final java.lang.String _wl_block19 ="\n";

	private static final byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

	private static final java.lang.String _wl_block20 ="\n\n\n";

	private static final byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

	private static final java.lang.String _wl_block21 ="\n";

	private static final byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

	private static final java.lang.String _wl_block22 ="\n";

	private static final byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

	private static final java.lang.String _wl_block23 ="\n";

	private static final byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

	private static final java.lang.String _wl_block24 ="\n";

	private static final byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

	private static final java.lang.String _wl_block25 ="\n";

	private static final byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

	private static final java.lang.String _wl_block26 ="\n";

	private static final byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

	private static final java.lang.String _wl_block27 ="\n";

	private static final byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

	private static final java.lang.String _wl_block28 ="\n";

	private static final byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

	private static final java.lang.String _wl_block29 ="\n\n";

	private static final byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

	private static final java.lang.String _wl_block30 ="\n\n";

	private static final byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

	private static final java.lang.String _wl_block31 ="\n\n\n";

	private static final byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

	/**
	 * Opens the html tag without closing it, so that block 33 can add a right-to-left direction
	 * before block 34 closes the tag.
	 */
	private static final java.lang.String _wl_block32 ="\n<html ";

	private static final byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

	/**
	 * Written only when the context locale is a bidi region, between blocks 32 and 34. The header
	 * repeats the same pattern with blocks 60 to 62.
	 */
	private static final java.lang.String _wl_block33 =" dir=\"RTL\" ";

	private static final byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

	private static final java.lang.String _wl_block34 =">\n";

	private static final byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

	private static final java.lang.String _wl_block35 ="\n";

	private static final byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

	private static final java.lang.String _wl_block36 ="\n";

	private static final byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

	private static final java.lang.String _wl_block37 ="\n\n";

	private static final byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

	private static final java.lang.String _wl_block38 ="\n";

	private static final byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

	private static final java.lang.String _wl_block39 ="\n";

	private static final byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

	private static final java.lang.String _wl_block40 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";

	private static final byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

	private static final java.lang.String _wl_block41 ="\n";

	private static final byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

	private static final java.lang.String _wl_block42 ="\n";

	private static final byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

	private static final java.lang.String _wl_block43 ="\n";

	private static final byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

	private static final java.lang.String _wl_block44 ="\n";

	private static final byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

	private static final java.lang.String _wl_block45 ="\n";

	private static final byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

	private static final java.lang.String _wl_block46 ="\n";

	private static final byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

	private static final java.lang.String _wl_block47 ="\n";

	private static final byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

	private static final java.lang.String _wl_block48 ="\n";

	private static final byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

	private static final java.lang.String _wl_block49 ="\n";

	private static final byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

	private static final java.lang.String _wl_block50 ="\n";

	private static final byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

	private static final java.lang.String _wl_block51 ="\n";

	private static final byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

	private static final java.lang.String _wl_block52 ="\n";

	private static final byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

	private static final java.lang.String _wl_block53 ="\n";

	private static final byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

	private static final java.lang.String _wl_block54 ="\n";

	private static final byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

	private static final java.lang.String _wl_block55 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";

	private static final byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

	private static final java.lang.String _wl_block56 ="\n";

	private static final byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

	private static final java.lang.String _wl_block57 ="\n";

	private static final byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

	/**
	 * Opens the client-side show() popup script. The optional GB18030 font style is printed
	 * between this block and block 59, inside the popup's table cell tag.
	 */
	private static final java.lang.String _wl_block58 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";

	private static final byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

	/**
	 * Ends the show() function. It measures the popup's width with a hidden first show, then shows
	 * the popup again at the mouse offset using that width.
	 */
	private static final java.lang.String _wl_block59 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>\';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+=\'</td></tr></table>\';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";

	private static final byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

	private static final java.lang.String _wl_block60 ="\n\n<html ";

	private static final byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

	private static final java.lang.String _wl_block61 =" dir=\"RTL\" ";

	private static final byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

	private static final java.lang.String _wl_block62 =">\n<head>\n<title>";

	private static final byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

	private static final java.lang.String _wl_block63 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";

	private static final byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

	private static final java.lang.String _wl_block64 ="\">\n\n";

	private static final byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

	private static final java.lang.String _wl_block65 ="\n<script src=\"/js/tools.js\"></script>\n\n";

	private static final byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

	private static final java.lang.String _wl_block66 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert(\'not yet implemented\');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";

	private static final byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

	private static final java.lang.String _wl_block67 ="\n\n";

	private static final byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

	private static final java.lang.String _wl_block68 ="\n\n";

	private static final byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

	private static final java.lang.String _wl_block69 ="\n\n";

	private static final byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

	/**
	 * Session-timeout script. The numbers printed between this block and block 80 are the same
	 * millisecond threshold and delay, and the two message gaps get the localized timeout warning.
	 */
	private static final java.lang.String _wl_block70 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private static final byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

	/**
	 * The warning text printed after this block goes inside a JavaScript string that is quoted
	 * with double quotes.
	 */
	private static final java.lang.String _wl_block71 =")\n        {\n            if (window.confirm(\"";

	private static final byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

	private static final java.lang.String _wl_block72 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

	private static final java.lang.String _wl_block73 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

	private static final java.lang.String _wl_block74 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";

	private static final byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

	private static final java.lang.String _wl_block75 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";

	private static final byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

	private static final java.lang.String _wl_block76 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

	private static final java.lang.String _wl_block77 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

	private static final java.lang.String _wl_block78 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src=\'/blank.html\' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action=\'/blank.jsp\'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";

	private static final byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

	private static final java.lang.String _wl_block79 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";

	private static final byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

	private static final java.lang.String _wl_block80 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";

	private static final byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

	private static final java.lang.String _wl_block81 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload=\'doInitialStuff();\'>\n";

	private static final byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

	private static final java.lang.String _wl_block82 ="\n\n<div id=\'contentDiv\' style=\'width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;\'>\n\n<script language=\'JavaScript\'>\n\nvar page_bookmark_mylinks_extra = \'\';\nvar page_bookmark_mylinks_title = \'\';\nvar page_bookmark_mylinks_submenu_id = \'\';\nvar page_bookmark_mylinks_groupid = \'\';\n";

	private static final byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

	private static final java.lang.String _wl_block83 ="\n   page_bookmark_mylinks_submenu_id = \'";

	private static final byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

	private static final java.lang.String _wl_block84 ="\';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink(\'";

	private static final byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

	private static final java.lang.String _wl_block85 ="\', \'";

	private static final byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

	private static final java.lang.String _wl_block86 ="\');\n           }\n        }\n    }\n";

	private static final byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

	private static final java.lang.String _wl_block87 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";

	private static final byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

	private static final java.lang.String _wl_block88 ="\";\n    }\n}\n\n</script>\n\n";

	private static final byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

	private static final java.lang.String _wl_block89 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";

	private static final byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

	private static final java.lang.String _wl_block90 ="\";\n  this.ITEM_MODIFIED_JS = \"";

	private static final byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

	private static final java.lang.String _wl_block91 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";

	private static final byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

	private static final java.lang.String _wl_block92 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";

	private static final byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

	private static final java.lang.String _wl_block93 =";\n\n</script>\n";

	private static final byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

	/**
	 * Client functions for this page: deleteView confirms and posts delete_view_form, and
	 * setupForSubmit fills the hidden fields for each view type before it posts submit_view_form.
	 */
	private static final java.lang.String _wl_block94 ="\n\n<script language=\"JavaScript\">\n\nfunction deleteView(viewId)\n{\n    var f = document.delete_view_form;\n\n    if (!confirm(\"";

	private static final byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

	private static final java.lang.String _wl_block95 ="\"))\n    {\n        return false;\n    }\n\n    f.submit();\n    return true;\n}\n\n// given formobject, setup the form for submit by getting the values from individual objects\nfunction setupForSubmit()\n{\n    var formObj = document.submit_view_form;\n\n    // call the setup for the four view types before submit\n    ";

	private static final byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

	/**
	 * setupForViewType copies every option of the <type>_userList select into <type>_attribs. It
	 * marks each option 'V' when its text contains "(V)" and 'E' otherwise, and the two letters
	 * are printed after blocks 96 and 97.
	 */
	private static final java.lang.String _wl_block96 ="\n    formObj.submit();\n    return true;\n}\n\n// view_type {ItemEdit = ie, ItemList = il, ItemPopup = ip, BulkEdit = be}\nfunction setupForViewType(formObj, view_type)\n{\n\n    var pos = 0;\n    var ul_attribs = new Array(formObj[view_type+\'_userList\'].length);\n    var ul_permission = new Array(formObj[view_type+\'_userList\'].length);\n\n    // go through the selected list of attributes\n    for (i=0; i < formObj[view_type+\'_userList\'].length; i++)\n    {\n        ul_attribs[i] = formObj[view_type+\'_userList\'].options[i].value;\n        pos = formObj[view_type+\'_userList\'].options[i].text.indexOf(\'(V)\');\n\n        // it is either viewable if (V) is found, otherwise, editable\n        if (pos != -1)\n        {\n            ul_permission[i]=\'";

	private static final byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

	private static final java.lang.String _wl_block97 ="\';\n        }\n        else\n        {\n            ul_permission[i]=\'";

	private static final byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

	private static final java.lang.String _wl_block98 ="\';\n        }\n    }\n\n    formObj[view_type+\'_attribs\'].value = ul_attribs.toString();\n    formObj[view_type+\'_permissions\'].value = ul_permission.toString();\n\n    //alert(\"success\\nattribs->\"+ul_attribs.toString()+\"\\npermission->\"+ul_permission.toString());\n    return true;\n}\n\n</script>\n\n\n<!-- i18n_begin by rmorgan, 2004-07-17 -->\n\n\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>\n<!-- i18n_end -->\n\n<script src=\"/js/perSelectListPlay.js\"></script>\n<script src=\"/js/perViewSelectListPlay.js\"></script>\n<script src=\"/js/selectSearch.js\"></script>\n";

	private static final byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

	private static final java.lang.String _wl_block99 ="\r\n";

	private static final byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

	private static final java.lang.String _wl_block100 ="\r\n";

	private static final byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

	/**
	 * Opens the save form with doit fixed to ctg_view_save, which the ctg_view_save branch of
	 * _jspService handles. The manager's step number is printed into the sequence field.
	 */
	private static final java.lang.String _wl_block101 ="\n\n\n        <form method=\'post\' name=\'submit_view_form\'>\n        <input type=hidden name=doit value=\'ctg_view_save\'>\n        <input type=hidden name=sequence value=\'";

	private static final byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

	private static final java.lang.String _wl_block102 ="\'>\n\n";

	private static final byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

	private static final java.lang.String _wl_block103 ="\n\n        ";

	private static final byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

	private static final java.lang.String _wl_block104 ="\n        </form>\n\n";

	private static final byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

	private static final java.lang.String _wl_block105 ="\n\n   ";

	private static final byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

	private static final java.lang.String _wl_block106 ="\n   ";

	private static final byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

	/**
	 * Delete form posting back to this page. Its doit, catalogname, container_type and viewid
	 * fields feed the edit/delete branch of _jspService.
	 */
	private static final java.lang.String _wl_block107 ="\n\n   <form method=post name=delete_view_form onsubmit=\'return true\' action=\"";

	private static final byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

	private static final java.lang.String _wl_block108 ="\" >\n   <input type=hidden name=doit value=\'delete_view\'>\n   <input type=hidden name=catalogname value=\'";

	private static final byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

	private static final java.lang.String _wl_block109 ="\'>\n   <input type=hidden name=container_type value=\'";

	private static final byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

	private static final java.lang.String _wl_block110 ="\'>\n   <input type=hidden name=viewid value=\'";

	private static final byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

	private static final java.lang.String _wl_block111 ="\'>\n   ";

	private static final byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

	/**
	 * Tab view form. Its action, view id, sub-view id, container id and type are printed between
	 * these blocks, and the sub-view field is later overwritten by the tab buttons' onclick.
	 */
	private static final java.lang.String _wl_block112 ="\n   </form>\n\n   <form method=\'post\' name=\'tab_view_form\' onsubmit=\'return true\' action=\'";

	private static final byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

	private static final java.lang.String _wl_block113 ="\'>\n   <input type=\'hidden\' name=\'doit\' value=\'noop\'>\n   <input type=\'hidden\' name=\'ctg_view_id\' value=\'";

	private static final byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

	private static final java.lang.String _wl_block114 ="\'>\n   <input type=\'hidden\' name=\'ctg_sub_view_id\' value=\'";

	private static final byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

	private static final java.lang.String _wl_block115 ="\'>\n   <input type=\'hidden\' name=\'container_id\' value=\'";

	private static final byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

	private static final java.lang.String _wl_block116 ="\'>\n   <input type=\'hidden\' name=\'container_type\' value=\'";

	private static final byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

	private static final java.lang.String _wl_block117 ="\'>\n   ";

	private static final byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

	private static final java.lang.String _wl_block118 ="\n   </form>\n\n";

	private static final byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

	private static final java.lang.String _wl_block119 ="\n";

	private static final byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

	private static final java.lang.String _wl_block120 ="\n";

	private static final byte[] _wl_block120Bytes = _getBytes( _wl_block120 );

	private static final java.lang.String _wl_block121 ="\n";

	private static final byte[] _wl_block121Bytes = _getBytes( _wl_block121 );

	private static final java.lang.String _wl_block122 ="\n\n\n<!-- start footer -->\n\n";

	private static final byte[] _wl_block122Bytes = _getBytes( _wl_block122 );

	private static final java.lang.String _wl_block123 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";

	private static final byte[] _wl_block123Bytes = _getBytes( _wl_block123 );

	private static final java.lang.String _wl_block124 ="\n// alert(sPerformance);\n</script>\n\n";

	private static final byte[] _wl_block124Bytes = _getBytes( _wl_block124 );

	private static final java.lang.String _wl_block125 ="\n\n</body>\n</html>\n";

	private static final byte[] _wl_block125Bytes = _getBytes( _wl_block125 );

	private static final java.lang.String _wl_block126 ="\n";

	private static final byte[] _wl_block126Bytes = _getBytes( _wl_block126 );

	private static final java.lang.String _wl_block127 ="\n";

	private static final byte[] _wl_block127Bytes = _getBytes( _wl_block127 );

	private static final java.lang.String _wl_block128 ="\n";

	private static final byte[] _wl_block128Bytes = _getBytes( _wl_block128 );

	private static final java.lang.String _wl_block129 ="\n";

	private static final byte[] _wl_block129Bytes = _getBytes( _wl_block129 );

	private static final java.lang.String _wl_block130 ="\n";

	private static final byte[] _wl_block130Bytes = _getBytes( _wl_block130 );

	private static final java.lang.String _wl_block131 ="\n";

	private static final byte[] _wl_block131Bytes = _getBytes( _wl_block131 );

	private static final java.lang.String _wl_block132 ="\n";

	private static final byte[] _wl_block132Bytes = _getBytes( _wl_block132 );

	private static final java.lang.String _wl_block133 ="\n";

	private static final byte[] _wl_block133Bytes = _getBytes( _wl_block133 );

	private static final java.lang.String _wl_block134 ="\n";

	private static final byte[] _wl_block134Bytes = _getBytes( _wl_block134 );

	private static final java.lang.String _wl_block135 ="\n";

	private static final byte[] _wl_block135Bytes = _getBytes( _wl_block135 );

	private static final java.lang.String _wl_block136 ="\n";

	private static final byte[] _wl_block136Bytes = _getBytes( _wl_block136 );

	private static final java.lang.String _wl_block137 ="\n\n";

	private static final byte[] _wl_block137Bytes = _getBytes( _wl_block137 );

	private static final java.lang.String _wl_block138 ="\n";

	private static final byte[] _wl_block138Bytes = _getBytes( _wl_block138 );

	private static final java.lang.String _wl_block139 ="\n";

	private static final byte[] _wl_block139Bytes = _getBytes( _wl_block139 );

	private static final java.lang.String _wl_block140 ="\n";

	private static final byte[] _wl_block140Bytes = _getBytes( _wl_block140 );

	private static final java.lang.String _wl_block141 ="\n";

	private static final byte[] _wl_block141Bytes = _getBytes( _wl_block141 );

    /**
     * Reports the page out of date as soon as the page source or any one of its five included
     * fragments differs from its recorded timestamp. It returns false only when all six checks
     * pass.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker stalechecker = (weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext(); 
        java.io.File file = null;
        long lastModified = 0;
		if( stalechecker.isResourceStale( "/administration/ctg_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		return false;
    }

    /**
     * Static form of _isStale that takes the checker directly. Its resource list must stay
     * identical to _isStale's.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker stalechecker) {
        java.io.File file = null;
        long lastModified = 0;
		if( stalechecker.isResourceStale( "/administration/ctg_view.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		if( stalechecker.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles" ) ) { return true; }
		return false;
    }

	/**
	 * Takes the fast path only when the bytes were encoded and the response charset still matches
	 * single-byte Latin encoding. It then hands the precomputed bytes to the writer, which must be
	 * a ByteWriter for the cast to hold. Otherwise it prints the string and lets the writer encode
	 * it for the real charset.
	 */
	private static void writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter out, java.lang.String block, byte[] bytes )
		throws java.io.IOException{

		// Both conditions are needed: a null byte array or a multi-byte response charset would
		// send the wrong bytes.
		if( __ctg_view.encodedBytesOk && !__ctg_view.hasEncodingChanged(response) ) 
			((weblogic.servlet.jsp.ByteWriter)out).write(bytes, block);
		else
			out.print( block );
	}

	/**
	 * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. For example, "UTF-8" gives
	 * true, so writeText prints characters.
	 */
	private static boolean hasEncodingChanged(javax.servlet.ServletResponse response) {
		java.lang.String s1 = response.getCharacterEncoding();
		boolean result = false;
		// A null charset matches none of the four names, so it also counts as changed and takes
		// the printing path.
		if( !"ISO-8859-1".equals(s1) && !"Cp1252".equals(s1)
            	      && !"ISO8859_1".equals(s1) && !"ASCII".equals(s1) )
			if( "ISO8859_1".equals(s1) )
				result = false;
			else
				result = true;
		return result;
	}

	/**
	 * Encodes one block as ISO8859_1 for the byte path in writeText.
	 */
	private static byte[] _getBytes( java.lang.String block ){
    	byte[] bytes;

    	try {
       		bytes = block.getBytes("ISO8859_1"); 
    	} catch (java.io.UnsupportedEncodingException e) {
       		// Clearing the static flag here stops writeText from ever using the null this call
       		// returns.
       		__ctg_view.encodedBytesOk = false;
        	return null;
    	}
    	return bytes;
	}

	// escapes a value for use inside an HTML attribute
	private static String escapeHtml(String s) {
		// Null comes back as null, and string concatenation then prints it as the text "null".
		if (s == null) return null;
		StringBuffer sb = new StringBuffer();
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
	 * Writes the whole page for one request: login check, header, the view-editing body, footer,
	 * and then an optional forward. Outer exceptions go to the page exception handler.
	 */
	public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
		throws java.io.IOException, javax.servlet.ServletException
	{
	    javax.servlet.ServletConfig config = getServletConfig();
	    javax.servlet.ServletContext application = config.getServletContext();
	    java.io.File file = null;
	    java.lang.Object page = this;
	    // The page context has a session, an 8192-character buffer and autoflush. Because of the
	    // buffer, later clear() calls can still discard output written before a forward.
	    javax.servlet.jsp.PageContext pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true); 
	    javax.servlet.jsp.JspWriter out = pageContext.getOut();
		// Kept so the outer catch can pop any nested body writers and get back to this one.
		javax.servlet.jsp.JspWriter _originalOut = out;
	    // Creating the session when it is absent means the ctx lookup below always has a session
	    // to read from.
	    javax.servlet.http.HttpSession session = request.getSession(true);

		try {
			writeText ( response, out, _wl_block0, _wl_block0Bytes );
		  
		  writeText(response,out, _wl_block1, _wl_block1Bytes );
		  
		  writeText(response,out, _wl_block2, _wl_block2Bytes );
		  
		  writeText(response,out, _wl_block3, _wl_block3Bytes );
		  
		  writeText(response,out, _wl_block4, _wl_block4Bytes );
		  
		  writeText(response,out, _wl_block5, _wl_block5Bytes );
		  
		  writeText(response,out, _wl_block6, _wl_block6Bytes );
		  
		  writeText(response,out, _wl_block7, _wl_block7Bytes );
		  
		  writeText(response,out, _wl_block8, _wl_block8Bytes );
		  
		  writeText(response,out, _wl_block9, _wl_block9Bytes );
		  
		  writeText(response,out, _wl_block10, _wl_block10Bytes );
		  
		  writeText(response,out, _wl_block11, _wl_block11Bytes );
		  
		  writeText(response,out, _wl_block12, _wl_block12Bytes );
		  
		  writeText(response,out, _wl_block13, _wl_block13Bytes );
		  
		  writeText(response,out, _wl_block14, _wl_block14Bytes );
		  
		  writeText(response,out, _wl_block15, _wl_block15Bytes );
		  
		  writeText(response,out, _wl_block16, _wl_block16Bytes );
		  
		  writeText(response,out, _wl_block17, _wl_block17Bytes );
		  
		  writeText(response,out, _wl_block18, _wl_block18Bytes );
		  
		  writeText(response,out, _wl_block19, _wl_block19Bytes );
		  
		  writeText(response,out, _wl_block20, _wl_block20Bytes );
		  
		  writeText(response,out, _wl_block21, _wl_block21Bytes );
		  
		  writeText(response,out, _wl_block22, _wl_block22Bytes );
		  
		  writeText(response,out, _wl_block23, _wl_block23Bytes );
		  
		  writeText(response,out, _wl_block24, _wl_block24Bytes );
		  
		  writeText(response,out, _wl_block25, _wl_block25Bytes );
		  
		  writeText(response,out, _wl_block26, _wl_block26Bytes );
		  
		  writeText(response,out, _wl_block27, _wl_block27Bytes );
		  
		  writeText(response,out, _wl_block28, _wl_block28Bytes );
		  
		  writeText(response,out, _wl_block29, _wl_block29Bytes );
		  
		  // Output so far is far below the 8192-character buffer, so the response is not yet
		  // committed and headers can still be set.
		  HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		  
		  writeText(response,out, _wl_block30, _wl_block30Bytes );
		  
		  writeText(response,out, _wl_block31, _wl_block31Bytes );

		// The AustinContext stored under "ctx" holds security, locale, GUI, database and
		// performance state for every request in this session.
		com.ibm.ccd.common.context.AustinContext ctx = (AustinContext) session.getAttribute("ctx");

                if (ctx == null) {
                    // Locking on the session and reading again inside the lock means two requests
                    // arriving together cannot each create a context and overwrite the other's.
                    synchronized (session) {
                        ctx = (AustinContext) session.getAttribute("ctx");
                        if (ctx == null) {
                            ctx = new AustinContext();
                            session.setAttribute("ctx", ctx);
                        }
                    }
                }
		  
		  writeText(response,out, _wl_block32, _wl_block32Bytes );

// Adds dir="RTL" to the html tag for bidi-region locales. The same test decides the header's html
// tag and the isBidiUser script flag.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
		  writeText(response,out, _wl_block33, _wl_block33Bytes );
}
		  writeText(response,out, _wl_block34, _wl_block34Bytes );
		  
		// From here on, every parameter is read through this wrapper rather than the raw request.
		HttpServletRequest fuzaoRequest = new FuzaoRequest(request);
                boolean firstTime = true;
                // A trigo_login parameter, when present and not empty, makes the context log in
                // from the request's own parameters before the security check below.
                String trigo_login = StringUtils.checkString(fuzaoRequest.getParameter("trigo_login"),null);

                if (trigo_login != null)
                {
                    ctx.initializeContextFromRequest(fuzaoRequest);
                }

                // An invalid security context sends the user to the login page. The return skips
                // the rest of the page and the inner finally block, because that try starts
                // further down.
                if (!ctx.getSecurityContext().isValid())
                {
                    String returnURL = null;

                    // A return URL is kept only for the secure-invoker page or a request login, so
                    // the user lands back here with the same query after logging in. Otherwise the
                    // forward URL is set to null.
                    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || trigo_login != null)
                    {
                        returnURL = fuzaoRequest.getRequestURI() + "?" + fuzaoRequest.getQueryString();
                    }
                    ctx.getGUIContext().setJSPForwardURL(returnURL);
		  
		  writeText(response,out, _wl_block35, _wl_block35Bytes );
		  // Discards the buffered markup so the forwarded login page starts with an empty body.
		  out.clear();
		  pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                    return;
                }
                try
                {
                    // Registers the page with the current thread, and the inner finally block at
                    // the end unregisters it on every path that enters this try.
                    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
		    // Resets and starts the per-page performance log. The matching end and the dump run in
		    // the inner finally block, so an exception still closes the timing.
		    ctx.getPerfLog().reset();
		    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
                    // Despite its name, valid is true when the user lacks the page's "__view"
                    // action and subMenu is none of the exempt pages listed. A true value leads to
                    // the page being marked invalid below.
                    boolean valid = ((   (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                                      && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) 
                                      && !ctx.getSecurityContext().
                                          hasAccess(ObjectActionInfo.getObjectActionId(
                                              ctx.getPageId(subMenu) + "__view"))
                                      && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                                      && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
                                      && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                                      && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)));

                    // True when the page is flagged Austin-only and the current context is not
                    // Austin.
                    boolean austinonly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

                    // Help is allowed on no lic pages, also
                    if((valid || austinonly) && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
                    {
                        // Pages whose id starts with HELP_ stay usable. For any other page, the
                        // invalid mark makes the body print only a privilege warning.
                        ctx.setValid(false);
                    }
                    ctx.getGUIContext().setCurrentSubMenu(subMenu);

                    // Captured once so the activity log can use the context's company when the
                    // context is Austin.
                    final int COMPANY_ID = ctx.getCompanyId(); 
		  
                  writeText(response,out, _wl_block37, _wl_block37Bytes );
		  
		  writeText(response,out, _wl_block38, _wl_block38Bytes );
		  
		  writeText(response,out, _wl_block39, _wl_block39Bytes );
		  
		  writeText(response,out, _wl_block40, _wl_block40Bytes );
		  
		  writeText(response,out, _wl_block41, _wl_block41Bytes );
		  
		  writeText(response,out, _wl_block42, _wl_block42Bytes );
		  
		  writeText(response,out, _wl_block43, _wl_block43Bytes );
		  
		  writeText(response,out, _wl_block44, _wl_block44Bytes );
		  
		  writeText(response,out, _wl_block45, _wl_block45Bytes );
		  
		  writeText(response,out, _wl_block46, _wl_block46Bytes );
		  
		  writeText(response,out, _wl_block47, _wl_block47Bytes );
		  
		  writeText(response,out, _wl_block48, _wl_block48Bytes );
		  
		  writeText(response,out, _wl_block49, _wl_block49Bytes );
		  
		  writeText(response,out, _wl_block50, _wl_block50Bytes );
		  
		  writeText(response,out, _wl_block51, _wl_block51Bytes );
		  
		  writeText(response,out, _wl_block52, _wl_block52Bytes );
		  
		  writeText(response,out, _wl_block53, _wl_block53Bytes );
		  
		  writeText(response,out, _wl_block54, _wl_block54Bytes );
		  
		  writeText(response,out, _wl_block55, _wl_block55Bytes );
		  
		  writeText(response,out, _wl_block56, _wl_block56Bytes );
		  
		  writeText(response,out, _wl_block57, _wl_block57Bytes );
		  
    // The style attribute stays empty unless the GB18030_enabled setting is exactly "on", with
    // "off" as the default. It is printed into the popup cell's tag.
    String GB18030_Font = "";
    if ( Configuration.getValue("GB18030_enabled","off").equals("on") )
      GB18030_Font = "style=\"font-family:\u5b8b\u4f53-18030\"";
		  
		  writeText(response,out, _wl_block58, _wl_block58Bytes );
		  out.print(GB18030_Font);
		  
		  writeText(response,out, _wl_block59, _wl_block59Bytes );
// Left null when no locale parameter is given, and only then does the context keep its existing
// locale.
java.util.Locale locale = null;

// Starts the server-side timer here. The footer stops it and reports the elapsed milliseconds to
// the client and to AustinPerformance.
AustinTimer timer = new AustinTimer();

java.lang.String localeStr = fuzaoRequest.getParameter("locale");

// The empty string and the literal text "null" are treated the same as a missing parameter.
if (null != localeStr && !localeStr.equals("") && !localeStr.equals("null")){
	java.lang.String lang = "";
	java.lang.String country = "";
	java.lang.String variant = "";
	// Splits on underscores. "fr_CA" gives lang fr and country CA, and "en_US_WIN" also fills
	// variant. StringTokenizer skips empty tokens, so "_US" yields lang "US".
	java.util.StringTokenizer st = new java.util.StringTokenizer(localeStr,"_");
	
	if (st.hasMoreTokens()){
	    lang = st.nextToken();
		if (st.hasMoreTokens()){
		    country = st.nextToken();
			if (st.hasMoreTokens()){
			    variant = st.nextToken();
			}
		}
	}
	
	// Set before the header is built, so the title and messages on this page already use the
	// requested locale.
	locale = new java.util.Locale(lang, country, variant);
	ctx.getLocaleContext().setLocale(locale);
}

// Only the lowest bit of the log flag turns on activity logging. For example, a flag of 3 gives 1
// and a flag of 2 gives 0.
int logflag = 1 & ctx.getSecurityContext().getLogFlag();

if(logflag == 1) {
	int userid = ctx.getSecurityContext().getUserId();
	// An Austin context logs against the context's company id. Any other context logs against the
	// security context's company.
	int companyid = (ctx.isAustin() ? COMPANY_ID : ctx.getSecurityContext().getCompanyId());
	GenSecLogUseractivity actlog 
		= new GenSecLogUseractivity(userid, companyid, subMenu, new java.util.Date());
	GenSecLogUseractivityTable.insert(ctx, actlog);
}

				    ctx.getLocalContext().setPage(subMenu);
		    ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));
                // A display_look parameter rebuilds the look before its stylesheet is printed into
                // the head below.
                if(fuzaoRequest.getParameter("display_look") != null)
                    ctx.getGUIContext().buildLook(fuzaoRequest.getParameter("display_look"));

		  writeText(response,out, _wl_block60, _wl_block60Bytes );

if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
		  writeText(response,out, _wl_block61, _wl_block61Bytes );
} 
		  writeText(response,out, _wl_block62, _wl_block62Bytes );
		  out.print(Tools.displayTitle(ctx, subMenu));
		  
		  writeText(response,out, _wl_block63, _wl_block63Bytes );
		  out.print(Const.CHARSET_VALUE);
		  
		  writeText(response,out, _wl_block64, _wl_block64Bytes );
		  out.print(UtilBean.getHeadFont());
		  
		  writeText(response,out, _wl_block65, _wl_block65Bytes );
		  
		  writeText(response,out, _wl_block66, _wl_block66Bytes );
		  
		  writeText(response,out, _wl_block67, _wl_block67Bytes );
		  out.print(ctx.getGUIContext().getLook().getStyleSheet());
		  
		  writeText(response,out, _wl_block68, _wl_block68Bytes );
		  out.print(UtilBean.getAppFont(ctx));
		  
		  writeText(response,out, _wl_block69, _wl_block69Bytes );

// The session length is in seconds, defaulting to 1800, and the warning comes one sixth earlier.
// With 1800, warn_interval is 300, the scripts get (1800 - 300) * 1000 = 1500000 ms, and the
// message says 300 / 60 = 5 minutes.
int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 30 * 60);
int warn_interval = max_inactive_interval / 6;  // warn one sixth of the interval before the session times out

		  writeText(response,out, _wl_block70, _wl_block70Bytes );
		  // The same millisecond value is printed eight times, as threshold and as timeout delay
		  // for both the IE4 and popup paths. Any change to the formula has to be made in every
		  // place.
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block71, _wl_block71Bytes );
		  // Integer division rounds the minutes down, so an interval of 100 seconds gives
		  // warn_interval 16 and a message of 0 minutes.
		  out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                             new Object[]{((warn_interval / 60) + "")}));
		  
		  writeText(response,out, _wl_block72, _wl_block72Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block73, _wl_block73Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block74, _wl_block74Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block75, _wl_block75Bytes );
		  out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                             new Object[]{((warn_interval / 60) + "")}));
		  
		  writeText(response,out, _wl_block76, _wl_block76Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block77, _wl_block77Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block78, _wl_block78Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block79, _wl_block79Bytes );
		  out.print((max_inactive_interval - warn_interval) * 1000);
		  
		  writeText(response,out, _wl_block80, _wl_block80Bytes );
		  out.print(UtilBean.getToolbarPos(ctx));
		  
		  writeText(response,out, _wl_block81, _wl_block81Bytes );

                // buf wraps the breadcrumb table. endstr grows toward the root by having each
                // parent's cells put in front of it.
                StringBuffer buf = new StringBuffer();
                StringBuffer endstr = new StringBuffer();
                // The menu node of this page is the starting point for the walk up to the root
                // menu.
                TopMenu2 parentPage = ctx.getMenu(subMenu);
                IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(parentPage.getColorSchemeName());
                buf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

                // The current page's cell fills the rest of the width and is not a link.
                endstr.append("<td valign='middle' nowrap style='font-size:7pt' " +
                              "width='").append("100%").append("'>");
                endstr.append("<b><font color='#").append("111111").append("'>");
                endstr.append(parentPage.getMainPageName(ctx)).append("</font></b></td>");
                // Setup the separator between the items
                while (parentPage.getParentMenu() != null)
                {
                    // For each ancestor, a linked cell and a separator go in front of the cells
                    // already built, so the row reads from root to current page. For example,
                    // Admin > Catalog > this page.
                    parentPage = parentPage.getParentMenu();
                    // The topmost menu is labelled with its own name, and each intermediate menu
                    // with its main page name.
                    String menuName = (parentPage.getParentMenu() == null ? parentPage.getName() :
                                       parentPage.getMainPageName(ctx));
                    StringBuffer tempBuf = endstr;
                    endstr = new StringBuffer();

                    endstr.append("<td valign='middle' nowrap style='font-size:7pt'");
                    endstr.append("><a target=rightframe href='");
                    endstr.append(ctx.getPageURL(parentPage.getMainPageId())).append("'><b><font color='#");
                    endstr.append("111111").append("'>");
                    endstr.append(menuName).append("</font></b></a></td>");
                    endstr.append("<td valign='middle'>")
                          .append(colorScheme.getSeparatorImgTag(ctx))
                          .append("</td>");
                    endstr.append(tempBuf);
                }
                // Only the finished chain is added to buf, after the loop has put every ancestor's
                // cells in front.
                buf.append(endstr);
                buf.append("</tr></table>");
		  
		  writeText(response,out, _wl_block82, _wl_block82Bytes );
 
               // For pages that can be added or bookmarked, the script records this page's id and
               // calls addLink on the left frame's LastVisitedModule. The link markup is escaped
               // for JavaScript, and the frame chain is checked for null on the client at each
               // level.
               if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu) == true) {
                   String myLink = "<a class=popupMenu target=rightframe href=\"" +
                                ctx.getPageURL(subMenu) + "\">" +
                                "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
                                ctx.getPageTitle(subMenu) + "</td></a>";
		  
		  writeText(response,out, _wl_block83, _wl_block83Bytes );
		  out.print(ctx.getPageId(subMenu));
		  
		  writeText(response,out, _wl_block84, _wl_block84Bytes );
		  out.print(subMenu);
		  
		  writeText(response,out, _wl_block85, _wl_block85Bytes );
		  out.print(StringUtils.escapeForJS(myLink));
		  
		  writeText(response,out, _wl_block86, _wl_block86Bytes );
	}
		  
		  writeText(response,out, _wl_block87, _wl_block87Bytes );
		  // The breadcrumb markup goes into the parent window's path_of_active_page element,
		  // inside a double-quoted JavaScript string.
		  out.print(buf.toString());
		  
		  writeText(response,out, _wl_block88, _wl_block88Bytes );

                // Both inputs are printed outside any form, carrying the numeric page id and its
                // string id.
                out.println("<input type=hidden name=pageId value='" +subMenu+"'>");
                out.println("<input type=hidden name=pageStr value='" +ctx.getPageId(subMenu)+"'>");
		    ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
		    ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
                    // A page marked invalid shows only the privilege warning and skips the whole
                    // editor. The valid mark is then restored so that the next request is checked
                    // on its own.
                    if (ctx.isValid() == false)
                    {
                        out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
                        out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
                        out.println(ctx.getGUIContext().getLook().endParagraph());
                        // If the mark were not reset, the context would stay invalid and every
                        // later page of the session would show this warning.
                        ctx.setValid(true);
                    } else { 

						  writeText(response,out, _wl_block89, _wl_block89Bytes );
						  out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
						  
						  writeText(response,out, _wl_block90, _wl_block90Bytes );
						  out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
						  
						  writeText(response,out, _wl_block91, _wl_block91Bytes );
						  out.print((LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
						  
						  writeText(response,out, _wl_block92, _wl_block92Bytes );
						  // The client length check is turned off only when the default locale is
						  // exactly "ja_JP".
						  out.print((Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
						  
						  writeText(response,out, _wl_block93, _wl_block93Bytes );
						  
						  writeText(response,out, _wl_block94, _wl_block94Bytes );
						  out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SURE_DELETE_CURRENT_VIEW).toString());
						  
						  writeText(response,out, _wl_block95, _wl_block95Bytes );
 

                // Location data counts as enabled for any value other than "false" in any case,
                // including a missing setting.
                final boolean isLocationEnabled = !("false".equalsIgnoreCase(Configuration.getValue("enable_location_data","true")));

                for (int i =0; i < CatalogViewEnum.dbNames.length; i++)
                {
                    // Because && binds tighter than ||, ITEM_LOCATION is skipped only when
                    // location data is disabled, while CATEGORY_* and *_SEARCH types are always
                    // skipped. The save loop and the table loop apply the same filter, so the
                    // fields filled here match the fields saved.
                    if (!isLocationEnabled && CatalogViewEnum.dbNames[i].equals("ITEM_LOCATION")
                        || CatalogViewEnum.dbNames[i].startsWith("CATEGORY_") ||
                        CatalogViewEnum.dbNames[i].endsWith("_SEARCH"))
                    {
                        continue;
                    }

                    // Writes one setupForViewType call for each kept view type into the body of
                    // setupForSubmit, ahead of the formObj.submit() in block 96.
                    out.println("setupForViewType(formObj, '" + CatalogViewEnum.dbNames[i] + "');\n");
                }

						  writeText(response,out, _wl_block96, _wl_block96Bytes );
						  // 'V' marks a view-only attribute group and 'E' an editable one. These
						  // are the letters written into the <type>_permissions fields.
						  out.print('V');
						  
						  writeText(response,out, _wl_block97, _wl_block97Bytes );
						  out.print('E');
						  
						  writeText(response,out, _wl_block98, _wl_block98Bytes );
       // "sequence" holds the doit parameter, defaulting to "-1". The values acted on are
       // new_view, edit_view, delete_view, ctg_view_save, new, and the view-name bean's select
       // string.
       String sequence          = StringUtils.checkString(fuzaoRequest.getParameter("doit"), "-1");
       String catalogName       = StringUtils.checkString(fuzaoRequest.getParameter("catalogname"), "-1");
       String catalogContainer  = StringUtils.checkString(fuzaoRequest.getParameter("container_type"),
                                                                                    SessionBeanEnum.CTG_ENUM.db);

       // The catalog id is used only when a new_view request names no catalog, and in the message
       // shown when the catalog lookup fails.
       int  catalogId       = Checks.checkCatalogId(fuzaoRequest.getParameter("catalog_id"));
       String viewName          = StringUtils.checkString(fuzaoRequest.getParameter("viewname"), "-1");

       // -1 means no view id was posted, and the edit/delete branch stores it as is.
       int viewId         = StringUtils.checkInt(fuzaoRequest.getParameter("viewid"), -1);  

       boolean bOKtoDisplayView = false;
       int nTabIdx           = 1;   // a tab idx selected
       String sMessage       = null;

       // Reads the same setting in the same way as isLocationEnabled, so both flags always agree.
       boolean isLocationStarted = !("false".equalsIgnoreCase(Configuration.getValue("enable_location_data","true")));
           
       ISelectBean[] arraySelectBeans;

       // Ties the catalog select bean to the edit_catalog_views action.
       Object secContext = ctx.getSecurityContext().getSelectBeanSecurityObject(
                               ObjectActionInfo.Catalog__edit_catalog_views);

       // Initialize the select beans
       CatalogBean            beanCtgTable   = SessionBeanBasket.getCtg(ctx);
       // Session beans hold the chosen catalog, view and view name between requests, so each step
       // of the selection keeps what earlier steps picked.
       CtgViewBean            beanCtgView    = SessionBeanBasket.getCtgViewBean(ctx);
       StringBean             beanCtgViewName= SessionBeanBasket.getStringBean(ctx, AvailableBeanTypes.TYPE_CATALOG_VIEW_NAME);

       ICatalog              ctgTable2;
       SelectCtg              selectCtg;
       SelectCtgView          selectCtgView;
       SelectStringBean       selectCtgViewName;

       // shortcut variables
       ctgTable2        = beanCtgTable.getBean();
       // Builds the catalog and view selectors over the session beans.
       selectCtg        = new SelectCtg(ctx, beanCtgTable, secContext);
       selectCtgView    = new SelectCtgView(ctx, beanCtgView, beanCtgTable);

       // Builds the view-name selector over its session bean.
       selectCtgViewName = new SelectStringBean(ctx, beanCtgViewName, "[]{}:\\\\/\"'#@<>,*|", AvailableBeanTypes.TYPE_CATALOG_VIEW_NAME);
       // Order matters for the numeric hideBean calls below, which each choose one of the two view
       // beans by number.
       arraySelectBeans = new ISelectBean[]
       {
          selectCtg,
          selectCtgView,
          selectCtgViewName
       };

       // Initialize and configure the SelectBeanManager
       SelectBeanManager sm =
        new SelectBeanManager( ctx, fuzaoRequest, subMenu,
                            ctx.getMessage(ResourceList.GENERAL_INFO_EDIT_CATALOG_VIEW).toString(),
                                                             "", false, arraySelectBeans);
       // Read again after the manager is built, so the session bean's current catalog replaces the
       // value read a few lines earlier.
       ctgTable2 = beanCtgTable.getBean();   // the catalog the wizard has just picked

       // Set only by a delete_view request, and it sends the permitted branch to deletion instead
       // of saving.
       boolean deletingView = false;

       try
       {
          // new_view looks the catalog up by id when no catalog name was posted ("-1"), and by
          // name otherwise. It stores the catalog in the session bean for the following steps.
          if ("new_view".equals(sequence))
          {
             // A lookup failure throws AustinException, which leads to the catalog-deleted message
             // and an early return.
             if ("-1".equals(catalogName))
                 ctgTable2 = ctx.getCatalogMgr().getCatalogById(catalogId);
             else
                 ctgTable2 = ctx.getCatalogMgr().getCatalogByName(catalogName);

            // Storing the catalog here lets the next request find it in the session bean without
            // any parameters.
            beanCtgTable.setBean(ctgTable2);

          }
          else if ("edit_view".equals(sequence) || "delete_view".equals(sequence))
          {
             //
             // special case where user just came from catalog build, and went into
             // ctg_view on this catalog.
             //
            ctgTable2 = ctx.getCatalogMgr().getCatalogByName(catalogName);
            // For edit and delete, the catalog, view name and view id all come from the posted
            // form and go into the session beans. Everything below reads the view back from those
            // beans.
            beanCtgTable.setBean(ctgTable2);
            beanCtgView.setCtgViewName(viewName);
            beanCtgView.setCtgViewId(viewId);

            // An edit request also sets bOKtoDisplayView. A delete request leaves it false, so
            // after deletion the tables show only if the manager itself reports a selected bean.
            deletingView = "delete_view".equals(sequence);

            if (!deletingView)
                bOKtoDisplayView = true;
          }
       }
       catch (AustinException e)
       {
         // Reports the catalog as deleted, using the posted catalog id, and offers only a back
         // button.
         out.println(UtilBean.showError(ctx,ctx.getMessage(
                                    ResourceList.CATALOG_INFO_CATALOG_WITH_ID_DELETED, new Object[] {
                                                                            (new Integer(catalogId)).toString()}).toString()));
          ButtonList bl = new ButtonList();

          BackLink bl1 = new BackLink(fuzaoRequest);
          bl.addButton(ctx, bl1);

          out.println(ctx.getGUIContext().getLook().getScroller(subMenu,bl));
		  
		  writeText(response,out, _wl_block99, _wl_block99Bytes );
		  out.print(bl);
		  
		  writeText(response,out, _wl_block100, _wl_block100Bytes );
	    // This return runs the inner finally block, which cleans up the database, dumps the
	    // performance log and unregisters the thread. It skips the footer and the forward check.
	    return;
       }
       // The back link is kept as bl1 because its hidden fields go into every form below and it
       // seeds the return link bl3.
       ButtonList bl = new ButtonList();

       BackLink bl1 = new BackLink(fuzaoRequest);
       bl.addButton(ctx, bl1);

       //  need to determine which bean is selected.

       ISelectBean selectedBean;
       // View-name mode covers a new view, or a view name just submitted through the name bean.
       // The view-picker bean is hidden.
       if ("new".equals(sequence) || "new_view".equals(sequence) || selectCtgViewName.getSelectBeanString().equals(sequence))
       {
          selectedBean = selectCtgViewName;
          // Hides the view picker while a view name is being entered.
          sm.hideBean(1);
          String tmpName = beanCtgViewName.getName();

          // A submitted name is checked against existing ITEM_EDIT views of the chosen catalog, so
          // an existing name switches to editing that view instead of creating a duplicate.
          if (selectCtgViewName.getSelectBeanString().equals(sequence))
          {
             beanCtgView.setCtgViewName(tmpName);
          if (ctgTable2 != null)
          {
              // Found: the existing id is stored and a note says an existing view is being edited.
              ICtgView ctgView1 = ctx.getCtgViewMgr().getByName(ctgTable2, tmpName, CatalogViewEnum.ITEM_EDIT_ENUM);

              if (ctgView1 != null)
              {
                    beanCtgView.setCtgViewName(tmpName);   //updates select bean name
                    beanCtgView.setCtgViewId(ctgView1.getViewId());

                    out.println(UtilBean.showResult(ctx,
                       ctx.getMessage(ResourceList.ADMIN_INFO_EDITING_EXISTING_VIEW)));

              } else {
                // -1 marks a new view, and the next save creates it.
                beanCtgView.setCtgViewId(-1);
              }
           }
          }
       }
        else  // viewid set and doesn't matter what sequence is
       {

          // Any other sequence keeps the view picker and hides the name bean.
          sm.hideBean(2);
          selectedBean = selectCtgView;
          String tmpName = beanCtgView.getName();

       }
       // Values read back after the branches above so that they reflect any updates to the session
       // beans. viewId2 is -1 for a view not yet saved.
       String catalogName2  = beanCtgTable.getName();

       // viewId2 may still change during a save, as each view type reports its id.
       int viewId2    = beanCtgView.getCtgViewId();
       String viewName2         = beanCtgView.getCtgViewName();

       //  determine if the user has permission to edit catalog views

       boolean hasPermission = false;

       // The real permission check starts at manager step 2, once a catalog has been chosen.
       // Before that, permission is assumed so the user can keep choosing.
       if (sm.getSequence() >= 2) // need to ensure all the info has been selected.
       {
          // The object group comes from the catalog, or from the user's default group when there
          // is no catalog.
          int objgrpid;
          // Every catalog has been assigned to an Object Group.  If it is
          // null, use the default group id of the user.
          objgrpid = (null != ctgTable2) ? ctgTable2.getObjectGroupId() :
                               ctx.getSecurityContext().getDefaultObjectGroupId();

          // An ordinary catalog needs the edit_catalog_views action in its object group and a
          // modifiable catalog. A lookup table needs only to be modifiable.
          if (!ctgTable2.isLookupTable())
          {
            if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__edit_catalog_views, objgrpid) &&
                ctgTable2.isModifiable())
               hasPermission = true;
          } else {  //Lookup table
	   	       if (ctgTable2.isModifiable())
                  hasPermission = true;
          }
       }
       else
       {
           // assume the user has permission at this point, has to go to next step to determine if
           // the user has permission.
           hasPermission = true;
       }

       // Without permission, only the message is shown. The editor and its buttons are skipped,
       // but the hidden forms below are still written.
       if (!hasPermission)
       {
           // don't display the textbox to update anything
            out.println(UtilBean.showResult(ctx,ctx.getMessage(
                           ResourceList.GENERAL_INFO_NO_PRIVILEGES_TO_PERFORM_OPERATION).toString()));
       } else {
              // Deletion runs in its own transaction. Success commits and failure rolls back, and
              // each outcome gets its own localized message.
              if (deletingView)
              {
                 sMessage = "";

                 // The transaction opened here is committed, or rolled back, and then cleaned up
                 // within this branch.
                 ctx.getDBContext().useTransaction();

                 try
                 {

                        // Deletes by the id held in the session bean, which the delete form's
                        // viewid field put there.
                        ctx.getCtgViewMgr().delById(viewId2);

			ctx.getDBContext().commit();
                        sMessage = ctx.getMessage(
                            ResourceList.CATALOG_INFO_CATALOG_VIEW_DELETE_SUCCESS).toString();
                 }
                 catch (Exception e)
                 {
			// A failure is turned into the error message and not rethrown, so the page still
			// renders.
			ctx.getDBContext().rollback();
                        sMessage = ctx.getMessage(
                          ResourceList.CATALOG_INFO_ERROR_DELETING_CATALOG_VIEW).toString();
                 }
		finally
                 {
	                // Runs after both commit and rollback, so the transaction is closed before the
	                // page continues.
	                ctx.getDBContext().cleanUp();
		 }

                 // display the message
                 out.println(UtilBean.showResult(ctx,sMessage));
              }
               else if ("ctg_view_save".equals(sequence))
               {
                  // One transaction covers every view type, so a failure in any type rolls back
                  // all the types saved before it.
                  sMessage = "";
                  ctx.getDBContext().useTransaction();

                  try
                  {

                 // given the top catalog information: id, viewname, catalogbean,
                 for (int idx=0; idx < CatalogViewEnum.dbNames.length; idx++){
                         // Applies the same type filter as the client script and the table loop,
                         // so only types that have posted fields are saved.
                         String key = CatalogViewEnum.dbNames[idx];

                         if (!isLocationStarted && key.equals("ITEM_LOCATION")
                             || key.startsWith("CATEGORY_") 
                             || key.endsWith("_SEARCH")) 
                         {
                            continue;
                         }

                         // An example of key is ITEM_LIST.
                         key += "_attribs";
                         String attribs = StringUtils.checkString(fuzaoRequest.getParameter(key));
                         // Removes "_attribs", which is 8 characters. "ITEM_LIST_attribs" becomes
                         // "ITEM_LIST" and then "ITEM_LIST_permissions".
                         key = key.substring(0, key.length()-8);
                         key += "_permissions";
                         String permissions = StringUtils.checkString(fuzaoRequest.getParameter(key));
                         // Pairs each attribute group with its V or E permission from the two
                         // comma-joined lists that setupForViewType posted.
                         HashMap hmAttrGroup = AttrGroupCtrl.buildAttrGroupHolderHashMap(attribs, permissions);

			 // Each view type is written as its own CtgView under the shared id, name and catalog.
			 ICtgView ctgViewLocal = new CtgView(ctx ,viewId2, viewName2, ctgTable2, CatalogViewEnum.getEnumFromDbName(CatalogViewEnum.dbNames[idx]),null, hmAttrGroup, null,false);

				 // Writes this view type to the database.
				 ctgViewLocal.toDB(2);
                         // Carrying the id forward means every type after the first is saved under
                         // the id left by the previous toDB. For a new view, that is whatever id
                         // the first save assigned.
                         viewId2 = ctgViewLocal.getViewId();
 	                 beanCtgView.setCtgViewId( viewId2 );   // saves view into session.
          		  }


 			 // Commits only after every kept view type has been written.
 			 ctx.getDBContext().commit();
                         sMessage = ctx.getMessage(
                                    ResourceList.CATALOG_INFO_CATALOG_VIEW_SUCCESS_UPDATE).toString();

                   } //try
                  catch (Exception e)
                  {
			// Rolls back all view types, and the stack trace goes to standard error.
			ctx.getDBContext().rollback();
                        sMessage = ctx.getMessage(
                                   ResourceList.CATALOG_INFO_ERROR_CREATING_CATALOG_VIEW).toString();
                        e.printStackTrace();
                  }
                  finally
                  {
		 	ctx.getDBContext().cleanUp();
		  }

                  out.println(UtilBean.showResult(ctx,sMessage));
                  // The tables are shown again after a save, whether it worked or not, so the user
                  // can see the saved lists.
                  bOKtoDisplayView = true;

               }   // end if else for checks

           }
           if (hasPermission)
           {

              // Renders the selection steps only for users with permission.
              out.println(sm.render(subMenu,
                  ctx.getMessage(
                    ResourceList.CATALOG_INFO_CATALOG_VIEW).toString(),
                             ""));

              // The editor opens once the active bean has a selection, or when an edit or save
              // asked for it.
              if (sm.isBeanSelected(selectedBean) || bOKtoDisplayView)
              {
		  
		  // Form fields are written only inside this branch. That includes the sequence field,
		  // which holds the manager's current step.
		  writeText(response,out, _wl_block101, _wl_block101Bytes );
		  out.print(sm.getSequence());
		  
		  writeText(response,out, _wl_block102, _wl_block102Bytes );
		  

		// Assumes dbNames[i] and getEnumFromIntValue(i) describe the same view type for every
		// index up to getEnums().length. A null enum is skipped.
		for( int i = 0; i < CatalogViewEnum.getEnums().length; i++)
		{
                    if (!isLocationStarted && CatalogViewEnum.dbNames[i].equals("ITEM_LOCATION")) continue;
		    // The int-to-enum lookup may return null, and that case is skipped with the CATEGORY_
		    // and _SEARCH types on the next line.
		    CatalogViewEnum ctgEnum = CatalogViewEnum.getEnumFromIntValue(i);
		    if(null == ctgEnum || ctgEnum.db.startsWith("CATEGORY_") || ctgEnum.db.endsWith("_SEARCH")) continue;
                    // Empty hidden fields that setupForViewType fills on the client before the
                    // form is submitted.
                    out.println("<input type=hidden name='"+ctgEnum.db+"_attribs' value=''>");
                    out.println("<input type=hidden name='"+ctgEnum.db+"_permissions' value=''>");

		    // Loads this view type's sub-view of the chosen view, by catalog and view id.
		    ICtgView ctgView = ctx.getCtgViewMgr().getById(
			ctgTable2,
			viewId2,
			new CtgSubView(ctgEnum, 0),
			false);
                    // For a view not yet saved (an invalid id), an empty view with no attribute
                    // groups is used, so the chosen lists start empty.
                    if (!Checks.isCtgViewIdValid(viewId2))
                    {
                        ctgView = new CtgView(ctx, viewName2, ctgTable2, ctgEnum, null, new HashMap(), null, false);
                    }

		    HashMap hmAttrGroupHolder = ctgView.getHmAttrGroupHolder();
		    // Saved ITEM_LIST and ITEM_POPUP views build their chosen set with the no-suffix
		    // builder. Every other type, and every unsaved view, uses the regular builder.
		    List vSelected = null;
                    // prefilter for drill down on item_list
                    if (Checks.isCtgViewIdValid(viewId2) && (ctgEnum == CatalogViewEnum.ITEM_LIST_ENUM || ctgEnum == CatalogViewEnum.ITEM_POPUP_ENUM))
			vSelected = AttrGroupCtrl.buildSelectedAttrGroupsSetWithoutSuffix(ctx, hmAttrGroupHolder);
		    else
			vSelected = AttrGroupCtrl.buildSelecteAttrGroupsSet(ctx, hmAttrGroupHolder);

		    // One table for each view type, titled with the localized name of the type.
		    TableBean additional = new TableBean(fuzaoRequest,ctx,subMenu,
                            ctgEnum.toString(ctx),1,
                            null,null,
                            "");

                    // Only saved ITEM_EDIT, BULK_EDIT and ITEM_LOCATION views get a tab-view
                    // button. Its onclick puts the type's number into ctg_sub_view_id and posts
                    // tab_view_form.
                    String jsSubmit = "";
                    // Add the specific onclick's for the buttons below tables when catalog view displayed
                    if (Checks.isCtgViewIdValid(viewId2) && (ctgEnum == CatalogViewEnum.ITEM_EDIT_ENUM || ctgEnum == CatalogViewEnum.BULK_EDIT_ENUM  || ctgEnum == CatalogViewEnum.ITEM_LOCATION_ENUM))
                    {
                        // jsSubmit by this button is now special one for tabview.
                        // It just set the ctgSubViewId value of the tab_view_form, and then submit this form
                        jsSubmit = UtilBean.getSubmitButtonJS(
                            ctx,
                            ctx.getMap(ResourceList.CATALOG_MAP_TAB_VIEW),
                            "onclick='document.tab_view_form.ctg_sub_view_id.value = " + ctgEnum.num + ";"
                            + " document.tab_view_form.submit(); return false'", true);
                    }

                    String [] arr = new String [1];

                    boolean isCtgViewEditable = false;

                    // The same three types are flagged editable for the selection control below,
                    // and every other type is not.
                    if ( ctgEnum == CatalogViewEnum.ITEM_EDIT_ENUM
                         || ctgEnum == CatalogViewEnum.BULK_EDIT_ENUM
                         || ctgEnum == CatalogViewEnum.ITEM_LOCATION_ENUM)
                        isCtgViewEditable = true;

                    // All general attribute groups go on the available side and vSelected on the
                    // chosen side. The <type>_userList name must match what setupForViewType reads
                    // on the client.
                    arr[0] = AttrGroupCtrl.getEntrySelectionCtrl
                             (ctx,
                              (new AttrGroupDataGatherer(ctx)).
                                   getAllAttrGroupIdNameByType(AttributeGroupTypeEnum.GENERAL_ENUM),
                              vSelected,
                              "submit_view_form",
                              ctgEnum.db + "_availableList",
                              ctgEnum.db + "_userList",
                              true,
                              isCtgViewEditable,
                              jsSubmit);

                    // The control takes one row spanning both columns, centred.
                    additional.addRow(arr,new String [] {"colspan='2' align=center"});

		    out.println(additional.displayTable() + "<p>");
		}
		  
		  writeText(response,out, _wl_block103, _wl_block103Bytes );
		  // The back link's hidden fields ride along with the save form, so the next page keeps
		  // the navigation history.
		  out.print(bl1.getIntoForm());
		  
		  writeText(response,out, _wl_block104, _wl_block104Bytes );


                // The Save button appears only at manager steps 3 and 4. Its onclick runs
                // setupForSubmit, which fills the hidden fields and then submits.
                if (sm.getSequence() == 4 || sm.getSequence() == 3)
                {
                    // Uses the commit image with a localized label and tooltip text.
                    bl.addButton(UtilBean.getSubmitButtonJS(ctx, 
                                                  ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                                                  ctx.getMessage(ResourceList.GENERAL_INFO_SAVE_VIEW).toString(),
                                                  "onclick='setupForSubmit(); return false'",
                                                  true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_SAVE).toString()));

               // Add the delete button.

                if (Checks.isCtgViewIdValid(viewId2) && hasPermission)  // not new one,
                {

                   // Delete appears only for a saved view. It runs the client deleteView, which
                   // asks for confirmation and then posts delete_view_form with this view id.
                   bl.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG),
                                               ctx.getMessage(ResourceList.GENERAL_INFO_DELETE_VIEW).toString(),
                                                           "onclick='deleteView("+ viewId2 +") ; return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE).toString()));
                }

               }

              }
           }

              // Hidden fields that reopen this view through the edit_view branch: step 3, the
              // catalog name and id, and the view name and id. Names are escaped because they sit
              // inside double-quoted attributes.
              String params = "<input type=\"hidden\" name=\"doit\" value=\"edit_view\">" +
                  "<input type=\"hidden\" name=\"sequence\" value=\"3\">" +
                  "<input type=\"hidden\" name=\"catalogname\" value=\"" + escapeHtml(beanCtgTable.getName()) + "\">" +
                  "<input type=\"hidden\" name=\"catalog_id\" value=\"" + (ctgTable2 == null ? -1 : ctgTable2.getId()) + "\">" +
                  "<input type=\"hidden\" name=\"viewname\" value=\"" + escapeHtml(viewName2) + "\">" +
                  "<input type=\"hidden\" name=\"viewid\" value=\"" + viewId2 + "\">";

              // Adds a link back to this page with those fields. Its hidden inputs are written
              // into tab_view_form, so the tab view page can return here.
              BackLink bl3 = bl1.addNewLink(Tools.getURL(ctx,subMenu), ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_VIEW).toString(), params);
		  
		  writeText(response,out, _wl_block105, _wl_block105Bytes );
		  // The scroller and the button list are both written, even when the user has no
		  // permission and bl holds only the back link.
		  out.print(ctx.getGUIContext().getLook().getScroller(subMenu, bl));
		  
		  writeText(response,out, _wl_block106, _wl_block106Bytes );
		  out.print(bl);
		  
		  // The delete form posts to this page, whose edit/delete branch reads catalogname and
		  // viewid. No viewname field is sent, so the view bean's name becomes "-1".
		  writeText(response,out, _wl_block107, _wl_block107Bytes );
		  out.print(Tools.getURL(ctx,subMenu));
		  
		  writeText(response,out, _wl_block108, _wl_block108Bytes );
		  // Catalog name and container type are escaped for the single-quoted value attributes.
		  out.print(escapeHtml(catalogName2));
		  
		  writeText(response,out, _wl_block109, _wl_block109Bytes );
		  out.print(escapeHtml(catalogContainer));
		  
		  writeText(response,out, _wl_block110, _wl_block110Bytes );
		  out.print(viewId2);
		  
		  writeText(response,out, _wl_block111, _wl_block111Bytes );
		  out.print(bl1.getIntoForm());
		  
		  writeText(response,out, _wl_block112, _wl_block112Bytes );
		  // The tab view form posts to the tab view page, with an id of -1 standing for a missing
		  // catalog.
		  out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTG_TAB_VIEW));
		  
		  writeText(response,out, _wl_block113, _wl_block113Bytes );
		  out.print(viewId2);
		  
		  writeText(response,out, _wl_block114, _wl_block114Bytes );
		  // ITEM_EDIT's number is the starting sub-view, and the tab buttons above replace it
		  // before they submit.
		  out.print(CatalogViewEnum.ITEM_EDIT_ENUM.num);//default catalog view id which data is to store
		  
		  writeText(response,out, _wl_block115, _wl_block115Bytes );
		  out.print(ctgTable2 == null ? -1 : ctgTable2.getId());
		  
		  writeText(response,out, _wl_block116, _wl_block116Bytes );
		  out.print(ContainerTypeEnum.CATALOG_ENUM.db);
		  
		  writeText(response,out, _wl_block117, _wl_block117Bytes );
		  out.print(bl3.getIntoForm());
		  
		  writeText(response,out, _wl_block118, _wl_block118Bytes );
		  
		  writeText(response,out, _wl_block119, _wl_block119Bytes );
		  
		  writeText(response,out, _wl_block120, _wl_block120Bytes );
		  
		  writeText(response,out, _wl_block121, _wl_block121Bytes );
		  
		  writeText(response,out, _wl_block122, _wl_block122Bytes );
                    }
 		    // Ends body timing on both paths, the privilege warning and the editor.
 		    ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));
		  
		  writeText(response,out, _wl_block123, _wl_block123Bytes );
try {    
	// The server time is added to the client's sPerformance string and recorded per page. Any
	// failure is printed but not thrown, so the footer still renders.
	timer.stop();
  out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
	// Records this page's server time in the shared performance statistics.
	AustinPerformance.update(subMenu, timer.getDiff());
} catch ( Throwable e){
	e.printStackTrace();
}
		  
		  writeText(response,out, _wl_block124, _wl_block124Bytes );
 // The closing bottom row, drawn by the context's current look.
 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
		  
		  writeText(response,out, _wl_block125, _wl_block125Bytes );
		  
		  writeText(response,out, _wl_block126, _wl_block126Bytes );
		  
		  writeText(response,out, _wl_block127, _wl_block127Bytes );
		  
		  writeText(response,out, _wl_block128, _wl_block128Bytes );
		  
		  writeText(response,out, _wl_block129, _wl_block129Bytes );
		  
		  writeText(response,out, _wl_block130, _wl_block130Bytes );
		  
		  writeText(response,out, _wl_block131, _wl_block131Bytes );
		  
		  writeText(response,out, _wl_block132, _wl_block132Bytes );
		  
		  writeText(response,out, _wl_block133, _wl_block133Bytes );
		  
		  writeText(response,out, _wl_block134, _wl_block134Bytes );
		  
		  writeText(response,out, _wl_block135, _wl_block135Bytes );
		  
		  writeText(response,out, _wl_block136, _wl_block136Bytes );
		  
		  writeText(response,out, _wl_block137, _wl_block137Bytes );
		  
		  writeText(response,out, _wl_block138, _wl_block138Bytes );

        } catch (Throwable e) {
            // Builds a script that sends the top window to the static error page. The user's
            // locale setting goes in the query, or is empty when missing.
            String tmp = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
            String returnScript =  "<script language=\"JavaScript\">" +"\n"+
                    "top.document.location.href = \"" + Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+ "?locale="+tmp+"\"" + 
                	"\n" + "</script>" + "\n";

            try
            {
                // AustinException is treated as expected. Any other throwable is logged with its
                // stack trace first.
                if (!(e instanceof AustinException))
                {
                    Logger.getLogger("jsp.footer").error("Not an AustinException", e);
                }
                String showExStr = Configuration.getValue("exception_visible", "");
                // Only when exception_visible is "true" and the context is Austin does the
                // redirect give way to an on-page stack trace.
                if ("true".equals(showExStr) && ctx.isAustin())
                {
                    CharArrayWriter caw = new CharArrayWriter(1000);
                    PrintWriter pw = new PrintWriter(caw);
                    e.printStackTrace(pw);

                    returnScript = UtilBean.showError(ctx,caw.toString());
                    pw.close();
                }
            } catch (Throwable t1){ 
            } finally { 
                // Runs even if building the message fails, because the inner catch swallows such
                // errors. The redirect script, or the trace, is always written.
                out.println(returnScript);
            }

        } finally {
            // Runs on every path through the inner try: normal, catalog-deleted return and error.
            // It closes the page transaction before the performance dump opens its own.
            try
            {
                // Cleans up the page's transaction first, so the dump below starts in a fresh one.
                ctx.getDBContext().cleanUp();
		ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
                // The dump writes within this new transaction and returns the profile id shown in
                // the optional popup link.
                ctx.getDBContext().useTransaction();
                // This id goes into the popup link's profile_id query parameter.
                int perfId = ctx.getPerfLog().dump();
                try
                {
                    // The profile link appears only when PERF_POPUP is in the session. firstTime
                    // is set once at the top and not changed.
                    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && firstTime)
                    {
                        String command = Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)
                                         + "?profile_id=" + perfId;
                        command = "onClick=\"openTrigoPopupWin(\'" +
                                          command + "\'); return false;\"";


                        String lnk = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>", command,false,null);
                        out.println(UtilBean.showResult(ctx,"Profile info for "  + perfId + " ready at " + lnk));
                    }
                } catch (Throwable e1) {
                    Logger.getLogger("jsp.footer").error("Could not display popup", e1);
                }

                // Commits the dump. Any failure in this block rolls back and is logged, and
                // cleanUp runs in all cases.
                ctx.getDBContext().commit();
            } catch (Throwable e) {
                // A failed performance dump is rolled back and logged, not rethrown, so it cannot
                // break a page that has already been written.
                ctx.getDBContext().rollback();
                e.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback", e);
            } finally {
                ctx.getDBContext().cleanUp();
            }
            // Matches the registerJSP at the top of the inner try.
            FuzaoThread.unregisterThread();
        }
	 
	    //
	    //this is mapping to forward to URL. place this at bottom of page,
	    //after all processing done.
	    if (null != ctx && null != ctx.getGUIContext() &&
		ctx.getGUIContext().isJSPForwardSet()){
		// A forward asked for during processing runs only after all cleanup. The buffered page is
		// thrown away and the request goes to the stored URL.
		StringBuffer urlParam= new StringBuffer("");
		//
		java.util.HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
		// Keys and values are appended as they are. The first pair gets "?" and the rest "&", so
		// {a=1, b=2} gives "?a=1&b=2" in the map's own order.
		if (null != forwardParams && forwardParams.size() > 0){
		    boolean first = true;	
		    for (java.util.Iterator i = forwardParams.entrySet().iterator();
			 i.hasNext();){
			java.util.Map.Entry m = (java.util.Map.Entry)i.next();
			java.lang.String key = (java.lang.String)m.getKey();
			java.lang.String value = (java.lang.String)m.getValue();
			//
			if (first){
			    urlParam.append("?"+key + "=" + value + "");
			    first = false;
			}
			else{
			    urlParam.append("&"+key + "=" + value + "");
			}
		    }
		}
		// Each UTF-8 byte of the query becomes one ISO8859-1 character. For example, "é" turns
		// into two characters.
		String forwardTo = ctx.getGUIContext().getJSPForwardURL() +
		    new String(urlParam.toString().getBytes("UTF-8"),"ISO8859-1");
		
		// Clearing the stored URL stops the same forward from firing on a later page of the
		// session.
		ctx.getGUIContext().setJSPForwardURL(null);
					
		out.clear();
		// The buffer was just cleared, so the forwarded page starts with no output from this one.
		pageContext.forward( forwardTo );
		return;
	    }
		  
		  // The closing blocks, reached only when no forward happened.
		  writeText(response,out, _wl_block139, _wl_block139Bytes );
		  
		  writeText(response,out, _wl_block140, _wl_block140Bytes );
		  
		  writeText(response,out, _wl_block141, _wl_block141Bytes );
		  return;
    } catch (Throwable e) {
        // make sure to restore original non-buffered out stream in the case of exception
	  while( out != null && out != _originalOut  ){
       	// Pops nested body writers until the page's own writer is back, so the exception handler
       	// writes to the real response.
       	out = pageContext.popBody();
	  }
        ((PageContextImpl)(Object)pageContext).handlePageException(e);
        return;
     }

	}
}
