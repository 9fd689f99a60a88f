/*
 * Serves one HTML administration page built around a CatalogAccessConsole. _jspService first gets
 * or creates the session's AustinContext, applies any login parameters, and forwards signed-out
 * users to the login page. Otherwise it checks view access and writes the header, the menu
 * breadcrumb, the session-timeout script, the console body with its buttons and action forms, and
 * a footer. The fixed text between these steps is held as paired String and ISO8859_1 byte
 * constants, and _writeText picks one of the pair for each write. After the login check, a finally
 * block cleans up and commits the DB context, then a pending forward URL set on the GUI context
 * replaces the page. _isStale and _staticIsStale report whether the page source or any of its five
 * included files has changed.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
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
import com.ibm.ccd.common.web.webactions.WebAction;
import com.ibm.ccd.common.web.webactions.gen.DeleteCtgAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.EditCtgAccessPrvWA;
import com.ibm.ccd.common.web.webactions.gen.NewCtgAccessPrvWA;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.console.security.CatalogAccessConsole;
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
 * Every request runs through _jspService, which shares static text constants and the static page
 * id, while per-user state lives in the session's AustinContext.
 */
public final class __ctg_access_console extends JspBase implements StaleIndicator
{
    /**
     * Page id passed to nearly every context call below: the menu, access checks, titles, URLs,
     * activity logging, perf log labels and AustinPerformance.update. Changing it moves the whole
     * page to another menu entry and access rule.
     */
    private static int subMenu = ResourceList.PAGE_OBJ_CTG_ACCESS_CONSOLE;
	/**
	 * Cleared by _getBytes when the encoding is unsupported, which makes every _writeText call
	 * fall back to printing the String. It is declared above the block constants so its
	 * initializer runs before their _getBytes calls; placed after them, it would reset a false
	 * back to true.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	/**
	 * Encoding used to pre-encode every text block, and also counted as an unchanged response
	 * encoding by _hasEncodingChanged.
	 */
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

	/**
	 * Checks the page source and then each include; the first stale resource returns true, and
	 * only when none is stale does the method return false.
	 */
	public boolean _isStale() 
	{
		StaleChecker sc = (StaleChecker)this.getServletConfig().getServletContext();
		Object ctx = null;
     
		if (sc.isResourceStale("/administration/ctg_access_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Makes the same six checks as _isStale, but takes the StaleChecker as an argument so it can
	 * be called without a servlet instance.
	 */
	public static boolean _staticIsStale(StaleChecker sc) 
	{
     Object ctx = null;
     
		if (sc.isResourceStale("/administration/ctg_access_console.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
		return false;
	}

	/**
	 * Static text blocks are written in numeric order by _jspService, and each String has a byte
	 * twin encoded once at class load. Blocks that end mid-tag or mid-script are completed by a
	 * value printed right after them, so editing one block can change the meaning of its
	 * neighbour.
	 */
	private final static String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n"+
"- Licensed Materials - Property of Northwind\n"+
"- 5724-I68\n"+
"-\n"+
"- (C) Copyright Northwind 2000, 2006\n"+
"-\n"+
"- US Government Users Restricted Rights - Use, duplication, or\n"+
"- disclosure restricted by GSA ADP Schedule Contract with Northwind.\n"+
"- {COPYRIGHT-END} -->\n\n";
	/**
	 * Null if _getBytes failed; _writeText then never reads it, because the same failure cleared
	 * _WL_ENCODED_BYTES_OK.
	 */
	private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );


	private final static String _wl_block1 ="\n";
	private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


	private final static String _wl_block2 ="\n";
	private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );


	private final static String _wl_block3 ="\n";
	private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


	private final static String _wl_block4 ="\n";
	private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


	private final static String _wl_block5 ="\n";
	private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


	private final static String _wl_block6 ="\n";
	private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


	private final static String _wl_block7 ="\n";
	private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


	private final static String _wl_block8 ="\n";
	private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


	private final static String _wl_block9 ="\n";
	private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


	private final static String _wl_block10 ="\n";
	private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


	private final static String _wl_block11 ="\n";
	private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


	private final static String _wl_block12 ="\n";
	private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


	private final static String _wl_block13 ="\n";
	private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


	private final static String _wl_block14 ="\n";
	private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


	private final static String _wl_block15 ="\n";
	private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


	private final static String _wl_block16 ="\n";
	private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


	private final static String _wl_block17 ="\n";
	private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


	private final static String _wl_block18 ="\n";
	private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


	private final static String _wl_block19 ="\n";
	private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


	private final static String _wl_block20 ="\n";
	private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


	private final static String _wl_block21 ="\n";
	private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


	private final static String _wl_block22 ="\n\n";
	private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


	private final static String _wl_block23 ="\n";
	private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


	private final static String _wl_block24 ="\n";
	private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


	private final static String _wl_block25 ="\n\n";
	private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


	private final static String _wl_block26 ="\n\n";
	private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


	private final static String _wl_block27 ="\n";
	private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


	private final static String _wl_block28 ="\n";
	private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


	private final static String _wl_block29 ="\n";
	private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


	private final static String _wl_block30 ="\n";
	private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


	private final static String _wl_block31 ="\n";
	private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


	private final static String _wl_block32 ="\n";
	private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


	private final static String _wl_block33 ="\n";
	private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );


	private final static String _wl_block34 ="\n";
	private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );


	private final static String _wl_block35 ="\n\n";
	private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );


	private final static String _wl_block36 ="\n\n";
	private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );


	private final static String _wl_block37 ="\n\n\n";
	private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );


	/**
	 * Opens the first html tag; block 39 adds dir="RTL" only for bidi locales, and block 40 closes
	 * the tag.
	 */
	private final static String _wl_block38 ="\n<html ";
	private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );


	private final static String _wl_block39 =" dir=\"RTL\" ";
	private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


	private final static String _wl_block40 =">\n";
	private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );


	private final static String _wl_block41 ="\n";
	private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );


	private final static String _wl_block42 ="\n";
	private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );


	private final static String _wl_block43 ="\n\n";
	private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );


	private final static String _wl_block44 ="\n";
	private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );


	private final static String _wl_block45 ="\n";
	private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );


	private final static String _wl_block46 ="<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind.\n-->\n";
	private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );


	private final static String _wl_block47 ="\n";
	private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );


	private final static String _wl_block48 ="\n";
	private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );


	private final static String _wl_block49 ="\n";
	private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );


	private final static String _wl_block50 ="\n";
	private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );


	private final static String _wl_block51 ="\n";
	private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );


	private final static String _wl_block52 ="\n";
	private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );


	private final static String _wl_block53 ="\n";
	private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );


	private final static String _wl_block54 ="\n";
	private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );


	private final static String _wl_block55 ="\n";
	private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );


	private final static String _wl_block56 ="\n";
	private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );


	private final static String _wl_block57 ="\n";
	private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );


	private final static String _wl_block58 ="\n";
	private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );


	private final static String _wl_block59 ="\n";
	private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );


	private final static String _wl_block60 ="\n";
	private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );


	private final static String _wl_block61 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );


	private final static String _wl_block62 ="\n";
	private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


	private final static String _wl_block63 ="\n";
	private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );


	/**
	 * Ends inside the style attribute of the popup cell's td tag, so the font_style printed next
	 * lands in that tag before block 65 continues it.
	 */
	private final static String _wl_block64 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n"+
"<script language=\"JavaScript\">\n"+
"var pagectx = new Object();\n"+
"var oPopup = window.createPopup();\n\n"+
"function show(obj)\n"+
"{   \n"+
"    \n"+
"    var display='<table><tr><td nowrap ";
	private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );


	/**
	 * The script hosted here sizes the popup in two passes: it shows it once at width 0 to read
	 * scrollWidth, hides it, then reopens it at that width near the mouse event's offset.
	 */
	private final static String _wl_block65 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n"+
"    var selectedIndex = obj.selectedIndex;\n\n"+
"    // If nothing is selected the index will be -1\n"+
"    // which we don't want to attempt to retrieve the text for...\n"+
"    if (selectedIndex >= 0)\n"+
"    {\n"+
"        display+=obj.options[obj.selectedIndex].text;\n"+
"    }\n\n"+
"    display+='</td></tr></table>';\n"+
"    oPopup.document.body.innerHTML =display; \n"+
"    var popupBody = oPopup.document.body; \n"+
"    // The following popup object is used only to detect what height the\n"+
"    // displayed popup object should be using the scrollHeight property.\n"+
"    // This is important because the size of the popup object varies\n"+
"    // depending on the length of the definition text. This first\n"+
"    // popup object is not seen by the user.\n"+
"    oPopup.show(0, 0, 0, 25); \n"+
"    var realWidth= popupBody.scrollWidth;\n"+
"    // Hides the dimension detector popup object.\n"+
"    oPopup.hide(); \n"+
"    \n"+
"    var lefter2 = event.offsetY+0;\n"+
"    var topper2 = event.offsetX+0; \n"+
"    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n"+
"}\n"+
"</script>\n\n"+
"<script>var initialTime = (new Date()).valueOf();</script>\n";
	private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );


	private final static String _wl_block66 ="\n\n<html ";
	private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );


	private final static String _wl_block67 =" dir=\"RTL\" ";
	private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );


	private final static String _wl_block68 =">\n<head>\n<title>";
	private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );


	private final static String _wl_block69 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );


	private final static String _wl_block70 ="\">\n\n";
	private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );


	private final static String _wl_block71 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );


	private final static String _wl_block72 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n"+
"<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n"+
"<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n"+
"<script>\n"+
"function nyi() { alert('not yet implemented');}\n"+
"Menu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n"+
"//Menu.prototype.mouseHoverDisabled = true;\n"+
"Menu.prototype.showTimeout = 250;\n"+
"Menu.prototype.closeTimeout = 250;\n"+
"</script>\n\n\n";
	private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );


	private final static String _wl_block73 ="\n\n";
	private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );


	private final static String _wl_block74 ="\n\n";
	private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


	private final static String _wl_block75 ="\n\n";
	private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );


	/**
	 * Begins the session-timeout script. Every numeric gap in blocks 76 to 85 is filled with the
	 * same millisecond delay, and the two message gaps are filled with the localized timeout
	 * warning.
	 */
	private final static String _wl_block76 ="\n"+
"<script language=\"JavaScript\">\n\n\n"+
"    setLastPostTime();\n"+
"    function resetTrigoSessionIE4()\n"+
"    {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
	private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );


	/**
	 * The confirm text printed after this block sits inside a double-quoted JavaScript string.
	 */
	private final static String _wl_block77 =")\n        {\n"+
"            if (window.confirm(\"";
	private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );


	private final static String _wl_block78 ="\"))\n"+
"            {\n"+
"                var f = document.reset_session_form;\n"+
"                f.submit();\n"+
"                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );


	private final static String _wl_block79 =");\n"+
"            }\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	/**
	 * The printed delay plus the following "-timeSinceLastPost" reschedules the check for exactly
	 * when the warning threshold will be reached.
	 */
	private final static byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );


	private final static String _wl_block80 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n\n"+
"    function resetTrigoSessionPopup(a) {\n"+
"        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n"+
"        if (timeSinceLastPost >= ";
	private final static byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );


	/**
	 * Ends inside a JavaScript string that the popup window writes into its own document, so the
	 * message printed next is nested two string levels deep.
	 */
	private final static String _wl_block81 =")\n"+
"        {\n"+
"            h = 100;\n"+
"            w = 100;\n"+
"            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n"+
"            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n"+
"            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n"+
"            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n"+
"            reset_session_window.document.writeln('<html><body>');\n"+
"            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n"+
"            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n"+
"            reset_session_window.document.writeln('    if (window.confirm(\"";
	private final static byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );


	private final static String _wl_block82 ="\"))');\n"+
"            reset_session_window.document.writeln('    {');\n"+
"            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n"+
"            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );


	private final static String _wl_block83 =");');\n"+
"            reset_session_window.document.writeln('    }');\n"+
"            reset_session_window.document.writeln('<\\/script>');\n"+
"            reset_session_window.document.writeln('</body></html>');\n"+
"            reset_session_window.close();\n"+
"        }\n"+
"        else\n"+
"        {\n"+
"            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );


	/**
	 * Chooses between the hidden-iframe reset path and the popup reset path, depending on the IE4
	 * flag in the page's script.
	 */
	private final static String _wl_block84 ="-timeSinceLastPost);\n"+
"        }\n"+
"    }\n\n"+
"    if (IE4)\n"+
"    {\n"+
"        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n"+
"        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n"+
"        document.writeln(\" action='/blank.jsp'></form>\");\n"+
"        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private final static byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );


	private final static String _wl_block85 =");\n"+
"    }\n"+
"    else\n"+
"    {\n"+
"        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private final static byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );


	private final static String _wl_block86 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private final static byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );


	private final static String _wl_block87 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n"+
"<style type=\"text/css\">\n"+
".coolButton\t{width: 20; height: 20; margin: 1px;}\n"+
"</style>\n\n"+
"</head>\n\n"+
"<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private final static byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );


	/**
	 * Opens the content div and declares the bookmark variables that block 89 may set.
	 */
	private final static String _wl_block88 ="\n\n"+
"<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n"+
"<script language='JavaScript'>\n\n"+
"var page_bookmark_mylinks_extra = '';\n"+
"var page_bookmark_mylinks_title = '';\n"+
"var page_bookmark_mylinks_submenu_id = '';\n"+
"var page_bookmark_mylinks_groupid = '';\n";
	private final static byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );


	private final static String _wl_block89 ="\n   page_bookmark_mylinks_submenu_id = '";
	private final static byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );


	/**
	 * Finds the left frame through top.frames and calls addLink only if every frame and
	 * LastVisitedModule.instance exists, so the page still works outside that frame layout.
	 */
	private final static String _wl_block90 ="';\n   var trigoframe = top.frames[0];\n"+
"    if (trigoframe != null)\n"+
"    {\n"+
"        var contentframe = trigoframe.frames[0];\n"+
"        if (contentframe != null)\n"+
"        {\n"+
"           var leftfrm = contentframe.frames[0];\n"+
"           if (leftfrm != null\n"+
"               && leftfrm.LastVisitedModule != null\n"+
"               && leftfrm.LastVisitedModule.instance != null)\n"+
"           {\n"+
"               leftfrm.LastVisitedModule.instance.addLink('";
	private final static byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );


	private final static String _wl_block91 ="', '";
	private final static byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );


	private final static String _wl_block92 ="');\n"+
"           }\n"+
"        }\n"+
"    }\n";
	private final static byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );


	/**
	 * The breadcrumb table printed after this block is written into the parent document's
	 * path_of_active_page element, if that element exists.
	 */
	private final static String _wl_block93 ="\n\n"+
"if (window.parent)\n"+
"{\n"+
"    if (window.parent.document.getElementById(\"path_of_active_page\"))\n"+
"    {\n"+
"        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private final static byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );


	private final static String _wl_block94 ="\";\n    }\n}\n\n</script>\n\n";
	private final static byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );


	private final static String _wl_block95 ="\n\n<script>\n"+
"function smartrenderer()\n"+
"{\n"+
"  this.SYNC_FAIL_JS = \"";
	private final static byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );


	private final static String _wl_block96 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	private final static byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );


	/**
	 * Ends right after "var isBidiUser = ", so the next print must be a bare JavaScript boolean
	 * literal.
	 */
	private final static String _wl_block97 ="\";\n  return this;\n}\n\n"+
"var  SMARTRENDERER = smartrenderer();\n\n"+
"//to indicate if current user is in bidi region. \n"+
"var isBidiUser = ";
	private final static byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );


	/**
	 * Ends right after "var ignoreLengthCheck = ", again expecting a bare true or false.
	 */
	private final static String _wl_block98 =";\n\n"+
"//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n"+
"//input more chars and then convert them to the final string.\n"+
"var ignoreLengthCheck = ";
	private final static byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );


	private final static String _wl_block99 =";\n\n</script>\n";
	private final static byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );


	private final static String _wl_block100 ="\n\n";
	private final static byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );


	private final static String _wl_block101 ="\n\n";
	private final static byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );


	private final static String _wl_block102 ="\n\n";
	private final static byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );


	private final static String _wl_block103 ="\n";
	private final static byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );


	private final static String _wl_block104 ="\n\n";
	private final static byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );


	private final static String _wl_block105 ="\n";
	private final static byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );


	private final static String _wl_block106 ="\n";
	private final static byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );


	private final static String _wl_block107 ="\n\n";
	private final static byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );


	private final static String _wl_block108 ="\n";
	private final static byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );


	private final static String _wl_block109 ="\n";
	private final static byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );


	private final static String _wl_block110 ="\n";
	private final static byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );


	private final static String _wl_block111 ="\n\n\n<!-- start footer -->\n\n";
	private final static byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );


	/**
	 * Client time is measured from the initialTime set near the top of the page to when this
	 * script runs; the server time line is appended right after it.
	 */
	private final static String _wl_block112 ="\n\n"+
"<script>\n"+
"if (null != initialTime)\n"+
"{\n"+
"  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n"+
"}\n";
	private final static byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );


	private final static String _wl_block113 ="\n"+
"// alert(sPerformance);\n"+
"</script>\n\n";
	private final static byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );


	/**
	 * Closes body and html; later blocks only hold whitespace.
	 */
	private final static String _wl_block114 ="\n\n</body>\n</html>\n";
	private final static byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );


	private final static String _wl_block115 ="\n";
	private final static byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );


	private final static String _wl_block116 ="\n";
	private final static byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );


	private final static String _wl_block117 ="\n";
	private final static byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );


	private final static String _wl_block118 ="\n";
	private final static byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );


	private final static String _wl_block119 ="\n";
	private final static byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );


	private final static String _wl_block120 ="\n";
	private final static byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );


	private final static String _wl_block121 ="\n";
	private final static byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );


	private final static String _wl_block122 ="\n";
	private final static byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );


	private final static String _wl_block123 ="\n";
	private final static byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );


	private final static String _wl_block124 ="\n";
	private final static byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );


	private final static String _wl_block125 ="\n";
	private final static byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );


	private final static String _wl_block126 ="\n\n";
	private final static byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );


	private final static String _wl_block127 ="\n";
	private final static byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );


	private final static String _wl_block128 ="\n";
	private final static byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );


	private final static String _wl_block129 ="\n";
	private final static byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );


	private final static String _wl_block130 ="\n";
	private final static byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );


	/**
	 * Writes the pre-encoded bytes only while the bytes exist and the response still uses a
	 * single-byte encoding. Otherwise it prints the String so the writer encodes it for the
	 * current charset.
	 */
	private static void _writeText(ServletResponse res, JspWriter out, String strText, byte[] byteText) throws IOException {
		// The cast to ByteWriter assumes the container's JspWriter supports byte writes; this
		// branch is only reached under the two conditions above.
		if( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged(res) ) {
			((ByteWriter)out).write(byteText, strText);
		} else {
			out.print(strText);
		}
	}
    
	/**
	 * Returns false for ISO-8859-1, Cp1252, ISO8859_1 and ASCII, so the cached bytes are still
	 * used for them. Any other value, including a null encoding, returns true, because the equals
	 * calls are made on the literals.
	 */
	private static boolean _hasEncodingChanged(ServletResponse res) {
          String enc = res.getCharacterEncoding();
          if( "ISO-8859-1".equals(enc)  ||
				"Cp1252".equals(enc)     ||
				"ISO8859_1".equals(enc)  ||
				"ASCII".equals(enc) ) {
               return  false;
          } else if( _WL_ORIGINAL_ENCODING.equals(enc) ) {
               return  false;
          } else {
               return  true;
          }
	}
	/**
	 * Encodes a block once, at class initialization. On UnsupportedEncodingException it returns
	 * null and clears the shared flag, which sends all later writes down the print path.
	 */
	private static byte[] _getBytes(String s) {
          try {
               return  s.getBytes(_WL_ORIGINAL_ENCODING);
          } catch( UnsupportedEncodingException e ) {
               _WL_ENCODED_BYTES_OK = false;
               return  null;
          }
     }


	/**
	 * Renders the whole page for one request. The early forwards and the final forward rely on
	 * nothing having been flushed yet, which the 8192-character buffer allows as long as the
	 * output stays below it.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException{

     getServletConfig().getServletContext();
     Object page = this;
     JspFactory  _jspxFactory = JspFactory.getDefaultFactory();
     // Asks for a session-backed page context with an 8192 buffer and autoflush on.
     PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
					null, true, 8192, true);
     JspWriter out = pageContext.getOut();
     JspWriter _originalJspWriter = out;
     // Creates the session if none exists, because the AustinContext below is stored in it.
     HttpSession session = request.getSession(true);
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
		_writeText(response, out, _wl_block33, _wl_block33Bytes);
		_writeText(response, out, _wl_block34, _wl_block34Bytes);
		_writeText(response, out, _wl_block35, _wl_block35Bytes);

		// Sets the HTML response headers after some text has been written; this still takes effect
		// because that text is only buffered and the response is not yet committed.
		HTTPUtils.setHttpServletResponseHeadersForHTML(response);
		_writeText(response, out, _wl_block36, _wl_block36Bytes);
		_writeText(response, out, _wl_block37, _wl_block37Bytes);

  // One AustinContext is kept per session under the "ctx" attribute. The second lookup inside the
  // synchronized block stops two concurrent first requests from each storing their own context.
  AustinContext ctx = (AustinContext)session.getAttribute("ctx");
if ( ctx == null) 
{
     synchronized(session)
     {
        if ( (ctx = (AustinContext)session.getAttribute("ctx")) == null) 
        {
            ctx = new AustinContext();
            session.setAttribute("ctx", ctx);
        }
     }
}

		_writeText(response, out, _wl_block38, _wl_block38Bytes);

		// Adds dir="RTL" to the html tag when the context locale is a bidi region.
		if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) )
		{

			_writeText(response, out, _wl_block39, _wl_block39Bytes);

		}

		_writeText(response, out, _wl_block40, _wl_block40Bytes);

		// All later parameter reads go through this FuzaoRequest wrapper rather than the raw
		// request.
		HttpServletRequest req = new FuzaoRequest(request);
		boolean shouldShowStatistics = true;
		// A request counts as a login attempt only when trigo_login passes StringUtils.checkString
		// with a non-null result; only then is the context filled from the request.
		boolean loginRequest = (StringUtils.checkString(req.getParameter("trigo_login"), null))  != null;
		
		if (loginRequest) 
		{
			ctx.initializeContextFromRequest(req);
		}
		
        // A signed-out user gets no page: the return below runs before the try block, so none of
        // the cleanup in its finally runs for this path.
        if (!ctx.getSecurityContext().isValid())
        {
			// The URL to return to after login is kept only for the secure-invoker page or a login
			// attempt; in every other case the stored forward URL is cleared to null.
			String savedURL = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || loginRequest) ? 
				(req.getRequestURI()+"?"+req.getQueryString()) : null;
			ctx.getGUIContext().setJSPForwardURL(savedURL);
            
			_writeText(response, out, _wl_block41, _wl_block41Bytes);

			// Drops the buffered header text so the forward to the login page can reset the
			// response.
			out.clear();
			pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));

          return;
        }
        try
        {
			// Registers the thread before the perf log starts; the outer finally undoes the
			// registration with FuzaoThread.unregisterThread.
			FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
			ctx.getPerfLog().reset();
			ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
			// The page is invalid when the user lacks the "<pageId>__view" action and subMenu is
			// none of the listed exempt pages. For example, a page id of CTG_X needs CTG_X__view.
			boolean _invalidPage =  ((subMenu!=ResourceList.PAGE_OBJ_NO_PRIVILEGE)
                    && (subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT)
                    && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId
                    (ctx.getPageId(subMenu)+"__view")))

									&& (subMenu!=ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
									&& (subMenu!=ResourceList.PAGE_OBJ_RENDERER)
									&& (subMenu!=ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
									&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

			// A page flagged by getPageAustinOnlyFlag is denied to any context where isAustin() is
			// false.
			boolean _austinPageDenied = ctx.getPageAustinOnlyFlag(subMenu)
										&& !ctx.isAustin();
            // Help pages, whose id starts with HELP_, are never marked invalid. For other pages,
            // setValid(false) makes the body print a no-privilege warning instead of the console,
            // and the header is still drawn.
            if ((_invalidPage || _austinPageDenied) && !ctx.getPageId(subMenu).startsWith("HELP_") )
            {
                ctx.setValid(false);
            }
			// The current submenu is set before the menu, title and body are built.
			ctx.getGUIContext().setCurrentSubMenu(subMenu);
			// Company id kept for the activity log record.
			int cId = ctx.getCompanyId();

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

			_writeText(response, out, _wl_block61, _wl_block61Bytes);


			_writeText(response, out, _wl_block62, _wl_block62Bytes);


			_writeText(response, out, _wl_block63, _wl_block63Bytes);

     String font_style="";

     // When the GB18030_enabled setting is "on", a font-family style is printed into the popup
     // cell of the script from block 64; otherwise an empty string is printed.
     if( Configuration.getValue("GB18030_enabled", "off").equals("on") )
     {
                  font_style="style=\"font-family:宋体-18030\"";
     }
      
			_writeText(response, out, _wl_block64, _wl_block64Bytes);

 	out.print(font_style);

			_writeText(response, out, _wl_block65, _wl_block65Bytes);

	        // The timer is stopped after the body, and its getDiff is reported to the client
	        // script and to AustinPerformance.update.
	        AustinTimer austinTimer = new AustinTimer();

		    // locale given on the request as language_country_variant
		    String param = req.getParameter("locale");
		    // An empty value or the literal string "null" leaves the context locale unchanged.
		    if (null != param && !param.equals("") && !param.equals("null"))
		    {
		        String language="", country="", variant="";
		        // Splits on underscores into at most three parts. For example, "fr_CA" gives
		        // language fr, country CA and an empty variant. StringTokenizer skips empty
		        // tokens, so "_CA" gives language CA with no country, and parts after the third
		        // are ignored.
		        StringTokenizer st = new StringTokenizer(param,"_");
		        if (st.hasMoreTokens()) {
		                language = st.nextToken();
		                if (st.hasMoreTokens()) {
		                        country = st.nextToken();
		                        if (st.hasMoreTokens()) {
		                                variant = st.nextToken();
		                        }
		                }
		        }

                // Changes the session's locale, not just this request's, so it stays in effect for
                // later pages.
                ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
		    }

    // to log page view activity if flag set
    if ((1 & ctx.getSecurityContext().getLogFlag())==1)
        GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(ctx.getSecurityContext().getUserId(), ctx.isAustin() ? cId : ctx.getSecurityContext().getCompanyId(), subMenu, new Date()));

// Records this page as the current one in the local context before the header is drawn.
ctx.getLocalContext().setPage(subMenu);

			    // Draw the html header part
		        ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
	 	// A display_look parameter rebuilds the look before the stylesheet and the header/footer
	 	// paragraphs below read it.
	 	if (req.getParameter("display_look")!= null)
	 		ctx.getGUIContext().buildLook(req.getParameter("display_look"));

			_writeText(response, out, _wl_block66, _wl_block66Bytes);

			// Second html tag for the header section, again marked RTL for bidi locales.
			if( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) == true )
		    {

		        _writeText(response, out, _wl_block67, _wl_block67Bytes);

		    }

			_writeText(response, out, _wl_block68, _wl_block68Bytes);

 	out.print(Tools.displayTitle(ctx, subMenu));

			_writeText(response, out, _wl_block69, _wl_block69Bytes);

 	out.print(Const.CHARSET_VALUE);

			_writeText(response, out, _wl_block70, _wl_block70Bytes);

 	out.print(UtilBean.getHeadFont());

			_writeText(response, out, _wl_block71, _wl_block71Bytes);

		_writeText(response, out, _wl_block72, _wl_block72Bytes);


			_writeText(response, out, _wl_block73, _wl_block73Bytes);

 	out.print(ctx.getGUIContext().getLook().getStyleSheet());

			_writeText(response, out, _wl_block74, _wl_block74Bytes);

 	out.print(UtilBean.getAppFont(ctx));

			_writeText(response, out, _wl_block75, _wl_block75Bytes);
			 // session time out alert
    int maxSessionTime = StringUtils.checkInt(Configuration.getValue(
                "max_inactive_interval"), 1800);
    // Warns one sixth of the way before the session limit. With the default 1800 seconds, warnTime
    // is 300, and the script fires after (1800 - 300) * 1000 = 1500000 ms. Integer division
    // truncates: 100 seconds gives warnTime 16 and a delay of 84000 ms.
    int warnTime = maxSessionTime / 6;

			_writeText(response, out, _wl_block76, _wl_block76Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block77, _wl_block77Bytes);
 // The message argument is the warning lead time in whole minutes: 300 / 60 = 5 for the default,
 // and 0 whenever warnTime is below 60 seconds.
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[] {(warnTime / 60) + ""} ));
			_writeText(response, out, _wl_block78, _wl_block78Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block79, _wl_block79Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block80, _wl_block80Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block81, _wl_block81Bytes);
 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                    new Object[] {(warnTime / 60) + ""} ));
			_writeText(response, out, _wl_block82, _wl_block82Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block83, _wl_block83Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block84, _wl_block84Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block85, _wl_block85Bytes);
 out.print((maxSessionTime - warnTime)*1000);
			_writeText(response, out, _wl_block86, _wl_block86Bytes);
 out.print(UtilBean.getToolbarPos(ctx) );
			_writeText(response, out, _wl_block87, _wl_block87Bytes);
//Trigo Menu	


	StringBuffer topMenuBuffer = new StringBuffer();
	StringBuffer menuRowBuffer = new StringBuffer();
	// The breadcrumb starts from the current page's menu; its main page name is the last cell, in
	// bold and without a link.
	TopMenu2 menu = ctx.getMenu(subMenu);
	IColorScheme menuColorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
	topMenuBuffer.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	// inital menu header


	menuRowBuffer.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	menuRowBuffer.append("<b><font color='#111111'>");
	menuRowBuffer.append(menu.getMainPageName(ctx));
	menuRowBuffer.append("</font></b></td>");

		// prepend one link per parent menu to build the breadcrumb path
		while(menu.getParentMenu()!=null)
		{
			// Each parent's linked cell and separator are placed in front of the row built so far,
			// so the finished row reads from the topmost menu down to the current page. For a
			// chain A, B, C with current page C, the row goes C, then B C, then A B C.
			menu = menu.getParentMenu();		
			// Only the topmost menu, the one with no parent, is labelled with getName; every other
			// level uses its main page name.
			String menuTitle = (null == menu.getParentMenu())?menu.getName():menu.getMainPageName(ctx);
			StringBuffer temp = menuRowBuffer;
			menuRowBuffer = new StringBuffer();



			menuRowBuffer.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
			menuRowBuffer.append(ctx.getPageURL(menu.getMainPageId()));
			menuRowBuffer.append("'><b><font color='#111111'>");
			menuRowBuffer.append(menuTitle);
			menuRowBuffer.append("</font></b></a></td>");
			menuRowBuffer.append("<td valign='middle'>"+menuColorScheme.getSeparatorImgTag(ctx)+"</td>");
			
			menuRowBuffer.append(temp);
			
		}
		topMenuBuffer.append(menuRowBuffer);
		topMenuBuffer.append("</tr></table>");	
		
			_writeText(response, out, _wl_block88, _wl_block88Bytes);

	// Bookmark script is written only for pages flagged as addable or bookmarkable. It sets
	// page_bookmark_mylinks_submenu_id and passes the numeric page id and a ready-made link cell
	// to addLink.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	{
		String linkTitle = "<a class=popupMenu target=rightframe "+
			"href=\"" + ctx.getPageURL(subMenu)+"\">" +
			"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
			ctx.getPageTitle(subMenu) + "</td></a>";
		

			_writeText(response, out, _wl_block89, _wl_block89Bytes);
 out.print(ctx.getPageId(subMenu)); 

			_writeText(response, out, _wl_block90, _wl_block90Bytes);
 out.print(subMenu); 

			_writeText(response, out, _wl_block91, _wl_block91Bytes);
 // The link HTML contains quotes and is placed inside a single-quoted JavaScript argument, so it
 // is escaped with escapeForJS first.
 out.print(StringUtils.escapeForJS(linkTitle)); 

			_writeText(response, out, _wl_block92, _wl_block92Bytes);

	}

			_writeText(response, out, _wl_block93, _wl_block93Bytes);
out.print(topMenuBuffer.toString());

			_writeText(response, out, _wl_block94, _wl_block94Bytes);

			// Hidden fields carry both the numeric page id and its string id into the page's
			// forms.
			out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
            out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");			
            ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

            ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));	

	// Either the no-privilege warning or the console is rendered, never both. setValid(true)
	// restores the flag so the warning does not carry over to the next page drawn with this
	// session context.
	if (!ctx.isValid())
	{
		// no privilege to access this page
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		ctx.setValid(true);
	}
	else
	{

			_writeText(response, out, _wl_block95, _wl_block95Bytes);

 // Both messages are escaped because they are inserted into double-quoted JavaScript strings.
 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())); 

			_writeText(response, out, _wl_block96, _wl_block96Bytes);

 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())); 

			_writeText(response, out, _wl_block97, _wl_block97Bytes);

 	out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false"); 

			_writeText(response, out, _wl_block98, _wl_block98Bytes);

 	// Client-side length checks are turned off only when the default locale string is exactly
 	// "ja_JP".
 	out.print(Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false"); 

			_writeText(response, out, _wl_block99, _wl_block99Bytes);


			_writeText(response, out, _wl_block100, _wl_block100Bytes);

// The console writes straight to out. The order startTableForm, display, endTableForm keeps its
// table inside its form.
IConsole console = new CatalogAccessConsole(ctx, req, out, subMenu);
   
   console.startTableForm();
   console.display();
   console.endTableForm();
  
   /*
    * A back link is always necessary so we create it here and use it
    * in various spots on the page - back button, new, etc...
    */
   BackLink backLink = new BackLink(req);
   /*
    * Now a list of buttons to use on the page
    */
   ButtonList buttonList = new ButtonList();
   // Button order on the page: the back button first, then the New button built by
   // NewCtgAccessPrvWA with id -1.
   buttonList.addButton(ctx, backLink);
			buttonList.addButton(((WebAction)new NewCtgAccessPrvWA(ctx, -1)).getSubmit(true));
 
   // newLink extends the back-link chain with this console's URL, title and parameters. The edit
   // and new forms return here through it, while the delete form returns through backLink.
   BackLink newLink = backLink.addNewLink(Tools.getURL(ctx,subMenu),
							console.getTitle(),
                            console.getBackLinkParameters());


			_writeText(response, out, _wl_block101, _wl_block101Bytes);

	// The reload form is written after the table form has been closed.
	console.displayReloadForm();

			_writeText(response, out, _wl_block102, _wl_block102Bytes);
 // The scroller gets the same button list that is printed right after it.
 out.print(ctx.getGUIContext().getLook().getScroller(subMenu,buttonList)); 

			_writeText(response, out, _wl_block103, _wl_block103Bytes);
 out.print(buttonList); 

			_writeText(response, out, _wl_block104, _wl_block104Bytes);
 out.print(EditCtgAccessPrvWA.getFormAndJS(ctx,newLink)); 

			_writeText(response, out, _wl_block105, _wl_block105Bytes);
 out.print(NewCtgAccessPrvWA.getFormAndJS(ctx,newLink)); 

			_writeText(response, out, _wl_block106, _wl_block106Bytes);
 out.print(DeleteCtgAccessPrvWA.getFormAndJS(ctx,backLink)); 

			_writeText(response, out, _wl_block107, _wl_block107Bytes);

			_writeText(response, out, _wl_block108, _wl_block108Bytes);

			_writeText(response, out, _wl_block109, _wl_block109Bytes);

			_writeText(response, out, _wl_block110, _wl_block110Bytes);

			_writeText(response, out, _wl_block111, _wl_block111Bytes);

	} 

            ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

			_writeText(response, out, _wl_block112, _wl_block112Bytes);
	    // A failure while stopping the timer or updating AustinPerformance is only printed to the
	    // stack trace, so the footer is still written.
	    try{
	        austinTimer.stop();
	        // Appends the server time to the sPerformance variable started by block 112. The
	        // closing script tag comes from block 113, so this line must stay between them.
	        out.println("sPerformance += \"[Server (ms): "+austinTimer.getDiff()+"]\";");
	        
            AustinPerformance.update(subMenu, austinTimer.getDiff());
	     } catch (Throwable  tt){tt.printStackTrace();}


			_writeText(response, out, _wl_block113, _wl_block113Bytes);
	/* Draw the bottom row */
    out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

			_writeText(response, out, _wl_block114, _wl_block114Bytes);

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

        }
        catch (Throwable t) 
        {
            // The default error output is a script that moves the top window to the static error
            // page, passing the user's stored locale setting, or an empty string if none is set.
            String exhtml = "<script language=\"JavaScript\">\n"+
            "top.document.location.href = \"";


            String loc = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
                
            exhtml +=Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + loc + "\"\n"+
            "</script>\n";

            try
            {
               // Only exceptions that are not AustinExceptions are logged here.
               if (!(t instanceof AustinException))
                Logger.getLogger("jsp.footer").error("Not an AustinException", t);
                // When exception_visible is "true" and ctx.isAustin() holds, the redirect script
                // is replaced with a page that shows the stack trace.
                if ( "true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) 
                {
                 CharArrayWriter sw = new CharArrayWriter(1000);
                 PrintWriter pw = new PrintWriter(sw);
                 t.printStackTrace(pw);
                 exhtml = UtilBean.showError(ctx, sw.toString());
                 pw.close();
                }
            }
            catch (Throwable tt)
            {
                // Failures while logging or formatting the trace are ignored, so the finally below
                // can still print the prepared output.
                ;
            }
            finally 
            {
                // Prints whichever output was built last: the redirect script, or the stack trace
                // page if it was built.
                out.println(exhtml);
            }
        }
        finally
        {   /* Clean up DB connection */
            try
            {
                // Releases the page's DB work before the perf log is closed and dumped. The dump
                // then runs in a new transaction, which is committed below or rolled back if
                // anything in this block throws.
                ctx.getDBContext().cleanUp();
                ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
        	    ctx.getDBContext().useTransaction();
		        // Dumping returns the profile id used in the link to the profile analysis page.
		        int profileId = ctx.getPerfLog().dump();
                
                try
                {
                    // The profile link is shown only to sessions holding a PERF_POPUP entry;
                    // shouldShowStatistics is set to true once and never changed.
                    if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null &&
                        shouldShowStatistics)
                    {
                        String message = "Profile info for "+ profileId+ " ready at ";
                        String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
                        message += UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>",
                          "onClick=\"openTrigoPopupWin('"+ url +"'); return false;\"",false,null);
                        out.println(UtilBean.showResult(ctx, message));
                    }
                }
                catch (Throwable t)
                {
                    // A failure to show the popup is logged but does not stop the commit below.
                    Logger.getLogger("jsp.footer").error("Could not display popup", t);
                }

        		
	            ctx.getDBContext().commit();
            }
            catch (Throwable tb)
            {
                ctx.getDBContext().rollback();
                tb.printStackTrace();
				Logger.getLogger("jsp.footer").error("Performance: rollback", tb);
            }
            finally 
            {
                // Cleans up again whether the commit succeeded or the rollback ran.
                ctx.getDBContext().cleanUp();
            }
                
            // Runs after every path that got past the login check, including the error path,
            // ending the registration made before the page was drawn.
            FuzaoThread.unregisterThread();    
        }
        
		// Runs after cleanup and commit. A forward URL set on the GUI context during rendering
		// discards the buffered page and forwards to that URL instead.
		if (null != ctx && null!= ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
		{
			StringBuffer queryString = new StringBuffer("");
			HashMap thisPageParams = ctx.getGUIContext().getJSPForwardParams();
			// Builds "?a=1&b=2" from the stored parameters in HashMap iteration order. The first
			// pair gets "?" and every later pair gets "&"; an empty or null map leaves the string
			// empty.
			if (null!=thisPageParams && thisPageParams.size()>0)
			{
				Set thisPageParamsSet = thisPageParams.entrySet();
				Iterator thisPageIter = thisPageParamsSet.iterator();
				int paramCount = 0;
				while (thisPageIter.hasNext())
				{
					Map.Entry pair = (Map.Entry)thisPageIter.next();
					String name = (String)pair.getKey();
					String value = (String)pair.getValue();
					if (paramCount==0)
						queryString.append("?"+name+"="+value+"");
					else
						queryString.append("&"+name+"="+value+"");
					paramCount++;
				}
			}

			// Turns each UTF-8 byte of the query string into one ISO8859-1 character. For example,
			// "é" becomes two characters, one per byte of its UTF-8 form.
			queryString = new StringBuffer(new String(queryString.toString().getBytes("UTF-8"), "ISO8859-1"));
			String forwardedUrl = ctx.getGUIContext().getJSPForwardURL()+queryString.toString();
			// Clears the stored URL so the forward happens only once and does not fire again on
			// this session's next page.
			ctx.getGUIContext().setJSPForwardURL(null);
			// Discards the buffered output so the forward can reset the response; this only works
			// while nothing has been flushed.
			out.clear();
			pageContext.forward(forwardedUrl);
			return;
		}

			_writeText(response, out, _wl_block128, _wl_block128Bytes);


			_writeText(response, out, _wl_block129, _wl_block129Bytes);


			_writeText(response, out, _wl_block130, _wl_block130Bytes);

	} catch(Throwable  _jspx_ex) {
	   while(out !=null && out != _originalJspWriter) out=pageContext.popBody();  
       ((PageContextImpl) pageContext).handlePageException(_jspx_ex); 
	}
}

}
