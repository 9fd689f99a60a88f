/*
 * Renders the HTML detail page for one catalog and applies the edit actions that the page's own
 * forms post back to it. _jspService finds or creates the session context and checks the login,
 * then writes fixed header text and client scripts through _writeText. It loads the catalog from
 * the request or the session basket and runs the requested doit action under a catalog lock and a
 * transaction. It then builds tables for the catalog's properties, hierarchies, attributes, link
 * attributes, location relations and versions, followed by hidden forms that the page scripts
 * submit. buildScriptHandler and buildDropdownHandler each add one table row, wrapped in a form
 * whose name the posted action depends on; once past the login check, a finally block ends
 * performance logging, cleans up the database context and unregisters the thread.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.db.QueryExec;
import com.ibm.ccd.common.enums.gen.AttributeGroupTypeEnum;
import com.ibm.ccd.common.enums.gen.BasicTypeEnum;
import com.ibm.ccd.common.enums.gen.CatalogAttributeEnum;
import com.ibm.ccd.common.enums.gen.CategoryTreeTypeEnum;
import com.ibm.ccd.common.enums.gen.ContainerAttributeEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.enums.gen.DirectoriesEnum;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;
import com.ibm.ccd.common.enums.gen.SchemaFacetEnum;
import com.ibm.ccd.common.enums.gen.SessionBeanEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMap;
import com.ibm.ccd.common.gendb.GenCtgCgmCatalogCatalogMapTable;
import com.ibm.ccd.common.gendb.GenCtgCtgCatalogTable;
import com.ibm.ccd.common.gendb.GenCtgCtrCategoryTreeTable;
import com.ibm.ccd.common.gendb.GenCtgFeeFeedTable;
import com.ibm.ccd.common.gendb.GenCtgRecRelationContainer;
import com.ibm.ccd.common.gendb.GenCtgSelSelection;
import com.ibm.ccd.common.gendb.GenCtgSelSelectionTable;
import com.ibm.ccd.common.gendb.GenCtgSynSyndicationTable;
import com.ibm.ccd.common.gendb.GenCtgVerVersion;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.DelimitedStringTools;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.SessionBeanBasket;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.util.Utils;
import com.ibm.ccd.common.web.webactions.Exp;
import com.ibm.ccd.common.web.webactions.gen.EditScriptWA;
import com.ibm.ccd.common.web.webactions.gen.NewScriptWA;
import com.ibm.ccd.common.web.webactions.gen.SetCatalogScriptWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.SelectInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.Catalog;
import com.ibm.ccd.content.common.CatalogMgr;
import com.ibm.ccd.content.common.RelationContainer;
import com.ibm.ccd.content.controls.SingleValueSpecAttributesCtrl;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.ICategoryTree;
import com.ibm.ccd.element.common.AbstractContainer;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.DBTypeUtility;
import com.ibm.ccd.element.common.DbContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.element.interfaces.ISpec;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
 * Page class whose static text is kept as numbered blocks. The numbering and order of blocks must
 * match the order in which the page's fragments are written.
 *
 * Each text block below is stored both as a String and as a byte array derived from it. Both are
 * built once, when the class loads, and never change afterwards.
 *
 * Servlet for the catalog detail page. As a StaleIndicator it reports whether the page or any of
 * its included files has changed since this class was built.
 *
 * Catalog detail page: shows a catalog's properties, hierarchies, attributes,
 * link attributes and versions, and handles the edit actions posted back to it.
 */
public final class __catalog_detail extends JspBase implements
		StaleIndicator {

	/**
	 * Page id that keys every ctx lookup in _jspService: page URL and id, title, menu, access
	 * check, activity log, and the labels of the performance log entries. The page's own forms
	 * take their action from Tools.getURL(ctx, subMenu), so changing this value also changes where
	 * those forms post.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_CATALOG_DETAIL;

	/**
	 * This field is not final and is assigned before every byte-array initializer below, so those
	 * initializers see true. Moved beneath them, they would see the default false.
	 *
	 * Cleared for good by _getBytes if ISO8859_1 is unavailable. It is declared before every byte
	 * block on purpose: static initializers run in text order, so moving it below them would let its
	 * "= true" undo a failure already recorded.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;

	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
	/**
	 * Each blockN string serves only to build its blockNBytes array; _jspService passes its own
	 * copy of the same text as a literal next to that array. The two must stay identical.
	 * _writeText sends the bytes when the response encoding is Latin-1 compatible and the literal
	 * otherwise, so editing only one of them would make the page differ by encoding.
	 */
	private static final String _wl_block0 = "<!-- {COPYRIGHT-TOP} -\n"
			+ "- Licensed Materials - Property of Example Vendor\n" + "- 5724-I68\n"
			+ "-\n" + "- (C) Copyright Example Vendor 2000, 2006\n" + "-\n"
			+ "- US Government Users Restricted Rights - Use, duplication, or\n"
			+ "- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n"
			+ "- {COPYRIGHT-END} -->\n" + "\n";
	/**
	 * Encoded with ISO8859_1, one of the encodings _hasEncodingChanged accepts, so these bytes can
	 * be written unchanged whenever that check returns false.
	 */
	private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

	private static final String _wl_block1 = "\n";
	private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);

	private static final String _wl_block2 = "\n";
	private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);

	private static final String _wl_block3 = "\n";
	private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);

	private static final String _wl_block4 = "\n";
	private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);

	private static final String _wl_block5 = "\n";
	private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);

	private static final String _wl_block6 = "\n";
	private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);

	private static final String _wl_block7 = "\n";
	private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);

	private static final String _wl_block8 = "\n";
	private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);

	private static final String _wl_block9 = "\n";
	private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);

	private static final String _wl_block10 = "\n";
	private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);

	private static final String _wl_block11 = "\n";
	private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);

	private static final String _wl_block12 = "\n";
	private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);

	private static final String _wl_block13 = "\n";
	private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);

	private static final String _wl_block14 = "\n";
	private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);

	private static final String _wl_block15 = "\n";
	private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);

	private static final String _wl_block16 = "\n";
	private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);

	private static final String _wl_block17 = "\n";
	private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);

	private static final String _wl_block18 = "\n";
	private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);

	private static final String _wl_block19 = "\n";
	private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);

	private static final String _wl_block20 = "\n";
	private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);

	private static final String _wl_block21 = "\n";
	private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);

	private static final String _wl_block22 = "\n\n";
	private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);

	private static final String _wl_block23 = "\n";
	private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);

	private static final String _wl_block24 = "\n\n";
	private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);

	private static final String _wl_block25 = "\n\n\n";
	private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);

	private static final String _wl_block26 = "\n";
	private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);

	private static final String _wl_block27 = "\n";
	private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);

	private static final String _wl_block28 = "\n";
	private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);

	private static final String _wl_block29 = "\n";
	private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);

	private static final String _wl_block30 = "\n";
	private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);

	private static final String _wl_block31 = "\n";
	private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);

	private static final String _wl_block32 = "\n";
	private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);

	private static final String _wl_block33 = "\n";
	private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);

	private static final String _wl_block34 = "\n\n";
	private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);

	private static final String _wl_block35 = "\n\n";
	private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);

	private static final String _wl_block36 = "\n\n\n";
	private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);

	/**
	 * Blocks 37 to 39 frame the optional dir attribute; _jspService writes block 38 between them
	 * only for bidirectional locales, so the tag is either "<html >" or "<html  dir="RTL" >".
	 */
	private static final String _wl_block37 = "\n<html ";
	private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);

	private static final String _wl_block38 = " dir=\"RTL\" ";
	private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);

	private static final String _wl_block39 = ">\n";
	private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);

	private static final String _wl_block40 = "\n";
	private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);

	private static final String _wl_block41 = "\n";
	private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);

	private static final String _wl_block42 = "\n\n";
	private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);

	private static final String _wl_block43 = "\n";
	private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);

	private static final String _wl_block44 = "\n";
	private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);

	private static final String _wl_block45 = "<!-- \n"
			+ "-- Example Vendor Confidential\n" + "-- OCO Source Materials\n"
			+ "-- 5724-I68.\n"
			+ "-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n"
			+ "-- US Government Users Restricted Rights - Use, duplication or disclosure \n"
			+ "-- restricted by GSA ADP Schedule Contract with Example Vendor\n"
			+ "-->\n";
	private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);

	private static final String _wl_block46 = "\n";
	private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);

	private static final String _wl_block47 = "\n";
	private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);

	private static final String _wl_block48 = "\n";
	private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);

	private static final String _wl_block49 = "\n";
	private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);

	private static final String _wl_block50 = "\n";
	private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);

	private static final String _wl_block51 = "\n";
	private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);

	private static final String _wl_block52 = "\n";
	private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);

	private static final String _wl_block53 = "\n";
	private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);

	private static final String _wl_block54 = "\n";
	private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);

	private static final String _wl_block55 = "\n";
	private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);

	private static final String _wl_block56 = "\n";
	private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);

	private static final String _wl_block57 = "\n";
	private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);

	private static final String _wl_block58 = "\n";
	private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);

	private static final String _wl_block59 = "\n";
	private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);

	private static final String _wl_block60 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);

	private static final String _wl_block61 = "\n";
	private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);

	private static final String _wl_block62 = "\n";
	private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);

	/**
	 * Opens the client script with the initialTime stamp that the footer timing code reads, then
	 * starts a table cell tag that block 64 finishes. _jspService prints fontStyle between the
	 * two, so the cell gets the GB18030 font style only when that setting is on and an empty
	 * attribute slot otherwise.
	 */
	private static final String _wl_block63 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\n"
			+ "var pagectx = new Object();\n"
			+ "var oPopup = window.createPopup();\n\n"
			+ "function show(obj)\n"
			+ "{   \n    \n"
			+ "    var display='<table><tr><td nowrap ";
	private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);

	/**
	 * Completes show(obj). It fills the popup with the selected option's text, opens it once at
	 * zero width to measure scrollWidth, hides it, and reopens it at the mouse event offsets with
	 * the measured width. With no option selected, selectedIndex is -1 and the popup shows an
	 * empty cell.
	 */
	private static final String _wl_block64 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n"
			+ "    var selectedIndex = obj.selectedIndex;\n\n"
			+ "    // If nothing is selected the index will be -1\n"
			+ "    // which we don't want to attempt to retrieve the text for...\n"
			+ "    if (selectedIndex >= 0)\n"
			+ "    {\n"
			+ "        display+=obj.options[obj.selectedIndex].text;\n"
			+ "    }\n\n"
			+ "    display+='</td></tr></table>';\n"
			+ "    oPopup.document.body.innerHTML =display; \n"
			+ "    var popupBody = oPopup.document.body; \n"
			+ "    // The following popup object is used only to detect what height the\n"
			+ "    // displayed popup object should be using the scrollHeight property.\n"
			+ "    // This is important because the size of the popup object varies\n"
			+ "    // depending on the length of the definition text. This first\n"
			+ "    // popup object is not seen by the user.\n"
			+ "    oPopup.show(0, 0, 0, 25); \n"
			+ "    var realWidth= popupBody.scrollWidth;\n"
			+ "    // Hides the dimension detector popup object.\n"
			+ "    oPopup.hide(); \n    \n"
			+ "    var lefter2 = event.offsetY+0;\n"
			+ "    var topper2 = event.offsetX+0; \n"
			+ "    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"
			+ "}\n</script>\n\n"
			+ "<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);

	private static final String _wl_block65 = "\n\n<html ";
	private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);

	private static final String _wl_block66 = " dir=\"RTL\" ";
	private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);

	/**
	 * _jspService prints the page title between this block and the next, and prints
	 * Const.CHARSET_VALUE right after block 68, so the meta tag ends up reading charset= followed
	 * by that constant.
	 */
	private static final String _wl_block67 = ">\n<head>\n<title>";
	private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);

	private static final String _wl_block68 = "</title>\n"
			+ "<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n"
			+ "<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n"
			+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);

	private static final String _wl_block69 = "\">\n\n";
	private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);

	private static final String _wl_block70 = "\n"
			+ "<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);

	private static final String _wl_block71 = "\n"
			+ "<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"
			+ "<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"
			+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"
			+ "<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n"
			+ "\n"
			+ "<script>\n"
			+ "function nyi() { alert('not yet implemented');}\n"
			+ "Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"
			+ "//Menu.prototype.mouseHoverDisabled = true;\n"
			+ "Menu.prototype.showTimeout = 250;\n"
			+ "Menu.prototype.closeTimeout = 250;\n" + "</script>\n\n\n";
	private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);

	private static final String _wl_block72 = "\n\n";
	private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);

	private static final String _wl_block73 = "\n\n";
	private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);

	private static final String _wl_block74 = "\n\n";
	private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);

	/**
	 * Starts the session-timeout script. Each block up to 85 ends exactly where _jspService prints
	 * a number or a message, usually the warning threshold in milliseconds. The script's text is
	 * therefore split across many constants, and the order of the writes cannot change without
	 * breaking the script.
	 */
	private static final String _wl_block75 = "\n"
			+ "<script language=\"JavaScript\">\n\n\n"
			+ "    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
			+ "        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);

	private static final String _wl_block76 = ")\n        {\n"
			+ "            if (window.confirm(\"";
	private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);

	/**
	 * On the IE4 path, confirming the warning submits reset_session_form, which the code in block
	 * 83 writes with a hidden iframe as its target, so the page itself does not navigate; the next
	 * check is then scheduled.
	 */
	private static final String _wl_block77 = "\"))\n            {\n"
			+ "                var f = document.reset_session_form;\n"
			+ "                f.submit();\n"
			+ "                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);

	private static final String _wl_block78 = ");\n            }\n"
			+ "        }\n" + "        else\n        {\n"
			+ "            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);

	/**
	 * Both schedule calls append -timeSinceLastPost to the printed threshold. The next check
	 * therefore fires when the threshold is reached, counted from the last post rather than from
	 * now.
	 */
	private static final String _wl_block79 = "-timeSinceLastPost);\n        }\n    }\n\n"
			+ "    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"
			+ "        if (timeSinceLastPost >= ";
	private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);

	/**
	 * The popup path opens a small window centred on the screen, writes a form and a confirm
	 * script into it, and closes it at once. Inside that window, confirming submits the form and
	 * asks the opener to schedule the next check.
	 */
	private static final String _wl_block80 = ")\n"
			+ "        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n"
			+ "            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"
			+ "            reset_session_window.document.writeln('<html><body>');\n"
			+ "            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"
			+ "            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"
			+ "            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);

	private static final String _wl_block81 = "\"))');\n"
			+ "            reset_session_window.document.writeln('    {');\n"
			+ "            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"
			+ "            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);

	private static final String _wl_block82 = ");');\n"
			+ "            reset_session_window.document.writeln('    }');\n"
			+ "            reset_session_window.document.writeln('<\\/script>');\n"
			+ "            reset_session_window.document.writeln('</body></html>');\n"
			+ "            reset_session_window.close();\n        }\n"
			+ "        else\n        {\n"
			+ "            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);

	
    /**
     * The script's IE4 flag picks the path: IE4 gets a hidden iframe and form plus the
     * resetTrigoSessionIE4 loop, and any other browser gets the resetTrigoSessionPopup loop. Both
     * loops first fire after the printed threshold.
     */
    private static final String _wl_block83 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);

    private static final String _wl_block84 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);

    private static final String _wl_block85 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);

    private static final String _wl_block86 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);

    /**
     * Declares the bookmark variables as empty strings before the optional block that fills
     * page_bookmark_mylinks_submenu_id, so later scripts can read them even when the page is not
     * bookmarkable.
     */
    private static final String _wl_block87 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);

    private static final String _wl_block88 ="\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);

    /**
     * Walks top.frames[0].frames[0].frames[0] with a null check at every level. The link is added
     * only when that left frame and its LastVisitedModule.instance exist; in any other frame
     * layout the code does nothing.
     */
    private static final String _wl_block89 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);

    private static final String _wl_block90 ="', '";
    private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);

    private static final String _wl_block91 ="');\n           }\n        }\n    }\n";
    private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);

    /**
     * Writes the breadcrumb markup, printed right after this block, into the parent window's
     * path_of_active_page element, but only when the parent has such an element.
     */
    private static final String _wl_block92 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);

    private static final String _wl_block93 ="\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);

    /**
     * Publishes two localized messages on SMARTRENDERER and the isBidiUser and ignoreLengthCheck
     * flags as script globals. The values are printed between blocks 94 and 98. The messages pass
     * through escapeForJS first because they sit inside double-quoted string literals.
     */
    private static final String _wl_block94 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);

    private static final String _wl_block95 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);

    private static final String _wl_block96 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);

    private static final String _wl_block97 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);

    private static final String _wl_block98 =";\n\n</script>\n";
    private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);

    /**
     * openVerWin builds its URL from the statistics page address printed after this block plus
     * ?ver_id= and the id. submit_statistics_form calls it with the value of the checked version
     * radio button.
     */
    private static final String _wl_block99 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/catalog_detail_jsp_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n\n\n<script language=\"JavaScript\">\nvar window_version_summary = null;\n\nfunction openVerWin(ver_id)\n{\n    window_version_summary = openTrigoPopupWin('";
    private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);

    /**
     * Each helper copies its argument into a hidden field of a named form and submits that form.
     * spec_explore_form and category_tree_explore_form are written near the end of the page and
     * post to the spec and category tree pages, so these functions stop working if those forms are
     * renamed or removed.
     */
    private static final String _wl_block100 ="?ver_id=' + ver_id);\n}\n\nfunction closeWin()\n{\n    if (window_version_summary != null && !window_version_summary.closed)\n    {\n        window_version_summary.close();\n    }\n}\n\nfunction spec_explore(id)\n{\n    var f = document.spec_explore_form;\n    f.specid.value = id;\n    f.submit();\n    return true;\n}\n\nfunction category_tree_explore(id)\n{\n    var f = document.category_tree_explore_form;\n    f.ctr_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction add_attribute()\n{\n    var f = document.add_attribute_form;\n    if ((f.attribute_value.value == null) || (f.attribute_value.value == \"\"))\n    {\n        alert('";
    private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);

    private static final String _wl_block101 ="');\n    }\n    else if ((f.attribute_name.value == null) || (f.attribute_name.value == \"\"))\n    {\n        alert('";
    private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);

    /**
     * checkInvalidString receives the field, the label printed after this block, and the set of
     * forbidden characters twice. add_attribute submits only when the call returns an empty
     * string; otherwise it shows the returned error and stays on the page.
     */
    private static final String _wl_block102 ="');\n    }\n    else\n    {\n        \n         var s = checkInvalidString(\n                                         f.attribute_name, \n                                         \"";
    private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);

    private static final String _wl_block103 ="\",\n                                         '[]{}:\\/\"\\'#@<>,*|', \n                                         '[]{}:\\/\"\\'#@<>,*|'\n                                    );\n                                    \n        if (s == '')f.submit();\n        else{     \n                 showFormError(s);\n                 return ;\n            }\n\n    }\n    return false;\n}\n\nfunction delete_attribute(name)\n{\n    var f = document.delete_attribute_form;\n    f.attribute_name.value = name;\n    var msg = \"";
    private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);

    /**
     * delete_attribute and delete_secondary_category_tree both pass the printed message through
     * formatMessage, with the clicked name as its first argument, before asking for confirmation.
     * delRelation does the same with CATALOG_DETAIL.CATALOG_DETAIL_JS from the included script.
     * Only a confirmed dialog submits the form.
     */
    private static final String _wl_block104 =" \" ;\n    var args_arr=new Array();\n    args_arr[0]=name;\n    msg = formatMessage(msg,args_arr);\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    return false;\n}\n\nfunction newRelationCtg()\n{\n    var f = document.relation_ctg_create_form;\n    f.submit();\n\n    return false;\n}\n\n\nfunction editRelationInh(relCtgId)\n{\n    var f = document.edit_relation_inh;\n    f.relCtgId.value = relCtgId;\n    f.submit();\n\n    return false;\n}\n\nfunction delRelation (ctrName, relId)\n{\n    var f = document.del_relation;\n    f.relId.value = relId;\n    var arr = new Array();\n    arr[0] = ctrName;\n\n//    if (confirm(\"Performing this operation will result in the loss of all this catalog's location data, across all versions, for hierarchy [\"+ctrName+\"].\\nDo you want to continue?\"))\n     if(confirm(formatMessage(CATALOG_DETAIL.CATALOG_DETAIL_JS,arr)))\n    {\n        f.submit();\n    }\n\n    return false;\n}\n\nfunction set_display_attribute(specCtrl)\n{\n    var f = document.associate_catalog_display_attr_data_form;\n    var node = getSelectedValue(specCtrl).value;\n    f.sel_node.value = node;\n    f.submit();\n    return false;\n}\n\nfunction delete_secondary_category_tree(value, friendlyName)\n{\n    var f = document.delete_secondary_category_tree_form;\n    f.attribute_value.value = value;\n    var msg = \"";
    private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);

    /**
     * set_core_attr_group is split across this block and the next. _jspService prints
     * ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db between them, so the
     * function submits document.<that value>_form, which is the form buildDropdownHandler writes.
     */
    private static final String _wl_block105 =" \" ;\n    var args_arr=new Array();\n    args_arr[0]=friendlyName;\n    msg = formatMessage(msg,args_arr);\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    return false;\n}\n\nfunction add_secondary_category_tree()\n{\n    var f = document.add_secondary_category_tree_form;\n    var secondary_ctr = getSelectedValue(f.sel_secondary_category_tree).value;\n    f.ctr_id.value = secondary_ctr;\n    f.submit();\n    return false;\n}\n\nfunction set_ordering()\n{\n    var f = document.set_ordering_form;\n    if (f.use_ordering_cbox.checked)\n    {\n        f.use_ordering.value = 'true';\n    }\n    else\n    {\n        f.use_ordering.value = 'false';\n    }\n\n    f.submit();\n    return false;\n}\n\nfunction set_core_attr_group()\n{\n    var f = document.";
    private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);

    private static final String _wl_block106 ="_form;\n    f.submit();\n    return false;\n}\n\n        \n\nfunction check_version_name_form()\n{\n    var f = document.insert_new_version_form;\n    var s = \"\";\n    s += checkInvalidString(f.attribute_value, '";
    private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);

    /**
     * submit_rename_version_form needs a checked radio_ver_id button. It then checks the text box
     * named new_version_name_<id> twice and submits rename_version_form only if both checks return
     * an empty string. With version 42 checked, it reads new_version_name_42.
     */
    private static final String _wl_block107 ="','\\'\"<>/|{}','\\'\"<>/|{}');\n    if (s != \"\")\n    {\n        showFormError(s);\n        return false;\n    }\n    return true;\n}\n\nfunction submit_rename_version_form()\n{\n    var f = document.rename_version_form;\n    var s = '';\n    var sel_radio = get_selected_radio(f.radio_ver_id);\n    if (sel_radio == null)\n    {\n        showError('";
    private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);

    private static final String _wl_block108 ="');\n        return;\n    }\n\n    var id = sel_radio.value;\n    s = checkInvalidString(f.elements(\"new_version_name_\" + id), '";
    private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);

    private static final String _wl_block109 ="');\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    s = checkInvalidString(f.elements(\"new_version_name_\" + id),\n                             \"";
    private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);

    private static final String _wl_block110 ="\",\n                             '\\'\"<>/|{}',\n                             '\\'\"<>/|{}');\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    else\n    {\n        f.submit();\n    }\n}\n\nfunction submit_statistics_form()\n{\n    var f = document.rename_version_form;\n    var s = \"\";\n    var sel_radio = get_selected_radio(f.radio_ver_id);\n    if (sel_radio == null)\n    {\n        showError('";
    private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);

    /**
     * add_link rejects two choices: a destination equal to the current catalog, and the
     * placeholder value -1 that the destination drop-down lists first. Only other choices submit
     * link_attr_form, whose hidden doit is add_link_attr.
     */
    private static final String _wl_block111 ="');\n        return;\n    }\n\n    openVerWin(sel_radio.value);\n}\n\nfunction add_link()\n{\n    var f = document.link_attr_form;\n\n    if (f.catalog_id.value == f.sel_dst_ctg.value)\n        alert('";
    private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);

    private static final String _wl_block112 ="');\n    else\n        if (f.sel_dst_ctg.value == -1)\n            alert('";
    private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);

    /**
     * del_link reuses link_attr_form but overwrites src_node_id and doit, so the same form posts
     * del_link_attr for the node of the clicked row. nuke_left_nav_bar uses the same three-level
     * frame walk as the bookmark code and acts only when the left frame has a CatalogExplorer.
     */
    private static final String _wl_block113 ="');\n        else\n            f.submit();\n    return false;\n}\n\nfunction del_link(node_id)\n{\n    var f = document.link_attr_form;\n\n    f.src_node_id.value = node_id;\n    f.doit.value = \"del_link_attr\";\n    f.submit();\n    return false;\n}\n\nfunction nuke_left_nav_bar(ctg_id)\n{\n    var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n            var leftfrm = contentframe.frames[0];\n            if (leftfrm != null && leftfrm.CatalogExplorer != null)\n            {\n                leftfrm.refreshCatalogModule(ctg_id);\n            }\n        }\n    }\n}\n</script>\n\n\n";
    private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);

  
/**
 * With id 12 and name A&B this yields <a href='' onclick='spec_explore("12"); return
 * false;'>A&amp;B</a>. The "return false" stops the empty href from reloading the page.
 */
private static String getSpecLink(ISpec spec) {
	StringBuffer sb = new StringBuffer();
	sb.append("<a href='' onclick='spec_explore(\"").append(spec.getId());
	sb.append("\"); return false;'>").append(escapeHtml(spec.getName())).append("</a>");
	return sb.toString();
}


/**
 * Builds the same markup as getSpecLink, but the onclick calls category_tree_explore, which puts
 * the id into category_tree_explore_form and submits it to the category tree detail page. The name
 * is HTML-escaped and the id is a number, so neither can end the attribute early.
 */
private static String getCatTreeLink(ICategoryTree cat_tree) {
	StringBuffer sb = new StringBuffer();
	sb.append("<a href='' onclick='category_tree_explore(\"").append(cat_tree.getId());
	sb.append("\"); return false;'>").append(escapeHtml(cat_tree.getName())).append("</a>");
	return sb.toString();
}


/**
 * Returns null for null input. Both quote kinds are escaped so the result is safe inside single-
 * or double-quoted attributes as well as element text. For example, a<b & 'c' becomes a&lt;b &amp;
 * &#39;c&#39;.
 */
private static String escapeHtml(String s) {
	if (s == null) return null;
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


private static int getRelCtgIdFor(GenCtgRecRelationContainer[] rel_ctgs, int secondary_ctg_id) {
	for (int i = 0; i < rel_ctgs.length; i++) {
		if (rel_ctgs[i].getCtrId() == secondary_ctg_id) return rel_ctgs[i].getId();
	}
	return -1;	// not found
}






/**
 * Adds one three-cell row for the script attribute cae: its label, a drop-down of script names,
 * and either an edit button for the current script or a new-script button. The row is wrapped in a
 * form named cae.db + "_form", and both script actions read
 * document.<cae.db>_form.script_name.value, so the form name and these expressions must change
 * together. The drop-down's handler submits SetCatalogScriptWA, which _jspService handles when
 * doit equals SetCatalogScriptWA.DOIT.
 */
public void buildScriptHandler(AustinContext context, TableBean table, ICatalog catalog, ContainerAttributeEnum cae) throws AustinException {
	String [] row = new String[3];
	row[0] = cae.toString(context);

	String [] script_names = null;

	// Entry build scripts come from the catalog's entry build script directory through Utils;
	// every other script type offers the names from catalog.getScriptNames().
	if (cae == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM) {
		script_names = Utils.getScriptsForContainerAndScriptType(context, ContainerTypeEnum.CATALOG_ENUM,
						catalog.getId(), DirectoriesEnum.ENTRY_BUILD_SCRIPTS_DIR_ENUM, true);
	}
	else {
		script_names = catalog.getScriptNames();
	}

	SelectInputCtrl sic = new SelectInputCtrl(context, "script_name", script_names);
	// The none option lets the user choose no script. Choosing it posts an empty name, which the
	// post handler reports as unsetting the script.
	sic.setNoneOptionIncluded(true);

	String value = catalog.getAttributeValue(cae.db);
	// Turns a missing attribute value into "", so the selection falls on the none option and the
	// new-script branch is taken below.
	if (value == null || "".equals(value)) value = "";
	sic.setValue(value);

	EditScriptWA esWA = null;
	// Only a set script gets an edit action. The script name is read from the select on the client
	// when the button is clicked, so it follows the user's current choice rather than the stored
	// value.
	if (!(value == null || "".equals(value))) {
		// script type: 7 for entry build scripts, 3 otherwise
		esWA = new EditScriptWA(context, cae == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM ? 7 : 3,
					"", 5, catalog.getSpec().getId(), catalog.getId());
		Exp exp = new Exp("document."+cae.db+"_form.script_name.value");
		esWA.setSelScriptName(exp);
	}

	SetCatalogScriptWA scsWA = new SetCatalogScriptWA(context, "", cae.db);
	Exp exp = new Exp("document."+cae.db+"_form.script_name.value");
	scsWA.setScriptName(exp);
	// The attached handler runs the SetCatalogScriptWA submit script, which posts the name read
	// from this row's select back to the page.
	sic.addJSEventHandler(0, new JSEventHandler(scsWA.getJsSubmit()));

	row[1] = sic.toString();

	// row[2] is always filled: with the edit button when a script is set, otherwise with a
	// new-script button for the same script type number.
	if (esWA != null) {
		row[2] = new StringBuffer().append(esWA.getSubmit(true)).append(" ").toString();
	}
	else {
		NewScriptWA nsWA = new NewScriptWA(context, cae == ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM ? 7 : 3);
		nsWA.setSequence(4);
		row[2] = nsWA.getSubmit(true);
	}

	// The form tags wrap the row so that the select and the action scripts find
	// document.<cae.db>_form. The form has no action attribute, so a browser posts it to the
	// current page URL.
	table.addRow(row, null, false, "<form method=post name="+cae.db+"_form >", "</form>");
}


/**
 * Adds the row for the core attribute group selector. The row's form carries a hidden doit equal
 * to cae.db plus bl's hidden fields. The select's handler calls set_core_attr_group(), which the
 * page script hard-wires to the form of USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM, so the row posts
 * only when called with that enum, which is how _jspService uses it. The value comes back under
 * the same db name as coreAttrOrder.
 */
public void buildDropdownHandler(AustinContext context, TableBean table, ICatalog catalog, ContainerAttributeEnum cae, SelectInputCtrl sic, boolean isEditable, BackLink backLink) throws AustinException {
	String [] row = new String[3];
	String attname = cae.db;
	row[0] = cae.toString(context);

	sic.setNoneOptionIncluded(true);

	String value = catalog.getAttributeValue(cae.db);
	if (value == null || "".equals(value)) value = "";
	sic.setValue(value);

	// A catalog that cannot be edited still shows the current group, but the control is disabled
	// so the user cannot change the selection.
	sic.setDisabled(!isEditable);

	sic.addJSEventHandler(0, new JSEventHandler("set_core_attr_group()"));

	row[1] = sic.toString();

	table.addRow(row, null, false, "<form method=post name="+cae.db+"_form ><input type=hidden name=doit value='"+cae.db+"'>"+backLink.getIntoForm(), "</form>");
}


  /**
   * Asks the servlet context, cast to StaleChecker, whether anything has changed; the container
   * must supply a context of that type or the cast fails.
   */
  public boolean _isStale() {
    return _staticIsStale( (StaleChecker) getServletConfig().getServletContext() );
  }

  /**
   * Returns true as soon as any of the six resources reports a change against its stored
   * timestamp. The page is checked first, then each included file. Adding an include to the page
   * means adding a matching check here, or edits to that include would go unnoticed.
   */
  public static boolean _staticIsStale( StaleChecker sci ) {
    if( sci.isResourceStale( "/ccd_content/catalog_detail.jsp", 1191433279000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    if( sci.isResourceStale( "/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles" ) ) {
      return true;
    }
    return false;
  }


  /**
   * Uses the pre-encoded bytes only while the encoding flag holds and the response still uses a
   * Latin-1 compatible encoding. Otherwise the string goes through out.print and the writer
   * encodes it. The cast assumes out is a ByteWriter.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String t, byte have[]) throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
      ((ByteWriter)out).write(have, t);
    else
      out.print(t);
  }
  /**
   * Returns false only for ISO-8859-1, Cp1252, ISO8859_1 and ASCII. Any other name, null included,
   * returns true. With UTF-8, for instance, _writeText falls back to out.print, so characters are
   * encoded for that charset instead of being sent as Latin-1 bytes.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) || "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) || "ASCII".equals(encoding))
      return false;
    else if ("ISO8859_1".equals(encoding))
      return false;
    else
      return true;
  }

  /**
   * Runs during static initialization for every block field. On failure it returns null, but it
   * also clears the flag, so _writeText never reaches the null arrays.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes("ISO8859_1");
    } catch (UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Blocks 114 and 115 surround the button list on the catalog-not-found path. The blocks after
   * them frame the preview script, the button bar and the hidden forms that the page's script
   * functions submit.
   */
  private static final String _wl_block114 ="\n";
  private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);

  private static final String _wl_block115 ="\n";
  private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);

  /**
   * submit_preview_container_form points the form at the preview page. The URL carries the catalog
   * id printed between blocks 117 and 118, selection_id=-1, and the preview script path chosen on
   * the client; the function then submits.
   */
  private static final String _wl_block116 ="\n\n<script language=\"JavaScript\">\n\nfunction submit_preview_container_form()\n{\n    var f = document.preview_container_form;\n    f.action = '";
  private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);

  private static final String _wl_block117 ="?catalog_id=";
  private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);

  private static final String _wl_block118 ="&selection_id=-1&preview_script_path=' + getSelectedValue(f.preview_script_path).value;\n    f.submit();\n    return false;\n}\n\n</script>\n\n";
  private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);

  private static final String _wl_block119 ="\n\n";
  private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);

  private static final String _wl_block120 ="\n\n<table border=0 cellspacing=0 cellpadding=0>\n<tr>\n<td>\n";
  private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);

  /**
   * From here on, each block ends right where _jspService prints an action URL, an id or a back
   * link's hidden fields, so the printed values and these blocks must keep strictly alternating.
   */
  private static final String _wl_block121 ="\n</td>\n\n <form method=post name=relation_ctg_create_form action='";
  private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);

  private static final String _wl_block122 ="' onsubmit='return true'>\n  <input type=hidden name=doit value='new'>\n  <input type=hidden name=ctgId value='";
  private static final byte[] _wl_block122Bytes = _getBytes(_wl_block122);

  private static final String _wl_block123 ="'>\n  ";
  private static final byte[] _wl_block123Bytes = _getBytes(_wl_block123);

  private static final String _wl_block124 ="\n</form>\n\n<form method=post name=user_defined_logs_form action='";
  private static final byte[] _wl_block124Bytes = _getBytes(_wl_block124);

  private static final String _wl_block125 ="' onsubmit='return true'>\n  <input type=hidden name=doit value='edit'>\n  <input type=hidden name=udl_container_type value='";
  private static final byte[] _wl_block125Bytes = _getBytes(_wl_block125);

  private static final String _wl_block126 ="'>\n  <input type=hidden name=udl_container_id value='";
  private static final byte[] _wl_block126Bytes = _getBytes(_wl_block126);

  private static final String _wl_block127 ="'>\n  ";
  private static final byte[] _wl_block127Bytes = _getBytes(_wl_block127);

  private static final String _wl_block128 ="\n</form>\n\n<form method=post name=spec_explore_form action='";
  private static final byte[] _wl_block128Bytes = _getBytes(_wl_block128);

  private static final String _wl_block129 ="'>\n  <input type=hidden name=doit value='view'>\n  <input type=hidden name=specid value=''>\n  ";
  private static final byte[] _wl_block129Bytes = _getBytes(_wl_block129);

  private static final String _wl_block130 ="\n</form>\n\n<form method=post name=category_tree_explore_form action='";
  private static final byte[] _wl_block130Bytes = _getBytes(_wl_block130);

  private static final String _wl_block131 ="'>\n  <input type=hidden name=doit value='edit'>\n  <input type=hidden name=ctr_id value=\"\">\n  ";
  private static final byte[] _wl_block131Bytes = _getBytes(_wl_block131);

  private static final String _wl_block132 ="\n</form>\n\n<form method=post name=view_catalog_detail_form action='";
  private static final byte[] _wl_block132Bytes = _getBytes(_wl_block132);

  private static final String _wl_block133 ="'>\n  <input type=hidden name=catalog_id value=";
  private static final byte[] _wl_block133Bytes = _getBytes(_wl_block133);

  private static final String _wl_block134 =">\n  ";
  private static final byte[] _wl_block134Bytes = _getBytes(_wl_block134);

  private static final String _wl_block135 ="\n</form>\n\n\n<form method=post name=delete_attribute_form action='";
  private static final byte[] _wl_block135Bytes = _getBytes(_wl_block135);

  private static final String _wl_block136 ="'>\n  <input type=hidden name=doit value='delete_attribute'>\n  <input type=hidden name=catalog_id value=\"";
  private static final byte[] _wl_block136Bytes = _getBytes(_wl_block136);

  private static final String _wl_block137 ="\">\n  <input type=hidden name=attribute_name value=\"\">\n  ";
  private static final byte[] _wl_block137Bytes = _getBytes(_wl_block137);

  private static final String _wl_block138 ="\n</form>\n\n<form method=post name=delete_secondary_category_tree_form action='";
  private static final byte[] _wl_block138Bytes = _getBytes(_wl_block138);

  private static final String _wl_block139 ="'>\n  <input type=hidden name=doit value='delete_secondary_category_tree'>\n  <input type=hidden name=catalog_id value=\"";
  private static final byte[] _wl_block139Bytes = _getBytes(_wl_block139);

  private static final String _wl_block140 ="\">\n  <input type=hidden name=attribute_value value=\"\">\n  ";
  private static final byte[] _wl_block140Bytes = _getBytes(_wl_block140);

  private static final String _wl_block141 ="\n</form>\n\n<form method=post name=associate_catalog_display_attr_data_form action='";
  private static final byte[] _wl_block141Bytes = _getBytes(_wl_block141);

  private static final String _wl_block142 ="'>\n  <input type=hidden name=doit value=set_display_attribute>\n  <input type=hidden name=sel_node>\n  <input type=hidden name=catalog_id value=\"";
  private static final byte[] _wl_block142Bytes = _getBytes(_wl_block142);

  private static final String _wl_block143 ="\">\n  ";
  private static final byte[] _wl_block143Bytes = _getBytes(_wl_block143);

  private static final String _wl_block144 ="\n</form>\n\n\n<form method=post name=new_category_tree_form onsubmit='return true;' action='";
  private static final byte[] _wl_block144Bytes = _getBytes(_wl_block144);

  private static final String _wl_block145 ="'>\n  <input type=hidden name=doit value='new'>\n  ";
  private static final byte[] _wl_block145Bytes = _getBytes(_wl_block145);

  /**
   * edit_relation_inh is the only one of these forms with a fixed action path; editRelationInh
   * fills its relCtgId and submits it.
   */
  private static final String _wl_block146 ="\n</form>\n\n<form method=post name=edit_relation_inh action='/ccd_content/relation_inh_rule.jsp'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=relCtgId value=''>\n";
  private static final byte[] _wl_block146Bytes = _getBytes(_wl_block146);

  private static final String _wl_block147 ="\n</form>\n\n<form method=post name=del_relation action='";
  private static final byte[] _wl_block147Bytes = _getBytes(_wl_block147);

  private static final String _wl_block148 ="'>\n<input type=hidden name=doit value='del_relation'>\n<input type=hidden name=relId value=''>\n";
  private static final byte[] _wl_block148Bytes = _getBytes(_wl_block148);

  private static final String _wl_block149 ="\n</form>\n\n\n";
  private static final byte[] _wl_block149Bytes = _getBytes(_wl_block149);

  private static final String _wl_block150 ="\n\n";
  private static final byte[] _wl_block150Bytes = _getBytes(_wl_block150);

  private static final String _wl_block151 ="\n";
  private static final byte[] _wl_block151Bytes = _getBytes(_wl_block151);

  private static final String _wl_block152 ="\n";
  private static final byte[] _wl_block152Bytes = _getBytes(_wl_block152);

  private static final String _wl_block153 ="\n\n</tr></table>\n\n";
  private static final byte[] _wl_block153Bytes = _getBytes(_wl_block153);

  private static final String _wl_block154 ="\n";
  private static final byte[] _wl_block154Bytes = _getBytes(_wl_block154);

  private static final String _wl_block155 ="\n";
  private static final byte[] _wl_block155Bytes = _getBytes(_wl_block155);

  private static final String _wl_block156 ="\n";
  private static final byte[] _wl_block156Bytes = _getBytes(_wl_block156);

  /**
   * Marks where the footer part starts; the blocks that follow open the client timing script that
   * _jspService completes with the server time.
   */
  private static final String _wl_block157 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[] _wl_block157Bytes = _getBytes(_wl_block157);

  /**
   * sPerformance is set only when initialTime exists. The server then appends its own figure with
   * +=, so the footer script depends on the initialTime script written in the header.
   */
  private static final String _wl_block158 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] _wl_block158Bytes = _getBytes(_wl_block158);

  private static final String _wl_block159 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] _wl_block159Bytes = _getBytes(_wl_block159);

  private static final String _wl_block160 ="\n\n</body>\n</html>\n";
  private static final byte[] _wl_block160Bytes = _getBytes(_wl_block160);

  private static final String _wl_block161 ="\n";
  private static final byte[] _wl_block161Bytes = _getBytes(_wl_block161);

  private static final String _wl_block162 ="\n";
  private static final byte[] _wl_block162Bytes = _getBytes(_wl_block162);

  private static final String _wl_block163 ="\n";
  private static final byte[] _wl_block163Bytes = _getBytes(_wl_block163);

  private static final String _wl_block164 ="\n";
  private static final byte[] _wl_block164Bytes = _getBytes(_wl_block164);

  private static final String _wl_block165 ="\n";
  private static final byte[] _wl_block165Bytes = _getBytes(_wl_block165);

  private static final String _wl_block166 ="\n";
  private static final byte[] _wl_block166Bytes = _getBytes(_wl_block166);

  private static final String _wl_block167 ="\n";
  private static final byte[] _wl_block167Bytes = _getBytes(_wl_block167);

  private static final String _wl_block168 ="\n";
  private static final byte[] _wl_block168Bytes = _getBytes(_wl_block168);

  private static final String _wl_block169 ="\n";
  private static final byte[] _wl_block169Bytes = _getBytes(_wl_block169);

  private static final String _wl_block170 ="\n";
  private static final byte[] _wl_block170Bytes = _getBytes(_wl_block170);

  private static final String _wl_block171 ="\n";
  private static final byte[] _wl_block171Bytes = _getBytes(_wl_block171);

  private static final String _wl_block172 ="\n\n";
  private static final byte[] _wl_block172Bytes = _getBytes(_wl_block172);

  private static final String _wl_block173 ="\n";
  private static final byte[] _wl_block173Bytes = _getBytes(_wl_block173);

  private static final String _wl_block174 ="\n";
  private static final byte[] _wl_block174Bytes = _getBytes(_wl_block174);

  private static final String _wl_block175 ="\n";
  private static final byte[] _wl_block175Bytes = _getBytes(_wl_block175);

  private static final String _wl_block176 ="\n\n\n";
  private static final byte[] _wl_block176Bytes = _getBytes(_wl_block176);

  private static final String _wl_block177 ="\n\n\n";
  private static final byte[] _wl_block177Bytes = _getBytes(_wl_block177);

    /**
     * Works like escapeHtml but returns "" for null, which suits values concatenated into
     * attributes. escapeHtmlAttribute(null) yields value="", whereas plain concatenation of null
     * would have written value="null".
     */
    private static String escapeHtmlAttribute(String s) {
        if (s == null) return "";
        StringBuffer sb = new StringBuffer(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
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
     * Handles each request for the page in a single pass, writing all output through out. The flow
     * ends in one of four ways: by finishing the HTML, by forwarding to the login page, by
     * forwarding to a stored URL, or by printing the error script from the Throwable handler.
     */
    public void _jspService(HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    Object page = (Object)this;
     // Requests a page context with a session and an 8192-character buffer that flushes itself
     // when full. Until the first flush, out.clear() can still discard everything written so far,
     // which the two forwards below rely on.
     PageContext  pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true); JspWriter       out = pageContext.getOut();
            // Kept so the final handler can pop nested body writers until out is this writer again
            // before the exception is reported.
            JspWriter __originalOut = out;
     HttpSession  session = request.getSession(true);
     try {
	  // This fixed text is written before the login check. It is only buffered at this point, so a
	  // forward can still replace it.
	  _writeText( response, out, 
        "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n- {COPYRIGHT-END} -->\n\n"
          , _wl_block0Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block1Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block2Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block3Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block4Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block5Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block6Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block7Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block8Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block9Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block10Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block11Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block12Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block13Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block14Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block15Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block16Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block17Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block18Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block19Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block20Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block21Bytes); 
	  _writeText( response, out, 
        "\n\n"
          , _wl_block22Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block23Bytes); 
	  _writeText( response, out, 
        "\n\n"
          , _wl_block24Bytes); 
	  _writeText( response, out, 
        "\n\n\n"
          , _wl_block25Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block26Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block27Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block28Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block29Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block30Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block31Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block32Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block33Bytes); 
	  _writeText( response, out, 
        "\n\n"
          , _wl_block34Bytes); 
	   // Sets the HTML response headers while the buffer still holds well under 8192 characters,
	   // so nothing has been flushed yet. Once a response is committed, header changes no longer
	   // reach the client.
	   HTTPUtils.setHttpServletResponseHeadersForHTML(response); 
	  _writeText( response, out, 
        "\n\n"
          , _wl_block35Bytes); 
	  _writeText( response, out, 
        "\n\n\n"
          , _wl_block36Bytes); 

// ctx holds all per-user state and is shared by every request of the session. Two concurrent first
// requests could both see null, so the check is repeated while holding the session's lock, and
// only one context is ever stored.
AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if (ctx==null) {
    synchronized(session) {
        ctx = (AustinContext)session.getAttribute("ctx");
        if (ctx==null) {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
    }
}

	  _writeText( response, out, 
        "\n<html "
          , _wl_block37Bytes); 

// Bidirectional locales get dir="RTL" on the tag. The same test is used again for the later html
// tag and for the isBidiUser script flag.
if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
    
	  _writeText( response, out, 
        " dir=\"RTL\" "
          , _wl_block38Bytes); 

}
 
	  _writeText( response, out, 
        ">\n"
          , _wl_block39Bytes); 

// All later parameter reads go through this wrapper rather than through request itself.
HttpServletRequest fuzaoReq = new FuzaoRequest(request);

boolean profileAllowed = true;

// A trigo_login parameter makes the context load its login data from the request; this happens
// before the validity test below, so that test sees the result.
String trigoLogin = StringUtils.checkString(fuzaoReq.getParameter("trigo_login"), null);
if (null != trigoLogin)
{
    ctx.initializeContextFromRequest(fuzaoReq);
}
if (!ctx.getSecurityContext().isValid()) {
    // The login page gets a return URL only for the secure invoker page or for a request carrying
    // trigo_login. That URL is the request URI, then ?, then the query string.
    String forwardURL = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || (trigoLogin != null)) ?
                        (fuzaoReq.getRequestURI() + "?" + fuzaoReq.getQueryString()) : null;
    ctx.getGUIContext().setJSPForwardURL(forwardURL);

 
	  _writeText( response, out, 
        "\n"
          , _wl_block40Bytes); 
	 
    // Drops the text buffered so far, so only the login page's output reaches the client. The
    // return comes before the main try, so none of the cleanup in its finally block runs on this
    // path. The forward URL set above stays stored in the session's GUI context.
    out.clear();
    pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}
// Everything after the login check runs inside this try. Its catch turns any Throwable into the
// error redirect script, and its finally does the log and transaction cleanup whichever way the
// page ends.
try {
    
    // Registers this thread for the page and opens the Page:: entry of the performance log. The
    // finally block of this try ends that entry, dumps the log and unregisters the thread.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));
    // The page is invalid when the user lacks the <pageId>__view action and the page is not one of
    // the listed exempt pages. For example, a user without that action on a page outside the list
    // gets invalid set to true.
    boolean invalid = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE && 
             subMenu != ResourceList.PAGE_OBJ_SIGN_OUT &&
             !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view"))) &&
             (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && 
             (subMenu != ResourceList.PAGE_OBJ_RENDERER) &&
             (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
             (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
	);
    // A page flagged as Austin-only counts as a violation for any context where isAustin() returns
    // false.
    boolean austinViolation =   ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();
    // Page ids that start with HELP_ (indexOf equal to 0) are never marked invalid here. For every
    // other page, the flag set here makes the body print an access warning instead of the catalog.
    if (( invalid || austinViolation ) && 
          ctx.getPageId(subMenu).indexOf("HELP_") != 0 
       ) 
    {
        ctx.setValid(false);
    }
    
    ctx.getGUIContext().setCurrentSubMenu( subMenu );

    // Read once here; the activity log uses it for Austin users in place of the security context's
    // own company.
    int eff_company_id = ctx.getCompanyId();
	  _writeText( response, out, 
        "\n\n"
          , _wl_block42Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block43Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block44Bytes); 
	  _writeText( response, out, 
        "<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor\n-->\n"
          , _wl_block45Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block46Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block47Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block48Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block49Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block50Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block51Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block52Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block53Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block54Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block55Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block56Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block57Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block58Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block59Bytes); 
	  _writeText( response, out, 
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n"
          , _wl_block60Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block61Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block62Bytes); 

String fontStyle = "";
// Only the exact setting value on turns the font style on; the style text is printed into the
// popup cell markup of the show() script.
if (Configuration.getValue("GB18030_enabled", "off").equals("on")) fontStyle = "style=\"font-family:宋体-18030\"";

	  _writeText( response, out, 
        "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap "
          , _wl_block63Bytes); 
	  out.print( String.valueOf( fontStyle ) );
	  _writeText( response, out, 
        " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n"
          , _wl_block64Bytes); 

// Server time is measured from here to the footer, where tmr.stop() and getDiff() supply the
// printed figure and the AustinPerformance update.
AustinTimer tmr = new AustinTimer();

// Allow for specifying the locale on the url
String localeOverride = fuzaoReq.getParameter("locale");
// A locale parameter that is missing, empty or the text null is ignored. Otherwise it is split on
// underscores: en_US gives language en and country US with an empty variant, and fr gives only a
// language. StringTokenizer skips empty tokens, so en__X gives country X, not a variant. The new
// locale is stored in the session's context and applies to later pages too.
if ((null != localeOverride) && (!localeOverride.equals("")) && !localeOverride.equals("null")) {

    StringTokenizer toks = null;
    String language = "";
    String country = "";
    String variant = "";

    toks = new StringTokenizer(localeOverride, "_");

    if (toks.hasMoreTokens()) {
        language = toks.nextToken();

        if (toks.hasMoreTokens()) {
            country = toks.nextToken();

            if (toks.hasMoreTokens()) {
                variant = toks.nextToken();
            }
        }
    }

    Locale newLoc = new Locale(language, country, variant);

    ctx.getLocaleContext().setLocale(newLoc);

}

// Logs the visit only when the lowest bit of the log flag is set: a flag of 3 logs the visit, a
// flag of 2 does not.
if ( (1 & ctx.getSecurityContext().getLogFlag()) == 1) {
    int userId   = ctx.getSecurityContext().getUserId();
    // Austin users are logged under the effective company read above, all other users under their
    // own company.
    int companyId = ctx.isAustin() ? eff_company_id : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, companyId, subMenu, new Date()));
} 

ctx.getLocalContext().setPage(subMenu);  
// Opens the header entry, which is closed just before the body entry begins, so the log shows
// header and body times separately.
ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

// A display_look parameter rebuilds the look before any of its styles are printed below. Moved
// after the head output, the new look would apply only from the next page on.
if (null != fuzaoReq.getParameter("display_look")) {
    ctx.getGUIContext().buildLook(fuzaoReq.getParameter("display_look"));
}
 
	  _writeText( response, out, 
        "\n\n<html "
          , _wl_block65Bytes); 

 if ( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ) {
      
	  _writeText( response, out, 
        " dir=\"RTL\" "
          , _wl_block66Bytes); 

 }
  
	  _writeText( response, out, 
        ">\n<head>\n<title>"
          , _wl_block67Bytes); 
	  out.print( String.valueOf( Tools.displayTitle(ctx, subMenu) ) );
	  _writeText( response, out, 
        "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset="
          , _wl_block68Bytes); 
	  // The meta tag declares Const.CHARSET_VALUE, not the encoding the response actually uses.
	  out.print( String.valueOf( Const.CHARSET_VALUE ) );
	  _writeText( response, out, 
        "\">\n\n"
          , _wl_block69Bytes); 
	  out.print( String.valueOf( UtilBean.getHeadFont() ) );
	  _writeText( response, out, 
        "\n<script src=\"/js/tools.js\"></script>\n\n"
          , _wl_block70Bytes); 
	  _writeText( response, out, 
        "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n"
          , _wl_block71Bytes); 
	  _writeText( response, out, 
        "\n\n"
          , _wl_block72Bytes); 
	  // Stylesheet of the current look, which a display_look parameter may have rebuilt above.
	  out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ) );
	  _writeText( response, out, 
        "\n\n"
          , _wl_block73Bytes); 
	  out.print( String.valueOf( UtilBean.getAppFont(ctx) ) );
	  _writeText( response, out, 
        "\n\n"
          , _wl_block74Bytes); 
	
    // Reads max_inactive_interval with 1800 as the fallback and warns one sixth of that before
    // expiry. With 1800, nMinuteLeftWarning is 300, the threshold printed into the script is (1800
    // - 300) * 1000 = 1500000, and the message gets 300 / 60 = 5 as its argument. The * 1000 is
    // needed because the script compares the threshold with differences of Date.valueOf(), which
    // are milliseconds.
    int nSessionTimeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
    int nMinuteLeftWarning = nSessionTimeout / 6;

	  _writeText( response, out, 
        "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
          , _wl_block75Bytes); 
	  // The same expression is printed at every place the script needs a threshold, so all
	  // comparisons and schedule calls use one value.
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        ")\n        {\n            if (window.confirm(\""
          , _wl_block76Bytes); 
	  // Integer division drops the remainder, so a warning time of 330 still gives 5 in the
	  // message.
	  out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{nMinuteLeftWarning/60 + ""} )) );
	  _writeText( response, out, 
        "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", "
          , _wl_block77Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", "
          , _wl_block78Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= "
          , _wl_block79Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\""
          , _wl_block80Bytes); 
	  out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{nMinuteLeftWarning/60 + ""} )) );
	  _writeText( response, out, 
        "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", "
          , _wl_block81Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", "
          , _wl_block82Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", "
          , _wl_block83Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", "
          , _wl_block84Bytes); 
	  out.print( String.valueOf( (nSessionTimeout - nMinuteLeftWarning)*1000) );
	  _writeText( response, out, 
        ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n"
          , _wl_block85Bytes); 
	  out.print( String.valueOf( UtilBean.getToolbarPos(ctx) ) );
	  _writeText( response, out, 
        "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n"
          , _wl_block86Bytes); 

// Breadcrumb path from the current page up through its parent menus
StringBuffer pathBuf = new StringBuffer();
// The breadcrumb is built from the current page outwards. Each parent's link and a separator are
// put in front of what was built so far, so the finished row reads from the top menu down to the
// current page.
StringBuffer crumbs = new StringBuffer();
TopMenu2 menu = ctx.getMenu(subMenu);
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
pathBuf.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
crumbs.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
crumbs.append("<b><font color='#111111'>");
crumbs.append(menu.getMainPageName(ctx));
crumbs.append("</font></b></td>");
// Example: page C under menu B under top menu A. The first pass wraps B's main page name in a link
// and places it before C. The second pass reaches A, whose parent is null, so A's own name is used
// and placed first, giving A, B, C in that order.
while (menu.getParentMenu() != null) {
    menu = menu.getParentMenu();
    String menuName = (null == menu.getParentMenu()) ? menu.getName() : menu.getMainPageName(ctx);
    StringBuffer previous = crumbs;
    crumbs = new StringBuffer();
    crumbs.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
    crumbs.append(ctx.getPageURL(menu.getMainPageId()));
    crumbs.append("'><b><font color='#111111'>");
    crumbs.append(menuName);
    crumbs.append("</font></b></a></td>");
    crumbs.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
    crumbs.append(previous);
}
pathBuf.append(crumbs);
pathBuf.append("</tr></table>");

	  _writeText( response, out, 
        "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n"
          , _wl_block87Bytes); 
	// The bookmark link is offered only for addable or bookmarkable pages. sHtml goes through
	// escapeForJS because it is printed inside a single-quoted argument of addLink.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) 
        {
        String sHtml = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" + 
                       "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu) +
                       "</td></a>";
    

	  _writeText( response, out, 
        "\n   page_bookmark_mylinks_submenu_id = '"
          , _wl_block88Bytes); 
	  // The page id string fills page_bookmark_mylinks_submenu_id, while addLink receives the
	  // numeric page id and the escaped link markup.
	  out.print( String.valueOf( ctx.getPageId(subMenu) ) );
	  _writeText( response, out, 
        "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('"
          , _wl_block89Bytes); 
	  out.print( String.valueOf( subMenu ) );
	  _writeText( response, out, 
        "', '"
          , _wl_block90Bytes); 
	  out.print( String.valueOf( StringUtils.escapeForJS(sHtml) ) );
	  _writeText( response, out, 
        "');\n           }\n        }\n    }\n"
          , _wl_block91Bytes); 
	} 
	  _writeText( response, out, 
        "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \""
          , _wl_block92Bytes); 
	  out.print( String.valueOf( pathBuf.toString() ) );
	  _writeText( response, out, 
        "\";\n    }\n}\n\n</script>\n\n"
          , _wl_block93Bytes); 

// These hidden inputs sit outside any form, so they are never posted; they only give scripts the
// numeric and string page ids.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");
// Header timing ends and body timing starts here; the body entry is closed after the body and
// before the footer script.
ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));
// The invalid flag set above selects the warning path, where the user sees only the access
// warning. The flag is put back to true because ctx is kept in the session; left false, it would
// still be set on the next request that uses this ctx.
if (!ctx.isValid()) {
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true); 

} else {


// Push out some global java script vars to be used by the browser
  
	  _writeText( response, out, 
        "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \""
          , _wl_block94Bytes); 
	  // Escaped for script because these messages land in double-quoted string literals.
	  out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ) );
	  _writeText( response, out, 
        "\";\n  this.ITEM_MODIFIED_JS = \""
          , _wl_block95Bytes); 
	  out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ) );
	  _writeText( response, out, 
        "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = "
          , _wl_block96Bytes); 
	  // Printed as the literal true or false so the script gets a boolean rather than a string.
	  out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
	  _writeText( response, out, 
        ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = "
          , _wl_block97Bytes); 
	  // Depends only on the instance's default locale constant, not on the locale of the current
	  // user.
	  out.print( String.valueOf( (Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false" ));
	  _writeText( response, out, 
        ";\n\n</script>\n"
          , _wl_block98Bytes); 
	  _writeText( response, out, 
        "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/includefiles/js/catalog_detail_jsp_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n\n\n<script language=\"JavaScript\">\nvar window_version_summary = null;\n\nfunction openVerWin(ver_id)\n{\n    window_version_summary = openTrigoPopupWin('"
          , _wl_block99Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATALOG_VERSION_STATISTICS) ) );
	  _writeText( response, out, 
        "?ver_id=' + ver_id);\n}\n\nfunction closeWin()\n{\n    if (window_version_summary != null && !window_version_summary.closed)\n    {\n        window_version_summary.close();\n    }\n}\n\nfunction spec_explore(id)\n{\n    var f = document.spec_explore_form;\n    f.specid.value = id;\n    f.submit();\n    return true;\n}\n\nfunction category_tree_explore(id)\n{\n    var f = document.category_tree_explore_form;\n    f.ctr_id.value = id;\n    f.submit();\n    return true;\n}\n\nfunction add_attribute()\n{\n    var f = document.add_attribute_form;\n    if ((f.attribute_value.value == null) || (f.attribute_value.value == \"\"))\n    {\n        alert('"
          , _wl_block100Bytes); 
	  out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_GIVE_ATTRIBUTE) ) );
	  _writeText( response, out, 
        "');\n    }\n    else if ((f.attribute_name.value == null) || (f.attribute_name.value == \"\"))\n    {\n        alert('"
          , _wl_block101Bytes); 
	  out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_GIVE_ATTRIBUTE) ) );
	  _writeText( response, out, 
        "');\n    }\n    else\n    {\n        \n         var s = checkInvalidString(\n                                         f.attribute_name, \n                                         \""
          , _wl_block102Bytes); 
	  out.print( String.valueOf( ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_NAME) ) );
	  _writeText( response, out, 
        "\",\n                                         '[]{}:\\/\"\\'#@<>,*|', \n                                         '[]{}:\\/\"\\'#@<>,*|'\n                                    );\n                                    \n        if (s == '')f.submit();\n        else{     \n                 showFormError(s);\n                 return ;\n            }\n\n    }\n    return false;\n}\n\nfunction delete_attribute(name)\n{\n    var f = document.delete_attribute_form;\n    f.attribute_name.value = name;\n    var msg = \""
          , _wl_block103Bytes); 
	  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SURE_DELETE_ATTR_WITH_NAME) ) );
	  _writeText( response, out, 
        " \" ;\n    var args_arr=new Array();\n    args_arr[0]=name;\n    msg = formatMessage(msg,args_arr);\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    return false;\n}\n\nfunction newRelationCtg()\n{\n    var f = document.relation_ctg_create_form;\n    f.submit();\n\n    return false;\n}\n\n\nfunction editRelationInh(relCtgId)\n{\n    var f = document.edit_relation_inh;\n    f.relCtgId.value = relCtgId;\n    f.submit();\n\n    return false;\n}\n\nfunction delRelation (ctrName, relId)\n{\n    var f = document.del_relation;\n    f.relId.value = relId;\n    var arr = new Array();\n    arr[0] = ctrName;\n\n//    if (confirm(\"Performing this operation will result in the loss of all this catalog's location data, across all versions, for hierarchy [\"+ctrName+\"].\\nDo you want to continue?\"))\n     if(confirm(formatMessage(CATALOG_DETAIL.CATALOG_DETAIL_JS,arr)))\n    {\n        f.submit();\n    }\n\n    return false;\n}\n\nfunction set_display_attribute(specCtrl)\n{\n    var f = document.associate_catalog_display_attr_data_form;\n    var node = getSelectedValue(specCtrl).value;\n    f.sel_node.value = node;\n    f.submit();\n    return false;\n}\n\nfunction delete_secondary_category_tree(value, friendlyName)\n{\n    var f = document.delete_secondary_category_tree_form;\n    f.attribute_value.value = value;\n    var msg = \""
          , _wl_block104Bytes); 
	  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_DISASSOCIATE_HIERARCHY) ) );
	  _writeText( response, out, 
        " \" ;\n    var args_arr=new Array();\n    args_arr[0]=friendlyName;\n    msg = formatMessage(msg,args_arr);\n    if (confirm(msg))\n    {\n        f.submit();\n    }\n    return false;\n}\n\nfunction add_secondary_category_tree()\n{\n    var f = document.add_secondary_category_tree_form;\n    var secondary_ctr = getSelectedValue(f.sel_secondary_category_tree).value;\n    f.ctr_id.value = secondary_ctr;\n    f.submit();\n    return false;\n}\n\nfunction set_ordering()\n{\n    var f = document.set_ordering_form;\n    if (f.use_ordering_cbox.checked)\n    {\n        f.use_ordering.value = 'true';\n    }\n    else\n    {\n        f.use_ordering.value = 'false';\n    }\n\n    f.submit();\n    return false;\n}\n\nfunction set_core_attr_group()\n{\n    var f = document."
          , _wl_block105Bytes); 
	  // Supplies the middle of document.<db>_form in set_core_attr_group; it must match the form
	  // name that buildDropdownHandler builds from the same enum.
	  out.print( String.valueOf( ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db ) );
	  _writeText( response, out, 
        "_form;\n    f.submit();\n    return false;\n}\n\n        \n\nfunction check_version_name_form()\n{\n    var f = document.insert_new_version_form;\n    var s = \"\";\n    s += checkInvalidString(f.attribute_value, '"
          , _wl_block106Bytes); 
	  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_VERSION_TAG_NAME) ) );
	  _writeText( response, out, 
        "','\\'\"<>/|{}','\\'\"<>/|{}');\n    if (s != \"\")\n    {\n        showFormError(s);\n        return false;\n    }\n    return true;\n}\n\nfunction submit_rename_version_form()\n{\n    var f = document.rename_version_form;\n    var s = '';\n    var sel_radio = get_selected_radio(f.radio_ver_id);\n    if (sel_radio == null)\n    {\n        showError('"
          , _wl_block107Bytes); 
	  out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.HIERARCHY_ERROR_SELECT_VERSION_TO_RENAME) ) );
	  _writeText( response, out, 
        "');\n        return;\n    }\n\n    var id = sel_radio.value;\n    s = checkInvalidString(f.elements(\"new_version_name_\" + id), '"
          , _wl_block108Bytes); 
	  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_VERSION_TAG_NAME) ) );
	  _writeText( response, out, 
        "');\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n\n    s = checkInvalidString(f.elements(\"new_version_name_\" + id),\n                             \""
          , _wl_block109Bytes); 
	  out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_VERSION_TAG_NAME) ) );
	  _writeText( response, out, 
        "\",\n                             '\\'\"<>/|{}',\n                             '\\'\"<>/|{}');\n    if (s != '')\n    {\n        showFormError(s);\n        return;\n    }\n    else\n    {\n        f.submit();\n    }\n}\n\nfunction submit_statistics_form()\n{\n    var f = document.rename_version_form;\n    var s = \"\";\n    var sel_radio = get_selected_radio(f.radio_ver_id);\n    if (sel_radio == null)\n    {\n        showError('"
          , _wl_block110Bytes); 
	  out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_SELECT_VERSION_FOR_STATS) ) );
	  _writeText( response, out, 
        "');\n        return;\n    }\n\n    openVerWin(sel_radio.value);\n}\n\nfunction add_link()\n{\n    var f = document.link_attr_form;\n\n    if (f.catalog_id.value == f.sel_dst_ctg.value)\n        alert('"
          , _wl_block111Bytes); 
	  out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_ATTR_CANNOT_LINKED_TO_CATALOG_SELECT_DIFF) ) );
	  _writeText( response, out, 
        "');\n    else\n        if (f.sel_dst_ctg.value == -1)\n            alert('"
          , _wl_block112Bytes); 
	  out.print( String.valueOf( ctx.getJavaScriptMessage(ResourceList.GENERAL_INFO_SELECT_CATALOG_AND_ITS_UNIQUE_ATTRIBUTE) ) );
	  _writeText( response, out, 
        "');\n        else\n            f.submit();\n    return false;\n}\n\nfunction del_link(node_id)\n{\n    var f = document.link_attr_form;\n\n    f.src_node_id.value = node_id;\n    f.doit.value = \"del_link_attr\";\n    f.submit();\n    return false;\n}\n\nfunction nuke_left_nav_bar(ctg_id)\n{\n    var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n            var leftfrm = contentframe.frames[0];\n            if (leftfrm != null && leftfrm.CatalogExplorer != null)\n            {\n                leftfrm.refreshCatalogModule(ctg_id);\n            }\n        }\n    }\n}\n</script>\n\n\n"
          , _wl_block113Bytes); 
	
	boolean canEdit, locked;
	ICatalog ica;
	BackLink bl;
	
	java.lang.String res;
	java.lang.StringBuffer sb1;
	
	// Each parameter goes through checkString with a default, so an absent parameter becomes that
	// default. The text values are escaped later, where they are written back into hidden inputs.
	String  doit                    = StringUtils.checkString(fuzaoReq.getParameter("doit"), "");
	java.lang.String script_name    = StringUtils.checkString(fuzaoReq.getParameter("script_name"),"");
	java.lang.String script_type    = StringUtils.checkString(fuzaoReq.getParameter("script_type"),"");
	java.lang.String ctg_type       = StringUtils.checkString(fuzaoReq.getParameter("type"), "");
	// Read under the core attribute group attribute's db name because the drop-down row posts its
	// value under that name.
	java.lang.String coreAttrOrder  = StringUtils.checkString(fuzaoReq.getParameter(ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db), "");
	int     cid                     = Checks.checkCatalogId(fuzaoReq.getParameter("catalog_id"));
	
	// Without ctg_version the string 999999999 is used; the empty-catalog test below checks for
	// the same number.
	int ver_id = Checks.checkCatalogId(StringUtils.checkString(fuzaoReq.getParameter("ctg_version"), "999999999"));

try {

    // A valid catalog id loads that catalog, at the given version when the version id passes
    // isVersionIdValid. An invalid id falls back to the catalog last stored in the session basket.
    // cid, ctg_type and ver_id are then taken from that catalog, so the rest of the page sees
    // values that agree with each other.
    if (Checks.isCatalogIdValid(cid))
        if (Checks.isVersionIdValid(ver_id))
            ica = ctx.getCatalogMgr().getCatalogByIdVersion(cid, ver_id);
        else
            ica = ctx.getCatalogMgr().getCatalogById(cid);
    else {
        ica = (ICatalog) SessionBeanBasket.getCtg(ctx).getBean();
        if (ica != null) { 
            cid = ica.getId();
            ctg_type = ica.getType(); 
            ver_id = ica.getVersionId(); 
        } else {
            System.out.println("catalog_detail.jsp could not find catalog, catalogId = " + cid);
        }
    }
} catch (AustinException ex) {

    // A lookup failure is reported as a deleted catalog with the requested id, and only a back
    // button is shown. The return inside the main try still runs its finally block, but it skips
    // the forward check and the closing blocks after it.
    out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_WITH_ID_DELETED, new Object[]{new Integer(cid)}) ));
    bl = new BackLink(fuzaoReq);
    ButtonList button =  new ButtonList();
    button.addButton(ctx,bl);
    out.println(ctx.getGUIContext().getLook().getScroller(subMenu, button));
    
	  _writeText( response, out, 
        "\n"
          , _wl_block114Bytes); 
	  out.print( String.valueOf( button ) );
	  _writeText( response, out, 
        "\n"
          , _wl_block115Bytes); 
	
    return;
}


// Stored in the basket so that a later request without a usable catalog_id comes back to this
// catalog through the fallback above.
SessionBeanBasket.getCtg(ctx).setBean(ica);
// Any value other than false, ignoring case, enables the location data sections: FALSE disables
// them, while no or a missing setting leaves them on.
boolean catalogPivotEnabled = (!"false".equalsIgnoreCase( Configuration.getValue("enable_location_data", "true")));

// Determine if there is nothing in the catalog 
boolean empty = false;


// empty is computed only for version 999999999. For any other version it stays false, so relations
// cannot be deleted and the define-location-attributes button is not offered.
if (ica.getVersionId() == 999999999) {
    empty = ica.isEmpty();
}	

// Process get param "use_ordering"

	String useOrderingParam = StringUtils.checkString(fuzaoReq.getParameter("use_ordering"), ica.getOrdered() + "");
	boolean useOrdering = new Boolean(useOrderingParam).booleanValue();

locked = ica.isLocked();
// Only the latest, unlocked version can be edited. The add, delete, ordering and version rows
// below test canEdit, and so does the drop-down built by buildDropdownHandler.
canEdit = (ica.isLatest() && !locked);

	  // The preview script is written for every catalog, with cid filled in; whether anything
	  // calls it depends on the buttons added later.
	  _writeText( response, out, 
        "\n\n<script language=\"JavaScript\">\n\nfunction submit_preview_container_form()\n{\n    var f = document.preview_container_form;\n    f.action = '"
          , _wl_block116Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CONTAINER_PREVIEW) ) );
	  _writeText( response, out, 
        "?catalog_id=", _wl_block117Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        "&selection_id=-1&preview_script_path=' + getSelectedValue(f.preview_script_path).value;\n    f.submit();\n    return false;\n}\n\n</script>\n\n", _wl_block118Bytes); 

// bl is the back link carried by forms that post to this page. child_bl extends it with a link
// back to this page, so forms that open other pages let the user return here.
bl = new BackLink(fuzaoReq);
ButtonList button =  new ButtonList();

// The back button is added first, so it leads the button bar.
button.addButton(ctx,bl);

    // Add the user defined logs in
    button.addButton(UtilBean.getSubmitButton(ctx,
                                              ctx.getMap(ResourceList.CATALOG_MAP_USER_DEFINED_LOGS), 
                                              "user_defined_logs_form", 
                                              true));
    
    // The return link reposts the script name, script type, catalog type, catalog id and version.
    // The request values go through escapeHtmlAttribute because they land in value attributes; the
    // ids are numbers taken from the catalog.
    BackLink child_bl = bl.addNewLink(Tools.getURL(ctx, subMenu), 
                                      ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DETAIL), 
                                      "<input type=hidden name=script_name value=\"" + escapeHtmlAttribute(script_name) + "\">" +
                                      "<input type=hidden name=script_type value=\"" + escapeHtmlAttribute(script_type) + "\">" +
                                      "<input type=hidden name=type value=\"" + escapeHtmlAttribute(ctg_type) + "\">"+
                                      "<input type=hidden name=catalog_id value=\"" + ica.getId() + "\">" +
                                      "<input type=hidden name=ctg_version value=\"" + ica.getVersionId() + "\">");
    boolean hasAttrAccess = true;
    int agri = ica.getObjectGroupId();
    // Lookup tables skip the attribute permission check; every other catalog needs
    // Catalog__attributes on its object group. Without that access, only a message is shown, and
    // no action runs and no table is built.
    if (!ica.isLookupTable() && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.Catalog__attributes, agri))
	    hasAttrAccess = false;

if (!hasAttrAccess) {
    out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_NOT_ENOUGH_PRIVILAGES_TO_ACCESS_PAGE)));
}
else {

    // The new hierarchy button submits new_category_tree_form, which is written near the end of
    // the page.
    if (canEdit) {
        button.addButton(UtilBean.getSubmitButton(ctx,
                                              ctx.getMap(ResourceList.CATALOG_MAP_NEW_HIERARCHY), 
                                              "new_category_tree_form", 
                                              true));
    }
    // A locked catalog runs no action at all and only shows a notice. The tables are still built
    // below, with canEdit false.
    if (locked) {
        res = "";
        out.println(UtilBean.showResult(ctx, "Catalog is currently LOCKED."));
    }
    else {
        // Only these doit values change the catalog. Any other value, including the empty default,
        // goes straight to rendering.
        if (doit.equals("insert_new_version") || doit.equals("add_attribute")
            || doit.equals("delete_attribute") || doit.equals("delete_secondary_category_tree")
            || doit.equals("add_secondary_category_tree") || doit.equals("use_ordering")
            || doit.equals("set_display_attribute") || doit.equals("rename_version")
            || doit.equals("add_link_attr") || doit.equals("del_link_attr")
            || doit.equals("del_relation") || doit.equals(ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db)
            || doit.equals(SetCatalogScriptWA.DOIT + ""))
        {
            try {
                    // Every change happens under the catalog's master lock. When the lock cannot
                    // be taken, the request only shows the maybe-locked message and nothing is
                    // written.
                    if ( (ctx.getLockMgr().acquireMasterLock(LockObjectEnum.CATALOG_ENUM, ica.getId()))) {
                        // One transaction covers the action. The commit after all branches ends
                        // it, and the finally block's cleanUp runs whether or not that commit was
                        // reached.
                        ctx.getDBContext().useTransaction();
                        String attr_name = StringUtils.checkString(fuzaoReq.getParameter("attribute_name"), "");
                        String attr_value = StringUtils.checkString(fuzaoReq.getParameter("attribute_value"), "");
                        // Both ids are read up front; the branches that use them first test them
                        // with the matching isValid check.
                        int ctrId = Checks.checkCategoryTreeId(fuzaoReq.getParameter("ctr_id"));
                        int verId = Checks.checkVersionId(fuzaoReq.getParameter("radio_ver_id"));
                        // The generic saved message stands unless the matching branch replaces it.
                        res = ctx.getMessage(ResourceList.GENERAL_INFO_SAVED_SUCCESSFULLY); 
    
                        // The new name comes from the text box named new_version_name_<verId> in
                        // the version table; with version 42 checked, that box is
                        // new_version_name_42. An empty name leaves the version as it is.
                        if (doit.equals("rename_version") && Checks.isVersionIdValid(verId)) {
                            String new_version_name = StringUtils.checkString(fuzaoReq.getParameter("new_version_name_" + verId), "");
                            if (!new_version_name.equals("")) {
                                ctx.getCatalogMgr().renameVersion(ica, verId, new_version_name);
                            }
                            res = ctx.getMessage(ResourceList.CATALOG_INFO_VERSIONS_RENAME_SUCCESS); 
                        }
    
                        // Freezes the current contents as a new version tagged as a manual
                        // modification. It is named by the attribute_value box of
                        // insert_new_version_form, and nothing is inserted without a name.
                        if (doit.equals("insert_new_version") && !attr_value.equals("")) {
                            ctx.getCatalogMgr().insertNewVersion(ica, CtgVersionEnum.MANUAL_MODIFICATIONS_ENUM.db, attr_value);
                            res = ctx.getMessage(ResourceList.CATALOG_INFO_SUCCESSFULLY_TAGGED); 
                        }
                        
                        // Needs both a name and a value. The client script checks the same before
                        // submitting, and a direct post without them just keeps the generic
                        // message.
                        if (doit.equals("add_attribute")) {
                            if (!attr_value.equals("") && !attr_name.equals("")) {
                                ica.addToAttributeValues(attr_name, attr_value);
                                ica.toDB(2);
                                res = ctx.getMessage((ResourceList.CATALOG_INFO_ATTRIBUTE_ADD_SUCCESS)
                                                     , new Object[]{attr_value}); 
                            }
                        }
                        
                        // The name comes from the hidden attribute_name field that
                        // delete_attribute() fills from the clicked row.
                        if (doit.equals("delete_attribute")) {
                            ica.deleteAttribute(attr_name);
                            ica.toDB(2);
                            res = ctx.getMessage((ResourceList.CATALOG_INFO_ATTRIBUTE_DELETE_SUCCESS)
                                                 , new Object[]{attr_name}); 
                        }
                        
                        // sel_node is the id that the client copied from the display attribute
                        // selector. This branch commits on its own before the shared commit below.
                        if (doit.equals("set_display_attribute")) {
                            String new_attr_node = fuzaoReq.getParameter("sel_node");
                            ctx.getDBContext().useTransaction();
                            ica.setDisplayAttributeId(new_attr_node);
                            ica.toDB(2);
                            ctx.getDBContext().commit();
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.CATALOG_INFO_DISPLAY_ATTRIBUTE_SUCCESS_UPDATE)));
                        }
    
                        // Removing a location relation is allowed only while the catalog is empty;
                        // otherwise an error is shown and nothing is deleted.
                        if (doit.equals("del_relation")) {
                            int relId;
    
                            if (empty) {
                                ctx.getDBContext().useTransaction();
                                // A missing or non-numeric relId makes parseInt throw; the catch
                                // below then shows the generic error instead of a result.
                                relId = Integer.parseInt(fuzaoReq.getParameter("relId"));
                                // The id must belong to one of this catalog's own relations. With
                                // relations 5 and 9, a posted relId of 7 throws before anything is
                                // deleted.
                                RelationContainer[] ownRels = RelationContainer.getByCtg(ctx, ica);
                                boolean ownsRel = false;
                                for (int r = 0; r < ownRels.length; r++)
                                    if (ownRels[r].getId() == relId) ownsRel = true;
                                if (!ownsRel) throw new IllegalArgumentException("Relation " + relId + " does not belong to catalog " + ica.getId());
                                RelationContainer.delById(ctx, relId);
                                ctx.getDBContext().commit();
                                out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_LOCATION_HIERARCHY_SUCCESSFULLY_REMOVED)));
                            }
                            else {
                                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_CANNOT_REMOVE_LOCATION_HIERACHY_WHILE_THERE_ARE_ITEMS_PRESENT_IN_THIS_CATALOG)));
                            }
                        }
    
                        // attr_value carries the hierarchy id that
                        // delete_secondary_category_tree() set. The hierarchy is first removed
                        // from the catalog and saved. Then the syndication and feed rows, and
                        // every selection of this catalog on that hierarchy, are deleted.
                        if (doit.equals("delete_secondary_category_tree") && !attr_value.equals("")) {
                            ica.removeFromCategoryTreeList(
                                                                  ica.getCategoryTree(Checks.checkCategoryTreeId(attr_value)));
                            ica.toDB(2);
                            // delete connect rule associated ctrId and ctg id.
                            GenCtgSynSyndicationTable.delByCtgIdCatTreeId(ctx, ctx.getCompanyId(), cid, Checks.checkCategoryTreeId(attr_value));
                            // delete feed rule associated ctrId and ctg id.
                            GenCtgFeeFeedTable.delByCtgIdCatTreeId(ctx, ctx.getCompanyId(), cid, Checks.checkCategoryTreeId(attr_value));
                            // Disassociating a secondary hierarchy also deletes the selections associated with it.
                            int categoryTreeId = Checks.checkCategoryTreeId(attr_value);
                            GenCtgSelSelection[] selections = GenCtgSelSelectionTable.getByCtgCtrId (ctx,ctx.getCompanyId(),cid,categoryTreeId);
                            // Each selection is loaded through the catalog manager and deleted one
                            // at a time. An exception part way through leaves the loop and goes to
                            // the catch.
                            for(int i=0;i<selections.length;i++){
                                int selectionId = selections [i].getSelectionId();
                                ctx.getCatalogMgr().getSelectionById (selectionId).delete(false);
                            }
                            res = ctx.getMessage((ResourceList.WORKFLOW_INFO_SECONDARY_HIERARCHY_SUCCESSFULLY_DISASSOCIATED)); 
                        }
                        
                        // Runs only for a valid ctr_id, which add_secondary_category_tree() copies
                        // from the drop-down of hierarchies not yet attached.
                        if (doit.equals("add_secondary_category_tree") && (Checks.isCategoryTreeIdValid(ctrId))) {
                            ica.addToCategoryTreeList(ctx.getCatalogMgr().getCategoryTreeById(ctrId));
                            ica.toDB(2);
                            res = ctx.getMessage((ResourceList.WORKFLOW_INFO_SECONDARY_HIERARCHY_SUCCESSFULLY_ADDED)); 
                        }
                        
                        // useOrdering was parsed from the posted use_ordering field, which
                        // set_ordering() fills from the checkbox; the message reports the flag
                        // read back after saving.
                        if (doit.equals("use_ordering")) {
                            ica.setOrdered(useOrdering);
                            ica.toDB(2);
                            
                            res = ica.getOrdered() ? ctx.getMessage((ResourceList.CATALOG_INFO_ORDERING_SET_TRUE))
                                  : ctx.getMessage((ResourceList.CATALOG_INFO_ORDERING_SET_FALSE)); 
                        }

                        // The action object reads the script type and name from the request. An
                        // unknown type name gives null, so no attribute changes and the generic
                        // message stays. An empty script name unsets the script; any other name
                        // sets it.
                        if (doit.equals(SetCatalogScriptWA.DOIT + "")) {
                            SetCatalogScriptWA wa = new SetCatalogScriptWA(ctx, fuzaoReq);
                            ContainerAttributeEnum type = ContainerAttributeEnum.getEnumFromDbName(wa.getScriptType());
                            if (type != null) {
                                ica.setAttributeValue(type.db, wa.getScriptName());
                            }
                            ica.toDB(2);
                            ctx.getDBContext().commit();

                            if (type != null) {
                                if (wa.getScriptName().equals("")) {
                                    // unsetting the script
                                    res = ctx.getMessage(ResourceList.CATEGORY_INFO_SUCCESSFULLY_UNSET,
                                                         new Object[]{type.toString(ctx)});
                                } else {
                                    res = ctx.getMessage(ResourceList.CATEGORY_INFO_SUCCESSFULLY_SET_TO,
                                                         new Object[]{type.toString(ctx), wa.getScriptName()});
                                }
                            }
                        }

                        // Stores the chosen group, where empty means none. It then clears this
                        // catalog's cached views and every selection bean in the session, so
                        // nothing keeps using the previous group.
                        if(doit.equals(ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db + "")){
                            ica.setAttributeValue(ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db,coreAttrOrder);
                            ica.toDB(2);
                            ctx.getDBContext().commit();

                            if (coreAttrOrder.equals("")) {
                                res = ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_COLLECTION_UNSET);
                            }
                            else {
                                res = ctx.getMessage(ResourceList.CATEGORY_INFO_ATTRIBUTE_COLLECTION_SET);
                            }
                            ctx.getCtgViewMgr().cleanCacheForCtg(SessionBeanEnum.CTG_ENUM, ica.getId());
                            // All selection beans are invalidated
                            ctx.getSessionContext().flushSessionCacheByType(SessionBeanEnum.SELECTION_ENUM.db);
                        }
                        
                        // The source node, destination catalog and destination node come from
                        // link_attr_form. The link is added only when both attributes map to the
                        // same database type through DBTypeUtility. Otherwise the message names
                        // both basic types and nothing is saved.
                        if (doit.equals("add_link_attr")) {
                            int src_node_id = Checks.checkNodeId(fuzaoReq.getParameter("src_node_id"));
                            int dst_ctg_id  = Checks.checkCatalogId(fuzaoReq.getParameter("sel_dst_ctg"));
                            int dst_node_id = Checks.checkNodeId(fuzaoReq.getParameter("sel_dst_node"));
                            
                            BasicTypeEnum srcType = ctx.getCatalogMgr().getCatalogById(cid).getSpec().getINode(src_node_id).getBasicType();
                            BasicTypeEnum dstType = ctx.getCatalogMgr().getCatalogById(dst_ctg_id).getSpec().getINode(dst_node_id).getBasicType();
                            // Only attributes stored with the same database type can be linked
                            if (((Object) DBTypeUtility.getDbTypeForBasicType(srcType)).equals(DBTypeUtility.getDbTypeForBasicType(dstType))) {
                                ica.addLinkedCatalog(dst_ctg_id, src_node_id, dst_node_id);
                                ica.toDB(2);
                                res = ctx.getMessage(ResourceList.GENERAL_INFO_LINK_SUCCESS_ADD);
                            }
                            else {
                                res = ctx.getMessage(ResourceList.CATALOG_INFO_CAN_NOT_ADD_LINK,
                                                     new Object[]{srcType.toString(ctx), dstType.toString(ctx)});
                            }
                        }
                        // src_node_id is the node id that del_link() copied from the clicked row.
                        if (doit.equals("del_link_attr")) {
                            ica.deleteLinkedCatalog(Checks.checkCatalogId(fuzaoReq.getParameter("src_node_id")));
                            ica.toDB(2);
                            res = ctx.getMessage(ResourceList.GENERAL_INFO_LINK_SUCCESS_DEL);
                        }
                        
                        // Puts the changed catalog back in the basket, then commits. res is
                        // printed and then cleared.
                        SessionBeanBasket.getCtg(ctx).setBean(ica);
                        ctx.getDBContext().commit();
                        out.println(UtilBean.showResult(ctx, res));
                        res = "";
                        
                    }
                    else {
                        res = ctx.getMessage(ResourceList.CATALOG_INFO_NO_LOCK_CAT_MAYBE_LOCKED); 
                        out.println(UtilBean.showResult(ctx, res));
                        res = "";
                    }
            }
            catch (Exception ex1) {
                res = "";
                out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_OCCURRED), ex1));
            }
            finally {
                // Runs on every path through the action block, after either the commit or the
                // error.
                ctx.getDBContext().cleanUp();
            }
        }
        else if (doit.equals("add_link_attr")) {
            int src_node_id = Checks.checkNodeId(fuzaoReq.getParameter("src_node_id"));
            ica.addLinkedCatalog(Checks.checkCatalogId(fuzaoReq.getParameter("sel_dst_ctg")) ,
                src_node_id,
                Checks.checkNodeId(fuzaoReq.getParameter("sel_dst_node")));
            ica.toDB(2);
            ctx.getDBContext().commit();
            res = ctx.getMessage(ResourceList.GENERAL_INFO_LINK_SUCCESS_ADD);
            out.println(UtilBean.showResult(ctx, res));
            res = "";
        }
        else if (doit.equals("del_link_attr")) {
            ica.deleteLinkedCatalog(Checks.checkCatalogId(fuzaoReq.getParameter("src_node_id")));
            ica.toDB(2);
            ctx.getDBContext().commit();
            res = ctx.getMessage(ResourceList.GENERAL_INFO_LINK_SUCCESS_DEL);
            out.println(UtilBean.showResult(ctx, res));
            res = "";
        }
    }
        
        // Each entry holds an id string at index 0 and a name at index 1, sorted by name; the cast
        // requires ica to be a Catalog.
        String crt_ids[][] = ((Catalog) ica).getCategoryTreeListIdsAndNamesOrderedByName();
        
        // Ids are kept as strings so they can be compared with Integer.toString of the candidate
        // tree ids below.
        ArrayList used_cats = new ArrayList();
        int i = 0;
        
        for (i = 0; i < crt_ids.length; i++) {
            int tid = Integer.parseInt(crt_ids[i][0]);
            used_cats.add("" + tid);
        }
        
        // Fetches all organization and category trees of the company. The number of free slots is
        // temp.length minus the attached count, floored at 0: with 5 trees of which 2 are
        // attached, there are 3 slots. This relies on every attached tree being among temp.
        DbContainer temp[] = (DbContainer[]) QueryExec.getCategoryTreesByTypeQ(ctx, ctx.getCompanyId(), CategoryTreeTypeEnum.ORGANIZATION_TREE_ENUM.db,
                CategoryTreeTypeEnum.CATEGORY_TREE_ENUM.db).execute(GenCtgCtrCategoryTreeTable.inst());
                String[] new_cats = new String[(temp.length - crt_ids.length <= 0 ) ? 0 : temp.length - crt_ids.length];
                String[] new_cats_ids = new String[(temp.length - crt_ids.length <= 0 ) ? 0 : temp.length - crt_ids.length];
                
                int filled_slots = 0;
                // Fills the slots in temp's order with every tree whose id is not attached;
                // filled_slots ends at the number of trees offered.
                for (i = 0; i < temp.length; i++) {
                    if (!used_cats.contains(Integer.toString(temp[i].getId()))) {
                        new_cats [filled_slots] = temp[i].getName();
                        new_cats_ids [filled_slots] = Integer.toString(temp[i].getId());
                        filled_slots++;
                    }
                }
                // Create a map of catalog ids to catalog names
                DbContainer child_catalogs[] = GenCtgCtgCatalogTable.getByCompany(ctx, ctx.getCompanyId());
                // Keys are decimal strings, so the child and master catalog id lists read below
                // can look up names directly.
                HashMap id2NameHM = new HashMap();
                for (i = 0; i < child_catalogs.length; i++) {
                    id2NameHM.put(Integer.toString(child_catalogs[i].getId()), child_catalogs[i].getName());
                }
                
                String[] attr_tb_header = new String[]{ctx.getMessage(ResourceList.DISTRIBUTION_INFO_NAME),
                                                       ctx.getMessage(ResourceList.CATEGORY_INFO_VALUE),
                                                       ""};
                // From here on, the header array is reused as the scratch row for every plain row
                // of this table; all three cells are set before each addRow.
                TableBean tb = new TableBean(null, ctx, subMenu, ctx.getMessage((ResourceList.CATALOG_INFO_CATALOG_DETAIL_FOR)
                                                                                , new Object[]{ica.getName()}), attr_tb_header.length,
                                             attr_tb_header, null, "");
                
                attr_tb_header[0] = ctx.getMessage(ResourceList.DISTRIBUTION_INFO_NAME);
                attr_tb_header[1] = ica.getName();
                attr_tb_header[2] = "";
                tb.addRow(attr_tb_header);
                // ispec is read once here and tested for null before the display attribute
                // selector is built.
                ISpec ispec = ica.getSpec();
                attr_tb_header[0] = ctx.getMessage(ResourceList.GENERAL_INFO_SPEC);
                attr_tb_header[1] = getSpecLink(ica.getSpec());
                tb.addRow(attr_tb_header);
                ICategoryTree prime_ct = ica.getPrimaryCategoryTree();
                
                //Setting default primary catalog tree ID
                int primaryCatalogTreeID = -1;
                if(prime_ct != null){
                       primaryCatalogTreeID = prime_ct.getId();
                }
                
                attr_tb_header[0] = ctx.getMessage(ResourceList.GENERAL_INFO_PRIMARY_HIERARCHY);
                if (prime_ct == null)
                    attr_tb_header[1] = ctx.getMessage(ResourceList.GENERAL_INFO_NONE_SELECTED);
                else
                    attr_tb_header[1] = getCatTreeLink(prime_ct);
                attr_tb_header[2] = "";
                tb.addRow(attr_tb_header);
                
                // Relation containers of the catalog, used to find the hierarchies that carry
                // location data.
                RelationContainer rct[]  = ((AbstractContainer)ica).getRelationContainers();
                String attrName = ctx.getMessage(ResourceList.GENERAL_INFO_SECONDARY_HIERARCHY);
                attr_tb_header[0] = attrName;
                attr_tb_header[1] = "";
                attr_tb_header[2] = "";
                
                // Secondary rows appear only when more than one hierarchy is attached; the primary
                // one is skipped by comparing ids.
                if (crt_ids.length > 1) {
                    for (i = 0; i < crt_ids.length; i++) {
                        int tid = Integer.parseInt(crt_ids[i][0]);
                        
                        if (tid != primaryCatalogTreeID) {
                            sb1 = new StringBuffer();
                            String catTreeName = crt_ids[i][1];
                            // contains turns true when a location relation uses this hierarchy.
                            // Such a hierarchy gets no delete button, so removal is offered only
                            // for hierarchies without location data.
                            boolean contains = false;
                            String noneSelectedString = ctx.getMessage(ResourceList.GENERAL_INFO_NONE_SELECTED);
                            sb1.append("<a href='' onclick='category_tree_explore(\"" + tid + "\"); return false;'>" 
                                    + escapeHtml(catTreeName) + "</a>");
                                    attr_tb_header[1] = sb1.toString();
                            
                            // Hierarchies carrying location data cannot be disassociated
                            for (int j = 0; j < rct.length; j++)
                                if (rct[j].getHierarchy().getId() == tid) {
                                    contains = true;
                                    break;
                                }
                            // The name is escaped for JavaScript and then for HTML, because it
                            // sits in a double-quoted script string inside a single-quoted onclick
                            // attribute.
                            if(canEdit && !contains) attr_tb_header[2] = "<center>" + 
                                    UtilBean.getSubmitButtonJS(ctx, 
                                                               ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                                               "onclick='delete_secondary_category_tree(\"" + tid + "\", \"" + escapeHtml(StringUtils.escapeForJS(catTreeName)) + "\"); return false'",
                                                               true, null) +
                                    "</center>";
                            else attr_tb_header[2] = "";
                            
                            tb.addRow(attr_tb_header);
                        }
                    }
                }
                
                if (canEdit) {
                    attr_tb_header[0] = ctx.getMessage(ResourceList.WORKFLOW_INFO_ADD_SECONDARY_HIERARCHY);
                    attr_tb_header[1] = "";
                    attr_tb_header[2] = "";
                    
                    // When every tree is already attached, the row shows "none available" and no
                    // add button.
                    if (new_cats_ids.length == 0) {
                        attr_tb_header[1] = ctx.getMessage(ResourceList.GENERAL_INFO_NONE_AVAILABLE);
                    }
                    else {
                        attr_tb_header[1] = UtilBean.dropDown(ctx, "sel_secondary_category_tree", new_cats_ids, new_cats, null, null);
                        attr_tb_header[2] = "<center>" + 
                                UtilBean.getSubmitButtonJS(ctx, 
                                                           ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                                                           "onclick='add_secondary_category_tree() ; return false'",
                                                           true, null) +
                                "</center>";
                        
                    }
                    // The row's form posts doit=add_secondary_category_tree with an empty ctr_id,
                    // which the script fills from the drop-down.
                    tb.addRow(attr_tb_header, null, false, "<form method=post name=add_secondary_category_tree_form action='" +
                              Tools.getURL(ctx, subMenu) + "'>" +
                              "<input type=hidden name=doit value=add_secondary_category_tree>" +
                              "<input type=hidden name=ctr_id>" +
                              "<input type=hidden name=catalog_id value=\"" + cid + "\">" +
                              bl.getIntoForm(), "</form>");
                }
                
                // The checkbox reflects useOrdering, so after a use_ordering post it shows the
                // posted state. set_ordering() copies it into the hidden field and submits.
                if (canEdit) {
                    attr_tb_header[0] = CatalogAttributeEnum.ORDERED_ENUM.toString(ctx);
                    attr_tb_header[1] = "<input type=checkbox name='use_ordering_cbox' " + (useOrdering ? "checked" : "") +
                    " value='true' onClick='set_ordering()'>";
                    attr_tb_header[2] = "";
                    tb.addRow(attr_tb_header, null, false, "<form method=post name=set_ordering_form action='" +
                              Tools.getURL(ctx, subMenu) + "'>" +
                              "<input type=hidden name=doit value=use_ordering>" +
                              "<input type=hidden name=use_ordering>" +
                              "<input type=hidden name=catalog_id value=\"" + cid + "\">" +
                              bl.getIntoForm(), "</form>");
                }
                
                
                
                // Each child catalog id is shown by name. An id missing from id2NameHM gives null,
                // which checkString replaces with the unknown label.
                ArrayList child_ids =  ica.getAttributeValues(CatalogAttributeEnum.CHILD_CATALOG_IDS_ENUM.db);
                
                if (child_ids.size() != 0) {
                    attr_tb_header[0] = ctx.getMessage(ResourceList.CATALOG_INFO_CHILD_CATALOGS);
                    attr_tb_header[1] = "";
                    attr_tb_header[2] = "";
                    
                    for (i = 0; i < child_ids.size(); i++)
                        attr_tb_header[1] += StringUtils.checkString((String)id2NameHM.get(child_ids.get(i)),
                                ctx.getMessage(ResourceList.GENERAL_INFO_UNKNOWN)) + "<br>";
                    tb.addRow(attr_tb_header);
                }
                
                // The same list variable and loop are reused for the master catalog ids.
                child_ids =  ica.getAttributeValues(CatalogAttributeEnum.MASTER_CATALOG_ID_ENUM.db);
                
                if (child_ids.size() != 0) {
                    attr_tb_header[0] = ctx.getMessage(ResourceList.CATALOG_INFO_MASTER_CATALOGS);
                    attr_tb_header[1] = "";
                    attr_tb_header[2] = "";
                    
                    for (i = 0; i < child_ids.size(); i++)
                        attr_tb_header[1] += StringUtils.checkString((String)id2NameHM.get(child_ids.get(i)),
                                ctx.getMessage(ResourceList.GENERAL_INFO_UNKNOWN)) + "<br>";
                    tb.addRow(attr_tb_header);
                }
                
                // Adds the named-version row. check_version_name_form() runs on submit and blocks
                // names containing quote, angle bracket, slash, pipe or brace characters.
                if (canEdit) {
                    attr_tb_header[0] = ctx.getMessage(ResourceList.CATALOG_INFO_ADD_VER_WITH_NAME);
                    attr_tb_header[1] = "<input type=text name=attribute_value>";
                    attr_tb_header[2] = "<center>" + 
                    UtilBean.getSubmitButton(ctx, 
                                             ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                                             ctx.getMessage(ResourceList.CATALOG_INFO_FREEZE_CAT_CONTENTS_BY_VER_CURR_CONTENTS), 
                                             "insert_new_version_form", true, null) + "</center>";
                    tb.addRow(attr_tb_header, null, false, "<form method=post name=insert_new_version_form "+
                              "onsubmit='return check_version_name_form(); ' "+
                              "action='" + Tools.getURL(ctx, subMenu) + "'>" +
                              "<input type=hidden name=doit value='insert_new_version'>" +
                              "<input type=hidden name=catalog_id value=\"" + cid + "\">" +
                              bl.getIntoForm(), "</form>");
                }
    
                // May be null when no display attribute is set; both branches below handle that
                // case.
                INode cm_disp_node = ica.getDisplayAttribute();
    
                // An editable catalog with a spec gets a selector of its single-value attributes,
                // preset to the current display attribute. Otherwise the row shows that
                // attribute's path as read-only text.
                if (canEdit && ispec != null) {
                    SelectInputCtrl param_ctrl = new SingleValueSpecAttributesCtrl(ctx, ispec, "sel_spec_attrs", true, true);
                    param_ctrl.setNoneOptionIncluded(false);
                    param_ctrl.setValue((cm_disp_node!=null)?(cm_disp_node.getId() + "") : "");
                    
                    Form param_form = new Form(ctx, "associate_tree_display_attr_data");
    
                    String apply_cmd = ctx.getMessage(ResourceList.CATALOG_INFO_CATALOG_DISPLAY_ATTRIBUTE);
                    param_form.addCtrl(param_ctrl);
    
                    String butt = "<center><table border='0' cellspacing='0' cellpadding='1'><tr><td>" + 
                                  UtilBean.getSubmitButtonJS(ctx, 
                                                             ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                                                             ctx.getMessage(ResourceList.CATALOG_INFO_SET_DISP_ATTRIB),
                                                             "onclick='set_display_attribute(" + param_ctrl.getJSHandle() + ") ; return false'",
                                                             true, null) 
                                  + "</td>" +
                                  "</tr></table></center>";
                    // set_display_attribute() receives the control's script handle, copies the
                    // selected value into associate_catalog_display_attr_data_form, and submits it
                    // with doit=set_display_attribute.
                    tb.addRow(new Object[]{apply_cmd, param_ctrl, butt}, param_form);
                }
                else {
                    attr_tb_header[0] = ctx.getMessage(ResourceList.WORKFLOW_INFO_SELECTED_DISP_ATTRB);
                    attr_tb_header[1] = (cm_disp_node!=null)?cm_disp_node.getPath():"";
                    attr_tb_header[1] = "" + attr_tb_header[1];
                    attr_tb_header[2] = "";
                    tb.addRow(attr_tb_header);
                }
    
                // Generate a parameterized drop down using the customized AttrGroupCtrl
                SelectInputCtrl ctrl = AttrGroupCtrl.getAttrGroupDropDownCtrl (ctx
                    ,ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM.db
                    ,(new AttrGroupDataGatherer (ctx)).getAllAttrGroupIdNameByType (AttributeGroupTypeEnum.GENERAL_ENUM)
                    ,null, null, true);
                
                // Rows appear in the table in the order of these calls: core group, then the entry
                // build, pre, main and post-save scripts.
                buildDropdownHandler(ctx, tb, ica, ContainerAttributeEnum.USER_DEFINED_CORE_ATTRIBUTE_GROUP_ENUM, ctrl, canEdit, bl);
    
                buildScriptHandler(ctx, tb, ica, ContainerAttributeEnum.ENTRY_BUILD_SCRIPT_ENUM);
                buildScriptHandler(ctx, tb, ica, ContainerAttributeEnum.PRE_SCRIPT_NAME_ENUM);
                buildScriptHandler(ctx, tb, ica, ContainerAttributeEnum.SCRIPT_NAME_ENUM);
                buildScriptHandler(ctx, tb, ica, ContainerAttributeEnum.POST_SAVE_SCRIPT_NAME_ENUM);
                
                // Lists user attributes only, skipping system attributes. The names and each value
                // are HTML-escaped, values are joined with <br>, and iteration follows the map's
                // own order.
                HashMap _hm_ica = ica.getAttributes();    
            
                attr_tb_header[2] = "";
                if (_hm_ica.size() == 0) {
                    attr_tb_header[0] = ctx.getMessage(ResourceList.DISTRIBUTION_INFO_NAME);
                    attr_tb_header[1] = ctx.getMessage(ResourceList.GENERAL_INFO_NO_ATTRIBUTES);
                }
                else {			    
                    Iterator it_attr_p = _hm_ica.keySet().iterator();
                    String attr_name;
                    while (it_attr_p.hasNext()) {
                        attr_name =  (String)(it_attr_p.next());
                        if (ica.isSystemAttribute(attr_name)) continue;
                        
                        attr_tb_header[0] = escapeHtml(attr_name);
                        
                        ArrayList alValues=(ArrayList)_hm_ica.get(attr_name);
                        attr_tb_header[1] = "";
                        for (i = 0;i < alValues.size(); i++)
                            attr_tb_header[1] += escapeHtml((String)alValues.get(i)) + "<br>";
                        if (canEdit) 
                        {
                            // The delete button passes the name escaped for script and then for
                            // HTML, because it sits in a double-quoted script string inside a
                            // single-quoted onclick.
                            attr_tb_header[2] = "<center>" +
                                    UtilBean.getSubmitButtonJS(ctx, 
                                                               ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                                               "onclick='delete_attribute(\"" + escapeHtml(StringUtils.escapeForJS(attr_name)) + "\") ; return false'",
                                                               true, null) + 
                                    "</center>";
                        }
                        else attr_tb_header[2] = "";
                        
                        tb.addRow(attr_tb_header);
                    }
                }
                
                // The add row posts doit=add_attribute; add_attribute() first checks the name
                // against the listed special characters.
                if (canEdit) {
                    attr_tb_header[0] = "<input type=text name=attribute_name>";
                    attr_tb_header[1] = "<input type=text name=attribute_value>";
                    attr_tb_header[2] = "<center>" + 
                            UtilBean.getSubmitButtonJS(ctx, 
                                                       ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                                                       "onclick='add_attribute() ; return false'",
                                                       true, null) + "</center>";
                    tb.addRow(attr_tb_header, null, false, "<form method=post name=add_attribute_form action='" +
                              Tools.getURL(ctx, subMenu) + "'>" +
                              "<input type=hidden name=doit value='add_attribute'>" +
                              "<input type=hidden name=catalog_id value=\"" + cid + "\">" +
                              bl.getIntoForm(), "</form>");            
                           
                }

                // The main table is complete here; the link and location tables follow as separate
                // tables.
                out.println(tb.displayTable() + "<br>");
                
                // Attribute linking to other catalogs
                ISpec ctgSpec = ica.getSpec();
                
                // get all the nodes that have the linking property enabled
                ArrayList all_linking_attributes = ctgSpec.getNodesWithAttributeValue(SchemaFacetEnum.LINK_TO_CATALOG_ENUM, "yes");
                
                // Link rows are only possible for spec nodes whose link-to-catalog facet is yes.
                // Without any such node, an empty table with an explanatory message is shown
                // instead.
                if (all_linking_attributes.size() > 0) {
                    INode lanode;
                    
                    // Node ids as strings, for the membership test applied to each stored link.
                    HashSet hs_lattributes = new HashSet();
                    for (i = 0; i < all_linking_attributes.size(); i++)
                        hs_lattributes.add(((INode)all_linking_attributes.get(i)).getId() + "");
                    
                    String[] link_tb_header = {ctx.getMessage(ResourceList.CATALOG_INFO_SRC_ATTRIB_NAME),
                                               ctx.getMessage(ResourceList.GENERAL_INFO_CATALOG),
                                               ctx.getMessage(ResourceList.CATALOG_INFO_DEST_ATTRIB_NAME),
                                               ""};
                    
                    // now that we have a reference to the catalog, get its linked attributes
                    GenCtgCgmCatalogCatalogMap linked_att_to_catalog[] = 
                            GenCtgCgmCatalogCatalogMapTable.getBySrcCtgId(ctx, 
                                                                          ctx.getSecurityContext().getEffCmpId(), 
                                                                          ica.getId(), 
                                                                          ica.getVersionId(),
                                                                          ica.getVersionId());
                    
                    TableBean tba = new TableBean(fuzaoReq, ctx, subMenu,
                                                  ctx.getMessage((ResourceList.CATALOG_INFO_LINK_ATTRIBUTES_FOR)
                                                                 , new Object[]{ica.getName()}), link_tb_header.length,
                                                  link_tb_header,null,"");
                    tba.setMsgIfEmpty("No link attributes");
    
                    
                    if (null != linked_att_to_catalog) {
                        
                        for (i = 0; i < linked_att_to_catalog.length; i++) {
                            INode refline;
                            
                            // insert row if it has the right source node id
                            if (hs_lattributes.contains(linked_att_to_catalog[i].getSrcNodeId() + "")) {
                                lanode = ctgSpec.getINode(linked_att_to_catalog[i].getSrcNodeId());
                                link_tb_header[0] = lanode.getName();
                                
                                // Each shown link loads its destination catalog to get that
                                // catalog's name and the destination node's name.
                                ICatalog ctgmap = ctx.getCatalogMgr().getCatalogById(linked_att_to_catalog[i].getDstCtgId());
                                link_tb_header[1] = ctgmap.getName();
                                
                                ISpec ref_spec = ctgmap.getSpec();
                                refline = ref_spec.getINode(linked_att_to_catalog[i].getDstNodeId());
                                
                                link_tb_header[2] = refline.getName();
                                link_tb_header[3] = "<center>"+ UtilBean.getSubmitButtonJS(ctx, 
                                                                                           ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                                                                           "onclick='del_link(\"" + linked_att_to_catalog[i].getSrcNodeId() + "\") ; return false'",
                                                                                           true, null) + "</center>";
                                tba.addRow(link_tb_header);
                            }
                        }
                    }
    
                    // The form opened here wraps only the add row, and del_link() reuses it.
                    sb1 = new StringBuffer();
                    sb1.append("<form method=post name=link_attr_form action='" +
                               Tools.getURL(ctx, subMenu) + "' onsubmit='return true;' >\n" +
                               "<input type=hidden name=doit value=add_link_attr>\n" +
                               "<input type=hidden name=catalog_id value=" + ica.getId() +">\n" +
                               "<input type=hidden name=dst_ctg_id>\n" +
                               bl.getIntoForm());
    
                    // Row for adding a new link attribute
                    String attrib_names[] = new String[all_linking_attributes.size()];
                    String attrib_ids[] = new String[all_linking_attributes.size()];
                    for (i = 0; i < all_linking_attributes.size(); i++) {
                        attrib_names[i] = ((INode)all_linking_attributes.get(i)).getEntryNodeDisplayName(ctx);
                        attrib_ids[i] = "" + ((INode)all_linking_attributes.get(i)).getId();
                    }
    
                    // The source choices are all linkable nodes, shown by display name and keyed
                    // by id.
                    link_tb_header[0] = UtilBean.dropDown(ctx, "src_node_id", attrib_ids,
                                                   attrib_names, "", "");
    
                    String[][] all_cags = null;
                    int run_id = ObjectActionInfo.Catalog__list;
                    String filter = null;
                    int coid = ctx.getCompanyId();
                    boolean bliadmin = ctx.getSecurityContext().isAdmin();
                    // Catalogs are limited to the object groups where the user has Catalog__list;
                    // when no delimited list comes back, -1 is passed instead.
                    String valid_groups = StringUtils.checkString(DelimitedStringTools.arrayListToDelim(ctx.getSecurityContext().getObjectGroupsWithObjectAction(run_id), ","), "-1");
                    all_cags = CatalogMgr.getCtgAccessibleByCompany(ctx, coid, valid_groups, bliadmin);
    
                    // One extra slot holds the placeholder id -1 with an empty name at index 0;
                    // add_link() rejects that value.
                    String[] all_cag_catalog_ids = new String[all_cags.length + 1];
                    String[]all_cag_catalog_names = new String[all_cags.length + 1];
                    // JavaScript array mapping each catalog id to its primary key attribute
                    StringBuffer js_buf = new StringBuffer(10000);
                    js_buf.append("<script langauge=\"javascript\">\n");
                    js_buf.append("var ctgAttrArray = new Array();\n");
    
                    all_cag_catalog_ids[0] = "-1";
                    all_cag_catalog_names[0] = "";
    
                    // Each accessible catalog row supplies its id at index 1 and its name at index
                    // 2. ctgAttrArray maps the id to its primary key attribute as name#id, so
                    // catalog 17 whose key node 203 is named SKU gives ctgAttrArray [17] =
                    // 'SKU#203'. Choosing a catalog passes this array to changeDropDownValues,
                    // which refills sel_dst_node.
                    for (i = 0; i < all_cags.length; i++) {
                        int cid_tmp = Integer.parseInt(all_cags[i][1]);
                        all_cag_catalog_ids[i+1] = cid_tmp + "";
                        all_cag_catalog_names[i+1] = all_cags[i][2];
                        ISpec temp_spec = (ctx.getCatalogMgr().getCatalogById(cid_tmp)).getSpec();
    
                        int prime_att_id = temp_spec.getPrimaryKeyNodeId();
                        String prime_attr = temp_spec.getINode(prime_att_id).getName();
                        js_buf.append("ctgAttrArray [" + cid_tmp + "] = '" + prime_attr + "#" + prime_att_id + "';\n");
                    }
                    js_buf.append("</script>\n");
                    out.println(js_buf.toString());
                    js_buf = new StringBuffer(1000);
                    js_buf.append("onChange=\"changeDropDownValues(document.link_attr_form.sel_dst_ctg, document.link_attr_form.sel_dst_node, ctgAttrArray);\"");
                    link_tb_header[1] = UtilBean.dropDown(ctx, "sel_dst_ctg", all_cag_catalog_ids, all_cag_catalog_names,
                                                          "", js_buf.toString());
    
                    // Until a catalog is chosen, the destination node list holds only a -1 option.
                    link_tb_header[2] = "<select name='sel_dst_node'><option value='-1'>" + ctx.getMessage(ResourceList.CATALOG_INFO_SELECT_CATALOG_FIRST) + "</option></select>";
                    link_tb_header[3] = "<center>" +
                            UtilBean.getSubmitButtonJS(ctx, 
                                                       ctx.getImage(ResourceList.COMMON_IMAGE_ADD_BUTTON),
                                                       "onclick='add_link() ; return false'",
                                                       true, null) + 
                            "</center>";
         
                    tba.addRow(link_tb_header, null, false, sb1.toString(), "</form>");
    
                    
                    out.println(tba.displayTable() + "<br>");            
                }
                else {            
                    String[] link_tb_header = {ctx.getMessage(ResourceList.CATALOG_INFO_SRC_ATTRIB_NAME),
                                               ctx.getMessage(ResourceList.GENERAL_INFO_CATALOG),
                                               ctx.getMessage(ResourceList.CATALOG_INFO_DEST_ATTRIB_NAME),
                                               ""};
                    
                    TableBean tba = new TableBean(fuzaoReq, ctx, subMenu,
                                                  ctx.getMessage((ResourceList.CATALOG_INFO_LINK_ATTRIBUTES_FOR)
                                                                 , new Object[]{ica.getName()}), link_tb_header.length,
                                                  link_tb_header,null,"");
    
                    tba.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_NODE_IN_SPEC, new Object[]{ctgSpec.getName()}));
    
                    out.println(tba.displayTable() + "<br>");
                
                }
                // Location specific attributes
                if (catalogPivotEnabled) {
                    
                    java.lang.String SPEC_NAME    = ctx.getMessage(ResourceList.GENERAL_INFO_SPEC_NAME);
                    java.lang.String HIERARCHY    = ctx.getMessage(ResourceList.GENERAL_INFO_HIERARCHY);
                    java.lang.String INHERIT_NB   = ctx.getMessage(ResourceList.GENERAL_INFO_INHERITANCE_ATTRIBUTE_GROUPS);
                    
                    String tb_link_header[] = {HIERARCHY, SPEC_NAME, INHERIT_NB, ""};
                    
                    java.lang.String TITLE = ctx.getMessage((ResourceList.GENERAL_INFO_LOCATION_SPECIFIC_ATTRIBUTES_CURRENTLY_DEFINED)
                                                            , new Object[]{"\"" + ica.getName() + "\""});
                    TableBean tb_link = new TableBean(fuzaoReq, ctx, subMenu, TITLE, tb_link_header.length, tb_link_header,null,"");
                    tb_link.setMsgIfEmpty(ctx.getMessage(ResourceList.GENERAL_INFO_NO_LOCATION_SPECIFIC_ATTRIBUTE_DEFINED));
    
               
                    RelationContainer ctrls[] = RelationContainer.getByCtg(ctx, ica);
                    for (i=0; i < ctrls.length; i++) {
                        RelationContainer ctr = ctrls[i];
    
                        tb_link_header[0] = getCatTreeLink(ctr.getHierarchy());
                        tb_link_header[1] = getSpecLink(ctr.getSpec());
    
                        String temp_inh = "";
                        // Zero or one inherited groups use the first message and more use the
                        // second; with 3 groups the row shows GENERAL_INFO_GROUP2 with 3.
                        if (ctr.getInhAttrGroupIds().length <= 1) {
                            temp_inh = ctx.getMessage((ResourceList.GENERAL_INFO_GROUP1)
                                                  , new Object[]{ctr.getInhAttrGroupIds().length + ""});
                        } else {
                            temp_inh = ctx.getMessage(ResourceList.GENERAL_INFO_GROUP2
                                                  , new Object[]{ctr.getInhAttrGroupIds().length + ""});
                        }
                        
                        sb1 = new StringBuffer();
                        // The count links to editRelationInh with the relation id, which posts
                        // that id to the relation inheritance rule page.
                        sb1.append("<a href='' onclick='editRelationInh(" + ctr.getId() + ");" +
                                   "return false;'>" + temp_inh + "</a>");
                        tb_link_header[2] = sb1.toString();
    
                        // Delete buttons exist only while the catalog is empty, matching the
                        // server-side check in the del_relation action.
                        if(empty)
                        tb_link_header[3] = 
                            UtilBean.getSubmitButtonJS(ctx, 
                                                       ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON),
                                                       "onclick='delRelation(" +
                                                       "\"" + StringUtils.escapeForJS(ctr.getHierarchy().getName()) + "\""+  "," + ctr.getId() + "); return false;'",
                                                       true, null);
                        tb_link.addRow(tb_link_header);
                    }
                    out.write(tb_link.displayTable());
                }
          
                // The table is shown only when the summary has more than one entry, and the loop
                // starts at 1, so the first entry never gets a row.
                ArrayList version_summary_array_list = ctx.getCatalogMgr().getVersionSummaryForObject(ica);
                if (version_summary_array_list.size() > 1) {
                    String[] jsp_info_tb_header_q = {"", ctx.getMessage(ResourceList.GENERAL_INFO_DATE),  ctx.getMessage(ResourceList.GENERAL_INFO_TYPE), ctx.getMessage(ResourceList.GENERAL_INFO_NAME)};
                    boolean updated_col_sort[] = {false,true,true,false,true}; 
                    
                    TableBean jsp_info_tb = new TableBean(fuzaoReq, ctx, subMenu, 
                                                          ctx.getMessage((ResourceList.CATALOG_INFO_VERSION_SUMMARY_FOR)
                                                                         , new Object[]{ica.getName()}), 
                                                          jsp_info_tb_header_q.length, jsp_info_tb_header_q, null, "");
                    jsp_info_tb.setSortColumns(updated_col_sort);
    
                    // The form is opened before the table and closed after it, so the radio
                    // buttons and name boxes in the rows belong to rename_version_form. Both the
                    // rename script and the statistics script read that form.
                    out.println("<form method=post name=rename_version_form action='" + Tools.getURL(ctx, subMenu) + 
                                "' onsubmit='return true;' >\n" +
                                "<input type=hidden name=doit value=rename_version>\n" +
                                bl.getIntoForm() +
                                "<input type=hidden name=catalog_id value=" + ica.getId() +">\n");
    
                    // The first entry is skipped
                    for (i = 1; i < version_summary_array_list.size(); i++) {
                        GenCtgVerVersion version = (GenCtgVerVersion)version_summary_array_list.get(i);
                        String version_date = ctx.getDateContext().formatDateAsUserSpecified(version.getDate(), true);
                        // Each radio button's value is the version id that both version scripts
                        // read; none is checked at first, and both scripts report an error if none
                        // is checked.
                        jsp_info_tb_header_q[0] = "<input type=radio name=radio_ver_id value='" + version.getId() + "'" + " >";
                        jsp_info_tb_header_q[1] = version_date;
                        jsp_info_tb_header_q[2] = CtgVersionEnum.getEnumFromDbName(version.getType()).toString(ctx);
                        // Each box's name carries the version id, so the rename action knows which
                        // box to read; the current name is escaped into the value attribute.
                        jsp_info_tb_header_q[3] = "<input type=text value=\"" + escapeHtmlAttribute(version.getName()) + "\"" + " name=new_version_name_" + version.getId() + " size=30 maxlength=50>\n";
                        
                        jsp_info_tb.addRow(jsp_info_tb_header_q);
                    }
                    out.println(jsp_info_tb.displayTable());
                    out.println("</form>");
                    
                    // The rename and statistics buttons act on the listed versions, so they are
                    // added only inside this branch.
                    button.addButton(UtilBean.getSubmitButtonJS(ctx, 
                                                                ctx.getMap(ResourceList.CATALOG_MAP_RENAME_VERSION),
                                                                ctx.getMessage(ResourceList.CATEGORY_INFO_RENAME_VERSION_TAG),
                                                                "onclick='submit_rename_version_form(); return false;'",
                                                                true, null));
                    button.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getMap(ResourceList.CATALOG_MAP_STATISTICS),
                                                                ctx.getMessage(ResourceList.CATALOG_INFO_SHOW_STATISTICS_FOR_THIS_VERSION),
                                                                "onclick='submit_statistics_form(); return false;'",
                                                                true, null));
                    
                    // The define-location-attributes button needs location data enabled and an
                    // empty catalog.
                    if(catalogPivotEnabled && empty)
                    button.addButton(UtilBean.getSubmitButtonJS(ctx, 
                                                                ctx.getMessage(ResourceList.GENERAL_INFO_DEFINE_LOCATION_SPECIFIC_ATTRIBUTES), 
                                                                "onclick='newRelationCtg(); return false;'", 
                                                                true, null));
                }
}

	  _writeText( response, out, 
        "\n\n"
          , _wl_block119Bytes); 
	  // The button list is shown twice: in the look's scroller, and again as a plain table cell
	  // below.
	  out.println( ctx.getGUIContext().getLook().getScroller(subMenu, button) );
	  _writeText( response, out, 
        "\n\n<table border=0 cellspacing=0 cellpadding=0>\n<tr>\n<td>\n"
          , _wl_block120Bytes); 
	  out.print( String.valueOf( button ) );
	  _writeText( response, out, 
        "\n</td>\n\n <form method=post name=relation_ctg_create_form action='"
          , _wl_block121Bytes); 
	  // relation_ctg_create_form posts the catalog id as ctgId to the relation creation page;
	  // newRelationCtg() submits it.
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_RELATION_CTG_CREATE) ) );
	  _writeText( response, out, 
        "' onsubmit='return true'>\n  <input type=hidden name=doit value='new'>\n  <input type=hidden name=ctgId value='"
          , _wl_block122Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        "'>\n  "
          , _wl_block123Bytes); 
	  // Forms that post to other pages carry child_bl's fields so those pages can link back here;
	  // forms that post to this page carry bl's.
	  out.print( String.valueOf( child_bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=user_defined_logs_form action='"
          , _wl_block124Bytes); 
	  // user_defined_logs_form opens the logs console for this catalog, identified by container
	  // type and cid; the user defined logs button in the bar submits it.
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_USER_DEFINED_LOGS_CONSOLE) ) );
	  _writeText( response, out, 
        "' onsubmit='return true'>\n  <input type=hidden name=doit value='edit'>\n  <input type=hidden name=udl_container_type value='"
          , _wl_block125Bytes); 
	  out.print( String.valueOf( ContainerTypeEnum.CATALOG_ENUM.db ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=udl_container_id value='"
          , _wl_block126Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        "'>\n  "
          , _wl_block127Bytes); 
	  out.print( String.valueOf( child_bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=spec_explore_form action='"
          , _wl_block128Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_SPEC_TREE) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=doit value='view'>\n  <input type=hidden name=specid value=''>\n  "
          , _wl_block129Bytes); 
	  out.print( String.valueOf( child_bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=category_tree_explore_form action='"
          , _wl_block130Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CATEGORY_TREE_DETAIL) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=doit value='edit'>\n  <input type=hidden name=ctr_id value=\"\">\n  "
          , _wl_block131Bytes); 
	  out.print( String.valueOf( child_bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=view_catalog_detail_form action='"
          , _wl_block132Bytes); 
	  // view_catalog_detail_form posts the catalog id back to this page together with bl's fields.
	  out.print( String.valueOf( Tools.getURL(ctx, subMenu) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=catalog_id value="
          , _wl_block133Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        ">\n  "
          , _wl_block134Bytes); 
	  out.print( String.valueOf( bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n\n<form method=post name=delete_attribute_form action='"
          , _wl_block135Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, subMenu) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=doit value='delete_attribute'>\n  <input type=hidden name=catalog_id value=\""
          , _wl_block136Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        "\">\n  <input type=hidden name=attribute_name value=\"\">\n  "
          , _wl_block137Bytes); 
	  out.print( String.valueOf( bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=delete_secondary_category_tree_form action='"
          , _wl_block138Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, subMenu) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=doit value='delete_secondary_category_tree'>\n  <input type=hidden name=catalog_id value=\""
          , _wl_block139Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        "\">\n  <input type=hidden name=attribute_value value=\"\">\n  "
          , _wl_block140Bytes); 
	  out.print( String.valueOf( bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=associate_catalog_display_attr_data_form action='"
          , _wl_block141Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, subMenu) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=doit value=set_display_attribute>\n  <input type=hidden name=sel_node>\n  <input type=hidden name=catalog_id value=\""
          , _wl_block142Bytes); 
	  out.print( String.valueOf( cid ) );
	  _writeText( response, out, 
        "\">\n  "
          , _wl_block143Bytes); 
	  out.print( String.valueOf( bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n\n<form method=post name=new_category_tree_form onsubmit='return true;' action='"
          , _wl_block144Bytes); 
	  // new_category_tree_form opens hierarchy creation; the new hierarchy button in the bar
	  // submits it.
	  out.print( String.valueOf( Tools.getURL(ctx, ResourceList.PAGE_OBJ_CTR_CREATE) ) );
	  _writeText( response, out, 
        "'>\n  <input type=hidden name=doit value='new'>\n  "
          , _wl_block145Bytes); 
	  out.print( String.valueOf( child_bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=edit_relation_inh action='/ccd_content/relation_inh_rule.jsp'>\n<input type=hidden name=doit value=''>\n<input type=hidden name=relCtgId value=''>\n"
          , _wl_block146Bytes); 
	  out.print( String.valueOf( child_bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n<form method=post name=del_relation action='"
          , _wl_block147Bytes); 
	  out.print( String.valueOf( Tools.getURL(ctx, subMenu) ) );
	  _writeText( response, out, 
        "'>\n<input type=hidden name=doit value='del_relation'>\n<input type=hidden name=relId value=''>\n"
          , _wl_block148Bytes); 
	  out.print( String.valueOf( bl.getIntoForm() ) );
	  _writeText( response, out, 
        "\n</form>\n\n\n"
          , _wl_block149Bytes); 
	  // Writes extra form markup from TableBean, then the forms and scripts used by the script
	  // rows' new-script, edit-script and set-script actions. The set-script form gets bl because
	  // it posts back to this page.
	  out.print( String.valueOf( TableBean.displayForm(ctx, fuzaoReq, subMenu)));
	  _writeText( response, out, 
        "\n\n"
          , _wl_block150Bytes); 
	  out.print( String.valueOf( NewScriptWA.getFormAndJS(ctx, child_bl)));
	  _writeText( response, out, 
        "\n"
          , _wl_block151Bytes); 
	  out.print( String.valueOf( EditScriptWA.getFormAndJS(ctx, child_bl)));
	  _writeText( response, out, 
        "\n"
          , _wl_block152Bytes); 
	  out.print( String.valueOf( SetCatalogScriptWA.getFormAndJS(ctx, bl)));
	  _writeText( response, out, 
        "\n\n</tr></table>\n\n"
          , _wl_block153Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block154Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block155Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block156Bytes); 
	  _writeText( response, out, 
        "\n\n\n<!-- start footer -->\n\n"
          , _wl_block157Bytes); 

	}

// Closes the body timing entry. This point is reached only when the body finished without an
// exception.
ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

  
	  _writeText( response, out, 
        "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n"
          , _wl_block158Bytes); 

// Timing errors are only printed, so a failing timer never sends the page to the error handler.
try{
    tmr.stop();
    out.println("sPerformance += \"[Server (ms): "+tmr.getDiff()+"]\";");
    AustinPerformance.update( subMenu, tmr.getDiff());
}catch(Throwable e){
   e.printStackTrace();    
}

  
	  _writeText( response, out, 
        "\n// alert(sPerformance);\n</script>\n\n"
          , _wl_block159Bytes); 
	  // The look's bottom row is written before the closing body and html tags.
	  out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu)); 
	  _writeText( response, out, 
        "\n\n</body>\n</html>\n"
          , _wl_block160Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block161Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block162Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block163Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block164Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block165Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block166Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block167Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block168Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block169Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block170Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block171Bytes); 
	  _writeText( response, out, 
        "\n\n"
          , _wl_block172Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block173Bytes); 
	 } catch (Throwable th) {

// By default, the error output is a script that sends the top window to the static error page,
// with the user's locale setting appended. It is printed in the finally block below even if
// building the details fails.
String errmsg      = "";

String locale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

errmsg = "<script language=\"JavaScript\">\n" +
          "top.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + locale + "\"\n" +
          "</script>\n";

try{

    // Only exceptions that are not AustinException are logged here.
    if (!(th instanceof AustinException)) {
        Logger.getLogger("jsp.footer").error("Not an AustinException", th);
    }

    // Show the stack trace only to Austin users when exception_visible is true
    if (Configuration.getValue("exception_visible", "").equals("true") && ctx.isAustin())
    {
        // The stack trace is captured in a character buffer and shown through showError, replacing
        // the redirect script.
        CharArrayWriter chWriter = new CharArrayWriter(1000);
        PrintWriter pWriter = new PrintWriter(chWriter);
        th.printStackTrace(pWriter);
        errmsg = UtilBean.showError(ctx, chWriter.toString());
        pWriter.close();
    } 

   
} catch (Throwable th2) {
   
} finally {
   out.println(errmsg);                                 
}
	 } finally {
	 try { 
         
         // Cleans up whatever transaction the page left open, ends the Page:: entry, and then
         // opens a fresh transaction just for writing the performance log.
         ctx.getDBContext().cleanUp();
         ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
         ctx.getDBContext().useTransaction();
         
         // dump() returns the id of the stored profile, which the optional popup link points to.
         int perfId = ctx.getPerfLog().dump();
         
         try{
             Object showPerf = ctx.getSessionContext().getFromSession("PERF_POPUP");
             // The profile link appears only when the session holds a PERF_POPUP entry; it opens
             // the profile analysis page for perfId.
             if (null!=(showPerf) && profileAllowed)
             {
                 StringBuffer popupURL = new StringBuffer();
                 popupURL.append(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS));
                 popupURL.append("?profile_id=" + perfId);
                 String perfLinkHTML = 
                                UtilBean.getSubmitButtonJS(ctx, 
                                                           "<b><u> Page Profile </u></b>",
                                                           "onClick=\"openTrigoPopupWin('" + popupURL + "'); return false;\"",
                                                           false, null);
                 out.println(UtilBean.showResult(ctx, "Profile info for " + perfId + " ready at " + perfLinkHTML));
             }
         } catch (Throwable th3){
             Logger.getLogger("jsp.footer").error("Could not display popup", th3);
         }
         
         // Commits the profile write. If anything in this block fails, the work is rolled back and
         // logged, and cleanUp runs either way.
         ctx.getDBContext().commit();
	 }catch(Throwable th1){   
          ctx.getDBContext().rollback();
          th1.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", th1);
	 }finally {
         ctx.getDBContext().cleanUp();
	}
     // Pairs with the registerJSP call at the start of the main try.
     FuzaoThread.unregisterThread();
}

     // When the GUI context holds a forward URL, the buffered page is dropped and the request is
     // forwarded there instead. This is reached only when the main try ends without returning.
     if (null != ctx && null != ctx.getGUIContext()  && ctx.getGUIContext().isJSPForwardSet()){

        String forwardURL = "";
        StringBuffer paramsBuf = new StringBuffer("");
        HashMap forwardParams = ctx.getGUIContext().getJSPForwardParams();
        // Parameters are appended without URL encoding, the first after ? and the rest after &, in
        // HashMap order: a=1 and b=2 give either ?a=1&b=2 or ?b=2&a=1.
        if (null!=forwardParams && forwardParams.size()>0) {
          Map.Entry entry;
          Set entrySet = forwardParams.entrySet();
          int count = 0 ;
          for (Iterator it = entrySet.iterator(); it.hasNext(); ) {
            entry = (Map.Entry) it.next();
            String param = (String)entry.getKey();
            String value = (String)entry.getValue();
            if(count==0){
              paramsBuf.append("?"+param+"="+value+"");
            }
            else{
              paramsBuf.append("&"+param+"="+value+"");
            }
            count++;
          }
        }
        // The query is turned into UTF-8 bytes and read back as ISO8859-1, one char per byte, so é
        // becomes two chars; the path part is not converted.
        forwardURL = ctx.getGUIContext().getJSPForwardURL() + (new String(paramsBuf.toString().getBytes("UTF-8"), "ISO8859-1"));


        // Cleared before forwarding, so the session's context does not repeat the forward on its
        // next request.
        ctx.getGUIContext().setJSPForwardURL(null);
         
        // out.clear() throws once the buffer has been flushed, so this forward works only while
        // the page output has stayed within the 8192-character buffer.
        out.clear();
        pageContext.forward(forwardURL);
        
        return;
      }
    
	  _writeText( response, out, 
        "\n"
          , _wl_block174Bytes); 
	  _writeText( response, out, 
        "\n"
          , _wl_block175Bytes); 
	  _writeText( response, out, 
        "\n\n\n"
          , _wl_block176Bytes); 
	  _writeText( response, out, 
        "\n\n\n"
          , _wl_block177Bytes); 
     } catch (Throwable __ee) {
          // Pops any body writers pushed during the page until out is the original writer again,
          // then lets the page context report the exception.
          while (out != null && out != __originalOut) {
            out = pageContext.popBody();
          }
          ((PageContextImpl)pageContext).handlePageException(__ee);
	   }
  } 
}
