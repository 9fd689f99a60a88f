/*
 * Serves the item version rollback page. It renders the shared header, the session-timeout script
 * and the breadcrumb, then lists the versions recorded for one item in one catalog as radio
 * buttons. On a ROLLBACK post it first deletes the attribute, category-map and item rows newer
 * than the chosen version, and reopens the rows that were superseded at or after it. All request
 * state lives in a session-scoped AustinContext that _jspService fetches or creates first; its
 * security, locale, GUI, database and performance sub-contexts are read and changed throughout.
 * Fixed text goes out through _writeText, which writes cached Latin-1 bytes when the response
 * charset allows it and characters otherwise. The steps run in a fixed order: login check with a
 * possible forward, access check, header, body, footer, a finally block that cleans up the
 * database context and dumps the performance log, and last any forward that was requested through
 * the GUI context.
 */
package jsp_servlet._ccd_content;

import com.ibm.ccd.common.enums.gen.CtgVersionEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.RadioInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.interfaces.ICatalog;
import com.ibm.ccd.content.interfaces.IItem;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Every request enters through _jspService. The two staleness methods tell the container whether
 * the page source or any of its five included fragments has changed since the stamp recorded for
 * it.
 */
public final class __item_rollback extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Page id used for every per-page lookup on the context: title, URL, menu, access key,
   * performance labels and the activity log entry. The login-forward and access-check branches
   * below also compare it against other page ids to decide which exemptions apply.
   */
  static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_ROLLBACK;
  /**
   * Values of the doit parameter. NOOP is the default when the parameter is absent, and the page
   * then only lists versions. ROLLBACK is written into the form by the client-side submit
   * function, and it makes the request run the rollback statements before the list is built.
   */
  static String _NOOP = "NOOP";
  static String _ROLLBACK = "ROLLBACK";

  /**
   * Checks the page itself first and then each included fragment, and returns true at the first
   * one reported stale against its recorded stamp. It returns false only when all six resources
   * are current.
   */
  public boolean _isStale() {
   javax.servlet.ServletContext application = getServletConfig().getServletContext();
   weblogic.servlet.jsp.StaleChecker checker = (weblogic.servlet.jsp.StaleChecker) application;
   javax.servlet.jsp.PageContext pageContext = null;
   long lastModified = 0;
    if (checker.isResourceStale("/ccd_content/item_rollback.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * Runs the same six checks as _isStale, but it is static and takes the checker as an argument,
   * so it can run without a servlet instance or its config.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    javax.servlet.jsp.PageContext pageContext = null;
   long lastModified = 0;
    if (checker.isResourceStale("/ccd_content/item_rollback.jsp", 1191433280000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000l, "8.1.2.0", "America/Los_Angeles"))
      return true;
    return false;
  }

  /**
   * _getBytes sets this to false if the Latin-1 encoding is unsupported, and from then on
   * _writeText prints every block as characters. Its place above the byte-array fields matters:
   * static initializers run top to bottom, so this true value is stored before any _getBytes call
   * could clear it. A declaration placed after them would overwrite a false with true.
   */
  private static boolean encodedBytesOk = true;

  private static final String block0 = "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Co.\n- 5724-I68\n-\n- (C) Copyright Example Co. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Co.\n- {COPYRIGHT-END} -->\n\n";
  /**
   * Each blockNBytes field holds the Latin-1 bytes of the matching blockN text. They are computed
   * once at class load, so _writeText can copy bytes instead of encoding the same text on every
   * request. A field is null when the encoding was unavailable, and encodedBytesOk then keeps it
   * from being used.
   */
  private static final byte[] block0Bytes = _getBytes( "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Co.\n- 5724-I68\n-\n- (C) Copyright Example Co. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Co.\n- {COPYRIGHT-END} -->\n\n" );

  private static final String block1 = "\n";
  private static final byte[] block1Bytes = _getBytes( "\n" );

  private static final String block2 = "\n";
  private static final byte[] block2Bytes = _getBytes( "\n" );

  private static final String block3 = "\n";
  private static final byte[] block3Bytes = _getBytes( "\n" );

  private static final String block4 = "\n\n";
  private static final byte[] block4Bytes = _getBytes( "\n\n" );

  private static final String block5 = "\n";
  private static final byte[] block5Bytes = _getBytes( "\n" );

  private static final String block6 = "\n";
  private static final byte[] block6Bytes = _getBytes( "\n" );

  private static final String block7 = "\n";
  private static final byte[] block7Bytes = _getBytes( "\n" );

  private static final String block8 = "\n";
  private static final byte[] block8Bytes = _getBytes( "\n" );

  private static final String block9 = "\n";
  private static final byte[] block9Bytes = _getBytes( "\n" );

  private static final String block10 = "\n";
  private static final byte[] block10Bytes = _getBytes( "\n" );

  private static final String block11 = "\n";
  private static final byte[] block11Bytes = _getBytes( "\n" );

  private static final String block12 = "\n";
  private static final byte[] block12Bytes = _getBytes( "\n" );

  private static final String block13 = "\n\n";
  private static final byte[] block13Bytes = _getBytes( "\n\n" );

  private static final String block14 = "\n";
  private static final byte[] block14Bytes = _getBytes( "\n" );

  private static final String block15 = "\n\n";
  private static final byte[] block15Bytes = _getBytes( "\n\n" );

  private static final String block16 = "\n";
  private static final byte[] block16Bytes = _getBytes( "\n" );

  private static final String block17 = "\n";
  private static final byte[] block17Bytes = _getBytes( "\n" );

  private static final String block18 = "\n\n";
  private static final byte[] block18Bytes = _getBytes( "\n\n" );

  private static final String block19 = "\n";
  private static final byte[] block19Bytes = _getBytes( "\n" );

  private static final String block20 = "\n";
  private static final byte[] block20Bytes = _getBytes( "\n" );

  private static final String block21 = "\n";
  private static final byte[] block21Bytes = _getBytes( "\n" );

  private static final String block22 = "\n";
  private static final byte[] block22Bytes = _getBytes( "\n" );

  private static final String block23 = "\n";
  private static final byte[] block23Bytes = _getBytes( "\n" );

  private static final String block24 = "\n";
  private static final byte[] block24Bytes = _getBytes( "\n" );

  private static final String block25 = "\n";
  private static final byte[] block25Bytes = _getBytes( "\n" );

  private static final String block26 = "\n";
  private static final byte[] block26Bytes = _getBytes( "\n" );

  private static final String block27 = "\n\n";
  private static final byte[] block27Bytes = _getBytes( "\n\n" );

  private static final String block28 = "\n\n";
  private static final byte[] block28Bytes = _getBytes( "\n\n" );

  private static final String block29 = "\n\n\n";
  private static final byte[] block29Bytes = _getBytes( "\n\n\n" );

  /**
   * Blocks 30 to 32 open the first html element. _jspService writes block 31 between the other two
   * only for bidi locales, so the result is either <html  dir="RTL" > or <html >.
   */
  private static final String block30 = "\n<html ";
  private static final byte[] block30Bytes = _getBytes( "\n<html " );

  private static final String block31 = " dir=\"RTL\" ";
  private static final byte[] block31Bytes = _getBytes( " dir=\"RTL\" " );

  private static final String block32 = ">\n";
  private static final byte[] block32Bytes = _getBytes( ">\n" );

  private static final String block33 = "\n";
  private static final byte[] block33Bytes = _getBytes( "\n" );

  private static final String block34 = "\n";
  private static final byte[] block34Bytes = _getBytes( "\n" );

  private static final String block35 = "\n\n";
  private static final byte[] block35Bytes = _getBytes( "\n\n" );

  private static final String block36 = "\n";
  private static final byte[] block36Bytes = _getBytes( "\n" );

  private static final String block37 = "\n";
  private static final byte[] block37Bytes = _getBytes( "\n" );

  private static final String block38 = "<!-- \n-- Example Co. Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Co. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Co.\n-->\n";
  private static final byte[] block38Bytes = _getBytes( "<!-- \n-- Example Co. Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Co. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Co.\n-->\n" );

  private static final String block39 = "\n";
  private static final byte[] block39Bytes = _getBytes( "\n" );

  private static final String block40 = "\n";
  private static final byte[] block40Bytes = _getBytes( "\n" );

  private static final String block41 = "\n";
  private static final byte[] block41Bytes = _getBytes( "\n" );

  private static final String block42 = "\n";
  private static final byte[] block42Bytes = _getBytes( "\n" );

  private static final String block43 = "\n";
  private static final byte[] block43Bytes = _getBytes( "\n" );

  private static final String block44 = "\n";
  private static final byte[] block44Bytes = _getBytes( "\n" );

  private static final String block45 = "\n";
  private static final byte[] block45Bytes = _getBytes( "\n" );

  private static final String block46 = "\n";
  private static final byte[] block46Bytes = _getBytes( "\n" );

  private static final String block47 = "\n";
  private static final byte[] block47Bytes = _getBytes( "\n" );

  private static final String block48 = "\n";
  private static final byte[] block48Bytes = _getBytes( "\n" );

  private static final String block49 = "\n";
  private static final byte[] block49Bytes = _getBytes( "\n" );

  private static final String block50 = "\n";
  private static final byte[] block50Bytes = _getBytes( "\n" );

  private static final String block51 = "\n";
  private static final byte[] block51Bytes = _getBytes( "\n" );

  private static final String block52 = "\n";
  private static final byte[] block52Bytes = _getBytes( "\n" );

  private static final String block53 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[] block53Bytes = _getBytes( "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" );

  private static final String block54 = "\n";
  private static final byte[] block54Bytes = _getBytes( "\n" );

  private static final String block55 = "\n";
  private static final byte[] block55Bytes = _getBytes( "\n" );

  /**
   * Block 56 stops inside the opening td tag of the popup markup. This lets _jspService print the
   * configured font style, or an empty string, as an attribute before block 57 adds the fixed
   * inline style and the rest of the show function.
   */
  private static final String block56 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[] block56Bytes = _getBytes( "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " );

  private static final String block57 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[] block57Bytes = _getBytes( " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" );

  private static final String block58 = "\n\n<html ";
  private static final byte[] block58Bytes = _getBytes( "\n\n<html " );

  private static final String block59 = " dir=\"RTL\" ";
  private static final byte[] block59Bytes = _getBytes( " dir=\"RTL\" " );

  private static final String block60 = ">\n<head>\n<title>";
  private static final byte[] block60Bytes = _getBytes( ">\n<head>\n<title>" );

  private static final String block61 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[] block61Bytes = _getBytes( "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" );

  private static final String block62 = "\">\n\n";
  private static final byte[] block62Bytes = _getBytes( "\">\n\n" );

  private static final String block63 = "\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[] block63Bytes = _getBytes( "\n<script src=\"/js/tools.js\"></script>\n\n" );

  private static final String block64 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[] block64Bytes = _getBytes( "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" );

  private static final String block65 = "\n\n";
  private static final byte[] block65Bytes = _getBytes( "\n\n" );

  private static final String block66 = "\n\n";
  private static final byte[] block66Bytes = _getBytes( "\n\n" );

  private static final String block67 = "\n\n";
  private static final byte[] block67Bytes = _getBytes( "\n\n" );

  /**
   * Blocks 68 to 78 are the pieces of the session-timeout script. Each gap between two pieces is
   * filled by _jspService with either the millisecond threshold derived from max_inactive_interval
   * or the localized timeout prompt.
   */
  private static final String block68 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block68Bytes = _getBytes( "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " );

  private static final String block69 = ")\n        {\n            if (window.confirm(\"";
  private static final byte[] block69Bytes = _getBytes( ")\n        {\n            if (window.confirm(\"" );

  private static final String block70 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block70Bytes = _getBytes( "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " );

  private static final String block71 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block71Bytes = _getBytes( ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " );

  private static final String block72 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[] block72Bytes = _getBytes( "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " );

  private static final String block73 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[] block73Bytes = _getBytes( ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" );

  private static final String block74 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block74Bytes = _getBytes( "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " );

  private static final String block75 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block75Bytes = _getBytes( ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " );

  private static final String block76 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[] block76Bytes = _getBytes( "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " );

  private static final String block77 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[] block77Bytes = _getBytes( ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " );

  private static final String block78 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[] block78Bytes = _getBytes( ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" );

  private static final String block79 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[] block79Bytes = _getBytes( "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" );

  private static final String block80 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[] block80Bytes = _getBytes( "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" );

  private static final String block81 = "\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[] block81Bytes = _getBytes( "\n   page_bookmark_mylinks_submenu_id = '" );

  private static final String block82 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[] block82Bytes = _getBytes( "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" );

  private static final String block83 = "', '";
  private static final byte[] block83Bytes = _getBytes( "', '" );

  private static final String block84 = "');\n           }\n        }\n    }\n";
  private static final byte[] block84Bytes = _getBytes( "');\n           }\n        }\n    }\n" );

  private static final String block85 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[] block85Bytes = _getBytes( "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" );

  private static final String block86 = "\";\n    }\n}\n\n</script>\n\n";
  private static final byte[] block86Bytes = _getBytes( "\";\n    }\n}\n\n</script>\n\n" );

  private static final String block87 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[] block87Bytes = _getBytes( "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" );

  private static final String block88 = "\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[] block88Bytes = _getBytes( "\";\n  this.ITEM_MODIFIED_JS = \"" );

  private static final String block89 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[] block89Bytes = _getBytes( "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " );

  private static final String block90 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[] block90Bytes = _getBytes( ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " );

  private static final String block91 = ";\n\n</script>\n";
  private static final byte[] block91Bytes = _getBytes( ";\n\n</script>\n" );

  private static final String block92 = "\n\n";
  private static final byte[] block92Bytes = _getBytes( "\n\n" );

  private static final String block93 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n<script>\n   function submit_item_rollback_form()\n   {\n       var f = document.version_summary_form;\n       if (null != f.selected_version)\n       {\n           var selected_radio = get_selected_radio(f.selected_version);\n           if (null != selected_radio)\n           {\n               f.version_id.value = selected_radio.value;\n               f.doit.value = '";
  private static final byte[] block93Bytes = _getBytes( "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n<script>\n   function submit_item_rollback_form()\n   {\n       var f = document.version_summary_form;\n       if (null != f.selected_version)\n       {\n           var selected_radio = get_selected_radio(f.selected_version);\n           if (null != selected_radio)\n           {\n               f.version_id.value = selected_radio.value;\n               f.doit.value = '" );

  private static final String block94 = "';\n               f.submit();\n               return true;\n           }\n       }\n\n       showError('";
  private static final byte[] block94Bytes = _getBytes( "';\n               f.submit();\n               return true;\n           }\n       }\n\n       showError('" );

  private static final String block95 = "');\n       return false;\n\n   }\n</script>\n\n";
  private static final byte[] block95Bytes = _getBytes( "');\n       return false;\n\n   }\n</script>\n\n" );

  private static final String block96 = "\n\n";
  private static final byte[] block96Bytes = _getBytes( "\n\n" );

  private static final String block97 = "\n";
  private static final byte[] block97Bytes = _getBytes( "\n" );

  private static final String block98 = "\n";
  private static final byte[] block98Bytes = _getBytes( "\n" );

  private static final String block99 = "\n\n\n";
  private static final byte[] block99Bytes = _getBytes( "\n\n\n" );

  private static final String block100 = "\n";
  private static final byte[] block100Bytes = _getBytes( "\n" );

  private static final String block101 = "\n";
  private static final byte[] block101Bytes = _getBytes( "\n" );

  private static final String block102 = "\n";
  private static final byte[] block102Bytes = _getBytes( "\n" );

  private static final String block103 = "\n\n\n<!-- start footer -->\n\n";
  private static final byte[] block103Bytes = _getBytes( "\n\n\n<!-- start footer -->\n\n" );

  private static final String block104 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[] block104Bytes = _getBytes( "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" );

  private static final String block105 = "\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[] block105Bytes = _getBytes( "\n// alert(sPerformance);\n</script>\n\n" );

  private static final String block106 = "\n\n</body>\n</html>\n";
  private static final byte[] block106Bytes = _getBytes( "\n\n</body>\n</html>\n" );

  private static final String block107 = "\n";
  private static final byte[] block107Bytes = _getBytes( "\n" );

  private static final String block108 = "\n";
  private static final byte[] block108Bytes = _getBytes( "\n" );

  private static final String block109 = "\n";
  private static final byte[] block109Bytes = _getBytes( "\n" );

  private static final String block110 = "\n";
  private static final byte[] block110Bytes = _getBytes( "\n" );

  private static final String block111 = "\n";
  private static final byte[] block111Bytes = _getBytes( "\n" );

  private static final String block112 = "\n";
  private static final byte[] block112Bytes = _getBytes( "\n" );

  private static final String block113 = "\n";
  private static final byte[] block113Bytes = _getBytes( "\n" );

  private static final String block114 = "\n";
  private static final byte[] block114Bytes = _getBytes( "\n" );

  private static final String block115 = "\n";
  private static final byte[] block115Bytes = _getBytes( "\n" );

  private static final String block116 = "\n";
  private static final byte[] block116Bytes = _getBytes( "\n" );

  private static final String block117 = "\n";
  private static final byte[] block117Bytes = _getBytes( "\n" );

  private static final String block118 = "\n\n";
  private static final byte[] block118Bytes = _getBytes( "\n\n" );

  private static final String block119 = "\n";
  private static final byte[] block119Bytes = _getBytes( "\n" );

  private static final String block120 = "\n";
  private static final byte[] block120Bytes = _getBytes( "\n" );

  private static final String block121 = "\n";
  private static final byte[] block121Bytes = _getBytes( "\n" );

  private static final String block122 = "\n";
  private static final byte[] block122Bytes = _getBytes( "\n" );

  /**
   * Writes one fixed text block. It takes the byte path only when the cached bytes exist and the
   * response still uses a Latin-1-family charset; otherwise it prints the string so the writer
   * encodes it for the actual charset. The byte path casts the writer to ByteWriter, so it relies
   * on the page writer being of that type.
   */
  private static void _writeText(javax.servlet.ServletResponse response, javax.servlet.jsp.JspWriter __out, String s,
                                 byte[] encodedBytes)
    throws java.io.IOException
  {
    // The cached bytes were encoded as ISO8859_1, so they are right only when the response charset
    // encodes these characters the same way. Any other charset, such as UTF-8, has to go through
    // the character path.
    if (!encodedBytesOk || _hasEncodingChanged(response)) {
      __out.print(s);
    } else {
      ((weblogic.servlet.jsp.ByteWriter) __out).write(encodedBytes, s);
    }
  }

  /**
   * Returns false only for the listed Latin-1-family names, including Cp1252 and ASCII, and true
   * for anything else. For example, "UTF-8" gives true, and a null encoding gives true because
   * equals on a literal never matches null.
   */
  private static boolean _hasEncodingChanged(javax.servlet.ServletResponse response)
  {
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding))
      return false;
    if ("Cp1252".equals(encoding))
      return false;
    if ("ISO8859_1".equals(encoding))
      return false;
    if ("ASCII".equals(encoding))
      return false;
    if ("ISO8859_1".equals(encoding))
      return false;
    return true;
  }

  /**
   * Encodes one block with originalEncoding. If the charset is unsupported it records the failure
   * in encodedBytesOk and returns null, so class loading still succeeds and output falls back to
   * characters.
   */
  private static final byte[] _getBytes(String s)
  {
    try {
      return s.getBytes(originalEncoding);
    }
    catch (java.io.UnsupportedEncodingException ue) {
      encodedBytesOk = false;
      return null;
    }
  }

  /**
   * This is a compile-time constant, so its value is inlined into _getBytes. The earlier static
   * initializers therefore see the string even though it is declared below them.
   */
  private static final String originalEncoding = "ISO8859_1";

  /**
   * Null comes back as null. Each of < > & " ' becomes an entity and every other character is
   * copied unchanged. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
   */
  private static String _escapeHtml(String s)
  {
    if (s == null)
      return null;
    // The buffer starts at the input length and grows whenever an entity replaces a single
    // character; for example, one ampersand adds four characters.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Handles one page request. It sets up the page context and the session context, rejects
   * unauthenticated users with a forward to login, then renders header, body and footer. Inside
   * the body a rollback may run before the version list is drawn. The inner finally always cleans
   * up the database context and the performance log. An outer catch passes anything that escapes
   * to the container's page exception handler.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request,
                          javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException
  {
    javax.servlet.ServletContext application = getServletConfig().getServletContext();
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter __out = null;
    javax.servlet.jsp.JspWriter _originalOut = null;
    java.lang.Object page = this;
    // The page context buffers 8192 characters with autoflush on and takes part in the session.
    // The buffer is what lets the later out.clear() calls discard text already written before a
    // forward, as long as the buffer has not been flushed yet.
    pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
    out = pageContext.getOut();
    __out = out;
    _originalOut = out;
    // Passing true creates a session when none exists, so the session-scoped context lookup below
    // always has a session to use.
    session = request.getSession(true);

    try {
      _writeText(response, __out, "<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Co.\n- 5724-I68\n-\n- (C) Copyright Example Co. 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Co.\n- {COPYRIGHT-END} -->\n\n" , block0Bytes);
      _writeText(response, __out, "\n" , block1Bytes);
      _writeText(response, __out, "\n" , block2Bytes);
      _writeText(response, __out, "\n" , block3Bytes);
      _writeText(response, __out, "\n\n" , block4Bytes);
      _writeText(response, __out, "\n" , block5Bytes);
      _writeText(response, __out, "\n" , block6Bytes);
      _writeText(response, __out, "\n" , block7Bytes);
      _writeText(response, __out, "\n" , block8Bytes);
      _writeText(response, __out, "\n" , block9Bytes);
      _writeText(response, __out, "\n" , block10Bytes);
      _writeText(response, __out, "\n" , block11Bytes);
      _writeText(response, __out, "\n" , block12Bytes);
      _writeText(response, __out, "\n\n" , block13Bytes);
      _writeText(response, __out, "\n" , block14Bytes);

  // Declared before the inner try so that the catch, the finally and the trailing forward check
  // can all reach it.
  com.ibm.ccd.common.context.AustinContext ctx = null;



      _writeText(response, __out, "\n\n" , block15Bytes);
      _writeText(response, __out, "\n" , block16Bytes);
      _writeText(response, __out, "\n" , block17Bytes);
      _writeText(response, __out, "\n\n" , block18Bytes);
      _writeText(response, __out, "\n" , block19Bytes);
      _writeText(response, __out, "\n" , block20Bytes);
      _writeText(response, __out, "\n" , block21Bytes);
      _writeText(response, __out, "\n" , block22Bytes);
      _writeText(response, __out, "\n" , block23Bytes);
      _writeText(response, __out, "\n" , block24Bytes);
      _writeText(response, __out, "\n" , block25Bytes);
      _writeText(response, __out, "\n" , block26Bytes);
      _writeText(response, __out, "\n\n" , block27Bytes);

// Response headers are set here while only a little text has been buffered, so the response is
// still uncommitted and the headers can still take effect.
HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, __out, "\n\n" , block28Bytes);
      _writeText(response, __out, "\n\n\n" , block29Bytes);

// Double-checked lookup. The cheap read handles the usual case, and the second read under the
// session lock makes sure concurrent first requests in one session share a single AustinContext
// instead of each storing its own.
ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
if (ctx == null)
  synchronized (session) {
    ctx = (com.ibm.ccd.common.context.AustinContext) session.getAttribute("ctx");
    if (ctx == null) {
      ctx = new com.ibm.ccd.common.context.AustinContext();
      session.setAttribute("ctx", ctx);
    }
  }

      _writeText(response, __out, "\n<html " , block30Bytes);
  // The bidi test uses the locale held in the session context, so a locale changed by the locale
  // parameter later in this request only affects the second html tag and later output.
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      _writeText(response, __out, " dir=\"RTL\" " , block31Bytes);
}
      _writeText(response, __out, ">\n" , block32Bytes);

    // Every later parameter read in this method goes through this wrapper instead of the original
    // request.
    request = new com.ibm.ccd.common.appsvr.current.context.FuzaoRequest(request);
    boolean logPerf = true;

  // A non-empty trigo_login parameter makes the context rebuild itself from the request before the
  // validity check. This lets a request carrying login data pass the check without a separate
  // login step.
  String token = StringUtils.checkString(request.getParameter("trigo_login"), null);

  // login if required und so weiter
  if (token != null) { ctx.initializeContextFromRequest (request);}

  // An invalid security context ends the request here. A return URL is remembered only for the
  // secure-invoker page or for requests that carried a login token, and null is stored otherwise,
  // which replaces any earlier value.
  if (!ctx.getSecurityContext().isValid()) {
      String forwardUrl = null;
      if (subMenu                == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SECURE_INVOKER
      || token != null) {
          // The return URL is the request URI plus the raw query string; for example, /a.jsp with
          // item_id=5 becomes /a.jsp?item_id=5, so the login page can bring the user back with the
          // same parameters.
          forwardUrl = (new StringBuffer()).append(request.getRequestURI()).append("?").append(request.getQueryString()).toString();
      }
      ctx.getGUIContext().setJSPForwardURL(forwardUrl);
      

      _writeText(response, __out, "\n" , block33Bytes);
   // Clears the buffered text so the login page starts on an empty response. The return skips the
   // inner try entirely, so none of its cleanup runs for this path.
   out.clear(); pageContext.forward(   weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ENTER_LOGIN)));
       return; 
  }


// Everything from here to the footer runs inside this try. Any throwable is turned into an error
// redirect script in the catch, and the finally always cleans up the database context, closes the
// performance log and unregisters the thread.
try {

  //section for JSPs only
  FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
  // Resetting the log before the outermost begin gives each request a fresh profile. The finally
  // block ends the same Page:: label and dumps the log under a key.
  ctx.getPerfLog().reset();
  ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));
  boolean invalid = false;
  // The page is marked invalid when it is neither the no-privilege page nor the sign-out page and
  // the user lacks the page's "__view" action. Four page ids are exempt even then. For this page,
  // a user without the view action is marked invalid unless subMenu equals one of the exempt ids.
  if (!( (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_NO_PRIVILEGE)
    || (subMenu == com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT)
         || (ctx.getSecurityContext().hasAccess( com.ibm.ccd.common.security.ObjectActionInfo.getObjectActionId(  ctx.getPageId(subMenu) +   "__view"))  )
     ) &&
     (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_EFF_COMPANY) && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_RENDERER) && 
     (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP) && (subMenu != com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_SIGN_OUT)) {
      invalid = true;
  }
  // Pages flagged as restricted to the Austin context are invalid for any other context, whatever
  // access the user holds.
  if (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()) {
      invalid = true;
  }
  // indexOf equal to 0 means the page id starts with HELP_, and such pages are never marked
  // invalid. The flag is only recorded here; the body section reads it later and prints the
  // warning instead of the page.
  if (invalid && ctx.getPageId(subMenu).indexOf("HELP_") != 0) {
      ctx.setValid(false);
  }

  ctx.getGUIContext().setCurrentSubMenu(subMenu);
  // The context's company id is captured once here and used by the activity log when the context
  // reports isAustin.
  int refCompId  = ctx.getCompanyId();



      _writeText(response, __out, "\n\n" , block35Bytes);
      _writeText(response, __out, "\n" , block36Bytes);
      _writeText(response, __out, "\n" , block37Bytes);
      _writeText(response, __out, "<!-- \n-- Example Co. Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Co. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Co.\n-->\n" , block38Bytes);
      _writeText(response, __out, "\n" , block39Bytes);
      _writeText(response, __out, "\n" , block40Bytes);
      _writeText(response, __out, "\n" , block41Bytes);
      _writeText(response, __out, "\n" , block42Bytes);
      _writeText(response, __out, "\n" , block43Bytes);
      _writeText(response, __out, "\n" , block44Bytes);
      _writeText(response, __out, "\n" , block45Bytes);
      _writeText(response, __out, "\n" , block46Bytes);
      _writeText(response, __out, "\n" , block47Bytes);
      _writeText(response, __out, "\n" , block48Bytes);
      _writeText(response, __out, "\n" , block49Bytes);
      _writeText(response, __out, "\n" , block50Bytes);
      _writeText(response, __out, "\n" , block51Bytes);
      _writeText(response, __out, "\n" , block52Bytes);
      _writeText(response, __out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n" , block53Bytes);
      _writeText(response, __out, "\n" , block54Bytes);
      _writeText(response, __out, "\n" , block55Bytes);

String addJSPopupScriptFontStyle = "";
// When the GB18030_enabled setting is "on", the popup cell gets an extra font-family style. The
// default "off" leaves the attribute empty.
String valueString = Configuration.getValue("GB18030_enabled", "off");
if (valueString.equals("on")) {
  addJSPopupScriptFontStyle = "style=\"font-family:宋体-18030\"";
}

      _writeText(response, __out, "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap " , block56Bytes);
      // Dynamic values go through out.print, while fixed text goes through _writeText. Both write
      // to the same page writer, so the order of output matches the order of the calls.
      out.print( addJSPopupScriptFontStyle );
      _writeText(response, __out, " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n" , block57Bytes);

  // Starts timing the server side of the request. The footer stops the timer, prints the elapsed
  // milliseconds into the performance script and reports them for this page.
  AustinTimer  timer = new AustinTimer();
  String locale = request.getParameter("locale");
  // An absent value, an empty string or the literal text "null" leaves the session locale
  // unchanged. Any other value replaces the locale for this and all later requests in the session,
  // because the context is session-scoped.
  if ((null != locale) && (!locale.equals("")) && (!locale.equals("null"))) {
    String lang = "";
    String country = "";    
    String variant = "";    
    StringTokenizer st = new StringTokenizer(locale, "_");
    if (st.hasMoreTokens())
    {
      lang = st.nextToken();
      if (st.hasMoreTokens())
       {
      country = st.nextToken();
       if (st.hasMoreTokens())
         variant = st.nextToken();
       }
    }
    // The value is split on underscores into at most three parts, and missing parts stay empty.
    // For example, "fr_CA" gives language fr and country CA, and "en" gives language en with an
    // empty country and variant.
    Locale loc = new Locale (lang, country, variant);
    ctx.getLocaleContext().setLocale(loc);
  } 

int loggingKey = 1; 
// Bit 1 of the user's log flag turns on activity logging. A flag of 3 gives 3 & 1 = 1 and inserts
// a row with the user, the company, this page and the current time; a flag of 2 gives 0 and logs
// nothing.
if ((loggingKey & ctx.getSecurityContext().getLogFlag()) == loggingKey) {
    com.ibm.ccd.common.gendb.GenSecLogUseractivity logEntry = new com.ibm.ccd.common.gendb.GenSecLogUseractivity(
    ctx.getSecurityContext().getUserId(), ctx.isAustin() ? refCompId : ctx.getSecurityContext().getCompanyId(),
    subMenu, new java.util.Date());
    com.ibm.ccd.common.gendb.GenSecLogUseractivityTable.insert(ctx, logEntry);
}

  //header section
  ctx.getLocalContext().setPage(subMenu);
  ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
  // A display_look parameter rebuilds the GUI look before any look-dependent output, such as the
  // style sheet and the paragraph markup printed later.
  if (null != request.getParameter("display_look")) ctx.getGUIContext().buildLook(request.getParameter("display_look"));

  


      // Opens the html element again, with the same bidi test as before, followed by the head. By
      // this point the locale may have been changed by the locale parameter.
      _writeText(response, __out, "\n\n<html " , block58Bytes);
  if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      _writeText(response, __out, " dir=\"RTL\" " , block59Bytes);
}
      _writeText(response, __out, ">\n<head>\n<title>" , block60Bytes);
      // The title and the charset in the meta tag come from the context and the shared constants,
      // so every page using this header reports the same content type.
      out.print( Tools.displayTitle(ctx,subMenu));
      _writeText(response, __out, "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" , block61Bytes);
      out.print( Const.CHARSET_VALUE );
      _writeText(response, __out, "\">\n\n" , block62Bytes);
      out.print( UtilBean.getHeadFont() );
      _writeText(response, __out, "\n<script src=\"/js/tools.js\"></script>\n\n" , block63Bytes);

//required js libraries for HTML menu
      _writeText(response, __out, "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n" , block64Bytes);
      _writeText(response, __out, "\n\n" , block65Bytes);

  out.print(ctx.getGUIContext().getLook().getStyleSheet());

      _writeText(response, __out, "\n\n" , block66Bytes);

  out.print(UtilBean.getAppFont(ctx));

      _writeText(response, __out, "\n\n" , block67Bytes);

  // The session timeout is read in seconds, with 60*30 passed in as the fallback. The prompt lead
  // time is one sixth of it, so 1800 seconds gives a 300-second warning.
  int sessionTimeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 60*30);
  int promtTime = sessionTimeOut/6;

      _writeText(response, __out, "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " , block68Bytes);
      // The script threshold in milliseconds is 1000*(timeout - lead). With 1800 and 300 this is
      // 1,500,000 ms, and the prompt appears once that much time has passed since the last post.
      out.print( 1000*(sessionTimeOut - promtTime));
      _writeText(response, __out, ")\n        {\n            if (window.confirm(\"" , block69Bytes);
       // The prompt tells the user how many whole minutes remain: promtTime/60, so 300 seconds
       // shows 5. The integer division truncates, so 299 seconds would show 4.
       out.print( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(promtTime / 60)+""}));
      _writeText(response, __out, "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", " , block70Bytes);
      out.print(     1000*(sessionTimeOut - promtTime));
      _writeText(response, __out, ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", " , block71Bytes);
      out.print(   1000*(sessionTimeOut - promtTime));
      // The popup variant opens a small window, writes a form into it and, if the user confirms,
      // submits the form to keep the session alive. The opener then restarts its own timer with
      // the same threshold.
      _writeText(response, __out, "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= " , block72Bytes);
      out.print( 1000*(sessionTimeOut - promtTime) );
      _writeText(response, __out, ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"" , block73Bytes);
       out.print( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{(promtTime / 60)+""}));
      _writeText(response, __out, "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", " , block74Bytes);
      out.print( 1000*(sessionTimeOut - promtTime) );
      _writeText(response, __out, ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", " , block75Bytes);
      out.print(     1000*(sessionTimeOut - promtTime));
      // Under IE4 the script writes a hidden iframe and a GET form that targets it, so keeping the
      // session alive reloads only the hidden frame; other browsers use the popup function.
      _writeText(response, __out, "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", " , block76Bytes);
      out.print(      1000*(sessionTimeOut - promtTime));
      _writeText(response, __out, ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", " , block77Bytes);
      out.print( 1000*(sessionTimeOut - promtTime));
      _writeText(response, __out, ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n" , block78Bytes);
      out.print( UtilBean.getToolbarPos(ctx));
      _writeText(response, __out, "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n" , block79Bytes);

// Builds the breadcrumb shown in the parent frame. The current page is a bold, unlinked cell, and
// each ancestor menu is put in front of it as a linked cell followed by a separator image.
StringBuffer innerHTML = new StringBuffer();
StringBuffer fullpath = new StringBuffer();
String mainpagename;
TopMenu2 curr = ctx.getMenu(subMenu);
IColorScheme sch = ctx.getGUIContext().getColorScheme(curr.getColorSchemeName());
innerHTML.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
mainpagename = curr.getMainPageName(ctx);
fullpath.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
fullpath.append("<b><font color='#111111'>");
fullpath.append(mainpagename);
fullpath.append("</font></b></td>");

// Each pass puts the parent in front of the path built so far. For page C under B under A, the
// first pass gives B link, separator, C; the second gives A link, separator, B link, separator, C;
// A has no parent, so the loop ends.
while ( null != curr.getParentMenu()) {
  curr = curr.getParentMenu();
  // The top menu, which has no parent, shows its own name; intermediate menus show the name of
  // their main page.
  mainpagename = null ==curr.getParentMenu() ? curr.getName() : curr.getMainPageName(ctx);
  StringBuffer temp = fullpath;
  fullpath = new StringBuffer();
  fullpath.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
  fullpath.append(ctx.getPageURL (curr.getMainPageId()));
  fullpath.append("'><b><font color='#111111'>");
  fullpath.append(mainpagename);
  fullpath.append("</font></b></a></td>");
  // The separator tag comes from the color scheme of the current page's menu, chosen before the
  // walk, so every level uses the same scheme.
  fullpath.append("<td valign='middle'>" + sch.getSeparatorImgTag(ctx) + "</td>");
  fullpath.append(temp);
}
innerHTML.append(fullpath);
innerHTML.append("</tr></table>");

      _writeText(response, __out, "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n" , block80Bytes);
  // Pages that can be added or bookmarked register a link with the left frame. The script walks
  // top.frames[0].frames[0].frames[0] and calls addLink only when every frame and the
  // LastVisitedModule instance exist.
  if(ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {

    String addMyLinkImgName =  "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL (subMenu) + "\">";
    String addToMyLinksImgImpl = "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">" + ctx.getPageTitle(subMenu)+"</td></a>";

      _writeText(response, __out, "\n   page_bookmark_mylinks_submenu_id = '" , block81Bytes);
       out.print( ctx.getPageId(subMenu));
      _writeText(response, __out, "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('" , block82Bytes);
      out.print( subMenu );
      _writeText(response, __out, "', '" , block83Bytes);
      // The anchor and cell markup are joined and escaped for a single-quoted script string,
      // because the markup contains double quotes and its text comes from the page title.
      out.print( StringUtils.escapeForJS(addMyLinkImgName + addToMyLinksImgImpl));
      _writeText(response, __out, "');\n           }\n        }\n    }\n" , block84Bytes);

  }

      _writeText(response, __out, "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"" , block85Bytes);
      // The breadcrumb markup is placed as-is inside a double-quoted script string. The cells
      // built above quote their attributes with single quotes so the literal is not ended early.
      out.print( innerHTML.toString());
      _writeText(response, __out, "\";\n    }\n}\n\n</script>\n\n" , block86Bytes);


// These hidden inputs are printed at body level, outside the version form created later, and carry
// the numeric page id and its string id.
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");


  ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
  //body section
  ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
 // Check for security
  if (!ctx.isValid()) {
      
    // For an invalid page the body shows only a warning paragraph. Resetting the flag afterwards
    // keeps the session-scoped context from blocking the next page the user opens.
    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    out.println(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
    out.println(ctx.getGUIContext().getLook().endParagraph());
    ctx.setValid(true);
  } else {

      _writeText(response, __out, "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"" , block87Bytes);
      // These messages are escaped for double-quoted script strings because they are localized
      // text that may contain quotes or backslashes.
      out.print( StringUtils.escapeForJS( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString() ));
      _writeText(response, __out, "\";\n  this.ITEM_MODIFIED_JS = \"" , block88Bytes);
      out.print( StringUtils.escapeForJS( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString() ));
      _writeText(response, __out, "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = " , block89Bytes);
       out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false");
      _writeText(response, __out, ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = " , block90Bytes);
       // Client-side length checks are switched off only when the default locale is exactly
       // "ja_JP"; any other default gives false.
       out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false");
      _writeText(response, __out, ";\n\n</script>\n" , block91Bytes);
      _writeText(response, __out, "\n\n" , block92Bytes);
      _writeText(response, __out, "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\n<script src=\"/js/tools.js\"></script>\n<script>\n   function submit_item_rollback_form()\n   {\n       var f = document.version_summary_form;\n       if (null != f.selected_version)\n       {\n           var selected_radio = get_selected_radio(f.selected_version);\n           if (null != selected_radio)\n           {\n               f.version_id.value = selected_radio.value;\n               f.doit.value = '" , block93Bytes);
      // The script puts the ROLLBACK value into the doit field only after a version radio is
      // selected. With no selection it shows the localized error and returns false, so the form is
      // not submitted.
      out.print( _ROLLBACK );
      _writeText(response, __out, "';\n               f.submit();\n               return true;\n           }\n       }\n\n       showError('" , block94Bytes);
      out.print( StringUtils.escapeForJS( ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_ERROR_SELECT_VERSION_FOR_ROLLBACK).toString() ));
      _writeText(response, __out, "');\n       return false;\n\n   }\n</script>\n\n" , block95Bytes);

    
    // doit defaults to NOOP when missing. The catalog and item ids pass through Checks before use,
    // and the isItemIdValid and isCatalogIdValid tests below decide whether the page shows
    // anything for the item.
    String doit       = StringUtils.checkString( request.getParameter( "doit"       ), _NOOP );
    int catalogID = Checks.checkCatalogId( request.getParameter( "catalog_id") );
    int       itemID   = Checks.checkItemId   ( request.getParameter( "item_id"    ) );

    String[][] results;
    String     SQL;
    int versionID;
    // The back link is built from the current request and added as the first button, so it comes
    // before the rollback button added later.
    BackLink bl = new BackLink(request);
    ButtonList buttonList = new ButtonList();

    buttonList.addButton(ctx, bl);

    // Both ids must pass validation; otherwise only the invalid-item message is shown and no
    // catalog or item is loaded.
    if ( Checks.isItemIdValid ( itemID ) && Checks.isCatalogIdValid( catalogID ) )
    {
  ICatalog catalog= ctx.getCatalogMgr().getCatalogById( catalogID );
  IItem        item= catalog.getItemById(itemID);

        
  // The rollback runs before the version list is read, so the list drawn afterwards already
  // reflects the rolled-back state.
  if (doit.equals( _ROLLBACK )) {

      // begin the rollback
      ctx.getDBContext().useTransaction();
      try {
    // A missing version_id falls back to 999999999, the same value the statements below write into
    // the next-version columns.
    versionID   = StringUtils.checkInt(request.getParameter("version_id"  ),  999999999 );

    // All six statements are limited to the current company, the chosen catalog and the chosen
    // item. In each table the delete comes first and removes rows from versions after the chosen
    // one. For example, with version 40, rows created in 41 or 45 are removed.
    SQL = "DELETE FROM tctg_ita_item_attributes                  \n" +
    " WHERE ita_company_id =   " + ctx.getCompanyId() + "  \n"+
    "   AND ita_version_id >   " + versionID + "  \n" +
    "   AND ita_catalog_id =   " + catalog.getId() + "  \n" +
    "   AND ita_item_id =      " + item.getId() + "  \n" ;
    ctx.getDBContext().executeUpdate(SQL);
    
    // Rows that survive the delete and whose next version id is at or above the chosen version get
    // 999999999. A row from version 30 with next version 42 is therefore reopened as current when
    // rolling back to 40.
    SQL = "UPDATE tctg_ita_item_attributes                             \n" +
    "   SET ita_next_version_id  =   999999999 \n" +
    " WHERE ita_company_id       =   " + ctx.getCompanyId() + " \n"+
    "   AND ita_next_version_id >=   " + versionID +" \n" +
    "   AND ita_catalog_id       =   " + catalog.getId() +" \n" +
    "   AND ita_item_id          =   " + item.getId() + " \n" ;
    ctx.getDBContext().executeUpdate(SQL);
    
    // Same delete for category-map rows, matching on the icm_ columns for the same company,
    // catalog and item.
    SQL = "DELETE FROM tctg_icm_item_category_map                \n" +
    " WHERE icm_company_id =   " + ctx.getCompanyId() + " \n"+
    "   AND icm_version_id >   " + versionID +" \n" +
    "   AND icm_catalog_id =   " + catalog.getId() +" \n" +
    "   AND icm_item_id =      " + item.getId() +" \n" ;
    ctx.getDBContext().executeUpdate(SQL);
    
    // The reopen step for category-map rows also requires a category row with cat_next_version_id
    // 999999999 whose id matches the mapped category. A mapped category id of -3 passes the check
    // whenever any such category row exists.
    SQL = "UPDATE tctg_icm_item_category_map                                \n" +
    "   SET icm_next_version_id       =   999999999 \n" +
    " WHERE icm_company_id            =   " + ctx.getCompanyId() + " \n"+
    "   AND icm_next_version_id      >=   " + versionID + " \n"+
    "   AND icm_catalog_id            =   " + catalog.getId() + " \n"+
    "   AND icm_item_id               =   " + item.getId() + " \n"+
    "   AND exists (select                             \n" +
    "               1                                  \n" +
    "               from tctg_cat_category             \n" +
    "               where (cat_id = icm_category_id    \n" +
    "               or icm_category_id      = "  + -3 + ")\n" +
    "               and cat_next_version_id = "  +  999999999 + ")\n" ;
    ctx.getDBContext().executeUpdate(SQL);
    
    // The item table keys the catalog through itm_container_id and the item through itm_id;
    // otherwise the delete follows the same pattern.
    SQL = "DELETE FROM tctg_itm_item                            \n" +
    " WHERE itm_company_id =   " + ctx.getCompanyId() + "\n" +
    "   AND itm_version_id >   " + versionID + "\n" +
    "   AND itm_container_id =   " + catalog.getId() + "\n" +
    "   AND itm_id         =   " + item.getId() + "\n" ;
    ctx.getDBContext().executeUpdate(SQL);
    
    // Reopens the surviving item rows in the same way, so the item row, its attributes and its
    // category mappings all end at the chosen version.
    SQL = "UPDATE tctg_itm_item                                        \n" +
    "   SET itm_next_version_id  =   999999999 \n" +
    " WHERE itm_company_id       =   " + ctx.getCompanyId() + " \n"+
    "   AND itm_next_version_id >=   " + versionID + " \n" +
    "   AND itm_container_id       =   " + catalog.getId() + " \n" +
    "   AND itm_id               =   " + item.getId() + " \n" ;
    ctx.getDBContext().executeUpdate(SQL);
    
    // All six statements commit together as one transaction, and the success message is shown only
    // after the commit returns.
    ctx.getDBContext().commit();
    out.println(UtilBean.showResult(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_ITEM_ROLLBACK_SUCCESSFUL).toString()));
      } catch (AustinException ce) {
    // An AustinException from any statement rolls back all six together, and the localized message
    // is shown with the exception text appended. Other throwables skip this catch and reach the
    // outer catch.
    ctx.getDBContext().rollback();
    out.println(UtilBean.showError (ctx,  ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_ERROR_ERROR_DURING_ITEM_ROLLBACK_TRANSACTION_CANCELLED).toString() + ce));
      }
  } // end if doit

        //output to jsp

        
        SQL = "select ver_id, ver_date, ver_type, ver_name from tctg_ver_version where ver_id in (select distinct itm_next_version_id from tctg_itm_item where itm_id = " + itemID + ") order by ver_id desc";
    // Reads the versions that appear as next-version ids on rows for this item id, newest id
    // first. Each row gives id, date, type and name, in that column order.
    results =  ctx.getDBContext().executeQuery(SQL);

    // The form posts back to this same page. The catalog and item ids and the back link travel
    // with it, so the next request can rebuild the same list.
    out.println("<form method='post' name='version_summary_form' action='" +  Tools.getURL( ctx, subMenu) + "'>");
    out.println("<input type='hidden' name='catalog_id' value='" + catalog.getId() + "' >");
    out.println("<input type='hidden' name='item_id' value='" + item.getId() + "' >");
    // version_id starts empty and doit starts as NOOP; the submit script fills in both before
    // posting a rollback.
    out.println("<input type='hidden' name='version_id'>");
    out.println("<input type='hidden' name='doit' value='" + _NOOP + "' >");
    out.println(bl.getIntoForm());

    // The first caption is blank because that column holds the radio buttons. The same array
    // supplies the table headers and is then refilled for each row.
    String [] captions= {
              "",
        ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_DATE).toString(),
        ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_TYPE).toString(),
        ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.GENERAL_INFO_NAME).toString()
    };

    // Every column can be sorted except the radio column.
    boolean[] sortable = {false, true, true, true};
    TableBean tb = new TableBean(request, ctx, subMenu, ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_VERSION_SUMMARY_FOR_ITEM).toString() + item.getPrimaryKey(),
                                 captions.length, captions, null, "");

    tb.setMsgIfEmpty(ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_NO_PREVIOUS_VERSIONS_FOUND).toString());
    tb.setSortColumns(sortable);
    // Each row's radio button carries the version id as its value, and all buttons share the name
    // selected_version. The stored date is converted for display and formatted, and the type name
    // stored in the database is mapped to its localized enum text.
    for (int cur = 0; cur < results.length; cur++) {
        RadioInputCtrl radioBut = new RadioInputCtrl(ctx, "selected_version", results[cur][0], false);
        Date employeeEntry=ctx.getDateContext().dateFromDB(results[cur][1]);
        captions[0] = radioBut.toString();
        captions[1] = ctx.getDateContext().formatJava4DBDateTime(ctx.getDateContext().addDateForDisplay(employeeEntry));
        captions[2] = CtgVersionEnum.getEnumFromDbName(results[cur][2]).toString(ctx);
        // Version names come from the database and are HTML-escaped before going into the table
        // cell; a null name stays null.
        captions[3] = _escapeHtml(results[cur][3]);
        tb.addRow(captions);
    }

    out.println(tb.displayTable());

    out.println("</form>");

    // The rollback button is added only when at least one version was listed. An empty list shows
    // the no-previous-versions message and offers only the back link.
    if ( results.length > 0 ) {
        buttonList.addButton( UtilBean.getSubmitButtonJS(ctx, ctx.getMap(com.ibm.ccd.common.locale.ResourceList.CATALOG_MAP_ROLLBACK_ITEM),
            ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_ROLLBACK_ITEM_TO_PREVIOUS_VERSION).toString() , "onclick='submit_item_rollback_form(); return false;'", true, null));
    }
    } else {
        // Reached when either id fails validation. No database query runs on this path.
        out.print(UtilBean.showResult(ctx,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.CATEGORY_INFO_INVALID_ITEM).toString()));
    }

      _writeText(response, __out, "\n\n" , block96Bytes);
      // The scroller and the button list are printed after the form closes, and their buttons act
      // on the form through the onclick script.
      out.print(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));
      _writeText(response, __out, "\n" , block97Bytes);
      out.print( buttonList.display());
      _writeText(response, __out, "\n" , block98Bytes);
      out.print(TableBean.displayForm(ctx, request, subMenu));
      _writeText(response, __out, "\n\n\n" , block99Bytes);
      _writeText(response, __out, "\n" , block100Bytes);
      _writeText(response, __out, "\n" , block101Bytes);
      _writeText(response, __out, "\n" , block102Bytes);
      _writeText(response, __out, "\n\n\n<!-- start footer -->\n\n" , block103Bytes);



  } // end if security


  // Ends the body timing label begun before the security check, on both the warning path and the
  // normal path.
  ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));


      _writeText(response, __out, "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n" , block104Bytes);
   
  // Timing failures are printed and ignored so the footer and the closing tags are still written.
  try {
  timer.stop();

  out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
  AustinPerformance.update(subMenu, timer.getDiff());
  
  }
  catch (Throwable t) {t.printStackTrace();}

      _writeText(response, __out, "\n// alert(sPerformance);\n</script>\n\n" , block105Bytes);

  out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
  
  

      _writeText(response, __out, "\n\n</body>\n</html>\n" , block106Bytes);
      _writeText(response, __out, "\n" , block107Bytes);
      _writeText(response, __out, "\n" , block108Bytes);
      _writeText(response, __out, "\n" , block109Bytes);
      _writeText(response, __out, "\n" , block110Bytes);
      _writeText(response, __out, "\n" , block111Bytes);
      _writeText(response, __out, "\n" , block112Bytes);
      _writeText(response, __out, "\n" , block113Bytes);
      _writeText(response, __out, "\n" , block114Bytes);
      _writeText(response, __out, "\n" , block115Bytes);
      _writeText(response, __out, "\n" , block116Bytes);
      _writeText(response, __out, "\n" , block117Bytes);
      _writeText(response, __out, "\n\n" , block118Bytes);
      _writeText(response, __out, "\n" , block119Bytes);
} catch (Throwable t) {
 // The default error output is a script that sends the top window to the static error page with
 // the user's locale setting, or an empty locale when none is set.
 String exceptionPageOut = "<script language=\"JavaScript\">\n" +
                           "top.document.location.href = \"" + Tools.getURL( ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_STATIC_ERROR) +
                           "?locale=" + StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(com.ibm.ccd.common.enums.gen.UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "") + "\"\n" +
                           "</script>\n";
try{
  // AustinException is treated as expected and not logged here; any other throwable is logged with
  // its stack trace.
  if (!(t instanceof com.ibm.ccd.common.error.AustinException)) {
        Logger.getLogger("jsp.footer").error("Not an AustinException", t);
    }

    //invoke stack trace printout only if exception_visible is true
    String visible = Configuration.getValue("exception_visible", "");

    // The stack trace replaces the redirect only when exception_visible is "true" and the context
    // reports isAustin; any other setting keeps the redirect.
    if ("true".equals(visible) && ctx.isAustin()) {
        CharArrayWriter caw = new CharArrayWriter(1000);
        PrintWriter pw = new PrintWriter(caw);
        t.printStackTrace(pw);
        exceptionPageOut = UtilBean.showError(ctx, caw.toString());
        pw.close();

    }

  } catch (Throwable t1) {  } finally {
  // Runs even if building the error output failed, so the user always gets either the redirect or
  // the stack trace.
  out.println(exceptionPageOut);
  }
} finally {
  // Cleans up the page's database context first, then uses a new transaction for the performance
  // data. That transaction is committed, or rolled back and logged on failure, and always cleaned
  // up.
  try {
  ctx.getDBContext().cleanUp();
   //section for JSPs only
  ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));

  ctx.getDBContext().useTransaction();

  // Dumping the log returns the profile key that the popup link passes as profile_id.
  int key = ctx.getPerfLog().dump();
  try {
      // The profile link appears only when the session holds a PERF_POPUP value; a failure here is
      // logged and does not stop the commit.
      if ((null != ctx.getSessionContext().getFromSession("PERF_POPUP")) && logPerf) {
          String url     =  Tools.getURL(ctx, com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + key;
          String js      = "onClick=\"openTrigoPopupWin('" + url + "'); return false;\"";
          String imgName =
              "<b><u> Page Profile </u></b>";
          out.println(UtilBean.showResult(ctx, "Profile info for " + key + " ready at " + UtilBean.getSubmitButtonJS(ctx, imgName, js, false, null)));
      }
  } catch (Throwable t) {
      Logger.getLogger("jsp.footer").error("Could not display popup", t);
  }


  ctx.getDBContext().commit();
  } catch (Throwable t) {
  ctx.getDBContext().rollback();
  t.printStackTrace();
  Logger.getLogger("jsp.footer").error("Performance: rollback", t);
  }
  finally {
  ctx.getDBContext().cleanUp();
  }
  // Runs after the nested cleanup whether the performance transaction succeeded or not, pairing
  // with the registerJSP call made at the start of the inner try.
  FuzaoThread.unregisterThread();

  
} // end finally
     // A forward stored in the GUI context during the request takes over after the page is
     // rendered. The buffered output is cleared and control passes to the stored URL.
     if ((null!=ctx)&&(null!=ctx.getGUIContext())&&(ctx.getGUIContext().isJSPForwardSet())) {
      StringBuffer associatedParams = new StringBuffer("");
         HashMap params = ctx.getGUIContext().getJSPForwardParams();
         if ((null!=params)&&(params.size()>0)) {
            int i= 0;
            // Parameters are joined as ?k=v&k2=v2 in the HashMap's iteration order, which is not
            // the order they were added. Keys and values are appended as they are, without URL
            // encoding.
            for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
              Map.Entry entry = (Map.Entry)it.next();
              String key = (String)entry.getKey();
              String value = (String)entry.getValue();
              if (i==0) {
                associatedParams.append("?" + key + "=" + value + "");
              } else {
                associatedParams.append("&" + key + "=" + value + "");
              }

              i++;
            }
         }
        // The query part is turned into UTF-8 bytes and read back as ISO8859-1, so each byte
        // becomes one character. For example, é becomes two characters, one per UTF-8 byte.
        String url = ctx.getGUIContext().getJSPForwardURL() + new String(
        associatedParams.toString().getBytes("UTF-8"), "ISO8859-1");
        // Clearing the stored URL keeps the next request in this session from forwarding again.
        ctx.getGUIContext().setJSPForwardURL(null);
        out.clear(); pageContext.forward(url);
        return;
     }

      _writeText(response, __out, "\n" , block120Bytes);
      _writeText(response, __out, "\n" , block121Bytes);
      _writeText(response, __out, "\n" , block122Bytes);
    } catch (Throwable t) {
      while (__out != null && __out != _originalOut) __out = pageContext.popBody();
      // The while loop above pops any nested body writers until the original writer is current
      // again. The throwable is then handed to the container's page exception handling.
      if (out != null)
        out = _originalOut;
      ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
