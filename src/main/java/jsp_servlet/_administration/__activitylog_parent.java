/*
 * Renders one administration page for the session's context and stops at the login page when the
 * session's security context is not valid. Request handling runs in _jspService: it ensures a
 * context object exists in the session, checks the page's view privilege, records user activity
 * when the log flag asks for it, and writes a header with a session-timeout script and a
 * breadcrumb trail. The body then shows one paragraph for each of three linked pages the user may
 * view, and the footer reports timings. Afterwards the database context is committed or rolled
 * back, and the request may be forwarded to a URL stored in the GUI context. Fixed markup lives in
 * paired String and byte[] constants that _writeText emits, and _isStale and _staticIsStale report
 * whether the page or its included fragments have changed on disk.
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
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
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

/**
 * Servlet for the page whose id is held in subMenu; it implements StaleIndicator so the container
 * can ask whether the page or any of its included fragments needs to be reloaded.
 */
public final class __activitylog_parent extends JspBase implements StaleIndicator {


  /**
   * Page id that drives almost every lookup below: the access check, the performance-log labels,
   * the activity-log row, the title, the menu, the bookmark link and the hidden pageId field. It
   * is static and not final, so one assignment would change it for every request served by this
   * class.
   */
  static int subMenu = ResourceList.PAGE_OBJ_ADM_ALG_PARENT;

/**
 * Asks the servlet context, cast to StaleChecker, about six resources, the page first and then
 * five include files, each against its recorded timestamp. It returns true at the first stale
 * resource without checking the rest, and false only when all six are current.
 */
public boolean _isStale() {
  StaleChecker checker = (StaleChecker)this.getServletConfig().getServletContext();
  final String cachedMD5 = null;

  long 		parentTime = 0L;

  // A failed cast at the line above throws ClassCastException, so the container's servlet context
  // must implement StaleChecker for this method to work.
  if (checker.isResourceStale("/administration/activitylog_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  return false;
}
/**
 * Same six checks and the same order as _isStale, but the checker is passed in, so no servlet
 * instance is needed. If an include is added or removed, both lists must change together or the
 * two methods will disagree.
 */
public static boolean _staticIsStale(StaleChecker checker) {
  final String cachedMD5 = null;

  long 		parentTime = 0L;

  if (checker.isResourceStale("/administration/activitylog_parent.jsp", 1191434728000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  if (checker.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
    return true;
  }
  return false;
}
  /**
   * Static initializers run in source order, and this flag is declared above every block field, so
   * it is already true before the first _getBytes call. If it were moved below them, a false set
   * by a failed encoding would be overwritten with true, and _writeText would then hand null
   * arrays to the ByteWriter.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  
  /**
   * Charset used to pre-encode every text block once, when the class loads.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO8859_1";

  /**
   * Emits one fixed text block. The fast path writes the pre-encoded bytes straight to the writer
   * and requires the writer to be a WebLogic ByteWriter, otherwise the cast throws. The slow path
   * prints the string and lets the writer encode it with the response's current charset.
   */
  private static void _writeText(ServletResponse response,
                          JspWriter writer,
                          String unencoded, byte[] encoded)
    throws IOException {

    // Both conditions are checked on every call, so a response whose charset is changed partway
    // through rendering switches to the print path from that block onward.
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response))
      ((ByteWriter)writer).write(encoded, unencoded);
    else
      writer.print(unencoded);
  }

  /**
   * Check to see if the CharacterEncoding for the response has changed.
   */
  private static boolean _hasEncodingChanged(ServletResponse response)
  {
    // Returns false only for four charset names (ISO-8859-1, Cp1252, ISO8859_1 and ASCII), whose
    // output the ISO8859_1 bytes are taken to match; any other name returns true. For example,
    // "UTF-8" returns true and forces print. A null encoding also returns true, because every
    // equals test fails.
    String encoding = response.getCharacterEncoding();
    if ("ISO-8859-1".equals(encoding) ||
        "Cp1252".equals(encoding) ||
        "ISO8859_1".equals(encoding) ||
        "ASCII".equals(encoding))
      return false;
    else if ("ISO8859_1".equals(encoding))
        return false;
    else
      return true;
  }

  /**
   * Encodes a block once with ISO8859_1. If the charset is not supported it returns null and
   * clears _WL_ENCODED_BYTES_OK for the whole class, so every later write goes through print and
   * no null array reaches ByteWriter.write.
   */
  private static byte[] _getBytes(String chars) {
    try {
      return chars.getBytes(_WL_ORIGINAL_ENCODING);
    }
    catch (UnsupportedEncodingException uee) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Leading HTML comment block, written first on every response, including responses that end in a
   * forward to the login page.
   */
  private static final String  _wl_block0 ="<!---- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- \u00a9 Copyright Acme Software Ltd. 2000, 2007 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure\n -- restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n-->\n\n";
  private static final byte[]  _wl_block0Bytes = _getBytes(_wl_block0);


  private static final String  _wl_block1 ="\n";
  private static final byte[]  _wl_block1Bytes = _getBytes(_wl_block1);


  private static final String  _wl_block2 ="\n";
  private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);


  private static final String  _wl_block3 ="\n";
  private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);


  private static final String  _wl_block4 ="\n";
  private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);


  private static final String  _wl_block5 ="\n";
  private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);


  private static final String  _wl_block6 ="\n";
  private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);


  private static final String  _wl_block7 ="\n";
  private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);


  private static final String  _wl_block8 ="\n";
  private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);


  private static final String  _wl_block9 ="\n";
  private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);


  private static final String  _wl_block10 ="\n";
  private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);


  private static final String  _wl_block11 ="\n\n";
  private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);


  private static final String  _wl_block12 ="\n\n";
  private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);


  private static final String  _wl_block13 ="\n\n\n";
  private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);


  /**
   * Opening of an html tag that is left open so the optional RTL attribute in the next block can
   * be inserted before block 16 closes it.
   */
  private static final String  _wl_block14 ="\n<html ";
  private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);


  /**
   * Emitted only when the context locale is a bidi region. The same fragment is repeated in block
   * 43 for the second html tag.
   */
  private static final String  _wl_block15 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);


  private static final String  _wl_block16 =">\n";
  private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);


  private static final String  _wl_block17 ="\n";
  private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);


  private static final String  _wl_block18 ="\n";
  private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);


  private static final String  _wl_block19 ="\n\n";
  private static final byte[]  _wl_block19Bytes = _getBytes(_wl_block19);


  private static final String  _wl_block20 ="\n";
  private static final byte[]  _wl_block20Bytes = _getBytes(_wl_block20);


  private static final String  _wl_block21 ="\n";
  private static final byte[]  _wl_block21Bytes = _getBytes(_wl_block21);


  /**
   * Second HTML comment block, written after the access checks, at the start of the header
   * section.
   */
  private static final String  _wl_block22 ="<!-- \n-- Acme Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Acme Software Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n-->\n";
  private static final byte[]  _wl_block22Bytes = _getBytes(_wl_block22);


  private static final String  _wl_block23 ="\n";
  private static final byte[]  _wl_block23Bytes = _getBytes(_wl_block23);


  private static final String  _wl_block24 ="\n";
  private static final byte[]  _wl_block24Bytes = _getBytes(_wl_block24);


  private static final String  _wl_block25 ="\n";
  private static final byte[]  _wl_block25Bytes = _getBytes(_wl_block25);


  private static final String  _wl_block26 ="\n";
  private static final byte[]  _wl_block26Bytes = _getBytes(_wl_block26);


  private static final String  _wl_block27 ="\n";
  private static final byte[]  _wl_block27Bytes = _getBytes(_wl_block27);


  private static final String  _wl_block28 ="\n";
  private static final byte[]  _wl_block28Bytes = _getBytes(_wl_block28);


  private static final String  _wl_block29 ="\n";
  private static final byte[]  _wl_block29Bytes = _getBytes(_wl_block29);


  private static final String  _wl_block30 ="\n";
  private static final byte[]  _wl_block30Bytes = _getBytes(_wl_block30);


  private static final String  _wl_block31 ="\n";
  private static final byte[]  _wl_block31Bytes = _getBytes(_wl_block31);


  private static final String  _wl_block32 ="\n";
  private static final byte[]  _wl_block32Bytes = _getBytes(_wl_block32);


  private static final String  _wl_block33 ="\n";
  private static final byte[]  _wl_block33Bytes = _getBytes(_wl_block33);


  private static final String  _wl_block34 ="\n";
  private static final byte[]  _wl_block34Bytes = _getBytes(_wl_block34);


  private static final String  _wl_block35 ="\n";
  private static final byte[]  _wl_block35Bytes = _getBytes(_wl_block35);


  private static final String  _wl_block36 ="\n";
  private static final byte[]  _wl_block36Bytes = _getBytes(_wl_block36);


  /**
   * Script include written once per page, before the popup helper script.
   */
  private static final String  _wl_block37 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
  private static final byte[]  _wl_block37Bytes = _getBytes(_wl_block37);


  private static final String  _wl_block38 ="\n";
  private static final byte[]  _wl_block38Bytes = _getBytes(_wl_block38);


  private static final String  _wl_block39 ="\n";
  private static final byte[]  _wl_block39Bytes = _getBytes(_wl_block39);


  /**
   * Opening of the popup helper script. The tag is left open at a td element so that fontStyle,
   * which is empty or a style attribute, can be printed into it before block 41 continues.
   */
  private static final String  _wl_block40 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
  private static final byte[]  _wl_block40Bytes = _getBytes(_wl_block40);


  /**
   * Remainder of the client-side show() function. It measures the popup with a hidden first show
   * and then shows it at the event offset. The second initialTime assignment at its end resets the
   * client timer that block 100 reads.
   */
  private static final String  _wl_block41 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
  private static final byte[]  _wl_block41Bytes = _getBytes(_wl_block41);


  private static final String  _wl_block42 ="\n\n<html ";
  private static final byte[]  _wl_block42Bytes = _getBytes(_wl_block42);


  private static final String  _wl_block43 =" dir=\"RTL\" ";
  private static final byte[]  _wl_block43Bytes = _getBytes(_wl_block43);


  /**
   * Opens the head and title, and the page title is printed between this block and block 45.
   */
  private static final String  _wl_block44 =">\n<head>\n<title>";
  private static final byte[]  _wl_block44Bytes = _getBytes(_wl_block44);


  /**
   * Ends with an unfinished meta charset value, so Const.CHARSET_VALUE must be printed next,
   * before block 46 closes the attribute.
   */
  private static final String  _wl_block45 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
  private static final byte[]  _wl_block45Bytes = _getBytes(_wl_block45);


  private static final String  _wl_block46 ="\">\n\n";
  private static final byte[]  _wl_block46Bytes = _getBytes(_wl_block46);


  private static final String  _wl_block47 ="\n<script src=\"/js/tools.js\"></script>\n\n";
  private static final byte[]  _wl_block47Bytes = _getBytes(_wl_block47);


  private static final String  _wl_block48 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
  private static final byte[]  _wl_block48Bytes = _getBytes(_wl_block48);


  private static final String  _wl_block49 ="\n\n";
  private static final byte[]  _wl_block49Bytes = _getBytes(_wl_block49);


  private static final String  _wl_block50 ="\n\n";
  private static final byte[]  _wl_block50Bytes = _getBytes(_wl_block50);


  private static final String  _wl_block51 ="\n\n";
  private static final byte[]  _wl_block51Bytes = _getBytes(_wl_block51);


  /**
   * First of the session-timeout script fragments, blocks 52 to 62. Each one ends where a number
   * or message must be printed, and they only work in the exact order used in _jspService.
   */
  private static final String  _wl_block52 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block52Bytes = _getBytes(_wl_block52);


  private static final String  _wl_block53 =")\n        {\n            if (window.confirm(\"";
  private static final byte[]  _wl_block53Bytes = _getBytes(_wl_block53);


  private static final String  _wl_block54 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block54Bytes = _getBytes(_wl_block54);


  private static final String  _wl_block55 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block55Bytes = _getBytes(_wl_block55);


  /**
   * The threshold printed after this block is compared with the milliseconds since the last post.
   * It is the same value as the setTimeout delays, so a warning can only be due once the full
   * delay has passed.
   */
  private static final String  _wl_block56 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
  private static final byte[]  _wl_block56Bytes = _getBytes(_wl_block56);


  private static final String  _wl_block57 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
  private static final byte[]  _wl_block57Bytes = _getBytes(_wl_block57);


  private static final String  _wl_block58 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block58Bytes = _getBytes(_wl_block58);


  private static final String  _wl_block59 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block59Bytes = _getBytes(_wl_block59);


  /**
   * Chooses between the IE4 variant, which posts a hidden form into a zero-size iframe, and the
   * popup variant, which opens a small window. The variant's timer is armed with the delay printed
   * next.
   */
  private static final String  _wl_block60 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
  private static final byte[]  _wl_block60Bytes = _getBytes(_wl_block60);


  private static final String  _wl_block61 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
  private static final byte[]  _wl_block61Bytes = _getBytes(_wl_block61);


  private static final String  _wl_block62 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
  private static final byte[]  _wl_block62Bytes = _getBytes(_wl_block62);


  /**
   * Closes the head and opens the body, whose onload calls a client function named doInitialStuff.
   */
  private static final String  _wl_block63 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
  private static final byte[]  _wl_block63Bytes = _getBytes(_wl_block63);


  /**
   * Opens the content div and declares the bookmark variables, which keep their empty defaults
   * when the bookmark branch below is skipped.
   */
  private static final String  _wl_block64 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
  private static final byte[]  _wl_block64Bytes = _getBytes(_wl_block64);


  private static final String  _wl_block65 ="\n   page_bookmark_mylinks_submenu_id = '";
  private static final byte[]  _wl_block65Bytes = _getBytes(_wl_block65);


  /**
   * Adds a link to the left frame's LastVisitedModule only if every frame and object along
   * top.frames[0].frames[0].frames[0] exists. The page id and link are printed between this block
   * and block 68.
   */
  private static final String  _wl_block66 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
  private static final byte[]  _wl_block66Bytes = _getBytes(_wl_block66);


  private static final String  _wl_block67 ="', '";
  private static final byte[]  _wl_block67Bytes = _getBytes(_wl_block67);


  private static final String  _wl_block68 ="');\n           }\n        }\n    }\n";
  private static final byte[]  _wl_block68Bytes = _getBytes(_wl_block68);


  /**
   * Writes the breadcrumb HTML into the parent document's path_of_active_page element. The HTML is
   * printed inside a double-quoted JS string, so it must contain no unescaped double quotes.
   */
  private static final String  _wl_block69 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
  private static final byte[]  _wl_block69Bytes = _getBytes(_wl_block69);


  private static final String  _wl_block70 ="\";\n    }\n}\n\n</script>\n\n";
  private static final byte[]  _wl_block70Bytes = _getBytes(_wl_block70);


  /**
   * Opens the smartrenderer script. Blocks 71 to 75 alternate with printed values, which are two
   * JS-escaped messages, the bidi flag and the length-check flag.
   */
  private static final String  _wl_block71 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
  private static final byte[]  _wl_block71Bytes = _getBytes(_wl_block71);


  private static final String  _wl_block72 ="\";\n  this.ITEM_MODIFIED_JS = \"";
  private static final byte[]  _wl_block72Bytes = _getBytes(_wl_block72);


  private static final String  _wl_block73 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
  private static final byte[]  _wl_block73Bytes = _getBytes(_wl_block73);


  private static final String  _wl_block74 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
  private static final byte[]  _wl_block74Bytes = _getBytes(_wl_block74);


  private static final String  _wl_block75 =";\n\n</script>\n";
  private static final byte[]  _wl_block75Bytes = _getBytes(_wl_block75);


  private static final String  _wl_block76 ="\n";
  private static final byte[]  _wl_block76Bytes = _getBytes(_wl_block76);


  private static final String  _wl_block77 ="\n";
  private static final byte[]  _wl_block77Bytes = _getBytes(_wl_block77);


  private static final String  _wl_block78 ="\n";
  private static final byte[]  _wl_block78Bytes = _getBytes(_wl_block78);


  private static final String  _wl_block79 ="\n";
  private static final byte[]  _wl_block79Bytes = _getBytes(_wl_block79);


  private static final String  _wl_block80 ="\n";
  private static final byte[]  _wl_block80Bytes = _getBytes(_wl_block80);


  private static final String  _wl_block81 ="\n";
  private static final byte[]  _wl_block81Bytes = _getBytes(_wl_block81);


  private static final String  _wl_block82 ="\n";
  private static final byte[]  _wl_block82Bytes = _getBytes(_wl_block82);


  private static final String  _wl_block83 ="\n";
  private static final byte[]  _wl_block83Bytes = _getBytes(_wl_block83);


  private static final String  _wl_block84 ="\n";
  private static final byte[]  _wl_block84Bytes = _getBytes(_wl_block84);


  private static final String  _wl_block85 ="\n";
  private static final byte[]  _wl_block85Bytes = _getBytes(_wl_block85);


  private static final String  _wl_block86 ="\n";
  private static final byte[]  _wl_block86Bytes = _getBytes(_wl_block86);


  private static final String  _wl_block87 ="\n";
  private static final byte[]  _wl_block87Bytes = _getBytes(_wl_block87);


  private static final String  _wl_block88 ="\n";
  private static final byte[]  _wl_block88Bytes = _getBytes(_wl_block88);


  private static final String  _wl_block89 ="\n";
  private static final byte[]  _wl_block89Bytes = _getBytes(_wl_block89);


  private static final String  _wl_block90 ="\n";
  private static final byte[]  _wl_block90Bytes = _getBytes(_wl_block90);


  private static final String  _wl_block91 ="\n";
  private static final byte[]  _wl_block91Bytes = _getBytes(_wl_block91);


  private static final String  _wl_block92 ="\n";
  private static final byte[]  _wl_block92Bytes = _getBytes(_wl_block92);


  private static final String  _wl_block93 ="\n";
  private static final byte[]  _wl_block93Bytes = _getBytes(_wl_block93);


  private static final String  _wl_block94 ="\n";
  private static final byte[]  _wl_block94Bytes = _getBytes(_wl_block94);


  private static final String  _wl_block95 ="\n";
  private static final byte[]  _wl_block95Bytes = _getBytes(_wl_block95);


  private static final String  _wl_block96 ="\n";
  private static final byte[]  _wl_block96Bytes = _getBytes(_wl_block96);


  private static final String  _wl_block97 ="\n";
  private static final byte[]  _wl_block97Bytes = _getBytes(_wl_block97);


  private static final String  _wl_block98 ="\n";
  private static final byte[]  _wl_block98Bytes = _getBytes(_wl_block98);


  /**
   * Marks the start of the footer. It is written only in the valid branch, after the back link.
   */
  private static final String  _wl_block99 ="\n\n\n<!-- start footer -->\n\n";
  private static final byte[]  _wl_block99Bytes = _getBytes(_wl_block99);


  /**
   * Starts the client-side performance string from initialTime. The server adds its own figure
   * through the println that follows this block.
   */
  private static final String  _wl_block100 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
  private static final byte[]  _wl_block100Bytes = _getBytes(_wl_block100);


  private static final String  _wl_block101 ="\n// alert(sPerformance);\n</script>\n\n";
  private static final byte[]  _wl_block101Bytes = _getBytes(_wl_block101);


  /**
   * Closes the body and html. Text written after this, including the profile popup and forwards,
   * ends up after the closing html tag or replaces the page.
   */
  private static final String  _wl_block102 ="\n\n</body>\n</html>\n";
  private static final byte[]  _wl_block102Bytes = _getBytes(_wl_block102);


  private static final String  _wl_block103 ="\n";
  private static final byte[]  _wl_block103Bytes = _getBytes(_wl_block103);


  private static final String  _wl_block104 ="\n";
  private static final byte[]  _wl_block104Bytes = _getBytes(_wl_block104);


  private static final String  _wl_block105 ="\n";
  private static final byte[]  _wl_block105Bytes = _getBytes(_wl_block105);


  private static final String  _wl_block106 ="\n";
  private static final byte[]  _wl_block106Bytes = _getBytes(_wl_block106);


  private static final String  _wl_block107 ="\n";
  private static final byte[]  _wl_block107Bytes = _getBytes(_wl_block107);


  private static final String  _wl_block108 ="\n";
  private static final byte[]  _wl_block108Bytes = _getBytes(_wl_block108);


  private static final String  _wl_block109 ="\n";
  private static final byte[]  _wl_block109Bytes = _getBytes(_wl_block109);


  private static final String  _wl_block110 ="\n";
  private static final byte[]  _wl_block110Bytes = _getBytes(_wl_block110);


  private static final String  _wl_block111 ="\n";
  private static final byte[]  _wl_block111Bytes = _getBytes(_wl_block111);


  private static final String  _wl_block112 ="\n";
  private static final byte[]  _wl_block112Bytes = _getBytes(_wl_block112);


  private static final String  _wl_block113 ="\n";
  private static final byte[]  _wl_block113Bytes = _getBytes(_wl_block113);


  private static final String  _wl_block114 ="\n\n";
  private static final byte[]  _wl_block114Bytes = _getBytes(_wl_block114);


  private static final String  _wl_block115 ="\n";
  private static final byte[]  _wl_block115Bytes = _getBytes(_wl_block115);


  private static final String  _wl_block116 ="\n";
  private static final byte[]  _wl_block116Bytes = _getBytes(_wl_block116);


  private static final String  _wl_block117 ="\n";
  private static final byte[]  _wl_block117Bytes = _getBytes(_wl_block117);


  private static final String  _wl_block118 ="\n";
  private static final byte[]  _wl_block118Bytes = _getBytes(_wl_block118);



  /**
   * Handles one request from session setup to the final forward. An invalid security context stops
   * early with a forward to the login page. Otherwise the header and body are written inside a try
   * whose catch replaces the page with an error redirect and whose finally always settles the
   * database context and unregisters the thread. Anything thrown outside that inner try goes to
   * the outer catch, which hands it to the container.
   */
  public void _jspService(HttpServletRequest request,
    HttpServletResponse response)
	throws IOException, ServletException
  {
    getServletConfig().getServletContext();
    Object page = this;
    // Creates the page context with a session, an 8192-byte buffer and autoflush. The out.clear()
    // calls before both forwards can only discard output that is still in this buffer; under the
    // JSP contract, clear throws IOException once the buffer has been flushed.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
      			null, true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Holds the top-level writer so the outer catch can pop any nested body writers back to it
    // before reporting an error.
    JspWriter _jspx_out = out;
    // Passing true creates a session when none exists, so the context lookup below always has a
    // session to use.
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

	// Runs after twelve small blocks, which are still buffered, so the headers can still be
	// changed.
	HTTPUtils.setHttpServletResponseHeadersForHTML(response);

      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      _writeText(response, out, _wl_block13, _wl_block13Bytes);

	// Double-checked creation. The fast read avoids the lock when a context exists. The second
	// read inside synchronized(session) makes two threads that lock the same session object share
	// one new context instead of each storing its own.
	AustinContext ctx = (AustinContext) session.getAttribute("ctx");
	if (ctx == null) {
		synchronized(session) {
			ctx = (AustinContext) session.getAttribute("ctx");
			if (ctx == null) {
				ctx = new AustinContext();
				session.setAttribute("ctx", ctx);
			}
		}
	}

      _writeText(response, out, _wl_block14, _wl_block14Bytes);

	// Adds dir="RTL" to the first html tag when the context locale is a bidi region, between
	// blocks 14 and 16.
	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      _writeText(response, out, _wl_block15, _wl_block15Bytes);
	}

      _writeText(response, out, _wl_block16, _wl_block16Bytes);

		// From here on, every parameter read goes through this wrapper rather than the raw
		// request.
		HttpServletRequest request2 = new FuzaoRequest(request);
		boolean showProfile = true;
		// A trigo_login parameter makes the context reinitialize itself from the request before
		// the validity check, so a request that carries login data can pass the check on the same
		// hit.
		String trigo = StringUtils.checkString(request2.getParameter("trigo_login"), null);
		if (null != trigo) {
			ctx.initializeContextFromRequest(request2);
		}

		if (!ctx.getSecurityContext().isValid()) {

			String originalPage = null;
			// The return URL is kept only for the secure-invoker page or a request that carried
			// trigo_login. In every other case null is stored, which clears any earlier forward
			// URL. The URL is built from the request URI, a question mark and the query string.
			if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo) {
				originalPage = request2.getRequestURI() + "?" + request2.getQueryString();
			}
			ctx.getGUIContext().setJSPForwardURL(originalPage);

      _writeText(response, out, _wl_block17, _wl_block17Bytes);

			// Drops the buffered header text so that only the login page's output reaches the
			// client. Returning right after the forward skips the main try, so no finally cleanup
			// and no thread unregistering happen on this path.
			out.clear();
			pageContext.forward(weblogic.utils.StringUtils.valueOf(Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN)));
			return;
		}

	try {

	// Paired with FuzaoThread.unregisterThread in the finally below, which runs whether the body
	// succeeds or fails.
	FuzaoThread.registerJSP(ctx.getPageURL(subMenu));

	//Reset of stop watch
	ctx.getPerfLog().reset();
	// Opens the outer performance segment. The finally closes it with the same label, after
	// cleanUp, so a label change must be made in both places.
	ctx.getPerfLog().begin("Page::" + ctx.getPageURL(subMenu));

	// True only when the user lacks the "<pageId>__view" action and the page is none of the listed
	// exempt ids. For example, a page id "ADM_X" checks the action "ADM_X__view". Because
	// hasAccess sits in the middle of the chain, an exempt id that comes before it never triggers
	// the privilege lookup.
	boolean accessDenied = (subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE)
				&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT)
				&& (!ctx.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu) + "__view")))
				&& (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
				&& (subMenu != ResourceList.PAGE_OBJ_RENDERER)
				&& (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
				&& (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT);

	// Pages flagged as Austin-only are denied to any context for which isAustin() is false.
	boolean austinOnly = (ctx.getPageAustinOnlyFlag(subMenu)) && (!ctx.isAustin());

	if (accessDenied || austinOnly) {
		// indexOf("HELP_") != 0 means the page id does not start with HELP_. Marking the context
		// invalid does not stop rendering; it switches the body at the later validity check to a
		// warning paragraph.
		if (ctx.getPageId(subMenu).indexOf("HELP_") != 0) ctx.setValid(false);	//Only Help pages can be overridden.
	}

	ctx.getGUIContext().setCurrentSubMenu(subMenu);
	// Captured before any other page code runs, so the activity log records the company the
	// request started with, even if rendering changes it.
	int originalCompanyId = ctx.getCompanyId();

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
      _writeText(response, out, _wl_block36, _wl_block36Bytes);
      _writeText(response, out, _wl_block37, _wl_block37Bytes);
      _writeText(response, out, _wl_block38, _wl_block38Bytes);
      _writeText(response, out, _wl_block39, _wl_block39Bytes);

	String fontStyle = "";
	// fontStyle stays empty unless the configuration value GB18030_enabled is exactly "on". When
	// it is, a style attribute naming a GB18030 font family is printed into the popup's table
	// cell.
	if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
		fontStyle = "style=\"font-family:\u5b8b\u4f53-18030\"";
	}

      _writeText(response, out, _wl_block40, _wl_block40Bytes);
      out.print( String.valueOf( fontStyle ));
      _writeText(response, out, _wl_block41, _wl_block41Bytes);

	// The server-side timer starts here, so the figure reported in the footer leaves out the
	// session setup, login check and access check above.
	AustinTimer timer = new AustinTimer();

	// locale parameter has the form language_country_variant
	String localeParam = request2.getParameter("locale");
	if (null != localeParam && !localeParam.equals("") && !localeParam.equals("null")) {
		String country = "";
		String language = "";
		String variant = "";
		StringTokenizer tokenizer = new StringTokenizer(localeParam, "_");
		if (tokenizer.hasMoreTokens()) {
			language = tokenizer.nextToken();
			if (tokenizer.hasMoreTokens()) {
				country = tokenizer.nextToken();
				if (tokenizer.hasMoreTokens()) {
					variant = tokenizer.nextToken();
				}
			}
		}
		// This runs after the first bidi check but before the second, so a locale parameter can
		// make the two html tags disagree about RTL.
		ctx.getLocaleContext().setLocale(new Locale(language, country, variant));
	}

	// lowest bit of the log flag enables logging of user activity
	if ((1 & ctx.getSecurityContext().getLogFlag()) == 1) {
		int userId = ctx.getSecurityContext().getUserId();
		// For an Austin context the company captured at the start of the request is logged;
		// otherwise the company is taken from the security context.
		int logCompanyId = ctx.isAustin() ? originalCompanyId : ctx.getSecurityContext().getCompanyId();
		GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
	}

	ctx.getLocalContext().setPage(subMenu);
	// Header performance segment, closed just before the body segment opens.
	ctx.getPerfLog().begin("Page::Header::" + ctx.getPageURL(subMenu));

	if (null != request2.getParameter("display_look")) {
		// The look is rebuilt before any stylesheet, title paragraph or bottom row is taken from
		// it, so the new look applies to this response.
		ctx.getGUIContext().buildLook(request2.getParameter("display_look"));
	}

      _writeText(response, out, _wl_block42, _wl_block42Bytes);

	if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
      _writeText(response, out, _wl_block43, _wl_block43Bytes);
	}

      _writeText(response, out, _wl_block44, _wl_block44Bytes);
      out.print( String.valueOf( Tools.displayTitle(ctx, subMenu) ));
      _writeText(response, out, _wl_block45, _wl_block45Bytes);
      out.print( String.valueOf( Const.CHARSET_VALUE ));
      _writeText(response, out, _wl_block46, _wl_block46Bytes);
      out.print( String.valueOf( UtilBean.getHeadFont() ));
      _writeText(response, out, _wl_block47, _wl_block47Bytes);
      _writeText(response, out, _wl_block48, _wl_block48Bytes);
      _writeText(response, out, _wl_block49, _wl_block49Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().getStyleSheet() ));
      _writeText(response, out, _wl_block50, _wl_block50Bytes);
      out.print( String.valueOf( UtilBean.getAppFont(ctx) ));
      _writeText(response, out, _wl_block51, _wl_block51Bytes);

	// session timeout in seconds; the user is warned when a sixth of it is left
	int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
	int warningInterval = maxInactiveInterval / 6;

      _writeText(response, out, _wl_block52, _wl_block52Bytes);
      // The same delay, maxInactiveInterval - warningInterval in milliseconds, is printed into
      // every threshold and setTimeout in blocks 52 to 62.
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block53, _wl_block53Bytes);
      out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{ (warningInterval / 60) + "" }) ));
      _writeText(response, out, _wl_block54, _wl_block54Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block55, _wl_block55Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block56, _wl_block56Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block57, _wl_block57Bytes);
      out.print( String.valueOf( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[]{ (warningInterval / 60) + "" }) ));
      _writeText(response, out, _wl_block58, _wl_block58Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block59, _wl_block59Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block60, _wl_block60Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block61, _wl_block61Bytes);
      out.print( String.valueOf( (maxInactiveInterval - warningInterval) * 1000 ));
      _writeText(response, out, _wl_block62, _wl_block62Bytes);
      out.print( String.valueOf( UtilBean.getToolbarPos(ctx) ));
      _writeText(response, out, _wl_block63, _wl_block63Bytes);

	// build the navigation path from the top menu down to the current page
	StringBuffer path = new StringBuffer();
	StringBuffer cells = new StringBuffer();
	TopMenu2 menu = ctx.getMenu(subMenu);
	// The separator image comes from the colour scheme of the page's own menu and is used at every
	// level of the trail.
	IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(menu.getColorSchemeName());
	path.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
	cells.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
	cells.append("<b><font color='#111111'>");
	cells.append(menu.getMainPageName(ctx));
	cells.append("</font></b></td>");
	while (menu.getParentMenu() != null) {
		menu = menu.getParentMenu();
		// The root menu shows its own name, and intermediate menus show their main page's name.
		String menuName = null == menu.getParentMenu() ? menu.getName() : menu.getMainPageName(ctx);
		// Swapping in a new buffer and appending the old one at the end is how each parent's cell
		// ends up in front of its child's.
		StringBuffer following = cells;
		cells = new StringBuffer();
		cells.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
		cells.append(ctx.getPageURL(menu.getMainPageId()));
		cells.append("'><b><font color='#111111'>");
		cells.append(menuName);
		cells.append("</font></b></a></td>");
		cells.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
		cells.append(following);
	}
	path.append(cells);
	path.append("</tr></table>");

      _writeText(response, out, _wl_block64, _wl_block64Bytes);

	// The bookmark script is emitted only for pages flagged as addable or bookmarkable; otherwise
	// the bookmark variables keep the empty values declared in block 64.
	if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu)) {
		String link = "<a class=popupMenu target=rightframe href=\"" + ctx.getPageURL(subMenu) + "\">"
				+ "<td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">"
				+ ctx.getPageTitle(subMenu) + "</td></a>";

      _writeText(response, out, _wl_block65, _wl_block65Bytes);
      out.print( String.valueOf( ctx.getPageId(subMenu) ));
      _writeText(response, out, _wl_block66, _wl_block66Bytes);
      out.print( String.valueOf( subMenu ));
      _writeText(response, out, _wl_block67, _wl_block67Bytes);
      // The link is escaped because it is printed inside a single-quoted JS string argument to
      // addLink.
      out.print( String.valueOf( StringUtils.escapeForJS(link) ));
      _writeText(response, out, _wl_block68, _wl_block68Bytes);

	}

      _writeText(response, out, _wl_block69, _wl_block69Bytes);
      out.print( String.valueOf( path.toString() ));
      _writeText(response, out, _wl_block70, _wl_block70Bytes);

	// Hidden fields carrying both the numeric page id and its string form, written in either
	// branch.
	out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
	out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

	ctx.getPerfLog().end("Page::Header::" + ctx.getPageURL(subMenu));
	ctx.getPerfLog().begin("Page::Body::" + ctx.getPageURL(subMenu));

	// This branch runs when the access check above marked the context invalid, or when the context
	// was already invalid. It shows a warning instead of the page body.
	if (!ctx.isValid()) {
		out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
		out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
		out.println(ctx.getGUIContext().getLook().endParagraph());
		// The context lives in the session, so it is made valid again here; otherwise the warning
		// would carry over to the next page the user opens.
		ctx.setValid(true);
	} else {

      _writeText(response, out, _wl_block71, _wl_block71Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
      _writeText(response, out, _wl_block72, _wl_block72Bytes);
      out.print( String.valueOf( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
      _writeText(response, out, _wl_block73, _wl_block73Bytes);
      out.print( String.valueOf( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "true" : "false" ));
      _writeText(response, out, _wl_block74, _wl_block74Bytes);
      // true only when the default locale constant is exactly "ja_JP"; the client then skips its
      // length check.
      out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
      _writeText(response, out, _wl_block75, _wl_block75Bytes);
      _writeText(response, out, _wl_block76, _wl_block76Bytes);
      _writeText(response, out, _wl_block77, _wl_block77Bytes);
      _writeText(response, out, _wl_block78, _wl_block78Bytes);
      _writeText(response, out, _wl_block79, _wl_block79Bytes);
      _writeText(response, out, _wl_block80, _wl_block80Bytes);
      _writeText(response, out, _wl_block81, _wl_block81Bytes);

	// Built from the wrapped request and printed after the three paragraphs, so the back table
	// appears even for a user with no view rights on them.
	BackLink backLink = new BackLink(request2);

      _writeText(response, out, _wl_block82, _wl_block82Bytes);

	// Each of the three paragraphs is gated by its own view action, so a user sees any subset of
	// the three, from none to all, in this fixed order.
	if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ADM_ALG_MAIN__view)) {

      _writeText(response, out, _wl_block83, _wl_block83Bytes);
      // startParagraph gets the target page's id twice, once as the page and once as an extra
      // argument, along with its title and the request. The page description is printed between
      // startParagraph and endParagraph.
      out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_ALG_MAIN,
				ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_ALG_MAIN), ResourceList.PAGE_OBJ_ADM_ALG_MAIN, request2) ));
      out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_ALG_MAIN) ));
      _writeText(response, out, _wl_block84, _wl_block84Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph() ));
      _writeText(response, out, _wl_block85, _wl_block85Bytes);

	}

      _writeText(response, out, _wl_block86, _wl_block86Bytes);

	if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ADM_ALG_VIEWLOG__view)) {

      _writeText(response, out, _wl_block87, _wl_block87Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG,
				ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG), ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG, request2) ));
      out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_ALG_VIEWLOG) ));
      _writeText(response, out, _wl_block88, _wl_block88Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph() ));
      _writeText(response, out, _wl_block89, _wl_block89Bytes);

	}

      _writeText(response, out, _wl_block90, _wl_block90Bytes);

	if (ctx.getSecurityContext().hasAccess(ObjectActionInfo.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW__view)) {

      _writeText(response, out, _wl_block91, _wl_block91Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().startParagraph(ResourceList.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW,
				ctx.getPageTitle(ResourceList.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW), ResourceList.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW, request2) ));
      out.print( String.valueOf( ctx.getPageDescription(ResourceList.PAGE_OBJ_ADM_LOGIN_HISTORY_VIEW) ));
      _writeText(response, out, _wl_block92, _wl_block92Bytes);
      out.print( String.valueOf( ctx.getGUIContext().getLook().endParagraph() ));
      _writeText(response, out, _wl_block93, _wl_block93Bytes);

	}

      _writeText(response, out, _wl_block94, _wl_block94Bytes);
      out.print( String.valueOf( backLink.displayBackTable(ctx) ));
      _writeText(response, out, _wl_block95, _wl_block95Bytes);
      _writeText(response, out, _wl_block96, _wl_block96Bytes);
      _writeText(response, out, _wl_block97, _wl_block97Bytes);
      _writeText(response, out, _wl_block98, _wl_block98Bytes);
      _writeText(response, out, _wl_block99, _wl_block99Bytes);

	}

	// Reached only when nothing above threw, so a failed render leaves the body segment open in
	// the performance log.
	ctx.getPerfLog().end("Page::Body::" + ctx.getPageURL(subMenu));

      _writeText(response, out, _wl_block100, _wl_block100Bytes);

	// Timing failures are caught and printed here, so they never reach the page-level catch and
	// cannot replace the page with the error redirect.
	try {
		timer.stop();
		// Appends the server time to the client's sPerformance string inside the script opened by
		// block 100.
		out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
		AustinPerformance.update(subMenu, timer.getDiff());
	} catch (Throwable e) {
		e.printStackTrace();
	}

      _writeText(response, out, _wl_block101, _wl_block101Bytes);

	out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));

      _writeText(response, out, _wl_block102, _wl_block102Bytes);
      _writeText(response, out, _wl_block103, _wl_block103Bytes);
      _writeText(response, out, _wl_block104, _wl_block104Bytes);
      _writeText(response, out, _wl_block105, _wl_block105Bytes);
      _writeText(response, out, _wl_block106, _wl_block106Bytes);
      _writeText(response, out, _wl_block107, _wl_block107Bytes);
      _writeText(response, out, _wl_block108, _wl_block108Bytes);
      _writeText(response, out, _wl_block109, _wl_block109Bytes);
      _writeText(response, out, _wl_block110, _wl_block110Bytes);
      _writeText(response, out, _wl_block111, _wl_block111Bytes);
      _writeText(response, out, _wl_block112, _wl_block112Bytes);
      _writeText(response, out, _wl_block113, _wl_block113Bytes);
      _writeText(response, out, _wl_block114, _wl_block114Bytes);
      _writeText(response, out, _wl_block115, _wl_block115Bytes);

	} catch (Throwable t) {
		String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
		String errorOutput = "<script language=\"JavaScript\">\ntop.document.location.href = \""
				+ Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n" + "</script>\n";
		try {
			if (!(t instanceof AustinException)) {
				Logger.getLogger("jsp.footer").error("Not an AustinException", t);
			}
			// The default redirect is replaced by an on-page stack trace only when the
			// configuration value exception_visible is "true" and the context is Austin.
			if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
				CharArrayWriter stackTrace = new CharArrayWriter(1000);
				PrintWriter stackTraceWriter = new PrintWriter(stackTrace);
				t.printStackTrace(stackTraceWriter);
				errorOutput = UtilBean.showError(ctx, stackTrace.toString());
				stackTraceWriter.close();
			}
		} catch (Throwable ignored) {
		} finally {
			out.println(errorOutput);
		}
	} finally {
		try {
			ctx.getDBContext().cleanUp();
			ctx.getPerfLog().end("Page::" + ctx.getPageURL(subMenu));
			// useTransaction comes after the first cleanUp so that the dump runs in a transaction
			// settled by the commit or rollback below.
			ctx.getDBContext().useTransaction();
			int profileId = ctx.getPerfLog().dump();
			try {
				// showProfile is never set to false after its declaration, so the PERF_POPUP
				// session entry alone decides whether the profile link is shown.
				if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showProfile) {
					String profileUrl = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id=" + profileId;
					String submitButtonJS = UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
							"onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"", false, null);
					out.println(UtilBean.showResult(ctx, "Profile info for " + profileId + " ready at " + submitButtonJS));
				}
			} catch (Throwable e) {
				Logger.getLogger("jsp.footer").error("Could not display popup", e);
			}
			ctx.getDBContext().commit();
		} catch (Throwable e) {
			ctx.getDBContext().rollback();
			e.printStackTrace();
			Logger.getLogger("jsp.footer").error("Performance: rollback", e);
		} finally {
			ctx.getDBContext().cleanUp();
		}
		// Called after the database finally, so the thread is unregistered even when the commit
		// failed and was rolled back.
		FuzaoThread.unregisterThread();
	}

	// Checked after all cleanup, so a forward URL stored in the GUI context during this request,
	// or carried over from an earlier one, replaces the page that was just rendered.
	if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
		StringBuffer params = new StringBuffer("");
		HashMap jspForwardParams = ctx.getGUIContext().getJSPForwardParams();
		if (null != jspForwardParams && jspForwardParams.size() > 0) {
			int count = 0;
			// Joins the parameters in HashMap iteration order, which is not guaranteed: the first
			// pair gets "?" and the rest get "&". For example, {a=1, b=2} may produce "?a=1&b=2"
			// or "?b=2&a=1". Keys and values are cast to String, so any other type throws
			// ClassCastException and goes to the outer catch.
			for (Map.Entry entry : (Set<Map.Entry>) jspForwardParams.entrySet()) {
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				if (count == 0) {
					params.append("?" + key + "=" + value + "");
				} else {
					params.append("&" + key + "=" + value + "");
				}
				count++;
			}
		}
		// Re-decodes the UTF-8 bytes as ISO8859-1, so each byte becomes one char. For example, "é"
		// becomes two chars. Plain ASCII passes through unchanged.
		String forwardUrl = ctx.getGUIContext().getJSPForwardURL()
				+ new String(params.toString().getBytes("UTF-8"), "ISO8859-1");
		// Cleared before forwarding so that the next request served with this session context does
		// not forward again.
		ctx.getGUIContext().setJSPForwardURL(null);
		// Discards the page rendered so far. This only works while the 8192-byte buffer has not
		// been flushed, as noted where the page context is created.
		out.clear();
		pageContext.forward(forwardUrl);
		return;
	}

      // Trailing blocks, reached only when no forward took place.
      _writeText(response, out, _wl_block116, _wl_block116Bytes);
      _writeText(response, out, _wl_block117, _wl_block117Bytes);
      _writeText(response, out, _wl_block118, _wl_block118Bytes);

    } 
    catch (Throwable t) {
      // Pops any nested body writers until out is the top-level writer again, then lets WebLogic's
      // page context report the exception.
      while (out != null && out != _jspx_out) 
        out = pageContext.popBody();
      ((PageContextImpl)pageContext).handlePageException(t);
    }
  }
}
