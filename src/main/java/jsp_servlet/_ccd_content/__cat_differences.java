/*
 * Serves the catalog differences page. It first ensures the session holds an AustinContext under
 * "ctx", then checks login and the page's view privilege, writes the shared header, breadcrumb and
 * session keep-alive script, and lets the user choose a catalog, two versions and difference kinds
 * through a SelectBeanManager. Once every choice is made, it shows counts of added, deleted,
 * modified and unchanged items, and lists the items of one kind with paging when a
 * diff_type_to_display parameter names it. Static text lives in paired String and byte fields
 * written through _writeText. Once the login check passes, a finally block ends the performance
 * log, commits or rolls back the database context and unregisters the thread, and any queued JSP
 * forward is followed afterwards.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.austinBeans.CatalogBean;
import com.ibm.ccd.common.austinBeans.CatalogVersionBean;
import com.ibm.ccd.common.austinBeans.DiffTypeBean;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.DiffTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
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
import com.ibm.ccd.common.selectBeans.SelectCtgVersion;
import com.ibm.ccd.common.selectBeans.SelectDiffType;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.ItemDataSource;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICatalogDifferences;
import com.ibm.ccd.content.view.ItemAction;
import com.ibm.ccd.content.view.ItemSetView;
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
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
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
import weblogic.servlet.jsp.PageContextImpl;

public final class __cat_differences extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
	/**
	 * Page id of this page in ResourceList. _jspService copies it into the final local LA_pageId,
	 * which then selects the title, menu, privilege, URLs and performance entry names. It is
	 * static and not final, so a change to it affects every request.
	 */
	static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_CAT_DIFFERENCES;
	static final String cvsHeader = "$Header: //depot/dev/release/5_3_2/FP003/public_html/ccd_content/cat_differences.jsp#1 $";
	static final String cvsTagName = "$Name:  $";

	/**
	 * Declared before every byte array so that its initializer runs first during class loading. A
	 * failing _getBytes call can then set it to false for good, whereas a later declaration would
	 * reset it to true after the arrays were built. While it is false, _writeText prints strings
	 * and never reads the byte arrays.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Charset used to encode each static block once at class load; the bytes are only sent when
	 * the response encoding is one that _hasEncodingChanged accepts.
	 */
	private static final String _WL_ORIGINAL_ENCODING="ISO8859_1";
	/**
	 * Each static block is held twice, as a String and as its bytes in _WL_ORIGINAL_ENCODING, so
	 * that a request can copy the ready bytes instead of encoding text again. This first block is
	 * an HTML comment written at the top of every response, including responses later cleared for
	 * a forward.
	 */
	private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of IBM\n- 5724-I68\n-\n- (C) Copyright IBM Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

	/**
	 * Most of the short blocks below hold only line breaks. They are written in their numeric
	 * order, so the whitespace of the page follows the order of these fields.
	 */
	private static final String _wl_block1 ="\n";
	private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

		private static final String _wl_block2 ="\n";
	private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

		private static final String _wl_block3 ="\n";
	private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

		private static final String _wl_block4 ="\n";
	private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

		private static final String _wl_block5 ="\n";
	private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

		private static final String _wl_block6 ="\n";
	private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

		private static final String _wl_block7 ="\n";
	private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

		private static final String _wl_block8 ="\n";
	private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

		private static final String _wl_block9 ="\n";
	private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

		private static final String _wl_block10 ="\n";
	private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

		private static final String _wl_block11 ="\n";
	private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );

		private static final String _wl_block12 ="\r\n";
	private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );

		private static final String _wl_block13 ="\n";
	private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );

		private static final String _wl_block14 ="\n";
	private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );

		private static final String _wl_block15 ="\n";
	private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );

		private static final String _wl_block16 ="\n";
	private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );

		private static final String _wl_block17 ="\n";
	private static final byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );

		private static final String _wl_block18 ="\n";
	private static final byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );

		private static final String _wl_block19 ="\n";
	private static final byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );

		private static final String _wl_block20 ="\n";
	private static final byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );

		private static final String _wl_block21 ="\n";
	private static final byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );

		private static final String _wl_block22 ="\n";
	private static final byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );

		private static final String _wl_block23 ="\n";
	private static final byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );

		private static final String _wl_block24 ="\n";
	private static final byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );

		private static final String _wl_block25 ="\n";
	private static final byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );

		private static final String _wl_block26 ="\n\n\n";
	private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );

		private static final String _wl_block27 ="\n\n";
	private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );

		private static final String _wl_block28 ="\n\n";
	private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );

		private static final String _wl_block29 ="\n\n\n";
	private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );

		private static final String _wl_block30 ="\n";
	private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );

		private static final String _wl_block31 ="\n";
	private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );

		private static final String _wl_block32 ="\n";
	private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );

		private static final String _wl_block33 ="\n";
	private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );

		private static final String _wl_block34 ="\n";
	private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );

		private static final String _wl_block35 ="\n";
	private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );

		private static final String _wl_block36 ="\n";
	private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );

		private static final String _wl_block37 ="\n";
	private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );

		private static final String _wl_block38 ="\n\n";
	private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );

		private static final String _wl_block39 ="\n\n";
	private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );

		private static final String _wl_block40 ="\n\n\n";
	private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );

		/**
		 * The opening html tag is split across three blocks so that the dir attribute of the next
		 * block can be written between them only when the locale is a bidi one.
		 */
		private static final String _wl_block41 ="\n<html ";
	private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );

		private static final String _wl_block42 =" dir=\"RTL\" ";
	private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );

		private static final String _wl_block43 =">\n";
	private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );

		private static final String _wl_block44 ="\n";
	private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );

		private static final String _wl_block45 ="\n";
	private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );

		private static final String _wl_block46 ="\n\n";
	private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );

		private static final String _wl_block47 ="\n";
	private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );

		private static final String _wl_block48 ="\n";
	private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );

		/**
		 * A second HTML comment block, written only after the privilege checks have passed.
		 */
		private static final String _wl_block49 ="<!-- \n-- IBM Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright IBM Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with IBM Corp.\n-->\n";
	private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );

		private static final String _wl_block50 ="\n";
	private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );

		private static final String _wl_block51 ="\n";
	private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );

		private static final String _wl_block52 ="\n";
	private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );

		private static final String _wl_block53 ="\n";
	private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );

		private static final String _wl_block54 ="\n";
	private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );

		private static final String _wl_block55 ="\n";
	private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );

		private static final String _wl_block56 ="\n";
	private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );

		private static final String _wl_block57 ="\n";
	private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );

		private static final String _wl_block58 ="\n";
	private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );

		private static final String _wl_block59 ="\n";
	private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );

		private static final String _wl_block60 ="\n";
	private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );

		private static final String _wl_block61 ="\n";
	private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );

		private static final String _wl_block62 ="\n";
	private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );

		private static final String _wl_block63 ="\n";
	private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );

		/**
		 * Loads the shared tools script include before the popup helper defined in the following
		 * blocks.
		 */
		private static final String _wl_block64 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );

		private static final String _wl_block65 ="\n";
	private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );

		private static final String _wl_block66 ="\n";
	private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );

		/**
		 * Starts a client script with the option popup helper. The string ends inside a td start
		 * tag so that the optional GB18030 font style can be printed before the next block closes
		 * the tag.
		 */
		private static final String _wl_block67 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );

		/**
		 * Rest of show(): it fills a popup with the selected option's text, shows it once at zero
		 * width to read the scrollWidth the text needs, hides it, and then shows it at the mouse
		 * offset with that width. A selectedIndex of -1 leaves the cell empty.
		 */
		private static final String _wl_block68 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );

		/**
		 * A second html start tag, again with the optional dir attribute, opens the head that
		 * carries the page title and the charset meta tag.
		 */
		private static final String _wl_block69 ="\n\n<html ";
	private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );

		private static final String _wl_block70 =" dir=\"RTL\" ";
	private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );

		private static final String _wl_block71 =">\n<head>\n<title>";
	private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );

		/**
		 * The meta tag's charset value is left open so that Const.CHARSET_VALUE can be printed
		 * between this block and the next.
		 */
		private static final String _wl_block72 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );

		private static final String _wl_block73 ="\">\n\n";
	private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );

		private static final String _wl_block74 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );

		/**
		 * Loads the menu scripts and skins and sets the Menu show and close timeouts to 250 before
		 * the style sheet and font of the look are printed.
		 */
		private static final String _wl_block75 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );

		private static final String _wl_block76 ="\n\n";
	private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );

		private static final String _wl_block77 ="\n\n";
	private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );

		private static final String _wl_block78 ="\n\n";
	private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

		/**
		 * Session keep-alive script, split wherever the server inserts a value. Each gap gets
		 * either the delay (max_inactive_interval - warning_time) * 1000 in milliseconds or the
		 * localized timeout warning. resetTrigoSessionIE4 submits a hidden form once the user
		 * confirms; resetTrigoSessionPopup does the same from a small popup window.
		 */
		private static final String _wl_block79 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );

		private static final String _wl_block80 =")\n        {\n            if (window.confirm(\"";
	private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );

		private static final String _wl_block81 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );

		private static final String _wl_block82 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );

		private static final String _wl_block83 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );

		private static final String _wl_block84 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );

		private static final String _wl_block85 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );

		private static final String _wl_block86 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );

		/**
		 * Chooses the keep-alive path: when IE4 is set it writes a hidden iframe and a form aimed
		 * at it, otherwise it uses the popup variant. Both are scheduled with the delay printed
		 * after this block.
		 */
		private static final String _wl_block87 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );

		private static final String _wl_block88 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );

		private static final String _wl_block89 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );

		/**
		 * Closes the head and opens a body without margins that calls doInitialStuff on load. The
		 * toolbar position is printed just before this block.
		 */
		private static final String _wl_block90 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );

		/**
		 * Opens the content div and declares the bookmark variables. The optional bookmark block
		 * that follows fills in the submenu id.
		 */
		private static final String _wl_block91 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );

		private static final String _wl_block92 ="\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );

		/**
		 * The page is added to LastVisitedModule only when every frame along
		 * top.frames[0].frames[0].frames[0] and that object exist. The numeric page id and the
		 * JS-escaped bookmark anchor are printed between this block and the next two.
		 */
		private static final String _wl_block93 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );

		private static final String _wl_block94 ="', '";
	private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );

		private static final String _wl_block95 ="');\n           }\n        }\n    }\n";
	private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );

		/**
		 * Puts the breadcrumb table built in menu_disp into the parent document's
		 * path_of_active_page element, but only when a parent window and that element exist.
		 */
		private static final String _wl_block96 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );

		private static final String _wl_block97 ="\";\n    }\n}\n\n</script>\n\n";
	private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );

		/**
		 * smartrenderer carries two messages that the server escapes for JS. The blocks that
		 * follow set isBidiUser and ignoreLengthCheck from checks made on the server.
		 */
		private static final String _wl_block98 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );

		private static final String _wl_block99 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );

		private static final String _wl_block100 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );

		private static final String _wl_block101 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );

		private static final String _wl_block102 =";\n\n</script>\n";
	private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );

		private static final String _wl_block103 ="\n";
	private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );

		/**
		 * getListOfItems merges the checkbox states into the pipe-delimited id list already held
		 * in action_items_form: checked values are added and unchecked ones removed, so choices
		 * made on other pages are kept. The localized error for an empty selection is printed
		 * after this block.
		 */
		private static final String _wl_block104 ="\n<script language='JavaScript'>\n\n//return list of id_version, separated by |\n//-> id1_version1|id2_version2|id3_version3|...\nfunction getListOfItems() {\n    var f = document.itm_list_form;\n    var g = document.action_items_form;\n    var cb = f.itm_chkbox;\n    var length = (cb ? getLength(cb) : 0);\n    var itm_ids = g.pipe_delim_item_ids.value;\n    for (var i = 0; i < length; i++) {\n        var chkbox = getObject(cb, length, i);\n        if (chkbox.checked) {\n            itm_ids = addToDelimited(itm_ids, chkbox.value);\n        }\n        else {\n            itm_ids = deleteFromDelimited(itm_ids, chkbox.value);\n        }\n    }\n    return itm_ids;\n}\n\nfunction check_selected_items() {\n    var s = getListOfItems();\n    if (s == '') {\n        showError('";
	private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );

		private static final String _wl_block105 ="');\n    }\n    return s;\n}\n\n// submit rm\nfunction submit_rm_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.action_items_form;\n        f.action_doit.value = 'rm_items';\n        f.pipe_delim_item_ids.value = ids;\n        var msg = '";
	private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );

		/**
		 * The bulk edit, clone, move, copy and save-selection submitters all start from
		 * check_selected_items, so an empty selection shows the error and submits nothing. The
		 * block ends inside the call that opens the category chooser, whose URL is printed next.
		 */
		private static final String _wl_block106 ="';\n        if (confirm(msg)) {\n            f.submit();\n        }\n    }\n}\n\n// submit bulk edit\nfunction submit_bulk_edit_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.edit_form && document.edit_form.edit_option.checked)\n            f.doit.value='bulk_edit_icm';\n        else\n            f.doit.value='bulk_edit';\n\n        f.submit();\n    }\n}\n\nfunction submit_bulk_clone_items_form() {\n    var ids = check_selected_items();\n    if (ids != '') {\n        var f = document.bulk_edit_item_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (null != document.clone_form && document.clone_form.clone_option.checked)\n            f.doit.value='bulk_clone_icm';\n        else\n            f.doit.value='bulk_clone';\n        f.submit();\n    }\n}\n\nfunction submit_bulk_add_items_form() {\n    var f = document.bulk_edit_item_form;\n    var g = document.add_form;\n    f.pipe_delim_item_ids.value = 0;\n    f.items_to_add.value = g.add_option.value;\n    f.doit.value = 'bulk_add';\n    f.submit();\n}\n\nfunction submit_category_tree_edit_form()\n{\n    var f = document.category_tree_id_form;\n    var g = document.edit_category_tree_form;\n    var valueList = getSelectedValue(f.category_tree_id).value;\n    var valueArray = new Array();\n    valueArray = valueList.split('|');\n    g.ctr_id.value = valueArray[0];\n    g.submit();\n}\n\n// submit mv/cp\nfunction submit_mv_cp_items_form(sAction) {\n    var ids = check_selected_items();\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    if (ids != '') {\n        action_name = sAction;\n        var ctr_id = getSelectedValue(f.category_tree_id).value;\n        g.category_tree_id.value = ctr_id;\n        openSelectCategoryWindow(ctr_id);\n    }\n}\n\n\nfunction submit_save_selections_form(allowAppend) {\n    var ids = check_selected_items();\n\n    var append_selection_form = document.append_selection_form;\n    var f = document.category_tree_id_form;\n    var g = document.action_items_form;\n    var h = document.save_as_static_selection_form;\n\n    if(allowAppend)\n    {\n      var appendCB = append_selection_form.checkForAppend;\n      if(null != appendCB && appendCB.checked)\n      {\n          var selectionIndex = append_selection_form.selectionDropDown.selectedIndex;\n\n          h.selection_id.value = append_selection_form.selectionDropDown[selectionIndex].value;\n          h.doit.value = 'append';\n      }\n    }\n\n    if (ids != '') {\n        var valueList = getSelectedValue(f.category_tree_id).value;\n        var valueArray = new Array();\n        valueArray = valueList.split('|');\n        h.catalog_id.value = g.catalog_id.value;\n        h.category_tree_id.value = valueArray[0];\n        h.version_id.value = g.version_id.value;\n        h.selected_item_ids.value = ids;\n        h.submit();\n    }\n}\n\n// submit edit/view\nfunction submit_edit_view_item_form(doit, item_id, version_id) {\n    var f = document.view_edit_item_form;\n    f.doit.value = doit;\n    f.item_id.value = item_id;\n    f.version_id.value = version_id;\n    f.submit();\n}\n\n// js for category selection\nvar select_categories_window = null;\nvar action_name = null;\n\nfunction openSelectCategoryWindow(dst_ctr_id)\n{\n   select_categories_window = openTrigoPopupWin('";
	private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );

		/**
		 * postRes closes the chooser and re-reads the selection. An empty target for a copy stops
		 * with the message printed after this block. The move, copy and recategorize confirmations
		 * are filled in by the server before action_doit is set to mv_items, cp_items or
		 * recategorize_items.
		 */
		private static final String _wl_block107 ="?dst_ctr_id=' + dst_ctr_id);\n}\n\nfunction closeWin()\n{\n    if (select_categories_window != null && !select_categories_window.closed)\n    {\n        select_categories_window.close();\n    }\n}\n\nfunction postRes(src_id, dst_category_ids)\n{\n    closeWin();\n    var ids = check_selected_items();\n    if (ids == '')\n        return;\n\n    //quit if its a copy and empty, 'cos it doesn't do anything then!\n    if ((dst_category_ids == '') && (action_name == 'copy')) {\n        alert(\"";
	private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );

		private static final String _wl_block108 ="\");\n        return;\n    }\n    var msg;\n    if ((dst_category_ids == '') && (action_name == 'move'))\n    {\n        msg = \"";
	private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );

		private static final String _wl_block109 ="\";\n    }\n    else if (action_name == 'copy')\n    {\n        msg = \"";
	private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );

		private static final String _wl_block110 ="\";\n    }\n    else if (action_name == 'move')\n    {\n        msg = \"";
	private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );

		private static final String _wl_block111 ="\";\n    }\n    else if (action_name == 'recategorize')\n    {\n        msg = \"";
	private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );

		/**
		 * check_bulk_add_form first runs the required checkbox validator with the message printed
		 * after this block, then checks each checked row by its one-based index. It submits only
		 * when no errors were gathered.
		 */
		private static final String _wl_block112 ="\";\n    }\n    else\n    {\n        //should not enter this block\n        msg = 'Are you sure you want to ' + action_name + ' the selected item(s) ?';\n    }\n    if (confirm(msg)) {\n        var f = document.action_items_form;\n        f.pipe_delim_item_ids.value = ids;\n        if (action_name == 'copy')\n            f.action_doit.value = 'cp_items';\n        else if (action_name == 'move')\n            f.action_doit.value = 'mv_items';\n        else if (action_name == 'recategorize')\n            f.action_doit.value = 'recategorize_items';\n        else {\n            showError('Invalid operation \\\"' + action_name + '\\\"');\n                return;\n        }\n        f.category_id_list.value = dst_category_ids;\n        f.submit();\n    }\n}\n\nfunction check_bulk_edit_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n    if(f.onsubmit())\n        f.submit();\n}\n\nfunction check_bulk_add_form()\n{\n    var f = document.itm_list_form;\n    f.doit.value = 'bulk_add_submit';\n    f.pipe_delim_item_ids.value = '';\n\n    var checkboxes = f.itm_chkbox;\n\n    var length = getLength(checkboxes);\n    var errStr = '';\n\n    errStr += required_checkbox_validator(checkboxes, \"";
	private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );

		private static final String _wl_block113 ="\");\n\n    for (var i = 0; i < length; i++)\n    {\n        var obj = getObject(checkboxes,length, i);\n        if(obj.checked) {\n            errStr += check_item_by_row(i+1);\n        }\n    }\n\n    if(errStr == '')\n        f.submit();\n    else\n        showFormError(errStr);\n\n    return false;\n}\n\nfunction check_bulk_clone_form(doit)\n{\n    var f = document.itm_list_form;\n    f.doit.value = doit;\n\n    if(f.onsubmit())\n        f.submit();\n}\n\n</script>\n";
	private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );

		private static final String _wl_block114 ="\n\n";
	private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );

		/**
		 * Posts view_item_list_of_diff_type_form with the chosen difference kind. The Preview
		 * buttons in the summary call it with each kind's db name. Block 124 declares the same
		 * function again later in the page.
		 */
		private static final String _wl_block115 ="\n\n\n    <script language=\"JavaScript\">\nfunction submit_view_item_list_of_diff_type_form(diff_type_to_display)\n{\n    var f = document.view_item_list_of_diff_type_form;\n    f.diff_type_to_display.value = diff_type_to_display;\n    f.submit();\n}\n</script>\n\n\n";
	private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );

		private static final String _wl_block116 ="\r\n";
	private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );

		private static final String _wl_block117 ="\r\n";
	private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );

		private static final String _wl_block118 ="\n\n        ";
	private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );

		private static final String _wl_block119 ="\n\n        ";
	private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );

		/**
		 * Form that the Preview buttons submit back to this page. The server fills in the action
		 * URL, the hidden state fields and the back-link fields between these blocks.
		 */
		private static final String _wl_block120 ="\n            <form method=post name=view_item_list_of_diff_type_form action=\"";
	private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );

		private static final String _wl_block121 ="\">\n            ";
	private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );

		private static final String _wl_block122 ="\n            ";
	private static final byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );

		private static final String _wl_block123 ="\n            </form>\n";
	private static final byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );

		private static final String _wl_block124 ="\n\n<script language=\"JavaScript\">\n\nfunction submit_view_item_list_of_diff_type_form(diff_type_to_display)\n{\n    var f = document.view_item_list_of_diff_type_form;\n    f.diff_type_to_display.value = diff_type_to_display;\n    f.submit();\n}\n\n</script>\n\n\n";
	private static final byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );

		private static final String _wl_block125 ="\n";
	private static final byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );

		private static final String _wl_block126 ="\n";
	private static final byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );

		private static final String _wl_block127 ="\n";
	private static final byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );

		private static final String _wl_block128 ="\n\n\n<!-- start footer -->\n\n";
	private static final byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );

		/**
		 * Client timing: milliseconds elapsed since initialTime was set in the head. The server
		 * appends its own timing to sPerformance before the next block closes the script.
		 */
		private static final String _wl_block129 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );

		private static final String _wl_block130 ="\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );

		private static final String _wl_block131 ="\n\n</body>\n</html>\n";
	private static final byte[]  _wl_block131Bytes = _getBytes( _wl_block131 );

		private static final String _wl_block132 ="\n";
	private static final byte[]  _wl_block132Bytes = _getBytes( _wl_block132 );

		private static final String _wl_block133 ="\n";
	private static final byte[]  _wl_block133Bytes = _getBytes( _wl_block133 );

		private static final String _wl_block134 ="\n";
	private static final byte[]  _wl_block134Bytes = _getBytes( _wl_block134 );

		private static final String _wl_block135 ="\n";
	private static final byte[]  _wl_block135Bytes = _getBytes( _wl_block135 );

		private static final String _wl_block136 ="\n";
	private static final byte[]  _wl_block136Bytes = _getBytes( _wl_block136 );

		private static final String _wl_block137 ="\n";
	private static final byte[]  _wl_block137Bytes = _getBytes( _wl_block137 );

		private static final String _wl_block138 ="\n";
	private static final byte[]  _wl_block138Bytes = _getBytes( _wl_block138 );

		private static final String _wl_block139 ="\n";
	private static final byte[]  _wl_block139Bytes = _getBytes( _wl_block139 );

		private static final String _wl_block140 ="\n";
	private static final byte[]  _wl_block140Bytes = _getBytes( _wl_block140 );

		private static final String _wl_block141 ="\n";
	private static final byte[]  _wl_block141Bytes = _getBytes( _wl_block141 );

		private static final String _wl_block142 ="\n";
	private static final byte[]  _wl_block142Bytes = _getBytes( _wl_block142 );

		private static final String _wl_block143 ="\n\n";
	private static final byte[]  _wl_block143Bytes = _getBytes( _wl_block143 );

		private static final String _wl_block144 ="\n";
	private static final byte[]  _wl_block144Bytes = _getBytes( _wl_block144 );

		private static final String _wl_block145 ="\n";
	private static final byte[]  _wl_block145Bytes = _getBytes( _wl_block145 );

		private static final String _wl_block146 ="\n";
	private static final byte[]  _wl_block146Bytes = _getBytes( _wl_block146 );

		private static final String _wl_block147 ="\n";
	private static final byte[]  _wl_block147Bytes = _getBytes( _wl_block147 );

	/**
	 * Reports whether the page or any of its six include resources is stale. The StaleChecker is
	 * obtained by casting the servlet context, and each resource is checked with its fixed long,
	 * version string and time zone. The method returns true at the first stale resource, and false
	 * only when none is stale.
	 */
	public boolean _isStale() {
		weblogic.servlet.jsp.StaleChecker __sc = (weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext();
		Object __previous = null;
		long __lastModified = 0L;
		if(__sc.isResourceStale(
				"/ccd_content/cat_differences.jsp",
				1191433279000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/login.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/header.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/menus.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/js/itemAction.jsp.include",
				1191433291000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/footer.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/login_footer.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		return false;
	}

	/**
	 * Runs the same seven checks as _isStale for a caller that supplies the StaleChecker itself,
	 * so no servlet instance is needed.
	 */
	public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker __sc) {
		Object __previous = null;
		long __lastModified = 0L;
		if(__sc.isResourceStale(
				"/ccd_content/cat_differences.jsp",
				1191433279000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/login.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/header.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/menus.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/js/itemAction.jsp.include",
				1191433291000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/footer.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		if(__sc.isResourceStale(
				"/utils/login_footer.jsp.include",
				1191433314000L ,"8.1.2.0",
				"America/Los_Angeles")) return true;

		return false;
	}

	/**
	 * Writes one static block. The pre-encoded bytes go through ByteWriter only when encoding
	 * succeeded at class load and the response encoding is one of the accepted names. Otherwise
	 * the String goes through the JspWriter, which encodes it for the real charset. The cast in
	 * the first branch relies on out being a ByteWriter.
	 */
	private static void _writeText( ServletResponse response, 
					JspWriter out, String s, byte[] b)
		throws IOException
	{
		if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)){
			((ByteWriter) out).write(b, s);
		}
		else {
			out.print(s);
		}
	} 

	/**
	 * Returns false only for the listed encoding names. Any other name returns true, and so does
	 * null from getCharacterEncoding, because equals(null) is false for each literal; _writeText
	 * then falls back to printing strings.
	 */
	private static boolean _hasEncodingChanged( ServletResponse response) {
		String encoding = response.getCharacterEncoding();
		if ("ISO-8859-1".equals(encoding) ||
				"Cp1252".equals(encoding) ||
				"ISO8859_1".equals(encoding) ||
			"ASCII".equals(encoding) ||
			"ISO8859_1".equals(encoding)) 
		{
			return false;
		}
		return true;
	}

	/**
	 * Encodes one block with _WL_ORIGINAL_ENCODING while the class is being initialized. When that
	 * charset is unsupported it clears _WL_ENCODED_BYTES_OK and returns null. The cleared flag
	 * keeps _writeText from ever using those null arrays.
	 */
	private static byte[] _getBytes( String s) 
	{
		try {
			return s.getBytes(_WL_ORIGINAL_ENCODING);	
		}
		catch (UnsupportedEncodingException e) {
			_WL_ENCODED_BYTES_OK = false;
			return null;
		}
	}

	// Escapes a value for use inside a quoted HTML attribute
	private static String escapeAttr(String value) {
		// A null String argument resolves to valueOf(Object), so a missing request parameter
		// becomes the four letters null rather than an exception.
		String s = String.valueOf(value);
		// The ampersand must be replaced first; replacing it later would turn the ampersands of
		// the entities just added into &amp;amp;. Example: a<b"c becomes a&lt;b&quot;c.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * Handles one request by writing the whole page into the page context's writer. The writer has
	 * an 8192-character buffer and flushes itself when full. The outer catch unwinds any nested
	 * body writers and hands the throwable to the page context's exception handling.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		ServletConfig config          = getServletConfig();
		ServletContext application    = config.getServletContext();
		Object page                   = this;
		JspFactory _jspxFactory       = JspFactory.getDefaultFactory();
		PageContext pageContext       = _jspxFactory.getPageContext(this, request, response, null, true, 8192 , true );      
		JspWriter out                 = (JspWriter) pageContext.getOut();
		JspWriter _jspx_out           = out;
		// Passing true creates a session when none exists, so the lookup of ctx below always has a
		// session to work with.
		HttpSession session           = request.getSession(true);
		try{
			
			
			// These first blocks stay in the buffer. The login redirect below clears them again,
			// so they reach the browser only on the paths that go on to render the page.
			_writeText( response, out, _wl_block0 , _wl_block0Bytes);
			_writeText( response, out, _wl_block1 , _wl_block1Bytes);
			_writeText( response, out, _wl_block2 , _wl_block2Bytes);
			_writeText( response, out, _wl_block3 , _wl_block3Bytes);
			_writeText( response, out, _wl_block4 , _wl_block4Bytes);
			_writeText( response, out, _wl_block5 , _wl_block5Bytes);
			_writeText( response, out, _wl_block6 , _wl_block6Bytes);
			_writeText( response, out, _wl_block7 , _wl_block7Bytes);
			_writeText( response, out, _wl_block8 , _wl_block8Bytes);
			_writeText( response, out, _wl_block9 , _wl_block9Bytes);
			_writeText( response, out, _wl_block10 , _wl_block10Bytes);
			_writeText( response, out, _wl_block11 , _wl_block11Bytes);
			_writeText( response, out, _wl_block12 , _wl_block12Bytes);
			_writeText( response, out, _wl_block13 , _wl_block13Bytes);
			_writeText( response, out, _wl_block14 , _wl_block14Bytes);
			_writeText( response, out, _wl_block15 , _wl_block15Bytes);
			_writeText( response, out, _wl_block16 , _wl_block16Bytes);
			_writeText( response, out, _wl_block17 , _wl_block17Bytes);
			_writeText( response, out, _wl_block18 , _wl_block18Bytes);
			_writeText( response, out, _wl_block19 , _wl_block19Bytes);
			_writeText( response, out, _wl_block20 , _wl_block20Bytes);
			_writeText( response, out, _wl_block21 , _wl_block21Bytes);
			_writeText( response, out, _wl_block22 , _wl_block22Bytes);
			_writeText( response, out, _wl_block23 , _wl_block23Bytes);
			_writeText( response, out, _wl_block24 , _wl_block24Bytes);
			_writeText( response, out, _wl_block25 , _wl_block25Bytes);
			_writeText( response, out, _wl_block26 , _wl_block26Bytes);
			_writeText( response, out, _wl_block27 , _wl_block27Bytes);
			_writeText( response, out, _wl_block28 , _wl_block28Bytes);
			_writeText( response, out, _wl_block29 , _wl_block29Bytes);
			_writeText( response, out, _wl_block30 , _wl_block30Bytes);
			_writeText( response, out, _wl_block31 , _wl_block31Bytes);
			_writeText( response, out, _wl_block32 , _wl_block32Bytes);
			_writeText( response, out, _wl_block33 , _wl_block33Bytes);
			_writeText( response, out, _wl_block34 , _wl_block34Bytes);
			_writeText( response, out, _wl_block35 , _wl_block35Bytes);
			_writeText( response, out, _wl_block36 , _wl_block36Bytes);
			_writeText( response, out, _wl_block37 , _wl_block37Bytes);
			_writeText( response, out, _wl_block38 , _wl_block38Bytes);
			
	// Response headers are set while the output is still only buffered; headers set after the
	// response is committed would have no effect.
	HTTPUtils.setHttpServletResponseHeadersForHTML( response );

			_writeText( response, out, _wl_block39 , _wl_block39Bytes);
			_writeText( response, out, _wl_block40 , _wl_block40Bytes);
			
	 Object fuzaoFormBean = null; 
	// The per-session context is created lazily, checked a second time inside a lock on the
	// session object. Two concurrent first requests in one session therefore cannot each store a
	// different context.
	AustinContext ctx = (AustinContext) session.getAttribute("ctx"); 
	if (null == ctx) 
	{ 
		synchronized (session) 
		{ 
			ctx = (AustinContext) session.getAttribute("ctx"); 
			if (null == ctx) 
			{ 
				ctx = new AustinContext(); 
				session.setAttribute("ctx", ctx); 
			} 
		} 
	} 
	

			_writeText( response, out, _wl_block41 , _wl_block41Bytes);
			// In a bidi locale, the dir attribute is written inside the html tag opened by block
			// 41.
			if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
			_writeText( response, out, _wl_block42 , _wl_block42Bytes);
			}
			_writeText( response, out, _wl_block43 , _wl_block43Bytes);
			
  // Every later parameter read goes through this FuzaoRequest wrapper instead of the raw request.
  HttpServletRequest fjspSafeRequest = new FuzaoRequest(request);
 
/*
 * Check for no access here and display the invalid/no access GUI
 * accordingly.
 */


    final int LA_pageId = subMenu;
// Read only in the finally block, where it gates the profile popup together with the PERF_POPUP
// session entry.
boolean profileEnabled = true;
String str = null;

	/*
	 * Trigo Login.
	 */
	str = StringUtils.checkString(fjspSafeRequest.getParameter("trigo_login"), null);
	if (null != str)
	{
	    /*
	     * This is a trigo login
	     */

	    ctx.initializeContextFromRequest(fjspSafeRequest);

	}

	// Without a valid security context the user is sent to the login page. The current URI and
	// query string are kept as the forward target only on the secure invoker page or after a trigo
	// login. In every other case null is stored, which replaces any earlier target.
	if (!ctx.getSecurityContext().isValid())
	{
	    String a_okfeLink = null;

	    if (   LA_pageId == ResourceList.PAGE_OBJ_SECURE_INVOKER
		|| null != str
	       )
	    {
		a_okfeLink = fjspSafeRequest.getRequestURI()+("?")+fjspSafeRequest.getQueryString();
	    }

	    ctx.getGUIContext().setJSPForwardURL(a_okfeLink);	     

			_writeText( response, out, _wl_block44 , _wl_block44Bytes);

	// Clearing the buffer drops block 44 and everything written before it, because a forward needs
	// a response that is not yet committed. The return skips the try below, so its finally block
	// does not run on this path.
	out.clear();
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	return;

	}
	try
	{
	    // Registers the thread under this page's URL. FuzaoThread.unregisterThread in this try's
	    // finally block pairs with it on every exit from the try, including returns and
	    // exceptions.
	    FuzaoThread.registerJSP(ctx.getPageURL(LA_pageId) );
	    // The performance log is reset for each request, and an outer Page:: entry is opened here.
	    // The finally block closes that entry under the same name before dumping the log.
	    ctx.getPerfLog().reset();

	    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(LA_pageId));

	    // Checking for NoPrivilegePage, NoCompanyPage.
	    boolean a_hasAccess = true;
	    // The view privilege is looked up by the page's id string followed by __view. The
	    // no-privilege and sign-out pages skip the lookup and keep a_hasAccess true.
	    if (
		(
		 LA_pageId != ResourceList.PAGE_OBJ_NO_PRIVILEGE
		 && LA_pageId != ResourceList.PAGE_OBJ_SIGN_OUT
		 )
		)
	    {
		a_hasAccess = ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(LA_pageId) +("__view")));
	    }

	    // these pages stay reachable without the view privilege
	    if (
		!a_hasAccess
		&& !( LA_pageId != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
		     && LA_pageId != ResourceList.PAGE_OBJ_RENDERER
		     && LA_pageId != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
		     && LA_pageId != ResourceList.PAGE_OBJ_SIGN_OUT
		   )
		)
	    {
		a_hasAccess = true;
	    }

	    // Access is marked invalid when the view privilege is missing, or when the page is flagged
	    // for Austin users only and ctx.isAustin() is false, unless the page id string starts with
	    // HELP_. An invalid context still gets the header, but the body shows the privilege
	    // warning instead of the differences form.
	    if (
		(
		 !a_hasAccess
		 ||
		 (ctx.getPageAustinOnlyFlag(LA_pageId)
		  && !ctx.isAustin()
		 )
		)
		&&
		!(ctx.getPageId(LA_pageId).indexOf("HELP_") == 0)
	       )
	    {
                ctx.setValid(false);
            }
	    ctx.getGUIContext().setCurrentSubMenu(LA_pageId);

	    // Header of page
	    int a_intCompanyId = ctx.getCompanyId();

			_writeText( response, out, _wl_block46 , _wl_block46Bytes);
			_writeText( response, out, _wl_block47 , _wl_block47Bytes);
			_writeText( response, out, _wl_block48 , _wl_block48Bytes);
			_writeText( response, out, _wl_block49 , _wl_block49Bytes);
			_writeText( response, out, _wl_block50 , _wl_block50Bytes);
			_writeText( response, out, _wl_block51 , _wl_block51Bytes);
			_writeText( response, out, _wl_block52 , _wl_block52Bytes);
			_writeText( response, out, _wl_block53 , _wl_block53Bytes);
			_writeText( response, out, _wl_block54 , _wl_block54Bytes);
			_writeText( response, out, _wl_block55 , _wl_block55Bytes);
			_writeText( response, out, _wl_block56 , _wl_block56Bytes);
			_writeText( response, out, _wl_block57 , _wl_block57Bytes);
			_writeText( response, out, _wl_block58 , _wl_block58Bytes);
			_writeText( response, out, _wl_block59 , _wl_block59Bytes);
			_writeText( response, out, _wl_block60 , _wl_block60Bytes);
			_writeText( response, out, _wl_block61 , _wl_block61Bytes);
			_writeText( response, out, _wl_block62 , _wl_block62Bytes);
			_writeText( response, out, _wl_block63 , _wl_block63Bytes);
			_writeText( response, out, _wl_block64 , _wl_block64Bytes);
			_writeText( response, out, _wl_block65 , _wl_block65Bytes);
			_writeText( response, out, _wl_block66 , _wl_block66Bytes);
			// Setting GB18030_enabled to on adds a font-family style to the popup cell of show().
			// Any other value, or no setting, since the default passed is off, leaves style empty.
			String style = "";
		if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
			{	
			style = "style=\"font-family:宋体-18030\"";
		}
	

			_writeText( response, out, _wl_block67 , _wl_block67Bytes);
			out.print( String.valueOf(style) );
			_writeText( response, out, _wl_block68 , _wl_block68Bytes);
			/* --------------------------------------------------------------------------- */
/* -- Performance Profiler */
/* --------------------------------------------------------------------------- */
AustinTimer timer = new AustinTimer();

// A locale parameter that is not empty and not the text null is split on underscores into
// language, country and variant. For example, fr_CA gives fr, CA and an empty variant, and en
// gives only a language. StringTokenizer skips empty tokens, so fr__X gives country X, and tokens
// after the third are ignored.
str = fjspSafeRequest.getParameter("locale");
if (str != null && !str.equals("") && !str.equals("null"))
    {
    String language, country, variant;

	language = country = variant = "";
    StringTokenizer st = new StringTokenizer(str, "_");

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
    ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
}


// Activity is logged only when the lowest bit of the log flag is set. A flag of 3 gives 3 & 1 = 1
// and logs; a flag of 2 gives 0 and does not.
if ((Integer.parseInt("1")& ctx.getSecurityContext().getLogFlag()) == 1)
{
    int userId = ctx.getSecurityContext().getUserId();
    int intCompanyId = ctx.isAustin() ? a_intCompanyId : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, intCompanyId, LA_pageId, new Date()));
}

/* --------------------------------------------------------------------------- */
/* -- Locale Context */
/* --------------------------------------------------------------------------- */
ctx.getLocalContext().setPage(LA_pageId);


// Header of page

ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(LA_pageId));
/* --------------------------------------------------------------------------- */
/* -- Look Init */
/* --------------------------------------------------------------------------- */
if (null != fjspSafeRequest.getParameter("display_look"))
{
    // A display_look parameter rebuilds the look before its style sheet, fonts and table colors
    // are read further down the page.
    ctx.getGUIContext().buildLook(fjspSafeRequest.getParameter("display_look"));
}


			_writeText( response, out, _wl_block69 , _wl_block69Bytes);
			if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())){
			_writeText( response, out, _wl_block70 , _wl_block70Bytes);
			}
			_writeText( response, out, _wl_block71 , _wl_block71Bytes);
			// The title, charset, head font, look style sheet and app font are each printed into a
			// gap between the static head blocks.
			out.print( String.valueOf(Tools.displayTitle(ctx, LA_pageId)) );
			_writeText( response, out, _wl_block72 , _wl_block72Bytes);
			out.print( String.valueOf(Const.CHARSET_VALUE) );
			_writeText( response, out, _wl_block73 , _wl_block73Bytes);
			out.print( String.valueOf(UtilBean.getHeadFont()) );
			_writeText( response, out, _wl_block74 , _wl_block74Bytes);
			_writeText( response, out, _wl_block75 , _wl_block75Bytes);
			_writeText( response, out, _wl_block76 , _wl_block76Bytes);
			out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet() ));
			_writeText( response, out, _wl_block77 , _wl_block77Bytes);
			out.print( String.valueOf(UtilBean.getAppFont(ctx)) );
			_writeText( response, out, _wl_block78 , _wl_block78Bytes);
			
    // The timeout comes from configuration, with 1800 as the default passed to checkInt, and the
    // warning comes one sixth of it before the end. For 1800 seconds, warning_time is 300, each
    // delay printed below is (1800 - 300) * 1000 = 1500000 ms, and the message says 300 / 60 = 5
    // minutes. Integer division makes any timeout below 360 report 0 minutes.
    int max_inactive_interval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int warning_time = max_inactive_interval / 6;

			_writeText( response, out, _wl_block79 , _wl_block79Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block80 , _wl_block80Bytes);
			out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {Integer.toString(warning_time / 60) })) );
			_writeText( response, out, _wl_block81 , _wl_block81Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block82 , _wl_block82Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block83 , _wl_block83Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block84 , _wl_block84Bytes);
			out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {Integer.toString(warning_time / 60) })) );
			_writeText( response, out, _wl_block85 , _wl_block85Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block86 , _wl_block86Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block87 , _wl_block87Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block88 , _wl_block88Bytes);
			out.print( String.valueOf((max_inactive_interval - warning_time) * 1000) );
			_writeText( response, out, _wl_block89 , _wl_block89Bytes);
			out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) );
			_writeText( response, out, _wl_block90 , _wl_block90Bytes);
			
// Header of page
 
StringBuffer menu_sb=new StringBuffer();
// menu_sb collects the breadcrumb cells, starting with the current menu's page name as bold text
// without a link. menu_disp wraps the finished cells in a one-row table.
StringBuffer menu_disp=new StringBuffer();

// The page's menu also names the color scheme whose separator image is placed between breadcrumb
// entries.
TopMenu2 tm=ctx.getMenu(LA_pageId);
IColorScheme cs=ctx.getGUIContext().getColorScheme(tm.getColorSchemeName());

menu_disp.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
menu_sb.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
menu_sb.append("<b><font color='#111111'>");
menu_sb.append(tm.getMainPageName(ctx));
menu_sb.append("</font></b></td>");

// prepend one breadcrumb entry per parent menu
while (tm.getParentMenu() != null)
{
    // Example: with root A, child B and current menu C, the first pass prepends B, labelled by its
    // main page name. The second pass prepends A, labelled by getName because A has no parent. The
    // result is A, separator, B, separator, C, and each parent link opens its main page URL in
    // rightframe.
    tm=tm.getParentMenu();
    String name;
    if (tm.getParentMenu() == null)
    {
	name = tm.getName();
    }
    else
    {
	name = tm.getMainPageName(ctx);
    }
    // The previous cells are saved and appended after the new entry, which is how each parent ends
    // up in front of its children.
    StringBuffer menu_sb_mem=menu_sb;
    menu_sb=new StringBuffer();

    menu_sb.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    menu_sb.append(ctx.getPageURL(tm.getMainPageId()));
    menu_sb.append("'><b><font color='#111111'>");
    menu_sb.append(name);
    menu_sb.append("</font></b></a></td>");
    menu_sb.append("<td valign='middle'>" + cs.getSeparatorImgTag(ctx) + "</td>");
    menu_sb.append(menu_sb_mem);
}
menu_disp.append(menu_sb);
menu_disp.append("</tr></table>");
    

			_writeText( response, out, _wl_block91 , _wl_block91Bytes);
			
 // Add bookmark menu link
 if ( ctx.getPageAddFlag(LA_pageId)|| ctx.getPageBookmarkableFlag(LA_pageId) )
 {
	// Built only for pages that can be added or bookmarked: an anchor to this page's URL that
	// wraps a cell holding the page title and hover colors. It is escaped for JS before being
	// passed to addLink.
	StringBuffer addBookmarkTitleBuf = new StringBuffer();
	addBookmarkTitleBuf.append("<a class=popupMenu target=rightframe href=\"").append(ctx.getPageURL(LA_pageId));
	addBookmarkTitleBuf.append("\">").append("<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
	addBookmarkTitleBuf.append(ctx.getPageTitle(LA_pageId));
	addBookmarkTitleBuf.append("</td></a>");
	

			_writeText( response, out, _wl_block92 , _wl_block92Bytes);
			out.print( String.valueOf(ctx.getPageId(LA_pageId) ));
			_writeText( response, out, _wl_block93 , _wl_block93Bytes);
			out.print( String.valueOf(LA_pageId));
			_writeText( response, out, _wl_block94 , _wl_block94Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(addBookmarkTitleBuf.toString())));
			_writeText( response, out, _wl_block95 , _wl_block95Bytes);
			
 }

			_writeText( response, out, _wl_block96 , _wl_block96Bytes);
			// The finished breadcrumb table is printed straight into a double-quoted JS string.
			out.print( String.valueOf(menu_disp.toString()));
			_writeText( response, out, _wl_block97 , _wl_block97Bytes);
			
	out.println("<input type=hidden name=pageId value=\'"+LA_pageId+"\'>");
	out.println("<input type=hidden name=pageStr value=\'"+ctx.getPageId(LA_pageId)+"\'>");



				
				// Closes the header performance entry opened before the look setup and opens the
				// body entry, which runs until the warning or summary has been written.
				ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(LA_pageId));

    	               
    	     ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(LA_pageId));



    //--- verification if the object/Action is valid -----------

	if (ctx.isValid())
	{

			// The shared client scripts and smartrenderer are written only when access is valid.
			// An invalid context goes to the else branch near the end and shows a warning instead.
			_writeText( response, out, _wl_block98 , _wl_block98Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
			_writeText( response, out, _wl_block99 , _wl_block99Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
			_writeText( response, out, _wl_block100 , _wl_block100Bytes);
			out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false"));
			_writeText( response, out, _wl_block101 , _wl_block101Bytes);
			// ignoreLengthCheck is written as true only when the configured default locale is
			// exactly ja_JP.
			out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true": "false"));
			_writeText( response, out, _wl_block102 , _wl_block102Bytes);
			_writeText( response, out, _wl_block103 , _wl_block103Bytes);
			_writeText( response, out, _wl_block104 , _wl_block104Bytes);
			// Messages placed inside JS string literals are passed through escapeForJS so that
			// quotes in a translation do not end the literal.
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATEGORY_ERROR_SELECT_ATLEAST_ONE_ITEM))));
			_writeText( response, out, _wl_block105 , _wl_block105Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_DELETE_SELECTED_ITEMS_ORNOT))));
			_writeText( response, out, _wl_block106 , _wl_block106Bytes);
			// The category chooser URL goes right before the ?dst_ctr_id= query that the next
			// block appends.
			out.print( String.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_SELECT_MKT_CATEGORY)));
			_writeText( response, out, _wl_block107 , _wl_block107Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_NO_CATEGORIES_SELECTED))));
			_writeText( response, out, _wl_block108 , _wl_block108Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_UNCATEGORIZE_ITEMS_IN_HIERARCHY))));
			_writeText( response, out, _wl_block109 , _wl_block109Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_COPY_SELECTED_ITEMS))));
			_writeText( response, out, _wl_block110 , _wl_block110Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_MOVE_SELECTED_ITEMS))));
			_writeText( response, out, _wl_block111 , _wl_block111Bytes);
			out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.ITEM_INFO_RECATEGORIZE_SELECTED_ITEMS))));
			_writeText( response, out, _wl_block112 , _wl_block112Bytes);
			out.print( String.valueOf(ctx.getMessage(ResourceList.ITEM_INFO_SELECT_ITEM_TO_ADD).toString()));
			_writeText( response, out, _wl_block113 , _wl_block113Bytes);
			_writeText( response, out, _wl_block114 , _wl_block114Bytes);
			_writeText( response, out, _wl_block115 , _wl_block115Bytes);
			
    // The catalog, the two version beans and the difference types come from SessionBeanBasket and
    // are wrapped in select beans in the order the user picks them. This page treats a manager
    // sequence of 2 or more as a chosen catalog.
    CatalogBean cobj = (CatalogBean)SessionBeanBasket.getCtg(ctx);
    CatalogVersionBean cvobj = (CatalogVersionBean) SessionBeanBasket.getCtgVer(ctx, AvailableBeanTypes.WHICHBEAN_ONE);
    CatalogVersionBean cvobj2 = (CatalogVersionBean) SessionBeanBasket.getCtgVer(ctx, AvailableBeanTypes.WHICHBEAN_TWO);
    DiffTypeBean diffobj = (DiffTypeBean)SessionBeanBasket.getDiffType(ctx);
    Object _oSecurity = ctx.getSecurityContext().getSelectBeanSecurityObject(ObjectActionInfo.Catalog__differences);
    SelectCtg selectCatalog = new SelectCtg(ctx, cobj, _oSecurity);
    // Both version selectors are tied to the chosen catalog, and the second one also receives the
    // first version bean.
    SelectCtgVersion selectCatalogVersion = new SelectCtgVersion(ctx, cobj, cvobj);
    SelectCtgVersion selectCatalogVersion2 = new SelectCtgVersion(ctx, cobj, cvobj2, cvobj);
    SelectDiffType selectDiffType = new SelectDiffType(ctx, diffobj, true);
    ISelectBean [] beans = new ISelectBean [] { selectCatalog, selectCatalogVersion, selectCatalogVersion2, selectDiffType };
    // The manager receives the wrapped request, the page id, the localized title and the four
    // beans in the order they are offered.
    SelectBeanManager sbm = new SelectBeanManager(ctx, fjspSafeRequest, LA_pageId, ctx.getMessage(ResourceList.CATALOG_INFO_DIFFERENCES).toString(), "", false, beans);
	
    // A catalog_id parameter preselects the catalog. When it passes isCatalogIdValid and fewer
    // than two steps are done, the bean is loaded and the sequence is set to 2, which skips the
    // catalog choice.
    int catalogId = Checks.checkCatalogId(fjspSafeRequest.getParameter("catalog_id"));
    try
	{
	if (Checks.isCatalogIdValid(catalogId) && (sbm.getSequence() < 2))
	{
	    cobj.setBean(ctx.getCatalogMgr().getCatalogById(catalogId));
	    sbm.setSequence(2);
	}
	}
    catch(AustinException e)
	{
	    // An AustinException while loading the catalog is reported as a deleted-catalog message
	    // with the id, followed by a back button. The return still runs the enclosing finally, so
	    // the database context and performance log are closed as usual.
	    out.println(UtilBean.showError (ctx, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_WITH_ID_DELETED, new Object[] {(new Integer(catalogId)).toString() }).toString ()));
	    BackLink back = new BackLink(fjspSafeRequest);
	    ButtonList buttons = new ButtonList();
	    buttons.addButton(ctx, back);
	    out.println (ctx.getGUIContext().getLook().getScroller (LA_pageId, buttons));

			_writeText( response, out, _wl_block116 , _wl_block116Bytes);
			out.print( String.valueOf(buttons));
			_writeText( response, out, _wl_block117 , _wl_block117Bytes);

	    return;
	}
	
    
    // Shared by the rest of the body. back gains a link carrying this page's hidden fields when
    // the summary is shown, and both are written after the valid branch.
    ButtonList buttons = new ButtonList();
    BackLink back = new BackLink(fjspSafeRequest);
    
    ICatalog theCatalog = null;
    theCatalog = cobj.getBean();
    boolean canViewCatalog = theCatalog != null && ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, theCatalog.getObjectGroupId());
    boolean canViewDiff = true;
    // The differences privilege is checked against the catalog's object group only once a catalog
    // is chosen. Until then canViewDiff stays true, so the selectors can still be shown.
    if (sbm.getSequence()>= 2)
	{
	    int catObjectGroupId = theCatalog.getObjectGroupId();
	    if(!ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__differences, catObjectGroupId))
		{
		    canViewDiff = false;
		}
	}
    
    if(!canViewDiff)
	{ // user does not have permission to view differences
	    out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_DO_NOT_HAVE_PRIVILEGE_CATALOG_DIFFERENCES).toString()));
	}
    else
	{

			_writeText( response, out, _wl_block118 , _wl_block118Bytes);
			out.print( String.valueOf( sbm.render(LA_pageId, "" + ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DIFFERENCES) + "", "" ) ));
			_writeText( response, out, _wl_block119 , _wl_block119Bytes);
			// The summary and the item list appear only after every selector step is complete;
			// until then only the selectors are rendered.
			if (sbm.isComplete())
	    {
		ICatalog currentCatalog = null;
		currentCatalog = cobj.getBean();
		int old_version_id = cvobj.getId();
		int new_version_id = cvobj2.getId();
		String strDiffTypes = diffobj.diff_type_ids;
		// The newer version bean cvobj2 is passed before the older cvobj.
		ICatalogDifferences differences = ctx.getCatalogMgr().getCatalogDifferences(currentCatalog, cvobj2, cvobj);
	
		// The chosen type string is either exactly the ALL value, or it is searched for the db
		// name of each kind with int values 0 to 3. Each match turns on one summary row, and a
		// kind that does not match keeps its row hidden.
		boolean bShowAll = strDiffTypes.equals(DiffTypeEnum.ALL_ENUM.db);
		boolean bShowAdded = false;
		boolean bShowRemoved = false;
		boolean bShowModified = false;
		boolean bShowUnchanged = false;
		bShowAdded = bShowAll || strDiffTypes.indexOf(DiffTypeEnum.getEnumFromIntValue(0).db) >= 0;
		bShowRemoved = bShowAll || strDiffTypes.indexOf(DiffTypeEnum.getEnumFromIntValue(1).db) >= 0;
		bShowModified = bShowAll || strDiffTypes.indexOf(DiffTypeEnum.getEnumFromIntValue(2).db) >= 0;
		bShowUnchanged = bShowAll || strDiffTypes.indexOf(DiffTypeEnum.getEnumFromIntValue(3).db) >= 0;
		
		HashMap items = new HashMap();
		// The Preview buttons set diff_type_to_display through the form below. When
		// getEnumFromDbName returns null, as checked next, counts are shown but no item list is
		// loaded.
		String diff_type_to_display = StringUtils
		    .checkString(fjspSafeRequest.getParameter("diff_type_to_display"), null);
	
		DiffTypeEnum diffTypeEnum = DiffTypeEnum.getEnumFromDbName(diff_type_to_display);
		boolean bGetItems = (diffTypeEnum != null);
	
		// Kind 1 reads its items from the catalog at new_version_id, and every other kind reads
		// from old_version_id. The result replaces the catalog held in cobj and is used for the
		// item list, permissions and paging below.
		if (null != diffTypeEnum)
		    {
			if (diffTypeEnum.num == 1)
				{
				currentCatalog = ctx.getCatalogMgr().getCatalogByIdVersion(currentCatalog.getId(), new_version_id);
				cobj.setBean(currentCatalog);

				}
			else
				{
				currentCatalog = ctx.getCatalogMgr().getCatalogByIdVersion(currentCatalog.getId(), old_version_id);
				cobj.setBean(currentCatalog);
				}
		    }
		// Counts stay 0 for kinds whose rows are hidden.
		int added_count = 0;
		int deleted_count = 0;
		int modified_count = 0;
		int unchanged_count = 0;
	
		out.println("<br>");

		// The summary is a table nested in a one-cell table whose background color comes from the
		// look, with a header row holding the localized title.
		out.println("<table cellspacing='1' cellpadding='0' border='0' bgcolor='"+ctx.getGUIContext().getLook().getTableBackGroundColor()+"'><tr><td>");
		out.println("<table cellspacing='0' cellpadding='2' border='0' width='100%' height='20'><tr><td align='left'>");
		out.println("<font color='#ffffff' size='2'><b>"+ctx.getMessage(ResourceList.CATALOG_INFO_DIFFERENCES_SUMMARY)+"</b></font>");
		out.println("</td></tr></table>");
		out.println("</td></tr>");
	
		// Each shown kind adds a row with its count and a Preview button that posts the kind's db
		// name. Items are fetched only for the kind whose number matches diffTypeEnum.num, so at
		// most one getItems call runs. If that kind's row is hidden, items stays empty and no list
		// appears.
		if (bShowAdded)
		    {
			if (bGetItems && diffTypeEnum.num == 0)
			    {
				items = differences.getItems(ctx, DiffTypeEnum.ADDED_ENUM);
			    }
			added_count = differences.getItemsCount(ctx, DiffTypeEnum.ADDED_ENUM);
			out.println("<tr><td><table border='0' bgcolor='#c4c4c4' cellpadding='3' cellspacing='0' width='100%'>");
			out.println("<tr><td nowrap width='100%'><p><b>" +ctx.getMessage(ResourceList.CATALOG_INFO_NUMBER_ADDED)+" </b></td><td nowrap align='right'><b>&nbsp;&nbsp;&nbsp;" + added_count + "</b></td>");
	
			out.println("<td align='right'>" + UtilBean.getSubmitButtonJS(ctx, ctx
			    .getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON), "onClick='submit_view_item_list_of_diff_type_form(\""+DiffTypeEnum.ADDED_ENUM.db+"\"); return false'", true, null) + "</td></tr></table></td></tr>");
	
		    }
	
		if (bShowRemoved)
		    {
			if (bGetItems && diffTypeEnum.num == 1)
			    {
				items = differences.getItems(ctx, DiffTypeEnum.DELETED_ENUM);
			    }
			deleted_count = differences.getItemsCount(ctx, DiffTypeEnum.DELETED_ENUM);
			out.println("<tr><td><table border='0' bgcolor='#c4c4c4' cellpadding='3' cellspacing='0' width='100%'>");
			out.println("<tr><td nowrap width='100%'><p><b>" +ctx.getMessage(ResourceList.CATALOG_INFO_NUMBER_DELETED)+" </b></td><td nowrap align='right'><b>&nbsp;&nbsp;&nbsp;" + deleted_count + "</b></td>");
	
			out.println("<td align='right'>" + UtilBean.getSubmitButtonJS(ctx, ctx
				    .getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON), "onClick='submit_view_item_list_of_diff_type_form(\""+DiffTypeEnum.DELETED_ENUM.db+"\"); return false'", true, null) + "</td></tr></table></td></tr>");
	
		    }
	
		if (bShowModified)
		    {
			if (bGetItems && diffTypeEnum.num == 2)
			    {
				items = differences.getItems(ctx, DiffTypeEnum.MODIFIED_ENUM);
			    }
			modified_count = differences.getItemsCount(ctx, DiffTypeEnum.MODIFIED_ENUM);
			out.println("<tr><td><table border='0' bgcolor='#c4c4c4' cellpadding='3' cellspacing='0' width='100%'>");
			out.println("<tr><td nowrap width='100%'><p><b>" +ctx.getMessage(ResourceList.CATALOG_INFO_NUMBER_MODIFIED)+" </b></td><td nowrap align='right'><b>&nbsp;&nbsp;&nbsp;" + modified_count + "</b></td>");
			out.println("<td align='right'>" + UtilBean.getSubmitButtonJS(ctx, ctx
				    .getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON), "onClick='submit_view_item_list_of_diff_type_form(\""+DiffTypeEnum.MODIFIED_ENUM.db+"\"); return false'", true, null) + "</td></tr></table></td></tr>");
	
		    }
	
		if (bShowUnchanged)
		    {
			if (bGetItems && diffTypeEnum.num == 3)
			    {
				items = differences.getItems(ctx, DiffTypeEnum.UNCHANGED_ENUM);
			    }
			unchanged_count = differences.getItemsCount(ctx, DiffTypeEnum.UNCHANGED_ENUM);
			out.println("<tr><td><table border='0' bgcolor='#c4c4c4' cellpadding='3' cellspacing='0' width='100%'>");
			out.println("<tr><td nowrap width='100%'><p><b>" +ctx.getMessage(ResourceList.CATALOG_INFO_NUMBER_UNCHANGED)+" </b></td><td nowrap align='right'><b>&nbsp;&nbsp;&nbsp;" + unchanged_count + "</b></td>");
			out.println("<td align='right'>" + UtilBean.getSubmitButtonJS(ctx, ctx
				    .getImage(ResourceList.COMMON_IMAGE_PREVIEW_BUTTON), "onClick='submit_view_item_list_of_diff_type_form(\""+DiffTypeEnum.UNCHANGED_ENUM.db+"\"); return false'", true, null) + "</td></tr></table></td></tr>");
	
		    }
	
		out.println("</table>");
	
		// Hidden fields that replay the current state. sequence is beans.length + 1 = 5, one past
		// the four steps, and the fields also carry the submitted type names and ids and the kind
		// to display. Each is attribute-escaped because it echoes a request value.
		String id_hidden_fields = "";
		id_hidden_fields += "<input type=hidden name=sequence value='"+ (beans.length + 1) + "'>";
		id_hidden_fields += "<input type=hidden name=diff_type_names value='"+ escapeAttr(fjspSafeRequest.getParameter("diff_type_names")) + "'>";
		id_hidden_fields += "<input type=hidden name=diff_type_ids value='"+ escapeAttr(fjspSafeRequest.getParameter("diff_type_ids")) + "'>";
		id_hidden_fields += "<input type=hidden name=diff_type_to_display value='"+ escapeAttr(diff_type_to_display) + "'>";
	
		// The back link returns to this page with the same hidden fields, so going back restores
		// the summary and the chosen kind.
		back.addNewLink(Tools.getURL(ctx, LA_pageId), ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DIFFERENCES).toString(), id_hidden_fields);
	

		// Whatever ItemAction.doAction returns for this request is printed in a paragraph ahead of
		// the item list.
		out.println("<p>" + ItemAction.doAction (fjspSafeRequest, ctx));

		if ( items != null && items.size() > 0 )
		    {
			// display items
			int item_ids[] = new int[ items.size() ];
			int index = 0;
			Iterator iter = items.keySet().iterator();
			while ( iter.hasNext() )
			    {
				item_ids[ index++ ] = ( ( Integer ) iter.next() ).intValue();
			    }

			ItemDataSource ids = null;
			// With fewer than 1000 ids, the data source takes them directly. With 1000 or more,
			// they first go through getItemSet and its id source.
			if ( items.size() < 1000 )
			    ids = new ItemDataSource(ctx, currentCatalog, item_ids);
			else
			    {
				ids = new ItemDataSource(ctx, currentCatalog, ctx.getCatalogMgr().getItemSet(currentCatalog, item_ids, false).getIdSource().getIds());
			    }

			if (ids.size() != 0)
			{
			// Repaginate

			String start_at = StringUtils.checkString(fjspSafeRequest.getParameter("repaginate_start_at_row"),("0"));

			int itemCount = ids.size();


			int beginRow = (itemCount == 0 ? 0 : Integer.parseInt(start_at) + 1);
			int pageSize = ItemSetView.getPageSize(ctx, currentCatalog);
			// Example with 120 items and a page size of 50: start 0 gives rows 1 to 1 + 49 = 50,
			// and start 100 gives 101 to 101 + 19 = 120. Start 200 gives beginRow 201 and endRow
			// 201 - 81 = 120, which is below beginRow, so the range resets to 1 to min(50, 120) =
			// 50.
			int endRow = beginRow + (itemCount-beginRow < pageSize ? itemCount-beginRow : pageSize-1);
			if (endRow < beginRow)
			    {
				// Cannot end before it begins, reset default values
				beginRow = 1;
				endRow = Math.min (pageSize, itemCount);
			    }

			String sDiffTypeName = diffTypeEnum.toString(ctx);
			// With that example, the title reads the localized kind name followed by Items (1-50
			// of 120).
			String title = sDiffTypeName + " Items" + " (" + beginRow +"-"+ endRow + " of " + itemCount + ")";

	
			StringBuffer form_hidden_fields_sb = new StringBuffer(id_hidden_fields);
			StringBuffer html = new StringBuffer();
			StringBuffer bottomHTML = new StringBuffer();
			StringBuffer scriptBuffer = new StringBuffer();   
	
			boolean canViewItems = false;
			boolean canEditItems = false;
			boolean canDeleteItems = false;   
	
			// For ordinary catalogs, the modify or delete privilege grants edit or delete only
			// when the catalog is modifiable, and otherwise grants view; the view privilege grants
			// view. Lookup tables skip the privilege checks: view is always on, and edit and
			// delete follow isModifiable.
			boolean isModifiable = currentCatalog.isModifiable(); 
	    
	    
			if (!currentCatalog.isLookupTable())
			    {
				// non-lookup tables
				if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__modify_items, currentCatalog.getObjectGroupId()))
				{ 		
				    if(isModifiable) canEditItems = true;
				    else canViewItems = true;
				}
				if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__delete_items, currentCatalog.getObjectGroupId()))
				{     			
				    if(isModifiable) canDeleteItems = true;
				    else canViewItems = true;
				}        
				if(ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__view_items, currentCatalog.getObjectGroupId()))
				    canViewItems = true;
			    }
			else {
			    // lookup tables
			    if (isModifiable)
			    {
				// always allow edit/remove on lookup tables
				canEditItems = true;
				canDeleteItems = true;
			    }
			    canViewItems = true;
			} 
			// The view fills the four buffers. The modified kind (num 2) switches on its extra
			// flag, and new_version_id is passed along. The top, bottom and script parts are then
			// printed in that order.
			ItemSetView.displayItemListAttributes( fjspSafeRequest, currentCatalog, null, ctx, ids, null, LA_pageId, title, canViewItems, canEditItems, canDeleteItems, true, false, diffTypeEnum.num == 2, new_version_id, null, buttons, html, bottomHTML, form_hidden_fields_sb, scriptBuffer );
			out.println(html); // top
			out.println(bottomHTML); // bottom
			out.println ("<script language='JavaScript'>");

			out.println(scriptBuffer);

			out.println("</script>");
			}
		    }

			// The Preview form posts back to this same page with the replayed hidden fields and
			// the back-link fields inside it.
			_writeText( response, out, _wl_block120 , _wl_block120Bytes);
			out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CAT_DIFFERENCES) ));
			_writeText( response, out, _wl_block121 , _wl_block121Bytes);
			out.print( String.valueOf( id_hidden_fields ) );
			_writeText( response, out, _wl_block122 , _wl_block122Bytes);
			out.print( String.valueOf( back.getIntoForm() ) );
			_writeText( response, out, _wl_block123 , _wl_block123Bytes);
	    }
	}

			// Runs after either the privilege message or the summary, so the back button and the
			// scroller close the body of every valid page that got past the catalog load.
			buttons.addButton(ctx, back);
	    out.println(ctx.getGUIContext().getLook().getScroller(LA_pageId, buttons));
              	out.println(buttons.toString());
			_writeText( response, out, _wl_block124 , _wl_block124Bytes);
			_writeText( response, out, _wl_block125 , _wl_block125Bytes);
			_writeText( response, out, _wl_block126 , _wl_block126Bytes);
			_writeText( response, out, _wl_block127 , _wl_block127Bytes);
			_writeText( response, out, _wl_block128 , _wl_block128Bytes);
 	}	
    else
    {
	// After the warning is shown, setValid(true) restores the flag so that the next request on
	// this session context starts as valid.
	out.println(ctx.getGUIContext().getLook().startParagraph(LA_pageId, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
	out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
	out.println(ctx.getGUIContext().getLook().endParagraph());
	ctx.setValid(true);
    }

				ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(LA_pageId));

		
	//--- Bottom

			_writeText( response, out, _wl_block129 , _wl_block129Bytes);
			
 //--- performance 
try
{
    // A failure while timing or recording is only printed, so it cannot stop the footer from being
    // written.
    timer.stop();
    out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");

    AustinPerformance.update(LA_pageId, timer.getDiff());
}
catch (Throwable e)
{
    e.printStackTrace();
}


			_writeText( response, out, _wl_block130 , _wl_block130Bytes);
			// The look's bottom row is written before the closing body and html tags.
			out.println(ctx.getGUIContext().getLook().displayBottomRow(LA_pageId));
			_writeText( response, out, _wl_block131 , _wl_block131Bytes);
			_writeText( response, out, _wl_block132 , _wl_block132Bytes);
			_writeText( response, out, _wl_block133 , _wl_block133Bytes);
			_writeText( response, out, _wl_block134 , _wl_block134Bytes);
			_writeText( response, out, _wl_block135 , _wl_block135Bytes);
			_writeText( response, out, _wl_block136 , _wl_block136Bytes);
			_writeText( response, out, _wl_block137 , _wl_block137Bytes);
			_writeText( response, out, _wl_block138 , _wl_block138Bytes);
			_writeText( response, out, _wl_block139 , _wl_block139Bytes);
			_writeText( response, out, _wl_block140 , _wl_block140Bytes);
			_writeText( response, out, _wl_block141 , _wl_block141Bytes);
			_writeText( response, out, _wl_block142 , _wl_block142Bytes);
			_writeText( response, out, _wl_block143 , _wl_block143Bytes);
			_writeText( response, out, _wl_block144 , _wl_block144Bytes);
			 
    
	}
	catch (Throwable te)
	{ 
	    // By default the output is a script that sends the top window to the static error page,
	    // passing the user's locale setting, or an empty string when there is none.
	    String errMsg;
	    
	    String s = StringUtils
		.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db,("DEFAULT_INSTANCE")),(""));
	    
	    errMsg = "<script language=\"JavaScript\">\n"+
		("top.document.location.href = \"")+Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR)+("?locale=")+s+("\"\n")+
		("</script>\n");
	    
	    String enforceException = "true";
	    
	    try
            {
                // Only throwables that are not AustinException are logged here.
                if (!(te instanceof  AustinException))
                {
                    Logger.getLogger("jsp.footer").error("Not an AustinException", te);
                }
                
                // When exception_visible is set to true and ctx.isAustin() is true, the redirect
                // script is replaced by the stack trace shown as an error. Anything that fails
                // while logging or formatting is swallowed, and the finally block still prints
                // errMsg.
                enforceException = Configuration.getValue("exception_visible", "");
                if ("true".equals(enforceException) && ctx.isAustin())
		{
		    CharArrayWriter caw = new CharArrayWriter(1000);
		    PrintWriter pw = new PrintWriter(caw);
		    
		    te.printStackTrace(pw);
		    errMsg = UtilBean.showError (ctx,caw.toString());
		    pw.close();
		}
            }
            catch (Throwable logException)
            {
                // failures while reporting the error are ignored
            }
            finally
            {
		out.println(errMsg);
            }
	}
	finally 
	{
	    try
            {
                // Database work is cleaned up first. The page's performance entry is then closed,
                // and the log is dumped inside a transaction; dump returns the profile id used for
                // the popup link.
                ctx.getDBContext().cleanUp();

		ctx.getPerfLog().end("Page::"+ctx.getPageURL(LA_pageId));
		int perfID = 0;

		ctx.getDBContext().useTransaction();
		perfID = ctx.getPerfLog().dump();

		try
		{
		    // Display popup only if requested in the session and profiling is enabled
		    if (ctx.getSessionContext().getFromSession ("PERF_POPUP") != null && profileEnabled)
		    {
			// The profile link opens the profile analysis page for that id in a popup window and
			// is shown as a result message.
			String ref = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)+("?profile_id=") + perfID;
			String link = UtilBean.getSubmitButtonJS(ctx, 
								 "<b><u> Page Profile </u></b>", 
								 ("onClick=\"openTrigoPopupWin('")+ref+("'); return false;\""),
								 false, null);
	    
			out.println(UtilBean.showResult(ctx, "Profile info for "+perfID+" ready at "+link));
		    }
		}
		catch (Throwable te2)
		{
		    Logger.getLogger("jsp.footer").error("Could not display popup", te2);
		}

		// The commit covers the performance dump. Any failure in this block rolls back and is
		// logged, and cleanUp then runs once more on every path.
		ctx.getDBContext().commit();

            }
            catch (Throwable th2)
            {
		ctx.getDBContext().rollback();
                th2.printStackTrace();
                Logger.getLogger("jsp.footer").error("Performance: rollback" , th2);
            }
            finally
            {
                ctx.getDBContext().cleanUp();
            }
	    // Unregistering here pairs with registerJSP at the start of the try. It runs after the
	    // database cleanup, whether the page succeeded or failed.
	    FuzaoThread.unregisterThread();
	}

   
    
			

    // JSP Forward handler
    if (  null != ctx
	  && null != ctx.getGUIContext()
	  && ctx.getGUIContext().isJSPForwardSet() 
	  )
    {
	// Forward parameters are joined into a query string with ? before the first and & before the
	// rest. For example, a=1 and b=2 give ?a=1&b=2, in the map's iteration order, and keys and
	// values are appended as they are.
	StringBuffer a_params = new StringBuffer("");
	HashMap a_paramMap;
	
	a_paramMap = ctx.getGUIContext().getJSPForwardParams();
	if (   null != a_paramMap
            && a_paramMap.size() > 0
	)
	{
	    int a_cnt = 0;
	    Iterator iter = a_paramMap.entrySet().iterator();
	    while (iter.hasNext())
	    {
		Map.Entry entry = (Map.Entry)iter.next();
		String key = (String) entry.getKey();
		String value = (String) entry.getValue();
		
		if (a_cnt == 0)
		{
		    a_params.append(new StringBuffer().append("?")
				    .append(key).append("=").append(value).append(""));
		}
		else
		{
		    a_params.append(new StringBuffer().append("&")
				    .append(key).append("=").append(value).append(""));
		}
		
		a_cnt++;
	    }
	}

	// The query part is turned into UTF-8 bytes, and each byte is read back as one ISO8859-1 char,
	// so a two-byte UTF-8 character becomes two chars; the base URL is left as it is. The stored
	// URL is cleared before forwarding so that a later request on this context does not forward
	// again.
	String jspForwardURL = new StringBuffer().append(ctx.getGUIContext().getJSPForwardURL())
	.append(new String(a_params.toString().getBytes("UTF-8"), "ISO8859-1")).toString();
	ctx.getGUIContext().setJSPForwardURL(null);

	// Clearing drops the page rendered so far, so that the forward target writes into an empty
	// response.
	out.clear();
	pageContext.forward(jspForwardURL);
	return;
    }
 
			_writeText( response, out, _wl_block145 , _wl_block145Bytes);
			_writeText( response, out, _wl_block146 , _wl_block146Bytes);
			_writeText( response, out, _wl_block147 , _wl_block147Bytes);

	} catch( Throwable t ) {
		// Pops any nested body writers pushed during the page until out is the original writer
		// again, so the exception handler writes to the page's own output.
		while (out != null && out != _jspx_out) {
  		out = pageContext.popBody();
 		} 
		((PageContextImpl) pageContext).handlePageException( t);
	}
	
	}
}
