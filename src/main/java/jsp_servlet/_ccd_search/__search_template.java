/*
 * Serves the search template page as a servlet. Each request finds or creates the AustinContext
 * kept in the HTTP session. Users without a valid security context are forwarded to the login
 * page, and users lacking view access to the no-privilege page. Otherwise it writes the HTML head,
 * session-timeout scripts, breadcrumb toolbar and client scripts, then lets
 * SearchTemplateHelper.handleRequest render the page body into the same writer. Fixed markup lives
 * in paired static fields, a string plus its ISO8859_1 bytes, which _writeText emits in numeric
 * order with dynamic values printed between them. After the body, a finally block cleans up the
 * database context and dumps the performance log; only then is any forward URL queued on the GUI
 * context honoured.
 */
package jsp_servlet._ccd_search;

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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.search.widgets.common.SearchTemplateHelper;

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
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

/**
 * Page servlet for the search template screen, running on WebLogic's JSP base class. The two
 * staleness methods let the container decide when the page and its included fragments must be
 * reloaded.
 */
public final class __search_template extends JspBase implements StaleIndicator {


  /**
   * Page identifier shared by every request. It drives the page URL, the privilege check, the menu
   * and breadcrumb lookup, the activity log entry and the performance statistics. It is static and
   * not final, so changing it affects all requests at once.
   */
  static int subMenu = ResourceList.PAGE_OBJ_SEARCH_TEMPLATE;

	
	static Logger logger = Logger.getLogger("jsp.attr_group_create");
	
	final static String cvsHeader= "$Header: //depot/dev/main/src/java/com/ibm/ccd/element/jsp/attribute_group.jsp#5 $";
	final static String cvsTagName= "$Name:  $";
   /**
    * Reports whether the page source or any of its five included fragments differs from the
    * timestamp recorded for it. Checks stop at the first stale resource, so the order only affects
    * how many lookups are made.
    */
   public boolean _isStale() {
      StaleChecker sc;
      Object resource = null;
      long     lastModified = 0;
      // The cast needs the container's ServletContext to implement StaleChecker; any other context
      // type fails here with a ClassCastException.
      sc = (StaleChecker)getServletConfig().getServletContext();
      if (sc.isResourceStale("/ccd_search/search_template.jsp",
1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/login.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/header.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/menus.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/footer.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/login_footer.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      return false;
   }
   /**
    * Static form of _isStale that receives the checker directly instead of reading it from the
    * servlet config. It checks the same six resources in the same order, so an added or removed
    * include must be changed in both methods.
    */
   public static boolean _staticIsStale(StaleChecker sc)
   {
      Object resource = null;
      long     lastModified = 0;
      if (sc.isResourceStale("/ccd_search/search_template.jsp",
1191433280000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/login.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/header.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/menus.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/footer.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      if (sc.isResourceStale("/utils/login_footer.jsp.include",
1191433314000L, "8.1.2.0", "America/Los_Angeles")) return true;
      return false;
   }

  /**
   * Starts true and is cleared by _getBytes if encoding any block fails. Once false it is never
   * reset, and every later write goes out as characters rather than pre-encoded bytes. Its
   * initializer sits above the static block, so it runs first and cannot overwrite a false set
   * during block encoding.
   */
  private static boolean encodedBytesOk = true;
  /**
   * Single-byte charset used to pre-encode every block at class load. The bytes are only written
   * when hasEncodingChanged finds a compatible response charset.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Each blockN string is paired with blockNBytes, its ISO8859_1 encoding. _jspService writes the
   * pairs in ascending order, printing dynamic values in the gaps between some of them, so
   * renumbering or reordering breaks the markup.
   */
  private static final String block0 ;
  private static final byte[] block0Bytes ;
  private static final String block1 ;
  private static final byte[] block1Bytes ;
  private static final String block2 ;
  private static final byte[] block2Bytes ;
  private static final String block3 ;
  private static final byte[] block3Bytes ;
  private static final String block4 ;
  private static final byte[] block4Bytes ;
  private static final String block5 ;
  private static final byte[] block5Bytes ;
  private static final String block6 ;
  private static final byte[] block6Bytes ;
  private static final String block7 ;
  private static final byte[] block7Bytes ;
  private static final String block8 ;
  private static final byte[] block8Bytes ;
  private static final String block9 ;
  private static final byte[] block9Bytes ;
  private static final String block10 ;
  private static final byte[] block10Bytes ;
  private static final String block11 ;
  private static final byte[] block11Bytes ;
  private static final String block12 ;
  private static final byte[] block12Bytes ;
  private static final String block13 ;
  private static final byte[] block13Bytes ;
  private static final String block14 ;
  private static final byte[] block14Bytes ;
  private static final String block15 ;
  private static final byte[] block15Bytes ;
  private static final String block16 ;
  private static final byte[] block16Bytes ;
  private static final String block17 ;
  private static final byte[] block17Bytes ;
  private static final String block18 ;
  private static final byte[] block18Bytes ;
  private static final String block19 ;
  private static final byte[] block19Bytes ;
  private static final String block20 ;
  private static final byte[] block20Bytes ;
  private static final String block21 ;
  private static final byte[] block21Bytes ;
  private static final String block22 ;
  private static final byte[] block22Bytes ;
  private static final String block23 ;
  private static final byte[] block23Bytes ;
  private static final String block24 ;
  private static final byte[] block24Bytes ;
  private static final String block25 ;
  private static final byte[] block25Bytes ;
  private static final String block26 ;
  private static final byte[] block26Bytes ;
  private static final String block27 ;
  private static final byte[] block27Bytes ;
  private static final String block28 ;
  private static final byte[] block28Bytes ;
  private static final String block29 ;
  private static final byte[] block29Bytes ;
  private static final String block30 ;
  private static final byte[] block30Bytes ;
  private static final String block31 ;
  private static final byte[] block31Bytes ;
  private static final String block32 ;
  private static final byte[] block32Bytes ;
  private static final String block33 ;
  private static final byte[] block33Bytes ;
  private static final String block34 ;
  private static final byte[] block34Bytes ;
  private static final String block35 ;
  private static final byte[] block35Bytes ;
  private static final String block36 ;
  private static final byte[] block36Bytes ;
  private static final String block37 ;
  private static final byte[] block37Bytes ;
  private static final String block38 ;
  private static final byte[] block38Bytes ;
  private static final String block39 ;
  private static final byte[] block39Bytes ;
  private static final String block40 ;
  private static final byte[] block40Bytes ;
  private static final String block41 ;
  private static final byte[] block41Bytes ;
  private static final String block42 ;
  private static final byte[] block42Bytes ;
  private static final String block43 ;
  private static final byte[] block43Bytes ;
  private static final String block44 ;
  private static final byte[] block44Bytes ;
  private static final String block45 ;
  private static final byte[] block45Bytes ;
  private static final String block46 ;
  private static final byte[] block46Bytes ;
  private static final String block47 ;
  private static final byte[] block47Bytes ;
  private static final String block48 ;
  private static final byte[] block48Bytes ;
  private static final String block49 ;
  private static final byte[] block49Bytes ;
  private static final String block50 ;
  private static final byte[] block50Bytes ;
  private static final String block51 ;
  private static final byte[] block51Bytes ;
  private static final String block52 ;
  private static final byte[] block52Bytes ;
  private static final String block53 ;
  private static final byte[] block53Bytes ;
  private static final String block54 ;
  private static final byte[] block54Bytes ;
  private static final String block55 ;
  private static final byte[] block55Bytes ;
  private static final String block56 ;
  private static final byte[] block56Bytes ;
  private static final String block57 ;
  private static final byte[] block57Bytes ;
  private static final String block58 ;
  private static final byte[] block58Bytes ;
  private static final String block59 ;
  private static final byte[] block59Bytes ;
  private static final String block60 ;
  private static final byte[] block60Bytes ;
  private static final String block61 ;
  private static final byte[] block61Bytes ;
  private static final String block62 ;
  private static final byte[] block62Bytes ;
  private static final String block63 ;
  private static final byte[] block63Bytes ;
  private static final String block64 ;
  private static final byte[] block64Bytes ;
  private static final String block65 ;
  private static final byte[] block65Bytes ;
  private static final String block66 ;
  private static final byte[] block66Bytes ;
  private static final String block67 ;
  private static final byte[] block67Bytes ;
  private static final String block68 ;
  private static final byte[] block68Bytes ;
  private static final String block69 ;
  private static final byte[] block69Bytes ;
  private static final String block70 ;
  private static final byte[] block70Bytes ;
  private static final String block71 ;
  private static final byte[] block71Bytes ;
  private static final String block72 ;
  private static final byte[] block72Bytes ;
  private static final String block73 ;
  private static final byte[] block73Bytes ;
  private static final String block74 ;
  private static final byte[] block74Bytes ;
  private static final String block75 ;
  private static final byte[] block75Bytes ;
  private static final String block76 ;
  private static final byte[] block76Bytes ;
  private static final String block77 ;
  private static final byte[] block77Bytes ;
  private static final String block78 ;
  private static final byte[] block78Bytes ;
  private static final String block79 ;
  private static final byte[] block79Bytes ;
  private static final String block80 ;
  private static final byte[] block80Bytes ;
  private static final String block81 ;
  private static final byte[] block81Bytes ;
  private static final String block82 ;
  private static final byte[] block82Bytes ;
  private static final String block83 ;
  private static final byte[] block83Bytes ;
  private static final String block84 ;
  private static final byte[] block84Bytes ;
  private static final String block85 ;
  private static final byte[] block85Bytes ;
  private static final String block86 ;
  private static final byte[] block86Bytes ;
  private static final String block87 ;
  private static final byte[] block87Bytes ;
  private static final String block88 ;
  private static final byte[] block88Bytes ;
  private static final String block89 ;
  private static final byte[] block89Bytes ;
  private static final String block90 ;
  private static final byte[] block90Bytes ;
  private static final String block91 ;
  private static final byte[] block91Bytes ;
  private static final String block92 ;
  private static final byte[] block92Bytes ;
  private static final String block93 ;
  private static final byte[] block93Bytes ;
  private static final String block94 ;
  private static final byte[] block94Bytes ;
  private static final String block95 ;
  private static final byte[] block95Bytes ;
  private static final String block96 ;
  private static final byte[] block96Bytes ;
  private static final String block97 ;
  private static final byte[] block97Bytes ;
  private static final String block98 ;
  private static final byte[] block98Bytes ;
  private static final String block99 ;
  private static final byte[] block99Bytes ;
  private static final String block100 ;
  private static final byte[] block100Bytes ;
  private static final String block101 ;
  private static final byte[] block101Bytes ;
  private static final String block102 ;
  private static final byte[] block102Bytes ;
  private static final String block103 ;
  private static final byte[] block103Bytes ;
  private static final String block104 ;
  private static final byte[] block104Bytes ;
  private static final String block105 ;
  private static final byte[] block105Bytes ;
  private static final String block106 ;
  private static final byte[] block106Bytes ;
  private static final String block107 ;
  private static final byte[] block107Bytes ;

  static {

    // The static initializer encodes each block exactly once when the class loads. Requests then
    // reuse the same byte arrays instead of encoding the text again.
    block0 = "\n\n ";
    block0Bytes = _getBytes( block0 );

    block1 = "\n";
    block1Bytes = _getBytes( block1 );

    block2 = "\n";
    block2Bytes = _getBytes( block2 );

    block3 = "\n\n";
    block3Bytes = _getBytes( block3 );

    block4 = "\n\n";
    block4Bytes = _getBytes( block4 );

    block5 = "\n\n";
    block5Bytes = _getBytes( block5 );

    block6 = "\n";
    block6Bytes = _getBytes( block6 );

    block7 = "\n\n\n";
    block7Bytes = _getBytes( block7 );

    block8 = "\n";
    block8Bytes = _getBytes( block8 );

    block9 = "\n";
    block9Bytes = _getBytes( block9 );

    block10 = "\n";
    block10Bytes = _getBytes( block10 );

    block11 = "\n";
    block11Bytes = _getBytes( block11 );

    block12 = "\n";
    block12Bytes = _getBytes( block12 );

    block13 = "\n";
    block13Bytes = _getBytes( block13 );

    block14 = "\n";
    block14Bytes = _getBytes( block14 );

    block15 = "\n";
    block15Bytes = _getBytes( block15 );

    block16 = "\n\n";
    block16Bytes = _getBytes( block16 );

    block17 = "\n\n";
    block17Bytes = _getBytes( block17 );

    block18 = "\n\n\n";
    block18Bytes = _getBytes( block18 );

    // The opening html tag is split across three blocks. block20 adds the right-to-left direction
    // attribute only for bidi locales, and block21 closes the tag.
    block19 = "\n<html ";
    block19Bytes = _getBytes( block19 );

    block20 = " dir=\"RTL\" ";
    block20Bytes = _getBytes( block20 );

    block21 = ">\n";
    block21Bytes = _getBytes( block21 );

    block22 = "\n";
    block22Bytes = _getBytes( block22 );

    block23 = "\n";
    block23Bytes = _getBytes( block23 );

    block24 = "\n\n";
    block24Bytes = _getBytes( block24 );

    block25 = "\n";
    block25Bytes = _getBytes( block25 );

    block26 = "\n";
    block26Bytes = _getBytes( block26 );

    block27 = "";
    block27Bytes = _getBytes( block27 );

    block28 = "\n";
    block28Bytes = _getBytes( block28 );

    block29 = "\n";
    block29Bytes = _getBytes( block29 );

    block30 = "\n";
    block30Bytes = _getBytes( block30 );

    block31 = "\n";
    block31Bytes = _getBytes( block31 );

    block32 = "\n";
    block32Bytes = _getBytes( block32 );

    block33 = "\n";
    block33Bytes = _getBytes( block33 );

    block34 = "\n";
    block34Bytes = _getBytes( block34 );

    block35 = "\n";
    block35Bytes = _getBytes( block35 );

    block36 = "\n";
    block36Bytes = _getBytes( block36 );

    block37 = "\n";
    block37Bytes = _getBytes( block37 );

    block38 = "\n";
    block38Bytes = _getBytes( block38 );

    block39 = "\n";
    block39Bytes = _getBytes( block39 );

    block40 = "\n";
    block40Bytes = _getBytes( block40 );

    block41 = "\n";
    block41Bytes = _getBytes( block41 );

    // Pulls in the tools script from the JS include page. It is written only after the privilege
    // check has passed.
    block42 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    block42Bytes = _getBytes( block42 );

    block43 = "\n";
    block43Bytes = _getBytes( block43 );

    block44 = "\n";
    block44Bytes = _getBytes( block44 );

    // Starts the script that shows a selected option's text in a popup. The td tag is left open so
    // that the optional GB18030 font style, printed right after this block, becomes an attribute
    // of that cell.
    block45 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    block45Bytes = _getBytes( block45 );

    // Finishes the popup script. The popup is first shown at zero width to read its scrollWidth,
    // hidden, then shown again at the measured width near the mouse position.
    block46 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    block46Bytes = _getBytes( block46 );

    // Second html opening tag for the page header. It is split the same way as block19 to block21
    // so the RTL attribute can be inserted.
    block47 = "\n\n<html ";
    block47Bytes = _getBytes( block47 );

    block48 = " dir=\"RTL\" ";
    block48Bytes = _getBytes( block48 );

    // The page title is printed between this block and block50, and the response charset between
    // block50 and block51.
    block49 = ">\n<head>\n<title>";
    block49Bytes = _getBytes( block49 );

    block50 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    block50Bytes = _getBytes( block50 );

    block51 = "\">\n\n";
    block51Bytes = _getBytes( block51 );

    block52 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    block52Bytes = _getBytes( block52 );

    block53 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    block53Bytes = _getBytes( block53 );

    block54 = "\n\n";
    block54Bytes = _getBytes( block54 );

    block55 = "\n\n";
    block55Bytes = _getBytes( block55 );

    block56 = "\n\n";
    block56Bytes = _getBytes( block56 );

    // Session-timeout script. Every numeric gap in block57 to block66 receives the same
    // millisecond delay computed in _jspService, and the two confirm prompts receive the localized
    // timeout message.
    block57 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    block57Bytes = _getBytes( block57 );

    block58 = ")\n        {\n            if (window.confirm(\"";
    block58Bytes = _getBytes( block58 );

    block59 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    block59Bytes = _getBytes( block59 );

    block60 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    block60Bytes = _getBytes( block60 );

    block61 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    block61Bytes = _getBytes( block61 );

    // Popup variant of the session reset, used when the browser is not IE4. It writes a small form
    // into a new window and asks the user to confirm before submitting it to keep the session
    // alive.
    block62 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    block62Bytes = _getBytes( block62 );

    block63 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    block63Bytes = _getBytes( block63 );

    block64 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    block64Bytes = _getBytes( block64 );

    // On IE4 a hidden iframe and form are written instead, and the reset form submits into that
    // frame.
    block65 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    block65Bytes = _getBytes( block65 );

    block66 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    block66Bytes = _getBytes( block66 );

    block67 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    block67Bytes = _getBytes( block67 );

    // Ends the head and opens the body. The toolbar position from UtilBean is printed between
    // block67 and this block.
    block68 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    block68Bytes = _getBytes( block68 );

    // Declares the bookmark variables. block70 to block73 fill them only when the page can be
    // added or bookmarked.
    block69 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    block69Bytes = _getBytes( block69 );

    block70 = "\n   page_bookmark_mylinks_submenu_id = '";
    block70Bytes = _getBytes( block70 );

    // Registers the bookmark link with the left frame's LastVisitedModule. The frame chain
    // top.frames[0].frames[0].frames[0] is checked for null at each level, so the page still works
    // outside that frame layout.
    block71 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    block71Bytes = _getBytes( block71 );

    block72 = "', '";
    block72Bytes = _getBytes( block72 );

    block73 = "');\n           }\n        }\n    }\n";
    block73Bytes = _getBytes( block73 );

    // Writes the breadcrumb toolbar HTML, printed after this block, into the parent window's
    // path_of_active_page element when that element exists.
    block74 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    block74Bytes = _getBytes( block74 );

    block75 = "\";\n    }\n}\n\n</script>\n\n";
    block75Bytes = _getBytes( block75 );

    // JavaScript settings object. It carries two localized messages, the bidi flag and the
    // input-length flag, each printed between these blocks.
    block76 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    block76Bytes = _getBytes( block76 );

    block77 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    block77Bytes = _getBytes( block77 );

    block78 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    block78Bytes = _getBytes( block78 );

    block79 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    block79Bytes = _getBytes( block79 );

    block80 = ";\n\n</script>\n";
    block80Bytes = _getBytes( block80 );

    block81 = "\n\n<script language='JavaScript' src=\"/js/perSelectListPlay.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n";
    block81Bytes = _getBytes( block81 );

    // block82 and block83 place the raw GB18030_enabled configuration value into a JavaScript
    // variable. They then load the attribute picker, attribute group and search form scripts that
    // the page body relies on.
    block82 = "\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n\n<script>\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n</script>\n\n<script>\nvar GB18030_enabled='";
    block82Bytes = _getBytes( block82 );

    block83 = "';\n//to pass this setting to AttributePicker.js\n</script>\n\n<script language=\"JavaScript\" src=\"/js/includefiles/js/AttributePicker_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/AttributeGroup_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/DataModelSearchForm_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/DataModelSearchFormLeftNav_js_include.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/includefiles/js/search_template_jsp_include.jsp\"></script>\n\n<script src=\"/js/tools.js\"></script>\n<script language=\"JavaScript\" src=\"/js/modules/utils.js\"></script>\n<script language=\"JavaScript\" src=\"/js/util/Runtime.js\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/base.jsp\"></script>\n<script language=\"JavaScript\" src=\"/js/uicomponents/modules/Module.js\"></script>\n<script language=\"JavaScript\" src=\"/js/AttributePicker.js\"></script>\n<script language=\"JavaScript\" src=\"/js/AttributeGroup.js\"></script>\n<script language=\"JavaScript\" src=\"/js/DataModelSearchForm.js\"></script>\n<script language=\"JavaScript\" src=\"/js/DataModelSearchFormLeftNav.js\"></script>\n\n";
    block83Bytes = _getBytes( block83 );

    block84 = "\n\n";
    block84Bytes = _getBytes( block84 );

    block85 = "\n";
    block85Bytes = _getBytes( block85 );

    block86 = "\n";
    block86Bytes = _getBytes( block86 );

    block87 = "\n";
    block87Bytes = _getBytes( block87 );

    block88 = "\n\n\n<!-- start footer -->\n\n";
    block88Bytes = _getBytes( block88 );

    // Measures client render time from initialTime. The server time is appended to sPerformance
    // between this block and block90.
    block89 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    block89Bytes = _getBytes( block89 );

    block90 = "\n// alert(sPerformance);\n</script>\n\n";
    block90Bytes = _getBytes( block90 );

    block91 = "\n\n</body>\n</html>\n";
    block91Bytes = _getBytes( block91 );

    block92 = "\n";
    block92Bytes = _getBytes( block92 );

    block93 = "\n";
    block93Bytes = _getBytes( block93 );

    block94 = "\n";
    block94Bytes = _getBytes( block94 );

    block95 = "\n";
    block95Bytes = _getBytes( block95 );

    block96 = "\n";
    block96Bytes = _getBytes( block96 );

    block97 = "\n";
    block97Bytes = _getBytes( block97 );

    block98 = "\n";
    block98Bytes = _getBytes( block98 );

    block99 = "\n";
    block99Bytes = _getBytes( block99 );

    block100 = "\n";
    block100Bytes = _getBytes( block100 );

    block101 = "\n";
    block101Bytes = _getBytes( block101 );

    block102 = "\n";
    block102Bytes = _getBytes( block102 );

    block103 = "\n\n";
    block103Bytes = _getBytes( block103 );

    block104 = "\n";
    block104Bytes = _getBytes( block104 );

    block105 = "\n";
    block105Bytes = _getBytes( block105 );

    block106 = "\n";
    block106Bytes = _getBytes( block106 );

    block107 = "\n";
    block107Bytes = _getBytes( block107 );

  }

  /**
   * Writes one static block. Pre-encoded bytes are used only while encoding has never failed and
   * the response charset matches ISO8859_1; otherwise the text is printed and the writer encodes
   * it. For example, with a UTF-8 response the text path is taken, and with ISO-8859-1 the bytes
   * are copied directly.
   */
  private static void _writeText( ServletResponse response, JspWriter out, String text, byte[] theBytes ) 
    throws IOException
  {
    // The cast to ByteWriter in the else branch is only reached when the bytes exist. It relies on
    // the writer from the WebLogic page context supporting byte writes.
    if( !encodedBytesOk || hasEncodingChanged( response ) ) {  
      out.print( text );
    } else {                 
      ((ByteWriter)out).write( theBytes, text) ;
    }
  }

  /**
   * Returns false only for the four listed charset names, which all share ISO8859_1's byte layout
   * for the page's text. Any other name returns true, and so does a null from
   * getCharacterEncoding, since equals(null) is false for every comparison.
   */
  private static boolean hasEncodingChanged(ServletResponse response)
  {
    String sEncoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(sEncoding)
      || "Cp1252".equals(sEncoding)
      || "ISO8859_1".equals(sEncoding)
      || "ASCII".equals(sEncoding)) {
      return false;
    } else if ("ISO8859_1".equals(sEncoding)) {
      return false;
    }
    return true;
  }

  /**
   * Encodes a block with originalEncoding. If the charset is unsupported it clears encodedBytesOk
   * and returns null; the null array is never written because _writeText checks the flag first.
   */
  private static byte[] _getBytes( String s ) {
    try {
      return s.getBytes( originalEncoding );
    } catch( UnsupportedEncodingException uee) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * Handles one request. Flow: context lookup, login check, privilege check, header, then either a
   * privilege warning or the search body, then the footer. A finally block does database and
   * performance cleanup, and a queued forward is honoured last.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
	throws java.io.IOException, ServletException
  {
    ServletConfig config = getServletConfig();
    ServletContext application = config.getServletContext();
    Object page = this;
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Requests a page context with an 8192-character buffer, autoflush and a session. The buffer
    // lets out.clear() discard text already written before a forward, as long as the buffer has
    // not been flushed; after a flush, clear throws IOException.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Kept so that the outer catch can pop nested body writers back to this one before handing the
    // exception to the page context.
    JspWriter _originalOut = out;
    // Creates a session if none exists, so the context lookup below always has a session to read
    // from.
    HttpSession session = request.getSession(true);
    
    try {
      _writeText( response, out, block0, block0Bytes ); // {CT} 
      _writeText( response, out, block1, block1Bytes ); // {CT} 
      _writeText( response, out, block2, block2Bytes ); // {CT} 
      _writeText( response, out, block3, block3Bytes ); // {CT} 
      _writeText( response, out, block4, block4Bytes );  // {CT}

      _writeText( response, out, block5, block5Bytes ); // {CT} 
      _writeText( response, out, block6, block6Bytes ); // {CT} 
      _writeText( response, out, block7, block7Bytes ); // {CT} 
      _writeText( response, out, block8, block8Bytes ); // {CT} 
      _writeText( response, out, block9, block9Bytes ); // {CT} 
      _writeText( response, out, block10, block10Bytes ); // {CT} 
      _writeText( response, out, block11, block11Bytes ); // {CT} 
      _writeText( response, out, block12, block12Bytes ); // {CT} 
      _writeText( response, out, block13, block13Bytes ); // {CT} 
      _writeText( response, out, block14, block14Bytes ); // {CT} 
      _writeText( response, out, block15, block15Bytes ); // {CT} 
      _writeText( response, out, block16, block16Bytes ); // {CT} 

      // Sets the HTML response headers before any non-whitespace content is written.
      HTTPUtils.setHttpServletResponseHeadersForHTML( response );

  
	

      _writeText( response, out, block17, block17Bytes ); // {CT} 
      _writeText( response, out, block18, block18Bytes ); // {CT} 

// The context is stored in the session under the key "ctx" and shared by every page of that
// session.
AustinContext ctx = null;

// Double-checked lookup. The unsynchronized read serves the common case, and the second read under
// the session lock stops two concurrent first requests from each storing their own new context.
ctx = (AustinContext)((session).getAttribute("ctx"));
if(ctx == null) {
	synchronized(session) {
		ctx = (AustinContext)session.getAttribute("ctx");
		 if (ctx == null) {
		 	ctx = new AustinContext();
		 	session.setAttribute("ctx", ctx);
		}
	}
}

      _writeText( response, out, block19, block19Bytes );  //  {CT}
 // The locale read here is the one stored before this request. A locale parameter handled later
 // affects only the second html tag at block47 and later output.
 if (  LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      _writeText( response, out, block20, block20Bytes );  //  {CT}
 } 
      _writeText( response, out, block21, block21Bytes ); // {CT} 

// Wraps the request, so every later getParameter call and the forward-URL capture go through the
// wrapper.
request = new FuzaoRequest(request);
// Always true in this method; it only gates the performance profile link in the finally block.
boolean isDirectFromLanding = true;

// If the "trigo_login" URL parameter is present, initialise the context from the request parameters.
String sId = StringUtils.checkString(request.getParameter("trigo_login"), null);
// A trigo_login parameter makes the context initialise itself from the request parameters before
// validity is checked. A login request can therefore pass the check below on the same request.
if (null != sId)
{
    ctx.initializeContextFromRequest(request);
}

// if we are not in a valid session we should redirect to the
// login page.
if (!ctx.getSecurityContext().isValid()) {

    // Remember the requested page so that it can be returned to after login.
    // This is only kept for direct logins and for the secure invoker page.
    String sLastPage = 
		(subMenu != ResourceList.PAGE_OBJ_SECURE_INVOKER && null == sId) ? null :
            new StringBuffer()
                .append(request.getRequestURI())
                .append("?")
                .append(request.getQueryString())
                .toString();

    // For this page subMenu is not the secure invoker, so sLastPage is null unless trigo_login was
    // present. For example, a login request to /x.jsp?a=1 stores "/x.jsp?a=1" as the page to
    // return to after login; a plain request stores null.
    ctx.getGUIContext().setJSPForwardURL(sLastPage);
    _writeText( response, out, block22, block22Bytes ); // {CT} 
    // Discards the blocks already buffered so the login page starts with an empty response.
    out.clear();
	// The return after this forward leaves the method before the inner try. No thread
	// registration, performance log or database cleanup has been started yet, so none needs
	// undoing.
	pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ENTER_LOGIN)));
    return;
}

try {
    // Registers the thread against this page URL. The inner finally pairs it with
    // unregisterThread.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

    // Reset the performance log and start timing this page
    ctx.getPerfLog().reset();
    // Starts the whole-page timing entry. The inner finally ends it under the same key before the
    // log is dumped.
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

	// check whether the user can see the page...
	boolean notAllowed = ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) &&
               (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) &&
               !(ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+"__view")) ) &&
               (subMenu !=  ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) &&
               (subMenu !=  ResourceList.PAGE_OBJ_RENDERER) &&
               (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) &&
               (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT));

	// A page flagged as austin-only is refused to a context that is not austin.
	boolean austinOnlyPage = ((ctx.getPageAustinOnlyFlag(subMenu)) && !ctx.isAustin());
	// Pages whose id starts with HELP_ are exempt from both refusals. For a refused page the
	// context is marked invalid before forwarding, and returning from inside the try still runs
	// the cleanup finally. The trailing forward check is skipped.
	if (((notAllowed) || (austinOnlyPage)) && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
            ctx.setValid(false);
            out.clear();
            pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx,ResourceList.PAGE_OBJ_NO_PRIVILEGE)));
            return;
    }
	// Records this page as the current submenu in the GUI context.
	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Captured before any request parameter can alter the context. The activity log uses it as the
	// company id when the user is an austin user.
	int outerCompanyId = ctx.getCompanyId();
	_writeText( response, out, block24, block24Bytes );  // {CT}
	_writeText( response, out, block25, block25Bytes ); // {CT} 
	_writeText( response, out, block26, block26Bytes ); // {CT} 
	_writeText( response, out, block27, block27Bytes ); // {CT} 

	_writeText( response, out, block28, block28Bytes ); // {CT} 
	_writeText( response, out, block29, block29Bytes ); // {CT} 
	_writeText( response, out, block30, block30Bytes ); // {CT} 
	_writeText( response, out, block31, block31Bytes ); // {CT} 
	_writeText( response, out, block32, block32Bytes ); // {CT} 
	_writeText( response, out, block33, block33Bytes ); // {CT} 
	_writeText( response, out, block34, block34Bytes ); // {CT} 
	_writeText( response, out, block35, block35Bytes ); // {CT} 
	_writeText( response, out, block36, block36Bytes ); // {CT} 
	_writeText( response, out, block37, block37Bytes ); // {CT} 
	_writeText( response, out, block38, block38Bytes ); // {CT} 
	_writeText( response, out, block39, block39Bytes ); // {CT} 
	_writeText( response, out, block40, block40Bytes ); // {CT} 
	_writeText( response, out, block41, block41Bytes ); // {CT} 
	_writeText( response, out, block42, block42Bytes ); // {CT} 
	_writeText( response, out, block43, block43Bytes ); // {CT} 
	_writeText( response, out, block44, block44Bytes ); // {CT} 

// Use the GB18030 font for the popup only when it is enabled in the configuration

	String sGB18030_enabled = "";
    // The style attribute is added only when the setting is exactly "on". A missing setting
    // defaults to "off", leaving sGB18030_enabled empty and the popup cell without a font style.
    if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
    {
		sGB18030_enabled = "style=\"font-family:宋体-18030\"";
	}

	_writeText( response, out, block45, block45Bytes );  //  {CT}
 // Printed inside the open td tag of the popup markup, so the value must be a valid attribute or
 // nothing.
 out.print( String.valueOf(sGB18030_enabled) ); 
	_writeText( response, out, block46, block46Bytes );  //  {CT}
 // for calculate the time used by the page 

  AustinTimer austinTimer = new AustinTimer();

 // try some request parameters
String locale  = null;
// Parses a locale parameter of the form language_country_variant and stores it in the locale
// context. For example "fr_CA" gives language fr, country CA and an empty variant, and "de" gives
// language de only. An empty value or the literal "null" leaves the locale untouched.
if ((locale = request.getParameter("locale")) != null) {
	if (locale == null || locale.equals("") || locale.equals ("null"))
		locale = "";
	else
	{
		String  country = "", variant = "", language = "";
		// StringTokenizer skips empty tokens, so "_US" yields language "US" with no country.
		StringTokenizer st = new StringTokenizer(locale, "_");
		if (st.hasMoreTokens())
		{
			language = st.nextToken();
			if (st.hasMoreTokens())
			{
				country = st.nextToken();
				if (st.hasMoreTokens())
					variant = st.nextToken();
			}
		}

		// The new locale applies to the rest of this request, including the second bidi check and
		// localized messages, and to later requests of the same session.
		ctx.getLocaleContext().setLocale(new Locale( language, country, variant));
	}
}

// log page usage by this user

if ((1 & ctx.getSecurityContext().getLogFlag()) == 1 ){
	// Only bit 1 of the log flag controls activity logging: flag 3 logs and flag 2 does not. Each
	// logged view inserts one row with user, company, page and the current time.
	int userId = ctx.getSecurityContext().getUserId();
	// Austin users are logged under the context's company captured earlier; other users under
	// their own security-context company.
	int logCompId = (ctx.isAustin()) ? outerCompanyId : ctx.getSecurityContext().getCompanyId();

	GenSecLogUseractivityTable.insert(ctx,new GenSecLogUseractivity(userId,logCompId, subMenu, new Date()));
}

// Tell LocalContext which page is the current page
ctx.getLocalContext().setPage(subMenu);

// Header timing segment; it ends right after the hidden page inputs are written.
ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
// Apply a look passed explicitly in the request
if (null != request.getParameter("display_look"))
	ctx.getGUIContext().buildLook( request.getParameter("display_look"));
	// Reached whether or not display_look was supplied, since only the buildLook call depends on
	// that parameter.
	_writeText( response, out, block47, block47Bytes );  //  {CT}
 if (  LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) { 
      _writeText( response, out, block48, block48Bytes );  //  {CT}
 } 
      _writeText( response, out, block49, block49Bytes );  //  {CT}
 // The title comes from Tools.displayTitle for this page id and lands inside the title element
 // opened by block49.
 out.print( String.valueOf(Tools.displayTitle(ctx, subMenu)) ); 
      _writeText( response, out, block50, block50Bytes );  //  {CT}
 // Charset value for the meta Content-Type tag opened in block50.
 out.print( String.valueOf(Const.CHARSET_VALUE) ); 
      _writeText( response, out, block51, block51Bytes );  //  {CT}
 out.print( String.valueOf(UtilBean.getHeadFont()) ); 
      _writeText( response, out, block52, block52Bytes ); // {CT} 
      _writeText( response, out, block53, block53Bytes ); // {CT} 
      _writeText( response, out, block54, block54Bytes );  // {CT}
 out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) ); 
      _writeText( response, out, block55, block55Bytes );  // {CT}
 out.print( String.valueOf(UtilBean.getAppFont(ctx)) ); 
      _writeText( response, out, block56, block56Bytes ); // {CT} 
 // Session timeout in seconds from max_inactive_interval, with 1800 passed as the fallback value.
 int timeOut = StringUtils.checkInt( Configuration.getValue("max_inactive_interval"),1800); 
// Warning lead time is one sixth of the timeout. With 1800 seconds, secondsToWarn is 300, the
// script timers fire after (1800-300)*1000 = 1500000 ms, and the prompt shows 300/60 = 5 minutes.
// Integer division truncates, so a 100-second timeout gives 16 seconds and a prompt showing 0
// minutes.
int secondsToWarn = timeOut / 6;
      _writeText( response, out, block57, block57Bytes );  // {CT}
 // The same delay fills every timer gap, both as the age threshold compared with timeSinceLastPost
 // and as the retry interval.
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block58, block58Bytes );  // {CT}
 // The localized timeout message receives the warning lead time in whole minutes as its single
 // argument.
 out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (secondsToWarn / 60) })) ); 
      _writeText( response, out, block59, block59Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block60, block60Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block61, block61Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block62, block62Bytes );  // {CT}
 out.print( String.valueOf(ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { "" + (secondsToWarn / 60) })) ); 
      _writeText( response, out, block63, block63Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block64, block64Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block65, block65Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block66, block66Bytes );  // {CT}
 out.print( String.valueOf((timeOut - secondsToWarn) * 1000) ); 
      _writeText( response, out, block67, block67Bytes ); // {CT} 
 out.print( String.valueOf(UtilBean.getToolbarPos(ctx)) ); 
      _writeText( response, out, block68, block68Bytes );  // {CT}



// Builds the breadcrumb from the current menu outward. Each loop pass wraps the text built so far
// behind a link to the next parent, so the outermost menu ends up first.
StringBuffer outputBar = null;
StringBuffer toolBar = null;
outputBar = new StringBuffer();
toolBar = new StringBuffer();
// Menu object for this page; its colour-scheme name selects the scheme that supplies the separator
// image.
TopMenu2 parentMenu = ctx.getMenu(subMenu);
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(parentMenu.getColorSchemeName());
// build toolBar
	toolBar.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	// no hyperlink for active page
	outputBar.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	outputBar.append("<b><font color='#111111'>");
	// The current page is shown bold without a link.
	outputBar.append(parentMenu.getMainPageName(ctx));
	outputBar.append("</font></b></td>");
	 // Example: page C under B under top menu A. The first pass gives "B-link sep C", and the
	 // second gives "A-link sep B-link sep C". A has no parent, so its label is getName while B's
	 // is getMainPageName.
	 while (parentMenu.getParentMenu() != null) {
		 	parentMenu = parentMenu.getParentMenu();
		 	String menuLabel= (null == parentMenu.getParentMenu()) ? parentMenu.getName() : parentMenu.getMainPageName(ctx);
		 	StringBuffer tmp = outputBar;
		 	outputBar = new StringBuffer();
		 	outputBar.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		 	outputBar.append(ctx.getPageURL(parentMenu.getMainPageId()));
		 	outputBar.append("'><b><font color='#111111'>");
		 	outputBar.append(menuLabel);
		 	outputBar.append("</font></b></a></td>");
		 	outputBar.append("<td valign='middle'>");
		 	outputBar.append(colorScheme.getSeparatorImgTag(ctx));
		 	outputBar.append("</td>");

		 	outputBar.append(tmp);
	 }
	 // The finished breadcrumb cells are placed inside the table row opened above and printed into
	 // the script at block74.
	 toolBar.append(outputBar);
	 toolBar.append("</tr></table>");
      _writeText( response, out, block69, block69Bytes );  // {CT}

	String bookmarkUrl = null;
	// The bookmark markup and the script that registers it are emitted only for pages with the add
	// or bookmarkable flag. bookmarkUrl stays null otherwise.
	if ((ctx.getPageAddFlag(subMenu))||(ctx.getPageBookmarkableFlag(subMenu))) {
		bookmarkUrl="<a class=popupMenu target=rightframe href=\""+ctx.getPageURL(subMenu)+"\">"
						+"<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
						+ ctx.getPageTitle(subMenu)+"</td></a>";
	
      // Prints the page id string, the numeric subMenu and the bookmark markup into JavaScript
      // string literals between blocks 70 to 73.
      _writeText( response, out, block70, block70Bytes ); 
 out.print( String.valueOf(ctx.getPageId(subMenu)) ); 
      _writeText( response, out, block71, block71Bytes ); 
 out.print( String.valueOf(subMenu) ); 
      _writeText( response, out, block72, block72Bytes ); 
 // Escaped because the markup sits inside a single-quoted JavaScript string passed to addLink.
 out.print( String.valueOf(StringUtils.escapeForJS(bookmarkUrl)) ); 
      _writeText( response, out, block73, block73Bytes );  // {CT}
 	} 
      _writeText( response, out, block74, block74Bytes ); 
 out.print( String.valueOf(toolBar.toString()) ); 
      _writeText( response, out, block75, block75Bytes );  // {CT} 


// Hidden inputs expose the numeric page id and its string id to the page's scripts.
out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
// Closes the header timing segment and opens the body segment; the body segment is closed after
// either branch below.
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
// An invalid context gets a single warning paragraph instead of the search body, and the flag is
// set back to true. The next page then renders normally; the no-privilege branch above is one
// place that sets the flag false.
if (!ctx.isValid ()){
   out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1 ));
   out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
   out.println (ctx.getGUIContext().getLook().endParagraph());
   ctx.setValid (true);
} else {

	// block76 to block80 fill the smartrenderer messages and two flags. Both messages are escaped
	// for placement inside double-quoted JavaScript strings.
	_writeText( response, out, block76, block76Bytes ); 
 out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString())) ); 
      _writeText( response, out, block77, block77Bytes ); 
 out.print( String.valueOf(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString())) ); 
      _writeText( response, out, block78, block78Bytes ); 
 // The client-side bidi flag uses the locale after any locale parameter has been applied.
 out.print( String.valueOf(LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false") ); 
      _writeText( response, out, block79, block79Bytes ); 
 // The length-check bypass is true only when the default locale constant equals ja_JP.
 out.print( String.valueOf(Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false") ); 
      _writeText( response, out, block80, block80Bytes );  // {CT}

   	_writeText( response, out, block81, block81Bytes ); // {CT} 
 out.print( String.valueOf(ctx.getGUIContext().getLook().getStyleSheet()) ); 
   	_writeText( response, out, block82, block82Bytes ); // {CT} 
 // The raw configuration value is passed to the attribute picker script as a string: "off" when
 // unset, otherwise whatever is configured.
 out.print( String.valueOf(Configuration.getValue("GB18030_enabled", "off")) ); 
      _writeText( response, out, block83, block83Bytes ); // {CT} 

		// Renders the search template form and handles its request parameters, writing straight
		// into this page's writer after the scripts it depends on.
		SearchTemplateHelper.handleRequest(ctx,subMenu,request,out);

      _writeText( response, out, block84, block84Bytes ); // {CT} 
      _writeText( response, out, block85, block85Bytes ); // {CT} 
      _writeText( response, out, block86, block86Bytes ); // {CT} 
      _writeText( response, out, block87, block87Bytes ); // {CT} 
 // Footer marker, written only in the valid branch; the footer scripts below follow in both
 // branches.
 _writeText( response, out, block88, block88Bytes );  //  {CT}
 } // end else 

   // Ends the body timing segment opened before the validity branch.
   ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

   _writeText( response, out, block89, block89Bytes ); // {CT} 
   // Failures while stopping the timer or recording the figure are printed and swallowed so the
   // footer still completes.
   try {
   austinTimer.stop();
   // Appends the server time to the sPerformance JavaScript variable started in block89.
   out.println("sPerformance += \"[Server (ms): "+austinTimer.getDiff()+"]\";");
   // Records this page's server time in the per-page performance statistics, keyed by subMenu.
   AustinPerformance.update(subMenu,austinTimer.getDiff());
  } catch (Throwable ief) { ief.printStackTrace();  }
   _writeText( response, out, block90, block90Bytes ); // {CT} 
// The look object supplies the bottom row for this page, written between the footer script and the
// closing body and html tags.
out.println (ctx.getGUIContext().getLook().displayBottomRow(subMenu));
      _writeText( response, out, block91, block91Bytes ); // {CT} 
      _writeText( response, out, block92, block92Bytes ); // {CT} 
      _writeText( response, out, block93, block93Bytes ); // {CT} 
      _writeText( response, out, block94, block94Bytes ); // {CT} 
      _writeText( response, out, block95, block95Bytes ); // {CT} 
      _writeText( response, out, block96, block96Bytes ); // {CT} 
      _writeText( response, out, block97, block97Bytes ); // {CT} 
      _writeText( response, out, block98, block98Bytes ); // {CT} 
      _writeText( response, out, block99, block99Bytes ); // {CT} 
      _writeText( response, out, block100, block100Bytes ); // {CT} 
      _writeText( response, out, block101, block101Bytes ); // {CT} 
      _writeText( response, out, block102, block102Bytes ); // {CT} 
      _writeText( response, out, block103, block103Bytes );  // {CT}
      _writeText( response, out, block104, block104Bytes ); // {CT} 

    }
    catch (Throwable tex) {
	// Pass the user's locale to the generic error page we redirect to
	String locale = StringUtils.checkString( ctx.getSecurityContext().getUserSettingValue( UserSettingEnum.LOCALE_ENUM.db , "DEFAULT_INSTANCE" ), "");
	// Default error output is a script that sends the top window to the static error page. It
	// passes the user's locale setting, or an empty string when none is stored.
	String jspCode = "<script language=\"JavaScript\">\n" +
		    "top.document.location.href = \""+
		    Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR)+
		"?locale="+locale+"\"\n"+
		    "</script>\n";
	try {
	// Only exceptions that are not AustinException are logged here.
	if  (!(tex instanceof AustinException )) {
	    Logger errlog = Logger.getLogger("jsp.footer");
	    errlog.error("Not an AustinException", tex);
	}
	// When exception_visible is "true" and the context is austin, the redirect is replaced by the
	// stack trace rendered through UtilBean.showError.
	if (("true".equals(Configuration.getValue("exception_visible", "")))&&(ctx.isAustin())) {
	    //we want to display the jsp exception to "austin" user.
	    CharArrayWriter caw = new CharArrayWriter(1000);
	    PrintWriter pw = new PrintWriter(caw);
    	    tex.printStackTrace(pw);
	    jspCode =UtilBean.showError(ctx, caw.toString());
	    pw.close();
	}
	
    } catch (Throwable irp) {
	//don't want to throw out anything here, let the static error page catch it.
    } finally {
	// Runs even if building the error output itself failed, so the client always receives either
	// the redirect script or the stack trace.
	out.println(jspCode);
    }

    } finally {
        try {
          // Cleans up the page's database context before opening the transaction that stores the
          // performance log.
          ctx.getDBContext().cleanUp();
          ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

          // The log dump runs in its own transaction and returns the profile id used in the
          // optional profile link. The transaction is committed on success and rolled back on any
          // failure.
          ctx.getDBContext().useTransaction();
          int profileId = ctx.getPerfLog().dump();
          try {
          	  // The profile link is shown only when the session holds a PERF_POPUP entry. A
          	  // failure building it is logged and does not stop the commit.
          	  if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && (isDirectFromLanding)) {
           	  String closeURL = new StringBuffer().append(Tools.getURL(ctx,ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS)) .append( "?profile_id=" ) .append( profileId )  .toString();
           	  String profileLink = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('" + closeURL + "'); return false;\"",false,null);
           	  out.println(UtilBean.showResult(ctx, new StringBuffer().append("Profile info for ").append(profileId).append(" ready at ").append(profileLink).toString()));
          	  }
          }
          catch(Throwable e) {
          	Logger.getLogger("jsp.footer").error("Could not display popup", e);
          }
          ctx.getDBContext().commit();
        } catch (Throwable th) {
          // A failed dump or commit is rolled back, printed and logged instead of being thrown, so
          // the thread is still unregistered below.
          ctx.getDBContext().rollback();
          th.printStackTrace();
          Logger.getLogger("jsp.footer").error("Performance: rollback", th);
        } finally {
          // Cleans up again whether the commit succeeded or failed.
          ctx.getDBContext().cleanUp();
        }

        // Pairs with registerJSP at the start of the inner try.
        FuzaoThread.unregisterThread();
    }

    //Now we have processed all the elements and set the forward flag, so we do it here.
    // Reset forward url no matter if it's valid or not.
    if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
        // Joins the queued forward parameters into a query string: "?" before the first entry and
        // "&" before the rest. For {a=1, b=2} it gives "?a=1&b=2". Order follows HashMap
        // iteration, which is not fixed.
        StringBuffer tmpString = new StringBuffer("");
        HashMap map = ctx.getGUIContext().getJSPForwardParams();
        if( null != map && map.size() > 0 )
        {
            int firstVal = 0;
            Iterator iter = map.entrySet().iterator();
            // "?" before the very first parameter, "&" before the others
            while( iter.hasNext() ) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key     = (String) entry.getKey();
                String value   = (String) entry.getValue();
                if( 0 == firstVal )
                {
                    tmpString.append("?" + key + "=" + value + "");
                }
                else
                {
                    tmpString.append("&" + key + "=" + value + "");
                }
                firstVal = 1;
            }
        } // end of if null != map

        // The forward URI cannot hold 16-bit characters, so the parameters are
        // passed on as their UTF-8 bytes.
        String ori_link = ctx.getGUIContext().getJSPForwardURL()
                        + new String( tmpString.toString().getBytes("UTF-8"), "ISO8859-1");
        // The parameters joined to the forward URL are first re-read byte by byte as ISO8859-1, so
        // é becomes the two characters of its UTF-8 bytes. The queued URL is cleared before
        // forwarding so the same forward is not repeated on a later request of this session.
        ctx.getGUIContext().setJSPForwardURL(null);
        // Discards everything buffered for this page so the forward target starts with an empty
        // response.
        out.clear();
	    pageContext.forward(ori_link);
        return;
    }
    
      // Trailing blocks are written only when no forward took place.
      _writeText( response, out, block105, block105Bytes ); // {CT} 
      _writeText( response, out, block106, block106Bytes ); // {CT} 
      _writeText( response, out, block107, block107Bytes ); // {CT} 

    } catch( Throwable t ) {
      // Pops any nested body writers until the page's own writer is current again, then lets the
      // page context handle the exception.
      while( out != null && out != _originalOut )
        out = pageContext.popBody();

      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }


}
