/*
 * Renders the collaboration-area console page as HTML. The page content is a run of fixed text
 * blocks interleaved with values taken from the session's AustinContext, and _writeText chooses
 * between prebuilt ISO-8859-1 bytes and plain character output for each block. A request moves
 * through these stages in order: session context lookup or creation, a login check that forwards
 * to the login page, a page-privilege check, and a load or save of three per-user display
 * settings. It then renders the console table through CollaborationAreaConsole and writes
 * client-side JavaScript that allows edit, delete and export only for the object actions granted
 * on each collaboration area. Nested finally blocks close the performance log, commit or roll back
 * the DB context and unregister the thread, after which a forward queued on the context may
 * replace the response.
 */
package jsp_servlet._ccd_workflow;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.fastcollections.FastIntObjectHashMap;
import com.ibm.ccd.common.fastcollections.FastIntObjectIterator;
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
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webactions.gen.EditCategoryTreeWA;
import com.ibm.ccd.common.web.webactions.gen.EditColAreaItemsWA;
import com.ibm.ccd.common.web.webactions.gen.EditColAreaWA;
import com.ibm.ccd.common.web.webactions.gen.EditObjectGroupWA;
import com.ibm.ccd.common.web.webactions.gen.EditWorkflowWA;
import com.ibm.ccd.common.web.webactions.gen.NewCollaborationAreaWA;
import com.ibm.ccd.common.web.webobjects.Form;
import com.ibm.ccd.common.web.webobjects.JSEventHandler;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.console.collaboration_area.CollaborationAreaConsole;
import com.ibm.ccd.console.interfaces.IConsole;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
 * One servlet instance serves every request, so its static and instance fields are shared across
 * requests and threads; only locals inside _jspService are per request.
 */
public final class __collaboration_console extends JspBase implements StaleIndicator {

	/**
	 * Page id used as the key for this page's URL, title, menu, privilege check, activity log
	 * entry and performance record. Every ctx lookup below passes it.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE;
	
	/**
	 * Action token for the view/edit button. The same string is printed into the button's onClick
	 * and into the JavaScript comparison in do_submit_obg, so one constant feeds both sides and
	 * they cannot drift apart.
	 */
	static String sVIEW = "view_col";
	
	/**
	 * Delete action token, written both into the delete button and into the matching branch of
	 * do_submit_obg.
	 */
	static String sDELE = "dele_col";
	
	/**
	 * Import action token; in do_submit_obg its branch fills the catalog and container ids and
	 * posts to the feeds page.
	 */
	static String sIMPORT = "col_import";
	
	/**
	 * Export action token; in do_submit_obg its branch checks the export object action before
	 * posting to the syndication page.
	 */
	static String sEXPORT = "col_export";
	
	/**
	 * Timestamp in milliseconds kept between initializeTime and processTime calls. It is an
	 * instance field on a shared servlet, so concurrent requests overwrite each other's mark.
	 */
	long lastTime;
	
	/**
	 * Cleared by _getBytes when ISO8859_1 encoding fails during class initialisation; from then on
	 * _writeText always falls back to out.print.
	 */
	private static boolean _WL_ENCODED_BYTES_OK = true;
	private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";
	
	/**
	 * Starts a timing mark by storing the current time. It returns 0 so the call can sit inside a
	 * numeric expression without adding to it.
	 */
	public long initializeTime()
	{
	    lastTime = System.currentTimeMillis();
	    return 0;
	}
	
	/**
	 * Returns the milliseconds elapsed since the previous mark, prefixed with an HTML line break,
	 * and moves the mark to now. For example, a mark at 1000 and a call at 1250 yields "<br>250",
	 * and the next call measures from 1250.
	 */
	public String processTime()
	{
	    long currentTime = System.currentTimeMillis();
	    long temp = currentTime - lastTime;
	    lastTime = currentTime;
	    return "<br>"+temp;
	}
	
	
	// Required API implementation
	public boolean _isStale() {
	   // The servlet context is cast to StaleChecker, so this only works under a container whose
	   // context implements that interface.
	   StaleChecker _checker = (StaleChecker) getServletConfig().getServletContext();
	   Object _unknown = null;
	   long _timestamp=0L;
	
	   // Reports the page stale when the page itself or any of its five include files has changed
	   // since the recorded timestamps. The || chain stops at the first stale resource.
	   return
	      _checker.isResourceStale("/ccd_workflow/collaboration_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ;
	}
	
	// Required API implementation
	public static boolean _staticIsStale(StaleChecker _checker) {
	   // Static twin of _isStale for callers that hold a StaleChecker but no servlet instance. Its
	   // resource list and timestamps must stay identical to the instance version.
	   Object _unknown = null;
	   long _timestamp=0L;
	
	   return
	      _checker.isResourceStale("/ccd_workflow/collaboration_console.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ||
	      _checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles") ;
	}
	
	/**
	 * Each text block is kept twice: as a String and as the byte array encoded once at class load,
	 * so the common path can write bytes without re-encoding on every request.
	 */
	private static final String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Exemplar\n- 5724-I68\n-\n- (C) Copyright Exemplar Ltd. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd.\n- {COPYRIGHT-END} -->\n\n";
	private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );
	
	/**
	 * Most blocks are only line breaks, yet each is still written in sequence so the output keeps
	 * its layout.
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
	
	private static final String _wl_block12 ="\n";
	private static final byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );
	
	private static final String _wl_block13 ="\n";
	private static final byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );
	
	private static final String _wl_block14 ="\n\n";
	private static final byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );
	
	private static final String _wl_block15 ="\n\n";
	private static final byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );
	
	private static final String _wl_block16 ="\n\n";
	private static final byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );
	
	private static final String _wl_block17 ="\n\n";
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
	
	private static final String _wl_block26 ="\n\n";
	private static final byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );
	
	private static final String _wl_block27 ="\n\n";
	private static final byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );
	
	private static final String _wl_block28 ="\n\n\n";
	private static final byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );
	
	/**
	 * Opens the html tag; block 30 adds a right-to-left dir attribute only for bidi locales, and
	 * block 31 closes the tag.
	 */
	private static final String _wl_block29 ="\n<html ";
	private static final byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );
	
	private static final String _wl_block30 =" dir=\"RTL\" ";
	private static final byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );
	
	private static final String _wl_block31 =">\n";
	private static final byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );
	
	private static final String _wl_block32 ="\n";
	private static final byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );
	
	private static final String _wl_block33 ="\n";
	private static final byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );
	
	private static final String _wl_block34 ="\n\n";
	private static final byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );
	
	private static final String _wl_block35 ="\n";
	private static final byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );
	
	private static final String _wl_block36 ="\n";
	private static final byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );
	
	/**
	 * Comment block emitted verbatim into the HTML output.
	 */
	private static final String _wl_block37 ="<!-- \n-- Exemplar Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Exemplar Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Exemplar Ltd.\n-->\n";
	private static final byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );
	
	private static final String _wl_block38 ="\n";
	private static final byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );
	
	private static final String _wl_block39 ="\n";
	private static final byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );
	
	private static final String _wl_block40 ="\n";
	private static final byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );
	
	private static final String _wl_block41 ="\n";
	private static final byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );
	
	private static final String _wl_block42 ="\n";
	private static final byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );
	
	private static final String _wl_block43 ="\n";
	private static final byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );
	
	private static final String _wl_block44 ="\n";
	private static final byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );
	
	private static final String _wl_block45 ="\n";
	private static final byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );
	
	private static final String _wl_block46 ="\n";
	private static final byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );
	
	private static final String _wl_block47 ="\n";
	private static final byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );
	
	private static final String _wl_block48 ="\n";
	private static final byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );
	
	private static final String _wl_block49 ="\n";
	private static final byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );
	
	private static final String _wl_block50 ="\n";
	private static final byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );
	
	private static final String _wl_block51 ="\n";
	private static final byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );
	
	/**
	 * Loads a shared JavaScript include before the popup helper script that follows.
	 */
	private static final String _wl_block52 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
	private static final byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );
	
	private static final String _wl_block53 ="\n";
	private static final byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );
	
	private static final String _wl_block54 ="\n";
	private static final byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );
	
	/**
	 * Starts a script whose show() builds a table cell to display a select box's chosen text in a
	 * popup. The fontFamily value printed between this block and block 56 lands inside the cell's
	 * td tag.
	 */
	private static final String _wl_block55 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
	private static final byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );
	
	/**
	 * Finishes show(): it shows the popup once at size zero to read its scrollWidth, hides it,
	 * then shows it again at that width next to the mouse. A selectedIndex of -1 leaves the popup
	 * cell empty.
	 */
	private static final String _wl_block56 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
	private static final byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );
	
	private static final String _wl_block57 ="\n\n<html ";
	private static final byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );
	
	private static final String _wl_block58 =" dir=\"RTL\" ";
	private static final byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );
	
	/**
	 * The page title is printed between this block and the next, and Const.CHARSET_VALUE completes
	 * the meta content-type tag.
	 */
	private static final String _wl_block59 =">\n<head>\n<title>";
	private static final byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );
	
	private static final String _wl_block60 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
	private static final byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );
	
	private static final String _wl_block61 ="\">\n\n";
	private static final byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );
	
	private static final String _wl_block62 ="\n<script src=\"/js/tools.js\"></script>\n\n";
	private static final byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );
	
	/**
	 * Loads the menu scripts and sets the menu show and close delays to 250 ms each.
	 */
	private static final String _wl_block63 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
	private static final byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );
	
	private static final String _wl_block64 ="\n\n";
	private static final byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );
	
	private static final String _wl_block65 ="\n\n";
	private static final byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );
	
	private static final String _wl_block66 ="\n\n";
	private static final byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );
	
	/**
	 * Begins the session-timeout warning script. The millisecond threshold and the localized
	 * warning text are spliced in between this block and blocks 68 to 77.
	 */
	private static final String _wl_block67 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );
	
	private static final String _wl_block68 =")\n        {\n            if (window.confirm(\"";
	private static final byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );
	
	private static final String _wl_block69 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );
	
	private static final String _wl_block70 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );
	
	private static final String _wl_block71 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
	private static final byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );
	
	/**
	 * Popup variant of the timeout warning: it opens a small window, writes a form that posts to
	 * /blank.jsp and asks the user to confirm, then schedules itself again.
	 */
	private static final String _wl_block72 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
	private static final byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );
	
	private static final String _wl_block73 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );
	
	private static final String _wl_block74 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );
	
	/**
	 * On IE4 the warning uses a hidden iframe and form; other browsers use the popup variant. Both
	 * are scheduled with the same delay value.
	 */
	private static final String _wl_block75 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
	private static final byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );
	
	private static final String _wl_block76 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
	private static final byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );
	
	private static final String _wl_block77 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
	private static final byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );
	
	/**
	 * Ends the head section and opens the body, whose onload calls doInitialStuff().
	 */
	private static final String _wl_block78 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
	private static final byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );
	
	/**
	 * Opens the content div and declares the bookmark variables that the optional block 80
	 * assigns.
	 */
	private static final String _wl_block79 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
	private static final byte[]  _wl_block79Bytes = _getBytes( _wl_block79 );
	
	private static final String _wl_block80 ="\n   page_bookmark_mylinks_submenu_id = '";
	private static final byte[]  _wl_block80Bytes = _getBytes( _wl_block80 );
	
	/**
	 * Registers this page in the left frame's LastVisitedModule list when that frame and object
	 * exist; the page number and the escaped link HTML are printed into the addLink call.
	 */
	private static final String _wl_block81 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
	private static final byte[]  _wl_block81Bytes = _getBytes( _wl_block81 );
	
	private static final String _wl_block82 ="', '";
	private static final byte[]  _wl_block82Bytes = _getBytes( _wl_block82 );
	
	private static final String _wl_block83 ="');\n           }\n        }\n    }\n";
	private static final byte[]  _wl_block83Bytes = _getBytes( _wl_block83 );
	
	/**
	 * Writes the breadcrumb HTML into the parent document's path_of_active_page element, if that
	 * element exists.
	 */
	private static final String _wl_block84 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
	private static final byte[]  _wl_block84Bytes = _getBytes( _wl_block84 );
	
	private static final String _wl_block85 ="\";\n    }\n}\n\n</script>\n\n";
	private static final byte[]  _wl_block85Bytes = _getBytes( _wl_block85 );
	
	/**
	 * Defines the SMARTRENDERER object holding two localized messages, then sets isBidiUser and
	 * ignoreLengthCheck from server values.
	 */
	private static final String _wl_block86 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
	private static final byte[]  _wl_block86Bytes = _getBytes( _wl_block86 );
	
	private static final String _wl_block87 ="\";\n  this.ITEM_MODIFIED_JS = \"";
	private static final byte[]  _wl_block87Bytes = _getBytes( _wl_block87 );
	
	private static final String _wl_block88 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
	private static final byte[]  _wl_block88Bytes = _getBytes( _wl_block88 );
	
	private static final String _wl_block89 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
	private static final byte[]  _wl_block89Bytes = _getBytes( _wl_block89 );
	
	private static final String _wl_block90 =";\n\n</script>\n";
	private static final byte[]  _wl_block90Bytes = _getBytes( _wl_block90 );
	
	private static final String _wl_block91 ="\n\n<script src=\"/js/includefiles/ccd_workflow/collaboration_console_jsp_include.jsp\" ></script>\n<script src=\"/js/includefiles/js/menu_jsp_include.jsp\" ></script>\n\n<script language=\"JavaScript\" src=\"/js/colAreaItems.js\"></script>\n<script language=\"JavaScript\" src=\"/js/menu.jsp\"></script>\n\n";
	private static final byte[]  _wl_block91Bytes = _getBytes( _wl_block91 );
	
	private static final String _wl_block92 ="\n\n";
	private static final byte[]  _wl_block92Bytes = _getBytes( _wl_block92 );
	
	private static final String _wl_block93 ="\n\n    ";
	private static final byte[]  _wl_block93Bytes = _getBytes( _wl_block93 );
	
	/**
	 * Hidden fields read and set by do_submit_obg. They are written between startTableForm and
	 * endTableForm so they fall inside the console's form.
	 */
	private static final String _wl_block94 ="\n    <input type=hidden name=doit>\n    <input type=hidden name=doit2>\n    <input type=hidden name=col_area_id>\n    <input type=hidden name=catalog_id>\n    <input type=hidden name=ctg_id>\n    <input type=hidden name=ctr_id>\n    <input type=hidden name=ctg_version value='";
	private static final byte[]  _wl_block94Bytes = _getBytes( _wl_block94 );
	
	private static final String _wl_block95 ="'>\n    <input type=hidden name=steps_choice value='1'>\n\n";
	private static final byte[]  _wl_block95Bytes = _getBytes( _wl_block95 );
	
	private static final String _wl_block96 ="\n\n<p>\n\n";
	private static final byte[]  _wl_block96Bytes = _getBytes( _wl_block96 );
	
	private static final String _wl_block97 ="\n\n\n";
	private static final byte[]  _wl_block97Bytes = _getBytes( _wl_block97 );
	
	private static final String _wl_block98 ="\n\n";
	private static final byte[]  _wl_block98Bytes = _getBytes( _wl_block98 );
	
	private static final String _wl_block99 ="\n";
	private static final byte[]  _wl_block99Bytes = _getBytes( _wl_block99 );
	
	private static final String _wl_block100 ="\n";
	private static final byte[]  _wl_block100Bytes = _getBytes( _wl_block100 );
	
	private static final String _wl_block101 ="\n";
	private static final byte[]  _wl_block101Bytes = _getBytes( _wl_block101 );
	
	private static final String _wl_block102 ="\n";
	private static final byte[]  _wl_block102Bytes = _getBytes( _wl_block102 );
	
	private static final String _wl_block103 ="\n";
	private static final byte[]  _wl_block103Bytes = _getBytes( _wl_block103 );
	
	private static final String _wl_block104 ="\n\n<script language=\"JavaScript\">\n\n";
	private static final byte[]  _wl_block104Bytes = _getBytes( _wl_block104 );
	
	/**
	 * get_selected_catalog returns the value of the checked radio_coa_id button, or null after
	 * showing the localized error when none is checked.
	 */
	private static final String _wl_block105 ="\n// checkbox related stuff\n\n\nfunction setup_display_choice()\n{\n    var g = document.col_area_display_form;\n    g.submit();\n}\n\nfunction get_selected_catalog()\n{\n    var f = document.table_bean_form;\n    if (null == f.radio_coa_id)\n    {\n        return null;\n    }\n    var sel_radio = get_selected_radio(f.radio_coa_id);\n\n    if (sel_radio == null)\n    {\n        //showError('You must select a collaboration area.');\n    showError('";
	private static final byte[]  _wl_block105Bytes = _getBytes( _wl_block105 );
	
	/**
	 * submit_action_form_obg passes the chosen action type and the selected area id to
	 * do_submit_obg, and stops with an error when no area is selected.
	 */
	private static final String _wl_block106 ="');\n        return null;\n    }\n    else\n    {\n        return sel_radio.value;\n    }\n}\n\n\nfunction submit_action_form_obg(type)\n{\n    var f = document.table_bean_form;\n    if (null == f.radio_coa_id) return;\n    var sel_radio = get_selected_radio(f.radio_coa_id);\n\n    if (sel_radio == null)\n    {\n        //showError('You must select a collaboration area.');\n    showError('";
	private static final byte[]  _wl_block106Bytes = _getBytes( _wl_block106 );
	
	/**
	 * getCtgOacs maps an area id to its ":id:" list of object actions; the case lines are printed
	 * by the loop over colAreaPrivileges.
	 */
	private static final String _wl_block107 ="');\n\n        return;\n    }\n    //alert(\"oacId = \" + type);\n    do_submit_obg(type, sel_radio.value);\n}\n\nfunction getCtgOacs(ctg_id)\n{\n    switch (ctg_id)\n    {\n        ";
	private static final byte[]  _wl_block107Bytes = _getBytes( _wl_block107 );
	
	/**
	 * The default case returns an empty string, so for an unknown area the indexOf test in
	 * checkObjectActionAccess finds nothing and the access error is shown.
	 */
	private static final String _wl_block108 ="\n        default:\n            return \"\";\n    }\n}\n\n\nfunction checkObjectActionAccess(col_id, oac)\n{\n    object_actions = getCtgOacs(col_id);\n    //alert(\"object_actions = \" + object_actions + \" oac = \" + oac);\n    if (object_actions.indexOf(\":\" + oac + \":\") < 0)\n    {\n        //showError(\"This catalog's AccessControlGroup does not permit you to perform this operation on this catalog\");\n    showError(\"";
	private static final byte[]  _wl_block108Bytes = _getBytes( _wl_block108 );
	
	/**
	 * do_submit_obg clears doit, stores the area id, then fills the back-link field whose name is
	 * printed in twice between this block and block 111.
	 */
	private static final String _wl_block109 ="\");\n        return false;\n    }\n    else\n    {\n        return true;\n    }\n}\n\n\nfunction do_submit_obg(type, col_id, ctr_id)\n{\n    var f = document.table_bean_form;\n    f.doit.value = '';\n    f.col_area_id.value = col_id;\n\n    f.";
	private static final byte[]  _wl_block109Bytes = _getBytes( _wl_block109 );
	
	private static final String _wl_block110 =".value = f.";
	private static final byte[]  _wl_block110Bytes = _getBytes( _wl_block110 );
	
	private static final String _wl_block111 =".value.replace(\"@COL_AREA_ID@\", encodeForBackLink(col_id));\n    if (type == '";
	private static final byte[]  _wl_block111Bytes = _getBytes( _wl_block111 );
	
	private static final String _wl_block112 ="')\n    {\n        if (checkObjectActionAccess(col_id, \"";
	private static final byte[]  _wl_block112Bytes = _getBytes( _wl_block112 );
	
	/**
	 * The view branch sets doit and doit2 for editing and posts to the collaboration-area setup
	 * page whose URL is printed after this block.
	 */
	private static final String _wl_block113 ="\") == false)\n        {\n            return false;\n        }\n        f.doit.value = 'edit_col_area';\n        f.doit2.value = 'edit';\n        f.action = '";
	private static final byte[]  _wl_block113Bytes = _getBytes( _wl_block113 );
	
	private static final String _wl_block114 ="';\n    }\n    else if (type == '";
	private static final byte[]  _wl_block114Bytes = _getBytes( _wl_block114 );
	
	private static final String _wl_block115 ="')\n    {\n        if (checkObjectActionAccess(col_id, \"";
	private static final byte[]  _wl_block115Bytes = _getBytes( _wl_block115 );
	
	/**
	 * The delete branch posts back to this console with doit=delete_col_area, but only after the
	 * user confirms the localized prompt.
	 */
	private static final String _wl_block116 ="\") == false)\n        {\n            return false;\n        }\n        f.doit.value = 'delete_col_area';\n        f.action = '";
	private static final byte[]  _wl_block116Bytes = _getBytes( _wl_block116 );
	
	private static final String _wl_block117 ="';\n        if (!confirm('";
	private static final byte[]  _wl_block117Bytes = _getBytes( _wl_block117 );
	
	private static final String _wl_block118 ="'))\n        {\n            return;\n        }\n    }\n    else if (type == '";
	private static final byte[]  _wl_block118Bytes = _getBytes( _wl_block118 );
	
	/**
	 * The import branch copies the area's source catalog and container ids from srcCatalogs and
	 * srcCtrs and performs no object-action check before posting.
	 */
	private static final String _wl_block119 ="')\n    {\n        f.catalog_id.value = srcCatalogs[col_id];\n        f.ctg_id.value = srcCatalogs[col_id];\n        f.ctr_id.value = srcCtrs[col_id];\n        f.action = '";
	private static final byte[]  _wl_block119Bytes = _getBytes( _wl_block119 );
	
	private static final String _wl_block120 ="';\n    }\n    else if (type == '";
	private static final byte[]  _wl_block120Bytes = _getBytes( _wl_block120 );
	
	/**
	 * The export branch copies the same ids and requires the export object action before posting.
	 */
	private static final String _wl_block121 ="')\n    {\n        f.catalog_id.value = srcCatalogs[col_id];\n        f.ctg_id.value = srcCatalogs[col_id];\n        f.ctr_id.value = srcCtrs[col_id];\n        if ((checkObjectActionAccess(col_id, \"";
	private static final byte[]  _wl_block121Bytes = _getBytes( _wl_block121 );
	
	private static final String _wl_block122 ="\") == false))\n        {\n            return false;\n        }\n        f.action = '";
	private static final byte[]  _wl_block122Bytes = _getBytes( _wl_block122 );
	
	/**
	 * Any other type raises an alert and nothing is submitted. view_ca_gui opens the workflow GUI
	 * viewer for one area in a fixed-size window.
	 */
	private static final String _wl_block123 ="';\n    }\n    else\n    {\n        alert (COLLABORATION_CONSOLE.INVALID_TYPE_COLON_JS + type);\n        return;\n    }\n    f.submit();\n}\n\nfunction view_ca_gui(ca_id)\n{\n    window.open('";
	private static final byte[]  _wl_block123Bytes = _getBytes( _wl_block123 );
	
	private static final String _wl_block124 ="?doit=view_ca&ca_id=' + ca_id,\n                'guiviewer',\n                'scrollbars=no resizable=yes menubar=no toolbars=no directories=no height=750 width=980');\n}\n\nfunction submit_view_items_in_step(spt_id, ca_id)\n{\n    ";
	private static final byte[]  _wl_block124Bytes = _getBytes( _wl_block124 );
	
	private static final String _wl_block125 ="(document.";
	private static final byte[]  _wl_block125Bytes = _getBytes( _wl_block125 );
	
	/**
	 * findCellParent walks up from an element to the first ancestor that has an onclick handler
	 * and fires it; nothing happens if no such ancestor exists.
	 */
	private static final String _wl_block126 =", ca_id, spt_id, 'VIEW_ALL_RECORDS_IN_STEP');\n}\n\n// find first parent that has an onclick function\nfunction findCellParent(elt)\n{\n    elt = elt.parentElement;\n    while (elt != null && elt.onclick == null)\n    {\n        elt = elt.parentElement;\n    }\n    if (elt != null)\n        elt.onclick();\n}\n\n</script>\n\n";
	private static final byte[]  _wl_block126Bytes = _getBytes( _wl_block126 );
	
	private static final String _wl_block127 ="\n";
	private static final byte[]  _wl_block127Bytes = _getBytes( _wl_block127 );
	
	private static final String _wl_block128 ="\n";
	private static final byte[]  _wl_block128Bytes = _getBytes( _wl_block128 );
	
	private static final String _wl_block129 ="\n";
	private static final byte[]  _wl_block129Bytes = _getBytes( _wl_block129 );
	
	private static final String _wl_block130 ="\n\n\n<!-- start footer -->\n\n";
	private static final byte[]  _wl_block130Bytes = _getBytes( _wl_block130 );
	
	/**
	 * Computes the client render time from initialTime. The server time is appended later by the
	 * println after at.stop().
	 */
	private static final String _wl_block131 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
	private static final byte[]  _wl_block131Bytes = _getBytes( _wl_block131 );
	
	private static final String _wl_block132 ="\n// alert(sPerformance);\n</script>\n\n";
	private static final byte[]  _wl_block132Bytes = _getBytes( _wl_block132 );
	
	/**
	 * Closes body and html; anything written after this point falls outside the document element.
	 */
	private static final String _wl_block133 ="\n\n</body>\n</html>\n";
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
	
	private static final String _wl_block143 ="\n";
	private static final byte[]  _wl_block143Bytes = _getBytes( _wl_block143 );
	
	private static final String _wl_block144 ="\n";
	private static final byte[]  _wl_block144Bytes = _getBytes( _wl_block144 );
	
	private static final String _wl_block145 ="\n\n";
	private static final byte[]  _wl_block145Bytes = _getBytes( _wl_block145 );
	
	private static final String _wl_block146 ="\n";
	private static final byte[]  _wl_block146Bytes = _getBytes( _wl_block146 );
	
	private static final String _wl_block147 ="\n";
	private static final byte[]  _wl_block147Bytes = _getBytes( _wl_block147 );
	
	private static final String _wl_block148 ="\n";
	private static final byte[]  _wl_block148Bytes = _getBytes( _wl_block148 );
	
	private static final String _wl_block149 ="\n";
	private static final byte[]  _wl_block149Bytes = _getBytes( _wl_block149 );
	
	
	/**
	 * Encodes one block with ISO8859_1 at class load. On failure it clears _WL_ENCODED_BYTES_OK
	 * and returns null, and _writeText then never uses the null arrays because it checks that flag
	 * first.
	 */
	private static byte[] _getBytes(String s) {
	try {
	return s.getBytes(_WL_ORIGINAL_ENCODING);
	} catch(UnsupportedEncodingException ue) {
	_WL_ENCODED_BYTES_OK = false;
	return null;
	}
	}
	
	/**
	 * Returns false only for the four charset names whose bytes match the stored ISO-8859-1 block
	 * bytes. Any other charset, or a null one (no equals call matches), returns true and forces
	 * character output.
	 */
	private static boolean _hasEncodingChanged(ServletResponse response){
		 String encoding = response.getCharacterEncoding();
		 return (
	      		"ISO-8859-1".equals(encoding) ||
	      		"Cp1252".equals(encoding)||
	      		"ISO8859_1".equals(encoding)||
	      		"ASCII".equals(encoding)
	      ) ? false : true; 	
		} 
	
	/**
	 * The fast path writes the precomputed bytes through ByteWriter, which requires out to be a
	 * WebLogic ByteWriter. Otherwise the String is printed so the writer encodes it with the
	 * response charset. For example, a UTF-8 response always takes the print path.
	 */
	private static void _writeText(ServletResponse response, JspWriter out, String s, byte[] encodedBytes) throws IOException {
	if( _WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
		((ByteWriter)out).write(encodedBytes, s);
	} else {
	out.print(s);
	}
	}
	
	
	/**
	 * Handles every request to the page: it writes the page in a fixed order and must not be
	 * reordered lightly, because headers, login forward and JSP forward all rely on the 8192-byte
	 * buffer not having been flushed yet.
	 */
	public void _jspService(HttpServletRequest fuzaoRequest, HttpServletResponse fuzaoResponse)
	        throws IOException, ServletException
	{
	    getServletConfig().getServletContext();
	
	    // Requests a page context with session support, an 8192-character buffer and autoflush on.
	    // Output stays clearable until that buffer first fills.
	    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, fuzaoRequest, fuzaoResponse ,null, true, 8192, true);
	    JspWriter out = pageContext.getOut();
	    // The original writer is remembered so the outer catch can pop any nested body writers
	    // back to it before handing the error to the page handler.
	    JspWriter _jspx_out = out;
	    // getSession(true) creates a session when none exists, so the session-scoped context
	    // lookup below always has a session.
	    HttpSession session = fuzaoRequest.getSession(true);
	    
	    try { 
	    // These leading blocks are buffered rather than sent, which lets the HTML response headers
	    // still be set afterwards.
	    _writeText(fuzaoResponse, out, _wl_block0, _wl_block0Bytes);
	    _writeText(fuzaoResponse, out, _wl_block1, _wl_block1Bytes);
	    _writeText(fuzaoResponse, out, _wl_block2, _wl_block2Bytes);
	    _writeText(fuzaoResponse, out, _wl_block3, _wl_block3Bytes);
	    _writeText(fuzaoResponse, out, _wl_block4, _wl_block4Bytes);
	    _writeText(fuzaoResponse, out, _wl_block5, _wl_block5Bytes);
	    _writeText(fuzaoResponse, out, _wl_block6, _wl_block6Bytes);
	    _writeText(fuzaoResponse, out, _wl_block7, _wl_block7Bytes);
	    _writeText(fuzaoResponse, out, _wl_block8, _wl_block8Bytes);
	    _writeText(fuzaoResponse, out, _wl_block9, _wl_block9Bytes);
	    _writeText(fuzaoResponse, out, _wl_block10, _wl_block10Bytes);
	    _writeText(fuzaoResponse, out, _wl_block11, _wl_block11Bytes);
	    _writeText(fuzaoResponse, out, _wl_block12, _wl_block12Bytes);
	    _writeText(fuzaoResponse, out, _wl_block13, _wl_block13Bytes);
	    _writeText(fuzaoResponse, out, _wl_block14, _wl_block14Bytes);
	    _writeText(fuzaoResponse, out, _wl_block15, _wl_block15Bytes);
	    _writeText(fuzaoResponse, out, _wl_block16, _wl_block16Bytes);
	    _writeText(fuzaoResponse, out, _wl_block17, _wl_block17Bytes);
	    _writeText(fuzaoResponse, out, _wl_block18, _wl_block18Bytes);
	    _writeText(fuzaoResponse, out, _wl_block19, _wl_block19Bytes);
	    _writeText(fuzaoResponse, out, _wl_block20, _wl_block20Bytes);
	    _writeText(fuzaoResponse, out, _wl_block21, _wl_block21Bytes);
	    _writeText(fuzaoResponse, out, _wl_block22, _wl_block22Bytes);
	    _writeText(fuzaoResponse, out, _wl_block23, _wl_block23Bytes);
	    _writeText(fuzaoResponse, out, _wl_block24, _wl_block24Bytes);
	    _writeText(fuzaoResponse, out, _wl_block25, _wl_block25Bytes);
	    _writeText(fuzaoResponse, out, _wl_block26, _wl_block26Bytes);
	    
	    // Sets the HTML response headers. This works only while the response is uncommitted, which
	    // holds because the blocks so far are far below the buffer size.
	    HTTPUtils.setHttpServletResponseHeadersForHTML(fuzaoResponse);
	    
	    _writeText(fuzaoResponse, out, _wl_block27, _wl_block27Bytes);
	    _writeText(fuzaoResponse, out, _wl_block28, _wl_block28Bytes);
	    
	    // Creates the session's AustinContext with a double check under the session lock, so two
	    // concurrent first requests of one session end up sharing a single context.
	    AustinContext ctx = (AustinContext)session.getAttribute("ctx");
	    if (ctx == null) {
	        synchronized (session) {
	            ctx = (AustinContext)session.getAttribute("ctx");
	            if (ctx == null) {
	                ctx = new AustinContext();
	                session.setAttribute("ctx", ctx);
	            }
	        }
	    }
	    
	    _writeText(fuzaoResponse, out, _wl_block29, _wl_block29Bytes);
	    // Adds dir="RTL" to the first html tag when the context locale is a bidi region.
	    if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	        _writeText(fuzaoResponse, out, _wl_block30, _wl_block30Bytes);
	    }
	    _writeText(fuzaoResponse, out, _wl_block31, _wl_block31Bytes);
	    
	    // All later parameter reads go through the FuzaoRequest wrapper instead of the raw
	    // request.
	    HttpServletRequest request = new FuzaoRequest( fuzaoRequest ) ;
	
	    boolean isValid = true;
	    // trigo_login is read with null as the fallback; a present value makes the context
	    // initialise itself from this request before the validity check.
	    String trigoLogin = StringUtils.checkString(request.getParameter("trigo_login"),null);
	    if(null != trigoLogin) {
	        // We've been sent from trigo login. Init ctx from this request.
	        ctx.initializeContextFromRequest(request);
	    }
	    // An invalid security context stops the page: the buffer is cleared and the request is
	    // forwarded to the login page.
	    if (!ctx.getSecurityContext().isValid())
	    {
	        String strJSPForwardURL = null;
	        // A return URL is kept only for the secure-invoker page or a request coming from trigo
	        // login; otherwise null is stored, which clears any earlier forward URL.
	        if((subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER) || (null != trigoLogin))
	        {
	            strJSPForwardURL = request.getRequestURI()+"?"+request.getQueryString();
	        }
	        ctx.getGUIContext().setJSPForwardURL(strJSPForwardURL);
	
	        _writeText(fuzaoResponse, out, _wl_block32, _wl_block32Bytes);
	        // Discards the buffered output so the forward starts from an empty response;
	        // forwarding after a flush would fail.
	        out.clear();
	        pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
	        // Returns before the inner try, so the thread registration and performance-log steps
	        // in its finally are never reached on this path.
	        return ;
	    }
	
	    try
	    { 
	       // Registers this thread under the page URL; FuzaoThread.unregisterThread in the inner
	       // finally pairs with this call.
	       FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
	
	       // Resets the session's performance log and opens the "Page::" section, which the inner
	       // finally closes before dumping the log.
	       ctx.getPerfLog().reset();
	       ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
	
	    //check privilege
	    boolean nopriv = (subMenu!=ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT) && !ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) &&
	                   (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != ResourceList.PAGE_OBJ_RENDERER) && subMenu!=ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP && subMenu!=ResourceList.PAGE_OBJ_SIGN_OUT;
	    // nopriv is true when the user lacks the "<pageId>__view" object action and the page is
	    // not one of the listed exempt pages. austinpage marks pages restricted to Austin users.
	    boolean austinpage = ctx.getPageAustinOnlyFlag(subMenu) ;
	    // Pages whose id starts with HELP_ are never invalidated here. An invalidated context
	    // makes the body render a warning instead of the console.
	    if((nopriv || (austinpage && !ctx.isAustin())) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) ctx.setValid(false);
	
	    // Records this page as the current submenu in the GUI context before the header is drawn.
	    ctx.getGUIContext().setCurrentSubMenu(subMenu);
	
	    // Kept as the company id for the activity log when the user is an Austin user.
	    int companyid = ctx.getCompanyId();
	
	    _writeText(fuzaoResponse, out, _wl_block34, _wl_block34Bytes);
	    _writeText(fuzaoResponse, out, _wl_block35, _wl_block35Bytes);
	    _writeText(fuzaoResponse, out, _wl_block36, _wl_block36Bytes);
	    _writeText(fuzaoResponse, out, _wl_block37, _wl_block37Bytes);
	    _writeText(fuzaoResponse, out, _wl_block38, _wl_block38Bytes);
	    _writeText(fuzaoResponse, out, _wl_block39, _wl_block39Bytes);
	    _writeText(fuzaoResponse, out, _wl_block40, _wl_block40Bytes);
	    _writeText(fuzaoResponse, out, _wl_block41, _wl_block41Bytes);
	    _writeText(fuzaoResponse, out, _wl_block42, _wl_block42Bytes);
	    _writeText(fuzaoResponse, out, _wl_block43, _wl_block43Bytes);
	    _writeText(fuzaoResponse, out, _wl_block44, _wl_block44Bytes);
	    _writeText(fuzaoResponse, out, _wl_block45, _wl_block45Bytes);
	    _writeText(fuzaoResponse, out, _wl_block46, _wl_block46Bytes);
	    _writeText(fuzaoResponse, out, _wl_block47, _wl_block47Bytes);
	    _writeText(fuzaoResponse, out, _wl_block48, _wl_block48Bytes);
	    _writeText(fuzaoResponse, out, _wl_block49, _wl_block49Bytes);
	    _writeText(fuzaoResponse, out, _wl_block50, _wl_block50Bytes);
	    _writeText(fuzaoResponse, out, _wl_block51, _wl_block51Bytes);
	    _writeText(fuzaoResponse, out, _wl_block52, _wl_block52Bytes);
	    _writeText(fuzaoResponse, out, _wl_block53, _wl_block53Bytes);
	    _writeText(fuzaoResponse, out, _wl_block54, _wl_block54Bytes);
	    
	String fontFamily = "";
	// When GB18030 support is configured "on", a font-family style is prepared for the popup cell;
	// otherwise an empty string is printed in its place.
	if( Configuration.getValue("GB18030_enabled","off").equals("on") ) {
	    fontFamily = "style=\"font-family:\u5b8b\u4f53-18030\"";
	}
	     
	    _writeText(fuzaoResponse, out, _wl_block55, _wl_block55Bytes);
	    out.print(fontFamily);
	    _writeText(fuzaoResponse, out, _wl_block56, _wl_block56Bytes);
	    
	// Starts the server-side timer; the footer stops it and reports the difference in
	// milliseconds.
	AustinTimer at = new AustinTimer();
	
	// Parses a locale parameter split on underscores into language, country and variant; empty
	// values and the literal "null" are ignored. For example, "fr_CA" gives Locale("fr","CA","")
	// and "fr" gives Locale("fr","",""). Tokens beyond the third are dropped.
	String currentlocale = request.getParameter("locale");
	if (null != currentlocale && (!currentlocale.equals("")) && (!currentlocale.equals("null")))
	{
	    String language = "";
	    String country = "";
	    String variant ="";
	    StringTokenizer st = new StringTokenizer(currentlocale, "_");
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
	
	// store user id / page access in the activity log
	if( (1 & ctx.getSecurityContext().getLogFlag()) == 1 ) {
	// Bit 0 of the security context's log flag turns on activity logging. The company id logged is
	// the context's own company for Austin users and the security context's company for everyone
	// else.
	int usid = ctx.getSecurityContext().getUserId();
	int comid = ctx.isAustin()? companyid: ctx.getSecurityContext().getCompanyId();
	GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(usid,comid,subMenu,new Date()));
	}
	
	// Stores the page id in the local context for code that runs later in this request.
	ctx.getLocalContext().setPage( subMenu);
	
	      // Opens the header performance section, which is closed just before the body section
	      // begins.
	      ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
	
	    // A display_look parameter rebuilds the GUI look before any style sheet or font is
	    // printed.
	    if(null != request.getParameter("display_look"))
	        ctx.getGUIContext().buildLook(request.getParameter("display_look"));
	    
	    _writeText(fuzaoResponse, out, _wl_block57, _wl_block57Bytes);
	    if(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
	        _writeText(fuzaoResponse, out, _wl_block58, _wl_block58Bytes);
	    }
	    _writeText(fuzaoResponse, out, _wl_block59, _wl_block59Bytes);
	     out.print(Tools.displayTitle(ctx,subMenu));
	    _writeText(fuzaoResponse, out, _wl_block60, _wl_block60Bytes);
	     out.print(Const.CHARSET_VALUE );
	    _writeText(fuzaoResponse, out, _wl_block61, _wl_block61Bytes);
	     out.print(UtilBean.getHeadFont());
	    _writeText(fuzaoResponse, out, _wl_block62, _wl_block62Bytes);
	    _writeText(fuzaoResponse, out, _wl_block63, _wl_block63Bytes);
	    _writeText(fuzaoResponse, out, _wl_block64, _wl_block64Bytes);
	 out.print(ctx.getGUIContext().getLook().getStyleSheet());
	    _writeText(fuzaoResponse, out, _wl_block65, _wl_block65Bytes);
	     out.print(UtilBean.getAppFont(ctx));
	    _writeText(fuzaoResponse, out, _wl_block66, _wl_block66Bytes);
	
	// The session timeout is in seconds with a default of 1800, and the warning window is one
	// sixth of it. For 1800, warnTimeout is 300, the scripts wait (1800-300)*1000 = 1500000 ms,
	// and the message shows 300/60 = 5 minutes. Integer division means a 100-second timeout shows
	// 0 minutes.
	int sessionTimeout= StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
	int warnTimeout = sessionTimeout/6;
	
	    _writeText(fuzaoResponse, out, _wl_block67, _wl_block67Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block68, _wl_block68Bytes);
	 // The warning text takes the warning window in whole minutes as its single argument.
	 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{(warnTimeout/60)+""}));
	    _writeText(fuzaoResponse, out, _wl_block69, _wl_block69Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block70, _wl_block70Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block71, _wl_block71Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block72, _wl_block72Bytes);
	 out.print(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,new Object[]{(warnTimeout/60)+""}));
	    _writeText(fuzaoResponse, out, _wl_block73, _wl_block73Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block74, _wl_block74Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block75, _wl_block75Bytes);
	 out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block76, _wl_block76Bytes);
	    out.print((sessionTimeout-warnTimeout)*1000);
	    _writeText(fuzaoResponse, out, _wl_block77, _wl_block77Bytes);
	     // The toolbar position is printed between blocks 77 and 78.
	     out.print(UtilBean.getToolbarPos(ctx));
	    _writeText(fuzaoResponse, out, _wl_block78, _wl_block78Bytes);
	
	// breadcrumb path of the current page, built from the innermost menu outwards
	StringBuffer bufTopMenuPath_obj = new StringBuffer();
	        // The breadcrumb is built from the inside out: each parent's cell and a separator are
	        // placed in front of what has been built so far. For page C under B under A, the first
	        // cell is C, the next step gives B,sep,C and the last gives A,sep,B,sep,C.
	        StringBuffer multiBuff = new StringBuffer();
	        TopMenu2 menu2;
	        String menuName;
	
	IColorScheme colorScheme_obj;
	
	        menu2 = ctx.getMenu(subMenu);
	        // The separator image comes from the color scheme of the current page's menu and is
	        // used for every level.
	        colorScheme_obj = ctx.getGUIContext().getColorScheme(menu2.getColorSchemeName());
	        bufTopMenuPath_obj.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	        multiBuff.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>"); 
	        multiBuff.append("<b><font color='#111111'>");
	        multiBuff.append(menu2.getMainPageName(ctx));
	        multiBuff.append("</font></b></td>");
	        
	        // The loop climbs parent menus until it reaches a menu with no parent; that top menu
	        // is named with getName, while the others use getMainPageName.
	        for(;menu2.getParentMenu() != null;)
	        {   menu2 = menu2.getParentMenu();
	            menuName = null == menu2.getParentMenu() ? menu2.getName() : menu2.getMainPageName(ctx);
	            StringBuffer bufTemp = multiBuff;
	            multiBuff = new StringBuffer();
	            multiBuff.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
	            multiBuff.append(ctx.getPageURL(menu2.getMainPageId()));
	            multiBuff.append("'><b><font color='#111111'>");
	            multiBuff.append(menuName);
	            multiBuff.append("</font></b></a></td>");
	            multiBuff.append("<td valign='middle'>" + colorScheme_obj.getSeparatorImgTag(ctx) + "</td>");
	            // Appending the old buffer after the new parent cell is what puts parents to the
	            // left of their children.
	            multiBuff.append(bufTemp);
	        }
	        bufTopMenuPath_obj.append(multiBuff);
	        bufTopMenuPath_obj.append("</tr></table>");
	
	    _writeText(fuzaoResponse, out, _wl_block79, _wl_block79Bytes);
	    
	     // Only pages flagged as addable or bookmarkable register themselves with the left frame's
	     // LastVisitedModule.
	     if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
	            { 
	    	        String menuName_obj =
	                 ("<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
	                 "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
	                 ctx.getPageTitle(subMenu) +  "</td></a>");
	    _writeText(fuzaoResponse, out, _wl_block80, _wl_block80Bytes);
	 out.print(ctx.getPageId(subMenu));
	    _writeText(fuzaoResponse, out, _wl_block81, _wl_block81Bytes);
	 out.print(subMenu);
	    _writeText(fuzaoResponse, out, _wl_block82, _wl_block82Bytes);
	 // The link HTML is escaped for JavaScript because it is placed inside a single-quoted string
	 // argument of addLink.
	 out.print(StringUtils.escapeForJS(menuName_obj));
	    _writeText(fuzaoResponse, out, _wl_block83, _wl_block83Bytes);
	             }
	    
	    _writeText(fuzaoResponse, out, _wl_block84, _wl_block84Bytes);
	 out.print(bufTopMenuPath_obj.toString());
	    _writeText(fuzaoResponse, out, _wl_block85, _wl_block85Bytes);
	    
	// Hidden fields carry the numeric page id and its string id into the page.
	out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
	out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
	// Closes the header section and opens the body section; the body section ends after the
	// if/else below.
	ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
	
	// When the privilege check failed, only a warning paragraph is shown, and the flag on the
	// session-wide context is reset so it does not carry into later requests.
	if(!ctx.isValid()) {
	    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(
	        ResourceList.ADMIN_INFO_WARNING).toString(), -1));
	    
	    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
	    out.println(ctx.getGUIContext().getLook().endParagraph());
	    ctx.setValid(true); 
	} else {
	
	    _writeText(fuzaoResponse, out, _wl_block86, _wl_block86Bytes);
	 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
	    _writeText(fuzaoResponse, out, _wl_block87, _wl_block87Bytes);
	 out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
	    _writeText(fuzaoResponse, out, _wl_block88, _wl_block88Bytes);
	 // Printed into JavaScript as the bare literal true or false.
	 out.print(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false");
	    _writeText(fuzaoResponse, out, _wl_block89, _wl_block89Bytes);
	 // ignoreLengthCheck becomes true only when the default locale is exactly ja_JP.
	 out.print( Const.DEFAULT_LOCALE.equals("ja_JP")?"true":"false");
	    _writeText(fuzaoResponse, out, _wl_block90, _wl_block90Bytes);
	    _writeText(fuzaoResponse, out, _wl_block91, _wl_block91Bytes);
	    _writeText(fuzaoResponse, out, _wl_block92, _wl_block92Bytes);
	    
	// doit selects this page's action; an absent doit is read as "".
	String doitStr = StringUtils.checkString(request.getParameter("doit"),""); // this page has many doit choices
	
	StringUtils.checkString(request.getParameter("viewname"),"");
	StringUtils.checkInt(request.getParameter("viewid"), -1);
	
	Checks.checkCatalogId(request.getParameter("catalog_id"));
	Checks.checkCatalogId(request.getParameter("col_area_id"));
	StringUtils.checkString(request.getParameter("catalog_name"), "");
	StringUtils.checkInt(request.getParameter("steps_choice"), 1);
	
	// A checked checkbox submits its value and an unchecked one submits nothing, so each flag is
	// true only when its exact value arrives.
	String displayChoices = StringUtils.checkString(request.getParameter("display_choice1"), "");
	String displayChoices2 = StringUtils.checkString(request.getParameter("display_choice2"), "");
	String displayChoices3 = StringUtils.checkString(request.getParameter("display_choice3"), "");
	
	boolean bHideEmptySteps = displayChoices.equals("cb_hide_empty_steps");
	boolean bHideInaccessibleSteps = displayChoices2.equals("cb_hide_inaccessible_steps");
	boolean bHideEmptyCAs = displayChoices3.equals("cb_hide_empty_ca");
	
	// user_id lets the settings of a different user be read or written; -1, meaning the parameter
	// is absent or unparsable, falls back to the signed-in user.
	int usId = StringUtils.checkInt(request.getParameter("user_id"), -1);
	if (-1 == usId) // no user_id param passed
	{
	    usId = ctx.getSecurityContext().getUserId(); // default to current user
	}
	
	// set user's settings
	if (doitStr.equals("ca_display_choice") || !(displayChoices.equals("") && displayChoices2.equals("") && displayChoices3.equals("")))
	{
	    // Saving happens when doit is ca_display_choice or when any display_choice is present.
	    // Because unchecked boxes send nothing, submitting with all boxes cleared stores "false"
	    // for all three settings.
	    try
	    {
	        // The signed-in user's settings go through the session's setUserSettingValue; another
	        // user's settings are written directly with that user's id.
	        if (usId == ctx.getSecurityContext().getUserId())
	        {
	            ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", bHideEmptySteps + "");
	            ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", bHideInaccessibleSteps + "");
	            ctx.getSecurityContext().setUserSettingValue(UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", bHideEmptyCAs + "");
	        }
	        else // another user's settings
	        {
	            ctx.getSecurityContext().directSetUserSettingValue(usId, UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", bHideEmptySteps + "");
	            ctx.getSecurityContext().directSetUserSettingValue(usId, UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", bHideInaccessibleSteps + "");
	            ctx.getSecurityContext().directSetUserSettingValue(usId, UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE", bHideEmptyCAs + "");
	        }
	
	    }
	    catch (Exception e)
	    {
	        // The failure is printed, then rethrown as an AustinException, which the page-level
	        // catch turns into an error redirect.
	        System.out.println(e);
	        e.printStackTrace();
	        throw new AustinException(e);
	    }
	}
	else
	// get user's settings (use as default status)
	{
	    // On a plain visit the three flags are loaded from stored settings with true as the
	    // fallback, so a user with nothing stored sees all three hide options on.
	    if (usId == ctx.getSecurityContext().getUserId())
	    {
	        bHideEmptySteps = StringUtils.checkBoolean(ctx.getSecurityContext().getUserSettingValue(
	                UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true);
	
	        bHideInaccessibleSteps = StringUtils.checkBoolean(ctx.getSecurityContext().getUserSettingValue(
	                UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true);
	
	        bHideEmptyCAs = StringUtils.checkBoolean(ctx.getSecurityContext().getUserSettingValue(
	                UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true);
	    }
	    else
	    {
	        // The direct getters read the stored settings of the user named by user_id instead of
	        // the signed-in user's.
	        bHideEmptySteps = StringUtils.checkBoolean(ctx.getSecurityContext().directGetUserSettingValue(
	                usId, UserSettingEnum.HIDE_EMPTY_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true);
	
	        bHideInaccessibleSteps = StringUtils.checkBoolean(ctx.getSecurityContext().directGetUserSettingValue(
	                usId, UserSettingEnum.HIDE_INACCESSIBLE_STEPS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true);
	
	        bHideEmptyCAs = StringUtils.checkBoolean(ctx.getSecurityContext().directGetUserSettingValue(
	                usId, UserSettingEnum.HIDE_EMPTY_CAS_ON_CA_CONSOLE_ENUM.db, "DEFAULT_INSTANCE"), true);
	    }
	}
	
	
	IConsole console;
	// The console writes its HTML straight to out and receives the three hide flags before it
	// displays.
	console = new CollaborationAreaConsole(ctx, request, out, subMenu);
	((CollaborationAreaConsole)console).setHideEmptyStepsFlag(bHideEmptySteps);
	((CollaborationAreaConsole)console).setHideInaccessibleStepsFlag(bHideInaccessibleSteps);
	((CollaborationAreaConsole)console).setbHideEmptyCAFlag(bHideEmptyCAs);
	BackLink link;
	// Builds a back link to this page carrying the console's own parameters. The same link is
	// handed to the console, the hidden form field and every web-action form, so each one can
	// return here.
	link = new BackLink(request).addNewLink(
	        Tools.getURL(ctx, subMenu),
	        ctx.getMessage(ResourceList.WORKFLOW_INFO_COLLABORATION_CONSOLE),
	        console.getBackLinkParameters());
	((CollaborationAreaConsole)console).setBackLink(link);
	// startTableForm must come before display, and endTableForm is called only after the hidden
	// inputs, so those inputs sit inside the console's form.
	console.startTableForm();
	console.display();
	
	    // After display, this map holds each collaboration area id mapped to a HashSet of Integer
	    // object-action ids; it feeds the getCtgOacs switch below.
	    FastIntObjectHashMap colAreaPrivileges = ((CollaborationAreaConsole)console).getColAreaPrivileges();
	    ctx.getSecurityContext().getUserId();
	    ctx.getCompanyId();
	
	// The new-collaboration-area button is always added; the row action buttons follow only when
	// the console shows at least one row.
	ButtonList bl = new ButtonList();
	bl.addButton(new NewCollaborationAreaWA(ctx).getSubmit(true));
	
	if (console.getTotalRows() > 0) {
	ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_EDIT_ACCESS_CONTROL_GROUP__view);
	
	ctx.getMessage(ResourceList.WORKFLOW_INFO_ALL_STEPS);
	ctx.getMessage(ResourceList.WORKFLOW_INFO_STEPS_HAVE_ITEMS);
	ctx.getMessage(ResourceList.WORKFLOW_INFO_STEPS_I_PERFORMER);
	ctx.getMessage(ResourceList.WORKFLOW_INFO_STEPS_HAVE_ITEMS_I_PERFORMER);
	
	bl.addSpace();
	
	// Each button's onClick calls submit_action_form_obg with its action token and then returns
	// false, so the browser's default submit never fires.
	bl.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_VIEW_BUTTON), "" + ctx.getMessage(ResourceList.WORKFLOW_INFO_EDIT_COLLABORATION), "onClick='submit_action_form_obg(\""+sVIEW+"\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_VIEW)));
	bl.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON_LONG), "" + ctx.getMessage(ResourceList.WORKFLOW_INFO_DELETE_COLLABORATION) , "onClick='submit_action_form_obg(\""+sDELE+"\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_DELETE)));
	bl.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.CATALOG_IMAGE_CATALOG_CONSOLE_IMPORT), "" + ctx.getMessage(ResourceList.WORKFLOW_INFO_IMPORT_COLLABORATION) , "onClick='submit_action_form_obg(\""+sIMPORT+"\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_IMPORT)));
	bl.addButton(UtilBean.getSubmitButtonJS(ctx, ctx.getImage(ResourceList.CATALOG_IMAGE_CATALOG_CONSOLE_EXPORT), "" + ctx.getMessage(ResourceList.WORKFLOW_INFO_EXPORT_COLLABORATION) , "onClick='submit_action_form_obg(\""+sEXPORT+"\"); return false'", true, ctx.getMessage(ResourceList.CATALOG_INFO_BUTTON_STRING_EXPORT)));
	
	}
	
	// Form object for the three display checkboxes, one checkbox per stored setting.
	Form colAreaDisplayForm = new Form(ctx, "col_area_display_form"); // form object for the display choices
	
	// display option choice part
	CheckboxInputCtrl cbtn = new CheckboxInputCtrl(ctx, "display_choice1", "cb_hide_empty_steps", bHideEmptySteps);
	colAreaDisplayForm.addCtrl(cbtn);
	cbtn.getJSHandle();
	cbtn.addJSEventHandler(3, new JSEventHandler() {
	    // Returns the fixed script call that submits the display-choice form.
	    public String getJavaScript() {
	        return "setup_display_choice();";
	    }
	});
	
	// Same pattern for hiding inaccessible steps.
	CheckboxInputCtrl cbtn2 = new CheckboxInputCtrl(ctx, "display_choice2", "cb_hide_inaccessible_steps", bHideInaccessibleSteps);
	colAreaDisplayForm.addCtrl(cbtn2);
	cbtn2.getJSHandle();
	cbtn2.addJSEventHandler(3, new JSEventHandler() {
	    public String getJavaScript() {
	        return "setup_display_choice();";
	    }
	});
	
	// Same pattern for hiding empty collaboration areas.
	CheckboxInputCtrl cbtn3 = new CheckboxInputCtrl(ctx, "display_choice3", "cb_hide_empty_ca", bHideEmptyCAs);
	colAreaDisplayForm.addCtrl(cbtn3);
	cbtn3.getJSHandle();
	cbtn3.addJSEventHandler(3, new JSEventHandler() {
	    public String getJavaScript() {
	        return "setup_display_choice();";
	    }
	});
	
	
	String displayChoiceForm;
	// A raw form that posts to this page with doit=ca_display_choice. That hidden value sends the
	// request down the save branch even when every box is cleared.
	displayChoiceForm =  "<table><tr><form name=col_area_display_form method=post action='" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE) + "' onsubmit='return true'>\n";
	displayChoiceForm += "<input type=hidden name=doit value='ca_display_choice'>\n";
	displayChoiceForm += "</form></tr></table>\n";
	
	bl.addSpace();
	// The display form travels inside the button list, so it is printed wherever the list is
	// printed.
	bl.addButton(displayChoiceForm);
	    
	    _writeText(fuzaoResponse, out, _wl_block93, _wl_block93Bytes);
	 // Writes the back link into the console form as the field the JavaScript later rewrites.
	 out.print(link.getIntoForm());
	    _writeText(fuzaoResponse, out, _wl_block94, _wl_block94Bytes);
	 out.print(999999999);
	    _writeText(fuzaoResponse, out, _wl_block95, _wl_block95Bytes);
	    
	// Closes the console's form after the hidden fields have been written inside it.
	console.endTableForm();
	
	    _writeText(fuzaoResponse, out, _wl_block96, _wl_block96Bytes);
	     // The look's scroller is given the button list before the console's reload form and the
	     // list itself are printed.
	     out.println(ctx.getGUIContext().getLook().getScroller(subMenu, bl));
	console.displayReloadForm();
	    _writeText(fuzaoResponse, out, _wl_block97, _wl_block97Bytes);
	 out.print(bl );
	    _writeText(fuzaoResponse, out, _wl_block98, _wl_block98Bytes);
	 // Each web action writes its own form and script, all bound to the same back link.
	 out.print(EditColAreaWA.getFormAndJS(ctx, link));
	    _writeText(fuzaoResponse, out, _wl_block99, _wl_block99Bytes);
	 out.print(EditColAreaItemsWA.getFormAndJS(ctx, link));
	    _writeText(fuzaoResponse, out, _wl_block100, _wl_block100Bytes);
	 out.print(EditWorkflowWA.getFormAndJS(ctx, link));
	    _writeText(fuzaoResponse, out, _wl_block101, _wl_block101Bytes);
	 out.print(NewCollaborationAreaWA.getFormAndJS(ctx, link));
	    _writeText(fuzaoResponse, out, _wl_block102, _wl_block102Bytes);
	     out.print(EditCategoryTreeWA.getFormAndJS(ctx, link));
	    _writeText(fuzaoResponse, out, _wl_block103, _wl_block103Bytes);
	     out.print(EditObjectGroupWA.getFormAndJS(ctx, link));
	    _writeText(fuzaoResponse, out, _wl_block104, _wl_block104Bytes);
	// The console's extra JavaScript is written before the selection and submit functions that
	// follow.
	out.print(((CollaborationAreaConsole)console).getExtraJavaScript());
	    _writeText(fuzaoResponse, out, _wl_block105, _wl_block105Bytes);
	 // The message is escaped for JavaScript because it is placed inside a single-quoted showError
	 // call.
	 out.print(ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_SELECT_COLLABORATION_AREA));
	    _writeText(fuzaoResponse, out, _wl_block106, _wl_block106Bytes);
	 out.print(ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_SELECT_COLLABORATION_AREA));
	    _writeText(fuzaoResponse, out, _wl_block107, _wl_block107Bytes);
	
	// one switch case per collaboration area, returning its object actions as ":id:" list
	FastIntObjectIterator hmi = colAreaPrivileges.getIterator();
	// The remaining counter decides how many times next() is called, so the iterator is advanced
	// exactly once per entry.
	int remaining = colAreaPrivileges.size();
	while (remaining-- > 0)
	{
	    hmi.next();
	    int colAreaId = hmi.key();
	    HashSet privileges = (HashSet) hmi.value();
	    // Writes one case per area. For area 12 with privileges {3, 7} the output is case "12":
	    // return ":3::7:". A later check for 7 then finds ":7:". The key is quoted because the
	    // radio value passed in is a string and a JavaScript switch compares strictly.
	    out.println("        case \"" + colAreaId + "\":\n");
	    String privListStr = "";
	    for (Integer privilege : (HashSet<Integer>) privileges)
	    {
	        // Every id is wrapped in its own colons, so indexOf(":7:") cannot match inside a
	        // longer id such as 17; the HashSet iteration order does not affect the result.
	        privListStr += ":" + privilege.toString() + ":";
	    }
	    out.println("            return \"" + privListStr + "\";");
	}
	    
	    _writeText(fuzaoResponse, out, _wl_block108, _wl_block108Bytes);
	 out.print(ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_ACG_DOES_NOT_PERMIT_TO_PERFORM_THIS_OPERATION));
	    _writeText(fuzaoResponse, out, _wl_block109, _wl_block109Bytes);
	 // Prints the back-link field name that do_submit_obg reads and writes on the form.
	 out.print("sBackLink");
	    _writeText(fuzaoResponse, out, _wl_block110, _wl_block110Bytes);
	 out.print("sBackLink");
	    _writeText(fuzaoResponse, out, _wl_block111, _wl_block111Bytes);
	 out.print(sVIEW);
	    _writeText(fuzaoResponse, out, _wl_block112, _wl_block112Bytes);
	 // The view branch requires the Catalog__view_items object action on the selected area.
	 out.print(ObjectActionInfo.Catalog__view_items);
	    _writeText(fuzaoResponse, out, _wl_block113, _wl_block113Bytes);
	     out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_COLLABORATION_AREA_SETUP));
	    _writeText(fuzaoResponse, out, _wl_block114, _wl_block114Bytes);
	     out.print(sDELE);
	    _writeText(fuzaoResponse, out, _wl_block115, _wl_block115Bytes);
	 // The delete branch requires the Catalog__delete object action.
	 out.print(ObjectActionInfo.Catalog__delete);
	    _writeText(fuzaoResponse, out, _wl_block116, _wl_block116Bytes);
	     out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_COLLABORATION_CONSOLE));
	    _writeText(fuzaoResponse, out, _wl_block117, _wl_block117Bytes);
	 out.print(ctx.getJavaScriptMessage(ResourceList.WORKFLOW_INFO_CONFIRM_DELETE_COLLABORATION_AREA));
	    _writeText(fuzaoResponse, out, _wl_block118, _wl_block118Bytes);
	     out.print(sIMPORT);
	    _writeText(fuzaoResponse, out, _wl_block119, _wl_block119Bytes);
	 // Import submissions post to the feeds page.
	 out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_FEEDS_MAIN));
	    _writeText(fuzaoResponse, out, _wl_block120, _wl_block120Bytes);
	 out.print(sEXPORT);
	    _writeText(fuzaoResponse, out, _wl_block121, _wl_block121Bytes);
	 // The export branch requires the Catalog__export object action and posts to the syndication
	 // page.
	 out.print(ObjectActionInfo.Catalog__export);
	    _writeText(fuzaoResponse, out, _wl_block122, _wl_block122Bytes);
	 out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_SYNDICATION_MAIN));
	    _writeText(fuzaoResponse, out, _wl_block123, _wl_block123Bytes);
	 // view_ca_gui opens this URL with doit=view_ca and the area id.
	 out.print(Tools.getURL(ctx, ResourceList.PAGE_OBJ_WORKFLOW_VIEW_GUI));
	    _writeText(fuzaoResponse, out, _wl_block124, _wl_block124Bytes);
	 // Names the web-action function and its form that submit_view_items_in_step calls to show
	 // every record in a step.
	 out.print( "editcolareaitems_webaction");
	    _writeText(fuzaoResponse, out, _wl_block125, _wl_block125Bytes);
	 out.print( "editcolareaitems_webaction_form");
	    _writeText(fuzaoResponse, out, _wl_block126, _wl_block126Bytes);
	    _writeText(fuzaoResponse, out, _wl_block127, _wl_block127Bytes);
	    _writeText(fuzaoResponse, out, _wl_block128, _wl_block128Bytes);
	    _writeText(fuzaoResponse, out, _wl_block129, _wl_block129Bytes);
	    _writeText(fuzaoResponse, out, _wl_block130, _wl_block130Bytes);
	}
	
	// Closes the body performance section on both the warning path and the console path.
	ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
	
	    _writeText(fuzaoResponse, out, _wl_block131, _wl_block131Bytes);
	    
	// A timer or statistics failure is only printed, so the footer is still written.
	try{
	    at.stop();
	    // Appends the server time in milliseconds to the client-side sPerformance string.
	    out.println("sPerformance += \"[Server (ms): " + at.getDiff() +"]\";");
	    AustinPerformance.update(subMenu,at.getDiff());
	}catch(Throwable e){e.printStackTrace();}
	
	    _writeText(fuzaoResponse, out, _wl_block132, _wl_block132Bytes);
	 // The look's bottom row is printed just before the closing body and html tags.
	 out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
	    _writeText(fuzaoResponse, out, _wl_block133, _wl_block133Bytes);
	    _writeText(fuzaoResponse, out, _wl_block134, _wl_block134Bytes);
	    _writeText(fuzaoResponse, out, _wl_block135, _wl_block135Bytes);
	    _writeText(fuzaoResponse, out, _wl_block136, _wl_block136Bytes);
	    _writeText(fuzaoResponse, out, _wl_block137, _wl_block137Bytes);
	    _writeText(fuzaoResponse, out, _wl_block138, _wl_block138Bytes);
	    _writeText(fuzaoResponse, out, _wl_block139, _wl_block139Bytes);
	    _writeText(fuzaoResponse, out, _wl_block140, _wl_block140Bytes);
	    _writeText(fuzaoResponse, out, _wl_block141, _wl_block141Bytes);
	    _writeText(fuzaoResponse, out, _wl_block142, _wl_block142Bytes);
	    _writeText(fuzaoResponse, out, _wl_block143, _wl_block143Bytes);
	    _writeText(fuzaoResponse, out, _wl_block144, _wl_block144Bytes);
	    _writeText(fuzaoResponse, out, _wl_block145, _wl_block145Bytes);
	    _writeText(fuzaoResponse, out, _wl_block146, _wl_block146Bytes);
	
	}
	catch(Throwable e) {
	    // Any failure while building the page becomes a script that sends the top window to the
	    // static error page, carrying the user's stored locale.
	    String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
	    String s = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale="+ userLocale +"\"\n" +
	    "</script>\n"
	   ;
	
	try {
	// Only failures that are not AustinException are logged here.
	if( !(e instanceof AustinException) ) {
	      Logger.getLogger("jsp.footer").error("Not an AustinException",e);
	  }
	// With exception_visible set to "true" and an Austin user, the stack trace is shown in place
	// of the redirect script.
	if ("true".equals(Configuration.getValue("exception_visible","")) && ctx.isAustin()){
	CharArrayWriter error =  new CharArrayWriter(1000);
	PrintWriter err =  new PrintWriter(error);
	e.printStackTrace(err);
	s = UtilBean.showError(ctx,error.toString());
	err.close();
	}
	}catch(Throwable tt){  }
	finally {
	// The finally makes sure the redirect or error text is written even when the logging above
	// throws.
	out.println(s);
	}
	        
	    }
	finally {
	    try {
	    // The DB context is cleaned up first, then the page section is closed and a new
	    // transaction is opened so the performance-log dump is committed on its own.
	    ctx.getDBContext().cleanUp();
	    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
	    ctx.getDBContext().useTransaction(); // start transaction
	    
	// The dump returns the id that the page-profile link uses.
	int perflogId = ctx.getPerfLog().dump();
	
	try {
	  // A PERF_POPUP session attribute adds a button that opens the profile analysis for this
	  // request; a failure here is logged without undoing the dump.
	  if ((ctx.getSessionContext().getFromSession("PERF_POPUP") != null) && isValid)
	  {
	    String profile_url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+perflogId;
	    String profileBtn = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>", "onClick=\"openTrigoPopupWin('"+ profile_url+"'); return false;\"", false, null);
	    out.println(UtilBean.showResult(ctx, "Profile info for " + perflogId + " ready at "+ profileBtn));
	  }
	}
	catch (Throwable e) {
	  Logger.getLogger("jsp.footer").error("Could not display popup",e);
	}
	
	    // Commits the dump; any failure rolls back, and the second cleanUp in the finally always
	    // runs.
	    ctx.getDBContext().commit(); // commit transaction
	    }
	catch(Throwable t) {
	    ctx.getDBContext().rollback();
	    t.printStackTrace();
	    Logger.getLogger("jsp.footer").error("Performance: rollback",t);
	}
	finally {
	    ctx.getDBContext().cleanUp();
	}
	        // Runs on both the success path and the error path, pairing with the registration at
	        // the top of the inner try.
	        FuzaoThread.unregisterThread();
	}
	   
	   // A forward URL queued on the GUI context during this request replaces the whole response
	   // after the page has run.
	   if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
	       StringBuffer paramstr = new StringBuffer("");
	       HashMap tempJSPForwardParams = ctx.getGUIContext().getJSPForwardParams();
	       // The queued parameters become a query string, "?" for the first and "&" for the rest;
	       // for example {a=1, b=2} gives "?a=1&b=2", in HashMap iteration order.
	       if (null != tempJSPForwardParams && tempJSPForwardParams.size() > 0) {
	           int i = 0;
	           for (Map.Entry entry : (Set<Map.Entry>) tempJSPForwardParams.entrySet()) {
	               String key = (String)entry.getKey();
	               String value = (String)entry.getValue();
	
	               if(0 == i) {
	                   paramstr.append("?" + key + "=" + value +"");
	               }
	               else {
	                   paramstr.append("&" + key + "=" + value +"");
	               }
	               i++;
	           }
	       }
	       // The query string's UTF-8 bytes are reinterpreted as ISO8859-1 characters, one
	       // character per byte; for example "é" becomes the two characters "Ã©".
	       String tempJSPForwardURL = ctx.getGUIContext().getJSPForwardURL() +
	               new String(paramstr.toString().getBytes("UTF-8"),"ISO8859-1");
	       // The forward URL is cleared before forwarding so the next request on this session does
	       // not forward again, and the buffer is cleared so the forward starts from empty output.
	       ctx.getGUIContext().setJSPForwardURL(null);
	       out.clear();
	       pageContext.forward(tempJSPForwardURL);
	       return;
	   }
	    
	    // Trailing blocks are written only when no forward took place.
	    _writeText(fuzaoResponse, out, _wl_block147, _wl_block147Bytes);
	    _writeText(fuzaoResponse, out, _wl_block148, _wl_block148Bytes);
	    _writeText(fuzaoResponse, out, _wl_block149, _wl_block149Bytes);
	      } 
	    catch(Throwable e){
	     // Pops nested body writers until out is the original page writer again, then passes the
	     // error to the page context's error handling.
	     for (; out != null && out != _jspx_out; out = pageContext.popBody()) {}
	     ((PageContextImpl)pageContext).handlePageException(e); // pass to error handler
	    }
	  }      

}
