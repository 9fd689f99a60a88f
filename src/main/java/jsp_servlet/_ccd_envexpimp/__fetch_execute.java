/*
 * Serves a page that accepts an uploaded file and schedules an immediate job of the
 * IMPORTCOMPANYENV_ENUM executable type for it, wrapped in the shared header, session-timeout
 * script, breadcrumb and footer. Each request gets or creates the session's AustinContext and
 * forwards to the login page when its security context is invalid. It then checks view privilege
 * and the Austin-only flag before rendering. Static markup goes out through _writeText, which
 * writes pre-encoded bytes while the response charset still matches ISO8859_1 and prints strings
 * otherwise. A finally block closes the performance log, commits or rolls back the database
 * context and unregisters the thread; afterwards, any forward URL stored in the GUI context is
 * followed with its parameters appended.
 */
package jsp_servlet._ccd_envexpimp;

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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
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

public final class __fetch_execute
  extends JspBase
  implements StaleIndicator
{
	/**
	 * Resource id of this page, used as the key for every lookup that follows: page URL and id,
	 * access check, menu, activity log, title and performance label. It is a mutable static, so
	 * every request and thread sees the same value.
	 */
	static int subMenu = ResourceList.PAGE_OBJ_FETCH_EXECUTE;	

  /**
   * Cleared by _getBytes when ISO8859_1 cannot be encoded, which sends every later _writeText call
   * to the string path. It is declared before all _wlBlockNBytes fields because static
   * initializers run in textual order. If it came after them, its initializer would reset a false
   * set during their encoding back to true.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;

  /**
   * Returns true as soon as the page resource or any of its five included fragments reports stale
   * to the servlet context's StaleChecker, so the container can reload the page. It checks the
   * same six resources, with the same arguments, as _staticIsStale.
   */
  public boolean _isStale() {
    StaleChecker sci = (StaleChecker) this.getServletConfig().getServletContext();
    boolean strict = false;
    long lastModified = 0L;
    if (sci.isResourceStale("/ccd_envexpimp/fetch_execute.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }
  /**
   * Static twin of _isStale that takes the checker as an argument instead of reading it from the
   * servlet config, so it can be called without an instance.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sci) {
    boolean strict = false;
    long lastModified = 0L;
    if (sci.isResourceStale("/ccd_envexpimp/fetch_execute.jsp", 1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    if (sci.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
    return false;
  }

  /**
   * Each _wl_blockN string is a fixed piece of page markup, paired with a byte array encoded once
   * at class load; _jspService writes them in numeric order between dynamic values. This first
   * block is an HTML comment holding licence text and is the first thing sent.
   */
  private static final java.lang.String _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example\n- 5724-I68\n-\n- (C) Copyright Example Corp. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n- {COPYRIGHT-END} -->\n\n";
  private final static byte[] _wl_block0Bytes = _getBytes( _wl_block0 );

  private static final java.lang.String _wl_block1 ="\n";
  private final static byte[] _wl_block1Bytes = _getBytes( _wl_block1 );

  private static final java.lang.String _wl_block2 ="\n";
  private final static byte[] _wl_block2Bytes = _getBytes( _wl_block2 );

  private static final java.lang.String _wl_block3 ="\n";
  private final static byte[] _wl_block3Bytes = _getBytes( _wl_block3 );

  private static final java.lang.String _wl_block4 ="\n";
  private final static byte[] _wl_block4Bytes = _getBytes( _wl_block4 );

  private static final java.lang.String _wl_block5 ="\n";
  private final static byte[] _wl_block5Bytes = _getBytes( _wl_block5 );

  private static final java.lang.String _wl_block6 ="\n";
  private final static byte[] _wl_block6Bytes = _getBytes( _wl_block6 );

  private static final java.lang.String _wl_block7 ="\n";
  private final static byte[] _wl_block7Bytes = _getBytes( _wl_block7 );

  private static final java.lang.String _wl_block8 ="\n";
  private final static byte[] _wl_block8Bytes = _getBytes( _wl_block8 );

  private static final java.lang.String _wl_block9 ="\n";
  private final static byte[] _wl_block9Bytes = _getBytes( _wl_block9 );

  private static final java.lang.String _wl_block10 ="\n";
  private final static byte[] _wl_block10Bytes = _getBytes( _wl_block10 );

  private static final java.lang.String _wl_block11 ="\n";
  private final static byte[] _wl_block11Bytes = _getBytes( _wl_block11 );

  private static final java.lang.String _wl_block12 ="\n";
  private final static byte[] _wl_block12Bytes = _getBytes( _wl_block12 );

  private static final java.lang.String _wl_block13 ="\n";
  private final static byte[] _wl_block13Bytes = _getBytes( _wl_block13 );

  private static final java.lang.String _wl_block14 ="\n";
  private final static byte[] _wl_block14Bytes = _getBytes( _wl_block14 );

  private static final java.lang.String _wl_block15 ="\n";
  private final static byte[] _wl_block15Bytes = _getBytes( _wl_block15 );

  private static final java.lang.String _wl_block16 ="\n";
  private final static byte[] _wl_block16Bytes = _getBytes( _wl_block16 );

  private static final java.lang.String _wl_block17 ="\n";
  private final static byte[] _wl_block17Bytes = _getBytes( _wl_block17 );

  private static final java.lang.String _wl_block18 ="\n";
  private final static byte[] _wl_block18Bytes = _getBytes( _wl_block18 );

  private static final java.lang.String _wl_block19 ="\n";
  private final static byte[] _wl_block19Bytes = _getBytes( _wl_block19 );

  private static final java.lang.String _wl_block20 ="\n";
  private final static byte[] _wl_block20Bytes = _getBytes( _wl_block20 );

  private static final java.lang.String _wl_block21 ="\n";
  private final static byte[] _wl_block21Bytes = _getBytes( _wl_block21 );

  private static final java.lang.String _wl_block22 ="\n";
  private final static byte[] _wl_block22Bytes = _getBytes( _wl_block22 );

  private static final java.lang.String _wl_block23 ="\n";
  private final static byte[] _wl_block23Bytes = _getBytes( _wl_block23 );

  private static final java.lang.String _wl_block24 ="\n";
  private final static byte[] _wl_block24Bytes = _getBytes( _wl_block24 );

  private static final java.lang.String _wl_block25 ="\n\n";
  private final static byte[] _wl_block25Bytes = _getBytes( _wl_block25 );

  private static final java.lang.String _wl_block26 ="\n\n";
  private final static byte[] _wl_block26Bytes = _getBytes( _wl_block26 );

  private static final java.lang.String _wl_block27 ="\n\n\n";
  private final static byte[] _wl_block27Bytes = _getBytes( _wl_block27 );

  /**
   * Blocks 28 to 30 open the html tag in pieces so that _jspService can insert the dir attribute
   * of block 29 between them, only for bidi locales.
   */
  private static final java.lang.String _wl_block28 ="\n<html ";
  private final static byte[] _wl_block28Bytes = _getBytes( _wl_block28 );

  private static final java.lang.String _wl_block29 =" dir=\"RTL\" ";
  private final static byte[] _wl_block29Bytes = _getBytes( _wl_block29 );

  private static final java.lang.String _wl_block30 =">\n";
  private final static byte[] _wl_block30Bytes = _getBytes( _wl_block30 );

  private static final java.lang.String _wl_block31 ="\n";
  private final static byte[] _wl_block31Bytes = _getBytes( _wl_block31 );

  private static final java.lang.String _wl_block32 ="\n";
  private final static byte[] _wl_block32Bytes = _getBytes( _wl_block32 );

  private static final java.lang.String _wl_block33 ="\n\n";
  private final static byte[] _wl_block33Bytes = _getBytes( _wl_block33 );

  private static final java.lang.String _wl_block34 ="\n";
  private final static byte[] _wl_block34Bytes = _getBytes( _wl_block34 );

  private static final java.lang.String _wl_block35 ="\n";
  private final static byte[] _wl_block35Bytes = _getBytes( _wl_block35 );

  private static final java.lang.String _wl_block36 ="<!-- \n-- Example Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Corp. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Corp.\n-->\n";
  private final static byte[] _wl_block36Bytes = _getBytes( _wl_block36 );

  private static final java.lang.String _wl_block37 ="\n";
  private final static byte[] _wl_block37Bytes = _getBytes( _wl_block37 );

  private static final java.lang.String _wl_block38 ="\n";
  private final static byte[] _wl_block38Bytes = _getBytes( _wl_block38 );

  private static final java.lang.String _wl_block39 ="\n";
  private final static byte[] _wl_block39Bytes = _getBytes( _wl_block39 );

  private static final java.lang.String _wl_block40 ="\n";
  private final static byte[] _wl_block40Bytes = _getBytes( _wl_block40 );

  private static final java.lang.String _wl_block41 ="\n";
  private final static byte[] _wl_block41Bytes = _getBytes( _wl_block41 );

  private static final java.lang.String _wl_block42 ="\n";
  private final static byte[] _wl_block42Bytes = _getBytes( _wl_block42 );

  private static final java.lang.String _wl_block43 ="\n";
  private final static byte[] _wl_block43Bytes = _getBytes( _wl_block43 );

  private static final java.lang.String _wl_block44 ="\n";
  private final static byte[] _wl_block44Bytes = _getBytes( _wl_block44 );

  private static final java.lang.String _wl_block45 ="\n";
  private final static byte[] _wl_block45Bytes = _getBytes( _wl_block45 );

  private static final java.lang.String _wl_block46 ="\n";
  private final static byte[] _wl_block46Bytes = _getBytes( _wl_block46 );

  private static final java.lang.String _wl_block47 ="\n";
  private final static byte[] _wl_block47Bytes = _getBytes( _wl_block47 );

  private static final java.lang.String _wl_block48 ="\n";
  private final static byte[] _wl_block48Bytes = _getBytes( _wl_block48 );

  private static final java.lang.String _wl_block49 ="\n";
  private final static byte[] _wl_block49Bytes = _getBytes( _wl_block49 );

  private static final java.lang.String _wl_block50 ="\n";
  private final static byte[] _wl_block50Bytes = _getBytes( _wl_block50 );

  /**
   * Loads a shared tools script; it is the last static output before the popup script, whose first
   * half ends inside an open td tag.
   */
  private static final java.lang.String _wl_block51 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private final static byte[] _wl_block51Bytes = _getBytes( _wl_block51 );

  private static final java.lang.String _wl_block52 ="\n";
  private final static byte[] _wl_block52Bytes = _getBytes( _wl_block52 );

  private static final java.lang.String _wl_block53 ="\n";
  private final static byte[] _wl_block53Bytes = _getBytes( _wl_block53 );

  /**
   * Ends in the middle of the td start tag, so the fontStyle attribute printed right after it
   * lands inside that tag before block 55 closes it.
   */
  private static final java.lang.String _wl_block54 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private final static byte[] _wl_block54Bytes = _getBytes( _wl_block54 );

  private static final java.lang.String _wl_block55 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private final static byte[] _wl_block55Bytes = _getBytes( _wl_block55 );

  private static final java.lang.String _wl_block56 ="\n\n<html ";
  private final static byte[] _wl_block56Bytes = _getBytes( _wl_block56 );

  private static final java.lang.String _wl_block57 =" dir=\"RTL\" ";
  private final static byte[] _wl_block57Bytes = _getBytes( _wl_block57 );

  /**
   * Ends inside the title element; the page title printed next fills it. Block 59 then leaves the
   * meta charset attribute open for the charset value.
   */
  private static final java.lang.String _wl_block58 =">\n<head>\n<title>";
  private final static byte[] _wl_block58Bytes = _getBytes( _wl_block58 );

  private static final java.lang.String _wl_block59 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private final static byte[] _wl_block59Bytes = _getBytes( _wl_block59 );

  private static final java.lang.String _wl_block60 ="\">\n\n";
  private final static byte[] _wl_block60Bytes = _getBytes( _wl_block60 );

  private static final java.lang.String _wl_block61 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private final static byte[] _wl_block61Bytes = _getBytes( _wl_block61 );

  private static final java.lang.String _wl_block62 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private final static byte[] _wl_block62Bytes = _getBytes( _wl_block62 );

  private static final java.lang.String _wl_block63 ="\n\n";
  private final static byte[] _wl_block63Bytes = _getBytes( _wl_block63 );

  private static final java.lang.String _wl_block64 ="\n\n";
  private final static byte[] _wl_block64Bytes = _getBytes( _wl_block64 );

  private static final java.lang.String _wl_block65 ="\n\n";
  private final static byte[] _wl_block65Bytes = _getBytes( _wl_block65 );

  /**
   * This block and the ten after it form one session-timeout script. Each time a block ends with
   * an open comparison, setTimeout delay or confirm text, the next value printed completes it, and
   * the following block resumes.
   */
  private static final java.lang.String _wl_block66 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] _wl_block66Bytes = _getBytes( _wl_block66 );

  private static final java.lang.String _wl_block67 =")\n        {\n            if (window.confirm(\"";
  private final static byte[] _wl_block67Bytes = _getBytes( _wl_block67 );

  private static final java.lang.String _wl_block68 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block68Bytes = _getBytes( _wl_block68 );

  private static final java.lang.String _wl_block69 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block69Bytes = _getBytes( _wl_block69 );

  private static final java.lang.String _wl_block70 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private final static byte[] _wl_block70Bytes = _getBytes( _wl_block70 );

  /**
   * Non-IE4 variant: writes a small popup window with a confirm dialog and a form that submits to
   * the blank page; the warning text and re-arm delay are printed between blocks 71 to 73.
   */
  private static final java.lang.String _wl_block71 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private final static byte[] _wl_block71Bytes = _getBytes( _wl_block71 );

  private static final java.lang.String _wl_block72 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block72Bytes = _getBytes( _wl_block72 );

  private static final java.lang.String _wl_block73 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block73Bytes = _getBytes( _wl_block73 );

  private static final java.lang.String _wl_block74 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private final static byte[] _wl_block74Bytes = _getBytes( _wl_block74 );

  private static final java.lang.String _wl_block75 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private final static byte[] _wl_block75Bytes = _getBytes( _wl_block75 );

  private static final java.lang.String _wl_block76 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private final static byte[] _wl_block76Bytes = _getBytes( _wl_block76 );

  private static final java.lang.String _wl_block77 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private final static byte[] _wl_block77Bytes = _getBytes( _wl_block77 );

  /**
   * Opens the content div and declares empty bookmark variables; blocks 79 to 82 fill the submenu
   * id and addLink call only when the page is addable or bookmarkable.
   */
  private static final java.lang.String _wl_block78 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private final static byte[] _wl_block78Bytes = _getBytes( _wl_block78 );

  private static final java.lang.String _wl_block79 ="\n   page_bookmark_mylinks_submenu_id = '";
  private final static byte[] _wl_block79Bytes = _getBytes( _wl_block79 );

  private static final java.lang.String _wl_block80 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private final static byte[] _wl_block80Bytes = _getBytes( _wl_block80 );

  private static final java.lang.String _wl_block81 ="', '";
  private final static byte[] _wl_block81Bytes = _getBytes( _wl_block81 );

  private static final java.lang.String _wl_block82 ="');\n           }\n        }\n    }\n";
  private final static byte[] _wl_block82Bytes = _getBytes( _wl_block82 );

  /**
   * Ends inside a JavaScript string literal that the breadcrumb HTML completes; that HTML is
   * printed without escaping, so its content must not contain a double quote or line break.
   */
  private static final java.lang.String _wl_block83 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private final static byte[] _wl_block83Bytes = _getBytes( _wl_block83 );

  private static final java.lang.String _wl_block84 ="\";\n    }\n}\n\n</script>\n\n";
  private final static byte[] _wl_block84Bytes = _getBytes( _wl_block84 );

  /**
   * Blocks 85 to 89 build a script object holding two escaped messages and the isBidiUser and
   * ignoreLengthCheck flags; each block ends where a value is printed.
   */
  private static final java.lang.String _wl_block85 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private final static byte[] _wl_block85Bytes = _getBytes( _wl_block85 );

  private static final java.lang.String _wl_block86 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private final static byte[] _wl_block86Bytes = _getBytes( _wl_block86 );

  private static final java.lang.String _wl_block87 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private final static byte[] _wl_block87Bytes = _getBytes( _wl_block87 );

  private static final java.lang.String _wl_block88 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private final static byte[] _wl_block88Bytes = _getBytes( _wl_block88 );

  private static final java.lang.String _wl_block89 =";\n\n</script>\n";
  private final static byte[] _wl_block89Bytes = _getBytes( _wl_block89 );

  /**
   * Defines check_status_form, which writes an id into status_sch_form.sch_id and submits that
   * form; a form by that name has to be on the page for the call to work.
   */
  private static final java.lang.String _wl_block90 ="\n\n\n<script language=\"JavaScript\">\nfunction check_status_form(id) {\n    document.status_sch_form.sch_id.value = id;\n    document.status_sch_form.submit();\n    return true;\n}\n</script>\n\n\n";
  private final static byte[] _wl_block90Bytes = _getBytes( _wl_block90 );

  private static final java.lang.String _wl_block91 ="\n";
  private final static byte[] _wl_block91Bytes = _getBytes( _wl_block91 );

  private static final java.lang.String _wl_block92 ="\n";
  private final static byte[] _wl_block92Bytes = _getBytes( _wl_block92 );

  private static final java.lang.String _wl_block93 ="  \n";
  private final static byte[] _wl_block93Bytes = _getBytes( _wl_block93 );

  private static final java.lang.String _wl_block94 ="\n";
  private final static byte[] _wl_block94Bytes = _getBytes( _wl_block94 );

  private static final java.lang.String _wl_block95 ="\n";
  private final static byte[] _wl_block95Bytes = _getBytes( _wl_block95 );

  private static final java.lang.String _wl_block96 ="\n";
  private final static byte[] _wl_block96Bytes = _getBytes( _wl_block96 );

  private static final java.lang.String _wl_block97 ="\n";
  private final static byte[] _wl_block97Bytes = _getBytes( _wl_block97 );

  private static final java.lang.String _wl_block98 ="\n";
  private final static byte[] _wl_block98Bytes = _getBytes( _wl_block98 );

  private static final java.lang.String _wl_block99 ="\n";
  private final static byte[] _wl_block99Bytes = _getBytes( _wl_block99 );

  private static final java.lang.String _wl_block100 ="\n\n\n<!-- start footer -->\n\n";
  private final static byte[] _wl_block100Bytes = _getBytes( _wl_block100 );

  private static final java.lang.String _wl_block101 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private final static byte[] _wl_block101Bytes = _getBytes( _wl_block101 );

  private static final java.lang.String _wl_block102 ="\n// alert(sPerformance);\n</script>\n\n";
  private final static byte[] _wl_block102Bytes = _getBytes( _wl_block102 );

  private static final java.lang.String _wl_block103 ="\n\n</body>\n</html>\n";
  private final static byte[] _wl_block103Bytes = _getBytes( _wl_block103 );

  private static final java.lang.String _wl_block104 ="\n";
  private final static byte[] _wl_block104Bytes = _getBytes( _wl_block104 );

  private static final java.lang.String _wl_block105 ="\n";
  private final static byte[] _wl_block105Bytes = _getBytes( _wl_block105 );

  private static final java.lang.String _wl_block106 ="\n";
  private final static byte[] _wl_block106Bytes = _getBytes( _wl_block106 );

  private static final java.lang.String _wl_block107 ="\n";
  private final static byte[] _wl_block107Bytes = _getBytes( _wl_block107 );

  private static final java.lang.String _wl_block108 ="\n";
  private final static byte[] _wl_block108Bytes = _getBytes( _wl_block108 );

  private static final java.lang.String _wl_block109 ="\n";
  private final static byte[] _wl_block109Bytes = _getBytes( _wl_block109 );

  private static final java.lang.String _wl_block110 ="\n";
  private final static byte[] _wl_block110Bytes = _getBytes( _wl_block110 );

  private static final java.lang.String _wl_block111 ="\n";
  private final static byte[] _wl_block111Bytes = _getBytes( _wl_block111 );

  private static final java.lang.String _wl_block112 ="\n";
  private final static byte[] _wl_block112Bytes = _getBytes( _wl_block112 );

  private static final java.lang.String _wl_block113 ="\n";
  private final static byte[] _wl_block113Bytes = _getBytes( _wl_block113 );

  private static final java.lang.String _wl_block114 ="\n";
  private final static byte[] _wl_block114Bytes = _getBytes( _wl_block114 );

  private static final java.lang.String _wl_block115 ="\n\n";
  private final static byte[] _wl_block115Bytes = _getBytes( _wl_block115 );

  private static final java.lang.String _wl_block116 ="\n";
  private final static byte[] _wl_block116Bytes = _getBytes( _wl_block116 );

  private static final java.lang.String _wl_block117 ="\n";
  private final static byte[] _wl_block117Bytes = _getBytes( _wl_block117 );

  private static final java.lang.String _wl_block118 ="\n";
  private final static byte[] _wl_block118Bytes = _getBytes( _wl_block118 );

  private static final java.lang.String _wl_block119 ="\n";
  private final static byte[] _wl_block119Bytes = _getBytes( _wl_block119 );

   
  /**
   * Charset used to pre-encode every block. As a compile-time constant String it is available to
   * _getBytes even though the byte-array initializers above it run first.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Sends a static block either as the bytes encoded at load time, through the ByteWriter cast, or
   * as text that the writer encodes itself. The byte path is taken only when encoding succeeded at
   * load and the response charset is still compatible, because otherwise the stored bytes would
   * not match the declared charset.
   */
  private static void _writeText(ServletResponse resp, JspWriter out, String text, byte[] bytes)
    throws IOException
  {
    if (!_WL_ENCODED_BYTES_OK || _hasEncodingChanged(resp))
    {
      out.print(text);
    }
    else
    {
      ((ByteWriter)out).write(bytes, text);
    }
  }

  
  /**
   * Treats ISO-8859-1, Cp1252, ISO8859_1 and ASCII as unchanged, so the pre-encoded bytes may be
   * written. Any other value returns true, including a null charset, since each equals check is
   * done on the literal and a null never matches.
   */
  private static boolean _hasEncodingChanged(ServletResponse resp)
  {
    String newEnc = resp.getCharacterEncoding();
    
    if ("ISO-8859-1".equals(newEnc) ||
        "Cp1252".equals(newEnc) ||
        (_WL_ORIGINAL_ENCODING.equals(newEnc) ||
        "ASCII".equals(newEnc)))
    {
      return false;
    }
    else if (_WL_ORIGINAL_ENCODING.equals(newEnc))
    {
      return false;
    }
    return true;
  }

  /**
   * Encodes one block with ISO8859_1. If the JVM lacks that charset, it returns null and turns off
   * the byte path for every block, so the null arrays are never passed to ByteWriter.
   */
  private static byte[] _getBytes(String s)
  {
      try
      {
          return s.getBytes(_WL_ORIGINAL_ENCODING);
      }
      catch (UnsupportedEncodingException ueee)
      {
          _WL_ENCODED_BYTES_OK = false;
      }
      return null;
  }
  
  /**
   * Renders the whole page for one request. Output goes to a page writer with an 8192-character
   * buffer and autoflush. The login check and the final forward both clear that buffer, which
   * works only while nothing has been flushed yet. Any Throwable escaping the body is handed to
   * the page context's exception handler.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    __fetch_execute _jspx_page = this;
    // Arguments are the servlet, the request and response, no error page, session required, a
    // buffer of 8192 characters and autoflush on.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    // Passing true creates the session when absent, so the ctx lookup below always has a session
    // to read from.
    HttpSession session = request.getSession(true);
    try {
      _writeText(response, out, _wl_block0,_wl_block0Bytes);
      _writeText(response, out, _wl_block1,_wl_block1Bytes);
      _writeText(response, out, _wl_block2,_wl_block2Bytes);
      _writeText(response, out, _wl_block3,_wl_block3Bytes);
      _writeText(response, out, _wl_block4,_wl_block4Bytes);
      _writeText(response, out, _wl_block5,_wl_block5Bytes);
      _writeText(response, out, _wl_block6,_wl_block6Bytes);
      _writeText(response, out, _wl_block7,_wl_block7Bytes);
      _writeText(response, out, _wl_block8,_wl_block8Bytes);
      _writeText(response, out, _wl_block9,_wl_block9Bytes);
      _writeText(response, out, _wl_block10,_wl_block10Bytes);
      _writeText(response, out, _wl_block11,_wl_block11Bytes);
      _writeText(response, out, _wl_block12,_wl_block12Bytes);
      _writeText(response, out, _wl_block13,_wl_block13Bytes);
      _writeText(response, out, _wl_block14,_wl_block14Bytes);
      _writeText(response, out, _wl_block15,_wl_block15Bytes);
      _writeText(response, out, _wl_block16,_wl_block16Bytes);
      _writeText(response, out, _wl_block17,_wl_block17Bytes);
      _writeText(response, out, _wl_block18,_wl_block18Bytes);
      _writeText(response, out, _wl_block19,_wl_block19Bytes);
      _writeText(response, out, _wl_block20,_wl_block20Bytes);
      _writeText(response, out, _wl_block21,_wl_block21Bytes);
      _writeText(response, out, _wl_block22,_wl_block22Bytes);
      _writeText(response, out, _wl_block23,_wl_block23Bytes);
      _writeText(response, out, _wl_block24,_wl_block24Bytes);
      _writeText(response, out, _wl_block25,_wl_block25Bytes);
      
			// prevent caching of jsp
			com.ibm.ccd.connectivity.common.HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, _wl_block26,_wl_block26Bytes);
      _writeText(response, out, _wl_block27,_wl_block27Bytes);

		AustinContext ctx = null;
		// The AustinContext is kept per session under the key ctx and carries the security,
		// locale, GUI, database and performance state used by every step below.
		ctx = (AustinContext) session.getAttribute("ctx");
    	if (ctx == null) 
    	{
            // Double-checked creation: the second read under the session lock stops two concurrent
            // first requests from each storing a separate context.
            synchronized (session)
            {
             	ctx = (AustinContext) session.getAttribute("ctx");
             	if (ctx == null)
             	{
             		ctx = new AustinContext();
             		session.setAttribute("ctx", ctx);
             	}
            }
        }

      _writeText(response, out, _wl_block28,_wl_block28Bytes);
		 // Bidi regions get dir=RTL on the html element; the same test repeats for the second html
		 // tag and the isBidiUser script flag.
		 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 
	   {
		   _writeText(response, out, _wl_block29,_wl_block29Bytes);
	   }

      _writeText(response, out, _wl_block30,_wl_block30Bytes);


		// All later parameter reads go through this wrapper rather than the raw request.
		FuzaoRequest fuzaoReq = new FuzaoRequest(request);

        //Code to decide if the performance popup needs to be shown.
        boolean showPerfPopup = true;

   String trigoLogin = null;
   
   // checkString is passed null as its fallback here, so a missing trigo_login parameter leaves
   // trigoLogin null. Only a request carrying trigo_login re-initializes the context from the
   // request.
   trigoLogin = StringUtils.checkString(fuzaoReq.getParameter("trigo_login"), null);
   if(null != trigoLogin && null != trigoLogin)
   {    
        //Coming directly from TrigoLogin. So initialize the security context again.    
         ctx.initializeContextFromRequest(fuzaoReq);    
   }  

    // An invalid security context ends the request here: the current URL and query string are
    // remembered for after login only under the condition below. The buffer is cleared and control
    // forwards to the login page. This return comes before the inner try, so its finally (database
    // cleanup, thread unregister) does not run.
    if (!ctx.getSecurityContext().isValid()) 
    {		
			// The forward URL is null unless subMenu is the secure-invoker page or the request
			// came with trigo_login; in that case it is the request URI plus ? plus the query
			// string.
			ctx.getGUIContext().setJSPForwardURL((subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == trigoLogin ? null : fuzaoReq.getRequestURI() + "?" + fuzaoReq.getQueryString()));

          _writeText(response, out, _wl_block31,_wl_block31Bytes);
     
out.clear();

pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
return;
    } 

            try
            {
            // Registering the thread here pairs with unregisterThread in the finally below; every
            // path past this point reaches that finally.
            FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
            ctx.getPerfLog().reset();
            // Opens the outermost Page:: performance section, closed in the finally; the Header
            // and Body sections nest inside it.
            ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

			// true when the user lacks the view privilege for this page
			boolean noAccess = subMenu==ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
									subMenu==ResourceList.PAGE_OBJ_SIGN_OUT ||
									ctx.getSecurityContext().hasAccess(com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")) ||
									subMenu==ResourceList.PAGE_OBJ_ADM_EFF_COMPANY ||
									subMenu==ResourceList.PAGE_OBJ_RENDERER ||
									subMenu==ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
                  subMenu==ResourceList.PAGE_OBJ_SIGN_OUT ? 
									false : true;
			
			// True only when the page is flagged Austin-only and the context is not Austin; any
			// other combination yields false.
			boolean austinOnlyViolation = ctx.getPageAustinOnlyFlag(subMenu) == false || ctx.isAustin() != false ? false : true; 
			
			// indexOf equal to zero means the page id begins with HELP_, so help pages are never
			// marked invalid even without access. The invalid flag only changes what the body
			// shows; the request is not stopped here.
			if ((noAccess || austinOnlyViolation)
				 && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
			{
				ctx.setValid(false);
			}//if

			ctx.getGUIContext().setCurrentSubMenu(subMenu);
			
			int fuzaoCompId = ctx.getCompanyId();

    
      // Blocks 33 to 53 are fixed markup, among them a confidentiality comment and the tools
      // include script.
      _writeText(response, out, _wl_block33,_wl_block33Bytes);
      _writeText(response, out, _wl_block34,_wl_block34Bytes);
      _writeText(response, out, _wl_block35,_wl_block35Bytes);
      _writeText(response, out, _wl_block36,_wl_block36Bytes);
      _writeText(response, out, _wl_block37,_wl_block37Bytes);
      _writeText(response, out, _wl_block38,_wl_block38Bytes);
      _writeText(response, out, _wl_block39,_wl_block39Bytes);
      _writeText(response, out, _wl_block40,_wl_block40Bytes);
      _writeText(response, out, _wl_block41,_wl_block41Bytes);
      _writeText(response, out, _wl_block42,_wl_block42Bytes);
      _writeText(response, out, _wl_block43,_wl_block43Bytes);
      _writeText(response, out, _wl_block44,_wl_block44Bytes);
      _writeText(response, out, _wl_block45,_wl_block45Bytes);
      _writeText(response, out, _wl_block46,_wl_block46Bytes);
      _writeText(response, out, _wl_block47,_wl_block47Bytes);
      _writeText(response, out, _wl_block48,_wl_block48Bytes);
      _writeText(response, out, _wl_block49,_wl_block49Bytes);
      _writeText(response, out, _wl_block50,_wl_block50Bytes);
      _writeText(response, out, _wl_block51,_wl_block51Bytes);
      _writeText(response, out, _wl_block52,_wl_block52Bytes);
      _writeText(response, out, _wl_block53,_wl_block53Bytes);


	String fontStyle = "";
	// With GB18030_enabled set to on, the popup cell gets a fixed font-family style; with it off
	// or missing (default off), the attribute is empty.
	if(Configuration.getValue("GB18030_enabled", "off").equals("on"))
		fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";

      _writeText(response, out, _wl_block54,_wl_block54Bytes);
      	out.print( String.valueOf(fontStyle));
      _writeText(response, out, _wl_block55,_wl_block55Bytes);
      
      
			// measures the server time of this page
			AustinTimer timer = new AustinTimer();

			// A locale parameter such as en_US_WIN splits on underscores into language en, country
			// US and variant WIN; fr gives Locale fr with empty country and variant. The empty
			// string and the literal text null are ignored. StringTokenizer drops empty tokens, so
			// _US is read as language US.
			String paramLocale = fuzaoReq.getParameter("locale");
			if ((null != paramLocale) && (!paramLocale.equals("")) && (!paramLocale.equals("null")))
			{
				String lang = "";
				String country = "";
				String variant = "";
				StringTokenizer lcTokens = new StringTokenizer(paramLocale, "_");
				if (lcTokens.hasMoreTokens())
				{
					lang = lcTokens.nextToken();
					if (lcTokens.hasMoreTokens())
					{
						country = lcTokens.nextToken();
						if (lcTokens.hasMoreTokens())
						{
							variant = lcTokens.nextToken();
						}
					}
				}
				ctx.getLocaleContext().setLocale(new Locale(lang, country, variant));
			}

			// Only bit 0 of the log flag enables activity logging; a flag of 3 logs, a flag of 2
			// does not. Each logged visit inserts one row with user, company, page id and the
			// current time.
			if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
			{
				int userId = ctx.getSecurityContext().getUserId();
				// Austin users are logged against the effective company
				int logCompanyId = ctx.isAustin() ? fuzaoCompId : ctx.getSecurityContext().getCompanyId();

				GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId,
					logCompanyId,
					subMenu,
					new Date()));
			}//if


			// set local context
			ctx.getLocalContext().setPage(subMenu);
			
			
			ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
			// A display_look parameter rebuilds the GUI look before the header is rendered, so the
			// stylesheet and paragraph markup below use the new look.
			String pageLook = fuzaoReq.getParameter("display_look");
			if (null != pageLook)
			{
				ctx.getGUIContext().buildLook(fuzaoReq.getParameter("display_look"));
			}

      _writeText(response, out, _wl_block56,_wl_block56Bytes);
		 if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) 	{
		   _writeText(response, out, _wl_block57,_wl_block57Bytes);
	   }

      _writeText(response, out, _wl_block58,_wl_block58Bytes);
      	// Prints the localized page title inside the title element opened by block 58.
      	out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)));
      _writeText(response, out, _wl_block59,_wl_block59Bytes);
      	out.print( String.valueOf(com.ibm.ccd.common.util.Const.CHARSET_VALUE));
      _writeText(response, out, _wl_block60,_wl_block60Bytes);
      	out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getHeadFont()));
      _writeText(response, out, _wl_block61,_wl_block61Bytes);
      _writeText(response, out, _wl_block62,_wl_block62Bytes);
      _writeText(response, out, _wl_block63,_wl_block63Bytes);
      	out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()));
      _writeText(response, out, _wl_block64,_wl_block64Bytes);
      	out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getAppFont(ctx)));
      _writeText(response, out, _wl_block65,_wl_block65Bytes);

    // The warning fires when one sixth of the session timeout is left. With the default 1800
    // seconds, tms is 300. Each script delay is then (1800 - 300) * 1000 = 1500000 ms, and the
    // message shows 300 / 60 = 5 minutes. Integer division truncates: a 1000-second timeout gives
    // tms 166 and a 2-minute message.
    int timeout = 0;
    /* session timeout warning is 1/6 the session time out value */
    final int WARNTIME = 6;

    // checkInt is given 1800 seconds as the value to use for max_inactive_interval; the result is
    // in seconds, which is why the delays multiply by 1000.
    timeout = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"),1800);
    
    int tms = timeout / WARNTIME;// timeout warning
    
      _writeText(response, out, _wl_block66,_wl_block66Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block67,_wl_block67Bytes);
      	// The minute count is passed as a string argument to the localized timeout message; the
      	// same text is printed again for the popup variant at block 71.
      	out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {tms/60 + ""})));
      _writeText(response, out, _wl_block68,_wl_block68Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block69,_wl_block69Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block70,_wl_block70Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block71,_wl_block71Bytes);
      	out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] {tms/60 + ""})));
      _writeText(response, out, _wl_block72,_wl_block72Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block73,_wl_block73Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block74,_wl_block74Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block75,_wl_block75Bytes);
      	out.print( String.valueOf((timeout-tms)*1000));
      _writeText(response, out, _wl_block76,_wl_block76Bytes);
      	// Toolbar position is printed between blocks 76 and 77, just before the dockbar script and
      	// the body tag.
      	out.print( String.valueOf(com.ibm.ccd.common.jspTools.UtilBean.getToolbarPos(ctx)));
      _writeText(response, out, _wl_block77,_wl_block77Bytes);
      
			// Builds the breadcrumb as one table row. The inner buffer starts with the current
			// page cell, plain text and full width. Each parent menu is then put in front as a
			// link cell plus a separator cell from the menu's color scheme.
			StringBuffer path_of_active_page = new StringBuffer();
			StringBuffer path_of_active_page_no_html_cell = new StringBuffer();
			com.ibm.ccd.common.menu.TopMenu2 currMenu = ctx.getMenu(subMenu);
			com.ibm.ccd.common.menu.interfaces.IColorScheme colSch = ctx.getGUIContext().getColorScheme(currMenu.getColorSchemeName());

			path_of_active_page.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
			path_of_active_page_no_html_cell.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
			path_of_active_page_no_html_cell.append("<b><font color='#111111'>");
			path_of_active_page_no_html_cell.append(currMenu.getMainPageName(ctx));
			path_of_active_page_no_html_cell.append("</font></b>");
			path_of_active_page_no_html_cell.append("</td>");

			// Walks up to the root, prepending one link cell and one separator each time. For a
			// page menu C under B under A, the result reads A, separator, B, separator, C. The
			// root shows its menu name and every other level its main page name.
			while (currMenu.getParentMenu() != null)
			{
				currMenu = currMenu.getParentMenu();
				String currMenuName = null != currMenu.getParentMenu() ? currMenu.getMainPageName(ctx) : currMenu.getName();
				// each parent menu goes in front of the cells built so far
				StringBuffer previousCells = path_of_active_page_no_html_cell;
				path_of_active_page_no_html_cell = new StringBuffer();
				path_of_active_page_no_html_cell.append("<td valign='middle' nowrap style='font-size:7pt'>");
				path_of_active_page_no_html_cell.append("<a target=rightframe href='");
				path_of_active_page_no_html_cell.append(ctx.getPageURL(currMenu.getMainPageId()));
				path_of_active_page_no_html_cell.append("'><b><font color='#111111'>");
				path_of_active_page_no_html_cell.append(currMenuName);
				path_of_active_page_no_html_cell.append("</font></b></a>");
				path_of_active_page_no_html_cell.append("</td>");
				path_of_active_page_no_html_cell.append("<td valign='middle'>").append(colSch.getSeparatorImgTag(ctx)).append("</td>");
				path_of_active_page_no_html_cell.append(previousCells);
			}
			path_of_active_page.append(path_of_active_page_no_html_cell);
			path_of_active_page.append("</tr></table>");
    
      _writeText(response, out, _wl_block78,_wl_block78Bytes);
      	 // The bookmark script is emitted only for pages flagged addable or bookmarkable. The link
      	 // markup is escaped for JavaScript because it is printed into a quoted string passed to
      	 // addLink.
      	 if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
    {
       	 String str = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">" +
       	    "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" +
       	    ctx.getPageTitle(subMenu) + "</td></a>";
      _writeText(response, out, _wl_block79,_wl_block79Bytes);
      	out.print( String.valueOf(ctx.getPageId(subMenu)));
      _writeText(response, out, _wl_block80,_wl_block80Bytes);
      	out.print( String.valueOf(subMenu));
      _writeText(response, out, _wl_block81,_wl_block81Bytes);
      	out.print( String.valueOf(StringUtils.escapeForJS(str)));
      _writeText(response, out, _wl_block82,_wl_block82Bytes);
     
    }

      _writeText(response, out, _wl_block83,_wl_block83Bytes);
      	out.print( String.valueOf(path_of_active_page.toString()));
      _writeText(response, out, _wl_block84,_wl_block84Bytes);
    
        // Carries the numeric page id and its string id as hidden inputs in the page markup.
        out.println("<input type=hidden name=pageId value='"+ subMenu+"'>");
        out.println("<input type=hidden name=pageStr value='"+ ctx.getPageId(subMenu)+"'>");
      

			// Closing the Header section here and opening Body keeps the two timings apart in the
			// performance log.
			ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
			ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

			// An invalid context, set by the access check above, shows only a warning paragraph
			// instead of the body. The flag is then set back to true, so it does not carry over to
			// the next request on this session.
			if (!ctx.isValid()) 
		{
			out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
			out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
			out.println(ctx.getGUIContext().getLook().endParagraph());
			ctx.setValid(true);
		}
		else
		{

      _writeText(response, out, _wl_block85,_wl_block85Bytes);
      	out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())));
      _writeText(response, out, _wl_block86,_wl_block86Bytes);
      	out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())));
      _writeText(response, out, _wl_block87,_wl_block87Bytes);
      	// The two script flags are emitted as the literals true or false; ignoreLengthCheck is
      	// true only when the configured default locale is ja_JP.
      	out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())? "true" : "false"));
      _writeText(response, out, _wl_block88,_wl_block88Bytes);
      	out.print( String.valueOf(com.ibm.ccd.common.util.Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false"));
      _writeText(response, out, _wl_block89,_wl_block89Bytes);
      _writeText(response, out, _wl_block90,_wl_block90Bytes);

	// The button list always holds one back link to the import main page, shown whether or not the
	// upload succeeded.
	com.ibm.ccd.common.selectBeans.BackLink upload = new com.ibm.ccd.common.selectBeans.BackLink(Tools.getURL(ctx,ResourceList.PAGE_OBJ_IMPORT_ENV_MAIN));

	com.ibm.ccd.common.screen.UploadHandler uh = new com.ibm.ccd.common.screen.UploadHandler(ctx);

	// UploadHandler reads the uploaded file from the request; its display file name and
	// docStorePath are read afterwards and used when building the job and the message.
	boolean success = uh.processRequest(fuzaoReq);
	String savedAs = uh.getDisplayFileName();

	String message = null;

	com.ibm.ccd.common.util.ButtonList list = new com.ibm.ccd.common.util.ButtonList();

	list.addButton(ctx,upload);
	
	// Nothing is scheduled when processing fails; message stays null in that case.
	if (success)
	{
		//insert import comp env job into db
		java.util.Date endDate = new java.util.Date();

		// The job name is envexpimp plus the current time formatted by the date context's filename
		// format, so two uploads in the same formatted time unit get the same name.
		String strEndDate = ctx.getDateContext().formatAustinFilename(endDate);

		String jobName = "envexpimp" + strEndDate;

		// Creates the job for the current user and company with the IMPORTCOMPANYENV_ENUM
		// executable and the R flag. The schedule id -1 together with IMMEDIATE_ENUM asks for an
		// immediate run. The stored document path is passed as doc_store_path so the job can find
		// the uploaded file.
		com.ibm.ccd.scheduler.common.Job job = new com.ibm.ccd.scheduler.common.Job(ctx, com.ibm.ccd.common.enums.gen.ExecutableEnum.IMPORTCOMPANYENV_ENUM, jobName, ctx.getSecurityContext().getUserId(), ctx.getCompanyId(), 'R');

		//set up an immediate schedule for the job with its description
		com.ibm.ccd.scheduler.common.Schedule sch = new com.ibm.ccd.scheduler.common.Schedule(ctx, -1, ctx.getMessage(ResourceList.ENVEXPIMP_INFO_LOGENVEXPIMP).toString(), com.ibm.ccd.common.enums.gen.ScheduleTypeEnum.IMMEDIATE_ENUM);
		job.addSchedule(sch);
		job.addParam("doc_store_path", uh.docStorePath);

		job.addParam("job_desc", jobName);
		// Insertion happens inside the request's database context, whose commit is done in the
		// finally below; a failure there rolls the job back.
		job.insertToDb();	
	  	// Three message arguments: the file name taken from the saved path, a docstore browse link
	  	// whose path parameter is URL-encoded in the application charset, and the schedule popup
	  	// link with the new schedule id. The schedule id is read after insertToDb.
	  	Object[] args = {StringUtils.getNameFromPath(savedAs),
				ctx.getPageURL(ResourceList.PAGE_OBJ_ADM_BROWSE_DOCSTORE) +"?docstore_selected_path="+java.net.URLEncoder.encode(uh.docStorePath,com.ibm.ccd.common.util.Const.CHARSET_VALUE),
				Tools.getURL(ctx,ResourceList.PAGE_OBJ_SCHEDULE_POPUP) + "?sch_id=" + sch.getScheduleId()};			
	  
	  
		message = ctx.getMessage(
		ResourceList.ENVEXPIMP_INFO_ENVIRONMENT_IMPORT_SCHEDULED, args);
	}//if

	

      _writeText(response, out, _wl_block91,_wl_block91Bytes);
      	out.print( String.valueOf(ctx.getGUIContext().getLook().startParagraph(subMenu,
		ctx.getMessage(ResourceList.ENVEXPIMP_INFO_IMPORT_COMP_ENV).toString(), -1)));
      _writeText(response, out, _wl_block92,_wl_block92Bytes);
      	// String.valueOf turns a null message into the text null, which is what is printed when
      	// the upload was not processed.
      	out.print( String.valueOf(message));
      _writeText(response, out, _wl_block93,_wl_block93Bytes);
      	out.print( String.valueOf(ctx.getGUIContext().getLook().endParagraph()));
      _writeText(response, out, _wl_block94,_wl_block94Bytes);
      	// The scroller and the button list are printed back to back; the list object is printed
      	// through its toString.
      	out.print( String.valueOf(ctx.getGUIContext().getLook().getScroller(subMenu, list)));
      _writeText(response, out, _wl_block95,_wl_block95Bytes);
      	out.print( String.valueOf(list));
      _writeText(response, out, _wl_block96,_wl_block96Bytes);
      _writeText(response, out, _wl_block97,_wl_block97Bytes);
      _writeText(response, out, _wl_block98,_wl_block98Bytes);
      _writeText(response, out, _wl_block99,_wl_block99Bytes);
      _writeText(response, out, _wl_block100,_wl_block100Bytes);
		}//else
		
		
		// Closes the Body section on both branches, after either the warning or the upload result.
		ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
		
      _writeText(response, out, _wl_block101,_wl_block101Bytes);
      
			// Stops the page timer, adds the server time to the client-side sPerformance script
			// text and records it per page id. Any failure here is printed and swallowed so the
			// footer still renders.
			try {
				timer.stop();
				out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");	
				AustinPerformance.update(subMenu, timer.getDiff());
			} catch (Throwable t) {	
				t.printStackTrace();
			}

      _writeText(response, out, _wl_block102,_wl_block102Bytes);
      
			// The bottom row comes from the current look and is written before the closing body
			// and html tags of block 103.
			out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));	

      _writeText(response, out, _wl_block103,_wl_block103Bytes);
      _writeText(response, out, _wl_block104,_wl_block104Bytes);
      _writeText(response, out, _wl_block105,_wl_block105Bytes);
      _writeText(response, out, _wl_block106,_wl_block106Bytes);
      _writeText(response, out, _wl_block107,_wl_block107Bytes);
      _writeText(response, out, _wl_block108,_wl_block108Bytes);
      _writeText(response, out, _wl_block109,_wl_block109Bytes);
      _writeText(response, out, _wl_block110,_wl_block110Bytes);
      _writeText(response, out, _wl_block111,_wl_block111Bytes);
      _writeText(response, out, _wl_block112,_wl_block112Bytes);
      _writeText(response, out, _wl_block113,_wl_block113Bytes);
      _writeText(response, out, _wl_block114,_wl_block114Bytes);
      _writeText(response, out, _wl_block115,_wl_block115Bytes);
      _writeText(response, out, _wl_block116,_wl_block116Bytes);
      }
      catch (Throwable t)
      {
			  // Error handling for anything thrown while rendering: the default output is a script
			  // that sends the top window to the static error page, passing the user's locale
			  // setting, or an empty string when the setting is absent.
			  String localeStr = null;
			  localeStr = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
			  
			  String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \"" + Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + localeStr + "\"\n" + "</script>\n";
			  try {
				  // Only throwables other than AustinException are logged here under jsp.footer.
				  if (!(t instanceof AustinException)) {
					  Logger.getLogger("jsp.footer").error("Not an AustinException", t);
				  }
				  // the stack trace is shown only when enabled and for Austin users
				  if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
					  CharArrayWriter traceWriter = new CharArrayWriter(1000);
					  PrintWriter tracePrinter = new PrintWriter(traceWriter);
					  t.printStackTrace(tracePrinter);
					  errorOutput = UtilBean.showError(ctx, traceWriter.toString());
					  tracePrinter.close();
				  }
			  } catch (Throwable ignored) {
			  } finally {
				  // Printing from finally means the redirect or trace is written even if building
				  // the trace failed, since that failure is swallowed.
				  out.println(errorOutput);
			  }
      }
      finally 	{
            // Runs after every request that passed the login check. The database context is
            // cleaned before useTransaction so the performance dump and anything pending are
            // committed in one transaction. The Page section is closed before dump, which returns
            // the profile id used by the popup link.
            try {
                ctx.getDBContext().cleanUp();    
		      	ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
			 	ctx.getDBContext().useTransaction();
				int profileId = ctx.getPerfLog().dump();

				// a failure while showing the popup must not stop the commit below
				try {
					// The profile popup appears only when the session holds PERF_POPUP;
					// showPerfPopup is true on this page. The result line links to the profile
					// analysis page for this profile id.
					if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null  && showPerfPopup) {
				  	String newURL = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+profileId;
					String profileLink = "<b><u>" + " Page Profile " + "</u></b>";
					String scriptButton = UtilBean.getSubmitButtonJS(ctx, profileLink, "onClick=\"openTrigoPopupWin('"+ newURL +"'); return false;\"", false, null);
					out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + scriptButton));
				  }
				} catch (Throwable ppt) {
					Logger.getLogger("jsp.footer").error("Could not display popup", ppt);
				}
				ctx.getDBContext().commit();
            } catch (Throwable t) {	
				// Any failure in cleanup, dump or commit rolls the transaction back and is logged,
				// not rethrown; cleanUp in the inner finally then runs either way.
				ctx.getDBContext().rollback();
		       	t.printStackTrace();
			   	Logger.getLogger("jsp.footer").error("Performance: rollback", t);
		    }
		    finally
		    {
    	        ctx.getDBContext().cleanUp();    
		    }
		    // Unregistering happens outside the commit try, so it runs even after a rollback.
		    FuzaoThread.unregisterThread();
        }

// forward to the page requested through the GUI context, if any

if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet())
{
	 // Builds the query string from the stored forward parameters: the first entry gets ?, each
	 // later one &, for example ?a=1&b=2. Keys and values are appended without URL encoding, and
	 // the HashMap gives no fixed order.
	 StringBuffer queryString=new StringBuffer("");
	 String forwardUrl=null;
	 String key=null;
	 String value=null;
	 int i =0;
  

	HashMap params = ctx.getGUIContext().getJSPForwardParams();
	if(null != params && params.size() > 0)
	{

		for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
		key =(String) entry.getKey();
		value = (String) entry.getValue();
		if(i==0)
		{
					queryString.append("?"+key+"="+ value +"");
		}
		else
		{
			queryString.append("&"+key+"="+ value +"");
		}
			i++;

		}
		
	}
	// The query string is turned into UTF-8 bytes and those bytes are read back as ISO8859-1
	// characters. A value é therefore becomes two characters, one per UTF-8 byte, before being
	// appended to the stored forward URL.
	forwardUrl=ctx.getGUIContext().getJSPForwardURL()+ new String(queryString.toString().getBytes("UTF-8"),"ISO8859-1");
	// The stored forward URL is cleared before forwarding so the next request on this session does
	// not repeat the forward.
	ctx.getGUIContext().setJSPForwardURL(null);
	 // Clearing the buffer discards the page output so the forward target writes a fresh response;
	 // this needs the buffer not to have been flushed yet.
	 out.clear();

	pageContext.forward(forwardUrl);
	return;

}

      // Trailing newline blocks are written only when no forward took place.
      _writeText(response, out, _wl_block117,_wl_block117Bytes);
      _writeText(response, out, _wl_block118,_wl_block118Bytes);
      _writeText(response, out, _wl_block119,_wl_block119Bytes);
    
       }
   
    catch( Throwable exception )
     {
      // Unwinds any nested body writers back to the page writer before handing the exception to
      // the page context, so error output goes to the real response.
      while (out != null && out != _jspx_out) {
        out = pageContext.popBody();
      }
      ((PageContextImpl) pageContext).handlePageException(exception);
    }
  }
}
